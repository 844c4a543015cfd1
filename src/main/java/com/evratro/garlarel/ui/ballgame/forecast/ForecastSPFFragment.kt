/*
 * Shows a game's forecast results in a pull-to-refresh list whose header holds the fetched data.
 * Game info comes from a view model shared at activity scope. Its arrival, a visibility hint, or a
 * visibility event of type 4 each call firstLoad, which starts an automatic refresh once game info
 * and the list view both exist. The refresh listener asks the presenter for data by game id, and
 * the presenter's success or failure callback updates the header and ends the refresh animation.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.lib.utils.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.forecast.adapter.ForecastSpfResultsAdapter
import com.evratro.garlarel.ui.ballgame.forecast.presenter.ForecastSpfCallBack
import com.evratro.garlarel.ui.ballgame.forecast.presenter.ForecastSpfPresenter
import com.evratro.garlarel.ui.ballgame.forecast.resp.ForecastSpfResp
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForecastSPFFragment : BaseFragmentKt<ForecastSpfPresenter>(), ForecastSpfCallBack.View {
    companion object {
        fun newInstance(): ForecastSPFFragment {
            return ForecastSPFFragment()
        }
    }

    /**
     * Stays null until the view model first emits; until then getData sends id 0.
     */
    var gresp:GameTeamsInfoResp?=null

    var adapter: ForecastSpfResultsAdapter? = null
    lateinit var header: ForecastSpfHeader
    /**
     * Backing list for the adapter; nothing here adds to it, so the header is the only visible
     * content.
     */
    var datas: MutableList<MultiItemEntity> = mutableListOf()
    override fun getContentViewResId(): Int {
        return R.layout.fragment_forecast_spf
    }
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Activity scope lets this fragment read the same game info that other fragments of the
        // activity observe.
        val model = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        model.info.observe(viewLifecycleOwner,object :Observer<GameTeamsInfoResp>{
            override fun onChanged(resp: GameTeamsInfoResp?) {
                gresp = resp
                firstLoad()
            }
        })
        model.y.observe(viewLifecycleOwner,object:Observer<Float>{
            override fun onChanged(t: Float?) {
                // The `!!` throws if a null value is posted.
                LogUtil.i(TAG,"onChanged y = ${t!!}")
            }
        })
        header = ForecastSpfHeader(requireActivity())
        initRefreshLayout()
        initAdapter()
        return null
    }

    private fun initRefreshLayout() {
        // Uses requireView, which throws if the fragment has no view yet, so initView must run
        // after the view exists.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }
        })
        // With load-more off, pull-to-refresh and autoRefresh are the only paths to getData.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }

    fun initAdapter() {
        adapter = ForecastSpfResultsAdapter(datas)
        adapter?.addHeaderView(header)
        requireView().findViewById<RecyclerView>(R.id.resultsXR)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.resultsXR)?.adapter = adapter
    }

    fun getData() {
        // If gresp or its id is null, id 0 is requested.
        presenter?.getForecastSpfData(gresp?.id?:0)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    private fun hasData(): Boolean {
        // This checks only that initAdapter has run, not that any response has arrived.
        return adapter != null
    }

    private var isFirstIn = true
    fun firstLoad() {
        // After the first successful trigger, isFirstIn is false and the adapter exists, so later
        // calls do nothing.
        if (isFirstIn || !hasData()) {
            // isFirstIn is cleared only after game info has arrived and the list view is found, so
            // an early call leaves the first load for a later trigger.
            if(gresp != null && view?.findViewById<RecyclerView>(R.id.resultsXR) != null){
                isFirstIn = false
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForecastEvent) {
        // requireView throws when the event arrives while the fragment has no view; the catch
        // keeps that from crashing.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        val type = event.type
        if (type != null) {
            if (type == 4) {
                firstLoad()
            }
        }
    }

    override fun onGetForecastSpfDataSuccess(resp: ForecastSpfResp) {
        // The header carries all of the response; notifyDataSetChanged redraws the list around it.
        header.setDatas(resp)
        adapter?.notifyDataSetChanged()
        // Passing 1 ends the refresh without setting no-more-data.
        refreshView(1)
    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        // Passing 0 marks no more data and then ends the refresh.
        refreshView(0)
    }

    override fun onSendForeProgSuccess(resp: Any) {

    }

    /**
     * dataSize is only compared with zero; both refresh and load-more are finished in every case.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
