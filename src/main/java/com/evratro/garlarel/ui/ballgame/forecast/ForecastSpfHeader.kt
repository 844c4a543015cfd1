/*
 * Renders the win/draw/loss prediction header for a match. The constructor inflates the layout,
 * labels the three count views and the title, and wires the rules link. setDatas then renders one
 * ForecastSpfResp in a fixed order: counts and shares, whether the user already predicted,
 * remaining daily attempts, settlement state (results), and finally event status. Later blocks
 * overwrite text, visibility and enabled flags set by earlier ones. Last, setDatas attaches the
 * submit listener, which needs login and a selection before it opens ForecastDialogFm with the
 * current choice.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastSpfResp
import com.evratro.garlarel.view.ForecastCheckView
import com.evratro.garlarel.view.ForecastCountView
import com.evratro.garlarel.view.ForecastResultView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper
import skin.support.content.res.SkinCompatResources

/**
 * The context is cast to FragmentActivity for the dialogs and to BaseActivity for the login check,
 * so any other context type throws ClassCastException on click.
 */
class ForecastSpfHeader(context: Context) : FrameLayout(context) {
    init {
        inflate(context, R.layout.header_forecast_spf, this)
        // zs_fcv, p_fcv and ks_fcv are the home-win, draw and away-win options, as their
        // MT_JC_MainWin, MT_JC_Draw and MT_JC_CustWin labels show.
        findViewById<ForecastCountView>(R.id.zs_fcv).setIcon(R.mipmap.fore_zs_count)
        findViewById<ForecastCountView>(R.id.zs_fcv).setName(LgTools.getString("MT_JC_MainWin","主胜"))

        findViewById<ForecastCountView>(R.id.p_fcv).setIcon(R.mipmap.fore_p_count)
        findViewById<ForecastCountView>(R.id.p_fcv).setName(LgTools.getString("MT_JC_Draw", "平局"))

        findViewById<ForecastCountView>(R.id.ks_fcv).setIcon(R.mipmap.fore_ks_count)
        findViewById<ForecastCountView>(R.id.ks_fcv).setName(LgTools.getString("MT_JC_CustWin", "客胜"))

        findViewById<TextView>(R.id.titleTv).text = LgTools.getString("EventDetail_Forecast_SPFGuess_1",
            "本场比赛你怎么看")

        findViewById<TextView>(R.id.sendForeTv).text = LgTools.getString("EventDetail_Forecast_SPFGuess_10",
            "发表预测")

        // A new rules dialog is built on each tap; nothing is cached between taps.
        findViewById<TextView>(R.id.ruleTv).setOnClickListener {
            val fm = ForecastRulesDialogFm.Builder().build()
            fm.show(context as FragmentActivity)
        }

        //设置圆弧颜色为皮肤适配
        findViewById<ForecastCountView>(R.id.zs_fcv)?.setmArcColor(
            SkinCompatResources.getColor(context, R.color.zs_arc)
        )
        findViewById<ForecastCountView>(R.id.p_fcv)?.setmArcColor(
            SkinCompatResources.getColor(context, R.color.p_arc)
        )
        findViewById<ForecastCountView>(R.id.ks_fcv)?.setmArcColor(
            SkinCompatResources.getColor(context, R.color.ks_arc)
        )
        // The rules label is the localized text with " >" appended to it.
        findViewById<TextView>(R.id.ruleTv).text = "${LgTools.getString("EventDetail_Forecast_SPFGuess_4",
            "游戏规则")} >"
    }

    /**
     * Each call re-renders the header from resp and replaces the submit listener, so the dialog
     * always gets the counts from the most recent resp.
     */
    fun setDatas(resp: ForecastSpfResp) {
        val invalidText =
            LgTools.getString("EventDetail_Forecast_SPFGuess_19", "本场竞猜被视为无效")
        val countTvNotice = LgTools.getString("EventDetail_Forecast_SPFGuess_2",
            "已有[n]人参与")
        // The "[n]" placeholder is replaced by total in both CountTv and joinCountTv.
        findViewById<TextView>(R.id.CountTv)?.text = countTvNotice.replace("[n]","${resp.total}")
        val joinCountNotice = LgTools.getString("EventDetail_Forecast_SPFGuess_3",
            "[n]人参与")
        findViewById<TextView>(R.id.joinCountTv)?.text = joinCountNotice.replace("[n]","${resp.total}")

        //2，判断各项结果占比
        findViewById<ForecastCountView>(R.id.zs_fcv)?.setCountTvData(resp.main_winner)
        findViewById<ForecastCountView>(R.id.p_fcv)?.setCountTvData(resp.draw_winner)
        findViewById<ForecastCountView>(R.id.ks_fcv)?.setCountTvData(resp.cust_winner)
        // The away share is whatever remains of 1, so the three shares add up to 1. For example,
        // home 0.5 and draw 0.3 give away 0.2.
        val zsProportion = MathUtil.getProportionFloat(resp.main_winner, resp.total)
        val pProportion = MathUtil.getProportionFloat(resp.draw_winner, resp.total)
        findViewById<ForecastCountView>(R.id.zs_fcv)?.setPercentData(zsProportion)
        findViewById<ForecastCountView>(R.id.p_fcv)?.setPercentData(pProportion)
        // With no participants, the away share is set to 0 explicitly instead of taking the
        // remainder.
        if (resp.total > 0) {
            findViewById<ForecastCountView>(R.id.ks_fcv)?.setPercentData(1 - zsProportion - pProportion)
        } else {
            findViewById<ForecastCountView>(R.id.ks_fcv)?.setPercentData(0f)
        }

        // result_type is the user's stored choice, which is marked in the check view.
        if (resp.is_forecast) { //如果是预测过的, 则更新预测的状态
            findViewById<ForecastCheckView>(R.id.forecastCheckV)?.hasChecked(resp.result_type)
        }
        // The send button shows only to users who have not yet predicted.
        findViewById<TextView>(R.id.sendForeTv)?.visibility = if (!resp.is_forecast) View.VISIBLE else View.GONE

        // The result view needs all three conditions: the match is settled (results == 1), the
        // user predicted, and the user is signed in.
        findViewById<ForecastResultView>(R.id.resultV)?.visibility =
            if (resp.results == 1 && resp.is_forecast && BaseManager.getInstance().isSingIN) View.VISIBLE else View.GONE

        // With no attempts left, selection and sending are disabled and a red notice replaces the
        // count text.
        if (resp.forecast_num_surplus <= 0) {
            findViewById<ForecastCheckView>(R.id.forecastCheckV)?.unCheckModel()
            findViewById<TextView>(R.id.sendForeTv)?.isEnabled = false

            // foreNumTv is cleared first so that the appended span does not pile up across
            // repeated setDatas calls.
            findViewById<TextView>(R.id.foreNumTv)?.text = ""
            val noTime = LgTools.getString("EventDetail_Forecast_SPFGuess_9",
                "今天的预测次数已用完了~")
            ViewUtil.appendSpan(findViewById<TextView>(R.id.foreNumTv)!!,ViewUtil.createSpan(noTime,
                    Color.parseColor("#F84444"),-1,-1,false,null))
        } else {
            // Both placeholders are filled. For example, forecast_num 3 and forecast_num_surplus 2
            // give "每天可预测3次, \n今天剩余2次".
            val timeTipStr = LgTools.getString("EventDetail_Forecast_SPFGuess_8",
                "每天可预测[n]次, \n今天剩余[m]次")
            findViewById<TextView>(R.id.foreNumTv)?.text = timeTipStr.replace("[n]"
                ,"${resp.forecast_num}").replace("[m]","${resp.forecast_num_surplus}")
            //显示颜色设置
            val color = intArrayOf(
                SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.tc_chat_name)
            )
            // The remaining count as text is passed to MutiSpanStyleHelper with the skin colour
            // tc_chat_name to style that number in foreNumTv.
            val content = arrayOf("${resp.forecast_num_surplus}")
            val builder = MutiSpanStyleHelper.Builder(findViewById<TextView>(R.id.foreNumTv),content).setmColors(color)
            val helper = builder.build()
            helper.create()
        }


        //3. 判断对应的状态, 毕竟预测的状态与比赛的状态要统一.
        //本场用户预测结果为
        if (resp.results == 0) {  //未结算
            // This branch is for a pending settlement. The title changes only for users who
            // predicted; others keep the title set in the constructor.
            if (resp.is_forecast) {
                findViewById<TextView>(R.id.titleTv)?.text = LgTools
                    .getString("EventDetail_Forecast_SPFGuess_13", "本场比赛您的预测结果为")
            }
        } else if (resp.results == 1) { // 赛果
            // Once settled, selection and sending are hidden. resultV shows the match result
            // (result) and the user's pick (result_type), and both go to setResultNotice.
            findViewById<ForecastCheckView>(R.id.forecastCheckV)?.visibility = View.GONE
            findViewById<TextView>(R.id.sendForeTv)?.visibility = View.GONE
            findViewById<TextView>(R.id.titleTv)?.text = LgTools.getString("EventDetail_Forecast_SPFGuess_14",
                "竞猜结果公布了")

            findViewById<ForecastResultView>(R.id.resultV)?.getGameResultTv()?.let {
                findViewById<ForecastResultView>(R.id.resultV)?.setGFResult(it, resp.result)
            }

            findViewById<ForecastResultView>(R.id.resultV)?.getResultMeTv()?.let {
                findViewById<ForecastResultView>(R.id.resultV)?.setGFResult(it, resp.result_type)
            }
            findViewById<ForecastResultView>(R.id.resultV)?.setResultNotice(resp.result, resp.result_type)
        } else if (resp.results == 2) {
            // For a void match, users without a prediction get a locked selection and a disabled
            // button, while users with one get noWork.
            findViewById<TextView>(R.id.titleTv)?.text = invalidText
            if (!resp.is_forecast) {
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.unCheckModel()
                findViewById<TextView>(R.id.sendForeTv)?.isEnabled = false
            } else {
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.noWork()
            }
        }

        // Statuses 1, 3 and 4 close guessing. This block runs after the results block and can
        // overwrite its title. Statuses 1 and 3 hide selection and sending only for users who have
        // not predicted; status 1 also replaces CountTv with the kickoff notice. Status 4 shows
        // the void text whether or not the user predicted.
        if (resp.event_status_result == 1 || resp.event_status_result == 3 || resp.event_status_result == 4) {
            val endNotice =
                LgTools.getString("EventDetail_Forecast_SPFGuess_30", "本场比赛竞猜已截止")
            val retardNotice =
                LgTools.getString("EventDetail_Forecast_SPFGuess_31", "开赛后停止竞猜游戏")
            if (resp.event_status_result == 1 && !resp.is_forecast) {
                findViewById<TextView>(R.id.titleTv)?.text = endNotice
                findViewById<TextView>(R.id.CountTv)?.text = retardNotice
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.visibility = View.GONE
                findViewById<TextView>(R.id.sendForeTv)?.visibility = View.GONE
            } else if (resp.event_status_result == 3 && !resp.is_forecast) {
                findViewById<TextView>(R.id.titleTv)?.text = endNotice
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.visibility = View.GONE
                findViewById<TextView>(R.id.sendForeTv)?.visibility = View.GONE
            } else if (resp.event_status_result == 4) {
                findViewById<TextView>(R.id.titleTv)?.text = invalidText
            }
            // For every closed status, the attempt text and the divider are hidden and sending is
            // disabled.
            findViewById<TextView>(R.id.foreNumTv)?.visibility = View.GONE
            findViewById<TextView>(R.id.sendForeTv)?.isEnabled = false
            if (!resp.is_forecast) {
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.unCheckModel()
            } else {
                // For users who predicted, noWork is applied again only when the match is void.
                if (resp.results == 2) {
                    findViewById<ForecastCheckView>(R.id.forecastCheckV)?.noWork()
                }
            }
            findViewById<View>(R.id.line)?.visibility = View.GONE
        }

        //竞猜预测提交
        findViewById<TextView>(R.id.sendForeTv).setOnClickListener {

            // The event is reported on every tap, before the login and selection checks, so taps
            // that go no further are counted too.
            FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk")

            // The rest runs only when isLoginToLoginUI returns true.
            if ((context as BaseActivity<*>).isLoginToLoginUI) {
                if (findViewById<ForecastCheckView>(R.id.forecastCheckV)?.getCheckValue() == -1) { //如果还未做过选择
                    ToastUtil.showShort(
                        LgTools.getString("EventDetail_Forecast_SPFGuess_32",
                            "请先选择您的预测!")
                    )
                    // Without a selection, only the toast appears and no dialog opens.
                    return@setOnClickListener
                }
                // The builder receives values captured from the resp of the setDatas call that set
                // this listener.
                val builder = ForecastDialogFm.Builder(
                    resp.event_id
                    , resp.total
                    , resp.forecast_num
                    , resp.forecast_num_surplus
                    , resp.is_forecast
                )
                val fm = builder.build()
                fm.show(context as FragmentActivity)
                // Posting defers setCheckModel until after show has returned. The selection is
                // read when the runnable runs, not at tap time.
                findViewById<ForecastCheckView>(R.id.forecastCheckV)?.post {
                    //将更改的状态值传递过去
                    findViewById<ForecastCheckView>(R.id.forecastCheckV)?.let {
                        fm.setCheckModel(it.getCheckValue())
                    }
                }
            }
        }
    }
}
