package com.altetor.photo.view.itemexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 行内带操作按钮的可展开列表；其监听接口也用于XActionSlideExpandableListView
 */
public class ActionSlideExpandableListView extends ListView {

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnActionClickListener {
		/**
		 * @param itemView 所在的行
		 * @param clickedView 点击的按钮
		 * @param position 行在适配器中的位置
		 * @param id 按钮的资源id
		 */
		public void onClick(View itemView, View clickedView, int position, int id);
	}
}
