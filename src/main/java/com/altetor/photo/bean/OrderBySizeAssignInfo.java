/*
 * Holds one order line for a single size as plain text fields. It is filled either all at once by
 * the full constructor or one field at a time by setters, then read back through getters or
 * printed with toString.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 按尺码分配的信息
 */
public class OrderBySizeAssignInfo implements Serializable
{
	/**
	 * Keep this value when changing fields: if it changes, Java serialization rejects instances
	 * written before with InvalidClassException.
	 */
	private static final long serialVersionUID = 1125453291429255969L;

	private String id; // 自增id
	private String areaID; // 省区ID
	private String subOrderGoodsId; // 子订单id
	private String orderDepartment; // 订货部门
	private String operator; // 经办人
	private String directlyCustomer; // 直供客户
	private String ordersource;
	private String styleno;
	private String orderMonth; // 订单月份
	private String sizeName; // 尺码
	/**
	 * Held as text rather than a number, so callers must parse it before any arithmetic, and a
	 * value that is not numeric is stored without complaint.
	 */
	private String quantity; // 数量
	/**
	 * Also text, and nothing here checks it against quantity, so the class keeps no price-per-unit
	 * rule of its own.
	 */
	private String totalPrice; // 总价
	private String status; // 状态
	private String storyId;
	private String storyKey;

	/**
	 * Leaves every field null, for code that fills the object through setters afterwards.
	 */
	public OrderBySizeAssignInfo()
	{
		super();
	}

	/**
	 * Assigns the fifteen arguments to the fields of the same name in order. Since all are String,
	 * swapping two of them still compiles, so match positions carefully.
	 */
	public OrderBySizeAssignInfo(String id, String areaID, String subOrderGoodsId, String orderDepartment,
			String operator, String directlyCustomer, String ordersource, String styleno, String orderMonth,
			String sizeName, String quantity, String totalPrice, String status, String storyId, String storyKey)
	{
		super();
		this.id = id;
		this.areaID = areaID;
		this.subOrderGoodsId = subOrderGoodsId;
		this.orderDepartment = orderDepartment;
		this.operator = operator;
		this.directlyCustomer = directlyCustomer;
		this.ordersource = ordersource;
		this.styleno = styleno;
		this.orderMonth = orderMonth;
		this.sizeName = sizeName;
		this.quantity = quantity;
		this.totalPrice = totalPrice;
		this.status = status;
		this.storyId = storyId;
		this.storyKey = storyKey;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getAreaID()
	{
		return areaID;
	}

	public void setAreaID(String areaID)
	{
		this.areaID = areaID;
	}

	public String getSubOrderGoodsId()
	{
		return subOrderGoodsId;
	}

	public void setSubOrderGoodsId(String subOrderGoodsId)
	{
		this.subOrderGoodsId = subOrderGoodsId;
	}

	public String getOrderDepartment()
	{
		return orderDepartment;
	}

	public void setOrderDepartment(String orderDepartment)
	{
		this.orderDepartment = orderDepartment;
	}

	public String getOperator()
	{
		return operator;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public String getDirectlyCustomer()
	{
		return directlyCustomer;
	}

	public void setDirectlyCustomer(String directlyCustomer)
	{
		this.directlyCustomer = directlyCustomer;
	}

	public String getOrdersource()
	{
		return ordersource;
	}

	public void setOrdersource(String ordersource)
	{
		this.ordersource = ordersource;
	}

	public String getStyleno()
	{
		return styleno;
	}

	public void setStyleno(String styleno)
	{
		this.styleno = styleno;
	}

	public String getOrderMonth()
	{
		return orderMonth;
	}

	public void setOrderMonth(String orderMonth)
	{
		this.orderMonth = orderMonth;
	}

	public String getSizeName()
	{
		return sizeName;
	}

	public void setSizeName(String sizeName)
	{
		this.sizeName = sizeName;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}

	public String getTotalPrice()
	{
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice)
	{
		this.totalPrice = totalPrice;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getStoryId()
	{
		return storyId;
	}

	public void setStoryId(String storyId)
	{
		this.storyId = storyId;
	}

	public String getStoryKey()
	{
		return storyKey;
	}

	public void setStoryKey(String storyKey)
	{
		this.storyKey = storyKey;
	}

	@Override
	public String toString()
	{
		// Null fields appear as the word null through string concatenation. Operator,
		// directlyCustomer and ordersource are not part of this text, so two objects that differ
		// only in those print the same.
		return "OrderBySizeAssignInfo [id=" + id + ", areaID=" + areaID + ", subOrderGoodsId=" + subOrderGoodsId
				+ ", orderDepartment=" + orderDepartment + ", styleno=" + styleno + ", orderMonth=" + orderMonth
				+ ", sizeName=" + sizeName + ", quantity=" + quantity + ", totalPrice=" + totalPrice + ", status="
				+ status + ", storyId=" + storyId + ", storyKey=" + storyKey + "]";
	}

}
