package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;

/**
 * 下拉刷新、上拉（或点底部）加载更多的ListView
 */
@SuppressLint("InflateParams")
public class XListView extends ListView {

	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListener;
	private float mLastY = -1;

	private LinearLayout mHeaderView;
	private View mHeaderBox;
	private View mHeaderContent;
	private TextView mHeaderHint;
	private View mHeaderArrow;
	private View mHeaderProgress;
	private boolean mPullRefreshEnable = true;
	private boolean mRefreshing;

	public View mFooterView;
	private View mFooterContent;
	private TextView mFooterHint;
	private boolean mPullLoadEnable;
	private boolean mLoading;
	private boolean mFooterAdded;
	private float mPullUp;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// 头部放在一个容器里，改变其高度即露出下拉的部分
		mHeaderView = new LinearLayout(context);
		mHeaderBox = inflater.inflate(R.layout.xlistview_header, null);
		mHeaderView.addView(mHeaderBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		mHeaderContent = mHeaderBox.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) mHeaderBox.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderArrow = mHeaderBox.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderBox.findViewById(R.id.header_progressbar1);
		addHeaderView(mHeaderView, null, false);
		setHeaderState(false);

		mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		mLoading = false;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		mFooterView.setClickable(enable);
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			setHeaderState(false);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private void startLoadMore() {
		if (!mPullLoadEnable || mLoading) {
			return;
		}
		mLoading = true;
		mFooterHint.setText(R.string.xlistview_header_hint_loading);
		if (mListener != null) {
			mListener.onLoadMore(this);
		}
	}

	private int getHeaderContentHeight() {
		int h = mHeaderContent.getHeight();
		return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
	}

	private int getHeaderHeight() {
		return mHeaderBox.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderBox.getLayoutParams();
		lp.height = Math.max(0, height);
		mHeaderBox.setLayoutParams(lp);
	}

	/**
	 * 刷新中：显示进度；否则按下拉的高度提示下拉或松开
	 */
	private void setHeaderState(boolean ready) {
		mHeaderProgress.setVisibility(mRefreshing ? View.VISIBLE : View.GONE);
		mHeaderArrow.setVisibility(mRefreshing ? View.GONE : View.VISIBLE);
		mHeaderArrow.setRotation(ready ? 180 : 0);
		mHeaderHint.setText(mRefreshing ? R.string.xlistview_header_hint_loading
				: ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || dy > 0)) {
				setHeaderHeight((int) (getHeaderHeight() + dy / OFFSET_RADIO));
				setHeaderState(getHeaderHeight() > getHeaderContentHeight());
				setSelection(0);
			} else if (mPullLoadEnable && !mLoading && getFooterViewsCount() > 0
					&& getLastVisiblePosition() == getCount() - 1 && (mPullUp > 0 || dy < 0)) {
				mPullUp = Math.max(0, mPullUp - dy / OFFSET_RADIO);
				mFooterHint.setText(mPullUp > getHeaderContentHeight() ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			mLastY = -1;
			if (getHeaderHeight() > 0 && !mRefreshing) {
				if (mPullRefreshEnable && getHeaderHeight() > getHeaderContentHeight()) {
					mRefreshing = true;
					setHeaderState(false);
					setHeaderHeight(getHeaderContentHeight());
					if (mListener != null) {
						mListener.onRefresh(this);
					}
				} else {
					setHeaderHeight(0);
				}
			}
			if (mPullUp > getHeaderContentHeight()) {
				startLoadMore();
			} else if (!mLoading) {
				mFooterHint.setText(R.string.xlistview_footer_hint_normal);
			}
			mPullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		public void onRefresh(View v);

		public void onLoadMore(View v);
	}
}
