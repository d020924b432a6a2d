/*
 * Lists the stores available to the current user and opens ProductTableDisplayActivity1 for a
 * chosen store, category and gender. onCreate reads the ISINNER flag first, because initData uses
 * it for the title and for choosing the partition. initData loads user data from the "LINING"
 * shared store, sets the title, then asks StorageManager for the partition's stores and binds them
 * to StoreCombinationAdapter1. onClick turns one of four row buttons into category and gender
 * extras and adds the partition code and the store name at the clicked row.
 */
package com.altetor.photo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.StoreCombinationAdapter1;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.TitleView;
import com.altetor.photo.view.itemexpandable.ActionSlideExpandableListView;
import com.altetor.photo.view.itemexpandable.XActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class StoreCombinationActivity1 extends BaseActivity implements
        ActionSlideExpandableListView.OnActionClickListener {

    private Context mContext;
    private TitleView mCommTitle;
    private XActionSlideExpandableListView mElvDetails;
    private StoreCombinationAdapter1 adapter;
    private String orderDetailsCode;
    private String code;
    /**
     * Holds the adapter's rows in order; onClick reads the store name by position from this same
     * list.
     */
    private List<String> storeList = new ArrayList<String>();
    private String partitionCode;
    private StorageManager storageManager;
    private String userID;
    private String IS_INNER;
    private String baseOrderDepartmentName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_combination_layout1);
        mContext = this;
        IS_INNER = ShareDataUtils.getSharedStringData(mContext,
                "LINING", "ISINNER");
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
        mElvDetails = (XActionSlideExpandableListView) findViewById(R.id.elv_mine_list);
        mElvDetails.setPullLoadEnable(false);
        mElvDetails.setPullRefreshEnable(false);
    }

    @Override
    public void initListener() {
        mElvDetails.setItemActionListener(this, R.id.button01,
                R.id.button02, R.id.button03, R.id.button04);
        mCommTitle.setTitleViewBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void initData() {
        mCommTitle.setTitle("店铺类型组合");
        orderDetailsCode = ShareDataUtils
                .getSharedStringData(mContext,
                        "LINING",
                        "orderDetailsCode");
        if (null != orderDetailsCode && orderDetailsCode.length() > 0) {
            code = orderDetailsCode.substring(orderDetailsCode.length() - 2,
                    orderDetailsCode.length());
        }
        partitionCode = ShareDataUtils.getSharedStringData(this,
                "LINING", "partitionCode");
        userID = ShareDataUtils.getSharedStringData(this,
                "LINING", "userCode");
        baseOrderDepartmentName = ShareDataUtils.getSharedStringData(this,
                "LINING", "orderDepartment");
        storageManager = StorageManager.getInstance(this);
        setTitleInfo();
        getUserStoresType();
    }



    private void setTitleInfo() {
        // A value of "1" shows the partition code in the title; otherwise the stored department is
        // shown, or "未选择" when it is unset or empty.
        if (IS_INNER.equals("1")) {
            mCommTitle.setTitleInnerUser(userID, partitionCode);
        } else {
            if (baseOrderDepartmentName == null
                    || baseOrderDepartmentName.equals("")) {
                mCommTitle.setTitleUser(userID, "未选择");
            } else {
                mCommTitle.setTitleUser(userID, baseOrderDepartmentName);
            }
        }
    }

    private void getUserStoresType() {
        // For ISINNER "2" the partition comes from storageManager instead of shared data, and this
        // replaced value is also the one onClick forwards.
        if (IS_INNER.equals("2")) {
            partitionCode=storageManager.getUserPartition();
        }
        storeList=storageManager.getUserStores(partitionCode);
        // The adapter is set only when stores exist; with none, the list has no adapter and no row
        // can be clicked.
        if(storeList!=null&&storeList.size()>0) {
            adapter = new StoreCombinationAdapter1(mContext, storeList, storageManager);
            mElvDetails.setAdapter(adapter);
        }
    }



    @Override
    public void onClick(View itemView, View clickedView, int position,
                        int id) {
        Intent intent = new Intent(mContext, ProductTableDisplayActivity1.class);
        // button01 to button04 map to 服装 男, 服装 女, 鞋类 男, 鞋类 女; any other id adds neither extra.
        switch (id) {
            case R.id.button01:
                intent.putExtra("bigKind", "服装");
                intent.putExtra("gender", "男");
                break;
            case R.id.button02:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "服装");
                break;
            case R.id.button03:
                intent.putExtra("gender", "男");
                intent.putExtra("bigKind", "鞋类");
                break;
            case R.id.button04:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "鞋类");
                break;
        }
        intent.putExtra("partitionCode", partitionCode);
        // The next screen uses shopName as its title and, together with partitionCode, as a lookup
        // key.
        intent.putExtra("shopName", storeList.get(position));
        startActivity(intent);
    }

}
