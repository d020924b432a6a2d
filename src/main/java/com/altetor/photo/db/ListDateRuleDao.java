/*
 * Maps ListDateRule objects to rows of the ListDateRule table: seven text columns, with the text
 * uniqueID as primary key. greenDAO calls bindValues for inserts and updates and the readEntity
 * overloads for query results. getKey, readKey and updateKeyAfterInsert each turn the key into a
 * Long by parsing its text, so the DAO's Long key type holds only while uniqueID contains a
 * decimal number.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.ListDateRule;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ListDateRule".
*/
public class ListDateRuleDao extends AbstractDao<ListDateRule, Long> {

    public static final String TABLENAME = "ListDateRule";

    /**
     * Properties of entity ListDateRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 follow the table's column order; bindValues uses the same order shifted
         * by one, because statement parameters start at 1.
         */
        public final static Property uniqueID = new Property(0, String.class, "uniqueID", true, "UNIQUEID");
        public final static Property city = new Property(1, String.class, "city", false, "CITY");
        public final static Property styleNo = new Property(2, String.class, "styleNo", false, "STYLENO");
        public final static Property bargainMonth = new Property(3, String.class, "bargainMonth", false, "BARGAINMONTH");
        public final static Property province = new Property(4, String.class, "province", false, "PROVINCE");
        public final static Property partitionCode = new Property(5, String.class, "partitionCode", false, "PARTITIONCODE");
        public final static Property areaID = new Property(6, String.class, "areaID", false, "AREAID");

    }


    public ListDateRuleDao(DaoConfig config) {
        super(config);
    }
    
    public ListDateRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is not an alias for the rowid, so SQLite does not generate it; the
        // key comes from the entity's own uniqueID.
        db.execSQL("CREATE TABLE " + constraint + "'ListDateRule' (" + //
                "'UNIQUEID' TEXT PRIMARY KEY," + //  0: uniqueID
                "'CITY' TEXT," + //  1: city
                "'STYLENO' TEXT," + //  2: styleNo
                "'BARGAINMONTH' TEXT," + //  3: bargainMonth
                "'PROVINCE' TEXT," + //  4: province
                "'PARTITIONCODE' TEXT," + //  5: partitionCode
                "'AREAID' TEXT);"); // 6: areaID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ListDateRule'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ListDateRule entity) {
        // All seven values go through bindString, which on Android throws IllegalArgumentException
        // for null, so every field must be non-null before an insert or update. No clearBindings
        // call is made, because each of the seven parameters is rebound every time.
        stmt.bindString(1, entity.getUniqueID());
        stmt.bindString(2, entity.getCity());
        stmt.bindString(3, entity.getStyleNo());
        stmt.bindString(4, entity.getBargainMonth());
        stmt.bindString(5, entity.getProvince());
        stmt.bindString(6, entity.getPartitionCode());
        stmt.bindString(7, entity.getAreaID());
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(ListDateRule entity) {
        if(entity != null) {
            // The text key is parsed as a decimal Long: "1024" gives 1024L, while a value such as
            // "A1" or a null uniqueID throws NumberFormatException.
            return Long.valueOf(entity.getUniqueID());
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
    protected ListDateRule readEntity(Cursor cursor, int offset) {
        // Columns are read from offset+0 to offset+6 in declaration order, with SQL NULL mapped to
        // a null field.
        ListDateRule entity = new ListDateRule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // styleNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bargainMonth
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // province
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // partitionCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // areaID

        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ListDateRule entity, int offset) {
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStyleNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBargainMonth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartitionCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAreaID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is parsed from the first column's text, so it matches what getKey returns for
        // the same row: a stored "1024" yields 1024L.
        return Long.valueOf(cursor.getString(offset + 0));
    }    
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ListDateRule entity, long rowId) {
        // rowId is ignored: the key reported after an insert is the entity's own uniqueID parsed
        // to a Long, and the entity itself is left unchanged.
        return  Long.parseLong(entity.getUniqueID());
    }
    
}
