package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.OrderBySizeAssignInfo;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 */
public class StorageManager {
	
	/** SQLite 对象 */
	private static SQLiteDatabase db;
	/**
	 * These fields are static, so every instance reads the same area, sub-order and super-customer
	 * values.
	 */
	private static String SUPERCUSTOMERCODE;
	private static String AREAID;
	private static String SUBORDERGOODSID;
	private static Context mContext;
	
	
	
	// ----------------------------------------------------------------------
	// 订单
	// ----------------------------------------------------------------------
	/**
	 * 返回订单信息列表 
	 * 
	 * @return List<OrderInfo> 订单信息列表
	 */
	public List<OrderInfo> selectSubmitOrderInfos(String userCode) {
		// A null or empty user code returns null before the database is opened, so callers must
		// handle null as well as a list.
		if (TextUtils.isEmpty(userCode)) {
			return null;
		}
		this.initDB(mContext);
		List<OrderInfo> miUList = new ArrayList<OrderInfo>();
		try {
			// The product's INFOORDERACTIVITYCODE is matched against the same AREAID value as the
			// order row, so only products of the current area's activity are joined.
			String sql = "SELECT distinct * FROM OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.AREAID=? "
					+ " AND r.SUBORDERGOODSID=? " + " AND r.OPERATOR=? "+" AND i.INFOORDERACTIVITYCODE=?";
			// An empty result never yields an empty list. moveToFirst fails, isLast stays false,
			// the first getString throws, and the catch logs it and returns null.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(AREAID), String.valueOf(SUBORDERGOODSID),
					String.valueOf(userCode), String.valueOf(AREAID) });
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String areaId = mincursor.getString(mincursor.getColumnIndex("AREAID"));//区域
				String subordergoodsid = mincursor.getString(mincursor.getColumnIndex("SUBORDERGOODSID"));//订单明细ID
				String orderdepartment = mincursor.getString(mincursor.getColumnIndex("ORDERDEPARTMENT"));//基本订货单位ID
				String operator = mincursor.getString(mincursor.getColumnIndex("OPERATOR"));//登陆者USER_CODE
				String directlyCustomer = mincursor.getString(mincursor.getColumnIndex("DIRECTLYCUSTOMER"));//客户ID
				String ordersource = mincursor.getString(mincursor.getColumnIndex("ORDERSOURCE"));//订单来源
				String styleno = mincursor.getString(mincursor.getColumnIndex("STYLENO"));//货号
				String ordermonth = mincursor.getString(mincursor.getColumnIndex("ORDERMONTH"));//订单月
				int quantity = mincursor.getInt(mincursor.getColumnIndex("QUANTITY"));//订单数量
				String totalPrice = mincursor.getString(mincursor.getColumnIndex("TOTALPRICE"));//订单金额
				int status = mincursor.getInt(mincursor.getColumnIndex("STATUS"));//订货状态
				OrderInfo info = new OrderInfo();
				info.setAreaId(areaId);
				info.setSubOrdergoodsId(subordergoodsid);
				info.setOrderDepartment(orderdepartment);
				info.setOperator(operator);
				info.setDirectlyCustomer(directlyCustomer);
				info.setOrderSource(ordersource);
				info.setStyleNo(styleno);
				info.setOrderMonth(ordermonth);
				info.setQuantity(quantity);
				info.setTotalPrice(totalPrice);
				info.setStatus(status);
				miUList.add(info);
				mincursor.moveToNext();
			}
			// This block reads the row the loop stops on. It runs even when the cursor holds
			// exactly one row.
			String areaId = mincursor.getString(mincursor.getColumnIndex("AREAID"));//区域
			String subordergoodsid = mincursor.getString(mincursor.getColumnIndex("SUBORDERGOODSID"));//订单明细ID
			String orderdepartment = mincursor.getString(mincursor.getColumnIndex("ORDERDEPARTMENT"));//基本订货单位ID
			String operator = mincursor.getString(mincursor.getColumnIndex("OPERATOR"));//登陆者USER_CODE
			String directlyCustomer = mincursor.getString(mincursor.getColumnIndex("DIRECTLYCUSTOMER"));//客户ID
			String ordersource = mincursor.getString(mincursor.getColumnIndex("ORDERSOURCE"));//订单来源
			String styleno = mincursor.getString(mincursor.getColumnIndex("STYLENO"));//货号
			String ordermonth = mincursor.getString(mincursor.getColumnIndex("ORDERMONTH"));//订单月
			int quantity = mincursor.getInt(mincursor.getColumnIndex("QUANTITY"));//订单数量
			String totalPrice = mincursor.getString(mincursor.getColumnIndex("TOTALPRICE"));//订单金额
			int status = mincursor.getInt(mincursor.getColumnIndex("STATUS"));//订货状态
			OrderInfo info = new OrderInfo();
			info.setAreaId(areaId);
			info.setSubOrdergoodsId(subordergoodsid);
			info.setOrderDepartment(orderdepartment);
			info.setOperator(operator);
			info.setDirectlyCustomer(directlyCustomer);
			info.setOrderSource(ordersource);
			info.setStyleNo(styleno);
			info.setOrderMonth(ordermonth);
			info.setQuantity(quantity);
			info.setTotalPrice(totalPrice);
			info.setStatus(status);
			miUList.add(info);
			return miUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}

	/**
	 * 保存评论：type 为 0 时插入，否则按货号和用户更新
	 */
	public long insertComments(CommentInfo commentInfo, int type) {
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		long insert;
		values.put("_id", commentInfo.getId());
		values.put("USERCODE", commentInfo.getUserCode());
		values.put("STYLENO", commentInfo.getStyleNo());
		values.put("COMMENTS", commentInfo.getFeedbackInfo());
		values.put("COMMENTTIME", commentInfo.getSubmitTime());
		if (type == 0) {
			// Inserting returns the new row id, or -1 on failure. Updating returns the number of
			// rows changed, so the meaning of the result depends on type.
			insert = db.insert("CommentInfo", null, values);
		} else {
			// When updating, every row with this style number and user code is overwritten,
			// including its _id column.
			insert = db.update("CommentInfo", values, "STYLENO=? AND "
					+ "USERCODE=?", new String[] { commentInfo.getStyleNo(),
					commentInfo.getUserCode() });
		}
		this.closeDB();
		return insert;
	}

	/*根据件型按比例返回显需尺码*/
	public List<ResultBeans.CustomerSizeAssignInfo> selectCustomerSizeAssignInfos(String superCustomerCode, String activityCode, String activityDetailsCode, String bigSortName, String sex, String smallSortName, String typeVersion, String sizeArray) {

		this.initDB(mContext);
		List<ResultBeans.CustomerSizeAssignInfo> csaiUList = new ArrayList<ResultBeans.CustomerSizeAssignInfo>();
		
		// activityCode is bound to AREAID and activityDetailsCode to SUBORDERGOODSID, in the order
		// the placeholders appear.
		String sql = "SELECT * FROM CustomerSizeAssign"
				+ " WHERE CustomerCODE =?"
				+ " AND AREAID=?"
				+ " AND SUBORDERGOODSID=?"
				+ " AND BIGKIND=?"
				+ " AND GENDER=?"
				+ " AND SMALLKIND=?"
				+ " AND TEMPLETTYPE=?"
				+ " AND SIZEGROUP= ?"
				+ " ORDER BY SIZESCALE";
		
		try {
			// With no matching rows, reading the first column throws and the method returns null
			// rather than an empty list.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(superCustomerCode),
					String.valueOf(activityCode), String.valueOf(activityDetailsCode), String.valueOf(bigSortName),
					String.valueOf(sex), String.valueOf(smallSortName), String.valueOf(typeVersion),
					String.valueOf(sizeArray) });
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String sizeName = mincursor.getString(mincursor
						.getColumnIndex("SIZENAME"));
				String sizeScale = mincursor.getString(mincursor
						.getColumnIndex("SIZESCALE"));
				ResultBeans.CustomerSizeAssignInfo csa = new ResultBeans.CustomerSizeAssignInfo();
				csa.setSizeName(sizeName);
				csa.setRatioValue(sizeScale);
				csaiUList.add(csa);
				mincursor.moveToNext();
			}
			String sizeName = mincursor.getString(mincursor
					.getColumnIndex("SIZENAME"));
			String sizeScale = mincursor.getString(mincursor
					.getColumnIndex("SIZESCALE"));
			
			ResultBeans.CustomerSizeAssignInfo csa = new ResultBeans.CustomerSizeAssignInfo();
			csa.setSizeName(sizeName);
			csa.setRatioValue(sizeScale);

			csaiUList.add(csa);
			return csaiUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}
	/**删除同一个上层客户的数据*/
	public int deleteCustomerSize() {
		this.initDB(mContext);
		// Rows are chosen by the static SUPERCUSTOMERCODE, not by a parameter. Every size row of
		// that customer is removed, whatever its area or kind.
		int delete = db.delete("CustomerSizeAssign", " "
				+ "CustomerCODE" + "=? ",
				new String[] { StorageManager.SUPERCUSTOMERCODE });
		this.closeDB();
		return delete;
	}
	/*插入按件型返回显需尺码数据*/
	public int insertOrUpdataCustomerSize(ResultBeans.CustomerSizeAssignInfo customerSizeAssignInfo) {
		// The insert's row id is not kept, so this method returns -1 on every path.
		int result = -1;
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		try {
			values.put("CustomerCODE", customerSizeAssignInfo.getDirectlyCustomerCode());
			values.put("AREAID", customerSizeAssignInfo.getOrderActivitCode());
			values.put("SUBORDERGOODSID", customerSizeAssignInfo.getOrderActivitDetailsCode());
			values.put("BIGKIND", customerSizeAssignInfo.getBigSortName());
			values.put("GENDER", customerSizeAssignInfo.getSex());
			values.put("SMALLKIND", customerSizeAssignInfo.getSmallSortName());
			values.put("TEMPLETTYPE", customerSizeAssignInfo.getTypeVersion());
			values.put("SIZEGROUP", customerSizeAssignInfo.getSizeArray());
			values.put("SIZENAME", customerSizeAssignInfo.getSizeName());
			values.put("SIZESCALE", customerSizeAssignInfo.getRatioValue());
			// USERSIZESCALE starts as an empty string, not null, for each inserted row.
			values.put("USERSIZESCALE", "");
			
			// Rows are only ever inserted here. Calling twice with the same info stores the row
			// twice.
			db.insert("CustomerSizeAssign", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			this.closeDB();
		}
		return result;
	}

	/**
	 * 保存评论：不存在时插入，存在时更新
	 */
	public int insertOrUpdataComments(CommentInfo comment) {
		int result = -1;
		this.initDB(mContext);
		ContentValues values = new ContentValues();
		try {
			values.put("USERCODE", comment.getUserCode());
			values.put("STYLENO", comment.getStyleNo());
			values.put("COMMENTS", comment.getFeedbackInfo());
			values.put("COMMENTTIME", comment.getSubmitTime());
			values.put("USERNAME", comment.getUserName());
			values.put("ORDERDETAILSCODE", comment.getOrderDetailsCode());
			values.put("AREAID", comment.getAreaId());
			values.put("BASEORDERUNITID", comment.getBaseOrderUnitId());
			values.put("BASEORDERUNITNAME", comment.getBaseOrderUnitName());
			// A comment counts as existing only when all six key columns match. A change to any of
			// them inserts a new row.
			String sql = "SELECT * FROM CommentInfo WHERE "
					+ "STYLENO =?"
					+ " AND USERCODE= ?"
					+ " AND AREAID= ?"
					+ " AND ORDERDETAILSCODE= ?"
					+ " AND BASEORDERUNITID= ?"
					+ " AND BASEORDERUNITNAME= ?";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(comment.getStyleNo()),
					String.valueOf(comment.getUserCode()), String.valueOf(comment.getAreaId()),
					String.valueOf(comment.getOrderDetailsCode()), String.valueOf(comment.getBaseOrderUnitId()),
					String.valueOf(comment.getBaseOrderUnitName()) });
			boolean moveToFirst = cursor.moveToFirst();
			if (!moveToFirst) {
				long insert = db.insert("CommentInfo", null, values);
				// The long row id is turned into an int through its text. A row id above
				// Integer.MAX_VALUE would throw, and the catch would return -1.
				result = new Integer(new StringBuilder().append(insert)
					.toString());
			}else{
				// The update binds the same six keys as the lookup, in a different order that
				// matches this WHERE clause.
				result = db.update("CommentInfo", values, 
						"STYLENO=? AND "
						+ "USERCODE=? AND " 
						+ "AREAID=? AND "
						+ "BASEORDERUNITID=? AND "
						+ "BASEORDERUNITNAME=? AND "
						+ "ORDERDETAILSCODE=?",
						new String[] { comment.getStyleNo(), comment.getUserCode(), comment.getAreaId(),comment.getBaseOrderUnitId(),comment.getBaseOrderUnitName(),comment.getOrderDetailsCode() });
			}
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		} finally {
			this.closeDB();
		}
		return result;
	}
	/**
	 * 返回评分信息列表 
	 * 
	 * @return List<ScoreInfo> 评分信息列表
	 */
	public List<ScoreInfo> selectScoreInfos(String styleNo, String userCode,String areaID,String subordergoodsid,String orderdepartment,String orderdepartmentname) {
		this.initDB(mContext);
		List<ScoreInfo> miUList = new ArrayList<ScoreInfo>();
		
		String sql = "SELECT * FROM ScoringInfo"
				+ " WHERE STYLENO =?"
				+ " AND USERCODE= ?"
				+ " AND AREAID= ?"
				+ " AND BASEORDERUNITID= ?"
				+ " AND ORDERDETAILSCODE= ?"
				+ " AND BASEORDERUNITNAME= ?";
		try {
			// Arguments are bound in placeholder order. orderdepartment goes to BASEORDERUNITID
			// and subordergoodsid goes to ORDERDETAILSCODE.
			Cursor mincursor = db.rawQuery(sql, new String[] { String.valueOf(styleNo), String.valueOf(userCode),
					String.valueOf(areaID), String.valueOf(orderdepartment), String.valueOf(subordergoodsid),
					String.valueOf(orderdepartmentname) });
			// An empty score set makes the read after the loop throw, so the method returns null.
			mincursor.moveToFirst();
			// 循环止于最后一行，最后一行在循环之后读取
			while (!mincursor.isLast()) {
				String scoring_name = mincursor.getString(mincursor.getColumnIndex("SCORING_NAME"));
				String scoring_value = mincursor.getString(mincursor.getColumnIndex("SCORING_VALUE"));
				ScoreInfo info = new ScoreInfo();
				info.setScoreName(scoring_name);
				info.setScoreValue(scoring_value);
				miUList.add(info);
				mincursor.moveToNext();
			}
			String scoring_name = mincursor.getString(mincursor.getColumnIndex("SCORING_NAME"));
			String scoring_value = mincursor.getString(mincursor.getColumnIndex("SCORING_VALUE"));
			ScoreInfo info = new ScoreInfo();
			info.setScoreName(scoring_name);
			info.setScoreValue(scoring_value);
			miUList.add(info);
			return miUList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.closeDB();
		}
		return null;
	}

		/**
		 * A score is keyed by the same columns as a comment plus SCORING_NAME, so each score name
		 * of a style is its own row.
		 */
		public int insertOrUpdataScores(ScoreInfo score) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				values.put("USERCODE", score.getUserCode());
				values.put("STYLENO", score.getStyleNo());
				values.put("SCORING_NAME", score.getScoreName());
				values.put("SCORING_VALUE", score.getScoreValue());
				values.put("USERNAME", score.getUserName());
				values.put("ORDERDETAILSCODE", score.getOrderDetailsCode());
				values.put("AREAID", score.getAreaId());
				values.put("BASEORDERUNITID", score.getBaseOrderUnitId());
				values.put("BASEORDERUNITNAME", score.getBaseOrderUnitName());
				String sql = "SELECT * FROM ScoringInfo WHERE "
						+ "STYLENO =?"
						+ " AND USERCODE= ?"
						+ " AND AREAID= ?"
						+ " AND BASEORDERUNITID= ?"
						+ " AND ORDERDETAILSCODE= ?"
						+ " AND SCORING_NAME= ?"
						+ " AND BASEORDERUNITNAME= ?";
				// The lookup binds BASEORDERUNITID before ORDERDETAILSCODE, while the update binds
				// them the other way round. Each order matches its own SQL.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(score.getStyleNo()),
						String.valueOf(score.getUserCode()), String.valueOf(score.getAreaId()),
						String.valueOf(score.getBaseOrderUnitId()), String.valueOf(score.getOrderDetailsCode()),
						String.valueOf(score.getScoreName()), String.valueOf(score.getBaseOrderUnitName()) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("ScoringInfo", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					result = db.update("ScoringInfo", values, 
							"STYLENO=? AND "
							+ "USERCODE=? AND " 
							+ "AREAID=? AND "
							+ "ORDERDETAILSCODE=? AND "
							+ "BASEORDERUNITID=? AND "
							+ "BASEORDERUNITNAME=? AND "
							+ "SCORING_NAME=?",
							new String[] { score.getStyleNo(), score.getUserCode(), score.getAreaId(),score.getOrderDetailsCode(),score.getBaseOrderUnitId(),score.getBaseOrderUnitName(),score.getScoreName() });
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}
		/**
		 * 保存备注：不存在时插入，存在时更新
		 */
		public int insertOrUpdataRemarks(CommentInfo comment) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				// The given _id is written on insert and on update alike.
				values.put("_id", comment.getId());
				values.put("USERCODE", comment.getUserCode());
				values.put("STYLENO", comment.getStyleNo());
				values.put("COMMENTS", comment.getFeedbackInfo());
				values.put("COMMENTTIME", comment.getSubmitTime());
				values.put("USERNAME", comment.getUserName());
				values.put("ORDERDETAILSCODE", comment.getOrderDetailsCode());
				// The area stored is the static AREAID, not the comment's own area.
				values.put("AREAID", AREAID);
				String sql = "SELECT * FROM CommentInfo WHERE "
						+ "STYLENO =?"
						+ " AND USERCODE= ?"
						+ " AND AREAID=?"
						+ " AND ORDERDETAILSCODE=?"
						+ " ";
				// The lookup and update match ORDERDETAILSCODE against the static SUBORDERGOODSID.
				// The stored value, however, is the comment's own order details code.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(comment.getStyleNo()),
						String.valueOf(comment.getUserCode()), String.valueOf(AREAID),
						String.valueOf(SUBORDERGOODSID) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("CommentInfo", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					// The update matches the same four keys as the lookup, so it changes every row
					// the lookup could have found.
					result = db.update("CommentInfo", values, 
							"STYLENO=? AND "
							+ "USERCODE=? AND " 
							+ "AREAID=? AND "
							+ "ORDERDETAILSCODE=?" ,
							new String[] { comment.getStyleNo(), comment.getUserCode(), AREAID,SUBORDERGOODSID});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}
		public int insertOrUpdataSizeAssignInfo(OrderBySizeAssignInfo orderBySizeAssignInfo) {
			int result = -1;
			this.initDB(mContext);
			ContentValues values = new ContentValues();
			try {
				values.put("AREAID", orderBySizeAssignInfo.getAreaID());
				values.put("SUBORDERGOODSID", orderBySizeAssignInfo.getSubOrderGoodsId());
				values.put("ORDERDEPARTMENT", orderBySizeAssignInfo.getOrderDepartment());
				values.put("STYLENO", orderBySizeAssignInfo.getStyleno());
				values.put("ORDERMONTH", orderBySizeAssignInfo.getOrderMonth());
				values.put("SIZENAME", orderBySizeAssignInfo.getSizeName());
				values.put("QUANTITY", orderBySizeAssignInfo.getQuantity());
				values.put("TOTALPRICE", orderBySizeAssignInfo.getTotalPrice());
				values.put("STATUS", orderBySizeAssignInfo.getStatus());
				values.put("OPERATOR", orderBySizeAssignInfo.getOperator());
				values.put("DIRECTLYCUSTOMER", orderBySizeAssignInfo.getDirectlyCustomer());
				values.put("ORDERSOURCE", orderBySizeAssignInfo.getOrdersource());
				// The existence check only finds rows whose style has a ProductInfo row in the
				// current area's activity. A row with no such product is treated as absent and
				// inserted again.
				String sql = "SELECT * FROM UserOrderInfoBySizeAssign AS r,ProductInfo AS i WHERE i."
						+ "STYLENO=r.STYLENO "
						+ "AND r.AREAID =?"
						+ " AND r.SUBORDERGOODSID= ?"
						+ " AND r.ORDERDEPARTMENT= ?"
						+ " AND r.STYLENO= ?"
						+ " AND r.ORDERMONTH= ?"
						+ " AND r.SIZENAME= ?"
						+ " AND r.OPERATOR= ?"
						+ " AND r.DIRECTLYCUSTOMER= ?"
						+ " AND r.ORDERSOURCE= ?"
						+ " AND i.INFOORDERACTIVITYCODE=?";
				// Only the SQL text is printed. Bound values do not appear in it.
				System.out.println("sql===" + sql);
				// The last argument is the static AREAID, matched against the product's activity
				// code.
				Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(orderBySizeAssignInfo.getAreaID()),
						String.valueOf(orderBySizeAssignInfo.getSubOrderGoodsId()),
						String.valueOf(orderBySizeAssignInfo.getOrderDepartment()),
						String.valueOf(orderBySizeAssignInfo.getStyleno()),
						String.valueOf(orderBySizeAssignInfo.getOrderMonth()),
						String.valueOf(orderBySizeAssignInfo.getSizeName()),
						String.valueOf(orderBySizeAssignInfo.getOperator()),
						String.valueOf(orderBySizeAssignInfo.getDirectlyCustomer()),
						String.valueOf(orderBySizeAssignInfo.getOrdersource()), String.valueOf(AREAID) });
				boolean moveToFirst = cursor.moveToFirst();
				if (!moveToFirst) {
					long insert = db.insert("UserOrderInfoBySizeAssign", null, values);
					// A row id too large for int throws here and yields -1.
					result = new Integer(new StringBuilder().append(insert)
						.toString());
				}else{
					// The update has no product join, so it changes every row with these nine key
					// values, whatever its product.
					result = db.update("UserOrderInfoBySizeAssign", values, 
							"AREAID=? AND "
							+ "SUBORDERGOODSID=? AND "
							+ "ORDERDEPARTMENT=? AND "
							+ "STYLENO=?  AND "
							+ "ORDERMONTH=? AND "
							+ "SIZENAME=? AND "
							+ "OPERATOR=? AND " 
							+ "DIRECTLYCUSTOMER=? AND " 
							+ "ORDERSOURCE=?",
							new String[] { orderBySizeAssignInfo.getAreaID(),orderBySizeAssignInfo.getSubOrderGoodsId(),orderBySizeAssignInfo.getOrderDepartment(),orderBySizeAssignInfo.getStyleno(),orderBySizeAssignInfo.getOrderMonth(),orderBySizeAssignInfo.getSizeName(),orderBySizeAssignInfo.getOperator(),orderBySizeAssignInfo.getDirectlyCustomer(),orderBySizeAssignInfo.getOrdersource()});
				}
			} catch (Exception e) {
				e.printStackTrace();
				return result;
			} finally {
				this.closeDB();
			}
			return result;
		}
}
