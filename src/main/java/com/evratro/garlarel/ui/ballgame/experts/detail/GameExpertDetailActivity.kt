/*
 * Shows the profile page of the user whose id arrives in the uid extra. initData asks the
 * presenter for that user's homepage data, and onGetUserPageInfoSuccess then fills the header,
 * picks the follow or subscribe control and builds a two-tab ViewPager of ExpertDetailFragment. A
 * collapsing top bar moves, scales and fades the avatar, the name block and the action button
 * between their expanded positions and target spots inside the topbar. caculateXy measures those
 * positions once, and nothing animates until it has. Follow state is read from the local expert
 * table and written back to it, and changes are posted over EventBus, which this activity also
 * receives in onEvent.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.game.collection.CExpertBeanDb
import com.garlarel.lib.db.game.collection.tools.DBExpertTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.circles.presenter.PersonPagePresenter
import com.evratro.garlarel.ui.circles.presenter.pcallback.PersonPageCallBack
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.circles.viewmodel.PersonalInfoViewModel
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.dialog.PersonalPWindow
import com.evratro.garlarel.ui.home.bean.IntegralStatus
import com.evratro.garlarel.ui.personal.presenter.IntegralUpTools
import com.evratro.garlarel.ui.share.bean.ShareBean
import com.evratro.garlarel.view.FollowTextView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.garlarel.view.XRecycleView
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.AndroidBug5497Workaround
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_gameexpert_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class GameExpertDetailActivity : BaseActivity<PersonPagePresenter>(), PersonPageCallBack.View {
    companion object {
        const val  UID="uid"
        const val  DEFAULTTAB="defaultTab"

        @JvmStatic
        fun startToGameExpertDetailActivity(ctx: Context, user_id: Int) {
            val intent = Intent(ctx, GameExpertDetailActivity::class.java)
            intent.putExtra(UID, user_id)
            if(ctx is Activity){
                (ctx as BaseActivity<*>).openPage(intent)
            }else{
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
        @JvmStatic
        fun startToGameExpertDetailActivity(ctx: Context, user_id: Int,defaultTab:Int) {
            val intent = Intent(ctx, GameExpertDetailActivity::class.java)
            intent.putExtra(UID, user_id)
            intent.putExtra(DEFAULTTAB, defaultTab)
            if(ctx is Activity){
                (ctx as BaseActivity<*>).openPage(intent)
            }else{
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }

        }


    }

    /**
     * Debounces mainOnClickListener by view id.
     */
    var util = AntiShakeUtil()
    /**
     * Set from the intent in initData. It keys the DB lookups, filters onEvent, and is compared
     * with the logged-in user's id.
     */
    var uid = 0

    var viewModel: PersonalInfoViewModel? = null

    private val ZJ: String = LgTools.getString("EventDetail_BaseData_Standings_ZJ", "战绩")
    private val TJ: String = LgTools.getString("EventDetail_Tab_Plan", "推荐")   
    private val MT_All: String = LgTools.getString("MT_All", "全部")
    private val MT_Football: String = LgTools.getString("MT_Football", "足球")
    private val MT_Basketball: String = LgTools.getString("MT_Basketball", "篮球")

    private val ME_FollowTeam_Followed: String = LgTools.getString("ME_FollowTeam_Followed", "已关注")
    private val ME_FollowTeam_Unfollow: String = LgTools.getString("ME_FollowTeam_Unfollow", "关注")

    /**
     * Parallel arrays: tab i is titled mTitles[i] and gets
     * ExpertDetailFragment.getInstance(mTitlesId[i]).
     */
    private val mTitles = arrayOf(MT_All, MT_Football)
    private val mTitlesId = intArrayOf(0, 1)

    private var isUp = false
    private var isTop = false
    private var isBottom = false
    private var isHead = false

    /**
     * Routes pull gestures from the list view to refresh and loadMore.
     */
    var pullListener:XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    /**
     * Reads the extra again on every call and caches it in defaultTabId. With no extras, or no
     * DEFAULTTAB key, the result is 0, which selects the first tab id.
     */
    fun getDefaultTab():Int {
        defaultTabId=intent.extras?.getInt(DEFAULTTAB,0)
         return defaultTabId?:0
    }
    override fun setStatusBarColor() {
        // Makes the status bar translucent. initData then moves the topbar down by the status bar
        // height so the bar is not drawn under it.
        StatusBarUtil.setTranslucent(this,112)
    }
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gameexpert_detail
    }


    /**
     * Order matters: uid must be read before initStatu queries the DB row for it and before
     * getPersonalHomepage(uid), whose result arrives in onGetUserPageInfoSuccess.
     */
    override fun initData(savedInstanceState: Bundle?) {
        FireBaseTools.getInstance().report("Tiper_Profile")


        AndroidBug5497Workaround.assistActivity(this)
        viewModel = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
        uid = ActivityUtil.getInt(this, UID)
        init()

        var  statusBarH=StatusBarUtil.getStatusBarHeight(this)

        // The topbar must sit in a FrameLayout, or this cast throws.
        var  layoutParams= topbar!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin=statusBarH
        topbar?.setTitle("");
        topbar?.addLeftImageButton(R.mipmap.back, R.id.goback);
        topbar?.titleView?.setTextColor(SkinCompatResources.getColor(this,ResourcesUtil.getResource(this, R.color.text_title_color)));
        collapsing_topbar_layout.setTitleEnabled(false)
        //设置contentScrim颜色为透明
        collapsing_topbar_layout.setContentScrimColor(resources.getColor(R.color.qmui_s_transparent))
        // This listener only logs the scrim animation value.
        collapsing_topbar_layout.setScrimUpdateListener(object :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                LogUtil.i(this@GameExpertDetailActivity.TAG,"scrim: ${animator.animatedValue}")
            }
        })
        // fraction runs from 0 (expanded) to 1 (collapsed). Every move is a linear blend between a
        // measured start and a target. Subtracting verticalOffset cancels the layout's own scroll,
        // so the views reach their targets on screen. Nothing moves until caculateXy has set
        // hasCaculate.
        collapsing_topbar_layout.addOnOffsetUpdateListener { layout: QMUICollapsingTopBarLayout?, verticalOffset: Int, fraction: Float ->
            if (hasCaculate) {
                // Avatar scale goes from 1.0 to 0.5. For example, f=0 gives 1.0, f=0.5 gives 0.75
                // and f=1 gives 0.5.
                var tmpScale = (0.5f + 0.5f * (1f - fraction))
                ViewHelper.setScaleX(avatarV, tmpScale)
                ViewHelper.setScaleY(avatarV, tmpScale)
                // The topbar title and the fans row fade out as the header collapses.
                ViewHelper.setAlpha(1f - fraction, topbar?.titleView, fansAndSubscribeTv?.parent as View)
                // Moves the button from its measured top to topTitleBar2, centred in the topbar.
                // With topActionTv=300, topTitleBar2=40 and f=0.5: 300+(40-300)*0.5=170, then
                // minus verticalOffset.
                var actionFlY=topActionTv+(topTitleBar2-topActionTv)*fraction
                ViewHelper.setY(actionFl, actionFlY-verticalOffset)

                // Drifts the button right by up to 10dp at full collapse.
                ViewHelper.setX(actionFl, actionTvLeftSrc+(actionTvLefted-actionTvLeftSrc)*fraction)

                ViewHelper.setX(avatarV, (topTitleLeftSrc + (topTitleLeft2 - topTitleLeftSrc)*fraction))
                ViewHelper.setY(avatarV, topTitleSrc + (topTitle2 - topTitleSrc)*fraction-verticalOffset)

                // The name block starts at its measured left edge and shifts by the distance its
                // right edge must travel to reach topLogoRight2.
                ViewHelper.setX(titleLL, (topLogoLeftSrc + (topLogoRight2 - topLogoRightSrc)*fraction))
                ViewHelper.setY(titleLL,  topLogoSrc + (topLogo2 -topLogoSrc) *fraction-verticalOffset)

                    // Exact 1 and 0 are the fully collapsed and fully expanded ends. Collapsed
                    // keeps the name to one line, and expanded allows two lines only once titleW
                    // has been measured. This runs on every layout pass and the setters request
                    // layout, so they run only when the line count changes.
                    if (fraction == 1f) {
                        isHead = true
                        isEnd = false
                        if (titleTv?.maxLines != 1) {
                            titleTv?.maxWidth = dp200
                            titleTv?.maxLines=1
                        }
                    } else if (fraction == 0f) {
                        isEnd = true
                        isHead = false
                        if (titleW > 0 && titleTv?.maxLines != 2) {
                            titleTv?.maxWidth = dp200
                            titleTv?.maxLines=2
                        }
                    } else {
                        isEnd = false
                        isHead = false
                    }

            }

        }
        // These steps need uid to be set. resetPageParam must run before any pull, because refresh
        // and loadMore throw while pageParam is null.
        initStatu()
        initColors()
        initListener()
        resetPageParam()
        presenter?.getPersonalHomepage(uid)

    }

    /**
     * Sets the first follow state from the local DB row for uid (is_follow == 1) before any server
     * data arrives.
     */
    fun initStatu() {
        var  followBean=DBExpertTools.getFollowBeanOne(uid)
        var  follow=false
        if(followBean!=null && followBean.is_follow==1){
               follow=true
        }
        notExpertActionTv.isFollow=follow
        updateActionTvUI(follow)
        notExpertActionTv.setFollowCallBack(object :FollowTextView.FollowCallBack{
            // data is cast to UserInfo2. Any other type, or any error below, is caught and only
            // printed.
            override fun onSuccess(v: FollowTextView, data: Any) {
                try {
                    // The button's current isFollow decides the direction. For example, 10 fans
                    // and true gives 11, while 10 and false gives 9.
                    var  follow =notExpertActionTv.isFollow
                    var bean=data as UserInfo2
                    bean.is_subscribe=if(follow) 1 else 0
                    bean.fans_num=bean.fans_num+if(follow) 1 else -1
                    updateFansAndSubscribeTv()
                    updateActionTvUI(follow)
                    var  db =CExpertBeanDb()
                    db.user_id=bean.user_id
                    db.fans=bean.fans_num
                    db.username=bean.nickname
                    db.user_avatar=bean.user_avatar
                    db.sale_plan_num=bean.onsale_num
                    db.is_follow=bean.is_subscribe
                    // The row is saved before the post, so receivers that re-read the DB,
                    // including onEvent here, see the new values.
                    DBExpertTools.insetExpert(db)
                    EventBus.getDefault().post(db)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFaile() {
            }
        })
    }

    fun  initColors(){
        circle_top_tabs?.setTextUnselectColor(SkinCompatResources.getColor(this,R.color.input_edit))
    }
    /**
     * Lifts the ViewPager above the navigation bar so pages are not hidden behind it.
     */
    override fun dealNavBar(hasNav: Boolean, barHeight: Int) {
        if (hasNav) {
            var params =content_vp?.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin=barHeight
        }
    }

    /**
     * Guards the offset listener. It becomes true only after caculateXy finishes without an
     * exception.
     */
    private var hasCaculate=false
    /**
     * Width of titleLL measured after the name is set. The offset listener allows two title lines
     * only once this is above 0.
     */
    var titleW=0


    /**
     * Posted so it runs after a layout pass, when tops, lefts and sizes are real. It records the
     * expanded positions (the Src fields) and computes collapsed targets centred in the topbar
     * (the 2 fields). If it throws, hasCaculate stays false and the header never animates.
     */
    private fun  caculateXy(){
        collapsing_topbar_layout.post(object :Runnable{
            override fun run() {
                try {
                    if(topbar ==null) return
                    // Vertical centring offset. For example, a topbar 150 high and a titleLL 90
                    // high give (150-90)/2=30.
                    var  titleOffset=(topbar.height-titleLL.height)/2
                    var  actionOffset=(topbar.height-actionFl.height)/2
                    topTitleBar1=topbar.top+titleOffset
                    topTitleBar2=topbar.top+actionOffset
                    topTitle=titleLL.top
                    topActionTv=actionFl.top
                    //处理动画的左边
                    actionTvLeftSrc=actionFl.left
                    actionTvLefted=actionTvLeftSrc+Utils.dp2px(BaseManager.getInstance().context, 10f)

                    titleLeftSrc=titleLL.left
                    var  goback =findViewById<ImageButton>(R.id.goback);
                    // The back icon is set again here from the skin resources.
                    goback.setImageDrawable(SkinCompatResources.getDrawable(context,R.mipmap.back));
                    titleLefted=goback.right

                    topTitleHSrc=avatarV.height
                    topLogoHSrc=titleLL.height
                    var titleOffset2=(topbar.height-avatarV.height)/2
                    topTitle2=topbar.top+titleOffset2
                    var logoOffset=(topbar.height-titleLL.height)/2
                    topLogo2=topbar.top+logoOffset
                    topTitleSrc=avatarV.top
                    topLogoSrc=titleLL.top

                    topTitleLeftSrc=avatarV.left
                    topLogoLeftSrc=titleLL.left
                    topLogoRightSrc=titleLL.right
                    // Centres the avatar and name group horizontally. With topbar 1080, avatar
                    // 120, titleLL 300 and dp5=15: (60+300+60)/2=210, so 540-210=330, and
                    // topLogoRight2 mirrors this to 1080-330=750.
                    topTitleLeft2= (topbar.width/2)-(avatarV.width/2+ titleLL.width+dp5*4)/2
                    topLogoRight2=topbar.width-topTitleLeft2
                    hasCaculate=true
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
    /////////////////////////////////////////////////////////////计算区域////////////////////////////////////////////////////
    var defaultTabId:Int?=0
    private var topLogoLeftSrc=0
    private var topLogoSrc=0
    private var topTitleSrc=0
    private var topTitleLeftSrc=0
    var topTitleHSrc=0
    private  var topLogoHSrc=0
    private var topTitle2=0
    private  var topLogo2=0
    private  var topTitleLeft2=0
    private  var topLogoRightSrc=0

    private  var topLogoRight2=0
    var topActionTv=0
    var topTitle=0
    var actionTvLefted=0
    var actionTvLeftSrc=0
    var titleLeftSrc=0
    var titleLefted=0
    var topTitleBar1=0
    var topTitleBar2=0

    /////////////////////////////////////////////////////////////计算区域////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CExpertBeanDb) {
        // Ignores events about other users. This includes the activity's own posts from the follow
        // callback.
        if(event.user_id!=uid) return
        var  bean=DBExpertTools.getFollowBeanOne(uid)
        if(bean!=null){
            LogUtil.i(TAG,"关注值5 = ${bean.fans}  event.fans = ${event.fans}")
        }

        // The fan count comes from the event, but the follow flag is re-read from the DB. A
        // missing row counts as not followed.
        userInfo?.fans_num=event.fans
        updateFansAndSubscribeTv()
        notExpertActionTv.isFollow=bean?.is_follow==1
        updateActionTvUI(notExpertActionTv.isFollow)
    }



    ////////////////////////////////////////////////////////////////数据源/////////////////////////////////////////////////////////////////
    private var  pageParam: PaginationParam? = null
    /**
     * Set by the offset listener, and true only at fully expanded.
     */
    private var  isEnd =true
    private val PAGE_SIZE=20
    /**
     * Starts over from the first page only when no load is running. If a load is running, the pull
     * does nothing.
     */
    private fun refresh() {
        if (pageParam == null) {
            throw NullPointerException()
        }

        if(!pageParam!!.isIsloading){
            resetPageParam()
        }

    }

    private fun loadMore() {
        if (pageParam == null) {
            throw NullPointerException()
        }
        pageParam!!.isIsloading
    }

    /**
     * The first call creates page 1 with PAGE_SIZE items, and later calls reset the same object in
     * place.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        } else {
            pageParam!!.reset()
        }
    }

    ////////////////////////////////////////////////////////////////数据源/////////////////////////////////////////////////////////////////


    //////////////////////////////////////////////////////////////视图操作/////////////////////////////////////////////////////////
    private val  dp1=Utils.dp2px(BaseManager.getInstance().context, 1f)
    /**
     * dp5 spaces the centred header group, and dp200 caps the title width in both collapsed and
     * expanded states.
     */
    var  dp5=com.garlarel.lib.utils.Utils.dipToPx(BaseManager.getInstance().context, 5f)
    var  dp200=Utils.dp2px(BaseManager.getInstance().context, 200f)

    ///////////////////////////////////////////////////点击事件///////////////////////////////////////////////////
    override fun onReqFaile(code: Int, message: String?) {

    }

    /**
     * All three views share one listener, which branches on the view id.
     */
    private fun initListener() {
        findViewById<View>(R.id.goback).setOnClickListener(mainOnClickListener)
        actionTv.setOnClickListener(mainOnClickListener)
        avatarV.setOnClickListener(mainOnClickListener);
    }

    var mainOnClickListener = View.OnClickListener { view ->
        if (util.check(view.id)) return@OnClickListener
        when (view.id) {
            R.id.three_share ->{
                 userInfo?.run {
                     var  shareBean= ShareBean()
                     shareBean.title= nickname
                     shareBean.contentId=user_id.toString()
                     shareBean.setPersonType()
                     shareBean.imgs=ArrayList<String>().apply {
                         add(user_avatar)
                     }
                 }
            }
            R.id.avatarV ->{
                // Opens the large preview only when the avatar URL is non-empty.
                if(!StringUtils.isEmpty(userInfo?.user_avatar)){
                    ActivityUtil.gotoLargeImagePreView(this,0,userInfo?.user_avatar)
                }
            }
            R.id.goback -> finish()
            // Shown only for experts. The popup is anchored to the tapped button and starts from
            // userInfo's current subscribe and follow flags.
            R.id.actionTv -> {
                userInfo?.run {
                     PersonalPWindow(PersonalPWindow.Builder(this@GameExpertDetailActivity as Activity).apply {
                        setIs_subscribe(is_subscribe)
                        setIs_follow(is_follow)
                         setActionsListener(object : PersonalPWindow.ActionListener {
                             override fun onFollow(is_open: Int) {
                                 // Each action runs only if the user is logged in. Follow sends
                                 // follow type 1 and subscribe sends 4, and each also reports an
                                 // integral action type.
                                 if (isLoginToLoginUI()) {
                                     toFollow(1, is_open)
                                     give(this@GameExpertDetailActivity.uid, 12)
                                 }
                             }

                             override fun onSubscribe(is_open: Int) {
                                 if (isLoginToLoginUI()) {
                                     toFollow(4, is_open)
                                     give(this@GameExpertDetailActivity.uid, 10)
                                 }
                             }
                         })
                     }).showAsDropDown(view)



                }

            }


        }
    }

    /**
     * 积分的动作
     * @param id
     * @param type
     */
    fun give(id:Int,type:Int){
        IntegralUpTools.integralDailyGive(type,id,"user",object :IntegralUpTools.HttpDailyGiveListener{
            override fun onSuccess(result: ResponseResult<IntegralStatus>) {

            }

            override fun onFailure(code: Int, eMsg: String) {

            }
        })
    }

    /**
     * 关注
     * @param follow_type
     * @param is_open
     */
    fun toFollow(follow_type:Int, is_open:Int){
        // The presenter gets the type and flag both as arguments and inside the map. Success comes
        // back in onFollowOnOffSuccess with the same values.
        val map = HashMap<String, Any>()
        map["subject_id"] = uid
        map["follow_type"] = follow_type

        map["is_open"] = is_open;
        presenter?.toFollowOnOff(follow_type,is_open,map)
    }
    /**
     * Resets the scroll state flags before the header is set up.
     */
    private fun init() {
        isUp = false
        isTop = true
        isBottom = false
    }

    var userInfo: UserInfo2? = null

    /**
     * Users with user_type 3 or 4 count as experts. This decides whether actionTv or
     * notExpertActionTv is shown.
     */
    fun isExpert(): Boolean {
        return userInfo != null && (userInfo!!.user_type == 3 || userInfo!!.user_type == 4)
    }

    ///////////////////////////////////////////////////点击事件///////////////////////////////////////////////////



    ////////////////////////////////////////////////////////////////现在区域部分/////////////////////////////////////


    private val tabFrags: MutableList<Fragment> = ArrayList()

    /**
     * Runs on every successful info load. It recreates the fragments, reuses an existing adapter
     * with notifyDataSetChanged, and binds the tab strip to the pager.
     */
    private fun initTopTabs() {
        tabFrags.clear()
        for (i in mTitles.indices) {
            tabFrags.add(ExpertDetailFragment.getInstance(mTitlesId[i]))
        }
        if (content_vp?.adapter == null) {
            content_vp?.adapter = ViewPagerAdapter(
                supportFragmentManager, tabFrags, true)
        } else {
            content_vp?.adapter?.notifyDataSetChanged()
        }
        circle_top_tabs?.setViewPager(content_vp, mTitles)
        circle_top_tabs?.setBackgroundColor(SkinCompatResources.getColor(this,R.color.item_content_bg))
        // Maps the tab id to a position. For example, defaultTab 1 opens position 1, and an id not
        // in mTitlesId, such as 5, falls back to 0.
        val position = mTitlesId.indexOf(getDefaultTab())
        if (position != -1) {
            content_vp?.currentItem = position
        } else {
            content_vp!!.currentItem = 0
        }
        //超出缓存的理念
        content_vp.offscreenPageLimit = tabFrags.size - 1

        content_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    // Reports an analytics event keyed by tab id.
                    if (mTitlesId[position] == 0) {
                        FireBaseTools.getInstance().report("Tiper_Profile_TabAll")
                    } else if (mTitlesId[position] == 1) {
                        FireBaseTools.getInstance().report("Tiper_Profile_TabSoccer")
                    } else if (mTitlesId[position] == 2) {
                        FireBaseTools.getInstance().report("Tiper_Profile_TabBasketBall")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun  enAbleViews(){
         // The action buttons become usable only once profile data has arrived.
         actionTv.isEnabled=true
        notExpertActionTv.isEnabled=true
    }
    fun upDateActionTv() {
        if(actionTv!=null){
            // Shows the done icon only when the user is both subscribed and followed.
            actionTv.setImageResource(if(userInfo!=null && userInfo!!.is_subscribe==1 && userInfo!!.is_follow==1){
                R.mipmap.open_dialog_done
            }else{
                R.mipmap.open_dialog
            })
        }
    }

    fun updateFansAndSubscribeTv(){
        if(fansAndSubscribeTv!=null){
            // Label, ideographic space, then the fan count. If userInfo is null, %d formats the
            // null argument as "null".
            var  fans =String.format(LgTools.getString("Favorites_fan","粉丝")+"　%1\$d",userInfo?.fans_num)
            fansAndSubscribeTv.text=fans
        }
    }
    override fun onGetUserPageInfoSuccess(info: UserInfo2?) {
        enAbleViews()
        // Stores the info first, because upDateActionTv, isExpert and updateFansAndSubscribeTv
        // below all read userInfo.
        userInfo = info
        viewModel?.setInfo(info)
        avatarV?.setMsgTextViewBg(R.drawable.bg_unread3)
        avatarV?.setImgeSync(info?.user_avatar, R.mipmap.icon_defual_ballteam)

        if(info!=null && !info.national_flag.isNullOrEmpty()){
            ImageLoaderHelper.loadImageByGlide(flagIv, info.national_flag, -1, null)
        }
        titleTv?.text=info?.nickname
        upDateActionTv()
        // Measured after layout so the new nickname's width is included.
        titleTv?.post(object :Runnable{
            override fun run() {
                try {
                    if(titleTv ==null)return
                    titleW = titleLL!!.width
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
        // Hides the action area on the logged-in user's own profile. Otherwise exactly one of
        // actionTv and notExpertActionTv is visible.
        actionFl.visibility=if(uid==GarlaRelManager.getLoginManager().loginBean.user_id ) View.GONE else View.VISIBLE
        actionTv.visibility=if(isExpert()) View.VISIBLE else View.GONE
        notExpertActionTv.visibility=if(actionTv.visibility!=View.VISIBLE) View.VISIBLE else View.GONE
        if(info!=null ){
            info?.plan_type?.let {
                dealBallTag(it)
            }
        }

        if(notExpertActionTv.visibility==View.VISIBLE){
            // Binds the follow button to this user with follow type 4 and the current subscribe
            // state.
            notExpertActionTv.setParams(userInfo?.user_id?:0,4,userInfo?.is_subscribe==1)

            // The first response only stores userInfo as the tag. Later responses copy the server
            // fan count into the existing DB row.
            if(notExpertActionTv.tag==null){ //first time
                notExpertActionTv.tag=userInfo
            }else{
                var  followBean=DBExpertTools.getFollowBeanOne(uid)
                if(followBean!=null){
                    followBean.fans=userInfo?.fans_num?:0
                    LogUtil.i(TAG,"关注值3 = ${followBean.fans} isFollow = ${followBean.is_follow}")
                    DBExpertTools.insetExpert(followBean)
                }
            }

        }
        updateFansAndSubscribeTv()
        initTopTabs()

        // Measures once, after the first data has filled the header.
        if(!hasCaculate){
            caculateXy()
        }

    }



    /**
     * Rebuilds the sport icons each time. Type 1 shows football, type 2 shows basketball, and any
     * other value adds an ImageView with no image. Icons are spaced by a 6dp right margin.
     */
    fun  dealBallTag(plan_type: IntArray){
        ballTagLL.removeAllViews()
        for(t in plan_type){
            var  iv = ImageView(getContext())
            var  params =ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin=(6f*dp1).toInt()
            when(t){
                1->{
                    iv.setImageResource(R.mipmap.icon_expert_football)
                }
                2->{
                    iv.setImageResource(R.mipmap.icon_expert_bk)
                }
            }

            ballTagLL.addView(iv,params)
        }
    }

    /**
     * Followed shows the muted style with no icon, and unfollowed shows the follow icon with white
     * text.
     */
    private  fun  updateActionTvUI(isFollow:Boolean){
        notExpertActionTv.text=if(isFollow) ME_FollowTeam_Followed else ME_FollowTeam_Unfollow
        notExpertActionTv.setCompoundDrawablesWithIntrinsicBounds(if(isFollow) 0 else R.mipmap.icon_guanzhu1_white,
            0, 0,0);
        notExpertActionTv.setTextColor(SkinCompatResources.getColor(this,if(isFollow) R.color.color_border_text else R.color.white_to_white))
        notExpertActionTv.background=SkinCompatResources.getDrawable(this,if(isFollow) R.drawable.bg_has_guanzhu else R.drawable.bg_guanzhu2)
    }

    /**
     * Type 1 updates the follow flag and fan count, and type 4 updates the subscribe flag and
     * sub_num. For example, 10 fans with is_open 1 gives 11, and with 0 gives 9. The post sends
     * the UserInfo2 object itself, not a CExpertBeanDb.
     */
    override fun onFollowOnOffSuccess(follow_type: Int, is_open: Int) {
        userInfo?.type=follow_type
        userInfo?.is_open=is_open
        if(follow_type== 1){
            userInfo?.is_follow=is_open
            userInfo?.fans_num=(userInfo?.fans_num ?: 0)+if( userInfo?.is_follow ==1) 1 else -1
        }else if(follow_type==4){
            userInfo?.is_subscribe=is_open
            userInfo?.sub_num=(userInfo?.sub_num ?: 0)+if( userInfo?.is_subscribe ==1) 1 else -1
        }
        updateFansAndSubscribeTv()
        upDateActionTv()
        EventBus.getDefault().post(userInfo)
    }

    ////////////////////////////////////////////////////////////////现在区域部分/////////////////////////////////////

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment references when the activity is destroyed.
        tabFrags.clear()
    }

}
