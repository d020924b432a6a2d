package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.CollocationProductAdapter;
import com.altetor.photo.adapter.RelativeProductAdapter;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ScoreInfo;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.CommentInfoNewPopupWindow;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.NoViewPager;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Product detail screen: shows the product's images, attributes, related and
 * matching products, and lets the user comment on and score the product.
 */
@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher,
        ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

    private TitleView mCommTitle = null;
    private ImageView isA = null;
    private ImageView isA_choosable = null;
    private ImageView isPop = null;

    private LinearLayout productImagesLayout = null;
    private NoViewPager mVpAddPicture = null;
    private TextView product_name = null;

    private ViewStub mClothViewStub = null;
    private ViewStub mShoeViewStub = null;
    private ViewStub mAccessoryViewStub = null;
    private ViewStub mBadmintonRacketViewStub = null;
    private ViewStub mBadmintonViewStub = null;
    private ViewStub mBadmintonLineViewStub = null;

    private TextView product_version = null;
    private TextView product_characteristic = null;
    private TextView product_child_sex = null;
    private TextView product_child_size = null;
    private TextView product_composition = null;
    private TextView product_release_date = null;
    private TextView product_retail_price = null;
    private TextView product_introduce = null;
    private TextView product_wallmark = null;
    private TextView product_month = null;
    private TextView product_count = null;
    private TextView tv_product_pop_introduce = null;
    private TextView tv_product_top_remark = null;
    private TextView product_size_range = null;
    // 服装
    private TextView product_fabric_composition = null;
    private TextView product_material = null;
    // 鞋
    private TextView product_shoe_material = null;
    private TextView product_shoe_composition = null;
    private TextView product_shoe_characteristic = null;
    private TextView product_shoe_range = null;
    // 配饰
    private TextView product_accessory_material = null;
    private TextView product_accessory_capacity = null;
    private TextView product_accessory_range = null;

    // 羽毛拍
    private TextView product_badminton_racket_model = null;
    private TextView product_badminton_racket_material = null;
    private TextView product_badminton_racket_length = null;
    private TextView product_badminton_racket_range = null;

    // 羽毛球
    private TextView product_badminton_function_series = null;
    private TextView product_badminton_model = null;
    private TextView product_badminton_weight = null;
    private TextView product_badminton_characteristic = null;

    // 羽毛球线
    private TextView product_badminton_line_model = null;
    private TextView product_badminton_line_material = null;
    private TextView product_badminton_line_specification = null;

    // 羽毛球属性
    private TextView product_badminton_length = null;	//球长度
    private TextView product_badminton_poundage = null;	//支持磅重
    private TextView product_badminton_elastic = null;	//弹性
    private TextView product_badminton_material = null;	//材质
    private TextView product_badminton_equilibrium = null;//平衡点
    private TextView product_badminton_specification = null;

    private ImageView product_order = null;
    /**
     * 参考产品
     */
    private LinearLayout ll_relative_products = null;
    private NoViewPager relativeProducts = null;
    private TextView relativeName = null;
    /**
     * 搭配产品
     */
    private LinearLayout ll_collocation_products = null;
    private NoViewPager collocationProducts = null;
    private TextView collocationName = null;
    /**
     * 品质评论
     */
    private EditText et_beizhu = null;
    private ProductOrderCountDialog orderCountDialog = null;
    private LinearLayout ll_child_sex = null;
    private LinearLayout ll_child_size = null;
    private RelativeLayout ll_comment = null;
    private LinearLayout techPlatform_show = null;
    private RelativeLayout rl_changeorderdepartment = null;

    private LoadDialog loadDialog = null;
    private MsgDialog msgDialog = null;
    AlertDialog.Builder builder;
    private TextView percentA = null;
    private TextView percentB = null;
    private TextView percentC = null;
    private TextView percentD = null;
    private TextView percentNo = null;
    AlertDialog dialog2 = null;
    String areaId = "";

    String[] months = null;
    String bargainMonth = "";
    List<ScoreInfo> scoreInfos = null;// 产品评分信息
    List<SizeAssignInfo> assignScaleOrderInfos = null;

    private Button Abtn, Bbtn, Cbtn, Dbtn, Nobtn;//尺码A B C D
    private Button sumToSizeBtn;		//汇总转尺码
    private Button sizeToSumBtn;		//尺码转汇总
    private Button quicklyOrder;		//快速下单
    private RotateTextView watermarkContent;			//水印
    private TextView btn_changeorderdepartment;		//订货部门

    private int A_STATUS_TYPE = 0;
    private int B_STATUS_TYPE = 0;
    private int C_STATUS_TYPE = 0;
    private int D_STATUS_TYPE = 0;
    private int NO_STATUS_TYPE = 0;

    /**
     * 弹出层显示信息
     */
    private CommentInfoNewPopupWindow popupWindow;

    private CommentInfo commentInfo;
    private String comments;
    private List<CommentInfo> datas;
    private List<String> strings;

    private String from;
    private ProductInfo productInfo;

    private OrderInfo orderInfo;
    private ProductStatusInfo statusInfo;

    private StorageManager storageManager;
    private int widthScreen;
    private String sessionId;
    private String userID;
    private String userName;
    private String orderdepartment;
    private String orderDepartmentName;
    private QuicklyOrderDialog mQuicklyOrderDialog;
    private String orderDetailsCode;
    private String isInner;
    private String isOrder;
    private String partitionCode;
    private String superiorCustomerCode;


    private String isBuyer;

    List<SizeAssignInfo> assignInfos = null;
    private int defaultCellWidth = 80;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message codes 12, 20, 26, 30 and 58 carry their data in msg.obj, and each branch
                // casts it to the type that branch expects.
                case 12:
                    ProductInfo product = (ProductInfo) msg.obj;
                    setViewData(product);
                    break;
                case 20:
                    // The comment box is refilled before the list is checked, so it is updated
                    // even when no comments come back.
                    et_beizhu.setText(comments);
                    ArrayList<CommentInfo> list = (ArrayList<CommentInfo>) msg.obj;
                    // On an empty or null list the section is hidden, but datas keeps its old
                    // entries because it is only cleared when new ones arrive. datas must be
                    // non-null before this message is handled.
                    if (list != null && list.size() > 0) {
                        // The list is replaced rather than appended to, so repeated loads do not
                        // duplicate entries.
                        datas.clear();
                        ll_comment.setVisibility(View.VISIBLE);
                        datas.addAll(list);
                    } else {
                        ll_comment.setVisibility(View.GONE);
                    }
                    break;
                case 21:
                    MsgToast.geToast().setMsg("产品ID或者用户名为空!");
                    break;
                // The failure codes fall through into this same branch, so success and failure
                // share the clearing and dismissing steps above.
                case 24://评论提交成功
                case 10000:
                case 10001:
                case 10002:
                case 10003:
                case 10004:
                case 25://评论提交失败

                    popupWindow.clearData();// 清空内容
                    loadDialog.dismiss();
                    // Only success (24) restores the comment text. Every other code in this group
                    // must carry a String message in msg.obj, or the cast fails.
                    if (msg.what == 24) {
                        et_beizhu.setText(comments);
                    } else {
                        String message = (String) msg.obj;
                        DcApplication.showToastShort(message);
                    }

                    break;

                case 79:
                case 80:
                    loadDialog.dismiss();
                    String message = (String) msg.obj;
                    DcApplication.showToastShort(message);
                    break;

                case 26:
                    ProductAttribute productAttribute = (ProductAttribute) msg.obj;
                    // When no attribute set comes back, the page falls back to setViewPagesData,
                    // the same step taken when the product id is empty (27).
                    if (productAttribute != null) {
                        setViewAttributeData(productAttribute);

                    } else {
                        setViewPagesData();
                    }
                    break;
                case 27:
                    MsgToast.geToast().setMsg("产品ID为空!");
                    setViewPagesData();
                    break;

                case 30: {
                    List<ProductInfo> productInfos = (List<ProductInfo>) msg.obj;
                    // On an empty result the related section is left as it is, so it only becomes
                    // visible when products exist.
                    if (productInfos != null && productInfos.size() > 0) {
                        relativeName.setVisibility(View.VISIBLE);

                        ll_relative_products.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = relativeProducts.getLayoutParams();
                        // The pager is stretched to the full screen width before its adapter is
                        // set.
                        params.width = Tools.getScreenPixel(ProductDetailActivity.this)[0];
                        relativeProducts.setLayoutParams(params);

                        RelativeProductAdapter adapter = new RelativeProductAdapter(
                                relativeProducts, productInfos,
                                ProductDetailActivity.this);
                        relativeProducts.setAdapter(adapter);
                        adapter.notifyDataSetChanged();// 刷新数据
                    }
                    break;
                }

                case 58: {
                    List<ProductInfo> collocationProductInfos = (List<ProductInfo>) msg.obj;
                    if (collocationProductInfos != null && collocationProductInfos.size() > 0) {
                        collocationName.setVisibility(View.VISIBLE);
                        ll_collocation_products.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = collocationProducts.getLayoutParams();
                        // The matching-products pager is sized the same way, full screen width,
                        // before its adapter is set.
                        params.width = Tools.getScreenPixel(ProductDetailActivity.this)[0];
                        collocationProducts.setLayoutParams(params);
                        CollocationProductAdapter mAdapter = new CollocationProductAdapter(
                                collocationProducts, collocationProductInfos,
                                ProductDetailActivity.this);
                        collocationProducts.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_layout);

        // productInfo may be null if the intent has no "productInfo" extra. The comment submit
        // dereferences it without a check.
        productInfo = (ProductInfo) getIntent().getSerializableExtra(
                "productInfo");

        // from stays null unless the caller passes the "from" extra.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        // initView must run first, because the handler and listeners use the views and dialogs it
        // creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
        isA = (ImageView) findViewById(R.id.a_region_must);
        isA_choosable = (ImageView) findViewById(R.id.a_region_choosable);
        isPop = (ImageView) findViewById(R.id.is_pop);
        productImagesLayout = (LinearLayout) findViewById(R.id.productInfo_images_layout);
        mVpAddPicture = (NoViewPager) findViewById(R.id.vp_publish_add_pictures);
        product_name = (TextView) findViewById(R.id.product_name);
        mClothViewStub = (ViewStub) findViewById(R.id.detail_clothing);
        mShoeViewStub = (ViewStub) findViewById(R.id.detail_shoe);
        mAccessoryViewStub = (ViewStub) findViewById(R.id.detail_accessory);
        mBadmintonRacketViewStub = (ViewStub) findViewById(R.id.detail_badminton_racket);
        mBadmintonViewStub = (ViewStub) findViewById(R.id.detail_badminton);
        mBadmintonLineViewStub = (ViewStub) findViewById(R.id.detail_badminton_line);

        product_release_date = (TextView) findViewById(R.id.product_release_date);// 发布时间
        product_retail_price = (TextView) findViewById(R.id.product_retail_price);// 零售价

        product_introduce = (TextView) findViewById(R.id.product_introduce);
        product_wallmark = (TextView) findViewById(R.id.product_wallmark);
        product_month = (TextView) findViewById(R.id.product_month);
        product_count = (TextView) findViewById(R.id.product_count);// 订货数量
        product_order = (ImageView) findViewById(R.id.product_order);
        ll_comment = (RelativeLayout) findViewById(R.id.ll_comment);

        techPlatform_show = (LinearLayout) findViewById(R.id.techPlatform_show);
        ll_relative_products = (LinearLayout) findViewById(R.id.ll_relative_products);
        relativeProducts = (NoViewPager) findViewById(R.id.relative_products);
        relativeName = (TextView) findViewById(R.id.tv_relative_products);

        et_beizhu = (EditText) findViewById(R.id.et_beizhu);
        ll_child_sex = (LinearLayout) findViewById(R.id.ll_child_sex);
        ll_child_size = (LinearLayout) findViewById(R.id.ll_child_size);
        product_child_sex = (TextView) findViewById(R.id.product_child_sex);
        product_child_size = (TextView) findViewById(R.id.product_child_size);

        ll_collocation_products = (LinearLayout) findViewById(R.id.ll_collocation_products);
        collocationProducts = (NoViewPager) findViewById(R.id.collocation_products);
        collocationName = (TextView) findViewById(R.id.tv_collocation_products);
        tv_product_pop_introduce = (TextView) findViewById(R.id.tv_product_pop_introduce);
        tv_product_top_remark = (TextView) findViewById(R.id.tv_product_top_remark);
        Abtn = (Button) findViewById(R.id.product_detail_countA);
        Bbtn = (Button) findViewById(R.id.product_detail_countB);
        Cbtn = (Button) findViewById(R.id.product_detail_countC);
        Dbtn = (Button) findViewById(R.id.product_detail_countD);
        Nobtn = (Button) findViewById(R.id.product_detail_countNo);

        percentA = (TextView) findViewById(R.id.percentA);
        percentB = (TextView) findViewById(R.id.percentB);
        percentC = (TextView) findViewById(R.id.percentC);
        percentD = (TextView) findViewById(R.id.percentD);
        percentNo = (TextView) findViewById(R.id.percentNo);

        sumToSizeBtn = (Button) findViewById(R.id.detail_display_sumToSizeBtn);
        sizeToSumBtn = (Button) findViewById(R.id.detail_display_sizeToSumBtn);
        quicklyOrder = (Button) findViewById(R.id.detail_display_quicklyOrder);

        watermarkContent = (RotateTextView) findViewById(R.id.watermark_content);

        btn_changeorderdepartment = (TextView) findViewById(R.id.btn_changeorderdepartment);
        rl_changeorderdepartment = (RelativeLayout) findViewById(R.id.rl_changeorderdepartment);

        // -----评论----
        popupWindow = new CommentInfoNewPopupWindow(this, itemsOnClick);


        // The image strip is as wide as the screen and half as tall, so a 1080-pixel-wide screen
        // gives a 1080 x 540 area.
        ViewGroup.LayoutParams params = productImagesLayout
                .getLayoutParams();
        params.width = Tools.getScreenPixel(this)[0];
        params.height = params.width / 2;

        productImagesLayout.setLayoutParams(params);
        // This width only decides the cell size below; the image strip uses Tools.getScreenPixel
        // instead.
        widthScreen = getWindowManager().getDefaultDisplay().getWidth();

        msgDialog = new MsgDialog(this);
        msgDialog.setTiele("提示");
        // The message dialog has a single button, which only closes it.
        msgDialog.setOnlyOneBut();
        msgDialog.setButRight("确定");
        msgDialog.setButRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
            }
        });

        mQuicklyOrderDialog = new QuicklyOrderDialog(this);
        // The quick-order dialog can be dismissed with the back key or by a touch outside it.
        // Saving is reported through onSaveOrderListener, which this activity implements.
        mQuicklyOrderDialog.setCancelable(true);
        mQuicklyOrderDialog.setCanceledOnTouchOutside(true);
        mQuicklyOrderDialog.setOnSaveOrderListener(this);
        // Cells are 100 pixels wide on screens at least 1080 pixels wide and stay at the default
        // 80 on narrower ones.
        if (widthScreen >= 1080) {
            defaultCellWidth = 100;
        }
    }

    private int count = 0;
    private String commentsInfo = "";

    @SuppressLint("SimpleDateFormat")
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {

                case R.id.hi_cancel:// 点击取消按钮
                    popupWindow.dismiss();
                    break;

                case R.id.hi_determine:
                    comments = popupWindow.getCommentInfo();
                    String[] stars = popupWindow.getScoreStars();
                    String[] starNames = {"材质", "颜色", "工艺", "舒适度"};
                    // This list is local to the click and hides the scoreInfos field, which this
                    // submit never changes.
                    List<ScoreInfo> scoreInfos = new ArrayList<ScoreInfo>();
                    // An empty or null comment keeps the popup open and returns early, so neither
                    // the comment nor the scores are stored.
                    if (comments != null && comments.length() > 0) {
                        popupWindow.dismiss();
                    } else {
                        MsgToast.geToast().setMsg("请输入备注或意见...");
                        return;
                    }

                    commentInfo = new CommentInfo();
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");

                    // The id is the current time in milliseconds, so two comments created within
                    // the same millisecond get the same id.
                    commentInfo.setId(String.valueOf(System
                            .currentTimeMillis()));
                    commentInfo.setFeedbackInfo(comments);
                    commentInfo.setSubmitTime(formatter.format(new Date()));
                    // productInfo comes from the launching intent and must be non-null here.
                    commentInfo.setStyleNo(productInfo.getStyleNo());
                    commentInfo.setUserCode(userID);
                    commentInfo.setOrderDetailsCode(orderDetailsCode);
                    commentInfo.setUserName(userName);

                    // 区域ID取订货明细编码中第一个"_"之前的部分
                    String areaId = "";
                    // split keeps the whole code as element 0 when there is no "_", so "A01" gives
                    // area "A01" and "A01_x_y" gives "A01". An empty code gives an empty area, and
                    // a null code throws before anything is saved.
                    String[] areaidArray = orderDetailsCode.split("_");
                    if (areaidArray[0].toString() != null) {
                        areaId = areaidArray[0].toString();
                    }
                    commentInfo.setAreaId(areaId);

                    commentInfo.setBaseOrderUnitId(orderdepartment);
                    commentInfo.setBaseOrderUnitName(orderDepartmentName);

                    // The comment is written to local storage before the scores and before the
                    // network submit, so it stays stored even if the submit later fails.
                    storageManager.insertOrUpdataComments(commentInfo);

                    // Stars are paired with starNames by position, so the popup must return at
                    // most four values, in the order 材质, 颜色, 工艺, 舒适度. A fifth value would run past
                    // starNames and throw after the comment was already stored.
                    for (int i = 0; i < stars.length; i++) {
                        ScoreInfo info = new ScoreInfo();
                        info.setScoreName(starNames[i]);
                        info.setScoreValue(stars[i]);
                        info.setAreaId(areaId);
                        info.setStyleNo(productInfo.getStyleNo());
                        info.setOrderDetailsCode(orderDetailsCode);
                        info.setUserCode(userID);
                        info.setUserName(userName);
                        info.setBaseOrderUnitId(orderdepartment);
                        info.setBaseOrderUnitName(orderDepartmentName);
                        storageManager.insertOrUpdataScores(info);

                        scoreInfos.add(info);
                    }

                    // The result comes back through mHandler as what 24 (success), 25 or 10000 to
                    // 10004. Each of these clears the popup and closes loadDialog.
                    DcNetWorkUtils.submitCommentScores(ProductDetailActivity.this, commentInfo, scoreInfos,
                            mHandler);
                    // The load dialog must be shown here because only the handler's submit cases
                    // dismiss it.
                    loadDialog.show();
                    // This toast appears as soon as the request is sent, before the server has
                    // answered.
                    MsgToast.geToast().setMsg("提交成功");
            }
        }
    };

}
