package com.altetor.photo.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.altetor.photo.utils.FileEncryptionDESalgorithm;

import java.io.FileInputStream;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * LocalNetWorkView 的本地图片解密队列(同 LocalQueueImage)，结果在UI线程回调
 */
public class LocalQueue {

	/**
	 * Volatile because run() compares it with its own thread to learn it was stopped or replaced.
	 */
	private volatile LocalThread thread;
	private BlockingDeque<LocalNetWorkView> localQueue = new LinkedBlockingDeque<LocalNetWorkView>();
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread. 6 means view.bm holds a bitmap, 7 means none.
			LocalNetWorkView view = (LocalNetWorkView) msg.obj;
			if (msg.what == 6) {
				view.gCallBack.localSuccess(view);
			} else {
				view.gCallBack.localFalse(view);
			}
		}
	};
	private BitmapCache bCache;

	public LocalQueue(BitmapCache cache) {
		bCache = cache;
	}

	public void start() {
		// Stops any earlier worker first, so only one thread drains the queue.
		stop();
		thread = new LocalThread();
		thread.start();
	}

	public void stop() {
		if (thread != null) {
			thread.interrupt();
		}
		thread = null;
	}

	public void put(LocalNetWorkView view) {
		localQueue.offer(view);
	}

	public void removeAll() {
		localQueue.clear();
	}

	private class LocalThread extends Thread {

		@Override
		public void run() {
			// Ends once stop() or a later start() replaces the field. The interrupt also ends a
			// blocked take().
			while (thread == this) {
				LocalNetWorkView view;
				try {
					view = localQueue.take();
				} catch (InterruptedException e) {
					return;
				}
				// The same file with other flags is cached apart, e.g. "a.jpg_true_false" vs
				// "a.jpg_false_false".
				String key = view.filePath + "_" + view.isFlag + "_" + view.watermark;
				Bitmap bm = bCache.getBitmap(key);
				if (bm == null) {
					try {
						bm = FileEncryptionDESalgorithm.getInstance("DES_KEY_PLACEHOLDER").doDecryptFile(
								new FileInputStream(view.getFileLocalPath() + view.filePath), view.isFlag, view.watermark);
					} catch (Exception e) {
						// A missing file or a failed decryption leaves no bitmap and ends in
						// localFalse.
						bm = null;
					}
					if (bm != null) {
						bCache.putBitmap(key, bm);
					}
				}
				view.bm = bm;
				handler.sendMessage(handler.obtainMessage(bm == null ? 7 : 6, view));
			}
		}
	}
}
