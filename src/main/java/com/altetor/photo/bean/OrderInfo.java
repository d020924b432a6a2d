/*
 * Holds one order line as mutable fields, much like the by-size record but with no size name and
 * with quantity and status as int values. It is filled by the full constructor or by setters and
 * printed with toString.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 订货信息
 */
public class OrderInfo implements Serializable
{
	private static final long serialVersionUID = 3727622227965117076L;
	/**
	 * The leading underscore carries into get_id and set_id, so bean-style tools see a property
	 * named _id.
	 */
	private String _id;
	private String areaId; // 省区id
	private String subOrdergoodsId; // 子订单id
	private String orderDepartment; // 订货部门
	private String operator; // 经办人
	private String directlyCustomer; // 直供客户
	private String orderSource;
	private String styleNo;
	private String orderMonth; // 订单月份
	/**
	 * An int, so the no-argument constructor leaves it at 0 rather than null, and any value in int
	 * range is accepted, including negatives.
	 */
	private int quantity; // 数量
	private String totalPrice; // 总价
	/**
	 * Starts at 0 with the no-argument constructor; the full constructor stores whatever status is
	 * passed, with no range check.
	 */
	private int status = 0; // 状态
	private String storyId;
	private String storyKey;

	public OrderInfo()
	{
		super();
	}

	/**
	 * Copies fourteen arguments into the fields in declaration order. A String placed in one of
	 * the two int positions fails to compile, but two swapped String arguments do not.
	 */
	public OrderInfo(String _id, String areaId, String subOrdergoodsId, String orderDepartment, String operator,
			String directlyCustomer, String orderSource, String styleNo, String orderMonth, int quantity,
			String totalPrice, int status, String storyId, String storyKey)
	{
		super();
		this._id = _id;
		this.areaId = areaId;
		this.subOrdergoodsId = subOrdergoodsId;
		this.orderDepartment = orderDepartment;
		this.operator = operator;
		this.directlyCustomer = directlyCustomer;
		this.orderSource = orderSource;
		this.styleNo = styleNo;
		this.orderMonth = orderMonth;
		this.quantity = quantity;
		this.totalPrice = totalPrice;
		this.status = status;
		this.storyId = storyId;
		this.storyKey = storyKey;
	}

	public String get_id()
	{
		return _id;
	}

	public void set_id(String _id)
	{
		this._id = _id;
	}

	public String getAreaId()
	{
		return areaId;
	}

	public void setAreaId(String areaId)
	{
		this.areaId = areaId;
	}

	public String getSubOrdergoodsId()
	{
		return subOrdergoodsId;
	}

	public void setSubOrdergoodsId(String subOrdergoodsId)
	{
		this.subOrdergoodsId = subOrdergoodsId;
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

	public String getOrderSource()
	{
		return orderSource;
	}

	public void setOrderSource(String orderSource)
	{
		this.orderSource = orderSource;
	}

	public String getStyleNo()
	{
		return styleNo;
	}

	public void setStyleNo(String styleNo)
	{
		this.styleNo = styleNo;
	}

	public String getOrderMonth()
	{
		return orderMonth;
	}

	public void setOrderMonth(String orderMonth)
	{
		this.orderMonth = orderMonth;
	}

	public int getQuantity()
	{
		return quantity;
	}

	/**
	 * There is no bounds check, so zero and negative quantities are stored as given.
	 */
	public void setQuantity(int quantity)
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

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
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
		// Prints every field. After the no-argument constructor, the text shows null for each
		// String and 0 for quantity and status.
		return "OrderInfo [_id=" + _id + ", areaId=" + areaId + ", subOrdergoodsId=" + subOrdergoodsId
				+ ", orderDepartment=" + orderDepartment + ", operator=" + operator + ", directlyCustomer="
				+ directlyCustomer + ", orderSource=" + orderSource + ", styleNo=" + styleNo + ", orderMonth="
				+ orderMonth + ", quantity=" + quantity + ", totalPrice=" + totalPrice + ", status=" + status
				+ ", storyId=" + storyId + ", storyKey=" + storyKey + "]";
	}

}
