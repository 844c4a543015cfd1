/*
 * Builds the bottom navigation menu from a routing list and switches the host activity's content
 * fragment as items are selected. The list is read as JSON from preferences under "ROUTING", or
 * replaced by four default tabs when that yields nothing. A menu item's id is its position in
 * routingList, while the bean's tabbar_id picks the fragment type and doubles as the fragment tag.
 * Fragments are created once, then hidden and shown, so each keeps its state. navView must come
 * through the one-argument constructor before onCreate, because init dereferences it with !!.
 * EventBus events relabel tabs after a language change and jump to a tab by its tabbar id.
 */
package com.evratro.garlarel.mainfragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlarel.ad.AdManager
import com.garlarel.h5.H5HasRefreshFragment
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.collection.FollowCountBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.bean.EventLg
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.mainfragment.routing.RoutingBean
import com.evratro.garlarel.ui.ballgame.experts.EnumConfig
import com.evratro.garlarel.ui.circles.CirclesFragment
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent
import com.evratro.garlarel.ui.course.database.DataBaseHomeFragment
import com.evratro.garlarel.ui.course.rank.viewpager.CourseViewPagerFragment
import com.evratro.garlarel.ui.expert.experthome.ExpertBaseFragment
import com.evratro.garlarel.ui.game.home.GameFragment
import com.evratro.garlarel.ui.home.HomeFragment
import com.evratro.garlarel.ui.home.tabedit.MyChannelImpl
import com.evratro.garlarel.ui.personal.AbroadPersonalFragment
import com.evratro.modulecollection.CollectionFragment
import com.evratro.mvpbase.view.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources

class NavViewEventFragment : BaseEventFragment {

    /**
     * The fragment now shown in the container; replaceFragment hides it before showing the next
     * one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Tabbar id of the fragment shown last, set at the end of replaceFragment.
     */
    private var myTabarId: Int = 0

    constructor()

    /**
     * The no-argument constructor leaves navView null, and then setNavViewType throws during
     * onCreate.
     */
    constructor(navView: BottomNavigationView?) {
        this.navView = navView
    }

    private var isShow = false
    private var showHideCount: Int = 0

    /**
     * Ordered tab definitions: index i becomes menu item id i, and at most the first five are
     * used.
     */
    private var routingList: MutableList<RoutingBean>? = ArrayList()

    /**
     * Tabbar ids in menu order, exposed to other code through navView's tag. Example: the default
     * list gives [2, 6, 8, 5].
     */
    private var tarbarIDList: MutableList<Int> = ArrayList()
    private var navView: BottomNavigationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        init()
    }

    /**
     * Order matters: the menu data must exist before createMenu adds items and shows the first
     * tab, and the ad manager receives navView only after the menu is built.
     */
    private fun init() {
        initVavData()
        initNavView()
        setNavViewType()
        AdManager.getInstance().initAdNav(navView)
        AdManager.getInstance().getAD()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(ev: EventLg) {
        // Titles are assigned by position 0 to 3, the same order createDefualtMenuData uses. A
        // missing position gives null, and the ?. skips it.
        navView?.menu?.findItem(0)?.title = LgTools.getString("MainTab_2_Title", "比分")

        navView?.menu?.findItem(1)?.title = LgTools.getString("MainTab_6_Title", "资料库")

        navView?.menu?.findItem(2)?.title = LgTools.getString("MT_Tab_Favorites", "收藏")

        navView?.menu?.findItem(3)?.title = LgTools.getString("MainTab_5_Title", "我的")

        EnumConfig.init()
    }

    private fun initVavData() {
        // A null or empty result falls back to the defaults below.
        routingList = Gson().fromJson(
            SPfUtil.getInstance().getString("ROUTING"),
            object : TypeToken<List<RoutingBean>>() {}.type
        )
        if (routingList == null || routingList!!.isEmpty()) {
            Log.d(TAG, "initVavData: 读取不到数据")
            createDefualtMenuData()
        }
        createMenu()
    }

    /** 创建默认menu数据 */
    private fun createDefualtMenuData() {

        //比分
        val routingpmf = RoutingBean(
            LgTools.getString("MainTab_2_Title", "比分"),
            2,
            R.drawable.nv_icon_schedule
        )

        //资料库
        val routingzlk = RoutingBean(
            LgTools.getString("MainTab_6_Title", "资料库"),
            6,
            R.drawable.nv_icon_zlk
        )


        //收藏
        val routingsc = RoutingBean(
            LgTools.getString("MT_Tab_Favorites", "收藏"),
            8,
            R.drawable.icon_collection_select
        )
        //我的
        val routingMe = RoutingBean(
            LgTools.getString("MainTab_5_Title", "我的"),
            5,
            R.drawable.nv_icon_me
        )

        // Position 0 is score (tabbar id 2), so on a fresh install createMenu shows the score tab
        // first.
        routingList = ArrayList()
        routingList?.add(routingpmf)
        routingList?.add(routingzlk)
        routingList?.add(routingsc)
        routingList?.add(routingMe)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /** 动态创建menu */
    private fun createMenu() {
        // Any exception, such as a null navView, is swallowed silently, which can leave the menu
        // partly built.
        try {
            var i = 0
            for (bean in routingList ?: emptyList()) {
                if (i >= 5) break
                navView?.menu?.add(Menu.NONE, i, i, bean.menu_name)
                bean.toSetIconResOfItem(i, navView!!.menu, context)
                tarbarIDList.add(bean.tabbar_id)
                i++
            }
            navView?.tag = tarbarIDList
            routingList?.let {
                // The first routing entry is shown as soon as the menu is created.
                val bean = it[0] ?: return@let
                replaceFragment(0, bean.tabbar_id)
            }
        } catch (e: Exception) {
        }
    }

    private fun initNavView() {
        try {
            // A null tint list keeps the icons' own colors instead of tinting them.
            navView!!.itemIconTintList = null
            // The item id is a position, and getTabarId turns it into the tabbar id that selects
            // the fragment. The MainActivity flags compare titles with localized strings, so they
            // follow the current language.
            navView!!.setOnNavigationItemSelectedListener { item: MenuItem ->
                replaceFragment(item.itemId, getTabarId(item.itemId))
                MainActivity.isGameFragment =
                    (item.title == LgTools.getString("MainTab_2_Title", "比分"))

                MainActivity.isCollction = (item.title == LgTools.getString("MT_Tab_Favorites", "收藏"))
                true
            }
            // Colors are re-read each time the window regains focus, so a skin change made
            // elsewhere shows up on return.
            navView!!.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus: Boolean ->
                if (hasFocus) {
                    setNavViewType()
                    toLogin()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setNavViewType() {
        // SkinCompatResources resolves colors from the active skin rather than the app's fixed
        // resources.
        navView!!.itemTextColor = SkinCompatResources.getColorStateList(
            context,
            R.color.nv_text_colors
        )
        navView!!.setBackgroundColor(
            SkinCompatResources.getColor(
                context, R.color.nv_bg
            )
        )
    }

    /** 获取Tabar ID */
    private fun getTabarId(itemId: Int): Int {
        // Maps a menu position to its tabbar id. An out-of-range position falls back to 1, the
        // home tab. Example: with the default list, itemId 2 gives 8.
        var i = 0
        for (bean in routingList ?: emptyList()) {
            if (i == itemId) return bean.tabbar_id
            i++
        }
        return 1
    }

    /** 获取ItemId */
    private fun getItemId(tabarId: Int): Int {
        // Reverse lookup that returns the first position whose tabbar id matches. An unknown id
        // gives position 0. Example: with the default list, tabarId 5 gives 3.
        var i = 0
        for (bean in routingList ?: emptyList()) {
            if (tabarId == bean.tabbar_id) return i
            i++
        }
        return 0
    }

    /**
     * Hides the current fragment, shows ads, then reuses the fragment tagged with tabarId or
     * creates and adds one. commitAllowingStateLoss lets the switch happen even after state was
     * saved, at the cost of that transaction's state.
     */
    fun replaceFragment(itemId: Int, tabarId: Int) {
        if (currentFragment != null) {
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .hide(currentFragment!!)
                .commitAllowingStateLoss()
        }
        //显示广告
        toShowAd(tabarId)
        // The tag is the tabbar id as a string. Example: reselecting tabbar 6 finds tag "6" and
        // just shows the existing fragment.
        currentFragment = requireActivity()
            .supportFragmentManager
            .findFragmentByTag("" + tabarId)
        if (currentFragment == null) {
            currentFragment = when (tabarId) {
                //首页
                1 -> HomeFragment()
                //比分
                2 -> {
                    // Analytics are reported only when the fragment is first created, not each
                    // time the tab is reselected.
                    FireBaseTools.getInstance().report("Score")
                    GameFragment()
                }
                //专家
                3 -> {
                    ExpertBaseFragment()
                }
                //我的
                5 -> {
                    FireBaseTools.getInstance().report("UserCenter")
                    AbroadPersonalFragment()
                }
                // 资料库
                6 -> {
                    FireBaseTools.getInstance().report("Database")
                    DataBaseHomeFragment()
                }
                // 圈子
                7 -> CirclesFragment()
                //收藏
                8 -> {
                    FireBaseTools.getInstance().report("Favorites")
                    // This fragment is taken from the collection manager instead of being built
                    // here.
                    GarlaRelManager.getCollectionManager().collectionFragment
                }//H5
                else -> {
                    // Any other tabbar id is shown as a web page. A missing link_url, or one not
                    // starting with "http", falls back to the fixed home URL, while "https" links
                    // pass the check.
                    val link_url = routingList?.get(itemId)?.link_url
                    val allLink = when{
                        link_url == null -> {
                            "https://www.home.example/"
                        }
                        link_url.startsWith("http") -> {
                            link_url
                        }
                        else -> "https://www.home.example/"
                    }
                    H5HasRefreshFragment(allLink)
                }
            }
            // New fragments are added to the activity's main_fragment_lay container, tagged so
            // later switches can find them.
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.main_fragment_lay, currentFragment!!, "" + tabarId)
                .commitAllowingStateLoss()
        } else {
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .show(currentFragment!!)
                .commitAllowingStateLoss()
        }
        myTabarId = tabarId
        // 收藏刷新
        if (tabarId == 8) {
            // Posted every time the favorites tab is shown, so subscribers refresh their follow
            // counts.
            EventBus.getDefault().post(FollowCountBean())
        }
    }

    /** 统一添加广告 */
    private fun toShowAd(tabarId: Int) {
        // Both ad calls are keyed by tabbar id, not by menu position.
        AdManager.getInstance().showAd(tabarId)
        AdManager.getInstance().showNavAd(tabarId)
    }

    override fun processMessage(message: Message) {
        // Messages reach only the visible fragment, and only if it is a BaseFragment.
        if (currentFragment is BaseFragment<*>) {
            (currentFragment as BaseFragment<*>).processMessage(message)
        }
    }

    fun toLogin() {
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Mirrors the registration in onCreate so EventBus no longer holds this fragment.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换到指定tab的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FocusTurnEvent) {
        // The event's index is read as a tabbar id, not a menu position.
        toItem(event.index)
    }


    /**
     * Channel-edit results go only to the fragment now shown. Home results need a BaseFragment,
     * course results need a CourseViewPagerFragment, and otherwise they are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == MyChannelImpl.HOME_CHANNEL_RESPONSE) {
            try {
                if (intent != null) {
                    val channelItemsData = intent.getStringExtra("data")
                    val currentItemName = intent.getStringExtra("current")
                    if (currentFragment is BaseFragment<*>) {
                        (currentFragment as BaseFragment<*>).refreshChannelSort(
                            channelItemsData, currentItemName
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (resultCode == MyChannelImpl.COURSE_CHANNEL_RESPONSE) {
            try {
                if (intent != null) {
                    val channelItemsData = intent.getStringExtra("data")
                    val currentItemName = intent.getStringExtra("current")
                    val temporaryAddItem = intent.getStringExtra("temporaryAddItem")
                    if (currentFragment is CourseViewPagerFragment) {
                        (currentFragment as CourseViewPagerFragment).refreshChannelSort(
                            channelItemsData,
                            currentItemName,
                            temporaryAddItem
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun toItem(tarbarId: Int) {
        routingList.also {
            if (!it.isNullOrEmpty()) {
                // Setting selectedItemId fires the selection listener, which calls
                // replaceFragment. An unknown tabbar id selects position 0.
                navView!!.selectedItemId = getItemId(tarbarId)
            }
        }
    }

    /**
     * @param oneTab 外面tab
     * @param twoTab 里面tab
     */
    fun toCollonItem(oneTab: Int, twoTab: Int) {
        routingList.also {
            if (!it.isNullOrEmpty()) {
                // Selects the favorites tab (tabbar id 8). If it is not in the list, getItemId
                // returns 0 and the first tab is selected.
                navView!!.selectedItemId = getItemId(
                    8
                )
                // The fragment transaction commits asynchronously, so the inner tabs are set 300
                // ms later. They are set only if the fragment shown then is a CollectionFragment.
                navView!!.postDelayed({
                    if (currentFragment is CollectionFragment) {
                        (currentFragment as CollectionFragment).setTab(oneTab, twoTab)
                    }
                }, 300)
            }
        }
    }
}
