/*
 * Shows one store's products grouped by series and then by side wall, with each wall laid out
 * position by position. onCreate takes category, gender, store name and partition code from the
 * launching intent and reads user data from the "LINING" shared store. It then builds the title
 * and the adapter, shows a non-cancelable load dialog and starts getProProductTables. That worker
 * thread builds one ProductWallInfo per series and posts the result to mHandler. On the main
 * thread, mHandler appends the result to productInfos, the list the adapter already holds, and
 * refreshes the view. onResume re-reads the shared user data and redraws the title.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.ProductTableDisplayAdapter;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SideWallProductBean;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ProductTableDisplayActivity1 extends BaseActivity {

    private Context mContext;
    private ListView productList;
    private ProductTableDisplayAdapter adapter;
    private StorageManager storageManager;
    /**
     * Shared with the adapter and filled on the main thread when message 37 arrives, just before
     * notifyDataSetChanged.
     */
    private List<ResultBeans.ProductWallInfo> productInfos;
    private LoadDialog loadDialog;
    private String shopName;
    private TitleView mCommTitle;
    private String userID;
    private String orderDepartment;
    private String bigKind;
    private String gender;
    private RotateTextView watermarkContent;
    private List<ResultBeans.ProductWallInfo> SideWallProductList;
    /**
     * Written only by the worker thread in getProProductTables; the series to show, in the order
     * the storage manager returns them.
     */
    private List<String> seriesList;
    /**
     * Wall entries for the store; each carries a series name and a wall name, and is matched
     * against seriesList when grouping.
     */
    private List<SideWallProductBean> wallname;
    private String partitionCode;
    private RelativeLayout rl_changeorderdepartment;
    private TextView btn_changeorderdepartment;
    private String IS_INNER;
    private String orderDetailsCode;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            loadDialog.dismiss();
            switch (msg.what) {
                // Success: obj is the list of ProductWallInfo the worker built. Entries are
                // appended to the list the adapter was given, so that list must be kept and only
                // notified, never replaced.
                case 37:
                    loadDialog.dismiss();
                    productInfos.addAll((List<ResultBeans.ProductWallInfo>) msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
                // Sent when no series is found for the store or when any exception occurs while
                // loading; obj is left unset.
                case 38:
                    loadDialog.dismiss();
                    MsgToast.geToast().setMsg("获取产品列表失败!");
                    break;
            }
        };
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_table_display1);
        mContext = this;
        // Extras are read before initView and initData because initData uses shopName for the
        // title and starts the load that reads bigKind, gender, shopName and partitionCode.
        bigKind=getIntent().getStringExtra("bigKind");
        gender=getIntent().getStringExtra("gender");
        shopName = getIntent().getStringExtra("shopName");
        partitionCode = getIntent().getStringExtra("partitionCode");
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        productList = (ListView) findViewById(R.id.xlistview);
        mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
        watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);
    }

    @Override
    public void initListener() {
        mCommTitle.setTitleViewBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void initData() {
        mCommTitle.setTitle(shopName);
        storageManager = StorageManager.getInstance(mContext);
        // Must exist before the adapter is built below, since the adapter is given this same list
        // and the handler later fills it.
        productInfos = new ArrayList<ResultBeans.ProductWallInfo>();
        watermarkContent.setText(ShareDataUtils.getSharedStringData(mContext,
                "LINING", "userCode")
                + "  " + ShareDataUtils.getSharedStringData(mContext, "LINING",
                "phone"));
        userID = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "userCode");
        IS_INNER = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "ISINNER");
        orderDetailsCode = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "orderDetailsCode");
        btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
        rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);
        // A stored ISINNER of "1" switches this button label and the title below to the
        // partition-code form; any other value uses the order-department form. The value must be
        // present, because equals is called on it.
        if (IS_INNER.equals("1")) {
            btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changepartitioncode));
        } else {
            btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changeorderdepartment));
        }
        btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current orderDetailsCode on to StoreListActivity; when this screen
                // comes back to the front, onResume re-reads the shared data for the title.
                Intent mainIntent = new Intent(ProductTableDisplayActivity1.this, StoreListActivity.class);
                mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
                startActivity(mainIntent);
            }
        });
        orderDepartment = ShareDataUtils
                .getSharedStringData(mContext,
                        "LINING",
                        "orderDepartment");
        if (IS_INNER.equals("1")) {
            mCommTitle.setTitleInnerUser(userID, partitionCode);
        } else {
            // An unset or empty department shows "未选择" next to the user code instead.
            if (orderDepartment == null || orderDepartment.equals("")) {
                mCommTitle.setTitleUser(userID, "未选择");
            } else {
                mCommTitle.setTitleUser(userID, orderDepartment);
            }
        }
        // The adapter receives orderDepartment and bigKind as they are now; reassigning the fields
        // later in onResume does not reach it.
        adapter = new ProductTableDisplayAdapter(mContext,
                productInfos, storageManager, userID, orderDepartment, bigKind);
        productList.setAdapter(adapter);
        loadDialog = new LoadDialog(mContext, R.style.CustomCallDialog);
        loadDialog.setTextViewInfo("正在获取中，请稍后...");
        // The user cannot dismiss the dialog; only mHandler closes it, on either result message.
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
        // Called last, so the dialog is already showing and the adapter is attached before any
        // result can arrive.
        getProProductTables();

    }

    @SuppressLint("UseSparseArrays")
    private void getProProductTables() {
        // Database reads run off the main thread. Results are collected here and handed to
        // mHandler, which appends them to productInfos on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One message object serves both outcomes; what is set to 37 or 38 just before
                // sending.
                Message msg = new Message();
                try {
                    seriesList=storageManager.getStoreSeries(bigKind,gender,shopName,partitionCode);
                    wallname=storageManager.getStoreProduct(bigKind,gender,shopName,partitionCode,2);

                    // With no series the outcome is failure (38), even if walls were found.
                    if (seriesList != null && seriesList.size() > 0) {
                        List<ResultBeans.ProductWallInfo> loaded=new ArrayList<ResultBeans.ProductWallInfo>();
                        // Builds one ProductWallInfo per series, in seriesList order; a series
                        // with no matching non-empty wall is still added, with an empty table
                        // list.
                        for(int i=0;i<seriesList.size();i++) {
                            ResultBeans.ProductWallInfo wallInfo=new ResultBeans.ProductWallInfo();
                            List<ResultBeans.ProductTableInfo> tableInfo=new ArrayList<ResultBeans.ProductTableInfo>();
                            String seriesNameString=seriesList.get(i);
                            if(wallname!=null&&wallname.size()>0) {
                                for(int j=0;j<wallname.size();j++) {
                                    // Keeps only walls whose series name equals the current one;
                                    // each matching wall costs one more storageManager lookup for
                                    // its products, keyed by wall name and partition code.
                                    if(wallname.get(j).getSeriesName().equals(seriesNameString)) {
                                        ResultBeans.ProductTableInfo info=new ResultBeans.ProductTableInfo();
                                        List<ProductInfo> list=storageManager.getStoresProductInfo(wallname.get(j).getSidingWallName(), partitionCode);
                                        // getNewProductList returns an empty list for an empty
                                        // input, so such a wall is dropped below.
                                        List<ProductInfo> result=getNewProductList(list);
                                        if(result!=null&&result.size()>0) {
                                            info.titleInfo=wallname.get(j).getSidingWallName();
                                            info.productInfos=result;
                                            tableInfo.add(info);
                                        }
                                    }
                                }
                            }
                            wallInfo.seriesName=seriesList.get(i);
                            wallInfo.list=tableInfo;
                            loaded.add(wallInfo);
                        }


                        msg.what = 37;
                        msg.obj = loaded;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 38;
                        mHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 38;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    // Fills every wall position from 1 to the last one; empty slots get "noStyleNo"
    private List<ProductInfo> getNewProductList(List<ProductInfo> list) {
        // Null or empty input gives an empty list, which the caller treats as a wall with nothing
        // to show.
        if(list==null||list.isEmpty()) {
            return new ArrayList<ProductInfo>();
        }
        // The last entry's wall position is taken as the highest, so the input must be ordered by
        // position, ascending; an entry placed after a higher one would lie above this bound and
        // be left out. Example: positions "1", "3", "4" give a maximum of 4, and the loop yields
        // four slots: product, "noStyleNo", product, product.
        int maxPositionSort=Integer.parseInt(list.get(list.size()-1).getWallPositionSort());
        List<ProductInfo> result=new ArrayList<ProductInfo>();
        // Positions count from 1; a maximum of 0 or less produces an empty list.
        for(int i=1;i<maxPositionSort+1;i++) {
            ProductInfo productInfo=new ProductInfo();
            boolean isNoStyleNo=true;
            // Linear scan for each slot; when two entries share a position, the first one wins
            // because of the break.
            for(int j=0;j<list.size();j++) {
                int positionSort=Integer.parseInt(list.get(j).getWallPositionSort());
                if(positionSort==i) {
                    // Only these six fields are copied into the new object; any other field keeps
                    // its default.
                    productInfo.setStyleNo(list.get(j).getStyleNo());
                    productInfo.setBigKind(list.get(j).getBigKind());
                    productInfo.setClassType(list.get(j).getClassType());
                    productInfo.setGender(list.get(j).getGender());
                    productInfo.setProductName(list.get(j).getProductName());
                    productInfo.setClothingPrice(list.get(j).getClothingPrice());
                    result.add(productInfo);
                    isNoStyleNo=false;
                    break;
                }
            }
            // A gap gets an object whose only set field is the style number marker.
            if(isNoStyleNo) {
                productInfo.setStyleNo("noStyleNo");
                result.add(productInfo);
            }

        }

        return  result;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows already loaded; nothing is fetched again here.
        adapter.notifyDataSetChanged();
        userID = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "userCode");
        IS_INNER = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "ISINNER");
        orderDepartment = ShareDataUtils
                .getSharedStringData(mContext,
                        "LINING",
                        "orderDepartment");
        // partitionCode now comes from shared data rather than from the launching intent.
        partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "partitionCode");
        if (IS_INNER.equals("1")) {
            mCommTitle.setTitleInnerUser(userID, partitionCode);
        } else {
            if (orderDepartment == null || orderDepartment.equals("")) {
                mCommTitle.setTitleUser(userID, "未选择");
            } else {
                mCommTitle.setTitleUser(userID, orderDepartment);
            }
        }
    }
}
