/*
 * Shows order statistics per category with SKU count, quantity, total price and their ratios, one
 * row per OrderStatisticsItem. Rows are recycled through a ViewHolder kept in the view's tag. The
 * type passed in decides whether the quantity and price columns are shown. The ratios are shown
 * exactly as the items hold them.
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

public class OrderStatisticAdapter extends BaseAdapter {
	private List<ResultBeans.OrderStatisticsItem> orderStatisticsItem;
	private String orderDepartment;
	/**
	 * Compared only against 11 in getView. Any other value shows every column.
	 */
	private int type;

	public OrderStatisticAdapter(List<ResultBeans.OrderStatisticsItem> orderStatisticsItem, Context context, String orderDepartment,
			int type) {
		this.orderStatisticsItem = orderStatisticsItem;
		mInflater = LayoutInflater.from(context);
		this.orderDepartment = orderDepartment;
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null or empty list both give 0 rows.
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
	 * Field initializers run before the constructor body, so the inflater assigned in the
	 * constructor is kept even though the field is declared here.
	 */
	private LayoutInflater mInflater = null;

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHoder = null;
		if (convertView == null) {
			mViewHoder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.online_order_item_layout, null);
			mViewHoder.classification_name = (TextView) convertView.findViewById(R.id.classification_name);
			// Besides the fields OnlineOrderAdapter uses, this adapter also binds
			// product_sku_count from the same row layout.
			mViewHoder.product_sku_count = (TextView) convertView.findViewById(R.id.product_sku_count);
			mViewHoder.product_order_count = (TextView) convertView.findViewById(R.id.product_order_count);
			mViewHoder.quantity_ratio = (TextView) convertView.findViewById(R.id.quantity_ratio);
			mViewHoder.order_sum = (TextView) convertView.findViewById(R.id.order_sum);
			mViewHoder.order_sum_ratio = (TextView) convertView.findViewById(R.id.order_sum_ratio);
			convertView.setTag(mViewHoder);
		} else {
			mViewHoder = (ViewHolder) convertView.getTag();
		}

		ResultBeans.OrderStatisticsItem orderStatistics = orderStatisticsItem.get(position);
		mViewHoder.classification_name.setText(orderStatistics.classificationName);
		mViewHoder.product_sku_count.setText(orderStatistics.skuCount);
		mViewHoder.product_order_count.setText(orderStatistics.quantity);
		mViewHoder.quantity_ratio.setText(orderStatistics.quantityRatio);
		mViewHoder.order_sum.setText(orderStatistics.totalPrice);
		mViewHoder.order_sum_ratio.setText(orderStatistics.totalPriceRatio);
		
		// With type 11 only the name and SKU count stay visible. INVISIBLE keeps the hidden
		// columns' space so the remaining columns stay aligned.
		if(type == 11){
			mViewHoder.product_order_count.setVisibility(View.INVISIBLE);
			mViewHoder.quantity_ratio.setVisibility(View.INVISIBLE);
			mViewHoder.order_sum.setVisibility(View.INVISIBLE);
			mViewHoder.order_sum_ratio.setVisibility(View.INVISIBLE);
		}else{
			mViewHoder.product_order_count.setVisibility(View.VISIBLE);
			mViewHoder.quantity_ratio.setVisibility(View.VISIBLE);
			mViewHoder.order_sum.setVisibility(View.VISIBLE);
			mViewHoder.order_sum_ratio.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	static class ViewHolder {
		TextView classification_name;
		TextView product_sku_count;
		TextView product_order_count;
		TextView quantity_ratio;
		TextView order_sum;
		TextView order_sum_ratio;
		/**
		 * This field and the two below it are not assigned in getView and stay null.
		 */
		TextView order_statistic_name;
		TextView title_orderdepartment;
		LinearLayout ll_layout;
	}
}
