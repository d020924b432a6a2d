/*
 * Shows a searchable list of gender names for the "bigkind" value passed in the intent, in a
 * window 60% of the screen height, and returns the chosen name to the caller. initData asks
 * StorageManager for the list, and the list arrives in mHandler. baseData keeps the full list
 * while data holds the rows the adapter shows. Typing in the search box refilters data from
 * baseData, and tapping a row returns result code 10003 with the name under "item" and closes the
 * screen.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.SelectItemAdapter;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.ClearEditText;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CutPasteId")
public class GenderListActivity extends BaseActivity {


	private TitleView storelisttitle;
	private ListView storelistview;
	private SelectItemAdapter adapter;
	private ClearEditText editText;
	private StorageManager storageManager;
	private ViewFlipper viewFlipper_storeList;

	/**
	 * This is the list the adapter was built with; every change is made in place on it and
	 * followed by notifyDataSetChanged.
	 */
	public List<String> data = new ArrayList<String>();

	/**
	 * Holds the full, unfiltered result of the last query, which requestStore filters from.
	 */
	public List<String> baseData = new ArrayList<String>();

	private String likeInfo = "";

	private String bigkind="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitys_storelist_layout);
		
		//接收从上一个界面传递过来的值
		Intent mIntent = getIntent();
		// When the extra is missing, bigkind stays empty and is passed to selectGenderList
		// unchanged.
		if (mIntent.hasExtra("bigkind")) {
			bigkind = mIntent.getStringExtra("bigkind");
		}
		//窗口高度设置为屏幕高度的0.6
		DisplayMetrics dm = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(dm); 
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a screen 1920 pixels high gives a window height of 1152; the int cast drops
        // any fraction.
        p.height = (int)(dm.heightPixels*0.6);  
        getWindow().setAttributes(p);     //设置生效  
		
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		viewFlipper_storeList = (ViewFlipper) findViewById(R.id.viewFlipper_storeList);
		storelistview = (ListView) findViewById(R.id.storelistview);
		storelisttitle = (TitleView) findViewById(R.id.tv_storelist_title);
		editText = (ClearEditText) findViewById(R.id.edt_search);
		editText.setClearX(R.drawable.searsh_x);
		storelisttitle.setTitleViewBackImgText("返回");
		storelisttitle.setTitle("可选性别列表");
	}

	@Override
	public void initListener() {
		// Child 0 is the list view; mHandler switches to child 2 when the query returns no rows or
		// reports message 72.
		viewFlipper_storeList.setDisplayedChild(0);
		storelisttitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
				finish();
			}
		});
		storelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				// position indexes the filtered data list, so the returned name is the one the
				// tapped row shows.
				bundle.putString("item", data.get(position));
				intent.putExtras(bundle);
				setResult(10003, intent);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 强制隐藏键盘
				finish();
			}

		});

		editText.setHint("请输入性别名称进行查找");
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty or whitespace-only input clears the filter and shows all of baseData
				// again; every change to the text refilters the list.
				String searchWord = s.toString().trim();
				if (searchWord == null || searchWord.length() == 0) {
					likeInfo = "";
				} else {
					likeInfo = editText.getText().toString().trim();
				}
				// 按关键字过滤列表
				requestStore();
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

	@Override
	public void initData() {
		storageManager = StorageManager.getInstance(this);
		storageManager.selectGenderList(bigkind, mHandler);
		// The adapter starts on the empty data list, and rows appear once mHandler receives
		// message 71.
		adapter = new SelectItemAdapter(this, data);
		storelistview.setAdapter(adapter);
	}

	private final Handler mHandler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A non-empty list replaces both data and baseData, and any search text already typed
			// is not reapplied until the next edit.
			case 71:
				List<String> list = (List<String>) msg.obj;
				if (list != null && list.size() > 0) {
					viewFlipper_storeList.setDisplayedChild(0);
					data.clear();
					baseData.clear();
					for (String item : list) {
						data.add(item);
						baseData.add(item);
					}
					adapter.notifyDataSetChanged();
				} else {
					viewFlipper_storeList.setDisplayedChild(2);
					data.clear();
					adapter.notifyDataSetChanged();
				}
				break;
			case 72:
				viewFlipper_storeList.setDisplayedChild(2);
				data.clear();
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Keeps, in their original order, the baseData entries that contain likeInfo as a
	 * case-sensitive substring; for example, ["Men", "Women", "Unisex"] with "men" leaves only
	 * ["Women"].
	 */
	private void requestStore() {
		data.clear();
		if (likeInfo != null && !likeInfo.equals("")) {
			if (baseData != null && baseData.size() > 0) {
				for (int i = 0; i < baseData.size(); i++) {
					if (baseData.get(i).contains(likeInfo)||baseData.get(i).contains(likeInfo)) {
						data.add(baseData.get(i));
					}
				}
			}
		}else {
			if (baseData != null && baseData.size() > 0) {
				for (int i = 0; i < baseData.size(); i++) {
					data.add(baseData.get(i));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	
	@Override
	public void onBackPressed() {
		
		// Hides the soft keyboard before finishing so it does not stay open over the previous
		// screen.
		Utils.hideSoftInputFromWindow(this);
		finish();
		super.onBackPressed();
	}

	
}
