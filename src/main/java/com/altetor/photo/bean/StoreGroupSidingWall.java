/*
 * Links a store group to a side-wall layout and partition within an order activity, identified by
 * the activity code and name, as a Serializable bean of six text fields. It can be built empty or
 * all at once by the six-argument constructor, then read or changed through getters and setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class StoreGroupSidingWall implements Serializable{
	private static final long serialVersionUID = 5224339189392654903L;
	/**
	 * Capitalized field name; bean tools see it through getUniqueID/setUniqueID as the property
	 * uniqueID, while field-based reflection sees UniqueID.
	 */
	private String UniqueID;//唯一ID
	private String orderActivityCode;//活动代号
	private String orderActivityName;//活动名称
	private String partitionCode; //分区代号
	private String sidingWallName;//侧墙版型名称
	private String storeGroupName;//店群名称
	
	
	public StoreGroupSidingWall() {
		super();
	}
	/**
	 * Assigns the six String arguments positionally with no checks, so nulls are stored as given.
	 */
	public StoreGroupSidingWall(String uniqueID, String orderActivityCode,
			String orderActivityName, String partitionCode, String sidingWallName,
			String storeGroupName) {
		super();
		this.UniqueID = uniqueID;
		this.orderActivityCode = orderActivityCode;
		this.orderActivityName = orderActivityName;
		this.partitionCode = partitionCode;
		this.sidingWallName = sidingWallName;
		this.storeGroupName = storeGroupName;
	}
	public String getUniqueID() {
		return UniqueID;
	}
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
	public String getPartitionCode() {
		return partitionCode;
	}
	public void setPartitionCode(String partitionCode) {
		this.partitionCode = partitionCode;
	}
	public String getSidingWallName() {
		return sidingWallName;
	}
	public void setSidingWallName(String sidingWallName) {
		this.sidingWallName = sidingWallName;
	}
	public String getStoreGroupName() {
		return storeGroupName;
	}
	public void setStoreGroupName(String storeGroupName) {
		this.storeGroupName = storeGroupName;
	}
	
	
}
