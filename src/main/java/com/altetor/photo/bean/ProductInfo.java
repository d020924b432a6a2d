/*
 * Carries one orderable product's attributes as a Serializable bean: catalog codes and
 * classification, price, order and transfer dates, display placement, child-shoe size and sex
 * codes, and an online/offline flag, all as text, plus an ordered quantity, a reference value and
 * a selection flag. An object is either built empty and filled through setters, or built in one
 * step by the 31-argument constructor, which covers the catalog fields but not the per-order ones.
 * Nothing is validated or converted, so each getter returns exactly what was last stored, and
 * toString renders most fields for logging.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 商品实体类
 */
public class ProductInfo implements Serializable {
    /**
     * Fixed so that a serialized ProductInfo can still be read back after compatible edits to the
     * class; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3932624964657602015L;

    // Fields
    private Long uniqueID;//唯一ID
    private String infoorderActivityCode;//信息要货活动代码
    /**
     * Carried and copied by the full constructor but not printed by toString.
     */
    private String modelNo;//模板型号
    private String styleNo;//款号
    private String bigKind;//大类
    private String middleKind;//中类
    private String smallKind;//小类
    private String classType;//商品描述
    private String gender;//性别
    private String upDownClothing;//上下衣
    private String season;//季节
    private String color;//颜色
    private String templetType;// 款式名称
    /**
     * Kept as text, so no numeric parsing or rounding happens here; code that computes with the
     * price has to parse it and handle a null or non-numeric value itself.
     */
    private String clothingPrice;// 商品吊牌价
    private String productName;// 商品名称
    private String unit;// 单位
    private String bargainMonth;//可调货月份
    private String bargainDate;//截止日期
    /**
     * The order window bounds are plain strings with no format enforced, so comparing them as
     * stored gives text order, which matches date order only if every value uses the same
     * zero-padded layout.
     */
    private String orderStartDate;//订货开始日
    private String orderEndDate;//订货截止日
    private String sizeGroup;//尺码组

    private String borgCode;// 铺货顺序
    private String borgName;//款式活动的备注信息可以判断是旗舰店优先
    private String orderDepartment;//下单部门
    private String wallPositionSort;// 墙位

    /**
     * Starts at 0 and is set only through setQuantity, because the full constructor leaves it
     * untouched.
     */
    private int quantity;//数量
    private String refValue;// 参考最小值或最大值

    /**
     * Starts as false, so a freshly built product counts as not yet added; the accessor pair
     * isSelect()/setSelect makes JavaBeans tools see a boolean property named select, not
     * isSelect.
     */
    private boolean isSelect = false;// 是否添加商品

    private String psMdclassCode; // 陈列位置分类代号
    private String psMdclassName; // 陈列位置名称
    /**
     * The six child-size, child-sex and online/offline fields default to "" instead of null, so a
     * no-argument instance returns empty strings for them; the full constructor overwrites them
     * with whatever is passed, null included.
     */
    private String sizeChildName = ""; // 童鞋尺码名称，默认 ""
    private String sizeChildCode = ""; // 童鞋尺码编号，默认 ""
    private String childSexName = ""; // 童鞋性别 名称，默认 ""
    private String childSexCode = ""; // 童鞋性别 代号，默认 ""
    private String onAndOffLineName = "";// 线上线下名称，默认 ""
    private String onAndOffLineCode = "";// 线上线下代码，默认 ""

    /**
     * Leaves every reference field null except the six that default to "", with quantity at 0 and
     * isSelect false; the rest are filled through setters.
     */
    public ProductInfo() {
    }

    /**
     * Copies its 31 arguments straight into the matching fields without validation.
     * orderDepartment, wallPositionSort, quantity, refValue and isSelect are not parameters, so
     * they keep their defaults and need setter calls afterwards. The arguments are positional and
     * almost all Strings, so swapping two of them still compiles and silently mixes up fields.
     */
    public ProductInfo(Long uniqueID, String infoorderActivityCode,
                       String modelNo, String styleNo, String bigKind,
                       String middleKind, String smallKind, String classType,
                       String gender, String upDownClothing, String season,
                       String color, String templetType, String clothingPrice,
                       String productName, String unit, String bargainMonth,
                       String bargainDate, String orderStartDate,
                       String orderEndDate, String sizeGroup, String borgCode,
                       String borgName, String psMdclassCode,
                       String psMdclassName, String sizeChildName,
                       String sizeChildCode, String childSexName,
                       String childSexCode, String onAndOffLineName,
                       String onAndOffLineCode) {
        // Calls Object's constructor explicitly, which has no effect beyond the implicit call.
        super();
        this.uniqueID = uniqueID;
        this.infoorderActivityCode = infoorderActivityCode;
        this.modelNo = modelNo;
        this.styleNo = styleNo;
        this.bigKind = bigKind;
        this.middleKind = middleKind;
        this.smallKind = smallKind;
        this.classType = classType;
        this.gender = gender;
        this.upDownClothing = upDownClothing;
        this.season = season;
        this.color = color;
        this.templetType = templetType;
        this.clothingPrice = clothingPrice;
        this.productName = productName;
        this.unit = unit;
        this.bargainMonth = bargainMonth;
        this.bargainDate = bargainDate;
        this.orderStartDate = orderStartDate;
        this.orderEndDate = orderEndDate;
        this.sizeGroup = sizeGroup;
        this.borgCode = borgCode;
        this.borgName = borgName;
        this.psMdclassCode = psMdclassCode;
        this.psMdclassName = psMdclassName;
        this.sizeChildName = sizeChildName;
        this.sizeChildCode = sizeChildCode;
        this.childSexName = childSexName;
        this.childSexCode = childSexCode;
        this.onAndOffLineName = onAndOffLineName;
        this.onAndOffLineCode = onAndOffLineCode;
    }

    /**
     * Returns the boxed id, which is null on a no-argument instance until set, so unboxing it
     * straight into a long would throw NullPointerException.
     */
    public Long getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(Long uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getInfoorderActivityCode() {
        return infoorderActivityCode;
    }

    public void setInfoorderActivityCode(String infoorderActivityCode) {
        this.infoorderActivityCode = infoorderActivityCode;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getStyleNo() {
        return styleNo;
    }

    public void setStyleNo(String styleNo) {
        this.styleNo = styleNo;
    }

    public String getBigKind() {
        return bigKind;
    }

    public void setBigKind(String bigKind) {
        this.bigKind = bigKind;
    }

    public String getMiddleKind() {
        return middleKind;
    }

    public void setMiddleKind(String middleKind) {
        this.middleKind = middleKind;
    }

    public String getSmallKind() {
        return smallKind;
    }

    public void setSmallKind(String smallKind) {
        this.smallKind = smallKind;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUpDownClothing() {
        return upDownClothing;
    }

    public void setUpDownClothing(String upDownClothing) {
        this.upDownClothing = upDownClothing;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    public String getClothingPrice() {
        return clothingPrice;
    }

    public void setClothingPrice(String clothingPrice) {
        this.clothingPrice = clothingPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBargainMonth() {
        return bargainMonth;
    }

    public void setBargainMonth(String bargainMonth) {
        this.bargainMonth = bargainMonth;
    }

    public String getBargainDate() {
        return bargainDate;
    }

    public void setBargainDate(String bargainDate) {
        this.bargainDate = bargainDate;
    }

    public String getOrderStartDate() {
        return orderStartDate;
    }

    public void setOrderStartDate(String orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public String getOrderEndDate() {
        return orderEndDate;
    }

    public void setOrderEndDate(String orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public String getSizeGroup() {
        return sizeGroup;
    }

    public void setSizeGroup(String sizeGroup) {
        this.sizeGroup = sizeGroup;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns null until set, because neither constructor assigns refValue.
     */
    public String getRefValue() {
        return refValue;
    }

    public void setRefValue(String refValue) {
        this.refValue = refValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getBorgCode() {
        return borgCode;
    }

    public void setBorgCode(String borgCode) {
        this.borgCode = borgCode;
    }

    public String getBorgName() {
        return borgName;
    }

    public void setBorgName(String borgName) {
        this.borgName = borgName;
    }

    /**
     * orderDepartment and wallPositionSort are assigned only through their setters, since neither
     * constructor takes them, and toString leaves both out.
     */
    public String getOrderDepartment() {
        return orderDepartment;
    }

    public void setOrderDepartment(String orderDepartment) {
        this.orderDepartment = orderDepartment;
    }

    /**
     * Stored as a String, so sorting on the value as stored puts "10" before "9".
     */
    public String getWallPositionSort() {
        return wallPositionSort;
    }

    public void setWallPositionSort(String wallPositionSort) {
        this.wallPositionSort = wallPositionSort;
    }

    public String getPsMdclassCode() {
        return psMdclassCode;
    }

    public void setPsMdclassCode(String psMdclassCode) {
        this.psMdclassCode = psMdclassCode;
    }

    public String getPsMdclassName() {
        return psMdclassName;
    }

    public void setPsMdclassName(String psMdclassName) {
        this.psMdclassName = psMdclassName;
    }

    /**
     * Returns "" rather than null on a no-argument instance, because of the field default.
     */
    public String getSizeChildName() {
        return sizeChildName;
    }

    public void setSizeChildName(String sizeChildName) {
        this.sizeChildName = sizeChildName;
    }

    public String getSizeChildCode() {
        return sizeChildCode;
    }

    public void setSizeChildCode(String sizeChildCode) {
        this.sizeChildCode = sizeChildCode;
    }

    public String getChildSexName() {
        return childSexName;
    }

    public void setChildSexName(String childSexName) {
        this.childSexName = childSexName;
    }

    public String getChildSexCode() {
        return childSexCode;
    }

    public void setChildSexCode(String childSexCode) {
        this.childSexCode = childSexCode;
    }

    public String getOnAndOffLineName() {
        return onAndOffLineName;
    }

    public void setOnAndOffLineName(String onAndOffLineName) {
        this.onAndOffLineName = onAndOffLineName;
    }

    public String getOnAndOffLineCode() {
        return onAndOffLineCode;
    }

    public void setOnAndOffLineCode(String onAndOffLineCode) {
        this.onAndOffLineCode = onAndOffLineCode;
    }

    @Override
    public String toString() {
        // Builds a bracketed name=value list. modelNo, middleKind, upDownClothing, borgCode,
        // borgName, orderDepartment and wallPositionSort are not included, templetType is printed
        // under the lowercase label templettype, and null fields print as the text null.
        return "ProductInfo [ uniqueID=" + uniqueID + ", styleNo=" + styleNo
                + ", bigKind=" + bigKind + ", smallKind="
                + smallKind + ", classType=" + classType + ", gender="
                + gender + ", season=" + season + ", color=" + color
                + ", clothingPrice=" + clothingPrice + ", productName="
                + productName + ", unit=" + unit + ", bargainMonth="
                + bargainMonth + ", bargainDate=" + bargainDate
                + ", orderStartDate=" + orderStartDate + ", orderEndDate="
                + orderEndDate + ", sizeGroup=" + sizeGroup + ", quantity="
                + quantity + ", refValue=" + refValue + ", isSelect="
                + isSelect + ", templettype=" + templetType
                + ", infoorderActivityCode=" + infoorderActivityCode
                + ", psMdclassCode=" + psMdclassCode
                + ", psMdclassName=" + psMdclassName + ", sizeChildName="
                + sizeChildName + ", sizeChildCode=" + sizeChildCode
                + ", childSexName=" + childSexName + ", childSexCode="
                + childSexCode + ", onAndOffLineName=" + onAndOffLineName
                + ", onAndOffLineCode=" + onAndOffLineCode + " ]";
    }

}
