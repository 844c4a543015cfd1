/*
 * Shows a screen of coupons as three pages in a ViewPager with a tab strip above it, one fragment
 * per coupon status: not used, used and expired. initView supplies the layout, then initData sets
 * the title text and calls setViewpager, which fills the titles and fragments, binds the pager and
 * tab strip, and applies skin colours through refreshTablayout. The index of the selected page is
 * kept in currentPosition. When the not-used fragment calls backPosition, the activity sets its
 * result and closes.
 */
package com.evratro.garlarel.ui.personal.coupon

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.garlarel.ui.personal.coupon.fragment.EndUsedFragment
import com.evratro.garlarel.ui.personal.coupon.fragment.NotUsedFragment
import com.evratro.garlarel.ui.personal.coupon.fragment.UseUsedFragment
import com.evratro.garlarel.ui.personal.presenter.CollectionPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_coupon.*

import skin.support.content.res.SkinCompatResources

class CouponActivity : BaseActivity<CollectionPresenter>(), NotUsedFragment.NotUsedBack {
    private var currentPosition: Int = 0
    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Sized for exactly three tabs and indexed by the CouponType constants, so each title must sit
     * at the same index as its fragment in mFragments.
     */
    private val mBaseTitles: Array<String?> = arrayOfNulls<String>(3)

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coupon
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).text = "优惠券"
        setViewpager()
    }

    private fun setViewpager() {
        mBaseTitles[CouponType.NOT_USED] = "未使用"
        mBaseTitles[CouponType.USED] = "已使用"
        mBaseTitles[CouponType.EXPIRED] = "已过期"
        // Fragments are added in CouponType order (0, 1, 2), so tab i shows fragment i. Only
        // NotUsedFragment gets this activity as its callback, so it is the only page that can
        // reach backPosition.
        mFragments.add(NotUsedFragment(this))
        mFragments.add(UseUsedFragment())
        mFragments.add(EndUsedFragment())

        // The adapter is attached first, and only then is the tab strip bound to the pager along
        // with the titles.
        footer_vp.adapter = ViewPagerAdapter(supportFragmentManager, mFragments, false)
        footer_tablayout.background = SkinCompatResources.getDrawable(this, R.color.title_bar_bg)
        footer_tablayout.setViewPager(footer_vp, mBaseTitles)
        footer_vp.setCurrentItem(0)
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        // A limit equal to the number of titles, here 3, is at least as large as the number of
        // pages on either side of any page. All three fragments therefore stay alive while the
        // user switches tabs.
        footer_vp.setOffscreenPageLimit(mBaseTitles.size)
        refreshTablayout()
    }

    /**
     * Public so it can be called again to re-read the skin colours. A lookup failure inside the
     * try only prints a stack trace and leaves the tab colours as they were.
     */
    fun refreshTablayout() {
        try {
            footer_tablayout.setIndicatorColor(SkinCompatResources.getColor(getContext(), R.color.course_chose_text_color))//下划线颜色
            footer_tablayout.setTextSelectColor(SkinCompatResources.getColor(getContext(), R.color.course_chose_text_color))
            footer_tablayout.setTextUnselectColor(SkinCompatResources.getColor(getContext(), R.color.course_not_chose_text_color))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Constants are the tab indexes used by mBaseTitles.
     */
    interface CouponType {
        companion object {
            /**
             * 未使用
             */
            val NOT_USED = 0

            /**
             * 已使用
             */
            val USED = 1

            /**
             * 已过期
             */
            val EXPIRED = 2
        }
    }

    /**
     * The selected bean is not written to the intent. The caller receives only the extra "data" =
     * 2 with result code 1, and then the activity finishes.
     */
    override fun backPosition(bean: CouponData) {
        intent.putExtra("data", 2)
        (getContext() as CouponActivity).setResult(1, (getContext() as CouponActivity).intent)
        finish()
    }

}
