/*
 * Shows a basketball game's competition statistics in a pull-to-refresh list. Game info arrives
 * through an activity-wide ViewModel and is stored in gresp. A refresh calls getData, which asks
 * the presenter for competition data by the game id. The success callback stops the pull animation
 * and passes the result to showData, which builds a list of four sections. The isFirstIn flag and
 * hasData decide when visibility changes, resume and ViewModel updates start a refresh on their
 * own.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.event.EventEntity
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.competition.adapter.GameInfoAdapter_bk
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameCompetitionResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoPlayerStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoScoreStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoTeamStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoTheBestItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.presenter.GameCompetitionCallBack_bk
import com.evratro.garlarel.uibasketball.gamedetail.competition.presenter.GameCompetitionPresenter_bk
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.dialog.ConfirmDialog
import com.evratro.mvpbase.view.base.BaseFragmentKt

class GameCompetitionFragment_bk : BaseFragmentKt<GameCompetitionPresenter_bk>(), GameCompetitionCallBack_bk.View {
    companion object {
        fun newInstance():GameCompetitionFragment_bk{
            return GameCompetitionFragment_bk()
        }
    }
    /**
     * Stays true until a visibility or resume path actually starts a refresh. While it is true,
     * the ViewModel observer never fetches.
     */
    private var isFirstIn = true

    /**
     * Holds the latest game info from the ViewModel. While it is null, getData only ends the pull
     * state.
     */
    var gresp: GameTeamsInfoResp_bk? = null

    var adapter: GameInfoAdapter_bk? = null

    /**
     * Only pull-to-refresh is handled, and it always goes through getData.
     */
    var pullListener: XRecycleView.PullListener = object :XRecycleView.PullListener{
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            getData()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {

        }

    }

    private fun showStartSetting() {
        val confirmDialog = ConfirmDialog(requireActivity(), 1)
            .setmTitle(LgTools.getString("ME_PushSettings_Tips2", "若您下次想开启,可在我的-设置-推送设置-后台推送中开启。"))
            .setBigTitle(LgTools.getString("MT_WXTips", "温馨提示"))
            .setConfirmListener { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelButtonHide().setConfirmText(LgTools.getString("EventDetail_Forecast_SPFGuess_29", "知道了"))
        confirmDialog.setCancelable(false)
        confirmDialog.show()
    }

    override fun getContentViewResId() = R.layout.fragment_gameinfo

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // The ViewModel is scoped to the activity, so the info is shared with the activity's other
        // fragments. Each emission is stored, but it fetches only after the first visible refresh
        // has run and the list is still empty, so the first load is not requested twice.
        ViewModelProvider(requireActivity()).get(BallGameViewModel_bk::class.java).info.observe(
            viewLifecycleOwner,
            Observer {
                gresp = it
                if (!isFirstIn && !hasData()) {
                    getData()
                }
            })

        view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.setPullListener(pullListener)

        showWebsocketDialog()

        return null
    }
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        super.loginListener(isLogin, entity)
    }
    fun getData(){
        // Without game info there is no id to request, so the pull is finished at once and the
        // spinner does not keep running.
        if (gresp == null) {
            view?.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.finishAllActionsRun()
            return
        }
        gresp?.let {gresp ->
            presenter?.gameCompetitionBk(gresp.id)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            //显示
            view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.let {
                // Each time the fragment is shown again it refreshes, whatever isFirstIn says and
                // whether or not data is already loaded.
                it.doRefresh()
            }

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && (isFirstIn || !hasData())) {
            // The pager marks its first page visible before that page has a view.
            view?.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.let {
                // The flag is cleared only once a view exists. If the hint comes before that, the
                // flag stays true and onResume does the first load.
                isFirstIn = false
                it.doRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // This refreshes only when this fragment is the activity's current fragment, so pages that
        // are not on screen do not load on resume.
        if (activity is BallGameDetailsActivity_bk) {
            val currFrag = activity.currFrag
            if (currFrag != null && currFrag is GameCompetitionFragment_bk) {
                if (isFirstIn || !hasData()){
                    view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.let {
                        isFirstIn = false
                        it.doRefresh()
                    }
                }

            }
        }
    }

    private fun hasData(): Boolean {
        // Both a null adapter, as before the first response, and an empty list count as having no
        // data.
        if (adapter == null || adapter?.data == null || adapter!!.data.size == 0) {
            return false
        }
        return true
    }
    fun showData(result: GameCompetitionResp_bk?) {
        // Sections always go in the order score, best, team, players. Each one that is missing
        // becomes an empty item of the same type, so the list has four entries even when result is
        // null.
        val list = ArrayList<MultiItemEntity>()
        result?.score_statistics?.let{
            list.add(it)
        }
        if(result?.score_statistics == null)run {
            list.add(GameInfoScoreStatisticsItem())
        }
        result?.optimum?.let{
            list.add(it)
        }
        if(result?.optimum == null)run {
            list.add(GameInfoTheBestItem())
        }
        result?.team_statistics?.let{
            list.add(it)
        }
        if(result?.team_statistics == null)run {
            list.add(GameInfoTeamStatisticsItem())
        }
        result?.players_statistics?.let{
            list.add(it)
        }
        if(result?.players_statistics == null)run {
            list.add(GameInfoPlayerStatisticsItem())
        }

        // The check is on the RecyclerView's own adapter, not the field. The first response
        // creates and attaches the adapter, and later ones replace its list.
        var adt = view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.recyclerView?.adapter
        if (adt == null) {
            adapter = GameInfoAdapter_bk(list)
            view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.setAdapter(adapter)
        } else {
            adapter?.setList(list)
        }
    }

    override fun onGameCompetitionSuccess(result: GameCompetitionResp_bk?) {
        // The pull animation is ended before rendering, so it stops even if showData fails
        // partway.
        view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.finishAllActionsRun()
        showData(result)
    }

    /**
     * A failure only ends the pull state and leaves the list that is already shown unchanged.
     */
    override fun onReqFaile(code: Int, message: String?,reqCode: Int) {
        view!!.findViewById<XRecycleView>(R.id.ballGameInfoXR)?.finishAllActionsRun()
    }

    private fun showWebsocketDialog() {}
}
