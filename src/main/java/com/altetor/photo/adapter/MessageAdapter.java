package com.altetor.photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.ui.PDFViewPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表，点击打开通知的PDF
 */
public class MessageAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Starts empty so getCount works before setData; setData then keeps the given list by
	 * reference.
	 */
	private List<ResultBeans.MessageItem> data = new ArrayList<ResultBeans.MessageItem>();

	public MessageAdapter(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setData(List<ResultBeans.MessageItem> data) {
		this.data = data;
		notifyDataSetChanged();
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
			convertView = inflater.inflate(R.layout.message_item_layout, parent, false);
			holder.type = (TextView) convertView.findViewById(R.id.message_type);
			holder.title = (TextView) convertView.findViewById(R.id.message_title);
			holder.content = (TextView) convertView.findViewById(R.id.message_content);
			holder.more = (TextView) convertView.findViewById(R.id.message_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ResultBeans.MessageItem item = data.get(position);
		// 1重要 2一般
		holder.type.setText("1".equals(item.notificationUrgent) ? "重要" : "一般");
		holder.title.setText(item.notificationTitle);
		holder.content.setText(item.notificationContent);
		holder.more.setText(item.sendTime == null ? "" : item.sendTime);
		// The listener is set again on every bind, so a recycled row opens the PDF of the item it
		// now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PDF地址为空时由PDFViewPageActivity提示
				Intent intent = new Intent(mContext, PDFViewPageActivity.class);
				// A null path is sent as an empty string, so the extra is always a String.
				intent.putExtra("pdfUrl", item.pdfPath == null ? "" : item.pdfPath);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		TextView type;
		TextView title;
		TextView content;
		TextView more;
	}
}
