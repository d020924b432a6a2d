/*
 * Holds one rule row that places a product code in a story within an order activity and product
 * partition. The row also holds the product's selection mark, its minimum and maximum garment
 * counts, a remark, and audit fields. It is a plain serializable holder with a no-arg constructor
 * plus setters, or a positional full constructor. No method checks the rule's consistency: the
 * mark is free text, and the two bounds are not compared with each other.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**单故事规则表
 */
public class StoryOrderRuleInfo implements Serializable {

	/**
	 * Fixed stream identifier. Altering it breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = 4898884627688228264L;
	/**
	 * The identifier is a String here, while StoryProductInfo and UserDataRight keep theirs as
	 * Long, so copying between them needs a conversion.
	 */
	private String uniqueID;//UniqueID	
	private String orderActivityCode;//定单活动
	private String productPartition;//产品分区
	private String storyName;//故事名称
	private String storyCode;//故事代码
	private String storyType;//故事类别
	private String storyTypeCode;//故事类别代码
	private String productCode;//商品号
	/**
	 * setNecessaryMark stores any String, including null or values other than the three letters
	 * listed.
	 */
	private String necessaryMark;//N/A/C(必选/可选/可挑选）
	/**
	 * Integer, so null means unset and is distinct from 0. Unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer orderMinimum;//订货最少衣服数量
	/**
	 * Nothing keeps this at or above orderMinimum. For example, a minimum of 5 with a maximum of 3
	 * is stored as given.
	 */
	private Integer orderMaximum;//订货最多衣服数量
	private String storyRemark;//备注	
	private String creator; //创建人
	private String createdDate; //创建日期
	private String modifier; //修改人
	private String modifiedDate; //最后修改日期
	
	
	/**
	 * Leaves all fields null. The caller fills them through setters.
	 */
	public StoryOrderRuleInfo() {	
	}


	/**
	 * Sixteen parameters are assigned in field declaration order. Most are Strings, so an argument
	 * placed in the wrong position still compiles.
	 */
	public StoryOrderRuleInfo(String uniqueID, String orderActivityCode,
			String productPartition, String storyName, String storyCode,
			String storyType, String storyTypeCode, String productCode,
			String necessaryMark, Integer orderMinimum, Integer orderMaximum,
			String storyRemark, String creator, String createdDate,
			String modifier, String modifiedDate) {
		// This is the implicit Object constructor call, written out.
		super();
		this.uniqueID = uniqueID;
		this.orderActivityCode = orderActivityCode;
		this.productPartition = productPartition;
		this.storyName = storyName;
		this.storyCode = storyCode;
		this.storyType = storyType;
		this.storyTypeCode = storyTypeCode;
		this.productCode = productCode;
		this.necessaryMark = necessaryMark;
		this.orderMinimum = orderMinimum;
		this.orderMaximum = orderMaximum;
		this.storyRemark = storyRemark;
		this.creator = creator;
		this.createdDate = createdDate;
		this.modifier = modifier;
		this.modifiedDate = modifiedDate;
	}


	public String getUniqueID() {
		return uniqueID;
	}
	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}
	public String getOrderActivityCode() {
		return orderActivityCode;
	}
	public void setOrderActivityCode(String orderActivityCode) {
		this.orderActivityCode = orderActivityCode;
	}
	public String getProductPartition() {
		return productPartition;
	}
	public void setProductPartition(String productPartition) {
		this.productPartition = productPartition;
	}
	public String getStoryName() {
		return storyName;
	}
	public void setStoryName(String storyName) {
		this.storyName = storyName;
	}
	public String getStoryCode() {
		return storyCode;
	}
	public void setStoryCode(String storyCode) {
		this.storyCode = storyCode;
	}
	public String getStoryType() {
		return storyType;
	}
	public void setStoryType(String storyType) {
		this.storyType = storyType;
	}
	public String getStoryTypeCode() {
		return storyTypeCode;
	}
	public void setStoryTypeCode(String storyTypeCode) {
		this.storyTypeCode = storyTypeCode;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getNecessaryMark() {
		return necessaryMark;
	}
	public void setNecessaryMark(String necessaryMark) {
		this.necessaryMark = necessaryMark;
	}
	/**
	 * May return null when no minimum was set. Callers doing arithmetic must check for that first.
	 */
	public Integer getOrderMinimum() {
		return orderMinimum;
	}
	public void setOrderMinimum(Integer orderMinimum) {
		this.orderMinimum = orderMinimum;
	}
	public Integer getOrderMaximum() {
		return orderMaximum;
	}
	public void setOrderMaximum(Integer orderMaximum) {
		this.orderMaximum = orderMaximum;
	}
	public String getStoryRemark() {
		return storyRemark;
	}
	public void setStoryRemark(String storyRemark) {
		this.storyRemark = storyRemark;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public String getModifier() {
		return modifier;
	}
	public void setModifier(String modifier) {
		this.modifier = modifier;
	}
	public String getModifiedDate() {
		return modifiedDate;
	}
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
	
	
}
