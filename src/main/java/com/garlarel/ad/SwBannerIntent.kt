/*
 * Opens the destination of a tapped banner or ad. The two Open methods pick a target from
 * object_type and relation_type. They then launch either a news or post detail screen, through
 * IntentTools with a JSON string of class name plus params, or a web page, either in-app via
 * H5WebActivity or in an outside browser. Every launch uses the activity that ActivityManager
 * reports as current, so these calls need a foreground activity. The Boolean result says whether
 * object_type was recognised, not whether the screen opened.
 */
package com.garlarel.ad

import android.content.Intent
import android.net.Uri

import com.garlarel.ad.bean.AdvertisingBean
import com.garlarel.ad.bean.BannerBean
import com.garlarel.h5.H5WebActivity
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.IntentTools

import org.json.JSONObject

object SwBannerIntent {
    /**
     * Returns true for object_type 0, 3 and 4 even when the launch throws, since each inner catch
     * yields true. Only other types, or a failure outside those branches, give false. Type 8 is
     * not handled here, unlike in OpenAdvertisement.
     */
    fun OpenBannertisement(bannerBean: BannerBean): Boolean {
        return try {
            val adTitle : MutableMap<String,Any> = mutableMapOf()
            adTitle["id"] = bannerBean.id
            adTitle["type"] = "轮播"

            when (bannerBean.object_type) {
                //新闻详情
                0 -> {
                    try {
                        toNewsDetailActivity(bannerBean.relation_id)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }

                }
                ///内部链接
                3 -> {
                    try {
                        openWeb(bannerBean.url)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                }
                //帖子
                4 -> {
                    try {
                        // relation_type 0 and 1 become the model argument of the post screen; any
                        // other relation_type opens nothing yet still returns true.
                        if (bannerBean.relation_type == 0) {
                            toCirPostDetailActivity2(bannerBean.relation_id,0,0)
                            true
                        } else if (bannerBean.relation_type == 1) {
                            toCirPostDetailActivity2(bannerBean.relation_id,1,0)
                            true
                        } else {
                            true
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                }
                else -> {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    fun openWeb(url: String) {
        // Opens the URL in the in-app web activity, started from the current activity, with an
        // empty title.
        H5WebActivity.startActivity(ActivityManager.getInstance().currentActivity(), url, "",true)
    }
    /**
     * Sends the URL to an outside app through an ACTION_VIEW intent. When some app can handle it,
     * the user picks one from a chooser; otherwise the plain intent is started directly.
     */
    fun openExWeb(url: String) {
        //创建Intent 对象
        val intent = Intent()
        //找到Action "android.intent.action.VIEW" 指定的动作
        intent.setAction("android.intent.action.VIEW")
        // BROWSABLE limits matches to activities that accept links.
        intent.addCategory("android.intent.category.BROWSABLE")
        //设置要显示的数据（浏览器要显示网页）通过Uri 
        val uri2 = Uri.parse(url)
        intent.setData(uri2)
        if (intent.resolveActivity(ActivityManager.getInstance().currentActivity().packageManager) != null) {
            intent.resolveActivity(ActivityManager.getInstance().currentActivity().packageManager)
            ActivityManager.getInstance().currentActivity().startActivity(Intent.createChooser(intent, "Please select a browser"))
        } else {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(url)
            intent.data = content_url
            ActivityManager.getInstance().currentActivity().startActivity(intent)
        }
    }
    
  /**
   * Uses the same routing as OpenBannertisement, over AdvertisingBean, plus object_type 8, which
   * opens the URL outside the app through openExWeb.
   */
  fun OpenAdvertisement(bannerBean: AdvertisingBean): Boolean {
    return try {
        val adTitle : MutableMap<String,Any> = mutableMapOf()
        adTitle["id"] = bannerBean.id
        adTitle["type"] = "广告"
        when (bannerBean.object_type) {
            //新闻详情
            0 -> {
                try {
                    toNewsDetailActivity(bannerBean.relation_id)
                    true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    true
                }

            }
              ///外部浏览器
            8 -> {
                    try {
                        openExWeb(bannerBean.url)
                        true
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        true
                    }

                }
            ///内部链接
            3 -> {
                try {
                    openWeb(bannerBean.url)
                    true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    true
                }
            }
            //帖子
            4 -> {
                try {
                    if (bannerBean.relation_type == 0) {
                        toCirPostDetailActivity2(bannerBean.relation_id,0,0)
                        true
                    } else if (bannerBean.relation_type == 1) {
                        toCirPostDetailActivity2(bannerBean.relation_id,1,0)
                        true
                    } else {
                        true
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    true
                }
            }
            else -> {
                false
            }
        }
    } catch (e: java.lang.Exception) {
         e.printStackTrace()
        false
    }
}

    /**
     * Builds a JSON string naming the news detail activity class, with KEY_NEWS_ID in params, and
     * hands it to IntentTools to start.
     */
    fun toNewsDetailActivity(newsId: Int) {
        val data = JSONObject()
        val params = JSONObject()
        data.put("className","com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity")
        data.put("params",params)
        params.put("KEY_NEWS_ID",newsId)
        IntentTools.startIntent(data.toString())
    }

 /**
  * Follows the same pattern for the post detail screen: postId goes under KEY_NEWS_ID, with model
  * and toComment under KEY_MODEL and KEY_TO_COMMENT. Callers in this object always pass toComment
  * 0.
  */
 fun toCirPostDetailActivity2(postId : Int,model : Int,toComment : Int) {
     val data = JSONObject()
     val params = JSONObject()
     data.put("className","com.evratro.garlarel.ui.circles.CirPostDetailActivity2")
     data.put("params",params)
     params.put("KEY_NEWS_ID",postId)
     params.put("KEY_MODEL",model)
     params.put("KEY_TO_COMMENT",toComment)
     IntentTools.startIntent(data.toString())
}

}
