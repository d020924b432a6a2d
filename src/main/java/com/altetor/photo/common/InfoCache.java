package com.altetor.photo.common;

/**
 * 记录主页面选中的标签
 */
public class InfoCache {

	private static InfoCache instance;
	/**
	 * Public and unsynchronized. It holds the main page's tab index and is 0 until set.
	 */
	public int fragmentPosition = 0;

	public static synchronized InfoCache getInstance() {
		if (instance == null) {
			instance = new InfoCache();
		}
		return instance;
	}
}
