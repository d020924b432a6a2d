package com.altetor.photo.jobs;

import static com.altetor.photo.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tab 3, story package ordering (StoryOrderFragment, StoryTotalOrderDialog), from the start on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoryOrderTest {

	/**
	 * Set by open(); every helper below relies on it having run first.
	 */
	private MainFragmentActivity main;
	private View root;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshDatabase();
	}

	@Test
	public void customerBuildsChangesSavesAndDeletesAPackage() throws Exception {
		open("C1001", "123456");
		click(R.id.tv_save);
		// Saving is refused until a department is chosen.
		assertEquals("请先选择订货部门!", message());
		department("C1001");
		assertTrue(root.findViewById(R.id.et_number).isEnabled());
		pick(R.id.tb_story, R.id.left_listView_townname, "篮球故事包");
		pick(R.id.tb_kind, R.id.left_listview_retailname, "基础款");
		product("AWDM023-1").findViewById(R.id.order).performClick();
		// Ordering a single product is refused until the basic order exists.
		assertEquals("请先创建基本订单!", message());
		click(R.id.tv_create);
		assertEquals("请输入订货套数!", message());

		// the basic order: the mandatory product's minimum (3) per package, for 2 packages; the optional one stays empty
		count("2");
		click(R.id.tv_create);
		// The cell reads 3 per package, 2 packages, 3 × 2 = 6 in total; the wait covers the order
		// being built in the background.
		TestSupport.waitFor(() -> "3/2/6".equals(numbers("AWDM023-1")), 5000);
		assertEquals("0/0/0", numbers("ABAM002-1"));
		product("AWDM023-1").findViewById(R.id.storyItem).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("AWDM023-1", ((ProductInfo) detail.getSerializableExtra("productInfo")).getStyleNo());

		// batch ordering: the month row (listing month 201601 to the meeting's end) split over the sizes by ratio
		Dialog dialog = batch("AWDM023-1");
		ListView months = dialog.findViewById(R.id.sumTotalListview), sizes = dialog.findViewById(R.id.sizeAssignListView);
		assertEquals("[订购月, 201601, 201602, 201603]", cells(months, 0));
		// The first month row splits the minimum of 3 over the sizes as 1, 1, 1, 0.
		assertEquals("[201601, 1, 1, 1, 0]", cells(sizes, 1));
		type(months, 1, "12");
		// 12 per package is over the rule's maximum of 9 and is refused.
		assertEquals("订购数量大于最大订购量: 9", submit(dialog));
		type(months, 1, "0");
		// A mandatory product cannot be brought down to 0.
		assertEquals("不能删除必定款产品!", submit(dialog));
		type(months, 1, "");
		type(months, 2, "6");
		// Clearing 201601 and entering 6 for 201602 splits the 6 over the sizes as 1, 2, 2, 1.
		assertEquals("[201602, 1, 2, 2, 1]", cells(sizes, 2));
		submit(dialog);
		assertFalse(dialog.isShowing());
		// 6 per package × 2 packages = 12.
		assertEquals("6/2/12", numbers("AWDM023-1"));
		// an optional product whose rule has no maximum is added, then removed again (after the mandatory one was open in the same dialog)
		SQLiteDatabase db = main.openOrCreateDatabase("lining.db", Context.MODE_PRIVATE, null);
		db.execSQL("UPDATE StoryOrderRule SET ORDERMAXIMUM=NULL WHERE PRODUCTCODE=?", new Object[] { "ABAM002-1" });
		// The connection is closed before the dialog reads the rule again.
		db.close();
		dialog = batch("ABAM002-1");
		type((ListView) dialog.findViewById(R.id.sumTotalListview), 1, "8");
		submit(dialog);
		// With no maximum, 8 per package is accepted: 8 × 2 = 16.
		assertEquals("8/2/16", numbers("ABAM002-1"));
		dialog = batch("ABAM002-1");
		type((ListView) dialog.findViewById(R.id.sumTotalListview), 1, "0");
		assertEquals("删除成功", submit(dialog));
		assertEquals("0/0/0", numbers("ABAM002-1"));

		// saved with 3 packages: the order and its count
		count("3");
		click(R.id.tv_save);
		assertEquals("[C1001, 篮球故事包, 基础款, 3]", ordered());
		// The saved quantity follows the package count at save time: 6 × 3 = 18, not 6 × 2.
		assertEquals(6 * 3, saved("C1001", "AWDM023-1"));
		click(R.id.tv_copy);
		// This account is not a shop, so copying is refused.
		assertEquals("只允许门店复制订单!", message());

		click(R.id.tv_delete);
		assertEquals("确定删除当前故事包订单吗?", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_but2).performClick();
		idle();
		assertEquals(View.GONE, root.findViewById(R.id.ll_ordered).getVisibility());
		// TOTAL gives 0 rather than NULL when no rows remain.
		assertEquals(0, saved("C1001", "AWDM023-1"));
		click(R.id.tv_delete);
		assertEquals("当前故事包没有订单!", message());
	}

	@Test
	public void stockUpGroupChangesItsBasicOrderInTheBatchGrid() throws Exception {
		open("C1001", "123456");
		department("XKDBH");
		pick(R.id.tb_story, R.id.left_listView_townname, "篮球故事包");
		pick(R.id.tb_kind, R.id.left_listview_retailname, "基础款");
		count("2");
		click(R.id.tv_create);
		TestSupport.waitFor(() -> "3/2/6".equals(numbers("AWDM023-1")), 5000);
		// the grid opens with the basic order's rows, kept under the customer's own department
		Dialog dialog = batch("AWDM023-1");
		ListView months = dialog.findViewById(R.id.sumTotalListview), sizes = dialog.findViewById(R.id.sizeAssignListView);
		assertEquals("[201601, 1, 1, 1, 0]", cells(sizes, 1));
		type(months, 1, "");
		type(months, 2, "6");
		submit(dialog);
		assertEquals("6/2/12", numbers("AWDM023-1"));
		click(R.id.tv_save);
		// The order is saved under the chosen department, with the package count still at 2.
		assertEquals("[XKDBH, 篮球故事包, 基础款, 2]", ordered());
	}

	@Test
	public void buyerOrdersOnePackageForAShopAndCopiesIt() throws Exception {
		open("B2001", "b2001pw");
		department("S2001");
		assertEquals("1", ((TextView) root.findViewById(R.id.et_number)).getText().toString());
		// For a shop the count is fixed at one package and cannot be edited.
		assertFalse(root.findViewById(R.id.et_number).isEnabled());
		pick(R.id.tb_story, R.id.left_listView_townname, "跑步故事包");
		pick(R.id.tb_kind, R.id.left_listview_retailname, "进阶款");
		click(R.id.tv_create);
		TestSupport.waitFor(() -> "6/1/6".equals(numbers("AWZM003-1")), 5000);
		assertEquals("4/1/4", numbers("AJKF041-1"));
		click(R.id.tv_copy);
		// An order that has not been saved cannot be copied.
		assertEquals("当前故事包还未订货，无法复制!", message());
		click(R.id.tv_save);
		assertEquals("[S2001, 跑步故事包, 进阶款, 1]", ordered());

		// a second type of the same story for the same shop is refused
		pick(R.id.tb_kind, R.id.left_listview_retailname, "基础款");
		click(R.id.tv_create);
		TestSupport.waitFor(() -> "2/1/2".equals(numbers("AJKF041-1")), 5000);
		click(R.id.tv_save);
		// A shop may hold only one type of a story package, so saving a second type is refused.
		assertEquals("该门店已订购此故事包的其他类型，不能再订!", message());

		// Switching back to the saved type gives the copy an order to copy.
		pick(R.id.tb_kind, R.id.left_listview_retailname, "进阶款");
		click(R.id.tv_copy);
		Dialog targets = ShadowDialog.getLatestDialog();
		ListView list = targets.findViewById(R.id.storeList);
		assertEquals(1, list.getChildCount());
		row(list, R.id.storeCode, "S2002").findViewById(R.id.selectStatus).performClick();
		targets.findViewById(R.id.tv_save).performClick();
		idle();
		assertEquals("确定将当前订单复制到所选部门吗?", TestSupport.dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_but2).performClick();
		TestSupport.waitFor(() -> "复制订单成功!".equals(TestSupport.dialogText()), 5000);
		ShadowDialog.getLatestDialog().dismiss();
		department("S2002");
		assertEquals("[S2002, 跑步故事包, 进阶款, 1]", ordered());
		// The copy carries AJKF041-1's 4 per package × 1 package.
		assertEquals(4, saved("S2002", "AJKF041-1"));
	}

	private void open(String account, String password) throws Exception {
		main = TestSupport.enterMeeting(account, password);
		((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(3).performClick();
		// Idling after the click on the fourth indicator child (index 3) lets the story fragment
		// attach before it is looked up.
		idle();
		root = main.findViewById(R.id.fragment_story);
	}

	private void department(String code) {
		click(R.id.tv_orderdepartment);
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.storeList);
		View row = row(list, R.id.storeCode, code);
		// The child index serves as the adapter position, which holds only while the list is
		// scrolled to the top.
		list.performItemClick(row, list.indexOfChild(row), 0);
		idle();
	}

	private void pick(int toggle, int list, String name) {
		click(toggle);
		row((ListView) root.findViewById(list), R.id.textView, name).findViewById(R.id.textView).performClick();
		idle();
	}

	private void count(String packages) {
		((TextView) root.findViewById(R.id.et_number)).setText(packages);
	}

	/**
	 * Idling lets the dialog show before the latest dialog is taken.
	 */
	private Dialog batch(String style) {
		product(style).findViewById(R.id.order).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private static String submit(Dialog dialog) {
		dialog.findViewById(R.id.submitBtn).performClick();
		idle();
		// Returns the dialog's error text, which the successful submits above leave empty or set
		// to a result message.
		return ((TextView) dialog.findViewById(R.id.errorMsg)).getText().toString();
	}

	private View product(String style) {
		GridView grid = root.findViewById(R.id.gv_ordering);
		return row(grid, R.id.productCode, style);
	}

	/** per package / packages / total, as the grid cell shows them */
	private String numbers(String style) {
		View cell = product(style);
		return text(cell, R.id.order_count) + "/" + text(cell, R.id.package_count) + "/" + text(cell, R.id.total_count);
	}

	private String ordered() {
		ListView list = root.findViewById(R.id.lv_ordered);
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ordered).getVisibility());
		// Exactly one saved order row is expected per department.
		assertEquals(1, list.getChildCount());
		return cells(list, 0);
	}

	private long saved(String department, String style) {
		SQLiteDatabase db = main.openOrCreateDatabase("lining.db", Context.MODE_PRIVATE, null);
		try {
			// TOTAL always returns a number, 0 on no match, so longForQuery never meets NULL.
			return DatabaseUtils.longForQuery(db, "SELECT TOTAL(QUANTITY) FROM OrderInfo WHERE ORDERDEPARTMENT=? AND STYLENO=?",
					new String[] { department, style });
		} finally {
			db.close();
		}
	}

	private void click(int id) {
		root.findViewById(id).performClick();
		idle();
	}

	/**
	 * The dialog is dismissed after reading so that the next message is the latest dialog.
	 */
	private static String message() {
		String text = TestSupport.dialogText();
		ShadowDialog.getLatestDialog().dismiss();
		return text;
	}

	/**
	 * Row 1 is the editable row; column 0 holds its label, so months start at column 1.
	 */
	private static void type(ListView list, int column, String text) {
		((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(column)).setText(text);
		idle();
	}

	private static View row(ViewGroup list, int id, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text.equals(text(list.getChildAt(i), id))) {
				return list.getChildAt(i);
			}
		}
		// The search covers only laid-out children, and a miss fails the test with the text
		// sought.
		throw new AssertionError("no row " + text);
	}

	private static String cells(ListView list, int row) {
		ViewGroup rowView = (ViewGroup) list.getChildAt(row);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < rowView.getChildCount(); i++) {
			View v = rowView.getChildAt(i);
			// Cells that are not TextViews add an empty entry, so positions in the string still
			// match the columns.
			b.append(i == 0 ? "[" : ", ").append(v instanceof TextView ? ((TextView) v).getText() : "");
		}
		return b.append("]").toString();
	}

	private static String text(View parent, int id) {
		TextView view = parent.findViewById(id);
		// Returns null when the view lacks the id, so row() skips such children.
		return view == null ? null : view.getText().toString();
	}

}
