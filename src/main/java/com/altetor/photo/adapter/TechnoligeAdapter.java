/*
 * Feeds a pager with one tile per drawable resource id in images, and each tile takes a fifth of
 * the pager width. notifyDataSetChanged reloads a countdown with the item count. getItemPosition
 * then reports POSITION_NONE that many times, so existing pages are dropped and rebuilt through
 * instantiateItem. The same call enables swiping on the NoViewPager only when there are more than
 * five tiles.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altetor.photo.R;
import com.altetor.photo.bean.PhotoInfo;
import com.altetor.photo.view.NoViewPager;
import com.android.volley.toolbox.NetworkImageView;

public class TechnoligeAdapter extends PagerAdapter {

	private NoViewPager mNoViewPager;

	private Context mContext;

	private int mChildCount = 0;

	private int[] images;

	public TechnoligeAdapter(NoViewPager noViewPager, int[] images, Context context) {
		this.mNoViewPager = noViewPager;
		this.mContext = context;
		this.images = images;
	}

	@Override
	public float getPageWidth(int position) {
		// A width of 0.2 lets five pages fit across the pager at once.
		return 0.2f;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
		// Five or fewer tiles all fit on screen, so paging stays off; a sixth tile turns it on.
		mNoViewPager.setPagingEnabled(mChildCount > 5);

	}

	@Override
	public int getItemPosition(Object object) {
		int index = POSITION_NONE;
		// For example, with 4 images the next four calls return POSITION_NONE, and later calls
		// fall back to the default POSITION_UNCHANGED.
		if (mChildCount > 0) {
			mChildCount--;
			return index;
		}
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = (View) object;
		((ViewPager) container).removeView(view);
		// Removed views are not kept, since instantiateItem always builds a new view.
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is built anew; the PhotoInfo argument is passed as null and getView does not
		// read it.
		View view = getView(null, images[position], mContext);
		container.addView(view);
		return view;
	}

	@SuppressLint("InflateParams")
	public View getView(PhotoInfo photoInfo, int child, Context con) {
		LayoutInflater inflater = LayoutInflater.from(con);
		LinearLayout linearLayout = new LinearLayout(mContext);
		View viewUrl = inflater.inflate(R.layout.tech_item_layou, null);
		NetworkImageView ivPictureUrl = (NetworkImageView) viewUrl.findViewById(R.id.iv_publish);

		RelativeLayout rlShowPictureLocal = (RelativeLayout) viewUrl.findViewById(R.id.rl_publish_picture_show_item_local);

		// The image is the NetworkImageView's background, set from the resource id rather than
		// loaded over the network. Only the RelativeLayout from the inflated layout is placed into
		// the new LinearLayout.
		ivPictureUrl.setBackgroundResource(child);
		ivPictureUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
		linearLayout.addView(rlShowPictureLocal);
		return linearLayout;
	}
}
