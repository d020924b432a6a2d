package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.StoryOrderRuleInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "StoryOrderRule".
*/
public class StoryOrderRuleDao extends AbstractDao<StoryOrderRuleInfo, String> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "StoryOrderRule";

    /**
     * Properties of entity StoryOrderRuleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 15 must follow the column order in createTable. Binding uses ordinal +
         * 1 and reading uses offset + ordinal, so inserting a column in the middle shifts every
         * later index in both methods.
         */
        public final static Property UniqueID = new Property(0, String.class, "uniqueID", true, "UNIQUEID");
        public final static Property OrderActivityCode = new Property(1, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property ProductPartition = new Property(2, String.class, "productPartition", false, "PRODUCTPARTITION");
        public final static Property StoryName = new Property(3, String.class, "storyName", false, "STORYNAME");
        public final static Property StoryCode = new Property(4, String.class, "storyCode", false, "STORYCODE");
        public final static Property StoryType = new Property(5, String.class, "storyType", false, "STORYTYPE");
        public final static Property StoryTypeCode = new Property(6, String.class, "storyTypeCode", false, "STORYTYPECODE");
        public final static Property ProductCode = new Property(7, String.class, "productCode", false, "PRODUCTCODE");
        public final static Property NecessaryMark = new Property(8, String.class, "necessaryMark", false, "NECESSARYMARK");
        /**
         * The two order limits are the only numeric properties. They are Integer rather than int
         * so that a missing limit can be stored as NULL.
         */
        public final static Property OrderMinimum = new Property(9, Integer.class, "orderMinimum", false, "ORDERMINIMUM");
        public final static Property OrderMaximum = new Property(10, Integer.class, "orderMaximum", false, "ORDERMAXIMUM");
        public final static Property StoryRemark = new Property(11, String.class, "storyRemark", false, "STORYREMARK");
        public final static Property Creator = new Property(12, String.class, "creator", false, "CREATOR");
        public final static Property CreatedDate = new Property(13, String.class, "createdDate", false, "CREATEDDATE");
        public final static Property Modifier = new Property(14, String.class, "modifier", false, "MODIFIER");
        public final static Property ModifiedDate = new Property(15, String.class, "modifiedDate", false, "MODIFIEDDATE");
    };


    public StoryOrderRuleDao(DaoConfig config) {
        super(config);
    }
    
    public StoryOrderRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space separates the clause from the table name. With ifNotExists false, an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'StoryOrderRule' (" + //
                "'UNIQUEID' TEXT PRIMARY KEY," + // 0: uniqueID
                "'ORDERACTIVITYCODE' TEXT," + // 1: orderActivityCode
                "'PRODUCTPARTITION' TEXT," + // 2: productPartition
                "'STORYNAME' TEXT," + // 3: storyName
                "'STORYCODE' TEXT," + // 4: storyCode
                "'STORYTYPE' TEXT," + // 5: storyType
                "'STORYTYPECODE' TEXT," + // 6: storyTypeCode
                "'PRODUCTCODE' TEXT," + // 7: productCode
                "'NECESSARYMARK' TEXT," + // 8: necessaryMark
                "'ORDERMINIMUM' INTEGER," + // 9: orderMinimum
                "'ORDERMAXIMUM' INTEGER," + // 10: orderMaximum
                "'STORYREMARK' TEXT," + // 11: storyRemark
                "'CREATOR' TEXT," + // 12: creator
                "'CREATEDDATE' TEXT," + // 13: createdDate
                "'MODIFIER' TEXT," + // 14: modifier
                "'MODIFIEDDATE' TEXT);"); // 15: modifiedDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'StoryOrderRule'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoryOrderRuleInfo entity) {
        // Null fields are skipped rather than bound, so they reach the row as NULL only because
        // all sixteen bindings are cleared first. A reused statement would otherwise carry over
        // the previous entity's values.
        stmt.clearBindings();
        String uniqueID = entity.getUniqueID();
        if (uniqueID != null) {
            // SQLite parameters are 1-based. Ordinal 0 binds at 1 and ordinal 15 (modifiedDate)
            // binds at 16.
            stmt.bindString(1, uniqueID);
        }
 
        String orderActivityCode = entity.getOrderActivityCode();
        if (orderActivityCode != null) {
            stmt.bindString(2, orderActivityCode);
        }
 
        String productPartition = entity.getProductPartition();
        if (productPartition != null) {
            stmt.bindString(3, productPartition);
        }
 
        String storyName = entity.getStoryName();
        if (storyName != null) {
            stmt.bindString(4, storyName);
        }
 
        String storyCode = entity.getStoryCode();
        if (storyCode != null) {
            stmt.bindString(5, storyCode);
        }
 
        String storyType = entity.getStoryType();
        if (storyType != null) {
            stmt.bindString(6, storyType);
        }
 
        String storyTypeCode = entity.getStoryTypeCode();
        if (storyTypeCode != null) {
            stmt.bindString(7, storyTypeCode);
        }
 
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(8, productCode);
        }
 
        String necessaryMark = entity.getNecessaryMark();
        if (necessaryMark != null) {
            stmt.bindString(9, necessaryMark);
        }
 
        Integer orderMinimum = entity.getOrderMinimum();
        if (orderMinimum != null) {
            // The Integer is unboxed and widened to long for bindLong. The null check above keeps
            // unboxing from throwing.
            stmt.bindLong(10, orderMinimum);
        }
 
        Integer orderMaximum = entity.getOrderMaximum();
        if (orderMaximum != null) {
            stmt.bindLong(11, orderMaximum);
        }
 
        String storyRemark = entity.getStoryRemark();
        if (storyRemark != null) {
            stmt.bindString(12, storyRemark);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(13, creator);
        }
 
        String createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            stmt.bindString(14, createdDate);
        }
 
        String modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindString(15, modifier);
        }
 
        String modifiedDate = entity.getModifiedDate();
        if (modifiedDate != null) {
            stmt.bindString(16, modifiedDate);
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
    protected StoryOrderRuleInfo readEntity(Cursor cursor, int offset) {
        StoryOrderRuleInfo entity = new StoryOrderRuleInfo();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, StoryOrderRuleInfo entity, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 3, uniqueID
        // is read from column 3 and modifiedDate from column 18.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductPartition(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStoryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStoryType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoryTypeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNecessaryMark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The limits are read back with getInt. Values written by bindValues came from an Integer,
        // so they fit in 32 bits. The isNull check keeps a NULL limit null instead of turning it
        // into 0.
        entity.setOrderMinimum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setOrderMaximum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStoryRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreator(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatedDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModifier(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModifiedDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(StoryOrderRuleInfo entity, long rowId) {
        // The key is the caller-supplied text uniqueID, so rowId is ignored. A row inserted with a
        // null uniqueID keeps a null key.
        return entity.getUniqueID();
    }
    
    /** @inheritdoc */
    @Override
    protected String getKey(StoryOrderRuleInfo entity) {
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
