/*
 * Binds a list of ToatalStatisticsInfo rows to a ListView, one row per element, each showing a
 * store name and three figures. The list is kept by reference, not copied. A new row inflates the
 * layout once and caches its four TextViews in a ViewHolder stored as the view's tag. A recycled
 * row reads them back from that tag, so getView only rebinds text.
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
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.utils.Tools;

import java.util.List;

public class TotalListAdapter extends BaseAdapter {
	private Context m_act;
	List<ToatalStatisticsInfo> itemList;
	
	public TotalListAdapter(Context act, List<ToatalStatisticsInfo> toatalStatisticsInfos) {
		m_act = act;
		itemList = toatalStatisticsInfos;
	}
	
	@Override
	public int getCount() {
		// The list passed to the constructor must not be null, because the size is read from it
		// directly.
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList != null ? itemList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows the slot, not the data, when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the parent's layout params are not applied to the
			// row root; the SuppressLint annotation silences the lint warning about this.
			convertView = LayoutInflater.from(m_act).inflate(R.layout.total_item_layout, null);
			holder.storeName = (TextView) convertView.findViewById(R.id.total_item_storeName);
			holder.skuCount = (TextView) convertView.findViewById(R.id.total_item_skuCount);
			holder.orderCount = (TextView) convertView.findViewById(R.id.total_item_orderCount);
			holder.orderMoney = (TextView) convertView.findViewById(R.id.total_item_orderMoney);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ToatalStatisticsInfo toatalStatisticsInfo = itemList.get(position);
		holder.storeName.setText(toatalStatisticsInfo.getOrderdepartment());
		holder.skuCount.setText(toatalStatisticsInfo.getSkuCount());
		// The order count and the order money both go through the same Tools helper before
		// display, while the SKU count is set as returned.
		holder.orderCount.setText(Tools.getPaimaiPrice(toatalStatisticsInfo.getOrderCount()));
		holder.orderMoney.setText(Tools.getPaimaiPrice(toatalStatisticsInfo.getOrderMoney()));
		return convertView;
	}
	
	/**
	 * Static, so a holder keeps no reference to the adapter that created it.
	 */
	static class ViewHolder {
		TextView storeName;
		TextView skuCount;
		TextView orderCount;
		TextView orderMoney;
	}

}
