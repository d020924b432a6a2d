/*
 * Shows a drop-down filter panel under a four-tab bar, with one list each for category, series,
 * small kind and sex held in a ViewFlipper. A caller opens a tab with setViewFlipper, which loads
 * that list from StorageManager, restores the last picked row from FilterPosition and scales the
 * panel open, and setArrowsLeftMargin moves the arrow under the same tab. Clicking a row stores
 * its index, saves the pick in showCategory, showSeries or showSmallKind so the other lists are
 * narrowed the next time they open, and sends the row's show text to the
 * OnFilterTopSelectListener1. Touching the panel outside the lists hides it and resets the
 * attached tab bar.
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
import com.altetor.photo.adapter.CategoryPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SeriesPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SexPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SmallKindPopupWindowListViewLeftAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;

import java.util.List;

@SuppressLint("InflateParams")
public class FilterPopupWindowTopOther extends FrameLayout {
	private Context mContext;
	private LinearLayout popuwindow_arrows_llayout;
	private ViewFlipper viewFlipper;
	private ListView left_listView_category, left_listView_series,left_listView_smallKind, left_listView_sex;
	private CategoryPopupWindowListViewLeftAdapter categoryAdapter;
	private SeriesPopupWindowListViewLeftAdapter seriesAdapter;
	private SmallKindPopupWindowListViewLeftAdapter smallKindAdapter;
	private SexPopupWindowListViewLeftAdapter sexAdapter;
	
	private OnFilterTopSelectListener1 mOnSelectListener;
	private List<ResultBeans.CategoryItem> categoryItems;
	private List<ResultBeans.SeriesItem> seriesItems;
	private List<ResultBeans.SmallKindItem> smallKindItems;
	private List<ResultBeans.SexItem> sexItems;
	private int marginLeft = 0;
	private DisplayMetrics dm = new DisplayMetrics();
	/**
	 * The current picks that narrow the other lists; an empty string means no filter, and picking
	 * a catch-all entry sets it back to empty.
	 */
	private String showCategory = "",showSeries = "",showSmallKind="";
	private View arrows_view;
	private LinearLayout.LayoutParams lp1;
	
	private TabTopViewFour mTabTopViewFour;
	protected int mAskRentOrBuyIndex;
	/**
	 * Static, so the last tab opened is shared by every instance of this class and is passed back
	 * as the position argument of getValue.
	 */
	private static int filterposition = -1;
	
	/**
	 * Row i holds the selected index for list i (0 category, 1 series, 2 small kind, 3 sex) in
	 * column 0, and it is reapplied when that list is opened again.
	 */
	public int FilterPosition[][] = { {0,0}, {0,0}, {0,0} ,{0,0}};
	
	public FilterPopupWindowTopOther(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.filter_listview_top_four, this, true);
		
		// Inflated without a parent so that setArrowsLeftMargin can add it to the arrow row with
		// its own layout params.
		arrows_view = inflater.inflate(R.layout.pupupwindow_arrows_layout, null);
		
		popuwindow_arrows_llayout = (LinearLayout)findViewById(R.id.popuwindow_arrows_llayout);
		viewFlipper = (ViewFlipper)findViewById(R.id.viewFlipper);
		left_listView_category = (ListView)findViewById(R.id.left_listView_category);
		left_listView_series = (ListView)findViewById(R.id.left_listView_series);
		left_listView_smallKind = (ListView)findViewById(R.id.left_listView_smallKind);
		left_listView_sex = (ListView)findViewById(R.id.left_listView_sex);
		categoryAdapter = new CategoryPopupWindowListViewLeftAdapter(mContext);
		seriesAdapter = new SeriesPopupWindowListViewLeftAdapter(mContext);
		smallKindAdapter = new SmallKindPopupWindowListViewLeftAdapter(mContext);
		sexAdapter = new SexPopupWindowListViewLeftAdapter(mContext);
		
		left_listView_category.setAdapter(categoryAdapter);
		left_listView_series.setAdapter(seriesAdapter);	
		left_listView_smallKind.setAdapter(smallKindAdapter);	
		left_listView_sex.setAdapter(sexAdapter);	
		
		// Runs after the adapters are built because the click listeners are registered on the
		// adapters, not on the ListViews.
		initListener();
	}

	public FilterPopupWindowTopOther(Context context) {
		super(context);
	}
	
	private void initListener() {
		categoryAdapter.setOnItemClickListener(new CategoryPopupWindowListViewLeftAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int postion) {
				// Clicks made before a listener is set are ignored, so FilterPosition and the show
				// strings also stay unchanged.
				if (mOnSelectListener != null) {	
					
					FilterPosition[0][0] = postion;
					
					// categoryItems is the list last loaded by setViewFlipper, so the clicked
					// index matches the rows the adapter shows.
					String show = (String) categoryItems.get(FilterPosition[0][0]).show;

					// Picking the catch-all entry clears the category filter, yet its label is
					// still sent to the listener as the highlight text.
					if(show.equals("全部大类"))
						showCategory = "";
					else 
						showCategory = show;
					
					mOnSelectListener.getValue("",show,filterposition,"");

				}
					
			}

			
		});
		
		seriesAdapter.setOnItemClickListener(new SeriesPopupWindowListViewLeftAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				if (mOnSelectListener != null) {	
					
					FilterPosition[1][0] = postion;
				
					String show = (String) seriesItems.get(FilterPosition[1][0]).show;

					if(show.equals("全部系列"))
						showSeries = "";
					else 
						showSeries = show;
					
					mOnSelectListener.getValue("",show,filterposition,"");
										
				}
			}	
		});
		
		smallKindAdapter.setOnItemClickListener(new SmallKindPopupWindowListViewLeftAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				if (mOnSelectListener != null) {	
					
					FilterPosition[2][0] = postion;
				
					String show = (String) smallKindItems.get(FilterPosition[2][0]).show;

					if(show.equals("全部小类"))
						showSmallKind = "";
					else 
						showSmallKind = show;
					
					mOnSelectListener.getValue("",show,filterposition,"");
										
				}
			}	
		});
		
		// The sex pick is not saved as a filter: getSexItems takes no arguments, and the other
		// lists are not narrowed by it.
		sexAdapter.setOnItemClickListener(new SexPopupWindowListViewLeftAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				if (mOnSelectListener != null) {	
					
					FilterPosition[3][0] = postion;
				
					String show = (String) sexItems.get(FilterPosition[3][0]).show;
					
					mOnSelectListener.getValue("",show,filterposition,"");
										
				}
			}	
		});
		
	}
	
	public void setVis(int visibility){
		setVisibility(visibility);
		
		if(visibility == View.VISIBLE){
			// Width stays the same while height grows from 0 to full. The pivot is in absolute
			// pixels, 328 dp across and 1 px down, so the panel unrolls downward from its top
			// edge.
			ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f,
					0.0f, 1.0f,
					328 * Utils.getDisplayMetrics(mContext).density, 1.0f);

			scaleAnimation.setDuration(250);
			viewFlipper.startAnimation(scaleAnimation);
 			
			// The arrow row is shown only when the animation starts, so it appears together with
			// the panel; hiding the panel does not change it.
			scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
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
		// Saved before the switch so that later click callbacks report the tab that opened the
		// current list.
		filterposition = position;
		
		switch (position) {
		case 0:
			setVis(View.VISIBLE);
			// Categories are narrowed by the current series and small-kind picks, and series and
			// small kind below are narrowed in the same way by the other two.
			categoryItems = StorageManager.getInstance(mContext).getCategoryItems(showSeries, showSmallKind);			
			if (categoryItems.size() > 0) {
				categoryAdapter.setData(categoryItems);
				categoryAdapter.setSelectedPosition(FilterPosition[0][0]);
				viewFlipper.setDisplayedChild(0);					
			}else {
				// Child 5 is shown when the query returns no rows; the saved index for this list
				// is left unchanged.
				viewFlipper.setDisplayedChild(5);
			}
			break;
		case 1:
			setVis(View.VISIBLE);
			seriesItems = StorageManager.getInstance(mContext).getSeriesItems(showCategory, showSmallKind);
			if (seriesItems.size() > 0) {
				seriesAdapter.setData(seriesItems);
				seriesAdapter.setSelectedPosition(FilterPosition[1][0]);
				viewFlipper.setDisplayedChild(1);					
			}else {
				viewFlipper.setDisplayedChild(5);
			}
			break;
			
		case 2:
			setVis(View.VISIBLE);
			smallKindItems = StorageManager.getInstance(mContext).getsmallKindItems(showCategory, showSeries);

			if (smallKindItems.size() > 0) {
				smallKindAdapter.setData(smallKindItems);
				smallKindAdapter.setSelectedPosition(FilterPosition[2][0]);
				viewFlipper.setDisplayedChild(2);					
			}else {
				viewFlipper.setDisplayedChild(5);
			}
			break;
		case 3:
			setVis(View.VISIBLE);
			sexItems = StorageManager.getInstance(mContext).getSexItems();

			if (sexItems.size() > 0) {
				sexAdapter.setData(sexItems);
				sexAdapter.setSelectedPosition(FilterPosition[3][0]);
				viewFlipper.setDisplayedChild(3);					
			}else {
				viewFlipper.setDisplayedChild(5);
			}
			
		default:
			break;
		}
	}
	
	/**
	 * resouse selects one of four quarter-width tabs, and the margin is that tab's centre minus
	 * half of an 18 dp arrow. For example, at 1080 px and density 3, 4103 gives 270 + 135 = 405,
	 * then 405 - 27 = 378.
	 */
	public void setArrowsLeftMargin(Activity activity,int resouse){
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// place the arrow under the middle of the selected quarter-width tab
		switch (resouse) {
		case 4101:
			marginLeft = (dm.widthPixels/4)/2;
			break;
		case 4103:
			marginLeft = (dm.widthPixels/4)+(dm.widthPixels/4)/2;
			break;
		case 4105:
			marginLeft = (dm.widthPixels/4)+(dm.widthPixels/4)+(dm.widthPixels/4)/2;
			break;
		
		case 4109:
			marginLeft = (dm.widthPixels/4)+(dm.widthPixels/4)+(dm.widthPixels/4)+(dm.widthPixels/4)/2;
			break;
		default:
			break;
		}
		
		marginLeft = (int) (marginLeft-18*dm.density/2);
		lp1.setMargins(marginLeft, 0, 0, 0);
		// Removing the arrow first lets the same view be added again on every call without the
		// error for a child that already has a parent.
		popuwindow_arrows_llayout.removeView(arrows_view);
		popuwindow_arrows_llayout.addView(arrows_view, lp1);
	}
	
	public void setTabBottomView(TabTopViewFour tabTopViewFour) {
		this.mTabTopViewFour = tabTopViewFour;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		
		setVis(View.GONE);
		if(mTabTopViewFour != null){
			mTabTopViewFour.reset();
		}
		return true;
    }
	
	
	public void setOnSelectListener(OnFilterTopSelectListener1 onSelectListener) {
		this.mOnSelectListener = onSelectListener;
	}
	
	/**
	 * Callback for a pick. Here the first and last arguments are always empty, the second is the
	 * row's show text, and position is the open tab.
	 */
	public interface OnFilterTopSelectListener1 {
		void getValue(String showCity, String highLightShowCity,int position, String type);
	}

}
