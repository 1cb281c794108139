/*
 * Maps UpDateInfo objects to the UP_DATE_INFO table for greenDAO, with an auto-assigned Long id
 * and an Integer version. greenDAO fills insert and update statements through bindValues. It
 * rebuilds entities from cursor rows through readKey and readEntity. After an insert, it calls
 * updateKeyAfterInsert to store the new rowid in the entity. Positions are shared by Properties,
 * the CREATE TABLE text, the bind parameters and the cursor offsets, so a column change must touch
 * all four.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.UpDateInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UpDateInfoDao extends AbstractDao<UpDateInfo, Long> {

    public static final String TABLENAME = "UP_DATE_INFO";

    /**
     * Properties of entity UpDateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key flag true, column "_id"; the version property is declared as Integer.class
         * and maps to an INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Version = new Property(1, Integer.class, "version", false, "VERSION");
    }


    public UpDateInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UpDateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column stands for SQLite's rowid; AUTOINCREMENT keeps the ids of
        // deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_DATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VERSION\" INTEGER);"); // 1: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_DATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpDateInfo entity) {
        // Clearing first keeps a null field from keeping the value bound for an earlier entity on
        // a reused statement; an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The version is an Integer widened to long for bindLong, so a value such as 12 is stored
        // as the integer 12; a null version leaves the column NULL.
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(2, version);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpDateInfo entity) {
        // Binds exactly like the DatabaseStatement overload above, so both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(2, version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpDateInfo readEntity(Cursor cursor, int offset) {
        // The version is read with getInt, matching the Integer field, so values are read back as
        // int.
        UpDateInfo entity = new UpDateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpDateInfo entity, int offset) {
        // Overwrites the id and version of an existing object, with null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UpDateInfo entity, long rowId) {
        // After an insert, rowId is the new _id, because _id stands for the rowid; it is stored in
        // the entity and also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UpDateInfo entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UpDateInfo entity) {
        // Dereferences the entity directly, so the entity must not be null; true once an id has
        // been set or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
