/*
 * Holds one technology platform entry as an id, a name and an integer number, built empty or
 * through the three-argument constructor and changed by setters.
 */
package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 技术平台表
 */
public class TechPlatformInfo implements Serializable {
	private static final long serialVersionUID = -5706453753104719956L;

	// 技术平台名称
	private String technologyLogoName;

	// 技术平台具体内容
	private int technologyLogoNo;

	/**
	 * Declared after the other two fields, though the constructor takes it first.
	 */
	private long id;

	/**
	 * Leaves the name null and both numbers 0.
	 */
	public TechPlatformInfo() {
		super();
	}

	/**
	 * Takes id first even though it is declared last. The int and long parameters are different
	 * types, so swapping id with technologyLogoNo still compiles through widening.
	 */
	public TechPlatformInfo(long id, String technologyLogoName,
			int technologyLogoNo) {
		super();
		this.id = id;
		this.technologyLogoName = technologyLogoName;
		this.technologyLogoNo = technologyLogoNo;
	}

	public String getTechnologyLogoName() {
		return technologyLogoName;
	}

	public void setTechnologyLogoName(String technologyLogoName) {
		this.technologyLogoName = technologyLogoName;
	}

	public int getTechnologyLogoNo() {
		return technologyLogoNo;
	}

	public void setTechnologyLogoNo(int technologyLogoNo) {
		this.technologyLogoNo = technologyLogoNo;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
