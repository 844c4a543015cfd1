/*
 * Draws one forecast row as a horizontal strip of up to three segments, winV, pingV and loseV,
 * taken from the inflated layout. setData picks one of two modes from the bean and the canForecast
 * flag. In voting mode each segment is a tappable button. A tap checks login, writes result_type
 * into the bean stored as the segment's tag, and hands it to forecastPublish, which posts a
 * ForecastRefreshEvent on the EventBus once the server call succeeds. In result mode the segments
 * show each choice's share, with widths computed by caculateV from getTextWidth measurements and
 * the D, P and W spacing fields. forecast_type 0 uses all three segments, while types 1 and 2 use
 * only winV and loseV.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastBean
import com.evratro.garlarel.ui.ballgame.summary.event.ForecastRefreshEvent
import com.evratro.garlarel.view.TeamAchView
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.MathUtil

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class ForecastSingleBar(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    //状态1 胜 平 负
    private val COLOR_S = TeamAchView.BAR_COLOR.COLOR_S
    private val COLOR_P = TeamAchView.BAR_COLOR.COLOR_P
    private val COLOR_F = TeamAchView.BAR_COLOR.COLOR_F
    /**
     * Localized labels for win, lose and draw; the second argument is the text used when LgTools
     * has no entry for the key. These three strings label the type 0 segments in both modes.
     */
    private val EventDetail_Forecast_SPFGuess_5 = LgTools.getString("APP_Overview_Forecast_Win", "胜")//预测1胜
    private val APP_Overview_AwayWin = LgTools.getString("APP_Overview_Forecast_Lose", "负")
    private val EventDetail_Exponent_Header_3 = LgTools.getString("APP_Overview_Forecast_Draw", "平")

    /**
     * Gap between segments, from DisplayUtil.diptopx for 2dp of the application context. It is
     * used as a left margin by caculateV and added into the rightWidth sums passed to it.
     */
    val D = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 2f).toFloat()
    /**
     * Horizontal padding per side of a segment's text, from 6dp. Each segment reserves P * 2
     * around its measured label.
     */
    val P = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 6f).toFloat()
    /**
     * Width budget for the bar: window width minus the value for 110dp. If the window were 1080px
     * and 110dp came to 330px, W would be 750, and a segment with a proportion of 0.5 would start
     * at 375px before caculateV adjusts it.
     */
    val W = Utils.getWindowWidth(BaseManager.getInstance().getContext()) - DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 110f).toFloat()

    init {
        // context!! throws NullPointerException on a null context, so this view cannot be built
        // without one even though the constructors accept null.
        initView(context!!, attrs, defStyleAttr)
    }

    /**
     * Generates the one-, two- and three-argument Java constructors with null attrs and 0 style
     * defaults, each delegating to the four-argument primary constructor with defStyleRes 0.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    /**
     * Inflates the segment layout into this view and binds ButterKnife; attrs and defStyleAttr are
     * passed in but not read here.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated children directly, so setData can find
        // winV, pingV and loseV with findViewById on this view.
        var view: View = LinearLayout.inflate(context, R.layout.v_forecast_single_bar, this)
        ButterKnife.bind(view)
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Rebuilds the whole row from bean each time it is called, so the same view can switch from
     * voting mode to result mode when the data changes. canForecast decides whether an unvoted
     * bean shows buttons or results.
     */
    fun setData(bean: ForecastBean, canForecast: Boolean) {
        // A row with no votes at all is hidden only when the user also cannot vote. With total 0
        // and canForecast true it still shows, so the voting buttons stay reachable.
        if (bean.total == 0 && !canForecast) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv.text = bean.forecast_title
        // forecast_type 1 and 2 share the same two-segment logic and differ only in labels and
        // analytics keys; 0 is the three-way win, draw and lose row.
        when (bean.forecast_type) {
            1 -> {
                // Voting mode needs both that the user has not voted yet (is_forecast false) and
                // that voting is allowed; every other combination falls through to result mode.
                if (!bean.is_forecast && canForecast) {
                    //去预测
                    var winV = findViewById<View>(R.id.winV)
                    var winContent = winV.findViewById<TextView>(R.id.contentTv)
                    winContent.text = Config.YZS.YZS_Y
                    winContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    rightIv.visibility = View.GONE
                    winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_s)
                    // The listener reads the bean back from the view tag at tap time rather than
                    // capturing it, so whatever bean the last setData call tagged is the one
                    // submitted. Nothing is sent when isLoginToLoginUI returns false.
                    winV.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_1X2_1")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                // result_type 1 marks the winV choice; the bean itself is changed
                                // before it is submitted, so the tagged object keeps the choice
                                // afterwards.
                                b.result_type = 1
                                forecastPublish(b)
                            }
                        }

                    })
                    // The tag must be set before any tap, otherwise the cast in the listener would
                    // fail; setting it right after the listener still satisfies this because taps
                    // are handled later on the UI thread.
                    winV.setTag(bean)

                    var pingV = findViewById<View>(R.id.pingV)
                    var pingContent = pingV.findViewById<TextView>(R.id.contentTv)
                    // For types 1 and 2 the middle segment is not a choice. In voting mode it
                    // shows index_msg on the index background and gets no click listener.
                    pingContent.text = bean.index_msg
                    if (StringUtils.isEmpty(bean.index_msg)) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                    }
                    pingContent.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                    var rightIv_p = pingV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_p.visibility = View.GONE
                    pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_index)

                    var loseV = findViewById<View>(R.id.loseV)
                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    // loseV is the second choice; its tap submits result_type 2.
                    loseContent.text = Config.YZS.YZS_S
                    loseContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_f.visibility = View.GONE
                    loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_f)
                    loseV.setOnClickListener(object : OnClickListener {

                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_1X2_2")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 2
                                forecastPublish(b)
                            }
                        }

                    })
                    loseV.setTag(bean)
                } else {
                    //透视预测结果
                    //零：隐藏该项
                    var visibleCnt = 2
                    // Result mode starts by assuming both segments show and subtracts one for each
                    // choice with no votes. visibleCnt then selects full-shape backgrounds when a
                    // single segment is left.
                    var winV = findViewById<View>(R.id.winV)
                    var pingV = findViewById<View>(R.id.pingV)
                    var loseV = findViewById<View>(R.id.loseV)
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    // winner1 is the count behind winV and winner2 the count behind loseV; a count
                    // of 0 hides that segment with GONE so it takes no space.
                    if (bean.winner1 > 0) {
                        winV.visibility = View.VISIBLE
                    } else {
                        winV.visibility = View.GONE
                        visibleCnt--
                    }
                    if (bean.winner2 > 0) {
                        loseV.visibility = View.VISIBLE
                    } else {
                        loseV.visibility = View.GONE
                        visibleCnt--
                    }
                    if (visibleCnt - 1 < 0) visibleCnt = 0


                    // The segments may still carry listeners from an earlier voting-mode bind, so
                    // they are cleared here so taps on results submit nothing.
                    winV.setOnClickListener(null)

                    // Each label is the choice text, a space, and the whole-number share that
                    // MathUtil.getProportionInt returns for the count and total.
                    var w_tc = Config.YZS.YZS_Y + " " + MathUtil.getProportionInt(bean.winner1, bean.total)
                    var f_tc = Config.YZS.YZS_S + " " + MathUtil.getProportionInt(bean.winner2, bean.total)

                    var winContent = winV.findViewById<TextView>(R.id.contentTv)

                    // The label is measured with the TextView's paint before it is assigned, since
                    // caculateV needs both segments' widths to size either one.
                    var winTextWidth = getTextWidth(winContent, w_tc)

                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    var loseTextWidth = getTextWidth(loseContent, f_tc)

                    winContent.text = w_tc
                    // l1 is the proportion that caculateV scales against W to set winV's width.
                    var l1 = MathUtil.getProportionFloat(bean.winner1, bean.total)

                    // rightWidth is what the other segment needs at minimum: its label width,
                    // padding on both sides and the D gap. With W 750, l1 0.9 and rightWidth 100,
                    // 675 + 100 exceeds 750, so winV gets 675 - 100 = 575.
                    caculateV(winV, l1, D, loseTextWidth + P * 2 + D, (winTextWidth + P * 2).toInt())
                    winContent.setTextColor(COLOR_S)
                    // result_type records the user's own pick, so only the segment matching it
                    // shows the icon; 1 is winV here.
                    if (bean.result_type == 1 && bean.result_type != 0) {
                        rightIv.visibility = View.VISIBLE
                        rightIv.setImageResource(R.mipmap.icon_forecast_s)
                    } else {
                        rightIv.visibility = View.GONE
                    }
                    // A lone visible segment gets the _2 background variant; with two visible
                    // segments each keeps its one-sided shape.
                    if (visibleCnt == 1) {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s2)
                    } else {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s)
                    }
                    // The index segment is not part of the result display for types 1 and 2.
                    pingV.visibility = View.GONE
                    loseV.setOnClickListener(null)
                    loseContent.text = f_tc
                    var l3 = MathUtil.getProportionFloat(bean.winner2, bean.total)
                    // Same sizing as winV, mirrored: loseV uses l3 from winner2 and reserves
                    // winV's label width plus padding and gap.
                    caculateV(loseV, l3, D, winTextWidth + P * 2 + D, (loseTextWidth + P * 2).toInt())
                    loseContent.setTextColor(COLOR_F)
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    // result_type 2 is the loseV pick, so its icon shows only then.
                    if (bean.result_type == 2 && bean.result_type != 0) {
                        rightIv_f.visibility = View.VISIBLE
                        rightIv_f.setImageResource(R.mipmap.icon_forecast_f)
                    } else {
                        rightIv_f.visibility = View.GONE
                    }
                    if (visibleCnt == 1) {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f2)
                    } else {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f)
                    }
                }
            }
            // Over/under row: same flow as type 1, with Config.DX labels and OU analytics keys.
            // result_type 1 is the winV side and 2 the loseV side.
            2 -> {//大小球

                // Voting mode for over/under, again requiring an unvoted bean and permission to
                // vote.
                if (!bean.is_forecast && canForecast) {
                    //去预测
                    var winV = findViewById<View>(R.id.winV)
                    var winContent = winV.findViewById<TextView>(R.id.contentTv)
                    winContent.text = Config.DX.DX_D
                    winContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    rightIv.visibility = View.GONE
                    winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_s)
                    winV.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_OU_O")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 1
                                forecastPublish(b)
                            }
                        }

                    })
                    winV.setTag(bean)

                    var pingV = findViewById<View>(R.id.pingV)
                    var pingContent = pingV.findViewById<TextView>(R.id.contentTv)
                    // As in type 1, the middle segment only displays index_msg and is not
                    // tappable.
                    pingContent.text = bean.index_msg
                    if (StringUtils.isEmpty(bean.index_msg)) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                    }
                    pingContent.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color))
                    var rightIv_p = pingV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_p.visibility = View.GONE
                    pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_index)

                    var loseV = findViewById<View>(R.id.loseV)
                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    loseContent.text = Config.DX.DX_X
                    loseContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_f.visibility = View.GONE
                    loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_f)
                    loseV.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_OU_U")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 2
                                forecastPublish(b)
                            }
                        }

                    })
                    loseV.setTag(bean)
                } else {
                    //透视预测结果
                    //零：隐藏该项
                    var visibleCnt = 2
                    var winV = findViewById<View>(R.id.winV)
                    var pingV = findViewById<View>(R.id.pingV)
                    var loseV = findViewById<View>(R.id.loseV)
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    if (bean.winner1 > 0) {
                        winV.visibility = View.VISIBLE
                    } else {
                        winV.visibility = View.GONE
                        visibleCnt--
                    }
                    if (bean.winner2 > 0) {
                        loseV.visibility = View.VISIBLE
                    } else {
                        loseV.visibility = View.GONE
                        visibleCnt--
                    }
                    if (visibleCnt - 1 < 0) visibleCnt = 0


                    winV.setOnClickListener(null)

                    // Labels pair the DX text with the whole-number share of each count against
                    // total.
                    var w_tc = Config.DX.DX_D + " " + MathUtil.getProportionInt(bean.winner1, bean.total)
                    var f_tc = Config.DX.DX_X + " " + MathUtil.getProportionInt(bean.winner2, bean.total)

                    var winContent = winV.findViewById<TextView>(R.id.contentTv)

                    var winTextWidth = getTextWidth(winContent, w_tc)

                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    var loseTextWidth = getTextWidth(loseContent, f_tc)

                    winContent.text = w_tc
                    var l1 = MathUtil.getProportionFloat(bean.winner1, bean.total)

                    // Sizing and icons below follow type 1 exactly; only the label text differs.
                    caculateV(winV, l1, D, loseTextWidth + P * 2 + D, (winTextWidth + P * 2).toInt())
                    winContent.setTextColor(COLOR_S)
                    if (bean.result_type == 1 && bean.result_type != 0) {
                        rightIv.visibility = View.VISIBLE
                        rightIv.setImageResource(R.mipmap.icon_forecast_s)
                    } else {
                        rightIv.visibility = View.GONE
                    }
                    if (visibleCnt == 1) {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s2)
                    } else {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s)
                    }
                    pingV.visibility = View.GONE
                    loseV.setOnClickListener(null)
                    loseContent.text = f_tc
                    var l3 = MathUtil.getProportionFloat(bean.winner2, bean.total)
                    caculateV(loseV, l3, D, winTextWidth + P * 2 + D, (loseTextWidth + P * 2).toInt())
                    loseContent.setTextColor(COLOR_F)
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    if (bean.result_type == 2 && bean.result_type != 0) {
                        rightIv_f.visibility = View.VISIBLE
                        rightIv_f.setImageResource(R.mipmap.icon_forecast_f)
                    } else {
                        rightIv_f.visibility = View.GONE
                    }
                    if (visibleCnt == 1) {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f2)
                    } else {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f)
                    }
                }
            }
            // Win, draw and lose row: all three segments are choices, and the draw segment submits
            // result_type 3.
            0 -> {//胜平负

                // Same voting rule as the other types.
                if (!bean.is_forecast && canForecast) {
                    //去预测
                    var winV = findViewById<View>(R.id.winV)
                    var winContent = winV.findViewById<TextView>(R.id.contentTv)
                    winContent.text = EventDetail_Forecast_SPFGuess_5//预测1胜
                    winContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    rightIv.visibility = View.GONE
                    winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_s)
                    winV.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_W.D.L_W")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 1
                                forecastPublish(b)
                            }
                        }

                    })
                    winV.setTag(bean)

                    var pingV = findViewById<View>(R.id.pingV)
                    var pingContent = pingV.findViewById<TextView>(R.id.contentTv)
                    // Here the middle segment carries the draw label and its own background
                    // instead of index_msg.
                    pingContent.text = EventDetail_Exponent_Header_3
                    pingContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv_p = pingV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_p.visibility = View.GONE
                    pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_p)
                    // A draw tap writes result_type 3, so across types 1 is winV, 2 is loseV and 3
                    // is pingV.
                    pingV.setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_W.D.L_D")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 3
                                forecastPublish(b)
                            }
                        }

                    })
                    pingV.setTag(bean)

                    var loseV = findViewById<View>(R.id.loseV)
                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    loseContent.text = APP_Overview_AwayWin
                    loseContent.setTextColor(Color.parseColor("#ffffff"))
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    rightIv_f.visibility = View.GONE
                    loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_f)
                    loseV.setOnClickListener(object : OnClickListener {

                        override fun onClick(v: View?) {
                            FireBaseTools.getInstance().report("MatchDetail_Football_TabSummary_W.D.L_L")
                            if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
                                var b = v?.getTag() as ForecastBean
                                b.result_type = 2
                                forecastPublish(b)
                            }
                        }

                    })
                    loseV.setTag(bean)
                } else {
                    //透视预测结果
                    //零：隐藏该项
                    var visibleCnt = 3
                    var winV = findViewById<View>(R.id.winV)
                    var pingV = findViewById<View>(R.id.pingV)
                    var loseV = findViewById<View>(R.id.loseV)
                    // The counts map by position: winner1 to winV, winner2 to the draw segment
                    // pingV, winner3 to loseV. Each zero count hides its segment and lowers
                    // visibleCnt from 3.
                    if (bean.winner1 > 0) {
                        winV.visibility = View.VISIBLE
                    } else {
                        visibleCnt--
                        winV.visibility = View.GONE
                    }
                    if (bean.winner2 > 0) {
                        pingV.visibility = View.VISIBLE
                    } else {
                        visibleCnt--
                        pingV.visibility = View.GONE
                    }
                    if (bean.winner3 > 0) {
                        loseV.visibility = View.VISIBLE
                    } else {
                        visibleCnt--
                        loseV.visibility = View.GONE
                    }
                    if (visibleCnt - 1 < 0) visibleCnt = 0
                    winV.setOnClickListener(null)
                    // Three labels, each the choice text plus its whole-number share of total.
                    var w_tc = EventDetail_Forecast_SPFGuess_5 + " " + MathUtil.getProportionInt(bean.winner1, bean.total)
                    var p_tc = EventDetail_Exponent_Header_3 + " " + MathUtil.getProportionInt(bean.winner2, bean.total)
                    var f_tc = APP_Overview_AwayWin + " " + MathUtil.getProportionInt(bean.winner3, bean.total)
                    var winContent = winV.findViewById<TextView>(R.id.contentTv)
                    // All three labels are measured first because each segment's rightWidth sums
                    // the other two.
                    var winTextWidth = getTextWidth(winContent, w_tc)
                    var pingContent = pingV.findViewById<TextView>(R.id.contentTv)
                    var pingTextWidth = getTextWidth(pingContent, p_tc)
                    var loseContent = loseV.findViewById<TextView>(R.id.contentTv)
                    var loseTextWidth = getTextWidth(loseContent, f_tc)

                    winContent.text = w_tc
                    var l1 = MathUtil.getProportionFloat(bean.winner1, bean.total)

                    // Offset is 0 for three segments, so the budget is W alone. rightWidth is the
                    // other two labels, two paddings each (P * 2 * 2) and two gaps (D * 2).
                    caculateV(winV, l1, 0f, pingTextWidth + loseTextWidth + P * 2 * 2 + D * 2, (winTextWidth + P * 2).toInt())
                    winContent.setTextColor(COLOR_S)
                    var rightIv = winV.findViewById<ImageView>(R.id.rightIv)
                    if (bean.result_type == 1 && bean.result_type != 0) {
                        rightIv.visibility = View.VISIBLE
                        rightIv.setImageResource(R.mipmap.icon_forecast_s)
                    } else {
                        rightIv.visibility = View.GONE
                    }
                    if (visibleCnt == 1) {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s2)
                    } else {
                        winV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_s)
                    }
                    pingV.setOnClickListener(null)
                    pingContent.text = p_tc
                    var l2 = MathUtil.getProportionFloat(bean.winner2, bean.total)
                    // Same pattern for the draw segment: its rightWidth is the win and lose label
                    // widths plus padding and both gaps.
                    caculateV(pingV, l2, 0f, D * 2 + (winTextWidth + loseTextWidth + P * 2 * 2), (pingTextWidth + P * 2).toInt())
                    pingContent.setTextColor(COLOR_P)
                    var rightIv_p = pingV.findViewById<ImageView>(R.id.rightIv)
                    // The draw segment's icon shows only when the user picked draw (result_type
                    // 3).
                    if (bean.result_type == 3 && bean.result_type != 0) {
                        rightIv_p.visibility = View.VISIBLE
                        rightIv_p.setImageResource(R.mipmap.icon_forecast_p)
                    } else {
                        rightIv_p.visibility = View.GONE
                    }
                    // The middle segment has four background shapes, picked by which neighbours
                    // are still visible.
                    if (visibleCnt == 1) {
                        //仅一项
                        pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_p2)
                    } else {
                        // When win is hidden, draw is the leftmost segment and takes the p3 shape.
                        // When lose is hidden it is the rightmost and takes p4. Otherwise it sits
                        // between two segments and uses the plain shape.
                        if (winV.visibility == View.GONE) {
                            //平 输
                            pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_p3)
                        } else if (loseV.visibility == View.GONE) {
                            pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_p4)

                            //平 赢
                        } else {
                            pingV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_p)
                        }
                    }

                    loseV.setOnClickListener(null)
                    loseContent.text = f_tc
                    var l3 = MathUtil.getProportionFloat(bean.winner3, bean.total)
                    // The lose segment uses winner3's proportion and reserves the win and draw
                    // labels, paddings and gaps.
                    caculateV(loseV, l3, 0f, winTextWidth + pingTextWidth + P * 2 * 2 + D * 2, (loseTextWidth + P * 2).toInt())
                    loseContent.setTextColor(COLOR_F)
                    var rightIv_f = loseV.findViewById<ImageView>(R.id.rightIv)
                    // result_type 2 is the lose pick in this row as well, so the lose icon follows
                    // the same code as in types 1 and 2.
                    if (bean.result_type == 2 && bean.result_type != 0) {
                        rightIv_f.visibility = View.VISIBLE
                        rightIv_f.setImageResource(R.mipmap.icon_forecast_f)
                    } else {
                        rightIv_f.visibility = View.GONE
                    }
                    if (visibleCnt == 1) {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f2)
                    } else {
                        loseV.background = SkinCompatResources.getDrawable(context, R.drawable.bg_forecast_result_f)
                    }
                }
            }
        }
    }

    /**
     * 预测提交
     * result_type 1主胜 2客胜 3平局
     * type    1大 2小
     * type  1主胜 2输；
     *
     */
    fun forecastPublish(bean: ForecastBean) {
        // Sends the vote with a fixed second argument of 1 and the bean's forecast_type and
        // result_type, keyed by event_id.
        BallGameRetrofit.forecastPublish(bean.event_id, 1, bean.forecast_type, bean.result_type,
                object : DefaultObserver<Any>() {
                    override fun onSuccess(result: ResponseResult<Any>) {
                        // On success, listeners for ForecastRefreshEvent are notified; any
                        // exception raised while posting is printed and ignored.
                        try {
                            EventBus.getDefault().post(ForecastRefreshEvent())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // Failures are dropped without any message, so a failed vote leaves the row in
                    // voting mode until setData is called again.
                    override fun onException(code: Int, eMsg: String) {}
                })
    }

    /**
     *
     * @param v
     * @param lv 换算比例
     * @param offset 位移偏移量
     * @param rightWidth 其余控件宽
     * @param leftWidth  比例为0时的宽度
     */
    fun caculateV(v: View, lv: Float, offset: Float, rightWidth: Float, leftWidth: Int) {
        // The width starts at (offset + W) * lv. If that plus rightWidth would pass W, rightWidth
        // is subtracted from it instead. A zero product uses leftWidth, and any other value is
        // used as is. With W 750, offset 0, lv 0.5 and rightWidth 100, the first test gives 475,
        // which is not above 750, so the width is 375.
        if (((offset + W) * lv + rightWidth) > W) {
            v.layoutParams.width = (((offset + W) * lv) - rightWidth).toInt()
        } else if (((offset + W) * lv) == 0f) {
            v.layoutParams.width = leftWidth
        } else {
            v.layoutParams.width = ((offset + W) * lv).toInt()
        }
        // Only a segment whose lv is strictly between 0 and 1 gets the D left margin. At exactly 0
        // or 1 the margins are reset to zero, which also clears a margin left over from an earlier
        // bind.
        if (lv < 1 && lv > 0) {
            (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(D.toInt(), 0, 0, 0)
        } else {
            (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Returns the pixel width txt would take when drawn with tv's current paint; tv's own text is
     * not changed.
     */
    fun getTextWidth(tv: TextView, txt: String): Float {
        var textpiant = tv.getPaint()
        return textpiant.measureText(txt)
    }
}
