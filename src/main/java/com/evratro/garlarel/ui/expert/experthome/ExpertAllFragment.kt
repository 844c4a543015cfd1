/*
 * Builds the expert list screen as a set of swipeable pages with a tab strip above them. initView
 * clears the lists, reads a tab configuration stored as JSON in preferences, builds the page
 * fragments and then the tab titles. addFragment must run before addTabs, because the configured
 * path fills tabs while it builds pages and addTabs binds the tab strip to the pager's adapter.
 * Changing page updates which list page receives refresh and load calls, and turns load-more off
 * for web pages. Child list pages get this fragment as their RefreshListener, and it passes their
 * calls on to the listener given in the constructor.
 */
package com.evratro.garlarel.ui.expert.experthome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.garlarel.h5.H5Fragment
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.expert.bean.ExpertTabBarBean
import com.evratro.garlarel.ui.expert.contract.ExpertAllContract
import com.evratro.garlarel.ui.expert.presenter.ExpertPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt
import kotlinx.android.synthetic.main.fragment_expert_all.*
import skin.support.content.res.SkinCompatResources

class ExpertAllFragment(private val refreshListener: RefreshListener) : BaseFragmentKt<ExpertPresenter>(), ExpertAllContract.View,  RefreshListener{

    /**
     * The list page that refreshExpertList and getExpertList act on. It is set to the first page
     * when that is a list page, then to each list page that is selected; selecting a web page
     * leaves it pointing at the last list page.
     */
    var expertListContentFragment: ExpertListFragment? = null
    private var pageIndex:Int = 0
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private val tabs: MutableList<String> = ArrayList()
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var expertTabBarBean: ExpertTabBarBean? = null
    /**
     * True only when a stored tab configuration was parsed. addFragment and addTabs both need it,
     * plus a non-empty two_list, to take the configured path, so pages and titles are built on the
     * same path.
     */
    private var isUseNet: Boolean = false

    override fun getContentViewResId(): Int = R.layout.fragment_expert_all

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        resetData()
        getExpertTabBar()
        addFragment()
        addTabs()
        return contentView
    }

    fun resetData(){
        tabs.clear()
        fragmentList.clear()
    }

    fun getExpertTabBar() {
        // Gson returns null when no string is stored, which leaves the four built-in tabs in use.
        expertTabBarBean = Gson().fromJson(
            SPfUtil.getInstance().getString("ExpertTabBar"),
            ExpertTabBarBean::class.java
        )
        isUseNet = expertTabBarBean != null
    }


    fun addFragment() {
        fragmentList.clear()
        val bean = expertTabBarBean
        // Fallback of four fixed list pages, in the same order as the four titles added in
        // addTabs, so page i matches title i.
        if (!isUseNet || bean == null || bean.two_list == null || bean.two_list.size <= 0) {
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.ACCURACY, this))
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.PROFIT_RATE, this))
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.BEGIN_A_MINUTE, this))
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.NEWEST, this))
        } else {
            // Passing true skips entries with mark 0, so this screen never nests another copy of
            // itself; matchingFragment adds one title for each page it adds.
            ExpertFragmentDao.matchingFragment(bean.two_list, fragmentList, tabs, true,this)
        }
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList,false)
        if(fragmentList[0] is ExpertListFragment){
            expertListContentFragment = fragmentList[0] as ExpertListFragment
        }
        expert_viewpager.adapter = viewPagerAdapter
        expert_viewpager.pageMargin = 20
        // Keeps up to five pages on each side of the current one alive, so list pages keep their
        // loaded data when the user swipes away and back.
        expert_viewpager.offscreenPageLimit = 5
        expert_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                LogUtil.i(TAG,"onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                LogUtil.i(TAG,"onPageSelected")
                pageIndex = position
                if(fragmentList[pageIndex] is ExpertListFragment){
                    expertListContentFragment = fragmentList[pageIndex] as ExpertListFragment
                }
                // Web pages have no list to load more of, so any running refresh is ended with a
                // size of 0 and load-more is turned off; it is turned back on for every other
                // page.
                if (fragmentList[position] is H5Fragment) {
                    refreshListener.finishRefresh(0)
                    refreshListener.setEnableLoadMore(false)
                } else {
                    refreshListener.setEnableLoadMore(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                LogUtil.i(TAG,"onPageScrollStateChanged")
            }
        })
    }

    fun refreshExpertList(){
        expertListContentFragment?.refreshExpertList()
    }

    private fun refreshExpertView(){

    }

    fun getExpertList(){
        expertListContentFragment?.getExpertList()
    }

    fun addTabs() {
        // The colours come from the skin resources, so the tab strip follows the active skin.
        expert_tablayout.setTextSelectColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
        expert_tablayout.setTextUnselectColor(SkinCompatResources.getColor(context, R.color.course_not_chose_text_color))
        expert_tablayout.setIndicatorColor(SkinCompatResources.getColor(context, R.color.nv_text_chose1))
        val bean = expertTabBarBean
        if (isUseNet && bean != null && bean.two_list != null && bean.two_list.size > 0) {
            // 网络配置的tab已在addFragment中添加
        } else {
            tabs.add("准确率")
            tabs.add("盈利率")
            tabs.add("即将开赛")
            tabs.add("最新发布")
        }
        // The titles are passed as an array indexed like the pager's pages, so tabs must hold
        // exactly one title per page.
        expert_tablayout.setViewPager(expert_viewpager, tabs.toTypedArray())
        expert_tablayout.notifyDataSetChanged()
    }

    override fun showSuccess(code: Int, message: String?) {

    }

    override fun onFailt(code: Int, message: String?) {

    }

    override fun finishRefresh(dataSize: Int) {
       // Child list pages call this with the size of the data they loaded, and the size is passed
       // to the outer listener unchanged.
       refreshListener.finishRefresh(dataSize)
    }

    override fun setEnableLoadMore(enable: Boolean) {
        refreshListener.setEnableLoadMore(enable)
    }
}
