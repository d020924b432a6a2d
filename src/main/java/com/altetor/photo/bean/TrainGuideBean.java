/*
 * Holds one training-guide row for an order activity: series, major partition, style type, gender,
 * style name and a training slide sort key. It is a plain serializable holder, built empty or
 * positionally and adjusted through setters. No method validates the fields or gives them an
 * order.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class TrainGuideBean implements Serializable {

	/**
	 * Fixed stream identifier. Changing it breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = -9172954752360067582L;
	/**
	 * The field name is capitalized, but the accessors are getUniqueID and setUniqueID. Bean
	 * introspection therefore reports the property as uniqueID, and field-based serializers see
	 * UniqueID.
	 */
	private String UniqueID;
	private String	orderActivityCode;//订单活动代码
	private String	seriesName;//系列名称
	private String	spartName;//大分区
	private String	styleType;//款式类别
	private String	genderName;//性别
	private String	styleName;//款式名称
	/**
	 * The sort key is a String. If compared as text, "10" orders before "2", so numeric ordering
	 * needs parsing or zero padding.
	 */
	private String	trainPPTSort;//培训PPT排序
	
	
	public TrainGuideBean() {
	}


	/**
	 * The parameter UniqueID shadows the field, which is why the assignment below uses this.
	 */
	public TrainGuideBean(String UniqueID, String orderActivityCode,
			String seriesName, String spartName, String styleType,
			String genderName, String styleName, String trainPPTSort) {
		super();
		this.UniqueID = UniqueID;
		this.orderActivityCode = orderActivityCode;
		this.seriesName = seriesName;
		this.spartName = spartName;
		this.styleType = styleType;
		this.genderName = genderName;
		this.styleName = styleName;
		this.trainPPTSort = trainPPTSort;
	}


	public String getUniqueID() {
		return UniqueID;
	}
	public void setUniqueID(String uniqueID) {
		// The parameter is lowercase here, so it does not shadow the field, and the bare
		// assignment writes the field.
		UniqueID = uniqueID;
	}
	public String getOrderActivityCode() {
		return orderActivityCode;
	}
	public void setOrderActivityCode(String orderActivityCode) {
		this.orderActivityCode = orderActivityCode;
	}
	public String getSeriesName() {
		return seriesName;
	}
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
	public String getSpartName() {
		return spartName;
	}
	public void setSpartName(String spartName) {
		this.spartName = spartName;
	}
	public String getStyleType() {
		return styleType;
	}
	public void setStyleType(String styleType) {
		this.styleType = styleType;
	}
	public String getGenderName() {
		return genderName;
	}
	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}
	public String getStyleName() {
		return styleName;
	}
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}
	public String getTrainPPTSort() {
		return trainPPTSort;
	}
	public void setTrainPPTSort(String trainPPTSort) {
		this.trainPPTSort = trainPPTSort;
	}
	
	
}
