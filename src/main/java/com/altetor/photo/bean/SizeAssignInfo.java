/*
 * Records one size-assignment row made after products are added. It holds the area and order
 * session the row belongs to, the product's kinds, gender, style and size group, one size name,
 * and two long values: a size scale and the value the user entered. It is a plain mutable holder
 * with only the default constructor, it does not implement Serializable, and its toString lists
 * every field.
 */
package com.altetor.photo.bean;

/**
 * 添加完商品后配码明细表数据(调货)
 * 
 */
public class SizeAssignInfo {

    /**
     * Stays null until setId is called, because nothing in the class generates it.
     */
    private String id;
    /**
     * 区域id
     */
    private String areaId;
    /**
     * 专场id
     */
    private String subOrderGoodsId;
    /**
     * 大类
     */
    private String bigKind;
    /**
     * 性别
     */
    private String gender;
    /**
     * 小类
     */
    private String smallKind;
    /**
     * 款式
     */
    private String tempLetType;
    /**
     * 码组
     */
    private String sizeGroup;
    /**
     * 尺码名称
     */
    private String sizeName;
    /**
     * 尺码
     */
    private long sizeScale;
    /**
     * 用户输入的数据
     */
    private long userSizeScale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSubOrderGoodsId() {
        return subOrderGoodsId;
    }

    public void setSubOrderGoodsId(String subOrderGoodsId) {
        this.subOrderGoodsId = subOrderGoodsId;
    }

    public String getBigKind() {
        return bigKind;
    }

    public void setBigKind(String bigKind) {
        this.bigKind = bigKind;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSmallKind() {
        return smallKind;
    }

    public void setSmallKind(String smallKind) {
        this.smallKind = smallKind;
    }

    public String getTempLetType() {
        return tempLetType;
    }

    public void setTempLetType(String tempLetType) {
        this.tempLetType = tempLetType;
    }

    public String getSizeGroup() {
        return sizeGroup;
    }

    public void setSizeGroup(String sizeGroup) {
        this.sizeGroup = sizeGroup;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    /**
     * Both scale fields are primitive longs that start at 0, so an unset value and an explicit
     * zero look the same to anyone reading them.
     */
    public long getSizeScale() {
        return sizeScale;
    }

    public void setSizeScale(long sizeScale) {
        this.sizeScale = sizeScale;
    }

    public long getUserSizeScale() {
        return userSizeScale;
    }

    /**
     * Accepts any long, negatives included, and nothing ties it to sizeScale.
     */
    public void setUserSizeScale(long userSizeScale) {
        this.userSizeScale = userSizeScale;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order; null strings print as null and unset
        // scales print as 0.
        return "SizeAssignInfo [id=" + id + ", areaId=" + areaId
                + ", subOrderGoodsId=" + subOrderGoodsId + ", bigKind="
                + bigKind + ", gender=" + gender + ", smallKind=" + smallKind
                + ", tempLetType=" + tempLetType + ", sizeGroup=" + sizeGroup
                + ", sizeName=" + sizeName + ", sizeScale=" + sizeScale
                + ", userSizeScale=" + userSizeScale + "]";
    }

}
