package com.altetor.photo.common;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 内存图片缓存(LRU)，按字节数计算大小
 */
public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	public BitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Size is in bytes, so maxSize must be given in bytes too.
		return bitmap.getByteCount();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}

	public void clean() {
		// Entries are only removed from the cache, not recycled.
		evictAll();
	}
}
