/*
 * Turns three site info flags into booleans; each check reads the current site info bean and is
 * true only when its field equals 1.
 */
package com.evratro.garlarel.common

import com.garlarel.lib.utils.AppSiteInfoUtils

object ConfigUtil {

    fun isCIRCLE_ENTRANCE(): Boolean {
        return AppSiteInfoUtils.getSiteInfoBean().circle_entrance ==1
    }

    fun isCOMMENT_AREA(): Boolean {
        return AppSiteInfoUtils.getSiteInfoBean().comment_area == 1
    }

    fun isPOST_RECOMMEND(): Boolean {
        return AppSiteInfoUtils.getSiteInfoBean().post_recommend == 1
    }
}
