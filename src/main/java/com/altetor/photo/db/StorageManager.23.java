package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.StoryOrderInfoSizeAssignTemp;
import com.altetor.photo.bean.StoryOrderInfoTemp;
import com.altetor.photo.bean.StoryOrderRuleInfo;
import com.altetor.photo.utils.StoryOrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query helper for the story ordering tables. The queries are filtered by static session fields
 * (area, partition, user, customer, sub-order goods id), so these must be set before any query
 * runs. Each public method opens the database and closes it in its finally block.
 */
public class StorageManager {

	private static SQLiteDatabase db;
	private static Context mContext;
	private static String USERCODE;
	private static String SUPERCUSTOMERCODE;
	private static String AREAID;
	private static String PARTITIONCODE;
	private static String SUBORDERGOODSID;

	public List<StoryOrderRuleInfo> getStoryRuleInfos(String storyId,
			String storyTypeId,boolean checkOrderNecessary) {
		// Opens the shared static handle. The finally block closes it, so no method here may call
		// another while its own cursor is still in use.
		initDB(mContext);
		List<StoryOrderRuleInfo> storyRuleInfos = new ArrayList<StoryOrderRuleInfo>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM StoryOrderRule AS orderRule, ProductInfo AS info");
			buf.append(" WHERE ");
			buf.append(" orderRule.PRODUCTCODE=info.STYLENO");
			buf.append(" AND orderRule.ORDERACTIVITYCODE=?");
			buf.append(" AND orderRule.PRODUCTPARTITION=?");
			buf.append(" AND orderRule.STORYCODE=?");
			buf.append(" AND orderRule.STORYTYPECODE=?");
			// When set, only rules whose NECESSARYMARK is '0' are returned.
			if (checkOrderNecessary) {
				buf.append(" AND orderRule.NECESSARYMARK='0'");
			}
			// Rows come back sorted by product code. The pairing with ProductInfo on STYLENO also
			// drops rules that have no matching product.
			buf.append(" ORDER BY orderRule.PRODUCTCODE");
			// values are bound as arguments; String.valueOf turns a null value into the text "null"
			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyId), String.valueOf(storyTypeId) });
			c.moveToFirst();
			// The loop stops on the last row without reading it, so the block after the loop reads
			// that final row. On an empty result the cursor has no row to read, the read throws,
			// and the method returns null instead of an empty list.
			while (!c.isLast()) {
				String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
				String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
				String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
				String productCode = c.getString(c.getColumnIndex("PRODUCTCODE"));
				String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
				Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
				Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
				String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

				StoryOrderRuleInfo ruleInfo = new StoryOrderRuleInfo();
				ruleInfo.setUniqueID(uniqueID);
				ruleInfo.setOrderActivityCode(orderActivityCode);
				ruleInfo.setProductPartition(productPartition);
				ruleInfo.setStoryName(storyName);
				ruleInfo.setStoryCode(storyCode);
				ruleInfo.setStoryType(storyType);
				ruleInfo.setStoryTypeCode(storyTypeCode);
				ruleInfo.setProductCode(productCode);
				ruleInfo.setNecessaryMark(necessaryMark);
				ruleInfo.setOrderMinimum(orderMinimum);
				ruleInfo.setOrderMaximum(orderMaximum);
				ruleInfo.setStoryRemark(storyRemark);
				storyRuleInfos.add(ruleInfo);

				c.moveToNext();
			}
			{
				String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
				String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
				String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
				String productCode = c.getString(c.getColumnIndex("PRODUCTCODE"));
				String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
				Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
				Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
				String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

				StoryOrderRuleInfo ruleInfo = new StoryOrderRuleInfo();
				ruleInfo.setUniqueID(uniqueID);
				ruleInfo.setOrderActivityCode(orderActivityCode);
				ruleInfo.setProductPartition(productPartition);
				ruleInfo.setStoryName(storyName);
				ruleInfo.setStoryCode(storyCode);
				ruleInfo.setStoryType(storyType);
				ruleInfo.setStoryTypeCode(storyTypeCode);
				ruleInfo.setProductCode(productCode);
				ruleInfo.setNecessaryMark(necessaryMark);
				ruleInfo.setOrderMinimum(orderMinimum);
				ruleInfo.setOrderMaximum(orderMaximum);
				ruleInfo.setStoryRemark(storyRemark);
				storyRuleInfos.add(ruleInfo);
			}
		} catch (Exception e) {
			// Null, not an empty list, tells the caller the query failed or found no rows. Callers
			// must check for null before using the list.
			storyRuleInfos = null;
		} finally {
			closeDB();
		}
		return storyRuleInfos;
	}

	public StoryOrderRuleInfo getStoryRuleInfo(String productCode,
			String storyId, String storyTypeId) {
		initDB(mContext);
		StoryOrderRuleInfo ruleInfo = null;
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			buf.append(" AND STORYCODE=?");
			buf.append(" AND STORYTYPECODE=?");
			buf.append(" AND PRODUCTCODE=?");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyId), String.valueOf(storyTypeId),
					String.valueOf(productCode) });
			// Only the first matching row is used. With no match, the read throws and the method
			// returns null.
			c.moveToFirst();
			String uniqueID = c.getString(c.getColumnIndex("UNIQUEID"));
			String orderActivityCode = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
			String productPartition = c.getString(c.getColumnIndex("PRODUCTPARTITION"));
			String storyName = c.getString(c.getColumnIndex("STORYNAME"));
			String storyCode = c.getString(c.getColumnIndex("STORYCODE"));
			String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
			String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));
			String styleNo = c.getString(c.getColumnIndex("PRODUCTCODE"));
			String necessaryMark = c.getString(c.getColumnIndex("NECESSARYMARK"));
			Integer orderMinimum = c.getInt(c.getColumnIndex("ORDERMINIMUM"));
			Integer orderMaximum = c.getInt(c.getColumnIndex("ORDERMAXIMUM"));
			String storyRemark = c.getString(c.getColumnIndex("STORYREMARK"));

			ruleInfo = new StoryOrderRuleInfo();
			ruleInfo.setUniqueID(uniqueID);
			ruleInfo.setOrderActivityCode(orderActivityCode);
			ruleInfo.setProductPartition(productPartition);
			ruleInfo.setStoryName(storyName);
			ruleInfo.setStoryCode(storyCode);
			ruleInfo.setStoryType(storyType);
			ruleInfo.setStoryTypeCode(storyTypeCode);
			ruleInfo.setProductCode(styleNo);
			ruleInfo.setNecessaryMark(necessaryMark);
			ruleInfo.setOrderMinimum(orderMinimum);
			ruleInfo.setOrderMaximum(orderMaximum);
			ruleInfo.setStoryRemark(storyRemark);
		} catch (Exception e) {
			ruleInfo = null;
		} finally {
			closeDB();
		}

		return ruleInfo;
	}

	/**
	 * A flag of 0 looks up STORYNAME by story code, and 1 looks up STORYTYPE by story type code.
	 * Any other flag adds no id filter and returns null, because sValue is only set for 0 and 1.
	 */
	public String getNameByIdOnStoryRule(String id, int flag) {
		initDB(mContext);
		String sValue = "";
		try {
			StringBuffer buf = new StringBuffer();
			List<String> args = new ArrayList<String>();
			buf.append("SELECT distinct * FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			args.add(String.valueOf(AREAID));
			buf.append(" AND PRODUCTPARTITION=?");
			args.add(String.valueOf(PARTITIONCODE));

			if (flag == 0) {
				buf.append(" AND STORYCODE=?");
				args.add(String.valueOf(id));
				buf.append(" GROUP BY STORYCODE");
			} else if (flag == 1) {
				buf.append(" AND STORYTYPECODE=?");
				args.add(String.valueOf(id));
				buf.append(" GROUP BY STORYTYPECODE");
			}

			Cursor c = db.rawQuery(buf.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			if (flag == 0) {
				sValue = c.getString(c.getColumnIndex("STORYNAME"));
			} else if (flag == 1) {
				sValue = c.getString(c.getColumnIndex("STORYTYPE"));
			}

		} catch (Exception e) {
			// Null marks both a failed query and a missing id, so callers cannot tell them apart
			// from the return value.
			sValue = null;
		} finally {
			closeDB();
		}
		return sValue;
	}

	public List<ResultBeans.StoryNameItem> getStoryNames() {
		initDB(mContext);
		List<ResultBeans.StoryNameItem> storys = new ArrayList<ResultBeans.StoryNameItem>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT distinct STORYNAME,STORYCODE FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			// Grouping by name gives one entry per story name. If one name has several codes, only
			// one of those codes is returned.
			buf.append(" GROUP BY STORYNAME");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE) });
			c.moveToFirst();
			// Same pattern as the rule query: the loop skips the last row, the block below adds
			// it, and an empty result returns null.
			while (!c.isLast()) {
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));

				ResultBeans.StoryNameItem item = new ResultBeans.StoryNameItem();
				item.show = storyName;
				item.value = storyCode;
				storys.add(item);

				c.moveToNext();
			}

			{
				String storyName = c.getString(c.getColumnIndex("STORYNAME"));
				String storyCode = c.getString(c.getColumnIndex("STORYCODE"));

				ResultBeans.StoryNameItem item = new ResultBeans.StoryNameItem();
				item.show = storyName;
				item.value = storyCode;
				storys.add(item);
			}
		} catch (Exception e) {
			storys = null;
		} finally {
			closeDB();
		}
		return storys;
	}

	public List<ResultBeans.StoryTypeItem> getStoryTypes(String storyCode) {
		initDB(mContext);
		List<ResultBeans.StoryTypeItem> storyTypes = new ArrayList<ResultBeans.StoryTypeItem>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT distinct STORYTYPE,STORYTYPECODE FROM StoryOrderRule");
			buf.append(" WHERE ");
			buf.append(" ORDERACTIVITYCODE=?");
			buf.append(" AND PRODUCTPARTITION=?");
			buf.append(" AND STORYCODE=?");
			// One entry per story type name within the given story.
			buf.append(" GROUP BY STORYTYPE");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(AREAID),
					String.valueOf(PARTITIONCODE), String.valueOf(storyCode) });
			c.moveToFirst();
			while (!c.isLast()) {
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));

				ResultBeans.StoryTypeItem item = new ResultBeans.StoryTypeItem();
				item.show = storyType;
				item.value = storyTypeCode;
				storyTypes.add(item);

				c.moveToNext();
			}

			{
				String storyType = c.getString(c.getColumnIndex("STORYTYPE"));
				String storyTypeCode = c.getString(c.getColumnIndex("STORYTYPECODE"));

				ResultBeans.StoryTypeItem item = new ResultBeans.StoryTypeItem();
				item.show = storyType;
				item.value = storyTypeCode;
				storyTypes.add(item);
			}
		} catch (Exception e) {
			storyTypes = null;
		} finally {
			closeDB();
		}
		return storyTypes;
	}

	// 获取指定 Story 的合并数量
	public Map<String, StoryOrderInfoTemp> getStoryOrderInfoSumTemp(String orderDepartment,
			String storyCode, String storyTypeCode) {
		initDB(mContext);
		Map<String, StoryOrderInfoTemp> storyOrder = new HashMap<String, StoryOrderInfoTemp>();
		// The key is built from the department passed in, before any reset below. So rows are
		// matched by the original department's key even when the department column is filtered by
		// the reset value.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment, storyCode ,storyTypeCode);
		String orderDepartmentReset = orderDepartment;
		// Departments containing "XKDBH" are stored under the department that
		// StoryOrderUtils.resetDepartment gives back. The lookup must use that value, or it finds
		// no rows.
		if(orderDepartment.contains("XKDBH")){
			orderDepartmentReset = StoryOrderUtils.resetDepartment(mContext);
		}
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT STYLENO");
			// Quantities are summed per style across all matching rows. STORYQUANTITY is not
			// aggregated, so SQLite takes it from one row of each group.
			buf.append(",SUM(QUANTITY) AS QUANTITY");
			buf.append(",STORYQUANTITY");
			buf.append(",SUM(SINGLEORDERQUANTITY) AS SINGLEORDERQUANTITY");
			buf.append(" FROM OrderInfoTemp");
			buf.append(" WHERE");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND SUBORDERGOODSID=?");
			buf.append(" GROUP BY STYLENO");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(orderDepartmentReset),
					String.valueOf(SUBORDERGOODSID) });
			c.moveToFirst();
			while (!c.isLast()) {
				String styleNo = c.getString(c.getColumnIndex("STYLENO"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoTemp orderSum = new StoryOrderInfoTemp();
				orderSum.setStyleNo(styleNo);
				orderSum.setQuantity(quantity);
				orderSum.setStoryQuantity(storyQuantity);
				orderSum.setSingleOrderQuantity(singleOrderQuantity);
				// The map is keyed by style number. GROUP BY STYLENO gives one row per style, so
				// no entry is overwritten.
				storyOrder.put(styleNo, orderSum);

				c.moveToNext();
			}
			{
				String styleNo = c.getString(c.getColumnIndex("STYLENO"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoTemp orderSum = new StoryOrderInfoTemp();
				orderSum.setStyleNo(styleNo);
				orderSum.setQuantity(quantity);
				orderSum.setStoryQuantity(storyQuantity);
				orderSum.setSingleOrderQuantity(singleOrderQuantity);
				storyOrder.put(styleNo, orderSum);
			}
		} catch (Exception e) {
			storyOrder = null;
		} finally {
			closeDB();
		}
		return storyOrder;
	}

	// 获取详细情况下的Size信息
	public List<StoryOrderInfoSizeAssignTemp> getStorySizeOrderTemp(String orderDepartment,
			String styleNo, String storyCode, String storyTypeCode) {
		initDB(mContext);
		List<StoryOrderInfoSizeAssignTemp> storyOrders = null;
		// The key is built from orderDepartment, but the ORDERDEPARTMENT filter below is bound to
		// SUPERCUSTOMERCODE, not to the department argument.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment, storyCode ,storyTypeCode );
		storyOrders = new ArrayList<StoryOrderInfoSizeAssignTemp>();
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT * FROM UserOrderInfoBySizeAssignTemp");
			buf.append(" WHERE");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND STYLENO=?");
			buf.append(" AND SUBORDERGOODSID=?");

			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(SUPERCUSTOMERCODE), String.valueOf(styleNo),
					String.valueOf(SUBORDERGOODSID) });
			c.moveToFirst();
			// Same last-row pattern as above. This method also prints the stack trace before it
			// returns null.
			while (!c.isLast()) {
				String styleno = c.getString(c.getColumnIndex("STYLENO"));
				String orderMonth = c.getString(c.getColumnIndex("ORDERMONTH"));
				String sizeName = c.getString(c.getColumnIndex("SIZENAME"));
				String storykey = c.getString(c.getColumnIndex("STORYKEY"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoSizeAssignTemp orderBySizeAssignInfo = new StoryOrderInfoSizeAssignTemp();
				orderBySizeAssignInfo.setStyleNo(styleno);
				orderBySizeAssignInfo.setOrderMonth(orderMonth);
				orderBySizeAssignInfo.setSizeName(sizeName);
				orderBySizeAssignInfo.setQuantity(quantity);
				orderBySizeAssignInfo.setStoryKey(storykey);
				orderBySizeAssignInfo.setStoryQuantity(storyQuantity);
				orderBySizeAssignInfo.setSingleOrderQuantity(singleOrderQuantity);
				storyOrders.add(orderBySizeAssignInfo);
				
				c.moveToNext();
			}
			{
				String styleno = c.getString(c.getColumnIndex("STYLENO"));
				String orderMonth = c.getString(c.getColumnIndex("ORDERMONTH"));
				String sizeName = c.getString(c.getColumnIndex("SIZENAME"));
				String storykey = c.getString(c.getColumnIndex("STORYKEY"));
				Integer quantity = c.getInt(c.getColumnIndex("QUANTITY"));
				Integer storyQuantity = c.getInt(c.getColumnIndex("STORYQUANTITY"));
				Integer singleOrderQuantity = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));

				StoryOrderInfoSizeAssignTemp orderBySizeAssignInfo = new StoryOrderInfoSizeAssignTemp();
				orderBySizeAssignInfo.setStyleNo(styleno);
				orderBySizeAssignInfo.setOrderMonth(orderMonth);
				orderBySizeAssignInfo.setSizeName(sizeName);
				orderBySizeAssignInfo.setQuantity(quantity);
				orderBySizeAssignInfo.setStoryKey(storykey);
				orderBySizeAssignInfo.setStoryQuantity(storyQuantity);
				orderBySizeAssignInfo.setSingleOrderQuantity(singleOrderQuantity);
				storyOrders.add(orderBySizeAssignInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			storyOrders = null;
		} finally {
			closeDB();
		}
		return storyOrders;
	}

	// 获取指定 size 的订货量
	public int getStorySizeOrderCountTemp(String orderDepartment, String styleNo,
			String storyCode, String storyTypeCode, String orderMonth,
			String sizeName) {
		initDB(mContext);
		int orderCount = 0 ;
		// Unlike the sum query, orderDepartment is bound as given here, with no "XKDBH" reset.
		String storyKey = StoryOrderUtils.createStoryKey(mContext, orderDepartment,
				storyCode ,storyTypeCode );
		try {
			StringBuffer buf = new StringBuffer();
			buf.append("SELECT SINGLEORDERQUANTITY FROM UserOrderInfoBySizeAssignTemp");
			buf.append(" WHERE ");
			buf.append(" STORYKEY=?");
			buf.append(" AND OPERATOR=?");
			buf.append(" AND ORDERDEPARTMENT=?");
			buf.append(" AND STYLENO=?");
			buf.append(" AND SUBORDERGOODSID=?");
			buf.append(" AND SIZENAME=?");
			buf.append(" AND ORDERMONTH=?");
			Cursor c = db.rawQuery(buf.toString(), new String[] { String.valueOf(storyKey),
					String.valueOf(USERCODE), String.valueOf(orderDepartment), String.valueOf(styleNo),
					String.valueOf(SUBORDERGOODSID), String.valueOf(sizeName), String.valueOf(orderMonth) });
			// Only the first matching size and month row is read.
			c.moveToFirst();
			orderCount = c.getInt(c.getColumnIndex("SINGLEORDERQUANTITY"));
		} catch (Exception e) {
			e.printStackTrace();
			// A failed query or a missing row returns 0, the same as a real quantity of zero.
			// Returning from the catch still runs finally, so the database is closed either way.
			return 0;
		} finally {
			closeDB();
		}
		return orderCount;
	}
}
