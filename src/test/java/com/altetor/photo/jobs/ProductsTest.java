package com.altetor.photo.jobs;

import static com.altetor.photo.TestSupport.idle;
import static com.altetor.photo.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.adapter.ProductsDisplayAdapter;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.DistrictTypeActivity;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.ui.StoreListActivity;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.TabTopViewFour;
import com.altetor.photo.view.TabTopViewSeven;
import com.altetor.photo.view.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Product list, filters, marks, remarks, quick and size orders, product detail, department picker. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	private MainFragmentActivity main;
	private View tab;
	private XListView list;
	private ProductsDisplayAdapter adapter;

	@Before
	public void fresh() throws Exception {
		TestSupport.freshDatabase();
	}

	private void openProducts(String user, String password) throws Exception {
		main = TestSupport.enterMeeting(user, password);
		showTab();
	}

	private void showTab() throws Exception {
		main.selectFragment(0);
		main.selectFragment(2);
		idle();
		tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_show).getView();
		list = tab.findViewById(R.id.xlistview);
		// The XListView wraps its adapter for header and footer; the product adapter sits inside.
		adapter = (ProductsDisplayAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** The style numbers the SKU list shows, space separated. */
	private String styles() throws InterruptedException {
		idle();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			b.append(b.length() > 0 ? " " : "").append(((ProductInfo) adapter.getItem(i)).getStyleNo());
		}
		return b.toString();
	}

	/** A row of the SKU list as the list builds it. */
	private View row(String style) throws InterruptedException {
		idle();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((ProductInfo) adapter.getItem(i)).getStyleNo().equals(style)) {
				return adapter.getView(i, null, list);
			}
		}
		throw new AssertionError(style + " not listed");
	}

	/** Opens filter tab k of the SKU view and taps the value with the given text. */
	private void filter(int k, String value) throws InterruptedException {
		TabTopViewSeven tabs = tab.findViewById(R.id.tabTopViewSeven);
		// Index k picks the button and the list at the same place: 6 is status and 7 is ordered or
		// not.
		ToggleButton[] buttons = { tabs.toggleButton71, tabs.toggleButton72, tabs.toggleButton73, tabs.toggleButton74, tabs.toggleButton75,
				tabs.toggleButton76, tabs.toggleButton77, tabs.toggleButton78, tabs.toggleButton79, tabs.toggleButton80 };
		int[] lists = { R.id.left_listView_category, R.id.left_listView_series, R.id.left_listView_smallKind, R.id.left_listView_sex,
				R.id.left_listView_order_month, R.id.left_listView_pop, R.id.left_listView_status, R.id.left_listView_buy,
				R.id.left_listView_child_sex, R.id.left_listView_child_size };
		buttons[k].performClick();
		clickText((ListView) tab.findViewById(R.id.filterPopupWindow).findViewById(lists[k]), value);
	}

	private static void clickText(ListView listView, String text) throws InterruptedException {
		ListAdapter a = listView.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// The text view inside each row is clicked, not the list item.
			View item = a.getView(i, null, listView).findViewById(R.id.textView);
			if (((TextView) item).getText().toString().equals(text)) {
				item.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError(text + " not offered");
	}

	/** Drags down from the top of the list and lets go, as a pull-to-refresh. */
	private static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 8; i++) {
			// Nine events: DOWN at y 100, seven moves 150 px apart to y 1150, then UP at 1150,
			// since min(i, 7) holds the last point.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 100, 100 + Math.min(i, 7) * 150, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/** Accepts the picture package that DistrictTypeActivity offers after sign-in. */
	private static void downloadPictures() throws Exception {
		Intent toList = TestSupport.login("C1001", "123456");
		Robolectric.buildActivity(DistrictTypeActivity.class, toList).setup();
		// Waits up to 15 s for the offer and 30 s for the download, then taps the second button in
		// between.
		TestSupport.waitFor(() -> TestSupport.dialogText().contains("图片有更新"), 15000);
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_but2).performClick();
		TestSupport.waitFor(() -> TestSupport.dialogText().contains("成功"), 30000);
		ShadowDialog.getLatestDialog().dismiss();
	}

	/** Taps the department/partition button and opens the StoreListActivity it starts. */
	private StoreListActivity storeList() throws InterruptedException {
		tab.findViewById(R.id.btn_changeorderdepartment).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
		idle();
		return stores;
	}

	private static String stores(StoreListActivity stores) {
		ListAdapter a = ((ListView) stores.findViewById(R.id.storelistview)).getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			b.append(b.length() > 0 ? " " : "").append(((TextView) a.getView(i, null, null).findViewById(R.id.storeCode)).getText());
		}
		return b.toString();
	}

	private static void pick(StoreListActivity stores, String code) {
		ListView l = stores.findViewById(R.id.storelistview);
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			if (((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.storeCode)).getText().toString().equals(code)) {
				// Clicks position i with id i and no view.
				l.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(code + " not listed");
	}

	/** Enters the meeting again after the 30 minutes that MainFragmentActivity waits between fetching marks and scores. */
	private void reenter(BooleanSupplier fetched) throws Exception {
		// A last fetch time of 0 makes the 30-minute interval count as already past.
		ShareDataUtils.setSharedlongData(main, "LINING", "get_product_marks_time", 0);
		Intent intent = new Intent(main, MainFragmentActivity.class);
		intent.putExtra("orderDetailsCode", TestSupport.MEETING);
		intent.putExtra("orderDetailsName", "2016Q1订货会_华北华东");
		// A new main, so the tab and the adapter fields must be found again.
		main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
		TestSupport.waitFor(fetched, 10000);
		showTab();
	}

	private Dialog quickOrder(View row, String count) throws InterruptedException {
		row.findViewById(R.id.product_display_quicklyOrder).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A null count only opens the dialog, for the cases that are refused before any count is
		// entered.
		if (count != null) {
			((EditText) dialog.findViewById(R.id.et_quicklyorder_count)).setText(count);
			dialog.findViewById(R.id.btn_quicklyorder_ok).performClick();
		}
		idle();
		return dialog;
	}

	/** The size lines stored for the style in department C1001001, "month size=count" for each non-zero one, sorted. */
	private String sizes(String style) {
		ProductInfo product = StorageManager.getInstance(main).findProductInfo(style);
		List<String> lines = new ArrayList<String>();
		List<OrderBySizeAssignInfo> stored = StorageManager.getInstance(main).selectOrderBySizeAssignInfo(product, TestSupport.MEETING,
				"DHH2016Q10001", "C1001001", "C1001");
		// A null result counts as no lines. Quantities are strings, so both "" and "0" are
		// skipped.
		for (OrderBySizeAssignInfo line : stored == null ? new ArrayList<OrderBySizeAssignInfo>() : stored) {
			if (!"".equals(line.getQuantity()) && !"0".equals(line.getQuantity())) {
				lines.add(line.getOrderMonth() + " " + line.getSizeName() + "=" + line.getQuantity());
			}
		}
		Collections.sort(lines);
		return String.join(" ", lines);
	}

	/** The input cell at row r, column c of a size dialog's grid. */
	private static EditText cell(Dialog dialog, int list, int r, int c) {
		ListView l = dialog.findViewById(list);
		// Column 0 of a row holds no count; cells() also starts at child 1.
		return (EditText) ((ViewGroup) l.getAdapter().getView(r, null, l)).getChildAt(c);
	}

	private static String cells(Dialog dialog, int list, int r) {
		ListView l = dialog.findViewById(list);
		ViewGroup row = (ViewGroup) l.getAdapter().getView(r, null, l);
		StringBuilder b = new StringBuilder();
		for (int i = 1; i < row.getChildCount(); i++) {
			b.append(i > 1 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
		}
		return b.toString();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private String pref(String key) {
		return ShareDataUtils.getSharedStringData(main, "LINING", key);
	}

	@Test
	public void listShowsPicturesPagesRefreshesAndOpensTheDetail() throws Exception {
		downloadPictures();
		openProducts("C1001", "123456");
		assertEquals("ABAM002-1 ABPU001-1 AHSF012-1 AHSF012-2 AHSM011-1 AHSM011-2 AJKF041-1 AKLM035-1 ALCF003-1 AMZF002-1 "
				+ "ARBF004-1 ARBM001-1 ARBM001-2 AWDM023-1 AWZM003-1", styles());
		View first = row("ABAM002-1");
		assertEquals("ABAM002-1  男子篮球鞋", ((TextView) first.findViewById(R.id.sku_product_name)).getText().toString());
		LocalNetWorkView picture = first.findViewById(R.id.product_imageView);
		TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable, 10000);

		// The footer loads the next page: the 15 styles plus 2 make 17.
		list.mFooterView.performClick();
		assertTrue(styles(), styles().endsWith("AWZM003-1 YHSK051-1 YHSK052-1"));
		list.mFooterView.performClick();
		// A further tap finds no more pages and toasts R.string.last.
		assertEquals(main.getString(R.string.last), toast());
		assertEquals(17, adapter.getCount());
		// The pull reloads only the first page of 15.
		pull(list);
		assertEquals(15, styles().split(" ").length);

		row("AHSM011-1").findViewById(R.id.productItem).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("AHSM011-1", ((ProductInfo) detail.getSerializableExtra("productInfo")).getStyleNo());
	}

	@Test
	public void eachFilterAndTheSearchNarrowTheList() throws Exception {
		openProducts("C1001", "123456");
		String all = styles();
		// Each case gives the filter index, the value, the styles expected and the value that
		// resets it; after the reset, the full list must return.
		String[][] cases = { { "0", "鞋类", "ABAM002-1 ALCF003-1 ARBF004-1 ARBM001-1 ARBM001-2", "全部大类" },
				{ "1", "篮球", "ABAM002-1 AKLM035-1 AWDM023-1", "全部系列" },
				{ "2", "T恤", "AHSF012-1 AHSF012-2 AHSM011-1 AHSM011-2 YHSK051-1", "全部小类" },
				{ "3", "女", "AHSF012-1 AHSF012-2 AJKF041-1 ALCF003-1 AMZF002-1 ARBF004-1 YHSK052-1", "不限" },
				{ "4", "201512", "ABPU001-1 AHSF012-1 AHSF012-2 AHSM011-1 AHSM011-2 ARBM001-1 ARBM001-2", "不限" },
				{ "5", "TOP款", "AHSF012-1 ARBM001-1", "不限" }, { "5", "POP色", "AHSM011-2 ARBM001-2", "不限" },
				{ "8", "女童", "YHSK052-1", "不限" }, { "9", "大童", "YHSK051-1", "不限" } };
		for (String[] c : cases) {
			filter(Integer.parseInt(c[0]), c[1]);
			assertEquals(c[1], c[2], styles());
			filter(Integer.parseInt(c[0]), c[3]);
			assertEquals(all, styles());
		}
		((EditText) tab.findViewById(R.id.edt_search)).setText("AHS");
		assertEquals("AHSF012-1 AHSF012-2 AHSM011-1 AHSM011-2", styles());
	}

	@Test
	public void departmentPickerFiltersSearchesAndStoresTheChoice() throws Exception {
		openProducts("C1001", "123456");
		StoreListActivity stores = storeList();
		assertEquals("C1001001 C1001002 C1001003", stores(stores));
		EditText search = stores.findViewById(R.id.edt_search);
		search.setText("西单");
		assertEquals("C1001002", stores(stores));
		search.setText("");
		((ToggleButton) stores.findViewById(R.id.toggleButton21)).performClick();
		clickText((ListView) stores.findViewById(R.id.left_listView_townname), "北京");
		assertEquals("C1001001 C1001002", stores(stores));
		((ToggleButton) stores.findViewById(R.id.toggleButton22)).performClick();
		clickText((ListView) stores.findViewById(R.id.left_listview_retailname), "加盟");
		assertEquals("C1001002", stores(stores));
		// Picking closes the list and stores the code and name in the LINING preferences.
		pick(stores, "C1001002");
		assertTrue(stores.isFinishing());
		assertEquals("C1001002", pref("orderDepartment"));
		assertEquals("北京西单店", pref("orderDepartmentName"));
		row("AHSM011-1").findViewById(R.id.productItem).performClick();
		Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) detail.findViewById(R.id.title_user_code)).getText().toString().contains("C1001002"));
	}

	@Test
	public void internalUserPicksAPartition() throws Exception {
		openProducts("G3001", "g3001pw");
		// An inner user's button offers partitions instead of departments.
		assertEquals(main.getString(R.string.btn_changepartitioncode), ((TextView) tab.findViewById(R.id.btn_changeorderdepartment)).getText());
		StoreListActivity partitions = storeList();
		assertEquals("A1 A2 A3 A4", stores(partitions));
		pick(partitions, "A3");
		assertEquals("A3", pref("partitionCode"));
	}

	@Test
	public void marksAreSetChangedClearedStoredAndSent() throws Exception {
		openProducts("C1001", "123456");
		StorageManager db = StorageManager.getInstance(main);
		row("AHSM011-1").findViewById(R.id.product_display_countA).performClick();
		TestSupport.waitFor(() -> toastIs("标记成功(A)"), 10000);
		assertEquals("A", db.selectProductStatus("C1001", "AHSM011-1", TestSupport.MEETING).getStatus());
		filter(6, "A");
		assertEquals("AHSM011-1", styles());
		filter(6, "不限");

		row("AHSM011-1").findViewById(R.id.product_display_countB).performClick();
		TestSupport.waitFor(() -> toastIs("标记成功(B)"), 10000);
		assertEquals("B", db.selectProductStatus("C1001", "AHSM011-1", TestSupport.MEETING).getStatus());
		// A second tap on the stored mark clears it, and the status row is removed.
		row("AHSM011-1").findViewById(R.id.product_display_countB).performClick();
		TestSupport.waitFor(() -> toastIs("已取消标记"), 10000);
		assertNull(db.selectProductStatus("C1001", "AHSM011-1", TestSupport.MEETING));
		row("AHSM011-2").findViewById(R.id.product_display_countNo).performClick();
		TestSupport.waitFor(() -> toastIs("标记成功(不订购)"), 10000);
		assertEquals("NO", db.selectProductStatus("C1001", "AHSM011-2", TestSupport.MEETING).getStatus());
		filter(6, "不订购");
		assertEquals("AHSM011-2", styles());

		// a stored mark clears with one tap, also right after a mark on another row
		filter(6, "不限");
		row("AHSM011-1").findViewById(R.id.product_display_countA).performClick();
		TestSupport.waitFor(() -> toastIs("标记成功(A)"), 10000);
		// AHSM011-2 still carries 不订购, so this one tap clears it.
		row("AHSM011-2").findViewById(R.id.product_display_countNo).performClick();
		TestSupport.waitFor(() -> toastIs("已取消标记"), 10000);
		assertNull(db.selectProductStatus("C1001", "AHSM011-2", TestSupport.MEETING));
	}

	@Test
	public void remarkNeedsTextThenIsStoredAndSentWithItsFourScores() throws Exception {
		openProducts("C1001", "123456");
		row("AHSM011-1").findViewById(R.id.product_remark).performClick();
		PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
		View v = popup.getContentView();
		// An empty remark is refused, and the popup stays open.
		v.findViewById(R.id.hi_determine).performClick();
		assertEquals("请输入备注或意见...", toast());
		assertTrue(popup.isShowing());
		((EditText) v.findViewById(R.id.hi_reward_gold)).setText("面料很好");
		int[] bars = { R.id.materialStar, R.id.colorStar, R.id.technologyStar, R.id.comfortStar };
		for (int i = 0; i < 4; i++) {
			((RatingBar) v.findViewById(bars[i])).setRating(i + 2);
		}
		v.findViewById(R.id.hi_determine).performClick();
		assertTrue(!popup.isShowing());
		StorageManager db = StorageManager.getInstance(main);
		assertEquals("面料很好", db.selectComments("AHSM011-1", "C1001", "DHH2016Q10001", TestSupport.MEETING, "", "").getFeedbackInfo());
		StringBuilder scores = new StringBuilder();
		for (ScoreInfo score : db.selectScoreInfos("AHSM011-1", "C1001", "DHH2016Q10001", TestSupport.MEETING, "", "")) {
			scores.append(score.getScoreName()).append(score.getScoreValue()).append(' ');
		}
		assertEquals("材质2.0 颜色3.0 工艺4.0 舒适度5.0 ", scores.toString());

		// Averages arrive only after a fresh entry; with one rating, each average equals that
		// rating.
		reenter(() -> !db.getProductScoreAverage("AHSM011-1").isEmpty());
		row("AHSM011-1").findViewById(R.id.product_remark).performClick();
		v = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("平均分:2.0", ((TextView) v.findViewById(R.id.scoreAverage1)).getText().toString());
		assertEquals("平均分:5.0", ((TextView) v.findViewById(R.id.scoreAverage4)).getText().toString());
	}

	@Test
	public void quickOrderSplitsTheTotalByTheCustomersOrTheSystemsRatios() throws Exception {
		openProducts("C1001", "123456");
		// A null count, because no department is picked yet and the dialog is refused.
		quickOrder(row("AHSM011-1"), null);
		assertEquals("请先选择基础订货单位!", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		pick(storeList(), "C1001001");
		// AJKF041-1 belongs to a story package and cannot be quick ordered.
		quickOrder(row("AJKF041-1"), null);
		assertEquals(main.getString(R.string.story_product_tips), TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();

		View tshirt = row("AHSM011-1");
		// 5 is below the minimum of 6, so the dialog stays open.
		Dialog dialog = quickOrder(tshirt, "5");
		assertEquals("提示:购买数量必须大于等于最小起订量：6", text(dialog, R.id.tv_save_tips));
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.et_quicklyorder_count)).setText("20");
		dialog.findViewById(R.id.btn_quicklyorder_ok).performClick();
		// 20 splits as S 2, M 8, L 7, XL 3.
		assertEquals("201512 L=7 201512 M=8 201512 S=2 201512 XL=3", sizes("AHSM011-1"));
		assertEquals("20", ((TextView) tshirt.findViewById(R.id.product_count)).getText().toString());
		quickOrder(row("AHSF012-1"), "20");
		// Another style splits 20 differently: 3 + 7 + 7 + 3.
		assertEquals("201512 L=3 201512 M=7 201512 S=7 201512 XS=3", sizes("AHSF012-1"));

		filter(7, "已订购");
		assertEquals("AHSF012-1 AHSM011-1", styles());
		filter(7, "未订购");
		assertTrue(!styles().contains("AHSM011-1") && styles().contains("ABAM002-1"));
		filter(7, "不限");
		// A count of 0 deletes the order with its size lines.
		quickOrder(row("AHSF012-1"), "0");
		assertEquals("订单删除成功!", toast());
		assertEquals("", sizes("AHSF012-1"));
	}

	@Test
	public void quickOrderIsRefusedToInternalUsersAndToUsersWhoMayNotOrder() throws Exception {
		// G3001 is an inner user and C5001 may not order; both get the same refusal.
		for (String[] user : new String[][] { { "G3001", "g3001pw" }, { "C5001", "c5001pw" } }) {
			openProducts(user[0], user[1]);
			quickOrder(row("AHSM011-1"), null);
			assertEquals(user[0], "您当前没有下单权限!", TestSupport.dialogText());
			ShadowDialog.getLatestDialog().dismiss();
		}
	}

	@Test
	public void sizeDialogsTurnTotalsIntoSizesAndSizesIntoTotals() throws Exception {
		openProducts("C1001", "123456");
		pick(storeList(), "C1001001");
		View tshirt = row("AHSM011-1");
		tshirt.findViewById(R.id.product_display_sumToSizeBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		cell(dialog, R.id.sumTotalListview, 1, 1).setText("20");
		// 20 typed as the total gives the same split as the quick order: 2 8 7 3.
		assertEquals("2 8 7 3", cells(dialog, R.id.sizeAssignListView, 1));
		// 5 + 8 + 7 + 3 = 23 does not equal 20, so the submit is refused until the first size goes
		// back to 2.
		cell(dialog, R.id.sizeAssignListView, 1, 1).setText("5");
		dialog.findViewById(R.id.submitBtn).performClick();
		assertEquals("201512订购月订购数量汇总和总量不相等", text(dialog, R.id.errorMsg));
		cell(dialog, R.id.sizeAssignListView, 1, 1).setText("2");
		dialog.findViewById(R.id.submitBtn).performClick();
		assertTrue(!dialog.isShowing());
		assertEquals("201512 L=7 201512 M=8 201512 S=2 201512 XL=3", sizes("AHSM011-1"));
		assertEquals("20", ((TextView) tshirt.findViewById(R.id.product_count)).getText().toString());

		View shirt = row("AHSF012-1");
		shirt.findViewById(R.id.product_display_sizeToSumBtn).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// Row 2 holds month 201601; columns 1 to 3 are XS, S and M, as the stored lines show.
		cell(dialog, R.id.sizeAssign_Listview, 2, 1).setText("2");
		cell(dialog, R.id.sizeAssign_Listview, 2, 2).setText("3");
		// Child 1 of the sum row is empty and child 2 holds 2 + 3 = 5, so the space join gives " 5
		// ".
		assertEquals(" 5  ", cells(dialog, R.id.sumtotal_ListView, 1));
		dialog.findViewById(R.id.submitBtn).performClick();
		// 5 is below the minimum; adding 4 makes 9.
		assertEquals("订单数量不能低于最小起订量", text(dialog, R.id.errorMsg));
		cell(dialog, R.id.sizeAssign_Listview, 2, 3).setText("4");
		dialog.findViewById(R.id.submitBtn).performClick();
		assertTrue(!dialog.isShowing());
		assertEquals("201601 M=4 201601 S=3 201601 XS=2", sizes("AHSF012-1"));
		assertEquals("9", ((TextView) shirt.findViewById(R.id.product_count)).getText().toString());
	}

	@Test
	public void detailShowsPicturesAttributesLogosRelatedProductsMarksAndTheSavedCount() throws Exception {
		downloadPictures();
		openProducts("C1001", "123456");
		pick(storeList(), "C1001001");
		row("AHSM011-1").findViewById(R.id.productItem).performClick();
		Intent toDetail = shadowOf(main).getNextStartedActivity();
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, toDetail).setup().get();
		LocalNetWorkView picture = detail.findViewById(R.id.productInfo_images1);
		TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable, 10000);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.productInfo_images5).getVisibility());
		assertTrue(texts(detail.getWindow().getDecorView()).contains("材质: 针织面料 面料成分: 100%聚酯纤维"));
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.vp_publish_add_pictures)).getAdapter().getCount());
		assertEquals("AHSM011-2", opened(detail, (ViewPager) detail.findViewById(R.id.relative_products), 0));
		assertEquals("AKLM035-1", opened(detail, (ViewPager) detail.findViewById(R.id.collocation_products), 0));
		assertEquals("ARBM001-1", opened(detail, (ViewPager) detail.findViewById(R.id.collocation_products), 1));

		detail.findViewById(R.id.product_detail_countA).performClick();
		TestSupport.waitFor(() -> toastIs("标记成功(A)"), 10000);
		detail.findViewById(R.id.detail_display_quicklyOrder).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_quicklyorder_count)).setText("12");
		dialog.findViewById(R.id.btn_quicklyorder_ok).performClick();
		assertEquals("12", ((TextView) detail.findViewById(R.id.product_count)).getText().toString());
		// 12 splits as 1, 4, 5, 2.
		assertEquals("201512 L=4 201512 M=5 201512 S=1 201512 XL=2", sizes("AHSM011-1"));
		detail.findViewById(R.id.product_order).performClick();
		assertEquals("选购成功!", toast());

		// Waits for the marks fetched on the new entry, then rebuilds the detail from the same
		// intent.
		reenter(() -> !StorageManager.getInstance(main).getProductMarkInfo("AHSM011-1").isEmpty());
		detail = Robolectric.buildActivity(ProductDetailActivity.class, toDetail).setup().get();
		assertEquals("100%", ((TextView) detail.findViewById(R.id.percentA)).getText().toString());
		assertEquals("0%", ((TextView) detail.findViewById(R.id.percentB)).getText().toString());
		// The count of 12 survives the new entry.
		assertEquals("12", ((TextView) detail.findViewById(R.id.product_count)).getText().toString());
	}

	/** Taps page i of a product pager of the detail and returns the style that the started detail shows. */
	private static String opened(Activity activity, ViewPager pager, int i) {
		((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
		return ((ProductInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("productInfo")).getStyleNo();
	}

	private static String models(XListView styleList) throws InterruptedException {
		idle();
		// Unwrapped for the same reason as the product adapter.
		ListAdapter a = ((HeaderViewListAdapter) styleList.getAdapter()).getWrappedAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			b.append(b.length() > 0 ? " " : "").append(((ProductInfo) a.getItem(i)).getModelNo());
		}
		return b.toString();
	}

	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		StringBuilder b = new StringBuilder();
		// Visibility is checked only for groups, so a hidden TextView inside a visible group still
		// adds its text.
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				b.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return b.toString();
	}

	@Test
	public void styleViewFiltersItsStylesAndOpensAColour() throws Exception {
		openProducts("C1001", "123456");
		tab.findViewById(R.id.btn_changedisplay).performClick();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.style_View).getVisibility());
		XListView styleList = tab.findViewById(R.id.style_xlistview);
		idle();
		assertEquals("ABAM002 ABPU001 AHSF012 AHSM011 AJKF041 AKLM035 ALCF003", models(styleList));
		// Loads the second page; the two pages overlap at ALCF003.
		styleList.mFooterView.performClick();
		assertTrue(models(styleList).endsWith("ALCF003 AMZF002 ARBF004 ARBM001 AWDM023 AWZM003 YHSK051 YHSK052"));
		TabTopViewFour tabs = tab.findViewById(R.id.tabTopViewFour);
		ToggleButton[] buttons = { tabs.toggleButton41, tabs.toggleButton42, tabs.toggleButton43, tabs.toggleButton44 };
		String[][] cases = { { "鞋类", "ABAM002 ALCF003 ARBF004 ARBM001", "全部大类" }, { "篮球", "ABAM002 AKLM035 AWDM023", "全部系列" },
				{ "T恤", "AHSF012 AHSM011 YHSK051", "全部小类" }, { "女", "AHSF012 AJKF041 ALCF003 AMZF002 ARBF004 YHSK052", "不限" } };
		ViewFlipper lists = tab.findViewById(R.id.filterPopupWindowOther).findViewById(R.id.viewFlipper);
		for (int k = 0; k < 4; k++) {
			buttons[k].performClick();
			clickText((ListView) lists.getChildAt(k), cases[k][0]);
			assertEquals(cases[k][0], cases[k][1], models(styleList));
			// A second tap on the same button reopens its list to reset the filter.
			buttons[k].performClick();
			clickText((ListView) lists.getChildAt(k), cases[k][2]);
		}
		((EditText) tab.findViewById(R.id.style_edt_search)).setText("AHS");
		assertEquals("AHSF012 AHSM011", models(styleList));
		ListAdapter a = styleList.getAdapter();
		// This is the wrapping adapter, whose position 0 is the header, so position 1 is AHSF012.
		ViewPager colours = a.getView(1, null, styleList).findViewById(R.id.products_list);
		assertEquals(2, colours.getAdapter().getCount());
		assertEquals("AHSF012-2", opened(main, colours, 1));
	}

	private static boolean toastIs(String text) {
		return text.equals(toast());
	}
}
