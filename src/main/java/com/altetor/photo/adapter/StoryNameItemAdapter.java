/*
 * Backs a popup list of story names. Each row shows an item's show text. The row whose text equals
 * the stored selected text gets the red marker and a tinted background. A tap on a row's text view
 * reads its position from that view's tag, records the selection, redraws the list, and then
 * forwards the tap to the registered OnItemClickListener.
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

public class StoryNameItemAdapter extends BaseAdapter{
	private Context m_act;
	private View.OnClickListener onClickListener;
	private int selectedPos = -1;
	private String selectedText = ""; 
	private List<ResultBeans.StoryNameItem> m_data = new ArrayList<ResultBeans.StoryNameItem>();
	
	public StoryNameItemAdapter(Context act) {
		this.m_act = act;
		init();
	}
	
	private void init(){
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The position comes from the tag that getView puts on this same text view, so the
				// tag and this listener must stay on one view.
				selectedPos = (Integer) view.getTag() ;
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, selectedPos);
				}
				
			}
		};
	}
	
	public void setSelectedPosition(int pos) {
		// Only positions below the list size are applied; larger ones leave the selection and the
		// display as they were.
		if (null != m_data && pos < m_data.size()) {
			selectedPos = pos;
			selectedText = m_data.get(pos).show;
			notifyDataSetChanged();
		}
	}
	/**
	 * Stores the position even when it is out of range, but updates the text only for a valid one,
	 * and leaves the redraw to a later notifyDataSetChanged or setData.
	 */
	public void setSelectedPositionNoNotify(int pos) {
		selectedPos = pos;
		if (null != m_data && pos < m_data.size()) {
			selectedText = m_data.get(pos).show;
		}
	}

	
	public void setData(List<ResultBeans.StoryNameItem> data){
		this.m_data = data;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(m_act).inflate(
					R.layout.popupwindow_left_item_layout, null);
			holder.textView01=(TextView)convertView.findViewById(R.id.textView);
			holder.red=(View)convertView.findViewById(R.id.red);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		String mString = m_data.get(position).show;
		holder.textView01.setTag(position);
		if (0==position) {holder.textView01.setText(mString);}
		else {holder.textView01.setText(mString);}
		
		// Matching is by text, so equal entries all light up. With items A, B, A and position 2
		// selected, selectedText is A and rows 0 and 2 are both marked. A list passed to setData
		// keeps the old selectedText, so an equal entry in it stays highlighted.
		if(selectedText != null && selectedText.equals(mString)){
			holder.red.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		}else{
			// Both branches set the marker and the background because a recycled row may still
			// carry the previous row's highlight.
			holder.red.setVisibility(View.GONE);
			convertView.setBackgroundResource(R.color.white);
		}
		holder.textView01.setOnClickListener(onClickListener);
		
		return convertView;
	}

	class ViewHolder{
		TextView textView01;
		View red;
	}
	
	//自定义接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
}
