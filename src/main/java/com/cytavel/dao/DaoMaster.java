/*
 * Ties fifteen DAO classes into one schema at version 1. The static helpers create or drop every
 * table, and the constructor registers each DAO class so the greenDAO base class builds one
 * DaoConfig per class. newSession passes those configs to a DaoSession, which clones them.
 * OpenHelper builds all the tables when Android first creates the database file. A DAO added to
 * the schema must appear in createAllTables, dropAllTables, the constructor and DaoSession, or its
 * table or session config will be missing.
 */
package com.cytavel.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helper; raising it makes Android run the
     * helper's upgrade path on databases created with an older version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs one CREATE per table with no transaction around them; with ifNotExists false, the
        // first table that already exists throws, and the tables after it are not created.
        UserDao.createTable(db, ifNotExists);
        LoginInfoDao.createTable(db, ifNotExists);
        TeacheUserDao.createTable(db, ifNotExists);
        UpDateInfoDao.createTable(db, ifNotExists);
        IpInfoDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        APPServiceWarringTipsDao.createTable(db, ifNotExists);
        ALiuLingErElectValueDao.createTable(db, ifNotExists);
        AppLmdSettingDao.createTable(db, ifNotExists);
        AppMessageDetailDao.createTable(db, ifNotExists);
        AppNotifyStatusDao.createTable(db, ifNotExists);
        AppPhoneCallWarringTipsDao.createTable(db, ifNotExists);
        AppPhoneRechargeTipsDao.createTable(db, ifNotExists);
        AppRechargeTipsDao.createTable(db, ifNotExists);
        AppWarringTipsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws, and the tables listed after it are
        // left in place.
        UserDao.dropTable(db, ifExists);
        LoginInfoDao.dropTable(db, ifExists);
        TeacheUserDao.dropTable(db, ifExists);
        UpDateInfoDao.dropTable(db, ifExists);
        IpInfoDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        APPServiceWarringTipsDao.dropTable(db, ifExists);
        ALiuLingErElectValueDao.dropTable(db, ifExists);
        AppLmdSettingDao.dropTable(db, ifExists);
        AppMessageDetailDao.dropTable(db, ifExists);
        AppNotifyStatusDao.dropTable(db, ifExists);
        AppPhoneCallWarringTipsDao.dropTable(db, ifExists);
        AppPhoneRechargeTipsDao.dropTable(db, ifExists);
        AppRechargeTipsDao.dropTable(db, ifExists);
        AppWarringTipsDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface, so both constructors share
        // one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call builds the DaoConfig that DaoSession later looks up by DAO class; a class not
        // registered here has no entry in daoConfigMap.
        registerDaoClass(UserDao.class);
        registerDaoClass(LoginInfoDao.class);
        registerDaoClass(TeacheUserDao.class);
        registerDaoClass(UpDateInfoDao.class);
        registerDaoClass(IpInfoDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(APPServiceWarringTipsDao.class);
        registerDaoClass(ALiuLingErElectValueDao.class);
        registerDaoClass(AppLmdSettingDao.class);
        registerDaoClass(AppMessageDetailDao.class);
        registerDaoClass(AppNotifyStatusDao.class);
        registerDaoClass(AppPhoneCallWarringTipsDao.class);
        registerDaoClass(AppPhoneRechargeTipsDao.class);
        registerDaoClass(AppRechargeTipsDao.class);
        registerDaoClass(AppWarringTipsDao.class);
    }

    public DaoSession newSession() {
        // Defaults to the Session scope, so within one session, loading the same key twice returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to turn off entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because onCreate runs only for a new database file, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }

}
