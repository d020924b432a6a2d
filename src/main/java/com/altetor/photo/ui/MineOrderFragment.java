/*
 * Runs an order screen with two tabs: a local list of the products ordered for the chosen ordering
 * unit, and statistics pages built from totals kept in local storage. Setup must run initView,
 * initData and initListener in that order, and then register a callback through which the host
 * activity pushes ordering-unit changes and asks for refreshes. Database queries and network calls
 * are given mHandler, whose message codes send results back to the list adapter, the statistics
 * lists and the dialogs on the thread that built the fragment. Upload and download buttons only
 * set IsSumOperation and open a confirmation dialog; that dialog's yes button then picks the total
 * path or the per-size path.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.altetor.app.BaseFragment;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.MineOrderAdapter;
import com.altetor.photo.adapter.OrderStatisticAdapter;
import com.altetor.photo.adapter.TotalListAdapter;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.AppExitDialog;
import com.altetor.photo.view.ClearEditText;
import com.altetor.photo.view.ListViewForScrollView;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.OrderConfirmDialog;
import com.altetor.photo.view.OrderSortPopupWindow;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.SwipeMenu;
import com.altetor.photo.view.SwipeMenuCreator;
import com.altetor.photo.view.SwipeMenuItem;
import com.altetor.photo.view.SwipeMenuListView;
import com.altetor.photo.view.TabTopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订货
 */
public class MineOrderFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ProductOrderCountDialog.FinishListener,
		OrderSortPopupWindow.FinishListener {

	private static final String TAG = "MineOrderFragment";

	private FragmentActivity mFMAct;
	private View mParent;
	// 当前状态
	private int status = 0;
	// 上传订货单 下载订货单
	private TextView mOrderSubmit, mOrderDownLoad;
	// 上传总量订单、下载总量订单
	private TextView submitSum, downloadSum;

	private TextView mOrderSort;
	// 是否刷新订货单位
	private boolean IS_REF_ORDERDEPARTMENT = true;
	private TextView mOrderdepartment;
	private ClearEditText mSKUSearch;

	// @描述：是否是总量下单
	private boolean IsSumOperation = false;

	/**
	 * Passed as the last argument of selectAllOrdersBySku, both in the pre-upload checks in
	 * onClick and in uploadOrderBySize. Nothing in this class assigns it again, so those queries
	 * always get true.
	 */
	private boolean isAllDepartment = true;

	/** 显示总额统计数据 **/
	private ListView totalListview;

	private String isBuyer;

	/**
	 * Read from preferences in initData. It is stamped on each saved order as the directly-served
	 * customer and sent with the size-order upload. Downloads use it as the customer code when
	 * isBuyer is "1".
	 */
	private String superiorCustomerCode;

	// @描述：下半部分实时查询列表显示状态
	private ViewFlipper mVF;
	// @描述：下半部分实时查询状态
	private ViewFlipper mLocationVF;
	// @描述：水印
	private RotateTextView watermarkContent;

	/**
	 * Opens OrderTableDisplayActivity for the unit shown in mOrderdepartment; inner users ("1")
	 * get a message instead.
	 */
	private TextView order_view;// 查看订货单
	// @描述：实时查询列表
	private SwipeMenuListView mLocationListView;

	private TabTopView tabtopView;

	private TextView tv_order_title, tv_baseOrderDepartMent,
			baseOrderDepartMent, bigkind_Statistical, sex_Statistical,
			clothsex_Statistical, shoessex_Statistical, clothseries_Statistical,
			shoesseries_Statistical, clothup_middlekind, product_mark,
			clothup_Statistical, clothsexseries_Statistical,
			child_sex, child_size,
			shoessexseries_Statistical;
	/**
	 * Receives a new OrderStatisticAdapter on every call to requestOrderStatistic, so it always
	 * shows the last statistic type that was asked for.
	 */
	private ListViewForScrollView order_statistical;
	/**
	 * The label in this header cell is set in onClick to match the chosen statistic type, such as
	 * 大类 for type 1 or 性别 for type 2.
	 */
	private TextView order_statistic_name;
	/**
	 * The count, count-ratio, price and price-ratio header cells are made invisible for type 11
	 * and visible again for every other type.
	 */
	private TextView order_statistic_orderCount;
	private TextView order_statistic_orderCountRatio;
	private TextView order_statistic_orderPrice;
	private TextView order_statistic_orderPriceRatio;

	private TextView mOnlineSkuCount, mOnlineCount, mOnlineAmountMoney;

	private String partitionCode;
	String baseOrderUnitId;
	private String orderDetailsCode;
	private String userCode;
	private String userName;
	private String sessionId;

	/**
	 * Search text from mSKUSearch, passed to selectOrderInfos by requestLocation. It stays null
	 * until the first edit, and an edit that leaves only whitespace resets it to "".
	 */
	private String skuInfo;

	/**
	 * First "_"-separated piece of orderDetailsCode, set in initData; for example "X_Y" gives "X".
	 * It is stamped on orders saved in onFinished and on the story-package rows built after a size
	 * download.
	 */
	String areaId = "";
	/**
	 * Built in initData around the productInfos list. initListener reads it to attach its
	 * callbacks, so initData must have run first.
	 */
	private MineOrderAdapter adapter;
	private OrderStatisticAdapter mAdapter;

	/**
	 * The single list shared with the adapter. Handler cases 16 and 17 clear and refill it in
	 * place, and the swipe-delete handler indexes it by list position, which works because the
	 * adapter shows this same list.
	 */
	private List<ProductInfo> productInfos;
	private OrderInfo orderInfo;

	private MsgDialog msgDialog;
	private LoadDialog loadDialog;
	private AppExitDialog notice_dialog;
	private OrderConfirmDialog orderConfirmDialog;
	private StorageManager storageManager;
	private List<OrderInfo> orderList;

	/**
	 * The product whose quantity button was tapped. clickProductListener sets it and
	 * onFinished(String) reads it once the quantity dialog is confirmed.
	 */
	private ProductInfo productSelect;
	/**
	 * Created on the first quantity tap and reused afterwards; onFinished resets and dismisses it
	 * before saving or deleting.
	 */
	private ProductOrderCountDialog orderCountDialog = null;

	private int selectPosition;
	private String isInner;
	MainFragmentActivity mainFragmentActivity;
	private List<ResultBeans.OrderStatisticsItem> orderStatistics;
	/**
	 * Per-unit totals loaded by getOrderInfo. requestOrderStatistic reads this cached list for
	 * types 1 and 2 when a single unit is chosen, so getOrderInfo has to run first or those rows
	 * keep count and money at "0".
	 */
	private List<ToatalStatisticsInfo> toatalStatisticsInfos;
	private TotalListAdapter totalAdapter;

	private List<ResultBeans.CategoryItem> categoryItems;

	private List<ResultBeans.SexItem> sexs;
	private List<ResultBeans.SeriesItem> seriess_cloth;
	private List<ResultBeans.SeriesItem> seriess_shoe;

	/**
	 * Seeded from the saved "orderDepartment" preference in initData. refFragmentData compares
	 * incoming names with it, so the labels are rewritten only when the name really changes.
	 */
	private String baseOrderDepartmentName = "";

	/**
	 * Views can be looked up only here, because getView returns the layout that onCreateView
	 * inflated. The order matters: initView finds the widgets, initData builds the adapter and the
	 * dialogs, and initListener attaches callbacks to that adapter.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mFMAct = getActivity();
		mainFragmentActivity = (MainFragmentActivity) getActivity();
		mParent = getView();
		initView();
		initData();
		initListener();
		// The host activity calls this when the fragment should refresh, passing the current
		// ordering-unit name.
		mainFragmentActivity.setRefFragmentDataListener(new MainFragmentActivity.refFragmentDataListener() {
			
			@Override
			public void refFragmentData(int position,String OrderDepartmentName) {
				Log.i(TAG, "refFragmentData");
				// IS_REF_ORDERDEPARTMENT is false right after this screen starts
				// StoreListActivity. That skips refOrderDepartment once, so the unit just picked
				// is not overwritten by the host's name.
				if (!baseOrderDepartmentName.equals(OrderDepartmentName)) {
					baseOrderDepartmentName = OrderDepartmentName;
					if (IS_REF_ORDERDEPARTMENT) {
						refOrderDepartment(OrderDepartmentName);
					}
				}
				// Refreshes only the visible tab. On the list tab (child 0) inner users get no
				// query. On the statistics tab (child 1) inner users reload top-product data and
				// others rebuild totals and the type-1 statistics.
				if (mVF.getDisplayedChild() == 0) {
					if (!isInner.equals("1")) {
						requestLocation();
					}
				} else if (mVF.getDisplayedChild() == 1) {
					if (isInner.equals("1")) {
						downloadTopProduct();
					}else {
						getOrderInfo();
						requestOrderStatistic(1);
					}
				}
				// Turns label refreshing back on, so only the first callback after a unit pick is
				// skipped.
				IS_REF_ORDERDEPARTMENT = true;
			}
		});
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.mine_order_layout, container, false);
		super.onCreate(savedInstanceState);
		return v;
	}

	@SuppressLint("InflateParams")
	@Override
	public void initView() {
		// Child 0 of this flipper is the local order list tab and child 1 is the statistics tab.
		// The tab handlers in onClick switch between them, and several refresh paths branch on
		// getDisplayedChild.
		mVF = (ViewFlipper) mParent.findViewById(R.id.viewFlipper);

		mOrderSubmit = (TextView) mParent.findViewById(R.id.order_submit);
		mOrderDownLoad = (TextView) mParent.findViewById(R.id.order_download);

		submitSum = (TextView) mParent.findViewById(R.id.submitSum);
		downloadSum = (TextView) mParent.findViewById(R.id.downloadSum);

		mOrderSort = (TextView) mParent.findViewById(R.id.order_sort);
		mOrderdepartment = (TextView) mParent
				.findViewById(R.id.order_orderdeaprtment);
		mSKUSearch = (ClearEditText) mParent.findViewById(R.id.edt_order_search);
		mSKUSearch.setClearX(R.drawable.searsh_x);


		// Child 1 is shown while requestLocation's query is pending. Handler case 16 switches to
		// child 0 when products come back, and cases 16 and 17 switch to child 2 when the result
		// is empty or reported as such.
		mLocationVF = (ViewFlipper) mParent
				.findViewById(R.id.location_viewFlipper);

		order_view = (TextView) mParent.findViewById(R.id.order_view);

		tabtopView = (TabTopView) mParent.findViewById(R.id.tabtopView);
		tabtopView.setTabText(R.string.tabtopview_location,
				R.string.tabtopview_online);

		mLocationListView = (SwipeMenuListView) mParent
				.findViewById(R.id.location_listview);

		// Puts the tab bar into its left-tab state to match child 0, which initData selects on
		// mVF.
		tabtopView.OnClickLeftTab1();

		tv_order_title = (TextView) mParent.findViewById(R.id.tv_order_title);

		totalListview = (ListView) mParent.findViewById(R.id.totalListview);

		mOnlineSkuCount = (TextView) mParent.findViewById(R.id.total_sku_count);
		mOnlineCount = (TextView) mParent.findViewById(R.id.total_order_count);
		mOnlineAmountMoney = (TextView) mParent
				.findViewById(R.id.total_order_amountmoney);

		tv_baseOrderDepartMent = (TextView) mParent
				.findViewById(R.id.tv_baseOrderDepartMent);
		baseOrderDepartMent = (TextView) mParent
				.findViewById(R.id.baseOrderDepartMent);

		bigkind_Statistical = (TextView) mParent
				.findViewById(R.id.bigkind_Statistical);
		sex_Statistical = (TextView) mParent.findViewById(R.id.sex_Statistical);
		clothsex_Statistical = (TextView) mParent
				.findViewById(R.id.clothsex_Statistical);
		shoessex_Statistical = (TextView) mParent
				.findViewById(R.id.shoessex_Statistical);

		clothsexseries_Statistical = (TextView) mParent
				.findViewById(R.id.clothsexseries_Statistical);
		shoessexseries_Statistical = (TextView) mParent
				.findViewById(R.id.shoessexseries_Statistical);

		clothseries_Statistical = (TextView) mParent
				.findViewById(R.id.clothseries_Statistical);
		shoesseries_Statistical = (TextView) mParent
				.findViewById(R.id.shoesseries_Statistical);

		clothup_Statistical = (TextView) mParent
				.findViewById(R.id.clothup_Statistical);
		clothup_middlekind = (TextView) mParent
				.findViewById(R.id.clothup_middlekind);

		product_mark = (TextView) mParent.findViewById(R.id.product_mark);

		child_sex = (TextView) mParent.findViewById(R.id.child_sex);
		child_size = (TextView) mParent.findViewById(R.id.child_size);
		order_statistical = (ListViewForScrollView) mParent
				.findViewById(R.id.order_statistical);

		title_orderdepartment = (TextView) mParent
				.findViewById(R.id.title_orderdepartment);

		order_statistic_name = (TextView) mParent
				.findViewById(R.id.order_statistic_name);
		order_statistic_orderCount = (TextView) mParent
				.findViewById(R.id.order_statistic_orderCount);
		order_statistic_orderCountRatio = (TextView) mParent
				.findViewById(R.id.order_statistic_orderCountRatio);
		order_statistic_orderPrice = (TextView) mParent
				.findViewById(R.id.order_statistic_orderPrice);
		order_statistic_orderPriceRatio = (TextView) mParent
				.findViewById(R.id.order_statistic_orderPriceRatio);

		watermarkContent = (RotateTextView) mParent
				.findViewById(R.id.watermark_content);

		rl_changeorderdepartment = (RelativeLayout) mParent
				.findViewById(R.id.rl_changeorderdepartment);
		rl_changeorderdepartment.setVisibility(View.GONE);
		btn_changeorderdepartment = (TextView) mParent
				.findViewById(R.id.btn_changeorderdepartment);
		// Each list row gets exactly one swipe item, so onMenuItemClick only ever sees index 0.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// 创建"删除"按钮
				SwipeMenuItem deleteItem = new SwipeMenuItem(mFMAct);
				// The delete item is 90 dp wide, converted by dp2px; at a density of 2.0 that is
				// 180 px.
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
						37)));
				deleteItem.setWidth(dp2px(90));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		mLocationListView.setMenuCreator(creator);

		// Totals start at "0" and are replaced by getOrderInfo once the statistics tab or a
		// refresh loads real values.
		mOnlineCount.setText("0");
		mOnlineSkuCount.setText("0");
		mOnlineAmountMoney.setText("0");

		// One dialog serves both download confirmations. Its buttons come back to onClick as
		// R.id.yes and R.id.no, and IsSumOperation, set by the button that opened it, picks the
		// size or total download.
		notice_dialog = new AppExitDialog(mFMAct, R.style.CustomCallDialog);
		notice_dialog.setText("是否返回首页？");
		notice_dialog.setOnClickListener(this);

		// Its buttons reach onClick as R.id.order_confir_yes and R.id.order_confir_no; yes starts
		// the upload chosen by IsSumOperation.
		orderConfirmDialog = new OrderConfirmDialog(mFMAct);
		orderConfirmDialog.setOnClickListener(this);

	}

	/**
	 * Dereferences adapter, so it can only run after initData has built it.
	 */
	@Override
	public void initListener() {
		// Every text change reruns the local query at once, with no debounce.
		mSKUSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The trimmed text decides whether skuInfo is cleared or set.
				String searchWord = s.toString().trim();
				if (searchWord == null || searchWord.length() == 0) {
					skuInfo = "";
				} else {
					skuInfo = mSKUSearch.getText().toString().trim();
				}
				requestLocation();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// All statistic buttons share onClick, which maps each view id to a statistic type number
		// from 1 to 13.
		bigkind_Statistical.setOnClickListener(this);
		sex_Statistical.setOnClickListener(this);
		clothsex_Statistical.setOnClickListener(this);
		shoessex_Statistical.setOnClickListener(this);

		clothsexseries_Statistical.setOnClickListener(this);
		shoessexseries_Statistical.setOnClickListener(this);

		clothseries_Statistical.setOnClickListener(this);
		shoesseries_Statistical.setOnClickListener(this);

		clothup_Statistical.setOnClickListener(this);
		clothup_middlekind.setOnClickListener(this);
		product_mark.setOnClickListener(this);
		child_sex.setOnClickListener(this);
		child_size.setOnClickListener(this);

		mOrderSubmit.setOnClickListener(this);
		mOrderDownLoad.setOnClickListener(this);
		submitSum.setOnClickListener(this);
		downloadSum.setOnClickListener(this);
		mOrderSort.setOnClickListener(this);
		mOrderdepartment.setOnClickListener(this);
		order_view.setOnClickListener(this);
		baseOrderDepartMent.setOnClickListener(this);

		// The tab halves report clicks as R.id.toptabview_left_rlyout and
		// R.id.toptabview_right_rlyout, which onClick handles.
		tabtopView.OnClickLeftTabOnClickListener(this);
		tabtopView.OnClickRightTabOnClickListener(this);

		mLocationListView.setOnItemClickListener(this);

		// The adapter calls back into the three listener fields declared below: refresh, quantity
		// tap, and status change.
		adapter.setOnRefreshListener(onRefreshListener);
		adapter.setClickProductListener(clickProductListener);
		adapter.setProductStatusOnclickListener(statuslistener);

		// Swipe-to-delete removes the product's order for the unit currently shown in
		// mOrderdepartment.
		mLocationListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu,
					int index) {
				int deleteOrder = -1;
				// position indexes productInfos directly, which matches the adapter because both
				// use the same list.
				ProductInfo productInfo = productInfos.get(position);
				// Products that belong to a story package cannot be deleted from here; a message
				// is shown and the menu closes.
				boolean isStoryPackage = StoryOrderUtils.isStoryProduct(mFMAct,
						productInfo.getStyleNo());
				if (isStoryPackage) {
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
					return false;
				}
				if (productInfo.getStyleNo() != null) {
					switch (index) {
					case 0:
						// Deletes from two tables for this style and unit. The list is reloaded
						// only when deleteOrder does not report -1.
						deleteOrder = storageManager.deleteOrder(
								productInfo.getStyleNo(), mOrderdepartment
										.getText().toString().trim());
						storageManager.deleteOrderInfo(
								productInfo.getStyleNo(), mOrderdepartment
										.getText().toString());
						if (deleteOrder != -1) {
							MsgToast.geToast().setMsg("订单删除成功!");
							requestLocation();
						}
						break;
					}
				}

				// false : close the menu; true : not close the menu
				return false;
			}
		});
	}

	/**
	 * @描述：刷新的回调
	 */
	private MineOrderAdapter.OnRefreshListener onRefreshListener = new MineOrderAdapter.OnRefreshListener() {

		// Reloads whichever tab is showing: the local list on child 0, otherwise the totals and
		// the type-1 statistics.
		@Override
		public void onRefresh() {
			if (mVF.getDisplayedChild() == 0) {
				requestLocation();
			} else {
				getOrderInfo();
				requestOrderStatistic(1);
			}
		}

	};
	private MineOrderAdapter.onClickProductListener clickProductListener = new MineOrderAdapter.onClickProductListener() {

		@Override
		public void onClick(View v, ProductInfo productInfo, int position) {
			// Keeps the product and its position for onFinished(String), which fires when the
			// quantity dialog is confirmed.
			productSelect = productInfo;
			selectPosition = position;
			if (orderCountDialog == null) {
				orderCountDialog = new ProductOrderCountDialog(mFMAct);
			}
			// The dialog is shown first and then given the product's current quantity as its
			// starting value.
			orderCountDialog.show(MineOrderFragment.this);
			orderCountDialog.setCount(productInfo.getQuantity());
		}
	};

	/**
	 * @描述：产品状态设置的回调
	 */
	private MineOrderAdapter.onProductStatusOnclickListener statuslistener = new MineOrderAdapter.onProductStatusOnclickListener() {
		@Override
		public void onClick(String styleNo, String status) {
			// The loading dialog cannot be cancelled, so it stays up until a handler branch
			// dismisses it once the status commit reports back.
			loadDialog.show();
			DcNetWorkUtils.commitProductStatus(mFMAct, styleNo, status,
					mHandler);
		}
	};

	/**
	 * @Title: getMonthBetween
	 * @Description: 生成订购月
	 */
	private static List<String> getMonthBetween(String minDate, String maxDate)
			throws ParseException {
		ArrayList<String> result = new ArrayList<>();

		result.add("订购月");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");// 格式化为年月

		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		min.setTime(sdf.parse(minDate));
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

		max.setTime(sdf.parse(maxDate));
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		Calendar curr = min;
		while (curr.before(max)) {
			String month = sdf.format(curr.getTime()).replaceAll("-", "");
			result.add(month);
			curr.add(Calendar.MONTH, 1);
		}

		return result;
	}

	@Override
	public void initData() {

		// Starts on the local list tab; initView put the tab bar into the matching left state.
		mVF.setDisplayedChild(0);
		productInfos = new ArrayList<ProductInfo>();
		msgDialog = new MsgDialog(mFMAct);
		msgDialog.setTiele("提示");
		msgDialog.setOnlyOneBut();
		msgDialog.setButRight("确定");

		// The dialog has a single button, and it only closes the dialog.
		msgDialog.setButRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (msgDialog != null && msgDialog.isShowing()) {
					msgDialog.dismiss();
				}
			}
		});

		// Every session value comes from the same shared-preferences file; isInner and isBuyer
		// decide labels, permissions and request parameters throughout the class.
		userCode = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "userCode");
		userName = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "userName");
		orderDetailsCode = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"orderDetailsCode");
		sessionId = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "sessionId");
		isBuyer = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "ISBUYER");

		isInner = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "ISINNER");

		superiorCustomerCode = ShareDataUtils.getSharedStringData(mFMAct,
				"LINING", "superiorCustomerCode");

		partitionCode = ShareDataUtils
				.getSharedStringData(mFMAct, "LINING", "partitionCode");
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(mFMAct,
				"LINING", "orderDepartment");
		// The watermark shows the user code followed by the stored phone value.
		watermarkContent.setText(userCode
				+ "  "
				+ ShareDataUtils.getSharedStringData(mFMAct, "LINING", "phone"));
		// Shared singleton used by every local query, insert and delete in this class.
		storageManager = StorageManager.getInstance(mFMAct);
		// This dialog cannot be dismissed by back or outside taps, so each request path must
		// dismiss it in its handler branches, including the network-error codes.
		loadDialog = new LoadDialog(mFMAct, R.style.CustomCallDialog);
		loadDialog.setCancelable(false);
		loadDialog.setCanceledOnTouchOutside(false);

		// Screen width in pixels, handed to the adapter for its row layout.
		int width = mFMAct.getWindowManager().getDefaultDisplay().getWidth();

		// Inner users ("1") see sub-activity labels and a hidden product-mark button. Others see
		// base ordering-unit labels, filled from the saved unit name when there is one and from a
		// prompt otherwise.
		if (isInner.equals("1")) {
			tv_order_title.setText("子订购活动");
			mOrderdepartment.setText("请选择子订购活动");
			baseOrderDepartMent.setText("请选择子订购活动");
			tv_baseOrderDepartMent.setText("子订购活动:");
			product_mark.setVisibility(View.INVISIBLE);
		} else {
			tv_order_title.setText("基础订货单位");
			if (!TextUtils.isEmpty(baseOrderDepartmentName)) {
				mOrderdepartment.setText(baseOrderDepartmentName);
				baseOrderDepartMent.setText(baseOrderDepartmentName);
			}else {
				mOrderdepartment.setText("请选择基础订货单位");
				baseOrderDepartMent.setText("请选择基础订货单位");
			}
			tv_baseOrderDepartMent.setText("基础订货单位:");
			product_mark.setVisibility(View.VISIBLE);
		}

		// String.split returns the whole string as element 0 when there is no underscore, so
		// areaId is always set from the first piece.
		String[] areaidArray = orderDetailsCode.split("_");
		if (areaidArray[0].toString() != null) {
			areaId = areaidArray[0].toString();
		}

		// The adapter starts with the unit text shown now; handler case 16 updates it through
		// setOrderdepartment whenever new products arrive.
		adapter = new MineOrderAdapter(productInfos, mFMAct, storageManager,
				userCode, orderDetailsCode, width, mOrderdepartment.getText()
						.toString());
		System.out.println("mOrderdepartment.getText().toString()==="
				+ mOrderdepartment.getText().toString());
		mLocationListView.setAdapter(adapter);
		if (isBuyer.equals("1") && isInner.equals("2")) {
			String predictSumStr = ShareDataUtils.getSharedStringData(mFMAct,
					"LINING", "lining_districtcode");
			Gson gson = new Gson();
			ResultBeans.UserBean userBean = gson.fromJson(predictSumStr, ResultBeans.UserBean.class);
			List<ResultBeans.OrderDetailsInfo> detailsInfos = userBean.orderDetailsInfo;
			if (detailsInfos == null || detailsInfos.size() == 0) {
				mOrderSubmit.setClickable(false);
				mOrderDownLoad.setClickable(false);
				submitSum.setClickable(false);
				downloadSum.setClickable(false);
			}
		}

		// First load of the local list; skuInfo is still null here because the search listener is
		// attached later, in initListener.
		requestLocation();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 10001:
			if (isInner.equals("1")) {
				Bundle bundle = data.getExtras();
				String storeCode = bundle.getString("storeCode");
				String storeName = bundle.getString("storeName");
				
				Log.i(TAG, "子订购活动编码 = "+storeCode);
				// For inner users only requestCode 4 is handled here; the picked name is written
				// to the statistics unit label and the title.
				if (requestCode == 4) {
					// A store code equal to "0000001" is shown as 全部, which requestOrderStatistic
					// then treats as the all-units case.
					if ("0000001".equals(storeCode)) {
						baseOrderDepartMent.setText("全部");
						title_orderdepartment.setText("全部");
					} else {
						baseOrderDepartMent.setText(storeName);
						title_orderdepartment.setText(storeName);

					}
				}
			} else {
				String storeCode = data.getExtras().getString("storeCode");
				Log.i(TAG, "基础订货单位编码 = "+storeCode);
				// requestCode 1 changes both the list unit and the statistics unit; requestCode 2
				// changes only the statistics unit and the title.
				if (requestCode == 1) {
					
					mOrderdepartment.setText(storeCode);
					baseOrderDepartMent.setText(storeCode);
				} else if (requestCode == 2) {
					if ("0000001".equals(storeCode)) {
						baseOrderDepartMent.setText("全部");
						title_orderdepartment.setText("全部");
					} else {
						baseOrderDepartMent.setText(storeCode);
						title_orderdepartment.setText(storeCode);

					}
				}
			}

			break;
		// Result code 10004 handles requestCodes 1 and 2 the same way whatever isInner is.
		case 10004:
			String storeCode = data.getExtras().getString("storeCode");
			Log.i(TAG, "基础订货单位编码 = "+storeCode);
			if (requestCode == 1) {
				
				baseOrderDepartMent.setText(storeCode);
				mOrderdepartment.setText(storeCode);

			} else if (requestCode == 2) {
				if ("0000001".equals(storeCode)) {
					baseOrderDepartMent.setText("全部");
					title_orderdepartment.setText("全部");
				} else {
					baseOrderDepartMent.setText(storeCode);
					title_orderdepartment.setText(storeCode);

				}
			}
			break;
		}
	}

	private RelativeLayout rl_changeorderdepartment;
	private TextView title_orderdepartment, btn_changeorderdepartment;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 头部切换基础订货单位按钮
		case R.id.order_orderdeaprtment:
			// Suppresses the next refFragmentData label refresh, so the unit picked in
			// StoreListActivity is not overwritten.
			IS_REF_ORDERDEPARTMENT = false;
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				Intent intent = new Intent(mFMAct, StoreListActivity.class);
				intent.putExtra("orderDetailsCode", orderDetailsCode);
				intent.putExtra("from", "order");
				startActivityForResult(intent, 1);
			}
			break;

		case R.id.no:
			Utils.hideSoftInputFromWindow(mFMAct);
			notice_dialog.dismiss();
			break;
		// Confirms a download; IsSumOperation, set by the button that opened notice_dialog, picks
		// the total or the per-size download.
		case R.id.yes:
			// 下载订单
			Utils.hideSoftInputFromWindow(mFMAct);
			notice_dialog.dismiss();
			if (IsSumOperation) {
				System.out.println("下载总量");
				requestOnlineSumOrder();
			} else {
				System.out.println("下载尺码");
				requestOnlineOrder();
			}
			break;

		// Checks that local orders exist before asking for confirmation. The upload itself starts
		// from R.id.order_confir_yes.
		case R.id.order_submit:
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				List<OrderInfo> submitOrderInfos = storageManager
						.selectAllOrdersBySku(mOrderdepartment.getText()
								.toString(), isAllDepartment);
				if (submitOrderInfos == null || submitOrderInfos.isEmpty()) {
					msgDialog.setMsg("无可上传订单!");
					msgDialog.show();
				} else {
					// Marks the pending upload as per-size, for the confirm handler.
					IsSumOperation = false;
					orderConfirmDialog
							.setPrompt("1.您所有基础订货单位的正式订单将上传至在线系统，将会覆盖您之前上传至在线系统的所有基础订货单位的正式订单\n2.包含故事包订单");
					orderConfirmDialog.show();
				}

			}
			break;
		case R.id.order_download:

			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				// Marks the pending download as per-size, for R.id.yes.
				IsSumOperation = false;
				notice_dialog
						.setText("提示：\n\n您将从在线系统下载尺码订单，本地订单将会被全部覆盖");
				notice_dialog.show();
			}
			break;
		// Same existence check as the size upload, but it marks the pending upload as totals-only.
		case R.id.submitSum:
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				List<OrderInfo> orderInfos = storageManager
						.selectAllOrdersBySku(mOrderdepartment.getText()
								.toString(), isAllDepartment);
				if (orderInfos == null || orderInfos.isEmpty()) {
					msgDialog.setMsg("无可上传订单!");
					msgDialog.show();
				} else {
					IsSumOperation = true;
					orderConfirmDialog
							.setPrompt("1.您所有基础订货单位的订单将备份至在线系统，将会覆盖您之前备份至在线系统的所有基础订货单位的订单\n2.不包含故事包订单\n3.此订单只是按款号汇总的订单，仅作为备份使用，不是正式订单，要备份尺码订单和上传正式订单请点击“上传订单(尺码)”按钮");
					orderConfirmDialog.show();
				}

			}
			break;
		case R.id.downloadSum:
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				// Marks the pending download as totals-only, for R.id.yes.
				IsSumOperation = true;
				notice_dialog
						.setText("提示：\n\n您将从在线系统下载总量订单，本地订单将会被全部覆盖(不覆盖故事包订单)");
				notice_dialog.show();
			}
			break;
		// 切换基础订货单位标题按钮
		case R.id.baseOrderDepartMent:
			// Suppresses the next refFragmentData label refresh. Inner users launch with
			// requestCode 4 and others with 2, and onActivityResult relies on these numbers.
			IS_REF_ORDERDEPARTMENT = false;
			if (isInner.equals("1")) {
				Intent mainIntent = new Intent(mFMAct, StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				mainIntent.putExtra("from", "order");
				mainIntent.putExtra("isall", true);
				startActivityForResult(mainIntent, 4);
			}else {
				Intent mainIntent = new Intent(mFMAct, StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				mainIntent.putExtra("from", "order");
				mainIntent.putExtra("isall", true);
				startActivityForResult(mainIntent, 2);
			}
			break;
		// Types 1 to 10 first check that a unit or sub-activity has been chosen, by comparing the
		// label with its placeholder text; only then do they load.
		case R.id.bigkind_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(1);
				order_statistic_name.setText("大类");
			}
			break;
		case R.id.sex_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(2);
				order_statistic_name.setText("性别");
			}
			break;
		case R.id.clothsex_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(3);
				order_statistic_name.setText("服装-性别");
			}
			break;
		case R.id.shoessex_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(4);
				order_statistic_name.setText("鞋类-性别");
			}
			break;
		case R.id.clothseries_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(5);
				order_statistic_name.setText("服装-系列");
			}
			break;
		case R.id.shoesseries_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(6);
				order_statistic_name.setText("鞋类-系列");
			}
			break;
		case R.id.clothsexseries_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(7);
				order_statistic_name.setText("服装-性别-系列");
			}
			break;
		case R.id.shoessexseries_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(8);
				order_statistic_name.setText("鞋类-性别-系列");
			}
			break;
		case R.id.clothup_Statistical:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(9);
				order_statistic_name.setText("服装-上下装");

			}
			break;
		case R.id.clothup_middlekind:
			if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择基础订货单位")) {
				MsgToast.geToast().setMsg("请先选择基础订货单位");
			} else if (baseOrderDepartMent.getText().toString().trim()
					.equals("请选择子订购活动")) {
				MsgToast.geToast().setMsg("请选择子订购活动");
			} else {
				requestOrderStatistic(10);
				order_statistic_name.setText("中类");
			}
			break;
		// Types 11, 12 and 13 skip the placeholder check and load at once.
		case R.id.product_mark:
			requestOrderStatistic(11);
			order_statistic_name.setText("A/B/C/D/不订购");
			break;
		case R.id.child_sex:
			requestOrderStatistic(12);
			order_statistic_name.setText("大类-男女童");
			break;
		case R.id.child_size:
			requestOrderStatistic(13);
			order_statistic_name.setText("大类-大小童");
			break;

		case R.id.order_confir_no:
			Utils.hideSoftInputFromWindow(mFMAct);
			orderConfirmDialog.dismiss();
			break;

		// Runs the upload chosen earlier: uploadOrder for totals, uploadOrderBySize for sizes.
		case R.id.order_confir_yes:
			Utils.hideSoftInputFromWindow(mFMAct);
			orderConfirmDialog.dismiss();
			if (IsSumOperation) {
				System.out.println("上传总量");
				uploadOrder();
			} else {
				System.out.println("上传尺码");
				uploadOrderBySize();
			}

			break;
		// The popup reports the chosen sort through onFinished(int), which stores it in status and
		// requeries.
		case R.id.order_sort:
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			} else {
				RelativeLayout layout = (RelativeLayout) mParent
						.findViewById(R.id.rl_main_layout);
				TextView order_sort = (TextView) mParent
						.findViewById(R.id.order_sort);
				OrderSortPopupWindow sortPopupWindow = new OrderSortPopupWindow(
						mFMAct, this);
				sortPopupWindow.showAsDropDown(order_sort);
			}
			break;
		case R.id.order_view:
			if (isInner.equals("1")) {
				msgDialog.setMsg("内部用户无法使用该功能!");
				msgDialog.show();
			}else {
				Intent orderTableIntent = new Intent(mFMAct,
						OrderTableDisplayActivity.class);
				orderTableIntent.putExtra("baseOrderDepartMent", mOrderdepartment
						.getText().toString());
				mFMAct.startActivity(orderTableIntent);
			}
			break;
		// Switches to the list tab and dismisses any loading dialog left from the other tab; only
		// non-inner users reload the list.
		case R.id.toptabview_left_rlyout:
			mVF.setDisplayedChild(0);
			tabtopView.OnClickLeftTab1();
			loadDialog.dismiss();
			if (!isInner.equals("1")) {
				requestLocation();
			}
			break;
		// Inner users fetch top-product data from the server. Others rebuild totals and the type-1
		// statistics from local tables.
		case R.id.toptabview_right_rlyout:
			mVF.setDisplayedChild(1);
			tabtopView.OnClickRightTab1();
			loadDialog.dismiss();
			if (isInner.equals("1")) {
				downloadTopProduct();
			}else {
				getOrderInfo();
				requestOrderStatistic(1);
			}
			
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces loadDialog with a new instance, so later dismiss calls act on this one.
	 */
	private void downloadTopProduct() {
		loadDialog = new LoadDialog(mFMAct, R.style.CustomCallDialog);
		loadDialog.setTextViewInfo("全国订单数据获取中...");
		loadDialog.show();

		// Clears stored top products before the request, so handler case 67 inserts into an empty
		// table.
		storageManager.deleteTopProduct();
		DcNetWorkUtils.downloadTopProductInfo(mFMAct, orderDetailsCode,
				isInner, mHandler);
	}

	/**
	 * Shows the list tab with its loading child and runs the summed-order query for the current
	 * unit and sort status; results come back through mHandler.
	 */
	public void requestOrderInfoLocation() {
		mVF.setDisplayedChild(0);
		mLocationVF.setDisplayedChild(1);
		storageManager.selectSumorderinfos(areaId, orderDetailsCode, userCode,
				mOrderdepartment.getText().toString().trim(),
				superiorCustomerCode, status, mHandler);

	}

	/**
	 * Shows the loading child and queries local orders for the current unit, sort status and
	 * search text. The 0 argument is passed through unchanged; handler case 16 fills the list or
	 * case 17 empties it.
	 */
	public void requestLocation() {
		mLocationVF.setDisplayedChild(1);
		storageManager.selectOrderInfos(areaId, orderDetailsCode, userCode,
				mOrderdepartment.getText().toString().trim(),
				superiorCustomerCode, status, mHandler, 0, skuInfo);
	}

	/** 显示统计总数据 **/
	private void getOrderInfo() {
		// Fills the per-unit totals list that requestOrderStatistic later reads for types 1 and 2;
		// a null result becomes an empty list, so the field is never left null here.
		toatalStatisticsInfos = storageManager
				.selectToatalStatisticsInfos(0, false);
		System.out.println("toatalStatisticsInfos===" + toatalStatisticsInfos);
		if (toatalStatisticsInfos != null) {
			totalAdapter = new TotalListAdapter(mFMAct, toatalStatisticsInfos);
			totalListview.setAdapter(totalAdapter);
			totalAdapter.notifyDataSetChanged();
		} else {
			toatalStatisticsInfos = new ArrayList<ToatalStatisticsInfo>();
			totalAdapter = new TotalListAdapter(mFMAct, toatalStatisticsInfos);
			totalListview.setAdapter(totalAdapter);
			totalAdapter.notifyDataSetChanged();
		}
		// Overall totals go through Tools.getPaimaiPrice before display; without a row all three
		// show "0".
		ToatalStatisticsInfo totalInfo = storageManager.selectToatalInfo();
		System.out.println("totalInfo===" + totalInfo);
		if (totalInfo != null) {
			mOnlineSkuCount.setText(Tools.getPaimaiPrice(totalInfo.getSkuCount()));
			mOnlineCount.setText(Tools.getPaimaiPrice(totalInfo.getOrderCount()));
			mOnlineAmountMoney.setText(Tools.getPaimaiPrice(totalInfo.getOrderMoney()));
		}else {
			mOnlineSkuCount.setText("0");
			mOnlineCount.setText("0");
			mOnlineAmountMoney.setText("0");
		}
	}

	/** 显示订货统计数据 **/
	public void requestOrderStatistic(int type) {
		// Count and money stay "0" when no matching totals row is found, and are then passed on to
		// selectOrderStatistic.
		String countStr = "0";
		String moneyStr = "0";
		// The statistics unit label decides the branch: 全部 uses the aggregate rows queried with
		// true, any other label looks up that unit in the rows queried with false.
		String orderdepartment = baseOrderDepartMent.getText().toString()
				.trim();
		// Aggregate case: types 1 and 2 use selectToatalInfo, and the other type groups take
		// element 0 of selectToatalStatisticsInfos with first arguments 1 to 4 and true.
		if (orderdepartment.equals("全部")) {
			if (type == 1 || type == 2) {
				ToatalStatisticsInfo total = storageManager
						.selectToatalInfo();
				if (total != null) {
					countStr = total.getOrderCount();
					moneyStr = total.getOrderMoney();
				}
			}
			else if (type == 3 || type == 5 || type == 7 || type == 9
					|| type == 10) {
				// Types 3, 5, 7, 9 and 10 (the 服装 labels and 中类) share the rows queried with
				// argument 1.
				List<ToatalStatisticsInfo> clothStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(1, true);
				if (clothStatisticsInfos != null
						&& clothStatisticsInfos.size() > 0) {
					countStr = clothStatisticsInfos.get(0).getOrderCount();
					moneyStr = clothStatisticsInfos.get(0).getOrderMoney();

				}
			} else if (type == 4 || type == 6 || type == 8) {
				// Types 4, 6 and 8 (the 鞋类 labels) share the rows queried with argument 2.
				List<ToatalStatisticsInfo> shoeStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(2, true);
				if (shoeStatisticsInfos != null
						&& shoeStatisticsInfos.size() > 0) {
					countStr = shoeStatisticsInfos.get(0).getOrderCount();
					moneyStr = shoeStatisticsInfos.get(0).getOrderMoney();
				}
			} else if (type == 12) {
				List<ToatalStatisticsInfo> childsexStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(3, true);
				if (childsexStatisticsInfos != null
						&& childsexStatisticsInfos.size() > 0) {
					countStr = childsexStatisticsInfos.get(0).getOrderCount();
					moneyStr = childsexStatisticsInfos.get(0).getOrderMoney();
				}
			} else if (type == 13) {
				List<ToatalStatisticsInfo> childsizeStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(4, true);
				if (childsizeStatisticsInfos != null
						&& childsizeStatisticsInfos.size() > 0) {
					countStr = childsizeStatisticsInfos.get(0).getOrderCount();
					moneyStr = childsizeStatisticsInfos.get(0).getOrderMoney();
				}
			}
		}
		else {
			// Single-unit case: types 1 and 2 search the cached toatalStatisticsInfos instead of
			// querying again.
			if (type == 1 || type == 2) {
				if(toatalStatisticsInfos != null && toatalStatisticsInfos.size() > 0){
					// The loop does not stop at the first match, so with duplicate unit names the
					// last matching row supplies count and money.
					for (int i = 0; i < toatalStatisticsInfos.size(); i++) {
						if (toatalStatisticsInfos.get(i).getOrderdepartment()
								.equals(orderdepartment)) {
							countStr = toatalStatisticsInfos.get(i).getOrderCount();
							moneyStr = toatalStatisticsInfos.get(i).getOrderMoney();
							orderdepartment = toatalStatisticsInfos.get(i).getOrderdepartment();
						}
					}
				}
			} else if (type == 3 || type == 5 || type == 7 || type == 9
					|| type == 10) {
				// Same lookup as above for the type group queried with argument 1, reading fresh
				// rows with false.
				List<ToatalStatisticsInfo> clothStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(1, false);
				if(clothStatisticsInfos != null && clothStatisticsInfos.size() > 0){
					for (int i = 0; i < clothStatisticsInfos.size(); i++) {
						if (clothStatisticsInfos.get(i).getOrderdepartment()
								.equals(orderdepartment)) {
							countStr = clothStatisticsInfos.get(i)
									.getOrderCount();
							moneyStr = clothStatisticsInfos.get(i)
									.getOrderMoney();
							orderdepartment = clothStatisticsInfos.get(i).getOrderdepartment();
						}
					}
				}
			} else if (type == 4 || type == 6 || type == 8) {
				// Same lookup for types 4, 6 and 8, using the rows queried with argument 2.
				List<ToatalStatisticsInfo> shoeStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(2, false);
				if(shoeStatisticsInfos!=null && shoeStatisticsInfos.size() >0){
					for (int i = 0; i < shoeStatisticsInfos.size(); i++) {
						if (shoeStatisticsInfos.get(i).getOrderdepartment()
								.equals(orderdepartment)) {
							countStr = shoeStatisticsInfos.get(i).getOrderCount();
							moneyStr = shoeStatisticsInfos.get(i)
									.getOrderMoney();
							orderdepartment = shoeStatisticsInfos.get(i).getOrderdepartment();
						}
					}
				}
			} else if (type == 12) {
				// Same lookup for type 12 (大类-男女童), using argument 3.
				List<ToatalStatisticsInfo> childsexStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(3, false);
				if(childsexStatisticsInfos != null && childsexStatisticsInfos.size() > 0){
					for (int i = 0; i < childsexStatisticsInfos.size(); i++) {
						if (childsexStatisticsInfos.get(i).getOrderdepartment()
								.equals(orderdepartment)) {
							countStr = childsexStatisticsInfos.get(i)
									.getOrderCount();
							moneyStr = childsexStatisticsInfos.get(i)
									.getOrderMoney();
							orderdepartment = childsexStatisticsInfos.get(i).getOrderdepartment();
						}
					}
				}
			} else if (type == 13) {
				// Same lookup for type 13 (大类-大小童), using argument 4.
				List<ToatalStatisticsInfo> childsizeStatisticsInfos = storageManager
						.selectToatalStatisticsInfos(4, false);
				if(childsizeStatisticsInfos != null && childsizeStatisticsInfos.size() > 0){
					for (int i = 0; i < childsizeStatisticsInfos.size(); i++) {
						if (childsizeStatisticsInfos.get(i).getOrderdepartment()
								.equals(orderdepartment)) {
							countStr = childsizeStatisticsInfos.get(i)
									.getOrderCount();
							moneyStr = childsizeStatisticsInfos.get(i)
									.getOrderMoney();
							orderdepartment = childsizeStatisticsInfos.get(i).getOrderdepartment();
						}
					}
				}
			}
		}
		// Type 11 groups by product mark; the counts worked out above are not used and the ratio
		// columns are hidden.
		if (type == 11) {
			orderStatistics = storageManager.selectOrderStatisticByMark();
			order_statistic_orderCount.setVisibility(View.INVISIBLE);
			order_statistic_orderCountRatio.setVisibility(View.INVISIBLE);
			order_statistic_orderPrice.setVisibility(View.INVISIBLE);
			order_statistic_orderPriceRatio.setVisibility(View.INVISIBLE);
		} else {
			// Other types pass the unit and the totals found above, which presumably serve as
			// denominators for the ratio columns.
			orderStatistics = storageManager.selectOrderStatistic(
					orderdepartment, type, countStr, moneyStr);
			order_statistic_orderCount.setVisibility(View.VISIBLE);
			order_statistic_orderCountRatio.setVisibility(View.VISIBLE);
			order_statistic_orderPrice.setVisibility(View.VISIBLE);
			order_statistic_orderPriceRatio.setVisibility(View.VISIBLE);
		}

		// A fresh adapter is built on each call rather than updating the old one.
		mAdapter = new OrderStatisticAdapter(orderStatistics, mFMAct,
				orderdepartment, type);
		order_statistical.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	//上传订单（总量）
	private void uploadOrder() {

		// deleteOrderBy0 runs before the unit list is read, so the payload is built from the table
		// as it stands after that call.
		storageManager.deleteOrderBy0();
		List<String> orderDepartments = storageManager
				.getUserOrderDepartments();
		if (orderDepartments == null || orderDepartments.isEmpty()) {
			MsgToast.geToast().setMsg("无可上传的订单!");
			msgDialog.setMsg("无可上传订单!");
			msgDialog.show();
		} else {
			loadDialog.setTextViewInfo("正在提交，请稍后...");
			loadDialog.show();
			List<ResultBeans.SumOrderDataList> allDataList = new
					ArrayList<ResultBeans.SumOrderDataList>();
			// One payload entry per unit that has orders: userCode carries the unit name and owner
			// carries the logged-in user.
			for (String orderdepartment : orderDepartments) {
				List<ResultBeans.SumOrderInfo> orderLists = storageManager
						.selectSubmitSumOrderInfos(userCode, orderdepartment,
								false);
				ResultBeans.SumOrderDataList dataList = new ResultBeans.SumOrderDataList();
				dataList.orderList = orderLists;
				dataList.userCode = orderdepartment;
				dataList.owner = userCode;
				dataList.orderDetailsCode = orderDetailsCode;
				dataList.userName = userName;
				dataList.sessionId = sessionId;
				dataList.orderType = "0";
				allDataList.add(dataList);
			}
			// Totals uploads always send an empty story-package list.
			List<ResultBeans.StoryPackageParamsListInfo> storyPackageList = new ArrayList<ResultBeans.StoryPackageParamsListInfo>();
			DcNetWorkUtils.submitOrderInfo(mFMAct, allDataList,
					storyPackageList, mHandler);
		}

	}

	//上传尺码订单
	private void uploadOrderBySize() {

		// deleteOrdeSizerBy0 runs before validation, so the checks below see the table after that
		// call.
		storageManager.deleteOrdeSizerBy0();
		List<OrderInfo> orderInfos = storageManager.selectAllOrdersBySku(
				mOrderdepartment.getText().toString(), isAllDepartment);
		if (orderInfos == null || orderInfos.isEmpty()) {
			msgDialog.setMsg("无可上传订单!");
			msgDialog.show();
		} else {
			OrderBySizeAssignInfo siAssignInfo = null;
			OrderInfo orderInfo = null;
			// Every local order must have a size breakdown whose total matches the order quantity.
			// The first mismatch shows its style number and stops without sending anything.
			for (int i = 0; i < orderInfos.size(); i++) {
				orderInfo = orderInfos.get(i);
				siAssignInfo = storageManager
						.selectOrderSizeByOrderInfo(orderInfo);
				if (siAssignInfo == null) {
					msgDialog.setMsg("产品" + orderInfo.getStyleNo()
							+ "的尺码总量与订单总量不符");
					msgDialog.show();
					return;
				} else {
					if (TextUtils.isEmpty(siAssignInfo.getQuantity())) {
						msgDialog.setMsg("产品" + orderInfo.getStyleNo()
								+ "的尺码总量与订单总量不符");
						msgDialog.show();
						return;
					}
					// Compares strings: an order quantity of 12 needs the size total to be exactly
					// "12", so a value such as "12.0" would fail.
					if (!siAssignInfo.getQuantity().equals(
							orderInfo.getQuantity() + "")) {
						msgDialog.setMsg("产品" + orderInfo.getStyleNo()
								+ "的尺码总量与订单总量不符");
						msgDialog.show();
						return;
					}
				}
			}

			List<String> orderDepartments = storageManager
					.getUserOrderDepartments();
			if (orderDepartments == null || orderDepartments.isEmpty()) {
				msgDialog.setMsg("无可上传订单!");
				msgDialog.show();
			} else {
				loadDialog.setTextViewInfo("正在提交，请稍后...");
				loadDialog.show();

				List<OrderBySizeAssignInfo> sizeAssignInfos = null;
				List<ResultBeans.OrderDataListBySize> allDataList = new
						ArrayList<ResultBeans.OrderDataListBySize>();
				// Builds one size payload per unit, with every size row stored for that unit.
				for (String orderdepartment : orderDepartments) {
					sizeAssignInfos = storageManager
							.selectAllOrderBySizeAssignInfos(orderdepartment);
					ResultBeans.OrderDataListBySize dataList = new ResultBeans.OrderDataListBySize();
					List<ResultBeans.UploadOrderInfo> infos = new ArrayList<ResultBeans.UploadOrderInfo>();
					for (int i = 0; i < sizeAssignInfos.size(); i++) {
						ResultBeans.UploadOrderInfo info = new ResultBeans.UploadOrderInfo();

						info.sizeName = sizeAssignInfos.get(i).getSizeName();
						info.productCode = sizeAssignInfos.get(i).getStyleno();
						// Size rows with an empty quantity are left out; amount, month and story
						// key are set only for kept rows.
						if (!TextUtils.isEmpty(sizeAssignInfos.get(i)
								.getQuantity())) {
							info.amount = sizeAssignInfos.get(i).getQuantity();
							info.month = sizeAssignInfos.get(i).getOrderMonth();
							info.storyKey = sizeAssignInfos.get(i).getStoryKey();
							infos.add(info);
						}
					}
					// When no row was kept, orderList is left unset, and the unit is still sent
					// with its header fields.
					if (infos != null && infos.size() > 0) {
						dataList.orderList = infos;
					}

					dataList.orderUser = orderdepartment;
					dataList.sessionId = sessionId;
					dataList.orderDetailsCode = orderDetailsCode;
					dataList.operator = userCode;
					dataList.directlyCustomer = superiorCustomerCode;
					dataList.orderSource = "6";
					allDataList.add(dataList);
				}
				List<ResultBeans.StoryPackageParamsListInfo> storyPackageList = new ArrayList<ResultBeans.StoryPackageParamsListInfo>();
				// Each ordered story package is attached with requestType "2" and its rule stored
				// as storyKey.
				List<CustomerStoryNumberInfo> storyOrderedPackages = storageManager.getOrderedPackageCount();
				if (storyOrderedPackages != null && !storyOrderedPackages.isEmpty()) {
					ResultBeans.StoryPackageParamsListInfo paramsListInfo;
					for (CustomerStoryNumberInfo numberInfo : storyOrderedPackages) {
						paramsListInfo = new ResultBeans.StoryPackageParamsListInfo();
						paramsListInfo.storyKey = numberInfo.getStoryOrderRule();
						paramsListInfo.storyName = numberInfo.getStoryName();
						paramsListInfo.storyCode = numberInfo.getStoryCode();
						paramsListInfo.storyType = numberInfo.getStoryType();
						paramsListInfo.storyTypeCode = numberInfo.getStoryTypeCode();
						paramsListInfo.quantity = numberInfo.getQuantity();
						paramsListInfo.orderActivityCode = numberInfo.getOrderActivityCode();
						paramsListInfo.orderActivityDetailsCode = numberInfo.getOrderActivitDetailsCode();
						paramsListInfo.orderDepartMent = numberInfo.getOrderDepartment();
						paramsListInfo.customerCode = numberInfo.getCustomerCode();
						paramsListInfo.requestType = "2";
						paramsListInfo.operation = numberInfo.getCreator();
						storyPackageList.add(paramsListInfo);
					}
				}
				DcNetWorkUtils.submitOrderInfoBySize(mFMAct, allDataList,
						storyPackageList, mHandler);
			}
		}
	}

	/**
	 * Buyers ("1") download under their superior customer code; other users under their own user
	 * code.
	 */
	private void requestOnlineOrder() {
		loadDialog.setTextViewInfo("正在下载订单，请稍后...");
		loadDialog.show();
		if ("1".equals(isBuyer)) {
			DcNetWorkUtils.getOnlineOrdersBySizeAssign(mFMAct, userCode,
					sessionId, orderDetailsCode, superiorCustomerCode, mHandler);
		} else {
			DcNetWorkUtils.getOnlineOrdersBySizeAssign(mFMAct, userCode,
					sessionId, orderDetailsCode, userCode, mHandler);
		}
	}

	private void requestOnlineSumOrder() {
		System.out.println("下载总量");
		loadDialog.setTextViewInfo("正在下载订单，请稍后...");
		loadDialog.show();
		DcNetWorkUtils.getOnlinSumeOrders(mFMAct, userCode, userName,
				sessionId, orderDetailsCode, superiorCustomerCode, mHandler);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/** 实时查询成功---> 实时查询界面 **/
			case 16:
				// Non-empty results replace the shared list in place and show list child 0; an
				// empty or null result shows the empty child 2 but leaves the old items in the
				// list.
				List<ProductInfo> selectproductInfos = (List<ProductInfo>) msg.obj;
				if (selectproductInfos != null && selectproductInfos.size() > 0) {
					productInfos.clear();
					productInfos.addAll(selectproductInfos);
					mLocationVF.setDisplayedChild(0);
					adapter.setOrderdepartment(mOrderdepartment.getText()
							.toString());
					adapter.setUpData(productInfos);
				} else {
					mLocationVF.setDisplayedChild(2);
				}
				break;
			// Clears the shared list, so the adapter and the swipe handler see no rows, and shows
			// the empty child.
			case 17:
				productInfos.clear();
				adapter.setUpData(productInfos);
				mLocationVF.setDisplayedChild(2);
				break;

			// After a successful upload: shows the server message, clears the totals flag and
			// reloads the list, the totals and the type-1 statistics.
			case 18:
				String submitSuccessResultMsg = (String) msg.obj;
				msgDialog.setMsg(submitSuccessResultMsg);
				msgDialog.show();
				loadDialog.dismiss();
				IsSumOperation = false;
				requestLocation();
				getOrderInfo();
				requestOrderStatistic(1);
				break;

			// Failed upload: closes the loading dialog and shows the server message; local data is
			// unchanged.
			case 19:
				String submitFalseResultMsg = (String) msg.obj;
				loadDialog.dismiss();
				msgDialog.setMsg(submitFalseResultMsg);
				msgDialog.show();
				break;
			/** 获取尺码订单成功 **/
			case 22:
				// The body is JSON parsed into DownloadOrderBySize; resultCode 0 means success,
				// and any other code shows resultMsg.
				String downloadJson = (String) msg.obj;
				Gson gson = new Gson();
				ResultBeans.DownloadOrderBySize mDownloadOrderBySize = gson.fromJson(
						downloadJson, ResultBeans.DownloadOrderBySize.class);
				int resultCode = mDownloadOrderBySize.resultCode;
				String GetOnlineOrderSuccessMsg = mDownloadOrderBySize.resultMsg;
				List<ResultBeans.DownloadOrderInfo> orderInfos = mDownloadOrderBySize.orderSizeList;
				List<ResultBeans.StoryPackageListInfo> storyPackageListBySize = mDownloadOrderBySize.storyPackageList;
				if (resultCode == 0) {
					// Stored story packages are replaced only when the download carries some; an
					// empty list keeps the old ones.
					if(storyPackageListBySize != null && storyPackageListBySize.size() > 0) {
						storageManager.deleteStoryPackages();
						storageManager.insertStoryPackages(storyPackageListBySize);
					}
					// With no orders in the response, the local order tables are left as they are.
					if (orderInfos == null || orderInfos.size() <= 0) {
						msgDialog.setMsg("无订单可下载");
						msgDialog.show();
					} else {
						// Clears the user's order, temp order, size order and temp size tables
						// before inserting, so the download fully replaces local orders; the size
						// orders are then summed into the order table.
						storageManager.deleteOrderTable(userCode);
						storageManager.deleteOrderTableTemp(userCode);
						storageManager.deleteSizeOrderTable(userCode);
						storageManager.deleteSizeOrderTempTable(userCode);
						storageManager.insertDownloadOrder(orderInfos);
						//按款汇总尺码订单
						storageManager.summarySizeOrderToSum();
						//查故事包订货箱数
						List<CustomerStoryNumberInfo> packageInfos = storageManager.getOrderedPackageCount();

						// Maps each story rule to its ordered package count, for the per-package
						// split below.
						Map<String, Integer> packagesMap = new HashMap<String, Integer>();
						if (packageInfos != null && packageInfos.size() > 0) {
							for (CustomerStoryNumberInfo info : packageInfos) {
								packagesMap.put(info.getStoryOrderRule(),info.getQuantity());
							}
						}

						//有故事包的订单：单箱订货量 = 订单总量 / 故事包箱数
						ResultBeans.DownloadOrderInfo downLoadInfo;
						StoryOrderInfoSizeAssignTemp sizeOrderInfo;
						List<StoryOrderInfoSizeAssignTemp> orderSizeTemps = new ArrayList<StoryOrderInfoSizeAssignTemp>();
						// For orders with a story key and a positive package count, the
						// per-package quantity is total divided by count in integer arithmetic: 24
						// over 4 gives 6, and 25 over 4 also gives 6.
						for (int i = 0; i < orderInfos.size(); i++) {
							downLoadInfo = orderInfos.get(i);
							String storyKey = downLoadInfo.storyKey;
							if (!TextUtils.isEmpty(storyKey)) {
								Integer packageCount = packagesMap.get(storyKey);
								if (packageCount != null && packageCount > 0) {
									int totalCount = Integer.parseInt(downLoadInfo.quantity);
									int orderCount = totalCount/packageCount;
									sizeOrderInfo = new StoryOrderInfoSizeAssignTemp();
									sizeOrderInfo.setAreaId(areaId);
									sizeOrderInfo.setDirectlyCustomer(downLoadInfo.directlyCustomerCode);
									sizeOrderInfo.setOrderSource("6");
									sizeOrderInfo.setOperator(userCode);
									sizeOrderInfo.setSubOrdergoodsId(orderDetailsCode);
									sizeOrderInfo.setOrderMonth(downLoadInfo.orderMonthly);
									sizeOrderInfo.setOrderDepartment(downLoadInfo.baseUnitCode);
									sizeOrderInfo.setStyleNo(downLoadInfo.productCode);
									sizeOrderInfo.setSizeName(downLoadInfo.sizeName);
									sizeOrderInfo.setSingleOrderQuantity(orderCount);
									sizeOrderInfo.setStoryQuantity(packageCount);
									sizeOrderInfo.setQuantity(totalCount);
									sizeOrderInfo.setTotalPrice(downLoadInfo.totalPrice);
									sizeOrderInfo.setStoryKey(storyKey);
									sizeOrderInfo.setCreator(userCode);
									orderSizeTemps.add(sizeOrderInfo);
								}
							}
						}
						//insert SizeOrderTemp table
						storageManager.insertSizeOrderTemp(orderSizeTemps);
						//summary temp sizeorder table to Temp Sum Order table
						storageManager.summarySizeOrderToSumTemp();
						// Reloads all three views only after both summaries have run.
						requestLocation();
						getOrderInfo();
						requestOrderStatistic(1);

					}
				} else {
					msgDialog.setMsg(GetOnlineOrderSuccessMsg);
					msgDialog.show();
				}
				// Runs for every outcome of case 22, so the non-cancelable dialog always closes.
				loadDialog.dismiss();
				break;
			case 23:
				String GetOnlineOrderFalseMsg = (String) msg.obj;
				loadDialog.dismiss();
				msgDialog.setMsg(GetOnlineOrderFalseMsg);
				msgDialog.show();
				break;

			/** 获取总量成功 **/
			case 63:
				// Totals download: on resultCode 0 the totals flag is cleared first, and an empty
				// order list leaves local tables untouched.
				String strSum = (String) msg.obj;
				int sumResultCode;
				String sumResultMsg;
				List<ResultBeans.DownSumOrderInfo> downLoadSumInfos;

				Gson gsonSum = new Gson();
				ResultBeans.DownloadSumOrderList mDownloadSumOrderList = gsonSum
						.fromJson(strSum,
								ResultBeans.DownloadSumOrderList.class);
				sumResultCode = mDownloadSumOrderList.resultCode;
				sumResultMsg = mDownloadSumOrderList.resultMsg;

				if (sumResultCode == 0) {
					IsSumOperation = false;
					downLoadSumInfos = mDownloadSumOrderList.orderList;
					if (downLoadSumInfos != null && downLoadSumInfos.size() > 0) {
						// Clears the user's order and size tables (both called with 1) before
						// inserting the downloaded totals.
						storageManager.deleteOrderTable(userCode, 1);
						storageManager.deleteSizeOrderTable(userCode, 1);
						storageManager.insertOrder(downLoadSumInfos);

						requestLocation();
						getOrderInfo();
						requestOrderStatistic(1);
					} else {
						msgDialog.setMsg("无订单可下载");
						msgDialog.show();
					}

				} else {
					msgDialog.setMsg(sumResultMsg);
					msgDialog.show();
				}
				loadDialog.dismiss();
				break;
			case 64:
				String GetOnlineSumOrderFalse = (String) msg.obj;
				loadDialog.dismiss();
				msgDialog.setMsg(GetOnlineSumOrderFalse);
				msgDialog.show();
				break;
			// Top-product download for the statistics tab; every outcome ends with a totals and
			// type-1 refresh.
			case 67:
				int resultCodeTop;
				String resultMsgTop;
				long flagTop = -1;
				List<ResultBeans.TopProductInfo> topProducts;

				String jsonTop = (String) msg.obj;
				Gson gsonTop = new Gson();
				ResultBeans.DownloadTopProduct mDownloadTopProduct = gsonTop.fromJson(jsonTop, ResultBeans.DownloadTopProduct.class);
				resultCodeTop = mDownloadTopProduct.resultCode;
				resultMsgTop = mDownloadTopProduct.resultMsg;
				if (resultCodeTop == 0) {
					topProducts = mDownloadTopProduct.datas;
					if (topProducts != null && topProducts.size() > 0) {
						for (ResultBeans.TopProductInfo topProduct : topProducts) {
							// flagTop holds only the last insert's result, and that alone decides
							// which toast is shown.
							flagTop = storageManager.insertTopProduct(topProduct);
						}
						if (flagTop != -1) {
							MsgToast.geToast().setMsg("下载全国订单数据成功");
						} else {
							MsgToast.geToast().setMsg("下载全国订单数据失败");
						}
					} else {
						MsgToast.geToast().setMsg("暂无全国订单数据");
					}
				} else {
					MsgToast.geToast().setMsg(resultMsgTop);
				}
				getOrderInfo();
				requestOrderStatistic(1);
				loadDialog.dismiss();
				break;
			// Failure callback for the top-product request: closes the loading dialog and shows
			// the message.
			case 68:
				loadDialog.dismiss();
				String falseMsgTop = (String) msg.obj;
				MsgToast.geToast().setMsg(falseMsgTop);
				break;
			// Java still matches the cases below default, so its position does not change which
			// branch runs.
			default:
				break;
			// Codes 79 and 80 only close the loading dialog and show the message passed in
			// msg.obj.
			case 79:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			case 80:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			case 10000:
			case 10001:
			case 10002:
			case 10003:
			case 10004:
				// 网络或服务器异常
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;
			}
		}
	};

	/**
	 * Converts density-independent pixels to pixels with the current display metrics: 90 at
	 * density 3.0 gives 270.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * Called when the quantity dialog is confirmed. Integer.parseInt(count) runs on every path, so
	 * count must be a whole number.
	 */
	@Override
	public void onFinished(String count) {

		// Minimum order quantity for the selected style; 0 or less means no minimum is checked.
		int minOrderaMount = storageManager.getCommonProductOrder(productSelect
				.getStyleNo());

		// Zero or a negative count deletes the order for this style and unit instead of saving
		// one.
		if (Integer.parseInt(count) <= 0) {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			int deleteOrder = storageManager.deleteOrder(
					productSelect.getStyleNo(),
					mOrderdepartment.getText().toString().trim());
			if (deleteOrder != -1) {
				MsgToast.geToast().setMsg("订单删除成功!");
				requestLocation();
			}
		} else {
			// With a minimum of 6, a count of 4 shows a message and leaves the dialog open, while
			// a count of 6 saves.
			if (minOrderaMount > 0) {
				if (Integer.parseInt(count) < minOrderaMount) {

					msgDialog.setMsg("订购数量必须大于等于最小起订量!");
					msgDialog.show();

				} else {
					orderCountDialog.resetState();
					orderCountDialog.dismiss();

					// The new order is keyed by the product's unique id and tied to the current
					// unit, area, user and session codes.
					orderInfo = new OrderInfo();
					orderInfo.set_id(productSelect.getUniqueID() + "");
					orderInfo.setQuantity(Integer.parseInt(count));
					orderInfo.setStyleNo(productSelect.getStyleNo());
					orderInfo.setOperator(userCode);
					orderInfo.setAreaId(areaId);
					orderInfo.setOrderDepartment(mOrderdepartment.getText().toString().trim());
					orderInfo.setDirectlyCustomer(superiorCustomerCode);

					orderInfo.setSubOrdergoodsId(orderDetailsCode);
					// The order month is the start date without its last two characters: an
					// eight-character value keeps its first six.
					orderInfo.setOrderMonth(productSelect.getOrderStartDate()
							.subSequence(0,
									productSelect.getOrderStartDate().length() - 2)
							.toString());

					// Total price is the quantity times the value Tools.getPrice returns for the
					// clothing price, stored as a string.
					orderInfo.setTotalPrice(Integer.parseInt(count)
							* Tools.getPrice(productSelect.getClothingPrice())
							+ "");
					ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
					List<OrderInfo> orderList = new ArrayList<>();
					orderList.add(orderInfo);
					dataList.orderList = orderList;
					dataList.owner = userCode;
					if ("1".equals(isBuyer)) {
						dataList.userCode = superiorCustomerCode;
					} else {
						dataList.userCode = userCode;
					}
					dataList.orderType = 1;
					dataList.orderDetailsCode = orderDetailsCode;
					dataList.userName = userName;
					dataList.sessionId = sessionId;
					// Saved with status 0 and not uploaded; the toast points the user to the
					// upload buttons.
					orderInfo.setStatus(0);
					// insertOrUpdataOrder returns -1 on failure. On success the adapter is only
					// told to redraw and no query is rerun.
					if (storageManager.insertOrUpdataOrder(orderInfo) != -1) {
						adapter.notifyDataSetChanged();
						MsgToast.geToast().setMsg("保存成功，请在订单管理页面上传订单！");
					} else {
						MsgToast.geToast().setMsg("保存失败,请重新订购!");
					}
				}
			} else {
				// Same save path as above, for styles with no minimum order quantity.
				orderCountDialog.resetState();
				orderCountDialog.dismiss();

				orderInfo = new OrderInfo();
				orderInfo.set_id(productSelect.getUniqueID() + "");
				orderInfo.setQuantity(Integer.parseInt(count));
				orderInfo.setStyleNo(productSelect.getStyleNo());
				orderInfo.setOperator(userCode);
				orderInfo.setAreaId(areaId);
				orderInfo.setOrderDepartment(mOrderdepartment.getText().toString().trim());
				orderInfo.setDirectlyCustomer(superiorCustomerCode);
				orderInfo.setSubOrdergoodsId(orderDetailsCode);
				orderInfo.setOrderMonth(productSelect.getOrderStartDate()
						.subSequence(0,
								productSelect.getOrderStartDate().length() - 2)
						.toString());
				orderInfo.setTotalPrice(Integer.parseInt(count)
						* Tools.getPrice(productSelect.getClothingPrice())
						+ "");
				ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
				List<OrderInfo> orderList = new ArrayList<>();
				orderList.add(orderInfo);
				dataList.orderList = orderList;
				dataList.owner = userCode;
				if ("1".equals(isBuyer)) {
					dataList.userCode = superiorCustomerCode;
				} else {
					dataList.userCode = userCode;
				}
				dataList.orderType = 1;
				dataList.orderDetailsCode = orderDetailsCode;
				dataList.userName = userName;
				dataList.sessionId = sessionId;
				orderInfo.setStatus(0);
				if (storageManager.insertOrUpdataOrder(orderInfo) != -1) {
					adapter.notifyDataSetChanged();
					MsgToast.geToast().setMsg("保存成功，请在订单管理页面上传订单！");
				} else {
					MsgToast.geToast().setMsg("保存失败,请重新订购!");
				}
			}

		}

	}

	/**
	 * Opens the product detail screen for the tapped row, with the current unit and "order" as the
	 * source.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProductInfo productInfo = adapter.getItem(position);
		Intent intent = new Intent(mFMAct, ProductDetailActivity.class);
		intent.putExtra("productInfo", productInfo);
		intent.putExtra("orderdepartment", mOrderdepartment.getText()
				.toString());
		intent.putExtra("from", "order");
		startActivity(intent);
	}

	/**
	 * Clears the sort status on every visibility change and reloads the list only when the
	 * fragment becomes visible.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		status = 0;
		if (!hidden) {
			requestLocation();
		}
		super.onHiddenChanged(hidden);
	}

	/**
	 * Called by OrderSortPopupWindow with the chosen sort, which requestLocation passes to the
	 * local query.
	 */
	@Override
	public void onFinished(int status) {

		this.status = status;
		requestLocation();

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}

	/**
	 * @Title: refOrderDepartment
	 * @Description: 切换基础订货单位后刷新页面信息
	 */
	private void refOrderDepartment(String OrderDepartmentName) {

		// Inner users always go back to the sub-activity prompts whatever name arrives. Others
		// take the new name only when it is non-empty.
		if (isInner.equals("1")) {
			tv_order_title.setText("子订购活动");
			mOrderdepartment.setText("请选择子订购活动");
			baseOrderDepartMent.setText("请选择子订购活动");
			tv_baseOrderDepartMent.setText("子订购活动:");
		} else {

			if (!TextUtils.isEmpty(OrderDepartmentName)) {
				mOrderdepartment.setText(OrderDepartmentName);
				baseOrderDepartMent.setText(OrderDepartmentName);
			}
		}

	}

	private void getSKUOrderInfo() {
		storageManager.selectSKUOrderProductInfos(userCode, status, areaId,
				orderDetailsCode, userCode, mOrderdepartment.getText()
						.toString().trim(), superiorCustomerCode, skuInfo,
				mHandler);

	}
}
