/*
 * Shows a dialog where the user enters a product's order quantities for one story as a grid of
 * months against sizes, and saves them to local temporary order storage. setData must run first,
 * since it reads user settings, the product, its order rule, the month range and size ratios, then
 * builds four parallel row lists from stored orders and wires the edit listeners and buttons.
 * Editing a month total splits it across the sizes by ratio and refreshes the sum lists, while
 * editing one size cell refreshes only that month's row sum. Submit checks the grand total against
 * the rule limits and each month's sizes against its total, then replaces the stored month and
 * size records and calls the SaveSuccessListener.
 */
package com.altetor.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altetor.photo.R;
import com.altetor.photo.adapter.SizeAssignAdapter;
import com.altetor.photo.adapter.SizeSumAdapter;
import com.altetor.photo.adapter.SumAdapter;
import com.altetor.photo.adapter.TableAdapter;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for its own submit and cancel buttons through onClick.
 */
public class StoryTotalOrderDialog extends Dialog implements android.view.View.OnClickListener {
	/**
	 * 横向滚动容器
	 */
	private HorizontalScrollView horizontalScrollView01;
	/**
	 * Shows table1: a header of month labels and one row of per-month totals that the user can
	 * edit.
	 */
	private ListView sumTotalListview;
	/**
	 * Shows table2: a header and one cell holding the grand total of all months.
	 */
	private ListView sumListview;
	/**
	 * Shows table: a header of size names and one row per month with a quantity for each size.
	 */
	private ListView sizeAssignListView;
	/**
	 * Shows table3: a header and one row per month holding the sum of that month's size cells.
	 */
	private ListView sizeSumListView;
    private TextView sizeAssignText;
    
	/**
	 * Treated as an Activity: show, dismiss and initView cast it, so a non-Activity context would
	 * throw ClassCastException.
	 */
	private Context mContext;
	private StorageManager storageManager;
	private int widthScreen;

	private String productCode, storyId,departmentId,storyTypeId;
	 /**
	  * Multiplier for every saved quantity: an entered count of n is stored as n times this.
	  */
	 private int packageCount; //套数
	private ProductInfo productInfo;
	/**
	 * Per-size ratios used to split a month total across sizes; getSizeScale is read as a
	 * percentage, since the split divides by 100.
	 */
	private List<SizeAssignInfo> sizeAssignInfo;
	private String partitionCode;
	/**
	 * Read from shared preferences by getUserInfo and copied onto the saved records;
	 * orderDetailsCode also picks the end month in getOrderMonth.
	 */
	private String operator,baseOrderdepartment,areaId,orderDetailsCode;

	/**
	 * Row lists behind the four adapters; row 0 of each is a header, and row i of table and table3
	 * belongs to months[i].
	 */
	private ArrayList<TableAdapter.TableRow> table;
	private TableAdapter tableAdapter;
	private ArrayList<SizeAssignAdapter.TableRow> table1;
	private ArrayList<SumAdapter.TableRow> table2;
	private ArrayList<SizeSumAdapter.TableRow> table3;

	private SizeSumAdapter sizeSumAdapter;
	private SizeAssignAdapter tableAdapter1;
	private SumAdapter sumAdapter;

	/**
	 * Order months as yyyyMM strings after a label at index 0, so index i lines up with row i of
	 * table and table3 and column i of table1; stays null when getMonthBetween fails.
	 */
	private String[] months = null;
	private String[] slist;
	/**
	 * Size names with an empty entry inserted at index 0 for the month label column; slist holds
	 * the same names as an array and scaleSize is their count.
	 */
	private List<String> list;

	/**
	 * Base cell width, raised to 100 on screens at least 1080 pixels wide; column i of each header
	 * gets this plus i.
	 */
	private int defaultCellWidth = 80;
	/**
	 * Order rule limits on the grand total; 0 means no limit, because getStoryProductInfo maps
	 * null or non-positive values to 0 and saveOrderTemp then skips that check.
	 */
	private Integer minOrderMount = 0;
	private Integer maxOrderMount = 0;
	private TextView miniCount;
 	private int scaleSize;
	private Button submitBtn;
	private Button cancelBtn;
	private TextView errorMsg;
	private TextView testTextView;
	private SaveSuccessListener saveSuccessListener;
	/**
	 * True when the rule's necessary mark is "0"; such a product can't be saved with all
	 * quantities at zero.
	 */
	private boolean isBiding = false;
	
	/**
	 * The view is built at once, but the tables stay empty until setData runs.
	 */
	public StoryTotalOrderDialog(Context context) {
		super(context, R.style.msg_dalog);
		mContext = context;
		initView();
	}

	/**
	 * Returns without showing when the context is missing or its Activity is finishing; after
	 * showing, any error text from an earlier save is cleared.
	 */
	@Override
	public void show() {
		if (mContext == null || ((Activity) mContext).isFinishing()) {
			return;
		}

		// 清除不可获取焦点标志，使输入法可以弹出
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

		// 弹出对话框并打开软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		super.show();
		if (errorMsg != null) {
			errorMsg.setText("");
		}
	}

	/**
	 * Like show, does nothing for a missing or finishing Activity; the keyboard mode is set to
	 * hidden only after the dialog is dismissed.
	 */
	@Override
	public void dismiss() {
		if (mContext == null || ((Activity) mContext).isFinishing()) {
			return;
		}

		super.dismiss();

		// 隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
	@SuppressWarnings("deprecation")
	private void initView() {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.story_total_order_dialog,
				null);
		
		horizontalScrollView01 = (HorizontalScrollView) contentView.findViewById(R.id.HorizontalScrollView01);
        miniCount = (TextView) contentView.findViewById(R.id.mini_count);
		 // 滚动容器先于子控件获取焦点
        horizontalScrollView01.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        horizontalScrollView01.setFocusable(true);
        horizontalScrollView01.setFocusableInTouchMode(true);
        // Returning false lets the touch go on to scrolling and to the cells; the focus request
        // lets the scroll view itself take focus from whichever child had it.
        horizontalScrollView01.setOnTouchListener(new View.OnTouchListener() {
 			@Override
 			public boolean onTouch(View v, MotionEvent event) {
 				v.requestFocusFromTouch();
 				return false;
 			}
 		});
		
		sumTotalListview = (ListView)contentView.findViewById(R.id.sumTotalListview);
		sumListview = (ListView)contentView.findViewById(R.id.sumListview);
		sizeAssignListView = (ListView)contentView.findViewById(R.id.sizeAssignListView);
		sizeSumListView = (ListView)contentView.findViewById(R.id.sizeSumListView);
        testTextView = (TextView)contentView.findViewById(R.id.test_textView);
        sizeAssignText = (TextView)contentView.findViewById(R.id.sizeAssignText);
        errorMsg = (TextView) contentView.findViewById(R.id.errorMsg);
		submitBtn = (Button) contentView.findViewById(R.id.submitBtn);
		cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
		
		setContentView(contentView);
		// Touches outside do not close the dialog; the cancel button does.
		setCanceledOnTouchOutside(false);
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		widthScreen = dm.widthPixels;
		// Example: a 1080-pixel-wide screen gives cells of 100, a 720-pixel one keeps 80.
		if (widthScreen >= 1080) {
			defaultCellWidth = 100;
		}

		// 设置显示宽度
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (dm.widthPixels * 0.9); // 宽度设置为屏幕宽度的0.9
		getWindow().setAttributes(p);
	}

	/**
	 * Loads everything for one product and story, then fills the tables. The order of calls
	 * matters: storageManager must be set before any lookup, getUserInfo supplies partitionCode
	 * and orderDetailsCode to getOrderMonth, and getProductInfo supplies the product that
	 * getProductSizeAssignInfo reads sizes for.
	 */
	@SuppressLint("ClickableViewAccessibility") public void setData(String productCode, String departmentId, String storyId,String storyTypeId,
			int packageCount) {
		this.productCode = productCode;
		this.departmentId = departmentId;
		this.storyId = storyId;
		this.storyTypeId = storyTypeId;
		this.packageCount = packageCount;
		
		storageManager = StorageManager.getInstance(mContext);
		getUserInfo();
		getProductInfo();
		
		getStoryProductInfo();
		
		getOrderMonth();
		// Without a month range there is no table to lay out.
		if (months == null) {
			// Only cancel gets a listener here, so submit does nothing and the dialog can still be
			// closed.
			cancelBtn.setOnClickListener(this);
			return;
		}
		
		// Fills list, slist, scaleSize and sizeAssignInfo, which every size column below depends
		// on.
		getProductSizeAssignInfo();
		// 构造数据
		table = new ArrayList<>();
		tableAdapter = new TableAdapter(mContext, table);
		table1 = new ArrayList<>();
		tableAdapter1 = new SizeAssignAdapter(mContext, table1);
		table2 = new ArrayList<>();
		sumAdapter = new SumAdapter(mContext, table2);
		table3 = new ArrayList<>();
		sizeSumAdapter = new SizeSumAdapter(mContext, table3);
		
		// table3 and table2 each have a single column under a summary label.
		SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];
		int width3 = defaultCellWidth;
		for (int i = 0; i < titles3.length; i++) {
			titles3[i] = new SizeSumAdapter.TableCell("汇总", width3 + 1 * i, -1, 2);
		}
		table3.add(new SizeSumAdapter.TableRow(titles3));
		
		SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
		int width2 = defaultCellWidth;
		for (int i = 0; i < titles2.length; i++) {
			titles2[i] = new SumAdapter.TableCell("汇总", width2 + 1 * i, -1, 2);
		}
		table2.add(new SumAdapter.TableRow(titles2));
		
		// One header cell per months entry, with column 0 holding the label from months[0]. With a
		// base width of 80, column 3 is 83 wide.
		SizeAssignAdapter.TableCell[] titles1 = new SizeAssignAdapter.TableCell[months.length];
		int width1 = defaultCellWidth;
		for (int i = 0; i < titles1.length; i++) {
			titles1[i] = new SizeAssignAdapter.TableCell(months[i], width1 + 1 * i, -1, 2);
		}
		table1.add(new SizeAssignAdapter.TableRow(titles1));
		
		// Wide enough for every month column: with 80 and four entries in months, (80+1)*4 = 324.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((width1+1) * months.length, ViewGroup.LayoutParams.WRAP_CONTENT);
		sumTotalListview.setLayoutParams(layoutParams);
		
		LinearLayout.LayoutParams layoutParamsSum = new LinearLayout.LayoutParams(width1 + 1, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsSum.leftMargin = 5;
		sumListview.setLayoutParams(layoutParamsSum);
 		
		// The row-sum list is pinned to the top right corner of its parent.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width1 + 2,ViewGroup.LayoutParams.WRAP_CONTENT);
		rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		rl.rightMargin = 20;
		rl.topMargin = 20;
		sizeSumListView.setLayoutParams(rl);
		
		RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(width1 + 2,ViewGroup.LayoutParams.WRAP_CONTENT);
		rl2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rl2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		rl2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl2.leftMargin = 20;
		rl2.topMargin = 20;
		// A right margin of one cell width leaves room on the right, where sizeSumListView is
		// aligned.
		rl2.rightMargin = defaultCellWidth ;
		horizontalScrollView01.setLayoutParams(rl2);
		
		// Size grid header from slist, with column 0 blanked because later rows put the month
		// label there.
		TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
		int width = defaultCellWidth;
		for (int i = 0; i < titles.length; i++) {
			titles[i] = new TableAdapter.TableCell(slist[i], width + 1 * i, -1, 2);
			if (i == 0) {
				titles[i] = new TableAdapter.TableCell("", width + 1 * i, -1, 2);
			}
		}
		table.add(new TableAdapter.TableRow(titles));
		
		//已经添加的状态下
		  List<StoryOrderInfoSizeAssignTemp> orderBySizeAssignInfos = storageManager.getStorySizeOrderTemp(departmentId,
				productCode, storyId,storyTypeId);
		  
		// When size records were saved before, every cell is rebuilt from them; otherwise only
		// month totals exist, and the sizes are filled by splitting those totals by ratio.
		if (orderBySizeAssignInfos != null && orderBySizeAssignInfos.size() > 0) {
			List<String[]> newList = new ArrayList<>();
			List<String> sumList = new ArrayList<>();
			// newList[i-1] holds the size counts for months[i], and sumList gets a placeholder "0"
			// at index 0 and then one total per month, so sumList indexes match months. Example:
			// counts 2 and 3 in a month add up to "5".
			for (int i = 1; i < months.length; i++) { //查询出来月份和尺码的单量
				String[] quantityArray = new String[list.size()];
				quantityArray[0] = "0";
				if(sumList.size() == 0) {
					sumList.add("0");
				}
				int sum = 0;
				for(int j=1;j < list.size();j++) {
					int quantity = storageManager.getStorySizeOrderCountTemp(departmentId, productCode, storyId, storyTypeId, months[i], list.get(j));
					if(quantity == 0) {
						quantityArray[j] = "0";
					}else {
						quantityArray[j] = quantity + "";
					}
					if(quantity == 0) {
						sum = sum + 0;
					}else {
						sum = sum + quantity;
					}
				}
				sumList.add(sum + "");
				
				newList.add(quantityArray);
			}
			
			// Row i+1 of table is months[i+1]; column 0 gets the month label in place of the
			// placeholder "0".
			for (int i = 0; i < months.length - 1; i++) {
				TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
				for (int j = 0; j < cells.length; j++) {
						cells[j] = new TableAdapter.TableCell(newList.get(i)[j], titles[j].width, -1, 0);
					if(j == 0) {
						cells[j] = new TableAdapter.TableCell(months[i+1], titles[j].width, -1, 2);
					}
				}
				table.add(new TableAdapter.TableRow(cells));
			}
			
			for (int i = 0; i < months.length - 1; i++) {
				SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
				for (int j = 0; j < cells.length; j++) {
					cells[j] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[j].width, -1, 0);
					if("0".equals(sumList.get(i + 1))) {
						cells[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
					}
				}
				table3.add(new SizeSumAdapter.TableRow(cells));
			}
			
			// The month-total row; column 0 gets the row label in place of sumList's placeholder.
			SizeAssignAdapter.TableCell[] cells = new SizeAssignAdapter.TableCell[months.length];
			for (int j = 0; j < cells.length; j++) {
				cells[j] = new SizeAssignAdapter.TableCell(sumList.get(j), titles1[j].width, -1, 0);
				if(j == 0) {
					cells[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
				}
			}
			table1.add(new SizeAssignAdapter.TableRow(cells));
			
			// The grand total adds every sumList entry; the placeholder adds 0. Example: month
			// totals 5 and 7 give 12.
			SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
			int sum2 = 0;
			for(int i=0;i < sumList.size();i++) {
				sum2 = sum2 + Integer.parseInt(sumList.get(i));
			}
			for (int i = 0; i < cells2.length; i++) {
				cells2[i] = new SumAdapter.TableCell(sum2, titles2[i].width, -1, 0);
			}
			table2.add(new SumAdapter.TableRow(cells2));
			
		} else { //还没有按尺码保存过的状态
			// The placeholder at index 0 again keeps sumList aligned with months.
			List<String> sumList = new ArrayList<>();
			sumList.add("0");
			for (int i = 0; i < months.length - 1; i++) {
				//按月份查询汇总数量
				String sum = storageManager.getStorySumOrderCountTemp(departmentId, productCode,storyId, storyTypeId,months[i+1]);
				// A month with no stored total counts as "0".
				if(TextUtils.isEmpty(sum)) {
					sumList.add("0");
				}else {
					sumList.add(sum);
				}
			}
			
			SumAdapter.TableCell[] cells = new SumAdapter.TableCell[1];
			int sum = 0;
			for(int i=0;i < sumList.size();i++) {
				sum = sum + Integer.parseInt(sumList.get(i));
			}
			for (int i = 0; i < cells.length; i++) {
				cells[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
			}
			table2.add(new SumAdapter.TableRow(cells));
			
			if(sumList!=null&&sumList.size()>0){
				for (int i = 0; i < months.length - 1; i++) {
					SizeSumAdapter.TableCell[] cells3 = new SizeSumAdapter.TableCell[1];
					for (int j = 0; j < cells3.length; j++) {
						cells3[j] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[j].width, -1, 0);
						if("0".equals(sumList.get(i + 1))) {
							cells3[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
						}
					}
					table3.add(new SizeSumAdapter.TableRow(cells3));
				}
				
				// In this row zero totals show as empty cells, while the row-sum list built above
				// shows "0".
				SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
				for (int j = 0; j < cells1.length; j++) {
					cells1[j] = new SizeAssignAdapter.TableCell(sumList.get(j), titles1[j].width, -1, 0);
					if(sumList.get(j).equals("0")) {
						cells1[j] = new SizeAssignAdapter.TableCell("", titles1[j].width, -1, 0);
					}
					if(j == 0) {
						cells1[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
					}
				}
				table1.add(new SizeAssignAdapter.TableRow(cells1));
				
				// Blank size rows are created first; the loop below fills the rows of months that
				// have a total.
				for (int i = 0; i < months.length - 1; i++) {
					TableAdapter.TableCell[] cells2 = new TableAdapter.TableCell[scaleSize];
					for (int j = 0; j < cells2.length; j++) {
						cells2[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
						if(j == 0) {
							cells2[j] = new TableAdapter.TableCell(months[i+1], titles[j].width, -1, 2);
						}
					}
					table.add(new TableAdapter.TableRow(cells2));
				}
				
				//汇总列数量表格尺码自动填充
				for(int f=1;f < sumList.size();f++) {
					if(!"0".equals(sumList.get(f))) {
						double editTextNum = Double.parseDouble(sumList.get(f));
						
						TableAdapter.TableCell[] stringscell = table.get(f).cell;
						int counts = 0;
						List<SizeAssignInfo> listCount = new ArrayList<>();
						if(sizeAssignInfo != null && sizeAssignInfo.size() > 0){
							// The ratio split mirrors the one in the SizeAssignAdapter listener.
							// Every size but the last gets its rounded share, capped at what is
							// still left of the total. The last size gets
							// the rounded total minus the shares already given out, so the row
							// always adds up to the total. For example, ratios 30/30/40 on 10 give
							// 3, 3 and then 10 - 6 = 4.
							for(int k=0;k < sizeAssignInfo.size() - 1;k++){
								SizeAssignInfo sizeInfo = new SizeAssignInfo();
								double count1 =  (sizeAssignInfo.get(k).getSizeScale()*editTextNum)/100;
								int share = Math.min(Tools.getPrice1(count1), Tools.getPrice1(editTextNum) - counts);
								sizeInfo.setSizeScale(share);
								sizeInfo.setSizeName(sizeAssignInfo.get(k).getSizeName());
								listCount.add(sizeInfo);
								counts = counts + share;
							}
							SizeAssignInfo sizeInfo = new SizeAssignInfo();
							sizeInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
							sizeInfo.setSizeName(sizeAssignInfo.get(sizeAssignInfo.size() - 1).getSizeName());
							listCount.add(sizeInfo);
						}
						// For each size column the scan over listCount writes the matching share
						// and stops; a column whose name matches no entry ends at 0 from the last
						// mismatch.
						for(int j=0;j < stringscell.length;j++) {
							if(j == 0) {
								stringscell[j] = new TableAdapter.TableCell(months[f], titles[j].width, -1, 2);
							}else {
								if(listCount!=null&&listCount.size()>0){
									for(int l=0;l < listCount.size();l++){
										if(listCount.get(l).getSizeName().equals(list.get(j))){
											long reallyCount = listCount.get(l).getSizeScale();
											stringscell[j] = new TableAdapter.TableCell(reallyCount, titles[j].width, -1, 0);
											break;
										}else {
											stringscell[j] = new TableAdapter.TableCell(0, titles[j].width, -1, 0);
										}
									}
								}else {
									// With no ratio info the whole total goes only to a column
									// named "000"; the other columns keep the blank set above.
									if("000".equals(list.get(j))){
										stringscell[j] = new TableAdapter.TableCell(sumList.get(f), titles[j].width, -1, 0);
									}
								}
							}
						}
					}else {
						// A month with a zero total keeps blank size cells.
						TableAdapter.TableCell[] stringscell = table.get(f).cell;
						for(int j=0;j < stringscell.length;j++) {
							stringscell[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
							if(j == 0) {
								stringscell[j] = new TableAdapter.TableCell(months[f], titles[j].width, -1, 2);
							}
						}
					}
				}
	 
				tableAdapter.notifyDataSetChanged();
			}else {
				for (int i = 0; i < months.length - 1; i++) {
					TableAdapter.TableCell[] cells2 = new TableAdapter.TableCell[scaleSize];
					for (int j = 0; j < cells2.length; j++) {
						cells2[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
						if(j == 0) {
							cells2[j] = new TableAdapter.TableCell(months[i+1], titles[j].width, -1, 2);
						}
					}
					table.add(new TableAdapter.TableRow(cells2));
				}
				SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
				for (int z = 0; z < cells1.length; z++) {
					cells1[z] = new SizeAssignAdapter.TableCell("", titles1[z].width, -1, 0);
					if(z == 0) {
						cells1[z] = new SizeAssignAdapter.TableCell("订购数量", titles1[z].width, -1, 2);
					}
				}
				table1.add(new SizeAssignAdapter.TableRow(cells1));
			}
		}
		// Adapters are attached only after all rows exist.
		sumTotalListview.setAdapter(tableAdapter1);
		sizeAssignListView.setAdapter(tableAdapter);
		sumListview.setAdapter(sumAdapter);
		sizeSumListView.setAdapter(sizeSumAdapter);
		
		// Runs when a month total in table1 is edited: i is the month column, so row i of table
		// and table3 belong to that month, and position is the table1 row.
		tableAdapter1.setFinishListener(new SizeAssignAdapter.FinishListener() {
			@Override
			public void onFinished(String edtetext, int i, int position) {
				SizeAssignAdapter.TableCell[] cells = table1.get(position).cell;
				// The edited text is stored back first, so the sums below read the new value.
				cells[i] = new SizeAssignAdapter.TableCell(edtetext, titles1[i].width, -1, 0);
				if (!TextUtils.isEmpty(edtetext)) {
					double editTextNum = Double.parseDouble(edtetext);
					
					TableAdapter.TableCell[] stringscell = table.get(i).cell;
					int counts = 0;
					List<SizeAssignInfo> listCount = new ArrayList<>();
					if(sizeAssignInfo != null && sizeAssignInfo.size() > 0){
						// This is the same split as the prefill: rounded shares, capped at what is
						// left, for all sizes but
						// the last, and the remainder for the last size, so the row sums to the
						// entered total.
						for(int k=0;k < sizeAssignInfo.size() - 1;k++){
							SizeAssignInfo sizeInfo = new SizeAssignInfo();
							double count =  (sizeAssignInfo.get(k).getSizeScale()*editTextNum)/100;
							int share = Math.min(Tools.getPrice1(count), Tools.getPrice1(editTextNum) - counts);
							sizeInfo.setSizeScale(share);
							sizeInfo.setSizeName(sizeAssignInfo.get(k).getSizeName());
							listCount.add(sizeInfo);
							counts = counts + share;
						}
						
						SizeAssignInfo sizeInfo = new SizeAssignInfo();
						sizeInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
						sizeInfo.setSizeName(sizeAssignInfo.get(sizeAssignInfo.size() - 1).getSizeName());
						listCount.add(sizeInfo);
					}
					// Same column filling as the prefill: a size with a ratio gets its share, any
					// other gets 0, and with no ratios only the "000" column gets the text.
					for(int j=0;j < stringscell.length;j++) {
						if(j == 0) {
							stringscell[j] = new TableAdapter.TableCell(months[i], titles[j].width, -1, 2);
						}else {
							if(listCount!=null&&listCount.size()>0){
								for(int l=0;l < listCount.size();l++){
									if(listCount.get(l).getSizeName().equals(list.get(j))){
										long reallyCount = listCount.get(l).getSizeScale();
										stringscell[j] = new TableAdapter.TableCell(reallyCount, titles[j].width, -1, 0);
										break;
									}else {
										stringscell[j] = new TableAdapter.TableCell(0, titles[j].width, -1, 0);
									}
								}
							}else {
								if("000".equals(list.get(j)))
								stringscell[j] = new TableAdapter.TableCell(edtetext, titles[j].width, -1, 0);
							}
						}
					}
					tableAdapter.notifyDataSetChanged();
					
					// Re-adds the grand total from each table1 row after the header, with empty
					// cells as 0 and a leading 0 as placeholder. Example: month totals 4, empty
					// and 6 give 10.
					List<Integer> sums = new ArrayList<>();
					sums.add(0);
					for (int j = 1; j < table1.size(); j++) {
						SizeAssignAdapter.TableCell[] newcells = table1.get(j).cell;
						String[] string = new String[newcells.length - 1];
						int sum = 0;
						for (int h = 1; h < newcells.length; h++) {
							string[h - 1] = newcells[h].value.toString();
							if ("".equals(newcells[h].value.toString())) {
								sum = sum + 0;
							} else {
								sum = sum + Integer.parseInt(newcells[h].value.toString());
							}
						}
						sums.add(sum);
					}
					SumAdapter.TableCell[] cells2 = table2.get(1).cell;
					int sum2 = 0;
					for(int z=0;z < sums.size();z++) {
						sum2 = sum2 + sums.get(z);
					}
					for (int z = 0; z < cells2.length; z++) {
						cells2[z] = new SumAdapter.TableCell(sum2, titles2[z].width, -1, 0);
					}
					sumAdapter.notifyDataSetChanged();
					
					// The month's row sum is set directly to the entered text, not added up again
					// from the size cells.
					SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
					for (int j = 0; j < cells3.length; j++) {
						cells3[j] = new SizeSumAdapter.TableCell(edtetext, titles3[j].width, -1, 0);
					}
					sizeSumAdapter.notifyDataSetChanged();
				} else {
					// Clearing a month total blanks that month's size cells and sets its row sum
					// to "0"; the grand total is set to "0" as well, without adding up the other
					// months.
					TableAdapter.TableCell[] stringscell = table.get(i).cell;
					for(int f=0;f < stringscell.length;f++) {
						stringscell[f] = new TableAdapter.TableCell("", titles[f].width, -1, 0);
						if(f == 0) {
							stringscell[f] = new TableAdapter.TableCell(months[i], titles[f].width, -1, 2);
						}
					}
					tableAdapter.notifyDataSetChanged();
					
					SumAdapter.TableCell[] cell2 = table2.get(1).cell;
					for (int j = 0; j < cell2.length; j++) {
						cell2[j] = new SumAdapter.TableCell("0", titles2[j].width, -1, 0);
					}
					sumAdapter.notifyDataSetChanged();
					
					SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
					for (int j = 0; j < cells3.length; j++) {
						cells3[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
					}
					sizeSumAdapter.notifyDataSetChanged();
				}
			}
		});
		
		// Runs when one size cell is edited: position is the month row shared by table and table3,
		// and i is the size column. Only that month's row sum changes; table1 and table2 keep
		// their values, so saveOrderTemp later compares this row sum with the month total.
		tableAdapter.setFinishListener(new TableAdapter.FinishListener() {
			@Override
			public void onFinished(String edtetext, int i, int position) { //position表示行，i表示列
				TableAdapter.TableCell[] cells = table.get(position).cell;
				cells[i] = new TableAdapter.TableCell(edtetext, titles[i].width, -1, 0);
				TableAdapter.TableCell[] newcells = table.get(position).cell;
				String[] string = new String[newcells.length - 1];
				// Empty cells count as 0. Example: cells 2, empty and 5 give a row sum of 7.
				int sum = 0;
				for (int h = 1; h < newcells.length; h++) {
					string[h - 1] = newcells[h].value.toString();
					if ("".equals(newcells[h].value.toString())) {
						sum = sum + 0;
					} else {
						sum = sum + Integer.parseInt(newcells[h].value.toString());
					}
				}
				SizeSumAdapter.TableCell[] cells2 = table3.get(position).cell;
				for (int j = 0; j < cells2.length; j++) {
					cells2[j] = new SizeSumAdapter.TableCell(sum, titles3[j].width, -1, 0);
				}
				sizeSumAdapter.notifyDataSetChanged();
			}
		});
		
		submitBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submitBtn:
			errorMsg.setText("");
			saveOrderTemp();
			break;
		case R.id.cancelBtn:
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the user and order context from shared preferences; getOrderMonth and the saved
	 * records depend on these values.
	 */
	private void getUserInfo() {
		partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"partitionCode");
		baseOrderdepartment = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"superiorCustomerCode");
		areaId = ShareDataUtils.getSharedStringData(mContext, "LINING", "areaID");
		orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"orderDetailsCode");
		operator = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
	}
	
	/**
	 * productInfo supplies the size names and the unit price used in saveOrderTemp.
	 */
	private void getProductInfo() {
		productInfo = storageManager.findProductInfo(productCode);
	}
	
	 /**
	  * Reads the order rule for this product and story. Without a rule, the limits and isBiding
	  * keep their current values; the limits are shown in miniCount either way.
	  */
	 private void getStoryProductInfo(){
 		  StoryOrderRuleInfo  storyOrderRuleInfo = storageManager.getStoryRuleInfo(productCode,storyId,storyTypeId);
		  if(storyOrderRuleInfo!=null){
			  isBiding = storyOrderRuleInfo.getNecessaryMark().equals("0");
			  
			  minOrderMount = storyOrderRuleInfo.getOrderMinimum();
			  if(minOrderMount == null || minOrderMount <= 0) {
				  minOrderMount = 0;
			  }
			  
			  maxOrderMount = storyOrderRuleInfo.getOrderMaximum();
			  if(maxOrderMount == null || maxOrderMount <= 0) {
				  maxOrderMount = 0;
			  }
		  }

       	miniCount.setText("单包下限:"+minOrderMount+"  单包上限:"+maxOrderMount);
      }
	
	/**
	 * Builds the size columns and the ratio data; the text line shows the default split as
	 * name/scale% pairs, such as "A/40%  B/60%" for two sizes.
	 */
	private void getProductSizeAssignInfo(){
		list = storageManager.selectSizeNameInfos(productInfo);
		// The blank first entry reserves column 0 for month labels, so grid column j is size
		// list.get(j), and saveOrderTemp uses list.get(j+1) for its zero-based index.
		list.add(0,"");
		scaleSize = list.size();
		slist = new String[list.size()];
		slist = list.toArray(slist);
		
		List<SizeAssignInfo> defaultSizeInfos = StoryOrderUtils.getProductSizeAssgn(mContext,productCode);
		StringBuffer buffer = new StringBuffer();
		if(defaultSizeInfos!=null&&defaultSizeInfos.size()>0){
			for (int j = 0; j < defaultSizeInfos.size(); j++) {
				buffer.append(defaultSizeInfos.get(j).getSizeName()+"/"+defaultSizeInfos.get(j).getSizeScale()+"%" + "  ");
			}
		}
		sizeAssignText.setText("尺码比例:  " + buffer.toString());
		
		// These ratios drive the automatic split; they come from a different call than the
		// defaults displayed above.
		sizeAssignInfo = StoryOrderUtils.getProductSizeAssgnScale(mContext,productCode);
		
	}
	
	@SuppressLint("SimpleDateFormat")
	private void getOrderMonth() {
		/*
		 * 处理日期相关start
		 */
		//开始订货月
		String bargainMonth = storageManager.selectBargainMonth(productCode, partitionCode);
		String start = bargainMonth; 
		String end = "";
		
		String districtCodeInfo = ShareDataUtils.getSharedStringData(mContext, "LINING",
				"lining_districtcode");
		
		// 客户的月份
		Gson gson = new Gson();
		ResultBeans.UserBean districtCodeDatas = gson.fromJson(districtCodeInfo, ResultBeans.UserBean.class);
		List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = districtCodeDatas.orderDetailsInfo;
		
		// The first matching entry wins; with no match, end stays empty.
		if(orderDetailsInfo!=null && orderDetailsInfo.size()>0){
			for (int i = 0; i < orderDetailsInfo.size(); i++) {
				if(orderDetailsCode.equals(orderDetailsInfo.get(i).orderDetailsCode)){
					end = orderDetailsInfo.get(i).endOrderMonthly;
					break;
				}
				
			}
		}
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyymmdd");
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-mm-dd");
		try {
			Date startData = formatter.parse(start);
			Date endData = formatter.parse(end);
			
			start = formatter2.format(startData);
			end = formatter2.format(endData);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
 		List<String> monthlist = null;
		try {
			monthlist = getMonthBetween(
					start, end);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (monthlist != null) {
			months = new String[monthlist.size()];
			months = monthlist.toArray(months);
		}
		/*
		 * 处理日期相关end
		 */
	}
	
	/**
	 * Lists every month from minDate's month through maxDate's month as yyyyMM strings after a
	 * leading label. min is moved to day 1 and max to day 2 of its month, so the loop, stepping a
	 * month at a time from day 1, still takes the end month: a range over three months yields the
	 * label and three entries. If the start month is after the end month, only the label comes
	 * back.
	 */
	@SuppressLint("SimpleDateFormat")
	private List<String> getMonthBetween(String minDate, String maxDate) throws ParseException {
		ArrayList<String> result = new ArrayList<String>();
		result.add("订购月");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		min.setTime(sdf.parse(minDate));
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

		max.setTime(sdf.parse(maxDate));
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		Calendar curr = min;
		while (curr.before(max)) {
			String ss = sdf.format(curr.getTime()).replaceAll("-", "");
			result.add(ss);
			curr.add(Calendar.MONTH, 1);
		}
		return result;
	}
	

	/**
	 * Checks the grid against the month totals and the rule limits, then replaces the stored
	 * records for this product, department and story key. Each failed check sets errorMsg and
	 * returns before any storage call, so nothing is written or deleted.
	 */
	private void saveOrderTemp() {
		List<String[]> stringlist = new ArrayList<>(); //所有尺码横行竖列的数量
		List<Integer> sums = new ArrayList<>(); //所有行尺码的汇总
		// sums[i] and stringlist[i] belong to months[i+1]; empty cells count as 0 in the sum and
		// stay empty strings in stringlist.
		for (int i = 1; i < table.size(); i++) {
			TableAdapter.TableCell[] newcells = table.get(i).cell;
			String[] string = new String[newcells.length - 1];
			int sum = 0;
			for (int j = 1; j < newcells.length; j++) {
				string[j - 1] = newcells[j].value.toString();
				if ("".equals(newcells[j].value.toString())) {
					sum = sum + 0;
				} else {
					sum = sum + Integer.parseInt(newcells[j].value.toString());
				}
			}
			sums.add(sum);
			stringlist.add(string);
		}
		
		// Row 1 of table1 is the month-total row; column 0 is its label, so sums1 gets one entry
		// per month, like sums.
		SizeAssignAdapter.TableCell[] cells = table1.get(1).cell; //月份列里的汇总
		List<Integer> sums1 = new ArrayList<>();
		for (int j = 1; j < cells.length; j++) {
			int sum2 = 0;
			if (!"".equals(cells[j].value.toString())) {
				sum2 = Integer.parseInt(String.valueOf(cells[j].value));
			}
			sums1.add(sum2);
		}
		Integer[] sums1Array =  new Integer[sums1.size()];
		Integer[] sums1Array1 = sums1.toArray(sums1Array);
		int sumsMonthArray = 0;//所有汇总的和
		for (int m = 0; m < sums1Array1.length; m++) {
			sumsMonthArray = sumsMonthArray + sums1Array1[m];
		}
		
		Integer[] sumsArray =  new Integer[sums.size()];
		Integer[] sumsArray1 = sums.toArray(sumsArray);  //所有月份汇总的和
		int sumsSizeArray = 0;
		for (int m = 0; m < sumsArray1.length; m++) {
			sumsSizeArray = sumsSizeArray + sumsArray1[m];
		}
		// The limits apply only when something is ordered, so an all-zero grid can go on to the
		// delete branch. Example: with a minimum of 10, a total of 6 fails and 0 passes.
		if (sumsMonthArray > 0 && sumsMonthArray < minOrderMount) {
			errorMsg.setText("订购数量小于最小起订量: " + minOrderMount);
		} else if (sumsMonthArray > 0 && maxOrderMount > 0 && sumsMonthArray > maxOrderMount) {
			errorMsg.setText("订购数量大于最大订购量: " + maxOrderMount);
		} else {
			String storyKey = StoryOrderUtils.createStoryKey(mContext, departmentId, storyId,storyTypeId);
			String realDepartment = departmentId;
			// Departments containing customerBHCode are stored under the department returned by
			// resetDepartment.
			if (departmentId.contains(StoryOrderUtils.customerBHCode)) {
				realDepartment = StoryOrderUtils.resetDepartment(mContext);
			}
			// Each month's size cells must add up to its total; the first month that differs is
			// named. Example: a total of 10 with sizes 4 and 5 stops at that month.
			if(!Arrays.equals(sumsArray1, sums1Array1)) {
				for(int j=0;j < sumsArray1.length;j++) {
					if(!sumsArray1[j].equals(sums1Array1[j])) {
						errorMsg.setText(months[j + 1] + "订购月订购数量汇总和总量不相等");
						return;
					}
				}
				
			}
			// Zero in both tables clears the order: not allowed when isBiding, otherwise both
			// kinds of stored record are deleted.
			if (sumsMonthArray == 0 && sumsSizeArray == 0) {
				if(isBiding) {
					errorMsg.setText("不能删除必定款产品!");
				}else {
					storageManager.deleteOrderTemp(productCode, realDepartment,storyKey);
					storageManager.deleteSizeOrderTemp(productCode, realDepartment,storyKey);
					errorMsg.setText("删除成功");
					// saveSuccessListener must be set before a save reaches this point, since it
					// is called without a null check.
					saveSuccessListener.saveSuccess();
				}
			} else {
				/*
				 * 先把老的删除
				 */
				  storageManager.deleteOrderTemp(productCode, realDepartment,storyKey);
				
				// After the month records for this key are deleted, one record per month is
				// inserted, with the count multiplied by packageCount and priced from the
				// product's clothing price. Example: 3 per package with packageCount 4 stores a
				// quantity of 12.
				for (int i = 0; i < sums.size(); i++) {
					StoryOrderInfoTemp info = new StoryOrderInfoTemp();
					info.setAreaId(areaId);
					info.setDirectlyCustomer(baseOrderdepartment);
					info.setOrderSource("6");
					info.setOperator(operator);
					info.setSubOrdergoodsId(orderDetailsCode);
					info.setOrderMonth(months[i+1]);
					
					info.setOrderDepartment(realDepartment);
					info.setStyleNo(productCode);
					int orderCount  = sums.get(i);
					int totalCount = orderCount * packageCount;
					String totalPrice = totalCount * Tools.getPrice(productInfo.getClothingPrice()) +"";
					info.setSingleOrderQuantity(orderCount);
					info.setStoryQuantity(packageCount);
					info.setQuantity(totalCount);
					info.setTotalPrice(totalPrice);
					info.setStoryKey(storyKey);
					info.setCreator(operator);
					storageManager.insertOrderTemp(info);
				}
				  storageManager.deleteSizeOrderTemp(productCode, realDepartment,storyKey);
				
				// One record for each month and size, zero cells included, which setData later
				// reads back cell by cell through getStorySizeOrderCountTemp.
				for (int i = 0; i < stringlist.size(); i++) {
					for (int j = 0; j < stringlist.get(i).length; j++) {
						StoryOrderInfoSizeAssignTemp sizeOrderInfo = new StoryOrderInfoSizeAssignTemp();
						sizeOrderInfo.setAreaId(areaId);
						sizeOrderInfo.setDirectlyCustomer(baseOrderdepartment);
						sizeOrderInfo.setOrderSource("6");
						sizeOrderInfo.setOperator(operator);
						sizeOrderInfo.setSubOrdergoodsId(orderDetailsCode);
						sizeOrderInfo.setOrderMonth(months[i+1]);
						
						sizeOrderInfo.setOrderDepartment(realDepartment);
						sizeOrderInfo.setStyleNo(productCode);
						sizeOrderInfo.setSizeName(list.get(j+1));
						int singOrder =  0;
						if(TextUtils.isEmpty(stringlist.get(i)[j]) || "0".equals(stringlist.get(i)[j])) {
							singOrder = 0;
						}else {
							singOrder = Integer.parseInt(stringlist.get(i)[j]);
						}
						int totalCount = singOrder * packageCount;
						String totalPrice = totalCount * Tools.getPrice(productInfo.getClothingPrice()) +"";
						sizeOrderInfo.setSingleOrderQuantity(singOrder);
						sizeOrderInfo.setStoryQuantity(packageCount);
						sizeOrderInfo.setQuantity(totalCount);
						sizeOrderInfo.setTotalPrice(totalPrice);
						sizeOrderInfo.setStoryKey(storyKey);
						sizeOrderInfo.setCreator(operator);
						storageManager.insertSizeOrderTemp(sizeOrderInfo);
					}
				}
			 
				errorMsg.setText("保存成功");
				saveSuccessListener.saveSuccess();
			}
		}
	}
	
	/**
	 * Callback run after a save or a delete succeeds.
	 */
	public interface SaveSuccessListener{
		void saveSuccess();
	}

	public void setSaveSuccessListener(SaveSuccessListener saveSuccessListener) {
		this.saveSuccessListener = saveSuccessListener;
	}
}
