package com.altetor.photo.common;

/**
 * 取消页面发出的请求
 */
public class LogicManager {

	private static LogicManager instance;

	public static synchronized LogicManager getInstance() {
		if (instance == null) {
			instance = new LogicManager();
		}
		return instance;
	}

	/**
	 * Cancels every queued request carrying this tag, such as the Context that DcJsonRequest sets.
	 * Does nothing if the queue is not there.
	 */
	public void removeTag(Object tag) {
		if (DcHttpClient.getInstance().mRequestQueue != null) {
			DcHttpClient.getInstance().mRequestQueue.cancelAll(tag);
		}
	}
}
