/*
 * Maps User objects to the twelve-column USER table for greenDAO: an auto-assigned Long id plus
 * eleven text fields. greenDAO calls bindValues to copy the fields into a prepared statement,
 * where each field's bind parameter is its ordinal plus one. readEntity reads them back from a
 * cursor at offset plus ordinal. After an insert, updateKeyAfterInsert stores the new rowid in the
 * entity, which getKey and hasKey then report. The Properties ordinals, the CREATE TABLE column
 * order, the bind indexes and the cursor offsets must all agree, so adding or reordering a column
 * means editing all of them.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 11 in the same order as the CREATE TABLE columns; only Id is flagged
         * as the primary key, with column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Lasttimedevice = new Property(2, String.class, "lasttimedevice", false, "LASTTIMEDEVICE");
        public final static Property Devid = new Property(3, String.class, "devid", false, "DEVID");
        /**
         * Ordinal 4 means this field binds to parameter 5 and is read from cursor column offset+4.
         */
        public final static Property Imei = new Property(4, String.class, "imei", false, "IMEI");
        public final static Property Sofewareversion = new Property(5, String.class, "sofewareversion", false, "SOFEWAREVERSION");
        public final static Property Iccid = new Property(6, String.class, "iccid", false, "ICCID");
        public final static Property Userid = new Property(7, String.class, "userid", false, "USERID");
        /**
         * Ordinal 8: bound at parameter 9, read at offset+8; stored as plain TEXT like every other
         * non-key column.
         */
        public final static Property Psw = new Property(8, String.class, "psw", false, "PSW");
        public final static Property Devsim = new Property(9, String.class, "devsim", false, "DEVSIM");
        public final static Property Startthree = new Property(10, String.class, "startthree", false, "STARTTHREE");
        /**
         * Highest ordinal, 11, so a full row read starting at offset 0 spans columns 0 to 11.
         */
        public final static Property Adevactivicetime = new Property(11, String.class, "adevactivicetime", false, "ADEVACTIVICETIME");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column stands for the rowid, so inserting a NULL id gets a new
        // one; AUTOINCREMENT keeps the ids of deleted rows from being reused. All other columns
        // are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"LASTTIMEDEVICE\" TEXT," + // 2: lasttimedevice
                "\"DEVID\" TEXT," + // 3: devid
                "\"IMEI\" TEXT," + // 4: imei
                "\"SOFEWAREVERSION\" TEXT," + // 5: sofewareversion
                "\"ICCID\" TEXT," + // 6: iccid
                "\"USERID\" TEXT," + // 7: userid
                "\"PSW\" TEXT," + // 8: psw
                "\"DEVSIM\" TEXT," + // 9: devsim
                "\"STARTTHREE\" TEXT," + // 10: startthree
                "\"ADEVACTIVICETIME\" TEXT);"); // 11: adevactivicetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with a SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement may be reused across users, so bindings are cleared first; otherwise a
        // field that is null now would keep the previous user's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL so SQLite assigns the id; a set id is inserted
            // as given.
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            // Each field binds only when non-null; a null field's column is stored as NULL.
            stmt.bindString(2, account);
        }
 
        String lasttimedevice = entity.getLasttimedevice();
        if (lasttimedevice != null) {
            stmt.bindString(3, lasttimedevice);
        }
 
        String devid = entity.getDevid();
        if (devid != null) {
            stmt.bindString(4, devid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String sofewareversion = entity.getSofewareversion();
        if (sofewareversion != null) {
            // Parameter 6 for ordinal 5, following the ordinal-plus-one rule used for every field
            // here.
            stmt.bindString(6, sofewareversion);
        }
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(7, iccid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(8, userid);
        }
 
        String psw = entity.getPsw();
        if (psw != null) {
            // Parameter 9 is ordinal 8 plus one; any shift in this sequence would store values in
            // the wrong columns.
            stmt.bindString(9, psw);
        }
 
        String devsim = entity.getDevsim();
        if (devsim != null) {
            stmt.bindString(10, devsim);
        }
 
        String startthree = entity.getStartthree();
        if (startthree != null) {
            stmt.bindString(11, startthree);
        }
 
        String adevactivicetime = entity.getAdevactivicetime();
        if (adevactivicetime != null) {
            // The last parameter, 12, matches the twelfth column in the CREATE TABLE text.
            stmt.bindString(12, adevactivicetime);
        }
    }

    /**
     * Must match the DatabaseStatement overload above parameter for parameter, because greenDAO
     * may use either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Clears earlier bindings for the same reason as the overload above, so null fields become
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String lasttimedevice = entity.getLasttimedevice();
        if (lasttimedevice != null) {
            stmt.bindString(3, lasttimedevice);
        }
 
        String devid = entity.getDevid();
        if (devid != null) {
            stmt.bindString(4, devid);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String sofewareversion = entity.getSofewareversion();
        if (sofewareversion != null) {
            stmt.bindString(6, sofewareversion);
        }
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(7, iccid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            // Ordinal 7 binds to parameter 8, as in the overload above.
            stmt.bindString(8, userid);
        }
 
        String psw = entity.getPsw();
        if (psw != null) {
            stmt.bindString(9, psw);
        }
 
        String devsim = entity.getDevsim();
        if (devsim != null) {
            stmt.bindString(10, devsim);
        }
 
        String startthree = entity.getStartthree();
        if (startthree != null) {
            stmt.bindString(11, startthree);
        }
 
        String adevactivicetime = entity.getAdevactivicetime();
        if (adevactivicetime != null) {
            // Parameter 12 again ends the sequence; both overloads must keep all twelve indexes in
            // step.
            stmt.bindString(12, adevactivicetime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads twelve consecutive columns from offset; with offset 5, the id comes from column 5
        // and adevactivicetime from column 16. Each isNull check turns a SQL NULL into a Java
        // null.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lasttimedevice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imei
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sofewareversion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // iccid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // psw
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // devsim
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // startthree
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // adevactivicetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites all twelve fields of an existing object, the id included, using the same
        // offsets as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLasttimedevice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImei(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSofewareversion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIccid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPsw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDevsim(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartthree(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The last offset, +11, must stay in step with the last bind parameter, 12.
        entity.setAdevactivicetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the new row's _id because the key stands for the rowid; storing it lets a later
        // update or delete find this row, e.g. an insert given rowId 3 leaves the entity's id at
        // 3.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(User entity) {
        // Calls getId on the entity directly, so the entity must not be null; a null id means the
        // user has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO change the entity, which updateKeyAfterInsert relies on to
        // set the id.
        return true;
    }
    
}
