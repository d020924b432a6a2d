/*
 * Holds one education-line product row as plain mutable fields: five text attributes plus an
 * integer sort key. Each field is read and written through a matching getter and setter, with no
 * checks or conversion.
 */
package com.altetor.photo.bean;

/**
 *教育专营产品信息
 */
public class ProductEducationInfo {

    /**
     * 商品描述
     */
    private String classTyle;
    /**
     * 大类
     */
    private String bigKind;
    /**
     * 款号
     */
    private String styleNo;
    /**
     * 性别
     */
    private String gender;
    /**
     * 款式名称
     */
    private String styleName;

    /**
     * 排序字段
     */
    private int productOrder;

    public String getClassTyle() {
        return classTyle;
    }

    public void setClassTyle(String classTyle) {
        this.classTyle = classTyle;
    }

    public String getBigKind() {
        return bigKind;
    }

    public void setBigKind(String bigKind) {
        this.bigKind = bigKind;
    }

    public String getStyleNo() {
        return styleNo;
    }

    public void setStyleNo(String styleNo) {
        this.styleNo = styleNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Returns 0 until set, because an unassigned int field starts at zero, so a row whose order
     * was never set looks the same as one given order 0.
     */
    public int getProductOrder() {
        return productOrder;
    }

    /**
     * Stores any int, negatives included, because no range is enforced here.
     */
    public void setProductOrder(int productOrder) {
        this.productOrder = productOrder;
    }
}
