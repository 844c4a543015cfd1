/*
 * Abstract base for a SQLite-backed store of records of type T, whose storage operations are
 * native methods loaded from a library in the static initializer. Subclasses supply the two
 * conversions the store needs: a record to ContentValues for writing, and a Cursor row to a record
 * for reading. Each instance keeps a name and an e value given at construction. The constructor
 * then calls the native a(long) with 10485760, which is 10 × 1024 × 1024.
 */
package com.mobile.auth.a.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class c<T extends com.mobile.auth.d.d> {

    private static final String a;

    private SQLiteDatabase c;

    private String d_2;

    private e b_3;

    // The method bodies are implemented in this native library.
    static {
        // The library must load before any native method runs, so this happens once when the class
        // initializes, ahead of every constructor.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
        // Field a holds this base class's name, not a subclass's, since it is taken from c.class.
        a = c.class.getName();
    }

    public c(String name, e config) {
        this.d_2 = name;
        this.b_3 = config;
        // This native call runs inside the constructor, so it uses the name and config fields that
        // were just assigned.
        a(10485760L);
    }

    protected native int a(SQLiteDatabase db);

    protected abstract ContentValues a(T record);

    public native SQLiteDatabase a();

    protected native String a(List<T> recordList);

    public synchronized native List<T> a(int page, int pageSize, String condition);

    public synchronized native List<T> a(long first, long last, int chunkSize);

    public synchronized native void a(long maxCacheSize);

    protected synchronized native void a(SQLiteDatabase db, int currentVersion);

    public synchronized native void a(List<T> recordList, long timestamp, int millisecond);

    public native SQLiteDatabase b();

    /**
     * Subclasses must read the cursor's current row into a new record.
     */
    protected abstract T b(Cursor cursor);

    public synchronized native void b(T record);

    public synchronized native void b(List<T> recordList);

    public native void c();

    public synchronized native long d();
}
