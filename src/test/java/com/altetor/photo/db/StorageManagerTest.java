package com.altetor.photo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.utils.PullParserProduct;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** StorageManager called as the product, order and remark screens call it, on a fresh database. */
@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {

	/**
	 * MEETING expands to "DHH2016Q20001_001", and the product file read in setUp is
	 * "DHH2016Q20001LX_ProductOrder_ProductInfo.xml".
	 */
	private static final String USER = "C1001", AREA = "DHH2016Q20001", MEETING = AREA + "_001", DEPT = "D01", STYLE = "AHSM011-1";
	private StorageManager sm;
	private ProductInfo product;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshDatabase();
		Context app = RuntimeEnvironment.getApplication();
		// what login and the meeting screen store for a customer ordering for its own department
		String[] prefs = { "userCode", USER, "superiorCustomerCode", USER, "ISINNER", "2", "ISBUYER", "2",
				"orderDetailsCode", MEETING, "areaID", AREA, "orderDepartment", DEPT };
		// The array holds key and value pairs, so its length must stay even or prefs[i + 1]
		// overflows.
		for (int i = 0; i < prefs.length; i += 2) {
			ShareDataUtils.setSharedStringData(app, "LINING", prefs[i], prefs[i + 1]);
		}
		sm = StorageManager.getInstance(app);
		// The products must be loaded before findProductInfo, or product is null and the price
		// lookup in the order test throws.
		sm.insertProductInfo1(PullParserProduct.getProductInfos(app, AREA + "LX_ProductOrder_ProductInfo.xml"));
		product = sm.findProductInfo(STYLE);
	}

	@Test
	public void quickOrderIsListedWithItsTotals() throws Exception {
		// ProductDetailActivity.saveOrder: the total of 30, then its sizes
		OrderInfo info = new OrderInfo();
		info.setQuantity(30);
		info.setOrderMonth("201604");
		info.setAreaId(AREA);
		info.setStyleNo(STYLE);
		info.setSubOrdergoodsId(MEETING);
		info.setOperator(USER);
		info.setOrderDepartment(DEPT);
		info.setDirectlyCustomer(USER);
		info.setOrderSource("6");
		// 30 pieces at 199 give "5970.0", which the totals below report as "5970".
		info.setTotalPrice(String.valueOf(30 * Double.parseDouble(product.getClothingPrice())));
		sm.insertOrder(info);
		// 17 + 13 = 30, so the size lines match the order total of 30.
		sm.insertOrUpdataSizeAssignInfo(sizeLine("M", "17"));
		sm.insertOrUpdataSizeAssignInfo(sizeLine("L", "13"));

		// MineOrderFragment.requestLocation and getOrderInfo
		List<ProductInfo> listed = listedOrders();
		assertEquals(1, listed.size());
		assertEquals(STYLE, listed.get(0).getStyleNo());
		assertEquals(30, listed.get(0).getQuantity());
		assertTotals(sm.selectToatalInfo(), "1", "30", "5970");
		// the detail screen's count and the size lines behind it
		assertEquals(30, sm.selectTotalQuantityOrderInfo(product, DEPT));
		assertEquals(30, sm.selectTotalQuantity(product, DEPT));
		// a later start opens both handles on the same file again: nothing is wiped
		TestSupport.freshDatabase();
		sm = StorageManager.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(30, sm.selectTotalQuantityOrderInfo(product, DEPT));

		// swipe delete / count 0: both tables emptied
		sm.deleteOrder(STYLE, DEPT);
		sm.deleteOrderInfo(STYLE, DEPT);
		assertEquals(0, sm.selectTotalQuantityOrderInfo(product, DEPT));
		assertEquals(0, sm.selectTotalQuantity(product, DEPT));
	}

	@Test
	public void downloadedSizeOrderIsSummedIntoTheTotals() {
		// MineOrderFragment's "下载订单(尺码)": size lines in, then summed per style and month
		List<ResultBeans.DownloadOrderInfo> lines = new ArrayList<ResultBeans.DownloadOrderInfo>();
		String[][] rows = { { "201604", "M", "10" }, { "201604", "L", "8" }, { "201605", "M", "5" } };
		for (String[] r : rows) {
			ResultBeans.DownloadOrderInfo line = new ResultBeans.DownloadOrderInfo();
			line.productCode = STYLE;
			line.orderMonthly = r[0];
			line.sizeName = r[1];
			line.quantity = r[2];
			// 199 a piece: 1990 + 1592 + 995 = 4577, and 10 + 8 + 5 = 23 pieces.
			line.totalPrice = String.valueOf(Integer.parseInt(r[2]) * 199);
			line.directlyCustomerCode = USER;
			line.baseUnitCode = DEPT;
			lines.add(line);
		}
		sm.insertDownloadOrder(lines);
		sm.summarySizeOrderToSum();

		List<OrderInfo> bySku = sm.selectAllOrdersBySku(DEPT, false);
		// Both months of the one style end up in a single row of 23.
		assertEquals(1, bySku.size());
		assertEquals(23, bySku.get(0).getQuantity());
		assertTotals(sm.selectToatalInfo(), "1", "23", "4577");
		assertEquals(23, sm.selectTotalQuantityOrderInfo(product, DEPT));
	}

	@Test
	public void marksCommentsAndScoresAreStoredAndReadBack() {
		// a mark set, changed, then cleared (the A/B/... buttons)
		sm.insertOrUpdateProductStatus(status("A"));
		// Same user, meeting and style, so B replaces A rather than adding a row.
		sm.insertOrUpdateProductStatus(status("B"));
		assertEquals("B", sm.selectProductStatus(USER, STYLE, MEETING).getStatus());
		sm.deleteProductStatus(status("B"));
		assertNull(sm.selectProductStatus(USER, STYLE, MEETING));

		// the remark popup: a second remark replaces the first, each score keeps its own row
		sm.insertOrUpdataComments(comment("面料不错"));
		// The two remarks get different ids from nanoTime, so the replacement asserted below does
		// not come from a shared id.
		sm.insertOrUpdataComments(comment("尺码偏小"));
		assertEquals("尺码偏小", sm.selectComments(STYLE, USER, AREA, MEETING, DEPT, "一店").getFeedbackInfo());
		String[] names = { "材质", "颜色", "工艺", "舒适度" };
		for (String name : names) {
			sm.insertOrUpdataScores(score(name, "3"));
		}
		// A second score for 工艺 replaces its 3, so there are still four rows.
		sm.insertOrUpdataScores(score("工艺", "5"));
		List<ScoreInfo> scores = sm.selectScoreInfos(STYLE, USER, AREA, MEETING, DEPT, "一店");
		assertEquals(4, scores.size());
		for (ScoreInfo s : scores) {
			// The score name is the failure message, so a failure shows which score was wrong.
			assertEquals(s.getScoreName(), "工艺".equals(s.getScoreName()) ? "5" : "3", s.getScoreValue());
		}
	}

	@SuppressWarnings("unchecked")
	private List<ProductInfo> listedOrders() {
		final List<Message> got = new ArrayList<Message>();
		// Replies arrive only when the main looper is idled below.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Copied because the looper recycles a Message once handleMessage returns.
				got.add(Message.obtain(msg));
			}
		};
		sm.selectOrderInfos(AREA, MEETING, USER, DEPT, USER, 0, handler, 0, "");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, got.size());
		// 16 is the reply code selectOrderInfos posts with its list.
		assertEquals(16, got.get(0).what);
		return (List<ProductInfo>) got.get(0).obj;
	}

	/**
	 * All three figures come back as strings, so they are compared as text.
	 */
	private static void assertTotals(ToatalStatisticsInfo total, String skus, String count, String money) {
		assertEquals(skus, total.getSkuCount());
		assertEquals(count, total.getOrderCount());
		assertEquals(money, total.getOrderMoney());
	}

	private OrderBySizeAssignInfo sizeLine(String size, String quantity) {
		OrderBySizeAssignInfo line = new OrderBySizeAssignInfo();
		line.setAreaID(AREA);
		line.setDirectlyCustomer(USER);
		line.setOrdersource("6");
		line.setOperator(USER);
		line.setSubOrderGoodsId(MEETING);
		line.setOrderMonth("201604");
		line.setOrderDepartment(DEPT);
		line.setStyleno(STYLE);
		line.setSizeName(size);
		line.setQuantity(quantity);
		// For example, 17 × 199.0 gives "3383.0".
		line.setTotalPrice(String.valueOf(Integer.parseInt(quantity) * 199.0));
		return line;
	}

	private static ProductStatusInfo status(String mark) {
		ProductStatusInfo info = new ProductStatusInfo();
		info.setUserCode(USER);
		info.setOrderDetailsCode(MEETING);
		info.setStyleno(STYLE);
		info.setStatus(mark);
		return info;
	}

	private static CommentInfo comment(String text) {
		CommentInfo info = new CommentInfo();
		// Gives each remark its own id.
		info.setId(String.valueOf(System.nanoTime()));
		info.setFeedbackInfo(text);
		info.setSubmitTime("2016-03-01 10:00:00");
		info.setStyleNo(STYLE);
		info.setUserCode(USER);
		info.setOrderDetailsCode(MEETING);
		info.setUserName("华北体育用品有限公司");
		info.setAreaId(AREA);
		info.setBaseOrderUnitId(DEPT);
		info.setBaseOrderUnitName("一店");
		return info;
	}

	private static ScoreInfo score(String name, String value) {
		ScoreInfo info = new ScoreInfo();
		info.setScoreName(name);
		info.setScoreValue(value);
		info.setAreaId(AREA);
		info.setStyleNo(STYLE);
		info.setOrderDetailsCode(MEETING);
		info.setUserCode(USER);
		info.setUserName("华北体育用品有限公司");
		info.setBaseOrderUnitId(DEPT);
		info.setBaseOrderUnitName("一店");
		return info;
	}
}
