/*
 * Stores typed values by string key in a single SQLite table, one row per key, with the value in a
 * BLOB column. Every put goes through insertOrReplace, which overwrites any existing row for the
 * key. Every get goes through get, which reads the value column and converts it to the requested
 * class. Both hold the instance monitor and open and close a database handle per call. Failures
 * are logged and come back as false or null, so a missing key and an error look the same to
 * callers. The encrypt variants pass bytes through EncryptionService on the way in and out.
 */
package net.galredor.mobileprotection.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.services.EncryptionService;

public class KeyValueStorage {
    private final KeyValueStorageDbHelper dbHelper;
    private final EncryptionService encryptionService;

    public KeyValueStorage(Context context, String dbPath) {
        dbHelper = new KeyValueStorageDbHelper(context, dbPath);
        encryptionService = new EncryptionService();
    }

    /**
     * Returns true only if a row was removed, so deleting an absent key returns false.
     */
    public synchronized boolean deleteKey(String key) {
        try (SQLiteDatabase db = this.dbHelper.getWritableDatabase()) {
            String whereClause = KeyValueStorageDbHelper.MY_KEY + "=?";
            String[] whereArgs = new String[]{key};
            return db.delete(KeyValueStorageDbHelper.TABLE_NAME, whereClause, whereArgs) > 0;
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, String.format("Error while set key %s", key));
            return false;
        }
    }

    public boolean putString(String key, String value) {
        return this.insertOrReplace(key, value);
    }

    public boolean putLong(String key, long value) {
        return this.insertOrReplace(key, value);
    }

    public boolean putBytes(String key, byte[] value) {
        return this.insertOrReplace(key, value);
    }

    /**
     * Unlike the other puts, an encryption failure is thrown to the caller instead of being turned
     * into false.
     */
    public boolean putEncryptBytes(String key, byte[] value) throws Exception {
        var encryptValue = encryptionService.encrypt(value);
        return this.insertOrReplace(key, encryptValue);
    }

    public boolean putShort(String key, short value) {
        return this.insertOrReplace(key, value);
    }

    public boolean putDouble(String key, double value) {
        return this.insertOrReplace(key, value);
    }

    public boolean putFloat(String key, float value) {
        return this.insertOrReplace(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return this.insertOrReplace(key, value);
    }

    public String getString(String key) {
        var returnValue = get(key, String.class);
        // Null means either that no row exists for the key or that the read failed.
        return returnValue != null ? (String) returnValue : null;
    }

    public Long getLong(String key) {
        var returnValue = get(key, Long.class);
        return returnValue != null ? (Long) returnValue : null;
    }

    public byte[] getBytes(String key) {
        var returnValue = get(key, byte[].class);
        return returnValue != null ? (byte[]) returnValue : null;
    }

    public byte[] getDecryptBytes(String key) {
        var returnValue = get(key, byte[].class);
        // An empty stored array is treated like a missing value and is never passed to decrypt.
        if (returnValue != null && ((byte[]) returnValue).length != 0)
            return encryptionService.decrypt((byte[]) returnValue);
        return null;
    }

    public Short getShort(String key) {
        var returnValue = get(key, Short.class);
        return returnValue != null ? (Short) returnValue : null;
    }

    public Double getDouble(String key) {
        var returnValue = get(key, Double.class);
        return returnValue != null ? (Double) returnValue : null;
    }

    public Float getFloat(String key) {
        var returnValue = get(key, Float.class);
        return returnValue != null ? (Float) returnValue : null;
    }

    public Boolean getBoolean(String key) {
        var returnValue = get(key, Boolean.class);
        return returnValue != null ? (Boolean) returnValue : null;
    }

    public void close() {
        this.dbHelper.close();
    }

    /**
     * Shares this instance's monitor with get's synchronized (this) and deleteKey, so reads and
     * writes are serialized.
     */
    private synchronized boolean insertOrReplace(String key, Object value) {
        // Because MY_KEY is the primary key, replace removes any row with the same key before
        // inserting. A return of -1 signals failure.
        try (SQLiteDatabase db = this.dbHelper.getWritableDatabase()) {
            ContentValues valuesToInsert = new ContentValues();
            valuesToInsert.put(KeyValueStorageDbHelper.MY_KEY, key);
            // A value whose type matches none of putValue's branches leaves MY_VALUE unset, so the
            // row would hold NULL.
            putValue(valuesToInsert, value);
            return db.replace(KeyValueStorageDbHelper.TABLE_NAME, null, valuesToInsert) != -1;
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, String.format("Error while set key %s", key));
            return false;
        }
    }

    private Object get(String key, Class type) {
        synchronized (this) {
            try (SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase()) {
                try (Cursor cursor = readableDatabase.rawQuery("SELECT " + KeyValueStorageDbHelper.MY_VALUE + " FROM " + KeyValueStorageDbHelper.TABLE_NAME + " WHERE " + KeyValueStorageDbHelper.MY_KEY + " =  ?", new String[]{key})) {
                    // The key is the primary key, so at most one row matches and only the first is
                    // read.
                    if (cursor.moveToFirst()) {
                        return getValue(cursor, type);
                    }
                }
                return null;
            } catch (Exception e) {
                CoroLogger.logger.log(LogLevel.ERROR, String.format("Error while get key %s", key), e);
                return null;
            }
        }
    }

    /**
     * The checks are separate ifs, but the types are disjoint, so at most one of them writes
     * MY_VALUE.
     */
    private static void putValue(ContentValues valuesToInsert, Object value) {
        if (value instanceof String) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (String) value);
        }

        if (value instanceof Short) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Short) value);
        }

        if (value instanceof Integer) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Integer) value);
        }

        if (value instanceof Long) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Long) value);
        }

        if (value instanceof Float) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Float) value);
        }

        if (value instanceof Double) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Double) value);
        }

        if (value instanceof Boolean) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (Boolean) value);
        }

        if (value instanceof byte[]) {
            valuesToInsert.put(KeyValueStorageDbHelper.MY_VALUE, (byte[]) value);
        }

    }

    /**
     * Chooses the cursor getter from the requested class. A class outside the handled set yields
     * null.
     */
    private static Object getValue(Cursor cursor, Class type) {
        int columnIndex = cursor.getColumnIndexOrThrow(KeyValueStorageDbHelper.MY_VALUE);
        if (type.equals(String.class)) {
            return cursor.getString(columnIndex);
        } else if (type.equals(Long.class)) {
            return cursor.getLong(columnIndex);
        } else if (type.equals(byte[].class)) {
            return cursor.getBlob(columnIndex);
        } else if (type.equals(Short.class)) {
            return cursor.getShort(columnIndex);
        } else if (type.equals(Double.class)) {
            return cursor.getDouble(columnIndex);
        } else if (type.equals(Float.class)) {
            return cursor.getFloat(columnIndex);
        } else {
            // Booleans are stored through ContentValues as 1 or 0, so only 1 reads back as true.
            return type.equals(Boolean.class) ? cursor.getInt(columnIndex) == 1 : null;
        }
    }
}
