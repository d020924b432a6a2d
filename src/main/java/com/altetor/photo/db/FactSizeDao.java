/*
 * Maps FactSize objects to rows of the FactSize table, which has an integer key in _id and three
 * optional text columns. greenDAO's AbstractDao calls bindValues to fill insert and update
 * statements. It calls readEntity and readKey to turn cursor rows back into objects and keys, and
 * getKey and updateKeyAfterInsert to keep the object's uniqueID in step with its row.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.FactSize;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FactSize".
*/
public class FactSizeDao extends AbstractDao<FactSize, Long> {

    public static final String TABLENAME = "FactSize";

    /**
     * Properties of entity FactSize.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named uniqueID on the entity but is stored in column _id; ordinals 0
         * to 3 match the column order used by the table, the statement parameters and readEntity's
         * offsets.
         */
        public final static Property Id = new Property(0, Long.class, "uniqueID", true, "_id");
        public final static Property SizeName = new Property(1, String.class, "sizeName", false, "SIZENAME");
        public final static Property StyleNo = new Property(2, String.class, "styleNo", false, "STYLENO");
        public final static Property areaID = new Property(3, String.class, "areaID", false, "AREAID");

    }


    public FactSizeDao(DaoConfig config) {
        super(config);
    }
    
    public FactSizeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and
        // assigns a value when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FactSize' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'SIZENAME' TEXT," + // 1: sizeName
                "'STYLENO' TEXT," + // 2: styleNo
                "'AREAID' TEXT);"); // 3: areaID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FactSize'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FactSize entity) {
        // The statement object is reused between rows, so old bindings are cleared first;
        // otherwise a null field would keep the previous row's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getUniqueID();
        // A null id stays unbound and is inserted as NULL, which lets SQLite assign the key; the
        // new rowid then comes back through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sizeName = entity.getSizeName();
        if (sizeName != null) {
            stmt.bindString(2, sizeName);
        }
 
        String styleNo = entity.getStyleNo();
        if (styleNo != null) {
            stmt.bindString(3, styleNo);
        }
 
        String areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindString(4, areaID);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(FactSize entity) {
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
    
    /** @inheritdoc */
    @Override
    protected FactSize readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so columns are read at
        // offset+0 through offset+3 in declaration order, and a NULL column becomes a null field.
        FactSize entity = new FactSize( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sizeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // styleNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // areaID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, FactSize entity, int offset) {
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSizeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStyleNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The integer key is read as text and parsed: a stored 7 comes back as "7" and becomes 7L,
        // while a NULL key makes Long.valueOf throw NumberFormatException.
        return Long.valueOf(cursor.getString(offset + 0));
    }    
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FactSize entity, long rowId) {
        // The key comes from rowId and is stored on the entity.
        entity.setUniqueID(rowId);
        return rowId;
    }
    
}
