/*
 * Backs the gender popup list: each row shows an item's show text, and the row whose text equals
 * selectedText gets a visible red marker and a tinted background, the others a white one. A tap on
 * a row's TextView goes through one click listener shared by all rows. That listener takes the
 * index from the view's tag and lets setSelectedPosition store that item's text and refresh the
 * list. It then passes the index to the listener given to setOnItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 性别 popwindow
 */

public class SexPopupWindowListViewLeftAdapter extends BaseAdapter {

    private Context m_act;
    private int selectedPos = -1;// 初始化点
    /**
     * Rows are matched to this text with equals, not by index, so items with identical text are
     * highlighted together.
     */
    private String selectedText = "";
    /**
     * Empty until setData is called, so the list starts with no rows.
     */
    private List<ResultBeans.SexItem> m_data = new ArrayList<ResultBeans.SexItem>();

    public SexPopupWindowListViewLeftAdapter(Context act) {
        m_act = act;
        init();
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPos = (int) view.getTag();
                setSelectedPosition(selectedPos);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    public void setSelectedPosition(int pos) {
        // Only an index below the list size is accepted; any larger one changes neither the
        // selection nor the rows.
        if (m_data != null && pos < m_data.size() ) {
            selectedPos = pos;
            selectedText = m_data.get(pos).show;
            // 刷新listview和TextView的颜色
            notifyDataSetChanged();
        }
    }

    /**
     * The index is stored even if out of range and the text only for a valid one; with no refresh,
     * the new highlight shows only when rows are next bound.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (m_data != null && pos < m_data.size() ) {
            selectedText = m_data.get(pos).show;
        }
    }

    public void setData(List<ResultBeans.SexItem> data) {
        // Holds the caller's list itself and keeps selectedText, so a matching text in the new
        // items stays highlighted.
        this.m_data = data;
        notifyDataSetChanged();
    }

    public int getCount() {
        return m_data.size();
    }

    @Override
    public Object getItem(int position) {
        return m_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(m_act).inflate(R.layout.popupwindow_left_item_layout, null);
            holder.textView01 = (TextView) convertView.findViewById(R.id.textView);
            holder.red = convertView.findViewById(R.id.red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String mString = m_data.get(position).show;

        // Set on every bind since a recycled TextView may show a different position; the shared
        // listener depends on this tag for the tapped index.
        holder.textView01.setTag(position);

        if (position == 0) {
            holder.textView01.setText(mString);
        } else {
            holder.textView01.setText(mString);
        }

        // 添加文本颜色的选中状态
        // 比对内容
        if (selectedText != null && selectedText.equals(mString)) {
            // 选中状态
            holder.red.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.color.popuwindow_right_bg);
        } else {
            // 未选中状态
            holder.red.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.white);
        }

        holder.textView01.setOnClickListener(onClickListener);
        return convertView;
    }

    //单击事件监听器
    private View.OnClickListener onClickListener;
    //声明监听器
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 设置单击每个item的监听器
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * 创建一个item被单击的监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 点击Item时回调该方法
         *
         * @param v
         *            被点击的View
         * @param index
         *            第几个Item
         */
        public void onItemClick(View v, int index);
    }

    class ViewHolder {
        TextView textView01;
        View red;
    }
}
