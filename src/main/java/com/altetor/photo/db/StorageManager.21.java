package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.StoreItemInfo;
import com.altetor.photo.bean.ToatalStatisticsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理
 */
public class StorageManager {

    /**
     * These fields are static, so every StorageManager instance reads the same user context. They
     * must be set before any query runs.
     */
    private static String USERCODE;// 用户编号

    private static String AREAID;

    private static String ISINNER;// 是否是内勤

    private static String ISBUYER;// 是否是买手

    private static String SUPERCUSTOMERCODE;// 上级客户编号

    private static String SUBORDERGOODSID;
    private static Context mContext;
    private static SQLiteDatabase db;// 数据库底层命令操作类对象

    public List<ToatalStatisticsInfo> selectToatalStatisticsInfos(int type, boolean isAll) {
        // Every query method opens the shared static db through initDB and closes it in finally.
        // Calls therefore must not overlap on the same connection.
        initDB(mContext);
        List<ToatalStatisticsInfo> listinfo = new ArrayList<ToatalStatisticsInfo>();
        try {
            StringBuffer sql = new StringBuffer();
            // ISINNER is checked before ISBUYER, so a user flagged as both gets the internal-staff
            // query. If either field is null, equals throws, the catch swallows it, and the method
            // returns null.
            if (ISINNER.equals("1")) {
                // Internal staff aggregate over TopProductInfo joined to ProductInfo and group by
                // REMARK. REMARK is aliased to ORDERDEPARTMENT so the same row-reading code works
                // for every branch. orderPrice is the sum of price times quantity, cast to text.
                // For example, 2 items at 99.5 plus 1 item at 10 give "209.0".
                sql.append(" SELECT REMARK AS ORDERDEPARTMENT,count(distinct topinfo.styleno) AS skuCount,"
                        + "SUM(cast (QUANTITY AS INTEGER)) AS orderCount," +
                        "cast(SUM(cast (info.CLOTHINGPRICE AS DOUBLE) * CAST(QUANTITY AS DOUBLE)) AS TEXT) AS orderPrice,* FROM TopProductInfo as topinfo,ProductInfo as info" +
                        " WHERE topinfo.STYLENO=info.STYLENO  AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            } else if (ISBUYER.equals("1")) {
                sql.append("SELECT ORDERDEPARTMENT,count(distinct orderInfo.styleno) AS skuCount, SUM(orderInfo.QUANTITY) AS orderCount," +
                        "cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,* FROM ");
                // The text from getBuyerStoresList becomes the FROM source, and "as orderInfo" is
                // appended with no leading space. The returned text must therefore end in
                // whitespace or a closing parenthesis.
                sql.append(getBuyerStoresList());
                sql.append("as orderInfo ,ProductInfo as info WHERE orderInfo.styleno=info.styleno AND orderInfo.AREAID='" + AREAID
                        + "' AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' AND orderInfo.OPERATOR='"
                        + USERCODE + "' AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE
                        + "' AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            } else {
                sql.append("SELECT ORDERDEPARTMENT,count(distinct orderInfo.styleno) AS skuCount, SUM(orderInfo.QUANTITY) AS orderCount," +
                        "cast(SUM(cast (orderInfo.TOTALPRICE as INTEGER)) AS TEXT) AS orderPrice,* FROM OrderInfo as orderInfo , ProductInfo as info" +
                        " WHERE orderInfo.styleno=info.styleno AND orderInfo.AREAID='" + AREAID + "' AND orderInfo.SUBORDERGOODSID='"
                        + SUBORDERGOODSID + "' AND orderInfo.OPERATOR='" + USERCODE + "' AND orderInfo.DIRECTLYCUSTOMER='"
                        + SUPERCUSTOMERCODE + "' AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            }
            // type selects a category filter: 1 is clothing, 2 is footwear, 3 requires a non-empty
            // CHILDSEXNAME, and 4 requires a non-empty SIZECHILDNAME. Any other value adds no
            // filter.
            if (type == 1) {
                sql.append(" AND info.BIGKIND='服装' ");
            } else if (type == 2) {
                sql.append(" AND info.BIGKIND='鞋类' ");
            } else if (type == 3) {
                sql.append(" AND info.CHILDSEXNAME !='' AND info.CHILDSEXNAME IS NOT NULL ");
            } else if (type == 4) {
                sql.append(" AND info.SIZECHILDNAME !='' AND info.SIZECHILDNAME IS NOT NULL ");
            }
            // isAll has no effect for internal staff, who are always grouped by REMARK. For other
            // users, isAll removes the GROUP BY, so the aggregates collapse into a single totals
            // row.
            if (ISINNER.equals("1")) {
                sql.append(" GROUP BY REMARK");
            } else if (!isAll) {
                sql.append(" GROUP BY ORDERDEPARTMENT ");
            }
            System.out.println("sql===" + sql);
            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            // The loop stops before the last row, and the block after it reads that row, so each
            // row is added exactly once. On an empty result, reading after moveToFirst throws. The
            // exception is caught and null is returned instead of an empty list.
            while (!cursor.isLast()) {
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
                String skucount = cursor.getString(cursor.getColumnIndex("skuCount"));
                String ordercount = cursor.getString(cursor.getColumnIndex("orderCount"));
                String orderprice = cursor.getString(cursor.getColumnIndex("orderPrice"));
                ToatalStatisticsInfo info = new ToatalStatisticsInfo();
                info.setOrderdepartment(orderdepartment);
                info.setSkuCount(skucount);
                info.setOrderCount(ordercount);
                info.setOrderMoney(orderprice);
                listinfo.add(info);
                cursor.moveToNext();
            }
            String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
            String skucount = cursor.getString(cursor.getColumnIndex("skuCount"));
            String ordercount = cursor.getString(cursor.getColumnIndex("orderCount"));
            String orderprice = cursor.getString(cursor.getColumnIndex("orderPrice"));
            ToatalStatisticsInfo info = new ToatalStatisticsInfo();
            info.setOrderdepartment(orderdepartment);
            info.setSkuCount(skucount);
            info.setOrderCount(ordercount);
            info.setOrderMoney(orderprice);
            listinfo.add(info);
            return listinfo;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally runs after the return value is built, so all cursor data has already been
            // copied into the list before the database closes.
            closeDB();
        }
        return null;
    }

    /**
     * 买手根据加单返回的订单部，获取订单分别显示
     */
    public List<String> getUserOrderDepartments() {
        initDB(mContext);
        List<String> orderDepartments = new ArrayList<String>();
        try {
            StringBuffer sql = new StringBuffer();
            if (ISBUYER.equals("1")) {
                sql.append("SELECT ORDERDEPARTMENT FROM ");
                sql.append(getBuyerStoresList());
                sql.append(" as orderInfo ");
                sql.append(" WHERE orderInfo.AREAID='" + AREAID + "' ");
                sql.append(" AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
                sql.append(" AND orderInfo.OPERATOR='" + USERCODE + "' ");
                sql.append(" AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
            } else {
                sql.append("SELECT ORDERDEPARTMENT FROM OrderInfo ");
                // The table is named OrderInfo while the conditions use orderInfo. SQLite matches
                // table names case-insensitively, so both refer to the same table.
                sql.append(" WHERE orderInfo.AREAID='" + AREAID + "'");
                sql.append(" AND orderInfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "' ");
                sql.append(" AND orderInfo.OPERATOR='" + USERCODE + "' ");
                sql.append(" AND orderInfo.DIRECTLYCUSTOMER='" + SUPERCUSTOMERCODE + "' ");
            }
            // Grouping makes each order department appear once in the returned list.
            sql.append(" GROUP BY ORDERDEPARTMENT ");

            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
                orderDepartments.add(orderdepartment);
                cursor.moveToNext();
            }
            String orderdepartment = cursor.getString(cursor.getColumnIndex("ORDERDEPARTMENT"));
            orderDepartments.add(orderdepartment);
            return orderDepartments;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    /**
     * 返回固定的分组编码A1至A4
     */
    public void getAllPartitionCode(Handler mHandler) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();

        StoreItemInfo info = new StoreItemInfo();
        info.setStoreCode("A1");
        info.setStoreName("");
        mSelectedDataList.add(info);

        StoreItemInfo info2 = new StoreItemInfo();
        info2.setStoreCode("A2");
        info2.setStoreName("");
        mSelectedDataList.add(info2);

        StoreItemInfo info3 = new StoreItemInfo();
        info3.setStoreCode("A3");
        info3.setStoreName("");
        mSelectedDataList.add(info3);

        StoreItemInfo info4 = new StoreItemInfo();
        info4.setStoreCode("A4");
        info4.setStoreName("");
        mSelectedDataList.add(info4);
        // Message code 83 carries the list to the handler. The four fixed codes are sent without
        // touching the database.
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);

    }

    /**
     * 按REMARK分组查询TopProductInfo，返回SUBORDERGOODSID和REMARK列表
     */
    public void selectOrderActivityCode(Handler mHandler) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();
        initDB(mContext);// 开启数据库
        try {
            // AREAID is compared against ORDERGOODSID here. GROUP BY REMARK yields one row per
            // REMARK, and SQLite picks the SUBORDERGOODSID from one row of that group.
            String sql = "select * from TopProductInfo where ORDERGOODSID = '" + AREAID + "' GROUP BY REMARK";
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String ordercode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
                String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
                StoreItemInfo info = new StoreItemInfo();
                info.setStoreCode(ordercode);
                info.setStoreName(remark);
                mSelectedDataList.add(info);
                cursor.moveToNext();
            }
            String ordercode = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
            String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
            StoreItemInfo info = new StoreItemInfo();
            info.setStoreCode(ordercode);
            info.setStoreName(remark);
            mSelectedDataList.add(info);
        } catch (Exception e) {
            // On failure the handler receives two messages in order: 84 with no data, then 83 with
            // the rows read so far.
            Message msg = createMsg(84, null);
            mHandler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            closeDB();
        }
        // 失败时也会发送已查到的部分结果
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);
    }

    /**
     * 根据上级客户、城镇和零售商查询订货单位
     *
     * @param mHandler
     * @param townName   城镇名称，为空时不过滤
     * @param retailName 零售商名称，为空时不过滤
     */
    public void selectStoreListDc(Handler mHandler,
                                  String townName, String retailName) {
        List<StoreItemInfo> mSelectedDataList = new ArrayList<>();
        initDB(mContext);// 开启数据库
        try {
            StringBuffer strBuffer = new StringBuffer();
            List<String> args = new ArrayList<>();
            strBuffer.append("select * from userdataright where customcode = '" + SUPERCUSTOMERCODE
                    + "' AND ORDERGOODSID='" + AREAID + "' ");
            // Town and retailer filters are added only when non-empty. Each placeholder is
            // appended in the same order as its value in args, so the two must stay in step.
            if (!TextUtils.isEmpty(townName)) {
                strBuffer.append(" AND TOWNNAME=?");
                args.add(townName);
            }
            if (!TextUtils.isEmpty(retailName)) {
                strBuffer.append(" AND RETAILNAME=?");
                args.add(retailName);
            }
            // The list is ordered by BASEORDERUNITID, so the handler receives order units sorted
            // by code.
            strBuffer.append(" ORDER BY BASEORDERUNITID");
            Cursor cursor = db.rawQuery(strBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String ordercode = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID"));
                String remark = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
                StoreItemInfo info = new StoreItemInfo();
                info.setStoreCode(ordercode);
                info.setStoreName(remark);
                mSelectedDataList.add(info);
                cursor.moveToNext();
            }
            String ordercode = cursor.getString(cursor.getColumnIndex("BASEORDERUNITID"));
            String remark = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
            StoreItemInfo info = new StoreItemInfo();
            info.setStoreCode(ordercode);
            info.setStoreName(remark);
            mSelectedDataList.add(info);
        } catch (Exception e) {
            e.printStackTrace();
            // As in the method above, a failure sends 84 first and then 83 with the partial list.
            Message msg = createMsg(84, null);
            mHandler.sendMessage(msg);
        } finally {
            closeDB();
        }
        // 失败时也会发送已查到的部分结果
        Message msg = createMsg(83, mSelectedDataList);
        mHandler.sendMessage(msg);
    }

    /**
     * 查询买手选择的订单数量
     *
     * @param month 加单月份
     */
    public String selectSumOrderInfo(ProductInfo productInfo, String orderDetailsCode, String areaId,
                                     String orderdepartment, String usercode, String month) {
        initDB(mContext);
        String quantity = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("select r.QUANTITY from OrderInfo AS r,ProductInfo AS i WHERE i.STYLENO=r.STYLENO AND r.STYLENO=?"
                    + " AND r.SUBORDERGOODSID = ? AND r.AREAID = '" + AREAID
                    + "' AND r.ORDERDEPARTMENT = ? AND r.OPERATOR = '" + USERCODE
                    + "' AND r.ORDERMONTH = ? AND i.INFOORDERACTIVITYCODE='" + AREAID + "'");
            // The bound values follow the order of the ? marks: style number, orderDetailsCode,
            // order department, month. The areaId and usercode parameters are not used; the static
            // AREAID and USERCODE are used instead.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(productInfo.getStyleNo()),
                    String.valueOf(orderDetailsCode), String.valueOf(orderdepartment), String.valueOf(month)});
            cursor.moveToFirst();
            // Only the first matching row's QUANTITY is returned. When nothing matches, the read
            // throws and null is returned.
            quantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return quantity;
    }

    /**
     * 获取订单部名称
     */
    public String getOrderDepartmentName(String orderdepartment) {
        initDB(mContext);
        // The empty catch leaves this at "" when no row matches or the query fails.
        String orderDepartmentName = "";
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT BASEORDERUNITNAME FROM UserDataRight WHERE BASEORDERUNITID=?"
                    + "  AND ORDERGOODSID='" + AREAID + "' GROUP BY BASEORDERUNITNAME");
            // GROUP BY BASEORDERUNITNAME collapses duplicate names, and only the first name is
            // read.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(orderdepartment)});
            cursor.moveToFirst();
            orderDepartmentName = cursor.getString(cursor.getColumnIndex("BASEORDERUNITNAME"));
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return orderDepartmentName;
    }

    /**
     * 查询用户权限表，获取分组编码
     */
    public String getUserPartition() {
        initDB(mContext);
        String partitionCode = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT * FROM UserDataRight ");
            sql.append(" WHERE ORDERGOODSID='" + AREAID + "' ");
            sql.append(" AND CUSTOMCODE='" + SUPERCUSTOMERCODE + "' GROUP BY PARTITIONCODE");
            Cursor cursor = db.rawQuery(sql.toString(), null);
            cursor.moveToFirst();
            // Only the first PARTITIONCODE group is returned. The result is null when the user has
            // no matching rows.
            partitionCode = cursor.getString(cursor.getColumnIndex("PARTITIONCODE"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return partitionCode;
    }

    /**
     * 根据加单码和分组编码查询货点名称
     */
    public List<String> getUserStores(String partitionCode) {
        // A null or empty code returns null before the database is opened. This means the check
        // below always passes and the PARTITIONCODE filter is always applied.
        if (TextUtils.isEmpty(partitionCode)) {
            return null;
        }
        initDB(mContext);
        List<String> storias = new ArrayList<>();
        try {
            StringBuffer sql = new StringBuffer();
            List<String> args = new ArrayList<>();
            sql.append(" SELECT * FROM ProductsStoresGroupRule ");
            sql.append(" WHERE ORDERACTIVITYCODE='" + AREAID + "' ");
            if (partitionCode != null && !partitionCode.equals("")) {
                sql.append(" AND PARTITIONCODE=? ");
                args.add(partitionCode);
            }
            // Grouping gives one entry per store group name.
            sql.append(" GROUP BY STOREGROUPNAME");
            System.out.println("========quantity=====" + sql);
            Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String storeGroupName = cursor.getString(cursor.getColumnIndex("STOREGROUPNAME"));
                storias.add(storeGroupName);
                cursor.moveToNext();
            }
            String storeGroupName = cursor.getString(cursor.getColumnIndex("STOREGROUPNAME"));
            storias.add(storeGroupName);
            return storias;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    /**
     * 根据分组名称和货点名称获取大类和性别
     */
    public List<ProductInfo> getUserBigKindAndGender(String storeGroupName, String partitionCode) {
        initDB(mContext);
        List<ProductInfo> infos = new ArrayList<>();
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT wallrule.SpartName as bigkind,wallrule.gendername AS gender FROM ");
            // The text from getUserCategoryByWall is used as a table source. It must expose
            // SpartName, gendername, SIDINGWALLNAME and partitioncode columns.
            sql.append(getUserCategoryByWall());
            sql.append(" AS wallrule,ProductsStoresGroupRule AS stores WHERE wallrule.SIDINGWALLNAME=stores.SIDINGWALLNAME");
            sql.append(" AND stores.STOREGROUPNAME=? AND stores.ORDERACTIVITYCODE='" + AREAID
                    + "' AND stores.PARTITIONCODE=? ");
            // Grouping on SpartName and gendername returns each category and gender pair once.
            sql.append(" AND wallrule.partitioncode=? GROUP BY wallrule.SpartName,wallrule.gendername");
            // partitionCode is bound twice: once for the stores table and once for the wall rule.
            // Both tables must therefore share the same partition.
            Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(storeGroupName),
                    String.valueOf(partitionCode), String.valueOf(partitionCode)});
            cursor.moveToFirst();
            while (!cursor.isLast()) {
                String bigkind = cursor.getString(cursor.getColumnIndex("bigkind"));
                String gender = cursor.getString(cursor.getColumnIndex("gender"));
                ProductInfo info = new ProductInfo();
                info.setBigKind(bigkind);
                info.setGender(gender);
                infos.add(info);
                cursor.moveToNext();
            }
            String bigkind = cursor.getString(cursor.getColumnIndex("bigkind"));
            String gender = cursor.getString(cursor.getColumnIndex("gender"));
            ProductInfo info = new ProductInfo();
            info.setBigKind(bigkind);
            info.setGender(gender);
            infos.add(info);
            return infos;
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return null;
    }
}
