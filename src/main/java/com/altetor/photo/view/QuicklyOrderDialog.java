/*
 * Shows a quick-order count dialog. Its views are built in the constructor, so the setters can be
 * called before it is shown. On OK, an empty field or "0" is passed to the save listener at once
 * and the dialog closes. Any other input must parse as an int no smaller than miniCount. Otherwise
 * a tip is shown and the dialog stays open. A valid count is passed on as the trimmed string, not
 * the parsed number.
 */
package com.altetor.photo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.utils.Utils;

public class QuicklyOrderDialog extends Dialog implements View.OnClickListener {

	private EditText et_quicklyorder_count;
	private Button btn_quicklyorder_ok;

	private Context mContext;
	private Button btn_quicklyorder_cancel;
	private onSaveOrderListener saveOrderListener;

	/**
	 * The minimum order count stays 0, meaning no minimum, until setMiniCount receives a positive
	 * value.
	 */
	private int miniCount;

	private TextView mini_count;
	private TextView tv_save_tips;

	private static final String TAG = "QuicklyOrderDialog";

	public QuicklyOrderDialog(Context context) {
		super(context, R.style.CustomCallDialog);
		this.mContext = context;

		init();
		initListener();
	}

	/**
	 * 初始化部件
	 */
	private void init() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_quicklyorder, null);

		et_quicklyorder_count = (EditText) view
				.findViewById(R.id.et_quicklyorder_count);
		btn_quicklyorder_ok = (Button) view
				.findViewById(R.id.btn_quicklyorder_ok);
		btn_quicklyorder_cancel = (Button) view
				.findViewById(R.id.btn_quicklyorder_cancel);
		mini_count = (TextView) view.findViewById(R.id.mini_count);
		tv_save_tips = (TextView) view.findViewById(R.id.tv_save_tips);

		setContentView(view);

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Width is the screen width less 20dp. For example, 1080 px at density 3 gives 1020 px.
		// The value is applied through setAttributes below.
		p.width = (int) (dm.widthPixels - TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, dm));
		p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
		getWindow().setAttributes(p);

	}

	private void initListener() {

		btn_quicklyorder_ok.setOnClickListener(this);
		btn_quicklyorder_cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Utils.hideSoftInputFromWindow((Activity) mContext,et_quicklyorder_count);
		switch (v.getId()) {
		case R.id.btn_quicklyorder_ok:
			String inputCount = et_quicklyorder_count.getText().toString()
					.trim();
			// Empty or "0" skips the minimum check. With miniCount 5, input "0" still reaches
			// saveOrder and closes the dialog. The listener must already be set through
			// setOnSaveOrderListener.
			if (TextUtils.isEmpty(inputCount) || inputCount.equals("0")) {
				saveOrderListener.saveOrder(inputCount);
				this.dismiss();
				return;
			}
			if (!TextUtils.isEmpty(inputCount)) {
				// Input that is not a whole number or is beyond the int range is rejected with a
				// tip and the dialog stays open.
				int count;
				try {
					count = Integer.parseInt(inputCount);
				} catch (NumberFormatException e) {
					tv_save_tips.setText("提示:" + "请输入有效的购买数量");
					return;
				}
				// With miniCount 10, "7" shows the tip and "10" passes. "00" parses to 0 and is
				// rejected here, because only the exact text "0" takes the early path.
				if (count < miniCount) {
					tv_save_tips
							.setText("提示:" + "购买数量必须大于等于最小起订量：" + miniCount);
					return;
				}
			}

			saveOrderListener.saveOrder(inputCount);

			this.dismiss();
			break;

		case R.id.btn_quicklyorder_cancel:
			this.dismiss();
			break;

		default:
			break;
		}

	}

	public interface onSaveOrderListener {
		public void saveOrder(String inputCount);
	}

	public void setOnSaveOrderListener(onSaveOrderListener saveOrderListener) {
		this.saveOrderListener = saveOrderListener;
	}

	/**
	 * A non-positive value hides the label and keeps the earlier minimum.
	 */
	public void setMiniCount(int miniCount) {
		if (miniCount > 0) {
			this.miniCount = miniCount;
			mini_count.setText("最小起订量:" + miniCount);
		} else {
			mini_count.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes any int as given, including 0 or negative values.
	 */
	public void setOrderCount(int orderCount) {
		et_quicklyorder_count.setText(String.valueOf(orderCount));
	}

}
