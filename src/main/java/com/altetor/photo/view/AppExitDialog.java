/*
 * Shows a dialog built from the app_exit_dialog layout, with a message text and two buttons. Both
 * constructors call init before returning, so setText and setOnClickListener work right after
 * construction. One listener serves both buttons, and pressing back leaves the dialog open because
 * onBackPressed never calls the Dialog default.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altetor.photo.R;

public class AppExitDialog extends Dialog {
	private TextView no;// 取消
	private TextView yes;// 退出
	private TextView text;

	private Dialog mDialog = null;

	private Context mContext;

	public AppExitDialog(Context context,int theme) {
		super(context, theme);
		mContext = context;
		init();
	}
	public AppExitDialog(Context context) {
		super(context);
		mContext = context;
		init();
	}

	@SuppressLint("InflateParams") 
	private void init() {
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.app_exit_dialog, null);
		no = (TextView) v.findViewById(R.id.no);
		yes = (TextView)  v.findViewById(R.id.yes);
		text = (TextView) v.findViewById(R.id.appexit_text);
		setContentView(v);
	}
	
	public void setText(String str){
		text.setText(str);
	}

	// 返回键被拦截，不关闭对话框
	@Override
	public void onBackPressed() {
		if (mDialog != null) mDialog.isShowing();
	}
	
	/**
	 * Both buttons share this listener, so it has to branch on the clicked view's id, R.id.no or
	 * R.id.yes.
	 */
	public void setOnClickListener(android.view.View.OnClickListener clickListener){
		no.setOnClickListener(clickListener);
		yes.setOnClickListener(clickListener);
	}


	/**
	 * Kept only for onBackPressed, which queries it with isShowing().
	 */
	public void setBackPressedDialog(Dialog d) {
		mDialog = d;

	}

}
