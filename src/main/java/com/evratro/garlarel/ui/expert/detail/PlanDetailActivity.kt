/*
 * Shows one plan and its expert, identified by the "plan_id" extra, and keeps that view in step
 * with the server, the local expert table and live pushes. onResume, pull-to-refresh and
 * payComplete all call getExpertDetail, which hands the plan id to the presenter. The presenter
 * answers through refreshData(bean), which stores the bean and renders it through initExpertInfo,
 * setEventStatus and setPlanList, then calls finishRefresh. Follow state is read from and written
 * back to DBExpertTools, and follow changes are posted on EventBus. A Push1007 handler rewrites
 * the status and score header whenever its id matches the event_id taken from the last render.
 */
package com.evratro.garlarel.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.game.basketball.GameBkState
import com.garlarel.lib.bean.socket.push.Push1007
import com.garlarel.lib.db.game.collection.CExpertBeanDb
import com.garlarel.lib.db.game.collection.tools.DBExpertTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.LauncherActivity
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ExpertPayDialogNewFm
import com.evratro.garlarel.ui.expert.bean.ExpertDetail
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.bean.ExpertInfo
import com.evratro.garlarel.ui.expert.contract.ExpertDetailContract
import com.evratro.garlarel.ui.expert.presenter.ExpertDetailPresenter
import com.evratro.garlarel.view.ExpertRecentView
import com.evratro.garlarel.view.FollowTextView
import com.evratro.garlarel.view.JumpToFavView
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.modulecollection.planfragment.CPlanBean
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

/**
 * Acts as the View of ExpertDetailContract, so presenter callbacks such as refreshData,
 * refreshSubscribe, refreshCollection, failtLike and onFailt drive every screen update. As a
 * PayResultImp it reloads the plan through payComplete after the pay dialog reports completion.
 */
class PlanDetailActivity : BaseActivity<ExpertDetailPresenter>(), ExpertDetailContract.View,
    ExpertPayDialogNewFm.PayResultImp {
    companion object {
        /**
         * Stores planId under "plan_id", which getExpertDetail reads back with a default of 0.
         */
        fun startToExpertDetailActivity(ctx: Context, planId: Int) {
            val intent = Intent(ctx, PlanDetailActivity::class.java)
            intent.putExtra("plan_id", planId)
            ctx.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_plan_detail

    /**
     * Holds the last response passed to refreshData and stays null until then. Every reader uses
     * safe calls, so a render before the first response shows empty values instead of failing.
     */
    private var expertDetailBean: ExpertDetailBean? = null

    /**
     * Set by initExpertInfo from expert_info.user_id, or 0 when that is missing. initStatu uses it
     * as the database key, so it must be assigned before initStatu runs, which initExpertInfo
     * does.
     */
    private var user_id = 0

    /**
     * Both labels are looked up once, when the activity is constructed. The second argument is the
     * fallback text returned by LgTools.getString.
     */
    private val ME_FollowTeam_Followed =
        LgTools.getString("ME_FollowTeam_Followed", "已关注")
    private val ME_FollowTeam_Unfollow =
        LgTools.getString("ME_FollowTeam_Unfollow", "关注")

    /**
     * Sets up only the title and the refresh listener here and raises the progress dialog. The
     * first request comes from onResume, which runs after this.
     */
    override fun initData(savedInstanceState: Bundle?) {
        FireBaseTools.getInstance().report("Tiper_SchemeDetail")
        initTitleBar()
        addRefreshLayout()
    }

    /**
     * 根据本地数据库中的关注状态刷新关注按钮，并设置关注回调
     */
    fun initStatu() {
        // Only a stored row with is_follow == 1 counts as followed. If there is no row, the button
        // is drawn unfollowed even when the server's is_subscribe was 1.
        val followOnBean =
            DBExpertTools.getFollowBeanOne(user_id)
        val isFollow = followOnBean != null && followOnBean.is_follow == 1
        findViewById<FollowTextView>(R.id.is_subscribeTv).setFollow(isFollow)
        updateActionTvUI(isFollow)
        LogUtil.i(TAG, "关注数1 = " + followOnBean?.fans + " isFollow = " + isFollow)

        // A new callback replaces the previous one on every render, because initExpertInfo calls
        // initStatu each time a response arrives.
        findViewById<FollowTextView>(R.id.is_subscribeTv).setFollowCallBack(object :
            FollowTextView.FollowCallBack {
            override fun onSuccess(v: FollowTextView, tag: Any) {
                try {
                    // Takes the new state from the view itself, not from the isFollow value
                    // computed when initStatu ran.
                    val isFollow: Boolean = findViewById<FollowTextView>(R.id.is_subscribeTv).isFollow
                    // The tag is the ExpertInfo set just before initStatu is called. A null or
                    // foreign tag makes this cast throw, which the catch below absorbs, so nothing
                    // is saved.
                    val info: ExpertInfo = tag as ExpertInfo
                    info.is_subscribe = if (isFollow) 1 else 0
                    // Adjusts the count by one step. For example, fans_num 10 becomes 11 on follow
                    // and 9 on unfollow.
                    val number = if (isFollow) 1 else -1
                    LogUtil.i(
                        TAG,
                        "关注数4 = " + number + " isFollow = " + isFollow + " tag.fans_num = " + info.fans_num
                    )
                    info.fans_num = info.fans_num + number
                    updateActionTvUI(isFollow)

                    //将关注后的数据保存在本地的db中
                    val expert: CExpertBeanDb = CExpertBeanDb()
                    expert.user_id = info.user_id
                    expert.fans = info.fans_num
                    expert.username = info.nickname
                    expert.user_avatar = info.user_avatar
                    expert.sale_plan_num = info.onsale_num
                    expert.is_follow = info.is_subscribe
                    DBExpertTools.insetExpert(expert)
                    LogUtil.i(TAG, "关注数2 = " + expert.fans + " isFollow = " + isFollow)
                    EventBus.getDefault().post(expert)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A failed follow leaves the button and the stored row as they were.
            override fun onFaile() {
            }
        })
    }
    /**
     * Reloads the plan on the first start and again every time the activity returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        getExpertDetail()
    }

    fun getExpertDetail() {
        // A missing extra sends plan_id 0, and sport_type is always 1. The cast to HashMap holds
        // because the map is created as a HashMap.
        val map: MutableMap<String, Any?> = HashMap()
        map["plan_id"] = intent.getIntExtra("plan_id", 0)
        map["sport_type"] = 1
        presenter?.getExpertDetail(map as HashMap<String, Any?>)
    }

    fun addRefreshLayout() {
        // Only onRefresh does anything: a pull triggers a full reload. Load-more is switched off a
        // few lines below.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object :SimpleMultiPurposeListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getExpertDetail()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {

            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(
            skin.support.content.res.SkinCompatResources.getColor(context, R.color.white2)
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // The progress dialog stays up until finishRefresh hides it once the first detail response
        // has been applied, or until onFailt hides it when the request fails.
        showDialog()
    }

    /**
     * Starts the refresh animation programmatically, which fires onRefresh and therefore
     * getExpertDetail. It is distinct from the refreshData(ExpertDetailBean) callback of the same
     * name.
     */
    fun refreshData() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Run again after each response, each collection change and each failed like. Every call
     * resets the title text and hides both right-hand icons.
     */
    override fun initTitleBar() {
        findViewById<TextView>(R.id.textTitle).setText(
            LgTools.getString("Expert_Scheme_details", "方案详情")
        )
        findViewById<ImageView>(R.id.right_img1).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.right_img2).setVisibility(View.GONE)
    }

    //界面展示，根据数据展示view和隐藏其他无需显示的view
    private fun initExpertInfo() {

        // The click listener below captures this snapshot, and it is replaced by a new one on each
        // render.
        val expertInfo = expertDetailBean?.expert_info
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.headIv),
            expertInfo?.user_avatar,
            R.mipmap.icon_defual_ballteam,
            null
        )
        findViewById<RoundedImageView>(R.id.headIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val info: ExpertInfo? = expertInfo
                if (info != null) {
                    var id: Int = info.user_id
                    GarlaRelManager.getGameDetailManager().openGameExpertDetailActivity(info.user_id, 0)
                }
            }
        })
        // With no expert_info the safe call yields null, and toString() renders it as the text
        // "null".
        findViewById<TextView>(R.id.msgNumTv).setText(expertInfo?.onsale_num.toString())
        findViewById<TextView>(R.id.nicknameTv).setText(TextUtil.subTextString(expertInfo?.nickname, 10))
        user_id = expertInfo?.user_id ?: 0

        // Passes the server's is_subscribe flag. initStatu then redraws the button from the local
        // row.
        findViewById<FollowTextView>(R.id.is_subscribeTv)
            .setParams(
                user_id,
                4,
                expertInfo?.is_subscribe == 1
            )
        // When a local row exists, its fans value overrides the server's fans_num. For example,
        // server 10 and local 12 displays 12, so later follow steps count from the local figure.
        // The row is then written back.
        val followOnBean =
            DBExpertTools.getFollowBeanOne(user_id)
        if (followOnBean != null) {
            expertInfo?.fans_num = followOnBean.fans
            DBExpertTools.insetExpert(followOnBean)
        }
        // Must be set before a follow can succeed, since onSuccess reads the expert from this tag.
        findViewById<FollowTextView>(R.id.is_subscribeTv).setTag(expertInfo)
        initStatu()

        // The flag view is hidden when no flag URL is given. Otherwise it loads with -1 as its
        // placeholder argument.
        val expertCountry: String = expertInfo?.national_flag ?: ""
        if (TextUtils.isEmpty(expertCountry)) {
            findViewById<ImageView>(R.id.national_flag).setVisibility(View.GONE)
        } else {
            findViewById<ImageView>(R.id.national_flag).setVisibility(View.VISIBLE)
            ImageLoaderHelper.loadImageByGlide(
                findViewById<ImageView>(R.id.national_flag),
                expertCountry,
                -1,
                null
            )
        }


        //展示方案的内容
        val plan: ExpertDetail? = expertDetailBean?.plan
        // Becomes 0 when the plan has no event. pushMessage requires a value above 0, so pushes
        // are then ignored.
        event_id = plan?.event?.event_id ?: 0
        findViewById<TextView>(R.id.view_num).setText(plan?.view_num.toString())
        findViewById<TextView>(R.id.cmp_roundTv).setText(
            plan?.event?.cmp_round
        )
        // A missing create_time is passed as 0L to TimeUtils2.
        findViewById<TextView>(R.id.create_timeTv).setText(
            TimeUtils2.getMMDD_HHMM(
                plan?.create_time ?: 0L
            )
        )
        val teamMainIcon = plan?.event?.team_main_img
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.team_main_imgV),
            teamMainIcon,
            ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam),
            null
        )
        val teamCustIcon = plan?.event?.team_cust_img
        ImageLoaderHelper.loadImageByGlide(
            findViewById<RoundedImageView>(R.id.team_cust_imgV),
            teamCustIcon,
            ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam),
            null
        )
        findViewById<TextView>(R.id.team_main_nameTv).setText(
            plan?.event?.team_main_name
        )
        findViewById<TextView>(R.id.team_cust_nameTv).setText(
            plan?.event?.team_cust_name
        )
        //根据赛事状态展示当前比赛的信息
        setEventStatus(plan)
        //根据投注类型，来显示当前比赛的方案
        setPlanList(plan)
        // Converts the record to a mutable list for ExpertRecentView; a missing record passes
        // null.
        val planRecord = expertInfo?.plan_record
        findViewById<ExpertRecentView>(R.id.plan_record).setData(planRecord?.toMutableList())
    }

    /**
     * Derives text, left icon, text colour and background from the one flag. A drawable id of 0
     * means no left icon in the followed state.
     */
    private fun updateActionTvUI(isFollow: Boolean) {
        findViewById<FollowTextView>(R.id.is_subscribeTv).setVisibility(View.VISIBLE)
        findViewById<FollowTextView>(R.id.is_subscribeTv).setText(if (isFollow) ME_FollowTeam_Followed else ME_FollowTeam_Unfollow)
        findViewById<FollowTextView>(R.id.is_subscribeTv).setCompoundDrawablesWithIntrinsicBounds(if (isFollow) 0 else R.mipmap.icon_guanzhu1_white,
            0,
            0,
            0
        )
        findViewById<FollowTextView>(R.id.is_subscribeTv).setTextColor(
            SkinCompatResources.getColor(this,
                if (isFollow) R.color.color_border_text else R.color.white_to_white
            )
        )
        findViewById<FollowTextView>(R.id.is_subscribeTv).setBackground(
            SkinCompatResources.getDrawable(this,
                if (isFollow) R.drawable.bg_has_guanzhu else R.drawable.bg_guanzhu2
            )
        )
    }

    //根据赛事状态展示当前比赛的信息
    private fun setEventStatus(plan: ExpertDetail?) {
        // Status 2 shows the start time and "VS". Status 1 shows GameBkState's text and the score.
        // Status 4 shows the event's status string and "- -". Any other status shows the status
        // string and the score, for example main 2 and cust 1 gives "2-1".
        if (plan != null && plan.event != null && plan.event!!.event_status_result == 2
        ) {
            findViewById<TextView>(R.id.start_timeTv).setText(
                TimeUtils2.getYYYY_MM_DD_HH_MM(
                    plan.event!!.start_time
                )
            )
            findViewById<TextView>(R.id.event_status_resultTv).setText("VS")
        } else if (plan != null && plan.event != null && plan.event!!.event_status_result == 1
        ) { //进行中
            //显示节和时间
            findViewById<TextView>(R.id.start_timeTv).setText(
                GameBkState.getState(
                    plan.event!!.event_status_result,
                    plan.event!!.event_status_id,
                    0,
                    false
                )
            )
            //显示比分
            findViewById<TextView>(R.id.event_status_resultTv).setText(plan.event!!.team_main_score
                .toString() + "-" + plan.event!!.team_cust_score)
        } else if (plan?.event?.event_status_result == 4
        ) { //已中断 显示--
            findViewById<TextView>(R.id.start_timeTv).setText(plan?.event?.getEventStatusString())
            findViewById<TextView>(R.id.event_status_resultTv).setText("- -")
        } else {
            findViewById<TextView>(R.id.start_timeTv).setText(plan?.event?.getEventStatusString())
            findViewById<TextView>(R.id.event_status_resultTv).setText(plan?.event?.team_main_score
                .toString() + "-" + plan?.event?.team_cust_score)
        }
        // Tapping the score opens the game details for the plan's event id, or 0 when there is no
        // event, with "overview" as the second argument.
        findViewById<TextView>(R.id.event_status_resultTv).setOnClickListener {
            GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(
                when{
                    plan!=null&&plan.event!=null->{
                        plan.event!!.event_id
                    }
                    else->{
                        0
                    }
                }
                   , "overview"
            )
        }
    }

    //根据投注类型，来显示当前比赛的方案
    private fun setPlanList(plan: ExpertDetail?) {
        // Each row takes an item from the first plan_list entry: its title, then two spaces and
        // init_data appended in the title colour. For example, title "Home" with init_data "1.5"
        // reads "Home  1.5".
        findViewById<TextView>(R.id.title1).setText(
            plan?.plan_list?.getOrNull(0)
                ?.items?.get(0)?.title
        )
        ViewUtil.appendSpan(
            findViewById<TextView>(R.id.title1),
            TextSpanCreater.Builder("  " + (plan?.plan_list?.getOrNull(0)?.items?.get(0)?.init_data ?: ""))
                .setColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.text_title_color))
                .build()
                .create()
        )
        // A recommended item (is_recommend == 1) gets the recommend icon and a highlighted
        // background, and the plan sets the mark views for that row.
        if (plan != null && plan?.plan_list?.getOrNull(0)?.items?.get(0)?.is_recommend == 1) {
            findViewById<ImageView>(R.id.recom1).setVisibility(View.VISIBLE)
            findViewById<FrameLayout>(R.id.flzy1).setBackground(
                skin.support.content.res.SkinCompatResources.getDrawable(context, R.drawable.bg_expert_detail_spf_z)
            )
            plan.setMarkTypeView(findViewById<ImageView>(R.id.image1), findViewById<TextView>(R.id.proCancelTv1))
        }
        findViewById<TextView>(R.id.title2).setText(
            plan?.plan_list?.getOrNull(0)?.items?.get(1)?.title
        )
        ViewUtil.appendSpan(
            findViewById<TextView>(R.id.title2),
            TextSpanCreater.Builder("  " + (plan?.plan_list?.getOrNull(0)?.items?.get(1)?.init_data ?: ""))
                .setColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.text_title_color))
                .build()
                .create()
        )
        if (plan != null && plan?.plan_list?.getOrNull(0)?.items?.get(1)?.is_recommend == 1) {
            findViewById<ImageView>(R.id.recom2).setVisibility(View.VISIBLE)
            findViewById<FrameLayout>(R.id.flzy2).setBackground(
                skin.support.content.res.SkinCompatResources.getDrawable(context, R.drawable.bg_expert_detail_spf_z)
            )
            plan.setMarkTypeView(findViewById<ImageView>(R.id.image2), findViewById<TextView>(R.id.proCancelTv2))
        }
        // The third row and its divider are shown only when the first entry has more than two
        // items. Otherwise its image block is hidden.
        if (plan != null && (plan.plan_list?.getOrNull(0)?.items?.size ?: 0) > 2) {
            findViewById<View>(R.id.flzy3vIEW).setVisibility(View.VISIBLE)
            findViewById<FrameLayout>(R.id.flzy3).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.imageRl3).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.title3).setText(
                plan.plan_list?.get(0)?.items?.get(2)?.title
            )
            ViewUtil.appendSpan(
                findViewById<TextView>(R.id.title3),
                TextSpanCreater.Builder("  " + plan.plan_list?.get(0)?.items?.get(2)!!.init_data)
                    .setColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.text_title_color))
                    .build()
                    .create()
            )
            if (plan.plan_list?.get(0)?.items?.get(2)?.is_recommend == 1) {
                findViewById<ImageView>(R.id.recom3).setVisibility(View.VISIBLE)
                findViewById<FrameLayout>(R.id.flzy3).setBackground(
                    skin.support.content.res.SkinCompatResources.getDrawable(
                        context,
                        R.drawable.bg_expert_detail_spf_z
                    )
                )
                plan.setMarkTypeView(findViewById<ImageView>(R.id.image3), findViewById<TextView>(R.id.proCancelTv3))
            }
        } else {
            findViewById<RelativeLayout>(R.id.imageRl3).setVisibility(View.GONE)
        }
        // A non-empty plan_list supplies the label. Otherwise play_type 1, 2 and 3 pick fixed
        // localized labels, and any other value, including a null plan, gets the big-ball label.
        if (plan?.plan_list?.isNotEmpty() == true) {
            findViewById<TextView>(R.id.stateTv).setText(plan?.plan_list?.get(0)?.title)
        } else if (plan?.play_type == 1) {
            findViewById<TextView>(R.id.stateTv).setText(
                LgTools.getString(
                    "DataBank_SPF",
                    "胜平负"
                )
            )
        } else if (plan?.play_type == 2) {
            findViewById<TextView>(R.id.stateTv).setText(
                LgTools.getString(
                    "Favorites_handicap",
                    "让球胜平负"
                )
            )
        } else if (plan?.play_type == 3) {
            findViewById<TextView>(R.id.stateTv).setText(
                LgTools.getString(
                    "Favorites_handicap1",
                    "让球胜负"
                )
            )
        } else {
            findViewById<TextView>(R.id.stateTv).setText(
                LgTools.getString(
                    "Favorites_big_ball",
                    "大小球"
                )
            )
        }
    }


    //---接口请求----------------------------------------------------------------------------<p>
    //关注接口请求
    private fun toSubscribe() {
        // Sends the expert's user_id as subject_id, with follow_type 4 and is_open 1, to the
        // presenter's follow request.
        val map: MutableMap<String, Any?> = HashMap()
        map["subject_id"] = expertDetailBean?.expert_info?.user_id
        map["follow_type"] = 4
        map["is_open"] = 1
        presenter?.toFollowOnOff(map as HashMap<String, Any?>?)
    }


    //点赞或收藏接口请求
    private fun toLikeOrCollection(operate_type: Int) {
        // Targets the current plan_id with fixed relation and post types. Only operate_type comes
        // from the caller.
        val map: MutableMap<String, Any?> = HashMap()
        map["relation_id"] = expertDetailBean?.plan?.plan_id
        map["relation_type"] = 8
        map["post_type"] = 0
        map["operate_type"] = operate_type
        presenter?.toLikeOrCollection(map)
    }

    //---接口回调关注后刷新数据----------------------------------------------------------------------------<p>
    override fun refreshData(expertDatail: ExpertDetailBean) {
        // The bean must be stored before initExpertInfo, which reads it from the field.
        // finishRefresh runs last to stop the spinner and reveal the content layout.
        this.expertDetailBean = expertDatail
        initExpertInfo()
        initTitleBar()
        finishRefresh()
    }

    /**
     * Reloads the plan, then posts Jump2FavEvent(3, 0) and an empty CPlanBean for other EventBus
     * subscribers.
     */
    override fun refreshSubscribe() {
        initFollowOrSubscribeView()
        EventBus.getDefault().post(JumpToFavView.Jump2FavEvent(3, 0))
        EventBus.getDefault().post(CPlanBean())
    }


    /**
     * Toggles is_collect locally without a new request: 0 becomes 1, and any other value becomes
     * 0. With no plan, both branches change nothing.
     */
    override fun refreshCollection() {
        //请求成功后直接修改收藏状态
        if (expertDetailBean?.plan != null && expertDetailBean!!.plan!!.is_collect == 0) {
            expertDetailBean?.plan?.is_collect = 1
        } else {
            expertDetailBean?.plan?.is_collect = 0
        }
        initTitleBar()
    }

    /**
     * Redraws the title bar and expert info from the stored bean, without a new request.
     */
    override fun failtLike() {
        initTitleBar()
        initExpertInfo()
    }

    //--- 界面展示处理----------------------------------------------------------------------------<p>
    //关注/订阅后界面业务处理
    private fun initFollowOrSubscribeView() {
        //重新请求接口，刷新界面
        getExpertDetail()
    }


    //--页面基本操作------------------------------------------------------------------------<p>
    override fun showSuccess(code: Int, msg: String?) {}
    override fun showDialog() {
        showProgress("")
    }

    override  fun hideDialog() {
        hideProgress()
    }

    /**
     * Stops the pull animation and hides the progress dialog. The stored bean and the drawn views
     * stay as they were.
     */
    override fun onFailt(code: Int, msg: String?){
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        hideDialog()
    }

    override fun replaceFragment(tag: String?){}

    override fun processMessage(msg: Message){}

    /**
     * After finishing, starts MainActivity if ActivityManager holds none, and finishes the
     * LauncherActivity found from the bottom of the stack if one exists. Any exception is only
     * printed.
     */
    override fun finish() {
        super.finish()
        try {
            if (!ActivityManager.getInstance().isHasTheActivity(MainActivity::class.java)) {
                val newInstance = Intent(this, MainActivity::class.java)
                startActivity(newInstance)
            }
            if (ActivityManager.getInstance().isHasTheActivity(LauncherActivity::class.java)) {
                ActivityManager.getInstance().getTheActivityFromBottom(LauncherActivity::class.java).finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A completed payment reloads the whole plan.
     */
    override fun payComplete() {
        getExpertDetail() //直接刷新页面
    }

    /**
     * Ends both refresh animations, makes centenLay visible and hides the progress dialog. The try
     * keeps a lookup failure from escaping.
     */
    fun finishRefresh() {
        try {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<LinearLayout>(R.id.centenLay).setVisibility(View.VISIBLE)
            hideDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts at -1 so pushes are ignored until a render has set the current event's id.
     */
    private var event_id = -1 //赛事ID
    /**
     * Runs on the main thread and acts only when event_id is above 0 and equals the push's id.
     * Status 2 shows the start time and "VS". Status 1 shows GameBkState's text and the score.
     * Status 3 shows a localized finished label, and 4 a localized interrupted label. Any other
     * status leaves the time text unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1007: Push1007) {
        try {
            if (event_id > 0 && push1007.id == event_id) {
                if (push1007.event_status_result == 2
                ) {
                    findViewById<TextView>(R.id.start_timeTv).setText(
                        TimeUtils2.getYYYY_MM_DD_HH_MM(
                            push1007.start_time
                        )
                    )
                    findViewById<TextView>(R.id.event_status_resultTv).setText("VS")
                } else if (push1007.event_status_result == 1
                ) { //进行中
                    findViewById<TextView>(R.id.start_timeTv).setText(
                        GameBkState.getState(
                            push1007.event_status_result,
                            push1007.event_status_id,
                            0,
                            false
                        )
                    )
                    //显示比分
                    findViewById<TextView>(R.id.event_status_resultTv).setText(push1007.team_main_score
                        .toString() + "-" + push1007.team_cust_score)
                } else {
                    if (push1007.event_status_result == 3
                    ) { //已结束 显示完
                        findViewById<TextView>(R.id.start_timeTv).setText(
                            LgTools.getString(
                                "Bifen_FB_Status_Finished",
                                "完"
                            )
                        )
                    } else if (push1007.event_status_result == 4
                    ) { //已中断
                        findViewById<TextView>(R.id.start_timeTv).setText(
                            LgTools.getString(
                                "Bifen_FB_Status_Interrupted",
                                "中断"
                            )
                        )
                    }
                    // Only status 4 replaces the score with "- -". Statuses 3 and others show
                    // "main-cust", for example "3-2".
                    if (push1007.event_status_result == 4 //已中断 显示- -
                    ) {
                        findViewById<TextView>(R.id.event_status_resultTv).setText("- -")
                    } else {
                        //显示比分
                        findViewById<TextView>(R.id.event_status_resultTv).setText(push1007.team_main_score
                            .toString() + "-" + push1007.team_cust_score)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPayState(plan: ExpertDetail?) {
    }
}
