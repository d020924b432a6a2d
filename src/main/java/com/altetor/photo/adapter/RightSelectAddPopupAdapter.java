/*
 * A list adapter for a popup list of classifications with single selection. The selected row shows
 * a marker and a tinted background. A shared click listener reads the row position from the text
 * view's tag, records the selection, redraws the list and forwards the click to an optional
 * OnItemClickListener. Highlighting compares the trimmed classification text with the stored
 * selected text.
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

@SuppressLint("InflateParams")
public class RightSelectAddPopupAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    /**
     * Row 0 is the initial selection index, but no row is highlighted until selectedText is set
     * from the data.
     */
    private int selectedPos = 0;
    private View.OnClickListener onClickListener;
    private String selectedText="";
    private List<ResultBeans.Classification> m_data = new ArrayList<>();

    public RightSelectAddPopupAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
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

    /**
     * The list is replaced and redrawn. Passing null is tolerated by getCount, which then reports
     * zero rows.
     */
    public void setData(List<ResultBeans.Classification> data) {
        m_data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置选中下标
     *
     * @param pos
     */
    public void setSelectedPosition(int pos) {
        if (m_data != null && pos < m_data.size()) {
            selectedPos = pos;
            // This stores the text untrimmed, while getView compares against trimmed text. For
            // example, " Coat " stored here does not match "Coat" in getView, so no row is
            // highlighted.
            selectedText = m_data.get(pos).classification;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置选中下标  不刷新
     *
     * @param pos
     */
    public void setSelectedPositionNoNotify(int pos) {
        // The index is stored even when it is out of range, and the list is not redrawn. The text
        // stored here is trimmed, so " Coat " becomes "Coat" and does match in getView.
        selectedPos = pos;
        if (m_data != null && pos < m_data.size()) {
            selectedText = m_data.get(pos).classification.trim();
        }
    }

    @Override
    public int getCount() {
        return (m_data != null ? m_data.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return m_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder stored in its tag instead of looking its views up
        // again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.select_popupwindow_item, null);
            holder.itemName = (TextView) convertView
                    .findViewById(R.id.textView);
            holder.red = convertView.findViewById(R.id.red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Whitespace is trimmed only for the comparison; the row displays the original text.
        String mString = m_data.get(position).classification.trim();
        holder.itemName.setTag(position);
        holder.itemName.setText(m_data.get(position).classification);
        // Non-matching rows are reset explicitly, because a recycled view may still carry the
        // highlight from another position.
        if (selectedText != null && selectedText.equals(mString)) {
            holder.red.setVisibility(View.VISIBLE);
            convertView.setBackgroundResource(R.color.popuwindow_right_bg);
        } else {
            holder.red.setVisibility(View.GONE);
            convertView.setBackgroundResource(R.color.white);
        }
        holder.itemName.setOnClickListener(onClickListener);
        return convertView;
    }

    static class ViewHolder {
        TextView itemName;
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
