/*
 * A title bar inflated from the title_view layout. It holds a back button, a title text, a
 * user-info line, flippers on the right and clickable containers for the right-side images. The
 * attribute constructor caches those views. Callers then label and show parts of the bar and
 * attach click listeners through the setters, which change the cached views in place. Several
 * setters make their target visible as a side effect, while others leave the visibility set by the
 * layout or by earlier calls.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.altetor.photo.R;

public class TitleView extends FrameLayout {

	private TextView title_view_back_text;
	private TextView title_user_info_text;
	private TextView title_view_operation_text;
	private Button title_view_back_img;
	private ViewFlipper title_view_right_Flipper01;
	private ViewFlipper title_view_map_viewFlipper;
	private ViewFlipper title_view_imagetext_viewFlipper;
	private ImageView title_view_operation_imageview;
	private ImageView title_view_operation_imageview_right_share;
	private LinearLayout ll_title_view_operation_imageview;
	private LinearLayout ll_title_view_operation_imageview_right_share;

	/**
	 * Finds no views, so the methods below need the AttributeSet constructor that XML inflation
	 * calls.
	 */
	public TitleView(Context context) {
		super(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_view, this, true);
		// Two fields are looked up under ids with different names: title_user_info_text uses
		// title_user_code, and title_view_imagetext_viewFlipper uses img_tv_turn_viewFlipper.
		title_view_back_text = (TextView) findViewById(R.id.title_view_back_text);
		title_user_info_text = (TextView) findViewById(R.id.title_user_code);
		title_view_operation_text = (TextView) findViewById(R.id.title_view_operation_text);
		title_view_right_Flipper01 = (ViewFlipper) findViewById(R.id.title_view_right_Flipper01);
		title_view_map_viewFlipper = (ViewFlipper) findViewById(R.id.title_view_map_viewFlipper);
		title_view_imagetext_viewFlipper = (ViewFlipper) findViewById(R.id.img_tv_turn_viewFlipper);
		title_view_back_img = (Button) findViewById(R.id.title_view_back_img);
		title_view_operation_imageview = (ImageView) findViewById(R.id.title_view_operation_imageview);
		ll_title_view_operation_imageview = (LinearLayout) findViewById(R.id.ll_title_view_operation_imageview);
		ll_title_view_operation_imageview_right_share = (LinearLayout) findViewById(R.id.ll_title_view_operation_imageview_right_share);
		title_view_operation_imageview_right_share = (ImageView) findViewById(R.id.title_view_operation_imageview_right_share);
	}

	/**
	 * Shows the back button and then attaches the listener; setTitleViewBackButton1 attaches the
	 * listener only and keeps the current visibility.
	 */
	public void setTitleViewBackButton(OnClickListener clickListener) {
		title_view_back_img.setVisibility(View.VISIBLE);
		title_view_back_img.setOnClickListener(clickListener);
	}

	public void setTitleViewBackButton1(OnClickListener clickListener) {
		title_view_back_img.setOnClickListener(clickListener);
	}

	/**
	 * pathID is a drawable resource id that replaces the whole background; setTitleViewBackImgText
	 * later overwrites it with a plain color.
	 */
	public void setTitleViewBackImg(int pathID) {
		title_view_back_img.setBackgroundResource(pathID);
	}

	/**
	 * Turns the back button into a text button: a transparent_white background, the given text,
	 * wrap-content width and match-parent height. The casts assume the button's parent is a
	 * RelativeLayout, because getLayoutParams returns the parent's params type; any other parent
	 * throws ClassCastException.
	 */
	public void setTitleViewBackImgText(String textContent) {
		title_view_back_img.setBackgroundColor(getResources().getColor(R.color.transparent_white));
		title_view_back_img.setText(textContent);
		((RelativeLayout.LayoutParams) title_view_back_img.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		((RelativeLayout.LayoutParams) title_view_back_img.getLayoutParams()).height = RelativeLayout.LayoutParams.MATCH_PARENT;
	}

	public void setTitleViewBackText(String path) {
	}

	/**
	 * The title goes into title_view_back_text; both overloads write the same view.
	 */
	public void setTitle(int path) {
		title_view_back_text.setText(path);
	}

	public void setTitle(String path) {
		title_view_back_text.setText(path);
	}

	/**
	 * An empty or null account leaves the user line untouched, so earlier text and visibility
	 * remain. Otherwise the user_info_only string is used as a format pattern, with the account as
	 * its only argument.
	 */
	public void setTitleUser(String account) {
		if (!TextUtils.isEmpty(account)) {
			title_user_info_text.setVisibility(View.VISIBLE);

			String userInfo = getResources().getString(R.string.user_info_only);
			String result = String.format(userInfo, account);
			title_user_info_text.setText(result);
		}
	}

	/**
	 * Needs both values non-empty. If either is empty or null, nothing changes. Otherwise the
	 * user_info pattern gets account and then name, in that order.
	 */
	public void setTitleUser(String account, String name) {
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account)) {

			title_user_info_text.setVisibility(View.VISIBLE);

			String userInfo = getResources().getString(R.string.user_info);
			String result = String.format(userInfo, account, name);
			title_user_info_text.setText(result);
		}
	}

	/**
	 * Same guard and argument order as above, but it formats the user_info_inner pattern.
	 */
	public void setTitleInnerUser(String account, String name) {
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account)) {

			title_user_info_text.setVisibility(View.VISIBLE);

			String userInfo = getResources().getString(R.string.user_info_inner);
			String result = String.format(userInfo, account, name);
			title_user_info_text.setText(result);
		}
	}

	/**
	 * Only hides the line and keeps its text, so setTitleUserVisible brings back the last
	 * formatted value.
	 */
	public void setTitleUserGone() {
		title_user_info_text.setVisibility(View.GONE);
	}

	public void setTitleUserVisible() {
		title_user_info_text.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the map flipper itself, not a copy, so callers change the live header.
	 */
	public ViewFlipper GeTurn_viewFlipper() {
		ViewFlipper TurnViewFlipper = title_view_map_viewFlipper;
		return TurnViewFlipper;
	}

	/**
	 * Makes the outer right flipper visible but attaches the listener to the map flipper. Which
	 * child the outer flipper shows is set separately through setRightFlipper.
	 */
	public void setRightMapFlipper(OnClickListener clickListener) {
		title_view_right_Flipper01.setVisibility(View.VISIBLE);

		title_view_map_viewFlipper.setOnClickListener(clickListener);
	}

	/**
	 * Like setRightMapFlipper, but the listener goes to the image-text flipper.
	 */
	public void setRightImageTextFlipper(OnClickListener clickListener) {
		title_view_right_Flipper01.setVisibility(View.VISIBLE);

		title_view_imagetext_viewFlipper.setOnClickListener(clickListener);
	}

	/**
	 * The listener sits on the container rather than the image, so a tap anywhere in it counts.
	 * Visibility is not changed here, and setRightViewLeftGon hides this container.
	 */
	public void setRightViewLeftOneListener(OnClickListener clickListener) {
		ll_title_view_operation_imageview.setOnClickListener(clickListener);
	}
	
	/**
	 * Unlike the left one, this makes the share container visible before attaching the listener.
	 */
	public void setRightViewRightOneListener(OnClickListener clickListener) {
		ll_title_view_operation_imageview_right_share.setVisibility(View.VISIBLE);
		ll_title_view_operation_imageview_right_share.setOnClickListener(clickListener);
	}
	
	// 右上角添加一个按钮
	public void setRightViewRightOneListener(int dra,OnClickListener clickListener) {
		// dra is a drawable resource id that becomes the share image's background. After that the
		// method acts like the one-argument version.
		title_view_operation_imageview_right_share.setBackgroundResource(dra);
		ll_title_view_operation_imageview_right_share.setVisibility(View.VISIBLE);
		ll_title_view_operation_imageview_right_share.setOnClickListener(clickListener);
	}

	/**
	 * ViewFlipper wraps out-of-range indexes: with 3 children, key 3 shows child 0 and key -1
	 * shows child 2.
	 */
	public void setRightImageDisplayedChildTextFlipper(int key) {
		title_view_imagetext_viewFlipper.setDisplayedChild(key);
	}

	/**
	 * The same wrap-around applies. The flipper shows the chosen child only while it is visible,
	 * and setRightFlipperVisibility or the listener setters control that.
	 */
	public void setRightFlipper(int key) {
		title_view_right_Flipper01.setDisplayedChild(key);
	}

	public void setRightFlipperVisibility(boolean isTrue) {
		// GONE rather than INVISIBLE, so a hidden flipper also gives up its layout space.
		title_view_right_Flipper01.setVisibility(isTrue ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns the view itself so callers can set its text, visibility or listeners directly.
	 */
	public TextView getTitleViewOperationText() {
		return title_view_operation_text;
	}

	public void setTitleViewOperationTextColor(int path) {
		// path is a color resource id that is resolved through Resources, so passing a raw ARGB
		// value here would be read as an id.
		title_view_operation_text.setTextColor(getResources().getColor(path));
	}

	public ImageView getTitleViewOperationImage() {
		return title_view_operation_imageview;
	}

	/**
	 * Hides the left right-side container. No method in this class makes it visible again.
	 */
	public void setRightViewLeftGon() {
		ll_title_view_operation_imageview.setVisibility(View.GONE);
	}
}
