package com.garlarel.lib.db;

import com.garlarel.lib.BaseManager;

/**
 * File locations and the incremental-update overlap. Every path ends with "/" because callers
 * append file names directly. The paths are read from the app context when this class is first
 * used, so BaseManager must be initialised before then.
 */
public class Config {

    private static final String FILES_DIR = BaseManager.getInstance().getContext().getFilesDir().getAbsolutePath();
    private static final String CACHE_DIR = BaseManager.getInstance().getContext().getCacheDir().getAbsolutePath();

    //预置数据库解压目录
    public static final String nndbFristPath = FILES_DIR + "/nndb/";
    //下载的数据库包目录
    public static final String nndbPath = FILES_DIR + "/nndb_down/";

    //图片压缩缓存
    public static final String IMG_COMPRESS_CACHE = CACHE_DIR + "/img_compress/";
    //粉丝圈草稿图片
    public static final String IMG_FAN_DRAFIT_CACHE = FILES_DIR + "/fan_drafit/";

    //增量更新的回溯时间(秒)
    public static final long limit = 60 * 60;
}
