package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.altetor.photo.R;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import java.util.List;
import java.util.Map;

/**
 * 商品列表adapter
 */
public class AmarkProductsDisplayAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater mInflater = null;

	private List<ProductInfo> productInfos;

	AlertDialog.Builder builder;
	AlertDialog dialog2 = null;

	/**
	 * ViewHolder caches the row's child views so findViewById runs only when a row is first
	 * inflated.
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

		ImageView isA;
		ImageView isA_choosable;
		ImageView isPop;
		TextView tv_mark;

		Button Abtn, Bbtn,  Cbtn, Dbtn, Nobtn;

		TextView percentA, percentB, percentC, percentD, percentNo;

		Button sizeToSumBtn;
		Button sumToSizeBtn;
		Button orderQuicklyBtn;
		
		TextView tv_topNum;
	}


	String areaId = "";
	
	String[] months = null;

	List<SizeAssignInfo> assignScaleOrderInfos = null;
	List<SizeAssignInfo> assignInfos = null;

	private StorageManager storageManager;

	private ProductStatusInfo statusInfo;

	private String userID;

	private int A_STATUS_TYPE = 0;
	private int B_STATUS_TYPE = 0;
	private int C_STATUS_TYPE = 0;
	private int D_STATUS_TYPE = 0;
	private int NO_STATUS_TYPE = 0;

	/**
	 * This listener receives the style number and the chosen status type.
	 */
	public interface onProductStatusOnclickListener {
		void onClick(String styleNo, String type);
	}

	public interface onClickProductListener {
		void onClick(View v, ProductInfo info, int orderType, int indexOf, String orderDetailsCode,List<ScoreInfo> scoreInfo);
	}

	private onProductStatusOnclickListener onProductStatusOnclickListener;
	private onClickProductListener clickProductListener;
	private onClickProductListener clickCommentsListener;
	private String orderDepartment;
	private int screenWidth;
	private int defaultCellWidth = 80;
	private QuicklyOrderDialog mQuicklyOrderDialog;
	private MsgDialog msgDialog;

	/**
	 * The storage manager and dialog are supplied by the caller. The user ID and department scope
	 * every order lookup in getView.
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
		
		// Wider screens of at least 1080 pixels use a 100 cell width instead of 80.
		if (screenWidth >= 1080) {
			defaultCellWidth = 100;
		}
	}

	/**
	 * The list is held as given, not copied. Call this again after changing it so the view
	 * refreshes.
	 */
	public void setUpData(List<ProductInfo> productInfos) {
		this.productInfos = productInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return productInfos != null && productInfos.size() > 0 ? productInfos
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return productInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		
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
			holder = (ViewHolder) convertView.getTag();
		}
		// The row label is 1-based: position 0 shows "A-1".
		holder.tv_topNum.setText("A-"+(position+1));
		String orderDetailsCode = ShareDataUtils.getSharedStringData(context,
				"LINING", "orderDetailsCode");

		// All stored data for the row is looked up by style number on every bind. Nothing is
		// cached across rows.
		final ProductInfo productInfo = productInfos.get(position);

		final OrderInfo orderInfo = storageManager.getOrderInfo(
				productInfo.getStyleNo(), userID, orderDepartment);
		final ProductAttribute productAttribute = storageManager
		                .findProductAttribute(productInfo.getStyleNo());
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
		// Child sex and size are shown only when the key exists and the value is non-empty.
		// Otherwise the view is hidden, because a recycled row could still show it.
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
		
		// Status is read per user, style number and order details code. It is kept in a field, so
		// the field always holds the last bound row.
		statusInfo = storageManager.selectProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode);
		System.out.println("statusInfo===="+statusInfo);
		// These flags stay 0 unless the stored status is exactly "A", "B", "C", "D" or "NO". They
		// are handed to addListener together with the row data.
		int A =0;
		int B =0;
		int C =0;
		int D =0;
		int NO = 0;
		//status
		if (statusInfo == null) {
			
			holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
			holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
		} else if(statusInfo.getStatus()!=null) {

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
		// A missing or empty map shows "0%" for all five columns.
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
		String partitionCode = ShareDataUtils.getSharedStringData(
				context, "LINING",
				"partitionCode");
		//region set is_must icon or is_choosable icon
		if(productAttribute!=null){
			// An A-region mark applies when the product's partition list contains this user's
			// partition code, or contains "全国" for nationwide. The check is a substring test, not
			// an exact match.
			if(productAttribute.getA_partition()!=null&&(productAttribute.getA_partition().contains(partitionCode)||productAttribute.getA_partition().contains("全国"))){
				if(productAttribute.getIs_a() != null 
						&& productAttribute.getIs_a().equals("1")){	
					// "必定" shows the must icon and "选定" shows the choosable icon. Any other type
					// hides both, so a recycled row never keeps an old icon.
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
			
			// Order matters: "羽毛球拍" contains "羽毛球", so the racket branch must come before the
			// shuttlecock and grip branch, or rackets would get the wrong labels.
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
			String pop_Partition=productAttribute.getPop_partition();
			String is_popColor=productAttribute.getPop_colorstring();
			// The pop mark uses the same rule as the A-region mark: the partition code or "全国"
			// must appear in the pop partition string. Only the color string "1" shows the icon.
			if(pop_Partition.contains(partitionCode)||pop_Partition.contains("全国")){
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
				holder.tv_mark.setText(productAttribute.getStoryName_zh());
			}else{
				holder.tv_mark.setText("");
			}
			
		}else{
			holder.isA.setVisibility(View.GONE);
			holder.isA_choosable.setVisibility(View.GONE);
			holder.isPop.setVisibility(View.GONE);
			// The same ordering rule applies here: racket is tested before "羽毛球" because the
			// racket name contains it.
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
			// A quantity of zero or less shows the input hint instead of a number.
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
			// Empty feedback clears the remark, so text from a recycled row is not carried over.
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
		// The previous bitmap is cleared when the recycled row's tag differs, so another product's
		// picture does not show while the new one loads.
		if (o != null && !((String) o).equals(productInfo.getStyleNo())) {
			holder.mProductImageView.setImageBitmap(null);
		}
		// The tag is the file name checked in localSuccess. It must be set before getLocalImage is
		// called.
		holder.mProductImageView.setTag(productInfo.getStyleNo()+".jpg");
		holder.mProductImageView.setFileLocalPath(Api.pictureUrl);

		holder.sku_product_name.setText(productInfo.getStyleNo()+"  "+productInfo.getProductName());
		holder.product_unit_price.setText(String.valueOf(Tools.getPrice(productInfo.getClothingPrice())));
		holder.product_sex.setText(getStringInfo(context, R.string.product_sex1, productInfo.getGender()));

		String bargainMonth = "";
		// The "ISINNER" value "2" selects one month looked up by the partition of the superior
		// customer. Any other value lists the month per partition rule.
		if("2".equals(ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER"))){
			String partitioncode=storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(
					context, "LINING",
					"superiorCustomerCode"));
     	  bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(),partitioncode);
			// Only the first six characters of the bargain month are shown. A null or shorter
			// value throws here.
			holder.product_month.setText(getStringInfo(context, R.string.order_month1,bargainMonth.substring(0, 6)));
		}else{
			List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
			String bargain_month = "";
			if(list != null && list.size() > 0){
				if(list.size() > 1){
					for (int i = 0; i < list.size(); i++) {
						
						if(i == list.size() - 1){
							// The last entry gets no trailing spaces. Each entry is "
							// code:yyyyMM", where yyyyMM is the first six characters of the
							// bargain month. A bargain month shorter than six characters throws
							// StringIndexOutOfBoundsException.
							bargain_month = bargain_month + " " + list.get(i).getPartitionCode()+":"
									+list.get(i).getBargainMonth().substring(0,6);
						}else{
							bargain_month = bargain_month + " " + list.get(i).getPartitionCode()+":"
									+list.get(i).getBargainMonth().substring(0,6)+"  ";
						}
					}
				}else{
					String date = list.get(0).getBargainMonth().substring(0,6);
					// With a single date rule, every partition gets the same month. For example,
					// one rule with month "201903xx" shows " A1:201903   A2:201903   A3:201903
					// A4:201903".
					bargain_month = " A1:"+date + "   A2:"+date + "   A3:"+date + "   A4:"+date;
				}
			}else{
				bargain_month = " A1: 暂无" + "   A2: 暂无" + "   A3: 暂无" + "   A4: 暂无";
			}
			
			holder.product_month.setText(getStringInfo(context, R.string.order_month1,  bargain_month));
		}

		ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo()+".jpg", holder.mProductImageView, true, false, new ImageCacheLoader.GetLocalCallBack() {
			@Override
			public void localSuccess(Object obj) {
				LocalNetWorkView view = (LocalNetWorkView) obj;
				// A late load may arrive after the row was recycled for another product, so the
				// bitmap is applied only while the view's tag still matches the file this load was
				// for.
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
		addListener(holder, productInfo, position, orderInfo,
				commentInfo, orderDetailsCode, screenWidth, bargainMonth,
				scoreInfos,  A, B, C, D, NO);
		return convertView;
	}
               
	
	/**
	 * The format resource must take two string arguments. The label is passed as text.
	 */
	private String getStringInfo(Context context, int id, String content, String content1) {

		String format = context.getResources().getString(id);
		return String.format(format, content, content1);
	}

	/**
	 * Same as the two-string form, but the label comes from a string resource.
	 */
	private String getStringInfo(Context context, int id, int content, String content1) {

		String format = context.getResources().getString(id);
		String contentText  = context.getResources().getString(content);
		return String.format(format, contentText, content1);
	}

	/**
	 * The format resource must take one string argument.
	 */
	private String getStringInfo(Context context, int id,
                                 String content) {

		String format = context.getResources().getString(id);
		return String.format(format, content);
	}

}
