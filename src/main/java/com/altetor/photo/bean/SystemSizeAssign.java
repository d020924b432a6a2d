/*
 * Holds one size-assignment row. The row is keyed by order unit, order subject, style major and
 * minor category, gender, template type, size group and size name. It carries a system size
 * coefficient beside a user-defined one. It can be built empty and filled by setters, or filled in
 * one call by the positional constructor. No method chooses between the two coefficients or
 * validates any field.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * systemSizeAssign表
 */
public class SystemSizeAssign implements Serializable{
	
	/**
	 * Fixed stream identifier. Changing it invalidates previously serialized copies.
	 */
	private static final long serialVersionUID = 6491794049905829528L;
	/**
	 * A primitive long, so an object from the no-arg constructor has id 0 rather than null.
	 */
	private long _id;//_id
	private String areaID;//订货单位
	private String subOrderGoodsID;//订货主题
	private String bigKind;//款式大类
    private String gender;//性别
    private String smallKind;//款式小类
    private String templetType;//板型
    private String sizeGroup;//尺码组
    private String sizeName;//尺码
    /**
     * A long, so a coefficient can only be a whole number. A fractional ratio such as 0.5 cannot
     * be stored without scaling.
     */
    private long sizeScale;//尺码系数
    /**
     * Kept separately from sizeScale. This class applies no fallback, so a caller wanting the
     * system value when no user value exists must decide that itself.
     */
    private long userSizeScale;//用户自定义尺码系数
    
	/**
	 * Leaves the Strings null and both coefficients and the id at 0.
	 */
	public SystemSizeAssign() {
	}
	/**
	 * The arguments map to fields in declaration order. sizeScale and userSizeScale are adjacent
	 * longs, so swapping them compiles unnoticed.
	 */
	public SystemSizeAssign(long _id, String areaID, String subOrderGoodsID,
			String bigKind, String gender, String smallKind,
			String templetType, String sizeGroup, String sizeName,
			long sizeScale, long userSizeScale) {
		this._id = _id;
		this.areaID = areaID;
		this.subOrderGoodsID = subOrderGoodsID;
		this.bigKind = bigKind;
		this.gender = gender;
		this.smallKind = smallKind;
		this.templetType = templetType;
		this.sizeGroup = sizeGroup;
		this.sizeName = sizeName;
		this.sizeScale = sizeScale;
		this.userSizeScale = userSizeScale;
	}
	
	/**
	 * The underscore name yields a bean property called "_id".
	 */
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public String getAreaID() {
		return areaID;
	}
	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}
	public String getSubOrderGoodsID() {
		return subOrderGoodsID;
	}
	public void setSubOrderGoodsID(String subOrderGoodsID) {
		this.subOrderGoodsID = subOrderGoodsID;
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
	public String getTempletType() {
		return templetType;
	}
	public void setTempletType(String templetType) {
		this.templetType = templetType;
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
	public long getSizeScale() {
		return sizeScale;
	}
	public void setSizeScale(long sizeScale) {
		this.sizeScale = sizeScale;
	}
	public long getUserSizeScale() {
		return userSizeScale;
	}
	public void setUserSizeScale(long userSizeScale) {
		this.userSizeScale = userSizeScale;
	}
	
	
	
	

}
