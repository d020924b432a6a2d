/*
 * Lists story products, binding each row's picture, badges and order numbers from a
 * StoryProductInfo. getView reuses a ViewHolder stored on recycled rows, then runs setImg, setTags
 * and setNums in turn. Two taps are reported to the registered onGridItemClickListener with the
 * row position: a tap on the whole row and a tap on the order text. A type constant tells these
 * two taps apart. The picture is fetched from local storage through ImageCacheLoader, and its
 * callback checks the view's tag before showing the result.
 */
package com.altetor.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.StoryProductInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.utils.ImageCacheLoader;

import java.util.ArrayList;

public class StoryOrderingAdapter extends BaseAdapter{
	
	
	private ArrayList<StoryProductInfo> datas;
	/**
	 * Must be set through setOnGridItemClickListener before rows are tapped, since both click
	 * handlers call it directly.
	 */
	private onGridItemClickListener itemListener;
	/**
	 * Passed as the type argument of onClick: CLICK_TYPE_ITEM for a tap on the whole row,
	 * CLICK_TYPE_ORDER for a tap on the order text.
	 */
	public static final int CLICK_TYPE_ITEM=0;
	public static final int CLICK_TYPE_ORDER=1;

	private LayoutInflater   mInflater=null;  
	public StoryOrderingAdapter(ArrayList<StoryProductInfo> datas,Context context) {
		super();
		this.datas = datas;
		this.mInflater=LayoutInflater.from(context);
	}
	
	public void setData(ArrayList<StoryProductInfo> datas){
		this.datas=datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A freshly inflated row keeps its looked-up child views in a ViewHolder tag, so a
		// recycled row skips the findViewById calls.
		if(convertView==null){
			holder=new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_story_ordering, null);
			holder.storyItem = (LinearLayout) convertView.findViewById(R.id.storyItem);
			holder.iv_productimg = (LocalNetWorkView) convertView.findViewById(R.id.productPic);
			holder.iv_must = (ImageView) convertView.findViewById(R.id.btn_must);
			holder.iv_choosable = (ImageView) convertView.findViewById(R.id.btn_choosable);
			holder.iv_pop = (ImageView) convertView.findViewById(R.id.btn_pop);
			holder.iv_biding = (ImageView) convertView.findViewById(R.id.btn_biding);
			holder.productCode = (TextView) convertView.findViewById(R.id.productCode);
			holder.tv_order = (TextView) convertView.findViewById(R.id.order);
			
			holder.order_count = (TextView) convertView.findViewById(R.id.order_count);
			holder.package_count = (TextView) convertView.findViewById(R.id.package_count);
			holder.total_count = (TextView) convertView.findViewById(R.id.total_count);
			holder.order_min = (TextView) convertView.findViewById(R.id.order_min);
			holder.order_max = (TextView) convertView.findViewById(R.id.order_max);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		StoryProductInfo info = datas.get(position);
		
		setImg(info,holder);
		setTags(info,holder);
		setNums(info,holder);
		
		
		// New listeners are attached on every bind, so each one captures the row's current
		// position rather than the position a recycled view had before.
		holder.storyItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemListener.onClick(CLICK_TYPE_ITEM,position);
			}
		});
		holder.tv_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemListener.onClick(CLICK_TYPE_ORDER,position);
			}
		});
		return convertView;
	}
	
	private void setImg(StoryProductInfo info,ViewHolder holder){
		String productCode = info.getStyleNo();
		holder.productCode.setText(productCode+"");
		// An earlier tag is the previous product's style number with .jpg appended, so it never
		// equals the bare style number. For example, A12.jpg against A12 fails the check, and the
		// old bitmap is cleared before the new load.
		String tag = (String)  holder.iv_productimg.getTag();
		if(!TextUtils.isEmpty(tag)){
			if(!tag.equals(productCode)){
				holder.iv_productimg.setImageBitmap(null);
			}
		}
		holder.iv_productimg.setTag(info.getStyleNo()+".jpg");
		holder.iv_productimg.setFileLocalPath(Api.pictureUrl);
		// Requests the style's local .jpg from the shared loader and passes the image view itself,
		// so the callback can reach it.
		ImageCacheLoader.getInstance().getLocalImage(productCode+".jpg", holder.iv_productimg, true,false, new ImageCacheLoader.GetLocalCallBack() {
			@Override
			public void localSuccess(Object main) {
				LocalNetWorkView lv=(LocalNetWorkView) main;
				// The bitmap is applied only while the view's tag equals its filePath; otherwise
				// the view keeps what it already shows.
				if(lv.getTag().equals(lv.filePath)){
					lv.setImageBitmap(lv.bm);
				}
			}
			@Override
			public void localFalse(Object main) {
				LocalNetWorkView lv=(LocalNetWorkView) main;
				// On failure the placeholder drawable becomes the image content.
				lv.setImageResource(R.drawable.no_data_image);
			}
		});
		holder.iv_productimg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}
	
	private void setTags(StoryProductInfo info,ViewHolder holder){
		// All four badges are hidden first, so a recycled row never keeps a badge from the
		// previous product. Each flag then turns on its own badge independently, so several badges
		// can show at once.
		holder.iv_must.setVisibility(View.GONE);
		holder.iv_choosable.setVisibility(View.GONE);
		holder.iv_pop.setVisibility(View.GONE);
		holder.iv_biding.setVisibility(View.GONE);
		
		if(info.isMust()){
			holder.iv_must.setVisibility(View.VISIBLE);
			}
		if(info.isChoosable()){
			holder.iv_choosable.setVisibility(View.VISIBLE);
		}
		if(info.isPop()){
			holder.iv_pop.setVisibility(View.VISIBLE);
		}
		if(info.isBiding()){
			holder.iv_biding.setVisibility(View.VISIBLE);
		}
	}
	
	private class ViewHolder {
		LinearLayout storyItem;
		LocalNetWorkView iv_productimg;
		ImageView iv_must;
		ImageView iv_choosable;
		ImageView iv_pop;
		ImageView iv_biding;
		TextView productCode;
		TextView tv_order;
		TextView order_count;
		TextView package_count;
		TextView total_count;
		TextView order_min;
		TextView order_max;
	}
	
	private void setNums(StoryProductInfo info,ViewHolder holder){
		// Appending an empty string turns each value into text, so a numeric value is not read by
		// setText as a string resource id.
		holder.order_count.setText(info.getShuliang()+"");
		holder.package_count.setText(info.getTaoshu()+"");
		holder.total_count.setText(info.getZongliang()+"");
		holder.order_min.setText(info.getZuixiao()+"");
		holder.order_max.setText(info.getZuida()+"");
	}
	
	/**
	 * Implemented by the host to receive one of the click type constants and the row position.
	 */
	public interface  onGridItemClickListener{
		void onClick(int type,int position);
	}
	public void setOnGridItemClickListener(onGridItemClickListener itemListener){
		this.itemListener=itemListener;
	}
}
