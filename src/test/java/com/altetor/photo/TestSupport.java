package com.altetor.photo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altetor.photo.constant.Api;
import com.altetor.photo.db.GreenDaoMaster;
import com.altetor.photo.db.StorageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/** What the Robolectric tests share: the stand-in server, waiting on the main looper, a fresh database. */
public final class TestSupport {

	private static StandInServer server;

	private TestSupport() {
	}

	/** Starts the stand-in once for the run and points the app at it, as the lining.urlHost setting does. */
	public static synchronized StandInServer server() throws Exception {
		if (server == null) {
			server = StandInServer.start(0, new File("stubs/server/data"));
			System.setProperty("lining.urlHost", "http://127.0.0.1:" + server.port() + "/m/");
		}
		Api.urlHost = System.getProperty("lining.urlHost");
		return server;
	}

	/** Runs the main looper until the condition holds (network replies and background tasks post to it). */
	public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in " + millis + " ms");
			}
			Thread.sleep(20);
		}
	}

	/** Forgets the database handles that StorageManager and GreenDaoMaster keep between tests. */
	public static void freshDatabase() throws Exception {
		for (Class<?> c : new Class<?>[] { StorageManager.class, GreenDaoMaster.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive() && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}
}
