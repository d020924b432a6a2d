/*
 * Lists order statistics by category, one row per OrderStatisticsItem, showing name, quantity and
 * total price with their ratios as percentages. Rows are recycled through a ViewHolder kept in the
 * view's tag. The title block inside the row layout is shown only on the first row, so it acts as
 * a header for the whole list. Every row's statistic label is set to the same fixed text.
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

public class OnlineOrderAdapter extends BaseAdapter {
	private List<ResultBeans.OrderStatisticsItem> orderStatisticsItem;

	public OnlineOrderAdapter(List<ResultBeans.OrderStatisticsItem> orderStatisticsItem, Context context) {
		this.orderStatisticsItem = orderStatisticsItem;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null or empty list both give 0 rows, so getView is never called for them.
		return orderStatisticsItem != null && orderStatisticsItem.size() > 0 ? orderStatisticsItem.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orderStatisticsItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the inflater assigned there is kept.
	 */
	private LayoutInflater mInflater = null;

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHoder = null;
		if (convertView == null) {
			mViewHoder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.online_order_item_layout, null);
			mViewHoder.classification_name = (TextView) convertView.findViewById(R.id.classification_name);
			mViewHoder.product_order_count = (TextView) convertView.findViewById(R.id.product_order_count);
			mViewHoder.quantity_ratio = (TextView) convertView.findViewById(R.id.quantity_ratio);
			mViewHoder.order_sum = (TextView) convertView.findViewById(R.id.order_sum);
			mViewHoder.order_sum_ratio = (TextView) convertView.findViewById(R.id.order_sum_ratio);
			mViewHoder.order_statistic_name = (TextView) convertView.findViewById(R.id.order_statistic_name);
			mViewHoder.ll_layout = (LinearLayout) convertView.findViewById(R.id.title_layout);
			convertView.setTag(mViewHoder);
		} else {
			mViewHoder = (ViewHolder) convertView.getTag();
		}

		// Both branches are needed: a recycled view that once served as position 0 would otherwise
		// keep the header visible on a later row.
		if (position == 0) {
			mViewHoder.ll_layout.setVisibility(View.VISIBLE);
		} else {
			mViewHoder.ll_layout.setVisibility(View.GONE);
		}
		
		
		ResultBeans.OrderStatisticsItem orderStatistics = orderStatisticsItem.get(position);
		mViewHoder.classification_name.setText(orderStatistics.classificationName);
		mViewHoder.product_order_count.setText(orderStatistics.quantity);
		// The ratio fields are shown with a percent sign appended, for example 12.5 becomes 12.5%.
		mViewHoder.quantity_ratio.setText(orderStatistics.quantityRatio + "%");
		mViewHoder.order_sum.setText(orderStatistics.totalPrice);
		mViewHoder.order_sum_ratio.setText(orderStatistics.totalPriceRatio + "%");
		// The label is the same fixed text on every row, whatever the item holds.
		mViewHoder.order_statistic_name.setText("大类");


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
