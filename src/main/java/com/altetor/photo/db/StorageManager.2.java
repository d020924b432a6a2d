package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.CommonProductOrder;
import com.altetor.photo.bean.CustomerRight;
import com.altetor.photo.bean.FactSize;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductRight;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.bean.TechPlatformInfo;
import com.altetor.photo.bean.TrainGuideBean;
import com.altetor.photo.bean.UserDataRight;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here works on the shared static db and mContext, opening the database on entry and
 * closing it on exit, so calls must not overlap or one call can close the database under another.
 */
public class StorageManager {
	private static SQLiteDatabase db;
	private static Context mContext;
	private static String AREAID;

	/**
	 * 导入培训指导方案
	 * 
	 * @param trainGuideList
	 */
	public void insertTrainGuideInfo1(List<TrainGuideBean> trainGuideList) {
		initDB(mContext);
		db.beginTransaction();
		for (TrainGuideBean trainGuide : trainGuideList) {
			ContentValues cv = new ContentValues();
			cv.put("UNIQUEID",
					trainGuide.getUniqueID());// 唯一编号
			cv.put("ORDERACTIVITYCODE",
					trainGuide.getOrderActivityCode());// 定货会编号
			cv.put("SERIESNAME",
					trainGuide.getSeriesName());// 系列名称
			cv.put("SPARTNAME",
					trainGuide.getSpartName());
			cv.put("STYLETYPE",
					trainGuide.getStyleType());// 款类型
			cv.put("GENDERNAME",
					trainGuide.getGenderName());// 性别
			cv.put("STYLENAME",
					trainGuide.getStyleName());// 款式名称
			cv.put("TRAINPPTSORT",
					trainGuide.getTrainPPTSort());
			// SQLiteDatabase.insert returns -1 instead of throwing on a constraint failure, so a
			// rejected row is skipped while the rest of the batch still commits.
			db.insert("ProductEducationRule", null, cv);
		}
		// Reached only if no insert threw; an empty list commits nothing and just opens and closes
		// the database.
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 导入故事订货规则
	 * 
	 * @param storyRuleList
	 */
	public void insertStoryOrderRuleInfo(List<StoryOrderRuleInfo> storyRuleList) {
		initDB(mContext);
		db.beginTransaction();
		for (StoryOrderRuleInfo storyRuleInfo : storyRuleList) {
			ContentValues cv = new ContentValues();
			cv.put("UNIQUEID",
					storyRuleInfo.getUniqueID());// 唯一编号
			cv.put("ORDERACTIVITYCODE",
					storyRuleInfo.getOrderActivityCode());// 定货会编号
			cv.put("PRODUCTPARTITION",
					storyRuleInfo.getProductPartition());// 产品事业部

			cv.put("STORYNAME", storyRuleInfo.getStoryName());// 故事名称
			cv.put("STORYCODE",
					storyRuleInfo.getStoryCode());// 故事代码
			cv.put("STORYTYPE",
					storyRuleInfo.getStoryType());// 题材名称
			cv.put("STORYTYPECODE",
					storyRuleInfo.getStoryTypeCode());// 题材代码
			cv.put("PRODUCTCODE",
					storyRuleInfo.getProductCode());// 产品代码(款代码)
			cv.put("NECESSARYMARK",
					storyRuleInfo.getNecessaryMark());// 必填标识
			cv.put("ORDERMINIMUM",
					storyRuleInfo.getOrderMinimum());
			cv.put("ORDERMAXIMUM",
					storyRuleInfo.getOrderMaximum());
			cv.put("STORYREMARK",
					storyRuleInfo.getStoryRemark());
			db.insert("StoryOrderRule", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条尺码信息
	 * 
	 * @param factSize
	 */
	public Long insertFactSize(FactSize factSize) {
		return getFactSizeDao().insert(factSize);
	}

	/**
	 * 插入一条用户数据权限
	 * 
	 * @param userDataRight
	 */
	public Long insertUserDataRight(UserDataRight userDataRight) {
		return getUserDataRightDao().insert(userDataRight);
	}

	/**
	 * 插入一条客户权限信息
	 * 
	 * @param customerRight
	 */
	public Long insertCustomerRight(CustomerRight customerRight) {
		return getCustomerRightDao().insert(customerRight);
	}

	/**
	 * 插入一条产品属性
	 * 
	 * @param ProductAttribute
	 */
	public Long insertProductAttribute(ProductAttribute ProductAttribute) {
		return getProductAttributeDao().insert(ProductAttribute);
	}

	/**
	 * 批量存储产品属性表
	 * 
	 * @param productInfos
	 */
	public void insertProductAttribute1(List<ProductAttribute> productInfos) {
		initDB(mContext);
		db.beginTransaction();
		for (ProductAttribute productInfo : productInfos) {
			ContentValues cv = new ContentValues();
			cv.put("PRODUCTCODE",
					productInfo.getProductCode());// 产品代码
			cv.put("SIZEGROUP",
					productInfo.getSizeGroup());// 尺码组
			cv.put("RETAILPRICE",
					productInfo.getRetailPrice());// 零售价
			cv.put("TECHPLATFORM",
					productInfo.getTechPlatform());
			cv.put("COLORNAME",
					productInfo.getColorName());// 颜色名称
			cv.put("STORYNAME_EN",
					productInfo.getStoryName_en());// 故事题材英文
			cv.put("STORYNAME_ZH",
					productInfo.getStoryName_zh());// 故事题材中文
			cv.put("IS_RECOMMEND",
					productInfo.getIs_recommend());// 推荐款标识
			cv.put("IS_POPULAR",
					productInfo.getIs_popular());
			cv.put("IS_NEW", productInfo.getIs_new());// 新品标识
			cv.put("ISONSALE",
					productInfo.getIsOnSale());
			cv.put("IS_A", productInfo.getIs_a());// 是否A类
			cv.put("A_TYPE", productInfo.getA_type());// A类型
			cv.put("A_PARTITION",
					productInfo.getA_partition());// A级事业部
			cv.put("IS_POP", productInfo.getIs_pop());// 是否为POP产品
			cv.put("POP_COLORSTRING",
					productInfo.getPop_colorstring());// 所属颜色串编号
			cv.put("POP_PARTITION",
					productInfo.getPop_partition());// P级事业部
			cv.put("CHARACTERDESC",
					productInfo.getCharacterDesc());// 款式特性
			cv.put("PRODUCT_DESC",
					productInfo.getProduct_desc());
			cv.put("FABRICNAME",
					productInfo.getFabricName());// 面料名称
			cv.put("FABRICCONTENT",
					productInfo.getFabricContent());// 成分
			cv.put("PINTYPE", productInfo.getPinType());
			cv.put("TYPEVERSION",
					productInfo.getTypeVersion());// 款式版本
			cv.put("UPPERMATERIAL",
					productInfo.getUpperMaterial());// 上帮材料
			cv.put("BOTTOMMATERIAL",
					productInfo.getBottomMaterial());// 底部材料
			cv.put("PJ_SMALLCATETORY",
					productInfo.getPj_smallcatetory());// 小类
			cv.put("PJ_SIZE", productInfo.getPj_size());// 尺码
			cv.put("PJ_SIZECAPACITY",
					productInfo.getPj_sizecapacity());// 尺码容量
			cv.put("PJ_FABICCONTENT",
					productInfo.getPj_fabiccontent());// 面料成分
			cv.put("PJ_CHARACTER",
					productInfo.getPj_character());// 产品特征
			cv.put("QC_MODEL", productInfo.getQc_model());// 型号
			cv.put("QC_SERISE", productInfo.getQc_serise());// 系列
			cv.put("QC_MATERIAL",
					productInfo.getQc_material());// 材质
			cv.put("QC_WEIGHT", productInfo.getQc_weight());// 重量
			cv.put("QC_SIZEHANDLESIZE",
					productInfo.getQc_sizeHandleSize());// 握把尺寸
			cv.put("QC_SIZELENGHT",
					productInfo.getQc_sizeLenght());// 尺寸/长度
			cv.put("QC_SIZEHANDLELENGHT",
					productInfo.getQc_sizeHandleLenght());// 握把尺寸/长度
			cv.put("QC_BANLANCE",
					productInfo.getQc_banlance());// 平衡点
			cv.put("QC_MIDPIPE",
					productInfo.getQc_midpipe());// 中管
			cv.put("QC_THREADINGPOUNDS",
					productInfo.getQc_threadingPounds());// 穿线磅数
			cv.put("BADMINTONPJMODEL",
					productInfo.getBadmintonpjmodel());// 型号
			cv.put("BADMINTONPJMATERIAL",
					productInfo.getBadmintonpjmaterial());// 材质
			cv.put("BADMINTONPJSTANDARD",
					productInfo.getBadmintonpjstandard());// 标准
			cv.put("BADMINTONPJLINEDIAMETER",
					productInfo.getBadmintonpjlinediameter());// 线径
			cv.put("BADMINTONPJLENGTH",
					productInfo.getBadmintonpjlength());// 长度
			cv.put("BADMINTONPJCHARACTER",
					productInfo.getBadmintonpjcharacter());
			cv.put("SPARTNAME",
					productInfo.getSpartName());
			cv.put("ORDERACTIVITYCODE",
					productInfo.getOrderActivityCode());// 定货会编号
			cv.put("POP_PROPERTY",
					productInfo.getPop_property());// POP属性
			// The batch import never copies a remark from the bean; REMARK is always reset here,
			// whatever the bean holds.
			cv.put("REMARK", "");// 批注
			cv.put("TOP_REMARK",
					productInfo.getTop_remark());

			db.insert("ProductAttribute", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条产品订货量信息
	 * 
	 * @param commonProductOrder
	 */
	public Long insertCommonProductOrder(
			CommonProductOrder commonProductOrder) {
		return getCommonProductOrderDao().insert(commonProductOrder);
	}

	// 导入常规产品订货量表
	public void insertCommonProductOrder1(
			List<CommonProductOrder> commonProductOrders) {
		initDB(mContext);
		db.beginTransaction();
		for (CommonProductOrder commonProductOrder : commonProductOrders) {
			ContentValues cv = new ContentValues();
			cv.put("_id",
					commonProductOrder.getUniqueID()); // 唯一编号
			cv.put("AREAID",
					commonProductOrder.getAreaID()); // 区域编号
			cv.put("STYLENO",
					commonProductOrder.getStyleNo()); // 款号(非唯一)
			cv.put("MINORDERAMOUNT",
					commonProductOrder.getMinOrderAmount()); // 最小订货量
			// The returned row id is not checked; a failed row is dropped silently and the batch
			// still commits.
			long id = db.insert("CommonProductOrder", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入一条技术平台信息
	 * 
	 * @param techPlatformInfo
	 */
	public Long insertTechPlatformInfo(TechPlatformInfo techPlatformInfo) {
		return getTechPlatformInfoDao().insert(techPlatformInfo);
	}

	/**
	 * 根据客户编号到客户权限表中查找对应的子订单商品编号（SUBORDERGOODSID），再到产品权限表中查找所有可用产品的款号
	 * 
	 * @param userCode
	 */
	public ArrayList<ProductRight> findAllProductImageNames(String userCode) {
		initDB(mContext);
		ArrayList<ProductRight> list = new ArrayList<ProductRight>();
		try {
			// With "=", SQLite compares against the first row the subquery returns, so a customer
			// listed more than once in CustomerRight matches only one SUBORDERGOODSID.
			String sql = "SELECT * FROM ProductRight"
					+ " WHERE SUBORDERGOODSID = (select SUBORDERGOODSID from CustomerRight where CUSTOMCODE = "
					+ "?)";
			// The customer code is bound as a parameter, not concatenated into the SQL.
			Cursor cursor = db.rawQuery(sql, new String[] { userCode });
			cursor.moveToFirst();
			// The loop stops before the last row, which is read after the loop, so a single-row
			// result still yields one entry.
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				ProductRight item = new ProductRight();
				item.setStyleNo(styleNo);
				list.add(item);
				cursor.moveToNext();
			}
			// On an empty result this read throws; the catch swallows it, so the caller gets an
			// empty list rather than an exception.
			String styleNo = cursor.getString(cursor
					.getColumnIndex("STYLENO"));
			ProductRight item = new ProductRight();
			item.setStyleNo(styleNo);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

	/**
	 * 根据款号查询产品信息，结果通过handler发送
	 * 
	 * @param imageName
	 * @param handler
	 */
	public void findProductInfo(String imageName, Handler handler) {
		if (imageName == null) {
			handler.sendMessage(createMsg(13, null));
		} else {
			initDB(mContext);
			ProductInfo item = null;
			try {
				// AREAID is bound to INFOORDERACTIVITYCODE, so the lookup only finds rows for the
				// current AREAID.
				String sql = "SELECT * FROM ProductInfo WHERE STYLENO = ? AND INFOORDERACTIVITYCODE=? ";
				Cursor cursor = db.rawQuery(sql, new String[] { imageName, AREAID });
				cursor.moveToFirst();
				// Each pass overwrites item, so rows before the last are read and then discarded.
				while (!cursor.isLast()) {
					String styleNo = cursor.getString(cursor
							.getColumnIndex("STYLENO"));
					String bigKind = cursor.getString(cursor
							.getColumnIndex("BIGKIND"));
					String smallKind = cursor.getString(cursor
							.getColumnIndex("SMALLKIND"));
					String classType = cursor.getString(cursor
							.getColumnIndex("CLASSTYPE"));
					String gender = cursor.getString(cursor
							.getColumnIndex("GENDER"));
					String season = cursor.getString(cursor
							.getColumnIndex("SEASON"));
					String color = cursor.getString(cursor
							.getColumnIndex("COLOR"));
					String clothingPrice = cursor.getString(cursor
							.getColumnIndex("CLOTHINGPRICE"));
					String productName = cursor.getString(cursor
							.getColumnIndex("PRODUCTNAME"));
					String bargainDate = cursor.getString(cursor
							.getColumnIndex("BARGAINDATE"));
					String orderStartDate = cursor.getString(cursor
							.getColumnIndex("ORDERSTARTDATE"));
					String bargainMonth = cursor.getString(cursor
							.getColumnIndex("BARGAINMONTH"));
					String unit = cursor.getString(cursor
							.getColumnIndex("UNIT"));
					String sizeGroup = cursor.getString(cursor
							.getColumnIndex("SIZEGROUP"));
					String templetType = cursor.getString(cursor
							.getColumnIndex("TEMPLETTYPE"));
					item = new ProductInfo();
					item.setStyleNo(styleNo);
					item.setBigKind(bigKind);
					item.setSmallKind(smallKind);
					item.setClassType(classType);
					item.setGender(gender);
					item.setSeason(season);
					item.setColor(color);
					item.setClothingPrice(clothingPrice);
					item.setProductName(productName);
					item.setBargainDate(bargainDate);
					item.setBargainMonth(bargainMonth);
					item.setOrderStartDate(orderStartDate);
					item.setSizeGroup(sizeGroup);
					item.setTempletType(templetType);
					item.setUnit(unit);
					cursor.moveToNext();

				}
				// the last row is the one reported
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigKind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallKind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String bargainMonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));
				String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));
				String sizeGroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));
				String templetType = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				item = new ProductInfo();
				item.setStyleNo(styleNo);
				item.setBigKind(bigKind);
				item.setSmallKind(smallKind);
				item.setClassType(classType);
				item.setGender(gender);
				item.setSeason(season);
				item.setColor(color);
				item.setClothingPrice(clothingPrice);
				item.setProductName(productName);
				item.setBargainDate(bargainDate);
				item.setOrderStartDate(orderStartDate);
				item.setBargainMonth(bargainMonth);
				item.setUnit(unit);
				item.setSizeGroup(sizeGroup);
				item.setTempletType(templetType);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDB();
			}
			// Sent after the finally block, so the handler gets a reply even when the query
			// failed.
			handler.sendMessage(createMsg(12, item));
		}
	}

	/**
	 * 根据款号查询产品信息
	 * 
	 * @param productCode
	 *            款号
	 */
	public ProductInfo findProductInfo(String productCode) {
		ProductInfo item;
		// An empty or null code returns null without opening the database.
		if (TextUtils.isEmpty(productCode)) {
			item = null;
		} else {
			initDB(mContext);
			try {
				String sql = "SELECT * FROM ProductInfo WHERE STYLENO=? AND INFOORDERACTIVITYCODE=? ";
				Cursor cursor = db.rawQuery(sql, new String[] { productCode, AREAID });
				cursor.moveToFirst();
				// If no row matches, this read throws, and the catch turns the result into null.
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigKind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallKind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String bargainMonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));
				String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));
				String sizeGroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));
				String templetType = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				item = new ProductInfo();
				item.setStyleNo(styleNo);
				item.setBigKind(bigKind);
				item.setSmallKind(smallKind);
				item.setClassType(classType);
				item.setGender(gender);
				item.setSeason(season);
				item.setColor(color);
				item.setClothingPrice(clothingPrice);
				item.setProductName(productName);
				item.setBargainDate(bargainDate);
				item.setOrderStartDate(orderStartDate);
				item.setBargainMonth(bargainMonth);
				item.setUnit(unit);
				item.setSizeGroup(sizeGroup);
				item.setTempletType(templetType);
			} catch (Exception e) {
				e.printStackTrace();
				// Any read failure, including a missing column, is reported to the caller only as
				// null.
				item = null;
			} finally {
				closeDB();
			}
		}
		return item;
	}

}
