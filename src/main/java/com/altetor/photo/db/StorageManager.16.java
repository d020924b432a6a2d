package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.List;

public class StorageManager
{
	private static SQLiteDatabase db;
	private static Context mContext;
	private static String USERCODE;
	private static String AREAID;
	private static String SUBORDERGOODSID;
	private static String SUPERCUSTOMERCODE;

	/*
	 * 订单统计
	 */
	public List<ProductInfo> getOrderStatistics(String bigKind, String pseries, String sex, int isFlag, String userCode, String orderDetailsCode)
	{
		// Only the null/empty check of userCode matters here; the query binds the static USERCODE
		// for OPERATOR, not this parameter.
		List<ProductInfo> sinfo = null;
		if (userCode != null && userCode.length() > 0)
		{
			// Every call opens the database and the finally block closes it, so the static db is
			// valid only inside this try.
			initDB(mContext);
			sinfo = new ArrayList<ProductInfo>();
			try
			{
				// AREAID is bound both as the area filter and as INFOORDERACTIVITYCODE, so the
				// product table is matched by area id.
				String sql = "select r.BIGKIND," + "r.CLOTHINGPRICE," + "i.QUANTITY," + "r.CLASSTYPE," + "r.GENDER" + " from userorderinfobysizeassign as i,Productinfo as r" + " WHERE i.styleno = r.styleno"
						+ " AND i.OPERATOR = ? AND i.ORDERDETAILSCODE = ?" + " AND r.INFOORDERACTIVITYCODE=? ";
				String filter;
				// isFlag picks exactly one extra filter: 0 by big kind, 1 by series within
				// clothing, 2 by series within footwear, anything else by gender. An empty filter
				// value returns the empty list without querying.
				if (isFlag == 0)
				{
					if (bigKind != null && bigKind.length() > 0)
					{
						sql += " AND r.BIGKIND = ?";
						filter = bigKind;
					} else
					{
						return sinfo;
					}
				} else if (isFlag == 1)
				{
					if (pseries != null && pseries.length() > 0)
					{
						sql += " AND r.CLASSTYPE = ? AND r.BIGKIND='服装'";
						filter = pseries;
					} else
					{
						return sinfo;
					}
				} else if (isFlag == 2)
				{
					if (pseries != null && pseries.length() > 0)
					{
						sql += " AND r.CLASSTYPE = ? AND r.BIGKIND='鞋类'";
						filter = pseries;
					} else
					{
						return sinfo;
					}
				} else
				{
					if (sex != null && sex.length() > 0)
					{
						sql += " AND r.GENDER = ?";
						filter = sex;
					} else
					{
						return sinfo;
					}
				}
				// Four placeholders, in order: operator, order details code, activity code, then
				// the chosen filter.
				Cursor cursor = db.rawQuery(sql, new String[]
				{ USERCODE, orderDetailsCode, AREAID, filter });
				// The loop stops on the last row without reading it, so the last row is read after
				// the loop. With no rows, moveToFirst fails and the first getString throws; the
				// catch then leaves the list empty.
				cursor.moveToFirst();
				while (!cursor.isLast())
				{
					String Bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
					String Classify = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
					String Sex = cursor.getString(cursor.getColumnIndex("GENDER"));
					String Price = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));

					ProductInfo Bsi = new ProductInfo();
					Bsi.setQuantity(Quantity);
					Bsi.setClothingPrice(Price);
					Bsi.setClassType(Classify);
					Bsi.setGender(Sex);
					Bsi.setBigKind(Bigkind);
					sinfo.add(Bsi);
					cursor.moveToNext();
				}
				// 最后一行在循环外读取
				String Bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String Price = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
				int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
				String Classify = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String Sex = cursor.getString(cursor.getColumnIndex("GENDER"));
				ProductInfo Bsi = new ProductInfo();
				Bsi.setQuantity(Quantity);
				Bsi.setClothingPrice(Price);
				Bsi.setClassType(Classify);
				Bsi.setGender(Sex);
				Bsi.setBigKind(Bigkind);
				sinfo.add(Bsi);
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				closeDB();
			}
		}
		return sinfo;
	}

	/*
	 * 插入一行
	 */
	public int insertOrder(OrderInfo order)
	{
		// Field values come straight from the bean; unlike the list overload below, STORYKEY is
		// not set.
		initDB(mContext);
		ContentValues cv = new ContentValues();
		cv.put("AREAID", order.getAreaId());
		cv.put("SUBORDERGOODSID", order.getSubOrdergoodsId());
		cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
		cv.put("OPERATOR", order.getOperator());
		cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
		cv.put("ORDERSOURCE", order.getOrderSource());
		cv.put("STYLENO", order.getStyleNo());
		cv.put("ORDERMONTH", order.getOrderMonth());
		cv.put("QUANTITY", order.getQuantity());
		cv.put("TOTALPRICE", order.getTotalPrice());
		cv.put("STATUS", order.getStatus());
		long flag = db.insert("OrderInfo", null, cv);
		closeDB();
		// insert returns the row id or -1 on failure; the string round trip throws
		// NumberFormatException if the id exceeds int range.
		return Integer.valueOf(flag + "");
	}

	/*
	 * 插入多行
	 */
	public void insertOrder1(List<OrderInfo> orderInfo)
	{
		// The transaction is committed only when every insert in the loop returns without
		// throwing; an empty list commits nothing.
		initDB(mContext);
		db.beginTransaction();
		// STATUS is not written here, unlike the single-row insertOrder.
		for (OrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			cv.put("AREAID", order.getAreaId());
			cv.put("SUBORDERGOODSID", order.getSubOrdergoodsId());
			cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
			cv.put("OPERATOR", order.getOperator());
			cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
			cv.put("ORDERSOURCE", order.getOrderSource());
			cv.put("STYLENO", order.getStyleNo());
			cv.put("ORDERMONTH", order.getOrderMonth());
			cv.put("QUANTITY", order.getQuantity());
			cv.put("TOTALPRICE", order.getTotalPrice());
			db.insert("OrderInfo", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 插入多行
	 */
	public void insertOrder(List<ResultBeans.DownSumOrderInfo> orderInfo)
	{
		// Area, sub-order goods id and operator come from the static session fields, not from the
		// downloaded rows; ORDERSOURCE is always "6".
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.DownSumOrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			// Each row also stores STORYKEY, which deleteOrderTable(op, 1) uses to decide which
			// rows to keep.
			cv.put("AREAID", AREAID);
			cv.put("SUBORDERGOODSID", SUBORDERGOODSID);
			cv.put("ORDERDEPARTMENT", order.getBaseUnitCode());
			cv.put("OPERATOR", USERCODE);
			cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomerCode());
			cv.put("ORDERSOURCE", "6");
			cv.put("STYLENO", order.getProductCode());
			cv.put("ORDERMONTH", order.getOrderMonthly());
			cv.put("QUANTITY", order.getQuantity());
			cv.put("TOTALPRICE", order.getTotalPrice());
			cv.put("STORYKEY", order.getStoryKey());
			db.insert("OrderInfo", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 插入一行
	 */
	public int insertDownloadOrder(OrderBySizeAssignInfo order)
	{
		initDB(mContext);
		ContentValues cv = new ContentValues();
		cv.put("AREAID", order.getAreaID());
		cv.put("SUBORDERGOODSID", order.getSubOrderGoodsId());
		cv.put("ORDERDEPARTMENT", order.getOrderDepartment());
		cv.put("OPERATOR", order.getOperator());
		cv.put("DIRECTLYCUSTOMER", order.getDirectlyCustomer());
		cv.put("ORDERSOURCE", order.getOrdersource());
		cv.put("STYLENO", order.getStyleno());
		cv.put("ORDERMONTH", order.getOrderMonth());
		cv.put("SIZENAME", order.getSizeName());
		cv.put("QUANTITY", order.getQuantity());
		cv.put("TOTALPRICE", order.getTotalPrice());

		long flag = db.insert("UserOrderInfoBySizeAssign", null, cv);
		closeDB();
		return Integer.valueOf(flag + "");
	}

	/*
	 * 插入多行
	 */
	public void insertDownloadOrder(List<ResultBeans.DownloadOrderInfo> orderInfo)
	{
		// Same pattern as insertOrder(List) but for the per-size table, so SIZENAME is included.
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.DownloadOrderInfo order : orderInfo)
		{
			ContentValues cv = new ContentValues();
			cv.put("AREAID", AREAID);
			cv.put("SUBORDERGOODSID", SUBORDERGOODSID);
			cv.put("ORDERDEPARTMENT", order.baseUnitCode);
			cv.put("OPERATOR", USERCODE);
			cv.put("DIRECTLYCUSTOMER", order.directlyCustomerCode);
			cv.put("ORDERSOURCE", "6");
			cv.put("STYLENO", order.productCode);
			cv.put("ORDERMONTH", order.orderMonthly);
			cv.put("SIZENAME", order.sizeName);
			cv.put("QUANTITY", order.quantity);
			cv.put("TOTALPRICE", order.totalPrice);
			cv.put("STORYKEY", order.storyKey);
			db.insert("UserOrderInfoBySizeAssign", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/*
	 * 获取订单信息
	 */
	public OrderInfo getOrderInfo(String styleNo, String OP, String be)
	{
		OrderInfo orderInfo = null;
		// OP only gates the query; the operator bound is the static USERCODE.
		if (styleNo != null)
		{
			if (styleNo.length() > 0 && OP != null && OP.length() > 0)
			{
				initDB(mContext);
				orderInfo = new OrderInfo();
				try
				{
					// TOTALPRICE is cast to INTEGER before summing, so fractional prices lose
					// their decimals. Grouping by month means only the first month's row is read.
					String sql = "SELECT SUM(r.QUANTITY) AS QUANTITY,SUM(cast(r.TOTALPRICE AS INTEGER)) AS TOTALPRICE,r.STATUS " + " FROM OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO = ?"
							+ " AND r.OPERATOR = ?" + " AND r.AREAID=?" + " AND r.SUBORDERGOODSID=?" + " AND r.ORDERDEPARTMENT=?"
							+ " AND r.DIRECTLYCUSTOMER=?" + " AND i.INFOORDERACTIVITYCODE=?" + " GROUP BY r.STYLENO,r.ORDERMONTH";
					// Seven placeholders: be fills ORDERDEPARTMENT, SUPERCUSTOMERCODE fills
					// DIRECTLYCUSTOMER, and AREAID is used twice.
					Cursor cursor = db.rawQuery(sql, new String[]
					{ styleNo, USERCODE, AREAID, SUBORDERGOODSID, be, SUPERCUSTOMERCODE, AREAID });
					// With no matching rows, getInt throws and the method returns null instead of
					// an empty OrderInfo.
					cursor.moveToFirst();
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
					int Status = cursor.getInt(cursor.getColumnIndex("STATUS"));
					String Price = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
					orderInfo.setQuantity(Quantity);
					orderInfo.setStatus(Status);
					orderInfo.setTotalPrice(Price);
				} catch (Exception e)
				{
					e.printStackTrace();
					orderInfo = null;
				} finally
				{
					closeDB();
				}
			}
		}
		return orderInfo;
	}

	/*
	 * 获取订单信息
	 */
	public OrderInfo getOrderInfo(String styleNo, String OP, String be, String month)
	{
		OrderInfo orderInfo = null;
		if (styleNo != null)
		{
			if (styleNo.length() > 0 && OP != null && OP.length() > 0)
			{
				initDB(mContext);
				orderInfo = new OrderInfo();
				try
				{
					// Args are appended in the same order as their placeholders; keep both in step
					// when adding filters.
					StringBuffer sql = new StringBuffer();
					List<String> args = new ArrayList<String>();
					sql.append("SELECT SUM(orderinfo.QUANTITY) AS QUANTITY,SUM(cast(orderinfo.TOTALPRICE AS INTEGER)) AS TOTALPRICE,orderinfo.STATUS  FROM OrderInfo as orderinfo,ProductInfo as info WHERE info.STYLENO=orderinfo.STYLENO AND orderinfo.STYLENO = ?"
							+ " AND orderinfo.OPERATOR = ?" + " AND orderinfo.AREAID=?" + " AND orderinfo.SUBORDERGOODSID=?"
							+ " AND info.INFOORDERACTIVITYCODE=? ");
					args.add(styleNo);
					args.add(USERCODE);
					args.add(AREAID);
					args.add(SUBORDERGOODSID);
					args.add(AREAID);

					// "全部" means all departments, so no department filter is added. A null be
					// throws inside the try and the method returns null.
					if (!be.equals("全部"))
					{
						sql.append(" AND orderinfo.ORDERDEPARTMENT=? ");
						args.add(be);
					}

					// Month is an exact match, so at most one group row is expected.
					sql.append(" AND orderinfo.DIRECTLYCUSTOMER=?" + " AND orderinfo.ORDERMONTH=?" + " GROUP BY orderinfo.STYLENO,orderinfo.ORDERMONTH");
					args.add(SUPERCUSTOMERCODE);
					args.add(month);
					Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[args.size()]));
					cursor.moveToFirst();
					int Quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
					int Status = cursor.getInt(cursor.getColumnIndex("STATUS"));
					String Price = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
					orderInfo.setQuantity(Quantity);
					orderInfo.setStatus(Status);
					orderInfo.setTotalPrice(Price);
				} catch (Exception e)
				{
					e.printStackTrace();
					orderInfo = null;
				} finally
				{
					closeDB();
				}
			}
		}
		return orderInfo;
	}

	/*
	 * 删除订单信息
	 */
	public int deleteOrderInfo(String styleNo, String orderDepartment)
	{
		initDB(mContext);
		String table = "OrderInfo";
		// Only rows of the current user, area and sub-order goods id are removed, whatever the
		// caller passes elsewhere.
		String whereClause = "STYLENO=? AND ORDERDEPARTMENT = ? AND OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ styleNo, orderDepartment, USERCODE, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除数量为零的尺码订单信息
	 */
	public int deleteOrdeSizerBy0()
	{
		initDB(mContext);
		String table = "userorderinfobysizeassign";
		// Quantity is compared with the string "0"; SQLite's type affinity on QUANTITY decides
		// whether integer zeros match.
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=? AND QUANTITY=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID, "0" };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除数量为零的订单信息
	 */
	public int deleteOrderBy0()
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=? AND QUANTITY=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID, "0" };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除订单信息
	 */
	public int deleteOrderTable(String op)
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		// Unlike the no-argument overload, the operator comes from the caller rather than
		// USERCODE.
		String[] whereArgs =
		{ op, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除订单信息
	 */
	public void deleteOrderTable(String op, int isSaveStory)
	{
		initDB(mContext);
		StringBuffer sbf = new StringBuffer();
		sbf.append(" DELETE FROM OrderInfo WHERE");
		sbf.append(" OPERATOR=?");
		sbf.append(" AND AREAID=?");
		sbf.append(" AND SUBORDERGOODSID=?");
		// With isSaveStory == 1, rows that carry a story key are kept and only rows without one
		// are deleted. The bound arguments stay the same three either way.
		if (isSaveStory == 1)
		{
			sbf.append(" AND (STORYKEY IS NULL OR STORYKEY='')");
		}
		// execSQL returns no count, so this overload reports nothing.
		db.execSQL(sbf.toString(), new Object[]
		{ op, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/*
	 * 删除当前用户的订单信息
	 */
	public int deleteOrderTable()
	{
		initDB(mContext);
		String table = "OrderInfo";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ USERCODE, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();

		return flag;
	}

	/*
	 * 删除尺码订单信息
	 */
	public int deleteSizeOrderTable(String userCode)
	{
		initDB(mContext);
		String table = "UserOrderInfoBySizeAssign";
		String whereClause = "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ userCode, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

	/*
	 * 删除尺码订单信息
	 */
	public void deleteSizeOrderTable(String op, int isSaveStory)
	{
		initDB(mContext);
		StringBuffer sbf = new StringBuffer();
		sbf.append(" DELETE FROM UserOrderInfoBySizeAssign WHERE");
		sbf.append(" OPERATOR=?");
		sbf.append(" AND AREAID=?");
		sbf.append(" AND SUBORDERGOODSID=?");
		if (isSaveStory == 1)
		{
			sbf.append(" AND (STORYKEY IS NULL OR STORYKEY='')");
		}
		db.execSQL(sbf.toString(), new Object[]
		{ op, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/*
	 * 删除尺码表信息
	 */
	public int deleteOrder(String sn, String od)
	{
		initDB(mContext);
		String table = "userorderinfobysizeassign";
		// No OPERATOR condition here, so matching rows of every operator in this area are removed.
		String whereClause = "STYLENO=? AND ORDERDEPARTMENT=? AND AREAID=? AND SUBORDERGOODSID=?";
		String[] whereArgs =
		{ sn, od, AREAID, SUBORDERGOODSID };
		int flag = db.delete(table, whereClause, whereArgs);
		closeDB();
		return flag;
	}

}
