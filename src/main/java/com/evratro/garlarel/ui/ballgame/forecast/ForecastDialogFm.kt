/*
 * Shows a centered dialog where a signed-in user picks a match result, locks it, and has it sent
 * to the server after a short countdown. The Builder carries the event id, participant total,
 * daily quota, remaining count and whether the user already forecast, and the dialog changes the
 * remaining count and that flag as the user acts. The first send tap locks the pick and starts
 * Timer_Task, whose messages reach MyHandler and count sec down. At zero, or on a second send tap
 * or a tap on the close icon, sendForeProg submits the pick. A successful submit posts a
 * ForecastEvent on EventBus with a chat line from getForecastChat.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.garlarel.timer.Timer_Task
import com.eldebex.R
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.view.ForecastCheckView
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * The default null argument gives the no-argument constructor that fragment recreation needs.
 */
class ForecastDialogFm(builder: Builder? = null) : BaseDialogFragment() {
    var builder: Builder? = builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no match or counts of its own, so it closes.
        if (builder == null) dismissAllowingStateLoss()
    }

    var countdownTv: TextView? = null
    var titleTv: TextView? = null
    var sendForeTv: TextView? = null
    var joinCountTv: TextView? = null
    var forecastCheckV: ForecastCheckView? = null
    var foreNumTv: TextView? = null

    /**
     * Seconds left before a locked pick is sent on its own; MyHandler lowers it on each tick and
     * the BACK tap puts it back to 5.
     */
    var sec = 5
    var mHandler: MyHandler? = null
    var mTimer: Timer_Task? = null

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_forecast
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    override fun getLocation(): String {
        return CENTER
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state.
     */
    override fun show(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction()
            .add(this, TAG)
            .commitAllowingStateLoss()
    }

    /**
     * The send button's text being DONE, and the countdown text containing BACK, act as the
     * dialog's state: both mean a pick is locked and waiting to be sent.
     */
    val DONE = LgTools.getString("MT_Done", "完成")
    val BACK = LgTools.getString("EventDetail_Forecast_SPFGuess_33", "撤回")

    val EventDetail_Forecast_SPFGuess_10 =
        LgTools.getString(
            "MT_Publish",
            "发表预测"
        )
    val EventDetail_Forecast_SPFGuess_11 =
        LgTools.getString(
            "MT_NotYetClear",
            "尚不明确"
        )
    val EventDetail_Forecast_SPFGuess_1 =
        LgTools.getString(
            "EventDetail_Forecast_SPFGuess_1",
            "本场比赛你怎么看"
        )
    val MT_JC_MainWin = LgTools.getString("MT_JC_MainWin", "主队获胜")
    val MT_JC_CustWin = LgTools.getString("MT_JC_CustWin", "客队获胜")
    val EventDetail_Forecast_SPFGuess_6 =
        LgTools.getString(
            "EventDetail_Forecast_SPFGuess_6",
            "平局"
        )
    val EventDetail_Forecast_SPFGuess_35 =
        LgTools.getString(
            "EventDetail_Forecast_SPFGuess_35", "本场比赛我看好[n]!"
        )
    val EventDetail_Forecast_SPFGuess_36 =
        LgTools.getString(
            "EventDetail_Forecast_SPFGuess_36",
            "支持[n]!"
        )

    override fun initData(view: View): View {
        mHandler = MyHandler()
        // Messages with what = 100 reach MyHandler; the timer is only created here and is started
        // when a pick is locked.
        mTimer = Timer_Task(mHandler, 100,
            1000L, null, 2)

        val contentLL = view.findViewById<View>(R.id.contentLL)
        countdownTv = view.findViewById(com.evratro.garlarel.R.id.countdownTv)
        titleTv = view.findViewById(R.id.titleTv)
        sendForeTv = view.findViewById(R.id.sendForeTv)
        joinCountTv = view.findViewById(R.id.joinCountTv)
        forecastCheckV = view.findViewById(R.id.forecastCheckV)
        foreNumTv = view.findViewById(R.id.foreNumTv)
        val close_iv: View? = view.findViewById(com.evratro.garlarel.R.id.close_iv)

        titleTv?.text = EventDetail_Forecast_SPFGuess_1
        // The content is sized to the window width less the value Utils.dipToPx gives for 30f.
        contentLL.layoutParams?.let {
            it.width =
                Utils.getWindowWidth(requireActivity()) - Utils.dipToPx(requireContext(), 30f)
        }
        val EventDetail_Forecast_SPFGuess_2 =
            LgTools.getString(
                "EventDetail_Forecast_SPFGuess_2",
                "已有[n]人参与"
            )
        // A null builder or total puts the text "null" in place of [n].
        joinCountTv?.text = EventDetail_Forecast_SPFGuess_2.replace("[n]", builder?.total.toString())
        updateLeftNum()

        sendForeTv?.text = EventDetail_Forecast_SPFGuess_10
        countdownTv?.text = EventDetail_Forecast_SPFGuess_11

        // Only a user who has not forecast yet gets this handler; otherwise no listener is set on
        // the countdown text here.
        if (builder?.is_forecast == false)
            countdownTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel")

                    //防止频繁点击
                    v?.isEnabled = false
                    // Disables the view for 800 ms so a double tap does not act twice.
                    v?.postDelayed({ v.isEnabled = true }, 1000 - 200)
                    //防止频繁点击 END

                    if (countdownTv?.text?.contains(BACK) == true) {
                        mTimer?.stopTimer()
                        sec = 5

                        titleTv?.text = EventDetail_Forecast_SPFGuess_1
                        joinCountTv?.visibility = View.VISIBLE
                        forecastCheckV?.reset()
                        builder?.apply {
                            // forecast_num_surplus must be non-null here, or the !! throws.
                            forecast_num_surplus = forecast_num_surplus!! + 1
                        }
                        updateLeftNum()
                        sendForeTv?.text = EventDetail_Forecast_SPFGuess_10
                        countdownTv?.text = EventDetail_Forecast_SPFGuess_11
                        dismiss()
                        return
                    }
                    dismiss()
                }
            })

        sendForeTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk")
                // A value of -1 means nothing is selected yet, so the user is asked to choose
                // first.
                if (forecastCheckV?.getCheckValue() == -1) {
                    ToastUtil.showShort(
                        LgTools.getString(
                            "EventDetail_Forecast_SPFGuess_32",
                            "请先选择您的预测!"
                        )
                    )
                    return
                }

                //防止频繁点击
                v?.isEnabled = false
                v?.postDelayed({ v.isEnabled = true }, 1000 - 200)
                //防止频繁点击 END

                val manager = BaseManager.getInstance()
                if (manager.isSingIN) {
                    if (builder?.is_forecast == false) {
                        // A second tap while the pick is locked sends it at once instead of
                        // waiting for the countdown.
                        if (sendForeTv?.text == DONE) {
                            mTimer?.stopTimer()
                            sendForeProg()
                            return
                        }

                        titleTv?.text = LgTools.getString(
                            "EventDetail_Forecast_SPFGuess_13",
                            "本场比赛您预测的结果为"
                        )
                        joinCountTv?.visibility = View.GONE
                        forecastCheckV?.hasChecked(forecastCheckV?.getCheckValue()!!)
                        builder?.apply {
                            // The quota drops as soon as the pick is locked, before the server
                            // answers, and a BACK tap adds it back; with 3 left, the text shows 2
                            // during the countdown.
                            forecast_num_surplus = forecast_num_surplus!! - 1
                        }
                        updateLeftNum()
                        sendForeTv?.text = DONE
                        // Builds BACK, two spaces, a red 5 and "s"; MyHandler rebuilds the same
                        // text on each tick with the new sec.
                        countdownTv?.text = BACK + "  "
                        ViewUtil.appendSpan(
                            countdownTv!!, ViewUtil.createSpan(
                                "$sec", Color.parseColor("#F84444"), -1, -1, false, null
                            )
                        )
                        ViewUtil.appendText(countdownTv!!, "s")

                        mTimer?.startTimer()
                    } else {
                        // A user who already forecast only closes the dialog.
                        dismiss()
                    }

                } else {
                    (requireActivity() as BaseActivity<*>).openLoginActivity()
                }
            }
        })

        close_iv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closing while a pick is locked sends it right away rather than dropping it.
                if (sendForeTv?.text == DONE) {
                    mTimer?.stopTimer()
                    sendForeProg()
                    return
                }

                dismiss()
            }
        })
        return view
    }

    /**
     * Fills the quota template with forecast_num for [n] and forecast_num_surplus for [m], then
     * hands the remaining count, as text, to MutiSpanStyleHelper with the skin color tc_chat_name
     * to style it in the label.
     */
    fun updateLeftNum() {
        val EventDetail_Forecast_SPFGuess_8 =
            LgTools.getString(
                "EventDetail_Forecast_SPFGuess_8",
                "每天可预测[n]次, \n今天剩余[m]次"
            )
        foreNumTv?.text = EventDetail_Forecast_SPFGuess_8
            .replace("[n]", builder?.forecast_num.toString())
            .replace("[m]", builder?.forecast_num_surplus.toString())

        val colors = intArrayOf(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                com.evratro.garlarel.R.color.tc_chat_name
            )
        )
        MutiSpanStyleHelper.Builder(
            foreNumTv, arrayOf(
                builder?.forecast_num_surplus.toString()
            )
        )
            .setmColors(colors).build().create()
    }

    /**
     * Selects an option from outside and then runs the same path as a user tap on the send button,
     * including the sign-in and lock checks.
     */
    fun setCheckModel(checkId: Int) {
        forecastCheckV?.hasChecked(checkId)
        sendForeTv?.performClick()
    }

    /**
     * Maps 1, 2 and 3 to home win, away win and draw; any other value leaves [n] empty. A draw
     * always uses the template with [n]; for a win, Math.random() * 2 truncates to 0 or 1 and
     * picks one of the two templates, so a value of 2 yields either template filled with the
     * away-win text.
     */
    fun getForecastChat(): String {
        var strModel = ""
        when (forecastCheckV?.getCheckValue()) {
            1 -> strModel = MT_JC_MainWin
            2 -> strModel = MT_JC_CustWin
            3 -> strModel = EventDetail_Forecast_SPFGuess_6
        }
        return if (forecastCheckV?.getCheckValue() == 3)
            EventDetail_Forecast_SPFGuess_35.replace("[n]", strModel)
        else {
            arrayOf(
                EventDetail_Forecast_SPFGuess_35,
                EventDetail_Forecast_SPFGuess_36
            ).run {
                get((Math.random() * 2).toInt())
            }.replace("[n]", strModel)
        }
    }

    //用户预测接口
    fun sendForeProg() {
        FireBaseTools.getInstance().report("MatchDetail_TabChat_BtnSaveGuess")

        (requireActivity() as BaseActivity<*>).showProgress()
        // The pick comes from forecastCheckV at call time, so the view must still hold it when
        // this runs.
        BallGameRetrofit.sendForeProg(
            builder?.event_id,
            forecastCheckV?.getCheckValue(),
            1,
            object : DefaultObserver<Any>() {
                override fun onSuccess(result: ResponseResult<Any>) {
                    (activity as BaseActivity<*>?)?.hideProgress()
                    // Marks the Builder so that, if it is shown again, the send tap only dismisses
                    // and the BACK handler is not attached.
                    builder?.is_forecast = true
                    ToastUtil.showShort(LgTools.getString("Alert_PublishDone", "发布成功!"))
                    EventBus.getDefault().post(
                        ForecastEvent(
                            forecastCheckV?.getCheckValue(),
                            getForecastChat()
                        )
                    )
                    dismissAllowingStateLoss()
                }

                override fun onException(code: Int, eMsg: String) {
                    (activity as BaseActivity<*>?)?.hideProgress()
                    ToastUtil.showShort(eMsg)
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Stops the ticks so MyHandler does not redraw or submit after the views are gone.
        mTimer?.stopTimer()
        super.onDestroyView()
    }

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    // Starting from 5, the ticks show 4, 3, 2, 1 and 0, and the next tick, with
                    // sec at 0, stops the timer and submits.
                    if (sec == 0) {
                        mTimer?.stopTimer()
                        sendForeProg()
                    } else {
                        sec--
                        countdownTv?.text = BACK + "  "
                        ViewUtil.appendSpan(
                            countdownTv!!, ViewUtil.createSpan(
                                "$sec", Color.parseColor("#F84444"), -1, -1, false, null
                            )
                        )
                        ViewUtil.appendText(countdownTv!!, "s")
                    }
                }
            }
        }
    }

    /**
     * Holds the match data the dialog reads and changes; build() passes this same object to the
     * dialog.
     */
    class Builder(
        var event_id: Int?,
        var total: Int?,
        var forecast_num: Int?,
        var forecast_num_surplus: Int?,
        var is_forecast: Boolean?
    ) {
        fun build(): ForecastDialogFm {
            return ForecastDialogFm(this)
        }
    }

    companion object {
        private const val TAG = "ForecastDialogFm"
    }

}
