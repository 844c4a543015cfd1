/*
 * Shows a list of enhanced statistics for one match, loaded only when the page becomes visible.
 * The match comes from the activity-wide BallGameViewModel, and its id is what the presenter is
 * asked for. A visibility signal, either setUserVisibleHint or a sticky ChildFragmentVisibleEvent
 * of type 6, calls firstLoad. firstLoad calls autoRefresh on the SmartRefreshLayout, whose
 * onRefresh calls getData. The presenter answers through onGetEnhancedDataSuccess or onReqFaile,
 * which rebuild the list and stop the refresh animation.
 */
package com.evratro.garlarel.ui.ballgame.gamedata

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.GameEnhancedDataAdapter
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameEnhancedDataResp
import com.evratro.garlarel.ui.ballgame.gamedata.presenter.GameEnhancedDataPresenter
import com.evratro.garlarel.ui.ballgame.gamedata.presenter.GetEnhancedDataCallBack
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameEnhancedDataFragment : BaseFragmentKt<GameEnhancedDataPresenter>(),
    GetEnhancedDataCallBack.View {


    companion object {
        fun newInstance(
        ): GameEnhancedDataFragment {
            return GameEnhancedDataFragment()
        }
    }

    /**
     * Latest match info from the shared view model. Until the first emission it is null, and
     * getData then passes a null id to the presenter.
     */
    var gresp: GameTeamsInfoResp? = null

    var adapter: GameEnhancedDataAdapter? = null


    /**
     * The adapter receives this same list at construction, so show can refill it in place and only
     * needs notifyDataSetChanged.
     */
    val list = mutableListOf<MultiItemEntity>()


    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {

        // Scoped to the activity, so every fragment of the same activity observes one
        // BallGameViewModel instance.
        val model = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        // 监听 赛程 对象 变化 并更新
        model.info.observe(viewLifecycleOwner, Observer {
            gresp = it
            // A new match forces the next firstLoad to reload, even when the list still holds rows
            // from the previous match.
            isFirstIn = true
        })

        // Both setup methods look views up through view!!, so they need getView() to return the
        // inflated layout when initView runs.
        initAdapter()

        initRefreshLayout()



        return null
    }

    fun initAdapter() {
        // The local shadows the field only to build the adapter; the field is what hasData and
        // show use afterwards.
        var adapter = GameEnhancedDataAdapter(list)
        this.adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.ballGameDataXR)?.apply {
            layoutManager = LinearLayoutManager(this@GameEnhancedDataFragment.context)
        }
        view!!.findViewById<RecyclerView>(R.id.ballGameDataXR)?.adapter = adapter
    }

    private fun initRefreshLayout() {
        // A pull or an autoRefresh ends in getData; load more is switched off just below, so
        // onLoadMore never fires.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }


                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {

                }
            })
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    private fun hasData(): Boolean {
        return adapter != null && adapter!!.data != null && (adapter!!.data?.size ?: 0) != 0
    }

    // 子页面可见事件，类型为 6 时加载本页
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        if (event.type == 6) {
            firstLoad()
        }
    }

    private var isFirstIn = true
    /**
     * 延迟加载
     */
    fun firstLoad() {
        // First entry, or an empty list after a failed request, reloads. A later visibility signal
        // with rows loaded and isFirstIn false does nothing.
        if (isFirstIn || !hasData()) { //第一次进入或列表无数据
            //进行查询
            if (view?.findViewById<RecyclerView>(R.id.ballGameDataXR) != null) {
                isFirstIn = false
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
    }


    fun getData(){
        presenter?.getGameEnhancedData(gresp?.id)

    }

    fun show(resp: GetGameEnhancedDataResp){
        try {
            // Clearing first keeps repeated refreshes from appending a second set of the six
            // sections.
            list?.clear()
            list?.add(resp.goal_ball_time)
            list?.add(resp.first_ball)
            list?.add(resp.average_data)
            list?.add(resp.index_statistics)
            list?.add(resp.corner_statistics)
            list?.add(resp.card_statistics)
            adapter?.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getContentViewResId(): Int =R.layout.fragment_ballgamedata_enhanced2

    override fun onGetEnhancedDataSuccess(resp: GetGameEnhancedDataResp) {
        show(resp)
        // Any positive value only finishes the refresh; the empty view is shown just for values of
        // 0 or less.
        refreshView(1)
    }

    private fun refreshView(dataSize: Int) {
        try {
            // A failure marks no more data and shows the empty view. Either way the refresh and
            // load-more animations are finished.
            if (dataSize <= 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                view!!.findViewById<NetDataView>(R.id.notView).showNoDataView(true)
            }
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        // Every failure code is handled alike, and the list keeps whatever it showed before.
        refreshView(0)
    }
}
