/*
 * Shows a product summary table for a big kind, gender, region, shop type and shop size given as
 * intent extras, and uses the "itemName" extra as the title. initData sets the watermark and shows
 * a non-cancelable loading dialog. getProProductTables then reads the bargain-month items from
 * StorageManager, labels the month headers and starts a worker thread. That thread builds one map
 * per series, keyed by each month item's show text. The worker reports to mHandler with code 37 on
 * success or 38 on any exception; the handler closes the dialog either way and then refreshes the
 * list or shows a failure toast.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ProductTableDisplayAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品总表界面
 */
public class ProductTableDisplayActivity extends BaseActivity {

	private TitleView mCommTitle;
	private ListView productList;

	private String bigKind;
	private String gender;
	private char region;
	private int shopType;
	private int shopSize;

	private StorageManager storageManager;
	private Context mContext;
	private ProductTableDisplayAdapter adapter;
	/**
	 * Each element is one series row, mapping a month item's show text to that month's table info.
	 */
	private List<Map<String, ResultBeans.ProductTableInfo>> productMaps;

	private RotateTextView watermarkContent;
	private String userID;
	private String orderDepartment;

	private LoadDialog loadDialog;

	private List<ResultBeans.OrderMonthItem> bargainMonthItems;
	private TextView bargainMonth01, bargainMonth02, bargainMonth03, bargainMonth04;

	private String itemName;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The dismiss comes before the switch, so any message closes the dialog.
			loadDialog.dismiss();
			switch (msg.what) {
			case 37:
				adapter.notifyDataSetChanged();
				break;
			case 38:
				MsgToast.geToast().setMsg("获取产品列表失败!");
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_table_display);
		mContext = this;

		Intent mIntent = getIntent();
		bigKind = mIntent.getStringExtra("bigKind");
		// When the extras are absent, region defaults to '1' and shopType and shopSize default to
		// 0.
		region = mIntent.getCharExtra("region", '1');
		shopType = mIntent.getIntExtra("shopType", 0);
		shopSize = mIntent.getIntExtra("shopSize", 0);
		gender = mIntent.getStringExtra("gender");

		itemName = mIntent.getStringExtra("itemName");
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		productList = (ListView) findViewById(R.id.xlistview);
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 onBackPressed();
			}
		});
	}

	@Override
	public void initData() {
		// 获取选择的数据项
		mCommTitle.setTitle(itemName);

		storageManager = StorageManager.getInstance(mContext);
		productMaps = new ArrayList<Map<String, ResultBeans.ProductTableInfo>>();

		String user = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"userCode");
		String phone = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"phone");
		String waterText = user + "  " + phone;
		watermarkContent.setText(waterText);

		userID = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"userCode");
		orderDepartment = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"orderDepartment");

		productList.setAdapter(adapter);
		loadDialog = new LoadDialog(mContext, R.style.CustomCallDialog);
		loadDialog.setTextViewInfo("正在获取中，请稍后...");
		loadDialog.setCancelable(false);
		loadDialog.setCanceledOnTouchOutside(false);
		// Shown before the work starts and closed only by mHandler.
		loadDialog.show();
		getProProductTables();
	}

	@SuppressLint("UseSparseArrays")
	private void getProProductTables() {
		// Assigned on the UI thread before the worker starts; the worker later reads the same
		// list.
		bargainMonthItems = storageManager.getBargainMonthItems();

		if (bargainMonthItems != null && bargainMonthItems.size() > 0) {
			for (int i = 0; i < bargainMonthItems.size(); i++) {
				// A header is labelled when an item's show text contains that column's fixed key;
				// an item that matches no key labels nothing.
				if (bargainMonthItems.get(i).show.contains("201512")) {
					bargainMonth01
							.setText(bargainMonthItems.get(i).show);
				}
				
				if (bargainMonthItems.get(i).show.contains("201601")) {
					bargainMonth02
							.setText(bargainMonthItems.get(i).show);
				}
				
				if (bargainMonthItems.get(i).show.contains("201602")) {
					bargainMonth03
							.setText(bargainMonthItems.get(i).show);
				}
				
				if (bargainMonthItems.get(i).show.contains("201603")) {
					bargainMonth04
							.setText(bargainMonthItems.get(i).show);
				}
			}
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					List<ResultBeans.SeriesItem> items = storageManager
							.getTableSeries("高端运动大店");
					for (int i = 0; i < items.size(); i++) {
						Map<String, ResultBeans.ProductTableInfo> productMap = new HashMap<String, ResultBeans.ProductTableInfo>();
						for (int j = 0; j < bargainMonthItems.size(); j++) {
							ResultBeans.ProductTableInfo info = storageManager.getProductTables(
									items.get(i).show, shopType, shopSize,
									region, bigKind, gender, 
									bargainMonthItems.get(j).show.substring(4));
							productMap.put(bargainMonthItems.get(j).show, info);
						}
						// A map is empty only when there are no month items, and then the series
						// is skipped.
						if (productMap.size() > 0) {
							productMaps.add(productMap);
						}
					}
					msg.what = 37;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 38;
					mHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}
}
