package com.altetor.photo.common;

import android.content.Context;

import com.altetor.photo.utils.AESUtil;
import com.altetor.photo.utils.HttpHeaderIgnoreParser;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 返回JSON的请求：应答为 Base64(AES(URL编码两次的JSON))，解密后再URL解码两次
 */
public class DcJsonRequest extends Request<JSONObject> {

	private final Response.Listener<JSONObject> mListener;

	private final Map<String, String> mParams;

	/**
	 * Each request carries its own page's listeners and form parameters. The context is kept only
	 * as the tag.
	 */
	public DcJsonRequest(Context context, int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mListener = listener;
		this.mParams = params;
		// The first attempt waits 10 s. Volley adds timeout × 1.0 before the single retry, so the
		// retry waits 20 s.
		setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
		// The tag is the context, so LogicManager.removeTag(context) cancels every request this
		// page sent.
		setTag(context);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers)).trim();
			// Decoding twice undoes the double URL encoding. Decoding once would leave %xx escapes
			// in the JSON text.
			String json = URLDecoder.decode(URLDecoder.decode(AESUtil.Decrypt(body, "AES_KEY_16_BYTES"), "UTF-8"), "UTF-8");
			return Response.success(new JSONObject(json), shouldCache() ? HttpHeaderIgnoreParser.parseIgnoreCacheHeaders(response) : HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any decrypt, decode or JSON failure reaches the error listener as a ParseError,
			// never the success listener.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}
}
