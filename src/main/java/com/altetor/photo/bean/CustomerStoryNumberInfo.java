/*
 * Serializable record of a quantity assigned to a customer and an order department for one story,
 * within an order activity and its detail. It also carries creator and modifier audit fields,
 * stored as plain Strings. Instances are built either by the fifteen-argument constructor or by
 * the no-arg constructor plus setters. Every field other than quantity is a String.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 客户渠道款号分配数量表
 */
public class CustomerStoryNumberInfo implements Serializable {

	/**
	 * A fixed id keeps serialized forms compatible; changing it breaks deserialization of
	 * instances written earlier.
	 */
	private static final long serialVersionUID = -742473770764606023L;
	private String uniqueId;
	private String orderActivityCode;
	/**
	 * The accessors keep this exact spelling, getOrderActivitDetailsCode and
	 * setOrderActivitDetailsCode, so any name-based mapping must use it too.
	 */
	private String orderActivitDetailsCode;
	private String storyOrderRule;
	private String customerCode;
	private String orderDepartment;
	private String storyName;
	private String storyCode;
	private String storyType;
	private String storyTypeCode;
	/**
	 * Boxed Integer, so it can be null; assigning it to an int or doing arithmetic on a null value
	 * throws NullPointerException.
	 */
	private Integer quantity;
	private String creator;
	/**
	 * Both date fields are free-form Strings, with no parsing, so ordering or comparing them
	 * depends on the text format the caller supplies.
	 */
	private String createdDate;
	private String modifier;
	private String modifiedDate;

	public CustomerStoryNumberInfo() {
		super();
	}

	/**
	 * Parameters follow the field order, with quantity as the only non-String at position eleven;
	 * swapping any two String arguments still compiles.
	 */
	public CustomerStoryNumberInfo(String uniqueId, String orderActivityCode,
			String orderActivitDetailsCode, String storyOrderRule,
			String customerCode, String orderDepartment, String storyName,
			String storyCode, String storyType, String storyTypeCode,
			Integer quantity, String creator, String createdDate,
			String modifier, String modifiedDate) {
		super();
		this.uniqueId = uniqueId;
		this.orderActivityCode = orderActivityCode;
		this.orderActivitDetailsCode = orderActivitDetailsCode;
		this.storyOrderRule = storyOrderRule;
		this.customerCode = customerCode;
		this.orderDepartment = orderDepartment;
		this.storyName = storyName;
		this.storyCode = storyCode;
		this.storyType = storyType;
		this.storyTypeCode = storyTypeCode;
		this.quantity = quantity;
		this.creator = creator;
		this.createdDate = createdDate;
		this.modifier = modifier;
		this.modifiedDate = modifiedDate;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getOrderActivityCode() {
		return orderActivityCode;
	}

	public void setOrderActivityCode(String orderActivityCode) {
		this.orderActivityCode = orderActivityCode;
	}

	public String getOrderActivitDetailsCode() {
		return orderActivitDetailsCode;
	}

	public void setOrderActivitDetailsCode(String orderActivitDetailsCode) {
		this.orderActivitDetailsCode = orderActivitDetailsCode;
	}

	public String getStoryOrderRule() {
		return storyOrderRule;
	}

	public void setStoryOrderRule(String storyOrderRule) {
		this.storyOrderRule = storyOrderRule;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getOrderDepartment() {
		return orderDepartment;
	}

	public void setOrderDepartment(String orderDepartment) {
		this.orderDepartment = orderDepartment;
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

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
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

	@Override
	public String toString() {
		// The label printed is OrderInfoTemp, and the text lists every field except
		// orderDepartment; null fields print as the word null.
		return "OrderInfoTemp [uniqueId=" + uniqueId + ", orderActivityCode="
				+ orderActivityCode + ", orderActivitDetailsCode="
				+ orderActivitDetailsCode + ", storyOrderRule="
				+ storyOrderRule + ", customerCode=" + customerCode
				+ ", storyName=" + storyName + ", storyCode=" + storyCode
				+ ", storyType=" + storyType + ", storyTypeCode="
				+ storyTypeCode + ", quantity=" + quantity + ", creator="
				+ creator + ", createdDate=" + createdDate + ", modifier="
				+ modifier + ", modifiedDate=" + modifiedDate + "]";
	}

}
