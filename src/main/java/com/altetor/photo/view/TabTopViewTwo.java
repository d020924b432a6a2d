/*
 * A two-button tab row inflated from the tabtopviewtwo layout. The attribute constructor caches
 * toggleButton21 and toggleButton22. Callers then attach one click listener to both, uncheck both
 * with reset, and label them by string resource id or literal text.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.altetor.photo.R;

public class TabTopViewTwo extends FrameLayout {

	public ToggleButton toggleButton21;
	public ToggleButton toggleButton22;

	/**
	 * Assigns neither button, so the other methods need the AttributeSet constructor used by XML
	 * inflation.
	 */
	public TabTopViewTwo(Context context) {
		super(context);
	}

	public TabTopViewTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true places the buttons under this frame so the lookups below succeed.
		inflater.inflate(R.layout.tabtopviewtwo, this, true);
		toggleButton21 = (ToggleButton) findViewById(R.id.toggleButton21);
		toggleButton22 = (ToggleButton) findViewById(R.id.toggleButton22);
	}

	/**
	 * Both buttons share the listener, and the frame gets none; the View given to onClick tells
	 * which one was tapped.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		toggleButton21.setOnClickListener(listener);
		toggleButton22.setOnClickListener(listener);
	}

	/**
	 * Unchecking here does not count as a click and does not call the listener above.
	 */
	public void reset() {
		toggleButton21.setChecked(false);
		toggleButton22.setChecked(false);
	}

	/**
	 * Takes a string resource id. ToggleButton may swap this text for textOn/textOff at its next
	 * checked change.
	 */
	public void setToggleButtonText21(int path) {
		toggleButton21.setText(path);
	}

	public void setToggleButtonText22(int path) {
		toggleButton22.setText(path);
	}

	public void setToggleButtonText21(String path) {
		toggleButton21.setText(path);
	}

	public void setToggleButtonText22(String path) {
		toggleButton22.setText(path);
	}
}
