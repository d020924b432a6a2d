/*
 * Drives the left list of a popup: each row shows a PopItem's show text, and the selected row gets
 * a visible red marker and a different background. Selection is kept both as a position and as
 * that position's text, and getView highlights rows by comparing text. Because of this, rows with
 * equal text light up together. A tap on a row's text sets the selection, redraws the list and
 * then reports the position to the optional OnItemClickListener. setSelectedPositionNoNotify
 * changes the selection without redrawing.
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

public class PopPopupWindowListViewLeftAdapter extends BaseAdapter {
    private List<ResultBeans.PopItem> m_data = new ArrayList<ResultBeans.PopItem>();
    private Context m_act;
    /**
     * -1 stands for no selection until a tap or a setter stores a position.
     */
    private int selectedPos = -1;
    /**
     * getView decides highlighting from this text, not from selectedPos.
     */
    private String selectedText = "";
    private View.OnClickListener onClickListener;


    public PopPopupWindowListViewLeftAdapter(Context act) {
        m_act = act;
        init();
    }

    private void init() {
        // A single listener is shared by all rows; it finds the tapped row from the Integer tag
        // that getView puts on the text view.
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectedPos = (Integer) view.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    /**
     * Positions at or past the end of the list are ignored. A valid position updates both the
     * position and the text, then redraws.
     */
    public void setSelectedPosition(int pos) {
        if (m_data != null && pos < m_data.size()) {
            selectedPos = pos;
            selectedText = m_data.get(pos).show;
            notifyDataSetChanged();
        }
    }

    /**
     * The position is stored even when it is out of range, but the text changes only for a valid
     * one, and nothing is redrawn; the caller must refresh, or call this before setData.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (m_data != null && pos < m_data.size()) {
            selectedText = m_data.get(pos).show;
        }
    }

    /**
     * selectedText is kept across data changes, so a new list that contains the same text shows
     * that row as selected.
     */
    public void setData(List<ResultBeans.PopItem> data) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(m_act).inflate(R.layout.popupwindow_left_item_layout, null);
            holder.textView01 = (TextView) convertView.findViewById(R.id.textView);
            holder.red = (View) convertView.findViewById(R.id.red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String mString = m_data.get(position).show;
        // The position is re-tagged on every bind because a recycled row may now stand for a
        // different item.
        holder.textView01.setTag(position);

        if (0 == position) {
            holder.textView01.setText(mString);
        } else {
            holder.textView01.setText(mString);
        }
        // Matching by text means a row stays highlighted after the list is reordered, as long as
        // its text is unchanged.
        if (null != selectedText && selectedText.equals(mString)) {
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

    /**
     * May stay null; a tap still updates and redraws the selection.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
}
