package com.altetor.photo.utils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * 同 HttpHeaderParser.parseCacheHeaders，但忽略服务器的缓存控制头，固定缓存时间
 */
public class HttpHeaderIgnoreParser {

	// 3分钟内直接用缓存，24小时内先用缓存再刷新
	private static final long SOFT_TTL = 3 * 60 * 1000L;
	private static final long TTL = 24 * 60 * 60 * 1000L;

	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
		long now = System.currentTimeMillis();
		Map<String, String> headers = response.headers;
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = headers.get("ETag");
		// A missing Date or Last-Modified header is stored as 0.
		entry.serverDate = headers.get("Date") == null ? 0 : HttpHeaderParser.parseDateAsEpoch(headers.get("Date"));
		entry.lastModified = headers.get("Last-Modified") == null ? 0 : HttpHeaderParser.parseDateAsEpoch(headers.get("Last-Modified"));
		// Both times count from the moment of parsing, not from the server Date. A response parsed
		// at time t is served directly until t+3 min. Until t+24 h it is served and then
		// refreshed.
		entry.softTtl = now + SOFT_TTL;
		entry.ttl = now + TTL;
		entry.responseHeaders = headers;
		return entry;
	}
}
