/*
 * Maps AppMessageDetail objects to the APP_MESSAGE_DETAIL table through greenDAO's AbstractDao: an
 * integer device id plus five text columns, all nullable, keyed by an auto-incremented _id.
 * bindValues writes an entity into an insert or update statement, readEntity builds or refills an
 * entity from a cursor row, and updateKeyAfterInsert copies the row id SQLite assigned back into
 * the entity. Properties ordinals, CREATE TABLE column order, bind indexes and cursor offsets all
 * follow one order (id, devid, then the five messages), so they must change together.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.AppMessageDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppMessageDetailDao extends AbstractDao<AppMessageDetail, Long> {

    public static final String TABLENAME = "APP_MESSAGE_DETAIL";

    /**
     * Properties of entity AppMessageDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Devid is a boxed Integer here, unlike the primitive columns of the settings table, so it
         * may be null in the entity and in the DEVID column.
         */
        public final static Property Devid = new Property(1, Integer.class, "devid", false, "DEVID");
        public final static Property Systemmessage = new Property(2, String.class, "systemmessage", false, "SYSTEMMESSAGE");
        public final static Property Rollmessage = new Property(3, String.class, "rollmessage", false, "ROLLMESSAGE");
        public final static Property Shakemessage = new Property(4, String.class, "shakemessage", false, "SHAKEMESSAGE");
        public final static Property Pltmessage = new Property(5, String.class, "pltmessage", false, "PLTMESSAGE");
        public final static Property Defemessage = new Property(6, String.class, "defemessage", false, "DEFEMESSAGE");
    }


    public AppMessageDetailDao(DaoConfig config) {
        super(config);
    }
    
    public AppMessageDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint; the other six columns accept NULL, which the bind and
        // read methods below rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MESSAGE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVID\" INTEGER," + // 1: devid
                "\"SYSTEMMESSAGE\" TEXT," + // 2: systemmessage
                "\"ROLLMESSAGE\" TEXT," + // 3: rollmessage
                "\"SHAKEMESSAGE\" TEXT," + // 4: shakemessage
                "\"PLTMESSAGE\" TEXT," + // 5: pltmessage
                "\"DEFEMESSAGE\" TEXT);"); // 6: defemessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MESSAGE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppMessageDetail entity) {
        // Resetting all seven parameters to NULL matters here because every non-id field is bound
        // only when non-null; a statement reused for another entity would otherwise write the
        // earlier entity's text into a column whose field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Example: an entity with devid 12 and only systemmessage set binds 12 at index 2 and the
        // text at index 3, leaving indexes 4 to 7 NULL.
        Integer devid = entity.getDevid();
        if (devid != null) {
            stmt.bindLong(2, devid);
        }
 
        String systemmessage = entity.getSystemmessage();
        if (systemmessage != null) {
            stmt.bindString(3, systemmessage);
        }
 
        String rollmessage = entity.getRollmessage();
        if (rollmessage != null) {
            stmt.bindString(4, rollmessage);
        }
 
        String shakemessage = entity.getShakemessage();
        if (shakemessage != null) {
            stmt.bindString(5, shakemessage);
        }
 
        String pltmessage = entity.getPltmessage();
        if (pltmessage != null) {
            stmt.bindString(6, pltmessage);
        }
 
        String defemessage = entity.getDefemessage();
        if (defemessage != null) {
            stmt.bindString(7, defemessage);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers holding a raw Android
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppMessageDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer devid = entity.getDevid();
        if (devid != null) {
            stmt.bindLong(2, devid);
        }
 
        String systemmessage = entity.getSystemmessage();
        if (systemmessage != null) {
            stmt.bindString(3, systemmessage);
        }
 
        String rollmessage = entity.getRollmessage();
        if (rollmessage != null) {
            stmt.bindString(4, rollmessage);
        }
 
        String shakemessage = entity.getShakemessage();
        if (shakemessage != null) {
            stmt.bindString(5, shakemessage);
        }
 
        String pltmessage = entity.getPltmessage();
        if (pltmessage != null) {
            stmt.bindString(6, pltmessage);
        }
 
        String defemessage = entity.getDefemessage();
        if (defemessage != null) {
            stmt.bindString(7, defemessage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppMessageDetail readEntity(Cursor cursor, int offset) {
        // getInt returns a primitive int, so the isNull check is what turns a NULL DEVID into a
        // null Integer rather than 0; the text columns get the same check for a uniform null
        // mapping.
        AppMessageDetail entity = new AppMessageDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // devid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // systemmessage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rollmessage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shakemessage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pltmessage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // defemessage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppMessageDetail entity, int offset) {
        // Refills an existing entity in place with the same offsets, so callers holding this
        // object see the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSystemmessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRollmessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShakemessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPltmessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefemessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppMessageDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppMessageDetail entity) {
        // getKey accepts a null entity and returns null, while hasKey below dereferences its
        // argument and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppMessageDetail entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates and in-place refreshes on these entities.
        return true;
    }
    
}
