/*
 * Shows the new-user guide once per app version code. The last version shown is stored under the
 * "IS_GUIDE" key in SPfUtil, and both methods read and write this key, so showing the guide
 * through either one hides it from the other until the version changes. showFeaturesGuide lays a
 * GuideView over the current activity, using Chinese or English page images. isShowGuide opens
 * GuideActivity instead and closes the current activity.
 */
package com.nn.guide

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.guide.GuideClickLisener
import com.garlarel.lib.manager.guide.GuideManagerImp
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.LanguageManager
import com.nn.guide.features.GuideBean
import com.nn.guide.features.GuideView
import com.evratro.mvpbase.ActivityManager
import skin.support.content.res.SkinCompatResources

class GuideManager : GuideManagerImp {

    override fun showFeaturesGuide(guideClickLisener: GuideClickLisener?) {
        val mContext = BaseManager.getInstance().context
        // If the stored value is 12 and the app version is 12, nothing is shown; after an update
        // to 13 the guide shows again.
        if ((SPfUtil.getInstance().getInt("IS_GUIDE") == Utils.getAppVersionCodeInt(mContext))) {
            return
        }
        // The version is saved before the overlay is built, so the guide counts as shown even if a
        // later step fails.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(mContext))
        val pages = mutableListOf<GuideBean>()
        if (LanguageManager.isChinese()) {
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide1_zh), R.layout.v_guide_action, 84, 400))  //引导页
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide2_zh), R.layout.v_guide_action, 18, 649))  //引导页
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide3_zh), R.layout.v_guide_finish, 108, 257))  //引导页
        } else {
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide1_en), R.layout.v_guide_action, 84, 400))  //引导页
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide2_en), R.layout.v_guide_action, 18, 649))  //引导页
            pages.add(GuideBean(SkinCompatResources.getDrawable(mContext, R.mipmap.bg_guide3_en), R.layout.v_guide_finish, 108, 257))  //引导页
        }
        // Uses the first child of the activity's content frame, which is assumed to be a
        // ViewGroup; any other view makes the cast throw.
        var father = (ActivityManager.getInstance().currentActivity().findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        // An earlier overlay with the same id is removed so that repeated calls don't stack
        // guides.
        var guideV: View? = father.findViewById(R.id.first_guide)
        if (guideV != null) father.removeView(guideV)
        // Skip and finish both hide the overlay, remove it and tell the listener; any other click
        // only reports a "Next" event.
        guideV = GuideView(ActivityManager.getInstance().currentActivity(), pages, View.OnClickListener {
            when (it?.id) {
                R.id.jump2Tv -> {
                    FireBaseTools.getInstance().report("NewbieGuide_Skip")
                    guideV?.visibility = View.GONE
                    father.removeView(guideV)
                    guideClickLisener?.jump()
                }
                R.id.finishTv -> {
                    FireBaseTools.getInstance().report("NewbieGuide_Over")
                    guideV?.visibility = View.GONE
                    father.removeView(guideV)
                    guideClickLisener?.finish()
                }
                else -> FireBaseTools.getInstance().report("NewbieGuide_Next")
            }
        })
        // This id is what lets the lookup above find and remove this overlay on a later call.
        guideV.id = R.id.first_guide
        father.addView(guideV, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun isShowGuide(): Boolean {
        val mContext = BaseManager.getInstance().context
        if ((SPfUtil.getInstance().getInt("IS_GUIDE") == Utils.getAppVersionCodeInt(mContext))) {
            return false
        }
        // The current activity is finished after GuideActivity starts, so pressing back does not
        // return to it.
        ActivityManager.getInstance().currentActivity().apply {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        }
        // The version is saved after the launch; returning true tells the caller the guide has
        // taken over.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(mContext))
        return true
    }
}
