package com.altetor.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.altetor.photo.common.InfoCache;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.GreenDaoMaster;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.DistrictTypeActivity;
import com.altetor.photo.ui.LoginActivity;
import com.altetor.photo.ui.MainFragmentActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** What the Robolectric tests share: the stand-in server, waiting on the main looper, a fresh database. */
public final class TestSupport {

	private static StandInServer server;

	private TestSupport() {
	}

	/** Starts the stand-in once for the run and points the app at it, as the lining.urlHost setting does. */
	public static synchronized StandInServer server() throws Exception {
		// Started at most once until freshDatabase() clears the field, after which the next call
		// starts a new one.
		if (server == null) {
			// Port 0 takes any free port. The data directory is relative to the working directory.
			server = StandInServer.start(0, new File("stubs/server/data"));
			System.setProperty("lining.urlHost", "http://127.0.0.1:" + server.port() + "/m/");
		}
		// Set on every call, not only on start, so Api.urlHost follows the property even when the
		// server was already running.
		Api.urlHost = System.getProperty("lining.urlHost");
		return server;
	}

	/** Runs the main looper until the condition holds (network replies and background tasks post to it). */
	public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		// A wall-clock deadline. The looper always runs at least once, so a condition that already
		// holds returns even with millis 0.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in " + millis + " ms");
			}
			// The pause gives the network and background threads time to post before the next
			// idle.
			Thread.sleep(20);
		}
	}

	/**
	 * Forgets the database handles that StorageManager and GreenDaoMaster keep between tests, and what the stand-in
	 * was sent (the next server() starts it anew).
	 */
	public static synchronized void freshDatabase() throws Exception {
		if (server != null) {
			server.stop();
			server = null;
		}
		for (Class<?> c : new Class<?>[] { StorageManager.class, GreenDaoMaster.class }) {
			for (Field f : c.getDeclaredFields()) {
				// Only static, non-final fields holding objects are set to null. Finals and
				// primitives keep their values.
				if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive() && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	/** The meeting that the stand-in serves. */
	public static final String MEETING = "DHH2016Q10001_001";

	/** Signs in on LoginActivity as a user does and returns the intent it starts (DistrictTypeActivity on success). */
	public static Intent login(String account, String password) throws Exception {
		server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The login button can start out disabled, so this waits up to 15 s for it.
		waitFor(() -> login.findViewById(R.id.btn_login).isEnabled(), 15000);
		((EditText) login.findViewById(R.id.edt_phone_number)).setText(account);
		((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// Stops once an activity is started or a dialog message shows. On a refused login no
		// activity was started and null is returned.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || dialogText().length() > 0, 15000);
		return shadowOf(login).getNextStartedActivity();
	}

	/**
	 * Signs in, enters the meeting from the meeting list as DistrictTypeActivity does, and accepts the data update,
	 * so that the stand-in's products are in the database. Returns the meeting's MainFragmentActivity.
	 */
	public static MainFragmentActivity enterMeeting(String account, String password) throws Exception {
		Intent toList = login(account, password);
		// Any result other than DistrictTypeActivity is a failed login, reported with the dialog's
		// message.
		if (toList == null || !DistrictTypeActivity.class.getName().equals(toList.getComponent().getClassName())) {
			throw new AssertionError("login failed: " + dialogText());
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class);
		intent.putExtra("orderDetailsCode", MEETING);
		intent.putExtra("orderDetailsName", "2016Q1订货会_华北华东");
		InfoCache.getInstance().fragmentPosition = 0; // as leaving the meeting (onDestroy) leaves it
		MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
		// The update dialogs appear only while the product is missing. A database that already
		// holds it goes straight on.
		if (StorageManager.getInstance(main).findProductInfo("AHSM011-1") == null) {
			waitFor(() -> dialogText().contains("更新"), 15000);
			// dia_tv_but2 is the button that accepts the update.
			ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_but2).performClick();
			// Loading the products can take longer, so this waits up to 30 s.
			waitFor(() -> dialogText().contains("产品数据更新成功"), 30000);
			ShadowDialog.getLatestDialog().dismiss();
		}
		return main;
	}

	/** Runs the main looper until it has nothing left to do now. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the toast shown last once the main looper has run, or "" when none was shown. */
	public static String toast() {
		idle();
		Toast t = ShadowToast.getLatestToast();
		// Expects the app's toast layout with toast_tv_msg. A toast without that view fails here.
		return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_tv_msg)).getText().toString();
	}

	/** The message of the dialog shown last, or "" when none shows. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return "";
		}
		TextView msg = dialog.findViewById(R.id.dia_tv_msg);
		// A showing dialog without dia_tv_msg also gives "".
		return msg == null ? "" : msg.getText().toString();
	}
}
