/*
 * Describes an ordering department with its customer, two flags for whether it has ordered and
 * whether it is ticked, and an attached CustomerStoryNumberInfo. Instances are ordered naturally
 * by department id.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 订货部门信息
 */
public class OrderDepartmentInfo implements Serializable, Comparable<OrderDepartmentInfo>
{
	private static final long serialVersionUID = 8000486104891574995L;

	private String orderDepartmentId; // 订货部门id
	private String orderDepartmentName; // 订货部门名字
	private String customerCode; // 客户代码
	private String customerName; // 客户名

	private boolean isOnOrder = false; // 是否已经订货
	private boolean isSelected = false; // 是否已勾选

	// 上架款号信息
	private CustomerStoryNumberInfo onOrderInfo;

	@Override
	public int compareTo(OrderDepartmentInfo orderDepartment)
	{

		// Compares ids as Java strings, by UTF-16 code units, so "D10" sorts before "D9" because
		// '1' comes before '9'. A null id on either side throws NullPointerException.
		return this.getOrderDepartmentId().compareTo(orderDepartment.getOrderDepartmentId());
	}

	public String getOrderDepartmentId()
	{
		return orderDepartmentId;
	}

	public void setOrderDepartmentId(String orderDepartmentId)
	{
		this.orderDepartmentId = orderDepartmentId;
	}

	public String getOrderDepartmentName()
	{
		return orderDepartmentName;
	}

	public void setOrderDepartmentName(String orderDepartmentName)
	{
		this.orderDepartmentName = orderDepartmentName;
	}

	public String getCustomerCode()
	{
		return customerCode;
	}

	public void setCustomerCode(String customerCode)
	{
		this.customerCode = customerCode;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	/**
	 * Bean-style tools reading this getter see a property named onOrder, not isOnOrder; the same
	 * holds for isSelected, which appears as selected.
	 */
	public boolean isOnOrder()
	{
		return isOnOrder;
	}

	public void setOnOrder(boolean isOnOrder)
	{
		this.isOnOrder = isOnOrder;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	public CustomerStoryNumberInfo getOnOrderInfo()
	{
		return onOrderInfo;
	}

	/**
	 * Stores the given reference without copying it. Serializing this object while the reference
	 * is set needs that object's class to be serializable as well.
	 */
	public void setOnOrderInfo(CustomerStoryNumberInfo onOrderInfo)
	{
		this.onOrderInfo = onOrderInfo;
	}

}
