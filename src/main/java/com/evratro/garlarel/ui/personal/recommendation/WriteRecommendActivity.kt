/*
 * Runs the screen where a logged-in user writes a match recommendation: they pick a play, a price
 * and the return and visibility flags, type a title and body, then preview or submit it. Data
 * comes in through the contract View callbacks (refreshData, refreshchoseGameBean,
 * refreshContent), which store beans in fields and redraw the views. The price dialog reports back
 * through backPosition and retrunPosition, which update price, priceId, is_return and is_fance.
 * The preview and submit buttons both run payRule first and then read those same fields and text
 * boxes; submit also needs the agreement toggle on and ends in commitOK.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.expert.bean.ExpertReviewBean
import com.evratro.garlarel.ui.expert.detail.ExpertReviewActivity
import com.evratro.garlarel.ui.personal.recommendation.adapter.RDiamondsAdapter
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendRefresh
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean
import com.evratro.garlarel.ui.personal.recommendation.contract.WriteRecommendContract
import com.evratro.garlarel.ui.personal.recommendation.dialog.RecommendPriceDialog
import com.evratro.garlarel.ui.personal.recommendation.presenter.WriteRecommendPresenter
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener
import com.evratro.mvpbase.view.base.BaseActivity

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * Implements both dialog callback interfaces so toPay can pass this activity to setListtner as the
 * receiver of the price and flag choices.
 */
class WriteRecommendActivity : BaseActivity<WriteRecommendPresenter>(), WriteRecommendContract.View, RDiamondsAdapter.ListenerBack, RecommendPriceDialog.ListenerRetrun {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_write_recommendation
    }

    /**
     * Stays null until refreshData arrives; the price list, minimum length, hint text and
     * remaining count all come from it.
     */
    var writeRecommendBean: WriteRecommendBean? = null
    /**
     * Holds the match being written about. It comes from the intent for a new plan, or from
     * refreshchoseGameBean in edit mode.
     */
    var choseGameBean: ChoseGameBean.ChoseGameItemBean? = null
    var recommendView: RecommendView? = RecommendView()
    /**
     * -1 means no price has been picked yet, and payRule rejects it; 0 means free.
     */
    var price: Int = -1
    /**
     * The id of the chosen price_list entry. Submit sends this id as plan_price, not the price
     * value.
     */
    var priceId: Int = -1
    /**
     * 0/1 flag. initRetrunView shows its row only for a paid plan when the flag is non-zero.
     */
    var is_return: Int = 0
    /**
     * 0/1 flag sent as view_permissions. Its row is shown only for a free plan when the flag is
     * non-zero.
     */
    var is_fance: Int = 0
    /**
     * Copied from choseGameBean.id in editTitleInfo and sent as event_id on submit.
     */
    var event_id: Int? = 0
    /**
     * Agreement toggle. Only submit requires it; preview ignores it.
     */
    var isChecked: Boolean = false

    companion object {
        /**
         * plan_id is read only when isEdit is true; otherwise initTitleBar takes the match from a
         * choseGameBean extra.
         */
        fun startToWriteRecommendActivity(ctx: Context, isEdit: Boolean, plan_id: Int) {
            val intent = Intent(ctx, WriteRecommendActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("plan_id", plan_id)
            ctx.startActivity(intent)
        }
    }

    /**
     * Each click handler reads the fields only when it fires, so the handlers still see data that
     * the requests started in initTitleBar deliver later.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
        toPay()
        initEdit()
        initAgree()
        softKeyBoardInit()
    }

    var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * True while the soft keyboard is showing; the touch listener on plan_detailET reads it.
     */
    var softKeyUp = false
    /**
     * Keeps softKeyUp in step with the keyboard's show and hide events.
     */
    fun softKeyBoardInit() {
        mSoftKeyBoardListener = SoftKeyBoardListener(this)
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener!!.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    softKeyUp = true
                }

                override fun keyBoardHide(height: Int) {
                    softKeyUp = false
                }
            })
        }
    }

    /**
     * Edit mode fetches the saved plan by id. A new plan fills the match header at once and
     * fetches the rules for that event.
     */
    fun initTitleBar() {
        val textTile: TextView = this.findViewById(R.id.textTitle)
        textTile.setText("写推荐")
        if (intent.getBooleanExtra("isEdit", false)) {
            getRecommendInfo()
        } else {
            choseGameBean = intent.getParcelableExtra("choseGameBean")
            editTitleInfo()
            getRecommendRuleList()
        }

    }

    /**
     * Fills the match header and sets event_id. priceTv is greyed until initPrice switches it to
     * the skin title colour.
     */
    fun editTitleInfo() {
        ImageLoaderHelper.loadImageByGlide(this.findViewById(R.id.team_main_iconImg), choseGameBean?.team_main_icon, R.mipmap.icon_defual_ballteam, null)
        ImageLoaderHelper.loadImageByGlide(this.findViewById(R.id.team_cust_iconImg), choseGameBean?.team_cust_icon, R.mipmap.icon_defual_ballteam, null)
        this.findViewById<TextView>(R.id.team_main_nameTv).setText(choseGameBean?.team_main_name)
        this.findViewById<TextView>(R.id.team_cust_nameTv).setText(choseGameBean?.team_cust_name)
        this.findViewById<TextView>(R.id.roundTv).setText(choseGameBean?.tournament_name + " " + choseGameBean?.round)
        this.findViewById<TextView>(R.id.start_timeTv).setText(choseGameBean?.let { TimeUtils.getyyyy_MM_dd_HH_mm(it.start_time) })
        event_id = choseGameBean?.id
        this.findViewById<TextView>(R.id.priceTv).setTextColor(Color.parseColor("#999999"))
    }

    /**
     * The rule request is keyed only by the chosen match's id.
     */
    fun getRecommendRuleList() {
        val map = HashMap<String, Any>()
        map.put("event_id", choseGameBean?.id as Int)
        presenter?.getRecommendRuleList(map)
    }

    fun getRecommendInfo() {
        val map = HashMap<String, Any>()
        // A missing extra sends plan_id 0.
        map.put("plan_id", intent.getIntExtra("plan_id", 0))
        presenter?.getRecommendInfo(map)
    }

    /**
     * The body's hint changes only when the bean supplies content_explain. The play-option views
     * are delegated to RecommendView, and the header shows remain_num as today's remaining publish
     * count.
     */
    fun initRecommend() {
        if (writeRecommendBean?.content_explain != null) {
            this.findViewById<EditText>(R.id.plan_detailET).setHint(writeRecommendBean?.content_explain)
        }
        writeRecommendBean?.let {
            recommendView?.initRecommendView(this.findViewById(R.id.recomendLay), it, context)
        }
        this.findViewById<TextView>(R.id.remain_numTv).setText("今日发布:剩余" + writeRecommendBean?.remain_num + "次")
    }

    /**
     * Example: price 0 shows the free label and hides priceImg; price 58 shows "58" with priceImg
     * visible.
     */
    fun initPrice() {
        this.findViewById<TextView>(R.id.priceTv).setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
        this.findViewById<ImageView>(R.id.priceImg).visibility = View.VISIBLE
        if (price == 0) {
            this.findViewById<TextView>(R.id.priceTv).setText("免费")
            this.findViewById<ImageView>(R.id.priceImg).visibility = View.GONE
        } else {
            this.findViewById<TextView>(R.id.priceTv).setText("" + price)
        }
    }

    fun initEdit() {
        // While the keyboard is up, this asks the parent not to steal the touch so the body box
        // can scroll its own text. Returning false lets the EditText still handle the event
        // normally.
        this.findViewById<EditText>(R.id.plan_detailET).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(softKeyUp)
            false
        }
        // The presenter ties each EditText to the TextView beside it.
        presenter?.setEditextListenner(this.findViewById(R.id.plan_titleET), this.findViewById(R.id.plan_titleTv))
        presenter?.setEditextListenner(this.findViewById(R.id.plan_detailET), this.findViewById(R.id.plan_detailTv))
    }

    /**
     * Exactly one of the two rows can be visible. Example: price 0 with is_fance 1 shows only the
     * fance row; price 58 with is_return 0 hides both.
     */
    fun initRetrunView() {
        if (price == 0) {
            this.findViewById<LinearLayout>(R.id.isRetrunLay).visibility = View.GONE
            if (is_fance == 0) {
                this.findViewById<LinearLayout>(R.id.isFanceLay).visibility = View.GONE
            } else {
                this.findViewById<LinearLayout>(R.id.isFanceLay).visibility = View.VISIBLE
            }
        } else {
            this.findViewById<LinearLayout>(R.id.isFanceLay).visibility = View.GONE
            if (is_return == 0) {
                this.findViewById<LinearLayout>(R.id.isRetrunLay).visibility = View.GONE
            } else {
                this.findViewById<LinearLayout>(R.id.isRetrunLay).visibility = View.VISIBLE
            }
        }
    }

    fun toPay() {
        this.findViewById<LinearLayout>(R.id.layPrice).setOnClickListener {
            // The dialog opens only after the price list has loaded. It is given the current price
            // and flags so it can show the current choice.
            if (writeRecommendBean?.price_list != null) {
                var recommendationPrice = RecommendPriceDialog(context, price.toDouble(), is_return, is_fance, writeRecommendBean?.price_list)
                recommendationPrice.setListtner(this, this)
                recommendationPrice.show(supportFragmentManager, "recommendation")
            } else {
                ToastUtil.show(context, "后台未返回无价格")
            }

        }
        this.findViewById<Button>(R.id.btReView).setOnClickListener {
            // Preview builds a local ExpertReviewBean from the login, the match, the price and the
            // typed text, and opens ExpertReviewActivity with it; nothing is sent to the server.
            var scoreInfo = presenter?.getScoreInfo(writeRecommendBean)
            var recommendOptinBean = presenter?.getRecomInfo(writeRecommendBean)

            var recom = recommendOptinBean?.id

            // Preview runs the same validation as submit, apart from the agreement check.
            if (!payRule(recommendOptinBean)) {
                return@setOnClickListener
            }

            var loginManager = GarlaRelManager.getLoginManager()
            var loginBean = loginManager.loginBean

            var expertReviewBean = ExpertReviewBean()
            expertReviewBean.nickname = loginBean.nickname
            expertReviewBean.user_avatar = loginBean.user_avatar
            expertReviewBean.fans_num = loginBean.fans
            expertReviewBean.uid = loginBean.user_id
            expertReviewBean.team_main_name = choseGameBean?.team_main_name + ""
            expertReviewBean.team_cust_name = choseGameBean?.team_cust_name + ""
            expertReviewBean.cmp_round = choseGameBean?.tournament_name + " " + choseGameBean?.round
            expertReviewBean.start_time = choseGameBean?.let { TimeUtils.getyyyy_MM_dd_HH_mm(it.start_time) } + ""
            expertReviewBean.team_main_img = choseGameBean?.team_main_icon + ""
            expertReviewBean.team_cust_img = choseGameBean?.team_cust_icon + ""
            // Mirrors initPrice, so a price of 0 shows the free label here as well.
            if (price == 0) {
                expertReviewBean.gold_price = "免费"
            } else {
                expertReviewBean.gold_price = price.toString()
            }
            expertReviewBean.plan_title = this.findViewById<EditText>(R.id.plan_titleET).text.toString()
            expertReviewBean.plan_content = this.findViewById<EditText>(R.id.plan_detailET).text.toString()
            expertReviewBean.is_return = is_return
            val project = ExpertReviewBean.Project()
            // The first option describes the play itself, the rest are its selectable items
            for ((index, option) in (scoreInfo?.option ?: emptyList()).withIndex()) {
                if (index == 0) {
                    project.title = option.name
                    project.give_ball = option.rate
                } else {
                    val projectDetail = ExpertReviewBean.ProjectDetail()
                    projectDetail.title = option.name
                    projectDetail.init_data = option.rate
                    // Only the options the user picked are flagged 1.
                    if (option.isChose) projectDetail.is_recommend = 1 else projectDetail.is_recommend = 0
                    project.items.add(projectDetail)

                }
            }

            // The preview always carries exactly one project.
            var projectList = ArrayList<ExpertReviewBean.Project>()
            projectList.add(project)
            expertReviewBean.plan_list = projectList

            var intent = Intent(this, ExpertReviewActivity::class.java)
            intent.putExtra("expert_review", expertReviewBean)
            startActivity(intent)
        }
        this.findViewById<Button>(R.id.btPay).setOnClickListener {
            // Submit is refused until the agreement toggle is on.
            if (!isChecked) {
                ToastUtil.show(context, "请阅读并同意规范和服务协议")
                return@setOnClickListener
            }
            var scoreInfo = presenter?.getScoreInfo(writeRecommendBean)
            var recommendOptinBean = presenter?.getRecomInfo(writeRecommendBean)
            var recom = recommendOptinBean?.id

            if (!payRule(recommendOptinBean)) {
                return@setOnClickListener
            }

            //pay
            val map = HashMap<String, Any?>()
            // The map allows null values, so a missing score or odds id is still put in under its
            // key. plan_price takes priceId, and view_permissions takes is_fance.
            map.put("event_id", event_id)
            map.put("plan_type", scoreInfo?.type_id)
            map.put("recom", recom)
            map.put("play_rate", recommendOptinBean?.rate)
            map.put("score", scoreInfo?.score)
            map.put("plan_price", priceId)
            map.put("plan_title", this.findViewById<EditText>(R.id.plan_titleET).text.toString())
            map.put("plan_detail", this.findViewById<EditText>(R.id.plan_detailET).text.toString())
            map.put("is_return", is_return)
            map.put("odds_id", scoreInfo?.odds_id)
            // In edit mode this plan_id comes from the match bean delivered by
            // refreshchoseGameBean.
            map.put("plan_id", choseGameBean?.plan_id)
            map.put("view_permissions", is_fance)
            // A successful submission ends in commitOK.
            presenter?.toWriteExpertRecommend(map)
        }

    }


    /**
     * Checks run in order and stop at the first failure, showing that one toast: play chosen,
     * price chosen, title and body not empty, title at most 30 characters, body at most 1000
     * characters, body at least the minimum, account not frozen. Example: a 150-character body
     * with no minimum from the server fails against the default of 200.
     */
    fun payRule(recommendOptinBean: WriteRecommendBean.Recommend.Option?): Boolean {

        // An option id of 0 counts as no play selected.
        if (recommendOptinBean?.id == 0 || recommendOptinBean?.id == null) {
            ToastUtil.show(context, "请选择推荐玩法")
            return false
        }
        if (price == -1) {
            ToastUtil.show(context, "请选择价格")
            return false
        }

        if (this.findViewById<EditText>(R.id.plan_titleET).text.toString().length == 0) {
            ToastUtil.show(context, "标题不能为空")
            return false
        }

        if (this.findViewById<EditText>(R.id.plan_detailET).text.toString().length == 0) {
            ToastUtil.show(context, "请输入内容")
            return false
        }
        if (this.findViewById<EditText>(R.id.plan_titleET).text.toString().length > 30) {
            ToastUtil.show(context, "标题不能超过30个字")
            return false
        }
        if (this.findViewById<EditText>(R.id.plan_detailET).text.toString().length > 1000) {
            ToastUtil.show(context, "内容不能超过1000个字")
            return false
        }
        // Falls back to 200 when the bean or its minimum is null.
        if (this.findViewById<EditText>(R.id.plan_detailET).text.toString().length < (writeRecommendBean?.minimum
                ?: 200)) {
            ToastUtil.show(context, "内容不能少于" + (writeRecommendBean?.minimum ?: 200) + "个字")
            return false
        }
        var loginManager = GarlaRelManager.getLoginManager()
        var loginBean = loginManager.loginBean
        // A frozen account (is_frozen 1) cannot publish even when every field is valid.
        if (loginBean.is_frozen == 1) {
            ToastUtil.show(context, "发布方案权限受限，请联系客服")
            return false
        }
        return true
    }

    fun initAgree() {
        this.findViewById<ImageView>(R.id.agreeBt).setOnClickListener {
            // The icon is chosen from the old value, and the flag is flipped after.
            if (isChecked) {
                this.findViewById<ImageView>(R.id.agreeBt).setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.mipmap.tx_icon_weixuan))
            } else {
                this.findViewById<ImageView>(R.id.agreeBt).setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.mipmap.tx_icon_xuanzhong))
            }
            isChecked = !isChecked
        }
        this.findViewById<TextView>(R.id.expertSpecificationTv).setOnClickListener {
            GarlaRelManager.getAgreementManager().openAgreePage(7);
        }
        this.findViewById<TextView>(R.id.expertServiceTv).setOnClickListener {
            GarlaRelManager.getAgreementManager().openAgreePage(7);
        }
    }


    override fun showSuccess(code: Int, message: String?) {
    }

    /**
     * Shows the failure message as it came from the server.
     */
    override fun onFailt(code: Int, message: String?) {
        ToastUtil.show(context, message)
    }

    override fun showDialog() {
        showProgress("")
    }

    override fun hideDialog() {
        hideProgress()
    }

    /**
     * Stores the bean before initRecommend, which reads the field. conentLay stays hidden until
     * this first call.
     */
    override fun refreshData(writeRecommendBean: WriteRecommendBean) {
        this.writeRecommendBean = writeRecommendBean
        // A non-empty recommend list shows the rate area; otherwise the placeholder layout is
        // shown.
        if (writeRecommendBean.recommend?.isNotEmpty()!!) {
            this.findViewById<FrameLayout>(R.id.showRateLay).visibility = View.VISIBLE
            this.findViewById<RelativeLayout>(R.id.hideRateLay).visibility = View.GONE
        } else {
            this.findViewById<RelativeLayout>(R.id.hideRateLay).visibility = View.VISIBLE
            this.findViewById<FrameLayout>(R.id.showRateLay).visibility = View.GONE
        }
        this.findViewById<LinearLayout>(R.id.conentLay).visibility = View.VISIBLE
        initRecommend()

    }

    /**
     * In edit mode the saved plan's match replaces the header and event_id.
     */
    override fun refreshchoseGameBean(choseGameBean: ChoseGameBean.ChoseGameItemBean) {
        this.choseGameBean = choseGameBean
        editTitleInfo()
    }

    /**
     * Asks for confirmation only when the title or body already has text; otherwise the screen
     * closes at once.
     */
    override fun finishThisPage() {
        if (this.findViewById<EditText>(R.id.plan_titleET).text.toString().length > 0 || this.findViewById<EditText>(R.id.plan_detailET).text.toString().length > 0) {
            ConfirmDialog(this, 1).setmTitle("放弃本次编辑?").setConfirmListener(object : ConfirmDialog.IActionListener {
                override fun onAction(dialog: ConfirmDialog, s: String) {
                    dialog.dismiss()
                    finish()
                }
            }).show()
        } else {
            finish()
        }
    }

    override fun getWriteRecommendBeanInfo(): WriteRecommendBean? {
        return writeRecommendBean
    }

    /**
     * Maps the dialog's row index to price_list. If the list or entry is missing, price and id
     * both fall back to 0, which shows as free.
     */
    override fun backPosition(position: Int) {
        this.price = writeRecommendBean?.price_list?.get(position)?.price ?: 0
        this.priceId = writeRecommendBean?.price_list?.get(position)?.id ?: 0
        this.initPrice()
    }

    /**
     * A null argument leaves that flag as it was.
     */
    override fun retrunPosition(isRetrun: Int?, isFance: Int?) {
        if (isRetrun != null) {
            this.is_return = isRetrun
        }
        if (isFance != null) {
            this.is_fance = isFance
        }
        this.initRetrunView()
    }

    /**
     * Restores a saved plan in edit mode. Price and flags are set before initRetrunView and
     * initPrice, since both read them.
     */
    override fun refreshContent(price: Int, priceId: Int, is_return: Int, is_fance: Int, title: String, content: String) {
        this.price = price
        this.priceId = priceId
        this.is_return = is_return
        this.is_fance = is_fance
        this.findViewById<EditText>(R.id.plan_titleET).setText(title)
        this.findViewById<EditText>(R.id.plan_detailET).setText(content)
        this.initRetrunView()
        this.initPrice()
    }

    /**
     * Posts RecommendRefresh so EventBus subscribers can reload. The OK-only dialog then sets
     * result code 1 with the launching intent and closes the screen.
     */
    override fun commitOK() {
        EventBus.getDefault().post(RecommendRefresh())
        ConfirmDialog(this, 1).setmTitle("发布申请已提交，请留意审核结果").setConfirmListener(object : ConfirmDialog.IActionListener {
            override fun onAction(dialog: ConfirmDialog, s: String) {
                dialog.dismiss()
                setResult(1, intent)
                finish()
            }

        }).onlyHasOK().show()

    }


}
