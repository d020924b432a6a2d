/*
 * A drop-down filter panel that puts five option lists and an empty-state view in a ViewFlipper
 * and shows one at a time. The caller sets it up with setIsAMarkTab, setOnSelectListener,
 * setTabBottomView and setArrowsLeftMargin, then calls setViewFlipper with a list index. That call
 * reloads the list from StorageManager, restores the remembered selection from FilterPosition,
 * animates the panel open and flips to the list. A click stores its position and reports the
 * item's text to the listener, and the chosen category and series each narrow the other list. A
 * touch that reaches the panel itself hides it and resets the tab view.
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
import com.altetor.photo.adapter.ActivityPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.CategoryPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.OrderMonthPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SeriesPopupWindowListViewLeftAdapter;
import com.altetor.photo.adapter.SexPopupWindowListViewLeftAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;

import java.util.List;

/**
 * @description top5和记号-top5的筛选项弹出窗口
 */

@SuppressLint("InflateParams")
public class FilterPopupWindowTopFive extends FrameLayout {

    /**
     * Each of these five lists holds the items last loaded by setViewFlipper for its index, and
     * the click handlers index into them, so a clicked position refers to the most recent load.
     */
    private List<ResultBeans.ActivityItem> activityItems;

    private List<ResultBeans.CategoryItem> categoryItems;

    private List<ResultBeans.SeriesItem> seriesItems;

    private List<ResultBeans.SexItem> sexItems;

    private List<ResultBeans.OrderMonthItem> monthItems;

    private Context mContext;

    /**
     * Children 0 to 4 hold the five lists in the order of setViewFlipper's cases, and child 5 is
     * shown whenever the requested list comes back empty.
     */
    private ViewFlipper viewFlipper;
    // 各筛选项的ListView
    private ListView left_listView_activity;
    private ListView left_listView_category;
    private ListView left_listView_series;
    private ListView left_listView_sex;
    private ListView left_listView_orderMonth;

    // 各ListView对应的Adapter
    private ActivityPopupWindowListViewLeftAdapter activityAdapter;
    private CategoryPopupWindowListViewLeftAdapter categoryAdapter;
    private SeriesPopupWindowListViewLeftAdapter seriesAdapter;
    private SexPopupWindowListViewLeftAdapter sexAdapter;
    private OrderMonthPopupWindowListViewLeftAdapter orderAdapter;

    /**
     * Static, so every instance shares it; it keeps the last index passed to setViewFlipper and is
     * forwarded as the position argument of each listener call, staying -1 until a list is opened.
     */
    private static int filterposition = -1;

    /**
     * Stays empty until setArrowsLeftMargin fills it from the activity's display, so the arrow
     * margins depend on that call.
     */
    private DisplayMetrics dm;

    private TabTopViewFive mTabTopViewFive;
    // 箭头布局
    private LinearLayout popuwindow_arrows_llayout;
    private LinearLayout.LayoutParams lp1;
    private int marginLeft = 0;
    /**
     * The arrow view is inflated without a parent and is only attached when setArrowsLeftMargin
     * adds it to the arrow row.
     */
    private View arrows_view;

    protected int mAskRentOrBuyIndex;

    /**
     * Only creates the metrics holder; it inflates no layout and sets no context, so the view
     * fields stay null and the view-touching methods depend on the two-argument constructor.
     */
    public FilterPopupWindowTopFive(Context ctx){
        super(ctx);
        dm = new DisplayMetrics();
    }

    public FilterPopupWindowTopFive(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.dm = new DisplayMetrics();

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the filter layout directly to this FrameLayout, so the findViewById lookups
        // below resolve against it.
        inflater.inflate(R.layout.filter_listview_top_five, this, true);
        arrows_view = inflater.inflate(R.layout.pupupwindow_arrows_layout, null);
        popuwindow_arrows_llayout = (LinearLayout) findViewById(R.id.popuwindow_arrows_llayout);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        left_listView_activity = (ListView) findViewById(R.id.left_listView_activity);
        left_listView_category = (ListView) findViewById(R.id.left_listView_category);
        left_listView_series = (ListView) findViewById(R.id.left_listView_series);
         left_listView_sex = (ListView) findViewById(R.id.left_listView_sex);
        left_listView_orderMonth = (ListView) findViewById(R.id.left_listView_order_month);

        activityAdapter = new ActivityPopupWindowListViewLeftAdapter(mContext);
        categoryAdapter = new CategoryPopupWindowListViewLeftAdapter(mContext);
        seriesAdapter = new SeriesPopupWindowListViewLeftAdapter(mContext);
        sexAdapter = new SexPopupWindowListViewLeftAdapter(mContext);
        orderAdapter = new OrderMonthPopupWindowListViewLeftAdapter(mContext);

        left_listView_activity.setAdapter(activityAdapter);
        left_listView_category.setAdapter(categoryAdapter);
        left_listView_series.setAdapter(seriesAdapter);
         left_listView_sex.setAdapter(sexAdapter);
        left_listView_orderMonth.setAdapter(orderAdapter);

        // Runs after the adapters exist, because it registers click handlers on each of them.
        initListener();
    }

    private OnFilterTopSelectListener mOnSelectListener;

    /**
     * An empty string means no narrowing. showCategory is set by category clicks and passed when
     * the series list loads, and showSeries is set by series clicks and passed when the category
     * list loads.
     */
    private String showCategory="";
    private String showSeries ="";

    /**
     * Wires one click handler per adapter; each writes the clicked position into its row of
     * FilterPosition and forwards the item's text.
     */
    private void initListener() {
        activityAdapter.setOnItemClickListener(new ActivityPopupWindowListViewLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is recorded only when a listener is set, so without one a click
                // leaves the remembered selection unchanged.
                if (mOnSelectListener != null) {
                    FilterPosition[0][0] = position;
                    String show = activityItems.get(FilterPosition[0][0]).show;
                    String value = activityItems.get(FilterPosition[0][0]).value;
                    // The activity list is the only one that sends a separate value; brandId and
                    // requestUrl are always empty here.
                    mOnSelectListener.getValue("", show,value, filterposition,"");
                }
            }
        });
        categoryAdapter.setOnItemClickListener(new CategoryPopupWindowListViewLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    FilterPosition[1][0] = position;
                    String show = categoryItems.get(FilterPosition[1][0]).show;
                    // Choosing the category-wide entry clears showCategory, so the next series
                    // load is unfiltered; any other entry narrows it to that text.
                    if(show.equals("全部大类")){
                        showCategory = "";
                    }else {
                        showCategory = show;
                    }
                    // For categories, series, sex and month the show text is passed as both
                    // showtext and url.
                    mOnSelectListener.getValue("", show,show, filterposition,"");
                }
            }
        });
        seriesAdapter.setOnItemClickListener(new SeriesPopupWindowListViewLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    FilterPosition[2][0] = position;
                    String show = seriesItems.get(FilterPosition[2][0]).show;
                    if(show.equals("全部系列")){
                        showSeries = "";
                    }else {
                        showSeries =show;
                    }
                    mOnSelectListener.getValue("", show,show, filterposition,"");
                }
            }
        });
        sexAdapter.setOnItemClickListener(new SexPopupWindowListViewLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    FilterPosition[3][0] = position;
                    String show = sexItems.get(FilterPosition[3][0]).show;
                    mOnSelectListener.getValue("", show,show, filterposition,"");
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OrderMonthPopupWindowListViewLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    FilterPosition[4][0] = position;
                    String show = monthItems.get(FilterPosition[4][0]).show;
                    mOnSelectListener.getValue("", show,show, filterposition,"");
                }
            }
        });
    }

    /**
     * Sets this view's visibility, and when it is VISIBLE also plays the open animation; hiding
     * has no animation.
     */
    public void setVis(int visibility) {
        setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Height grows from 0 to full while width stays fixed, with the pivot given in pixels
            // (328dp times density) and lasting 250 ms, so the panel unfolds downward.
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 328.0f * Utils.getDisplayMetrics(mContext).density, 1.0f);
            scaleAnim.setDuration(250);
            viewFlipper.startAnimation(scaleAnim);
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The arrow row is shown only once the open animation starts.
                    popuwindow_arrows_llayout.setVisibility(visibility);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * One row per list (0 activity through 4 month); only element 0 of each row is used here, as
     * the selected position. Rows start at 0, so the first item is preselected.
     */
    public int[][] FilterPosition = {new int[2], new int[2], new int[2], new int[2], new int[2]};
    /**
     * Switches the activity, category and series lists between the AMark sources and the top
     * sources; sex and month use the same source either way.
     */
    private boolean isAMarkTab = false;

      /**
       * mPosition is not read; viewposition both selects the list and is saved in filterposition
       * before the panel opens.
       */
      public void setViewFlipper(int viewposition,int mPosition) {
        filterposition = viewposition;
        // There is no default case, so an index outside 0 to 4 only updates filterposition and
        // neither shows nor flips anything.
        switch (viewposition) {

            case 0:
                setVis(View.VISIBLE);
                if(isAMarkTab){
                    activityItems = StorageManager.getInstance(mContext).getAMarkActivityItems();
                }else{
                    activityItems = StorageManager.getInstance(mContext).getActivityItems();
                }
                if (activityItems.size() > 0) {
                    activityAdapter.setData(activityItems);
                    activityAdapter.setSelectedPosition(FilterPosition[0][0]);
                    viewFlipper.setDisplayedChild(0);
                } else {
                    viewFlipper.setDisplayedChild(5);
                }
                break;
            case 1:
                setVis(View.VISIBLE);
                if(isAMarkTab){
                    // Categories are narrowed by the last chosen series, or not narrowed when
                    // showSeries is empty.
                    categoryItems = StorageManager.getInstance(mContext).getCategoryItemsForAMark(showSeries);
                }else {
                    categoryItems = StorageManager.getInstance(mContext).getCategoryItemsForTop(showSeries);
                }
                if (categoryItems.size() > 0) {
                    categoryAdapter.setData(categoryItems);
                    categoryAdapter.setSelectedPosition(FilterPosition[1][0]);
                    viewFlipper.setDisplayedChild(1);
                } else {
                    viewFlipper.setDisplayedChild(5);
                }
                break;
            case 2:
                setVis(View.VISIBLE);
                if(isAMarkTab){
                    // Series are narrowed by the last chosen category in the same way.
                    seriesItems = StorageManager.getInstance(mContext).getSeriesItemsForAMark(showCategory);
                }else {
                    seriesItems = StorageManager.getInstance(mContext).getSeriesItemsForTop(showCategory);
                }
                if (seriesItems.size() > 0) {
                    seriesAdapter.setData(seriesItems);
                    seriesAdapter.setSelectedPosition(FilterPosition[2][0]);
                    viewFlipper.setDisplayedChild(2);
                } else {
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
                } else {
                    viewFlipper.setDisplayedChild(5);
                }
                break;
            case 4:
                setVis(View.VISIBLE);
                monthItems = StorageManager.getInstance(mContext).getOrderMonthItems();
                if (monthItems.size() > 0) {
                    orderAdapter.setData(monthItems);
                    orderAdapter.setSelectedPosition(FilterPosition[4][0]);
                    viewFlipper.setDisplayedChild(4);
                } else {
                    viewFlipper.setDisplayedChild(5);
                }
                break;
        }

    }

    /**
     * 设置倒三角的左边距 注意 该方法中 需要一个参数 编号
     *
     * @param activity
     * @param number   根据编号来判断应该把箭头放到哪个区域
     */
    public void setArrowsLeftMargin(Activity activity, int number) {
        // Fills dm with the current display size and density, which both the margin arithmetic and
        // the offset below rely on.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switch (number) {
            case 4097:
                // Each three-column case centres the arrow in its third and each five-column case
                // in its fifth; for example, with 1080 px width, 4099 gives 360 + 180 = 540.
                marginLeft = dm.widthPixels / 3 / 2;
                break;
            case 4099:
                marginLeft = dm.widthPixels / 3 + dm.widthPixels / 3 / 2;
                break;
            case 4100:
                marginLeft = dm.widthPixels / 3 + dm.widthPixels / 3 + dm.widthPixels / 3 / 2;
                break;
            case 4119:
                marginLeft = dm.widthPixels / 5 / 2;
                break;
            case 4120:
                marginLeft = dm.widthPixels / 5 + dm.widthPixels / 5 / 2;
                break;
            case 4121:
                marginLeft = dm.widthPixels / 5 + dm.widthPixels / 5 + dm.widthPixels / 5 / 2;
                break;
            case 4122:
                marginLeft = dm.widthPixels / 5 + dm.widthPixels / 5 + dm.widthPixels / 5 + dm.widthPixels / 5 / 2;
                break;
            case 4123:
                marginLeft = dm.widthPixels / 5 + dm.widthPixels / 5 + dm.widthPixels / 5 + dm.widthPixels / 5
                        + dm.widthPixels / 5 / 2;
                break;
        }
        // Shifts left by half of 18dp in pixels; at density 3 that is 27, so 540 becomes 513. A
        // number not listed keeps the previous marginLeft and subtracts this offset again.
        marginLeft = (int) (marginLeft - 18 * dm.density / 2.0f);
        lp1.setMargins(marginLeft, 0, 0, 0);
        // Removing first lets repeated calls re-add the same arrow view with new params instead of
        // failing because it already has a parent.
        popuwindow_arrows_llayout.removeView(arrows_view);
        popuwindow_arrows_llayout.addView(arrows_view, lp1);

    }

    /**
     * The stored tab view is reset whenever a touch closes the panel.
     */
    public void setTabBottomView(TabTopViewFive tabTopView) {
        mTabTopViewFive = tabTopView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

           setVis(View.GONE);
            if (mTabTopViewFive != null)
                mTabTopViewFive.reset();

        // Returning true consumes the gesture so it does not reach views behind the panel.
        return true;
    }

    public void setIsAMarkTab(boolean isAMarkTab) {
        this.isAMarkTab = isAMarkTab;
    }

    /**
     * Implemented by the screen using this panel, which receives each selection as display text, a
     * value, and the index of the list it came from.
     */
    public static interface OnFilterTopSelectListener {
         void getValue(String brandId,String showtext, String url, int position,
                              String requestUrl);
    }

    public void setOnSelectListener(OnFilterTopSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }


}
