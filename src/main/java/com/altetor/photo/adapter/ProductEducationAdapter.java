/*
 * Lists class types, one per row. Each row has a label and an expandable panel that holds a nested
 * list of that class's big kinds, read from storageManager.getEducationBigkind. A tap on the
 * label, the row or the panel toggles the panel: hiding is immediate, and showing first hides it,
 * then attaches the fade-in animation, then makes it visible. Every bind collapses the panel
 * again. Tapping a big kind starts ProductEducationDetailActivity with "classtype" and "bigkind"
 * extras.
 */
package com.altetor.photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.ProductEducationDetailActivity;

import java.util.List;

public class ProductEducationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<String> pdata;
	private StorageManager storageManager;

	public ProductEducationAdapter(Context mContext,
			List<String> data, StorageManager storageManager) {
		this.inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.pdata = data;
		this.storageManager = storageManager;
	}

	@Override
	public int getCount() {
		return pdata.size();
	}

	@Override
	public Object getItem(int position) {
		return pdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_producteducation, null);
			holder.classtype_label = (TextView) convertView.findViewById(R.id.classtype_label);
			holder.list_bigkind = (ListView) convertView.findViewById(R.id.list_bigkind);
			holder.expandable = (LinearLayout) convertView.findViewById(R.id.expandable);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A final copy lets the anonymous listeners reach this row's views.
		final ViewHolder rowHolder = holder;
		holder.classtype_label.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on a shown panel hides it and a click on a hidden one shows it with the
				// fade-in.
				if (rowHolder.expandable.getVisibility() == View.VISIBLE) {
					rowHolder.expandable.setVisibility(View.GONE);
				} else {
					viewShowAndHide(rowHolder);
					viewSHowAnimation(rowHolder.expandable);
					rowHolder.expandable.setVisibility(View.VISIBLE);
				}
			}
		});
		String classType = pdata.get(position);
		holder.classtype_label.setText(classType);
		// Collapsing on every bind keeps a recycled row from showing the open panel of the item it
		// held before.
		viewShowAndHide(holder);
		// The storage query runs on every bind of the row, including scrolls.
		List<String> bigkind_list = storageManager.getEducationBigkind(classType);
		if (bigkind_list != null && bigkind_list.size() > 0) {
			holder.list_bigkind.setVisibility(View.VISIBLE);
			//布局参数
			LinearLayout.LayoutParams lp_gender  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, bigkind_list.size() * dp2px(40));
			holder.list_bigkind.setLayoutParams(lp_gender);
			ProductEducationBigKindAdapter adapter = new ProductEducationBigKindAdapter(mContext, bigkind_list); 
			holder.list_bigkind.setAdapter(adapter);
			//刷新adapter
			adapter.notifyDataSetChanged();
		} else {
			holder.list_bigkind.setVisibility(View.GONE);
			// Removing the adapter keeps a recycled row from showing the previous class's big
			// kinds.
			holder.list_bigkind.setAdapter(null);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rowHolder.expandable.getVisibility() == View.VISIBLE){
					rowHolder.expandable.setVisibility(View.GONE);
				}else{
					viewShowAndHide(rowHolder);
					viewSHowAnimation(rowHolder.expandable);
					rowHolder.expandable.setVisibility(View.VISIBLE);
				}
			}
		});
		// Listeners are re-registered on each bind so that clicks use this row's class type and
		// list, not those of an earlier item in the same recycled view.
		addListener(holder, classType, bigkind_list);
		return convertView;
	}
	
	/**
	 * bigkindList is the same list given to the nested adapter, so a clicked position indexes the
	 * big kind that was shown.
	 */
	private void addListener(final ViewHolder holder, final String classttype, final List<String> bigkindList){
		holder.expandable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(holder.expandable.getVisibility() == View.VISIBLE){
					holder.expandable.setVisibility(View.GONE);
				}else{
					viewShowAndHide(holder);
					viewSHowAnimation(holder.expandable);
					holder.expandable.setVisibility(View.VISIBLE);
				}
			}
		});
		holder.list_bigkind.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent mIntent = new Intent(mContext, ProductEducationDetailActivity.class);
				mIntent.putExtra("classtype",classttype);
				mIntent.putExtra("bigkind",bigkindList.get(position));
				mContext.startActivity(mIntent);
			}
        });
	}



	//view显示 动画
	private void viewSHowAnimation(LinearLayout view){
		// Clearing the old animation first lets a repeated open start the fade-in again.
		view.clearAnimation();
		//淡入平移------	
	    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.home_alpha_translate);
	    view.setAnimation(anim);
	}
	

	//view show and gone
	private void viewShowAndHide(ViewHolder holder){
		holder.expandable.setVisibility(View.GONE);
	}

	private static class ViewHolder {
		TextView classtype_label;
		ListView list_bigkind;
		LinearLayout expandable;
	}
	
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 40 dp at density
	 * 1.33 gives 53.2 + 0.5 = 53.7, which becomes 53.
	 */
	private int dp2px(int dp) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		return (int)((dp*scale) + 0.5f);
	}
}
