/*
 * Ties greenDAO schema version 14 to eight DAO classes. The static helpers create or drop all
 * their tables. OpenHelper hands SCHEMA_VERSION to SQLiteOpenHelper, so Android calls onCreate for
 * a new database and onUpgrade when the stored version is lower. The constructor registers each
 * DAO class, and newSession passes the resulting config map to DaoSession. Adding an entity means
 * listing it in createAllTables, dropAllTables and the constructor here, and in DaoSession;
 * otherwise its table or config lookup is absent.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 14): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number is what makes SQLiteOpenHelper run onUpgrade on existing databases; with
     * DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 14;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        GCMPushDao.createTable(db, ifNotExists);
        DriverLoginDetailsDao.createTable(db, ifNotExists);
        RegisterDeviceDao.createTable(db, ifNotExists);
        DispatchedDataDao.createTable(db, ifNotExists);
        DispatchExtraDataDao.createTable(db, ifNotExists);
        TripDetailsDao.createTable(db, ifNotExists);
        WaitingCustomerDao.createTable(db, ifNotExists);
        NewCustomerDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GCMPushDao.dropTable(db, ifExists);
        DriverLoginDetailsDao.dropTable(db, ifExists);
        RegisterDeviceDao.dropTable(db, ifExists);
        DispatchedDataDao.dropTable(db, ifExists);
        DispatchExtraDataDao.dropTable(db, ifExists);
        TripDetailsDao.dropTable(db, ifExists);
        WaitingCustomerDao.dropTable(db, ifExists);
        NewCustomerDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade to subclasses; onCreate passes ifNotExists false
     * because a fresh database has no tables yet.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {            
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that a table absent from the old schema does not make
            // the DROP fail. Every stored row is lost, and onCreate then rebuilds the current
            // schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GCMPushDao.class);
        registerDaoClass(DriverLoginDetailsDao.class);
        registerDaoClass(RegisterDeviceDao.class);
        registerDaoClass(DispatchedDataDao.class);
        registerDaoClass(DispatchExtraDataDao.class);
        registerDaoClass(TripDetailsDao.class);
        registerDaoClass(WaitingCustomerDao.class);
        registerDaoClass(NewCustomerDao.class);
    }
    
    /**
     * Defaults to a Session identity scope, so within one session repeated loads of the same key
     * return the same cached object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
