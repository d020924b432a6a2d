/*
 * Sends a Volley string request whose body is a single params form field, and decrypts the
 * response body before it reaches the listener. The constructor sets a long timeout and tags the
 * request with the caller's Context. getBody reads only the params entry of the supplied map.
 * parseNetworkResponse reads the text in the charset from the headers, AES-decrypts it with a
 * fixed key and URL-decodes it twice, turning any exception into a ParseError. Errors are logged
 * with the URL before they go to the error listener, which may be null.
 */
package com.altetor.photo.common;

import android.content.Context;

import com.altetor.photo.utils.AESUtil;
import com.altetor.photo.utils.HttpHeaderIgnoreParser;
import com.altetor.photo.utils.Logger;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

public class DcStringRequest extends StringRequest {

	private final Response.Listener<String> mListener;

	private final Map<String, String> mParams;

	private String mUrl;

	private Response.ErrorListener mErrorListener;

	public DcStringRequest(Context context, int method, String url, Map<String, String> params, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		Logger.e(url);
		this.mUrl = url;
		this.mErrorListener = errorListener;
		this.mListener = listener;
		this.mParams = params;
		// Sets a 300,000 ms (5 minute) timeout with one retry; with a 1.0 backoff multiplier,
		// Volley raises the retry's timeout to 600,000 ms.
		setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
		// Tagging with the Context lets RequestQueue.cancelAll(context) cancel every request
		// started from it.
		setTag(context);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		String v = mParams.get("params");
		System.out.println("mParams.get(params)===" +mParams.get("params"));
		// Only the params entry is sent, as it is; a missing entry gives the body params=null.
		String s = "params="+v;
		System.out.println("decode2(v)===" +decode2(v));
	    // The bytes use the platform default charset.
	    return s.getBytes();
	}


	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		Response<String> result;
		try {
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			
			// decode decrypts first and then URL-decodes twice; any exception it lets through
			// becomes a ParseError below.
			jsonString = decode(jsonString);
			result = Response.success(jsonString, shouldCache() ? HttpHeaderIgnoreParser.parseIgnoreCacheHeaders(response) : HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (Exception je) {
			result = Response.error(new ParseError(je));
		}
		return result;
	}

	@Override
	protected void deliverResponse(String response) {
		if (shouldCache()) {
		}
		mListener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		Logger.e(error.getMessage() + "\n" + "**url**" + mUrl);
		if (mErrorListener != null) {
				mErrorListener.onErrorResponse(error);
		}
	}

	private static String simpleMapToJsonStr(Map<String, String> map) {
		if (map == null || map.isEmpty()) {
			return "null";
		}
		String jsonStr = "{";
		Set<?> keySet = map.keySet();
		for (Object key : keySet) {
			jsonStr += "\"" + key + "\":\"" + map.get(key) + "\",";
		}
		jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
		jsonStr += "}";
		return jsonStr;
	}
	
	private static String decode(String params) {
		String result = null;
		try {
			// The order is decrypt, then two URL-decodes; the UTF-8 catch cannot fire, because
			// every Java platform supports UTF-8.
			result = URLDecoder.decode(URLDecoder.decode(AESUtil.Decrypt(params, "AES_KEY_16_BYTES"), "UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	private static String decode2(String params) {
		String result = null;
		try {
			// Exact inverse of ApiUrl.encode: the two URL-decodes come before decryption.
			result = AESUtil.Decrypt(URLDecoder.decode(URLDecoder.decode(params, "UTF-8"), "UTF-8"), "AES_KEY_16_BYTES");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private static String decode1(String params) {
		String result = null;
		try {
			result = AESUtil.Decrypt(URLDecoder.decode(params, "UTF-8"), "AES_KEY_16_BYTES");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
}
