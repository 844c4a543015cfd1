/*
 * Shows a centred forecast panel that is added into a host ViewGroup rather than opened as a
 * separate window. The nested Builder holds an event id and a ForecastItem, and build() hands that
 * Builder to the two-argument constructor, which keeps it in `builder`. initData finds the title
 * and forecast views, sizes the content, and passes the builder's item to the forecast view.
 * show() reuses a view already in the host under R.id.forecast_dialog_id, or adds this view under
 * that id. freshData swaps in a new item later.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.view.ForecastItemView
import com.evratro.mvpbase.dialog.BaseDialogView
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import skin.support.content.res.SkinCompatResources

class ForecastDialogView2: BaseDialogView {

    var foreCastV: ForecastItemView?= null

    var titleTv: TextView ?= null
    companion object {
        private const val TAG = "ForecastDialogView2"
    }


    class Builder(val mContext : Context){

        var event_id: Int?= 0

        var forecastItem: ForecastItem?= null

        fun setEvent_id(event_id: Int): Builder {
            this.event_id = event_id
            return this
        }

        fun setList(f: ForecastItem?): Builder {
            this.forecastItem = f
            return this
        }

        fun build(): ForecastDialogView2{
            return ForecastDialogView2(mContext,this)
        }
    }

    var builder: Builder?= null
    constructor(context: Context) : super(context) {
        setCancelable(false)
    }
    /**
     * This constructor keeps the Builder, and initData and freshData read its item. The
     * one-argument constructor leaves `builder` null.
     */
    constructor(context: Context, builders: Builder) : super(context) {
        this.builder = builders

    }

    override fun getLocation(): String? {
        return CENTER
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_forecast2
    }

    override fun initData(view: View): View? {
        val llContent = view.findViewById<View>(com.eldebex.R.id.contentLL)
        titleTv = view.findViewById(com.eldebex.R.id.titleTv)
        foreCastV = view.findViewById(com.eldebex.R.id.foreCastV)
        val layoutParams = llContent.layoutParams
        // Content width is the window width minus the result of Utils.dipToPx for 30. For example,
        // with a 1080 px window and a 90 px conversion, the content is 990 px wide.
        layoutParams?.width = Utils.getWindowWidth(context) - Utils.dipToPx(context, 30f)

        // Setting the text here resets the title before the span below is appended. This keeps the
        // bracketed hint from piling up when initData runs again.
        titleTv?.text = LgTools.getString("EventDetail_Overview_Forecast","预测")

        ViewUtil.appendSpan(titleTv!!, TextSpanCreater.Builder("（"+ LgTools.getString("APP_Overview_Voting","投完票可查看榜单") +"）").setColor(SkinCompatResources.getColor(context,R.color.chatball_review)).setStyle(Typeface.NORMAL).setTextSize(12).build().create())

        // When the one-argument constructor was used, `builder` is null and setData receives null.
        foreCastV?.setData(builder?.forecastItem)

        return view
    }

    override fun show(activity: FragmentActivity, vg: ViewGroup?, bottomMargin: Int) {
        // A view already added under this id is made visible and re-initialised, and its children
        // become this instance's titleTv and foreCastV.
        var view: View ?= vg?.findViewById(R.id.forecast_dialog_id)

        if (view != null) {
            view.visibility = View.VISIBLE
            initData(view)
        }else{


            id = R.id.forecast_dialog_id

            // Only RelativeLayout and FrameLayout hosts get this view added. For any other host,
            // or a null one, nothing is added, but the id is still set and super.show still runs.
            if (vg is RelativeLayout) {
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The bottom margin leaves a strip of the host uncovered below the full-size
                // panel.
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
        }

        // bringToFront puts the panel above any siblings added to the host after it.
        bringToFront()
        super.show(activity)
    }

    fun freshData(f: ForecastItem?) {
        // A null item is ignored, so the panel keeps its current visibility and data.
        if (f != null) {
            visibility = View.VISIBLE

            builder?.forecastItem = f

            foreCastV?.setData(builder?.forecastItem)

        }
    }
}
