/*
 * Shows the products that carry an A mark, lets the user filter and search them, set order
 * quantities, and leave comments with scores. onCreate reads the inner-user flag, then runs
 * initView, initData and initListener in that order. initListener registers callbacks on the
 * adapter that initData creates, so initData must run first. initData starts a download whose
 * reply reaches mHandler; that reply refills the local A-mark table and triggers a local query,
 * and the query's reply is bound through setData. The filter fields activityItems, category,
 * series, sex, orderMonth and likeInfo together make up every local query.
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
import com.altetor.photo.adapter.AmarkProductsDisplayAdapter;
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

/***
 * @category A标记数量汇总
 **/

public class AmarkDiaplayActivity extends BaseActivity implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener, ProductOrderCountDialog.FinishListener {

	private static final String TAG = "AmarkDiaplayActivity";
	private XListView mXListView;
	/**
	 * Passed unchanged as the second argument of every setViewFlipper call on the filter panel.
	 */
	private int SELECT_INDEX = -1;
	private String IS_INNER = "";
	private TitleView mCommTitle;
	private ClearEditText mClearEditText;
	private FilterPopupWindowTopFive filterPopupWindow;
	private ViewFlipper mVF;
	private TabTopViewFive tabTopViewFive;
	private MsgDialog msgDialog;
	private AmarkProductsDisplayAdapter adapter;
	private StorageManager storageManager;
	/**
	 * The list the adapter shows. It is changed in place and handed to the adapter again through
	 * setUpData after each change.
	 */
	private ArrayList<ProductInfo> productInfos;
	private LoadDialog loadDialog;
	private RotateTextView watermarkContent;
	private TextView btn_changeorderdepartment;
	private RelativeLayout rl_changeorderdepartment;


	/**
	 * Search text for the local query. It holds "" when the search box is empty or contains only
	 * spaces.
	 */
	private String likeInfo = "";
	private String userID;
	private String userName;
	/**
	 * The filter values that go into every local query. Each holds "" while its tab shows its
	 * default label.
	 */
	private String activityItems = "";
	private String category = "";
	private String series = "";
	private String sex = "";
	private String orderMonth = "";
	private int currentPage = 1; // 当前第几页
	private int pageSize = 20;
	private int totalPage_all = 0;
	/**
	 * Chooses how setData merges a result: 1 and 3 replace the list, 2 appends to it. The field is
	 * static, so its value outlives a single instance of the activity.
	 */
	private static int listState = -1; // 1下拉刷新 2加载更多 3筛选
	private String orderDetailsCode;
	/**
	 * Created on the first order click and reused after that. It calls back into onFinished.
	 */
	private ProductOrderCountDialog orderCountDialog = null;
	private String comments;
	private String baseOrderDepartmentName;
	private List<ResultBeans.OrderDetailsInfo> orderDetailsInfo;
	/**
	 * The comment and score popup. Its two buttons are handled by itemsOnClick.
	 */
	private CommentInfoNewPopupWindow popupWindow; // 评论Window

	private String partitionCode;



	/**
	 * When isOrder is "2", ordering is blocked. When isBuyer is "1", orders are filed under
	 * superiorCustomerCode instead of the user's own code.
	 */
	private String isOrder;
	private String isBuyer;
	private String superiorCustomerCode;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_product);
		// Read before initView and initData because initData and onResume call equals on it to
		// choose the title and to hide the store switch.
		IS_INNER=ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this, "LINING", "ISINNER");

		initView();
		initData();
		initListener();
	}

	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		listState = 3;
		mClearEditText = (ClearEditText) findViewById(R.id.edt_search);
		mXListView = (XListView) findViewById(R.id.xlistview);
		mVF = (ViewFlipper) findViewById(R.id.viewFlipper);
		tabTopViewFive = (TabTopViewFive) findViewById(R.id.tabTopViewFive);
		watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
		btn_changeorderdepartment=(TextView)findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment=(RelativeLayout)findViewById(R.id.rl_changeorderdepartment);


		List<ResultBeans.OrderDetailsInfo> OrderDetailsInfo=new ArrayList<ResultBeans.OrderDetailsInfo>();
		String lining_districtcode= ShareDataUtils.getSharedStringData(this, "LINING", "lining_districtcode");
		Gson gson = new Gson();
		// The district data is stored as JSON text. Gson maps it into a UserBean, and only that
		// bean's orderDetailsInfo list is kept.
		ResultBeans.UserBean userBean = gson.fromJson(lining_districtcode, ResultBeans.UserBean.class);
		orderDetailsInfo = userBean.orderDetailsInfo;


		System.out.println("orderDetailsInfo==="+orderDetailsInfo);







		// These default labels are the same strings that onRefreshTabTopViewThree compares against
		// and restores when a filter is cleared. Changing one here means changing it there too.
		tabTopViewFive.setToggleButtonText51("订购活动");
		tabTopViewFive.setToggleButtonText52("大类");
		tabTopViewFive.setToggleButtonText53("系列");
		tabTopViewFive.setToggleButtonText54("性别");
		tabTopViewFive.setToggleButtonText55("上市月");
		mClearEditText.setClearX(R.drawable.searsh_x);
		popupWindow = new CommentInfoNewPopupWindow(this, itemsOnClick);
		loadDialog = new LoadDialog(this, R.style.CustomCallDialog);
		filterPopupWindow = (FilterPopupWindowTopFive) findViewById(R.id.filterPopupWindowFive);
		filterPopupWindow.setIsAMarkTab(true);
		filterPopupWindow.setTabBottomView(tabTopViewFive);
		// The panel reports a tab index. Any index other than 5 hides the panel before the filter
		// is applied. With index 5 the panel stays open, and the default branch of
		// onRefreshTabTopViewThree runs no query.
		filterPopupWindow.setOnSelectListener(new FilterPopupWindowTopFive.OnFilterTopSelectListener() {
			@Override
			public void getValue(String id, String showText, String showValue,int i,String filterType) {
				if (i != 5) {
					AmarkDiaplayActivity.this.filterPopupWindow.setVisibility(View.GONE);
				}
				onRefreshTabTopViewThree(showText, showValue, id,i);
			}
		});
		// A single-button notice dialog whose button only closes it. It must exist before
		// initData, because initData passes it into the adapter.
		msgDialog = new MsgDialog(this);
		msgDialog.setTiele("提示");
		msgDialog.setOnlyOneBut();
		msgDialog.setButRight("确定");
		msgDialog.setButRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (msgDialog != null && msgDialog.isShowing()) {
					msgDialog.dismiss();
				}
			}
		});
	}

	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AmarkDiaplayActivity.this.finish();
			}
		});
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		// When a row is selected, descendants may take focus so the row's quantity field can be
		// focused. When nothing is selected, the list keeps focus ahead of its children again.
		mXListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mXListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				EditText product_count = (EditText) view.findViewById(R.id.product_count);
				product_count.requestFocus();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				mXListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
			}
		});
		// The adapter is built in initData, so these registrations depend on initData having run
		// first.
		adapter.setClickProductListener(clickProductListener);
		adapter.setClickCommentsListener(clickCommentsListener);
		adapter.setProductStatusOnclickListener(statuslistener);
		// Both branches set likeInfo, then go through onRefresh, which marks the next result as a
		// replacement and starts a query. The final call then issues the same query once more with
		// the same filters.
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String searchWord = s.toString().trim();
				if( null == searchWord || searchWord.length() == 0){
					likeInfo = "";
					onRefresh(null);
				}else{
					likeInfo = AmarkDiaplayActivity.this.mClearEditText.getText().toString().trim();
					onRefresh(null);
				}
				requestAmarkProducts();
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

	public void initData() {
		// Child 1 is shown while the first download runs. Child 0 shows the list, and child 2 is
		// used when there is nothing to show or a load failed.
		mVF.setDisplayedChild(1);
		userID = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		userName=ShareDataUtils.getSharedStringData(this, "LINING", "userName");
		orderDetailsCode=ShareDataUtils.getSharedStringData(this, "LINING", "orderDetailsCode");
		sessionId=ShareDataUtils.getSharedStringData(this, "LINING", "sessionId");
		isOrder=ShareDataUtils.getSharedStringData(this, "LINING", "isOrder");

		isBuyer=ShareDataUtils.getSharedStringData(this, "LINING","ISBUYER");
		superiorCustomerCode=ShareDataUtils.getSharedStringData(this, "LINING", "superiorCustomerCode");
		baseOrderDepartmentName=ShareDataUtils.getSharedStringData(this, "LINING", "orderDepartment");

		// The watermark shows the user code followed by the phone number from shared preferences.
		watermarkContent.setText(userID + "  " + ShareDataUtils.getSharedStringData(this, "LINING", "phone"));
		mCommTitle.setTitle("A标签标记数量汇总");





		btn_changeorderdepartment=(TextView)findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment=(RelativeLayout)findViewById(R.id.rl_changeorderdepartment);
		// Inner users (flag "1") cannot switch the ordering store, so the switch row is hidden for
		// them.
		if(IS_INNER.equals("1")){
			rl_changeorderdepartment.setVisibility(View.GONE);
		}
		// Opens the store list with the current order code. On return, onResume re-reads the
		// department so the title shows the new choice.
		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(AmarkDiaplayActivity.this, StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				startActivity(mainIntent);
			}
		});// 门店跳转

		partitionCode = ShareDataUtils.getSharedStringData(this, "LINING", "partitionCode");
		// Inner users see their partition code in the title. Other users see their department
		// name, or "未选择" (not selected) while no department is set.
		if (IS_INNER.equals("1")) {
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		} else {
			if (baseOrderDepartmentName != null && !baseOrderDepartmentName.equals("")) {
				mCommTitle.setTitleUser(userID, baseOrderDepartmentName);
			} else {
				mCommTitle.setTitleUser(userID, "未选择");
			}
		}
		productInfos = new ArrayList<ProductInfo>();
		storageManager = StorageManager.getInstance(this);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// The adapter gets the storage manager, the user, the department, the screen width in
		// pixels and the notice dialog.
		adapter = new AmarkProductsDisplayAdapter(this, storageManager, userID, baseOrderDepartmentName, width, msgDialog);
		mXListView.setAdapter(adapter);

			// The download starts last, because its replies clear and notify the adapter created
			// just above.
			downloadAmarkProduct();
	}

	/**
	 * Each call creates a new loading dialog, which replaces the one built in initView. Local
	 * A-mark rows are deleted before the request. So if the download returns an empty list, the
	 * query that follows finds nothing and the "暂无A标记产品!" (no A-mark products) branch runs.
	 */
	private void downloadAmarkProduct() {
		loadDialog = new LoadDialog(this, R.style.CustomCallDialog);
		loadDialog.setTextViewInfo("A标记产品获取中...");
		loadDialog.show();
		storageManager.deleteProductMarkAInfo();
		DcNetWorkUtils.downloadAmarkProductInfo(this, orderDetailsCode, IS_INNER, mHandler);

	}

	/**
	 * Queries local storage with every current filter and the search text. The result comes back
	 * to mHandler as a product list message.
	 */
	private void requestAmarkProducts() {
		storageManager.selectAmarkProductsInfo(activityItems, category, series, sex, orderMonth, likeInfo,
				mHandler);
	}

	/**
	 * stopXListView runs first on every message, so the list's refresh and load-more indicators
	 * end whichever reply arrives.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			stopXListView();
			switch (msg.what) {
			// Shows the text carried by the message, empties the list and switches to the empty
			// view.
			case 68:
				String info = (String) msg.obj;
				MsgToast.geToast().setMsg(info);
				productInfos.clear();
				adapter.notifyDataSetChanged();
				mVF.setDisplayedChild(2);
				break;
			// The reply to a local query. A non-empty list goes through setData. An empty one
			// shows the "no A-mark products" toast and the empty view.
			case 95:
				loadDialog.dismiss();
				List<ProductInfo> productInfo = (List<ProductInfo>) msg.obj;
				if (productInfo != null && productInfo.size() > 0) {

					setData(productInfo);
					mVF.setDisplayedChild(0);
				} else {
					MsgToast.geToast().setMsg("暂无A标记产品!");
					productInfos.clear();
					adapter.notifyDataSetChanged();
					mVF.setDisplayedChild(2);

				}
				break;
			// A failed query: shows the "A标记产品获取失败!" (fetch failed) toast, empties the list and
			// switches to the empty view.
			case 96:
				loadDialog.dismiss();
				MsgToast.geToast().setMsg("A标记产品获取失败!");
				productInfos.clear();
				adapter.notifyDataSetChanged();
				mVF.setDisplayedChild(2);

				break;
			// The download result. A non-empty list replaces the local rows. The query runs in
			// either case, and its reply, handled above, is what closes the loading dialog this
			// branch leaves open.
			case 93:
				List<ResultBeans.AmarkProductInfo> productAMarkData = (List<ResultBeans.AmarkProductInfo>) msg.obj;
				if (productAMarkData != null && !productAMarkData.isEmpty()) {
					storageManager.deleteProductMarkAInfo();
					storageManager.insertProductMarkAInfo(productAMarkData);
				} else {
					MsgToast.geToast().setMsg("暂无A标记产品信息");
				}
				requestAmarkProducts();
				break;
			// Server replies in this range clear the comment popup, close the loading dialog and
			// show the text the message carries.
			case 10000:
			case 10001:
			case 10002:
			case 10003:
			case 10004:
				popupWindow.clearData();
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			case 79:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			case 80:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			// These replies clear the popup, close the loading dialog and redraw the rows.
			case 24:
				popupWindow.clearData();
				loadDialog.dismiss();
				adapter.notifyDataSetChanged();
				break;
			case 25:
				popupWindow.clearData();
				loadDialog.dismiss();
				adapter.notifyDataSetChanged();
				break;
			// Shows the "选购失败!" (selection failed) toast without touching the list.
			case 19:
				MsgToast.geToast().setMsg("选购失败!");

				break;
			}
		}
	};

	/**
	 * All five toggles are unchecked first, so the isChecked test in each branch is always true. A
	 * click while the panel is visible therefore closes it, whichever tab was clicked. Otherwise
	 * only the clicked tab is checked, and the panel flips to that tab's page (0 to 4, in tab
	 * order) and moves its arrow.
	 */
	private View.OnClickListener listenerFive = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tabTopViewFive.toggleButton51.setChecked(false);
			tabTopViewFive.toggleButton52.setChecked(false);
			tabTopViewFive.toggleButton53.setChecked(false);
			tabTopViewFive.toggleButton54.setChecked(false);
			tabTopViewFive.toggleButton55.setChecked(false);

			switch (v.getId()) {
			case R.id.toggleButton51:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewFive.toggleButton51.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewFive.toggleButton51.setChecked(true);
					filterPopupWindow.setViewFlipper(0, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(AmarkDiaplayActivity.this, 4119);
				}

				break;
			case R.id.toggleButton52:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewFive.toggleButton52.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewFive.toggleButton52.setChecked(true);
					filterPopupWindow.setViewFlipper(1, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(AmarkDiaplayActivity.this, 4120);
				}

				break;
			case R.id.toggleButton53:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewFive.toggleButton53.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewFive.toggleButton53.setChecked(true);
					filterPopupWindow.setViewFlipper(2, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(AmarkDiaplayActivity.this, 4121);
				}

				break;
			case R.id.toggleButton54:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewFive.toggleButton54.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewFive.toggleButton54.setChecked(true);
					filterPopupWindow.setViewFlipper(3, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(AmarkDiaplayActivity.this, 4122);
				}

				break;
			case R.id.toggleButton55:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewFive.toggleButton55.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewFive.toggleButton55.setChecked(true);
					filterPopupWindow.setViewFlipper(4, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(AmarkDiaplayActivity.this, 4123);
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Index i picks the filter. Choosing the default label or the "全部…" (all) label stores "" and
	 * restores the default text. For example, choosing 全部大类 at index 1 sets category to "" and the
	 * label back to 大类. Index 0 stores showValue, while the other indexes store showText.
	 */
	protected void onRefreshTabTopViewThree(String showText, String showValue, String id,int i) {
		tabTopViewFive.reset();

		switch (i) {
		case 0:
			if (showText.equals("订购活动") || showText.equals("全部订购活动")) {
				activityItems = "";
				tabTopViewFive.setToggleButtonText51("订购活动");
			} else {
				activityItems = showValue;
				tabTopViewFive.setToggleButtonText51(showText);
			}
			// The page is reset and the list emptied before querying, so the query result replaces
			// the old rows.
			currentPage = 1;
			productInfos.clear();
			requestAmarkProducts();
			break;
		case 1:
			if (showText.equals("大类") || showText.equals("全部大类")) {
				category = "";
				tabTopViewFive.setToggleButtonText52("大类");
			} else {
				category = showText;
				tabTopViewFive.setToggleButtonText52(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestAmarkProducts();
			break;
		case 2:
			if (showText.equals("系列") || showText.equals("全部系列")) {
				series = "";
				tabTopViewFive.setToggleButtonText53("系列");
			} else {
				series = showText;
				tabTopViewFive.setToggleButtonText53(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestAmarkProducts();
			break;
		case 3:
			if (showText.equals("不限") || showText.equals("性别")) {
				tabTopViewFive.setToggleButtonText54("性别");
				sex = "";
			} else {
				sex = showText;
				tabTopViewFive.setToggleButtonText54(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestAmarkProducts();
			break;
		case 4:
			if (showText.equals("不限") || showText.equals("上市月")) {
				tabTopViewFive.setToggleButtonText55("上市月");
				orderMonth = "";
			} else {
				orderMonth = showText;
				tabTopViewFive.setToggleButtonText55(showText);
			}
			currentPage = 1;
			productInfos.clear();
			requestAmarkProducts();
			break;

		default:
			break;
		}

		// Runs for every index, default included. For indexes 0 to 4 it binds the emptied list
		// until the query reply refills it through setData.
		adapter.setUpData(productInfos);
	}

	/**
	 * totalPage_all takes the size of this result. With listState 2, 20 rows on screen plus 5 new
	 * ones gives 25. A listState other than 1, 2 or 3 leaves the list unchanged.
	 */
	protected void setData(List<ProductInfo> work) {

		totalPage_all = work.size();
		switch (listState) {
		case 1:// 下拉刷新
			productInfos.clear();
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;
		case 2:// 加载更多

			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;
		case 3:// filter
			productInfos.clear();
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;

		}
		// The list view is shown first, then replaced by the empty view if the merged list has no
		// rows.
		mVF.setDisplayedChild(0);
		if (productInfos.size() == 0) {
			mVF.setDisplayedChild(2);

		}
	}

	/**
	 * Pull-to-refresh repeats the local query with the current filters. It does not download
	 * again, and listState 1 makes setData replace the rows.
	 */
	@Override
	public void onRefresh(View v) {
		listState = 1;
		currentPage = 1;
		requestAmarkProducts();
	}

	@Override
	public void onLoadMore(View v) {
	}

	/**
	 * The user, partition and department are re-read because StoreListActivity may have changed
	 * them. The title is then rebuilt with the same rules as initData, and the rows are redrawn.
	 */
	@Override
	public void onResume() {
		userID = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		partitionCode = ShareDataUtils.getSharedStringData(this, "LINING", "partitionCode");
		baseOrderDepartmentName=ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this, "LINING", "orderDepartment");
		if (IS_INNER.equals("1")) {
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		} else {
			if ( baseOrderDepartmentName != null && !baseOrderDepartmentName.equals("")) {
				mCommTitle.setTitleUser(userID,  baseOrderDepartmentName);
			} else {
				mCommTitle.setTitleUser(userID, "未选择");
			}
		}

		adapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * The list reports positions one higher than adapter indices, so position 1 opens item 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductInfo productInfo = (ProductInfo) adapter.getItem(position - 1);
		Intent intent = new Intent(AmarkDiaplayActivity.this, ProductDetailActivity.class);
		intent.putExtra("productInfo", productInfo);
		startActivity(intent);
	}

	private void stopXListView() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}

	private ProductInfo productSelect;
	private OrderInfo orderInfo;
	/**
	 * Ordering is refused when isOrder is "2". Otherwise the product and position are remembered
	 * for onFinished. The dialog then opens with the row's current count, and the entered value
	 * comes back through onFinished.
	 */
	private AmarkProductsDisplayAdapter.onClickProductListener clickProductListener = new AmarkProductsDisplayAdapter.onClickProductListener() {

		@Override
		public void onClick(View v, ProductInfo productInfo, int position, int count, String comments,
				List<ScoreInfo> scoreInfos) {
			if ("2".equals(isOrder)) {
				MsgToast.geToast().setMsg("当前用户不可下单!");
			} else {
				productSelect = productInfo;
				selectPosition = position;
				if (orderCountDialog == null) {
					orderCountDialog = new ProductOrderCountDialog(AmarkDiaplayActivity.this);
				}
				orderCountDialog.show(AmarkDiaplayActivity.this);
				orderCountDialog.setCount(count);
			}
		}


	};

	/**
	 * The minimum order amount is looked up by style number. A count of 0 or less deletes the
	 * local order for this style and department, and the success toast appears only when
	 * deleteOrder does not return -1.
	 */
	@Override
	public void onFinished(String count) {
		int minOrderaMount = storageManager.getCommonProductOrder(productSelect.getStyleNo());
		if (Integer.parseInt(count) <= 0) {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			int deleteOrder = storageManager.deleteOrder(productSelect.getStyleNo(), baseOrderDepartmentName);
			if (deleteOrder != -1) {
				MsgToast.geToast().setMsg("订单删除成功!");
			}
		} else if (minOrderaMount > 0 && Integer.parseInt(count) < minOrderaMount) {
			MsgToast.geToast().setMsg("购买数量必须大于等于最小起订量：" + minOrderaMount);
		} else {

			orderCountDialog.resetState();
			orderCountDialog.dismiss();

			orderInfo = new OrderInfo();
			orderInfo.set_id(productSelect.getUniqueID() + "");
			orderInfo.setQuantity(Integer.parseInt(count));

			orderInfo.setStyleNo(productSelect.getStyleNo());
			orderInfo.setDirectlyCustomer(userID);
			orderInfo.setSubOrdergoodsId(orderDetailsCode);
			// The bargain month is mapped through ConstantType.BargainMonth. The total price is
			// the count times the parsed clothing price.
			orderInfo.setOrderMonth(ConstantType.BargainMonth.get(productSelect.getBargainMonth()));
			orderInfo.setTotalPrice(String.valueOf(Integer.parseInt(count)
					* Tools.getPrice(productSelect.getClothingPrice())));

			ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
			List<OrderInfo> orderList = new ArrayList<OrderInfo>();
			orderList.add(orderInfo);
			dataList.orderList = orderList;
			dataList.owner = userID;
			// When isBuyer is "1", userCode is the superior customer. Otherwise it is the user's
			// own code.
			if("1".equals(isBuyer)){
				dataList.userCode = superiorCustomerCode;
			}else{
				dataList.userCode = userID;
			}
			dataList.orderType = 1;
			dataList.orderDetailsCode = orderDetailsCode;
			dataList.userName=userName;
			dataList.sessionId = sessionId;
			// The order is saved only to local storage, and the toast tells the user to upload it
			// from the order management page. A result of -1 means the save failed.
			int insertOrUpdataOrder = storageManager.insertOrUpdataOrder(orderInfo);
			if (insertOrUpdataOrder != -1) {
				adapter.notifyDataSetChanged();
				MsgToast.geToast().setMsg("保存成功,请在订单管理页面上传订单!");
			} else {
				MsgToast.geToast().setMsg("保存失败,请重新输入!");
			}
		}
	}

	private String sessionId;

	private int selectPosition;

	/**
	 * Set when the comment popup opens and read when it is submitted, so submitting relies on
	 * clickCommentsListener having run first.
	 */
	private ProductInfo productComments; // 发表评论时的产品信息

	/**
	 * Loads the average scores for the style, sets the popup's soft-input mode, centres the popup
	 * over the main layout, then fills in the row's existing comment and scores.
	 */
	private AmarkProductsDisplayAdapter.onClickProductListener clickCommentsListener = new AmarkProductsDisplayAdapter.onClickProductListener() {

		@Override
		public void onClick
                (View v, ProductInfo productInfo, int position, int count, String comments, List<ScoreInfo> scoreInfos) {
			productComments = productInfo; // 发表评论的产品
			popupWindow.setScoreAverageData(productInfo.getStyleNo());
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.CENTER, 0, 0);
			popupWindow.setComments(comments);
			if(scoreInfos!=null){
				popupWindow.setScores(scoreInfos);
			}else{
				popupWindow.setScores(null);
			}
		}

	};

	private CommentInfo commentInfo;

	/**
	 * Shows the loading dialog and sends the new status to the server. The reply arrives on
	 * mHandler, whose branches close the dialog.
	 */
	private AmarkProductsDisplayAdapter.onProductStatusOnclickListener statuslistener = new AmarkProductsDisplayAdapter.onProductStatusOnclickListener() {

		@Override
		public void onClick(String styleNo, String status) {
			loadDialog.show();
			DcNetWorkUtils.commitProductStatus(AmarkDiaplayActivity.this, styleNo, status, mHandler);
		}
	};

	/**
	 * Cancel only closes the popup. Confirm needs a non-empty comment; an empty one shows a prompt
	 * and keeps the popup open.
	 */
	@SuppressLint("SimpleDateFormat")
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hi_cancel:
				popupWindow.dismiss();

				break;
			case R.id.hi_determine:

				comments = popupWindow.getCommentInfo();
				String stars[]=popupWindow.getScoreStars();
				String scoresName[]={"材质","颜色","工艺","舒适度"};
				List<ScoreInfo> scoreInfos=new ArrayList<ScoreInfo>();
				if (comments != null && comments.length() > 0 ) {
					popupWindow.dismiss();
					commentInfo = new CommentInfo();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// The comment id is the current time in milliseconds, and the submit time uses
					// the yyyy-MM-dd HH:mm:ss format.
					commentInfo.setId(String.valueOf(System.currentTimeMillis()));
					commentInfo.setFeedbackInfo(comments);
					commentInfo.setSubmitTime(formatter.format(new Date()));
					commentInfo.setStyleNo(productComments.getStyleNo());
					commentInfo.setUserCode(userID);
					commentInfo.setOrderDetailsCode(orderDetailsCode);
					commentInfo.setUserName(userName);
					String areaId="";
					// The area id is the text before the first "_" of the order code. For example,
					// "A12_345" gives "A12", and a code with no "_" is used whole.
					String[] areaidArray=orderDetailsCode.split("_");
					if(areaidArray[0].toString()!=null){
						areaId=areaidArray[0].toString();
					}
					commentInfo.setAreaId(areaId);
					commentInfo.setBaseOrderUnitId(ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this,"LINING","orderDepartment"));
					commentInfo.setBaseOrderUnitName(ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this,"LINING","orderDepartmentName"));

					storageManager.insertOrUpdataComments(commentInfo);
					// One score is stored per star value, named by the matching index in
					// scoresName. The stars array must have at most four entries.
					for(int i=0;i<stars.length;i++){
						ScoreInfo scoreInfo=new ScoreInfo();
						scoreInfo.setScoreName(scoresName[i]);
						scoreInfo.setScoreValue(stars[i]);
						scoreInfo.setAreaId(areaId);
						scoreInfo.setStyleNo(productComments.getStyleNo());
						scoreInfo.setOrderDetailsCode(orderDetailsCode);
						scoreInfo.setUserCode(userID);
						scoreInfo.setUserName(userName);
						scoreInfo .setBaseOrderUnitId(ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this, "LINING", "orderDepartment"));
						scoreInfo .setBaseOrderUnitName(ShareDataUtils.getSharedStringData(AmarkDiaplayActivity.this, "LINING", "orderDepartmentName"));
						storageManager.insertOrUpdataScores(scoreInfo);
						scoreInfos.add(scoreInfo);
					}
					// The comment and scores are saved locally, then sent to the server. The
					// "提交成功" (submitted) toast appears as soon as the request is sent, before any
					// reply; the reply closes the loading dialog.
					DcNetWorkUtils.submitCommentScores(AmarkDiaplayActivity.this, commentInfo,scoreInfos,mHandler);
					loadDialog.show();
					MsgToast.geToast().setMsg("提交成功");
				}else {
					MsgToast.geToast().setMsg("请输入备注或意见...");
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		// Hides the keyboard opened from the search field before the activity is torn down.
		Utils.hideSoftInputFromWindow(this, mClearEditText);
		super.onDestroy();
	}

}
