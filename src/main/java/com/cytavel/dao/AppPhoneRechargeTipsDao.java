/*
 * Stores AppPhoneRechargeTips objects in the APP_PHONE_RECHARGE_TIPS table through greenDAO's
 * AbstractDao, whose insert, load and update paths call these hooks. Each row has an auto-assigned
 * id and two NOT NULL integers, devid and devidtime, which map directly to primitive long fields.
 * Writing binds slots 1 to 3, and reading takes the matching three cursor columns from an offset.
 * After an insert, the assigned id is copied back so the base class can treat the object as keyed.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.AppPhoneRechargeTips;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppPhoneRechargeTipsDao extends AbstractDao<AppPhoneRechargeTips, Long> {

    /**
     * This constant and the quoted names in createTable and dropTable must stay the same string.
     */
    public static final String TABLENAME = "APP_PHONE_RECHARGE_TIPS";

    /**
     * Properties of entity AppPhoneRechargeTips.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column positions 0, 1 and 2 decide both the cursor offsets read in readEntity and the
         * bind slots 1, 2 and 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both devid and devidtime are primitive longs, so an unset field is stored as 0, not
         * NULL.
         */
        public final static Property Devid = new Property(1, long.class, "devid", false, "DEVID");
        public final static Property Devidtime = new Property(2, long.class, "devidtime", false, "DEVIDTIME");
    }


    public AppPhoneRechargeTipsDao(DaoConfig config) {
        super(config);
    }
    
    public AppPhoneRechargeTipsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS makes a repeated call harmless; without it, an existing table
        // causes an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_PHONE_RECHARGE_TIPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVID\" INTEGER NOT NULL ," + // 1: devid
                "\"DEVIDTIME\" INTEGER NOT NULL );"); // 2: devidtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_PHONE_RECHARGE_TIPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppPhoneRechargeTips entity) {
        // The statement may still carry bindings from an earlier entity, so they are cleared
        // before binding this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, slot 1 is left NULL and SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevid());
        stmt.bindLong(3, entity.getDevidtime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppPhoneRechargeTips entity) {
        // Same binding order as the overload above; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevid());
        stmt.bindLong(3, entity.getDevidtime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Distinguishes a NULL _id, returned as null, from a real numeric id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppPhoneRechargeTips readEntity(Cursor cursor, int offset) {
        // Reads id at offset+0, devid at offset+1 and devidtime at offset+2; the offset lets the
        // same code read this entity from inside a wider joined row.
        AppPhoneRechargeTips entity = new AppPhoneRechargeTips( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // devid
            cursor.getLong(offset + 2) // devidtime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppPhoneRechargeTips entity, int offset) {
        // Overwrites all three fields of an existing object in place, in the same column order as
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevid(cursor.getLong(offset + 1));
        entity.setDevidtime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppPhoneRechargeTips entity, long rowId) {
        // Copies the SQLite row id onto the entity and returns it, so the same object can later be
        // updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppPhoneRechargeTips entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppPhoneRechargeTips entity) {
        // True only after an id has been set, for example after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
