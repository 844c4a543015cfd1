package com.garlarel.lib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.db.SPfUtil;

/**
 * 站点信息：读取保存在 SPfUtil "SITE_INFO" 下的 JSON
 */
public class AppSiteInfoUtils {

    /**
     * Never null: an empty bean when no site info is saved yet or it cannot be read.
     */
    public static SiteInfoBean getSiteInfoBean() {
        String json = SPfUtil.getInstance().getString("SITE_INFO");
        if (!TextUtils.isEmpty(json)) {
            try {
                SiteInfoBean bean = new Gson().fromJson(json, SiteInfoBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new SiteInfoBean();
    }
}
