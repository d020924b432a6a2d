/*
 * The same tab-row pattern as the five-button view, bound to the tabtopviewfour layout. The
 * attribute constructor inflates it and caches buttons by id. The listener, reset and text methods
 * act on toggleButton41 through toggleButton44, so the caller gets one shared click listener and
 * can clear every checked state in one call.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.altetor.photo.R;

public class TabTopViewFour extends FrameLayout {

	public ToggleButton toggleButton41;
	public ToggleButton toggleButton42;
	public ToggleButton toggleButton43;
	public ToggleButton toggleButton44;
	public ToggleButton toggleButton45;

	/**
	 * Assigns no buttons, so the methods below need the AttributeSet constructor used by XML
	 * inflation.
	 */
	public TabTopViewFour(Context context) {
		super(context);
	}

	public TabTopViewFour(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot true makes the buttons children of this frame before the
		// lookups run.
		inflater.inflate(R.layout.tabtopviewfour, this, true);
		toggleButton41 = (ToggleButton) findViewById(R.id.toggleButton41);
		toggleButton42 = (ToggleButton) findViewById(R.id.toggleButton42);
		toggleButton43 = (ToggleButton) findViewById(R.id.toggleButton43);
		toggleButton44 = (ToggleButton) findViewById(R.id.toggleButton44);
	}

	/**
	 * Sends clicks from the four buttons to one listener rather than to the frame; the listener
	 * tells them apart by the View it receives.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		toggleButton41.setOnClickListener(listener);
		toggleButton42.setOnClickListener(listener);
		toggleButton43.setOnClickListener(listener);
		toggleButton44.setOnClickListener(listener);
	}

	/**
	 * Programmatic unchecking does not trigger the click listener, so callers that react to clicks
	 * must update their own state after reset.
	 */
	public void reset() {
		toggleButton41.setChecked(false);
		toggleButton42.setChecked(false);
		toggleButton43.setChecked(false);
		toggleButton44.setChecked(false);

	}

	/**
	 * The int form takes a string resource id, not a number to print. ToggleButton can overwrite
	 * this text from textOn/textOff when its checked state changes.
	 */
	public void setToggleButtonText41(int path) {
		toggleButton41.setText(path);
	}

	public void setToggleButtonText42(int path) {
		toggleButton42.setText(path);
	}

	public void setToggleButtonText43(int path) {
		toggleButton43.setText(path);
	}

	public void setToggleButtonText44(int path) {
		toggleButton44.setText(path);
	}

	/**
	 * String form: sets the literal text on the matching button.
	 */
	public void setToggleButtonText41(String path) {
		toggleButton41.setText(path);
	}

	public void setToggleButtonText42(String path) {
		toggleButton42.setText(path);
	}

	public void setToggleButtonText43(String path) {
		toggleButton43.setText(path);
	}

	public void setToggleButtonText44(String path) {
		toggleButton44.setText(path);
	}

}
