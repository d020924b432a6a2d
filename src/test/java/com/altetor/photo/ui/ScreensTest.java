package com.altetor.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.db.StorageManager;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen opens from the intent its callers send and shows its title and main view. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void everyScreenAndTabOpensAndShowsItsViews() throws Exception {
		// The meeting is entered on an empty database, so no earlier test's orders or marks fill
		// the lists.
		TestSupport.freshDatabase();
		// the tab that an earlier meeting screen left (its onDestroy resets it)
		MainFragmentActivity main = TestSupport.enterMeeting("C1001", "123456");
		assertEquals("2016Q1订货会", ((TextView) main.findViewById(R.id.title_view_back_text)).getText().toString());
		// the five tabs, clicked on the indicator down to the first (InfoCache keeps it): each fragment's main view shows
		int[][] tabs = { { R.id.fragment_notice, R.id.xlistview }, { R.id.fragment_guide, R.id.xlistview },
				{ R.id.fragment_show, R.id.xlistview }, { R.id.fragment_story, R.id.tv_orderdepartment },
				{ R.id.fragment_order, R.id.order_submit } };
		ViewGroup indicator = main.findViewById(R.id.indicator);
		for (int i = tabs.length - 1; i >= 0; i--) {
			indicator.getChildAt(i).performClick();
			// Idling runs the fragment change posted by the click before its views are looked up.
			shadowOf(Looper.getMainLooper()).idle();
			// The main view is searched inside the tab's own container, because xlistview occurs
			// in three tabs and a plain lookup could find a hidden one.
			assertTrue("tab " + i, main.findViewById(tabs[i][0]).findViewById(tabs[i][1]).isShown());
		}
		// each screen from its callers' extras: its title and its main view (the list, or its flipper where the list
		// is empty until something is ordered or marked)
		// ProductTableDisplayActivity is left out: nothing starts it, and its adapter is never created (NPE in onResume)
		Serializable product = StorageManager.getInstance(main).findProductInfo("AHSM011-1");
		// Each row holds the class, the expected title, the main view id, and from index 3 on,
		// pairs of extra key and value. DistrictTypeActivity is expected to show an empty title.
		Object[][] screens = {
				{ LoginActivity.class, "登录", R.id.btn_login },
				{ DistrictTypeActivity.class, "", R.id.gv_activitys_list },
				{ OrderPlacingMeetDetailActivity.class, "订货会活动说明", R.id.webview },
				{ PDFViewPageActivity.class, "通知详情", R.id.pdfView, "pdfUrl", "notice_001" },
				{ StoreCombinationActivity1.class, "店铺类型组合", R.id.elv_mine_list },
				{ ProductTableDisplayActivity1.class, "运动旗舰店", R.id.xlistview, "bigKind", "服装", "gender", "男", "partitionCode", "A1", "shopName", "运动旗舰店" },
				{ StoreCombinationActivity.class, "店铺类型组合", R.id.elv_mine_list },
				{ BoardWallSelectActivity.class, "产品板墙组合", R.id.btn_show_wall },
				{ BoardWallActivity.class, "跑步-专业跑步-男", R.id.gv_board_wall01, "region", "A1", "bigkind", "服装", "class", "跑步", "subclass", "专业跑步", "gender", "男" },
				{ ProductEducationActivity.class, "培训条件选择", R.id.classtype },
				{ ProductEducationDetailActivity.class, "培训产品展示", R.id.producats_list, "classtype", "跑步", "bigkind", "服装" },
				{ TopProductDisplay.class, "全国Top产品展示", R.id.viewFlipper },
				{ AmarkDiaplayActivity.class, "A标签标记数量汇总", R.id.viewFlipper },
				{ ProductDetailActivity.class, "AHSM011-1 男子跑步短袖T恤", R.id.product_name, "productInfo", product },
				{ StoreListActivity.class, "可选基础订货单位", R.id.storelistview, "orderDetailsCode", TestSupport.MEETING },
				{ OrderTableDisplayActivity.class, "订单明细一览图", R.id.vhTableView, "baseOrderDepartMent", "C1001001" },
				{ BigKindListActivity.class, "可选大类列表", R.id.viewFlipper_storeList },
				{ GenderListActivity.class, "可选性别列表", R.id.viewFlipper_storeList } };
		for (Object[] s : screens) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) s[0]);
			// Extras go in pairs, so a row with an odd number of trailing items throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 3; i < s.length; i += 2) {
				intent.putExtra((String) s[i], (Serializable) s[i + 1]);
			}
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<Activity>) s[0], intent).setup().get();
			String name = ((Class<?>) s[0]).getSimpleName();
			// The class name is the failure message, so the failing screen is named.
			assertEquals(name, s[1], ((TextView) a.findViewById(R.id.title_view_back_text)).getText().toString());
			assertTrue(name, a.findViewById((Integer) s[2]).isShown());
		}
	}
}
