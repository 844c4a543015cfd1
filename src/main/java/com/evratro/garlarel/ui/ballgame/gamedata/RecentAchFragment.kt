/*
 * Draws two TeamAchView bar charts, one for the home team and one for the away team, each with
 * win, draw and loss counts. The type value picks one of three label sets and the index read from
 * the bar_chart_main and bar_chart_cust lists. Data comes from the activity-scoped
 * GameBaseDataViewModel. Each LiveData emission runs showData, which sets the bar labels and hands
 * the chosen ChartBarBean to showBarData. showBarData turns the counts into proportions, colors
 * and texts.
 */
package com.evratro.garlarel.ui.ballgame.gamedata

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.Config
import com.evratro.garlarel.ui.ballgame.gamedata.bean.ChartBarBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp
import com.evratro.garlarel.ui.ballgame.gamedata.viewmodel.GameBaseDataViewModel
import com.evratro.garlarel.view.TeamAchView
import com.evratro.garlarel.view.TeamAchView.BAR_COLOR
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.mvputils.MathUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import skin.support.content.res.SkinCompatResources

class RecentAchFragment : BaseFragmentKt<BaseNullKtPresenter> {
    companion object {
        fun newInstance(
            type: Int
        ): RecentAchFragment {
            // Goes through the type constructor, so the value is also written to the arguments
            // bundle.
            return RecentAchFragment(type)
        }
    }


    /**
     * type is also kept in the fragment arguments, since a page the system recreates is built with
     * the no-arg constructor, and read back in initView. Left at 0, showData matches no branch and
     * nothing is drawn.
     */
    var type = 0

    /**
     * Leaves type at 0; initView then reads the real value from the arguments.
     */
    constructor()

    constructor(type: Int) {
        this.type = type
        arguments = Bundle().apply { putInt("type", type) }
    }


    override fun getContentViewResId(): Int =R.layout.recent_ach_fragment

    private lateinit var baseDataVM: GameBaseDataViewModel

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Bundle.getInt returns 0 when the key is absent, which leaves showData with no branch to
        // draw.
        arguments?.let { type = it.getInt("type") }
        initColors()
        // Activity scope means sibling pages share one GameBaseDataViewModel, so a single response
        // feeds all of them.
        baseDataVM = ViewModelProvider(requireActivity()).get(GameBaseDataViewModel::class.java)

        // If getInfoResp returns null, no observer is attached and the charts stay empty.
        baseDataVM.getInfoResp()?.observe(viewLifecycleOwner, Observer {
            showData(it)
        })
        return null
    }

    fun initStateView() {
    }

    fun initColors() {
    }

    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {

        // Pull-to-refresh is forwarded to refresh, and load more is ignored.
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {}
    }

    // 按 type 选择柱状图名称及主客队数据下标
    fun showData(resp: GetGameBaseDataResp?) {
        // type 1 reads index 0 with the SPF labels. type 2 reads index 1 with the YZS labels. type
        // 3 reads index 2 with the DX labels, keeping the middle YZS label.
        when (type) {
            1 -> {
                val names = arrayOf(
                        Config.SPF.SPF_S, Config.SPF.SPF_P, Config.SPF.SPF_F
                )

                val nameAddrs = arrayOf(
                        Config.SPF.SPF_S_ADDR, Config.SPF.SPF_P_ADDR, Config.SPF.SPF_F_ADDR
                )

                view!!.findViewById<TeamAchView>(R.id.mainTAV)?.setBarName(names, nameAddrs)
                view!!.findViewById<TeamAchView>(R.id.custTAV)?.setBarName(names, nameAddrs)

                //主队
                if ((resp?.r?.bar_chart_main?.size ?: 0) > 0) {
                    resp?.r?.bar_chart_main?.get(0)?.let {
                        showBarData(
                                view!!.findViewById(R.id.mainTAV),
                                it
                        )
                    }
                }
                // The size check guards get(0). An empty or missing list leaves the away chart
                // with labels but no bars.
                if ((resp?.r?.bar_chart_cust?.size ?: 0) > 0) {
                    resp?.r?.bar_chart_cust?.get(0)?.let {
                        showBarData(
                                view!!.findViewById(R.id.custTAV),
                                it
                        )
                    }
                }
            }
            2 -> {
                val names = arrayOf(
                        Config.YZS.YZS_Y, Config.YZS.YZS_Z, Config.YZS.YZS_S
                )
                val nameAddrs = arrayOf(
                        Config.YZS.YZS_Y_ADDR, Config.YZS.YZS_Z_ADDR, Config.YZS.YZS_S_ADDR
                )
                view!!.findViewById<TeamAchView>(R.id.mainTAV)?.setBarName(names, nameAddrs)
                view!!.findViewById<TeamAchView>(R.id.custTAV)?.setBarName(names, nameAddrs)

                //主队
                if ((resp?.r?.bar_chart_main?.size ?: 0) > 1) {
                    resp?.r?.bar_chart_main?.get(1)?.let {
                        showBarData(
                                view!!.findViewById(R.id.mainTAV),
                                it
                        )
                    }
                }
                if ((resp?.r?.bar_chart_cust?.size ?: 0) > 1) {
                    resp?.r?.bar_chart_cust?.get(1)?.let {
                        showBarData(
                                view!!.findViewById(R.id.custTAV),
                                it
                        )
                    }
                }

            }
            3 -> {
                // The middle bar of this set reuses the YZS middle name and address rather than a
                // DX one.
                val names = arrayOf(
                        Config.DX.DX_D, Config.YZS.YZS_Z, Config.DX.DX_X
                )
                val nameAddrs = arrayOf(
                        Config.DX.DX_D_ADDR, Config.YZS.YZS_Z_ADDR, Config.DX.DX_X_ADDR
                )


                view!!.findViewById<TeamAchView>(R.id.mainTAV)?.setBarName(names, nameAddrs)
                view!!.findViewById<TeamAchView>(R.id.custTAV)?.setBarName(names, nameAddrs)

                //主队
                if ((resp?.r?.bar_chart_main?.size ?: 0) > 2) {
                    resp?.r?.bar_chart_main?.get(2)?.let {
                        showBarData(
                                view!!.findViewById(R.id.mainTAV),
                                it
                        )
                    }
                }
                if ((resp?.r?.bar_chart_cust?.size ?: 0) > 2) {
                    resp?.r?.bar_chart_cust?.get(2)?.let {
                        showBarData(
                                view!!.findViewById(R.id.custTAV),
                                it
                        )
                    }
                }
            }
        }

    }


    //显示主客队胜率柱状图
    fun showBarData(teamV: TeamAchView, bean: ChartBarBean) {
        // Resolved through SkinCompatResources, so the remainder colors follow the active skin.
        val winColor = SkinCompatResources.getColor(context, R.color.zs_arc)
        val flatColor = SkinCompatResources.getColor(context, R.color.p_arc)
        val lostColor = SkinCompatResources.getColor(context, R.color.ks_arc)


        // Counts 3, 1 and 1 give a total of 5. Each share comes from MathUtil against that total.
        val total = bean.win_number + bean.flat_number + bean.minus_number
        var winProportion = MathUtil.getProportionFloat(bean.win_number, total)
        var flatProportion = MathUtil.getProportionFloat(bean.flat_number, total)
        var lostProportion = MathUtil.getProportionFloat(bean.minus_number, total)

        // Each bar is split into its share and 1 minus that share, so the pair sums to 1. A win
        // share of 0.6 becomes [0.6, 0.4], with the fixed BAR_COLOR color on the share and the
        // skin color on the rest.
        teamV.setWinProportionsAndColors(
                floatArrayOf(winProportion, 1 - winProportion),
                intArrayOf(BAR_COLOR.COLOR_S, winColor)
        )
        teamV.setPingProportionsAndColors(
                floatArrayOf(flatProportion, 1 - flatProportion),
                intArrayOf(BAR_COLOR.COLOR_P, flatColor)
        )
        teamV.setLostProportionsAndColors(
                floatArrayOf(lostProportion, 1 - lostProportion),
                intArrayOf(BAR_COLOR.COLOR_F, lostColor)
        )

        // The texts show the raw counts, not the proportions.
        teamV.setWinText(bean.win_number, BAR_COLOR.COLOR_S)
        teamV.setFlatText(bean.flat_number, BAR_COLOR.COLOR_P)
        teamV.setMinusText(bean.minus_number, BAR_COLOR.COLOR_F)
        teamV.setAchievementText(bean.record)
    }


    fun refresh() {
    }


}
