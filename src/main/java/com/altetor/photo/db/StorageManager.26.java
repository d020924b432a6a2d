package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.OrderSizeSimpleInfo;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.utils.StoryOrderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is held in static fields shared by every instance, so the user, activity and goods
 * codes set for one caller apply to all callers until they are changed.
 */
public class StorageManager {
	private static Context mContext;
	private static DBManager dbm;
	private static SQLiteDatabase db;
	private static DaoSession daoSession;
	// 父客户
	private static String SUPERCUSTOMERCODE = null;
	// 操作人
	private static String USERCODE = null;
	// 活动编号
	private static String AREAID = null;
	// 款号代码
	private static String SUBORDERGOODSID = null;

	//复制故事合计数据库
	public void copyStorySumOrderTemp(String fromDepartment,String fromStoryKey,String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<StoryOrderInfoTemp> list = new ArrayList<StoryOrderInfoTemp>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM OrderInfoTemp");
			sql.append(" WHERE");
			sql.append(" OPERATOR=?");
			sql.append(" AND SUBORDERGOODSID=?");
			sql.append(" AND STORYKEY=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			// USERCODE and SUBORDERGOODSID are static fields read through String.valueOf, so if
			// they were never set the query compares against the text "null" and matches nothing,
			// and the copy does nothing.
			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(SUBORDERGOODSID),
					String.valueOf(fromStoryKey), String.valueOf(fromDepartment) });
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// below runs zero times and the list stays empty.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String areaId = cursor.getString(cursor
						.getColumnIndex("AREAID"));
				// 款号代码
				String subOrdergoodsId = cursor
						.getString(cursor
								.getColumnIndex("SUBORDERGOODSID"));
				// 操作人
				String operator = cursor
						.getString(cursor
						.getColumnIndex("OPERATOR"));
				// 直接顾客
				String directlyCustomer = cursor
						.getString(cursor
								.getColumnIndex("DIRECTLYCUSTOMER"));
				// 订单来源
				String orderSource = cursor
						.getString(cursor
								.getColumnIndex("ORDERSOURCE"));
				// 款号
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				// 订单月份
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 数量
				int quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 合计价格
				String totalPrice = cursor
						.getString(cursor
								.getColumnIndex("TOTALPRICE"));
				// 状态
				int status = cursor
						.getInt(cursor
								.getColumnIndex("STATUS"));
				// 故事编码
				String storyId = cursor
						.getString(cursor
								.getColumnIndex("STORYID"));
				// 故事相关的数量
				int storyQuantity = cursor
						.getInt(cursor
								.getColumnIndex("STORYQUANTITY"));
				// 故事相关的订单量
				int singleOrderQuantity = cursor
						.getInt(cursor
								.getColumnIndex("SINGLEORDERQUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				StoryOrderInfoTemp storyOrderInfo = new StoryOrderInfoTemp();
				// 分区代码
				storyOrderInfo.setAreaId(areaId);
				// 款号代码
				storyOrderInfo.setSubOrdergoodsId(subOrdergoodsId);
				// 操作人
				storyOrderInfo.setOperator(operator);
				// 直接顾客
				storyOrderInfo.setDirectlyCustomer(directlyCustomer);
				// 订单来源
				storyOrderInfo.setOrderSource(orderSource);
				// 款号
				storyOrderInfo.setStyleNo(styleNo);
				// 订单月份
				storyOrderInfo.setOrderMonth(orderMonth);
				// 数量
				storyOrderInfo.setQuantity(quantity);
				// 合计价格
				storyOrderInfo.setTotalPrice(totalPrice);
				// 状态
				storyOrderInfo.setStatus(status);
				// 故事编码
				storyOrderInfo.setStoryId(storyId);
				// 故事相关的数量
				storyOrderInfo.setStoryQuantity(storyQuantity);
				// 故事相关的订单量
				storyOrderInfo.setSingleOrderQuantity(singleOrderQuantity);
				// 创建人
				storyOrderInfo.setCreator(creator);

				list.add(storyOrderInfo);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			// A failed read is printed and swallowed; whatever rows were read before the failure
			// are still written below, so a partial copy is possible.
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			// The inserts share one transaction so the copy is committed as a whole; if an insert
			// throws, setTransactionSuccessful is never reached and the rows inserted so far are
			// not committed.
			db.beginTransaction();

			for (StoryOrderInfoTemp storyOrderInfo : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("AREAID", storyOrderInfo.getAreaId());
				// 款号代码
				values.put("SUBORDERGOODSID",
						storyOrderInfo.getSubOrdergoodsId());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 操作人
				values.put("OPERATOR",
						storyOrderInfo.getOperator());
				// 直接顾客
				values.put("DIRECTLYCUSTOMER",
						storyOrderInfo.getDirectlyCustomer());
				// 订单来源
				values.put("ORDERSOURCE",
						storyOrderInfo.getOrderSource());
				// 款号
				values.put("STYLENO",
						storyOrderInfo.getStyleNo());
				// 订单月份
				values.put("ORDERMONTH",
						storyOrderInfo.getOrderMonth());
				// 数量
				values.put("QUANTITY",
						storyOrderInfo.getQuantity());
				// 价格
				values.put("TOTALPRICE",
						storyOrderInfo.getTotalPrice());
				// 故事编号
				values.put("STORYID",
						storyOrderInfo.getStoryId());
				// 当前故事主键
				values.put("STORYKEY",
						toStoryKey);
				// 数量
				values.put("STORYQUANTITY",
						storyOrderInfo.getStoryQuantity());
				// 订单量
				values.put("SINGLEORDERQUANTITY",
						storyOrderInfo.getSingleOrderQuantity());
				// 创建人
				values.put("CREATOR",
						storyOrderInfo.getCreator());
				// CONFLICT_REPLACE means a row at the target that clashes on a unique key with a
				// copied row is deleted and replaced, so copying onto a story that already has
				// data overwrites those rows instead of failing.
				db.insertWithOnConflict("OrderInfoTemp", null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		// Not in a finally block, so an exception from the insert loop leaves the database open.
		closeDB();
	}
	
	//复制故事尺码数据库
	public void copyStorySizeOrderTemp(String fromDepartment,String fromStoryKey,String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<StoryOrderInfoSizeAssignTemp> list = new ArrayList<StoryOrderInfoSizeAssignTemp>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			sql.append(" WHERE");
			sql.append(" OPERATOR=?");
			sql.append(" AND SUBORDERGOODSID=?");
			sql.append(" AND STORYKEY=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(SUBORDERGOODSID),
					String.valueOf(fromStoryKey), String.valueOf(fromDepartment) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String areaId = cursor.getString(cursor
						.getColumnIndex("AREAID"));
				// 款号代码
				String subOrdergoodsId = cursor
						.getString(cursor
								.getColumnIndex("SUBORDERGOODSID"));
				// 操作人
				String operator = cursor
						.getString(cursor
						.getColumnIndex("OPERATOR"));
				// 直接顾客
				String directlyCustomer = cursor
						.getString(cursor
								.getColumnIndex("DIRECTLYCUSTOMER"));
				// 订单来源
				String orderSource = cursor
						.getString(cursor
								.getColumnIndex("ORDERSOURCE"));
				// 款号
				String styleNo = cursor.getString(cursor
						.getColumnIndex("STYLENO"));
				// 订单月份
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor.getString(cursor
						.getColumnIndex("SIZENAME"));
				// 数量
				int quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 合计价格
				String totalPrice = cursor
						.getString(cursor
								.getColumnIndex("TOTALPRICE"));
				// 状态
				int status = cursor
						.getInt(cursor
								.getColumnIndex("STATUS"));
				// 故事编码
				String storyId = cursor
						.getString(cursor
								.getColumnIndex("STORYID"));
				// 故事相关的数量
				int storyQuantity = cursor
						.getInt(cursor
								.getColumnIndex("STORYQUANTITY"));
				// 故事相关的订单量
				int singleOrderQuantity = cursor
						.getInt(cursor
								.getColumnIndex("SINGLEORDERQUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				StoryOrderInfoSizeAssignTemp storyOrderInfoSize = new StoryOrderInfoSizeAssignTemp();
				// 分区代码
				storyOrderInfoSize.setAreaId(areaId);
				// 款号代码
				storyOrderInfoSize.setSubOrdergoodsId(subOrdergoodsId);
				// 操作人
				storyOrderInfoSize.setOperator(operator);
				// 直接顾客
				storyOrderInfoSize.setDirectlyCustomer(directlyCustomer);
				// 订单来源
				storyOrderInfoSize.setOrderSource(orderSource);
				// 款号
				storyOrderInfoSize.setStyleNo(styleNo);
				// 订单月份
				storyOrderInfoSize.setOrderMonth(orderMonth);
				// 尺码
				storyOrderInfoSize.setSizeName(sizeName);
				// 数量
				storyOrderInfoSize.setQuantity(quantity);
				// 合计价格
				storyOrderInfoSize.setTotalPrice(totalPrice);
				// 状态
				storyOrderInfoSize.setStatus(status);
				// 故事编码
				storyOrderInfoSize.setStoryId(storyId);
				// 故事相关的数量
				storyOrderInfoSize.setStoryQuantity(storyQuantity);
				// 故事相关的订单量
				storyOrderInfoSize.setSingleOrderQuantity(singleOrderQuantity);
				// 创建人
				storyOrderInfoSize.setCreator(creator);

				list.add(storyOrderInfoSize);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			db.beginTransaction();

			for (StoryOrderInfoSizeAssignTemp storyOrderInfoSizeAssign : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("AREAID", storyOrderInfoSizeAssign.getAreaId());
				// 款号代码
				values.put("SUBORDERGOODSID",
						storyOrderInfoSizeAssign.getSubOrdergoodsId());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 操作人
				values.put("OPERATOR",
						storyOrderInfoSizeAssign.getOperator());
				// 直接顾客
				values.put("DIRECTLYCUSTOMER",
						storyOrderInfoSizeAssign.getDirectlyCustomer());
				// 订单来源
				values.put("ORDERSOURCE",
						storyOrderInfoSizeAssign.getOrderSource());
				// 款号
				values.put("STYLENO",
						storyOrderInfoSizeAssign.getStyleNo());
				// 订单月份
				values.put("ORDERMONTH",
						storyOrderInfoSizeAssign.getOrderMonth());
				// 尺码
				values.put("SIZENAME",
						storyOrderInfoSizeAssign.getSizeName());
				// 数量
				values.put("QUANTITY",
						storyOrderInfoSizeAssign.getQuantity());
				// 价格
				values.put("TOTALPRICE",
						storyOrderInfoSizeAssign.getTotalPrice());
				// 故事编号
				values.put("STORYID",
						storyOrderInfoSizeAssign.getStoryId());
				// 当前故事主键
				values.put("STORYKEY",
						toStoryKey);
				// 数量
				values.put("STORYQUANTITY",
						storyOrderInfoSizeAssign.getStoryQuantity());
				// 订单量
				values.put("SINGLEORDERQUANTITY",
						storyOrderInfoSizeAssign.getSingleOrderQuantity());
				// 创建人
				values.put("CREATOR",
						storyOrderInfoSizeAssign.getCreator());
				// Replace-on-conflict again, so an existing size row at the target story that
				// clashes with a copied row is overwritten.
				db.insertWithOnConflict("UserOrderInfoBySizeAssignTemp",
						null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		closeDB();
	}
	
	//复制故事包数据库
	public void copyCustomerStoryNumberList(String fromDepartment, String fromStoryKey,
			String toDepartment, String toStoryKey) {
		// 初始化数据库
		initDB(mContext);

		List<CustomerStoryNumberInfo> list = new ArrayList<CustomerStoryNumberInfo>();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM CustomerStoryNumberList");
			sql.append(" WHERE");
			sql.append(" CREATOR=?");
			sql.append(" AND ORDERACTIVITYCODE=?");
			sql.append(" AND ORDERACTIVITDETAILSCODE=?");
			sql.append(" AND STORYORDERRULE=?");
			sql.append(" AND ORDERDEPARTMENT=?");

			// Argument order must follow the placeholders: CREATOR, ORDERACTIVITYCODE,
			// ORDERACTIVITDETAILSCODE, STORYORDERRULE, ORDERDEPARTMENT.
			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(USERCODE), String.valueOf(AREAID),
					String.valueOf(SUBORDERGOODSID), String.valueOf(fromStoryKey),
					String.valueOf(fromDepartment) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 分区代码
				String orderActivityCode = cursor
						.getString(cursor
						.getColumnIndex("ORDERACTIVITYCODE"));
				// 款号代码
				String orderActivitDetailsCode = cursor
						.getString(cursor
								.getColumnIndex("ORDERACTIVITDETAILSCODE"));
				// 项目编号
				String customerCode = cursor
						.getString(cursor
						.getColumnIndex("CUSTOMERCODE"));
				// 分区主键
				String orderDepartment = cursor
						.getString(cursor
								.getColumnIndex("ORDERDEPARTMENT"));
				// 故事名
				String storyName = cursor.getString(cursor
						.getColumnIndex("STORYNAME"));
				// 故事编号
				String storyCode = cursor
						.getString(cursor
								.getColumnIndex("STORYCODE"));
				// 故事类别
				String storyType = cursor
						.getString(cursor
								.getColumnIndex("STORYTYPE"));
				// 故事类别编号
				String storyTypeCode = cursor
						.getString(cursor.getColumnIndex("STORYTYPECODE"));
				// 数量
				Integer quantity = cursor.getInt(cursor
						.getColumnIndex("QUANTITY"));
				// 创建人
				String creator = cursor.getString(cursor
						.getColumnIndex("CREATOR"));

				CustomerStoryNumberInfo customerStoryNumberInfo = new CustomerStoryNumberInfo();
				// 分区代码
				customerStoryNumberInfo.setOrderActivityCode(orderActivityCode);
				// 款号代码
				customerStoryNumberInfo.setOrderActivitDetailsCode(orderActivitDetailsCode);
				// 项目编号
				customerStoryNumberInfo.setCustomerCode(customerCode);
				// 分区主键
				customerStoryNumberInfo.setOrderDepartment(orderDepartment);
				// 故事名
				customerStoryNumberInfo.setStoryName(storyName);
				// 故事编号
				customerStoryNumberInfo.setStoryCode(storyCode);
				// 故事类别
				customerStoryNumberInfo.setStoryType(storyType);
				// 故事类别编号
				customerStoryNumberInfo.setStoryTypeCode(storyTypeCode);
				// 数量
				customerStoryNumberInfo.setQuantity(quantity);
				// 创建人
				customerStoryNumberInfo.setCreator(creator);

				list.add(customerStoryNumberInfo);

				// 下一条指针指向
				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 数据不为空时，循环添加数据
		if (list != null && !list.isEmpty()) {
			db.beginTransaction();

			// The ORDERDEPARTMENT read from each source row is not used here; the target
			// department always comes from toDepartment.
			for (CustomerStoryNumberInfo customerStoryNumberInfo : list) {
				ContentValues values = new ContentValues();
				// 分区代码
				values.put("ORDERACTIVITYCODE",
						customerStoryNumberInfo.getOrderActivityCode());
				// 款号代码
				values.put(
						"ORDERACTIVITDETAILSCODE",
						customerStoryNumberInfo.getOrderActivitDetailsCode());
				// 故事主键
				values.put("STORYORDERRULE",
						toStoryKey);
				// 项目编号
				values.put("CUSTOMERCODE",
						customerStoryNumberInfo.getCustomerCode());
				// 分区主键
				values.put("ORDERDEPARTMENT",
						toDepartment);
				// 故事名
				values.put("STORYNAME",
						customerStoryNumberInfo.getStoryName());
				// 故事编号
				values.put("STORYCODE",
						customerStoryNumberInfo.getStoryCode());
				// 故事类别
				values.put("STORYTYPE",
						customerStoryNumberInfo.getStoryType());
				// 故事类别编号
				values.put("STORYTYPECODE",
						customerStoryNumberInfo.getStoryTypeCode());
				// 数量
				values.put("QUANTITY",
						customerStoryNumberInfo.getQuantity());
				// 创建人
				values.put("CREATOR",
						customerStoryNumberInfo.getCreator());
				db.insertWithOnConflict("CustomerStoryNumberList", null,
						values, SQLiteDatabase.CONFLICT_REPLACE);

			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		closeDB();
	}

	/**
	 * Reads the size rows of one story from the temp table. An empty list is returned when nothing
	 * matches or the read fails.
	 */
	public List<OrderSizeSimpleInfo> getStorySizeOrderInfosTemp(
			String department, String storyKey) {
		// 初始化数据库
		initDB(mContext);

		List<OrderSizeSimpleInfo> list = new ArrayList<OrderSizeSimpleInfo>();

		String departmentTmp = department;
		// A department containing "XKDBH" is swapped for the value from
		// StoryOrderUtils.resetDepartment before querying; a null department throws here, before
		// the try block.
		if (department.contains("XKDBH")) {
			departmentTmp = StoryOrderUtils.resetDepartment(mContext);
		}

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			sql.append(" WHERE");
			sql.append(" STORYKEY=?");
			sql.append(" AND OPERATOR=?");
			sql.append(" AND ORDERDEPARTMENT=?");
			sql.append(" AND SUBORDERGOODSID=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(storyKey), String.valueOf(USERCODE),
					String.valueOf(departmentTmp), String.valueOf(SUBORDERGOODSID) });
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// 款号
				String styleno = cursor
						.getString(cursor
								.getColumnIndex("STYLENO"));
				// 订货月
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor
						.getString(cursor
								.getColumnIndex("SIZENAME"));
				// 数量
				String quantity = cursor
						.getString(cursor
								.getColumnIndex("QUANTITY"));
				// 当前故事主键
				String STORYKEY = cursor
						.getString(cursor
								.getColumnIndex("STORYKEY"));

				OrderSizeSimpleInfo orderSizeInfo = new OrderSizeSimpleInfo();
				orderSizeInfo.setStyleNo(styleno);
				orderSizeInfo.setOrderMonth(orderMonth);
				orderSizeInfo.setSizeName(sizeName);
				orderSizeInfo.setQuantity(quantity);
				orderSizeInfo.setStoryKey(STORYKEY);

				list.add(orderSizeInfo);

				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing here in finally means the database is closed on both the normal path and the
			// failure path.
			closeDB();
		}

		return list;
	}

	/**
	 * Same read as the temp version but against the committed size table, also filtered by
	 * DIRECTLYCUSTOMER equal to SUPERCUSTOMERCODE.
	 */
	public List<OrderSizeSimpleInfo> getStorySizeOrderInfos(String department,
			String storyKey) {

		// 初始化数据库
		initDB(mContext);

		List<OrderSizeSimpleInfo> list = new ArrayList<OrderSizeSimpleInfo>();

		String departmentTmp = department;
		if (department.contains("XKDBH")) {
			departmentTmp = StoryOrderUtils.resetDepartment(mContext);
		}

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM UserOrderInfoBySizeAssign");
			sql.append(" WHERE");
			sql.append(" STORYKEY=?");
			sql.append(" AND OPERATOR=?");
			sql.append(" AND DIRECTLYCUSTOMER=?");
			sql.append(" AND ORDERDEPARTMENT=?");
			sql.append(" AND SUBORDERGOODSID=?");

			Cursor cursor = db.rawQuery(sql.toString(), new String[] {
					String.valueOf(storyKey), String.valueOf(USERCODE),
					String.valueOf(SUPERCUSTOMERCODE), String.valueOf(departmentTmp),
					String.valueOf(SUBORDERGOODSID) });
			cursor.moveToFirst();

			// Calling moveToFirst a second time changes nothing, because the cursor is already on
			// the first row.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// 款号
				String styleno = cursor
						.getString(cursor
								.getColumnIndex("STYLENO"));
				// 订货月
				String orderMonth = cursor
						.getString(cursor
								.getColumnIndex("ORDERMONTH"));
				// 尺码
				String sizeName = cursor
						.getString(cursor
								.getColumnIndex("SIZENAME"));
				// 数量
				String quantity = cursor
						.getString(cursor
								.getColumnIndex("QUANTITY"));
				// 当前故事主键
				String STORYKEY = cursor
						.getString(cursor
								.getColumnIndex("STORYKEY"));

				OrderSizeSimpleInfo orderSizeInfo = new OrderSizeSimpleInfo();
				orderSizeInfo.setStyleNo(styleno);
				orderSizeInfo.setOrderMonth(orderMonth);
				orderSizeInfo.setSizeName(sizeName);
				orderSizeInfo.setQuantity(quantity);
				orderSizeInfo.setStoryKey(STORYKEY);

				list.add(orderSizeInfo);

				cursor.moveToNext();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDB();
		}

		return list;
	}

	/**
	 * Clears the DAO session's cached entities before closing, so objects loaded earlier are not
	 * reused once the database is reopened.
	 */
	public void closeStorageManage() {
		if (daoSession != null) {
			daoSession.clear();
		}
		closeDB();
	}

	/**
	 * Both the manager's close and a direct close on db are called; any exception is printed and
	 * ignored, so closing never throws to the caller.
	 */
	private void closeDB() {
		try {
			if (dbm != null) {
				dbm.closeDatabase();
			}
			if (db != null) {
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * obj is only set for a non-null argument, so passing null leaves msg.obj at its default.
	 */
	public static Message createMsg(int msgWhat, Object msgObj){
		  Message msg=new Message();

		  msg.what=msgWhat;
		  if(msgObj!=null){
		   msg.obj=msgObj;
		  }
		  return msg;
		 }
	
	
}
