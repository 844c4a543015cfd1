package com.garlarel.lib.utils;

import com.garlarel.lib.db.SPfUtil;

/**
 * 小块数据缓存（JSON 文本、H5 图片的本地路径），保存在 SPfUtil 中
 */
public class SwCacheTools {
    private static final String CACHE_PREFIX = "SW_CACHE_";
    private static final String H5_IMAGE_PREFIX = "SW_H5_IMAGE_";

    public void setCache(String key, String value) {
        SPfUtil.getInstance().setString(CACHE_PREFIX + key, value);
    }

    public String getCache(String key) {
        return SPfUtil.getInstance().getString(CACHE_PREFIX + key);
    }

    public void setCacheH5ImagePath(String url, String path) {
        SPfUtil.getInstance().setString(H5_IMAGE_PREFIX + url, path);
    }

    /**
     * Local path saved for the image url, or null when none is saved.
     */
    public String getCacheH5ImagePath(String url) {
        String path = SPfUtil.getInstance().getString(H5_IMAGE_PREFIX + url);
        return path == null || path.isEmpty() ? null : path;
    }
}
