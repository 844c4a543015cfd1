/*
 * Shows a date strip of day tabs over a ViewPager, with one ProAllitemFragment page per day.
 * addTabs builds five days: two before today, today and two after. Each day is a GameTimeBean in
 * timeList, which stays index-aligned with fragmentList and tabs. Tab text is drawn by hand with
 * setTabNoChose and setTabChose, because the titles handed to the tab layout are only "-"
 * placeholders. Picking a date in the calendar dialog either jumps to an existing tab or splices
 * one extra day onto either end. Page scrolls, EventBus refresh events and font changes all
 * restyle the tabs from timeList.
 */
package com.evratro.garlarel.ui.game.home.pro

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean
import com.garlarel.lib.bean.game.TimeCorrection
import com.garlarel.lib.bean.game.football.GameCountBean
import com.garlarel.lib.bean.game.football.GamePushEventBean
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment
import com.evratro.garlarel.ui.game.home.bean.GameTimeBean
import com.evratro.garlarel.ui.game.home.bk.basketball.calendar.SelectDateDialog
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragment
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import skin.support.content.res.SkinCompatResources
import skin.support.flycotablayout.widget.SkinSlidingTabLayout

class ProAllFragment : FootItemBaseFragment<BaseNullKtPresenter>() {

    /**
     * Index of the tab styled as chosen before the latest scroll, so onPageScrollStateChanged can
     * restore its plain style.
     */
    private var lastIndex = 0
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Placeholder titles, one per timeList entry; only the count matters, because the visible text
     * is written by setTabNoChose and setTabChose.
     */
    val tabs: MutableList<String> = java.util.ArrayList()
    /**
     * Day pages in the same order as timeList; every add or remove on one list is mirrored on the
     * other, and on tabs.
     */
    val fragmentList: MutableList<Fragment> = java.util.ArrayList()
    /**
     * Days shown as tabs, sorted by name; an index here is also the tab index and the page index.
     */
    val timeList: MutableList<GameTimeBean> = ArrayList()
    /**
     * Names of the five days built by addTabs, used as the original bounds when deciding where a
     * picked date goes.
     */
    val timeListTemp: MutableList<String> = ArrayList()
    /**
     * Starts at 2 so that it matches the middle tab that addTabs selects; onPageSelected updates
     * it later.
     */
    var currentIndex = 2
    /**
     * This hook, like the other empty overrides, does nothing here; only processMessage,
     * refreshFont and reportFribase do work in this fragment.
     */
    override fun getData() {
    }

    override fun reloadDB() {
    }

    override fun refreshCountText(event: GameCountBean?) {

    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_all_game

    }

    /**
     * Wires the date button to the calendar dialog, then builds the initial five tabs; addTabs
     * calls requireView(), so the view must already be attached.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        requireView()!!.findViewById<TextView>(R.id.tvTime).setOnClickListener {
            //获取当前选中的日期
            val tabValue = timeList[currentIndex]

            //显示日历列表
            val selectDateDialog = SelectDateDialog(applicationContext,
                TimeUtils.dateToStampLong2(tabValue.name),
                object : SelectDateDialog.SelectDateListener {
                    // Called with the date picked in the dialog; a day already in timeList is only
                    // selected, while a new day is inserted at the front or the end.
                    override fun backDate(localDate: LocalDate) {

                        // Built fresh so that its name can be compared with the names of existing
                        // tabs; it is replaced by the existing bean if one matches.
                        var gameTimeBean = getGameTimeBean(localDate.toDate().time)

                        var isDo = false
                        timeList?.let {


                            // Every tab is reset to the plain style first, so that at most the
                            // matched tab ends up shown as chosen.
                            for (i in 0..(it.size - 1)) {

                                val gameTime = it.get(i)
                                //每次都需要
                                setTabNoChose(i)

                                // Matching is by the name string alone, so two beans for the same
                                // day match even when their times differ.
                                if (gameTime.name.equals(gameTimeBean.name)) {
                                    //1:找到当前选择的了
                                    gameTimeBean = gameTime



                                    requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).run {
                                        setCurrentTab(i)

                                        //状态设置
                                        setTabChose(i)
                                        isDo = true
                                    }

                                }

                            }
                        }

                        // No tab has this day. A name before the first original name is inserted
                        // at index 0; any other name is inserted at index 5. Names are compared as
                        // strings.
                        if (!isDo) {
                            //2:没有的时候，替换
                            if (gameTimeBean.name < timeListTemp[0]) {

                                //更新集合


                                if (timeList.size > 5) {

                                    //更新集合删除时会判断
                                    if (timeList.get(timeList.size - 1).name > timeListTemp[timeListTemp.size - 1]) {
                                        //最后一个元素的时间大于老的最后一个元素，删除第6个元素
                                        timeList.removeAt(5)
                                        // fragmentList and tabs are trimmed at the same index as
                                        // timeList so that the three lists stay aligned.
                                        fragmentList.removeAt(5)
                                        tabs.removeAt(5)

                                    } else {

                                        //否则删除第1个元素

                                        timeList.removeAt(0)
                                        // Example: after an earlier day was inserted at the front,
                                        // the last name equals the original last, so index 0 (the
                                        // earlier extra day) is dropped here. The list goes back
                                        // to five entries before the new front entry is added.
                                        fragmentList.removeAt(0)
                                        tabs.removeAt(0)
                                    }
                                }

                                //集合添加
                                timeList.add(0, gameTimeBean)

                                //移动前加入Fragment
                                //集合添加
                                fragmentList?.add(0, ProAllitemFragment(timeList!!.get(0).name))

                                // The placeholder is appended rather than inserted, which is fine
                                // because all tabs hold the same "-" title.
                                tabs!!.add("-")

                                //刷新适配器
                                val viewpager = requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager)
                                // The adapter must learn of the new page before setViewPager
                                // rebuilds the tab titles from the resized tabs array.
                                viewpager.adapter?.notifyDataSetChanged()

                                // Re-binding recreates the tab views, so every tab's styled text
                                // must be drawn again afterwards.
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).setViewPager(
                                    requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager),
                                    tabs!!.toTypedArray()
                                )
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout)
                                    .notifyDataSetChanged()
                                //表头
                                timeList?.let {

                                    for (i in 0..(it.size - 1)) {
                                        // Draws all tabs in the plain style before the new front
                                        // tab is marked as chosen.
                                        setTabNoChose(i)
                                    }
                                }

                                //当前固定
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).run {
                                    // The inserted day is at index 0 here, so that tab is
                                    // selected.
                                    setCurrentTab(0)
                                    //状态设置
                                    setTabChose(0)
                                }

                            } else {

                                //更新集合

                                if (timeList.size > 5) {

                                    //更新集合删除时会判断

                                    if (timeList.get(timeList.size - 1).name > timeListTemp[timeListTemp.size - 1]) {
                                        //最后一个元素的时间大于老的最后一个元素，删除第6个元素
                                        timeList.removeAt(5)
                                        // Example: after an extra day was appended at the end, its
                                        // name is greater than the original last name, so index 5
                                        // (that extra day) is removed. The list goes back to five
                                        // entries before the new day is added.
                                        fragmentList.removeAt(5)
                                        tabs.removeAt(5)

                                    } else {

                                        //否则删除第1个元素

                                        timeList.removeAt(0)
                                        // fragmentList and tabs are trimmed at the same index as
                                        // timeList so that the three lists stay aligned.
                                        fragmentList.removeAt(0)
                                        tabs.removeAt(0)
                                    }


                                }

                                //集合添加
                                timeList.add(5, gameTimeBean)

                                //移动前加入Fragment

                                //集合添加
                                fragmentList?.add(
                                    5,
                                    ProAllitemFragment(timeList!!.get(timeList!!.size - 1).name)
                                )

                                // The placeholder is appended so that tabs keeps one entry per
                                // page.
                                tabs!!.add("-")

                                //刷新适配器
                                val viewpager = requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager)
                                // The adapter must learn of the new page before setViewPager
                                // rebuilds the tab titles from the resized tabs array.
                                viewpager.adapter?.notifyDataSetChanged()

                                // Re-binding recreates the tab views, so every tab's styled text
                                // must be drawn again afterwards.
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).setViewPager(
                                    requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager),
                                    tabs!!.toTypedArray()
                                )
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout)
                                    .notifyDataSetChanged()
                                //表头
                                timeList?.let {

                                    for (i in 0..(it.size - 1)) {
                                        // Draws all tabs in the plain style before the new last
                                        // tab is marked as chosen.
                                        setTabNoChose(i)
                                    }
                                }

                                //当前固定
                                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).run {
                                    // After trimming, the list has five entries and add(5, …)
                                    // appends, so the new day is the last tab.
                                    setCurrentTab(timeList.size - 1)
                                    //状态设置
                                    setTabChose(timeList.size - 1)

                                }

                            }
                        }

                    }

                })

            // The dialog is shown on the child fragment manager, so its lifetime is tied to this
            // fragment.
            selectDateDialog!!.show(childFragmentManager, "AgreementDialog")
        }

        //加载数据列表
        addTabs(null)
        return contentView

    }

    /**
     * The millisecond timestamp is divided by 1000 because each TimeUtils helper here takes
     * seconds. For today the display name becomes the localized "MT_Date_Today" text, with a
     * fallback of 今天.
     */
    fun getGameTimeBean(mills: Long): GameTimeBean {

        val gameTimeBean = GameTimeBean()
        gameTimeBean.showName = TimeUtils2.getMMDD(mills / 1000)
        gameTimeBean.name = TimeUtils.getyyyy_MM_dds(mills / 1000)
        gameTimeBean.value = TimeUtils.getWeek(mills / 1000)
        gameTimeBean.time = mills

        // The !! throws if isToday returns null.
        val isToady = TimeUtils2.isToday(mills / 1000)!!
        //判断是否为今天
        if (isToady) {

            gameTimeBean.showName = LgTools.getString("MT_Date_Today", "今天")
        }
        return gameTimeBean

    }

    /**
     * Clears all four lists and rebuilds them, so calling this again does not duplicate tabs or
     * pages.
     */
    private fun addTabs(preDto: GameTimeBean?) {

        tabs.clear()
        fragmentList.clear()
        timeList.clear()
        timeListTemp.clear()

        //前两天
        for (i in 1..2) {
            val date = TimeUtils.getDateBefore(Date(), i)


            val gameTimeBean = getGameTimeBean(date.time)

            timeList.add(gameTimeBean)
        }

        //今日
        val gameTimeBean = getGameTimeBean(Date().time)
        timeList.add(gameTimeBean)

        //后两天

        for (i in 1..2) {
            val date = TimeUtils.getDateAfter(Date(), i)

            val gameTimeBean = getGameTimeBean(date.time)

            timeList.add(gameTimeBean)
        }


        //tab填充


        if (timeList != null) {
            for (i in 0..(timeList!!.size - 1)) {

                // One placeholder is added per day, giving five.
                tabs.add("-")
            }
        }
        if(timeList.size>1){
            // The days are added as before, today, after, so sorting by name puts them in order by
            // name before the pages are created.
            timeList.sortBy {
                it.name
            }
        }

        //添加集合
        addFragment()
        requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).setViewPager(
            requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager),
            tabs!!.toTypedArray()
        )
        // This must run after setViewPager, so that the title views exist before setTabNoChose
        // fetches them by index.
        requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).notifyDataSetChanged()
        //表头
        timeList?.let {

            for (i in 0..(it.size - 1)) {
                setTabNoChose(i)
                // Takes a snapshot of the five original names, which the date picker later uses as
                // the original first and last bounds.
                timeListTemp.add(timeList?.get(i)!!.name)
            }
        }

        //当前固定
        requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).run {
            // Index 2 is the middle of the five tabs, which is the same start value as
            // currentIndex.
            setCurrentTab(2)
            //状态设置
            setTabChose(2)
        }

    }

    /**
     * Reports the time on this list only while MainActivity.isGameFragment is true; the bundle key
     * is the same as the event name.
     */
    override fun reportFribase(time: Long) {
        //不是当前Fragment不报告
        if (!MainActivity.isGameFragment) {
            return
        }
        val bundle = Bundle()
        bundle.putLong("FootballList_All_AccessDuration", time)
        FireBaseTools.getInstance().report("FootballList_All_AccessDuration", bundle)

    }

    /**
     * Creates one page per timeList entry, in the same order, and attaches the adapter and
     * listeners to the pager.
     */
    private fun addFragment() {

        timeList?.let {

            for (i in 0..(it.size - 1)) {
                fragmentList?.add(ProAllitemFragment(it.get(i).name))
            }
        }
        viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, fragmentList, true)
        requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager).adapter = viewPagerAdapter
        requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager).pageMargin = 20
        // A limit of 5 keeps the pages near the current one alive, so with five or six days the
        // neighbouring days are not rebuilt while swiping.
        requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager).offscreenPageLimit = 5
        requireView()!!.findViewById<ViewPager>(R.id.pro_all_viewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                LogUtil.i(TAG, "onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                // Only stores the index; the tab restyling happens in onPageScrollStateChanged.
                currentIndex = position
            }

            // Runs on each scroll state change: the previous tab is drawn plain, then the current
            // tab is drawn as chosen.
            override fun onPageScrollStateChanged(state: Int) {
                //记得设置新的tab
                //获取上一次的tab
                setTabNoChose(lastIndex)
                lastIndex = currentIndex

                setTabChose(currentIndex)


                // State 0 is ViewPager.SCROLL_STATE_IDLE. The event name is 1-based, so index 2
                // reports "FootballList_All_day3".
                if(state==0){
                    //不会管是左滑还是右滑都会报数
                    val eventName = "FootballList_All_day" + (currentIndex + 1)
                    FireBaseTools.getInstance().report(eventName)
                }

            }

        })
    }

    /**
     * Empties the title view and allows two lines, so each style method starts from blank text
     * before appending its two spans.
     */
    fun getTabTextview(i: Int): TextView {
        val tabTextview = requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).getTitleView(i)
        tabTextview.text = ""
        tabTextview.setMaxLines(2)
        return tabTextview
    }


    /**
     * Draws the tab as the day label at 12sp in the skin's title color, a line break, then the
     * weekday text at 10sp in the skin's slogan color.
     */
    fun setTabNoChose(i: Int) {
        //取出选择集
        val tabTextview = getTabTextview(i)


        ViewUtil.appendSpan(
            tabTextview,
            ViewUtil.createSpan(
                timeList[i].showName,
                SkinCompatResources.getColor((requireContext())!!, R.color.text_title_color),
                DisplayUtil.pxtodip(
                    (requireContext())!!,
                    DisplayUtil.sptopx(
                        (requireContext())!!,
                        12f
                    )
                ),
                Color.WHITE, false, null
            )
        )

        //换行
        ViewUtil.appendText(tabTextview, "\n")

        ViewUtil.appendSpan(
            tabTextview,
            ViewUtil.createSpan(
                timeList[i].value,
                SkinCompatResources.getColor((requireContext())!!, R.color.text_slogan_color),
                DisplayUtil.pxtodip(
                    (requireContext())!!,
                    DisplayUtil.sptopx(
                        (requireContext())!!,
                        10f
                    )
                ),
                Color.WHITE, false, null
            )
        )
    }

    /**
     * Uses the same two-line layout as setTabNoChose, but with a fixed green for both lines to
     * mark the chosen tab.
     */
    fun setTabChose(i: Int) {

        //取出选择集
        val tabTextview = getTabTextview(i)


        ViewUtil.appendSpan(
            tabTextview,
            ViewUtil.createSpan(
                timeList[i].showName,
                Color.parseColor("#159F48"),
                DisplayUtil.pxtodip((requireContext())!!, DisplayUtil.sptopx((requireContext())!!, 12f)),
                Color.WHITE, false, null
            )
        )

        //换行
        ViewUtil.appendText(tabTextview, "\n")

        ViewUtil.appendSpan(
            tabTextview,
            ViewUtil.createSpan(
                timeList[i].value,
                Color.parseColor("#159F48"),
                DisplayUtil.pxtodip(
                    (requireContext())!!,
                    DisplayUtil.sptopx((requireContext())!!, 10f)
                ),
                Color.WHITE,
                false,
                null
            )
        )
    }

    /**
     * Forwards each message to every day page; the cast assumes each page is a BaseFragment and
     * throws otherwise.
     */
    override fun processMessage(msg: Message?) {
        fragmentList.forEach {
            (it as BaseFragment<*>).processMessage(msg)
        }
    }

    //笨的办法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshUiBean: RefreshUiBean) {
        // Runs on the main thread, as requested by ThreadMode.MAIN, because it touches the tab
        // views.
        refreshTab()
    }


    override fun refreshFont() {
        refreshTab()
    }

    /**
     * Rebuilds each bean from its stored time, so the today label and localized text are evaluated
     * again, then redraws the styles and reselects currentIndex.
     */
    fun refreshTab(){
        // The try covers only scheduling the task; an exception thrown later inside the delayed
        // task is not caught here.
        try {
            //延迟刷新表头
            requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).postDelayed({
                // The fragment can lose its view or be detached during the 1500 ms delay, so the
                // task stops early in that case.
                if (view == null || !isAdded) return@postDelayed

                timeList?.let {
                    for (i in 0..(it.size - 1)) {
                        timeList!![i] = getGameTimeBean(timeList!![i].time)
                        setTabNoChose(i)
                    }
                }
                //其它状态效验
                setTabChose(currentIndex)
                //状态设置
                requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.all_pro_tablayout).run {
                    setCurrentTab(currentIndex)
                }
            },1500)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun eventFilterRefreshData() {
    }

    override fun eventRefreshData() {
    }

    override fun eventRefreshData1007() {
    }

    override fun eventRefreshUI1007() {
    }

    override fun evnetRefreshAttentionItem(nowBean: ScoreAttentionRefreshBean?) {
    }

    override fun upDataRefresh(event: RefreshDataEvent?) {
    }

    override fun socketPushRefreshNowBean(gamePushEventBean: GamePushEventBean) {
    }

    override fun timeCorrection(tc: TimeCorrection?) {
    }
}
