/*
 * SQLiteOpenHelper subclass whose create hook keeps the database handed to it and whose upgrade
 * hook does nothing.
 */
package com.garlarel.lib.db.game.ex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    //SQL语句
    private String createString=null;
    //SQLiteDatabase实例
    private  SQLiteDatabase db = null;
    private boolean isInit;
    //Cursor实例
    private  Cursor cursor = null;
    //日志标签
    private String TAG = "DBTest";
    //DbHelger 构造器
    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version)
    {
        super(context, name, factory, version);
    }


    //在第一次使用数据库时自动调用
    @Override
    public void onCreate(SQLiteDatabase db ) {
        // onCreate runs only when the database is first created, so on later opens this field
        // stays null.
        this.db = db;
    }

    /**
     * Empty, so raising the version number changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
