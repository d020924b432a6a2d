/*
 * Collects the int and String constants the app shares: list load modes, load outcomes, popup
 * identifiers, network error codes, and one success/failure code pair per server call. Most pairs
 * derive the failure code as success + 1, so each pair takes two consecutive integers; a few pairs
 * are written as two literals instead. The values are plain ints, so the compiler does not stop
 * two constants from sharing a number. Before adding a pair, check that neither integer is already
 * used by a constant that may be compared against the same variable.
 */
package com.altetor.photo.constant;

public class ConstantStatus {

	/** 进行加密的密钥 **/
	public static final String AESENCRYPTKEY = "AES_KEY_16_BYTES";

	/**
	 * Charset name kept as a String. Lookups by name, such as String.getBytes(String), throw
	 * UnsupportedEncodingException for an unknown name, so the literal must stay a valid charset
	 * name.
	 */
	public static final String ENCODE = "UTF-8";

	public static final String SIZE = "size";

	/**
	 * listView 刷新状态
	 **/
	public static final int listStateRefresh = 1;
	/**
	 * With listStateRefresh at 1, the list states are 1, 2 and 3, below the load outcomes 4 and 5,
	 * so one int can hold either kind without overlap.
	 */
	public static final int listStateLoadMore = 2;
	public static final int listStateFirst = 3;

	/**
	 * 访问接口 状态
	 **/
	public static final int loadSuccess = 4;
	/**
	 * Derived rather than literal: 4 + 1 = 5, so changing loadSuccess moves loadFailed with it.
	 */
	public static final int loadFailed = loadSuccess + 1;
	
	/**
	 * Base of the popup identifiers. The entries below run 4097 to 4110 in declaration order, then
	 * jump to 4119–4125, while the 710–780 group further down takes 4111–4118. The full set
	 * 4096–4125 has no gaps, but its order in the file does not follow value order.
	 */
	public static final int POPUPWINDOW_MARGIN = 4096;
	public static final int POPUPWINDOW_MARGIN310 = 4097; // 4097: 采购单号 购货单位 下单日期 供应商
															// 分销商 排序
	public static final int POPUPWINDOW_MARGIN311 = 4098; // 4098：订单号 购货单位 下单日期
															// 分销商 配送仓库
															// 状态 排序
	public static final int POPUPWINDOW_MARGIN32 = 4099; // 4099：订单号 门店名称 下单日期 状态
															// 配送仓库 排序
	public static final int POPUPWINDOW_MARGIN33 = 4100; // 4100：订单号 返利单号 费用名称 费用项目
															// 分销商 状态
															// 排序
	
	public static final int POPUPWINDOW_MARGIN410 = 4101; // 4101：订单号 门店名称 下单日期 统计单号
															// 状态 分销商 排序
	public static final int POPUPWINDOW_MARGIN411 = 4102; // 4102：订单号 订货单号 门店名称 下单日期
															// 物流单号 状态 配送仓库
	public static final int POPUPWINDOW_MARGIN420 = 4103; // 4103：装箱单号 门店名称 出库日期 箱数
															// 状态
	public static final int POPUPWINDOW_MARGIN421 = 4104; // 4104：到货单号 订货单号 门店名称 收货日期
															// 收货箱数 状态
	public static final int POPUPWINDOW_MARGIN430 = 4105; // 4105：返利项目 返利单号 门店名称 分销商 开始时间
															// 到期时间
	public static final int POPUPWINDOW_MARGIN431 = 4106; // 4106：零售单号 零售日期 分销商 门店名称
															// 状态 配送仓库
															// 返利金额
	public static final int POPUPWINDOW_MARGIN432 = 4107; // 4107：返利单号 返利项目 门店名称 销售单号
															// 分销商 配送仓库
															// 排序
	public static final int POPUPWINDOW_MARGIN44 = 4108; // 4108：开单日期 门店名称 分销商 年度计划单号
															// 排序
	
	public static final int POPUPWINDOW_MARGIN440 = 4109; // 4109：开单日期 门店名称 分销商 年度计划单号
															// 排序
	public static final int POPUPWINDOW_MARGIN450 = 4110; // 4110：行号 商品编码 SKU条码 SKU 规格 返利数量
															// 数量 单价
	
	public static final int POPUPWINDOW_MARGIN510 = 4119; 
	public static final int POPUPWINDOW_MARGIN520 = 4120; 
	public static final int POPUPWINDOW_MARGIN530 = 4121; 
	
	public static final int POPUPWINDOW_MARGIN540 = 4122; 
	public static final int POPUPWINDOW_MARGIN550 = 4123; 
	public static final int POPUPWINDOW_MARGIN210 = 4124; 
	public static final int POPUPWINDOW_MARGIN220 = 4125; 
	
	// 710-780
	public static final int POPUPWINDOW_MARGIN710 = 4111; 
	/**
	 * The 710–780 group takes 4111 to 4118, the values left between MARGIN450 (4110) and MARGIN510
	 * (4119). A new popup identifier needs a value above 4125 to stay clear of the whole range.
	 */
	public static final int POPUPWINDOW_MARGIN720 = 4112; 
	public static final int POPUPWINDOW_MARGIN730 = 4113; 
	public static final int POPUPWINDOW_MARGIN740 = 4114; 
	public static final int POPUPWINDOW_MARGIN750 = 4115; 
	public static final int POPUPWINDOW_MARGIN760 = 4116; 
	public static final int POPUPWINDOW_MARGIN770 = 4117; 
	public static final int POPUPWINDOW_MARGIN780 = 4118; 

	/**
	 * Literals far below the 10000-based error codes and not tied to BASE_CODE.
	 */
	public static final int NetWorkError = 400; // 无网络或者网络状态不可用
	public static final int SUCCESS = 200;

	/**
	 * Equal to AUTH_FAILURE_ERROR. The codes after it are typed as the literals 10001–10007 rather
	 * than BASE_CODE + n, so changing BASE_CODE does not shift them.
	 */
	public static final int BASE_CODE = 10000;
	/**
	 * authFailureError 身份验证失败
	 */
	public static final int AUTH_FAILURE_ERROR = 10000;

	public static final int NO_CONNECTION_ERROR = 10001;// 网络不给力，请尝试其他方式
	public static final int UNKONWN_NETWORK_ERROR = 10002; // 请求网络未知错误
	public static final int PARSE_ERROR = 10003; // 解析json失败
	public static final int SERVER_ERROR = 10004;// 服务器异常，请稍后重试
	public static final int TIMEOUT_ERROR = 10005; // 服务器连接超时，请稍后重试
	public static final int NO_RESULT_IN_JSON = 10006; // 解析后没有需要的内容
	public static final int SESSION_EXPIRED = 10007; // 服务返回session过期

	/** 通用接口 **/
	/** 获取语言版本号 **/
	public static final int GetVersionFailed = 54;
	/**
	 * This pair is two literals with failure declared first: success 53, failure 54, which still
	 * keeps failure = success + 1.
	 */
	public static final int GetVersionSuccess = 53;
	/** getProductsTable 接口 **/
	public static final int GetProductsTableSuccess = 37;
	/**
	 * Resolves to 38; with SQLExceptionFalse at 36 just below, 36 to 38 are taken in a row.
	 */
	public static final int GetProductsTableFalse = GetProductsTableSuccess + 1;
	/** getProductUpData 接口 **/
	public static final int GetProductUpDataSuccess = 39;
	public static final int GetProductUpDataFalse = GetProductUpDataSuccess + 1;

	/** 数据库异常 **/
	public static final int SQLExceptionFalse = 36;

	// **登录**//
	public static final int GetLocalSuccess = 6;
	public static final int GetLocalFalse = GetLocalSuccess + 1;

	/** 获取服装大分类全部接口 **/
	public static final int getClassificationGarmentsSuccess = 8;
	/**
	 * Resolves to 9, right after the GetLocal pair (6, 7), leaving 10 and 11 for
	 * getClassificationShoes.
	 */
	public static final int getClassificationGarmentsFalse = getClassificationGarmentsSuccess+1;
	/** 获取程序对应的区域和版本信息 **/
	public static final int getLocationVersionSuccess = 41;
	public static final int getLocationVersionFalse = getLocationVersionSuccess+1;

	/** 获取服装大类产品列表接口 **/
	public static final int GetAllProductsSuccess = 77;
	public static final int GetAllProductsFalse = GetAllProductsSuccess + 1;

	/** 获取样衣组合接口 **/
	public static final int GetCollocationProductsSuccess = 58;
	/**
	 * Unlike most pairs, failure is one below success here: 57 and 58, between GetProductStyleInfo
	 * (55, 56) and GetCustomerSizeAssign (59, 60).
	 */
	public static final int GetCollocationProductsFalse = 57;
	
	/* 消费者试穿尺码接口  -- 获取文件信息 -- 下载PDF文件 */
	public static final int GetCustomerSizeAssignSuccess = 59;
	public static final int GetCustomerSizeAssignFalse = GetCustomerSizeAssignSuccess + 1;
	
	/** 商品库获任务包接口 获取文件信息接口**/
	public static final int GetProductStyleInfoSuccess = 55;
	public static final int GetProductStyleInfoFailed = GetProductStyleInfoSuccess + 1;
	
	/* 消费者试穿尺码接口 -- 下载PDF文件 */
	public static final int downloadPDFSuccess = 85;
	/**
	 * Resolves to 86, between getStoreListFalse (84) and createBasicStoryOrderSuccess (87).
	 */
	public static final int downloadPDFFalse = downloadPDFSuccess+1;

	public static final int GetSearchProductSuccess = 28;
	public static final int GetSearchProductFalse = GetSearchProductSuccess + 1;

	public static final int UpdateProductsSuccess = 51;
	public static final int GUpdateProductsFalse = UpdateProductsSuccess + 1;

	public static final int GetMessageSuccess = 14;
	public static final int GetMessageFalse = GetMessageSuccess + 1;

	public static final int GetProductCommentSuccess = 20;
	public static final int GetProductCommentFalse = GetProductCommentSuccess + 1;

	public static final int GetCommentScoresSuccess = 61;
	public static final int GetCommentScoresFalse = GetCommentScoresSuccess + 1;


	/** 获取大类列表信息 **/
	public static final int GetBigKindListSuccess = 69;
	public static final int GetBigKindListFalse = GetBigKindListSuccess + 1;

	/** 获取分销商性别列表信息 **/
	public static final int GetGenderListSuccess = 71;
	public static final int GetGenderListFalse = GetGenderListSuccess + 1;

	/** 获取服装中对应筛选条件 年月 **/
	public static final int GetOrderMonthSuccess = 71;
	public static final int GetOrderMonthFalse = GetOrderMonthSuccess + 1;
	/** 获取服装中对应筛选条件 系列 **/
	public static final int GetOrderSeriesSuccess = 73;
	/**
	 * Resolves to 74, one below GetStoresListSuccess at 75.
	 */
	public static final int GetOrderSeriesFalse = GetOrderSeriesSuccess + 1;

	/** 获取服装各主类的 进货单 **/
	public static final int GetClothOrderInfoSuccess = 43;
	public static final int GetClothOrderInfoFalse = GetClothOrderInfoSuccess + 1;
	/** 获取门店列表 **/
	public static final int GetStoresListSuccess = 75;
	public static final int GetStoresListFalse = GetStoresListSuccess + 1;

	// ********服装未归*********//

	/** 提交完成订单 **/
	public static final int GetOrderSubmitSuccess = 18;
	/**
	 * Written as the literal 19, which equals GetOrderSubmitSuccess + 1 but will not follow it if
	 * the success value changes.
	 */
	public static final int GetOrderSubmitFalse = 19;
	/** 获取订单批量拍照记录信息 **/
	public static final int GetOrderInfoSuccess = 16;
	/**
	 * Also a literal equal to success + 1, so 16 to 19 form two adjacent pairs.
	 */
	public static final int GetOrderInfoFalse = 17;

	/** 关注/取消关注商品 **/
	public static final int GetProductAttributeSuccess = 26;
	public static final int GetProductAttributeFalse = GetProductAttributeSuccess + 1;
	/** 商品关联 **/
	public static final int GetRelativeProductsSuccess = 30;
	public static final int GetRelativeProductsFalse = GetRelativeProductsSuccess + 1;

	/** 获取关注商品、关注系列还是关注品牌  -- 成功   失败 */
	public static final int GetProductRemarksSuccess = 32;
	public static final int GetProductRemarksFalse = GetProductRemarksSuccess + 1;

	/** 获取后背灯箱接口 **/
	public static final int GetBoardWallProductsSuccess = 34;
	public static final int GetBoardWallProductsFalse = GetBoardWallProductsSuccess + 1;

	// *****************说辞************************//
	/** 提交商品点评 **/
	public static final int SubmitProductCommentsSuccess = 24;
	public static final int SubmitProductCommentsFalse = SubmitProductCommentsSuccess + 1;

	/** 鞋类订单数据获取 **/
	public static final int GetShoeOrderInfoSuccess = 45;
	public static final int GetShoeOrderInfoFalse = GetShoeOrderInfoSuccess + 1;

	/** 教育秀场项目列表 **/
	public static final int GetEducationListSuccess = 49;
	public static final int GetEducationListFalse = GetEducationListSuccess + 1;

	/** 教育秀场项目明细 **/
	public static final int GetEducationItemSuccess = 47;
	public static final int GetEducationItemFalse = GetEducationItemSuccess + 1;

	/** 商品信息获取 **/
	public static final int GetProductInfoSuccess = 12;
	/**
	 * Resolves to 13, so 12 and 13 sit between getClassificationShoes (10, 11) and GetMessage (14,
	 * 15).
	 */
	public static final int GetProductInfoFalse = GetProductInfoSuccess + 1;

	// *************说辞结束**************************//

	/** 线上订单相关 **/
	public static final int GetOnlineOrderSuccess = 22;
	public static final int GetOnlineOrderFalse = GetOnlineOrderSuccess + 1;

	// *****************店内视图************************//
	/** 获取鞋类大分类全部接口 **/
	public static final int getClassificationShoesSuccess = 10;
	public static final int getClassificationShoesFalse = getClassificationShoesSuccess + 1;

	/** 线上订单汇总 **/
	public static final int GetOnlineSumOrderSuccess = 63;
	public static final int GetOnlineSumOrderFalse = GetOnlineSumOrderSuccess + 1;

	/** 头部商品获取接口 **/
	public static final int GetTopProductInfoSuccess = 65;
	public static final int GetTopProductInfoFalse = GetTopProductInfoSuccess + 1;

	// ****************金牌地推************************//
	/** 头部商品下载 **/
	public static final int downloadTopProductSuccess = 67;
	public static final int downloadTopProductFalse = downloadTopProductSuccess + 1;

	/**
	 * 线上订货拍照锁定商品接口 提交的状态（0：取消锁定,1：锁定订货拍照,2：确认订货）气泡图显示权限
	 */
	public static final int commitProductStatusSuccess = 79;
	/**
	 * Resolves to 80. From here the pairs step by two: 79–80, 81–82, 83–84, with 85–86 already
	 * taken by downloadPDF, which is declared earlier.
	 */
	public static final int commitProductStatusFalse = commitProductStatusSuccess + 1;

	/** 获取商品状态接口 查询SKU状态 */
	public static final int getProductStatusSuccess = 81;
	public static final int getProductStatusFalse = getProductStatusSuccess + 1;

	/** 获取门店列表 */
	public static final int getStoreListSuccess = 83;
	public static final int getStoreListFalse = getStoreListSuccess + 1;
	
	/** 查询商品标注位置接口 */
	public static final int getProductMarksSuccess = 89;
	/**
	 * From here each pair is two literals with failure at success + 1: 89–90, 91–92, 93–94, 95–96.
	 */
	public static final int getProductMarksFailure = 90;

	/** 查询商品点评评分的平均分 */
	public static final int getProductScoreAverageSuccess = 91;
	public static final int getProductScoreAverageFailure = 92;

	/** 根据指定的商品编码取得一个商品标注好所有的颜色 */
	public static final int getAmarkProductSuccess = 93;
	public static final int getAmarkProductFailure = 94;

	/** 根据指定的商品编码取得被标注好的商品的信息 */
	public static final int GetAmarkProductInfoSuccess = 95;
	public static final int GetAmrkProductInfoFalse = 96;

	/** 创建全新的故事版 */
	public static final int createBasicStoryOrderSuccess = 87;
	/**
	 * 87 and 88 fill the slot between downloadPDF (85, 86) and getProductMarks (89, 90), though
	 * this pair is declared after them.
	 */
	public static final int createBasicStoryOrderFailure = 88;
	
	/** 复制已有的故事版 */
	public static final int copyStoryOrderSuccess = 97;
	/**
	 * 97 and 98 are the highest call result codes in this class, so a new pair can start at 99.
	 */
	public static final int copyStoryOrderFailure = 98;
}
