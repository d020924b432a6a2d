/*
 * Drives a popup list of category items, one row per item showing its show text, with the chosen
 * row marked by a visible red view and the popuwindow_right_bg background and all others white.
 * The selection is kept as the chosen item's text, so a row is highlighted when its text matches,
 * not by its position. Tapping a row's text pulls the position from the tag, stores the selection
 * and redraws, then reports the view and position to the listener registered with
 * setOnItemClickListener, when there is one.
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
 * 品类popupwindow_listview适配器
 * 
 */
public class CategoryPopupWindowListViewLeftAdapter extends BaseAdapter {


    /**
     * Holds -1 until a row is chosen; getView does not use it, since the highlight depends on
     * selectedText.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private View.OnClickListener onClickListener;
    private List<ResultBeans.CategoryItem> m_data = new ArrayList<ResultBeans.CategoryItem>();
    private Context m_act;

    public CategoryPopupWindowListViewLeftAdapter(Context act) {
        m_act = act;
        init();
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getView tags the text view with its position before attaching this listener, so
                // the tag here is that Integer.
                selectedPos = (Integer) view.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    /**
     * A position equal to or beyond the list size is dropped, keeping the previous selection
     * without a redraw; otherwise the item's text is saved and the list redraws to move the
     * highlight.
     */
    public void setSelectedPosition(int pos) {
        if (m_data != null && pos < m_data.size()) {
            selectedPos = pos;
            selectedText = m_data.get(pos).show;
            notifyDataSetChanged();
        }
    }

    /**
     * Saves pos whatever its range and does not redraw, so the highlight shows only after a later
     * notifyDataSetChanged, such as the one in setData.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (m_data != null && pos < m_data.size()) {
            selectedText = m_data.get(pos).show;
        }

    }

    /**
     * Keeps a reference to the given list and keeps selectedText, so a row in the new data with
     * matching text stays highlighted.
     */
    public void setData(List<ResultBeans.CategoryItem> data) {
        m_data = data;
        notifyDataSetChanged();
    }

    @Override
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(m_act).inflate(
                    R.layout.popupwindow_left_item_layout, null);
            holder.textView01 = (TextView) convertView
                    .findViewById(R.id.textView);
            holder.red = convertView.findViewById(R.id.red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String mString = m_data.get(position).show;
        // Updated on each bind because recycled views would otherwise keep the position of the row
        // they showed before.
        holder.textView01.setTag(position);
        if (position == 0) {
            holder.textView01.setText(mString);
        } else {
            holder.textView01.setText(mString);
        }

        // Every item whose show text matches is highlighted; both branches set the red view and
        // the background so a recycled row does not keep the previous row's state.
        if (selectedText != null && selectedText.equals(mString)) {
            // 传过来的数据跟集合中的数据匹配,设置view的文字及选中状态
            holder.red.setVisibility(View.VISIBLE);
            convertView
                    .setBackgroundResource(R.color.popuwindow_right_bg);
        } else {
            holder.red.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.white);
        }

        // 处理点击事件
        holder.textView01.setOnClickListener(onClickListener);
        return convertView;
    }

    class ViewHolder {
        TextView textView01;
        View red;
    }

    // 自定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * When unset, a click still changes the selection but reports it to no one.
     */
    private OnItemClickListener mOnItemClickListener;

    // 自己定义的set方法
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
