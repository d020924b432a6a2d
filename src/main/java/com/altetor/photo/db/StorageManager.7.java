package com.altetor.photo.db;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;

import java.util.ArrayList;

/**
 * Runs queries that join ProductInfo with OrderInfo and send the results to a Handler as message
 * 16, or message 17 on failure or a missing department.
 */
public class StorageManager {
    /**
     * mContext is passed to initDB on every query, so it must be set before any select method is
     * called.
     */
    private static Context mContext;
    /**
     * 所需查询的字段
     */
    private static String USERCODE;
    private static String SUPERCUSTOMERCODE;
    private static String SUBORDERGOODSID;
    private static String AREAID;

    /**
     * Shared static database, opened by initDB at the start of each query and closed by closeDB in
     * each finally block.
     */
    private static SQLiteDatabase db;

    /**
     * Loads products joined with their orders for the current area, sub-order, operator,
     * department and customer, one per style number, and posts them as message 16.
     */
    public void selectSumorderinfos(String infoActivityCode, String userCode, String orderStyle, String orderDepartment, String directlyCustomer, int sort, Handler handler) {
        initDB(mContext);
        // An empty or null department skips the query and sends only 17.
        if (TextUtils.isEmpty(orderDepartment)) {
            handler.sendMessage(createMsg(17, null));
        } else {
            ArrayList<ProductInfo> list = new ArrayList<ProductInfo>();
            try {
                // 查询条件以参数绑定
                ArrayList<String> args = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT DISTINCT * FROM ");
                sb.append("ProductInfo");
                sb.append(" AS i,");
                sb.append("OrderInfo");
                // Every bound value below comes from the static fields except orderDepartment. The
                // parameters infoActivityCode, userCode, orderStyle and directlyCustomer are not
                // read here.
                sb.append(" AS r WHERE i.styleno = r.styleno AND r.AREAID = ?");
                args.add(String.valueOf(AREAID));
                sb.append(" AND r.SUBORDERGOODSID = ?");
                args.add(String.valueOf(SUBORDERGOODSID));
                sb.append(" AND r.OPERATOR = ?");
                args.add(String.valueOf(USERCODE));
                sb.append(" AND r.ORDERDEPARTMENT = ?");
                args.add(orderDepartment);
                sb.append(" AND r.DIRECTLYCUSTOMER = ?");
                args.add(String.valueOf(SUPERCUSTOMERCODE));
                sb.append(" AND i.INFOORDERACTIVITYCODE=");
                // The trailing space keeps "GROUP BY" apart from the placeholder when the two
                // strings are joined.
                sb.append("? ");
                // This binds AREAID, not infoActivityCode, to the activity code placeholder. The
                // order of args.add calls must match the order of the "?" marks.
                args.add(String.valueOf(AREAID));
                String sql = sb.toString();
                // There is no ORDER BY here, so row order is whatever SQLite returns for the
                // grouping.
                sql = sql + "GROUP BY i.STYLENO";
                System.out.println("sql=qqqqqqqqq==" + sql);
                // The argument array follows the order in which args were added.
                Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
                // The cursor is not closed in this method, and only closeDB runs in finally.
                cursor.moveToFirst();
                // The loop stops on the last row without reading it, so the block after the loop
                // reads that final row and adds it; each matching style therefore appears once in
                // the list.
                while (!cursor.isLast()) {
                    String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                    String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                    String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                    String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                    String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                    String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                    String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                    String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                    String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                    String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                    String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                    String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                    String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                    String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                    String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                    String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));


                    ProductInfo product = new ProductInfo();
                    product.setStyleNo(styleNo);
                    product.setBigKind(bigkind);
                    product.setSmallKind(smallkind);
                    product.setClassType(classType);
                    product.setGender(gender);
                    product.setSeason(season);
                    product.setColor(color);
                    product.setClothingPrice(clothingPrice);
                    product.setProductName(productName);
                    product.setBargainDate(bargainDate);
                    product.setUnit(unit);
                    product.setOrderStartDate(orderStartDate);
                    product.setBargainMonth(bargainMonth);
                    product.setQuantity(quantity);
                    product.setTempletType(templetType);
                    product.setSizeGroup(sizeGroup);
                    product.setOrderDepartment(orderdepartment);
                    list.add(product);

                    cursor.moveToNext();
                }
                // This reads whatever row the cursor is on after the loop. For three rows, the
                // loop adds rows one and two and this adds row three.
                String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));


                ProductInfo product = new ProductInfo();
                product.setStyleNo(styleNo);
                product.setBigKind(bigkind);
                product.setSmallKind(smallkind);
                product.setClassType(classType);
                product.setGender(gender);
                product.setSeason(season);
                product.setColor(color);
                product.setClothingPrice(clothingPrice);
                product.setProductName(productName);
                product.setBargainDate(bargainDate);
                product.setUnit(unit);
                product.setOrderStartDate(orderStartDate);
                product.setBargainMonth(bargainMonth);
                product.setQuantity(quantity);
                product.setTempletType(templetType);
                product.setSizeGroup(sizeGroup);
                product.setOrderDepartment(orderdepartment);

                list.add(product);

            } catch (Exception e) {
                // The exception is only printed. The caller learns of it through message 17.
                e.printStackTrace();
                handler.sendMessage(createMsg(17, null));
            } finally {
                // The database is closed on both success and failure, so the next call must reopen
                // it through initDB.
                closeDB();
            }
            // This runs after the finally block whether or not the try succeeded, so after a
            // failure the handler gets 17 and then 16 with whatever rows were added before the
            // exception.
            handler.sendMessage(createMsg(16, list));
        }
    }

    /**
     * Like selectSumorderinfos, but it drops rows whose quantity is null or '0', can filter by a
     * partial style number, and can sort. The type parameter is not read.
     */
    public void selectOrderInfos(String infoActivityCode, String userCode, String orderStyle, String orderDepartment, String directlyCustomer, int sort, Handler handler, int type, String styleno) {
        initDB(mContext);
        // An empty or null department sends only 17 and runs no query.
        if (TextUtils.isEmpty(orderDepartment)) {
            handler.sendMessage(createMsg(17, null));
        } else {
            ArrayList<ProductInfo> list = new ArrayList<>();
            try {
                // 查询条件以参数绑定
                ArrayList<String> args = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT DISTINCT * FROM ");
                sb.append("ProductInfo");
                sb.append(" AS i,");
                sb.append("OrderInfo");
                sb.append(" AS r WHERE i.styleno = r.styleno AND r.AREAID = ?");
                args.add(String.valueOf(AREAID));
                sb.append(" AND r.SUBORDERGOODSID = ?");
                args.add(String.valueOf(SUBORDERGOODSID));
                sb.append(" AND r.OPERATOR = ?");
                args.add(String.valueOf(USERCODE));
                sb.append(" AND r.ORDERDEPARTMENT = ?");
                args.add(orderDepartment);
                sb.append(" AND r.DIRECTLYCUSTOMER = ?");
                args.add(String.valueOf(SUPERCUSTOMERCODE));
                sb.append(" AND i.INFOORDERACTIVITYCODE=");
                sb.append("?");
                // This binds AREAID, not infoActivityCode, to the activity code placeholder. Each
                // args.add must stay in the same order as its "?" in the SQL.
                args.add(String.valueOf(AREAID));
                // QUANTITY is compared with the text '0', so only rows whose stored value matches
                // that text are dropped.
                sb.append(" AND QUANTITY is not null AND QUANTITY!='0' ");//去货号数量为0的
                // An empty or null styleno adds no filter, so every style passing the other
                // conditions is returned.
                if (styleno != null && !styleno.equals("")) {
                    sb.append(" AND i.STYLENO like ? ");
                    // The style number is wrapped in "%" so it matches anywhere inside STYLENO,
                    // and it is bound, not joined into the SQL.
                    args.add("%" + styleno + "%");
                }
                //分组--使得每个货号只有一条数据
                sb.append(" GROUP BY i.STYLENO");
                // Sort 1 orders by style number, 2 by quantity descending, and 3 by TOTALPRICE
                // descending. Any other value adds no ORDER BY.
                if (sort == 1)
                    sb.append(" ORDER BY STYLENO");
                else if (sort == 2)
                    sb.append(" ORDER BY QUANTITY DESC");
                else if (sort == 3)
                    sb.append(" ORDER BY TOTALPRICE DESC");
                String sql = sb.toString();
                System.out.println("sql===" + sql);
                // Arguments bind in the order they were added, including the optional style filter
                // last.
                Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
                cursor.moveToFirst();
                // The loop leaves the last row to the block after it, which adds it, so a result
                // of N rows still yields N products.
                while (!cursor.isLast()) {
                    String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                    String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                    String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                    String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                    String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                    String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                    String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                    String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                    String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                    String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                    String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                    String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                    String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                    String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                    String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                    String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

                    ProductInfo product = new ProductInfo();
                    product.setStyleNo(styleNo);
                    product.setBigKind(bigkind);
                    product.setSmallKind(smallkind);
                    product.setClassType(classType);
                    product.setGender(gender);
                    product.setSeason(season);
                    product.setColor(color);
                    product.setClothingPrice(clothingPrice);
                    product.setProductName(productName);
                    product.setBargainDate(bargainDate);
                    product.setUnit(unit);
                    product.setOrderStartDate(orderStartDate);
                    product.setBargainMonth(bargainMonth);
                    product.setQuantity(quantity);
                    product.setTempletType(templetType);
                    product.setSizeGroup(sizeGroup);
                    product.setOrderDepartment(orderdepartment);
                    list.add(product);

                    cursor.moveToNext();
                }
                // This reads the row the cursor was left on once isLast() turned true. For three
                // grouped styles, the loop adds two and this adds the third.
                String styleNo = cursor.getString(cursor.getColumnIndex("STYLENO"));
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String clothingPrice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));
                String productName = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));
                int quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String templetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));

                ProductInfo product = new ProductInfo();
                product.setStyleNo(styleNo);
                product.setBigKind(bigkind);
                product.setSmallKind(smallkind);
                product.setClassType(classType);
                product.setGender(gender);
                product.setSeason(season);
                product.setColor(color);
                product.setClothingPrice(clothingPrice);
                product.setProductName(productName);
                product.setBargainDate(bargainDate);
                product.setUnit(unit);
                product.setOrderStartDate(orderStartDate);
                product.setBargainMonth(bargainMonth);
                product.setQuantity(quantity);
                product.setTempletType(templetType);
                product.setSizeGroup(sizeGroup);
                product.setOrderDepartment(orderdepartment);

                list.add(product);

            } catch (Exception e) {
                // The exception is printed and reported to the handler as 17.
                e.printStackTrace();
                handler.sendMessage(createMsg(17, null));
            } finally {
                // Runs on every path through the try, so the shared db is closed after each query.
                closeDB();
            }
            // This is sent after the finally block even when the catch has already sent 17, so a
            // failed query is followed by 16 carrying the partly filled list.
            handler.sendMessage(createMsg(16, list));
        }
    }


}
