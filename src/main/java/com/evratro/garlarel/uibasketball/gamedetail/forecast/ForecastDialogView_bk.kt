/*
 * A forecast-publishing panel that is shown as a view inside an activity's layout rather than as a
 * window. A chained Builder collects team images, daily counts, event id, tag and a
 * ForecastSuccessListener, and build() hands that Builder to a new instance. initData binds the
 * layout, loads both team images and wires the clicks. Clicking a team container records the
 * choice in isSelect/isChoice and restyles both containers. The send button then posts win_state 1
 * or 2 through RetrofitAchieve.forecastPublish and reports the outcome to the listener. show()
 * inserts the panel into a parent, replacing any earlier instance, and every dismissal path hides
 * it with GONE.
 */
package com.evratro.garlarel.uibasketball.gamedetail.forecast

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.LanguageManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.mvpbase.dialog.BaseDialogView
import com.evratro.mvpbase.dialog.ConfirmDialog
import com.evratro.mvpbase.mvputils.ViewUtil

/**
 * 竞猜发表
 */
class ForecastDialogView_bk : BaseDialogView, View.OnClickListener {
    /**
     * Stays false until a team container is clicked; while false, the send button only shows a
     * toast and never submits.
     */
    private var isChoice = false
    /**
     * True means the is_zhusheng side is picked and maps to win_state 1; false maps to win_state
     * 2. The initial true is ignored until isChoice is set.
     */
    private var isSelect = true
    /**
     * Supplies every value and the listener read by initData, the click handlers and the submit
     * path; those reads all use !!.
     */
    private var builder: Builder? = null

    private var foreNumTv: TextView? = null
    private var isZhuSheng: ViewGroup? = null
    private var isKeSheng: ViewGroup? = null
    private lateinit var zhushengImg: RoundedImageView
    private lateinit var keshengImg: RoundedImageView

    /**
     * Makes the panel non-cancelable and leaves builder unset.
     */
    constructor(context: Context?) : super(context!!) {
        isCancelable = false
    }



    /**
     * The constructor that Builder.build() uses.
     */
    constructor(context: Context?, builders: Builder?) : super(context!!) {
        builder = builders
    }

    //发表预测数据结构
    class Builder(val mContext: Context?) {
        /**
         * Fluent holder for the panel's inputs; each setter assigns one field and returns the same
         * Builder so calls can be chained before build().
         */
        private var main_team_id = 0
        var main_team_images: String? = null
        private var main_team_name: String? = null
        private var cust_team_id = 0
        var cust_team_images: String? = null
        private var cust_team_name: String? = null
        var mListener: ForecastSuccessListener? = null
        /**
         * total is printed as the daily allowance and frequency as the remaining count in the
         * foreNumTv line.
         */
        var total = 0
        var frequency = 0
        private var event_id = 0
        /**
         * Defaults to 1; only the countdownTv click handler reads it.
         */
        private var tag = 1

        fun setTag(codes: Int): Builder {
            tag = codes
            return this
        }

        fun getTag(): Int {
            return tag
        }

        fun getEvent_id(): Int {
            return event_id
        }

        fun setEvent_id(event_id: Int): Builder {
            this.event_id = event_id
            return this
        }

        fun setTotal_2(num: Int): Builder {
            total = num
            return this
        }

        fun setFrequency_2(num: Int): Builder {
            frequency = num
            return this
        }

        fun mainTeamId(id: Int): Builder {
            main_team_id = id
            return this
        }

        fun mainTeamName(teamName: String?): Builder {
            main_team_name = teamName
            return this
        }

        fun mainTeamImages(teamNameimg: String?): Builder {
            main_team_images = teamNameimg
            return this
        }


        fun custTeamId(id: Int): Builder {
            cust_team_id = id
            return this
        }

        fun custTeamName(teamName: String?): Builder {
            cust_team_name = teamName
            return this
        }

        fun custTeamImages(teamNameimg: String?): Builder {
            cust_team_images = teamNameimg
            return this
        }

        fun setListener(listener: ForecastSuccessListener?): Builder {
            mListener = listener
            return this
        }


        /**
         * Logs the collected values, then wraps this Builder in a new panel; mContext must be
         * non-null because the constructor passes it to super with !!.
         */
        fun build(): ForecastDialogView_bk {
            LogUtil.i(
                "ForecastDialog",
                "剩余次数:" + frequency + " 总数：" + total + " 客队头像" + cust_team_images + " 客队名称" + cust_team_name + " 主队头像" + main_team_images + " 主队头像" + main_team_name + " 主队ID" + main_team_id
            )
            return ForecastDialogView_bk(mContext, this)
        }


    }

    /**
     * Sets localized labels through LgTools with Chinese fallback text, loads both team images,
     * attaches listeners and returns the same view it received.
     */
    override fun initData(view: View): View {
        var countdownTv = view.findViewById<TextView>(R.id.countdownTv)

        var expertNameTv = view.findViewById<TextView>(R.id.expertNameTv)

        var myForecastTv = view.findViewById<TextView>(R.id.myForecastTv)

        // This id and foreNumTv come from com.eldebex.R, while the other ids come from this
        // module's R.
        var sendForeTv = view.findViewById<TextView>(com.eldebex.R.id.sendForeTv)

        countdownTv.setText(LgTools.getString("MT_NotYetClear", "尚未明朗"));
        sendForeTv.setText(LgTools.getString("MT_Publish", "发表预测"));


        zhushengImg = view.findViewById<RoundedImageView>(R.id.zhushengImg);
        setImg(builder!!.main_team_images, zhushengImg)

        keshengImg = view.findViewById<RoundedImageView>(R.id.resultIv);
        setImg(builder!!.cust_team_images, keshengImg)

        // Cast as nullable, so the click listener is attached only when the layout has the
        // container; isSelect() later dereferences both with !!, which is reached only through
        // these clicks.
        isZhuSheng = view.findViewById(R.id.is_zhusheng) as ViewGroup?
        if (isZhuSheng != null) {
            isZhuSheng!!.setOnClickListener(this)
        }


        isKeSheng = view.findViewById(R.id.is_kesheng) as ViewGroup?
        if (isKeSheng != null) {
            isKeSheng!!.setOnClickListener(this)
        }

        sendForeTv = view.findViewById(com.eldebex.R.id.sendForeTv)
        sendForeTv.setOnClickListener(this)

        // The Chinese locale gets icon_zhusheng and icon_kesheng beside the two labels; every
        // other locale gets forecast_zy and forecast_ky.
        var icoId: Int = R.mipmap.icon_zhusheng
        if (LanguageManager.isChinese()) {
            expertNameTv.setCompoundDrawablesWithIntrinsicBounds(icoId, 0, 0, 0)
            icoId = R.mipmap.icon_kesheng
            myForecastTv.setCompoundDrawablesWithIntrinsicBounds(icoId, 0, 0, 0)
        } else {
            expertNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.forecast_zy, 0, 0, 0)
            myForecastTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.forecast_ky, 0, 0, 0)
        }


        foreNumTv = view.findViewById<TextView>(com.eldebex.R.id.foreNumTv)
        if (foreNumTv != null) { //每天可预测3次，今天还剩1次
            // With total 5 and frequency 2, the line reads 每天可预测5次，今天剩余 plus a styled 2 and then
            // 次.
            foreNumTv!!.text = String.format("每天可预测%d次，今天剩余", builder!!.total)
        }

        // The count is added as a span created with #2877FF and Color.WHITE; foreNumTv!! requires
        // that view to exist in the layout.
        ViewUtil.appendSpan(
            foreNumTv!!, ViewUtil.createSpan(
                builder!!.frequency.toString() + "", Color.parseColor("#2877FF"),
                Color.WHITE,
                -1, false, null
            )
        )
        ViewUtil.appendText(foreNumTv!!, "次")


        val closeIv = view.findViewById<View>(R.id.close_iv)
        // Closing calls the listener's cancel with an empty string and only hides the panel; it
        // stays attached until the next show() removes it.
        closeIv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (builder!!.mListener != null) {
                        builder!!.mListener!!.cancel("")
                    }
                    this@ForecastDialogView_bk.visibility = GONE
                }
            }
        )

        // Tapping countdownTv also dismisses the panel, after reporting an analytics event.
        countdownTv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (builder!!.getTag() == 1) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel")
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel")
                    }
                    setVisibility(GONE)
                }
            })

        return view;
    }


    /**
     * 选中我看好的  主生还是客生
     * 如果是点同样的地方 就没反应
     */
    private fun isSelect() {
        // Reads the "WhiteAndheaven" flag on every call; when it is true, the side that was not
        // picked gets the _night variant of the select drawable.
        val manager = SPfUtil.getInstance()
        val WhiteAndheaven = manager.getBoolean("WhiteAndheaven")
        // The picked side gets its own shape (zhu or ke) and the other side gets the select
        // background, so clicking the same side twice produces no visible change.
        if (isSelect) {
            isZhuSheng!!.setBackgroundResource(R.drawable.shape_forecast_zhu)
            if (!WhiteAndheaven) {
                isKeSheng!!.background = resources.getDrawable(R.drawable.shape_forecast_select);
            } else {
                isKeSheng!!.background = resources.getDrawable(R.drawable.shape_forecast_select_night);

            }

        } else {
            isKeSheng!!.setBackgroundResource(R.drawable.shape_forecast_ke)
            if (!WhiteAndheaven) {
                isZhuSheng!!.background = resources.getDrawable(R.drawable.shape_forecast_select);
            } else {
                isZhuSheng!!.background = resources.getDrawable(R.drawable.shape_forecast_select_night);

            }
        }
    }


    private fun setImg(img: String?, imageView: ImageView?) {
        // Loads through Glide via ImageLoaderHelper, with icon_defual_news passed as the default
        // image.
        ImageLoaderHelper.loadImageByGlide(imageView, img, R.mipmap.icon_defual_news, null)
    }


    /**
     * 提示开始不让预测
     */
    private fun showMsgDialog() {
        val msg = LgTools.getString("EventDetail_Data_StartedUnforecast", "比赛开始后无法发表预测！");
        val ok = LgTools.getString("EventDetail_Forecast_SPFGuess_29", "知道了");
        // Casts mContext to Activity, so a Builder built with a non-Activity context throws a
        // ClassCastException here.
        ConfirmDialog(builder!!.mContext as Activity, 1)
            .setmTitle(msg)
            .setContentGravity(Gravity.CENTER)
            .setCancelButtonHide()
            .setConfirmText(ok)
            .setConfirmListener(object : ConfirmDialog.IActionListener {
                override fun onAction(dialog: ConfirmDialog, s: String) {
                    dialog.dismiss()
                    // Confirming closes the message and also hides the forecast panel.
                    this@ForecastDialogView_bk.visibility = View.GONE
                }
            }).show()
    }


    /**
     * Both team clicks report the same analytics event; only the send button can start a network
     * call.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.is_kesheng -> {
                FireBaseTools.getInstance().report("MatchDetail_TabData_BtnGuess")
                isSelect = false;
                isChoice = true;
                isSelect()
            }
            R.id.is_zhusheng -> {
                FireBaseTools.getInstance().report("MatchDetail_TabData_BtnGuess")
                isSelect = true;
                isChoice = true;
                isSelect()
            }
            com.eldebex.R.id.sendForeTv -> {
                val adb = builder!!.getTag()
                // Example: tapping is_kesheng and then send calls sumbti(event_id, 2).
                if (isChoice) {
                    if (isSelect) {
                        sumbti(builder!!.getEvent_id(), 1)
                    } else {
                        sumbti(builder!!.getEvent_id(), 2)
                    }
                } else {
                    val msg = LgTools.getString("EventDetail_Forecast_SPFGuess_32", "请先选择您的预测!");
                    ToastUtil.show(msg, Toast.LENGTH_SHORT);
                }
            }
        }
    }


    /**
     * 发表预测
     */
    private fun sumbti(event_id: Int, win_state: Int) {
        val loginManager = GarlaRelManager.getLoginManager()
        // Publishes only when isLoginToLoginUI is true; otherwise the send tap does nothing in
        // this method.
        if (loginManager.isLoginToLoginUI) {
            // The third argument to forecastPublish is always 2.
            RetrofitAchieve.forecastPublish(event_id, win_state, 2
                , object : DefaultObserver<Any?>() {
                    // On success it reports an analytics event, gives the listener this panel and
                    // the chosen win_state, shows a toast and hides the panel.
                    override fun onSuccess(result: ResponseResult<Any?>) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk")
                        if (builder!!.mListener != null) {
                            builder!!.mListener!!.accessSuccessful(this@ForecastDialogView_bk, win_state)
                        }
                        val str = LgTools.getString("EventDetail_Forecast_SPFGuess_12", "发布成功!");
                        ToastUtil.showShort(str);
                        this@ForecastDialogView_bk.visibility = GONE
                    }

                    override fun onException(code: Int, eMsg: String) {
                        // The error callback and the follow-up message dialog both run only when a
                        // listener is set, so without a listener a failure shows nothing. The
                        // dialog text is the same whatever code arrives.
                        if (builder!!.mListener != null) {
                            builder!!.mListener!!.error(eMsg)
                            showMsgDialog();
                        }

                    }
                })
        }
    }


    /**
     * 发表预测结果回调
     */
    interface ForecastSuccessListener {
        /**
         * myForecast receives the win_state that was sent, 1 or 2.
         */
        fun accessSuccessful(baseDialog: BaseDialogView?, myForecast: Int)

        fun cancel(img: String)

        fun error(error: String)
    }

    override fun resize() {
        // The content width is the window width minus 64dp. For example, a 1080px window at
        // density 3 gives 1080 − 192 = 888px, with the height wrapping its content.
        val linearLayoutParams = LinearLayout.LayoutParams(
            Utils.getWindowWidth(context)
                    - Utils.dipToPx(context, 64f), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val contentLL = findViewById<LinearLayout>(R.id.contentLL)
        contentLL.layoutParams = linearLayoutParams
    }

    override fun getLocation(): String {
        // Asks the base dialog to place the panel centred.
        return CENTER
    }

    /**
     * Returns one of two localized templates that still contain the [n] placeholder. Math.random()
     * lies in [0,1), so multiplying by 2 and truncating gives index 0 or 1 and never goes out of
     * bounds.
     */
    val forecastChat: String
        get() {
            val forecastArr = arrayOf(
                LgTools.getString("EventDetail_Forecast_SPFGuess_35", "本场比赛我看好[n]!"),
                LgTools.getString("EventDetail_Forecast_SPFGuess_36", "支持[n]!")
            )
            return forecastArr[(Math.random() * forecastArr.size).toInt()]
        }

    open override fun show(activity: FragmentActivity, vg: ViewGroup?, bottomMargin: Int) {
        // Removes any earlier panel with forecast_dialog_id, so at most one instance sits in vg;
        // the id assigned below lets the next call find this one.
        val oldDialog: View? = vg?.findViewById(R.id.forecast_dialog_id)
        if (oldDialog != null) {
            vg?.removeView(oldDialog)
        }

        id = R.id.forecast_dialog_id
        // The panel is added full-size with the bottom margin only for a RelativeLayout or
        // FrameLayout parent. For any other parent, or a null vg, it is not added, but
        // bringToFront and super.show still run.
        if (vg is RelativeLayout) {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutParams.bottomMargin = bottomMargin
            vg.addView(this, layoutParams)
        } else if (vg is FrameLayout) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutParams.bottomMargin = bottomMargin
            vg.addView(this, layoutParams)
        }
        bringToFront()
        super.show(activity)
    }

    override fun getCloseBtnId(): Int {
        // Returns 0 as the close button id; closing is handled by the close_iv listener in
        // initData.
        return 0
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_forecast_bk
    }


}
