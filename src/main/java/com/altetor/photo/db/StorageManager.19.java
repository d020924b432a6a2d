package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.StoreItemInfo;

import java.util.ArrayList;
import java.util.List;

 public class StorageManager {

	private static SQLiteDatabase db;

	private static Context mContext;


	private static String AREAID;

	private static String SUBORDERGOODSID;

	private static String USERCODE;

	private static String SUPERCUSTOMERCODE;
	
	private static String ISINNER;





	/**
	 * 获取所有订货款号产品
	 * @param productCode 款号
	 * @return 产品list，出错时为null
	 */
	
	public List<ProductInfo> getEducationProductsList(String productCode) {
		List<ProductInfo> allProductsList=null;
		// A null or empty style number skips the query, and the method returns null, not an empty
		// list.
		if(productCode!=null&&productCode.length()>0){
			
			allProductsList = new ArrayList<ProductInfo>();
			initDB(mContext);

			try {
				String sql = "";
				// ISINNER must be set before this call. "1" selects the inner query, and any other
				// value adds the ProductRight join filtered by SUBORDERGOODSID.
				if (ISINNER.equals("1")) {// 内跟
					sql = new StringBuilder("select p.* from ProductInfo as p ,producteducationrule as e where p.styleno like ?").append(" AND p.INFOORDERACTIVITYCODE='")
							.append(AREAID).append("' ")
							.append(" group by p.styleno order by p.styleno")
							.toString();

				} else {// 外跟
					sql = new StringBuilder("select p.* from ProductInfo as p ,producteducationrule as e,ProductRight as p_right where p.styleno like ?")
							.append(" AND p.styleno=p_right.STYLENO ")
							.append(" AND p_right.SUBORDERGOODSID='")
							.append(SUBORDERGOODSID).append("' ")
							.append(" AND p.INFOORDERACTIVITYCODE='")
							.append(AREAID).append("' ")
							.append(" group by p.styleno order by p.styleno")
							.toString();

				}

				// Only the style number is a bound argument, wrapped as a substring match. For
				// example, "123" becomes "%123%" and matches "A1234".
				Cursor c = db.rawQuery(sql, new String[] { "%" + productCode + "%" });
				c.moveToFirst();
				// The last row is read inside this branch and then the loop exits, so the row
				// after it is never reached. If there are no rows, the first column read throws,
				// the catch runs, and the method returns null rather than an empty list.
				while (true) {
					if (c.isLast()) {
						String styleno = c.getString(c
								.getColumnIndex("STYLENO"));
						String bigkind = c.getString(c
								.getColumnIndex("BIGKIND"));
						String smallkind = c.getString(c
								.getColumnIndex("SMALLKIND"));
						String classtype = c.getString(c
								.getColumnIndex("CLASSTYPE"));
						String gender = c.getString(c.getColumnIndex("GENDER"));
						String season = c.getString(c.getColumnIndex("SEASON"));
						String color = c.getString(c.getColumnIndex("COLOR"));
						String clothingprice = c.getString(c
								.getColumnIndex("CLOTHINGPRICE"));
						String productname = c.getString(c
								.getColumnIndex("PRODUCTNAME"));
						String bargaindate = c.getString(c
								.getColumnIndex("BARGAINDATE"));
						String ORDERSTARTDATE = c.getString(c
								.getColumnIndex("ORDERSTARTDATE"));
						String bargainmonth = c.getString(c
								.getColumnIndex("BARGAINMONTH"));
						String unit = c.getString(c.getColumnIndex("UNIT"));

						ProductInfo product = new ProductInfo();
						product.setStyleNo(styleno);
						product.setBigKind(bigkind);
						product.setSmallKind(smallkind);
						product.setClassType(classtype);
						product.setGender(gender);
						product.setSeason(season);
						product.setColor(color);
						product.setClothingPrice(clothingprice);
						product.setProductName(productname);
						product.setBargainDate(bargaindate);
						product.setOrderStartDate(ORDERSTARTDATE);
						product.setBargainMonth(bargainmonth);
						product.setUnit(unit);
						allProductsList.add(product);

						break;
					}

					String styleno = c.getString(c.getColumnIndex("STYLENO"));
					String bigkind = c.getString(c.getColumnIndex("BIGKIND"));
					String smallkind = c.getString(c
							.getColumnIndex("SMALLKIND"));
					String classtype = c.getString(c
							.getColumnIndex("CLASSTYPE"));
					String gender = c.getString(c.getColumnIndex("GENDER"));
					String season = c.getString(c.getColumnIndex("SEASON"));
					String color = c.getString(c.getColumnIndex("COLOR"));
					String clothingprice = c.getString(c
							.getColumnIndex("CLOTHINGPRICE"));
					String productname = c.getString(c
							.getColumnIndex("PRODUCTNAME"));
					String bargaindate = c.getString(c
							.getColumnIndex("BARGAINDATE"));
					String ORDERSTARTDATE = c.getString(c
							.getColumnIndex("ORDERSTARTDATE"));
					String bargainmonth = c.getString(c
							.getColumnIndex("BARGAINMONTH"));
					String unit = c.getString(c.getColumnIndex("UNIT"));

					ProductInfo product = new ProductInfo();
					product.setStyleNo(styleno);
					product.setBigKind(bigkind);
					product.setSmallKind(smallkind);
					product.setClassType(classtype);
					product.setGender(gender);
					product.setSeason(season);
					product.setColor(color);
					product.setClothingPrice(clothingprice);
					product.setProductName(productname);
					product.setBargainDate(bargaindate);
					product.setBargainMonth(bargainmonth);
					product.setOrderStartDate(ORDERSTARTDATE);
					product.setUnit(unit);
					allProductsList.add(product);

					c.moveToNext();

				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading discards the rows already collected, so callers
				// receive null instead of a partial list.
				allProductsList=null;
			} finally {
				// The database is closed after each call and reopened by initDB at the start of
				// the next, so no cursor from this method can be used after it returns.
				closeDB();
			}
		}

		return allProductsList;

	}

	/**
	 * 获取所有 月份
	 * 
	 * @param detailcode
	 * @return 出错时为null
	 */
	
	public List<ProductInfo> getAllProductsBargainmonth(String detailcode) {
		List<ProductInfo> allProductsList=null;
		if(detailcode!=null&&detailcode.length()>0){
			allProductsList = new ArrayList<ProductInfo>();
			initDB(mContext);

			try {

				// The column is aliased to STYLENO so rows can be read with the same column name
				// used for ProductInfo.
				String sql = "select product_code as  STYLENO,BARGAINMONTH from pad_product_partition where order_activity_detailgetAllProductsBargainmonths_code=?";

				Cursor c = db.rawQuery(sql, new String[] { detailcode });
				c.moveToFirst();
				// This uses the same last-row pattern as the search above. An empty result ends in
				// the catch and returns null.
				while (true) {
					if (c.isLast()) {
						String STYLENO = c.getString(c
								.getColumnIndex("STYLENO"));
						String BARGAINMONTH = c.getString(c
								.getColumnIndex("BARGAINMONTH"));
						ProductInfo productInfo = new ProductInfo();
						productInfo.setStyleNo(STYLENO);
						productInfo.setBargainMonth(BARGAINMONTH);
						allProductsList.add(productInfo);
						break;
					}

					String STYLENO = c.getString(c.getColumnIndex("STYLENO"));
					String BARGAINMONTH = c.getString(c
							.getColumnIndex("BARGAINMONTH"));
					ProductInfo productInfo = new ProductInfo();
					productInfo.setStyleNo(STYLENO);
					productInfo.setBargainMonth(BARGAINMONTH);
					allProductsList.add(productInfo);

					c.moveToNext();

				}

			} catch (Exception e) {
				allProductsList=null;
				e.printStackTrace();
			} finally {
				closeDB();
			}
		}
		
		return allProductsList;

	}


	
	
	// 根据款号更新对应的月份
		public int updateProductInfo(String STYLENO, String BARGAINMONTH) {
			
			initDB(mContext);
			ContentValues cv = new ContentValues();
			cv.put("BARGAINMONTH", BARGAINMONTH);
			String where = "STYLENO=?";
			// -1 marks a failed update. Otherwise the result is the number of ProductInfo rows
			// changed, which can be 0 if no style number matched.
			int result=-1;
			try {
				// The style number is trimmed before matching, so " A1 " updates the row stored as
				// "A1". A null style number throws here and leaves the result at -1.
				String[] whereValue = { STYLENO.trim() };
				
				result=db.update("ProductInfo", cv, where, whereValue);
				
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				closeDB();
			}
			return result;
		}
	


	/**
	 * 查询SKU模式下产品
	 * 
	 * @param orderDetailsCode
	 *            订单项编号
	 */
	
	public void selectSKUOrderProductInfos(String loginuserid, int soty,
			String areaId, String orderDetailsCode,
			String operator, String orderDepartment,
			String directlyCustomer,final String text, Handler mHandler) {

		// An empty login id sends message 17 with no payload and does not touch the database.
		if (TextUtils.isEmpty(loginuserid)) {

			mHandler.sendMessage(createMsg(17, null));

		} else {
			initDB(mContext);
			List<ProductInfo> productInfoList = new ArrayList<ProductInfo>();
			try {
				// Only the department and the search text are bound, in that order. That order
				// must match the argument array passed to rawQuery below.
				String sql = "SELECT DISTINCT * FROM ProductInfo AS i, UserOrderInfoBySizeAssign AS r WHERE i.styleno = r.styleno AND r.AREAID = '"
						+ AREAID
						+ "' AND r.SUBORDERGOODSID = '"
						+ SUBORDERGOODSID
						+ "' AND r.OPERATOR = '"
						+ USERCODE
						+ "' AND r.ORDERDEPARTMENT = ? AND r.DIRECTLYCUSTOMER = '"
						+ SUPERCUSTOMERCODE
						+ "'"
						+" AND i.INFOORDERACTIVITYCODE='"
						+ AREAID
						+"' "
						
						+" AND i.styleno like ? ";
				sql += "GROUP BY i.STYLENO";
				// 0未排序;1款号，2数量，3总价
				sql += " ";
				// Sort codes: 1 sorts by style number, 2 by quantity descending, 3 by total price
				// descending. Any other value, including 0, leaves the grouped rows unsorted.
				if (soty == 1) {
					sql += "ORDER BY i.STYLENO";
				} else if (soty == 2) {
					sql += "ORDER BY i.QUANTITY DESC";
				} else if (soty == 3) {
					sql += "ORDER BY i.TOTALPRICE DESC";
				}
				System.out.println("sql===" + sql);
				Cursor c = db.rawQuery(sql, new String[] {
						String.valueOf(orderDepartment), "%" + text + "%" });
				c.moveToFirst();
				while (true) {
					// The last row is handled here and then the loop breaks. With no rows, the
					// read throws, and the list sent stays empty.
					if (c.isLast()) {
						long uniqueID = c.getLong(c
								.getColumnIndex("_id"));
						String p_styleNo = c.getString(c
								.getColumnIndex("STYLENO"));
						String p_bigKind = c.getString(c
								.getColumnIndex("BIGKIND"));
						String p_smallKind = c.getString(c
								.getColumnIndex("SMALLKIND"));
						String p_classType = c.getString(c
								.getColumnIndex("CLASSTYPE"));
						String p_gender = c.getString(c
								.getColumnIndex("GENDER"));
						String p_season = c.getString(c
								.getColumnIndex("SEASON"));
						String p_color = c.getString(c
								.getColumnIndex("COLOR"));
						String p_clothingPrice = c.getString(c
								.getColumnIndex("CLOTHINGPRICE"));

						String p_productName = c
								.getString(c
										.getColumnIndex("PRODUCTNAME"));

						String p_bargainDate = c
								.getString(c
										.getColumnIndex("BARGAINDATE"));

						String p_unit = c.getString(c
								.getColumnIndex("UNIT"));

						int p_quantity = c.getInt(c
								.getColumnIndex("QUANTITY"));
						String p_orderStartDate = c
								.getString(c
										.getColumnIndex("ORDERSTARTDATE"));
						String p_bargainMonth = c
								.getString(c
										.getColumnIndex("BARGAINMONTH"));

						String p_sizeGroup = c.getString(c
								.getColumnIndex("SIZEGROUP"));

						String templettype = c
								.getString(c
										.getColumnIndex("TEMPLETTYPE"));

						ProductInfo productInfo = new ProductInfo();
						productInfo.setUniqueID(uniqueID);
						productInfo.setStyleNo(p_styleNo);
						productInfo.setBigKind(p_bigKind);
						productInfo.setSmallKind(p_smallKind);
						productInfo.setClassType(p_classType);
						productInfo.setGender(p_gender);
						productInfo.setSeason(p_season);
						productInfo.setColor(p_color);
						productInfo.setClothingPrice(p_clothingPrice);
						productInfo.setProductName(p_productName);
						productInfo.setUnit(p_unit);
						productInfo.setQuantity(p_quantity);
						productInfo.setBargainDate(p_bargainDate);
						productInfo.setOrderStartDate(p_orderStartDate);
						productInfo.setBargainMonth(p_bargainMonth);
						productInfo.setTempletType(templettype);
						productInfo.setSizeGroup(p_sizeGroup);
						
						productInfoList.add(productInfo);
						break;
					}
					long uniqueID = c.getLong(c
							.getColumnIndex("_id"));
					String p_styleNo = c.getString(c
							.getColumnIndex("STYLENO"));
					String p_bigKind = c.getString(c
							.getColumnIndex("BIGKIND"));
					String p_smallKind = c.getString(c
							.getColumnIndex("SMALLKIND"));
					String p_classType = c.getString(c
							.getColumnIndex("CLASSTYPE"));
					String p_gender = c.getString(c
							.getColumnIndex("GENDER"));
					String p_season = c.getString(c
							.getColumnIndex("SEASON"));
					String p_color = c.getString(c
							.getColumnIndex("COLOR"));
					String p_clothingPrice = c.getString(c
							.getColumnIndex("CLOTHINGPRICE"));

					String p_productName = c
							.getString(c
									.getColumnIndex("PRODUCTNAME"));

					String p_bargainDate = c
							.getString(c
									.getColumnIndex("BARGAINDATE"));

					String p_unit = c.getString(c
							.getColumnIndex("UNIT"));

					int p_quantity = c.getInt(c
							.getColumnIndex("QUANTITY"));
					String p_orderStartDate = c
							.getString(c
									.getColumnIndex("ORDERSTARTDATE"));
					String p_bargainMonth = c
							.getString(c
									.getColumnIndex("BARGAINMONTH"));

					String p_sizeGroup = c.getString(c
							.getColumnIndex("SIZEGROUP"));
					String templettype = c
							.getString(c
									.getColumnIndex("TEMPLETTYPE"));

					ProductInfo productInfo = new ProductInfo();
					productInfo.setUniqueID(uniqueID);
					productInfo.setStyleNo(p_styleNo);
					productInfo.setBigKind(p_bigKind);
					productInfo.setSmallKind(p_smallKind);
					productInfo.setClassType(p_classType);
					productInfo.setGender(p_gender);
					productInfo.setSeason(p_season);
					productInfo.setColor(p_color);
					productInfo.setClothingPrice(p_clothingPrice);
					productInfo.setProductName(p_productName);
					productInfo.setBargainDate(p_bargainDate);
					productInfo.setUnit(p_unit);
					productInfo.setOrderStartDate(p_orderStartDate);
					productInfo.setBargainMonth(p_bargainMonth);
					productInfo.setQuantity(p_quantity);
					productInfo.setTempletType(templettype);
					productInfo.setSizeGroup(p_sizeGroup);
					productInfoList.add(productInfo);

					c.moveToNext();

				}

			} catch (Exception e) {
				// Errors are only printed, so message 16 is still sent with whatever rows were
				// collected before the failure.
				e.printStackTrace();
			} finally {
				closeDB();
			}
			// Message 16 carries the product list to the handler on every path that reaches the
			// database.
			mHandler.sendMessage(createMsg(16, productInfoList));
		}
	}
	
	
	
	
	/**
	 * One query is run for each customer code, and each query adds exactly one store item, taken
	 * from the first matching row.
	 */
	public void selectStoreListByBuyer(Handler mHandler,
			List<String> customcodes, String TOWNNAME, String RETAILNAME) {
		initDB(mContext);
		List<StoreItemInfo> list = new ArrayList<StoreItemInfo>();

		try {
			StringBuffer sql = new StringBuffer();
			for (int i = 0; i < customcodes.size(); i++) {
				// The arguments are rebuilt for each code because the optional town and retail
				// filters change how many placeholders the SQL has.
				List<String> args = new ArrayList<String>();
				sql.append("SELECT * FROM UserDataRight WHERE CUSTOMCODE = '"
						+ SUPERCUSTOMERCODE + "' AND BASEORDERUNITID = ? AND ORDERGOODSID='" + AREAID
						+ "'");
				// BASEORDERUNITID is always the first bound argument. TOWNNAME and RETAILNAME
				// follow only when they are non-empty, in the same order as their clauses.
				args.add(String.valueOf(customcodes.get(i)));
				if (!TextUtils.isEmpty(TOWNNAME)) {
					sql.append(" AND TOWNNAME=?");
					args.add(TOWNNAME);
				}
				if (!TextUtils.isEmpty(RETAILNAME)) {
					sql.append(" AND RETAILNAME=?");
					args.add(RETAILNAME);
				}
				System.out.println("sql===" + sql);

				Cursor c = db.rawQuery(sql.toString(), args.toArray(new String[0]));
				c.moveToFirst();
				// Only the first row is read. A code with no matching row throws here, and no
				// later codes are processed.
				String BASEORDERUNITID = c.getString(c
						.getColumnIndex("BASEORDERUNITID"));
				String BASEORDERUNITNAME = c
						.getString(c
								.getColumnIndex("BASEORDERUNITNAME"));

				StoreItemInfo storeItemInfo = new StoreItemInfo();
				storeItemInfo.setStoreCode(BASEORDERUNITID);
				storeItemInfo.setStoreName(BASEORDERUNITNAME);
				list.add(storeItemInfo);
				// The buffer is cleared so the next iteration's query starts empty instead of
				// being appended to this one.
				if (sql.length() > 0) {
					sql.delete(0, sql.length());
				}
			}

		} catch (Exception e) {
			// On failure, message 84 is sent, and then message 83 is still sent with the stores
			// collected so far.
			mHandler.sendMessage(createMsg(84, null));
			e.printStackTrace();
		} finally {
			closeDB();
		}
		mHandler.sendMessage(createMsg(83, list));
	}

	/**
	 * 查询外跟订单项产品品类集合LIST
	 */
	
	public void selectBigKindList(String GENDER, Handler mHandler) {
		initDB(mContext);
		List<String> AllBigKindList = new ArrayList<String>();

		try {
			String sql;
			String[] args = null;
			// A null or empty GENDER removes the gender filter, and args stays null because that
			// query has no placeholders.
			if (GENDER != null && !GENDER.equals("")) {
				sql = "SELECT distinct info.BIGKIND FROM ProductInfo AS info,OrderInfo as orderinfo  WHERE info.styleno=orderinfo.styleno AND info.GENDER=?"
						+ " AND orderinfo.AREAID='"
						+ AREAID
						+ "'  AND orderinfo.SUBORDERGOODSID='"
						+ SUBORDERGOODSID
						+ "'  AND orderinfo.OPERATOR='"
						+ USERCODE
						+ "'  AND orderinfo.DIRECTLYCUSTOMER='"
						+ SUPERCUSTOMERCODE
						+ "'  AND info.INFOORDERACTIVITYCODE='"
						+ AREAID
						+ "'  GROUP BY info.BIGKIND ORDER BY info.BIGKIND";
				args = new String[] { GENDER };
			} else {
				sql = "SELECT distinct info.BIGKIND FROM ProductInfo AS info,OrderInfo as orderinfo  WHERE info.styleno=orderinfo.styleno"
						+ " AND orderinfo.AREAID='"
						+ AREAID
						+ "'  AND orderinfo.SUBORDERGOODSID='"
						+ SUBORDERGOODSID
						+ "'  AND orderinfo.OPERATOR='"
						+ USERCODE
						+ "'  AND orderinfo.DIRECTLYCUSTOMER='"
						+ SUPERCUSTOMERCODE
						+ "'  AND info.INFOORDERACTIVITYCODE='"
						+ AREAID
						+ "'  GROUP BY info.BIGKIND ORDER BY info.BIGKIND";
			}

			System.out.println("sql===" + sql);
			Cursor c = db.rawQuery(sql, args);
			c.moveToFirst();

			// The last row is added and then the loop breaks. An empty result throws on the first
			// read and ends in the catch.
			while (true) {
				if (c.isLast()) {
					String bigKind = c.getString(c
							.getColumnIndex("BIGKIND"));
					AllBigKindList.add(bigKind);
					break;
				}
				String bigKind = c.getString(c
						.getColumnIndex("BIGKIND"));
				AllBigKindList.add(bigKind);
				c.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// On failure, message 70 is sent, and then message 69 follows anyway with the kinds
			// gathered before the error.
			mHandler.sendMessage(createMsg(70, null));
		} finally {
			closeDB();
		}
		// Message 69 carries the distinct big kinds, sorted by BIGKIND through the ORDER BY
		// clause.
		mHandler.sendMessage(createMsg(69, AllBigKindList));
	}

	
}
