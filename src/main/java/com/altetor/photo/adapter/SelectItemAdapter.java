package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;

import java.util.List;

/**
 * 可选项（性别、大类、板墙条件等）文字列表
 */
public class SelectItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> data;

	public SelectItemAdapter(Context context, List<String> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list must not be null, and it is kept by reference.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView selectName;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_boardwallselect, parent, false);
			selectName = (TextView) convertView.findViewById(R.id.select_name);
			// The row's only view is this TextView, so it is kept directly as the tag instead of
			// in a holder.
			convertView.setTag(selectName);
		} else {
			selectName = (TextView) convertView.getTag();
		}
		selectName.setText(data.get(position));
		return convertView;
	}
}
