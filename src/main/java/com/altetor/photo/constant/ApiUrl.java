/*
 * Builds server URLs, each a padJsonInterface.show call on Api.urlHost with an actionMethod. Map
 * arguments become flat JSON, which encode AES-encrypts with a fixed key and URL-encodes twice
 * before it is appended as params. Single codes go through encode alone. Every URL then passes
 * through EncodeTools.getEnUrl, and only getVersion, login and getMessage also pass through
 * Utf8URLencode.
 */
package com.altetor.photo.constant;

import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.utils.AESUtil;
import com.altetor.photo.utils.EncodeTools;
import com.altetor.photo.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApiUrl {

	public static String getVersion() {
		return EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getAppVersion").toString()));
	}

	public static String login(String acctName, String acctPwd, String device_model, String device_mac) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acctName", acctName);
		params.put("acctPwd", acctPwd);
		params.put("device_model", device_model);
		params.put("device_mac", device_mac);
		String encode = encode(simpleMapToJsonStr(params));
		// The four fields sit in a HashMap, whose iteration order is unspecified, so the key order
		// in the encrypted JSON is not fixed.
		return EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=loginNew&params=").append(encode(simpleMapToJsonStr(params))).toString()));
	}

	public static String getMessage(String areaId) {
		// areaId is appended as it is, not encrypted; a null becomes the text null.
		return EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=userNotification&orderActivitCode="+areaId).toString()));
	}
	/**提交订单*/
	public static String getSubmitOrder(){
		// This URL has no params query, so any data for this action must be sent another way, such
		// as a request body.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=submitOrder").toString());
	}
	public static String getSubmitOrderBySize(){
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=orderToSize").toString());
	}

	public static String getOnlineOrders( Map<String, String> map) {
		// Typical map flow: {a=1} becomes {"a":"1"}, which is encrypted, URL-encoded twice and
		// appended after params=.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getAllOrder&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	public static String getOnlineSumOrders( Map<String, String> map) {
		System.out.println("simpleMapToJsonStr(map)=="+simpleMapToJsonStr(map));
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getTotalAmountOrder&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}

	public static String getCustomerSizeAssign(Map<String, String> map){
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getRuleSizeDef&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}

	public static String getOnlineOrdersBySizeAssign( Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getSizeOrder&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	/***
	 * POST
	 */
	public static String getOnlineOrdersBySizeAssignPost( ) {
		// Same action as getOnlineOrdersBySizeAssign but without the params query, for a POST that
		// carries its data in the body.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getSizeOrder").toString());
	}
	/***
	 *  任务提交大货
	 */
	public static String submitProductComments(Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=userFeedback&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	/***
	 * 批量提交大货评分
	 */
	public static String submitCommentScores(ResultBeans.UploadCommentScores scores) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=saveCommentScore").toString());
	}
	public static String getProductRemarks(Map<String, String> map){
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getUserLastNotation&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	public static String getCommentScores(Map<String, String> map){
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getCommentScore&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}

	public static String getUpDatas(String orderDetailsCode) {
		// The code itself is encrypted directly, not wrapped in JSON.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getDateVersion&activityCode=").append(encode(orderDetailsCode)).toString());
	}

	public static String getTopProduct(String orderDetailsCode) {
		// orderDetailsCode passes through encode, so the query value is the encrypted bare code,
		// URL-encoded twice.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getOrderTopRank&orderActivityDetailCode=").append(encode(orderDetailsCode)).toString());
	}
	public static String getTopProductByInner(String orderDetailsCode) {
		// Differs from getTopProduct in its action and in naming the parameter orderActivityCode
		// instead of orderActivityDetailCode.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getMainOrderTopRank&orderActivityCode=").append(encode(orderDetailsCode)).toString());
	}
	/**
	 * 获取大货图片压缩包地址
	 */
	public static String getAllProductsPicUrl() {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getPicturePackage").toString());
	}


	//AM标比较的提交
	public static String commitProductStatus(Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=userProductMark&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}

	//AM标比较的结果显示
	public static String getProductStatus(Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getProductMark&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}

	//AM标比较,上报参数：接口名：getMarkPercent(参数)
	public static String getProductMarks(Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getMarkPercent&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	//评分结果显示,上报参数：接口名：getScoreAverage(参数)
	public static String getProductScoreAverageUrl(Map<String, String> map) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getScoreAverage&params=").append(encode(simpleMapToJsonStr(map))).toString());
	}
	/**
	 * AM标比较
	 */
	public static String getAmarkProduct(String orderDetailsCode) {
		// Same pattern as getTopProduct and getTopProductByInner, with the MarkARank actions.
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getProductMarkARank&orderActivityDetailCode=").append(encode(orderDetailsCode)).toString());
	}
	public static String getAmarkProductByInner(String orderDetailsCode) {
		return EncodeTools.getEnUrl(Tools.getSB().append(Api.urlHost)
				.append("padJsonInterface.show?actionMethod=getMainOrderMarkARank&orderActivityCode=").append(encode(orderDetailsCode)).toString());
	}


	/**
	 * Produces flat JSON in which every value is quoted as a string; keys and values are inserted
	 * verbatim with no escaping, and a null value becomes "null" in quotes. A null or empty map
	 * gives the bare text null, which is then encrypted like any other text.
	 */
	private static String simpleMapToJsonStr(Map<String, String> map) {
		if (map == null || map.isEmpty()) {
			return "null";
		}
		String jsonStr = "{";
		Set<?> keySet = map.keySet();
		for (Object key : keySet) {
			jsonStr += "\"" + key + "\":\"" + map.get(key) + "\",";
		}

		// Drops the trailing comma: {"a":"1", becomes {"a":"1" before the closing brace is added.
		jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
		jsonStr += "}";
		return jsonStr;
	}
	private static String encode(String params) {
		try {
			// Encrypts, then URL-encodes twice: a '+' in the encrypted text becomes %2B and then
			// %252B. DcStringRequest.decode2 applies the exact inverse.
			return URLEncoder.encode(URLEncoder.encode(AESUtil.Encrypt(params, "AES_KEY_16_BYTES"), "UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only on UnsupportedEncodingException, which UTF-8 never throws; a null here
		// would be appended as the text null.
		return null;
	}
	private static String encode1(String params) {
		try {
			return URLEncoder.encode(AESUtil.Encrypt(params, "AES_KEY_16_BYTES"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
