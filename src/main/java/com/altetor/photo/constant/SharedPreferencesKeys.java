/*
 * Names a SharedPreferences file (SPNAME) and the keys of the entries stored in it. The literals
 * are what gets written to storage, so renaming one leaves values saved under the old key unread.
 * Keys are case-sensitive and currently all distinct; a new key must not reuse an existing
 * literal, or the two settings would overwrite each other.
 */
package com.altetor.photo.constant;

public class SharedPreferencesKeys {
	/** sharepreference名称 **/
	public static final String SPNAME = "LINING";
	/** 用户名 **/
	public static final String USER_NAME = "userName";
	/** 用户手机号 **/
	public static final String USER_PHONE = "phone";
	/** 用户登录凭证 **/
	public static final String SESSIONID = "sessionId";
	/** 当前区域的id **/
	public static final String AREAID = "areaID";
	/** 店铺代码 **/
	public static final String SHOPCODES = "shopCodes";
	/** 颗粒度代码 **/
	public static final String PARTITIONCODE = "partitionCode";
	
	public static final String SPARTCODE = "spartCode";

	/** 单据量计算Code **/
	public static final String USER_ORDERDETAILSCODE = "orderDetailsCode";


	/** 首次登陆是否选择部属地 **/
	public static final String ISFRISTIN = "isfristin";

	public static final String DISTRICTINFOS = "districtInfos";

	/** 区域代码数据 **/
	public static final String DISTRICTCODE_DATA = "lining_districtcode";

	/** 首页数据 **/
	public static final String HOME_DATA = "homedata";

	/** 当前区域维度 **/
	public static final String USER_DISTRICTCODE = "districtCode";

	/** 当前账号基地名称**/
	public static final String ORDERDEPARTMENTNAME = "orderDepartmentName";
	/** 当前账号基地服务码 **/
	public static final String ORDERDEPARTMENT = "orderDepartment";
	/** 上级客户代码 **/
	public static final String SUPERIORCUSTOMERCODE = "superiorCustomerCode";

	/** 上级客户名称 **/
	public static final String SUPERIORCUSTOMERNAME = "superiorCustomerName";

	/** 当前账号对应编号 **/
	public static final String USER_CODE = "userCode";
	/** 当前账号对应经度 **/
	public static final String LONGITUDE = "longitude";
	/** 当前账号对应纬度 **/
	public static final String LATITUDE = "latitude";
    /** 李宁账号代码 **/
	public static final String USER_LINING_CODE = "liNing_Code";
	/** 是否买手账户 **/
	public static final String ISBUYER = "ISBUYER";
	/** 是否内网 **/
	public static final String ISINNER = "ISINNER";

	/** 是否查询订单 **/
	public static final String ISORDER = "isOrder";

	/**
	 * Four separate keys hold a name and a code for each of native and location. Nothing here
	 * keeps a name and its code in step.
	 */
	public static final String NATIVE_CITY = "native_city";
	public static final String NATIVE_CITY_CODE = "native_city_code";
	public static final String LOCATION_CITY = "location_city";
	public static final String LOCATION_CITY_CODE = "location_city_code";

	/** pad参考图片及版本号缓存 **/
	public static final String PADLOGOPICINFO = "PadLogoPicInfo";
	/**
	 * Paired with PADLOGOPICINFO above: the cached picture data and its version number are two
	 * separate entries.
	 */
	public static final String PADLOGOPICVERSION = "PadLogoPicVersion";

	// 第一次登陆
	public static final String FIRST_LOGIN = "firstLogin";
	
	/**
	 * This literal is all lower case, while EFFECTIVEVERSION uses "effectiveVersion". Keys match
	 * exactly, so the existing spelling must be kept.
	 */
	public static final String VERSIONCODE = "versioncode";
	
	//有效版本
	public static final String EFFECTIVEVERSION = "effectiveVersion";

	/** 上次更新商品标注信息的时间 */
	public static final String GET_PRODUCT_MARKS_TIME = "get_product_marks_time";
}
