package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 下单部门（店铺）
 */
public class StoreItemInfo implements Serializable, Comparable<StoreItemInfo> {

	private static final long serialVersionUID = 599670627265773200L;
	private String storeCode;// 店铺编码，0000001为全部
	private String storeName;// 店铺名称

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	@Override
	public int compareTo(StoreItemInfo another) {
		// Sorting is by plain string order of the code, so "10" sorts before "9". A null code
		// throws.
		return storeCode.compareTo(another.storeCode);
	}
}
