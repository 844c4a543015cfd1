/*
 * The insert and delete methods do no work, and getLog returns null for any time, so callers get
 * no stored logs back.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.game.LogDb;
import com.garlarel.lib.db.game.LogIMDb;

import java.util.List;

public class DBLogTools {

    public static void insetLogDb(LogDb logDbs){

    }

    public static void insetLogDb(List<LogDb> logDbs){

    }

    public static void insetLogDb(LogIMDb logIMDb){

    }

    public static List<LogDb> getLog(long time){

        return null;
    }

    public static void delete(){

    }


}
