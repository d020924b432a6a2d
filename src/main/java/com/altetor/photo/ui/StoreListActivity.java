/*
 * Shows a list of stores or partitions to pick from, in a window sized to 60% of the screen
 * height. The pick goes back either as an activity result or as a value saved to shared
 * preferences. The ISINNER and ISBUYER preference values and the "from" extra decide which
 * StorageManager query getData runs; each query is handed mHandler, where message 83 rebuilds the
 * list and 84 switches to flipper child 2. Loaded rows stay in baseData while data holds what is
 * shown, so typing in the search box refilters locally, and the two filter tabs set townName or
 * retailName and query again.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.StoreListAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.StoreItemInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.ClearEditText;
import com.altetor.photo.view.FilterPopupWindowTopTwo;
import com.altetor.photo.view.TabTopViewTwo;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 
 * @classDescription 店铺/分区选择列表界面
 * 
 *
 */
@SuppressLint("CutPasteId")
public class StoreListActivity extends BaseActivity {

	private static final String TAG = "StoreListActivity";

	private ViewFlipper viewFlipper_storeList; // 翻转
	private ListView storelistview;// 店铺列表listview
	private TitleView storelisttitle;
	private ClearEditText editText;
	private StoreListAdapter adapter;
	private TabTopViewTwo tabTopViewTwo;// 控制按钮
	private FilterPopupWindowTopTwo filterPopupWindowTwo;// 筛选popwindow
	
	/**
	 * Never changed from -1; it is passed as-is to the filter popup each time a tab opens it.
	 */
	private int SELECT_INDEX = -1;
	private StorageManager storageManager;

	/**
	 * Backing list of the adapter; it is only cleared and refilled, never reassigned, and each
	 * change is followed by notifyDataSetChanged.
	 */
	public List<StoreItemInfo> data = new ArrayList<StoreItemInfo>();
	/**
	 * Full result of the last successful query, including the extra "all" row when isall is set,
	 * which requestStore filters from.
	 */
	public List<StoreItemInfo> baseData = new ArrayList<StoreItemInfo>();

	/**
	 * Read from preferences in initData; "1" and "2" select different queries, titles and click
	 * results, and it is dereferenced without a null check.
	 */
	public String isInner;
	public String isBuyer; //是否买手
	/**
	 * Defaults to empty so the equals call in getData has a non-null receiver when the extra is
	 * absent.
	 */
	public String orderDetailsCode = "";
	/**
	 * Current trimmed search text; empty means requestStore shows every row of baseData.
	 */
	private String likeInfo = "";
	private String superiorCustomerCode = "";
	private String userCode = "";
	private String from = "";
	/**
	 * When true, an extra row built by addAllItem is placed first in the list.
	 */
	private boolean isall = false;
	/**
	 * Town and retail filters passed to the store queries; empty means the tab is back on its
	 * default label.
	 */
	private String townName = "";
	private String retailName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitys_storelist_layout);

		// Extras are read before initData so getData, which it calls, already sees
		// orderDetailsCode and from.
		if (getIntent().hasExtra("orderDetailsCode"))
			orderDetailsCode = getIntent()
					.getStringExtra("orderDetailsCode");
		// 来自哪个界面  直接选择  还是  下单使用
		if (getIntent().hasExtra("from"))
			from = getIntent().getStringExtra("from");
		
		if(getIntent().hasExtra("isall")){
			isall = getIntent().getBooleanExtra("isall", false);
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams p = getWindow().getAttributes(); 
		// For example, a display 2000 px high gives a window height of 1200 px.
		p.height = (int) (dm.heightPixels * 0.6);
		getWindow().setAttributes(p);
		
		// initView must run first because initData sets titles and visibility on the views it
		// finds.
		this.initView();
		this.initData();
		this.initListener();

	}

	@Override
	public void initView() {
		viewFlipper_storeList = (ViewFlipper) findViewById(R.id.viewFlipper_storeList);
		storelistview = (ListView) findViewById(R.id.storelistview);
		storelisttitle = (TitleView) findViewById(R.id.tv_storelist_title);
		editText = (ClearEditText) findViewById(R.id.edt_search);
		editText.setClearX(R.drawable.searsh_x);

		tabTopViewTwo = (TabTopViewTwo) findViewById(R.id.tabTopViewTwo);
		filterPopupWindowTwo = (FilterPopupWindowTopTwo) findViewById(R.id.filterPopupWindowTwo);

		tabTopViewTwo.setToggleButtonText21("\u5e97\u94fa\u6240\u5728\u57ce\u5e02");
		tabTopViewTwo.setToggleButtonText22("\u5e97\u94fa\u96f6\u552e\u5c5e\u6027");
		
		filterPopupWindowTwo.setTabBottomView(tabTopViewTwo);
		filterPopupWindowTwo
				.setOnSelectListener(new FilterPopupWindowTopTwo.OnFilterTopSelectListener() {
					@Override
					public void getValue(String id, String showText,
							String showValue, int i, String type) {
						// For a popup index other than 2 the popup is hidden before the tab text
						// and query are refreshed.
						if (i != 2) {
							filterPopupWindowTwo.setVisibility(View.GONE);
						}
						onRefreshTabTopViewTwo(showText, showValue, id, i);
					}
				});
		
		tabTopViewTwo.setOnClickListener(listenerTwo);
	}

	@Override
	public void initListener() {
		storelisttitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				finish();
			}
		});

		/***
		 * 列表点击事件
		 */
		storelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Four cases by isInner and from: "1" with "order" returns result 10001, plain "1"
				// saves partitionCode, "2" with "order" returns 10004, and plain "2" saves
				// orderDepartment and its name. Position indexes data, the filtered list, not
				// baseData.
				if (isInner.equals("1")
						&& from != null 
						&& from.length() > 0 
						&& from.equals("order")) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("storeCode", data.get(position).getStoreCode());
						bundle.putString("storeName", data.get(position).getStoreName());
						intent.putExtras(bundle);
						setResult(10001, intent);

				} else if (isInner.equals("1")) {
					ShareDataUtils.setSharedStringData(StoreListActivity.this,
							"LINING", "partitionCode", data
									.get(position).getStoreCode());
				}
				
				else if(isInner.equals("2") && from != null && from.length() > 0 && from.equals("order")){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("storeCode", data.get(position).getStoreCode());
					bundle.putString("storeName", data.get(position).getStoreName());
					intent.putExtras(bundle);
					setResult(10004, intent);
				}
				else if (isInner.equals("2")) {
					ShareDataUtils.setSharedStringData(StoreListActivity.this,
							"LINING", "orderDepartment", data
									.get(position).getStoreCode());
					ShareDataUtils.setSharedStringData(StoreListActivity.this,
							"LINING", "orderDepartmentName", data
									.get(position).getStoreName());
				}

				// Reached in every case above, so the keyboard is hidden and the screen closes
				// after any pick.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				finish();

			}
		});

		/**
		 * 查询框编辑监听
		 */
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs on every keystroke and refilters from baseData, so no new query is made
				// while typing.
				String searchWord = s.toString().trim();
				if (searchWord == null || searchWord.length() == 0) {
					likeInfo = "";
				} else {
					likeInfo = editText.getText().toString().trim();
				}
				requestStore();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void initData() {
		storageManager = StorageManager.getInstance(this);
		isInner = ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER");
		isBuyer = ShareDataUtils.getSharedStringData(this, "LINING", "ISBUYER");
		superiorCustomerCode = ShareDataUtils.getSharedStringData(this, "LINING", "superiorCustomerCode");
		userCode = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		storelisttitle.setTitleViewBackImgText("\u8fd4\u56de");

		// Partition mode hides both filter controls, since the filters only feed the store
		// queries.
		if (isInner.equals("1")) {
			storelisttitle.setTitle("\u53ef\u9009\u4ea7\u54c1\u5206\u533a");
			tabTopViewTwo.setVisibility(View.GONE);
			filterPopupWindowTwo.setVisibility(View.GONE);
		} else {
			storelisttitle.setTitle("\u53ef\u9009\u57fa\u7840\u8ba2\u8d27\u5355\u4f4d");
			tabTopViewTwo.setVisibility(View.VISIBLE);
		}
		
		adapter = new StoreListAdapter(this, data);
		storelistview.setAdapter(adapter);
        
		getData();
	}


	private void getData(){
		// Shows flipper child 1 until mHandler switches to child 0 for rows or child 2 for none or
		// failure.
		viewFlipper_storeList.setDisplayedChild(1);
		// For a buyer, the shop codes come from the JSON stored under lining_districtcode, taken
		// from the entry whose orderDetailsCode matches this screen's. If several entries match,
		// the last one wins.
		if ("2".equals(isInner) && "1".equals(isBuyer)) {
			//买手
			String json = ShareDataUtils.getSharedStringData(this, "LINING", "lining_districtcode");
			List<ResultBeans.OrderDetailsInfo> infos = new Gson().fromJson(json, ResultBeans.UserBean.class).orderDetailsInfo;
			List<String> shopCodes = new ArrayList<String>();
			if(infos != null && infos.size() > 0){
				for (int i = 0; i < infos.size(); i++) {
					if(orderDetailsCode.equals(infos.get(i).orderDetailsCode)){
						shopCodes = infos.get(i).shopCodes;
						System.out.println("shopCodes===" + shopCodes);
					}
				}
			}
			if(shopCodes != null && shopCodes.size() > 0){
				storageManager.selectStoreListByBuyer(mHandler,shopCodes,townName,retailName);
			} else {
				// With no shop codes, an empty message 83 carries a null obj, which the handler
				// treats as an empty list and shows child 2.
				mHandler.sendEmptyMessage(83);
			}
			
			
		}
		else if ("2".equals(isInner) && "2".equals(isBuyer)) {
			storageManager.selectStoreListDc(mHandler,townName,retailName);
		} 
		else if ("1".equals(isInner) 
				&& from != null 
				&& from.length() > 0&& from.contains("order")) {
			storageManager.selectOrderActivityCode(mHandler);
			
		}
		else if ("1".equals(isInner)) {
			storageManager.getAllPartitionCode(mHandler);
		}
	}
	
	
	/**
	 * 添加全部
	 * @return
	 */
   private StoreItemInfo addAllItem(){
	   // Synthetic row prepended when isall is set; it also ends up in baseData, so search can
	   // match or drop it.
	   StoreItemInfo storeItemInfo = new StoreItemInfo();
	   storeItemInfo.setStoreCode("0000001");
	   storeItemInfo.setStoreName("\u5168\u90e8");
	   return storeItemInfo;
   }
	/**
	 * 获取数据
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			/**获取列表数据成功*/
			case 83:
				// Both lists are rebuilt from the message, so the result replaces any earlier one
				// and ignores the current search text.
				data.clear();
				baseData.clear();
				List<StoreItemInfo> items = (List<StoreItemInfo>) msg.obj;
				if (items != null && items.size() > 0) {
					String superiorCode = null;
					// The row whose code equals superiorCode is pinned first. Buyers use
					// superiorCustomerCode, isBuyer "2" uses userCode, and other cases set no
					// code, so nothing is pinned.
					if ("2".equals(isInner) && "1".equals(isBuyer)) {
						//买手
						superiorCode = superiorCustomerCode;
					} else if ("2".equals(isInner) && "2".equals(isBuyer)) {
						superiorCode = userCode;
					} 
					
					// 与当前客户编码一致的店铺置顶，其余排序
					StoreItemInfo customerItem = null;
					List<StoreItemInfo> list = new ArrayList<StoreItemInfo>();
					for (StoreItemInfo item : items) {
						if(!TextUtils.isEmpty(superiorCode) && item != null && superiorCode.equals(item.getStoreCode())){
							customerItem = item;
						} else {
							list.add(item);
						}
					}
					// Example: codes C, X, A with X equal to superiorCode give list C, A, sorted
					// by StoreItemInfo's natural order, then X is inserted at index 0. With isall
					// the "all" row comes before X.
					Collections.sort(list);
					if(customerItem != null){
						list.add(0, customerItem);
					}
					viewFlipper_storeList.setDisplayedChild(0);
					if(isall){
						data.add(addAllItem());
					}
					data.addAll(list);
					baseData.addAll(data);
				} else {
					viewFlipper_storeList.setDisplayedChild(2);
				}
				adapter.notifyDataSetChanged();
				break;
				
			/**获取列表数据失败*/
			case 84:
				viewFlipper_storeList.setDisplayedChild(2);
				Log.e(TAG, "\u83b7\u53d6\u5217\u8868\u5931\u8d25!");
				break;
			default:
				return;
			}
		}

	};
	
	
	/***
	 * 按关键字筛选列表
	 */
	private void requestStore() {
		// Matching is a case-insensitive substring test on code or name, so "ab" matches code
		// "AB12". Matches are copied into new items holding only code and name.
		data.clear();
		if (likeInfo == null || likeInfo.equals("")) {
			if (baseData != null && baseData.size() > 0) {
				data.addAll(baseData);
			}
		} else {
			if (baseData != null && baseData.size() > 0) {
				for (int i = 0; i < baseData.size(); i++) {
					if (baseData.get(i)
							.getStoreCode()
							.toLowerCase()
							.contains(likeInfo.toLowerCase())
							|| baseData.get(i).getStoreName().toLowerCase()
									.contains(likeInfo.toLowerCase())) {
						StoreItemInfo info = new StoreItemInfo();
						info.setStoreCode(baseData.get(i).getStoreCode());
						info.setStoreName(baseData.get(i).getStoreName());
						data.add(info);
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 控制按钮
	 */
	private View.OnClickListener listenerTwo = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both toggles are cleared first, so at most the tab just pressed ends up checked.
			tabTopViewTwo.toggleButton21.setChecked(false);
			tabTopViewTwo.toggleButton22.setChecked(false);
			switch (v.getId()) {
			case R.id.toggleButton21:
				if (filterPopupWindowTwo.getVisibility() == View.VISIBLE
						&& !tabTopViewTwo.toggleButton21.isChecked()) {
					filterPopupWindowTwo.setVis(8);
				} else {
					tabTopViewTwo.toggleButton21.setChecked(true);
					filterPopupWindowTwo.setViewFlipper(0, SELECT_INDEX);
					filterPopupWindowTwo
							.setArrowsLeftMargin(StoreListActivity.this,
									4124);
				}
				break;
			case R.id.toggleButton22:
				if (filterPopupWindowTwo.getVisibility() == View.VISIBLE
						&& !tabTopViewTwo.toggleButton22.isChecked()) {
					filterPopupWindowTwo.setVis(8);
				} else {
					tabTopViewTwo.toggleButton22.setChecked(true);
					filterPopupWindowTwo.setViewFlipper(1, SELECT_INDEX);
					filterPopupWindowTwo
							.setArrowsLeftMargin(StoreListActivity.this,
									4125);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 筛选条件点击
	 * 
	 * @param showText
	 * @param showValue
	 * @param id
	 * @param i
	 */
	protected void onRefreshTabTopViewTwo(String showText, String showValue,
			String id, int i) {
		// Index 0 is the city tab and 1 the retail tab. Choosing the tab's default label, the same
		// text set in initView, clears that filter. Either way getData runs the query again with
		// both filters.
		tabTopViewTwo.reset();
		switch (i) {
		case 0: {
			if (showText.equals("\u5e97\u94fa\u6240\u5728\u57ce\u5e02")) {
				townName = "";
				tabTopViewTwo.setToggleButtonText21("\u5e97\u94fa\u6240\u5728\u57ce\u5e02");
			} else {
				townName = showText;
				tabTopViewTwo.setToggleButtonText21(showText);
			}
			getData();
		}
			break;
		case 1: {
			if (showText.equals("\u5e97\u94fa\u96f6\u552e\u5c5e\u6027")) {
				retailName = "";
				tabTopViewTwo.setToggleButtonText22("\u5e97\u94fa\u96f6\u552e\u5c5e\u6027");
			} else {
				retailName = showText;
				tabTopViewTwo.setToggleButtonText22(showText);
			}
			getData();
		}
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// The keyboard is hidden before the screen closes, as on the title back button.
		Utils.hideSoftInputFromWindow(this);
		finish();
		super.onBackPressed();
	}
}
