/*
 * Lays out products as pager tiles, five to a screen, each showing the style number, a local
 * image, the quantity already ordered and up to three badges. Badges come from the product's
 * attribute row in StorageManager, checked against the partition code kept in shared preferences,
 * and the ordered total also comes from StorageManager. A tap opens ProductDetailActivity with the
 * product and leaves the current activity running. The same mChildCount handshake between
 * notifyDataSetChanged and getItemPosition forces pages to rebuild after a data change.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.PhotoInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.NoViewPager;

import java.io.Serializable;
import java.util.List;

public class EducationProductsAdapter extends PagerAdapter {

	private Activity mContext;
	private NoViewPager mNoViewPager;
	private List<ProductInfo> list;
	private StorageManager storageManager;
	private String orderDepartment;

	public EducationProductsAdapter(NoViewPager mNoViewPager, List<ProductInfo> list, Activity mContext,
			StorageManager storageManager, String orderDepartment) {
		this.mNoViewPager = mNoViewPager;
		this.mContext = mContext;
		this.list = list;
		this.storageManager = storageManager;
		this.orderDepartment = orderDepartment;
	}

	@Override
	public float getPageWidth(int position) {
		// A fifth of the width per tile gives five tiles per screen, the count tested in
		// notifyDataSetChanged.
		return 0.2f;
	}

	@Override
	public void notifyDataSetChanged() {
		// Captured before super so the getItemPosition calls made during super return
		// POSITION_NONE once per current item.
		mChildCount = getCount();
		super.notifyDataSetChanged();
		// Paging turns on from six tiles upward.
		mNoViewPager.setPagingEnabled(mChildCount > 5);
	}

	private int mChildCount = 0;

	@Override
	public int getItemPosition(Object object) {
		// Returns POSITION_NONE for as many calls as there were items at the last notify, then
		// defers to the default.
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
		// A null list counts as empty, so no pages appear.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Each page's key object is its view, as returned by instantiateItem.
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
				// The current activity stays open, so Back from the detail screen returns here.
				mContext.startActivity(intent);
			}
		});
		return view;
	}

	@SuppressLint("InflateParams")
	public View getView(PhotoInfo photoCatalog, ProductInfo proInfo, Context con) {

		View v = LayoutInflater.from(con).inflate(R.layout.item_education_productsinfo, null);
		LocalNetWorkView ivPictureUrl = (LocalNetWorkView) v.findViewById(R.id.product_imageView);
		TextView relativeName = (TextView) v.findViewById(R.id.sku_product_name);
		TextView tv_sku_product_count = (TextView) v.findViewById(R.id.product_count);
		LinearLayout ll_product_count = (LinearLayout) v.findViewById(R.id.ll_product_count);
		LinearLayout ll_show_item_local = (LinearLayout) v.findViewById(R.id.ll_show_item_local);
		ImageView a_region_must = (ImageView) v.findViewById(R.id.a_region_must);
		ImageView a_region_choosable = (ImageView) v.findViewById(R.id.a_region_choosable);
		ImageView ivPop = (ImageView) v.findViewById(R.id.is_pop);

		String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
		// The stored partition code is matched by substring against the attribute's partition
		// lists below.
		String partition = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");

		// No attribute row for the style number means all three badges stay hidden.
		ProductAttribute productAttribute = storageManager.findProductAttribute(proInfo.getStyleNo());
		if (productAttribute != null) {
			// This is a containment test: partition A1 matches an a_partition of A1,B2, and a list
			// holding the fixed literal matches any partition.
			if (productAttribute.getA_partition() != null
					&& (productAttribute.getA_partition().contains(partition) || productAttribute.getA_partition().contains("全国"))) {
				// Region badges need is_a to be exactly "1"; any other value, or null, hides both.
				if (productAttribute.getIs_a() != null && productAttribute.getIs_a().equals("1")) {
					// The first literal is tested first, so an a_type containing both literals
					// shows only the must badge.
					if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("必定")) {
						a_region_must.setVisibility(View.VISIBLE);
						a_region_choosable.setVisibility(View.GONE);
					} else if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("选定")) {
						a_region_choosable.setVisibility(View.VISIBLE);
						a_region_must.setVisibility(View.GONE);

					} else {
						// An a_type matching neither literal hides both region badges.
						a_region_must.setVisibility(View.GONE);
						a_region_choosable.setVisibility(View.GONE);
					}
				} else {
					a_region_must.setVisibility(View.GONE);
					a_region_choosable.setVisibility(View.GONE);
				}
			} else {
				a_region_must.setVisibility(View.GONE);
				a_region_choosable.setVisibility(View.GONE);
			}

			// As with getA_partition above, an attribute row with no pop partition shows no badge.
			if (productAttribute.getPop_partition() != null
					&& (productAttribute.getPop_partition().contains(partition) || productAttribute.getPop_partition().contains("全国"))) {
				// The pop badge shows only when pop_colorstring is exactly "1".
				if (productAttribute.getPop_colorstring() != null && productAttribute.getPop_colorstring().length() > 0
						&& "1".equals(productAttribute.getPop_colorstring())) {
					ivPop.setVisibility(View.VISIBLE);
				} else {
					ivPop.setVisibility(View.GONE);
				}
			} else {
				ivPop.setVisibility(View.GONE);
			}

		} else {
			a_region_must.setVisibility(View.GONE);
			a_region_choosable.setVisibility(View.GONE);
			ivPop.setVisibility(View.GONE);
		}
		String userCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");

		// 该款号已订购的总数量
		int quantityTotal = storageManager.selectTotalQuantity(proInfo);
		// A total of zero or less hides the count, and INVISIBLE keeps the space it takes in the
		// layout.
		if (quantityTotal > 0) {
			ll_product_count.setVisibility(View.VISIBLE);
			tv_sku_product_count.setText("已订购: " + String.valueOf(quantityTotal));
		} else {
			ll_product_count.setVisibility(View.INVISIBLE);
		}

		// The tag is the file name that the load callback compares against filePath before
		// drawing.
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
						// When no local file loads, the placeholder is drawn as the background.
						lv.setBackgroundResource(R.drawable.no_data_image);
					}
				});
		ivPictureUrl.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return v;
	}

}
