/*
 * Binds each product row of a list to locally stored order data and lets the user grade, annotate
 * and order the product from that row. getView looks up the row's order, comment, scores, status,
 * mark percentages and attributes through StorageManager and the "LINING" shared preferences,
 * fills a recycled ViewHolder, then passes what it found to addListener, which wires the row's
 * buttons. The five status buttons toggle one stored status per style and report each change to
 * onProductStatusOnclickListener. Three ordering paths write OrderInfo and per-size
 * OrderBySizeAssignInfo records: a quick-order dialog that splits one quantity across sizes by
 * ratio, and two table dialogs that spread quantities over order months and sizes and check them
 * against the minimum order sum before saving. The dialogs share the months,
 * assignScaleOrderInfos, builder and dialog2 fields, and each opening replaces them.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.QuicklyOrderDialog;
import com.google.gson.Gson;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 商品列表adapter
 */
public class AmarkProductsDisplayAdapter extends BaseAdapter{

	/**
	 * Used for resource lookups, shared preferences and image placeholders, and to build every
	 * dialog that the row buttons open.
	 */
	private Context context;
	private LayoutInflater mInflater = null;

	/**
	 * Rows of the list. It stays null until setUpData is called, and getCount treats null like an
	 * empty list. getView and getItem index it directly by position.
	 */
	private List<ProductInfo> productInfos;

	/**
	 * Builder and dialog for the two size-table dialogs. Each opening of a table dialog replaces
	 * both, and the submit and cancel handlers dismiss whatever dialog2 holds when they run, which
	 * is the most recently opened table dialog.
	 */
	AlertDialog.Builder builder;
	AlertDialog dialog2 = null;

	/**
	 * Cached child views of one row. The holder is stored as the row view's tag, so a recycled row
	 * skips the findViewById calls.
	 */
	static class ViewHolder {
		LocalNetWorkView mProductImageView;  
		// 商品代码，款号   中文款式名
		TextView sku_product_name;
		// 商品原价
		TextView product_unit_price;

		TextView product_material;
		TextView product_fabric_composition;
		TextView product_size_range;

		TextView product_month;

		TextView product_sex;
		
		TextView child_sex;
		TextView child_size;

		// 已订数量
		TextView product_count;

		EditText product_remark;

		/**
		 * Must and choosable A-region icons; the attribute checks in getView leave at most one of
		 * the two visible.
		 */
		ImageView isA;
		ImageView isA_choosable;
		ImageView isPop;
		TextView tv_mark;

		/**
		 * Status buttons. After any bind or click for a recognised status, only one of them
		 * carries the highlight colour title_bg_f05133 and the others use the buttonstyle
		 * drawable.
		 */
		Button Abtn, Bbtn,  Cbtn, Dbtn, Nobtn;

		/**
		 * Share of marks per status, filled from getProductMarkInfo keys "0" to "4". Key "3" goes
		 * to percentNo and key "4" goes to percentD, so the key order is not the button order.
		 */
		TextView percentA, percentB, percentC, percentD, percentNo;

		/**
		 * sizeToSumBtn opens the dialog where sizes are entered per month and the month totals
		 * follow from them. sumToSizeBtn opens the dialog where month totals are entered and split
		 * across sizes. orderQuicklyBtn opens the single-quantity dialog.
		 */
		Button sizeToSumBtn;
		Button sumToSizeBtn;
		Button orderQuicklyBtn;
		
		/**
		 * Row label built from the position, so position 0 shows A-1.
		 */
		TextView tv_topNum;
	}


	/**
	 * Area id for the current order detail code. It is rewritten on every bind and again in
	 * addListener, and click handlers read the field when they run, not when they were created.
	 */
	String areaId = "";
	
	/**
	 * Column headers for the month tables, produced by getMonthBetween. Index 0 holds the label
	 * 订购月 and later indexes hold yyyyMM months, so table row i and month column i both pair with
	 * months[i]. Each opening of a table dialog replaces the array.
	 */
	String[] months = null;

	/**
	 * Size ratios, in percent per size, used to split a quantity across sizes. Customer ratios
	 * take precedence over the default scale. Quick-order saves and both table dialogs overwrite
	 * this shared field.
	 */
	List<SizeAssignInfo> assignScaleOrderInfos = null;
	/**
	 * Ratios shown as text in the sum-to-size dialog; the split itself uses assignScaleOrderInfos.
	 */
	List<SizeAssignInfo> assignInfos = null;

	private StorageManager storageManager;

	/**
	 * Status record of the row being bound. Each getView call overwrites it, so it only describes
	 * the last bound row.
	 */
	private ProductStatusInfo statusInfo;

	private String userID;

	/**
	 * Set to 1 for the status last chosen through a button and 0 for the others. The values are
	 * shared by all rows and are not read back from storage.
	 */
	private int A_STATUS_TYPE = 0;
	private int B_STATUS_TYPE = 0;
	private int C_STATUS_TYPE = 0;
	private int D_STATUS_TYPE = 0;
	private int NO_STATUS_TYPE = 0;

	/**
	 * Notified of each status change. type is the chosen letter A to D, 不订购 for the No button, or
	 * an empty string when a status is cleared.
	 */
	public interface onProductStatusOnclickListener {
		void onClick(String styleNo, String type);
	}

	/**
	 * Row callback that carries the product, a position, the row's feedback text and its score
	 * list. The remark field calls it through clickCommentsListener.
	 */
	public interface onClickProductListener {
		void onClick(View v, ProductInfo info, int orderType, int indexOf, String orderDetailsCode,List<ScoreInfo> scoreInfo);
	}

	private onProductStatusOnclickListener onProductStatusOnclickListener;
	private onClickProductListener clickProductListener;
	private onClickProductListener clickCommentsListener;
	/**
	 * Department used by getView to find the row's OrderInfo. Click handlers do not use it; they
	 * read orderDepartment from shared preferences each time.
	 */
	private String orderDepartment;
	private int screenWidth;
	/**
	 * Base width of a table cell in the dialogs. The constructor raises it to 100 on screens at
	 * least 1080 wide, and header cell i gets this width plus i.
	 */
	private int defaultCellWidth = 80;
	/**
	 * Created anew on every quick-order click.
	 */
	private QuicklyOrderDialog mQuicklyOrderDialog;
	/**
	 * Shared message dialog for tips and errors. The story and quick-order paths call it without a
	 * null check, so it must be non-null there.
	 */
	private MsgDialog msgDialog;

	/**
	 * Stores the collaborators. screenWidth only picks the cell width: 80 below 1080 and 100 from
	 * 1080 up.
	 */
	public AmarkProductsDisplayAdapter(Context context,
			StorageManager storageManager, String userID,
			String orderDepartment, int screenWidth,MsgDialog msgDialog) {
		this.context = context;
		this.userID = userID;
		mInflater = LayoutInflater.from(context);
		this.storageManager = storageManager;
		this.orderDepartment = orderDepartment;
		this.screenWidth=screenWidth;
		this.msgDialog=msgDialog;
		
		if (screenWidth >= 1080) {
			defaultCellWidth = 100;
		}
	}

	/**
	 * Keeps the given list reference as is and redraws. A caller that changes the list later must
	 * call notifyDataSetChanged itself.
	 */
	public void setUpData(List<ProductInfo> productInfos) {
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}

	/**
	 * Returns 0 for a null or empty list, otherwise the list's size.
	 */
	@Override
	public int getCount() {
		return productInfos != null && productInfos.size() > 0 ? productInfos
				.size() : 0;
	}

	/**
	 * Requires setUpData to have supplied a list that covers position.
	 */
	@Override
	public Object getItem(int position) {
		return productInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Fills one row in this order: reuse or inflate the view; load order, comment, score, child,
	 * status and mark data; set the attribute texts by product kind; show order count, remark,
	 * name, price, gender and bargain month; start the image load; then call addListener.
	 * addListener's department total replaces the count set here.
	 */
	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		
		// No recycled view, so the row layout is inflated and every child is cached in a new
		// ViewHolder set as the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = mInflater.inflate(
					R.layout.topproduct_display_item_layout, null);

			holder.mProductImageView = (LocalNetWorkView) convertView
					.findViewById(R.id.product_imageView);
			holder.product_material = (TextView) convertView
					.findViewById(R.id.product_material);
			holder.product_fabric_composition = (TextView) convertView
					.findViewById(R.id.product_fabric_composition);
			holder.product_sex = (TextView) convertView
					.findViewById(R.id.product_sex);
			holder.product_size_range = (TextView) convertView
					.findViewById(R.id.product_size_range);
			holder.sku_product_name = (TextView) convertView
					.findViewById(R.id.sku_product_name);
			holder.product_month = (TextView) convertView
					.findViewById(R.id.product_month);
			holder.child_sex = (TextView) convertView
					.findViewById(R.id.child_sex);
			holder.child_size = (TextView) convertView
					.findViewById(R.id.child_size);
			holder.product_unit_price = (TextView) convertView
					.findViewById(R.id.product_unit_price); 
			holder.product_count = (TextView) convertView
					.findViewById(R.id.product_count);
			holder.product_remark = (EditText) convertView
					.findViewById(R.id.product_remark);

			holder.isA = (ImageView) convertView.findViewById(R.id.a_region_must);
			holder.isA_choosable = (ImageView) convertView.findViewById(R.id.a_region_choosable);
			holder.isPop=(ImageView) convertView.findViewById(R.id.is_pop);
			holder.tv_mark=(TextView) convertView.findViewById(R.id.tv_mark);
			
			holder.Abtn = (Button) convertView
					.findViewById(R.id.product_display_countA);
			holder.percentA = (TextView) convertView
					.findViewById(R.id.percentA);
			holder.Bbtn = (Button) convertView
					.findViewById(R.id.product_display_countB);
			holder.percentB = (TextView) convertView
					.findViewById(R.id.percentB);

			holder.Cbtn = (Button) convertView
					.findViewById(R.id.product_display_countC);
			holder.percentC = (TextView) convertView
					.findViewById(R.id.percentC);

			holder.Dbtn = (Button) convertView
					.findViewById(R.id.product_display_countD);
			holder.percentD = (TextView) convertView
					.findViewById(R.id.percentD);

			holder.Nobtn = (Button) convertView
					.findViewById(R.id.product_display_countNo);
			holder.percentNo = (TextView) convertView
					.findViewById(R.id.percentNo);

			holder.sizeToSumBtn = (Button) convertView
					.findViewById(R.id.product_display_sizeToSumBtn);
			holder.sumToSizeBtn = (Button) convertView
					.findViewById(R.id.product_display_sumToSizeBtn);
			holder.orderQuicklyBtn = (Button) convertView
					.findViewById(R.id.product_display_quicklyOrder);
			holder.tv_topNum =(TextView) convertView.findViewById(R.id.tv_topNum);
			convertView.setTag(holder);

		} else {
			// Recycled view. Its holder still shows the previous row, so each field below is reset
			// explicitly, including its VISIBLE or GONE state.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_topNum.setText("A-"+(position+1));
		// Every lookup below is keyed by this order detail code, and its part before the first
		// underscore serves as the area id.
		String orderDetailsCode = ShareDataUtils.getSharedStringData(context,
				"LINING", "orderDetailsCode");

		final ProductInfo productInfo = productInfos.get(position);

		// May be null when the style has no order for this user and department; the count display
		// handles that case.
		final OrderInfo orderInfo = storageManager.getOrderInfo(
				productInfo.getStyleNo(), userID, orderDepartment);
		final ProductAttribute productAttribute = storageManager
		                .findProductAttribute(productInfo.getStyleNo());
		// areaId is the part of the order-detail code before the first "_", as in addListener.
		areaId = orderDetailsCode.split("_")[0];
		// Comment and scores use the same keys: style, user, area, detail code, and the department
		// code and name from preferences. scoreInfos is later handed to the remark click callback.
		final CommentInfo commentInfo = storageManager.selectComments(
				productInfo.getStyleNo(), userID, areaId, orderDetailsCode,
				ShareDataUtils.getSharedStringData(context,
						"LINING", "orderDepartment"),
				ShareDataUtils.getSharedStringData(context,
						"LINING", "orderDepartmentName"));
		
		final List<ScoreInfo> scoreInfos = storageManager.selectScoreInfos(
				productInfo.getStyleNo(), userID, areaId, orderDetailsCode,
				ShareDataUtils.getSharedStringData(context,
						"LINING", "orderDepartment"),
				ShareDataUtils.getSharedStringData(context,
						"LINING", "orderDepartmentName"));
		//child sex
		Map<String,String> childProperty = storageManager.getProductChildProperty(productInfo.getStyleNo());
		// A child line is shown only when the property map exists, has the key and the value is
		// non-empty. Otherwise the line is hidden so a recycled row does not keep the previous
		// value. The text is the resource title, a space, then the value.
		if(childProperty!=null&&childProperty.containsKey("childSex")){
			String childSex = childProperty.get("childSex");
			if(!TextUtils.isEmpty(childSex)){
				holder.child_sex.setVisibility(View.VISIBLE);
				String childSexTitle  = context.getResources().getString(R.string.product_child_sex);
				holder.child_sex.setText(String.format("%s %s", childSexTitle,childSex));
			}else{
				holder.child_sex.setVisibility(View.GONE);
			}
		}else{
			holder.child_sex.setVisibility(View.GONE);
		}
		//child size
		if(childProperty!=null&&childProperty.containsKey("childSize")){
			String childSize = childProperty.get("childSize");
			if(!TextUtils.isEmpty(childSize)){
				holder.child_size.setVisibility(View.VISIBLE);
				String childSizeTitle  = context.getResources().getString(R.string.product_child_size);
				holder.child_size.setText(String.format("%s %s", childSizeTitle,childSize));
			}else{
				holder.child_size.setVisibility(View.GONE);
			}
		}else{
			holder.child_size.setVisibility(View.GONE);
		}
		
		// Status stored for this user, style and order detail code; null means the row has no
		// status yet.
		statusInfo = storageManager.selectProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode);
		System.out.println("statusInfo===="+statusInfo);
		// Flags passed to addListener. After the checks below, 1 marks the row's stored status and
		// 0 marks the others.
		int A =0;
		int B =0;
		int C =0;
		int D =0;
		int NO = 0;
		//status
		if (statusInfo == null) {
			
			// No status record, so all five buttons drop back to the default drawable.
			holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
		} else if(statusInfo.getStatus()!=null) {

			// A status of A, B, C, D or NO highlights exactly that button. Any other non-null
			// value, or a record whose status is null, leaves the backgrounds as the recycled view
			// had them.
			if ("A".equals(statusInfo.getStatus())) {
	
				holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				A=1;
			} 
			
			if ("B".equals(statusInfo.getStatus())) {
				
				holder.Bbtn.setBackgroundColor(context.getResources()
						.getColor(R.color.title_bg_f05133));
				holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				B=1;
			} 
			
			if ("C".equals(statusInfo.getStatus())) {
			
				holder.Cbtn.setBackgroundColor(context.getResources()
						.getColor(R.color.title_bg_f05133));
				holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				C=1;
			} 
			
			if ("D".equals(statusInfo.getStatus())) {
	
				holder.Dbtn.setBackgroundColor(context.getResources()
						.getColor(R.color.title_bg_f05133));
				holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				D=1;
			} 
			
			if ("NO".equals(statusInfo.getStatus())) {
			
				holder.Nobtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
				holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				NO=1;
			} 
		}

		//percent of user
		Map<String, String> productMarkMaps = storageManager.getProductMarkInfo(productInfo.getStyleNo());
		// A missing key shows 0%. A present key with an empty value leaves the text unchanged. An
		// empty or null map resets all five to 0%.
		if(productMarkMaps!=null&&!productMarkMaps.isEmpty()){
			if(productMarkMaps.containsKey("0")){
				String percentValue = productMarkMaps.get("0");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentA.setText(percentValue+"%");
				}
			}else{
				holder.percentA.setText("0%");
			}
			
			if(productMarkMaps.containsKey("1")){
				String percentValue = productMarkMaps.get("1");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentB.setText(percentValue+"%");
				}
			}else{
				holder.percentB.setText("0%");
			}
			
			if(productMarkMaps.containsKey("2")){
				String percentValue = productMarkMaps.get("2");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentC.setText(percentValue+"%");
				}
			}else{
				holder.percentC.setText("0%");
			}
			
			if(productMarkMaps.containsKey("3")){
				String percentValue =productMarkMaps.get("3");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentNo.setText(percentValue+"%");
				}
			}else{
				holder.percentNo.setText("0%");
			}
			
			if(productMarkMaps.containsKey("4")){
				String percentValue =productMarkMaps.get("4");
				if(!TextUtils.isEmpty(percentValue)){
					holder.percentD.setText(percentValue+"%");
				}
			}else{
				holder.percentD.setText("0%");
			}
		}else{
			holder.percentA.setText("0%");
			holder.percentB.setText("0%");
			holder.percentC.setText("0%");
			holder.percentD.setText("0%");
			holder.percentNo.setText("0%");
		}
		// Current partition, checked against the partition lists of both the A-region marker and
		// the pop marker.
		String partitionCode = ShareDataUtils.getSharedStringData(
				context, "LINING",
				"partitionCode");
		//region set is_must icon or is_choosable icon
		if(productAttribute!=null){
			// For a region icon, the A partition text must contain this partition code or 全国, and
			// is_a must be 1. An a_type containing 必定 shows the must icon, and one containing 选定
			// shows the choosable icon. Every other case hides both.
			if(productAttribute.getA_partition()!=null&&(productAttribute.getA_partition().contains(partitionCode)||productAttribute.getA_partition().contains("全国"))){
				if(productAttribute.getIs_a() != null 
						&& productAttribute.getIs_a().equals("1")){	
					if(productAttribute.getA_type() != null && productAttribute
							.getA_type().contains("必定")){
						holder.isA.setVisibility(View.VISIBLE);
						holder.isA_choosable.setVisibility(View.GONE);
					}else if(productAttribute.getA_type() != null && productAttribute
							.getA_type().contains("选定")){
						holder.isA_choosable.setVisibility(View.VISIBLE);
						holder.isA.setVisibility(View.GONE);
					}else{
						holder.isA.setVisibility(View.GONE);
						holder.isA_choosable.setVisibility(View.GONE);
					}}else{
							holder.isA.setVisibility(View.GONE);
							holder.isA_choosable.setVisibility(View.GONE);
					}
			}else{			
				holder.isA.setVisibility(View.GONE);
				holder.isA_choosable.setVisibility(View.GONE);
			}
			
			// The three attribute texts depend on the kind. Racquets are tested before the 羽毛球
			// branch because a small kind containing 羽毛球拍 also contains 羽毛球. Each branch shows 暂无
			// when the attribute is null or empty. bigKind and smallKind are dereferenced here,
			// and classType is dereferenced in the accessory test.
			if (productInfo.getBigKind().contains("器材")&&productInfo.
					getSmallKind().contains("羽毛球拍")) {
				Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getQc_model()!=null && !productAttribute.getQc_model().equals("") ){
					 holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "型号",
							productAttribute.getQc_model()));
				}else{
					holder.product_material.setText(getStringInfo(context,
							R.string.product_material2, "型号",
							"暂无"));
				}
				if(productAttribute.getQc_material()!=null && !productAttribute.getQc_material().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							"材质", productAttribute.getQc_material()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "材质", "暂无"));
				}
				if(productAttribute.getQc_serise()!=null && !productAttribute.getQc_serise().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,R.string.product_size_range2, "功能系列",productAttribute.getQc_serise()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,R.string.product_size_range2, "功能系列","暂无"));
				}
            }else if (productInfo.getBigKind().contains("器材")&&(productInfo.
    					getSmallKind().contains("羽毛球")||productInfo.getSmallKind().contains("羽球柄皮"))) {
                   								// Shuttlecocks and grip covers show model, material
                   								// and specification, with labels taken from string
                   								// resources.
                   								Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getBadmintonpjmodel()!=null && !productAttribute.getBadmintonpjmodel().equals("") ){
					 holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_xinghao, productAttribute.getBadmintonpjmodel()));
				}else{
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_xinghao, "暂无"));
				}
				if(productAttribute.getBadmintonpjmaterial()!=null && !productAttribute.getBadmintonpjmaterial().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							R.string.product_caizhi, productAttribute.getBadmintonpjmaterial()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,
							"暂无"));
				}
				if(productAttribute.getBadmintonpjstandard()!=null && !productAttribute.getBadmintonpjstandard().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_guige,productAttribute.getBadmintonpjstandard()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_guige, "暂无"));
				}
			}else if (productInfo.getBigKind().contains("器材")&&productInfo.
					getSmallKind().contains("羽球线")) {
                   								// Strings show model, material and line diameter.
                   								Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getBigKind()+"--"+productInfo.getSmallKind());
				if(productAttribute.getBadmintonpjmodel()!=null && !productAttribute.getBadmintonpjmodel().equals("") ){
					 holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_xinghao, productAttribute.getBadmintonpjmodel()));
				}else{
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_xinghao, "暂无"));
				}
				if(productAttribute.getBadmintonpjmaterial()!=null && !productAttribute.getBadmintonpjmaterial().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							R.string.product_caizhi, productAttribute.getBadmintonpjmaterial()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_caizhi,
							"暂无"));
				}
				if(productAttribute.getBadmintonpjlinediameter()!=null && !productAttribute.getBadmintonpjlinediameter().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_xianjing, productAttribute.getBadmintonpjlinediameter()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_xianjing, "暂无"));
				}
			}else if (productInfo.getBigKind().contains("服装")) {
				// Apparel shows fabric name, fabric content and size range.
				Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind());
				if(productAttribute.getFabricName()!=null && !productAttribute.getFabricName().equals("") ){
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_mianliao, productAttribute.getFabricName()));
				}else{
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_mianliao, "暂无"));
				}
				if(productAttribute.getFabricContent()!=null && !productAttribute.getFabricContent().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							"面料成分", productAttribute.getFabricContent()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "面料成分",
							"暂无"));
				}
				if(productAttribute.getSizeGroup()!=null && !productAttribute.getSizeGroup().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺寸范围",productAttribute.getSizeGroup()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺寸范围", "暂无"));
				}
			}else if (productInfo.getBigKind().contains("鞋类")) {
									// Footwear shows upper material, sole material and size range.
									if(productAttribute.getUpperMaterial()!=null && !productAttribute.getUpperMaterial().equals("") ){
						Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind());

					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							"鞋面材质", productAttribute.getUpperMaterial()));
				}else{		
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							"鞋面材质", "暂无"));
				}
				if(productAttribute.getBottomMaterial()!=null && !productAttribute.getBottomMaterial().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							"鞋底材质", productAttribute.getBottomMaterial()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, "鞋底材质",
							"暂无"));
				}
				if(productAttribute.getSizeGroup()!=null && !productAttribute.getSizeGroup().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺码范围",productAttribute.getSizeGroup()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, "尺码范围", "暂无"));
				}
			}
			else if(productInfo.getBigKind().contains("配件")||productInfo.getBigKind().contains("器材")||productInfo.getClassType().contains("专业竞技")){
				// Any other accessory or equipment, or a class type containing 专业竞技, puts size in
				// the material view and content in the composition view.
				Log.i("ProductDisplayAdapter", "列表类型 = "+productInfo.getBigKind()+"--"+productInfo.getClassType()+"--"+"");
					if(productAttribute.getPj_fabiccontent()!=null && 
						!productAttribute.getPj_fabiccontent().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chengfen,productAttribute.getPj_fabiccontent()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chengfen, "暂无"));
				}
				if(productAttribute.getPj_size()!=null && !productAttribute.getPj_size().equals("") ){
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_chicun, productAttribute.getPj_size()));
				}else{
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_chicun, "暂无"));
				}
				if(productAttribute.getPj_sizecapacity()!=null && !productAttribute.getPj_sizecapacity().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,
							productAttribute.getPj_sizecapacity()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang, "暂无"));
				}
			}else{
								// The fallback swaps those two, putting content in the material
								// view and size in the composition view; capacity stays in the
								// size-range view.
								if(productAttribute.getPj_fabiccontent()!=null && !productAttribute.getPj_fabiccontent().equals("") ){
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_chengfen, productAttribute.getPj_fabiccontent()));
				}else{		
					holder.product_material.setText(getStringInfo(
							context, R.string.product_material2,
							R.string.product_chengfen, "暂无"));
				}
				if(productAttribute.getPj_size()!=null && !productAttribute.getPj_size().equals("") ){
					holder.product_fabric_composition.setText(getStringInfo(
							context, R.string.product_fabric_composition2,
							R.string.product_chicun, productAttribute.getPj_size()));
				}else{
					holder.product_fabric_composition.setText(getStringInfo(context,
							R.string.product_fabric_composition2, R.string.product_chicun,
							"暂无"));
				}
				if(productAttribute.getPj_sizecapacity()!=null && !productAttribute.getPj_sizecapacity().equals("") ){
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang,
							productAttribute.getPj_sizecapacity()));
				}else{
					holder.product_size_range.setText(getStringInfo(context,
							R.string.product_size_range2, R.string.product_rongliang, "暂无"));
				}
			}
			// The pop icon needs the same partition test as the A icon, plus a pop colour string
			// of exactly 1.
			String pop_Partition=productAttribute.getPop_partition();
			String is_popColor=productAttribute.getPop_colorstring();
			if(pop_Partition!=null&&(pop_Partition.contains(partitionCode)||pop_Partition.contains("全国"))){
				if(is_popColor!=null&&is_popColor.length()>0){
					if("1".equals(is_popColor)){
						holder.isPop.setVisibility(View.VISIBLE);
					}else{
						holder.isPop.setVisibility(View.GONE);
					}
				}else{
					holder.isPop.setVisibility(View.GONE);
				}
			}else{
				holder.isPop.setVisibility(View.GONE);
			}
			//story name
			if(productAttribute.getStoryName_zh()!=null&&!"".equals(productAttribute.getStoryName_zh())){
				// The mark line shows the Chinese story name, or is cleared when there is none.
				holder.tv_mark.setText(productAttribute.getStoryName_zh());
			}else{
				holder.tv_mark.setText("");
			}
			
		}else{
			// No attribute record: the icons are hidden and every text shows 暂无 under the label
			// its kind would have had. Here racquet, shuttlecock and string are picked by small
			// kind alone, and 专业竞技 must equal the class type rather than be contained in it.
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
			if(productInfo.getSmallKind().contains("羽毛球拍")){

				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_xinghao, "暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,
						"暂无"));
				holder.product_size_range.setText(getStringInfo(context,R.string.product_size_range2, "功能系列","暂无"));
			} else if(productInfo.getSmallKind().contains("羽毛球")){
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_xinghao, "暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,
						"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_guige, "暂无"));
			}else if(productInfo.getSmallKind().contains("羽球线")){
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_xinghao, "暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_caizhi,
						"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_xianjing, "暂无"));
			}else if(productInfo.getBigKind().contains("服装")){
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_mianliao, "暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, "面料成分",
						"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, "尺寸范围", "暂无"));
			}else if(productInfo.getBigKind().contains("鞋类")){
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						"鞋面材质", "暂无"));
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, "鞋底材质",
						"暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, "尺码范围", "暂无"));
			}else if(productInfo.getBigKind().contains("配件")||productInfo.getBigKind().contains("器材")||"专业竞技".equals(productInfo.getClassType())){
				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_chengfen,
						"暂无"));
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_chicun, "暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_rongliang, "暂无"));
			}else{

				holder.product_fabric_composition.setText(getStringInfo(context,
						R.string.product_fabric_composition2, R.string.product_chengfen,
						"暂无"));
				holder.product_material.setText(getStringInfo(
						context, R.string.product_material2,
						R.string.product_chicun, "暂无"));
				holder.product_size_range.setText(getStringInfo(context,
						R.string.product_size_range2, R.string.product_rongliang, "暂无"));
			}
			holder.tv_mark.setText("");
		}
		
	
		

		//number  of order
		if (orderInfo != null) {
			// Interim count taken from the OrderInfo; addListener overwrites it with the
			// department total.
			if (orderInfo.getQuantity() > 0) {
				holder.product_count.setText(String.valueOf(orderInfo.getQuantity()));
			} else {
				holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
			}
		} else {
			holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
		}

		//comment
		if (commentInfo != null) {
			// The remark shows stored feedback, or is cleared so a recycled row does not keep old
			// text.
			if (commentInfo.getFeedbackInfo() != null && commentInfo.getFeedbackInfo().length() > 0) {
				holder.product_remark.setText(commentInfo.getFeedbackInfo());
			} else {
				holder.product_remark.setText("");
			}
		}else{
			holder.product_remark.setText("");
		}

		//image
		Object o = holder.mProductImageView.getTag();
		// A tag left from an earlier binding that differs from this style number clears the old
		// bitmap before the new load starts.
		if (o != null && !((String) o).equals(productInfo.getStyleNo())) {
			holder.mProductImageView.setImageBitmap(null);
		}
		// The tag names the file this binding expects, and the load callback draws only when the
		// tag equals the view's filePath.
		holder.mProductImageView.setTag(productInfo.getStyleNo()+".jpg");
		holder.mProductImageView.setFileLocalPath(Api.pictureUrl);

		holder.sku_product_name.setText(productInfo.getStyleNo()+"  "+productInfo.getProductName());
		// Price text is Tools.getPrice applied to the clothing price.
		holder.product_unit_price.setText(String.valueOf(Tools.getPrice(productInfo.getClothingPrice())));
		holder.product_sex.setText(getStringInfo(context, R.string.product_sex1, productInfo.getGender()));

		String bargainMonth = "";
		// When ISINNER is 2, one bargain month is read for the partition of the superior customer
		// and its first six characters are shown. The full value also goes to addListener for the
		// order dialogs. In every other case bargainMonth stays empty.
		if("2".equals(ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER"))){
			String partitioncode=storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(
					context, "LINING",
					"superiorCustomerCode"));
     	  bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(),partitioncode);
			// Only the first six characters of the bargain month are shown. A null or shorter
			// value shows "暂无".
			holder.product_month.setText(getStringInfo(context, R.string.order_month1,
					bargainMonth != null && bargainMonth.length() >= 6 ? bargainMonth.substring(0, 6) : "暂无"));
		}else{
			// In every other case the months of all partition rules are listed, and each rule's
			// bargain month must have at least six characters.
			List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
			String bargain_month = "";
			if(list != null && list.size() > 0){
				// Several rules are joined as a space, the code, a colon and the first six
				// characters, with two extra spaces between entries. Rules P1 with 20200315 and P2
				// with 20200401 give " P1:202003   P2:202004".
				if(list.size() > 1){
					for (int i = 0; i < list.size(); i++) {
						
						if(i == list.size() - 1){
							bargain_month = bargain_month + " " + list.get(i).getPartitionCode()+":"
									+list.get(i).getBargainMonth().substring(0,6);
						}else{
							bargain_month = bargain_month + " " + list.get(i).getPartitionCode()+":"
									+list.get(i).getBargainMonth().substring(0,6)+"  ";
						}
					}
				}else{
					// A single rule shows its month for each of A1 to A4.
					String date = list.get(0).getBargainMonth().substring(0,6);
					bargain_month = " A1:"+date + "   A2:"+date + "   A3:"+date + "   A4:"+date;
				}
			}else{
				// With no rules, A1 to A4 each show 暂无.
				bargain_month = " A1: 暂无" + "   A2: 暂无" + "   A3: 暂无" + "   A4: 暂无";
			}
			
			holder.product_month.setText(getStringInfo(context, R.string.order_month1,  bargain_month));
		}

		// Loads the local image for the style. On success the decoded bitmap is drawn; on failure
		// no_data_image is shown.
		ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo()+".jpg", holder.mProductImageView, true, false, new ImageCacheLoader.GetLocalCallBack() {
			@Override
			public void localSuccess(Object obj) {
				LocalNetWorkView view = (LocalNetWorkView) obj;
				if (view.getTag().equals(view.filePath)) {
					view.setImageBitmap(view.bm);
				}

			}

			@Override
			public void localFalse(Object obj) {
				((LocalNetWorkView) obj)
						.setImageResource(R.drawable.no_data_image);
			}
		});

		holder.mProductImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Passes the values looked up above so the click handlers work on this row's data; the
		// status flags and bargainMonth are captured as finals.
		addListener(holder, productInfo, position, orderInfo,
				commentInfo, orderDetailsCode, screenWidth, bargainMonth,
				scoreInfos,  A, B, C, D, NO);
		return convertView;
	}
               
	
	/**
	 * Fills the format resource id with a label and a value, for two-placeholder templates.
	 */
	private String getStringInfo(Context context, int id, String content, String content1) {

		String format = context.getResources().getString(id);
		return String.format(format, content, content1);
	}

	/**
	 * Same as above, but the label is itself a string resource that is resolved first.
	 */
	private String getStringInfo(Context context, int id, int content, String content1) {

		String format = context.getResources().getString(id);
		String contentText  = context.getResources().getString(content);
		return String.format(format, contentText, content1);
	}

	/**
	 * One-value variant, used for the gender and order-month templates.
	 */
	private String getStringInfo(Context context, int id,
                                 String content) {

		String format = context.getResources().getString(id);
		return String.format(format, content);
	}

	/**
	 * Must be set before any status button is clicked, because the handlers call it without a null
	 * check.
	 */
	public void setProductStatusOnclickListener(
			onProductStatusOnclickListener l) {
		this.onProductStatusOnclickListener = l;
	}

	public void setClickProductListener(onClickProductListener l) {
		this.clickProductListener = l;
	}

	public void setClickCommentsListener(onClickProductListener l) {
		this.clickCommentsListener = l;
	}

	/**
	 * Wires every button of one row. It first refreshes areaId and the count from the department
	 * total, then attaches handlers that read storage and preferences at click time. The status
	 * handlers toggle one stored status per style. The quick-order handler saves one quantity
	 * split by ratio. sumToSizeBtn and sizeToSumBtn build the month and size tables and save them
	 * only after their totals agree and reach the minimum order sum.
	 */
	private void addListener(final ViewHolder holder,
			final ProductInfo productInfo, final int position,
			final OrderInfo orderInfo, final CommentInfo commentInfo,
			final String orderDetailsCode, int widthScreen,
			final String bargainMonth, final List<ScoreInfo> scoreInfos,
			final int A, final int B, final int C, final int D, final int NO) {
		// areaId becomes the text before the first underscore of the order detail code; a code
		// without an underscore is used whole.
		String[] areaidArray = orderDetailsCode.split("_");
		if (areaidArray[0].toString() != null) {
			areaId = areaidArray[0].toString();
		}
		// 显示已订购的总数量
		int quantityTotal = storageManager.selectTotalQuantityOrderInfo(
				productInfo, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
		// Total ordered for this style across months under the preference department. A total of 0
		// shows the hint text instead, and either result replaces the count getView set from
		// OrderInfo.
		if (quantityTotal == 0) {
			holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
		} else {
			holder.product_count.setText(quantityTotal + "");
		}

		// Count clicks are accepted but do nothing.
		holder.product_count
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

		// Remark clicks go to clickCommentsListener when one is set. position travels in the
		// orderType slot, 0 in indexOf, and the feedback text in the orderDetailsCode slot, or
		// empty text when there is no comment.
		holder.product_remark
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (AmarkProductsDisplayAdapter.this.clickCommentsListener != null) {
							AmarkProductsDisplayAdapter.this.clickCommentsListener.onClick(v, productInfo, position, 0,
									commentInfo != null ? commentInfo.getFeedbackInfo() : "", scoreInfos);
						}
					}
				});

		// 点击A
		holder.Abtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A toggles off when the status stored for this row is A. Otherwise the click
				// selects A.
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "A")) {
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					// The delete record carries the user, detail code, style and status letter,
					// the same keys the insert uses.
					ProductStatusInfo aBStatusInfo = new ProductStatusInfo();
					aBStatusInfo.setUserCode(userID);
					aBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					aBStatusInfo.setStyleno(productInfo.getStyleNo());
					aBStatusInfo.setStatus("A");
					storageManager.deleteProductStatus(aBStatusInfo);
					// An empty type tells the listener the row has no status now.
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "");

				} else {
					// Selecting A highlights only A, stores the A record through
					// insertOrUpdateProductStatus and reports A.
					ProductStatusInfo aBStatusInfo = new ProductStatusInfo();
					aBStatusInfo.setUserCode(userID);
					aBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					aBStatusInfo.setStyleno(productInfo.getStyleNo());
					aBStatusInfo.setStatus("A");
					holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));//按钮变色
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=1;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					storageManager
							.insertOrUpdateProductStatus(aBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "A");
				}

			}
		});
		// 点击B
		holder.Bbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle as A, for status B. A stored B clears all highlights and deletes the
				// record; otherwise B is highlighted, stored and reported.
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "B")) {
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo bBStatusInfo = new ProductStatusInfo();
					bBStatusInfo.setUserCode(userID);
					bBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					bBStatusInfo.setStyleno(productInfo.getStyleNo());
					bBStatusInfo.setStatus("B");
					storageManager.deleteProductStatus(bBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "");
				} else {
					holder.Bbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					ProductStatusInfo bBStatusInfo = new ProductStatusInfo();
					bBStatusInfo.setUserCode(userID);
					bBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					bBStatusInfo.setStyleno(productInfo.getStyleNo());
					bBStatusInfo.setStatus("B");
					B_STATUS_TYPE=1;
					A_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					storageManager
							.insertOrUpdateProductStatus(bBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "B");
				}

			}
		});
		// 点击C
		holder.Cbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle for C, following the A handler.
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "C")) {
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo bBStatusInfo = new ProductStatusInfo();
					bBStatusInfo.setUserCode(userID);
					bBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					bBStatusInfo.setStyleno(productInfo.getStyleNo());
					bBStatusInfo.setStatus("C");
					storageManager.deleteProductStatus(bBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "");
				} else {

					holder.Cbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);

					ProductStatusInfo cBStatusInfo = new ProductStatusInfo();
					cBStatusInfo.setUserCode(userID);
					cBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					cBStatusInfo.setStyleno(productInfo.getStyleNo());
					cBStatusInfo.setStatus("C");
					C_STATUS_TYPE=1;
					B_STATUS_TYPE=0;
					A_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					storageManager
							.insertOrUpdateProductStatus(cBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "C");
				}
			}
		});

		// 点击D
		holder.Dbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle for D. The highlight is set in place, with the other four buttons reset
				// around it.
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "D")) {
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo bBStatusInfo = new ProductStatusInfo();
					bBStatusInfo.setUserCode(userID);
					bBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					bBStatusInfo.setStyleno(productInfo.getStyleNo());
					bBStatusInfo.setStatus("D");
					storageManager.deleteProductStatus(bBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "");
				} else {

					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);

					ProductStatusInfo dBStatusInfo = new ProductStatusInfo();
					dBStatusInfo.setUserCode(userID);
					dBStatusInfo.setOrderDetailsCode(orderDetailsCode);
					dBStatusInfo.setStyleno(productInfo.getStyleNo());
					dBStatusInfo.setStatus("D");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=1;
					NO_STATUS_TYPE=0;
					storageManager
							.insertOrUpdateProductStatus(dBStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "D");
				}
			}
		});

		//点击不订购
		holder.Nobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggle for the No button, stored as NO.
				if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "NO")) {
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo noStatusInfo = new ProductStatusInfo();
					noStatusInfo.setUserCode(userID);
					noStatusInfo.setOrderDetailsCode(orderDetailsCode);
					noStatusInfo.setStyleno(productInfo.getStyleNo());
					noStatusInfo.setStatus("NO");
					storageManager.deleteProductStatus(noStatusInfo);
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "");
				} else {

					holder.Nobtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));
					holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);

					ProductStatusInfo noStatusInfo = new ProductStatusInfo();
					noStatusInfo.setUserCode(userID);
					noStatusInfo.setOrderDetailsCode(orderDetailsCode);
					noStatusInfo.setStyleno(productInfo.getStyleNo());
					noStatusInfo.setStatus("NO");
					D_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					A_STATUS_TYPE=0;
					NO_STATUS_TYPE=1;
					storageManager.insertOrUpdateProductStatus(noStatusInfo);
					// The listener receives 不订购 for this status instead of the stored code NO.
					onProductStatusOnclickListener.onClick(
							productInfo.getStyleNo(), "不订购");
				}

			}
		});

		// 快速下单
		holder.orderQuicklyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Story products cannot be ordered here; the click only shows the tip.
				if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
				}else{
					// A new dialog is created per click and can be cancelled by the back key or an
					// outside touch.
					mQuicklyOrderDialog = new QuicklyOrderDialog(context);
					mQuicklyOrderDialog.setCancelable(true);
					mQuicklyOrderDialog.setCanceledOnTouchOutside(true);
					String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");
					String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");
					String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");
					// Ordering needs ISINNER 2, isOrder 1 and a chosen department. Otherwise a
					// message appears and the dialog is not shown.
					if("2".equals(isInner) && "1".equals(isOrder)){
						if (!TextUtils.isEmpty(orderDepartment)) {
							// Prefills the current total when it is non-zero, and sets the minimum
							// order sum the dialog displays.
							int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, orderDepartment);
							if(quantityTotal != 0){
								mQuicklyOrderDialog.setOrderCount(quantityTotal);
							}

							int selectMinOrderSum = storageManager
									.selectMinOrderSum(productInfo);
							mQuicklyOrderDialog.setMiniCount(selectMinOrderSum);
							mQuicklyOrderDialog.show();

						} else {
							msgDialog.setMsg("请先选择基础订货单位!");
							msgDialog.show();
						}
					}else{
						msgDialog.setMsg("您当前没有下单权限!");
						msgDialog.show();
					}

					// The save listener is attached after show, and also in the branches where the
					// dialog stays hidden.
					mQuicklyOrderDialog
							.setOnSaveOrderListener(new QuicklyOrderDialog.onSaveOrderListener() {
								@Override
								public void saveOrder(String ordercount) {

									int selectMinOrderSum = storageManager
											.selectMinOrderSum(productInfo);

									String orderDepartment = ShareDataUtils
											.getSharedStringData(context,
													"LINING",
													"orderDepartment");
									String superiorCustomerCode = ShareDataUtils
											.getSharedStringData(context,
													"LINING",
													"superiorCustomerCode");
									// An empty or 0 entry deletes the style's orders for the
									// department. Any other entry must parse as an int and reach
									// the minimum order sum.
									if (!TextUtils.isEmpty(ordercount)
											&& !ordercount.equals("0")) {
										if (Integer.parseInt(ordercount) < selectMinOrderSum) {
											msgDialog.setMsg("购买数量必须大于等于最小起订量："
													+ selectMinOrderSum);
											msgDialog.show();
										} else {

											// The order month is the first six characters of the
											// bargain month that getView passed in.
											String orderMonth = bargainMonth
													.substring(0, 6);

											// Customer ratios take precedence, matched by superior
											// customer, area, detail code and the product's kind,
											// gender, templet type and size group. Without them
											// the default scale for the product and detail code is
											// used.
											List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
													.selectCustomerSizeAssignInfos(
															superiorCustomerCode,
															areaId,
															orderDetailsCode,
															productInfo.getBigKind(),
															productInfo.getGender(),
															productInfo.getSmallKind(),
															productInfo.getTempletType(),
															productInfo.getSizeGroup());
											if (customerSizeAssignInfos != null
													&& customerSizeAssignInfos.size() > 0) {
												assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
												for (int j = 0; j < customerSizeAssignInfos.size(); j++) {
													SizeAssignInfo assignInfo = new SizeAssignInfo();
													assignInfo.setSizeName(customerSizeAssignInfos.get(j).getSizeName());
													// Each ratio value must parse as a long.
													assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(j).getRatioValue()));
													assignScaleOrderInfos.add(assignInfo);
												}
											} else {
												assignScaleOrderInfos = storageManager
														.selectSizeScaleOrderInfos(
																productInfo,
																orderDetailsCode);
											}

											double editTextNum = Double
													.parseDouble(ordercount);
											int counts = 0;// 存放计算出来的数量
											List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();// 计算的尺码用来保存
											// 按尺码比例保存
											if (assignScaleOrderInfos != null
													&& assignScaleOrderInfos.size() > 0) {
												// Every size except the last gets its scale times
												// the quantity over 100, passed through
												// Tools.getPrice1. Scales 30, 30 and 40 with
												// quantity 10 give 3.0 for each of the first two
												// sizes before that call.
												for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
													SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
													double count1 = (((double) assignScaleOrderInfos
															.get(k).getSizeScale() * editTextNum) / 100);

													sizeAssignInfo.setSizeScale(Tools.getPrice1(count1));// 按尺码比例分配的尺码数量
													sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
													listCount.add(sizeAssignInfo);
													counts += Tools.getPrice1(count1);
												}
												// 最后一个尺码取剩余数量
												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
												// The last size receives getPrice1 of the quantity
												// minus the parts already handed out, so the size
												// quantities add up to getPrice1 of the total
												// whatever the individual results are.
												sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
												sizeAssignInfo.setSizeName(assignScaleOrderInfos
														.get(assignScaleOrderInfos.size() - 1)
														.getSizeName());
												listCount.add(sizeAssignInfo);

											}

											// Existing orders and order info for the style and
											// department are removed before the new order is
											// written, so a save replaces the previous quantities
											// instead of adding to them.
											storageManager.deleteOrder(
													productInfo.getStyleNo(),
													orderDepartment);
											storageManager.deleteOrderInfo(
													productInfo.getStyleNo(),
													orderDepartment);
											OrderInfo info = new OrderInfo();
											// One OrderInfo holds the whole quantity. Its total
											// price is the quantity times the clothing price,
											// stored as the double's text, so 10 at 99.5 gives
											// 995.0.
											info.setQuantity(Integer.parseInt(ordercount));
											info.setOrderMonth(orderMonth);// 订货月
											info.setAreaId(areaId);
											info.setStyleNo(productInfo.getStyleNo());
											info.setSubOrdergoodsId(orderDetailsCode); // 订货单位明细单ID
											info.setOperator(userID);
											info.setOrderDepartment(orderDepartment);// 订货单位
											info.setDirectlyCustomer(superiorCustomerCode);// 客户code
											info.setOrderSource("6");// 订单来源
											info.setTotalPrice(Integer.parseInt(ordercount)
													* Double.parseDouble(productInfo.getClothingPrice())
													+ "");

											storageManager.insertOrder(info);
											// One size record is written per split entry, with its
											// quantity cast to int and its own total price.
											for (int k = 0; k < listCount.size(); k++) {

												OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
												int sizeCount = (int) listCount.get(k).getSizeScale();
												assignInfo.setAreaID(areaId);
												assignInfo.setDirectlyCustomer(superiorCustomerCode);
												assignInfo.setOrdersource("6");
												assignInfo.setOperator(userID);
												assignInfo.setSubOrderGoodsId(orderDetailsCode);
												assignInfo.setOrderMonth(orderMonth);
												assignInfo.setOrderDepartment(orderDepartment);
												assignInfo.setStyleno(productInfo.getStyleNo());
												assignInfo.setSizeName(listCount.get(k).getSizeName());
												assignInfo.setQuantity(sizeCount + "");
												assignInfo.setTotalPrice(sizeCount
														* Double.parseDouble(productInfo.getClothingPrice())
														+ "");
												storageManager.insertOrUpdataSizeAssignInfo(assignInfo);

											}

										}

									} else {
										// Deletion path for an empty or zero entry.
										storageManager.deleteOrder(
												productInfo.getStyleNo(),
												orderDepartment);
										storageManager.deleteOrderInfo(
												productInfo.getStyleNo(),
												orderDepartment);
										MsgToast.geToast().setMsg("订单删除成功!");
									}

									// The row count is refreshed after every save attempt,
									// including one rejected for being below the minimum.
									int quantityTotal = storageManager
											.selectTotalQuantityOrderInfo(
													productInfo,
													orderDepartment);
									if (quantityTotal == 0) {
										holder.product_count.setText(context
												.getResources()
												.getString(R.string.hint_input_buy_count));
									} else {
										holder.product_count.setText(quantityTotal + "");
									}

								}
							});

				}
			}
		});

		// 点击进入数量分配到尺码
		holder.sumToSizeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sum-to-size dialog: month totals are entered in one row and split across sizes
				// by ratio in the grid. Story products and users without ordering rights are
				// turned away first.
				if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
					msgDialog.setMsg(R.string.story_product_tips);
					msgDialog.show();
				}else{
					String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");
					String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");
					String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");
					//判断权限
					if("2".equals(isInner) && "1".equals(isOrder)){
						if (orderDepartment != null && !orderDepartment.equals("")) {
							// Start is the bargain month. End is the endOrderMonthly of the order
							// detail entry whose code matches the stored one, or empty when no
							// entry matches.
							String start = bargainMonth;
							String end = "";
							String str = ShareDataUtils.getSharedStringData(context, "LINING", "lining_districtcode");
							Gson gson = new Gson();
							// The stored user JSON must parse to a UserBean; its orderDetailsInfo
							// list may be null or empty.
							ResultBeans.UserBean user = gson.fromJson(str, ResultBeans.UserBean.class);
							List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = user.orderDetailsInfo;
							if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
								for (int i = 0; i < orderDetailsInfo.size(); i++) {
									if (ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)) {
										end = orderDetailsInfo.get(i).endOrderMonthly;
										break;
									}
								}
							}
							SimpleDateFormat parser = new SimpleDateFormat("yyyymmdd"); //此处的大写"MM"为月份,小写"mm"为分钟
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");
							try {
								// Both dates go through the parser and formatter in one try block,
								// so a failed start parse leaves end unformatted as well.
								// getMonthBetween then reads only a yyyy-MM prefix from each.
								start = formatter.format(parser.parse(start));
								end = formatter.format(parser.parse(end));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							System.out.println("start=="+start +"  end=="+end);
							// 计算从一个月到另一个月(从start到end)的月份
							List<String> monthlist = null;
							try {
								// A ParseException there, for example on an empty end, leaves
								// monthlist null, and the dialog does not open.
								monthlist = getMonthBetween(start, end);
								System.out.println("monthlist=="+monthlist);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// If the month list could not be built, the dialog is not opened.
							if (monthlist == null) {
								return;
							}
							// months[0] is the 订购月 label, so a range of three months gives an
							// array of four.
							months = new String[monthlist.size()];
							months = monthlist.toArray(months);

							// 数据源
							final List<String> list = storageManager.selectSizeNameInfos(productInfo);

							// The size list gets an empty first entry so that grid column 0 is the
							// month label column; list.get(k) then names grid column k.
							list.add(0, "");
							final String[] slist = new String[list.size()];
							final String[] slist1 = list.toArray(slist);
							// 列数
							int scaleSize = list.size();

							// Display ratios: customer ratios for the product and detail code, or
							// else the stored assignment.
							List<ResultBeans.CustomerSizeAssignInfo> customerAssignInfos = storageManager.selectCustomerSizeInfos(productInfo, orderDetailsCode);
							if (customerAssignInfos != null && customerAssignInfos.size() > 0) {
								assignInfos = new ArrayList<SizeAssignInfo>();
								for (int j = 0; j < customerAssignInfos.size(); j++) {
									SizeAssignInfo assignInfo = new SizeAssignInfo();
									assignInfo.setSizeName(customerAssignInfos.get(j).getSizeName());
									assignInfo.setSizeScale(Long.parseLong(customerAssignInfos.get(j).getRatioValue()));
									assignInfos.add(assignInfo);
								}
							} else {
								assignInfos = storageManager.selectSizeAssginInfos(productInfo, orderDetailsCode);
							}

							// 用户自定义分配比例
							List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
									.selectCustomerSizeAssignInfos(
											ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"),
											areaId, orderDetailsCode,
											productInfo.getBigKind(),
											productInfo.getGender(),
											productInfo.getSmallKind(),
											productInfo.getTempletType(),
											productInfo.getSizeGroup());
							// Split ratios, chosen as in the quick order; these drive every
							// automatic split in this dialog.
							if (customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0) {
								assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
								for (int j = 0; j < customerSizeAssignInfos.size(); j++) {
									SizeAssignInfo assignInfo = new SizeAssignInfo();
									assignInfo.setSizeName(customerSizeAssignInfos.get(j).getSizeName());
									assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(j).getRatioValue()));
									assignScaleOrderInfos.add(assignInfo);
								}
								System.out.println("客户自定义");
							} else {
								assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
							}
							// Ratios are listed as size/percent pairs, only for sizes present in
							// the size list. An empty result hides both ratio views.
							StringBuffer buffer = new StringBuffer();
							if (assignInfos != null) {// 显示分配比例
								for (int j = 0; j < assignInfos.size(); j++) {
									// 如果cell和数据相对应上则显示出比例
									if (list.contains(assignInfos.get(j).getSizeName())) {
										buffer.append(assignInfos.get(j).getSizeName()+ "/" + assignInfos.get(j).getSizeScale()+ "%  ");
									}
								}
							}
							System.out.println("list==="+ list.toString());
							System.out.println("buffer===="+ buffer.toString());
							final View view = LayoutInflater.from(context).inflate(R.layout.sizeassign_dialog, null);
							final HorizontalScrollView horizontalScrollView01 = (HorizontalScrollView) view.findViewById(R.id.HorizontalScrollView01);
							TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
							int selectMinOrderSum = storageManager.selectMinOrderSum(productInfo);
							miniCount.setText("最小起订量:"+selectMinOrderSum);
							// 错误提示信息
							final TextView errorMsg = (TextView) view.findViewById(R.id.errorMsg);
							// The scroll view takes focus before its children and requests focus
							// on touch. The touch listener returns false so the touch still
							// scrolls.
							horizontalScrollView01.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
							horizontalScrollView01.setFocusable(true);
							horizontalScrollView01.setFocusableInTouchMode(true);

							horizontalScrollView01
									.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View v,
												MotionEvent event) {
											v.requestFocusFromTouch();
											return false;
										}
									});
							ListView sumTotalListview = (ListView) view.findViewById(R.id.sumTotalListview);
							ListView sumListview = (ListView) view.findViewById(R.id.sumListview);
							ListView sizeAssignListView = (ListView) view.findViewById(R.id.sizeAssignListView);
							ListView sizeSumListView = (ListView) view.findViewById(R.id.sizeSumListView);

							TextView view1 = (TextView) view.findViewById(R.id.test_textView);
							TextView sizeAssignText = (TextView) view.findViewById(R.id.sizeAssignText);
							sizeAssignText.setText("尺码比例:  ");

							TextView sizeAssignTextInfo = (TextView) view.findViewById(R.id.sizeAssign);
							sizeAssignTextInfo.setText(buffer.toString());
							if("".equals(buffer.toString())||buffer.toString()==null){
								sizeAssignText.setVisibility(View.GONE);
								sizeAssignTextInfo.setVisibility(View.GONE);
							}
							// 表格
							final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
							// The four tables share row and column indexes. table is the size
							// grid: a header row, then one row per month. table1 is the month
							// header row plus one row of month totals. table2 is a header plus the
							// grand total. table3 is a header plus one size sum per month.
							final ArrayList<SizeAssignAdapter.TableRow> table1 = new ArrayList<SizeAssignAdapter.TableRow>();
							final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
							final ArrayList<SizeSumAdapter.TableRow> table3 = new ArrayList<SizeSumAdapter.TableRow>();

							final SizeSumAdapter sizeSumAdapter = new SizeSumAdapter(
									context, table3);
							final SumAdapter sumAdapter = new SumAdapter(
									context, table2);
							final SizeAssignAdapter tableAdapter1 = new SizeAssignAdapter(
									context, table1);
							final TableAdapter tableAdapter = new TableAdapter(
									context, table);

							//尺码汇总项表格
							// 设置每个表头单元格
							final SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];
							// Single-column headers sized to defaultCellWidth.
							int width3 = defaultCellWidth;
							for (int i = 0; i < titles3.length; i++) {
								titles3[i] = new SizeSumAdapter.TableCell(
										"汇总", i * 1 + width3, -1, 2);
							}
							// 设置表头
							table3.add(new SizeSumAdapter.TableRow(titles3));

							//汇总项表格
							// 设置每个表头单元格
							final SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
							int width2 = defaultCellWidth;
							for (int i = 0; i < titles2.length; i++) {
								titles2[i] = new SumAdapter.TableCell(
										"汇总", i * 1 + width2, -1, 2);
							}
							// 设置表头
							table2.add(new SumAdapter.TableRow(titles2));
							// 设置每个表头单元格 订货数量
							final SizeAssignAdapter.TableCell[] titles1 = new SizeAssignAdapter.TableCell[months.length];
							// One month header cell per entry of months; column i is
							// defaultCellWidth plus i wide.
							int width1 = defaultCellWidth;
							for (int i = 0; i < titles1.length; i++) {
								titles1[i] = new SizeAssignAdapter.TableCell(
										months[i],
										i * 1 + width1,
										-1,
										2);
							}
							table1.add(new SizeAssignAdapter.TableRow(titles1));

							// The totals list is one unit wider than a column for each month
							// entry: width 80 with four entries gives 324.
							LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
									(width1 + 1) * months.length,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							sumTotalListview.setLayoutParams(layoutParams2);

							//汇总项表格
							LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(width1 + 2, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams3.leftMargin = 5;
							sumListview.setLayoutParams(layoutParams3);

							//尺码汇总项表格
							RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width1 + 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
							// The size-sum column is pinned to the top right of its parent.
							layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							layoutParams5.rightMargin = 20;
							layoutParams5.topMargin = 20;
							sizeSumListView.setLayoutParams(layoutParams5);

							//尺码列表
							RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(width1 + 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
							// The grid scroll view spans the width but leaves defaultCellWidth
							// free on the right, where the size-sum column sits.
							layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
							layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							layoutParams6.leftMargin = 20;
							layoutParams6.topMargin = 20;
							layoutParams6.rightMargin = defaultCellWidth;
							horizontalScrollView01.setLayoutParams(layoutParams6);

							// 设置每个表头单元格
							final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
							int width = defaultCellWidth;
							// Grid header: size names, with column 0 blank and column k
							// defaultCellWidth plus k wide.
							for (int i = 0; i < titles.length; i++) {
								titles[i] = new TableAdapter.TableCell(slist1[i], width + 1 * i, -1, 2);
								if(i==0){
									titles[i] = new TableAdapter.TableCell("", width + 1 * i, -1, 2);
								}
							}

							// 设置表头
							table.add(new TableAdapter.TableRow(titles));
							// Existing per-size records decide how the grid is filled. When any
							// exist the grid comes from them; otherwise it comes from month totals
							// split by ratio.
							List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
									.selectOrderBySizeAssignInfo(
											productInfo,
											orderDetailsCode,
											areaId,
											ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"),
											ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
							if (orderBySizeAssignInfos != null
									&& orderBySizeAssignInfos.size() > 0) {

								int quantity = 0;
								List<String[]> newList = new ArrayList<String[]>();
								List<String> sumList = new ArrayList<String>();
								// For each month, one quantity per size is read and summed.
								// sumList first gets 0 for the label column, so sumList index
								// matches month index.
								for (int i = 1; i < months.length; i++) {
									String[] quantityArray = new String[list.size()];
									quantityArray[0] = "0";
									if(sumList.size()==0){
										sumList.add("0");
									}
									int sum=0;
									for (int k = 1; k < list.size(); k++) {
										quantity = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i], list.get(k));
										if(quantity==0){
											quantityArray[k] ="0";
										}else{
											quantityArray[k] = quantity + "";
										}
										if(quantity==0){
											sum+=0;
										}else{
											sum+=quantity;
										}
									}
									sumList.add(sum+"");

									// 设置数据
									newList.add(quantityArray);
								}

								// Grid row i+1 shows months[i+1], followed by the stored
								// quantities.
								for (int i = 0; i < months.length - 1; i++) {
									final TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
									String[] strings = newList.get(i);
									for (int k = 0; k < cells.length; k++) {
										cells[k] = new TableAdapter.TableCell(strings[k], titles[k].width, -1, 0);
										if(k==0){
											cells[k] = new TableAdapter.TableCell(months[i + 1], titles[k].width, -1, 2);
										}
									}
									table.add(new TableAdapter.TableRow(cells));
								}

								// Size-sum row i+1 shows that month's summed quantity.
								for(int i=0;i < months.length - 1;i++){
									final SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
									for (int k = 0; k < cells.length; k++) {
										cells[k] = new SizeSumAdapter.TableCell(sumList.get(i+1), titles3[k].width, -1, 0);
										if("0".equals(sumList.get(i+1))){
											cells[k] = new SizeSumAdapter.TableCell("0", titles3[k].width, -1, 0);
										}
									}
									table3.add(new SizeSumAdapter.TableRow(cells));
								}

								// Totals row: the label 订购数量 in column 0, then one sumList value
								// per month.
								final SizeAssignAdapter.TableCell[] cells = new SizeAssignAdapter.TableCell[months.length];
								for(int k=0;k<cells.length;k++) {
									cells[k] = new SizeAssignAdapter.TableCell(sumList.get(k), titles1[k].width, -1, 0);
									if(k==0){
										cells[k] = new SizeAssignAdapter.TableCell("订购数量", titles1[k].width, -1, 2);
									}
								}
								table1.add(new SizeAssignAdapter.TableRow(cells));

								//汇总
								final SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
								// The grand total adds every month total; sumList[0] is 0 and adds
								// nothing.
								int sum=0;
								for(int i=0;i<sumList.size();i++){
									sum+=Integer.parseInt(sumList.get(i));
								}

								System.out.println("sum111==="+sum);
								for (int i = 0; i < cells2.length; i++) {
									cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
								}
								table2.add(new SumAdapter.TableRow(cells2));

							} else {

								// No size records: each month's total comes from the stored order
								// info, with null read as 0.
								List<String> sumList=new ArrayList<String>();
								String sumTotal=null;
								sumList.add("0");
								for (int i = 0; i < months.length - 1; i++) {
									sumTotal = storageManager.selectSumOrderInfo(productInfo,
											orderDetailsCode,
											areaId,
											ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i+1]);
									if(sumTotal ==null){
										sumList.add("0");
									}else{
										sumList.add(sumTotal);
									}
								}

								//汇总
								final SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
								int sum=0;
								for(int i=0;i<sumList.size();i++){
									sum+=Integer.parseInt(sumList.get(i));
								}
								System.out.println("sum2222==="+sum);
								for (int i = 0; i < cells2.length; i++) {
									cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
								}
								table2.add(new SumAdapter.TableRow(cells2));

								// sumList starts with the 0 entry here, so this branch builds the
								// size-sum column, a totals row that shows zeros as blanks, and
								// blank grid rows that the loop below fills.
								if(sumList.size()>0&&sumList!=null){

									for(int i=0;i < months.length - 1;i++){
										final SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
										for (int k = 0; k < cells.length; k++) {
											cells[k] = new SizeSumAdapter.TableCell(sumList.get(i+1), titles3[k].width, -1, 0);
											if("0".equals(sumList.get(i+1))){
												cells[k] = new SizeSumAdapter.TableCell("0", titles3[k].width, -1, 0);
											}
										}
										table3.add(new SizeSumAdapter.TableRow(cells));
									}

									final SizeAssignAdapter.TableCell[] cells = new SizeAssignAdapter.TableCell[months.length];
									for(int i=0;i<cells.length;i++){
										cells[i] = new SizeAssignAdapter.TableCell(sumList.get(i), titles1[i].width, -1, 0);
										if(sumList.get(i).equals("0")){
											cells[i] = new SizeAssignAdapter.TableCell("", titles1[i].width, -1, 0);
										}
										if(i==0){
											cells[i] = new SizeAssignAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
										}
									}
									table1.add(new SizeAssignAdapter.TableRow(cells));
									for(int i=0;i < months.length - 1;i++){
										final TableAdapter.TableCell[] cells3 = new TableAdapter.TableCell[scaleSize];
										for (int k = 0; k < cells3.length; k++) {
											cells3[k] = new TableAdapter.TableCell("", titles[k].width, -1, 0);
											if(k==0){
												cells3[k] = new TableAdapter.TableCell(months[i + 1], titles[k].width, -1, 2);
											}
										}
										table.add(new TableAdapter.TableRow(cells3));
									}
									// Each month with a non-zero total is split by ratio as in the
									// quick order, and the result is written into grid row i,
									// which pairs with months[i].
									for (int i = 1; i < sumList.size(); i++) {
										if(!"0".equals(sumList.get(i))){
											double editTextNum = Double.parseDouble(sumList.get(i));
											System.out.println("table==="+table.size());
											final TableAdapter.TableCell[] cells4 = table.get(i).cell;

											int counts = 0;// 存放计算出来的数量
											List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();// 计算的尺码用来保存
											if (assignScaleOrderInfos != null
													&& assignScaleOrderInfos.size() > 0) {
												for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
													SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
													double count = (((double) assignScaleOrderInfos
															.get(k)
															.getSizeScale() * editTextNum) / 100);

													sizeAssignInfo.setSizeScale(Tools.getPrice1(count));// 按尺码比例分配的尺码数量
													sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
													listCount.add(sizeAssignInfo);
													counts += Tools.getPrice1(count);
												}
												// 最后一个尺码取剩余数量
												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
												sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
												sizeAssignInfo.setSizeName(assignScaleOrderInfos
														.get(assignScaleOrderInfos.size() - 1)
														.getSizeName());
												listCount.add(sizeAssignInfo);
											}
											for (int k = 0; k < cells4.length; k++) {
												if(k==0){
													cells4[k] = new TableAdapter.TableCell(months[i], titles[k].width, -1, 2);
													continue;
												}

												// Each column takes the split count whose size name
												// matches its header. A column with no match ends at
												// 0, because each non-matching entry writes 0 until
												// a match, if any, overwrites it and stops the scan.
												if (listCount != null && listCount.size() > 0) {
													for (int j = 0; j < listCount.size(); j++) {
														if (listCount.get(j).getSizeName()
																.equals(list.get(k))) {
															long reallyCount = listCount.get(j).getSizeScale();
															String reallyName = listCount.get(j).getSizeName();
															cells4[k] = new TableAdapter.TableCell(reallyCount, titles[k].width, -1, 0);
															System.out.println("表头尺码名称："+(String) list.get(k));
															System.out.println("表格中添加的实际尺码尺码数量："+reallyName+"="+reallyCount);
															System.out.println("表格宽度："+titles[k].width);
															break;
														}else{
															cells4[k] = new TableAdapter.TableCell(0, titles[k].width, -1, 0);
														}
													}
												} else {// 如果没有则显示订单数量
													// Without ratios, only a column named 000 receives
													// the month total; the other columns keep their
													// blank text.
													if ("000".equals(list.get(k))) {
														cells4[k] = new TableAdapter.TableCell(sumList.get(i), titles[k].width, -1, 0);
													} else {
														System.out.println("没有尺码分配值时表格宽度："+titles[k].width);
													}
												}
											}

										} else{
											// Months with a zero total get a blank grid row.
											final TableAdapter.TableCell[] cells4 = table.get(i).cell;
											for (int k = 0; k < cells4.length; k++) {
												cells4[k] = new TableAdapter.TableCell("", titles[k].width, -1, 0);
												if(k==0){
													cells4[k] = new TableAdapter.TableCell(months[i], titles[k].width, -1, 2);
												}
											}
										}
									}

									tableAdapter.notifyDataSetChanged();
								} else{
									for(int i=0;i < months.length - 1;i++){
										final TableAdapter.TableCell[] cells3 = new TableAdapter.TableCell[scaleSize];
										for (int k = 0; k < cells3.length; k++) {
											cells3[k] = new TableAdapter.TableCell("", titles[k].width, -1, 0);
											if(k==0){
												cells3[k] = new TableAdapter.TableCell(months[i + 1], titles[k].width, -1, 2);
											}
										}
										table.add(new TableAdapter.TableRow(cells3));
									}
									final SizeAssignAdapter.TableCell[] cells = new SizeAssignAdapter.TableCell[months.length];

									for(int i=0;i<cells.length;i++){
										cells[i] = new SizeAssignAdapter.TableCell("", titles1[i].width, -1, 0);
										if(i==0){
											cells[i] = new SizeAssignAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
										}
									}
									table1.add(new SizeAssignAdapter.TableRow(cells));
								}
							}
							// The adapters are attached only now, after every table is built.
							sumTotalListview.setAdapter(tableAdapter1);
							sizeAssignListView.setAdapter(tableAdapter);
							sumListview.setAdapter(sumAdapter);
							sizeSumListView.setAdapter(sizeSumAdapter);
							// Editing a month total: i is the month column, which is also the grid
							// row and the size-sum row for that month, and position is the table1
							// row.
							tableAdapter1.setFinishListener(new SizeAssignAdapter.FinishListener() {
								@Override
								public void onFinished(String edtetext, int i, int position) {
									System.out.println("edtetext11111111==="+edtetext);
									System.out.println("i===="+i);
									System.out.println("position===="+position);

									// The edited text replaces the cell so that later sums read
									// it.
									table1.get(position).cell[i] = new SizeAssignAdapter.TableCell(edtetext, titles1[i].width, -1, 0);
									if(!"".equals(edtetext)){

										double editTextNum = Double.parseDouble(edtetext);
										// A non-empty entry must parse as a number. It is split by
										// ratio into grid row i, exactly like the initial fill.
										final TableAdapter.TableCell[] cells = table.get(i).cell;

										int counts = 0;// 存放计算出来的数量
										List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();// 计算的尺码用来保存
										if (assignScaleOrderInfos != null
												&& assignScaleOrderInfos.size() > 0) {
											for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
												double count = (((double) assignScaleOrderInfos
														.get(k)
														.getSizeScale() * editTextNum) / 100);

												sizeAssignInfo.setSizeScale(Tools.getPrice1(count));// 按尺码比例分配的尺码数量
												sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
												listCount.add(sizeAssignInfo);
												counts += Tools.getPrice1(count);
											}
											// 最后一个尺码取剩余数量
											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
											sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
											sizeAssignInfo.setSizeName(assignScaleOrderInfos
													.get(assignScaleOrderInfos.size() - 1)
													.getSizeName());
											listCount.add(sizeAssignInfo);
										}
										for (int k = 0; k < cells.length; k++) {
											if(k==0){
												cells[k] = new TableAdapter.TableCell(months[i], titles[k].width, -1, 2);
											}else{
												if (listCount != null && listCount.size() > 0) {
													for (int j = 0; j < listCount.size(); j++) {
														if (listCount.get(j).getSizeName()
																.equals(list.get(k))) {
															long reallyCount = listCount.get(j).getSizeScale();
															String reallyName = listCount.get(j).getSizeName();
															cells[k] = new TableAdapter.TableCell(reallyCount, titles[k].width, -1, 0);
															System.out.println("表头尺码名称："+(String) list.get(k));
															System.out.println("表格中添加的实际尺码尺码数量："+reallyName+"="+reallyCount);
															System.out.println("表格宽度："+titles[k].width);
															break;
														}else{
															cells[k] = new TableAdapter.TableCell(0, titles[k].width, -1, 0);
														}
													}
												} else {// 如果没有则显示订单数量
													if ("000".equals(list.get(k))) {
														cells[k] = new TableAdapter.TableCell(edtetext, titles[k].width, -1, 0);
													} else {
														System.out.println("没有尺码分配值时表格宽度："+titles[k].width);
													}
												}
											}
										}
										tableAdapter.notifyDataSetChanged();

										// The grand total is rebuilt from all table1 data rows,
										// with blank cells counted as 0 and the other cells
										// required to be ints.
										List<Integer> sums=new ArrayList<Integer>();
										sums.add(0);
										for(int j=1;j<table1.size();j++){
											SizeAssignAdapter.TableCell[] cells5 = table1.get(j).cell;

											String [] strings=new String[cells5.length-1];
											int sum=0;
											for (int k = 1; k < cells5.length; k++) {
												System.out.println("cellsValue===="+cells5[k].value);
												strings[k - 1] = cells5[k].value.toString();
												if("".equals((cells5[k].value.toString()))){
													sum+=0;
												}else{
													sum+=Integer.parseInt(cells5[k].value.toString());
												}
											}

											sums.add(sum);
										}

										SumAdapter.TableCell[] cells2 = table2.get(1).cell;
										int sum=0;
										for(int j=0;j<sums.size();j++){
											sum+=sums.get(j);
										}
										for(int k=0;k<cells2.length;k++){
											cells2[k] = new SumAdapter.TableCell(sum, titles2[k].width, -1, 0);
										}
										sumAdapter.notifyDataSetChanged();
										//汇总
										final SizeSumAdapter.TableCell[] cells1 = table3.get(i).cell;
										System.out.println("position==="+i);
										for (int k = 0; k < cells1.length; k++) {
											// The size-sum cell for the month takes the entered
											// text directly.
											cells1[k] = new SizeSumAdapter.TableCell(edtetext, titles3[k].width, -1, 0);
										}

										sizeSumAdapter.notifyDataSetChanged();
										return;
									}
									//当订货月数量为空时，其他都清空
									final TableAdapter.TableCell[] cells = table.get(i).cell;
									// An empty entry blanks the month's grid row, sets its
									// size-sum cell to 0 and sets the whole grand total to 0.
									for(int k=0;k<cells.length;k++){
										cells[k] = new TableAdapter.TableCell("", titles[k].width, -1, 0);
										if(k==0){
											cells[k] = new TableAdapter.TableCell(months[i], titles[k].width, -1, 2);
										}
									}
									tableAdapter.notifyDataSetChanged();

									//汇总
									final SumAdapter.TableCell[] cells2 = table2.get(1).cell;
									for(int k=0;k<cells2.length;k++){
										cells2[k] = new SumAdapter.TableCell("0", titles2[k].width, -1, 0);
									}
									sumAdapter.notifyDataSetChanged();
									//尺码汇总
									final SizeSumAdapter.TableCell[] cells1 = table3.get(i).cell;

									for (int k = 0; k < cells1.length; k++) {
										cells1[k] = new SizeSumAdapter.TableCell("0", titles3[k].width, -1, 0);
									}

									sizeSumAdapter.notifyDataSetChanged();
								}
							});
							// Editing a grid cell re-sums that row's size cells, blank as 0, into
							// the size-sum column. The month totals and the grand total are not
							// updated.
							tableAdapter.setFinishListener(new TableAdapter.FinishListener() {
								@Override
								public void onFinished(String edtetext, int i, int position) {
									System.out.println("edtetext111111111==="+edtetext);
									System.out.println("i===="+i);
									System.out.println("position===="+position);

									// position is the grid row and i is the size column.
									table.get(position).cell[i] = new TableAdapter.TableCell(edtetext, titles[i].width, -1, 0);
									//保存为表格中的数据
									TableAdapter.TableCell[] cells5 = table.get(position).cell;

									String [] strings=new String[cells5.length-1];
									int sum=0;
									for (int i1 = 1; i1 < cells5.length; i1++) {
										strings[i1 - 1] = cells5[i1].value.toString();
										if("".equals((cells5[i1].value.toString()))){
											sum+=0;
										}else{
											sum+=Integer.parseInt(cells5[i1].value.toString());
										}
									}

									//汇总
									final SizeSumAdapter.TableCell[] cells = table3.get(position).cell;
									for(int k=0;k<cells.length;k++){
										cells[k] = new SizeSumAdapter.TableCell(sum, titles3[k].width, -1, 0);
									}

									sizeSumAdapter.notifyDataSetChanged();
								}
							});

							Button submitBtn = (Button) view
									.findViewById(R.id.submitBtn);
							// Submit reads back grid rows from 1 on as per-month size strings and
							// sums, skipping the label column, and reads the totals row as ints
							// with blank as 0.
							submitBtn
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Utils.hideSoftInputFromWindow(
													context, view);

											List<String[]> stringlist=new ArrayList<String[]>();
											List<Integer> sums = new ArrayList<Integer>();

											for (int i = 1; i < table.size(); i++) {
												TableAdapter.TableCell[] cells5 = table.get(i).cell;

												String[] strings = new String[cells5.length - 1];
												int sum = 0;
												for (int k = 1; k < cells5.length; k++) {
													strings[k - 1] = cells5[k].value.toString();
													if ("".equals((cells5[k].value.toString()))) {
														sum += 0;
													} else {
														sum += Integer.parseInt(cells5[k].value.toString());
													}
												}
												sums.add(sum);
												stringlist.add(strings);
											}

											//月份总和
											System.out.println("table1.size==="+table1.size());
											// table1 row 1 holds the entered totals; column 0 is
											// its label.
											final SizeAssignAdapter.TableCell[] cells = table1.get(1).cell;
											List<Integer> sums1=new ArrayList<Integer>();
											for(int k=1;k<cells.length;k++){
												int cellnum=0;
												if(!"".equals(cells[k].value.toString())){
													cellnum= Integer.parseInt(String.valueOf(cells[k].value));
												}
												sums1.add(cellnum);
											}
											//数量总和
											Integer[] sumsArray=new Integer[sums.size()];
											Integer[] sumsUp = sums.toArray(sumsArray);

											int sumsArrayUp=0;
											for(int i3=0;i3<sumsUp.length;i3++){
												sumsArrayUp+=sumsUp[i3];
											}

											//判断小于最小起订量
											int selectMinOrderSum = storageManager
													.selectMinOrderSum(productInfo);
											// A positive grid total below the minimum order sum is
											// rejected with the message at the end. A total of 0,
											// or one at least the minimum, continues.
											if (sumsArrayUp <= 0
													|| sumsArrayUp >= selectMinOrderSum) {
												Integer[] sums1Array=new Integer[sums1.size()];
												Integer[] sumsDown = sums1.toArray(sums1Array);

												int sumsArrayDown=0;
												for(int i2=0;i2<sumsDown.length;i2++){
													sumsArrayDown+=sumsDown[i2];
												}
												if (sumsArrayUp != 0 || sumsArrayDown != 0) {
													// Each month's size sum must equal its entered
													// total. Grid sums 5 and 0 against totals 5 and 0
													// save; 5 and 0 against 4 and 1 stop with the
													// message for the last mismatched month, since each
													// setText replaces the one before.
													if (!Arrays.equals(sumsUp, sumsDown)) {
														for(int i=0;i< sumsUp.length;i++){
															if(!sumsUp[i].equals(sumsDown[i])) {
																System.out.println("i==="+i);
																errorMsg.setText((months[i+1]+"订购月订购数量汇总和总量不相等"));
															}
														}
														return;
													}
													// Order info for the style and department is
													// deleted, then one OrderInfo per month is inserted,
													// with months[k+1] pairing with grid row k+1.
													errorMsg.setText("保存成功");
													storageManager
															.deleteOrderInfo(
																	productInfo.getStyleNo(),
																	ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));

													for (int k = 0; k < sums.size(); k++) {

														OrderInfo info = new OrderInfo();
														info.setQuantity(sums.get(k));
														info.setOrderMonth(months[k + 1]);
														info.setAreaId(areaId);
														info.setStyleNo(productInfo.getStyleNo());
														info.setSubOrdergoodsId(orderDetailsCode); //订货单位明细单ID
														info.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
														info.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//订货单位
														info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));//上级客户
														info.setOrderSource("6");
														info.setTotalPrice(sums.get(k)
																* Double.parseDouble(productInfo.getClothingPrice())
																+ "");

														System.out.println("info==="+info);
														storageManager.insertOrder(info);
													}
													// One record object per month is refilled for each
													// size and passed to insertOrUpdataSizeAssignInfo
													// each time. Size k takes list.get(k+1) because
													// column 0 is the label, and blank or 0 cells store
													// a total price of 0.
													for(int i=0;i<stringlist.size();i++){
														OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
														for(int k=0;k<stringlist.get(i).length;k++){

															assignInfo.setAreaID(areaId);
															assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
															assignInfo.setOrdersource("6");
															assignInfo.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
															assignInfo.setSubOrderGoodsId(orderDetailsCode);
															assignInfo.setOrderMonth(months[i+1]);
															assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
															assignInfo.setStyleno(productInfo.getStyleNo());

															assignInfo.setSizeName(list.get(k+1));

															if(!"0".equals(stringlist.get(i)[k])&&!"".equals(stringlist.get(i)[k])){
																assignInfo.setTotalPrice(
																		Double.parseDouble(stringlist.get(i)[k])
																		* Double.parseDouble(productInfo.getClothingPrice())
																		+ "");
															}else{
																assignInfo.setTotalPrice("0");
															}

															assignInfo.setQuantity(stringlist.get(i)[k]);
															System.out.println("assignInfo==="+assignInfo);
															storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
														}
													}
												}else{
													// When both totals are zero, the style's orders and
													// order info for the department are deleted.
													storageManager.deleteOrder(
															productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,
																	"LINING", "orderDepartment"));

													storageManager.deleteOrderInfo(
															productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,
																	"LINING", "orderDepartment"));
												}

												// The row count uses selectTotalQuantity here, while
												// the other paths use selectTotalQuantityOrderInfo
												// with the department.
												int quantityTotal = storageManager.selectTotalQuantity(productInfo);
												holder.product_count.setText(quantityTotal
														+ "");
												dialog2.dismiss();
												return;
											}
											// Reached only for a positive total below the minimum.
											errorMsg.setText("订单数量不能低于最小起订量");
										}
									});

							Button cancelBtn = (Button) view
									.findViewById(R.id.cancelBtn);
							cancelBtn
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Utils.hideSoftInputFromWindow(
													context,
													view);
											dialog2.dismiss();
										}
									});

							// The new dialog replaces dialog2 for the submit and cancel handlers.
							builder = new AlertDialog.Builder(context);
							dialog2 = builder.create();
							dialog2.setView(view, 0, 0, 0, 0);
							dialog2.show();
							// Clearing these flags lets the edit cells in the custom view take
							// focus and raise the soft keyboard, which is then requested visible.
							dialog2.getWindow().clearFlags(
									WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
											| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
							dialog2.getWindow()
									.setSoftInputMode(
											WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
							// The button stays disabled for 2000 ms through a Handler on the
							// current thread, which keeps a quick double tap from opening a second
							// dialog.
							holder.sumToSizeBtn.setEnabled(false);
							//防止重复提交
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									holder.sumToSizeBtn.setEnabled(true);
								}
							}, 2000);
						} else {
							// This path checks msgDialog for null, unlike the quick-order path.
							if(msgDialog!=null){
								msgDialog.setMsg("请先选择基础订货单位!");
								msgDialog.show();
							}
						}
					}else{
						if(msgDialog!=null){
							msgDialog.setMsg("您当前没有下单权限!");
							msgDialog.show();
						}
					}
				}
			}
		});

		// 点击进入尺码分配到数量
		holder.sizeToSumBtn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Size-to-sum dialog: sizes are entered per month in the grid, and each
						// month total follows from its row. Setup matches the sum-to-size dialog,
						// except that the totals row is not edited.
						if(StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())){
							msgDialog.setMsg(R.string.story_product_tips);
							msgDialog.show();
						}else{
							String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");
							String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");
							String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");
							if("2".equals(isInner) && "1".equals(isOrder)){
								if (orderDepartment != null && !orderDepartment.equals("")) {
									String start = bargainMonth;
									String end = "";
									String str = ShareDataUtils.getSharedStringData(context, "LINING", "lining_districtcode");
									Gson gson = new Gson();
									ResultBeans.UserBean user = gson.fromJson(str, ResultBeans.UserBean.class);
									List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = user.orderDetailsInfo;
									if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
										for (int i = 0; i < orderDetailsInfo.size(); i++) {
											if (ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)) {
												end = orderDetailsInfo.get(i).endOrderMonthly;
												break;
											}
										}
									}
									SimpleDateFormat parser = new SimpleDateFormat("yyyymmdd"); //此处的大写"MM"为月份,小写"mm"为分钟
									SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");
									try {
										start = formatter.format(parser.parse(start));
										end = formatter.format(parser.parse(end));
									} catch (ParseException e) {
										e.printStackTrace();
									}
									System.out.println("start=="+start +"  end=="+end);
									// 计算从一个月到另一个月(从start到end)的月份
									List<String> monthlist = null;
									try {
										monthlist = getMonthBetween(start, end);
										System.out.println("monthlist=="+monthlist);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									if (monthlist == null) {
										return;
									}
									months = new String[monthlist.size()];
									months = monthlist.toArray(months);

									// 数据源
									final List<String> list = storageManager.selectSizeNameInfos(productInfo);

									list.add(0, "");
									final String[] slist = new String[list.size()];
									final String[] slist1 = list.toArray(slist);
									// 列数
									int scaleSize = list.size();

									// 用户自定义分配比例
									List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
											.selectCustomerSizeAssignInfos(
													ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"),
													areaId, orderDetailsCode,
													productInfo.getBigKind(),
													productInfo.getGender(),
													productInfo.getSmallKind(),
													productInfo.getTempletType(),
													productInfo.getSizeGroup());
									if (customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0) {
										assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
										for (int j = 0; j < customerSizeAssignInfos.size(); j++) {
											SizeAssignInfo assignInfo = new SizeAssignInfo();
											assignInfo.setSizeName(customerSizeAssignInfos.get(j).getSizeName());
											assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(j).getRatioValue()));
											assignScaleOrderInfos.add(assignInfo);
										}
										System.out.println("客户自定义");
									} else {
										assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
									}

									final View view = LayoutInflater.from(context).inflate(
											R.layout.sumcount_dialog, null);
									final ListView sizeAssignListView = (ListView) view
											.findViewById(R.id.sizeAssign_Listview);

									final ListView sumTotalListView = (ListView) view
											.findViewById(R.id.sumtotal_ListView);

									final ListView sumListView = (ListView) view
											.findViewById(R.id.sum_ListView);
									TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
									int selectMinOrderSum = storageManager.selectMinOrderSum(productInfo);
									miniCount.setText("最小起订量:"+selectMinOrderSum);
									// 错误提示信息
									final TextView errorMsg = (TextView) view
											.findViewById(R.id.errorMsg);

									// 表格
									final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
									final ArrayList<SumTotalAdapter.TableRow> table1 = new ArrayList<SumTotalAdapter.TableRow>();
									final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();

									//汇总项表格
									final SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
									int width2 = defaultCellWidth;
									// 设置每个表头单元格
									for (int i = 0; i < titles2.length; i++) {
										titles2[i] = new SumAdapter.TableCell(
												"汇总",
												i * 1 + width2,
												-1,
												2);
										System.out.println("-------------------");
										System.out.println("width2 + 1 * i==" + width2 + i * 1);
									}
									// 设置表头
									table2.add(new SumAdapter.TableRow(titles2));
									// 设置每个表头单元格 订货数量
									final SumTotalAdapter.TableCell[] titles1 = new SumTotalAdapter.TableCell[months.length];
									// Month header cells, one per entry of months.
									int width1 = defaultCellWidth;
									for (int i = 0; i < titles1.length; i++) {
										titles1[i] = new SumTotalAdapter.TableCell(
												months[i],
												i * 1 + width1,
												-1,
												2);
									}
									table1.add(new SumTotalAdapter.TableRow(titles1));

									RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
											(width1 + 1) * months.length,
											RelativeLayout.LayoutParams.WRAP_CONTENT);
									System.out.println("(width1 + 1) * months.length===="+(width1 + 1)* months.length);
									sumTotalListView.setLayoutParams(layoutParams2);

									//汇总项表格
									RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width1 + 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
									// The grand-total list starts just right of the totals list:
									// width 80 with four month entries gives 4 times 81 plus 5, or
									// 329.
									layoutParams3.leftMargin = (width1 + 1)* months.length + 5;
									sumListView.setLayoutParams(layoutParams3);

									// 设置每个表头单元格
									final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
									int width = defaultCellWidth;
									for (int i = 0; i < titles.length; i++) {
										titles[i] = new TableAdapter.TableCell(slist1[i], width + 1 * i, -1, 2);
										if(i==0){
											titles[i] = new TableAdapter.TableCell("", width + 1 * i, -1, 2);
										}
									}

									// 设置表头
									table.add(new TableAdapter.TableRow(titles));
									// Existing per-size records fill the grid and the totals as in
									// the other dialog.
									List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
											.selectOrderBySizeAssignInfo(
													productInfo,
													orderDetailsCode,
													areaId,
													ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"),
													ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
									if (orderBySizeAssignInfos != null
											&& orderBySizeAssignInfos.size() > 0) {

										int quantity= 0;
										List<String[]> newList = new ArrayList<String[]>();
										List<String> sumList=new ArrayList<String>();
										for (int i = 1; i < months.length; i++) {
											String[] quantityArray = new String[list.size()];
											quantityArray[0] = "0";
											if(sumList.size()==0){
												sumList.add("0");
											}
											int sum=0;
											for (int k = 1; k < list.size(); k++) {
												quantity = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i], list.get(k));
												if(quantity==0){
													quantityArray[k] ="0";
												}else{
													quantityArray[k] = quantity + "";
												}
												if(quantity==0){
													sum+=0;
												}else{
													sum+=quantity;
												}
											}
											sumList.add(sum+"");

											// 设置数据
											newList.add(quantityArray);
										}

										for (int i = 0; i < months.length - 1; i++) {
											final TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
											String[] strings = newList.get(i);
											for (int k = 0; k < cells.length; k++) {
												cells[k] = new TableAdapter.TableCell(strings[k], titles[k].width, -1, 0);
												if(k==0){
													cells[k] = new TableAdapter.TableCell(months[i + 1], titles[k].width, -1, 2);
												}
											}
											table.add(new TableAdapter.TableRow(cells));
										}

										final SumTotalAdapter.TableCell[] cells = new SumTotalAdapter.TableCell[months.length];
										for(int k=0;k<cells.length;k++) {
											cells[k] = new SumTotalAdapter.TableCell(sumList.get(k), titles1[k].width, -1, 0);
											if(k==0){
												cells[k] = new SumTotalAdapter.TableCell("订购数量", titles1[k].width, -1, 2);
											}
										}
										table1.add(new SumTotalAdapter.TableRow(cells));

										//汇总
										final SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
										int sum=0;
										for(int i=0;i<sumList.size();i++){
											sum+=Integer.parseInt(sumList.get(i));
										}

										System.out.println("sum111==="+sum);
										for (int i = 0; i < cells2.length; i++) {
											cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
										}
										table2.add(new SumAdapter.TableRow(cells2));

									} else {

										// No size records: the totals come from stored order info
										// and the grid starts blank, since this dialog does not
										// split by ratio.
										List<String> sumList=new ArrayList<String>();
										String sumTotal=null;
										sumList.add("0");

										for (int i = 0; i < months.length - 1; i++) {
											sumTotal = storageManager.selectSumOrderInfo(productInfo,
													orderDetailsCode,
													areaId,
													ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i+1]);
											if(sumTotal ==null){
												sumList.add("0");
											}else{
												sumList.add(sumTotal);
											}
										}
										//汇总
										System.out.println("sumList==="+sumList);

										final SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

										int sum=0;
										for(int i=0;i<sumList.size();i++){
											sum+=Integer.parseInt(sumList.get(i));
										}
										System.out.println("sum2222==="+sum);
										for (int i = 0; i < cells2.length; i++) {
											cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
										}
										table2.add(new SumAdapter.TableRow(cells2));

										// Totals row, with zero months shown as blanks.
										if(sumList.size()>0&&sumList!=null){
											final SumTotalAdapter.TableCell[] cells = new SumTotalAdapter.TableCell[months.length];
											for(int i=0;i < cells.length;i++) {
												cells[i] = new SumTotalAdapter.TableCell(sumList.get(i), titles1[i].width, -1, 0);
												if(sumList.get(i).equals("0")){
													cells[i] = new SumTotalAdapter.TableCell("", titles1[i].width, -1, 0);
												}
												if(i==0){
													cells[i] = new SumTotalAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
												}
											}
											table1.add(new SumTotalAdapter.TableRow(cells));
										}
										else{
											final SumTotalAdapter.TableCell[] cells = new SumTotalAdapter.TableCell[months.length];
											for(int i=0;i<cells.length;i++) {
												cells[i] = new SumTotalAdapter.TableCell("", titles1[i].width, -1, 0);
												if(i==0){
													cells[i] = new SumTotalAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
												}
											}
											table1.add(new SumTotalAdapter.TableRow(cells));
										}

										for(int i=0;i < months.length - 1;i++){
											final TableAdapter.TableCell[] cells3 = new TableAdapter.TableCell[scaleSize];
											for (int k = 0; k < cells3.length; k++) {
												cells3[k] = new TableAdapter.TableCell("", titles[k].width, -1, 0);
												if(k==0){
													cells3[k] = new TableAdapter.TableCell(months[i + 1], titles[k].width, -1, 2);
												}
											}
											table.add(new TableAdapter.TableRow(cells3));
										}
									}

									// The totals-row listener does nothing, because these totals
									// are derived from the grid.
									final SumTotalAdapter tableAdapter1 = new SumTotalAdapter(
											context, table1);
									sumTotalListView.setAdapter(tableAdapter1);
									tableAdapter1.setFinishListener(new SumTotalAdapter.FinishListener() {
										@Override
										public void onFinished(String edtetext, int i,
												int position) {
										}
									});
									final TableAdapter tableAdapter = new TableAdapter(
											context, table);
									sizeAssignListView.setAdapter(tableAdapter);
									final SumAdapter sumAdapter = new SumAdapter(
											context, table2);
									sumListView.setAdapter(sumAdapter);
									// Each grid edit re-sums every month row, blank as 0, into the
									// totals row and the grand total.
									tableAdapter
											.setFinishListener(new TableAdapter.FinishListener() {

												@Override
												public void onFinished(String edtetext, int i, int position) {
													table.get(position).cell[i] = new TableAdapter.TableCell(
															edtetext, titles[i].width,
															-1, 0);

													// 构建数量汇总
													List<Integer> sums = new ArrayList<Integer>();
													// sums[0] is 0 for the label column, so sums index j
													// matches grid row j and totals column j.
													sums.add(0);
													for (int j = 1; j < table.size(); j++) {
														TableAdapter.TableCell[] cells5 = table.get(j).cell;

														String[] strings = new String[cells5.length - 1];
														int sum = 0;
														for (int k = 1; k < cells5.length; k++) {
															strings[k - 1] = cells5[k].value.toString();
															if ("".equals((cells5[k].value.toString()))) {
																sum += 0;
															} else {
																sum += Integer.parseInt(cells5[k].value.toString());
															}
														}
														sums.add(sum);
													}

													//更新表格
													SumTotalAdapter.TableCell[] cells = table1.get(1).cell;
													// Zero totals show blank, and column 0 keeps the
													// 订购数量 label.
													for(int i1=0;i1<cells.length;i1++){
														cells[i1] = new SumTotalAdapter.TableCell(sums.get(i1), titles1[i1].width, -1, 0);
														if(sums.get(i1) == 0) {
															cells[i1] = new SumTotalAdapter.TableCell("", titles1[i1].width, -1, 0);
														}
														if(i1==0){
															cells[i1] = new SumTotalAdapter.TableCell("订购数量", titles1[i1].width, -1, 2);
														}
													}
													tableAdapter1.notifyDataSetChanged();

													//汇总
													final SumAdapter.TableCell[] cells2 = table2.get(1).cell;
													int sum=0;
													for (int i1 = 0; i1 < sums.size(); i1++) {
														sum += sums.get(i1);
													}
													for(int i1=0;i1<cells2.length;i1++){
														cells2[i1] = new SumAdapter.TableCell(sum, titles2[i1].width, -1, 0);
													}
													sumAdapter.notifyDataSetChanged();

												}

											});

									Button submitBtn = (Button) view
											.findViewById(R.id.submitBtn);
									// Submit compares the grid's overall total with the totals
									// row's overall total, and only equal totals are saved.
									submitBtn
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Utils.hideSoftInputFromWindow(
															context, view);

													List<String[]> stringlist=new ArrayList<String[]>();
													List<Integer> sums = new ArrayList<Integer>();

													for (int i = 1; i < table.size(); i++) {
														TableAdapter.TableCell[] cells5 = table.get(i).cell;

														String[] strings = new String[cells5.length - 1];
														int sum = 0;
														for (int k = 1; k < cells5.length; k++) {
															strings[k - 1] = cells5[k].value.toString();
															if ("".equals((cells5[k].value.toString()))) {
																sum += 0;
															} else {
																sum += Integer.parseInt(cells5[k].value.toString());
															}
														}
														sums.add(sum);
														stringlist.add(strings);
													}

													//月份总和
													System.out.println("table1.size==="+table1.size());
													final SumTotalAdapter.TableCell[] cells = table1.get(1).cell;
													List<Integer> sums1=new ArrayList<Integer>();
													for(int k=1;k<cells.length;k++){
														int cellnum=0;
														if(!"".equals(cells[k].value.toString())){
															cellnum= Integer.parseInt(String.valueOf(cells[k].value));
														}
														sums1.add(cellnum);
													}
													//数量总和
													Integer[] sumsArray=new Integer[sums.size()];
													Integer[] sumsUp = sums.toArray(sumsArray);

													int sumsArrayUp=0;
													for(int i3=0;i3<sumsUp.length;i3++){
														sumsArrayUp+=sumsUp[i3];
													}

													Integer[] sums1Array=new Integer[sums1.size()];
													Integer[] sumsDown = sums1.toArray(sums1Array);

													int sumsArrayDown=0;
													for(int i2=0;i2<sumsDown.length;i2++){
														sumsArrayDown+=sumsDown[i2];
													}

													System.out.println("sumsArrayUp="+sumsArrayUp);
													System.out.println("sumsArrayDown="+sumsArrayDown);
													// With equal totals, a non-zero total must reach the
													// minimum order sum before saving, and a zero total
													// deletes the style's orders and order info.
													if(sumsArrayUp == sumsArrayDown) {
														if(sumsArrayUp!=0){
															//判断小于最小起订量
															int selectMinOrderSum = storageManager
																	.selectMinOrderSum(productInfo);
															if (sumsArrayUp > 0
																	&& sumsArrayUp < selectMinOrderSum) {
																errorMsg.setText("订单数量不能低于最小起订量");
																return;
															}
															// Saving deletes the order info, then inserts one
															// OrderInfo per month and one size record per month
															// and size, as in the sum-to-size submit.
															storageManager
																	.deleteOrderInfo(
																			productInfo.getStyleNo(),
																			ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));

															for (int k = 0; k < sums.size(); k++) {

																OrderInfo info = new OrderInfo();
																info.setQuantity(sums.get(k));
																info.setOrderMonth(months[k + 1]);
																info.setAreaId(areaId);
																info.setStyleNo(productInfo.getStyleNo());
																info.setSubOrdergoodsId(orderDetailsCode); //订货单位明细单ID
																info.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
																info.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//订货单位
																info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));//上级客户
																info.setOrderSource("6");
																info.setTotalPrice(sums.get(k)
																		* Double.parseDouble(productInfo.getClothingPrice())
																		+ "");

																System.out.println("info==="+info);
																storageManager.insertOrder(info);
															}
															for(int i=0;i<stringlist.size();i++){
																OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
																for(int k=0;k<stringlist.get(i).length;k++){

																	assignInfo.setAreaID(areaId);
																	assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
																	assignInfo.setOrdersource("6");
																	assignInfo.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
																	assignInfo.setSubOrderGoodsId(orderDetailsCode);
																	assignInfo.setOrderMonth(months[i+1]);
																	assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
																	assignInfo.setStyleno(productInfo.getStyleNo());

																	assignInfo.setSizeName(list.get(k+1));

																	if(!"0".equals(stringlist.get(i)[k])&&!"".equals(stringlist.get(i)[k])){
																		assignInfo.setTotalPrice(
																				Double.parseDouble(stringlist.get(i)[k])
																				* Double.parseDouble(productInfo.getClothingPrice())
																				+ "");
																	}else{
																		assignInfo.setTotalPrice("0");
																	}

																	assignInfo.setQuantity(stringlist.get(i)[k]);
																	System.out.println("assignInfo==="+assignInfo);
																	storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
																}
															}
														}else{
															storageManager.deleteOrder(
																	productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,
																			"LINING", "orderDepartment"));

															storageManager.deleteOrderInfo(
																	productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,
																			"LINING", "orderDepartment"));

															storageManager.deleteOrderInfo(
																	productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context,
																			"LINING", "orderDepartment"));
														}

														// The count is refreshed from the department total
														// before the dialog closes.
														int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo,
																ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
														holder.product_count.setText(quantityTotal
																+ "");
														dialog2.dismiss();
													} else {
														// Unequal totals keep the dialog open with an error.
														errorMsg.setText("尺码数量与订单数量不相等");
													}
												}
											});

									Button cancelBtn = (Button) view
											.findViewById(R.id.cancelBtn);
									cancelBtn
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Utils.hideSoftInputFromWindow(
															context, view);
													dialog2.dismiss();
												}
											});

									builder = new AlertDialog.Builder(context);
									dialog2 = builder.create();
									dialog2.setView(view, 0, 0, 0, 0);
									dialog2.show();
									dialog2.getWindow().clearFlags(
											WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
													| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
									dialog2.getWindow()
											.setSoftInputMode(
													WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
									// The same 2000 ms guard against a second dialog.
									holder.sizeToSumBtn.setEnabled(false);
									//防止重复提交
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											holder.sizeToSumBtn.setEnabled(true);
										}
									}, 2000);
								} else {
									if(msgDialog!=null){
										msgDialog.setMsg("请先选择基础订货单位!");
										msgDialog.show();
									}
								}
							}else{
								if(msgDialog!=null){
									msgDialog.setMsg("您当前没有下单权限!");
									msgDialog.show();
								}
							}
						}
					}
				});
	}

	// 订购月份列表
	private static List<String> getMonthBetween(String minDate, String maxDate)
			throws ParseException {
		// The result starts with the 订购月 label, so index 0 is the header column; the months follow
		// as yyyyMM.
		ArrayList<String> result = new ArrayList<String>();
		result.add("订购月");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM"); // 格式化为年月
		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		// Each date must begin with a yyyy-MM prefix, and any text after it is ignored. A parse
		// failure throws to the caller.
		min.setTime(sdf.parse(minDate));
		// Start moves to day 1 of its month and end to day 2, so stepping from day 1 of each month
		// while before end includes the end month. 2020-03 to 2020-05 gives 订购月, 202003, 202004,
		// 202005.
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

		max.setTime(sdf.parse(maxDate));
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		Calendar curr = min;

		// An end month before the start month yields the label alone.
		while (curr.before(max)) {
			String ss = (sdf.format(curr.getTime()));
			// Removing the dash gives yyyyMM text, for example 202003.
			ss = ss.replaceAll("-", "");
			result.add(ss);
			curr.add(Calendar.MONTH, 1);
		}
		return result;
	}

}
