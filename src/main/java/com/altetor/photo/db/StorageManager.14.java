package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class StorageManager {

	private static Context mContext;
	private static SQLiteDatabase db;
	private static String AREAID;
	private static String SUBORDERGOODSID;

	/**
	 * Loads products related to styleId and posts the result to mHandler: code 30 with the list on
	 * success, code 31 for empty input or any failure. Only the handler carries the result.
	 */
	public void getRelativeProducts(String styleId,
			String subordergoodsId, String styleNoString, Handler mHandler) {
		if (null == styleId || styleId.length() <= 0) {
			mHandler.sendMessage(createMsg(31, null));
			return;
		}
		if (null == subordergoodsId || subordergoodsId.length() <= 0) {
			mHandler.sendMessage(createMsg(31, null));
			return;
		}

		// Every query opens the database here and closes it in finally, so each call must pair
		// initDB with closeDB.
		initDB(mContext);
		List<ProductInfo> infos = new ArrayList<ProductInfo>();

		try {

			StringBuffer buffer = new StringBuffer();
			buffer.append("select * from ");
			buffer.append(getUserCategory());
			buffer.append(" as i,Productright as r WHERE i.styleno = r.styleno AND r.SUBORDERGOODSID=?");
			// The LIKE pattern wraps styleId in % so any styleno containing it matches, while the
			// exact styleNoString is excluded.
			buffer.append(" AND i.styleno LIKE ? "
					+ "AND i.styleno != ? "
					+ " AND i.INFOORDERACTIVITYCODE=? ");

			Cursor cursor = db.rawQuery(buffer.toString(), new String[] {
					subordergoodsId, "%" + styleId + "%",
					String.valueOf(styleNoString), String.valueOf(AREAID) });
			cursor.moveToFirst();
			// The loop stops before the last row, so the final row is read separately after it;
			// moving the loop bound would drop or double that row.
			while (!cursor.isLast()) {
				long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor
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
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

				ProductInfo bean = new ProductInfo();
				bean.setUniqueID(uniqueID);
				bean.setStyleNo(styleNo);
				bean.setBigKind(bigkind);
				bean.setSmallKind(smallkind);
				bean.setClassType(classType);
				bean.setGender(gender);
				bean.setSeason(season);

				bean.setColor(color);
				bean.setClothingPrice(clothingPrice);
				bean.setProductName(productName);
				bean.setUnit(unit);
				bean.setBargainDate(bargainDate);
				bean.setOrderStartDate(orderStartDate);
				infos.add(bean);
				cursor.moveToNext();
			}
			// 最后一条数据
			long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));
			String classType = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String season = cursor.getString(cursor.getColumnIndex("SEASON"));

			String color = cursor.getString(cursor.getColumnIndex("COLOR"));
			String clothingPrice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));
			String productName = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			String orderStartDate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

			ProductInfo bean = new ProductInfo();
			bean.setUniqueID(uniqueID);
			bean.setStyleNo(styleNo);
			bean.setBigKind(bigkind);
			bean.setSmallKind(smallkind);
			bean.setClassType(classType);
			bean.setGender(gender);
			bean.setSeason(season);

			bean.setColor(color);
			bean.setClothingPrice(clothingPrice);
			bean.setProductName(productName);
			bean.setBargainDate(bargainDate);
			bean.setOrderStartDate(orderStartDate);
			bean.setUnit(unit);

			infos.add(bean);
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendMessage(createMsg(31, null));
			return;
		} finally {
			// Runs on both paths, before the success message is sent.
			closeDB();
		}

		mHandler.sendMessage(createMsg(30, infos));

	}

	/**
	 * 参照styleno 获得该产品的所有matchid
	 */
	public List<String> getMatchidList(String styleno) {
		if (TextUtils.isEmpty(styleno)) {
			return null;
		}
		initDB(mContext);

		List<String> matchIDList = null;

		try {
			matchIDList = new ArrayList<String>();
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MATCHID FROM MatchSkuInfo WHERE ORDERACTIVITYCODE=?");
			sb.append(" AND ORDERACTIVITYDETAILCODE=?");
			sb.append(" AND productcode=?");

			// Filters by the stored AREAID and SUBORDERGOODSID, not by values passed in.
			Cursor cursor = db.rawQuery(sb.toString(), new String[] {
					String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					styleno });
			cursor.moveToFirst();

			// Stops before the last row, which is added after the loop.
			while (!cursor.isLast()) {

				matchIDList.add(cursor.getString(cursor
						.getColumnIndex("MATCHID")));
				cursor.moveToNext();
			}

			// 最后一条数据
			matchIDList
					.add(cursor.getString(cursor.getColumnIndex("MATCHID")));

		} catch (Exception e) {
			matchIDList = null;
		} finally {
			closeDB();
		}
		return matchIDList;
	}

	/**
	 * Returns a FROM-clause fragment for getCollocationProducts.
	 */
	public String getAllMatchID(List<String> list) {
		StringBuffer sqlString = new StringBuffer();
		if (list != null && list.size() > 0) {
			// The subquery is built as text, so AREAID, SUBORDERGOODSID and each match ID go into
			// quoted literals instead of bound parameters.
			sqlString.append(" ( SELECT * FROM MatchSkuInfo WHERE ORDERACTIVITYCODE='"
					+ AREAID
					+ "' "
					+ " AND ORDERACTIVITYDETAILCODE='"
					+ SUBORDERGOODSID + "'" + " AND ");

			// Joins the IDs with OR and leaves no trailing OR. For example, ["a","b"] gives
			// MATCHID='a' OR MATCHID='b'.
			for (int i = 0; i < list.size(); i++) {
				if (i == list.size() - 1) {
					sqlString.append(" MATCHID='" + list.get(i) + "' ");
				} else {
					sqlString.append(" MATCHID='" + list.get(i) + "'" + " OR ");
				}
			}

			sqlString.append(" )");
		} else {
			// A null or empty list falls back to the full table, so the join is then filtered only
			// by the outer WHERE.
			sqlString.append(" MatchSkuInfo ");
		}

		return sqlString.toString();

	}

	/**
	 * 获得搭配产品
	 * 
	 */
	public void getCollocationProducts(String styleNoString,
			List<String> infoList, Handler mHandler) {
		if (null == styleNoString || styleNoString.length() <= 0) {
			// 当该产品的styleno不存在了
			mHandler.sendMessage(createMsg(57, null));
			return;
		}

		initDB(mContext);
		List<ProductInfo> tempList = new ArrayList<ProductInfo>();
		try {
			StringBuffer sqlString = new StringBuffer();
			sqlString.append("SELECT * FROM ");
			sqlString.append(getUserCategory());
			sqlString.append(" AS info,");
			// Inserts either a parenthesized subquery over the given match IDs or the whole
			// MatchSkuInfo table, aliased below as matchinfo.
			sqlString.append(getAllMatchID(infoList));
			// Grouping by productcode keeps one row per matched product, and excluding the current
			// styleno keeps the product itself out of its own matches.
			sqlString.append(" AS matchinfo ON matchinfo.PRODUCTCODE=info.STYLENO"
					+ " WHERE matchinfo.ORDERACTIVITYCODE=?"
					+ " AND matchinfo.ORDERACTIVITYDETAILCODE=?"
					+ " AND matchinfo.productcode!=?"
					+ " GROUP BY matchinfo.productcode"
					+ " ORDER BY matchinfo.productcode");
			// AREAID and SUBORDERGOODSID are bound here again, in addition to the literals inside
			// the subquery.
			Cursor cursor = db.rawQuery(sqlString.toString(), new String[] {
					String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					styleNoString });
			cursor.moveToFirst();
			// Same pattern as above: stop before the last row and read it afterwards.
			while (!cursor.isLast()) {
				long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor
						.getColumnIndex("BIGKIND"));
				String smallkind = cursor.getString(cursor
						.getColumnIndex("SMALLKIND"));
				String classType = cursor.getString(cursor
						.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor
						.getColumnIndex("GENDER"));
				String season = cursor.getString(cursor
						.getColumnIndex("SEASON"));

				String color = cursor.getString(cursor.getColumnIndex("COLOR"));
				String clothingPrice = cursor.getString(cursor
						.getColumnIndex("CLOTHINGPRICE"));
				String productName = cursor.getString(cursor
						.getColumnIndex("PRODUCTNAME"));
				String bargainDate = cursor.getString(cursor
						.getColumnIndex("BARGAINDATE"));
				String orderStartDate = cursor.getString(cursor
						.getColumnIndex("ORDERSTARTDATE"));
				String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

				ProductInfo bean = new ProductInfo();
				bean.setUniqueID(uniqueID);
				bean.setStyleNo(styleNo);
				bean.setBigKind(bigkind);
				bean.setSmallKind(smallkind);
				bean.setClassType(classType);
				bean.setGender(gender);
				bean.setSeason(season);

				bean.setColor(color);
				bean.setClothingPrice(clothingPrice);
				bean.setProductName(productName);
				bean.setUnit(unit);
				bean.setBargainDate(bargainDate);
				bean.setOrderStartDate(orderStartDate);
				tempList.add(bean);
				cursor.moveToNext();
			}
			// 最后一条数据
			long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));

			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String smallkind = cursor.getString(cursor
					.getColumnIndex("SMALLKIND"));
			String classType = cursor.getString(cursor
					.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String season = cursor.getString(cursor.getColumnIndex("SEASON"));

			String color = cursor.getString(cursor.getColumnIndex("COLOR"));
			String clothingPrice = cursor.getString(cursor
					.getColumnIndex("CLOTHINGPRICE"));
			String productName = cursor.getString(cursor
					.getColumnIndex("PRODUCTNAME"));
			String bargainDate = cursor.getString(cursor
					.getColumnIndex("BARGAINDATE"));
			String orderStartDate = cursor.getString(cursor
					.getColumnIndex("ORDERSTARTDATE"));
			String unit = cursor.getString(cursor.getColumnIndex("UNIT"));

			ProductInfo bean = new ProductInfo();
			bean.setUniqueID(uniqueID);
			bean.setStyleNo(styleNo);
			bean.setBigKind(bigkind);
			bean.setSmallKind(smallkind);
			bean.setClassType(classType);
			bean.setGender(gender);
			bean.setSeason(season);

			bean.setColor(color);
			bean.setClothingPrice(clothingPrice);
			bean.setProductName(productName);
			bean.setBargainDate(bargainDate);
			bean.setOrderStartDate(orderStartDate);
			bean.setUnit(unit);

			tempList.add(bean);

		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendMessage(createMsg(57, null));
			return;
		} finally {
			closeDB();
		}

		mHandler.sendMessage(createMsg(58, tempList));
	}
}
