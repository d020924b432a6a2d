package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.SizeAssignInfo;

import java.util.ArrayList;
import java.util.List;

public class StorageManager {
	private static String SUPERCUSTOMERCODE;
	private static String AREAID;
	private static Context mContext;
	private static String USERCODE;
	private static String SUBORDERGOODSID;
	private static SQLiteDatabase db;

	/**
	 * Returns the size-assign order rows that match the given department and the stored sub-order
	 * goods id, area, operator and direct customer. The static fields must be set before this
	 * runs, because String.valueOf turns a null field into the text "null" and then no row
	 * matches.
	 */
	public List<OrderBySizeAssignInfo> selectAllOrderBySizeAssignInfos(String orderdepartment) {
		// Each query method opens the database here and closes it in finally. The returned beans
		// hold only copied strings, so they stay usable after closeDB.
		initDB(mContext);
		List<OrderBySizeAssignInfo> list = new ArrayList<OrderBySizeAssignInfo>();
		try {
			String sql = "SELECT * FROM UserOrderInfoBySizeAssign WHERE SUBORDERGOODSID=?"
					+ " AND AREAID=?"
					+ " AND ORDERDEPARTMENT=?" + " AND OPERATOR=?"
					+ " AND DIRECTLYCUSTOMER=?";
			// The five placeholders are bound in the order they appear in the SQL. Adding a
			// condition means adding its argument at the same position.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(SUBORDERGOODSID), String.valueOf(AREAID),
					String.valueOf(orderdepartment), String.valueOf(USERCODE), String.valueOf(SUPERCUSTOMERCODE) });
			cursor.moveToFirst();
			// The loop stops before the last row, so every row but the last is read here and the
			// last row is read once more after the loop.
			while (!cursor.isLast()) {
				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
				String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
				String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
				String STORYKEY = cursor.getString(cursor.getColumnIndex("STORYKEY"));
				// A missing STORYKEY and the literal text "null" are both turned into an empty
				// string, so callers get "" rather than null or "null".
				if (TextUtils.isEmpty(STORYKEY) || STORYKEY.equals("null")) {
					STORYKEY = "";
				}
				OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
				orderBySizeAssignInfo.setAreaID(AREAID);
				orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
				orderBySizeAssignInfo.setStyleno(STYLENO);
				orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
				orderBySizeAssignInfo.setSizeName(SIZENAME);
				orderBySizeAssignInfo.setQuantity(QUANTITY);
				orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
				orderBySizeAssignInfo.setStatus(STATUS);
				orderBySizeAssignInfo.setStoryKey(STORYKEY);

				list.add(orderBySizeAssignInfo);

				cursor.moveToNext();
			}
			// This reads the row the cursor is left on after the loop, which is the last result
			// row. With no matching rows, reading it throws, the catch block runs, and the method
			// returns null rather than an empty list.
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
			String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String STORYKEY = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			// The last row gets the same STORYKEY rule as the rows read in the loop, so every
			// returned entry is handled the same way.
			if (TextUtils.isEmpty(STORYKEY) || STORYKEY.equals("null")) {
				STORYKEY = "";
			}
			String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
			OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
			orderBySizeAssignInfo.setAreaID(AREAID);
			orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
			orderBySizeAssignInfo.setStyleno(STYLENO);
			orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
			orderBySizeAssignInfo.setSizeName(SIZENAME);
			orderBySizeAssignInfo.setQuantity(QUANTITY);
			orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
			orderBySizeAssignInfo.setStatus(STATUS);
			orderBySizeAssignInfo.setStoryKey(STORYKEY);

			list.add(orderBySizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		// Reached only after an exception, including the one thrown when the query matches no
		// rows. Callers must handle null as well as a list.
		return null;
	}

	/**
	 * Returns the QUANTITY of the first matching row. It returns 0 when nothing matches or the
	 * read fails, so a stored zero and a missing row look the same to callers.
	 */
	public int selectQuantityBySizeAssignInfo(ProductInfo productInfo, String orderDetailsCode,
											  String areaid, String orderdePartment, String userCode, String orderMonth, String sizeName) {
		initDB(mContext);
		int quantity = 0;
		try {
			String sql = "SELECT r.QUANTITY FROM UserOrderInfoBySizeAssign AS r,"
					+ "ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO =?"
					+ " AND r.SUBORDERGOODSID = ?"
					+ " AND r.AREAID = ? AND r.ORDERDEPARTMENT = ? AND r.ORDERMONTH = ?"
					+ " AND r.SIZENAME = ? AND r.OPERATOR = ? AND i.INFOORDERACTIVITYCODE=? ";
			// The last placeholder, i.INFOORDERACTIVITYCODE, is bound to the static AREAID field
			// and not to the areaid argument. The other arguments follow the placeholder order, so
			// userCode comes after sizeName.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getStyleNo()),
					String.valueOf(orderDetailsCode), String.valueOf(areaid), String.valueOf(orderdePartment),
					String.valueOf(orderMonth), String.valueOf(sizeName), String.valueOf(userCode),
					String.valueOf(AREAID) });
			cursor.moveToFirst();
			// If the cursor is empty, moveToFirst leaves it without a row and this read throws.
			// The catch block then leaves quantity at 0.
			quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
			return quantity;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return quantity;
	}

	/**
	 * Like selectAllOrderBySizeAssignInfos, but filtered by style number through a join with
	 * ProductInfo, and STORYKEY is not read. Returns null when nothing matches.
	 */
	public List<OrderBySizeAssignInfo> selectOrderBySizeAssignInfo(ProductInfo productInfo, String orderDetailsCode,
																   String areaid, String orderdePartment, String userCode) {
		initDB(mContext);
		List<OrderBySizeAssignInfo> list = new ArrayList<OrderBySizeAssignInfo>();
		try {
			// SELECT * over the join returns columns from both tables. Where both tables have a
			// column with the same name, getColumnIndex picks only one of them.
			String sql = "SELECT * FROM UserOrderInfoBySizeAssign AS r,"
					+ "ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO =?"
					+ " AND r.SUBORDERGOODSID = ?"
					+ " AND r.AREAID = ? AND r.ORDERDEPARTMENT = ? AND r.OPERATOR = ?"
					+ " AND i.INFOORDERACTIVITYCODE=? ";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getStyleNo()),
					String.valueOf(orderDetailsCode), String.valueOf(areaid), String.valueOf(orderdePartment),
					String.valueOf(userCode), String.valueOf(AREAID) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				// These locals hide the static fields of the same names, so the static AREAID and
				// SUBORDERGOODSID stay unchanged.
				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
				String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
				String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
				OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
				orderBySizeAssignInfo.setAreaID(AREAID);
				orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
				orderBySizeAssignInfo.setStyleno(STYLENO);
				orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
				orderBySizeAssignInfo.setSizeName(SIZENAME);
				orderBySizeAssignInfo.setQuantity(QUANTITY);
				orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
				orderBySizeAssignInfo.setStatus(STATUS);
				list.add(orderBySizeAssignInfo);
				cursor.moveToNext();
			}
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String ORDERDEPARTMENT = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
			String STYLENO = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String ORDERMONTH = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			String QUANTITY = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String TOTALPRICE = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String STATUS = cursor.getString(cursor.getColumnIndex("STATUS"));
			OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();
			orderBySizeAssignInfo.setAreaID(AREAID);
			orderBySizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			orderBySizeAssignInfo.setOrderDepartment(ORDERDEPARTMENT);
			orderBySizeAssignInfo.setStyleno(STYLENO);
			orderBySizeAssignInfo.setOrderMonth(ORDERMONTH);
			orderBySizeAssignInfo.setSizeName(SIZENAME);
			orderBySizeAssignInfo.setQuantity(QUANTITY);
			orderBySizeAssignInfo.setTotalPrice(TOTALPRICE);
			orderBySizeAssignInfo.setStatus(STATUS);

			list.add(orderBySizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	/**
	 * Returns the system size ratios for the product's kind, gender, template and size group in
	 * the given sub-order, sorted by SIZESCALE. Returns null when nothing matches.
	 */
	public List<SizeAssignInfo> selectSizeScaleOrderInfos(ProductInfo productInfo, String orderDetailsCode) {
		initDB(mContext);
		List<SizeAssignInfo> list = new ArrayList<SizeAssignInfo>();
		try {
			String sql = "SELECT * FROM  SYSTEMSIZEASSIGN WHERE BIGKIND = ? AND GENDER = ?"
					+ " AND SMALLKIND = ? AND TEMPLETTYPE = ?"
					+ " AND SIZEGROUP = ? AND SUBORDERGOODSID = ? " + " AND AREAID=? " + " ORDER BY SIZESCALE";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getBigKind()),
					String.valueOf(productInfo.getGender()), String.valueOf(productInfo.getSmallKind()),
					String.valueOf(productInfo.getTempletType()), String.valueOf(productInfo.getSizeGroup()),
					String.valueOf(orderDetailsCode), String.valueOf(AREAID) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {

				String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
				String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
				String BIGKIND = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String GENDER = cursor.getString(cursor.getColumnIndex("GENDER"));
				String SMALLKIND = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
				String TEMPLETTYPE = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
				String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
				String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				// getInt is boxed into Integer here. A NULL column value comes back as 0, not
				// null.
				Integer SIZESCALE = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
				Integer USERSIZESCALE = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
				SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
				sizeAssignInfo.setAreaId(AREAID);
				sizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
				sizeAssignInfo.setBigKind(BIGKIND);
				sizeAssignInfo.setGender(GENDER);
				sizeAssignInfo.setSmallKind(SMALLKIND);
				sizeAssignInfo.setTempLetType(TEMPLETTYPE);
				sizeAssignInfo.setSizeGroup(SIZEGROUP);
				sizeAssignInfo.setSizeName(SIZENAME);
				sizeAssignInfo.setSizeScale(SIZESCALE);
				sizeAssignInfo.setUserSizeScale(USERSIZESCALE);
				list.add(sizeAssignInfo);
				cursor.moveToNext();
			}
			String AREAID = cursor.getString(cursor.getColumnIndex("AREAID"));
			String SUBORDERGOODSID = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
			String BIGKIND = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String GENDER = cursor.getString(cursor.getColumnIndex("GENDER"));
			String SMALLKIND = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
			String TEMPLETTYPE = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
			String SIZEGROUP = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
			String SIZENAME = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			Integer SIZESCALE = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
			Integer USERSIZESCALE = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));

			SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
			sizeAssignInfo.setAreaId(AREAID);
			sizeAssignInfo.setSubOrderGoodsId(SUBORDERGOODSID);
			sizeAssignInfo.setBigKind(BIGKIND);
			sizeAssignInfo.setGender(GENDER);
			sizeAssignInfo.setSmallKind(SMALLKIND);
			sizeAssignInfo.setTempLetType(TEMPLETTYPE);
			sizeAssignInfo.setSizeGroup(SIZEGROUP);
			sizeAssignInfo.setSizeName(SIZENAME);
			sizeAssignInfo.setSizeScale(SIZESCALE);
			sizeAssignInfo.setUserSizeScale(USERSIZESCALE);
			list.add(sizeAssignInfo);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	//自定义尺码比
	public List<ResultBeans.CustomerSizeAssignInfo> selectCustomerSizeInfos(ProductInfo productInfo, String orderDetailsCode) {
		initDB(mContext);
		List<ResultBeans.CustomerSizeAssignInfo> list = new ArrayList<ResultBeans.CustomerSizeAssignInfo>();
		try {
			String sql = "SELECT SIZENAME AS sizename,SIZESCALE AS sizescale FROM  CustomerSizeAssign"
					+ " WHERE BIGKIND = ? AND GENDER = ?"
					+ " AND SMALLKIND = ? AND TEMPLETTYPE = ?"
					+ " AND SIZEGROUP = ? AND SUBORDERGOODSID = ? AND AREAID=?"
					+ "  AND CustomerCODE=? ORDER BY CASE WHEN SIZENAME ='XXS' THEN 1 WHEN SIZENAME ='XS' THEN 2 WHEN SIZENAME ='S' THEN 3 WHEN SIZENAME ='M' THEN 4 WHEN SIZENAME ='L' THEN 5 WHEN SIZENAME ='XL' THEN 6 WHEN SIZENAME ='XXL' THEN 7 WHEN SIZENAME ='3XL' THEN 8 WHEN SIZENAME ='4XL' THEN 9  ELSE CAST(sizename AS FLOAT) END";
			System.out.println("sql自定义尺码===" + sql);
			// The eighth argument binds CustomerCODE to the static SUPERCUSTOMERCODE, so only that
			// customer's own ratios are returned.
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(productInfo.getBigKind()),
					String.valueOf(productInfo.getGender()), String.valueOf(productInfo.getSmallKind()),
					String.valueOf(productInfo.getTempletType()), String.valueOf(productInfo.getSizeGroup()),
					String.valueOf(orderDetailsCode), String.valueOf(AREAID), String.valueOf(SUPERCUSTOMERCODE) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String sizename = cursor.getString(cursor.getColumnIndex("sizename"));
				// The ratio is read as text and passed to setRatioValue unchanged, so a numeric
				// column keeps whatever text form SQLite gives it.
				String sizescale = cursor.getString(cursor.getColumnIndex("sizescale"));
				ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo = new ResultBeans.CustomerSizeAssignInfo();
				customerSizeAssignInfo.setSizeName(sizename);
				customerSizeAssignInfo.setRatioValue(sizescale);
				list.add(customerSizeAssignInfo);
				cursor.moveToNext();
			}
			String sizename = cursor.getString(cursor.getColumnIndex("sizename"));
			String sizescale = cursor.getString(cursor.getColumnIndex("sizescale"));
			ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo = new ResultBeans.CustomerSizeAssignInfo();
			customerSizeAssignInfo.setSizeName(sizename);
			customerSizeAssignInfo.setRatioValue(sizescale);
			list.add(customerSizeAssignInfo);

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

}
