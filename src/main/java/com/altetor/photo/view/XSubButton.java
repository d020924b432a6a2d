package com.altetor.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altetor.photo.R;

/**
 * 提交按钮：点击后显示进度和忙碌文字，并锁住输入框，setNormal()后恢复
 */
public class XSubButton extends FrameLayout {

	private TextView mTips;
	private View mWait;
	private int mNormalText;
	private int mBusyText;
	private View[] mInputs = new View[0];
	private boolean mBusy;
	private OnClickListener mListener;

	public XSubButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.submit_button, this, true);
		mTips = (TextView) findViewById(R.id.tips);
		mWait = findViewById(R.id.pb_wait);
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBusy) {
					return;
				}
				setBusy(true);
				if (mListener != null) {
					mListener.onClick(v);
				}
			}
		});
	}

	public void setViewInit(int normalText, int busyText, View[] inputs) {
		mNormalText = normalText;
		mBusyText = busyText;
		mInputs = inputs;
		setNormal();
	}

	public void setNormal() {
		setBusy(false);
	}

	private void setBusy(boolean busy) {
		mBusy = busy;
		mWait.setVisibility(busy ? View.VISIBLE : View.GONE);
		int text = busy ? mBusyText : mNormalText;
		if (text != 0) {
			mTips.setText(text);
		}
		for (View input : mInputs) {
			input.setEnabled(!busy);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		mListener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mTips.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.5f);
	}
}
