/*
 * Shows a department list in one of two modes chosen by setData. In single-select mode a search
 * box filters the rows and a tapped row is reported to the listener. In multi-select mode rows are
 * toggled and the save button hands over the checked ones. sourceDatas is the caller's list. datas
 * is the dialog's own list shared with the adapter, so it is cleared and refilled in place rather
 * than replaced. The constructor builds the views and adapter, so setData may run before show. The
 * listener must be set before any click.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.adapter.OrderDepartmentAdapter;
import com.altetor.photo.bean.OrderDepartmentInfo;

import java.util.ArrayList;
import java.util.List;

public class StoryOrderDepartmentDialog extends Dialog implements View.OnClickListener {

	private Context mContext;

	private OptionsListener listener;

	private ClearEditText edt_search;
	private ImageView iv_back;
	private TextView tv_save,tv_title;
	private ListView storeList;
	
	/**
	 * Built over datas in initData. Filtering and setData mutate that same list object, so the
	 * adapter keeps seeing the current rows.
	 */
	private OrderDepartmentAdapter adapter;
	
	/**
	 * 源数据
	 */
	private List<OrderDepartmentInfo> sourceDatas;
	/**
	 * 当前显示数据
	 */
	private List<OrderDepartmentInfo> datas;
    /**
     * 当前是否为多选
     */
    private boolean isMultiselect;
    /**
     * 多选情况下：被选中的数据
     */
    private List<OrderDepartmentInfo> selectedDepartments;
	
	public StoryOrderDepartmentDialog(Context context){
		super(context, R.style.msg_dalog);
		this.mContext = context;
		initView();
		initData();
	}
	
	@Override
	public void show() {
		// Showing is skipped when the Activity is finishing. Clearing the not-focusable flags lets
		// the search field take focus, and the soft input mode asks for the keyboard to stay
		// visible.
		if (mContext != null && !((Activity) mContext).isFinishing()) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			super.show();
		}
	};

	@Override
	public void dismiss() {
		// Dismissal is also skipped while the Activity is finishing. Afterwards the keyboard state
		// is set to hidden.
		if (mContext != null && !((Activity) mContext).isFinishing()) {
			super.dismiss();
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			listener.back();
			break;
		case R.id.tv_save:
			// One list instance is reused and cleared on each save, so a listener keeping the
			// reference sees it change on the next save. In multi-select mode search is hidden and
			// filtering is off, so datas holds every source row.
			if (selectedDepartments == null) {
				selectedDepartments = new ArrayList<>();
			}
			selectedDepartments.clear();
			for (int i = 0; i < datas.size(); i++) {
				OrderDepartmentInfo selectedInfo = datas.get(i);
				if (selectedInfo != null && selectedInfo.isSelected()) {
					selectedDepartments.add(selectedInfo);
				}
			}

			listener.save(selectedDepartments);
			break;

		default:
			break;
		}
	}

	@SuppressLint("CutPasteId")
	private void initView(){
		View view = LayoutInflater.from(mContext).inflate(R.layout.story_order_department_dialog, null);

		iv_back= (ImageView)view.findViewById(R.id.iv_back);
		tv_save = (TextView)view.findViewById(R.id.tv_save);
		tv_title = (TextView)view.findViewById(R.id.tv_title);
		edt_search = (ClearEditText)view.findViewById(R.id.edt_search);
		storeList = (ListView)view.findViewById(R.id.storeList);
		
		iv_back.setOnClickListener(this);
		tv_save.setOnClickListener(this);
		edt_search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering runs only in single-select mode.
				String searchWord = s.toString().trim();
				if (!isMultiselect) {
					searchData(searchWord);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			};
			
		});
		
		setContentView(view);
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		// Dialog is 80% of the screen in each direction. For example, 1920 x 1080 gives 1536 px
		// high and 864 px wide.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// 设置宽高
		p.height = (int) (dm.heightPixels * 0.8);
		p.width = (int) (dm.widthPixels * 0.8);
		getWindow().setAttributes(p);
	}
	
	private void initData(){
		// Runs once from the constructor after initView, because setListOptions needs both the
		// adapter and storeList.
		if (this.datas == null) {
			this.datas = new ArrayList<OrderDepartmentInfo>();
		}
		if (this.adapter == null) {
			this.adapter = new OrderDepartmentAdapter(mContext, this.datas);
		}
		storeList.setAdapter(adapter);
		setListOptions();
	}

	public void setData(List<OrderDepartmentInfo> sourceDatas,boolean isMultiselect) {
		this.sourceDatas = sourceDatas;
		this.isMultiselect = isMultiselect;
		// Multi-select mode shows the save button and hides the search box. Single-select mode
		// does the reverse.
		if(isMultiselect) {
			tv_title.setText(R.string.story_order_department_dialog_copy_title);
			tv_save.setVisibility(View.VISIBLE);
			edt_search.setVisibility(View.GONE);
		}else {
			tv_title.setText(R.string.story_order_department_dialog_title);
			tv_save.setVisibility(View.GONE);
			edt_search.setVisibility(View.VISIBLE);
		}
		// A null or empty source list clears the earlier rows.
		this.datas.clear();
		if (sourceDatas != null && !sourceDatas.isEmpty()) {
			this.datas.addAll(sourceDatas);
		}
		if (this.adapter != null) {
			// The adapter is told the mode before refreshing, so the rows draw in the matching
			// style.
			this.adapter.setMultiselect(isMultiselect);
			this.adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 搜索结果
	 * @param keyWords
	 */
	@SuppressLint("DefaultLocale")
	private void searchData(String keyWords){
		// The shown list is cleared before filtering; empty keywords restore the full source list,
		// if setData has given one.
		this.datas.clear();
		if( TextUtils.isEmpty(keyWords)) {
			if (this.sourceDatas != null) {
				this.datas.addAll(this.sourceDatas);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		else if (this.sourceDatas != null && this.sourceDatas.size() > 0) {
			for (int i = 0; i < this.sourceDatas.size(); i++) {
				OrderDepartmentInfo info = this.sourceDatas.get(i);
				// Case-insensitive substring match on id or name, using the default locale. For
				// example, the keyword "ab" matches the id "XAB1".
				if (info.getOrderDepartmentId().toLowerCase().contains(keyWords.toLowerCase())
						|| info.getOrderDepartmentName().toLowerCase().contains(keyWords.toLowerCase()) ) {
					this.datas.add(info);
				}
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} 
	}
	
    private void setListOptions() {
        adapter.setItemOptionListener(new OrderDepartmentAdapter.ItemOptionListener() {
            @Override
            public void onChecked(int position) {
                // Toggles only in multi-select mode. datas holds the same objects as the caller's
                // source list, so the selection flag is set on the caller's items and persists
                // across setData calls.
                if (isMultiselect) {
                    boolean selectedStatus = datas.get(position).isSelected();
                    datas.get(position).setSelected(!selectedStatus);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        storeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas, the possibly filtered list, so the row tapped is the one
                // reported.
                if (!isMultiselect) {
                    OrderDepartmentInfo departmentInfo = datas.get(position);
                    listener.itemClick(departmentInfo);
                }
            }
        });
    }
	
	public interface OptionsListener {

		/**
		 * 返回
		 */
		void back();

		/**
		 * 列表条目点击事件
		 */
		void itemClick(OrderDepartmentInfo departmentInfo);
		/**
		 * 保存
		 */
		void save(List<OrderDepartmentInfo> departments);
		
	}
	
	 /**
     * 设置监听器
     */
    public void setOptionsListener(OptionsListener listener) {
        this.listener = listener;
    }

}
