/*
 * Clears the signed-in session on logout and writes a fixed set of boolean preference defaults. It
 * has two variants, and they differ only in whether an EventEntity with code 100 is posted before
 * the sticky PushMsgEvent. In both, push tags are unregistered first, while the login state is
 * still present. After that, the token, cache, preference switches and login data are reset.
 */
package com.evratro.garlarel

import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.event.PushMsgEvent
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.interceptor.cache.CacheManager
import org.greenrobot.eventbus.EventBus

object AppConfiguration {

    //普通版退出登陆执行方法
    fun resetConfiguration() {
        GarlaRelManager.getPushManager().unRegisterPushTag(BaseManager.getInstance().context)
        SPfUtil.getInstance().setString("TOKEN", "")
        CacheManager.getInstance().removeAllCache()
        this.setSPFkey()
        GarlaRelManager.getLoginManager().loginBean = null //清除登陆状态
        // Removes the stored LoginBean entry as well as the in-memory one cleared just above.
        SPfUtil.getInstance().remove("LoginBean")
        GarlaRelManager.getAppManager().getAppSiteInfo()
        DBMaster.reset()
        // Only the standard variant posts this event; resetConfigurationGoogle skips it.
        EventBus.getDefault().post(EventEntity(100, "", null))
        // Posted sticky, so a subscriber that registers later still receives the last such event.
        EventBus.getDefault().postSticky(PushMsgEvent(5, "0"))
    }

    //谷歌版本退出登陆方法
    fun resetConfigurationGoogle() {
        GarlaRelManager.getPushManager().unRegisterPushTag(BaseManager.getInstance().context)
        SPfUtil.getInstance().setString("TOKEN", "")
        CacheManager.getInstance().removeAllCache()
        this.setSPFkey()
        GarlaRelManager.getLoginManager().loginBean = null //清除登陆状态
        SPfUtil.getInstance().remove("LoginBean")
        GarlaRelManager.getAppManager().getAppSiteInfo()
        DBMaster.reset()
        EventBus.getDefault().postSticky(PushMsgEvent(5, "0"))
    }

    /**
     * Each key is written independently with its default on/off value; they do not depend on one
     * another.
     */
    private fun setSPFkey() {
        setSPFValue("MatchRemind", false)
        setSPFValue("Corners", true)
        setSPFValue("GoalRanking", true)
        setSPFValue("HandicapIndex", true)
        setSPFValue("RedAndYellowCards", true)
        setSPFValue("GoalVoice", false)
        setSPFValue("GoalPop", true)
        setSPFValue("GoalShock", false)
        setSPFValue("RedYellowVoice", false)
        setSPFValue("RedYellowPop", true)
        setSPFValue("RedYellowShock", false)
        setSPFValue("isSettingbk", true)
        setSPFValue("goal_ranking_bk", true)
        setSPFValue("ch_now", true)
        setSPFValue("all_priot", true)
        setSPFValue("chk_live", true)
    }

    private fun setSPFValue(key: String, isboolean: Boolean) {
        SPfUtil.getInstance().setBoolean(key, isboolean)
    }
}
