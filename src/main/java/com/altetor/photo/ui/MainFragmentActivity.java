/*
 * Hosts the five-tab main screen for one order detail and keeps its local database in step with
 * the server. onCreate reads the order detail code and name from the launching intent and restores
 * user, area and partition values from the "LINING" shared preferences. It then sets up the title
 * bar and shows the saved tab, and starts five DcNetWorkUtils requests whose results come back as
 * messages to mHandler. mHandler sorts each result by msg.what and writes it through
 * StorageManager. When a product package is newer than its locally recorded version, it offers a
 * download. The selected tab index lives in InfoCache, so it survives a trip through onResume and
 * is reset to 0 in onDestroy.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.altetor.photo.R;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ProductMarkBean;
import com.altetor.photo.bean.ProductProductScoreBean;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ResultBeans.CommentScores;
import com.altetor.photo.bean.ResultBeans.GetProductStatusInfo;
import com.altetor.photo.bean.ResultBeans.PadScores;
import com.altetor.photo.bean.ResultBeans.ProductMarkData;
import com.altetor.photo.bean.ResultBeans.ProductMarkInfo;
import com.altetor.photo.bean.ResultBeans.ProductProductScoreAverageData;
import com.altetor.photo.bean.ResultBeans.ProductScoreAverageInfo;
import com.altetor.photo.bean.ResultBeans.ProductStatus;
import com.altetor.photo.bean.ResultBeans.ProductUpData;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.common.HuatekBusiness;
import com.altetor.photo.common.InfoCache;
import com.altetor.photo.common.LogicManager;
import com.altetor.photo.constant.Api;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.DownLoadZip;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.AppExitDialog;
import com.altetor.photo.view.FragmentIndicator;
import com.altetor.photo.view.FragmentIndicator.OnIndicateListener;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentActivity extends FragmentActivity implements OnClickListener,OnIndicateListener{
    private static final String TAG = "MainFragmentActivity";

    private TitleView mCommTitle;
    private TextView mTextView;
    private refFragmentDataListener mFragmentData;
    private FragmentIndicator mIndicator;
    /**
     * Container ids indexed by tab position: position 0 is the first entry and position 4 the
     * last, and selectFragment relies on exactly five entries.
     */
    private int[] fragmentIds = new int[]{R.id.fragment_notice, R.id.fragment_guide,
            R.id.fragment_show, R.id.fragment_story,
            R.id.fragment_order};
    boolean hasChecked = false;
    private String sessionId;//sessionId
    private String userCode;//用户名
    private String userName;
    private String baseOrderDepartmentId;//部门ID;
    private String baseOrderDepartmentName;//部门name
    private String ISINNER;
    private String orderDetailsCode;//页面传过来的OrderDetailsCode
    private String orderDetailsName;//页面传过来的OrderDetailsName
    private StorageManager storageManager;
    private Thread mThread;
    /**
     * Product packages whose server Version is higher than the version stored for them in the
     * "xmlVersion" preferences; filled in case 39 and handed whole to DownLoadZip.
     */
    List<ProductUpData> urllist =new ArrayList<ProductUpData>();
    private String partitionCode;
    private String AREAID;
    private MsgDialog msgDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        // msg.what carries the result code of the DcNetWorkUtils request
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 32: msg.obj is a list of CommentInfo, each one inserted or updated one by
                // one; a null or empty list stores nothing.
                case 32:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    List<CommentInfo> successData = (ArrayList<CommentInfo>) msg.obj;
                    if(successData!=null&&successData.size()>0){
                        for (int i = 0; i < successData.size(); i++) {
                            storageManager.insertOrUpdataRemarks(successData.get(i));
                        }
                    }

                    break;

                // Case 39: copies each returned package and keeps it only if it is newer. Example:
                // stored version 3 and server Version "5" gives 5 > 3, so it is queued; a package
                // never stored reads as 0, so any positive Version is queued. A non-numeric
                // Version makes Integer.parseInt throw.
                case 39:
                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    List<ProductUpData> productUpDatas = (List<ProductUpData>) msg.obj;
                    if(productUpDatas!=null&&productUpDatas.size()>0){
                        SharedPreferences sp = getSharedPreferences("xmlVersion", MODE_PRIVATE);
                        for (int i = 0; i < productUpDatas.size(); i++) {
                            ProductUpData mProductUpData = new ProductUpData();
                            mProductUpData.data_package_name = productUpDatas.get(i).data_package_name;
                            mProductUpData.ApplicationVersion = productUpDatas.get(i).ApplicationVersion;
                            mProductUpData.data_package_path = productUpDatas.get(i).data_package_path;
                            mProductUpData.Version = productUpDatas.get(i).Version;
                            int locationVersion = sp.getInt(mProductUpData.data_package_name, 0);
                            if(Integer.parseInt(mProductUpData.Version)>locationVersion){
                                urllist.add(mProductUpData);
                            }
                        }
                        // The dialog appears only when at least one package is newer; otherwise
                        // nothing is shown.
                        if(urllist!=null&&urllist.size()>0){
                            showDownLoadDialog();
                        }
                    }else{
                        Log.i("MainFragmentActivity", "接口数据返回空！");
                    }

                    break;

                // Cases 40, 41, 42, 51, 60 and 62 only close the loading dialog and leave the
                // database unchanged.
                case 40:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                case 41:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                case 42:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                case 51:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                // Case 59: replaces the whole customer size table. The delete happens only when
                // the list is non-empty, so an empty or null response keeps the old rows.
                case 59:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = (List<ResultBeans.CustomerSizeAssignInfo>) msg.obj;
                    if(customerSizeAssignInfos!=null&&customerSizeAssignInfos.size()>0){
                        storageManager.deleteCustomerSize();
                        for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
                            ResultBeans.CustomerSizeAssignInfo  customerSizeAssignInfo= customerSizeAssignInfos.get(i);
                            storageManager.insertOrUpdataCustomerSize(customerSizeAssignInfo);
                        }
                    }
                    break;

                case 60:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                // Case 61: each CommentScores item becomes one CommentInfo row plus one ScoreInfo
                // row per pad score. The user name and department fields come from preferences,
                // not from the response. Example: 2 items with 3 pad scores each give 2 comment
                // rows and 6 score rows.
                case 61:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    List<CommentScores> successData1 = (ArrayList<CommentScores>) msg.obj;
                    if(successData1!=null&&successData1.size()>0){
                        for (int i = 0; i < successData1.size(); i++) {
                            CommentInfo commentInfo =new CommentInfo();
                            commentInfo.setAreaId(successData1.get(i).orderActivityCode);
                            commentInfo.setStyleNo(successData1.get(i).productCode);
                            commentInfo.setOrderDetailsCode(successData1.get(i).orderActivityDetailCode);
                            commentInfo.setFeedbackInfo(successData1.get(i).comment);
                            commentInfo.setUserCode(successData1.get(i).customerCode);
                            commentInfo.setUserName(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "userName"));
                            commentInfo.setBaseOrderUnitId(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "orderDepartment"));
                            commentInfo.setBaseOrderUnitName(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "orderDepartmentName"));
                            storageManager.insertOrUpdataComments(commentInfo);

                            List<PadScores> padScores = successData1.get(i).padScores;
                            if(padScores!=null&&padScores.size()>0){
                                for (int j = 0; j < padScores.size(); j++) {
                                    ScoreInfo scoreInfo =new ScoreInfo();
                                    scoreInfo.setScoreName(padScores.get(j).scoreText);
                                    scoreInfo.setScoreValue(padScores.get(j).scoreValue);
                                    scoreInfo.setAreaId(successData1.get(i).orderActivityCode);
                                    scoreInfo.setStyleNo(successData1.get(i).productCode);
                                    scoreInfo.setOrderDetailsCode(successData1.get(i).orderActivityDetailCode);
                                    scoreInfo.setUserCode(successData1.get(i).customerCode);
                                    scoreInfo.setUserName(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "userName"));
                                    scoreInfo.setBaseOrderUnitId(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "orderDepartment"));
                                    scoreInfo.setBaseOrderUnitName(ShareDataUtils.getSharedStringData(MainFragmentActivity.this, "LINING", "orderDepartmentName"));
                                    storageManager.insertOrUpdataScores(scoreInfo);

                                }
                            }
                        }
                    }

                    break;

                case 62:
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                // Case 81: msg.obj is a JSON string parsed with Gson. The product status rows are
                // replaced only when the response's orderDetailsCode and userCode match the ones
                // this screen holds. Stale replies for another order or user are dropped, and an
                // empty status list leaves existing rows alone.
                case 81:
                    Log.i(TAG, msg.obj.toString());
                    GetProductStatusInfo infos = new Gson().fromJson(msg.obj.toString(),GetProductStatusInfo.class);
                    if(infos!=null){
                        List<ProductStatus> datas = infos.padProductMarkList;
                        String myOrderDetailsCode = infos.orderDetailsCode;
                        String myUserCode = infos.userCode;
                        if(myOrderDetailsCode.equals(orderDetailsCode)&&myUserCode.equals(userCode)){
                            if(datas!=null&&datas.size()>0){
                                // The delete is limited to this user and order detail, so rows
                                // stored for other orders stay.
                                storageManager.deleteProductStatus(myUserCode,myOrderDetailsCode);
                                storageManager.insertProductStatus(datas);
                            }
                        }
                    }

                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                // Case 82 only logs the payload and closes the loading dialog.
                case 82:
                    Log.i(TAG, msg.obj.toString());
                    if (loadDialog != null&&loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    break;

                // Case 89: flattens each product's mark-percent list into one ProductMarkBean per
                // mark, copying the order, detail and product codes onto each. Example: 2 products
                // with 3 marks each give 6 beans.
                case 89:
                    List<ProductMarkData> productMarkDatas = (List<ProductMarkData>) msg.obj;
                    if(productMarkDatas!=null&&!productMarkDatas.isEmpty()){
                        List<ProductMarkBean> productMarkBeans =new ArrayList<ProductMarkBean>();
                        for(ProductMarkData markData:productMarkDatas){
                            if(markData!=null){
                                String orderCode = markData.orderCode;
                                String orderDetailsCode = markData.orderDetailsCode;
                                String productCode = markData.productCode;
                                List<ProductMarkInfo> productMarkInfos = markData.padProductMarkPercentList;
                                if(productMarkInfos!=null&&!productMarkInfos.isEmpty()){
                                    for(ProductMarkInfo markInfo:productMarkInfos){
                                        String productMark = markInfo.productMark;
                                        String markPercent = markInfo.proMarkPercent;
                                        ProductMarkBean productMarkBean =new ProductMarkBean();
                                        productMarkBean.setOrderCode(orderCode);
                                        productMarkBean.setOrderDetailsCode(orderDetailsCode);
                                        productMarkBean.setProductCode(productCode);
                                        productMarkBean.setProductMark(productMark);
                                        productMarkBean.setMarkPercent(markPercent);
                                        productMarkBeans.add(productMarkBean);
                                    }
                                }
                            }
                        }
                        // The whole mark table is cleared and refilled only when at least one bean
                        // was built, so an all-empty response keeps the previous data.
                        if(productMarkBeans!=null&&productMarkBeans.size()>0){
                            storageManager.deleteProductMarkInfo();
                            storageManager.insertProductMarkInfo(productMarkBeans);
                        }

                    }
                    break;

                // Case 91: same flattening as case 89, but for average scores: one
                // ProductProductScoreBean per score text per product, and the table is replaced
                // only when the result is non-empty.
                case 91:
                    List<ProductProductScoreAverageData> productScoreAverageDatas = (List<ProductProductScoreAverageData>) msg.obj;
                    if(productScoreAverageDatas!=null&&!productScoreAverageDatas.isEmpty()){
                        List<ProductProductScoreBean> productScores=new ArrayList<ProductProductScoreBean>();
                        for(ProductProductScoreAverageData scoreData:productScoreAverageDatas){
                            if(scoreData!=null){
                                String orderCode = scoreData.orderCode;
                                String orderDetailsCode = scoreData.orderDetailsCode;
                                String productCode = scoreData.productCode;
                                List<ProductScoreAverageInfo> productScoreInfos = scoreData.productAverageScoreList;
                                if(productScoreInfos!=null&&!productScoreInfos.isEmpty()){
                                    for(ProductScoreAverageInfo scoreInfo:productScoreInfos){
                                        String scoreText = scoreInfo.scoreText;
                                        String scoreAverage = scoreInfo.scoreAverage;
                                        ProductProductScoreBean productScoreBean =new ProductProductScoreBean();
                                        productScoreBean.setOrderCode(orderCode);
                                        productScoreBean.setOrderDetailsCode(orderDetailsCode);
                                        productScoreBean.setProductCode(productCode);
                                        productScoreBean.setScoreText(scoreText);
                                        productScoreBean.setScoreAverage(scoreAverage);
                                        productScores.add(productScoreBean);
                                    }
                                }
                            }
                        }
                        if(productScores!=null&&productScores.size()>0){
                            storageManager.deleteProductScoreAverage();
                            storageManager.insertProductScoreAverage(productScores);
                        }
                    }
                    break;

                default:
                    break;
            }
        };
    };
    private LoadDialog loadDialog;
    GetOrderdepartment getOrderdepartment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_main);
        // Registers this activity in a shared singleton; onDestroy removes it again.
        HuatekBusiness.instance().addBusiness(this);
        orderDetailsCode = getIntent().getStringExtra("orderDetailsCode");
        orderDetailsName = getIntent().getStringExtra("orderDetailsName");
        initView();
        initData();
        initListener();
    }

    @Override
    public void onIndicate(View v, int which) {
        selectFragment(which);
    }

    private void initView() {
        mIndicator = (FragmentIndicator) findViewById(R.id.indicator);
        mCommTitle = (TitleView)findViewById(R.id.tv_comm_title);
        mTextView = mCommTitle.getTitleViewOperationText();
    }

    private void initData() {
        // An intent value overrides the stored one. Without it, the code saved by an earlier
        // launch is used, so the preference must already hold a code or the split below fails.
        if(orderDetailsCode!=null&&orderDetailsCode.length()>0){
            ShareDataUtils.setSharedStringData(this, "LINING", "orderDetailsCode", orderDetailsCode);
        }
        orderDetailsCode = ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode");

        // The area id is the part before the first underscore. Example: "A12_3" gives "A12", which
        // is stored as areaID.
        String[] strings = orderDetailsCode.split("_");
        String strAreaID = strings[0];
        if(strAreaID!=null&&strAreaID.length()>0){
            ShareDataUtils.setSharedStringData(this, "LINING", "areaID", strAreaID);
        }
        AREAID = ShareDataUtils.getSharedStringData(this,"LINING","areaID");

        storageManager =StorageManager.getInstance(this);
        userCode = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
        sessionId = ShareDataUtils.getSharedStringData(this, "LINING", "sessionId");
        userName = ShareDataUtils.getSharedStringData(this, "LINING", "userName");
        baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this, "LINING", "orderDepartment");
        ISINNER = ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER");
        // Inner users always get partition "A1". Others take the partition stored for this area in
        // the database; if none is found, the partition already in preferences is kept.
        if(ISINNER.equals("1")){
            ShareDataUtils.setSharedStringData(this, "LINING", "partitionCode", "A1");
        }else{
            String customerPartitionCode = storageManager.getCustomerPartitionCode(AREAID);
            if(customerPartitionCode!=null&&!customerPartitionCode.equals("")){
                ShareDataUtils.setSharedStringData(this, "LINING", "partitionCode", customerPartitionCode);
            }
        }
        partitionCode = ShareDataUtils.getSharedStringData(this, "LINING","partitionCode");
        // orderDetailsName has no stored fallback, so it must come in the launching intent. The
        // title shows only its text before the first underscore.
        String[] nameParts = orderDetailsName.split("_");
        String titleName = nameParts[0];
        mCommTitle.setTitle(titleName);
        mCommTitle.setTitleViewBackImgText("返回首页");
        if(ISINNER.equals("1")){
            mCommTitle.setTitleInnerUser(userCode, partitionCode);
        }else{
            if(baseOrderDepartmentName!=null&&!baseOrderDepartmentName.equals("")){
                mCommTitle.setTitleUser(userCode, baseOrderDepartmentName);
            }else{
                mCommTitle.setTitleUser(userCode, "未选择");
            }
        }

        mCommTitle.setRightFlipperVisibility(true);
        mCommTitle.setRightImageDisplayedChildTextFlipper(1);
        mCommTitle.setRightFlipper(0);

        mTextView.setText("说明");

        // Restores the tab last selected, kept in InfoCache, instead of always opening the first
        // tab.
        selectFragment(InfoCache.getInstance().fragmentPosition);
        msgDialog = new MsgDialog(this);
        msgDialog.setTiele("提示");

        // Four requests are sent on every creation. getProductMarkData is throttled by its own
        // time check; results are handled in mHandler.
        requestCommentScores();
        getCustomerSizeAssign();
        getProductUpData();
        getProductStatus();
        getProductMarkData();
    }

    private void getProductMarkData() {
        // The loading dialog is shown only when it exists and is not already visible, so
        // overlapping requests share one dialog.
        if (loadDialog != null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        String orderDetailsCode = ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode");
        long lastTime = ShareDataUtils.getSharedlongData(this,"LINING", "get_product_marks_time");
        long currentTime = System.currentTimeMillis();
        long diff = currentTime-lastTime;
        // refresh marks and score averages at most every 30 minutes
        if(diff>=1800000L){
            // The timestamp is saved before the requests are sent. Example: with the last fetch 20
            // minutes ago, diff is 1,200,000 ms, which is below 1,800,000, so nothing is sent even
            // if the previous fetch failed.
            ShareDataUtils.setSharedlongData(this,"LINING","get_product_marks_time",currentTime);
            DcNetWorkUtils.getProductMarkData(this,orderDetailsCode,mHandler);
            DcNetWorkUtils.getProductScoreAverageData(this,orderDetailsCode,mHandler);
        }
    }

    private void getProductStatus() {
        if (loadDialog != null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // Sends the current order detail code and user; case 81 checks the reply against these
        // same fields.
        DcNetWorkUtils.getProductStatus(this,orderDetailsCode,userCode,userName,mHandler);
    }

    private void getProductUpData() {
        if (loadDialog!= null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // Asks for package versions for the current area; the reply is compared with local
        // versions in case 39.
        DcNetWorkUtils.getProductUpData(this,AREAID,mHandler);
    }

    private void getCustomerSizeAssign() {
        if (loadDialog != null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // Passes the superior customer code saved in preferences together with the order detail
        // code; the reply replaces the size table in case 59.
        String superiorCustomerCode = ShareDataUtils.getSharedStringData(this, "LINING","superiorCustomerCode");
        DcNetWorkUtils.getCustomerSizeAssign(this,orderDetailsCode,superiorCustomerCode,mHandler);
    }

    private void requestProductRemarks() {
        if (loadDialog != null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // Contacts the server only when no local comments exist for this user and order detail, so
        // already cached remarks are never fetched again.
        List<CommentInfo> selectCurrentUser = storageManager.selectCurrentUser(userCode,orderDetailsCode);
        if(selectCurrentUser==null||selectCurrentUser.size()<=0){
            DcNetWorkUtils.getProductRemarks(this,userCode,userName,sessionId,orderDetailsCode,mHandler);
        }
    }

    private void requestCommentScores() {
        if (loadDialog != null&&!loadDialog.isShowing()) {
            loadDialog.show();
        }
        // The reply, handled in case 61, fills both the comment table and the score table.
        DcNetWorkUtils.getCommentScores(this,userCode,orderDetailsCode,mHandler);
    }

    private void initListener() {
        // This activity is the click listener for the title's right flipper; onClick below handles
        // that view id.
        mCommTitle.setRightImageTextFlipper(this);
        mIndicator.setOnIndicateListener(this);
        mCommTitle.setTitleViewBackButton1(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed1();
            }
        });
    }

    private AppExitDialog app_exit_dialog;

    /**
     * The title's back button shows a confirm dialog before leaving, unlike the system back key,
     * which closes at once.
     */
    public void onBackPressed1() {
        app_exit_dialog = new AppExitDialog(this, R.style.CustomCallDialog);
        app_exit_dialog.setText("是否返回首页？");
        app_exit_dialog.setOnClickListener(onClickListener2);
        app_exit_dialog.show();
        // Hands the dialog a reference to itself after show(); what it does with it is up to
        // AppExitDialog.
        app_exit_dialog.setBackPressedDialog(app_exit_dialog);
    }
    /**
     * "Yes" hides the soft keyboard and then finishes the activity; "no" only closes the dialog.
     */
    View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.no:
                    app_exit_dialog.dismiss();
                    break;
                case R.id.yes:
                    Utils.hideSoftInputFromWindow(MainFragmentActivity.this);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Updates the title's user line for the chosen tab and the shared tab index, then shows one
     * fragment and hides the other four. Position 4 hides the user line and passes the department
     * name to the registered listener. Position 3 shows only the user code, and every other
     * position shows the user with their partition or department.
     */
    public void selectFragment(int position) {
        if(position==4){
            mCommTitle.setTitleUserGone();
            mFragmentData.refFragmentData(position, baseOrderDepartmentName);
        }else if(position==3){
            mCommTitle.setTitleUserVisible();
            mCommTitle.setTitleUser(userCode);
        }else{
            mCommTitle.setTitleUserVisible();
            if(ISINNER.equals("1")){
                mCommTitle.setTitleInnerUser(userCode, partitionCode);
            }else{
                // A blank department name is shown as "未选择" instead of an empty label.
                if(baseOrderDepartmentName!=null&&!baseOrderDepartmentName.equals("")){
                    mCommTitle.setTitleUser(userCode, baseOrderDepartmentName);
                }else{
                    mCommTitle.setTitleUser(userCode, "未选择");
                }
            }
        }
        // Stored in InfoCache so onResume and the next onCreate reselect the same tab; the
        // indicator reads it back from there.
        InfoCache.getInstance().fragmentPosition = position;
        mIndicator.setIndicator(InfoCache.getInstance().fragmentPosition);

        FragmentManager fmMgr = getSupportFragmentManager();
        FragmentTransaction fmTsc = fmMgr.beginTransaction();
        // The fragments are found by container id in the layout. A position outside 0–4 hides all
        // five.
        for (int i = 0; i < 5; i++) {
            Fragment fm = fmMgr.findFragmentById(fragmentIds[i]);
            if (i != position) {
                fmTsc.hide(fm);
            } else {
                fmTsc.show(fm);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // as can happen when this is called from onResume or a click late in the lifecycle.
        fmTsc.commitAllowingStateLoss();
    }

    /**
     * Registered by whoever needs the department name when tab 4 is selected; selectFragment calls
     * it only for that position.
     */
    public void setRefFragmentDataListener(refFragmentDataListener refFragmentData){
        this.mFragmentData = refFragmentData;
    }
    public interface refFragmentDataListener{
        public void refFragmentData(int position, String baseOrderDepartmentName);
    }
    /**
     * 使用自定义切换动画启动页面
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition must run right after the start call to apply to that
        // transition: the new screen slides in from the right while this one stays still.
        overridePendingTransition(R.anim.right_in, R.anim.activity_nothing);
    }

    /**
     * 使用自定义切换动画启动页面
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.activity_nothing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Passes a per-tab count straight through to the indicator view.
     */
    public void refIndicator(int position,int typeNum) {
        mIndicator.refIndicator(position,typeNum);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reread on each resume so the title shows user, partition and department values written
        // to preferences while this screen was in the background.
        userCode = ShareDataUtils.getSharedStringData(this, "LINING", "userCode");
        partitionCode = ShareDataUtils.getSharedStringData(this, "LINING","partitionCode");
        baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this, "LINING", "orderDepartment");
        selectFragment(InfoCache.getInstance().fragmentPosition);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tv_turn_viewFlipper:
                // Goes through the overridden startActivity, so the detail screen opens with the
                // right-in animation.
                startActivity(new Intent(this, OrderPlacingMeetDetailActivity.class));
                break;

            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the shared tab index makes the next launch start on the first tab.
        InfoCache.getInstance().fragmentPosition = 0;
        // Empties both bitmap caches and both request queues held by the shared DcHttpClient
        // singleton, dropping cached images and pending requests together with the screen.
        DcHttpClient.getInstance().mBitmapCache.clean();
        DcHttpClient.getInstance().mBitmapCacheNative.clean();
        DcHttpClient.getInstance().mLocalQueue.removeAll();
        DcHttpClient.getInstance().mLocalQueueImage.removeAll();
        HuatekBusiness.instance().removeBusiness(this);
    }
    @Override
    public void onBackPressed() {
        // Hides the keyboard before closing, as the "yes" path of the exit dialog does.
        Utils.hideSoftInputFromWindow(this);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes this activity's tag from LogicManager when the screen is no longer visible.
        LogicManager.getInstance().removeTag(this);
    }
    /**
     * Reuses the single msgDialog made in initData. "取消" only closes it, and "确定" starts the
     * download of urllist before closing.
     */
    private void showDownLoadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        msgDialog.setMsg("检测到产品基础信息有更新，请点击'确定'按钮开始下载");
        msgDialog.setButLeft("取消");
        msgDialog.setButLeftListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
            }
        });
        msgDialog.setButRight("确定");
        msgDialog.setButRightListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                DownLoadZip();
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
            }
        });

        msgDialog.show();

    }

    private void DownLoadZip() {
        // Downloads every package queued in urllist into the "download/" folder under
        // Api.liningDir; the list is passed as is, not copied here.
        DownLoadZip mDownLoadZip = new DownLoadZip(urllist,Api.liningDir+"download/",this);
        mDownLoadZip.execute();
    }
    /**
     * Stores a callback for a store name; it is only held here, and the class that sets it decides
     * when it is used.
     */
    public void setGetOrderdepartment(GetOrderdepartment getOrderdepartment){
        this.getOrderdepartment = getOrderdepartment;
    }
    public interface GetOrderdepartment{
        public void getStoreName(String storeName);
    }
}
