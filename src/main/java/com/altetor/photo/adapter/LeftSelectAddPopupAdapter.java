/*
 * Fills a popup ListView with one row per ClassificationItem, showing its name. The selected row
 * gets the pressed background color and the others get the normal one. The selection is held as
 * text and compared with each row's trimmed name. A shared click listener reads the row position
 * from the text view tag, updates the selection with a redraw and forwards the click to the
 * registered listener.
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

/**
 * Covers the inflate call with a null parent in getView.
 */
@SuppressLint("InflateParams")
public class LeftSelectAddPopupAdapter extends BaseAdapter {


	public interface OnItemClickListener {
		public void onItemClick(View v, int pos);
	}

	private OnItemClickListener mOnItemClickListener;
	private LayoutInflater mInflater = null;
	private int selectedPos = -1;
	private String selectedText = "";
	private List<ResultBeans.ClassificationItem> m_data = new ArrayList<ResultBeans.ClassificationItem>();
	private View.OnClickListener onClickListener;

	public LeftSelectAddPopupAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.init();
	}

	private void init() {
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag holds the row position set in getView, since one listener serves all
				// rows.
				selectedPos = (Integer) v.getTag();
				LeftSelectAddPopupAdapter.this.setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public void setData(List<ResultBeans.ClassificationItem> m_data) {
		// The list is kept by reference and must be non-null, since getCount calls size on it.
		this.m_data = m_data;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos) {
		// Positions at or past the end are ignored, leaving the selection and the list unchanged.
		if (m_data != null && pos < m_data.size()) {
			selectedPos = pos;
			selectedText = m_data.get(pos).classifyName;
			notifyDataSetChanged();
		}
	}

	public void setSelectedPositionNoNotify(int pos) {
		selectedPos = pos;
		if (m_data != null && pos < m_data.size()) {
			// Trimmed so the text matches the trimmed name compared in getView; no redraw follows.
			selectedText = m_data.get(pos).classifyName.trim();
		}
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

	static class ViewHolder {
		TextView itemName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.popupwindow_left_layout, null);
			holder.itemName = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the comparison uses the trimmed name; the text shown keeps any surrounding spaces.
		String mString = m_data.get(position).classifyName.trim();
		holder.itemName.setTag(position);
		holder.itemName.setText(m_data.get(position).classifyName);
		// For example, with selectedText "Tops", a row named " Tops " trims to a match and gets
		// the pressed color.
		if ((selectedText != null && selectedText.equals(mString))) {
			convertView.setBackgroundResource(R.color.popuwindow_right_bg_press);
		} else {

			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		}
		holder.itemName.setOnClickListener(onClickListener);
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

}
