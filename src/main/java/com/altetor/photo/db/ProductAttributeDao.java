package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.ProductAttribute;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ProductAttribute".
*/
public class ProductAttributeDao extends AbstractDao<ProductAttribute, Long> {

    /**
     * Table name, also used quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ProductAttribute";

    /**
     * Properties of entity ProductAttribute.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is a primitive long, so it is never null. 0 stands for "not yet assigned" (see
         * bindValues).
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ProductCode = new Property(1, String.class, "productCode", false, "PRODUCTCODE");
        public final static Property SizeGroup = new Property(2, String.class, "sizeGroup", false, "SIZEGROUP");
        public final static Property RetailPrice = new Property(3, String.class, "retailPrice", false, "RETAILPRICE");
        public final static Property TechPlatform = new Property(4, String.class, "techPlatform", false, "TECHPLATFORM");
        public final static Property ColorName = new Property(5, String.class, "colorName", false, "COLORNAME");
        public final static Property StoryName_en = new Property(6, String.class, "storyName_en", false, "STORYNAME_EN");
        public final static Property StoryName_zh = new Property(7, String.class, "storyName_zh", false, "STORYNAME_ZH");
        /**
         * Flag columns such as is_recommend, is_popular, is_new, isOnSale, is_a and is_pop are
         * TEXT. Queries must compare them as strings.
         */
        public final static Property Is_recommend = new Property(8, String.class, "is_recommend", false, "IS_RECOMMEND");
        public final static Property Is_popular = new Property(9, String.class, "is_popular", false, "IS_POPULAR");
        public final static Property Is_new = new Property(10, String.class, "is_new", false, "IS_NEW");
        public final static Property IsOnSale = new Property(11, String.class, "isOnSale", false, "ISONSALE");
        public final static Property Is_a = new Property(12, String.class, "is_a", false, "IS_A");
        public final static Property A_type = new Property(13, String.class, "a_type", false, "A_TYPE");
        public final static Property A_partition = new Property(14, String.class, "a_partition", false, "A_PARTITION");
        public final static Property Is_pop = new Property(15, String.class, "is_pop", false, "IS_POP");
        public final static Property Pop_colorstring = new Property(16, String.class, "pop_colorstring", false, "POP_COLORSTRING");
        public final static Property Pop_partition = new Property(17, String.class, "pop_partition", false, "POP_PARTITION");
        public final static Property CharacterDesc = new Property(18, String.class, "characterDesc", false, "CHARACTERDESC");
        public final static Property Product_desc = new Property(19, String.class, "product_desc", false, "PRODUCT_DESC");
        public final static Property Top_remark = new Property(20, String.class, "top_remark", false, "TOP_REMARK");
        public final static Property FabricName = new Property(21, String.class, "fabricName", false, "FABRICNAME");
        public final static Property FabricContent = new Property(22, String.class, "fabricContent", false, "FABRICCONTENT");
        public final static Property PinType = new Property(23, String.class, "pinType", false, "PINTYPE");
        public final static Property TypeVersion = new Property(24, String.class, "typeVersion", false, "TYPEVERSION");
        public final static Property UpperMaterial = new Property(25, String.class, "upperMaterial", false, "UPPERMATERIAL");
        public final static Property BottomMaterial = new Property(26, String.class, "bottomMaterial", false, "BOTTOMMATERIAL");
        /**
         * Column names such as PJ_SMALLCATETORY and QC_SIZELENGHT must stay spelled as in database
         * files already written, or reads and writes miss those columns.
         */
        public final static Property Pj_smallcatetory = new Property(27, String.class, "pj_smallcatetory", false, "PJ_SMALLCATETORY");
        public final static Property Pj_size = new Property(28, String.class, "pj_size", false, "PJ_SIZE");
        public final static Property Pj_sizecapacity = new Property(29, String.class, "pj_sizecapacity", false, "PJ_SIZECAPACITY");
        public final static Property Pj_fabiccontent = new Property(30, String.class, "pj_fabiccontent", false, "PJ_FABICCONTENT");
        public final static Property Pj_character = new Property(31, String.class, "pj_character", false, "PJ_CHARACTER");
        public final static Property Qc_model = new Property(32, String.class, "qc_model", false, "QC_MODEL");
        public final static Property Qc_serise = new Property(33, String.class, "qc_serise", false, "QC_SERISE");
        public final static Property Qc_material = new Property(34, String.class, "qc_material", false, "QC_MATERIAL");
        public final static Property Qc_weight = new Property(35, String.class, "qc_weight", false, "QC_WEIGHT");
        public final static Property Qc_sizeHandleSize = new Property(36, String.class, "qc_sizeHandleSize", false, "QC_SIZEHANDLESIZE");
        public final static Property Qc_sizeLenght = new Property(37, String.class, "qc_sizeLenght", false, "QC_SIZELENGHT");
        public final static Property Qc_sizeHandleLenght = new Property(38, String.class, "qc_sizeHandleLenght", false, "QC_SIZEHANDLELENGHT");
        public final static Property Qc_banlance = new Property(39, String.class, "qc_banlance", false, "QC_BANLANCE");
        public final static Property Qc_midpipe = new Property(40, String.class, "qc_midpipe", false, "QC_MIDPIPE");
        public final static Property Qc_threadingPounds = new Property(41, String.class, "qc_threadingPounds", false, "QC_THREADINGPOUNDS");
        public final static Property Badmintonpjmodel = new Property(42, String.class, "badmintonpjmodel", false, "BADMINTONPJMODEL");
        public final static Property Badmintonpjmaterial = new Property(43, String.class, "badmintonpjmaterial", false, "BADMINTONPJMATERIAL");
        public final static Property Badmintonpjstandard = new Property(44, String.class, "badmintonpjstandard", false, "BADMINTONPJSTANDARD");
        public final static Property Badmintonpjlinediameter = new Property(45, String.class, "badmintonpjlinediameter", false, "BADMINTONPJLINEDIAMETER");
        public final static Property Badmintonpjlength = new Property(46, String.class, "badmintonpjlength", false, "BADMINTONPJLENGTH");
        public final static Property Badmintonpjcharacter = new Property(47, String.class, "badmintonpjcharacter", false, "BADMINTONPJCHARACTER");
        public final static Property SpartName = new Property(48, String.class, "spartName", false, "SPARTNAME");
        public final static Property OrderActivityCode = new Property(49, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property Pop_property = new Property(50, String.class, "pop_property", false, "POP_PROPERTY");
        /**
         * There are 52 properties with ordinals 0–51. The bind index is ordinal + 1, so remark
         * binds at 52.
         */
        public final static Property Remark = new Property(51, String.class, "remark", false, "REMARK");
    };


    public ProductAttributeDao(DaoConfig config) {
        super(config);
    }
    
    public ProductAttributeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Property ordinals, because readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "'ProductAttribute' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'PRODUCTCODE' TEXT," + // 1: productCode
                "'SIZEGROUP' TEXT," + // 2: sizeGroup
                "'RETAILPRICE' TEXT," + // 3: retailPrice
                "'TECHPLATFORM' TEXT," + // 4: techPlatform
                "'COLORNAME' TEXT," + // 5: colorName
                "'STORYNAME_EN' TEXT," + // 6: storyName_en
                "'STORYNAME_ZH' TEXT," + // 7: storyName_zh
                "'IS_RECOMMEND' TEXT," + // 8: is_recommend
                "'IS_POPULAR' TEXT," + // 9: is_popular
                "'IS_NEW' TEXT," + // 10: is_new
                "'ISONSALE' TEXT," + // 11: isOnSale
                "'IS_A' TEXT," + // 12: is_a
                "'A_TYPE' TEXT," + // 13: a_type
                "'A_PARTITION' TEXT," + // 14: a_partition
                "'IS_POP' TEXT," + // 15: is_pop
                "'POP_COLORSTRING' TEXT," + // 16: pop_colorstring
                "'POP_PARTITION' TEXT," + // 17: pop_partition
                "'CHARACTERDESC' TEXT," + // 18: characterDesc
                "'PRODUCT_DESC' TEXT," + // 19: product_desc
                "'TOP_REMARK' TEXT," + // 20: top_remark
                "'FABRICNAME' TEXT," + // 21: fabricName
                "'FABRICCONTENT' TEXT," + // 22: fabricContent
                "'PINTYPE' TEXT," + // 23: pinType
                "'TYPEVERSION' TEXT," + // 24: typeVersion
                "'UPPERMATERIAL' TEXT," + // 25: upperMaterial
                "'BOTTOMMATERIAL' TEXT," + // 26: bottomMaterial
                "'PJ_SMALLCATETORY' TEXT," + // 27: pj_smallcatetory
                "'PJ_SIZE' TEXT," + // 28: pj_size
                "'PJ_SIZECAPACITY' TEXT," + // 29: pj_sizecapacity
                "'PJ_FABICCONTENT' TEXT," + // 30: pj_fabiccontent
                "'PJ_CHARACTER' TEXT," + // 31: pj_character
                "'QC_MODEL' TEXT," + // 32: qc_model
                "'QC_SERISE' TEXT," + // 33: qc_serise
                "'QC_MATERIAL' TEXT," + // 34: qc_material
                "'QC_WEIGHT' TEXT," + // 35: qc_weight
                "'QC_SIZEHANDLESIZE' TEXT," + // 36: qc_sizeHandleSize
                "'QC_SIZELENGHT' TEXT," + // 37: qc_sizeLenght
                "'QC_SIZEHANDLELENGHT' TEXT," + // 38: qc_sizeHandleLenght
                "'QC_BANLANCE' TEXT," + // 39: qc_banlance
                "'QC_MIDPIPE' TEXT," + // 40: qc_midpipe
                "'QC_THREADINGPOUNDS' TEXT," + // 41: qc_threadingPounds
                "'BADMINTONPJMODEL' TEXT," + // 42: badmintonpjmodel
                "'BADMINTONPJMATERIAL' TEXT," + // 43: badmintonpjmaterial
                "'BADMINTONPJSTANDARD' TEXT," + // 44: badmintonpjstandard
                "'BADMINTONPJLINEDIAMETER' TEXT," + // 45: badmintonpjlinediameter
                "'BADMINTONPJLENGTH' TEXT," + // 46: badmintonpjlength
                "'BADMINTONPJCHARACTER' TEXT," + // 47: badmintonpjcharacter
                "'SPARTNAME' TEXT," + // 48: spartName
                "'ORDERACTIVITYCODE' TEXT," + // 49: orderActivityCode
                "'POP_PROPERTY' TEXT," + // 50: pop_property
                "'REMARK' TEXT);"); // 51: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ProductAttribute'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductAttribute entity) {
        // Unbound columns must be NULL, not the previous entity's values, since every String field
        // below binds only when non-null.
        stmt.clearBindings();
        long id = entity.getId();
        if (id != 0) { // 0: not yet assigned, SQLite gives the rowid
            stmt.bindLong(1, id);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            // Each field binds at its ordinal + 1, e.g. productCode (ordinal 1) at index 2.
            stmt.bindString(2, productCode);
        }
 
        String sizeGroup = entity.getSizeGroup();
        if (sizeGroup != null) {
            stmt.bindString(3, sizeGroup);
        }
 
        String retailPrice = entity.getRetailPrice();
        if (retailPrice != null) {
            stmt.bindString(4, retailPrice);
        }
 
        String techPlatform = entity.getTechPlatform();
        if (techPlatform != null) {
            stmt.bindString(5, techPlatform);
        }
 
        String colorName = entity.getColorName();
        if (colorName != null) {
            stmt.bindString(6, colorName);
        }
 
        String storyName_en = entity.getStoryName_en();
        if (storyName_en != null) {
            stmt.bindString(7, storyName_en);
        }
 
        String storyName_zh = entity.getStoryName_zh();
        if (storyName_zh != null) {
            stmt.bindString(8, storyName_zh);
        }
 
        String is_recommend = entity.getIs_recommend();
        if (is_recommend != null) {
            stmt.bindString(9, is_recommend);
        }
 
        String is_popular = entity.getIs_popular();
        if (is_popular != null) {
            stmt.bindString(10, is_popular);
        }
 
        String is_new = entity.getIs_new();
        if (is_new != null) {
            stmt.bindString(11, is_new);
        }
 
        String isOnSale = entity.getIsOnSale();
        if (isOnSale != null) {
            stmt.bindString(12, isOnSale);
        }
 
        String is_a = entity.getIs_a();
        if (is_a != null) {
            stmt.bindString(13, is_a);
        }
 
        String a_type = entity.getA_type();
        if (a_type != null) {
            stmt.bindString(14, a_type);
        }
 
        String a_partition = entity.getA_partition();
        if (a_partition != null) {
            stmt.bindString(15, a_partition);
        }
 
        String is_pop = entity.getIs_pop();
        if (is_pop != null) {
            stmt.bindString(16, is_pop);
        }
 
        String pop_colorstring = entity.getPop_colorstring();
        if (pop_colorstring != null) {
            stmt.bindString(17, pop_colorstring);
        }
 
        String pop_partition = entity.getPop_partition();
        if (pop_partition != null) {
            stmt.bindString(18, pop_partition);
        }
 
        String characterDesc = entity.getCharacterDesc();
        if (characterDesc != null) {
            stmt.bindString(19, characterDesc);
        }
 
        String product_desc = entity.getProduct_desc();
        if (product_desc != null) {
            stmt.bindString(20, product_desc);
        }
 
        String top_remark = entity.getTop_remark();
        if (top_remark != null) {
            stmt.bindString(21, top_remark);
        }
 
        String fabricName = entity.getFabricName();
        if (fabricName != null) {
            stmt.bindString(22, fabricName);
        }
 
        String fabricContent = entity.getFabricContent();
        if (fabricContent != null) {
            stmt.bindString(23, fabricContent);
        }
 
        String pinType = entity.getPinType();
        if (pinType != null) {
            stmt.bindString(24, pinType);
        }
 
        String typeVersion = entity.getTypeVersion();
        if (typeVersion != null) {
            stmt.bindString(25, typeVersion);
        }
 
        String upperMaterial = entity.getUpperMaterial();
        if (upperMaterial != null) {
            stmt.bindString(26, upperMaterial);
        }
 
        String bottomMaterial = entity.getBottomMaterial();
        if (bottomMaterial != null) {
            stmt.bindString(27, bottomMaterial);
        }
 
        String pj_smallcatetory = entity.getPj_smallcatetory();
        if (pj_smallcatetory != null) {
            stmt.bindString(28, pj_smallcatetory);
        }
 
        String pj_size = entity.getPj_size();
        if (pj_size != null) {
            stmt.bindString(29, pj_size);
        }
 
        String pj_sizecapacity = entity.getPj_sizecapacity();
        if (pj_sizecapacity != null) {
            stmt.bindString(30, pj_sizecapacity);
        }
 
        String pj_fabiccontent = entity.getPj_fabiccontent();
        if (pj_fabiccontent != null) {
            stmt.bindString(31, pj_fabiccontent);
        }
 
        String pj_character = entity.getPj_character();
        if (pj_character != null) {
            stmt.bindString(32, pj_character);
        }
 
        String qc_model = entity.getQc_model();
        if (qc_model != null) {
            stmt.bindString(33, qc_model);
        }
 
        String qc_serise = entity.getQc_serise();
        if (qc_serise != null) {
            stmt.bindString(34, qc_serise);
        }
 
        String qc_material = entity.getQc_material();
        if (qc_material != null) {
            stmt.bindString(35, qc_material);
        }
 
        String qc_weight = entity.getQc_weight();
        if (qc_weight != null) {
            stmt.bindString(36, qc_weight);
        }
 
        String qc_sizeHandleSize = entity.getQc_sizeHandleSize();
        if (qc_sizeHandleSize != null) {
            stmt.bindString(37, qc_sizeHandleSize);
        }
 
        String qc_sizeLenght = entity.getQc_sizeLenght();
        if (qc_sizeLenght != null) {
            stmt.bindString(38, qc_sizeLenght);
        }
 
        String qc_sizeHandleLenght = entity.getQc_sizeHandleLenght();
        if (qc_sizeHandleLenght != null) {
            stmt.bindString(39, qc_sizeHandleLenght);
        }
 
        String qc_banlance = entity.getQc_banlance();
        if (qc_banlance != null) {
            stmt.bindString(40, qc_banlance);
        }
 
        String qc_midpipe = entity.getQc_midpipe();
        if (qc_midpipe != null) {
            stmt.bindString(41, qc_midpipe);
        }
 
        String qc_threadingPounds = entity.getQc_threadingPounds();
        if (qc_threadingPounds != null) {
            stmt.bindString(42, qc_threadingPounds);
        }
 
        String badmintonpjmodel = entity.getBadmintonpjmodel();
        if (badmintonpjmodel != null) {
            stmt.bindString(43, badmintonpjmodel);
        }
 
        String badmintonpjmaterial = entity.getBadmintonpjmaterial();
        if (badmintonpjmaterial != null) {
            stmt.bindString(44, badmintonpjmaterial);
        }
 
        String badmintonpjstandard = entity.getBadmintonpjstandard();
        if (badmintonpjstandard != null) {
            stmt.bindString(45, badmintonpjstandard);
        }
 
        String badmintonpjlinediameter = entity.getBadmintonpjlinediameter();
        if (badmintonpjlinediameter != null) {
            stmt.bindString(46, badmintonpjlinediameter);
        }
 
        String badmintonpjlength = entity.getBadmintonpjlength();
        if (badmintonpjlength != null) {
            stmt.bindString(47, badmintonpjlength);
        }
 
        String badmintonpjcharacter = entity.getBadmintonpjcharacter();
        if (badmintonpjcharacter != null) {
            stmt.bindString(48, badmintonpjcharacter);
        }
 
        String spartName = entity.getSpartName();
        if (spartName != null) {
            stmt.bindString(49, spartName);
        }
 
        String orderActivityCode = entity.getOrderActivityCode();
        if (orderActivityCode != null) {
            stmt.bindString(50, orderActivityCode);
        }
 
        String pop_property = entity.getPop_property();
        if (pop_property != null) {
            stmt.bindString(51, pop_property);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            // 52 is the last index and the column count. A new column needs matching entries in
            // Properties, createTable, here and readEntity.
            stmt.bindString(52, remark);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Maps a NULL _id to null, while readEntity reads the same column with getLong and gets 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected ProductAttribute readEntity(Cursor cursor, int offset) {
        ProductAttribute entity = new ProductAttribute();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ProductAttribute entity, int offset) {
        // No null check: a NULL _id reads as 0, the same as "unassigned".
        entity.setId(cursor.getLong(offset + 0));
        // Columns 1–51 are nullable TEXT, and NULL becomes null.
        entity.setProductCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSizeGroup(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRetailPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTechPlatform(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColorName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoryName_en(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStoryName_zh(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_recommend(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_popular(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_new(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsOnSale(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_a(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setA_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setA_partition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_pop(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPop_colorstring(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPop_partition(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCharacterDesc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProduct_desc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTop_remark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFabricName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFabricContent(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPinType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTypeVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUpperMaterial(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBottomMaterial(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPj_smallcatetory(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPj_size(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPj_sizecapacity(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPj_fabiccontent(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPj_character(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setQc_model(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setQc_serise(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setQc_material(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setQc_weight(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setQc_sizeHandleSize(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setQc_sizeLenght(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setQc_sizeHandleLenght(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setQc_banlance(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setQc_midpipe(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setQc_threadingPounds(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setBadmintonpjmodel(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBadmintonpjmaterial(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBadmintonpjstandard(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBadmintonpjlinediameter(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBadmintonpjlength(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setBadmintonpjcharacter(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSpartName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setOrderActivityCode(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setPop_property(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setRemark(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductAttribute entity, long rowId) {
        // Writes the rowid back, so an entity inserted with id 0 gets its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(ProductAttribute entity) {
        if(entity != null) {
            // The primitive id is autoboxed, so an unsaved entity yields key 0, not null.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Entities can be refreshed in place, which readEntity(cursor, entity, offset) supports.
        return true;
    }
    
}
