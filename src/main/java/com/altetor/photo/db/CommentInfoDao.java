package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.CommentInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CommentInfo".
*/
public class CommentInfoDao extends AbstractDao<CommentInfo, String> {

    /**
     * Table name, quoted the same way in the SQL below.
     */
    public static final String TABLENAME = "CommentInfo";

    /**
     * Properties of entity CommentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable and the cursor offsets in readEntity.
         * Bind indexes are ordinal + 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USERCODE");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USERNAME");
        public final static Property StyleNo = new Property(3, String.class, "styleNo", false, "STYLENO");
        /**
         * The field feedbackInfo lives in column COMMENTS and submitTime in COMMENTTIME. Queries
         * must use the column names.
         */
        public final static Property FeedbackInfo = new Property(4, String.class, "feedbackInfo", false, "COMMENTS");
        public final static Property SubmitTime = new Property(5, String.class, "submitTime", false, "COMMENTTIME");
        public final static Property OrderDetailsCode = new Property(6, String.class, "orderDetailsCode", false, "ORDERDETAILSCODE");
        public final static Property AreaId = new Property(7, String.class, "areaId", false, "AREAID");
        public final static Property BaseOrderUnitId = new Property(8, String.class, "baseOrderUnitId", false, "BASEORDERUNITID");
        public final static Property BaseOrderUnitName = new Property(9, String.class, "baseOrderUnitName", false, "BASEORDERUNITNAME");
    };


    public CommentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists an existing table and its rows are kept, which DBManager relies on.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CommentInfo' (" + //
                "'_id' TEXT PRIMARY KEY," + // 0: id
                "'USERCODE' TEXT," + // 1: userCode
                "'USERNAME' TEXT," + // 2: userName
                "'STYLENO' TEXT," + // 3: styleNo
                "'COMMENTS' TEXT," + // 4: feedbackInfo
                "'COMMENTTIME' TEXT," + // 5: submitTime
                "'ORDERDETAILSCODE' TEXT," + // 6: orderDetailsCode
                "'AREAID' TEXT," + // 7: areaId
                "'BASEORDERUNITID' TEXT," + // 8: baseOrderUnitId
                "'BASEORDERUNITNAME' TEXT);"); // 9: baseOrderUnitName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CommentInfo'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CommentInfo entity) {
        // Clearing first makes a null field bind NULL rather than a value left over from the
        // previous entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so column 0 (_id) binds at 1.
            stmt.bindString(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String styleNo = entity.getStyleNo();
        if (styleNo != null) {
            stmt.bindString(4, styleNo);
        }
 
        String feedbackInfo = entity.getFeedbackInfo();
        if (feedbackInfo != null) {
            stmt.bindString(5, feedbackInfo);
        }
 
        String submitTime = entity.getSubmitTime();
        if (submitTime != null) {
            stmt.bindString(6, submitTime);
        }
 
        String orderDetailsCode = entity.getOrderDetailsCode();
        if (orderDetailsCode != null) {
            stmt.bindString(7, orderDetailsCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(8, areaId);
        }
 
        String baseOrderUnitId = entity.getBaseOrderUnitId();
        if (baseOrderUnitId != null) {
            stmt.bindString(9, baseOrderUnitId);
        }
 
        String baseOrderUnitName = entity.getBaseOrderUnitName();
        if (baseOrderUnitName != null) {
            stmt.bindString(10, baseOrderUnitName);
        }
    }

    /** @inheritdoc */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is a TEXT id. A NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected CommentInfo readEntity(Cursor cursor, int offset) {
        CommentInfo entity = new CommentInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, CommentInfo entity, int offset) {
        // Every column is nullable TEXT, so NULL reads back as null, never "".
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStyleNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedbackInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubmitTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderDetailsCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBaseOrderUnitId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBaseOrderUnitName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CommentInfo entity, long rowId) {
        // The key is the entity's own text id, and the rowid SQLite assigns is not written back.
        // An entity inserted without an id keeps a null key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    protected String getKey(CommentInfo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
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
