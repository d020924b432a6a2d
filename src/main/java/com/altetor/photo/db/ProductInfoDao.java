package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.ProductInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ProductInfo".
*/
public class ProductInfoDao extends AbstractDao<ProductInfo, Long> {

    /**
     * This must match the quoted 'ProductInfo' literal used in createTable and dropTable.
     */
    public static final String TABLENAME = "ProductInfo";

    /**
     * Properties of entity ProductInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal of each Property must equal its column position in createTable, the cursor
         * index read in readEntity, and its bind index minus one. Adding, removing or reordering a
         * field means changing all four places together.
         */
        public final static Property UniqueID = new Property(0, Long.class, "uniqueID", true, "_id");
        public final static Property InfoorderActivityCode = new Property(1, String.class, "infoorderActivityCode", false, "INFOORDERACTIVITYCODE");
        public final static Property ModelNo = new Property(2, String.class, "modelNo", false, "MODELNO");
        public final static Property StyleNo = new Property(3, String.class, "styleNo", false, "STYLENO");
        public final static Property BigKind = new Property(4, String.class, "bigKind", false, "BIGKIND");
        public final static Property MiddleKind = new Property(5, String.class, "middleKind", false, "MIDDLEKIND");
        public final static Property SmallKind = new Property(6, String.class, "smallKind", false, "SMALLKIND");
        public final static Property ClassType = new Property(7, String.class, "classType", false, "CLASSTYPE");
        public final static Property Gender = new Property(8, String.class, "gender", false, "GENDER");
        public final static Property UpDownClothing = new Property(9, String.class, "upDownClothing", false, "UPDOWNCLOTHING");
        public final static Property Season = new Property(10, String.class, "season", false, "SEASON");
        public final static Property Color = new Property(11, String.class, "color", false, "COLOR");
        public final static Property TempletType = new Property(12, String.class, "templetType", false, "TEMPLETTYPE");
        public final static Property ClothingPrice = new Property(13, String.class, "clothingPrice", false, "CLOTHINGPRICE");
        public final static Property ProductName = new Property(14, String.class, "productName", false, "PRODUCTNAME");
        public final static Property Unit = new Property(15, String.class, "unit", false, "UNIT");
        public final static Property BargainMonth = new Property(16, String.class, "bargainMonth", false, "BARGAINMONTH");
        public final static Property BargainDate = new Property(17, String.class, "bargainDate", false, "BARGAINDATE");
        public final static Property OrderStartDate = new Property(18, String.class, "orderStartDate", false, "ORDERSTARTDATE");
        public final static Property OrderEndDate = new Property(19, String.class, "orderEndDate", false, "ORDERENDDATE");
        public final static Property SizeGroup = new Property(20, String.class, "sizeGroup", false, "SIZEGROUP");
        public final static Property BorgCode = new Property(21, String.class, "borgCode", false, "BORGCODE");
        public final static Property BorgName = new Property(22, String.class, "borgName", false, "BORGNAME");
        public final static Property PsMdclassCode = new Property(23, String.class, "psMdclassCode", false, "PSMDCLASSCODE");
        public final static Property PsMdclassName = new Property(24, String.class, "psMdclassName", false, "PSMDCLASSNAME");
        public final static Property SizeChildName = new Property(25, String.class, "sizeChildName", false, "SIZECHILDNAME");
        public final static Property SizeChildCode = new Property(26, String.class, "sizeChildCode", false, "SIZECHILDCODE");
        public final static Property ChildSexName = new Property(27, String.class, "childSexName", false, "CHILDSEXNAME");
        public final static Property ChildSexCode = new Property(28, String.class, "childSexCode", false, "CHILDSEXCODE");
        public final static Property OnAndOffLineName = new Property(29, String.class, "onAndOffLineName", false, "ONANDOFFLINENAME");
        public final static Property OnAndOffLineCode = new Property(30, String.class, "onAndOffLineCode", false, "ONANDOFFLINECODE");
    };


    public ProductInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ProductInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists, a table that already exists is left as it is, even if its columns
        // differ from this definition. Columns added here do not reach existing databases through
        // this call.
        db.execSQL("CREATE TABLE " + constraint + "'ProductInfo' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: uniqueID
                "'INFOORDERACTIVITYCODE' TEXT," + // 1: infoorderActivityCode
                "'MODELNO' TEXT," + // 2: modelNo
                "'STYLENO' TEXT," + // 3: styleNo
                "'BIGKIND' TEXT," + // 4: bigKind
                "'MIDDLEKIND' TEXT," + // 5: middleKind
                "'SMALLKIND' TEXT," + // 6: smallKind
                "'CLASSTYPE' TEXT," + // 7: classType
                "'GENDER' TEXT," + // 8: gender
                "'UPDOWNCLOTHING' TEXT," + // 9: upDownClothing
                "'SEASON' TEXT," + // 10: season
                "'COLOR' TEXT," + // 11: color
                "'TEMPLETTYPE' TEXT," + // 12: templetType
                "'CLOTHINGPRICE' TEXT," + // 13: clothingPrice
                "'PRODUCTNAME' TEXT," + // 14: productName
                "'UNIT' TEXT," + // 15: unit
                "'BARGAINMONTH' TEXT," + // 16: bargainMonth
                "'BARGAINDATE' TEXT," + // 17: bargainDate
                "'ORDERSTARTDATE' TEXT," + // 18: orderStartDate
                "'ORDERENDDATE' TEXT," + // 19: orderEndDate
                "'SIZEGROUP' TEXT," + // 20: sizeGroup
                "'BORGCODE' TEXT," + // 21: borgCode
                "'BORGNAME' TEXT," + // 22: borgName
                "'PSMDCLASSCODE' TEXT," + // 23: psMdclassCode
                "'PSMDCLASSNAME' TEXT," + // 24: psMdclassName
                "'SIZECHILDNAME' TEXT," + // 25: sizeChildName
                "'SIZECHILDCODE' TEXT," + // 26: sizeChildCode
                "'CHILDSEXNAME' TEXT," + // 27: childSexName
                "'CHILDSEXCODE' TEXT," + // 28: childSexCode
                "'ONANDOFFLINENAME' TEXT," + // 29: onAndOffLineName
                "'ONANDOFFLINECODE' TEXT);"); // 30: onAndOffLineCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ProductInfo'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductInfo entity) {
        // The statement is reused across entities, so every parameter is reset to NULL first. A
        // null field below then skips its bind and is written as NULL, rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
        Long uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // A null uniqueID stays unbound and inserts NULL into the INTEGER PRIMARY KEY column,
            // so SQLite assigns a new rowid. updateKeyAfterInsert then copies that rowid back into
            // the entity.
            stmt.bindLong(1, uniqueID);
        }
 
        // SQLite parameter indexes start at 1 while Property ordinals start at 0, so each field
        // binds at its ordinal plus one. For example, infoorderActivityCode has ordinal 1 and
        // binds at 2, and onAndOffLineCode has ordinal 30 and binds at 31.
        String infoorderActivityCode = entity.getInfoorderActivityCode();
        if (infoorderActivityCode != null) {
            stmt.bindString(2, infoorderActivityCode);
        }
 
        String modelNo = entity.getModelNo();
        if (modelNo != null) {
            stmt.bindString(3, modelNo);
        }
 
        String styleNo = entity.getStyleNo();
        if (styleNo != null) {
            stmt.bindString(4, styleNo);
        }
 
        String bigKind = entity.getBigKind();
        if (bigKind != null) {
            stmt.bindString(5, bigKind);
        }
 
        String middleKind = entity.getMiddleKind();
        if (middleKind != null) {
            stmt.bindString(6, middleKind);
        }
 
        String smallKind = entity.getSmallKind();
        if (smallKind != null) {
            stmt.bindString(7, smallKind);
        }
 
        String classType = entity.getClassType();
        if (classType != null) {
            stmt.bindString(8, classType);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(9, gender);
        }
 
        String upDownClothing = entity.getUpDownClothing();
        if (upDownClothing != null) {
            stmt.bindString(10, upDownClothing);
        }
 
        String season = entity.getSeason();
        if (season != null) {
            stmt.bindString(11, season);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }
 
        String templetType = entity.getTempletType();
        if (templetType != null) {
            stmt.bindString(13, templetType);
        }
 
        String clothingPrice = entity.getClothingPrice();
        if (clothingPrice != null) {
            stmt.bindString(14, clothingPrice);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(15, productName);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(16, unit);
        }
 
        String bargainMonth = entity.getBargainMonth();
        if (bargainMonth != null) {
            stmt.bindString(17, bargainMonth);
        }
 
        String bargainDate = entity.getBargainDate();
        if (bargainDate != null) {
            stmt.bindString(18, bargainDate);
        }
 
        String orderStartDate = entity.getOrderStartDate();
        if (orderStartDate != null) {
            stmt.bindString(19, orderStartDate);
        }
 
        String orderEndDate = entity.getOrderEndDate();
        if (orderEndDate != null) {
            stmt.bindString(20, orderEndDate);
        }
 
        String sizeGroup = entity.getSizeGroup();
        if (sizeGroup != null) {
            stmt.bindString(21, sizeGroup);
        }
 
        String borgCode = entity.getBorgCode();
        if (borgCode != null) {
            stmt.bindString(22, borgCode);
        }
 
        String borgName = entity.getBorgName();
        if (borgName != null) {
            stmt.bindString(23, borgName);
        }
 
        String psMdclassCode = entity.getPsMdclassCode();
        if (psMdclassCode != null) {
            stmt.bindString(24, psMdclassCode);
        }
 
        String psMdclassName = entity.getPsMdclassName();
        if (psMdclassName != null) {
            stmt.bindString(25, psMdclassName);
        }
 
        String sizeChildName = entity.getSizeChildName();
        if (sizeChildName != null) {
            stmt.bindString(26, sizeChildName);
        }
 
        String sizeChildCode = entity.getSizeChildCode();
        if (sizeChildCode != null) {
            stmt.bindString(27, sizeChildCode);
        }
 
        String childSexName = entity.getChildSexName();
        if (childSexName != null) {
            stmt.bindString(28, childSexName);
        }
 
        String childSexCode = entity.getChildSexCode();
        if (childSexCode != null) {
            stmt.bindString(29, childSexCode);
        }
 
        String onAndOffLineName = entity.getOnAndOffLineName();
        if (onAndOffLineName != null) {
            stmt.bindString(30, onAndOffLineName);
        }
 
        String onAndOffLineCode = entity.getOnAndOffLineCode();
        if (onAndOffLineCode != null) {
            stmt.bindString(31, onAndOffLineCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns. A NULL _id yields null instead of 0,
        // so a row without a key is not mistaken for key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected ProductInfo readEntity(Cursor cursor, int offset) {
        ProductInfo entity = new ProductInfo();
        // A fresh ProductInfo is filled by the overload below, so both read paths share one column
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ProductInfo entity, int offset) {
        // Columns are read at offset plus the Property ordinal, so this entity's 31 columns can
        // start at any position in a wider cursor. With offset 0, column 30 is onAndOffLineCode. A
        // NULL column becomes a null field instead of 0 or an empty string.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfoorderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStyleNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBigKind(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMiddleKind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSmallKind(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClassType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpDownClothing(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSeason(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTempletType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClothingPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProductName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnit(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBargainMonth(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBargainDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOrderStartDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOrderEndDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSizeGroup(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBorgCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBorgName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPsMdclassCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPsMdclassName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSizeChildName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSizeChildCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChildSexName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setChildSexCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOnAndOffLineName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOnAndOffLineCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductInfo entity, long rowId) {
        // The key is set on the entity before it is returned, so the caller's object carries the
        // key that SQLite assigned.
        entity.setUniqueID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(ProductInfo entity) {
        // A null entity has no key, so null is returned instead of dereferencing it.
        if(entity != null) {
            return entity.getUniqueID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
