package com.altetor.photo.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.Map;

/**
 * 全局唯一的网络请求客户端，另管理图片缓存和本地图片解密队列
 */
public class DcHttpClient {

	private static DcHttpClient instance;

	RequestQueue mRequestQueue;
	public BitmapCache mBitmapCache;
	public BitmapCache mBitmapCacheNative;
	public LocalQueue mLocalQueue;
	public LocalQueueImage mLocalQueueImage;

	private DcHttpClient() {
		// Each cache gets an eighth of the maximum heap, so the two together can hold a quarter.
		// For example, a 256 MB heap gives 32 MB each.
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		mBitmapCache = new BitmapCache(cacheSize);
		mBitmapCacheNative = new BitmapCache(cacheSize);
		mLocalQueue = new LocalQueue(mBitmapCacheNative);
		mLocalQueueImage = new LocalQueueImage(mBitmapCache);
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized DcHttpClient getInstance() {
		if (instance == null) {
			instance = new DcHttpClient();
		}
		return instance;
	}

	/**
	 * Must run before any request is added, because mRequestQueue stays null until then. Calling
	 * it again stops the old queue before replacing it.
	 */
	public void init(Context context) {
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		mRequestQueue = Volley.newRequestQueue(context);
		mLocalQueue.start();
		mLocalQueueImage.start();
	}

	public void addRequest(Request<?> request) {
		mRequestQueue.add(request);
	}

	/** POST，参数在URL中，返回JSON */
	public void postWithURL(Context context, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		DcJsonRequest request = new DcJsonRequest(context, Request.Method.POST, url, params, listener, errorListener);
		// POST responses are never cached.
		request.setShouldCache(false);
		addRequest(request);
	}

	/** POST，参数在请求体中(params=)，返回字符串 */
	public void postWithURL1(Context context, String url, Map<String, String> params, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		DcStringRequest request = new DcStringRequest(context, Request.Method.POST, url, params, listener, errorListener);
		request.setShouldCache(false);
		addRequest(request);
	}

	/** GET，返回JSON；useCache为true时使用缓存 */
	public void getWithURLOrCache(Context context, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, boolean useCache) {
		DcJsonRequest request = new DcJsonRequest(context, Request.Method.GET, url, params, listener, errorListener);
		// When useCache is false, every call goes to the network.
		request.setShouldCache(useCache);
		addRequest(request);
	}

	public void stop() {
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		mLocalQueue.stop();
		mLocalQueueImage.stop();
	}
}
