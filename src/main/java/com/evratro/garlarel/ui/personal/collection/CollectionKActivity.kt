/*
 * Shows the user's collected items as a three-page ViewPager with a tab strip, and opens
 * CollectionKSearchActivity for the page currently shown. initData sets the title and search
 * button, then calls setViewpager once to build the fragments and tabs and to add a page listener
 * that keeps currentPosition in step with the visible page. That position goes out as the "type"
 * extra, so the fragment order here must match the CollectionType numbers the search screen uses
 * to pick its fragment.
 */
package com.evratro.garlarel.ui.personal.collection

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.personal.collection.fragment.CRecommendFragment
import com.evratro.garlarel.ui.personal.collection.fragment.CollectionPostFragment
import com.evratro.garlarel.ui.personal.collection.fragment.InformationFragment
import com.evratro.garlarel.ui.personal.presenter.CollectionPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_collection_k.*

import skin.support.content.res.SkinCompatResources

class CollectionKActivity : BaseActivity<CollectionPresenter>() {

    /**
     * Pages in pager order, so each index equals the CollectionType value of its page.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private var mBaseTitles = arrayOf(
        "资讯",
        "帖子"
    )

    /**
     * Updated only by onPageSelected; it starts at 0 to match the initial currentItem, which is
     * set before the listener exists.
     */
    private var currentPosition = 0

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collection_k
    }

    override fun initData(savedInstanceState: Bundle?) {
        textTitle.text = "收藏"
        right_img.visibility = View.VISIBLE
        right_img.setOnClickListener {
            val intent = Intent(this, CollectionKSearchActivity::class.java)
            // For example, while the second tab is shown this sends 1, which the search screen
            // maps to a CollectionPostFragment.
            intent.putExtra("type", currentPosition)
            startActivityForResult(intent, 1002)
        }
        setViewpager()
    }

    private fun setViewpager() {
        mFragments.add(InformationFragment(0))
        mFragments.add(CollectionPostFragment(0))
        // plus returns a new array, which is why mBaseTitles is a var; after this there are three
        // titles, one per fragment, for setViewPager to pair with the pages.
        mBaseTitles = mBaseTitles.plus("推荐")
        mFragments.add(CRecommendFragment(0))
        val viewPagerAdapter = ViewPagerAdapter(
            supportFragmentManager,
            mFragments,
            false
        )
        footer_vp.adapter = viewPagerAdapter
        footer_tablayout.background = SkinCompatResources.getDrawable(this, R.color.title_bar_bg)
        footer_tablayout.setViewPager(footer_vp, mBaseTitles)
        footer_vp.currentItem = 0
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Equals 3 here, so every page stays alive when switching tabs.
        footer_vp.offscreenPageLimit = mBaseTitles.size
        refreshTablayout()
    }

    /** 刷新tablayout的颜色  */
    fun refreshTablayout(){
        // If a skin colour lookup fails, the error is printed and the tab strip keeps the colours
        // it already has.
        try {
            footer_tablayout.setIndicatorColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            footer_tablayout.setTextSelectColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            footer_tablayout.setTextUnselectColor(SkinCompatResources.getColor(context, R.color.course_not_chose_text_color))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Numbers shared with the search screen; POST and COMMEND can only be reassigned inside this
     * companion.
     */
    interface CollectionType {
        companion object {
            /** 资讯  */
            val INFORMATION = 0
            /** 帖子  */
            var POST = 1
                private set
            /** 推荐  */
            var COMMEND = 2
                private set
        }
    }
}
