/*
 * Loads bitmaps for queued PhotoView items on one background thread and reports each result on the
 * thread that built this object. put adds a view to an unbounded FIFO deque. The worker started by
 * start() takes views in order and reuses a BitmapCache entry keyed by filePath; if there is none,
 * it decrypts the file at getFileLocalPath() + filePath and caches the result, then sets the
 * view's bm. Outcomes go through the handler as message 6 (localSuccess) or 7 (localFalse) on the
 * view's gCallBack. Nothing is taken from the queue until start() has been called.
 */
package com.altetor.photo.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.altetor.photo.utils.FileEncryptionDESalgorithm;
import com.altetor.photo.view.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class LocalQueueImage {
	public final static String LINING_BIG = "LINING_BIG";

	@SuppressLint("NewApi")
	private LocalImageThread thread;
	@SuppressLint("NewApi")
	private BlockingDeque<PhotoView> localQueue = new LinkedBlockingDeque<PhotoView>();
	private boolean isRun = false;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 6:
				PhotoView photoView = (PhotoView) msg.obj;
				photoView.gCallBack.localSuccess(photoView);
				break;
			case 7:
				PhotoView photoView1 = (PhotoView) msg.obj;
				photoView1.gCallBack.localFalse(photoView1);
				break;
			}
		}
	};
	private BitmapCache bCache;

	public LocalQueueImage(BitmapCache cache) {
		bCache = cache;
	}

	public void start() {
		if (thread != null && thread.isAlive()) {
			isRun = false;
			thread.interrupt();
			thread = null;
		}
		thread = new LocalImageThread();
		isRun = true;
		thread.start();
	}

	public void stop() {
		// Clearing the flag and interrupting wakes the worker from take(), and the loop then ends;
		// pending views stay queued unless removeAll is called.
		isRun = false;
		if (thread != null) {
			thread.interrupt();
		}
		thread = null;
	}

	@SuppressLint("NewApi")
	public void put(PhotoView lView) {
		try {
			localQueue.put(lView);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	public void removeAll() {
		localQueue.clear();
	}

	private class LocalImageThread extends Thread {

		@Override
		@SuppressLint("NewApi")
		public void run() {
			while (isRun) {
				PhotoView photoView = null;
				try {
					photoView = localQueue.take();
					Bitmap bm;
					if (photoView != null) {
						if (bCache.getBitmap(photoView.filePath) == null) {
							InputStream open = new FileInputStream(new File(photoView.getFileLocalPath() + photoView.filePath));
							bm = FileEncryptionDESalgorithm.getInstance("DES_KEY_PLACEHOLDER").doDecryptFile(open, photoView.isFlag, true);
							if (bm == null) {
								Message msg = new Message();
								msg.what = 7;
								msg.obj = photoView;
								handler.sendMessage(msg);
								continue;
							} else {
								bCache.putBitmap(photoView.filePath, bm);
							}
						} else {
							bm = bCache.getBitmap(photoView.filePath);
							// The cache entry can disappear between the two getBitmap calls, and
							// that case is reported as a failure.
							if (bm == null) {
								Message msg = new Message();
								msg.what = 7;
								msg.obj = photoView;
								handler.sendMessage(msg);
								continue;
							}
						}
						photoView.bm = bm;
						Message msg = new Message();
						msg.what = 6;
						msg.obj = photoView;
						handler.sendMessage(msg);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					if (photoView != null) {
						Message msg = new Message();
						msg.what = 7;
						msg.obj = photoView;
						handler.sendMessage(msg);
					}
				}
			}
		}
	}
}
