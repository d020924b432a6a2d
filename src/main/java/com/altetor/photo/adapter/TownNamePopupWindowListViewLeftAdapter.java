/*
 * Backs the left list of a popup with TownNameItem rows and highlights the row whose text equals
 * the remembered selected text. Selection is kept both as a position and as that row's show
 * string, and getView highlights by text, not by position. Every row's TextView shares one click
 * listener, which reads the row position from the view tag, updates the selection, redraws and
 * then calls the optional OnItemClickListener. setData must be given a non-null list, since
 * getCount and getItem use it directly.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.List;

public class TownNamePopupWindowListViewLeftAdapter extends BaseAdapter {

	private OnItemClickListener mOnItemClickListener;

	private Context m_act;
	/**
	 * -1 means nothing has been picked yet; the empty selectedText then matches only rows whose
	 * show text is empty.
	 */
	private int selectedPos = -1;
	private String selectedText = "";
	private List<ResultBeans.TownNameItem> m_data = new ArrayList<ResultBeans.TownNameItem>();

	private View.OnClickListener onClickListener;

	public TownNamePopupWindowListViewLeftAdapter(Context act) {
		m_act = act;
		init();
	}

	private void init() {
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is the Integer position set while binding in getView, so the cast holds
				// for every view this listener is attached to.
				selectedPos = (Integer) v.getTag();
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public void setSelectedPosition(int pos) {
		// Only the upper bound is checked, so pos must not be negative; an out-of-range pos leaves
		// the selection and the display unchanged.
		if (m_data == null || pos >= m_data.size())
			return;
		selectedPos = pos;
		selectedText = m_data.get(pos).show;
		notifyDataSetChanged();
	}

	public void setSelectedPositionNoNotify(int pos) {
		// Stores pos even when it is out of range, keeps the old text in that case, and does not
		// redraw, so the caller must call notifyDataSetChanged.
		selectedPos = pos;
		if (m_data == null || pos >= m_data.size())
			return;
		selectedText = m_data.get(pos).show;
	}

	public void setData(List<ResultBeans.TownNameItem> data) {
		// The list is held by reference, so later changes by the caller appear only after another
		// notify.
		m_data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return m_data.size();
	}

	@Override
	public Object getItem(int position) {
		return m_data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(m_act).inflate(R.layout.popupwindow_left_item_layout, null);
			holder.textView01 = (TextView) convertView.findViewById(R.id.textView);
			holder.red = convertView.findViewById(R.id.red);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String mString = m_data.get(position).show;
		// Set on every bind because a recycled view still carries the position of the row it
		// showed before.
		holder.textView01.setTag(position);
		if (position == 0) {
			holder.textView01.setText(mString);
		} else {
			holder.textView01.setText(mString);
		}

		// Example: if the selected text is "A" and the rows are "A", "B", "A", then the first and
		// third rows both get the red marker and the highlight background, because matching is by
		// text.
		if (selectedText != null && selectedText.equals(mString)) {
			holder.red.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		} else {
			holder.red.setVisibility(View.GONE);
			convertView.setBackgroundResource(R.color.white);

		}
		// One shared listener instance serves all rows; it tells them apart only by the tag set
		// above.
		holder.textView01.setOnClickListener(onClickListener);
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	class ViewHolder {
		TextView textView01;
		View red;
	}

}
