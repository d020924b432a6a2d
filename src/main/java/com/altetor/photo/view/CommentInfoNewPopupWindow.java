/*
 * Shows a full-screen popup for writing a product comment and rating four aspects, with each
 * aspect's average score shown beside its stars. Each rating bar's listener writes its value as
 * text into the shared stars array, which getScoreStars hands out, while getCommentInfo returns
 * the trimmed text. setScores and setComments prefill earlier input, and setScoreAverageData loads
 * averages from StorageManager by product code. Unlike the other popups, both confirm and cancel
 * go to the caller's listener, so the caller must dismiss it; a release above the panel also
 * dismisses it.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Tools;

import java.util.List;
import java.util.Map;

public class CommentInfoNewPopupWindow extends PopupWindow {
    
    private View mMenuView;  
    private TextView mCancel;
    private TextView mDetermine;
    private EditText rewardCount;
    private RatingBar mMaterialStar;// 材质
    private RatingBar mColorStar;// 颜色
    private RatingBar mTechnologyStar;// 做工
    private RatingBar mComfortStar;// 舒适度
    /**
     * Slots follow the order mMaterialStar, mColorStar, mTechnologyStar, mComfortStar, matching
     * the four listeners below. Each slot stays "0" until its bar reports a change.
     */
    private String[] stars = { "0", "0", "0", "0" };
    
    private TextView scoreAverage1;
    private TextView scoreAverage2;
    private TextView scoreAverage3;
    private TextView scoreAverage4;
    
    private Context context;
    
    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
	public CommentInfoNewPopupWindow(Context context, View.OnClickListener itemsOnClick) {  
        super(context);  
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mMenuView = inflater.inflate(R.layout.popupwindow_commentinfonew_layout, null); 
        
        // The panel's width is set here, before the popup is shown. Its top edge later serves as
        // the dismiss threshold in the touch listener.
        LinearLayout popuwindow_arrows_llayout = (LinearLayout) mMenuView.findViewById(R.id.popuwindow_arrows_llayout);
    	ViewGroup.LayoutParams lp_ = popuwindow_arrows_llayout.getLayoutParams();
     	// The context must be an Activity, or this cast throws ClassCastException. The panel gets
     	// the first value of Tools.getScreenPixel less 200 px, so 1080 gives an 880 px panel.
     	int width_ = Tools.getScreenPixel((Activity)context)[0];
     	lp_.width = width_-(50*4);
     	popuwindow_arrows_llayout.setLayoutParams(lp_);
        
        this.mMaterialStar = (RatingBar) mMenuView.findViewById(R.id.materialStar);
        this.mColorStar = (RatingBar) mMenuView.findViewById(R.id.colorStar);
        this.mTechnologyStar = (RatingBar) mMenuView.findViewById(R.id.technologyStar);
        this.mComfortStar = (RatingBar) mMenuView.findViewById(R.id.comfortStar);  
       
        mCancel = (TextView) mMenuView.findViewById(R.id.hi_cancel);
        mDetermine = (TextView) mMenuView.findViewById(R.id.hi_determine);
        rewardCount = (EditText) mMenuView.findViewById(R.id.hi_reward_gold);
        
        scoreAverage1 = (TextView) mMenuView.findViewById(R.id.scoreAverage1);  
        scoreAverage2 = (TextView) mMenuView.findViewById(R.id.scoreAverage2);  
        scoreAverage3 = (TextView) mMenuView.findViewById(R.id.scoreAverage3);  
        scoreAverage4 = (TextView) mMenuView.findViewById(R.id.scoreAverage4);  
        
        //设置按钮监听  
        mDetermine.setOnClickListener(itemsOnClick);  
        // Cancel also goes to the caller's listener, so the popup stays open on cancel unless that
        // listener dismisses it.
        mCancel.setOnClickListener(itemsOnClick);
        
        this.mMaterialStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				mMaterialStar.setRating(rating);
				// The float is stored in its string form, so 3.5 becomes "3.5" and 4 becomes
				// "4.0".
				stars[0] = rating + "";
			}
		});
        
        this.mColorStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				mColorStar.setRating(rating);
				stars[1] = rating + "";
			}
		});
        this.mTechnologyStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				mTechnologyStar.setRating(rating);
				stars[2] = rating + "";
			}
		});
        this.mComfortStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				mComfortStar.setRating(rating);
				stars[3] = rating + "";
			}
		});
        
        rewardCount.addTextChangedListener(new TextWatcher() {  
            public void onTextChanged(CharSequence s, int start, int before,  
                    int count) {  
                // Moves the cursor to the end of the text after every change, so text put in by
                // setComments leaves the cursor after its last character.
                CharSequence text = rewardCount.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                } 
            }

            public void beforeTextChanged(CharSequence s, int start, int count,  
                    int after) {  
            }

            public void afterTextChanged(Editable s) {  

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
                  
                // A release whose Y, in mMenuView's coordinates, lies above the panel's top
                // dismisses the popup. Every touch is consumed by returning true.
                int height = mMenuView.findViewById(R.id.popuwindow_arrows_llayout).getTop();  
                int y=(int) event.getY();  
                if(event.getAction()==MotionEvent.ACTION_UP  && y<height){  
                    dismiss();  
                }                 
                return true;  
            }  
        });  
    }  
	
    // 星星评分
    public String[] getScoreStars() {
        // Returns the array the rating listeners write into, not a snapshot, so later rating
        // changes show up in an array already handed out.
        return stars;
    }
    
	public String getCommentInfo() {  
		return rewardCount.getText().toString().trim();
	}

	
	public void clearData() {
		rewardCount.setText("");
	}

	/**
	 * Sets the text as given, untrimmed; the text watcher then moves the cursor to the end.
	 */
	public void setComments(String comments) {
		rewardCount.setText(comments);
	}
	
	/**
	 * A null list resets all four bars to 0, but an empty list leaves them as they are. Entries
	 * match by exact aspect name, and other names are skipped. A value that is not a number makes
	 * Float.parseFloat throw NumberFormatException. With two entries for the same name, the later
	 * one wins.
	 */
	public void setScores(List<ScoreInfo> scoreInfos) {
		if (scoreInfos!=null) {
			if (scoreInfos.size()>0) {
				for (int i = 0; i < scoreInfos.size(); i++) {
					if (scoreInfos.get(i).getScoreName().equals("材质")) {
						mMaterialStar.setRating(Float.parseFloat(scoreInfos.get(i).getScoreValue()));
					}else if (scoreInfos.get(i).getScoreName().equals("颜色")) {
						mColorStar.setRating(Float.parseFloat(scoreInfos.get(i).getScoreValue()));
					}else if (scoreInfos.get(i).getScoreName().equals("工艺")) {
						mTechnologyStar.setRating(Float.parseFloat(scoreInfos.get(i).getScoreValue()));
					}else if (scoreInfos.get(i).getScoreName().equals("舒适度")) {
						mComfortStar.setRating(Float.parseFloat(scoreInfos.get(i).getScoreValue()));
					}
				}
			}
		}else {
			mMaterialStar.setRating(0);
			mColorStar.setRating(0);
			mTechnologyStar.setRating(0);
			mComfortStar.setRating(0);
		}
	}
	
	public void setScoreAverageData(String productCode) {
		Map<String, String> scoreMaps = StorageManager.getInstance(context).getProductScoreAverage(productCode);
		// All four labels are hidden first, so only aspects with a key in the returned map become
		// visible; a null or empty map leaves them all hidden.
		scoreAverage1.setVisibility(View.GONE);
		scoreAverage2.setVisibility(View.GONE);
		scoreAverage3.setVisibility(View.GONE);
		scoreAverage4.setVisibility(View.GONE);
		if (scoreMaps!=null && !scoreMaps.isEmpty()) {
			if (scoreMaps.containsKey("材质")) {
				scoreAverage1.setVisibility(View.VISIBLE);
				String scoreAverage = scoreMaps.get("材质");
				// A value such as ".5" is shown as "0.5" after the label text. An empty value
				// keeps the label visible with its previous text.
				if (scoreAverage.startsWith(".")) {
					scoreAverage = "0" + scoreAverage;
				}
				if(!TextUtils.isEmpty(scoreAverage))
					scoreAverage1.setText("平均分:"+scoreAverage);
			}
			if (scoreMaps.containsKey("颜色")) {
				scoreAverage2.setVisibility(View.VISIBLE);
				String scoreAverage = scoreMaps.get("颜色");
				if (scoreAverage.startsWith(".")) {
					scoreAverage = "0" + scoreAverage;
				}
				if(!TextUtils.isEmpty(scoreAverage))
					scoreAverage2.setText("平均分:"+scoreAverage);
			}
			if (scoreMaps.containsKey("工艺")) {
				scoreAverage3.setVisibility(View.VISIBLE);
				String scoreAverage = scoreMaps.get("工艺");
				if (scoreAverage.startsWith(".")) {
					scoreAverage = "0" + scoreAverage;
				}
				if(!TextUtils.isEmpty(scoreAverage))
					scoreAverage3.setText("平均分:"+scoreAverage);
			}
			if (scoreMaps.containsKey("舒适度")) {
				scoreAverage4.setVisibility(View.VISIBLE);
				String scoreAverage = scoreMaps.get("舒适度");
				if (scoreAverage.startsWith(".")) {
					scoreAverage = "0" + scoreAverage;
				}
				if(!TextUtils.isEmpty(scoreAverage))
					scoreAverage4.setText("平均分:"+scoreAverage);
			}
			
		}
	}
}
