/*
 * Shows a centred match-prediction dialog. The user picks a result, publishes it to the server,
 * and the dialog then broadcasts a chat line over EventBus. All counts and flags are read from the
 * Builder that created the view, and the view also writes back to it: it raises
 * forecast_num_surplus on withdraw and sets the forecast flag on success, so the caller holding
 * that Builder sees the changes. The dialog must be built through the Builder so that builder is
 * not null, and its Context must be a BaseActivity because the login and progress calls cast it. A
 * handler-driven countdown can publish automatically, and a withdraw click can cancel it.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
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
import com.evratro.garlarel.R
import com.evratro.garlarel.model.BallGameRetrofit
import com.evratro.garlarel.view.ForecastCheckView
import com.evratro.mvpbase.dialog.BaseDialogView
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper
import org.greenrobot.eventbus.EventBus
import skin.support.content.res.SkinCompatResources

class ForecastDialogView : BaseDialogView,View.OnClickListener {

    /**
     * Localized labels are looked up once per instance, each with its own fallback text.
     */
    val DONE = LgTools.getString("MT_Done", "完成")
    val BACK = LgTools.getString("EventDetail_Forecast_SPFGuess_33", "撤回")
    val EventDetail_Forecast_SPFGuess_10 = LgTools.getString("MT_Publish", "发表预测")
    val EventDetail_Forecast_SPFGuess_11 = LgTools.getString("MT_NotYetClear", "尚不明确")

    val EventDetail_Forecast_SPFGuess_1 = LgTools.getString("EventDetail_Forecast_SPFGuess_1", "本场比赛你怎么看")
    val MT_JC_MainWin = LgTools.getString("EventDetail_Forecast_SPFGuess_5", "主胜")
    val MT_JC_CustWin = LgTools.getString("EventDetail_Forecast_SPFGuess_7", "客胜")
    val EventDetail_Forecast_SPFGuess_6 = LgTools.getString("EventDetail_Forecast_SPFGuess_6", "平局")

    /**
     * [n] is replaced with the home or away label in getForecastChat.
     */
    val EventDetail_Forecast_SPFGuess_35 = LgTools.getString("EventDetail_Forecast_SPFGuess_35", "本场比赛我看好[n]!")
    val EventDetail_Forecast_SPFGuess_36 = LgTools.getString("EventDetail_Forecast_SPFGuess_36", "支持[n]!")
    val EventDetail_Forecast_SPFGuess_37 = LgTools.getString("EventDetail_Forecast_SPFGuess_37", "支持平局!")

    var sendForeTv: TextView? = null
    var countdownTv: TextView? = null
    var joinCountTv: TextView? = null
    var titleTv: TextView? = null
    var forecastCheckV: ForecastCheckView? = null
    var foreNumTv: TextView? = null

    var mTimer: Timer_Task? = null; //计时器
    /**
     * Seconds left in the withdraw countdown; it is reset to 5 whenever a withdraw succeeds.
     */
    var sec: Int = 5;
    var mHandler: MyHandler? = null

    /**
     * Reacts only to message code 100, the same value passed to Timer_Task in initData.
     */
    inner class MyHandler : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    // Starting from sec = 5, five ticks show 4s down to 0s, and the sixth tick
                    // stops the timer and publishes.
                    if (sec == 0) {
                        mTimer?.stopTimer()
                        sendForeProg()
                    } else {
                        sec--
                        countdownTv?.setText(BACK + "  ")
                        ViewUtil.appendSpan(
                            countdownTv!!,
                            ViewUtil.createSpan(sec.toString(), Color.parseColor("#F84444"), -1, -1, false, null)
                        )
                        ViewUtil.appendText(countdownTv!!, "s")
                    }
                }
            }
        }
    }


    companion object {
        private const val TAG = "ForecastDialogViewFm"
    }

    var builder: Builder? = null


    /**
     * Unlike the Builder path, this constructor marks the dialog as not cancelable and leaves
     * builder null.
     */
    constructor(context: Context?) : super(context!!){
        this.setCancelable(false)
    }
    constructor(context: Context?, builders: Builder?) : super(context!!) {
        this.builder = builders
    }

    override fun getLocation(): String {
        return CENTER
    }

    override fun show(
        activity: FragmentActivity
        ,
        vg: ViewGroup?,
        bottomMargin: Int
    ) {
        // Removes any earlier copy with the same id from the host, so repeated calls never stack
        // two dialogs.
        val dialog = if (vg != null) vg.findViewById<View>(R.id.forecast_dialog_id) else null
        if (dialog != null) vg?.removeView(dialog)
        id = R.id.forecast_dialog_id
        // The view is only attached when the host is a RelativeLayout or FrameLayout; for a null
        // or other host it is not added, yet bringToFront and super.show still run.
        if (vg is RelativeLayout) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = bottomMargin
            vg.addView(this, params)
        } else if (vg is FrameLayout) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = bottomMargin
            vg.addView(this, params)
        }
        this.bringToFront()
        super.show(activity)
    }


    override fun getContentViewResId(): Int {
        return R.layout.dialog_forecast
    }



    override fun initData(view: View): View {
        mHandler = MyHandler()
        // The handler is created before the timer because the timer is given it to post ticks to.
        mTimer = Timer_Task(mHandler, 100, 1000, null, 2)

        val contentLl = view.findViewById<View>(R.id.contentLL)
        countdownTv = view.findViewById<TextView>(R.id.countdownTv)

        titleTv = view.findViewById<TextView>(R.id.titleTv)
        sendForeTv = view.findViewById<TextView>(R.id.sendForeTv)
        joinCountTv = view.findViewById<TextView>(R.id.joinCountTv)
        forecastCheckV = view.findViewById<ForecastCheckView>(R.id.forecastCheckV)
        foreNumTv = view.findViewById<TextView>(R.id.foreNumTv)

        val close_iv = view.findViewById<View>(R.id.close_iv)

        titleTv?.text = EventDetail_Forecast_SPFGuess_1

        val layoutParams = contentLl!!.layoutParams
        if (layoutParams != null) {
            // Width is the window width minus 30dp; for example, a 1080 px window at density 3
            // gives 1080 - 90 = 990 px.
            layoutParams!!.width = Utils.getWindowWidth(context) - Utils.dipToPx(context, 30f)
        }
        val string = LgTools.getString("EventDetail_Forecast_SPFGuess_2", "已有[n]人参与")
        // A null builder or total becomes the text "null" here, because Kotlin's toString on null
        // yields that.
        joinCountTv?.setText(string!!.replace("[n]", builder?.total.toString()))

        updateLeftNum()


        sendForeTv?.text = EventDetail_Forecast_SPFGuess_10
        countdownTv?.text = EventDetail_Forecast_SPFGuess_11
        // The withdraw/close behaviour of the countdown label is only wired up when the user has
        // not already predicted.
        if (builder?.is_forecast() == false){
            countdownTv?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel")
                    // Disabling the view for 800 ms ignores rapid repeat taps.
                    v?.setEnabled(false);
                    v?.postDelayed(object: Runnable {
                        public override fun run() {
                            v?.setEnabled(true);
                        }
                    }, 800);

                    // The withdraw word in the text means the countdown is running; in that case
                    // the pending prediction is cancelled and the UI is restored to its initial
                    // state before hiding.
                    if (countdownTv?.getText()?.contains(BACK) == true){
                        mTimer?.stopTimer()
                        sec = 5

                        titleTv?.setText(EventDetail_Forecast_SPFGuess_1)
                        joinCountTv?.visibility = View.VISIBLE
                        forecastCheckV?.reset()

                        // Gives back the daily attempt the pending prediction counted against;
                        // this throws if forecast_num_surplus is null.
                        builder?.forecast_num_surplus = builder?.forecast_num_surplus!! + 1

                        updateLeftNum()

                        sendForeTv?.text = EventDetail_Forecast_SPFGuess_10
                        countdownTv?.text = EventDetail_Forecast_SPFGuess_11

                        visibility = View.GONE
                    }else{
                        visibility = View.GONE
                    }

                }

            })
        }
        sendForeTv?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // -1 means nothing is selected, so no request is made.
                if (forecastCheckV?.getCheckValue() == -1){
                    ToastUtil.showShort(LgTools.getString("EventDetail_Forecast_SPFGuess_32", "请先选择您的预测!"))
                    return
                }
                v?.setEnabled(false);
                v?.postDelayed(object: Runnable {
                    public override fun run() {
                        v?.setEnabled(true);
                    }
                }, 800);
                // Signed-in users who have already predicted just close the dialog; users who are
                // not signed in are sent to login instead.
                if (BaseManager.getInstance().isSingIN){
                    if (builder?.is_forecast() == false){
                        // 直接发表预测
                        sendForeProg()

                    }else{
                        visibility = View.GONE
                    }
                }else{
                    // Throws ClassCastException if the view's context is not a BaseActivity.
                    val activity = context as BaseActivity<*>
                    activity!!.openLoginActivity()
                }
            }
        })
        close_iv?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                visibility = View.GONE;
            }
        })
        return view
    }

    fun updateLeftNum(){
        val string = LgTools.getString("EventDetail_Forecast_SPFGuess_8", "每天可预测[n]次, \n今天剩余[m]次")
        // [n] becomes the daily limit and [m] the remaining count, for example "每天可预测3次,
        // \n今天剩余2次".
        foreNumTv?.setText(string.replace("[n]", builder?.forecast_num.toString()).replace("[m]", builder?.forecast_num_surplus.toString()))
        val colors = intArrayOf(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.tc_chat_name))
        // Colours occurrences of the remaining-count text in foreNumTv with the skin colour
        // tc_chat_name.
        MutiSpanStyleHelper.Builder(
            foreNumTv, arrayOf(builder?.forecast_num_surplus.toString())
        )
            .setmColors(colors)
            .build()
            .create()
    }

    /**
     * Selecting programmatically and then clicking send goes through the same selection, debounce
     * and login checks as a user tap.
     */
    fun setCheckModel(checkId: Int) {
        forecastCheckV?.hasChecked(checkId)
        sendForeTv?.performClick()
    }

    fun getForecastChat(): String{
        var who = ""
        // Values 1 and 2 map to home and away win; any other value leaves who empty.
        when(forecastCheckV?.getCheckValue()){
            1 -> who = MT_JC_MainWin
            2 -> who = MT_JC_CustWin
        }
        val strings = arrayOf(EventDetail_Forecast_SPFGuess_35,EventDetail_Forecast_SPFGuess_36)
        var chatStr = ""
        if (forecastCheckV?.getCheckValue() == 3){
            chatStr = EventDetail_Forecast_SPFGuess_37
        }else{
            // Math.random() is in [0, 1), so doubling and truncating picks index 0 or 1 with equal
            // chance.
            chatStr = strings[(Math.random()*2).toInt()].replace("[n]", who)
        }
        return chatStr
    }

    override fun onClick(v: View?) {

    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    /**
     * Sends the event id, the selected value and a fixed 1, and shows the activity's progress
     * indicator until either callback hides it.
     */
    fun sendForeProg(){
        FireBaseTools.getInstance().report("MatchDetail_TabChat_BtnSaveGuess")
        val activity = context as BaseActivity<*>
        activity!!.showProgress()
        BallGameRetrofit.sendForeProg(builder?.event_id, forecastCheckV?.getCheckValue(), 1, object: DefaultObserver<Any>(){
            override fun onSuccess(result: ResponseResult<Any>) {
                FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk")
                val activity = context as BaseActivity<*>
                activity!!.hideProgress()

                // Marking the builder as predicted makes later send taps only close the dialog.
                builder?.set_forecast(true)

                ToastUtil.showShort(LgTools.getString("Alert_PublishDone", "发布成功!"));
                // The chat line is built after success, so it reflects the value that was just
                // sent.
                EventBus.getDefault().post(ForecastEvent(forecastCheckV?.getCheckValue(),getForecastChat()))

                visibility = View.GONE
            }

            // On failure the server message is shown and the dialog closes, without changing the
            // builder.
            override fun onException(code: Int, eMsg: String) {
                val activity = context as BaseActivity<*>
                activity!!.hideProgress()

                ToastUtil.showShort(eMsg);
                visibility = View.GONE
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks so the handler does not keep counting or publish after the view leaves
        // the window.
        mTimer?.stopTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Holds the match data the dialog reads and updates; build passes this same instance, not a
     * copy.
     */
    public class Builder(val mContext: Context?) {
        public var event_id: Int? = 0
        public var total: Int? = 0
        public var forecast_num: Int? = 0
        public var forecast_num_surplus: Int? = 0
        private var is_forecast: Boolean? = false

        fun setEvent_id(event_id: Int): Builder {
            this.event_id = event_id
            return this
        }
        fun setTotal(total: Int): Builder {
            this.total = total
            return this
        }
        fun setForecast_num(forecast_num: Int): Builder {
            this.forecast_num = forecast_num
            return this
        }
        fun setForecast_num_surplus(forecast_num_surplus: Int): Builder {
            this.forecast_num_surplus = forecast_num_surplus
            return this
        }
        public fun setIs_forecast(is_forecast: Boolean): Builder {
            this.is_forecast = is_forecast
            return this
        }

        /**
         * Returns null only if set_forecast was given null; the dialog compares it to false, so
         * null counts as already predicted for the listeners.
         */
        public fun is_forecast(): Boolean? {
            return is_forecast
        }
        /**
         * Unlike setIs_forecast, this setter accepts null and does not chain.
         */
        public fun set_forecast(is_forecast:Boolean?) {
            this.is_forecast = is_forecast
        }

        fun build(): ForecastDialogView {
            return ForecastDialogView(mContext,this)
        }

    }
}
