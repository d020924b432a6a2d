/*
 * Backs a popup list of story types. It shows each item's show text and marks the row whose text
 * matches the current selection with the red marker and a tinted background. Tapping a row's text
 * records the position held in that view's tag, refreshes the list and notifies the registered
 * OnItemClickListener.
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

public class StoryTypeItemAdapter extends BaseAdapter{
	private Context m_act;
	private View.OnClickListener onClickListener;
	private int selectedPos = -1;
	private String selectedText = "";
	private List<ResultBeans.StoryTypeItem> m_data = new ArrayList<ResultBeans.StoryTypeItem>();
	
	public StoryTypeItemAdapter(Context act) {
		this.m_act = act;
		init();
	}
	
	private void init(){
		onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getView stores each row's position as the tag of the text view this listener is
				// attached to; the cast relies on that tag being an Integer.
				selectedPos = (Integer) view.getTag() ;
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, selectedPos);
				}
				
			}
		};
	}
	
	public void setSelectedPosition(int pos) {
		// A position at or beyond the list size is ignored, leaving the current selection and
		// display untouched.
		if (null != m_data && pos < m_data.size()) {
			selectedPos = pos;
			selectedText = m_data.get(pos).show;
			notifyDataSetChanged();
		}
	}
	/**
	 * Records the selection without redrawing, for callers that refresh the list themselves. An
	 * out-of-range position is still stored, but selectedText keeps its previous value.
	 */
	public void setSelectedPositionNoNotify(int pos) {
		selectedPos = pos;
		if (null != m_data && pos < m_data.size()) {
			selectedText = m_data.get(pos).show;
		}
	}

	
	public void setData(List<ResultBeans.StoryTypeItem> data){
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
		
		// Highlighting compares text, not position. If items X, Y, X are shown and position 0 is
		// selected, selectedText becomes X and rows 0 and 2 both get the marker. After setData,
		// any entry equal to the old selectedText remains highlighted.
		if(selectedText != null && selectedText.equals(mString)){
			holder.red.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.color.popuwindow_right_bg);
		}else{
			// The non-selected branch resets the marker and the background, since a recycled row
			// may come from a highlighted one.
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
