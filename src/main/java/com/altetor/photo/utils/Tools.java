package com.altetor.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class Tools {

	public static StringBuilder getSB() {
		return new StringBuilder();
	}

	/** 单价取整(四舍五入)，如 "199.00" -> 199；空或非数字为0 */
	public static int getPrice(String price) {
		try {
			// Math.round rounds halves upward: "199.5" gives 200 and "-0.5" gives 0. Null or
			// unparseable text gives 0.
			return (int) Math.round(Double.parseDouble(price.trim()));
		} catch (Exception e) {
			return 0;
		}
	}

	/** 按比例分配的数量四舍五入取整，如 17.1 -> 17，17.5 -> 18 */
	public static int getPrice1(double count) {
		return (int) Math.round(count);
	}

	/** 数量、金额显示：千位分隔，整数不带小数，如 "12345" -> "12,345"，"1234.5" -> "1,234.50" */
	public static String getPaimaiPrice(String price) {
		try {
			double d = Double.parseDouble(price.trim());
			// Whole values print with no decimals. Locale.US keeps ',' and '.' whatever the device
			// language. Unparseable text is returned unchanged.
			return d == Math.rint(d) ? String.format(Locale.US, "%,d", (long) d) : String.format(Locale.US, "%,.2f", d);
		} catch (Exception e) {
			return TextUtils.isEmpty(price) ? "0" : price;
		}
	}

	/** 保留一位小数，如 33.333 -> "33.3" */
	public static String getDoublePrice(float value) {
		return String.format(Locale.US, "%.1f", value);
	}

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 rounds to the nearest pixel. 10 dp at density 1.5 gives 15 px.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/** 屏幕宽高 {宽, 高} */
	public static int[] getScreenPixel(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
