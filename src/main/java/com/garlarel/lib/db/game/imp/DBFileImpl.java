/*
 * Callback receiving a DBFileBean on success, or error type and message.
 */
package com.garlarel.lib.db.game.imp;

import com.garlarel.lib.db.game.ex.updata.DBFileBean;

/**
 * Description数据库更新接口
 */
public interface DBFileImpl {

    void success(DBFileBean bean);

    void onException(int type, String e);
}
