/*
 * Holds static settings: the server base URL, a 30-minute interval and directories under external
 * storage.
 */
package com.altetor.photo.constant;

import android.os.Environment;

/**
 * 类说明: API
 */
public class Api {

	private static final boolean  DEBUGURL = true;

	/**
	 * 总Host
	 */
	public static String urlHost = getUrlHead();

	/**
	 * 1000 × 60 × 30 = 1,800,000 ms.
	 */
	public static final long getDataTimeInterval = 1000 * 60 * 30; 

	public static String liningDir = Environment.getExternalStorageDirectory() + "/lining/";
	public static String pictureUrl = Environment.getExternalStorageDirectory() + "/lining/ProductPic/";
	public static String MessagePDFUrl = Environment.getExternalStorageDirectory() + "/lining/MessagePDFFile/";
	public static String liningPictureDir = liningDir.concat("liningPictureDir/");

	private static String getUrlHead(){
		// Read once at class load; the lining.urlHost system property overrides the built-in
		// default.
		return System.getProperty("lining.urlHost", "http://203.0.113.10/m/");
	}

}
