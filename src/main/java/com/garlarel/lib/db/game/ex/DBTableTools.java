/*
 * Keeps per-table version rows in TableInfoDb and decides, from a version stored in SPfUtil,
 * whether the database needs upgrading.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.TableInfoDb;
import com.garlarel.lib.db.greendao.TableInfoDbDao;
import com.garlarel.lib.utils.LogUtil;

import java.util.List;

public class DBTableTools {


    /**
     * Returns true when version is null or 0, or when it is greater than the long stored under
     * "INIT_DB_VERSION". Example: a stored 3 gives true for 4 and false for 3 or 2.
     */
    public static boolean checkUpdataDB(Long version) {
        if (version == null || version == 0) {
            LogUtil.d("初次进入, 需要数据库升级");
            return true;
        }
        long dbVersion = SPfUtil.getInstance().getLong("INIT_DB_VERSION");
        boolean result = version > dbVersion ? true : false;
        if (result) {
            LogUtil.d("初次进入, 需要数据库升级");
            return result;
        } else {
            return false;
        }

    }


    public static TableInfoDb getTableInfo(String tableName) {
        // Returns the first row with this table name, or null; getTableInfos(String) runs the same
        // query.
        List<TableInfoDb> list = DBMaster.getDaoSession().getTableInfoDbDao().queryBuilder().where(
                TableInfoDbDao.Properties.TableName.eq(tableName)
        ).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static List<TableInfoDb> getTableInfos() {
        // Returns all table info rows, unfiltered.
        return DBMaster.getDaoSession().getTableInfoDbDao().queryBuilder().list();
    }

    public static TableInfoDb getTableInfos(String name) {
        List<TableInfoDb> list = DBMaster.getDaoSession().getTableInfoDbDao().queryBuilder().where(TableInfoDbDao.Properties.TableName.eq(name)).list();
        if (list.size() > 0) {
            return list.get(0);
        } else return null;
    }


    public static void insertTableInfo(String tableName, long version) {
        TableInfoDbDao tableInfoDbDao = DBMaster.getDaoSession().getTableInfoDbDao();
        TableInfoDb db = new TableInfoDb();
        db.tableName = tableName;
        db.version = version;
        // insertOrReplace overwrites a row with a matching primary key instead of failing.
        tableInfoDbDao.insertOrReplace(db);
    }


    /**
     * 将表信息表删除
     *
     * @param tableName
     */
    public static void deleteTableInfo(String tableName) {
        // Deletes by name in one statement without loading the rows; entities already loaded stay
        // in the session's identity scope.
        DBMaster.getDaoSession().getTableInfoDbDao()
                .queryBuilder()
                .where(TableInfoDbDao.Properties.TableName.eq(tableName))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        LogUtil.d("数据库表信息" + tableName + "被删除");
    }

}
