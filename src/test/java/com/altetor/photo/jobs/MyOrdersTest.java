package com.altetor.photo.jobs;

import static com.altetor.photo.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.StoreItemInfo;
import com.altetor.photo.common.InfoCache;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.OrderTableDisplayActivity;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.view.LoadDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Tab 4 (我的订单): the local list, statistics, upload and download, and the order table, from the start on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

	/**
	 * The two rows that two packages of story S01 add to DEPT, in the style:count:amount form of
	 * rows(); they sit among the other rows in style order.
	 */
	private static final String DEPT = "C1001002", STORY = "AJKF041-1:4:1996 ARBF004-1:4:2236";
	private MainFragmentActivity main;
	private View tab;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshDatabase();
		InfoCache.getInstance().fragmentPosition = 0; // as MainFragmentActivity.onDestroy leaves it
	}

	@Test
	public void localListShowsTheOrdersSearchesSortsAndChangesDepartment() throws Exception {
		// With no sort picked, the rows come in style order with the story rows among them. Each
		// amount is the count times the unit price, e.g. 20 × 199 = 3980.
		customer(DEPT, true, "AHSM011-1", "20", "AKLM035-1", "15", "ARBM001-1", "10");
		assertEquals("AHSM011-1:20:3980 AJKF041-1:4:1996 AKLM035-1:15:4485 ARBF004-1:4:2236 ARBM001-1:10:5990", rows());
		search("AKL");
		assertEquals("AKLM035-1:15:4485", rows());
		assertEquals("上市月: 201601", ((TextView) row(0).findViewById(R.id.product_month)).getText().toString());
		// An empty search brings back every row before sorting.
		search("");
		// Sorting by count puts 20, 15, 10 first; the story rows with 4 each follow, so only the
		// head is checked.
		sort(R.id.product_order_count);
		assertTrue(rows().startsWith("AHSM011-1:20:3980 AKLM035-1:15:4485 ARBM001-1:10:5990"));
		// Sorting by amount is descending: 5990, 4485, 3980, then 2236.
		sort(R.id.product_order_money);
		assertTrue(rows().startsWith("ARBM001-1:10:5990 AKLM035-1:15:4485 AHSM011-1:20:3980 ARBF004-1"));
		// This option returns the rows to style order.
		sort(R.id.product_girard);
		assertTrue(rows().startsWith("AHSM011-1:20:3980 AJKF041-1"));
		// another department of the customer has no orders
		pick(main, R.id.order_orderdeaprtment, "C1001001");
		assertEquals("C1001001", text(R.id.order_orderdeaprtment));
		// Child 2 of the flipper is what the tab shows for a department with no local rows.
		assertEquals(2, ((ViewFlipper) view(R.id.location_viewFlipper)).getDisplayedChild());
	}

	@Test
	public void rowChangesCountMarksOpensProductAndDeletesButNotAStoryProduct() throws Exception {
		customer(DEPT, true, "AHSM011-1", "20", "AKLM035-1", "15");
		// 3 is below the minimum order quantity, so the dialog refuses it and the row keeps 20.
		row(0).findViewById(R.id.product_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		((EditText) count.findViewById(R.id.et_count)).setText("3");
		count.findViewById(R.id.yes).performClick();
		assertEquals("订购数量必须大于等于最小起订量!", TestSupport.dialogText());
		((EditText) count.findViewById(R.id.et_count)).setText("30");
		count.findViewById(R.id.yes).performClick();
		// 30 × 199 = 5970.
		assertTrue(rows().startsWith("AHSM011-1:30:5970 "));
		// marks go to the stand-in, 不订购 under its name
		mark(0, R.id.product_order_countA, "A");
		mark(1, R.id.product_order_countNo, "不订购");
		// a row opens the product, 查看订货单 the order table
		ListView list = (ListView) view(R.id.location_listview);
		// A row opens the detail with from "order" and the list's department.
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("AHSM011-1", ((ProductInfo) detail.getSerializableExtra("productInfo")).getStyleNo());
		assertEquals(DEPT + "|order", detail.getStringExtra("orderdepartment") + "|" + detail.getStringExtra("from"));
		view(R.id.order_view).performClick();
		Intent table = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderTableDisplayActivity.class.getName(), table.getComponent().getClassName());
		assertEquals(DEPT, table.getStringExtra("baseOrderDepartMent"));
		// swipe to delete: refused for a story product, done for another
		swipeDelete("AJKF041-1");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.story_product_tips), TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		swipeDelete("AKLM035-1");
		// Only AKLM035-1 is gone; the story rows stay.
		assertEquals("AHSM011-1:30:5970 " + STORY, rows());
	}

	@Test
	public void statisticsOfEachTypeForOneDepartmentOrAll() throws Exception {
		// The child T-shirt goes to another department, so only the header totals and 全部 include
		// it.
		customer("C1001001", false, "YHSK051-1", "10");
		customer(DEPT, true, "AHSM011-1", "20", "AHSF012-1", "12", "ARBM001-1", "10");
		mark(0, R.id.product_order_countC, "C");
		view(R.id.toptabview_right_rlyout).performClick();
		// The header counts both departments: DEPT's five styles and 50 pieces plus the 10 child
		// T-shirts make 6 and 60.
		assertEquals("6 60 17,640", text(R.id.total_sku_count) + " " + text(R.id.total_order_count) + " " + text(R.id.total_order_amountmoney));
		// Each row is name, styles, pieces, share of pieces, amount, share of amount. The amount
		// carries a thousands comma, so "8,226" reads as two fields. For example, 36 of 50 pieces
		// is 72.0%. DEPT has no child products, so the last two types are empty.
		String[] one = { "服装,3,36,72.0%,8,124,49.7%;鞋类,2,14,28.0%,8,226,50.3%", "女,3,20,40.0%,6,380,39.0%;男,2,30,60.0%,9,970,61.0%",
				"服装-女,2,16,44.4%,4,144,51.0%;服装-男,1,20,55.6%,3,980,49.0%", "鞋类-女,1,4,28.6%,2,236,27.2%;鞋类-男,1,10,71.4%,5,990,72.8%",
				"服装-跑步,2,24,66.7%,5,976,73.6%;服装-运动生活,1,12,33.3%,2,148,26.4%", "鞋类-跑步,2,14,100.0%,8,226,100.0%",
				"服装-女-跑步,1,4,11.1%,1,996,24.6%;服装-男-跑步,1,20,55.6%,3,980,49.0%;服装-女-运动生活,1,12,33.3%,2,148,26.4%",
				"鞋类-女-跑步,1,4,28.6%,2,236,27.2%;鞋类-男-跑步,1,10,71.4%,5,990,72.8%", "服装-上装,3,36,100.0%,8,124,100.0%",
				"中岛,1,4,11.1%,1,996,24.6%;边墙,2,32,88.9%,6,128,75.4%", "MARKS", "", "" };
		// the marks are the user's on the stand-in, whatever else marked them before
		String[] got = allStatistics().split("\\|", -1);
		assertTrue(got[10], got[10].matches("(.*;)?C,[1-9].*"));
		// The mark row is replaced after the check, so the fixed expectation does not depend on
		// the other mark rows.
		got[10] = "MARKS";
		assertEquals(String.join("|", one), String.join("|", got));
		// 全部 adds the child T-shirt ordered for the other department
		pick(main, R.id.baseOrderDepartMent, "0000001");
		assertEquals("全部", text(R.id.baseOrderDepartMent));
		String all = allStatistics();
		// 服装 is now 36 + 10 = 46 of 60 pieces, which is 76.7%.
		assertTrue(all, all.startsWith("服装,4,46,76.7%,9,414,53.4%;鞋类,2,14,23.3%,8,226,46.6%|女,3,20,33.3%,6,380,36.2%;男,3,40,66.7%,11,260,63.8%|"));
		assertTrue(all, all.endsWith("|服装-男童,1,10,100.0%,1,290,100.0%|服装-大童,1,10,100.0%,1,290,100.0%"));
	}

	@Test
	public void innerUserIsRefusedAndSeesNationalFigures() throws Exception {
		customer(DEPT, false, "AHSM011-1", "20", "ARBM001-1", "10");
		// Uploads DEPT's 30 pieces, so the national figures downloaded later hold at least these.
		upload(R.id.order_submit);
		ShadowDialog.getLatestDialog().dismiss();
		// Signs in again as an inner user; the customer's session is no longer used.
		main = TestSupport.enterMeeting("G3001", "g3001pw");
		openTab();
		// Every order action is refused to the inner user with the same message.
		for (int id : new int[] { R.id.order_submit, R.id.order_download, R.id.submitSum, R.id.downloadSum, R.id.order_view }) {
			view(id).performClick();
			assertEquals("内部用户无法使用该功能!", TestSupport.dialogText());
			ShadowDialog.getLatestDialog().dismiss();
		}
		view(R.id.toptabview_right_rlyout).performClick();
		// For this user the statistics tab first downloads the national orders; the loading dialog
		// closes when that ends.
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
		assertEquals("下载全国订单数据成功", toast());
		int national = Integer.parseInt(text(R.id.total_order_count).replace(",", ""));
		// At least the 30 pieces uploaded above.
		assertTrue(national >= 30);
		pick(main, R.id.baseOrderDepartMent, "0000001");
		// The big-kind rows of 全部 must add up to the header total.
		String[] kinds = allStatistics().split("\\|")[0].split(";");
		int sum = 0;
		for (String kind : kinds) {
			sum += Integer.parseInt(kind.split(",")[2]);
		}
		assertEquals(national, sum);
	}

	@Test
	public void sizeUploadIsCheckedConfirmedSentAndDownloadedBackTheSame() throws Exception {
		customer(DEPT, true, "AHSM011-1", "20", "ARBM001-1", "10");
		// a count changed on the list leaves the sizes behind: refused
		row(3).findViewById(R.id.product_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		((EditText) count.findViewById(R.id.et_count)).setText("30");
		count.findViewById(R.id.yes).performClick();
		view(R.id.order_submit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.order_confir_yes).performClick();
		assertEquals("产品ARBM001-1的尺码总量与订单总量不符", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		// Ordering 30 through the detail spreads the count over sizes again, so the upload passes.
		order("ARBM001-1", "30");
		// Snapshot taken to compare after the download replaces local changes.
		String before = rows();
		List<String> sizes = sizeLines();
		view(R.id.order_submit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		ListView totals = confirm.findViewById(R.id.order_confirm_listview);
		// Row 0 of the confirmation is the header. Row 1 is DEPT with 4 styles and 20+30+4+4 = 58
		// pieces. Its amount is 3980+17970+1996+2236 = 26,182, and that thousands comma adds one
		// more field here.
		assertEquals(DEPT + ",4,58,26,182", cells((ViewGroup) totals.getAdapter().getView(1, null, totals)));
		confirm.findViewById(R.id.order_confir_yes).performClick();
		TestSupport.waitFor(() -> TestSupport.dialogText().length() > 0, 10000);
		assertEquals("订单上传成功: 1个部门, 12条尺码明细, 共58件, 故事包1个", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		// local changes are replaced by what was uploaded
		order("AHSM011-1", "50");
		swipeDelete("ARBM001-1");
		download(R.id.order_download);
		assertEquals(before, rows());
		assertEquals(sizes, sizeLines());
		// The download brings back exactly the one story package uploaded.
		assertEquals(1, StorageManager.getInstance(main).getOrderedPackageCount().size());
	}

	@Test
	public void totalUploadAndDownloadReplaceTheLocalTotals() throws Exception {
		customer(DEPT, true, "AHSM011-1", "20", "ARBM001-1", "10");
		// The total is 20 + 10; the 8 story pieces are not part of it.
		upload(R.id.submitSum);
		assertEquals("总量上传成功: 1个部门, 共30件", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		order("AHSM011-1", "50");
		download(R.id.downloadSum);
		// After the download, AHSM011-1 has its uploaded 20 again, not the local 50.
		assertEquals("AHSM011-1:20:3980 " + STORY + " ARBM001-1:10:5990", rows());
	}

	@Test
	public void orderTableNeedsBigKindAndGenderThenShowsProductsBySeriesAndMonth() throws Exception {
		customer(DEPT, false, "AHSM011-1", "20", "AKLM035-1", "10", "AHSF012-1", "12");
		view(R.id.order_view).performClick();
		OrderTableDisplayActivity table = Robolectric.buildActivity(OrderTableDisplayActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Each missing choice is refused with a toast: first the big kind, then the gender.
		table.findViewById(R.id.order_showView).performClick();
		assertEquals("请选择大类", toast());
		pick(table, R.id.order_orderdeaprtment, "0000001");
		pick(table, R.id.order_bigkind, "服装");
		table.findViewById(R.id.order_showView).performClick();
		assertEquals("请选择性别", toast());
		pick(table, R.id.order_gender, "男");
		table.findViewById(R.id.order_showView).performClick();
		ViewGroup grid = (ViewGroup) ((ViewGroup) table.findViewById(R.id.vhTableView)).getChildAt(0);
		TestSupport.waitFor(() -> ((ListView) grid.getChildAt(1)).getAdapter() != null, 10000);
		StringBuilder shown = new StringBuilder(cells((ViewGroup) grid.getChildAt(0)));
		ListView rows = (ListView) grid.getChildAt(1);
		View product = null;
		for (int r = 0; r < rows.getAdapter().getCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getAdapter().getView(r, null, rows);
			shown.append('|').append(((TextView) row.getChildAt(0).findViewById(R.id.seriesName)).getText());
			for (int c = 1; c < row.getChildCount(); c++) {
				GridView cell = row.getChildAt(c).findViewById(R.id.monthGrid);
				for (int k = 0; cell.getAdapter() != null && k < cell.getAdapter().getCount(); k++) {
					product = cell.getAdapter().getView(k, null, cell);
					shown.append(',').append(c).append(' ').append(((TextView) product.findViewById(R.id.sku_product_name)).getText());
				}
			}
		}
		// The first header cell is empty and the rest are months. Each row is a series, and the
		// number before each style is its month column. AHSF012-1 is 女, so it is left out.
		assertEquals(",201512,201601|篮球,2 AKLM035-1|跑步,1 AHSM011-1", shown.toString());
		// product is the last cell built, AHSM011-1.
		product.performClick();
		Intent detail = shadowOf(table).getNextStartedActivity();
		assertEquals("AHSM011-1", ((ProductInfo) detail.getSerializableExtra("productInfo")).getStyleNo());
		// The table was shown for 全部, so the detail opens with that department.
		assertEquals("全部|order", detail.getStringExtra("orderdepartment") + "|" + detail.getStringExtra("from"));
	}

	/**
	 * Signs in as the customer (once), picks the department on the product tab, orders the styles through the product
	 * screen's quick-order dialog and, when asked, two packages of story S01/基础款 as the story screen saves them; then opens 我的订单.
	 */
	private void customer(String dept, boolean story, String... styleCounts) throws Exception {
		// Signs in once per test, so later calls add orders for other departments in the same
		// session.
		if (main == null) {
			main = TestSupport.enterMeeting("C1001", "123456");
		}
		// The department button sits on the product tab's fragment, not on 我的订单.
		View product = main.getSupportFragmentManager().findFragmentById(R.id.fragment_show).getView();
		pick(main, product.findViewById(R.id.btn_changeorderdepartment), dept);
		for (int i = 0; i < styleCounts.length; i += 2) {
			order(styleCounts[i], styleCounts[i + 1]);
		}
		if (story) {
			final boolean[] built = { false };
			Handler handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					// The wait below ends only once the handler receives a message whose what is
					// 87.
					built[0] = msg.what == 87;
				}
			};
			// Clears the story's temporary order for this department before building a new one.
			StoryOrderUtils.deleteStoryOrderTemp(main, dept, "S01", "20160001");
			// Builds 2 packages, then updates, saves the order and saves the count, in this order.
			StoryOrderUtils.createBasicOrder(main, dept, "S01", "20160001", 2, handler);
			TestSupport.waitFor(() -> built[0], 5000);
			StoryOrderUtils.updateOrderTemp(main, dept, "S01", "20160001", 2);
			StoryOrderUtils.saveStoryOrder(main, dept, "S01", "20160001");
			StoryOrderUtils.saveStoryOrderCount(main, dept, "S01", "20160001");
		}
		openTab();
	}

	private void openTab() throws Exception {
		((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(4).performClick();
		tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_order).getView();
		TestSupport.waitFor(() -> true, 10);
	}

	private void order(String style, String count) {
		Intent intent = new Intent(main, ProductDetailActivity.class);
		intent.putExtra("productInfo", StorageManager.getInstance(main).findProductInfo(style));
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.detail_display_quicklyOrder).performClick();
		Dialog quick = ShadowDialog.getLatestDialog();
		((EditText) quick.findViewById(R.id.et_quicklyorder_count)).setText(count);
		quick.findViewById(R.id.btn_quicklyorder_ok).performClick();
		// Resumes main so its lists reload with the new order.
		back(main);
	}

	private void pick(Activity from, int viewId, String item) throws Exception {
		pick(from, from.findViewById(viewId), item);
	}

	/** Opens a picker from the view, taps the row of the item (a code or a name), and comes back as Android does. */
	@SuppressWarnings("unchecked")
	private void pick(Activity from, View opener, String item) throws Exception {
		opener.performClick();
		// Without this pop, the next getNextStartedActivity in a test would return this picker's
		// intent.
		shadowOf(from).getNextStartedActivity(); // the same start, kept in both lists
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		// The picker class is read from the intent, since openers start different pickers.
		Activity picker = Robolectric.buildActivity((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()),
				started.intent).setup().get();
		ListView list = picker.findViewById(R.id.storelistview);
		// The picker fills its list asynchronously, so the item may not be there at once.
		TestSupport.waitFor(() -> position(list, item) >= 0, 5000);
		shadowOf(list).performItemClick(position(list, item));
		// A plain startActivity is recorded with request code -1 and gets no result.
		if (started.requestCode >= 0) {
			shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		}
		back(from);
	}

	/** The activity comes to the front again (paused and resumed), as when a screen opened from it closes. */
	private static void back(Activity activity) {
		try {
			Instrumentation instrumentation = (Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
					.getMethod("getInstrumentation").invoke(null);
			// Pause then resume, in this order, as when a screen opened from the activity closes.
			instrumentation.callActivityOnPause(activity);
			instrumentation.callActivityOnResume(activity);
			// Resuming may show a LoadDialog; the wait is for it to close.
			TestSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadDialog) || !ShadowDialog.getLatestDialog().isShowing(), 10000);
		} catch (Exception e) {
			// Wrapped so callers need not declare the reflective call's checked exceptions.
			throw new AssertionError(e);
		}
	}

	private static int position(ListView list, String item) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			// Store rows match by store code, other rows by the item itself, e.g. a name.
			if (item.equals(o instanceof StoreItemInfo ? ((StoreItemInfo) o).getStoreCode() : o)) {
				return i;
			}
		}
		return -1;
	}

	private View view(int id) {
		return tab.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private View row(int position) {
		ListView list = (ListView) view(R.id.location_listview);
		// A fresh row built by the adapter each call, not the one on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** Marks the row's product; a mark the user already had on the stand-in is cleared by the first tap. */
	private void mark(int position, int button, String mark) throws Exception {
		// At most two taps: a second only when the first cleared a mark that was already there.
		for (int i = 0; i < 2 && (i == 0 || toast().equals("已取消标记")); i++) {
			row(position).findViewById(button).performClick();
			TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
		}
		assertEquals("标记成功(" + mark + ")", toast());
	}

	/** Each row of the local list as style:count:amount. */
	private String rows() {
		ListView list = (ListView) view(R.id.location_listview);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = row(i);
			// The name field starts with the style, followed by a space and the name.
			rows.add(((TextView) row.findViewById(R.id.sku_product_name)).getText().toString().split(" ")[0] + ":"
					+ ((TextView) row.findViewById(R.id.product_count)).getText() + ":" + ((TextView) row.findViewById(R.id.order_total_amount)).getText());
		}
		return String.join(" ", rows);
	}

	private void search(String style) throws Exception {
		((EditText) view(R.id.edt_order_search)).setText(style);
		TestSupport.waitFor(() -> true, 10);
	}

	private void sort(int option) throws Exception {
		view(R.id.order_sort).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
		TestSupport.waitFor(() -> true, 10);
	}

	private static String cells(ViewGroup row) {
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++) {
			View v = row.getChildAt(i);
			// A cell is either a TextView or a layout holding R.id.month. A missing text becomes
			// an empty cell, so later cells keep their places.
			TextView t = v instanceof TextView ? (TextView) v : v.findViewById(R.id.month);
			cells.add(t == null ? "" : t.getText().toString());
		}
		return String.join(",", cells);
	}

	/** Clicks each statistic type; the rows of each joined by ";", the types by "|". */
	private String allStatistics() throws Exception {
		int[] types = { R.id.bigkind_Statistical, R.id.sex_Statistical, R.id.clothsex_Statistical, R.id.shoessex_Statistical,
				R.id.clothseries_Statistical, R.id.shoesseries_Statistical, R.id.clothsexseries_Statistical, R.id.shoessexseries_Statistical,
				R.id.clothup_Statistical, R.id.clothup_middlekind, R.id.product_mark, R.id.child_sex, R.id.child_size };
		int[] columns = { R.id.classification_name, R.id.product_sku_count, R.id.product_order_count, R.id.quantity_ratio, R.id.order_sum,
				R.id.order_sum_ratio };
		List<String> all = new ArrayList<String>();
		for (int type : types) {
			view(type).performClick();
			ListView list = (ListView) view(R.id.order_statistical);
			List<String> rows = new ArrayList<String>();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				List<String> cells = new ArrayList<String>();
				for (int c : columns) {
					TextView cell = row.findViewById(c);
					// Hidden or empty columns are dropped, so a row can have fewer fields.
					if (cell.getVisibility() == View.VISIBLE && cell.getText().length() > 0) {
						cells.add(cell.getText().toString());
					}
				}
				rows.add(String.join(",", cells));
			}
			all.add(String.join(";", rows));
		}
		return String.join("|", all);
	}

	private List<String> sizeLines() {
		List<String> lines = new ArrayList<String>();
		for (OrderBySizeAssignInfo s : StorageManager.getInstance(main).selectAllOrderBySizeAssignInfos(DEPT)) {
			// The story key is kept so that story lines stay apart from ordinary lines of the same
			// style and size.
			lines.add(s.getStyleno() + "/" + s.getOrderMonth() + "/" + s.getSizeName() + "/" + s.getQuantity() + "/" + s.getStoryKey());
		}
		// Sorted so the comparison does not depend on the order the query returns.
		java.util.Collections.sort(lines);
		return lines;
	}

	private void upload(int button) throws Exception {
		view(button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.order_confir_yes).performClick();
		TestSupport.waitFor(() -> TestSupport.dialogText().length() > 0, 10000);
	}

	private void download(int button) throws Exception {
		view(button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
	}

	/** Slides the style's row open and taps its delete button. */
	private void swipeDelete(String style) throws Exception {
		ListView list = (ListView) view(R.id.location_listview);
		View root = main.getWindow().getDecorView();
		// Without a measure and layout, the rows have no top, height or width for the touch
		// events.
		root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1280, 800);
		int position = 0;
		// Walks the adapter items and stops at the style; a style that is not listed runs past the
		// end.
		while (!((ProductInfo) list.getAdapter().getItem(position)).getStyleNo().equals(style)) {
			position++;
		}
		// Children are numbered from the first visible position.
		ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		// A 300 px drag to the left. The last two points are equal, so the finger lifts at rest.
		float[] xs = { 1000, 850, 700, 700 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// All events share down time t and come 20 ms apart.
			MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0);
			list.dispatchTouchEvent(event);
			event.recycle();
		}
		assertTrue(row.getScrollX() > 0);
		// Child 1 is the delete button that the swipe uncovers.
		row.getChildAt(1).performClick();
		TestSupport.waitFor(() -> true, 10);
	}
}
