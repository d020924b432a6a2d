/*
 * Dialog holding the load_dialog layout, with a title line that setTextViewInfo fills and shows.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altetor.photo.R;

public class LoadDialog extends Dialog {
	private TextView tv;

	private Context mContext;

	public LoadDialog(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public LoadDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		init();
	}

	@SuppressLint("InflateParams")
	private void init() {
		// Inflated without a parent because it becomes the dialog's whole content.
		View v = LayoutInflater.from(mContext).inflate(R.layout.load_dialog,
				null);
		tv = (TextView) v.findViewById(R.id.progressbar_title);

		setContentView(v);
	}

	public void setTextViewInfo(String msg) {
		tv.setText(msg);

		// Made visible whenever a message is set, whatever the layout's default.
		tv.setVisibility(View.VISIBLE);
	}

	public void setTextViewInfo(int resource) {
		tv.setText(resource);

		tv.setVisibility(View.VISIBLE);
	}

}
