package com.altetor.photo.utils;

import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.common.LocalNetWorkView;

/**
 * 本地产品图片加载：在后台队列中解密，UI线程回调
 */
public class ImageCacheLoader {

	private static ImageCacheLoader instance;

	/**
	 * synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized ImageCacheLoader getInstance() {
		if (instance == null) {
			instance = new ImageCacheLoader();
		}
		return instance;
	}

	/**
	 * @param isFlag true 原图，false 缩略图
	 * @param watermark 是否加水印
	 */
	public void getLocalImage(String fileName, LocalNetWorkView view, boolean isFlag, boolean watermark, GetLocalCallBack callBack) {
		// The request is stored on the view itself. A later call on the same view overwrites it,
		// so only the latest file and callback apply.
		view.filePath = fileName;
		view.isFlag = isFlag;
		view.watermark = watermark;
		view.gCallBack = callBack;
		DcHttpClient.getInstance().mLocalQueue.put(view);
	}

	public interface GetLocalCallBack {
		void localSuccess(Object view);

		void localFalse(Object view);
	}
}
