/*
 * Lists order departments (stores) with their name and code. It has a switchable multiselect mode
 * in which each row also shows a check box and a status marker. Check-box clicks are not handled
 * here; they are passed by position to an ItemOptionListener, and the check state is read back
 * from each OrderDepartmentInfo on every bind. setDatas and setMultiselect only change fields, so
 * the caller must call notifyDataSetChanged afterwards for the rows to redraw.
 */
package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.OrderDepartmentInfo;

import java.util.List;

public class OrderDepartmentAdapter extends BaseAdapter{

	private Context mContext;
	private List<OrderDepartmentInfo> datas;
	private LayoutInflater inflater;
	
	/**
	 * Read on every bind, so changing it takes effect only after the list redraws.
	 */
	private boolean isMultiselect = false;

	public OrderDepartmentAdapter(Context mContext, List<OrderDepartmentInfo> datas) {
		super();
		this.mContext = mContext;
		this.datas = datas;
		this.inflater = LayoutInflater.from(mContext);
	}

	public void setDatas(List<OrderDepartmentInfo> datas) {
		this.datas = datas;
	}
	
	public void setMultiselect(boolean isMultiselect) {
		this.isMultiselect = isMultiselect;
	}

	@Override
	public int getCount() {
		// datas must not be null, or this throws NullPointerException.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_orderdepartment, null);
			holder.selectStatus = (CheckBox) convertView.findViewById(R.id.selectStatus);
			holder.storeName = (TextView) convertView.findViewById(R.id.storeName);
			holder.storeCode = (TextView) convertView.findViewById(R.id.storeCode);
			holder.orderStatus = (TextView) convertView.findViewById(R.id.orderStatus);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(isMultiselect){
			holder.selectStatus.setVisibility(View.VISIBLE);
			holder.orderStatus.setVisibility(View.VISIBLE);
		}else{
			holder.selectStatus.setVisibility(View.GONE);
			holder.orderStatus.setVisibility(View.GONE);
		}
		
		OrderDepartmentInfo orderDepartmentInfo = datas.get(position);
		// A null entry skips binding, so a recycled row keeps the texts and check state of
		// whatever it showed before.
		if(null != orderDepartmentInfo){
			holder.selectStatus.setChecked(orderDepartmentInfo.isSelected());
			// String concatenation turns the value into text, and a null value becomes the word
			// null.
			holder.storeCode.setText(orderDepartmentInfo.getOrderDepartmentId() + "");
			holder.storeName.setText(orderDepartmentInfo.getOrderDepartmentName() + "");
			boolean onOrder = orderDepartmentInfo.isOnOrder();//代替状态
			// Outside multiselect this replaces the GONE set above with INVISIBLE, so the status
			// keeps its space. For example, onOrder true with isMultiselect false still hides it.
			if (!onOrder || !isMultiselect ) {//false 代表没有代替 ， true 代表有代替,当不是多选的时候，代替状态一直都为false
				holder.orderStatus.setVisibility(View.INVISIBLE);
			}else{
				holder.orderStatus.setVisibility(View.VISIBLE);
			}
		}
		
		// A new listener is set on every bind so it captures this row's current position.
		// setItemOptionListener must be called before any check box is clicked, since listener is
		// used without a null check.
		holder.selectStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onChecked(position);//传递当前位置监听器
			}
		});
		
		return convertView;
	}

	public void setItemOptionListener(ItemOptionListener listener) {
        this.listener = listener;
    }
    
    private ItemOptionListener listener;//item监听器

	public interface ItemOptionListener{
    	void onChecked(int position);
    }
    
    static class ViewHolder{
    	CheckBox selectStatus;//选择状态
    	TextView storeName;//门店名称
    	TextView storeCode;//门店编号
    	TextView orderStatus;//代替状态
    }
}
