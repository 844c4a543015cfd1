/*
 * Shows a basketball game's data tab as a pull-to-refresh list built from one response, as
 * support-rate, historical, recent and future rows. An activity-scoped view model supplies the
 * game info, which any request needs. It also supplies a collapse fraction that sets a forecast
 * view's bottom margin and the adapter's bottom height. Refreshes come from tab visibility
 * changes, resume while this tab is current, an event-bus event, or a user pull. Each one calls
 * the presenter, whose success or failure callback ends the pull animation, and a success rebuilds
 * the rows.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter.GameDataAdapter_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureItem_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRecentItem_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GetGameDataAllResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.event.RefeshGameDataEvent
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.presenter.GameDataCallBack_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.presenter.GameDataPresenter_bk
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.dialog.ConfirmDialog
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameDataFragment_bk : BaseFragmentKt<GameDataPresenter_bk>(), GameDataCallBack_bk.View {
    companion object{
        fun newInstance():GameDataFragment_bk {
            return GameDataFragment_bk()
        }
    }

    /**
     * Created on the first successful result; until then hasData reports false and margin updates
     * skip the adapter.
     */
    var adapter:GameDataAdapter_bk ?= null
    /**
     * Latest game info from the view model; getData needs it for the id, and showData requires it
     * for the team ids.
     */
    var gresp:GameTeamsInfoResp_bk ?= null

    /**
     * Each text is looked up by key when the fragment is constructed, with the given text as the
     * fallback.
     */
    val EventDetail_ChatBall_Tips1 = LgTools.getString("EventDetail_ChatBall_Tips1", "为确保您能在第一时间接收到聊球消息,请开启实时比分数据后台服务。")
    val MT_WXTips = LgTools.getString("MT_WXTips", "温馨提示")
    val EventDetail_Forecast_SPFGuess_29 = LgTools.getString("EventDetail_Forecast_SPFGuess_29", "知道了")
    val ME_PushSettings_Tips2 = LgTools.getString("ME_PushSettings_Tips2", "若您下次想开启,可在我的-设置-推送设置-后台推送中开启。")
    val MT_Refuse = LgTools.getString("MT_Refuse", "拒绝")
    val MT_Open2 = LgTools.getString("MT_Open2", "开启")

    override fun getContentViewResId(): Int {
        return R.layout.fragment_gamedata
    }

    private fun showWebsocketDialog() {
    }

    private fun showStartSetting() {
        // A single confirm button dismisses the dialog; with cancelable set to false, that button
        // is the only way to close it.
        val dialog = ConfirmDialog(requireActivity(), 1).setmTitle(ME_PushSettings_Tips2)
                .setBigTitle(MT_WXTips)
                .setConfirmListener { confirmDialog: ConfirmDialog, s: String? -> confirmDialog.dismiss() }
                .setCancelButtonHide()
                .setConfirmText(EventDetail_Forecast_SPFGuess_29)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Scoping the provider to the activity shares this view model instance with the activity
        // and its other fragments.
        val viewModel = ViewModelProvider(requireActivity()).get(BallGameViewModel_bk::class.java)
        viewModel.info.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            this.gresp = it
        })
        // The margin is (top height - top bar - status bar) * (1 - y), e.g. a 400 px difference
        // with y = 0.25 gives 300 px, y = 1 gives 0 and y = 0 gives the full 400.
        viewModel.y.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            LogUtil.i(TAG, "onChanged y = ${it!!}")
            var bottomMargin = 0
            val ballGamedataForeCastDialog = view?.findViewById<View>(R.id.forecast_dialog_id)
            // The top area is taller when enough support votes are shown
            if ((gresp?.home_support ?: 0) + (gresp?.cust_support ?: 0) >= 5) {
                bottomMargin = (((BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX - BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX - StatusBarUtil.getStatusBarHeight(requireActivity())) * (1f - it)).toInt())
            } else {
                bottomMargin = (((BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX_NOBAR - BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX - StatusBarUtil.getStatusBarHeight(requireActivity())) * (1f - it)).toInt())
            }
            ballGamedataForeCastDialog?.apply {
                // This cast requires the forecast view to sit in a RelativeLayout; assigning the
                // params back applies the new margin.
                val p = layoutParams as RelativeLayout.LayoutParams
                p?.let {
                    it.bottomMargin = bottomMargin
                }
                layoutParams = p
            }
            // The adapter receives the same value so its content can match the forecast view's
            // offset.
            adapter?.setBottomH(bottomMargin)
        })

        val xr = requireView().findViewById<XRecycleView>(R.id.ballGameDataXR)
        // A pull gesture on the list is routed to getData through this listener.
        xr?.setPullListener(pullListener)

        showWebsocketDialog()

        return null
    }

    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        super.loginListener(isLogin, entity)
    }

    /**
     * Coming back from hidden always refreshes, whether or not rows are already loaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){ //显示
            requireView().findViewById<XRecycleView?>(R.id.ballGameDataXR)?.apply {
                this.doRefresh()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // In a pager, becoming visible refreshes only on the first visit or while the list is
        // empty; isFirstIn is cleared only when the list view is found.
        if(isVisibleToUser&&(isFirstIn||!hasData())){//显示
            view?.findViewById<XRecycleView?>(R.id.ballGameDataXR)?.apply {
                isFirstIn = false
                this.doRefresh()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Only the activity's current tab loads on resume, so tabs that are not showing make no
        // request.
        if(requireActivity() is BallGameDetailsActivity_bk){
            val currFrag = (requireActivity() as BallGameDetailsActivity_bk).getCurrFrag()
            if(currFrag is GameDataFragment_bk){
                if(isFirstIn||!hasData()){
                    requireView().findViewById<XRecycleView?>(R.id.ballGameDataXR)?.apply {
                        isFirstIn = false
                        this.doRefresh()
                    }
                }
            }

        }
    }

    /**
     * False when there is no adapter yet or its list is empty.
     */
    private fun hasData():Boolean{
        adapter?.let {
            if(it.data==null||it.data.size==0){
                return false
            }
            return true
        }
        return false
    }

    /**
     * Delivered on the main thread, and it requires the fragment's view to exist at delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefeshGameDataEvent) {
        requireView().findViewById<XRecycleView>(R.id.ballGameDataXR).doRefresh()
    }

    /**
     * Refresh reloads everything; load-more does nothing because the whole tab arrives in one
     * response.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            getData()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {}
    }

    /**
     * True until a visibility or resume refresh has been started.
     */
    private var isFirstIn = true

    fun getData(){
        // Without game info no request is sent.
        val gresp = this.gresp ?: return
        val id = gresp.id
        presenter?.gameDataBk(id)
    }

    fun showData(result: GetGameDataAllResp_bk?) {

        // Rows are added in order: support rate (carrying the forecast), historical, recent, then
        // future. Recent and future rows are added even when result is null, with null sides.
        val ds = mutableListOf<MultiItemEntity>();

        result?.support_rate?.let{
            ds.add(it)
        }

        result?.support_rate?.apply {
            this.forecast = result.forecast
        }
        result?.historical?.let{
            // The team ids are taken from the game info, so gresp must be set before a result
            // arrives.
            it.team_id = this.gresp?.main_team_id!!
            ds.add(it)
        }

        GameDataRecentItem_bk().apply {
            this.main = result?.lately?.main
            this.main?.team_id = this@GameDataFragment_bk.gresp?.main_team_id!!
            this.cust = result?.lately?.cust
            this.cust?.team_id = this@GameDataFragment_bk.gresp?.cust_team_id!!
        }.let {
            ds.add(it)
        }

        GameDataFutureItem_bk().apply {
            this.main = result?.future?.main
            this.cust = result?.future?.cust
        }.let {
            ds.add(it)
        }

        // The decision to create or replace depends on the adapter attached to the recycler view,
        // not on the field.
        var adapter:RecyclerView.Adapter<*> ? = null
        requireView().findViewById<XRecycleView>(R.id.ballGameDataXR)?.apply {
            adapter = this.getRecyclerView()?.adapter
        }

        if(adapter==null) {
            this.adapter = GameDataAdapter_bk(ds)
            this.adapter?.setParentRl(requireView().findViewById<RelativeLayout>(R.id.parentRl))
            requireView().findViewById<XRecycleView>(R.id.ballGameDataXR)?.apply {
                this.setAdapter(this@GameDataFragment_bk.adapter!!)
            }
        }else{
            // On later results, setList replaces all rows with the newly built list.
            this.adapter?.setList(ds)
        }
    }

    override fun onGameDataSuccess(result: GetGameDataAllResp_bk?) {
        requireView().findViewById<XRecycleView?>(R.id.ballGameDataXR)?.apply {
            // The pull animation ends before the rows are rebuilt.
            this.finishAllActionsRun()
        }
        showData(result)
    }

    /**
     * On failure only the pull animation ends; the rows already shown stay as they are.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        requireView().findViewById<XRecycleView?>(R.id.ballGameDataXR)?.apply {
            this.finishAllActionsRun()
        }
    }

}
