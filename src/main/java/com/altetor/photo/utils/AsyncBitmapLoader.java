package com.altetor.photo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.altetor.photo.constant.Api;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * 网络图片(首页logo)加载：内存缓存，再到 Api.liningDir 下的文件缓存，都没有时后台下载
 */
public class AsyncBitmapLoader {

	/**
	 * The cache is static and shared by all instances. Soft references can be cleared under memory
	 * pressure, so get() is rechecked for null.
	 */
	private static final Map<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** 有缓存时直接返回图片，否则返回null，下载后回调 */
	public Bitmap loadBitmap(final String imageUrl, final ImageCallBack imageCallBack) {
		SoftReference<Bitmap> reference = imageCache.get(imageUrl);
		if (reference != null && reference.get() != null) {
			return reference.get();
		}
		// The cache file is named by the text after the last '/', so URLs with the same last
		// segment share a file. A URL ending in '/' returns null and no callback ever runs.
		String fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
		if (fileName.length() == 0) {
			return null;
		}
		final File file = new File(Api.liningDir, fileName);
		// A file that exists but fails to decode falls through and is downloaded again over
		// itself.
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
				return bitmap;
			}
		}
		new Thread() {
			@Override
			public void run() {
				new File(Api.liningDir).mkdirs();
				final Bitmap bitmap = DownLoadZip.downLoad(imageUrl, file) ? BitmapFactory.decodeFile(file.getPath()) : null;
				if (bitmap != null) {
					imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
				}
				// The callback always runs on the main thread, with null when the download or
				// decode failed.
				handler.post(new Runnable() {
					@Override
					public void run() {
						imageCallBack.imageLoad(bitmap);
					}
				});
			}
		}.start();
		return null;
	}

	public interface ImageCallBack {
		void imageLoad(Bitmap bitmap);
	}
}
