package com.altetor.photo.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.altetor.photo.utils.ImageCacheLoader;

/**
 * 显示本地加密产品图片的ImageView，图片为 fileLocalPath + filePath，由LocalQueue在后台解密
 */
public class LocalNetWorkView extends ImageView {

	/**
	 * LocalQueue reads these fields on its worker thread. filePath, isFlag and watermark together
	 * form the bitmap cache key.
	 */
	public String filePath;
	public Bitmap bm;
	public boolean isFlag;
	public boolean watermark;
	public ImageCacheLoader.GetLocalCallBack gCallBack;
	/**
	 * Defaults to empty, so the file opened is filePath alone until a prefix is set.
	 */
	private String fileLocalPath = "";

	public LocalNetWorkView(Context context) {
		super(context);
	}

	public LocalNetWorkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalNetWorkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setFileLocalPath(String fileLocalPath) {
		this.fileLocalPath = fileLocalPath;
	}

	public String getFileLocalPath() {
		return fileLocalPath;
	}
}
