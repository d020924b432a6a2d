package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.ListDateRule;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ProductStatusInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All queries read from static fields: user, customer, area, sub-order, department, partition and
 * ISINNER. They must be set before any method is called. Each method opens the database and closes
 * it in finally, so no connection outlives a call.
 */
public class StorageManager {

	private static String SUPERCUSTOMERCODE;
	private static String USERCODE;
	private static String SUBORDERGOODSID;
	private static String AREAID;
	private static String ORDERDEPARTMENT;
	private static String ISINNER;
	private static String PARTITIONCODE;
	private static Context mContext;

	private static SQLiteDatabase db;

	/**
	 * 查找商品状态
	 *
	 * @param userID
	 * @param styleno
	 * @param orderDetailsCode
	 * @return
	 */
	public ProductStatusInfo selectProductStatus(String userID, String styleno,
										  String orderDetailsCode) {
		ProductStatusInfo productStatusBack = null;
		// A missing user or style returns null before the database is opened. The orderDetailsCode
		// argument is ignored, and SUBORDERGOODSID is matched instead.
		if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(styleno)) {
			return null;
		}
		initDB(mContext);
		productStatusBack = new ProductStatusInfo();
		try {
			String sql = "SELECT * FROM ProductStatus WHERE " + "USERCODE = ?"
					+ " AND " + "STYLENO = ?"
					+ " AND ORDERDETAILSCODE = ? AND AREAID=?";
			System.out.println("statussql====" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { userID, styleno, SUBORDERGOODSID, AREAID });
			// When no row matches, reading the cursor throws, and the catch turns the result into
			// null.
			cursor.moveToFirst();
			String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
			String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String orderdetailscode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
			String status = cursor.getString(cursor.getColumnIndex("STATUS"));

			productStatusBack.setUserCode(userCode);
			productStatusBack.setStyleno(styleNo);
			productStatusBack.setOrderDetailsCode(orderdetailscode);
			productStatusBack.setStatus(status);
		} catch (Exception e) {
			productStatusBack = null;
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return productStatusBack;
	}

	public String selectProductWallMark(String styleno) {
		String wallName = "";
		initDB(mContext);
		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try {
			sql = new StringBuffer("SELECT * FROM ProductsWallRule WHERE PRODUCTCODE=? AND ORDERACTIVITYCODE=?");
			args.add(styleno);
			args.add(AREAID);
			// ISINNER "2" takes the partition from UserDataRight for SUPERCUSTOMERCODE. Otherwise
			// it uses PARTITIONCODE, or the fixed 'A1' partition when PARTITIONCODE is empty.
			if (ISINNER.equals("2")) {
				sql.append(" AND PARTITIONCODE=(SELECT PARTITIONCODE FROM UserDataRight WHERE CUSTOMCODE=? AND ORDERGOODSID=? ) ");
				args.add(SUPERCUSTOMERCODE);
				args.add(AREAID);
			}else {


				if(!TextUtils.isEmpty(PARTITIONCODE)){
					sql.append(" AND PARTITIONCODE=?");
					args.add(PARTITIONCODE);
				}else {
					sql.append(" AND PARTITIONCODE='A1'");
				}

			}
			// The clause is appended with no leading space, so it directly follows the preceding
			// condition text.
			sql.append("GROUP BY PARTITIONCODE");
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			cursor.moveToFirst();
			// The loop stops on the last row so that row can be appended after it without a
			// trailing " / ". Three walls "W1", "W2" and "W3" give "W1 / W2 / W3". With no rows,
			// reading the column throws, and the method returns "".
			while(!cursor.isLast()){
				String wallMark = cursor.getString(cursor.getColumnIndex("SIDINGWALLNAME"));
				wallName += wallMark+" / ";
				cursor.moveToNext();
			}
			String wallMark = cursor.getString(cursor.getColumnIndex("SIDINGWALLNAME"));
			wallName +=wallMark;//结尾不加" / "
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeDB();
		}
		return wallName;
	}

	/**
	 * 记录商品状态
	 *
	 * @param productStatus
	 * @return 记录的状态
	 */
	public int insertOrUpdateProductStatus(ProductStatusInfo productStatus) {
		try {
			initDB(mContext);
			ContentValues values = new ContentValues();
			values.put("USERCODE", productStatus.getUserCode());
			values.put("STYLENO", productStatus.getStyleno());
			values.put("REMARK", productStatus.getRemark());
			values.put("RESERVE", productStatus.getReserve());
			values.put("STATUS", productStatus.getStatus());
			values.put("ORDERDETAILSCODE", productStatus.getOrderDetailsCode());
			values.put("AREAID", AREAID);
			String sql = "SELECT * FROM ProductStatus WHERE STYLENO ='"
					+ productStatus.getStyleno() + "'AND USERCODE= '"
					+ productStatus.getUserCode() + "'AND ORDERDETAILSCODE = '"
					+ productStatus.getOrderDetailsCode() + "' AND AREAID='"
					+ AREAID + "'";
			// Deleting first and then inserting makes this an upsert on style, user, order details
			// code and area. The delete matches USERCODE and SUBORDERGOODSID from the static
			// state, while the row is written with the values in productStatus. The built sql
			// string is never executed.
			db.delete("ProductStatus", "STYLENO=? AND USERCODE =? AND ORDERDETAILSCODE=? AND AREAID=?",
					new String[] { productStatus.getStyleno(), USERCODE, SUBORDERGOODSID, AREAID });
			long rowId = db.insert("ProductStatus", null, values);
			// Returns the new row id as an int, or -1 when the insert fails or throws.
			return Integer.valueOf(rowId + "");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return -1;
	}

	/**
	 * 删除商品状态
	 */
	public int deleteProductStatus(ProductStatusInfo productStatus) {
		initDB(mContext);
		// Only a row whose STATUS equals the given status is removed. User and order details code
		// come from the static state, not from productStatus.
		int rowsAffects = db.delete("ProductStatus",
				"USERCODE=? AND STYLENO=? AND ORDERDETAILSCODE=? AND AREAID=? AND STATUS=?",
				new String[] {USERCODE, productStatus.getStyleno(), SUBORDERGOODSID, AREAID,productStatus.getStatus()});
		closeDB();
		return rowsAffects;
	}

	/**
	 * 删除商品状态
	 */
	public int deleteProductStatus(String uesrCode,String orderDetailsCode) {
		initDB(mContext);
		int rowsAffects = db.delete("ProductStatus",
				"USERCODE=? AND ORDERDETAILSCODE=?",
				new String[] { uesrCode, orderDetailsCode});
		closeDB();
		return rowsAffects;
	}

	public void insertProductStatus(List<ResultBeans.ProductStatus> list) {
		initDB(mContext);
		// All rows are inserted in one transaction. A ProductMark outside 0 to 4 still inserts a
		// row, but without STATUS. A null ProductMark throws before the transaction ends.
		db.beginTransaction();
		for (ResultBeans.ProductStatus productStatus:list) {

			ContentValues values = new ContentValues();
			values.put("AREAID", AREAID);
			values.put("ORDERDETAILSCODE", SUBORDERGOODSID);
			values.put("USERCODE", USERCODE);
			values.put("ORDERDEPARTMENT", ORDERDEPARTMENT);
			values.put("STYLENO", productStatus.getProductCode());

			/**
			 * productMark 对应状态:
			 * 0:A　1:B  2:C　3:NO  4:D
			 */
			if (productStatus.getProductMark().equals("0")){
				values.put("STATUS", "A");
			}else if (productStatus.getProductMark().equals("1")){
				values.put("STATUS", "B");
			}else if (productStatus.getProductMark().equals("2")){
				values.put("STATUS", "C");
			}else if (productStatus.getProductMark().equals("3")){
				values.put("STATUS", "NO");
			}else if(productStatus.getProductMark().equals("4")){
				values.put("STATUS", "D");
			}

			values.put("REMARK", "");
			values.put("RESERVE", "");
			db.insert("ProductStatus", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 查找所有尺寸
	 *
	 * @return 尺码List
	 */
	public List<String> selectSizeNameInfos(ProductInfo productInfo) {
		initDB(mContext);
		List<String> sizeInfos = new ArrayList<String>();
		try {
			// Letter sizes map to ranks 1 to 9, from XXS to 4XL. Any other name sorts by its
			// numeric value, so "38" ranks as 38.0 and follows all the letter sizes.
			String sql = "SELECT * FROM  factsize WHERE styleno = ? "
					+ "AND AREAID=? "
					+ "ORDER BY "
					+"CASE WHEN "
					+ 		"SIZENAME ='XXS' "
					+ "THEN "
					+ 			"1 "
					+ "WHEN "
					+ 			"SIZENAME ='XS' "
					+ "THEN "
					+ 			"2 "
					+ "WHEN "
					+ 			"SIZENAME ='S' "
					+ "THEN "
					+			"3 "
					+ "WHEN "
					+			"SIZENAME ='M' "
					+ "THEN "
					+ 			"4 "
					+ "WHEN "
					+ 			"SIZENAME ='L' "
					+ "THEN "
					+			"5 "
					+ "WHEN "
					+ 			"SIZENAME ='XL' "
					+ "THEN "
					+ 			"6 "
					+ "WHEN "
					+ 			"SIZENAME ='XXL' "
					+ "THEN "
					+ 			"7 "
					+ "WHEN "
					+ 			"SIZENAME ='3XL' "
					+ "THEN "
					+ 			"8 "
					+ "WHEN "
					+ 			"SIZENAME ='4XL' "
					+ "THEN "
					+		"9 "
					+
					 "ELSE "
					+ 			"CAST(sizename AS FLOAT) "
					+			"END";
			Cursor cursor = db.rawQuery(sql, new String[] { productInfo.getStyleNo(), AREAID });
			cursor.moveToFirst();
			// The last row is read after the loop, so every size appears exactly once. With no
			// rows, the read throws, and the method returns null rather than an empty list.
			while(!cursor.isLast()){
				String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
				sizeInfos.add(sizeName);
				cursor.moveToNext();
			}
			String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
			sizeInfos.add(sizeName);
		} catch (Exception e) {
			e.printStackTrace();
			sizeInfos = null;
		} finally {
			closeDB();
		}

		return sizeInfos;
	}

	/**
	 * 最小订货日期
	 *
	 * @return 最小订货日期List
	 */
	public List<ListDateRule>  selectBargainMonthInner(String styleno) {
		initDB(mContext);
		String orderDetailsCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "orderDetailsCode");
		// The area id is the part of the stored orderDetailsCode before the first "_". "A01_77"
		// gives "A01". The full code is still used as SUBORDERGOODSID in the fallback query.
		String areaId = orderDetailsCode.split("_")[0];
		System.out.println("areaId = " + areaId);
		List<ListDateRule> ListKey = new ArrayList<ListDateRule>();
		try {
			String sql = "select * from listdaterule where "
					+ "styleno=?"
					+ " AND AREAID =?" + " group by PARTITIONCODE order by PARTITIONCODE";
			System.out.println("sql===" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { styleno, AREAID });
			// If listdaterule has rows for the style, one entry is returned per partition, ordered
			// by PARTITIONCODE. Otherwise a single entry without a partition code comes from
			// ProductInfo.BARGAINDATE.
			if (cursor.moveToFirst()) {
				cursor.moveToFirst();
				while(!cursor.isLast()){
					ListDateRule listDateRule = new ListDateRule();
					String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
					String partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
					listDateRule.setBargainMonth(minOrderDate);
					listDateRule.setPartitionCode(partitionCode);
					ListKey.add(listDateRule);
					cursor.moveToNext();
				}
				ListDateRule listDateRule = new ListDateRule();
				String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
				String partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
				listDateRule.setBargainMonth(minOrderDate);
				listDateRule.setPartitionCode(partitionCode);
				ListKey.add(listDateRule);
			} else {
				String innnerSql = "SELECT * FROM ProductInfo AS info LEFT JOIN ProductRight AS right ON info.STYLENO=right.STYLENO " +
						"WHERE info.STYLENO=? AND right.SUBORDERGOODSID=? AND AREAID=? " +
						"AND INFOORDERACTIVITYCODE=?";
				cursor = db.rawQuery(innnerSql, new String[] { styleno, orderDetailsCode, areaId, AREAID });
				cursor.moveToFirst();
				ListDateRule listDateRule = new ListDateRule();
				String minOrderDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
				listDateRule.setBargainMonth(minOrderDate);
				ListKey.add(listDateRule);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ListKey = null;
		} finally {
			closeDB();
		}

		return ListKey;
	}

	public String selectBargainMonth(String styleno,String partitionCode) {
		initDB(mContext);
		String bargainMonth = null;
		try {
			String sql = "select BARGAINMONTH from listdaterule where "
					+ "styleno=?"
					+ " AND partitioncode = ?"
					+ " AND AREAID =?" + " group by BARGAINMONTH";
			System.out.println("sql===" + sql);
			Cursor cursor = db.rawQuery(sql, new String[] { styleno, partitionCode, AREAID });
			// The listdaterule month wins when present. The ProductInfo bargain date is used only
			// when no rule row matches, and "" is returned if both lookups fail.
			if (cursor.moveToFirst()) {
				bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
			} else {
				String innnerSql = "SELECT BARGAINDATE FROM ProductInfo AS info LEFT JOIN ProductRight AS right ON info.STYLENO=right.STYLENO " +
						"WHERE info.STYLENO=? AND right.SUBORDERGOODSID=? AND AREAID=? " +
						"AND INFOORDERACTIVITYCODE=?";
				cursor = db.rawQuery(innnerSql, new String[] { styleno, SUBORDERGOODSID, AREAID, AREAID });
				cursor.moveToFirst();
				bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			bargainMonth = "";
		} finally {
			closeDB();
		}

		return bargainMonth;
	}

	public String selectPartitionCode(String superCustomerCode) {
		initDB(mContext);
		String partitionCode = "";
		try {
			// Only the first partition code is returned, taken from the grouped result. The method
			// returns "" when none exists.
			StringBuffer sql = new StringBuffer("SELECT PARTITIONCODE FROM userdataright WHERE CUSTOMCODE =? " +
					"AND ORDERGOODSID =? group by PARTITIONCODE");
			Cursor cursor = db.rawQuery(sql.toString(), new String[] { superCustomerCode, AREAID });
			cursor.moveToFirst();
			partitionCode = cursor.getString(0);;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeDB();
		}
		return partitionCode;
	}

	/**
	 * 查找最小订货量
	 *
	 * @param product
	 * @return 最小订货量
	 */
	public int selectMinOrderSum(ProductInfo product) {
		initDB(mContext);
		int sumBack = 0;
		try {
			// Returns 0 when the style has no minimum order row for the area.
			String sql = "SELECT MINORDERAMOUNT FROM CommonProductOrder WHERE STYLENO=? AND AREAID = ?";
			System.out.println("MINORDERAMOUNT===" + sql);
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), AREAID });
			c.moveToFirst();
			sumBack = c.getInt(c.getColumnIndex("MINORDERAMOUNT"));
		} catch (Exception e) {
			e.printStackTrace();
			sumBack =0;
		} finally {
			closeDB();
		}
		return sumBack;
	}

	/**
	 * 查找该款商品的订货数量
	 *
	 * @param product
	 * @return 商品订货数量
	 */
	public int selectTotalQuantityOrderInfo(ProductInfo product, String orderDepartment) {
		initDB(mContext);
		int countBack = 0;
		try {
			// The quantity sum is limited to the current operator, direct customer, sub-order and
			// area. The join on ProductInfo keeps only styles in the current activity, AREAID.
			// With no matches, SUM gives NULL, which reads as 0.
			String sql = "SELECT SUM(QUANTITY) AS QUANTITY " +
					"FROM OrderInfo AS r,ProductInfo AS i " +
					"WHERE r.STYLENO=i.STYLENO " +
					"AND r.STYLENO=? AND r.SUBORDERGOODSID = ? " +
					"AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			System.out.println("QUANTITY===" + sql);
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					orderDepartment, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(c.getColumnIndex("QUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
			countBack = 0;
		} finally {
			closeDB();
		}
		return countBack;
	}

	/**
	 * 查找部门累计订货数量
	 * @param product
	 * @return
	 */
	public int selectTotalQuantity(ProductInfo product) {
		initDB(mContext);
		int countBack = 0;
		try {
			// The department total is summed from UserOrderInfoBySizeAssign rather than OrderInfo.
			String sql = "SELECT SUM(r.QUANTITY) " +
					"FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i " +
					"WHERE i.STYLENO=r.STYLENO AND r.STYLENO =? " +
					"AND r.SUBORDERGOODSID = ? AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					ORDERDEPARTMENT, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return countBack;
	}

	public int selectTotalQuantity(ProductInfo product, String orderDepartment) {
		initDB(mContext);
		int countBack = 0;
		try {
			String sql = "SELECT SUM(r.QUANTITY) " +
					"FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i " +
					"WHERE i.STYLENO=r.STYLENO AND r.STYLENO =? " +
					"AND r.SUBORDERGOODSID = ? AND r.AREAID = ? " +
					"AND r.ORDERDEPARTMENT = ? " +
					"AND r.OPERATOR=? AND r.DIRECTLYCUSTOMER=? " +
					"AND i.INFOORDERACTIVITYCODE=? ";
			Cursor c = db.rawQuery(sql, new String[] { product.getStyleNo(), SUBORDERGOODSID, AREAID,
					orderDepartment, USERCODE, SUPERCUSTOMERCODE, AREAID });
			c.moveToFirst();
			countBack = c.getInt(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return countBack;
	}

	public OrderBySizeAssignInfo selectOrderSizeByOrderInfo(OrderInfo orderInfo) {
		initDB(mContext);
		OrderBySizeAssignInfo orderBySizeAssignInfo = new OrderBySizeAssignInfo();

		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try {
			sql = new StringBuffer("SELECT distinct STYLENO AS SKU,SUM(QUANTITY) AS QUANTITY,STORYKEY,ORDERDEPARTMENT FROM UserOrderInfoBySizeAssign WHERE");
			sql.append(" SUBORDERGOODSID=?");
			args.add(SUBORDERGOODSID);
			sql.append(" AND AREAID=?");
			args.add(AREAID);
			sql.append(" AND OPERATOR=?");
			args.add(USERCODE);
			sql.append(" AND DIRECTLYCUSTOMER=?");
			args.add(SUPERCUSTOMERCODE);
			sql.append(" AND ORDERDEPARTMENT=?");
			args.add(orderInfo.getOrderDepartment());
			sql.append(" AND STYLENO=?");
			args.add(orderInfo.getStyleNo());
			// An empty story key matches rows whose STORYKEY is NULL or ''. A "null" string read
			// back is also normalised to "".
			if(!TextUtils.isEmpty(orderInfo.getStoryKey())){
				sql.append(" AND STORYKEY=?");
				args.add(orderInfo.getStoryKey());
			}else {
				sql.append(" AND (STORYKEY IS NULL OR STORYKEY='') ");
			}
			sql.append(" GROUP BY STYLENO,STORYKEY ORDER BY STYLENO");
			Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			// The result is null when no order row matches, because reading the empty cursor
			// throws.
			cursor.moveToFirst();
			String styleNo = cursor.getString(cursor.getColumnIndex("SKU"));
			String quantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
			String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			String orderDepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

			orderBySizeAssignInfo.setStyleno(styleNo);
			orderBySizeAssignInfo.setQuantity(quantity);
			storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
			orderBySizeAssignInfo.setStoryKey(storyKey);
			orderBySizeAssignInfo.setOrderDepartment(orderDepartment);

		} catch (Exception e) {
			e.printStackTrace();
			orderBySizeAssignInfo = null;
		}finally {
			closeDB();
		}

		return orderBySizeAssignInfo;
	}

	/**
	 * 获取所有商品订货信息
	 *
	 * @return
	 */
	public List<OrderInfo> selectAllOrdersBySku(String orderDepartment, boolean isAll) {
		List<OrderInfo> orderInfos = new ArrayList<OrderInfo>();
		initDB(mContext);
		StringBuffer sql = null;
		List<String> args = new ArrayList<String>();
		try{
			sql = new StringBuffer( "SELECT distinct styleno AS SKU,SUM(QUANTITY) AS QUANTITY, STORYKEY ,ORDERDEPARTMENT FROM OrderInfo " +
					"WHERE " +
					"OPERATOR=? " +
					" AND AREAID=? " +
					" AND SUBORDERGOODSID=? ");
			args.add(USERCODE);
			args.add(AREAID);
			args.add(SUBORDERGOODSID);

			// With isAll set, orders from every department are returned, grouped per style, story
			// key and department. The orderDepartment argument is then unused.
			if (!isAll) {
				sql.append(" AND ORDERDEPARTMENT=? ");
				args.add(orderDepartment);
			}
			sql.append(" AND DIRECTLYCUSTOMER=? " +
					" GROUP BY STYLENO,STORYKEY,ORDERDEPARTMENT ORDER BY STYLENO");
			args.add(SUPERCUSTOMERCODE);
			Cursor c = db.rawQuery(sql.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			// The last row is read after the loop. An empty result throws, and the method returns
			// null instead of an empty list.
			while(!c.isLast()) {
				int quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				String styleNo = c.getString(c.getColumnIndex("SKU"));
				String storyKey = c.getString(c.getColumnIndex("STORYKEY"));
				String orderDep = c.getString(c.getColumnIndex("ORDERDEPARTMENT"));
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setQuantity(quantity);
				orderInfo.setStyleNo(styleNo);
				storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
				orderInfo.setStoryKey(storyKey);
				orderInfo.setOrderDepartment(orderDep);
				orderInfos.add(orderInfo);
				c.moveToNext();
			}
			int quantity = c.getInt(c.getColumnIndex("QUANTITY"));
			String styleNo = c.getString(c.getColumnIndex("SKU"));
			String storyKey = c.getString(c.getColumnIndex("STORYKEY"));
			String orderDep = c.getString(c.getColumnIndex("ORDERDEPARTMENT"));
			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setQuantity(quantity);
			orderInfo.setStyleNo(styleNo);
			storyKey = TextUtils.isEmpty(storyKey)?"":storyKey.equals("null")?"":storyKey;
			orderInfo.setStoryKey(storyKey);
			orderInfo.setOrderDepartment(orderDep);
			orderInfos.add(orderInfo);
		}catch (Exception e){
			e.printStackTrace();
			orderInfos = null;
		}finally {
			closeDB();
		}
		return orderInfos;
	}

}
