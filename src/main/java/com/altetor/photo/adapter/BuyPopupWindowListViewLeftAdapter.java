/*
 * Drives a popup list of cart items, one row per item showing its show text, with the chosen row
 * marked by a visible red view and the popuwindow_right_bg background while the rest stay white.
 * The selection is remembered as the chosen item's text, so highlighting is decided by text match
 * rather than position. A tap on a row's text takes the position from the view's tag, records the
 * selection and redraws, then hands the view and position to the listener set through
 * setOnItemClickListener, if any.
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
 * 购物车popupwindow_listview适配器
 * 
 */
public class BuyPopupWindowListViewLeftAdapter extends BaseAdapter {


    /**
     * Starts at -1 and changes when a row is picked; highlighting in getView ignores it and
     * compares selectedText instead.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private View.OnClickListener onClickListener;
    private List<ResultBeans.BuyItem> m_data = new ArrayList<ResultBeans.BuyItem>();
    private Context m_act;

    public BuyPopupWindowListViewLeftAdapter(Context act) {
        m_act = act;
        init();
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the row position written in getView just before this listener is
                // attached, so the Integer cast matches it.
                selectedPos = (Integer) view.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    /**
     * An index at or beyond the list size changes nothing and skips the redraw; a valid one saves
     * that item's text and redraws so the highlight follows.
     */
    public void setSelectedPosition(int pos) {
        if (m_data != null && pos < m_data.size()) {
            selectedPos = pos;
            selectedText = m_data.get(pos).show;
            notifyDataSetChanged();
        }
    }

    /**
     * Records pos even when out of range and never redraws, so the new highlight appears only
     * after notifyDataSetChanged runs, for example through setData.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (m_data != null && pos < m_data.size()) {
            selectedText = m_data.get(pos).show;
        }

    }

    /**
     * Keeps the caller's list itself and does not reset selectedText, so an item in the new data
     * with the same text remains highlighted.
     */
    public void setData(List<ResultBeans.BuyItem> data) {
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
        // Rewritten on every bind because a recycled view still carries the position of its
        // previous row.
        holder.textView01.setTag(position);
        if (position == 0) {
            holder.textView01.setText(mString);
        } else {
            holder.textView01.setText(mString);
        }

        // Items sharing the same show text are all highlighted; each branch sets both the red view
        // and the background because a recycled row keeps its old appearance otherwise.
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
     * Null until set, in which case a click only moves the selection.
     */
    private OnItemClickListener mOnItemClickListener;

    // 自己定义的set方法
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
