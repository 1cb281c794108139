/*
 * Maps AppNotifyStatus objects to rows of the APP_NOTIFY_STATUS table through greenDAO's
 * AbstractDao, which calls these hooks while inserting, loading and updating. On writes,
 * bindValues fills statement slots 1 to 3 from the entity. On reads, readEntity takes the same
 * three columns from a cursor, starting at an offset the caller gives. The nullable id is the key:
 * SQLite assigns it on insert, and updateKeyAfterInsert copies it back onto the object, after
 * which getKey and hasKey let the base class update or delete that row.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.AppNotifyStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppNotifyStatusDao extends AbstractDao<AppNotifyStatus, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL; renaming one
     * without the others points the DAO at a table that does not exist.
     */
    public static final String TABLENAME = "APP_NOTIFY_STATUS";

    /**
     * Properties of entity AppNotifyStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the cursor column order that readEntity relies on, and each bind
         * slot is the ordinal plus one, so Zhengdong is slot 2 and Lingsheng is slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zhengdong = new Property(1, String.class, "zhengdong", false, "ZHENGDONG");
        public final static Property Lingsheng = new Property(2, String.class, "lingsheng", false, "LINGSHENG");
    }


    public AppNotifyStatusDao(DaoConfig config) {
        super(config);
    }
    
    public AppNotifyStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing; with false, SQLite raises an error
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns are NOT NULL, so a row with a null zhengdong or lingsheng is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_NOTIFY_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZHENGDONG\" TEXT NOT NULL ," + // 1: zhengdong
                "\"LINGSHENG\" TEXT NOT NULL );"); // 2: lingsheng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_NOTIFY_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppNotifyStatus entity) {
        // The base class can reuse one compiled statement for many entities, so old bindings are
        // cleared first; otherwise an entity with a null id would insert with the previous
        // entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getZhengdong());
        stmt.bindString(3, entity.getLingsheng());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppNotifyStatus entity) {
        // Same three bindings as the DatabaseStatement overload, for the platform statement type;
        // change both together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getZhengdong());
        stmt.bindString(3, entity.getLingsheng());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppNotifyStatus readEntity(Cursor cursor, int offset) {
        // Reads offset+0 as id, offset+1 as zhengdong and offset+2 as lingsheng; with an offset of
        // 3, columns 3 to 5 of a wider row are read.
        AppNotifyStatus entity = new AppNotifyStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // zhengdong
            cursor.getString(offset + 2) // lingsheng
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppNotifyStatus entity, int offset) {
        // Fills an existing object in place, field by field, in the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZhengdong(cursor.getString(offset + 1));
        entity.setLingsheng(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppNotifyStatus entity, long rowId) {
        // Puts the row id SQLite chose onto the entity, so later key-based update or delete calls
        // find it; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppNotifyStatus entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppNotifyStatus entity) {
        // Becomes true once an id is set, for example after an insert has passed through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
