package com.altetor.photo;

import static com.altetor.photo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.photo.adapter.*;
import com.altetor.photo.bean.*;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.ui.StoreListActivity;
import com.altetor.photo.ui.TopProductDisplay;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.NoViewPager;
import com.altetor.photo.view.vhtableview.VHBaseAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The adapters' rows, the dialogs and the popups, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndDialogsTest {

	/**
	 * Each adapter builds its last row from the items its screen gets (hand-made only where they come from an
	 * order or a server reply). The filter lists, the size grids, the order list and the dialogs' lists are built
	 * in the next test, through their screens.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void eachAdapterBuildsARowFromItsItems() throws Exception {
		// Starts from fresh handles, so enterMeeting loads the server's products into the
		// database.
		TestSupport.freshDatabase();
		MainFragmentActivity a = TestSupport.enterMeeting("C1001", "123456");
		StorageManager sm = StorageManager.getInstance(a);
		List<ProductInfo> ps = new ArrayList<ProductInfo>(Arrays.asList(sm.findProductInfo("AHSM011-1")));
		List<ProductInfo> styles = new ArrayList<ProductInfo>();
		// The styles come back through a handler on the main looper. They are only in the list
		// after the idle() below.
		sm.selectAllProductStyleInfo("", "", "", "", "AHSM011", 1, 7, new Handler(Looper.getMainLooper(), m -> styles.addAll((List<ProductInfo>) m.obj)));
		idle();
		List<ProductEducationInfo> education = sm.getProductEducation("跑步", "服装");
		Map<String, List<ProductInfo>> educationProducts = new HashMap<String, List<ProductInfo>>();
		// get(0) requires at least one education entry for these two names. Its style number keys
		// the products list.
		educationProducts.put(education.get(0).getStyleNo(), sm.getEducationProductsList(education.get(0).getStyleNo()));
		// The meetings come from the login reply saved under lining_districtcode.
		List<ResultBeans.OrderDetailsInfo> meetings = new Gson().fromJson(ShareDataUtils.getSharedStringData(a, "LINING", "lining_districtcode"), ResultBeans.UserBean.class).orderDetailsInfo;
		String user = "C1001", dept = "C1001001";
		String[] names = { "运动旗舰店" };
		int[] icons = { R.drawable.img_yundong };
		MsgDialog md = new MsgDialog(a);
		NoViewPager pager = new NoViewPager(a, null);
		List<ResultBeans.OrderStatisticsItem> stats = Arrays.asList(with(new ResultBeans.OrderStatisticsItem(), x -> x.classificationName = "服装"));
		ResultBeans.ProductTableInfo cell = with(new ResultBeans.ProductTableInfo(), x -> x.titleInfo = "跑步");
		cell.productInfos = ps;
		ResultBeans.ProductWallInfo wall = with(new ResultBeans.ProductWallInfo(), x -> x.list = Arrays.asList(cell));
		ResultBeans.OrderGuidance guidance = with(new ResultBeans.OrderGuidance(), x -> x.itemName = "店铺群产品组合");
		guidance.iconId = R.drawable.img_mendian;
		guidance.bgColor = R.color.color_da7684;
		// Each entry is an adapter and a text its built row must contain. "" is always contained,
		// so those entries only check that a row gets built.
		Object[][] rows = {
				{ new ActivitysAdapter(a, meetings.stream().filter(m -> "1001".equals(m.orderType)).collect(Collectors.toList())), "DHH2016Q10001_001" },
				{ with(new ProductsDisplayAdapter(a, sm, user, dept, 1280, md), x -> x.setUpData(ps)), "AHSM011-1" },
				{ with(new ProductsDisplayAdapter2(a, sm, user, 1280), x -> x.setUpData(styles)), "AHSM011" },
				{ with(new TopProductsDisplayAdapter(a, sm, user, dept, 1280, md), x -> x.setUpData(ps)), "AHSM011-1" },
				{ with(new AmarkProductsDisplayAdapter(a, sm, user, dept, 1280, md), x -> x.setUpData(ps)), "AHSM011-1" },
				{ with(new SearchResultAdapter(a, new HashMap<Integer, Integer>()), x -> x.setUpData(ps)), "AHSM011-1" },
				{ new BoardWallAdapter(a, sm.getBoardWallProducts("A1", "服装", "跑步", "专业跑步", "男", "服装男子跑步墙", "A1"), sm, user, dept, "服装"), "AHSM011-2" },
				{ new TableProductAdapter(a, ps, sm, user, dept), "AHSM011-1" },
				{ new OrderTableProductAdapter(a, ps, sm, user, dept, "201512"), "AHSM011-1" },
				{ new StoreCombinationAdapter1(a, sm.getUserStores("A1"), sm), "运动旗舰店" },
				{ new StoresGroupBigKindSelectAdapter(a, sm.getUserBigKindAndGender("运动旗舰店", "A1")), "鞋类" },
				{ new SelectItemAdapter(a, sm.getBoardWallSelectItem(1, "", "", "", "A1")), "鞋类" },
				{ new ProductEducationAdapter(a, sm.getAllClassType(), sm), "篮球" },
				{ new ProductEducationBigKindAdapter(a, sm.getEducationBigkind("跑步")), "鞋类" },
				{ new ProductEducationListAdapter(a, education, educationProducts, sm, dept, 1280), "男子跑步短袖T恤" },
				{ new StoryOrderingAdapter(new ArrayList<StoryProductInfo>(StoryOrderUtils.getStoryProductInfo(a, dept, "S01", "20160001")), a), "AWZM003-1" },
				{ with(new MessageAdapter(a), x -> x.setData(Arrays.asList(with(new ResultBeans.MessageItem(), m -> m.notificationTitle = "订货会须知")))), "订货会须知" },
				{ new OrderGuidanceAdapter(a, Arrays.asList(guidance)), "店铺群产品组合" },
				{ new StoreListAdapter(a, Arrays.asList(with(new StoreItemInfo(), x -> x.setStoreName("北京王府井店")))), "北京王府井店" },
				{ new StoryOrderedAdapter(new ArrayList<CustomerStoryNumberInfo>(Arrays.asList(with(new CustomerStoryNumberInfo(), x -> x.setStoryName("跑步故事包")))), a), "跑步故事包" },
				{ new OrderStatisticAdapter(stats, a, dept, 1), "服装" },
				{ new OrderStatisticSeriesAdapter(stats, a), "服装" },
				{ new OrderStatisticClothSeriesAdapter(stats, a), "服装" },
				{ new OrderStatisticShoeSeriesAdapter(stats, a), "服装" },
				{ new OrderStatisticSexAdapter(stats, a), "服装" },
				{ new OnlineOrderAdapter(stats, a), "服装" },
				{ new MyGridAdapter(a, Arrays.asList(with(new ResultBeans.PhotosData(), x -> x.fileName = "AHSM011-1.jpg"))), "" },
				{ new MainAdapter(a, names, new int[] { R.color.color_da7684 }, icons), "运动旗舰店" },
				{ new StoreCombinationAdapter(a, names, icons), "运动旗舰店" },
				{ new BoardWallClassifyAdapter(a, names), "运动旗舰店" },
				{ with(new LeftSelectAddPopupAdapter(a), x -> x.setData(Arrays.asList(with(new ResultBeans.ClassificationItem(), c -> c.classifyName = "T恤")))), "T恤" },
				{ with(new RightSelectAddPopupAdapter(a), x -> x.setData(Arrays.asList(with(new ResultBeans.Classification(), c -> c.classification = "服装")))), "服装" },
				// binds nothing from its item
				{ new OrderTableDisplayAdapter(a, Arrays.asList(new LinkedHashMap<String, ResultBeans.ProductTableInfo>(Collections.singletonMap("跑步", cell))), sm, user, dept), "" },
				{ new ProductTableDisplayAdapter(a, Arrays.asList(wall), sm, user, dept, "服装"), "跑步" },
				{ new OrderVHTableAdapter(a, 1280, Arrays.asList("", "201512"), Arrays.asList(Arrays.asList(cell, cell)), sm, user, dept), "跑步" },
				{ new CollocationProductAdapter(pager, ps, a), "AHSM011-1" },
				{ new RelativeProductAdapter(pager, ps, a), "AHSM011-1" },
				{ new EducationProductsAdapter(pager, ps, a, sm, dept), "AHSM011-1" },
				{ new ProductsDisplayStyleAdapter(pager, ps, a, sm), "AHSM011-1" },
				{ new TechnoligeAdapter(pager, icons, a), "" } };
		for (Object[] r : rows) {
			ViewGroup parent = new FrameLayout(a);
			// A list adapter builds its last position (a count of 0 would ask for position -1). A
			// pager adapter builds item 0 into the pager. A VHBaseAdapter builds cell (0, 0). Any
			// other type fails the cast.
			View row = r[0] instanceof Adapter ? ((Adapter) r[0]).getView(((Adapter) r[0]).getCount() - 1, null, parent)
					: r[0] instanceof PagerAdapter ? (View) ((PagerAdapter) r[0]).instantiateItem(pager, 0)
					: ((VHBaseAdapter) r[0]).getTableCellView(0, 0, null, parent);
			// On failure the message shows every text the row held.
			assertTrue(r[0].getClass().getSimpleName() + ": " + texts(row), texts(row).contains((String) r[1]));
		}
	}

	@Test
	public void dialogsAndPopupsOpenFromTheirCallers() throws Exception {
		TestSupport.freshDatabase();
		MainFragmentActivity main = TestSupport.enterMeeting("C1001", "123456");
		Application app = RuntimeEnvironment.getApplication();
		// the department, picked on StoreListActivity, with its town and retail filters
		StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class,
				new Intent(app, StoreListActivity.class).putExtra("orderDetailsCode", TestSupport.MEETING)).setup().get();
		filters(stores, R.id.filterPopupWindowTwo, R.id.toggleButton21, R.id.toggleButton22);
		((ListView) stores.findViewById(R.id.storelistview)).performItemClick(null, 0, 0);
		assertEquals("C1001001", ShareDataUtils.getSharedStringData(app, "LINING", "orderDepartment"));

		// the product detail: quick order (saved), the two size dialogs with their grids, the remark popup
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class)
				.putExtra("productInfo", StorageManager.getInstance(app).findProductInfo("AHSM011-1"))).setup().get();
		detail.findViewById(R.id.detail_display_quicklyOrder).performClick();
		Dialog quick = dialog(R.id.et_quicklyorder_count);
		// The minimum order shown comes from the database.
		assertEquals("最小起订量:6", ((TextView) quick.findViewById(R.id.mini_count)).getText().toString());
		((EditText) quick.findViewById(R.id.et_quicklyorder_count)).setText("12");
		// The 12 ordered here is what the order list's count dialog must show further down.
		quick.findViewById(R.id.btn_quicklyorder_ok).performClick();
		detail.findViewById(R.id.detail_display_sumToSizeBtn).performClick();
		dialog(R.id.sizeAssignListView);
		detail.findViewById(R.id.detail_display_sizeToSumBtn).performClick();
		dialog(R.id.sizeAssign_Listview);
		detail.findViewById(R.id.et_beizhu).performClick();
		popup(R.id.hi_determine);

		// my orders, the meeting entered again with the department: the order's row, its count dialog, the sort
		// popup, the upload confirmation with its totals
		main = Robolectric.buildActivity(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class)
				.putExtra("orderDetailsCode", TestSupport.MEETING).putExtra("orderDetailsName", "2016Q1订货会_华北华东")).setup().get();
		// main is rebuilt so that the meeting is entered again with the department now chosen. The
		// tab indices depend on the order of the indicator's children.
		ViewGroup tabs = main.findViewById(R.id.indicator);
		tab(tabs, 4);
		ListView orders = main.findViewById(R.id.location_listview);
		// Row 0 is the quick order saved above.
		orders.getChildAt(0).findViewById(R.id.product_count).performClick();
		assertEquals("12", ((TextView) dialog(R.id.et_count).findViewById(R.id.et_count)).getText().toString());
		main.findViewById(R.id.order_sort).performClick();
		popup(R.id.product_girard);
		main.findViewById(R.id.order_submit).performClick();
		dialog(R.id.order_confirm_listview);

		// the product filters, of the SKU view and of the style view
		tab(tabs, 2);
		View show = main.findViewById(R.id.fragment_show);
		filters(show, R.id.filterPopupWindow, R.id.toggleButton71, R.id.toggleButton72, R.id.toggleButton73, R.id.toggleButton74,
				R.id.toggleButton75, R.id.toggleButton76, R.id.toggleButton77, R.id.toggleButton78, R.id.toggleButton79, R.id.toggleButton80);
		// Switching to the style view brings up a different filter panel with its own toggles.
		show.findViewById(R.id.btn_changedisplay).performClick();
		filters(show, R.id.filterPopupWindowOther, R.id.toggleButton41, R.id.toggleButton42, R.id.toggleButton43, R.id.toggleButton44);

		// story packages: refused without a department, then the department dialog, the story and type lists, the
		// basic order, and the batch order dialog of its first product
		tab(tabs, 3);
		View story = main.findViewById(R.id.fragment_story);
		// This first click must come before a department is picked, because it is the one that
		// gets refused.
		story.findViewById(R.id.tb_story).performClick();
		assertEquals("请先选择订货部门!", ((TextView) dialog(R.id.dia_tv_msg).findViewById(R.id.dia_tv_msg)).getText().toString());
		story.findViewById(R.id.tv_orderdepartment).performClick();
		((ListView) dialog(R.id.storeList).findViewById(R.id.storeList)).performItemClick(null, 0, 0);
		story.findViewById(R.id.tb_story).performClick();
		// getChildAt(0) is the first laid-out row of the filter list, so the list must have at
		// least one row.
		panel(story, R.id.filterPopupWindow).getChildAt(0).findViewById(R.id.textView).performClick();
		story.findViewById(R.id.tb_kind).performClick();
		panel(story, R.id.filterPopupWindow).getChildAt(0).findViewById(R.id.textView).performClick();
		((EditText) story.findViewById(R.id.et_number)).setText("1");
		// The create step shows a dialog while it works. It is captured before waiting so that a
		// later dialog cannot take its place.
		story.findViewById(R.id.tv_create).performClick();
		Dialog creating = ShadowDialog.getLatestDialog();
		// Waits up to 10 s for that dialog to close, after which the ordering grid has rows.
		TestSupport.waitFor(() -> !creating.isShowing(), 10000);
		((GridView) story.findViewById(R.id.gv_ordering)).getChildAt(0).findViewById(R.id.order).performClick();
		dialog(R.id.sumTotalListview);

		// the Top screen's five filters; "返回首页" asks first
		filters(Robolectric.buildActivity(TopProductDisplay.class).setup().get(), R.id.filterPopupWindowFive,
				R.id.toggleButton51, R.id.toggleButton52, R.id.toggleButton53, R.id.toggleButton54, R.id.toggleButton55);
		// The back button on the meeting screen only asks first. The test ends with the question
		// showing.
		main.findViewById(R.id.title_view_back_img).performClick();
		assertEquals("是否返回首页？", ((TextView) dialog(R.id.appexit_text).findViewById(R.id.appexit_text)).getText().toString());
	}

	/**
	 * Returns the same object, so items can be filled in inside the array initializer.
	 */
	private static <T> T with(T t, Consumer<T> c) {
		c.accept(t);
		return t;
	}

	/**
	 * Joins the texts of the visible views depth-first, each followed by '|'. A hidden view's
	 * whole subtree adds nothing.
	 */
	private static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return s.toString();
	}

	private static void tab(ViewGroup indicator, int which) {
		indicator.getChildAt(which).performClick();
		// The tab's fragment and its data are only in place once the looper has run.
		idle();
	}

	/** Opens each filter of a panel with its toggle, checks that its list shows rows, and closes it again. */
	private static void filters(Object screen, int panel, int... toggles) {
		// screen is either an Activity (its window is searched) or a View. Anything else fails the
		// cast.
		View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
		for (int toggle : toggles) {
			// The second click closes the filter again, so every toggle starts from a closed
			// panel.
			root.findViewById(toggle).performClick();
			panel(root, panel);
			root.findViewById(toggle).performClick();
		}
	}

	private static ListView panel(View root, int panel) {
		View p = root.findViewById(panel);
		// The panel must be shown, and its flipper's current view must be a ListView with rows.
		return (ListView) shows(p.isShown(), ((ViewFlipper) p.findViewById(R.id.viewFlipper)).getCurrentView());
	}

	/** The dialog shown last, which must hold the view (and, for a list, its rows). */
	private static Dialog dialog(int view) {
		// Runs the looper first so that a dialog posted by the click is shown.
		idle();
		// A click that opened no dialog at all leaves this null, and the next line throws.
		Dialog d = ShadowDialog.getLatestDialog();
		shows(d.isShowing(), d.findViewById(view));
		return d;
	}

	private static void popup(int view) {
		idle();
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		shows(p.isShowing(), p.getContentView().findViewById(view));
	}

	private static View shows(boolean showing, View view) {
		idle();
		// An AdapterView must have at least one laid-out child. Any other view only has to exist.
		assertTrue(showing && view != null && (!(view instanceof AdapterView) || ((AdapterView<?>) view).getChildCount() > 0));
		return view;
	}

}
