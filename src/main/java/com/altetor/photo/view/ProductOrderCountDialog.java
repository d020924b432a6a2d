/*
 * Asks for an order count in a dialog. show() inflates the layout, sizes the window, binds the
 * views and stores the listener. Because the views are bound only there, resetState and setCount
 * work only after show has run. The yes button passes any non-empty trimmed text to the listener
 * and leaves the dialog open. The no button dismisses it.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.utils.Utils;

/**
 * 
 * 说明:货品订购弹出框
 */
public class ProductOrderCountDialog extends Dialog implements
		android.view.View.OnClickListener {

	private FinishListener finishListener;
	private TextView no, yes;
	private EditText etCount;
	private Context mContext = null;
	private View mCustomView = null;

	public ProductOrderCountDialog(Context context) {
		super(context, R.style.CustomCallDialog);
		mContext = context;
	}

	private void initView() {
		no = (TextView) findViewById(R.id.no);
		yes = (TextView) findViewById(R.id.yes);
		etCount = (EditText) findViewById(R.id.et_count);
		no.setOnClickListener(this);
		yes.setOnClickListener(this);
		etCount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Puts the cursor at the end of the text after every change. For example, after
				// setCount(12) writes "12", the cursor sits at position 2 instead of the start.
				CharSequence text = etCount.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@SuppressLint("InflateParams")
	public void show(FinishListener finishListener) {
		mCustomView = LayoutInflater.from(mContext).inflate(
				R.layout.message_filter_input_dialog, null);
		setContentView(mCustomView);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// Window width is the screen width less 20dp. For example, 1080 px at density 3 gives 1080
		// - 60 = 1020 px.
		lp.width = (int) (dm.widthPixels - TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, dm));
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
		initView();
		this.finishListener = finishListener;
		setCanceledOnTouchOutside(false);
		super.show();
	}

	public interface FinishListener {
		public void onFinished(String inputCount);
	}

	@Override
	public void onClick(View v) {
		// Hides the keyboard before either button is handled. The cast means the dialog needs an
		// Activity context.
		Utils.hideSoftInputFromWindow((Activity) mContext, etCount);
		switch (v.getId()) {
		case R.id.no:
			this.dismiss();
			break;
		case R.id.yes:
			String inputCount = etCount.getText().toString().trim();
			// Only emptiness is checked. Text such as "0" or "abc" reaches the listener unchanged,
			// and only an empty field shows the toast.
			if (inputCount != null && inputCount.length() > 0) {
				finishListener.onFinished(inputCount);
			} else {
				MsgToast.geToast().setMsg("订购数量必须大于0!");
			}
			break;
		default:
			break;
		}

	}

	public void resetState() {
		etCount.setText("");
	}

	/**
	 * Zero or negative counts leave whatever text is already in the field.
	 */
	public void setCount(int count) {
		if (count > 0) {
			etCount.setText(String.valueOf(count));
		}
	}

}
