package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.CustomerStoryNumberInfo;

import java.util.ArrayList;

/**
 * 已订货的故事包列表：订货部门、故事名称、类型、套数
 */
public class StoryOrderedAdapter extends BaseAdapter {

	private ArrayList<CustomerStoryNumberInfo> datas;
	private LayoutInflater mInflater = null;

	public StoryOrderedAdapter(ArrayList<CustomerStoryNumberInfo> datas, Context context) {
		super();
		this.datas = datas;
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * The new list must not be null, because getCount reads its size without a check.
	 */
	public void setData(ArrayList<CustomerStoryNumberInfo> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// datas must not be null, either from the constructor or from setData.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_story_ordered, parent, false);
			holder.tv_department = (TextView) convertView.findViewById(R.id.tv_department);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_kind = (TextView) convertView.findViewById(R.id.tv_kind);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CustomerStoryNumberInfo info = datas.get(position);
		holder.tv_department.setText(info.getOrderDepartment());
		holder.tv_name.setText(info.getStoryName());
		holder.tv_kind.setText(info.getStoryType());
		// A null quantity shows as "0". Otherwise the value is shown through String.valueOf.
		holder.tv_number.setText(info.getQuantity() == null ? "0" : String.valueOf(info.getQuantity()));
		return convertView;
	}

	private class ViewHolder {
		TextView tv_department;
		TextView tv_name;
		TextView tv_kind;
		TextView tv_number;
	}
}
