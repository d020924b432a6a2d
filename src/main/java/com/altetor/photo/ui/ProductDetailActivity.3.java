package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener,View.OnClickListener,TextWatcher,ProductOrderCountDialog.FinishListener,QuicklyOrderDialog.onSaveOrderListener  {

	private StorageManager storageManager;
	private List<CommentInfo> datas;
	private List<String> strings;
	private ProductInfo productInfo;
	private ProductStatusInfo statusInfo;

	private TextView percentA;
	private TextView percentB;
	private TextView percentC;
	private TextView percentD;
	private TextView percentNo;

	private TextView product_child_sex,product_child_size,product_wallmark;
	private LinearLayout ll_child_sex,ll_child_size;
	private EditText et_beizhu;

	private Button Abtn;
	private Button Bbtn;
	private Button Cbtn;
	private Button Dbtn;
	private Button Nobtn;
	private TextView product_count;
	private String partitionCode;//分区号
	private String userName;
	private String userID,orderDetailsCode,sessionId;
	private String isInner,isOrder,isBuyer,superiorCustomerCode;
	private String from;

	private LoadDialog loadDialog;
	private String orderdepartment;//属于销售点还是仓库
	String areaId = "";
	private TitleView mCommTitle;

	private RotateTextView watermarkContent;//添加水印内容

	private TextView btn_changeorderdepartment;//切换门店

	private int A_STATUS_TYPE = 0;//A 状态
	private int B_STATUS_TYPE = 0;//B 状态
	private int C_STATUS_TYPE = 0;//C 状态
	private int D_STATUS_TYPE = 0;//D 状态
	private int NO_STATUS_TYPE = 0;//NO 状态

	private String orderDepartmentName;//订购部名称
	private String commentsInfo = "";


	@Override
	public void initData() {
		datas = new ArrayList<CommentInfo>();
		strings = new ArrayList<String>();
		userID = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","userCode");
		partitionCode = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","partitionCode");//分区号
		isInner = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","ISINNER");

		userName = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","userName");

		orderDetailsCode = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDetailsCode");
		sessionId = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","sessionId");

		isOrder = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","isOrder");
		isBuyer = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","ISBUYER");

		superiorCustomerCode = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","superiorCustomerCode");

		// Gallery images are looked up as the style number itself and then with suffixes _1 to _5.
		// Missing files are skipped, so the list holds zero to six names in that order.
		String fileName = getAssertsFile(productInfo.getStyleNo().toString());
		if (fileName!= null) {
			strings.add(fileName);	
		}
		String fileName1 = getAssertsFile(productInfo.getStyleNo()+"_1");
		if (fileName1!= null) {
			strings.add(fileName1);	
		}
		String fileName2 = getAssertsFile(productInfo.getStyleNo()+"_2");
		if (fileName2!= null) {
			strings.add(fileName2);	
		}
		String fileName3 = getAssertsFile(productInfo.getStyleNo()+"_3");
		if (fileName3!= null) {
			strings.add(fileName3);	
		}
		String fileName4 = getAssertsFile(productInfo.getStyleNo()+"_4");
		if (fileName4!= null) {
			strings.add(fileName4);	
		}
		String fileName5 = getAssertsFile(productInfo.getStyleNo()+"_5");
		if (fileName5!= null) {
			strings.add(fileName5);	
		}
		// The storage manager is created here. Anything below that reads from storage has to run
		// after this line.
		storageManager = StorageManager.getInstance(ProductDetailActivity.this);
		mCommTitle.setTitle(productInfo.getStyleNo()+" "+productInfo.getProductName());

		// Coming from the order screen, the department passed in the intent wins. The value "全部"
		// (all) falls back to the stored department, the same as any other caller does.
		if(from != null && from.length()>0 && from.equals("order")){
			String orderDepartmentInfo = getIntent().getStringExtra("orderdepartment");
			if(!orderDepartmentInfo.equals("全部")){
				orderdepartment = orderDepartmentInfo;
			}else{
				orderdepartment = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDepartment");//属于销售点还是仓库	
			}
		}else{
			orderdepartment = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDepartment");//属于销售点还是仓库
		}
		
		// Internal staff get the label for changing the partition; everyone else gets the label
		// for changing the store.
		if(isInner.equals("1")){//若为内部人员
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changepartitioncode));
		}else{
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changeorderdepartment));
		}

		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(ProductDetailActivity.this,StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				startActivity(mainIntent);
			}
		});

		// Internal staff see their partition code in the title. Others see their order department,
		// or "未选择" when none is set.
		if(isInner.equals("1")){//若为内部人员
			mCommTitle.setTitleInnerUser(userID,partitionCode);
		}else{
			if(orderdepartment != null && !orderdepartment.equals("")){
				mCommTitle.setTitleUser(userID,orderdepartment);
			}else{
				mCommTitle.setTitleUser(userID,"未选择");
			}

		}
		// The stored name under "orderDepartmentName" is used when storage has no name for this
		// department code.
		orderDepartmentName = storageManager.getOrderDepartmentName(orderdepartment);
		if (null == orderDepartmentName || orderDepartmentName.equals("")) {
			orderDepartmentName = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "orderDepartmentName");
		}

		watermarkContent.setText(userID+"  "+ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "phone"));
		loadDialog = new LoadDialog(ProductDetailActivity.this,R.style.CustomCallDialog);
		// the area id is the part of orderDetailsCode before the first underscore
		String[] areaidArray = orderDetailsCode.split("_");
		if(areaidArray[0]!= null && areaidArray[0].toString()!=null){
			areaId = areaidArray[0].toString();
		}

	}


	@Override
	protected void onResume() {
		// The user code and department are read again on every resume, so a value changed while
		// another screen was on top shows up in the title and in the queries below.
		super.onResume();
		userID = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","userCode");
		if(from != null && from.length()>0 && from.equals("order")){//订购点
			String orderDepartmentInfo = getIntent().getStringExtra("orderdepartment");
			if(!orderDepartmentInfo.equals("全部")){
				orderdepartment = orderDepartmentInfo;
			}else{
				orderdepartment = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDepartment");//属于销售点还是仓库	
			}
		}else{
			orderdepartment = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDepartment");//属于销售点还是仓库
		}
		if(isInner.equals("1")){//若为内部人员
			mCommTitle.setTitleInnerUser(userID,partitionCode);
		}else{
			if(orderdepartment != null && !orderdepartment.equals("")){
				mCommTitle.setTitleUser(userID,orderdepartment);
			}else{
				mCommTitle.setTitleUser(userID,"未选择");
			}

		}
		// Everything shown on this screen is reloaded on each resume. The calls that take mHandler
		// deliver their results through it instead of returning them.
		requestProduct();
		
		getRelativeProducts();
		getProductMarkInfo();
		getCollocationProducts();

		requestRemarkANDOrderInfo();
		requestProductStatus();

		requestProductWallMark();//墙壁特征
		requestChildProperty();//儿童商品性别和尺码
	}

	private void requestChildProperty() {
		
		// Each child row is shown only when its key is present and its value is non-empty. A null
		// map hides both rows.
		Map<String, String> map = storageManager.getProductChildProperty(productInfo.getStyleNo());
		if(map != null && map.containsKey("childSex")){
			String childSex = map.get("childSex");
			if(!TextUtils.isEmpty(childSex)){
				ll_child_sex.setVisibility(View.VISIBLE);
				product_child_sex.setText(childSex);
			}else{
				ll_child_sex.setVisibility(View.GONE);
			}
		}else{
			ll_child_sex.setVisibility(View.GONE);
		}
		
		if(map != null && map.containsKey("childSize")){
			String childSize = map.get("childSize");
			if(!TextUtils.isEmpty(childSize)){
				ll_child_size.setVisibility(View.VISIBLE);
				product_child_size.setText(childSize);
			}else{
				ll_child_size.setVisibility(View.GONE);
			}
		}else{
			ll_child_size.setVisibility(View.GONE);
		}
	}

	/**
	 * 墙壁特征
	 */
	private void requestProductWallMark() {
		String wallMarkStr = storageManager.selectProductWallMark(productInfo.getStyleNo());
		if(!TextUtils.isEmpty(wallMarkStr)){
			product_wallmark.setText(wallMarkStr);
		}else{
			// "暂无" (none yet) is shown when no wall mark is stored.
			product_wallmark.setText("暂无");			
		}
		
	}


	/**
	 * 获取搭配商品
	 */
	private void getCollocationProducts() {
		List<String> matchids = storageManager.getMatchidList(productInfo.getStyleNo());
		if (null != matchids && matchids.size() > 0) {
			storageManager.getCollocationProducts(productInfo.getStyleNo(), matchids, mHandler);
		}else{
			// When there are no match ids, message 57 is still posted with a null payload, so the
			// handler gets a result for collocation products either way.
			Message msg = new Message();
			msg.what = 57;
			msg.obj = null;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 查询商品状态
	 */
	private void requestProductStatus() {
		statusInfo = storageManager.selectProductStatus(userID,productInfo.getStyleNo(),orderDetailsCode);

		// With no stored status, all five buttons use the default style.
		if (null == statusInfo) {
			Abtn.setBackgroundResource(R.drawable.buttonstyle);
			Bbtn.setBackgroundResource(R.drawable.buttonstyle);
			Cbtn.setBackgroundResource(R.drawable.buttonstyle);
			Dbtn.setBackgroundResource(R.drawable.buttonstyle);
			Nobtn.setBackgroundResource(R.drawable.buttonstyle);

		}else if(statusInfo.getStatus() != null) {

			// The matching button is highlighted, the other four are reset to the default style,
			// and that button's flag is set to 1. No branch in this method sets a flag back to 0.
			if ("A".equals(statusInfo.getStatus())) {
				Abtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				Nobtn.setBackgroundResource(R.drawable.buttonstyle);

				A_STATUS_TYPE = 1;

			} 
			if ("B".equals(statusInfo.getStatus())) {
				Bbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Abtn.setBackgroundResource(R.drawable.buttonstyle);
				Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				
				B_STATUS_TYPE = 1;
			} 
			if ("C".equals(statusInfo.getStatus())) {
				Cbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Abtn.setBackgroundResource(R.drawable.buttonstyle);
				Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				
				C_STATUS_TYPE = 1;
			} 
			if ("D".equals(statusInfo.getStatus())) {
				Dbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Abtn.setBackgroundResource(R.drawable.buttonstyle);
				Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				Nobtn.setBackgroundResource(R.drawable.buttonstyle);
				
				D_STATUS_TYPE = 1;
			} 
			if ("NO".equals(statusInfo.getStatus())) {
				Nobtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Abtn.setBackgroundResource(R.drawable.buttonstyle);
				Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				NO_STATUS_TYPE = 1;
			} 
		}

	}

	/**
	 * 获取商品的属性
	 */
	private void requestProduct() {
		storageManager.findProductInfo(productInfo.getStyleNo(), mHandler);
		storageManager.findProductAttribute(productInfo.getStyleNo(), mHandler);
	}

	/**
	 * 查询备注和数量
	 */
	private void requestRemarkANDOrderInfo() {
		// The remark box always ends up set: the stored feedback when present, otherwise empty.
		// commentsInfo holds the same text, or "" when there is none.
		CommentInfo info = storageManager.selectComments(productInfo.getStyleNo(), userID, 
				areaId,orderDetailsCode,orderdepartment,orderDepartmentName);
		if(info != null){
			commentsInfo = info.getFeedbackInfo()!= null?info.getFeedbackInfo():"";
			if(info.getFeedbackInfo() != null && info.getFeedbackInfo().length() >0){
				et_beizhu.setText(info.getFeedbackInfo());
			}else{
				et_beizhu.setText("");		
			}
		}else{
			commentsInfo = "";
			et_beizhu.setText("");
		}

		// the area id is the part of orderDetailsCode before the first underscore
		String[] areaidArray = orderDetailsCode.split("_");
		if(areaidArray[0]!= null && areaidArray[0].toString()!=null){
			areaId = areaidArray[0].toString();
		}

		int byCount = storageManager.selectTotalQuantityOrderInfo(productInfo,orderdepartment);

		// A total of 0 shows the input hint instead of the number.
		if (byCount == 0) {
			product_count.setText(getResources().getString(R.string.hint_input_buy_count));
		}else{
			product_count.setText(byCount+"");	
		}

	}

	/**
	 * 获取相关商品
	 */
	private void getRelativeProducts() {
		String orderId = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDetailsCode");
		// The first argument is the style number with its last two characters removed. For
		// example, "ABC12301" gives "ABC123". The full style number and the stored
		// orderDetailsCode are passed as well.
		storageManager.getRelativeProducts(productInfo.getStyleNo().substring(0, productInfo.getStyleNo().length()-2), orderId,productInfo.getStyleNo(), mHandler);
	}

	/**
	 * 获取产品标签
	 */
	private void getProductMarkInfo() {
		Map<String, String> productMarkMaps = storageManager.getProductMarkInfo(productInfo.getStyleNo());
		
		// Key "3" fills the NO percentage and key "4" fills the D percentage. A missing key shows
		// "0%". A present key with an empty value leaves that label's text unchanged. A null or
		// empty map sets all five labels to "0%".
		if (productMarkMaps != null && !productMarkMaps.isEmpty()) {
			if (productMarkMaps.containsKey("0")) {
				// The stored value is shown with "%" appended, so "35" appears as "35%".
				String percent = productMarkMaps.get("0");
				if (!TextUtils.isEmpty(percent)) {
					percentA.setText(percent+"%");
				}
			}else{
				percentA.setText("0%");
			}
			
			if (productMarkMaps.containsKey("1")) {
				String percent = productMarkMaps.get("1");
				if (!TextUtils.isEmpty(percent)) {
					percentB.setText(percent+"%");
				}
			}else{
				percentB.setText("0%");
			}
			
			if (productMarkMaps.containsKey("2")) {
				String percent = productMarkMaps.get("2");
				if (!TextUtils.isEmpty(percent)) {
					percentC.setText(percent+"%");
				}
			}else{
				percentC.setText("0%");
			}
			
			if (productMarkMaps.containsKey("3")) {
				String percent = productMarkMaps.get("3");
				if (!TextUtils.isEmpty(percent)) {
					percentNo.setText(percent+"%");
				}
			}else{
				percentNo.setText("0%");
			}
			if (productMarkMaps.containsKey("4")) {
				String percent = productMarkMaps.get("4");
				if (!TextUtils.isEmpty(percent)) {
					percentD.setText(percent+"%");
				}
			}else{
				percentD.setText("0%");
			}

		}else{
			percentA.setText("0%");
			percentB.setText("0%");
			percentC.setText("0%");
			percentD.setText("0%");
			percentNo.setText("0%");
		}
	}

}
