/*
 * Shows a paged list of recharge records for one month, with pull-to-refresh and load-more handled
 * by PurchaseDetailsPresenter. The fragment sets the presenter's date and type before any request
 * is made. It then hands the presenter's mList to both the ConsumptionAdapter and the NetDataView,
 * so the presenter changes one shared list and the view callbacks only have to trigger redraws.
 * Refresh and load-more gestures call the presenter, which answers through refreshList,
 * loadMoreList, closeLoadMore or onFailure, and each of these ends the matching SmartRefreshLayout
 * animation. setDate switches to another date by clearing the list and fetching again.
 */
package com.evratro.garlarel.ui.personal.wallet.fragmnet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.ui.personal.wallet.DetailsActivity
import com.evratro.garlarel.ui.personal.wallet.adapter.ConsumptionAdapter
import com.evratro.garlarel.ui.personal.wallet.bean.Consumption
import com.evratro.garlarel.ui.personal.wallet.presenter.PurchaseDetailsContract
import com.evratro.garlarel.ui.personal.wallet.presenter.PurchaseDetailsPresenter
import com.evratro.garlarel.view.MRecyclerView
import com.evratro.mvpbase.view.base.BaseFragmentKt
import skin.support.content.res.SkinCompatResources

/**
 * 充值明细
 */
class RechargeDetailsFragment : BaseFragmentKt<PurchaseDetailsPresenter>(),
    ConsumptionAdapter.ListenerBack, PurchaseDetailsContract.View {

    private var mAdapter: ConsumptionAdapter? = null

    /**
     * The date must be set before initAdapter, because initAdapter can start a request right away
     * and that request sends presenter.date.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        presenter.date = TimeUtils.getYYmm()
        initAdapter()
        return contentView
    }

    /**
     * Type code passed to both the presenter and the adapter; it is the same value that
     * backPosition treats as a recharge record when it reads amount_type.
     */
    val RechargeRecord = 3//充值记录

    fun initAdapter() {
        // Set before autoRefresh or getSpendRecord below, since every request sends
        // presenter.type.
        presenter.type = RechargeRecord
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext)
        // The adapter gets the same list object that the presenter fills, so later presenter
        // changes appear after notifyDataSetChanged without the results being passed in.
        mAdapter = ConsumptionAdapter(
            RechargeRecord,
            presenter.mList, this,
            mContext
        )
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).adapter = mAdapter
        val color: Int = SkinCompatResources.getColor(context, R.color.border)
        requireView().findViewById<MRecyclerView>(R.id.recyclerView)
            .addItemDecoration(MyItemDecoration(color, 25f, 1f))
        mAdapter!!.data = presenter.mList
        mAdapter!!.notifyDataSetChanged()
        // -----------刷新--------------//
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(
            object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    presenter.loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    presenter.refreshList()
                }
            })
        // autoRefresh returns whether it actually started a refresh; when it did, the listener
        // above calls presenter.refreshList, which fetches.
        val refreshStarted =
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        // ----------点击无网 空数据--------------//
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(
            requireView().findViewById<MRecyclerView>(R.id.recyclerView),
            presenter.mList, object : NetDataView.NotNetOnClickListener {
                // Retrying from the no-network or empty view goes through autoRefresh, so the
                // spinner and the presenter's refreshList path both run.
                override fun operation(view: View?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .autoRefresh()
                }
            })
        // Fallback so the first request still goes out when autoRefresh did not start, without
        // sending two requests when it did.
        if (!refreshStarted) presenter.getSpendRecord();
    }

    /**
     * Only amount_type 3 opens DetailsActivity and only 1 opens the plan detail screen; any other
     * type does nothing. A null position throws at the !!.
     */
    override fun backPosition(position: Int?) {
        if (presenter.mList[position!!].amount_type == 3) {//充值记录
            context?.let {
                DetailsActivity
                    .startActivity(
                        it,
                        presenter.mList[position].id
                    )
            }
        } else if (presenter.mList[position].amount_type == 1) {//消费记录
            context?.let {
                PlanDetailActivity.startToExpertDetailActivity(
                    it,
                    presenter.mList[position].id
                )
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_purchase_details
    }

    /**
     * count and result are not read, because the adapter already holds mList, which the presenter
     * filled before calling this.
     */
    override fun refreshList(count: Int, result: MutableList<Consumption>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()

    }

    override fun loadMoreList(count: Int, result: MutableList<Consumption>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore();
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()

    }

    /**
     * Both finish calls are made because a failure does not say whether a refresh or a load-more
     * was running.
     */
    override fun onFailure(code: Int, errorMsg: String?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)

    }

    override fun closeLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        // Called when a later page comes back shorter than the page size; load-more stays disabled
        // until setDate clears the flag.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    //-------刷新当前数据-----//
    fun setDate(data: String) {
        // Clearing and notifying first removes the previous date's rows at once, before the new
        // response arrives.
        presenter.mList.clear()
        mAdapter?.notifyDataSetChanged()
        // Turns load-more back on in case closeLoadMore switched it off for the previous date.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        presenter.date = data
        // Resets the Sorter's page the same way the presenter's refreshList does before it
        // fetches. This needs the presenter's onStart to have run, or the !! throws.
        presenter.mSorter!!.resetCurrPage()
        presenter.getSpendRecord()
    }

}
