/*
 * Hosts the score screen as a two-page ViewPager (football, then basketball) with a sliding tab
 * bar, and shows a dialog for each Push1013 event it receives. `initView` calls `init`, which
 * registers `timeRefreshImpl` with `TimerSystemTools`, wires the settings icon and builds the
 * pages. Every 30th timer tick posts message 0 to `handler`, which hands that message to each
 * page's `processMessage` on the main thread; `onDestroy` unregisters the timer. EventBus delivers
 * Push1013 on the main thread to `addNotice`, which fills a `PushProblemDialog.Builder` from the
 * local database and shows the dialog once the guide template request succeeds.
 */
package com.evratro.garlarel.ui.game.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.socket.push.Push1013
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.db.game.ex.DBFootBallGameTools
import com.garlarel.lib.db.game.ex.DBImageTools
import com.garlarel.lib.db.game.ex.DBTeamTools
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.timer.TimeRefreshImpl
import com.garlarel.timer.TimerSystemTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.garlarel.R
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.ui.game.home.bean.GuideTemplateBean
import com.evratro.garlarel.ui.game.home.bk.basketball.viewpager.BasketFragmentBk
import com.evratro.garlarel.ui.game.home.setting.RemindSettingsActivity
import com.evratro.garlarel.ui.game.home.viewpager.ViewpagerFootFragment
import com.evratro.garlarel.ui.home.v2.dialog.PushProblemDialog
import com.evratro.mvpbase.presenter.BasePresenter
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.flycotablayout.widget.SkinSlidingTabLayout

class GameFragment : BaseFragment<BasePresenter<*>>() {


    /**
     * Index of the selected page, set in onPageSelected: 0 is football and 1 is basketball; it
     * drives the tab icons and is sent to the settings screen.
     */
    private var curcentPosition: Int = 0
    /**
     * Counts refresh() calls and wraps to 0 on the 30th, so it stays between 0 and 29 between
     * ticks.
     */
    private var secondCounter = 0//计时计数,满30次通知刷新


    /**
     * 通知各子页面处理定时消息
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Any exception, including a failed cast, is caught outside the loop, so the pages after
        // the one that threw do not get this message.
        override fun handleMessage(msg: Message) {
            try {
                Log.d(TAG, "processMessage: 定时器")

                // Each entry of mFragments must be a BaseFragment or this cast throws.
                for (fragment in mFragments) {
                    (fragment as BaseFragment<*>).processMessage(msg)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * True only when the stored "IS_GUIDE" int equals the current app version code.
     */
    fun allowInit(): Boolean {

        return if (SPfUtil.getInstance().getInt("IS_GUIDE") == Utils.getAppVersionCodeInt(context)) {
            true
        } else {
            false
        }

    }

    /**
     * Only on becoming visible (hidden == false) does it ask the app manager to fetch site info;
     * hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            GarlaRelManager.getAppManager().getAppSiteInfo()
        }

    }

    /**
     * 初始化完成的flag
     */
    var isFrist = true
    /**
     * Builds the screen once, then returns the given view unchanged.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        init()

        return contentView
    }

    /**
     * Registers the timer and then sets up the views; setClick and initFragment look the views up
     * through requireView().
     */
    private fun init() {
        isFrist = false

        // Paired with the unRegister call in onDestroy.
        TimerSystemTools.getInstance().register(timeRefreshImpl)
        setClick()
        style = 1
        initFragment()
        LogUtil.d("初始化界面,比分")

    }


    override fun onResume() {
        super.onResume()
    }


    var //刷新时间配置
            /**
             * Called once per timer tick. For example, ticks 1 to 29 only raise the counter; tick
             * 30 makes it 30, which resets it to 0 and sends message 0, so the pages are notified
             * once every 30 ticks.
             */
            timeRefreshImpl: TimeRefreshImpl = object : TimeRefreshImpl {
        override fun refresh() {

            secondCounter++
            if (secondCounter >= 30) {
                secondCounter = 0
            }

            when (secondCounter) {
                0 -> {
                    handler.sendEmptyMessage(0)
                }
            }

        }
    }


    /**
     * Page fragments in tab order; each index matches mBaseTitles and curcentPosition.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Tab labels, one per page, at the same indices as mFragments.
     */
    private val mBaseTitles = arrayOfNulls<String>(2)

    private var currentFragment: BaseFragment<*>? = null


    private var style = -1


    /**
     * Appends the titles and fragments at matching indices, gives the list to a ViewPagerAdapter
     * on the child fragment manager, and binds the tab bar to the same pager, so tab i shows
     * mBaseTitles[i]; the list is appended to and never cleared, so this must run only once per
     * view.
     */
    private fun initFragment() {


        mBaseTitles[0] = "Football"
        mBaseTitles[1] = "Basketball"

        mFragments.add(ViewpagerFootFragment())
        mFragments.add(BasketFragmentBk())

        requireView().findViewById<ViewPager>(R.id.footer_vp).adapter =
            ViewPagerAdapter(childFragmentManager, mFragments, true)
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout)
            .setViewPager(requireView().findViewById(R.id.footer_vp), mBaseTitles)

        requireView().findViewById<ViewPager>(R.id.footer_vp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                }

                // Records the page, reports an analytics event for it (page 1 as basketball, any
                // other as football), then updates the icons.
                override fun onPageSelected(i: Int) {

                    curcentPosition = i

                    if (i == 1) {
                        FireBaseTools.getInstance().report("BaskballList")
                    } else {
                        FireBaseTools.getInstance().report("FootballList")
                    }
                    // Reads curcentPosition, so it must come after that field is set.
                    isSelectBallImg()
                }

                override fun onPageScrollStateChanged(i: Int) {

                }
            })

    }

    /**
     * Chooses the images for both fk_img and bk_img from two inputs, the selected page (0 or any
     * other) and the "WhiteAndheaven" preference, which picks the icon_hei_* or the icon_bai_*
     * set; only the selected page's icon uses a *_select_* image.
     */
    fun isSelectBallImg() {
        var b = SPfUtil.getInstance().getBoolean("WhiteAndheaven")
        if (curcentPosition == 0) {
            if (b) {
                requireView().findViewById<ImageView>(R.id.fk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_select_fk))
                requireView().findViewById<ImageView>(R.id.bk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_bk))
            } else {
                requireView().findViewById<ImageView>(R.id.fk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_select_fk))
                requireView().findViewById<ImageView>(R.id.bk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_bk))
            }

        } else {
            if (b) {
                requireView().findViewById<ImageView>(R.id.fk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_fk))
                requireView().findViewById<ImageView>(R.id.bk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_select_bk))
            } else {
                requireView().findViewById<ImageView>(R.id.fk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_fk))
                requireView().findViewById<ImageView>(R.id.bk_img)
                    .setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_select_bk))
            }
        }
    }


    /**
     * The settings icon reports an analytics event, then opens RemindSettingsActivity with the
     * current page index as the int extra "title".
     */
    fun setClick() {
        requireView().findViewById<ImageView>(R.id.msg_setting_img).setOnClickListener {
            FireBaseTools.getInstance().report("MatchList_TipSetting")
            baseActivity.startActivity(
                Intent(
                    baseActivity,
                    RemindSettingsActivity::class.java
                ).putExtra("title", curcentPosition)
            )
        }

    }


    /**
     * Stops the timer ticks that init registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        TimerSystemTools.getInstance().unRegister(timeRefreshImpl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * This layout must contain footer_vp, data_tablayout, fk_img, bk_img and msg_setting_img,
     * because the methods above look them up with requireView().
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_bifen_big_viewpager
    }


    /**
     * Subscribed for RefreshUiBean on the main thread; the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUiBean) {
    }

    /**********
     *
     *
     * push方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1013: Push1013) {
        // Catches errors from addNotice so they do not escape this EventBus handler.
        try {
            addNotice(push1013)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Looks up the home team, away team and match by the ids in the push and fills the builder
     * right away; the dialog is built and shown only later, inside the template callback. An
     * exception in this synchronous part drops the notice.
     */
    private fun addNotice(mpush: Push1013) {

        try {
            val teamMainDb = DBTeamTools.getTeam(mpush.home_id)
            val teamCustDb = DBTeamTools.getTeam(mpush.away_id)
            val footBallOne = DBFootBallGameTools.getFootBallOne(mpush.match_id)

            val builder = PushProblemDialog.Builder(context)
            builder.mainTeamName(teamMainDb.team_names)
            builder.custTeamName(teamCustDb.team_names)

            builder.mainTeamImages(DBImageTools.getTeamImage(teamMainDb.team_id))
            builder.custTeamImages(DBImageTools.getTeamImage(teamCustDb.team_id))

            builder.setMatchTime(footBallOne.stm)
            builder.setEvent_id(mpush.match_id)
            builder.setGuideId(mpush.guide_id)
            // Replaced by the fetched template in onSuccess.
            var str = ""
            BallGameRetrofit.guideTemplate(mpush.guide_id,
                object : DefaultObserver<GuideTemplateBean>() {
                    override fun onSuccess(info: ResponseResult<GuideTemplateBean>?) {
                        // If the response, its data or the template is missing, the text stays
                        // empty and the replacements below change nothing.
                        str = info?.data?.guide_template ?: ""

                        for (i in mpush.placeholders.indices) {

                            try {
                                // A "[b]" value is a team id, parsed as an int and checked against
                                // the home team first, then the away team. For example, value
                                // "123" with home team_id 123 turns every "[b]" into the home
                                // team's names; if neither id matches, the token stays. A value
                                // that is not a number throws here, but the catch covers one
                                // placeholder at a time, so the rest are still replaced.
                                if ("[b]" == mpush.placeholders[i].name) {
                                    //需要计算主客队  本地数据库有主客队信息
                                    if (teamMainDb.team_id == mpush.placeholders[i].value.toInt()) {
                                        str = str.replace(
                                            mpush.placeholders[i].name,
                                            teamMainDb.team_names
                                        ) //主队
                                    } else if (teamCustDb.team_id == mpush.placeholders[i].value.toInt()) {
                                        str = str.replace(
                                            mpush.placeholders[i].name,
                                            teamCustDb.team_names
                                        ) //客队
                                    }
                                } else {
                                    // Other placeholders replace every occurrence of their name
                                    // with their raw value.
                                    str = str.replace(
                                        mpush.placeholders[i].name,
                                        mpush.placeholders[i].value
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        builder.setforeNumTv(str)
                        // The result list is passed only when the response has one.
                        if (info?.data?.resultList != null) {
                            builder.setResultList(info?.data?.resultList)
                        }
                        val dialog = builder.build()
                        // The response can arrive after the fragment is detached or after its
                        // state is saved; showing a dialog fragment then commits a transaction
                        // that throws, so the dialog is dropped.
                        if (this@GameFragment.isAdded && !this@GameFragment.childFragmentManager.isStateSaved) {
                            dialog.show(this@GameFragment.childFragmentManager, "pushProblemDialog")
                        }
                    }

                    // A failed request shows no dialog.
                    override fun onException(code: Int, eMsg: String) {

                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
