/*
 * Drop-down filter panel that pulls a ViewFlipper down from the top and shows one of two lists,
 * chosen by tab: names read from StorageManager, or types read for the last chosen name. A caller
 * opens a tab with setViewFlipper, which loads the list, restores the saved row and shows the
 * panel through setVis with a scale animation. A click in either list records the row in
 * FilterPosition and passes the item's show text and value to the OnFilterTopSelectListener. A
 * touch that reaches the panel itself hides it and resets the linked TabTopViewTwo.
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
import com.altetor.photo.adapter.StoryNameItemAdapter;
import com.altetor.photo.adapter.StoryTypeItemAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;

import java.util.List;

/**
 *从上面往下拉出的左侧popuwindows
 */
public class FilterPopupWindowTopTwoLeft extends FrameLayout {

	private Context mContext;
	/**static tabs col **/
	private static int filterposition = -1; 
	/**left margin width **/
	private int marginLeft = 0;
    /**
     * Filled with the screen metrics on each setArrowsLeftMargin call.
     */
    private DisplayMetrics dm = new DisplayMetrics();
    private LinearLayout.LayoutParams lp1;
    private View arrows_view;
    private TabTopViewTwo mTabTopViewTwo;
    protected int mAskRentOrBuyIndex;
    private ListView left_listView_townname, left_listview_retailname;
    private StoryNameItemAdapter storyNameAdapter;
    private StoryTypeItemAdapter storyTypeAdapter;
    private ViewFlipper viewFlipper;
    private LinearLayout popuwindow_arrows_llayout;
    /**暂存的商圈名*/
    private String showStoryNameCode = "";
    /**存储县市名*/
    private List<ResultBeans.StoryNameItem> storyNameItems;
    /**保存零售名*/
    private List<ResultBeans.StoryTypeItem> storyTypeItems;
   
    
    
	/**public position**/
	public int[][] FilterPosition = {{0,0},{0,0}};
	
	private OnFilterTopSelectListener mOnSelectListener;

	public FilterPopupWindowTopTwoLeft(Context context) {
		super(context);
	}
	
	/**
	 * Only this constructor inflates the layout, finds the views and wires the adapters; the
	 * layout inflater calls it when the view is declared in XML. initListener must run after both
	 * adapters exist.
	 */
	public FilterPopupWindowTopTwoLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.filter_listview_top_two, this, true);
		// The arrow is inflated with no parent so setArrowsLeftMargin can attach it to
		// popuwindow_arrows_llayout with its own margins.
		arrows_view  = inflater.inflate(R.layout.pupupwindow_arrows_layout, null);
		
		popuwindow_arrows_llayout = (LinearLayout) findViewById(R.id.popuwindow_arrows_llayout);
		viewFlipper  = (ViewFlipper) findViewById(R.id.viewFlipper);
		left_listView_townname = (ListView) findViewById(R.id.left_listView_townname);
		left_listview_retailname = (ListView) findViewById(R.id.left_listview_retailname);
		storyNameAdapter = new StoryNameItemAdapter(mContext);
		storyTypeAdapter = new StoryTypeItemAdapter(mContext);
		left_listView_townname.setAdapter(storyNameAdapter);
		left_listview_retailname.setAdapter(storyTypeAdapter);
		
		initListener();
	}
	
	/**
	 *监听 
	 */
	private void initListener(){
		//县市名
		storyNameAdapter.setOnItemClickListener(new StoryNameItemAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Without a listener the click is ignored and the row isn't saved.
				// FilterPosition[0][0] keeps the chosen row so setViewFlipper can reselect it the
				// next time tab 0 opens.
				if (mOnSelectListener != null) {
					FilterPosition[0][0] = position;
					String showStoryName = storyNameItems.get(FilterPosition[0][0]).show;
					String typecode = storyNameItems.get(FilterPosition[0][0]).value;
					// The chosen value is kept so the next opening of tab 1 loads the types under
					// this name; it stays empty until a name is picked.
					showStoryNameCode = typecode;
					// The first and last arguments are always empty here; filterposition is the
					// tab last opened through setViewFlipper.
					mOnSelectListener.getValue("", showStoryName, typecode, filterposition, "");
				}
				
			}
		});
		//零售名
		storyTypeAdapter.setOnItemClickListener(new StoryTypeItemAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mOnSelectListener != null) {
					// FilterPosition[1][0] is the type list's saved row, restored when tab 1 opens
					// again.
					FilterPosition[1][0] = position;
					String showstoreName = storyTypeItems.get(FilterPosition[1][0]).show;
					String typecode = storyTypeItems.get(FilterPosition[1][0]).value;
					mOnSelectListener.getValue("", showstoreName, typecode, filterposition, "");
				}
			}
		});
	}
	
	/**
	 *动画入口 
	 * 0 是展开，
	 * 8 消失
	 */
	public void setVis(final int visibility) {
		
		// Hiding takes effect at once with no animation; only showing animates.
		setVisibility(visibility);
		if (visibility == VISIBLE) {
			
		
			// Scales height only, from 0 to full over 250 ms, around an absolute pivot 328 dp
			// across (984 px at density 3) and 1 px down, so the panel unrolls from its top edge.
			ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
					(float) (Utils.getDisplayMetrics(mContext).density * 328), 1.0f);
			
			animation.setDuration(250);
			viewFlipper.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// The arrow row appears as the drop-down begins.
					popuwindow_arrows_llayout .setVisibility(visibility);

				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});

		}
	}
	
	/**
	 * 翻转，根据点击的位置
	 * @param position 哪个位置发送的信息
	 */
	public void setViewFlipper(int position,int id) {
		// Stored in a static field, so the tab index is shared by every instance and reported in
		// later getValue calls.
		filterposition =position;
		switch (position) {
		case 0://0
			setVis(0);
			
			// Data is reread from storage on each opening. Flipper child 0 is the name list, 1 the
			// type list, and 2 is shown when a query returns null or no rows.
			storyNameItems = StorageManager.getInstance(mContext).getStoryNames();
			if (storyNameItems != null && storyNameItems.size()>0) {
				storyNameAdapter.setData(storyNameItems);
				storyNameAdapter.setSelectedPosition(FilterPosition[0][0]);
				viewFlipper.setDisplayedChild(0);
			}else {
				viewFlipper.setDisplayedChild(2);
			}
			break;
			
		case 1:// 位置
			setVis(0);
			// Types are looked up by the code of the last clicked name, or by an empty code if
			// none was clicked yet.
			storyTypeItems = StorageManager.getInstance(mContext).getStoryTypes(showStoryNameCode);
			if (storyTypeItems != null && storyTypeItems.size()>0) {
				storyTypeAdapter.setData(storyTypeItems);
				storyTypeAdapter.setSelectedPosition(FilterPosition[1][0]);
				viewFlipper.setDisplayedChild(1);
			}else {
				viewFlipper.setDisplayedChild(2);
			}
			break;
		
		default:
			break;
		}
	}
	
	/**
	 *箭头变化 
	 */
	public void setArrowsLeftMargin(Activity mContext, int position ) {
		// The arrow sits under its tab: at 1/12 of the screen width for one tab value or 1/4 for
		// the other, then moved left by half of 18 dp to center it.
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		//箭头的间距
		lp1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switch (position) {
		case 4124:
			marginLeft = dm.widthPixels/12;
			break;
		case 4125:
			marginLeft = dm.widthPixels/4 ;
			break;

		default:
			break;
		}
		// The compound assignment truncates back to int. At 1080 px width and density 3: 1080/12 =
		// 90, minus 27 gives 63; 1080/4 = 270, minus 27 gives 243.
		marginLeft -= (18*dm.density)/2; 
		lp1.setMargins(marginLeft, 0, 0, 0);
		// Removing first lets this run many times, since addView throws if the arrow still has a
		// parent.
		popuwindow_arrows_llayout.removeView(arrows_view);
		popuwindow_arrows_llayout.addView(arrows_view,lp1);
		
	}
	

	
	public void setTabBottomView(TabTopViewTwo  tabBottomView) {
        this.mTabTopViewTwo = tabBottomView;
    }

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not taken by the lists land here; returning true consumes the whole gesture so
		// nothing under the panel receives it.
		setVis(8);
		if (mTabTopViewTwo != null) {
            mTabTopViewTwo.reset();
        }
		return true;
	}
	
	public void setOnSelectListener(OnFilterTopSelectListener listener) {
		mOnSelectListener = listener;
	}
	
	public interface OnFilterTopSelectListener {
		public void getValue( String position,String showText, String p_value, int tabPositon,String typeCode);
		
	}
	
	
}
