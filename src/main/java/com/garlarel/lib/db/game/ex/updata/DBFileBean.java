/*
 * Holds an updated data file's path and its time.
 */
package com.garlarel.lib.db.game.ex.updata;

public class DBFileBean {

    /**
     * 更新的数据文件
     */
    public String filePath;

    /**
     * 文件时间
     */
    public Long fileTime;

}
