package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.altetor.app.BaseActivity;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.CollocationProductAdapter;
import com.altetor.photo.adapter.RelativeProductAdapter;
import com.altetor.photo.adapter.SizeAssignAdapter;
import com.altetor.photo.adapter.SizeSumAdapter;
import com.altetor.photo.adapter.SumAdapter;
import com.altetor.photo.adapter.SumTotalAdapter;
import com.altetor.photo.adapter.TableAdapter;
import com.altetor.photo.adapter.TechnoligeAdapter;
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
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.Logger;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.utils.Utils;
import com.altetor.photo.view.CommentInfoNewPopupWindow;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.NoViewPager;
import com.altetor.photo.view.ProductOrderCountDialog;
import com.altetor.photo.view.QuicklyOrderDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.TitleView;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen: shows the product's images, attributes, related and
 * matching products, and lets the user comment on and score the product.
 */
@SuppressLint("InflateParams")
public class ProductDetailActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher,
        ProductOrderCountDialog.FinishListener, QuicklyOrderDialog.onSaveOrderListener {

    private TitleView mCommTitle = null;
    /**
     * Badges for the two A-product kinds and the POP style. initDataStub hides all three, and
     * setViewPagesData shows at most one A badge plus the POP badge, depending on the attribute
     * flags and the user's partition.
     */
    private ImageView isA;
    private ImageView isA_choosable;
    private ImageView isPop;

    private LinearLayout productImagesLayout = null;
    /**
     * Pager that setViewAttributeData fills with technology-platform logos through a
     * TechnoligeAdapter. It is filled only when at least one platform name resolves to a non-zero
     * id.
     */
    private NoViewPager mVpAddPicture = null;
    private TextView product_name = null;

    /**
     * One stub per product category. initViewStub makes exactly one of them visible per call,
     * which inflates it, and only after that can that category's TextViews be found. Views of
     * stubs that were never inflated stay null.
     */
    private ViewStub mClothViewStub = null;
    private ViewStub mShoeViewStub = null;
    private ViewStub mAccessoryViewStub = null;
    private ViewStub mBadmintonRacketViewStub = null;
    private ViewStub mBadmintonViewStub = null;
    private ViewStub mBadmintonLineViewStub = null;

    /**
     * Clothing views, together with the fabric and material fields below. They are assigned only
     * when the clothing stub is inflated. The fallback branch of setViewAttributeData null-checks
     * them before writing, because that branch also runs for products whose clothing stub was
     * never inflated.
     */
    private TextView product_version;               //跑版
    private TextView product_characteristic;        //产品特征
    private TextView product_child_sex = null;
    private TextView product_child_size = null;
    private TextView product_composition;           //成份
    private TextView product_release_date = null;
    private TextView product_retail_price = null;
    private TextView product_introduce;             //产品介绍
    private TextView product_wallmark = null;
	// 控件
	private TextView product_month;
	//下单的个数
	private TextView product_count;
    private TextView tv_product_pop_introduce = null;
    private TextView tv_product_top_remark = null;
    private TextView product_size_range;            //尺码范围
    // 服装
    private TextView product_fabric_composition = null;
    private TextView product_material;              //材料
    // 鞋
    private TextView product_shoe_material = null;
    /**
     * Shoe views, assigned only in the shoe branch of initViewStub.
     */
    private TextView product_shoe_composition;              //鞋底材质
    private TextView product_shoe_characteristic;           //产品特征
    private TextView product_shoe_range;                    //尺寸范围
    // 配饰
    private TextView product_accessory_material = null;
    /**
     * Accessory views. Two branches of initViewStub assign them: the accessory-or-competition
     * branch and the final catch-all branch.
     */
    private TextView product_accessory_capacity;            //尺寸容量
    private TextView product_accessory_range;               //尺寸范围

    // 羽毛拍
    private TextView product_badminton_racket_model = null;
    /**
     * Racket views. These and the length, poundage, elastic and equilibrium views further down are
     * all assigned together in the racket branch of initViewStub.
     */
    private TextView product_badminton_racket_material;     //材质
    private TextView product_badminton_racket_length;       //球拍长度
    private TextView product_badminton_racket_range;        //拍框范围

    // 羽毛球
    private TextView product_badminton_function_series = null;
    /*
     * 羽毛球属性
     * */
    private TextView product_badminton_model;               //型号选择
    /**
     * Each of these is assigned in a different branch. Weight belongs to the racket branch, the
     * model view above belongs to the shuttle branch, and characteristic belongs to the string
     * branch, so each is non-null only after its own stub is inflated.
     */
    private TextView product_badminton_weight;              //球拍重量
    private TextView product_badminton_characteristic;          //特性

    // 羽毛球线
    private TextView product_badminton_line_model = null;
    /**
     * String views, assigned only in the string branch of initViewStub, together with
     * product_badminton_characteristic.
     */
    private TextView product_badminton_line_material;           //材质
    private TextView product_badminton_line_specification;      //直径规格

    // 羽毛球属性
    private TextView product_badminton_length = null;	//球长度
    /**
     * These are filled from the racket attributes: handle length, threading pounds, mid-shaft and
     * balance values. The exception is product_badminton_material, which the shuttle branch
     * assigns and fills.
     */
    private TextView product_badminton_poundage = null;	//支持磅重
    private TextView product_badminton_elastic = null;	//弹性
    private TextView product_badminton_material = null;	//材质
    private TextView product_badminton_equilibrium = null;//平衡点
    private TextView product_badminton_specification;       //规格

	//有、没有 选中
	private ImageView product_order;
    /**
     * 参考产品
     */
    private LinearLayout ll_relative_products = null;
    /**
     * Related-products pager. Handler case 30 sets it to the full screen width and attaches a
     * RelativeProductAdapter when the list is non-empty.
     */
    private NoViewPager relativeProducts = null;
    private TextView relativeName = null;
    /**
     * 搭配产品
     */
    private LinearLayout ll_collocation_products = null;
    /**
     * Matching-products pager. Handler case 58 fills it the same way with a
     * CollocationProductAdapter.
     */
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
    /*
    * 科技平台展示
    * */
    private LinearLayout techPlatform_show;
    private RelativeLayout rl_changeorderdepartment = null;

    /**
     * Created in initData, so it is null until then. commitProductStatus and comment submission
     * show it; the handler cases for comment results and for codes 79 and 80 dismiss it.
     */
    private LoadDialog loadDialog = null;
    private MsgDialog msgDialog = null;
    AlertDialog.Builder builder;
    /**
     * Filled by getProductMarkInfo with percentages from the product mark map. Each view shows
     * "0%" when its key is absent.
     */
    private TextView percentA = null;
    private TextView percentB = null;
    private TextView percentC = null;
    private TextView percentD = null;
    private TextView percentNo = null;
    /**
     * Holds whichever grid dialog was created last. The submit and cancel buttons read this field
     * when clicked, so they dismiss the dialog it refers to at that moment.
     */
    AlertDialog dialog2 = null;
    /**
     * The part of orderDetailsCode before the first underscore, for example "AB" for "AB_12_X"; a
     * code without an underscore is used whole. Set in initData and recomputed in
     * requestRemarkANDOrderInfo.
     */
    String areaId = "";

    /**
     * Set by the grid dialogs from getMonthBetween. Index 0 is the header label and each later
     * index is a yyyyMM month. Grid row i therefore matches months[i], and an OrderInfo built from
     * sums index i uses months[i + 1].
     */
    String[] months = null;
    /**
     * Stays empty unless setViewData ran with ISINNER "2", where it receives the partition's
     * bargain month. The grid dialogs use it as the start date and saveOrder takes its first six
     * characters as the order month, so those paths need the product loaded first.
     */
    String bargainMonth = "";
    /**
     * Loaded when the comment popup opens and passed to it to restore this user's earlier scores.
     */
    List<ScoreInfo> scoreInfos = null;// 产品评分信息
    /**
     * Per-size percentages used to split a total across sizes. Customer-specific ratios, when any
     * exist, replace the stored defaults. Both grid dialogs and saveOrder rebuild this list before
     * using it.
     */
    List<SizeAssignInfo> assignScaleOrderInfos = null;

    /**
     * Status buttons. At most one is highlighted; the *_STATUS_TYPE fields record which one, so a
     * second tap on the highlighted button clears it.
     */
    private Button Abtn, Bbtn, Cbtn, Dbtn, Nobtn;//尺码A B C D
    private Button sumToSizeBtn;		//汇总转尺码
    private Button sizeToSumBtn;		//尺码转汇总
    private Button quicklyOrder;		//快速下单
    private RotateTextView watermarkContent;			//水印
    private TextView btn_changeorderdepartment;		//订货部门

	/**
	 * 1 when the matching button is the selected status, 0 otherwise. Each click listener either
	 * sets exactly one flag to 1 or resets all five to 0.
	 */
	private int A_STATUS_TYPE = 0;//A 状态
	private int B_STATUS_TYPE = 0;//B 状态
	private int C_STATUS_TYPE = 0;//C 状态
	private int D_STATUS_TYPE = 0;//D 状态
	private int NO_STATUS_TYPE = 0;//NO 状态

    /**
     * 弹出层显示信息
     */
    private CommentInfoNewPopupWindow popupWindow;

    /**
     * The last comment built in the popup's confirm handler; it is stored locally and sent with
     * the scores.
     */
    private CommentInfo commentInfo;
    /**
     * Popup text from the last confirm. The handler puts it back into et_beizhu when case 20 or
     * case 24 runs.
     */
    private String comments;
    /**
     * Holds the comment list delivered by handler case 20. It is created in initData, so that case
     * must not run before initData.
     */
    private List<CommentInfo> datas;
    /**
     * Image base names that exist on disk, in the order styleNo, styleNo_1 up to styleNo_5, with
     * files that are not found skipped. Filled in initData and laid out by setViewData.
     */
    private List<String> strings;

    /**
     * The caller's "from" extra. Only the value "order" makes the ordering department come from
     * the "orderdepartment" extra.
     */
    private String from;
	//商品详情
	private ProductInfo productInfo;

    /**
     * The most recent OrderInfo built by the product_order click or by onFinished.
     */
    private OrderInfo orderInfo;
	//添加状态
	private ProductStatusInfo statusInfo;

    /**
     * Obtained in initData. Every lookup and write goes through it, so initData must run before
     * any listener or onResume query.
     */
    private StorageManager storageManager;
    /**
     * Display width in pixels; a width of 1080 or more widens defaultCellWidth to 100.
     */
    private int widthScreen;
    private String sessionId;
    private String userID;
    private String userName;
	/**
	 * Ordering department code, set in initData and again in onResume. The grid dialogs and quick
	 * order refuse to open while it is null or empty.
	 */
	private String orderdepartment;//属于销售点还是仓库
	private String orderDepartmentName;//订购部名称
    private QuicklyOrderDialog mQuicklyOrderDialog;
	//订单号
	private String orderDetailsCode;
    /**
     * Read from shared preferences. "1" switches the title and the department button text to
     * partition mode; the ordering paths instead require "2" together with isOrder "1".
     */
    private String isInner;
    private String isOrder;
	/**
	 * Compared with the attribute partitions in setViewPagesData. String.contains throws on a null
	 * argument, so this must be set when that method runs.
	 */
	private String partitionCode;//分区号
    private String superiorCustomerCode;


    /**
     * When "1", orders are filed with superiorCustomerCode as userCode instead of the user's own
     * code.
     */
    private String isBuyer;

    /**
     * Ratios shown as the caption of the sum-to-size dialog. Customer ratios from
     * selectCustomerSizeInfos take precedence over selectSizeAssginInfos.
     */
    List<SizeAssignInfo> assignInfos = null;
    /**
     * Base pixel width of a grid column. Column i is made width + i wide, so with 80 the columns
     * are 80, 81, 82 and so on. initView raises the base to 100 on displays at least 1080 wide.
     */
    private int defaultCellWidth = 80;

    /**
     * Receives lookup and network results on the main thread. msg.what selects the action and
     * msg.obj carries the payload, so each case casts the payload to the type that case expects.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Product record loaded for this style; setViewData rebuilds every product view
                // from it.
                case 12:
                    ProductInfo product = (ProductInfo) msg.obj;
                    setViewData(product);
                    break;
                // Comment list. The edit box is first reset to the last confirmed text. A
                // non-empty list then replaces datas and shows the comment section, while a null
                // or empty list hides it.
                case 20:
                    et_beizhu.setText(comments);
                    ArrayList<CommentInfo> list = (ArrayList<CommentInfo>) msg.obj;
                    if (list != null && list.size() > 0) {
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
                // Comment submission outcomes. Every code here clears the popup and dismisses the
                // loading dialog. Only 24 restores the comment text; the others show msg.obj as a
                // toast, so their payload must be a String.
                case 24://评论提交成功
                case 10000:
                case 10001:
                case 10002:
                case 10003:
                case 10004:
                case 25://评论提交失败

                    popupWindow.clearData();// 清空内容
                    loadDialog.dismiss();
                    if (msg.what == 24) {
                        et_beizhu.setText(comments);
                    } else {
                        String message = (String) msg.obj;
                        DcApplication.showToastShort(message);
                    }

                    break;

                // Closes the loading dialog and shows msg.obj, which must be a String, as a toast.
                case 79:
                case 80:
                    loadDialog.dismiss();
                    String message = (String) msg.obj;
                    DcApplication.showToastShort(message);
                    break;

                // Attribute record. When present, setViewAttributeData fills the category views,
                // the technology logos and the badges; when null, the no-argument setViewPagesData
                // runs instead.
                case 26:
                    ProductAttribute productAttribute = (ProductAttribute) msg.obj;
                    if (productAttribute != null) {
                        setViewAttributeData(productAttribute);

                    } else {
                        setViewPagesData();
                    }
                    break;
                // No product id: shows a toast, then takes the same path as a null attribute
                // record.
                case 27:
                    MsgToast.geToast().setMsg("产品ID为空!");
                    setViewPagesData();
                    break;

                // Related products. The pager is widened to the full screen width before the
                // adapter is attached. A null or empty list leaves the section as the layout
                // declared it.
                case 30: {
                    List<ProductInfo> productInfos = (List<ProductInfo>) msg.obj;
                    if (productInfos != null && productInfos.size() > 0) {
                        relativeName.setVisibility(View.VISIBLE);

                        ll_relative_products.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = relativeProducts.getLayoutParams();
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

                // Matching products, handled like case 30 but with the collocation views.
                case 58: {
                    List<ProductInfo> collocationProductInfos = (List<ProductInfo>) msg.obj;
                    if (collocationProductInfos != null && collocationProductInfos.size() > 0) {
                        collocationName.setVisibility(View.VISIBLE);
                        ll_collocation_products.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = collocationProducts.getLayoutParams();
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

    /**
     * The productInfo extra must be present, because initData and almost every handler read its
     * style number. initView must come before initData, which writes titles and texts into the
     * views initView finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_layout);

        productInfo = (ProductInfo) getIntent().getSerializableExtra(
                "productInfo");

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        initView();
        initData();
        initListener();
    }

    /**
     * Finds the views, sizes the image strip and builds the reusable dialogs. It reads no product
     * data, so it can run before initData.
     */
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


        // The image strip gets the full screen width and half that as its height, for example 1080
        // by 540. setViewData later lowers the height to match the image size.
        ViewGroup.LayoutParams params = productImagesLayout
                .getLayoutParams();
        params.width = Tools.getScreenPixel(this)[0];
        params.height = params.width / 2;

        productImagesLayout.setLayoutParams(params);
        widthScreen = getWindowManager().getDefaultDisplay().getWidth();

        // One-button message dialog shared by the ordering checks; its button only dismisses it.
        msgDialog = new MsgDialog(this);
        msgDialog.setTiele("提示");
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

        // Quick-order dialog registered with this activity as its save listener, so saveOrder is
        // the callback that stores what the user enters.
        mQuicklyOrderDialog = new QuicklyOrderDialog(this);
        mQuicklyOrderDialog.setCancelable(true);
        mQuicklyOrderDialog.setCanceledOnTouchOutside(true);
        mQuicklyOrderDialog.setOnSaveOrderListener(this);
        // Wider displays get wider grid cells. defaultCellWidth is read only when a grid dialog is
        // built, so setting it here covers every later click.
        if (widthScreen >= 1080) {
            defaultCellWidth = 100;
        }
    }

    /**
     * Quantity saved by the last successful onFinished; set back to 0 when that order is deleted.
     */
    private int count = 0;
    /**
     * Stored feedback text for this product. requestRemarkANDOrderInfo loads it, and it is handed
     * to the popup when the comment box is tapped.
     */
    private String commentsInfo = "";

    /**
     * Buttons of the comment popup. Cancel closes it; confirm stores the comment and the four
     * scores locally and sends them to the server.
     */
    @SuppressLint("SimpleDateFormat")
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {

                case R.id.hi_cancel:// 点击取消按钮
                    popupWindow.dismiss();
                    break;

                // The comment text is required. With no text, the popup stays open and only a
                // toast appears. Scores are stored whatever their values.
                case R.id.hi_determine:
                    comments = popupWindow.getCommentInfo();
                    String[] stars = popupWindow.getScoreStars();
                    // Labels paired by index with the popup's star values. The loop indexes this
                    // array with the length of stars, so the popup must return at most four
                    // values.
                    String[] starNames = {"材质", "颜色", "工艺", "舒适度"};
                    List<ScoreInfo> scoreInfos = new ArrayList<ScoreInfo>();
                    if (comments != null && comments.length() > 0) {
                        popupWindow.dismiss();
                    } else {
                        MsgToast.geToast().setMsg("请输入备注或意见...");
                        return;
                    }

                    commentInfo = new CommentInfo();
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");

                    // The current time in milliseconds serves as the comment id, so each confirm
                    // creates a new id.
                    commentInfo.setId(String.valueOf(System
                            .currentTimeMillis()));
                    commentInfo.setFeedbackInfo(comments);
                    commentInfo.setSubmitTime(formatter.format(new Date()));
                    commentInfo.setStyleNo(productInfo.getStyleNo());
                    commentInfo.setUserCode(userID);
                    commentInfo.setOrderDetailsCode(orderDetailsCode);
                    commentInfo.setUserName(userName);

                    // 区域ID取订货明细编码中第一个"_"之前的部分
                    String areaId = "";
                    String[] areaidArray = orderDetailsCode.split("_");
                    if (areaidArray[0].toString() != null) {
                        areaId = areaidArray[0].toString();
                    }
                    commentInfo.setAreaId(areaId);

                    commentInfo.setBaseOrderUnitId(orderdepartment);
                    commentInfo.setBaseOrderUnitName(orderDepartmentName);

                    // Stored locally before sending, so the comment is kept even when the
                    // submission later reports failure.
                    storageManager.insertOrUpdataComments(commentInfo);

                    // One ScoreInfo per star. Each is stored locally and collected for the single
                    // submission call below.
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

                    // The result comes back through mHandler, whose comment cases dismiss the
                    // loading dialog shown next.
                    DcNetWorkUtils.submitCommentScores(ProductDetailActivity.this, commentInfo, scoreInfos,
                            mHandler);
                    loadDialog.show();
                    // This toast appears as soon as the request is started, before any result
                    // arrives.
                    MsgToast.geToast().setMsg("提交成功");
            }
        }
    };


	/**
	 * Attaches click handling. product_order, product_count, the two grid buttons, quick order and
	 * the comment box all go to onClick, while the status buttons get their own listeners.
	 */
	@Override
	public void initListener() {
		product_order.setOnClickListener(this);
		product_count.setOnClickListener(this);
		sumToSizeBtn.setOnClickListener(this);
		sizeToSumBtn.setOnClickListener(this);
		
		
		//竖排模式的下单
		quicklyOrder.setOnClickListener(this);

		// Back in the title bar goes through onBackPressed, which also hides the keyboard.
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		et_beizhu.setOnClickListener(this);
		
		// The five status listeners share one pattern. Tapping the selected button clears every
		// highlight and flag, deletes the stored status and sends an empty status. Tapping any
		// other button highlights only that one, stores the status record and sends its label.
		Abtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flag 1 means this button is already selected, so this tap deselects it.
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
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("A");
					// The delete uses the same user, order code, style and status as the record
					// stored when this button was selected.
					storageManager.deleteProductStatus(statusInfo);
					commitProductStatus("");
				}else{
					ProductStatusInfo statusInfo=new ProductStatusInfo();
					statusInfo.setUserCode(userID);
					statusInfo.setOrderDetailsCode(orderDetailsCode);
					statusInfo.setStyleno(productInfo.getStyleNo());
					statusInfo.setStatus("A");
					// The selected button gets a solid color, while the other four return to the
					// normal drawable.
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
					// Stored locally before the network call, so the highlight comes back through
					// requestProductStatus even if the request fails.
					storageManager.insertOrUpdateProductStatus(statusInfo);
					commitProductStatus("A");
				}
			}
		});
		
		Bbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Same toggle as A, with status "B".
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
		
		Cbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same toggle as A, with status "C".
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
		
		Dbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same toggle as A, with status "D".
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
				// Same toggle as A, with status "NO".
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
					statusInfo.setStatus("NO");
					A_STATUS_TYPE=0;
					B_STATUS_TYPE=0;
					C_STATUS_TYPE=0;
					D_STATUS_TYPE=0;
					NO_STATUS_TYPE=1;
					storageManager.insertOrUpdateProductStatus(statusInfo);
					// Locally the status is stored as "NO", which requestProductStatus matches,
					// but the server receives a text label rather than "NO".
					commitProductStatus("不订购");
				}
				
			}
		});
		
	}


    /**
     * Shows the loading dialog, then sends the status for this style. The dialog stays up until a
     * handler case that dismisses it runs. An empty status is sent when a selection is cleared.
     */
    private void commitProductStatus(String status){
        loadDialog.show();
        DcNetWorkUtils.commitProductStatus(this,productInfo.getStyleNo(),status,this.mHandler);
    }


	/**
	 * Loads session values from shared preferences, probes the image files, picks the ordering
	 * department, and sets the title, watermark and loading dialog. It writes into views, so
	 * initView must run first. It also dereferences isInner, orderDetailsCode and the style
	 * number, so those must be present.
	 */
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

		// Probes up to six files named after the style, each through getAssertsFile. Only names
		// that are found are added, in order: if just S and S_2 exist, strings is [S, S_2] and
		// they fill the first two image slots.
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
		storageManager = StorageManager.getInstance(ProductDetailActivity.this);
		mCommTitle.setTitle(productInfo.getStyleNo()+" "+productInfo.getProductName());

		// Coming from the order screen, the intent's department wins unless it is the
		// all-departments value, in which case the stored department is used. Any other caller
		// always uses the stored one.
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
		
		// Internal users see the partition-change label, others the department-change label; both
		// open the same screen.
		if(isInner.equals("1")){//若为内部人员
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changepartitioncode));
		}else{
			btn_changeorderdepartment.setText(getResources().getString(R.string.btn_changeorderdepartment));
		}

		// Passes the current order code to StoreListActivity. onResume re-reads the department
		// from shared preferences when this screen returns.
		btn_changeorderdepartment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(ProductDetailActivity.this,StoreListActivity.class);
				mainIntent.putExtra("orderDetailsCode", orderDetailsCode);
				startActivity(mainIntent);
			}
		});

		// The title shows the partition for internal users. Other users see the department, or a
		// not-selected marker when the department is empty.
		if(isInner.equals("1")){//若为内部人员
			mCommTitle.setTitleInnerUser(userID,partitionCode);
		}else{
			if(orderdepartment != null && !orderdepartment.equals("")){
				mCommTitle.setTitleUser(userID,orderdepartment);
			}else{
				mCommTitle.setTitleUser(userID,"未选择");
			}

		}
		// The name is looked up from the department code; if none is found, the stored name is
		// used instead.
		orderDepartmentName = storageManager.getOrderDepartmentName(orderdepartment);
		if (null == orderDepartmentName || orderDepartmentName.equals("")) {
			orderDepartmentName = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "orderDepartmentName");
		}

		// The watermark text is the user code followed by the stored phone value.
		watermarkContent.setText(userID+"  "+ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "phone"));
		loadDialog = new LoadDialog(ProductDetailActivity.this,R.style.CustomCallDialog);
		// the area id is the part of orderDetailsCode before the first underscore
		String[] areaidArray = orderDetailsCode.split("_");
		if(areaidArray[0]!= null && areaidArray[0].toString()!=null){
			areaId = areaidArray[0].toString();
		}

	}


	/**
	 * Runs on every return to the screen and also right after onCreate, so this is where the
	 * product, attributes, related and matching products, marks, comment, count, status, wall mark
	 * and child properties are first loaded. The user code and department are re-read so that
	 * values changed in shared preferences while away are picked up.
	 */
	@Override
	protected void onResume() {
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
		// requestProduct hands its lookups to mHandler, so the product views fill when the
		// handler's cases run. The following calls update their views directly, except the related
		// and matching lookups, which also go through the handler.
		requestProduct();
		
		getRelativeProducts();
		getProductMarkInfo();
		getCollocationProducts();

		requestRemarkANDOrderInfo();
		requestProductStatus();

		requestProductWallMark();//墙壁特征
		requestChildProperty();//儿童商品性别和尺码
	}

	/**
	 * Shows each child row only when the map has the key and its value is non-empty; otherwise the
	 * row is hidden, so a product without child data shows neither row.
	 */
	private void requestChildProperty() {
		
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
		// Shows the stored wall mark for the style, or the placeholder when it is null or empty.
		String wallMarkStr = storageManager.selectProductWallMark(productInfo.getStyleNo());
		if(!TextUtils.isEmpty(wallMarkStr)){
			product_wallmark.setText(wallMarkStr);
		}else{
			product_wallmark.setText("暂无");			
		}
		
	}


	/**
	 * 获取搭配商品
	 */
	private void getCollocationProducts() {
		// With matching ids, the lookup is handed mHandler, whose case 58 lists matching products.
		// Without them, message 57 is posted; no case in handleMessage matches 57, so the section
		// keeps the visibility the layout gave it.
		List<String> matchids = storageManager.getMatchidList(productInfo.getStyleNo());
		if (null != matchids && matchids.size() > 0) {
			storageManager.getCollocationProducts(productInfo.getStyleNo(), matchids, mHandler);
		}else{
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
		// Restores the highlight from the stored status; null clears all five buttons. The status
		// values match those the listeners store: A, B, C, D and NO.
		statusInfo = storageManager.selectProductStatus(userID,productInfo.getStyleNo(),orderDetailsCode);

		if (null == statusInfo) {
			Abtn.setBackgroundResource(R.drawable.buttonstyle);
			Bbtn.setBackgroundResource(R.drawable.buttonstyle);
			Cbtn.setBackgroundResource(R.drawable.buttonstyle);
			Dbtn.setBackgroundResource(R.drawable.buttonstyle);
			Nobtn.setBackgroundResource(R.drawable.buttonstyle);

		}else if(statusInfo.getStatus() != null) {

			if ("A".equals(statusInfo.getStatus())) {
				Abtn.setBackgroundColor(getResources().getColor(R.color.title_bg_f05133));
				Bbtn.setBackgroundResource(R.drawable.buttonstyle);
				Cbtn.setBackgroundResource(R.drawable.buttonstyle);
				Dbtn.setBackgroundResource(R.drawable.buttonstyle);
				Nobtn.setBackgroundResource(R.drawable.buttonstyle);

				// Setting the flag sends the next tap on this button down the deselect path.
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
		// Both lookups get mHandler: case 12 takes the ProductInfo, and cases 26 and 27 handle the
		// attribute result. The attribute case writes into stub views, so it relies on case 12
		// having been handled first.
		storageManager.findProductInfo(productInfo.getStyleNo(), mHandler);
		storageManager.findProductAttribute(productInfo.getStyleNo(), mHandler);
	}

	/**
	 * 查询备注和数量
	 */
	private void requestRemarkANDOrderInfo() {
		// Looks up this user's stored comment for the style, area, order code and department. A
		// stored comment with null text counts as empty.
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

		// Stored total for this style and department. A total of 0 shows the input hint, which the
		// product_order click treats as no quantity.
		int byCount = storageManager.selectTotalQuantityOrderInfo(productInfo,orderdepartment);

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
		// The first argument drops the style number's last two characters, so "ABCD12" becomes
		// "ABCD". The style number must have at least two characters for substring.
		String orderId = ShareDataUtils.getSharedStringData(ProductDetailActivity.this,"LINING","orderDetailsCode");
		storageManager.getRelativeProducts(productInfo.getStyleNo().substring(0, productInfo.getStyleNo().length()-2), orderId,productInfo.getStyleNo(), mHandler);
	}

	/**
	 * 获取产品标签
	 */
	private void getProductMarkInfo() {
		// Keys "0" to "4" feed A, B, C, No and D in that order, so key "3" goes to percentNo and
		// "4" to percentD. A missing key shows 0%, while a key with an empty value leaves the text
		// unchanged. For {"0":"25","4":"10"} the result is A 25%, B, C and No 0%, and D 10%.
		Map<String, String> productMarkMaps = storageManager.getProductMarkInfo(productInfo.getStyleNo());
		
		if (productMarkMaps != null && !productMarkMaps.isEmpty()) {
			if (productMarkMaps.containsKey("0")) {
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

	/**
	 * Runs from handler case 12 with the loaded record and replaces the productInfo field, so
	 * later clicks use it. The category stub is inflated first, because the initDataStub call at
	 * the end writes into that stub's views. Then the name, price, months and images are filled.
	 */
	@SuppressLint("SimpleDateFormat")
	protected void setViewData(ProductInfo productInfo) {
		this.productInfo = productInfo;
		initViewStub();
		product_name.setText(productInfo.getStyleNo() + " " + productInfo.getProductName());
		product_introduce.setText("暂无");
		product_retail_price.setText(Tools.getPrice(productInfo.getClothingPrice()) + "");
		// ISINNER "2": the month comes from the bargain month of the partition of
		// superiorCustomerCode and is also kept in bargainMonth for the ordering paths. Only its
		// first six characters are shown, so it must have at least six.
		if("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))) {

			String partitioncode = storageManager.selectPartitionCode(ShareDataUtils.getSharedStringData(this, "LINING",
					"superiorCustomerCode"));

			bargainMonth = storageManager.selectBargainMonth(productInfo.getStyleNo(), partitioncode);
			product_month.setText(bargainMonth.subSequence(0, 6));
			product_release_date.setText(bargainMonth.subSequence(0, 6));
		}else{
			// Otherwise the month view is hidden and the release date shows one month per
			// partition rule, each being the first six characters of that rule's bargain month.
			product_month.setVisibility(View.GONE);
			List<ListDateRule> list = storageManager.selectBargainMonthInner(productInfo.getStyleNo());
			String bargain_month_list = "";
			if(list == null || list.size() < 1) {
				bargain_month_list = " A1: 暂无   A2: 暂无   A3: 暂无   A4: 暂无";
			}else{
			 // Several rules are joined with a leading space per entry and two extra spaces
			 // between entries, so rules P1 and P2 give " P1:m1   P2:m2".
			 if (list.size() > 1) {
				for (int i = 0; i < list.size(); i ++) {
						if(i == list.size() - 1) {
							bargain_month_list = bargain_month_list + " " + list.get(i).getPartitionCode() + ":" + (list.get(i).getBargainMonth().substring(0,6));
							} else {
							bargain_month_list = bargain_month_list + " " + list.get(i).getPartitionCode() + ":" + (list.get(i).getBargainMonth().substring(0,6)) + "  ";
							}
				}
			} else {
				// a single rule applies to every partition
				String bargain_month = list.get(0).getBargainMonth().substring(0,6);
				// The four labels are fixed text here, so the rule's own partition code is not
				// shown.
				bargain_month_list = " A1:" + bargain_month + "   A2:" + bargain_month + "   A3:" +bargain_month+ "   A4:" + bargain_month;
			}
			}
			product_month.setText(bargain_month_list);
			product_release_date.setText(bargain_month_list);
		}
		// Up to five image slots are bound by index. A sixth or later entry has no slot, so it is
		// skipped.
		if (strings != null && strings.size() > 0) {
			// Each image that was found gets its own slot view and makes it visible: index 0 uses
			// images1, index 1 uses images2, and so on.
			for (int i = 0; i < strings.size(); i++) {
				LocalNetWorkView picture = null;
				if (i == 0) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images1));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 1) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images2));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images3));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 3) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images4));
					picture.setVisibility(View.VISIBLE);
				} else if (i == 4) {
					picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images5));
					picture.setVisibility(View.VISIBLE);
				} else {
					continue;
				}
				// Each picture is half the screen width and half that high, for example 540 by 270
				// on a 1080-wide screen. The strip's height is set to the same 270 so the pictures
				// fill it. The strip's params are cast to LinearLayout params, so its parent must
				// be a LinearLayout.
				ViewGroup.LayoutParams params = picture.getLayoutParams();
				params.width = Tools.getScreenPixel(this)[0] / 2;
				params.height = params.width / 2;
				picture.setLayoutParams(params);
				android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) productImagesLayout.getLayoutParams();
				layoutParams.width = Tools.getScreenPixel(this)[0];
				layoutParams.height = params.height;
				productImagesLayout.setLayoutParams(layoutParams);
				// Names equal to "null" or empty are logged and not loaded; the slot stays visible
				// but receives no image.
				if (!strings.get(i).equals("null") && !strings.get(i).equals("")) {
					// The tag is the file name the loader should deliver; the callback compares it
					// with the loaded path before drawing.
					picture.setTag(strings.get(i) + ".jpg");
					picture.setFileLocalPath(Api.pictureUrl);

					ImageCacheLoader.getInstance().getLocalImage(strings.get(i) + ".jpg", picture, true, false, new ImageCacheLoader.GetLocalCallBack() {
						@Override
						public void localSuccess(Object obj) {
							LocalNetWorkView lv = (LocalNetWorkView) obj;
							// The bitmap is set only when the view's tag equals its filePath. A
							// failed load shows the no-data drawable instead.
							if (lv.getTag().equals(lv.filePath)) {
								lv.setImageBitmap(lv.bm);
							}
						}

						@Override
						public void localFalse(Object obj) {
							((LocalNetWorkView) obj).setBackgroundResource(R.drawable.no_data_image);
						}
					});
				} else {
					Logger.e("详情Url过滤=" + productInfo.getStyleNo());
				}
				picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
		} else {
			// No image files were found in initData, so the first slot tries the plain styleNo.jpg
			// name with the same sizing and loader.
			LocalNetWorkView picture = ((LocalNetWorkView) findViewById(R.id.productInfo_images1));
			ViewGroup.LayoutParams params = picture.getLayoutParams();
			params.width = Tools.getScreenPixel(this)[0] / 2;
			params.height = params.width / 2;
			picture.setLayoutParams(params);
			android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) productImagesLayout.getLayoutParams();
			layoutParams.width = Tools.getScreenPixel(this)[0];
			layoutParams.height = params.height;
			productImagesLayout.setLayoutParams(layoutParams);
			picture.setVisibility(View.VISIBLE);
			picture.setTag(productInfo.getStyleNo() + ".jpg");
			picture.setFileLocalPath(Api.pictureUrl);

			ImageCacheLoader.getInstance().getLocalImage(productInfo.getStyleNo() + ".jpg", picture, true, false, new ImageCacheLoader.GetLocalCallBack() {
				@Override
				public void localSuccess(Object obj) {
					LocalNetWorkView lv = (LocalNetWorkView) obj;
					if (lv.getTag().equals(lv.filePath)) {
						lv.setImageBitmap(lv.bm);
					}
				}

				@Override
				public void localFalse(Object obj) {
					((LocalNetWorkView) obj).setBackgroundResource(R.drawable.no_data_image);
				}
			});
			picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		// Resets badges, texts and category views to placeholders; attribute data handled in case
		// 26 overwrites them.
		initDataStub(productInfo);
	}

	/**
	 * Picks one category stub from bigKind, smallKind and classType, and the order of the tests
	 * matters. The racket test comes before the shuttle test because a racket's smallKind text
	 * also contains the shuttle text. The competition class type, unless clothing or shoes matched
	 * first, and any unmatched product both use the accessory stub. bigKind must be non-null, and
	 * classType too once the shoe test fails.
	 */
	private void initViewStub() {
		if (productInfo.getBigKind().contains("服装")) { // 服装
			mClothViewStub.setVisibility(View.VISIBLE);
			product_material = (TextView) findViewById(R.id.product_material);
			product_fabric_composition  = (TextView) findViewById(R.id.product_fabric_composition);
			product_composition  = (TextView) findViewById(R.id.product_composition);
			product_version = (TextView) findViewById(R.id.product_version);
			product_size_range = (TextView) findViewById(R.id.product_size_range);
			product_characteristic  = (TextView) findViewById(R.id.product_characteristic);
		} else if (productInfo.getBigKind().contains("鞋类")) { 
			mShoeViewStub.setVisibility(View.VISIBLE);
			product_shoe_material = (TextView) findViewById(R.id.product_shoe_material);
			product_shoe_composition = (TextView) findViewById(R.id.product_shoe_composition);
			product_shoe_range = (TextView) findViewById(R.id.product_shoe_range);
			product_shoe_characteristic = (TextView) findViewById(R.id.product_shoe_characteristic);
		} else if (productInfo.getBigKind().contains("配件") || productInfo.getClassType().contains("专业竞技")) {
			mAccessoryViewStub.setVisibility(View.VISIBLE);
			product_accessory_material = (TextView) findViewById(R.id.product_accessory_material);
			product_accessory_range = (TextView) findViewById(R.id.product_accessory_range);
			product_accessory_capacity = (TextView) findViewById(R.id.product_accessory_capacity);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")) {
			mBadmintonRacketViewStub.setVisibility(View.VISIBLE);
			product_badminton_racket_model = (TextView) findViewById(R.id.product_badminton_racket_model);			
			product_badminton_function_series = (TextView) findViewById(R.id.product_badminton_function_series);			
			product_badminton_racket_material = (TextView) findViewById(R.id.product_badminton_racket_material);			
			product_badminton_weight = (TextView) findViewById(R.id.product_badminton_weight);			
			product_badminton_racket_range = (TextView) findViewById(R.id.product_badminton_racket_range);			
			product_badminton_racket_length = (TextView) findViewById(R.id.product_badminton_racket_length);
			product_badminton_length = (TextView) findViewById(R.id.product_badminton_length);			
			product_badminton_equilibrium = (TextView) findViewById(R.id.product_badminton_equilibrium);			
			product_badminton_elastic = (TextView) findViewById(R.id.product_badminton_elastic);			
			product_badminton_poundage = (TextView) findViewById(R.id.product_badminton_poundage);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球")) {
			mBadmintonViewStub.setVisibility(View.VISIBLE);
			product_badminton_model = (TextView) findViewById(R.id.product_badminton_model);
			product_badminton_material = (TextView) findViewById(R.id.product_badminton_material);
			product_badminton_specification = (TextView) findViewById(R.id.product_badminton_specification);
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")) {
			mBadmintonLineViewStub.setVisibility(View.VISIBLE);
			product_badminton_line_model = (TextView) findViewById(R.id.product_badminton_line_model);
			product_badminton_line_material = (TextView) findViewById(R.id.product_badminton_line_material);
			product_badminton_line_specification = (TextView) findViewById(R.id.product_badminton_line_specification);
			product_badminton_characteristic = (TextView) findViewById(R.id.product_badminton_characteristic);
		} else {
			mAccessoryViewStub.setVisibility(View.VISIBLE);
			product_accessory_material = (TextView) findViewById(R.id.product_accessory_material);
			product_accessory_range = (TextView) findViewById(R.id.product_accessory_range);
			product_accessory_capacity = (TextView) findViewById(R.id.product_accessory_capacity);
		}
	}

	/**
	 * Hides the badges and the technology section and writes the placeholder into every text that
	 * may later be filled. It follows the same category chain as initViewStub, so every view it
	 * writes was assigned there.
	 */
	private void initDataStub(ProductInfo productInfo) {
		isA.setVisibility(View.GONE);
		isA_choosable.setVisibility(View.GONE);
		isPop.setVisibility(View.GONE);
		product_introduce.setText("暂无");
		techPlatform_show.setVisibility(View.GONE);
		tv_product_pop_introduce.setText("暂无");
		tv_product_top_remark.setText("暂无");
		if (productInfo.getBigKind().contains("服装")) { // 服装
			product_material.setText("暂无");
			product_fabric_composition.setText("暂无");
			product_composition.setText("暂无");
			product_version.setText("暂无");
			product_size_range.setText("暂无");
			product_characteristic.setText("暂无");
		} else if (productInfo.getBigKind().contains("鞋类")) { 
			product_shoe_material.setText("暂无");
			product_shoe_composition.setText("暂无");
			product_shoe_range.setText("暂无");
			product_shoe_characteristic.setText("暂无");
		} else if (productInfo.getBigKind().contains("配件") || productInfo.getClassType().contains("专业竞技")) {
			product_accessory_material.setText("暂无");
			product_accessory_range.setText("暂无");
			product_accessory_capacity.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍")) {
			product_badminton_racket_model.setText("暂无");
			product_badminton_function_series.setText("暂无");
			product_badminton_racket_material.setText("暂无");
			product_badminton_weight.setText("暂无");
			product_badminton_racket_range.setText("暂无");
			product_badminton_racket_length.setText("暂无");
			product_badminton_length.setText("暂无");
			product_badminton_equilibrium.setText("暂无");
			product_badminton_elastic.setText("暂无");
			product_badminton_poundage.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球")) {
			product_badminton_model.setText("暂无");
			product_badminton_material.setText("暂无");
			product_badminton_specification.setText("暂无");
		} else if (productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽球线")) {
			product_badminton_line_model.setText("暂无");
			product_badminton_line_material.setText("暂无");
			product_badminton_line_specification.setText("暂无");
			product_badminton_characteristic.setText("暂无");
		} else {
			product_accessory_material.setText("暂无");
			product_accessory_range.setText("暂无");
			product_accessory_capacity.setText("暂无");
		}
	}


    /**
     * Writes only values that are non-null and non-empty, so missing values keep initDataStub's
     * placeholder. Its branch chain differs from initViewStub: the racket and shuttle branches
     * also require a non-competition class type. A competition product that is not clothing or
     * shoes reaches the final else, which writes the same accessory views that initViewStub
     * inflated for it.
     */
    private void setViewAttributeData(ProductAttribute productAttribute) {
        if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球拍") && !productInfo.getClassType().contains("专业竞技")){
            if(productAttribute.getQc_model() != null&&!productAttribute.getQc_model().equals("")){//型号
                product_badminton_racket_model.setText(productAttribute.getQc_model());
            }
            if(productAttribute.getQc_material() != null&&!productAttribute.getQc_material().equals("")){//材质
                product_badminton_racket_material.setText(productAttribute.getQc_material());
            }
            if(productAttribute.getQc_serise() != null&&!productAttribute.getQc_serise().equals("")){//功能系列
                product_badminton_function_series.setText(productAttribute.getQc_serise());
            }
            if(productAttribute.getQc_weight() != null&&!productAttribute.getQc_weight().equals("")){//球拍重量
                product_badminton_weight.setText(productAttribute.getQc_weight());
            }
            if(productAttribute.getQc_sizeHandleSize() != null&&!productAttribute.getQc_sizeHandleSize().equals("")){//拍框范围
                product_badminton_racket_range.setText(productAttribute.getQc_sizeHandleSize());
            }
            if(productAttribute.getQc_sizeLenght() != null&&!productAttribute.getQc_sizeLenght().equals("")){//球拍长度
                product_badminton_racket_length.setText(productAttribute.getQc_sizeLenght());
            }
            if(productAttribute.getQc_sizeHandleLenght() != null&&!productAttribute.getQc_sizeHandleLenght().equals("")){//手柄长度
                product_badminton_length.setText(productAttribute.getQc_sizeHandleLenght());
            }
            if(productAttribute.getQc_banlance() != null&&!productAttribute.getQc_banlance().equals("")){//平衡
                product_badminton_equilibrium.setText(productAttribute.getQc_banlance());
            }
            if(productAttribute.getQc_midpipe() != null&&!productAttribute.getQc_midpipe().equals("")){//中杆
                product_badminton_elastic.setText(productAttribute.getQc_midpipe());
            }
            if(productAttribute.getQc_threadingPounds() != null&&!productAttribute.getQc_threadingPounds().equals("")){//推荐穿线磅数
                product_badminton_poundage.setText(productAttribute.getQc_threadingPounds());
            }
        }else if(productInfo.getBigKind().contains("器材") && productInfo.getSmallKind().contains("羽毛球") && !productInfo.getClassType().contains("专业竞技")){
            if(productAttribute.getBadmintonpjmodel() != null&&!productAttribute.getBadmintonpjmodel().equals("")){
                product_badminton_model.setText(productAttribute.getBadmintonpjmodel());
            }
            if(productAttribute.getBadmintonpjmaterial() != null&&!productAttribute.getBadmintonpjmaterial().equals("")){
                product_badminton_material.setText(productAttribute.getBadmintonpjmaterial());
            }
            if(productAttribute.getBadmintonpjstandard() != null&&!productAttribute.getBadmintonpjstandard().equals("")){
                product_badminton_specification.setText(productAttribute.getBadmintonpjstandard());
            }
        }else if(productInfo.getBigKind().contains("器材")&& productInfo.getSmallKind().contains("羽球线")){
            if(productAttribute.getBadmintonpjmodel() != null&&!productAttribute.getBadmintonpjmodel().equals("")){
                product_badminton_line_model.setText(productAttribute.getBadmintonpjmodel());
            }
            if(productAttribute.getBadmintonpjmaterial() != null&&!productAttribute.getBadmintonpjmaterial().equals("")){
                product_badminton_line_material.setText(productAttribute.getBadmintonpjmaterial());
            }
            if(productAttribute.getBadmintonpjlinediameter() != null&&!productAttribute.getBadmintonpjlinediameter().equals("")){
                product_badminton_line_specification.setText(productAttribute.getBadmintonpjlinediameter());
            }
            if(productAttribute.getBadmintonpjcharacter() != null&&!productAttribute.getBadmintonpjcharacter().equals("")){
                product_badminton_characteristic.setText(productAttribute.getBadmintonpjcharacter());
            }
        }else if(productInfo.getBigKind().contains("服装")){
            if(productAttribute.getFabricName() != null&&!productAttribute.getFabricName().equals("")){
                product_material.setText(productAttribute.getFabricName());
            }
            if(productAttribute.getFabricContent() != null&&!productAttribute.getFabricContent().equals("")){
                product_fabric_composition.setText(productAttribute.getFabricContent());
            }
            if(productAttribute.getPinType() != null&&!productAttribute.getPinType().equals("")){
                product_composition.setText(productAttribute.getPinType());
            }
            if(productAttribute.getTypeVersion() != null&&!productAttribute.getTypeVersion().equals("")){
                product_version.setText(productAttribute.getTypeVersion());
            }
            if(productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_size_range.setText(productAttribute.getSizeGroup());
            }
            if(productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_characteristic.setText(productAttribute.getCharacterDesc());
            }
        }else if(productInfo.getBigKind().contains("鞋类")){
            if(productAttribute.getUpperMaterial() != null&&!productAttribute.getUpperMaterial().equals("")){
                product_shoe_material.setText(productAttribute.getUpperMaterial());
            }
            if(productAttribute.getBottomMaterial() != null&&!productAttribute.getBottomMaterial().equals("")){
                product_shoe_composition.setText(productAttribute.getBottomMaterial());
            }
            if(productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_shoe_range.setText(productAttribute.getSizeGroup());
            }
            if(productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_shoe_characteristic.setText(productAttribute.getCharacterDesc());
            }
        }else if(!productInfo.getBigKind().contains("配件") && !productInfo.getClassType().contains("专业竞技")){
            if(product_material != null && productAttribute.getFabricName() != null&&!productAttribute.getFabricName().equals("")){
                product_material.setText(productAttribute.getFabricName());
            }
            if(product_fabric_composition != null && productAttribute.getFabricContent() != null&&!productAttribute.getFabricContent().equals("")){
                product_fabric_composition.setText(productAttribute.getFabricContent());
            }
            if(product_composition != null && productAttribute.getPinType() != null&&!productAttribute.getPinType().equals("")){
                product_composition.setText(productAttribute.getPinType());
            }
            if(product_version != null && productAttribute.getTypeVersion() != null&&!productAttribute.getTypeVersion().equals("")){
                product_version.setText(productAttribute.getTypeVersion());
            }
            if(product_size_range != null && productAttribute.getSizeGroup() != null&&!productAttribute.getSizeGroup().equals("")){
                product_size_range.setText(productAttribute.getSizeGroup());
            }
            if(product_characteristic != null && productAttribute.getCharacterDesc() != null&&!productAttribute.getCharacterDesc().equals("")){
                product_characteristic.setText(productAttribute.getCharacterDesc());
            }
            if(productAttribute.getPj_fabiccontent() != null&&!productAttribute.getPj_fabiccontent().equals("")){
                product_accessory_material.setText(productAttribute.getPj_fabiccontent());
            }
            if(productAttribute.getPj_size() != null&&!productAttribute.getPj_size().equals("")){
                product_accessory_range.setText(productAttribute.getPj_size());
            }
            if(productAttribute.getPj_sizecapacity() != null&&!productAttribute.getPj_sizecapacity().equals("")){
                product_accessory_capacity.setText(productAttribute.getPj_sizecapacity());
            }
        }else {
            if(productAttribute.getPj_fabiccontent() != null&&!productAttribute.getPj_fabiccontent().equals("")){
                product_accessory_material.setText(productAttribute.getPj_fabiccontent());
            }
            if(productAttribute.getPj_size() != null&&!productAttribute.getPj_size().equals("")){
                product_accessory_range.setText(productAttribute.getPj_size());
            }
            if(productAttribute.getPj_sizecapacity() != null&&!productAttribute.getPj_sizecapacity().equals("")){
                product_accessory_capacity.setText(productAttribute.getPj_sizecapacity());
            }
        }
        // The description is written whatever its value, replacing the placeholder.
        product_introduce.setText(productAttribute.getProduct_desc());
        /**
         * 科技平台展示
         */
        String techPlatform = productAttribute.getTechPlatform();
        // The platform string is split on "+" and each part is mapped to a logo id through
        // getTechnologyLogoName and ConstantType.techSizeType. Parts without a positive id leave 0
        // in back_ids. The zeros are then squeezed out: three parts with an unknown middle one
        // give [id1, 0, id3] and then [id1, id3].
        if(techPlatform!=null && techPlatform.length() > 0){
            String arrs[] = techPlatform.split("\\+");
            int back_ids[] = new int[arrs.length];
            for(int i = 0 ; i < arrs.length ; i ++){
                int result = storageManager.getTechnologyLogoName(arrs[i]);
                Integer resultId = ConstantType.techSizeType.get(result);
                if(resultId !=null && resultId > 0){
                    back_ids[i] = resultId;
                    continue;
                }
            }
            // Compacts the non-zero ids to the front; index ends as the count of ids found and
            // sets the length of array_show.
            int array[] = new int[back_ids.length];
            int index = 0;
            for(int i = 0; i < back_ids.length; i++){
                if(back_ids[i] != 0){
                    array[index++] = back_ids[i];
                }
            }
            int array_show[] = new int[index];
            for(int k = 0 ;k < array_show.length;k++){
                array_show[k] = array[k];
            }
            // With at least one logo, the section is shown and pages through the logos; with none,
            // it is hidden.
            if(array_show != null && array_show.length > 0){
                techPlatform_show.setVisibility(View.VISIBLE);
                TechnoligeAdapter technoligeAdapter = new TechnoligeAdapter(mVpAddPicture, array_show, this);
                mVpAddPicture.setAdapter(technoligeAdapter);
                technoligeAdapter.notifyDataSetChanged();
            }else {
                techPlatform_show.setVisibility(View.GONE);
            }
        }else {
            techPlatform_show.setVisibility(View.GONE);
        }
        // Badge and remark texts are set last, after the category views.
        setViewPagesData(productAttribute);
    }

    /**
     * Decides the A and POP badges and the POP and remark texts. A partition string qualifies when
     * it is non-empty and contains partitionCode or the nationwide marker. partitionCode must be
     * non-null, since contains throws on null.
     */
    private void setViewPagesData(ProductAttribute productAttribute){//填充数据
        String is_a = productAttribute.getIs_a();                           //是否是A品
        String a_type = productAttribute.getA_type();                       //类型，选定还是必定
        String A_partition = productAttribute.getA_partition();             //分区
        String is_pop = productAttribute.getPop_colorstring();              //是否是POP款
        String pop_partition = productAttribute.getPop_partition();         //POP款分区
        String pop_property = productAttribute.getPop_property();           //POP款所对应的属性
        String top_remark = productAttribute.getTop_remark();               //备注信息
        isA_choosable.setVisibility(View.GONE);
        // An A badge shows only when the partition qualifies and is_a is "1". An a_type containing
        // the required marker shows isA, the chosen marker shows isA_choosable, and anything else
        // hides both.
        if(!TextUtils.isEmpty(A_partition) && (A_partition.contains(partitionCode)||A_partition.contains("全国"))){//不为空且包含当前分区或者全国时才显示
            if(is_a != null&&is_a.equals("1")){
                if(a_type!=null&&a_type.contains("必定")){
                    isA.setVisibility(View.VISIBLE);
                    isA_choosable.setVisibility(View.GONE);
                }else if(a_type!=null&&a_type.contains("选定")){
                    isA.setVisibility(View.GONE);
                    isA_choosable.setVisibility(View.VISIBLE);
                }else {
                    isA.setVisibility(View.GONE);
                    isA_choosable.setVisibility(View.GONE);
                }
            }else {
                isA.setVisibility(View.GONE);
                isA_choosable.setVisibility(View.GONE);
            }
        }else{
            isA.setVisibility(View.GONE);
            isA_choosable.setVisibility(View.GONE);
        }
        // The POP text is set only when the POP partition qualifies. Otherwise the badge is hidden
        // and the text keeps what initDataStub wrote.
        if(!TextUtils.isEmpty(pop_partition) && (pop_partition.contains(partitionCode)||pop_partition.contains("全国"))){//不包含当前分区或者全国，则不显示
            if (is_pop != null && is_pop.length() > 0&&"1".equals(is_pop)) {
                isPop.setVisibility(View.VISIBLE);
            } else {
                isPop.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(pop_property)){
                tv_product_pop_introduce.setText(pop_property);
            }else{
                tv_product_pop_introduce.setText("暂无");
            }
        }else{
            isPop.setVisibility(View.GONE);
        }
        // The top remark does not depend on any partition.
        if(!TextUtils.isEmpty(top_remark)){
            tv_product_top_remark.setText(top_remark);
        }else{
            tv_product_top_remark.setText("暂无");
        }

    }

    private void setViewPagesData(){
    }

    /**
     * Returns the name when pictureUrl + name + ".jpg" can be opened, and null otherwise; "S_1" is
     * kept only if that path ending in ".jpg" opens. A file that is not found raises
     * FileNotFoundException, an IOException, which is caught, printed and turned into the null
     * result. The stream is closed at once because only the file's existence is used.
     */
    private String getAssertsFile(String fileName){
        try {
            InputStream in = new FileInputStream(new File(Api.pictureUrl + fileName+".jpg"));
            if(in != null){
                in.close();
                return fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fileName = null;
        return fileName;
    }
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

	/**
	 * Dispatches clicks on quick order, the two grid buttons, the product_order image and the
	 * comment box. The three ordering actions first reject story products. They then require
	 * ISINNER "2" with isOrder "1", read fresh from shared preferences, plus a non-empty
	 * orderdepartment.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_display_quicklyOrder:
			// Story products cannot be ordered here: the tip dialog opens and nothing else runs.
			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}
			isInner = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING",
					"ISINNER");
			isOrder = ShareDataUtils.getSharedStringData(ProductDetailActivity.this, "LINING", "isOrder");
			if ("2".equals(isInner) && "1".equals(isOrder)) {
				if (!TextUtils.isEmpty(orderdepartment)) {
					// The dialog is preloaded with the current stored total, when there is one,
					// and with the minimum order quantity; saveOrder receives what the user
					// enters.
					int quantityTotal1 = storageManager.selectTotalQuantityOrderInfo(productInfo,
							orderdepartment);
					if (quantityTotal1 != 0) {
						mQuicklyOrderDialog.setOrderCount(quantityTotal1);
					}
					// 快速下单时计算最小起订量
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
			break;
		// Builds the size-to-sum dialog: a grid of months by sizes that the user fills, a row of
		// month totals computed from the grid, and a grand total. Submitting stores one OrderInfo
		// per month and one size record per month and size.
		case R.id.detail_display_sizeToSumBtn:

			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}
			if ("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))
					&& "1".equals(ShareDataUtils.getSharedStringData(this, "LINING", "isOrder"))) {
				if (orderdepartment != null && !orderdepartment.equals("")) {
					// The range runs from bargainMonth to the endOrderMonthly of the entry in the
					// stored user JSON whose orderDetailsCode equals the current one. With no
					// match, end stays empty.
					String start = bargainMonth;
					String end = "";
					String sharedStringData = ShareDataUtils.getSharedStringData(this, "LINING","lining_districtcode");
					ResultBeans.UserBean Permissioncond = new Gson().fromJson(sharedStringData,ResultBeans.UserBean.class);
					List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = Permissioncond.orderDetailsInfo;
					if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
						for (int i = 0; i < orderDetailsInfo.size(); i++) {
							if (ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode").equals(
											orderDetailsInfo.get(i).orderDetailsCode)) {
								end =orderDetailsInfo.get(i).endOrderMonthly;
								break;
							}

						}
					}

					// In these patterns mm is the minute field. The two digits after the year are
					// parsed into it and written back from it, so an eight-digit value keeps its
					// digits and comes out as year-MM-dd text that getMonthBetween reads with
					// yyyy-MM. An empty end stays unconverted, getMonthBetween then fails to parse
					// it, and monthlist stays null.
					SimpleDateFormat formatter1 = new SimpleDateFormat(
							"yyyymmdd");
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-mm-dd");
					try {
						start = formatter.format(formatter1.parse(start));
						end = formatter.format(formatter1.parse(end));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					System.out.println("start==" + start + "  end==" + end);

					// A null list stops here with the no-month message, before any dialog is
					// built.
					List<String> monthlist = null;
					try {
						monthlist = getMonthBetween(start, end);

						System.out.println("monthlist==" + monthlist);

					} catch (ParseException e) {
						e.printStackTrace();
					}
					// months is a field. If the month list could not be built, the dialog is not
					// opened.
					if (monthlist != null) {
						months = new String[monthlist.size()];

						months = monthlist.toArray(months);

					} else {
						msgDialog.setMsg("暂无订货月份信息!");
						msgDialog.show();
						return;
					}

					// Size names for the product, with an empty entry inserted at 0 so that column
					// 0 of every grid row can hold the month label. The list must be mutable.
					// scaleSize is the number of sizes plus one.
					List<String> list = storageManager
							.selectSizeNameInfos(productInfo);
					list.add(0, "");
					String[] slist = new String[list.size()];
					String[] slist1 = list.toArray(slist);

					final int scaleSize = list.size();

					// Customer-specific size ratios, when any exist, replace the stored defaults.
					// Each ratio value must parse as a whole number. The result is kept in
					// assignScaleOrderInfos.
					List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
							.selectCustomerSizeAssignInfos(
									ShareDataUtils.getSharedStringData(
											ProductDetailActivity.this,
											"LINING",
											"superiorCustomerCode"),
									areaId, orderDetailsCode,
									productInfo.getBigKind(),
									productInfo.getGender(),
									productInfo.getSmallKind(),
									productInfo.getTempletType(),
									productInfo.getSizeGroup());

					if (customerSizeAssignInfos != null
							&& customerSizeAssignInfos.size() > 0) {
						assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerSizeAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerSizeAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerSizeAssignInfos.get(i)
											.getRatioValue()));
							assignScaleOrderInfos.add(assignInfo);
						}
						System.out.println("客户自定义");
					} else {
						assignScaleOrderInfos = storageManager
								.selectSizeScaleOrderInfos(productInfo,
										orderDetailsCode);
					}
					// The three list views share one inflated layout. The tables built below are
					// captured by the listeners, so edits change the same row objects the adapters
					// draw.
					View view = LayoutInflater.from(this).inflate(
							R.layout.sumcount_dialog, null);

					final ListView sizeAssignListView = (ListView) view
							.findViewById(R.id.sizeAssign_Listview);// 表格listview

					final ListView sumTotalListView = (ListView) view
							.findViewById(R.id.sumtotal_ListView);
					final ListView sumListView = (ListView) view
							.findViewById(R.id.sum_ListView);
					TextView miniCount = (TextView) view
							.findViewById(R.id.mini_count);
					// The minimum shown here is the same value the submit check enforces.
					int minOrderMount = storageManager
							.selectMinOrderSum(productInfo);
					miniCount.setText("最小起订量:" + minOrderMount);

					final TextView errorMsg = (TextView) view
							.findViewById(R.id.errorMsg);

					// table holds the size grid: a header row, then one row per month. table1
					// holds the month totals: a header of months and one totals row. table2 holds
					// the grand total: a header and one cell.
					final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
					final ArrayList<SumTotalAdapter.TableRow> table1 = new ArrayList<SumTotalAdapter.TableRow>();
					final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
					SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
					// A single summary column, defaultCellWidth wide.
					int width2 = defaultCellWidth;
					for (int i = 0; i < titles2.length; i++) {
						titles2[i] = new SumAdapter.TableCell("汇总", width2 + 1
								* i, LayoutParams.MATCH_PARENT,
								2);
						System.out.println("-------------------");
						System.out.println("width2 + 1 * i==" + width2 + 1 * i);
					}
					table2.add(new SumAdapter.TableRow(titles2));

					// One column per months entry, with widths defaultCellWidth + i. The list view
					// is sized to (width + 1) × count, so 4 entries at 80 give 324.
					SumTotalAdapter.TableCell[] titles1 = new SumTotalAdapter.TableCell[months.length];
					int width1 = defaultCellWidth;
					for (int i = 0; i < titles1.length; i++) {
						titles1[i] = new SumTotalAdapter.TableCell(months[i],
								width1 + 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table1.add(new SumTotalAdapter.TableRow(titles1));

					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							(width1 + 1) * months.length,
							LayoutParams.WRAP_CONTENT);

					System.out.println("(width1 + 1) * months.length===="
							+ (width1 + 1) * months.length);
					sumTotalListView.setLayoutParams(layoutParams);

					RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width1 + 2,
							LayoutParams.WRAP_CONTENT);
					// Places the grand-total list just right of the month totals: 324 + 5 = 329 in
					// that example.
					layoutParams1.leftMargin = (width1 + 1) * months.length + 5;
					sumListView.setLayoutParams(layoutParams1);

					// 尺码名称及尺码分配值布局
					TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
					// Header row of the size grid: an empty corner cell, then one cell per size,
					// with column i being width + i wide.
					int width = defaultCellWidth;
					for (int i = 0; i < titles.length; i++) {
						titles[i] = new TableAdapter.TableCell(slist1[i], width
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
						if (i == 0) {
							titles[i] = new TableAdapter.TableCell("", width
									+ 1 * i, LayoutParams.MATCH_PARENT,
									2);
						}
					}

					table.add(new TableAdapter.TableRow(titles));

					// Existing per-size records for this style, order code, area, department and
					// user decide how the grid starts. With records, each cell is reloaded;
					// without them, the cells start blank and the month totals come from the
					// stored order sums.
					List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
							.selectOrderBySizeAssignInfo(
									productInfo,
									orderDetailsCode,
									areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"));

					if (orderBySizeAssignInfos != null
							&& orderBySizeAssignInfos.size() > 0) {

						List<String[]> newList = new ArrayList<String[]>();
						List<String> sumList = new ArrayList<String>();
						// 添加除name外的其他月份和数量
						for (int i = 1; i < months.length; i++) {
							// One row per month after the header: slot 0 is a placeholder and slot
							// j is the stored quantity of size list[j]. For example, S 3 and M 2
							// in the first month and M 4 in the second give rows [0,3,2] and
							// [0,0,4].
							String[] quantityArray = new String[list.size()];
							quantityArray[0] = "0";

							// The seed "0" is added only once, on the first month, so sumList[k]
							// is the total of months[k]; the example gives [0,5,4].
							if (sumList.size() == 0) {
								sumList.add("0");
							}

							int sum = 0;
							for (int j = 1; j < list.size(); j++) {

								int quantity = storageManager
										.selectQuantityBySizeAssignInfo(
												productInfo,
												orderDetailsCode,
												areaId,
												orderdepartment,
												ShareDataUtils
														.getSharedStringData(
																this,
																"LINING",
																"userCode"),
												months[i], list.get(j));

								if (quantity == 0) {
									quantityArray[j] = "0";
								} else {
									quantityArray[j] = String.valueOf(quantity);
								}

								if (quantity == 0) {
									sum = sum + 0;
								} else {
									sum = sum + quantity;
								}

							}
							sumList.add(String.valueOf(sum));

							newList.add(quantityArray);

						}
						// Turns each quantity row into table cells, replacing slot 0 with the
						// month label months[i + 1].
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell(newList
										.get(i)[j], titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}
						// 添加合计
						SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
						// The totals row reads sumList by column; it has one entry per months
						// entry only because the month loop adds one per month after the seeded
						// "0". At least one month after the header is needed for the seed to
						// exist.
						for (int j = 0; j < cells1.length; j++) {
							cells1[j] = new SumTotalAdapter.TableCell(sumList
									.get(j), titles1[j].width,
									LayoutParams.MATCH_PARENT,
									0);
							if (j == 0) {
								cells1[j] = new SumTotalAdapter.TableCell(
										"订购数量", titles1[j].width,
										LayoutParams.MATCH_PARENT, 2);
							}
						}
						table1.add(new SumTotalAdapter.TableRow(cells1));

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						// The grand total is the sum of sumList. The seed adds nothing, so the
						// example gives 9.
						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum111===" + sum);

						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));

					} else {

						// Without size records, each month's total comes from selectSumOrderInfo,
						// with null read as "0".
						List<String> sumList = new ArrayList<String>();
						sumList.add("0");
						for (int i = 0; i < months.length - 1; i++) {

							String sum = storageManager.selectSumOrderInfo(
									productInfo, orderDetailsCode, areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"), months[i + 1]);
							if (sum == null) {
								sumList.add("0");
							} else {
								sumList.add(sum);
							}
						}
						System.out.println("sumList===" + sumList);

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum2222===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));
						if (sumList.size() > 0 && sumList != null) {
							// 添加合计
							SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SumTotalAdapter.TableCell(
										sumList.get(i), titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								// In this totals row zeros are shown blank, unlike the records
								// branch, which shows them as "0".
								if (sumList.get(i).equals("0")) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (i == 0) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SumTotalAdapter.TableRow(cells1));

						} else {
							// 添加合计
							SumTotalAdapter.TableCell[] cells1 = new SumTotalAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SumTotalAdapter.TableCell("",
										titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);

								if (i == 0) {
									cells1[i] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SumTotalAdapter.TableRow(cells1));
						}
						// 尺码分配值布局
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell("",
										titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}

					}

					final SumTotalAdapter tableAdapter1 = new SumTotalAdapter(
							this, table1);
					sumTotalListView.setAdapter(tableAdapter1);

					tableAdapter1
							.setFinishListener(new SumTotalAdapter.FinishListener() {

								@Override
								public void onFinished(String edtetext, int i,
										int position) {

								}
							});
					final TableAdapter tableAdapter = new TableAdapter(this,
							table);
					sizeAssignListView.setAdapter(tableAdapter);
					final SumAdapter sumAdapter = new SumAdapter(this, table2);
					sumListView.setAdapter(sumAdapter);
					// i表示列号，position表示行号
					tableAdapter.setFinishListener(new TableAdapter.FinishListener() {

						// Runs after a grid cell edit, with i the column and position the row. The
						// edited cell is replaced and each month row is summed again. The totals
						// row in table1 is then rewritten with zeros blank and the grand total
						// recomputed. Entries must be empty or whole numbers, since non-empty text
						// goes to parseInt; a row reading month, 3, 5 sums to 8.
						@Override
						public void onFinished(String edtetext, int i,
								int position) {
							table.get(position).cell[i] = new TableAdapter.TableCell(
									edtetext, titles[i].width,
									LayoutParams.MATCH_PARENT,
									0);

							// sums[0] is a placeholder for the label column, so sums[j] lines up
							// with table row j and with totals column j.
							List<Integer> sums = new ArrayList<Integer>();
							sums.add(0);
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
							}

							// 合计值布局

							SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
							for (int j = 0; j < cells1.length; j++) {
								cells1[j] = new SumTotalAdapter.TableCell(
										sums.get(j), titles1[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (sums.get(j) == 0) {
									cells1[j] = new SumTotalAdapter.TableCell(
											"", titles1[j].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (j == 0) {
									cells1[j] = new SumTotalAdapter.TableCell(
											"订购数量", titles1[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							
							tableAdapter1.notifyDataSetChanged();

							// 计算总和
							SumAdapter.TableCell[] cells2 = table2.get(1).cell;

							int sum = 0;
							for (int j = 0; j < sums.size(); j++) {

								sum = sum + sums.get(j);
							}
							for (int j = 0; j < cells2.length; j++) {
								cells2[j] = new SumAdapter.TableCell(sum,
										titles2[j].width,
										LayoutParams.MATCH_PARENT,
										0);
							}
							
							sumAdapter.notifyDataSetChanged();

						}
					});

					final Button submitBtn = (Button) view
							.findViewById(R.id.submitBtn);
					// Checks that the grid total equals the total of the month-totals row, then
					// enforces the minimum and stores. Every grid edit rewrites the totals row, so
					// the two can differ when stored month totals exist and the grid was left
					// untouched. In that case the error message appears and the dialog stays open.
					submitBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							List<String[]> stringlist = new ArrayList<String[]>();
							List<Integer> sums = new ArrayList<Integer>();
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
								stringlist.add(strings);
							}
							System.out.println("table1.size===" + table1.size());

							SumTotalAdapter.TableCell[] cells1 = table1.get(1).cell;
							List<Integer> sums1 = new ArrayList<Integer>();

							// Reads the totals row after its label column, treating blanks as 0,
							// so months shown empty do not break the comparison.
							for (int j = 1; j < cells1.length; j++) {
								int sum = 0;
								if (!"".equals(cells1[j].value.toString())) {
									sum = Integer.parseInt(String
											.valueOf(cells1[j].value));
								}

								sums1.add(sum);
							}

							Integer[] sumsArray = new Integer[sums.size()];
							Integer[] sumsArray1 = sums.toArray(sumsArray);
							int sumsArrayUp = 0;
							for (int i = 0; i < sumsArray1.length; i++) {
								sumsArrayUp = sumsArrayUp + sumsArray1[i];
							}

							Integer[] sums1Array = new Integer[sums1.size()];
							Integer[] sums1Array1 = sums1.toArray(sums1Array);
							int sumsArrayDown = 0;
							for (int i = 0; i < sums1Array1.length; i++) {
								sumsArrayDown = sumsArrayDown + sums1Array1[i];
							}

							// A zero total deletes the stored order and its details instead of
							// saving.
							if (sumsArrayUp == sumsArrayDown) {
								if (sumsArrayUp != 0) {
									int minOrderMount = storageManager
											.selectMinOrderSum(productInfo);
									// A positive total under the minimum shows an error and keeps
									// the dialog open.
									if (sumsArrayUp > 0
											&& sumsArrayUp < minOrderMount) {
										errorMsg.setText("订单数量不能低于最小起订量");
										return;
									} else {
										// Old details for this style and department are removed
										// first. Then one OrderInfo per month is inserted,
										// including months whose total is 0. The price is the
										// quantity times the clothing price parsed as a double, so
										// 5 at 39.5 gives 197.5.
										storageManager
												.deleteOrderInfo(
														productInfo
																.getStyleNo(),
														orderdepartment);
										for (int i = 0; i < sums.size(); i++) {
											OrderInfo info = new OrderInfo();
											info.setQuantity(sums.get(i));
											info.setOrderMonth(months[i + 1]);
											info.setAreaId(areaId);
											info.setStyleNo(productInfo
													.getStyleNo());
											info.setSubOrdergoodsId(orderDetailsCode);
											info.setOperator(ShareDataUtils
													.getSharedStringData(
															ProductDetailActivity.this,
															"LINING",
															"userCode"));
											info.setOrderDepartment(orderdepartment);
											info.setDirectlyCustomer(ShareDataUtils
													.getSharedStringData(
															ProductDetailActivity.this,
															"LINING",
															"superiorCustomerCode"));

											info.setOrderSource("6");
											info.setTotalPrice(String
													.valueOf((sums.get(i))
															* Double.parseDouble(productInfo
																	.getClothingPrice())));
											System.out.println("info==="
													+ info);
											storageManager.insertOrder(info);
										}

									}
									// Then one size record is written per month and size: month
									// months[i + 1], size list[k + 1] because list[0] is the empty
									// label entry, and quantity as typed. The price is quantity
									// times unit price, or "0" for an empty or zero cell.
									for (int i = 0; i < stringlist.size(); i++) {

										OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
										for (int k = 0; k < stringlist.get(i).length; k++) {
											assignInfo.setAreaID(areaId);
											assignInfo
													.setDirectlyCustomer(ShareDataUtils
															.getSharedStringData(
																	ProductDetailActivity.this,
																	"LINING",
																	"superiorCustomerCode"));

											assignInfo.setOrdersource("6");

											assignInfo
													.setOperator(ShareDataUtils
															.getSharedStringData(
																	ProductDetailActivity.this,
																	"LINING",
																	"userCode"));

											assignInfo
													.setSubOrderGoodsId(orderDetailsCode);
											assignInfo
													.setOrderMonth(months[i + 1]);
											assignInfo
													.setOrderDepartment(orderdepartment);
											assignInfo.setStyleno(productInfo
													.getStyleNo());

											assignInfo
													.setSizeName(list.get(k + 1));
											if ("0".equals(stringlist.get(i)[k])
													|| "".equals(stringlist
															.get(i)[k])) {
												assignInfo
														.setTotalPrice("0");
											} else {
												assignInfo
														.setTotalPrice(String
																.valueOf(Double
																		.parseDouble(stringlist
																				.get(i)[k])
																		* Double.parseDouble(productInfo
																				.getClothingPrice())));
											}

											assignInfo
													.setQuantity(stringlist.get(i)[k]);

											System.out
													.println("assignInfo==="
															+ assignInfo);
											storageManager
													.insertOrUpdataSizeAssignInfo(assignInfo);
										}

									}

								} else {
									storageManager.deleteOrder(
											productInfo.getStyleNo(),
											orderdepartment);
									storageManager.deleteOrderInfo(
											productInfo.getStyleNo(),
											orderdepartment);

								}

								// Refreshes the shown count from storage for this department
								// before closing.
								int quantityTotal1 = storageManager
										.selectTotalQuantityOrderInfo(
												productInfo, orderdepartment);
								product_count.setText(quantityTotal1 + "");
								dialog2.dismiss();
							} else {
								errorMsg.setText("尺码数量与订单数量不相等");
							}

						}
					});
					final Button cancelBtn = (Button) view
							.findViewById(R.id.cancelBtn);
					cancelBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							dialog2.dismiss();

						}
					});

					// A new dialog is built on every click and stored in dialog2, which both
					// buttons dismiss.
					builder = new android.app.AlertDialog.Builder(this);
					dialog2 = builder.create();

					dialog2.setView(view, 0, 0, 0, 0);
					dialog2.show();
					// Clearing these flags lets the cells' text fields take focus and show the
					// keyboard, which SOFT_INPUT_STATE_VISIBLE then requests.
					dialog2.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
									| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					dialog2.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

					// The button is disabled for two seconds, so a quick second tap cannot build
					// another dialog over this one.
					sizeToSumBtn.setEnabled(false);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							sizeToSumBtn.setEnabled(true);
						}
					}, 2000);
				} else {
					msgDialog.setMsg("请先选择基础订货单位!");
					msgDialog.show();
				}

			} else {

				msgDialog.setMsg("您当前没有下单权限!");
				msgDialog.show();

			}

			break;
		// Builds the sum-to-size dialog: the user types a total per month, each total is split
		// across sizes by the ratio table, and the grid and the per-month size sums follow.
		// Submitting requires every month's size sum to equal its typed total.
		case R.id.detail_display_sumToSizeBtn:

			if (StoryOrderUtils.isStoryProduct(this, productInfo.getStyleNo())) {
				msgDialog.setMsg(R.string.story_product_tips);
				msgDialog.show();
				return;
			}

			if ("2".equals(ShareDataUtils.getSharedStringData(this, "LINING", "ISINNER"))
					&& "1".equals(ShareDataUtils.getSharedStringData(this, "LINING", "isOrder"))) {
				if (orderdepartment != null && !orderdepartment.equals("")) {
					// The month range is found the same way as in the size-to-sum dialog.
					String start = bargainMonth;
					String end = "";
					String sharedStringData = ShareDataUtils.getSharedStringData(this, "LINING","lining_districtcode");
					ResultBeans.UserBean ermissioncond = new Gson().fromJson(sharedStringData,ResultBeans.UserBean.class);

					List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = ermissioncond.orderDetailsInfo;

					if (orderDetailsInfo != null && orderDetailsInfo.size() > 0) {
						for (int i = 0; i < orderDetailsInfo.size(); i++) {
							if (ShareDataUtils.getSharedStringData(this,"LINING","orderDetailsCode").equals(orderDetailsInfo.get(i).orderDetailsCode)) {
								end =orderDetailsInfo.get(i).endOrderMonthly;
								break;
							}

						}
					}

					SimpleDateFormat formatter1 = new SimpleDateFormat(
							"yyyymmdd");
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-mm-dd");

					try {
						start = formatter.format(formatter1.parse(start));
						end = formatter.format(formatter1.parse(end));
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
						msgDialog.setMsg("暂无订货月份信息!");
						msgDialog.show();
						return;
					}
					List<String> list = storageManager
							.selectSizeNameInfos(productInfo);
					list.add(0, "");

					String[] slist = new String[list.size()];
					String[] slist1 = list.toArray(slist);

					final int scaleSize = list.size();
					// Ratios for the caption: customer ratios when present, otherwise
					// selectSizeAssginInfos.
					List<ResultBeans.CustomerSizeAssignInfo> customerAssignInfos = storageManager
							.selectCustomerSizeInfos(productInfo,
									orderDetailsCode);
					if (customerAssignInfos != null
							&& customerAssignInfos.size() > 0) {
						assignInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerAssignInfos.get(i)
											.getRatioValue()));
							assignInfos.add(assignInfo);
						}
					} else {
						assignInfos = storageManager.selectSizeAssginInfos(
								productInfo, orderDetailsCode);
					}

					// Ratios used for the split, chosen as in the size-to-sum dialog and kept in
					// assignScaleOrderInfos, which the total listener reads later.
					List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
							.selectCustomerSizeAssignInfos(
									ShareDataUtils.getSharedStringData(
											ProductDetailActivity.this,
											"LINING",
											"superiorCustomerCode"),
									areaId, orderDetailsCode,
									productInfo.getBigKind(),
									productInfo.getGender(),
									productInfo.getSmallKind(),
									productInfo.getTempletType(),
									productInfo.getSizeGroup());

					if (customerSizeAssignInfos != null
							&& customerSizeAssignInfos.size() > 0) {
						assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
						for (int i = 0; i < customerSizeAssignInfos.size(); i++) {

							SizeAssignInfo assignInfo = new SizeAssignInfo();
							assignInfo
									.setSizeName(customerSizeAssignInfos.get(i)
											.getSizeName());
							assignInfo.setSizeScale(Long
									.parseLong(customerSizeAssignInfos.get(i)
											.getRatioValue()));
							assignScaleOrderInfos.add(assignInfo);
						}
						System.out.println("客户自定义");
					} else {
						assignScaleOrderInfos = storageManager
								.selectSizeScaleOrderInfos(productInfo,
										orderDetailsCode);
					}

					// The caption lists only sizes present in this product's size list; S at 30
					// and M at 70 give "S/30%  M/70%  ". An empty caption hides both caption
					// views.
					StringBuffer buffer = new StringBuffer();
					if (assignInfos != null) {
						for (int i = 0; i < assignInfos.size(); i++) {
							if (list.contains(assignInfos.get(i).getSizeName())) {
								buffer.append(assignInfos.get(i).getSizeName()
										+ "/" + assignInfos.get(i).getSizeScale()
										+ "%  ");

							}

						}
					}

					System.out.println("list===" + list.toString());
					System.out.println("buffer====" + buffer.toString());

					View view = LayoutInflater.from(this).inflate(
							R.layout.sizeassign_dialog, null);
					HorizontalScrollView horizontalScrollView01 = (HorizontalScrollView) view
							.findViewById(R.id.HorizontalScrollView01);
					TextView miniCount = (TextView) view
							.findViewById(R.id.mini_count);
					int minOrderMount = storageManager
							.selectMinOrderSum(productInfo);
					miniCount.setText("最小起订量:" + minOrderMount);

					final TextView errorMsg = (TextView) view
							.findViewById(R.id.errorMsg);
					// Touching the scroll area moves focus to it; returning false lets the scroll
					// view still handle the touch.
					horizontalScrollView01
							.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
					horizontalScrollView01.setFocusable(true);
					horizontalScrollView01.setFocusableInTouchMode(true);

					horizontalScrollView01.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							v.requestFocusFromTouch();
							return false;
						}
					});

					ListView sumTotalListview = (ListView) view
							.findViewById(R.id.sumTotalListview);

					ListView sumListview = (ListView) view
							.findViewById(R.id.sumListview);

					ListView sizeAssignListView = (ListView) view
							.findViewById(R.id.sizeAssignListView);

					ListView sizeSumListView = (ListView) view
							.findViewById(R.id.sizeSumListView);
					TextView view1 = (TextView) view
							.findViewById(R.id.test_textView);
					TextView sizeAssignText = (TextView) view
							.findViewById(R.id.sizeAssignText);
					sizeAssignText.setText("尺码比例:  ");
					TextView sizeAssignTextInfo = (TextView) view
							.findViewById(R.id.sizeAssign);
					sizeAssignTextInfo.setText(buffer.toString());
					if ("".equals(buffer.toString())
							|| buffer.toString() == null) {
						sizeAssignText.setVisibility(View.GONE);

						sizeAssignTextInfo.setVisibility(View.GONE);
					}

					// table is the size grid (header plus one row per month), table1 the month
					// totals (header of months plus the editable totals row), table2 the grand
					// total, and table3 the per-month size sums (header plus one row per month).
					final ArrayList<TableAdapter.TableRow> table = new ArrayList<TableAdapter.TableRow>();
					final ArrayList<SizeAssignAdapter.TableRow> table1 = new ArrayList<SizeAssignAdapter.TableRow>();
					final ArrayList<SumAdapter.TableRow> table2 = new ArrayList<SumAdapter.TableRow>();
					final ArrayList<SizeSumAdapter.TableRow> table3 = new ArrayList<SizeSumAdapter.TableRow>();

					SizeSumAdapter sizeSumAdapter = new SizeSumAdapter(
							ProductDetailActivity.this, table3);

					SumAdapter sumAdapter = new SumAdapter(
							ProductDetailActivity.this, table2);

					SizeAssignAdapter tableAdapter1 = new SizeAssignAdapter(
							this, table1);

					TableAdapter tableAdapter = new TableAdapter(this, table);
					SizeSumAdapter.TableCell[] titles3 = new SizeSumAdapter.TableCell[1];

					int width3 = defaultCellWidth;
					for (int i = 0; i < titles3.length; i++) {
						titles3[i] = new SizeSumAdapter.TableCell("汇总", width3
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table3.add(new SizeSumAdapter.TableRow(titles3));

					SumAdapter.TableCell[] titles2 = new SumAdapter.TableCell[1];
					int width2 = defaultCellWidth;
					for (int i = 0; i < titles2.length; i++) {
						titles2[i] = new SumAdapter.TableCell("汇总", width2
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
					}
					table2.add(new SumAdapter.TableRow(titles2));

					SizeAssignAdapter.TableCell[] titles1 = new SizeAssignAdapter.TableCell[months.length];
					int width1 = defaultCellWidth;
					for (int i = 0; i < titles1.length; i++) {
						titles1[i] = new SizeAssignAdapter.TableCell(
								months[i], width1 + 1 * i,
								LayoutParams.MATCH_PARENT,
								2);
					}
					table1.add(new SizeAssignAdapter.TableRow(titles1));

					// The totals list is (width + 1) × months wide, as in the other dialog. The
					// size-sum list is pinned top right. The scroll view stretches between the
					// left and right edges with a right margin of one default cell, leaving room
					// for that column.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							(width1 + 1) * months.length,
							LayoutParams.WRAP_CONTENT);

					sumTotalListview.setLayoutParams(layoutParams);

					LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams1.leftMargin = 5;

					sumListview.setLayoutParams(layoutParams1);
					RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams2.rightMargin = 20;
					layoutParams2.topMargin = 20;

					sizeSumListView.setLayoutParams(layoutParams2);
					RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
							width1 + 2, LayoutParams.WRAP_CONTENT);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams3.leftMargin = 20;
					layoutParams3.topMargin = 20;
					layoutParams3.rightMargin = defaultCellWidth;
					horizontalScrollView01.setLayoutParams(layoutParams3);
					// 尺码名称及尺码分配值布局
					TableAdapter.TableCell[] titles = new TableAdapter.TableCell[scaleSize];
					int width = defaultCellWidth;
					for (int i = 0; i < titles.length; i++) {
						titles[i] = new TableAdapter.TableCell(slist1[i], width
								+ 1 * i, LayoutParams.MATCH_PARENT,
								2);
						if (i == 0) {
							titles[i] = new TableAdapter.TableCell("", width
									+ 1 * i, LayoutParams.MATCH_PARENT,
									2);
						}
					}

					table.add(new TableAdapter.TableRow(titles));

					// As in the other dialog, existing size records fill the grid; here each month
					// also gets a size-sum row.
					List<OrderBySizeAssignInfo> orderBySizeAssignInfos = storageManager
							.selectOrderBySizeAssignInfo(
									productInfo,
									orderDetailsCode,
									areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"));

					if (orderBySizeAssignInfos != null
							&& orderBySizeAssignInfos.size() > 0) {

						List<String[]> newList = new ArrayList<String[]>();
						List<String> sumList = new ArrayList<String>();
						// 添加除name外的其他月份和数量
						for (int i = 1; i < months.length; i++) {
							String[] quantityArray = new String[list.size()];
							quantityArray[0] = "0";

							if (sumList.size() == 0) {
								sumList.add("0");
							}

							int sum = 0;
							for (int j = 1; j < list.size(); j++) {

								int quantity = storageManager
										.selectQuantityBySizeAssignInfo(
												productInfo,
												orderDetailsCode,
												areaId,
												orderdepartment,
												ShareDataUtils
														.getSharedStringData(
																this,
																"LINING",
																"userCode"),
												months[i], list.get(j));

								if (quantity == 0) {
									quantityArray[j] = "0";
								} else {
									quantityArray[j] = String.valueOf(quantity);
								}

								if (quantity == 0) {
									sum = sum + 0;
								} else {
									sum = sum + quantity;
								}

							}
							sumList.add(String.valueOf(sum));

							newList.add(quantityArray);

						}
						for (int i = 0; i < months.length - 1; i++) {
							TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new TableAdapter.TableCell(newList
										.get(i)[j], titles[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (j == 0) {
									cells[j] = new TableAdapter.TableCell(
											months[i + 1], titles[j].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table.add(new TableAdapter.TableRow(cells));
						}

						for (int i = 0; i < months.length - 1; i++) {
							SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
							for (int j = 0; j < cells.length; j++) {
								// Each size-sum row shows that month's total, sumList[i + 1],
								// offset by one because of the seed.
								cells[j] = new SizeSumAdapter.TableCell(sumList
										.get(i + 1), titles3[j].width,
										LayoutParams.MATCH_PARENT,
										0);
								if ("0".equals(sumList.get(i + 1))) {
									cells[j] = new SizeSumAdapter.TableCell("0",
											titles3[j].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
							}
							table3.add(new SizeSumAdapter.TableRow(cells));
						}

						// 添加合计
						SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
						for (int j = 0; j < cells1.length; j++) {
							cells1[j] = new SizeAssignAdapter.TableCell(sumList
									.get(j), titles1[j].width,
									LayoutParams.MATCH_PARENT,
									0);
							if (j == 0) {
								cells1[j] = new SizeAssignAdapter.TableCell(
										"订购数量", titles1[j].width,
										LayoutParams.MATCH_PARENT, 2);
							}
						}
						table1.add(new SizeAssignAdapter.TableRow(cells1));

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum111===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));

					} else {
						// Without size records, the stored month totals fill the totals row, and
						// each non-zero month is split across sizes into the grid right away.
						List<String> sumList = new ArrayList<String>();
						sumList.add("0");
						for (int i = 0; i < months.length - 1; i++) {

							String sum = storageManager.selectSumOrderInfo(
									productInfo, orderDetailsCode, areaId,
									orderdepartment,
									ShareDataUtils.getSharedStringData(this,
											"LINING",
											"userCode"), months[i + 1]);

							if (sum == null) {
								sumList.add("0");
							} else {
								sumList.add(sum);
							}
						}

						// 计算总和
						SumAdapter.TableCell[] cells2 = new SumAdapter.TableCell[1];

						int sum = 0;
						for (int i = 0; i < sumList.size(); i++) {

							sum = sum + Integer.parseInt(sumList.get(i));
						}
						System.out.println("sum2222===" + sum);
						for (int i = 0; i < cells2.length; i++) {
							cells2[i] = new SumAdapter.TableCell(sum,
									titles2[i].width, LayoutParams.MATCH_PARENT,
									0);
						}
						table2.add(new SumAdapter.TableRow(cells2));
						if (sumList.size() > 0 && sumList != null) {

							for (int i = 0; i < months.length - 1; i++) {
								SizeSumAdapter.TableCell[] cells = new SizeSumAdapter.TableCell[1];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new SizeSumAdapter.TableCell(
											sumList.get(i + 1), titles3[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if ("0".equals(sumList.get(i + 1))) {
										cells[j] = new SizeSumAdapter.TableCell(
												"0", titles3[j].width,
												LayoutParams.MATCH_PARENT,
												0);
									}

								}
								table3.add(new SizeSumAdapter.TableRow(cells));
							}
							// 添加合计
							SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SizeAssignAdapter.TableCell(
										sumList.get(i), titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (sumList.get(i).equals("0")) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);
								}
								if (i == 0) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SizeAssignAdapter.TableRow(cells1));

							// 添加尺码分配布局
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new TableAdapter.TableCell("",
											titles[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if (j == 0) {
										cells[j] = new TableAdapter.TableCell(
												months[i + 1], titles[j].width,
												LayoutParams.MATCH_PARENT,
												2);

									}
								}
								table.add(new TableAdapter.TableRow(cells));
							}

							// 添加尺码分配值
							for (int g = 1; g < sumList.size(); g++) {
								// A non-zero month total is split. Every ratio but the last gives
								// scale × total / 100 through Tools.getPrice1, and the last size
								// takes getPrice1 of the total minus the others, so the row adds
								// up to getPrice1 of the total. When the shares are whole, 30, 30
								// and 40 percent of 10 give 3, 3 and 10 − 6 = 4.
								if (!"0".equals(sumList.get(g))) {
									double editTextNum = Double
											.parseDouble(sumList.get(g));

									System.out.println("table===" + table.size());
									TableAdapter.TableCell[] cells = table
											.get(g).cell;

									int counts = 0;
									List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
									if (assignScaleOrderInfos != null
											&& assignScaleOrderInfos.size() > 0) {

										for (int k = 0; k < assignScaleOrderInfos
												.size() - 1; k++) {

											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
											double count = (assignScaleOrderInfos
													.get(k).getSizeScale() * editTextNum) / 100;
											sizeAssignInfo.setSizeScale(Tools
													.getPrice1(count));
											sizeAssignInfo
													.setSizeName(assignScaleOrderInfos
															.get(k)
															.getSizeName());
											listCount.add(sizeAssignInfo);
											counts = counts
													+ Tools.getPrice1(count);

										}

										SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

										sizeAssignInfo.setSizeScale(Tools
												.getPrice1(editTextNum)
												- counts);

										sizeAssignInfo
												.setSizeName(assignScaleOrderInfos
														.get(assignScaleOrderInfos
																.size() - 1)
														.getSizeName());
										listCount.add(sizeAssignInfo);
									}
									// Each size column takes the share whose name matches its
									// header; a column with no matching share ends at 0. Without
									// any ratios, only a size named "000" receives the whole
									// total, and the other cells stay blank.
									for (int j = 0; j < cells.length; j++) {
										if (j == 0) {
											cells[j] = new TableAdapter.TableCell(
													months[g], titles[j].width,
													LayoutParams.MATCH_PARENT,
													2);
										} else {
											if (listCount != null
													&& listCount.size() > 0) {

												for (int l = 0; l < listCount
														.size(); l++) {

													if (listCount.get(l)
															.getSizeName()
															.equals(list.get(j))) {

														long reallyCount = listCount
																.get(l)
																.getSizeScale();

														String reallyName = listCount
																.get(l)
																.getSizeName();

														cells[j] = new TableAdapter.TableCell(
																reallyCount,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
														System.out
																.println("表头尺码名称："
																		+ list.get(j));
														System.out
																.println("表格中添加的实际尺码尺码数量："
																		+ reallyName
																		+ "="
																		+ reallyCount);
														System.out
																.println("表格宽度："
																		+ titles[j].width);
														break;
													} else {
														cells[j] = new TableAdapter.TableCell(
																0,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
														continue;
													}
												}

											} else {
												if ("000".equals(list.get(j))) {
													cells[j] = new TableAdapter.TableCell(
															sumList.get(g),
															titles[j].width,
															LayoutParams.MATCH_PARENT,
															0);
												} else {
													System.out
															.println("没有尺码分配值时表格宽度："
																	+ titles[j].width);
												}

											}

										}
									}
								}

								else {
									// A zero month gets a blank row with its label.
									TableAdapter.TableCell[] cells = table
											.get(g).cell;
									for (int j = 0; j < cells.length; j++) {
										cells[j] = new TableAdapter.TableCell(
												"", titles[j].width,
												LayoutParams.MATCH_PARENT,
												0);
										if (j == 0) {
											cells[j] = new TableAdapter.TableCell(
													months[g], titles[j].width,
													LayoutParams.MATCH_PARENT,
													2);
										}

									}
								}

							}

							tableAdapter.notifyDataSetChanged();
						} else {
							// 尺码分配布局
							for (int i = 0; i < months.length - 1; i++) {
								TableAdapter.TableCell[] cells = new TableAdapter.TableCell[scaleSize];
								for (int j = 0; j < cells.length; j++) {
									cells[j] = new TableAdapter.TableCell("",
											titles[j].width,
											LayoutParams.MATCH_PARENT,
											0);
									if (j == 0) {
										cells[j] = new TableAdapter.TableCell(
												months[i + 1], titles[j].width,
												LayoutParams.MATCH_PARENT,
												2);

									}
								}
								table.add(new TableAdapter.TableRow(cells));

							}

							// 添加合计
							SizeAssignAdapter.TableCell[] cells1 = new SizeAssignAdapter.TableCell[months.length];
							for (int i = 0; i < cells1.length; i++) {
								cells1[i] = new SizeAssignAdapter.TableCell("",
										titles1[i].width,
										LayoutParams.MATCH_PARENT,
										0);
								if (i == 0) {
									cells1[i] = new SizeAssignAdapter.TableCell(
											"订购数量", titles1[i].width,
											LayoutParams.MATCH_PARENT,
											2);
								}
							}
							table1.add(new SizeAssignAdapter.TableRow(cells1));
						}

					}
					sumTotalListview.setAdapter(tableAdapter1);

					sizeAssignListView.setAdapter(tableAdapter);
					sumListview.setAdapter(sumAdapter);
					sizeSumListView.setAdapter(sizeSumAdapter);
					// Runs after a month total is typed. The total is stored, then split across
					// sizes into grid row i as on load. The grand total is recomputed and that
					// month's size sum is set to the typed value. Entries must be whole numbers:
					// the split parses a double, but the grand total parses every totals cell as
					// an int.
					tableAdapter1
							.setFinishListener(new SizeAssignAdapter.FinishListener() {

								@Override
								public void onFinished(String edtetext,
										int i, int position) {

									System.out.println("edtetext11111111==="
											+ edtetext);
									System.out.println("i====" + i);
									System.out.println("position====" + position);
									// Column i of table1, grid row i and size-sum row i all refer
									// to months[i], because every table has its header at index 0.
									table1.get(position).cell[i] = new SizeAssignAdapter.TableCell(
											edtetext, titles1[i].width,
											LayoutParams.MATCH_PARENT,
											0);

									if (!"".equals(edtetext)) {
										double editTextNum = Double
												.parseDouble(edtetext);

										TableAdapter.TableCell[] cells = table
												.get(i).cell;

										int counts = 0;
										List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
										if (assignScaleOrderInfos != null
												&& assignScaleOrderInfos
														.size() > 0) {

											for (int k = 0; k < assignScaleOrderInfos
													.size() - 1; k++) {

												SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

												double count = (assignScaleOrderInfos
														.get(k).getSizeScale() * editTextNum) / 100;

												sizeAssignInfo.setSizeScale(Tools
														.getPrice1(count));

												sizeAssignInfo
														.setSizeName(assignScaleOrderInfos
																.get(k)
																.getSizeName());

												listCount.add(sizeAssignInfo);

												counts = counts
														+ Tools.getPrice1(count);

											}
											SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();

											sizeAssignInfo.setSizeScale(Tools
													.getPrice1(editTextNum)
													- counts);
											sizeAssignInfo
													.setSizeName(assignScaleOrderInfos
															.get(assignScaleOrderInfos
																	.size() - 1)
															.getSizeName());
											listCount.add(sizeAssignInfo);
										}

										// Column 0 keeps the month label months[i]; the other
										// columns take the matching share, as on load.
										for (int j = 0; j < cells.length; j++) {

											if (j == 0) {
												cells[j] = new TableAdapter.TableCell(
														months[i],
														titles[j].width,
														LayoutParams.MATCH_PARENT,
														2);
											} else {
												if (listCount != null
														&& listCount.size() > 0) {

													for (int l = 0; l < listCount
															.size(); l++) {

														if (listCount.get(l)
																.getSizeName()
																.equals(list
																		.get(j))) {

															long reallyCount = listCount
																	.get(l)
																	.getSizeScale();

															String reallyName = listCount
																	.get(l)
																	.getSizeName();

															cells[j] = new TableAdapter.TableCell(
																	reallyCount,
																	titles[j].width,
																	LayoutParams.MATCH_PARENT,
																	0);
															System.out
																	.println("表头尺码名称："
																			+ list.get(j));
															System.out
																	.println("表格中添加的实际尺码尺码数量："
																			+ reallyName
																			+ "="
																			+ reallyCount);
															System.out
																	.println("表格宽度："
																			+ titles[j].width);
															break;

														} else {
															cells[j] = new TableAdapter.TableCell(
																	0,
																	titles[j].width,
																	LayoutParams.MATCH_PARENT,
																	0);

															continue;

														}

													}
												} else {

													if ("000".equals(list
															.get(j))) {

														cells[j] = new TableAdapter.TableCell(
																edtetext,
																titles[j].width,
																LayoutParams.MATCH_PARENT,
																0);
													} else {
														System.out
																.println("没有尺码分配值时表格宽度："
																		+ titles[j].width);
													}

												}

											}
										}

										tableAdapter.notifyDataSetChanged();

										// 计算每个订单数总和
										List<Integer> sums = new ArrayList<Integer>();
										sums.add(0);
										// Sums every totals cell after the label column. Only row
										// 1 exists after the header, so this is the sum of all
										// typed totals; 5 and 4 give 9.
										for (int j = 1; j < table1.size(); j++) {
											SizeAssignAdapter.TableCell[] cells1 = table1
													.get(j).cell;
											String[] strings = new String[cells1.length - 1];
											int sum = 0;
											for (int k = 1; k < cells1.length; k++) {

												System.out
														.println("cellsValue===="
																+ cells1[k].value);
												strings[k - 1] = cells1[k].value
														.toString();
												if ("".equals(cells1[k].value
														.toString())) {
													sum = sum + 0;
												} else {
													sum = sum
															+ Integer
																	.parseInt(cells1[k].value
																			.toString());
												}

											}

											sums.add(sum);
										}

										SumAdapter.TableCell[] cells2 = table2
												.get(1).cell;

										int sum = 0;
										for (int j = 0; j < sums.size(); j++) {

											sum = sum + sums.get(j);
										}

										for (int j = 0; j < cells2.length; j++) {
											cells2[j] = new SumAdapter.TableCell(
													sum,
													titles2[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}
										
										sumAdapter.notifyDataSetChanged();

										// 尺码汇总
										SizeSumAdapter.TableCell[] cells3 = table3
												.get(i).cell;
										System.out.println("position===" + i);
										// This month's size-sum row mirrors the typed total.
										for (int j = 0; j < cells3.length; j++) {
											cells3[j] = new SizeSumAdapter.TableCell(
													edtetext,
													titles3[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}

										sizeSumAdapter.notifyDataSetChanged();

									} else {
										TableAdapter.TableCell[] cells = table
												.get(i).cell;
										for (int j = 0; j < cells.length; j++) {
											cells[j] = new TableAdapter.TableCell(
													"",
													titles[j].width,
													LayoutParams.MATCH_PARENT,
													0);
											if (j == 0) {
												cells[j] = new TableAdapter.TableCell(
														months[i],
														titles[j].width,
														LayoutParams.MATCH_PARENT,
														2);
											}

										}
										
										tableAdapter.notifyDataSetChanged();

										SumAdapter.TableCell[] cells2 = table2
												.get(1).cell;

										for (int j = 0; j < cells2.length; j++) {
											cells2[j] = new SumAdapter.TableCell(
													"0",
													titles2[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}
										
										sumAdapter.notifyDataSetChanged();

										SizeSumAdapter.TableCell[] cells3 = table3
												.get(i).cell;
										for (int j = 0; j < cells3.length; j++) {
											cells3[j] = new SizeSumAdapter.TableCell(
													"0",
													titles3[j].width,
													LayoutParams.MATCH_PARENT,
													0);
										}

										sizeSumAdapter.notifyDataSetChanged();
									}

								}
							});

					// i表示列号，position表示行号
					tableAdapter.setFinishListener(new TableAdapter.FinishListener() {

						// Runs after a grid cell is edited in this dialog: the cell is replaced,
						// its row is summed, and that month's size sum shows the result, so cells
						// 3 and 5 give 8. The month totals are left as typed, so the submit check
						// compares the two.
						@Override
						public void onFinished(String edtetext, int i,
								int position) {

							System.out.println("edtetext111111111==="
									+ edtetext);
							System.out.println("i====" + i);
							System.out.println("position====" + position);
							table.get(position).cell[i] = new TableAdapter.TableCell(
									edtetext, titles[i].width,
									LayoutParams.MATCH_PARENT,
									0);
							TableAdapter.TableCell[] cells1 = table
									.get(position).cell;
							String[] strings = new String[cells1.length - 1];
							int sum = 0;
							for (int k = 1; k < cells1.length; k++) {
								strings[k - 1] = cells1[k].value.toString();
								if ("".equals(cells1[k].value.toString())) {
									sum = sum + 0;
								} else {
									sum = sum
											+ Integer
													.parseInt(cells1[k].value
															.toString());
								}

							}

							SizeSumAdapter.TableCell[] cells = table3
									.get(position).cell;
							for (int j = 0; j < cells.length; j++) {
								cells[j] = new SizeSumAdapter.TableCell(sum,
										titles3[j].width,
										LayoutParams.MATCH_PARENT,
										0);
							}
							sizeSumAdapter.notifyDataSetChanged();

						}
					});

					final Button submitBtn = (Button) view
							.findViewById(R.id.submitBtn);
					// Collects each grid row's sum and each typed month total and enforces the
					// minimum on the grid total. It then deletes when both totals are 0, or saves
					// when every month matches.
					submitBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							List<String[]> stringlist = new ArrayList<String[]>();
							List<Integer> sums = new ArrayList<Integer>();
							for (int j = 1; j < table.size(); j++) {
								TableAdapter.TableCell[] cells = table.get(j).cell;
								String[] strings = new String[cells.length - 1];
								int sum = 0;
								for (int k = 1; k < cells.length; k++) {

									strings[k - 1] = cells[k].value.toString();
									if ("".equals(cells[k].value.toString())) {
										sum = sum + 0;
									} else {
										sum = sum
												+ Integer
														.parseInt(cells[k].value
																.toString());
									}

								}

								sums.add(sum);
								stringlist.add(strings);
							}
							System.out.println("table1.size===" + table1.size());
							SizeAssignAdapter.TableCell[] cells1 = table1.get(1).cell;
							List<Integer> sums1 = new ArrayList<Integer>();

							// Reads the typed totals after the label column, counting a blank as
							// 0.
							for (int j = 1; j < cells1.length; j++) {
								int sum = 0;
								if (!"".equals(cells1[j].value.toString())) {
									sum = Integer.parseInt(String
											.valueOf(cells1[j].value));
								}

								sums1.add(sum);
							}

							Integer[] sumsArray = new Integer[sums.size()];
							Integer[] sumsArray1 = sums.toArray(sumsArray);
							int sumsArrayUp = 0;
							for (int i = 0; i < sumsArray1.length; i++) {
								sumsArrayUp = sumsArrayUp + sumsArray1[i];
							}
							int minOrderMount = storageManager
									.selectMinOrderSum(productInfo);
							// The minimum applies to the grid total, before any comparison with
							// the typed totals.
							if (sumsArrayUp > 0 && sumsArrayUp < minOrderMount) {
								errorMsg.setText("订单数量不能低于最小起订量");
								return;
							}

							Integer[] sums1Array = new Integer[sums1.size()];
							Integer[] sums1Array1 = sums1.toArray(sums1Array);
							int sumsArrayDown = 0;
							for (int i = 0; i < sums1Array1.length; i++) {
								sumsArrayDown = sumsArrayDown + sums1Array1[i];
							}
							// When both totals are zero, the order and its details are deleted
							// instead of saved.
							if (sumsArrayUp == 0 && sumsArrayDown == 0) {
								storageManager.deleteOrder(
										productInfo.getStyleNo(),
										orderdepartment);
								storageManager
										.deleteOrderInfo(productInfo.getStyleNo(),orderdepartment);

							} else {
								// Month-by-month comparison: sums[i] and the typed total for
								// months[i + 1] must match for every i. On a mismatch the message
								// names a differing month and the dialog stays open. With several
								// mismatches the last one written remains, so grid sums [5, 4]
								// against totals [5, 3] name months[2].
								if (Arrays.equals(sumsArray1, sums1Array1)) {
									// The success text is set here, but the dialog closes at the
									// end of this click.
									errorMsg.setText("保存成功");
									storageManager
											.deleteOrderInfo(
													productInfo.getStyleNo(),
													orderdepartment);
									for (int i = 0; i < sums.size(); i++) {
										OrderInfo info = new OrderInfo();
										info.setQuantity(sums.get(i));
										info.setOrderMonth(months[i + 1]);
										info.setAreaId(areaId);
										info.setStyleNo(productInfo
												.getStyleNo());
										info.setSubOrdergoodsId(orderDetailsCode);
										info.setOperator(ShareDataUtils
												.getSharedStringData(
														ProductDetailActivity.this,
														"LINING",
														"userCode"));
										info.setOrderDepartment(orderdepartment);
										info.setDirectlyCustomer(ShareDataUtils
												.getSharedStringData(
														ProductDetailActivity.this,
														"LINING",
														"superiorCustomerCode"));

										info.setOrderSource("6");
										info.setTotalPrice(String.valueOf((sums
												.get(i))
												* Double.parseDouble(productInfo
														.getClothingPrice())));

										System.out.println("info===" + info);
										storageManager.insertOrder(info);
									}
								} else {
									for (int i = 0; i < sumsArray1.length; i++) {
										if (!sumsArray1[i].equals(sums1Array1[i])) {

											System.out.println("i===" + i);
											errorMsg.setText(months[i + 1]
													+ "订购月订购数量汇总和总量不相等");

										}

									}

									return;
								}

								// Then one size record is written per month and size, built as in
								// the other dialog, with list[k + 1] skipping the label entry.
								for (int i = 0; i < stringlist.size(); i++) {

									OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
									for (int k = 0; k < stringlist.get(i).length; k++) {
										assignInfo.setAreaID(areaId);
										assignInfo
												.setDirectlyCustomer(ShareDataUtils
														.getSharedStringData(
																ProductDetailActivity.this,
																"LINING",
																"superiorCustomerCode"));

										assignInfo.setOrdersource("6");

										assignInfo
												.setOperator(ShareDataUtils
														.getSharedStringData(
																ProductDetailActivity.this,
																"LINING",
																"userCode"));

										assignInfo
												.setSubOrderGoodsId(orderDetailsCode);
										assignInfo
												.setOrderMonth(months[i + 1]);
										assignInfo
												.setOrderDepartment(orderdepartment);

										assignInfo.setStyleno(productInfo
												.getStyleNo());

										assignInfo.setSizeName(list.get(k + 1));
										if ("0".equals(stringlist.get(i)[k])
												|| "".equals(stringlist.get(i)[k])) {
											assignInfo.setTotalPrice("0");
										} else {
											assignInfo
													.setTotalPrice(String
															.valueOf(Double
																	.parseDouble(stringlist
																			.get(i)[k])
																	* Double.parseDouble(productInfo
																			.getClothingPrice())));
										}
										assignInfo.setQuantity(stringlist.get(i)[k]);
										System.out.println("assignInfo==="+ assignInfo);
										storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
										
									}

								}

							}

							// This dialog refreshes the count from selectTotalQuantity, which
							// takes no department argument, unlike the other ordering paths.
							int quantityTotal1 = storageManager
									.selectTotalQuantity(productInfo);
							product_count.setText(quantityTotal1 + "");

							dialog2.dismiss();
						}
					});
					Button cancelBtn = (Button) view
							.findViewById(R.id.cancelBtn);
					cancelBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Utils.hideSoftInputFromWindow(
									ProductDetailActivity.this, view);
							dialog2.dismiss();

						}
					});

					builder = new android.app.AlertDialog.Builder(this);
					dialog2 = builder.create();

					dialog2.setView(view, 0, 0, 0, 0);
					dialog2.show();
					dialog2.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
									| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
					dialog2.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

					sumToSizeBtn.setEnabled(false);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							sumToSizeBtn.setEnabled(true);
						}
					}, 2000);
				} else {
					msgDialog.setMsg("请先选择基础订货单位!");
					msgDialog.show();
				}
			} else {

				msgDialog.setMsg("您当前没有下单权限!");
				msgDialog.show();
			}
			break;

		case R.id.product_order:// 选购

			if (productInfo == null) {
				MsgToast.geToast().setMsg("产品数据为空!");
				return;
			}
			// An empty count or the input hint shows the must-be-above-zero message. A count of 0
			// or less does nothing. Other non-numeric text would make parseInt throw.
			if (product_count.getText() != null
					&& product_count.getText().length() > 0
					&& !getResources().getString(R.string.hint_input_buy_count).equals(
							product_count.getText().toString())) {
				// The count view doubles as the quantity input. A positive number builds an
				// OrderInfo whose month comes from ConstantType.BargainMonth and stores it; a -1
				// result from insertOrUpdataOrder is reported as a failure.
				int count = Integer.parseInt(product_count.getText().toString()
						.trim());
				if (count > 0) {
					orderInfo = new OrderInfo();
					orderInfo.set_id("" + productInfo.getUniqueID());
					orderInfo.setQuantity(count);
					orderInfo.setStyleNo(productInfo.getStyleNo());
					orderInfo.setOperator(userID);
					orderInfo.setOrderMonth(ConstantType.BargainMonth
							.get(productInfo.getBargainMonth()));
					ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
					List<OrderInfo> orderList = new ArrayList<OrderInfo>();
					orderList.add(orderInfo);
					dataList.orderList = orderList;
					dataList.owner = userID;

					// Buyers file under the superior customer code, others under their own user
					// code.
					if ("1".equals(isBuyer)) {
						dataList.userCode = superiorCustomerCode;
					} else {
						dataList.userCode = userID;
					}

					dataList.orderDetailsCode = orderDetailsCode;
					dataList.userName = userName;
					dataList.sessionId = sessionId;
					int updataOrder = storageManager.insertOrUpdataOrder(orderInfo);
					if (updataOrder != -1) {
						MsgToast.geToast().setMsg("选购成功!");
					} else {
						MsgToast.geToast().setMsg("选购失败,请重新订购!");

					}
				}
			} else {
				MsgToast.geToast().setMsg("订购数量必须大于0!");
			}

			break;
		case R.id.et_beizhu:
			// Opens the comment popup centered on the main layout with the product's average
			// scores. It then restores this user's last comment text and stored scores for the
			// style, area, order code and department.
			popupWindow.setScoreAverageData(productInfo.getStyleNo());
			popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.showAtLocation((View) findViewById(R.id.ll_main),
					Gravity.CENTER, 0, 0);
			popupWindow.setComments(commentsInfo);
			scoreInfos = storageManager.selectScoreInfos(
					productInfo.getStyleNo(), userID, areaId,
					orderDetailsCode, orderdepartment, orderDepartmentName);
			System.out.println("scoreInfos===" + scoreInfos);
			if (scoreInfos != null) {
				popupWindow.setScores(scoreInfos);
			} else {
				popupWindow.setScores(null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (null != s) {
			s.length();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Lists the months from minDate to maxDate inclusive as yyyyMM strings, after a header label
	 * at index 0. Both inputs are read with yyyy-MM, so any trailing day text is ignored. The
	 * start is moved to day 1 and the end to day 2 of its month, so the end month is included: a
	 * November start and a January end in the next year give the header plus three months. A start
	 * after the end gives only the header.
	 */
	private static List<String> getMonthBetween(String minDate, String maxDate)
			throws ParseException {
		ArrayList<String> result = new ArrayList<String>();
		result.add("订购月");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");// 格式化为年月

		Calendar min = Calendar.getInstance();
		Calendar max = Calendar.getInstance();

		min.setTime(sdf.parse(minDate));
		min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);

		max.setTime(sdf.parse(maxDate));
		max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);

		Calendar curr = min;
		while (curr.before(max)) {
			String ss = sdf.format(curr.getTime()).replaceAll("-", "");
			result.add(ss);
			curr.add(Calendar.MONTH, 1);
		}

		return result;
	}

	/**
	 * 数量
	 */
	@Override
	public void onFinished(String count) {
		// Callback of the count dialog. A positive count below a positive minimum keeps the dialog
		// open with a toast, for example 4 against a minimum of 6; a positive count otherwise is
		// saved. count must be an integer string, since each branch parses it.
		int minOrderaMount = storageManager.getCommonProductOrder(productInfo
				.getStyleNo());
		// Zero or a negative count deletes the stored order for this style and department instead of
		// saving a quantity.
		if (Integer.parseInt(count) <= 0) {
			orderCountDialog.resetState();
			orderCountDialog.dismiss();
			int deleteOrder = storageManager.deleteOrder(
					productInfo.getStyleNo(), orderdepartment);
			if (deleteOrder != -1) {
				MsgToast.geToast().setMsg("订单删除成功!");
			}
			this.count = 0;
			product_count.setText(getResources().getString(
					R.string.hint_input_buy_count));
		} else {
			if (minOrderaMount > 0 && Integer.parseInt(count) < minOrderaMount) {
				MsgToast.geToast().setMsg("购买数量必须大于等于最小起订量：" + minOrderaMount);
			} else {
				orderCountDialog.resetState();
				orderCountDialog.dismiss();
				orderInfo = new OrderInfo();
				orderInfo.set_id("" + productInfo.getUniqueID());
				orderInfo.setQuantity(Integer.parseInt(count));
				orderInfo.setStyleNo(productInfo.getStyleNo());
				orderInfo.setOperator(userID);
				orderInfo.setSubOrdergoodsId(orderDetailsCode);
				orderInfo.setOrderMonth(ConstantType.BargainMonth
						.get(productInfo.getBargainMonth()));
				// The total price is the count times Tools.getPrice of the clothing price.
				orderInfo.setTotalPrice(String.valueOf(Integer
						.parseInt(count)
						* Tools.getPrice(productInfo.getClothingPrice())));
				// The count field remembers this saved quantity.
				this.count = orderInfo.getQuantity();
				ResultBeans.OrderDataList dataList = new ResultBeans.OrderDataList();
				List<OrderInfo> orderList = new ArrayList<OrderInfo>();
				orderList.add(orderInfo);
				dataList.orderList = orderList;
				dataList.owner = userID;
				if ("1".equals(isBuyer)) {
					dataList.userCode = superiorCustomerCode;
				} else {
					dataList.userCode = userID;
				}
				dataList.orderType = 1;
				dataList.orderDetailsCode = orderDetailsCode;
				dataList.userName = userName;
				dataList.sessionId = sessionId;

				if (storageManager.insertOrUpdataOrder(orderInfo) != -1) {
					product_count.setText(count);
					MsgToast.geToast().setMsg("保存成功,请在订单管理页面上传订单!");
				} else {
					MsgToast.geToast().setMsg("保存失败,请重新输入!");
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The keyboard is hidden after the default back handling.
		super.onBackPressed();
		Utils.hideSoftInputFromWindow(ProductDetailActivity.this, et_beizhu);
	}

	/**
	 * Callback of the quick-order dialog. An empty or "0" entry deletes the order and its details.
	 * Otherwise an entry below the minimum shows a message, and a valid one replaces the stored
	 * order with one OrderInfo and one size record per ratio share. Either way the shown count is
	 * refreshed from storage.
	 */
	@Override
	public void saveOrder(String orderCount) {
		int minOrderMount = storageManager.selectMinOrderSum(productInfo);
		if (TextUtils.isEmpty(orderCount) || orderCount.equals("0")) {
			storageManager.deleteOrder(productInfo.getStyleNo(),
					orderdepartment);
			storageManager
					.deleteOrderInfo(productInfo.getStyleNo(),
							orderdepartment);
			MsgToast.geToast().setMsg("订单删除成功!");
		} else {
			if (Integer.parseInt(orderCount) < minOrderMount) {
				msgDialog.setMsg("购买数量必须大于等于最小起订量：" + minOrderMount);
				msgDialog.show();
			} else {
				// The order month is the first six characters of bargainMonth, which setViewData
				// fills under the same ISINNER "2" condition that quick order requires.
				String orderMonth = bargainMonth.substring(0, 6);
				List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = storageManager
						.selectCustomerSizeAssignInfos(superiorCustomerCode,
								areaId, orderDetailsCode,
								productInfo.getBigKind(),
								productInfo.getGender(),
								productInfo.getSmallKind(),
								productInfo.getTempletType(), productInfo.getSizeGroup());
				if (customerSizeAssignInfos != null
						&& customerSizeAssignInfos.size() > 0) {
					assignScaleOrderInfos = new ArrayList<SizeAssignInfo>();
					for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
						SizeAssignInfo assignInfo = new SizeAssignInfo();
						assignInfo.setSizeName(customerSizeAssignInfos.get(i)
								.getSizeName());
						assignInfo.setSizeScale(Long
								.parseLong(customerSizeAssignInfos.get(i)
										.getRatioValue()));
						assignScaleOrderInfos.add(assignInfo);
					}
				} else {
					assignScaleOrderInfos = storageManager
							.selectSizeScaleOrderInfos(productInfo,
									orderDetailsCode);
				}
				// Split as in the sum-to-size dialog: 20 with ratios 25, 25 and 50 gives 5, 5, and
				// then 20 − 10 = 10 for the last size. Without ratios, no size records are written
				// and only the OrderInfo is stored.
				double editTextNum = Double.parseDouble(orderCount);
				int counts = 0;
				List<SizeAssignInfo> listCount = new ArrayList<SizeAssignInfo>();
				if (assignScaleOrderInfos != null
						&& assignScaleOrderInfos.size() > 0) {
					for (int i = 0; i < assignScaleOrderInfos.size() - 1; i++) {
						SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
						double count = assignScaleOrderInfos.get(i)
								.getSizeScale() * editTextNum / 100;
						sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
						sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(i)
								.getSizeName());
						listCount.add(sizeAssignInfo);
						counts = counts + Tools.getPrice1(count);

					}
					// the last size takes the remainder so the sizes add up to the total
					SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
					sizeAssignInfo.setSizeScale(Tools.getPrice1(editTextNum)
							- counts);
					sizeAssignInfo.setSizeName(assignScaleOrderInfos.get(
							assignScaleOrderInfos.size() - 1).getSizeName());
					listCount.add(sizeAssignInfo);
				}

				// The old order and details are deleted before the new ones are inserted, so the
				// result replaces earlier entries.
				storageManager
						.deleteOrder(productInfo.getStyleNo(),
								orderdepartment);
				storageManager.deleteOrderInfo(productInfo.getStyleNo(),
						orderdepartment);
				OrderInfo info = new OrderInfo();
				info.setQuantity(Integer.parseInt(orderCount));
				info.setOrderMonth(orderMonth);
				info.setAreaId(areaId);
				info.setStyleNo(productInfo.getStyleNo());
				info.setSubOrdergoodsId(orderDetailsCode);
				info.setOperator(userID);
				info.setOrderDepartment(orderdepartment);
				info.setDirectlyCustomer(superiorCustomerCode);
				info.setOrderSource("6");
				info.setTotalPrice(String.valueOf(Integer.parseInt(orderCount)
						* Double.parseDouble(productInfo.getClothingPrice())));
				storageManager.insertOrder(info);
				for (int i = 0; i < listCount.size(); i++) {
					OrderBySizeAssignInfo assignInfo = new OrderBySizeAssignInfo();
					int count = (int) listCount.get(i).getSizeScale();
					assignInfo.setAreaID(areaId);
					assignInfo.setDirectlyCustomer(superiorCustomerCode);
					assignInfo.setOrdersource("6");
					assignInfo.setOperator(userID);
					assignInfo.setSubOrderGoodsId(orderDetailsCode);
					assignInfo.setOrderMonth(orderMonth);
					assignInfo.setOrderDepartment(orderdepartment);
					assignInfo.setStyleno(productInfo.getStyleNo());
					assignInfo.setSizeName(listCount.get(i).getSizeName());
					// Each size record stores its share as the quantity and the share times the
					// unit price as the total price.
					assignInfo.setQuantity(String.valueOf(count));
					assignInfo.setTotalPrice(String.valueOf(count
							* Double.parseDouble(productInfo.getClothingPrice())));
					storageManager.insertOrUpdataSizeAssignInfo(assignInfo);
				}
			}
		}
		// A total of 0 restores the input hint; anything else shows the number.
		int quantityTotal = storageManager.selectTotalQuantityOrderInfo(
				productInfo, orderdepartment);
		if (quantityTotal == 0) {
			product_count.setText(getResources().getString(
					R.string.hint_input_buy_count));
		} else {
			product_count.setText(String.valueOf(quantityTotal));
		}
	}

}
