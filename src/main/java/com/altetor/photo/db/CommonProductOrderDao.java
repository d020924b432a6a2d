package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.CommonProductOrder;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CommonProductOrder".
*/
public class CommonProductOrderDao extends AbstractDao<CommonProductOrder, Long> {

    public static final String TABLENAME = "CommonProductOrder";

    /**
     * Properties of entity CommonProductOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * uniqueID is the INTEGER PRIMARY KEY, so it is SQLite's rowid.
         */
        public final static Property UniqueID = new Property(0, Long.class, "uniqueID", true, "_id");
        public final static Property AreaID = new Property(1, String.class, "areaID", false, "AREAID");
        public final static Property StyleNo = new Property(2, String.class, "styleNo", false, "STYLENO");
        /**
         * A primitive int is always written, never NULL.
         */
        public final static Property MinOrderAmount = new Property(3, int.class, "minOrderAmount", false, "MINORDERAMOUNT");
    };


    public CommonProductOrderDao(DaoConfig config) {
        super(config);
    }
    
    public CommonProductOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CommonProductOrder' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: uniqueID
                "'AREAID' TEXT," + // 1: areaID
                "'STYLENO' TEXT," + // 2: styleNo
                "'MINORDERAMOUNT' INTEGER);"); // 3: minOrderAmount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CommonProductOrder'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommonProductOrder entity) {
        // Clears the previous entity's values so unbound columns become NULL.
        stmt.clearBindings();
        Long uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // A null uniqueID stays unbound, so SQLite assigns the next rowid.
            stmt.bindLong(1, uniqueID);
        }
 
        String areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindString(2, areaID);
        }
 
        String styleNo = entity.getStyleNo();
        if (styleNo != null) {
            stmt.bindString(3, styleNo);
        }
 
        // Always bound. An unset amount is stored as 0, not NULL.
        stmt.bindLong(4, entity.getMinOrderAmount());
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected CommonProductOrder readEntity(Cursor cursor, int offset) {
        CommonProductOrder entity = new CommonProductOrder();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, CommonProductOrder entity, int offset) {
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStyleNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL column reads back as 0 through getInt.
        entity.setMinOrderAmount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CommonProductOrder entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's key after insert.
        entity.setUniqueID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(CommonProductOrder entity) {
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
