/*
 * Persists OrderInfo objects in a fourteen-column SQLite table through greenDAO's AbstractDao,
 * using the _id string as the key. createTable and dropTable manage the schema. AbstractDao then
 * calls bindValues to fill insert and update statements, and calls the readEntity and readKey
 * methods to rebuild objects and keys from cursor rows. Text values are bound only when non-null,
 * while quantity and status are written through bindLong and read back through getInt, with a NULL
 * column read as null. Column order, Property ordinals, bind indices (ordinal plus one) and cursor
 * offsets must stay in step.
 */
package com.altetor.photo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.altetor.photo.bean.OrderInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "OrderInfo".
 */
public class OrderInfoDao extends AbstractDao<OrderInfo, String> {

    public static final String TABLENAME = "OrderInfo";


    /**
     * Properties of entity OrderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position, so status (ordinal 11) is bound at index 12 and
         * read at offset + 11. The fourth argument marks _id as the primary key.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property areaId = new Property(1, String.class, "areaId", false, "AREAID");
        public final static Property subOrdergoodsId = new Property(2, String.class, "subOrdergoodsId", false, "SUBORDERGOODSID");
        public final static Property orderDepartment = new Property(3, Integer.class, "orderDepartment", false, "ORDERDEPARTMENT");
        public final static Property operator = new Property(4, String.class, "operator", false, "OPERATOR");
        public final static Property directlyCustomer = new Property(5, Integer.class, "directlyCustomer", false, "DIRECTLYCUSTOMER");
        public final static Property orderSource = new Property(6, String.class, "orderSource", false, "ORDERSOURCE");
        public final static Property styleNo = new Property(7, String.class, "styleNo", false, "STYLENO");
        public final static Property orderMonth = new Property(8, String.class, "orderMonth", false, "ORDERMONTH");
        public final static Property quantity = new Property(9, Integer.class, "quantity", false, "QUANTITY");
        public final static Property totalPrice = new Property(10, String.class, "totalPrice", false, "TOTALPRICE");
        public final static Property status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property storyId = new Property(12, String.class, "storyId", false, "STORYID");
        public final static Property storyKey = new Property(13, String.class, "storyKey", false, "STORYKEY");
    }


    public OrderInfoDao(DaoConfig config) {
        super(config);
    }

    public OrderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // '_ID' is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid: a
        // NULL there gets a new rowid and stored values must convert to integers. QUANTITY and
        // STATUS are INTEGER and every other column is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'OrderInfo' (" + //
                "'_ID' INTEGER PRIMARY KEY," + // 0: _id
                "'AREAID' TEXT," + // 1: areaId
                "'SUBORDERGOODSID' TEXT," + // 2: subOrdergoodsId
                "'ORDERDEPARTMENT' TEXT," + // 3: orderDepartment
                "'OPERATOR' TEXT," + // 4: operator
                "'DIRECTLYCUSTOMER' TEXT," + // 5: directlyCustomer
                "'ORDERSOURCE' TEXT," + // 6: orderSource
                "'STYLENO' TEXT," + // 7: styleNo
                "'ORDERMONTH' TEXT," + // 8: orderMonth
                "'QUANTITY' INTEGER," + // 9: quantity
                "'TOTALPRICE' TEXT," + // 10: totalPrice
                "'STATUS' INTEGER, " + // 11: status
                "'STORYID' TEXT, " + // 12: storyId
                "'STORYKEY' TEXT);"); // 13: storyKey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OrderInfo'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrderInfo entity) {
        // Clearing matters here because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value at that index.
        stmt.clearBindings();

        // bindString rejects null, so null string values are skipped and stay bound as NULL.
        if (entity.get_id() != null) stmt.bindString(1, entity.get_id());

        if (entity.getAreaId() != null) stmt.bindString(2, entity.getAreaId());

        if (entity.getSubOrdergoodsId() != null) stmt.bindString(3, entity.getSubOrdergoodsId());

        // orderDepartment and directlyCustomer are written with bindString and later read with
        // getString, matching their TEXT columns.
        if (entity.getOrderDepartment() != null) stmt.bindString(4, entity.getOrderDepartment());

        if (entity.getOperator() != null) stmt.bindString(5, entity.getOperator());

        if (entity.getDirectlyCustomer() != null) stmt.bindString(6, entity.getDirectlyCustomer());

        if (entity.getOrderSource() != null) stmt.bindString(7, entity.getOrderSource());

        if (entity.getStyleNo() != null) stmt.bindString(8, entity.getStyleNo());

        if (entity.getOrderMonth() != null) stmt.bindString(9, entity.getOrderMonth());

        // Unlike the text fields, quantity is bound without a null check, so its getter must
        // supply a number; bindLong widens it to long, so 3 is stored as INTEGER 3.
        stmt.bindLong(10, entity.getQuantity());

        if (entity.getTotalPrice() != null) stmt.bindString(11, entity.getTotalPrice());

        // status follows the same rule as quantity and is always bound, at index 12.
        stmt.bindLong(12, entity.getStatus());

        if (entity.getStoryId() != null) stmt.bindString(13, entity.getStoryId());

        // storyKey fills the fourteenth and last index, matching the column count in createTable.
        if (entity.getStoryKey() != null) stmt.bindString(14, entity.getStoryKey());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String getKey(OrderInfo entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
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
    protected OrderInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position. The INTEGER columns 9 and 11 use getInt
        // and the rest use getString, with every NULL becoming null.
        OrderInfo entity = new OrderInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subOrdergoodsId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderDepartment
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operator
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // directlyCustomer
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderSource
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // styleNo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orderMonth
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void readEntity(Cursor cursor, OrderInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, so a field whose column is
        // NULL is reset to null rather than left as it was.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubOrdergoodsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderDepartment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirectlyCustomer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStyleNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderMonth(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuantity(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTotalPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStoryId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStoryKey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String updateKeyAfterInsert(OrderInfo entity, long rowId) {
        // The key is whatever _id the entity already holds; the rowId returned by the insert is
        // not copied onto the entity.
        return entity.get_id();
    }

    /**
     * @inheritdoc
     */
    @Override
    protected String readKey(Cursor cursor, int offset) {
        // A NULL _ID column reaches String.valueOf as null and comes back as the text "null".
        return String.valueOf(cursor.getString(offset + 0));
    }

}
