package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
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

/**
 * 已订货产品的大类选择列表，选中的大类以结果码10002、键"item"返回
 */
public class BigKindListActivity extends BaseActivity {

	private TitleView storelisttitle;
	private ListView storelistview;
	private SelectItemAdapter adapter;
	private ClearEditText editText;
	private ViewFlipper viewFlipper_storeList;

	/**
	 * data is the list the adapter shows and is filtered in place. baseData keeps the full query
	 * result, so each filter pass starts from the complete set.
	 */
	public List<String> data = new ArrayList<String>();
	public List<String> baseData = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitys_storelist_layout);
		//窗口高度设置为屏幕高度的0.6
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// A screen 1920 pixels high gives a window 1152 pixels high.
		p.height = (int) (dm.heightPixels * 0.6);
		getWindow().setAttributes(p);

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
		storelisttitle.setTitle("可选大类列表");
		findViewById(R.id.tabTopViewTwo).setVisibility(View.GONE);
		findViewById(R.id.filterPopupWindowTwo).setVisibility(View.GONE);
	}

	@Override
	public void initListener() {
		storelisttitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.hideSoftInputFromWindow(BigKindListActivity.this, editText);
				finish();
			}
		});
		storelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position indexes the filtered data list, not baseData, so the returned name is
				// the row that was tapped.
				intent.putExtra("item", data.get(position));
				setResult(10002, intent);
				Utils.hideSoftInputFromWindow(BigKindListActivity.this, editText);
				finish();
			}
		});
		editText.setHint("请输入大类名称进行查找");
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 按关键字过滤列表
				String likeInfo = s.toString().trim();
				// A blank keyword restores all of baseData. Otherwise matching is a case-sensitive
				// substring test.
				data.clear();
				for (String item : baseData) {
					if (likeInfo.length() == 0 || item.contains(likeInfo)) {
						data.add(item);
					}
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void initData() {
		// The adapter holds this same data object. Lists must be cleared and refilled, never
		// reassigned, or notifyDataSetChanged shows nothing new.
		adapter = new SelectItemAdapter(this, data);
		storelistview.setAdapter(adapter);
		// Child 1 is shown while the query runs. Child 0 is the list and child 2 the empty state.
		viewFlipper_storeList.setDisplayedChild(1);
		// The result arrives later in mHandler as message 69 or 70.
		StorageManager.getInstance(this).selectBigKindList("", mHandler);
	}

	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// 69为大类列表（查询出错时先发70，再发已取到的部分）
			if (msg.what == 69) {
				List<String> list = (List<String>) msg.obj;
				data.clear();
				baseData.clear();
				if (list != null && list.size() > 0) {
					data.addAll(list);
					baseData.addAll(list);
					viewFlipper_storeList.setDisplayedChild(0);
				} else {
					viewFlipper_storeList.setDisplayedChild(2);
				}
				adapter.notifyDataSetChanged();
			} else if (msg.what == 70) {
				// Message 70 only switches to the empty view. data and the adapter are left alone,
				// and a following 69 replaces them.
				viewFlipper_storeList.setDisplayedChild(2);
			}
		}
	};

	@Override
	public void onBackPressed() {
		Utils.hideSoftInputFromWindow(this);
		super.onBackPressed();
	}
}
