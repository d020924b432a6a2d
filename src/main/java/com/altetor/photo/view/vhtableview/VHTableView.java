package com.altetor.photo.view.vhtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 横竖都能滚动的表格：标题行在上，内容行在下面的列表中纵向滚动，整个表格横向滚动；
 * 每列的宽度取该列标题的宽度
 */
public class VHTableView extends HorizontalScrollView {

	private LinearLayout mTitleRow;
	private ListView mListView;
	private VHBaseAdapter mAdapter;
	private int[] mWidths = new int[0];

	public VHTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout table = new LinearLayout(context);
		table.setOrientation(LinearLayout.VERTICAL);
		mTitleRow = new LinearLayout(context);
		mListView = new ListView(context);
		table.addView(mTitleRow);
		table.addView(mListView, new LinearLayout.LayoutParams(0, 0, 1));
		addView(table, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mAdapter.OnClickContentRowItem(position, view);
			}
		});
	}

	public void setAdapter(VHBaseAdapter adapter) {
		mAdapter = adapter;
		mTitleRow.removeAllViews();
		mWidths = new int[adapter.getContentColumn()];
		int total = 0;
		for (int c = 0; c < mWidths.length; c++) {
			View title = adapter.getTitleView(c, mTitleRow);
			title.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mWidths[c] = title.getMeasuredWidth();
			total += mWidths[c];
			mTitleRow.addView(title, new LinearLayout.LayoutParams(mWidths[c], ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		mListView.getLayoutParams().width = total;
		mListView.setAdapter(new RowAdapter());
	}

	/**
	 * 每行是一个横向的LinearLayout，单元格宽度与标题对齐
	 */
	private class RowAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mAdapter.getContentRows();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			if (row == null || row.getChildCount() != mWidths.length) {
				row = new LinearLayout(getContext());
			}
			for (int c = 0; c < mWidths.length; c++) {
				View old = c < row.getChildCount() ? row.getChildAt(c) : null;
				View cell = mAdapter.getTableCellView(position, c, old, row);
				if (cell != old) {
					if (old != null) {
						row.removeViewAt(c);
					}
					row.addView(cell, c, new LinearLayout.LayoutParams(mWidths[c], ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
			return row;
		}
	}
}
