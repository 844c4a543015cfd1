/*
 * Shows the user's recommendations as three pages, each a RecommendFragment for one list type,
 * under a tab strip whose titles match the pages by index. initData sets up the title bar first,
 * then the fragments and pager, then the tabs, so the tab strip is given a pager that already has
 * its adapter. Selecting a page asks that page's fragment to refresh its data. The title-bar
 * button either shows a frozen-account dialog or opens game selection.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.personal.dialog.FrozenTitleDialog
import com.evratro.garlarel.ui.personal.recommendation.presenter.RecommendPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_my_recommendation.*

import skin.support.content.res.SkinCompatResources

class MyRecommendActivity : BaseActivity<RecommendPresenter>() {

    private var viewPagerAdapter : ViewPagerAdapter? = null
    /**
     * Filled once by addFragment in the order UNSETTLED, SELETED, INVALID_SCHEME, and that order
     * must match the titles in tabs.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()    // 推荐列表显示的Fragment
    private val tabs: MutableList<String> = ArrayList()        // 推荐列表的Tab标题

    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
        addFragment()
        addTabs()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_recommendation
    }

    fun initTitleBar(){
        textTitle.text = "我的推荐"
        right_img1.visibility = View.VISIBLE
        right_img1.setImageResource(R.mipmap.icon_xtj)
        right_img1.setOnClickListener {
            val loginBean = GarlaRelManager.getLoginManager().getLoginBean()
            // An is_frozen value of 1 shows FrozenTitleDialog, whose callbacks do nothing. Any
            // other value opens ChoseGameActivity.
            if(loginBean.is_frozen==1){
                //被冻结
                val frozenTitleDialog = FrozenTitleDialog(getContext(), object : FrozenTitleDialog.RegisterSuccessListener {
                    override fun cancel(img: String?) {
                    }

                    override fun continuenformationI(img: String?) {
                    }
                })
                frozenTitleDialog.show(supportFragmentManager,"FrozenTitleDialog")
        }else{
        val intent = Intent(getContext(), ChoseGameActivity::class.java)
        startActivity(intent)
    }
        }
    }

    fun addFragment(){
        fragmentList.add(RecommendFragment(RecommendFragment.RecommendationListType.UNSETTLED))
        fragmentList.add(RecommendFragment(RecommendFragment.RecommendationListType.SELETED))
        fragmentList.add(RecommendFragment(RecommendFragment.RecommendationListType.INVALID_SCHEME))

        // The adapter receives the same list, so page positions are indexes into fragmentList.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager,fragmentList,false)
        recommendationViewpager.adapter = viewPagerAdapter

        recommendationViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            // The cast holds because addFragment adds only RecommendFragment instances. For
            // example, swiping to position 2 refreshes the INVALID_SCHEME list.
            override fun onPageSelected(position: Int) {
                (fragmentList[position] as RecommendFragment).refreshDataUI()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })

        // A limit of 5 is above the three pages, so every fragment stays alive off screen once it
        // has been created.
        recommendationViewpager.offscreenPageLimit = 5
    }

    fun addTabs() {
        // Titles index-match fragmentList: unsettled, settled and invalid scheme.
        tabs.add("未结算")
        tabs.add("已结算")
        tabs.add("无效方案")

        recommendationTablayout.setViewPager(
            recommendationViewpager,
            tabs.toTypedArray()
        )

        recommendationTablayout.notifyDataSetChanged()
        // Skin colours are applied after the tabs are built, so they reach every tab.
        refreshTablayout()
    }
    /**
     * 刷新Tablayout的颜色
     */
    fun refreshTablayout() {
        // Any exception from the skin colour lookup or the setters is printed and swallowed, which
        // leaves the tab strip with its current colours.
        try {
            recommendationTablayout.setIndicatorColor(
                SkinCompatResources.getColor(
                    getContext(), R.color.course_chose_text_color
                )
            );
            recommendationTablayout.setTextSelectColor(
                SkinCompatResources.getColor(
                    getContext(), R.color.course_chose_text_color
                )
            );

            recommendationTablayout.setTextUnselectColor(
                SkinCompatResources.getColor(
                    getContext(), R.color.course_not_chose_text_color
                )
            );
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
