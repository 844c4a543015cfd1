/*
 * Shows onboarding overlays with the NewbieGuide library. Each step highlights a given view with a
 * rectangle and inflates a layout chosen from the stored "LANGUAGE_CHOSE" preference. There are
 * two chains. In the tab chain, showGuideview or showGuideview2 leads through its next button to
 * ShowTabLayoutView or ShowTabLayoutView2. In the score chain, shoeGameGuideView leads to
 * shoeGameGuideView2 and then shoeGameGuideView3, and skipping or finishing it opens MatchDialog.
 * Every button handler starts the following action first and then removes its own overlay. The
 * context must be an Activity because each method casts it.
 */
package com.evratro.garlarel.ui.v2.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.home.v2.dialog.MatchDialog

/**
 * description:  新手引导工具类
 */
object NewBieUtils {
    //    是否每次都显示提示
    var alwaysShow = false

    /**
     * First tab step. It highlights timeview; next passes tabView and addChannelImg on to
     * ShowTabLayoutView and reports "NewbieGuide_Next". Skip reports "NewbieGuide_Skip" and only
     * closes, so the second step never appears.
     */
    @JvmStatic
    @Deprecated(message = "showGuideview2 替代")
    fun showGuideview(
        context: Context?,
        timeview: View?,
        tabView: View?,
        addChannelImg: View
    ) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(timeview, HighLight.Shape.RECTANGLE, null)
        // An empty stored language, or one containing "en" (for example "en_US"), picks the _eg
        // layout; any other value, such as "zh", picks the plain layout. The match is a
        // case-sensitive substring check.
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide, R.id.next_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_eg, R.id.next_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_eg, R.id.next_tv)
        }
        // Passing false here disables the page's everywhere-cancel option, so the overlay is left
        // through the wired buttons.
        guidePage.setEverywhereCancelable(false)
        guidePage.setOnLayoutInflatedListener { view, controller ->
            val jump = view.findViewById<TextView>(R.id.jump_bt)
            val next = view.findViewById<TextView>(R.id.next_tv)
            jump.setOnClickListener {
                FireBaseTools.getInstance().report("NewbieGuide_Skip")
                controller.remove()
            }
            next.setOnClickListener {
                // The next overlay is requested before this one is removed, so the two calls stay
                // in this order.
                ShowTabLayoutView(context, tabView, addChannelImg)
                FireBaseTools.getInstance().report("NewbieGuide_Next")
                controller.remove()
            }
        }
        // A non-Activity context throws ClassCastException here, while null is cast to a null
        // Activity. The label "course1" is shared with showGuideview2, and alwaysShow is read at
        // each call.
        NewbieGuide.with(context as Activity?)
            .setLabel("course1")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .show()
    }

    fun ShowTabLayoutView(
        context: Context?,
        view: View?,
        addChannelImg: View?
    ) {
        // It returns early only when view is null and addChannelImg is present. If both are null,
        // or view is present, the page is still built.
        if (view == null && addChannelImg != null) {
            return
        }
        // Both views are highlighted on one page, each as a rectangle.
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, null)
            .addHighLight(addChannelImg, HighLight.Shape.RECTANGLE)
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide_tablayout, R.id.fulfil_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_tablayout_eg, R.id.fulfil_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_tablayout_eg, R.id.fulfil_tv)
        }
        guidePage.setEverywhereCancelable(false)
        // No buttons are wired here; fulfil_tv is the only id passed to setLayoutRes.
        guidePage.setOnLayoutInflatedListener { _, _ -> }
        NewbieGuide.with(context as Activity?)
            .setLabel("course2")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {}
                // "NewbieGuide_Over" is reported whenever this second page is removed. A skip at
                // the first step reports only "NewbieGuide_Skip".
                override fun onRemoved(controller: Controller) {
                    FireBaseTools.getInstance().report("NewbieGuide_Over")
                }
            })
            .show()
    }

    /**
     * This works the same as showGuideview but takes one view. tabView is highlighted here and
     * again in ShowTabLayoutView2.
     */
    @JvmStatic
    fun showGuideview2(
        context: Context?,
        tabView: View?
    ) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(tabView, HighLight.Shape.RECTANGLE, null)
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide, R.id.next_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_eg, R.id.next_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_eg, R.id.next_tv)
        }
        guidePage.setEverywhereCancelable(false)
        guidePage.setOnLayoutInflatedListener { view, controller ->
            val jump = view.findViewById<TextView>(R.id.jump_bt)
            val next = view.findViewById<TextView>(R.id.next_tv)
            jump.setOnClickListener {
                FireBaseTools.getInstance().report("NewbieGuide_Skip")
                controller.remove()
            }
            next.setOnClickListener {
                // The chain continues with the single-highlight second step.
                ShowTabLayoutView2(context, tabView)
                FireBaseTools.getInstance().report("NewbieGuide_Next")
                controller.remove()
            }
        }
        NewbieGuide.with(context as Activity?)
            .setLabel("course1")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .show()
    }

    /**
     * This is the second tab step with only tabView highlighted. It uses the same layout choice,
     * label "course2" and removal event as ShowTabLayoutView.
     */
    fun ShowTabLayoutView2(context: Context?, tabView: View?) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(tabView, HighLight.Shape.RECTANGLE, null)

        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide_tablayout, R.id.fulfil_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_tablayout_eg, R.id.fulfil_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_tablayout_eg, R.id.fulfil_tv)
        }
        guidePage.setEverywhereCancelable(false)
        guidePage.setOnLayoutInflatedListener { _, _ -> }
        NewbieGuide.with(context as Activity?)
            .setLabel("course2")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {}
                override fun onRemoved(controller: Controller) {
                    FireBaseTools.getInstance().report("NewbieGuide_Over")
                }
            })
            .show()
    }

    /**
     * Returns true only when the stored "IS_DATA_BASE" flag is false, and sets it to true at the
     * same time. Any call after that returns false until the flag is cleared.
     */
    private fun isShowView(): Boolean {
        val firstPage = SPfUtil.getInstance().getBoolean("IS_DATA_BASE")
        if (firstPage == false) {
            SPfUtil.getInstance().setBoolean("IS_DATA_BASE", true)
            return true
        } else
            return false
    }

    /**
     * First score step. Skip opens MatchDialog at once, while next moves on to shoeGameGuideView2.
     * No analytics events are reported in this chain.
     */
    fun shoeGameGuideView(context: Context?, timeview: View?, fragment: FragmentManager) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(timeview, HighLight.Shape.RECTANGLE, null)
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide_bifen1, R.id.next_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_bifen1_eg, R.id.next_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_bifen1_eg, R.id.next_tv)
        }
        // Blocks dismissal from arbitrary taps, so the user has to pick jump_bt or next_tv.
        guidePage.setEverywhereCancelable(false)
//        跳过
        guidePage.setOnLayoutInflatedListener { view, controller ->
            val jump = view.findViewById<TextView>(R.id.jump_bt)
            val next = view.findViewById<TextView>(R.id.next_tv)
            jump.setOnClickListener {
                // Skipping from any score step goes straight to the dialog instead of ending
                // silently.
                jumpMatchDialog(context, fragment)
                controller.remove()
            }
            next.setOnClickListener {
                shoeGameGuideView2(context, timeview, fragment)
                controller.remove()
            }
        }
        // Each score step has its own label, bifenguide1 to bifenguide3, so with alwaysShow false
        // the library handles each step separately.
        NewbieGuide.with(context as Activity?)
            .setLabel("bifenguide1")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .show()
    }

    /**
     * Second score step, built on the same pattern with the bifen2 layouts. Next leads to
     * shoeGameGuideView3 and skip opens MatchDialog.
     */
    fun shoeGameGuideView2(context: Context?, timeview: View?, fragment: FragmentManager) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(timeview, HighLight.Shape.RECTANGLE, null)
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide_bifen2, R.id.next_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_bifen2_eg, R.id.next_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_bifen2_eg, R.id.next_tv)
        }
        guidePage.setEverywhereCancelable(false)
//        跳过
        guidePage.setOnLayoutInflatedListener { view, controller ->
            val jump = view.findViewById<TextView>(R.id.jump_bt)
            val next = view.findViewById<TextView>(R.id.next_tv)
            jump.setOnClickListener {
                jumpMatchDialog(context, fragment)
                controller.remove()
            }
            next.setOnClickListener {
                shoeGameGuideView3(context, timeview, fragment)
                controller.remove()
            }
        }
        NewbieGuide.with(context as Activity?)
            .setLabel("bifenguide2")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .show()
    }

    /**
     * Last score step; it has no skip button.
     */
    fun shoeGameGuideView3(context: Context?, timeview: View?, fragment: FragmentManager) {
        val guidePage = GuidePage.newInstance()
            .addHighLightWithOptions(timeview, HighLight.Shape.RECTANGLE, null)
        if (SPfUtil.getInstance().getString("LANGUAGE_CHOSE").isNotEmpty()) {
            if (!SPfUtil.getInstance().getString("LANGUAGE_CHOSE").contains("en")) {
                guidePage.setLayoutRes(R.layout.view_guide_bifen3, R.id.next_tv)
            } else {
                guidePage.setLayoutRes(R.layout.view_guide_bifen3_eg, R.id.next_tv)
            }
        } else {
            guidePage.setLayoutRes(R.layout.view_guide_bifen3_eg, R.id.next_tv)
        }
        guidePage.setEverywhereCancelable(false)
        // Only next_tv is looked up here, and it opens MatchDialog. Both button exits of this
        // chain therefore end at the dialog.
        guidePage.setOnLayoutInflatedListener { view, controller ->
            val next = view.findViewById<TextView>(R.id.next_tv)
            next.setOnClickListener {
                jumpMatchDialog(context, fragment)
                controller.remove()
            }
        }
        NewbieGuide.with(context as Activity?)
            .setLabel("bifenguide3")//设置引导层标示区分多个引导层
            .alwaysShow(alwaysShow)
            .addGuidePage(guidePage)
            .show()
    }

    /**
     * Creates a new MatchDialog on every call and shows it on the given FragmentManager under the
     * tag "MatchDialog". The context is passed through without a check.
     */
    fun jumpMatchDialog(context: Context?, fragment: FragmentManager) {
        val dialog = MatchDialog(context)
        dialog.show(fragment, "MatchDialog")
    }
}
