package com.altetor.photo.utils;

import java.nio.charset.StandardCharsets;

/**
 * URL处理：空格及非ASCII字符转为%XX，已编码的部分(%XX)和 :/?&= 保持不变
 */
public class EncodeTools {

	public static String getEnUrl(String url) {
		return url == null ? null : url.trim().replace(" ", "%20");
	}

	public static String Utf8URLencode(String url) {
		if (url == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Stepping by code point encodes a surrogate pair as one 4-byte UTF-8 sequence. "é"
		// becomes "%C3%A9". '%' is kept, so existing escapes pass through unchanged.
		for (int i = 0; i < url.length(); i += Character.charCount(url.codePointAt(i))) {
			int c = url.codePointAt(i);
			if (c > ' ' && c < 127) {
				sb.append((char) c);
			} else {
				for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8)) {
					sb.append('%').append(String.format("%02X", b & 0xff));
				}
			}
		}
		return sb.toString();
	}
}
