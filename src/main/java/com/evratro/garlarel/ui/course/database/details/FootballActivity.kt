/*
 * Shows one football tournament's detail screen. It has a header (tournament image and name) that
 * slides into the top bar as the header collapses, a season picker, four tab pages and a favourite
 * toggle. initData reads the tournament id, restores the favourite flag from the local filtering
 * table, builds the header, wires the collapse animation and requests the season list. setRound
 * receives the seasons, picks the first one and only then builds the tabs. The header animation
 * stays off until caculateXy has measured the laid-out views, and analytics events are sent
 * through FireBaseTools throughout.
 */
package com.evratro.garlarel.ui.course.database.details

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.db.greendao.FilteringBeanDbDao
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.CastrolFragment
import com.evratro.garlarel.ui.course.rank.CourseBaseFragment
import com.evratro.garlarel.ui.course.rank.CourseFragment
import com.evratro.garlarel.ui.course.rank.PointsKnockoutFragment
import com.evratro.garlarel.ui.course.rank.TeamFragment
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.view.JumpToFavView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper
import com.evratro.garlarel.view.wheelview.WheeLviewDialog
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * Serves as the contract's View and as an AppBarLayout offset listener; the header animation
 * itself is driven by the QMUICollapsingTopBarLayout listener registered in initData.
 */
class FootballActivity : BaseActivity<BaseketballPresenter>(), BaseketBallContract.View, AppBarLayout.OnOffsetChangedListener {
    /**
     * Sends the given time as a Long, using the same string both as the event name and as the
     * bundle key.
     */
    override fun reportFribase(time: Long) {
        var bundle = Bundle()
        bundle.putLong("Database_Football_AccessDuration",time)
        FireBaseTools.getInstance().report("Database_Football_AccessDuration",bundle)
    }

    override fun setStatusBarColor() {
        // Makes the status bar translucent, so initTop pushes the top bar down by the status bar
        // height.
        StatusBarUtil.setTranslucent(this, 112);
    }

    /**
     * Season-specific id copied from the selected CourseCountBean in setRound and in the season
     * picker.
     */
    var supp_id = 0
    private var startTime = 0L
    /**
     * Set in caculateXy to the right edge of the back button.
     */
    var titleLefted = 0
    var titleW = 0
    var actionTvLefted = 0
    private var mIsImageHidden = false

    /**
     * Cached from getTotalScrollRange on the first offset callback and reused afterwards.
     */
    private var mMaxScrollSize = 0

    /**
     * Collapse amount from 0 to 100, computed in onOffsetChanged; setImgSelet picks the favourite
     * icon from it.
     */
    private var currentScrollPercentage :Int = 0

    /**
     * 主页图标百分比 （折叠）显示的百分比
     */
    private val PERCENTAGE_TO_SHOW_IMAGE = 20

    /**
     * Loaded from the first matching filtering row in initData and flipped by toCollection.
     */
    private var checked = false//是否被收藏
    /**
     * Tournament id from the intent, 0 when the extra is missing.
     */
    private var tid = 0//赛事id
    /**
     * Taken from the first season in setRound and stored with the favourite record.
     */
    private var match_count = 0
    /**
     * Header geometry: "Src" fields hold the expanded positions measured in caculateXy, and the
     * "2" fields hold the target positions inside the top bar; the collapse listener interpolates
     * between them.
     */
    private var topLogo2 = 0
    private var topLogoSrc = 0
    private var topTitle2 = 0
    private var topTitleSrc = 0
    var titleLeftSrc = 0
    private var topTitleLeftSrc = 0
    private var topLogoLeftSrc = 0
    var actionTvLeftSrc = 0
    private var topLogoRightSrc = 0
    private var topLogoRight2 = 0
    private var topTitleLeft2 = 0

    var topTitleBar1 = 0
    var topTitleBar2 = 0
    var topActionTv = 0
    var topTitle = 0

    /**
     * Expanded heights of the header image and name, recorded in caculateXy.
     */
    var topTitleHSrc = 0
    private var topLogoHSrc = 0

    /**
     * Becomes true only after caculateXy finishes without an exception; until then the collapse
     * listener moves nothing.
     */
    private var hasCaculate = false

    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Tab titles; index i must match fragmentList[i] and the analytics branch for page i.
     */
    private val tabs = ArrayList<String>()
    val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Intent extra key that carries the tournament id.
     */
    private val TOURNAMENT_ID = "TOURNAMENT_ID"
    /**
     * The football screen reuses the activity_basketball layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_basketball
    }

    override fun initData(savedInstanceState: Bundle?) {
        FireBaseTools.getInstance().report("Database_Football")
        FireBaseTools.getInstance().report("Database_Football_Top_Point")
        // All later lookups (favourite row, image, name, season request) use this id.
        tid = intent.getIntExtra(TOURNAMENT_ID, 0)

        // The button is created here, before setImgSelet runs, because setImgSelet reads
        // collectBt; setRound makes it visible later.
        collectBt = findViewById<QMUITopBar>(R.id.topbar).addRightImageButton(R.mipmap.icon_shoucang2, R.id.collect)
        try {
            var daoSession = DBMaster.getDaoSession()
            // Looks up the favourite row for this tournament. With no row, checked stays false,
            // and any database exception is only printed so the screen still opens.
            var where = daoSession.filteringBeanDbDao.queryBuilder().where(FilteringBeanDbDao.Properties.Tournament_stage_id.eq(tid))
            var filters = where.list()

            if (filters.size > 0) {
                checked = filters[0].checke
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initTop()
        setImgSelet()


        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).setTitleEnabled(false)
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).setContentScrimColor(resources.getColor(R.color.qmui_s_transparent))
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).setScrimUpdateListener {
        }

        // scrollPercentage runs from 0 (expanded) to 1 (collapsed). The image shrinks from scale 1
        // to 0.5; for example, 0.5 gives scale 0.75. X and Y move linearly from source to target,
        // and subtracting offset cancels the layout's own scroll. With topTitleSrc 300, topTitle2
        // 40 and p 0.5, Y is 170 minus offset.
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).addOnOffsetUpdateListener(object : QMUICollapsingTopBarLayout.OnOffsetUpdateListener {
            override fun onOffsetChanged(layout: QMUICollapsingTopBarLayout?, offset: Int, scrollPercentage: Float) {
                if (hasCaculate) {
                    ViewHelper.setScaleX(findViewById<RoundedImageView>(R.id.teamVCV), 1f - scrollPercentage * 1f / 2)
                    ViewHelper.setScaleY(findViewById<RoundedImageView>(R.id.teamVCV), 1f - scrollPercentage * 1f / 2)
                    ViewHelper.setX(findViewById<RoundedImageView>(R.id.teamVCV), topTitleLeftSrc + (topTitleLeft2 - topTitleLeftSrc) * scrollPercentage)
                    ViewHelper.setY(findViewById<RoundedImageView>(R.id.teamVCV), topTitleSrc + (topTitle2 - topTitleSrc) * (scrollPercentage * 1f) - offset)

                    // The name's X starts at its left edge and shifts by however far its right
                    // edge must travel to reach topLogoRight2.
                    ViewHelper.setX(findViewById<TextView>(R.id.teamNameEnTv), topLogoLeftSrc + (topLogoRight2 - topLogoRightSrc) * (scrollPercentage))
                    ViewHelper.setY(findViewById<TextView>(R.id.teamNameEnTv), topLogoSrc + (topLogo2 - topLogoSrc) * scrollPercentage - offset)

                    // Exact float comparisons: only the fully collapsed and fully expanded ends
                    // set these flags and the 230dp width cap.
                    if (scrollPercentage * 1.0 == 1.0) {//全折叠时
                        isHead = true
                        isEnd = false
                        findViewById<TextView>(R.id.teamNameEnTv)?.maxWidth = dp230
                    } else if (scrollPercentage * 1.0 == 0.0) {//全展开时
                        isEnd = true
                        isHead = false
                        if (titleW > 0) {
                            findViewById<TextView>(R.id.teamNameEnTv)?.maxWidth = dp230
                        }
                    } else {//过渡中
                        isEnd = false
                        isHead = false
                    }
                }
            }

        })

        // Asynchronous request; the seasons arrive later through setRound.
        getTimeAndPoint()

        // Measurement is posted to run after layout, because positions read during initData would
        // still be zero.
        if (!hasCaculate) {
            caculateXy()
        }
    }

    /**
     * Runs once layout is done and records the start and end positions for the header animation.
     * Any exception leaves hasCaculate false, which keeps the animation off.
     */
    private fun caculateXy() {
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).post {

            try {
                if (findViewById<QMUITopBar>(R.id.topbar) == null) {
                    return@post
                }

                // Vertical gap that would centre the name inside the top bar.
                var offsettTopBar = (findViewById<QMUITopBar>(R.id.topbar).height - findViewById<TextView>(R.id.teamNameEnTv).height) / 2

                topTitleBar1 = findViewById<QMUITopBar>(R.id.topbar).top + offsettTopBar
                topTitle = findViewById<TextView>(R.id.teamNameEnTv).top

                actionTvLefted = actionTvLeftSrc + com.evratro.libbaseview.glide.sunfusheng.util.Utils.dp2px(BaseManager.getInstance().context, 10f)
                titleLeftSrc = findViewById<TextView>(R.id.teamNameEnTv).left

                findViewById<ImageButton>(R.id.goback).setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.icon_data_back))
                titleLefted = findViewById<ImageButton>(R.id.goback).right

                topTitleHSrc = findViewById<RoundedImageView>(R.id.teamVCV).height
                topLogoHSrc = findViewById<TextView>(R.id.teamNameEnTv).height

                // Centres the image vertically in the bar. With a bar top of 60, bar height 56 and
                // image height 40, this gives 60 + 8 = 68.
                topTitle2 = findViewById<QMUITopBar>(R.id.topbar).top + ((findViewById<QMUITopBar>(R.id.topbar).height - findViewById<RoundedImageView>(R.id.teamVCV).height) / 2)
                topLogo2 = findViewById<QMUITopBar>(R.id.topbar).top + ((findViewById<QMUITopBar>(R.id.topbar).height - findViewById<TextView>(R.id.teamNameEnTv).height) / 2)


                topTitleSrc = findViewById<RoundedImageView>(R.id.teamVCV).top
                topLogoSrc = findViewById<TextView>(R.id.teamNameEnTv).top

                topTitleLeftSrc = findViewById<RoundedImageView>(R.id.teamVCV).left
                topLogoLeftSrc = findViewById<TextView>(R.id.teamNameEnTv).left
                topLogoRightSrc = findViewById<TextView>(R.id.teamNameEnTv).right
                // Left edge of the centred image-plus-name group. With bar width 1080, image 120,
                // text 300 and dp5 15: 540 - (60 + 300 + 60) / 2 = 330.
                topTitleLeft2 = findViewById<QMUITopBar>(R.id.topbar).width / 2 - (findViewById<RoundedImageView>(R.id.teamVCV).width / 2 + findViewById<TextView>(R.id.teamNameEnTv).width + 4 * dp5) / 2
                // Mirrors the left target, so with the numbers above the right target is 1080 -
                // 330 = 750.
                topLogoRight2 = findViewById<QMUITopBar>(R.id.topbar).width - topTitleLeft2

                hasCaculate = true


            } catch (e: Exception) {
                e?.printStackTrace()
            }
        }
    }

    /**
     * 初始化上面数据
     */
    fun initTop() {
        // Falls back to icon_defual_ballteam while the image loads or when it is unavailable.
        ImageLoaderHelper.loadImageByGlide(findViewById<RoundedImageView>(R.id.teamVCV), DBImageTools.getTournamentImage(tid), R.mipmap.icon_defual_ballteam, null)
        findViewById<TextView>(R.id.teamNameEnTv).text = DBTournamentTools.getTournaments(tid).tournament_name
        var mStatusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this@FootballActivity)
        (findViewById<QMUITopBar>(R.id.topbar)!!.layoutParams as FrameLayout.LayoutParams).topMargin = mStatusBarHeight
        findViewById<QMUITopBar>(R.id.topbar)?.setTitle("")
        // The button gets the R.id.goback id so that the click handler below and caculateXy can
        // find it.
        findViewById<QMUITopBar>(R.id.topbar)?.addLeftImageButton(R.mipmap.icon_data_back, R.id.goback)
        findViewById<QMUITopBar>(R.id.topbar)?.titleView?.setTextColor(SkinCompatResources.getColor(this@FootballActivity, ResourcesUtil.getResource(this@FootballActivity, R.color.text_title_color)))

        findViewById<View>(R.id.goback).setOnClickListener { onBackPressed() }
        //  上层的背景色
        val drawable = SkinCompatResources.getDrawable(this@FootballActivity, R.color.white)
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).setContentScrim(drawable)
    }

    /**
     * Builds the four pages and their listeners; setRound calls it after the season state is
     * filled in. Titles come from LgTools, with the given fallbacks.
     */
    fun initTab() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList, true)
        tabs.add(LgTools.getString("DataBank_Rank", "排名"))
        tabs.add(LgTools.getString("DataBank_Schedule", "赛程"))
        tabs.add(LgTools.getString("DataBank_PlayerRank", "球员榜"))
        tabs.add(LgTools.getString("DataBank_TeamRank", "球队榜"))
        fragmentList.add(PointsKnockoutFragment())
        fragmentList.add(CourseFragment())
        fragmentList.add(CastrolFragment())
        fragmentList.add(TeamFragment())

        findViewById<ViewPager>(R.id.content_vp).adapter = viewPagerAdapter
        findViewById<SlidingTabLayout>(R.id.ballgame_top_tabs).setViewPager(findViewById<ViewPager>(R.id.content_vp), tabs.toTypedArray())

        viewPagerAdapter?.notifyDataSetChanged()
        findViewById<SlidingTabLayout>(R.id.ballgame_top_tabs).notifyDataSetChanged()

        findViewById<ViewPager>(R.id.content_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.d(TAG, "onPageScrollStateChanged: ")
                // State 0 means the pager has settled; this reports one event for the page stored
                // by onPageSelected (0 rank, 1 schedule, 2 player rank, 3 or more team rank).
                if (state == 0) {
                    if (curcentPosition == 0) {
                        //足球 排名
                        FireBaseTools.getInstance().report("Database_Football_Top_Point")
                    } else if (curcentPosition == 1) {
                        //足球 赛程
                        FireBaseTools.getInstance().report("Database_Football_Schedule")//数据库赛程
                    } else if (curcentPosition == 2) {
                        //足球 球员排名
                        FireBaseTools.getInstance().report("Database_Football_Top_Player")
                    } else {
                        //足球排名榜
                        FireBaseTools.getInstance().report("Database_Football_Top_Team")
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                curcentPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        // Season picker. With no seasons it shows a toast. Otherwise the dialog opens on the last
        // chosen index; picking a season updates the shared season fields and makes every page
        // refetch. CourseFragment refreshes its text first, and every other page is cast to
        // CourseBaseFragment.
        findViewById<TextView>(R.id.cousre_time_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    FireBaseTools.getInstance().report("Database_Football_Season_selection")
                    if (times.size > 0) {
                        var dialog = WheeLviewDialog(getContext(), times, object : WheeLviewDialog.WheeLviewOperationImp {
                                override fun item(item: Int) {
                                    choseItem = item
                                    currentTime = times[item]
                                    findViewById<TextView>(R.id.cousre_time_tv).text = currentTime
                                    points.clear()
                                    // A season with null num leaves points empty.
                                    points.addAll(timeList[item].num ?: emptyList())
                                    supp_id = timeList[item].supp_id
                                    current = timeList[item].current
                                    if (fragmentList != null) {
                                        fragmentList.forEach {
                                            if (it is CourseFragment) {
                                                it.setCurrentText()
                                                it.getData()
                                            } else {
                                                (it as CourseBaseFragment<*>).getData()
                                            }
                                        }
                                    }
                                }
                            }
                        )
                        dialog.setChoseItem(choseItem)
                        dialog.show()
                    } else {
                        Toast.makeText(this@FootballActivity, LgTools.getString("MT_NoData", "暂无数据"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Each tap reports an event and toggles the favourite.
        collectBt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                FireBaseTools.getInstance().report("Database_Football_Fav")
                toCollection()
            }
        })
    }

    /**
     * Replaces the season list, builds the year labels and defaults to index 0 (points, current,
     * match_count, supp_id and the label). currentTime is not set here, only in the picker. With
     * null or empty input the lists stay empty, the tabs are still built and the picker shows its
     * no-data toast.
     */
    override fun setRound(roundi: MutableList<CourseCountBean>?) {
        try {
            timeList.clear()
            if (roundi != null) {
                timeList.addAll(roundi)
            }

            times.clear()
            var roundsize = timeList.size
            for (index in 0 until roundsize) {
                var time = timeList[index].year
                times.add(time)
            }
            if (times.size > 0) {
                points.clear()
                points.addAll(timeList[0].num ?: emptyList())
                current = timeList[0].current
                match_count = timeList[0].match_count
                findViewById<TextView>(R.id.cousre_time_tv).text = times[0]
                supp_id = timeList[0].supp_id
            }
            initTab()
            collectBt?.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showDialog() {
        showProgress("")
    }

    override fun hideDialog() {
        hideProgress()
    }

    /**
     * Read-only view of the tournament id.
     */
    val cmp_id: Int
        get() = tid

    /**
     * Shared season state: timeList holds the beans, times their year labels, points the num list
     * of the selected season, and choseItem the index picked in the dialog.
     */
    val timeList = ArrayList<CourseCountBean>()
    val times = ArrayList<String>()
    val points = ArrayList<String>()
    var choseItem = 0

    /**
     * Stays "19" until a season is picked in the dialog.
     */
    var currentTime = "19"
    var current = ""

    /**
     * Sends {"cmp_id": tid, "sport_type": 1} as JSON through the presenter; gson comes from the
     * base class.
     */
    fun getTimeAndPoint() {
        val params = HashMap<String, Any>()
        params["cmp_id"] = tid
        params["sport_type"] = 1
        presenter.getHowManyTimes(gson.toJson(params))
    }

    /**
     * Flips the flag and redraws the icon right away. It then writes a FilteringBean of type 1
     * with the new state and match_count, posts an empty FilteringBean event, and only when the
     * tournament is now a favourite posts Jump2FavEvent(1, 0).
     */
    private fun toCollection() {
        checked = !checked
        setImgSelet()
        var bean = FilteringBean()
        bean.tournament_stage_id = tid
        bean.is_checked = checked
        bean.type = 1
        bean.match_count = match_count
        DBFilteringTools.insetFilteringBeanCollectionDb(bean)
        EventBus.getDefault().post(FilteringBean())
        if (checked) {
            EventBus.getDefault().post(JumpToFavView.Jump2FavEvent(1.toInt(), 0))
        }
    }


    /**
     * Integer percentage: |verticalOffset| * 100 / total range. For example, an offset of -150
     * with a range of 300 gives 50. Crossing 20 toggles mIsImageHidden, and the favourite icon is
     * then re-evaluated.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange()
        currentScrollPercentage = (Math.abs(verticalOffset)) * 100 / mMaxScrollSize

        if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
            if (!mIsImageHidden) {
                mIsImageHidden = true
            }
        }

        if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
            if (mIsImageHidden) {
                mIsImageHidden = false
            }
        }

        setImgSelet()

        LogUtil.i(TAG, "onOffsetChangedhdyip: $currentScrollPercentage")
    }


    /**
     * Current pager page, set in onPageSelected and read when the pager settles.
     */
    private var curcentPosition = 0
    /**
     * At exactly 100 it shows the collapsed icon, at 70 or below the expanded one, and the
     * selected icon wins in both cases when checked. Between 71 and 99 the icon is left as it was.
     */
    private fun setImgSelet() {
        //收藏按钮

        if (currentScrollPercentage == 100) {
            collectBt?.setImageDrawable(SkinCompatResources.getDrawable(this, R.mipmap.icon_data_sc2))
            if (checked) {
                collectBt?.setImageDrawable(SkinCompatResources.getDrawable(this, R.mipmap.icon_shoucang_selected))
            }
        } else if (currentScrollPercentage <= 70) {
            collectBt?.setImageDrawable(SkinCompatResources.getDrawable(this, R.mipmap.icon_data_sc))
            if (checked) {
                collectBt?.setImageDrawable(SkinCompatResources.getDrawable(this, R.mipmap.icon_shoucang_selected))
            }
        }
    }

    /**
     * Pixel sizes computed once at construction from the BaseManager context; dp5 sets the group
     * spacing in caculateXy, and dp230 caps the name width.
     */
    var dp5: Int = Utils.dipToPx(BaseManager.getInstance().context, 5f)
    var dp230 = com.evratro.libbaseview.glide.sunfusheng.util.Utils.dp2px(BaseManager.getInstance().context, 230f)

    private var isHead = false
    private var isTop = false
    private var isBottom = false
    private var isUp = false
    private var isEnd = true
    /**
     * Top-bar favourite button created in initData; calls through ?. are skipped while it is still
     * null.
     */
    var collectBt: QMUIAlphaImageButton? = null

    /******************************请求*************************/

    override fun showSuccess(code: Int, message: String?) {

    }

    override fun onFailt(code: Int, message: String?) {
    }
}
