package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.CustomerRight;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CustomerRight".
*/
public class CustomerRightDao extends AbstractDao<CustomerRight, Long> {

    public static final String TABLENAME = "CustomerRight";

    /**
     * Properties of entity CustomerRight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * uniqueID maps to the INTEGER PRIMARY KEY _id, the table's rowid.
         */
        public final static Property UniqueID = new Property(0, Long.class, "uniqueID", true, "_id");
        public final static Property CustomCode = new Property(1, String.class, "customCode", false, "CUSTOMCODE");
        public final static Property AreaID = new Property(2, String.class, "areaID", false, "AREAID");
        public final static Property SubOrderGoodsID = new Property(3, String.class, "subOrderGoodsID", false, "SUBORDERGOODSID");
    };


    public CustomerRightDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerRightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Ordinals 0–3 here match the Property ordinals and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "'CustomerRight' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: uniqueID
                "'CUSTOMCODE' TEXT," + // 1: customCode
                "'AREAID' TEXT," + // 2: areaID
                "'SUBORDERGOODSID' TEXT);"); // 3: subOrderGoodsID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CustomerRight'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CustomerRight entity) {
        // Without clearing, a null field would keep the previous row's value.
        stmt.clearBindings();
        Long uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // A null uniqueID stays unbound, so the insert gets a new rowid. A set one inserts or
            // updates that row.
            stmt.bindLong(1, uniqueID);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(2, customCode);
        }
 
        String areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindString(3, areaID);
        }
 
        String subOrderGoodsID = entity.getSubOrderGoodsID();
        if (subOrderGoodsID != null) {
            stmt.bindString(4, subOrderGoodsID);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is nullable, so a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected CustomerRight readEntity(Cursor cursor, int offset) {
        CustomerRight entity = new CustomerRight();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, CustomerRight entity, int offset) {
        // Each column is nullable, so NULL comes back as null.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubOrderGoodsID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CustomerRight entity, long rowId) {
        // Stores the assigned rowid so later updates and deletes find the row.
        entity.setUniqueID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long getKey(CustomerRight entity) {
        // A null entity or an unsaved one gives a null key.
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
