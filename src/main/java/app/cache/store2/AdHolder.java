/*
 * Decodes a fixed set of strings when the class loads, then discards them. Its create method runs
 * one decoded SQL statement on the database it is given. ActivityAttachListener calls create
 * inside its first-creation transaction.
 */
package app.cache.store2;

import android.database.sqlite.SQLiteDatabase;

import app.camera.home.StringDecryptor;

public class AdHolder {

    // The decoded values are not kept.
    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static void create(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(StringDecryptor.decrypt(""));
    }
}
