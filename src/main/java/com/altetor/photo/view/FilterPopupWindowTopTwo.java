/*
 * Shows a two-list drop-down filter for town names and retail names under a two-tab bar, inside a
 * ViewFlipper. setViewFlipper loads the chosen list from StorageManager, restores the saved row
 * and scales the panel open. A row click stores its index and sends the row's show and value, with
 * the tab index, to the OnFilterTopSelectListener. setArrowsLeftMargin places the arrow under the
 * tab, and touching outside the lists hides the panel and resets the TabTopViewTwo. Neither pick
 * narrows the other list.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.altetor.photo.R;
import com.altetor.photo.adapter.RetailNamePopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.TownNamePopupWindowListViewLeftAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;

import java.util.List;

public class FilterPopupWindowTopTwo extends FrameLayout {
	private Context mContext;
	private LinearLayout popuwindow_arrows_llayout;
	private ViewFlipper viewFlipper;
	private ListView left_listView_townname,left_listview_retailname;
	private RetailNamePopupWindowListViewLeftAdapter retailNameAdapter;
	private TownNamePopupWindowListViewLeftAdapter townNameAdapter;
	private OnFilterTopSelectListener mOnSelectListener;
	private List<ResultBeans.RetailNameItem> retailNameItems;
	private List<ResultBeans.TownNameItem> townNameItems;
	private int marginLeft = 0;
	private DisplayMetrics dm = new DisplayMetrics();
	private View arrows_view;
	private LinearLayout.LayoutParams lp1;
	
	private TabTopViewTwo mTabTopViewTwo;
	protected int mAskRentOrBuyIndex;
	/**
	 * Static, so every instance shares the last tab opened, and it is reported back as the
	 * position in getValue.
	 */
	private static int filterposition = -1;
	
	/**
	 * Column 0 of row 0 keeps the town pick and column 0 of row 1 keeps the retail pick, so
	 * reopening a list shows the same row selected.
	 */
	public int FilterPosition[][] = {
	        {0,0}, 
    		{0,0} 
	};
	
	public FilterPopupWindowTopTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.filter_listview_top_two, this, true);
		
		arrows_view = inflater.inflate(R.layout.pupupwindow_arrows_layout, null);
		popuwindow_arrows_llayout = (LinearLayout)findViewById(R.id.popuwindow_arrows_llayout);
		viewFlipper = (ViewFlipper)findViewById(R.id.viewFlipper);
		left_listView_townname = (ListView)findViewById(R.id.left_listView_townname);
		left_listview_retailname = (ListView)findViewById(R.id.left_listview_retailname);
		
		townNameAdapter = new TownNamePopupWindowListViewLeftAdapter(mContext);
		retailNameAdapter = new RetailNamePopupWindowListViewLeftAdapter(mContext);
		
		left_listView_townname.setAdapter(townNameAdapter);
		left_listview_retailname.setAdapter(retailNameAdapter);
	
		initListener();
	}

	public FilterPopupWindowTopTwo(Context context) {
		super(context);
	}
	
	private void initListener() {
		townNameAdapter.setOnItemClickListener(new TownNamePopupWindowListViewLeftAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				if (mOnSelectListener != null) {	
				
					// The index refers to townNameItems as last loaded by setViewFlipper, which
					// matches what the adapter shows.
					FilterPosition[0][0] = postion;	
					
					String show = (String) townNameItems.get(FilterPosition[0][0]).show;
					String value = (String) townNameItems.get(FilterPosition[0][0]).value;

					// Both the display text and the value are passed on, and the first and last
					// arguments are empty.
					mOnSelectListener.getValue("",show,value,filterposition,"");

				}
			}	
		});	
		
		retailNameAdapter.setOnItemClickListener(new RetailNamePopupWindowListViewLeftAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int postion) {
				if (mOnSelectListener != null) {					
					FilterPosition[1][0] = postion;	
										
					String show = (String) retailNameItems.get(FilterPosition[1][0]).show;
					String value = (String) retailNameItems.get(FilterPosition[1][0]).value;
					
					mOnSelectListener.getValue("",show,value,filterposition,"");	
									
				}
			}
		});	
	}
	
	public void setVis(int visibility){
		setVisibility(visibility);
		
		if(visibility == View.VISIBLE){
			
			// Height grows from 0 to full around an absolute-pixel pivot 328 dp across and 1 px
			// down, so the panel unrolls from its top over 250 ms.
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f,
					0.0f, 1.0f,
					328 * Utils.getDisplayMetrics(mContext).density, 1.0f);

			scaleAnimation.setDuration(250);
			viewFlipper.startAnimation(scaleAnimation);
						
			scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// The arrow row becomes visible only when the opening animation starts; hiding
					// the panel leaves it as it is.
					popuwindow_arrows_llayout.setVisibility(visibility);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationEnd(Animation animation) {}

			});
		}
	}
	
	public void setViewFlipper(int position,int categoryCode){
		// Saved before loading so that the click callbacks report which tab the visible list
		// belongs to.
		filterposition=position;
		switch (position) {
		case 0:
			setVis(View.VISIBLE);
			townNameItems = StorageManager.getInstance(mContext).getTownName();
			// A null result is treated like an empty one, and either case shows child 2 instead of
			// the list.
			if (townNameItems != null &&townNameItems.size() > 0) {
				townNameAdapter.setData(townNameItems);
				townNameAdapter.setSelectedPosition(FilterPosition[0][0]);
				viewFlipper.setDisplayedChild(0);					
			}else {
				viewFlipper.setDisplayedChild(2);
			}
			break;
		case 1:
			setVis(View.VISIBLE);
			retailNameItems = StorageManager.getInstance(mContext).getRetailName();
			if (retailNameItems != null &&retailNameItems.size() > 0) {
				retailNameAdapter.setData(retailNameItems);
				retailNameAdapter.setSelectedPosition(FilterPosition[1][0]);
				viewFlipper.setDisplayedChild(1);					
			}else {
				viewFlipper.setDisplayedChild(2);
			}
			break;
		
		default:
			break;
		}
	}
	
	public void setArrowsLeftMargin(Activity activity,int resouse){
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// position the arrow according to the selected tab
		switch (resouse) {
		// Code 4124 centres the arrow in the left half: at a width of 1080 px that is 540 / 2 =
		// 270. Code 4125 puts it at 540, the boundary between the two tabs. Both then subtract
		// half of 18 dp, which is 27 px at density 3.
		case 4124:
			marginLeft = (dm.widthPixels/2)/2;
			break;
		case 4125:
			marginLeft = (dm.widthPixels/2);
			break;
		default:
			break;
		}
		
		marginLeft = (int) (marginLeft-18*dm.density/2);
		lp1.setMargins(marginLeft, 0, 0, 0);
		// Removing the arrow before adding it lets it be repositioned on every call without the
		// error for a child that already has a parent.
		popuwindow_arrows_llayout.removeView(arrows_view);
		popuwindow_arrows_llayout.addView(arrows_view, lp1);
	}
	
	public void setTabBottomView(TabTopViewTwo tabTopViewTwo) {
		this.mTabTopViewTwo = tabTopViewTwo;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		
		// Any touch the lists do not handle closes the panel and resets the tab bar, and returning
		// true consumes the event.
		setVis(View.GONE);
		if(mTabTopViewTwo != null){
			mTabTopViewTwo.reset();
		}
		return true;
    }
	
	
	public void setOnSelectListener(OnFilterTopSelectListener onSelectListener) {
		this.mOnSelectListener = onSelectListener;
	}
	
	/**
	 * Called for each pick with the row's show text, its value and the open tab; here the first
	 * and last strings are always empty.
	 */
	public interface OnFilterTopSelectListener {
		void getValue(String showCity, String highLightShowCity,String value,int position, String type);
	}

	
}
