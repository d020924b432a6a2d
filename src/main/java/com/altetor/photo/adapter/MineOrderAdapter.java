package com.altetor.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;

import java.util.List;
import java.util.Map;

/**
 * 本地订单列表Adapter：图片、款号、订货月、单价、数量（点击修改）、金额、A/B/C/D/不订购标记
 */
public class MineOrderAdapter extends BaseAdapter {

	// 标记值，与getProductMarkInfo的百分比键（A=0,B=1,C=2,NO=3,D=4）一一对应
	private static final String[] STATUS = { "A", "B", "C", "D", "NO" };
	/**
	 * Keys run parallel to STATUS, so D reads "4" and NO reads "3". The order of STATUS also fixes
	 * the order of btnIds, percentIds and the five-slot arrays in ViewHolder.
	 */
	private static final String[] MARK_KEYS = { "0", "1", "2", "4", "3" };

	private Context context;
	private LayoutInflater mInflater;
	private List<ProductInfo> productInfos;
	private StorageManager storageManager;
	private String userCode;
	private String orderDetailsCode;
	private String orderDepartment;
	/**
	 * Images are sized to one eighth of this width, and 0 or less keeps the layout size.
	 */
	private int width;

	private OnRefreshListener onRefreshListener;
	private onClickProductListener clickProductListener;
	private onProductStatusOnclickListener productStatusOnclickListener;

	public MineOrderAdapter(List<ProductInfo> productInfos, Context context, StorageManager storageManager,
			String userCode, String orderDetailsCode, int width, String orderDepartment) {
		this.productInfos = productInfos;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.storageManager = storageManager;
		this.userCode = userCode;
		this.orderDetailsCode = orderDetailsCode;
		this.width = width;
		this.orderDepartment = orderDepartment;
	}

	public void setUpData(List<ProductInfo> productInfos) {
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}

	public void setOrderdepartment(String orderDepartment) {
		this.orderDepartment = orderDepartment;
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return productInfos == null ? 0 : productInfos.size();
	}

	@Override
	public ProductInfo getItem(int position) {
		return productInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.mine_order_item_layout, parent, false);
			holder.image = (LocalNetWorkView) convertView.findViewById(R.id.order_imageView);
			holder.name = (TextView) convertView.findViewById(R.id.sku_product_name);
			holder.month = (TextView) convertView.findViewById(R.id.product_month);
			holder.price = (TextView) convertView.findViewById(R.id.order_unit_price);
			holder.count = (TextView) convertView.findViewById(R.id.product_count);
			holder.amount = (TextView) convertView.findViewById(R.id.order_total_amount);
			int[] btnIds = { R.id.product_order_countA, R.id.product_order_countB, R.id.product_order_countC,
					R.id.product_order_countD, R.id.product_order_countNo };
			int[] percentIds = { R.id.percentA, R.id.percentB, R.id.percentC, R.id.percentD, R.id.percentNo };
			for (int i = 0; i < STATUS.length; i++) {
				holder.statusBtns[i] = (Button) convertView.findViewById(btnIds[i]);
				holder.percents[i] = (TextView) convertView.findViewById(percentIds[i]);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ProductInfo productInfo = productInfos.get(position);
		String styleNo = productInfo.getStyleNo();
		holder.name.setText(styleNo + "  " + productInfo.getProductName());
		// The partition code is looked up from the stored superior customer code on every bind.
		String partitionCode = storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
		String bargainMonth = storageManager.selectBargainMonth(styleNo, partitionCode);
		// Only the first six characters are shown, for example "12345678" becomes "123456".
		// Shorter or null values show as empty.
		String month = bargainMonth != null && bargainMonth.length() >= 6 ? bargainMonth.substring(0, 6) : "";
		holder.month.setText(context.getResources().getString(R.string.order_month1, month));
		int price = Tools.getPrice(productInfo.getClothingPrice());
		holder.price.setText(String.valueOf(price));

		// 数量取本地订单汇总，修改数量的对话框以此为初值
		int quantity = storageManager.selectTotalQuantityOrderInfo(productInfo, orderDepartment);
		productInfo.setQuantity(quantity);
		holder.count.setText(String.valueOf(quantity));
		// Amount is quantity times the whole-number price, for example 3 × 199 = 597.
		holder.amount.setText(String.valueOf(quantity * price));
		holder.count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickProductListener != null) {
					clickProductListener.onClick(v, productInfo, position);
				}
			}
		});

		ProductStatusInfo statusInfo = storageManager.selectProductStatus(userCode, styleNo, orderDetailsCode);
		// With no stored status, no button matches and all five show the plain style.
		final String status = statusInfo == null ? null : statusInfo.getStatus();
		Map<String, String> markMaps = storageManager.getProductMarkInfo(styleNo);
		for (int i = 0; i < STATUS.length; i++) {
			final String s = STATUS[i];
			// Every button is set on each bind, because a recycled row may still carry another
			// style's highlight.
			if (s.equals(status)) {
				holder.statusBtns[i].setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
			} else {
				holder.statusBtns[i].setBackgroundResource(R.drawable.buttonstyle);
			}
			String percent = markMaps == null ? null : markMaps.get(MARK_KEYS[i]);
			// A missing or empty percentage shows as "0%".
			holder.percents[i].setText((TextUtils.isEmpty(percent) ? "0" : percent) + "%");
			holder.statusBtns[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Status is the one read at bind time, so clicking the highlighted mark
					// cancels it.
					changeStatus(productInfo.getStyleNo(), s, s.equals(status));
				}
			});
		}

		// The old bitmap is cleared and the row retagged before loading, so localSuccess can drop
		// a result meant for another style.
		holder.image.setImageBitmap(null);
		holder.image.setTag(styleNo + ".jpg");
		holder.image.setFileLocalPath(Api.pictureUrl);
		if (width > 0) {
			holder.image.getLayoutParams().width = width / 8;
			holder.image.getLayoutParams().height = width / 8;
		}
		holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		ImageCacheLoader.getInstance().getLocalImage(styleNo + ".jpg", holder.image, true, false,
				new ImageCacheLoader.GetLocalCallBack() {
					@Override
					public void localSuccess(Object obj) {
						LocalNetWorkView view = (LocalNetWorkView) obj;
						// 行已被复用给其他款时不显示
						if (view.getTag().equals(view.filePath)) {
							view.setImageBitmap(view.bm);
						}
					}

					@Override
					public void localFalse(Object obj) {
						((LocalNetWorkView) obj).setImageResource(R.drawable.no_data_image);
					}
				});
		return convertView;
	}

	/**
	 * 再次点击已选标记为取消，否则保存新标记；本地保存后上传并刷新列表
	 */
	private void changeStatus(String styleNo, String status, boolean cancel) {
		// Only user, order details code, style number and mark are set, and remark and reserve
		// stay null.
		ProductStatusInfo statusInfo = new ProductStatusInfo();
		statusInfo.setUserCode(userCode);
		statusInfo.setOrderDetailsCode(orderDetailsCode);
		statusInfo.setStyleno(styleNo);
		statusInfo.setStatus(status);
		if (cancel) {
			storageManager.deleteProductStatus(statusInfo);
		} else {
			storageManager.insertOrUpdateProductStatus(statusInfo);
		}
		if (productStatusOnclickListener != null) {
			// The listener gets "" on cancel, "不订购" for NO, and the letter otherwise.
			productStatusOnclickListener.onClick(styleNo, cancel ? "" : "NO".equals(status) ? "不订购" : status);
		}
		// A refresh listener replaces notifyDataSetChanged, so it must reload or notify itself
		// before the new highlight appears.
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		} else {
			notifyDataSetChanged();
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setClickProductListener(onClickProductListener clickProductListener) {
		this.clickProductListener = clickProductListener;
	}

	public void setProductStatusOnclickListener(onProductStatusOnclickListener listener) {
		this.productStatusOnclickListener = listener;
	}

	private static class ViewHolder {
		LocalNetWorkView image;
		TextView name;
		TextView month;
		TextView price;
		TextView count;
		TextView amount;
		/**
		 * There are five slots, one per STATUS entry, in the same order.
		 */
		Button[] statusBtns = new Button[5];
		TextView[] percents = new TextView[5];
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface onClickProductListener {
		void onClick(View v, ProductInfo productInfo, int position);
	}

	public interface onProductStatusOnclickListener {
		void onClick(String styleNo, String status);
	}
}
