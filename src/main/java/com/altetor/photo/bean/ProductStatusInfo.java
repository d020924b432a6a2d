package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 款式标记（A/B/C/D/NO）
 */
public class ProductStatusInfo implements Serializable {

	private static final long serialVersionUID = 1555588320498602876L;
	private String userCode;// 用户编码
	private String orderDetailsCode;// 订货会编码
	private String styleno;// 款号
	/**
	 * MineOrderAdapter writes exactly one of A, B, C, D or NO here and compares against these
	 * strings.
	 */
	private String status;// 标记
	/**
	 * MineOrderAdapter.changeStatus never sets remark or reserve, so they are null on records it
	 * builds.
	 */
	private String remark;// 备注
	private String reserve;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getOrderDetailsCode() {
		return orderDetailsCode;
	}

	public void setOrderDetailsCode(String orderDetailsCode) {
		this.orderDetailsCode = orderDetailsCode;
	}

	public String getStyleno() {
		return styleno;
	}

	public void setStyleno(String styleno) {
		this.styleno = styleno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
