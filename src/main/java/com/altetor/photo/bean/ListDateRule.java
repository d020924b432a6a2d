/*
 * Serializable record that ties a style number and a bargain month to a location given by
 * province, city, partition code and area. Every field, including the id, is a String set through
 * the constructor or the setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 出货开始时间
 * 
 */
public class ListDateRule implements Serializable {

	private static final long serialVersionUID = -2507882423189181845L;
	/**
	 * A String here, unlike the Long ids in the sibling records, so ids compare by text.
	 */
	private String uniqueID;// 唯一标识
	private String city;
	private String styleNo;// 款号
	/**
	 * Stored as given, with no range or format check on the month.
	 */
	private String bargainMonth;
	private String province;
	private String partitionCode;
	private String areaID;// 区域编号

	public ListDateRule() {
		super();
	}

	/**
	 * All seven parameters are Strings, in field order; city comes second and province fifth, so
	 * mixing them up compiles silently.
	 */
	public ListDateRule(String uniqueID, String city, String styleNo,
			String bargainMonth, String province, String partitionCode,
			String areaID) {
		super();
		this.uniqueID = uniqueID;
		this.city = city;
		this.styleNo = styleNo;
		this.bargainMonth = bargainMonth;
		this.province = province;
		this.partitionCode = partitionCode;
		this.areaID = areaID;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public String getBargainMonth() {
		return bargainMonth;
	}

	public void setBargainMonth(String bargainMonth) {
		this.bargainMonth = bargainMonth;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getPartitionCode() {
		return partitionCode;
	}

	public void setPartitionCode(String partitionCode) {
		this.partitionCode = partitionCode;
	}

	public String getAreaID() {
		return areaID;
	}

	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}

}
