/*
 * Shows a collapsing header above a ViewPager of five FamousFragment tabs. initData wires up the
 * header: caculateXy measures the title and logo positions after layout, and the offset listener
 * then moves, scales and fades them between those start and end points, updating isHead and isEnd.
 * A touch-intercept listener on nestedScrollView combines finger direction with isHead, isEnd,
 * isTop and isBottom to decide whether nestedScrollView may scroll. The tabs are built once, on
 * the first window focus gain, and open on the page passed in the intent. finish reopens
 * MainActivity when it is no longer in ActivityManager.
 */
package com.evratro.garlarel.ui.famous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.BaseManager
import com.garlarel.lib.net.NetWorkStatu
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_famouslist.*

import skin.support.content.res.SkinCompatResources

class FamousListActivity : BaseActivity<BaseNullKtPresenter>() {


    /**
     * The getter overwrites the backing field on every read, so the value always reflects what
     * ActivityUtil returns for KEY_GAME_ID.
     */
    private var gameId: Int = 0
        get() {
            field = ActivityUtil.getInt(this, KEY_GAME_ID)
            return field
        }

    override fun setStatusBarColor() {
        // The status bar is translucent, so initData pushes topbar down by the status bar height.
        StatusBarUtil.setTranslucent(this, 112)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_famouslist
    }

    /**
     * Null when the intent has no extras; 2 when extras exist without KEY_TABPOSITION.
     */
    private val tabPosition: Int?
        get() {
            val intent = intent
            val bundle = intent.extras
            return bundle?.getInt(KEY_TABPOSITION, 2)
        }

    private var gameViewModel: BallGameViewModel? = null
    private var resp: GameTeamsInfoResp? = null
    override fun initData(savedInstanceState: Bundle?) {
        //判断上下滑动
        initDragFlags()
        gameViewModel = ViewModelProvider(this).get(BallGameViewModel::class.java)
        gameViewModel!!.info.observe(this, Observer { })
        famous_top_tabs.setBackgroundColor(SkinCompatResources.getColor(this, R.color.item_background))

        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
        val topbarLp = topbar!!.layoutParams as FrameLayout.LayoutParams
        // Keeps topbar below the translucent status bar.
        topbarLp.topMargin = statusBarHeight
        topbar!!.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback)
        //修改collapsing_topbar_layout样式
        collapsing_topbar_layout.setTitleEnabled(false) //不显示默认标题
        //去除安全边界的背景色设置
        collapsing_topbar_layout.setContentScrimColor(resources.getColor(R.color.qmui_s_transparent))
        // Measurement is posted, so until it runs hasCaculate is false and the offset listener
        // returns early.
        caculateXy()
        //收缩与展开回调(这里只是起提示作用，表明当前的顶部栏布局是否展开)
        collapsing_topbar_layout.setScrimUpdateListener { animator -> LogUtil.i(TAG, "scrim: " + animator?.animatedValue) }
        collapsing_topbar_layout.addOnOffsetUpdateListener { layout, verticalOffset, offsetProgress ->
            if (!hasCaculate) {
                return@addOnOffsetUpdateListener
            }
            // offsetProgress 0 gives alpha 1 and scale 1; 1 gives alpha 0 and scale 0.5; 0.5 gives
            // scale 0.75. Subtracting verticalOffset in the Y setters cancels the layout's own
            // scroll.
            ViewHelper.setAlpha(1.0f - offsetProgress, smallTitleTv)
            ViewHelper.setScaleX(famousTv, 0.5f + 0.5f * (1.0f - offsetProgress))
            ViewHelper.setScaleX(famLogoIv, 0.5f + 0.5f * (1.0f - offsetProgress))
            ViewHelper.setScaleY(famousTv, 0.5f + 0.5f * (1.0f - offsetProgress))
            ViewHelper.setScaleY(famLogoIv, 0.5f + 0.5f * (1.0f - offsetProgress))

            ViewHelper.setX(famousTv, topTitleLeftSrc + (topTitleLeft2 - topTitleLeftSrc) * offsetProgress)
            ViewHelper.setY(famousTv, topTitleSrc + (topTitle2 - topTitleSrc) * offsetProgress - verticalOffset)
            // The logo's X starts from its left edge but moves by the change in its right edge, so
            // it lands where topLogoRight2 puts its right side.
            ViewHelper.setX(famLogoIv, topLogoLeftSrc + (topLogoRight2 - topLogoRightSrc) * offsetProgress)
            ViewHelper.setY(famLogoIv, topLogoSrc + (topLogo2 - topLogoSrc) * offsetProgress - verticalOffset)

            // Float equality matches only the exact endpoints; any value in between clears both
            // flags.
            if (1f == offsetProgress) {
                isHead = true
                isEnd = false
            } else if (0f == offsetProgress) {
                isEnd = true
                isHead = false
            } else {
                isHead = false
                isEnd = false
            }
        }


        // Branches are tested in order and the first match wins. Example: after initDragFlags
        // (isTop true) with the header expanded (isHead false, isEnd true), a downward move fails
        // the first two tests and reaches the isTop && !isUp branch, where isEnd gives
        // setNeedScroll(false).
        nestedScrollView.setMoveOnInterceptTouchListener { moveDx, moveDy ->  //moveDy<0 手指由下向上滑动
            val moveUp = 0
            if (moveDy >= moveUp) {
                isUp = false //本次滑动为滑动后位置大于等于滑动前位置
            } else if (moveDy < moveUp) {
                isUp = true //本次滑动在y轴位移小于0，表明向上滑动
            }
            if (isHead && !isTop && !isUp) {
                nestedScrollView.setNeedScroll(false)
            } else if (!isHead && !isEnd) {
                nestedScrollView.setNeedScroll(true)
            } else if (isTop && !isUp) {
                //顶部栏展示状态，且手指下滑时
                if (isEnd) {
                    nestedScrollView.setNeedScroll(false)
                    LogUtil.i(TAG, "8setNeedScroll=false")
                } else {
                    nestedScrollView.setNeedScroll(true)
                    LogUtil.i(TAG, "7setNeedScroll=true")
                }
            } else if (isTop && isUp) {
                //顶部栏展示状态，且手指上滑时
                if (isEnd) {
                    nestedScrollView.setNeedScroll(true)
                    LogUtil.i(TAG, "9setNeedScroll=true")
                } else {
                    nestedScrollView.setNeedScroll(false)
                    LogUtil.i(TAG, "10setNeedScroll=false")
                }
            } else if (isBottom && isUp) {
                //RecyclerView 滚动到底部且手指上滑时
                if (isEnd) {
                    nestedScrollView.setNeedScroll(true)
                } else {
                    nestedScrollView.setNeedScroll(false)
                }
                LogUtil.i(TAG, "3setNeedScroll=false")
            } else if (isBottom && !isUp) {
                if (isEnd) {
                    nestedScrollView.setNeedScroll(false)
                } else {
                    nestedScrollView.setNeedScroll(true)
                    //RecyclerView 滚动到底部且手指下滑时
                }
                LogUtil.i(TAG, "4setNeedScroll=true")
            } else if (isBottom || isTop) {
                nestedScrollView.setNeedScroll(false)
                LogUtil.i(TAG, "5setNeedScroll=false")
            } else {
                if (isEnd) {
                    nestedScrollView.setNeedScroll(true)
                } else {
                    nestedScrollView.setNeedScroll(false)
                }
                LogUtil.i(TAG, "5setNeedScroll=false")
            }
        }

        initListener()

        getData(gameId)
    }

    /**
     * Applies skin colours to the tab strip; any exception is printed, not rethrown.
     */
    fun refreshTablayout() {
        try {
            famous_top_tabs.setIndicatorColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            famous_top_tabs.setTextSelectColor(SkinCompatResources.getColor(context, R.color.course_chose_text_color))
            famous_top_tabs.setTextUnselectColor(SkinCompatResources.getColor(context, R.color.course_not_chose_text_color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the drag logic as if the list sits at its top.
     */
    private fun initDragFlags() {
        isUp = false
        isTop = true
        isBottom = false
    }

    var topTitleHSrc = 0
    private var topLogoHSrc = 0

    /**
     * Posting defers the reads until after layout, when heights and positions are non-zero.
     */
    private fun caculateXy() {
        collapsing_topbar_layout.post(object : Runnable {
            override fun run() {
                try {
                    // Returning here leaves hasCaculate false, so the header animation stays off.
                    if (topbar == null) {
                        return
                    }
                    topTitleHSrc = famousTv.height
                    topLogoHSrc = famLogoIv.height
                    // Centres the view vertically inside topbar.
                    topTitle2 = topbar.top + (topbar.height - famousTv.height) / 2
                    topLogo2 = topbar.top + (topbar.height - famLogoIv.height) / 2
                    topTitleSrc = famousTv.top
                    topLogoSrc = famLogoIv.top
                    topTitleLeftSrc = famousTv.left
                    topLogoLeftSrc = famLogoIv.left
                    topLogoRightSrc = famLogoIv.right
                    // With topbar 1080 px wide, famousTv 200 and famLogoIv 100, this is 540 - 150
                    // + 50 - dp5; with dp5 = 15 it is 425, and topLogoRight2 becomes 1080 - 425 =
                    // 655.
                    topTitleLeft2 = topbar.width / 2 - (famousTv.width + famLogoIv.width) / 2 + famousTv.width / 4 - dp5
                    topLogoRight2 = topbar.width - topTitleLeft2
                    hasCaculate = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    private var hasCaculate = false //是否进行了初始坐标计算
    private var topTitle2 = 0
    private var topLogo2 = 0
    private var topTitleSrc = 0
    private var topLogoSrc = 0
    private var topTitleLeftSrc = 0
    private var topLogoLeftSrc = 0
    private var topLogoRightSrc = 0
    private var topTitleLeft2 = 0
    private var topLogoRight2 = 0


    private fun getData(gameId: Int) {
    }

    override fun dealNetWorkStatu(event: NetWorkStatu) {
        if (!event.isNetWorkConn) {

        } else {

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isfrist stops later focus changes from adding a second set of fragments to tabFrags.
        if (hasFocus && !isfrist) {
            isfrist = true
            initTopTabs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initListener() {
        findViewById<View>(R.id.goback).setOnClickListener(mainOnClickListener)
    }

    /**
     * Only goback is handled; other ids fall through with no effect.
     */
    var mainOnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.goback -> finish()
            else -> {
            }
        }
    }

    private val tabFrags: MutableList<Fragment> = ArrayList()
    private val mTitles = arrayOf("连红榜", "连黑榜", "周盈利", "周胜率", "带红人数")
    /**
     * Matched to mTitles by index and passed to FamousFragment.newInstance.
     */
    private val mTitleIds = arrayOf(1, 2, 4, 3, 5)

    private var isUp = false //方向是否为上
    private var isTop = false //是处于顶部栏展示的时机
    private var isBottom = false //RecyclerView是否处于底部
    private var isHead = false //NestedScrollView 是否完全展开

    /**
     * Converted to pixels once, when the activity object is created.
     */
    var dp5 = Utils.dipToPx(BaseManager.getInstance().context, 5f)
    /**
     * Starts true to match the expanded header before any offset callback.
     */
    private var isEnd = true
    private fun initTopTabs() {
        refreshTablayout()
        // One fragment per title; only non-null ones go into tabFrags, so its size can be below
        // five.
        val list = mTitles.mapIndexed {
            index, s ->  FamousFragment.newInstance(mTitleIds[index])
        }

        for (i in mTitles.indices) {
            val fragment = list[i]
            if (fragment != null) {
                tabFrags.add(fragment)
            }
        }
        // The adapter reads tabFrags live, so tabFrags must be filled before this line.
        content_vp.adapter = BallGamePagerAdapter(supportFragmentManager)
        famous_top_tabs.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.item_content_bg))
        famous_top_tabs.setViewPager(content_vp)
        content_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each new page starts again as if its list sits at its top.
            override fun onPageSelected(position: Int) {
                //切换页面后重置滑动状态
                isTop = true
                isBottom = false
            }
        })
        var intglParam = tabPosition
        if (intglParam != null) {
            // && binds tighter than ||. With five tabs, 7 or -1 becomes 2; null skips the check
            // and later leaves currentItem untouched.
            if (3 <= tabFrags.size && intglParam >= tabFrags.size || intglParam < 0) {
                intglParam = 2
            }
        }
        // Two or fewer tabs always open on the first page, even when tabPosition is null.
        if (tabFrags.size <= 2) {
            intglParam = 0
        }

        if (tabFrags.size > 0) {
            if (intglParam != null) {
                if (content_vp != null) {
                    content_vp.currentItem = intglParam
                }
            }
            // 5 - 1 = 4 keeps every other page alive, so switching tabs does not rebuild
            // fragments.
            content_vp?.offscreenPageLimit = mTitles.size - 1
        }
    }

    override fun dealNavBar(hasNav: Boolean, barHeight: Int) {
        if (hasNav) {
            // Lifts the pager above the navigation bar when one is shown.
            val vpLp: ViewGroup.MarginLayoutParams = content_vp.layoutParams as ViewGroup.MarginLayoutParams
            vpLp.bottomMargin = barHeight
        }
    }

    override fun finish() {
        super.finish()
        // If MainActivity is not tracked by ActivityManager, it is started again so closing this
        // screen lands on it.
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * Reads tabFrags and mTitles from the activity, so page counts and titles follow whatever
     * initTopTabs built.
     */
    private inner class BallGamePagerAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabFrags.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]
        }
    }

    private var isfrist = false

    companion object {
        const val KEY_GAME_ID = "KEY_GAME_ID"
        const val KEY_TABPOSITION = "KEY_TABPOSITION"

        /**
         * The extras written here are read back by the gameId and tabPosition getters.
         */
        fun startFamousListActivity(context: Context, gameId: Int, tabPosition: Int) {
            val intent = Intent(context, FamousListActivity::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            intent.putExtra(KEY_TABPOSITION, tabPosition)
            context.startActivity(intent)
        }
    }
}
