package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 尺码订单（简）
 */
public class OrderSizeSimpleInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 7209030197603087204L;
	private String styleNo;// 款号
	private String orderMonth;// 订货月
	private String sizeName;// 尺码
	/**
	 * Quantity is held as text, so it may be null or non-numeric and must be converted before
	 * summing.
	 */
	private String quantity;// 数量
	private String storyKey;// 故事单标识

	public String getStyleNo() {
		return styleNo;
	}

	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}

	public String getOrderMonth() {
		return orderMonth;
	}

	public void setOrderMonth(String orderMonth) {
		this.orderMonth = orderMonth;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getStoryKey() {
		return storyKey;
	}

	public void setStoryKey(String storyKey) {
		this.storyKey = storyKey;
	}
}
