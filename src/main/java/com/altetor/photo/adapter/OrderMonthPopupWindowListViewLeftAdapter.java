/*
 * Drives the left-hand list of order months in a popup and tracks the selected month. A click on a
 * row's text reads the row's position from the text view's tag, selects it and forwards the click
 * to OnItemClickListener. Selection is kept both as a position and as the row's show text. getView
 * highlights every row whose text equals selectedText, so two months with the same text are
 * highlighted together.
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
 * 订货月份适配器
 */
public class OrderMonthPopupWindowListViewLeftAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list so getCount returns 0 before setData is called.
	 */
	private List<ResultBeans.OrderMonthItem> m_data = new ArrayList<ResultBeans.OrderMonthItem>();
	private Context m_act;
	/**
	 * -1 means no row is selected yet.
	 */
	private int selectedPos = -1;
	/**
	 * Highlighting compares against this text, not against selectedPos.
	 */
	private String selectedText = "";

	public OrderMonthPopupWindowListViewLeftAdapter(Context act) {
		m_act = act;
		init();
	}

	private void init() {
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position comes from the tag set in getView, so the click handler must only
				// be attached to views tagged that way.
				selectedPos = (Integer) v.getTag();
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public void setSelectedPosition(int pos) {
		// Only the upper bound is checked, so pos must not be negative. A pos at or past the end
		// is ignored without a redraw.
		if (m_data != null && pos < m_data.size()) {
			selectedPos = pos;
			selectedText = m_data.get(pos).show;
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置选中位置，不进行notifyDataSetChanged
	 * 
	 * @param pos
	 */
	public void setSelectedPositionNoNotify(int pos) {
		// The position is stored even when out of range, but the text, and so the highlight,
		// changes only for a valid pos.
		selectedPos = pos;
		if (m_data != null && pos < m_data.size()) {
			selectedText = m_data.get(pos).show;
		}
	}

	public void setData(List<ResultBeans.OrderMonthItem> data) {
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
		// The tag is rewritten on every bind so a recycled view reports its current position when
		// clicked.
		holder.textView01.setTag(position);

		if (position == 0) {
			holder.textView01.setText(mString);
		} else {
			holder.textView01.setText(mString);
		}

		// Both branches set the background because a recycled row may have been highlighted
		// before.
		if (selectedText != null && selectedText.equals(mString)) {
			holder.red.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		} else {
			holder.red.setVisibility(View.GONE);
			convertView.setBackgroundResource(R.color.white);
		}

		// Only the text view is clickable, so taps elsewhere in the row do nothing here.
		holder.textView01.setOnClickListener(onClickListener);
		return convertView;
	}

	private View.OnClickListener onClickListener;

	class ViewHolder {
		TextView textView01;
		View red;
	}

	public interface OnItemClickListener {
		public void onItemClick(View v, int pos);
	}

	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

}
