package com.garlarel.lib.net;

import android.text.TextUtils;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.libbase.BuildConfig;

/**
 * 服务器地址：优先使用开发者环境设置里保存的 http_url / ws_url，否则用 BuildConfig 中的地址
 */
public class HttpURL {
    private static final String AGREEMENT_PATH = "agreement/#/";

    public static String getBaseUrl() {
        String url = SPfUtil.getInstance().getString("http_url");
        if (TextUtils.isEmpty(url)) {
            return BuildConfig.BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getWsUrl() {
        String url = SPfUtil.getInstance().getString("ws_url");
        if (TextUtils.isEmpty(url)) {
            return BuildConfig.IM;
        }
        return url;
    }

    /**
     * Base of the agreement pages; the page code is appended by the caller.
     */
    public static String getHtmlUrl() {
        String url = SPfUtil.getInstance().getString("http_url");
        if (TextUtils.isEmpty(url)) {
            return BuildConfig.Protocol;
        }
        return getBaseUrl() + AGREEMENT_PATH;
    }

    /**
     * 分享链接，如 type "detail" 与 id "12" 得到 .../dist/detail.html?id=12
     */
    public static String ShareUrl(String type, String id) {
        return String.format(BuildConfig.SHARE_URL, type, id);
    }
}
