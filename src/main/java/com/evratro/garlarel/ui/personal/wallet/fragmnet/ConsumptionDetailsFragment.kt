/*
 * Lists one month of consumption records with pull-to-refresh and paging, showing rows from the
 * presenter's mList, which the adapter and the NetDataView empty view both receive. initView puts
 * the current month into the presenter, then initAdapter sets presenter type 1, builds the list
 * with its divider, registers the refresh listener, binds the empty view and requests records. The
 * view callbacks only end indicators and redraw from mList. setDate reloads for another month.
 */
package com.evratro.garlarel.ui.personal.wallet.fragmnet

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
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

class ConsumptionDetailsFragment : BaseFragmentKt<PurchaseDetailsPresenter?>(),
    ConsumptionAdapter.ListenerBack, PurchaseDetailsContract.View {
    /**
     * Assigned in initAdapter; refreshList, loadMoreList and the other callbacks use !! on it, so
     * they rely on initAdapter having run first.
     */
    private var mAdapter: ConsumptionAdapter? = null
    /**
     * Sent to the presenter as its type and to the adapter as its mode.
     */
    val recordsOfConsumption = 1
    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Must precede initAdapter, which triggers the first loads.
        getPresenter()!!.date = TimeUtils.getYYmm()
        initAdapter()
        return contentView
    }

    /**
     * All view lookups go through requireView(), which throws when the fragment has no view. Type
     * and listener are set before autoRefresh fires onRefresh.
     */
    fun initAdapter() {
        getPresenter()!!.type = recordsOfConsumption
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(mContext)
        )
        // The adapter gets the presenter's mList both here and via setData, so redraws after each
        // reply show whatever mList then holds.
        mAdapter = ConsumptionAdapter(
            recordsOfConsumption, getPresenter()!!.mList,
            this@ConsumptionDetailsFragment, mContext
        )
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).setAdapter(mAdapter)
        // Fetched through the skin library so the divider colour tracks the current skin.
        val color = SkinCompatResources.getColor(context, R.color.border)
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).addItemDecoration(MyItemDecoration(color, 25f, 1f))
        mAdapter!!.setData(getPresenter()!!.mList)
        mAdapter!!.notifyDataSetChanged()

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    if (oldState == RefreshState.LoadFinish) {
                        RefreshState.None
                    }
                }

                // Only delegates to the presenter; the footer remains busy until loadMoreList,
                // closeLoadMore or onFailure ends it.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getPresenter()!!.loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getPresenter()!!.refreshList()
                }
            })

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // The retry tap on the empty or no-network view calls autoRefresh again, reaching the
        // presenter through onRefresh.
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(
            requireView().findViewById<MRecyclerView>(R.id.recyclerView),
            getPresenter()!!.mList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
        getPresenter()!!.getSpendRecord()
    }

    /**
     * amount_type 3 opens DetailsActivity for the row id; 2 opens nothing; other types open
     * PlanDetailActivity unless sale_status is 4, when only a deleted-content toast appears, e.g.
     * type 0 with status 4. A null position throws, and nothing starts without a context.
     */
    override fun backPosition(position: Int?) {
        if (getPresenter()!!.mList?.get(position!!)!!.amount_type == 3) {
            context?.let {
                DetailsActivity.startActivity(
                    it, getPresenter()!!.mList!![position!!].id
                )
            }
        } else {
            if (getPresenter()!!.mList?.get(position!!)!!.amount_type != 2) {
                if (getPresenter()!!.mList?.get(position!!)!!.sale_status != 4) {

                    context?.let {
                        PlanDetailActivity.startToExpertDetailActivity(
                            it, getPresenter()!!.mList!![position!!].id
                        )
                    }
                } else {
                    showToast("内容违规，已被删除")

                }
            }
        }
    }

    /**
     * count and result go unused; the header stops and list and empty view redraw from mList.
     */
    override fun refreshList(count: Int, result: MutableList<Consumption>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    override fun loadMoreList(count: Int, result: MutableList<Consumption>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    /**
     * Stops both the header and the footer, since either kind of request may have failed, then
     * toasts the message.
     */
    override fun onFailure(code: Int, errorMsg: String?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)
    }

    /**
     * Sets the no-more-data footer, which remains until setDate calls setNoMoreData(false).
     */
    override fun closeLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_purchase_details
    }



    /**
     * Clears the old month's rows and redraws before changing date, so stale rows never show under
     * the new month; the date is stored before paging is reset and records are fetched.
     */
    fun setDate(data: String) {
        getPresenter()!!.mList?.clear()
        mAdapter?.notifyDataSetChanged()
        // requireView() here throws if setDate is called before the view exists.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        getPresenter()!!.date = data
        getPresenter()!!.mSorter!!.resetCurrPage()
        getPresenter()!!.getSpendRecord()
    }
}
