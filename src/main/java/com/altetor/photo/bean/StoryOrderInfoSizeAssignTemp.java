package com.altetor.photo.bean;

/**
 * 故事单尺码临时订单（UserOrderInfoBySizeAssignTemp）
 */
public class StoryOrderInfoSizeAssignTemp extends StoryOrderInfoTemp {

	private static final long serialVersionUID = -2816019364380571927L;
	/**
	 * Adds only the size to the parent's fields. It is protected so subclasses can read it.
	 */
	protected String sizeName;// 尺码

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}
}
