package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class StorageManager {
	private static Context mContext;
	private static SQLiteDatabase db;
	private static String ISINNER;
	private static String USERCODE;
	private static String AREAID;
	private static String SUPERCUSTOMERCODE;
	private static String SUBORDERGOODSID;

	/**
	 * 查询订单统计信息
	 * @param orderdepartment 部门
	 * @param type 查询的类别
	 * @param toatalCount 总数量
	 * @param toatalPrice 总金额
	 * */
	public List<ResultBeans.OrderStatisticsItem> selectOrderStatistic(String orderdepartment, int type, String toatalCount, String toatalPrice) {
		if (TextUtils.isEmpty(orderdepartment)) {
			return null;
		}
		initDB(mContext);
		List<ResultBeans.OrderStatisticsItem> result = new ArrayList<ResultBeans.OrderStatisticsItem>();
		try {
			StringBuffer sql = new StringBuffer();
			String[] args = null;
			// ISINNER must be set before this call, since equals on a null field throws here,
			// outside the SQL, and lands in the catch block. Only "1" selects the inner query over
			// TopProductInfo; any other value queries OrderInfo filtered by the current user and
			// customer.
			if(ISINNER.equals("1")){//内部
				sql.append("SELECT count(distinct topinfo.styleno) AS skuCount,");
				sql.append("SUM(cast (topinfo.QUANTITY AS INTEGER)) as orderCount,");
				sql.append("cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS INTEGER)) AS TEXT) AS orderPrice,");
				// The trailing * pulls the ProductInfo columns (BIGKIND, GENDER, CLASSTYPE and so
				// on) into each grouped row, so the label columns read below exist whatever the
				// grouping.
				sql.append("* FROM TopProductInfo as topinfo,ProductInfo as info ");
				sql.append("WHERE topinfo.STYLENO=info.STYLENO ");
				// AREAID and the other static codes are concatenated into the SQL text, while
				// orderdepartment is bound through args. The "全部" department value skips the
				// department filter.
				sql.append("AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
				if(!orderdepartment.equals("全部")) {
					sql.append(" AND REMARK=? ");
					args = new String[] { orderdepartment };
				}
			}else{//外部
				sql.append("SELECT count(distinct orderInfo.styleno) AS skuCount,");
				sql.append("SUM(orderInfo.QUANTITY) AS orderCount,");
				sql.append("cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,");
				sql.append("* FROM OrderInfo as orderInfo , ProductInfo as info ");
				sql.append("WHERE orderInfo.styleno=info.styleno ");
				sql.append("AND orderInfo.AREAID='" + AREAID + "' ");
				sql.append("AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
				sql.append("AND orderInfo.OPERATOR='" + USERCODE + "' ");
				sql.append("AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
				sql.append("AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
				if (!orderdepartment.equals("全部")) {
					sql.append(" AND orderInfo.ORDERDEPARTMENT=?");
					args = new String[] { orderdepartment };
				}
			}
			// Types 3 to 13 append an AND clause, so they depend on the WHERE built above already
			// being open. Types 11 and other values add no GROUP BY and give one aggregate row
			// over all matches with no classification label.
			if (type == 1) {
				sql.append(" GROUP BY info.BIGKIND");
			} else if (type == 2) {
				sql.append(" GROUP BY info.GENDER");
			} else if (type == 3) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.GENDER");
			} else if (type == 4) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.GENDER");
			} else if (type == 5) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.CLASSTYPE");
			} else if (type == 6) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.CLASSTYPE");
			} else if (type == 7) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.CLASSTYPE,info.GENDER");
			} else if (type == 8) {
				sql.append(" AND info.BIGKIND='鞋类' GROUP BY info.CLASSTYPE,info.GENDER");
			}else if (type == 9) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.UPDOWNCLOTHING");
			}else if (type == 10) {
				sql.append(" AND info.BIGKIND='服装' GROUP BY info.PSMDCLASSNAME");
			}else if (type == 12) {
				sql.append(" AND info.CHILDSEXNAME !='' AND info.CHILDSEXNAME IS NOT NULL");
				sql.append(" GROUP BY info.BIGKIND,info.CHILDSEXNAME");
			}else if (type == 13) {
				sql.append(" AND info.SIZECHILDNAME !='' AND info.SIZECHILDNAME IS NOT NULL");
				sql.append(" GROUP BY info.BIGKIND,info.SIZECHILDNAME");
			}
			System.out.println("sql===" + sql);
			// The cursor is never closed here; closeDB in finally is the only cleanup. An empty
			// result leaves moveToFirst false, and the reads after the loop then throw, so an
			// empty query ends in the catch block's single placeholder row rather than an empty
			// list.
			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			// 循环处理到最后一行之前，最后一行在循环后单独处理
			while (!cursor.isLast()) {
				ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
				String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
				int orderCount = cursor.getInt(cursor.getColumnIndex("orderCount"));
				String orderPrice = cursor.getString(cursor.getColumnIndex("orderPrice"));
				String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
				String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
				String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
				String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
				cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
				String psMdclassName = cursor.getString(cursor.getColumnIndex("PSMDCLASSNAME"));
				String childSexName = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
				String childSizeName = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
				// toatalCount and toatalPrice must be numeric strings; a null or non-numeric value
				// makes parseFloat throw and the whole result becomes the placeholder row. For
				// example, orderCount 30 against a total of 120 gives 25, shown as 25 followed by
				// "%".
				if (Float.parseFloat(toatalCount) > 0) {
					float quantityRatio = ((float) orderCount / Float.parseFloat(toatalCount)) * 100;
					item.quantityRatio = Tools.getDoublePrice(quantityRatio) + "%";
				} else {
					item.quantityRatio = "0.0%";
				}
				// orderPrice comes from SQL SUM, which is NULL when every summed value is NULL;
				// parseFloat then throws and the method falls to the catch block.
				if (Float.parseFloat(toatalPrice) > 0) {
					float totalPriceRatio = (Float.parseFloat(orderPrice) / Float.parseFloat(toatalPrice)) * 100;
					item.totalPriceRatio = Tools.getDoublePrice(totalPriceRatio) + "%";
				} else {
					item.totalPriceRatio = "0.0%";
				}
				
				// The type codes here must match the grouping codes above so the label names the
				// column that was grouped on.
				if (type == 1) {
					item.titleStatisticsName = "大类";
					item.classificationName = bigkind;
				} else if (type == 2) {
					item.titleStatisticsName = "性别";
					item.classificationName = gender;
				} else if (type == 3) {
					item.titleStatisticsName = "服装-性别";
					item.classificationName = "服装-" + gender;
				} else if (type == 4) {
					item.titleStatisticsName = "鞋类-性别";
					item.classificationName = "鞋类-" + gender;
				} else if (type == 5) {
					item.titleStatisticsName = "服装-系列";
					item.classificationName = "服装-" + classtype;
				} else if (type == 6) {
					item.titleStatisticsName = "鞋类-系列";
					item.classificationName = "鞋类-" + classtype;
				} else if (type == 7) {
					item.titleStatisticsName = "服装-性别-系列";
					item.classificationName = "服装-" + gender + "-" + classtype;
				} else if (type == 8) {
					item.titleStatisticsName = "鞋类-性别-系列";
					item.classificationName = "鞋类-" + gender + "-" + classtype;
				}else if (type == 9) {
					item.titleStatisticsName = "服装-上下装";
					item.classificationName = "服装-" + updownclothing;
				}else if(type == 10){
					item.titleStatisticsName  = "服装PS中类";
					item.classificationName = psMdclassName;
				}else if(type == 12){
					item.titleStatisticsName  = "大类-男女童";
					item.classificationName = bigkind + "-"+ childSexName;
				}else if(type == 13){
					item.titleStatisticsName  = "大类-大小童";
					item.classificationName = bigkind + "-"+ childSizeName;
				}
				
				item.skuCount = skuCount;
				item.quantity = Tools.getPaimaiPrice(String.valueOf(orderCount));
				item.totalPrice = Tools.getPaimaiPrice(orderPrice);
				result.add(item);
				cursor.moveToNext();
			}
			// Same mapping as the loop body, applied to the final row the loop stops on.
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
			int orderCount = cursor.getInt(cursor.getColumnIndex("orderCount"));
			String orderPrice = cursor.getString(cursor.getColumnIndex("orderPrice"));
			String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
			String classtype = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
			String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
			String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
			cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
			String psMdclassName = cursor.getString(cursor.getColumnIndex("PSMDCLASSNAME"));
			String childSexName = cursor.getString(cursor.getColumnIndex("CHILDSEXNAME"));
			String childSizeName = cursor.getString(cursor.getColumnIndex("SIZECHILDNAME"));
			if (Float.parseFloat(toatalCount) > 0) {
				float quantityRatio = ((float) orderCount / Float.parseFloat(toatalCount)) * 100;
				item.quantityRatio = Tools.getDoublePrice(quantityRatio) + "%";
			} else {
				item.quantityRatio = "0.0%";
			}
			if (Float.parseFloat(toatalPrice) > 0) {
				float totalPriceRatio = (Float.parseFloat(orderPrice) / Float.parseFloat(toatalPrice)) * 100;
				item.totalPriceRatio = Tools.getDoublePrice(totalPriceRatio) + "%";
			} else {
				item.totalPriceRatio = "0.0%";
			}
			
			if (type == 1) {
				item.titleStatisticsName = "大类";
				item.classificationName = bigkind;
			} else if (type == 2) {
				item.titleStatisticsName = "性别";
				item.classificationName = gender;
			} else if (type == 3) {
				item.titleStatisticsName = "服装-性别";
				item.classificationName = "服装-" + gender;
			} else if (type == 4) {
				item.titleStatisticsName = "鞋类-性别";
				item.classificationName = "鞋类-" + gender;
			} else if (type == 5) {
				item.titleStatisticsName = "服装-系列";
				item.classificationName = "服装-" + classtype;
			} else if (type == 6) {
				item.titleStatisticsName = "鞋类-系列";
				item.classificationName = "鞋类-" + classtype;
			} else if (type == 7) {
				item.titleStatisticsName = "服装-性别-系列";
				item.classificationName = "服装-" + gender + "-" + classtype;
			} else if (type == 8) {
				item.titleStatisticsName = "鞋类-性别-系列";
				item.classificationName = "鞋类-" + gender + "-" + classtype;
			}else if (type == 9) {
				item.titleStatisticsName = "服装-上下装";
				item.classificationName = "服装-" + updownclothing;
			}else if(type == 10){
				item.titleStatisticsName  = "服装PS中类";
				item.classificationName = psMdclassName;
			}else if(type == 12){
				item.titleStatisticsName  = "大类-男女童";
				item.classificationName = bigkind + "-"+ childSexName;
			}else if(type == 13){
				item.titleStatisticsName  = "大类-大小童";
				item.classificationName = bigkind + "-"+ childSizeName;
			}
			
			item.skuCount = skuCount;
			item.quantity = Tools.getPaimaiPrice(String.valueOf(orderCount));
			item.totalPrice = Tools.getPaimaiPrice(orderPrice);
			result.add(item);
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the caller still gets one row, carrying the title for the requested
			// type and empty values, instead of null or an empty list. The ratio fields are left
			// unset on this row.
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			
			if (type == 1) {
				item.titleStatisticsName = "大类";
				item.classificationName = "";
			} else if (type == 2) {
				item.titleStatisticsName = "性别";
				item.classificationName = "";
			} else if (type == 3) {
				item.titleStatisticsName = "服装-性别";
				item.classificationName = "";
			} else if (type == 4) {
				item.titleStatisticsName = "鞋类-性别";
				item.classificationName = "";
			} else if (type == 5) {
				item.titleStatisticsName = "服装-系列";
				item.classificationName = "";
			} else if (type == 6) {
				item.titleStatisticsName = "鞋类-系列";
				item.classificationName = "";
			} else if (type == 7) {
				item.titleStatisticsName = "服装-性别-系列";
				item.classificationName = "";
			} else if (type == 8) {
				item.titleStatisticsName = "鞋类-性别-系列";
				item.classificationName = "";
			}else if (type == 9) {
				item.titleStatisticsName = "服装-上下装";
				item.classificationName = "";
			}else if(type == 10){
				item.titleStatisticsName  = "服装PS中类";
				item.classificationName = "";
			}else if(type == 12){
				item.titleStatisticsName  = "大类-男女童";
				item.classificationName = "";
			}else if(type == 13){
				item.titleStatisticsName  = "大类-大小童";
				item.classificationName = "";
			}
			
			item.skuCount = "";
			item.quantity = "";
			item.totalPrice = "";
			result.add(item);
		} finally {
			closeDB();
		}
		
		return result;
	}
	
	/**
	 * 查询订单根据不下单、A、B、C、D的分组统计
	 * */
	public List<ResultBeans.OrderStatisticsItem> selectOrderStatisticByMark() {
		initDB(mContext);
		List<ResultBeans.OrderStatisticsItem> result = new ArrayList<ResultBeans.OrderStatisticsItem>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT status.STATUS AS statusKind,");
			sql.append("COUNT(DISTINCT status.STYLENO) AS skuCount ");
			sql.append("FROM PRODUCTSTATUS AS status ");
			sql.append(" WHERE status.AREAID='" + AREAID + "' ");
			sql.append(" AND status.ORDERDETAILSCODE='" + SUBORDERGOODSID + "' ");
			sql.append(" AND status.USERCODE='" + USERCODE + "' ");
			sql.append(" AND status.STATUS IS NOT NULL AND status.STATUS !='' ");
			sql.append(" GROUP BY status.STATUS");
			Cursor cursor = db.rawQuery(sql.toString(), null);
			cursor.moveToFirst();
			// This loop uses the same scheme as the statistics query: the last row is added after
			// the loop, and an empty result throws into the catch block, which returns a single
			// placeholder row.
			while (!cursor.isLast()) {
				ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
				String statusKind = cursor.getString(cursor.getColumnIndex("statusKind"));
				String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
				item.titleStatisticsName = "A/B/C/D/不订购";
				if(statusKind.equals("NO")){
					item.classificationName = "不订购";
				}else{
					item.classificationName = statusKind;
				}
				item.skuCount = skuCount;
				item.quantity = "";
				item.totalPrice = "";
				// This grouping has no quantity or price totals, so both ratios are fixed at
				// "0.0%".
				item.quantityRatio = "0.0%";
				item.totalPriceRatio = "0.0%";
				result.add(item);
				cursor.moveToNext();
			}
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			String statusKind = cursor.getString(cursor.getColumnIndex("statusKind"));
			String skuCount = cursor.getString(cursor.getColumnIndex("skuCount"));
			item.titleStatisticsName = "A/B/C/D/不订购";
			if(statusKind.equals("NO")){
				item.classificationName = "不订购";
			}else{
				item.classificationName = statusKind;
			}
			item.skuCount = skuCount;
			item.quantity = "";
			item.totalPrice = "";
			item.quantityRatio = "0.0%";
			item.totalPriceRatio = "0.0%";
			result.add(item);
			
		} catch (Exception e) {
			e.printStackTrace();
			ResultBeans.OrderStatisticsItem item = new ResultBeans.OrderStatisticsItem();
			item.titleStatisticsName = "A/B/C/D/不订购";
			item.classificationName = "";
			item.skuCount = "";
			item.quantity = "";
			item.totalPrice = "";
			result.add(item);
		} finally {
			closeDB();
		}
		
		return result;
	}
	
	/**
	 * 查询当前用户未关联故事的订单汇总信息
	 * @param userID 操作人
	 * @param orderdepartment 部门
	 * @param isAllDepartment 是否为全部部门
	 * */
	public List<ResultBeans.SumOrderInfo> selectSubmitSumOrderInfos(String userID, String orderdepartment, boolean isAllDepartment) {
		// A null or empty userID returns null rather than an empty list; callers have to handle
		// both.
		if (TextUtils.isEmpty(userID)) {
			return null;
		}
		initDB(mContext);
		ArrayList<ResultBeans.SumOrderInfo> list = new ArrayList<ResultBeans.SumOrderInfo>();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT * FROM OrderInfo WHERE ");
			sql.append(" AREAID='" + AREAID + "' ");
			sql.append(" AND SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
			sql.append(" AND OPERATOR=? ");
			// Only orders without a story key are listed, where the key is either NULL or empty.
			sql.append(" AND (STORYKEY IS NULL OR STORYKEY='') ");
			String[] args = new String[] { userID };
			if (!isAllDepartment) {
				sql.append(" AND ORDERDEPARTMENT=? ");
				// args is rebuilt so that the bound values stay in the order of the placeholders:
				// OPERATOR first, then ORDERDEPARTMENT. String.valueOf turns a null department
				// into the text "null".
				args = new String[] { userID, String.valueOf(orderdepartment) };
			}
			Cursor cursor = db.rawQuery(sql.toString(), args);
			cursor.moveToFirst();
			// When no order matches, the reads after the loop throw and the method returns null
			// through the catch block, not an empty list.
			while (!cursor.isLast()) {
				String productCode = cursor.getString(cursor.getColumnIndex("STYLENO"));
				String orderMonth = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
				int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
				String totalPrice = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
				String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
				// A stored literal "null" text is treated the same as a missing key.
				if (TextUtils.isEmpty(storyKey) || storyKey.equals("null")) {
					storyKey = "";
				}
				ResultBeans.SumOrderInfo item = new ResultBeans.SumOrderInfo();
				item.setProductCode(productCode);
				item.setOrderMonthly(orderMonth);
				item.setQuantity(quantity + "");
				item.setTotalPrice(totalPrice);
				// The bargain month is filled from the same ORDERMONTH column as the order month.
				item.setBrgainMonth(orderMonth);
				item.setStoryKey(storyKey);
				list.add(item);
				cursor.moveToNext();
			}
			String productCode = cursor.getString(cursor.getColumnIndex("STYLENO"));
			String orderMonth = cursor.getString(cursor.getColumnIndex("ORDERMONTH"));
			int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
			String totalPrice = cursor.getString(cursor.getColumnIndex("TOTALPRICE"));
			String storyKey = cursor.getString(cursor.getColumnIndex("STORYKEY"));
			if (TextUtils.isEmpty(storyKey) || storyKey.equals("null")) {
				storyKey = "";
			}
			ResultBeans.SumOrderInfo item = new ResultBeans.SumOrderInfo();
			item.setProductCode(productCode);
			item.setOrderMonthly(orderMonth);
			item.setQuantity(quantity + "");
			item.setTotalPrice(totalPrice);
			item.setBrgainMonth(orderMonth);
			item.setStoryKey(storyKey);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDB();
		}
		return list;
	}
	
}
