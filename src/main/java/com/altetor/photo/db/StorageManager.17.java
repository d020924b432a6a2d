package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SideWallProductBean;

import java.util.ArrayList;
import java.util.List;

public class StorageManager {

	private static SQLiteDatabase db;
	private static Context mContext;
	private static String SUPERCUSTOMERCODE;
	private static String AREAID;
	private static String ISINNER;

	/**
	 * Returns the distinct values for one level of the wall filter chosen by type: 1 spartName, 2
	 * SERIESNAME under bigkind, 3 SUBSERIESNAME under bigkind and classtype, 4 GENDERNAME. Any
	 * other type leaves the SQL empty and the query fails, giving null.
	 */
	public List<String> getBoardWallSelectItem(int type, String bigkind, String classtype,
			String subclass, String partitioncode) {
		initDB(mContext);
		List<String> list = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		// values are bound as query arguments instead of being pasted into the SQL text
		List<String> args = new ArrayList<String>();
		// ISINNER "2" resolves the partition through UserDataRight from SUPERCUSTOMERCODE and
		// AREAID, so the partitioncode parameter is ignored; any other value filters on
		// partitioncode directly.
		if (ISINNER.equals("2")) {
			if (type == 1) {
				sql.append("SELECT spartName as item FROM ");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(SELECT PARTITIONCODE FROM UserDataRight WHERE CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ " )  AND ORDERACTIVITYCODE=? GROUP BY spartName");
				// The argument order must match the placeholder order in the text: customer code,
				// AREAID for ORDERGOODSID, then AREAID again for ORDERACTIVITYCODE.
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
			} else if (type == 2) {
				// No space follows FROM here, so the SQL is only valid if getUserCategoryByWall()
				// returns text that starts with a space.
				sql.append("SELECT SERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ ")  AND ORDERACTIVITYCODE=?"
						+ " AND spartName=?"
						+ " group by SERIESNAME");
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(bigkind));
			} else if (type == 3) {
				sql.append("SELECT SUBSERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
						+ " AND ORDERGOODSID=?"
						+ ")  AND ORDERACTIVITYCODE=?"
						+ " AND spartName=?"
						+ " AND SERIESNAME=?"
						+ " group by SUBSERIESNAME");
				args.add(String.valueOf(SUPERCUSTOMERCODE));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(AREAID));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(classtype));
			} else if (type == 4) {
				// The literal "子系列" in subclass drops the SUBSERIESNAME filter, so genders are
				// listed across all subseries of the series.
				if (subclass.equals("子系列")) {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ")  AND ORDERACTIVITYCODE=?"
							+ " AND spartName=?"
							+ " AND SERIESNAME=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
				} else {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=(select PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ")  AND ORDERACTIVITYCODE=?"
							+ " AND spartName=?"
							+ " AND SERIESNAME=?"
							+ " AND SUBSERIESNAME=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(subclass));
				}
			}
		} else {
			if (type == 1) {
				sql.append("SELECT spartName as item FROM");
				sql.append(getUserCategoryByWall());
				// In this branch the placeholders are in a different order from the ISINNER "2"
				// branch, so args here start with partitioncode and end with AREAID.
				sql.append(" WHERE partitioncode=?"
						+ " AND ORDERACTIVITYCODE=? GROUP BY spartName");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(AREAID));
			} else if (type == 2) {
				sql.append("SELECT SERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=?"
						+ "  AND spartName=?"
						+ " AND ORDERACTIVITYCODE=?"
						+ " group by SERIESNAME");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(AREAID));
			} else if (type == 3) {
				sql.append("SELECT SUBSERIESNAME as item FROM");
				sql.append(getUserCategoryByWall());
				sql.append(" WHERE partitioncode=?"
						+ "  AND spartName=? AND SERIESNAME=?"
						+ " AND ORDERACTIVITYCODE=?"
						+ " group by SUBSERIESNAME");
				args.add(String.valueOf(partitioncode));
				args.add(String.valueOf(bigkind));
				args.add(String.valueOf(classtype));
				args.add(String.valueOf(AREAID));
			} else if (type == 4) {
				if (subclass.equals("子系列")) {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=?"
							+ "  AND spartName=? AND SERIESNAME=?"
							+ "  AND ORDERACTIVITYCODE=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(partitioncode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT GENDERNAME as item FROM");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE partitioncode=?"
							+ "  AND spartName=? AND SERIESNAME=?"
							+ " AND SUBSERIESNAME=?"
							+ "   AND ORDERACTIVITYCODE=?"
							+ " group by GENDERNAME");
					args.add(String.valueOf(partitioncode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classtype));
					args.add(String.valueOf(subclass));
					args.add(String.valueOf(AREAID));
				}
			}
		}
		try {
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			// The loop stops on the last row without reading it, so the last row is read after the
			// loop; an empty result makes that read throw, which is caught and turns into a null
			// return instead of an empty list.
			while (!cursor.isLast()) {
				String item = cursor.getString(cursor.getColumnIndex("item"));
				if (item != null) {
					list.add(item);
				}
				cursor.moveToNext();
			}
			// Reached only when the cursor sits on a row; a null item is skipped just as inside
			// the loop.
			String item = cursor.getString(cursor.getColumnIndex("item"));
			if (item != null) {
				list.add(item);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The database is closed on every path, including after an early return of the list.
			closeDB();
		}
		return null;
	}

	/**
	 * Lists the wall names matching the spartName, series, optional subseries and gender, sorted
	 * by name. The region parameter is not used in any query.
	 */
	public ArrayList<ResultBeans.BoardWall> getBoardWalls(String region,
			String bigkind,
			String classType,
			String subClass,
			String gender,
			String partitionCode) {
		initDB(mContext);
		ArrayList<ResultBeans.BoardWall> list = new ArrayList<ResultBeans.BoardWall>();
		try {
			StringBuffer sql = new StringBuffer();
			// values are bound as query arguments instead of being pasted into the SQL text
			List<String> args = new ArrayList<String>();
			if (ISINNER.equals("2")) {
				// With subClass "子系列" the SUBSERIESNAME condition and its argument are both left
				// out, keeping placeholders and args the same length.
				if (subClass.equals("子系列")) {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=(SELECT PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ") ");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=(SELECT PARTITIONCODE from UserDataRight where CUSTOMCODE=?"
							+ " AND ORDERGOODSID=?"
							+ ") ");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND SUBSERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(SUPERCUSTOMERCODE));
					args.add(String.valueOf(AREAID));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(subClass));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				}
			} else {
				if (subClass.equals("子系列")) {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=?");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(partitionCode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				} else {
					sql.append("SELECT SIDINGWALLNAME FROM ");
					sql.append(getUserCategoryByWall());
					sql.append(" WHERE PARTITIONCODE=?");
					sql.append(" AND SPARTNAME=?");
					sql.append(" AND SERIESNAME=?");
					sql.append(" AND SUBSERIESNAME=?");
					sql.append(" AND GENDERNAME=?");
					sql.append(" AND ORDERACTIVITYCODE=?");
					sql.append(" GROUP BY SIDINGWALLNAME ORDER BY SIDINGWALLNAME");
					args.add(String.valueOf(partitionCode));
					args.add(String.valueOf(bigkind));
					args.add(String.valueOf(classType));
					args.add(String.valueOf(subClass));
					args.add(String.valueOf(gender));
					args.add(String.valueOf(AREAID));
				}
			}

			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String wallNo = cursor.getString(cursor
						.getColumnIndex("SIDINGWALLNAME"));

				ResultBeans.BoardWall boardWall = new ResultBeans.BoardWall();
				boardWall.show = wallNo;
				list.add(boardWall);
				cursor.moveToNext();
			}
			// The last row is read after the loop; a null SIDINGWALLNAME still produces a
			// BoardWall, unlike getBoardWallSelectItem, and an empty result returns null.
			String wallNo = cursor.getString(cursor
					.getColumnIndex("SIDINGWALLNAME"));
			ResultBeans.BoardWall boardWall = new ResultBeans.BoardWall();
			boardWall.show = wallNo;
			list.add(boardWall);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the products placed on one wall, joined by STYLENO to productcode and ordered by
	 * POSITIONSORT as an integer, so "10" sorts after "9". The region and subClass parameters are
	 * not used, and both ISINNER branches build the same SQL.
	 */
	public List<ProductInfo> getBoardWallProducts(String region,
			String bigkindString,
			String classTypeString,
			String subClass,
			String genderString,
			String boardWallName,
			String partitioncode) {
		// A null or empty wall name returns null before the database is opened.
		if (boardWallName == null || boardWallName.length() <= 0) {
			return null;
		}
		initDB(mContext);
		List<ProductInfo> list = new ArrayList<ProductInfo>();
		try {
			StringBuffer sql = new StringBuffer();
			if (ISINNER.equals("2")) {
				sql.append("SELECT * FROM ");
				sql.append(getUserCategory());
				sql.append(" AS info, ProductsWallRule AS wall WHERE info.STYLENO=wall.productcode AND ");
				sql.append(" wall.SPARTNAME=?");
				sql.append(" AND wall.SERIESNAME=?");
				sql.append(" AND wall.GENDERNAME=?");
				sql.append(" AND wall.SIDINGWALLNAME=?");
				// ORDERACTIVITYCODE is not prefixed, so it must exist in only one of the two
				// joined tables or SQLite rejects the query as ambiguous.
				sql.append(" AND ORDERACTIVITYCODE=?");
				sql.append(" AND wall.PARTITIONCODE=?");
				sql.append(" AND info.INFOORDERACTIVITYCODE=?");
				sql.append(" ORDER BY CAST (wall.POSITIONSORT AS INTEGER)");
			} else {
				sql.append("SELECT * FROM ");
				sql.append(getUserCategory());
				sql.append(" AS info,ProductsWallRule AS wall WHERE info.STYLENO=wall.productcode AND ");
				sql.append(" wall.SPARTNAME=?");
				sql.append(" AND wall.SERIESNAME=?");
				sql.append(" AND wall.GENDERNAME=?");
				sql.append(" AND wall.SIDINGWALLNAME=?");
				sql.append(" AND ORDERACTIVITYCODE=?");
				sql.append(" AND wall.PARTITIONCODE=?");
				sql.append(" AND info.INFOORDERACTIVITYCODE=?");
				sql.append(" ORDER BY CAST (wall.POSITIONSORT AS INTEGER)");
			}
			// values are bound as query arguments instead of being pasted into the SQL text
			String[] args = new String[] { String.valueOf(bigkindString),
					String.valueOf(classTypeString), String.valueOf(genderString),
					String.valueOf(boardWallName), String.valueOf(AREAID),
					String.valueOf(partitioncode), String.valueOf(AREAID) };

			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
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
				String positionSort = cursor.getString(cursor
						.getColumnIndex("POSITIONSORT"));

				ProductInfo productInfo = new ProductInfo();
				productInfo.setStyleNo(styleNo);
				productInfo.setBigKind(bigkind);
				productInfo.setSmallKind(smallkind);
				productInfo.setClassType(classType);
				productInfo.setGender(gender);
				productInfo.setSeason(season);
				productInfo.setColor(color);
				productInfo.setClothingPrice(clothingPrice);
				productInfo.setProductName(productName);
				productInfo.setUnit(unit);
				productInfo.setBargainDate(bargainDate);
				productInfo.setOrderStartDate(orderStartDate);
				productInfo.setWallPositionSort(positionSort);
				list.add(productInfo);
				cursor.moveToNext();
			}
			// The final row is read after the loop; an empty join throws here and the method
			// returns null.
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
			String positionSort = cursor.getString(cursor
					.getColumnIndex("POSITIONSORT"));

			ProductInfo productInfo = new ProductInfo();
			productInfo.setStyleNo(styleNo);
			productInfo.setBigKind(bigkind);
			productInfo.setSmallKind(smallkind);
			productInfo.setClassType(classType);
			productInfo.setGender(gender);
			productInfo.setSeason(season);
			productInfo.setColor(color);
			productInfo.setClothingPrice(clothingPrice);
			productInfo.setProductName(productName);
			productInfo.setUnit(unit);
			productInfo.setBargainDate(bargainDate);
			productInfo.setOrderStartDate(orderStartDate);
			productInfo.setWallPositionSort(positionSort);
			list.add(productInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Lists wall entries shared by a store group and the given partition, spartName and gender.
	 * TYPE 1 yields one row per product, TYPE 2 one row per wall, any other value every joined
	 * row.
	 */
	public List<SideWallProductBean> getStoreProduct(String bigkind,
			String gender,
			String shopName,
			String partitionCode,
			int TYPE) {
		// Any null or empty filter returns null without touching the database.
		if (TextUtils.isEmpty(bigkind) || TextUtils.isEmpty(gender)
				|| TextUtils.isEmpty(shopName) || TextUtils.isEmpty(partitionCode)) {
			return null;
		}
		initDB(mContext);
		List<SideWallProductBean> list = new ArrayList<SideWallProductBean>();
		try {
			StringBuffer sql = new StringBuffer();
			// The inner query keeps one row per wall name for the store group, so the join only
			// tests membership and does not repeat wall rows per store entry.
			sql.append("SELECT * FROM ProductsWallRule AS wall,"
					+ "(SELECT * FROM ProductsStoresGroupRule "
					+ "WHERE STOREGROUPNAME=? "
					+ "AND PARTITIONCODE=? "
					+ " AND ORDERACTIVITYCODE=? "
					+ " GROUP BY SIDINGWALLNAME)"
					+ " AS store "
					+ "WHERE wall.SIDINGWALLNAME=store.SIDINGWALLNAME "
					+ "AND wall.PARTITIONCODE=?"
					+ " AND  wall.SPARTNAME=?"
					+ " AND wall.GENDERNAME=? "
					+ " AND wall.ORDERACTIVITYCODE=?");
			// values are bound as query arguments instead of being pasted into the SQL text
			String[] args = new String[] { shopName, partitionCode,
					String.valueOf(AREAID), partitionCode, bigkind, gender,
					String.valueOf(AREAID) };
			// GROUP BY is appended after args are built because it adds no placeholders.
			if (TYPE == 1) {// one row per product
				sql.append(" GROUP BY wall.PRODUCTCODE");
			} else if (TYPE == 2) {// one row per wall
				sql.append(" GROUP BY wall.SIDINGWALLNAME");
			}

			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String productCode = cursor.getString(cursor
						.getColumnIndex("PRODUCTCODE"));
				// SERIESNAME is stored as the bean's series name despite the local name classtype.
				String classtype = cursor.getString(cursor
						.getColumnIndex("SERIESNAME"));
				String sidingWallName = cursor.getString(cursor
						.getColumnIndex("SIDINGWALLNAME"));

				SideWallProductBean wallInfo = new SideWallProductBean();
				wallInfo.setProductCode(productCode);
				wallInfo.setSeriesName(classtype);
				wallInfo.setSidingWallName(sidingWallName);
				list.add(wallInfo);
				cursor.moveToNext();
			}
			String productCode = cursor.getString(cursor
					.getColumnIndex("PRODUCTCODE"));
			String classtype = cursor.getString(cursor
					.getColumnIndex("SERIESNAME"));
			String sidingWallName = cursor.getString(cursor
					.getColumnIndex("SIDINGWALLNAME"));

			SideWallProductBean wallInfo = new SideWallProductBean();
			wallInfo.setProductCode(productCode);
			wallInfo.setSeriesName(classtype);
			wallInfo.setSidingWallName(sidingWallName);
			list.add(wallInfo);
			return list;
		} catch (Exception e) {
			// Unlike the other methods, this one never closes the database, and a failure,
			// including an empty result, gives null.
			list = null;
		}
		return list;
	}
}
