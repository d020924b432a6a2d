/*
 * Shows a list of ProductInfo entries, with each row combining the product's own fields,
 * StorageManager lookups and values read from the LINING shared preferences. Each row gets name,
 * gender, size group, template type, price and bargain-month text, then a pager of the products
 * that share its model number, driven by ProductsDisplayStyleAdapter. Data arrives through
 * setUpData, which replaces the list and asks the list view to redraw. The context must be an
 * Activity, because getView casts it to one when it builds the pager adapter.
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
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.NoViewPager;

import java.util.List;

public class ProductsDisplayAdapter2 extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context context;
	private List<ProductInfo> productInfos;
	private StorageManager storageManager;
	private String userID;
	private int width;

	/**
	 * Keeps the inflater, context, storageManager and width; width later sets the pager height in
	 * getView.
	 */
	public ProductsDisplayAdapter2(Context context, StorageManager storageManager, String userID,int width) {  
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.storageManager = storageManager;
		this.width = width;
	}
	/**
	 * Swaps in the new list reference; a null or empty list makes getCount return 0.
	 */
	public void setUpData(List<ProductInfo> productInfos){
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}
	public int getCount() {
		return (productInfos != null && productInfos.size() > 0) ? productInfos.size() : 0;
	}

	/**
	 * Assumes setUpData has supplied a list and that position is within it.
	 */
	public Object getItem(int position) {
		return productInfos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in its tag, so a recycled row skips
		// the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = mInflater.inflate(R.layout.item_productsdisplay2, null);
			holder.product_Name = (TextView) convertView.findViewById(R.id.product_Name);
			holder.product_sex = (TextView) convertView.findViewById(R.id.product_sex1);
			holder.bargain_month = (TextView) convertView.findViewById(R.id.bargain_month);
			holder.product_price = (TextView) convertView.findViewById(R.id.product_price);
			holder.product_size_range = (TextView) convertView.findViewById(R.id.product_size_range);
			holder.product_templetType = (TextView) convertView.findViewById(R.id.product_templetType);
			holder.ll_products_list = (LinearLayout) convertView.findViewById(R.id.ll_products_list);
			holder.products_list = (NoViewPager) convertView.findViewById(R.id.products_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductInfo productInfo = productInfos.get(position);
		String modelName = productInfo.getModelNo();
		String styleNO = productInfo.getStyleNo();
		String bigKind = productInfo.getBigKind();
		String modelHierarchy = productInfo.getSmallKind();
		// The price text comes from getClothingPrice into sex, and the gender text comes from
		// getGender into tradingCrule1.
		String sex = productInfo.getClothingPrice();
		String tradingCrule1 = productInfo.getGender();
		
		// The name has two lines, model number then small kind, with the placeholder text on the
		// first or second line when that value is empty.
		if(modelName!=null&&!modelName.equals("")){
			if(modelHierarchy!=null&&!modelHierarchy.equals("")){
				holder.product_Name.setText(modelName + "\r\n" + modelHierarchy);
			}else{
				holder.product_Name.setText(modelName + "\r\n" + "暂无");
			}
			
		}else{
			holder.product_Name.setText("暂无" + "\r\n" + modelHierarchy);
		}
		if(tradingCrule1!=null&&!tradingCrule1.equals("")){
			holder.product_sex.setText(this.getStringInfo(context, R.string.product_sex1, tradingCrule1));
		}else{
			holder.product_sex.setText(this.getStringInfo(context, R.string.product_sex1, "暂无"));
		}
		// isInner selects the bargain-month format below and must be non-null, since equals is
		// called on it; any value other than 1 or 2 leaves the bargain_month text unchanged.
		String isInner = ShareDataUtils.getSharedStringData(context,"LINING","ISINNER");
		String superiorCustomerCode = ShareDataUtils.getSharedStringData(context,"LINING","superiorCustomerCode");
		ProductAttribute attr = storageManager.findProductAttribute(styleNO);
		// The size group comes from the style's stored attribute, with the placeholder shown when
		// there is no attribute or no size group.
		if(attr!=null&&!attr.equals("")){
			if(attr.getSizeGroup()!=null&&!attr.getSizeGroup().equals("")){
				holder.product_size_range.setText(this.getStringInfo(context, R.string.product_size_range1, attr.getSizeGroup()));
			}else{
				holder.product_size_range.setText(this.getStringInfo(context, R.string.product_size_range1, "暂无"));
			}
			
		}else{
			holder.product_size_range.setText(this.getStringInfo(context, R.string.product_size_range1, "暂无"));
		}
		// The template type is shown only when bigKind equals 服装 and an attribute exists; bigKind
		// must be non-null for this check.
		if(bigKind.equals("服装")&&attr!=null&&!attr.equals("")){
			if(attr.getTypeVersion()!=null&&!attr.getTypeVersion().equals("")){
				holder.product_templetType.setText(this.getStringInfo(context, R.string.product_templettype1, attr.getTypeVersion()));
			}else{
				holder.product_templetType.setText(this.getStringInfo(context, R.string.product_templettype1, "暂无"));
			}
		}else{
			holder.product_templetType.setText(this.getStringInfo(context, R.string.product_templettype1, "暂无"));
		}
		if(sex!=null&&!sex.equals("")){
			holder.product_price.setText(sex);
		}else{
			holder.product_price.setText("暂无");
		}
		
		// Value 2 shows one month for the partition that storage maps from superiorCustomerCode.
		// Only the first 6 characters are shown, so a non-empty month must have at least 6; an
		// 8-character value is cut to its first 6.
		if(isInner.equals("2")){
		 	String partitionCode = storageManager.selectPartitionCode(superiorCustomerCode);
		 	String bargainMonth = storageManager.selectBargainMonth(styleNO, partitionCode);
		 	if(bargainMonth!=null&&!bargainMonth.equals("")){
		 		holder.bargain_month.setText(" "+bargainMonth.substring(0, 6));
		 	}else{
		 		holder.bargain_month.setText(" 暂无");
		 	}
		 	
		}else if(isInner.equals("1")){
			// Value 1 builds one line per rule as partition code, a colon and the first 6
			// characters of its month. Lines are separated by CRLF with none after the last, so
			// two rules give two lines.
			List<ListDateRule> ls = storageManager.selectBargainMonthInner(styleNO);
			if(ls!=null&&ls.size()>0){
				if(ls.size()>1){
					String bargain_month_list = "";
					for (int i = 0; i < ls.size(); i++) {
						if(i==ls.size()-1){
							bargain_month_list = bargain_month_list + " "+ls.get(i).getPartitionCode()+":"+ls.get(i).getBargainMonth().substring(0, 6);
						}else{
							bargain_month_list = bargain_month_list + " "+ls.get(i).getPartitionCode()+":"+ls.get(i).getBargainMonth().substring(0, 6)+"\r\n";
						}
						
					}
					holder.bargain_month.setText(bargain_month_list);
				}else{
					// A single rule applies to every partition
					String bargainMonth = ls.get(0).getBargainMonth().substring(0, 6);
					holder.bargain_month.setText(" A1:"+bargainMonth+"\r\n A2:"+bargainMonth+"\r\n A3:"+bargainMonth+"\r\n A4:"+bargainMonth);
				}
				
			}else{
				holder.bargain_month.setText(" A1: 暂无\r\n A2: 暂无\r\n A3: 暂无\r\n A4: 暂无");
			}
		}
			// Products are looked up by model name; if none are found the strip is hidden.
			List<ProductInfo> productList = storageManager.getProductListByStyle(modelName);
			if(productList!=null&&productList.size()>0){
				holder.products_list.setVisibility(View.VISIBLE);
				// The pager height is a quarter of the width passed to the constructor; for
				// example, 1080 gives 270.
				ViewGroup.LayoutParams params = holder.products_list.getLayoutParams();
				params.height= width/4;
				holder.products_list.setLayoutParams(params);
				// A new pager adapter is built on every bind. Calling notifyDataSetChanged right
				// away records its page count and turns paging on only when there are more than
				// four products.
				ProductsDisplayStyleAdapter adapter = new ProductsDisplayStyleAdapter(holder.products_list,productList,(Activity)context,storageManager);  
				holder.products_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else{
				holder.products_list.setVisibility(View.GONE);
			}
		return convertView;
	}
	/**
	 * Loads a format string resource and fills its placeholder with content through String.format.
	 */
	private String getStringInfo(Context con,int res,String content){
		String product_sex = con.getResources().getString(res);
		product_sex = String.format(product_sex, content);
		return product_sex;
	}

	private static class ViewHolder {
		TextView product_Name,bargain_month,product_price,product_sex,product_size_range,product_templetType;
		LinearLayout ll_products_list;
		NoViewPager products_list;
	}

}
