package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 订单统计
 */
public class ToatalStatisticsInfo implements Serializable {

	private static final long serialVersionUID = 2075106935183951002L;
	private String orderdepartment;// 下单部门
	/**
	 * Counts and money are all held as text, so they may be null or non-numeric and need
	 * converting before any total.
	 */
	private String skuCount;// 款数
	private String orderCount;// 订货量
	private String orderMoney;// 金额

	public String getOrderdepartment() {
		return orderdepartment;
	}

	public void setOrderdepartment(String orderdepartment) {
		this.orderdepartment = orderdepartment;
	}

	public String getSkuCount() {
		return skuCount;
	}

	public void setSkuCount(String skuCount) {
		this.skuCount = skuCount;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
}
