/*
 * Maps AppPhoneCallWarringTips objects to APP_PHONE_CALL_WARRING_TIPS rows for greenDAO's
 * AbstractDao, which drives these hooks. Each row has an auto-assigned id, a devid number and a
 * needshow flag. SQLite has no boolean type, so the flag is written as 1 or 0 and read back as
 * "non-zero". The id starts null, SQLite assigns it on insert, and updateKeyAfterInsert stores it
 * on the object, so the base class can then use that id to update or delete the row.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.AppPhoneCallWarringTips;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppPhoneCallWarringTipsDao extends AbstractDao<AppPhoneCallWarringTips, Long> {

    /**
     * The same name is hard-coded in the CREATE and DROP statements below; keep all three
     * identical.
     */
    public static final String TABLENAME = "APP_PHONE_CALL_WARRING_TIPS";

    /**
     * Properties of entity AppPhoneCallWarringTips.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order is the column order in both cursor reads and bind slots (slot = ordinal +
         * 1), so Needshow is read at offset+2 and bound at slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devid = new Property(1, long.class, "devid", false, "DEVID");
        /**
         * Declared as a primitive boolean, so the entity always carries true or false and never
         * null.
         */
        public final static Property Needshow = new Property(2, boolean.class, "needshow", false, "NEEDSHOW");
    }


    public AppPhoneCallWarringTipsDao(DaoConfig config) {
        super(config);
    }
    
    public AppPhoneCallWarringTipsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS lets the call run again against a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NEEDSHOW is an INTEGER column that holds 1 for true and 0 for false, as written by
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_PHONE_CALL_WARRING_TIPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVID\" INTEGER NOT NULL ," + // 1: devid
                "\"NEEDSHOW\" INTEGER NOT NULL );"); // 2: needshow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_PHONE_CALL_WARRING_TIPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppPhoneCallWarringTips entity) {
        // Clears bindings carried over from the previous entity on a reused statement, so a null
        // id cannot pick up an earlier id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, slot 1 stays NULL and SQLite generates the AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevid());
        // true is stored as 1L and false as 0L.
        stmt.bindLong(3, entity.getNeedshow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppPhoneCallWarringTips entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type; the slot
        // numbers must stay the same in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDevid());
        stmt.bindLong(3, entity.getNeedshow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key instead of a numeric one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppPhoneCallWarringTips readEntity(Cursor cursor, int offset) {
        AppPhoneCallWarringTips entity = new AppPhoneCallWarringTips( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // devid
            cursor.getShort(offset + 2) != 0 // needshow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppPhoneCallWarringTips entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevid(cursor.getLong(offset + 1));
        // Same decoding as the constructor form: the stored short is compared against zero.
        entity.setNeedshow(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppPhoneCallWarringTips entity, long rowId) {
        // Writes the new row id onto the entity; from then on hasKey is true and the row can be
        // updated or deleted by id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppPhoneCallWarringTips entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppPhoneCallWarringTips entity) {
        // An entity with a null id, meaning it was never inserted, reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
