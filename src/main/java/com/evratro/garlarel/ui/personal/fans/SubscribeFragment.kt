/*
 * Shows the user's subscriptions in a pull-to-refresh list and sends paging, unsubscribe and
 * profile navigation through FansAndSubscribePresenter. The adapter and the notView empty-state
 * view both read presenter.mList directly. The presenter answers through refreshList,
 * loadMoreList, onFailure and closeLoadMore. Each of these ends the refresh-layout animation,
 * updates the count label and notifies both views. Row clicks reach this fragment through
 * SubscribeAdapter.ListenerBack, which works with positions in presenter.mList.
 */
package com.evratro.garlarel.ui.personal.fans

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.utils.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.fans.adapter.SubscribeAdapter
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribeContract
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribePresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.fragment_subscribe.*

import skin.support.content.res.SkinCompatResources

class SubscribeFragment : BaseFragmentKt<FansAndSubscribePresenter>(), FansAndSubscribeContract.View,
    SubscribeAdapter.ListenerBack {

    /**
     * Assigned in initAdapter, which initView runs; the presenter callbacks below use it, so they
     * must not arrive before initView has run.
     */
    lateinit var mAdapter: SubscribeAdapter


    override fun getContentViewResId(): Int {
        return R.layout.fragment_subscribe
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {

        // Set before initAdapter, because the autoRefresh call at the end of initAdapter starts
        // the first load through onRefresh.
        presenter.type = 2

        initAdapter()

        // The search field works only as a button: a click opens SearchSubscribeActivity through
        // OpenLoginActivity.
        search_edit.setText("搜订阅..")
        search_edit.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    OpenLoginActivity(SearchSubscribeActivity::class.java)
                }

            })


        return contentView
    }

    private fun initAdapter(){
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // The adapter gets presenter.mList itself, not a copy, so the callbacks below only notify
        // it and never pass result into the adapter.
        mAdapter =
            SubscribeAdapter(context, this, presenter.mList)
        recyclerView.setAdapter(mAdapter)
        recyclerView.addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(
                    context, R.color.border
                ), 25f, 1f
            )
        )
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {

                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refreshList()
            }
        })
        // Starts a refresh, which reaches onRefresh and so presenter.refreshList.
        refreshLayout.autoRefresh()
        notView.buttonReloadData.setOnClickListener ( object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshLayout.autoRefresh()
            }
        } )
        // notView watches the same presenter.mList to switch between the list and its empty or
        // no-network view; its reload action and the reload button both restart the refresh.
        notView.bindingParentViewAndDate( recyclerView, presenter.mList , object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout.autoRefresh()
            }
        } )
    }

    override fun onResume() {
        super.onResume()
        // On every resume the presenter's page is reset before getSpendRecord is called.
        presenter.setResetCurrPage()
        presenter.getSpendRecord()
    }

    override fun refreshList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        refreshLayout.finishRefresh()
        // The label text comes from presenter.count, not from the count argument; with a count of
        // 12 it reads 订阅12.
        fansnum.setText("订阅"+presenter.count)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
    }

    override fun loadMoreList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        refreshLayout.finishLoadMore()
        fansnum.setText("订阅"+presenter.count)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
    }

    override fun onFailure(code: Int, errorMsg: String) {
        // Both are finished because the failure may follow either a refresh or a load-more.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        notView.notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)
    }

    override fun refreshSubscribe() {
        presenter.refreshList()
    }

    override fun closeLoadMore() {
        refreshLayout.finishLoadMore()
        // Marks the footer as having no more data, so pulling up no longer calls onLoadMore.
        refreshLayout.setNoMoreData(true)
        notView.notifyDataSetChanged()
    }


    override fun backPosition(position: Int?) {
        // The position comes from the adapter's click and must be a valid index into
        // presenter.mList; that user's user_id opens their person center page.
        PersonCenterActivity.startToPersonCenterActivity(requireContext(), presenter.mList[position!!].user_id)
    }

    override fun cancelPosition(position: Int?) {
        // Passes the row's user_id, the literal "4", and whether the row is currently followed
        // (is_follow equal to 1); the presenter decides what request these make.
        presenter.cancel(
            presenter.mList[position!!].user_id,
            "4",
            presenter.mList[position!!].is_follow == 1
        )
    }

    companion object {
        fun newInstance(): SubscribeFragment {
            return SubscribeFragment()
        }
    }
}
