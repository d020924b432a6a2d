/*
 * Defines plain data holders, all as static classes nested in one outer class, with public mutable
 * fields and no logic beyond accessors and toString. Response-shaped types pair a result message,
 * code and success flag with a list of item types declared alongside. For example, AppVersionBean
 * holds VersionInfo entries, and LoginUserBean holds a UserBean that in turn lists DistrictInfo,
 * OrderDetailsInfo and PadLogoPicInfo. Other types carry order, size, story, comment and score
 * data in the same flat style. No type keeps mutable static state or needs any call order: an
 * instance is usable once its fields are assigned, and unassigned reference fields stay null.
 */
package com.altetor.photo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods. Because every nested class is
 * static, callers create them as new ResultBeans.UserBean() without an outer instance.
 */
public class ResultBeans {

	/**
	 * One entry of AppVersionBean.padAppVersion; the version is kept as text, with no parsing or
	 * comparison done here.
	 */
	public static class VersionInfo {
		public String effectiveVersion;// 新版本
		public String appName;// 名称
		public String appType;// 类型
		public String urlPath;// pad_Photographes

		@Override
		public String toString() {
			// String concatenation turns null fields into the text null, so printing a half-filled
			// instance never throws.
			return "VersionInfo [effectiveVersion=" + effectiveVersion + ", appName=" + appName + ", appType=" + appType
					+ ", urlPath=" + urlPath + "]";
		}
	}

	/**
	 * Wraps a list of VersionInfo with the result trio; padAppVersion stays null until assigned,
	 * so code iterating it must check for null first.
	 */
	public static class AppVersionBean {
		public String resultMsg;// 000成功 001失败
		public String resultCode;
		public String resultSuccess;// 是否更新
		public List<VersionInfo> padAppVersion;

		@Override
		public String toString() {
			// padAppVersion is printed through List.toString, which calls VersionInfo.toString for
			// each entry.
			return "AppVersionBean [resultMsg=" + resultMsg + ", resultCode=" + resultCode + ", resultSuccess="
					+ resultSuccess + ", padAppVersion=" + padAppVersion + "]";
		}
	}

	/**
	 * Same result trio as AppVersionBean but with package entries and no toString override, so
	 * printing it yields only the class name and hash code.
	 */
	public static class ProductsPicInfo {
		public String resultMsg;// 000成功 001失败
		public String resultCode;
		public String resultSuccess;// 是否更新
		public List<PadPicPackageVersion> padPicPackageVersion;
	}

	/**
	 * Exposes both public fields and getter/setter pairs that read and write those same fields
	 * without checks, so either access path sees the same value.
	 */
	public static class PadPicPackageVersion {// 产品 s授权等版本
		public String type;// s授权等
		public String effectiveVersion;// 新版本
		public String urlPath;// 最新包的路径 Product_Picture/d52345.zip
		public String padPicPackageName;// 最新包名

		@Override
		public String toString() {
			// Output is labelled ProductsPic rather than with the class name, so log searches must
			// use that label.
			return "ProductsPic [type=" + type + ", effectiveVersion=" + effectiveVersion + ", urlPath=" + urlPath
					+ ",padPicPackageName=" + padPicPackageName + "]";
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getEffectiveVersion() {
			return effectiveVersion;
		}

		public void setEffectiveVersion(String effectiveVersion) {
			this.effectiveVersion = effectiveVersion;
		}

		public String getUrlPath() {
			return urlPath;
		}

		public void setUrlPath(String urlPath) {
			this.urlPath = urlPath;
		}

		public String getPadPicPackageName() {
			return padPicPackageName;
		}

		public void setPadPicPackageName(String padPicPackageName) {
			this.padPicPackageName = padPicPackageName;
		}
	}

	/**
	 * isExpired appears both here and inside userInfo; the two fields are independent and nothing
	 * here keeps them in step.
	 */
	public static class LoginUserBean {
		public String resultMsg;// 000成功 001失败
		public String resultCode;
		public String isExpired;// Y 过期 N 未过期 (Y,用户版本过期)
		public UserBean userInfo;

		@Override
		public String toString() {
			// userInfo is printed through UserBean.toString, which nests its three lists inside
			// this output.
			return "LoginUserBean [resultMsg=" + resultMsg + ", resultCode=" + resultCode + ", isExpired=" + isExpired
					+ ", userInfo=" + userInfo + "]";
		}
	}

	/**
	 * Element type of UserBean.padLogoPicList; type and version are Strings, so the values listed
	 * beside them are not range-checked here.
	 */
	public static class PadLogoPicInfo {
		public String type;// 1,2,3,4,5
		public String path;
		public String version;// 1

		@Override
		public String toString() {
			return "PadLogoPicInfo [ type=" + type + ",path=" + path + ", version=" + version + "]";
		}
	}

	/**
	 * No field here is decoded, validated or defaulted; every String and every list starts as null
	 * until assigned.
	 */
	public static class UserBean {
		public String userCode;// 用户账号
		public String id;
		public String userName;// 用户名称
		public String phone;// 加密过的手机号码
		/**
		 * Element type DistrictInfo has no toString override, so in UserBean.toString each entry
		 * prints as class name plus hash code.
		 */
		public List<DistrictInfo> district;// SYS_SHOP_DISTRICT:主键id的集合
		public String status;
		/**
		 * OrderDataList, SumOrderDataList and OrderDataListBySize declare their own sessionId
		 * fields; nothing here links those values to this one.
		 */
		public String sessionId;
		public String superiorCustomerCode;
		public String superiorCustomerName;
		public String isOrder;// 是否订货：Y 是、 N 否
		public String isExpired;// 是否过期：Y 过期 N 未过期
		public String isBuyer;
		public String isInner;// 是否内网：Y 是 N 否
		public List<OrderDetailsInfo> orderDetailsInfo;
		public List<PadLogoPicInfo> padLogoPicList;

		@Override
		public String toString() {
			// district is printed after isInner although it is declared earlier, so output order
			// differs from declaration order.
			return "UserBean [userCode=" + userCode + ", id=" + id + ", userName=" + userName + ", phone=" + phone
					+ ", status=" + status + ", sessionId=" + sessionId + ", superiorCustomerCode="
					+ superiorCustomerCode + ", superiorCustomerName=" + superiorCustomerName + ", isOrder=" + isOrder
					+ ", isExpired=" + isExpired + ", isBuyer=" + isBuyer + ", isInner=" + isInner + ", district="
					+ district + ", orderDetailsInfo=" + orderDetailsInfo + ", padLogoPicList=" + padLogoPicList + "]";
		}
	}

	/**
	 * Two-field element type with no toString; see UserBean.district for how it prints.
	 */
	public static class DistrictInfo {
		public String districtCode;// 区域码
		public String districtName;// 区域名称
	}

	/**
	 * shopCodes and spartCode may be null or empty, and nothing here checks that the start month
	 * precedes the end month.
	 */
	public static class OrderDetailsInfo {
		public String orderType;// Y 是、N 否 (单订单类型 （1：下单第二步选择款式页面，2：下单第一步选择跟单页面两者可多选）)
		public String orderDetailsName;// 起始订单月至结束订单月区间名称
		public String orderDetailsCode; // PK id
		public List<String> shopCodes; // shopCode数组
		public List<String> spartCode; // 分部
		public String endOrderMonthly; // 结束订单月
		public String startOrderMonthly;// 起始订单月

		@Override
		public String toString() {
			return "OrderDetailsInfo [orderType=" + orderType + ", orderDetailsName=" + orderDetailsName
					+ ", orderDetailsCode=" + orderDetailsCode + ", endOrderMonthly=" + endOrderMonthly
					+ ", startOrderMonthly=" + startOrderMonthly + ", shopCodes=" + shopCodes + ", spartCode="
					+ spartCode + "]";
		}
	}

	/**
	 * Carries only the result trio with no payload list; its toString prints resultCode before
	 * resultMsg.
	 */
	public static class ProductStatusInfo {
		public String resultMsg;// 000成功 001失败
		public String resultCode;
		public String resultSuccess; // true/false

		@Override
		public String toString() {
			return "ProductStatusInfo [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ",resultSuccess="
					+ resultSuccess + "]";
		}
	}

	/**
	 * Field names mix snake case and leading capitals, unlike the camel case used elsewhere here;
	 * any code matching fields by name must use these exact spellings.
	 */
	public static class ProductUpData {

		public String data_package_name;
		public String Version;
		public String ApplicationVersion;
		public String data_package_path;

		@Override
		public String toString() {
			return "ProductUpData [data_package_name=" + data_package_name + ", Version=" + Version
					+ ", ApplicationVersion=" + ApplicationVersion + ", data_package_path=" + data_package_path + "]";
		}

	}

	/**
	 * Wrapper holding only the list of ProductUpData, with no result trio and no toString.
	 */
	public static class DataPackageInfo {
		public List<ProductUpData> dataPackageInfo;
	}

	/**
	 * Combines order detail and user identity fields with the result trio and a ProductStatus
	 * list; with no toString it prints only its class name and hash code.
	 */
	public static class GetProductStatusInfo {
		public String orderDetailsCode;
		public String userCode; // 用户ID
		public String userName;
		public String resultMsg;// 000成功 001失败
		public String resultCode;
		public String resultSuccess; // true/false
		public List<ProductStatus> padProductMarkList;// 订单状态列表
	}

	public static class ProductStatus {
		public String productCode;// 产品ID
		public String productMark;// 产品状态

		@Override
		public String toString() {
			// Output is labelled getProductStatus, not ProductStatus, which matters when searching
			// logs.
			return "getProductStatus [productCode=" + productCode + ",productMark=" + productMark + "]";
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getProductMark() {
			return productMark;
		}

		public void setProductMark(String productMark) {
			this.productMark = productMark;
		}
	}

	/**
	 * Groups one product's mark entries within an order; each ProductMarkInfo pairs a mark with
	 * its share, both as Strings.
	 */
	public static class ProductMarkData {
		public String orderCode;// 订单主键
		public String orderDetailsCode;// 订单子键
		public String productCode;// 产品ID
		public List<ProductMarkInfo> padProductMarkPercentList;// 订单状态列表

		@Override
		public String toString() {
			// padProductMarkPercentList prints through ProductMarkInfo.toString, so nested marks
			// appear inline.
			return "ProductMarkData [orderCode=" + orderCode + ", orderDetailsCode=" + orderDetailsCode
					+ ", productCode=" + productCode + ", padProductMarkPercentList=" + padProductMarkPercentList
					+ "]";
		}
	}

	public static class ProductMarkInfo {
		public String productMark; // 产品状态
		/**
		 * Held as text, so any arithmetic on it needs parsing by the caller, which must handle
		 * null or non-numeric values.
		 */
		public String proMarkPercent; // 产品占比

		@Override
		public String toString() {
			return "ProductMarkInfo [productMark=" + productMark + ", proMarkPercent=" + proMarkPercent + "]";
		}
	}

	public static class AmarkProductInfo {
		/**
		 * A count stored as text; summing counts across entries requires parsing each one first.
		 */
		public String markCount; // 当前产品评审状态的数量
		public String orderDetailsCode;// 订单子键
		public String orderCode;// 订单主键
		public String orderDetailsName;// 订单名称
		public String productCode;// 产品code
		public String proMark;// 产品状态

		@Override
		public String toString() {
			return "AmarkProductInfo [markCount=" + markCount + ", orderDetailsCode=" + orderDetailsCode
					+ ", orderCode=" + orderCode + ", orderDetailsName=" + orderDetailsName + ", productCode="
					+ productCode + ", proMark=" + proMark + "]";
		}
	}

	public static class DownloadAmarkProduct {
		public String id;// 用户编号
		/**
		 * resultCode is an int here, unlike the String resultCode in AppVersionBean, so it reads 0
		 * when never assigned and a code written as 001 is held as 1.
		 */
		public int resultCode;
		public String resultMsg;// 000成功 001失败
		public String resultSuccess;// TRUE/FALSE
		public List<AmarkProductInfo> proMarksAInfoList;
	}

	public static class TopProductInfo {
		public String countOrder; // 当前产品的销量
		public String orderActivityCode;// 订单主键
		public String orderActivityDetailCode;// 订单子键
		public String orderActivityDetailName;// 订单名称
		public String productCode;// 产品code

		@Override
		public String toString() {
			// Output is labelled datas, the name of the DownloadTopProduct list field that holds
			// these entries.
			return "datas [countOrder=" + countOrder + ", orderActivityCode=" + orderActivityCode
					+ ", orderActivityDetailCode=" + orderActivityDetailCode + ", orderActivityDetailName="
					+ orderActivityDetailName + ", productCode=" + productCode + "]";
		}
	}

	/**
	 * Same int resultCode shape as DownloadAmarkProduct, with datas holding TopProductInfo
	 * entries.
	 */
	public static class DownloadTopProduct {
		public int resultCode;
		public String resultMsg;// 000成功 001失败
		public String resultSuccess;// TRUE/FALSE
		public List<TopProductInfo> datas;// 销量和产品code集合
	}

	/**
	 * Holds the six fields of SumOrderInfo plus id, baseUnitCode and directlyCustomerCode. The two
	 * classes are unrelated types, so a field added to one does not appear in the other, and
	 * values must be copied across field by field.
	 */
	public static class DownSumOrderInfo {
		public String productCode;
		/**
		 * quantity and totalPrice are Strings, so totals need parsing: "3" and "5" parse to 8,
		 * whereas joining them with + gives "35".
		 */
		public String quantity;
		public String orderMonthly;
		public String totalPrice;
		public String brgainMonth; // 最新一份账单的月份
		public String storyKey;

		public String id;
		public String baseUnitCode;
		public String directlyCustomerCode;

		/**
		 * Accessors read and write the public fields directly with no validation, so setter calls
		 * and direct field writes are interchangeable.
		 */
		public String getBaseUnitCode() {
			return baseUnitCode;
		}

		public void setBaseUnitCode(String baseUnitCode) {
			this.baseUnitCode = baseUnitCode;
		}

		public String getBrgainMonth() {
			return brgainMonth;
		}

		public void setBrgainMonth(String brgainMonth) {
			this.brgainMonth = brgainMonth;
		}

		public String getDirectlyCustomerCode() {
			return directlyCustomerCode;
		}

		public void setDirectlyCustomerCode(String directlyCustomerCode) {
			this.directlyCustomerCode = directlyCustomerCode;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOrderMonthly() {
			return orderMonthly;
		}

		public void setOrderMonthly(String orderMonthly) {
			this.orderMonthly = orderMonthly;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getQuantity() {
			return quantity;
		}

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public String getStoryKey() {
			return storyKey;
		}

		public void setStoryKey(String storyKey) {
			this.storyKey = storyKey;
		}

		@Override
		public String toString() {
			// Fields print in alphabetical order except storyKey, which comes last.
			return "DownSumOrderInfo [baseUnitCode=" + baseUnitCode + ", brgainMonth=" + brgainMonth
					+ ", directlyCustomerCode=" + directlyCustomerCode + ", id=" + id + ", orderMonthly="
					+ orderMonthly + ", productCode=" + productCode + ", quantity=" + quantity + ", totalPrice="
					+ totalPrice + ", storyKey=" + storyKey + "]";
		}

	}

	// 汇总上传
	public static class SumOrderInfo {
		/**
		 * Element type of SumOrderDataList.orderList; it holds the subset of DownSumOrderInfo
		 * fields without id, baseUnitCode or directlyCustomerCode.
		 */
		public String productCode;
		public String quantity;
		public String orderMonthly;
		public String totalPrice;
		public String brgainMonth; // 最新一份账单的月份
		public String storyKey;

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getQuantity() {
			return quantity;
		}

		public void setQuantity(String quantity) {
			this.quantity = quantity;
		}

		public String getOrderMonthly() {
			return orderMonthly;
		}

		public void setOrderMonthly(String orderMonthly) {
			this.orderMonthly = orderMonthly;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public String getBrgainMonth() {
			return brgainMonth;
		}

		public void setBrgainMonth(String brgainMonth) {
			this.brgainMonth = brgainMonth;
		}

		public String getStoryKey() {
			return storyKey;
		}

		public void setStoryKey(String storyKey) {
			this.storyKey = storyKey;
		}

		@Override
		public String toString() {
			return "SumOrderInfo [productCode=" + productCode + ", quantity=" + quantity + ", orderMonthly="
					+ orderMonthly + ", totalPrice=" + totalPrice + ", brgainMonth=" + brgainMonth + ", storyKey="
					+ storyKey + "]";
		}

	}

	// 尺码分配下载
	public static class CustomerSizeAssignInfo {

		/**
		 * Every field, including the ratio and the size array, is a single String; any list
		 * structure inside sizeArray or ratioValue has to be split by the caller, as nothing here
		 * parses it.
		 */
		public String sex;// 性别
		public String typeVersion;// 版本
		public String ratioValue;// 配比
		public String sizeArray;
		public String smallSortName;
		public String orderActivitCode;
		public String orderActivitDetailsCode;
		public String smallSortCode;
		public String directlyCustomerCode;
		public String bigSortName;
		public String bigSortCode;
		public String sizeName;
		public String sizeRatioName;

		/**
		 * This class has no toString override, so printing it shows only the class name and hash
		 * code; the accessors below just read and write the fields.
		 */
		public String getBigSortCode() {
			return bigSortCode;
		}

		public void setBigSortCode(String bigSortCode) {
			this.bigSortCode = bigSortCode;
		}

		public String getBigSortName() {
			return bigSortName;
		}

		public void setBigSortName(String bigSortName) {
			this.bigSortName = bigSortName;
		}

		public String getDirectlyCustomerCode() {
			return directlyCustomerCode;
		}

		public void setDirectlyCustomerCode(String directlyCustomerCode) {
			this.directlyCustomerCode = directlyCustomerCode;
		}

		public String getOrderActivitCode() {
			return orderActivitCode;
		}

		public void setOrderActivitCode(String orderActivitCode) {
			this.orderActivitCode = orderActivitCode;
		}

		public String getOrderActivitDetailsCode() {
			return orderActivitDetailsCode;
		}

		public void setOrderActivitDetailsCode(String orderActivitDetailsCode) {
			this.orderActivitDetailsCode = orderActivitDetailsCode;
		}

		public String getRatioValue() {
			return ratioValue;
		}

		public void setRatioValue(String ratioValue) {
			this.ratioValue = ratioValue;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getSizeArray() {
			return sizeArray;
		}

		public void setSizeArray(String sizeArray) {
			this.sizeArray = sizeArray;
		}

		public String getSizeName() {
			return sizeName;
		}

		public void setSizeName(String sizeName) {
			this.sizeName = sizeName;
		}

		public String getSizeRatioName() {
			return sizeRatioName;
		}

		public void setSizeRatioName(String sizeRatioName) {
			this.sizeRatioName = sizeRatioName;
		}

		public String getSmallSortCode() {
			return smallSortCode;
		}

		public void setSmallSortCode(String smallSortCode) {
			this.smallSortCode = smallSortCode;
		}

		public String getSmallSortName() {
			return smallSortName;
		}

		public void setSmallSortName(String smallSortName) {
			this.smallSortName = smallSortName;
		}

		public String getTypeVersion() {
			return typeVersion;
		}

		public void setTypeVersion(String typeVersion) {
			this.typeVersion = typeVersion;
		}

	}

	/**
	 * Result trio plus a datas list of CustomerSizeAssignInfo; unlike the download responses,
	 * resultCode here is a String.
	 */
	public static class CustomerSizeAssign {

		public String resultMsg;
		public String resultCode;
		public String resultSuccess;
		public List<CustomerSizeAssignInfo> datas;

	}

	// 尺码分配大小码上传
	public static class OrderDataListBySize {
		public String orderUser; // Pad上传的时候已删除 下转上不删
		public String sessionId; // Pad上传的时候已删除 下转上不删
		public String orderDetailsCode;// 订单明细主键
		public String operator; // 操作类型 1 暂存 2 确定
		public String directlyCustomer; // 直接客户
		public String orderSource; // 订单类型
		/**
		 * Each UploadOrderInfo holds one productCode and one sizeName, so a product ordered in
		 * three sizes appears as three entries.
		 */
		public List<UploadOrderInfo> orderList; // 订单整合信息
		@Override
		public String toString() {
			return "OrderDataListBySize [orderUser=" + orderUser
					+ ", sessionId=" + sessionId + ", orderDetailsCode="
					+ orderDetailsCode + ", operator=" + operator
					+ ", directlyCustomer=" + directlyCustomer
					+ ", orderSource=" + orderSource + ", orderList="
					+ orderList + "]";
		}
	}

	/**
	 * The only class here that implements Serializable. The fixed serialVersionUID keeps the
	 * stream identifier stable across recompiles, so serialized instances still load after
	 * compatible field changes; changing it makes existing streams fail with
	 * InvalidClassException.
	 */
	public static class UploadOrderInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String productCode; // 产品id
		public String amount; // 鞋码数值
		public String month; // 预计上市
		public String storyKey; // 故事主键
		public String sizeName; // 产品尺码

		@Override
		public String toString() {
			return "UploadOrderInfo [sizeName=" + sizeName + ", productCode="
					+ productCode + ", amount=" + amount + ", month=" + month
					+ ", storyKey=" + storyKey + "]";
		}
	}

	/**
	 * Uses the int resultCode like the other download responses. It carries size-level rows and
	 * story package rows as two independent lists, linked only by the storyKey values each side
	 * holds.
	 */
	public static class DownloadOrderBySize {
		public int resultCode;
		public String resultMsg;// 000成功 001失败
		public String resultSuccess;// TRUE/FALSE
		public List<DownloadOrderInfo> orderSizeList;// 订单尺码详情
		public List<StoryPackageListInfo> storyPackageList;
	}

	public static class StoryPackageListInfo {
		public String storyKey;// 故事包主键
		public String storyName;// 故事包名称
		public String storyCode;// 故事包编号
		public String storyType;// 故事包类型(第一季)
		public String storyTypeCode;// 故事包类型code(20150001)
		/**
		 * An Integer rather than an int, so it is null when unset, and unboxing it into an int
		 * then throws NullPointerException.
		 */
		public Integer quantity;// 故事包的订货量
		public String orderActivityCode;// 订单主键
		public String orderActivityDetailsCode;// 订单子键
		public String customerCode;// 客户编号
		public String orderDepartMent;// 部门(直营)
		public String requestType;// 纠错(1)/提交(2)
		@Override
		public String toString() {
			return "StoryPackageListInfo [storyKey=" + storyKey
					+ ", storyName=" + storyName + ", storyCode=" + storyCode
					+ ", storyType=" + storyType + ", storyTypeCode="
					+ storyTypeCode + ", quantity=" + quantity
					+ ", orderActivityCode=" + orderActivityCode
					+ ", orderActivityDetailsCode=" + orderActivityDetailsCode
					+ ", customerCode=" + customerCode + ", orderDepartMent="
					+ orderDepartMent + ", requestType=" + requestType + "]";
		}
	}

	/**
	 * Repeats every field of StoryPackageListInfo and adds operation; as a separate type, values
	 * must be copied field by field between the two.
	 */
	public static class StoryPackageParamsListInfo {
		public String storyKey;// 故事包主键
		public String storyName;// 故事包名称
		public String storyCode;// 故事包编号
		public String storyType;// 故事包类型(第一季)
		public String storyTypeCode;// 故事包类型code(20150001)
		public Integer quantity;// 故事包的订货量
		public String orderActivityCode;// 订单主键
		public String orderActivityDetailsCode;// 订单子键
		public String customerCode;// 客户编号
		public String orderDepartMent;// 部门(直营)
		public String requestType;// 纠错(1)/提交(2)
		public String operation;// 纠错(1)/提交(2)/Pad(3)
		@Override
		public String toString() {
			return "StoryPackageParamListInfo [storyKey=" + storyKey
					+ ", storyName=" + storyName + ", storyCode=" + storyCode
					+ ", storyType=" + storyType + ", storyTypeCode="
					+ storyTypeCode + ", quantity=" + quantity
					+ ", orderActivityCode=" + orderActivityCode
					+ ", orderActivityDetailsCode=" + orderActivityDetailsCode
					+ ", customerCode=" + customerCode + ", orderDepartMent="
					+ orderDepartMent + ", requestType=" + requestType
					+ ", operation=" + operation + "]";
		}
	}

	/**
	 * Size-level counterpart of DownSumOrderInfo: it adds sizeName but has no id or brgainMonth.
	 */
	public static class DownloadOrderInfo {
		public String productCode; // 产品id
		public String quantity; // 订单数量
		public String orderMonthly; // 预计上市
		public String totalPrice; // 总价格
		public String storyKey; // 故事主键
		public String directlyCustomerCode; // 主订货用户
		public String sizeName; // 产品尺码
		public String baseUnitCode;

		@Override
		public String toString() {
			// Output is labelled orderSizeList, the DownloadOrderBySize field that holds these
			// rows.
			return "orderSizeList [baseUnitCode=" + baseUnitCode
					+ ", directlyCustomerCode=" + directlyCustomerCode
					+ ", orderMonthly=" + orderMonthly + ", productCode="
					+ productCode + ", quantity=" + quantity + ", sizeName="
					+ sizeName + ", totalPrice=" + totalPrice + ", storyKey="
					+ storyKey + "]";
		}
	}

	/**
	 * Summary counterpart of DownloadOrderBySize, with DownSumOrderInfo rows in place of per-size
	 * rows and the same story package list type.
	 */
	public static class DownloadSumOrderList {
		public int resultCode;
		public String resultMsg;// 000成功 001失败
		public String resultSuccess;// TRUE/FALSE
		public List<DownSumOrderInfo> orderList;
		public List<StoryPackageListInfo> storyPackageList;
	}

	public static class OrderDataList {
		/**
		 * Explicitly set to 0, which equals the int default; SumOrderDataList declares orderType
		 * as a String, so values need conversion between the two.
		 */
		public int orderType = 0;
		public String owner;
		public String userCode;
		public String userName;
		public String sessionId;
		public String orderDetailsCode;
		public List<OrderInfo> orderList;

		@Override
		public String toString() {
			return "OrderDataList [orderType=" + orderType + ", owner=" + owner
					+ ", userCode=" + userCode + ", userName=" + userName
					+ ", sessionId=" + sessionId + ", orderDetailsCode="
					+ orderDetailsCode + ", orderList=" + orderList + "]";
		}
	}

	public static class SumOrderDataList {
		public String orderType;
		public String owner;
		public String userCode;
		public String userName;
		public String sessionId;
		public String orderDetailsCode;
		public List<SumOrderInfo> orderList;

		@Override
		public String toString() {
			// Output is labelled OrderDataList, so by label alone its log lines cannot be told
			// apart from those of OrderDataList.
			return "OrderDataList [orderType=" + orderType + ", owner=" + owner
					+ ", userCode=" + userCode + ", userName=" + userName
					+ ", sessionId=" + sessionId + ", orderDetailsCode="
					+ orderDetailsCode + ", orderList=" + orderList + "]";
		}
	}

	/**
	 * Counts and ratios are all Strings; nothing here derives a ratio from quantity or totalPrice,
	 * so each holds whatever was assigned.
	 */
	public static class OrderStatisticsItem {
		public String classificationName;
		public String skuCount;
		public String quantity;
		public String quantityRatio;
		public String totalPrice;
		public String totalPriceRatio;
		public String titleStatisticsName;
	}

	/**
	 * Pairs a title with a list of product rows; ProductWallInfo holds a list of these for each
	 * series.
	 */
	public static class ProductTableInfo {
		public List<ProductInfo> productInfos;
		public String titleInfo;
	}

	/**
	 * classificationCode starts at 0 by explicit initialisation; each item carries two separate
	 * path fields that nothing here keeps in sync.
	 */
	public static class Classification {
		public int classificationCode = 0;
		public String classification;
		public List<ClassificationItem> classificationItems;
	}

	public static class ClassificationItem {
		public String classifyName;
		public String localPath;
		public String filePath;
	}

	public static class PhotosData {
		public String fileName;
		public String localPath;
	}

	public static class OrderGuidance {
		/**
		 * iconId and bgColor are ints that read 0 when unset, so a zero cannot be told apart from
		 * a value never assigned.
		 */
		public int iconId;
		public String itemName;
		public String itemIntro;
		public int bgColor;
	}

	/** 产品墙 */
	public static class ProductWallInfo {
		public String seriesName;// 系列名称
		public List<ProductTableInfo> list;// 页中表格数据集合信息
	}

	/**
	 * This and the following id/show/value classes share an identical shape but no common
	 * supertype other than Object, so code cannot handle them through one type and must map each
	 * separately.
	 */
	public static class StatusItem {
		public String id;
		public String show;
		public String value;
	}

	public static class SeriesItem {
		public String id;
		public String show;
		public String value;
	}

	public static class StoryTypeItem {
		public String id;
		public String show;
		public String value;
	}

	public static class OrderMonthItem {
		public String id;
		public String show;
		public String value;
	}

	public static class RetailNameItem {
		public String id;
		public String show;
		public String value;
	}
	
	public static class PopItem {
		public String id;
		public String show;
		public String value;
	}

	public static class TownNameItem {
		public String id;
		public String show;
		public String value;
	}

	public static class StoryNameItem {
		public String id;
		public String show;
		public String value;
	}

	public static class ActivityItem {
		public String id;
		public String show;
		public String value;
	}

	public static class SexItem {
		public String id;
		public String show;
		public String value;
	}

	public static class ChildSexItem {
		public String id;
		public String show;
		public String value;
	}

	public static class ChildSizeItem {
		public String id;
		public String show;
		public String value;
	}

	public static class BuyItem {
		public String id;
		public String show;
		public String value;
	}

	/**
	 * Though it lacks the Item suffix, BoardWall has the same id/show/value shape as its
	 * neighbours; the per-product wall fields live in BoardWallItem.
	 */
	public static class BoardWall {
		public String id;
		public String show;
		public String value;
	}

	public static class SmallKindItem {
		public String id;
		public String show;
		public String value;
	}

	public static class MiddleKindItem {
		public String id;
		public String show;
		public String value;
	}

	public static class CategoryItem {
		public String id;
		public String show;
		public String value;
	}

	public static class BoardWallItem {
		public String gender;
		public String wallNo;
		public String wallName;
		public String classType;
		public String subClass;
		public String styleNo;
		public String smallKind;
		/**
		 * productsorder and region are ints that read 0 when unset, while the other fields of this
		 * class are text and stay null.
		 */
		public int productsorder;
		public int region;
	}

	/**
	 * Holds only the notice list, without the result trio that other responses carry.
	 */
	public static class MessageList {
		public List<MessageItem> noticeList;
	}

	public static class MessageItem {
		public String notificationTitle;
		public String notificationContent;
		/**
		 * sendTime and both date fields are text, so any date comparison needs parsing with a
		 * format these classes do not specify.
		 */
		public String sendTime;
		public String notificationUrgent; // 1重要 2一般
		public String pdfPath;
		public String notificationEndDate; // 上报截至日期
		public String notificationStartDate;
	}

	/**
	 * Result trio plus id and a feedback list; it has no toString, so printing it shows only the
	 * class name and hash code.
	 */
	public static class CommentsDataList {
		public String id;
		public String resultMsg;
		public String resultCode;
		public String resultSuccess;
		public List<CommentInfo> feedbackList;

	}

	/**
	 * Same shape as CommentsDataList, but its entries are CommentScores held in datas.
	 */
	public static class CommentScoresList {
		public String id;
		public String resultMsg;
		public String resultCode;
		public String resultSuccess;
		public List<CommentScores> datas;
	}

	public static class CommentScores {
		public String comment;// 评论信息
		public String customerCode;// 客户id
		public String orderActivityCode;// 订单id
		public String orderActivityDetailCode;// 子订单id
		public String productCode;// 产品id
		public List<PadScores> padScores;// 评分
		public String getComment() {
			return comment;
		}
		public void setComment(String comment) {
			this.comment = comment;
		}
		public String getCustomerCode() {
			return customerCode;
		}
		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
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
		/**
		 * Returns the stored list reference itself, so changes made through it alter this object.
		 */
		public List<PadScores> getPadScores() {
			return padScores;
		}
		public void setPadScores(List<PadScores> padScores) {
			this.padScores = padScores;
		}
	}

	/**
	 * Same fields as CommentScores plus customerName, but a separate class; setPadScores stores
	 * the given list reference, so later changes to that list show up here.
	 */
	public static class UploadCommentScores {
		public String comment;// 评论信息
		public String customerCode;// 客户id
		public String customerName; // 客户名称
		public String orderActivityCode;// 订单id
		public String orderActivityDetailCode;// 子订单
		public String productCode;// 产品id
		public List<PadScores> padScores;// 评分

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public String getCustomerCode() {
			return customerCode;
		}

		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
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

		public List<PadScores> getPadScores() {
			return padScores;
		}

		public void setPadScores(List<PadScores> padScores) {
			this.padScores = padScores;
		}

		public String getCustomerName() {
			return customerName;
		}

		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

		@Override
		public String toString() {
			// customerName prints first, ahead of its place in the declaration order.
			return "UploadCommentScores [customerName=" + customerName
					+ ", comment=" + comment + ", customerCode=" + customerCode
					+ ", orderActivityCode=" + orderActivityCode
					+ ", orderActivityDetailCode=" + orderActivityDetailCode
					+ ", productCode=" + productCode + ", padScores="
					+ padScores + "]";
		}
	}

	public static class PadScores {
		/**
		 * Scores are kept as text, so averaging needs parsing: "0.9" and "0.7" parse to an average
		 * of 0.8.
		 */
		public String scoreValue;// "0.9"//分数
		public String scoreText;// "款式设计"//评分标准
		@Override
		public String toString() {
			return "PadScores [scoreText=" + scoreText + ", scoreValue="
					+ scoreValue + "]";
		}
		
	}

	/** 产品墙返回数据 */
	public static class ProductMarkDataInfo {
		/**
		 * Wrapper whose only field is the ProductMarkData list; each entry carries its own mark
		 * list.
		 */
		public List<ProductMarkData> proMarksPercentList;// 状态
	}

	public static class ProductProductScoreAverageDataInfo {
		/**
		 * Wrapper around the list of per-product score averages, parallel to ProductMarkDataInfo.
		 */
		public List<ProductProductScoreAverageData> proScoreInfoDtoList;// 状态
	}

	/** 产品墙返回数据 */
	public static class ProductProductScoreAverageData {
		/**
		 * Uses the same order and product keys as ProductMarkData, but its list holds score
		 * averages; its toString prints the label ProductMarkData.
		 */
		public String orderCode;// 订单主键
		public String orderDetailsCode;// 订单子键
		public String productCode;// 产品ID
		public List<ProductScoreAverageInfo> productAverageScoreList;// 订单状态

		@Override
		public String toString() {
			return "ProductMarkData [orderCode=" + orderCode
					+ ", orderDetailsCode=" + orderDetailsCode
					+ ", productCode=" + productCode
					+ ", productAverageScoreList="
					+ productAverageScoreList + "]";
		}
	}

	/** 产品墙返回数据单独进行解析 */
	public static class ProductScoreAverageInfo {
		/**
		 * Averages arrive as text, and nothing here computes them from PadScores; toString labels
		 * this output ProductMarkInfo.
		 */
		public String scoreText; // 列名
		public String scoreAverage; // 平均分

		@Override
		public String toString() {
			return "ProductMarkInfo [scoreText=" + scoreText
					+ ", scoreAverage=" + scoreAverage + "]";
		}
	}

}
