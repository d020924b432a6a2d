/*
 * Binds each ProductWallInfo entry to a newly inflated row showing its series name and up to six
 * titled grids. Each grid gets its own TableProductAdapter, built from one ProductTableInfo in the
 * entry's list. The StorageManager, userID and orderDepartment given to the constructor are only
 * passed on to those inner adapters, while bigKind sets the column count of every grid. Rows are
 * never recycled: each getView call inflates a new layout and creates new inner adapters.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans.ProductTableInfo;
import com.altetor.photo.bean.ResultBeans.ProductWallInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.view.GrapeGridview;

import java.util.List;

public class ProductTableDisplayAdapter extends BaseAdapter {
	/**
	 * Backing list kept by reference from the caller; it must be non-null, since getCount calls
	 * size() on it directly.
	 */
	private List<ProductWallInfo> wallInfo;
	private LayoutInflater mInflater = null;
	private Context context;
	
	private StorageManager storageManager;
	/**
	 * Fixed at construction; bigKind must be non-null because getView calls contains on it for
	 * every row.
	 */
	private String userID,orderDepartment,bigKind;
	public ProductTableDisplayAdapter(Context context, List<ProductWallInfo> wallInfo,StorageManager storageManager,String userID,String orderDepartment,String bigKind) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.wallInfo = wallInfo;
		this.storageManager = storageManager;
		this.userID = userID;
		this.orderDepartment =orderDepartment;
		this.bigKind = bigKind;
	}


	public int getCount() {
		return wallInfo.size();
	}

	public ProductWallInfo getItem(int position) {
		return wallInfo.get(position);
	}

	public long getItemId(int position) {
		// The position itself serves as the id, so ids follow positions rather than the items if
		// the list changes order.
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new holder and a new layout are made on every call and convertView is not reused or
		// tagged, so each row starts from the layout's default state at the cost of a full
		// inflate.
		final ViewHolder holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.product_table_item_layout1, null);
		holder.series_name = (TextView) convertView.findViewById(R.id.series_name);
		holder.gv_product_list01 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list01);
		holder.gv_product_list02 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list02);
		holder.gv_product_list03 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list03);
		holder.gv_product_list04 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list04);
		holder.gv_product_list05 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list05);
		holder.gv_product_list06 = (GrapeGridview) convertView.findViewById(R.id.gv_product_list06);
		
		holder.ll_product_table	= (LinearLayout) convertView.findViewById(R.id.ll_product_table);
		
		holder.ll_product01 = (LinearLayout) convertView.findViewById(R.id.ll_product01);
		holder.ll_product02 = (LinearLayout) convertView.findViewById(R.id.ll_product02);
		holder.ll_product03 = (LinearLayout) convertView.findViewById(R.id.ll_product03);
		holder.ll_product04 = (LinearLayout) convertView.findViewById(R.id.ll_product04);
		holder.ll_product05 = (LinearLayout) convertView.findViewById(R.id.ll_product05);
		holder.ll_product06 = (LinearLayout) convertView.findViewById(R.id.ll_product06);
		
		holder.tv_product01 = (TextView) convertView.findViewById(R.id.tv_product01);
		holder.tv_product02 = (TextView) convertView.findViewById(R.id.tv_product02);
		holder.tv_product03 = (TextView) convertView.findViewById(R.id.tv_product03);
		holder.tv_product04 = (TextView) convertView.findViewById(R.id.tv_product04);
		holder.tv_product05 = (TextView) convertView.findViewById(R.id.tv_product05);
		holder.tv_product06 = (TextView) convertView.findViewById(R.id.tv_product06);
		
		// One column count applies to all six grids: 3 when bigKind contains 鞋, otherwise 2. For
		// example, any bigKind without that character gives two columns in every grid.
		if(bigKind.contains("鞋")){
			holder.gv_product_list01.setNumColumns(3);
			holder.gv_product_list02.setNumColumns(3);
			holder.gv_product_list03.setNumColumns(3);
			holder.gv_product_list04.setNumColumns(3);
			holder.gv_product_list05.setNumColumns(3);
			holder.gv_product_list06.setNumColumns(3);
		}else{
			holder.gv_product_list01.setNumColumns(2);
			holder.gv_product_list02.setNumColumns(2);
			holder.gv_product_list03.setNumColumns(2);
			holder.gv_product_list04.setNumColumns(2);
			holder.gv_product_list05.setNumColumns(2);
			holder.gv_product_list06.setNumColumns(2);
		}
		
		ProductWallInfo info = getItem(position);
		holder.series_name.setText(info.seriesName);
		List<ProductTableInfo> tableInfo = info.list;
		ProductTableInfo productInfo01 = null,productInfo02 = null,productInfo03 = null,productInfo04 = null,productInfo05 = null,productInfo06 = null;
		// A null or empty list hides the whole table area; otherwise slot i (0 to 5) is filled
		// only when the list has more than i entries.
		if(tableInfo!=null&&tableInfo.size()>0){
			holder.ll_product_table.setVisibility(View.VISIBLE);
			productInfo01 = tableInfo.get(0);
			// A null entry hides only its own slot layout, leaving the other slots as they are.
			if(productInfo01!=null){
				holder.ll_product01.setVisibility(View.VISIBLE);
				holder.tv_product01.setText(productInfo01.titleInfo);
				
				// Each grid gets a new adapter over that entry's productInfos, together with the
				// shared storage, user and department values.
				TableProductAdapter adapter01 = new TableProductAdapter(context, productInfo01.productInfos,storageManager,userID,orderDepartment);
				holder.gv_product_list01.setAdapter(adapter01);
			}else{
				holder.ll_product01.setVisibility(View.GONE);
			}
			// Slots beyond the list size keep the layout's defaults because the view is fresh each
			// call. For example, a list of two entries fills slots 1 and 2 and leaves slots 3 to 6
			// untouched.
			if(tableInfo.size()>1){
				productInfo02 = tableInfo.get(1);
				if(productInfo02!=null){
					holder.ll_product02.setVisibility(View.VISIBLE);
					holder.tv_product02.setText(productInfo02.titleInfo);
					TableProductAdapter adapter02 = new TableProductAdapter(context, productInfo02.productInfos,storageManager,userID,orderDepartment);
					holder.gv_product_list02.setAdapter(adapter02);
				}else{
					holder.ll_product02.setVisibility(View.GONE);
				}
			}
			if(tableInfo.size()>2){
				productInfo03 = tableInfo.get(2);
				if(productInfo03!=null){
					holder.ll_product03.setVisibility(View.VISIBLE);
					holder.tv_product03.setText(productInfo03.titleInfo);
					TableProductAdapter adapter03 = new TableProductAdapter(context, productInfo03.productInfos,storageManager,userID,orderDepartment);
					holder.gv_product_list03.setAdapter(adapter03);
				}else{
					holder.ll_product03.setVisibility(View.GONE);
				}
			}
			if(tableInfo.size()>3){
				productInfo04 = tableInfo.get(3);
				if(productInfo04!=null){
					holder.ll_product04.setVisibility(View.VISIBLE);
					holder.tv_product04.setText(productInfo04.titleInfo);
					TableProductAdapter adapter04 = new TableProductAdapter(context, productInfo04.productInfos,storageManager,userID,orderDepartment);
					holder.gv_product_list04.setAdapter(adapter04);
				}else{
					holder.ll_product04.setVisibility(View.GONE);
				}
			}
			if(tableInfo.size()>4){
				productInfo05 = tableInfo.get(4);
				if(productInfo05!=null){
					holder.ll_product05.setVisibility(View.VISIBLE);
					holder.tv_product05.setText(productInfo05.titleInfo);
					TableProductAdapter adapter05 = new TableProductAdapter(context, productInfo05.productInfos,storageManager,userID,orderDepartment);
					holder.gv_product_list05.setAdapter(adapter05);
				}else{
					holder.ll_product05.setVisibility(View.GONE);
				}
			}
			if(tableInfo.size()>5){
				productInfo06 = tableInfo.get(5);
				if(productInfo06!=null){
					holder.ll_product06.setVisibility(View.VISIBLE);
					holder.tv_product06.setText(productInfo06.titleInfo);
					TableProductAdapter adapter06 = new TableProductAdapter(context, productInfo06.productInfos,storageManager,userID,orderDepartment);
					holder.gv_product_list06.setAdapter(adapter06);
				}else{
					holder.ll_product06.setVisibility(View.GONE);
				}
			}
			
		}else{
			holder.ll_product_table.setVisibility(View.GONE);
		}
		// The final visibility of the table area comes only from the first four slot entries and
		// overrides the earlier setVisibility calls. It stays visible if any of the four was
		// non-null and is hidden when all four are null.
		if(productInfo01==null&&productInfo02==null&&productInfo03==null&&productInfo04==null){
			holder.ll_product_table.setVisibility(View.GONE);
		}else{
			holder.ll_product_table.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Groups the views found in getView; it is never stored as a tag, so it lives only for one
	 * call.
	 */
	static class ViewHolder {
		TextView series_name,tv_product01,tv_product02,tv_product03,tv_product04,tv_product05,tv_product06;
		GrapeGridview gv_product_list01,gv_product_list02,gv_product_list03,gv_product_list04,gv_product_list05,gv_product_list06;
		LinearLayout ll_product_table,ll_product01,ll_product02,ll_product03,ll_product04,ll_product05,ll_product06;
	}
	

}
