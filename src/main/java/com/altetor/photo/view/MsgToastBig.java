/*
 * Toast with a custom layout, larger text and a mid-screen position, held as one shared instance
 * that geToast creates from the first context it is given. setMsg and setLongMsg set the text and
 * show it at once.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.altetor.photo.R;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;

/**
 * 自定义布局的Toast
 */
public class MsgToastBig extends Toast {

	private TextView mTvMsg;

	private static MsgToastBig mMsgToast;

	/**
	 * Later contexts are ignored once the instance exists; the public constructor still makes
	 * separate toasts.
	 */
	public static MsgToastBig geToast(Context mContext) {
		if (mMsgToast == null) {
			mMsgToast = new MsgToastBig(mContext);
		}
		return mMsgToast;
	}

	public MsgToastBig(Context mContext) {
		super(mContext);

		View view = LayoutInflater.from(mContext).inflate(R.layout.msg_toast,
				null);
		mTvMsg = (TextView) view.findViewById(R.id.toast_tv_msg);
		this.setDuration(Toast.LENGTH_SHORT);
		this.setView(view);
		try {
			mTvMsg.setTextSize(Tools.sp2px(mContext, 20));
			// Top gravity with a y offset of half the screen height puts the toast's top edge at
			// the middle, e.g. 960 px down on a 1920 px tall screen.
			this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
					Utils.getDisplayMetrics(mContext).heightPixels / 2);
		} catch (Exception e) {
			// If sizing or placing throws, the error is printed and the toast keeps whatever steps
			// already ran.
			e.printStackTrace();
		}
	}

	public void setMsg(String msg) {
		mTvMsg.setText(msg);
		this.show();
	}

	public void setMsg(int msg) {
		mTvMsg.setText(msg);
		this.show();
	}

	public void setLongMsg(String msg) {
		// The long duration stays on the shared toast, so later setMsg calls also show for the
		// long time.
		this.setDuration(Toast.LENGTH_LONG);
		mTvMsg.setText(msg);
		this.show();
	}

	public void setLongMsg(int msg) {
		this.setDuration(Toast.LENGTH_LONG);
		mTvMsg.setText(msg);
		this.show();
	}

}
