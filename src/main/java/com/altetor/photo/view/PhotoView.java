package com.altetor.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.altetor.photo.constant.Api;
import com.altetor.photo.utils.ImageCacheLoader;

/**
 * 大图浏览的ImageView，图片为 Api.pictureUrl + filePath，由LocalQueueImage在后台解密
 */
public class PhotoView extends ImageView {

	public String filePath;
	public Bitmap bm;
	public boolean isFlag = true;
	public ImageCacheLoader.GetLocalCallBack gCallBack;

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public String getFileLocalPath() {
		return Api.pictureUrl;
	}
}
