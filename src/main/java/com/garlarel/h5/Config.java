/*
 * Constant names and two cache directories for H5 resources; the paths are built at class load
 * from BaseManager's context, so BaseManager.init must run before Config is first used.
 */
package com.garlarel.h5;

import com.garlarel.h5.util.FileUtil;
import com.garlarel.lib.BaseManager;

public class Config {
    public static final String H5_SRC_NAME = "android_h5";
    public static final String H5_CONFIG_F_NAME = "projectInfo.json";
    public static final String H5_SRC_PATH = FileUtil.getDiskCacheDir(BaseManager.getInstance().getContext())+"/nn/"; //H5压缩数据存储路径
    public static final String H5_SRC_PATH_CACHE = FileUtil.getDiskCacheDirSnap(BaseManager.getInstance().getContext())+"/h5Cache/";//H5压缩后的数据
}
