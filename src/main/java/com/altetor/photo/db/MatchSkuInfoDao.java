/*
 * Maps MatchSkuInfoBean objects to rows of a five-column SQLite text table through greenDAO's
 * AbstractDao, keyed by the uniqueID string. The static createTable and dropTable methods manage
 * the schema. AbstractDao calls bindValues to write a bean into an insert or update statement, and
 * calls the readEntity and readKey methods to turn cursor rows back into beans and keys. The
 * column order in createTable, the Property ordinals, the bind indices and the cursor offsets must
 * all agree, so adding or moving a column means changing each of them together.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.MatchSkuInfoBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MatchSkuInfo".
*/
public class MatchSkuInfoDao extends AbstractDao<MatchSkuInfoBean, String> {

    public static final String TABLENAME = "MatchSkuInfo";

    
    /**
     * Properties of entity MatchSkuInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property ordinal is the column's position: bindValues binds at ordinal plus one and
         * readEntity reads at offset plus ordinal, so productCode (ordinal 3) is bound at index 4
         * and read at offset + 3.
         */
        public final static Property uniqueID = new Property(0, String.class, "uniqueID", true, "UNIQUEID");
        public final static Property orderActivityCode = new Property(1, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property orderActivityDetailCode = new Property(2, String.class, "orderActivityDetailCode", false, "ORDERACTIVITYDETAILCODE");
        public final static Property productCode = new Property(3, String.class, "productCode", false, "PRODUCTCODE");
        public final static Property matchId = new Property(4, String.class, "matchId", false, "MATCHID");
    };


    public MatchSkuInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MatchSkuInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MatchSkuInfo' (" + //
                "'UNIQUEID' TEXT," + // 0: uniqueID
                "'ORDERACTIVITYCODE' TEXT," + // 1: orderActivityCode
                "'ORDERACTIVITYDETAILCODE' TEXT," + // 2: orderActivityDetailCode
                "'PRODUCTCODE' TEXT," + // 3: productCode
                "'MATCHID' TEXT);"); // 4: matchId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MatchSkuInfo'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MatchSkuInfoBean entity) {
        // Clearing first stops values bound for a previous entity from carrying over when
        // AbstractDao reuses the same statement.
        stmt.clearBindings();
 
        // Each of the five values must be non-null here, since SQLiteStatement.bindString throws
        // IllegalArgumentException on a null argument.
        stmt.bindString(1, entity.getUniqueID());
 
        stmt.bindString(2, entity.getOrderActivityCode());
 
        stmt.bindString(3, entity.getOrderActivityDetailCode());
 
        stmt.bindString(4, entity.getProductCode());
 
        stmt.bindString(5, entity.getMatchId());
    }

    /** @inheritdoc */
    @Override
    protected String getKey(MatchSkuInfoBean entity) {
        // A null entity yields a null key rather than an exception.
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
    protected MatchSkuInfoBean readEntity(Cursor cursor, int offset) {
        // The offset shifts every read so this row's columns can start later in a wider cursor
        // row; any NULL column becomes a null field.
        MatchSkuInfoBean entity = new MatchSkuInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderActivityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderActivityDetailCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // matchId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, MatchSkuInfoBean entity, int offset) {
        // Refreshes an existing bean in place with the same column mapping as the constructor
        // form, resetting a field to null when its column is NULL.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderActivityDetailCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MatchSkuInfoBean entity, long rowId) {
        // The key is the uniqueID the caller already set, so the SQLite rowId from the insert is
        // not used.
        return entity.getUniqueID();
    }
    
    /** @inheritdoc */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // A NULL key column comes back from getString as null, and String.valueOf(Object) turns
        // that into the text "null".
        return String.valueOf(cursor.getString(offset + 0));
    }
        
}
