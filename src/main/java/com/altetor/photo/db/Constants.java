package com.altetor.photo.db;

/**
 * 数据库常量
 */
public class Constants {
	// greenDAO 与 DBManager 共用的数据库文件
	public static final String DB_NAME = "lining.db";
}
