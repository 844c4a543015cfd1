/*
 * Opens screens of the current app in two ways. startIntent reads a JSON object whose className
 * names an activity in this app's own package and whose optional params become intent extras, then
 * starts it from the current activity. startForServerIntent maps a page key string to a call on
 * one of GarlaRelManager's managers, and two path-style keys carry a numeric id after a slash.
 * Both print and swallow exceptions, so bad input opens nothing.
 */
package com.evratro.mvpbase

import android.content.ComponentName
import android.content.Intent
import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Intent跳转工具类
 */

class IntentTools {
    companion object  {
        //根据 JSON 中的 className 和 params 打开当前应用内的页面
        fun startIntent(data: String?) {
            // A null payload is ignored outright; any other malformed input is handled by the
            // catch below.
            if(data == null) return
            try {
                val intent = Intent()
                // JSONObject throws on text that is not a JSON object, and getString throws when
                // className is missing; both land in the catch, so no activity is started.
                val jsonInfo = JSONObject(data)
                //得到当前应用包名
                val packageName = BaseManager.getInstance().application.packageName
                val className = jsonInfo.getString("className")
                if(jsonInfo.has("params")) {
                    val params = jsonInfo.getJSONObject("params")
                    val iterator = params.keys().iterator()
                    while (iterator.hasNext()) {
                        val strInfo = iterator.next()
                        // org.json parses whole numbers that fit in 32 bits as Int and decimals as
                        // Double, so {"id":5} becomes an Int extra and {"rate":1.5} a Double
                        // extra. Values of any other type, such as booleans, nested objects or
                        // numbers too large for Int, match no branch and are left out of the
                        // intent.
                        val objValues = params[strInfo]  //有可能是数组
                        when(objValues) {
                            is Int -> intent.putExtra(strInfo, objValues.toInt())
                            is Double -> intent.putExtra(strInfo, objValues.toDouble())
                            is String -> intent.putExtra(strInfo, objValues.toString())
                            is JSONArray -> {
                                // The element type is judged by the first element only. [1,"2"]
                                // becomes an Integer list because getInt converts "2", while
                                // ["a",3] becomes the String list ["a","3"]. An empty array makes
                                // objValues[0] throw, and the outer catch then stops the whole
                                // launch.
                                if (objValues[0] is Int) {
                                    val alValues = arrayListOf<Int>()
                                    for(i in 0..objValues.length()-1) {
                                        alValues.add(objValues.getInt(i))
                                    }
                                    intent.putIntegerArrayListExtra(strInfo, alValues)
                                }
                                if (objValues[0] is String) {
                                    val alValues = arrayListOf<String>()
                                    for(i in 0..objValues.length()-1) {
                                        alValues.add(objValues.getString(i))
                                    }
                                    intent.putStringArrayListExtra(strInfo, alValues)
                                }
                            }
                        }
                    }
                }
                intent.component = ComponentName(packageName, className)
                // With CLEAR_TOP, an existing instance of the target in the task comes to the
                // front and the activities above it are closed, instead of a second copy being
                // stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                // The launch is made from the activity that
                // ActivityManager.getInstance().currentActivity() returns; exceptions thrown here
                // are also caught below.
                ActivityManager.getInstance().currentActivity().startActivity(intent)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 根据页面标识打开对应页面
         */
        fun startForServerIntent(page: String) {
            // Keys are matched exactly, and each opens one screen. Several keys share a first
            // argument and differ only in the second: BiFenTimely and BiFenSchedule both pass 2
            // with different strings, while NavBiFen passes 2 alone.
            when(page) {
                "BiFenTimely" -> GarlaRelManager.getAppManager().openMainActivity(2, "即时")
                "BiFenAttention" -> GarlaRelManager.getAppManager().openMainActivity(2, "关注")
                "NavBiFen" -> GarlaRelManager.getAppManager().openMainActivity(2)
                "NavHome" -> GarlaRelManager.getAppManager().openMainActivity(1)
                "NavExpert" -> GarlaRelManager.getAppManager().openMainActivity(3)
                "NavDatabase" -> GarlaRelManager.getAppManager().openMainActivity(6)
                "NavFind" -> GarlaRelManager.getAppManager().openMainActivity(4)
                "NavMe" -> GarlaRelManager.getAppManager().openMainActivity(5)
                "NavGarlarelCircle" -> GarlaRelManager.getAppManager().openMainActivity(7)
                "GreatGodList" -> GarlaRelManager.getExpertManager().openFamousListActivity()
                "AllExpert" -> GarlaRelManager.getExpertManager().openExpertAllActivity()
                "BiFenSchedule" -> GarlaRelManager.getAppManager().openMainActivity(2, "赛程")
                "BiFenResults" -> GarlaRelManager.getAppManager().openMainActivity(2, "赛果")
                "BiFenEuropeanCup" -> GarlaRelManager.getAppManager().openMainActivity(2, "欧洲杯")
                "ExpertSubscription" -> GarlaRelManager.getExpertManager().openSubscriptionActivity()
                "ShareWithdrawal" -> GarlaRelManager.getMemberManager().openWithdrawalActivity()
                "MyRecommendation" -> GarlaRelManager.getPlanManager().openMyRecommendActivity()
                "MyHomePage" -> GarlaRelManager.getCircleManager().openToPersonCenterActivity(SPfUtil.getInstance().getInt("user_id"))
                "Collect" -> GarlaRelManager.getUserInfoManager().openCollectionKActivity()
                "Focus" -> GarlaRelManager.getUserInfoManager().openMyFollowActivity()
                "PostManagement" -> GarlaRelManager.getCircleManager().openPostActivityPost()
                "EntranceToWritePlan" -> GarlaRelManager.getPlanManager().openChoseGameActivity()
                "Coupon" -> GarlaRelManager.getMemberManager().openCouponActivity()
                "Database" -> GarlaRelManager.getDatabaseManager().openDataBaseActivity()
                "GarlarelCircle" -> GarlaRelManager.getCircleManager().openGarlarelCirActivity(0)
                "FanCircle" -> GarlaRelManager.getCircleManager().openFanCirActivity()
                "GarlarelCircleFocus" -> GarlaRelManager.getCircleManager().openGarlarelCirActivity(2)
                "GarlarelCircleTopic" -> GarlaRelManager.getCircleManager().openGarlarelCirActivity(3)
                "GarlarelCircleHot" -> GarlaRelManager.getCircleManager().openGarlarelCirActivity(1)
                "NavGarlarelCircleFocus" -> GarlaRelManager.getAppManager().openMainActivity(7, "关注")
                "NavGarlarelCircleTopic" -> GarlaRelManager.getAppManager().openMainActivity(7, "话题")
                "NavGarlarelCircleHot" -> GarlaRelManager.getAppManager().openMainActivity(7, "热门")
                "Setup" -> GarlaRelManager.getUserInfoManager().openSettingActivity()
                "Recharge" -> GarlaRelManager.getMemberManager().openWalletActivity()
                "IntegralTask" -> GarlaRelManager.getMemberManager().openIntegralActivity()
                "IntegralDetails" -> GarlaRelManager.getMemberManager().openIntegralDetailsActivity()
                "Feedback" -> GarlaRelManager.getUserInfoManager().openFeedbackActivity()
                "TransactionDetails" -> GarlaRelManager.getMemberManager().openPurchaseDetailsActivity()
                "PurchasedPlan" -> GarlaRelManager.getPlanManager().openPurProjectActivity()
                "MessageCenter" -> GarlaRelManager.getMsgManager().openRemindMsgActivity()
                "HomeSearch" -> GarlaRelManager.getHomeManager().openSearchActivity()
                "ExpertsStationed" -> GarlaRelManager.getExpertManager().openExpertAdActivity()
                "MyComment" -> GarlaRelManager.getUserInfoManager().openCriticismActivity()
                "MatchLibrary" -> GarlaRelManager.getDatabaseManager().openDatabaseFilteringActivity()
                else -> {
                    //进入圈子的详情页
                    if(page.contains("CircleDetails")) {
                        // Keys not matched exactly fall back to substring tests, with
                        // CircleDetails checked first. The id is the segment after the first
                        // slash, so "CircleDetails/123" calls openCirNewsActivity(0, 123, ""). A
                        // missing segment or a non-numeric id throws and is only printed.
                        try {
                            val ids = page.split("/")
                            GarlaRelManager.getCircleManager().openCirNewsActivity(0, ids[1].toInt(), "");
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                    } else if(page.contains("HomeChannel")) {
                        // "HomeChannel/4" passes 4 to openMainActivityHomeTab; a key that contains
                        // neither substring does nothing.
                        try {
                            val ids = page.split("/")
                            GarlaRelManager.getAppManager().openMainActivityHomeTab(ids[1].toInt())
                        } catch (e:Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }
}
