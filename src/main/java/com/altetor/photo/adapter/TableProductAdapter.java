/*
 * Shows a list of products, one row per ProductInfo. Each row shows the style number, price,
 * picture, A and POP badges, and the quantity already ordered. Badge and order data come from
 * StorageManager lookups keyed by the style number. The badges also depend on a partition code
 * read from shared preferences under LINING. Rows whose style number is the noStyleNo literal are
 * placeholders with nothing visible. Tapping any other row opens ProductDetailActivity for that
 * product.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.List;

public class TableProductAdapter extends BaseAdapter {

	private List<ProductInfo> productInfos;
	private Context context;
	private StorageManager storageManager;
	private String userID;
	private String orderDepartment;
	
	public TableProductAdapter(Context context, List<ProductInfo> productInfos, StorageManager storageManager,String userID,String orderDepartment) {
		this.productInfos = productInfos;
		this.context = context;
		this.storageManager = storageManager;
		this.userID = userID;
		this.orderDepartment = orderDepartment;
	}

	public void upData(List<ProductInfo> productInfos){
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as empty.
		return productInfos != null ? productInfos.size() : 0;
	}

	@Override
	public ProductInfo getItem(int position) {
		return productInfos.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.table_product_item, null);
			holder.ivPhoto = (LocalNetWorkView) convertView.findViewById(R.id.product_imageView);
			holder.imageName = (TextView) convertView.findViewById(R.id.sku_product_name);
			holder.price = (TextView) convertView.findViewById(R.id.sku_product_price);
			holder.productCount = (TextView) convertView.findViewById(R.id.product_count);
			holder.productType = (LinearLayout) convertView.findViewById(R.id.ll_product_count);
			holder.mLayout = (LinearLayout) convertView.findViewById(R.id.ll_show_item_local);
			holder.isA = (ImageView) convertView.findViewById(R.id.a_region_must);
			holder.isA_choosable = (ImageView) convertView.findViewById(R.id.a_region_choosable);
			holder.isPop = (ImageView) convertView.findViewById(R.id.is_pop);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ProductInfo productInfo = getItem(position);
		// Placeholder rows hide all badges and make the image, name and price INVISIBLE, which
		// keeps the row's space while showing nothing.
		if (productInfo != null && productInfo.getStyleNo().equals("noStyleNo")) {
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
			holder.ivPhoto.setVisibility(View.INVISIBLE);
			holder.imageName.setVisibility(View.INVISIBLE);
			holder.price.setVisibility(View.INVISIBLE);
		} else {
			holder.ivPhoto.setVisibility(View.VISIBLE);
			holder.imageName.setVisibility(View.VISIBLE);
			holder.price.setVisibility(View.VISIBLE);
			// The badge rules need both the product's attribute record and the partition code
			// saved in shared preferences.
			ProductAttribute productAttribute = storageManager.findProductAttribute(productInfo.getStyleNo());
			
			String partitionCode = ShareDataUtils.getSharedStringData(context,"LINING","partitionCode");
			if (productAttribute != null) {
				final String isA = productAttribute.getA_partition();
				// The A badges require the A partition text to contain the stored partition code
				// or the 全国 literal, and is_a to equal "1".
				if(isA!= null && (isA.contains(partitionCode)||isA.contains("全国"))){
					if(productAttribute.getIs_a()!=null && productAttribute.getIs_a().equals("1")){
						// The 必定 check comes first, so an a_type containing both literals shows
						// only the isA badge; a type containing neither hides both.
						if(productAttribute.getA_type()!=null&&productAttribute.getA_type().contains("必定")){
							holder.isA.setVisibility(View.VISIBLE);
							holder.isA_choosable.setVisibility(View.GONE);
						}else if(productAttribute.getA_type()!=null&&productAttribute.getA_type().contains("选定")){
							holder.isA_choosable.setVisibility(View.VISIBLE);
							holder.isA.setVisibility(View.GONE);
						}else{
							holder.isA.setVisibility(View.GONE);
							holder.isA_choosable.setVisibility(View.GONE);
						}
				}else{
					holder.isA.setVisibility(View.GONE);
					holder.isA_choosable.setVisibility(View.GONE);
				}
			}else {
					holder.isA.setVisibility(View.GONE);
					holder.isA_choosable.setVisibility(View.GONE);
				}
				// A null pop_partition hides the POP badge.
				if(productAttribute.getPop_partition()!=null && (productAttribute.getPop_partition().contains(partitionCode)||productAttribute.getPop_partition().contains("全国"))){
					if (productAttribute.getPop_colorstring() != null && productAttribute.getPop_colorstring().length() > 0) {
						if("1".equals(productAttribute.getPop_colorstring())){
							holder.isPop.setVisibility(View.VISIBLE);
						}else{
							holder.isPop.setVisibility(View.GONE);
						}
					}else{
						holder.isPop.setVisibility(View.GONE);
					}
				}else{
					holder.isPop.setVisibility(View.GONE);
				}
				
			}else {
				// Without an attribute record every badge is hidden, so a recycled row cannot keep
				// badges from its previous product.
				holder.isA.setVisibility(View.GONE);
				holder.isA_choosable.setVisibility(View.GONE);
				holder.isPop.setVisibility(View.GONE);
			}
			

			// The ordered quantity is looked up per style, user and order department. It shows
			// only for a quantity above zero; for example, 3 gives 已订购: 3. Otherwise the box is
			// INVISIBLE, so the row layout does not shift.
			OrderInfo orderInfo = storageManager.getOrderInfo(productInfo.getStyleNo(), userID, orderDepartment);
			if (orderInfo != null) {
				if (orderInfo.getQuantity() > 0) {
					holder.productType.setVisibility(View.VISIBLE);
					holder.productCount.setText("已订购: " + String.valueOf(orderInfo.getQuantity()));
				} else {
					holder.productType.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.productType.setVisibility(View.INVISIBLE);
			}

			// This tag is what localSuccess compares with filePath before it applies a loaded
			// bitmap.
			holder.ivPhoto.setTag(productInfo.getStyleNo() + ".jpg");
			holder.ivPhoto.setFileLocalPath(Api.pictureUrl);

			holder.imageName.setText(productInfo.getStyleNo());
			final String priceSt = productInfo.getClothingPrice();
			// Every .00 is removed before the currency unit is appended, so 129.00 becomes 129元,
			// while 129.50 stays unchanged.
			holder.price.setText(priceSt.replace(".00", "") + "元");

			ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", holder.ivPhoto, true,false, new ImageCacheLoader.GetLocalCallBack() {
				@Override
				public void localSuccess(Object main) {
					LocalNetWorkView lv=(LocalNetWorkView) main;
					if(lv.getTag().equals(lv.filePath)){
						lv.setImageBitmap(lv.bm);
					}
				}
				@Override
				public void localFalse(Object main) {
					LocalNetWorkView lv=(LocalNetWorkView) main;
					// Failure sets the placeholder as the view's background, not as its image
					// content.
					lv.setBackgroundResource(R.drawable.no_data_image);
				}
			});

			// Opens ProductDetailActivity with the ProductInfo under the productInfo key. putExtra
			// with an object accepts only a Serializable or Parcelable type.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ProductDetailActivity.class);
					intent.putExtra("productInfo", productInfo);
					context.startActivity(intent);
				}
			});

			holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		return convertView;
	}

	static class ViewHolder {
		LocalNetWorkView ivPhoto;
		TextView imageName;
		TextView price;
		TextView productCount;
		LinearLayout productType;
		LinearLayout mLayout;
		ImageView isA;
		ImageView isA_choosable;
		ImageView isPop;
	}
}
