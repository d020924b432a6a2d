/*
 * Fills a ListView with one row per ChildSizeItem, showing its show text and marking the selected
 * row with the red view and a tinted background. The selection is kept as the selected item's text
 * rather than its index, so it survives a setData call whose list holds the same text. A single
 * click listener, shared by every row's text view, takes the position from the view tag and
 * updates the selection, which redraws. It then notifies the registered listener.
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

public class ChildSizePopupWindowListViewLeftAdapter extends BaseAdapter { 

	private int selectedPos = -1;
	private String selectedText = "";
	private Context m_act;
	private List<ResultBeans.ChildSizeItem> m_data = new ArrayList<ResultBeans.ChildSizeItem>();
	private OnItemClickListener mOnItemClickListener;
	private View.OnClickListener onClickListener;
	public interface OnItemClickListener {
		public void onItemClick(View v, int pos);
	}

	public ChildSizePopupWindowListViewLeftAdapter(Context act) {
		this.m_act = act;
		this.init();
	}

	private void init() {
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position comes from the tag written in getView, because one listener
				// instance serves every row.
				selectedPos = (Integer) v.getTag();
				// The selection is updated before the outside listener runs, so the listener
				// already sees the new highlight state.
				ChildSizePopupWindowListViewLeftAdapter.this.setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public void setSelectedPosition(int pos) {
		// Positions at or past the end are ignored, with no redraw.
		if (m_data != null && pos < m_data.size()) {
			selectedPos = pos;
			selectedText = m_data.get(pos).show;
			notifyDataSetChanged();
		}
	}

	public void setSelectedPositionNoNotify(int pos) {
		// The index is stored even when out of range, and nothing redraws until the next notify or
		// setData.
		selectedPos = pos;
		if (m_data != null && pos < m_data.size()) {
			selectedText = m_data.get(pos).show;
		}
	}

	public void setData(List<ResultBeans.ChildSizeItem> m_data) {
		// Kept by reference and never null-checked here; getCount calls size on it directly.
		this.m_data = m_data;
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

	class ViewHolder {
		private TextView textView01;
		private View red;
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
		// Refreshed on each bind, since a recycled row can move to another position.
		holder.textView01.setTag(position);
		if (position==0) {
			holder.textView01.setText(mString);
		} else {
			holder.textView01.setText(mString);
		}
		// The match is by text, so with two items both showing "110" and that text selected, both
		// rows show the red mark.
		if ((selectedText != null && selectedText.equals(mString))) {
			holder.red.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		} else {
			holder.red.setVisibility(View.GONE);
			convertView.setBackgroundResource(R.color.white);
		}

		holder.textView01.setOnClickListener(onClickListener);
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}
}
