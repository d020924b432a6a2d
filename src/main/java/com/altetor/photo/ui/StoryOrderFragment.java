/*
 * Runs a store-order screen. The user picks an ordering department, then a tag name and a tag
 * kind, and enters a package count. From there they can create a basic order, save it, delete it
 * or copy it to other departments. The current selection lives in departmentId, storyId and
 * storyTypeId, and the create, save, delete and copy checks test them in that order. Create and
 * copy run StoryOrderUtils work on a new thread and report back through mHandler, while save and
 * delete run inline before calling updateData, which reloads the stored count, the ordered list
 * and the style grid. Delete and copy ask for confirmation through the one shared msgDialog, whose
 * right button reads the isDeleteOrder and isCopyOrder flags to choose what to run.
 */
package com.altetor.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.altetor.app.BaseFragment;
import com.altetor.photo.R;
import com.altetor.photo.adapter.StoryOrderedAdapter;
import com.altetor.photo.adapter.StoryOrderingAdapter;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.OrderDepartmentInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.StoryProductInfo;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.FilterPopupWindowTopTwoLeft;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;
import com.altetor.photo.view.RotateTextView;
import com.altetor.photo.view.StoryOrderDepartmentDialog;
import com.altetor.photo.view.StoryTotalOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店订货
 */
public class StoryOrderFragment extends BaseFragment implements View.OnClickListener,
        StoryOrderingAdapter.onGridItemClickListener, StoryTotalOrderDialog.SaveSuccessListener,
        StoryOrderDepartmentDialog.OptionsListener {
    /**
     * Host activity, assigned in onActivityCreated. The dialogs, every StoryOrderUtils call and
     * the detail-screen intent use it, so it is null until that callback runs.
     */
    private Activity context;
    /**
     * Root view from getView; initView finds every child widget through it.
     */
    private View mParent;

    /**
     * 订货部门信息
     * */
    private TextView tv_orderdepartment;

    /**
     * 吊牌名称
     * */
    private ToggleButton tb_story;

    /**
     * 吊牌种类
     * */
    private ToggleButton tb_kind;

    /**
     * 选择结果
     * */
    private int SELECT_INDEX = -1;

    /**
     * 输入数量
     * */
    private EditText et_number;

    /**
     * 创建基本订单
     * */
    private TextView tv_create;

    /**
     * 保存订单
     * */
    private TextView tv_save;

    /**
     * 删除订单
     * */
    private TextView tv_delete;

    /**
     * 复制订单
     * */
    private TextView tv_copy;

    /**
     * 订货信息列表
     * */
    private LinearLayout ll_ordered;
    /**
     * Shows entries already ordered for the chosen department; getOrderedPackageCount switches its
     * height between filling the parent and a fixed size.
     */
    private ListView lv_ordered;
    private StoryOrderedAdapter orderedAdapter;
    /**
     * Refreshed in place with clear and addAll followed by notifyDataSetChanged; the list object
     * is not replaced.
     */
    private ArrayList<CustomerStoryNumberInfo> orderedDatas;

    /**
     * 订货款号列表
     * */
    private GridView gv_ordering;
    private StoryOrderingAdapter orderingAdapter;
    /**
     * Items shown in the style grid; onClick(int, int) indexes into this list by the grid
     * position, so it must match what the grid shows.
     */
    private ArrayList<StoryProductInfo> orderingDatas;
    /**
     * 水印
     * */
    private RotateTextView watermark;

    /**
     * 吊牌名称选择
     * */
    private FilterPopupWindowTopTwoLeft filterPopupWindow;

    /**
     * 加载提示框对象
     */
    private LoadDialog loadDialog;

    /**
     * 提示框
     */
    private MsgDialog msgDialog;

    /**
     * 吊牌信息
     * */
    private String departmentId = "";
    /**
     * Tag name value set from popup position 0; it stays empty until chosen, and while empty,
     * create, save, delete and copy are refused.
     */
    private String storyId = "";
    /**
     * Tag kind value set from popup position 1; updateData runs from the popup only once both this
     * and storyId are non-empty.
     */
    private String storyTypeId = "";
    /**
     * Trimmed text of et_number, captured when create or save is pressed.
     */
    private String inputCount = "";
    /**
     * Either the count parsed from the input or, after updateData, the stored count for the
     * selection; 0 means nothing is ordered. createRunnable and orderDialog both read it.
     */
    private int packageCount = 0;
    /**
     * True only when getSelectedStoryPackageCount finds a positive stored count; it gates saving
     * and the grid's batch-order action.
     */
    private boolean canModify = false;

    /**
     * 订货对话框
     * */
    private StoryTotalOrderDialog orderDialog;
    /**
     * Used in two modes: single pick of the ordering department (answered by itemClick) and
     * multi-select of copy targets (answered by save).
     */
    private StoryOrderDepartmentDialog departmentDialog;
    /**
     * Replaced with a fresh list from getOrderDepartmentInfos each time either dialog mode opens.
     */
    private List<OrderDepartmentInfo> orderDepartments;
    /**
     * Copy targets kept between the dialog's save callback and the confirmation, then read by
     * copyRunnable on the worker thread.
     */
    private List<OrderDepartmentInfo> selectedDepartments;

    /**
     * 是否执行拷贝操作
     * */
    private boolean isCopyOrder = false;
    /**
     * 是否执行删除操作
     * */
    private boolean isDeleteOrder = false;
    /**
     * 用户信息
     */
    private String userCode;
    private String userPhone;
    private String userName;
    private String orderDetailsCode;
    private String sessionId;
    private String isBuyer;
    /**
     * Save and copy are refused when isInner is "1" or isOrder is anything but "1"; both values
     * come from getUserInfo.
     */
    private String isInner;
    private String isOrder;
    private String superiorCustomerCode;
    private String partitionCode;

    /**
     * 创建基本订单
     * */
    private Runnable createRunnable = new Runnable() {

        // Runs on a worker thread. It clears the stored temporary data for this department, tag
        // and kind before building the basic order from packageCount; the utility gets mHandler to
        // report the result.
        @Override
        public void run() {
            // 删除保存的临时数据
            StoryOrderUtils.deleteStoryOrderTemp(context, departmentId, storyId, storyTypeId);
            // 创建基本订单
            StoryOrderUtils.createBasicOrder(context, departmentId, storyId, storyTypeId, packageCount, mHandler);
        }
    };

    /**
     * 批量订货
     * */
    private Runnable copyRunnable = new Runnable() {

        @Override
        public void run() {
            // Copies the current selection's order from departmentId to each department in
            // selectedDepartments and reports back through mHandler.
            StoryOrderUtils.copyStoryOrder(context, departmentId, selectedDepartments, storyId, storyTypeId, mHandler);
        }
    };
    /**
     * Handler对象
     */
    private Handler mHandler = new Handler() {
        // Created with the no-argument constructor, so it is bound to the looper of the thread
        // that builds the fragment, and handleMessage runs there rather than on the worker
        // threads.
        @Override
        public void handleMessage(Message msg) {
            //移除任务队列
            mHandler.removeCallbacks(createRunnable);
            // 87 means the basic order was created, 88 means creation failed with the text in
            // msg.obj, and 97 means the copy succeeded. Each of these reloads the data and closes
            // the load dialog; other codes are ignored.
            switch (msg.what) {
                case 87:// 创建基本订单
                    updateData();
                    loadDialog.dismiss();
                    break;
                case 88:// 创建基本订单失败
                    updateData();
                    loadDialog.dismiss();
                    // For code 88, obj must be a String or this cast throws.
                    msgDialog.setMsg((String) msg.obj);
                    msgDialog.show();
                    break;
                case 97:// 拷贝订单成功
                    updateData();
                    loadDialog.dismiss();
                    msgDialog.setMsg(R.string.story_order_message_copy_order_success);
                    msgDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment system.
        View v = inflater.inflate(R.layout.story_order_layout, container, false);
        super.onCreate(savedInstanceState);
        return v;
    }
    /**
     * Views exist only after onCreateView, so setup happens here. initView must come first because
     * initData uses the list, grid and watermark it finds, and initListener uses its buttons.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        mParent = getView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        tv_orderdepartment = (TextView) mParent.findViewById(R.id.tv_orderdepartment);
        tb_story = (ToggleButton) mParent.findViewById(R.id.tb_story);
        tb_kind = (ToggleButton) mParent.findViewById(R.id.tb_kind);
        et_number = (EditText) mParent.findViewById(R.id.et_number);
        tv_create = (TextView) mParent.findViewById(R.id.tv_create);
        tv_save = (TextView) mParent.findViewById(R.id.tv_save);
        tv_delete = (TextView) mParent.findViewById(R.id.tv_delete);
        tv_copy = (TextView) mParent.findViewById(R.id.tv_copy);
        ll_ordered = (LinearLayout) mParent.findViewById(R.id.ll_ordered);
        lv_ordered = (ListView) mParent.findViewById(R.id.lv_ordered);
        gv_ordering = (GridView) mParent.findViewById(R.id.gv_ordering);
        watermark = (RotateTextView) mParent.findViewById(R.id.watermark);
        filterPopupWindow = (FilterPopupWindowTopTwoLeft) mParent.findViewById(R.id.filterPopupWindow);
        // Position 0 reports a tag name and position 1 a tag kind; see onRefreshTabTopView.
        filterPopupWindow.setOnSelectListener(new FilterPopupWindowTopTwoLeft.OnFilterTopSelectListener() {
            @Override
            public void getValue(String status, String showText, String colorValue, int position,String supplierCode) {
                // A selection at position 2 leaves the popup open; any other position hides it.
                if (position != 2) {
                    filterPopupWindow.setVisibility(View.GONE);
                }
                onRefreshTabTopView(showText, colorValue, position);
            }
        });
        // 弹出框
        msgDialog = new MsgDialog(context);
        msgDialog.setTiele("提示");
        msgDialog.setButRight("确定");
        msgDialog.setButLeft("取消");
        msgDialog.setButLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
                // Cancel clears both pending flags, so a dismissed confirmation cannot fire on a
                // later right-button press.
                isCopyOrder = false;
                isDeleteOrder = false;
            }
        });
        msgDialog.setButRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgDialog != null && msgDialog.isShowing()) {
                    msgDialog.dismiss();
                }
                // The flag is reset before the action runs, so a later message in the same dialog
                // cannot repeat the copy or delete; copy is checked before delete.
                if (isCopyOrder) {
                    isCopyOrder = false;
                    copyOrder();
                } else if (isDeleteOrder) {
                    isDeleteOrder = false;
                    deleteOrder();
                }
            }
        });
        // 加载窗口
        loadDialog = new LoadDialog(context, R.style.CustomCallDialog);
        // Cannot be cancelled by back or an outside touch, so the user cannot interact while a
        // worker thread is still running; only code paths dismiss it.
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(false);
        // 保存成功监听器
        orderDialog = new StoryTotalOrderDialog(context);
        // The dialog calls saveSuccess after a batch order is saved.
        orderDialog.setSaveSuccessListener(this);
        // 部门选择
        departmentDialog = new StoryOrderDepartmentDialog(context);
        // The dialog answers through back, save and itemClick.
        departmentDialog.setOptionsListener(this);
    }
    @Override
    protected void initListener() {
        super.initListener();
        tv_orderdepartment.setOnClickListener(this);
        tb_story.setOnClickListener(this);
        tb_kind.setOnClickListener(this);
        tv_create.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        super.initData();
        // 已经订货
        if (orderedDatas == null) {
            orderedDatas = new ArrayList<CustomerStoryNumberInfo>();
        }
        if (orderedAdapter == null) {
            orderedAdapter = new StoryOrderedAdapter(orderedDatas, context);
        }
        lv_ordered.setAdapter(orderedAdapter);
        orderedAdapter.setData(orderedDatas);
        // 正在订货
        if (orderingDatas == null) {
            orderingDatas = new ArrayList<StoryProductInfo>();
        }
        if (orderingAdapter == null) {
            orderingAdapter = new StoryOrderingAdapter(orderingDatas, context);
        }
        orderingAdapter.setOnGridItemClickListener(this);
        gv_ordering.setAdapter(orderingAdapter);
        orderingAdapter.setData(orderingDatas);
        // 获取用户信息
        getUserInfo();
        // 水印
        watermark.setText(userCode + "  " + userPhone);
        // 获取已经订货信息
        getOrderedPackageCount();
        // 获取订货款号信息
        getStoryProductInfo();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:// 保存订单
                // Save checks run in this order: permission, department, tag name, tag kind, an
                // existing basic order (canModify), count text, parse, positive count, then
                // canSaveOrder. The first failure shows its message and stops.
                if (isInner.equals("1") || !isOrder.equals("1")) {
                    msgDialog.setMsg(R.string.story_order_message_can_not_order);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_department);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_name);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyTypeId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_type);
                    msgDialog.show();
                    return;
                }
                if (!canModify) {
                    msgDialog.setMsg(R.string.story_order_message_create_basic_order);
                    msgDialog.show();
                    return;
                }
                inputCount = et_number.getText().toString().trim();
                if (TextUtils.isEmpty(inputCount)) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count);
                    msgDialog.show();
                    return;
                }
                // Non-digit text or a value beyond int range is refused like an empty count.
                try {
                    packageCount = Integer.parseInt(inputCount);
                } catch (NumberFormatException e) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count);
                    msgDialog.show();
                    return;
                }
                // For example, "0" or "-3" parse but get the minimum-count message, while "5"
                // passes.
                if (packageCount <= 0) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count_min);
                    msgDialog.show();
                    return;
                }
                // Blocks a shop department from saving a tag under a different kind than the one
                // it already ordered for that tag.
                if (!canSaveOrder()) {
                    msgDialog.setMsg(R.string.story_order_message_shop_is_on_order);
                    msgDialog.show();
                    return;
                }
                //保存订单数据
                saveOrder();
                break;
            case R.id.tv_orderdepartment:
                getDepartmentInfo();
                break;
            case R.id.tb_story:
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_department);
                    msgDialog.show();
                    return;
                }
                // Both toggles are unchecked first, so the !tb_story.isChecked() test is always
                // true and only the popup's visibility decides: if it is open, it closes; if
                // closed, it opens on page 0 and the tag-name toggle is checked.
                tb_story.setChecked(false);
                tb_kind.setChecked(false);
                if (filterPopupWindow.getVisibility() == View.VISIBLE && !tb_story.isChecked()) {
                    tb_story.setChecked(false);
                    filterPopupWindow.setVis(View.GONE);
                }else {
                    tb_story.setChecked(true);
                    filterPopupWindow.setViewFlipper(0, SELECT_INDEX);
                    filterPopupWindow.setArrowsLeftMargin(context, 0x101c);
                }
                break;
            case R.id.tb_kind:
                // Both toggles are unchecked before validation, so a refused tap leaves them
                // unchecked. Choosing a kind needs both a department and a tag name.
                tb_story.setChecked(false);
                tb_kind.setChecked(false);
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_department);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_name);
                    msgDialog.show();
                    return;
                }
                if (filterPopupWindow.getVisibility() == View.VISIBLE && !tb_kind.isChecked()) {
                    tb_kind.setChecked(false);
                    filterPopupWindow.setVis(View.GONE);
                }else {
                    tb_kind.setChecked(true);
                    filterPopupWindow.setViewFlipper(1, SELECT_INDEX);
                    filterPopupWindow.setArrowsLeftMargin(context, 0x101d);
                }
                break;
            case R.id.tv_create:// 创建基本订单
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_department);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_name);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyTypeId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_type);
                    msgDialog.show();
                    return;
                }
                // Unlike save, create checks neither the permission flags nor canModify, so it can
                // build the first order for a selection that has none.
                inputCount = et_number.getText().toString().trim();
                if (TextUtils.isEmpty(inputCount)) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count);
                    msgDialog.show();
                    return;
                }
                try {
                    packageCount = Integer.parseInt(inputCount);
                } catch (NumberFormatException e) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count);
                    msgDialog.show();
                    return;
                }
                if (packageCount <= 0) {
                    msgDialog.setMsg(R.string.story_order_message_input_package_count_min);
                    msgDialog.show();
                    return;
                }
                //创建基本订单
                createBasicOrder();
                break;
            case R.id.tv_delete:// 删除订单
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_department);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_name);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyTypeId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_type);
                    msgDialog.show();
                    return;
                }
                // Stored package count for this department, tag and kind; zero or less means there
                // is nothing to delete.
                Integer count = StoryOrderUtils.getSelectOrderedPackageCount(context, departmentId, storyId, storyTypeId);
                if (count <= 0) {
                    msgDialog.setMsg(R.string.story_order_message_no_order);
                    msgDialog.show();
                    return;
                }
                // Only sets the pending flag and asks; deleteOrder runs only if the user confirms
                // with the right button.
                isDeleteOrder = true;
                msgDialog.setMsg(R.string.story_order_message_delete_order);
                msgDialog.show();
                break;
            case R.id.tv_copy:// 复制订单
                if (isInner.equals("1") || !isOrder.equals("1")) {
                    msgDialog.setMsg(R.string.story_order_message_can_not_order);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(departmentId)) {
                    msgDialog.setMsg(R.string.story_order_message_copy_order_select_department);
                    msgDialog.show();
                    return;
                }
                // 只允许门店复制订单
                if(StoryOrderUtils.isCustomerCode(context, departmentId)){
                    msgDialog.setMsg(R.string.story_order_message_copy_order_only_shop);
                    msgDialog.show();
                    return;
                }
                if(StoryOrderUtils.isCustomerBHCode( departmentId)){
                    msgDialog.setMsg(R.string.story_order_message_copy_order_only_shop);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_name);
                    msgDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(storyTypeId)) {
                    msgDialog.setMsg(R.string.story_order_message_select_story_type);
                    msgDialog.show();
                    return;
                }
                // The source must have an order for this tag and kind, and that order must also be
                // saved, before targets are offered.
                boolean isOnOrder = StoryOrderUtils.isSelectOnOrder(context, departmentId, storyId, storyTypeId);
                if (!isOnOrder) {
                    msgDialog.setMsg(R.string.story_order_message_copy_order_un_order);
                    msgDialog.show();
                    return;
                }
                boolean isSaveOnOrder = StoryOrderUtils.isSaveOnOrder(context, departmentId, storyId, storyTypeId);
                if (!isSaveOnOrder) {
                    msgDialog.setMsg(R.string.story_order_message_copy_order_need_save);
                    msgDialog.show();
                    return;
                }
                // 获取订货部门列表
                getCopyDepartmentInfo();
                break;
            default:
                break;
        }
    }
    /**
     * 保存成功
     * */
    public void saveSuccess(){
        // Closes the batch-order dialog, then reloads so the saved quantities show in the list and
        // grid.
        orderDialog.dismiss();
        updateData();
    }
    /**
     * 选项卡可视状态发生变换时调用
     * */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab becomes visible; hiding it does nothing.
        if(!hidden){
            updateData();
        }
    }
    /**
     * 重置选择按钮
     */
    private void onRefreshTabTopView(String showText,String showValue, int position) {
        // Both toggles are cleared after any popup choice. Position 0 sets the tag name, 1 sets
        // the kind, and other positions change neither.
        tb_story.setChecked(false);
        tb_kind.setChecked(false);
        switch (position) {
            case 0:
                tb_story.setText(showText);
                storyId = showValue;
                break;
            case 1:
                tb_kind.setText(showText);
                storyTypeId = showValue;
                break;
        }
        // Reloads only when both values are set; choosing a tag name first loads nothing until a
        // kind is also chosen.
        if(!TextUtils.isEmpty(storyId) && !TextUtils.isEmpty(storyTypeId)){
            updateData();
        }
    }
    /**
     * 是否可以保存订单
     * */
    private boolean canSaveOrder(){
        // Only shop departments are restricted; every other department returns true. Example: a
        // shop that ordered tag A with kind K1 is refused saving A with kind K2, but A with K1 or
        // tag B with any kind passes.
        boolean canSaveOrder = true;
        if(!TextUtils.isEmpty(departmentId) && StoryOrderUtils.isShopCode(context, departmentId)){
            CustomerStoryNumberInfo curOrderNumberInfo = null;
            List<CustomerStoryNumberInfo> packageInfos = StoryOrderUtils.getOrderedPackageCount(context, departmentId);
            if(packageInfos != null && !packageInfos.isEmpty()){
                for (CustomerStoryNumberInfo orderNumberInfo : packageInfos) {
                    // Takes the first ordered entry whose tag code matches; later entries for the
                    // same tag are not examined.
                    if(orderNumberInfo.getStoryCode().equals(storyId)){
                        curOrderNumberInfo = orderNumberInfo;
                        break;
                    }
                }
            }
            if(curOrderNumberInfo != null && !curOrderNumberInfo.getStoryTypeCode().equals(storyTypeId)){
                canSaveOrder = false;
            }
        }
        return canSaveOrder;
    }
    /**
     * 设置数量
     * */
    private void setInputInfo(){
        // A shop department gets a fixed count of "1" with input disabled; any other department
        // gets an empty, editable field. updateData may later overwrite the text with a stored
        // count.
        if(!TextUtils.isEmpty(departmentId) && StoryOrderUtils.isShopCode(context, departmentId)){
            et_number.setText("1");
            et_number.setEnabled(false);// 设置控件不可用，监听不到用户的输入事件
            et_number.setFocusable(false);
        }else{
            et_number.setText("");
            et_number.setEnabled(true);
            et_number.setFocusable(true);
            et_number.setFocusableInTouchMode(true);
        }
    }
    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Every value comes from the same shared-preference group under the keys shown, and is
        // read once during initData.
        userCode = ShareDataUtils.getSharedStringData(context, "LINING", "userCode");
        userPhone = ShareDataUtils.getSharedStringData(context, "LINING", "phone");
        userName = ShareDataUtils.getSharedStringData(context, "LINING", "userName");
        orderDetailsCode = ShareDataUtils.getSharedStringData(context, "LINING", "orderDetailsCode");
        sessionId = ShareDataUtils.getSharedStringData(context, "LINING", "sessionId");
        isBuyer = ShareDataUtils.getSharedStringData(context, "LINING", "ISBUYER");
        isInner = ShareDataUtils.getSharedStringData(context, "LINING", "ISINNER");
        isOrder = ShareDataUtils.getSharedStringData(context, "LINING", "isOrder");
        superiorCustomerCode = ShareDataUtils.getSharedStringData(context, "LINING", "superiorCustomerCode");
        partitionCode = ShareDataUtils.getSharedStringData(context, "LINING", "partitionCode");

    }
    /**
     * 获取吊牌是否已经订货以及订货数量等信息
     * */
    private void getSelectedStoryPackageCount(){
        // A positive count means the selection already has an order: editing is allowed and the
        // stored count is shown in the input. Otherwise canModify is false and packageCount is 0,
        // but the input text is left as it was.
        Integer count = StoryOrderUtils.getSelectOrderedPackageCount(context, departmentId, storyId, storyTypeId);
        if(count > 0) {
            canModify = true;
            packageCount = count;
            et_number.setText(packageCount + "");
        } else {
            canModify = false;
            packageCount = 0;
        }
    }
    /**
     * 获取已经订货吊牌种类信息
     * */
    private void getOrderedPackageCount(){
        // The list is cleared and notified first, so old rows vanish even when the new query
        // returns nothing.
        orderedDatas.clear();
        orderedAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams listLayoutParams = lv_ordered.getLayoutParams();
        // With no department the list fills its parent; with one, its height is fixed by
        // Tools.dip2px(context, 150.0f).
        if(TextUtils.isEmpty(departmentId)){
        	listLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
			listLayoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
			lv_ordered.setLayoutParams(listLayoutParams);
        }else{
            listLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
            listLayoutParams.height = Tools.dip2px(context, 150.0f);
            lv_ordered.setLayoutParams(listLayoutParams);
        }
        List<CustomerStoryNumberInfo> packageInfos = StoryOrderUtils.getOrderedPackageCount(context, departmentId);
        // The whole ordered-list section is hidden when the department has no entries.
        if(packageInfos != null && !packageInfos.isEmpty()){
            ll_ordered.setVisibility(View.VISIBLE);
            orderedDatas.addAll(packageInfos);
            orderedAdapter.notifyDataSetChanged();
        }else{
            ll_ordered.setVisibility(View.GONE);
        }
    }
    /**
     * 获取部门信息
     * */
    private void getDepartmentInfo(){
        // Opens the department picker in single-pick mode (false); the choice returns through
        // itemClick.
        if(orderDepartments == null){
            orderDepartments = new ArrayList<OrderDepartmentInfo>();
        }
        orderDepartments.clear();
        orderDepartments = StoryOrderUtils.getOrderDepartmentInfos(context, false, departmentId);
        departmentDialog.setData(orderDepartments, false);
        departmentDialog.show();
    }
    /**
     * 获取拷贝BH门店信息
     * */
    private void getCopyDepartmentInfo(){
        if(orderDepartments == null){
            orderDepartments = new ArrayList<OrderDepartmentInfo>();
        }
        orderDepartments.clear();
        // Loads copy targets (true), then marks each target that already has an order for the same
        // tag name so the dialog can show it.
        orderDepartments = StoryOrderUtils.getOrderDepartmentInfos(context, true, departmentId);
        // This overload takes no department, and only entries whose tag code equals storyId go
        // into the map. Keys are ordering departments, so a later entry for the same department
        // replaces an earlier one.
        List<CustomerStoryNumberInfo> packageInfos = StoryOrderUtils.getOrderedPackageCount(context);
        Map<String, CustomerStoryNumberInfo> orderedMap = new HashMap<String, CustomerStoryNumberInfo>();
        if(packageInfos != null && !packageInfos.isEmpty()){
            for (CustomerStoryNumberInfo orderedInfo : packageInfos) {
                if(orderedInfo.getStoryCode().equals(storyId)){
                    orderedMap.put(orderedInfo.getOrderDepartment(), orderedInfo);
                }
            }
        }
        if(orderDepartments != null && !orderDepartments.isEmpty()){
            OrderDepartmentInfo departmentInfo = null;
            for(int i = 0; i < orderDepartments.size(); i++){
                departmentInfo = orderDepartments.get(i);
                // Matches on the department id and stores the marked entry back at the same index.
                if(orderedMap.containsKey(departmentInfo.getOrderDepartmentId())){
                    departmentInfo.setOnOrder(true);
                    departmentInfo.setOnOrderInfo(orderedMap.get(departmentInfo.getOrderDepartmentId()));
                    orderDepartments.set(i, departmentInfo);
                }
            }
        }
        departmentDialog.setData(orderDepartments, true);
        departmentDialog.show();
    }
    /**
     * 获取正在订货款号信息
     * */
    private void getStoryProductInfo(){
        // Cleared and notified before loading, so the grid is empty when the query returns null or
        // nothing.
        orderingDatas.clear();
        orderingAdapter.notifyDataSetChanged();
        List<StoryProductInfo> productInfos = StoryOrderUtils.getStoryProductInfo(context, departmentId, storyId, storyTypeId);
        if(productInfos != null && !productInfos.isEmpty()){
            orderingDatas.addAll(productInfos);
            orderingAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 创建基本订单
     * */
    private void createBasicOrder(){
        // 显示正在加载提示框
        loadDialog.show();
        // Starts a new thread on each call; the non-cancellable load dialog blocks further taps
        // until mHandler dismisses it.
        new Thread(createRunnable).start();//启动线程
    }
    /**
     * 拷贝订单
     * */
    private void copyOrder(){
        // 显示正在加载提示框
        loadDialog.show();
        // Same pattern as create, reporting copy success through code 97.
        new Thread(copyRunnable).start();
    }
    /**
     * 保存订单
     * */
    private void saveOrder(){
        // 显示正在加载提示框
        loadDialog.show();
        // 更新临时订单信息
        StoryOrderUtils.updateOrderTemp(context, departmentId, storyId, storyTypeId, packageCount);
        // 保存款号具体信息
        StoryOrderUtils.saveStoryOrder(context, departmentId, storyId, storyTypeId);
        // 保存吊牌数量信息
        StoryOrderUtils.saveStoryOrderCount(context, departmentId, storyId, storyTypeId);
        // 取消正在加载提示框
        loadDialog.dismiss();
        // The temp update, style save and count save above all run synchronously on the calling
        // thread, in that order. updateData then shows the refreshed count and lists.
        updateData();
    }
    /**
     * 删除订单
     * */
    private void deleteOrder(){
        // 显示正在加载提示框
        loadDialog.show();
        // 删除吊牌种类信息
        StoryOrderUtils.deleteStoryOrder(context, departmentId, storyId, storyTypeId);
        // 取消正在加载提示框
        loadDialog.dismiss();
        // Deletion runs synchronously, then the lists reload so the deleted selection disappears.
        updateData();
    }
    /**
     * 更新数据
     * */
    private void updateData(){
        // 显示正在加载提示框
        loadDialog.show();
        // 获取选中吊牌的订货数量
        getSelectedStoryPackageCount();
        // 获取已经订货信息
        getOrderedPackageCount();
        // 获取订货款号信息
        getStoryProductInfo();
        // 取消正在加载提示框
        loadDialog.dismiss();
    }
    /**
     * @param type 0=详细信息， 1=批量订货
     * @param position 点击款号在列表中的位置
     * */
    @Override
    public void onClick(int type, int position) {
        // The position comes from the grid adapter and must be valid in orderingDatas. Type 0
        // opens product details and type 1 opens batch ordering.
        StoryProductInfo orderInfo = orderingDatas.get(position);
        switch (type) {
            case 0:
                ProductInfo productInfo = StoryOrderUtils.getProductInfo(context, orderInfo.getStyleNo());
                // If no product matches the style number, nothing opens.
                if (productInfo != null) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productInfo", productInfo);
                    startActivity(intent);
                }
                break;
            case 1:
                // Batch ordering needs an existing basic order, the same rule as saving.
                if(!canModify){
                    msgDialog.setMsg(R.string.story_order_message_create_basic_order);
                    msgDialog.show();
                    return;
                }
                // Passes the count loaded by the last updateData along with the current selection.
                orderDialog.setData(orderInfo.getStyleNo(), departmentId, storyId, storyTypeId, packageCount);//设置弹出窗的数据
                orderDialog.show();
                break;
        }
    }

    @Override
    public void back() {
        // Closes the department dialog without changing the selection.
        departmentDialog.dismiss();
    }

    @Override
    public void save(List<OrderDepartmentInfo> selectedDepartments) {
        departmentDialog.dismiss();
        // An empty or null selection just closes the dialog. Otherwise the targets are stored and
        // a confirmation is shown, and copyOrder runs from the msgDialog right button.
        if(selectedDepartments == null || selectedDepartments.isEmpty()){
            return;
        }
        this.selectedDepartments = selectedDepartments;
        isCopyOrder = true;
        msgDialog.setMsg(R.string.story_order_message_copy_order_confirm);
        msgDialog.show();
    }

    @Override
    public void itemClick(OrderDepartmentInfo departmentInfo) {
        departmentDialog.dismiss();
        // setInputInfo runs before updateData, so if the selection already has an order, the
        // stored count replaces the default input text.
        departmentId = departmentInfo.getOrderDepartmentId();
        tv_orderdepartment.setText(departmentId + "");
        // 设置数量
        setInputInfo();
        updateData();
    }

}
