package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 款式评分（单项）
 */
public class ScoreInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 4591160445418939495L;
	private String userCode;
	private String userName;// 用户名
	private String styleNo;// 款号
	private String orderDetailsCode;
	private String areaId;
	private String baseOrderUnitId;
	private String baseOrderUnitName;
	/**
	 * One object holds one score item, so a style rated on several items needs several objects.
	 */
	private String scoreName;// 评分项
	/**
	 * The value is held as text, so it may be null or non-numeric and must be converted before any
	 * arithmetic.
	 */
	private String scoreValue;// 分值

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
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

	public String getScoreName() {
		return scoreName;
	}

	public void setScoreName(String scoreName) {
		this.scoreName = scoreName;
	}

	public String getScoreValue() {
		return scoreValue;
	}

	public void setScoreValue(String scoreValue) {
		this.scoreValue = scoreValue;
	}
}
