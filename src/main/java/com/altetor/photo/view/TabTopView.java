package com.altetor.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altetor.photo.R;

/**
 * 左右两个标签页的头部，选中的标签文字变色并显示下划线
 */
public class TabTopView extends FrameLayout {

	private static final int COLOR_SELECT = Color.parseColor("#f05133");
	private static final int COLOR_UNSELECT = Color.parseColor("#333333");

	private View mLeft;
	private View mRight;
	private TextView mLeftText;
	private TextView mRightText;
	private View mLeftLine;
	private View mRightLine;

	public TabTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.tabtopview, this, true);
		mLeft = findViewById(R.id.toptabview_left_rlyout);
		mRight = findViewById(R.id.toptabview_right_rlyout);
		mLeftText = (TextView) findViewById(R.id.tabtopview_left_text);
		mRightText = (TextView) findViewById(R.id.tabtopview_right_text);
		mLeftLine = findViewById(R.id.tabtopview_left_line);
		mRightLine = findViewById(R.id.tabtopview_right_line);
		OnClickLeftTab1();
	}

	public void setTabText(int left, int right) {
		mLeftText.setText(left);
		mRightText.setText(right);
	}

	public void OnClickLeftTab1() {
		select(true);
	}

	public void OnClickRightTab1() {
		select(false);
	}

	public void OnClickLeftTabOnClickListener(OnClickListener listener) {
		mLeft.setOnClickListener(listener);
	}

	public void OnClickRightTabOnClickListener(OnClickListener listener) {
		mRight.setOnClickListener(listener);
	}

	private void select(boolean left) {
		mLeftText.setTextColor(left ? COLOR_SELECT : COLOR_UNSELECT);
		mRightText.setTextColor(left ? COLOR_UNSELECT : COLOR_SELECT);
		mLeftLine.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
		mRightLine.setVisibility(left ? View.INVISIBLE : View.VISIBLE);
	}
}
