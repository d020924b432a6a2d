package com.altetor.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Utils {

	/** 隐藏view所在窗口的软键盘 */
	public static void hideSoftInputFromWindow(Context context, View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** 隐藏当前页面的软键盘 */
	public static void hideSoftInputFromWindow(Activity activity) {
		View view = activity.getCurrentFocus();
		// With nothing focused, the decor view still supplies a window token.
		hideSoftInputFromWindow(activity, view != null ? view : activity.getWindow().getDecorView());
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** 设备是否已root(存在su) */
	public static boolean isRoot() {
		String[] dirs = { "/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/" };
		for (String dir : dirs) {
			if (new File(dir + "su").exists()) {
				return true;
			}
		}
		return false;
	}

	/** 对象序列化为Base64字符串 */
	public static String object2String(Object object) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			oos.close();
			// Base64.DEFAULT inserts line breaks. string2Object decodes with DEFAULT, which
			// accepts them.
			return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Base64字符串反序列化为对象，空串或失败返回null */
	public static Object string2Object(String str) {
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
			Object object = ois.readObject();
			ois.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 计算inSampleSize(2的幂，大于8时为8的倍数) */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// Either limit is disabled with -1. A 4000×3000 image with maxNumOfPixels 1,000,000 gives
		// ceil(sqrt(12)) = 4.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		int initialSize;
		// When the two limits conflict, the lower bound wins, so the pixel limit is kept.
		if (upperBound < lowerBound || minSideLength == -1) {
			initialSize = lowerBound;
		} else {
			initialSize = upperBound;
		}
		if (initialSize > 8) {
			// 9 to 16 gives 16 and 17 gives 24. Up to 8, the next power of two is used: 3 gives 4
			// and 5 gives 8.
			return (initialSize + 7) / 8 * 8;
		}
		int roundedSize = 1;
		while (roundedSize < initialSize) {
			roundedSize <<= 1;
		}
		return roundedSize;
	}

	/** 复制为可绘制的ARGB_8888图片并回收原图 */
	public static Bitmap recycleBitmap(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		// A bitmap that is already mutable ARGB_8888 is returned as is and not recycled. If the
		// copy fails, the original is returned unrecycled.
		if (bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
			return bitmap;
		}
		Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		if (copy != null) {
			bitmap.recycle();
			return copy;
		}
		return bitmap;
	}

	/** 在图片右下角及中间加水印文字(用户代码-手机号) */
	public static Bitmap watermarkBitmap(Bitmap src, String text, Context context, BitmapFactory.Options options, boolean isFlag) {
		if (src == null) {
			return null;
		}
		// An immutable source is copied and the copy is drawn on, leaving the source unchanged. If
		// the copy fails or text is empty, src is returned with no watermark.
		Bitmap bitmap = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
		if (bitmap == null || TextUtils.isEmpty(text)) {
			return src;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setAlpha(isFlag ? 70 : 110);
		// The original (isFlag) gets smaller, fainter text. A short side of 1800 gives size 100
		// for the original and 150 for a thumbnail, never below 10.
		paint.setTextSize(Math.max(10, Math.min(w, h) / (isFlag ? 18f : 12f)));
		Canvas canvas = new Canvas(bitmap);
		float textWidth = paint.measureText(text);
		canvas.drawText(text, (w - textWidth) / 2, h / 2f, paint);
		// The second line is right-aligned with a margin of half the text size from the right and
		// bottom edges.
		canvas.drawText(text, w - textWidth - paint.getTextSize() / 2, h - paint.getTextSize() / 2, paint);
		return bitmap;
	}
}
