/*
 * Serializable record that pairs a size name with a style number in an area, under a Long id.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 型号
 * 
 */
public class FactSize implements Serializable {

	private static final long serialVersionUID = 7921607484939823650L;
	/**
	 * Boxed Long, null until assigned; unboxing it while null throws NullPointerException.
	 */
	private Long uniqueID;
	private String sizeName;// 规格
	private String styleNo;// 型号
	private String areaID;// 区域ID

	public FactSize() {
		super();
	}

	/**
	 * sizeName comes before styleNo, and both are Strings, so passing them the other way round
	 * compiles without error.
	 */
	public FactSize(Long uniqueID, String sizeName, String styleNo,
			String areaID) {
		super();
		this.uniqueID = uniqueID;
		this.sizeName = sizeName;
		this.styleNo = styleNo;
		this.areaID = areaID;
	}

	public Long getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public String getAreaID() {
		return areaID;
	}

	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}
}
