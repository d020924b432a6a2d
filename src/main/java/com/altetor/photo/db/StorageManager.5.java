package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;

/**
 * Every method opens the database on entry and closes it before returning, so no cursor or handle
 * outlives a call; all filters come from the static AREAID and SUBORDERGOODSID fields, shared by
 * every instance.
 */
public class StorageManager {

    private static String AREAID;
    private static String SUBORDERGOODSID;
    private static SQLiteDatabase db;
    private static Context mContext;

    public long insertNewProductInfo(ProductInfo productInfo) {

        initDB(mContext);
        ContentValues values = new ContentValues();
        values.put("_id", productInfo.getUniqueID());
        values.put("STYLENO", productInfo.getStyleNo()); // 商品款号

        values.put("BIGKIND", productInfo.getBigKind()); // 大类
        values.put("SMALLKIND", productInfo.getSmallKind()); // 小类

        values.put("CLASSTYPE", productInfo.getClassType());
        values.put("GENDER", productInfo.getGender());
        values.put("SEASON", productInfo.getSeason());
        values.put("COLOR", productInfo.getColor());
        values.put("CLOTHINGPRICE", productInfo.getClothingPrice());
        values.put("PRODUCTNAME", productInfo.getProductName());
        values.put("UNIT", productInfo.getUnit());
        values.put("BARGAINMONTH", productInfo.getBargainMonth());
        values.put("BARGAINDATE", productInfo.getBargainDate());
        values.put("ORDERSTARTDATE", productInfo.getOrderStartDate());
        values.put("ORDERENDDATE", productInfo.getOrderEndDate());
        values.put("SIZEGROUP", productInfo.getSizeGroup());
        // insert returns -1 when the row can't be written, for example on a duplicate _id, and the
        // caller gets that value unchanged.
        long ret = db.insert("Productinfo", null, values);
        closeDB();
        return ret;
    }

    public long deleteProductInfo(ProductInfo productInfo) {
        initDB(mContext);
        // The key is the unique ID as text; the return value is the number of rows deleted, 0 when
        // no row matches.
        long ret = db.delete("Productinfo", "_id=?", new String[]{
                String.valueOf(productInfo.getUniqueID())});
        closeDB();
        return ret;
    }

    /*
     * 删除产品信息表数据
     */
    public int deleteProductInfoTable() {

        initDB(mContext);
        // Deletes only rows for the current AREAID; if AREAID is null the binding fails before
        // anything is deleted.
        int ret = db.delete("ProductInfo", "INFOORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除产品属性表数据
     */
    public int deleteProductAttributeTable() {

        initDB(mContext);
        int ret = db.delete("ProductAttribute", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除通用产品表数据
     */
    public int deleteCommonProductOrderTable() {

        initDB(mContext);
        int ret = db.delete("CommonProductOrder", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除商品权限表数据
     */
    public int deleteProductRightTable() {

        initDB(mContext);
        int ret = db.delete("ProductRight", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除日期规则表数据
     */
    public int deletelisteDateRuleTable() {

        initDB(mContext);
        int ret = db.delete("ListDateRule", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除用户权限表数据
     */
    public int deleteUserDataRightTable() {

        initDB(mContext);
        // This table is matched on ORDERGOODSID, yet it is also given the AREAID value.
        int ret = db.delete("UserDataRight", "ORDERGOODSID=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除客户权限表数据
     */
    public int deleteCustomerRightTable() {

        initDB(mContext);
        int ret = db.delete("CustomerRight", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除尺码表数据
     */
    public int deleteFactSizeTable() {

        initDB(mContext);
        int ret = db.delete("FactSize", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除搭配推荐表数据
     */
    public int deleteMatchSkuInfoTable() {

        initDB(mContext);
        int ret = db.delete("MatchSkuInfo", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除侧墙商品表数据
     */
    public int deleteSideWallProductTable() {

        initDB(mContext);
        int ret = db.delete("ProductsWallRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除系统尺码分配表数据
     */
    public int deleteSystemSizeAssignTable() {

        initDB(mContext);
        int ret = db.delete("SystemSizeAssign", "AREAID=?", new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除门店侧墙规则表
     */
    public int deleteStoreGroupSidingWallTable() {

        initDB(mContext);
        int ret = db.delete("ProductsStoresGroupRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除培训专区表
     */
    public int deleteTrainGuideTable() {

        initDB(mContext);
        int ret = db.delete("ProductEducationRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /*
     * 删除故事专区表
     */
    public int deleteStoryRuleInfoTable() {

        initDB(mContext);
        int ret = db.delete("StoryOrderRule", "ORDERACTIVITYCODE=?",
                new String[]{AREAID});
        closeDB();
        return ret;

    }

    /**
     * 取活动列表
     */
    public ArrayList<ResultBeans.ActivityItem> getActivityItems() {
        initDB(mContext);
        ArrayList<ResultBeans.ActivityItem> list = new ArrayList<ResultBeans.ActivityItem>();
        // The first entry is always the "all activities" choice with value "0000001", placed ahead
        // of the queried rows, so callers can rely on index 0 being present even when the query
        // fails.
        ResultBeans.ActivityItem item = new ResultBeans.ActivityItem();
        item.show = "全部订购活动";
        item.value = "0000001";
        list.add(item);
        try {
            // GROUP BY on SUBORDERGOODSID yields one row per activity; REMARK comes from whichever
            // row SQLite picks for that group.
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("SUBORDERGOODSID,REMARK FROM TopProductInfo GROUP BY SUBORDERGOODSID");
            Cursor cur = db.rawQuery(sql.toString(), null);

            String activitycode = "";
            String remark;
            cur.moveToFirst();
            // The loop stops on the last row without reading it, so the row after the loop is read
            // separately; an empty result makes that read throw, which the catch swallows, leaving
            // only the leading entry.
            while (!cur.isLast()) {
                ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
                activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
                remark = cur.getString(cur.getColumnIndex("REMARK"));
                activityItem.show = remark;
                activityItem.value = activitycode;
                list.add(activityItem);
                cur.moveToNext();
            }
            // Reads the last row that the loop skipped; without this the final activity would be
            // missing from the list.
            activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
            remark = cur.getString(cur.getColumnIndex("REMARK"));
            ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
            activityItem.show = remark;
            activityItem.value = activitycode;
            list.add(activityItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * A款专区--取活动列表
     */
    public ArrayList<ResultBeans.ActivityItem> getAMarkActivityItems() {
        initDB(mContext);
        ArrayList<ResultBeans.ActivityItem> list = new ArrayList<ResultBeans.ActivityItem>();
        ResultBeans.ActivityItem item = new ResultBeans.ActivityItem();
        item.show = "全部订购活动";
        item.value = "0000001";
        list.add(item);
        try {
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("SUBORDERGOODSID,ORDERDETAILSNAME FROM ProductMarksAInfo GROUP BY SUBORDERGOODSID");
            Cursor cur = db.rawQuery(sql.toString(), null);

            String activitycode = "";
            String remark;
            cur.moveToFirst();
            // Same last-row handling as getActivityItems: the loop skips the final row and the
            // block after it adds it; an empty table ends in the catch with only the leading
            // entry.
            while (!cur.isLast()) {
                ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
                activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
                remark = cur.getString(cur.getColumnIndex("ORDERDETAILSNAME"));
                activityItem.show = remark;
                activityItem.value = activitycode;
                list.add(activityItem);
                cur.moveToNext();
            }
            // Adds the final activity row left out by the loop.
            activitycode = cur.getString(cur.getColumnIndex("SUBORDERGOODSID"));
            remark = cur.getString(cur.getColumnIndex("ORDERDETAILSNAME"));
            ResultBeans.ActivityItem activityItem = new ResultBeans.ActivityItem();
            activityItem.show = remark;
            activityItem.value = activitycode;
            list.add(activityItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 用于在大类筛选器上显示
     * <p/>
     * 取大类（服装,鞋类,配件，器材），第一项为"全部大类"
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     * @param smallKind 小类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItems(String classType, String smallKind) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // The string starts with "AS" and no space, so getUserCategory must return a table
            // name ending in a space or the SQL breaks; SUBORDERGOODSID and AREAID are spliced in
            // as text, while the optional filters go through "?" arguments.
            sql.append("AS info, ProductRight as right WHERE info.STYLENO = right.STYLENO AND right.SUBORDERGOODSID = '"
                    + SUBORDERGOODSID + "' AND right.AREAID='" + AREAID + "' ");
            // A filter is added only for a non-null, non-empty value; null or "" means no
            // filtering on that column.
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            if (smallKind != null && !smallKind.equals("") && smallKind.length() > 0) {
                sql.append(" AND info.SMALLKIND=?");
                args.add(smallKind);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
            // GROUP BY gives one row per big kind, and the CASE puts shoes first, then clothing,
            // accessories and equipment; any other kind gets NULL and sorts ahead of them in
            // SQLite.
            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            String type;
            cur.moveToFirst();
            // The last row is handled after the loop; with no matching rows the read after the
            // loop throws and the list holds only "全部大类".
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取在TopProductInfo中出现的商品的大类（服装,鞋类,配件，器材）
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItemsForTop(String classType) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // Joining with TopProductInfo limits the result to styles that also appear there; a
            // style listed several times there still yields one row per big kind because of the
            // GROUP BY.
            sql.append(" AS info,ProductRight as right,TopProductInfo as topinfo WHERE info.STYLENO = right.STYLENO ");
            sql.append(" AND info.STYLENO = topinfo.STYLENO");
            sql.append(" AND right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "'");
            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String type;
            cur.moveToFirst();
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            // Adds the final category the loop leaves out.
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 用于在A款专区上显示
     * <p/>
     * 取在ProductMarksAInfo中出现的商品的大类（服装,鞋类,配件，器材）
     *
     * @param classType 系列过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.CategoryItem> getCategoryItemsForAMark(String classType) {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        ResultBeans.CategoryItem categoryItem = new ResultBeans.CategoryItem();
        categoryItem.show = "全部大类";
        list.add(categoryItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT BIGKIND FROM ");
            sql.append(getUserCategory());
            // ProductMarksAInfo matches on PRODUCTCODE rather than STYLENO, and this query has no
            // ProductRight join or INFOORDERACTIVITYCODE filter; the area comes from ainfo.AREAID.
            sql.append(" AS info,ProductMarksAInfo as ainfo WHERE info.STYLENO = ainfo.PRODUCTCODE");
            sql.append(" AND ainfo.AREAID='"
                    + AREAID + "' ");
            sql.append(" AND ainfo.SUBORDERGOODSID='" + SUBORDERGOODSID + "'");
            if (classType != null && !classType.equals("") && classType.length() > 0) {
                sql.append(" AND info.CLASSTYPE=?");
                args.add(classType);
            }

            sql.append(" GROUP BY info.BIGKIND ORDER BY CASE info.BIGKIND WHEN '鞋类' THEN 1 WHEN '服装' THEN 2 WHEN '配件' THEN 3 WHEN '器材' THEN 4 END");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String type;
            cur.moveToFirst();
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            // Adds the final category the loop leaves out.
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * Returns the distinct big kinds of the current area with no leading "all" entry, unlike
     * getCategoryItems.
     */
    public ArrayList<ResultBeans.CategoryItem> getCategorys() {
        initDB(mContext);
        ArrayList<ResultBeans.CategoryItem> list = new ArrayList<ResultBeans.CategoryItem>();
        try {

            String sql = "select BIGKIND from ProductInfo WHERE "
                    + "INFOORDERACTIVITYCODE" + "='" + AREAID + "'"
                    + " group by BIGKIND";
            Cursor cur = db.rawQuery(sql, null);

            ResultBeans.CategoryItem categoryItem;
            String type;
            cur.moveToFirst();
            // On an empty result only the read after the loop throws, and the list is returned
            // empty.
            while (!cur.isLast()) {
                type = cur.getString(cur.getColumnIndex("BIGKIND"));
                categoryItem = new ResultBeans.CategoryItem();
                categoryItem.show = type;
                list.add(categoryItem);
                cur.moveToNext();
            }
            type = cur.getString(cur.getColumnIndex("BIGKIND"));
            categoryItem = new ResultBeans.CategoryItem();
            categoryItem.show = type;
            list.add(categoryItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取系列列表
     *
     * @param bigKind   大类过滤条件，有值时附加到SQL查询中
     * @param smallKind 小类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.SeriesItem> getSeriesItems(String bigKind, String smallKind) {
        initDB(mContext);
        ArrayList<ResultBeans.SeriesItem> list = new ArrayList<ResultBeans.SeriesItem>();
        ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
        seriesItem.show = "全部系列";
        list.add(seriesItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("CLASSTYPE FROM ");
            sql.append(getUserCategory());
            // The filter on right.SUBORDERGOODSID in WHERE drops rows without a matching
            // ProductRight, so this LEFT JOIN acts as an inner join.
            sql.append(" AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO");
            sql.append(" WHERE right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");
            if (bigKind != null && !bigKind.equals("") && bigKind.length() > 0) {
                // BIGKIND and SMALLKIND are unqualified, so they must exist in only one joined
                // table or SQLite reports an ambiguous column.
                sql.append(" AND BIGKIND=?");
                args.add(bigKind);
            }

            if (smallKind != null && !smallKind.equals("") && smallKind.length() > 0) {
                sql.append(" AND SMALLKIND=?");
                args.add(smallKind);
            }

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");
            sql.append(" GROUP BY CLASSTYPE");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String seriesCode = "";
            cur.moveToFirst();
            // The final row is added after the loop; with no rows the list keeps only "全部系列".
            while (!cur.isLast()) {
                seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
                seriesItem = new ResultBeans.SeriesItem();
                seriesItem.show = seriesCode;
                list.add(seriesItem);
                cur.moveToNext();
            }
            seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
            seriesItem = new ResultBeans.SeriesItem();
            seriesItem.show = seriesCode;
            list.add(seriesItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }

    /**
     * 取系列列表
     * 针对TopProductInfo的系列列表
     *
     * @param bigKind 大类过滤条件，有值时附加到SQL查询中
     */
    public ArrayList<ResultBeans.SeriesItem> getSeriesItemsForTop(String bigKind) {
        initDB(mContext);
        ArrayList<ResultBeans.SeriesItem> list = new ArrayList<ResultBeans.SeriesItem>();
        ResultBeans.SeriesItem seriesItem = new ResultBeans.SeriesItem();
        seriesItem.show = "全部系列";
        list.add(seriesItem);
        try {
            ArrayList<String> args = new ArrayList<String>();
            StringBuffer sql = new StringBuffer("SELECT ");
            sql.append("CLASSTYPE FROM ");
            sql.append(getUserCategory());

            // The string starts with "AS" and no space, so it depends on getUserCategory ending in
            // a space, as in getCategoryItems.
            sql.append("AS info LEFT JOIN ProductRight as right ON info.STYLENO = right.STYLENO ");
            // TopProductInfo is LEFT JOINed and none of its columns are filtered, so styles
            // missing from it are still counted; duplicates are merged by the GROUP BY CLASSTYPE.
            sql.append(" LEFT JOIN TopProductInfo as topinfo ON info.STYLENO = topinfo.STYLENO");
            sql.append(" WHERE right.SUBORDERGOODSID = '" + SUBORDERGOODSID + "' AND right.AREAID='"
                    + AREAID + "' ");

            sql.append(" AND info.INFOORDERACTIVITYCODE='" + AREAID + "' ");

            if (bigKind != null && !bigKind.equals("") && bigKind.length() > 0) {
                sql.append(" AND BIGKIND=? ");
                args.add(bigKind);
            }

            sql.append(" GROUP BY CLASSTYPE");
            Cursor cur = db.rawQuery(sql.toString(), args.toArray(new String[0]));

            String seriesCode = "";
            cur.moveToFirst();
            while (!cur.isLast()) {
                seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
                seriesItem = new ResultBeans.SeriesItem();
                seriesItem.show = seriesCode;
                list.add(seriesItem);
                cur.moveToNext();
            }
            // Adds the final series the loop leaves out.
            seriesCode = cur.getString(cur.getColumnIndex("CLASSTYPE"));
            seriesItem = new ResultBeans.SeriesItem();
            seriesItem.show = seriesCode;
            list.add(seriesItem);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return list;
    }
}
