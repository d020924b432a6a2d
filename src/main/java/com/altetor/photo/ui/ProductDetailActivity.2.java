package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import com.altetor.photo.view.TitleView;

/**
 *
 *Description  商品详情
 */
@SuppressLint("InflateParams") public class ProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher, ProductOrderCountDialog.FinishListener,QuicklyOrderDialog.onSaveOrderListener{


	//ABCD不订购的状态
	private int A_STATUS_TYPE=0,B_STATUS_TYPE=0,C_STATUS_TYPE=0,D_STATUS_TYPE=0,NO_STATUS_TYPE=0;
	//有、没有 选中
	private ImageView product_order;
	//下单的个数
	private TextView product_count;
	//商品详情
	private ProductInfo productInfo;
	
	//添加状态
	private ProductStatusInfo statusInfo;

	private TitleView mCommTitle;

	//订单号
	private String orderDetailsCode;
	private String userID;
	private LoadDialog loadDialog;
	private StorageManager storageManager;
	
	//横排转竖排
	private Button sumToSizeBtn;
	//竖排转横排
	private Button sizeToSumBtn;
	//竖排模式显示的快捷下单
	private Button quicklyOrder;
	
	//状态按钮;
	private Button Abtn,Bbtn,Cbtn,Dbtn,Nobtn;
	//备注
	private EditText et_beizhu;


	@Override
	public void initListener() {
		product_order.setOnClickListener(this);
		product_count.setOnClickListener(this);
		// These two buttons switch between the horizontal and vertical layouts. Both are handled
		// in this activity's onClick.
		sumToSizeBtn.setOnClickListener(this);
		sizeToSumBtn.setOnClickListener(this);
		
		
		//竖排模式的下单
		quicklyOrder.setOnClickListener(this);

		// The title bar's back button behaves the same as the system back key.
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The remark field is also routed to this activity's onClick.
		et_beizhu.setOnClickListener(this);
		
		// The A, B, C, D and No handlers follow the same pattern. Each toggles its own status, and
		// a change to one should be copied to all five.
		Abtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second click on the already selected A button clears the choice. All five
				// buttons go back to the normal style, every flag drops to 0, the local record for
				// A is deleted and "" is sent to the server.
				if(A_STATUS_TYPE==1){
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					// This local variable shadows the statusInfo field, so the field is never
					// updated here. The record is keyed by user, order number, style number and
					// status, the same fields the insert path uses.
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					// productInfo, userID and orderDetailsCode must already be set before any
					// status button is clicked, because every handler reads them.
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("A");
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					// Selecting A turns every other button back to the normal style and sets only
					// A_STATUS_TYPE to 1. This keeps the rule that at most one of the five flags
					// is 1 at any time.
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("A");
					Abtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=1;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					// The local record is written before the server call, so the stored status
					// changes even if the request later fails.
					storageManager.insertOrUpdateProductStatus(statusInfo);
					commitProductStatus("A");
				}
			}
		});
		
		// B follows the same toggle as A: clicking it again clears every status, and any other
		// click makes B the only selection.
		Bbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(B_STATUS_TYPE==1){
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("B");
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("B");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=1;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					storageManager.insertOrUpdateProductStatus(statusInfo);
					commitProductStatus("B");
				}
			}
		});
		
		// C follows the same toggle as A, with the local status stored as "C".
		Cbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(C_STATUS_TYPE==1){
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("C");
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("C");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=1;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					storageManager.insertOrUpdateProductStatus(statusInfo);
					commitProductStatus("C");
				}
				
			}
		});
		
		// D follows the same toggle as A, with the local status stored as "D".
		Dbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(D_STATUS_TYPE==1){
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("D");
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("D");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=1;
					NO_STATUS_TYPE=0;
					storageManager.insertOrUpdateProductStatus(statusInfo);
					commitProductStatus("D");
				}
				
			}
		});
		
		
		Nobtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clearing the No choice deletes the local record with status "NO" and sends "" to
				// the server, as the other buttons do.
				if(NO_STATUS_TYPE==1){
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundResource(R.drawable.buttonstyle);
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=0;
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("NO");
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					Abtn.setBackgroundResource(R.drawable.buttonstyle);
					Bbtn.setBackgroundResource(R.drawable.buttonstyle);
					Cbtn.setBackgroundResource(R.drawable.buttonstyle);
					Dbtn.setBackgroundResource(R.drawable.buttonstyle);
					Nobtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					// The local record stores "NO", but the server call below is sent "不订购". The
					// stored value and the value sent are different strings.
					statusInfo.setStatus("NO");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=1;
					storageManager.insertOrUpdateProductStatus(statusInfo);
					// This is the only handler whose text sent to the server differs from the
					// status saved locally.
					commitProductStatus("不订购");
				}
				
			}
		});
		
	}


    /**
     * Shows the loading dialog before the request starts. The style number is taken from
     * productInfo, and the server's reply goes to mHandler rather than back to the caller. Passing
     * "" reports that no status is chosen.
     */
    private void commitProductStatus(String status){
        loadDialog.show();
        DcNetWorkUtils.commitProductStatus(this,productInfo.getStyleNo(),status,this.mHandler);
    }


}
