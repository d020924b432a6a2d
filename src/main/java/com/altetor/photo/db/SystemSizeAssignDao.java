/*
 * Maps SystemSizeAssign entities to and from rows of the SystemSizeAssign SQLite table through
 * greenDAO's AbstractDao, with a Long key. Four places share one 0 to 10 column order: the
 * Properties ordinals, the column order in createTable, the bind slots in bindValues and the
 * cursor offsets in both readEntity methods. A column that is added or moved must therefore be
 * changed in all four together. On insert, updateKeyAfterInsert writes the row ID that SQLite
 * assigns into the entity's _id, and readKey reads that same first column back. Every column other
 * than _ID is nullable, and nulls pass through unchanged in both directions.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.SystemSizeAssign;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SystemSizeAssign".
*/
public class SystemSizeAssignDao extends AbstractDao<SystemSizeAssign, Long> {

    /**
     * The table name appears again as string literals in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "SystemSizeAssign";

    /**
     * Properties of entity SystemSizeAssign.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _ID. Each Property's ordinal is also the column's
         * position in createTable and its cursor offset in readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property areaID = new Property(1, String.class, "areaID", false, "AREAID");
        public final static Property subOrderGoodsID = new Property(2, String.class, "subOrderGoodsID", false, "SUBORDERGOODSID");
        public final static Property bigKind = new Property(3, String.class, "bigKind", false, "BIGKIND");
        public final static Property gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property smallKind = new Property(5, String.class, "smallKind", false, "SMALLKIND");
        public final static Property templetType = new Property(6, String.class, "templetType", false, "TEMPLETTYPE");
        public final static Property sizeGroup = new Property(7, String.class, "sizeGroup", false, "SIZEGROUP");
        public final static Property sizeName = new Property(8, String.class, "sizeName", false, "SIZENAME");
        /**
         * sizeScale and userSizeScale are the only numeric fields here; they are stored as INTEGER
         * and read back with getLong.
         */
        public final static Property sizeScale = new Property(9, Long.class, "sizeScale", false, "SIZESCALE");
        public final static Property userSizeScale = new Property(10, Long.class, "userSizeScale", false, "USERSIZESCALE");
    };


    public SystemSizeAssignDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only pass their arguments to AbstractDao; this one also attaches the DAO
     * to a DaoSession.
     */
    public SystemSizeAssignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid itself, so inserting NULL into _ID
        // makes SQLite assign the next row ID.
        db.execSQL("CREATE TABLE " + constraint + "'SystemSizeAssign' (" + //
                "'_ID' INTEGER PRIMARY KEY," + // 0: _id
                "'AREAID' TEXT," + // 1: areaID
                "'SUBORDERGOODSID' TEXT," + // 2: subOrderGoodsID
                "'BIGKIND' TEXT," + // 3: bigKind
                "'GENDER' TEXT," + // 4: gender
                "'SMALLKIND' TEXT," + // 5: smallKind
                "'TEMPLETTYPE' TEXT," + // 6: templetType
                "'SIZEGROUP' TEXT," + // 7: sizeGroup
                "'SIZENAME' TEXT," + // 8: sizeName
                "'SIZESCALE' INTEGER," + // 9: sizeScale
                "'USERSIZESCALE' INTEGER);"); // 10: userSizeScale
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SystemSizeAssign'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SystemSizeAssign entity) {
        // The statement is reused across entities, so clearing first resets every slot to NULL;
        // otherwise a field skipped below as null would keep the previous entity's value.
        stmt.clearBindings();
 
        // Slot 1 is not bound in this method, so on insert _ID is NULL after clearBindings and
        // SQLite chooses the row ID.
        String areaID = entity.getAreaID();
        // Bind slots start at 2 because slot 1 is the _ID column. Each slot is the Property
        // ordinal plus one, for example sizeScale at ordinal 9 goes to slot 10. A null string
        // field is left unbound, so it stays NULL, because SQLiteStatement.bindString rejects null.
        if (areaID != null) {
            stmt.bindString(2, areaID);
        }
 
        String subOrderGoodsID = entity.getSubOrderGoodsID();
        if (subOrderGoodsID != null) {
            stmt.bindString(3, subOrderGoodsID);
        }
 
        String bigKind = entity.getBigKind();
        if (bigKind != null) {
            stmt.bindString(4, bigKind);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }
 
        String smallKind = entity.getSmallKind();
        if (smallKind != null) {
            stmt.bindString(6, smallKind);
        }
 
        String templetType = entity.getTempletType();
        if (templetType != null) {
            stmt.bindString(7, templetType);
        }
 
        String sizeGroup = entity.getSizeGroup();
        if (sizeGroup != null) {
            stmt.bindString(8, sizeGroup);
        }
 
        String sizeName = entity.getSizeName();
        if (sizeName != null) {
            stmt.bindString(9, sizeName);
        }
 
        Long sizeScale = entity.getSizeScale();
        // The Long is unboxed for bindLong, so a null sizeScale or userSizeScale is left unbound
        // and stays NULL.
        if (sizeScale != null) {
            stmt.bindLong(10, sizeScale);
        }
 
        Long userSizeScale = entity.getUserSizeScale();
        if (userSizeScale != null) {
            stmt.bindLong(11, userSizeScale);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(SystemSizeAssign entity) {
        // Returns null both for a null entity and for an entity whose _id has not been set.
        return entity != null ? entity.get_id() : null;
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
    protected SystemSizeAssign readEntity(Cursor cursor, int offset) {
        // Reads 11 consecutive columns starting at offset, which is above zero when these columns
        // follow another table's columns in a joined cursor. Each NULL column is checked with
        // isNull and becomes a null field, so no NULL is passed to getLong or getString.
        SystemSizeAssign entity = new SystemSizeAssign( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subOrderGoodsID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bigKind
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // smallKind
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // templetType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sizeGroup
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sizeName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // sizeScale
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // userSizeScale
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, SystemSizeAssign entity, int offset) {
        // Uses the same column mapping as the constructor form, but overwrites every field of an
        // existing entity, including _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubOrderGoodsID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBigKind(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSmallKind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTempletType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSizeGroup(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSizeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSizeScale(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUserSizeScale(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SystemSizeAssign entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and because _ID is the rowid it is
        // the entity's key; for example, an insert that got row 42 sets _id to 42 and returns 42.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0.
        return cursor.getLong(offset + 0);
    }    
}
