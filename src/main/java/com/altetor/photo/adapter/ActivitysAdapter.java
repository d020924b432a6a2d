/*
 * Lists order detail entries in photo_list_item rows, each showing the entry's orderDetailsName
 * and orderDetailsCode. The list is fixed when the adapter is built, a null list counts as zero
 * rows, and row views are recycled through a ViewHolder stored in their tag.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;

import java.util.List;

/**
 * 专区Adapter
 * 
 */
public class ActivitysAdapter extends BaseAdapter {
    private List<ResultBeans.OrderDetailsInfo> orderDetailsInfo;
    private Context context;

    public ActivitysAdapter(Context context, List<ResultBeans.OrderDetailsInfo> orderDetailsInfo) {
        this.context = context;
        this.orderDetailsInfo = orderDetailsInfo;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view asks for no items and getItem and getView
        // never touch the null reference.
        return orderDetailsInfo != null ? orderDetailsInfo.size() : 0;
    }

    @Override
    public ResultBeans.OrderDetailsInfo getItem(int position) {
        return orderDetailsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.photo_list_item, null);
            holder.district_name = (TextView) convertView
                    .findViewById(R.id.district_name);
            holder.district_code = (TextView) convertView
                    .findViewById(R.id.district_code);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Both text views are set on every bind, since a recycled row still shows the previous
        // entry's values.
        ResultBeans.OrderDetailsInfo item = orderDetailsInfo.get(position);
        holder.district_code.setText(item.orderDetailsCode);
        holder.district_name.setText(item.orderDetailsName);
        return convertView;
    }

    /**
     * Created once per inflated row and stored in its tag, so findViewById runs only on first
     * inflation.
     */
    private class ViewHolder {
        TextView district_name;
        TextView district_code;
    }
}
