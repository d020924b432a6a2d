/*
 * Serializable record of one size entry within a size group for a customer and sub-order in an
 * area. It carries product kind fields and two percentage figures, the system default and the
 * customer's own. It is filled by the twelve-argument constructor or by the no-arg constructor
 * plus setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 规格组表
 * 
 */
public class CustomerSizeAssign implements Serializable {

	private static final long serialVersionUID = -3403290640765755585L;
	/**
	 * Primitive long, so an object made with the no-arg constructor has id 0, which cannot be told
	 * apart from a real id of 0.
	 */
	private long _id;
	private String areaID;// 区域ID
	private String subOrderGoodsID;// 子订单id
	private String userCode;// 客户表id
	private String bigKind;
	private String gender;
	private String smallKind;
	private String templetType;
	private String sizeGroup;// 规格组名称
	private String sizeName;// 规格
	/**
	 * Whole-number long, so a fractional percentage cannot be stored; it defaults to 0 when unset.
	 */
	private long sizeScale;// 系统默认百分比
	/**
	 * Kept beside the default value rather than replacing it, so both figures travel together; it
	 * also defaults to 0 when unset.
	 */
	private long userSizeScale;// 客户自定义百分比

	public CustomerSizeAssign() {
		super();
	}

	/**
	 * The parameters follow field order; the ten String arguments in the middle are easy to swap,
	 * because a swap still compiles.
	 */
	public CustomerSizeAssign(long _id, String areaID, String subOrderGoodsID,
			String userCode, String bigKind, String gender, String smallKind,
			String templetType, String sizeGroup, String sizeName,
			long sizeScale, long userSizeScale) {
		super();
		this._id = _id;
		this.areaID = areaID;
		this.subOrderGoodsID = subOrderGoodsID;
		this.userCode = userCode;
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
	 * Accessor names keep the underscore of the field, as get_id and set_id, so anything that maps
	 * properties by name sees "_id".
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
