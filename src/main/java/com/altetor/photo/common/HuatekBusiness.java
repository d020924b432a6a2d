package com.altetor.photo.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前打开的页面
 */
public class HuatekBusiness {

	private static HuatekBusiness instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Lazily created, app-wide singleton.
	 */
	public static synchronized HuatekBusiness instance() {
		if (instance == null) {
			instance = new HuatekBusiness();
		}
		return instance;
	}

	/**
	 * An activity is kept at most once, so adding it again is ignored.
	 */
	public void addBusiness(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void removeBusiness(Activity activity) {
		activities.remove(activity);
	}

	public void finishAllActivity() {
		// The loop iterates over a copy, so removeBusiness calls during finishing cannot disturb
		// it.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
