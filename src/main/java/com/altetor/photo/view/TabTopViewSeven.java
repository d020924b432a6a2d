/*
 * A ten-button tab row, toggleButton71 through toggleButton80, inflated from the tabtopviewseven
 * layout into a FrameLayout. The attribute constructor inflates the layout and looks up each
 * button by id. After that, one click listener is spread over all ten buttons, reset unchecks them
 * together, and paired int/String setters label each button separately. The buttons are also
 * public fields, so callers may read checked state or change them directly.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.altetor.photo.R;

public class TabTopViewSeven extends FrameLayout {

	public ToggleButton toggleButton71;
	public ToggleButton toggleButton72;
	public ToggleButton toggleButton73;
	public ToggleButton toggleButton74;
	public ToggleButton toggleButton75;
	public ToggleButton toggleButton76;
	public ToggleButton toggleButton77;
	public ToggleButton toggleButton78;
	public ToggleButton toggleButton79;
	public ToggleButton toggleButton80;

	/**
	 * This constructor inflates nothing, leaving all ten fields null; the methods here need the
	 * AttributeSet constructor that XML inflation uses.
	 */
	public TabTopViewSeven(Context context) {
		super(context);
	}

	public TabTopViewSeven(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true adds the layout's views under this frame, which lets findViewById on
		// this view find the buttons next.
		inflater.inflate(R.layout.tabtopviewseven, this, true);
		// Each id must exist in tabtopviewseven. findViewById returns null for a missing id and
		// the cast lets null through, so the first method call on that field would throw
		// NullPointerException.
		toggleButton71 = (ToggleButton) findViewById(R.id.toggleButton71);
		toggleButton72 = (ToggleButton) findViewById(R.id.toggleButton72);
		toggleButton73 = (ToggleButton) findViewById(R.id.toggleButton73);
		toggleButton74 = (ToggleButton) findViewById(R.id.toggleButton74);
		toggleButton75 = (ToggleButton) findViewById(R.id.toggleButton75);
		toggleButton76 = (ToggleButton) findViewById(R.id.toggleButton76);
		toggleButton77 = (ToggleButton) findViewById(R.id.toggleButton77);
		toggleButton78 = (ToggleButton) findViewById(R.id.toggleButton78);
		toggleButton79 = (ToggleButton) findViewById(R.id.toggleButton79);
		toggleButton80 = (ToggleButton) findViewById(R.id.toggleButton80);
	}

	/**
	 * Replaces View's own click handling: the listener goes to each of the ten buttons, not to the
	 * frame. The listener identifies the tapped button from the View argument, for example by
	 * comparing it with toggleButton75.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		toggleButton71.setOnClickListener(listener);
		toggleButton72.setOnClickListener(listener);
		toggleButton73.setOnClickListener(listener);
		toggleButton74.setOnClickListener(listener);
		toggleButton75.setOnClickListener(listener);
		toggleButton76.setOnClickListener(listener);
		toggleButton77.setOnClickListener(listener);
		toggleButton78.setOnClickListener(listener);
		toggleButton79.setOnClickListener(listener);
		toggleButton80.setOnClickListener(listener);
	}

	/**
	 * Clears all ten checked states in one pass. setChecked is not a click, so the shared click
	 * listener does not run; any checked-change listener on a button whose state actually flips
	 * does.
	 */
	public void reset() {
		toggleButton71.setChecked(false);
		toggleButton72.setChecked(false);
		toggleButton73.setChecked(false);
		toggleButton74.setChecked(false);
		toggleButton75.setChecked(false);
		toggleButton76.setChecked(false);
		toggleButton77.setChecked(false);
		toggleButton78.setChecked(false);
		toggleButton79.setChecked(false);
		toggleButton80.setChecked(false);
	}

	/**
	 * The int overload treats the value as a string resource id and throws
	 * Resources.NotFoundException for an unknown id. Since ToggleButton resets its label from
	 * textOn/textOff on each checked change, text set here may not survive a toggle or reset.
	 */
	public void setToggleButtonText71(int path) {
		toggleButton71.setText(path);
	}

	public void setToggleButtonText72(int path) {
		toggleButton72.setText(path);
	}

	public void setToggleButtonText73(int path) {
		toggleButton73.setText(path);
	}

	public void setToggleButtonText74(int path) {
		toggleButton74.setText(path);
	}

	public void setToggleButtonText75(int path) {
		toggleButton75.setText(path);
	}

	public void setToggleButtonText76(int path) {
		toggleButton76.setText(path);
	}

	public void setToggleButtonText77(int path) {
		toggleButton77.setText(path);
	}

	public void setToggleButtonText78(int path) {
		toggleButton78.setText(path);
	}

	public void setToggleButtonText79(int path) {
		toggleButton79.setText(path);
	}

	public void setToggleButtonText80(int path) {
		toggleButton80.setText(path);
	}

	/**
	 * The String overloads set literal text on the same buttons, chosen by Java overload
	 * resolution on the argument type.
	 */
	public void setToggleButtonText71(String path) {
		toggleButton71.setText(path);
	}

	public void setToggleButtonText72(String path) {
		toggleButton72.setText(path);
	}

	public void setToggleButtonText73(String path) {
		toggleButton73.setText(path);
	}

	public void setToggleButtonText74(String path) {
		toggleButton74.setText(path);
	}

	public void setToggleButtonText75(String path) {
		toggleButton75.setText(path);
	}

	public void setToggleButtonText76(String path) {
		toggleButton76.setText(path);
	}

	public void setToggleButtonText77(String path) {
		toggleButton77.setText(path);
	}

	public void setToggleButtonText78(String path) {
		toggleButton78.setText(path);
	}

	public void setToggleButtonText79(String path) {
		toggleButton79.setText(path);
	}

	public void setToggleButtonText80(String path) {
		toggleButton80.setText(path);
	}

}
