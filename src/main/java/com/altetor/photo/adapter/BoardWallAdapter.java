/*
 * Binds product rows for a board wall: each row shows the style number as its name, a photo loaded
 * as <styleNo>.jpg, badges for A-type and pop status, and the quantity already ordered. On every
 * bind it reads the partition code from shared preferences and queries StorageManager twice, once
 * for the style's ProductAttribute to decide the badges and once for this user's and department's
 * OrderInfo to decide the count. Rows whose style number is "noStyleNo" are drawn blank. Because
 * row views are recycled, every branch sets each badge's visibility explicitly.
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
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;

import java.util.List;

public class BoardWallAdapter extends BaseAdapter {

	private Context context;
	private List<ProductInfo> boardWallItems;
	private StorageManager storageManager;
	private String userID;
	private String orderDepartment;
	private int isFlag;

	private int[] screenPixel;
	private String bigkind;

	public BoardWallAdapter(Context context,
			List<ProductInfo> boardWallItems,
			StorageManager storageManager, String userID,
			String orderDepartment, String bigkind) {

		this.context = context;
		this.boardWallItems = boardWallItems;
		this.storageManager = storageManager;
		this.userID = userID;
		this.orderDepartment = orderDepartment;
		// The cast requires the context passed in to be an Activity; any other Context throws
		// ClassCastException here.
		this.screenPixel = Tools.getScreenPixel((Activity) context);
		this.bigkind = bigkind;
	}

	public void isFalg(int isFlag) {
		this.isFlag = isFlag;
	}

	/**
	 * Swaps the list and redraws; a null list shows no rows because getCount treats null as empty.
	 */
	public void upData(List<ProductInfo> boardWallItems) {
		this.boardWallItems = boardWallItems;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return boardWallItems != null && boardWallItems.size() > 0 ? boardWallItems
				.size() : 0;
	}

	@Override
	public ProductInfo getItem(int position) {
		return boardWallItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {

			holder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.board_wall_product_item, null);

			holder.ivPhoto = (LocalNetWorkView) convertView
					.findViewById(R.id.product_imageView);
			holder.imageName = (TextView) convertView
					.findViewById(R.id.sku_product_name);
			holder.productCount = (TextView) convertView
					.findViewById(R.id.product_count);
			holder.productType = (LinearLayout) convertView
					.findViewById(R.id.ll_product_count);
			holder.mLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_show_item_local);
			holder.isA = (ImageView) convertView
					.findViewById(R.id.a_region_must);
			holder.isA_choosable = (ImageView) convertView
					.findViewById(R.id.a_region_choosable);
			holder.isPop = (ImageView) convertView.findViewById(R.id.is_pop);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Read from the "LINING" preferences on every bind and matched by substring against the
		// attribute's partition lists below.
		String partitionCode = ShareDataUtils.getSharedStringData(context,
				"LINING", "partitionCode");
		ProductInfo boardWallItem = getItem(position);

		// 判断如果是商品款号为“noStyleNo”的不显示图片
		if (boardWallItem.getStyleNo().equals("noStyleNo")) {
			// Placeholder row: badges are removed, the count and photo are made INVISIBLE so they
			// keep their space, the name is cleared, and no image load is started.
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
			holder.productType.setVisibility(View.INVISIBLE);
			holder.ivPhoto.setVisibility(View.INVISIBLE);
			holder.imageName.setText("");

		} else {

			/** 如果partitionCode == 其中某一项那么显示，否则不显示 **/

			ProductAttribute productAttribute = storageManager
					.findProductAttribute(boardWallItem.getStyleNo());
			// The A badges need all three: a_partition containing the current partition code or
			// "全国", is_a equal to "1", and a_type containing "必定" for isA or "选定" for
			// isA_choosable. "必定" is tested first, so a type holding both shows only isA. Example:
			// a_partition "P1,P2" with partition code "P2", is_a "1" and a_type "必定" shows isA and
			// hides isA_choosable; with is_a "0" both are hidden.
			if (productAttribute != null) {
				if (productAttribute.getA_partition() != null
						&& (productAttribute.getA_partition().contains(
								partitionCode) || productAttribute
								.getA_partition().contains("全国"))) {
					if (productAttribute.getIs_a() != null
							&& productAttribute.getIs_a().equals("1")) {
						if (productAttribute.getA_type() != null
								&& productAttribute.getA_type().contains("必定")) {
							holder.isA.setVisibility(View.VISIBLE);
							holder.isA_choosable.setVisibility(View.GONE);
						} else if (productAttribute.getA_type() != null
								&& productAttribute.getA_type().contains("选定")) {
							holder.isA_choosable.setVisibility(View.VISIBLE);
							holder.isA.setVisibility(View.GONE);
						} else {
							holder.isA.setVisibility(View.GONE);
							holder.isA_choosable.setVisibility(View.GONE);
						}
					} else {
						holder.isA.setVisibility(View.GONE);
						holder.isA_choosable.setVisibility(View.GONE);
					}
				} else {
					holder.isA.setVisibility(View.GONE);
					holder.isA_choosable.setVisibility(View.GONE);
				}
				// When the pop partition does not match, isPop is hidden.
				if (productAttribute.getPop_partition() != null
						&& (productAttribute.getPop_partition().contains(partitionCode)
						|| productAttribute.getPop_partition().contains("全国"))) {
					// 如果不为空,而且partitionID中包含渠道id数据
					if (productAttribute.getPop_colorstring() != null
							&& productAttribute.getPop_colorstring().length() > 0) {
						// The pop badge shows only for the exact value "1"; any other non-empty
						// value hides it, just as a null or empty one does.
						if ("1".equals(productAttribute.getPop_colorstring())) {
							holder.isPop.setVisibility(View.VISIBLE);
						} else {
							holder.isPop.setVisibility(View.GONE);
						}
					} else {
						holder.isPop.setVisibility(View.GONE);
					}
				} else {
					holder.isPop.setVisibility(View.GONE);
				}
			} else {
				// No attribute record for this style hides all three badges.
				holder.isA.setVisibility(View.GONE);
				holder.isA_choosable.setVisibility(View.GONE);
				holder.isPop.setVisibility(View.GONE);
			}
			// Looked up by style, user and department; a missing record or a quantity of zero or
			// less leaves the count row INVISIBLE, otherwise it reads "已订购: " plus the quantity,
			// for example "已订购: 12".
			OrderInfo orderInfo = storageManager.getOrderInfo(
					boardWallItem.getStyleNo(), userID, orderDepartment);
			if (orderInfo != null) {
				if (orderInfo.getQuantity() > 0) {
					holder.productType.setVisibility(View.VISIBLE);
					holder.productCount.setText("已订购: "
							+ String.valueOf(orderInfo.getQuantity()));
				} else {
					holder.productType.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.productType.setVisibility(View.INVISIBLE);
			}

			holder.ivPhoto.setVisibility(View.VISIBLE);
			// The expected file name is put in the tag before the load is requested, so the
			// success callback can compare it with the view's filePath and skip a bitmap meant for
			// another product.
			holder.ivPhoto.setTag(boardWallItem.getStyleNo() + ".jpg");
			holder.ivPhoto.setFileLocalPath(Api.pictureUrl);
			holder.imageName.setText(boardWallItem.getStyleNo());

			ImageCacheLoader.getInstance().getLocalImage(
					boardWallItem.getStyleNo() + ".jpg", holder.ivPhoto, true,
					false, new ImageCacheLoader.GetLocalCallBack() {
						@Override
						public void localSuccess(Object obj) {
							LocalNetWorkView lv = (LocalNetWorkView) obj;
							// 避免复用
							if (lv.getTag().equals(lv.filePath)) {
								lv.setImageBitmap(lv.bm);
							}
						}

						@Override
						public void localFalse(Object obj) {
							LocalNetWorkView lv = (LocalNetWorkView) obj;
							// On failure any earlier bitmap is cleared and the background is set.
							lv.setImageBitmap(null);
							lv.setBackgroundResource(R.drawable.no_data_image);
						}
					});

			holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		}
		return convertView;
	}

	/**
	 * One holder per inflated row, kept in the row's tag so the view lookups run only when a row
	 * is first inflated.
	 */
	static class ViewHolder {
		LocalNetWorkView ivPhoto;
		TextView imageName;
		TextView productCount;
		LinearLayout productType;
		LinearLayout mLayout;
		ImageView isA;
		ImageView isA_choosable;
		ImageView isPop;
	}
}
