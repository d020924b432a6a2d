package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.OrderDepartmentInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductMarkBean;
import com.altetor.photo.bean.ProductProductScoreBean;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageManager {

	private static Context mContext; // 上下文

	// 当前订货活动的Id
	private static String AREAID;
	// 当前子订单的Id
	private static String SUBORDERGOODSID;
	//品牌代码
	private static String SUPERCUSTOMERCODE;
	//订货单位id
	private static String PARTITIONCODE;
	
	private static SQLiteDatabase db;

	//查询产品品质数据
	public Map<String, String> getProductMarkInfo(String styleNo) {
		initDB(mContext);
		Map<String,String> productMarkMaps = new HashMap<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM "+"ProductMarksPercent");
			sql.append(" WHERE ");
			// The query only finds rows stored under the current activity and sub-order ids, so
			// those must be set before this is called.
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			sql.append(" AND PRODUCTCODE=?");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(styleNo) });
			cursor.moveToFirst();
			// The loop stops on the last row and that row is read after the loop. With no rows,
			// that read throws, the exception is logged and null is returned rather than an empty
			// map.
			while (!cursor.isLast()) {
				String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
				String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
				// Rows with the same mark overwrite earlier ones, so the last row read for a mark
				// wins.
				productMarkMaps.put(productMark, markPercent);
				cursor.moveToNext();
			}
			String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
			String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
			productMarkMaps.put(productMark, markPercent);
			return productMarkMaps;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空本地参评信息
	public void deleteProductMarkInfo() {
		initDB(mContext);
		db.delete("ProductMarksPercent", null, null);
		closeDB();
	}

	//保存当前品牌所有的品质信息
	public void insertProductMarkAInfo(List<ResultBeans.AmarkProductInfo> amarkProductInfos) {
		initDB(mContext);
		// All rows are written in one transaction, which is committed only after the whole loop
		// has run.
		db.beginTransaction();
		for (ResultBeans.AmarkProductInfo amarkInfo : amarkProductInfos) {
			ContentValues values = new ContentValues();
			values.put("AREAID", amarkInfo.orderCode);
			values.put("SUBORDERGOODSID", amarkInfo.orderDetailsCode);
			values.put("ORDERDETAILSNAME", amarkInfo.orderDetailsName);
			values.put("PRODUCTCODE", amarkInfo.productCode);
			values.put("PRODUCTMARK", amarkInfo.proMark);
			values.put("MARKCOUNT", amarkInfo.markCount);
			// The rows are replaced on conflict, so rows sharing a unique key keep only the newest
			// values.
			db.insertWithOnConflict("ProductMarksAInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	//获取当前品牌所有的品质信息
	public List<ProductMarkBean> getProductMarkAInfo() {
		initDB(mContext);
		List<ProductMarkBean> productMarks = new ArrayList<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM ProductMarksAInfo");
			sql.append(" WHERE ");
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			// Only rows with an empty product code are read here, which are the brand-wide marks,
			// not per-product ones.
			sql.append(" AND PRODUCTCODE=''");
			Cursor cursor = db.rawQuery(sql.toString(), null);
			cursor.moveToFirst();
			// The last row is read after the loop, as in the product mark lookup above. With no
			// rows this returns null.
			while (!cursor.isLast()) {
				String orderCode = cursor.getString(cursor.getColumnIndex("AREAID"));
				String orderDetailsCode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
				String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
				// This reads MARKPERCENT, while the insert above writes MARKCOUNT.
				String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
				ProductMarkBean info = new ProductMarkBean();
				info.setOrderCode(orderCode);
				info.setOrderDetailsCode(orderDetailsCode);
				info.setProductCode(productCode);
				info.setProductMark(productMark);
				info.setMarkPercent(markPercent);
				productMarks.add(info);
				cursor.moveToNext();
			}
			String orderCode = cursor.getString(cursor.getColumnIndex("AREAID"));
			String orderDetailsCode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
			String productMark = cursor.getString(cursor.getColumnIndex("PRODUCTMARK"));
			String markPercent = cursor.getString(cursor.getColumnIndex("MARKPERCENT"));
			ProductMarkBean info = new ProductMarkBean();
			info.setOrderCode(orderCode);
			info.setOrderDetailsCode(orderDetailsCode);
			info.setProductCode(productCode);
			info.setProductMark(productMark);
			info.setMarkPercent(markPercent);
			productMarks.add(info);
			return productMarks;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空当前品牌所有的品质信息
	public void deleteProductMarkAInfo() {
		initDB(mContext);
		db.delete("ProductMarksAInfo", null, null);
		closeDB();
	}

	/**
	 * 获取产品信息列表<br>
	 * @param activityInfo 活动id,可以为null
	 * @param bigKind		产品大分类编号，可为空
	 * @param classtype		分类名称，可为空
	 * @param sex			性别，可为空
	 * @param orderMonth	订货月份，可以为空
	 * @param likeInfo		关键字查询，可以为空
	 */
	public void selectAmarkProductsInfo(String activityInfo, String bigKind,
										String classtype,String sex,String orderMonth, String likeInfo, Handler handler) {
		// The handler is always sent a message: 96 alone when no sub-order id is set, otherwise 95
		// with the list, which may be empty or partly filled.
		initDB(mContext);
		// Without a sub-order id the product rights join below could match nothing, so the query
		// is not run and 96 is sent instead.
		if (StorageManager.SUBORDERGOODSID == null || StorageManager.SUBORDERGOODSID.length() <= 0) {
			handler.sendMessage(createMsg(96, null));
		} else {
			ArrayList<ProductInfo> list = new ArrayList<ProductInfo>();
			try {
				StringBuffer sql = new StringBuffer();
				List<String> args = new ArrayList<>();
				// The info columns are aliased because the joined tables share STYLENO and
				// SIZEGROUP names, and "*" alone would make the cursor return an ambiguous column.
				sql.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from ");
				sql.append(getUserCategory());
				// The INNER JOIN on ProductMarksAInfo keeps only styles that have a mark row; the
				// other joins are LEFT, so a style without rights, status, attribute, date rule or
				// size order still appears with null columns.
				sql.append(" AS info LEFT JOIN "+"Productright"+" AS p_right ON p_right.STYLENO = info.STYLENO LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO INNER JOIN ProductMarksAInfo AS ainfo on ainfo.PRODUCTCODE=info.STYLENO "
						+ "LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE LEFT JOIN (SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule WHERE PARTITIONCODE='"+StorageManager.PARTITIONCODE+"'  AND AREAID='"+StorageManager.AREAID+"' GROUP BY STYLENO)  AS daterule ON info.STYLENO=daterule.STYLENO "
						+ "LEFT JOIN UserOrderInfoBySizeAssign AS orderinfo ON info.STYLENO=orderinfo.STYLENO WHERE  p_right.SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID+"' AND p_right.AREAID='"+StorageManager.AREAID+"'  AND info.INFOORDERACTIVITYCODE='"+StorageManager.AREAID+"' ");
				// The value "0000001" counts as no activity filter, the same as null or empty.
				if (activityInfo != null && activityInfo.length() > 0 && !activityInfo.equals("0000001")) {
						sql.append(" AND ainfo.SUBORDERGOODSID=?");
						args.add(activityInfo);
				}
				if (bigKind != null && bigKind.length() > 0) {
					sql.append(" AND info.BIGKIND=?");
					args.add(bigKind);
				}
				if (classtype != null && classtype.length() > 0) {
					sql.append(" AND info.CLASSTYPE=? ");
					args.add(classtype);
				}
				if (sex != null && sex.length() > 0) {
					sql.append(" AND info.GENDER=? ");
					args.add(sex);
				}
				if (orderMonth != null && orderMonth.length() > 0) {
					// Only the first six characters of the month are compared, so orderMonth must
					// be given in that six-character form to match.
					sql.append(" AND substr(daterule.newBARGAINMONTH,1,6)=?");
					args.add(orderMonth);
				}
				if (likeInfo != null && likeInfo.length() > 0) {
					sql.append(" AND info.STYLENO like ? ");
					// The keyword is wrapped in wildcards, so "12" matches any style number
					// containing "12".
					args.add("%" + likeInfo + "%");
				}
				// MARKCOUNT is cast to INTEGER so the ordering is numeric, where "9" would
				// otherwise sort above "10". Only the first 50 styles are returned.
				sql.append(" GROUP BY info.STYLENO "
						+ "ORDER BY CAST(ainfo.MARKCOUNT AS INTEGER) DESC "
						+ "limit 50 offset 0");
				System.out.println("按SKU显示产品列表sql = " + sql.toString());
				Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
				cursor.moveToFirst();
				// The loop stops on the last row and that row is read after the loop. With no
				// rows, the read after the loop throws, so 96 is sent and then 95 with an empty
				// list.
				while (!cursor.isLast()) {
					Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
					String styleNo = cursor.getString(cursor.getColumnIndex("resultstyleno"));
					String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
					String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
					String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
					String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
					String season = cursor.getString(cursor.getColumnIndex("SEASON"));
					String color = cursor.getString(cursor.getColumnIndex("COLOR"));
					String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
					String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
					String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
					String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
					String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
					String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
					String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
					String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
					ProductInfo productInfo = new ProductInfo();
					productInfo.setUniqueID(uniqueID);
					productInfo.setStyleNo(styleNo);
					productInfo.setBigKind(bigkind);
					productInfo.setSmallKind(smallkind);
					productInfo.setClassType(classType);
					productInfo.setGender(gender);
					productInfo.setSeason(season);
					productInfo.setColor(color);
					productInfo.setClothingPrice(clothingPrice);
					productInfo.setProductName(productName);
					productInfo.setBargainDate(bargainDate);
					productInfo.setBargainMonth(bargainMonth);
					productInfo.setUnit(unit);
					productInfo.setOrderStartDate(orderStartDate);
					productInfo.setSizeGroup(sizeGroup);
					productInfo.setTempletType(tempLetType);
					list.add(productInfo);
					cursor.moveToNext();
				}
				Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
				String styleNo = cursor.getString(cursor.getColumnIndex("resultstyleno"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor.getColumnIndex("SEASON"));
				String color = cursor.getString(cursor.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
				String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
				String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(styleNo);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);
				productInfo.setClassType(classType);
				productInfo.setGender(gender);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setClothingPrice(clothingPrice);
				productInfo.setProductName(productName);
				productInfo.setBargainDate(bargainDate);
				productInfo.setBargainMonth(bargainMonth);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setUnit(unit);
				productInfo.setSizeGroup(sizeGroup);
				productInfo.setTempletType(tempLetType);
				list.add(productInfo);
			} catch (Exception e) {
				e.printStackTrace();
				// On failure 96 is sent here and 95 is still sent after the finally block, so the
				// handler receives both.
				handler.sendMessage(createMsg(96, null));
			} finally {
				closeDB();
			}
			handler.sendMessage(createMsg(95, list));
		}
	}

	//保存当前品牌当前区域当前子部门下的所有产品平均分
	public void insertProductScoreAverage(List<ProductProductScoreBean> productScores) {
		initDB(mContext);
		// All scores are written in one transaction and replaced on conflict, so saving the same
		// key again overwrites its average.
		db.beginTransaction();
		for (ProductProductScoreBean scoreInfo : productScores) {
			ContentValues values = new ContentValues();
			values.put("AREAID", scoreInfo.getOrderCode());
			values.put("SUBORDERGOODSID", scoreInfo.getOrderDetailsCode());
			values.put("PRODUCTCODE", scoreInfo.getProductCode());
			values.put("SCORETEXT", scoreInfo.getScoreText());
			values.put("SCOREAVERAGE", scoreInfo.getScoreAverage());
			db.insertWithOnConflict("ProductScoreAverage", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	//获取产品评分平均数
	public Map<String,String> getProductScoreAverage(String productCode) {
		initDB(mContext);
		Map<String,String> scoreMaps = new HashMap<>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM ProductScoreAverage");
			sql.append(" WHERE ");
			sql.append(" AREAID='"+StorageManager.AREAID + "'");
			sql.append(" AND SUBORDERGOODSID='"+StorageManager.SUBORDERGOODSID + "'");
			sql.append(" AND PRODUCTCODE=?");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(productCode) });
			cursor.moveToFirst();
			// The last row is read after the loop. With no rows, null is returned; for a repeated
			// score text, the last row wins.
			while (!cursor.isLast()) {
				String scoreText = cursor.getString(cursor.getColumnIndex("SCORETEXT"));
				String scoreAverage = cursor.getString(cursor.getColumnIndex("SCOREAVERAGE"));
				scoreMaps.put(scoreText, scoreAverage);
				cursor.moveToNext();
			}
			String scoreText = cursor.getString(cursor.getColumnIndex("SCORETEXT"));
			String scoreAverage = cursor.getString(cursor.getColumnIndex("SCOREAVERAGE"));
			scoreMaps.put(scoreText, scoreAverage);
			return scoreMaps;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//清空产品评分平均数
	public void deleteProductScoreAverage() {
		initDB(mContext);
		db.delete("ProductScoreAverage", null, null);
		closeDB();
	}

	//查询产品的童装性别、童装尺码和线上线下属性
	public Map<String, String> getProductChildProperty(String styleNo) {
		initDB(mContext);
		Map<String, String> propertyMaps = new HashMap<String, String>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT SIZECHILDNAME,CHILDSEXNAME,ONANDOFFLINENAME FROM ProductInfo");
			sql.append(" WHERE ");
			sql.append(" STYLENO=?");
			sql.append(" AND INFOORDERACTIVITYCODE='" + StorageManager.AREAID + "'");
			// Grouping by STYLENO gives at most one row per style, and only the first row is read.
			sql.append(" GROUP BY STYLENO ORDER BY STYLENO");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(styleNo) });
			// With no matching style the read throws, and an empty map is returned.
			cursor.moveToFirst();
			String childSex = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
			String childSize = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
			String childOnAndOffLine = cursor.getString(cursor.getColumnIndex("ONANDOFFLINENAME"));
			// Empty or null values are left out, so callers must test each key for presence rather
			// than for an empty value.
			if (!TextUtils.isEmpty(childSex)) {
				propertyMaps.put("childSex",childSex);
			}
			if (!TextUtils.isEmpty(childSize)) {
				propertyMaps.put("childSize",childSize);
			}
			if (!TextUtils.isEmpty(childOnAndOffLine)) {
				propertyMaps.put("childOnAndOffLine",childOnAndOffLine);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return propertyMaps;
	}

	//查询所有订单的已选和可选的部门
	public List<OrderDepartmentInfo> getBuyerOrderDepartmentInfos(List<String> shopCodes,boolean isCopyOrder,
															String sourceDepartment) {
		initDB(mContext);
		List<OrderDepartmentInfo> list = new ArrayList<>();
		try {
			String baseOrderUnitId;
			String baseOrderUnitName;
			// One query is run per shop code and only its first row is used. An unknown code
			// throws, which ends the loop, so only the departments read before it are returned.
			for (int i = 0; i < shopCodes.size(); i++) {
				String sql = "SELECT distinct * FROM UserDataRight " +
						"WHERE CUSTOMCODE='"+ StorageManager.SUPERCUSTOMERCODE +
						"' AND ORDERGOODSID='"+ StorageManager.AREAID +
						"' AND BASEORDERUNITID=?";
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(shopCodes.get(i)) });
				cursor.moveToFirst();
				baseOrderUnitId = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID")); //获取订货部门id
				baseOrderUnitName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME")); //获取订货部门名称
				/*
				 * 此处判断来源于拷贝订单才需要筛选，否则不需要过滤掉原始订单
				 */
				OrderDepartmentInfo info;
				// When copying, the source department is left out so an order is not copied onto
				// itself. Outside a copy, every department is listed.
				if(isCopyOrder&&!baseOrderUnitId.equals(sourceDepartment)){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					// Every entry starts neither on order nor selected, and callers set these
					// flags afterwards.
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}else if (!isCopyOrder){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

	//查询客户已分配的订单部门
	public List<OrderDepartmentInfo> getCustomerDepartmentInfos(boolean isCopyOrder,String sourceDepartment) {
		List<OrderDepartmentInfo> list = new ArrayList<>();
		initDB(mContext);
		try {
			String sql = "SELECT distinct * FROM UserDataRight " +
					"WHERE CUSTOMCODE = '"+ StorageManager.SUPERCUSTOMERCODE +
					"' AND ORDERGOODSID='"+ StorageManager.AREAID +
					"' ORDER BY BASEORDERUNITID";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			String baseOrderUnitId,baseOrderUnitName;
			// This uses isAfterLast, so every row is read inside the loop and an empty result
			// gives an empty list rather than an exception.
			while (!cursor.isAfterLast()) {
				baseOrderUnitId = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID")); //获取订货部门id
				baseOrderUnitName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME")); //获取订货部门名称
				/*
				 * 此处判断来源于拷贝订单才需要筛选，否则不需要过滤掉原始订单
				 */
				OrderDepartmentInfo info;
				// A null department id in a copy throws here, and the list is returned as far as
				// it was filled.
				if(isCopyOrder&&!baseOrderUnitId.equals(sourceDepartment)){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}else if (!isCopyOrder){
					info = new OrderDepartmentInfo();
					info.setOrderDepartmentId(baseOrderUnitId);
					info.setOrderDepartmentName(baseOrderUnitName);
					info.setOnOrder(false);
					info.setSelected(false);
					list.add(info);
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return list;
	}

}
