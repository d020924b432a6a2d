package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.altetor.photo.bean.OrderInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.bean.ResultBeans.BuyItem;
import com.altetor.photo.bean.ResultBeans.ChildSexItem;
import com.altetor.photo.bean.ResultBeans.ChildSizeItem;
import com.altetor.photo.bean.ResultBeans.MiddleKindItem;
import com.altetor.photo.bean.ResultBeans.OrderMonthItem;
import com.altetor.photo.bean.ResultBeans.PopItem;
import com.altetor.photo.bean.ResultBeans.SeriesItem;
import com.altetor.photo.bean.ResultBeans.SexItem;
import com.altetor.photo.bean.ResultBeans.SmallKindItem;
import com.altetor.photo.bean.ResultBeans.StatusItem;

import java.util.ArrayList;

/**
 * 本地数据库的所有操作类
 *  
 */
public class StorageManager {
	
	
	private static SQLiteDatabase db;
	private static Context mContext;
	private static String AREAID;
	private static String SUBORDERGOODSID;
	
	
	

	/**
	 * 获取搜索条件
	 * @param bigKind 
	 * @return
	 */
	public ArrayList<SeriesItem> getSeriesItemsForAMark(String bigKind) {
		initDB(mContext);
		ArrayList<SeriesItem> list=new ArrayList<ResultBeans.SeriesItem>();
		SeriesItem firstItem=new SeriesItem();
		firstItem.show="全部系列";
		list.add(firstItem);
		try{
			ArrayList<String> args=new ArrayList<String>();
			StringBuffer sBuffer=new StringBuffer("SELECT CLASSTYPE FROM ");
			// The main table name comes from getUserCategory() and is joined straight into the
			// SQL. Only the filter values below are bound through ? placeholders.
			sBuffer.append(getUserCategory());
			sBuffer.append(" AS info, ProductMarksAInfo as ainfo WHERE info.STYLENO = ainfo.PRODUCTCODE");
			sBuffer.append(" AND ainfo.AREAID=? ");
			// The order of entries in args must follow the order of the ? marks in sBuffer. AREAID
			// and SUBORDERGOODSID are appended right after their clauses for that reason.
			args.add(String.valueOf(AREAID));
			sBuffer.append(" AND ainfo.SUBORDERGOODSID=?");
			args.add(String.valueOf(SUBORDERGOODSID));
			// An empty or null bigKind adds no BIGKIND clause, so the result covers all big kinds.
			if( bigKind!=null&&!bigKind.equals("")&&bigKind.length()>0){
				sBuffer.append(" AND BIGKIND=? ");
				args.add(bigKind);
			}
			sBuffer.append(" GROUP BY CLASSTYPE");
			Cursor c=db.rawQuery(sBuffer.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			// The loop reads every row except the last; the row the cursor stops on is read once
			// more after the loop. If the query returns no rows, the read after moveToFirst
			// throws. The catch then leaves only the leading "全部系列" entry in the list.
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
				SeriesItem item=new SeriesItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
			SeriesItem item=new SeriesItem();
			item.show=stString;
			list.add(item);
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			// closeDB runs on success and on failure, so each call opens and closes its own
			// connection through initDB.
			closeDB();
		}
		return list;
	}


	/**
	 * 获取系列
	 * @param bigkind
	 * @return
	 */
	public ArrayList<SeriesItem> getSeriess(String bigkind){
		initDB(mContext);
		ArrayList<SeriesItem> list=new ArrayList<ResultBeans.SeriesItem>();
		try{
			// Unlike getSeriesItemsForAMark, there is no leading "all" entry, and bigkind is
			// always bound. A null bigkind is therefore matched as the text "null".
			String sql="select CLASSTYPE from ProductInfo where BIGKIND=? AND INFOORDERACTIVITYCODE=? group by CLASSTYPE";
			
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(bigkind),String.valueOf(AREAID)});
			c.moveToFirst();
			// This uses the same last-row pattern as getSeriesItemsForAMark. With no rows, the
			// method returns an empty list.
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
				SeriesItem item=new SeriesItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CLASSTYPE"));
			SeriesItem item=new SeriesItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		
		return list;
	}
	/**
	 *获取中分类
	 * @param bigkind
	 * @return
	 */
	public ArrayList<MiddleKindItem> getMiddleKind(String bigkind){
		initDB(mContext);
		ArrayList<MiddleKindItem> list=new ArrayList<ResultBeans.MiddleKindItem>();
		try{
			String sql="select MIDDLEKIND from ProductInfo where BIGKIND=? AND INFOORDERACTIVITYCODE=? group by MIDDLEKIND";
			
			// Bind order is BIGKIND and then INFOORDERACTIVITYCODE, which carries AREAID.
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(bigkind),String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("MIDDLEKIND"));
				MiddleKindItem item=new MiddleKindItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("MIDDLEKIND"));
			MiddleKindItem item=new MiddleKindItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 * 获得小分类
	 * @return
	 */
	public ArrayList<SmallKindItem> getsmallKindItems(String bigKind,String classType){
		initDB(mContext);
		ArrayList<SmallKindItem> list=new ArrayList<ResultBeans.SmallKindItem>();
		SmallKindItem firstItem=new SmallKindItem();
		firstItem.show="全部小类";
		list.add(firstItem);
		try{
			ArrayList<String> args=new ArrayList<String>();
			StringBuffer sBuffer=new StringBuffer("SELECT SMALLKIND FROM ");
			sBuffer.append(getUserCategory());
			// The right-side columns are tested in WHERE, so rows with no ProductRight match are
			// dropped. The LEFT JOIN therefore returns only matched rows.
			sBuffer.append(" AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO WHERE right.SUBORDERGOODSID = ? AND right.AREAID=? ");
			args.add(String.valueOf(SUBORDERGOODSID));
			args.add(String.valueOf(AREAID));
			if(bigKind!=null&&!bigKind.equals("")&&bigKind.length()>0){
				sBuffer.append(" AND BIGKIND=?");
				args.add(bigKind);
			}
			if(classType!=null&&!classType.equals("")&&classType.length()>0){
				sBuffer.append(" AND CLASSTYPE=?");
				args.add(classType);
			}
			// AREAID is bound twice: once for right.AREAID and once here for
			// INFOORDERACTIVITYCODE. The args order must keep matching the placeholders.
			sBuffer.append(" AND INFOORDERACTIVITYCODE=? ");
			args.add(String.valueOf(AREAID));
			sBuffer.append(" GROUP BY SMALLKIND");
			Cursor c=db.rawQuery(sBuffer.toString(), args.toArray(new String[0]));
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("SMALLKIND"));
				SmallKindItem item=new SmallKindItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("SMALLKIND"));
			SmallKindItem item=new SmallKindItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 *获取性别
	 * @return
	 */
	public ArrayList<SexItem> getSexItems(){
		initDB(mContext);
		ArrayList<SexItem> list=new ArrayList<ResultBeans.SexItem>();
		SexItem firstItem=new SexItem();
		firstItem.show="不限";
		list.add(firstItem);
		try{
			// The list opens with "不限" as a no-filter choice, followed by each distinct GENDER
			// value for the current AREAID.
			String sql="SELECT GENDER FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY GENDER";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("GENDER"));
				SexItem item=new SexItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("GENDER"));
			SexItem item=new SexItem();
			item.show=stString;
			list.add(item);
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	/**
	 * 获取性别
	 * @return
	 */
	public ArrayList<SexItem> getSexs(){
		// This is the same query as getSexItems but without the leading "不限" entry.
		initDB(mContext);
		ArrayList<SexItem> list=new ArrayList<ResultBeans.SexItem>();
		try{
			String sql="select GENDER from ProductInfo WHERE INFOORDERACTIVITYCODE=? group by GENDER"; 
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("GENDER"));
				SexItem item=new SexItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("GENDER"));
			SexItem item=new SexItem();
			item.show=stString;
			list.add(item);
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	/**
	 * 获取是否订购
	 * @return
	 */
	public ArrayList<BuyItem> getBuyItems(){
		initDB(mContext);
		ArrayList<BuyItem> list=new ArrayList<ResultBeans.BuyItem>();
		// These entries are fixed; no query runs. The open and close of the database have no
		// effect on the result.
		BuyItem firstItem=new BuyItem();
		firstItem.show="不限";
		list.add(firstItem);
		
		BuyItem secondItem=new BuyItem();
		secondItem.show="已订购";
		list.add(secondItem);
		
		BuyItem thirdItem=new BuyItem();
		thirdItem.show="未订购";
		list.add(thirdItem);
		
		closeDB();
		return list;
	}
	
	/**
	 * 获得童装性别
	 * @return
	 */
	public ArrayList<ChildSexItem> getChildSexItems(){
		initDB(mContext);
		ArrayList<ChildSexItem> list=new ArrayList<ResultBeans.ChildSexItem>();
		ChildSexItem firstItem=new ChildSexItem();
		firstItem.show="不限";
		// The value "-1" marks the no-filter choice. The entries read from the database get only
		// show, with value left unset.
		firstItem.value="-1";
		list.add(firstItem);
		try{
			String sql="SELECT CHILDSEXCODE,CHILDSEXNAME FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY CHILDSEXNAME";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				// The query groups by CHILDSEXNAME, so each name appears once. CHILDSEXCODE is
				// selected but never read.
				String stString=c.getString(c.getColumnIndex("CHILDSEXNAME"));
				// Both empty names and the literal text "null" are skipped. This applies to the
				// in-loop rows and to the last row read after the loop.
				if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
					ChildSexItem item=new ChildSexItem();
					item.show=stString;
					list.add(item);
				}
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("CHILDSEXNAME"));
			if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
				ChildSexItem item=new ChildSexItem();
				item.show=stString;
				list.add(item);
			}
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
		
	}
	
	/**
	 * 获得童装尺码
	 * @return
	 */
	public ArrayList<ChildSizeItem> getChildSizeItems(){
		initDB(mContext);
		ArrayList<ChildSizeItem> list=new ArrayList<ResultBeans.ChildSizeItem>();
		ChildSizeItem firstItem=new ChildSizeItem();
		firstItem.show="不限";
		firstItem.value="-1";
		list.add(firstItem);
		try{
			String sql="SELECT SIZECHILDCODE,SIZECHILDNAME FROM "
					+"ProductInfo "
					+" WHERE INFOORDERACTIVITYCODE=? GROUP BY SIZECHILDNAME";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				// The query groups by SIZECHILDNAME, so each size name appears once. SIZECHILDCODE
				// is selected but never read.
				String stString=c.getString(c.getColumnIndex("SIZECHILDNAME"));
				if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
					ChildSizeItem item=new ChildSizeItem();
					item.show=stString;
					list.add(item);
				}
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("SIZECHILDNAME"));
			if(!TextUtils.isEmpty(stString)&&!"null".equals(stString)){
				ChildSizeItem item=new ChildSizeItem();
				item.show=stString;
				list.add(item);
			}
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	/**
	 * 获取Pop
	 * @return
	 */
	public ArrayList<PopItem> getPopItems(){
		initDB(mContext);
		ArrayList<PopItem> list=new ArrayList<ResultBeans.PopItem>();
		// These are fixed choices with no query behind them.
		PopItem firstItem=new PopItem();
		firstItem.show="不限";
		list.add(firstItem);
		
		PopItem secondItem=new PopItem();
		secondItem.show="TOP款";
		list.add(secondItem);
		
		PopItem thirdItem=new PopItem();
		thirdItem.show="POP色";
		list.add(thirdItem);
		
		closeDB();
		return list;
	}
	
	
	/**
	 * 获取状态条件
	 * @return
	 */
	public ArrayList<StatusItem>  getStatusItems(){
		initDB(mContext);
		ArrayList<StatusItem> statusItems=new ArrayList<ResultBeans.StatusItem>();
		// The status choices are fixed: "不限", the grades A to D, and "不订购", in that order.
		StatusItem firstItem=new StatusItem();  
		firstItem.show="不限";
		statusItems.add(firstItem);
		StatusItem secondItem=new StatusItem();
		secondItem.show="A";
		statusItems.add(secondItem);
		StatusItem thirdItem=new StatusItem();
		thirdItem.show="B";
		statusItems.add(thirdItem);
		StatusItem forthItem=new StatusItem();
		forthItem.show="C";
		statusItems.add(forthItem);
		StatusItem fifthItem=new StatusItem();
		fifthItem.show="D";
		statusItems.add(fifthItem);
		StatusItem sixthItem=new StatusItem();
		sixthItem.show="不订购";
		statusItems.add(sixthItem);
		
		closeDB();
		return statusItems;
	}
	
	
	/**
	 * 获取订货月份
	 * @return
	 */
	public ArrayList<OrderMonthItem> getOrderMonthItems(){
		initDB(mContext);
		ArrayList<OrderMonthItem> list=new ArrayList<OrderMonthItem>();
		OrderMonthItem firstItem=new OrderMonthItem();
		firstItem.show="不限";
		list.add(firstItem);
		try{
			// substr(bargainmonth,1,6) keeps the first six characters; for example, "20240315"
			// becomes "202403". Grouping is on the full BARGAINMONTH, while distinct removes
			// repeated six-character results.
			String sql="SELECT distinct substr(bargainmonth,1,6) AS resultBargainMonth FROM listdaterule "
					+" WHERE AREAID=? GROUP BY BARGAINMONTH ORDER BY BARGAINMONTH";
			Cursor c=db.rawQuery(sql, new String[]{String.valueOf(AREAID)});
			c.moveToFirst();
			while(!c.isLast()){
				String stString=c.getString(c.getColumnIndex("resultBargainMonth"));
				OrderMonthItem item=new OrderMonthItem();
				item.show=stString;
				list.add(item);
				c.moveToNext();
			}
			String stString=c.getString(c.getColumnIndex("resultBargainMonth"));
			OrderMonthItem item=new OrderMonthItem();
			item.show=stString;
			list.add(item);
			
		}		
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			closeDB();
		}
		return list;
	}
	
	
	/**
	 * 新增或更新订单
	 * @return 新增时为新行号，更新时为更新行数，失败为-1
	 */
	public int insertOrUpdataOrder(OrderInfo orderInfo){
		try{
			initDB(mContext);
			
			ContentValues cv=new ContentValues();
			cv.put("AREAID", orderInfo.getAreaId());
			cv.put("SUBORDERGOODSID", orderInfo.getSubOrdergoodsId());
			cv.put("ORDERDEPARTMENT", orderInfo.getOrderDepartment());
			cv.put("OPERATOR", orderInfo.getOperator());
			cv.put("DIRECTLYCUSTOMER", orderInfo.getDirectlyCustomer());
			cv.put("ORDERSOURCE", orderInfo.getOrderSource());
			cv.put("STYLENO", orderInfo.getStyleNo());
			cv.put("ORDERMONTH", orderInfo.getOrderMonth());
			cv.put("QUANTITY", orderInfo.getQuantity());
			
			cv.put("TOTALPRICE", orderInfo.getTotalPrice());
			cv.put("STATUS", orderInfo.getStatus());
			// Every lookup argument goes through String.valueOf, so a null field is matched as the
			// literal text "null".
			String sql="SELECT distinct * FROM "
					+"OrderInfo AS r,ProductInfo AS i"
					+" WHERE i.STYLENO=r.STYLENO AND " 
					+" r.AREAID=? "
					+" AND r.SUBORDERGOODSID=? "
					+" AND r.ORDERDEPARTMENT=? "
					+" AND r.OPERATOR=? "
					+" AND r.DIRECTLYCUSTOMER=? "
					+" AND r.STYLENO =? "
					+" AND r.ORDERMONTH=? "
					
					+" AND i.INFOORDERACTIVITYCODE=? ";
			Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(orderInfo.getAreaId()),String.valueOf(orderInfo.getSubOrdergoodsId()),
					String.valueOf(orderInfo.getOrderDepartment()),String.valueOf(orderInfo.getOperator()),
					String.valueOf(orderInfo.getDirectlyCustomer()),String.valueOf(orderInfo.getStyleNo()),
					String.valueOf(orderInfo.getOrderMonth()),String.valueOf(AREAID)});
			// An existing row is matched on the seven order key columns plus a join to ProductInfo
			// under the current AREAID. Insert happens only when that joined query finds nothing;
			// otherwise the update below uses the same seven keys without the join.
			if(!cursor.moveToFirst()){
				long insert=db.insert("OrderInfo", null, cv);
				// The row id from insert is a long, so it goes through a string to reach an int.
				// Insert reports failure as -1, which matches this method's own failure value.
				return Integer.valueOf(new StringBuilder(String.valueOf(insert)).toString());
			}else{
				// The update's WHERE arguments are passed as the raw getters, not through
				// String.valueOf as in the query above. So a null key here goes into the argument
				// array as null, not as the text "null".
				int count=db.update("OrderInfo", cv, " AREAID=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND " +
						"DIRECTLYCUSTOMER=? AND STYLENO=? AND ORDERMONTH=?", new String[]{orderInfo.getAreaId(),orderInfo.getSubOrdergoodsId(),orderInfo.getOrderDepartment(),orderInfo.getOperator(),orderInfo.getDirectlyCustomer(),orderInfo.getStyleNo(),orderInfo.getOrderMonth()});
				return count;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			closeDB();
		}
		// This is reached only when an exception was caught. A successful insert or update has
		// already returned.
		return -1;
	}


	
}
