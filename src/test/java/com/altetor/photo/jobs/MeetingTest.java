package com.altetor.photo.jobs;

import static com.altetor.photo.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.common.InfoCache;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.ui.OrderPlacingMeetDetailActivity;
import com.altetor.photo.ui.PDFViewPageActivity;
import com.altetor.photo.utils.ShareDataUtils;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Entering a meeting (MainFragmentActivity), its data update, and the notices (MessageFragment, PDFViewPageActivity). */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

	private static final String AREA = "DHH2016Q10001", NAME = "2016Q1订货会_华北华东";
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.freshDatabase();
		// A static that outlives each test, so a tab chosen in one test would otherwise open first
		// in the next.
		InfoCache.getInstance().fragmentPosition = 0;
	}

	private static ActivityController<MainFragmentActivity> open(String code, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class);
		intent.putExtra("orderDetailsCode", code);
		intent.putExtra("orderDetailsName", name);
		return Robolectric.buildActivity(MainFragmentActivity.class, intent).setup();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Marks a product and comments on it as the product screens send them, so the stand-in holds C1001's data. */
	private void markAndComment(String style, String mark) throws Exception {
		List<Message> got = new ArrayList<>();
		Handler h = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				got.add(Message.obtain(m));
			}
		};
		// Stored first because commitProductStatus is given no meeting code.
		ShareDataUtils.setSharedStringData(ctx, "LINING", "orderDetailsCode", TestSupport.MEETING);
		DcNetWorkUtils.commitProductStatus(ctx, style, mark, h);
		CommentInfo c = new CommentInfo();
		c.setFeedbackInfo("面料不错");
		c.setUserCode("C1001");
		c.setUserName("华北体育用品有限公司");
		c.setAreaId(AREA);
		c.setOrderDetailsCode(TestSupport.MEETING);
		c.setStyleNo(style);
		ScoreInfo s = new ScoreInfo();
		s.setScoreName("颜色");
		s.setScoreValue("4");
		DcNetWorkUtils.submitCommentScores(ctx, c, Arrays.asList(s), h);
		TestSupport.waitFor(() -> got.size() == 2, 10000);
		// 79 answers the mark and 24 the remark and scores. The sum holds whichever reply comes
		// first.
		assertEquals(79 + 24, got.get(0).what + got.get(1).what);
	}

	@Test
	public void enteringTheMeetingStoresItUpdatesTheDataAndSyncsWhatTheServerHolds() throws Exception {
		TestSupport.login("C1001", "123456");
		markAndComment("AWZM003-1", "B");
		MainFragmentActivity main = TestSupport.enterMeeting("C1001", "123456");
		assertEquals(TestSupport.MEETING, ShareDataUtils.getSharedStringData(main, "LINING", "orderDetailsCode"));
		assertEquals(AREA, ShareDataUtils.getSharedStringData(main, "LINING", "areaID"));
		assertEquals("A1", ShareDataUtils.getSharedStringData(main, "LINING", "partitionCode"));
		// The title is the meeting name up to the underscore.
		assertEquals("2016Q1订货会", text(main, R.id.title_view_back_text));
		assertEquals("用户:C1001 订货单位:未选择", text(main, R.id.title_user_code));
		// Entering the meeting records version 1 under the key "DHH2016Q10001_product".
		assertEquals(1, main.getSharedPreferences("xmlVersion", 0).getInt("DHH2016Q10001_product", 0));

		StorageManager sm = StorageManager.getInstance(main);
		String style = "AWZM003-1";
		// The sync runs in the background, so the test waits for both the mark and the averages.
		TestSupport.waitFor(() -> sm.getProductScoreAverage(style) != null && sm.selectProductStatus("C1001", style, TestSupport.MEETING) != null, 10000);
		assertEquals("B", sm.selectProductStatus("C1001", style, TestSupport.MEETING).getStatus());
		// The remark was sent without an order unit, so unit id and name are "".
		assertEquals("面料不错", sm.selectComments(style, "C1001", AREA, TestSupport.MEETING, "", "").getFeedbackInfo());
		assertEquals("4", sm.selectScoreInfos(style, "C1001", AREA, TestSupport.MEETING, "", "").get(0).getScoreValue());
		// A single score of 4 averages to "4.0".
		assertEquals("4.0", sm.getProductScoreAverage(style).get("颜色"));
		assertTrue(Integer.parseInt(sm.getProductMarkInfo(style).get("1")) > 0);
		List<ResultBeans.CustomerSizeAssignInfo> sizes = sm.selectCustomerSizeAssignInfos("C1001", AREA, TestSupport.MEETING, "服装", "男", "T恤", "常规", "男装");
		StringBuilder ratios = new StringBuilder();
		for (ResultBeans.CustomerSizeAssignInfo size : sizes) {
			ratios.append(size.getSizeName()).append(size.getRatioValue()).append(' ');
		}
		// In ascending ratio order, 10 + 15 + 35 + 40 = 100.
		assertEquals("S10 XL15 L35 M40 ", ratios.toString());
	}

	@Test
	public void markPercentagesAndScoreAveragesRefreshAtMostEvery30MinutesAndCurrentDataIsNotOfferedAgain() throws Exception {
		MainFragmentActivity first = TestSupport.enterMeeting("C1001", "123456");
		StorageManager sm = StorageManager.getInstance(first);
		markAndComment("AMZF002-1", "A");
		// Cleared so that a fresh download on the next entry can be seen.
		sm.deleteProductMarkInfo();
		sm.deleteProductScoreAverage();

		open(TestSupport.MEETING, NAME);
		TestSupport.waitFor(() -> sm.selectProductStatus("C1001", "AMZF002-1", TestSupport.MEETING) != null, 10000);
		// Still within 30 minutes of the first fetch, so nothing is fetched again.
		assertNull(sm.getProductMarkInfo("AMZF002-1"));
		assertNull(sm.getProductScoreAverage("AMZF002-1"));
		// The data is current, so no update is offered.
		assertEquals("", TestSupport.dialogText());

		// 31 × 60 × 1000 = 1,860,000 ms back, which is past the 30-minute limit.
		ShareDataUtils.setSharedlongData(ctx, "LINING", "get_product_marks_time", System.currentTimeMillis() - 31 * 60 * 1000L);
		open(TestSupport.MEETING, NAME);
		TestSupport.waitFor(() -> sm.getProductMarkInfo("AMZF002-1") != null && sm.getProductScoreAverage("AMZF002-1") != null, 10000);
		assertEquals("", TestSupport.dialogText());
	}

	@Test
	public void aDeclinedDataUpdateDownloadsNothing() throws Exception {
		TestSupport.login("C1001", "123456");
		MainFragmentActivity main = open(TestSupport.MEETING, NAME).get();
		TestSupport.waitFor(() -> TestSupport.dialogText().contains("检测到产品基础信息有更新"), 10000);
		android.app.Dialog offer = ShadowDialog.getLatestDialog();
		// This button declines the update.
		offer.findViewById(R.id.dia_tv_but1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(offer.isShowing());
		// After declining, no other dialog appears.
		assertEquals(offer, ShadowDialog.getLatestDialog());
		assertNull(StorageManager.getInstance(main).findProductInfo("AHSM011-1"));
		// No version is recorded, so the offer is made again next time.
		assertTrue(main.getSharedPreferences("xmlVersion", 0).getAll().isEmpty());
	}

	@Test
	public void theChosenTabIsKeptAndReturningHomeAsksFirst() throws Exception {
		TestSupport.login("C1001", "123456");
		ActivityController<MainFragmentActivity> c = open(TestSupport.MEETING, NAME);
		MainFragmentActivity main = c.get();
		((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(3).performClick();
		// A pause and resume must keep the chosen tab.
		c.pause().resume();
		int[] tabs = { R.id.fragment_notice, R.id.fragment_guide, R.id.fragment_show, R.id.fragment_story, R.id.fragment_order };
		for (int i = 0; i < 5; i++) {
			assertEquals("tab " + i, i != 3, main.getSupportFragmentManager().findFragmentById(tabs[i]).isHidden());
		}
		assertEquals("用户:C1001", text(main, R.id.title_user_code));

		main.findViewById(R.id.title_view_back_img).performClick();
		android.app.Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否返回首页？", ((TextView) ask.findViewById(R.id.appexit_text)).getText().toString());
		ask.findViewById(R.id.no).performClick();
		assertFalse(main.isFinishing());
		main.findViewById(R.id.title_view_back_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(main.isFinishing());
		c.destroy();
		// After returning home, a new entry starts on the notice tab.
		assertFalse(open(TestSupport.MEETING, NAME).get().getSupportFragmentManager().findFragmentById(R.id.fragment_notice).isHidden());
	}

	@Test
	public void explanationShowsTheMeetingPageFromTheAssets() throws Exception {
		TestSupport.login("C1001", "123456");
		MainFragmentActivity main = open(TestSupport.MEETING, NAME).get();
		main.findViewById(R.id.img_tv_turn_viewFlipper).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderPlacingMeetDetailActivity.class.getName(), intent.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(OrderPlacingMeetDetailActivity.class, intent).setup().get();
		assertEquals("订货会活动说明", text(page, R.id.title_view_back_text));
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/www/load.html", url);
		assertTrue(new String(page.getAssets().open("www/load.html").readAllBytes(), "UTF-8").contains("订货会活动说明"));
	}

	@Test
	public void aTappedNoticeShowsItsPdfAndAnEmptyAddressIsRefused() throws Exception {
		TestSupport.login("C1001", "123456");
		MainFragmentActivity main = open(TestSupport.MEETING, NAME).get();
		ListView list = main.findViewById(R.id.xlistview);
		TestSupport.waitFor(() -> list.getChildCount() == 2, 10000);
		assertEquals("2016Q1订货会日程安排", ((TextView) list.getChildAt(0).findViewById(R.id.message_title)).getText().toString());
		assertEquals("订货规则说明", ((TextView) list.getChildAt(1).findViewById(R.id.message_title)).getText().toString());
		list.getChildAt(0).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("notice_001", intent.getStringExtra("pdfUrl"));

		Activity pdf = Robolectric.buildActivity(PDFViewPageActivity.class, intent).setup().get();
		assertEquals("通知详情", text(pdf, R.id.title_view_back_text));
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
		// The PDF is saved under Api.MessagePDFUrl as the pdfUrl extra plus ".pdf".
		assertTrue(new File(Api.MessagePDFUrl + "notice_001.pdf").length() > 0);
		// The first log line reports page 1 of 1.
		assertEquals("1/1 页", ShadowLog.getLogsForTag("PDFViewPageActivity").get(0).msg);

		// The same intent is reused with an empty address.
		intent.putExtra("pdfUrl", "");
		Robolectric.buildActivity(PDFViewPageActivity.class, intent).setup();
		assertEquals("PDF文件地址不存在！", toast());
	}

	@Test
	public void noNoticesShowTheEmptyViewAndAnUnreachableServerTheNoNetViewUntilRetried() throws Exception {
		TestSupport.login("C1001", "123456");
		MainFragmentActivity other = open("DHH2016Q10002_001", "2016Q1配件补单_华北").get();
		ViewFlipper flipper = other.findViewById(R.id.viewFlipper);
		// Child 2 is the empty view. This meeting has no notices.
		TestSupport.waitFor(() -> flipper.getDisplayedChild() == 2, 10000);

		int deadPort;
		// The socket is closed before use, so nothing listens on this port and connections are
		// refused.
		try (ServerSocket s = new ServerSocket(0)) {
			deadPort = s.getLocalPort();
		}
		// Api.urlHost is static. The finally block restores the server even if an assertion fails,
		// so later tests can reach it.
		Api.urlHost = "http://127.0.0.1:" + deadPort + "/m/";
		MainFragmentActivity main;
		try {
			main = open(TestSupport.MEETING, NAME).get();
			ViewFlipper vf = main.findViewById(R.id.viewFlipper);
			// Child 3 is the no-network view.
			TestSupport.waitFor(() -> vf.getDisplayedChild() == 3, 15000);
			assertEquals("示例订货会与服务器失去联系,请稍后重试", toast());
		} finally {
			TestSupport.server();
		}
		// Tapping the no-network view retries against the restored host. The list refills and the
		// flipper returns to child 0.
		main.findViewById(R.id.ll_no_net_layout).performClick();
		ListView list = main.findViewById(R.id.xlistview);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2, 10000);
		assertEquals(0, ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getDisplayedChild());
	}
}
