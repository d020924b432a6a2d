/*
 * Sort menu in a focusable, wrap-content popup with a transparent background, offering three
 * choices. Clicking a choice dismisses the popup and reports a code to the FinishListener given at
 * construction: 1 for product_girard, 2 for order count, 3 for order money. A touch released above
 * the popup_window_view area inside the menu also closes it.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altetor.photo.R;

@SuppressLint("InflateParams")
public class OrderSortPopupWindow extends PopupWindow implements View.OnClickListener {
	private View mMenuView;
	private TextView mGirard;// 品牌
	private TextView mOrderCount;//数量
	private TextView mOrderMoney;//金额
	private FinishListener finishListener;
	public OrderSortPopupWindow(Context context, FinishListener finishListener) {
		super(context);
		// The listener is called without a null check on every choice, so it must be non-null.
		this.finishListener = finishListener;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.order_sort_listview, null);

		mGirard = (TextView) mMenuView.findViewById(R.id.product_girard);// 品牌
		mOrderCount = (TextView) mMenuView.findViewById(R.id.product_order_count);//数量
		mOrderMoney = (TextView) mMenuView.findViewById(R.id.product_order_money);//金额

		// 监听
		mGirard.setOnClickListener(this);
		mOrderCount.setOnClickListener(this);
		mOrderMoney.setOnClickListener(this);



		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Compares the release y, in mMenuView's coordinates, with the top of
				// popup_window_view within its parent; e.g. with a top of 200, a release at y 150
				// dismisses and one at y 250 doesn't.
				int height = mMenuView.findViewById(R.id.popup_window_view)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the menu view, down and move
				// included, so the release is seen.
				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_order_count:
			// Each choice dismisses before notifying, so the listener runs with the popup already
			// closed.
			dismiss();
			finishListener.onFinished(2);
			break;
		case R.id.product_girard:
			dismiss();
			finishListener.onFinished(1);
			break;
		case R.id.product_order_money:
			dismiss();
			finishListener.onFinished(3);
			break;
		default:
			break;
		}
	}
	
	public interface FinishListener{
		public void onFinished(int returnCode);
	}
	

}
