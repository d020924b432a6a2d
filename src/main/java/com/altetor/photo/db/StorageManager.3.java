package com.altetor.photo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the local SQLite product queries and writes the TopProductInfo table, using area,
 * partition, sub-order, department, customer and user codes held in static fields. The query
 * methods report results through a Handler message rather than a return value.
 */
public class StorageManager {
    /** 上下文 */
    private static Context mContext;
    private static SQLiteDatabase db;

    /**
     * These static values are shared by every instance and are bound as query arguments.
     * String.valueOf turns a null among them into the text "null" instead of an empty argument.
     */
    private static String AREAID, SUBORDERGOODSID, PARTITIONCODE, ORDERDEPARTMENT, SUPERCUSTOMERCODE,USERCODE;

    /**
     * 根据条件检索产品信息
     *
     * @param bigKind          大类
     * @param classtype        项目
     * @param smallKind        小类
     * @param sex              性别
     * @param orderMonth       下单月份
     * @param popProduct       top/pop
     * @param productIsOrdered 已定/不订/待定
     * @param isBuy            2: 已购买, 3: 未购买
     * @param likeInfo         模糊查询
     * @param childSex         儿童款
     * @param childSize
     * @param recNum           当前第几页
     * @param maxResult        每页展示几条数据
     * @param userCode
     * @param handler
     */
    public void selectProductInfos(String bigKind, String classtype, String smallKind,
                                   String sex, String orderMonth, String popProduct,
                                   String productIsOrdered, int isBuy, String likeInfo, String childSex,
                                   String childSize, int recNum, int maxResult,String userCode, Handler handler) {
        initDB(mContext);
        // Without a sub-order id there is nothing to match p_right against, so the handler gets 13
        // and no query runs.
        if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
            handler.sendMessage(createMsg(13, null));
            return;
        }
        List<ProductInfo> list = new ArrayList<ProductInfo>();
        try {
            // start is the row offset for the page; end is not used by the query.
            int start = (recNum - 1) * maxResult;
            int end = recNum * maxResult;
            List<String> args = new ArrayList<String>();
            StringBuffer sqlBuffer = new StringBuffer();
            // Every joined table brings its own STYLENO (and more than one may bring SIZEGROUP)
            // through "*", so these aliases pin the values read later to the info table. The loop
            // reads them by "resultstyleno" and "resultSizeGroup" instead of the bare column
            // names.
            sqlBuffer.append("SELECT info.STYLENO AS resultstyleno,info.SIZEGROUP AS resultSizeGroup,* from ");
            sqlBuffer.append(getUserCategory()+" AS info");
            sqlBuffer.append(" LEFT JOIN Productright AS p_right ON p_right.STYLENO = info.STYLENO");
            sqlBuffer.append(" LEFT JOIN ProductStatus AS status ON info.STYLENO=status.STYLENO");
            sqlBuffer.append(" LEFT JOIN ProductAttribute AS attribute ON info.STYLENO=attribute.PRODUCTCODE");
            // The placeholders in this subquery come first in the SQL text, so PARTITIONCODE and
            // AREAID are added to args right here. Every later filter appends its text and its
            // arguments together, which keeps args in the same order as the "?" marks.
            sqlBuffer.append(" LEFT JOIN " +
                    "(SELECT STYLENO,BARGAINMONTH AS newBARGAINMONTH,PARTITIONCODE,AREAID FROM ListDateRule " +
                    "WHERE PARTITIONCODE=?  AND AREAID=? GROUP BY STYLENO) " +
                    "AS daterule ON info.STYLENO=daterule.STYLENO");
            args.add(String.valueOf(PARTITIONCODE));
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" LEFT JOIN OrderInfo AS orderinfo ON info.STYLENO=orderinfo.STYLENO");
            sqlBuffer.append(" WHERE  ");
            sqlBuffer.append("p_right.SUBORDERGOODSID=? AND p_right.AREAID=? ");
            args.add(String.valueOf(SUBORDERGOODSID));
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" AND info.INFOORDERACTIVITYCODE=? ");
            args.add(String.valueOf(AREAID));
            if (!TextUtils.isEmpty(bigKind)) {
                sqlBuffer.append(" AND info.BIGKIND=?");
                args.add(bigKind);
            }
            if (!TextUtils.isEmpty(classtype)) {
                sqlBuffer.append(" AND info.CLASSTYPE=? ");
                args.add(classtype);
            }
            if (!TextUtils.isEmpty(smallKind)) {
                sqlBuffer.append(" AND info.SMALLKIND=? ");
                args.add(smallKind);
            }
            if (!TextUtils.isEmpty(sex)) {
                sqlBuffer.append(" AND info.GENDER=? ");
                args.add(sex);
            }
            if (!TextUtils.isEmpty(orderMonth)) {
                // Only the first six characters of the month from the date rule are compared, so
                // orderMonth must be given in that six-character form.
                sqlBuffer.append(" AND substr(newBARGAINMONTH,1,6)=?");
                args.add(orderMonth);
            }
            if (!TextUtils.isEmpty(popProduct)) {
                if (popProduct.contains("TOP")) {
                    // "TOP" is tested before "POP", so a value that contains both takes this
                    // branch. The partition column is matched as a substring of a stored list,
                    // with the code wrapped in '%' through SQLite string concatenation.
                    sqlBuffer.append(" AND attribute.IS_A='1' AND attribute.A_PARTITION like '%'||?||'%' ");
                    args.add(String.valueOf(PARTITIONCODE));
                } else if (popProduct.contains("POP")) {
                    sqlBuffer.append(" AND attribute.POP_COLORSTRING='1' AND attribute.POP_PARTITION like '%'||?||'%' ");
                    args.add(String.valueOf(PARTITIONCODE));
                }
            }
            if (!TextUtils.isEmpty(productIsOrdered)) {
                sqlBuffer.append(" AND status.AREAID=? AND status.ORDERDETAILSCODE=? AND status.USERCODE=?");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(USERCODE));
                // The "不订购" choice is stored as the literal 'NO'. Any other non-empty value is
                // compared to STATUS as given. Either way the status row must also match this
                // area, sub-order and user.
                if(productIsOrdered.contains("不订购")){
                    sqlBuffer.append(" AND status.STATUS='NO'");
                }else {
                    sqlBuffer.append(" AND status.STATUS=?");
                    args.add(productIsOrdered);
                }
            }
            // Only 2 and 3 change the query; any other isBuy value adds no order filter. With 2,
            // conditions on the left-joined OrderInfo leave only styles that have an order row for
            // this area, sub-order, department, operator and direct customer.
            if(isBuy==2){
                sqlBuffer.append(" AND orderinfo.AREAID=? AND orderinfo.SUBORDERGOODSID=? AND orderinfo.ORDERDEPARTMENT=? AND orderinfo.OPERATOR=? AND orderinfo.DIRECTLYCUSTOMER=?");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(ORDERDEPARTMENT));
                args.add(String.valueOf(USERCODE));
                args.add(String.valueOf(SUPERCUSTOMERCODE));
            }else if(isBuy==3){
                // With 3, a style is kept only when no OrderInfo row with the same STYLENO matches
                // the current area, sub-order, department, operator and direct customer.
                sqlBuffer.append(" AND not exists (SELECT * FROM OrderInfo WHERE ");
                sqlBuffer.append(" orderinfo.AREAID=? AND orderinfo.SUBORDERGOODSID=? AND orderinfo.ORDERDEPARTMENT=? AND orderinfo.OPERATOR=? AND orderinfo.DIRECTLYCUSTOMER=?"+" AND info.STYLENO=orderinfo.STYLENO) ");
                args.add(String.valueOf(AREAID));
                args.add(String.valueOf(SUBORDERGOODSID));
                args.add(String.valueOf(ORDERDEPARTMENT));
                args.add(String.valueOf(USERCODE));
                args.add(String.valueOf(SUPERCUSTOMERCODE));
            }
            if (!TextUtils.isEmpty(likeInfo)) {
                sqlBuffer.append(" AND info.STYLENO like '%'||?||'%' ");
                args.add(likeInfo);
            }
            if (!TextUtils.isEmpty(childSex)) {
                sqlBuffer.append(" AND info.CHILDSEXNAME=?");
                args.add(childSex);
            }
            if (!TextUtils.isEmpty(childSize)) {
                sqlBuffer.append(" AND info.SIZECHILDNAME=?");
                args.add(childSize);
            }
            // One row is kept per style number, because the left joins can yield several rows per
            // style.
            sqlBuffer.append(" GROUP BY info.STYLENO");
            // recNum is 1-based, so page 1 starts at offset 0. For example, recNum=3 and
            // maxResult=20 give start=40, which returns rows 41 to 60 of the ordered result.
            sqlBuffer.append(" ORDER BY info.STYLENO limit " + maxResult + " offset " + start);
            System.out.println("按SKU显示产品列表sql = " + sqlBuffer.toString());
            // The page size and offset are concatenated into the SQL text as integers, while every
            // filter value goes through the args array in placeholder order.
            Cursor cursor = db.rawQuery(sqlBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            // The loop stops while the cursor sits on the last row, so it reads every row but the
            // last. The block after the loop reads that last row. With no rows at all, the reads
            // after moveToFirst throw, so the catch sends message 36 and the list stays empty.
            while (!cursor.isLast()) {
                Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
                String styleno = cursor.getString(cursor.getColumnIndex("resultstyleno"));//款号
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));//季节
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));//色号
                String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
                String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));//表示可以订货的日期
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String sizegroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
                String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
                ProductInfo productInfo = new ProductInfo();
                productInfo.setUniqueID(uniqueID);
                productInfo.setStyleNo(styleno);
                productInfo.setBigKind(bigkind);
                productInfo.setSmallKind(smallkind);
                productInfo.setClassType(classType);
                productInfo.setGender(gender);
                // The rows carry no MODELNO here, unlike the per-model query, so ProductInfo from
                // this method has only style-level fields set.
                productInfo.setSeason(season);
                productInfo.setColor(color);
                productInfo.setClothingPrice(clothingprice);
                productInfo.setProductName(productname);
                productInfo.setBargainDate(bargainDate);
                productInfo.setBargainMonth(bargainMonth);
                productInfo.setUnit(unit);
                productInfo.setOrderStartDate(orderStartDate);
                productInfo.setSizeGroup(sizegroup);
                productInfo.setTempletType(templettype);
                list.add(productInfo);
                cursor.moveToNext();
            }
            // 最后一行在循环外读取
            Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
            String modlefno = cursor.getString(cursor.getColumnIndex("resultstyleno"));//款号
            String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
            String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
            String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
            String season = cursor.getString(cursor.getColumnIndex("SEASON"));//季节
            String color = cursor.getString(cursor.getColumnIndex("COLOR"));//色号
            String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
            String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
            String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
            String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));//表示可以订货的日期
            String sizegroup = cursor.getString(cursor.getColumnIndex("resultSizeGroup"));
            String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
            String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
            ProductInfo productInfo = new ProductInfo();
            productInfo.setUniqueID(uniqueID);
            productInfo.setStyleNo(modlefno);
            productInfo.setBigKind(bigkind);
            productInfo.setSmallKind(smallkind);
            productInfo.setClassType(classType);
            productInfo.setGender(gender);
            productInfo.setSeason(season);
            productInfo.setColor(color);
            productInfo.setClothingPrice(clothingprice);
            productInfo.setProductName(productname);
            productInfo.setBargainDate(bargainDate);
            productInfo.setBargainMonth(bargainMonth);
            productInfo.setOrderStartDate(orderStartDate);
            productInfo.setUnit(unit);
            productInfo.setSizeGroup(sizegroup);
            productInfo.setTempletType(templettype);
            list.add(productInfo);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(36, null));
        } finally {
            closeDB();
        }
        // This message is sent whether or not the catch already sent 36, so a failed query still
        // reaches the handler as a 12 carrying whatever rows were collected.
        handler.sendMessage(createMsg(12, list));
    }

    /**
     * 根据条件检索产品信息
     *
     * @param bigKind    大类
     * @param classtype  项目
     * @param smallKind  小类
     * @param recNum     当前第几页
     * @param maxResult  每页展示几条数据
     * @param handler
     */
    public void selectAllProductStyleInfo(String bigKind, String classtype, String smallKind,
                                          String sex, String likeInfo, int recNum, int maxResult,
                                          Handler handler) {
        // Unlike the SKU query, this check runs before initDB, so an empty sub-order id returns 56
        // without opening the database.
        if (SUBORDERGOODSID == null || SUBORDERGOODSID.length() <= 0) {
            handler.sendMessage(createMsg(56, null));
            return;
        }
        initDB(mContext);
        List<ProductInfo> list = new ArrayList<>();
        try {
            int start = (recNum - 1) * maxResult;
            int end = recNum * maxResult;
            List<String> args = new ArrayList<String>();
            //MODELNO
            StringBuffer sqlBuffer = new StringBuffer();
            String sqlFromUserCategory = "SELECT info.STYLENO AS resultStyleno,* from ";
            sqlBuffer.append(sqlFromUserCategory);
            sqlBuffer.append(getUserCategory() + "AS info");
            sqlBuffer.append(", Productright AS p_right");
            // Rights are matched per model (PRODUCTSTYLE to MODELNO) rather than per style, and
            // the GROUP BY below leaves one row per model.
            sqlBuffer.append(" WHERE p_right.PRODUCTSTYLE = info.MODELNO ");
            sqlBuffer.append(" AND p_right.SUBORDERGOODSID = ?");
            args.add(String.valueOf(SUBORDERGOODSID));
            sqlBuffer.append(" AND p_right.AREAID=? ");
            args.add(String.valueOf(AREAID));
            sqlBuffer.append(" AND info.INFOORDERACTIVITYCODE=? ");
            args.add(String.valueOf(AREAID));
            if (bigKind != null && bigKind.length() > 0) {
                sqlBuffer.append(" AND info.BIGKIND = ?");
                args.add(bigKind);
            }
            if (classtype != null && classtype.length() > 0) {
                sqlBuffer.append(" AND info.CLASSTYPE = ?");
                args.add(classtype);
            }
            if (smallKind != null && smallKind.length() > 0) {
                sqlBuffer.append(" AND info.SMALLKIND = ?");
                args.add(smallKind);
            }
            if (sex != null && sex.length() > 0) {
                sqlBuffer.append(" AND info.GENDER = ?");
                args.add(sex);
            }
            if (likeInfo != null && likeInfo.length() > 0) {
                // Model numbers are matched by substring; likeInfo is bound as an argument and
                // joined to the '%' marks inside SQLite.
                sqlBuffer.append(" AND info.MODELNO like '%'||?||'%'");
                args.add(likeInfo);
            }
            sqlBuffer.append(" GROUP BY info.MODELNO");
            // Paging works as in the SKU query: offset = (recNum - 1) * maxResult.
            sqlBuffer.append(" ORDER BY info.MODELNO limit " + maxResult + " offset " + start);
            System.out.println("按款显示产品列表sql = " + sqlBuffer.toString());
            Cursor cursor = db.rawQuery(sqlBuffer.toString(), args.toArray(new String[0]));
            cursor.moveToFirst();
            // The same last-row handling applies as in the SKU query: the loop skips the last row
            // and the block after it reads that row.
            while (!cursor.isLast()) {
                Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
                String modlefno = cursor.getString(cursor.getColumnIndex("MODELNO"));//款型
                String styleno = cursor.getString(cursor.getColumnIndex("resultStyleno"));//款号
                String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
                String middlekind = cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
                String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
                String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
                String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
                String season = cursor.getString(cursor.getColumnIndex("SEASON"));
                String color = cursor.getString(cursor.getColumnIndex("COLOR"));
                String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
                String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
                String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
                String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
                String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
                String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
                String orderEndDate = cursor.getString(cursor.getColumnIndex("ORDERENDDATE"));
                String sizegroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String borgCode = cursor.getString(cursor.getColumnIndex("BORGCODE"));//组织代码
                String borgName = cursor.getString(cursor.getColumnIndex("BORGNAME"));//组织名称
                ProductInfo productInfo = new ProductInfo();
                productInfo.setUniqueID(uniqueID);
                productInfo.setModelNo(modlefno);
                productInfo.setStyleNo(styleno);
                productInfo.setBigKind(bigkind);
                productInfo.setMiddleKind(middlekind);
                productInfo.setSmallKind(smallkind);
                productInfo.setClassType(classType);
                productInfo.setGender(gender);
                productInfo.setUpDownClothing(updownclothing);
                productInfo.setSeason(season);
                productInfo.setColor(color);
                productInfo.setTempletType(templettype);
                productInfo.setClothingPrice(clothingprice);
                productInfo.setProductName(productname);
                productInfo.setUnit(unit);
                productInfo.setBargainMonth(bargainMonth);
                productInfo.setBargainDate(bargainDate);
                productInfo.setOrderStartDate(orderStartDate);
                productInfo.setOrderEndDate(orderEndDate);
                productInfo.setSizeGroup(sizegroup);
                productInfo.setBorgCode(borgCode);
                productInfo.setBorgName(borgName);
                list.add(productInfo);
                cursor.moveToNext();
            }
            // 最后一行在循环外读取
            Long uniqueID = cursor.getLong(cursor.getColumnIndex("_id"));
            String modlefno = cursor.getString(cursor.getColumnIndex("MODELNO"));//款型
            String styleno = cursor.getString(cursor.getColumnIndex("resultStyleno"));//款号
            String bigkind = cursor.getString(cursor.getColumnIndex("BIGKIND"));//大类
            String middlekind = cursor.getString(cursor.getColumnIndex("MIDDLEKIND"));
            String smallkind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));//小类
            String classType = cursor.getString(cursor.getColumnIndex("CLASSTYPE"));//项目
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));//性别
            String updownclothing = cursor.getString(cursor.getColumnIndex("UPDOWNCLOTHING"));
            String season = cursor.getString(cursor.getColumnIndex("SEASON"));
            String color = cursor.getString(cursor.getColumnIndex("COLOR"));
            String templettype = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String clothingprice = cursor.getString(cursor.getColumnIndex("CLOTHINGPRICE"));//零售价(元)
            String productname = cursor.getString(cursor.getColumnIndex("PRODUCTNAME"));//产品名称
            String unit = cursor.getString(cursor.getColumnIndex("UNIT"));//单位
            String bargainMonth = cursor.getString(cursor.getColumnIndex("BARGAINMONTH"));
            String bargainDate = cursor.getString(cursor.getColumnIndex("BARGAINDATE"));
            String orderStartDate = cursor.getString(cursor.getColumnIndex("ORDERSTARTDATE"));
            String orderEndDate = cursor.getString(cursor.getColumnIndex("ORDERENDDATE"));
            String sizegroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
            String borgCode = cursor.getString(cursor.getColumnIndex("BORGCODE"));//组织代码
            String borgName = cursor.getString(cursor.getColumnIndex("BORGNAME"));//组织名称
            ProductInfo productInfo = new ProductInfo();
            productInfo.setUniqueID(uniqueID);
            productInfo.setModelNo(modlefno);
            productInfo.setStyleNo(styleno);
            productInfo.setBigKind(bigkind);
            productInfo.setMiddleKind(middlekind);
            productInfo.setSmallKind(smallkind);
            productInfo.setClassType(classType);
            productInfo.setGender(gender);
            productInfo.setUpDownClothing(updownclothing);
            productInfo.setSeason(season);
            productInfo.setColor(color);
            productInfo.setTempletType(templettype);
            productInfo.setClothingPrice(clothingprice);
            productInfo.setProductName(productname);
            productInfo.setUnit(unit);
            productInfo.setBargainMonth(bargainMonth);
            productInfo.setBargainDate(bargainDate);
            productInfo.setOrderStartDate(orderStartDate);
            productInfo.setOrderEndDate(orderEndDate);
            productInfo.setSizeGroup(sizegroup);
            productInfo.setBorgCode(borgCode);
            productInfo.setBorgName(borgName);
            list.add(productInfo);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(36, null));
        } finally {
            closeDB();
        }
        // Sent even when the catch has already sent 36, with the rows gathered so far.
        handler.sendMessage(createMsg(55, list));
    }

    /**
     * 插入Top产品
     */
    public long insertTopProduct(ResultBeans.TopProductInfo topProductInfo) {
        initDB(mContext);
        ContentValues values = new ContentValues();
        values.put("ORDERGOODSID", topProductInfo.orderActivityCode);
        values.put("SUBORDERGOODSID", topProductInfo.orderActivityDetailCode);
        values.put("STYLENO", topProductInfo.productCode);
        values.put("QUANTITY", topProductInfo.countOrder);
        values.put("REMARK", topProductInfo.orderActivityDetailName);
        // The database is closed after every single insert, so callers adding many rows use the
        // list overload, which opens and closes it once.
        long insertId = db.insert("TopProductInfo", null, values);
        closeDB();
        return insertId;
    }

    public void insertTopProduct(List<ResultBeans.TopProductInfo> mTopProdureInfo) {
        initDB(mContext);
        // All rows go in one transaction. endTransaction commits only if setTransactionSuccessful
        // was reached; otherwise every insert in the batch is rolled back.
        db.beginTransaction();
        for (ResultBeans.TopProductInfo topProductInfo : mTopProdureInfo) {
            ContentValues values = new ContentValues();
            values.put("ORDERGOODSID", topProductInfo.orderActivityCode);
            values.put("SUBORDERGOODSID", topProductInfo.orderActivityDetailCode);
            values.put("STYLENO", topProductInfo.productCode);
            values.put("QUANTITY", topProductInfo.countOrder);
            values.put("REMARK", topProductInfo.orderActivityDetailName);
            // A single failed insert returns -1 and does not stop the batch or undo the others.
            db.insert("TopProductInfo", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        closeDB();
    }

    public long deleteTopProduct() {
        initDB(mContext);
        // A null where-clause removes every row, and the return value is the number of rows
        // deleted.
        long deleteId = db.delete("TopProductInfo", null, null);
        closeDB();
        return deleteId;
    }

}
