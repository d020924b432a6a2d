/*
 * A horizontal pager adapter that shows related products four to a screen, one card per product.
 * Each card shows the style number and a locally cached image named after it. Tapping a card opens
 * ProductDetailActivity for that product and closes the current activity. After any data change
 * every page is rebuilt, and paging is switched on only when there are more products than fit on
 * one screen.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.PhotoInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.view.NoViewPager;

import java.io.Serializable;
import java.util.List;

public class RelativeProductAdapter extends PagerAdapter {

	private List<ProductInfo> list;
	private Activity mContext;
	private int mChildCount = 0;
	private NoViewPager mNoViewPager;

	public RelativeProductAdapter(NoViewPager noViewPager,
			List<ProductInfo> list, Activity context) {
		mNoViewPager = noViewPager;
		mContext = context;
		this.list = list;
	}

	@Override
	public float getPageWidth(int position) {
		// Each page takes a quarter of the pager width, so four cards fill the screen; the "> 4"
		// check in notifyDataSetChanged relies on this.
		return 1 / 4f;
	}

	@Override
	public void notifyDataSetChanged() {
		// The count is set before the pager asks getItemPosition, which answers POSITION_NONE once
		// per page so every page is rebuilt after a data change.
		mChildCount = getCount();
		super.notifyDataSetChanged();
		// For example, 3 products fit on one screen and paging is disabled, while 5 products
		// overflow it and paging is enabled.
		mNoViewPager.setPagingEnabled(mChildCount > 4);
	}

	@Override
	public int getItemPosition(Object object) {
		int index;
		// The countdown set in notifyDataSetChanged makes the first getCount() calls return
		// POSITION_NONE, so the pager drops and re-creates each page. For example, with 3 products
		// the first three calls return POSITION_NONE and later calls use the default answer.
		if (mChildCount > 0) {
			mChildCount--;
			index = POSITION_NONE;
		} else {
			index = super.getItemPosition(object);
		}
		return index;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = (View) object;
		((ViewPager) container).removeView(view);
		// Removed views are not kept, since instantiateItem always inflates a new view.
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the pager shows no pages.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// No PhotoInfo is passed because getView ignores its first parameter.
		View view = getView(null, list.get(position), mContext);
		container.addView(view);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductDetailActivity.class);
				// The list is read when the click happens, using the captured position. The cast
				// requires ProductInfo to be Serializable, or the click throws ClassCastException.
				intent.putExtra("productInfo", (Serializable) list.get(position));
				mContext.startActivity(intent);
				// Finishing here means the detail screen replaces this activity in the back stack.
				mContext.finish();
			}
		});
		return view;

	}

	@SuppressLint("InflateParams")
	public View getView(PhotoInfo photoInfo, ProductInfo productInfo,
			Context context) {
		View viewUrl = LayoutInflater.from(context).inflate(
				R.layout.relative_product_item, null);
		LocalNetWorkView ivPictureUrl = (LocalNetWorkView) viewUrl
				.findViewById(R.id.product_imageView);
		TextView relativeName = (TextView) viewUrl
				.findViewById(R.id.sku_product_name);
		// This tag is what the load callback compares against the loaded file path before it sets
		// the bitmap.
		ivPictureUrl.setTag(productInfo.getStyleNo() + ".jpg");
		ivPictureUrl.setFileLocalPath(Api.pictureUrl);
		
		relativeName.setText(productInfo.getStyleNo());
		ImageCacheLoader.getInstance().getLocalImage(
				productInfo.getStyleNo() + ".jpg", ivPictureUrl, true, false,
				new ImageCacheLoader.GetLocalCallBack() {

					@Override
					public void localSuccess(Object obj) {
						LocalNetWorkView lv = (LocalNetWorkView) obj;
						// The bitmap is applied only when the view's tag still names the file that
						// was loaded.
						if (lv.getTag().equals(lv.filePath)) {
							lv.setImageBitmap(lv.bm);
						}
					}

					@Override
					public void localFalse(Object obj) {
						LocalNetWorkView lv = (LocalNetWorkView) obj;
						// When the local image cannot be loaded, a placeholder background is shown
						// instead.
						lv.setBackgroundResource(R.drawable.no_data_image);
					}
				});
		ivPictureUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return viewUrl;
	}

}
