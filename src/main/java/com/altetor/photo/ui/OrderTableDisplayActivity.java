/*
 * Builds a table of ordered products for a chosen order unit, big category and gender, with
 * product series as rows and months as columns. The user sets each filter in a child activity;
 * onActivityResult writes the returned value into the matching text view, keyed by result code.
 * Tapping the show view checks all three filters, clears the shared titleList and dataList, shows
 * the load dialog and calls getProProductTables. That method reads the month headers on the
 * calling thread, fills dataList on a background thread, then posts message 37 or 38. mHandler
 * handles that message on the main thread, either building OrderVHTableAdapter from the filled
 * lists or showing an error toast.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.OrderVHTableAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;
import com.altetor.photo.view.vhtableview.VHTableView;

import java.util.ArrayList;
import java.util.List;

public class OrderTableDisplayActivity extends BaseActivity implements View.OnClickListener{
	
	private static final String TAG = "OrderTableDisplayActivity";
	
	private LoadDialog loadDialog;
	
	private RelativeLayout rl_changeorderdepartment;
	private TextView order_orderdeaprtment, order_bigkind, order_gender, order_showView;
	/**
	 * Initial order unit text, taken from the intent extra of the same name; stays empty when the
	 * extra is absent.
	 */
	private String baseOrderDepartMent = "";
	
	private VHTableView vhTableView;
	private RotateTextView watermarkContent;
	/**
	 * Column headers: index 0 is a blank cell above the series column, and the rest are month
	 * values.
	 */
	private List<String> titleList;
	/**
	 * One row per series; each row has one cell per titleList entry, with cell 0 holding only the
	 * series name.
	 */
	private List<List<ResultBeans.ProductTableInfo>> dataList;
	
	private StorageManager storageManager;
	
	private Context mContext;
	private TitleView mCommTitle;
	
	private int widthScreen;
	
	private String userID;
	
	/**
	 * Created as a field initializer while the activity is constructed, so it is bound to the main
	 * looper and handleMessage runs on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			loadDialog.dismiss();
			
			switch (msg.what) {
			// 37 means the background fill finished; the adapter reads the filled lists and the
			// current order unit text.
			case 37:
				loadDialog.dismiss();
				OrderVHTableAdapter tableAdapter = new OrderVHTableAdapter(mContext, widthScreen, 
						titleList, dataList, storageManager, userID,
						order_orderdeaprtment.getText().toString());
				vhTableView.setAdapter(tableAdapter);
				break;
			// 38 is sent when any exception occurs while filling rows.
			case 38:
				loadDialog.dismiss();
				MsgToast.geToast().setMsg("产品一览图生成失败，请重试!");
				break;

			default:
				break;
			}
		}
		
	};
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordertable_display_layout);
		
		mContext = this;
		
		Intent mIntent = getIntent(); 
		if(mIntent.hasExtra("baseOrderDepartMent")){
			baseOrderDepartMent = mIntent.getStringExtra("baseOrderDepartMent");
		}
		initView();									//初始化所有组件
		initData();		
		initListener();
	}
	
	public void initView() {
		vhTableView = (VHTableView) findViewById(R.id.vhTableView);
		mCommTitle = (TitleView)findViewById(R.id.tv_comm_title);
		watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
		order_orderdeaprtment = (TextView) findViewById(R.id.order_orderdeaprtment);
		order_bigkind = (TextView) findViewById(R.id.order_bigkind);
		order_gender = (TextView) findViewById(R.id.order_gender);
		order_showView = (TextView) findViewById(R.id.order_showView);
		
		order_orderdeaprtment.setText(baseOrderDepartMent);
	}

	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		order_orderdeaprtment.setOnClickListener(this);
		order_bigkind.setOnClickListener(this);
		order_gender.setOnClickListener(this);
		order_showView.setOnClickListener(this);
		
		// The dialog is created here, so onClick and mHandler, which show and dismiss it, depend
		// on initListener having run.
		loadDialog = new LoadDialog(mContext, R.style.CustomCallDialog);
		loadDialog.setTextViewInfo("一览图生成中，请稍后...");
		loadDialog.setCancelable(false);
		loadDialog.setCanceledOnTouchOutside(false);
	}
	
	private String IS_INNER;
	private String orderDetailsCode;
	
	public void initData() {
		mCommTitle.setTitle("订单明细一览图");
		storageManager = StorageManager.getInstance(mContext);
		watermarkContent.setText(ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode")
				+ "  " + ShareDataUtils.getSharedStringData(mContext, "LINING", "phone"));
        rl_changeorderdepartment.setVisibility(View.GONE);
        
        userID = ShareDataUtils.getSharedStringData(mContext, "LINING", 
				"userCode");
        // orderDetailsCode is read only when ISINNER is "2"; otherwise it stays null and is passed
        // as a null extra to StoreListActivity.
        IS_INNER = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "ISINNER");
        if(IS_INNER.equals("2")){
            orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, 
                    "LINING", "orderDetailsCode");
        }
		DisplayMetrics dm =new DisplayMetrics();  
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		widthScreen = dm.widthPixels;
		// The null checks keep the same list objects across calls; onClick clears them before each
		// query instead of replacing them.
		if(titleList == null)
		    titleList = new ArrayList<String>();
		if(dataList == null)
		    dataList = new ArrayList<List<ResultBeans.ProductTableInfo>>();
	}
	
	/**
	 * Expects the caller to have cleared both lists and shown the dialog. When no months are
	 * found, it builds a table with only the blank header and no rows, dismisses the dialog and
	 * starts no thread.
	 */
	@SuppressLint("UseSparseArrays")
	private void getProProductTables(final String bigkind,
			final String gender,
			final String orderdeaprtment){
		Message msg = new Message();
		List<String> months = storageManager.getOrderMonth(bigkind, gender, orderdeaprtment);
		// The blank header at index 0 lines up with cell 0 of each row, which holds the series
		// name.
		titleList.add("");	//设置产品系列单元格
		if(months == null || months.isEmpty()){
			loadDialog.dismiss();
			OrderVHTableAdapter tableAdapter = new OrderVHTableAdapter(mContext, widthScreen, 
					titleList, dataList, storageManager, userID,
					order_orderdeaprtment.getText().toString());
			vhTableView.setAdapter(tableAdapter);
			return ;
		}
		titleList.addAll(months);	//设置标题栏
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				try{
					// The thread reads the filters again from the text views, trimmed, rather than
					// using the method parameters.
					String bigKind = order_bigkind.getText().toString().trim();
					String gender = order_gender.getText().toString().trim();
					String orderDepartment = order_orderdeaprtment.getText().toString().trim();
					List<String> tableSeries = storageManager.getOrderTableSeries(bigKind, gender);
					// Example: 3 series and 2 months give titleList size 3, so dataList gets 3
					// rows of 3 cells: a name cell and 2 month cells.
					for (int i = 0; i < tableSeries.size(); i++) {
						List<ResultBeans.ProductTableInfo> monthDatas = new ArrayList<ResultBeans.ProductTableInfo>();
						for (int j = 0; j < titleList.size(); j++) {
							if(j == 0){
								ResultBeans.ProductTableInfo emptyTables = new ResultBeans.ProductTableInfo();
								emptyTables.titleInfo = tableSeries.get(i);
								monthDatas.add(emptyTables);
							}else{
								// For j of 1 or more, titleList.get(j) is the month, so each cell
								// is looked up by series, filters, month and order unit.
								ResultBeans.ProductTableInfo productTables = storageManager.getOrderTables(tableSeries.get(i), bigKind, gender, titleList.get(j), orderDepartment);
								monthDatas.add(productTables);
							}
						}
						dataList.add(monthDatas);
					}
					msg.what = 37;
					mHandler.sendMessage(msg);
				}catch(Exception e){
					e.printStackTrace();
					msg.what = 38;
					mHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// The request codes 1, 2 and 3 are not checked later; onActivityResult tells the results
		// apart by result code only.
		switch (v.getId()) {
		case R.id.order_orderdeaprtment:
			intent = new Intent(mContext, StoreListActivity.class);
			intent.putExtra("orderDetailsCode", orderDetailsCode);
			intent.putExtra("from", "order");
			intent.putExtra("isall", true);
			startActivityForResult(intent, 1);
			break;
		case R.id.order_bigkind:
			intent = new Intent(mContext, BigKindListActivity.class);
			startActivityForResult(intent, 2);;
			break;
		case R.id.order_gender:
			intent = new Intent(mContext, GenderListActivity.class);
			startActivityForResult(intent, 3);;
			break;
		case R.id.order_showView:
			String orderdeaprtment = order_orderdeaprtment.getText().toString();
			String bigkind = order_bigkind.getText().toString();
			String gender = order_gender.getText().toString();
			// Each filter must be non-empty and must no longer hold its prompt label; otherwise a
			// toast is shown and no query runs.
			if(orderdeaprtment.equals("") || orderdeaprtment.contains("基础订货单位")){
				MsgToast.geToast().setMsg("请选择基础订货单位");
				return ;
			}
			if(bigkind.equals("") || bigkind.equals("大类")){
				MsgToast.geToast().setMsg("请选择大类");
				return ;
			}
			if(gender.equals("") || gender.equals("性别")){
				MsgToast.geToast().setMsg("请选择性别");
				return ;
			}
			// Clearing first stops a new query from appending rows and headers to the previous
			// results.
			titleList.clear();
			dataList.clear();
			loadDialog.show();
			getProProductTables(bigkind, gender, orderdeaprtment);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes: 10004 is the order unit, 10002 the big category and 10003 the gender. Any
		// other code leaves all views unchanged.
		switch (resultCode) {
		case 10004:
			String storeCode = data.getExtras().getString("storeCode");
			Log.i(TAG, "基础订货单位编码 = " + storeCode);
			// A null or empty code keeps the previous text.
			if(storeCode != null && !storeCode.equals("")){
			    // This one store code is shown as a fixed label instead of the code itself.
			    if(storeCode.equals("0000001")){
			        order_orderdeaprtment.setText("全部");
			    }else{
			        order_orderdeaprtment.setText(storeCode);
			    }
			}
			break;
		case 10002:
			String bigKind = data.getExtras().getString("item");
			Log.i(TAG, "大类名称 = " + bigKind);
			if(bigKind != null && !bigKind.equals("")){
				order_bigkind.setText(bigKind);
			}
			break;
		case 10003:
			String gender = data.getExtras().getString("item");
			Log.i(TAG, "性别 = " + gender);
			if(gender != null && !gender.equals("")){
				order_gender.setText(gender);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
