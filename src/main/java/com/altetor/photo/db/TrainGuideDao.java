/*
 * Maps TrainGuideBean entities to rows of the ProductEducationRule table through greenDAO's
 * AbstractDao, keyed by the String UniqueID rather than by a numeric row ID. All eight columns are
 * TEXT, and the Property ordinals, the column order in createTable, the bind slots and the cursor
 * offsets follow the same 0 to 7 order. The key comes from the entity and not from SQLite, so
 * updateKeyAfterInsert ignores the row ID and returns the entity's own UniqueID. Callers must
 * therefore set UniqueID before inserting.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.TrainGuideBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ProductEducationRule".
*/
public class TrainGuideDao extends AbstractDao<TrainGuideBean, String> {

    /**
     * The table name differs from the entity and DAO names; the same literal appears in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ProductEducationRule";

    /**
     * Properties of entity TrainGuideBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * UniqueID is the only key property, and its column is the table's primary key.
         */
        public final static Property UniqueID = new Property(0, String.class, "UniqueID", true, "UNIQUEID");
        public final static Property orderActivityCode = new Property(1, String.class, "orderActivityCode", false, "ORDERACTIVITYCODE");
        public final static Property seriesName = new Property(2, String.class, "seriesName", false, "SERIESNAME");
        public final static Property spartName = new Property(3, String.class, "spartName", false, "SPARTNAME");
        public final static Property styleType = new Property(4, String.class, "styleType", false, "STYLETYPE");
        public final static Property genderName = new Property(5, String.class, "genderName", false, "GENDERNAME");
        public final static Property styleName = new Property(6, String.class, "styleName", false, "STYLENAME");
        public final static Property trainPPTSort = new Property(7, String.class, "trainPPTSort", false, "TRAINPPTSORT");
    };


    public TrainGuideDao(DaoConfig config) {
        super(config);
    }
    
    public TrainGuideDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT PRIMARY KEY is not a rowid alias, so SQLite does not fill it in. A second insert
        // with the same UniqueID violates the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "'ProductEducationRule' (" + //
                "'UNIQUEID' TEXT PRIMARY KEY," + // 0: UniqueID
                "'ORDERACTIVITYCODE' TEXT," + // 1: orderActivityCode
                "'SERIESNAME' TEXT," + // 2: seriesName
                "'SPARTNAME' TEXT," + // 3: spartName
                "'STYLETYPE' TEXT," + // 4: styleType
                "'GENDERNAME' TEXT," + // 5: genderName
                "'STYLENAME' TEXT," + // 6: styleName
                "'TRAINPPTSORT' TEXT);"); // 7: trainPPTSort
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table removes every stored row; with ifExists false a missing table makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ProductEducationRule'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrainGuideBean entity) {
        // Clearing the bindings keeps a null optional field from inheriting the value bound for
        // the previous entity on the reused statement.
        stmt.clearBindings();
 
        String UniqueID = entity.getUniqueID();
        // UniqueID must be non-null, because bindString rejects null. Null optional fields stay unbound (NULL).
        stmt.bindString(1, UniqueID);
 
        // Slots 2 to 8 are the Property ordinals plus one; for example, trainPPTSort at ordinal 7
        // binds slot 8.
        String orderActivityCode = entity.getOrderActivityCode();
        if (orderActivityCode != null) stmt.bindString(2, orderActivityCode);
 
        String seriesName = entity.getSeriesName();
        if (seriesName != null) stmt.bindString(3, seriesName);
 
        String spartName = entity.getSpartName();
        if (spartName != null) stmt.bindString(4, spartName);
 
        String styleType = entity.getStyleType();
        if (styleType != null) stmt.bindString(5, styleType);
 
        String genderName = entity.getGenderName();
        if (genderName != null) stmt.bindString(6, genderName);
 
        String styleName = entity.getStyleName();
        if (styleName != null) stmt.bindString(7, styleName);
 
        String trainPPTSort = entity.getTrainPPTSort();
        if (trainPPTSort != null) stmt.bindString(8, trainPPTSort);
    }

    /** @inheritdoc */
    @Override
    protected String getKey(TrainGuideBean entity) {
        // The key is read straight from the entity, so it is null only for a null entity or for
        // one without a UniqueID.
        return entity != null ? entity.getUniqueID() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected TrainGuideBean readEntity(Cursor cursor, int offset) {
        // Reads eight consecutive TEXT columns starting at offset and turns each NULL column into
        // a null field.
        TrainGuideBean entity = new TrainGuideBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UniqueID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderActivityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seriesName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // spartName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // styleType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // genderName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // styleName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // trainPPTSort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, TrainGuideBean entity, int offset) {
        // Refreshes an existing instance, overwriting its UniqueID as well with the value from the
        // row.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderActivityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeriesName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpartName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyleType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGenderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStyleName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrainPPTSort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TrainGuideBean entity, long rowId) {
        // rowId is SQLite's internal row number and has nothing to do with the TEXT key, so it is
        // discarded and the key already on the entity is returned unchanged.
        return entity.getUniqueID();
    }
    
    /** @inheritdoc */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // String.valueOf turns a null returned by getString into the text "null", so the result is
        // never a null reference.
        return String.valueOf(cursor.getString(offset + 0));
    }    
}
