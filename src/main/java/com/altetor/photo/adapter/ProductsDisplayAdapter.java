/*
 * Binds each product row of a list from the ProductInfo list handed to setUpData, adding per-style
 * data looked up through StorageManager and string settings read through ShareDataUtils under
 * "LINING". getView fills the row's labels, marks, status highlight and image, then calls
 * addListener to attach that row's click handlers. The A/B/C/D/NO buttons toggle one stored status
 * per style and report each change to onProductStatusOnclickListener. Three order paths write
 * OrderInfo and OrderBySizeAssignInfo rows: a quick-order dialog that splits one quantity across
 * sizes by percentage, and two month-by-size table dialogs whose totals must agree before saving.
 * The table dialogs share the fields months, assignInfos, assignScaleOrderInfos, areaId, builder
 * and dialog2, so callbacks read the values left by the most recently opened dialog.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altetor.photo.R;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.ProductDetailActivity;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.ListViewForScrollView;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.QuicklyOrderDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 商品列表Adapter
 */
public class ProductsDisplayAdapter extends BaseAdapter {
	
	/**
	 * Used to inflate rows and dialogs, resolve string and colour resources, read shared settings
	 * and start ProductDetailActivity.
	 */
	private Context context;
	private LayoutInflater mInflater = null;
	/**
	 * Holds the caller's list itself, as set by setUpData; getCount and getView read it directly.
	 */
	private List<ProductInfo> productInfos;
	/**
	 * Overwritten on every getView call, so it holds the status of the most recently bound row;
	 * the status click handlers build their own local ProductStatusInfo instead of reading it.
	 */
	private ProductStatusInfo statusInfo;
	
	private onClickProductListener clickProductListener;
	/**
	 * Called when a row's remark field is tapped, with status 0, the stored feedback text ("" when
	 * there is no comment) and the score list loaded for that row.
	 */
	private onClickProductListener clickCommentsListener;
	/**
	 * Receives the style number and the new status after each status button press: "" after a
	 * clear, the letter for A to D, and "不订购" for the NO button. The handlers call it without a
	 * null check, so it has to be set through setProductStatusOnclickListener before any status
	 * button is pressed.
	 */
	private onProductStatusOnclickListener onProductStatusOnclickListener;
	
	private StorageManager storageManager;
	
	private final static String TAG = "ProductDisplayAdapter";
	/**
	 * Created again on every quick-order press, so the save listener attached in that handler
	 * belongs to the newly created dialog.
	 */
	private  QuicklyOrderDialog mQuicklyOrderDialog;
	AlertDialog.Builder builder;
	/**
	 * The table dialog that is currently open; the submit and cancel handlers dismiss whatever
	 * this field points to when they run, so opening a second table dialog redirects them.
	 */
	AlertDialog dialog2 = null;
	/**
	 * Recomputed from orderDetailsCode in getView and addListener and captured by the order
	 * handlers at click time. Every row reads orderDetailsCode from the same shared setting, so
	 * each row writes the same value here.
	 */
	String areaId = "";	
	/**
	 * Filled by the two table dialogs from getMonthBetween; index 0 holds the header "订购月" and
	 * indexes 1 and up hold yyyyMM strings, matching row and column indexes of the dialog tables.
	 */
	String months[] = null;
	/**
	 * Percentage ratios used to split a quantity across sizes, taken from the customer-specific
	 * ratios when any exist and otherwise from selectSizeScaleOrderInfos.
	 */
	List<SizeAssignInfo> assignScaleOrderInfos = null;
	/**
	 * Ratios shown as "name/ratio%" text in the sum-to-size dialog; it is not used for splitting
	 * quantities.
	 */
	List<SizeAssignInfo> assignInfos = null;
	private String userID;
	private String orderDepartment;
	
	/**
	 * These five flags are written by the status handlers: the pressed status is set to 1 and the
	 * other four to 0, and all five go to 0 after a clear. They are shared by every row.
	 */
	private int A_STATUS_TYPE = 0;
	private int B_STATUS_TYPE = 0;
	private int C_STATUS_TYPE = 0;
	private int D_STATUS_TYPE = 0;
	private int NO_STATUS_TYPE = 0;
	
	private int screenWidth;
	private MsgDialog msgDialog;
	
	/**
	 * Base pixel width for table cells in the order dialogs; each column adds its index, so with
	 * 80 the columns are 80, 81, 82 and so on.
	 */
	private int defaultCellWidth = 80;
	
	/**
	 * screenWidth is kept for addListener and sets the cell width: 1080 or more gives 100-pixel
	 * cells, so a 720-wide screen keeps 80 and a 1080-wide one gets 100.
	 */
	public ProductsDisplayAdapter(Context context, StorageManager storageManager, String userID,String orderDepartment,int screenWidth,MsgDialog msgDialog){
		this.context = context;
		this.userID = userID;
		mInflater = LayoutInflater.from(context);
		this.storageManager = storageManager;
		this.orderDepartment = orderDepartment;
		this.screenWidth = screenWidth;
		this.msgDialog = msgDialog;		
		if(this.screenWidth >= 1080){
			defaultCellWidth = 100;
		}
	}
	
	/**
	 * Keeps the reference instead of copying it, so later changes the caller makes to the list
	 * show up after the next notifyDataSetChanged.
	 */
	public void setUpData(List<ProductInfo> productInfos){
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports 0 rows, so the ListView never calls getItem or getView on a
		// missing list.
		return productInfos != null && productInfos.size() > 0 ? productInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No bounds check; position has to lie in [0, getCount()), which the ListView provides.
		return productInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setUpData calls that
		// reorder or replace the list.
		return position;
	}

	/**
	 * Binds one row. The view holder is built once per inflated view and reused on recycling, so
	 * every field that one row sets must be set again, or reset, for every other row; that is why
	 * each branch below assigns visibility and text in both its true and false cases. The inflate
	 * call passes a null parent, which is what the lint suppression covers. After the labels are
	 * filled, addListener replaces every click handler so that it captures this row's data.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and findViewById run only for a new view; a recycled view returns its cached
		// holder from the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.product_display_item_layout, null);
			holder.productItem = (LinearLayout) convertView.findViewById(R.id.productItem);
			holder.mProductImageView = (LocalNetWorkView) convertView.findViewById(R.id.product_imageView);
			holder.product_material = (TextView) convertView.findViewById(R.id.product_material);
			holder.product_fabric_composition = (TextView) convertView.findViewById(R.id.product_fabric_composition);
			holder.product_sex = (TextView) convertView.findViewById(R.id.product_sex);
			holder.product_size_range = (TextView) convertView.findViewById(R.id.product_size_range);
			holder.sku_product_name = (TextView) convertView.findViewById(R.id.sku_product_name);
			holder.product_month = (TextView) convertView.findViewById(R.id.product_month);
			holder.child_sex = (TextView) convertView.findViewById(R.id.child_sex);
			holder.child_size = (TextView) convertView.findViewById(R.id.child_size);
			holder.product_unit_price = (TextView) convertView.findViewById(R.id.product_unit_price);
			holder.product_count = (TextView) convertView.findViewById(R.id.product_count);
			holder.product_remark = (EditText) convertView.findViewById(R.id.product_remark);
			holder.isA = (ImageView) convertView.findViewById(R.id.a_region_must);
			holder.isA_choosable = (ImageView) convertView.findViewById(R.id.a_region_choosable);
			holder.isPop = (ImageView) convertView.findViewById(R.id.is_pop);
			holder.tv_mark =(TextView) convertView.findViewById(R.id.tv_mark);
			
			holder.Abtn = (Button) convertView.findViewById(R.id.product_display_countA);
			holder.percentA = (TextView) convertView.findViewById(R.id.percentA);
			holder.Bbtn = (Button) convertView.findViewById(R.id.product_display_countB);
			holder.percentB = (TextView) convertView.findViewById(R.id.percentB);
			holder.Cbtn = (Button) convertView.findViewById(R.id.product_display_countC);
			holder.percentC = (TextView) convertView.findViewById(R.id.percentC);
			holder.Dbtn = (Button) convertView.findViewById(R.id.product_display_countD);
			holder.percentD = (TextView) convertView.findViewById(R.id.percentD);
			holder.Nobtn = (Button) convertView.findViewById(R.id.product_display_countNo);
			holder.percentNo = (TextView) convertView.findViewById(R.id.percentNo);
			holder.sizeToSumBtn = (Button) convertView.findViewById(R.id.product_display_sizeToSumBtn);
			holder.sumToSizeBtn = (Button) convertView.findViewById(R.id.product_display_sumToSizeBtn);
			holder.orderQuicklyBtn = (Button) convertView.findViewById(R.id.product_display_quicklyOrder);
			
			// The holder stored here is read back through getTag on later binds of this view.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Read again for each row; it feeds the area id, the comment and score lookups, the status
		// lookup, and every order handler attached in addListener.
		final String orderDetailsCode = ShareDataUtils.getSharedStringData(context,"LINING","orderDetailsCode");
		final ProductInfo productInfo = productInfos.get(position);
		// This order row only sets the first count text; addListener later overwrites
		// product_count from the department total, so the value from this row only remains visible
		// until that call.
		final OrderInfo orderInfo = storageManager.getOrderInfo(productInfo.getStyleNo(),userID,orderDepartment);
		final ProductAttribute productAttribute = storageManager.findProductAttribute(productInfo.getStyleNo());
		// areaId is the part of the order-detail code before the first "_", as in addListener.
		areaId = orderDetailsCode.split("_")[0];
		// Comments and scores are keyed by style, user, area, order code and the department code
		// and name from the shared settings; the results are captured by the remark click handler.
		final CommentInfo commentInfo = storageManager.selectComments(productInfo.getStyleNo(),userID, areaId, orderDetailsCode,ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartmentName" ));
		final List<ScoreInfo> scoreInfos = storageManager.selectScoreInfos(productInfo.getStyleNo(),userID,areaId,orderDetailsCode,ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartmentName" ));
		// 童装儿童性别尺码
		Map<String, String> childProperty = storageManager.getProductChildProperty(productInfo.getStyleNo());
		// The child-sex line appears only when the map has the key and a non-empty value; each
		// other case hides it so a recycled view does not show another product's value.
		if(childProperty != null && childProperty.containsKey("childSex")){
			String childSex = childProperty.get("childSex");
			if(!TextUtils.isEmpty(childSex)){
				holder.child_sex.setVisibility(View.VISIBLE);
				String childSexTitle = context.getResources().getString(R.string.product_child_sex);
				holder.child_sex.setText(String.format("%s %s", childSexTitle,childSex));
			}
			else{
				holder.child_sex.setVisibility(View.GONE);
			}
		}
		else{
			holder.child_sex.setVisibility(View.GONE);
		}
		// Same rule for the child-size line: the key must be present with a non-empty value, or
		// the line is hidden.
		if(childProperty != null && childProperty.containsKey("childSize")){
			String childSize = childProperty.get("childSize");
			if(!TextUtils.isEmpty(childSize)){
				holder.child_size.setVisibility(View.VISIBLE);
				String childSizeTitle = context.getResources().getString(R.string.product_child_size);
				holder.child_size.setText(String.format("%s %s", childSizeTitle,childSize));
			}
			else{
				holder.child_size.setVisibility(View.GONE);
			}
		}
		else{
			holder.child_size.setVisibility(View.GONE);
		}	
		
		// The status lookup is keyed by user, style and order code, the same keys the status
		// buttons use to insert and delete.
		statusInfo = storageManager.selectProductStatus(userID,productInfo.getStyleNo(),orderDetailsCode);
		System.out.println("statusInfo===="+statusInfo);
		
		// Each flag becomes 1 only when the stored status equals its letter; all five are passed
		// on to addListener.
		int A = 0;
		int B = 0;
		int C = 0;
		int D = 0;
		int NO = 0;
		
		// With no stored status all five buttons get the default style, clearing any highlight
		// left on a recycled view.
		if(statusInfo == null){
			holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
		}else if(statusInfo != null){
			if(statusInfo.getStatus() != null){
				// A matching status paints its own button in title_bg_f05133 and resets the other
				// four; the checks are separate ifs, but a string can equal only one of the
				// literals, so at most one branch runs.
				if("A".equals(statusInfo.getStatus())){
					holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A =1;
				}
				if("B".equals(statusInfo.getStatus())){
					holder.Bbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					B =1;
				}
				if("C".equals(statusInfo.getStatus())){
					holder.Cbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					C = 1;
				}
				if("D".equals(statusInfo.getStatus())){
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					D = 1;
				}
				if("NO".equals(statusInfo.getStatus())){
					holder.Nobtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					NO = 1;
				}
			}
		}
		
		// Keys "0" to "4" feed the percentage labels in the order A, B, C, NO, D: key "3" goes to
		// percentNo and key "4" to percentD. A key that is missing shows "0%".
		Map<String, String> productMarkMaps = storageManager.getProductMarkInfo(productInfo.getStyleNo());
		if(productMarkMaps != null && !productMarkMaps.isEmpty()){
			if(productMarkMaps.containsKey("0")){
				String percentValue = productMarkMaps.get("0");
				if(!TextUtils.isEmpty(percentValue)){
					// A stored value of "35" is shown as "35%".
					holder.percentA.setText(new StringBuilder(percentValue).append("%").toString());
				}
			}
			else{
				holder.percentA.setText("0%");
			}
			if(productMarkMaps.containsKey("1")){
				String percentValue = productMarkMaps.get("1");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentB.setText(new StringBuilder(percentValue).append("%").toString());
				}
			}
			else{
				holder.percentB.setText("0%");
			}
			if(productMarkMaps.containsKey("2")){
				String percentValue = productMarkMaps.get("2");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentC.setText(new StringBuilder(percentValue).append("%").toString());
				}
			}
			else{
				holder.percentC.setText("0%");
			}
			if(productMarkMaps.containsKey("3")){
				String percentValue = productMarkMaps.get("3");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentNo.setText(new StringBuilder(percentValue).append("%").toString());
				}
			}
			else{
				holder.percentNo.setText("0%");
			}
			if(productMarkMaps.containsKey("4")){
				String percentValue = productMarkMaps.get("4");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentD.setText(new StringBuilder(percentValue).append("%").toString());
				}
			}
			else{
				holder.percentD.setText("0%");
			}
		}
		else{
			// With no mark map, all five labels are reset to "0%".
			holder.percentA.setText("0%");
			holder.percentB.setText("0%");
			holder.percentC.setText("0%");
			holder.percentD.setText("0%");
			holder.percentNo.setText("0%");
		}
		
		
		// The user's partition code is matched against the A-area and POP partition lists of this
		// style.
		String partitionCode = ShareDataUtils.getSharedStringData(context,"LINING","partitionCode");
		if (productAttribute != null) {// 判断是否是A区款
			// The A marks need three things: the A partition contains this user's partition code
			// or "全国", is_a equals "1", and a_type contains "必定" (shows isA) or "选定" (shows
			// isA_choosable). Any other combination hides both marks.
			if (productAttribute.getA_partition() != null
					&& (productAttribute.getA_partition().contains(partitionCode) || productAttribute
							.getA_partition().contains("全国"))) {
				if (productAttribute.getIs_a() != null
						&& productAttribute.getIs_a().equals("1")) {
					if (productAttribute.getA_type() != null
							&& productAttribute.getA_type().contains("必定")) {// 必定
						holder.isA.setVisibility(View.VISIBLE);
						holder.isA_choosable.setVisibility(View.GONE);
					} else if (productAttribute.getA_type() != null
							&& productAttribute.getA_type().contains("选定")) {// 选定
						holder.isA_choosable.setVisibility(View.VISIBLE);
						holder.isA.setVisibility(View.GONE);
					} else {// 未设置也为非A区款
						holder.isA.setVisibility(View.GONE);
						holder.isA_choosable.setVisibility(View.GONE);
					}
				} else {// 非A区款
					holder.isA.setVisibility(View.GONE);
					holder.isA_choosable.setVisibility(View.GONE);
				}
			} else {
				holder.isA.setVisibility(View.GONE);
				holder.isA_choosable.setVisibility(View.GONE);
			}
			
			//羽毛球拍列表
			if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")){
				Log.i(TAG,"列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getQc_model() != null && !productAttribute.getQc_model().equals("")){
					// Racket rows fill the three lines with model, material and series, using
					// literal labels; an empty or null attribute shows "暂无".
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "型号",productAttribute.getQc_model()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "型号","暂无"));
				}
				
				if(productAttribute.getQc_material() != null && !productAttribute.getQc_material().equals("")){
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "材质",productAttribute.getQc_material()));
				}
				else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "材质","暂无"));
				}
	
				if(productAttribute.getQc_serise() != null && !productAttribute.getQc_serise().equals("")){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "功能系列",productAttribute.getQc_serise()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "功能系列","暂无"));
				}
				
			}else if(productInfo.getBigKind().contains("器材") &&( productInfo.getSmallKind().contains("羽毛球") || productInfo.getSmallKind().contains("羽球柄皮"))){
				Log.i(TAG,"列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getBadmintonpjmodel() != null && !productAttribute.getBadmintonpjmodel().equals("")){
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_xinghao,productAttribute.getBadmintonpjmodel()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_xinghao,"暂无"));
				}
				
				if(productAttribute.getBadmintonpjmaterial() != null && !productAttribute.getBadmintonpjmaterial().equals("")){
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,productAttribute.getBadmintonpjmaterial()));
				}
				else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,"暂无"));
				}
	
				if(productAttribute.getBadmintonpjstandard() != null && !productAttribute.getBadmintonpjstandard().equals("")){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_guige,productAttribute.getBadmintonpjstandard()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_guige,"暂无"));
				}
				
			}else if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")){
				Log.i(TAG,"列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getBadmintonpjmodel() != null && !productAttribute.getBadmintonpjmodel().equals("")){
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_xinghao,productAttribute.getBadmintonpjmodel()));
				}else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_xinghao,"暂无"));
				}
				if(productAttribute.getBadmintonpjmaterial() != null && !productAttribute.getBadmintonpjmaterial().equals("")){
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,productAttribute.getBadmintonpjmaterial()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,"暂无"));
				}
	
				if(productAttribute.getBadmintonpjlinediameter() != null && !productAttribute.getBadmintonpjlinediameter().equals("")){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_xianjing,productAttribute.getBadmintonpjlinediameter()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_xianjing,"暂无"));
				}
				
			}else if (productInfo.getBigKind().contains("服装")){// 服装部分
				Log.i(TAG,"列表类型 = "+productInfo.getBigKind());
				
				if (productAttribute.getFabricName() != null && !productAttribute.getFabricName().equals("")) {
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_mianliao,productAttribute.getFabricName()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_mianliao,"暂无"));
				}
				if (productAttribute.getFabricContent() != null&& !productAttribute.getFabricContent().equals("")) {
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "面料成分",productAttribute.getFabricContent()));
				}
				else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "面料成分","暂无"));
				}
				if (productAttribute.getSizeGroup() != null&& !productAttribute.getSizeGroup().equals("")) {
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺寸范围",productAttribute.getSizeGroup()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺寸范围","暂无"));
				}
			}else if(productInfo.getBigKind().contains("鞋类")){// 鞋类部分
				if(productAttribute.getUpperMaterial() != null&& !productAttribute.getUpperMaterial().equals("")) {
					Log.i(TAG,"列表类型 = "+productInfo.getBigKind());
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "鞋面材质",productAttribute.getUpperMaterial()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "鞋面材质","暂无"));
				}
				
				if (productAttribute.getBottomMaterial() != null&& !productAttribute.getBottomMaterial().equals("")) {
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "鞋底材质",productAttribute.getBottomMaterial()));
				}
				else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "鞋底材质","暂无"));
				}
				if (productAttribute.getSizeGroup() != null && !productAttribute.getSizeGroup().equals("")) {
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺码范围",productAttribute.getSizeGroup()));
				} else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺码范围","暂无"));
				}
			}else if (!(productInfo.getBigKind().contains("配件") || productInfo.getBigKind().contains("器材") || productInfo.getClassType().contains("专业竞技"))) {
				if (productAttribute.getPj_fabiccontent() != null	&& !productAttribute.getPj_fabiccontent().equals("")) {
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_chengfen,productAttribute.getPj_fabiccontent()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_chengfen,"暂无"));
				}
				if (productAttribute.getPj_size() != null	&& !productAttribute.getPj_size().equals("")) {
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chicun,productAttribute.getPj_size()));
				}
				else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chicun,"暂无"));
				}
				if (productAttribute.getPj_sizecapacity() != null	&& !productAttribute.getPj_sizecapacity().equals("")) {
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,productAttribute.getPj_sizecapacity()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,"暂无"));
				}
			}
			else{
				Log.i(TAG,"列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getClassType()+"--");
				if (productAttribute.getPj_fabiccontent() != null	&& !productAttribute.getPj_fabiccontent().equals("")) {
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chengfen,productAttribute.getPj_fabiccontent()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chengfen,"暂无"));
				}
				if (productAttribute.getPj_size() != null	&& !productAttribute.getPj_size().equals("")) {
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_chicun,productAttribute.getPj_size()));
				}
				else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, R.string.product_chicun,"暂无"));
				}
				if (productAttribute.getPj_sizecapacity() != null	&& !productAttribute.getPj_sizecapacity().equals("")) {
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,productAttribute.getPj_sizecapacity()));
				}
				else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,"暂无"));
				}
			}

			
			
			// A null pop partition hides the POP mark. The POP mark shows only when the partition
			// matches this user's code or "全国" and the colour flag is exactly "1".
			String pop_Partition = productAttribute.getPop_partition();
			String is_popColor = productAttribute.getPop_colorstring();
			if(pop_Partition != null && (pop_Partition.contains(partitionCode) || pop_Partition.contains("全国"))){
				if(is_popColor != null && is_popColor.length() > 0 && "1".equals(is_popColor)){
					holder.isPop.setVisibility(View.VISIBLE);
				}else{
					holder.isPop.setVisibility(View.GONE);
				}
			}else{
				holder.isPop.setVisibility(View.GONE);
			}
			// The story name becomes the row tag text; null or empty clears it so a recycled view
			// shows no old tag.
			if(productAttribute.getStoryName_zh() == null || "".equals(productAttribute.getStoryName_zh())){
				holder.tv_mark.setText("");
			}else{
				holder.tv_mark.setText(productAttribute.getStoryName_zh());
			}
		}else{
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
			if(productInfo.getSmallKind().contains("羽毛球拍")){
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_xinghao,"暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, "功能系列","暂无"));
			}else if(productInfo.getSmallKind().contains("羽毛球")){
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_xinghao,"暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_guige,"暂无"));
				
			}else if(productInfo.getSmallKind().contains("羽球线")){
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_xinghao,"暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_xianjing,"暂无"));
			}else if (productInfo.getBigKind().contains("服装")){
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_mianliao,"暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, "面料成分","暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, "尺寸范围","暂无"));
			}else if(productInfo.getBigKind().contains("鞋类")){
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, "鞋面材质","暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, "鞋底材质","暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, "尺码范围","暂无"));
			}else if (productInfo.getBigKind().contains("配件") || productInfo.getBigKind().contains("器材")|| "专业竞技".equals(productInfo.getClassType())){
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_chengfen,"暂无"));
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_chicun,"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_rongliang,"暂无"));
			}else{
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_chengfen,"暂无"));
				holder.product_material.setText(getStringInfo(context,
						R.string.product_material2, R.string.product_chicun,"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_rongliang,"暂无"));
			}
			holder.tv_mark.setText("");
		}
		// A row with a positive quantity shows the number, a zero quantity shows the input hint,
		// and no row shows "". addListener replaces this text right after.
		if (orderInfo != null) {// 设置订货数量
			if (orderInfo.getQuantity() > 0) {
				holder.product_count.setText(String.valueOf(orderInfo.getQuantity()));
			}else{
				holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
			}
		} else {
			holder.product_count.setText("");
		}
		
		// 设置备注
		if (commentInfo != null) {
			if (commentInfo.getFeedbackInfo() != null&& commentInfo.getFeedbackInfo().length() > 0) {
				holder.product_remark.setText(commentInfo.getFeedbackInfo());
			} else {
				holder.product_remark.setText("");
			}
		} else {
			holder.product_remark.setText("");
		}

		// Drops the bitmap of a recycled view whose tag names a different image, so the old
		// picture is not shown while the new one loads.
		Object tag1 = holder.mProductImageView.getTag();
		if (tag1 != null && !((String) tag1).equals(productInfo.getStyleNo())) {
			holder.mProductImageView.setImageBitmap(null);
		}
		// The tag set here is what localSuccess compares with the view's filePath; a load that
		// finishes after the view has been rebound for another row is not drawn.
		holder.mProductImageView.setTag(new StringBuilder(String.valueOf(productInfo.getStyleNo())).append(".jpg").toString());
		holder.mProductImageView.setFileLocalPath(Api.pictureUrl); 

		// 设置商品名称
		holder.sku_product_name.setText(new StringBuilder(String.valueOf(productInfo.getStyleNo())).append("  ").append(productInfo.getProductName()).toString());
		// 设置商品单价
		holder.product_unit_price.setText(new StringBuilder(String.valueOf(Tools.getPrice(productInfo.getClothingPrice()))).toString());
		// 设置商品性别
		holder.product_sex.setText(getStringInfo(context,
				R.string.product_sex1, productInfo.getGender()));

		// 设置订货月
		String bargainMonth ="";//开始下单月
		// For ISINNER "2", one bargain month for the user's partition is shown. Only the first six
		// characters, year and month, are kept; a null or shorter value shows "暂无".
		if("2".equals(ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER"))){
			// The partition used here belongs to the superior customer code from the shared
			// settings, not to the user's own partitionCode.
			String partitioncode = storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
			bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(),partitioncode);
			holder.product_month.setText(getStringInfo(context,
					R.string.order_month1, bargainMonth != null && bargainMonth.length() >= 6 ? bargainMonth.substring(0, 6) : "暂无"));
			
		}else{
			// The other users get one entry per partition rule. With two or more rules, each rule
			// becomes " code:yyyyMM" and entries are joined by two spaces; for example rules p and
			// q give " p:M1   q:M2", with three spaces between them because each entry also begins
			// with one. A null list or one with at most one rule shows the fixed A1 to A4 "暂无"
			// text.
			List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
			String bargain_month_list = "";
			if(list != null && list.size() > 1){
				if (list.size() > 1) {
					 for (int i = 0; i < list.size(); i++) {
						 if(i == list.size() - 1){
							 bargain_month_list = new StringBuilder(String.valueOf(bargain_month_list)).append(" ").append(list.get(i).getPartitionCode()).append(":").append(list.get(i).getBargainMonth().substring(0, 6)).toString();
						 }else{
							 bargain_month_list = new StringBuilder(String.valueOf(bargain_month_list)).append(" ").append(list.get(i).getPartitionCode()).append(":").append(list.get(i).getBargainMonth().substring(0, 6)).append("  ").toString();
						 }
					}
				} else {
					 String bargain_month1 = list.get(0).getBargainMonth().substring(0, 6);
					 bargain_month_list = new StringBuilder(" A1:" +bargain_month1).append("   A2:"+bargain_month1).append("   A3:"+bargain_month1).append("   A4:"+bargain_month1).toString();
				}
				
			}else{
				 bargain_month_list = new StringBuilder(" A1:" + " 暂无").append("   A2:" + " 暂无").append("   A3:" + " 暂无").append("   A4:" + " 暂无").toString();
			}
			
			holder.product_month.setText(getStringInfo(context,
					R.string.order_month1,bargain_month_list));
		}
	    
		
		// Loads styleNo + ".jpg" through ImageCacheLoader. On success the bitmap is drawn only if
		// the view's tag still equals its filePath; on failure no_data_image is shown.
		ImageCacheLoader.getInstance().getLocalImage(
				new StringBuilder(String.valueOf(productInfo.getStyleNo())).append(".jpg").toString(), holder.mProductImageView, true,false,new ImageCacheLoader.GetLocalCallBack(){
			@Override
			public void localSuccess(Object obj) {
				LocalNetWorkView mProductImageView = (LocalNetWorkView) obj;
				if (mProductImageView.getTag().equals(mProductImageView.filePath)) {
					mProductImageView.setImageBitmap(mProductImageView.bm);
				}
			}

			@Override
			public void localFalse(Object obj) {
				LocalNetWorkView imageView = (LocalNetWorkView) obj;
				imageView.setImageResource(R.drawable.no_data_image);
			}
		});		
		
		// CENTER_INSIDE scales the picture down to fit while keeping its aspect ratio and never
		// enlarges it.
		holder.mProductImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);// 等比例适配图片

		// Called on every bind so that each handler on a recycled view captures this row's
		// product, order, comment, scores and bargain month rather than those of the row the view
		// showed before.
		addListener(holder,productInfo, position, orderInfo, commentInfo,orderDetailsCode, screenWidth,bargainMonth,scoreInfos,A,B,C,D,NO);
		
		return convertView;
	}
	
	/**
	 * The template resource is formatted with String.format, so it needs at least as many %s
	 * specifiers as arguments; a missing argument throws, while extra arguments are ignored.
	 */
	private String getStringInfo(Context context,int id,String content,String content1){
		String product_sex = context.getResources().getString(id);
		return String.format(product_sex, content,content1);
	}
	/**
	 * Same as the overload above, except that the first argument is itself a string resource,
	 * resolved before formatting.
	 */
	private String getStringInfo(Context context,int id,int content,String content1){
		String product_sex = context.getResources().getString(id);
		String str = context.getResources().getString(content);
		return String.format(product_sex, str,content1);
	}
	
	/**
	 * One-argument form, used for the gender and order-month lines.
	 */
	private String getStringInfo(Context context,int id,String content){
		String product_sex = context.getResources().getString(id);
		return String.format(product_sex, content);
	}
	
	/**
	 * Attaches every click handler for one row and resets its count text. Each handler captures
	 * the row's product, the order code and the bargain month given here, but reads the shared
	 * settings again when it runs, so a department change after binding takes effect without
	 * rebinding.
	 */
	private void addListener(final ViewHolder holder,final ProductInfo productInfo,final int position,final OrderInfo orderInfo,final CommentInfo commentInfo,
			final String orderDetailsCode,int widthScreen,final String bargainMonth,final List<ScoreInfo> scoreInfos,final int A,final int B,final int C,final int D,final int NO){
		// ProductInfo has to be Serializable or Parcelable for this putExtra call to compile.
		holder.productItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailActivity.class);
				intent.putExtra("productInfo", productInfo);	
				context.startActivity(intent);
			}
		});
		String[] areaidArray = orderDetailsCode.split("_");
		if(areaidArray[0].toString() != null){//获取区域码
			areaId = areaidArray[0].toString();
		}
		// The count shown comes from the department total, replacing the value getView set: 0
		// shows the input hint and any other value is shown as a number.
		int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
		if(quantityTotal == 0){
			holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
		}else{
			holder.product_count.setText(new StringBuilder(String.valueOf(quantityTotal)).toString());
		}
		holder.product_count.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});

		/**
		 * 点击备注
		 */
		holder.product_remark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickCommentsListener != null) {
					clickCommentsListener.onClick(v, productInfo, position,0,commentInfo==null? "":commentInfo.getFeedbackInfo(),scoreInfos);
					
				}
			}
		});		
		
		 holder.Abtn.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			// A press on the status stored for this row clears it: it deletes
			// the row and reports an empty status. Any other press stores A and highlights it.
			if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "A")) {
				A_STATUS_TYPE = 0;
				B_STATUS_TYPE = 0;
				C_STATUS_TYPE = 0;
				D_STATUS_TYPE = 0;
				NO_STATUS_TYPE = 0;
				holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				 
				 // The delete call receives a ProductStatusInfo carrying the user, order code,
				 // style and the status being cleared.
				 ProductStatusInfo statusInfo = new ProductStatusInfo();
				 statusInfo.setUserCode(userID);
				 statusInfo.setOrderDetailsCode(orderDetailsCode);
				 statusInfo.setStyleno(productInfo.getStyleNo());
				 statusInfo.setStatus("A");
				 storageManager.deleteProductStatus(statusInfo);
				
				onProductStatusOnclickListener.onClick(productInfo.getStyleNo(),"");
			}else{
				A_STATUS_TYPE = 1;
				B_STATUS_TYPE = 0;
				C_STATUS_TYPE = 0;
				D_STATUS_TYPE = 0;
				NO_STATUS_TYPE = 0;
				
				ProductStatusInfo statusInfo = new ProductStatusInfo();
				statusInfo.setUserCode(userID);
				statusInfo.setOrderDetailsCode(orderDetailsCode);
				statusInfo.setStyleno(productInfo.getStyleNo());
				statusInfo.setStatus("A");
				
				// The highlight changes before the database write, so it shows the new state even
				// before insertOrUpdateProductStatus returns.
				holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				
				// insertOrUpdate keeps one status per user, style and order code, so pressing A on
				// a style already marked B replaces that B.
				storageManager.insertOrUpdateProductStatus(statusInfo);
				onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "A");
			}
		 }
		 });
		
		 // Same toggle as the A button with "B": a second press on the stored status clears it,
		 // and any other press stores B.
		 holder.Bbtn.setOnClickListener(new View.OnClickListener() {
		
			 @Override
			 public void onClick(View arg0) {
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "B")) {
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 0;
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					 
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("B");
					storageManager.deleteProductStatus(statusInfo);
					
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(),"");
				}else{
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 1;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 0;

					holder.Bbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("B");
					
					
					storageManager.insertOrUpdateProductStatus(statusInfo);
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "B");
				}
			 }
		 });
		
		// Same toggle for "C"; the flags, highlight, database write and listener call follow the
		// same order as for A.
		holder.Cbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "C")) {
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 0;
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					 
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("C");
					storageManager.deleteProductStatus(statusInfo);
					 
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(),"");
				}else{
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 1;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE =0;
					holder.Cbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("C");
					
					
					storageManager.insertOrUpdateProductStatus(statusInfo);
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "C");
				}
			}
		});
		
		// Same toggle for "D".
		holder.Dbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "D")) {
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 0;
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					 
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("D");
					storageManager.deleteProductStatus(statusInfo);
					 
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(),"");
				}else{
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 1;
					NO_STATUS_TYPE =0;
					
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("D");
					
					
					storageManager.insertOrUpdateProductStatus(statusInfo);
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "D");
				}
			}
		});
		
		// Same toggle for "NO", except that setting it reports "不订购" to the listener while the
		// database stores "NO"; a clear still reports "".
		holder.Nobtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "NO")) {
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 0;
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					 
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("NO");
					storageManager.deleteProductStatus(statusInfo);
					
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(),"");
				}else{
					A_STATUS_TYPE = 0;
					B_STATUS_TYPE = 0;
					C_STATUS_TYPE = 0;
					D_STATUS_TYPE = 0;
					NO_STATUS_TYPE = 1;
					
					holder.Nobtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					
					ProductStatusInfo statusInfo = new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("NO");
					
					storageManager.insertOrUpdateProductStatus(statusInfo);
					onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "不订购");
				}
			}
		});
		
		// Opens the single-quantity order dialog. Story products only get the story_product_tips
		// message. Ordering needs ISINNER "2", isOrder "1" and a non-empty order department; the
		// dialog opens with the current total (when not zero) and the minimum order size. A failed
		// check shows a message instead.
		holder.orderQuicklyBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
				}else{
				mQuicklyOrderDialog = new QuicklyOrderDialog(context);
				mQuicklyOrderDialog.setCancelable(true);
				mQuicklyOrderDialog.setCanceledOnTouchOutside(true);
				String isInner = ShareDataUtils.getSharedStringData(context,"LINING","ISINNER");
				String isOrder = ShareDataUtils.getSharedStringData(context,"LINING","isOrder");
				String orderDepartment = ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment");
				if("2".equals(isInner) && "1".equals(isOrder)) {
					if(!TextUtils.isEmpty(orderDepartment)){
						int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo,orderDepartment);
						if(quantityTotal != 0){
							mQuicklyOrderDialog.setOrderCount(quantityTotal);
						}
						int minOrderMount = storageManager.selectMinOrderSum(productInfo);
						mQuicklyOrderDialog.setMiniCount(minOrderMount);
						mQuicklyOrderDialog.show();
					}
					else{
						msgDialog.setMsg("请先选择基础订货单位!");
						msgDialog.show();
					}
				}
				else{
					msgDialog.setMsg("您当前没有下单权限!");
					msgDialog.show();
				}
				
				// The listener is attached whether or not the dialog was shown, so it is always
				// set on the dialog just created.
				mQuicklyOrderDialog.setOnSaveOrderListener(new QuicklyOrderDialog.onSaveOrderListener() {
					
					@Override
					public void saveOrder(String orderCount) {
						// The handler reads the minimum, department and superior customer again at
						// save time rather than using the values from when the dialog opened.
						int minOrderMount = storageManager.selectMinOrderSum(productInfo);
						String orderDepartment = ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment");
						String superiorCustomerCode = ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode");
						// An empty count or exactly "0" deletes both the order row and the size
						// rows for this style and department. A count below the minimum shows a
						// message and saves nothing. Every other count replaces the order.
						if(TextUtils.isEmpty(orderCount) || orderCount.equals("0"))
						{
							storageManager.deleteOrder(productInfo.getStyleNo(),orderDepartment);
							storageManager.deleteOrderInfo(productInfo.getStyleNo(),orderDepartment);
							MsgToast.geToast().setMsg("订单删除成功!");
							
						}
						else if(Integer.parseInt(orderCount) < minOrderMount){
							msgDialog.setMsg("购买数量必须大于等于最小起订量："+minOrderMount);
							msgDialog.show();
						}else{
							// The order month is the yyyyMM part of the bargain month that getView
							// passed in for this row.
							final String orderMonth = bargainMonth.substring(0, 6);
							
							//如果有客户自定义值，就取客户自定的值
							List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(superiorCustomerCode, areaId, orderDetailsCode, productInfo.getBigKind(), productInfo.getGender(), productInfo.getSmallKind(), productInfo.getTempletType(), productInfo.getSizeGroup());
							if(customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0){
								assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
								for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
									SizeAssignInfo assignInfo = new SizeAssignInfo();
									assignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
									// Each ratio string is parsed as a whole number of percent; a
									// value such as "30" becomes 30.
									assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
									assignScaleOrderInfos.add(assignInfo);
								}
								
							}else{
								assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo,orderDetailsCode);
							}

							// Every size except the last gets getPrice1(total × ratio / 100). The
							// last size gets getPrice1(total) minus the sum of the others, so the
							// sizes add up to that value whatever rounding getPrice1 applies, and
							// the last entry's own ratio is never read. For example, with total 10
							// and ratios 30, 30 and 40, if the first two come out as 3 and 3, the
							// last gets getPrice1(10) − 6.
							double editTextNum = Double.parseDouble(orderCount);
							int counts = 0;
							List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
							if(assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0){
								for (int i = 0; i < assignScaleOrderInfos.size() - 1; i++) {
									SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
									double count = ((editTextNum * assignScaleOrderInfos.get(i).getSizeScale()) / 100);
									sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
									sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(i).getSizeName());
									listCount.add(sizeAssignInfo);	
									counts += Tools.getPrice1(count);
								}
								
								SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
								sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
								sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
								listCount.add(sizeAssignInfo);
								
							}
							
							// The old rows are deleted before the insert, so a quick order
							// replaces the previous quantities instead of adding to them.
							storageManager.deleteOrder(productInfo.getStyleNo(),orderDepartment);
							storageManager.deleteOrderInfo(productInfo.getStyleNo(),orderDepartment);		
							// One OrderInfo holds the whole quantity with source "6". Its total
							// price is quantity × clothing price as text, so 5 at "99.0" stores
							// "495.0".
							OrderInfo info = new OrderInfo();
							info.setQuantity(Integer.parseInt(orderCount));
							info.setOrderMonth(orderMonth);
							info.setAreaId(areaId);
							info.setStyleNo(productInfo.getStyleNo());
							info.setSubOrdergoodsId(orderDetailsCode);
							info.setOperator(userID);
							info.setOrderDepartment(orderDepartment);
							info.setDirectlyCustomer(superiorCustomerCode);
							info.setOrderSource("6");
							info.setTotalPrice(new StringBuilder(String.valueOf((Integer.parseInt(orderCount))*Double.parseDouble(productInfo.getClothingPrice()))).toString());
							
							storageManager.insertOrder(info);
							
							// One size row is written per split entry; when no ratios were found
							// listCount is empty and only the OrderInfo row is written.
							for (int i = 0; i < listCount.size(); i++) {
								OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
								int count = (int) listCount.get(i).getSizeScale();
								assignInfo.setAreaID(areaId);
								assignInfo.setDirectlyCustomer(superiorCustomerCode);
								assignInfo.setOrdersource("6");
								assignInfo.setOperator(userID);
								assignInfo.setSubOrderGoodsId(orderDetailsCode);
								assignInfo.setOrderMonth(orderMonth);
								assignInfo.setOrderDepartment(orderDepartment);
								assignInfo.setStyleno(productInfo.getStyleNo());
								assignInfo.setSizeName(listCount.get(i).getSizeName());
								assignInfo.setQuantity(new StringBuilder(String.valueOf(count)).toString());
								assignInfo.setTotalPrice(new StringBuilder(String.valueOf(count*Double.parseDouble(productInfo.getClothingPrice()))).toString());	
								
								storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
							}
						}
						// The count text is refreshed after every outcome, including the
						// below-minimum case where nothing was saved.
						int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo,orderDepartment );
						if(quantityTotal == 0){
							holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
						}else{
							holder.product_count.setText(new StringBuilder(String.valueOf(quantityTotal)).toString());
						}
					}
				});
			  }
			}
		});
		
		// Opens a month-by-size table in which the user enters monthly totals that are split into
		// sizes by ratio, or edits size cells directly. Saving requires each month's size sum to
		// equal its entered total. Permission checks match the quick-order button.
		holder.sumToSizeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
				}else{
					
				String orderDepartment = ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment");
				String isInner = ShareDataUtils.getSharedStringData(context,"LINING","ISINNER");
				String isOrder = ShareDataUtils.getSharedStringData(context,"LINING","isOrder");
				if("2".equals(isInner) && "1".equals(isOrder)) {
					if(orderDepartment == null || orderDepartment.equals("")){
						if(msgDialog != null){
							msgDialog.setMsg("请先选择基础订货单位!");
							msgDialog.show();
						}
					}else{

						// The month range runs from this row's bargain month to the
						// endOrderMonthly of the entry in the lining_districtcode JSON whose
						// orderDetailsCode matches the current setting; with no match end stays
						// "".
						String start = bargainMonth;
					    String end = "";
					    
					    String sharedStringData = ShareDataUtils.getSharedStringData(context,"LINING","lining_districtcode");
					    ResultBeans.UserBean user = new Gson().fromJson(sharedStringData, ResultBeans.UserBean.class);
						List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = user.orderDetailsInfo;
					    if(orderDetailsInfo != null && orderDetailsInfo.size() > 0){
					    	for (int i = 0; i < orderDetailsInfo.size(); i++) {
								if(ShareDataUtils.getSharedStringData(context,"LINING","orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)){
									end = orderDetailsInfo.get(i).endOrderMonthly;//结束下单月
									break;
								}
							}
					    }
					   
					    SimpleDateFormat df = new SimpleDateFormat("yyyymmdd");
					    SimpleDateFormat df1 = new SimpleDateFormat("yyyy-mm-dd");
					      // A ParseException is only printed: start and end keep their current
					      // text, and getMonthBetween receives that text.
					      try {
					         start = df1.format(df.parse(start));
					         end = df1.format(df.parse(end));
					       } catch (ParseException e) {
					         e.printStackTrace();
					      }
					     System.out.println("start=="+start+"  end=="+end);
					     List<String> monthlist = null;
					   try {
					       monthlist = getMonthBetween(start, end); 
					       System.out.println("monthlist=="+monthlist);
					     } catch (ParseException e) {
					       e.printStackTrace();
					     }    
					   
					   // months[0] is the header "订购月", and each later entry is a yyyyMM month. If
					   // the list is null, the dialog is not opened.
					   if(monthlist != null){
						   months = new String[monthlist.size()];
		 				   months = monthlist.toArray(months);
					   }else{
						   return;
					   }
					   
					   
					   // The size names with "" inserted at index 0, so index b of this list
					   // matches column b of the size table, column 0 being the month label. The
					   // list returned by selectSizeNameInfos is changed in place and has to
					   // support add.
					   final List<String> list = storageManager.selectSizeNameInfos(productInfo);
					   list.add(0, "");
					   String[] slist = new String[list.size()];
					   final String[] slist1 = list.toArray(slist);
					   final int scaleSize = list.size();
					   
					    //如果有客户自定义值，就取客户自定的值
						List<ResultBeans.CustomerSizeAssignInfo> customerAssignInfos = storageManager.selectCustomerSizeInfos(productInfo,orderDetailsCode);
						
						if(customerAssignInfos != null && customerAssignInfos.size() > 0){
							assignInfos = new ArrayList<SizeAssignInfo>();
							for (int i = 0; i < customerAssignInfos.size(); i++) {
								SizeAssignInfo assignInfo = new SizeAssignInfo();
								assignInfo.setSizeName(customerAssignInfos.get(i).getSizeName());
								assignInfo.setSizeScale(Long.parseLong(customerAssignInfos.get(i).getRatioValue()));
								assignInfos.add(assignInfo);
							}
						}else{
							assignInfos = storageManager.selectSizeAssginInfos(productInfo,orderDetailsCode);
						}
						
						// These ratios drive the split of a monthly total into sizes when the
						// table is built and when a total is edited.
						List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"), areaId, orderDetailsCode, productInfo.getBigKind(), productInfo.getGender(), productInfo.getSmallKind(), productInfo.getTempletType(), productInfo.getSizeGroup());
						if(customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0){
							assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
							for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
								SizeAssignInfo assignInfo = new SizeAssignInfo();
								assignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
								assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
								assignScaleOrderInfos.add(assignInfo);
								
							}
							System.out.println("客户自定义");
						}else{
							assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo,orderDetailsCode);
						}
					   
						//计算各尺码比例
						StringBuffer buffer = new StringBuffer();
						if(assignInfos != null){
							for (int i = 0; i < assignInfos.size(); i++) {
								if(list.contains(assignInfos.get(i).getSizeName())){
									buffer.append(new StringBuilder(String.valueOf(assignInfos.get(i).getSizeName())).append("/").append(assignInfos.get(i).getSizeScale()).append("%  ").toString());
								}
							}
						}
						System.out.println("list==="+list.toString());
						System.out.println("buffer===="+buffer.toString());
						
					    final View view = LayoutInflater.from(context).inflate(R.layout.sizeassign_dialog, null);
					    HorizontalScrollView horizontalScrollView01 = (HorizontalScrollView) view.findViewById(R.id.HorizontalScrollView01);
					    TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
	
					    int minOrderMount = storageManager.selectMinOrderSum(productInfo);
					    miniCount.setText("最小起订量:" + minOrderMount);
	
					    final TextView errorMsg = (TextView) view.findViewById(R.id.errorMsg);/// 错误消息								
					    
					    
						// 触摸时让滚动视图获取焦点
					    horizontalScrollView01.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
						horizontalScrollView01.setFocusable(true);                   
						horizontalScrollView01.setFocusableInTouchMode(true);  
						horizontalScrollView01.setOnTouchListener(new View.OnTouchListener() {                    
						     @Override                    
						     public boolean onTouch(View v, MotionEvent event) {      
						                                             
						    	 v.requestFocusFromTouch();                      
						         return false;                    
						     }                
						 });
						
					    final ListView sumTotalListview = (ListView) view.findViewById(R.id.sumTotalListview);    // 订购数量的合计列表标题
					    final ListView sumListview = (ListView) view.findViewById(R.id.sumListview);		//订购数量的总量
	
						final ListViewForScrollView sizeAssignListView = (ListViewForScrollView) view.findViewById(R.id.sizeAssignListView); //尺码列表标题
						final ListView sizeSumListView = (ListView) view.findViewById(R.id.sizeSumListView);//尺码列表的总量
	
						TextView view1 = (TextView) view.findViewById(R.id.test_textView);
						
						TextView sizeAssignText = (TextView) view.findViewById(R.id.sizeAssignText);
						sizeAssignText.setText("尺码比例:  ");
						TextView sizeAssignTextInfo = (TextView) view.findViewById(R.id.sizeAssign);
						sizeAssignTextInfo.setText(buffer.toString());
						// When no ratio matched a column, both the label and the ratio text are
						// hidden.
						if("".equals(buffer.toString()) || buffer.toString() == null){
							sizeAssignText.setVisibility(View.GONE);
							sizeAssignTextInfo.setVisibility(View.GONE);
						}
						
						// Row 0 of each table is a header. table holds one row per month, each
						// with one cell per size, so row g belongs to months[g]. table1 holds a
						// single totals row whose cell j belongs to months[j]. table2 holds the
						// grand total. table3 holds one month total per row, aligned with the rows
						// of table.
						final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();//表格列表
						final ArrayList<com.altetor.photo.adapter.SizeAssignAdapter.TableRow> table1 = new ArrayList<SizeAssignAdapter.TableRow>();//尺码合计列表
						final ArrayList<com.altetor.photo.adapter.SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();//标题汇总
						final ArrayList<com.altetor.photo.adapter.SizeSumAdapter.TableRow> table3 = new ArrayList<SizeSumAdapter.TableRow>();//尺码汇总列表
						
						final SizeSumAdapter sizeSumAdapter = new SizeSumAdapter(context, table3);
						final SumAdapter sumAdapter = new SumAdapter(context, table2);
						final SizeAssignAdapter tableAdapter1 = new SizeAssignAdapter(context, table1);
						final TableAdapter tableAdapter = new TableAdapter(context, table);
						
						// A single "汇总" column heads the per-month totals list.
						final SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];
						int i = 0;
						int width3 = defaultCellWidth;
						for (; i < titles3.length; i++) {
							titles3[i] = new SizeSumAdapter.TableCell("汇总", width3+ (1 * i), LayoutParams.MATCH_PARENT, 2);
						}

						table3.add(new SizeSumAdapter.TableRow(titles3));
						
						final com.altetor.photo.adapter.SumAdapter.TableCell[] titles2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
						int i2 = 0;
						int width2 = defaultCellWidth;
						for (; i2 < titles2.length; i2++) {
							titles2[i2] = new SumAdapter.TableCell("汇总", width2+ (1 * i2), LayoutParams.MATCH_PARENT, 2);
						}
						table2.add(new SumAdapter.TableRow(titles2));
	
						// One header cell per entry of months, so cell 0 is "订购月" and the rest are
						// the month strings.
						final com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] titles1 = new com.altetor.photo.adapter.SizeAssignAdapter.TableCell[months.length];
						int j = 0;
						int width1 = defaultCellWidth;
						for (; j < titles1.length; j++) {
							titles1[j] = new SizeAssignAdapter.TableCell(months[j], width1+ (1 * j), LayoutParams.MATCH_PARENT, 2);
						}

						table1.add(new SizeAssignAdapter.TableRow(titles1));

						
						// The totals strip is as wide as all month columns: with width 80 and four
						// entries in months it is 81 × 4 = 324 pixels.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((width1+1)* months.length, LayoutParams.WRAP_CONTENT);
						sumTotalListview.setLayoutParams(layoutParams);
						
						LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width1 + 2, LayoutParams.WRAP_CONTENT);
						layoutParams1.leftMargin = 5;
						sumListview.setLayoutParams(layoutParams1);
						
						RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width1 + 2,LayoutParams.WRAP_CONTENT);
						layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						layoutParams2.rightMargin = 20;
						layoutParams2.topMargin = 20;
						sizeSumListView.setLayoutParams(layoutParams2);
						
						RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width1 + 2,LayoutParams.WRAP_CONTENT);
						layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						layoutParams3.leftMargin = 20;
						layoutParams3.topMargin = 20;
						// The right margin reserves one cell width for the totals column, which is
						// pinned to the parent's right edge.
						layoutParams3.rightMargin = defaultCellWidth;
						horizontalScrollView01.setLayoutParams(layoutParams3);
						
						final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
						int width = defaultCellWidth;
						/**
						 * 拿到尺码名称list后根据尺码名称展示
						 */
						
						for (int a = 0; a < titles.length; a++) {
							titles[a] = new TableAdapter.TableCell(slist1[a], width+ (1 * a), LayoutParams.MATCH_PARENT, 2);
							if(a == 0){
								titles[a] = new TableAdapter.TableCell("", width+ (1 * a), LayoutParams.MATCH_PARENT, 2);
							}
						}

						table.add(new TableAdapter.TableRow(titles));
						
						List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager.selectOrderBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
						
						// When size-level rows exist, each month's cells are loaded from them and
						// the month total is their sum. Otherwise only month totals are loaded and
						// the size cells are derived from ratios.
						if(orderBySizeAssignInfos != null && orderBySizeAssignInfos.size() > 0){
							List<String[]> newList = new ArrayList<String[]>();
							List<String> sumList = new ArrayList<String>();
							// Starts at 1 to skip the header in months; sumList gets a leading "0"
							// once, so sumList index j lines up with months index j.
							for (int a = 1; a < months.length; a++) {
								
								String[] quantityArray = new String[list.size()];
								quantityArray[0] = "0";
								if(sumList.size() == 0){
									sumList.add("0");
								}
								int sum = 0;
								for (int b = 1; b < list.size(); b++) {
									// A missing size row gives quantity 0, and the cell shows "0"
									// rather than "".
									int quantity  = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"),months[a],list.get(b));
									if(quantity == 0){
										 quantityArray[b] = "0";
									 }else{
										 quantityArray[b] = new StringBuilder(String.valueOf(quantity)).toString();
									 }
									if(quantity == 0){
										sum +=0;
									}else{
										sum +=quantity;
									}
								}
								sumList.add(new StringBuilder(String.valueOf(sum)).toString());
								newList.add(quantityArray);
							}
							// Row k of newList belongs to months[k + 1] because newList has no
							// header row; its cell 0 is replaced by the month label.
							for (int k = 0; k < months.length - 1; k++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (i = 0; i < cells.length; i++) {
									cells[i] = new TableAdapter.TableCell(newList.get(k)[i], titles[i].width, LayoutParams.MATCH_PARENT, 0);
									if(i == 0){
										cells[i] = new TableAdapter.TableCell(months[k + 1], titles[i].width, LayoutParams.MATCH_PARENT, 2);
									}
								}
								table.add(new TableAdapter.TableRow(cells));
									
							}
							
							for (i = 0; i < months.length - 1; i++) {
								SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
								for (int b = 0; b < cells.length; b++) {
									cells[b] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[b].width, LayoutParams.MATCH_PARENT, 0);
									if("0".equals(sumList.get(i + 1))){
										 cells[b] = new SizeSumAdapter.TableCell("0", titles3[b].width, LayoutParams.MATCH_PARENT, 0);
									}
								}
								table3.add(new SizeSumAdapter.TableRow(cells));
							}
							// The totals row shows each month's sum, with "订购数量" in the
							// header-aligned cell 0.
							com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SizeAssignAdapter.TableCell[months.length];
							for (j = 0; j < cells1.length; j++) {
								cells1[j] = new SizeAssignAdapter.TableCell(sumList.get(j), titles1[j].width,LayoutParams.MATCH_PARENT, 0);
								if(j == 0){
									cells1[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width,LayoutParams.MATCH_PARENT, 2);
								}
							}

							table1.add(new SizeAssignAdapter.TableRow(cells1));
							com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
							
							// The grand total adds every entry of sumList; the leading "0"
							// placeholder contributes nothing.
							int sum = 0;
							for (int b = 0; b < sumList.size(); b++) {
								sum +=Integer.parseInt(sumList.get(b));
							}
							System.out.println("sum111==="+sum);
							 for (i = 0; i < cells2.length; i++) {
								cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, LayoutParams.MATCH_PARENT, 0);
							 }
							 
							 table2.add(new SumAdapter.TableRow(cells2));
							 
						}else{
							List<String> sumList = new ArrayList<String>();
							sumList.add("0");
							for (int a = 0; a < months.length - 1; a++) {
								String sum = storageManager.selectSumOrderInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"),months[a + 1]);
								if(sum == null){
									sumList.add("0");
								}else{
									sumList.add(sum);
								}
							}
							
							com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
							
							int sum = 0;
							for (int b = 0; b < sumList.size(); b++) {
								sum +=Integer.parseInt(sumList.get(b));
							}
							System.out.println("sum2222==="+sum);
							 for (i = 0; i < cells2.length; i++) {
								cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, LayoutParams.MATCH_PARENT, 0);
							 }
							 
							 table2.add(new SumAdapter.TableRow(cells2));
							 
							if(sumList.size() > 0 && sumList != null){
								for (i = 0; i < months.length - 1; i++) {
									SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
									for (int b = 0; b < cells.length; b++) {
										cells[b] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[b].width, LayoutParams.MATCH_PARENT, 0);
										if("0".equals(sumList.get(i + 1))){
											 cells[b] = new SizeSumAdapter.TableCell("0", titles3[b].width, LayoutParams.MATCH_PARENT, 0);
										}
									}
									table3.add(new SizeSumAdapter.TableRow(cells));
								}
								// Months whose total is "0" show an empty cell, so the user types
								// into a blank field rather than over a zero.
								com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SizeAssignAdapter.TableCell[months.length];
								for (i = 0; i < cells1.length; i++) {
									cells1[i] = new SizeAssignAdapter.TableCell(sumList.get(i), titles1[i].width,LayoutParams.MATCH_PARENT, 0);
									if(sumList.get(i).equals("0")){
										cells1[i] = new SizeAssignAdapter.TableCell("", titles1[i].width,LayoutParams.MATCH_PARENT, 0);
									}
									if(i == 0){
										cells1[i] = new SizeAssignAdapter.TableCell("订购数量", titles1[i].width,LayoutParams.MATCH_PARENT, 2);
									}
								}

								table1.add(new SizeAssignAdapter.TableRow(cells1));
								// Blank size rows are added for every month first; the loop below
								// fills in the months whose total is not zero.
								for (i = 0; i < months.length - 1; i++) {
									TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
									for (int b = 0; b < cells.length; b++) {
										cells[b] = new TableAdapter.TableCell("", titles[b].width, LayoutParams.MATCH_PARENT, 0);
										if(b == 0){
											cells[b] = new TableAdapter.TableCell(months[i + 1], titles[b].width, LayoutParams.MATCH_PARENT, 2);
										}
									}
									table.add(new TableAdapter.TableRow(cells));
								}	
								
								// Row g of table and entry g of sumList both belong to months[g],
								// so the ratio split of that month's total is written into row g's
								// cells in place.
								for (int g = 1; g < sumList.size(); g++) {
									if(!"0".equals(sumList.get(g))){
										double editTextNum = Double.parseDouble(sumList.get(g));
										System.out.println("table==="+table.size());
										TableAdapter.TableCell[] cells = table.get(g).cell;
										
										int counts = 0;
										List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
										if(assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0){
											for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
												double count = ((editTextNum * assignScaleOrderInfos.get(k).getSizeScale()) / 100);
												sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
												sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
												listCount.add(sizeAssignInfo);	
												counts += Tools.getPrice1(count);
											}
											
											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
											sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
											sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
											listCount.add(sizeAssignInfo);
										}
										// For each size column, the split list is scanned for the
										// same size name. A mismatch writes 0 and a match writes
										// the split value and stops, so a column with no matching
										// ratio ends up as 0. When no ratios exist, only a column
										// named "000" receives the whole month total and the other
										// columns keep their blank cells.
										for (int b = 0; b < cells.length; b++) {
											
											if(b == 0){
												cells[b] = new TableAdapter.TableCell(months[g], titles[b].width,LayoutParams.MATCH_PARENT, 2);												
											}else{
												
												/**
												 * 根据尺码比例计算已计算的比例，如果存在计算出的尺码名称与表格中尺码名称相同就根据尺码名称添加尺码的值，list里面的值就是尺码名称和尺码实际的值。
												 * 
												 */
												
												if(listCount != null && listCount.size() > 0){
													for (int l = 0; l < listCount.size(); l++) {
														if(listCount.get(l).getSizeName().equals(list.get(b))){
															long reallyCount = listCount.get(l).getSizeScale();
															String reallyName = listCount.get(l).getSizeName();
															cells[b] = new TableAdapter.TableCell(reallyCount, titles[b].width,LayoutParams.MATCH_PARENT, 0);	
															System.out.println("表头尺码名称："+ list.get(b));
															System.out.println("表格中添加的实际尺码尺码数量："+reallyName+"="+reallyCount);
															System.out.println("表格宽度："+titles[b].width);
															break;																									
														}else{
															cells[b] = new TableAdapter.TableCell(0, titles[b].width,LayoutParams.MATCH_PARENT, 0);		
														}
														
													}
													continue;
												}
												
												
												/**
												 * 查询表格中的尺码名称为000时，给表格添加可以添加的尺码名称
												 */
												if("000".equals(list.get(b))){
													cells[b] = new TableAdapter.TableCell(sumList.get(g),titles[b].width, LayoutParams.MATCH_PARENT, 0);		
												}else{
													System.out.println("没有尺码分配值时表格宽度："+titles[b].width);
												}
											}
										
										}
									}else{
										TableAdapter.TableCell[] cells = table.get(g).cell;
										for (int b = 0; b < cells.length; b++) {
											cells[b] = new TableAdapter.TableCell("", titles[b].width, LayoutParams.MATCH_PARENT, 0);
											if(b == 0){
												cells[b] = new TableAdapter.TableCell(months[g], titles[b].width, LayoutParams.MATCH_PARENT, 2);
											}
										}
									}
								}	
								// The size table rows were changed in place after the adapter was
								// created, so the adapter is told to redraw.
								tableAdapter.notifyDataSetChanged();
							}else{
								for (int k = 0; k < months.length - 1; k++) {
									TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
									for (i = 0; i < cells.length; i++) {
										cells[i] = new TableAdapter.TableCell("", titles[i].width, LayoutParams.MATCH_PARENT, 0);
										if(i == 0){
											cells[i] = new TableAdapter.TableCell(months[k + 1], titles[i].width, LayoutParams.MATCH_PARENT, 2);
										}
									}
									table.add(new TableAdapter.TableRow(cells));
										
								}
								com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SizeAssignAdapter.TableCell[months.length];
								for (i = 0; i < cells1.length; i++) {
									cells1[i] = new SizeAssignAdapter.TableCell("", titles1[i].width,LayoutParams.MATCH_PARENT, 0);
									if(i == 0){
										cells1[i] = new SizeAssignAdapter.TableCell("订购数量", titles1[i].width,LayoutParams.MATCH_PARENT, 2);
									}
								}

								table1.add(new SizeAssignAdapter.TableRow(cells1));
							}
						}
						
						sumTotalListview.setAdapter(tableAdapter1);
						sizeAssignListView.setAdapter(tableAdapter);
						sumListview.setAdapter(sumAdapter);
						sizeSumListView.setAdapter(sizeSumAdapter);
						
						/**
						 * 尺码合计修改的监听
						 */
						tableAdapter1.setFinishListener(new com.altetor.photo.adapter.SizeAssignAdapter.FinishListener() {
							
							@Override
							public void onFinished(String edtetext, int i, int position) {
								System.out.println("edtetext11111111==="+edtetext);
								System.out.println("i===="+i);
								System.out.println("position===="+position);
								table1.get(position).cell[i] = new SizeAssignAdapter.TableCell(edtetext, titles1[i].width, LayoutParams.MATCH_PARENT, 0);
								// Clearing a total blanks that month's size row and sets its
								// table3 row to "0"; the grand total cell is set to "0".
								if("".equals(edtetext)){
									TableAdapter.TableCell[] cells = table.get(i).cell;
									for (int a = 0; a < cells.length; a++) {
										cells[a] = new TableAdapter.TableCell("", titles[a].width, LayoutParams.MATCH_PARENT, 0);
										if(a == 0){
											cells[a] = new TableAdapter.TableCell(months[i], titles[a].width, LayoutParams.MATCH_PARENT, 2);
										}
									}
									tableAdapter.notifyDataSetChanged();
									
									com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = table2.get(1).cell;
									for (int k = 0; k < cells2.length; k++) {
										cells2[k] = new SumAdapter.TableCell("0", titles2[k].width, LayoutParams.MATCH_PARENT, 0);
									}
									sumAdapter.notifyDataSetChanged();
									
									SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
									for (int a = 0; a < cells3.length; a++) {
										cells3[a] = new SizeSumAdapter.TableCell("0", titles3[a].width, LayoutParams.MATCH_PARENT, 0);
									}
									sizeSumAdapter.notifyDataSetChanged();
								}else{
									// A non-empty total is split across sizes the same way as in
									// the quick order: every size but the last by ratio, and the
									// last by remainder.
									double editTextNum = Double.parseDouble(edtetext);

									TableAdapter.TableCell[] cells = table.get(i).cell;
									
									int counts = 0;
									List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
									if(assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0){
										for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
											double count = ((editTextNum * assignScaleOrderInfos.get(k).getSizeScale()) / 100);
											sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
											sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
											listCount.add(sizeAssignInfo);	
											counts += Tools.getPrice1(count);
										}
										
										SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
										sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
										sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
										listCount.add(sizeAssignInfo);
									}
									for (int a = 0; a < cells.length; a++) {
										
										if(a == 0){
											cells[a] = new TableAdapter.TableCell(months[i], titles[a].width,LayoutParams.MATCH_PARENT, 2);												
										}else{
											
											/**
											 * 根据尺码比例计算已计算的比例，如果存在计算出的尺码名称与表格中尺码名称相同就根据尺码名称添加尺码的值，list里面的值就是尺码名称和尺码实际的值。
											 * 
											 */
											
											if(listCount != null && listCount.size() > 0){
												for (int k = 0; k < listCount.size(); k++) {
													if(listCount.get(k).getSizeName().equals(list.get(a))){
														long reallyCount = listCount.get(k).getSizeScale();
														String reallyName = listCount.get(k).getSizeName();
														cells[a] = new TableAdapter.TableCell(reallyCount, titles[a].width,LayoutParams.MATCH_PARENT, 0);	
														System.out.println("表头尺码名称："+ list.get(a));
														System.out.println("表格中添加的实际尺码尺码数量："+reallyName+"="+reallyCount);
														System.out.println("表格宽度："+titles[a].width);
														break;
													}else{
														cells[a] = new TableAdapter.TableCell(0, titles[a].width,LayoutParams.MATCH_PARENT, 0);		
													}
												}
											}
											
											
											/**
											 * 查询表格中的尺码名称为000时，给表格添加可以添加的尺码名称
											 */
											else if("000".equals(list.get(a))){
												cells[a] = new TableAdapter.TableCell(edtetext, titles[a].width,LayoutParams.MATCH_PARENT, 0);		
											}else{
												System.out.println("没有尺码分配值时表格宽度："+titles[a].width);
											}
										}
									}
									tableAdapter.notifyDataSetChanged();
									
									
									// The grand total is rebuilt from every non-empty cell of the
									// totals row; the leading 0 in sums stands for the header row.
									List<Integer> sums = new ArrayList<Integer>();
									sums.add(0);
									for (int j = 1; j < table1.size(); j++) {
										com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] cells1 = table1.get(j).cell;
										String[] strings = new String[cells1.length - 1];
										int sum = 0;
										for (int k = 1; k < cells1.length; k++) {
											System.out.println("cellsValue===="+cells1[k].value);
											strings[k - 1] =  cells1[k].value.toString();
											if("".equals(cells1[k].value.toString())){
												sum +=0;
											}else{
												sum +=Integer.parseInt(cells1[k].value.toString());
											}
										}
										sums.add(sum);
										
									}
									
									
									com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = table2.get(1).cell;
									int sum = 0;
									for (int j = 0; j < sums.size(); j++) {
										sum += sums.get(j);
									}
									for (int k = 0; k < cells2.length; k++) {
										cells2[k] = new SumAdapter.TableCell(sum, titles2[k].width, LayoutParams.MATCH_PARENT, 0);
									}		
									sumAdapter.notifyDataSetChanged();
									
									// The month's entry in table3 takes the entered total text as
									// it was typed.
									SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
									System.out.println("position==="+i);
									for (int a = 0; a < cells3.length; a++) {
										cells3[a] = new SizeSumAdapter.TableCell(edtetext, titles3[a].width, LayoutParams.MATCH_PARENT, 0);
									}		
									sizeSumAdapter.notifyDataSetChanged();
								}
							}
						});
						
						// Called after a size cell is edited; position is the row in table, which
						// is also the matching row in table3, and its new sum replaces that month
						// total. Blank cells count as 0.
						tableAdapter.setFinishListener(new TableAdapter.FinishListener() {			
							@Override
							public void onFinished(String edtetext, int i, int position) {
								System.out.println("edtetext111111111==="+edtetext);
								System.out.println("i===="+i);
								System.out.println("position===="+position);
								table.get(position).cell[i] = new TableAdapter.TableCell(edtetext, titles[i].width,LayoutParams.MATCH_PARENT, 0);

								TableAdapter.TableCell[] cellsValue = table.get(position).cell;
								String[] strings = new String[cellsValue.length - 1];
								int sum = 0;
								for (int k = 1; k < cellsValue.length; k++) {
									strings[k - 1] =  cellsValue[k].value.toString();
									if("".equals(cellsValue[k].value.toString())){
										sum +=0;
									}
									else{
										sum +=Integer.parseInt(cellsValue[k].value.toString());
									}
								}
								
								SizeSumAdapter.TableCell[] cells2 = table3.get(position).cell;
								for (int j = 0; j < cells2.length; j++) {
									cells2[j] = new SizeSumAdapter.TableCell(sum, titles3[j].width, LayoutParams.MATCH_PARENT, 0);
								}		
								sizeSumAdapter.notifyDataSetChanged();
								
							}
						});

						final Button submitBtn = (Button) view.findViewById(R.id.submitBtn); // 确定按钮
						// Checks the dialog and saves it. sums holds each month's size sum from
						// table, and sums1 holds the entered month totals from table1, in the same
						// month order. A grand size sum above 0 but below the minimum shows an
						// error. Both all zero deletes the order. Any month whose two values
						// differ is named in the error, the last such month being the one shown.
						// When all match, the months and sizes are saved.
						submitBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								final List<String[]> stringlist = new ArrayList<String[]>();
								List<Integer> sums = new ArrayList<Integer>();
								for (int j = 1; j < table.size(); j++) {
									TableAdapter.TableCell[] cells = table.get(j).cell;
									String[] strings = new String[cells.length - 1];
									int sum = 0;
									for (int k = 1; k < cells.length; k++) {
										strings[k - 1] =  cells[k].value.toString();
										if("".equals(cells[k].value.toString())){
											sum +=0;
										}else{
											sum +=Integer.parseInt(cells[k].value.toString());
										}
									}
									sums.add(sum);
									stringlist.add(strings);
								}
								System.out.println("table1.size==="+table1.size());
								// The totals row is at index 1 because row 0 of table1 is the
								// header; a blank total counts as 0.
								com.altetor.photo.adapter.SizeAssignAdapter.TableCell[] cells1 = table1.get(1).cell;
								List<Integer> sums1 = new ArrayList<Integer>();
								for (int j = 1; j < cells1.length; j++) {
									int sum = 0;
									if(!"".equals(cells1[j].value.toString())){
										sum = Integer.parseInt(String.valueOf(cells1[j].value));
									}
									sums1.add(sum);
								}
								Integer[] sumsArray = new Integer[sums.size()];
								Integer[] sumsArray1 = sums.toArray(sumsArray);
								int sumsArrayUp = 0;
								for (int j = 0; j < sumsArray1.length; j++) {
									sumsArrayUp += sumsArray1[j];
								}
								
								int minOrderMount = storageManager.selectMinOrderSum(productInfo);
								
								if(sumsArrayUp > 0 && sumsArrayUp < minOrderMount){
									errorMsg.setText("订单数量不能低于最小起订量");
								}else{
									
									Integer[] sums1Array = new Integer[sums1.size()];
									Integer[] sums1Array1 = sums1.toArray(sums1Array);
									int sumsArrayDown = 0;
									for (int j = 0; j < sums1Array1.length; j++) {
										sumsArrayDown += sums1Array1[j];
									}
									if(sumsArrayUp != 0 || sumsArrayDown != 0){
										if (!Arrays.equals(sumsArray1, sums1Array1)) {
											for (int j = 0; j < sumsArray1.length; j++) {
												if (!sumsArray1[j].equals(sums1Array1[j])) {
													System.out.println("i==="+j);
													errorMsg.setText(new StringBuilder(String.valueOf(months[j + 1])).append("订购月订购数量汇总和总量不相等").toString());
												}
											}
											return;
										} else {
											errorMsg.setText("保存成功");
											// Only OrderInfo rows are deleted before the inserts;
											// the size rows rely on insertOrUpdata to replace
											// existing ones.
											storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
											// One OrderInfo is inserted per month, including
											// months with quantity 0; entry j belongs to months[j
											// + 1] because sums skips the header.
											for (int j = 0; j < sums.size(); j++) {
												OrderInfo info = new OrderInfo();
												info.setQuantity(sums.get(j));
												info.setOrderMonth(months[j + 1]);
												info.setAreaId(areaId);
												info.setStyleNo(productInfo.getStyleNo());
												info.setSubOrdergoodsId(orderDetailsCode);
												info.setOperator(ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
												info.setOrderDepartment(ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
												info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
												info.setOrderSource("6");
												info.setTotalPrice(new StringBuilder(String.valueOf(sums.get(j)*Double.parseDouble(productInfo.getClothingPrice()))).toString());
												
												System.out.println("info==="+info);
												storageManager.insertOrder(info);
											}
											
											for (int j = 0; j < stringlist.size(); j++) {
												// One assignInfo instance is reused for every size
												// of a month, with its fields changed before each
												// insertOrUpdata call. The quantity is stored as the
												// cell text, so it may be "" as well as "0", and
												// either gives a total price of "0".
												OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
												for (int k = 0; k < stringlist.get(j).length; k++) {
													assignInfo.setAreaID(areaId);
													assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
													assignInfo.setOrdersource("6");
													assignInfo.setOperator(ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
													assignInfo.setSubOrderGoodsId(orderDetailsCode);
													assignInfo.setOrderMonth(months[j + 1]);
													assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
													assignInfo.setStyleno(productInfo.getStyleNo());
													assignInfo.setSizeName(list.get(k + 1));
													if("0".equals(stringlist.get(j)[k]) || "".equals(stringlist.get(j)[k])){
														assignInfo.setTotalPrice(new StringBuilder(String.valueOf(0))
														.toString());
													}else{
														
														assignInfo.setTotalPrice(new StringBuilder(String.valueOf(Double.parseDouble(stringlist.get(j)[k])*Double.parseDouble(productInfo.getClothingPrice()))).toString());
													}
													assignInfo.setQuantity(stringlist.get(j)[k]);
													System.out.println("assignInfo==="+assignInfo);
													storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
												}
											}
											
										}
									}else{
										storageManager.deleteOrder(productInfo.getStyleNo(),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
										storageManager.deleteOrderInfo(productInfo.getStyleNo(),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
									}
									// The count text comes from selectTotalQuantity, which takes
									// only the product, unlike the department-keyed total used
									// elsewhere in this class.
									int quantityTotal = storageManager.selectTotalQuantity(productInfo);
									holder.product_count.setText(new StringBuilder(String.valueOf(quantityTotal)).toString());
									Utils.hideSoftInputFromWindow(context, view);
									// The dialog is dismissed only on this path; the error paths
									// leave it open with errorMsg set.
									dialog2.dismiss();
								}
								
							}
						});
						final Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn); // 取消按钮
						cancelBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Utils.hideSoftInputFromWindow(context, view);
								dialog2.dismiss();
							}
						});
						builder = new AlertDialog.Builder(context);
						dialog2 = builder.create();
						dialog2.setView(view,0,0,0,0);
						dialog2.show();
						// Clearing these two window flags lets the editable cells inside the
						// dialog take focus and raise the soft keyboard, which the next call asks
						// to be shown.
						dialog2.getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
						dialog2.getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						
						// The button is disabled for two seconds, so a double tap cannot open a
						// second dialog that would replace dialog2 and the shared months and ratio
						// fields.
						holder.sumToSizeBtn.setEnabled(false);  
						new Handler().postDelayed(new Runnable() {
							public void run() { 
								holder.sumToSizeBtn.setEnabled(true);  
								} 
							}, 2000);
						
					}
				}else{
					if(msgDialog != null){
						msgDialog.setMsg("您当前没有下单权限!");
						msgDialog.show();
					}
				}
				}
			}
		});
		
		// Opens a month-by-size table in which the user edits size cells and the month totals are
		// derived from them. Saving requires only that the grand totals of both sides match.
		// Permission checks match the other order buttons.
		holder.sizeToSumBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
				}else{
				String orderDepartment = ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" );
				String isInner = ShareDataUtils.getSharedStringData(context,"LINING","ISINNER");
				String isOrder = ShareDataUtils.getSharedStringData(context,"LINING","isOrder");
				if("2".equals(isInner) && "1".equals(isOrder)) {
					if(orderDepartment == null || orderDepartment.equals("")){
						if(msgDialog != null){
							msgDialog.setMsg("请先选择基础订货单位!");
							msgDialog.show();
						}
					}else{
						String start = bargainMonth;
					    String end = "";
					    
					    String sharedStringData = ShareDataUtils.getSharedStringData(context,"LINING","lining_districtcode");
					    ResultBeans.UserBean user = new Gson().fromJson(sharedStringData, ResultBeans.UserBean.class);
						List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = user.orderDetailsInfo;
					    if(orderDetailsInfo != null && orderDetailsInfo.size() > 0){
					    	for (int i = 0; i < orderDetailsInfo.size(); i++) {
								if(ShareDataUtils.getSharedStringData(context,"LINING","orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)){
									end = orderDetailsInfo.get(i).endOrderMonthly;//结束下单月
									break;
								}
							}
					    }
					   
					    // As in the other table dialog, a ParseException is only printed and the
					    // unparsed text goes on to getMonthBetween.
					    SimpleDateFormat df = new SimpleDateFormat("yyyymmdd");
					    SimpleDateFormat df1 = new SimpleDateFormat("yyyy-mm-dd");
					      try {
					         start = df1.format(df.parse(start));
					         end = df1.format(df.parse(end));
					       } catch (ParseException e) {
					         e.printStackTrace();
					      }
					     System.out.println("start=="+start+"  end=="+end);
					     List<String> monthlist = null;
					   try {
					       monthlist = getMonthBetween(start, end); 
					       System.out.println("monthlist=="+monthlist);
					     } catch (ParseException e) {
					       e.printStackTrace();
					     }    
					   
					   if(monthlist != null){
						   months = new String[monthlist.size()];
		 				   months = monthlist.toArray(months);
					   }else{
						   return;
					   }
					   
					   
					   // The same size-name list with a leading "" for the month column, so column
					   // b of the size table matches list index b.
					   final List<String> list = storageManager.selectSizeNameInfos(productInfo);
					   list.add(0, "");
					   String[] slist = new String[list.size()];
					   final String[] slist1 = list.toArray(slist);
					   final int scaleSize = list.size();
					   
					    //如果有客户自定义值，就取客户自定的值
						List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"), areaId, orderDetailsCode, productInfo.getBigKind(), productInfo.getGender(), productInfo.getSmallKind(), productInfo.getTempletType(), productInfo.getSizeGroup());
						
						if(customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0){
							assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
							for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
								SizeAssignInfo assignInfo = new SizeAssignInfo();
								assignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
								assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
								assignScaleOrderInfos.add(assignInfo);
								
							}
							System.out.println("客户自定义");
						}else{
							assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo,orderDetailsCode);
						}

					    // This dialog uses table for sizes, table1 for the derived month totals
					    // with a header row and table2 for the grand total; it has no per-month
					    // totals list.
					    final View view = LayoutInflater.from(context).inflate(R.layout.sumcount_dialog, null);
					    ListView sizeAssignListView = (ListView) view.findViewById(R.id.sizeAssign_Listview); // 尺码列表标题
					    ListView sumTotalListView = (ListView) view.findViewById(R.id.sumtotal_ListView); // 合计列表标题
					    ListView sumListView = (ListView) view.findViewById(R.id.sum_ListView);// 订购数量的总量
	
					    TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
	
					    int minOrderMount = storageManager.selectMinOrderSum(productInfo);
					    miniCount.setText("最小起订量:" + minOrderMount);
	
					    final TextView errorMsg = (TextView) view.findViewById(R.id.errorMsg);/// 错误消息
						
						final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();//表格列表
						final ArrayList<com.altetor.photo.adapter.SumTotalAdapter.TableRow> table1 = new ArrayList<SumTotalAdapter.TableRow>();//尺码合计列表
						final ArrayList<com.altetor.photo.adapter.SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();//标题汇总
	
						final com.altetor.photo.adapter.SumAdapter.TableCell[] titles2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
						int i2 = 0;
						int width2 = defaultCellWidth;
						for (; i2 < titles2.length; i2++) {
							titles2[i2] = new SumAdapter.TableCell("汇总", width2 + (1 * i2), LayoutParams.MATCH_PARENT, 2);
							System.out.println("-------------------");
							System.out.println("width2 + 1 * i=="+ width2 + (1 * i2));
						}
						table2.add(new SumAdapter.TableRow(titles2));
	
						final com.altetor.photo.adapter.SumTotalAdapter.TableCell[] titles1 = new com.altetor.photo.adapter.SumTotalAdapter.TableCell[months.length];
						int j = 0;
						int width1 = defaultCellWidth;
						for (; j < titles1.length; j++) {
							titles1[j] = new SumTotalAdapter.TableCell(months[j], width1 + (1 * j), LayoutParams.MATCH_PARENT, 2);
							
						}
						table1.add(new SumTotalAdapter.TableRow(titles1));
						
						// The totals strip covers all month columns, and the grand-total list is
						// placed 5 pixels to its right: with width 80 and four entries in months
						// that is 324 pixels wide and 329 pixels from the left.
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width1 + 1) * months.length, LayoutParams.WRAP_CONTENT);
						System.out.println("(width1 + 1) * months.length===="+ (width1 + 1) * months.length);
						sumTotalListView.setLayoutParams(layoutParams);
						
						RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width1 + 2, LayoutParams.WRAP_CONTENT);
						layoutParams1.leftMargin = (width1 + 1) * months.length + 5;
						sumListView.setLayoutParams(layoutParams1);
						
						final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];

						int width = defaultCellWidth;
						/**
						 * 拿到尺码名称list后根据尺码名称展示
						 */
						for (int a = 0; a < titles.length; a++) {
							titles[a] = new TableAdapter.TableCell(slist1[a], width+ (1 * a), LayoutParams.MATCH_PARENT, 2);
							if(a == 0){
								titles[a] = new TableAdapter.TableCell("", width+ (1 * a), LayoutParams.MATCH_PARENT, 2);
							}
						}
						
						table.add(new TableAdapter.TableRow(titles));
						
						List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager.selectOrderBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
						
						// Loading follows the other dialog: size rows come from stored size
						// quantities when any exist, and otherwise month totals come from
						// selectSumOrderInfo and the size cells are left blank.
						if(orderBySizeAssignInfos != null && orderBySizeAssignInfos.size() > 0){
							List<String[]> newList = new ArrayList<String[]>();
							List<String> sumList = new ArrayList<String>();
							for (int a = 1; a < months.length; a++) {
								
								String[] quantityArray = new String[list.size()];
								quantityArray[0] = "0";
								if(sumList.size() == 0){
									sumList.add("0");
								}
								int sum = 0;
								for (int b = 1; b < list.size(); b++) {
									int quantity  = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"),months[a],list.get(b));
									if(quantity == 0){
										 quantityArray[b] = "0";
									 }else{
										 quantityArray[b] = new StringBuilder(String.valueOf(quantity)).toString();
									 }
									if(quantity == 0){
										sum +=0;
									}else{
										sum +=quantity;
									}
								}
								sumList.add(new StringBuilder(String.valueOf(sum)).toString());
								
								newList.add(quantityArray);
							}
							
							/**
							 * 将待修改的数据添加到表格中
							 */
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int b = 0; b < cells.length; b++) {
									cells[b] = new TableAdapter.TableCell(newList.get(i)[b], titles[b].width, LayoutParams.MATCH_PARENT, 0);
									if(b == 0){
										cells[b] = new TableAdapter.TableCell(months[i + 1], titles[b].width, LayoutParams.MATCH_PARENT, 2);
									}
								}
								table.add(new TableAdapter.TableRow(cells));
									
							}
							
							com.altetor.photo.adapter.SumTotalAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SumTotalAdapter.TableCell[months.length];
							for (int c = 0; c < cells1.length; c++) {
								cells1[c] = new SumTotalAdapter.TableCell(sumList.get(c), titles1[c].width,LayoutParams.MATCH_PARENT, 0);
								if(c == 0){
									cells1[c] = new SumTotalAdapter.TableCell("订购数量", titles1[c].width,LayoutParams.MATCH_PARENT, 2);
								}
							}
							
							table1.add(new SumTotalAdapter.TableRow(cells1));
							com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
							
							int sum = 0;
							for (int b = 0; b < sumList.size(); b++) {
								sum +=Integer.parseInt(sumList.get(b));
							}
							System.out.println("sum111==="+sum);
							 for (int k = 0; k < cells2.length; k++) {
								cells2[k] = new SumAdapter.TableCell(sum, titles2[k].width, LayoutParams.MATCH_PARENT, 0);
							 }
							 
							 table2.add(new SumAdapter.TableRow(cells2));
							 
						}else{
							List<String> sumList = new ArrayList<String>();
							sumList.add("0");
							for (int a = 0; a < months.length - 1; a++) {
								String sum = storageManager.selectSumOrderInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ),ShareDataUtils.getSharedStringData(context,"LINING","userCode"),months[a + 1]);
								if(sum == null){
									sumList.add("0");
								}else{
									sumList.add(sum);
								}
							}
							System.out.println("sumList==="+sumList);
							
							com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = new com.altetor.photo.adapter.SumAdapter.TableCell[1];
							
							int sum = 0;
							for (int b = 0; b < sumList.size(); b++) {
								sum +=Integer.parseInt(sumList.get(b));
							}
							System.out.println("sum2222==="+sum);
							 for (int k = 0; k < cells2.length; k++) {
								cells2[k] = new SumAdapter.TableCell(sum, titles2[k].width, LayoutParams.MATCH_PARENT, 0);
							 }
							 
							 table2.add(new SumAdapter.TableRow(cells2));
							 
							if(sumList.size() > 0 && sumList != null){
								com.altetor.photo.adapter.SumTotalAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SumTotalAdapter.TableCell[months.length];
								for (int c = 0; c < cells1.length; c++) {
									cells1[c] = new SumTotalAdapter.TableCell(sumList.get(c), titles1[c].width,LayoutParams.MATCH_PARENT, 0);
									if(sumList.get(c).equals("0")){
										cells1[c] = new SumTotalAdapter.TableCell("", titles1[c].width,LayoutParams.MATCH_PARENT, 0);
									}
									if(c == 0){
										cells1[c] = new SumTotalAdapter.TableCell("订购数量", titles1[c].width,LayoutParams.MATCH_PARENT, 2);
									}
								}

								table1.add(new SumTotalAdapter.TableRow(cells1));
							}else{
								com.altetor.photo.adapter.SumTotalAdapter.TableCell[] cells1 = new com.altetor.photo.adapter.SumTotalAdapter.TableCell[months.length];
								for (int c = 0; c < cells1.length; c++) {
									cells1[c] = new SumTotalAdapter.TableCell("", titles1[c].width,LayoutParams.MATCH_PARENT, 0);
									if(c == 0){
										cells1[c] = new SumTotalAdapter.TableCell("订购数量", titles1[c].width,LayoutParams.MATCH_PARENT, 2);
									}
								}

								table1.add(new SumTotalAdapter.TableRow(cells1));
							}
							/**
							 * 将待修改的数据添加到表格中
							 */
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int b = 0; b < cells.length; b++) {
									cells[b] = new TableAdapter.TableCell("", titles[b].width, LayoutParams.MATCH_PARENT, 0);
									if(b == 0){
										cells[b] = new TableAdapter.TableCell(months[i + 1], titles[b].width, LayoutParams.MATCH_PARENT, 2);
									}
								}
								table.add(new TableAdapter.TableRow(cells));
									
							}
							
						}
	
						final SumTotalAdapter tableAdapter1 = new SumTotalAdapter(context, table1);
						sumTotalListView.setAdapter(tableAdapter1);
						// The totals listener does nothing, so totals change only through size
						// edits.
						tableAdapter1.setFinishListener(new SumTotalAdapter.FinishListener() {
							
							@Override
							public void onFinished(String edtetext, int i, int position) {
								
							}
						});
						
						final TableAdapter tableAdapter = new TableAdapter(context, table);
						sizeAssignListView.setAdapter(tableAdapter);
						final SumAdapter sumAdapter = new SumAdapter(context, table2);
						sumListView.setAdapter(sumAdapter);
						// After each size edit, every month sum is recomputed from all rows;
						// sums[0] is a placeholder for the header cell, and a zero month total
						// shows an empty cell.
						tableAdapter.setFinishListener(new TableAdapter.FinishListener() {
	
							@Override
							public void onFinished(String edtetext, int i,int position) {
								table.get(position).cell[i] = new TableAdapter.TableCell( edtetext, titles[i].width,LayoutParams.MATCH_PARENT, 0);
								
								List<Integer> sums = new ArrayList<Integer>();
								sums.add(0);
								int j;
								for (j = 1; j < table.size(); j++) {
									TableAdapter.TableCell[] cells = table.get(j).cell;
									String[] strings = new String[cells.length - 1];
									int sum = 0;
									for (int k = 1; k < cells.length; k++) {
										strings[k - 1] =  cells[k].value.toString();
										if("".equals(cells[k].value.toString())){
											sum +=0;
										}else{
											sum +=Integer.parseInt(cells[k].value.toString());
										}
									}
									sums.add(sum);
								}
								com.altetor.photo.adapter.SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
								for (j = 0; j < cells1.length; j++) {
									cells1[j] = new SumTotalAdapter.TableCell(sums.get(j),titles1[j].width, LayoutParams.MATCH_PARENT, 0);
									if(sums.get(j) == 0){
										cells1[j] = new SumTotalAdapter.TableCell("", titles1[j].width,LayoutParams.MATCH_PARENT, 0);
									}
									if(j == 0){
										cells1[j] = new SumTotalAdapter.TableCell("订购数量", titles1[j].width,LayoutParams.MATCH_PARENT, 2);
									}
								}
								tableAdapter1.notifyDataSetChanged();
								
								
								// The grand total is the sum of all month sums and replaces the
								// single cell of table2's row 1.
								com.altetor.photo.adapter.SumAdapter.TableCell[] cells2 = table2.get(1).cell;
								int sum = 0;
								for (int b = 0; b < sums.size(); b++) {
									sum +=sums.get(b);
								}
								for (int k = 0; k < cells2.length; k++) {
									cells2[k] = new SumAdapter.TableCell(sum, titles2[k].width, LayoutParams.MATCH_PARENT, 0);
								}		
								sumAdapter.notifyDataSetChanged();
							}
						});
	
						final Button submitBtn = (Button) view.findViewById(R.id.submitBtn); // 确定按钮
						// The keyboard is hidden before checking. sums comes from the size cells
						// and sums1 from the totals row; only their grand totals are compared, not
						// each month.
						submitBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Utils.hideSoftInputFromWindow(context, view);
								final List<String[]> stringlist = new ArrayList<String[]>();
								List<Integer> sums = new ArrayList<Integer>();
								for (int j = 1; j < table.size(); j++) {
									TableAdapter.TableCell[] cells = table.get(j).cell;
									String[] strings = new String[cells.length - 1];
									int sum = 0;
									for (int k = 1; k < cells.length; k++) {
										strings[k - 1] =  cells[k].value.toString();
										if("".equals(cells[k].value.toString())){
											sum +=0;
										}else{
											sum +=Integer.parseInt(cells[k].value.toString());
										}
									}
									sums.add(sum);
									stringlist.add(strings);
								}
								
								System.out.println("table1.size==="+table1.size());
								com.altetor.photo.adapter.SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
								List<Integer> sums1 = new ArrayList<Integer>();
								for (int k = 1; k < cells1.length; k++) {
									int sum = 0;
									if(!"".equals(cells1[k].value.toString())){
										sum = Integer.parseInt(String.valueOf(cells1[k].value));
									}
									sums1.add(sum);
								}
								Integer[] sumsArray = new Integer[sums.size()];
								Integer[] sumsArray1 = sums.toArray(sumsArray);
								int sumsArrayUp = 0;
								for (int j = 0; j < sumsArray1.length; j++) {
									sumsArrayUp += sumsArray1[j];
								}
								
								Integer[] sums1Array = new Integer[sums1.size()];
								Integer[] sums1Array1 = sums1.toArray(sums1Array);
								int sumsArrayDown = 0;
								for (int j = 0; j < sums1Array1.length; j++) {
									sumsArrayDown += sums1Array1[j];
								}
								System.out.println("sumsArrayUp="+sumsArrayUp);
								System.out.println("sumsArrayDown="+sumsArrayDown);
								
								// Equal non-zero totals below the minimum show an error and keep
								// the dialog open. Equal totals of zero delete the order.
								// Otherwise the months and sizes are saved with the same rules as
								// the other dialog.
								if(sumsArrayUp == sumsArrayDown){
									if(sumsArrayUp != 0){
										int minOrderMount = storageManager.selectMinOrderSum(productInfo);
										
										if(sumsArrayUp > 0 && sumsArrayUp < minOrderMount){
											errorMsg.setText("订单数量不能低于最小起订量");
											return ;
										}else{
											storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
											for (int j = 0; j < sums.size(); j++) {
												OrderInfo info = new OrderInfo();
												info.setQuantity(sums.get(j));
												info.setOrderMonth(months[j + 1]);
												info.setAreaId(areaId);
												info.setStyleNo(productInfo.getStyleNo());
												info.setSubOrdergoodsId(orderDetailsCode);
												info.setOperator(ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
												info.setOrderDepartment(ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
												info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
												info.setOrderSource("6");
											    info.setTotalPrice(new StringBuilder(String.valueOf(sums.get(j)*Double.parseDouble(productInfo.getClothingPrice()))).toString());
												
												System.out.println("info==="+info);
												storageManager.insertOrder(info);
											}
											
											for (int j = 0; j < stringlist.size(); j++) {
												OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
												for (int k = 0; k < stringlist.get(j).length; k++) {
													assignInfo.setAreaID(areaId);
													assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
													assignInfo.setOrdersource("6");
													assignInfo.setOperator(ShareDataUtils.getSharedStringData(context,"LINING","userCode"));
													assignInfo.setSubOrderGoodsId(orderDetailsCode);
													assignInfo.setOrderMonth(months[j + 1]);
													assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
													assignInfo.setStyleno(productInfo.getStyleNo());
													assignInfo.setSizeName(list.get(k + 1));
													if("0".equals(stringlist.get(j)[k]) || "".equals(stringlist.get(j)[k])){
														assignInfo.setTotalPrice(new StringBuilder(String.valueOf(0))
														.toString());
													}else{
														
														assignInfo.setTotalPrice(new StringBuilder(String.valueOf(Double.parseDouble(stringlist.get(j)[k])*Double.parseDouble(productInfo.getClothingPrice()))).toString());
													}
													assignInfo.setQuantity(stringlist.get(j)[k]);
													System.out.println("assignInfo==="+assignInfo);
													storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
													
												}
											}
										}
									}else{
										storageManager.deleteOrder(productInfo.getStyleNo(),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
										storageManager.deleteOrderInfo(productInfo.getStyleNo(),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
										storageManager.deleteOrderInfo(productInfo.getStyleNo(),ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
									}
									
									// The count text is refreshed from the department total before
									// the dialog closes.
									int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo,ShareDataUtils.getSharedStringData(context,"LINING","orderDepartment" ));
									holder.product_count.setText(new StringBuilder(String.valueOf(quantityTotal)).toString());
									dialog2.dismiss();
									
								}else{
									// Unequal grand totals leave the dialog open with this
									// message.
									errorMsg.setText("尺码数量与订单数量不相等");
									return ;
								}
							}
						});
						final Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn); // 取消按钮
						cancelBtn.setOnClickListener(new View.OnClickListener() {
	
							@Override
							public void onClick(View arg0) {
								Utils.hideSoftInputFromWindow(context, view);
								dialog2.dismiss();
							}
						});
						
						builder = new AlertDialog.Builder(context);
						dialog2 = builder.create();
						dialog2.setView(view,0,0,0,0);
						dialog2.show();
						dialog2.getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
						dialog2.getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						holder.sizeToSumBtn.setEnabled(false);  
						new Handler().postDelayed(new Runnable() {
							public void run() { 
								holder.sizeToSumBtn.setEnabled(true);  
								} 
							}, 2000);
					}
				}else{
					if(msgDialog != null){
						msgDialog.setMsg("您当前没有下单权限!");
						msgDialog.show();
					}
				}
				}
			}
		});
	}
	
	/**
	 * 得到两个日期之间的月份列表，首项为表头"订购月"
	 */
    private static List<String> getMonthBetween(String minDate, String maxDate) throws ParseException {
    	 // Returns the header "订购月" followed by one yyyyMM string for each month from minDate's
    	 // month to maxDate's month inclusive. If maxDate's month is earlier, only the header
    	 // comes back.
    	 ArrayList<String> result = new ArrayList<String>();
    	 result.add("订购月");

         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//格式化为年月
         Calendar min = Calendar.getInstance();
         Calendar max = Calendar.getInstance();
         // DateFormat.parse reads only the leading "yyyy-MM" part of the text and ignores the
         // rest, so a "yyyy-mm-dd" string is accepted.
         min.setTime(sdf.parse(minDate));
         // The start is moved to day 1 and the end to day 2, so the loop's before-test still
         // admits the first day of the end month; a start and end two months apart give the header
         // plus three months.
         min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
         max.setTime(sdf.parse(maxDate));
         max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);
         Calendar curr = min;
         while (curr.before(max)) {
        	// Removing "-" turns "yyyy-MM" into the yyyyMM form used as months entries and order
        	// months.
        	String ss = sdf.format(curr.getTime()).replaceAll("-", "");
            result.add(ss);
            curr.add(Calendar.MONTH, 1);
            
        }

        return result;
    }
	
	/**
	 * Has to be called before any status button is pressed, because the handlers call this
	 * listener directly.
	 */
	public void setProductStatusOnclickListener(onProductStatusOnclickListener listener){
		this.onProductStatusOnclickListener = listener;
	}	
	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById; every field
	 * is assigned once, when the row is inflated in getView.
	 */
	static class ViewHolder {
		Button Abtn;//A按钮
		ImageView isA;//A区图标
		ImageView isA_choosable;//选定 A 区图标
	
		ImageView isPop;//POP色卡
		TextView tv_mark;//标签
		
		TextView percentA;//A按钮值
		Button Bbtn;//B按钮
		TextView percentB;//B按钮值
		Button Cbtn;//C按钮
		TextView percentC;//C按钮值
		Button Dbtn;//D按钮
		TextView percentD;//D按钮值
		Button Nobtn;//不订购按钮
		TextView percentNo;//不订购按钮值
		Button sumToSizeBtn;
		Button sizeToSumBtn;
		Button orderQuicklyBtn;
		
		LinearLayout productItem;//商品详情布局
		LocalNetWorkView mProductImageView;// 商品图片
		TextView product_material;// 材质
		TextView product_fabric_composition;// 面料成分
		TextView product_sex;// 性别
		TextView product_size_range;// 尺寸范围
		TextView sku_product_name;// 商品名称
		TextView product_month;// 订货年月
		TextView child_sex;// 童装儿童性别
		TextView child_size;// 童装儿童尺码
		TextView product_unit_price;// 商品单价
		TextView product_count;// 商品数量
		EditText product_remark;// 备注
	}

	public void setClickProductListener(
			onClickProductListener clickProductListener) {
		this.clickProductListener = clickProductListener;
	}
	
	/**
	 * Installs the listener used when a row's remark field is tapped.
	 */
	public void setClickCommentsListener(
			onClickProductListener clickCommentsListener) {
		this.clickCommentsListener = clickCommentsListener;
	}
	

	
	/**
	 * Parameters are the tapped view, the row's product and position, a status code (the remark
	 * handler passes 0), the remark text and the score list loaded for the row.
	 */
	public interface onClickProductListener {
		public void onClick(View v, ProductInfo productInfo, int position,int status,String remarkContent,List<ScoreInfo> scoreInfos);
	}
	
	/**
	 * content is the style number and status is "", a letter from A to D, or "不订购".
	 */
	public interface onProductStatusOnclickListener {
		public void onClick(String content,String status);
	}
}
