/*
 * Binds every view of the lineup forecast row into its LineUpForecastDataVH: the ball game view,
 * the rule explanation controls, five forecast data views, the record filter header and check box,
 * several no-data texts, and the date, game, score and result texts. Other listeners in this
 * package read these fields after binding: ExplainRulesClickListener uses explainIv for its
 * context, and RecordFilterCheckedListener reads theGameCb. The binding keeps the holder until
 * unbind is called once.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evratro.garlarel.R
import com.evratro.garlarel.view.BallGameView
import com.evratro.garlarel.view.LineUpForecastDataView

/**
 * 阵 容 预 测
 *
 */
class `GameLineUpAdapter2$LineUpForecastDataVH_ViewBinding`(
    target: GameLineUpAdapter2.LineUpForecastDataVH,
    view: View
) : Unbinder {
    /**
     * Held only so that unbind can detect a second call; unbind sets it to null.
     */
    private var target: GameLineUpAdapter2.LineUpForecastDataVH? = target

    /**
     * Ids are drawn from com.evratro.garlarel.R and com.eldebex.R, so each id must resolve in the
     * resource set named on its line. Every view must be present with its stated type, or
     * construction throws.
     */
    init {
        target.ballGameV = Utils.findRequiredViewAsType(view, R.id.ballGameV, "field 'ballGameV'", BallGameView::class.java)
        target.explainTv = Utils.findRequiredViewAsType(view, R.id.explainTv, "field 'explainTv'", TextView::class.java)
        // ExplainRulesClickListener takes the context for the rules dialog from this view.
        target.explainIv = Utils.findRequiredViewAsType(view, R.id.explainIv, "field 'explainIv'", ImageView::class.java)
        // Each of the five LineUpForecastDataView fields is bound from its own id in the app's R.
        target.goalAndloseFdv = Utils.findRequiredViewAsType(view, R.id.goalAndloseFdv, "field 'goalAndloseFdv'", LineUpForecastDataView::class.java)
        target.controlRateFdv = Utils.findRequiredViewAsType(view, R.id.controlRateFdv, "field 'controlRateFdv'", LineUpForecastDataView::class.java)
        target.shootRightFdv = Utils.findRequiredViewAsType(view, R.id.shootRightFdv, "field 'shootRightFdv'", LineUpForecastDataView::class.java)
        target.goalShootRightRateFdv = Utils.findRequiredViewAsType(view, R.id.goalShootRightRateFdv, "field 'goalShootRightRateFdv'", LineUpForecastDataView::class.java)
        target.teamScoreFdv = Utils.findRequiredViewAsType(view, R.id.teamScoreFdv, "field 'teamScoreFdv'", LineUpForecastDataView::class.java)
        // titleTv, filterIv, lastTv, rateTvBig and the final four texts resolve through
        // com.eldebex.R; the rest use the app's R.
        target.titleTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.titleTv, "field 'titleTv'", TextView::class.java)
        // RecordFilterCheckedListener reads isChecked here; when it is checked, the filtered
        // records keep only those with ist set.
        target.theGameCb = Utils.findRequiredViewAsType(view, R.id.theGameCb, "field 'theGameCb'", CheckBox::class.java)
        // RecordFilterClickListener looks up a view with the filterIv id inside the item view to
        // get the dialog's context.
        target.filterIv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.filterIv, "field 'filterIv'", ImageView::class.java)
        target.lastTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.lastTv, "field 'lastTv'", TextView::class.java)
        // nodataTv, nodataBigTv, noDataTv1 and noDataTv2 are four separate text views, each bound
        // from its own id.
        target.nodataTv = Utils.findRequiredViewAsType(view, R.id.nodataTv, "field 'nodataTv'", TextView::class.java)
        target.sameLay = Utils.findRequiredViewAsType(view, R.id.sameLay, "field 'sameLay'", LinearLayout::class.java)
        target.nodataBigTv = Utils.findRequiredViewAsType(view, R.id.nodataBigTv, "field 'nodataBigTv'", TextView::class.java)
        target.recordsV = Utils.findRequiredViewAsType(view, R.id.recordsV, "field 'recordsV'", LinearLayout::class.java)
        target.rateTvBig = Utils.findRequiredViewAsType(view, com.eldebex.R.id.rateTvBig, "field 'rateTvBig'", TextView::class.java)
        target.noDataTv1 = Utils.findRequiredViewAsType(view, R.id.noDataTv1, "field 'noDataTv1'", TextView::class.java)
        target.noDataTv2 = Utils.findRequiredViewAsType(view, R.id.noDataTv2, "field 'noDataTv2'", TextView::class.java)
        target.lufLL = Utils.findRequiredViewAsType(view, R.id.lufLL, "field 'lufLL'", LinearLayout::class.java)
        target.yuceTitle = Utils.findRequiredViewAsType(view, R.id.yuceTitle, "field 'yuceTitle'", TextView::class.java)
        target.dateAndGameNameTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.dateAndGameNameTv, "field 'dateAndGameNameTv'", TextView::class.java)
        target.main_custTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.main_custTv, "field 'main_custTv'", TextView::class.java)
        target.scoreTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.scoreTv, "field 'scoreTv'", TextView::class.java)
        target.resultTv = Utils.findRequiredViewAsType(view, com.eldebex.R.id.resultTv, "field 'resultTv'", TextView::class.java)
    }

    /**
     * Only drops the holder reference; the views already assigned to the holder keep their values.
     * A second call throws IllegalStateException.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
