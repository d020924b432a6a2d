/*
 * Builds, saves, copies and deletes story-package orders in local storage, keyed by a story key
 * made from the order session, the ordering department and the story ids. Session values such as
 * the order details code, area id, user code and the ISINNER/ISBUYER flags are read from the
 * "LINING" shared-preference group on each call, and all table access goes through the
 * StorageManager singleton. Orders move in stages: createBasicOrder or updateOrderTemp write the
 * temporary summary and size tables, saveStoryOrder promotes temp rows into the saved tables, and
 * saveStoryOrderCount records the package count. isSaveOnOrder compares the temp and saved size
 * rows. Results and errors from the long operations go back to the caller through an Android
 * Handler.
 */
package com.altetor.photo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.OrderDepartmentInfo;
import com.altetor.photo.bean.OrderSizeSimpleInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SizeAssignInfo;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.StoryProductInfo;
import com.altetor.photo.db.StorageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; every method is static and re-reads preferences and storage on each
 * call, so results follow whatever was last stored.
 */
public class StoryOrderUtils {
    /**
     * Department ids are tested with contains, not equals, so any id that holds this code is
     * treated as the stocking-group department; the code is also embedded in story keys built for
     * such departments.
     */
    public static final String customerBHCode = "XKDBH";
    /**
     * Display name paired with customerBHCode when the pseudo-department entry is added to the
     * department lists.
     */
    public static final String customerBHName = "新开店备货群";

    /**
     * The key is plain concatenation with no separators: orderDetailsCode "D1", department "S9",
     * story "ST", type "T2" gives "D1S9STT2". When the department contains the XKDBH code, the
     * customer code comes before it, so "C5" gives "D1C5XKDBHSTT2", which keeps stocking-group
     * rows apart from the customer's own "D1C5STT2". String.format writes a null part as "null".
     */
    public static String createStoryKey(Context mContext, String department, String storyCode, String storyTypeCode) {
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        String storyKey = "";
        // The department must be non-null; contains throws NullPointerException on null.
        if (department.contains(customerBHCode)) {
            String customerCode = getCustomerCode(mContext);
            storyKey = String.format("%s%s%s%s%s", orderDetailsCode, customerCode, department, storyCode, storyTypeCode);
        } else {
            storyKey = String.format("%s%s%s%s", orderDetailsCode, department, storyCode, storyTypeCode);
        }
        return storyKey;
    }

    /**
     * true 为采购员
     *
     * @param mContext
     * @param departmentId
     * @return
     */
    public static boolean isCustomerCode(Context mContext, String departmentId) {
        // getCustomerCode returns "" unless the session flags match one of its two cases, so
        // outside those cases only an empty departmentId matches.
        String superiorCustomerCode = getCustomerCode(mContext);
        return superiorCustomerCode.equals(departmentId);
    }

    /**
     * true 为新开店备货群
     *
     * @param departmentId
     * @return
     */
    public static boolean isCustomerBHCode(String departmentId) {
        // Substring test, so "XKDBH" anywhere in the id counts.
        return departmentId.contains(customerBHCode);
    }

    /**
     * true 为店铺
     *
     * @param mContext
     * @param departmentId
     * @return
     */
    public static boolean isShopCode(Context mContext, String departmentId) {
        String superiorCustomerCode = getCustomerCode(mContext);
        // A shop is anything that is neither the resolved customer code nor a stocking-group id;
        // when the customer code is "" every non-empty id without XKDBH counts as a shop.
        return !superiorCustomerCode.equals(departmentId) && !departmentId.contains(customerBHCode);
    }

    /**
     * 获取订货部门
     *
     * @param mContext
     * @return
     */
    public static String resetDepartment(Context mContext) {
        // Resolves the department that stocking-group orders are stored under. It uses the same
        // rule as getCustomerCode: superiorCustomerCode when ISINNER is "2" and ISBUYER is "1",
        // userCode when both are "2", otherwise "".
        String realDepartment = "";
        String isInner = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER");
        String isBuyer = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISBUYER");
        String superiorCustomerCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "superiorCustomerCode");
        String userCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
        if ("2".equals(isInner) && "1".equals(isBuyer)) {
            realDepartment = superiorCustomerCode;
        } else if ("2".equals(isInner) && "2".equals(isBuyer)) {
            realDepartment = userCode;
        }
        return realDepartment;
    }

    /**
     * 获取采购员客户编号
     *
     * @param mContext
     * @return
     */
    public static String getCustomerCode(Context mContext) {
        String customerCode = "";
        String isInner = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER");
        String isBuyer = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISBUYER");
        String superiorCustomerCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "superiorCustomerCode");
        String userCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
        // Only these two flag combinations yield a code; any other session state, including
        // missing preferences, returns the empty string.
        if ("2".equals(isInner) && "1".equals(isBuyer)) {
            customerCode = superiorCustomerCode;
        } else if ("2".equals(isInner) && "2".equals(isBuyer)) {
            customerCode = userCode;
        }
        return customerCode;
    }

    /**
     * 判断是否为备货故事包产品
     *
     * @param productCode
     * @return
     */
    public static Boolean isStoryProduct(Context mContext, String productCode) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // The primitive result is autoboxed to Boolean, so the returned value is never null.
        boolean isStoryProduct = mStorageManager.isStoryProduct(productCode);
        return isStoryProduct;
    }

    /**
     * 查询已订货数量
     *
     * @param mContext
     * @return
     */
    public static List<CustomerStoryNumberInfo> getOrderedPackageCount(Context mContext) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // Returns the storage result unchanged; callers must handle whatever StorageManager
        // returns for an empty table.
        List<CustomerStoryNumberInfo> packageInfos = mStorageManager.getOrderedPackageCount();
        return packageInfos;
    }

    /**
     * 根据订货部门查询已订货数量
     *
     * @param mContext
     * @param department
     * @return
     */
    public static List<CustomerStoryNumberInfo> getOrderedPackageCount(Context mContext, String department) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        List<CustomerStoryNumberInfo> packageInfos = mStorageManager.getOrderedPackageCount(department);
        return packageInfos;
    }

    /**
     * 根据订货部门查询已订货数量
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     * @return
     */
    public static Integer getSelectOrderedPackageCount(Context mContext, String department, String storyId,
            String storyTypeId) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        Integer storyQuantity = mStorageManager.getSelectedOrderedPackageCount(department, storyId, storyTypeId);
        // The storage lookup can yield null when nothing is recorded, and that becomes 0. Callers
        // such as saveStoryOrderCount can then unbox the value without a null check.
        if (storyQuantity == null) {
            storyQuantity = 0;
        }
        return storyQuantity;
    }

    /**
     * 判断该备货故事包里是否有订货数据
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     * @return
     */
    public static boolean isSelectOnOrder(Context mContext, String department, String storyId, String storyTypeId) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        return mStorageManager.isSelectOnOrder(department, storyId, storyTypeId);
    }

    /**
     * 判断保存的数据与订货信息里的一不一致
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     * @return
     */
    public static boolean isSaveOnOrder(Context mContext, String department, String storyId, String storyTypeId) {
        // Starts as true and is cleared by the first failed check; a match is only reported when
        // both lists are non-empty, the same length, and every row finds a partner.
        boolean isSaveOnOrder = true;
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // Both lookups use the same key and department, so temp rows and saved rows for this one
        // package are compared.
        String curStoryKey = createStoryKey(mContext, department, storyId, storyTypeId);

        // 查询临时表中的尺码信息
        List<OrderSizeSimpleInfo> sizeOrderInfosTemp = mStorageManager.getStorySizeOrderInfosTemp(department,
                curStoryKey);
        // 查询保存的尺码信息
        List<OrderSizeSimpleInfo> sizeOrderInfos = mStorageManager.getStorySizeOrderInfos(department, curStoryKey);

        // An empty temp list or an empty saved list reports a mismatch even when both are empty,
        // so "nothing ordered" is never treated as "saved".
        if (sizeOrderInfosTemp == null || sizeOrderInfosTemp.isEmpty()) {
            isSaveOnOrder = false;
        } else if (sizeOrderInfos == null || sizeOrderInfos.isEmpty()) {
            isSaveOnOrder = false;
        } else if (sizeOrderInfos.size() != sizeOrderInfosTemp.size()) {
            isSaveOnOrder = false;
        } else {

            // The size check above already made both lists equal in length, so the temp list is
            // the one iterated and the saved list is the one indexed.
            List<OrderSizeSimpleInfo> maxList = sizeOrderInfosTemp;
            List<OrderSizeSimpleInfo> minList = sizeOrderInfos;

            if (sizeOrderInfos.size() > sizeOrderInfosTemp.size()) {
                maxList = sizeOrderInfos;
                minList = sizeOrderInfosTemp;
            }

            // 将小的列表转换为map
            Map<String, OrderSizeSimpleInfo> orderMap = new HashMap<>();
            for (OrderSizeSimpleInfo orderInfo : minList) {
                // Each row key concatenates style, month, size name, quantity and story key, so a
                // saved row matches a temp row only if all five agree. For example, style "A1",
                // month "202401", size "M", quantity 12 and key "K" give "A1202401M12K". Rows with
                // equal keys collapse into one map entry, so the check is by key presence, not by
                // count.
                String mapKey = new StringBuilder(String.valueOf(orderInfo.getStyleNo()))
                        .append(orderInfo.getOrderMonth())
                        .append(orderInfo.getSizeName())
                        .append(orderInfo.getQuantity())
                        .append(orderInfo.getStoryKey()).toString();
                orderMap.put(mapKey, orderInfo);
            }

            for (OrderSizeSimpleInfo orderInfo : maxList) {
                String mapKey = new StringBuilder(String.valueOf(orderInfo.getStyleNo()))
                        .append(orderInfo.getOrderMonth())
                        .append(orderInfo.getSizeName())
                        .append(orderInfo.getQuantity())
                        .append(orderInfo.getStoryKey()).toString();
                // 判断对应的key是否可以找到value
                OrderSizeSimpleInfo curOrderInfo = orderMap.get(mapKey);
                // One temp row with no saved counterpart, for example a quantity of 12 against a
                // saved 10, ends the scan with false.
                if (curOrderInfo == null) {
                    // 这是两个列表不一致,可能出现了计算错误
                    isSaveOnOrder = false;
                    break;
                }
            }
        }

        return isSaveOnOrder;
    }

    /**
     * 获取备货故事包基本要货信息
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     * @return
     */
    public static List<StoryProductInfo> getStoryProductInfo(Context mContext, String department, String storyId,
            String storyTypeId) {
        // Builds one display row per product rule in the package. Each row holds the limits from
        // the rule, the A-level and POP flags from the product attributes, and any quantities
        // already held in the temp summary table for this department.
        List<StoryProductInfo> productInfos = new ArrayList<>();

        // partitionCode is matched by substring against the A_partition and pop_partition fields
        // below.
        String partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");
        StorageManager mStorageManager = StorageManager.getInstance(mContext);

        // 1,查询备货故事包中的产品信息
        List<StoryOrderRuleInfo> storyRuleInfos = mStorageManager.getStoryRuleInfos(storyId, storyTypeId, false);
        // 2,查出所有基本信息
        Map<String, ProductAttribute> attributeMap = mStorageManager.getAllProductAttribute();
        // 3,查询备货故事包中产品以保存的订单信息
        Map<String, StoryOrderInfoTemp> storyOrderMap = mStorageManager.getStoryOrderInfoSumTemp(department, storyId,
                storyTypeId);

        // Returns null rather than an empty list when the package has no rules, so callers must
        // null-check.
        if (storyRuleInfos == null || storyRuleInfos.isEmpty()) {
            productInfos = null;
        } else {
            // 生成要货产品信息
            for (StoryOrderRuleInfo storyRuleInfo : storyRuleInfos) {
                StoryProductInfo storyProductInfo = new StoryProductInfo();

                storyProductInfo.setStyleNo(storyRuleInfo.getProductCode());
                // Biding is true only for a necessary mark of exactly "0"; a null mark throws
                // NullPointerException.
                storyProductInfo.setBiding(storyRuleInfo.getNecessaryMark().equals("0"));
                storyProductInfo.setZuixiao(storyRuleInfo.getOrderMinimum());
                storyProductInfo.setZuida(storyRuleInfo.getOrderMaximum());

                // 从基本信息中获取产品是否必订、可选、pop
                if (attributeMap != null && !attributeMap.isEmpty()) {
                    // A product with no attribute row keeps whatever must, choosable and pop
                    // defaults StoryProductInfo has.
                    ProductAttribute attributeInfo = attributeMap.get(storyRuleInfo.getProductCode());
                    if (attributeInfo == null) {
                        // TODO:该产品无基本信息
                    } else {
                        // A-level rule: the product is A-level here only if A_partition contains
                        // partitionCode or "全国". If so and is_a is "1", an a_type containing "必定"
                        // sets must, and an a_type containing "选定" sets choosable. With
                        // partitionCode "P2", A_partition "P1P2", is_a "1" and a_type "必定" the
                        // product is must. Every other case leaves both flags false.
                        String is_a = attributeInfo.getIs_a();// 必选可选的标记
                        String a_type = attributeInfo.getA_type();// 是必选还是可选的
                        String A_partition = attributeInfo.getA_partition();// 子公司信息缩写
                        String is_pop = attributeInfo.getPop_colorstring();// pop标记
                        // POP rule: pop is true only when pop_partition contains partitionCode or
                        // "全国" and the pop color string is exactly "1". An empty or other value
                        // gives false.
                        String pop_partition = attributeInfo.getPop_partition();// POP子公司信息缩写

                        // 判断A级产品
                        if (TextUtils.isEmpty(A_partition)
                                || (!A_partition.contains(partitionCode) && !A_partition.contains("全国"))) {
                            // 没有A级信息,即该产品不是本区域的A级产品
                            storyProductInfo.setMust(false);
                            storyProductInfo.setChoosable(false);
                        } else if (is_a != null && is_a.equals("1")) {
                            if (a_type != null && a_type.contains("必定")) {
                                storyProductInfo.setMust(true);
                                storyProductInfo.setChoosable(false);
                            } else if (a_type != null && a_type.contains("选定")) {
                                storyProductInfo.setMust(false);
                                storyProductInfo.setChoosable(true);
                            } else {
                                storyProductInfo.setMust(false);
                                storyProductInfo.setChoosable(false);
                            }
                        } else {
                            storyProductInfo.setMust(false);
                            storyProductInfo.setChoosable(false);
                        }

                        // 判断POP产品
                        if (TextUtils.isEmpty(pop_partition)
                                || (!pop_partition.contains(partitionCode) && !pop_partition.contains("全国"))) {
                            storyProductInfo.setPop(false);
                        } else if (is_pop == null || is_pop.length() <= 0) {
                            storyProductInfo.setPop(false);
                        } else if ("1".equals(is_pop)) {
                            storyProductInfo.setPop(true);
                        } else {
                            storyProductInfo.setPop(false);
                        }
                    }
                }

                // 添加已保存信息
                if (storyOrderMap != null && !storyOrderMap.isEmpty()) {
                    // 设置产品的已保存信息
                    StoryOrderInfoTemp orderInfoTemp = storyOrderMap.get(storyRuleInfo.getProductCode());
                    // Quantities are copied only when the temp summary has a row for this product
                    // code: total, package count and single-package quantity, in that order.
                    if (orderInfoTemp != null) {
                        storyProductInfo.setZongliang(orderInfoTemp.getQuantity());
                        storyProductInfo.setTaoshu(orderInfoTemp.getStoryQuantity());
                        storyProductInfo.setShuliang(orderInfoTemp.getSingleOrderQuantity());
                    }
                }

                productInfos.add(storyProductInfo);
            }
        }
        return productInfos;
    }

    /**
     * 生成基本订单信息
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     * @param inputCount
     * @param handler
     */
    public static void createBasicOrder(Context mContext, String department, String storyId, String storyTypeId,
            int inputCount, Handler handler) {
        // Writes a fresh temp order for every product in the package. Each product is first split
        // across sizes by ratio, then one size row per size and one summary row per product are
        // written, all multiplied by inputCount packages.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");
        String superiorCustomerCode = getCustomerCode(mContext);
        String areaId = ShareDataUtils.getSharedStringData(mContext, "LINING", "areaID");
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        String operator = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
        // The key is built from the department as passed, while the rows below are stored under
        // realDepartment. For a stocking-group department this stores rows under the resolved
        // customer code with a key that still carries XKDBH.
        String storyKey = createStoryKey(mContext, department, storyId, storyTypeId);

        // 如果是新开店备货群，重新设置订货部门
        String realDepartment = department;
        // A stocking-group department is replaced by resetDepartment, which can be "" when the
        // session flags match neither case.
        if (department.contains(customerBHCode)) {
            realDepartment = resetDepartment(mContext);
        }

        // 1,查询备货故事包中的产品信息
        List<StoryOrderRuleInfo> storyRuleInfos = mStorageManager.getStoryRuleInfos(storyId, storyTypeId, true);
        // Message 88 carries the error text as obj; nothing is written when the package has no
        // rules.
        if (storyRuleInfos == null || storyRuleInfos.isEmpty()) {
            // TODO:所选故事包中没有任何产品
            handler.sendMessage(createMsg(88, "所选故事包中没有任何产品"));
            return;
        }

        for (StoryOrderRuleInfo storyRuleInfo : storyRuleInfos) {
            String styleNo = storyRuleInfo.getProductCode();
            // Unboxing the Integer minimum throws NullPointerException if the rule has none.
            Integer totalQuantity = storyRuleInfo.getOrderMinimum();
            // 2,查询订货月份
            String bargainMonth = getProductBargainMonth(mContext, styleNo);
            // 3,查询比例尺码
            List<SizeAssignInfo> sizeAssignInfos = getProductSizeAssgnScale(mContext, styleNo);
            // 4,查询产品基本信息
            ProductInfo productInfo = getProductInfo(mContext, styleNo);

            // Checks run in this order and stop at the first failure with message 88. Products
            // handled earlier in the loop keep the rows already written, and later products are
            // not processed.
            if (productInfo == null) {
                // TODO:基本信息查询失败,无法生成基础订单
                handler.sendMessage(createMsg(88, styleNo + "基本信息查询失败,无法生成基础订单!"));
                return;
            } else if (totalQuantity <= 0) {
                // TODO:最小起定量查询失败,无法生成基础订单
                handler.sendMessage(createMsg(88, styleNo + "最小起定量查询失败,无法生成基础订单!"));
                return;
            } else if (TextUtils.isEmpty(bargainMonth)) {
                // TODO:上市月查询失败,无法生成基础订单
                handler.sendMessage(createMsg(88, styleNo + "上市月查询失败,无法生成基础订单!"));
                return;
            } else if (sizeAssignInfos == null || sizeAssignInfos.isEmpty()) {
                // TODO:尺码信息查询失败,无法生成备货订单
                handler.sendMessage(createMsg(88, styleNo + "尺码信息查询失败,无法生成基础订单!"));
                return;
            }

            int counts = 0;
            List<SizeAssignInfo> sizeCountList = new ArrayList<>();
            // Every size except the last gets minimum × ratio / 100, passed through
            // Tools.getPrice1, and the results add up in counts. For a minimum of 10 with ratios
            // 30, 30, 40, if getPrice1 yields 3 and 3, then counts is 6.
            for (int i = 0; i < sizeAssignInfos.size() - 1; i++) {
                SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                double count = (double) totalQuantity * sizeAssignInfos.get(i).getSizeScale() / 100.0d;
                sizeAssignInfo.setSizeScale(Tools.getPrice1(count));
                sizeAssignInfo.setSizeName(sizeAssignInfos.get(i).getSizeName());
                sizeCountList.add(sizeAssignInfo);
                counts += Tools.getPrice1(count);
            }
            // 最后一个尺码取剩余数量，保证总数不变
            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
            // The last size takes the remainder, so the size quantities always add up to the
            // minimum; in the example above it gets 10 - 6 = 4.
            sizeAssignInfo.setSizeScale(totalQuantity - counts);
            sizeAssignInfo.setSizeName(sizeAssignInfos.get(sizeAssignInfos.size() - 1).getSizeName());
            sizeCountList.add(sizeAssignInfo);

            // 清除本故事包中本订货部门的产品中本备货故事包的临时存储数据中的备货信息
            mStorageManager.deleteSizeOrderTemp(styleNo, realDepartment, storyKey);
            // The old temp size rows for this style, department and key are deleted just before
            // this loop, so running it again replaces rows instead of adding to them.
            for (int i = 0; i < sizeCountList.size(); i++) {
                SizeAssignInfo sizeInfo = sizeCountList.get(i);
                // 拼装临时存储尺码信息
                StoryOrderInfoSizeAssignTemp sizeOrderInfo = new StoryOrderInfoSizeAssignTemp();
                sizeOrderInfo.setAreaId(areaId);
                sizeOrderInfo.setDirectlyCustomer(superiorCustomerCode);
                sizeOrderInfo.setOrderSource("6");
                sizeOrderInfo.setOperator(operator);
                sizeOrderInfo.setSubOrdergoodsId(orderDetailsCode);
                // Only the first six characters of the bargain month are stored; a month string
                // shorter than six characters makes substring throw
                // StringIndexOutOfBoundsException.
                sizeOrderInfo.setOrderMonth(bargainMonth.substring(0, 6));
                sizeOrderInfo.setOrderDepartment(realDepartment);
                sizeOrderInfo.setStyleNo(styleNo);
                sizeOrderInfo.setSizeName(sizeInfo.getSizeName());

                // Per-size quantity times packages gives the size total: 4 per package × 3
                // packages = 12.
                int sizeCount = (int) sizeInfo.getSizeScale();
                int packageCount = inputCount;
                // 总量
                int totalCount = sizeCount * packageCount;
                // The price is the size total times Tools.getPrice of the clothing price, stored
                // as a String.
                String totalPrice = String.valueOf(totalCount * Tools.getPrice(productInfo.getClothingPrice()));

                sizeOrderInfo.setSingleOrderQuantity(sizeCount);
                sizeOrderInfo.setStoryQuantity(packageCount);
                sizeOrderInfo.setQuantity(totalCount);
                sizeOrderInfo.setTotalPrice(totalPrice);
                sizeOrderInfo.setStoryKey(storyKey);
                sizeOrderInfo.setCreator(operator);

                // 插入数据
                mStorageManager.insertSizeOrderTemp(sizeOrderInfo);
            }

            // 删除该产品已有的订货数据[确保每个数据唯一]
            mStorageManager.deleteOrderTemp(storyRuleInfo.getProductCode(), realDepartment, storyKey);

            // The summary row is written after the old summary row for this product, department
            // and key is deleted, which keeps one summary row per product and key.
            StoryOrderInfoTemp info = new StoryOrderInfoTemp();
            info.setAreaId(areaId);
            info.setDirectlyCustomer(superiorCustomerCode);
            info.setOrderSource("6");
            info.setOperator(operator);
            info.setSubOrdergoodsId(orderDetailsCode);
            info.setOrderMonth(bargainMonth.substring(0, 6));
            info.setOrderDepartment(realDepartment);
            info.setStyleNo(styleNo);

            // The summary uses the whole package minimum: 10 per package × 3 packages = 30,
            // matching the sum of the size rows.
            int orderCount = totalQuantity;
            int packageCount = inputCount;
            // 总量
            int totalCount = orderCount * packageCount;
            String totalPrice = String.valueOf(totalCount * Tools.getPrice(productInfo.getClothingPrice()));

            info.setSingleOrderQuantity(orderCount);
            info.setStoryQuantity(packageCount);
            info.setQuantity(totalCount);
            info.setTotalPrice(totalPrice);
            info.setStoryKey(storyKey);
            info.setCreator(operator);

            // 插入数据
            mStorageManager.insertOrderTemp(info);
        }

        // Message 87 is sent only after every product has been written without an early return.
        handler.sendEmptyMessage(87);
    }

    /**
     * 获取产品的订货月份
     *
     * @param mContext
     * @param productCode
     * @return
     */
    public static String getProductBargainMonth(Context mContext, String productCode) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");
        // 查询订货月份
        String bargainMonth = mStorageManager.selectBargainMonth(productCode, partitionCode);
        // Month lookup depends on partitionCode as well as the product, so the same product can
        // give different months in different partitions.
        return bargainMonth;
    }

    /**
     * 获取尺码信息
     *
     * @param mContext
     * @param productCode
     * @return
     */
    public static List<SizeAssignInfo> getProductSizeAssgn(Context mContext, String productCode) {
        // Returns null when the product is unknown. Otherwise it returns the customer-specific
        // size ratios for this order session, or the system ratios when the customer has none.
        List<SizeAssignInfo> assignInfos = null;
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        ProductInfo productInfo = getProductInfo(mContext, productCode);
        if (productInfo == null) {
            assignInfos = null;
        } else {
            // 查询客户
            List<ResultBeans.CustomerSizeAssignInfo> customerAssignInfos = mStorageManager.selectCustomerSizeInfos(
                    productInfo, orderDetailsCode);
            if (customerAssignInfos == null || customerAssignInfos.isEmpty()) {
                // 返回系统分码比例
                assignInfos = mStorageManager.selectSizeAssginInfos(productInfo, orderDetailsCode);
            } else {
                // 返回客户分码比例
                assignInfos = new ArrayList<>();
                for (int i = 0; i < customerAssignInfos.size(); i++) {
                    SizeAssignInfo assignInfo = new SizeAssignInfo();
                    assignInfo.setSizeName(customerAssignInfos.get(i).getSizeName());
                    // Ratio values are parsed as long integers; a non-numeric ratio throws
                    // NumberFormatException.
                    assignInfo.setSizeScale(Long.parseLong(customerAssignInfos.get(i).getRatioValue()));
                    assignInfos.add(assignInfo);
                }
            }
        }
        return assignInfos;
    }

    /**
     * 获取尺码比例
     *
     * @param mContext
     * @param productCode
     * @return
     */
    public static List<SizeAssignInfo> getProductSizeAssgnScale(Context mContext, String productCode) {
        // Gives the size ratios createBasicOrder splits quantities by, in percent. It returns null
        // if the product or its size names are missing. Customer ratios are used first, filtered
        // by customer, area, session and the product's kind, gender, template and size group;
        // system ratios are the fallback.
        List<SizeAssignInfo> assignScaleInfos = null;
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String superiorCustomerCode = getCustomerCode(mContext);
        String areaId = ShareDataUtils.getSharedStringData(mContext, "LINING", "areaID");
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        ProductInfo productInfo = getProductInfo(mContext, productCode);
        if (productInfo == null) {
            assignScaleInfos = null;
        } else {
            // 0,查询尺码信息
            List<String> list = mStorageManager.selectSizeNameInfos(productInfo);
            if (list == null || list.isEmpty()) {
                assignScaleInfos = null;
            } else {
                String sizeName = list.get(0);
                // Only the first size name is checked; "000" as the first size yields a single
                // entry with ratio 100, so createBasicOrder puts the whole minimum on it.
                if (sizeName.equals("000")) {
                    // 均码产品全部数量归于唯一尺码
                    assignScaleInfos = new ArrayList<>();
                    SizeAssignInfo assignInfo = new SizeAssignInfo();
                    assignInfo.setSizeName("000");
                    assignInfo.setSizeScale(100L);
                    assignScaleInfos.add(assignInfo);
                } else {
                    // 1,查询客户尺码分色分码信息
                    List<ResultBeans.CustomerSizeAssignInfo> customerSizeAssignInfos = mStorageManager
                            .selectCustomerSizeAssignInfos(superiorCustomerCode, areaId, orderDetailsCode,
                                    productInfo.getBigKind(), productInfo.getGender(), productInfo.getSmallKind(),
                                    productInfo.getTempletType(), productInfo.getSizeGroup());
                    // 2,查询客户尺码分码信息
                    if (customerSizeAssignInfos == null || customerSizeAssignInfos.size() <= 0) {
                        // 3,查询系统分码信息
                        assignScaleInfos = mStorageManager.selectSizeScaleOrderInfos(productInfo, orderDetailsCode);
                    } else {
                        // Customer ratio rows are copied in the order storage returns them, which
                        // decides which size takes the remainder in createBasicOrder.
                        assignScaleInfos = new ArrayList<>();
                        for (int i = 0; i < customerSizeAssignInfos.size(); i++) {
                            SizeAssignInfo assignInfo = new SizeAssignInfo();
                            assignInfo.setSizeName(customerSizeAssignInfos.get(i).getSizeName());
                            // Same parsing rule as getProductSizeAssgn: ratios must be integer
                            // strings.
                            assignInfo.setSizeScale(Long.parseLong(customerSizeAssignInfos.get(i).getRatioValue()));
                            assignScaleInfos.add(assignInfo);
                        }
                    }
                }
            }
        }
        return assignScaleInfos;
    }

    /**
     * 查询产品的基本信息
     *
     * @param mContext
     * @param productCode 产品编号或型号
     * @return
     */
    public static ProductInfo getProductInfo(Context mContext, String productCode) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // May return null for an unknown code; callers in this class treat null as "no product".
        ProductInfo productInfo = mStorageManager.findProductInfo(productCode);
        return productInfo;
    }

    /**
     * 更新新订单
     *
     * @param mContext
     * @param inputCount
     */
    public static void updateOrderTemp(Context mContext, String department, String storyId, String storyTypeId,
            Integer inputCount) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);

        // 更新临时汇总表中的产品中信息
        String curStoryKey = createStoryKey(mContext, department, storyId, storyTypeId);
        // Only the story key is passed, so both temp tables are updated for every row under that
        // key, whatever their department. The summary table is updated before the size table.
        mStorageManager.updateStorySumOrderTemp(curStoryKey, inputCount);

        // 更新临时尺寸表信息
        mStorageManager.updateStorySizeOrderTemp(curStoryKey, inputCount);
    }

    /**
     * 保存新订单
     *
     * @param mContext
     */
    public static void saveStoryOrder(Context mContext, String department, String storyId, String storyTypeId) {
        // Promotes temp rows into the saved tables for one package.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // 将订单数据从临时保存表保存到正式保存表
        String curStoryKey = createStoryKey(mContext, department, storyId, storyTypeId);

        // 如果是新开店备货群，重新设置订货部门
        String realDepartment = department;
        // For both the summary and the size table, saved rows for the department and key are
        // deleted before temp rows are copied across by key. This order keeps saving repeatable
        // without duplicate saved rows.
        if (department.contains(customerBHCode)) {
            realDepartment = resetDepartment(mContext);
        }

        // 清除汇总表中该订货部门备货故事包数据
        mStorageManager.deleteStorySumOrder(realDepartment, curStoryKey);
        // 保存备货故事包订货信息
        mStorageManager.saveStorySumOrder(curStoryKey);

        // 清除尺寸表中该订货部门备货故事包数据
        mStorageManager.deleteStorySizeOrder(realDepartment, curStoryKey);
        // 保存备货故事包尺寸订货信息
        mStorageManager.saveStorySizeOrder(curStoryKey);
    }

    /**
     * 保存备货故事包订货号拟定套数
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     */
    public static void saveStoryOrderCount(Context mContext, String department, String storyId, String storyTypeId) {
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        // The count comes from storage and becomes 0 when none is found, so a package with no
        // recorded count is saved with quantity 0.
        Integer packageCount = getSelectOrderedPackageCount(mContext, department, storyId, storyTypeId);
        String storyKey = createStoryKey(mContext, department, storyId, storyTypeId);

        // Unlike the save and delete methods, the department is used as passed, with no
        // resetDepartment step.
        String realDepartment = department;
        String customerCode = getCustomerCode(mContext);
        String areaId = ShareDataUtils.getSharedStringData(mContext, "LINING", "areaID");
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        String operator = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
        String storyName = mStorageManager.getNameByIdOnStoryRule(storyId, 0);
        String storyType = mStorageManager.getNameByIdOnStoryRule(storyTypeId, 1);

        // 生成要保存的备货故事包计数
        CustomerStoryNumberInfo storyCountInfo = new CustomerStoryNumberInfo();
        storyCountInfo.setOrderActivityCode(areaId);
        storyCountInfo.setOrderActivitDetailsCode(orderDetailsCode);
        storyCountInfo.setStoryOrderRule(storyKey);
        storyCountInfo.setCustomerCode(customerCode);
        storyCountInfo.setOrderDepartment(realDepartment);
        storyCountInfo.setStoryName(storyName);
        storyCountInfo.setStoryCode(storyId);
        storyCountInfo.setStoryType(storyType);
        storyCountInfo.setStoryTypeCode(storyTypeId);
        // After the setters, any count row for this key is deleted before the new one is saved,
        // keeping one count row per story key.
        storyCountInfo.setQuantity(packageCount);
        storyCountInfo.setCreator(operator);

        // 清除
        mStorageManager.deleteCustomerStoryNumberList(storyKey);
        // 保存
        mStorageManager.saveCustomerStoryNumberList(storyCountInfo);
    }

    /**
     * 删除订单
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     */
    public static void deleteStoryOrder(Context mContext, String department, String storyId, String storyTypeId) {
        // Removes everything for one package and department: temp summary and size rows, saved
        // summary and size rows, and the package count.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String curStoryKey = createStoryKey(mContext, department, storyId, storyTypeId);

        // Stocking-group departments are resolved here so the delete reaches the department the
        // rows were stored under.
        String realDepartment = department;
        if (department.contains(customerBHCode)) {
            realDepartment = resetDepartment(mContext);
        }

        // 清除临时汇总表中该订货部门备货故事包数据
        mStorageManager.deleteStorySumOrderTemp(realDepartment, curStoryKey);
        // 清除临时尺寸表中该订货部门备货故事包数据
        mStorageManager.deleteStorySizeOrderTemp(realDepartment, curStoryKey);

        // 清除汇总表中该订货部门备货故事包数据
        mStorageManager.deleteStorySumOrder(realDepartment, curStoryKey);
        // 清除尺寸表中该订货部门备货故事包数据
        mStorageManager.deleteStorySizeOrder(realDepartment, curStoryKey);

        // 清除该备货故事包中的计数
        mStorageManager.deleteCustomerStoryNumberList(curStoryKey);
    }

    /**
     * 将数据保存到选择的备货故事包中
     *
     * @param mContext
     * @param sourceDepartment
     * @param selectedDepartments
     * @param storyId
     * @param storyTypeId
     * @param handler
     */
    public static void copyStoryOrder(Context mContext, String sourceDepartment,
            List<OrderDepartmentInfo> selectedDepartments, String storyId, String storyTypeId, Handler handler) {
        // Runs in two passes over selectedDepartments. The first clears existing orders for each
        // target, and the second copies the source package's temp rows and count to each target
        // and promotes them to the saved tables. Message 97 is sent when both passes finish.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String sourceStoryKey = createStoryKey(mContext, sourceDepartment, storyId, storyTypeId);

        // 1,删除所选订货部门的所有备货故事包对应的数据,保证所复制的备货故事包中的数据将完全与所复制的故事包的数据保存一致
        for (OrderDepartmentInfo departmentInfo : selectedDepartments) {
            // Departments without on-order info are skipped here but still receive the copy in the
            // second pass.
            CustomerStoryNumberInfo onOrderInfo = departmentInfo.getOnOrderInfo();
            if (onOrderInfo == null) {
                // 说明该备货故事包没有在该订货部门的数据故不需要处理
            } else {
                String targetDepartment = departmentInfo.getOrderDepartmentId();
                String targetStoryId = onOrderInfo.getStoryCode();
                String targetStoryTypeId = onOrderInfo.getStoryTypeCode();
                // Clearing uses the story and type ids already ordered in that target department,
                // which can differ from storyId and storyTypeId. The target department is used as
                // given, without resetDepartment.
                String targetStoryKey = createStoryKey(mContext, targetDepartment, targetStoryId, targetStoryTypeId);

                // 清除临时汇总表中该订货部门备货故事包数据
                mStorageManager.deleteStorySumOrderTemp(targetDepartment, targetStoryKey);
                // 清除临时尺寸表中该订货部门备货故事包数据
                mStorageManager.deleteStorySizeOrderTemp(targetDepartment, targetStoryKey);
                // 清除计数
                mStorageManager.deleteCustomerStoryNumberList(targetStoryKey);

                // 清除汇总表中该订货部门备货故事包数据
                mStorageManager.deleteStorySumOrder(targetDepartment, targetStoryKey);
                // 清除尺寸表中该订货部门备货故事包数据
                mStorageManager.deleteStorySizeOrder(targetDepartment, targetStoryKey);
            }
        }

        // 2,将数据复制到正式保存表
        for (OrderDepartmentInfo departmentInfo : selectedDepartments) {
            // The copy uses the source storyId and storyTypeId for every target, so each target
            // ends up holding this package under its own key.
            String targetDepartment = departmentInfo.getOrderDepartmentId();
            // After the temp copies, saveStorySumOrder and saveStorySizeOrder promote rows by
            // target key only, the same promotion step saveStoryOrder uses.
            String targetStoryKey = createStoryKey(mContext, targetDepartment, storyId, storyTypeId);

            // 复制临时汇总表中的产品信息
            mStorageManager.copyStorySumOrderTemp(sourceDepartment, sourceStoryKey, targetDepartment, targetStoryKey);
            // 复制临时尺寸表信息
            mStorageManager.copyStorySizeOrderTemp(sourceDepartment, sourceStoryKey, targetDepartment, targetStoryKey);
            // 复制订货数量信息
            mStorageManager.copyCustomerStoryNumberList(sourceDepartment, sourceStoryKey, targetDepartment,
                    targetStoryKey);

            // 复制汇总表中的产品中信息
            mStorageManager.saveStorySumOrder(targetStoryKey);
            // 复制尺寸数据
            mStorageManager.saveStorySizeOrder(targetStoryKey);
        }

        // 复制完成
        handler.sendEmptyMessage(97);
    }

    /**
     * 删除该备货故事包对应的临时数据
     *
     * @param mContext
     * @param department
     * @param storyId
     * @param storyTypeId
     */
    public static void deleteStoryOrderTemp(Context mContext, String department, String storyId, String storyTypeId) {
        // Clears only the temp tables for the package, leaving saved rows and the count as they
        // are.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);
        String curStoryKey = createStoryKey(mContext, department, storyId, storyTypeId);

        String realDepartment = department;
        if (department.contains(customerBHCode)) {
            realDepartment = resetDepartment(mContext);
        }

        // 清除临时汇总表中该订货部门备货故事包数据
        mStorageManager.deleteStorySumOrderTemp(realDepartment, curStoryKey);
        // 清除临时尺寸表中该订货部门备货故事包数据
        mStorageManager.deleteStorySizeOrderTemp(realDepartment, curStoryKey);
    }

    /**
     * 获取所有的订货部门
     *
     * @param mContext
     * @param isCopyOrder 是否是备货故事包复制操作
     * @return
     */
    public static List<OrderDepartmentInfo> getOrderDepartmentInfos(Context mContext, boolean isCopyOrder,
            String sourceDepartment) {
        // Builds the department list shown for ordering or copying. The result is empty when the
        // session flags match neither case or no departments are found.
        StorageManager mStorageManager = StorageManager.getInstance(mContext);

        String isInner = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISINNER");
        String isBuyer = ShareDataUtils.getSharedStringData(mContext, "LINING", "ISBUYER");
        String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
        String superiorCustomerCode = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "superiorCustomerCode");
        String superiorCustomerName = ShareDataUtils.getSharedStringData(mContext, "LINING",
                "superiorCustomerName");
        String userCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
        String userName = ShareDataUtils.getSharedStringData(mContext, "LINING", "userName");
        List<OrderDepartmentInfo> orderDepartmentInfos = new ArrayList<>();

        String customerCode = "";
        String customerName = "";
        // Resolves the current customer's code and name with the same flag rule as
        // getCustomerCode, so the code can be matched against department ids below.
        if ("2".equals(isInner) && "1".equals(isBuyer)) {
            customerCode = superiorCustomerCode;
            customerName = superiorCustomerName;
        } else if ("2".equals(isInner) && "2".equals(isBuyer)) {
            customerCode = userCode;
            customerName = userName;
        }

        if ("2".equals(isInner) && "1".equals(isBuyer)) {
            String districtcode = ShareDataUtils.getSharedStringData(mContext, "LINING", "lining_districtcode");

            Gson gson = new Gson();
            // The district preference holds JSON for the user; its order details entries map each
            // order session to the shop codes this buyer may order for.
            ResultBeans.UserBean userBean = gson.fromJson(districtcode, ResultBeans.UserBean.class);
            List<ResultBeans.OrderDetailsInfo> orderDetailsinfo = userBean.orderDetailsInfo;

            List<String> shopCodes = new ArrayList<>();
            if (orderDetailsinfo != null && orderDetailsinfo.size() > 0) {

                for (int i = 0; i < orderDetailsinfo.size(); i++) {

                    // Every entry is checked and the last one whose code equals the current
                    // orderDetailsCode wins; with no match the list stays empty.
                    if (orderDetailsCode.equals(orderDetailsinfo.get(i).orderDetailsCode)) {
                        shopCodes = orderDetailsinfo.get(i).shopCodes;
                    }
                }
            }
            if (shopCodes != null && shopCodes.size() > 0) {
                List<OrderDepartmentInfo> buyerDepartments = mStorageManager.getBuyerOrderDepartmentInfos(shopCodes,
                        isCopyOrder, sourceDepartment);
                if (buyerDepartments == null || buyerDepartments.isEmpty()) {
                    // 当前区域下无任何订货部门
                } else {
                    List<OrderDepartmentInfo> newBuyserDepartments = new ArrayList<>();
                    OrderDepartmentInfo customerInfo = null;
                    // The customer's own department is taken out so it is not sorted with the
                    // others; the rest are sorted by OrderDepartmentInfo's natural ordering.
                    for (OrderDepartmentInfo departmentInfo : buyerDepartments) {
                        // 将采购员订货部门从列表中剔除，放于列表开头
                        if (customerCode.equals(departmentInfo.getOrderDepartmentId())) {
                            customerInfo = departmentInfo;
                        } else {
                            newBuyserDepartments.add(departmentInfo);
                        }
                    }

                    // 采购员拥有本区域其他部门数据的选择及查看权限
                    Collections.sort(newBuyserDepartments);

                    // 将订货部门增加至集合中
                    if (customerInfo != null && !isCopyOrder) {
                        // The customer's own entry and the stocking-group entry go first, only
                        // when the customer's department was among the shop departments and the
                        // list is not for copying.
                        OrderDepartmentInfo departmentInfo = new OrderDepartmentInfo();
                        departmentInfo.setOrderDepartmentId(customerCode);
                        departmentInfo.setOrderDepartmentName(customerName);
                        departmentInfo.setOnOrder(false);
                        departmentInfo.setSelected(false);
                        orderDepartmentInfos.add(departmentInfo);

                        departmentInfo = new OrderDepartmentInfo();
                        departmentInfo.setOrderDepartmentId(customerBHCode);
                        departmentInfo.setOrderDepartmentName(customerBHName);
                        departmentInfo.setOnOrder(false);
                        departmentInfo.setSelected(false);
                        orderDepartmentInfos.add(departmentInfo);
                    }

                    // Sorted shop departments follow the two leading entries, or stand alone when
                    // copying.
                    orderDepartmentInfos.addAll(newBuyserDepartments);
                }
            } else {
                // 当前区域下无任何订货部门
            }
        } else if ("2".equals(isInner) && "2".equals(isBuyer)) {
            // For a copy list the customer's own entry and the stocking-group entry are left out.
            if (!isCopyOrder) {
                OrderDepartmentInfo departmentInfo = new OrderDepartmentInfo();
                departmentInfo.setOrderDepartmentId(customerCode);
                departmentInfo.setOrderDepartmentName(customerName);
                departmentInfo.setOnOrder(false);
                departmentInfo.setSelected(false);
                orderDepartmentInfos.add(departmentInfo);

                departmentInfo = new OrderDepartmentInfo();
                departmentInfo.setOrderDepartmentId(customerBHCode);
                departmentInfo.setOrderDepartmentName(customerBHName);
                departmentInfo.setOnOrder(false);
                departmentInfo.setSelected(false);
                orderDepartmentInfos.add(departmentInfo);
            }
            // 获取客户所拥有的订货部门
            List<OrderDepartmentInfo> buyerDepartmentInfos = mStorageManager.getCustomerDepartmentInfos(isCopyOrder,
                    sourceDepartment);
            if (buyerDepartmentInfos == null || buyerDepartmentInfos.isEmpty()) {
                // 当前区域下无任何订货部门
            } else {
                // Storage order is kept here, with no sort; the customer's own id is skipped
                // because it was already added first, or left out for copies.
                for (OrderDepartmentInfo departmentInfo : buyerDepartmentInfos) {
                    // 将客户自身订货部门从列表中剔除，已放于列表开头
                    if (!customerCode.equals(departmentInfo.getOrderDepartmentId())) {
                        orderDepartmentInfos.add(departmentInfo);
                    }
                }
            }
        }
        return orderDepartmentInfos;
    }

    public static Message createMsg(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        // obj is set only for a non-null argument, so a null obj leaves the Message field unset.
        if (obj != null) {
            msg.obj = obj;
        }
        return msg;
    }
}
