package com.altetor.photo.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.constant.Api;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.DaoSession;
import com.altetor.photo.db.GreenDaoMaster;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.DownLoadZip;
import com.altetor.photo.utils.ShareDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.AbstractDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own requests against the company server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	private static final String MEETING = "DHH2016Q10001_001", AREA = "DHH2016Q10001";

	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Message.obtain copies the reply, because the looper recycles the original once handleMessage
	 * returns and a stored reference would lose its fields.
	 */
	private final List<Message> got = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			got.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUp() throws Exception {
		// A fresh database per test, so orders uploaded or tables filled by one test are not seen
		// by another.
		TestSupport.freshDatabase();
		TestSupport.server();
	}

	/**
	 * Replies are taken oldest first, so each request is awaited before the next is sent and
	 * replies stay paired with their requests.
	 */
	private Message next() throws Exception {
		// When no reply comes within 20000 ms, either the wait or remove(0) on the empty list
		// fails the test.
		TestSupport.waitFor(() -> !got.isEmpty(), 20000);
		return got.remove(0);
	}

	@Test
	public void loginAcceptsAKnownAccountAndRefusesAWrongPassword() throws Exception {
		DcNetWorkUtils.getLogin(ctx, "C1001", "123456", "pad", "02:00:00:00:00:00", handler);
		Message ok = next();
		assertEquals(4, ok.what);
		// A what of 4 carries a LoginUserBean in obj.
		ResultBeans.LoginUserBean bean = (ResultBeans.LoginUserBean) ok.obj;
		assertEquals("0", bean.isExpired);
		assertEquals("C1001", bean.userInfo.userCode);
		assertEquals("2", bean.userInfo.isBuyer);
		assertEquals(MEETING, bean.userInfo.orderDetailsInfo.get(0).orderDetailsCode);

		DcNetWorkUtils.getLogin(ctx, "C1001", "654321", "pad", "02:00:00:00:00:00", handler);
		Message refused = next();
		// The refusal carries the server's message text in obj, not a bean.
		assertEquals(5, refused.what);
		assertEquals("密码错误,请重新输入", refused.obj);
	}

	@Test
	public void anOrderUploadedBySizeComesBackFromGetSizeOrder() throws Exception {
		// as MineOrderFragment.uploadOrderBySize builds it for a customer (superiorCustomerCode = own code)
		ResultBeans.OrderDataListBySize dept = new ResultBeans.OrderDataListBySize();
		dept.orderUser = "C1001001";
		dept.sessionId = "s";
		dept.orderDetailsCode = MEETING;
		dept.operator = "C1001";
		dept.directlyCustomer = "C1001";
		dept.orderSource = "6";
		// Two sizes of one product and month, M at 6 and L at 4. The loop below picks the expected
		// quantity by size name, so the order of the returned rows does not matter.
		dept.orderList = Arrays.asList(line("M", "6"), line("L", "4"));
		// An empty story package list sends only the size lines.
		DcNetWorkUtils.submitOrderInfoBySize(ctx, Arrays.asList(dept), new ArrayList<ResultBeans.StoryPackageParamsListInfo>(), handler);
		Message sent = next();
		// obj is the failure message, so an unexpected reply shows what the server said.
		assertEquals(String.valueOf(sent.obj), 18, sent.what);

		// as MineOrderFragment.requestOnlineOrder asks for it, and its message 22 reads it
		DcNetWorkUtils.getOnlineOrdersBySizeAssign(ctx, "C1001", "s", MEETING, "C1001", handler);
		Message back = next();
		assertEquals(22, back.what);
		// Message 22 hands over the raw JSON text, which is parsed here into the same bean.
		ResultBeans.DownloadOrderBySize reply = new Gson().fromJson((String) back.obj, ResultBeans.DownloadOrderBySize.class);
		assertEquals(2, reply.orderSizeList.size());
		for (ResultBeans.DownloadOrderInfo info : reply.orderSizeList) {
			assertEquals("AHSM011-1", info.productCode);
			assertEquals(info.sizeName.equals("M") ? "6" : "4", info.quantity);
			assertEquals("20151201", info.orderMonthly);
		}
	}

	@Test
	public void theListedDataPackagesFillTheProductTables() throws Exception {
		ShareDataUtils.setSharedStringData(ctx, "LINING", "areaID", AREA);
		ShareDataUtils.setSharedStringData(ctx, "LINING", "orderDetailsCode", MEETING);
		ShareDataUtils.setSharedStringData(ctx, "LINING", "userCode", "C1001");
		ShareDataUtils.setSharedStringData(ctx, "LINING", "ISINNER", "2");
		// as MainFragmentActivity does: getDateVersion (message 39), then DownLoadZip, which hands over to ExtractorZip
		DcNetWorkUtils.getProductUpData(ctx, AREA, handler);
		Message listed = next();
		assertEquals(39, listed.what);
		@SuppressWarnings("unchecked")
		List<ResultBeans.ProductUpData> packages = (List<ResultBeans.ProductUpData>) listed.obj;
		assertTrue(packages.size() > 0);
		// DownLoadZip is given an Activity, so a bare one is built for it.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		new DownLoadZip(packages, Api.liningDir + "download/", screen).execute();
		String last = packages.get(packages.size() - 1).data_package_name;
		// Only the last package is awaited. This relies on the packages finishing in list order,
		// with a version stored above 0 for each.
		TestSupport.waitFor(() -> screen.getSharedPreferences("xmlVersion", 0).getInt(last, 0) > 0, 60000);

		DaoSession s = GreenDaoMaster.getDaoSession(ctx);
		for (AbstractDao<?, ?> dao : new AbstractDao<?, ?>[] { s.getProductInfoDao(), s.getProductAttributeDao(), s.getProductRightDao(),
				s.getCommonProductOrderDao(), s.getFactSizeDao(), s.getSystemSizeAssignDao(), s.getListDateRuleDao(), s.getMatchSkuInfoDao(),
				s.getUserDataRightDao(), s.getCustomerRightDao(), s.getSideWallProductDao(), s.getStoreGroupSidingWallDao(), s.getTrainGuideDao(),
				s.getStoryOrderRuleDao() }) {
			// The table name is the failure message, so an empty table is named.
			assertTrue(dao.getTablename(), dao.count() > 0);
		}
		StorageManager sm = StorageManager.getInstance(ctx);
		ProductInfo product = sm.findProductInfo("AHSM011-1");
		assertNotNull(product);
		assertEquals(Arrays.asList("S", "M", "L", "XL"), sm.selectSizeNameInfos(product));
		// the detail screen's technology logos: each name joins a TechPlatformInfo row with a drawable
		for (String name : sm.getAllProductAttribute().get("AHSM011-1").getTechPlatform().split("\\+")) {
			assertNotNull(name, ConstantType.techSizeType.get(sm.getTechnologyLogoName(name)));
		}
	}

	/**
	 * An empty storyKey keeps the line outside any story package.
	 */
	private static ResultBeans.UploadOrderInfo line(String size, String amount) {
		ResultBeans.UploadOrderInfo info = new ResultBeans.UploadOrderInfo();
		info.productCode = "AHSM011-1";
		info.sizeName = size;
		info.amount = amount;
		info.month = "20151201";
		info.storyKey = "";
		return info;
	}
}
