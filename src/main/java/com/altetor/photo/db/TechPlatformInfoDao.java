/*
 * Maps TechPlatformInfo entities to the TechPlatformInfo table through greenDAO's AbstractDao,
 * with a Long key stored in a column named _id. The Property ordinals, the column order in
 * createTable, the bind slots and the cursor offsets all follow the order id, technologyLogoName,
 * technologyLogoNo. On insert, updateKeyAfterInsert copies the key that SQLite assigns back into
 * the entity.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.TechPlatformInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TechPlatformInfo".
*/
public class TechPlatformInfoDao extends AbstractDao<TechPlatformInfo, Long> {

    public static final String TABLENAME = "TechPlatformInfo";

    /**
     * Properties of entity TechPlatformInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike the other columns, the key column name is the lower-case _id, so queries should
         * reference this Property rather than write the column name by hand.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TechnologyLogoName = new Property(1, String.class, "technologyLogoName", false, "TECHNOLOGYLOGONAME");
        public final static Property TechnologyLogoNo = new Property(2, Integer.class, "technologyLogoNo", false, "TECHNOLOGYLOGONO");
    };


    public TechPlatformInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TechPlatformInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of the rowid, so a NULL inserted
        // there gets the next row ID.
        db.execSQL("CREATE TABLE " + constraint + "'TechPlatformInfo' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'TECHNOLOGYLOGONAME' TEXT," + // 1: technologyLogoName
                "'TECHNOLOGYLOGONO' INTEGER);"); // 2: technologyLogoNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TechPlatformInfo'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TechPlatformInfo entity) {
        // Clearing the reused statement keeps a null name from carrying over the previous entity's
        // value; slot 1 (_id) is not bound here, so it stays NULL on insert.
        stmt.clearBindings();
 
        String technologyLogoName = entity.getTechnologyLogoName();
        // technologyLogoName is bound only when non-null, because bindString rejects null.
        if (technologyLogoName != null) {
            stmt.bindString(2, technologyLogoName);
        }
 
        // The number is bound without a null check and widened from int to long for bindLong, so
        // this method always writes a number; for example, 7 is stored as INTEGER 7.
        int technologyLogoNo = entity.getTechnologyLogoNo();
        stmt.bindLong(3, technologyLogoNo);
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(TechPlatformInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected TechPlatformInfo readEntity(Cursor cursor, int offset) {
        // technologyLogoNo is read with getInt and becomes null when its column is NULL.
        TechPlatformInfo entity = new TechPlatformInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // technologyLogoName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // technologyLogoNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, TechPlatformInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTechnologyLogoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTechnologyLogoNo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TechPlatformInfo entity, long rowId) {
        // Copies the new rowid into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    
}
