/*
 * Persists StoreGroupSidingWall objects in the ProductsStoresGroupRule SQLite table through
 * greenDAO's AbstractDao, keyed by a UniqueID string that the caller supplies. createTable
 * assembles its columns from the Properties column names. AbstractDao calls bindValues to fill
 * insert and update statements, getKey and updateKeyAfterInsert to obtain the string key, and
 * readEntity and readKey to turn cursor rows back into objects. All six columns are text, each
 * value is bound only when non-null, and NULL columns read back as null fields.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.StoreGroupSidingWall;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ProductsStoresGroupRule".
 */
public class StoreGroupSidingWallDao extends AbstractDao<StoreGroupSidingWall, String> {

    /**
     * The table name differs from the entity class name, so raw SQL must use TABLENAME rather than
     * the class name.
     */
    public static final String TABLENAME = "ProductsStoresGroupRule";


    /**
     * Properties of entity StoreGroupSidingWall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix each column's place: storeGroupName (ordinal 5) is bound at index 6 and
         * read at offset + 5.
         */
        public final static Property UniqueID = new Property(0, String.class, "UniqueID", true, "UNIQUEID");
        public final static Property orderActivityCode = new Property(1, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property orderActivityName = new Property(2, String.class, "orderActivityName", false, "ORDERACTIVITYNAME");
        public final static Property partitionCode = new Property(3, String.class, "partitionCode", false, "PARTITIONCODE");
        public final static Property sidingWallName = new Property(4, String.class, "sidingWallName", false, "SIDINGWALLNAME");
        public final static Property storeGroupName = new Property(5, String.class, "storeGroupName", false, "STOREGROUPNAME");
    }


    public StoreGroupSidingWallDao(DaoConfig config) {
        super(config);
    }

    public StoreGroupSidingWallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UNIQUEID is TEXT PRIMARY KEY, so a plain insert of a key that is already present fails
        // the uniqueness constraint.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'" + StoreGroupSidingWallDao.Properties.UniqueID.columnName + "' TEXT PRIMARY KEY," + // 0: uniqueID
                "'" + StoreGroupSidingWallDao.Properties.orderActivityCode.columnName + "' TEXT," + // 1: orderActivityCode
                "'" + StoreGroupSidingWallDao.Properties.orderActivityName.columnName + "' TEXT," + // 2: orderActivityName
                "'" + StoreGroupSidingWallDao.Properties.partitionCode.columnName + "' TEXT," + // 3: partitionCode
                "'" + StoreGroupSidingWallDao.Properties.sidingWallName.columnName + "' TEXT," + // 4: sidingWallName
                "'" + StoreGroupSidingWallDao.Properties.storeGroupName.columnName + "' TEXT);"); // 5: storeGroupName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The table name comes from TABLENAME, the same constant createTable uses, so both always
        // target the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreGroupSidingWall storeGroupSidingWall) {
        // Clearing first is what makes the skipped nulls below end up as NULL on a reused
        // statement, instead of keeping the last entity's values.
        stmt.clearBindings();

        // bindString rejects null, so a null value is left unbound and stored as NULL. This includes
        // the primary key, since no key is generated for a text column.
        if (storeGroupSidingWall.getUniqueID() != null) {
            stmt.bindString(1, storeGroupSidingWall.getUniqueID());
        }

        if (storeGroupSidingWall.getOrderActivityCode() != null) {
            stmt.bindString(2, storeGroupSidingWall.getOrderActivityCode());
        }

        if (storeGroupSidingWall.getOrderActivityName() != null) {
            stmt.bindString(3, storeGroupSidingWall.getOrderActivityName());
        }

        if (storeGroupSidingWall.getPartitionCode() != null) {
            stmt.bindString(4, storeGroupSidingWall.getPartitionCode());
        }

        if (storeGroupSidingWall.getSidingWallName() != null) {
            stmt.bindString(5, storeGroupSidingWall.getSidingWallName());
        }

        // storeGroupName is the sixth and last bound value, matching the six columns in
        // createTable.
        if (storeGroupSidingWall.getStoreGroupName() != null) {
            stmt.bindString(6, storeGroupSidingWall.getStoreGroupName());
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String getKey(StoreGroupSidingWall entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUniqueID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao call updateKeyAfterInsert after an insert.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected StoreGroupSidingWall readEntity(Cursor cursor, int offset) {
        // Reads six text columns starting at offset, so with offset 2 the key comes from column 2
        // and storeGroupName comes from column 7.
        StoreGroupSidingWall entity = new StoreGroupSidingWall( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderActivityCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderActivityName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // partitionCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sidingWallName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // storeGroupName
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void readEntity(Cursor cursor, StoreGroupSidingWall entity, int offset) {
        // Refreshes an existing entity in place; every field is overwritten, and NULL columns
        // become null.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderActivityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPartitionCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSidingWallName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStoreGroupName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(StoreGroupSidingWall entity, long rowId) {
        // The text key is already on the entity, so the rowId from the insert is ignored and the
        // existing UniqueID is returned.
        return entity.getUniqueID();
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // A NULL key column comes back from getString as null, and String.valueOf turns that into
        // the text "null".
        return String.valueOf(cursor.getString(offset + 0));
    }

}
