/*
 * The path under the disk cache directory is fixed when this class first loads.
 */
package com.garlarel.modulelanguage.impl;

import com.garlarel.lib.BaseManager;

/**
 * 文件路径
 */

public class Config {
    public final static String LG_SRC_PATH = FileUtil.getDiskCacheDir(BaseManager.getInstance().getContext()) + "/maotilanguage/";


}
