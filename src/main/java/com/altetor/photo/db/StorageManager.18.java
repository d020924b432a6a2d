package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductEducationInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static query helper over the local SQLite product database. The area, inner flag, customer code,
 * context and database handle are static, so every instance shares them. AREAID scopes almost
 * every query to one order activity.
 */
public class StorageManager {

	private static String AREAID;
	private static String ISINNER;
	private static String SUPERCUSTOMERCODE;
	private static Context mContext;

	private static SQLiteDatabase db;

	/**
	 * Returns products on one wall and partition, ordered by their numeric wall position. Returns
	 * null if either argument is empty or the query yields no rows.
	 */
	public List<ProductInfo> getStoresProductInfo(String wallName, String partitionCode) {

		if (TextUtils.isEmpty(wallName) || TextUtils.isEmpty(partitionCode)) {
			return null;
		}

		// Opens the database from the static context. This method and getStoreSeries do not call
		// closeDB(); the later methods close it in their finally blocks.
		initDB(mContext);
		List<ProductInfo> products = null;
		products = new ArrayList<ProductInfo>();

		try {
			StringBuffer sb = new StringBuffer();
			sb.append("select * from ProductInfo AS info,");
			sb.append("ProductsWallRule AS wall WHERE info.STYLENO=wall.PRODUCTCODE");
			sb.append(" AND wall.SIDINGWALLNAME=? ");
			sb.append(" AND wall.PARTITIONCODE=? ");
			// AREAID goes into the SQL text as a literal, while wall name and partition are bound
			// through the two ? placeholders in that order.
			sb.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
			// POSITIONSORT is cast to INTEGER so "10" sorts after "9" rather than after "1".
			sb.append(" ORDER BY cast (wall.POSITIONSORT as INTEGER)");
			Cursor cursor = db.rawQuery(sb.toString(), new String[] { wallName, partitionCode });
			cursor.moveToFirst();
			// isLast() ends the loop one row early, so the last row is read after the loop. With
			// zero rows moveToFirst() fails and the read below throws, so an empty result returns
			// null, not an empty list.
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String position = cursor.getString(cursor.getColumnIndex("POSITIONSORT"));

				ProductInfo temp = new ProductInfo();
				temp.setStyleNo(styleNo);
				temp.setBigKind(bigkind);
				temp.setClassType(classtype);
				temp.setGender(gender);
				temp.setProductName(productName);
				temp.setClothingPrice(clothingPrice);
				temp.setProductName(productName);
				temp.setWallPositionSort(position);

				products.add(temp);
				cursor.moveToNext();
			}
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));

			String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
			String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
			String position = cursor.getString(cursor.getColumnIndex("POSITIONSORT"));
			ProductInfo temp = new ProductInfo();
			temp.setStyleNo(styleNo);
			temp.setBigKind(bigkind);
			temp.setClassType(classtype);
			temp.setGender(gender);
			temp.setProductName(productName);
			temp.setClothingPrice(clothingPrice);
			temp.setProductName(productName);
			temp.setWallPositionSort(position);

			products.add(temp);
			return products;
		} catch (Exception e) {
			products = null;
		}

		return products;
	}

	/**
	 * Returns the distinct series names on the walls of one store group, filtered by partition,
	 * big kind and gender. Returns null on empty input or no rows.
	 */
	public List<String> getStoreSeries(String bigkind, String gender, String shopName, String partitionCode) {

		if (TextUtils.isEmpty(bigkind) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(shopName)
				|| TextUtils.isEmpty(partitionCode)) {
			return null;
		}

		initDB(mContext);
		List<String> classes = null;
		classes = new ArrayList<String>();

		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT wall.SERIESNAME FROM ProductsWallRule AS wall,");
			// The subquery groups by SIDINGWALLNAME so each wall of the store group joins once and
			// does not duplicate series rows.
			sb.append("(SELECT * FROM ProductsStoresGroupRule WHERE STOREGROUPNAME=?");
			sb.append(" AND PARTITIONCODE=? ");
			sb.append(" AND ORDERACTIVITYCODE='" + AREAID + "' ");
			sb.append(" GROUP BY SIDINGWALLNAME) AS store WHERE ");
			sb.append("wall.SIDINGWALLNAME=store.SIDINGWALLNAME ");
			sb.append("AND wall.PARTITIONCODE=? ");
			sb.append("AND wall.SPARTNAME=? ");
			sb.append("AND wall.GENDERNAME=? ");
			sb.append(" AND wall.ORDERACTIVITYCODE='" + AREAID + "' ");
			sb.append(" GROUP BY wall.SERIESNAME ORDER BY wall.SERIESNAME");
			// partitionCode is bound twice, once for the subquery and once for the wall filter.
			// Array order must follow placeholder order: store, partition, partition, kind,
			// gender.
			Cursor cursor = db.rawQuery(sb.toString(),
					new String[] { shopName, partitionCode, partitionCode, bigkind, gender });
			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String classtype = cursor.getString(cursor.getColumnIndex("SERIESNAME"));
				classes.add(classtype);
				cursor.moveToNext();
			}
			String classtype = cursor.getString(cursor.getColumnIndex("SERIESNAME"));
			classes.add(classtype);
			return classes;
		} catch (Exception e) {
			classes = null;
		}

		return classes;
	}

	public List<ResultBeans.SeriesItem> getTableSeries(String storeName) {
		initDB(mContext);

		List<ResultBeans.SeriesItem> classes = null;
		classes = new ArrayList<ResultBeans.SeriesItem>();
		try {
			String sql;
			// ISINNER "2" takes the partition from UserDataRight for SUPERCUSTOMERCODE. Any other
			// value uses the fixed partition 'A1'.
			if (ISINNER.equals("2"))
				sql = "select seriesname from " + "ProductsWallRule as wall left join ProductsStoresGroupRule as "
						+ "store on wall.SIDINGWALLNAME=store.SIDINGWALLNAME" + "where store.STOREGROUPNAME=? "
						+ " AND ORDERACTIVITYCODE='" + AREAID + "' "
						+ " and store.PARTITIONCODE=(SELECT PARTITIONCODE"
						+ " FROM UserDataRight WHERE CUSTOMCODE ='" + SUPERCUSTOMERCODE + "')"
						+ " group by wall.seriesname";
			else
				sql = "select seriesname from " + "ProductsWallRule as wall left join ProductsStoresGroupRule as "
						+ "store on wall.SIDINGWALLNAME=store.SIDINGWALLNAME" + "where store.STOREGROUPNAME=? "
						+ " AND ORDERACTIVITYCODE='" + AREAID + "' "
						+ " and store.PARTITIONCODE='A1'" + " group by wall.seriesname";
			// String.valueOf turns a null storeName into the text "null", so the query runs and
			// matches nothing rather than failing.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(storeName) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
				if (null != classtype && classtype.length() > 0)
				{
					ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
					seriesItem.show = classtype;
					classes.add(seriesItem);
				}
				cursor.moveToNext();
			}
			String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
			if (null != classtype && classtype.length() > 0)
			{
				ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
				seriesItem.show = classtype;
				classes.add(seriesItem);
			}
			return classes;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return classes;
	}

	/**
	 * Loads the products for one class, shop type, shop size, region, kind, gender and bargain
	 * month. Returns null on any failure, including no rows.
	 */
	public ResultBeans.ProductTableInfo getProductTables(String classType1, int shopType, int shopSize, char region,
			String bigKind, String sex, String bargainMonth) {
		initDB(mContext);
		ResultBeans.ProductTableInfo tableInfo = new ResultBeans.ProductTableInfo();
		try {
			List<ProductInfo> productInfos = new ArrayList<ProductInfo>();
			// shopType and shopSize are ints, so they are concatenated as numbers. GROUP BY
			// r.styleno keeps one row per style even when several rules match.
			String sql = "select * from ProductsStoreSGroupRule as r,ProductInfo as p where r.STYLENO = p.STYLENO and r.CLASS=?"
					+ " and p.BARGAINMONTH=? "
					+ "AND SHOPTYPE = " + shopType + " AND SHOPSIZE = " + shopSize
					+ " AND r.REGION = ? "
					+ "AND r.BIGKIND = ? "
					+ "AND r.GENDER = ? "
					+ "AND p.BARGAINMONTH = ? "
					+ " AND p.INFOORDERACTIVITYCODE='" + AREAID + "' "
					+ " GROUP BY r.styleno";
			// bargainMonth fills both BARGAINMONTH placeholders. region is a char, so
			// String.valueOf makes it a one-letter string, for example 'N' -> "N".
			Cursor cursor = db.rawQuery(sql,
					new String[] { String.valueOf(classType1), String.valueOf(bargainMonth), String.valueOf(region),
							String.valueOf(bigKind), String.valueOf(sex), String.valueOf(bargainMonth) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
				String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				String biDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				String orderDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
				String monthDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ProductInfo temp = new ProductInfo();
				temp.setStyleNo(styleNo);
				temp.setBigKind(bigkind);
				temp.setClassType(classtype);
				temp.setProductName(productName);
				temp.setGender(gender);
				temp.setClothingPrice(clothingPrice);
				temp.setProductName(productName);
				temp.setBargainDate(biDate);
				temp.setBargainMonth(monthDate);
				temp.setOrderStartDate(orderDate);
				productInfos.add(temp);
				cursor.moveToNext();
			}
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASS"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
			String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
			String biDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
			String orderDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
			String monthDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			ProductInfo temp = new ProductInfo();
			temp.setStyleNo(styleNo);
			temp.setBigKind(bigkind);
			temp.setClassType(classtype);
			temp.setGender(gender);
			temp.setProductName(productName);
			temp.setClothingPrice(clothingPrice);
			temp.setProductName(productName);
			temp.setBargainDate(biDate);
			temp.setBargainMonth(monthDate);
			temp.setOrderStartDate(orderDate);
			productInfos.add(temp);

			tableInfo.productInfos = productInfos;
			tableInfo.titleInfo = classType1;

			return tableInfo;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return null;
	}

	/**
	 * Returns each distinct pair of bargain month and class as a map with keys "classType" and
	 * "bargainMonth". Returns null on failure or no rows.
	 */
	public List<Map<String, String>> getClassAndBargainmonth() {
		initDB(mContext);

		List<Map<String, String>> dataMap = new ArrayList<Map<String, String>>();

		try {
			String sql = "select p.BARGAINMONTH, r.CLASS from ProductsStoreSGroupRule as r,ProductInfo as p where r.STYLENO = p.STYLENO"
					+ " AND p.INFOORDERACTIVITYCODE='" + AREAID + "'"
					+ " group by p.BARGAINMONTH, r.CLASS";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String classType = cursor.getString(cursor.getColumnIndex("CLASS"));
				String bMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				Map<String, String> map = new HashMap<String, String>();
				map.put("classType", classType);
				map.put("bargainMonth", bMonth);
				dataMap.add(map);
				cursor.moveToNext();
			}
			String classType = cursor.getString(cursor.getColumnIndex("CLASS"));
			String bMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			Map<String, String> map = new HashMap<String, String>();
			map.put("classType", classType);
			map.put("bargainMonth", bMonth);
			dataMap.add(map);

			return dataMap;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}

		return null;
	}

	/**
	 * Lists bargain months as year-month text. On failure the possibly partial list is still
	 * returned.
	 */
	public ArrayList<ResultBeans.OrderMonthItem> getBargainMonthItems() {
		initDB(mContext);

		ArrayList<ResultBeans.OrderMonthItem> monthItems = new ArrayList<>();

		try {
			// The CASE maps two-digit month codes to a year-month string, for example '12' ->
			// '201512' and '01' -> '201601'. Any other code yields NULL.
			String sql = "select (CASE "
					+ "WHEN BARGAINMONTH='01' THEN '201601' "
					+ "WHEN BARGAINMONTH='02' THEN '201602' "
					+ "WHEN BARGAINMONTH='03' THEN '201603' "
					+ "WHEN BARGAINMONTH='12' THEN '201512' "
					+ "end) as BARGAINMONTH from ProductInfo group by BARGAINMONTH order by BARGAINMONTH";
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String orderstartdate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				ResultBeans.OrderMonthItem orderMonthItem = new ResultBeans.OrderMonthItem();
				orderMonthItem.show = orderstartdate;
				monthItems.add(orderMonthItem);
				cursor.moveToNext();
			}
			String orderstartdate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			ResultBeans.OrderMonthItem orderMonthItem = new ResultBeans.OrderMonthItem();
			orderMonthItem.show = orderstartdate;
			monthItems.add(orderMonthItem);
			return monthItems;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return monthItems;
	}

	/**
	 * 获得可定货最低数值
	 */
	public int getCommonProductOrder(String styleNo) {
		initDB(mContext);
		try {

			StringBuffer sb = new StringBuffer();
			sb.append("SELECT MINORDERAMOUNT FROM CommonProductOrder WHERE STYLENO = ");
			sb.append("? ");
			sb.append("AND AREAID='" + AREAID + "'");
			String sql = sb.toString();

			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(styleNo) });
			cursor.moveToFirst();
			int min = cursor.getInt(cursor.getColumnIndex("MINORDERAMOUNT"));
			return min;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	/**
	 * Returns TECHNOLOGYLOGONO for a logo name from the first matching row, or -1 if none is found
	 * or the query fails.
	 */
	public int getTechnologyLogoName(String technologylogoname) {
		initDB(mContext);
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT TECHNOLOGYLOGONO FROM TechPlatformInfo WHERE TECHNOLOGYLOGONAME = ");
			sb.append("?");

			String sql = sb.toString();
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(technologylogoname) });
			cursor.moveToFirst();

			int min = cursor.getInt(cursor.getColumnIndex("TECHNOLOGYLOGONO"));
			return min;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	public List<String> getAllClassType() {
		initDB(mContext);
		List<String> data = new ArrayList<String>();
		try {
			// Series names are listed in descending order, once each through GROUP BY. Returns
			// null on failure or no rows.
			String sql = "SELECT SERIESNAME AS item from ProductEducationRule "
					+ "WHERE ORDERACTIVITYCODE='" + AREAID + "' "
					+ "GROUP BY SERIESNAME ORDER BY SERIESNAME desc";
			Cursor cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String item = cursor.getString(cursor.getColumnIndex("item"));
				data.add(item);
				cursor.moveToNext();
			}
			String item = cursor.getString(cursor.getColumnIndex("item"));
			data.add(item);
			return data;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the distinct SPARTNAME values for a series. A null or empty classtype returns null
	 * without opening the database.
	 */
	public List<String> getEducationBigkind(String classtype) {

		List<String> bigkindList = null;

		if (classtype != null && classtype.length() > 0) {
			bigkindList = new ArrayList<String>();
			initDB(mContext);
			try {
				StringBuffer sb = new StringBuffer();
				sb.append("SELECT SPARTNAME as item FROM ");
				// The FROM source is whatever text getUsereEducationByWall() returns. It must be a
				// table name or a parenthesised subquery that has SERIESNAME, SPARTNAME and
				// ORDERACTIVITYCODE.
				sb.append(getUsereEducationByWall()).append(" WHERE ").append("SERIESNAME=? ");
				sb.append(" AND ORDERACTIVITYCODE='" + AREAID + "' ");
				sb.append("GROUP BY SPARTNAME");

				Cursor cursor = db.rawQuery(sb.toString(), new String[] { classtype });
				cursor.moveToFirst();
				while (!cursor.isLast()) {
					String item = cursor.getString(cursor.getColumnIndex("item"));
					bigkindList.add(item);
					cursor.moveToNext();
				}
				String item = cursor.getString(cursor.getColumnIndex("item"));
				bigkindList.add(item);

			} catch (Exception ex) {
				ex.printStackTrace();
				// Failure, including no rows, yields null, the same as empty input.
				bigkindList = null;
			} finally {
				closeDB();
			}
		}

		return bigkindList;
	}

	/**
	 * Returns education entries (id and name) for a series and big kind, ordered numerically by
	 * TRAINPPTSORT. Returns null on empty classType, failure or no rows.
	 */
	public List<ProductEducationInfo> getProductEducation(String classType, String bigKind) {

		List<ProductEducationInfo> products = null;

		if (classType != null && classType.length() > 0) {
			products = new ArrayList<ProductEducationInfo>();
			initDB(mContext);
			try {
				String sql = "select STYLETYPE as id,STYLENAME as name from producteducationrule"
						+ " where SERIESNAME=?" + " and SPARTNAME =?" + " AND ORDERACTIVITYCODE='"
						+ AREAID + "'" + " order by cast (TRAINPPTSORT AS INTEGER)";

				// A null bigKind is bound as the text "null" through String.valueOf and so matches
				// no SPARTNAME.
				Cursor cursor = db.rawQuery(sql, new String[] { classType, String.valueOf(bigKind) });
				cursor.moveToFirst();
				while (!cursor.isLast()) {
					ProductEducationInfo tableInfo = new ProductEducationInfo();

					String id = cursor.getString(cursor.getColumnIndex("id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					tableInfo.setStyleNo(id);
					tableInfo.setStyleName(name);

					products.add(tableInfo);
					cursor.moveToNext();
				}
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				ProductEducationInfo tableInfo = new ProductEducationInfo();
				tableInfo.setStyleNo(id);
				tableInfo.setStyleName(name);
				products.add(tableInfo);
			} catch (Exception ex) {
				ex.printStackTrace();
				products = null;
			} finally {
				closeDB();
			}
		}

		return products;
	}

	/**
	 * Returns the education name of the first row for a style in the current area. Returns null on
	 * empty input, no row or failure.
	 */
	public String getProductEducationName(String styleno) {
		String styleName = null;

		if (styleno != null && styleno.length() > 0) {
			initDB(mContext);
			try {
				String sql = "select STYLENAME as name from producteducationrule where STYLENO=? "
						+ "AND ORDERACTIVITYCODE='" + AREAID + "' ";

				Cursor cursor = db.rawQuery(sql, new String[] { styleno });
				cursor.moveToFirst();
				String name = cursor.getString(cursor.getColumnIndex("name"));
				styleName = name;
				cursor.moveToNext();

			} catch (Exception ex) {
				ex.printStackTrace();
				styleName = null;
			} finally {
				closeDB();
			}
		}

		return styleName;
	}

}
