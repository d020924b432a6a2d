/*
 * Serializable record that links a product code to a match id within an order activity and its
 * detail, under a String id. All five fields are Strings set through the constructor or the
 * setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

public class MatchSkuInfoBean implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 984093710758186330L;
	private String uniqueID;
	private String orderActivityCode;
	private String orderActivityDetailCode;
	private String productCode;
	/**
	 * Several products can share one match id value; nothing here enforces uniqueness.
	 */
	private String matchId;

	public MatchSkuInfoBean() {
		super();
	}

	/**
	 * The five String parameters follow field order; because all share a type, a swapped pair
	 * compiles and stores the values in the wrong fields.
	 */
	public MatchSkuInfoBean(String uniqueID, String orderActivityCode,
			String orderActivityDetailCode, String productCode, String matchId) {
		super();
		this.uniqueID = uniqueID;
		this.orderActivityCode = orderActivityCode;
		this.orderActivityDetailCode = orderActivityDetailCode;
		this.productCode = productCode;
		this.matchId = matchId;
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

	public String getOrderActivityDetailCode() {
		return orderActivityDetailCode;
	}

	public void setOrderActivityDetailCode(String orderActivityDetailCode) {
		this.orderActivityDetailCode = orderActivityDetailCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

}
