/*
 * Opens a SQLite file named kv.db inside a given directory and creates one table, keyed by a
 * non-null text key, with a BLOB value column. The schema is at version 1, and an upgrade drops
 * and recreates the table, which discards every stored pair.
 */
package net.galredor.mobileprotection.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.file.Paths;

public class KeyValueStorageDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "MY_PROPERTIES";

    public static final String MY_KEY = "MY_KEY";
    public static final String MY_VALUE = "MY_VALUE";

    private static final String DATABASE_NAME = "kv.db";
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String DATABASE_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    MY_KEY + " TEXT NOT NULL," +
                    MY_VALUE + " BLOB, " +
                    "PRIMARY KEY(" + MY_KEY + ")" +
                    ")";

    public KeyValueStorageDbHelper(Context context, String dbPath) {
        // Joins the directory and file name. For example, a dbPath of /data/files gives
        // /data/files/kv.db, which is passed as the database name.
        super(context, Paths.get(dbPath, DATABASE_NAME).toString(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored key and value before recreating the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
