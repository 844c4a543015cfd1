/*
 * Shows one sport's filter categories as swipeable tabs, and each page is a FilteringFragment
 * built from that category's area list. The type given at construction selects the data the
 * presenter loads and which detail screen a clicked item opens. When the view is created, the
 * presenter is asked for the categories. Its first result fills the tabs once, while refresh
 * results and the font refresh rebuild them from scratch. Tab titles and pages live in two
 * parallel lists that are cleared and refilled together, so each title stays aligned with its
 * page.
 */
package com.evratro.garlarel.ui.course.database

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.bean.database.FilteringBottomBean
import com.garlarel.lib.net.NetWorkStatu
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.database.details.BaseketballActivity
import com.evratro.garlarel.ui.course.database.details.FootballActivity
import com.evratro.garlarel.ui.course.filtering.FilteringFragment
import com.evratro.garlarel.ui.course.filtering.FilteringPresenter
import com.evratro.garlarel.ui.course.filtering.listener.FragmentBackListener
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.mvpbase.view.base.BaseFragment

import skin.support.flycotablayout.widget.SkinSlidingTabLayout

class DataBaseFragment(type:Int = 1) : BaseFragment<FilteringPresenter>(), FragmentBackListener {

    init {
        // A page the system recreates is built with no arguments; the type is kept here.
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read lazily from the arguments set in init, so it still holds when the system restores the
     * page from its saved arguments.
     */
    private val mType:Int by lazy { requireArguments().getInt("type") }
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Parallel to fragmentList: entry i is the title of page i.
     */
    private var titleList: MutableList<String> = arrayListOf()
    private var fragmentList: MutableList<Fragment> = arrayListOf()
    /**
     * Its check on mType gates refreshFont; when it returns true, the refresh is dropped.
     */
    var util= AntiShakeUtil()
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Starts from an empty page list, so setTitles, which returns early once pages exist,
        // builds the tabs on this view's first load.
        fragmentList=ArrayList<Fragment>()
        data()
        return contentView
    }

    override fun getContentViewResId() = R.layout.fragment_data_base

    override fun dealNetWorkStatu(event: NetWorkStatu?) {
    }

    /**
     * Only the type 1 page shows the loading indicator; other types load without one.
     */
    override fun showProgress() {
        if (mType==1){
            showProgress("")
        }
    }

    fun dismissProgress() {
        // Reveals the divider under the tabs once loading ends or fails; requireView throws if the
        // view is already gone.
        val topLineV = requireView().findViewById<View>(R.id.topLineV)
        topLineV.visibility=View.VISIBLE
        if (mType==1){
            hideProgress()
        }
    }

    private fun data() {
        showProgress()
        // The callback decides what happens: the first load fills the tabs once, refreshData
        // rebuilds them, and a failure ends the progress and shows the message.
        getPresenter()?.getFilteringDatas(mType,object :FilteringPresenter.Listener{
            override fun getFilteringSuccess(o: Any?) {
                setTitles(o as List<FilteringBottomBean>)
                dismissProgress()
            }

            override fun refreshData(any: Any?) {
                rsetTitles(any as List<FilteringBottomBean>)
            }

            override fun onFailt(code: Int, message: String) {
                dismissProgress()
                ToastUtil.show(message, 0)
            }
        })
    }

    private fun setTitles(beans: List<FilteringBottomBean>?) {
        // An empty or missing result leaves the current tabs untouched.
        if (beans == null || beans.isEmpty()) {
            return
        }
        // Guards against building twice: once pages exist, later first-load results are ignored,
        // and rebuilding goes through rsetTitles.
        if (fragmentList.size>0){
            return
        }
        // The adapter is given the same fragmentList that is filled below.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, false)
        titleList.clear()
        fragmentList.clear()
        beans.forEach {
            titleList.add(it.tab_name)
            var adata= arrayListOf<MultiItemEntity>()
            // A category with no area list becomes a page with no items rather than being skipped,
            // so the tab count equals the category count.
            adata.addAll(it.area_list ?: emptyList())
            if (mType==1){
                fragmentList.add(FilteringFragment(context,false,adata,this,mType))
            }else{
                fragmentList.add(FilteringFragment(context,false,adata,this,mType))
            }
        }
        requireView().findViewById<ViewPager>(R.id.footer_vp).adapter = viewPagerAdapter
        // Binds the tab strip to the pager, with titles in the same order as the pages.
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tabLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.footer_vp), titleList.toTypedArray())
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tabLayout).notifyDataSetChanged()
    }

    // Rebuilds the tabs and pages even when they are already populated.
    private fun rsetTitles(beans: List<FilteringBottomBean>?) {
        if (beans == null || beans.isEmpty()) {
            return
        }
        // Unlike setTitles, there is no populated-check, so repeat calls replace every page; an
        // empty result still keeps the old tabs.
        titleList.clear()
        fragmentList.clear()
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, false)
        beans.forEach {
            titleList.add(it.tab_name)
            var adata= arrayListOf<MultiItemEntity>()
            adata.addAll(it.area_list ?: emptyList())
            if (mType==1){
                fragmentList.add(FilteringFragment(context,false,adata,this,mType))
            }else{
                fragmentList.add(FilteringFragment(context,false,adata,this,mType))
            }
        }
        requireView().findViewById<ViewPager>(R.id.footer_vp).adapter = viewPagerAdapter
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tabLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.footer_vp), titleList.toTypedArray())
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tabLayout).notifyDataSetChanged()
        // Also tells the newly set adapter that its data changed, so the pager redraws the new
        // pages.
        requireView().findViewById<ViewPager>(R.id.footer_vp).adapter?.notifyDataSetChanged()
    }


    /**
     * Type 1 opens FootballActivity and any other type opens BaseketballActivity; the clicked bean
     * travels under KEY_DATA.
     */
    override fun clickItem(bean: FilteringBean) {
        if (mType==1){
            startActivity(Intent(activity,FootballActivity::class.java).apply {
                putExtra("KEY_DATA",bean)
            })
        }else{
            startActivity(Intent(activity,BaseketballActivity::class.java).apply {
                putExtra("KEY_DATA",bean)
            })
        }

    }

    override fun onBackClickItem(bean: FilteringBean) {
    }

    override fun refreshFont() {
        // When the check reports true, nothing below runs and the tabs keep their current content.
        if (util.check(mType)) return
        // Returns to the first tab before reloading, so the pager starts at page 0 of the rebuilt
        // set.
        requireView().findViewById<ViewPager>(R.id.footer_vp).currentItem=0
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tabLayout).notifyDataSetChanged()
        var presenter=getPresenter()
        // The non-null assertion throws if no presenter is attached. Each success callback
        // rebuilds the tabs through rsetTitles, replacing any existing pages.
        presenter!!.getFilteringDatas(mType,object :FilteringPresenter.Listener{
            override fun getFilteringSuccess(o: Any?) {
                // Errors here, such as a bad cast or the view being gone when the reply arrives,
                // are printed instead of crashing the app.
                try {
                    dismissProgress()
                    rsetTitles(o as List<FilteringBottomBean>)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun refreshData(any: Any?) {
                try {
                    dismissProgress()
                    rsetTitles(any as List<FilteringBottomBean>)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailt(code: Int, message: String) {
                try {
                    dismissProgress()
                    ToastUtil.show(message, 0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
