/*
 * Lists styles, one per row. Each row shows the style number and style name, and below them a
 * NoViewPager of that style's products. The products come from the products map, keyed by style
 * number. When a style has products, the pager height is set to one sixth of the width passed in,
 * and a new EducationProductsAdapter is built for it on every bind. The context must be an
 * Activity, because it is cast to one for that adapter.
 */
package com.altetor.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ProductEducationInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.view.NoViewPager;

import java.util.List;
import java.util.Map;

public class ProductEducationListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<ProductEducationInfo> pdata;
	private List<String> bigkind_list;
	private Map<String, List<ProductInfo>> products;
	private StorageManager storageManager;
	/**
	 * Used only for the pager height, width / 6; for example, 1080 gives 180 px.
	 */
	private int width;
	private String orderDepartment;

	public ProductEducationListAdapter(Context mContext,
			List<ProductEducationInfo> data, Map<String, List<ProductInfo>> ps, StorageManager storageManager, String orderDepartment, int width) {
		this.inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.pdata = data;
		this.products = ps;
		this.storageManager = storageManager;
		this.width = width;
		this.orderDepartment = orderDepartment;
	}

	@Override
	public int getCount() {
		return pdata.size();
	}

	@Override
	public Object getItem(int position) {
		return pdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_educationproductlist, null);
			holder.styleno_label = (TextView) convertView.findViewById(R.id.styleno_label);
			holder.ll_products_list = (LinearLayout) convertView.findViewById(R.id.ll_products_list);
			holder.products_list = (NoViewPager) convertView.findViewById(R.id.products_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The style number is both the first label line and the key into the products map.
		String style_label = pdata.get(position).getStyleNo();
		String styleName = pdata.get(position).getStyleName();
		// Styles with no products in the map show their label with the pager hidden.
		List<ProductInfo> productInfos = products.get(style_label);
		// The "\r\n" puts the style name on a second line under the number.
		holder.styleno_label.setText(style_label + "\r\n" + styleName);
		if (productInfos != null && productInfos.size() > 0) {
			holder.products_list.setVisibility(View.VISIBLE);
			if(productInfos != null && productInfos.size() > 0){
				ViewGroup.LayoutParams params = holder.products_list.getLayoutParams(); 
				params.height = width / 6;
				holder.products_list.setLayoutParams(params);
				// The cast throws ClassCastException if the adapter was built with a context that
				// is not an Activity.
				EducationProductsAdapter adapter = new EducationProductsAdapter(holder.products_list,productInfos,(Activity)mContext, storageManager, orderDepartment); 
				holder.products_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		} else {
			// Only the pager is hidden; the label still shows the style number and name.
			holder.products_list.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView styleno_label;
		NoViewPager products_list;
		LinearLayout ll_products_list;
	}
}
