/*
 * Shows a list of plans in a pull-to-refresh RecyclerView and reports how many were loaded.
 * initView builds the adapter over the fragment's own list, then autoRefresh starts the first load
 * through getData and the presenter. The presenter answers through refreshData or onFailt, and
 * both post to the UI thread, stop the indicators and redraw. Logging in, the bus event and
 * refreshFont all restart loading, while logging out empties the list without a request.
 */
package com.evratro.modulecollection.planfragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.recycleview.MyItemDecoration
import com.evratro.modulecollection.R
import com.evratro.mvpbase.view.base.BaseFragmentKt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class CPlantemFragment(_countImpl: CountImpl? = null) : BaseFragmentKt<CPlanPresenter>(), CPlanContract.View {

    var doneTv: TextView? = null
    var noticeTv: TextView? = null
    var notice2Tv: TextView? = null
    var notView: LinearLayout? = null
    /**
     * The fragment owns this list and hands the same instance to CPlanAdapter. It is changed only
     * here, and each change is followed by notifyDataSetChanged.
     */
    private val list: MutableList<CPlanBean> = mutableListOf()
    private var page = 1
    private var cExpertAdapter: CPlanAdapter? = null
    /**
     * Optional. When set, it gets the number of plans after each successful load.
     */
    private val countImpl = _countImpl

    interface CountImpl {
        fun count(count: Int)
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match_item
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {

        doneTv = contentView.findViewById(R.id.doneTv)
        notView = contentView.findViewById(R.id.notView)

        doneTv?.setOnClickListener {
            GarlaRelManager.getAppManager().openMainActivity(2)
            FireBaseTools.getInstance().report("Favorites_Tiper_Scheme_GoChoice")
        }

        noticeTv = contentView.findViewById(R.id.noticeTv)
        noticeTv?.text = LgTools.getString("Favorites_not_yet_plan", "暂无在售方案")

        notice2Tv = contentView.findViewById(R.id.notice2Tv)
        notice2Tv?.text = LgTools.getString("Favorites_not_yet_plan1", "你关注的专家，无在售方案")

        // The callback is an empty object, because rows handle their own taps inside the adapter.
        cExpertAdapter = CPlanAdapter(list, context, object : CPlanAdapter.CMatchImp {
            override fun chosePosition(chosePosition: Int) {
            }
        })
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mactch_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = cExpertAdapter
        recyclerView.addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                25f, 1f
            )
        )

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Load-more and pull-to-refresh both call getData, and the reply comes back later
            // through refreshData or onFailt.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }
        })
        // Starts a refresh as soon as the view is set up, which runs onRefresh above and sends the
        // first request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        return contentView
    }

    fun getData() {
        presenter.getPlanerList()
    }

    /**
     * Ends both indicators, whichever one was running, then updates the empty view. It needs the
     * fragment's view to exist, because requireView throws otherwise.
     */
    fun refreshState(){
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        refresNoData()
    }

    override fun showSuccess(code: Int, message: String?) {
    }

    override fun onFailt(code: Int, message: String?) {
        // On failure the current list is kept and only redrawn. If the fragment has no activity,
        // nothing runs.
        activity?.runOnUiThread(Runnable {
            refreshState()
            cExpertAdapter?.notifyDataSetChanged()
            refresNoData()
        })
    }

    override fun refreshData(filteringBeans: List<CPlanBean>) {
        activity?.runOnUiThread(Runnable {
            // Each response replaces the whole list instead of adding to it. The list is filled
            // before refreshState, so its empty check sees the new size: 0 beans shows notView,
            // and 3 beans hides it.
            list.clear()
            if (filteringBeans != null) {
                list.addAll(filteringBeans)
                countImpl?.count(list.size)
            }
            refreshState()
            cExpertAdapter?.notifyDataSetChanged()
        })
    }

    fun refresNoData(){
        if (list.size != 0) {
            notView?.visibility = View.GONE
        } else {
            notView?.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads from page 1 and sets the two notice texts again, since initView assigns them only
     * once.
     */
    override fun refreshFont() {
        refreshState()
        page = 1
        getData()

        noticeTv?.text = LgTools.getString("Favorites_not_yet_plan", "暂无在售方案")
        notice2Tv?.text = LgTools.getString("Favorites_not_yet_plan1", "你关注的专家，无在售方案")
    }

    /**
     * Any CPlanBean posted on the bus is handled on the main thread and reloads from page 1. The
     * event's fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CPlanBean) {
        refreshState()
        page = 1
        getData()
    }

    /**
     *  登录监听
     */
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        if (isLogin) {
            refreshState()
            page = 1
            getData()
        } else {
            list.clear()
            cExpertAdapter?.notifyDataSetChanged()
            refresNoData()
        }
    }

}
