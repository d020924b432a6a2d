package com.altetor.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.SelectItemAdapter;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 板墙条件选择：大类 → 系列 → 子系列（可不选）→ 性别，然后打开BoardWallActivity
 */
public class BoardWallSelectActivity extends BaseActivity {

	// 0大类 1系列 2子系列 3性别；"子系列"表示不限子系列
	private static final String[] HINTS = { "大类", "系列", "子系列", "性别" };

	private TitleView mCommTitle;
	private StorageManager storageManager;
	private String partitionCode;

	/**
	 * All arrays are indexed by level: 0 big kind, 1 series, 2 sub-series, 3 gender. items.get(i)
	 * is the same list object adapters[i] holds, so it is only cleared and refilled.
	 */
	private View[] headers = new View[4];
	private TextView[] status = new TextView[4];
	private ListView[] lists = new ListView[4];
	private List<List<String>> items = new ArrayList<List<String>>();
	private SelectItemAdapter[] adapters = new SelectItemAdapter[4];
	private String[] chosen = new String[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boardwallselect);
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		int[] headerIds = { R.id.ll_status_bigkind, R.id.ll_status_classtype, R.id.ll_status_class, R.id.ll_status_gender };
		int[] statusIds = { R.id.status_bigkind, R.id.status_classtype, R.id.status_class, R.id.status_gender };
		int[] listIds = { R.id.list_bigkind, R.id.list_classtype, R.id.list_class, R.id.list_gender };
		for (int i = 0; i < 4; i++) {
			headers[i] = findViewById(headerIds[i]);
			status[i] = (TextView) findViewById(statusIds[i]);
			lists[i] = (ListView) findViewById(listIds[i]);
			items.add(new ArrayList<String>());
			adapters[i] = new SelectItemAdapter(this, items.get(i));
			lists[i].setAdapter(adapters[i]);
			status[i].setText(HINTS[i]);
			lists[i].setVisibility(View.GONE);
		}
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		for (int i = 0; i < 4; i++) {
			final int level = i;
			headers[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 系列以下的条件需先选上一级（子系列可不选）
					int need = level == 3 ? 1 : level - 1;
					if (need >= 0 && chosen[need] == null) {
						MsgToast.geToast().setMsg("请先选择" + HINTS[need]);
					} else if (lists[level].getVisibility() == View.VISIBLE) {
						lists[level].setVisibility(View.GONE);
					} else {
						loadItems(level);
					}
				}
			});
			lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					chosen[level] = items.get(level).get(position);
					status[level].setText(chosen[level]);
					lists[level].setVisibility(View.GONE);
					// A choice clears every later level, so a gender picked under an earlier
					// series is never sent.
					for (int j = level + 1; j < 4; j++) {
						chosen[j] = null;
						status[j].setText(HINTS[j]);
						items.get(j).clear();
						adapters[j].notifyDataSetChanged();
					}
					if (level < 3) {
						loadItems(level + 1);
						// 没有子系列时直接选性别
						if (level == 1 && items.get(2).isEmpty()) {
							loadItems(3);
						}
					}
				}
			});
		}
		findViewById(R.id.btn_show_wall).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sub-series (index 2) is optional and not checked.
				for (int j : new int[] { 0, 1, 3 }) {
					if (chosen[j] == null) {
						MsgToast.geToast().setMsg("请选择" + HINTS[j]);
						return;
					}
				}
				Intent intent = new Intent(BoardWallSelectActivity.this, BoardWallActivity.class);
				intent.putExtra("region", partitionCode);
				intent.putExtra("bigkind", chosen[0]);
				intent.putExtra("class", chosen[1]);
				intent.putExtra("subclass", subclass());
				intent.putExtra("gender", chosen[3]);
				startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {
		mCommTitle.setTitle("产品板墙组合");
		storageManager = StorageManager.getInstance(this);
		partitionCode = ShareDataUtils.getSharedStringData(this, "LINING", "partitionCode");
		loadItems(0);
	}

	private String subclass() {
		// An unchosen sub-series is sent as the HINTS[2] text, the same value the query receives.
		return chosen[2] == null ? HINTS[2] : chosen[2];
	}

	/**
	 * 查询某一级的可选项并展开该级列表，其余收起
	 */
	private void loadItems(int level) {
		// The query level runs 1 to 4. Criteria not chosen yet are passed as null.
		List<String> result = storageManager.getBoardWallSelectItem(level + 1, chosen[0], chosen[1], subclass(),
				partitionCode);
		items.get(level).clear();
		if (result != null) {
			items.get(level).addAll(result);
		}
		adapters[level].notifyDataSetChanged();
		for (int j = 0; j < 4; j++) {
			lists[j].setVisibility(j == level ? View.VISIBLE : View.GONE);
		}
		// An empty sub-series list is expected and shows no toast.
		if (items.get(level).isEmpty() && level != 2) {
			MsgToast.geToast().setMsg("暂无可选的" + HINTS[level]);
		}
	}
}
