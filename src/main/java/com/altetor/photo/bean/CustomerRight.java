/*
 * Serializable record that links a customer code, an area and a sub-order goods id under a Long
 * id.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 关联版型表
 * 
 */
public class CustomerRight implements Serializable {

	private static final long serialVersionUID = -7311197191198206692L;
	/**
	 * Boxed Long, null until set by the constructor or the setter, unlike the primitive ids used
	 * elsewhere.
	 */
	private Long uniqueID;
	private String customCode;// 客户表id
	private String areaID;// 区域ID
	private String subOrderGoodsID;// 购货编号

	public CustomerRight() {
		super();
	}

	/**
	 * Stores the four values exactly as given, with no null or format checks; the parameter order
	 * matches the getter and field order.
	 */
	public CustomerRight(Long uniqueID, String customCode, String areaID,
			String subOrderGoodsID) {
		super();
		this.uniqueID = uniqueID;
		this.customCode = customCode;
		this.areaID = areaID;
		this.subOrderGoodsID = subOrderGoodsID;
	}

	public Long getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getCustomCode() {
		return customCode;
	}

	public void setCustomCode(String customCode) {
		this.customCode = customCode;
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

}
