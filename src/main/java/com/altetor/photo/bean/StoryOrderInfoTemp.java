/*
 * Holds one order line tied to a story selection, with order context (area, subject, department,
 * customer, style, month), quantity and price, a status flag, story selection counters and audit
 * fields. Instances are built either empty through the no-arg constructor and filled by setters,
 * or all at once through the positional constructor. Fields are protected rather than private, so
 * subclasses and classes in the same package can read and write them without the accessors.
 * toString renders every field on one line for logging. Nothing here validates or links the
 * values.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 故事单wbsinfo
 */
public class StoryOrderInfoTemp implements Serializable {

	/**
	 * Fixed stream identifier. Changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3727622227965117076L;
	protected String _id;
	protected String areaId;
	protected String subOrdergoodsId;
	protected String orderDepartment;
	protected String operator;
	protected String directlyCustomer;
	protected String orderSource;
	protected String styleNo;
	protected String orderMonth;
	/**
	 * Primitive int, so it is 0 when unset and can never be null. This differs from storyQuantity
	 * and singleOrderQuantity, which are Integer and can be null.
	 */
	protected int quantity;
	/**
	 * The price is kept as text. This class does no arithmetic on it and does not check its
	 * format.
	 */
	protected String totalPrice;
	/**
	 * The initializer takes effect for the no-arg constructor. The full constructor then
	 * overwrites it with its argument. setStatus accepts any int, so values other than the two in
	 * the comment are not rejected.
	 */
	protected int status = 0; // 0 未使用 1已使用
	// 故事单标识
	protected String storyId;
	// 当前选择衣服的key值
	protected String storyKey;
	// 已选择故事单衣服数量
	protected Integer storyQuantity;
	// 故事单中单款最多订货数量
	protected Integer singleOrderQuantity;
	protected String creator;
	/**
	 * Audit dates are plain Strings with no enforced format, so ordering them as text only matches
	 * time order if every writer uses the same fixed-width pattern.
	 */
	protected String createdDate;
	protected String modifier;
	protected String modifiedDate;
	
	/**
	 * Leaves every reference field null, quantity at 0 and status at 0. This suits callers that
	 * populate the object through setters.
	 */
	public StoryOrderInfoTemp(){}
	
	
	
	/**
	 * The arguments are assigned positionally in field declaration order. Many adjacent String
	 * parameters mean two swapped arguments still compile. Null is accepted for storyQuantity and
	 * singleOrderQuantity.
	 */
	public StoryOrderInfoTemp(String _id, String areaId,
			String subOrdergoodsId, String orderDepartment, String operator,
			String directlyCustomer, String orderSource, String styleNo,
			String orderMonth, int quantity, String totalPrice, int status,
			String storyId, String storyKey, Integer storyQuantity,
			Integer singleOrderQuantity, String creator, String createdDate,
			String modifier, String modifiedDate) {
		// This calls Object's constructor, which Java would also call implicitly.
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
		this.storyQuantity = storyQuantity;
		this.singleOrderQuantity = singleOrderQuantity;
		this.creator = creator;
		this.createdDate = createdDate;
		this.modifier = modifier;
		this.modifiedDate = modifiedDate;
	}



	/**
	 * The accessor names keep the underscore of the field, so bean introspection sees a property
	 * named "_id".
	 */
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getSubOrdergoodsId() {
		return subOrdergoodsId;
	}

	public void setSubOrdergoodsId(String subOrdergoodsId) {
		this.subOrdergoodsId = subOrdergoodsId;
	}

	public String getOrderDepartment() {
		return orderDepartment;
	}

	public void setOrderDepartment(String orderDepartment) {
		this.orderDepartment = orderDepartment;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getDirectlyCustomer() {
		return directlyCustomer;
	}

	public void setDirectlyCustomer(String directlyCustomer) {
		this.directlyCustomer = directlyCustomer;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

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

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStoryId() {
		return storyId;
	}

	public void setStoryId(String storyId) {
		this.storyId = storyId;
	}

	public String getStoryKey() {
		return storyKey;
	}

	public void setStoryKey(String storyKey) {
		this.storyKey = storyKey;
	}

	/**
	 * This may return null. Unboxing it into an int, for example in a comparison with
	 * singleOrderQuantity, throws NullPointerException.
	 */
	public Integer getStoryQuantity() {
		return storyQuantity;
	}

	public void setStoryQuantity(Integer storyQuantity) {
		this.storyQuantity = storyQuantity;
	}

	public Integer getSingleOrderQuantity() {
		return singleOrderQuantity;
	}

	public void setSingleOrderQuantity(Integer singleOrderQuantity) {
		this.singleOrderQuantity = singleOrderQuantity;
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
		// The text starts with "OrderInfoTemp", not this class's name, so log searches must use
		// that prefix. Null fields appear as the word null through string concatenation.
		return "OrderInfoTemp [_id=" + _id + ", areaId=" + areaId + ", subOrdergoodsId=" + subOrdergoodsId
				+ ", orderDepartment=" + orderDepartment + ", operator=" + operator + ", directlyCustomer="
				+ directlyCustomer + ", orderSource=" + orderSource + ", styleNo=" + styleNo + ", orderMonth="
				+ orderMonth + ", quantity=" + quantity + ", totalPrice=" + totalPrice + ", status=" + status
				+ ", storyId=" + storyId + ", storyKey=" + storyKey + ", storyQuantity=" + storyQuantity
				+ ", singleOrderQuantity=" + singleOrderQuantity + ", creator=" + creator + ", createdDate="
				+ createdDate + ", modifier=" + modifier + ", modifiedDate=" + modifiedDate + "]";
	}
	
	
}
