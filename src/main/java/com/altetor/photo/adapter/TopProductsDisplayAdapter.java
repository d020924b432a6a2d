/*
 * Renders a ranked product list as order-entry rows and turns taps on them into stored order data.
 * getView reads each row's attributes, status, vote percentages, quantity and remark from
 * StorageManager and shared preferences, then addListener rebinds the row's handlers. Five status
 * buttons toggle one stored status per product, a quick-order dialog spreads one quantity over
 * sizes by percentage, and two table dialogs edit quantities per month and size, check them and
 * rewrite the order rows. The dialogs share months, areaId, assignScaleOrderInfos, assignInfos and
 * dialog2, so each opening overwrites them. The status listener must be set before any status
 * button is tapped.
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
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.QuicklyOrderDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Each row shows one ProductInfo from productInfos, and the row position is both its rank and its
 * item id. Row views are recycled through ViewHolder, so most optional views in getView are hidden
 * or reset in the opposite branch of the test that shows them; otherwise a reused row would keep
 * the previous product's badges and text.
 */
public class TopProductsDisplayAdapter extends BaseAdapter {
    /**
     * Null until setUpData runs. getCount reports 0 for null or empty, but getItem and getView
     * index the list directly, so they rely on the ListView asking only for positions below
     * getCount.
     */
    private List<ProductInfo> productInfos;
    private Context context;
    private LayoutInflater mInflater = null;
    /**
     * Holds the dialog from the most recent quick-order tap on a product that is not a story
     * product; every tap builds a new instance with its own save listener.
     */
    private QuicklyOrderDialog mQuicklyOrderDialog;

    /**
     * Source and sink of all product, attribute, status, order and size-ratio data: every lookup
     * in getView and every save in the dialogs goes through it.
     */
    private StorageManager storageManager;

    /**
     * Shared by both table dialogs. Each opening builds a new dialog into dialog2, and the submit
     * and cancel handlers read dialog2 when they are clicked, so they dismiss the most recently
     * created dialog.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog2 = null;

    /**
     * Set to the part of orderDetailsCode before the first "_", in getView before the row's
     * comment and score lookups and again in addListener. Before the first bind it is "".
     */
    String areaId = "";
    /**
     * Month columns of the open table dialog, produced by getMonthBetween. Index 0 holds the
     * header label "订购月" and the real yyyyMM months start at index 1, which is why data rows use
     * months[i + 1] and the save loops use months[k + 1]. Every opening of either table dialog
     * overwrites it.
     */
    String[] months = null;

    /**
     * Percent ratios used to split a total across sizes: customer-defined ratios when any exist,
     * otherwise selectSizeScaleOrderInfos. Reassigned by the quick-order save and by both table
     * dialogs. The split code reads the scale of every entry except the last, and the last size
     * receives the remainder.
     */
    List<SizeAssignInfo> assignScaleOrderInfos = null;
    /**
     * Ratios shown as "name/scale%" text in the month-total dialog; unlike assignScaleOrderInfos
     * they do not feed any quantity calculation.
     */
    List<SizeAssignInfo> assignInfos = null;


    /**
     * These flags belong to the adapter, not to a row, so they are shared by every row. A tap
     * withdraws a status when it is the one stored for the row, so they do not decide it.
     */
    private int A_STATUS_TYPE = 0;
    private int B_STATUS_TYPE = 0;
    private int C_STATUS_TYPE = 0;
    private int D_STATUS_TYPE = 0;
    private int NO_STATUS_TYPE = 0;

    /**
     * 部门类型
     */
    private String orderDepartment;
    /**
     * User code matched against stored order, comment, score and status rows; the dialogs' save
     * code instead writes the operator from the shared "userCode" preference.
     */
    private String userID;

    /**
     * Screen width from the constructor; the constructor compares it with 1080 to choose
     * defaultCellWidth.
     */
    private int screenWidth;
    /**
     * Base width of every table cell in the dialogs. Header column i gets (i * 1) + width, so
     * columns grow by one pixel each: with 80 and four months entries the widths are 80, 81, 82
     * and 83, and each data cell copies its header's width.
     */
    private int defaultCellWidth = 80;//默认定义的单元格宽度

    private MsgDialog msgDialog;


    /**
     * Screens 1080 pixels wide or more get 100-pixel cells instead of 80: width 1080 gives 100,
     * width 1079 keeps 80. The MsgDialog passed here is reused for every warning and permission
     * message the row handlers show.
     */
    public TopProductsDisplayAdapter(Context ctx, StorageManager manager, String userID, String orderDepartment, int width, MsgDialog msgDialog) {
        context = ctx;
        this.userID = userID;
        // Created once from the constructor's context and reused for every row inflation.
        mInflater = LayoutInflater.from(ctx);
        this.storageManager = manager;
        this.orderDepartment = orderDepartment;//基础订货单位
        this.screenWidth = width;
        this.msgDialog = msgDialog;
        if (screenWidth >= 1080) {//适配屏幕的宽度
            defaultCellWidth = 100;
        }

    }


    /**
     * Keeps the caller's list by reference and redraws, so later changes the caller makes to that
     * same list appear on the next redraw.
     */
    public void setUpData(List<ProductInfo> productInfos) {
        this.productInfos = productInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Treats a null list like an empty one, so the adapter can be attached to a ListView
        // before setUpData runs.
        return productInfos != null && productInfos.size() > 0 ? productInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; valid only for positions below getCount.
        return productInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow a product when setUpData supplies a
        // reordered list.
        return position;
    }

    /**
     * Reassigned from storage on every getView and read only within that call; the status-button
     * handlers build their own ProductStatusInfo objects instead of using this one.
     */
    private ProductStatusInfo statusInfo;

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        // First use of a row inflates the layout and caches every child view in a ViewHolder kept
        // as the view's tag; recycled rows skip all findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            // With a null root, the layout_ attributes on the item layout's root are not applied
            // from a parent; the ListView supplies default row parameters.
            view = mInflater.inflate(R.layout.topproduct_display_item_layout, null);
            holder.mProductImageView = (LocalNetWorkView) view.findViewById(R.id.product_imageView);
            holder.product_material = (TextView) view.findViewById(R.id.product_material);
            holder.product_fabric_composition = (TextView) view.findViewById(R.id.product_fabric_composition);
            holder.product_sex = (TextView) view.findViewById(R.id.product_sex);
            holder.product_size_range = (TextView) view.findViewById(R.id.product_size_range);
            holder.sku_product_name = (TextView) view.findViewById(R.id.sku_product_name);
            holder.product_month = (TextView) view.findViewById(R.id.product_month);
            holder.child_sex = (TextView) view.findViewById(R.id.child_sex);
            holder.child_size = (TextView) view.findViewById(R.id.child_size);

            holder.product_unit_price = (TextView) view.findViewById(R.id.product_unit_price);
            holder.product_count = (TextView) view.findViewById(R.id.product_count);
            holder.product_remark = (EditText) view.findViewById(R.id.product_remark);

            holder.isA = (ImageView) view.findViewById(R.id.a_region_must);
            holder.isA_choosable = (ImageView) view.findViewById(R.id.a_region_choosable);
            holder.isPop = (ImageView) view.findViewById(R.id.is_pop);
            holder.tv_mark = (TextView) view.findViewById(R.id.tv_mark);
            /*状态按钮*/
            holder.Abtn = (Button) view.findViewById(R.id.product_display_countA);
            holder.percentA = (TextView) view.findViewById(R.id.percentA);
            holder.Bbtn = (Button) view.findViewById(R.id.product_display_countB);
            holder.percentB = (TextView) view.findViewById(R.id.percentB);
            holder.Cbtn = (Button) view.findViewById(R.id.product_display_countC);
            holder.percentC = (TextView) view.findViewById(R.id.percentC);
            holder.Dbtn = (Button) view.findViewById(R.id.product_display_countD);
            holder.percentD = (TextView) view.findViewById(R.id.percentD);
            holder.Nobtn = (Button) view.findViewById(R.id.product_display_countNo);
            holder.percentNo = (TextView) view.findViewById(R.id.percentNo);

            /*人工下单*/
            holder.sizeToSumBtn = (Button) view.findViewById(R.id.product_display_sizeToSumBtn);
            holder.sumToSizeBtn = (Button) view.findViewById(R.id.product_display_sumToSizeBtn);
            /*快速下单*/
            holder.orderQuicklyBtn = (Button) view.findViewById(R.id.product_display_quicklyOrder);
            holder.tv_topNum = (TextView) view.findViewById(R.id.tv_topNum);
            // The holder travels in the tag, which is how a recycled view hands its cached
            // children back in the else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rank is the one-based position: position 0 shows "TOP-1" and position 9 shows "TOP-10".
        holder.tv_topNum.setText("TOP-" + (i + 1));
        /*设置订货的子商品部编码*/
        String orderDetailsCode = ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode");
        areaId = orderDetailsCode.split("_")[0];
        final ProductInfo productInfo = productInfos.get(i);
        // The order lookup uses the department passed to the constructor, while comments, scores
        // and the later quantity total use the "orderDepartment" preference; the two differ if the
        // preference changes after the adapter is built.
        final OrderInfo orderInfo = storageManager.getOrderInfo(productInfo.getStyleNo(), userID, orderDepartment);
        ProductAttribute productAttribute = storageManager.findProductAttribute(productInfo.getStyleNo());
        // Comment and score rows are keyed by style number, user, areaId, order-detail code and
        // the department code and name from preferences; both results are handed to the remark
        // click handler.
        final CommentInfo commentInfo = storageManager.selectComments(productInfo.getStyleNo(), userID, areaId, orderDetailsCode, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartmentName"));

        final List<ScoreInfo> scoreInfos = storageManager.selectScoreInfos(productInfo.getStyleNo(), userID, areaId, orderDetailsCode, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartmentName"));

        //儿童专用
        Map<String, String> childProperty = storageManager.getProductChildProperty(productInfo.getStyleNo());
        // Each child label appears only when its key exists with a non-empty value; every other
        // case sets GONE, so a recycled row does not keep the previous product's child text.
        if (childProperty != null && childProperty.containsKey("childSex")) {
            String childSex = childProperty.get("childSex");
            if (!TextUtils.isEmpty(childSex)) {
                holder.child_sex.setVisibility(View.VISIBLE);
                String childSexTitle = context.getResources().getString(R.string.product_child_sex);
                holder.child_sex.setText(String.format("%s %s", childSexTitle, childSex));
            } else {
                holder.child_sex.setVisibility(View.GONE);

            }
        } else {
            holder.child_sex.setVisibility(View.GONE);
        }

        if (childProperty != null && childProperty.containsKey("childSize")) {
            String childSize = childProperty.get("childSize");
            if (!TextUtils.isEmpty(childSize)) {
                holder.child_size.setVisibility(View.VISIBLE);
                String childSizeTitle = context.getResources().getString(R.string.product_child_size);
                holder.child_size.setText(String.format("%s %s", childSizeTitle, childSize));
            } else {
                holder.child_size.setVisibility(View.GONE);

            }
        } else {
            holder.child_size.setVisibility(View.GONE);
        }


        /*初始该框內容*/
        statusInfo = storageManager.selectProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode);

        // The status just loaded is scoped to user, style number and order-detail code, so the
        // same product can carry a different status under another order-detail code.
        System.out.println("statusInfo====" + statusInfo);
        // Declared final and assigned exactly once on every path, as Java's definite-assignment
        // rule requires; that is why each status test has an else setting the value to 0. The
        // values are passed into addListener as parameters.
        final int A;
        final int B;
        final int C;
        final int D;
        final int NO;
        // No stored status: every button returns to the default drawable and all five values are
        // 0.
        if (statusInfo == null) {
            A = 0;
            holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);

            B = 0;
            holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
            C = 0;
            holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
            D = 0;
            holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
            NO = 0;
            holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
        } else {
            // The status is compared with five distinct literals, so at most one test matches; the
            // matching button gets the highlight colour and the other four are reset. A stored
            // "C", for example, yields A=0, B=0, C=1, D=0, NO=0.
            if (statusInfo.getStatus() != null) {
                if ("A".equals(statusInfo.getStatus())) {
                    A = 1;
                    holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);

                } else {
                    A = 0;
                }
                if ("B".equals(statusInfo.getStatus())) {
                    B = 1;
                    holder.Bbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                } else {
                    B = 0;
                }
                if ("C".equals(statusInfo.getStatus())) {
                    C = 1;
                    holder.Cbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);

                } else {
                    C = 0;
                }
                if ("D".equals(statusInfo.getStatus())) {
                    D = 1;
                    holder.Dbtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);

                } else {
                    D = 0;
                }
                if ("NO".equals(statusInfo.getStatus())) {
                    NO = 1;
                    holder.Nobtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                } else {
                    NO = 0;
                }

            } else {
                // A status record whose status is null counts as no selection for the five values.
                A = 0;
                B = 0;
                C = 0;
                D = 0;
                NO = 0;
            }
        }


        // Vote percentages are keyed by strings: "0" feeds A, "1" feeds B, "2" feeds C, "3" feeds
        // the NO button's label and "4" feeds D. A missing key shows "0%", and a present key with
        // an empty value writes nothing. The map {"0":"25","3":"10"} shows 25% on A, 10% on NO and
        // 0% on B, C and D.
        Map<String, String> productMarkMaps = storageManager.getProductMarkInfo(productInfo.getStyleNo());
        if (productMarkMaps == null || productMarkMaps.isEmpty()) {
            holder.percentA.setText("0%");

            holder.percentB.setText("0%");
            holder.percentC.setText("0%");
            holder.percentD.setText("0%");
            holder.percentNo.setText("0%");
        } else {
            if (productMarkMaps.containsKey("0")) {
                String percentA = productMarkMaps.get("0");
                if (!TextUtils.isEmpty(percentA)) {
                    holder.percentA.setText(percentA + "%");
                }
            } else {
                holder.percentA.setText("0%");
            }

            if (productMarkMaps.containsKey("1")) {
                String percentB = productMarkMaps.get("1");
                if (!TextUtils.isEmpty(percentB)) {
                    holder.percentB.setText(percentB + "%");
                }
            } else {
                holder.percentB.setText("0%");

            }
            if (productMarkMaps.containsKey("2")) {
                String percentC = productMarkMaps.get("2");
                if (!TextUtils.isEmpty(percentC)) {
                    holder.percentC.setText(percentC + "%");
                }
            } else {
                holder.percentC.setText("0%");
            }
            if (productMarkMaps.containsKey("3")) {
                String percentNo = productMarkMaps.get("3");
                if (!TextUtils.isEmpty(percentNo)) {
                    holder.percentNo.setText(percentNo + "%");
                }

            } else {
                holder.percentNo.setText("0%");
            }
            if (productMarkMaps.containsKey("4")) {
                String percentD = productMarkMaps.get("4");
                if (!TextUtils.isEmpty(percentD)) {
                    holder.percentD.setText(percentD + "%");
                }
            } else {
                holder.percentD.setText("0%");
            }

        }

        //产品属性显示
        String partitionCode = ShareDataUtils.getSharedStringData(context, "LINING", "partitionCode");

        // Partition codes are matched by substring: a partition list such as "P1,P2" matches the
        // preference "P1", and the literal "全国" in a list matches every partition. The same rule
        // decides the A badges here and the POP badge below.
        if (productAttribute != null) {
            //是否A区及A区类型(必定/选定)
            if (productAttribute.getA_partition() != null && (productAttribute.getA_partition().contains(partitionCode) || productAttribute.getA_partition().contains("全国"))) {
                // The must-have badge isA needs a partition match, is_a equal to "1" and an A_type
                // containing "必定"; an A_type containing "选定" shows the optional badge instead.
                // Every other combination hides both, so at most one of the two badges is visible.
                if (productAttribute.getIs_a() != null && productAttribute.getIs_a().equals("1")) {
                    if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("必定")) {
                        holder.isA.setVisibility(View.VISIBLE);
                        holder.isA_choosable.setVisibility(View.GONE);

                    } else if (productAttribute.getA_type() != null && productAttribute.getA_type().contains("选定")) {
                        holder.isA_choosable.setVisibility(View.VISIBLE);
                        holder.isA.setVisibility(View.GONE);
                    } else {
                        holder.isA.setVisibility(View.GONE);
                        holder.isA_choosable.setVisibility(View.GONE);

                    }
                } else {
                    holder.isA.setVisibility(View.GONE);
                    holder.isA_choosable.setVisibility(View.GONE);
                }
            } else {
                holder.isA.setVisibility(View.GONE);
                holder.isA_choosable.setVisibility(View.GONE);
            }


            // Branch order matters because every test uses contains: "羽毛球拍" also contains "羽毛球",
            // so the racket branch must come first or rackets would take the second branch's
            // labels. The generic "器材" test in the accessory branch likewise comes after the three
            // equipment cases. Each branch fills the same three text views and shows "暂无" wherever
            // the attribute is null or empty.
            if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")) {
                Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind() + "--" + productInfo.getBigKind() + "--" + productInfo.getSmallKind());

                if (productAttribute.getQc_model() != null && !productAttribute.getQc_model().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, "型号", productAttribute.getQc_model()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, "型号", "暂无"));
                }

                if (productAttribute.getQc_material() != null && !productAttribute.getQc_material().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "材质", productAttribute.getQc_material()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "材质", "暂无"));
                }

                if (productAttribute.getQc_serise() != null && !productAttribute.getQc_serise().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "功能系列", productAttribute.getQc_serise()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "功能系列", "暂无"));
                }
            } else if (productInfo.getBigKind().contains("器材")
                    && (productInfo.getSmallKind().contains("羽毛球") || productInfo.getSmallKind().contains("羽球柄皮"))) {
                Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind() + "--" + productInfo.getBigKind() + "--" + productInfo.getSmallKind());

                // Small kinds containing "羽毛球" or "羽球柄皮" show model, material and standard; the
                // string-line branch below differs only in its third field, which shows line
                // diameter.
                if (productAttribute.getBadmintonpjmodel() != null && !productAttribute.getBadmintonpjmodel().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, productAttribute.getBadmintonpjmodel()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, "暂无"));
                }
                if (productAttribute.getBadmintonpjmaterial() != null && !productAttribute.getBadmintonpjmaterial().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, productAttribute.getBadmintonpjmaterial()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, "暂无"));
                }

                if (productAttribute.getBadmintonpjstandard() != null && !productAttribute.getBadmintonpjstandard().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_guige, productAttribute.getBadmintonpjstandard()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_guige, "暂无"));
                }
            } else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")) {
                Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind() + "--" + productInfo.getBigKind() + "--" + productInfo.getSmallKind());

                if (productAttribute.getBadmintonpjmodel() != null && !productAttribute.getBadmintonpjmodel().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, productAttribute.getBadmintonpjmodel()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, "暂无"));
                }
                if (productAttribute.getBadmintonpjmaterial() != null && !productAttribute.getBadmintonpjmaterial().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, productAttribute.getBadmintonpjmaterial()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, "暂无"));
                }

                if (productAttribute.getBadmintonpjlinediameter() != null && !productAttribute.getBadmintonpjlinediameter().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_xianjing, productAttribute.getBadmintonpjlinediameter()));

                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_xianjing, "暂无"));
                }

            } else if (productInfo.getBigKind().contains("服装")) {
                Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind());
                // Apparel shows fabric name, fabric content and size group, with the first label
                // taken from a string resource and the other two given as literals.
                if (productAttribute.getFabricName() != null && !productAttribute.getFabricName().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_mianliao, productAttribute.getFabricName()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_mianliao, "暂无"));
                }

                if (productAttribute.getFabricContent() != null && !productAttribute.getFabricContent().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "面料成分", productAttribute.getFabricContent()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "面料成分", "暂无"));
                }

                if (productAttribute.getSizeGroup() != null && !productAttribute.getSizeGroup().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺寸范围", productAttribute.getSizeGroup()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺寸范围", "暂无"));
                }
            } else if (productInfo.getBigKind().contains("鞋类")) {
                // Footwear shows upper material, sole material and size group; the log call sits
                // inside the first non-empty check, so it fires only when the upper material is
                // set.
                if (productAttribute.getUpperMaterial() != null && !productAttribute.getUpperMaterial().equals("")) {
                    Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind());

                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, "鞋面材质", productAttribute.getUpperMaterial()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, "鞋面材质", "暂无"));
                }

                if (productAttribute.getBottomMaterial() != null && !productAttribute.getBottomMaterial().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "鞋底材质", productAttribute.getBottomMaterial()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "鞋底材质", "暂无"));
                }

                if (productAttribute.getSizeGroup() != null && !productAttribute.getSizeGroup().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺码范围", productAttribute.getSizeGroup()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺码范围", "暂无"));
                }
            } else if (productInfo.getBigKind().contains("配件") || productInfo.getBigKind().contains("器材") || productInfo.getClassType().contains("专业竞技")) {
                Log.i("ProductDisplayAdapter", "列表类型 = " + productInfo.getBigKind() + "--" + productInfo.getClassType() + "--");

                // Accessories, other equipment and class types containing "专业竞技" put composition
                // in product_fabric_composition and size in product_material, the reverse of the
                // final else branch, which puts composition in product_material and size in
                // product_fabric_composition; both show capacity in product_size_range.
                if (productAttribute.getPj_fabiccontent() != null && !productAttribute.getPj_fabiccontent().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chengfen, productAttribute.getPj_fabiccontent()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chengfen, "暂无"));
                }

                if (productAttribute.getPj_size() != null && !productAttribute.getPj_size().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chicun, productAttribute.getPj_size()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chicun, "暂无"));
                }
                if (productAttribute.getPj_sizecapacity() != null && !productAttribute.getPj_sizecapacity().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, productAttribute.getPj_sizecapacity()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, "暂无"));
                }
            } else {

                // Any kind not matched above falls through here and shows the same three accessory
                // attributes.
                if (productAttribute.getPj_fabiccontent() != null && !productAttribute.getPj_fabiccontent().equals("")) {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chengfen, productAttribute.getPj_fabiccontent()));
                } else {
                    holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chengfen, "暂无"));
                }

                if (productAttribute.getPj_size() != null && !productAttribute.getPj_size().equals("")) {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chicun, productAttribute.getPj_size()));
                } else {
                    holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chicun, "暂无"));
                }
                if (productAttribute.getPj_sizecapacity() != null && !productAttribute.getPj_sizecapacity().equals("")) {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, productAttribute.getPj_sizecapacity()));
                } else {
                    holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, "暂无"));
                }
            }

            // A null pop partition hides the POP icon.
            String pop_Partition = productAttribute.getPop_partition();
            String is_popColor = productAttribute.getPop_colorstring();
            // The POP badge needs both a partition match and a pop colour string exactly equal to
            // "1"; any other value, including an empty one, hides it.
            if (pop_Partition != null && (pop_Partition.contains(partitionCode) || pop_Partition.contains("全国"))) {
                if (is_popColor != null && is_popColor.length() > 0 && "1".equals(is_popColor)) {
                    holder.isPop.setVisibility(View.VISIBLE);
                } else {
                    holder.isPop.setVisibility(View.GONE);
                }
            } else {
                holder.isPop.setVisibility(View.GONE);
            }
            // 故事名称
            if (productAttribute.getStoryName_zh() != null && !"".equals(productAttribute.getStoryName_zh())) {
                // An absent story name sets empty text, so a recycled row does not keep another
                // product's story.
                holder.tv_mark.setText(productAttribute.getStoryName_zh());
            } else {
                holder.tv_mark.setText("");
            }
        } else {
            // Without an attribute record all three badges are hidden and every field shows "暂无"
            // under the label its kind would use. These tests check the small kind without
            // requiring "器材", and the class-type test uses equals rather than contains, so a class
            // type that merely contains "专业竞技" reaches the final else; that branch writes the same
            // three texts, so the result is the same.
            holder.isA.setVisibility(View.GONE);
            holder.isA_choosable.setVisibility(View.GONE);
            holder.isPop.setVisibility(View.GONE);

            if (productInfo.getSmallKind().contains("羽毛球拍")) {
                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, "暂无"));
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "功能系列", "暂无"));
            } else if (productInfo.getSmallKind().contains("羽毛球")) {

                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, "暂无"));
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_guige, "暂无"));
            } else if (productInfo.getSmallKind().contains("羽球线")) {

                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_xinghao, "暂无"));
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_caizhi, "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_xianjing, "暂无"));
            } else if (productInfo.getBigKind().contains("服装")) {

                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_mianliao, "暂无"));
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "面料成分", "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺寸范围", "暂无"));
            } else if (productInfo.getBigKind().contains("鞋类")) {

                holder.product_material.setText(getStringInfo(context, R.string.product_material2, "鞋面材质", "暂无"));
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, "鞋底材质", "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, "尺码范围", "暂无"));
            } else if (productInfo.getBigKind().contains("配件") || productInfo.getBigKind().contains("器材") || "专业竞技".equals(productInfo.getClassType())) {
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chengfen, "暂无"));
                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chicun, "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, "暂无"));
            } else {
                holder.product_fabric_composition.setText(getStringInfo(context, R.string.product_fabric_composition2, R.string.product_chengfen, "暂无"));
                holder.product_material.setText(getStringInfo(context, R.string.product_material2, R.string.product_chicun, "暂无"));
                holder.product_size_range.setText(getStringInfo(context, R.string.product_size_range2, R.string.product_rongliang, "暂无"));
            }
            holder.tv_mark.setText("");
        }

        // This text is always replaced later in the same getView call: addListener sets
        // product_count from the department-wide total instead of this single order row.
        if (orderInfo != null) {
            if (orderInfo.getQuantity() > 0) {
                holder.product_count.setText(String.valueOf(orderInfo.getQuantity()));
            } else {
                holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
            }
        } else {
            holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
        }
        // The remark shows the stored feedback or is cleared, so text typed but not saved in a
        // recycled row is replaced on rebind.
        if (commentInfo != null) {
            if (commentInfo.getFeedbackInfo() != null && commentInfo.getFeedbackInfo().length() > 0) {
                holder.product_remark.setText(commentInfo.getFeedbackInfo());

            } else {
                holder.product_remark.setText("");
            }
        } else {
            holder.product_remark.setText("");
        }
        Object oldObj = holder.mProductImageView.getTag();
        if (oldObj != null) {
            if (!((String) oldObj).equals(productInfo.getStyleNo())) {
                holder.mProductImageView.setImageBitmap(null);
            }
        }


        // The tag is the image file name; the loader callback below sets the bitmap only when this
        // tag equals the view's filePath at the moment the result arrives.
        holder.mProductImageView.setTag(productInfo.getStyleNo() + ".jpg");
        holder.mProductImageView.setFileLocalPath(Api.pictureUrl);
        holder.sku_product_name.setText(productInfo.getStyleNo() + "  " + productInfo.getProductName());
        holder.product_unit_price.setText(Tools.getPrice(productInfo.getClothingPrice()) + "");

        // Gender uses the one-argument format overload.
        holder.product_sex.setText(getStringInfo(context, R.string.product_sex1, productInfo.getGender()));
        String bargainMonth = "";
        // When ISINNER is "2", the month comes from the bargain month for the superior customer's
        // partition. The untruncated value stays in bargainMonth and is passed to addListener,
        // where the quick-order save and both table dialogs use it; for other users bargainMonth
        // stays empty and a per-partition list is shown instead.
        if ("2".equals(ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER"))) {
            String partitioncode = storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
            bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(), partitioncode);
            // substring(0, 6) keeps the yyyyMM prefix; a null or shorter value shows "暂无".
            holder.product_month.setText(getStringInfo(context, R.string.order_month1,
                    bargainMonth != null && bargainMonth.length() >= 6 ? bargainMonth.substring(0, 6) : "暂无"));
        } else {
            // Zero or one rule shows the four placeholder partitions A1 to A4 with "暂无". More
            // rules show each one as its code, a colon and the first six characters of its month,
            // separated by two spaces. Each month string must hold at least six characters or
            // substring throws.
            List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
            String bargain_month_list = "";
            if (list == null || list.size() <= 1) {
                bargain_month_list = " A1: 暂无" + "   A2: 暂无" + "   A3: 暂无" + "   A4: 暂无";
            } else {
                if (list.size() > 1) {
                    for (int m = 0; m < list.size(); m++) {
                        if (m == list.size() - 1) {
                            // The last entry gets no trailing spaces, so the text ends right after
                            // its month.
                            bargain_month_list = bargain_month_list + " " + list.get(m).getPartitionCode() + ":" + list.get(m).getBargainMonth().substring(0, 6);
                        } else {
                            bargain_month_list = bargain_month_list + " " + list.get(m).getPartitionCode() + ":" + list.get(m).getBargainMonth().substring(0, 6) + "  ";
                        }
                    }
                } else {
                    String bargain_month1 = list.get(0).getBargainMonth().substring(0, 6);
                    bargain_month_list = " A1:" + bargain_month1 + "   A2:" + bargain_month1 + "   A3:" + bargain_month1 + "   A4:" + bargain_month1;
                }
            }
            holder.product_month.setText(getStringInfo(context, R.string.order_month1, bargain_month_list));
        }

        // The callback receives the LocalNetWorkView: on success the decoded bitmap is set only
        // while the view's tag still equals its filePath, and on failure the no_data_image
        // placeholder is shown.
        ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg",
                holder.mProductImageView, true, false, new ImageCacheLoader.GetLocalCallBack() {
                    @Override
                    public void localSuccess(Object object) {
                        LocalNetWorkView view = (LocalNetWorkView) object;
                        if (view.getTag().equals(view.filePath)) {
                            view.setImageBitmap(view.bm);
                        }
                    }

                    @Override
                    public void localFalse(Object object) {
                        ((LocalNetWorkView) object).setImageResource(R.drawable.no_data_image);
                    }
                });
        holder.mProductImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Listeners are rebound on every bind, so a recycled row's buttons act on the product now
        // shown; the closures capture this row's product, order, comment, scores and bargain
        // month.
        addListener(holder, productInfo, i, orderInfo, commentInfo, orderDetailsCode, screenWidth, bargainMonth, scoreInfos, A, B, C, D, NO);

        return view;
    }


    /**
     * Formats a string resource with two plain strings filled in order, such as a label and an
     * attribute value or the "暂无" placeholder.
     */
    private String getStringInfo(Context ctx, int sim, String str, String str1) {
        String product_sex = ctx.getResources().getString(sim);
        return String.format(product_sex, str, str1);
    }

    /**
     * Same as the overload above, but the label is a string resource that is resolved through the
     * same Resources before formatting.
     */
    private String getStringInfo(Context ctx, int sim, int str, String str1) {
        String product_sex = ctx.getResources().getString(sim);
        String str2 = ctx.getResources().getString(str);
        return String.format(product_sex, str2, str1);
    }

    /**
     * One-argument variant used for the gender line and the order-month line.
     */
    private String getStringInfo(Context ctx, int sim, String str) {
        String product_sex = ctx.getResources().getString(sim);
        return String.format(product_sex, str);
    }


    /**
     * Wires every interactive view of one row and refreshes its count. The handlers close over the
     * arguments, so they act on the product and order-detail code current at bind time. Status
     * buttons write status rows, quick order writes one order row plus size rows, and the two
     * table dialogs write one order row per month and one size row per size and month. Each saving
     * path deletes the style's old order rows for the department before inserting.
     */
    private void addListener(final ViewHolder holder, final ProductInfo productInfo, final int i, final OrderInfo orderInfo, final CommentInfo commentInfo, final String orderDetailsCode, final int widthScreen, final String bargainMonth, final List<ScoreInfo> scoreInfos, final int A, final int B, final int C, final int D, final int NO) {
        // areaId is set again from the same code getView used. Because the field is shared, the
        // dialogs read areaId when they run, which is the value from the most recent bind of any
        // row.
        String[] areaidArray = orderDetailsCode.split("_");
        if (areaidArray[0].toString() != null) {
            areaId = areaidArray[0].toString();
        }
        // Total for the department named in preferences, recomputed on every bind; zero shows the
        // input hint instead of a number.
        final int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
        if (quantityTotal == 0) {
            holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
        } else {
            holder.product_count.setText(quantityTotal + "");
        }

        holder.product_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Remark taps go to the host through clickCommentsListener with type 0, the stored
        // feedback text or "" when there is no comment row, and this row's scores; with no
        // listener set the tap does nothing.
        holder.product_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCommentsListener != null) {
                    clickCommentsListener.onClick(view, productInfo, i, 0, commentInfo != null ? commentInfo.getFeedbackInfo() : "", scoreInfos);
                }
            }
        });
        /*状态按钮监听*/

        holder.Abtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "A")) {
                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("A");
                    storageManager.deleteProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "");

                } else {
                    final ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("A");
                    holder.Abtn.setBackgroundColor(context.getResources().getColor(R.color.title_bg_f05133));

                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 1;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    storageManager.insertOrUpdateProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "A");

                }

            }
        });
        // Same toggle as the A button with status "B": withdraw when "B" is stored, otherwise
        // highlight B, write "B" and report "B".
        holder.Bbtn.setOnClickListener(new View.OnClickListener() {//B
            @Override
            public void onClick(View arg0) {
                if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "B")) {//撤销
                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("B");
                    storageManager.deleteProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "");
                } else {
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
                    B_STATUS_TYPE = 1;
                    A_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    storageManager.insertOrUpdateProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "B");
                }
            }
        });
        // Same toggle with status "C"; the select path resets the other four buttons so only C
        // stays highlighted.
        holder.Cbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "C")) {
                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("C");
                    storageManager.deleteProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "");

                } else {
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
                    C_STATUS_TYPE = 1;
                    B_STATUS_TYPE = 0;
                    A_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    storageManager.insertOrUpdateProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "C");
                }
            }
        });
        // Same toggle with status "D"; the select path sets the buttons in a different order but
        // ends with only D highlighted.
        holder.Dbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "D")) {
                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("D");
                    storageManager.deleteProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "");
                } else {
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
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 1;
                    NO_STATUS_TYPE = 0;
                    storageManager.insertOrUpdateProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "D");

                }
            }
        });

        // Same toggle with the stored value "NO", but on selection the host receives "不订购" instead
        // of the stored string, while a withdrawal still reports "".
        holder.Nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (storageManager.hasProductStatus(userID, productInfo.getStyleNo(), orderDetailsCode, "NO")) {//撤销
                    holder.Abtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Bbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Cbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Dbtn.setBackgroundResource(R.drawable.buttonstyle);
                    holder.Nobtn.setBackgroundResource(R.drawable.buttonstyle);
                    A_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    D_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 0;
                    ProductStatusInfo statusInfo = new ProductStatusInfo();
                    statusInfo.setUserCode(userID);
                    statusInfo.setOrderDetailsCode(orderDetailsCode);
                    statusInfo.setStyleno(productInfo.getStyleNo());
                    statusInfo.setStatus("NO");
                    storageManager.deleteProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "");
                } else {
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
                    D_STATUS_TYPE = 0;
                    B_STATUS_TYPE = 0;
                    C_STATUS_TYPE = 0;
                    A_STATUS_TYPE = 0;
                    NO_STATUS_TYPE = 1;
                    storageManager.insertOrUpdateProductStatus(statusInfo);
                    onProductStatusOnclickListener.onClick(productInfo.getStyleNo(), "不订购");
                }
            }
        });

        //快速下单
        holder.orderQuicklyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Story products are refused with a message before any dialog is built; otherwise
                // a fresh QuicklyOrderDialog is created, closable by back and by touching outside.
                if (StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())) {
                    msgDialog.setMsg(R.string.story_product_tips);
                    msgDialog.show();
                } else {
                    mQuicklyOrderDialog = new QuicklyOrderDialog(context);
                    mQuicklyOrderDialog.setCancelable(true);
                    mQuicklyOrderDialog.setCanceledOnTouchOutside(true);

                    String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");//是否内部
                    String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");//是否能下单

                    String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");
                    // The dialog opens only when ISINNER is "2", isOrder is "1" and a department
                    // is chosen; it is prefilled with the department total when that is non-zero
                    // and told the minimum order quantity. The save listener below is attached in
                    // every case.
                    if ("2".equals(isInner) && "1".equals(isOrder)) {
                        if (!TextUtils.isEmpty(orderDepartment)) {
                            int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, orderDepartment);
                            if (quantityTotal != 0) {
                                mQuicklyOrderDialog.setOrderCount(quantityTotal);
                            }
                            int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                            mQuicklyOrderDialog.setMiniCount(minOrderMount);
                            mQuicklyOrderDialog.show();
                        } else {
                            msgDialog.setMsg("请先选择基础订货单位!");
                            msgDialog.show();
                        }
                    } else {
                        msgDialog.setMsg("您当前没有下单权限!");
                        msgDialog.show();
                    }
                    //回调接口
                    mQuicklyOrderDialog.setOnSaveOrderListener(new QuicklyOrderDialog.onSaveOrderListener() {
                        // Empty text or "0" deletes both the order rows and the size rows for the
                        // style and department. Other text below the minimum shows a message and
                        // saves nothing; otherwise the quantity is split across sizes by
                        // percentage and written as one order row plus one row per size.
                        @Override
                        public void saveOrder(String orderCount) {
                            int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                            String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");
                            String superiorCustomerCode = ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode");

                            if (TextUtils.isEmpty(orderCount) || orderCount.equals("0")) {
                                storageManager.deleteOrder(productInfo.getStyleNo(), orderDepartment);
                                storageManager.deleteOrderInfo(productInfo.getStyleNo(), orderDepartment);
                                MsgToast.geToast().setMsg("订单删除成功!");
                            } else {
                                // Integer.parseInt throws on text that is not an integer, so the
                                // dialog must deliver digits only.
                                if (Integer.parseInt(orderCount) < minOrderMount) {
                                    msgDialog.setMsg("购买数量必须大于等于最小起订量：" + minOrderMount);
                                    msgDialog.show();
                                } else {
                                    // The order month is the first six characters of the bargain
                                    // month captured at bind time, so that value needs at least
                                    // six characters; getView fills it only on the ISINNER "2"
                                    // path.
                                    String orderMonth = bargainMonth.substring(0, 6);
                                    /*获取尺码比例分析*/
                                    List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(superiorCustomerCode,
                                            areaId, orderDetailsCode,
                                            productInfo.getBigKind(),
                                            productInfo.getGender(),
                                            productInfo.getSmallKind(),
                                            productInfo.getTempletType(),
                                            productInfo.getSizeGroup());
                                    // Customer-defined ratios for the superior customer, area,
                                    // order-detail code and product classification take precedence
                                    // over the default scale; each ratio value must parse as a
                                    // long. The result replaces the shared assignScaleOrderInfos
                                    // field.
                                    if (customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0) {//客户自定义
                                        assignScaleOrderInfos = new ArrayList<>();
                                        for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
                                            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                            sizeAssignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
                                            sizeAssignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
                                            assignScaleOrderInfos.add(sizeAssignInfo);
                                        }
                                    } else {
                                        assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
                                    }
                                    // Split rule: each size except the last gets Tools.getPrice1
                                    // of scale × total / 100, and the last size gets getPrice1 of
                                    // the total minus those parts, so the size quantities add up
                                    // to getPrice1 of the total and the last entry's own scale is
                                    // not read. Scales 30, 30, 40 of 10 give shares 3.0 and 3.0;
                                    // if getPrice1 keeps whole numbers the sizes get 3, 3 and 10 −
                                    // 6 = 4.
                                    double editTextNum = Double.parseDouble(orderCount);
                                    int counts = 0;
                                    //分配后的真正数量
                                    List<SizeAssignInfo> listCount = new ArrayList<>();
                                    // With no ratios listCount stays empty, so only the order row
                                    // is saved and no size rows.
                                    if (assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0) {
                                        for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
                                            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                            double count = (assignScaleOrderInfos.get(k).getSizeScale() * editTextNum) / 100;
                                            sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
                                            sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
                                            listCount.add(sizeAssignInfo);
                                            counts += Tools.getPrice1(count);
                                        }
                                        //剩余数量给到最后一个
                                        SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                        sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
                                        sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
                                        listCount.add(sizeAssignInfo);
                                    }

                                    //删除原有数据,存数据
                                    storageManager.deleteOrder(productInfo.getStyleNo(), orderDepartment);
                                    // Both tables are cleared for this style and department before
                                    // inserting, so this save replaces any earlier multi-month
                                    // order with one single-month order.
                                    storageManager.deleteOrderInfo(productInfo.getStyleNo(), orderDepartment);

                                    // Quantity and total price come from the dialog text: the
                                    // total is quantity × clothing price as a double turned into
                                    // text, so 3 at "99.5" stores "298.5". Order source "6" is
                                    // written on every row these dialogs save.
                                    OrderInfo info = new OrderInfo();
                                    info.setQuantity(Integer.parseInt(orderCount));
                                    info.setOrderMonth(orderMonth);
                                    info.setAreaId(areaId);
                                    info.setStyleNo(productInfo.getStyleNo());
                                    info.setSubOrdergoodsId(orderDetailsCode);
                                    info.setOperator(userID);
                                    info.setOrderDepartment(orderDepartment);//基础订货单位
                                    info.setDirectlyCustomer(superiorCustomerCode);
                                    info.setOrderSource("6");
                                    info.setTotalPrice(Integer.parseInt(orderCount) * Double.parseDouble(productInfo.getClothingPrice()) + "");
                                    storageManager.insertOrder(info);

                                    // One size row per split entry; its long quantity is cast to
                                    // int, and its price is that count times the clothing price.
                                    for (int f = 0; f < listCount.size(); f++) {
                                        OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
                                        int count = (int) listCount.get(f).getSizeScale();
                                        assignInfo.setAreaID(areaId);
                                        assignInfo.setDirectlyCustomer(superiorCustomerCode);
                                        assignInfo.setOrdersource("6");
                                        assignInfo.setOperator(userID);
                                        assignInfo.setSubOrderGoodsId(orderDetailsCode);
                                        assignInfo.setOrderMonth(orderMonth);
                                        assignInfo.setOrderDepartment(orderDepartment);
                                        assignInfo.setStyleno(productInfo.getStyleNo());
                                        assignInfo.setSizeName(listCount.get(f).getSizeName());
                                        assignInfo.setQuantity(count + "");
                                        assignInfo.setTotalPrice(count * Double.parseDouble(productInfo.getClothingPrice()) + "");
                                        storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
                                    }

                                }
                            }
                            // The row count is refreshed from the department total after every
                            // outcome, including a rejected below-minimum entry.
                            int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, orderDepartment);
                            if (quantityTotal == 0) {
                                holder.product_count.setText(context.getResources().getString(R.string.hint_input_buy_count));
                            } else {
                                holder.product_count.setText(quantityTotal + "");
                            }
                        }
                    });
                }
            }
        });
        //人工下单
        holder.sumToSizeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month-total dialog: the user types a total per month and the size grid is filled
                // by the percentage split. The same story-product and permission checks as quick
                // order apply, and here msgDialog is checked for null before each message.
                if (StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())) {
                    msgDialog.setMsg(R.string.story_product_tips);
                    msgDialog.show();
                } else {
                    final String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");

                    String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");//是否内部
                    String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");//是否能下单

                    // Ordering needs ISINNER equal to "2" and isOrder equal to "1", and then a
                    // non-empty department; each failure shows its own message.
                    if ("2".equals(isInner) && "1".equals(isOrder)) {
                        if (orderDepartment != null && !orderDepartment.equals("")) {

                            // The month range runs from the bargain month captured at bind time to
                            // the endOrderMonthly of the entry whose code equals the current
                            // "orderDetailsCode" preference; with no match, end stays empty.
                            String start = bargainMonth;
                            String end = "";
                            /*解析订货子商品部实体*/
                            String districtCode = ShareDataUtils.getSharedStringData(context, "LINING", "lining_districtcode");
                            Gson gson = new Gson();
                            // The user record is parsed with Gson from JSON held in preferences,
                            // and only its orderDetailsInfo list is read.
                            ResultBeans.UserBean userbean = gson.fromJson(districtCode, ResultBeans.UserBean.class);
                            List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = userbean.orderDetailsInfo;
                            if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
                                for (int m = 0; m < orderDetailsInfo.size(); m++) {
                                    if (ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode").equals(orderDetailsInfo.get(m).orderDetailsCode)) {
                                        end = orderDetailsInfo.get(m).endOrderMonthly;
                                        break;
                                    }
                                }
                            }

                            // Both strings are reparsed with the first pattern and reformatted
                            // with the second before getMonthBetween reads their leading year and
                            // month. If a parse throws, the exception is printed and that string
                            // and any after it keep their previous form.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyymmdd");//解析格式
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-mm-dd");

                            try {
                                Date date = simpleDateFormat.parse(start);
                                start = simpleDateFormat1.format(date);
                                Date date1 = simpleDateFormat.parse(end);
                                end = simpleDateFormat1.format(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            System.out.println("start==" + start + "  end==" + end);

                            List<String> monthlist = null;
                            try {

                                monthlist = getMonthBetween(start, end);
                                System.out.println("monthlist==" + monthlist);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // If getMonthBetween fails, the dialog is not opened.
                            if (monthlist != null) {
                                // Replaces the shared months field; every table, listener and save
                                // loop of this dialog indexes into it, and opening the other
                                // dialog overwrites it.
                                months = new String[monthlist.size()];
                                months = monthlist.toArray(months);
                            } else {
                                return;
                            }
                            // An empty entry is inserted at index 0 so list indices match table
                            // columns, column 0 holding the month label: list.get(j) names column
                            // j, and the save loops use list.get(j + 1) for their zero-based
                            // string arrays. The insert changes the list returned by storage.
                            final List<String> list = storageManager.selectSizeNameInfos(productInfo);


                            list.add(0, "");

                            String[] from = new String[list.size()];
                            String[] sizeNames = list.toArray(from);
                            // Column count of the size grid, sizes plus the label column: sizes S,
                            // M and L give 4.
                            final int scaleSize = list.size();
                            /*获取之前存的客户自定义尺码比例*/
                            List<ResultBeans.CustomerSizeAssignInfo> customerSizeInfos = storageManager.selectCustomerSizeInfos(productInfo, orderDetailsCode);
                            // Customer-entered ratios take precedence over the default assignment
                            // here; they feed only the ratio text, not the split.
                            if (customerSizeInfos != null && customerSizeInfos.size() > 0) {
                                assignInfos = new ArrayList<>();
                                for (int j = 0; j < customerSizeInfos.size(); j++) {
                                    SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                    sizeAssignInfo.setSizeName(customerSizeInfos.get(j).getSizeName());
                                    sizeAssignInfo.setSizeScale(Long.parseLong(customerSizeInfos.get(j).getRatioValue()));
                                    assignInfos.add(sizeAssignInfo);
                                }
                            } else {
                                assignInfos = storageManager.selectSizeAssginInfos(productInfo, orderDetailsCode);

                            }

                            /*获取尺码比例分析*/
                            List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(ShareDataUtils.getSharedStringData(
                                    context, "LINING", "superiorCustomerCode"),
                                    areaId, orderDetailsCode,
                                    productInfo.getBigKind(),
                                    productInfo.getGender(),
                                    productInfo.getSmallKind(),
                                    productInfo.getTempletType(),
                                    productInfo.getSizeGroup());
                            // Ratios for the split, chosen the same way as in quick order:
                            // customer-defined first, default scale otherwise.
                            if (customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0) {//客户自定义
                                assignScaleOrderInfos = new ArrayList<>();
                                for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
                                    SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                    sizeAssignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
                                    sizeAssignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
                                    assignScaleOrderInfos.add(sizeAssignInfo);
                                }
                                System.out.println("客户自定义");
                            } else {
                                assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
                            }
                            //显示尺码分配比例字符串
                            StringBuffer buffer = new StringBuffer();
                            // Builds the ratio line from assignInfos, keeping only sizes found in
                            // this product's size list, each as name, "/", scale, "%" and two
                            // spaces: size M at 40 gives "M/40%  ".
                            if (assignInfos != null) {
                                for (int j = 0; j < assignInfos.size(); j++) {
                                    if (list.contains(assignInfos.get(j).getSizeName())) {
                                        buffer.append(assignInfos.get(j).getSizeName() + "/" + assignInfos.get(j).getSizeScale() +
                                                "%" + "  ");
                                    }
                                }
                            }
                            System.out.println("list===" + list.toString());
                            System.out.println("buffer====" + buffer.toString());
                            // The dialog view is inflated fresh on each opening, so only saved
                            // values carry over from an earlier opening.
                            final View view = LayoutInflater.from(context).inflate(R.layout.sizeassign_dialog, null);
                            HorizontalScrollView horizontalScrollView01 = (HorizontalScrollView) view.findViewById(R.id.HorizontalScrollView01);

                            /*显示订货量下面的最小起订量*/
                            TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
                            int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                            miniCount.setText("最小起订量:" + minOrderMount);
                            final TextView errorMsg = (TextView) view.findViewById(R.id.errorMsg);


                            // The scroll view takes focus before its descendants; the touch
                            // listener requests focus for it and returns false, so the touch is
                            // still delivered normally.
                            horizontalScrollView01.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                            horizontalScrollView01.setFocusable(true);
                            horizontalScrollView01.setFocusableInTouchMode(true);
                            horizontalScrollView01.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View arg0, MotionEvent arg1) {
                                    //触摸时获取焦点
                                    arg0.requestFocusFromTouch();
                                    return false;
                                }
                            });

                            //创建ListView对象
                            final ListView sumTotalListview = (ListView) view.findViewById(R.id.sumTotalListview);
                            final ListView sumListview = (ListView) view.findViewById(R.id.sumListview);
                            final ListView sizeAssignListView = (ListView) view.findViewById(R.id.sizeAssignListView);
                            final ListView sizeSumListView = (ListView) view.findViewById(R.id.sizeSumListView);
                            TextView textView = (TextView) view.findViewById(R.id.test_textView);

                            //显示尺码分配比例字符串
                            TextView sizeAssignText = (TextView) view.findViewById(R.id.sizeAssignText);
                            sizeAssignText.setText("尺码比例:  ");

                            TextView sizeAssignTextInfo = (TextView) view.findViewById(R.id.sizeAssign);
                            sizeAssignTextInfo.setText(buffer.toString());

                            // With no matching ratios both the caption and the ratio text are
                            // hidden.
                            if ("".equals(buffer.toString()) || buffer.toString() == null) {
                                sizeAssignText.setVisibility(View.GONE);
                                sizeAssignTextInfo.setVisibility(View.GONE);
                            }


                            // Four parallel tables, each with a header row at index 0: table is
                            // the month × size grid, table1 holds the editable month totals in row
                            // 1, table2 holds the grand total in row 1, and table3 holds one
                            // size-sum row per month. Grid row g, table3 row g and table1 column g
                            // all refer to months[g].
                            final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
                            final ArrayList<SizeAssignAdapter.TableRow> table1 = new ArrayList<SizeAssignAdapter.TableRow>();
                            final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
                            final ArrayList<SizeSumAdapter.TableRow> table3 = new ArrayList<SizeSumAdapter.TableRow>();


                            final SizeSumAdapter tableAdapter3 = new SizeSumAdapter(context, table3);
                            final SumAdapter tableAdapter2 = new SumAdapter(context, table2);
                            final SizeAssignAdapter tableAdapter1 = new SizeAssignAdapter(context, table1);
                            final TableAdapter tableAdapter = new TableAdapter(context, table);

                            //横标题
                            final SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];
                            // Single-column header; with i only 0 the width is exactly
                            // defaultCellWidth.
                            int width3 = defaultCellWidth;
                            for (int i = 0; i < titles3.length; i++) {
                                titles3[i] = new SizeSumAdapter.TableCell("汇总", (i * 1) + width3, -1, 2);
                            }
                            table3.add(new SizeSumAdapter.TableRow(titles3));


                            //横标题
                            final SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
                            int width2 = defaultCellWidth;
                            for (int i = 0; i < titles2.length; i++) {
                                titles2[i] = new SumAdapter.TableCell("汇总", (i * 1) + width2, -1, 2);
                            }
                            table2.add(new SumAdapter.TableRow(titles2));


                            //横标题
                            final SizeAssignAdapter.TableCell[] titles1 = new SizeAssignAdapter.TableCell[months.length];
                            // One header column per months entry, including the label column at
                            // index 0.
                            int width1 = defaultCellWidth;
                            for (int i = 0; i < titles1.length; i++) {
                                titles1[i] = new SizeAssignAdapter.TableCell(months[i], (i * 1) + width1, -1, 2);
                            }
                            table1.add(new SizeAssignAdapter.TableRow(titles1));
                            //设置各列表的宽高

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width1 + 1) * months.length, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The month-total list spans all its columns plus one pixel each: with
                            // 80-pixel cells and four months entries it is (80 + 1) × 4 = 324
                            // pixels wide.
                            sumTotalListview.setLayoutParams(params);

                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width1 + 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params1.leftMargin = 5;
                            sumListview.setLayoutParams(params1);

                            // The per-month sum list is pinned to the top-right corner with
                            // 20-pixel margins and is two pixels wider than one cell.
                            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(width3 + 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            params3.rightMargin = 20;
                            params3.topMargin = 20;

                            sizeSumListView.setLayoutParams(params3);

                            // The scrolling grid spans from a 20-pixel left margin to a right
                            // margin of one cell width, leaving room for the sum list pinned on
                            // the right.
                            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width1 + 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params2.leftMargin = 20;
                            params2.topMargin = 20;
                            params2.rightMargin = defaultCellWidth;

                            horizontalScrollView01.setLayoutParams(params2);


                            //横标题
                            final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
                            int width = defaultCellWidth;
                            // Size columns take their names from sizeNames; column 0 is blanked
                            // and later holds each row's month.
                            for (int i = 0; i < titles.length; i++) {
                                titles[i] = new TableAdapter.TableCell(sizeNames[i], (i * 1) + width, -1, 2);
                                if (i == 0) {
                                    titles[i] = new TableAdapter.TableCell("", (i * 1) + width, -1, 2);
                                }

                            }

                            // Row 0 of the grid is the size header.
                            table.add(new TableAdapter.TableRow(titles));

                            // Existing size rows for this product, order-detail code, area,
                            // department and user decide how the tables start: if any exist every
                            // cell is loaded from storage, otherwise monthly totals are loaded and
                            // split by ratio.
                            final List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager.selectOrderBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                            if (orderBySizeAssignInfos != null && orderBySizeAssignInfos.size() > 0) {
                                final List<String[]> newList = new ArrayList<String[]>();//表格数据
                                final List<String> sumList = new ArrayList<>();//横向总量

                                // Builds one row per real month, starting at index 1 to skip the
                                // header label. sumList first gets a "0" placeholder so sumList[g]
                                // is the total of months[g]: months ["订购月", m1, m2] with sizes S
                                // and M give two arrays of length 3 and sumList ["0", s1, s2].
                                for (int i = 1; i < months.length; i++) {
                                    String[] array = new String[list.size()];
                                    array[0] = "0";
                                    if (sumList.size() == 0) {
                                        sumList.add("0");
                                    }
                                    int sum = 0;
                                    for (int j = 1; j < list.size(); j++) {
                                        // One storage query per month and size; a missing quantity
                                        // comes back as 0 and displays as "0".
                                        int quantity = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i], list.get(j));
                                        if (quantity == 0) {
                                            array[j] = "0";
                                        } else {
                                            array[j] = quantity + "";
                                        }
                                        if (quantity == 0) {
                                            sum += 0;
                                        } else {
                                            sum += quantity;
                                        }
                                    }
                                    sumList.add(sum + "");
                                    newList.add(array);
                                }
                                // newList index i maps to months[i + 1]; each array's column 0
                                // placeholder is replaced by that month label.
                                for (int i = 0; i < months.length - 1; i++) {
                                    TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                    for (int j = 0; j < cells.length; j++) {
                                        cells[j] = new TableAdapter.TableCell(newList.get(i)[j], titles[j].width, -1, 0);
                                        if (j == 0) {
                                            cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                        }
                                    }
                                    table.add(new TableAdapter.TableRow(cells));
                                }
                                /*订购几个月对应的总数*/
                                for (int i = 0; i < months.length - 1; i++) {
                                    SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
                                    for (int j = 0; j < cells.length; j++) {
                                        // table3 rows follow the same month order and show each
                                        // month's size sum.
                                        cells[j] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[j].width, -1, 0);
                                        if ("0".equals(sumList.get(i + 1))) {
                                            cells[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
                                        }
                                    }
                                    table3.add(new SizeSumAdapter.TableRow(cells));
                                }

                                //下面总量
                                SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
                                // The totals row starts with the "订购数量" label in column 0, then
                                // sumList[j] under months[j].
                                for (int j = 0; j < cells1.length; j++) {
                                    cells1[j] = new SizeAssignAdapter.TableCell(sumList.get(j), titles1[j].width, -1, 0);
                                    if (j == 0) {
                                        cells1[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
                                    }
                                }
                                table1.add(new SizeAssignAdapter.TableRow(cells1));


                                //设置下尺码分配订货量汇总
                                SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
                                // The grand total is the sum of sumList; the leading "0"
                                // placeholder adds nothing.
                                int sum = 0;
                                for (int i = 0; i < sumList.size(); i++) {
                                    sum += Integer.parseInt(sumList.get(i));
                                }

                                System.out.println("sum111===" + sum);
                                for (int i = 0; i < cells2.length; i++) {
                                    cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
                                }
                                table2.add(new SumAdapter.TableRow(cells2));

                            } else {
                                // No size rows yet: monthly totals come from selectSumOrderInfo,
                                // null meaning 0, and each non-zero month is then split across
                                // sizes by ratio so the grid opens prefilled.
                                final List<String[]> newList = new ArrayList<String[]>();
                                final List<String> sumList = new ArrayList<>();
                                sumList.add("0");
                                for (int i = 0; i < months.length - 1; i++) {
                                    String sum = storageManager.selectSumOrderInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i + 1]);
                                    if (sum == null) {
                                        sumList.add("0");
                                    } else {
                                        sumList.add(sum);
                                    }
                                }
                                SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
                                int sum = 0;
                                for (int i = 0; i < sumList.size(); i++) {
                                    sum += Integer.parseInt(sumList.get(i));
                                }

                                System.out.println("sum2222===" + sum);
                                for (int i = 0; i < cells2.length; i++) {
                                    cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
                                }
                                table2.add(new SumAdapter.TableRow(cells2));//订货量汇总


                                if (sumList.size() > 0 && sumList != null) {
                                    /*订购几个月对应的总数*/
                                    for (int i = 0; i < months.length - 1; i++) {
                                        SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new SizeSumAdapter.TableCell(sumList.get(i + 1), titles3[j].width, -1, 0);
                                            if ("0".equals(sumList.get(i + 1))) {
                                                cells[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
                                            }
                                        }
                                        table3.add(new SizeSumAdapter.TableRow(cells));
                                    }

                                    //下面总量
                                    SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
                                    for (int j = 0; j < cells1.length; j++) {
                                        cells1[j] = new SizeAssignAdapter.TableCell(sumList.get(j), titles1[j].width, -1, 0);
                                        // Zero months show an empty totals cell instead of "0";
                                        // the save logic reads an empty cell as 0.
                                        if (sumList.get(j).equals("0")) {
                                            cells1[j] = new SizeAssignAdapter.TableCell("", titles1[j].width, -1, 0);
                                        }

                                        if (j == 0) {
                                            cells1[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
                                        }
                                    }
                                    table1.add(new SizeAssignAdapter.TableRow(cells1));

                                    //动态表格
                                    for (int i = 0; i < months.length - 1; i++) {
                                        TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                            if (j == 0) {
                                                cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                            }
                                        }
                                        table.add(new TableAdapter.TableRow(cells));
                                    }


                                    // Walks real months only; table row g is the grid row for
                                    // months[g] because row 0 is the header.
                                    for (int g = 1; g < sumList.size(); g++) {
                                        if (!"0".equals(sumList.get(g))) {
                                            double editTextNum = Double.parseDouble(sumList.get(g));
                                            System.out.println("table===" + table.size());
                                            TableAdapter.TableCell[] cells = table.get(g).cell;
                                            int counts = 0;
                                            //分配后的真正数量
                                            List<SizeAssignInfo> listCount = new ArrayList<>();
                                            if (assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0) {
                                                // Same remainder split as quick order, applied to
                                                // this month's stored total.
                                                for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
                                                    SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                                    double count = (assignScaleOrderInfos.get(k).getSizeScale() * editTextNum) / 100;
                                                    sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
                                                    sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
                                                    listCount.add(sizeAssignInfo);
                                                    counts += Tools.getPrice1(count);
                                                }
                                                //剩余数量给到最后一个
                                                SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                                sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
                                                sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
                                                listCount.add(sizeAssignInfo);
                                            }
                                            // Each size column gets the split count for the size
                                            // with the same name, or 0 when no split entry has
                                            // that name. Without any ratios only a column named
                                            // "000" receives the whole month total, and the other
                                            // columns keep the empty text set earlier.
                                            for (int j = 0; j < cells.length; j++) {
                                                if (j == 0) {//每个月份
                                                    cells[j] = new TableAdapter.TableCell(months[g], titles[j].width, -1, 2);
                                                } else {
                                                    if (listCount != null && listCount.size() > 0) {
                                                        for (int l = 0; l < listCount.size(); l++) {
                                                            if (listCount.get(l).getSizeName().equals(list.get(j))) {

                                                                long reallyCount = listCount.get(l).getSizeScale();
                                                                String reallyName = listCount.get(l).getSizeName();

                                                                cells[j] = new TableAdapter.TableCell(reallyCount, titles[j].width, -1, 0);
                                                                System.out.println("表头尺码名称：" + list.get(j));
                                                                System.out.println("表格中添加的实际尺码尺码数量：" + reallyName + "=" + reallyCount);
                                                                System.out.println("表格宽度：" + titles[j].width);
                                                                break;
                                                            } else {
                                                                cells[j] = new TableAdapter.TableCell(0, titles[j].width, -1, 0);
                                                            }
                                                        }
                                                    } else {
                                                        if ("000".equals(list.get(j))) {
                                                            cells[j] = new TableAdapter.TableCell(sumList.get(g), titles[j].width, -1, 0);
                                                        } else {
                                                            System.out.println("没有尺码分配值时表格宽度：" + titles[j].width);
                                                        }
                                                    }
                                                }
                                            }


                                        } else {//判断，如果=0，不给值
                                            // A zero month keeps an empty grid row under its month
                                            // label.
                                            TableAdapter.TableCell[] cells = table.get(g).cell;
                                            for (int j = 0; j < cells.length; j++) {
                                                cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                                if (j == 0) {
                                                    cells[j] = new TableAdapter.TableCell(months[g], titles[j].width, -1, 2);
                                                }
                                            }
                                        }
                                    }

                                    tableAdapter.notifyDataSetChanged();
                                } else {

                                    for (int i = 0; i < months.length - 1; i++) {
                                        TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                            if (j == 0) {
                                                cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                            }
                                        }
                                        table.add(new TableAdapter.TableRow(cells));
                                    }


                                    SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
                                    for (int j = 0; j < cells1.length; j++) {
                                        cells1[j] = new SizeAssignAdapter.TableCell("", titles1[j].width, -1, 0);
                                        if (j == 0) {
                                            cells1[j] = new SizeAssignAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
                                        }
                                    }
                                    table1.add(new SizeAssignAdapter.TableRow(cells1));
                                }

                            }
                            // Adapters are attached only after all rows exist, so the first draw
                            // already shows the loaded or split values.
                            sumTotalListview.setAdapter(tableAdapter1);
                            sizeAssignListView.setAdapter(tableAdapter);
                            sumListview.setAdapter(tableAdapter2);
                            sizeSumListView.setAdapter(tableAdapter3);

                            // Called when a month total is edited, with the text, column i and row
                            // position. The value is stored in table1, grid row i is split again
                            // from it, the grand total is recomputed from the totals row, and
                            // table3 row i shows the entered total. Column i of the totals row and
                            // grid row i refer to the same month.
                            tableAdapter1.setFinishListener(new SizeAssignAdapter.FinishListener() {//月订购量修改后按比例分配并刷新汇总
                                @Override
                                public void onFinished(String edtetext, final int i, int position) {

                                    System.out.println("edtetext11111111===" + edtetext);
                                    System.out.println("i====" + i);
                                    System.out.println("position====" + position);
                                    // The typed text replaces the cell in table1 first, so the
                                    // grand-total loop below already sees the new value.
                                    table1.get(position).cell[i] = new SizeAssignAdapter.TableCell(edtetext, titles1[i].width, -1, 0);

                                    if (!"".equals(edtetext)) {
                                        // Non-empty text must parse as a number;
                                        // Double.parseDouble throws otherwise.
                                        double editTextNum = Double.parseDouble(edtetext);
                                        TableAdapter.TableCell[] cells = table.get(i).cell;
                                        int counts = 0;
                                        //分配后的真正数量
                                        List<SizeAssignInfo> listCount = new ArrayList<>();
                                        if (assignScaleOrderInfos != null && assignScaleOrderInfos.size() > 0) {
                                            for (int k = 0; k < assignScaleOrderInfos.size() - 1; k++) {
                                                SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                                double count = (assignScaleOrderInfos.get(k).getSizeScale() * editTextNum) / 100;
                                                sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
                                                sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(k).getSizeName());
                                                listCount.add(sizeAssignInfo);
                                                counts += Tools.getPrice1(count);
                                            }
                                            //剩余数量给到最后一个
                                            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                            sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum) - counts);
                                            sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(assignScaleOrderInfos.size() - 1).getSizeName());
                                            listCount.add(sizeAssignInfo);
                                        }

                                        // Same column rule as the initial split: a name match
                                        // gives the split count, no match gives 0, and without
                                        // ratios only a "000" column gets the entered value.
                                        for (int j = 0; j < cells.length; j++) {
                                            if (j == 0) {//每个月份
                                                cells[j] = new TableAdapter.TableCell(months[i], titles[j].width, -1, 2);
                                            } else {
                                                if (listCount != null && listCount.size() > 0) {
                                                    for (int l = 0; l < listCount.size(); l++) {
                                                        if (listCount.get(l).getSizeName().equals(list.get(j))) {

                                                            long reallyCount = listCount.get(l).getSizeScale();
                                                            String reallyName = listCount.get(l).getSizeName();

                                                            cells[j] = new TableAdapter.TableCell(reallyCount, titles[j].width, -1, 0);
                                                            System.out.println("表头尺码名称：" + list.get(j));
                                                            System.out.println("表格中添加的实际尺码尺码数量：" + reallyName + "=" + reallyCount);
                                                            System.out.println("表格宽度：" + titles[j].width);
                                                            break;
                                                        } else {
                                                            cells[j] = new TableAdapter.TableCell(0, titles[j].width, -1, 0);
                                                        }
                                                    }

                                                } else {
                                                    if ("000".equals(list.get(j))) {
                                                        cells[j] = new TableAdapter.TableCell(edtetext, titles[j].width, -1, 0);
                                                    } else {
                                                        System.out.println("没有尺码分配值时表格宽度：" + titles[j].width);
                                                    }
                                                }
                                            }
                                        }
                                        tableAdapter.notifyDataSetChanged();
                                        // Grand total: sums[0] is a zero seed, then each table1
                                        // row after the header adds the sum of its cells from
                                        // column 1, with empty cells counting as 0.
                                        List<Integer> sums = new ArrayList<>();

                                        sums.add(0);
                                        // table1 holds only the header and one totals row, so this
                                        // loop sums that single row.
                                        for (int l = 1; l < table1.size(); l++) {
                                            SizeAssignAdapter.TableCell[] cells1 = table1.get(l).cell;

                                            String[] strings = new String[cells1.length - 1];
                                            int sum = 0;
                                            for (int j = 1; j < cells1.length; j++) {
                                                System.out.println("cellsValue====" + cells1[j].value);
                                                strings[j - 1] = cells1[j].value.toString();
                                                if ("".equals(cells1[j].value.toString())) {
                                                    sum += 0;
                                                } else {
                                                    sum += Integer.parseInt(cells1[j].value.toString());
                                                }
                                            }
                                            sums.add(sum);
                                        }
                                        //订货量汇总刷新
                                        SumAdapter.TableCell[] cells2 = table2.get(1).cell;
                                        int sum = 0;
                                        for (int f = 0; f < sums.size(); f++) {
                                            sum += sums.get(f);
                                        }
                                        for (int j = 0; j < cells2.length; j++) {
                                            cells2[j] = new SumAdapter.TableCell(sum, titles2[j].width, -1, 0);
                                        }
                                        tableAdapter2.notifyDataSetChanged();


                                        /*订单数量汇总*/
                                        SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
                                        System.out.println("position===" + i);
                                        for (int j = 0; j < cells3.length; j++) {
                                            cells3[j] = new SizeSumAdapter.TableCell(edtetext, titles3[j].width, -1, 0);
                                        }
                                        tableAdapter3.notifyDataSetChanged();
                                    } else {


                                        // An empty month total clears grid row i to empty cells
                                        // under its month label, writes "0" in the grand-total
                                        // cell and shows "0" in table3 row i.
                                        TableAdapter.TableCell[] cells = table.get(i).cell;
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                            if (j == 0) {
                                                cells[j] = new TableAdapter.TableCell(months[i], titles[j].width, -1, 2);
                                            }
                                        }
                                        tableAdapter.notifyDataSetChanged();

                                        SumAdapter.TableCell[] cells2 = table2.get(1).cell;
                                        for (int j = 0; j < cells2.length; j++) {
                                            cells2[j] = new SumAdapter.TableCell("0", titles2[j].width, -1, 0);
                                        }
                                        tableAdapter2.notifyDataSetChanged();

                                        SizeSumAdapter.TableCell[] cells3 = table3.get(i).cell;
                                        for (int j = 0; j < cells3.length; j++) {
                                            cells3[j] = new SizeSumAdapter.TableCell("0", titles3[j].width, -1, 0);
                                        }
                                        tableAdapter3.notifyDataSetChanged();
                                    }

                                }
                            });


                            // Called when a grid cell is edited, with the text, its column and its
                            // row. The row's cells from column 1 are summed, empty counting as 0,
                            // and table3 shows that sum for the same row; table1 keeps the totals
                            // as typed, so submit can compare the two. S 2 and M 3 in one month's
                            // row show 5 in table3.
                            tableAdapter.setFinishListener(new TableAdapter.FinishListener() {//尺码数量修改后刷新该月汇总
                                @Override
                                public void onFinished(String face, int position, int row) {
                                    System.out.println("edtetext111111111===" + face);
                                    System.out.println("i====" + position);
                                    System.out.println("position====" + row);
                                    // The edited cell is replaced in the grid before summing, so
                                    // the row sum includes the new value.
                                    table.get(row).cell[position] = new TableAdapter.TableCell(face, titles[position].width, -1, 0);
                                    //汇总
                                    //获取所有值

                                    TableAdapter.TableCell[] cells = table.get(row).cell;
                                    String[] strings = new String[cells.length - 1];
                                    int sum = 0;
                                    for (int j = 1; j < cells.length; j++) {
                                        strings[j - 1] = cells[j].value.toString();
                                        if ("".equals(cells[j].value.toString())) {
                                            sum += 0;
                                        } else {
                                            sum += Integer.parseInt(cells[j].value.toString());
                                        }
                                    }
                                    /*订单数量汇总*/
                                    SizeSumAdapter.TableCell[] cells3 = table3.get(row).cell;
                                    for (int j = 0; j < cells3.length; j++) {
                                        cells3[j] = new SizeSumAdapter.TableCell(sum, titles3[j].width, -1, 0);
                                    }
                                    tableAdapter3.notifyDataSetChanged();
                                }
                            });
                            Button submitBtn = (Button) view.findViewById(R.id.submitBtn);
                            // Grid row sums are the upper values and table1 row 1 cells the lower
                            // ones, one per month. A positive upper total below the minimum order
                            // quantity is rejected first; then if either side is non-zero the
                            // per-month arrays must match exactly, otherwise both order tables are
                            // cleared. The count is refreshed and the dialog dismissed only when
                            // no check returned early.
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {

                                    Utils.hideSoftInputFromWindow(context, view);

                                    List<String[]> stringlist = new ArrayList<>();
                                    List<Integer> sums = new ArrayList<>();
                                    // Collects each month row's size texts, without the label
                                    // column, and its sum with empty counting as 0; in stringlist
                                    // and sums, index k means months[k + 1].
                                    for (int f = 1; f < table.size(); f++) {
                                        TableAdapter.TableCell[] cells = table.get(f).cell;
                                        String[] strings = new String[cells.length - 1];
                                        int sum = 0;
                                        for (int j = 1; j < cells.length; j++) {
                                            strings[j - 1] = cells[j].value.toString();
                                            if ("".equals(cells[j].value.toString())) {
                                                sum += 0;
                                            } else {
                                                sum += Integer.parseInt(cells[j].value.toString());
                                            }
                                        }
                                        sums.add(sum);
                                        stringlist.add(strings);
                                    }


                                    //判断订单数量等不等(上下相等)
                                    System.out.println("table1.size===" + table1.size());
                                    // Per-month totals as entered; cell j is months[j] and lands
                                    // at index j - 1, with empty cells counting as 0.
                                    SizeAssignAdapter.TableCell[] cells1 = table1.get(1).cell;
                                    List<Integer> sums1 = new ArrayList<>();
                                    for (int j = 1; j < cells1.length; j++) {
                                        int sum = 0;
                                        if (!"".equals(cells1[j].value.toString())) {
                                            sum = Integer.parseInt(String.valueOf(cells1[j].value));
                                        }
                                        sums1.add(sum);
                                    }
                                    Integer[] sumsArray = new Integer[sums.size()];
                                    Integer[] sumsArray1 = sums.toArray(sumsArray);
                                    int sumsArrayUp = 0;
                                    for (int i = 0; i < sumsArray1.length; i++) {
                                        sumsArrayUp += sumsArray1[i];
                                    }
                                    int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                                    // An upper total of zero skips the minimum check and goes on
                                    // to the comparison below.
                                    if (sumsArrayUp > 0 && sumsArrayUp < minOrderMount) {
                                        errorMsg.setText("订单数量不能低于最小起订量");
                                        return;
                                    } else {
                                        Integer[] sums1Array = new Integer[sums1.size()];
                                        Integer[] sums1Array1 = sums1.toArray(sums1Array);
                                        int sumsArrayDown = 0;
                                        for (int i = 0; i < sums1Array1.length; i++) {
                                            sumsArrayDown += sums1Array1[i];
                                        }
                                        if (sumsArrayUp != 0 || sumsArrayDown != 0) {
                                            // Arrays.equals compares the boxed Integers element by
                                            // element. On a mismatch every differing month writes
                                            // its message into the same TextView, so the last
                                            // differing month is the one shown: uppers [5, 0]
                                            // against lowers [5, 3] report months[2].
                                            if (!Arrays.equals(sumsArray1, sums1Array1)) {
                                                for (int k = 0; k < sumsArray1.length; k++) {
                                                    if (!sumsArray1[k].equals(sums1Array1[k])) {
                                                        System.out.println("i===" + k);
                                                        errorMsg.setText(months[k + 1] + "订购月订购数量汇总和总量不相等");
                                                    }
                                                }
                                                return;

                                            } else {
                                                // Saving removes this style's order rows for the
                                                // department, then inserts one order row per month,
                                                // including months with zero quantity, priced at
                                                // quantity × clothing price.
                                                errorMsg.setText("保存成功");
                                                //删除原有数据,存数据
                                                storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));

                                                for (int k = 0; k < sums.size(); k++) {
                                                    OrderInfo info = new OrderInfo();
                                                    info.setQuantity(sums.get(k));
                                                    // months[k + 1] because index 0 of sums is the first
                                                    // real month.
                                                    info.setOrderMonth(months[k + 1]);
                                                    info.setAreaId(areaId);
                                                    info.setStyleNo(productInfo.getStyleNo());
                                                    info.setSubOrdergoodsId(orderDetailsCode);
                                                    info.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                                                    info.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//基础订货单位
                                                    info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
                                                    info.setOrderSource("6");
                                                    info.setTotalPrice(sums.get(k) * Double.parseDouble(productInfo.getClothingPrice()) + "");
                                                    System.out.println("info===" + info);
                                                    storageManager.insertOrder(info);
                                                }

                                                // One OrderBySizeAssignInfo per month is refilled
                                                // for each size and passed to
                                                // insertOrUpdataSizeAssignInfo each time. Empty or
                                                // "0" cells get price "0" and keep their raw text as
                                                // the quantity.
                                                for (int k = 0; k < stringlist.size(); k++) {
                                                    OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
                                                    for (int j = 0; j < stringlist.get(k).length; j++) {
                                                        assignInfo.setAreaID(areaId);
                                                        assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
                                                        assignInfo.setOrdersource("6");
                                                        assignInfo.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                                                        assignInfo.setSubOrderGoodsId(orderDetailsCode);
                                                        assignInfo.setOrderMonth(months[k + 1]);
                                                        assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//基础订货单位
                                                        assignInfo.setStyleno(productInfo.getStyleNo());
                                                        assignInfo.setSizeName(list.get(j + 1));
                                                        if ("0".equals(stringlist.get(k)[j]) || "".equals(stringlist.get(k)[j])) {
                                                            assignInfo.setTotalPrice("0");
                                                        } else {
                                                            assignInfo.setTotalPrice(Double.parseDouble(stringlist.get(k)[j]) * Double.parseDouble(productInfo.getClothingPrice()) + "");
                                                        }
                                                        assignInfo.setQuantity(stringlist.get(k)[j]);
                                                        System.out.println("assignInfo===" + assignInfo);
                                                        storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Both sides zero means nothing is ordered, so the
                                            // order and size rows for the style and department are
                                            // deleted.
                                            storageManager.deleteOrder(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                            storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                        }


                                    }
                                    // This dialog refreshes the row with selectTotalQuantity,
                                    // while getView and the size-entry dialog use the
                                    // department-scoped selectTotalQuantityOrderInfo.
                                    int quantityTotal = storageManager.selectTotalQuantity(productInfo);
                                    holder.product_count.setText(quantityTotal + "");
                                    dialog2.dismiss();
                                }
                            });
                            Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Utils.hideSoftInputFromWindow(context, view);

                                    dialog2.dismiss();
                                }
                            });
                            // The dialog is created only after all listeners exist; submit and
                            // cancel read dialog2 when clicked, so they dismiss this instance as
                            // long as no other dialog has been opened since.
                            builder = new AlertDialog.Builder(context);
                            dialog2 = builder.create();
                            dialog2.setView(view, 0, 0, 0, 0);//设置边距为0
                            dialog2.show();
                            // Clearing these flags lets the EditText cells inside the AlertDialog
                            // take focus and raise the soft keyboard, and the soft input mode asks
                            // for the keyboard to be shown.
                            dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            // The button is disabled and a main-thread Handler enables it again
                            // 2000 ms later, whatever the dialog's state is by then.
                            holder.sumToSizeBtn.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    holder.sumToSizeBtn.setEnabled(true);
                                }

                            }, 2000);//防止两次点击
                        } else {
                            if (msgDialog != null) {
                                msgDialog.setMsg("请先选择基础订货单位!");
                                msgDialog.show();
                            }
                        }
                    } else {

                        if (msgDialog != null) {
                            msgDialog.setMsg("您当前没有下单权限!");
                            msgDialog.show();
                        }
                    }


                }

            }
        });

        //尺码分配总和页面
        holder.sizeToSumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size-entry dialog: the user types quantities per size and month, and the month
                // totals and grand total are computed from them. The story-product, permission and
                // department checks match the other order buttons.
                if (StoryOrderUtils.isStoryProduct(context, productInfo.getStyleNo())) {
                    msgDialog.setMsg(R.string.story_product_tips);
                    msgDialog.show();
                } else {
                    final String orderDepartment = ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment");

                    String isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");//是否内部
                    String isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");//是否能下单

                    if ("2".equals(isInner) && "1".equals(isOrder)) {
                        if (orderDepartment != null && !orderDepartment.equals("")) {

                            // Month range and date handling match the month-total dialog: bargain
                            // month as start, the matching endOrderMonthly as end, and no dialog
                            // when getMonthBetween throws.
                            String start = bargainMonth;
                            String end = "";
                            /*解析订货子商品部实体*/
                            String districtCode = ShareDataUtils.getSharedStringData(context, "LINING", "lining_districtcode");
                            Gson gson = new Gson();
                            ResultBeans.UserBean userbean = gson.fromJson(districtCode, ResultBeans.UserBean.class);
                            List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = userbean.orderDetailsInfo;
                            if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
                                for (int m = 0; m < orderDetailsInfo.size(); m++) {
                                    if (ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode").equals(orderDetailsInfo.get(m).orderDetailsCode)) {
                                        end = orderDetailsInfo.get(m).endOrderMonthly;
                                        break;
                                    }
                                }
                            }

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyymmdd");//解析格式
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
                            try {
                                Date date = simpleDateFormat.parse(start);
                                start = simpleDateFormat1.format(date);
                                Date date1 = simpleDateFormat.parse(end);
                                end = simpleDateFormat1.format(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            System.out.println("start==" + start + "  end==" + end);
                            List<String> monthlist = null;
                            try {
                                monthlist = getMonthBetween(start, end);
                                System.out.println("monthlist==" + monthlist);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (monthlist != null) {
                                months = new String[monthlist.size()];
                                months = monthlist.toArray(months);
                            } else {
                                return;
                            }

                            /*上面一排尺码*/
                            final List<String> list = storageManager.selectSizeNameInfos(productInfo);

                            // Index 0 is blank so list.get(j) names grid column j.
                            list.add(0, "");
                            String[] from = new String[list.size()];

                            String[] sizeNames = list.toArray(from);

                            final int scaleSize = list.size();

                            /*获取尺码比例分析*/
                            List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager.selectCustomerSizeAssignInfos(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"),
                                    areaId, orderDetailsCode,
                                    productInfo.getBigKind(),
                                    productInfo.getGender(),
                                    productInfo.getSmallKind(),
                                    productInfo.getTempletType(),
                                    productInfo.getSizeGroup());
                            if (customerSizeAssignInfos != null && customerSizeAssignInfos.size() > 0) {//客户自定义
                                assignScaleOrderInfos = new ArrayList<>();
                                for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
                                    SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                                    sizeAssignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
                                    sizeAssignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
                                    assignScaleOrderInfos.add(sizeAssignInfo);
                                }
                                System.out.println("客户自定义");
                            } else {
                                assignScaleOrderInfos = storageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
                            }
                            // This layout has three tables: the size grid, the month totals shown
                            // through SumTotalAdapter, and the grand total.
                            final View view = LayoutInflater.from(context).inflate(R.layout.sumcount_dialog, null);

                            ListView sizeAssignListView = (ListView) view.findViewById(R.id.sizeAssign_Listview);
                            ListView sumTotalListView = (ListView) view.findViewById(R.id.sumtotal_ListView);
                            ListView sumListView = (ListView) view.findViewById(R.id.sum_ListView);
                            /*显示订货量下面的最小起订量*/
                            TextView miniCount = (TextView) view.findViewById(R.id.mini_count);
                            int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                            miniCount.setText("最小起订量:" + minOrderMount);
                            final TextView errorMsg = (TextView) view.findViewById(R.id.errorMsg);


                            final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
                            final ArrayList<SumTotalAdapter.TableRow> table1 = new ArrayList<SumTotalAdapter.TableRow>();
                            final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();

                            //横标题
                            final SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
                            int width2 = defaultCellWidth;
                            for (int i = 0; i < titles2.length; i++) {
                                titles2[i] = new SumAdapter.TableCell("汇总", (i * 1) + width2, -1, 2);
                                System.out.println("-------------------");
                                System.out.println("width2 + 1 * i==" + width2 + i * 1);
                            }
                            table2.add(new SumAdapter.TableRow(titles2));


                            //横标题
                            final SumTotalAdapter.TableCell[] titles1 = new SumTotalAdapter.TableCell[months.length];
                            int width1 = defaultCellWidth;
                            for (int i = 0; i < titles1.length; i++) {
                                titles1[i] = new SumTotalAdapter.TableCell(months[i], (i * 1) + width1, -1, 2);
                            }
                            table1.add(new SumTotalAdapter.TableRow(titles1));
                            // Month totals span (width1 + 1) × months.length: 81 × 4 = 324 pixels
                            // with 80-pixel cells and four months entries.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((width1 + 1) * months.length, ViewGroup.LayoutParams.WRAP_CONTENT);
                            System.out.println("(width1 + 1) * months.length====" + (width1 + 1) * months.length);
                            sumTotalListView.setLayoutParams(params);

                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width1 + 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The grand-total list starts five pixels right of the month totals:
                            // with the same numbers its left margin is 324 + 5 = 329.
                            params1.leftMargin = (width1 + 1) * months.length + 5;
                            sumListView.setLayoutParams(params1);

                            final TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
                            int width = defaultCellWidth;
                            for (int i = 0; i < titles.length; i++) {
                                titles[i] = new TableAdapter.TableCell(sizeNames[i], (i * 1) + width, -1, 2);
                                if (i == 0) {
                                    titles[i] = new TableAdapter.TableCell("", (i * 1) + width, -1, 2);

                                }


                            }
                            table.add(new TableAdapter.TableRow(titles));

                            // Same starting rule as the month-total dialog: stored size rows fill
                            // the grid and the totals; without them monthly totals are loaded and
                            // the grid starts empty, with no ratio split.
                            final List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager.selectOrderBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                            if (orderBySizeAssignInfos != null && orderBySizeAssignInfos.size() > 0) {
                                final List<String[]> newList = new ArrayList<String[]>();
                                final List<String> sumList = new ArrayList<>();
                                for (int i = 1; i < months.length; i++) {
                                    String[] array = new String[list.size()];
                                    array[0] = "0";
                                    if (sumList.size() == 0) {
                                        sumList.add("0");
                                    }
                                    int sum = 0;
                                    for (int j = 1; j < list.size(); j++) {
                                        int quantity = storageManager.selectQuantityBySizeAssignInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i], list.get(j));
                                        if (quantity == 0) {
                                            array[j] = "0";
                                        } else {
                                            array[j] = quantity + "";
                                        }
                                        if (quantity == 0) {
                                            sum += 0;
                                        } else {
                                            sum += quantity;
                                        }
                                    }
                                    sumList.add(sum + "");
                                    newList.add(array);
                                }
                                // Grid row i + 1 shows months[i + 1] with its stored per-size
                                // quantities.
                                for (int i = 0; i < months.length - 1; i++) {
                                    TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                    for (int j = 0; j < cells.length; j++) {
                                        cells[j] = new TableAdapter.TableCell(newList.get(i)[j], titles[j].width, -1, 0);
                                        if (j == 0) {
                                            cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                        }
                                    }
                                    table.add(new TableAdapter.TableRow(cells));
                                }
                                //下面总量
                                SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
                                for (int j = 0; j < cells1.length; j++) {
                                    cells1[j] = new SumTotalAdapter.TableCell(sumList.get(j), titles1[j].width, -1, 0);
                                    if (j == 0) {
                                        cells1[j] = new SumTotalAdapter.TableCell("订购数量", titles1[j].width, -1, 2);
                                    }
                                }
                                table1.add(new SumTotalAdapter.TableRow(cells1));


                                //设置下尺码分配订货量汇总
                                SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
                                int sum = 0;
                                for (int i = 0; i < sumList.size(); i++) {
                                    sum += Integer.parseInt(sumList.get(i));
                                }

                                System.out.println("sum111===" + sum);
                                for (int i = 0; i < cells2.length; i++) {
                                    cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
                                }

                                table2.add(new SumAdapter.TableRow(cells2));
                            } else {

                                // Monthly totals come from selectSumOrderInfo with null meaning 0,
                                // and the grand total adds them up.
                                final List<String> sumList = new ArrayList<>();
                                sumList.add("0");
                                for (int i = 0; i < months.length - 1; i++) {
                                    String sum = storageManager.selectSumOrderInfo(productInfo, orderDetailsCode, areaId, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"), ShareDataUtils.getSharedStringData(context, "LINING", "userCode"), months[i + 1]);

                                    if (sum == null) {
                                        sumList.add("0");
                                    } else {
                                        sumList.add(sum);
                                    }
                                }
                                System.out.println("sumList===" + sumList);
                                SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];
                                int sum = 0;
                                for (int i = 0; i < sumList.size(); i++) {
                                    sum += Integer.parseInt(sumList.get(i));
                                }
                                System.out.println("sum2222===" + sum);
                                for (int i = 0; i < cells2.length; i++) {
                                    cells2[i] = new SumAdapter.TableCell(sum, titles2[i].width, -1, 0);
                                }
                                table2.add(new SumAdapter.TableRow(cells2));

                                if (sumList.size() > 0 && sumList != null) {
                                    //下面总量
                                    SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
                                    // Zero months show as empty cells, which submit reads as 0.
                                    for (int i = 0; i < cells1.length; i++) {
                                        cells1[i] = new SumTotalAdapter.TableCell(sumList.get(i), titles1[i].width, -1, 0);
                                        if (sumList.get(i).equals("0")) {
                                            cells1[i] = new SumTotalAdapter.TableCell("", titles1[i].width, -1, 0);
                                        }
                                        if (i == 0) {
                                            cells1[i] = new SumTotalAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
                                        }
                                    }
                                    table1.add(new SumTotalAdapter.TableRow(cells1));

                                    //动态表格
                                    for (int i = 0; i < months.length - 1; i++) {
                                        TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                            if (j == 0) {
                                                cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                            }
                                        }
                                        table.add(new TableAdapter.TableRow(cells));
                                    }
                                } else {
                                    //下面总量
                                    SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
                                    for (int i = 0; i < cells1.length; i++) {
                                        cells1[i] = new SumTotalAdapter.TableCell("", titles1[i].width, -1, 0);
                                        if (i == 0) {
                                            cells1[i] = new SumTotalAdapter.TableCell("订购数量", titles1[i].width, -1, 2);
                                        }
                                    }
                                    table1.add(new SumTotalAdapter.TableRow(cells1));

                                    //动态表格
                                    for (int i = 0; i < months.length - 1; i++) {
                                        TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
                                        for (int j = 0; j < cells.length; j++) {
                                            cells[j] = new TableAdapter.TableCell("", titles[j].width, -1, 0);
                                            if (j == 0) {
                                                cells[j] = new TableAdapter.TableCell(months[i + 1], titles[j].width, -1, 2);
                                            }
                                        }
                                        table.add(new TableAdapter.TableRow(cells));
                                    }
                                }
                            }
                            // Edits reported by this adapter change nothing; grid edits rewrite
                            // its totals row instead.
                            final SumTotalAdapter tableAdapter3 = new SumTotalAdapter(context, table1);
                            sumTotalListView.setAdapter(tableAdapter3);
                            tableAdapter3.setFinishListener(new SumTotalAdapter.FinishListener() {
                                @Override
                                public void onFinished(String edtetext, int i, int position) {
                                }
                            });

                            final TableAdapter tableAdapter = new TableAdapter(context, table);
                            sizeAssignListView.setAdapter(tableAdapter);

                            final SumAdapter tableAdapter4 = new SumAdapter(context, table2);
                            sumListView.setAdapter(tableAdapter4);

                            // Runs on every grid edit: the cell is stored, every month row is
                            // summed again, the totals row is rebuilt from those sums with zeros
                            // shown empty, and the grand total is their sum. Two months with S 2
                            // and M 3 in the first give sums [0, 5, 0], totals "5" and "", and
                            // grand total 5.
                            tableAdapter.setFinishListener(new TableAdapter.FinishListener() {
                                @Override
                                public void onFinished(String edtetext, int i, int position) {
                                    // Stored first so the sums below include the new text.
                                    table.get(position).cell[i] = new TableAdapter.TableCell(edtetext, titles[i].width, -1, 0);

                                    List<Integer> sums = new ArrayList<>();
                                    sums.add(0);
                                    for (int j = 1; j < table.size(); j++) {
                                        TableAdapter.TableCell[] cells = table.get(j).cell;
                                        //获取所有值
                                        String[] strings = new String[cells.length - 1];
                                        int sum = 0;
                                        for (int k = 1; k < cells.length; k++) {
                                            strings[k - 1] = cells[k].value.toString();
                                            if ("".equals(cells[k].value.toString())) {
                                                sum += 0;
                                            } else {
                                                sum += Integer.parseInt(cells[k].value.toString());
                                            }

                                        }
                                        sums.add(sum);
                                    }
                                    // Row 1 of table1 is its only totals row; it has one cell per
                                    // months entry, matching the length of sums because sums
                                    // starts with a zero seed for the label column.
                                    SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
                                    for (int f = 0; f < cells1.length; f++) {
                                        cells1[f] = new SumTotalAdapter.TableCell(sums.get(f), titles1[f].width, -1, 0);
                                        if (sums.get(f) == 0) {
                                            cells1[f] = new SumTotalAdapter.TableCell("", titles1[f].width, -1, 0);
                                        }
                                        if (f == 0) {
                                            cells1[f] = new SumTotalAdapter.TableCell("订购数量", titles1[f].width, -1, 2);
                                        }
                                    }
                                    tableAdapter3.notifyDataSetChanged();

                                    SumAdapter.TableCell[] cells2 = table2.get(1).cell;
                                    int sum1 = 0;
                                    for (int f = 0; f < sums.size(); f++) {
                                        sum1 += sums.get(f);
                                    }
                                    for (int m = 0; m < cells2.length; m++) {
                                        cells2[m] = new SumAdapter.TableCell(sum1, titles2[m].width, -1, 0);
                                    }
                                    tableAdapter4.notifyDataSetChanged();
                                }
                            });


                            Button submitBtn = (Button) view.findViewById(R.id.submitBtn);
                            // Submit compares only grand totals: the sum over grid rows against
                            // the sum of table1 row 1. Equal non-zero totals must reach the
                            // minimum order quantity before the order rows are replaced; equal
                            // zero totals delete the style's order and size rows; unequal totals
                            // show an error and keep the dialog open.
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Utils.hideSoftInputFromWindow(context, view);

                                    List<String[]> stringlist = new ArrayList<>();
                                    List<Integer> sums = new ArrayList<>();
                                    // Same collection as the other dialog: size texts without the
                                    // label column and one sum per month, in month order.
                                    for (int i = 1; i < table.size(); i++) {
                                        TableAdapter.TableCell[] cells = table.get(i).cell;
                                        String[] strings = new String[cells.length - 1];
                                        int sum = 0;
                                        for (int j = 1; j < cells.length; j++) {
                                            strings[j - 1] = cells[j].value.toString();
                                            if ("".equals(cells[j].value.toString())) {
                                                sum += 0;
                                            } else {
                                                sum += Integer.parseInt(cells[j].value.toString());
                                            }
                                        }
                                        sums.add(sum);
                                        stringlist.add(strings);

                                    }
                                    System.out.println("table1.size===" + table1.size());
                                    SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
                                    List<Integer> sums1 = new ArrayList<>();
                                    for (int j = 1; j < cells1.length; j++) {
                                        int sum = 0;
                                        if (!"".equals(cells1[j].value.toString())) {
                                            sum = Integer.parseInt(String.valueOf(cells1[j].value));
                                        }
                                        sums1.add(sum);
                                    }
                                    //判断上下是否相等
                                    Integer[] sumsArray = new Integer[sums.size()];
                                    Integer[] sumsArray1 = sums.toArray(sumsArray);
                                    int sumsArrayUp = 0;
                                    for (int i = 0; i < sumsArray1.length; i++) {
                                        sumsArrayUp += sumsArray1[i];
                                    }

                                    Integer[] sums1Array = new Integer[sums1.size()];
                                    Integer[] sums1Array1 = sums1.toArray(sums1Array);
                                    int sumsArrayDown = 0;
                                    for (int i = 0; i < sums1Array1.length; i++) {
                                        sumsArrayDown += sums1Array1[i];
                                    }
                                    System.out.println("sumsArrayUp=" + sumsArrayUp);
                                    System.out.println("sumsArrayDown=" + sumsArrayDown);

                                    // Only grand totals are compared, so single months may differ
                                    // from their totals row as long as the overall sums agree;
                                    // here the totals row is itself rebuilt from the grid on every
                                    // edit.
                                    if (sumsArrayUp == sumsArrayDown) {
                                        if (sumsArrayUp != 0) {
                                            int minOrderMount = storageManager.selectMinOrderSum(productInfo);
                                            if (sumsArrayUp > 0 && sumsArrayUp < minOrderMount) {
                                                errorMsg.setText("订单数量不能低于最小起订量");
                                                return;
                                            } else {
                                                //删除原有数据,存数据
                                                storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                                // One order row per month, zero months included,
                                                // priced at quantity × clothing price.
                                                for (int i = 0; i < sums.size(); i++) {
                                                    OrderInfo info = new OrderInfo();
                                                    info.setQuantity(sums.get(i));
                                                    info.setOrderMonth(months[i + 1]);
                                                    info.setAreaId(areaId);
                                                    info.setStyleNo(productInfo.getStyleNo());
                                                    info.setSubOrdergoodsId(orderDetailsCode);
                                                    info.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                                                    info.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//基础订货单位
                                                    info.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
                                                    info.setOrderSource("6");
                                                    info.setTotalPrice(sums.get(i) * Double.parseDouble(productInfo.getClothingPrice()) + "");
                                                    System.out.println("info===" + info);
                                                    storageManager.insertOrder(info);
                                                }

                                                // One object per month is refilled for each size;
                                                // list.get(j + 1) names the size because the strings
                                                // skip the label column.
                                                for (int i = 0; i < stringlist.size(); i++) {
                                                    OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
                                                    for (int j = 0; j < stringlist.get(i).length; j++) {
                                                        assignInfo.setAreaID(areaId);
                                                        assignInfo.setDirectlyCustomer(ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode"));
                                                        assignInfo.setOrdersource("6");
                                                        assignInfo.setOperator(ShareDataUtils.getSharedStringData(context, "LINING", "userCode"));
                                                        assignInfo.setSubOrderGoodsId(orderDetailsCode);
                                                        assignInfo.setOrderMonth(months[i + 1]);
                                                        assignInfo.setOrderDepartment(ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));//基础订货单位
                                                        assignInfo.setStyleno(productInfo.getStyleNo());
                                                        assignInfo.setSizeName(list.get(j + 1));
                                                        if ("0".equals(stringlist.get(i)[j]) || "".equals(stringlist.get(i)[j])) {
                                                            assignInfo.setTotalPrice("0");
                                                        } else {
                                                            assignInfo.setTotalPrice((Double.parseDouble(stringlist.get(i)[j]) * Double.parseDouble(productInfo.getClothingPrice())) + "");
                                                        }
                                                        assignInfo.setQuantity(stringlist.get(i)[j]);
                                                        System.out.println("assignInfo===" + assignInfo);
                                                        storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
                                                    }
                                                }
                                            }
                                        } else {
                                            storageManager.deleteOrder(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                            storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                            storageManager.deleteOrderInfo(productInfo.getStyleNo(), ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));

                                        }

                                    } else {
                                        errorMsg.setText("尺码数量与订单数量不相等");
                                        return;
                                    }
                                    // The refresh uses the department-scoped total, the same query
                                    // getView uses.
                                    int quantityTotal = storageManager.selectTotalQuantityOrderInfo(productInfo, ShareDataUtils.getSharedStringData(context, "LINING", "orderDepartment"));
                                    holder.product_count.setText(quantityTotal + "");
                                    dialog2.dismiss();

                                }
                            });
                            Button cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Utils.hideSoftInputFromWindow(context, view);
                                    dialog2.dismiss();
                                }
                            });
                            builder = new AlertDialog.Builder(context);
                            dialog2 = builder.create();
                            dialog2.setView(view, 0, 0, 0, 0);//设置边距为0
                            dialog2.show();
                            dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            // Same 2000 ms re-enable guard as the month-total dialog, on this
                            // dialog's own button.
                            holder.sizeToSumBtn.setEnabled(false);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    holder.sizeToSumBtn.setEnabled(true);
                                }

                            }, 2000);//防止两次点击
                        } else {
                            if (msgDialog != null) {
                                msgDialog.setMsg("请先选择基础订货单位!");
                                msgDialog.show();
                            }
                        }
                    } else {
                        if (msgDialog != null) {
                            msgDialog.setMsg("您当前没有下单权限!");
                            msgDialog.show();
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取给定日期中间的月份
     *
     * @param minDate
     * @param maxDate
     * @return
     * @throws ParseException
     */
    private static List<String> getMonthBetween(String minDate, String maxDate) throws ParseException {
        // Returns the label "订购月" followed by one yyyyMM string per month from minDate's month
        // through maxDate's month. Both strings are parsed with "yyyy-MM", which reads the leading
        // year and month and ignores trailing text. The same month gives one entry, minDate after
        // maxDate gives only the label, and unparsable input throws ParseException.
        ArrayList<String> result = new ArrayList<String>();
        result.add("订购月");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//格式化为年月
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        min.setTime(sdf.parse(minDate));
        // Day 1 for min and day 2 for max let the strict before test include max's month: curr
        // reaches day 1 of that month, which is before day 2, and the next step lands past max.
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
        max.setTime(sdf.parse(maxDate));
        max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

        Calendar curr = min;
        while (curr.before(max)) {
            String ss = sdf.format(curr.getTime());
            // Removing the dash turns "yyyy-MM" output into the six-digit form the order rows use
            // as their month.
            ss = ss.replaceAll("-", "");
            result.add(ss);
            curr.add(Calendar.MONTH, 1);
        }
        return result;
    }


    /**
     * 商品状态选择监听
     */
    private onProductStatusOnclickListener onProductStatusOnclickListener;

    /**
     * Every status button calls this listener directly without a null check, so it must be set
     * before rows can be tapped.
     */
    public void setProductStatusOnclickListener(onProductStatusOnclickListener onProductStatusOnclickListener) {
        this.onProductStatusOnclickListener = onProductStatusOnclickListener;
    }

    /**
     * Receives the style number and the new status: "" after a withdrawal, "A" to "D" after a
     * selection, and "不订购" for the NO button.
     */
    public interface onProductStatusOnclickListener {
        void onClick(String styleno, String status);
    }

    /**
     * Cached child views of one row, held in the row view's tag; every field is filled once when
     * the row is inflated.
     */
    static class ViewHolder {
        TextView child_sex;
        TextView child_size;
        Button Abtn;
        Button Bbtn;
        Button Cbtn;
        Button Dbtn;
        Button Nobtn;
        TextView percentA;
        TextView percentB;
        TextView percentC;
        TextView percentD;
        TextView percentNo;
        TextView product_sex;
        TextView product_material;
        TextView product_size_range;
        LocalNetWorkView mProductImageView;
        TextView sku_product_name;
        TextView product_unit_price;
        TextView product_fabric_composition;
        TextView product_count;
        EditText product_remark;
        Button sizeToSumBtn;
        Button orderQuicklyBtn;
        Button sumToSizeBtn;

        ImageView isA;
        ImageView isA_choosable;
        ImageView isPop;
        TextView tv_mark;
        TextView product_month;
        TextView tv_topNum;
    }

    private onClickProductListener clickProductListener;

    public void setClickProductListener(onClickProductListener clickProductListener) {
        this.clickProductListener = clickProductListener;
    }

    /**
     * Uses the onClickProductListener type; the remark tap calls it with type 0.
     */
    private onClickProductListener clickCommentsListener;

    public void setClickCommentsListener(onClickProductListener clickCommentsListener) {
        this.clickCommentsListener = clickCommentsListener;
    }

    /**
     * Carries the tapped view, the product, its row position, a type code, text content and the
     * row's scores.
     */
    public interface onClickProductListener {
        void onClick(View view, ProductInfo info, int position, int type, String content, List<ScoreInfo> scoreInfos);
    }
}
