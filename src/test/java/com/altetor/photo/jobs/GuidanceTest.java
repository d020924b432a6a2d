package com.altetor.photo.jobs;

import static com.altetor.photo.TestSupport.idle;
import static com.altetor.photo.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.ui.AmarkDiaplayActivity;
import com.altetor.photo.ui.BoardWallActivity;
import com.altetor.photo.ui.BoardWallSelectActivity;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.ui.ProductEducationActivity;
import com.altetor.photo.ui.ProductEducationDetailActivity;
import com.altetor.photo.ui.ProductTableDisplayActivity1;
import com.altetor.photo.ui.StoreCombinationActivity1;
import com.altetor.photo.ui.TopProductDisplay;
import com.altetor.photo.view.TabTopViewFive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Order guidance, store groups and their wall tables, board walls, training, national Top and A-mark lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
public class GuidanceTest {

	/**
	 * Set by each test before open() is called, because open() builds its default Intent from it.
	 */
	private MainFragmentActivity main;

	@Before
	public void fresh() throws Exception {
		TestSupport.freshDatabase();
	}

	/** Runs the main looper: replies, background results and the window's layout (a tablet screen, see @Config). */

	private <T extends Activity> T open(Class<T> c, Intent intent) throws InterruptedException {
		// The idle() afterwards lets replies and layout finish before the screen is inspected.
		T a = Robolectric.buildActivity(c, intent != null ? intent : new Intent(main, c)).setup().get();
		idle();
		return a;
	}

	private static Intent started(Activity a, Class<?> c) {
		// This takes the started intent off the queue, so each call checks the next start. With
		// none, it returns null and the next line throws.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	private static String style(Intent detail) {
		return ((ProductInfo) detail.getSerializableExtra("productInfo")).getStyleNo();
	}

	/** Taps the row of an AdapterView that shows the text. */
	private static void tap(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Only laid-out children are searched, and the click position is offset by the first
			// visible row.
			if (texts(row).contains(text)) {
				list.performItemClick(row, list.getFirstVisiblePosition() + i, 0);
				return;
			}
		}
		throw new AssertionError(text + " not in " + texts(list));
	}

	private static List<String> texts(View v) {
		List<String> l = new ArrayList<>();
		// Views that are GONE or INVISIBLE add no text, so hidden rows cannot match.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			l.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				l.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return l;
	}

	@Test
	public void guidanceRowsOpenTheirScreens() throws Exception {
		main = TestSupport.enterMeeting("C1001", "123456");
		main.selectFragment(1);
		idle();
		ListView rows = main.getSupportFragmentManager().findFragmentById(R.id.fragment_guide).getView().findViewById(R.id.xlistview);
		Class<?>[] screens = { StoreCombinationActivity1.class, BoardWallSelectActivity.class, ProductEducationActivity.class,
				TopProductDisplay.class, AmarkDiaplayActivity.class };
		String[] names = { "店铺群产品组合", "产品板墙组合", "产品培训指引", "全国TOP展示", "产品标记A汇总" };
		// names[i] must stay in the same order as screens[i].
		for (int i = 0; i < 5; i++) {
			tap(rows, names[i]);
			started(main, screens[i]);
		}
	}

	@Test
	public void storeGroupOpensItsWallTable() throws Exception {
		main = TestSupport.enterMeeting("C1001", "123456");
		StoreCombinationActivity1 groups = open(StoreCombinationActivity1.class, null);
		ListView list = groups.findViewById(R.id.elv_mine_list);
		// In this data the two store groups are children 1 and 2.
		View life = list.getChildAt(1), sport = list.getChildAt(2);
		assertTrue(texts(life).contains("生活时尚店"));
		assertTrue(texts(sport).contains("运动旗舰店"));
		assertEquals(View.GONE, life.findViewById(R.id.expandable).getVisibility());
		life.performClick();
		idle();
		assertEquals(View.VISIBLE, life.findViewById(R.id.expandable).getVisibility());
		ListView kinds = life.findViewById(R.id.stores_bigkind_list);
		// Each kind row shows its big kind and then its gender.
		assertEquals(Arrays.asList("服装", "女", "鞋类", "女"), texts(kinds));
		tap(kinds, "鞋类");
		Intent table = started(groups, ProductTableDisplayActivity1.class);
		// The four extras are joined into one string so a failure shows all of them.
		assertEquals("鞋类 女 生活时尚店 A1", table.getStringExtra("bigKind") + " " + table.getStringExtra("gender") + " "
				+ table.getStringExtra("shopName") + " " + table.getStringExtra("partitionCode"));

		// The button only shows once the group is expanded.
		assertFalse(sport.findViewById(R.id.button03).isShown());
		sport.performClick();
		idle();
		sport.findViewById(R.id.button03).performClick();
		table = started(groups, ProductTableDisplayActivity1.class);
		assertEquals("鞋类 男 运动旗舰店", table.getStringExtra("bigKind") + " " + table.getStringExtra("gender") + " " + table.getStringExtra("shopName"));
		ProductTableDisplayActivity1 walls = open(ProductTableDisplayActivity1.class, table);
		ListView series = walls.findViewById(R.id.xlistview);
		// The series load off the main thread. idle() afterwards lays out the rows that arrived.
		TestSupport.waitFor(() -> series.getAdapter().getCount() > 0, 10000);
		idle();
		assertEquals(Arrays.asList("跑步", "鞋类男子墙", "ARBM001-1", "599元", "ARBM001-2", "599元", "ABAM002-1", "899元"),
				texts(series.getChildAt(0)).subList(0, 8));
		AdapterView<?> cells = series.getChildAt(0).findViewById(R.id.gv_product_list01);
		// Cell 2 is the third product, ABAM002-1.
		cells.getChildAt(2).performClick();
		assertEquals("ABAM002-1", style(started(walls, ProductDetailActivity.class)));
	}

	@Test
	public void boardWallFromItsConditions() throws Exception {
		main = TestSupport.enterMeeting("C1001", "123456");
		BoardWallSelectActivity select = open(BoardWallSelectActivity.class, null);
		tap((ListView) select.findViewById(R.id.list_bigkind), "服装");
		idle();
		tap((ListView) select.findViewById(R.id.list_classtype), "跑步");
		idle();
		tap((ListView) select.findViewById(R.id.list_class), "专业跑步");
		select.findViewById(R.id.btn_show_wall).performClick();
		// Without a gender the wall is refused with a toast and nothing is started.
		assertEquals("请选择性别", toast());
		assertNull(shadowOf(select).getNextStartedActivity());
		idle();
		tap((ListView) select.findViewById(R.id.list_gender), "男");
		select.findViewById(R.id.btn_show_wall).performClick();

		BoardWallActivity wall = open(BoardWallActivity.class, started(select, BoardWallActivity.class));
		assertTrue(texts(wall.findViewById(R.id.tv_comm_title)).contains("跑步-专业跑步-男"));
		assertEquals(Arrays.asList("服装男子跑步墙", "AHSM011-1", "AHSM011-2"), texts(wall.findViewById(R.id.ll_board_wall01)));
		// This selection fills only the first wall, so the second stays hidden.
		assertEquals(View.GONE, wall.findViewById(R.id.ll_board_wall02).getVisibility());
		AdapterView<?> cells = wall.findViewById(R.id.gv_board_wall01);
		tap(cells, "AHSM011-2");
		assertEquals("AHSM011-2", style(started(wall, ProductDetailActivity.class)));
	}

	@Test
	public void trainingProductsOfASeries() throws Exception {
		main = TestSupport.enterMeeting("C1001", "123456");
		ProductEducationActivity series = open(ProductEducationActivity.class, null);
		ListView list = series.findViewById(R.id.classtype);
		assertEquals(Arrays.asList("运动生活", "跑步", "篮球"), texts(list));
		View running = list.getChildAt(1);
		running.performClick();
		idle();
		ListView kinds = running.findViewById(R.id.list_bigkind);
		assertEquals(Arrays.asList("服装", "鞋类"), texts(kinds));
		tap(kinds, "服装");
		Intent intent = started(series, ProductEducationDetailActivity.class);
		assertEquals("跑步 服装", intent.getStringExtra("classtype") + " " + intent.getStringExtra("bigkind"));

		ProductEducationDetailActivity detail = open(ProductEducationDetailActivity.class, intent);
		ListView products = detail.findViewById(R.id.producats_list);
		TestSupport.waitFor(() -> products.getAdapter() != null, 10000);
		idle();
		// Style code and name share one TextView, separated by "\r\n".
		assertEquals(Arrays.asList("AHSM011\r\n男子跑步短袖T恤", "AHSM011-1", "AHSM011-2"), texts(products));
		ViewGroup strip = products.getChildAt(0).findViewById(R.id.products_list);
		strip.getChildAt(1).performClick();
		assertEquals("AHSM011-2", style(started(detail, ProductDetailActivity.class)));
	}

	/** Sends requests through DcNetWorkUtils as the screens do and returns the reply codes, sorted. */
	private List<Integer> send(Consumer<Handler> requests, int count) throws Exception {
		List<Integer> replies = new ArrayList<>();
		requests.accept(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				replies.add(m.what);
			}
		});
		// The requests run concurrently and reply in any order. The replies are counted here and
		// sorted below.
		TestSupport.waitFor(() -> replies.size() == count, 10000);
		replies.sort(null);
		return replies;
	}

	/**
	 * Both styles get mark A in orderAndMark.
	 */
	private static final String[] MARKED = { "ALCF003-1", "AJKF041-1" };

	/** What the customer C1001 ordered (size upload) and the current user marked A, as the stand-in then knows it. */
	private void orderAndMark() throws Exception {
		ResultBeans.OrderDataListBySize dept = new ResultBeans.OrderDataListBySize();
		dept.orderDetailsCode = TestSupport.MEETING;
		dept.operator = dept.directlyCustomer = "C1001";
		dept.orderUser = "C1001001";
		dept.orderList = new ArrayList<>();
		// The quantities 300, 200 and 100 give the Top order checked later.
		for (String[] l : new String[][] { { "AHSF012-1", "S", "300" }, { "ARBM001-1", "42", "200" }, { "AHSM011-1", "M", "100" } }) {
			ResultBeans.UploadOrderInfo line = new ResultBeans.UploadOrderInfo();
			line.productCode = l[0];
			line.sizeName = l[1];
			line.amount = l[2];
			line.month = "201512";
			dept.orderList.add(line);
		}
		// After sorting, this is one 18 for the size upload and one 79 for each of the two marks.
		assertEquals(Arrays.asList(18, 79, 79), send(h -> {
			DcNetWorkUtils.submitOrderInfoBySize(main, Arrays.asList(dept), new ArrayList<>(), h);
			for (String style : MARKED) {
				DcNetWorkUtils.commitProductStatus(main, style, "A", h);
			}
		}, 3));
	}

	private static String styles(Activity a) {
		ListAdapter adapter = ((ListView) a.findViewById(R.id.xlistview)).getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows that are not products are skipped. Each style is followed by a space, so ""
			// means no product rows.
			if (adapter.getItem(i) instanceof ProductInfo) {
				b.append(((ProductInfo) adapter.getItem(i)).getStyleNo()).append(' ');
			}
		}
		return b.toString();
	}

	/** Picks the entry of the filter tab (0 activity .. 4 month) that shows the text. */
	private static void filter(Activity a, int tab, String text) throws InterruptedException {
		TabTopViewFive tabs = a.findViewById(R.id.tabTopViewFive);
		ToggleButton[] buttons = { tabs.toggleButton51, tabs.toggleButton52, tabs.toggleButton53, tabs.toggleButton54, tabs.toggleButton55 };
		buttons[tab].performClick();
		idle();
		int[] lists = { R.id.left_listView_activity, R.id.left_listView_category, R.id.left_listView_series, R.id.left_listView_sex,
				R.id.left_listView_order_month };
		ListView list = a.findViewById(lists[tab]);
		// Only entries that are currently laid out are matched.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView entry = list.getChildAt(i).findViewById(R.id.textView);
			if (entry.getText().toString().equals(text)) {
				entry.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError(text + " not in " + texts(list));
	}

	@Test
	public void topAndAMarkListsFromWhatUsersOrderedAndMarked() throws Exception {
		main = TestSupport.enterMeeting("C1001", "123456");
		orderAndMark();
		TopProductDisplay top = open(TopProductDisplay.class, null);
		TestSupport.waitFor(() -> !styles(top).isEmpty(), 10000);
		// Ranked by quantity (300, 200, 100). startsWith allows other products after them.
		assertTrue(styles(top), styles(top).startsWith("AHSF012-1 ARBM001-1 AHSM011-1 "));
		filter(top, 1, "服装");
		// The 服装 filter drops ARBM001-1 and keeps the ranking of the other two.
		assertTrue(styles(top), styles(top).startsWith("AHSF012-1 AHSM011-1 ") && !styles(top).contains("ARBM001-1"));
		filter(top, 3, "男");
		assertTrue(styles(top), styles(top).startsWith("AHSM011-1 ") && !styles(top).contains("AHSF012-1"));
		filter(top, 4, "201603");
		// The lines were ordered for 201512, so the 201603 month lists nothing.
		assertEquals("", styles(top));
		// Month and gender are reset first so only the search narrows the list.
		filter(top, 4, "不限");
		filter(top, 3, "不限");
		((EditText) top.findViewById(R.id.edt_search)).setText("AHSF");
		idle();
		assertEquals("AHSF012-1 ", styles(top));
		idle();
		ListView rows = top.findViewById(R.id.xlistview);
		// After the search, position 1 holds the one remaining product.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		assertEquals("AHSF012-1", style(started(top, ProductDetailActivity.class)));

		AmarkDiaplayActivity marks = open(AmarkDiaplayActivity.class, null);
		TestSupport.waitFor(() -> !styles(marks).isEmpty(), 10000);
		assertTrue(styles(marks), styles(marks).contains("ALCF003-1") && styles(marks).contains("AJKF041-1"));
		filter(marks, 1, "鞋类");
		assertTrue(styles(marks), styles(marks).contains("ALCF003-1") && !styles(marks).contains("AJKF041-1"));
		filter(marks, 1, "全部大类");
		((EditText) marks.findViewById(R.id.edt_search)).setText("AJKF");
		idle();
		assertEquals("AJKF041-1 ", styles(marks));
	}

	@Test
	public void internalUserGetsTheNationalFigures() throws Exception {
		main = TestSupport.enterMeeting("G3001", "g3001pw");
		orderAndMark();
		TopProductDisplay top = open(TopProductDisplay.class, null);
		TestSupport.waitFor(() -> !styles(top).isEmpty(), 10000);
		assertTrue(styles(top), styles(top).startsWith("AHSF012-1 ARBM001-1 AHSM011-1 "));
		// For this internal user the order department switch is not shown.
		assertEquals(View.GONE, top.findViewById(R.id.rl_changeorderdepartment).getVisibility());
		AmarkDiaplayActivity marks = open(AmarkDiaplayActivity.class, null);
		TestSupport.waitFor(() -> !styles(marks).isEmpty(), 10000);
		assertTrue(styles(marks), styles(marks).contains("ALCF003-1"));
		assertFalse(marks.findViewById(R.id.rl_changeorderdepartment).isShown());
	}
}
