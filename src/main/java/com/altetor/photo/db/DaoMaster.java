package com.altetor.photo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DBManager stamps this version on a file it creates, so an OpenHelper opening that file later
     * neither creates nor upgrades (drops) its tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // All tables get the same flag. DBManager passes true so tables already in the file
        // survive.
        ProductInfoDao.createTable(db, ifNotExists);
        ProductRightDao.createTable(db, ifNotExists);
        FactSizeDao.createTable(db, ifNotExists);
        UserDataRightDao.createTable(db, ifNotExists);
        CustomerRightDao.createTable(db, ifNotExists);
        OrderInfoDao.createTable(db, ifNotExists);
        CommentInfoDao.createTable(db, ifNotExists);
        ProductAttributeDao.createTable(db, ifNotExists);
        CommonProductOrderDao.createTable(db, ifNotExists);
        TechPlatformInfoDao.createTable(db, ifNotExists);
        SystemSizeAssignDao.createTable(db, ifNotExists);
        ListDateRuleDao.createTable(db, ifNotExists);
        MatchSkuInfoDao.createTable(db, ifNotExists);
        SideWallProductDao.createTable(db, ifNotExists);
        StoreGroupSidingWallDao.createTable(db, ifNotExists);
        TrainGuideDao.createTable(db, ifNotExists);
        StoryOrderRuleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ProductInfoDao.dropTable(db, ifExists);
        ProductRightDao.dropTable(db, ifExists);
        FactSizeDao.dropTable(db, ifExists);
        UserDataRightDao.dropTable(db, ifExists);
        CustomerRightDao.dropTable(db, ifExists);
        OrderInfoDao.dropTable(db, ifExists);
        CommentInfoDao.dropTable(db, ifExists);
        ProductAttributeDao.dropTable(db, ifExists);
        CommonProductOrderDao.dropTable(db, ifExists);
        TechPlatformInfoDao.dropTable(db, ifExists);
        SystemSizeAssignDao.dropTable(db, ifExists);
        ListDateRuleDao.dropTable(db, ifExists);
        MatchSkuInfoDao.dropTable(db, ifExists);
        SideWallProductDao.dropTable(db, ifExists);
        StoreGroupSidingWallDao.dropTable(db, ifExists);
        TrainGuideDao.dropTable(db, ifExists);
        StoryOrderRuleDao.dropTable(db, ifExists);
    }
    
    /**
     * Subclasses supply onUpgrade. onCreate runs only for a file at version 0, which DBManager's
     * stamp rules out.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // A file below SCHEMA_VERSION goes through onUpgrade, and one at version 0 through
            // onCreate.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Without IF NOT EXISTS, this fails if a version-0 file already holds any of these
            // tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every DAO table with its rows. Tables from R.raw.lining that are not DAO
            // tables are not dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Only registered DAOs get a DaoConfig in daoConfigMap, which newSession uses to build
        // them.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProductInfoDao.class);
        registerDaoClass(ProductRightDao.class);
        registerDaoClass(FactSizeDao.class);
        registerDaoClass(UserDataRightDao.class);
        registerDaoClass(CustomerRightDao.class);
        registerDaoClass(OrderInfoDao.class);
        registerDaoClass(CommentInfoDao.class);
        registerDaoClass(ProductAttributeDao.class);
        registerDaoClass(CommonProductOrderDao.class);
        registerDaoClass(TechPlatformInfoDao.class);
        registerDaoClass(SystemSizeAssignDao.class);
        registerDaoClass(ListDateRuleDao.class);
        registerDaoClass(MatchSkuInfoDao.class);
        registerDaoClass(SideWallProductDao.class);
        registerDaoClass(StoreGroupSidingWallDao.class);
        registerDaoClass(TrainGuideDao.class);
        registerDaoClass(StoryOrderRuleDao.class);
    }
    
    public DaoSession newSession() {
        // With the Session scope, loading the same key twice in one session returns the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
