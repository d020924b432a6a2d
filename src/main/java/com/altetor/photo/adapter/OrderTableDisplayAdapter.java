/*
 * Adapter for an order table with one row per map in the list. Each getView call inflates a new
 * row from product_table_item_layout, ignoring any view offered for reuse, and looks up a series
 * title, a container layout and four GrapeGridview grids into a new ViewHolder. It fetches the
 * row's map by position and returns the inflated row; the holder is not kept in the view's tag.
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
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.view.GrapeGridview;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//订货表展示
public class OrderTableDisplayAdapter extends BaseAdapter {

	/**
	 * Each element is one table row; getView casts it to LinkedHashMap, so every element must be a
	 * LinkedHashMap or the cast throws.
	 */
	private List<Map<String, ResultBeans.ProductTableInfo>>  maps; 

	private LayoutInflater mInflater = null;
	private Context context;
	private StorageManager storageManager;
	private String userID;
	private String orderDepartment;


	public OrderTableDisplayAdapter(Context context, List<Map<String, ResultBeans.ProductTableInfo>> maps, 
			StorageManager storageManager , String userID, String orderDepartment) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.maps = maps;
		this.storageManager = storageManager;
		this.userID = userID;
		this.orderDepartment = orderDepartment;
	}


	@Override
	public int getCount() {
		// Requires a non-null list, since size is called without a check.
		return maps.size();
	}

	@Override
	public Map<String, ResultBeans.ProductTableInfo>  getItem(int position) {
		return maps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();

		// Inflating on every call means each bind pays the full inflate and lookup cost, whether
		// or not a convertView is passed in.
		convertView = mInflater.inflate(R.layout.product_table_item_layout, null);
		holder.series_name = (TextView) convertView.findViewById(R.id.series_name);
		holder.gv_product_list01= (GrapeGridview) convertView.findViewById(R.id.gv_product_list01);
		holder.gv_product_list02= (GrapeGridview) convertView.findViewById(R.id.gv_product_list02);
		holder.gv_product_list03= (GrapeGridview) convertView.findViewById(R.id.gv_product_list03);
		holder.gv_product_list04= (GrapeGridview) convertView.findViewById(R.id.gv_product_list04);
		holder.ll_product_table= (LinearLayout) convertView.findViewById(R.id.ll_product_table);

		// The cast relies on the element's runtime type, not on the declared Map type.
		LinkedHashMap<String, ResultBeans.ProductTableInfo> map =(LinkedHashMap<String, ResultBeans.ProductTableInfo>) getItem(position);

		map.keySet();

		return convertView;

	}


	/**
	 * Holds the child views of one row.
	 */
	static class ViewHolder {
		TextView series_name;
		LinearLayout ll_product_table;
		GrapeGridview  gv_product_list01;
		GrapeGridview  gv_product_list02;
		GrapeGridview  gv_product_list03;
		GrapeGridview  gv_product_list04;

	}
}
