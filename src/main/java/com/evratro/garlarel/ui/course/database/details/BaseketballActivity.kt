/*
 * Shows one basketball tournament's database page. It has a collapsing header whose logo and name
 * slide into the top bar, a season picker, four tabbed fragments and a favourite button. initData
 * reads the tournament id and stored favourite state, builds the top bar and registers a
 * header-offset listener. That listener only animates after caculateXy has measured start and end
 * positions. It then asks the presenter for seasons; setRound stores them, selects the first and
 * builds the tabs. Picking another season rewrites supp_id, current and points and makes every
 * fragment reload. The scroll percentage and the favourite flag together decide which icon the
 * favourite button shows.
 */
package com.evratro.garlarel.ui.course.database.details

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.db.DBMaster
import com.garlarel.lib.db.game.collection.FilteringBeanDb
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTournamentTools
import com.garlarel.lib.db.greendao.DaoSession
import com.garlarel.lib.db.greendao.FilteringBeanDbDao
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.coursebk.basketball.CourseBaseFragmentBk
import com.evratro.garlarel.ui.coursebk.basketball.fragment.CastrolFragmentBk
import com.evratro.garlarel.ui.coursebk.basketball.fragment.PointsKnockoutFragmentBk
import com.evratro.garlarel.ui.coursebk.basketball.fragment.TeamFragmentBk
import com.evratro.garlarel.view.JumpToFavView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper
import com.evratro.garlarel.view.wheelview.WheeLviewDialog
import com.evratro.moduledatabase.rank.basketball.fragment.CourseFragmentBk
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_basketball.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder

import skin.support.content.res.SkinCompatResources

/**
 * Two scroll listeners run side by side: the QMUI offset listener set in initData moves the logo
 * and name, and this class's AppBarLayout callback tracks the scroll percentage that drives the
 * favourite icon.
 */
class BaseketballActivity : BaseActivity<BaseketballPresenter>(), BaseketBallContract.View,
    AppBarLayout.OnOffsetChangedListener {


    /**
     * tabs and fragmentList are parallel lists filled in initTab, so tab title i labels fragment
     * i.
     */
    private val tabs = ArrayList<String>()
    private val fragmentList = mutableListOf<Fragment>()


    private var viewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Read-only alias of tid; getTimeAndPoint sends it under the "cmp_id" key.
     */
    val cmp_id: Int
        get() = tid

    /**
     * Intent extra key for the tournament id; a missing extra leaves tid at 0.
     */
    private val TOURNAMENT_ID = "TOURNAMENT_ID"


    /**
     * Id of the selected season, readable from outside but written only by setRound (first season)
     * and by a wheel-dialog pick.
     */
    var supp_id: Int = 0
        private set


    /**
     * 赛事Id
     */
    private var tid: Int = 0

    /**
     * 赛季信息
     */
    private val timeList: MutableList<CourseCountBean> = mutableListOf()

    /**
     * 赛季信息文字版
     */
    private val times: MutableList<String> = mutableListOf()
    /**
     * Index of the selected season in both times and timeList; passed to the wheel dialog so it
     * opens on the current choice.
     */
    private var choseItem = 0
    /**
     * 第几轮文字
     */
    val points: MutableList<String> = mutableListOf()
    private var currentTime = "20"
    /**
     * The current field of the selected season, taken from the same timeList entry as supp_id.
     */
    var current = ""
        private set

    /**
     * Created in initData before any season data arrives, and made visible in setRound.
     */
    var collectBt: QMUIAlphaImageButton? = null


    /**
     * Favourite state: loaded from the database in initData, flipped by toCollection, and read by
     * setImgSelet to choose the selected icon.
     */
    private var checked: Boolean = false
    var titleW: Int = 0
    /**
     * Match count of the first season, copied into the favourite record saved by toCollection.
     */
    private var match_count: Int = 0


    /**
     * Makes the status bar translucent with alpha 112; initTop pushes the top bar down by the
     * status-bar height so it is not drawn beneath it.
     */
    override fun setStatusBarColor() {
        StatusBarUtil.setTranslucent(this, 112)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_basketball
    }

    /**
     * tid must be read first, because the favourite query, initTop and getTimeAndPoint all depend
     * on it.
     */
    override fun initData(savedInstanceState: Bundle?) {

        FireBaseTools.getInstance().report("Database_Baskball")
        FireBaseTools.getInstance().report("Database_Baskball_Top_Point")

        tid = intent.getIntExtra(TOURNAMENT_ID, 0)


        // The button must exist before setImgSelet runs below, otherwise the icon update does
        // nothing.
        collectBt = topbar.addRightImageButton(R.mipmap.icon_shoucang2, R.id.collect)

        //是否收藏
        try {
            // Looks up favourite rows whose stage id equals tid; only the first row's checke flag
            // is used.
            val daoSession: DaoSession = DBMaster.getDaoSession()
            val builder: QueryBuilder<FilteringBeanDb> = daoSession.getFilteringBeanDbDao().queryBuilder()
                .where(FilteringBeanDbDao.Properties.Tournament_stage_id.eq(tid))
            val list: List<FilteringBeanDb> = builder.list()
            // With no row, or if the query throws, checked stays false and the button starts
            // unselected.
            if (list.size > 0) {
                checked = list[0].checke;
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initTop()

        setImgSelet()

        // Hides the built-in collapsing title and uses a transparent scrim, so only the moved logo
        // and name views show the title.
        collapsing_topbar_layout!!.setTitleEnabled(false)
        collapsing_topbar_layout!!.setContentScrimColor(resources.getColor(R.color.qmui_s_transparent))
        collapsing_topbar_layout!!.setScrimUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                LogUtil.i(TAG, "scrim: " + animation.getAnimatedValue())
            }
        })

        // Interpolates each view between its measured start (fraction 0) and end (fraction 1)
        // positions; nothing moves until caculateXy has set hasCaculate.
        collapsing_topbar_layout!!.addOnOffsetUpdateListener(object : QMUICollapsingTopBarLayout.OnOffsetUpdateListener {
            override fun onOffsetChanged(layout: QMUICollapsingTopBarLayout?, offset: Int, fraction: Float) {

                if (hasCaculate) {
                    val magicalFaction = fraction
                    // Scale falls from 1.0 at fraction 0 to 0.5 at fraction 1; for example
                    // fraction 0.4 gives 0.5 + 0.6 × 0.5 = 0.8.
                    val scaleFaction = 0.5f + (1 - magicalFaction) * 0.5f

                    ViewHelper.setScaleX(teamVCV, scaleFaction)
                    ViewHelper.setScaleY(teamVCV, scaleFaction)

                    ViewHelper.setX(
                        teamVCV,
                        topTitleLeftSrc + (topTitleLeft2 - topTitleLeftSrc) * fraction
                    )
                    // Subtracting offset cancels the layout's own scroll, so the view ends at the
                    // absolute target row rather than moving with the scrolled content.
                    ViewHelper.setY(
                        teamVCV,
                        topTitleSrc + (topTitle2 - topTitleSrc) * fraction - offset
                    )
                    // The left edge moves by the change in the right edge (topLogoRight2 −
                    // topLogoRightSrc); if the right edge goes from 300 to 900, then at fraction
                    // 0.5 the left edge shifts by 300.
                    ViewHelper.setX(
                        teamNameEnTv,
                        topLogoLeftSrc + (topLogoRight2 - topLogoRightSrc) * fraction
                    )
                    ViewHelper.setY(
                        teamNameEnTv,
                        topLogoSrc + (topLogo2 - topLogoSrc) * fraction - offset
                    )

                    // Exact float comparisons, so the head/end flags change only at the two
                    // endpoints, and every fraction in between clears both.
                    if (fraction.toDouble() == 1.0) {
                        isHead = true
                        isEnd = false

                        teamNameEnTv?.maxWidth = dp230

                    } else {
                        if (fraction.toDouble() == 0.0) {
                            isEnd = true
                            isHead = false
                            if (titleW > 0) {
                                teamNameEnTv?.maxWidth = dp230
                            }
                        } else {
                            isEnd = false
                            isHead = false
                        }
                    }


                }
            }
        })

        // Tabs are not built here; they appear only after the season data reaches setRound.
        getTimeAndPoint()

        if (!hasCaculate) {
            caculateXy()
        }


    }


    /**
     * Runs inside post so the views are laid out and their sizes are known. If topbar is null or
     * any exception is thrown, hasCaculate stays false and the header never animates.
     */
    private fun caculateXy() {
        collapsing_topbar_layout!!.post {
            try {

                if (topbar == null) {
                    return@post
                }
                topTitleBar1 = topbar!!.top + (topbar!!.height - teamNameEnTv!!.height) / 2

                topTitle = teamNameEnTv!!.top

                actionTvLefted = actionTvLeftSrc + com.evratro.libbaseview.glide.sunfusheng.util.Utils.dp2px(
                    BaseManager.getInstance().context,
                    10f
                )
                titleLeftSrc = teamNameEnTv!!.left
                // Sets the back button's skin icon and records its right edge as titleLefted.
                titleLefted = goback.run {
                    setImageDrawable(
                        SkinCompatResources.getDrawable(
                            this@BaseketballActivity.context,
                            R.mipmap.icon_data_back
                        )
                    )

                    return@run right
                }
                topTitleHSrc = teamVCV.height
                topLogoHSrc = teamNameEnTv.height
                // End positions centre each view vertically inside the top bar.
                topTitle2 = topbar.top + (topbar.height - this.teamVCV.height) / 2

                topLogo2 = topbar.top + (topbar.height - this.teamNameEnTv.height) / 2

                topTitleSrc = teamVCV.top
                topLogoSrc = teamNameEnTv.top

                topTitleLeftSrc = teamVCV.left
                topLogoLeftSrc = teamNameEnTv.left
                topLogoRightSrc = teamNameEnTv.right

                // Centres the pair horizontally: with a width of 1080, a logo of 200, a name of
                // 400 and dp5 = 15, this gives 540 − (100 + 400 + 60) / 2 = 260, and topLogoRight2
                // = 1080 − 260 = 820.
                topTitleLeft2 = topbar.width / 2 - (teamVCV.width / 2 + teamNameEnTv.width + dp5 * 4) / 2
                topLogoRight2 = topbar.width - topTitleLeft2

                hasCaculate = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    var dp230: Int = 0
    var dp5: Int = 0
    private var hasCaculate = false

    var actionTvLeftSrc: Int = 0
    private var topLogo2: Int = 0
    var topTitleBar1: Int = 0
    var topTitle: Int = 0
    var topActionTv: Int = 0
    var actionTvLefted: Int = 0
    private var topTitle2: Int = 0
    var topTitleHSrc: Int = 0
    private var topLogoHSrc: Int = 0
    private var topTitleLeftSrc: Int = 0
    private var topLogoLeftSrc: Int = 0
    private var topTitleSrc: Int = 0
    private var topLogoSrc: Int = 0
    private var topLogoRightSrc: Int = 0
    var titleLeftSrc: Int = 0
    var titleLefted: Int = 0
    private var topLogoRight2: Int = 0
    private var topTitleLeft2: Int = 0
    var topTitleBar2: Int = 0

    /**
     * Runs at construction, before onCreate, so it converts dp with the context from BaseManager
     * rather than this activity.
     */
    init {
        dp5 = Utils.dipToPx(BaseManager.getInstance().context, 5f)
        dp230 = com.evratro.libbaseview.glide.sunfusheng.util.Utils.dp2px(BaseManager.getInstance().context, 230f)

    }

    /**
     * Loads the tournament logo, using a default team icon as placeholder, and the name from tid.
     * It moves the top bar below the status bar by editing its FrameLayout params in place, and
     * adds the back button that the synthetic goback view refers to.
     */
    fun initTop() {
        ImageLoaderHelper.loadImageByGlide(
            teamVCV, DBImageTools.getTournamentImage(tid),
            R.mipmap.icon_defual_ballteam, null
        )

        teamNameEnTv.text = DBTournamentTools.getTournaments(tid).tournament_name

        val context: Context = this@BaseketballActivity
        val statusBarheight: Int = StatusBarUtil.getStatusBarHeight(context)

        var layoutParam: FrameLayout.LayoutParams = topbar!!.layoutParams as FrameLayout.LayoutParams
        layoutParam.topMargin = statusBarheight



        topbar?.setTitle("")
        topbar?.addLeftImageButton(R.mipmap.icon_data_back, R.id.goback)

        topbar?.titleView?.setTextColor(
            SkinCompatResources.getColor(context, ResourcesUtil.getResource(context, R.color.text_title_color))
        )

        goback.setOnClickListener(View.OnClickListener { onBackPressed() })

        collapsing_topbar_layout.setContentScrim(SkinCompatResources.getDrawable(context, R.color.white));

    }

    /**
     * 设置标签页和ViewPager
     */
    fun initTab() {


        //设置可存储的fragment
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList, true)


        // The order of these titles must match the fragment order added just below.
        tabs.add(LgTools.getString("DataBank_Rank", "排名"))
        tabs.add(LgTools.getString("DataBank_Schedule", "赛程"))
        tabs.add(LgTools.getString("DataBank_PlayerRank", "球员榜"))
        tabs.add(LgTools.getString("DataBank_TeamRank", "球队榜"))

        fragmentList.let {

            it.add(PointsKnockoutFragmentBk())
            it.add(CourseFragmentBk())
            it.add(CastrolFragmentBk())
            it.add(TeamFragmentBk())
        }


        content_vp.setAdapter(viewPagerAdapter)

        ballgame_top_tabs.setViewPager(
            content_vp,
            tabs.toTypedArray<String>()
        )


        viewPagerAdapter?.notifyDataSetChanged()

        ballgame_top_tabs.notifyDataSetChanged()

        // Reports one analytics event once a page swipe settles. The event comes from the index
        // stored by onPageSelected, and any index above 2 counts as the team page.
        content_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.d(TAG, "onPageScrollStateChanged: ")
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (curcentPosition == 0) {
                        FireBaseTools.getInstance().report("Database_Baskball_Top_Point")
                    } else if (curcentPosition == 1) {
                        FireBaseTools.getInstance().report("Database_Baskball_Schedule")
                    } else if (curcentPosition == 2) {
                        FireBaseTools.getInstance().report("Database_Baskball_Top_Player")
                    } else {
                        FireBaseTools.getInstance().report("Database_Baskball_Top_Team")
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curcentPosition = position
            }

        })


        // The season label opens a wheel dialog over times; it only shows a toast when no seasons
        // have loaded.
        val baseView = findViewById<TextView>(R.id.cousre_time_tv)
        baseView.setOnClickListener { v ->

            try {
                FireBaseTools.getInstance().report("Database_Baskball_Season_selection")
                if (times.size > 0) {
                    val wheelViewDialog = WheeLviewDialog(
                        context, times,
                        object : WheeLviewDialog.WheeLviewOperationImp {
                            // poi indexes times, and the same index works in timeList because
                            // setRound builds times from timeList in order.
                            override fun item(poi: Int) {


                                choseItem = poi
                                currentTime = times[poi]

                                cousre_time_tv.text = currentTime

                                points.clear()

                                // A season whose num is null leaves points empty.
                                points.addAll(timeList[poi].num ?: emptyList())

                                supp_id = timeList[poi].supp_id
                                current = timeList[poi].current


                                //更新排名
                                if (fragmentList != null) {
                                    // Every fragment reloads for the new season; CourseFragmentBk
                                    // first refreshes its displayed text, and all others are
                                    // handled through the CourseBaseFragmentBk type.
                                    for (f in fragmentList) {
                                        if (f is CourseFragmentBk) {
                                            f.setCurrentText()
                                            f.getData()
                                        } else {
                                            (f as CourseBaseFragmentBk<*>).getData()
                                        }
                                    }
                                }

                            }

                        })
                    wheelViewDialog.setChoseItem(choseItem)
                    wheelViewDialog.show()
                } else {
                    Toast.makeText(
                        this@BaseketballActivity,
                        LgTools.getString("MT_NoData", "暂无数据"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        collectBt?.setOnClickListener {
            FireBaseTools.getInstance().report("Database_Baskball_Fav")
            toCollection()
        }
    }

    /**
     * Sends the visit duration as a long parameter whose key is the same as the event name.
     */
    override fun reportFribase(duration: Long) {

        val params: Bundle = Bundle()
        params.putLong("Database_Baskball_AccessDuration", duration)

        FireBaseTools.getInstance().report("Database_Baskball_AccessDuration", params)

    }


    override fun onFailt(code: Int, msg: String?) {

    }

    override fun showSuccess(code: Int, msg: String?) {

    }

    private var curcentPosition = 0


    /**
     * Posts the JSON body {"cmp_id": tid, "sport_type": 2}, serialised with the inherited gson, to
     * the presenter's season request.
     */
    fun getTimeAndPoint() {

        val obj = HashMap<String, Any>()


        obj["cmp_id"] = cmp_id
        obj["sport_type"] = 2

        val strEntity = gson.toJson(obj)

        presenter.getHowManyTimes(strEntity)

    }


    /**
     * Replaces the season lists, treating a null list as empty; times[i] is the year of
     * timeList[i]. The first season becomes the default selection, but initTab and the favourite
     * button run even when no seasons came back.
     */
    override fun setRound(bean: List<CourseCountBean>?) {
        try {
            timeList.clear()

            bean?.let {
                timeList.addAll(it)
            }

            times.clear()
            for (item in timeList.indices) {
                times.add(timeList[item].year)
            }

            if (times.size > 0) {
                points.clear()
                points.addAll(timeList[0].num ?: emptyList())

                current = timeList[0].current

                match_count = timeList[0].match_count


                cousre_time_tv.text = times[0]
                supp_id = timeList[0].supp_id
            }
            initTab()
            collectBt?.let {
                collectBt?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Flips the favourite state and redraws the icon. It then saves a type-2 record for this
     * tournament stage, and posts an empty FilteringBean as a change signal. Only when the
     * tournament becomes a favourite does it also post a Jump2FavEvent(1, 1).
     */
    private fun toCollection() {

        this.checked = !this.checked
        setImgSelet()

        var bean = FilteringBean()
        bean.tournament_stage_id = tid
        bean.is_checked = checked
        bean.type = 2
        bean.match_count = match_count
        //存进数据库
        DBFilteringTools.insetFilteringBeanCollectionDb(bean)
        //发送收藏变更事件
        EventBus.getDefault().post(FilteringBean())

        if (checked) {
            EventBus.getDefault().post(JumpToFavView.Jump2FavEvent(1, 1))
        }
    }

    override fun showDialog() {
        showProgress("")
    }

    override fun hideDialog() {
        hideProgress()
    }

    private var mIsImageHidden: Boolean = false
    private var mMaxScrollSize: Int = 0
    private var currentScrollPercentage: Int = 0
    private val PERCENTAGE_TO_SHOW_IMAGE = 20
    private var isHead: Boolean = false
    private var isTop: Boolean = false
    private var isEnd: Boolean = true
    private var isBottom: Boolean = false
    private var isUp: Boolean = false

    /**
     * Converts the offset to a whole-number percentage of the scroll range; with a range of 400
     * and an offset of −300 this gives 75. The range is cached from the first call.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (mMaxScrollSize == 0) {
            mMaxScrollSize = appBarLayout.totalScrollRange
        }

        currentScrollPercentage = Math.abs(verticalOffset) * 100 / mMaxScrollSize

        // mIsImageHidden becomes true at 20 % or more and goes back to false below 20 %.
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

        LogUtil.i(TAG, "onOffsetChangedhdyip: " + currentScrollPercentage)

    }

    /**
     * At 100 % the collapsed icon is used, and at 70 % or less the expanded one; a favourite
     * always shows the selected icon in either band. Between 71 and 99 % nothing changes, so at 85
     * % the previous icon stays.
     */
    private fun setImgSelet() {
        if (currentScrollPercentage == 100) {
            collectBt?.setImageDrawable(
                SkinCompatResources.getDrawable(
                    this,
                    R.mipmap.icon_data_sc2
                )
            )
            if (checked) {
                collectBt?.setImageDrawable(
                    SkinCompatResources.getDrawable(
                        this,
                        R.mipmap.icon_shoucang_selected
                    )
                )
            }
        } else {
            if (currentScrollPercentage <= 70) {
                collectBt?.setImageDrawable(
                    SkinCompatResources.getDrawable(
                        this,
                        R.mipmap.icon_data_sc
                    )
                )
                if (checked) {
                    collectBt?.setImageDrawable(
                        SkinCompatResources.getDrawable(
                            this,
                            R.mipmap.icon_shoucang_selected
                        )
                    )
                }
            }
        }
    }
}
