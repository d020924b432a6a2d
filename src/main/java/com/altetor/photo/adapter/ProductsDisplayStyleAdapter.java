/*
 * Pages through a list of products in a NoViewPager with several narrow pages visible at once, and
 * opens ProductDetailActivity for the tapped product. Each page is inflated fresh by getView,
 * which sets badges from the product's ProductAttribute and the partitionCode preference. It also
 * shows the ordered quantity from StorageManager and loads the image from the local cache through
 * a callback. notifyDataSetChanged saves the page count, which lets getItemPosition force existing
 * pages to be rebuilt, and enables paging only when there are more than four products.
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

public class ProductsDisplayStyleAdapter extends PagerAdapter {

	private NoViewPager mNoViewPager;
	private Activity mContext;
	private List<ProductInfo> list;
	/**
	 * Number of pages still to be reported as POSITION_NONE after a data change; set in
	 * notifyDataSetChanged and counted down in getItemPosition.
	 */
	private int mChildCount = 0;
	private StorageManager storageManager;

	@Override
	public float getPageWidth(int position) {
		// Each page takes 22% of the pager width, so about four and a half pages fit on screen, in
		// line with paging being enabled only past four items.
		return (float) 0.22;
	}

	public ProductsDisplayStyleAdapter(NoViewPager noViewPager, List<ProductInfo> list, Activity context,
			StorageManager storageManager) {
		super();
		mNoViewPager = noViewPager;
		mContext = context;
		this.list = list;
		this.storageManager = storageManager;
	}

	@Override
	public void notifyDataSetChanged() {
		// The count must be saved before the super call, because that call makes the ViewPager
		// query getItemPosition for its current pages.
		mChildCount = getCount();
		super.notifyDataSetChanged();
		mNoViewPager.setPagingEnabled((mChildCount > 4) ? true : false);
	}

	@Override
	public int getItemPosition(Object object) {
		// After a data change, report each current page as removed so it gets rebuilt
		if (mChildCount > 0) {
			// For example, with 5 pages the next 5 queries return POSITION_NONE, and later queries
			// fall back to the default answer.
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int item, Object object) {
		View view = (View) object;
		((ViewPager) container).removeView(view);
		// Removed views are not kept, since instantiateItem always inflates a new view.
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// photoInfo is passed as null; getView never reads that parameter.
		View view = getView(null, list.get(position), mContext);
		container.addView(view);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductDetailActivity.class);
				// The product is sent as a Serializable extra, so the cast needs ProductInfo to
				// implement Serializable or it throws ClassCastException.
				intent.putExtra("productInfo", (Serializable) list.get(position));
				mContext.startActivity(intent);
			}
		});
		return view;
	}

	@SuppressLint("InflateParams")
	public View getView(PhotoInfo photoInfo, ProductInfo productInfo, Context con) {
		View convertView = LayoutInflater.from(con).inflate(R.layout.item_education_productsinfo, null);
		final LocalNetWorkView ivPhoto = (LocalNetWorkView) convertView.findViewById(R.id.product_imageView);
		TextView imageName = (TextView) convertView.findViewById(R.id.sku_product_name);
		TextView productCount = (TextView) convertView.findViewById(R.id.product_count);
		LinearLayout productType = (LinearLayout) convertView.findViewById(R.id.ll_product_count);
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_show_item_local);
		ImageView isA = (ImageView) convertView.findViewById(R.id.a_region_must);
		ImageView isA_choosable = (ImageView) convertView.findViewById(R.id.a_region_choosable);
		ImageView isPop = (ImageView) convertView.findViewById(R.id.is_pop);

		ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
		// partitionCode is matched by substring against the attribute's partition fields and must
		// be non-null, because String.contains throws on null.
		String partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");
		ProductAttribute productAttribute = storageManager.findProductAttribute(productInfo.getStyleNo());
		if (productAttribute == null) {
			isA.setVisibility(View.GONE);
			isA_choosable.setVisibility(View.GONE);
			isPop.setVisibility(View.GONE);
		} else {
			// The A badges need a partition containing partitionCode or 全国 and is_a equal to 1.
			// With those, an a_type containing 必定 shows isA, one containing 选定 shows
			// isA_choosable, and every other case hides both.
			if (productAttribute.getA_partition() != null
					&& (productAttribute.getA_partition().contains(partitionCode)
							|| productAttribute.getA_partition().contains("全国"))) {
				if (productAttribute.getIs_a() != null && productAttribute.getIs_a().equals("1")) {
					if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("必定")) {
						isA.setVisibility(View.VISIBLE);
						isA_choosable.setVisibility(View.GONE);
					} else if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("选定")) {
						isA_choosable.setVisibility(View.VISIBLE);
						isA.setVisibility(View.GONE);
					} else {
						isA.setVisibility(View.GONE);
						isA_choosable.setVisibility(View.GONE);
					}
				} else {
					isA.setVisibility(View.GONE);
					isA_choosable.setVisibility(View.GONE);
				}
			} else {
				isA.setVisibility(View.GONE);
				isA_choosable.setVisibility(View.GONE);
			}
			// A null pop partition hides the POP badge.
			if (productAttribute.getPop_partition() != null
					&& (productAttribute.getPop_partition().contains(partitionCode)
							|| productAttribute.getPop_partition().contains("全国"))) {
				// The POP badge appears only for a matching partition whose pop_colorstring equals
				// 1.
				if (productAttribute.getPop_colorstring() != null && productAttribute.getPop_colorstring().length() > 0
						&& "1".equals(productAttribute.getPop_colorstring())) {
					isPop.setVisibility(View.VISIBLE);
				} else {
					isPop.setVisibility(View.GONE);
				}
			} else {
				isPop.setVisibility(View.GONE);
			}
		}

		ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
		// A positive ordered total shows the label with its number; otherwise the label is
		// INVISIBLE, so it still keeps its space in the layout.
		int totalNum = storageManager.selectTotalQuantity(productInfo);
		if (totalNum > 0) {
			productType.setVisibility(View.VISIBLE);
			productCount.setText("已订购: " + String.valueOf(totalNum));
		} else {
			productType.setVisibility(View.INVISIBLE);
		}
		// The tag holds the expected file name, which the success callback compares with filePath,
		// so a late bitmap is applied only when the view still expects that file.
		ivPhoto.setTag(productInfo.getStyleNo() + ".jpg");
		ivPhoto.setFileLocalPath(Api.pictureUrl);
		imageName.setText(productInfo.getStyleNo());
		ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", ivPhoto, true, false,
				new ImageCacheLoader.GetLocalCallBack() {

					@Override
					public void localSuccess(Object obj) {
						LocalNetWorkView ivPhoto = (LocalNetWorkView) obj;
						if (ivPhoto.getTag().equals(ivPhoto.filePath)) {
							ivPhoto.setImageBitmap(ivPhoto.bm);
						}
					}

					@Override
					public void localFalse(Object obj) {
						LocalNetWorkView ivPhoto = (LocalNetWorkView) obj;
						// On a failed load the placeholder drawable is set as the background, and
						// the image itself is not changed.
						ivPhoto.setBackgroundResource(R.drawable.no_data_image);
					}
				});
		ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return convertView;
	}
}
