/*
 * Lists the class types stored locally so the user can choose training conditions. initData reads
 * user fields from the "LINING" shared preferences to fill the title and attaches a
 * ProductEducationAdapter bound to the data list. It then fills that list from
 * StorageManager.getAllClassType and notifies the adapter. The adapter keeps a reference to the
 * list, so data is cleared and refilled in place rather than replaced.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ProductEducationAdapter;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ProductEducationActivity extends BaseActivity {
	private TitleView mCommTitle;
	private List<String> data;
	private StorageManager storageManager;
	private ListView classtype;
	private ProductEducationAdapter mAdapter;
	private String userID;
	private String IS_INNER;
	private String partitionCode;
	private String baseOrderDepartmentName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_producteducation);
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		classtype=(ListView)findViewById(R.id.classtype);
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		mCommTitle.setTitle("培训条件选择");
		data = new ArrayList<String>();
		storageManager = StorageManager.getInstance(ProductEducationActivity.this);
		
		IS_INNER = ShareDataUtils.getSharedStringData(this,
				"LINING","ISINNER");
		partitionCode = ShareDataUtils.getSharedStringData(this,
				"LINING","partitionCode");
		userID = ShareDataUtils.getSharedStringData(this,
				"LINING","userCode");
		baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this,
				"LINING","orderDepartment");

		// "1" marks an inner user, whose title shows the partition code; other users see their
		// order department, or "未选择" when it is null or empty. IS_INNER is dereferenced here, so
		// this code expects a non-null preference value.
		if(IS_INNER.equals("1")){
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		}else{
			if(null==baseOrderDepartmentName||baseOrderDepartmentName.equals("")){
				mCommTitle.setTitleUser(userID,"未选择");
			}else{
				mCommTitle.setTitleUser(userID,baseOrderDepartmentName);
			}
		}

		// The adapter is attached before the data loads; the later refill and notifyDataSetChanged
		// make the rows appear.
		mAdapter=new ProductEducationAdapter(ProductEducationActivity.this, data, storageManager);
		classtype.setAdapter(mAdapter);
		
		List<String> list=storageManager.getAllClassType();
		data.clear();
		// A null or empty result leaves the list empty and shows a toast, but the adapter is still
		// notified.
		if (list != null && list.size() > 0) {
			for(int i=0;i<list.size();i++){
				String type=list.get(i);
				data.add(type);
			}
		}else{
			Toast.makeText(ProductEducationActivity.this, "获取系列列表失败，请重试", Toast.LENGTH_LONG).show();
		}
		mAdapter.notifyDataSetChanged();		
	}
}
