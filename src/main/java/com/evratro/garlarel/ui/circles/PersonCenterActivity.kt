/*
 * Shows one user's homepage. The user id comes from the launch intent, the profile is requested
 * through the presenter, and the returned UserInfo2 fills the header and builds CircleFragment tab
 * pages chosen by user type. initData wires the views and listeners and then sends the request.
 * onGetUserPageInfoSuccess fills the views, sizes the header, builds the tabs and finally calls
 * caculateXy. caculateXy records the positions that the collapsing-header listener uses to move
 * the title row and the action frame into the top bar. The flags isHead, isEnd, isTop, isBottom
 * and isUp are shared between the header listener and the touch listener, which decides whether
 * the nested scroll view may scroll. Follow and subscribe results change the cached userInfo
 * counts in place and repaint the counters.
 */
package com.evratro.garlarel.ui.circles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.flyco.tablayout.SlidingTabLayout
import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.QMUIAppBarLayout
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.circles.presenter.PersonPagePresenter
import com.evratro.garlarel.ui.circles.presenter.pcallback.PersonPageCallBack
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.circles.tabs.CircleFragment
import com.evratro.garlarel.ui.circles.viewmodel.PersonalInfoViewModel
import com.evratro.garlarel.ui.dialog.PersonalPWindow
import com.evratro.garlarel.ui.home.bean.IntegralStatus
import com.evratro.garlarel.ui.personal.presenter.IntegralUpTools
import com.evratro.garlarel.ui.share.bean.ShareBean
import com.evratro.garlarel.view.CommentInputBar
import com.evratro.garlarel.view.FollowTextView
import com.evratro.garlarel.view.HeadWithMsgView
import com.evratro.garlarel.view.JudgeNestedScrollView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.garlarel.view.StateView2
import com.evratro.garlarel.view.WinTagView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.AndroidBug5497Workaround
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * 个人主页
 */
class PersonCenterActivity : BaseActivity<PersonPagePresenter>(), PersonPageCallBack.View {
    /**
     * Id of the profile being shown, read from the UID extra. It is sent with the homepage
     * request, the follow request and the integral give, and it is compared with the logged-in
     * user's id to hide the follow area on one's own page.
     */
    var uid = 0
    /**
     * topTitle, topActionTv, titleLeftSrc and actionTvLeftSrc hold the laid-out start positions of
     * titleLL and actionFl. topTitleBar1, topTitleBar2, titleLefted and actionTvLefted hold their
     * targets inside the top bar. All of them are zero until caculateXy fills them.
     */
    var topTitle = 0
    var topActionTv = 0
    var titleLeftSrc = 0
    var actionTvLeftSrc = 0
    var topTitleBar1 = 0
    var topTitleBar2 = 0
    var titleLefted = 0
    var actionTvLefted = 0
    /**
     * Width of titleLL after the nickname is set. While it is still 0, reaching progress 0 does
     * not switch the title back to two lines.
     */
    var titleW = 0

    //滑动到箭头
    private var isHead = false

    //滑动到底部
    private var isBottom = false

    //滑动到顶部
    private var isTop = false

    //手指向上滑动
    private var isUp = false
    /**
     * Null until the first successful load. Follow and subscribe callbacks then mutate this same
     * object, so the counters read the updated values.
     */
    private var userInfo: UserInfo2? = null
    var viewModel: PersonalInfoViewModel? = null
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Looked up anew on every read, so it is null whenever the layout has no view with that id.
     */
    val inputBar: CommentInputBar?
        get() = findViewById(R.id.inputBar)

    /**
     * Index i of mTitles pairs with mTitlesId[i]. initTopTabs relies on this pairing to match a
     * title with its tab id.
     */
    private val standingsTitle = LgTools.getString("EventDetail_BaseData_Standings_ZJ", "战绩")
    private val planTitle = LgTools.getString("EventDetail_Tab_Plan","推荐")
    private val mTitles = arrayOf(standingsTitle, planTitle, "文章", "帖子", "球迷圈")
    private val mTitlesId = intArrayOf(10, 11, 6, 12, 9)

    private val mTitlesLite = arrayOf("文章", "帖子", "球迷圈")
    private val mTitlesIdLite = intArrayOf(6, 12, 9)

    /**
     * Titles and ids of the tabs actually shown, in page order. They stay aligned with tabFrags,
     * and MyPagerAdapter and the tab click handlers read positions from them.
     */
    private val factTitles: MutableList<String> = mutableListOf()
    private val factIds: MutableList<Int> = mutableListOf()
    /**
     * True only while the header offset listener last saw progress 0. It starts true, so the touch
     * listener treats the page as fully expanded before any scroll happens.
     */
    private var isEnd = true
    private val tabFrags: MutableList<Fragment> = mutableListOf()
    private val PAGE_SIZE = 20
    /**
     * Paging state created by resetPageParam in initData. refresh and loadMore dereference it with
     * !!, so they must not run before initData.
     */
    private var pageParam: PaginationParam? = null
    override fun setStatusBarColor() {
        // Makes the status bar translucent. This is why initData pushes the top bar down by the
        // status bar height.
        StatusBarUtil.setTranslucent(this, 112)
    }

    /**
     * Stays false until caculateXy's posted block runs. Until then the offset listener returns at
     * once, because all position fields are still zero.
     */
    private var hasCaculate = false

    /**
     * The order of steps matters. The ViewModel and the start flags are set before any listener
     * can fire. The listeners are attached before the homepage request is sent, and the request
     * goes out only after pageParam exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The soft-keyboard layout workaround is applied only on API levels above 17.
        if (Build.VERSION.SDK_INT > 17) {
            AndroidBug5497Workaround.assistActivity(this)
        }
        viewModel = ViewModelProvider(this).get(
                PersonalInfoViewModel::class.java
        )
        initStateView()
        uid = ActivityUtil.getInt(this, UID)
        init()
        // Adds the status bar height as top margin so the top bar sits below the translucent
        // status bar instead of under it.
        val topMrg = StatusBarUtil.getStatusBarHeight(this)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)!!
        (topBar.layoutParams as FrameLayout.LayoutParams).topMargin = topMrg
        findViewById<QMUITopBar>(R.id.topbar)?.setTitle("个人主页")
        findViewById<QMUITopBar>(R.id.topbar)?.addLeftImageButton(R.mipmap.icon_return_white, R.id.goback)
        findViewById<QMUITopBar>(R.id.topbar)?.titleView?.setTextColor(
                SkinCompatResources.getColor(
                        this, ResourcesUtil.getResource(
                        this, R.color.toast_custom_tv
                )
                ))
        // The collapsing layout's own title and scrim are switched off. The offset listener below
        // does the fading and moving itself.
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)!!.setTitleEnabled(false)
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)!!.setContentScrimColor(resources.getColor(R.color.qmui_s_transparent))
        // The scrim value is only logged.
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)!!.setScrimUpdateListener {
            Log.i(TAG, "scrim: ${it.getAnimatedValue()}")
        } // 监听消失的值
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)!!.addOnOffsetUpdateListener(object :
                QMUICollapsingTopBarLayout.OnOffsetUpdateListener {
            override fun onOffsetChanged(
                layout: QMUICollapsingTopBarLayout?,
                verticalOffset: Int,
                progress: Float
            ) {
                // Without this guard, views would be moved toward positions that are still zero.
                if (!hasCaculate) return
                // Everything in the header fades as it collapses. For example, progress 0.25 gives
                // alpha 0.75 to the title view, the avatar, the tag row and the fans row.
                val offset = 1 - progress
                val alpha = offset
                ViewHelper.setAlpha(
                    alpha,
                    findViewById<QMUITopBar?>(R.id.topbar)?.titleView,
                    findViewById<HeadWithMsgView?>(R.id.avatarV),
                    findViewById<TextView>(R.id.profileTagTv)!!.parent as View,
                    findViewById<TextView>(R.id.fansAndSubscribeTv)!!.parent as View
                )
                // Straight-line interpolation from the laid-out top to the centred top-bar
                // position. For example, topTitle 300, topTitleBar1 40 and progress 0.5 give 300 +
                // (40 − 300) × 0.5 = 170. verticalOffset is then subtracted before setY.
                val topTitleBar11 = topTitle + (topTitleBar1 - topTitle) * progress
                ViewHelper.setY(findViewById<LinearLayout>(R.id.titleLL), topTitleBar11 - verticalOffset)
                // X moves the same way, from the row's own left edge at progress 0 to the goback
                // button's right edge at progress 1.
                ViewHelper.setX(findViewById<LinearLayout>(R.id.titleLL), (titleLeftSrc + (titleLefted - titleLeftSrc) * progress));
                // The action frame follows the same interpolation, ending 10dp to the right of
                // where it started.
                val topTitleBar21 = topActionTv + (topTitleBar2 - topActionTv) * progress
                ViewHelper.setY(findViewById<FrameLayout>(R.id.actionFl), topTitleBar21 - verticalOffset)
                ViewHelper.setX(findViewById<FrameLayout>(R.id.actionFl), (actionTvLeftSrc + (actionTvLefted - actionTvLeftSrc) * progress));

                // The floats are compared exactly, so only the two end values switch the flags.
                // Every in-between progress lands in the final else branch and clears both isHead
                // and isEnd.
                if (progress.toDouble() == 1.0) {
                    isHead = true
                    isEnd = false
                    // At progress 1 the nickname is limited to one line within dp200 so it fits in
                    // the top bar.
                    findViewById<TextView?>(R.id.titleTv)?.maxWidth = dp200
                    findViewById<TextView?>(R.id.titleTv)?.setMaxLines(1)
                } else if (progress.toDouble() == 0.0) {
                    isHead = false
                    isEnd = true
                    if (titleW > 0) {
                        findViewById<TextView?>(R.id.titleTv)?.maxWidth = dp200
                        // At progress 0 the nickname may use two lines again, but only once titleW
                        // has been measured.
                        findViewById<TextView?>(R.id.titleTv)?.setMaxLines(2)
                    }
                } else {
                    isHead = false
                    isEnd = false
                }
            }
        })
        // Each move event updates isUp and then picks setNeedScroll from the header state and the
        // scroll-edge flags. The else-if chain is ordered, and only the first matching branch
        // runs.
        findViewById<JudgeNestedScrollView>(R.id.nestedScrollView)?.setMoveOnInterceptTouchListener(object :
                JudgeNestedScrollView.MoveOnInterceptTouchListener {
            override fun onMove(x: Float, y: Float) {
                //y<0 表示手指向上滑动
                if (y < 0) {
                    isUp = true
                } else if (y >= 0) {
                    isUp = false
                }
                if (isHead && !isTop && !isUp) {
                    // Header fully collapsed, not at the top and finger moving down: scrolling is
                    // disabled.
                    findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                } else if (!isHead && !isEnd) {
                    // Header partly collapsed: scrolling is enabled regardless of direction or
                    // edge.
                    findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                } else if (isTop && !isUp) {
                    // At the top with the finger moving down, scrolling is allowed only when the
                    // header is not fully expanded. For example, isEnd true, isTop true and y = 5
                    // skip the first two branches and land here with setNeedScroll(false).
                    if (isEnd) {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(false)
                        LogUtil.i(TAG, "8setNeedScroll=false")
                    } else {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(true)
                        LogUtil.i(TAG, "7setNeedScroll=true")
                    }
                } else if (isTop && isUp) {
                    // At the top with the finger moving up, scrolling is allowed only while the
                    // header is fully expanded.
                    if (isEnd) {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(true)
                        LogUtil.i(TAG, "9setNeedScroll=true")
                    } else {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(false)
                        LogUtil.i(TAG, "10setNeedScroll=false")
                    }
                } else if (isBottom && isUp) {
                    // At the bottom with the finger moving up, scrolling is allowed only when the
                    // header is fully expanded.
                    if (isEnd) {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(true)
                    } else {
                        findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                    }
                    LogUtil.i(TAG, "3setNeedScroll=false")
                } else if (isBottom && !isUp) {
                    // At the bottom with the finger moving down, scrolling is allowed only when
                    // the header is not fully expanded.
                    if (isEnd) {
                        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(false)
                    } else {
                        findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                    }
                    LogUtil.i(TAG, "4setNeedScroll=true")
                } else {
                    // Between the edges, only an expanded header with the finger moving up enables
                    // scrolling. Every other remaining case disables it.
                    if (!isBottom && !isTop) {
                        if (isEnd && isUp) {
                            findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)?.setNeedScroll(true)
                        } else {
                            findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                        }
                    } else {
                        findViewById<JudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                    }
                    LogUtil.i(TAG, "5setNeedScroll=false")
                }
            }
        })

        initColors()
        initListener()
        resetPageParam()
        presenter.getPersonalHomepage(uid)
        showProgress()
        keyBoardListener()
    }

    /**
     * Applies skin colours to the intro text and to the unselected tab text.
     */
    fun initColors() {
        findViewById<ExpandableTextView>(R.id.profileTv)?.setTextColor(
                SkinCompatResources.getColor(this@PersonCenterActivity, R.color.tc_person_prof)
        )
        findViewById<SlidingTabLayout>(R.id.circle_top_tabs)
                ?.setTextUnselectColor(
                        SkinCompatResources.getColor(
                                this@PersonCenterActivity,
                                R.color.input_edit
                        )
                )
    }

    private fun keyBoardListener() {
        // 软键盘弹起时显示输入栏，收起时隐藏
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        mSoftKeyBoardListener!!.setOnSoftKeyBoardChangeListener(object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                LogUtil.i(TAG, "软键盘弹起 height=$height")
                findViewById<CommentInputBar>(R.id.inputBar)!!.setVisibility(View.VISIBLE)
            }

            override fun keyBoardHide(height: Int) {
                LogUtil.i(TAG, "软键盘隐藏 height=$height")
                findViewById<CommentInputBar>(R.id.inputBar)!!.setVisibility(View.GONE)
            }
        })
    }

    /**
     * The state view starts in content mode without animation. onReqFaile can later switch it to
     * an error display.
     */
    private fun initStateView() {
        findViewById<StateView2?>(R.id.stateView)?.showContentNoAnim()
    }

    override fun dealNavBar(hasNav: Boolean, barHeight: Int) {//设置底部距离
        // When there is no navigation bar, the pager's bottom margin is left unchanged rather than
        // reset.
        if (hasNav) {
            (findViewById<ViewPager>(R.id.content_vp)?.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin = barHeight
        }
    }

    /**
     * Pixel sizes, converted once with the application context, for the two header heights and the
     * info-row bottom margins chosen after loading.
     */
    private val dp230 = Utils.dp2px(BaseManager.getInstance().context, 230F)
    private val dp81 = Utils.dp2px(BaseManager.getInstance().context, 91F)
    private val dp75 = Utils.dp2px(BaseManager.getInstance().context, 75F)
    private val dp214 = Utils.dp2px(BaseManager.getInstance().context, 214F)

    private val dp1 = Utils.dp2px(BaseManager.getInstance().context, 1F)

    /**
     * The base header height and info-row margin chosen in onGetUserPageInfoSuccess. reSizeTopH
     * adds the intro's extra height on top of these and restores them on collapse.
     */
    private var realH = dp230
    private var realM = dp81

    /**
     * Written by the defaultTab getter on each read.
     */
    var defaultTabId: Int? = 0

    /**
     * The work is posted so it runs after layout, when heights, tops and lefts hold real values.
     * hasCaculate is set before any position is read, which unblocks the offset listener.
     */
    private fun caculateXy() {
        findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout)!!.post {
            try {
                if (findViewById<QMUITopBar>(R.id.topbar) == null) return@post
                hasCaculate = true
                // Vertical centring inside the top bar. For example, a bar height of 56 and a
                // titleLL height of 24 give (56 − 24) / 2 = 16, so topTitleBar1 is the bar's top
                // plus 16.
                val divide2 = (findViewById<QMUITopBar>(R.id.topbar).height - findViewById<LinearLayout>(R.id.titleLL).height) / 2
                val divide3 = (findViewById<QMUITopBar>(R.id.topbar).height - findViewById<FrameLayout>(R.id.actionFl).height) / 2

                topTitleBar1 = findViewById<QMUITopBar>(R.id.topbar).top + divide2
                topTitleBar2 = findViewById<QMUITopBar>(R.id.topbar).top + divide3

                topTitle = findViewById<LinearLayout>(R.id.titleLL).top
                topActionTv = findViewById<FrameLayout>(R.id.actionFl).top
                actionTvLeftSrc = findViewById<FrameLayout>(R.id.actionFl).left
                actionTvLefted = actionTvLeftSrc + Utils.dp2px(BaseManager.getInstance().context, 10F)
                titleLeftSrc = findViewById<LinearLayout>(R.id.titleLL).left
                // The title row ends flush with the right edge of the goback button that initData
                // added to the top bar.
                titleLefted = findViewById<View>(R.id.goback).right
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置 nestedScrollView 是否可滑动
     *
     * @param enable
     */
    fun setNestedScrollViewEnable(enable: Boolean) {
        LogUtil.i(TAG, "11setNeedScroll=" + enable)
        // The !! throws if nestedScrollView is not present in the layout.
        findViewById<JudgeNestedScrollView?>(R.id.nestedScrollView)!!.setNeedScroll(enable)
    }

    /**
     * A refresh resets paging and then fetches. A load-more fetches without resetting. Both do
     * nothing while pageParam reports loading.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    private fun refresh() {
        if (!pageParam!!.isIsloading) {
            resetPageParam()
            getData()
        }
    }

    private fun loadMore() {
        if (!pageParam!!.isIsloading) {
            getData()
        }
    }

    private fun getData() {
        // refresh and loadMore read this flag to skip starting another fetch while one is marked
        // in progress.
        pageParam!!.isIsloading = true //设置正在加载数据
        val map = HashMap<String, Any?>()
        map["page"] = pageParam!!.currentpage//请求第几页
        map["pageSize"] = pageParam!!.pagesize//请求页面大小
    }

    /**
     * The first call creates page 1 with PAGE_SIZE. Later calls reuse the same object through
     * reset().
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else {
            pageParam!!.reset()
        }
    }

    /**
     * Sends a daily integral give of the given type for the given id. Both success and failure are
     * ignored. The follow action passes (uid, 12) and the subscribe action passes (uid, 10).
     */
    fun give(mId: Int, type: Int) {
        //积分赠送，赠送类型，赠送main_id,赠送main_type
        IntegralUpTools.integralDailyGive(type, mId,
                "user", object : IntegralUpTools.HttpDailyGiveListener {
            override fun onSuccess(result: ResponseResult<IntegralStatus>) {}
            override fun onFailure(code: Int, eMsg: String) {}
        })
    }

    /**
     * The back button, the action icon and the avatar all share mainOnClickListener, which
     * switches on view.id.
     */
    private fun initListener() {
        findViewById<View>(R.id.goback).setOnClickListener(mainOnClickListener)
        findViewById<ImageView>(R.id.actionTv).setOnClickListener(mainOnClickListener)
        findViewById<HeadWithMsgView>(R.id.avatarV).setOnClickListener(mainOnClickListener)
    }

    var util = AntiShakeUtil()
    var mainOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Clicks for which util.check returns true are dropped before any branch runs.
            if (util.check(view.id)) {
                return
            }
            when (view.id) {
                R.id.three_share -> {
                    // Nothing happens until the profile has loaded.
                    userInfo ?: return
                    // Builds a ShareBean from the nickname, the user id, the intro text currently
                    // shown and a one-item image list holding the avatar.
                    val bean = ShareBean()
                    bean.title = userInfo!!.getNickname()
                    bean.contentId = userInfo!!.getUser_id().toString()
                    val descriptionEt = findViewById<ExpandableTextView>(R.id.profileTv)
                    bean.content = descriptionEt.text.toString() //描述

                    bean.setPersonType()

                    with(mutableListOf<String>()){
                        add(userInfo!!.getUser_avatar())
                        bean.imgs = this
                    }
                }
                R.id.goback -> finish()
                // Opens a popup below the icon showing the current subscribe and follow flags,
                // with 0 used when a flag is missing. Each action returns early when
                // isLoginToLoginUI is false. Otherwise it sends the toggle and then the integral
                // give.
                R.id.actionTv -> if (userInfo != null) {
                    PersonalPWindow(
                            PersonalPWindow.Builder(this@PersonCenterActivity)
                                    .setIs_subscribe(userInfo?.getIs_subscribe() ?: 0)
                                    .setIs_follow(userInfo?.getIs_follow() ?: 0)
                                    .setActionsListener(
                                            object : PersonalPWindow.ActionListener {
                                                override fun onFollow(is_open: Int) {
                                                    if (!isLoginToLoginUI) return
                                                    toFollow(1, is_open)
                                                    give(uid, 12)
                                                }

                                                override fun onSubscribe(is_open: Int) {
                                                    if (!isLoginToLoginUI) return
                                                    toFollow(4, is_open)
                                                    give(uid, 10)
                                                }
                                            }
                                    )
                    ).showAsDropDown(view)
                }
                // Previews the avatar at index 0. The URL may be null when the profile has not
                // loaded.
                R.id.avatarV -> ActivityUtil.gotoLargeImagePreView(
                        this@PersonCenterActivity,
                        0,
                        userInfo?.getUser_avatar()
                )
            }
        }
    }

    fun toFollow(follow_type: Int, is_open: Int) { //1关注，4订阅
        // The request body names the page's uid as subject, the follow type and the on/off value.
        val map = HashMap<String, Any>()
        map["subject_id"] = uid
        map["follow_type"] = follow_type
        map["is_open"] = is_open
        presenter?.toFollowOnOff(follow_type, is_open, map)
    }

    /**
     * Start flags: at the top, not at the bottom, finger not moving up. Together with isEnd
     * starting true, this puts the touch listener in the expanded-at-top state.
     */
    private fun init() {
        isUp = false
        isTop = true
        isBottom = false
    }

    /**
     * True for user types 3 and 4, and false when no profile is loaded. Trace for type 4: (4 != 3
     * && 4 != 4) is false, null is false, so the negation is true.
     */
    val isExpert: Boolean
        get() = !(userInfo == null || userInfo!!.getUser_type() != 3 && userInfo!!.getUser_type() != 4)

    /**
     * True only for user type 3. The getters below test types 4, 2 and 1 in the same way, and all
     * of them are false while userInfo is null.
     */
    val isOnlyExpert: Boolean
        get() = !(userInfo == null || userInfo!!.getUser_type() != 3)

    val isEXPERTAndWMEDIA: Boolean
        get() = !(userInfo == null || userInfo!!.getUser_type() != 4)

    /**
     * 判断自媒体
     */
    val isWMEDIA: Boolean
        get() = !(userInfo == null || userInfo!!.getUser_type() != 2)

    /**
     * 是否是普通用户
     */
    val isGENERAL: Boolean
        get() = !(userInfo == null || userInfo!!.getUser_type() != 1)

    /**
     * Chooses which of the five tabs appear. Type 1 gets 帖子 and 球迷圈. Type 2 adds 文章. Type 3 gets
     * every tab except 文章. Type 4 gets all five. Trace for type 3 with id 6: not 9 or 12, isWMEDIA
     * false, isOnlyExpert with id 6 false, type 4 false, so the tab is skipped.
     */
    private fun initTopTabs() {
        factTitles.clear()
        factIds.clear()
        val titles: MutableList<String> =
            mutableListOf()
        titles.addAll(listOf(*mTitles))
        val ids = mTitlesId
        for (i in titles.indices) {
            // 帖子(12)、球迷圈(9)所有用户都有，文章(6)只给自媒体，专家没有文章
            if (ids[i] == 9 || ids[i] == 12
                    || (isWMEDIA && ids[i] == 6)
                    || (isOnlyExpert && ids[i] != 6)
                    || isEXPERTAndWMEDIA
            ) {
                tabFrags.add(CircleFragment.getInstance(ids[i]))
                factTitles.add(titles[i])
                factIds.add(ids[i])
            }
            // The header stat labels follow type. tabTv1 and tabTv2 are hidden for types 1 and 2,
            // and tabTv3 is hidden for types 1 and 3.
            findViewById<TextView>(R.id.tabTv1).setVisibility(if (isGENERAL || isWMEDIA) View.GONE else View.VISIBLE)
            findViewById<TextView>(R.id.tabTv2).setVisibility(if (isGENERAL || isWMEDIA) View.GONE else View.VISIBLE)
            findViewById<TextView>(R.id.tabTv3).setVisibility(if (isGENERAL || isOnlyExpert) View.GONE else View.VISIBLE)
            // Each of tabLL's first five children is tagged with its tab id, so tabLL must have at
            // least that many children. A click moves the pager to that id's position in factIds.
            findViewById<LinearLayout>(R.id.tabLL).getChildAt(i).setTag(ids[i])
            findViewById<LinearLayout>(R.id.tabLL).getChildAt(i).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val id = view.getTag() as Int
                    findViewById<ViewPager>(R.id.content_vp).setCurrentItem(factIds?.indexOf(id) ?: 0)
                }
            })
        }
        // The adapter is attached only after the lists are filled, because it reads their sizes
        // and entries.
        findViewById<ViewPager>(R.id.content_vp)!!.setAdapter(MyPagerAdapter(this.supportFragmentManager))
        findViewById<SlidingTabLayout>(R.id.circle_top_tabs)!!.setViewPager(findViewById<ViewPager>(R.id.content_vp))
        findViewById<SlidingTabLayout>(R.id.circle_top_tabs)!!.setBackgroundColor(
                SkinCompatResources.getColor(
                        this@PersonCenterActivity, R.color.item_content_bg
                )
        )
        // The default tab is picked by id, not by position. For example, defaultTab 11 for a type
        // 2 user, with factIds [6, 12, 9], gives −1, so page 0 is selected.
        val i = factIds?.indexOf(defaultTab)
        if (i == null || i == -1) {
            findViewById<ViewPager>(R.id.content_vp)!!.setCurrentItem(0)
        } else {
            findViewById<ViewPager>(R.id.content_vp)?.setCurrentItem(i)
        }
        // Keeps every page alive. For example, 4 tabs give a limit of 3.
        findViewById<ViewPager>(R.id.content_vp)!!.setOffscreenPageLimit(tabFrags.size - 1)
    }

    /**
     * Re-reads the intent on every call. It returns null when the intent has no extras and 0 when
     * the extras lack DEFAULTTAB.
     */
    val defaultTab: Int?
        get() {
            val bundle = intent.extras
            defaultTabId = if (bundle != null) bundle.getInt(DEFAULTTAB, 0) else null
            return defaultTabId
        }

    /**
     * setUp, setTop and setBottom let other code update the flags that the nested-scroll touch
     * listener reads.
     */
    fun setUp(up: Boolean) {
        isUp = up
    }

    fun setTop(top: Boolean) {
        isTop = top
    }

    fun setBottom(bottom: Boolean) {
        isBottom = bottom
    }

    fun enAbleViews() {
        // Both follow controls are enabled only once profile data has arrived.
        findViewById<ImageView>(R.id.actionTv).setEnabled(true)
        findViewById<FollowTextView>(R.id.notExpertActionTv).setEnabled(true)
    }

    fun upDateActionTv() {
        // The done icon appears only when the user is both subscribed and followed. Any other
        // combination, or a missing profile, shows the plain icon.
        findViewById<ImageView>(R.id.actionTv)
                ?.let {
                    it.setImageResource(
                            if (userInfo?.getIs_subscribe() ==1 && userInfo?.getIs_follow() == 1)
                                R.mipmap.open_dialog_done
                            else R.mipmap.open_dialog
                    )
                }

    }

    /**
     * famsCountTv is visible only when actionTv is, so that case shows fans and subscriptions and
     * every other case shows fans only. The matching number strings are passed to ViewUtil with
     * the grade_bg colour.
     */
    fun updateFansAndSubscribeTv(){
        var fansAndSub = arrayOf(
                userInfo?.getFans_num().toString(),// 粉丝数
                userInfo?.getSub_num().toString()// 订阅数
        )
        if (findViewById<TextView>(R.id.famsCountTv).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.fansAndSubscribeTv)
                ?.let {
                    it.setText(
                            String.format(
                                    "粉丝　%1\$d　|　订阅　%2\$d", userInfo?.getFans_num(), userInfo?.getSub_num()
                            )
                    )
                }
        } else {
            fansAndSub = arrayOf(
                    userInfo?.getFans_num().toString()// 粉丝数
            )
            findViewById<TextView>(R.id.fansAndSubscribeTv)
                ?.let {
                    it.setText(
                            String.format(
                                    "粉丝　%1\$d", userInfo?.getFans_num()
                            )
                    )
                }
        }

        ViewUtil.setTextViewStyleAndOnClick(
                context, findViewById<TextView>(R.id.fansAndSubscribeTv),
                fansAndSub, SkinCompatResources.getColor(
                this@PersonCenterActivity, R.color.grade_bg
        ), -1, -1, false, null
        )
    }



    override fun onGetUserPageInfoSuccess(result: UserInfo2?) {
        // Called with the loaded profile. userInfo is stored first, because the type getters, the
        // counters and initTopTabs read it later in this method.
        hideProgress()
        enAbleViews()
        userInfo = result
        // The same profile is handed to the shared ViewModel.
        viewModel?.setInfo(result)
        findViewById<StateView2?>(R.id.stateView)?.showContent()
        findViewById<HeadWithMsgView>(R.id.avatarV)?.setMsgTextViewBg(R.drawable.bg_unread3) //头像消息背景改变
        findViewById<HeadWithMsgView>(R.id.avatarV)?.setImgeSync(result?.getUser_avatar(), R.mipmap.icon_defual_ballteam)
        findViewById<TextView>(R.id.titleTv)?.setText(result?.getNickname())
        upDateActionTv()
        // Measured after layout, because the row's width is only known once the nickname has been
        // laid out.
        findViewById<TextView>(R.id.titleTv)?.post {
            try {
                if (findViewById<TextView>(R.id.titleTv) == null) return@post
                titleW = findViewById<LinearLayout>(R.id.titleLL).width
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //actionTv显隐，自己的不能显示关注
        findViewById<FrameLayout>(R.id.actionFl).setVisibility(if (uid == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) View.GONE else View.VISIBLE)
        // The popup icon is for experts (types 3 and 4). Everyone else gets the plain follow
        // button instead, and the visitor row follows the icon's visibility.
        findViewById<ImageView>(R.id.actionTv).setVisibility(if (isExpert) View.VISIBLE else View.GONE)
        //非专家可以关注
        findViewById<FollowTextView>(R.id.notExpertActionTv).setVisibility(if (findViewById<ImageView>(R.id.actionTv).getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
        //普通用户没有浏览量
        findViewById<TextView>(R.id.famsCountTv).setVisibility(findViewById<ImageView>(R.id.actionTv).getVisibility())
        val fansAndSub = arrayOf(
                result?.getView_num().toString(),// 浏览数
                result?.getBenefit_num().toString()// 带红人数
        )
        if (findViewById<TextView>(R.id.famsCountTv).getVisibility() == View.VISIBLE) {
            findViewById<TextView>(R.id.famsCountTv)
                    ?.let {
                        it.setText(
                                String.format(
                                        "累计访客　%1\$d　|　带红%2\$d人",
                                        result?.getView_num(),
                                        result?.getBenefit_num()
                                )
                        )
                    }
        }
        ViewUtil.setTextViewStyleAndOnClick(
                context, findViewById<TextView>(R.id.famsCountTv),
                fansAndSub, SkinCompatResources.getColor(
                this@PersonCenterActivity, R.color.grade_bg
        ), -1, -1, false, null
        )
        updateFansAndSubscribeTv()
        // Falls back to a fixed placeholder intro when the profile has none.
        val intro = if (StringUtils.isEmpty(result?.getBrief_introduction())) "简介:这人很懒,什么也没留下……" else "简介:" + result?.getBrief_introduction()
        findViewById<ExpandableTextView>(R.id.profileTv)?.setContent(intro)
        val lp2 = findViewById<LinearLayout>(R.id.littleInfoLL).layoutParams as ViewGroup.MarginLayoutParams
        // Header sizing. Without the visitor row: a single line gives dp214 and dp75, two or more
        // lines give dp230 and dp81. With the visitor row: two or more lines give dp230 and dp75,
        // a single line gives dp214 and dp75 − 16 × dp1. A null line count is treated as 0.
        if (findViewById<TextView>(R.id.famsCountTv).getVisibility() == View.GONE) {
            if ((findViewById<ExpandableTextView>(R.id.profileTv)?.expandableLineCount
                            ?: 0) < 2
            ) {
                findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                    dp214
                this.realH = dp214
                lp2.bottomMargin = dp75
                this.realM = dp75
            } else {
                findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                    dp230
                this.realH = dp230
                lp2.bottomMargin = dp81
                this.realM = dp81
            }
        } else {
            if ((findViewById<ExpandableTextView>(R.id.profileTv)?.expandableLineCount
                            ?: 0) >= 2
            ) {
                findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                    dp230
                this.realH = dp230
                lp2.bottomMargin = dp75
                this.realM = dp75
            } else {
                findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                    dp214
                this.realH = dp214
                // For example, with dp1 = 3 and dp75 = 225, the margin is 225 − 48 = 177 px.
                lp2.bottomMargin = (dp75 - (16 * dp1))
                this.realM = lp2.bottomMargin
            }
        }
        // Expanding the intro grows the header by the text view's dyHeight. Contracting passes tag
        // 0, so reSizeTopH ignores the height it receives.
        findViewById<ExpandableTextView>(R.id.profileTv).setExpandOrContractClickListener(object :
                ExpandableTextView.OnExpandOrContractClickListener {
            override fun onClick(type: StatusType?) {
                if (StatusType.STATUS_EXPAND == type) {
                    reSizeTopH(findViewById<ExpandableTextView>(R.id.profileTv).dyHeight, 1)
                } else {
                    reSizeTopH(findViewById<ExpandableTextView>(R.id.profileTv).height, 0)
                }
            }
        })
        // Missing win-tag values become empty strings. The tag view is shown only for user type 3.
        val map =  HashMap<String, String?>()
        map.put("winning_streak",result?.getWin_tag()?.winning_streak?:"")
        map.put("accuracy",result?.getWin_tag()?.accuracy?:"")
        findViewById<WinTagView>(R.id.winTagV).setTags(map)

        findViewById<WinTagView>(R.id.winTagV).setVisibility(if (result?.getUser_type() == 3) View.VISIBLE else View.GONE)
        TextUtil.setTextBgAndTv(
                findViewById<TextView?>(R.id.lvTv), result?.getExpert_title(), result?.getExpert_title_bgc(),
                result?.getExpert_title_icon(), findViewById<ImageView>(R.id.rank_img)
        )

        findViewById<TextView>(R.id.lvTv).setVisibility(if (isExpert) View.VISIBLE else View.GONE)

        // tabTv1 shows 暂无 when the record string is empty, and tabTv2 shows 暂无方案 when the plan
        // count is 0.
        findViewById<TextView>(R.id.tabTv1).setText(if (StringUtils.isEmpty(result?.getRecord_num())) "暂无" else result?.getRecord_num())
        findViewById<TextView>(R.id.tabTv2).setText(if (result?.getPlan_num() == 0) "暂无方案" else String.format("%d个", result?.getPlan_num()))
        findViewById<TextView>(R.id.tabTv3).setText(String.format("%d篇", result?.getArticle_num()))
        findViewById<TextView>(R.id.tabTv4).setText(String.format("%d篇", result?.getPost_num()))
        findViewById<TextView>(R.id.tabTv5).setText(String.format("%d条", result?.getFan_circle_num()))

        // The plain follow button is configured only when it is visible. Its tag holds the same
        // userInfo object, so the callback's toggle changes the cached profile directly. For
        // example, is_follow 0 and 10 fans become 1 and 11.
        if (findViewById<FollowTextView>(R.id.notExpertActionTv).visibility == View.VISIBLE) {
            updateActionTvUI(userInfo != null && userInfo?.getIs_follow() == 1)
            findViewById<FollowTextView>(R.id.notExpertActionTv).setParams(
                    if (userInfo != null) userInfo?.getUser_id() ?: 0 else 0,
                    1, userInfo != null && userInfo?.getIs_follow() == 1
            )
            findViewById<FollowTextView>(R.id.notExpertActionTv).setTag(userInfo)
            findViewById<FollowTextView>(R.id.notExpertActionTv).setFollowCallBack(object :
                    FollowTextView.FollowCallBack {
                override fun onSuccess(v: FollowTextView, o: Any) {
                    try {
                        val userInfo = o as UserInfo2
                        userInfo.setIs_follow(if (userInfo.getIs_follow() == 1) 0 else 1)
                        userInfo.setFans_num(
                                userInfo.getFans_num() + if (userInfo.getIs_follow() == 1) 1 else -1
                        )
                        updateFansAndSubscribeTv()
                        updateActionTvUI(userInfo.getIs_follow() == 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFaile() {}
            })
        }
        // Tabs are built after userInfo is set, because the type filters read it. caculateXy comes
        // last so positions are measured after the header is resized and filled.
        initTopTabs()
        caculateXy()
    }

    /**
     * Sets text, icon, colour and background for the followed or unfollowed state, then records
     * the state on the FollowTextView itself.
     */
    private fun updateActionTvUI(isFollow: Boolean) {
        findViewById<FollowTextView>(R.id.notExpertActionTv).setText(if (isFollow) "已关注" else "关注")
        findViewById<FollowTextView>(R.id.notExpertActionTv).setCompoundDrawablesWithIntrinsicBounds(if (isFollow) 0 else R.mipmap.icon_guanzhu1_white, 0, 0, 0)
        findViewById<FollowTextView>(R.id.notExpertActionTv).setTextColor(
                SkinCompatResources.getColor(
                        this@PersonCenterActivity,
                        if (isFollow) R.color.color_border_text else R.color.white_to_white
                )
        )
        findViewById<FollowTextView>(R.id.notExpertActionTv).setBackground(
                SkinCompatResources.getDrawable(
                        this@PersonCenterActivity,
                        if (isFollow) R.drawable.bg_has_guanzhu else R.drawable.bg_guanzhu2)
        )
        findViewById<FollowTextView>(R.id.notExpertActionTv).setFollow(isFollow)
    }

    /**
     * Handles results of popup actions. Type 1 sets is_follow and adjusts the fan count by ±1, and
     * type 4 does the same for subscriptions. For example, type 4 with is_open 1 and 5 subscribers
     * gives 6 and the toast 已订阅. The updated object is then posted on EventBus.
     */
    override fun onFollowOnOffSuccess(follow_type: Int, is_open: Int) { /*1关注，4订阅*/
        userInfo?.setType(follow_type)
        userInfo?.setIs_open(is_open)
        if (follow_type == 1) {
            userInfo?.setIs_follow(is_open)
            userInfo?.setFans_num(
                    (if (userInfo != null) userInfo?.getFans_num() ?: 0 else 0) +
                            if (userInfo?.getIs_follow() == 1) 1 else -1
            )
            showToast(if (userInfo?.getIs_follow() == 1) "已关注!" else "已取消关注!")
        } else if (follow_type == 4) {
            userInfo?.setIs_subscribe(is_open)
            userInfo?.setSub_num(
                    (if (userInfo != null) userInfo?.getSub_num() ?: 0 else 0) +
                            if (userInfo?.getIs_subscribe() == 1) 1 else -1
            )
            showToast(if (userInfo?.getIs_subscribe() == 1) "已订阅!" else "已取消订阅!")
        }
        updateFansAndSubscribeTv()
        upDateActionTv()
        EventBus.getDefault().post(userInfo)
    }

    /**
     * The maximum nickname width applied at both ends of the collapse.
     */
    var dp200 = Utils.dp2px(BaseManager.getInstance().context, 200F)

    /**
     * With tag 1 the header height and info margin grow by dy, for example realH 600 and dy 90
     * give 690. Any other tag restores the base values.
     */
    fun reSizeTopH(dy: Int, tag: Int) {
        val lp2 = findViewById<LinearLayout>(R.id.littleInfoLL).layoutParams as ViewGroup.MarginLayoutParams
        if (tag == 1) {
            findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                this.realH + dy
            lp2.bottomMargin = this.realM + dy
        } else {
            findViewById<QMUIAppBarLayout>(R.id.topParentLay).layoutParams.height =
                realH
            lp2.bottomMargin = this.realM
        }
    }

    override fun onReqFaile(code: Int, message: String?) {
        hideProgress()
        // Only this code shows an error text and image in the state view. Any other failure just
        // hides the progress.
        if (code == 124) {
            try {
                findViewById<StateView2?>(R.id.stateView)!!.showErrorText(message)
                findViewById<StateView2?>(R.id.stateView)!!.hideMore(true)
                findViewById<StateView2?>(R.id.stateView)!!.setErrorDrawable(R.mipmap.user_logout)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the soft-keyboard listener, then posts an EventEntity on EventBus.
        if (null != mSoftKeyBoardListener) {
            if (null != mSoftKeyBoardListener) {
                mSoftKeyBoardListener?.destroy()
            }
        }
        EventBus.getDefault().post(EventEntity(102, "", null))
    }

    /**
     * Positions index straight into tabFrags and factTitles, so those lists must stay aligned. The
     * !! throws if no FragmentManager is given.
     */
    private inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return tabFrags.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return factTitles?.get(position)
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]
        }

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_personcenter
    }

    companion object {
        /**
         * Intent extra keys: UID is read in initData, DEFAULTTAB by the defaultTab getter.
         */
        const val UID = "uid"
        const val DEFAULTTAB = "defaultTab"

        @JvmStatic
        fun startToPersonCenterActivity(ctx: Context, user_id: Int) {
            val intent = Intent(ctx, PersonCenterActivity::class.java)
            intent.putExtra(UID, user_id)
            // A BaseActivity context goes through openPage, another Activity starts it directly.
            // Any other context must add FLAG_ACTIVITY_NEW_TASK, because Android requires it when
            // starting an activity from outside one.
            if (ctx is Activity) {
                if (ctx is BaseActivity<*>) ctx.openPage(intent) else ctx.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }

        @JvmStatic
        fun startToPersonCenterActivity(ctx: Context, user_id: Int, defaultTab: Int) {
            val intent = Intent(ctx, PersonCenterActivity::class.java)
            intent.putExtra(UID, user_id)
            intent.putExtra(DEFAULTTAB, defaultTab)
            if (ctx is Activity) {
                if (ctx is BaseActivity<*>) ctx.openPage(intent) else ctx.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }
}
