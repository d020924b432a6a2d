/*
 * Describes one product placed on a side wall within an order activity: the activity code and
 * name, style code, sport, series and sub-series, material group, gender, side-wall code and
 * layout name, partition code and wall-position sort, all as text. It is Serializable and can be
 * built empty or in one step by the 13-argument constructor. After that, each field is read and
 * replaced through its own getter and setter.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class SideWallProductBean  implements Serializable{
	private static final long serialVersionUID = -1808796518872629873L;
	/**
	 * Capitalized field name; the accessors getUniqueID/setUniqueID still expose it as the bean
	 * property uniqueID, so field reflection and bean-property mapping see different names.
	 */
	private String UniqueID;//唯一ID
	private String orderActivityCode;//活动代号
	private String orderActivityName;//活动名称
	private String productCode; //款号
	private String spartName; //体育类型名称
	private String seriesName;//系列名称
	private String subSeriesName;//子系列名称
	private String matklName;//物料组码名称
	private String genderName;//性别名称
	private String sidingWallCode;//侧墙代号
	private String sidingWallName; // 侧墙版型名称
	private String partitionCode;//分区代号
	/**
	 * Kept as a String, so sorting on it as stored puts "10" before "9"; numeric order needs
	 * parsing first.
	 */
	private String positionSort; //墙位排序
	
	
	public SideWallProductBean() {
		super();
	}
	/**
	 * Copies all 13 String arguments positionally without validation; because every parameter has
	 * the same type, passing two in the wrong order compiles and silently mixes up fields.
	 */
	public SideWallProductBean(String uniqueID, String orderActivityCode,
			String orderActivityName, String productCode, String spartName,
			String seriesName, String subSeriesName, String matklName,
			String genderName, String sidingWallCode, String sidingWallName, 
			String partitionCode ,String positionSort) {
		super();
		this.UniqueID = uniqueID;
		this.orderActivityCode = orderActivityCode;
		this.orderActivityName = orderActivityName;
		this.productCode = productCode;
		this.spartName = spartName;
		this.seriesName = seriesName;
		this.subSeriesName = subSeriesName;
		this.matklName = matklName;
		this.genderName = genderName;
		this.sidingWallCode = sidingWallCode;
		this.sidingWallName = sidingWallName;
		this.partitionCode = partitionCode;
		this.positionSort = positionSort;
	}
	public String getUniqueID() {
		return UniqueID;
	}
	/**
	 * Assigns without this. because the lower-case parameter name already differs from the field
	 * UniqueID.
	 */
	public void setUniqueID(String uniqueID) {
		UniqueID = uniqueID;
	}
	public String getOrderActivityCode() {
		return orderActivityCode;
	}
	public void setOrderActivityCode(String orderActivityCode) {
		this.orderActivityCode = orderActivityCode;
	}
	public String getOrderActivityName() {
		return orderActivityName;
	}
	public void setOrderActivityName(String orderActivityName) {
		this.orderActivityName = orderActivityName;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getSpartName() {
		return spartName;
	}
	public void setSpartName(String spartName) {
		this.spartName = spartName;
	}
	public String getSeriesName() {
		return seriesName;
	}
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
	public String getSubSeriesName() {
		return subSeriesName;
	}
	public void setSubSeriesName(String subSeriesName) {
		this.subSeriesName = subSeriesName;
	}
	public String getMatklName() {
		return matklName;
	}
	public void setMatklName(String matklName) {
		this.matklName = matklName;
	}
	public String getGenderName() {
		return genderName;
	}
	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}
	public String getSidingWallCode() {
		return sidingWallCode;
	}
	public void setSidingWallCode(String sidingWallCode) {
		this.sidingWallCode = sidingWallCode;
	}
	public String getSidingWallName() {
		return sidingWallName;
	}
	public void setSidingWallName(String sidingWallName) {
		this.sidingWallName = sidingWallName;
	}
	public String getPartitionCode() {
		return partitionCode;
	}
	public void setPartitionCode(String partitionCode) {
		this.partitionCode = partitionCode;
	}
	public String getPositionSort() {
		return positionSort;
	}
	public void setPositionSort(String positionSort) {
		this.positionSort = positionSort;
	}
	
}
