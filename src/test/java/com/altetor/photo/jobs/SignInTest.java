package com.altetor.photo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.constant.Api;
import com.altetor.photo.ui.DistrictTypeActivity;
import com.altetor.photo.ui.LoginActivity;
import com.altetor.photo.ui.MainFragmentActivity;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.AppExitDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Sign in on LoginActivity, then choose a meeting on DistrictTypeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * The L makes the arithmetic long, so DAY and multiples such as 15 * DAY = 1,296,000,000 ms
	 * can be added to and subtracted from the millisecond value stored under "firstLogin".
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Each test starts from a fresh database, so accounts, orders and stored versions never
		// carry over between tests.
		TestSupport.freshDatabase();
		TestSupport.server();
	}

	private String pref(String key) {
		return ShareDataUtils.getSharedStringData(ctx, "LINING", key);
	}

	/**
	 * Acts on the most recently shown dialog, so the dialog must be showing and must contain a
	 * view with this id.
	 */
	private static void dialogClick(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/**
	 * Matches on a prefix only and polls up to millis, because these dialogs appear after a
	 * background check.
	 */
	private static void waitDialog(String text, long millis) throws InterruptedException {
		TestSupport.waitFor(() -> TestSupport.dialogText().startsWith(text), millis);
	}

	/**
	 * Opens the list with the intent the successful login produced, so it gets whatever the login
	 * passes on.
	 */
	private static DistrictTypeActivity meetingList() throws Exception {
		Intent next = TestSupport.login("C1001", "123456");
		return Robolectric.buildActivity(DistrictTypeActivity.class, next).setup().get();
	}

	@Test
	public void correctLoginStoresTheUserAndOpensTheMeetingList() throws Exception {
		Intent next = TestSupport.login("C1001", "123456");
		assertEquals(DistrictTypeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C1001", pref("userCode"));
		// a customer ordering for himself with no superior customer is his own superior
		assertEquals("C1001", pref("superiorCustomerCode"));
		assertEquals("2", pref("ISBUYER"));
		assertEquals("2", pref("ISINNER"));
		// Checked with contains because the stored value holds more than the meeting code.
		assertTrue(pref("lining_districtcode").contains(TestSupport.MEETING));
		assertTrue(pref("PadLogoPicInfo").contains("upload/logo/index.png"));
	}

	@Test
	public void emptyPasswordWrongPasswordAndExpiredAccountStayOnLogin() throws Exception {
		String[][] cases = { { "C1001", "", "您输入的登录名或密码错误!" }, { "C1001", "654321", "密码错误,请重新输入" },
				{ "C4001", "c4001pw", "账号已过期，无法登录!" } };
		for (String[] c : cases) {
			// A null intent means the login screen started nothing and stayed open.
			assertNull(TestSupport.login(c[0], c[1]));
			assertEquals(c[2], TestSupport.dialogText());
			// The dialog is dismissed so that the next case reads its own message.
			ShadowDialog.getLatestDialog().dismiss();
		}
	}

	@Test
	public void aNewerVersionKeepsLoginDisabledAndOffersTheDownload() throws Exception {
		// Lowering the installed version to 0.9 makes the server's 1.0 count as newer.
		shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionName = "0.9";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		waitDialog("发现新版本:订货会, 版本号:1.0", 15000);
		assertFalse(login.findViewById(R.id.btn_login).isEnabled());
		// On this dialog the second button accepts, so it opens the download link in a browser.
		dialogClick(R.id.dia_tv_but2);
		Intent browser = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Api.urlHost + "apk/orderpad.apk", browser.getDataString());
	}

	@Test
	public void fifteenDaysAfterTheFirstStartTheAppAsksToBeUninstalled() throws Exception {
		Activity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The first start only records "firstLogin" and starts nothing.
		assertNull(shadowOf(first).getNextStartedActivity());
		long firstStart = Long.parseLong(pref("firstLogin"));
		// Backdated by 14 days the app still starts normally; at 15 days it asks to be
		// uninstalled, so the limit lies between the two.
		ShareDataUtils.setSharedStringData(ctx, "LINING", "firstLogin", String.valueOf(firstStart - 14 * DAY));
		assertNull(shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity());
		ShareDataUtils.setSharedStringData(ctx, "LINING", "firstLogin", String.valueOf(firstStart - 15 * DAY));
		Intent delete = shadowOf(Robolectric.buildActivity(LoginActivity.class).setup().get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.altetor.photo", delete.getDataString());
	}

	@Test
	public void meetingListShowsType1001MeetingsVersionAndLogoAndATapOpensTheMeeting() throws Exception {
		DistrictTypeActivity list = meetingList();
		GridView grid = list.findViewById(R.id.gv_activitys_list);
		// the stand-in gives C1001 a second meeting of type 1002, which is left out
		assertEquals(1, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("2016Q1订货会_华北华东", ((TextView) cell.findViewById(R.id.district_name)).getText().toString());
		assertEquals("Ver 1.0", ((TextView) list.findViewById(R.id.tv_activitys_version)).getText().toString());
		ImageView logo = list.findViewById(R.id.imageView_logo);
		// the stand-in's logo is 240x80, the placeholder 240x120
		TestSupport.waitFor(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getHeight() == 80, 15000);

		// A department is stored before the tap so the last assertion can show the tap clears it
		// to "".
		ShareDataUtils.setSharedStringData(ctx, "LINING", "orderDepartment", "C1001001");
		grid.performItemClick(cell, 0, 0);
		Intent main = shadowOf(list).getNextStartedActivity();
		assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(TestSupport.MEETING, main.getStringExtra("orderDetailsCode"));
		assertEquals("2016Q1订货会_华北华东", main.getStringExtra("orderDetailsName"));
		assertEquals("", pref("orderDepartment"));
	}

	@Test
	public void picturesAreDownloadedOnlyAfterTheUserAgreesAndThenAreCurrent() throws Exception {
		File picture = new File(Api.pictureUrl, "AHSM011-1.jpg");
		// Deleting the picture first makes its existence afterwards prove that it was downloaded.
		picture.delete();
		DistrictTypeActivity list = meetingList();
		waitDialog("检测到产品图片有更新", 15000);
		// Declining downloads nothing and stores no version under key "1".
		dialogClick(R.id.dia_tv_but1);
		assertFalse(picture.exists());
		assertNull(list.getSharedPreferences("ProductsPicVersion", Context.MODE_PRIVATE).getString("1", null));

		// Tapping the flipper runs the picture check again.
		list.findViewById(R.id.img_tv_turn_viewFlipper).performClick();
		waitDialog("检测到产品图片有更新", 15000);
		dialogClick(R.id.dia_tv_but2);
		waitDialog("产品图片更新成功!", 60000);
		assertTrue(picture.exists());
		assertEquals("1.0", list.getSharedPreferences("ProductsPicVersion", Context.MODE_PRIVATE).getString("1", null));
		// The success dialog is closed so the next check can show its own dialog.
		dialogClick(R.id.dia_tv_but2);

		list.findViewById(R.id.img_tv_turn_viewFlipper).performClick();
		// Once version 1.0 is stored, the same check reports that the pictures are current.
		waitDialog("产品图片已经是最新版本!", 15000);
	}

	@Test
	public void exitAsksThenEndsTheApp() throws Exception {
		DistrictTypeActivity list = meetingList();
		list.findViewById(R.id.title_view_back_img).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof AppExitDialog && ask.isShowing());
		ask.findViewById(R.id.no).performClick();
		assertFalse(ask.isShowing() || list.isFinishing());

		list.findViewById(R.id.title_view_back_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(list.isFinishing());
		// The process is not killed at once; only after 300 ms of main-looper time has it been
		// killed.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
