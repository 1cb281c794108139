/*
 * Maps IpInfo objects to the two-column IP_INFO table for greenDAO, which calls these methods when
 * it creates the table, inserts or updates entities, and loads rows. createTable and dropTable
 * manage the schema. The two bindValues methods copy entity fields into a prepared statement. The
 * two readEntity methods turn a cursor row back into an entity. The key type is Void because the
 * table has no primary key, so every key hook returns null or false and no id is written back
 * after an insert.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.IpInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IpInfoDao extends AbstractDao<IpInfo, Void> {

    public static final String TABLENAME = "IP_INFO";

    /**
     * Properties of entity IpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's position in the CREATE TABLE text, the bind index minus one,
         * and the cursor offset used below, so all four must change together; false marks it as
         * not a primary key.
         */
        public final static Property Httpipaddress = new Property(0, String.class, "httpipaddress", false, "HTTPIPADDRESS");
        public final static Property Tcpipaddress = new Property(1, String.class, "tcpipaddress", false, "TCPIPADDRESS");
    }


    public IpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public IpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing table does nothing instead of
        // failing with a SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IP_INFO\" (" + //
                "\"HTTPIPADDRESS\" TEXT," + // 0: httpipaddress
                "\"TCPIPADDRESS\" TEXT);"); // 1: tcpipaddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IpInfo entity) {
        // The statement may be reused for many entities, so clearing comes first; otherwise a
        // field that is null now would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();
 
        String httpipaddress = entity.getHttpipaddress();
        if (httpipaddress != null) {
            // Statement parameters count from 1, so the field with ordinal 0 goes to parameter 1
            // and tcpipaddress, ordinal 1, goes to parameter 2.
            stmt.bindString(1, httpipaddress);
        }
 
        String tcpipaddress = entity.getTcpipaddress();
        if (tcpipaddress != null) {
            stmt.bindString(2, tcpipaddress);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, because greenDAO may use either
     * statement type for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IpInfo entity) {
        stmt.clearBindings();
 
        String httpipaddress = entity.getHttpipaddress();
        if (httpipaddress != null) {
            stmt.bindString(1, httpipaddress);
        }
 
        String tcpipaddress = entity.getTcpipaddress();
        if (tcpipaddress != null) {
            stmt.bindString(2, tcpipaddress);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public IpInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 httpipaddress comes from column 3
        // and tcpipaddress from column 4; the isNull checks make SQL NULL come back as Java null
        // rather than a value.
        IpInfo entity = new IpInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // httpipaddress
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tcpipaddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IpInfo entity, int offset) {
        // Fills an existing object in place, overwriting both fields, including with null when the
        // column is NULL.
        entity.setHttpipaddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTcpipaddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(IpInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(IpInfo entity) {
        // Every entity reports the same null key, so IpInfo objects cannot be told apart or looked
        // up by key; with no unique column, inserting the same values twice gives two rows.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(IpInfo entity) {
        // IpInfo has no primary key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO change the entity object, although updateKeyAfterInsert
        // here leaves it untouched.
        return true;
    }
    
}
