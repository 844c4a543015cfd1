/*
 * Lists one month of account records with pull-to-refresh and paging, drawing rows from the
 * presenter's mList, which is handed to both the adapter and the empty-state NetDataView. initView
 * sets the presenter's date to the current month, then initAdapter sets the presenter type, wires
 * the list, divider, refresh listener and empty view, and starts loading. The presenter callbacks
 * only stop indicators and redraw. Row taps route by amount_type. setDate switches month by
 * clearing, resetting paging and reloading.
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

class AccountDetailsFragment : BaseFragmentKt<PurchaseDetailsPresenter?>(),
    ConsumptionAdapter.ListenerBack, PurchaseDetailsContract.View {
    /**
     * Created in initAdapter; the callbacks below dereference it with !!, so they must not arrive
     * before initAdapter has run.
     */
    private var mAdapter: ConsumptionAdapter? = null
    val accountDetails = 2//账户明细

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Set before initAdapter, which starts the first loads.
        getPresenter()!!.date = TimeUtils.getYYmm()
        initAdapter()
        return contentView
    }

    /**
     * Every lookup uses requireView(), which throws if the fragment has no view yet. The listener
     * is registered before autoRefresh so the refresh reaches onRefresh.
     */
    fun initAdapter() {
        getPresenter()!!.type = accountDetails
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(mContext)
        )
        // The adapter is handed the presenter's mList here and again through setData; later
        // callbacks pass it no new data and only call notifyDataSetChanged.
        mAdapter = ConsumptionAdapter(
            accountDetails, getPresenter()!!.mList,
            this@AccountDetailsFragment, mContext
        )
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).setAdapter(mAdapter)

        val color = SkinCompatResources.getColor(context, R.color.border)
        val mItemDecoration = MyItemDecoration(color, 25f, 1f)
        // 添加自定义分隔线
        requireView().findViewById<MRecyclerView>(R.id.recyclerView).addItemDecoration(mItemDecoration)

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

                // Both gestures only delegate to the presenter; the header or footer stays busy
                // until a callback below calls finishRefresh or finishLoadMore.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getPresenter()!!.loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getPresenter()!!.refreshList()
                }
            })

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Binds the empty or no-network view to the list and mList; its retry tap re-runs
        // autoRefresh, which goes through onRefresh above.
        requireView().findViewById<NetDataView>(R.id.notView)
            .bindingParentViewAndDate(requireView().findViewById<MRecyclerView>(R.id.recyclerView), getPresenter()!!
                .mList
                , object : NetDataView.NotNetOnClickListener {
                    override fun operation(view: View?) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
        getPresenter()!!.getSpendRecord()
    }

    /**
     * Routes a tapped row by amount_type: 3 opens DetailsActivity with the row id, 2 does nothing,
     * any other value opens PlanDetailActivity unless sale_status is 4, which only shows a
     * deleted-content toast; amount_type 1 with sale_status 4 gives the toast. A null position
     * throws at the !!.
     */
    override fun backPosition(position: Int?) {
        if (getPresenter()!!.mList?.get(position!!)!!.amount_type == 3) {
            context?.let {
                DetailsActivity.startActivity(it, getPresenter()!!.mList?.get(position!!)!!.id
                )
            }
        } else {
            if (getPresenter()!!.mList?.get(position!!)!!.amount_type != 2) {
                if (getPresenter()!!.mList?.get(position!!)!!.sale_status != 4){
                    context?.let {
                        PlanDetailActivity.startToExpertDetailActivity(it, getPresenter()!!.mList?.get(position!!)!!.id
                        )
                    }
                }else{
                    showToast("内容违规，已被删除")
                }
            }
        }

    }

    /**
     * Ignores count and result; it ends the refresh header and redraws the list and empty view
     * from mList.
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
     * Ends both indicators because the failed request may have been a refresh or a load-more, then
     * shows the error text.
     */
    override fun onFailure(code: Int, errorMsg: String?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)
    }

    /**
     * Marks the footer as having no more data; it stays so until setDate clears the flag.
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
     * Old rows are cleared and redrawn first, the no-more-data flag is lifted, and the date is set
     * before paging is reset and records are requested. view?. skips the footer reset when there
     * is no view, but getPresenter() and mSorter must be non-null.
     */
    fun setDate(data: String) {
        getPresenter()!!.mList?.clear()
        mAdapter?.notifyDataSetChanged()
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
        getPresenter()!!.date = data
        getPresenter()!!.mSorter!!.resetCurrPage()
        getPresenter()!!.getSpendRecord()
    }
}
