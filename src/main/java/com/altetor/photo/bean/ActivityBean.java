package com.altetor.photo.bean;

import java.io.Serializable;

/**
 * 活动说明
 */
public class ActivityBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1786404326219268247L;
	private String id;
	private String name;// 名称
	/**
	 * The trailing comment says status, but the field is the description.
	 */
	private String description;// 状态
	private String fileName;// 文件名

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
