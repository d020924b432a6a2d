/*
 * Pairs a style number and style with an area id and an order session id, plus a boxed unique id,
 * as a Serializable bean. It can be built empty or filled in one call by the five-argument
 * constructor.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class ProductRight implements Serializable {
	private static final long serialVersionUID = 8518439351048745917L;

	// Fields
	private Long uniqueID;// 唯一id
	private String styleNo;// 款号
	private String productStyle;// 款式
	private String areaID;// 类型id
    private String subOrderGoodsID;// 订货专场id
	
	public ProductRight() {
	}

	/**
	 * Assigns the five arguments in order without checks, so null or empty values are kept as
	 * passed.
	 */
	public ProductRight(Long uniqueID, String styleNo, String productStyle,
			String areaID, String subOrderGoodsID) {
		super();
		this.uniqueID = uniqueID;
		this.styleNo = styleNo;
		this.productStyle = productStyle;
		this.areaID = areaID;
		this.subOrderGoodsID = subOrderGoodsID;
	}

	/**
	 * Null on an instance made with the no-argument constructor until set.
	 */
	public Long getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public String getProductStyle() {
		return productStyle;
	}

	public void setProductStyle(String productStyle) {
		this.productStyle = productStyle;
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
