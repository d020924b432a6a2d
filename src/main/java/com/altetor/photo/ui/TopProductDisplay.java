/*
 * Displays a filterable list of top products and lets the user order, comment on and score them.
 * On creation it reads user and session values from shared preferences and builds the views. It
 * then clears the locally stored top products and starts a download. mHandler's branch 67 stores
 * the downloaded items and runs the local query with the current filters; branches 65, 66 and 68
 * fill or empty the list. Filter tabs, search text and pull-to-refresh all change the shared
 * filter fields and re-run that same query. Row buttons open dialogs that write orders, comments
 * and scores to local storage, and results come back through mHandler.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.altetor.app.BaseActivity;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.TopProductsDisplayAdapter;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.ClearEditText;
import com.altetor.photo.view.CommentInfoNewPopupWindow;
import com.altetor.photo.view.FilterPopupWindowTopFive;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TabTopViewFive;
import com.altetor.photo.view.TitleView;
import com.altetor.photo.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 买手上Top款产品列表
 */
public class TopProductDisplay extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, ProductOrderCountDialog.FinishListener   {
	
	private static final String TAG = "TopProductDisplay";
	
	
	private TitleView mCommTitle = null;
	private ProductInfo productSelect;
	private ClearEditText mClearEditText;
    private TabTopViewFive tabTopViewFive;
    private XListView mXListView;
    private ViewFlipper mVF;
    private LoadDialog loadDialog;
    private RotateTextView watermarkContent;
    private RelativeLayout rl_changeorderdepartment;
    private TopProductsDisplayAdapter adapter;
    private ProductInfo productComments;
    private CommentInfoNewPopupWindow popupWindow;
    /**
     * Passed as the second argument to every setViewFlipper call; nothing in this class changes it
     * from -1.
     */
    private int SELECT_INDEX = -1;
    private List<ResultBeans.OrderDetailsInfo> orderDetailsInfo;
    private String IS_INNER = "";
    /**
     * Static, so it is shared by every instance of this screen. setData reads it: 1 and 3 replace
     * the shown list, 2 appends to it.
     */
    private static int listState = -1;
    /**
     * The search text and the five filter fields below are all passed to selectTopProductsInfo; an
     * "all" choice stores an empty string here.
     */
    private String likeInfo = "";
    private String activityItems = "";
    private String category = "";
    private String series = "";
    private String sex = "";
	private String orderMonth = "";
    private int  currentPage = 1;
    private int  pageSize = 20;//暂时默认为20条数据
    /**
     * Holds the row count of the last batch given to setData, not a page count.
     */
    private int  totalPage_all = 0;
    private TextView btn_changeorderdepartment;
    private StorageManager storageManager;	 
    private ArrayList<ProductInfo> productInfos;
    private String orderDetailsCode;
    private String userID;
    private String userName;
    private CommentInfo commentInfo;
    private String comments;
    private ProductOrderCountDialog orderCountDialog = null;
    private OrderInfo orderInfo;
    private String sessionId;
    private String isOrder;
    private String isBuyer;
    private String baseOrderDepartmentName;
    private String partitionCode;
    private String superiorCustomerCode;
    
    private MsgDialog msgDialog;
    
	private int selectPosition;
	
	/**
	 * Every message first stops the list's refresh and load animations, then branches on msg.what;
	 * obj is a String or a List<ProductInfo> depending on the branch.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			stopXListView();
			switch(msg.what){
			case 79:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			case 80:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			// The local query result. Any rows go through setData; a null or empty result clears
			// the list and flips to child 2, the empty view.
			case 65:
				loadDialog.dismiss();
				List<ProductInfo> reuslt2 = (List<ProductInfo>) msg.obj;
				if(reuslt2 != null && reuslt2.size()>0){
					setData(reuslt2);
					mVF.setDisplayedChild(0);
				}else{
					MsgToast.geToast().setMsg("暂无Top款产品!");
					productInfos.clear();
					adapter.notifyDataSetChanged();
					mVF.setDisplayedChild(2);
				}
				break;
			// Download or query failure shows the same empty state as an empty result, so no stale
			// rows remain visible.
			case 66:
				loadDialog.dismiss();
				MsgToast.geToast().setMsg("Top产品获取失败!");
				productInfos.clear();
				adapter.notifyDataSetChanged();
				mVF.setDisplayedChild(2);
				break;
			// Parses the downloaded JSON. Only resultCode 0 with at least one item replaces the
			// stored top products. requestTopProducts runs on every path. Because
			// downloadTopProduct deleted the stored products before downloading, an error or empty
			// payload makes that query run against an empty table.
			case 67:
				String infoStr1 = (String) msg.obj;
				Gson gson3 = new Gson();
				ResultBeans.DownloadTopProduct info = gson3.fromJson(infoStr1, ResultBeans.DownloadTopProduct.class);
				int result_code1 = info.resultCode;
				String result_msg1 = info.resultMsg;
				List<ResultBeans.TopProductInfo>result1 = info.datas;
				if(result_code1 == 0){
					if((result1 != null) && result1.size()>0){
						storageManager.deleteTopProduct();
						storageManager.insertTopProduct(result1);
					}else{
						MsgToast.geToast().setMsg("暂无Top产品信息");
					}
				}else{
					MsgToast.geToast().setMsg(result_msg1);
				}
				requestTopProducts();
				break;
			// Branches 24 and 25 clear the comment popup's input, drop the loading dialog and
			// redraw rows so updated data shows.
			case 24:
				popupWindow.clearData();
				loadDialog.dismiss();
				adapter.notifyDataSetChanged();
				break;
			case 19:
				MsgToast.geToast().setMsg("选购失败!");
				break;
				case 25:
					popupWindow.clearData();
					loadDialog.dismiss();
					adapter.notifyDataSetChanged();
				break;
				case 68:
					String error=(String) msg.obj;
					MsgToast.geToast().setMsg(error);
					productInfos.clear();
					adapter.notifyDataSetChanged();
					mVF.setDisplayedChild(2);
					break;
				// These five codes share one path: reset the popup, drop the loading dialog and
				// show the message text.
				case 10000:
				case 10001:
				case 10002:
				case 10003:
				case 10004:
					popupWindow.clearData();
					loadDialog.dismiss();
					DcApplication.showToastShort((String) msg.obj);
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_product);
		// Read before initView and initData because initData branches on IS_INNER.equals("1").
		IS_INNER = ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER");
		// Order matters here. initView builds msgDialog, which initData passes to the adapter.
		// initData creates the adapter, which initListener registers callbacks on.
		initView();
		initData();
		initListener();
	}
	
	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		// State 3 makes the first result replace the list, like a pull-down refresh.
		listState = 3;
		mClearEditText = (ClearEditText)findViewById(R.id.edt_search);
	    mXListView = (XListView) findViewById(R.id.xlistview);
	    mVF = (ViewFlipper) findViewById(R.id.viewFlipper);
	    tabTopViewFive = (TabTopViewFive) findViewById(R.id.tabTopViewFive);
	    watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
	    btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
		List<ResultBeans.OrderDetailsInfo> list = new ArrayList<ResultBeans.OrderDetailsInfo>();
		String lininginfo = ShareDataUtils.getSharedStringData(this, "LINING", "lining_districtcode");
		// The order-detail list comes from the user JSON saved in preferences, not from the
		// network.
		ResultBeans.UserBean userinfo = new Gson().fromJson(lininginfo, ResultBeans.UserBean.class);
		orderDetailsInfo = userinfo.orderDetailsInfo;
		System.out.println("orderDetailsInfo==="+ orderDetailsInfo);
	    tabTopViewFive.setToggleButtonText51("订购活动");
	    tabTopViewFive.setToggleButtonText52("大类");
	    tabTopViewFive.setToggleButtonText53("系列");
	    tabTopViewFive.setToggleButtonText54("性别");
	    tabTopViewFive.setToggleButtonText55("上市月");
	    
	    mClearEditText.setClearX(R.drawable.searsh_x);
	    // itemsOnClick is a field initializer, so it already exists when this constructor runs in
	    // onCreate.
	    popupWindow = new CommentInfoNewPopupWindow(this, itemsOnClick);
	    loadDialog = new LoadDialog(this, R.style.CustomCallDialog);
	    // Declared near the end of the class; the tab listener and the select callback both use
	    // it, so it must be assigned before any tab is tapped.
	    filterPopupWindow = (FilterPopupWindowTopFive) findViewById(R.id.filterPopupWindowFive);
	    filterPopupWindow.setTabBottomView(tabTopViewFive);
        filterPopupWindow.setOnSelectListener(new FilterPopupWindowTopFive.OnFilterTopSelectListener() {

			@Override
			public void getValue(String id, String showText, String showValue, int position, String type) {
				// 第5项选择后不收起筛选面板
				if(position != 5){
					filterPopupWindow.setVisibility(View.GONE);
				}
				onRefreshTabTopViewThree(showText, showValue, id, position);
			}
		});
        
        // A single-button notice dialog; the OK button only dismisses it. It is handed to the
        // adapter in initData, so it has to be built first.
        msgDialog = new MsgDialog(this);
		msgDialog.setTiele("提示");
		msgDialog.setOnlyOneBut();
		msgDialog.setButRight("确定");
		msgDialog.setButRightListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(msgDialog != null && msgDialog.isShowing()){
					msgDialog.dismiss();
				}
			}
		});
        
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Pull-to-load is enabled, so the list calls onLoadMore as well as onRefresh.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		mXListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					final int pos, long id) {
				// Lets the selected row's children take focus, then moves focus into its
				// product_count field so the quantity can be typed. onNothingSelected gives focus
				// back to the list first.
				mXListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);  
			     EditText edt = (EditText)view.findViewById(R.id.product_count);  
			     edt.requestFocus();  
			     }  
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				mXListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);  
			}  
		});  
		// adapter is created in initData; these calls would fail if initListener ran earlier.
		adapter.setClickProductListener(clickProductListener);
		adapter.setClickCommentsListener(clickCommentsListener);
		adapter.setProductStatusOnclickListener(statuslistener);
		mClearEditText.addTextChangedListener(new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Trimmed, so whitespace-only text clears likeInfo. Either branch calls onRefresh,
			// which sets state 1 and queries. The requestTopProducts call after the if/else then
			// queries again with the same values.
			String searchWord = s.toString().trim();
			if(searchWord != null && searchWord.length() != 0){
				likeInfo = mClearEditText.getText().toString().trim();
				onRefresh(null);
			}else{
				likeInfo = "";
				onRefresh(null);
			}
			requestTopProducts();
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			
		}
		});		
		
		tabTopViewFive.setOnClickListener(listenerFive);
		
	}
	
	private View.OnClickListener listenerFive = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// All five toggles are unchecked first. So the isChecked test in each case below is
			// always false, and any tab tap while the panel is visible just hides it. Otherwise
			// only the tapped tab is checked and flipper page 0–4 is shown for it.
			tabTopViewFive.toggleButton51.setChecked(false);
			tabTopViewFive.toggleButton52.setChecked(false);
			tabTopViewFive.toggleButton53.setChecked(false);
			tabTopViewFive.toggleButton54.setChecked(false);
			tabTopViewFive.toggleButton55.setChecked(false);
			switch(v.getId()){
			case R.id.toggleButton51:
				if(filterPopupWindow.getVisibility() == View.VISIBLE && !tabTopViewFive.toggleButton51.isChecked()){
					filterPopupWindow.setVis(View.GONE);
					break;
				}
				tabTopViewFive.toggleButton51.setChecked(true);
				filterPopupWindow.setViewFlipper(0,SELECT_INDEX);
				filterPopupWindow.setArrowsLeftMargin(TopProductDisplay.this,4119);
			break;
			case R.id.toggleButton52:
				if(filterPopupWindow.getVisibility() == View.VISIBLE && !tabTopViewFive.toggleButton52.isChecked()){
					filterPopupWindow.setVis(View.GONE);
					break;
				}
				tabTopViewFive.toggleButton52.setChecked(true);
				filterPopupWindow.setViewFlipper(1,SELECT_INDEX);
				filterPopupWindow.setArrowsLeftMargin(TopProductDisplay.this,4120);
			break;
			case R.id.toggleButton53:
				if(filterPopupWindow.getVisibility() == View.VISIBLE && !tabTopViewFive.toggleButton53.isChecked()){
					filterPopupWindow.setVis(View.GONE);
					break;
				}
				tabTopViewFive.toggleButton53.setChecked(true);
				filterPopupWindow.setViewFlipper(2,SELECT_INDEX);
				filterPopupWindow.setArrowsLeftMargin(TopProductDisplay.this,4121);
			break;
			case R.id.toggleButton54:
				if(filterPopupWindow.getVisibility() == View.VISIBLE && !tabTopViewFive.toggleButton54.isChecked()){
					filterPopupWindow.setVis(View.GONE);
					break;
				}
				tabTopViewFive.toggleButton54.setChecked(true);
				filterPopupWindow.setViewFlipper(3,SELECT_INDEX);
				filterPopupWindow.setArrowsLeftMargin(TopProductDisplay.this,4122);
			break;
			case R.id.toggleButton55:
				if(filterPopupWindow.getVisibility() == View.VISIBLE && !tabTopViewFive.toggleButton55.isChecked()){
					filterPopupWindow.setVis(View.GONE);
					break;
				}
				tabTopViewFive.toggleButton55.setChecked(true);
				filterPopupWindow.setViewFlipper(4,SELECT_INDEX);
				filterPopupWindow.setArrowsLeftMargin(TopProductDisplay.this,4123);
			break;
			}
		}
	};

	@Override
	public void initData() {
		// Child 1 stays shown until a handler branch switches to child 0 (the list) or child 2
		// (the empty view).
		mVF.setDisplayedChild(1);
		userID = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		userName = ShareDataUtils.getSharedStringData(this, "LINING", "userName");
		orderDetailsCode = ShareDataUtils.getSharedStringData(this, "LINING", "orderDetailsCode");
		sessionId = ShareDataUtils.getSharedStringData(this, "LINING", "sessionId");
		isOrder = ShareDataUtils.getSharedStringData(this, "LINING", "isOrder");
		isBuyer = ShareDataUtils.getSharedStringData(this, "LINING", "ISBUYER");
		superiorCustomerCode = ShareDataUtils.getSharedStringData(this, "LINING", "superiorCustomerCode");
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this, "LINING", "orderDepartment");
		
		watermarkContent.setText(userID+"  "+ShareDataUtils.getSharedStringData(this, "LINING", "phone"));
		mCommTitle.setTitle("全国Top产品展示");
		btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
		// Inner users cannot switch order department, so the switcher row is hidden.
		if(IS_INNER.equals("1")){
			rl_changeorderdepartment.setVisibility(View.GONE);
		}
		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(TopProductDisplay.this,StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				startActivity(mainIntent);
			}
		});
		partitionCode = ShareDataUtils.getSharedStringData(this, "LINING", "partitionCode");
		// Inner users see their partition in the title. Others see the department or the
		// placeholder "未选择". onResume repeats this so later changes to the stored values show.
		if(IS_INNER.equals("1")){
			mCommTitle.setTitleInnerUser(userID,partitionCode);
		}else{
			if(baseOrderDepartmentName != null && !baseOrderDepartmentName.equals("")){
				mCommTitle.setTitleUser(userID,baseOrderDepartmentName);
			}else{
				mCommTitle.setTitleUser(userID, "未选择");
			}
		}
		
		//加载默认配置
		productInfos = new ArrayList<ProductInfo>();
		storageManager = StorageManager.getInstance(this);
		WindowManager manager = getWindowManager();
		int width = manager.getDefaultDisplay().getWidth();
		// The adapter receives the screen width and the department read above; it keeps that
		// department even when onResume re-reads the field.
		adapter = new TopProductsDisplayAdapter(this, storageManager, userID, baseOrderDepartmentName, width,msgDialog);
		mXListView.setAdapter(adapter);
		downloadTopProduct();//第一次进入页面-下载商品数据	
	}

	private void downloadTopProduct() {
			// Replaces the LoadDialog built in initView, so branches that dismiss loadDialog act
			// on this one.
			loadDialog = new LoadDialog(this, R.style.CustomCallDialog);
		loadDialog.setTextViewInfo("Top产品获取中...");
		loadDialog.show();
		// Stored top products are wiped before the request, so a failed download leaves none to
		// query.
		storageManager.deleteTopProduct();
		DcNetWorkUtils.downloadTopProductInfo(TopProductDisplay.this,orderDetailsCode,IS_INNER,mHandler);	
	}
	
	private void requestTopProducts(){
		// mHandler is passed in; its 65, 66 and 68 branches are the ones that fill or empty the
		// list.
		storageManager.selectTopProductsInfo(activityItems,category,series,sex,orderMonth, likeInfo, mHandler);
	}
	
	//商品收索条件改变
	protected void onRefreshTabTopViewThree(String showText, String showValue,
			String id, int i) {
		// Applies one filter by tab index. The tab's placeholder or its "all" text clears the
		// field and restores the default label. Example: "全部大类" sets category to "" and the label
		// back to "大类". Index 0 stores showValue, while 1–4 store the shown text. Each case resets
		// the page, clears the list and re-queries.
		tabTopViewFive.reset();
		switch (i) {
		case 0:
			if(showText.equals("订购活动") || showText.equals("全部订购活动")){
				activityItems = "";
				tabTopViewFive.setToggleButtonText51("订购活动");
			}else{
				activityItems = showValue;
				tabTopViewFive.setToggleButtonText51(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestTopProducts();
			break;
		case 1:
			if(showText.equals("大类") || showText.equals("全部大类")){
				category = "";
				tabTopViewFive.setToggleButtonText52("大类");
			}else{
				category = showText;
				tabTopViewFive.setToggleButtonText52(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestTopProducts();
			break;
		case 2:
			if(showText.equals("系列") || showText.equals("全部系列")){
				series = "";
				tabTopViewFive.setToggleButtonText53("系列");
			}else{
				series = showText;
				tabTopViewFive.setToggleButtonText53(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestTopProducts();
			break;
		case 3:
			if(showText.equals("不限") || showText.equals("性别")){
				tabTopViewFive.setToggleButtonText54("性别");
				sex = "";
			}else{				
				sex = showText;
				tabTopViewFive.setToggleButtonText54(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestTopProducts();
			break;
		case 4:
			if(showText.equals("不限") || showText.equals("上市月")){				
				tabTopViewFive.setToggleButtonText55("上市月");
				orderMonth = "";
			}else{		
				orderMonth = showText;
				tabTopViewFive.setToggleButtonText55(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestTopProducts();
			break;
		default:
			break;
		}
		// Gives the adapter the list as it is right now, just cleared by the case above; setData
		// refills it when the query result reaches the handler.
		adapter.setUpData(productInfos);
	}

	/**
	 * 获取数据-设置数据
	 * **/
	protected void setData(List<ProductInfo> work) {
		// Example: 20 rows shown and a batch of 5 arrives. State 2 gives 25 rows; state 1 or 3
		// gives 5. totalPage_all becomes 5 either way.
		totalPage_all = work.size();
		switch (listState) {
		case 1: //下拉
			productInfos.clear();
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;
		case 2: //上拉
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;
		case 3:
			productInfos.clear();
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;	
		default:
			break;
		}
		// Shows the list, then falls back to the empty view when the combined list has no rows, as
		// in an append of nothing to an empty list.
		mVF.setDisplayedChild(0);
		if(productInfos.size() == 0){
			mVF.setDisplayedChild(2);
		}
	}

	@Override
	public void onRefresh(View v) {
		// Used by pull-down and by search changes; state 1 replaces rows rather than appending.
		listState = 1;
		currentPage = 1;
		requestTopProducts();
	}

	@Override
	public void onLoadMore(View v) {
	}
	
	/**
	 * 加载详情页面-
	 * **/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is shifted by one before lookup, so list position 1 maps to adapter
		// item 0.
		ProductInfo productInfo = (ProductInfo) adapter.getItem(position-1);
		Intent intent = new Intent(TopProductDisplay.this, ProductDetailActivity.class);
		intent.putExtra("productInfo", productInfo);
		startActivity(intent);
	}

	private void stopXListView() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}
	
    /**
     * 添加订单 
     * **/
	private TopProductsDisplayAdapter.onClickProductListener clickProductListener = new TopProductsDisplayAdapter.onClickProductListener(){

		@Override
		public void onClick(View v, ProductInfo productInfo, int position,
				int count, String comment, List<ScoreInfo> score) {
			
			if("2".equals(isOrder)){
				MsgToast.geToast().setMsg("当前用户不可下单!");
			}else{
				productSelect = productInfo;
				selectPosition = position; 
				if(orderCountDialog == null){
					orderCountDialog = new ProductOrderCountDialog(TopProductDisplay.this);
				}
				orderCountDialog.show(TopProductDisplay.this);
				orderCountDialog.setCount(count);
			}
		}
		
	};
	
	/**
	 * Remembers the product so the popup's confirm handler knows which style the comment belongs
	 * to. It then fills the popup with that style's average score and the row's existing comment
	 * and scores.
	 */
	private TopProductsDisplayAdapter.onClickProductListener clickCommentsListener = new TopProductsDisplayAdapter.onClickProductListener(){
		
		@Override
		public void onClick(View v,ProductInfo productInfo, int position, int count,
				String comments,List<ScoreInfo> scores) {
			
			productComments = productInfo;
			popupWindow.setScoreAverageData(productInfo.getStyleNo());
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);  
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation((View) findViewById(R.id.ll_main),Gravity.CENTER, 0, 0);
			popupWindow.setComments(comments);
			if(scores != null){
				popupWindow.setScores(scores);
			}else{
				popupWindow.setScores(null);
			}
		}
		
	};
	
	private TopProductsDisplayAdapter.onProductStatusOnclickListener statuslistener = new TopProductsDisplayAdapter.onProductStatusOnclickListener() {
		
		@Override
		public void onClick(String styleNo, String status) {
			// The loading dialog stays up until a handler branch that calls dismiss runs.
			loadDialog.show();
			DcNetWorkUtils.commitProductStatus(TopProductDisplay.this,styleNo,status,mHandler);
		}
	};
	
	/**
	 * Confirm needs non-empty comment text; otherwise only a prompt toast appears and the popup
	 * stays open.
	 */
	@SuppressLint("SimpleDateFormat") private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.hi_cancel:
				popupWindow.dismiss();
				break;
			case R.id.hi_determine:
				comments = popupWindow.getCommentInfo();
				String[] score = popupWindow.getScoreStars();
				// Star values are matched to these four titles by index, so getScoreStars must
				// return no more than four entries or scoreTitles[i] throws.
				String[] scoreTitles = new String[] {"材质","颜色","工艺","舒适度"};
				
				List<ScoreInfo> scores = new ArrayList<ScoreInfo>();
				if(comments != null && comments.length()>0){
					popupWindow.dismiss();
					commentInfo = new CommentInfo();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
					
					// The comment id is the current time in milliseconds, so two confirms in the
					// same millisecond would share an id.
					commentInfo.setId(String.valueOf(System.currentTimeMillis()));
					commentInfo.setFeedbackInfo(comments);
					commentInfo.setSubmitTime(formatter.format(new Date()));
					commentInfo.setStyleNo(productComments.getStyleNo());
					commentInfo.setUserCode(userID);
					commentInfo.setOrderDetailsCode(orderDetailsCode);
					commentInfo.setUserName(userName);
					String detailCode = "";
					
					// The area id is the part of orderDetailsCode before the first underscore,
					// e.g. "A01_B2" gives "A01"; a code without an underscore is used whole. split
					// always yields at least one element, so index 0 exists.
					String[]  detailCodeStr=orderDetailsCode.split("_");
					if(detailCodeStr[0].toString()!=null){
						detailCode = detailCodeStr[0].toString();
					}
					commentInfo.setAreaId(detailCode);
					commentInfo.setBaseOrderUnitId(ShareDataUtils.getSharedStringData(TopProductDisplay.this, "LINING", "orderDepartment"));
					commentInfo.setBaseOrderUnitName(ShareDataUtils.getSharedStringData(TopProductDisplay.this, "LINING", "orderDepartmentName"));
					// The comment is stored locally first, and each score row is stored as it is
					// built, all before the network submit.
					storageManager.insertOrUpdataComments(commentInfo);
					
					for(int i=0;i<score.length;i++){
						ScoreInfo scoreInfo = new ScoreInfo();
						scoreInfo.setScoreName(scoreTitles[i]);
						scoreInfo.setScoreValue(score[i]);
						scoreInfo.setAreaId(detailCode);
						scoreInfo.setStyleNo(productComments.getStyleNo());
						scoreInfo.setOrderDetailsCode(orderDetailsCode);
						scoreInfo.setUserCode(userID);
						scoreInfo.setUserName(userName);
						scoreInfo.setBaseOrderUnitId(ShareDataUtils.getSharedStringData(TopProductDisplay.this, "LINING", "orderDepartment"));
						scoreInfo.setBaseOrderUnitName(ShareDataUtils.getSharedStringData(TopProductDisplay.this, "LINING", "orderDepartmentName"));
						storageManager.insertOrUpdataScores(scoreInfo);
						scores.add(scoreInfo);
					}
					
					DcNetWorkUtils.submitCommentScores(TopProductDisplay.this, commentInfo,scores, mHandler);
					loadDialog.show();
					// The success toast shows as soon as the request starts, not after the handler
					// hears back.
					MsgToast.geToast().setMsg("提交成功");
				}else{
					MsgToast.geToast().setMsg("请输入备注或意见...");
				}
				
		   break;
		
	 }
   }
};
@Override
public void onFinished(String count) {
	// mount is the stored minimum order quantity for this style. Integer.parseInt throws if count
	// is not numeric. With a minimum of 6: count 0 deletes the order, count 4 only warns and keeps
	// the dialog open, and count 6 saves.
	int mount = storageManager.getCommonProductOrder(productSelect.getStyleNo());
	if(Integer.parseInt(count)<=0){
		
		// A zero or negative count means remove: the saved order for this style and department is
		// deleted.
		orderCountDialog.resetState();
		orderCountDialog.dismiss();
		int result = storageManager.deleteOrder(productSelect.getStyleNo(), baseOrderDepartmentName);
		if(result != -1){
			MsgToast.geToast().setMsg("订单删除成功!");
		}
	}else if(mount>0 && Integer.parseInt(count)<mount){
		MsgToast.geToast().setMsg("购买数量必须大于等于最小起订量："+ mount);
	}else{
		orderCountDialog.resetState();
		orderCountDialog.dismiss();
		
		//加入本地数据库
		orderInfo = new OrderInfo();
		orderInfo.set_id(productSelect.getUniqueID() + "");
		orderInfo.setQuantity(Integer.parseInt(count));
		orderInfo.setStyleNo(productSelect.getStyleNo());
		orderInfo.setDirectlyCustomer(userID);
		orderInfo.setSubOrdergoodsId(orderDetailsCode);
		// The bargain month is mapped through ConstantType.BargainMonth before storing.
		orderInfo.setOrderMonth(ConstantType.BargainMonth.get(productSelect.getBargainMonth()));
		// The total is count times the value Tools.getPrice returns for the clothing price, stored
		// as a string.
		orderInfo.setTotalPrice(Integer.parseInt(count) * Tools.getPrice(productSelect.getClothingPrice()) + "");
		
		ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
		List<OrderInfo> orderList = new ArrayList<OrderInfo>();
		orderList.add(orderInfo);
		dataList.orderList = orderList;
		dataList.owner = userID;
		if("1".equals(isBuyer)){
			dataList.userCode = superiorCustomerCode;
		}else{
			dataList.userCode = userID;
		}
		dataList.orderType = 1;
		dataList.orderDetailsCode = orderDetailsCode;
		dataList.userName = userName;
		dataList.sessionId = sessionId;
		
		// Orders are only saved locally here; -1 marks a failed insert or update, and the toast
		// sends the user to order management to upload.
		int result = storageManager.insertOrUpdataOrder(orderInfo);
		if(result != -1){
			adapter.notifyDataSetChanged();
			MsgToast.geToast().setMsg("保存成功,请在订单管理页面上传订单!");
		}else{
			MsgToast.geToast().setMsg("保存失败,请重新输入!");
		}
		
	}
}
	/**
	 * Assigned in initView; the tab listener and the filter callback both read it.
	 */
	private FilterPopupWindowTopFive filterPopupWindow;
@Override
	public void onResume() {
		// Re-read on every resume rather than once, so values saved to preferences while this
		// screen was hidden appear in the title and in the order deletes done by onFinished.
		userID = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		partitionCode = ShareDataUtils.getSharedStringData(this, "LINING", "partitionCode");
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this, "LINING", "orderDepartment");
		if(IS_INNER.equals("1")){
			mCommTitle.setTitleInnerUser(userID,partitionCode);
		}else{
			if(baseOrderDepartmentName != null && !baseOrderDepartmentName.equals("")){
				mCommTitle.setTitleUser(userID,baseOrderDepartmentName);
			}else{
				mCommTitle.setTitleUser(userID, "未选择");
			}
		}
		adapter.notifyDataSetChanged();
		
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		// Hides the keyboard tied to the search field before the activity is torn down.
		Utils.hideSoftInputFromWindow(TopProductDisplay.this, mClearEditText);
		super.onDestroy();
	}

	
}
