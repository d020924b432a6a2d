package com.altetor.photo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * SwipeMenu的一个按钮：背景、宽度、图标
 */
public class SwipeMenuItem {

	private Context mContext;
	Drawable mBackground;
	Drawable mIcon;
	int mWidth;

	public SwipeMenuItem(Context context) {
		mContext = context;
	}

	public void setBackground(Drawable background) {
		mBackground = background;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setIcon(int resId) {
		mIcon = mContext.getResources().getDrawable(resId);
	}
}
