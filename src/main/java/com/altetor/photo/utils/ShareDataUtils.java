/*
 * Static helpers over SharedPreferences. Each helper reopens the named preferences file in private
 * mode, stores it in the shared field sp, then reads or writes one key. Writes go through commit,
 * so every setter blocks until the value is written. Readers fall back to 0, false or an empty
 * string for missing keys. Lists are kept as a count under sharedName_size plus one string per
 * index, sharedName_0 onward, and the find and save pairs must agree on that layout.
 */
package com.altetor.photo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ShareDataUtils {
	/**
	 * Holds whichever preferences file the latest helper opened. Every helper resets it before
	 * use, so getSp returns the file of the most recent call.
	 */
	private static SharedPreferences sp;
	
	//初始化
	private static void init(Context context,String sharedName){
		sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
	}
	
	/**
	 * 数据存储 Int型
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @param data
	 */
	public static void setSharedIntData(Context context, String sharedName, String dataTag, int data) {
		init(context, sharedName);
		sp.edit().putInt(dataTag, data).commit();
	}
	
	/**
	 * 读取Int型数据
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @return
	 */
	public static int getSharedIntData(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		// A missing key yields 0, which cannot be told apart from a stored 0.
		return sp.getInt(dataTag, 0);
	}
	
	/**
	 * 数据存储long型
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @param data
	 */
	public static void setSharedlongData(Context context, String sharedName, String dataTag, long data) {
		init(context, sharedName);
		sp.edit().putLong(dataTag, data).commit();
	}
	
	/**
	 * 读取long型数据
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @return
	 */
	public static long getSharedlongData(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		return sp.getLong(dataTag, 0);
	}
	
	/**
	 * 数据存储 Float型
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @param data
	 */
	public static void setSharedFloatData(Context context, String sharedName, String dataTag, float data) {
		init(context, sharedName);
		sp.edit().putFloat(dataTag, data).commit();
	}
	
	/**
	 * 读取Float类型的数据
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @return
	 */
	public static Float getSharedFloatData(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		// The result is boxed from the primitive getFloat, so it is never null; a missing key
		// gives 0.
		return sp.getFloat(dataTag, 0);
	}
	
	/**
	 * 数据存储boolean型
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @param data
	 */
	public static void setSharedBooleanData(Context context, String sharedName, String dataTag, boolean data) {
		init(context, sharedName);
		sp.edit().putBoolean(dataTag, data).commit();
	}
	
	/**
	 * 读取boolean型数据
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @return
	 */
	public static Boolean getSharedBooleanData(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		// The result is boxed from getBoolean, so it is never null; a missing key gives false.
		return sp.getBoolean(dataTag, false);
	}
	
	
	/**
	 * 数据存储
	 * @param context
	 * @param sharedName
	 * @param dataTag
	 * @param data
	 */
	public static void setSharedStringData(Context context, String sharedName, String dataTag, String data) {
		init(context, sharedName);
		sp.edit().putString(dataTag, data).commit();
	}
	
	/**
	 * 读取数据
	 * @param sharedName
	 * @param dataTag
	 * @return
	 */
	public static String getSharedStringData(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		return sp.getString(dataTag, "");
	}
	/**
	 * Null until some helper or setSp has run.
	 */
	public static SharedPreferences getSp() {
		return sp;
	}
	/**
	 * Replaces the shared instance, but the next helper call overwrites it again through init.
	 */
	public static void setSp(SharedPreferences sp) {
		ShareDataUtils.sp = sp;
	}
	public static void saveObject(Context context, String sharedName, String dataTag, Object data) {
		init(context, sharedName);
		// Converts the object with Utils.object2String and stores the string under dataTag;
		// getObject reverses this with Utils.string2Object.
		sp.edit().putString(dataTag, Utils.object2String(data)).commit();
	}
	
	public static Object getObject(Context context, String sharedName, String dataTag){
		init(context, sharedName);
		// A missing key passes an empty string to string2Object.
		Object object = Utils.string2Object(sp.getString(dataTag, ""));
		return object;
	}

	public static void savePhonePwd(Context context,String sharedName,String phoneNumber,final String value) {
		init(context, sharedName);
		// Uses the phone number itself as the key.
		sp.edit().putString(phoneNumber, Utils.object2String(value)).commit();
	}
	
	public static String findPhonePwd(Context context,String sharedName,String phoneNumber) {
		init(context, sharedName);
		Object obj = Utils.string2Object(sp.getString(phoneNumber, ""));
		// Returns null when string2Object yields null, otherwise the object's toString.
		return (obj == null) ? null : obj.toString();
	}
	
	public static List<String> findPhoneNumber(Context context,String sharedName) {
		List<String> valueList = new ArrayList<String>();
		init(context, sharedName);
		// Reads as many indexed entries as the size key says. An index with no stored string comes
		// back as a null list item.
		int size = sp.getInt(sharedName+"_size", 0);
			for (int i = 0; i < size; i++) {
				valueList.add(sp.getString(sharedName+"_"+i, null));
			}
		return valueList;
	}
	
	public static void savePhoneNumber(Context context,String sharedName,final List<String> value) {
		init(context, sharedName);
		SharedPreferences.Editor mEdit = sp.edit();
		int valueSize;
		// Keeps at most the first five numbers: saving seven stores indices 0 to 4 with size 5.
		// Indices left over from a longer earlier save stay in the file, but reads stop at the
		// size, so they are never returned.
		if (value.size() > 5) {
			valueSize = 5;
		}else {
			valueSize = value.size();
		}
		mEdit.putInt(sharedName+"_size", valueSize);
			for (int i = 0; i < valueSize; i++) {
				mEdit.putString(sharedName+"_"+i, value.get(i));
			}
		// All puts share one editor, so the count and the entries are committed together.
		mEdit.commit();
	}
	
	/**
	 * Same indexed layout as findPhoneNumber, applied to whatever file is named.
	 */
	public static List<String> findIntentionPhone(Context context,String sharedName) {
		List<String> valueList = new ArrayList<String>();
		init(context, sharedName);
		int size = sp.getInt(sharedName+"_size", 0);
			for (int i = 0; i < size; i++) {
				valueList.add(sp.getString(sharedName+"_"+i, null));
			}
		return valueList;
	}
	
	public static void saveIntentionPhone(Context context,String sharedName,final List<String> value) {
		init(context, sharedName);
		SharedPreferences.Editor mEdit = sp.edit();
		// Unlike savePhoneNumber there is no cap here, so every entry of the list is written.
		int valueSize = value.size();
		mEdit.putInt(sharedName+"_size", valueSize);
			for (int i = 0; i < valueSize; i++) {
				mEdit.putString(sharedName+"_"+i, value.get(i));
			}
		mEdit.commit();
	}
	
	
}
