/*
 * Binds RealTimeIndexTableBean rows into an odds table, each row showing a time label, a score,
 * three initial values and three real-time values. A real-time value can carry an up or down flag,
 * which changeTvStyle turns into text and background colors. A closed marker in the middle value
 * dims all three real-time cells instead. Tapping a row opens GameIndexDetailActivity for pan_id
 * and that row's company_id.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.GameIndexDetailActivity
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import skin.support.content.res.SkinCompatResources

class RealTimeIndexAdapter(private val ctx:Context) : BaseRecyclerAdapter<RealTimeIndexTableBean>(ctx){
    /**
     * Sent to the detail screen with the clicked row's company_id. It stays 0 unless the owner
     * sets it.
     */
    var pan_id = 0
    /**
     * Holds the window width minus the pixel size Utils.dipToPx gives for 30f, computed in init.
     */
    var W : Int? = 0;
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_live_statistics_index_table
    }

    val ZAO = LgTools.getString("EventDetail_LiveStat_Zao","早")
    val MO = LgTools.getString("EventDetail_LiveStat_Wei","未")
    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // The !! throws if the entry at this position is null.
        val bean = this.data[position]!!
        val timeTv = holder.getView<TextView>(R.id.timeTv)
        val scoreTv = holder.getView<TextView>(com.eldebex.R.id.scoreTv)
        val initTv1 = holder.getView<TextView>(R.id.initTv1)
        val initTv2 = holder.getView<TextView>(R.id.initTv2)
        val initTv3 = holder.getView<TextView>(R.id.initTv3)
        val realTimeTv1 = holder.getView<TextView>(R.id.realTimeTv1)
        val realTimeTv2 = holder.getView<TextView>(R.id.realTimeTv2)
        val realTimeTv3 = holder.getView<TextView>(R.id.realTimeTv3)
        val color= SkinCompatResources.getColor(context,R.color.text_title_color);
        // An add_time of -1 or -2 is shown as the localized ZAO or MO label. Any other value shows
        // odd_up_time, or "-" when that is empty.
        if(bean.add_time == -1){
            timeTv.text = ZAO;
            timeTv.setTextColor(color)
        }else if(bean.add_time == -2){
            timeTv.text = MO;
            timeTv.setTextColor(color)
        }else{
            timeTv.text = if(StringUtils.isEmpty(bean.odd_up_time)) "-" else bean.odd_up_time
            timeTv.setTextColor(color)
        }
        if(StringUtils.isEmpty(bean.score) || "--" == bean.score){
            scoreTv.text = "--"
            scoreTv.setTextColor(color)
        }else{

            scoreTv.setTextColor(color)
            // A score such as "2-1" splits into "2" and "1" and is rebuilt with a colored dash
            // span. A score with no dash shows "--", and "1-1-0" keeps only its first two parts.
            val score = bean.score.split("-")
            if(score.size > 1){
                scoreTv.text = ""
                ViewUtil.appendText(scoreTv, score[0])
                ViewUtil.appendSpan(scoreTv, TextSpanCreater.Builder("-").setColor(color).build().create());
                ViewUtil.appendText(scoreTv, score[1])
            }else{
                scoreTv.text = "--"
                scoreTv.setTextColor(color)
            }
        }


        initTv1.text = bean.init_main_param
        initTv2.text = bean.init_middle_param
        initTv3.text = bean.init_guest_param

        //u-up
        //d-down
        val realTimes1 = bean.new_main_param.split("|")
        val realTimes2 = bean.new_middle_param.split("|")
        val realTimes3 = bean.new_guest_param.split("|")
        // Each new_*_param has the form value|flag. For example, "0.85|u" splits into "0.85" and
        // "u": the first part is shown and the second chooses the style. Kotlin's split always
        // returns at least one element, so these checks always pass.
        if(realTimes1.isNotEmpty()){
            realTimeTv1.text = realTimes1[0]
        }
        if(realTimes2.isNotEmpty()){
            realTimeTv2.text = realTimes2[0]
        }
        if(realTimes3.isNotEmpty()){
            realTimeTv3.text = realTimes3[0]
        }
        // A middle value of "off" or "封" dims all three real-time cells with COLOR_NOR_ALPHA and
        // skips changeTvStyle for them.
        if("off".equals(realTimes2[0], ignoreCase = true) || "封".equals(realTimes2[0], ignoreCase = true)) {
            realTimeTv1.setTextColor(COLOR_NOR_ALPHA)
            realTimeTv2.setTextColor(COLOR_NOR_ALPHA)
            realTimeTv3.setTextColor(COLOR_NOR_ALPHA)
        }else{
            if(realTimes1.size > 1){
                changeTvStyle(realTimeTv1, realTimes1[1])
            }  else{
                // A value with no flag goes in as "", which changeTvStyle maps to the normal
                // colors.
                changeTvStyle(realTimeTv1, "")
            }
            if(realTimes2.size > 1){
                changeTvStyle(realTimeTv2, realTimes2[1])
            }  else{
                changeTvStyle(realTimeTv2, "")
            }
            if(realTimes3.size > 1){
                changeTvStyle(realTimeTv3, realTimes3[1])
            }  else{
                changeTvStyle(realTimeTv3, "")
            }
        }

        // onClick reads pan_id when the row is tapped, not when it is bound, so the latest value
        // set on the adapter is the one passed.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                GameIndexDetailActivity.startToGameIndexDetailActivity(holder.itemView.context, pan_id, bean.company_id, "key_index_realtime")
                LogUtil.i(TAG, "pan_id = $pan_id  bean.company_id = ${bean.company_id}")
            }
        })
    }
    /**
     * These colors are resolved once when the adapter is created and then stay fixed. Some use the
     * adapter's context and the rest use BaseManager's context.
     */
    val COLOR_U = SkinCompatResources.getColor(context,R.color.tc_chat_name)
    val COLOR_U_BG = SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.bg_realtime_item)
    val COLOR_D = SkinCompatResources.getColor(context,R.color.red2)
    val COLOR_D_BG = SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.bg_realtime_item2)
    val COLOR_NOR = SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.text_title_color)
    val COLOR_NOR_ALPHA = SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.text_title_color_alpha)
    val COLOR_NOR_BG = SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.white)
    /**
     * "u" gives COLOR_U on COLOR_U_BG and "d" gives COLOR_D on COLOR_D_BG. Any other flag, the
     * empty string included, resets the cell to COLOR_NOR on COLOR_NOR_BG.
     */
    fun changeTvStyle(tv:TextView, ud:String){
        when(ud){
            "u"-> {tv.setTextColor(COLOR_U); tv.setBackgroundColor(COLOR_U_BG) }
            "d"-> {tv.setTextColor(COLOR_D); tv.setBackgroundColor(COLOR_D_BG) }
            else-> {tv.setTextColor(COLOR_NOR); tv.setBackgroundColor(COLOR_NOR_BG) }
        }
    }

    init {
        W = Utils.getWindowWidth(ctx) - Utils.dipToPx(ctx,30f)
    }

    companion object {
        private val TAG = RealTimeIndexAdapter::class.java.simpleName
    }
}
