/*
 * Holds one style's score entry for an order session detail as a Serializable bean: the session
 * and detail codes, the detail's name, a score code and an average coefficient. Its fields are
 * read and written only through plain getters and setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class ProductProductScoreBean  implements Serializable{
	private static final long serialVersionUID = 8285369976003876186L;
	/**
	 * An int, so it reads 0 until set and cannot signal absence the way a null wrapper could.
	 */
	private int id;
	private String orderCode; //订货专场代号
	private String orderDetailsCode;//订货专场明细代码
	private String orderDetailsName;//订货专场明细名称
	private String productCode;//款号代码
	private String scoreText; //评分代号
	/**
	 * Text rather than a number, so an average such as 4.5 is stored exactly as given and is never
	 * computed here.
	 */
	private String scoreAverage;//评分平均系数 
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
	public String getOrderDetailsName() {
		return orderDetailsName;
	}
	public void setOrderDetailsName(String orderDetailsName) {
		this.orderDetailsName = orderDetailsName;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getScoreText() {
		return scoreText;
	}
	public void setScoreText(String scoreText) {
		this.scoreText = scoreText;
	}
	public String getScoreAverage() {
		return scoreAverage;
	}
	public void setScoreAverage(String scoreAverage) {
		this.scoreAverage = scoreAverage;
	}
	
	
	
}
