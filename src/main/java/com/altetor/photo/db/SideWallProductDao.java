package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.SideWallProductBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ProductsWallRule".
*/
public class SideWallProductDao extends AbstractDao<SideWallProductBean, String> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "ProductsWallRule";

    /**
     * Properties of entity SideWallProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal. It must match the column's position in createTable (0
         * to 12 here), because bindValues binds at ordinal + 1 and readEntity reads at offset +
         * ordinal. Only UniqueID is flagged as the primary key.
         */
        public final static Property UniqueID = new Property(0, String.class, "uniqueID", true, "UNIQUEID");
        public final static Property OrderActivityCode = new Property(1, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property OrderActivityName = new Property(2, String.class, "orderActivityName", false, "ORDERACTIVITYNAME");
        public final static Property ProductCode = new Property(3, String.class, "productCode", false, "PRODUCTCODE");
        public final static Property SpartName = new Property(4, String.class, "spartName", false, "SPARTNAME");
        public final static Property SeriesName = new Property(5, String.class, "seriesName", false, "SERIESNAME");
        public final static Property SubSeriesName = new Property(6, String.class, "subSeriesName", false, "SUBSERIESNAME");
        public final static Property MatklName = new Property(7, String.class, "matklName", false, "MATKLNAME");
        public final static Property GenderName = new Property(8, String.class, "genderName", false, "GENDERNAME");
        public final static Property SidingWallCode = new Property(9, String.class, "sidingWallCode", false, "SIDINGWALLCODE");
        public final static Property SidingWallName = new Property(10, String.class, "sidingWallName", false, "SIDINGWALLNAME");
        public final static Property PartitionCode = new Property(11, String.class, "partitionCode", false, "PARTITIONCODE");
        public final static Property PositionSort = new Property(12, String.class, "positionSort", false, "POSITIONSORT");
    };


    public SideWallProductDao(DaoConfig config) {
        super(config);
    }
    
    public SideWallProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space separates the clause from the table name. With ifNotExists false, an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ProductsWallRule' (" + //
                "'UNIQUEID' TEXT PRIMARY KEY," + // 0: uniqueID
                "'ORDERACTIVITYCODE' TEXT," + // 1: orderActivityCode
                "'ORDERACTIVITYNAME' TEXT," + // 2: orderActivityName
                "'PRODUCTCODE' TEXT," + // 3: productCode
                "'SPARTNAME' TEXT," + // 4: spartName
                "'SERIESNAME' TEXT," + // 5: seriesName
                "'SUBSERIESNAME' TEXT," + // 6: subSeriesName
                "'MATKLNAME' TEXT," + // 7: matklName
                "'GENDERNAME' TEXT," + // 8: genderName
                "'SIDINGWALLCODE' TEXT," + // 9: sidingWallCode
                "'SIDINGWALLNAME' TEXT," + // 10: sidingWallName
                "'PARTITIONCODE' TEXT," + // 11: partitionCode
                "'POSITIONSORT' TEXT);"); // 12: positionSort
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ProductsWallRule'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SideWallProductBean entity) {
        // Null fields are skipped rather than bound, so they reach the row as NULL only because
        // every binding is cleared first. If the statement is reused, a skipped field would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
        String uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // SQLite parameters are 1-based. Ordinal 0 (uniqueID) binds at 1 and ordinal 12
            // (positionSort) binds at 13.
            stmt.bindString(1, uniqueID);
        }
 
        String orderActivityCode = entity.getOrderActivityCode();
        if (orderActivityCode != null) {
            stmt.bindString(2, orderActivityCode);
        }
 
        String orderActivityName = entity.getOrderActivityName();
        if (orderActivityName != null) {
            stmt.bindString(3, orderActivityName);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(4, productCode);
        }
 
        String spartName = entity.getSpartName();
        if (spartName != null) {
            stmt.bindString(5, spartName);
        }
 
        String seriesName = entity.getSeriesName();
        if (seriesName != null) {
            stmt.bindString(6, seriesName);
        }
 
        String subSeriesName = entity.getSubSeriesName();
        if (subSeriesName != null) {
            stmt.bindString(7, subSeriesName);
        }
 
        String matklName = entity.getMatklName();
        if (matklName != null) {
            stmt.bindString(8, matklName);
        }
 
        String genderName = entity.getGenderName();
        if (genderName != null) {
            stmt.bindString(9, genderName);
        }
 
        String sidingWallCode = entity.getSidingWallCode();
        if (sidingWallCode != null) {
            stmt.bindString(10, sidingWallCode);
        }
 
        String sidingWallName = entity.getSidingWallName();
        if (sidingWallName != null) {
            stmt.bindString(11, sidingWallName);
        }
 
        String partitionCode = entity.getPartitionCode();
        if (partitionCode != null) {
            stmt.bindString(12, partitionCode);
        }
 
        String positionSort = entity.getPositionSort();
        if (positionSort != null) {
            stmt.bindString(13, positionSort);
        }
    }

    /** @inheritdoc */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected SideWallProductBean readEntity(Cursor cursor, int offset) {
        SideWallProductBean entity = new SideWallProductBean();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, SideWallProductBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 4, uniqueID
        // comes from column 4 and positionSort from column 16.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderActivityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpartName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeriesName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubSeriesName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMatklName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGenderName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSidingWallCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSidingWallName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPartitionCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPositionSort(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SideWallProductBean entity, long rowId) {
        // The key is the caller-supplied text uniqueID, so rowId is ignored. An entity inserted
        // with a null uniqueID keeps a null key.
        return entity.getUniqueID();
    }
    
    /** @inheritdoc */
    @Override
    protected String getKey(SideWallProductBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUniqueID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // The entity has setters, so an existing instance can be refilled through
        // readEntity(cursor, entity, offset).
        return true;
    }
    
}
