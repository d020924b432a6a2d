package com.altetor.photo.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.altetor.app.DcApplication;
import com.altetor.photo.R;

/**
 * 应用的普通Toast：MsgToastBig的布局和方法，常规字号，显示在屏幕下方，不用传Context
 */
public class MsgToast extends MsgToastBig {

	private static MsgToast mMsgToast;

	public static MsgToast geToast() {
		if (mMsgToast == null) {
			mMsgToast = new MsgToast(DcApplication.mContext);
		}
		return mMsgToast;
	}

	private MsgToast(Context mContext) {
		super(mContext);
		((TextView) getView().findViewById(R.id.toast_tv_msg)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				mContext.getResources().getDisplayMetrics().heightPixels / 8);
	}
}
