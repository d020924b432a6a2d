/*
 * Lists six fixed store types in an expandable list and opens ProductTableDisplayActivity for the
 * one picked. initData derives a two-character code from the stored orderDetailsCode and hands the
 * names and icons to StoreCombinationAdapter. Each row exposes eight action buttons. onClick maps
 * the pressed button to a category, a gender and a large or small shop size. It looks up region,
 * shop type and size in ConstantType and starts the display screen with those extras plus the row
 * name.
 */
package com.altetor.photo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.adapter.StoreCombinationAdapter;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.TitleView;
import com.altetor.photo.view.itemexpandable.ActionSlideExpandableListView;
import com.altetor.photo.view.itemexpandable.XActionSlideExpandableListView;

public class StoreCombinationActivity extends BaseActivity implements
        ActionSlideExpandableListView.OnActionClickListener {

    private Context mContext;
    private TitleView mCommTitle;
    private XActionSlideExpandableListView mElvDetails;
    /**
     * itemName and itemIcon are parallel arrays: entry i of each describes row i, and position in
     * onClick indexes itemName, so both must keep the same length and order.
     */
    private String[] itemName = {"高端运动店", "低端运动店", "高端生活店", "低端生活店",
            "高端综合店", "低端综合店"};
    private int[] itemIcon = {R.drawable.img_yundong, R.drawable.img_yundong,
            R.drawable.img_shenghuo, R.drawable.img_shenghuo,
            R.drawable.img_zonghe, R.drawable.img_zonghe};
    private StoreCombinationAdapter adapter;
    private String orderDetailsCode;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_combination_layout);
        mContext = this;
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
        mElvDetails = (XActionSlideExpandableListView) findViewById(R.id.elv_mine_list);
        // Pull-to-load and pull-to-refresh are turned off because the six rows are fixed.
        mElvDetails.setPullLoadEnable(false);
        mElvDetails.setPullRefreshEnable(false);
    }

    @Override
    public void initListener() {
        // Only views with these eight ids report clicks to onClick; any id added here needs a
        // matching case there, or the intent is sent with only itemName.
        mElvDetails.setItemActionListener(this, R.id.big_button01,
                R.id.button12, R.id.button13, R.id.button14, R.id.button31,
                R.id.button32, R.id.button33, R.id.button34);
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
        // Takes the last two characters as the key for the region lookup, so a non-empty stored
        // value needs at least two characters. When the value is absent or empty, code stays null.
        if (null != orderDetailsCode && orderDetailsCode.length() > 0) {
            code = orderDetailsCode.substring(orderDetailsCode.length() - 2,
                    orderDetailsCode.length());
        }
        // The adapter gets both arrays, so its rows line up with the indexes onClick uses.
        adapter = new StoreCombinationAdapter(mContext, itemName, itemIcon);
        mElvDetails.setAdapter(adapter);
    }

    /**
     * position is the row index and id is the pressed view's id. big_button01 and button12 to
     * button14 use shop size "大", while button31 to button34 use "小". Within each group the order
     * is 服装 男, 服装 女, 鞋类 男, 鞋类 女. Example: button33 on row 2 sends 鞋类, 男, the shopType for "高端生活店"
     * and the size for "小".
     */
    @Override
    public void onClick(View itemView, View clickedView, int position,
                        int id) {
        Intent intent = new Intent(mContext, ProductTableDisplayActivity.class);
        switch (id) {
            case R.id.big_button01:
                intent.putExtra("bigKind", "服装");
                intent.putExtra("gender", "男");
                // Every case uses the same region key derived in initData, so region depends only
                // on the stored order code, not on the row.
                intent.putExtra("region",
                        ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("大"));
                break;
            case R.id.button12:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "服装");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("大"));
                break;
            case R.id.button13:
                intent.putExtra("gender", "男");
                intent.putExtra("bigKind", "鞋类");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("大"));
                break;
            case R.id.button14:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "鞋类");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("大"));
                break;
            case R.id.button31:
                intent.putExtra("bigKind", "服装");
                intent.putExtra("gender", "男");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("小"));
                break;
            case R.id.button32:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "服装");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("小"));
                break;
            case R.id.button33:
                intent.putExtra("gender", "男");
                intent.putExtra("bigKind", "鞋类");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize",
                        ConstantType.shopSizeType.get("小"));
                break;
            case R.id.button34:
                intent.putExtra("gender", "女");
                intent.putExtra("bigKind", "鞋类");
                intent.putExtra("region", ConstantType.codeType.get(code));
                intent.putExtra("shopType",
                        ConstantType.shopType.get(itemName[position]));
                intent.putExtra("shopSize", ConstantType.shopSizeType.get("小"));
                break;
        }
        // Added for every click, including an id that matches no case.
        intent.putExtra("itemName", itemName[position]);
        startActivity(intent);
    }

}
