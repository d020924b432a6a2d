/*
 * A drop-down filter panel that shows one of ten option lists at a time beneath a tab bar.
 * setViewFlipper loads the chosen list from StorageManager, restores its saved selection from
 * FilterPosition and flips the ViewFlipper to it, or to child 10 when the list is empty, while
 * setVis plays the drop-down animation. A click on an entry stores its index, and for category,
 * series and small kind also the chosen text, which then narrows the other two of those lists. The
 * entry text and the open tab are then reported to the OnFilterTopSelectListener.
 * setArrowsLeftMargin places the arrow under a tab, and a touch on the panel itself hides it and
 * resets the tab view.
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
import com.altetor.photo.adapter.BuyPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.CategoryPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.ChildSexPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.ChildSizePopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.OrderMonthPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.PopPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SeriesPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SexPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SmallKindPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.StatusPopupWindowListViewLeftAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;

import java.util.List;

/**
 * Suppresses the lint warning for arrows_view, which is inflated with a null parent and only gets
 * layout params when setArrowsLeftMargin adds it.
 */
@SuppressLint("InflateParams")
public class FilterPopupWindowTop extends FrameLayout {
	private Context mContext;

	/**
	 * Holds the ten lists as children 0 to 9 in tab order, plus child 10, which is shown when a
	 * loaded list is empty; setViewFlipper relies on this order.
	 */
	private ViewFlipper viewFlipper;
	private TabTopViewSeven mTabTopViewSeven;

	// 箭头view
	private View arrows_view;
	/**
	 * Container inside the inflated layout that receives arrows_view; it is made visible when the
	 * drop-down animation starts.
	 */
	private LinearLayout popuwindow_arrows_llayout;

	protected int mAskRentOrBuyIndex;
	/**
	 * Last computed arrow offset in pixels; a style that matches no case in setArrowsLeftMargin
	 * reuses it.
	 */
	private int marginLeft = 0;

	/**
	 * Reused by every setArrowsLeftMargin call, which refills it with the current display size
	 * first.
	 */
	private DisplayMetrics dm = new DisplayMetrics();

	private LinearLayout.LayoutParams lp1;

	private OnFilterTopSelectListener mOnSelectListener;
	
	/**
	 * Row n holds the saved state of list n; element 0 is the selected index, written on click and
	 * restored when the list is reloaded. Every row starts at 0, so the first entry is
	 * preselected.
	 */
	public int[][] FilterPosition = {{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } ,{ 0, 0 },{ 0, 0 }};
	/**
	 * Tab index of the list last opened by setViewFlipper, or -1 before any call. Being static, it
	 * is shared by every instance, so the last call on any of them sets the position reported to
	 * the listener.
	 */
	private static int filterposition = -1;    
	
	/**
	 * Current category, series and small kind choices, each reset to empty when its all entry is
	 * picked; each is passed to StorageManager to build the other two of these lists.
	 */
	private String showCategory = "";
	private String showSeries = "";
	private String showSmallKind = "";
	
	/**
	 * Only calls super; the layout, lists, adapters and click handlers are set up only by the
	 * two-argument constructor.
	 */
	public FilterPopupWindowTop(Context context) {
		super(context);
	}

	private ListView left_listView_category, left_listView_series,
			left_listView_smallKind,left_listView_sex,left_listView_orderMonth,left_listView_pop,
			left_listView_status,left_listView_buy,left_listView_child_sex,left_listView_child_size;
	
	private CategoryPopupWindowListViewLeftAdapter categoryAdapter;
	private SeriesPopupWindowListViewLeftAdapter seriesAdapter;
	private SmallKindPopupWindowListViewLeftAdapter smallKindAdapter;
	private SexPopupWindowListViewLeftAdapter sexAdapter;
	private OrderMonthPopupWindowListViewLeftAdapter orderAdapter;
	private PopPopupWindowListViewLeftAdapter popAdapter;
	private StatusPopupWindowListViewLeftAdapter statusAdapter;
	private BuyPopupWindowListViewLeftAdapter buyAdapter;
	private ChildSexPopupWindowListViewLeftAdapter childSexAdapter;
	private ChildSizePopupWindowListViewLeftAdapter childSizeAdapter;

	/**
	 * Items last loaded for each list; the click handlers index into them, so a list must have
	 * been opened by setViewFlipper before its entries can be clicked.
	 */
	private List<ResultBeans.CategoryItem> categoryItems;
	private List<ResultBeans.SeriesItem> seriesItems;
	private List<ResultBeans.SmallKindItem> smallKindItems;
	private List<ResultBeans.SexItem> sexItems;
	private List<ResultBeans.OrderMonthItem> monthItems;
	private List<ResultBeans.PopItem> popItems;
	private List<ResultBeans.StatusItem> statusItems;
	private List<ResultBeans.BuyItem> buyItems;
	private List<ResultBeans.ChildSexItem> childSexItems;
	private List<ResultBeans.ChildSizeItem> childSizeItems;
	
	/**
	 * Inflating with attachToRoot true makes the layout's views children of this frame, which must
	 * happen before the findViewById calls. The adapters start empty and are filled by
	 * setViewFlipper; initListener runs last because it registers on the adapters.
	 */
	public FilterPopupWindowTop(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
		LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.filter_listview_top, this, true);

		// Inflated without a parent so it can be added to the arrow container later, once its
		// margin is known.
		arrows_view = factory.inflate(R.layout.pupupwindow_arrows_layout, null);
		popuwindow_arrows_llayout = (LinearLayout) findViewById(R.id.popuwindow_arrows_llayout);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

		left_listView_category = (ListView) findViewById(R.id.left_listView_category);
		left_listView_series= (ListView) findViewById(R.id.left_listView_series);
		left_listView_smallKind = (ListView) findViewById(R.id.left_listView_smallKind);
		left_listView_sex = (ListView) findViewById(R.id.left_listView_sex);
		left_listView_orderMonth = (ListView) findViewById(R.id.left_listView_order_month);
		left_listView_pop = (ListView) findViewById(R.id.left_listView_pop);
		left_listView_status = (ListView) findViewById(R.id.left_listView_status);
		left_listView_buy = (ListView) findViewById(R.id.left_listView_buy);
		left_listView_child_sex = (ListView) findViewById(R.id.left_listView_child_sex);
		left_listView_child_size = (ListView) findViewById(R.id.left_listView_child_size);
		
		categoryAdapter = new CategoryPopupWindowListViewLeftAdapter(mContext);
		seriesAdapter = new SeriesPopupWindowListViewLeftAdapter(mContext);
		smallKindAdapter = new SmallKindPopupWindowListViewLeftAdapter(mContext);
		sexAdapter = new SexPopupWindowListViewLeftAdapter(mContext);
		orderAdapter = new OrderMonthPopupWindowListViewLeftAdapter(mContext);
		popAdapter = new PopPopupWindowListViewLeftAdapter(mContext);
		statusAdapter = new StatusPopupWindowListViewLeftAdapter(mContext);
		buyAdapter = new BuyPopupWindowListViewLeftAdapter(mContext);
		childSexAdapter = new ChildSexPopupWindowListViewLeftAdapter(mContext);
		childSizeAdapter = new ChildSizePopupWindowListViewLeftAdapter(mContext);
		
		left_listView_category.setAdapter(categoryAdapter);
		left_listView_series.setAdapter(seriesAdapter);
		left_listView_smallKind.setAdapter(smallKindAdapter);
		left_listView_sex.setAdapter(sexAdapter);
		left_listView_orderMonth.setAdapter(orderAdapter);
		left_listView_pop.setAdapter(popAdapter);
		left_listView_status.setAdapter(statusAdapter);
		left_listView_buy.setAdapter(buyAdapter);
		left_listView_child_sex.setAdapter(childSexAdapter);
		left_listView_child_size.setAdapter(childSizeAdapter);
		
		initListener();
	}

	// 设置监听
    private void initListener() {
    	// Each handler runs only when a listener is set, so without one a click does not even
    	// record its index. It saves the index in its FilterPosition row and reads that entry's
    	// show text from the list last loaded by setViewFlipper. It reports the text as the second
    	// getValue argument, with filterposition, leaving the first and last arguments empty.
    	categoryAdapter.setOnItemClickListener(new CategoryPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					
					FilterPosition[0][0] = index;
					
					String category = categoryItems.get(FilterPosition[0][0]).show;
					
					// Picking the all-categories entry clears the stored category, so later series
					// and small-kind queries get an empty category; the listener still receives
					// the entry's text.
					if (category.equals("全部大类")) {
						showCategory = "";
					}else {
						showCategory = category;
					}
					
					mOnSelectListener.getValue("", category, filterposition,"");
				}
			}
		});
    	
    	// series
    	seriesAdapter.setOnItemClickListener(new SeriesPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					
					FilterPosition[1][0] = index;
					
					String series = seriesItems.get(FilterPosition[1][0]).show;
					
					// As with category, the all-series entry clears showSeries, which feeds the
					// category and small-kind queries.
					if (series.equals("全部系列")) {
						showSeries = ""; // 请求数据赋值
					}else {
						showSeries = series; 
					}
					
					mOnSelectListener.getValue("", series, filterposition,"");
				}
			}
		});
    	
    	// small
    	smallKindAdapter.setOnItemClickListener(new SmallKindPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[2][0] = index;
					
					String small =  smallKindItems.get(FilterPosition[2][0]).show;
					// The all-small-kinds entry clears showSmallKind, which feeds the category and
					// series queries.
					if (small.equals("全部小类")) {
						showSmallKind = ""; // 请求数据赋值
					}else {
						showSmallKind = small; 
					}
					mOnSelectListener.getValue("", small, filterposition,"");
				}
			}
		});
    	
    	// sex
    	sexAdapter.setOnItemClickListener(new SexPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[3][0] = index;
					// Sex and the lists after it keep only the index; their text goes to the
					// listener and narrows no other list.
					String sex = sexItems.get(FilterPosition[3][0]).show; 
					
					mOnSelectListener.getValue("", sex, filterposition,"");
				}
			}
		});
    	
    	// order month
    	orderAdapter.setOnItemClickListener(new OrderMonthPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[4][0] = index;
					String order = monthItems.get(FilterPosition[4][0]).show; 
					
					mOnSelectListener.getValue("", order, filterposition,"");
				}
			}
		});
    	
    	// pop
    	popAdapter.setOnItemClickListener(new PopPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[5][0] = index;
					String order = popItems.get(FilterPosition[5][0]).show; 
					
					mOnSelectListener.getValue("", order, filterposition,"");
				}
			}
		});
    	
    	// status
    	statusAdapter.setOnItemClickListener(new StatusPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[6][0] = index;
					String status = statusItems.get(FilterPosition[6][0]).show; 
					
					mOnSelectListener.getValue("", status, filterposition,"");
				}
			}
		});
    	// buy
    	buyAdapter.setOnItemClickListener(new BuyPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[7][0] = index;
					String buy = buyItems.get(FilterPosition[7][0]).show; 
					
					mOnSelectListener.getValue("",buy, filterposition,"");
				}
			}
		});
    	// childSex
    	childSexAdapter.setOnItemClickListener(new ChildSexPopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[8][0] = index;
					String sex = childSexItems.get(FilterPosition[8][0]).show; 
					
					mOnSelectListener.getValue("",sex, filterposition,"");
				}
			}
		});
    	// childSize
    	childSizeAdapter.setOnItemClickListener(new ChildSizePopupWindowListViewLeftAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index) {
				if (mOnSelectListener != null) {
					FilterPosition[9][0] = index;
					String size = childSizeItems.get(FilterPosition[9][0]).show; 
					
					mOnSelectListener.getValue("",size, filterposition,"");
				}
			}
		});
    
    }

    
    /**
     * Sets this view's visibility. Only for VISIBLE does it also play a 250 ms animation on the
     * flipper, scaling its height from 0 to full about a pivot 328 dp from the left while leaving
     * width unchanged. Hiding this frame also hides the arrow container inside it.
     */
    public void setVis(final int visibility){

    	this.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			ScaleAnimation sa = new ScaleAnimation(1f, 1f, 0f, 1f,
						Utils.getDisplayMetrics(mContext).density * 328,
						Animation.RELATIVE_TO_SELF);
				sa.setDuration(250);
		viewFlipper.startAnimation(sa);
		// Attached after startAnimation; onAnimationStart still fires because the animation only
		// begins on the next drawn frame.
		sa.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// Shows the arrow container as the drop-down begins, so the arrow appears together
				// with the list.
				popuwindow_arrows_llayout.setVisibility(visibility);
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
     * Opens list position 0 to 9. It records the position as filterposition, shows the panel and
     * reloads the items from StorageManager on every call. It hands them to the adapter with the
     * saved selection and flips to the matching child. An empty result flips to child 10 and
     * leaves the adapter's old data in place. Any other position still sets filterposition but
     * changes nothing on screen.
     */
    public void setViewFlipper(int position, int id) {
    	
    	filterposition = position;
    	
		switch (position) {
		case 0:{
			// 0 equals View.VISIBLE, so this plays the drop-down animation.
			setVis(0); // 可见
			// Categories are narrowed by the current series and small-kind choices; cases 1 and 2
			// do the same with the other pair, so the three lists narrow each other.
			categoryItems = StorageManager.getInstance(mContext).getCategoryItems(showSeries,showSmallKind);
			// 判断数据是否有值
			if (categoryItems.size() > 0) {
				categoryAdapter.setData(categoryItems);
				// Restores the index saved by the last click on this list.
				categoryAdapter.setSelectedPosition(FilterPosition[0][0]);
				viewFlipper.setDisplayedChild(0);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 1:{
			setVis(0); // 可见
			seriesItems = StorageManager.getInstance(mContext).getSeriesItems(showCategory,showSmallKind);
			// 判断数据是否有值
			if (seriesItems.size() > 0) {
				seriesAdapter.setData(seriesItems);
				seriesAdapter.setSelectedPosition(FilterPosition[1][0]);
				viewFlipper.setDisplayedChild(1);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 2:{
			setVis(0); // 可见
			smallKindItems = StorageManager.getInstance(mContext).getsmallKindItems(showCategory,showSeries);
			// 判断数据是否有值
			if (smallKindItems.size() > 0) {
				smallKindAdapter.setData(smallKindItems);
				smallKindAdapter.setSelectedPosition(FilterPosition[2][0]);
				viewFlipper.setDisplayedChild(2);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 3:{
			setVis(0); // 可见
			// Cases 3 to 9 load their lists without any filter arguments.
			sexItems = StorageManager.getInstance(mContext).getSexItems();
			// 判断数据是否有值
			if (sexItems.size() > 0) {
				sexAdapter.setData(sexItems);
				sexAdapter.setSelectedPosition(FilterPosition[3][0]);
				viewFlipper.setDisplayedChild(3);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 4:{
			setVis(0); // 可见
			monthItems = StorageManager.getInstance(mContext).getOrderMonthItems();
			// 判断数据是否有值
			if (monthItems.size() > 0) {
				orderAdapter.setData(monthItems);
				orderAdapter.setSelectedPosition(FilterPosition[4][0]);
				viewFlipper.setDisplayedChild(4);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 5:{
			setVis(0); // 可见
			popItems = StorageManager.getInstance(mContext).getPopItems();
			// 判断数据是否有值
			if (popItems.size() > 0) {
				popAdapter.setData(popItems);
				popAdapter.setSelectedPosition(FilterPosition[5][0]);
				viewFlipper.setDisplayedChild(5);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 6:{
			setVis(0); // 可见
			statusItems = StorageManager.getInstance(mContext).getStatusItems();
			// 判断数据是否有值
			if (statusItems.size() > 0) {
				statusAdapter.setData(statusItems);
				statusAdapter.setSelectedPosition(FilterPosition[6][0]);
				viewFlipper.setDisplayedChild(6);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 7:{
			setVis(0); // 可见
			buyItems = StorageManager.getInstance(mContext).getBuyItems();
			// 判断数据是否有值
			if (buyItems.size() > 0) {
				buyAdapter.setData(buyItems);
				buyAdapter.setSelectedPosition(FilterPosition[7][0]);
				viewFlipper.setDisplayedChild(7);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 8:{
			setVis(0); // 可见
			childSexItems = StorageManager.getInstance(mContext).getChildSexItems();
			// 判断数据是否有值
			if (childSexItems.size() > 0) {
				childSexAdapter.setData(childSexItems);
				childSexAdapter.setSelectedPosition(FilterPosition[8][0]);
				viewFlipper.setDisplayedChild(8);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		case 9:{
			setVis(0); // 可见
			childSizeItems = StorageManager.getInstance(mContext).getChildSizeItems();
			// 判断数据是否有值
			if (childSizeItems.size() > 0) {
				childSizeAdapter.setData(childSizeItems);
				childSizeAdapter.setSelectedPosition(FilterPosition[9][0]);
				viewFlipper.setDisplayedChild(9);
			}else {
				viewFlipper.setDisplayedChild(10);

			}
			break;
		}
		}
	}


	/* 设置箭头的margin值 */
	public void setArrowsLeftMargin(Activity activity, int style) {

		// Fills dm with the display size, then sets the arrow's left margin to the centre of one
		// column. Styles 4097, 4099 and 4100 use the first, second and third of three equal
		// columns; 4111 to 4118 use the first to eighth of eight. At a width of 1080, 4099 gives
		// 360 + 180 = 540 and 4113 gives 135 + 135 + 67 = 337, integer division dropping
		// remainders.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		switch (style) {
		case 4097:

			marginLeft = dm.widthPixels / 3 / 2;

			break;
		case 4099:
			marginLeft = dm.widthPixels / 3 + dm.widthPixels / 3 / 2;
			break;
		case 4100:
			marginLeft = dm.widthPixels / 3 + dm.widthPixels / 3
					+ dm.widthPixels / 3 / 2;
			break;
		case 4111:
			marginLeft = dm.widthPixels / 8 / 2;
			break;
		case 4112:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8 / 2;
			break;
		case 4113:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 / 2;
			break;
		case 4114:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 + dm.widthPixels / 8 / 2;
			break;
		case 4115:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 + dm.widthPixels / 8 + dm.widthPixels
					/ 8 / 2;
			break;
		case 4116:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 + dm.widthPixels / 8 + dm.widthPixels
					/ 8 + dm.widthPixels / 8 / 2;
			break;
		case 4117:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 + dm.widthPixels / 8 + dm.widthPixels
					/ 8 + dm.widthPixels / 8 + dm.widthPixels / 8 / 2;
			break;
		case 4118:
			marginLeft = dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 + dm.widthPixels / 8 + dm.widthPixels
					/ 8 + dm.widthPixels / 8 + dm.widthPixels / 8
					+ dm.widthPixels / 8 / 2;
			break;
		}
		// A style with no case keeps the previous marginLeft, which is 0 before the first match.
		lp1.setMargins(marginLeft, 0, 0, 0);
		// The first call adds the arrow to its container; later calls only replace its layout
		// params, since adding a view that already has a parent throws.
		if (arrows_view.getParent() == null) {
			popuwindow_arrows_llayout.addView(arrows_view, lp1);
		} else {
			arrows_view.setLayoutParams(lp1);
		}
	}

	/* 获取箭头所在的tab */
	public void setTabBottomView(TabTopViewSeven mTabTopViewSeven) {

		// Stored so onTouchEvent can reset the tab view when the panel is dismissed.
		this.mTabTopViewSeven = mTabTopViewSeven;
	}

	/**
	 * Any touch that reaches this frame without a child handling it hides the panel and resets the
	 * tab view if one was set. Returning true consumes every such event, so views beneath the
	 * panel never receive it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		setVis(View.GONE);
		if (null != mTabTopViewSeven) {

			mTabTopViewSeven.reset();
		}
		return true;
	}
	
	/** 定义一个回调接口 */
	public interface OnFilterTopSelectListener {

		/**
		 * Called on each list click; the handlers shown pass the entry text as series, the open
		 * tab as position and empty strings as category and showText.
		 */
		void getValue(String category, String series, int position, String showText);
	}


	public void setOnSelectListener(OnFilterTopSelectListener onSelectListener) {

		// Replaces any earlier listener; until one is set, list clicks are ignored.
		mOnSelectListener = onSelectListener;
	}

}
