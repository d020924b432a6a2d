package com.altetor.photo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altetor.photo.common.DcJsonRequest;
import com.altetor.photo.common.DcStringRequest;
import com.altetor.photo.constant.ApiUrl;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The protocol and the price/count rules that the network calls and the order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ToolsAndCryptoTest {

	@Test
	public void requestParamsDecryptBackToTheJsonPutIn() throws Exception {
		// The password and the model hold '+', space, '%', '/', '=' and non-ASCII text, which a
		// single or missing encoding step would change.
		String url = ApiUrl.login("C1001", "p+w %1/=", "平板 X", "02:00");
		// 8 is the length of "&params=".
		String param = url.substring(url.indexOf("&params=") + 8);
		// the server undoes the two URL encodings (one by its form decoding), then AES
		JSONObject json = new JSONObject(AESUtil.Decrypt(URLDecoder.decode(URLDecoder.decode(param, "UTF-8"), "UTF-8"), "AES_KEY_16_BYTES"));
		assertEquals("C1001", json.getString("acctName"));
		assertEquals("p+w %1/=", json.getString("acctPwd"));
		assertEquals("平板 X", json.getString("device_model"));
		// the whole URL is sent as built: spaces and non-ASCII become %XX, existing %XX stay
		assertEquals("http://h/m/a%20b/%E5%9B%BE.zip?x=%2B", EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(" http://h/m/a b/图.zip?x=%2B ")));
	}

	@Test
	public void serverRepliesAreDecodedByBothRequestKinds() throws Exception {
		String json = "{\"resultCode\":\"1\",\"resultMsg\":\"密码错误 100% a+b\"}";
		// The same encrypted body is fed to both request kinds. The string request yields the
		// decoded JSON text, the JSON request a JSONObject.
		Response<?> text = parse(new DcStringRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, "http://h/", new HashMap<String, String>(), null, null), serverReply(json));
		assertEquals(json, text.result);
		Response<?> obj = parse(new DcJsonRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, "http://h/", null, null, null), serverReply(json));
		assertEquals("密码错误 100% a+b", ((JSONObject) obj.result).getString("resultMsg"));
		// optInt reads the string "1" as the number 1.
		assertEquals(1, ((JSONObject) obj.result).optInt("resultCode"));
		// an unencrypted body (an error page, a proxy) is a parse error, which DcNetWorkUtils reports as 10003
		Response<?> bad = parse(new DcJsonRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, "http://h/", null, null, null), json);
		assertFalse(bad.isSuccess());
		assertTrue(bad.error instanceof ParseError);
	}

	@Test
	public void priceAndCountRulesOfTheOrderScreens() {
		// unit price: whole yuan; a product without a price counts 0
		assertEquals(199, Tools.getPrice("199.00"));
		// 199.5 rounds up to 200, and the leading space is accepted.
		assertEquals(200, Tools.getPrice(" 199.5"));
		assertEquals(0, Tools.getPrice(""));
		assertEquals(0, Tools.getPrice(null));
		// a total split over size ratios: each size but the last rounded, the last takes the rest (7 at 25/25/25/25)
		int first = Tools.getPrice1(7 * 25 / 100.0);
		assertEquals(2, first);
		assertEquals(1, Tools.getPrice1(7) - 3 * first);
		assertEquals(3, Tools.getPrice1(10 * 30 / 100.0));
		// The value rounds to the nearest whole number: 3.0 gives 3 and 17.1 gives 17.
		assertEquals(17, Tools.getPrice1(17.1));
		// the totals of my orders
		assertEquals("12,345", Tools.getPaimaiPrice("12345"));
		// Two decimals show only when the value has a fraction.
		assertEquals("1,234.50", Tools.getPaimaiPrice("1234.5"));
		assertEquals("0", Tools.getPaimaiPrice(null));
	}

	/** Base64(AES(URL-encoded twice)) with the reply key, as the company server writes its replies. */
	private static String serverReply(String json) throws Exception {
		// The same key and AES/ECB/PKCS5Padding that the decryption in the first test uses.
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
		// The text is encoded twice before encryption. "100% a+b" in the message would come back
		// altered if the reply decoding undid only one of them.
		byte[] twice = URLEncoder.encode(URLEncoder.encode(json, "UTF-8"), "UTF-8").getBytes(StandardCharsets.UTF_8);
		return Base64.getEncoder().encodeToString(c.doFinal(twice));
	}

	private static Response<?> parse(Request<?> request, String body) throws Exception {
		// getDeclaredMethod does not see inherited methods, so each request class must declare
		// parseNetworkResponse itself. setAccessible is needed because Volley declares it
		// protected.
		Method m = request.getClass().getDeclaredMethod("parseNetworkResponse", NetworkResponse.class);
		m.setAccessible(true);
		// Volley's NetworkResponse(byte[]) stands for status 200 with no headers.
		return (Response<?>) m.invoke(request, new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
	}
}
