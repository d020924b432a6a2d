/*
 * Holds one user's data-permission scope for an order subject, and is intended to be read as a
 * whole. Each level of the customer and region hierarchy is stored as a code and name pair: order
 * unit, direct customer, upper customer, area center, province region, province and city.
 * Partition is the exception and has only a code. Retailer code and name follow. The object is
 * built empty or through a 19-argument positional constructor. Nothing checks that the levels
 * agree with one another or that a code has a matching name.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**用户数据权限
 */
public class UserDataRight implements Serializable {
	/**
	 * Fixed stream identifier. Altering it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 965074027044663567L;
 
	/**
	 * Boxed, so it can be null, unlike the primitive ids in SystemSizeAssign and TechPlatformInfo.
	 */
	private Long uniqueID;
	/**
	 * The scope is per order subject, so one user can hold several of these objects with different
	 * values here.
	 */
	private String orderGoodsID; // 订货主题
	
	//订货客户/订货单位
	private String baseOrderUnitID;// 订货客户编码
	private String baseOrderUnitName;// 订货客户名称

	//直属客户
	private String customCode; //直属客户编码
	private String customName; //直属客户名称
	
	//上级客户
	private String upCustomCode; //上级客户编码
	private String upCustomName; //上级客户名称
	
	//区域中心
	private String areaID; //区域中心编码
	private String areaName; //区域中心名称

	//省区
	private String shengQuID;// 省区代码
	private String shengQuName;// 省区名称

	//省份
	private String shengfenID;// 地区代码
	private String shengfenName;// 地区名称
	
	//地级市
	private String townCode;  //地级市
	private String townName; //地级市名称

	//分区
	private String partitionCode;   //分区

	//零售商
	private String retailCode; //零售商编码
	private String retailName;  //零售商客户名称
	
	/**
	 * Leaves every field null. The caller fills only the levels that apply through setters.
	 */
	public UserDataRight() {
	}

	
	/**
	 * Nineteen parameters are assigned in declaration order. Apart from the first, all are
	 * Strings, so a shifted argument such as a name passed as a code compiles without error.
	 */
	public UserDataRight(Long uniqueID, String orderGoodsID, String baseOrderUnitID, String baseOrderUnitName,
			String customCode, String customName, String upCustomCode, String upCustomName, String areaID,
			String areaName, String shengQuID, String shengQuName, String shengfenID, String shengfenName,
			String townCode, String townName, String partitionCode, String retailCode, String retailName) {
		// Explicit call to Object's constructor, equivalent to the implicit one.
		super();
		this.uniqueID = uniqueID;
		this.orderGoodsID = orderGoodsID;
		this.baseOrderUnitID = baseOrderUnitID;
		this.baseOrderUnitName = baseOrderUnitName;
		this.customCode = customCode;
		this.customName = customName;
		this.upCustomCode = upCustomCode;
		this.upCustomName = upCustomName;
		this.areaID = areaID;
		this.areaName = areaName;
		this.shengQuID = shengQuID;
		this.shengQuName = shengQuName;
		this.shengfenID = shengfenID;
		this.shengfenName = shengfenName;
		this.townCode = townCode;
		this.townName = townName;
		this.partitionCode = partitionCode;
		this.retailCode = retailCode;
		this.retailName = retailName;
	}



	/**
	 * May return null, so callers should not unbox it without a check.
	 */
	public Long getUniqueID() {
		return uniqueID;
	}


	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}


	public String getOrderGoodsID() {
		return orderGoodsID;
	}


	public void setOrderGoodsID(String orderGoodsID) {
		this.orderGoodsID = orderGoodsID;
	}


	public String getBaseOrderUnitID() {
		return baseOrderUnitID;
	}


	public void setBaseOrderUnitID(String baseOrderUnitID) {
		this.baseOrderUnitID = baseOrderUnitID;
	}


	public String getBaseOrderUnitName() {
		return baseOrderUnitName;
	}


	public void setBaseOrderUnitName(String baseOrderUnitName) {
		this.baseOrderUnitName = baseOrderUnitName;
	}


	public String getCustomCode() {
		return customCode;
	}


	public void setCustomCode(String customCode) {
		this.customCode = customCode;
	}


	public String getCustomName() {
		return customName;
	}


	public void setCustomName(String customName) {
		this.customName = customName;
	}


	public String getUpCustomCode() {
		return upCustomCode;
	}


	public void setUpCustomCode(String upCustomCode) {
		this.upCustomCode = upCustomCode;
	}


	public String getUpCustomName() {
		return upCustomName;
	}


	public void setUpCustomName(String upCustomName) {
		this.upCustomName = upCustomName;
	}


	public String getAreaID() {
		return areaID;
	}


	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}


	public String getAreaName() {
		return areaName;
	}


	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}


	public String getShengQuID() {
		return shengQuID;
	}


	public void setShengQuID(String shengQuID) {
		this.shengQuID = shengQuID;
	}


	public String getShengQuName() {
		return shengQuName;
	}


	public void setShengQuName(String shengQuName) {
		this.shengQuName = shengQuName;
	}


	public String getShengfenID() {
		return shengfenID;
	}


	public void setShengfenID(String shengfenID) {
		this.shengfenID = shengfenID;
	}


	public String getShengfenName() {
		return shengfenName;
	}


	public void setShengfenName(String shengfenName) {
		this.shengfenName = shengfenName;
	}


	public String getTownCode() {
		return townCode;
	}


	public void setTownCode(String townCode) {
		this.townCode = townCode;
	}


	public String getTownName() {
		return townName;
	}


	public void setTownName(String townName) {
		this.townName = townName;
	}


	/**
	 * Partition is the one level with a code but no paired name field, so a display name must come
	 * from elsewhere.
	 */
	public String getPartitionCode() {
		return partitionCode;
	}


	public void setPartitionCode(String partitionCode) {
		this.partitionCode = partitionCode;
	}


	/**
	 * The retailer pair is the last level. Like the others, it is set independently of the
	 * customer codes above.
	 */
	public String getRetailCode() {
		return retailCode;
	}


	public void setRetailCode(String retailCode) {
		this.retailCode = retailCode;
	}


	public String getRetailName() {
		return retailName;
	}


	public void setRetailName(String retailName) {
		this.retailName = retailName;
	}
	
	
	
	
}
