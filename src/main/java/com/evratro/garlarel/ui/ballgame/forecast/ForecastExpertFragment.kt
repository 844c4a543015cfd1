/*
 * Lists expert forecasts for the match held in the activity-scoped BallGameViewModel, refreshed by
 * pulling. Match info is observed into gresp, and a refresh calls getData, which asks the
 * presenter for the forecast list by match id. The success callback rebuilds datas as either one
 * NoDataItem notice or the returned items, then requests the expert list. A non-empty expert reply
 * appends one ExpertForecastListItem. firstLoad starts loading when the fragment becomes visible
 * or on a sticky ChildFragmentVisibleEvent of type 5.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.forecast.adapter.ForecastExpertResultsAdapter2
import com.evratro.garlarel.ui.ballgame.forecast.presenter.ForecastExpertCallBack
import com.evratro.garlarel.ui.ballgame.forecast.presenter.ForecastExpertPresenter
import com.evratro.garlarel.ui.ballgame.forecast.resp.ExpertForecastListItem
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastExpertResp
import com.evratro.garlarel.ui.ballgame.forecast.resp.NoDataItem
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.view.StateView2
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForecastExpertFragment: BaseFragmentKt<ForecastExpertPresenter>(),
    ForecastExpertCallBack.View {


    companion object {

        fun newInstance(): ForecastExpertFragment {
            return ForecastExpertFragment()
        }
    }

    var gresp: GameTeamsInfoResp?= null

    var adapter: ForecastExpertResultsAdapter2 ?= null

    var datas: MutableList<MultiItemEntity> = ArrayList()


    var notice1 = LgTools.getString("EventDetail_Forecast_SPFGuess_23","数据将在比赛开始后公布\n敬请关注") // 比赛未开始
    var notice2 = LgTools.getString("EventDetail_Forecast_SPFGuess_22","本场比赛无作者预测") // 作者无预测
    var notice3 = LgTools.getString("EventDetail_Forecast_SPFGuess_21","本场竞猜已取消") // 竞猜取消

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        requireView().findViewById<StateView2>(R.id.stateView)?.showContentNoAnim()


        // Retry returns the state view to content and refreshes the list. Loading then goes
        // through pullListener.onRefresh, which calls getData.
        requireView().findViewById<StateView2>(R.id.stateView)?.setOnRetryClickListener { v ->

            requireView().findViewById<StateView2>(R.id.stateView)?.showContentNoAnim()

            requireView().findViewById<XRecycleView>(R.id.resultsXR).doRefresh()

        }

        // The ViewModel is scoped to the activity, so gresp follows whatever match info the
        // activity posts. Until a value arrives, gresp is null and requests send id 0.
        ViewModelProvider(requireActivity())[BallGameViewModel::class.java].info.observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp> {
            override fun onChanged(t: GameTeamsInfoResp?) {
                gresp = t

            }

        })

        requireView().findViewById<XRecycleView>(R.id.resultsXR)?.setPullListener(pullListener)

        // The adapter wraps the same `datas` list, so edits to `datas` show after
        // notifyDataSetChanged.
        adapter = ForecastExpertResultsAdapter2(datas)
        adapter?.fragmentManager = childFragmentManager

        requireView().findViewById<XRecycleView>(R.id.resultsXR).setAdapter(adapter)

        return null
    }

    fun getData() {
        presenter?.getForecastExpertProgList(gresp?.id?:0)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_forecast_expert
    }

    var pullListener = object : XRecycleView.PullListener{
        // The list has no paging: load-more does nothing, and each refresh replaces the whole
        // list.
        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction?) {

        }

        override fun onRefresh(pullAction: QMUIPullLayout.PullAction?) {
            getData()
        }
    }


    fun notBegin() {
        requireView().findViewById<StateView2>(R.id.stateView)?.showErrorText(notice1)
        requireView().findViewById<StateView2>(R.id.stateView)?.setErrorDrawable(R.mipmap.game_not_begin)
    }

    fun noData() {
        requireView().findViewById<StateView2>(R.id.stateView)?.showErrorText(notice2)
        requireView().findViewById<StateView2>(R.id.stateView)?.setErrorDrawable(R.mipmap.forecast_nodata)
    }

    fun hasCancel() {
        requireView().findViewById<StateView2>(R.id.stateView)?.showErrorText(notice3)
        requireView().findViewById<StateView2>(R.id.stateView)?.setErrorDrawable(R.mipmap.forecast_cancel)

        // Removing the retry listener stops the user from reloading from the cancelled state.
        requireView().findViewById<StateView2>(R.id.stateView)?.setOnRetryClickListener(null)


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible to the user is one of the two paths into firstLoad.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            firstLoad()
        }
    }

    private var isFirstIn = true

    /**
     * Because the subscription is sticky, the last posted event is also delivered on registration.
     * It runs on the main thread, where views may be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        var type = event.type

        if (type != null) {
            // Only type 5 triggers loading; any other type, or a null type, is ignored.
            if (type == 5) {

                firstLoad()
            }
        }
    }
    fun firstLoad() {
        // Loading repeats only while the adapter is empty. A successful reply always leaves at
        // least one item, so after that only an earlier failure allows a reload.
        if (isFirstIn || !hasData()) {
            // Before the view exists nothing happens and isFirstIn stays true, so a later call
            // still performs the first load.
            if (view?.findViewById<XRecycleView>(R.id.resultsXR) != null) {
                isFirstIn = false
                requireView().findViewById<XRecycleView>(R.id.resultsXR).doRefresh()
            }
        }
    }

    private fun hasData(): Boolean {

        return adapter?.data != null && adapter!!.data.size != 0
    }

    override fun onGetForecastExpertProgListSuccess(resp: ForecastExpertResp?) {
        // Stops the pull animation before the list is rebuilt.
        requireView().findViewById<XRecycleView>(R.id.resultsXR)?.finishAllActionsRun()

        datas?.clear()
        // Checks run in order. A status result of 2 shows only the not-begun notice even when a
        // list came back, and forecast_status 0 shows the cancelled notice.
        if (resp != null && resp.event_status_result == 2) {
            datas?.add(NoDataItem(notice1,R.mipmap.game_not_begin))
        } else if (resp != null && resp.forecast_status == 0) {
            datas?.add(NoDataItem(notice3,R.mipmap.forecast_cancel))
        } else {
            var status = resp?.forecast_status
            if (resp != null && resp.list != null && resp.list?.size!! >0) {

                resp.list?.let { datas?.addAll(it) }

            } else {
                datas?.add(NoDataItem(notice2,R.mipmap.forecast_nodata))
            }
        }
        adapter?.notifyDataSetChanged()

        // The expert-list request follows every successful forecast load, so its item is appended
        // after the items or notice above.
        presenter?.getExpertList(gresp?.id?:0)

    }

    override fun onGetExpertListSuccess(list: List<ExpertListBean>?) {
        // A null or empty expert list adds nothing.
        if ((list?.size?:0) >0) {
            datas?.add(ExpertForecastListItem())
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * On failure only the pull animation stops. `datas` keeps its previous contents, so an empty
     * list still lets firstLoad retry.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        requireView().findViewById<XRecycleView>(R.id.resultsXR)?.finishAllActionsRun()

    }
}
