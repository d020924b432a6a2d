package com.altetor.photo.db;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import com.altetor.photo.bean.CommentInfo;
import com.altetor.photo.bean.ProductAttribute;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.bean.SizeAssignInfo;

import java.util.ArrayList;
import java.util.List;

public class StorageManager  {
    private static Context mContext;
    private static SQLiteDatabase db;
    private static String AREAID;



    /**
     * 查询SizeAssignInfo对象列表
     *
     * @param productInfo
     * @param orderDetailsCode
     */
    public List<SizeAssignInfo> selectSizeAssginInfos(ProductInfo productInfo, String orderDetailsCode) {
        // initDB must run before db is used, and the finally block closes the database again, so
        // every call reopens it.
        initDB(mContext);
        List<SizeAssignInfo> list = new ArrayList<SizeAssignInfo>();
        try {
            String sql = "SELECT * FROM  SYSTEMSIZEASSIGN WHERE BIGKIND = ?"
                    + " AND GENDER = ?" + " AND SMALLKIND = ?"
                    + " AND TEMPLETTYPE = ?" + " AND SIZEGROUP = ?"
                    + " AND SUBORDERGOODSID = ? " +
                    " AND AREAID=? " +
                    " ORDER BY CASE WHEN SIZENAME ='XXS' THEN 1 " +
                    "WHEN SIZENAME ='XS' THEN 2 " +
                    "WHEN SIZENAME ='S' THEN 3 " +
                    "WHEN SIZENAME ='M' THEN 4 " +
                    "WHEN SIZENAME ='L' THEN 5 " +
                    "WHEN SIZENAME ='XL' THEN 6 " +
                    "WHEN SIZENAME ='XXL' THEN 7 " +
                    "WHEN SIZENAME ='3XL' THEN 8 " +
                    "WHEN SIZENAME ='4XL' THEN 9 " +
                    " ELSE CAST(sizename AS FLOAT) END";
            // The seven values must stay in the same order as the placeholders above.
            // String.valueOf turns a null field into the text "null", which then matches only a
            // stored "null".
            String[] args = {String.valueOf(productInfo.getBigKind()), String.valueOf(productInfo.getGender()),
                    String.valueOf(productInfo.getSmallKind()), String.valueOf(productInfo.getTempletType()),
                    String.valueOf(productInfo.getSizeGroup()), String.valueOf(orderDetailsCode),
                    String.valueOf(AREAID)};
            System.out.println("sql尺码===" + sql);
            Cursor cursor = db.rawQuery(sql, args);
            // 循环读取到倒数第二行，最后一行在循环后读取
            for (cursor.moveToFirst(); !cursor.isLast(); cursor.moveToNext()) {
                String areaId = cursor.getString(cursor.getColumnIndex("AREAID"));

                String subOrderGoodsId = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
                String bigKind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
                String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
                String smallKind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
                String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
                // getInt returns 0 for a NULL column, so a missing scale reads as 0, not null,
                // even though the type is Integer.
                Integer sizeScale = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
                Integer userSizeScale = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
                SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
                sizeAssignInfo.setAreaId(areaId);
                sizeAssignInfo.setSubOrderGoodsId(subOrderGoodsId);
                sizeAssignInfo.setBigKind(bigKind);
                sizeAssignInfo.setGender(gender);
                sizeAssignInfo.setSmallKind(smallKind);
                sizeAssignInfo.setTempLetType(tempLetType);
                sizeAssignInfo.setSizeGroup(sizeGroup);
                sizeAssignInfo.setSizeName(sizeName);
                sizeAssignInfo.setSizeScale(sizeScale);
                sizeAssignInfo.setUserSizeScale(userSizeScale);
                list.add(sizeAssignInfo);

            }
            // The cursor still sits on the last row when the loop exits, so this block maps that
            // row. Any change to the loop condition has to keep this block in step, or the final
            // row is lost or added twice.
            String areaId = cursor.getString(cursor.getColumnIndex("AREAID"));

            String subOrderGoodsId = cursor.getString(cursor.getColumnIndex("SUBORDERGOODSID"));
            String bigKind = cursor.getString(cursor.getColumnIndex("BIGKIND"));
            String gender = cursor.getString(cursor.getColumnIndex("GENDER"));
            String smallKind = cursor.getString(cursor.getColumnIndex("SMALLKIND"));
            String tempLetType = cursor.getString(cursor.getColumnIndex("TEMPLETTYPE"));
            String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
            String sizeName = cursor.getString(cursor.getColumnIndex("SIZENAME"));
            Integer sizeScale = cursor.getInt(cursor.getColumnIndex("SIZESCALE"));
            Integer userSizeScale = cursor.getInt(cursor.getColumnIndex("USERSIZESCALE"));
            SizeAssignInfo sizeAssignInfo = new SizeAssignInfo();
            sizeAssignInfo.setAreaId(areaId);
            sizeAssignInfo.setSubOrderGoodsId(subOrderGoodsId);
            sizeAssignInfo.setBigKind(bigKind);
            sizeAssignInfo.setGender(gender);
            sizeAssignInfo.setSmallKind(smallKind);
            sizeAssignInfo.setTempLetType(tempLetType);
            sizeAssignInfo.setSizeGroup(sizeGroup);
            sizeAssignInfo.setSizeName(sizeName);
            sizeAssignInfo.setSizeScale(sizeScale);
            sizeAssignInfo.setUserSizeScale(userSizeScale);
            list.add(sizeAssignInfo);
            return list;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // closeDB runs after the return value is computed and closes the database even on the
            // error path. The cursor itself is never closed here.
            closeDB();
        }

    }

    /**
     * 查询订单信息，保存在CommentInfo里
     *
     * @param styleno          产品编号
     * @param userId           用户ID
     * @param areaId           订单活动编号
     * @param orderDetailsCode 订单明细编号
     * @param baseOrderUnitId  基单位编号
     * @param baseOrderUnitName 基单位名称
     */
    public CommentInfo selectComments(String styleno, String userId, String areaId, String orderDetailsCode, String baseOrderUnitId, String baseOrderUnitName) {
        initDB(mContext);
        CommentInfo commentInfo = new CommentInfo();
        try {
            String sql = "SELECT * FROM CommentInfo WHERE STYLENO =?"
                    + " AND USERCODE= ?" + " AND AREAID= ?"
                    + " AND ORDERDETAILSCODE= ?" + " AND BASEORDERUNITID= ?"
                    + " AND BASEORDERUNITNAME= ?";
            // These six arguments bind to the six placeholders in the order written. A null
            // argument becomes the string "null".
            String[] args = {String.valueOf(styleno), String.valueOf(userId), String.valueOf(areaId),
                    String.valueOf(orderDetailsCode), String.valueOf(baseOrderUnitId), String.valueOf(baseOrderUnitName)};
            System.out.println("commentsql====" + sql);


            Cursor cursor = db.rawQuery(sql, args);
            // The result of moveToFirst is not checked, so an empty result reaches the getString
            // calls and ends in the catch.
            cursor.moveToFirst();

            String id = cursor.getString(cursor.getColumnIndex("_id"));
            String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
            String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
            String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));

            commentInfo.setId(id);
            commentInfo.setUserCode(userCode);
            commentInfo.setFeedbackInfo(comments);
            commentInfo.setSubmitTime(commentTime);

            return commentInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDB();
        }
    }


    /**
     * 同一个人可以在不同的订单下有不同的反馈信息，
     * 所以查询同一个人的反馈信息是根据ORDERDETAILSCODE 订单明细编号
     *
     * @param userID          用户ID
     * @param userDetailsCode 订单明细编号
     */
    public List<CommentInfo> selectCurrentUser(String userID, String userDetailsCode) {
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(userDetailsCode)) {
            initDB(mContext);
            List<CommentInfo> list = new ArrayList<CommentInfo>();
            try {
                String sql = "SELECT * FROM CommentInfo " +
                        "WHERE USERCODE = ? AND ORDERDETAILSCODE = ? " +
                        "AND AREAID=? " +
                        " ORDER BY COMMENTTIME DESC";
                // The area comes from the static AREAID, not from a parameter. Results therefore
                // depend on whatever area was set before the call.
                String[] args = {userID, userDetailsCode, String.valueOf(AREAID)};
                Cursor cursor = db.rawQuery(sql, args);
                // 循环读取到倒数第二行，最后一行在循环后读取
                for (cursor.moveToFirst(); !cursor.isLast(); cursor.moveToNext()) {

                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
                    String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
                    String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));
                    String orderDetailsCode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.setId(id);
                    commentInfo.setUserCode(userCode);
                    commentInfo.setFeedbackInfo(comments);
                    commentInfo.setSubmitTime(commentTime);
                    commentInfo.setOrderDetailsCode(orderDetailsCode);
                    list.add(commentInfo);
                }

                // This maps the row the cursor was left on when isLast became true, which is the
                // oldest comment under the descending COMMENTTIME order.
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String userCode = cursor.getString(cursor.getColumnIndex("USERCODE"));
                String comments = cursor.getString(cursor.getColumnIndex("COMMENTS"));
                String commentTime = cursor.getString(cursor.getColumnIndex("COMMENTTIME"));
                String orderDetailsCode = cursor.getString(cursor.getColumnIndex("ORDERDETAILSCODE"));
                CommentInfo commentInfo = new CommentInfo();
                commentInfo.setId(id);
                commentInfo.setUserCode(userCode);
                commentInfo.setFeedbackInfo(comments);
                commentInfo.setSubmitTime(commentTime);
                commentInfo.setOrderDetailsCode(orderDetailsCode);

                list.add(commentInfo);
                return list;


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDB();
            }

        }
        // This point is reached when an argument is empty or when the try block threw. The try
        // path returns the list directly.
        return null;
    }

    /**
     * Reads one ProductAttribute row for the style number in the current AREAID. The result is
     * delivered through the handler and not as a return value, which makes the method usable from
     * a worker thread.
     */
    public void findProductAttribute(String styleno, final Handler handler) {
        // An empty or null style number never reaches the database. Message 27 is sent and the
        // method returns at once.
        if (styleno == null || styleno.length() <= 0) {
            handler.sendMessage(createMsg(27, null));
            return;
        }


        initDB(mContext);
        ProductAttribute productAttribute = null;
        try {
            String sql = "SELECT * FROM ProductAttribute WHERE PRODUCTCODE = ?"
                    + " AND ORDERACTIVITYCODE=?";
            // ORDERACTIVITYCODE is matched against the static AREAID.
            String[] args = {styleno, String.valueOf(AREAID)};

            Cursor cursor = db.rawQuery(sql, args);
            // Only the first matching row is used. With no match, productAttribute stays null.
            if (cursor.moveToFirst()) {
                String productCode = cursor.getString(cursor.getColumnIndex("PRODUCTCODE"));
                String sizeGroup = cursor.getString(cursor.getColumnIndex("SIZEGROUP"));
                String retailPrice = cursor.getString(cursor.getColumnIndex("RETAILPRICE"));
                String techPlatform = cursor.getString(cursor.getColumnIndex("TECHPLATFORM"));
                String colorName = cursor.getString(cursor.getColumnIndex("COLORNAME"));
                String storyName_en = cursor.getString(cursor.getColumnIndex("STORYNAME_EN"));
                String storyName_zh = cursor.getString(cursor.getColumnIndex("STORYNAME_ZH"));
                String is_recommend = cursor.getString(cursor.getColumnIndex("IS_RECOMMEND"));
                String is_popular = cursor.getString(cursor.getColumnIndex("IS_POPULAR"));
                String is_new = cursor.getString(cursor.getColumnIndex("IS_NEW"));
                String isOnSale = cursor.getString(cursor.getColumnIndex("ISONSALE"));
                String is_a = cursor.getString(cursor.getColumnIndex("IS_A"));
                String a_type = cursor.getString(cursor.getColumnIndex("A_TYPE"));
                String a_partition = cursor.getString(cursor.getColumnIndex("A_PARTITION"));
                String is_pop = cursor.getString(cursor.getColumnIndex("IS_POP"));
                String pop_colorstring = cursor.getString(cursor.getColumnIndex("POP_COLORSTRING"));
                String pop_partition = cursor.getString(cursor.getColumnIndex("POP_PARTITION"));
                String characterDesc = cursor.getString(cursor.getColumnIndex("CHARACTERDESC"));
                String product_desc = cursor.getString(cursor.getColumnIndex("PRODUCT_DESC"));
                String fabricName = cursor.getString(cursor.getColumnIndex("FABRICNAME"));
                String fabricContent = cursor.getString(cursor.getColumnIndex("FABRICCONTENT"));
                String pinType = cursor.getString(cursor.getColumnIndex("PINTYPE"));
                String typeVersion = cursor.getString(cursor.getColumnIndex("TYPEVERSION"));
                String upperMaterial = cursor.getString(cursor.getColumnIndex("UPPERMATERIAL"));
                String bottomMaterial = cursor.getString(cursor.getColumnIndex("BOTTOMMATERIAL"));
                String pj_smallcatetory = cursor.getString(cursor.getColumnIndex("PJ_SMALLCATETORY"));
                String pj_size = cursor.getString(cursor.getColumnIndex("PJ_SIZE"));
                String pj_sizecapacity = cursor.getString(cursor.getColumnIndex("PJ_SIZECAPACITY"));
                String pj_fabiccontent = cursor.getString(cursor.getColumnIndex("PJ_FABICCONTENT"));
                String pj_character = cursor.getString(cursor.getColumnIndex("PJ_CHARACTER"));
                String qc_model = cursor.getString(cursor.getColumnIndex("QC_MODEL"));
                String qc_serise = cursor.getString(cursor.getColumnIndex("QC_SERISE"));
                String qc_material = cursor.getString(cursor.getColumnIndex("QC_MATERIAL"));
                String qc_weight = cursor.getString(cursor.getColumnIndex("QC_WEIGHT"));
                String qc_sizeHandleSize = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLESIZE"));
                String qc_sizeLenght = cursor.getString(cursor.getColumnIndex("QC_SIZELENGHT"));
                String qc_sizeHandleLenght = cursor.getString(cursor.getColumnIndex("QC_SIZEHANDLELENGHT"));
                String qc_banlance = cursor.getString(cursor.getColumnIndex("QC_BANLANCE"));
                String qc_midpipe = cursor.getString(cursor.getColumnIndex("QC_MIDPIPE"));
                String qc_threadingPounds = cursor.getString(cursor.getColumnIndex("QC_THREADINGPOUNDS"));
                String badmintonpjmodel = cursor.getString(cursor.getColumnIndex("BADMINTONPJMODEL"));
                String badmintonpjmaterial = cursor.getString(cursor.getColumnIndex("BADMINTONPJMATERIAL"));
                String badmintonpjstandard = cursor.getString(cursor.getColumnIndex("BADMINTONPJSTANDARD"));
                String badmintonpjlinediameter = cursor.getString(cursor.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                String badmintonpjlength = cursor.getString(cursor.getColumnIndex("BADMINTONPJLENGTH"));
                String badmintonpjcharacter = cursor.getString(cursor.getColumnIndex("BADMINTONPJCHARACTER"));
                String spartName = cursor.getString(cursor.getColumnIndex("SPARTNAME"));
                String orderActivityCode = cursor.getString(cursor.getColumnIndex("ORDERACTIVITYCODE"));
                String pop_property = cursor.getString(cursor.getColumnIndex("POP_PROPERTY"));
                String top_remark = cursor.getString(cursor.getColumnIndex("TOP_REMARK"));
                productAttribute = new ProductAttribute();
                productAttribute.setProductCode(productCode);
                productAttribute.setSizeGroup(sizeGroup);
                productAttribute.setRetailPrice(retailPrice);
                productAttribute.setTechPlatform(techPlatform);
                productAttribute.setColorName(colorName);
                productAttribute.setStoryName_en(storyName_en);
                productAttribute.setStoryName_zh(storyName_zh);
                productAttribute.setIs_recommend(is_recommend);
                productAttribute.setIs_popular(is_popular);
                productAttribute.setIs_new(is_new);
                productAttribute.setIsOnSale(isOnSale);
                productAttribute.setIs_a(is_a);
                productAttribute.setA_type(a_type);
                productAttribute.setA_partition(a_partition);
                productAttribute.setIs_pop(is_pop);
                productAttribute.setPop_colorstring(pop_colorstring);
                productAttribute.setPop_partition(pop_partition);
                productAttribute.setCharacterDesc(characterDesc);
                productAttribute.setProduct_desc(product_desc);
                productAttribute.setFabricName(fabricName);
                productAttribute.setFabricContent(fabricContent);
                productAttribute.setPinType(pinType);
                productAttribute.setTypeVersion(typeVersion);
                productAttribute.setUpperMaterial(upperMaterial);
                productAttribute.setBottomMaterial(bottomMaterial);
                productAttribute.setPj_smallcatetory(pj_smallcatetory);
                productAttribute.setPj_size(pj_size);
                productAttribute.setPj_sizecapacity(pj_sizecapacity);
                productAttribute.setPj_fabiccontent(pj_fabiccontent);
                productAttribute.setPj_character(pj_character);
                productAttribute.setQc_model(qc_model);
                productAttribute.setQc_serise(qc_serise);
                productAttribute.setQc_material(qc_material);
                productAttribute.setQc_weight(qc_weight);
                productAttribute.setQc_sizeHandleSize(qc_sizeHandleSize);
                productAttribute.setQc_sizeLenght(qc_sizeLenght);
                productAttribute.setQc_sizeHandleLenght(qc_sizeHandleLenght);
                productAttribute.setQc_banlance(qc_banlance);
                productAttribute.setQc_midpipe(qc_midpipe);
                productAttribute.setQc_threadingPounds(qc_threadingPounds);
                productAttribute.setBadmintonpjmodel(badmintonpjmodel);
                productAttribute.setBadmintonpjmaterial(badmintonpjmaterial);
                productAttribute.setBadmintonpjstandard(badmintonpjstandard);
                productAttribute.setBadmintonpjlinediameter(badmintonpjlinediameter);
                productAttribute.setBadmintonpjlength(badmintonpjlength);
                productAttribute.setBadmintonpjcharacter(badmintonpjcharacter);
                productAttribute.setSpartName(spartName);
                productAttribute.setOrderActivityCode(orderActivityCode);
                productAttribute.setPop_property(pop_property);
                productAttribute.setTop_remark(top_remark);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(createMsg(27, null));
        } finally {
            closeDB();
        }
        // 出错时发送失败消息后，仍会发送查询结果消息
        handler.sendMessage(createMsg(26, productAttribute));


    }


}
