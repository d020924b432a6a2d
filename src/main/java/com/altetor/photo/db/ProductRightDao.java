/*
 * Stores ProductRight objects in a five-column SQLite table through greenDAO's AbstractDao, keyed
 * by a Long held in the '_id' INTEGER PRIMARY KEY column. createTable builds its SQL from
 * TABLENAME and the Properties column names, so those constants set the schema names. bindValues
 * skips null values, which leaves a null key for SQLite to fill with a new rowid, and
 * updateKeyAfterInsert then copies that rowid back onto the entity. readEntity and readKey turn
 * cursor rows back into objects and keys.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.ProductRight;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ProductRight".
*/
public class ProductRightDao extends AbstractDao<ProductRight, Long> {

    public static final String TABLENAME = "ProductRight";

    
    /**
     * Properties of entity ProductRight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
    	/**
    	 * The key property's Java name is uniqueID but its column is '_id'. Ordinal 0 means it is
    	 * bound at index 1 and read at offset + 0.
    	 */
    	public final static Property Id = new Property(0, Long.class, "uniqueID", true, "_id");
 		public final static Property StyleNo = new Property(1, String.class, "styleNo", false, "STYLENO");
 		public final static Property ProductStyle = new Property(2, String.class, "productStyle", false, "PRODUCTSTYLE"); 
     	public final static Property AreaID = new Property(3, String.class, "areaID", false, "AREAID");
    	public final static Property SubOrderGoodsID  = new Property(4, String.class, "subOrderGoodsID", false,"SUBORDERGOODSID");
    }

    public ProductRightDao(DaoConfig config) {
        super(config);
    }
    
    public ProductRightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The SQL reuses each Property's columnName, so changing a column constant changes the
        // schema and the queries together.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'" + ProductRightDao.Properties.Id.columnName + "' INTEGER PRIMARY KEY ," + // 0: uniqueID
                "'" + ProductRightDao.Properties.StyleNo.columnName + "' TEXT," + // 1: styleNo
                "'" + ProductRightDao.Properties.ProductStyle.columnName + "' TEXT," + 
                "'" + ProductRightDao.Properties.AreaID.columnName + "' TEXT," +
                "'" + ProductRightDao.Properties.SubOrderGoodsID.columnName + "' TEXT);"); 

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductRight ProductRight) {
        stmt.clearBindings();
        // A null uniqueId is left unbound, so the INTEGER PRIMARY KEY receives NULL and SQLite
        // assigns a new rowid, usually one more than the largest, e.g. 8 when the highest existing
        // id is 7.
        Long uniqueId = ProductRight.getUniqueID();
        if(uniqueId != null){
          stmt.bindLong(1,uniqueId);
        }
        // bindString rejects null, so a null value is left unbound and stores NULL.
        String styleNo = ProductRight.getStyleNo();
        if(styleNo != null){
        	stmt.bindString(2, styleNo);
        }
 
        String productStyle = ProductRight.getProductStyle();
        if(productStyle != null){
        	stmt.bindString(3,productStyle);
        }
        String areaID = ProductRight.getAreaID();
        if(areaID != null){
        	stmt.bindString(4, areaID);
        }
        
        String subOrderGoodsID = ProductRight.getSubOrderGoodsID();
        if(subOrderGoodsID != null){
        	stmt.bindString(5, subOrderGoodsID);
        }
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(ProductRight ProductRight) {
        // A null object yields a null key.
        if(ProductRight != null) {
            return ProductRight.getUniqueID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao pass the new rowid to updateKeyAfterInsert after each
        // insert.
        return true;
    }

    /** @inheritdoc */
    @Override
    protected ProductRight readEntity(Cursor cursor, int offset) {
    	// getLong reads the key column and getString reads the text columns; NULL columns become
    	// null fields.
    	ProductRight entity = new ProductRight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uniqueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // styleNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productStyle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)  
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ProductRight entity, int offset) {
        // Refreshes an existing object in place, resetting any field whose column is NULL to null.
        entity.setUniqueID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStyleNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductStyle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubOrderGoodsID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductRight entity, long rowId) {
        // Stores the generated rowId on the entity and returns it as the key.
        entity.setUniqueID(rowId);
        // For example, an insert that produced rowId 12 leaves getUniqueID() returning 12 and
        // makes 12 the key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Long.valueOf parses the column's text, so "42" gives 42L; a NULL column reaches it as
        // null and throws NumberFormatException.
        return Long.valueOf(cursor.getString(offset + 0));
    }  

}
