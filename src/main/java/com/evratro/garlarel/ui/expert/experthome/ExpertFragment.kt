/*
 * Builds the expert home screen: a banner carousel, a four-column grid of expert head items and a
 * tab-bound ViewPager of list pages, all inside a pull-to-refresh layout. initView reads a cached
 * tab configuration, then builds the pages, tabs, banner, grid and refresh listener in that order.
 * Presenter callbacks (refreshBanner, refreshHeadImage, finishRefresh) push results back into the
 * views. A pull or load-more is routed to whichever page is showing, chosen by its type. EventBus
 * events from other screens expand the app bar or end an H5 page's refresh.
 */
package com.evratro.garlarel.ui.expert.experthome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.garlarel.ad.SwBannerIntent
import com.garlarel.ad.bean.BannerBean
import com.garlarel.h5.H5Fragment
import com.garlarel.h5.bean.AppBarLayoutExpndBean
import com.garlarel.h5.bean.H5PageStateEvent
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.LogUtil
import com.evratro.garlarel.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.expert.adapter.ExpertHeadAdapter
import com.evratro.garlarel.ui.expert.all.ExpertFilterDialogFm
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.garlarel.ui.expert.bean.ExpertTabBarBean
import com.evratro.garlarel.ui.expert.contract.ExpertContract
import com.evratro.garlarel.ui.expert.presenter.ExpertPresenter
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

import kotlinx.android.synthetic.main.fragment_expert.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

/**
 * Each non-H5 child page is built with this fragment as its listener, which gives it a way to
 * report paging results back through finishRefresh and setEnableLoadMore.
 */
class ExpertFragment : BaseFragmentKt<ExpertPresenter>(), ExpertContract.View,RefreshListener {

    /**
     * 顶部导航栏的标记集合
     */
    private val tabs=ArrayList<String>()

    /**
     * 头部cell的数据集合
     */
    private val expertHeadList=ArrayList<ExpertMangerBean>()
    /**
     * banner数据集合
     */
    private val bannerList = ArrayList<BannerBean>()
    /**
     * banner控件
     */
    private var mzBanner: MZBannerView<BannerBean>? = null
    /**
     * fragment集合
     */
    private val fragmentList=ArrayList<Fragment>()
    /**
     * viewpager的Adapter
     */
    private var viewPagerAdapter: ViewPagerAdapter?=null
    /**
     * 头部cell的适配器
     */
    private var experHeadAdapter: ExpertHeadAdapter?=null

    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert
    }

    /**
     * 组合头 发现和订阅的数据实体类
     */
    private var expertTabBarBean: ExpertTabBarBean?=null

    /**
     * 是否使用组合头
     */
    private var isUseNet:Boolean=false

    /**
     * 其他页面处理的共用的
     */
    companion object {
        /**
         * These live in the companion object, so they are shared by every instance and keep their
         * values when the fragment is recreated; each starts at 0.
         */
        var event_filter  = 0
        var plan_filter  = 0
        var pay_filter = 0
    }

    /**
     * The order matters: getExpertTabBar must run before addFragment and addTabs, because both
     * read isUseNet and expertTabBarBean, and addFragment must set the adapter before addTabs
     * binds the tab strip to the ViewPager.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        resetData()
        getExpertTabBar()
        //添加fragment
        addFragment()
        //添加顶部fragment的导航
        addTabs()
        //添加banner
        addBanner(contentView)
        //添加recyclerview的头像数据头请求
        addHeadImage()
        //添加刷新
        addRefreshLayout()
        //刷新界面
        refreshExpertView()
        return contentView
    }

    /**
     * initView can run again on the same instance when the view is recreated; without this clear,
     * tab titles and pages would be appended twice.
     */
    fun resetData() {
        tabs.clear()
        fragmentList.clear()
    }

    fun getExpertTabBar() {
        val spString=SPfUtil.getInstance().getString("ExpertTabBar")
        // When nothing is stored this gives null, so isUseNet becomes false and the three built-in
        // pages are used.
        expertTabBarBean=Gson().fromJson<ExpertTabBarBean>(spString, ExpertTabBarBean::class.java)
        isUseNet=expertTabBarBean!=null

    }

    override fun addBanner(contentView: View) {
        val map = HashMap<String, Any>()
        // Uses the same position value as the pull-to-refresh request, so both load the same
        // banner set.
        map["position"] = 3
        presenter?.getBanners(map)

        mzBanner = contentView.findViewById(com.eldebex.R.id.banner_normal)
        banner_normal.setIndicatorVisible(true)
    }

    override fun addRefreshLayout() {
        /**
         * 设置背景皮肤的代码
         */
        refreshLayout.setBackgroundColor(SkinCompatResources.getColor(context,R.color.white2))
        myAppBarLayout.setBackgroundColor(SkinCompatResources.getColor(context,R.color.white2))
        expert_tablayout.setIndicatorColor(SkinCompatResources.getColor(context,R.color.course_chose_text_color))
        expert_tablayout.setTextSelectColor(SkinCompatResources.getColor(context,R.color.course_chose_text_color))
        expert_tablayout.setTextUnselectColor(SkinCompatResources.getColor(context,R.color.course_not_chose_text_color))
        refreshLayout.setOnMultiPurposeListener(object :SimpleMultiPurposeListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val banner = HashMap<String, Any>()
                banner["position"] = 3
                presenter?.getBanners(banner)

                // Signed-in users go through getApplyStatus, which requests the head list again
                // only after the status arrives, so refreshHeadImage filters with the fresh
                // status. Signed-out users fetch the list directly.
                if(isSingIN()){
                    getApplyStatus()
                }else{
                    presenter?.getExpertHeadList()
                }
                // fragmentList is the list handed to the adapter, so the current ViewPager index
                // picks the visible page.
                val fragment = fragmentList[expert_viewpager.currentItem]
                //刷新当前页面
                if(fragment is ExpertListFragment){
                    fragment.refreshExpertList()
                }else if(fragment is ExpertAllFragment){
                    fragment.refreshExpertList()
                }
                else if(fragment is H5Fragment){
                    //刷新
                    EventBus.getDefault().post(H5PageStateEvent(2))
                }
            }

            // Any page that is not an ExpertListFragment is cast to ExpertAllFragment. H5 pages
            // are kept out of this path because onPageSelected turns load-more off for them.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val fragment = fragmentList[expert_viewpager.currentItem]
                //加载更多
                if(fragment is ExpertListFragment){
                    fragment.getExpertList()
                }else{
                    (fragment as ExpertAllFragment).getExpertList()
                }
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }

        })
    }

    override fun refreshBanner(list: ArrayList<BannerBean>) {
        bannerList.clear()
        bannerList.addAll(list)
        // An empty result hides the carousel instead of showing a blank one.
        if(bannerList.size > 0){
            mzBanner?.visibility = View.VISIBLE
            mzBanner?.setPages(bannerList, object : MZHolderCreator<BannerViewHolder> {
                override fun createViewHolder(): BannerViewHolder {
                    return BannerViewHolder()
                }
            })
            mzBanner?.start()
        }else{
            mzBanner?.visibility = View.GONE
        }
    }

    //pageIndex = 0 表示全部   pageIndex = 1 表示精选
    private var pageIndex = 0
    override fun addFragment() {
        fragmentList.clear()

        // The cached top_list drives the pages only when it is present and non-empty. Example:
        // with no cached config, isUseNet is false, so three pages (All, Selected, Follow) are
        // created, matching the three default titles in addTabs.
        if(isUseNet&&expertTabBarBean!!.top_list!=null&&expertTabBarBean!!.top_list.size>0){
            ExpertFragmentDao.matchingFragment(expertTabBarBean!!.top_list,fragmentList,tabs,false,this)
        }else{
            fragmentList.add(ExpertAllFragment(this))
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.SELECTED, this))
            fragmentList.add(ExpertListFragment(ExpertListFragment.ExpertListType.FOLLOW,this))
        }


        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList as ArrayList<Fragment>?,false)
        expert_viewpager.adapter = viewPagerAdapter

        //设置ViewPager之间的间距
        expert_viewpager.pageMargin = 20
        // With a limit of 5 on each side, the three default pages all stay alive, so their lists
        // survive swiping between tabs.
        expert_viewpager.offscreenPageLimit =5
        expert_viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                LogUtil.i(TAG,"onPageScrollStateChanged")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                LogUtil.i(TAG,"onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                LogUtil.i(TAG,"onPageSelected")
                pageIndex = position
                // Clears the no-more-data flag, so a page that reached its end does not block
                // load-more on the newly selected page.
                refreshLayout.setNoMoreData(false)
                if(pageIndex == 0){
                    tabLaybg.setBackgroundResource(ResourcesUtil.getResource(context,R.drawable.bg_expert_view_bottom))
                }else{
                    tabLaybg.setBackgroundResource(ResourcesUtil.getResource(context,R.drawable.bg_expert_view))
                }

                // Stops any running refresh or load-more animation and turns off load-more,
                // because H5 pages do not page through this layout.
                if (fragmentList.get(position) is H5Fragment){
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(false)
                }else{
                    refreshLayout.setEnableLoadMore(true)
                }
            }
        })
    }

    /**
     * The condition is the exact complement of addFragment's config branch. Default titles are
     * added only when the default pages were built, so the number of titles equals the number of
     * pages.
     */
    override fun addTabs() {
        if(isUseNet){
            if(expertTabBarBean!!.top_list==null||expertTabBarBean!!.top_list.size==0){
                tabs.add("全部")
                tabs.add("精选")
                tabs.add("订阅")
            }
        }else{
            tabs.add("全部")
            tabs.add("精选")
            tabs.add("订阅")
        }

        //设置ViewPager和tab绑定
        expert_tablayout.setViewPager(expert_viewpager, tabs.toTypedArray())
        expert_tablayout.notifyDataSetChanged()
        filterTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A new dialog is created on each click and shown in the child fragment manager.
                val dialog = ExpertFilterDialogFm();
                dialog.show(childFragmentManager, "");
            }
        })
    }

    /**
     * Null until the first successful status request. The adapter gets it at construction and is
     * updated later through upDataApplyBean.
     */
    private var mApplyBean:ApplyAdbean?=null
    override fun addHeadImage() {
        experHeadAdapter = ExpertHeadAdapter(context,expertHeadList,mApplyBean)
        val gridLayoutManager = GridLayoutManager((activity as Context?), 4)
        expert_recyclerview.layoutManager = gridLayoutManager
        expert_recyclerview.adapter = experHeadAdapter
        experHeadAdapter?.notifyDataSetChanged()

        // The result comes back through refreshHeadImage.
        presenter?.getExpertHeadList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the head grid follows status changes made while this screen was
        // in the background.
        getApplyStatus()
    }

    fun getApplyStatus(){
        //重新获取用户信息
        presenter?.getUserInfo()
        try {
            if(!isSingIN()){
                // If no status has been loaded yet, mApplyBean is null and this does nothing; the
                // adapter is still updated with null.
                mApplyBean?.status = 0
                experHeadAdapter?.upDataApplyBean(mApplyBean)
                return
            }
            // On success the response, which may be null, replaces the stored bean, and the head
            // list is requested again so the grid is filtered by the new status. A failure is
            // ignored and keeps the previous bean.
            presenter!!.getApplyStatus(3,object : ExpertPresenter.listnerContract{
                override fun onSuccess(resp: ApplyAdbean?) {
                    try {
                        mApplyBean = resp
                        experHeadAdapter?.upDataApplyBean(mApplyBean)
                        //刷新专家列表数据
                        presenter?.getExpertHeadList()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFaile(code: Int, msg: String) {
                }

            })

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun refreshHeadImage(list: ArrayList<ExpertMangerBean>) {
        try {
            expertHeadList.clear()
            // Status 3 drops items of type 4; any other status, or no bean, drops types 7 and 8.
            // Example: types [4, 7, 8, 1] become [7, 8, 1] with status 3 and [4, 1] otherwise.
            if(mApplyBean!=null&&mApplyBean!!.status==3){
                for (bean in list) {
                    if (bean.type != 4) {
                        expertHeadList.add(bean);
                    }
                }
            }else{
                for (bean in list) {
                    if (bean.type != 7 &&bean.type != 8) {
                        expertHeadList.add(bean);
                    }
                }
            }
            experHeadAdapter?.notifyDataSetChanged()

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun finishRefresh(dataSize: Int) {
        try {
            // A page of fewer than 20 items is treated as the last one. Example: 12 items sets
            // no-more-data, while 20 leaves load-more open.
            if(dataSize < 20){
                refreshLayout.setNoMoreData(true)
            }else{
                refreshLayout.setNoMoreData(false)
            }
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun setEnableLoadMore(enable: Boolean) {
        refreshLayout.setEnableLoadMore(enable)
    }


    override fun showSuccess(code: Int, message: String?) {
    }

    override fun onFailt(code: Int, message: String?) {
    }

    /**
     * Builds one carousel page per BannerBean. createView runs once per holder and onBind fills it
     * for each position.
     */
    class BannerViewHolder : MZViewHolder<BannerBean> {
        // 轮播图
        private var mImageView: ImageView? = null
        private var mDesTv: TextView? = null
        private var mContext: Context? = null
        private var mRootView: View? = null// 跟布局

        override fun createView(context: Context): View {
            mContext = context
            val inflater = LayoutInflater.from(context)
            // The layout is inflated with no parent, and the description text is hidden, so only
            // the image shows.
            val view = inflater.inflate(R.layout.banner_item_padding_expert, null)
            mRootView = view
            mImageView = mRootView?.findViewById(R.id.banner_image)
            mDesTv = mRootView?.findViewById(R.id.banner_des_tv)
            mDesTv?.visibility = View.GONE
            return mRootView!!
        }

        override fun onBind(context: Context, position: Int, data: BannerBean) {


            ImageLoaderHelper.loadImageByGlide(mImageView, data.image, -1, null)
            // Tapping a banner passes its whole bean to SwBannerIntent to open the target.
            mImageView?.setOnClickListener {
                SwBannerIntent.OpenBannertisement(data)
            }
        }
    }





    private  fun refreshExpertView(){
        try {
            experHeadAdapter?.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again after being hidden, the grid is redrawn so it shows the
        // latest head data.
        if (!hidden){
            if (experHeadAdapter!=null)
                if (experHeadAdapter != null)
                    experHeadAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Posted by other screens to expand or collapse the header. It runs on the main thread because
     * it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCom(event:AppBarLayoutExpndBean) {
       myAppBarLayout.setExpanded(event.isExpand)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCom(event:H5PageStateEvent) {
        // Only state 0 is handled here: it ends the refresh started when onRefresh posted state 2
        // for an H5 page. Other states are ignored.
        if (event.state==0){
            refreshLayout.finishRefresh()
        }
    }
}
