package com.altetor.photo.view.itemexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.altetor.photo.view.XListView;

/**
 * 带下拉刷新的可展开列表：行由适配器展开，行内指定id的按钮点击时通知OnActionClickListener
 */
public class XActionSlideExpandableListView extends XListView {

	private ActionSlideExpandableListView.OnActionClickListener mActionListener;
	private int[] mButtonIds = new int[0];

	private final OnClickListener mButtonClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			View item = v;
			while (item.getParent() != XActionSlideExpandableListView.this) {
				item = (View) item.getParent();
			}
			mActionListener.onClick(item, v, getPositionForView(item) - getHeaderViewsCount(), v.getId());
		}
	};

	public XActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemActionListener(ActionSlideExpandableListView.OnActionClickListener listener, int... buttonIds) {
		mActionListener = listener;
		mButtonIds = buttonIds;
		requestLayout();
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		if (mActionListener == null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			for (int id : mButtonIds) {
				View button = getChildAt(i).findViewById(id);
				if (button != null) {
					button.setOnClickListener(mButtonClick);
				}
			}
		}
	}
}
