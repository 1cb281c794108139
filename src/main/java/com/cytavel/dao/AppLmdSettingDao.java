/*
 * Maps AppLmdSetting objects to rows of the APP_LMD_SETTING table through greenDAO's AbstractDao,
 * which calls these hooks: bindValues fills insert and update statements from an entity, readKey
 * and readEntity rebuild one from a cursor row, and updateKeyAfterInsert stores the new row id
 * back. The Properties ordinals, the CREATE TABLE column list and the cursor offsets share one
 * order (id, devid, lmdvalue), so a column added or moved must change in all three together.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.AppLmdSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppLmdSettingDao extends AbstractDao<AppLmdSetting, Long> {

    public static final String TABLENAME = "APP_LMD_SETTING";

    /**
     * Properties of entity AppLmdSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Devid and Lmdvalue are primitive long, matching the NOT NULL columns, so a row never
         * carries a null for them.
         */
        public final static Property Devid = new Property(1, long.class, "devid", false, "DEVID");
        public final static Property Lmdvalue = new Property(2, long.class, "lmdvalue", false, "LMDVALUE");
    }


    public AppLmdSettingDao(DaoConfig config) {
        super(config);
    }
    
    public AppLmdSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LMD_SETTING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVID\" INTEGER NOT NULL ," + // 1: devid
                "\"LMDVALUE\" INTEGER NOT NULL );"); // 2: lmdvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LMD_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLmdSetting entity) {
        // Clearing first resets every parameter to NULL, so a null id leaves parameter 1 NULL and
        // SQLite assigns the next AUTOINCREMENT key; a reused statement would otherwise keep an
        // earlier entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement parameters are 1-based while Properties ordinals are 0-based, so ordinal 1
        // (devid) binds at index 2.
        stmt.bindLong(2, entity.getDevid());
        stmt.bindLong(3, entity.getLmdvalue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLmdSetting entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevid());
        stmt.bindLong(3, entity.getLmdvalue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and id sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppLmdSetting readEntity(Cursor cursor, int offset) {
        AppLmdSetting entity = new AppLmdSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // devid
            cursor.getLong(offset + 2) // lmdvalue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppLmdSetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevid(cursor.getLong(offset + 1));
        entity.setLmdvalue(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppLmdSetting entity, long rowId) {
        // Runs after an insert so the entity carries the generated row id and a later update or
        // delete finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppLmdSetting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppLmdSetting entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
