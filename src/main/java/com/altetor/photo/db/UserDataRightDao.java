package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.UserDataRight;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "UserDataRight".
*/
public class UserDataRightDao extends AbstractDao<UserDataRight, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "UserDataRight";

    /**
     * Properties of entity UserDataRight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike the other properties, the key is a Long stored in a column named _id. The
         * ordinals 0 to 18 must follow the column order in createTable, because binding uses
         * ordinal + 1 and reading uses offset + ordinal.
         */
        public final static Property UniqueID = new Property(0, Long.class, "uniqueID", true, "_id");
        public final static Property OrderGoodsID = new Property(1, String.class, "orderGoodsID", false, "ORDERGOODSID");
        public final static Property BaseOrderUnitID = new Property(2, String.class, "baseOrderUnitID", false, "BASEORDERUNITID");
        public final static Property BaseOrderUnitName = new Property(3, String.class, "baseOrderUnitName", false, "BASEORDERUNITNAME");
        public final static Property CustomCode = new Property(4, String.class, "customCode", false, "CUSTOMCODE");
        public final static Property CustomName = new Property(5, String.class, "customName", false, "CUSTOMNAME");
        public final static Property UpCustomCode = new Property(6, String.class, "upCustomCode", false, "UPCUSTOMCODE");
        public final static Property UpCustomName = new Property(7, String.class, "upCustomName", false, "UPCUSTOMNAME");
        public final static Property AreaID = new Property(8, String.class, "areaID", false, "AREAID");
        public final static Property AreaName = new Property(9, String.class, "areaName", false, "AREANAME");
        public final static Property ShengQuID = new Property(10, String.class, "shengQuID", false, "SHENGQUID");
        public final static Property ShengQuName = new Property(11, String.class, "shengQuName", false, "SHENGQUNAME");
        public final static Property ShengfenID = new Property(12, String.class, "shengfenID", false, "SHENGFENID");
        public final static Property ShengfenName = new Property(13, String.class, "shengfenName", false, "SHENGFENNAME");
        public final static Property TownCode = new Property(14, String.class, "townCode", false, "TOWNCODE");
        public final static Property TownName = new Property(15, String.class, "townName", false, "TOWNNAME");
        public final static Property PartitionCode = new Property(16, String.class, "partitionCode", false, "PARTITIONCODE");
        public final static Property RetailCode = new Property(17, String.class, "retailCode", false, "RETAILCODE");
        public final static Property RetailName = new Property(18, String.class, "retailName", false, "RETAILNAME");
    };


    public UserDataRightDao(DaoConfig config) {
        super(config);
    }
    
    public UserDataRightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring '_id' as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid. An insert
        // with a NULL _id therefore gets a value chosen by SQLite, and updateKeyAfterInsert
        // depends on that.
        db.execSQL("CREATE TABLE " + constraint + "'UserDataRight' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: uniqueID
                "'ORDERGOODSID' TEXT," + // 1: orderGoodsID
                "'BASEORDERUNITID' TEXT," + // 2: baseOrderUnitID
                "'BASEORDERUNITNAME' TEXT," + // 3: baseOrderUnitName
                "'CUSTOMCODE' TEXT," + // 4: customCode
                "'CUSTOMNAME' TEXT," + // 5: customName
                "'UPCUSTOMCODE' TEXT," + // 6: upCustomCode
                "'UPCUSTOMNAME' TEXT," + // 7: upCustomName
                "'AREAID' TEXT," + // 8: areaID
                "'AREANAME' TEXT," + // 9: areaName
                "'SHENGQUID' TEXT," + // 10: shengQuID
                "'SHENGQUNAME' TEXT," + // 11: shengQuName
                "'SHENGFENID' TEXT," + // 12: shengfenID
                "'SHENGFENNAME' TEXT," + // 13: shengfenName
                "'TOWNCODE' TEXT," + // 14: townCode
                "'TOWNNAME' TEXT," + // 15: townName
                "'PARTITIONCODE' TEXT," + // 16: partitionCode
                "'RETAILCODE' TEXT," + // 17: retailCode
                "'RETAILNAME' TEXT);"); // 18: retailName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UserDataRight'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserDataRight entity) {
        // Null fields are skipped rather than bound, so they reach the row as NULL only because
        // all nineteen bindings are cleared first. A reused statement would otherwise carry over
        // the previous entity's values.
        stmt.clearBindings();
        Long uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // A null uniqueID leaves parameter 1 as NULL, so SQLite assigns the rowid. A non-null
            // value is inserted as that exact id.
            stmt.bindLong(1, uniqueID);
        }
 
        String orderGoodsID = entity.getOrderGoodsID();
        if (orderGoodsID != null) {
            // SQLite parameters are 1-based. Ordinal 1 binds at 2 and ordinal 18 (retailName)
            // binds at 19.
            stmt.bindString(2, orderGoodsID);
        }
 
        String baseOrderUnitID = entity.getBaseOrderUnitID();
        if (baseOrderUnitID != null) {
            stmt.bindString(3, baseOrderUnitID);
        }
 
        String baseOrderUnitName = entity.getBaseOrderUnitName();
        if (baseOrderUnitName != null) {
            stmt.bindString(4, baseOrderUnitName);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(5, customCode);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        String upCustomCode = entity.getUpCustomCode();
        if (upCustomCode != null) {
            stmt.bindString(7, upCustomCode);
        }
 
        String upCustomName = entity.getUpCustomName();
        if (upCustomName != null) {
            stmt.bindString(8, upCustomName);
        }
 
        String areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindString(9, areaID);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }
 
        String shengQuID = entity.getShengQuID();
        if (shengQuID != null) {
            stmt.bindString(11, shengQuID);
        }
 
        String shengQuName = entity.getShengQuName();
        if (shengQuName != null) {
            stmt.bindString(12, shengQuName);
        }
 
        String shengfenID = entity.getShengfenID();
        if (shengfenID != null) {
            stmt.bindString(13, shengfenID);
        }
 
        String shengfenName = entity.getShengfenName();
        if (shengfenName != null) {
            stmt.bindString(14, shengfenName);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(15, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(16, townName);
        }
 
        String partitionCode = entity.getPartitionCode();
        if (partitionCode != null) {
            stmt.bindString(17, partitionCode);
        }
 
        String retailCode = entity.getRetailCode();
        if (retailCode != null) {
            stmt.bindString(18, retailCode);
        }
 
        String retailName = entity.getRetailName();
        if (retailName != null) {
            stmt.bindString(19, retailName);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is read as a long from offset + 0. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected UserDataRight readEntity(Cursor cursor, int offset) {
        UserDataRight entity = new UserDataRight();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, UserDataRight entity, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 2, uniqueID
        // is read from column 2 and retailName from column 20.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderGoodsID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBaseOrderUnitID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBaseOrderUnitName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpCustomCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpCustomName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAreaID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShengQuID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShengQuName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShengfenID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShengfenName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTownCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTownName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPartitionCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRetailCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRetailName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserDataRight entity, long rowId) {
        // Writes the id SQLite used back into the entity, so later updates and deletes by key
        // reach the inserted row. For example, if no id was given and the largest existing _id is
        // 41, SQLite normally assigns 42 and uniqueID becomes 42. When an id was supplied, rowId
        // equals it.
        entity.setUniqueID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(UserDataRight entity) {
        // A null entity yields a null key instead of throwing. An entity that has not been
        // inserted also yields null.
        if(entity != null) {
            return entity.getUniqueID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // The entity has setters, so updateKeyAfterInsert can store the new id and readEntity can
        // refill an existing instance.
        return true;
    }
    
}
