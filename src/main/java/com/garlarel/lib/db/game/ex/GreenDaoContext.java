/*
 * Context wrapper that places database files in the directory from Config.nndbFristPath, falling
 * back to the base context's default location when the file there cannot be created, and opens
 * databases at the resolved path.
 */
package com.garlarel.lib.db.game.ex;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.garlarel.lib.db.Config;

import java.io.File;

//重写
public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    /**
     * 获得数据库路径，如果不存在，则创建对象对象
     *
     * @param name
     */
    @Override
    public File getDatabasePath(String name) {

        //数据库目录
        File dirFile = new File(Config.nndbFristPath);
        // flag ends true when the file already exists or was just created; a create that fails or
        // throws keeps it false and selects the default path.
        boolean flag = false;
        if(!dirFile.exists()) {
            dirFile.mkdirs();
        }

        //数据库文件
        File dbFile = new File(Config.nndbFristPath + name);

        //判断数据库文件是否存在，若不存在则创建，否则直接使用
        if (!dbFile.exists()) {
            try {
                // The name is appended to the directory string with no separator, so that path
                // must end with one for the file to land inside the directory.
                flag = dbFile.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            flag = true;
        }


        if (flag){
            return dbFile;
        }else {
            return super.getDatabasePath(name);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // Mode and error handler are ignored; both overloads open the file directly at the path
        // resolved above.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
