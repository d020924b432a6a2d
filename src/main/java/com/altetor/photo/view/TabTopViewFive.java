/*
 * A row of toggle buttons inflated from a layout resource into a FrameLayout, exposed both as
 * public fields and through forwarding methods. The attribute constructor inflates the layout and
 * caches each button by id. setOnClickListener routes one shared listener to all five buttons,
 * reset unchecks them, and the text setters label one button at a time. The listener can tell
 * which button was tapped from the View passed to onClick.
 */
package com.altetor.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.altetor.photo.R;

public class TabTopViewFive extends FrameLayout {

	public ToggleButton toggleButton51;
	public ToggleButton toggleButton52;
	public ToggleButton toggleButton53;
	public ToggleButton toggleButton54;
	public ToggleButton toggleButton55;

	/**
	 * Inflates nothing and assigns no buttons, yet the other methods dereference the button
	 * fields, so they need an instance built by the AttributeSet constructor, which is the one XML
	 * inflation calls.
	 */
	public TabTopViewFive(Context context) {
		super(context);
	}

	public TabTopViewFive(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated children sit directly under this frame and the
		// findViewById calls below can reach them.
		inflater.inflate(R.layout.tabtopviewfive, this, true);
		toggleButton51 = (ToggleButton) findViewById(R.id.toggleButton51);
		toggleButton52 = (ToggleButton) findViewById(R.id.toggleButton52);
		toggleButton53 = (ToggleButton) findViewById(R.id.toggleButton53);
		toggleButton54 = (ToggleButton) findViewById(R.id.toggleButton54);
		toggleButton55 = (ToggleButton) findViewById(R.id.toggleButton55);
	}

	/**
	 * Overrides View's method, so the listener lands on each button and the frame itself gets
	 * none; passing null clears it on all five.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		toggleButton51.setOnClickListener(listener);
		toggleButton52.setOnClickListener(listener);
		toggleButton53.setOnClickListener(listener);
		toggleButton54.setOnClickListener(listener);
		toggleButton55.setOnClickListener(listener);
	}

	/**
	 * setChecked(false) is not a click, so the listener from setOnClickListener is not called
	 * here.
	 */
	public void reset() {
		toggleButton51.setChecked(false);
		toggleButton52.setChecked(false);
		toggleButton53.setChecked(false);
		toggleButton54.setChecked(false);
		toggleButton55.setChecked(false);
	}

	/**
	 * The int is read as a string resource id, so a number that is not a resource id throws
	 * Resources.NotFoundException. A ToggleButton rewrites its label from textOn/textOff whenever
	 * its checked state changes, so text set here can be replaced by the next toggle or reset.
	 */
	public void setToggleButtonText51(int path) {
		toggleButton51.setText(path);
	}

	public void setToggleButtonText52(int path) {
		toggleButton52.setText(path);
	}

	public void setToggleButtonText53(int path) {
		toggleButton53.setText(path);
	}

	public void setToggleButtonText54(int path) {
		toggleButton54.setText(path);
	}

	public void setToggleButtonText55(int path) {
		toggleButton55.setText(path);
	}
	
	/**
	 * The String overloads are picked by argument type and show the given text as is, subject to
	 * the same textOn/textOff replacement.
	 */
	public void setToggleButtonText51(String path) {
		toggleButton51.setText(path);
	}

	public void setToggleButtonText52(String path) {
		toggleButton52.setText(path);
	}

	public void setToggleButtonText53(String path) {
		toggleButton53.setText(path);
	}

	public void setToggleButtonText54(String path) {
		toggleButton54.setText(path);
	}

	public void setToggleButtonText55(String path) {
		toggleButton55.setText(path);
	}
}
