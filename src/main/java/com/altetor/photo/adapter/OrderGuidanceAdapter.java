/*
 * Shows the order guidance entries, one row per OrderGuidance. Each row takes its background,
 * icon, name and description from the entry. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;

import java.util.List;

/**
 *订货指引适配器
 * @ClassName: OrderGuidanceAdapter
 */
public class OrderGuidanceAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<ResultBeans.OrderGuidance> guidances;

	public OrderGuidanceAdapter(Context context,
			List<ResultBeans.OrderGuidance> guidances) {
		mInflater = LayoutInflater.from(context);
		this.guidances = guidances;
	}

	@Override
	public int getCount() {
		// guidances must not be null, or this throws NullPointerException.
		return guidances.size();
	}

	@Override
	public ResultBeans.OrderGuidance getItem(int position) {
		return guidances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.guidance_item_layout, null);
			viewHolder.mItemImageView = (ImageView) convertView.findViewById(R.id.image_item);
			viewHolder.ll_background = (LinearLayout) convertView.findViewById(R.id.ll_background);
			viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
			viewHolder.item_intro = (TextView) convertView.findViewById(R.id.item_intro);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ResultBeans.OrderGuidance orderGuidance = guidances.get(position);
		// bgColor and iconId are used as resource ids, so each entry must hold a valid drawable or
		// color resource.
		viewHolder.ll_background.setBackgroundResource(orderGuidance.bgColor);
		viewHolder.mItemImageView.setBackgroundResource(orderGuidance.iconId);
		viewHolder.item_name.setText(orderGuidance.itemName);
		viewHolder.item_intro.setText(orderGuidance.itemIntro);
		
		return convertView;
	}

	static class ViewHolder {
		LinearLayout ll_background;
		ImageView mItemImageView;
		TextView item_name;
		TextView item_intro;
	}
}
