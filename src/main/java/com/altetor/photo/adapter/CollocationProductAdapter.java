/*
 * Lays out products as pager tiles, four to a screen, each showing the style number and a local
 * image named after it. A tap opens ProductDetailActivity with that product and closes the current
 * activity. notifyDataSetChanged and getItemPosition share mChildCount, so a data change makes the
 * ViewPager drop and rebuild its pages. Paging is enabled only when there are more tiles than fit
 * on one screen.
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

public class CollocationProductAdapter extends PagerAdapter {

	private Activity mContext;
	private NoViewPager mNoViewPager;
	private List<ProductInfo> list;

	public CollocationProductAdapter(NoViewPager mNoViewPager, List<ProductInfo> list, Activity mContext) {
		this.mNoViewPager = mNoViewPager;
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public float getPageWidth(int position) {
		// A quarter of the pager width per tile gives four tiles per screen, the same number
		// tested in notifyDataSetChanged.
		return 0.25f;
	}

	@Override
	public void notifyDataSetChanged() {
		// Counted before super, because super makes the ViewPager call getItemPosition for its
		// current pages, and each of the first getCount calls then answers POSITION_NONE so those
		// pages are rebuilt. With 6 products, 6 calls return POSITION_NONE and later calls fall
		// back to the default.
		mChildCount = getCount();
		super.notifyDataSetChanged();
		// Five or more tiles turn paging on; with four or fewer, all tiles already fit.
		mNoViewPager.setPagingEnabled(mChildCount > 4);
	}

	private int mChildCount = 0;

	@Override
	public int getItemPosition(Object object) {
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
		// Removed views are not kept, since instantiateItem always inflates a new view.
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the pager shows no pages.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key object returned by instantiateItem is the page view itself.
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = getView(null, list.get(position), mContext);
		container.addView(view);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductDetailActivity.class);
				intent.putExtra("productInfo", (Serializable) list.get(position));
				mContext.startActivity(intent);
				// Finishing here means Back from the detail screen does not return to this
				// activity.
				mContext.finish();
			}
		});
		return view;
	}

	@SuppressLint("InflateParams")
	public View getView(PhotoInfo photoCatalog, ProductInfo proInfo, Context con) {

		View v = LayoutInflater.from(con).inflate(R.layout.relative_product_item, null);
		LocalNetWorkView ivPictureUrl = (LocalNetWorkView) v.findViewById(R.id.product_imageView);
		TextView relativeName = (TextView) v.findViewById(R.id.sku_product_name);
		// localSuccess draws the bitmap only while the view's tag equals its filePath, so this tag
		// decides whether a loaded image is shown.
		ivPictureUrl.setTag(proInfo.getStyleNo() + ".jpg");
		ivPictureUrl.setFileLocalPath(Api.pictureUrl);
		relativeName.setText(proInfo.getStyleNo());
		// 加载本地图片
		ImageCacheLoader.getInstance().getLocalImage(proInfo.getStyleNo() + ".jpg", ivPictureUrl, true, false,
				new ImageCacheLoader.GetLocalCallBack() {

					@Override
					public void localSuccess(Object view) {
						LocalNetWorkView lv = (LocalNetWorkView) view;
						if (lv.getTag().equals(lv.filePath)) {
							lv.setImageBitmap(lv.bm);
						}

					}

					@Override
					public void localFalse(Object view) {
						LocalNetWorkView lv = (LocalNetWorkView) view;
						lv.setBackgroundResource(R.drawable.no_data_image);
					}
				});
		ivPictureUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return v;
	}

}
