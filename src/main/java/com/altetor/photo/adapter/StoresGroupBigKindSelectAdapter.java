package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ProductInfo;

import java.util.List;

/**
 * 店铺群下的大类 × 性别列表
 */
public class StoresGroupBigKindSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference and must not be null, because getCount reads its size
	 * directly.
	 */
	private List<ProductInfo> data;

	public StoresGroupBigKindSelectAdapter(Context context, List<ProductInfo> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_storesgroupbigkind_select, parent, false);
			holder.tv_bigkind = (TextView) convertView.findViewById(R.id.tv_bigkind);
			holder.tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductInfo info = data.get(position);
		// Each row shows one ProductInfo's big kind and gender, and both are set again on every
		// bind.
		holder.tv_bigkind.setText(info.getBigKind());
		holder.tv_gender.setText(info.getGender());
		return convertView;
	}

	private static class ViewHolder {
		TextView tv_bigkind;
		TextView tv_gender;
	}
}
