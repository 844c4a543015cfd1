/*
 * Binds a mixed list of forecast rows, each a MultiItemEntity whose itemType picks both the layout
 * registered in init and the branch taken in convert. ProgBean rows fill the four play cards,
 * pairing each ProgDataBean by its type with one ForecastView and flagging the view that matches
 * the bean's result_status. An ExpertForecastHeadItem row drives three ProportionBar views
 * coloured with the values parsed in init. A type-6 row builds its own tabbed set of
 * BallGameExpertListView children, and a NoDataItem row fills a StateView2. Since holders are
 * recycled, each branch only overwrites the views it touches.
 */
package com.evratro.garlarel.ui.ballgame.forecast.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.forecast.resp.ExpertForecastHeadItem
import com.evratro.garlarel.ui.ballgame.forecast.resp.NoDataItem
import com.evratro.garlarel.ui.ballgame.forecast.resp.ProgBean
import com.evratro.garlarel.ui.ballgame.forecast.resp.ProgDataBean
import com.evratro.garlarel.ui.ballgame.forecast.view.BallGameExpertListView
import com.evratro.garlarel.view.ForecastView
import com.evratro.garlarel.view.ProportionBar
import com.evratro.garlarel.view.StateView2
import com.evratro.garlarel.view.UnderLineSelectView

/**
 * Entities of a given itemType must be the class its branch casts to, or convert throws
 * ClassCastException: ProgBean for types 1 to 4, ExpertForecastHeadItem for 5 and NoDataItem for
 * 7.
 */
class ForecastExpertResultsAdapter2 (data:MutableList<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){

    var fragmentManager:FragmentManager? = null
    /**
     * These colour ints are filled in once by init and read only by the ITEM_HEAD branch, in win,
     * flat, minus order.
     */
    var win_color= 0
    var flat_color =0
    var minus_color=0

    companion object{
        /**
         * These are the itemType values the entities return; each must match one addItemType call
         * in init, and the same number selects the branch in convert.
         */
        const val ITEM_SPF = 1
        const val ITEM_RQ_SPF = 2
        const val ITEM_RQ_SF:Int = 3
        const val ITEM_COUNT:Int = 4
        const val ITEM_HEAD:Int = 5
        const val ITEM_LIST:Int = 6
        const val ITEM_NODATA:Int=7
    }


    init {


        // Each item type's layout is registered here, so every view id fetched in that type's
        // convert branch must exist in the layout paired with it.
        addItemType(ITEM_SPF,R.layout.item_forecast_expert_spf)
        addItemType(ITEM_RQ_SPF,R.layout.item_forecast_expert_rqspf)
        addItemType(ITEM_RQ_SF,R.layout.item_forecast_expert_rqsf)
        addItemType(ITEM_COUNT,R.layout.item_forecast_expert_count)
        addItemType(ITEM_HEAD,R.layout.item_forecast_expert_head)
        addItemType(ITEM_LIST,R.layout.item_forecast_expert_list)
        addItemType(ITEM_NODATA,R.layout.forecast_expert_nodata)

        //胜平负和让分胜负 胜利方案
        win_color = Color.parseColor("#F84444")

        //胜平负和让分胜负 平方案
        flat_color = Color.parseColor("#2877FF")


        //胜平负和让分胜负 失败方案
        minus_color = Color.parseColor("#25B16B")

    }


    /**
     * Dispatches on itemType; every branch looks up views by id in the holder and writes into
     * them, and an unlisted itemType binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when(item.itemType){
            ITEM_SPF->{
                // Each non-null child of type 1, 2 or 3 goes to the zs, ks or p view; e.g. with
                // total 10 and a type 1 child of count 4, spf_zsFv gets setName(name, 4) and
                // setProp(4, 10), and its result flag is true only when result_status is 1.
                val progBean:ProgBean = item as ProgBean
                val spf_progName:TextView = holder.getView(R.id.spf_progNameTv)
                val spf_progNumTv:TextView = holder.getView(R.id.spf_progNumTv)
                val spf_zsFv:ForecastView = holder.getView(R.id.prog_spf_zsFv)
                val spf_pFv:ForecastView  = holder.getView(R.id.prog_spf_pFv)
                val spf_ksFv:ForecastView = holder.getView(R.id.prog_spf_ksFv)
                spf_progName.text = progBean.play_name
                var txt:String = String.format("共%d个方案",progBean.total)
                spf_progNumTv.text = txt
                // A null list or an unknown child type leaves the matching ForecastView untouched,
                // so it keeps what the recycled holder showed last.
                progBean.list?.let {
                    if (it.isNotEmpty())
                        for (bean:ProgDataBean? in it){
                            bean?.let {child->
                                when{
                                    child.type== 1 -> {//主胜
                                        spf_zsFv.setName(child.name,child.count)
                                        // Each view is flagged only when result_status equals its
                                        // own child type, so a bean flags at most one of the three
                                        // views.
                                        spf_zsFv.setResultStatus(progBean.result_status== 1)
                                        spf_zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                        // setProp is skipped when total is null, leaving the
                                        // proportion from the earlier binding.
                                        progBean.total?.let {total->
                                            spf_zsFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type== 2 -> {//客胜
                                        spf_ksFv.setName(child.name,child.count)
                                        spf_ksFv.setResultStatus(progBean.result_status== 2)
                                        spf_ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                        progBean.total?.let {total->
                                            spf_ksFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type==3 -> {//平
                                        spf_pFv.setName(child.name,child.count)
                                        spf_pFv.setResultStatus(progBean.result_status== 3)
                                        spf_pFv.setPropBackground(R.drawable.bg_forecast_pro2)
                                        progBean.total?.let {total->
                                            spf_pFv.setProp(child.count,total)
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }
                }

            }
            ITEM_RQ_SPF->{
                // Binding works as in ITEM_SPF, but against the rqspf view ids of this layout; the
                // type and status codes mean the same.
                val progBean:ProgBean = item as ProgBean
                val progName:TextView = holder.getView(R.id.rqspf_progNameTv)
                val progNumTv:TextView = holder.getView(R.id.rqspf_progNumTv)
                val zsFv:ForecastView = holder.getView(R.id.prog_rqspf_zsFv)
                val pFv:ForecastView  = holder.getView(R.id.prog_rqspf_pFv)
                val ksFv:ForecastView = holder.getView(R.id.prog_rqspf_ksFv)
                progName.text = progBean.play_name
                var txt:String = String.format("共%d个方案",progBean.total)
                progNumTv.text = txt
                progBean.list?.let {
                    if (it.isNotEmpty())
                        for (bean:ProgDataBean? in it){
                            bean?.let {child->
                                when{
                                    child.type== 1 -> {//主胜
                                        zsFv.setName(child.name,child.count)
                                        zsFv.setResultStatus(progBean.result_status== 1)
                                        zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                        progBean.total?.let {total->
                                            zsFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type== 2 -> {//客胜
                                        ksFv.setName(child.name,child.count)
                                        ksFv.setResultStatus(progBean.result_status== 2)
                                        ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                        progBean.total?.let {total->
                                            ksFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type==3 -> {//平
                                        pFv.setName(child.name,child.count)
                                        pFv.setResultStatus(progBean.result_status== 3)
                                        pFv.setPropBackground(R.drawable.bg_forecast_pro2)
                                        progBean.total?.let {total->
                                            pFv.setProp(child.count,total)
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }
                }
            }
            ITEM_RQ_SF->{
                // This layout has only two ForecastViews; the third id is an ImageView driven by
                // result_status, and children of type 3 fall into the empty else.
                val progBean:ProgBean = item as ProgBean
                val progName:TextView = holder.getView(R.id.rqsf_progNameTv)
                val progNumTv:TextView = holder.getView(R.id.rqsf_progNumTv)
                val zsFv:ForecastView = holder.getView(R.id.prog_rqsf_zsFv)
                val ksFv:ForecastView = holder.getView(R.id.prog_rqsf_ksFv)
                val pFv:ImageView = holder.getView(R.id.fResultZpIv)
                progName.text = progBean.play_name
                var txt:String = String.format("共%d个方案",progBean.total)
                progNumTv.text = txt
                progBean.list?.let {
                    if (it.isNotEmpty())
                        for (bean:ProgDataBean? in it){
                            bean?.let {child->
                                when{
                                    child.type== 1 -> {//主胜
                                        zsFv.setName(child.name,child.count)
                                        zsFv.setResultStatus(progBean.result_status== 1)
                                        zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                        progBean.total?.let {total->
                                            zsFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type== 2 -> {//客胜
                                        ksFv.setName(child.name,child.count)
                                        ksFv.setResultStatus(progBean.result_status== 2)
                                        ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                        progBean.total?.let {total->
                                            ksFv.setProp(child.count,total)
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }
                }
                // Both branches set visibility, and the null case hides the image too, so a
                // recycled row never keeps it shown from an earlier bean; only status 3 shows it.
                progBean.result_status?.let {result->
                    if (result==3) //走盘
                        pFv.visibility= View.VISIBLE
                    else
                        pFv.visibility= View.GONE
                }?:kotlin.run {
                    pFv.visibility= View.GONE
                }
            }
            ITEM_COUNT->{
                // Type 1 and 2 children bind the big and small views, using the same 1 and 2
                // result_status match as the win views above.
                val progBean:ProgBean = item as ProgBean
                val progName:TextView = holder.getView(R.id.count_progNameTv)
                val progNumTv:TextView = holder.getView(R.id.count_progNumTv)
                val zsFv:ForecastView = holder.getView(R.id.count2p5_g_fv)
                val ksFv:ForecastView = holder.getView(R.id.count2p5_s_fv)
                progName.text = progBean.play_name
                val txt:String = String.format("共%d个方案",progBean.total)
                progNumTv.text = txt
                progBean.list?.let {
                    if (it.isNotEmpty())
                        for (bean:ProgDataBean? in it){
                            bean?.let {child->
                                when{
                                    child.type== 1 -> {//大
                                        zsFv.setName(child.name,child.count)
                                        zsFv.setResultStatus(progBean.result_status== 1)
                                        // The big view reuses the home-win background, and the
                                        // small view reuses the away-win one.
                                        zsFv.setPropBackground(R.drawable.bg_forecast_pro1)
                                        progBean.total?.let {total->
                                            zsFv.setProp(child.count,total)
                                        }
                                    }
                                    child.type== 2 -> {//小
                                        ksFv.setName(child.name,child.count)
                                        ksFv.setResultStatus(progBean.result_status== 2)
                                        ksFv.setPropBackground(R.drawable.bg_forecast_pro3)
                                        progBean.total?.let {total->
                                            ksFv.setProp(child.count,total)
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }
                }
            }
            ITEM_HEAD->{
                // Each bar is passed a fraction array and a colour array of equal length; the spf
                // bar gets three, and the other two bars reuse only the win and flat colours.
                val headData:ExpertForecastHeadItem = item as ExpertForecastHeadItem
                val spfProgressBar: ProportionBar =  holder.getView(R.id.spfProBar)
                val rqsfProgressBar: ProportionBar =  holder.getView(R.id.rqsfProBar)
                val goalCountProgressBar: ProportionBar = holder.getView(R.id.goalCountProBar)

                val spfWinProTv:TextView =holder.getView(R.id.spf_win_pro_tv)
                val spfPingProTv : TextView =holder.getView(R.id.spf_ping_pro_tv)
                val spfMinusProTv: TextView = holder.getView(R.id.spf_lost_pro_tv)
                val rqsfWinProTv:TextView =holder.getView(R.id.rqsf_win_pro_tv)
                val rqsfMinusProTv: TextView = holder.getView(R.id.rqsf_lost_pro_tv)
                val goalCount_big_pro_tv:TextView =holder.getView(R.id.goalCount_big_pro_tv)
                val goalCount_small_pro_tv:TextView =holder.getView(R.id.goalCount_small_pro_tv)

                for (bean:ProgBean in headData.list){
                    bean.play_type
                }

                // The three spf fractions add up to 1, and so does each pair below, e.g. 0.8 plus
                // 0.2 for the rqsf bar.
                spfProgressBar.setProportionsAndColors(
                    floatArrayOf(0.4f, 0.3f, 0.3f),
                    intArrayOf(win_color,flat_color,minus_color))
                rqsfProgressBar.setProportionsAndColors(
                    floatArrayOf(0.8f, 0.2f),
                    intArrayOf(win_color,flat_color))
                goalCountProgressBar.setProportionsAndColors(
                    floatArrayOf(0.65f, 0.35f),
                    intArrayOf(win_color,flat_color))
            }
            ITEM_LIST->{
                // selectLL holds the tab views, and containerLL shows the list for the selected
                // tab.
                val selectLin :ViewGroup= holder.getView<ViewGroup>(R.id.selectLL)
                val containerLL = holder.getView<ViewGroup>(R.id.containerLL)
                // Three list views are built afresh on every bind, set up via setType_2 with
                // indices 0 to 2; the tab at child index i shows fs[i], so selectLL must hold at
                // most three children.
                val fs =Array<View>(3){
                    BallGameExpertListView(context).setType_2(it)
                }
                for (index in 0 until selectLin.childCount){
                    // Each bind replaces the tab listeners, so later clicks swap in views from
                    // this bind's fs array.
                    selectLin.getChildAt(index).setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View) {
                            // Clearing first keeps only one list in the container; ids decide the
                            // highlight, so every tab must be an UnderLineSelectView with a
                            // distinct id, or the cast fails or several tabs light up.
                            containerLL.removeAllViews()
                            for (childIndex in 0 until selectLin.childCount){
                                if (v.id == selectLin.getChildAt(childIndex).id){
                                    (selectLin.getChildAt(childIndex) as UnderLineSelectView).setStatu(true)
                                }else{
                                    (selectLin.getChildAt(childIndex) as UnderLineSelectView).setStatu(false)
                                }
                            }
                            // indexOfChild(v) gives the clicked tab's position, e.g. a click on
                            // the second tab adds fs[1].
                            containerLL.addView(fs[selectLin.indexOfChild(v)])
                        }

                    })
                }

                // The first bind shows tab 0; on a recycled holder the shown view is kept and
                // refreshed instead, so the selected tab survives rebinding, and that child must
                // be a BallGameExpertListView.
                if(containerLL.childCount ==0){
                    containerLL.addView(fs[0])
                }else{
                    (containerLL.getChildAt(0) as BallGameExpertListView).refresh()
                }


            }

            ITEM_NODATA->{
                // notice and noticeLogo go to the StateView2; the safe calls mean a null view just
                // skips both writes.
                val noDataItem = item as NoDataItem
                val stateView:StateView2? = holder.getView<StateView2>(R.id.stateView)
                stateView?.showErrorText(noDataItem.notice)
                stateView?.setErrorDrawable(noDataItem.noticeLogo)
            }
        }
    }
}
