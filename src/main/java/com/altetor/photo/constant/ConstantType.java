/*
 * Holds lookup tables in static LinkedHashMaps that stay empty until init() fills them, so a read
 * before init() finds no entries and get returns null. LinkedHashMap iterates in insertion order,
 * which fixes the order a caller sees when walking a map. init() has no guard; a second call puts
 * the same keys again. Put on an existing key replaces the value without moving the key, so the
 * maps end up unchanged.
 */
package com.altetor.photo.constant;

import com.altetor.photo.R;

import java.util.LinkedHashMap;

public class ConstantType {
	// key 对应区域代码 value 对应区域名
	public static final LinkedHashMap<String, String> hsType = new LinkedHashMap<String, String>();
	// key 代码 ， value 对应字符
	public static final LinkedHashMap<String, Character> codeType = new LinkedHashMap<String, Character>();
	public static final LinkedHashMap<String, Integer> shopType = new LinkedHashMap<String, Integer>();
	public static final LinkedHashMap<String, Integer> shopSizeType = new LinkedHashMap<String, Integer>();
	/**
	 * Keys run 1–36, 41–46 and 48–56. get returns null for 37–40, 47 and anything outside those
	 * ranges, and unboxing that null to int throws NullPointerException.
	 */
	public static final LinkedHashMap<Integer, Integer> techSizeType = new LinkedHashMap<Integer, Integer>();
	
	// 对应 年月 - 拍摄时间
	// 键：系统时间 例如 12月 对应 201512 01对应201601
	// 年月-年月
	public static final LinkedHashMap<String, String> BargainMonth = new LinkedHashMap<String, String>();

	public static void init() {

		// Insertion order puts "12" last, so iteration yields 201601, 201602, 201603, then 201512,
		// which is not chronological order.
		BargainMonth.put("01", "201601");
		BargainMonth.put("02", "201602");
		BargainMonth.put("03", "201603");
		BargainMonth.put("12", "201512");
		// Entries go in from _004 down to _001, and iteration returns them in that descending
		// order.
		hsType.put("DHH2016Q10001_004", "华南区");
		hsType.put("DHH2016Q10001_003", "华东(不含山东)、华中、西南");
		hsType.put("DHH2016Q10001_002", "华北、西北、山东");
		hsType.put("DHH2016Q10001_001", "东北区");
		// Each key maps to its last digit as a char, inserted from "04" down to "01".
		codeType.put("04", '4');
		codeType.put("03", '3');
		codeType.put("02", '2');
		codeType.put("01", '1');
		// The keys are the Chinese labels themselves, so a lookup succeeds only with the exact
		// same string. The values 1–6 follow insertion order.
		shopType.put("高端运动店", 1);
		shopType.put("高端生活店", 2);
		shopType.put("高端综合店", 3);
		shopType.put("低端运动店", 4);
		shopType.put("低端生活店", 5);
		shopType.put("低端综合店", 6);
		shopSizeType.put("大", 1);
		shopSizeType.put("小", 2);
		// Each value is a generated drawable resource id, and each resource name carries the same
		// number as its key.
		techSizeType.put(1, R.drawable.lining_1);
		techSizeType.put(2, R.drawable.lining_2);
		techSizeType.put(3, R.drawable.lining_3);
		techSizeType.put(4, R.drawable.lining_4);
		techSizeType.put(5, R.drawable.lining_5);
		techSizeType.put(6, R.drawable.lining_6);
		techSizeType.put(7, R.drawable.lining_7);
		techSizeType.put(8, R.drawable.lining_8);
		techSizeType.put(9, R.drawable.lining_9);
		techSizeType.put(10, R.drawable.lining_10);
		techSizeType.put(11, R.drawable.lining_11);
		techSizeType.put(12, R.drawable.lining_12);
		techSizeType.put(13, R.drawable.lining_13);
		techSizeType.put(14, R.drawable.lining_14);
		techSizeType.put(15, R.drawable.lining_15);
		techSizeType.put(16, R.drawable.lining_16);
		techSizeType.put(17, R.drawable.lining_17);
		techSizeType.put(18, R.drawable.lining_18);
		techSizeType.put(19, R.drawable.lining_19);
		techSizeType.put(20, R.drawable.lining_20);
		techSizeType.put(21, R.drawable.lining_21);
		techSizeType.put(22, R.drawable.lining_22);
		techSizeType.put(23, R.drawable.lining_23);
		techSizeType.put(24, R.drawable.lining_24);
		techSizeType.put(25, R.drawable.lining_25);
		techSizeType.put(26, R.drawable.lining_26);
		techSizeType.put(27, R.drawable.lining_27);
		techSizeType.put(28, R.drawable.lining_28);
		techSizeType.put(29, R.drawable.lining_29);
		techSizeType.put(30, R.drawable.lining_30);
		techSizeType.put(31, R.drawable.lining_31);
		techSizeType.put(32, R.drawable.lining_32);
		techSizeType.put(33, R.drawable.lining_33);
		techSizeType.put(34, R.drawable.lining_34);
		techSizeType.put(35, R.drawable.lining_35);
		techSizeType.put(36, R.drawable.lining_36);
		techSizeType.put(41, R.drawable.lining_41);
		techSizeType.put(42, R.drawable.lining_42);
		techSizeType.put(43, R.drawable.lining_43);
		techSizeType.put(44, R.drawable.lining_44);
		techSizeType.put(45, R.drawable.lining_45);
		techSizeType.put(46, R.drawable.lining_46);
		techSizeType.put(48, R.drawable.lining_48);
		techSizeType.put(49, R.drawable.lining_49);
		techSizeType.put(50, R.drawable.lining_50);
		techSizeType.put(51, R.drawable.lining_51);
		techSizeType.put(52, R.drawable.lining_52);
		techSizeType.put(53, R.drawable.lining_53);
		techSizeType.put(54, R.drawable.lining_54);
		techSizeType.put(55, R.drawable.lining_55);
		techSizeType.put(56, R.drawable.lining_56);

	}

}
