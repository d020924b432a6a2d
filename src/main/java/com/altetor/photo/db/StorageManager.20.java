package com.altetor.photo.db;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.google.gson.Gson;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ToatalStatisticsInfo;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query method opens the database through initDB and closes it in a finally block, so each
 * call works on its own connection from the shared static handle.
 */
public class StorageManager {

	private static SQLiteDatabase db;
	private static Context mContext ;

	private static String USERCODE ;
	private static String SUPERCUSTOMERCODE ;// 业务表中的directlycustomercode
	private static String AREAID ;// 审单id
	
	private static String SUBORDERGOODSID ;// 集团客户id

	private static String ISINNER ;// 是否为内网版本 1为内网版本

	private static String ISBUYER ;// 是否为采购员 1为采购员
	


	// 查询所有的性别
	public void selectGenderList(String bigkind,Handler hdl) {

		// Results go back through the handler rather than a return value: message 72 is sent on an
		// exception and 71 carries the list. Because 71 is sent after the try block, an exception
		// sends 72 and then still sends 71 with whatever was collected.
		initDB(mContext);
		List<String> genderList = new ArrayList<String>();
		try {
		
			String sql = "";
			String[] args;
			// 查询性别
			if ((bigkind == null || bigkind.equals(""))) {
				sql = "SELECT distinct GENDER"
						+ " FROM ProductInfo AS info,OrderInfo AS orderinfo "
						+ " WHERE info.styleno=orderinfo.styleno "
						+ " AND orderinfo.AREAID=? "
						+ " AND orderinfo.SUBORDERGOODSID=? "
						+ " AND orderinfo.OPERATOR=? "
						+ " AND INFOORDERACTIVITYCODE=? "
						+ " AND orderinfo.DIRECTLYCUSTOMER=? "
						+ " GROUP BY info.GENDER";
				// Arguments bind to the placeholders by position. AREAID appears twice because it
				// also fills INFOORDERACTIVITYCODE, and here that placeholder comes fourth.
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, AREAID, SUPERCUSTOMERCODE };
			} else {
				sql = "SELECT distinct GENDER"
						+ " FROM ProductInfo AS info,OrderInfo AS orderinfo "
						+ " WHERE info.styleno=orderinfo.styleno "
						+ " AND info.BIGKIND=? "
						+ " AND orderinfo.AREAID=? "
						+ " AND orderinfo.SUBORDERGOODSID=? "
						+ " AND orderinfo.OPERATOR=? "
						+ " AND orderinfo.DIRECTLYCUSTOMER=? "
						+ " AND INFOORDERACTIVITYCODE=? "
						+ " GROUP BY info.GENDER ORDER BY info.GENDER";
				// The order differs from the branch above because BIGKIND comes first and
				// INFOORDERACTIVITYCODE comes last. Keep this array in step with the SQL text.
				args = new String[] { bigkind, AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			}
			System.out.println("sql===" + sql);
			Cursor result= db.rawQuery(sql, args);
			result.moveToFirst();
			// The loop stops while the cursor is on the last row, so lines 77 and 78 read that
			// final row separately.
			while(!result.isLast()){
				String gender=result.getString(result.getColumnIndex("GENDER"));
				genderList.add(gender);
				result.moveToNext();
			}
			String gender=result.getString(result.getColumnIndex("GENDER"));
			genderList.add(gender);	
		
		} catch (Exception e) {
			e.printStackTrace();
			hdl.sendMessage(createMsg(72, null));
		} finally {
			closeDB();
		}
		hdl.sendMessage(createMsg(71, genderList));
	
	}

	// 查询年月
	public List<String> getOrderMonth(String bigkind , String gender,String orderdeaprtment) {

		initDB(mContext);
		List<String> monthList = new ArrayList<String>();
		try {

			StringBuffer sqlBuf = new StringBuffer();
			List<String> args = new ArrayList<String>();
			sqlBuf.append("SELECT distinct orderinfo.ORDERMONTH FROM OrderInfo AS orderinfo,ProductInfo AS info");// 查询订货月份，表为orderInfo
			// 与产品表联合查询
			sqlBuf.append(" WHERE info.STYLENO=orderinfo.STYLENO");

			sqlBuf.append(" AND info.BIGKIND=?");
			args.add(bigkind);
			sqlBuf.append(" AND info.GENDER=?");
			args.add(gender);

			sqlBuf.append(" AND orderinfo.AREAID=?");
			args.add(AREAID);
			sqlBuf.append(" AND orderinfo.SUBORDERGOODSID=?");
			args.add(SUBORDERGOODSID);
			sqlBuf.append(" AND orderinfo.OPERATOR=?");
			args.add(USERCODE);
			sqlBuf.append(" AND orderinfo.DIRECTLYCUSTOMER=?");
			args.add(SUPERCUSTOMERCODE);
			// The value "全部" drops the department filter. Any other value adds a placeholder and
			// its argument together, so the args list keeps matching the SQL.
			if (!orderdeaprtment.equals("全部")) {
				sqlBuf.append(" AND orderinfo.ORDERDEPARTMENT=?");
				args.add(orderdeaprtment);
			}
			sqlBuf.append(" GROUP BY orderinfo.ORDERMONTH ORDER BY orderinfo.ORDERMONTH");

			//查询年月列表
			Cursor result= db.rawQuery(sqlBuf.toString(), args.toArray(new String[0]));
			
			result.moveToFirst();
			while(!result.isLast()){
				String month=result.getString(result.getColumnIndex("ORDERMONTH"));
				monthList.add(month);
				result.moveToNext();
			}
			String month=result.getString(result.getColumnIndex("ORDERMONTH"));
			monthList.add(month);	
			
			return monthList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return null;
	}

	// 查询订货系列
	public List<String> getOrderTableSeries(String bigkind, String gender) {

		initDB(mContext);
		List<String> seriesList = new ArrayList<String>();
		try {

			String sql = "SELECT distinct CLASSTYPE FROM "
					+ "ProductInfo AS info,OrderInfo AS orderinfo "
					+ "WHERE info.STYLENO=orderinfo.STYLENO "
					+ "AND orderinfo.AREAID=? "
					+ " AND orderinfo.SUBORDERGOODSID=? "
					+ " AND orderinfo.OPERATOR=? "
					+ " AND orderinfo.DIRECTLYCUSTOMER=?  AND info.BIGKIND=? "
					+ " AND info.GENDER=?  AND info.INFOORDERACTIVITYCODE=?  GROUP BY info.CLASSTYPE " +
							"ORDER BY info.CLASSTYPE";
			// The seventh argument, AREAID, fills info.INFOORDERACTIVITYCODE, just as in the other
			// queries.
			String[] args = { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, bigkind, gender, AREAID };

			System.out.println("sql===" + sql);

			//查询订货系列
			Cursor result= db.rawQuery(sql, args);
			
			result.moveToFirst();
			while(!result.isLast()){
				String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
				seriesList.add(classtype);
				result.moveToNext();
			}
			String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
			seriesList.add(classtype);	
	
			return seriesList;
		} catch (Exception e) {
			e.printStackTrace();
			

		}finally{
			closeDB();
		}

		return null;
	}

	// 查询订货表
	public ResultBeans.ProductTableInfo getOrderTables(String series, String bigKind,String sex,
			String orderMonth,String orderDepartment) {

		initDB(mContext);
		ResultBeans.ProductTableInfo productTabInfo = new ResultBeans.ProductTableInfo();

		try {
			List<ProductInfo> productList = new ArrayList<ProductInfo>();
			StringBuffer proSqlBuff = new StringBuffer();
			List<String> args = new ArrayList<String>();
			// 和 orderinfo 表联合查询 产品表查出的结果
			proSqlBuff
					.append("SELECT * FROM ProductInfo AS info,OrderInfo AS orderinfo WHERE info.STYLENO=orderinfo.STYLENO ");
			// The six placeholders here must stay in the same order as the six args.add calls
			// below: bigKind, series, sex, orderMonth, AREAID, SUBORDERGOODSID.
			String classCondition = new StringBuilder(" AND info.BIGKIND=? ")
					.append(" AND info.CLASSTYPE=? ")
					.append(" AND info.GENDER=? ")
					.append(" AND orderinfo.ORDERMONTH=? ")
					.append(" AND orderinfo.AREAID=? ")
					.append(" AND orderinfo.SUBORDERGOODSID=? ")
					.toString();
			proSqlBuff.append(classCondition);
			args.add(bigKind);
			args.add(series);
			args.add(sex);
			args.add(orderMonth);
			args.add(AREAID);
			args.add(SUBORDERGOODSID);
			if (!orderDepartment.equals("全部")) {
				String orderDeractCondition = " AND orderinfo.ORDERDEPARTMENT=? ";
				proSqlBuff.append(orderDeractCondition);
				args.add(orderDepartment);
			}			
			// This fragment is appended after the optional department filter, so its three
			// arguments are added last. "QUANTITY is not 0" leaves out lines with a zero quantity.
			// GROUP BY styleno gives one row per style.
			String classCondition2 = " AND info.INFOORDERACTIVITYCODE=? "
					+ " AND orderinfo.OPERATOR=? "
					+ " AND orderinfo.DIRECTLYCUSTOMER=? AND orderinfo.QUANTITY is not 0 GROUP BY orderinfo.styleno";
			proSqlBuff.append(classCondition2);
			args.add(AREAID);
			args.add(USERCODE);
			args.add(SUPERCUSTOMERCODE);

			//查询单个表中的订货数据
			Cursor result= db.rawQuery(proSqlBuff.toString(), args.toArray(new String[0]));
			
			result.moveToFirst();
			while(!result.isLast()){
				String styleNo=result.getString(result.getColumnIndex("STYLENO"));
				String bigkind=result.getString(result.getColumnIndex("BIGKIND"));
				String smallkind=result.getString(result.getColumnIndex("SMALLKIND"));
				String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
				String gender=result.getString(result.getColumnIndex("GENDER"));
				String season =result.getString(result.getColumnIndex("SEASON"));
				String color =result.getString(result.getColumnIndex("COLOR"));
				String clothingprice=result.getString(result.getColumnIndex("CLOTHINGPRICE"));
				String productname=result.getString(result.getColumnIndex("PRODUCTNAME"));
				String sizegroup=result.getString(result.getColumnIndex("SIZEGROUP"));
				String templettype=result.getString(result.getColumnIndex("TEMPLETTYPE"));
				
				ProductInfo pro=new ProductInfo();
				pro.setStyleNo(styleNo);
				pro.setBigKind(bigkind);
				pro.setSmallKind(smallkind);
				pro.setClassType(classtype);
				pro.setGender(gender);
				pro.setSeason(season);
				pro.setColor(color);
				pro.setClothingPrice(clothingprice);
				pro.setProductName(productname);
				pro.setTempletType(templettype);
				pro.setSizeGroup(sizegroup);
				productList.add(pro);
				result.moveToNext();
			}
			// This reads the row the cursor stopped on when the loop ended, which is the last row.
			// Any new field must be copied here as well as inside the loop.
			String styleNo=result.getString(result.getColumnIndex("STYLENO"));
			String bigkind=result.getString(result.getColumnIndex("BIGKIND"));
			String smallkind=result.getString(result.getColumnIndex("SMALLKIND"));
			String classtype=result.getString(result.getColumnIndex("CLASSTYPE"));
			String gender=result.getString(result.getColumnIndex("GENDER"));
			String season =result.getString(result.getColumnIndex("SEASON"));
			String color =result.getString(result.getColumnIndex("COLOR"));
			String clothingprice=result.getString(result.getColumnIndex("CLOTHINGPRICE"));
			String productname=result.getString(result.getColumnIndex("PRODUCTNAME"));
			String sizegroup=result.getString(result.getColumnIndex("SIZEGROUP"));
			String templettype=result.getString(result.getColumnIndex("TEMPLETTYPE"));
			
			ProductInfo pro=new ProductInfo();
			pro.setStyleNo(styleNo);
			pro.setBigKind(bigkind);
			pro.setSmallKind(smallkind);
			pro.setClassType(classtype);
			pro.setGender(gender);
			pro.setSeason(season);
			pro.setColor(color);
			pro.setClothingPrice(clothingprice);
			pro.setProductName(productname);
			pro.setTempletType(templettype);
			pro.setSizeGroup(sizegroup);
			productList.add(pro);
			productTabInfo.productInfos = productList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			closeDB();
		}

		// titleInfo is set only when the try block completes; the catch branch has already
		// returned null.
		productTabInfo.titleInfo = series;
		return productTabInfo;

	}	

	// 统计
	public ToatalStatisticsInfo selectToatalInfo() {
		initDB(mContext);
		try {

			String sql = "";
			String[] args;
			//内网版本 没有集团客户 直接查询 topproductinfo表 联合 productinfo表
			if (ISINNER.equals("1")) {
				// 查询表中的 sku数量，订货数量，订货金额
				sql = " SELECT count(distinct topinfo.styleno) AS skuCount,SUM(cast (QUANTITY AS INTEGER)) as orderCount,"
						+ "cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS DOUBLE)) AS TEXT) AS orderPrice FROM TopProductInfo as topinfo,"
						+ "ProductInfo as info WHERE topinfo.STYLENO=info.STYLENO"
						+" AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID };
			} else if (ISBUYER.equals("1")){//采购员直接 查询orderinfo 联合订货 商品表的
				sql = "SELECT count( distinct orderInfo.styleno) AS skuCount,"
						+ "SUM(orderInfo.QUANTITY) as orderCount,cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) as orderPrice FROM "
						;

				// getBuyerStoresList returns either a parenthesised subquery or the bare table
				// name. Either way, "AS orderInfo" aliases it, so the rest of this query stays the
				// same.
				sql = sql+getBuyerStoresList()+" AS orderInfo,ProductInfo as info WHERE info.STYLENO=orderInfo.styleno "
						+ "AND orderInfo.AREAID = ? AND "
						 + "orderInfo.SUBORDERGOODSID = ? AND orderInfo.OPERATOR = ? AND "
						+ "orderInfo.DIRECTLYCUSTOMER = ?"
						+ " AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			
			}
			
			else {
				sql = "SELECT count( distinct orderInfo.styleno) AS skuCount,"
						+ "SUM(orderInfo.QUANTITY) as orderCount,cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) as orderPrice from "
						+ "OrderInfo  AS orderInfo,ProductInfo as info WHERE info.STYLENO=orderInfo.styleno "
						+ "AND orderInfo.AREAID = ? AND "
						+ "orderInfo.SUBORDERGOODSID = ? AND orderInfo.OPERATOR = ? AND "
						+ "orderInfo.DIRECTLYCUSTOMER = ?"
						+ " AND info.INFOORDERACTIVITYCODE=? "
						;
				args = new String[] { AREAID, SUBORDERGOODSID, USERCODE, SUPERCUSTOMERCODE, AREAID };
			}
		
			System.out.println("sql===" + sql);
			 //查询统计信息
			Cursor result= db.rawQuery(sql, args);
			
			// The aggregate query always returns exactly one row. If nothing matches, SUM yields
			// NULL, so orderCount and orderPrice can come back null.
			result.moveToFirst();
			
				String skuCount=result.getString(result.getColumnIndex("skuCount"));
				String orderCount=result.getString(result.getColumnIndex("orderCount"));
				String orderPrice=result.getString(result.getColumnIndex("orderPrice"));
				ToatalStatisticsInfo info = new ToatalStatisticsInfo();
				info.setSkuCount(skuCount);
				info.setOrderCount(orderCount);
				info.setOrderMoney(orderPrice);
				return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally {
			closeDB();
		}

		
	}
	
	/**
	 * This builds the FROM source for the buyer totals. It uses the shop codes of the
	 * order-details entry whose orderDetailsCode equals SUBORDERGOODSID.
	 */
	public String getBuyerStoresList(){
		StringBuffer sqlBuf = new StringBuffer();
		String trenchCustomerInfoStr = ShareDataUtils.getSharedStringData(
				mContext, "LINING",
				"lining_districtcode");
		ResultBeans.UserBean parseUserBean = new Gson().fromJson(trenchCustomerInfoStr,
				ResultBeans.UserBean.class);
		List<ResultBeans.OrderDetailsInfo> orderDetailsInfo = parseUserBean.orderDetailsInfo;
		List<String> shopCodes = new ArrayList<String>();
		System.out.println("orderDetailsInfo==="+orderDetailsInfo);
		if (orderDetailsInfo != null && orderDetailsInfo.size()>0) {
			for (int i = 0; i < orderDetailsInfo.size(); i++) {
				// Every entry is checked, so if several entries match, the last one's shopCodes is
				// used.
				if (SUBORDERGOODSID.equals(orderDetailsInfo
						.get(i).orderDetailsCode)) {
					System.out.println("shopCodes==="+shopCodes);
					shopCodes = orderDetailsInfo.get(i).shopCodes;
				}
			}
		}
		
		// shopCodes can be null when the matched entry carries none. In that case, as with an
		// empty list, the query falls back to the whole OrderInfo table.
		if (shopCodes != null&&shopCodes.size()>0) {

			sqlBuf.append(" ( SELECT * FROM OrderInfo WHERE");

			for (int j = 0; j < shopCodes.size(); j++) {
				// sqlEscapeString quotes each code and doubles any single quotes, because these
				// values are joined into the SQL text instead of being bound as arguments.
				String shopCodeLiteral = DatabaseUtils.sqlEscapeString(String
						.valueOf(shopCodes.get(j)));
				// The last code gets no trailing OR. For example, codes A and B give " ( SELECT *
				// FROM OrderInfo WHERE ORDERDEPARTMENT='A' OR  ORDERDEPARTMENT='B'  )".
				if (j == shopCodes.size() - 1) {
					sqlBuf.append(" ORDERDEPARTMENT=" + shopCodeLiteral
							+ " ");
				} else {
					sqlBuf.append(" ORDERDEPARTMENT=" + shopCodeLiteral
							+ " OR ");
				}

			}

			sqlBuf.append(" )");

		} else {

			// The spaces on both sides keep the table name apart from the FROM before it and the
			// AS after it.
			sqlBuf.append(" OrderInfo ");
		}
		return sqlBuf.toString();
	}

}
