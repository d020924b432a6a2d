/*
 * Holds one style's mark and mark coefficient within an order session detail, as a Serializable
 * bean with an int id and five text fields, each accessed through a plain getter and setter.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class ProductMarkBean implements Serializable{
	private static final long serialVersionUID = 8442315396736396292L;
	private int id;
	private String orderCode; //订货专场代号
	private String orderDetailsCode;//订货专场明细代码
	private String productCode;//款号代码
	private String productMark;//款号代号
	/**
	 * Held as a String, so the coefficient is neither parsed nor range-checked; whoever reads it
	 * has to convert it and expect null.
	 */
	private String markPercent;//促销爆炸系数
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getOrderDetailsCode() {
		return orderDetailsCode;
	}
	public void setOrderDetailsCode(String orderDetailsCode) {
		this.orderDetailsCode = orderDetailsCode;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductMark() {
		return productMark;
	}
	public void setProductMark(String productMark) {
		this.productMark = productMark;
	}
	public String getMarkPercent() {
		return markPercent;
	}
	public void setMarkPercent(String markPercent) {
		this.markPercent = markPercent;
	}
	
	

	
}
