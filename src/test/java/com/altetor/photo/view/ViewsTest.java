package com.altetor.photo.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.TestSupport;
import com.altetor.photo.ui.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void loginButtonIsEnabledByTheVersionReplyAndBusyUntilTheLoginReply() throws Exception {
		// The server is started before the activity, so the version request sent at startup gets a
		// reply.
		TestSupport.server();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		XSubButton button = activity.findViewById(R.id.btn_login);
		TextView tips = button.findViewById(R.id.tips);
		EditText account = activity.findViewById(R.id.edt_phone_number);
		EditText password = activity.findViewById(R.id.edt_login_password);
		TestSupport.waitFor(button::isEnabled, 10000);
		assertEquals("登录", tips.getText().toString());

		account.setText("C1001");
		password.setText("wrong");
		button.performClick();
		// busy: the inputs are locked and the busy text shows until the reply
		assertEquals("登录中…", tips.getText().toString());
		assertFalse(account.isEnabled() || password.isEnabled());
		TestSupport.waitFor(password::isEnabled, 10000);
		assertTrue(account.isEnabled());
		assertEquals("登录", tips.getText().toString());
		// The refusal is shown in a dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void xListViewRefreshesOnALongPullAndLoadsMoreWhenEnabled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity, null);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh(View v) {
				calls.add("refresh");
			}

			@Override
			public void onLoadMore(View v) {
				calls.add("more");
			}
		});
		show(activity, list);

		// A 30 px pull is too short to refresh.
		drag(list, 100, 100, 0, 30);
		assertEquals(Arrays.asList(), calls);
		drag(list, 100, 100, 0, 600);
		// The second long pull comes while refreshing and adds no second call.
		drag(list, 100, 100, 0, 600);
		assertEquals(Arrays.asList("refresh"), calls);
		// Refreshing is stopped so the footer checks below start from an idle list.
		list.stopRefresh();

		// The footer click does nothing while pull-load is off.
		list.mFooterView.performClick();
		assertEquals(Arrays.asList("refresh"), calls);
		list.setPullLoadEnable(true);
		list.mFooterView.performClick();
		// The second click comes while loading and adds no second call.
		list.mFooterView.performClick();
		assertEquals(Arrays.asList("refresh", "more"), calls);
		list.stopLoadMore();
		// After stopLoadMore, a 600 px upward drag at the end of the short list loads more again.
		drag(list, 100, 300, 0, -600);
		assertEquals(Arrays.asList("refresh", "more", "more"), calls);
	}

	@Test
	public void swipeMenuClickReachesTheListenerWithPositionAndIndex() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeMenuListView list = new SwipeMenuListView(activity, null);
		list.setMenuCreator(menu -> {
			for (int i = 0; i < 2; i++) {
				SwipeMenuItem item = new SwipeMenuItem(activity);
				// Two items of 90 px each give a menu 180 px wide, so the 250 px swipe opens the
				// row only to 180.
				item.setWidth(90);
				menu.addMenuItem(item);
			}
		});
		final int[] got = { -1, -1 };
		list.setOnMenuItemClickListener((position, menu, index) -> {
			got[0] = position;
			got[1] = index;
			return false;
		});
		show(activity, list);

		// The list is not scrolled, so child 1 is the row at position 1.
		ViewGroup row = (ViewGroup) list.getChildAt(1);
		drag(list, 300, row.getTop() + row.getHeight() / 2, -250, 0);
		assertEquals(180, row.getScrollX());
		// Child 2 of the row is expected to report menu index 1.
		row.getChildAt(2).performClick();
		assertArrayEquals(new int[] { 1, 1 }, got);
		// the listener returned false: the row closes
		assertEquals(0, row.getScrollX());
	}

	private static void show(Activity activity, ListView list) {
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		activity.setContentView(list);
		// Idling lays out the list, so its rows exist as children.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void drag(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Down, a move halfway, a move to the end, and up at that same end point.
		float[][] points = { { x, y }, { x + dx / 2, y + dy / 2 }, { x + dx, y + dy }, { x + dx, y + dy } };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// Events are 20 ms apart.
			MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], points[i][0], points[i][1], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// Idling runs the scroll and callback work posted by the gesture before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
