/*
 * Shows one row per series name, each with a big and a small section that open and close when
 * their title is tapped. Opening a section first hides both, so at most one is open per row, and
 * plays the home_alpha_translate animation on it. Each bind resets the row to the big section open
 * and the small one closed, so a toggle is lost once a row is rebound.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.photo.R;

public class BoardWallClassifyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] itemName;

	private Context mContext;

	public BoardWallClassifyAdapter(Context context,String[] itemName) {
		inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.itemName = itemName;
	}

	@Override
	public int getCount() {
		// One row per entry in the array given to the constructor.
		return itemName.length;
	}

	@Override
	public Object getItem(int position) {
		return itemName[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(
					R.layout.board_wall_expandable_list_item, null);
			holder.itemName = (TextView) convertView
					.findViewById(R.id.tv_ex_state);
			holder.itemIcon = (ImageView) convertView
					.findViewById(R.id.item_icon);
			holder.tvBig = (TextView) convertView.findViewById(R.id.tv_series);
			holder.tvSmall = (TextView) convertView.findViewById(R.id.tv_small);
			holder.rlBig = (RelativeLayout) convertView
					.findViewById(R.id.rl_big);
			holder.rlSmall = (RelativeLayout) convertView
					.findViewById(R.id.rl_small);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.itemName.setText(itemName[position]);

		// Closing both and then showing rlBig gives every freshly bound row the same starting
		// state, whatever the recycled view showed before.
		viewShowAndHide(holder);
		holder.rlBig.setVisibility(View.VISIBLE);
		// Listeners are replaced on every bind and capture this row's holder, so taps on a
		// recycled view act on the sections it now shows.
		addListener(holder);
		return convertView;
	}

	private void addListener(final ViewHolder holder) {

		holder.tvBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping an open section closes it without animation; tapping a closed one first
				// closes both, then animates and shows it.
				if (holder.rlBig.getVisibility() == View.VISIBLE) {
					holder.rlBig.setVisibility(View.GONE);
				} else {
					viewShowAndHide(holder);
					viewSHowAnimation(holder.rlBig);
					holder.rlBig.setVisibility(View.VISIBLE);

				}
			}
		});

		holder.tvSmall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (holder.rlSmall.getVisibility() == View.VISIBLE) {
					holder.rlSmall.setVisibility(View.GONE);
				} else {
					viewShowAndHide(holder);
					viewSHowAnimation(holder.rlSmall);
					holder.rlSmall.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	/**
	 * Clears any earlier animation, then uses setAnimation so the new one runs on the next draw,
	 * which the VISIBLE change made right after brings about.
	 */
	private void viewSHowAnimation(RelativeLayout view) {
		view.clearAnimation();

		// 显示的动画效果
		Animation myAnim = AnimationUtils.loadAnimation(mContext,
				R.anim.home_alpha_translate);

		view.setAnimation(myAnim);
	}

	private void viewShowAndHide(ViewHolder holder) {
		holder.rlBig.setVisibility(View.GONE);
		holder.rlSmall.setVisibility(View.GONE);
	}

	/**
	 * Kept in each inflated row's tag so the views are looked up only once.
	 */
	static class ViewHolder {

		// 系列
		TextView itemName;
		ImageView itemIcon;
		// 大项
		TextView tvBig;
		RelativeLayout rlBig;
		// 小项
		TextView tvSmall;
		RelativeLayout rlSmall;
	}
}
