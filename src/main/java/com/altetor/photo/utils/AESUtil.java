package com.altetor.photo.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密(AES/ECB/PKCS5Padding)，密文为Base64文本；失败返回null
 */
public class AESUtil {

	/**
	 * The key is the UTF-8 bytes of sKey. It must be 16, 24 or 32 bytes, or init throws and null
	 * is returned. The output is Base64 with no line breaks.
	 */
	public static String Encrypt(String sSrc, String sKey) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "AES"));
			return Base64.encodeToString(cipher.doFinal(sSrc.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String Decrypt(String sSrc, String sKey) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "AES"));
			// Decoding with Base64.DEFAULT also accepts text containing line breaks.
			return new String(cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
