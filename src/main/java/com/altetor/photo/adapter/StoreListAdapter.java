package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.StoreItemInfo;

import java.util.List;

/**
 * 基础订货单位（店铺）/产品分区列表
 */
public class StoreListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference and must not be null, because getCount reads its size
	 * directly.
	 */
	private List<StoreItemInfo> data;

	public StoreListAdapter(Context context, List<StoreItemInfo> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.stores_list_item, parent, false);
			holder.storeName = (TextView) convertView.findViewById(R.id.storeName);
			holder.storeCode = (TextView) convertView.findViewById(R.id.storeCode);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both fields are set on every bind, so a recycled row shows nothing from its earlier
		// store.
		StoreItemInfo item = data.get(position);
		holder.storeName.setText(item.getStoreName());
		holder.storeCode.setText(item.getStoreCode());
		return convertView;
	}

	private static class ViewHolder {
		TextView storeName;
		TextView storeCode;
	}
}
