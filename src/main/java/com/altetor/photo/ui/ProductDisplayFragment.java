/*
 * Shows the product catalogue as one of two pull-to-refresh lists. One is a SKU list backed by
 * productInfos and adapter; the other is a style list backed by style_productInfos and adapter2.
 * DISPLAY_STATU picks the active list, and every filter, search, refresh or paging action branches
 * on it. Each of these updates the active list's filter fields and page, then calls requestAll,
 * which passes them to StorageManager with mHandler; replies with what 12 or 55 reach setData or
 * setStyleData, which replace or append rows according to listState. Adapter callbacks open an
 * order-count dialog, which leads to onFinished saving or deleting a local order, or a comment
 * popup, which leads to itemsOnClick storing and submitting a comment with its scores.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.app.BaseFragment;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ProductsDisplayAdapter;
import com.altetor.photo.adapter.ProductsDisplayAdapter2;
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
import com.altetor.photo.view.FilterPopupWindowTop;
import com.altetor.photo.view.FilterPopupWindowTopOther;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TabTopViewFour;
import com.altetor.photo.view.TabTopViewSeven;
import com.altetor.photo.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the refresh and load-more listener of both XListViews and as the finish listener of the
 * order-count dialog, so the callbacks below cannot tell which list called them and rely on
 * DISPLAY_STATU instead.
 */
public class ProductDisplayFragment extends BaseFragment implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener,
		ProductOrderCountDialog.FinishListener {

	// 1 = refresh, 2 = load more, 3 = initial load
	private static int listState = -1;

	/**
	 * Host activity, set in onActivityCreated before any init method runs; every dialog, adapter
	 * and shared-preference read uses it.
	 */
	private FragmentActivity mFMAct;
	/**
	 * Never reassigned in this class, so every filter panel page is opened with -1 as its second
	 * argument.
	 */
	private int SELECT_INDEX = -1;
	private View mParent;

	/**
	 * Backing list of the SKU adapter; setData clears or extends it and passes it back through
	 * setUpData.
	 */
	private ArrayList<ProductInfo> productInfos;

	private ViewFlipper mVF;
	private ViewFlipper style_viewFlipper;
	private TabTopViewSeven tabTopViewSeven;
	private CommentInfoNewPopupWindow popupWindow;

	private XListView mXListView;
	private ClearEditText mClearEditText;
	private String sessionId;
	private String orderDetailsCode;
	private String userID;
	private String userName;
	private FilterPopupWindowTop filterPopupWindow;

	private StorageManager storageManager;
	private ProductsDisplayAdapter adapter;
	private ProductsDisplayAdapter2 adapter2;
	/**
	 * Product of the last order click; onFinished reads its style number, unique id, bargain month
	 * and price.
	 */
	private ProductInfo productSelect;
	private int selectPosition;
	/**
	 * Read from shared preferences; the value "2" makes clickProductListener refuse to open the
	 * order dialog.
	 */
	private String isOrder;
	private OrderInfo orderInfo;
	private LoadDialog loadDialog;
	/**
	 * Product whose comment popup is open; itemsOnClick takes the style number for the comment and
	 * scores from it.
	 */
	private ProductInfo productComments;
	private CommentInfo commentInfo;
	/**
	 * The value "1" selects the partition-code label for the change-department button, any other
	 * value the order-department label.
	 */
	private String isInner;
	/**
	 * Read in initData and again in each onResume; it keys the order deletion in onFinished and is
	 * handed to the SKU adapter once, at construction.
	 */
	private String baseOrderDepartmentName;
	private String superiorCustomerCode;

	// 品类
	private String category = "";
	/**
	 * SKU filter values, where an empty string means no restriction; onRefreshTabTopViewThree sets
	 * them from the text chosen in the filter panel.
	 */
	private String series = "";
	private String smallKind = "";
	private String sex = "";
	// 上市月
	private String orderMonth = "";
	/**
	 * Filter values for the TOP/POP, status, ordered-state and child filters; isBuy is numeric
	 * instead, 1 meaning no restriction.
	 */
	private String popProduct = "";
	private MsgDialog msgDialog;
	private String productStatus = "";
	private int isBuy = 1;
	private String childSex = "";
	private String childSize = "";
	// like查询
	private String likeInfo = "";

	/**
	 * Filter and search values of the style list, kept apart from the SKU ones so each mode keeps
	 * its own selection.
	 */
	private String style_category = "";
	private String style_series = "";
	private String style_smallKind = "";
	private String style_sex = "";
	private String style_likeInfo = "";

	/**
	 * SKU paging: pageSize rows are asked for per page, and totalPage_all holds the row count of
	 * the last page received, not a page count.
	 */
	private int currentPage = 1;
	private int pageSize = 15;
	private int totalPage_all = 0;

	/**
	 * Style paging works the same way with 7 rows per page; onLoadMore compares
	 * totalPage_Style_all with pageSizeStyle to decide whether another page exists.
	 */
	private int currentPageStyle = 1;
	private int pageSizeStyle = 7;
	private int totalPage_Style_all = 0;
	/**
	 * The value "1" is the only case in which the stored superior customer code is used as the
	 * user code.
	 */
	private String isBuyer;
	private String comments;

	private FilterPopupWindowTopOther filterPopupWindowFour;
	private TabTopViewFour tabTopViewFour;
	private Button btn_changedisplay;
	private Button btn_changedisplay_other;

	/**
	 * Root containers of the two modes; updateDisplay shows exactly one of them.
	 */
	private RelativeLayout sku_View;
	private RelativeLayout style_View;
	private ClearEditText style_mClearEditText;
	private XListView style_xlistview;

	/**
	 * Shows the user code and stored phone number, filled in initData.
	 */
	private RotateTextView watermarkContent;
	private TextView btn_changeorderdepartment;
	private RelativeLayout rl_changeorderdepartment;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The order of these calls matters: initView builds msgDialog, which initData hands to the
		// SKU adapter, and initListener then wires listeners onto adapter, which would still be
		// null if it ran before initData.
		super.onActivityCreated(savedInstanceState);
		mFMAct = getActivity();
		mParent = getView();
		initView();
		initData();
		initListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without attaching it to the container; onActivityCreated fetches it
		// again through getView.
		View rootView = inflater.inflate(R.layout.product_display_layout,
				container, false);
		super.onCreate(savedInstanceState);
		return rootView;
	}

	@Override
	public void initView() {
		// Read first because it decides the label given to btn_changeorderdepartment a few lines
		// below.
		isInner = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"ISINNER");

		sku_View = (RelativeLayout) mParent.findViewById(R.id.sku_View);
		// Marks the first query as an initial load, so setData replaces the list with the first
		// result.
		listState = 3;
		mClearEditText = (ClearEditText) mParent.findViewById(R.id.edt_search);
		mXListView = (XListView) mParent.findViewById(R.id.xlistview);
		mVF = (ViewFlipper) mParent.findViewById(R.id.viewFlipper);
		tabTopViewSeven = (TabTopViewSeven) mParent
				.findViewById(R.id.tabTopViewSeven);
		watermarkContent = (RotateTextView) mParent
				.findViewById(R.id.watermark_content);
		btn_changeorderdepartment = (TextView) mParent
				.findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) mParent
				.findViewById(R.id.rl_changeorderdepartment);
		if (isInner.equals("1")) {
			btn_changeorderdepartment.setText(getResources().getString(
					R.string.btn_changepartitioncode));
		} else {
			btn_changeorderdepartment.setText(getResources().getString(
					R.string.btn_changeorderdepartment));
		}
		// orderDetailsCode is read when the button is clicked, so it carries the value stored by
		// initData, which runs after initView.
		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainIntent = new Intent(mFMAct, StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				mFMAct.startActivity(mainIntent);

			}
		});

		btn_changedisplay = (Button) mParent
				.findViewById(R.id.btn_changedisplay);
		// Default labels of the ten SKU filter toggles; onRefreshTabTopViewThree puts them back
		// whenever a filter is cleared.
		tabTopViewSeven.setToggleButtonText71("大类");
		tabTopViewSeven.setToggleButtonText72("系列");
		tabTopViewSeven.setToggleButtonText73("小类");
		tabTopViewSeven.setToggleButtonText74("性别");
		tabTopViewSeven.setToggleButtonText75("上市月");
		tabTopViewSeven.setToggleButtonText76("TOP款、POP色");
		tabTopViewSeven.setToggleButtonText77("A/B/C/D/不订购");
		tabTopViewSeven.setToggleButtonText78("订购");
		tabTopViewSeven.setToggleButtonText79("男女童");
		tabTopViewSeven.setToggleButtonText80("大小童");

		mClearEditText.setClearX(R.drawable.searsh_x);
		// itemsOnClick handles the popup's cancel and confirm buttons.
		popupWindow = new CommentInfoNewPopupWindow(mFMAct, itemsOnClick);
		loadDialog = new LoadDialog(mFMAct, R.style.CustomCallDialog);

		filterPopupWindow = (FilterPopupWindowTop) mParent
				.findViewById(R.id.filterPopupWindow);
		filterPopupWindow.setTabBottomView(tabTopViewSeven);
		// The panel reports a filter index i plus the chosen text; any index other than 10 hides
		// the panel, and index 10 leaves it open. onRefreshTabTopViewThree acts only on indexes 0
		// to 9.
		filterPopupWindow
				.setOnSelectListener(new FilterPopupWindowTop.OnFilterTopSelectListener() {

					@Override
					public void getValue(String id, String showText, int i,
							String type) {
						if (i != 10) {
							filterPopupWindow.setVisibility(View.GONE);
						}
						onRefreshTabTopViewThree(showText, id, i);
					}
				});

		// style
		style_View = (RelativeLayout) mParent.findViewById(R.id.style_View);
		// Style-mode views, mirroring the SKU views above with a four-filter tab bar.
		style_mClearEditText = (ClearEditText) mParent
				.findViewById(R.id.style_edt_search);
		style_xlistview = (XListView) mParent
				.findViewById(R.id.style_xlistview);
		style_viewFlipper = (ViewFlipper) mParent
				.findViewById(R.id.style_viewFlipper);
		tabTopViewFour = (TabTopViewFour) mParent
				.findViewById(R.id.tabTopViewFour);
		btn_changedisplay_other = (Button) mParent
				.findViewById(R.id.btn_changedisplay_other);

		tabTopViewFour.setToggleButtonText41("大类");
		tabTopViewFour.setToggleButtonText42("系列");
		tabTopViewFour.setToggleButtonText43("小类");
		tabTopViewFour.setToggleButtonText44("性别");
		style_mClearEditText.setClearX(R.drawable.searsh_x);

		filterPopupWindowFour = (FilterPopupWindowTopOther) mParent
				.findViewById(R.id.filterPopupWindowOther);
		filterPopupWindowFour.setTabBottomView(tabTopViewFour);
		// Same flow as the SKU panel: index 5 keeps the panel visible, and
		// onRefreshTabTopViewThree handles indexes 0 to 3 in style mode.
		filterPopupWindowFour
				.setOnSelectListener(new FilterPopupWindowTopOther.OnFilterTopSelectListener1() {

					@Override
					public void getValue(String id, String showText, int i,
							String type) {
						if (i != 5) {
							filterPopupWindowFour.setVisibility(View.GONE);
						}
						onRefreshTabTopViewThree(showText, id, i);
					}
				});

		// Single-button notice dialog whose button only dismisses it; it is passed to the SKU
		// adapter in initData.
		msgDialog = new MsgDialog(mFMAct);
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

	/**
	 * Switches between the SKU view (1) and the style view (2), reloading page 1 of the newly shown
	 * list with its filters.
	 */
	private void updateDisplay() {
		// Runs before the views swap, with DISPLAY_STATU already set by the caller, so page 1 is
		// reset and requested for the list being shown. The rows arrive later through mHandler;
		// until then the redraw below shows that list's previous contents.
		onRefresh(null);
		if (DISPLAY_STATU == 1) {
			sku_View.setVisibility(View.VISIBLE);
			style_View.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else if (DISPLAY_STATU == 2) {
			sku_View.setVisibility(View.GONE);
			style_View.setVisibility(View.VISIBLE);
			adapter2.notifyDataSetChanged();
		}
	}

	@Override
	public void initListener() {
		// Switches to style mode; btn_changedisplay_other further down switches back.
		btn_changedisplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DISPLAY_STATU = 2;
				updateDisplay();
			}
		});

		// sku
		mXListView.setPullLoadEnable(true);
		// Both lists report to this fragment, and onRefresh and onLoadMore choose the list through
		// DISPLAY_STATU.
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(this);
		// When a row is selected, for example by key navigation, descendants may take focus so the
		// row's product_count field can be focused; this requires every row to contain that id.
		// With nothing selected the list takes focus before its rows.
		mXListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mXListView
						.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				EditText product_count = (EditText) view
						.findViewById(R.id.product_count);
				product_count.requestFocus();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				mXListView
						.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
			}

		});
		// These need the adapter created in initData, which is why initListener runs last.
		adapter.setClickProductListener(clickProductListener);
		adapter.setProductStatusOnclickListener(statuslistener);
		adapter.setClickCommentsListener(clickCommentsListener);

		// Every text change starts a new page-1 query; text that is empty after trimming clears
		// likeInfo, so blanking the field shows the unfiltered list again.
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String searchWord = s.toString().trim();
				if (searchWord != null && searchWord.length() != 0) {
					likeInfo = mClearEditText.getText().toString().trim();
					onRefresh(null);
				} else {
					likeInfo = "";
					onRefresh(null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// All ten SKU toggles share listenerSeven, which tells them apart by view id.
		tabTopViewSeven.setOnClickListener(listenerSeven);

		// style
		btn_changedisplay_other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DISPLAY_STATU = 1;
				updateDisplay();
			}
		});
		// Style-list counterpart of the SKU wiring: the same refresh, focus and search handling,
		// writing to style_likeInfo instead.
		style_xlistview.setPullLoadEnable(true);
		style_xlistview.setXListViewListener(this);
		style_xlistview.setOnItemClickListener(this);
		style_xlistview
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						style_xlistview
								.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
						EditText product_count = (EditText) view
								.findViewById(R.id.product_count);
						product_count.requestFocus();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						style_xlistview
								.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

					}
				});

		style_mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String searchWord = s.toString().trim();
				if (searchWord != null && searchWord.length() != 0) {
					style_likeInfo = style_mClearEditText.getText().toString()
							.trim();
					onRefresh(null);
				} else {
					style_likeInfo = "";
					onRefresh(null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		tabTopViewFour.setOnClickListener(listenerFour);
	}

	@SuppressLint("UseSparseArrays")
	@Override
	public void initData() {
		// All session values come from the "LINING" shared-preference store and are read once
		// here, except baseOrderDepartmentName, which onResume refreshes.
		userID = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"userCode");
		userName = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"userName");
		orderDetailsCode = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"orderDetailsCode");
		sessionId = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"sessionId");
		isOrder = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"isOrder");
		isBuyer = ShareDataUtils.getSharedStringData(mFMAct, "LINING",
				"ISBUYER");

		superiorCustomerCode = ShareDataUtils.getSharedStringData(mFMAct,
				"LINING", "superiorCustomerCode");
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(mFMAct,
				"LINING", "orderDepartment");
		watermarkContent.setText(userID
				+ "  "
				+ ShareDataUtils.getSharedStringData(mFMAct, "LINING",
						"phone"));
		// Both backing lists must exist before requestAll, because setData and setStyleData add to
		// them.
		productInfos = new ArrayList<ProductInfo>();

		// style
		style_productInfos = new ArrayList<ProductInfo>();

		// Created only if missing, so a later call keeps the existing instance.
		if (storageManager == null) {
			storageManager = StorageManager.getInstance(mFMAct);
		}
		// Screen width is passed to both adapters.
		int width = mFMAct.getWindowManager().getDefaultDisplay().getWidth();
		adapter = new ProductsDisplayAdapter(mFMAct, storageManager, userID,
				baseOrderDepartmentName, width, msgDialog);
		mXListView.setAdapter(adapter);
		// Child 1 stays visible until the first result; setData then chooses child 0 for rows or
		// child 2 for an empty list.
		mVF.setDisplayedChild(1);

		// style
		adapter2 = new ProductsDisplayAdapter2(mFMAct, storageManager, userID,
				width);
		style_xlistview.setAdapter(adapter2);
		style_viewFlipper.setDisplayedChild(1);
		// Issued with listState 3, set in initView, so the first result replaces the list.
		requestAll();
	}

	/**
	 * Turns filter index i and the chosen text into a filter value. A placeholder or "all" text
	 * clears the filter to "" and restores the default label; any other text becomes both the
	 * filter value and the label. Each case then resets to page 1, empties the active list and
	 * queries again. listState is left unchanged, but because the list was emptied first, the
	 * result shows alone even if listState still says load more.
	 */
	protected void onRefreshTabTopViewThree(String showText, String id, int i) {

		if (DISPLAY_STATU == 1) {
			// Resets the tab bar before the chosen case relabels one toggle.
			tabTopViewSeven.reset();
			switch (i) {
			case 0:
				if (showText.equals("大类")
						|| showText.equals("全部大类")) {
					category = "";
					tabTopViewSeven.setToggleButtonText71("大类");
				} else {
					category = showText;
					tabTopViewSeven.setToggleButtonText71(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;

			case 1:
				if (showText.equals("系列")
						|| showText.equals("全部系列")) {
					series = "";
					tabTopViewSeven.setToggleButtonText72("系列");
				} else {
					series = showText;
					tabTopViewSeven.setToggleButtonText72(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 2:
				if (showText.equals("小类")
						|| showText.equals("全部小类")) {
					smallKind = "";
					tabTopViewSeven.setToggleButtonText73("小类");
				} else {
					smallKind = showText;
					tabTopViewSeven.setToggleButtonText73(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 3:
				if (showText.equals("不限")) {
					sex = "";
					tabTopViewSeven.setToggleButtonText74("性别");
				} else {
					sex = showText;
					tabTopViewSeven.setToggleButtonText74(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 4:
				if (showText.equals("不限")) {
					orderMonth = "";
					tabTopViewSeven.setToggleButtonText75("上市月");
				} else {
					orderMonth = showText;
					tabTopViewSeven.setToggleButtonText75(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 5:
				if (showText.equals("不限")) {
					popProduct = "";
					tabTopViewSeven.setToggleButtonText76("TOP款、POP色");
				} else {
					popProduct = showText;
					tabTopViewSeven.setToggleButtonText76(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 6:
				if (showText.equals("不限")) {
					productStatus = "";
					tabTopViewSeven.setToggleButtonText77("A/B/C/D/不订购");
				} else {
					productStatus = showText;
					tabTopViewSeven.setToggleButtonText77(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			// Ordered state maps to a number: "不限" gives 1 (no restriction), the text "已订购" gives
			// 2, and any other text gives 3.
			case 7:
				if (showText.equals("不限")) {
					isBuy = 1;
					tabTopViewSeven.setToggleButtonText78("订购");
				} else {
					tabTopViewSeven.setToggleButtonText78(showText);
					if (showText.equals("已订购")) {
						isBuy = 2;
					} else {
						isBuy = 3;
					}
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			// For the two child filters, the default label text also counts as clearing the
			// filter.
			case 8:
				if (showText.equals("不限") || showText.equals("男女童")) {
					childSex = "";
					tabTopViewSeven.setToggleButtonText79("男女童");
				} else {
					childSex = showText;
					tabTopViewSeven.setToggleButtonText79(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			case 9:
				if (showText.equals("不限") || showText.equals("大小童")) {
					childSize = "";
					tabTopViewSeven.setToggleButtonText80("大小童");
				} else {
					childSize = showText;
					tabTopViewSeven.setToggleButtonText80(showText);
				}
				currentPage = 1;
				productInfos.clear();
				requestAll();
				break;
			}
		} else if (DISPLAY_STATU == 2) {
			// Style mode has only four filters; an index outside 0 to 3 still resets the tab bar
			// but changes no filter.
			tabTopViewFour.reset();
			switch (i) {
			case 0:
				if (showText.equals("大类")
						|| showText.equals("全部大类")) {
					style_category = "";
					tabTopViewFour.setToggleButtonText41("大类");
				} else {
					style_category = showText;
					tabTopViewFour.setToggleButtonText41(showText);
				}
				currentPageStyle = 1;
				style_productInfos.clear();
				requestAll();
				break;
			case 1:
				if (showText.equals("系列")
						|| showText.equals("全部系列")) {
					style_series = "";
					tabTopViewFour.setToggleButtonText42("系列");
				} else {
					style_series = showText;
					tabTopViewFour.setToggleButtonText42(showText);
				}
				currentPageStyle = 1;
				style_productInfos.clear();
				requestAll();
				break;
			case 2:
				if (showText.equals("小类")
						|| showText.equals("全部小类")) {
					style_smallKind = "";
					tabTopViewFour.setToggleButtonText43("小类");
				} else {
					style_smallKind = showText;
					tabTopViewFour.setToggleButtonText43(showText);
				}
				currentPageStyle = 1;
				style_productInfos.clear();
				requestAll();
				break;
			case 3:
				if (showText.equals("不限")) {
					tabTopViewFour.setToggleButtonText44("性别");
					style_sex = "";
				} else {
					tabTopViewFour.setToggleButtonText44(showText);
					style_sex = showText;
				}
				currentPageStyle = 1;
				style_productInfos.clear();
				requestAll();
			}
		}
	}

	/**
	 * Every toggle is unchecked before the switch, so a click hides the panel when it is visible
	 * and otherwise checks the clicked toggle and opens that filter's page. Clicking any toggle
	 * while the panel is open therefore closes it.
	 */
	private View.OnClickListener listenerFour = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tabTopViewFour.toggleButton41.setChecked(false);
			tabTopViewFour.toggleButton42.setChecked(false);
			tabTopViewFour.toggleButton43.setChecked(false);
			tabTopViewFour.toggleButton44.setChecked(false);

			switch (v.getId()) {
			case R.id.toggleButton41:
				if (filterPopupWindowFour.getVisibility() == View.VISIBLE
						&& tabTopViewFour.toggleButton41.isChecked() == false) {
					filterPopupWindowFour.setVis(View.GONE);
				} else {
					tabTopViewFour.toggleButton41.setChecked(true);
					filterPopupWindowFour.setViewFlipper(0, SELECT_INDEX);
					filterPopupWindowFour.setArrowsLeftMargin(mFMAct, 4101);
				}
				break;
			case R.id.toggleButton42:
				if (filterPopupWindowFour.getVisibility() == View.VISIBLE
						&& tabTopViewFour.toggleButton42.isChecked() == false) {
					filterPopupWindowFour.setVis(View.GONE);
				} else {
					tabTopViewFour.toggleButton42.setChecked(true);
					filterPopupWindowFour.setViewFlipper(1, SELECT_INDEX);
					filterPopupWindowFour.setArrowsLeftMargin(mFMAct, 4103);
				}
				break;
			case R.id.toggleButton43:
				if (filterPopupWindowFour.getVisibility() == View.VISIBLE
						&& tabTopViewFour.toggleButton43.isChecked() == false) {
					filterPopupWindowFour.setVis(View.GONE);
				} else {
					tabTopViewFour.toggleButton43.setChecked(true);
					filterPopupWindowFour.setViewFlipper(2, SELECT_INDEX);
					filterPopupWindowFour.setArrowsLeftMargin(mFMAct, 4105);
				}
				break;
			case R.id.toggleButton44:
				if (filterPopupWindowFour.getVisibility() == View.VISIBLE
						&& tabTopViewFour.toggleButton44.isChecked() == false) {
					filterPopupWindowFour.setVis(View.GONE);
				} else {
					tabTopViewFour.toggleButton44.setChecked(true);
					filterPopupWindowFour.setViewFlipper(3, SELECT_INDEX);
					filterPopupWindowFour.setArrowsLeftMargin(mFMAct, 4109);
				}
				break;
			}
		}
	};

	/**
	 * Same behaviour as listenerFour for the ten SKU toggles, which open panel pages 0 to 9.
	 */
	private View.OnClickListener listenerSeven = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tabTopViewSeven.toggleButton71.setChecked(false);
			tabTopViewSeven.toggleButton72.setChecked(false);
			tabTopViewSeven.toggleButton73.setChecked(false);
			tabTopViewSeven.toggleButton74.setChecked(false);
			tabTopViewSeven.toggleButton75.setChecked(false);
			tabTopViewSeven.toggleButton76.setChecked(false);
			tabTopViewSeven.toggleButton77.setChecked(false);
			tabTopViewSeven.toggleButton78.setChecked(false);
			tabTopViewSeven.toggleButton79.setChecked(false);
			tabTopViewSeven.toggleButton80.setChecked(false);

			switch (v.getId()) {
			case R.id.toggleButton71:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton71.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton71.setChecked(true);
					filterPopupWindow.setViewFlipper(0, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4111);
				}
				break;
			case R.id.toggleButton72:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton72.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton72.setChecked(true);
					filterPopupWindow.setViewFlipper(1, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4112);
				}
				break;
			case R.id.toggleButton73:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton73.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton73.setChecked(true);
					filterPopupWindow.setViewFlipper(2, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4113);
				}
				break;
			case R.id.toggleButton74:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton74.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton74.setChecked(true);
					filterPopupWindow.setViewFlipper(3, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4114);
				}
				break;
			case R.id.toggleButton75:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton75.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton75.setChecked(true);
					filterPopupWindow.setViewFlipper(4, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4115);
				}
				break;
			case R.id.toggleButton76:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton76.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton76.setChecked(true);
					filterPopupWindow.setViewFlipper(5, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4116);
				}
				break;
			case R.id.toggleButton77:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton77.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton77.setChecked(true);
					filterPopupWindow.setViewFlipper(6, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4117);
				}
				break;
			case R.id.toggleButton78:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton78.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton78.setChecked(true);
					filterPopupWindow.setViewFlipper(7, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4118);
				}
				break;
			case R.id.toggleButton79:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton79.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton79.setChecked(true);
					filterPopupWindow.setViewFlipper(8, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4118);
				}
				break;
			case R.id.toggleButton80:
				if (filterPopupWindow.getVisibility() == View.VISIBLE
						&& tabTopViewSeven.toggleButton80.isChecked() == false) {
					filterPopupWindow.setVis(View.GONE);
				} else {
					tabTopViewSeven.toggleButton80.setChecked(true);
					filterPopupWindow.setViewFlipper(9, SELECT_INDEX);
					filterPopupWindow.setArrowsLeftMargin(mFMAct, 4118);
				}
				break;
			}
		}
	};

	/**
	 * Sends the active mode's filters, page and page size to StorageManager. The SKU query also
	 * passes the user code; both queries report through mHandler, which feeds what 12 to setData
	 * and what 55 to setStyleData.
	 */
	private void requestAll() {
		ShareDataUtils.getSharedStringData(mFMAct, "LINING", "orderDetailsCode");
		if (DISPLAY_STATU == 1) {
			storageManager.selectProductInfos(category, series, smallKind, sex,
					orderMonth, popProduct, productStatus, isBuy, likeInfo,
					childSex, childSize, currentPage, pageSize, userID,
					mHandler);
		} else if (DISPLAY_STATU == 2) {
			storageManager.selectAllProductStyleInfo(style_category,
					style_series, style_smallKind, style_sex, style_likeInfo,
					currentPageStyle, pageSizeStyle, mHandler);
		}
	}

	/**
	 * Records the size of the received page for onLoadMore. listState 1 (refresh) and 3 (initial)
	 * replace productInfos, 2 (load more) appends, and any other value leaves the rows untouched.
	 * Example: with pageSize 15, a refresh returning 9 rows leaves 9 rows and totalPage_all = 9,
	 * so the next load-more stops.
	 */
	protected void setData(List<ProductInfo> work) {
		if (DISPLAY_STATU == 1) {
			totalPage_all = work.size();
		} else if (DISPLAY_STATU == 2) {
			totalPage_Style_all = work.size();
		}
		switch (listState) {
		case 1:
			productInfos.clear();
			productInfos.addAll(work);
			adapter.setUpData(productInfos);
			adapter.notifyDataSetChanged();
			break;
		case 2:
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
		}
		// Shows the list child, then switches to the empty child when no rows remain after the
		// update.
		mVF.setDisplayedChild(0);
		if (productInfos.size() == 0) {
			mVF.setDisplayedChild(2);
		}
	}

	/**
	 * Backing list of the style adapter, filled only by setStyleData.
	 */
	private ArrayList<ProductInfo> style_productInfos;

	/**
	 * Same replace-or-append rules as setData, applied to the style list; totalPage_Style_all gets
	 * the page's row count.
	 */
	protected void setStyleData(List<ProductInfo> work) {
		totalPage_Style_all = work.size();
		switch (listState) {
		case 1:
			style_productInfos.clear();
			style_productInfos.addAll(work);
			adapter2.setUpData(style_productInfos);
			adapter2.notifyDataSetChanged();
			break;
		case 2:
			style_productInfos.addAll(work);
			adapter2.setUpData(style_productInfos);
			adapter2.notifyDataSetChanged();
			break;
		case 3:
			style_productInfos.clear();
			style_productInfos.addAll(work);
			adapter2.setUpData(style_productInfos);
			adapter2.notifyDataSetChanged();
			break;
		}
		style_viewFlipper.setDisplayedChild(0);
		if (style_productInfos.size() == 0) {
			style_viewFlipper.setDisplayedChild(2);
		}
	}

	@Override
	public void onRefresh(View v) {
		// Called by pull-down, by both search fields, by updateDisplay and indirectly by
		// onHiddenChanged's equivalent steps. Only the active mode's page goes back to 1; the
		// other mode keeps its page.
		listState = 1;
		if (DISPLAY_STATU == 1) {
			currentPage = 1;
		} else if (DISPLAY_STATU == 2) {
			currentPageStyle = 1;
		}
		requestAll();
	}

	@Override
	public void onLoadMore(View v) {
		// Another page is requested only if the last page was full. Example: 15 rows with pageSize
		// 15 moves to page 2; 14 rows shows the last-page toast and removes the footer. Before any
		// result, totalPage_all is 0, so load-more stops at once.
		listState = 2;
		if (DISPLAY_STATU == 1) {
			if (totalPage_all < pageSize) {
				DcApplication.showToastLong(R.string.last);
				mXListView.removeFooterView(mXListView.mFooterView);
			} else {
				currentPage++;
				requestAll();
			}
		} else if (DISPLAY_STATU == 2) {
			if (totalPage_Style_all < pageSizeStyle) {
				DcApplication.showToastLong(R.string.last);
				style_xlistview.removeFooterView(style_xlistview.mFooterView);
			} else {
				currentPageStyle++;
				requestAll();
			}
		}
	}

	/**
	 * Row taps do nothing here; ordering, comment and status actions arrive through the adapter
	 * listeners instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Ends both indicators of the active list only; mHandler calls it for every message, including
	 * replies unrelated to paging.
	 */
	private void stopXListView() {
		if (DISPLAY_STATU == 1) {
			mXListView.stopRefresh();
			mXListView.stopLoadMore();
		} else if (DISPLAY_STATU == 2) {
			style_xlistview.stopRefresh();
			style_xlistview.stopLoadMore();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			stopXListView();
			switch (msg.what) {
			case 12:
				List<ProductInfo> work = (List<ProductInfo>) msg.obj;
				setData(work);
				break;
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
			case 79:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				adapter.notifyDataSetChanged();
				break;
			case 80:
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				adapter.notifyDataSetChanged();
				break;

			case 10000:
			case 10001:
			case 10002:
			case 10003:
			case 10004:
				popupWindow.clearData();
				loadDialog.dismiss();
				DcApplication.showToastShort((String) msg.obj);
				break;

			case 55:
				List<ProductInfo> style_work = (List<ProductInfo>) msg.obj;
				setStyleData(style_work);
				break;
			}

		}
	};

	/**
	 * Remembers the clicked product for onFinished and reuses a single dialog, created on first
	 * use. The dialog is shown with this fragment as its finish listener and then prefilled with
	 * the row's current count.
	 */
	private ProductsDisplayAdapter.onClickProductListener clickProductListener = new ProductsDisplayAdapter.onClickProductListener() {
		public void onClick(View v, ProductInfo product, int position,
				int count, String comments, List<ScoreInfo> scores) {
			if ("2".equals(isOrder)) {
				MsgToast.geToast().setMsg("当前用户不可下单!");
			} else {
				productSelect = product;
				selectPosition = position;
				if (orderCountDialog == null) {
					orderCountDialog = new ProductOrderCountDialog(mFMAct);
				}
				orderCountDialog.show(ProductDisplayFragment.this);
				orderCountDialog.setCount(count);
			}
		}

	};

	/**
	 * Stores the product for itemsOnClick, then shows the popup centred on ll_main with the row's
	 * existing comment and scores; null scores are passed on as null.
	 */
	private ProductsDisplayAdapter.onClickProductListener clickCommentsListener = new ProductsDisplayAdapter.onClickProductListener() {
		public void onClick(View v, ProductInfo product, int position,
				int count, String comments, List<ScoreInfo> scores) {
			productComments = product;
			popupWindow.setScoreAverageData(product.getStyleNo());
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
			popupWindow
					.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation((View) mParent.findViewById(R.id.ll_main),
					Gravity.CENTER, 0, 0);
			popupWindow.setComments(comments);
			if (scores != null) {
				popupWindow.setScores(scores);
			} else {
				popupWindow.setScores(null);
			}
		}
	};

	/**
	 * The busy dialog is shown before the status request starts; one of the non-page codes in
	 * mHandler dismisses it.
	 */
	private ProductsDisplayAdapter.onProductStatusOnclickListener statuslistener = new ProductsDisplayAdapter.onProductStatusOnclickListener() {
		@Override
		public void onClick(String styleno, String str) {
			loadDialog.show();
			DcNetWorkUtils.commitProductStatus(mFMAct, styleno, str, mHandler);
		}
	};

	// 1 = SKU list, 2 = style list
	private int DISPLAY_STATU = 1;
	/**
	 * Created lazily by clickProductListener and kept for reuse; onFinished assumes it already
	 * exists.
	 */
	private ProductOrderCountDialog orderCountDialog = null;

	@Override
	public void onFinished(String count) {
		int minOrderaMount = storageManager
				.getCommonProductOrder(productSelect.getStyleNo());
		if (Integer.parseInt(count) <= 0) {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			int deleteOrder = storageManager.deleteOrder(
					productSelect.getStyleNo(), baseOrderDepartmentName);
			// A result of -1 is treated as failure and gives no toast.
			if (deleteOrder != -1) {
				MsgToast.geToast().setMsg("订单删除成功!");
			}
		} else if (minOrderaMount > 0
				&& Integer.parseInt(count) < minOrderaMount) {
			MsgToast.geToast().setMsg(
					"购买数量必须大于等于最小起订量：" + minOrderaMount);
		} else {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			// The order id is the product's unique id, and the month comes from looking up the
			// product's bargain month in ConstantType.BargainMonth.
			orderInfo = new OrderInfo();
			orderInfo.set_id(productSelect.getUniqueID() + "");
			orderInfo.setQuantity(Integer.parseInt(count));
			orderInfo.setStyleNo(productSelect.getStyleNo());
			orderInfo.setDirectlyCustomer(userID);
			orderInfo.setSubOrdergoodsId(orderDetailsCode);
			orderInfo.setOrderMonth(ConstantType.BargainMonth
					.get(productSelect.getBargainMonth()));
			// Total price is the count times the parsed clothing price, for example 3 pieces at a
			// parsed price of 100 give "300".
			orderInfo.setTotalPrice(String.valueOf(Integer.parseInt(count)
					* Tools.getPrice(productSelect.getClothingPrice())));

			ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
			List<OrderInfo> orderList = new ArrayList<OrderInfo>();
			orderList.add(orderInfo);
			dataList.orderList = orderList;
			dataList.owner = userID;

			if ("1".equals(isBuyer)) {
				dataList.userCode = superiorCustomerCode;
			} else {
				dataList.userCode = userID;
			}

			dataList.orderType = 1;
			dataList.orderDetailsCode = orderDetailsCode;
			dataList.userName = userName;
			dataList.sessionId = sessionId;
			// -1 means the save failed; on success the redraw lets the rows reflect the stored
			// quantity.
			int code = storageManager.insertOrUpdataOrder(orderInfo);
			if (code != -1) {
				adapter.notifyDataSetChanged();
				MsgToast.geToast().setMsg("保存成功,请在订单管理页面上传订单!");
			} else {
				MsgToast.geToast().setMsg("保存失败,请重新输入!");
			}

		}

	}

	/**
	 * The keyboard is hidden from the active search field and the popup before either button is
	 * handled. Confirm requires non-empty comment text, and otherwise keeps the popup open with a
	 * prompt.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onClick(View v) {
			if (DISPLAY_STATU == 1) {
				Utils.hideSoftInputFromWindow(mFMAct, mClearEditText);
			} else if (DISPLAY_STATU == 2) {
				Utils.hideSoftInputFromWindow(mFMAct, style_mClearEditText);
			}
			Utils.hideSoftInputFromWindow(mFMAct, popupWindow.getContentView());
			switch (v.getId()) {
			case R.id.hi_cancel:
				popupWindow.dismiss();
				break;
			case R.id.hi_determine:
				comments = popupWindow.getCommentInfo();
				String[] stars = popupWindow.getScoreStars();
				String[] starNames = { "材质", "颜色", "工艺", "舒适度" };
				List<ScoreInfo> scoreInfos = new ArrayList<ScoreInfo>();
				if (comments != null && comments.length() > 0) {
					popupWindow.dismiss();
					commentInfo = new CommentInfo();
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// The comment id is the current time in milliseconds as a string; the submit
					// time uses the local clock in the pattern shown.
					commentInfo.setId(String.valueOf(System.currentTimeMillis()));
					commentInfo.setFeedbackInfo(comments);
					commentInfo.setSubmitTime(formatter.format(new Date()));
					commentInfo.setStyleNo(productComments.getStyleNo());
					commentInfo.setUserCode(userID);
					commentInfo.setOrderDetailsCode(orderDetailsCode);
					commentInfo.setUserName(userName);
					String areaId = "";
					// The area id is the part of orderDetailsCode before the first "_", for
					// example "X_Y" gives "X"; with no "_" the whole code is used.
					String[] areaidArray = orderDetailsCode.split("_");
					if (areaidArray[0].toString() != null) {
						areaId = areaidArray[0].toString();
					}
					commentInfo.setAreaId(areaId);
					commentInfo.setBaseOrderUnitId(ShareDataUtils
							.getSharedStringData(mFMAct, "LINING",
									"orderDepartment"));
					commentInfo.setBaseOrderUnitName(ShareDataUtils
							.getSharedStringData(mFMAct, "LINING",
									"orderDepartmentName"));
					storageManager.insertOrUpdataComments(commentInfo);
					// Star value i is paired with starNames[i], so the popup must return at most
					// four values. Each score is saved locally and collected for the network
					// submission.
					for (int i = 0; i < stars.length; i++) {
						ScoreInfo item = new ScoreInfo();
						item.setScoreName(starNames[i]);
						item.setScoreValue(stars[i]);
						item.setAreaId(areaId);
						item.setStyleNo(productComments.getStyleNo());
						item.setOrderDetailsCode(orderDetailsCode);
						item.setUserCode(userID);
						item.setUserName(userName);
						item.setBaseOrderUnitId(ShareDataUtils
								.getSharedStringData(mFMAct, "LINING",
										"orderDepartment"));
						item.setBaseOrderUnitName(ShareDataUtils
								.getSharedStringData(mFMAct, "LINING",
										"orderDepartmentName"));
						storageManager.insertOrUpdataScores(item);
						scoreInfos.add(item);
					}
					// The success toast follows at once, before any reply; the reply reaches
					// mHandler, which closes loadDialog.
					DcNetWorkUtils.submitCommentScores(mFMAct, commentInfo,
							scoreInfos, mHandler);
					loadDialog.show();
					MsgToast.geToast().setMsg("提交成功");
				} else {
					MsgToast.geToast().setMsg("请输入备注或意见...");
				}
				break;
			}
		}
	};

	@Override
	public void onHiddenChanged(boolean hidden) {
		// When the fragment becomes visible again, page 1 of the active mode is reloaded with
		// listState 1, so the rows are replaced rather than appended.
		if (!hidden) {
			if (DISPLAY_STATU == 1) {
				listState = 1;
				currentPage = 1;
				requestAll();
			} else if (DISPLAY_STATU == 2) {
				listState = 1;
				currentPageStyle = 1;
				requestAll();
			}
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		// Re-read on each resume so that onFinished deletes orders under the department stored at
		// that time.
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(mFMAct,
				"LINING", "orderDepartment");
		if (DISPLAY_STATU == 1) {
			adapter.notifyDataSetChanged();
		} else if (DISPLAY_STATU == 2) {
			adapter2.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Only the active mode's search field has the keyboard hidden before destruction.
		if (DISPLAY_STATU == 1) {
			Utils.hideSoftInputFromWindow(mFMAct, mClearEditText);
		} else if (DISPLAY_STATU == 2) {
			Utils.hideSoftInputFromWindow(mFMAct, style_mClearEditText);
		}
		super.onDestroy();
	}
}
