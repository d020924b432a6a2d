package com.altetor.photo.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 右侧带清除图标的输入框：有焦点且有内容时显示图标，点图标清空内容
 */
public class ClearEditText extends EditText {

	private Drawable mClearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClearDrawable = getCompoundDrawables()[2];
		setClearIconVisible(false);
	}

	public void setClearX(int drawableRes) {
		Drawable d = getResources().getDrawable(drawableRes);
		int size = (int) getTextSize();
		d.setBounds(0, 0, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size,
				d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size);
		mClearDrawable = d;
		setClearIconVisible(isFocused() && getText().length() > 0);
	}

	public void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Drawable right = getCompoundDrawables()[2];
		if (event.getAction() == MotionEvent.ACTION_UP && right != null
				&& event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()
				&& event.getX() <= getWidth() - getPaddingRight()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && getText().length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// 父类构造时也会调用，此时还没有图标
		if (mClearDrawable != null && isFocused()) {
			setClearIconVisible(text.length() > 0);
		}
	}
}
