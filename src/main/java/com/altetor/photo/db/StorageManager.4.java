package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles product queries and updates against the local SQLite database.
 */
public class StorageManager {

	private static Context mContext;

	private static SQLiteDatabase db;
	/**
	 * This static field is shared by every instance and is bound as the PARTITIONCODE filter of
	 * the ListDateRule subquery.
	 */
	private static String PARTITIONCODE; // Partition code used to filter ListDateRule
	/**
	 * This field is bound both as an area id and as the activity code in the product queries.
	 */
	private static String AREAID;       //The product area ID 
	/**
	 * When this is null or empty, selectTopProductsInfo returns message 66 without running its
	 * query.
	 */
	private static String SUBORDERGOODSID;
	
	/**
	 * 根据传递的条件查询主数据列表，即SKU列表
	 */
	public void selectTopProductsInfo(String datecontroltype, String type, String categorytype,
			String sex, String month, String stylenoLike, Handler handler) {
		initDB(mContext);
		// Without a SUBORDERGOODSID the rights join cannot match anything. The caller gets message
		// 66 at once and the database is left open from initDB.
		if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
			Message msg = createMsg(66,
					null);
			handler.sendMessage(msg);
			return;
		}
		List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();

		try {
			String itemTableName = getUserCategory();
			final StringBuffer sql = new StringBuffer();
			final List<String> args = new ArrayList<String>();
			//拼接SKU部分的SQL
			sql.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from "
					+ itemTableName + " AS info ");
			sql.append("LEFT JOIN Productright AS p_right ON p_right.STYLENO = info.STYLENO ");
			sql.append("LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO ");
			sql.append("INNER JOIN TopProductInfo AS topinfo on topinfo.STYLENO=info.STYLENO ");
			sql.append("LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE ");
			// The date rule subquery is grouped by STYLENO so the join gives at most one
			// BARGAINMONTH per style. Its two placeholders come first in the SQL, so their
			// arguments must be added before any WHERE arguments.
			sql.append("LEFT JOIN (SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule WHERE PARTITIONCODE=?  AND AREAID=? GROUP BY STYLENO)  AS daterule ON info.STYLENO=daterule.STYLENO ");
			// String.valueOf turns a null field into the text "null" instead of passing a null
			// argument. A missing partition code then matches no rule rows, and every daterule
			// column in the result is null.
			args.add(String.valueOf(PARTITIONCODE));
			args.add(String.valueOf(AREAID));
			sql.append("LEFT JOIN UserOrderInfoBySizeAssign AS orderinfo ON info.STYLENO=orderinfo.STYLENO ");
			// The three WHERE placeholders are bound in order: SUBORDERGOODSID, AREAID, then
			// AREAID again for INFOORDERACTIVITYCODE. The same AREAID value is used for both the
			// area and the activity code.
			sql.append("WHERE  p_right.SUBORDERGOODSID=? AND p_right.AREAID=?  AND info.INFOORDERACTIVITYCODE=? ");
			args.add(String.valueOf(SUBORDERGOODSID));
			args.add(String.valueOf(AREAID));
			args.add(String.valueOf(AREAID));
			//区分主数据活动的名称
			if(datecontroltype!=null&&datecontroltype.length()>0&&!datecontroltype.equals("0000001")){
				sql.append(" AND topinfo.SUBORDERGOODSID=?");
				args.add(datecontroltype);
			}
			//区分产品分类
			if (type != null && type.length() > 0) {
				sql.append(" AND info.BIGKIND=?");
				args.add(type);
			}

			if (categorytype != null && categorytype.length() > 0) {
				sql.append(" AND info.CLASSTYPE=? ");
				args.add(categorytype);
			}

			if (sex != null && sex.length() > 0) {
				sql.append(" AND info.GENDER=? ");
				args.add(sex);
			}

			if (month != null && month.length() > 0) {
				// Only the first six characters of the rule month are compared. For example, a
				// stored "20240315" matches a month argument of "202403".
				sql.append(" AND substr(daterule.newBARGAINMONTH,1,6)=?");
				args.add(month);
			}

			if (stylenoLike != null && stylenoLike.length() > 0) {
				// 按款号模糊匹配
				sql.append(" AND info.STYLENO like '%' || ? || '%' ");
				args.add(stylenoLike);
			}
			//根据STYLENO分组
			sql.append(" GROUP BY info.STYLENO");
			//根据数量降序排序
			sql.append(" ORDER BY CAST(topinfo.QUANTITY AS INTEGER) DESC limit 50 offset 0");
			System.out.println("按SKU显示产品列表sql = " + sql.toString());
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[args.size()]));

			cursor.moveToFirst();

			// The loop stops while the cursor sits on the last row, so that row is read separately
			// after the loop. Each query therefore reads its rows in two places, and a new column
			// must be added to both.
			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("resultstyleno"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				final String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				
				final String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				final String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
				final String mTempleType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				final String mUnit = cursor.getString(cursor.getColumnIndex("UNIT"));
				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);

				productInfo.setSeason(season);

				productInfo.setColor(color);

				productInfo.setClothingPrice(clothingprice);

				productInfo.setProductName(productname);

				productInfo.setBargainDate(bargaindate);
				productInfo.setBargainMonth(bargainMonth);
				productInfo.setUnit(mUnit);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setSizeGroup(sizeGroup);
				productInfo.setTempletType(mTempleType);

				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("resultstyleno"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));

			final String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
			final String sizeGroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
			final String mTempleType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
			final String mUnit = cursor.getString(cursor.getColumnIndex("UNIT"));
			final String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);

			productInfo.setSeason(season);

			productInfo.setColor(color);

			productInfo.setClothingPrice(clothingprice);

			productInfo.setProductName(productname);

			productInfo.setBargainDate(bargaindate);
			productInfo.setBargainMonth(bargainMonth);
			productInfo.setOrderStartDate(orderStartDate);
			productInfo.setUnit(mUnit);
			productInfo.setSizeGroup(sizeGroup);
			productInfo.setTempletType(mTempleType);
			productInfoList.add(productInfo);

		} catch (Exception ex) {
			ex.printStackTrace();
			Message msg = createMsg(66,
					null);
			handler.sendMessage(msg);
		} finally {
			closeDB();
		}

		// The list goes out with message 65 after the finally block has closed the database, so
		// the handler receives it with no open connection.
		Message msg = createMsg(65,
				productInfoList);
		handler.sendMessage(msg);

	}
	
	/**
	 * 根据款号模糊查询产品信息
	 */
	public List<ProductInfo> getProductListByStyle(final String modelno) {
		List<ProductInfo> productInfoList = null;
		// A null or empty style number returns null without opening the database. Callers must
		// handle a null list here and also after a query error.
		if (modelno == null || modelno.length() <= 0) {
			return productInfoList;
		}
		initDB(mContext);
		String orderdetailscode = ShareDataUtils.getSharedStringData(mContext,
				"LINING", "orderDetailsCode");
		// orderDetailsCode is expected to be underscore separated, with the area id as its first
		// part. A value with no underscore yields the whole string as areaId.
		String []detail = orderdetailscode.split("_");
		String areaId = detail[0];
		System.out.println("areaId = " + areaId);
		
		productInfoList = new ArrayList<ProductInfo>();
		try {
			// 按款号模糊匹配
			final String sql = "select info.STYLENO AS resultstyleno,* from Productinfo AS info, Productright AS p_right "
							+ "WHERE p_right.STYLENO = info.STYLENO AND p_right.SUBORDERGOODSID = ? "
							+ " AND p_right.AREAID=? "
							+ " AND info.INFOORDERACTIVITYCODE=? "
							+ " AND info.STYLENO like '%' || ? || '%' "
							+ "ORDER BY CAST(substr(resultstyleno,9) AS INTEGER)";

			// Argument order follows the placeholders: SUBORDERGOODSID, AREAID, AREAID for the
			// activity code, and then the search text.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(SUBORDERGOODSID),
					String.valueOf(AREAID), String.valueOf(AREAID), modelno });

			cursor.moveToFirst();

			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				final String modelNo = cursor.getString(cursor
						.getColumnIndex("MODELNO"));

				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("resultstyleno"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String middlekind = cursor.getString(cursor
						.getColumnIndex("MIDDLEKIND"));
				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String updownclothing = cursor.getString(cursor
						.getColumnIndex("UPDOWNCLOTHING"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String templettype = cursor.getString(cursor
						.getColumnIndex("TEMPLETTYPE"));
				
				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));

				final String bargainmonth = cursor.getString(cursor
						.getColumnIndex("BARGAINMONTH"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				final String orderstartdate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));

				final String orderenddate = cursor.getString(cursor
						.getColumnIndex("ORDERENDDATE"));

				final String sizegroup = cursor.getString(cursor
						.getColumnIndex("SIZEGROUP"));

				final String borgcode = cursor.getString(cursor
						.getColumnIndex("BORGCODE"));

				final String borgname = cursor.getString(cursor
						.getColumnIndex("BORGNAME"));

				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setModelNo(modelNo);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setMiddleKind(middlekind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);
				productInfo.setUpDownClothing(updownclothing);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setTempletType(templettype);
				productInfo.setClothingPrice(clothingprice);
				productInfo.setProductName(productname);
				productInfo.setUnit(unit);

				productInfo.setBargainMonth(bargainmonth);
				productInfo.setBargainDate(bargaindate);
				productInfo.setOrderStartDate(orderstartdate);
				productInfo.setOrderEndDate(orderenddate);
				productInfo.setSizeGroup(sizegroup);
				productInfo.setBorgCode(borgcode);
				productInfo.setBorgName(borgname);
				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String modelNo = cursor.getString(cursor
					.getColumnIndex("MODELNO"));
			
			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("resultstyleno"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String middlekind = cursor.getString(cursor
					.getColumnIndex("MIDDLEKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String updownclothing = cursor.getString(cursor
					.getColumnIndex("UPDOWNCLOTHING"));
			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String templettype = cursor.getString(cursor
					.getColumnIndex("TEMPLETTYPE"));
			
			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String unit = cursor.getString(cursor
					.getColumnIndex("UNIT"));
			final String bargainmonth= cursor.getString(cursor
					.getColumnIndex("BARGAINMONTH"));
			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			final String orderstartdate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));

			final String orderenddate = cursor.getString(cursor
					.getColumnIndex("ORDERENDDATE"));

			final String sizegroup = cursor.getString(cursor
					.getColumnIndex("SIZEGROUP"));

			final String borgcode = cursor.getString(cursor
					.getColumnIndex("BORGCODE"));

			final String borgname = cursor.getString(cursor
					.getColumnIndex("BORGNAME"));

			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setModelNo(modelNo);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setMiddleKind(middlekind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);
			productInfo.setUpDownClothing(updownclothing);
			productInfo.setSeason(season);
			productInfo.setColor(color);
			productInfo.setTempletType(templettype);
			productInfo.setClothingPrice(clothingprice);
			productInfo.setProductName(productname);
			productInfo.setUnit(unit);
			productInfo.setBargainMonth(bargainmonth);
			productInfo.setBargainDate(bargaindate);
			productInfo.setOrderStartDate(orderstartdate);
			productInfo.setOrderEndDate(orderenddate);
			productInfo.setSizeGroup(sizegroup);
			productInfo.setBorgCode(borgcode);
			productInfo.setBorgName(borgname);
			productInfoList.add(productInfo);

		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure, null is returned rather than a partial list. The caller cannot tell
			// a query error apart from a blank style number.
			productInfoList= null;
		} finally {
			closeDB();
		}

		return productInfoList;
	}

	/**
	 * 根据款号模糊查询产品
	 */
	public void fuzzyQueryProductInfos(String stylenoLike,
			                           String subordergoodsId, Handler handler) {
		// A missing subordergoods id sends message 29 before initDB is called, so no database is
		// opened on this path.
		if (subordergoodsId == null || subordergoodsId.length() <= 0) {
			Message msg = createMsg(29,
					null);
			handler.sendMessage(msg);
			return;
		}
		initDB(mContext);
		List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();

		try {
			List<String> args = new ArrayList<String>();
			// This query joins on style only and has no area condition on Productright, unlike the
			// other lookups. AREAID is bound to INFOORDERACTIVITYCODE alone.
			String sql = "select * from Productinfo as i, Productright as r "
					+ "WHERE i.styleno = r.styleno AND r.SUBORDERGOODSID = ? "
					+ " AND i.INFOORDERACTIVITYCODE=? ";
			args.add(subordergoodsId);
			args.add(String.valueOf(AREAID));
			if (stylenoLike != null && stylenoLike.length() > 0) {
				// 按款号模糊匹配
				sql += " AND i.styleno like '%' || ? || '%'";
				args.add(stylenoLike);
			} else {
				// With no search text, message 29 is sent, but the unfiltered query still runs.
				// Message 28 with its list follows afterwards.
				Message msg = createMsg(
						29, null);
				handler.sendMessage(msg);
			}

			Cursor cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));

			cursor.moveToFirst();

			while (!cursor.isLast()) {

				final Long uniqueID = cursor.getLong(cursor
						.getColumnIndex("_id"));

				// Because "*" spans both tables, "STYLENO" resolves to one of the two equal join
				// columns. Either one gives the same value, since the WHERE clause requires them
				// to match.
				final String resultstyleno = cursor.getString(cursor
						.getColumnIndex("STYLENO"));

				final String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));

				final String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));

				final String classtype = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));

				final String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));

				final String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				final String color = cursor.getString(cursor
						.getColumnIndex("COLOR"));

				final String clothingprice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));

				final String productname = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));

				final String bargaindate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));

				final String unit = cursor.getString(cursor
						.getColumnIndex("UNIT"));

				final ProductInfo productInfo = new ProductInfo();
				productInfo.setUniqueID(uniqueID);
				productInfo.setStyleNo(resultstyleno);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);

				productInfo.setClassType(classtype);

				productInfo.setGender(gender);

				productInfo.setSeason(season);

				productInfo.setColor(color);

				productInfo.setClothingPrice(clothingprice);

				productInfo.setProductName(productname);

				productInfo.setBargainDate(bargaindate);

				productInfo.setUnit(unit);

				productInfoList.add(productInfo);

				cursor.moveToNext();
			}

			// 下面拼装查询最后一条数据
			final Long uniqueID = cursor.getLong(cursor
					.getColumnIndex("_id"));

			final String resultstyleno = cursor.getString(cursor
					.getColumnIndex("STYLENO"));

			final String bigkind = cursor.getString(cursor
					.getColumnIndex("BIGKIND"));

			final String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));

			final String classtype = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));

			final String gender = cursor.getString(cursor
					.getColumnIndex("GENDER"));

			final String season = cursor.getString(cursor
					.getColumnIndex("SEASON"));

			final String color = cursor.getString(cursor
					.getColumnIndex("COLOR"));

			final String clothingprice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));

			final String productname = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));

			final String bargaindate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));

			final String unit = cursor.getString(cursor
					.getColumnIndex("UNIT"));

			final ProductInfo productInfo = new ProductInfo();
			productInfo.setUniqueID(uniqueID);
			productInfo.setStyleNo(resultstyleno);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);

			productInfo.setClassType(classtype);

			productInfo.setGender(gender);

			productInfo.setSeason(season);

			productInfo.setColor(color);

			productInfo.setClothingPrice(clothingprice);

			productInfo.setProductName(productname);

			productInfo.setBargainDate(bargaindate);

			productInfo.setUnit(unit);

			productInfoList.add(productInfo);
			

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		// Message 28 is sent even after an exception. In that case it carries whatever rows were
		// collected before the failure, which may be none.
		Message msg = createMsg(28,
				productInfoList);
		handler.sendMessage(msg);

	}

    /**
     * 更新商品信息
     */
	public int upDataProductInfo(ProductInfo productInfo) {
		initDB(mContext);
		ContentValues cv = new ContentValues();

		// _id is written along with the other fields. It is also used to select the row, so each
		// row keeps its own id.
		cv.put("_id", productInfo.getUniqueID());
		cv.put("STYLENO", productInfo.getStyleNo());
		cv.put("BIGKIND", productInfo.getBigKind());
		cv.put("SMALLKIND", productInfo.getSmallKind());
		cv.put("CLASSTYPE", productInfo.getClassType());
		cv.put("GENDER", productInfo.getGender());
		cv.put("SEASON", productInfo.getSeason());
		cv.put("COLOR", productInfo.getColor());
		cv.put("CLOTHINGPRICE", productInfo.getClothingPrice());
		cv.put("PRODUCTNAME", productInfo.getProductName());
		cv.put("UNIT", productInfo.getUnit());
		cv.put("BARGAINMONTH", productInfo.getBargainMonth());
		cv.put("BARGAINDATE", productInfo.getBargainDate());
		cv.put("ORDERSTARTDATE", productInfo.getOrderStartDate());
		cv.put("ORDERENDDATE", productInfo.getOrderEndDate());
		cv.put("SIZEGROUP", productInfo.getSizeGroup());

		// The row is matched on _id, so the return value is the number of rows changed. It is 0
		// when the id no longer exists.
		int update = db.update("Productinfo", cv, "_id=?",
				new String[] { String.valueOf(productInfo.getUniqueID()) });
		// The database is closed only on normal return. If update throws, the connection opened by
		// initDB stays open.
		closeDB();
		return update;
	}

	
}
