/*
 * Modal dialog, 80% of the screen width, with a title, a prompt, two buttons and a list that fills
 * with order totals from StorageManager each time it is shown. The context must be an Activity,
 * since the width setup and the show and dismiss guards cast to it. Setters return the dialog so
 * calls chain; show displays it and then getOrderInfo loads the rows.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.adapter.TotalListAdapter;
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.db.StorageManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class OrderConfirmDialog extends Dialog{

	private ListView listview;
	private TextView title;
	private TextView prompt;
	private TextView yes;
	private TextView no;
	private Context mContext;
	private TotalListAdapter totalAdapter;
	private List<ToatalStatisticsInfo> toatalStatisticsInfos;
	private StorageManager storageManager;
	
	public OrderConfirmDialog(Context context) {
		super(context, R.style.msg_dalog);
		mContext = context;
		init();
	}

	private void init() {
		storageManager = StorageManager.getInstance(mContext);
		View v = LayoutInflater.from(mContext).inflate(R.layout.order_confirm_dialog, null);
		title = (TextView) v.findViewById(R.id.order_confirm_title);
		listview = (ListView) v.findViewById(R.id.order_confirm_listview);
		prompt= (TextView) v.findViewById(R.id.order_confirm_prompt);
		yes = (TextView) v.findViewById(R.id.order_confir_yes);
		no = (TextView) v.findViewById(R.id.order_confir_no);
		setContentView(v);
		// Back press and outside touches can't close it; the caller must dismiss it, typically
		// from the button listener.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		//设置对话框宽度
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框的当前值
		// E.g. a 1080 px wide screen gives an 864 px wide dialog.
		p.width = (int) (dm.widthPixels *0.8);  
		getWindow().setAttributes(p);   
	}
	
	public OrderConfirmDialog setDialogTitle(String title){
		this.title.setText(title);
		return this;
	}
	
	public OrderConfirmDialog setDialogTitle(int title){
		this.title.setText(title);
		return this;
	}
	/**
	 * An adapter set here is replaced when show finds order rows, since getOrderInfo installs its
	 * own.
	 */
	public OrderConfirmDialog setAdapter(BaseAdapter adapter) {
		listview.setAdapter(adapter);
		return this;
	}
	
	/**
	 * One listener serves both buttons, so it must tell them apart by the view passed in; neither
	 * button dismisses the dialog on its own.
	 */
	public OrderConfirmDialog setOnClickListener(View.OnClickListener listener) {
		no.setOnClickListener(listener);
		yes.setOnClickListener(listener);
		return this;
	}
	
	public OrderConfirmDialog setPrompt(String prompt) {
		this.prompt.setText(prompt);
		return this;
	}
	
	public OrderConfirmDialog setPrompt(int prompt) {
		this.prompt.setText(prompt);
		return this;
	}
	
	public ListView getListView() {
		return listview;
	}
	
	/**
	 *获取订单的信息
	 */
	private void getOrderInfo(){
		if (toatalStatisticsInfos == null) {
			toatalStatisticsInfos = new ArrayList<ToatalStatisticsInfo>();
		}
		toatalStatisticsInfos.clear();
		// The cleared list is dropped and replaced by the query result, which must be non-null and
		// accept an insert at index 0.
		toatalStatisticsInfos =  storageManager.selectToatalStatisticsInfos(0,false);
		if (!toatalStatisticsInfos.isEmpty()) {
			//默认添加第一行
			ToatalStatisticsInfo fistitem =  new ToatalStatisticsInfo();
			// A header row of label strings goes first so the columns read as a table; it is added
			// only when real rows exist.
			fistitem.setOrderdepartment(mContext.getResources().getString(R.string.base_order_cell));
			fistitem.setSkuCount(mContext.getResources().getString(R.string.sku_count));
			fistitem.setOrderCount(mContext.getResources().getString(R.string.order_count));
			fistitem.setOrderMoney(mContext.getResources().getString(R.string.order_amount_money));
			toatalStatisticsInfos.add(0, fistitem);
			totalAdapter = new TotalListAdapter(mContext, toatalStatisticsInfos);
			listview.setAdapter(totalAdapter);
			totalAdapter.notifyDataSetChanged();
			listview.setVisibility(View.VISIBLE);
		}else {
			// With no rows the list is hidden and keeps whatever adapter it had.
			listview.setVisibility(View.GONE);
		}

	}
	
	@Override
	public void show() {
		try {
			// Nothing is shown once the Activity is finishing. Any exception, such as a null query
			// result in getOrderInfo, is swallowed, and since super.show runs first the dialog may
			// stay up with the list unchanged.
			if (mContext != null && !((Activity)mContext).isFinishing()) {
				super.show();
				getOrderInfo();
			}
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void dismiss() {
		try {
			// Dismissal is skipped once the Activity is finishing; failures are swallowed.
			if (mContext != null && !((Activity)mContext).isFinishing()) {
				super.dismiss();
			}
		} catch (Exception e) {
			
		}
	}
	
}
