/*
 * Keeps one process-wide database, DaoMaster and DaoSession in static fields and creates each
 * lazily on first request. getDaoSession builds whatever is missing in order (database, then
 * master, then session), and later calls return the cached objects.
 */
package com.altetor.photo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class GreenDaoMaster {
    private static SQLiteDatabase db;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static GreenDaoMaster mGreenDaoMaster;

    public static synchronized GreenDaoMaster getInstance(){
        return  mGreenDaoMaster;
    }

    private GreenDaoMaster(){
        mGreenDaoMaster=this;
    }

    /**
     * The Context and database name are used only on the first call; once db is set, every later
     * call returns that same writable database, whatever context it is given.
     */
    public  static SQLiteDatabase getDB(Context context){
        if(db==null){
            DaoMaster.OpenHelper helper=new DaoMaster.DevOpenHelper(context, Constants.DB_NAME,null);
            db=helper.getWritableDatabase();
        }
        return  db;
    }

    public  static DaoMaster getDaoMaster(Context context){
        if(daoMaster==null){
            if(db==null){
                getDB(context);
                daoMaster=new DaoMaster(db);
            }else{
                daoMaster=new DaoMaster(db);
            }
        }
        return  daoMaster;
    }

    public  static  DaoSession getDaoSession(Context context){
        if(daoSession==null){
            if(daoMaster==null){
                getDaoMaster(context);
                daoSession=daoMaster.newSession();
            }else{
                daoSession=daoMaster.newSession();
            }
        }
        return  daoSession;
    }


}
