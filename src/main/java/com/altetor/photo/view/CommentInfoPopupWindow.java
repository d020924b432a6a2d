/*
 * Shows a full-screen, focusable popup with one comment text field over a translucent backdrop,
 * sliding in with the animBottom style. The caller's listener handles only the confirm button and
 * reads the text with getCommentInfo. Cancel, or a release above the panel, dismisses the popup.
 * setComments can prefill earlier text, and clearData empties the field between uses.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altetor.photo.R;

public class CommentInfoPopupWindow extends PopupWindow {
    
    private View mMenuView;  
    private TextView mCancel;
    private TextView mDetermine;
    private EditText rewardCount;
    
    @SuppressLint("InflateParams")
	public CommentInfoPopupWindow(Context context, View.OnClickListener itemsOnClick) {  
        super(context);  
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mMenuView = inflater.inflate(R.layout.popupwindow_input_count_layout, null); 
        mCancel = (TextView) mMenuView.findViewById(R.id.hi_cancel);
        mDetermine = (TextView) mMenuView.findViewById(R.id.hi_determine);
        rewardCount = (EditText) mMenuView.findViewById(R.id.hi_reward_gold);
        //设置按钮监听  
        mDetermine.setOnClickListener(itemsOnClick);
        // Cancel closes the popup itself and never reaches the caller's listener, unlike confirm.
        mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
        //设置弹出窗体的View  
        this.setContentView(mMenuView);  
        //设置弹出窗体的宽  
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
        //设置弹出窗体的高  
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);  
        //设置弹出窗体可点击  
        this.setFocusable(true);  
        //设置弹出窗体动画效果  
        this.setAnimationStyle(R.style.animBottom);   
        //实例化一个ColorDrawable颜色为半透明  
        ColorDrawable dw = new ColorDrawable(0xb0000000);  
        //设置弹出窗体的背景  
        this.setBackgroundDrawable(dw);  
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框  
        mMenuView.setOnTouchListener(new View.OnTouchListener() {  
              
            public boolean onTouch(View v, MotionEvent event) {  
                  
                // Compares the release position, in mMenuView's coordinates, with the panel's top
                // edge, so only taps on the backdrop above the panel close the popup. Returning
                // true keeps touches from passing through.
                int height = mMenuView.findViewById(R.id.popuwindow_arrows_llayout).getTop();  
                int y=(int) event.getY();  
                if(event.getAction()==MotionEvent.ACTION_UP  && y<height){  
                    dismiss();  
                }                 
                return true;  
            }  
        });  
    }  
	
	/**
	 * Trims the text, so whitespace-only input comes back as an empty string.
	 */
	public String getCommentInfo() {  
		return rewardCount.getText().toString().trim();
	}

	
	public void clearData() {
		rewardCount.setText("");
	}

	/**
	 * Unlike getCommentInfo, stores the text untrimmed.
	 */
	public void setComments(String comments) {
		rewardCount.setText(comments);
	}
}
