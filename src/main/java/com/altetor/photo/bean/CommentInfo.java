/*
 * Serializable record of one feedback message, holding ten String fields. It is filled either by
 * the full constructor or by the no-arg constructor plus setters. toString prints all ten fields
 * in declaration order for logging.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 留言详细信息
 */
public class CommentInfo implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable while the fields stay compatible;
	 * changing it makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6430886550286461109L;

	private String id;
	private String userCode;
	private String userName;// 用户名
	private String styleNo;// 款号
	private String feedbackInfo;// 留言内容
	/**
	 * Kept as a raw String, with no parsing or format check on set.
	 */
	private String submitTime;// 时间
	private String orderDetailsCode;
	private String areaId;
	private String baseOrderUnitId;
	private String baseOrderUnitName;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public CommentInfo() {
		super();
	}

	/**
	 * The parameters follow the field order exactly; all of them are Strings, so two swapped
	 * arguments still compile and silently land in the wrong fields.
	 */
	public CommentInfo(String id, String userCode, String userName,
			String styleNo, String feedbackInfo, String submitTime,
			String orderDetailsCode, String areaId, String baseOrderUnitId,
			String baseOrderUnitName) {
		super();
		this.id = id;
		this.userCode = userCode;
		this.userName = userName;
		this.styleNo = styleNo;
		this.feedbackInfo = feedbackInfo;
		this.submitTime = submitTime;
		this.orderDetailsCode = orderDetailsCode;
		this.areaId = areaId;
		this.baseOrderUnitId = baseOrderUnitId;
		this.baseOrderUnitName = baseOrderUnitName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public String getFeedbackInfo() {
		return feedbackInfo;
	}

	public void setFeedbackInfo(String feedbackInfo) {
		this.feedbackInfo = feedbackInfo;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrderDetailsCode() {
		return orderDetailsCode;
	}

	public void setOrderDetailsCode(String orderDetailsCode) {
		this.orderDetailsCode = orderDetailsCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getBaseOrderUnitId() {
		return baseOrderUnitId;
	}

	public void setBaseOrderUnitId(String baseOrderUnitId) {
		this.baseOrderUnitId = baseOrderUnitId;
	}

	public String getBaseOrderUnitName() {
		return baseOrderUnitName;
	}

	public void setBaseOrderUnitName(String baseOrderUnitName) {
		this.baseOrderUnitName = baseOrderUnitName;
	}

	@Override
	public String toString() {
		// String concatenation prints a null field as the word null rather than failing.
		return "CommentInfo [id=" + id + ", userCode=" + userCode
				+ ", userName=" + userName + ", styleNo=" + styleNo
				+ ", feedbackInfo=" + feedbackInfo + ", submitTime="
				+ submitTime + ", orderDetailsCode=" + orderDetailsCode
				+ ", areaId=" + areaId + ", baseOrderUnitId=" + baseOrderUnitId
				+ ", baseOrderUnitName=" + baseOrderUnitName + "]";
	}

}
