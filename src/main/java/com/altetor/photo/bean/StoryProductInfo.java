/*
 * Holds one product's state inside a story order. Three flags describe how the product sits in the
 * story, one flag marks whether it is ordered, and integer fields hold counts and order bounds. No
 * constructor is declared, so only the default one exists: every boolean starts false and every
 * count starts 0. The flags are independent, and setters can make several true at once.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**故事单商品表
 */
public class StoryProductInfo implements Serializable {

	private static final long serialVersionUID = -7138757316147670404L;
	/**
	 * The only boxed field, so it alone can be null. Every other field has a primitive default.
	 */
	private Long uniqueID;//UniqueID	
	private String styleNo;//商品号
	private boolean must = false;   //必选
	private boolean choosable = false;   //可选
	private boolean pop = false;   // 可挑选 
	private boolean biding = false;   // 订货
  
	/**
	 * These three counts start at 0. No method here computes zongliang from shuliang and taoshu,
	 * so whoever fills the object sets it.
	 */
	private int shuliang = 0; //数量
	private int taoshu = 0; //套数
	private int zongliang = 0; //总量	扩展 占比分配数量之和
	
	/**
	 * Both bounds start at 0, and nothing checks zuixiao against zuida or against the counts
	 * above.
	 */
	private int zuixiao = 0; //最少订货数量
	private int zuida = 0; //最多订货数量
	public Long getUniqueID() {
		return uniqueID;
	}
	public void setUniqueID(Long uniqueID) {
		this.uniqueID = uniqueID;
	}
	public String getStyleNo() {
		return styleNo;
	}
	public void setStyleNo(String styleNo) {
		this.styleNo = styleNo;
	}
	public boolean isMust() {
		return must;
	}
	public void setMust(boolean must) {
		this.must = must;
	}
	public boolean isChoosable() {
		return choosable;
	}
	public void setChoosable(boolean choosable) {
		this.choosable = choosable;
	}
	public boolean isPop() {
		return pop;
	}
	public void setPop(boolean pop) {
		this.pop = pop;
	}
	public boolean isBiding() {
		return biding;
	}
	public void setBiding(boolean biding) {
		this.biding = biding;
	}
	public int getShuliang() {
		return shuliang;
	}
	public void setShuliang(int shuliang) {
		this.shuliang = shuliang;
	}
	public int getTaoshu() {
		return taoshu;
	}
	public void setTaoshu(int taoshu) {
		this.taoshu = taoshu;
	}
	public int getZongliang() {
		return zongliang;
	}
	public void setZongliang(int zongliang) {
		this.zongliang = zongliang;
	}
	public int getZuixiao() {
		return zuixiao;
	}
	public void setZuixiao(int zuixiao) {
		this.zuixiao = zuixiao;
	}
	public int getZuida() {
		return zuida;
	}
	public void setZuida(int zuida) {
		this.zuida = zuida;
	}
	
	
	
	
}
