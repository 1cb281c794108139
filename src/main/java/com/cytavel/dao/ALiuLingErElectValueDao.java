/*
 * Maps ALiuLingErElectValue objects to rows of the ALIU_LING_ER_ELECT_VALUE table for greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals, the column order in createTable, the
 * 1-based bind indexes and the cursor offsets all follow one order (id, devid, electvalue, lat,
 * lng), so a column that is added or moved must be changed in all four places. Every column other
 * than the key is nullable, so a missing value is stored as SQL NULL and read back as null.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.ALiuLingErElectValue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ALiuLingErElectValueDao extends AbstractDao<ALiuLingErElectValue, Long> {

    /**
     * Queries use this name, so it must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ALIU_LING_ER_ELECT_VALUE";

    /**
     * Properties of entity ALiuLingErElectValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devid = new Property(1, String.class, "devid", false, "DEVID");
        public final static Property Electvalue = new Property(2, Integer.class, "electvalue", false, "ELECTVALUE");
        public final static Property Lat = new Property(3, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, Double.class, "lng", false, "LNG");
    }


    public ALiuLingErElectValueDao(DaoConfig config) {
        super(config);
    }
    
    public ALiuLingErElectValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALIU_LING_ER_ELECT_VALUE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVID\" TEXT," + // 1: devid
                "\"ELECTVALUE\" INTEGER," + // 2: electvalue
                "\"LAT\" REAL," + // 3: lat
                "\"LNG\" REAL);"); // 4: lng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALIU_LING_ER_ELECT_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ALiuLingErElectValue entity) {
        // The statement may be reused, and a null field skips its bind below, so without this
        // clear the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound (NULL), so AUTOINCREMENT picks the key and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devid = entity.getDevid();
        if (devid != null) {
            stmt.bindString(2, devid);
        }
 
        Integer electvalue = entity.getElectvalue();
        if (electvalue != null) {
            // The Integer is widened to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(3, electvalue);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(4, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(5, lng);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload above does; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ALiuLingErElectValue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devid = entity.getDevid();
        if (devid != null) {
            stmt.bindString(2, devid);
        }
 
        Integer electvalue = entity.getElectvalue();
        if (electvalue != null) {
            stmt.bindLong(3, electvalue);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(4, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(5, lng);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ALiuLingErElectValue readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so SQL NULL becomes a Java null
        // rather than 0 or 0.0; for example a row with LAT NULL gives getLat() == null.
        ALiuLingErElectValue entity = new ALiuLingErElectValue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // electvalue
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // lat
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // lng
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ALiuLingErElectValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setElectvalue(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLat(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLng(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ALiuLingErElectValue entity, long rowId) {
        // rowId is the new row's id from the insert; storing it makes hasKey true afterwards, so
        // later updates and deletes can find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ALiuLingErElectValue entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ALiuLingErElectValue entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
