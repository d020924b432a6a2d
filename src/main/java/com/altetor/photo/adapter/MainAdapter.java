/*
 * Binds the module entries to a list or grid. Each position takes its label from itemNames, its
 * row background from bgColors and its picture from images, all read by the same index. getView
 * reuses a recycled row through the ViewHolder stored in the view's tag. It sizes the picture from
 * a screen measurement taken once in the constructor.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.utils.Tools;

/**
 * 功能模块适配器
 */
public class MainAdapter extends BaseAdapter {

	/**
	 * These are parallel arrays and getCount follows only itemNames, so bgColors and images must
	 * be at least as long as itemNames or getView throws ArrayIndexOutOfBoundsException.
	 */
	private String[] itemNames;
	private int[] images;
	private Context context;
	private int[] bgColors;
	private int[] screenPixel;

	public MainAdapter(Context context,
					   String[] itemNames,
					   int[] bgColors, int[] images) {
		this.context = context;
		this.bgColors = bgColors;
		this.itemNames = itemNames;
		this.images = images;
		// The context is cast to Activity, so passing any other kind of Context fails here with
		// ClassCastException.
		this.screenPixel = Tools.getScreenPixel((Activity) context);
	}

	@Override
	public int getCount() {
		return itemNames != null ? itemNames.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return itemNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.main_list_item, null);
			viewHolder.ll_bg = (LinearLayout) convertView
					.findViewById(R.id.ll_bg);
			viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
			viewHolder.imageName = (TextView) convertView.findViewById(R.id.image_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The picture gets a fifth of the second value from getScreenPixel, for example 1920 / 5 =
		// 384. The size is set on every bind, not only when the row is created.
		int imageHeight = screenPixel[1];
		viewHolder.ll_bg.setBackgroundResource(bgColors[position]);
		viewHolder.ivPhoto.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, imageHeight / 5));
		viewHolder.ivPhoto.setBackgroundResource(images[position]);
		viewHolder.imageName.setText(itemNames[position]);
		
		return convertView;
	}

	private class ViewHolder {
		LinearLayout ll_bg;
		ImageView ivPhoto;
		TextView imageName;
	}
}
