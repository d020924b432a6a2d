/*
 * Bottom tab bar of five equal-width cells, each showing only a text label, with the chosen cell
 * drawn in swapped colors. The constructor builds the cells through init and selects cell 1; a
 * click reports the cell to the OnIndicateListener and then moves the highlight through
 * setIndicator. The cell views and the current index are static, so every instance shares them and
 * the last one built replaces the array.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.photo.R;

public class FragmentIndicator extends LinearLayout implements View.OnClickListener {

	private static View[] mIndicators; // 指示标
	private static int mCurIndicator = 0;
	private final int INDICATORCOUNT = 5;

	private int mDefaultIndicator = 0;
	DisplayMetrics displayMetrics;
	float density;

	// 指示标图标
	private static int[] mTabIconIds0 = { R.drawable.table_red_30,
			R.drawable.table_red_36, R.drawable.table_red_34,
			R.drawable.table_red_34, R.drawable.table_icon_36 };

	// 指示标标字
	private static final int[] mTabLabelIds = { R.string.tab_notice,
			R.string.tab_guide, R.string.tab_show, R.string.tab_story,
			R.string.tab_order };

	// 指示标用的TAG 给图标
	private static final String[] TAG_ICONS = { "icon_tag_notice",
			"icon_tag_guide", "icon_tag_show", "icon_tag_story",
			"icon_tab_order" };
	// 指示标用的TAG 给文字
	private static final String[] TAG_TEXTS = { "text_tag_notice",
			"text_tag_guide", "text_tag_show", "text_tag_story",
			"text_tab_order" };

	// 指示标文字颜色
	private static final int COLOR_UNSELECT = Color.parseColor("#f05133");
	private static final int COLOR_SELECT = Color.parseColor("#ffffff");

	private OnIndicateListener mOnIndicateListener;

	private FragmentIndicator(Context context) {
		super(context);
		displayMetrics = getResources().getDisplayMetrics();
		density = displayMetrics.density;
	}

	public FragmentIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		displayMetrics = getResources().getDisplayMetrics();
		density = displayMetrics.density;
		// Resets the shared index to 0, but init then calls setIndicator(1), so a new bar starts
		// with cell 1 selected.
		mCurIndicator = mDefaultIndicator;
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.table_bg);
		setGravity(Gravity.CENTER);
		init();
	}

	public int getmCurIndicator() {
		return mCurIndicator;
	}

	public void setmCurIndicator(int mCurIndicator) {
		FragmentIndicator.mCurIndicator = mCurIndicator;
	}

	private View createIndicator(int iconResID, int stringResID,
			int stringColor, String tagIcon, String tagText) {
		// Each cell has weight 1, so the five cells split the bar's width equally; the icon view
		// is built with its tag and a 28 dp square size but never attached.
		LinearLayout lLayout = new LinearLayout(getContext());
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		lLayout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getContext());
		imageView.setTag(tagIcon);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (28 * density), (int) (28 * density), 1));
		imageView.setImageResource(iconResID);

		TextView textView = new TextView(getContext());
		textView.setTag(tagText);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		textView.setTextColor(stringColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setText(stringResID);

		// 只显示文字，图标不加入布局
		lLayout.addView(textView);
		return lLayout;
	}

	private void init() {
		mIndicators = new View[INDICATORCOUNT];
		for (int i = 0; i < mIndicators.length; i++) {
			mIndicators[i] = createIndicator(mTabIconIds0[i], mTabLabelIds[i],
					COLOR_SELECT, TAG_ICONS[i], TAG_TEXTS[i]);
			// The Integer tag is the cell's index, which onClick reads back.
			mIndicators[i].setTag(i);
			mIndicators[i].setOnClickListener(this);
			addView(mIndicators[i]);
		}
		setIndicator(1);
	}

	/**
	 * findViewWithTag matches the tag string by equals. The selected cell gets COLOR_SELECT text
	 * on a COLOR_UNSELECT background and the others the reverse. An index outside 0..4 leaves
	 * every cell unselected but is still stored.
	 */
	public void setIndicator(int which) {
		for (int i = 0; i < INDICATORCOUNT; i++) {
			if (which == i) {
				((TextView) (mIndicators[i].findViewWithTag(TAG_TEXTS[i]))).setTextColor(COLOR_SELECT);
				((TextView) (mIndicators[i].findViewWithTag(TAG_TEXTS[i])))
						.setBackgroundColor(COLOR_UNSELECT);
			} else {
				((TextView) (mIndicators[i].findViewWithTag(TAG_TEXTS[i])))
						.setTextColor(COLOR_UNSELECT);
				((TextView) (mIndicators[i].findViewWithTag(TAG_TEXTS[i])))
						.setBackgroundColor(COLOR_SELECT);
			}
		}
		mCurIndicator = which;
	}

	public void refIndicator(int index, int iconResID) {
	}

	/**
	 * interface
	 * 
	 * @param listener
	 */
	public void setOnIndicateListener(OnIndicateListener listener) {
		mOnIndicateListener = listener;
	}

	public interface OnIndicateListener {
		public void onIndicate(View v, int which);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks do nothing, not even moving the highlight. A click on the
		// current cell is ignored, so the listener hears only changes, and it is told before the
		// highlight moves.
		if (mOnIndicateListener != null) {
			int index = (Integer) v.getTag();
			for (int i = 0; i < INDICATORCOUNT; i++) {
				if (index == i) {
					if (mCurIndicator != i) {
						mOnIndicateListener.onIndicate(v, i);
						setIndicator(i);
					}
				}
			}
		}
	}
}
