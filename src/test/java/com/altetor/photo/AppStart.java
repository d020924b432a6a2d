package com.altetor.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here: the stand-in server from stubs/, the app pointed at it, and the launcher activity that the
 * manifest names, under Robolectric. Prints the window's visible texts and saves it as target/screen.png.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Started before the launcher activity so that its first requests go to the server from
		// stubs/ through Api.urlHost.
		TestSupport.server();
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		final View login = activity.findViewById(R.id.btn_login);
		// login is null when the launcher's layout has no btn_login. Otherwise this waits up to 15
		// s for it to turn enabled.
		TestSupport.waitFor(() -> login == null || login.isEnabled(), 15000);
		show(activity, new File("target/screen.png"));
	}

	/** Prints the visible texts of the activity's window and saves a picture of it. */
	static void show(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
		print(root);
		// The window is measured and laid out at a fixed 1280 × 800 before drawing, so the picture
		// is always that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1280, 800);
		Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The parent directory (target/) is created if it does not exist yet.
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== saved " + png.getPath());
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText prints its hint in parentheses. Any other empty text prints
			// nothing.
			String s = text.getText().length() > 0 ? text.getText().toString()
					: (view instanceof EditText && text.getHint() != null ? "(" + text.getHint() + ")" : "");
			if (s.length() > 0) {
				System.out.println("  " + s + (view.isEnabled() ? "" : "  [disabled]"));
			}
		} else if (view.isClickable() && view.getId() != View.NO_ID) {
			System.out.println("  [" + view.getResources().getResourceEntryName(view.getId()) + (view.isEnabled() ? "" : " disabled") + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
