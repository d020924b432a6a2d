package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.ProductMarkBean;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.utils.StoryOrderUtils;
import java.util.List;

public class StorageManager {

	/**
	 * Every method opens the database with initDB(mContext) and closes it again before returning.
	 * So the static context and the user and sub-order fields must be set first, and calls must
	 * not overlap.
	 */
	private static Context mContext;
	private static SQLiteDatabase db;

	private static String AREAID;
	private static String SUBORDERGOODSID;
	private static String SUPERCUSTOMERCODE;
	private static String USERCODE;

	public int insertSizeOrderTemp(StoryOrderInfoSizeAssignTemp orderSizeInfoTemp) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("AREAID", orderSizeInfoTemp.getAreaId());
		values.put("SUBORDERGOODSID", orderSizeInfoTemp.getSubOrdergoodsId());
		values.put("ORDERDEPARTMENT", orderSizeInfoTemp.getOrderDepartment());
		values.put("OPERATOR", orderSizeInfoTemp.getOperator());
		values.put("DIRECTLYCUSTOMER", orderSizeInfoTemp.getDirectlyCustomer());
		values.put("ORDERSOURCE", orderSizeInfoTemp.getOrderSource());
		values.put("STYLENO", orderSizeInfoTemp.getStyleNo());
		values.put("ORDERMONTH", orderSizeInfoTemp.getOrderMonth());
		values.put("SIZENAME", orderSizeInfoTemp.getSizeName());
		values.put("QUANTITY", orderSizeInfoTemp.getQuantity());
		values.put("TOTALPRICE", orderSizeInfoTemp.getTotalPrice());
		// 取得当前组订单数量（预计订单数）
		values.put("SINGLEORDERQUANTITY",
				orderSizeInfoTemp.getSingleOrderQuantity());
		// 取得组数
		values.put("STORYQUANTITY", orderSizeInfoTemp.getStoryQuantity());
		// 存列表的组的唯一性key
		values.put("STORYKEY", orderSizeInfoTemp.getStoryKey());
		values.put("CREATOR", orderSizeInfoTemp.getCreator());

		long result = db.insert("UserOrderInfoBySizeAssignTemp", null, values);
		closeDB();
		// insert returns the new rowid, or -1 on failure. The value goes through a String to
		// become an Integer, and a rowid above Integer.MAX_VALUE would throw
		// NumberFormatException.
		return Integer.valueOf(result + "");
	}

	/**
	 * 尺码明细批量插入
	 */
	public void insertSizeOrderTemp(
			List<StoryOrderInfoSizeAssignTemp> orderSizeInfoTemps) {
		initDB(mContext);
		// All rows are inserted in one transaction, so they are written together. An exception in
		// the loop skips setTransactionSuccessful and closeDB, and the database stays open.
		db.beginTransaction();
		for (StoryOrderInfoSizeAssignTemp orderSizeInfoTemp : orderSizeInfoTemps) {
			ContentValues values = new ContentValues();
			values.put("AREAID", orderSizeInfoTemp.getAreaId());
			values.put("SUBORDERGOODSID",
					orderSizeInfoTemp.getSubOrdergoodsId());
			values.put("ORDERDEPARTMENT",
					orderSizeInfoTemp.getOrderDepartment());
			values.put("OPERATOR", orderSizeInfoTemp.getOperator());
			values.put("DIRECTLYCUSTOMER",
					orderSizeInfoTemp.getDirectlyCustomer());
			values.put("ORDERSOURCE", orderSizeInfoTemp.getOrderSource());
			values.put("STYLENO", orderSizeInfoTemp.getStyleNo());
			values.put("ORDERMONTH", orderSizeInfoTemp.getOrderMonth());
			values.put("SIZENAME", orderSizeInfoTemp.getSizeName());
			values.put("QUANTITY", orderSizeInfoTemp.getQuantity());
			values.put("TOTALPRICE", orderSizeInfoTemp.getTotalPrice());
			// 取得当前组订单数量（预计订单数）
			values.put("SINGLEORDERQUANTITY",
					orderSizeInfoTemp.getSingleOrderQuantity());
			// 取得组数
			values.put("STORYQUANTITY", orderSizeInfoTemp.getStoryQuantity());
			// 存列表的组的唯一性key
			values.put("STORYKEY", orderSizeInfoTemp.getStoryKey());
			values.put("CREATOR", orderSizeInfoTemp.getCreator());

			// A failed insert returns -1 here and does not throw, so that row is skipped silently
			// and the transaction is still committed.
			db.insert("UserOrderInfoBySizeAssignTemp", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	public int deleteSizeOrderTemp(String styleno, String orderDepartment,
			String storyKey) {
		initDB(mContext);
		// OPERATOR and SUBORDERGOODSID come from the static fields, not from the arguments, so
		// those fields must be set before this is called. Unlike the other methods here, this one
		// returns without calling closeDB.
		int count = db.delete("UserOrderInfoBySizeAssignTemp",
				"STYLENO=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND SUBORDERGOODSID=? AND STORYKEY=?",
				new String[] { styleno, orderDepartment, USERCODE,
						SUBORDERGOODSID, storyKey });
		return count;

	}

	/**
	 * 汇总插入
	 */
	public int insertOrderTemp(StoryOrderInfoTemp orderInfoTemp) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("AREAID", orderInfoTemp.getAreaId());
		values.put("SUBORDERGOODSID", orderInfoTemp.getSubOrdergoodsId());
		values.put("ORDERDEPARTMENT", orderInfoTemp.getOrderDepartment());
		values.put("OPERATOR", orderInfoTemp.getOperator());
		values.put("DIRECTLYCUSTOMER", orderInfoTemp.getDirectlyCustomer());
		values.put("ORDERSOURCE", orderInfoTemp.getOrderSource());
		values.put("STYLENO", orderInfoTemp.getStyleNo());
		values.put("ORDERMONTH", orderInfoTemp.getOrderMonth());
		values.put("QUANTITY", orderInfoTemp.getQuantity());
		values.put("TOTALPRICE", orderInfoTemp.getTotalPrice());
		// 取得当前组订单数量（预计订单数）
		values.put("SINGLEORDERQUANTITY",
				orderInfoTemp.getSingleOrderQuantity());
		// 取得组数
		values.put("STORYQUANTITY", orderInfoTemp.getStoryQuantity());
		// 存列表的组的唯一性key
		values.put("STORYKEY", orderInfoTemp.getStoryKey());
		values.put("CREATOR", orderInfoTemp.getCreator());

		long result = db.insert("OrderInfoTemp", null, values);
		closeDB();
		return Integer.valueOf(result + "");
	}

	/**
	 * 汇总批量插入
	 */
	public void insertOrderTemp(List<StoryOrderInfoTemp> orderInfos) {
		initDB(mContext);
		db.beginTransaction();
		for (StoryOrderInfoTemp orderInfoTemp : orderInfos) {

			ContentValues values = new ContentValues();
			values.put("AREAID", orderInfoTemp.getAreaId());
			values.put("SUBORDERGOODSID", orderInfoTemp.getSubOrdergoodsId());
			values.put("ORDERDEPARTMENT", orderInfoTemp.getOrderDepartment());
			values.put("OPERATOR", orderInfoTemp.getOperator());
			values.put("DIRECTLYCUSTOMER", orderInfoTemp.getDirectlyCustomer());
			values.put("ORDERSOURCE", orderInfoTemp.getOrderSource());
			values.put("STYLENO", orderInfoTemp.getStyleNo());
			values.put("ORDERMONTH", orderInfoTemp.getOrderMonth());
			values.put("QUANTITY", orderInfoTemp.getQuantity());
			values.put("TOTALPRICE", orderInfoTemp.getTotalPrice());
			// 取得当前组订单数量（预计订单数）
			values.put("SINGLEORDERQUANTITY",
					orderInfoTemp.getSingleOrderQuantity());
			// 取得组数
			values.put("STORYQUANTITY", orderInfoTemp.getStoryQuantity());
			// 存列表的组的唯一性key
			values.put("STORYKEY", orderInfoTemp.getStoryKey());
			values.put("CREATOR", orderInfoTemp.getCreator());

			db.insert("OrderInfoTemp", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	public String getStorySumOrderCountTemp(String department,
			String productCode, String storyId, String storyTypeId,
			String orderMonth) {
		initDB(mContext);
		String storyOrderCount = null;
		// 获取当前组的唯一key
		String curStoryKey = StoryOrderUtils.createStoryKey(mContext,
				department, storyId, storyTypeId);
		try {

			StringBuffer selectSql = new StringBuffer();
			selectSql
					.append("SELECT SINGLEORDERQUANTITY FROM OrderInfoTemp");
			selectSql.append(" WHERE ");
			selectSql.append(" STORYKEY=?");
			selectSql.append(" AND OPERATOR=?");
			selectSql.append(" AND ORDERDEPARTMENT=?");
			selectSql.append(" AND STYLENO=?");
			selectSql.append(" AND SUBORDERGOODSID=?");
			selectSql.append(" AND ORDERMONTH=?");

			Cursor c = db.rawQuery(selectSql.toString(), new String[] {
					curStoryKey, USERCODE, department, productCode,
					SUBORDERGOODSID, orderMonth });
			// When no row matches, moveToFirst returns false and getString throws. The catch then
			// leaves the result null, so callers get null for "no saved count".
			c.moveToFirst();
			storyOrderCount = c.getString(c
					.getColumnIndex("SINGLEORDERQUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}
		return storyOrderCount;
	}

	public int deleteOrderTemp(String productCode, String orderdepartment,
			String storyKey) {

		initDB(mContext);
		int count = db.delete("OrderInfoTemp",
				"STYLENO=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND SUBORDERGOODSID=? AND STORYKEY=?",
				new String[] { productCode, orderdepartment, USERCODE,
						SUBORDERGOODSID, storyKey });
		closeDB();
		return count;
	}

	public void deleteCustomerStoryNumberList(String curStoryKey) {
		initDB(mContext);
		db.delete("CustomerStoryNumberList",
				"STORYORDERRULE=? AND CUSTOMERCODE=? AND CREATOR=? AND ORDERACTIVITDETAILSCODE=? ",
				new String[] { curStoryKey, SUPERCUSTOMERCODE, USERCODE,
						SUBORDERGOODSID });
		closeDB();

	}

	public void saveCustomerStoryNumberList(CustomerStoryNumberInfo storyInfo) {
		initDB(mContext);
		ContentValues values = new ContentValues();
		values.put("ORDERACTIVITYCODE", storyInfo.getOrderActivityCode());
		values.put("ORDERACTIVITDETAILSCODE",
				storyInfo.getOrderActivitDetailsCode());
		values.put("STORYORDERRULE", storyInfo.getStoryOrderRule());
		values.put("CUSTOMERCODE", storyInfo.getCustomerCode());
		values.put("ORDERDEPARTMENT", storyInfo.getOrderDepartment());
		values.put("STORYNAME", storyInfo.getStoryName());
		values.put("STORYCODE", storyInfo.getStoryCode());
		values.put("STORYTYPE", storyInfo.getStoryType());
		values.put("STORYTYPECODE", storyInfo.getStoryTypeCode());
		values.put("QUANTITY", storyInfo.getQuantity());
		values.put("CREATOR", storyInfo.getCreator());
		db.insert("CustomerStoryNumberList", null, values);
		closeDB();

	}

	public void deleteStorySumOrder(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("OrderInfo",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 保存一组的合计订单
	 */
	public void saveStorySumOrder(String curStoryKey) {
		initDB(mContext);
		StringBuffer insertSql = new StringBuffer();
		insertSql
				.append("INSERT INTO OrderInfo (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STATUS,STORYKEY)");
		// Copies the staged summary rows of one group for the current user and sub-order into
		// OrderInfo. deleteStorySumOrder is expected to run before this, or the group is added
		// twice.
		insertSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STATUS,STORYKEY FROM OrderInfoTemp");
		insertSql.append(" WHERE");
		insertSql.append(" OPERATOR=?");
		insertSql.append(" AND SUBORDERGOODSID=?");
		insertSql.append(" AND STORYKEY=?");
		db.execSQL(insertSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID, curStoryKey });
		closeDB();
	}

	/**
	 * 删除一组的详细码数
	 */
	public void deleteStorySizeOrder(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("UserOrderInfoBySizeAssign",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 保存一组的详细码数
	 */
	public void saveStorySizeOrder(String curStoryKey) {
		initDB(mContext);
		StringBuffer insertSql = new StringBuffer();
		insertSql
				.append("INSERT INTO UserOrderInfoBySizeAssign (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SIZENAME,QUANTITY,TOTALPRICE,STATUS,STORYKEY)");
		// Copies the staged size rows of one group into UserOrderInfoBySizeAssign, in the same
		// pattern as saveStorySumOrder. Clear the old rows first with deleteStorySizeOrder.
		insertSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SIZENAME,QUANTITY,TOTALPRICE,STATUS,STORYKEY FROM UserOrderInfoBySizeAssignTemp");
		insertSql.append(" WHERE");
		insertSql.append(" OPERATOR=?");
		insertSql.append(" AND SUBORDERGOODSID=?");
		insertSql.append(" AND STORYKEY=?");
		db.execSQL(insertSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID, curStoryKey });
		closeDB();

	}

	/**
	 * 把每组的详细码数合计成订货汇总表
	 * 
	 */
	public void summarySizeOrderToSum() {
		initDB(mContext);
		StringBuffer inserSql = new StringBuffer();
		inserSql
				.append("INSERT INTO OrderInfo (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STORYKEY)");
		inserSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SUM(QUANTITY) as QUANTITY,SUM(CAST (TOTALPRICE AS NUMBER)) AS TOTALPRICE,STORYKEY FROM UserOrderInfoBySizeAssign");
		inserSql.append(" WHERE");
		inserSql.append(" OPERATOR=?");
		inserSql.append(" AND SUBORDERGOODSID=?");
		// One summary row is written for each month, department, style and group key. Rows already
		// in OrderInfo are not removed here, so running this twice adds the same totals a second
		// time.
		inserSql
				.append(" GROUP BY ORDERMONTH,ORDERDEPARTMENT,STYLENO,STORYKEY");
		db.execSQL(inserSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 把TEMP表中每组的详细码数合计成订货Temp详细表
	 * 
	 */
	public void summarySizeOrderToSumTemp() {
		initDB(mContext);
		StringBuffer inserSql = new StringBuffer();
		inserSql
				.append("INSERT INTO OrderInfoTemp (AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,QUANTITY,TOTALPRICE,STORYKEY,STORYQUANTITY,SINGLEORDERQUANTITY,CREATOR)");
		// Adds up QUANTITY, TOTALPRICE and SINGLEORDERQUANTITY over the size rows of each group.
		// STORYQUANTITY and CREATOR are not in the GROUP BY, so SQLite takes them from one row of
		// the group. Every size row of a group is expected to hold the same values there.
		inserSql
				.append(" SELECT AREAID,SUBORDERGOODSID,ORDERDEPARTMENT,OPERATOR,DIRECTLYCUSTOMER,ORDERSOURCE,STYLENO,ORDERMONTH,SUM(QUANTITY) as QUANTITY,SUM(CAST (TOTALPRICE AS NUMBER)) AS TOTALPRICE,STORYKEY,STORYQUANTITY,SUM(SINGLEORDERQUANTITY) as SINGLEORDERQUANTITY,CREATOR FROM UserOrderInfoBySizeAssignTemp");
		inserSql.append(" WHERE");
		inserSql.append(" OPERATOR=?");
		inserSql.append(" AND SUBORDERGOODSID=?");
		// Has the same grouping as summarySizeOrderToSum, and it does not delete rows first
		// either, so a call is expected after the old OrderInfoTemp rows have been deleted.
		inserSql
				.append(" GROUP BY ORDERMONTH,ORDERDEPARTMENT,STYLENO,STORYKEY");
		db.execSQL(inserSql.toString(), new Object[] { USERCODE,
				SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 从订货表中删除指定的订货汇总数据
	 */

	public void deleteStorySumOrderTemp(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("OrderInfoTemp",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}

	/**
	 * 更新订单汇总表中TEMP
	 */
	public void updateStorySumOrderTemp(String curStoryKey, Integer inputCount) {
		initDB(mContext);
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE OrderInfoTemp SET");

		// Sets TOTALPRICE to the unit price times the new quantity, so it must run before QUANTITY
		// is overwritten on the next line. Example: TOTALPRICE 300, QUANTITY 3,
		// SINGLEORDERQUANTITY 2, inputCount 4 gives (300/3)*2*4 = 800. A row with QUANTITY 0
		// divides by zero, which SQLite turns into NULL.
		updateSql.append(" TOTALPRICE=(CAST (TOTALPRICE AS NUMBER)/QUANTITY)*SINGLEORDERQUANTITY*"+inputCount);
		// QUANTITY becomes the per-group count times the group count, e.g. 2*4 = 8. inputCount is
		// joined into the SQL text, so a null Integer puts the word null into the statement.
		updateSql.append(" ,QUANTITY=SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,STORYQUANTITY="+inputCount);
		updateSql.append(" WHERE STORYKEY=?");
		updateSql.append(" AND SUBORDERGOODSID=?");
		updateSql.append(" AND OPERATOR=?");
		updateSql.append(" AND CREATOR=?");

		// USERCODE is bound twice, so only rows where the same user is both OPERATOR and CREATOR
		// get rescaled.
		db.execSQL(updateSql.toString(), new Object[] { curStoryKey,
				SUBORDERGOODSID, USERCODE, USERCODE });
		closeDB();
	}

	/**
	 * 从的详细码数表中按照条件删除指定的汇总订货数据
	 */
	public void deleteStorySizeOrderTemp(String orderDepartment,
			String curStoryKey) {
		initDB(mContext);
		db.delete("UserOrderInfoBySizeAssignTemp",
				"STORYKEY=? AND OPERATOR=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=?",
				new String[] { curStoryKey, USERCODE, SUBORDERGOODSID,
						orderDepartment });
		closeDB();
	}
	/**
	 * 更新订单汇总表中每码数量
	 */
	public void updateStorySizeOrderTemp(String curStoryKey, Integer inputCount) {
		initDB(mContext);
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE UserOrderInfoBySizeAssignTemp SET");

		// Works like the OrderInfoTemp update: the unit price is taken from the old
		// TOTALPRICE/QUANTITY before QUANTITY is changed. Example: 120/2*1*5 = 300 for a size row
		// with SINGLEORDERQUANTITY 1 and inputCount 5.
		updateSql.append(" TOTALPRICE=(CAST (TOTALPRICE AS NUMBER)/QUANTITY)*SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,QUANTITY=SINGLEORDERQUANTITY*"+inputCount);
		updateSql.append(" ,STORYQUANTITY="+inputCount);
		updateSql.append(" WHERE STORYKEY=?");
		updateSql.append(" AND SUBORDERGOODSID=?");
		updateSql.append(" AND OPERATOR=?");
		updateSql.append(" AND CREATOR=?");

		db.execSQL(updateSql.toString(), new Object[] { curStoryKey,
				SUBORDERGOODSID, USERCODE, USERCODE });
		closeDB();
	}

	/**
	 * 从订货表temp中删除数据
	 */
	public int deleteOrderTableTemp(String userCode) {
		initDB(mContext);
		int count = db
				.delete("OrderInfoTemp", "OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?",
						new String[] { userCode, AREAID, SUBORDERGOODSID });
		closeDB();
		return count;
	}

	/**
	 * 从详细码数订货表temp中删除数据
	 */
	public int deleteSizeOrderTempTable(String userCode) {
		initDB(mContext);
		int count = db.delete("UserOrderInfoBySizeAssignTemp",
				"OPERATOR=? AND AREAID=? AND SUBORDERGOODSID=?", new String[] {
						userCode, AREAID, SUBORDERGOODSID });
		closeDB();
		return count;
	}

	/**
	 * 删除所有组信息
	 */
	public void deleteStoryPackages() {
		initDB(mContext);
		db.delete("CustomerStoryNumberList",
				"CREATOR=? AND ORDERACTIVITYCODE=? AND ORDERACTIVITDETAILSCODE=?",
				new String[] { USERCODE, AREAID, SUBORDERGOODSID });
		closeDB();
	}

	/**
	 * 插入所有组信息
	 */
	public void insertStoryPackages(
			List<ResultBeans.StoryPackageListInfo> storyPackageList) {
		initDB(mContext);
		db.beginTransaction();
		for (ResultBeans.StoryPackageListInfo storyInfo : storyPackageList) {
			ContentValues values = new ContentValues();
			values.put("ORDERACTIVITYCODE", storyInfo.orderActivityCode);
			values.put("ORDERACTIVITDETAILSCODE",
					storyInfo.orderActivityDetailsCode);
			values.put("STORYORDERRULE", storyInfo.storyKey);
			values.put("CUSTOMERCODE", storyInfo.customerCode);
			values.put("ORDERDEPARTMENT", storyInfo.orderDepartMent);
			values.put("STORYNAME", storyInfo.storyName);
			values.put("STORYCODE", storyInfo.storyCode);
			values.put("STORYTYPE", storyInfo.storyType);
			values.put("STORYTYPECODE", storyInfo.storyTypeCode);
			values.put("QUANTITY", storyInfo.quantity);
			values.put("CREATOR", USERCODE);
			// CONFLICT_REPLACE overwrites a group that is already stored instead of failing, if
			// the table has a unique key. CREATOR is always the current USERCODE, not a value from
			// the server bean.
			db.insertWithOnConflict("CustomerStoryNumberList", null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}

	/**
	 * 插入吊牌信息
	 */
	public void insertProductMarkInfo(List<ProductMarkBean> list) {
		initDB(mContext);
		db.beginTransaction();
		for (ProductMarkBean productMarkPercent : list) {
			ContentValues values = new ContentValues();
			values.put("AREAID", productMarkPercent.getOrderCode());
			values.put("SUBORDERGOODSID",
					productMarkPercent.getOrderDetailsCode());
			values.put("PRODUCTCODE", productMarkPercent.getProductCode());
			values.put("PRODUCTMARK", productMarkPercent.getProductMark());
			values.put("MARKPERCENT", productMarkPercent.getMarkPercent());
			// Replaces an existing mark row on conflict, so the list can be loaded again without a
			// delete first. The bean's order codes are stored as AREAID and SUBORDERGOODSID.
			db.insertWithOnConflict("ProductMarksPercent", null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
		closeDB();
	}
}
