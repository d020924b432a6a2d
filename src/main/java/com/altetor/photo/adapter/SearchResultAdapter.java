/*
 * A list adapter for product search results. Each row shows a product image, name, price, month,
 * three A/B/C type buttons, a quantity field and a checkbox. Per-row state lives in three maps
 * keyed by list position: quantities supplied by the caller, the A/B/C type chosen in each row,
 * and the checked rows with their ProductInfo. The button and checkbox listeners write into these
 * maps, and getView reads them back so recycled rows show the right state. Checkbox changes go to
 * a CheckedProductListener, and taps on the quantity field go to an onClickProductListener.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.view.MsgToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<ProductInfo> productInfos;
	/**
	 * Quantities keyed by row position. The caller owns this map and can replace it with
	 * selectProductCount; clearMap does not empty it.
	 */
	private Map<Integer, Integer> productCount;
	/**
	 * Checked rows keyed by position. getView shows the stored ProductInfo for these rows in place
	 * of the list entry.
	 */
	private Map<Integer, ProductInfo> selected;
	/**
	 * The A, B or C type chosen for each row, keyed by position.
	 */
	private Map<Integer, String> selectType;
	private CheckedProductListener checkedProductListener;
	private onClickProductListener clickProductListener;

	public SearchResultAdapter(Context context, Map<Integer, Integer> productCount) {
		this.productCount = productCount;
		this.selected = new HashMap<Integer, ProductInfo>();
		this.selectType = new HashMap<>();
		mInflater = LayoutInflater.from(context);
	}

	public void setUpData(List<ProductInfo> productInfos) {
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}

	public void selectProductCount(Map<Integer, Integer> productCount) {
		this.productCount = productCount;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		return productInfos != null && productInfos.size() > 0 ? productInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return productInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.search_result_item_layout,
					null);
			holder.mProductImageView = (LocalNetWorkView) convertView.findViewById(R.id.product_imageView);
			holder.sku_product_name = (TextView) convertView.findViewById(R.id.sku_product_name);
			holder.product_month = (TextView) convertView.findViewById(R.id.product_month);
			holder.product_unit_price = (TextView) convertView.findViewById(R.id.product_unit_price);
			holder.product_buy_countA = (ImageView) convertView.findViewById(R.id.product_buy_countA);
			holder.product_buy_countB = (ImageView) convertView.findViewById(R.id.product_buy_countB);
			holder.product_buy_countC = (ImageView) convertView.findViewById(R.id.product_buy_countC);
			holder.product_count = (EditText) convertView.findViewById(R.id.product_count);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.product_checked);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductInfo productInfo = productInfos.get(position);
		holder.checkBox.setTag(position);
		// The old listener is removed first, so restoring the checked state on a recycled row does
		// not fire a handler bound to another position. addListener attaches a fresh listener at
		// the end of getView.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (selected.containsKey(position)) {
			productInfo = selected.get(position);
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		Object tag = holder.mProductImageView.getTag();

		// On a recycled row, the earlier bitmap is cleared before the new load whenever the stored
		// tag differs from the style number.
		if (tag != null
				&& !((String) tag).equals(productInfo.getStyleNo())) {
			holder.mProductImageView.setImageBitmap(null);
		}

		holder.mProductImageView.setTag(productInfo.getStyleNo() + ".jpg");
		holder.mProductImageView.setFileLocalPath(Api.pictureUrl);
		holder.sku_product_name.setText(productInfo.getStyleNo() + ":"
				+ productInfo.getProductName());
		// All three buttons are reset to normal before the stored type is applied, because a
		// recycled row may still show another row's choice.
		setViewVisibile(holder);
		if (selectType.containsKey(position)) {
			String type = selectType.get(position);
			if ("A".equals(type)) {
				holder.product_buy_countA
						.setBackgroundResource(R.drawable.btn_a_select);
			} else if ("B".equals(type)) {
				holder.product_buy_countB
						.setBackgroundResource(R.drawable.btn_b_select);
			} else if ("C".equals(type)) {
				holder.product_buy_countC
						.setBackgroundResource(R.drawable.btn_c_select);
			}
			holder.product_count.setText(String.valueOf(selectType.get(position)));
		}
		// Both branches set the field, so the quantity shown is taken from productCount when it
		// has the row, and from the product itself otherwise.
		if (productCount.containsKey(position)) {
			holder.product_count
					.setText(String.valueOf(productCount.get(position)));
		} else {
			holder.product_count
					.setText(String.valueOf(productInfo.getQuantity()));
		}
		holder.product_unit_price.setText(productInfo.getClothingPrice());
		holder.product_month.setText(productInfo.getBargainMonth());

		// Only a bitmap whose file path still equals the view's tag is applied, which keeps a late
		// load from landing on a recycled row.
		ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", holder.mProductImageView, true, false, new ImageCacheLoader.GetLocalCallBack() {

			@Override
			public void localSuccess(Object obj) {
				LocalNetWorkView lv = (LocalNetWorkView) obj;
				if (lv.getTag().equals(lv.filePath)) {
					lv.setImageBitmap(lv.bm);
				}
			}

			@Override
			public void localFalse(Object obj) {
				LocalNetWorkView lv = (LocalNetWorkView) obj;
				lv.setBackgroundResource(R.drawable.no_data_image);
				MsgToast.geToast().setMsg("解密失败...");
			}
		});

		// These position tags are what the click listeners use as keys into selectType and
		// selected.
		holder.product_buy_countA.setTag(position);
		holder.product_buy_countB.setTag(position);
		holder.product_buy_countC.setTag(position);
		holder.product_count.setTag(position);
		// Listeners are rebound on every getView call so that their closures capture this row's
		// current product and position.
		addListener(holder, productInfo, position);
		
		return convertView;
	}

	private void addListener(final ViewHolder holder, final ProductInfo productInfo, final int position) {

		holder.product_count.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickProductListener != null) {
					clickProductListener.onClick(v, productInfo, position);
				}
			}
		});

		// Tapping A resets all three buttons, highlights A and records "A" for this row.
		// setRefValue changes the captured ProductInfo object itself, which for a checked row is
		// the same object held in selected.
		holder.product_buy_countA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setViewVisibile(holder);
				holder.product_buy_countA
						.setBackgroundResource(R.drawable.btn_a_select);
				if (!selectType.containsKey(v.getTag())) {
					productInfo.setRefValue("A");
					selectType.put((Integer) v.getTag(), "A");
				} else {
					productInfo.setRefValue("A");
					selectType.remove((Integer) v.getTag());
					selectType.put((Integer) v.getTag(), "A");
				}
				// Only checked rows are written back into selected; unchecked rows keep just the
				// selectType entry.
				if (selected.containsKey(v.getTag())) {
					productInfo.setRefValue("A");
					selected.put((Integer) v.getTag(), productInfo);
				}
			}
		});

		// Tapping B follows the same steps as A, with "B" and the B drawables.
		holder.product_buy_countB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setViewVisibile(holder);
				holder.product_buy_countB
						.setBackgroundResource(R.drawable.btn_b_select);
				if (!selectType.containsKey(v.getTag())) {
					productInfo.setRefValue("B");
					selectType.put((Integer) v.getTag(), "B");
				} else {
					productInfo.setRefValue("B");
					selectType.remove((Integer) v.getTag());
					selectType.put((Integer) v.getTag(), "B");
				}
				if (selected.containsKey(v.getTag())) {
					productInfo.setRefValue("B");
					selected.put((Integer) v.getTag(), productInfo);
				}
			}
		});

		// Tapping C follows the same steps as A, with "C" and the C drawables.
		holder.product_buy_countC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setViewVisibile(holder);
				holder.product_buy_countC
						.setBackgroundResource(R.drawable.btn_c_select);
				if (!selectType.containsKey(v.getTag())) {
					productInfo.setRefValue("C");
					selectType.put((Integer) v.getTag(), "C");
				} else {
					productInfo.setRefValue("C");
					selectType.remove((Integer) v.getTag());
					selectType.put((Integer) v.getTag(), "C");
				}
				if (selected.containsKey(v.getTag())) {
					productInfo.setRefValue("C");
					selected.put((Integer) v.getTag(), productInfo);
				}
			}
		});

		holder.checkBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// When no CheckedProductListener is set, the handler does nothing at all,
						// so the selected map is not updated either.
						if (checkedProductListener != null) {
							if (isChecked) {
								// On a first check, the caller-supplied quantity for the row, if
								// any, is copied onto the product before the product is stored as
								// selected.
								if (!selected.containsKey(buttonView.getTag())) {
									if (productCount.containsKey(buttonView.getTag())) {
										productInfo.setQuantity(productCount.get(buttonView.getTag()));
									}
									selected.put((Integer) buttonView.getTag(),productInfo);
								} else {
									// If the row is already stored, the current type and quantity
									// are copied onto the stored entry.
									if (selectType.containsKey(buttonView.getTag())) {
										ProductInfo dataInfo = (ProductInfo) selected.get(buttonView.getTag());
										dataInfo.setRefValue(selectType.get(buttonView.getTag()));
										selected.put((Integer) buttonView.getTag(),dataInfo);
									}
									if (productCount.containsKey(buttonView.getTag())) {
										ProductInfo dataInfo = (ProductInfo) selected.get(buttonView.getTag());
										dataInfo.setQuantity(productCount.get(buttonView.getTag()));
										selected.put((Integer) buttonView.getTag(),dataInfo);
									}
									ProductInfo productInfo = (ProductInfo) selected
											.get(buttonView.getTag());
									selected.put((Integer) buttonView.getTag(),
											productInfo);
								}
							} else {
								// Unchecking removes only the selection; the row's A/B/C choice in
								// selectType is kept and is still shown.
								selected.remove((Integer) buttonView.getTag());

							}
							// This passes the product captured for the row, not the stored entry
							// looked up in the else branch.
							checkedProductListener.checkedChanged(productInfo,
									position, isChecked);
						}
					}
				});

	}

	private void setViewVisibile(ViewHolder holder) {
		holder.product_buy_countA
				.setBackgroundResource(R.drawable.btn_a_normal);
		holder.product_buy_countB
				.setBackgroundResource(R.drawable.btn_b_normal);
		holder.product_buy_countC
				.setBackgroundResource(R.drawable.btn_c_normal);
	}

	static class ViewHolder {
		LocalNetWorkView mProductImageView;
		TextView sku_product_name;
		TextView product_month;
		TextView product_unit_price;
		ImageView product_buy_countA;
		ImageView product_buy_countB;
		ImageView product_buy_countC;
		EditText product_count;
		CheckBox checkBox;
	}

	public void setCheckedProductListener(
			CheckedProductListener checkedProductListener) {
		this.checkedProductListener = checkedProductListener;
	}

	public void setClickProductListener(
			onClickProductListener clickProductListener) {
		this.clickProductListener = clickProductListener;
	}

	/**
	 * Both maps are emptied without a redraw, and productCount is left untouched.
	 */
	public void clearMap() {
		this.selected.clear();
		this.selectType.clear();
	}
	
	/**
	 * The returned map is the adapter's own map, so later checkbox and button changes show up in
	 * it.
	 */
	public Map<Integer, ProductInfo> getSelected() {
		return selected;
	}

	public interface CheckedProductListener {
		public void checkedChanged(ProductInfo product, int position,
				boolean isChecked);
	}

	public interface onClickProductListener {
		public void onClick(View view, ProductInfo product, int position);
	}
}
