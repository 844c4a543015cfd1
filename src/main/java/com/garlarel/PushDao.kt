/*
 * Routes a received push payload to a screen chosen by its sport_type and type codes, by calling
 * one of the GarlaRelManager managers. Any exception from these calls is printed and swallowed, so
 * a bad payload opens nothing rather than crashing.
 */
package com.garlarel

import com.garlarel.lib.manager.GarlaRelManager

class PushDao {
    fun distribution(pushBean: PushBean) {
        try {
            // Only sport_type 1 uses the full type table; every other sport_type reaches the else
            // branch, where only type 9 does anything.
            if (pushBean.sport_type == 1) {
                when (pushBean.type) {
                    //新闻
                    0 -> GarlaRelManager.getHomeManager().openNewsDetailToCommentItem(pushBean.id)
                    //圈子详情
                    1 -> GarlaRelManager.getCircleManager().openCircleDetailActivity(pushBean.id,1,0)
                    // Opens the same screen as type 1; only the second argument differs, 0 instead
                    // of 1.
                    2 -> GarlaRelManager.getCircleManager().openCircleDetailActivity(pushBean.id,0,0)
                    //私信
                    6 -> GarlaRelManager.getMsgManager().openChatActivity(pushBean.id, pushBean.title,pushBean.unreadMessage,"","")
                    9 -> GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(pushBean.id,pushBean.gameLineup)
                    10 -> GarlaRelManager.getMsgManager().openStandInsideLetterActivity()
                    11 -> GarlaRelManager.getPlanManager().openExpertDetailActivity(pushBean.id)
                    12 -> GarlaRelManager.getMemberManager().openIntegralActivity()
                    15 -> GarlaRelManager.getMemberManager().openCouponActivity()
                    // Types 3 and 13 share one screen; unlisted types fall to the empty else and
                    // do nothing.
                    3, 13 -> GarlaRelManager.getMsgManager().openRemindMsgActivity()
                    else -> {
                    }
                }
            }else{
                if (pushBean.type == 9){
                    GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(pushBean.id,pushBean.gameLineup)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
