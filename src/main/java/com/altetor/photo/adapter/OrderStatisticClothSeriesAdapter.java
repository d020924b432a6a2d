/*
 * Shows one row per order statistics item, giving its classification name, quantity, quantity
 * share, total price and price share, grouped under the fixed title 服装-系列. Rows are recycled:
 * getView fills a ViewHolder once for each inflated view, keeps it in the view's tag, and on later
 * calls only rebinds text and the header's visibility. Only position 0 shows the header block, so
 * the title appears once above the list.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;

import java.util.List;

/***
 * 网络订单 按 服装-系列 描述
 */
public class OrderStatisticClothSeriesAdapter extends BaseAdapter {

	/**
	 * Rows to display, kept by reference, so changes made to this list by its owner show up on the
	 * next redraw.
	 */
	private List<ResultBeans.OrderStatisticsItem> orderStatisticsItem;

	private LayoutInflater mInflater = null;

	public OrderStatisticClothSeriesAdapter(List<ResultBeans.OrderStatisticsItem> used,
			Context context) {
		super();
		this.orderStatisticsItem = used;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Gives 0 for a null list as well as an empty one, so the list view draws nothing instead
		// of failing; with three items it returns 3.
		return orderStatisticsItem != null && orderStatisticsItem.size() > 0 ? orderStatisticsItem
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orderStatisticsItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A fresh view is inflated only when none is offered for reuse; the holder saved in its
		// tag saves the findViewById lookups on later binds.
		if (convertView == null) {
			holder = new ViewHolder();
			// 用layout文件夹下的布局文件来作为转换界面进行了数据的显示
			convertView = mInflater.inflate(R.layout.online_order_item_layout,
					null);
			holder.classification_name = (TextView) convertView
					.findViewById(R.id.classification_name);
			holder.product_order_count = (TextView) convertView
					.findViewById(R.id.product_order_count);
			holder.quantity_ratio = (TextView) convertView
					.findViewById(R.id.quantity_ratio);
			holder.order_sum = (TextView) convertView
					.findViewById(R.id.order_sum);
			holder.order_sum_ratio = (TextView) convertView
					.findViewById(R.id.order_sum_ratio);
			holder.ll_layout = (LinearLayout) convertView
					.findViewById(R.id.title_layout);
			holder.order_statistic_name = (TextView) convertView
					.findViewById(R.id.order_statistic_name);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 只有第一行显示标题栏
		if (position == 0) {
			// Both branches are needed because a recycled view may earlier have been row 0;
			// leaving out GONE would repeat the header on other rows.
			holder.ll_layout.setVisibility(View.VISIBLE);
		} else {
			holder.ll_layout.setVisibility(View.GONE);
		}

		// 往holder保存的控件中装入数据
		ResultBeans.OrderStatisticsItem oSItem = orderStatisticsItem.get(position);
		holder.classification_name.setText(oSItem.classificationName);
		holder.product_order_count.setText(oSItem.quantity);
		// String concatenation appends the sign, so a ratio of 12.5 shows as "12.5%" and a null
		// one as "null%".
		holder.quantity_ratio.setText(oSItem.quantityRatio + "%");
		holder.order_sum.setText(oSItem.totalPrice);
		holder.order_sum_ratio.setText(oSItem.totalPriceRatio + "%");
		holder.order_statistic_name.setText("服装-系列");
		return convertView;
	}

	static class ViewHolder {
		TextView classification_name;
		TextView product_order_count;
		TextView quantity_ratio;
		TextView order_sum;
		TextView order_sum_ratio;
		TextView order_statistic_name;

		LinearLayout ll_layout;
	}


}
