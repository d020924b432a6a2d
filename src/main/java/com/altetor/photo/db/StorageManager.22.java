package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altetor.photo.bean.CustomerStoryNumberInfo;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.utils.StoryOrderUtils;

import java.util.ArrayList;
import java.util.List;

public class StorageManager {
    private static Context mContext;
    private static SQLiteDatabase db;
    private static String SUPERCUSTOMERCODE;
    private static String AREAID;
    private static String SUBORDERGOODSID;
    private static String ORDERDEPARTMENT;
    private static String USERCODE;
    private static String PARTITIONCODE;

    /**
     * Shared by the three category methods. Each one overwrites it only when a matching category
     * entry exists; otherwise the list left by an earlier call is reused.
     */
    private static List<String> spartCode = new ArrayList<>();
    /**
     * The orderAreaID argument is not used; the lookup is filtered by the stored customer code and
     * AREAID.
     */
    public String getCustomerPartitionCode(String orderAreaID){
        initDB(mContext);
        String code = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT PARTITIONCODE FROM UserDataRight");
            sb.append(" WHERE CUSTOMCODE=? ");
            sb.append(" AND ORDERGOODSID=? GROUP BY PARTITIONCODE");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            // Only the first row of the grouped result is read. With no row the read throws, the
            // exception is dropped, and the empty string set above is returned.
            cs.moveToFirst();
            code =  cs.getString(cs.getColumnIndex("PARTITIONCODE"));
        } catch (Exception e) {
        } finally {
            // Each method opens the database at its start and closes it in finally, so the static
            // db field is used only inside one call.
            closeDB();
        }
        return code;
    }

    public List<ResultBeans.TownNameItem> getTownName(){
        initDB(mContext);
        List<ResultBeans.TownNameItem> list = new ArrayList<ResultBeans.TownNameItem>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT TOWNCODE,TOWNNAME FROM UserDataRight");
            sb.append(" WHERE TOWNCODE IS NOT NULL AND TOWNCODE!='' ");
            sb.append(" AND CUSTOMCODE=?");
            sb.append(" AND ORDERGOODSID=?");
            sb.append(" GROUP BY TOWNCODE");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            cs.moveToFirst();
            // The loop stops on the last row without reading it, so the row is read after the
            // loop. A cursor with no rows makes the read throw, and the method returns null.
            while(!cs.isLast()){
                String code = cs.getString(cs.getColumnIndex("TOWNCODE"));
                String name = cs.getString(cs.getColumnIndex("TOWNNAME"));
                ResultBeans.TownNameItem item = new ResultBeans.TownNameItem();
                item.show = name;
                item.value = code;
                list.add(item);
                cs.moveToNext();
            }
            String code = cs.getString(cs.getColumnIndex("TOWNCODE"));
            String name = cs.getString(cs.getColumnIndex("TOWNNAME"));
            ResultBeans.TownNameItem item = new ResultBeans.TownNameItem();
            item.show = name;
            item.value = code;
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }
    public List<ResultBeans.RetailNameItem> getRetailName(){
        initDB(mContext);
        List<ResultBeans.RetailNameItem> list = new ArrayList<ResultBeans.RetailNameItem>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT RETAILCODE,RETAILNAME FROM UserDataRight");
            sb.append(" WHERE RETAILNAME IS NOT NULL AND RETAILNAME!=''");
            sb.append(" AND CUSTOMCODE=?");
            sb.append(" AND ORDERGOODSID=?");
            sb.append(" GROUP BY RETAILNAME");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{SUPERCUSTOMERCODE, AREAID});
            cs.moveToFirst();
            // The loop leaves the last row for the code after it. A cursor with no rows throws
            // there; the stack trace is printed and the method returns null.
            while(!cs.isLast()){
                String code = cs.getString(cs.getColumnIndex("RETAILCODE"));
                String name = cs.getString(cs.getColumnIndex("RETAILNAME"));
                ResultBeans.RetailNameItem item = new ResultBeans.RetailNameItem();
                item.show = name;
                item.value = code;
                list.add(item);
                cs.moveToNext();
            }
            String code = cs.getString(cs.getColumnIndex("RETAILCODE"));
            String name = cs.getString(cs.getColumnIndex("RETAILNAME"));
            ResultBeans.RetailNameItem item = new ResultBeans.RetailNameItem();
            item.show = name;
            item.value = code;
            list.add(item);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return null;
    }

    public int deleteSizeOrderInfo(String styleno){
        initDB(mContext);
        // Deletes only the rows of this style that match every current session value: area,
        // sub-order, department, operator and customer.
        int result = db.delete("UserOrderInfoBySizeAssign", "STYLENO=? AND AREAID=? AND SUBORDERGOODSID=? AND ORDERDEPARTMENT=? AND OPERATOR=? AND DIRECTLYCUSTOMER=?", new String[]{
                styleno,AREAID, SUBORDERGOODSID,ORDERDEPARTMENT,USERCODE,SUPERCUSTOMERCODE});
        closeDB();
        return result;
    }

    /**
     * Deletes every size-assignment row of this operator in the current area and sub-order, across
     * all styles, departments and customers.
     */
    public int deleteSizeOrderInfo(){
        initDB(mContext);
        int result = db.delete("UserOrderInfoBySizeAssign", " AREAID=? AND SUBORDERGOODSID=? AND OPERATOR=?", new String[]{
                AREAID, SUBORDERGOODSID,USERCODE});
        closeDB();
        return result;
    }

    /**
     * 按品类筛选的商品表（SQL 片段）
     */
    public String getUserCategory(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        // The stored JSON must parse to a UserBean. Gson gives null for a null or empty string,
        // and the field access then throws.
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;
        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类
                    // If several entries match, the last one wins. An entry with a null
                    // orderDetailsCode throws here.
                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }

            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM Productinfo WHERE");
            // The codes are joined with OR. For the codes A and B the result is " ( SELECT * FROM
            // Productinfo WHERE BIGKIND='A' OR  BIGKIND='B'  )".
            for (int j=0;j<spartCode.size();j++){

                if (j==spartCode.size()-1){
                    // sqlEscapeString quotes each code and doubles any single quote inside it, so
                    // a code can be placed in the SQL text as a literal.
                    stringBuffer.append(" BIGKIND="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" BIGKIND="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" Productinfo ");
        }
        return stringBuffer.toString();
    }

    /**
     * 按品类筛选的上墙规则表（SQL 片段）
     */
    public String getUserCategoryByWall(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;
        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类
                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM ProductsWallRule WHERE");
            for (int j=0;j<spartCode.size();j++){

                if (j==spartCode.size()-1){
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" ProductsWallRule ");
        }
        return stringBuffer.toString();
    }

    /**
     * 按品类筛选的 ProductEducationRule 表（SQL 片段）
     */
    public String getUsereEducationByWall(){
        String districtcode = ShareDataUtils.getSharedStringData(mContext,"LINING","lining_districtcode");
        List<ResultBeans.OrderDetailsInfo> orderDetailsInfos = new Gson().fromJson(districtcode, ResultBeans.UserBean.class).orderDetailsInfo;

        if (orderDetailsInfos!=null && orderDetailsInfos.size()>0){
            for (int i=0;i<orderDetailsInfos.size();i++){
                if ("1001".equals(orderDetailsInfos.get(i).orderType)){//1001 品类

                    if (orderDetailsInfos.get(i).orderDetailsCode.equals(SUBORDERGOODSID)){
                        spartCode = orderDetailsInfos.get(i).spartCode;
                    }
                }
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (spartCode!=null && spartCode.size()>0){
            stringBuffer.append(" ( SELECT * FROM ProductEducationRule WHERE");
            for (int j=0;j<spartCode.size();j++){
                if (j==spartCode.size()-1){
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" ");
                }else {
                    stringBuffer.append(" "+"SPARTNAME="+DatabaseUtils.sqlEscapeString(spartCode.get(j))+" OR ");
                }
            }
            stringBuffer.append(" )");
        }else {
            stringBuffer.append(" ProductEducationRule ");
        }

        return stringBuffer.toString();
    }

    public boolean isStoryProduct(String pdtCode){
        initDB(mContext);
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM StoryOrderRule");
            sb.append(" WHERE PRODUCTCODE=? ");
            sb.append(" AND ORDERACTIVITYCODE=? ");
            sb.append(" AND PRODUCTPARTITION=? ");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{pdtCode, AREAID, PARTITIONCODE});
            // Any matching rule row is enough. A query error is dropped and reported as false.
            if(cs!=null&&cs.getCount()>0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return false;
    }

    public List<CustomerStoryNumberInfo> getOrderedPackageCount() {
        initDB(mContext);
        List<CustomerStoryNumberInfo> list = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE ");
            sb.append(" ORDERACTIVITYCODE=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            sb.append(" AND CUSTOMERCODE=?");
            sb.append(" AND CREATOR=?");
            // Results are sorted by department.
            sb.append(" ORDER BY ORDERDEPARTMENT");

            Cursor cs = db.rawQuery(sb.toString(),
                    new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE});
            cs.moveToFirst();
            // Rows before the last are read here and the last one after the loop. No matching row
            // throws, and null is returned, not an empty list.
            while (!cs.isLast()) {
                String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
                String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
                String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
                String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
                String orderDepartment = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
                String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
                String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
                String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
                String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
                Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
                String creator = cs.getString(cs.getColumnIndex("CREATOR"));

                CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
                item.setOrderActivityCode(orderActivityCode);
                item.setOrderActivitDetailsCode(orderActivitDetailsCode);
                item.setStoryOrderRule(storyOrderRule);
                item.setCustomerCode(customerCode);
                item.setOrderDepartment(orderDepartment);
                item.setStoryName(storyName);
                item.setStoryCode(storyCode);
                item.setStoryType(storyType);
                item.setStoryTypeCode(storyTypeCode);
                item.setQuantity(quantity);
                item.setCreator(creator);
                list.add(item);

                cs.moveToNext();
            }
            String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
            String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
            String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
            String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
            String orderDepartment = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
            String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
            String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
            String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
            String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
            Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
            String creator = cs.getString(cs.getColumnIndex("CREATOR"));

            CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
            item.setOrderActivityCode(orderActivityCode);
            item.setOrderActivitDetailsCode(orderActivitDetailsCode);
            item.setStoryOrderRule(storyOrderRule);
            item.setCustomerCode(customerCode);
            item.setOrderDepartment(orderDepartment);
            item.setStoryName(storyName);
            item.setStoryCode(storyCode);
            item.setStoryType(storyType);
            item.setStoryTypeCode(storyTypeCode);
            item.setQuantity(quantity);
            item.setCreator(creator);
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }

    public List<CustomerStoryNumberInfo> getOrderedPackageCount(String orderDepartment) {
        initDB(mContext);
        List<CustomerStoryNumberInfo> list = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE ");
            sb.append(" ORDERACTIVITYCODE=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            sb.append(" AND CUSTOMERCODE=?");
            sb.append(" AND CREATOR=?");
            // An empty or null department drops this filter, and the argument array below has to
            // drop its value to match. The placeholders and the values must stay in the same
            // order.
            if(!TextUtils.isEmpty(orderDepartment)){
                sb.append(" AND ORDERDEPARTMENT=?");
            }
            sb.append(" ORDER BY ORDERDEPARTMENT");

            Cursor cs = db.rawQuery(sb.toString(),
                    TextUtils.isEmpty(orderDepartment)
                            ? new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE}
                            : new String[]{AREAID, SUBORDERGOODSID, SUPERCUSTOMERCODE, USERCODE, orderDepartment});
            cs.moveToFirst();
            // Rows are read the same way as in the overload without a department: the last row is
            // read after the loop, and a cursor with no rows makes the method return null.
            while (!cs.isLast()) {
                String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
                String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
                String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
                String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
                String orderDepartment1 = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
                String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
                String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
                String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
                String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
                Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
                String creator = cs.getString(cs.getColumnIndex("CREATOR"));

                CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
                item.setOrderActivityCode(orderActivityCode);
                item.setOrderActivitDetailsCode(orderActivitDetailsCode);
                item.setStoryOrderRule(storyOrderRule);
                item.setCustomerCode(customerCode);
                item.setOrderDepartment(orderDepartment1);
                item.setStoryName(storyName);
                item.setStoryCode(storyCode);
                item.setStoryType(storyType);
                item.setStoryTypeCode(storyTypeCode);
                item.setQuantity(quantity);
                item.setCreator(creator);
                list.add(item);

                cs.moveToNext();
            }
            String orderActivityCode = cs.getString(cs.getColumnIndex("ORDERACTIVITYCODE"));
            String orderActivitDetailsCode = cs.getString(cs.getColumnIndex("ORDERACTIVITDETAILSCODE"));
            String storyOrderRule = cs.getString(cs.getColumnIndex("STORYORDERRULE"));
            String customerCode = cs.getString(cs.getColumnIndex("CUSTOMERCODE"));
            String orderDepartment1 = cs.getString(cs.getColumnIndex("ORDERDEPARTMENT"));
            String storyName = cs.getString(cs.getColumnIndex("STORYNAME"));
            String storyCode = cs.getString(cs.getColumnIndex("STORYCODE"));
            String storyType = cs.getString(cs.getColumnIndex("STORYTYPE"));
            String storyTypeCode = cs.getString(cs.getColumnIndex("STORYTYPECODE"));
            Integer quantity = cs.getInt(cs.getColumnIndex("QUANTITY"));
            String creator = cs.getString(cs.getColumnIndex("CREATOR"));

            CustomerStoryNumberInfo item = new CustomerStoryNumberInfo();
            item.setOrderActivityCode(orderActivityCode);
            item.setOrderActivitDetailsCode(orderActivitDetailsCode);
            item.setStoryOrderRule(storyOrderRule);
            item.setCustomerCode(customerCode);
            item.setOrderDepartment(orderDepartment1);
            item.setStoryName(storyName);
            item.setStoryCode(storyCode);
            item.setStoryType(storyType);
            item.setStoryTypeCode(storyTypeCode);
            item.setQuantity(quantity);
            item.setCreator(creator);
            list.add(item);
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            closeDB();
        }
    }

    public Integer getSelectedOrderedPackageCount(String orderDepartment,String pgid ,String ptid) {
        initDB(mContext);
        // The key is built from the department as passed in, before any replacement below.
        String key = StoryOrderUtils.createStoryKey(mContext, orderDepartment, pgid, ptid);
        String orderDep = orderDepartment;
        // Department codes containing "XKDBH" are replaced by the department from
        // StoryOrderUtils.resetDepartment for the row filter. The story key above is still built
        // from the department as passed in.
        if(orderDepartment.contains("XKDBH")){
            orderDep = StoryOrderUtils.resetDepartment(mContext);
        }
        Integer quantity = 0;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM OrderInfoTemp");
            sb.append(" WHERE");
            sb.append(" STORYKEY=?");
            sb.append(" AND OPERATOR=?");
            sb.append(" AND ORDERDEPARTMENT=?");
            sb.append(" AND SUBORDERGOODSID=?");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{key, USERCODE, orderDep, SUBORDERGOODSID});
            // Only the first matching row counts. With no row the read throws and the method
            // returns the 0 set above.
            cs.moveToFirst();
            quantity = cs.getInt(cs.getColumnIndex("STORYQUANTITY"));
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return quantity;
    }

    public boolean isSelectOnOrder(String orderDepartment,String pgid ,String ptid){
        initDB(mContext);
        String key = StoryOrderUtils.createStoryKey(mContext, orderDepartment, pgid, ptid);
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT * FROM CustomerStoryNumberList");
            sb.append(" WHERE");
            sb.append(" STORYORDERRULE=?");
            sb.append(" AND CREATOR=?");
            sb.append(" AND ORDERDEPARTMENT=?");
            sb.append(" AND ORDERACTIVITDETAILSCODE=?");
            Cursor cs = db.rawQuery(sb.toString(), new String[]{key, USERCODE, orderDepartment, SUBORDERGOODSID});
            // True when a CustomerStoryNumberList row has this story key, operator, department and
            // sub-order id. A query error is dropped and reported as false.
            if(cs!=null&&cs.getCount()>0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            closeDB();
        }
        return false;
    }
}
