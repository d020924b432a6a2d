/*
 * Shows the training products for one class type and big kind passed in as intent extras. initData
 * reads user and order fields from the "LINING" preferences, sets a watermark and the title, and
 * points the change button to StoreListActivity. It then starts getinfoTask, which works behind a
 * non-cancelable progress dialog. The task loads style rows from StorageManager, fetches each
 * style's product list into the products map, drops styles that have no products, and finally
 * builds the list adapter using the screen width. onResume reads the preferences again, so the
 * title shows a department or partition changed elsewhere.
 */
package com.altetor.photo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ProductEducationListAdapter;
import com.altetor.photo.bean.ProductEducationInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductEducationDetailActivity extends BaseActivity {
	private TitleView mCommTitle;
	private ListView productsList;
	private StorageManager storageManager;
	private ProductEducationListAdapter mAdapter;
	private ProgressDialog pDialog;
	private List<ProductEducationInfo> data;
	private Map<String, List<ProductInfo>> products;
	private String orderDepartment;
	private String classtype;
	private String bigkind;

	// 水印
	private RotateTextView watermarkContent;
	private String userID;

	private String IS_INNER;
	private String orderDetailsCode;
	private String partitionCode;
	private TextView btn_changeorderdepartment;
	private RelativeLayout rl_changeorderdepartment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_producaeducationdetail);

		Intent mIntent = getIntent();
		// When an extra is missing, classtype or bigkind stays null and is passed to
		// getProductEducation unchanged.
		if (mIntent.hasExtra("classtype")) {
			classtype = mIntent.getStringExtra("classtype");
		}
		if (mIntent.hasExtra("bigkind")) {
			bigkind = mIntent.getStringExtra("bigkind");
		}

		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		productsList = (ListView) findViewById(R.id.producats_list);
		watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
		btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
		rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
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
		mCommTitle.setTitle("培训产品展示");
		data = new ArrayList<ProductEducationInfo>();
		products = new HashMap<String, List<ProductInfo>>();

		String user = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
		String phone = ShareDataUtils.getSharedStringData(this, "LINING", "phone");
		// The watermark is the user code and the phone joined by two spaces.
		String waterText = user + "  " + phone;
		watermarkContent.setText(waterText);

		userID = ShareDataUtils.getSharedStringData(this, "LINING",
				"userCode");
		IS_INNER = ShareDataUtils.getSharedStringData(this, "LINING",
				"ISINNER");
		orderDetailsCode = ShareDataUtils.getSharedStringData(this,
				"LINING", "orderDetailsCode");
		partitionCode = ShareDataUtils.getSharedStringData(this,
				"LINING", "partitionCode");
		orderDepartment = ShareDataUtils.getSharedStringData(this,
				"LINING", "orderDepartment");


		// Inner users get the partition-code label; all others get the order-department label.
		if (IS_INNER.equals("1")) {
			btn_changeorderdepartment.setText(getResources().getString(
					R.string.btn_changepartitioncode));
		} else {
			btn_changeorderdepartment.setText(getResources().getString(
					R.string.btn_changeorderdepartment));
		}

		btn_changeorderdepartment
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent mainIntent = new Intent(ProductEducationDetailActivity.this, StoreListActivity.class);
						// Passes whatever orderDetailsCode was last read, either by initData or by
						// onResume.
						mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
						startActivity(mainIntent);
					}
				});

		// Must be set before the task starts, because doInBackground reads storageManager.
		storageManager = StorageManager.getInstance(ProductEducationDetailActivity.this);
		setTitleInfo();
		new getinfoTask().execute();

	}

	private void setTitleInfo() {
		// Same title rule as the class-type screen: inner users show the partition code, others
		// show the department or "未选择".
		if (IS_INNER.equals("1")) {
			mCommTitle.setTitleInnerUser(userID, partitionCode);
		} else {
			if (null == orderDepartment || orderDepartment.equals("")) {
				mCommTitle.setTitleUser(userID, "未选择");
			} else {
				mCommTitle.setTitleUser(userID, orderDepartment);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first start this runs right after onCreate, so the title is set twice; on later
		// resumes it picks up changed preference values.
		userID = ShareDataUtils.getSharedStringData(this,
				"LINING", "userCode");
		IS_INNER = ShareDataUtils.getSharedStringData(this,
				"LINING", "ISINNER");
		orderDetailsCode = ShareDataUtils.getSharedStringData(
				this, "LINING",
				"orderDetailsCode");
		partitionCode = ShareDataUtils.getSharedStringData(this,
				"LINING", "partitionCode");
		orderDepartment = ShareDataUtils.getSharedStringData(
				this, "LINING",
				"orderDepartment");
		setTitleInfo();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The adapter exists only after the task's onPostExecute, so it may still be null here.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	private class getinfoTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Kept in a field so that onPostExecute can dismiss it.
			pDialog = new ProgressDialog(ProductEducationDetailActivity.this);
			pDialog.setMessage("加载中...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {
			System.out.println("startgetProductEducationInfo");
			// Runs off the UI thread; on the first run no adapter is attached yet, because the
			// adapter is created in onPostExecute.
			data.clear();
			List<ProductEducationInfo> list = storageManager.getProductEducation(classtype,bigkind);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					// Only the style number and style name are copied into fresh objects.
					ProductEducationInfo product = new ProductEducationInfo();
					product.setStyleNo(list.get(i).getStyleNo());
					product.setStyleName(list.get(i).getStyleName());
					data.add(product);
				}
			} else {
				// Toast must be shown from the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ProductEducationDetailActivity.this, "获取产品清单失败，请重试", Toast.LENGTH_LONG).show();
					}
				});
				// onPostExecute still runs after this early return, so an adapter is attached with
				// empty data and an empty products map.
				return null;
			}

			System.out.println("startgetProductInfo");
			// After a removal, i is stepped back so the next element is not skipped. For example,
			// with styles [A,B,C] where B has no products, B is removed at i=1, C moves to index
			// 1, i drops to 0 and then rises back to 1, so C is checked.
			for (int i = 0; i < data.size(); i++) {
				List<ProductInfo> list1 = storageManager.getEducationProductsList(data.get(i).getStyleNo());
				if (list1 != null && list1.size() > 0) {
					products.put(data.get(i).getStyleNo(), list1);
				} else {
					data.remove(i);
					i--;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			System.out.println("loadsuccess");
			pDialog.dismiss();
			// Element 0 of the pixel array is passed to the adapter as the width.
			int width = Tools.getScreenPixel(ProductEducationDetailActivity.this)[0];
			// A new adapter is built each time this runs, sharing the data list and products map
			// filled in the background.
			mAdapter = new ProductEducationListAdapter(ProductEducationDetailActivity.this,
					data, products, storageManager, orderDepartment, width);
			productsList.setAdapter(mAdapter);
		}
	}
}
