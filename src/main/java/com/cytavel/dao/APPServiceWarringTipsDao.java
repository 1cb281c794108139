/*
 * Maps APPServiceWarringTips objects to the APPSERVICE_WARRING_TIPS table for greenDAO, keyed by a
 * Long id with four long columns. These four are primitives declared INTEGER NOT NULL, so they are
 * bound and read with no null checks, and an entity whose fields were never set stores 0 in each.
 * The Properties ordinals, the createTable column order, the bind indexes and the cursor offsets
 * share one order, so a change to one must be repeated in the others.
 */
package com.cytavel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytavel.bean.APPServiceWarringTips;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class APPServiceWarringTipsDao extends AbstractDao<APPServiceWarringTips, Long> {

    public static final String TABLENAME = "APPSERVICE_WARRING_TIPS";

    /**
     * Properties of entity APPServiceWarringTips.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class rather than Long.class records that this property is a primitive and cannot
         * hold null.
         */
        public final static Property Datein616 = new Property(1, long.class, "datein616", false, "DATEIN616");
        public final static Property Datein618 = new Property(2, long.class, "datein618", false, "DATEIN618");
        public final static Property Datein619 = new Property(3, long.class, "datein619", false, "DATEIN619");
        public final static Property Rechargetips = new Property(4, long.class, "rechargetips", false, "RECHARGETIPS");
    }


    public APPServiceWarringTipsDao(DaoConfig config) {
        super(config);
    }
    
    public APPServiceWarringTipsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists makes the database raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPSERVICE_WARRING_TIPS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATEIN616\" INTEGER NOT NULL ," + // 1: datein616
                "\"DATEIN618\" INTEGER NOT NULL ," + // 2: datein618
                "\"DATEIN619\" INTEGER NOT NULL ," + // 3: datein619
                "\"RECHARGETIPS\" INTEGER NOT NULL );"); // 4: rechargetips
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPSERVICE_WARRING_TIPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, APPServiceWarringTips entity) {
        // Clears what a reused statement held, so an unbound id slot is NULL rather than an
        // earlier entity's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Only the key is optional: a null id lets AUTOINCREMENT choose one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a check because the primitive getters cannot return null, which also
        // satisfies the NOT NULL columns.
        stmt.bindLong(2, entity.getDatein616());
        stmt.bindLong(3, entity.getDatein618());
        stmt.bindLong(4, entity.getDatein619());
        stmt.bindLong(5, entity.getRechargetips());
    }

    /**
     * Mirrors the DatabaseStatement overload above; both must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, APPServiceWarringTips entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDatein616());
        stmt.bindLong(3, entity.getDatein618());
        stmt.bindLong(4, entity.getDatein619());
        stmt.bindLong(5, entity.getRechargetips());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public APPServiceWarringTips readEntity(Cursor cursor, int offset) {
        // Only the id is null-checked; the four long columns are read directly with getLong
        // because the schema forbids NULL there.
        APPServiceWarringTips entity = new APPServiceWarringTips( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // datein616
            cursor.getLong(offset + 2), // datein618
            cursor.getLong(offset + 3), // datein619
            cursor.getLong(offset + 4) // rechargetips
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, APPServiceWarringTips entity, int offset) {
        // Refills an existing entity from the row at offset, overwriting every field including the
        // id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDatein616(cursor.getLong(offset + 1));
        entity.setDatein618(cursor.getLong(offset + 2));
        entity.setDatein619(cursor.getLong(offset + 3));
        entity.setRechargetips(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(APPServiceWarringTips entity, long rowId) {
        // Copies the rowId the database assigned into the entity so that hasKey returns true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(APPServiceWarringTips entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(APPServiceWarringTips entity) {
        // Tells whether the entity already has a row key; an entity built with the no-argument
        // constructor has a null id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be updated through this DAO.
        return true;
    }
    
}
