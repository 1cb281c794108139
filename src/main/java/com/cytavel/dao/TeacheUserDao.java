/*
 * Maps TeacheUser objects to the TEACHE_USER table for greenDAO, with an auto-assigned Long id and
 * one text column. The bindValues pair writes the fields into insert and update statements, in the
 * parameter order of the CREATE TABLE text. readKey and the readEntity pair rebuild the id and the
 * entity from a cursor row at a given column offset. After an insert, updateKeyAfterInsert puts
 * the new rowid into the entity, so getKey and hasKey report it as stored.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.TeacheUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TeacheUserDao extends AbstractDao<TeacheUser, Long> {

    public static final String TABLENAME = "TEACHE_USER";

    /**
     * Properties of entity TeacheUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key flag true, column "_id"; its ordinal 0 is also its cursor offset and, plus
         * one, its bind parameter.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Teache = new Property(1, String.class, "teache", false, "TEACHE");
    }


    public TeacheUserDao(DaoConfig config) {
        super(config);
    }
    
    public TeacheUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column stands for the rowid, so inserting a NULL id gets a new
        // one; AUTOINCREMENT keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEACHE\" TEXT);"); // 1: teache
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacheUser entity) {
        // Clearing first is needed because the statement may be reused: a field that is null now
        // is written as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is left NULL when the id is null, which lets SQLite choose the id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String teache = entity.getTeache();
        if (teache != null) {
            stmt.bindString(2, teache);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacheUser entity) {
        // Same binding as the DatabaseStatement overload above; any change to columns must be made
        // in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String teache = entity.getTeache();
        if (teache != null) {
            stmt.bindString(2, teache);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from column offset+0 and keeps SQL NULL as null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeacheUser readEntity(Cursor cursor, int offset) {
        // With offset 4, the id is read from column 4 and teache from column 5.
        TeacheUser entity = new TeacheUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // teache
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeacheUser entity, int offset) {
        // Refills an existing object, overwriting both fields, including with null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeache(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TeacheUser entity, long rowId) {
        // rowId equals the new _id because the key stands for the rowid; for example, if the
        // highest id so far is 7, the next insert stores 8 in the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeacheUser entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TeacheUser entity) {
        // Calls getId on the entity directly, so the entity must not be null; a non-null id means
        // the entity has an assigned key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
