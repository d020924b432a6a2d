package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altetor.photo.R;

/**
 * 提示对话框：标题、内容，一个或两个按钮
 */
public class MsgDialog extends Dialog {

	private TextView mTvTitle;
	private TextView mTvMsg;
	private TextView mButLeft;
	private TextView mButRight;
	private View mVerLine;

	@SuppressLint("InflateParams")
	public MsgDialog(Context context) {
		super(context, R.style.msg_dalog);
		View v = LayoutInflater.from(context).inflate(R.layout.msg_dialog, null);
		mTvTitle = (TextView) v.findViewById(R.id.dia_tv_title);
		mTvMsg = (TextView) v.findViewById(R.id.dia_tv_msg);
		mButLeft = (TextView) v.findViewById(R.id.dia_tv_but1);
		mVerLine = v.findViewById(R.id.view_ver_line);
		mButRight = (TextView) v.findViewById(R.id.dia_tv_but2);
		setContentView(v);
		setCanceledOnTouchOutside(false);
		// 未设置监听时按钮只关闭对话框
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		};
		mButLeft.setOnClickListener(close);
		mButRight.setOnClickListener(close);
	}

	public void setTiele(String title) {
		mTvTitle.setText(title);
	}

	public void setMsg(String msg) {
		mTvMsg.setText(msg);
	}

	public void setMsg(int msg) {
		mTvMsg.setText(msg);
	}

	/**
	 * 只保留右边按钮
	 */
	public void setOnlyOneBut() {
		mButLeft.setVisibility(View.GONE);
		mVerLine.setVisibility(View.GONE);
	}

	public void setButLeft(String text) {
		mButLeft.setText(text);
	}

	public void setButRight(String text) {
		mButRight.setText(text);
	}

	public void setButLeftListener(View.OnClickListener listener) {
		mButLeft.setOnClickListener(listener);
	}

	public void setButRightListener(View.OnClickListener listener) {
		mButRight.setOnClickListener(listener);
	}
}
