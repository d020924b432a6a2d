/*
 * Shows the products of an order table as tappable tiles. For each product, getView looks up its
 * stored attributes to show or hide the A-class "must" and "choosable" badges and the new-item
 * badge, checked against the partition code kept in shared data. It also reads the current order
 * quantity for this user, department and month, sets the image tag and path before an asynchronous
 * image load, and binds a click that opens ProductDetailActivity. upData swaps in a new list and
 * triggers a redraw.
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

//订货表 商品显示适配器
public class OrderTableProductAdapter extends BaseAdapter{

	private List<ProductInfo> productInfos;
	private Context context;
	private StorageManager storageManager;
	/**
	 * User, department and month, together with a product's style number, form the key for looking
	 * up how much of that product is currently ordered.
	 */
	private String userID ;
	private String orderDepartment;
	private String orderMonth;

	public OrderTableProductAdapter(Context context, List<ProductInfo> productInfos ,
			StorageManager storageManager ,String userID, String orderDepartment, String orderMonth) {
		this.productInfos = productInfos;
		this.context = context;
		this.storageManager = storageManager;
		this.userID = userID;
		this.orderDepartment =orderDepartment;
		this.orderMonth = orderMonth;

	}


	/**
	 * Replaces the list reference and calls notifyDataSetChanged so visible rows rebind; a null
	 * list is allowed because getCount returns 0 for it.
	 */
	public void upData(List<ProductInfo> productInfoList) {
		this.productInfos = productInfoList;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// Null gives zero rows; otherwise the count is the list size.
		return this.productInfos != null ? this.productInfos.size() : 0;
	}

	@Override
	public ProductInfo getItem(int position) {
		return this.productInfos.get(position);

	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.table_product_item, null);
			holder.ivPhoto= (com.altetor.photo.common.LocalNetWorkView) convertView.findViewById(R.id.product_imageView);
			holder.imageName= (TextView) convertView.findViewById(R.id.sku_product_name);
			holder.price =  (TextView) convertView.findViewById(R.id.sku_product_price);
			holder.productCount = (TextView) convertView.findViewById(R.id.product_count);
			holder.productType = (LinearLayout) convertView.findViewById(R.id.ll_product_count);
			holder.mLayout = (LinearLayout) convertView.findViewById(R.id.ll_show_item_local);
			holder.isA= (ImageView) convertView.findViewById(R.id.a_region_must);
			holder.isA_choosable=(ImageView) convertView.findViewById(R.id.a_region_choosable);
			holder.isPop =  (ImageView)convertView.findViewById(R.id.is_pop);	
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final ProductInfo productInfo = getItem(position);
		// Looked up by style number on every bind; a null result hides all three badges.
		ProductAttribute productAttribute =  storageManager.findProductAttribute(productInfo.getStyleNo());

		// Read again on every bind, so a changed partition code takes effect on the next redraw.
		String localPartitionCode=ShareDataUtils.getSharedStringData(context,"LINING","partitionCode");

		if (productAttribute!=null) {
			//判断是否为A类商品 1=A类商品，0=普通商品	
			//判断分区
			if (productAttribute.getA_partition()!=null && ( productAttribute.getA_partition().contains(localPartitionCode) || productAttribute.getA_partition().contains("全国") )) {
				if (productAttribute.getIs_a() != null && productAttribute.getIs_a().equals("1")) {
					// 必定 is tested before 选定, so text containing both shows the must badge; each
					// branch sets both views because rows are recycled.
					if (productAttribute.getA_type()!=null && productAttribute.getA_type().contains("必定")){
						holder.isA.setVisibility(View.VISIBLE);
						holder.isA_choosable.setVisibility(View.GONE);
					} else if(productAttribute.getA_type()!=null&& productAttribute.getA_type().contains("选定")){
						holder.isA_choosable.setVisibility(View.VISIBLE);
						holder.isA.setVisibility(View.GONE);
					} else {
						holder.isA.setVisibility(View.GONE);
						holder.isA_choosable.setVisibility(View.GONE);
					}
				}  else {
					holder.isA.setVisibility(View.GONE);
					holder.isA_choosable.setVisibility(View.GONE);
				}
			} else {
				holder.isA.setVisibility(View.GONE);
				holder.isA_choosable.setVisibility(View.GONE);
			}

			//判断是否为新品 1 = 新品
			// 判断新品分区
			if(productAttribute.getPop_partition()!=null && (productAttribute.getPop_partition().contains(localPartitionCode)||productAttribute.getPop_partition().contains("全国"))){
				// Shows the new-item badge only when the value is exactly "1"; any other value,
				// including an empty one, hides it.
				if (productAttribute.getPop_colorstring() !=null && productAttribute.getPop_colorstring().length() > 0  && "1".equals(productAttribute.getPop_colorstring())) {
					holder.isPop.setVisibility(View.VISIBLE);
				} else {
					holder.isPop.setVisibility(View.GONE);
				}

			} else {
				holder.isPop.setVisibility(View.GONE);
			}
		} else {
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
		}

		//正在订购的商品及数量
		OrderInfo orderInfo = storageManager.getOrderInfo(productInfo.getStyleNo(), userID, orderDepartment, orderMonth);
		if(orderInfo != null){
			if(orderInfo.getQuantity() > 0)
			{
				holder.productType.setVisibility(View.VISIBLE);
				holder.productCount.setText("已订购: "+ orderInfo.getQuantity());
			} else {
				holder.productType.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.productType.setVisibility(View.INVISIBLE);
		}

		// The tag is reset to this product's file name on every bind; the success callback
		// compares it with the view's filePath so a recycled tile does not show another product's
		// image.
		holder.ivPhoto.setTag(productInfo.getStyleNo() + ".jpg");
		holder.ivPhoto.setFileLocalPath(Api.pictureUrl);
		holder.imageName.setText(productInfo.getStyleNo());
		// Strips ".00" and appends the currency sign, so "199.00" shows as "199元" while "199.50"
		// stays "199.50元".
		holder.price.setText(productInfo.getClothingPrice().replace(".00", "") + "元");
		ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", holder.ivPhoto,true ,false,  new ImageCacheLoader.GetLocalCallBack() {

			@Override
			public void localSuccess(Object localView) {
				LocalNetWorkView lv = (LocalNetWorkView)localView;
				if(lv.getTag().equals(lv.filePath)){
					lv.setImageBitmap(lv.bm);
				}
			}

			@Override
			public void localFalse(Object localView) {
				LocalNetWorkView lv = (LocalNetWorkView)localView;
				// On a failed local load the placeholder is set as the background.
				lv.setBackgroundResource(R.drawable.no_data_image);
			}
		});
		// A new listener is attached on each bind and captures the final productInfo, so a
		// recycled tile opens the product it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context , ProductDetailActivity.class);
				intent.putExtra("productInfo", productInfo);
				intent.putExtra("orderdepartment", orderDepartment);
				intent.putExtra("from", "order");//告知详情界面来自订货
				context.startActivity(intent);

			}
		});

		// Set on every bind so each tile scales its image the same way.
		holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		return convertView;
	}

	/**
	 * Holds one tile's child views so recycled tiles skip the findViewById lookups.
	 */
	static class ViewHolder {
		LocalNetWorkView ivPhoto;
		TextView imageName;
		TextView price;
		TextView productCount;
		LinearLayout productType;
		LinearLayout mLayout;
		ImageView isA;
		ImageView  isPop;
		ImageView isA_choosable;//A选定商品标识

	}
}
