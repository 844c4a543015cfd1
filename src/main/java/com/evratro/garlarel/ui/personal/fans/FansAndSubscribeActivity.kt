/*
 * Hosts the fans list and, for some users, a subscriptions list as ViewPager tabs with skinned tab
 * colours. initData reads the launch extra into mType. setViewpager then builds the fragments and
 * titles, attaches the adapter and tab bar, picks the first page from mType and starts tracking
 * the selected page in mPosition.
 */
package com.evratro.garlarel.ui.personal.fans

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribePresenter
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_fans_and_subscribe.*

import skin.support.content.res.SkinCompatResources

/**
 * 粉丝和订阅
 */
class FansAndSubscribeActivity : BaseActivity<FansAndSubscribePresenter>() {

    /**
     * 第几个页面的列表的位置
     */
    private var mPosition = 0
    private val mFragments = ArrayList<Fragment>()
    private var mBaseTitles = arrayOf("粉丝")
    var mType = ""

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fans_and_subscribe
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = ActivityUtil.getString(this, Fans_or_Subscribe)
        setViewpager()
    }
    private fun setViewpager() {
        val fansFragemnt = FansFragment()
        mFragments.add(fansFragemnt)
        // The subscribe tab is added only when the logged-in user_type is neither 1 nor 2. Titles
        // and fragments are appended together, so tab index i always names fragment i.
        if (!(GarlaRelManager.getLoginManager().loginBean.user_type == 1 || GarlaRelManager.getLoginManager().loginBean.user_type == 2)) {
            mBaseTitles = mBaseTitles.plus("订阅")
            mFragments.add(SubscribeFragment())
        }
        refreshTablayout()
        footer_vp.adapter = ViewPagerAdapter(supportFragmentManager, mFragments, false)
        footer_tablayout.background = SkinCompatResources.getDrawable(this, R.color.title_bar_bg)
        footer_tablayout.setViewPager(footer_vp, mBaseTitles)
        // Only the FANS value opens the fans tab; any other extra, including an empty one, selects
        // index 1.
        if (mType == FANS) {
            footer_vp.currentItem = 0
        } else {
            footer_vp.currentItem = 1
        }
        recordingPosition()
    }

    /**
     * Colours come from the active skin; a lookup failure is printed and leaves the tab bar's
     * existing colours in place.
     */
    fun refreshTablayout() {
        try {
            footer_tablayout.setIndicatorColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            footer_tablayout.setTextSelectColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            footer_tablayout.setTextUnselectColor(SkinCompatResources.getColor(context, R.color.course_not_chose_text_color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun recordingPosition() {
        // Only onPageSelected does work: mPosition follows each page selection.
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    companion object {
        val Fans_or_Subscribe = "Fans_or_Subscribe"
        val Subscribe = "Subscribe"
        val FANS = "fans"
        /**
         * Puts user_id under the Fans_or_Subscribe key, which initData later compares with FANS.
         * ctx must be a BaseActivity, or the cast throws ClassCastException.
         */
        fun startActivity(ctx: Context, user_id: String) {
            val intent = Intent(ctx, FansAndSubscribeActivity::class.java)
            intent.putExtra(Fans_or_Subscribe, user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }

}
