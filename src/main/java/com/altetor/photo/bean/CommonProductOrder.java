/*
 * Serializable record that ties a style number in an area to a minimum order quantity, keyed by a
 * Long id.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class CommonProductOrder implements Serializable {

	private static final long serialVersionUID = 5768811245455634521L;
	/**
	 * Boxed Long, so it is null until assigned; unboxing a null value into a long throws
	 * NullPointerException.
	 */
	private Long uniqueID;// 唯一标识 / 普通款自订购活动唯一标识
	private String areaID;// 所属区域ID
	private String styleNo;// 款号
	/**
	 * Primitive int, so the no-arg constructor leaves it at 0 rather than null, and an unset
	 * minimum cannot be told apart from an actual zero.
	 */
	private int minOrderAmount;// 单款最小起定量

	public CommonProductOrder() {
		super();
	}

	public CommonProductOrder(Long uniqueID, String areaID, String styleNo,
			int minOrderAmount) {
		super();
		this.uniqueID = uniqueID;
		this.areaID = areaID;
		this.styleNo = styleNo;
		this.minOrderAmount = minOrderAmount;
	}

	public Long getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getAreaID() {
		return areaID;
	}

	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public int getMinOrderAmount() {
		return minOrderAmount;
	}

	public void setMinOrderAmount(int minOrderAmount) {
		this.minOrderAmount = minOrderAmount;
	}

}
