/*
 * A list adapter for the left-hand list of retail names in a popup. Rows are highlighted by
 * comparing their display text with the remembered selected text, not by index. A single shared
 * click listener reads the row position from the text view's tag, updates the selection and
 * redraws the list, then forwards the click to an optional OnItemClickListener. Callers can also
 * change the selection with or without a redraw.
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

public class RetailNamePopupWindowListViewLeftAdapter extends BaseAdapter {
    /**
     * -1 means no row has been chosen yet.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private List<ResultBeans.RetailNameItem> m_data = new ArrayList<ResultBeans.RetailNameItem>();
    private Context m_act;
    private View.OnClickListener onClickListener;

    public RetailNamePopupWindowListViewLeftAdapter(Context act) {
        m_act = act;
        init();
    }

    private void init() {
        // This one listener is attached to every row's text view. It depends on getView storing
        // the row position as that view's tag.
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
        // A position at or beyond the list size is ignored, and the current selection stays as it
        // was.
        if (m_data != null && pos < m_data.size()) {
            selectedPos = pos;
            selectedText = ((ResultBeans.RetailNameItem) m_data.get(pos)).show;
            notifyDataSetChanged();
        }
    }

    /**
     * The position is stored even when it is out of range. Since nothing is redrawn, the caller
     * must refresh the list to show the change.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (m_data != null && pos < m_data.size()) {
            selectedText = ((ResultBeans.RetailNameItem) m_data.get(pos)).show;
        }
    }

    public void setData(List<ResultBeans.RetailNameItem> data) {
        // The new list replaces the old one outright, and the whole list is redrawn.
        this.m_data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.m_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the row tag, so the views are looked up only on
        // first inflation.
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
        // The row position is stored here so the shared click listener knows which item was
        // tapped.
        holder.textView01.setTag(position);

        if (position == 0) {
            holder.textView01.setText(mString);
        } else {
            holder.textView01.setText(mString);
        }

        // The match is by text, so every row whose text equals the selected text is highlighted.
        // Every other row is explicitly reset, because a recycled row may still show highlight
        // state from an earlier position.
        if (selectedText != null && selectedText.equals(mString)) {
            holder.red.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.color.popuwindow_right_bg);
        } else {
            holder.red.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.white);
        }
        holder.textView01.setOnClickListener(onClickListener);
        return convertView;
    }

    class ViewHolder {
        TextView textView01;
        View red;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View Parent, int position);
    }
}
