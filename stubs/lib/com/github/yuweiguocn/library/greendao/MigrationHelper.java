// Stand-in for GreenDaoUpgradeHelper's MigrationHelper: keeps each table's rows across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MigrationHelper {

    private static final String TEMP = "_TEMP";

    /** Copies each DAO's table aside, drops and recreates it, then copies back the columns both versions have. */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        try {
            List<String> copied = new ArrayList<>();
            for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
                String table = tableName(dao);
                db.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP));
                if (tableExists(db, table)) {
                    db.execSQL("CREATE TABLE " + quote(table + TEMP) + " AS SELECT * FROM " + quote(table));
                    copied.add(table);
                }
            }
            for (Class<? extends AbstractDao<?, ?>> dao : daoClasses) {
                dao.getMethod("dropTable", Database.class, boolean.class).invoke(null, database, true);
                dao.getMethod("createTable", Database.class, boolean.class).invoke(null, database, false);
            }
            for (String table : copied) {
                List<String> common = new ArrayList<>(columns(db, table));
                common.retainAll(columns(db, table + TEMP));
                if (!common.isEmpty()) {
                    StringBuilder names = new StringBuilder();
                    for (String column : common) {
                        if (names.length() > 0) names.append(',');
                        names.append(quote(column));
                    }
                    db.execSQL("INSERT INTO " + quote(table) + " (" + names + ") SELECT " + names + " FROM " + quote(table + TEMP));
                }
                db.execSQL("DROP TABLE " + quote(table + TEMP));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("migration failed", e);
        }
    }

    private static String tableName(Class<?> dao) throws ReflectiveOperationException {
        return (String) dao.getField("TABLENAME").get(null);
    }

    private static boolean tableExists(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table) + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
