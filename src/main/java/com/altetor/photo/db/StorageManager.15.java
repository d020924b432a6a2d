package com.altetor.photo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.altetor.photo.bean.ProductAttribute;

/**
 * Keeps one static database handle, context and area id for the whole class. Every instance reads
 * and writes the same fields.
 */
public class StorageManager {
    
    private static SQLiteDatabase db;
    
    private static Context mContext;
    
    private static String AREAID;

    /**
     * Looks up the attribute record for one product code within the current AREAID. Returns null
     * for a null or empty code, when no row matches, or when any read fails. When several rows
     * match, the values from the last row are returned.
     */
    public ProductAttribute findProductAttribute(String product_styleno) {
        // A null or empty code returns here, before initDB runs, so closeDB in the finally block
        // is not reached on this path.
        if (product_styleno == null || product_styleno.length() <= 0)
            return null;
        // Opens the static handle with the shared static context, so mContext must already be set
        // before this method is called.
        initDB(mContext);
        try {
            // Both values are bound through ? placeholders, so quotes or other SQL characters in
            // the product code cannot change the statement.
            String sql = "SELECT * FROM ProductAttribute WHERE PRODUCTCODE = ? AND ORDERACTIVITYCODE=? ";
            // String.valueOf turns a null AREAID into the text "null". Because of that, a missing
            // area id matches no rows instead of failing to bind.
            Cursor c = db.rawQuery(sql, new String[] { product_styleno, String.valueOf(AREAID) });
            // With no matching rows, the cursor has no valid position. The column reads after the
            // loop then throw, and the catch block returns null.
            c.moveToFirst();
            ProductAttribute productAttributeTmp = null;
            ProductAttribute productAttribute = null;
            String PRODUCTCODE;
            String SIZEGROUP;
            String RETAILPRICE;
            String TECHPLATFORM;
            String COLORNAME;
            String STORYNAME_EN;
            String STORYNAME_ZH;
            String IS_RECOMMEND;
            String IS_POPULAR;
            String IS_NEW;
            String ISONSALE;
            String IS_A;
            String A_TYPE;
            String A_PARTITION;
            String IS_POP;
            String POP_COLORSTRING;
            String POP_PARTITION;
            String CHARACTERDESC;
            String PRODUCT_DESC;
            String FABRICNAME;
            String FABRICCONTENT;
            String PINTYPE;
            String TYPEVERSION;
            String UPPERMATERIAL;
            String BOTTOMMATERIAL;
            String PJ_SMALLCATETORY;
            String PJ_SIZE;
            String PJ_SIZECAPACITY;
            String PJ_FABICCONTENT;
            String PJ_CHARACTER;
            String QC_MODEL;
            String QC_SERISE;
            String QC_MATERIAL;
            String QC_WEIGHT;
            String QC_SIZEHANDLESIZE;
            String QC_SIZELENGHT;
            String QC_SIZEHANDLELENGHT;
            String QC_BANLANCE;
            String QC_MIDPIPE;
            String QC_THREADINGPOUNDS;
            String BADMINTONPJMODEL;
            String BADMINTONPJMATERIAL;
            String BADMINTONPJSTANDARD;
            String BADMINTONPJLINEDIAMETER;
            String BADMINTONPJLENGTH;
            String BADMINTONPJCHARACTER;
            String SPARTNAME;
            String ORDERACTIVITYCODE;
            String POP_PROPERTY;
            String TOP_REMARK;
            // Walks every row except the last one. The cursor is left on the final row, which is
            // the one read below.
            while (!c.isLast()) {
                // Columns are looked up by name. If a column is missing from the table,
                // getColumnIndex gives -1, the read throws, and the whole lookup returns null.
                PRODUCTCODE = c.getString(c.getColumnIndex("PRODUCTCODE"));
                SIZEGROUP = c.getString(c.getColumnIndex("SIZEGROUP"));
                RETAILPRICE = c.getString(c.getColumnIndex("RETAILPRICE"));
                TECHPLATFORM = c.getString(c.getColumnIndex("TECHPLATFORM"));
                COLORNAME = c.getString(c.getColumnIndex("COLORNAME"));
                STORYNAME_EN = c.getString(c.getColumnIndex("STORYNAME_EN"));
                STORYNAME_ZH = c.getString(c.getColumnIndex("STORYNAME_ZH"));
                IS_RECOMMEND = c.getString(c.getColumnIndex("IS_RECOMMEND"));
                IS_POPULAR = c.getString(c.getColumnIndex("IS_POPULAR"));
                IS_NEW = c.getString(c.getColumnIndex("IS_NEW"));
                ISONSALE = c.getString(c.getColumnIndex("ISONSALE"));
                IS_A = c.getString(c.getColumnIndex("IS_A"));
                A_TYPE = c.getString(c.getColumnIndex("A_TYPE"));
                A_PARTITION = c.getString(c.getColumnIndex("A_PARTITION"));
                IS_POP = c.getString(c.getColumnIndex("IS_POP"));
                POP_COLORSTRING = c.getString(c.getColumnIndex("POP_COLORSTRING"));
                POP_PARTITION = c.getString(c.getColumnIndex("POP_PARTITION"));
                CHARACTERDESC = c.getString(c.getColumnIndex("CHARACTERDESC"));
                PRODUCT_DESC = c.getString(c.getColumnIndex("PRODUCT_DESC"));
                FABRICNAME = c.getString(c.getColumnIndex("FABRICNAME"));
                FABRICCONTENT = c.getString(c.getColumnIndex("FABRICCONTENT"));
                PINTYPE = c.getString(c.getColumnIndex("PINTYPE"));
                TYPEVERSION = c.getString(c.getColumnIndex("TYPEVERSION"));
                UPPERMATERIAL = c.getString(c.getColumnIndex("UPPERMATERIAL"));
                BOTTOMMATERIAL = c.getString(c.getColumnIndex("BOTTOMMATERIAL"));
                PJ_SMALLCATETORY = c.getString(c.getColumnIndex("PJ_SMALLCATETORY"));
                PJ_SIZE = c.getString(c.getColumnIndex("PJ_SIZE"));
                PJ_SIZECAPACITY = c.getString(c.getColumnIndex("PJ_SIZECAPACITY"));
                PJ_FABICCONTENT = c.getString(c.getColumnIndex("PJ_FABICCONTENT"));
                PJ_CHARACTER = c.getString(c.getColumnIndex("PJ_CHARACTER"));
                QC_MODEL = c.getString(c.getColumnIndex("QC_MODEL"));
                QC_SERISE = c.getString(c.getColumnIndex("QC_SERISE"));
                QC_MATERIAL = c.getString(c.getColumnIndex("QC_MATERIAL"));
                QC_WEIGHT = c.getString(c.getColumnIndex("QC_WEIGHT"));
                QC_SIZEHANDLESIZE = c.getString(c.getColumnIndex("QC_SIZEHANDLESIZE"));
                QC_SIZELENGHT = c.getString(c.getColumnIndex("QC_SIZELENGHT"));
                QC_SIZEHANDLELENGHT = c.getString(c.getColumnIndex("QC_SIZEHANDLELENGHT"));
                QC_BANLANCE = c.getString(c.getColumnIndex("QC_BANLANCE"));
                QC_MIDPIPE = c.getString(c.getColumnIndex("QC_MIDPIPE"));
                QC_THREADINGPOUNDS = c.getString(c.getColumnIndex("QC_THREADINGPOUNDS"));
                BADMINTONPJMODEL = c.getString(c.getColumnIndex("BADMINTONPJMODEL"));
                BADMINTONPJMATERIAL = c.getString(c.getColumnIndex("BADMINTONPJMATERIAL"));
                BADMINTONPJSTANDARD = c.getString(c.getColumnIndex("BADMINTONPJSTANDARD"));
                BADMINTONPJLINEDIAMETER = c.getString(c.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                BADMINTONPJLENGTH = c.getString(c.getColumnIndex("BADMINTONPJLENGTH"));
                BADMINTONPJCHARACTER = c.getString(c.getColumnIndex("BADMINTONPJCHARACTER"));
                SPARTNAME = c.getString(c.getColumnIndex("SPARTNAME"));
                ORDERACTIVITYCODE = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
                POP_PROPERTY = c.getString(c.getColumnIndex("POP_PROPERTY"));
                TOP_REMARK = c.getString(c.getColumnIndex("TOP_REMARK"));
                
                productAttributeTmp= new ProductAttribute();
                productAttributeTmp.setProductCode(PRODUCTCODE);
                productAttributeTmp.setSizeGroup(SIZEGROUP);
                productAttributeTmp.setRetailPrice(RETAILPRICE);
                productAttributeTmp.setTechPlatform(TECHPLATFORM);
                productAttributeTmp.setColorName(COLORNAME);
                productAttributeTmp.setStoryName_en(STORYNAME_EN);
                productAttributeTmp.setStoryName_zh(STORYNAME_ZH);
                productAttributeTmp.setIs_recommend(IS_RECOMMEND);
                productAttributeTmp.setIs_popular(IS_POPULAR);
                productAttributeTmp.setIs_new(IS_NEW);
                productAttributeTmp.setIsOnSale(ISONSALE);
                productAttributeTmp.setIs_a(IS_A);
                productAttributeTmp.setA_type(A_TYPE);
                productAttributeTmp.setA_partition(A_PARTITION);
                productAttributeTmp.setIs_pop(IS_POP);
                productAttributeTmp.setPop_colorstring(POP_COLORSTRING);
                productAttributeTmp.setPop_partition(POP_PARTITION);
                productAttributeTmp.setCharacterDesc(CHARACTERDESC);
                productAttributeTmp.setProduct_desc(PRODUCT_DESC);
                productAttributeTmp.setFabricName(FABRICNAME);
                productAttributeTmp.setFabricContent(FABRICCONTENT);
                productAttributeTmp.setPinType(PINTYPE);
                productAttributeTmp.setTypeVersion(TYPEVERSION);
                productAttributeTmp.setUpperMaterial(UPPERMATERIAL);
                productAttributeTmp.setBottomMaterial(BOTTOMMATERIAL);
                productAttributeTmp.setPj_smallcatetory(PJ_SMALLCATETORY);
                productAttributeTmp.setPj_size(PJ_SIZE);
                productAttributeTmp.setPj_sizecapacity(PJ_SIZECAPACITY);
                productAttributeTmp.setPj_fabiccontent(PJ_FABICCONTENT);
                productAttributeTmp.setPj_character(PJ_CHARACTER);
                productAttributeTmp.setQc_model(QC_MODEL);
                productAttributeTmp.setQc_serise(QC_SERISE);
                productAttributeTmp.setQc_material(QC_MATERIAL);
                productAttributeTmp.setQc_weight(QC_WEIGHT);
                productAttributeTmp.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
                productAttributeTmp.setQc_sizeLenght(QC_SIZELENGHT);
                productAttributeTmp.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
                productAttributeTmp.setQc_banlance(QC_BANLANCE);
                productAttributeTmp.setQc_midpipe(QC_MIDPIPE);
                productAttributeTmp.setQc_threadingPounds(QC_THREADINGPOUNDS);
                productAttributeTmp.setBadmintonpjmodel(BADMINTONPJMODEL);
                productAttributeTmp.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
                productAttributeTmp.setBadmintonpjstandard(BADMINTONPJSTANDARD);
                productAttributeTmp.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
                productAttributeTmp.setBadmintonpjlength(BADMINTONPJLENGTH);
                productAttributeTmp.setBadmintonpjcharacter(BADMINTONPJCHARACTER);
                productAttributeTmp.setSpartName(SPARTNAME);
                productAttributeTmp.setOrderActivityCode(ORDERACTIVITYCODE);
                productAttributeTmp.setPop_property(POP_PROPERTY);
                productAttributeTmp.setTop_remark(TOP_REMARK);
                c.moveToNext();
            }
            
                // Reads the row the cursor now sits on. That is the last matching row, or the only
                // one when the code and area id match a single row.
                PRODUCTCODE = c.getString(c.getColumnIndex("PRODUCTCODE"));
                SIZEGROUP = c.getString(c.getColumnIndex("SIZEGROUP"));
                RETAILPRICE = c.getString(c.getColumnIndex("RETAILPRICE"));
                TECHPLATFORM = c.getString(c.getColumnIndex("TECHPLATFORM"));
                COLORNAME = c.getString(c.getColumnIndex("COLORNAME"));
                STORYNAME_EN = c.getString(c.getColumnIndex("STORYNAME_EN"));
                STORYNAME_ZH = c.getString(c.getColumnIndex("STORYNAME_ZH"));
                IS_RECOMMEND = c.getString(c.getColumnIndex("IS_RECOMMEND"));
                IS_POPULAR = c.getString(c.getColumnIndex("IS_POPULAR"));
                IS_NEW = c.getString(c.getColumnIndex("IS_NEW"));
                ISONSALE = c.getString(c.getColumnIndex("ISONSALE"));
                IS_A = c.getString(c.getColumnIndex("IS_A"));
                A_TYPE = c.getString(c.getColumnIndex("A_TYPE"));
                A_PARTITION = c.getString(c.getColumnIndex("A_PARTITION"));
                IS_POP = c.getString(c.getColumnIndex("IS_POP"));
                POP_COLORSTRING = c.getString(c.getColumnIndex("POP_COLORSTRING"));
                POP_PARTITION = c.getString(c.getColumnIndex("POP_PARTITION"));
                CHARACTERDESC = c.getString(c.getColumnIndex("CHARACTERDESC"));
                PRODUCT_DESC = c.getString(c.getColumnIndex("PRODUCT_DESC"));
                FABRICNAME = c.getString(c.getColumnIndex("FABRICNAME"));
                FABRICCONTENT = c.getString(c.getColumnIndex("FABRICCONTENT"));
                PINTYPE = c.getString(c.getColumnIndex("PINTYPE"));
                TYPEVERSION = c.getString(c.getColumnIndex("TYPEVERSION"));
                UPPERMATERIAL = c.getString(c.getColumnIndex("UPPERMATERIAL"));
                BOTTOMMATERIAL = c.getString(c.getColumnIndex("BOTTOMMATERIAL"));
                PJ_SMALLCATETORY = c.getString(c.getColumnIndex("PJ_SMALLCATETORY"));
                PJ_SIZE = c.getString(c.getColumnIndex("PJ_SIZE"));
                PJ_SIZECAPACITY = c.getString(c.getColumnIndex("PJ_SIZECAPACITY"));
                PJ_FABICCONTENT = c.getString(c.getColumnIndex("PJ_FABICCONTENT"));
                PJ_CHARACTER = c.getString(c.getColumnIndex("PJ_CHARACTER"));
                QC_MODEL = c.getString(c.getColumnIndex("QC_MODEL"));
                QC_SERISE = c.getString(c.getColumnIndex("QC_SERISE"));
                QC_MATERIAL = c.getString(c.getColumnIndex("QC_MATERIAL"));
                QC_WEIGHT = c.getString(c.getColumnIndex("QC_WEIGHT"));
                QC_SIZEHANDLESIZE = c.getString(c.getColumnIndex("QC_SIZEHANDLESIZE"));
                QC_SIZELENGHT = c.getString(c.getColumnIndex("QC_SIZELENGHT"));
                QC_SIZEHANDLELENGHT = c.getString(c.getColumnIndex("QC_SIZEHANDLELENGHT"));
                QC_BANLANCE = c.getString(c.getColumnIndex("QC_BANLANCE"));
                QC_MIDPIPE = c.getString(c.getColumnIndex("QC_MIDPIPE"));
                QC_THREADINGPOUNDS = c.getString(c.getColumnIndex("QC_THREADINGPOUNDS"));
                BADMINTONPJMODEL = c.getString(c.getColumnIndex("BADMINTONPJMODEL"));
                BADMINTONPJMATERIAL = c.getString(c.getColumnIndex("BADMINTONPJMATERIAL"));
                BADMINTONPJSTANDARD = c.getString(c.getColumnIndex("BADMINTONPJSTANDARD"));
                BADMINTONPJLINEDIAMETER = c.getString(c.getColumnIndex("BADMINTONPJLINEDIAMETER"));
                BADMINTONPJLENGTH = c.getString(c.getColumnIndex("BADMINTONPJLENGTH"));
                BADMINTONPJCHARACTER = c.getString(c.getColumnIndex("BADMINTONPJCHARACTER"));
                SPARTNAME = c.getString(c.getColumnIndex("SPARTNAME"));
                ORDERACTIVITYCODE = c.getString(c.getColumnIndex("ORDERACTIVITYCODE"));
                POP_PROPERTY = c.getString(c.getColumnIndex("POP_PROPERTY"));
                TOP_REMARK = c.getString(c.getColumnIndex("TOP_REMARK"));
                
                // This is the object that is returned, so only these values reach the caller. Its
                // fields mirror the columns read just above one for one. A new column needs a read
                // there and a setter call here.
                productAttribute= new ProductAttribute();
                productAttribute.setProductCode(PRODUCTCODE);
                productAttribute.setSizeGroup(SIZEGROUP);
                productAttribute.setRetailPrice(RETAILPRICE);
                productAttribute.setTechPlatform(TECHPLATFORM);
                productAttribute.setColorName(COLORNAME);
                productAttribute.setStoryName_en(STORYNAME_EN);
                productAttribute.setStoryName_zh(STORYNAME_ZH);
                productAttribute.setIs_recommend(IS_RECOMMEND);
                productAttribute.setIs_popular(IS_POPULAR);
                productAttribute.setIs_new(IS_NEW);
                productAttribute.setIsOnSale(ISONSALE);
                productAttribute.setIs_a(IS_A);
                productAttribute.setA_type(A_TYPE);
                productAttribute.setA_partition(A_PARTITION);
                productAttribute.setIs_pop(IS_POP);
                productAttribute.setPop_colorstring(POP_COLORSTRING);
                productAttribute.setPop_partition(POP_PARTITION);
                productAttribute.setCharacterDesc(CHARACTERDESC);
                productAttribute.setProduct_desc(PRODUCT_DESC);
                productAttribute.setFabricName(FABRICNAME);
                productAttribute.setFabricContent(FABRICCONTENT);
                productAttribute.setPinType(PINTYPE);
                productAttribute.setTypeVersion(TYPEVERSION);
                productAttribute.setUpperMaterial(UPPERMATERIAL);
                productAttribute.setBottomMaterial(BOTTOMMATERIAL);
                productAttribute.setPj_smallcatetory(PJ_SMALLCATETORY);
                productAttribute.setPj_size(PJ_SIZE);
                productAttribute.setPj_sizecapacity(PJ_SIZECAPACITY);
                productAttribute.setPj_fabiccontent(PJ_FABICCONTENT);
                productAttribute.setPj_character(PJ_CHARACTER);
                productAttribute.setQc_model(QC_MODEL);
                productAttribute.setQc_serise(QC_SERISE);
                productAttribute.setQc_material(QC_MATERIAL);
                productAttribute.setQc_weight(QC_WEIGHT);
                productAttribute.setQc_sizeHandleSize(QC_SIZEHANDLESIZE);
                productAttribute.setQc_sizeLenght(QC_SIZELENGHT);
                productAttribute.setQc_sizeHandleLenght(QC_SIZEHANDLELENGHT);
                productAttribute.setQc_banlance(QC_BANLANCE);
                productAttribute.setQc_midpipe(QC_MIDPIPE);
                productAttribute.setQc_threadingPounds(QC_THREADINGPOUNDS);
                productAttribute.setBadmintonpjmodel(BADMINTONPJMODEL);
                productAttribute.setBadmintonpjmaterial(BADMINTONPJMATERIAL);
                productAttribute.setBadmintonpjstandard(BADMINTONPJSTANDARD);
                productAttribute.setBadmintonpjlinediameter(BADMINTONPJLINEDIAMETER);
                productAttribute.setBadmintonpjlength(BADMINTONPJLENGTH);
                productAttribute.setBadmintonpjcharacter(BADMINTONPJCHARACTER);
                productAttribute.setSpartName(SPARTNAME);
                productAttribute.setOrderActivityCode(ORDERACTIVITYCODE);
                productAttribute.setPop_property(POP_PROPERTY);
                productAttribute.setTop_remark(TOP_REMARK);
                
            // The finally block still runs after this return, so the database is closed before the
            // caller receives the object.
            return productAttribute;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDB();
        }
    }

}
