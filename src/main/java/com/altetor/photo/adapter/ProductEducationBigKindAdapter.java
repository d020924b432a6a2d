/*
 * Shows each string of the given list as one row with a single TextView, reusing recycled row
 * views through a ViewHolder kept in the view's tag. Positions and item IDs match list indices.
 * ProductEducationAdapter relies on this when it uses a clicked position to index the same list.
 */
package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;

import java.util.List;

public class ProductEducationBigKindAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<String> pdata;
	private List<String> bigkind_list;

	public ProductEducationBigKindAdapter(Context mContext,
			List<String> data) {
		this.inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		// The list is held by reference, so changes the caller makes appear after the next
		// refresh.
		this.pdata = data;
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
			convertView = inflater.inflate(R.layout.item_producteducationselect, null);
			holder.tv_bigkind = (TextView) convertView.findViewById(R.id.tv_bigkind);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The bind reads the item at the position each time, so a recycled view always shows its
		// current item.
		String bigKind = pdata.get(position);
		holder.tv_bigkind.setText(bigKind);
		return convertView;
	}

	private static class ViewHolder {
		TextView tv_bigkind;
	}
}
