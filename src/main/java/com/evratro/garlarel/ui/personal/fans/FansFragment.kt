/*
 * Shows the user's fans in a pull-to-refresh list backed by FansAndSubscribePresenter with type 1.
 * initAdapter hands presenter.mList to both FansTwoAdapter and the empty-state notView, so the
 * view callbacks never read their result arguments; they only finish the refresh layout and
 * notify. Loading starts from autoRefresh, which routes to presenter.refreshList, and runs again
 * on every onResume. Paging goes through presenter.loadMore. Row taps come back through
 * ListenerBack to open a profile or toggle a follow.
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
import com.evratro.garlarel.ui.personal.fans.adapter.FansTwoAdapter
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribeContract
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribePresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.fragment_subscribe.view.*

import skin.support.content.res.SkinCompatResources

class FansFragment : BaseFragmentKt<FansAndSubscribePresenter>(), FansAndSubscribeContract.View, FansTwoAdapter.ListenerBack {
    override fun getContentViewResId(): Int {
        return R.layout.fragment_subscribe
    }

    override fun initView(contentView : View, savedInstanceState: Bundle?): View? {
        // type is set before initAdapter, whose autoRefresh starts the first request.
        presenter.type = 1
        initAdapter()
        // The search box acts as a button: tapping it opens SearchFansActivity through
        // OpenLoginActivity.
        view!!.search_edit.setText("搜粉丝..")
        view!!.search_edit.setOnClickListener {
            OpenLoginActivity(SearchFansActivity::class.java)
        }
        return contentView
    }

    lateinit var  mAdapter : FansTwoAdapter;
    private fun initAdapter(){
        view!!.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = FansTwoAdapter(context, this, presenter.mList)
        view!!.recyclerView.adapter = mAdapter
        view!!.recyclerView.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, R.color.border), 25f, 1f))
        view!!.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                if (oldState==RefreshState.LoadFinish){
                    RefreshState.None
                }
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refreshList()
            }
        })
        view!!.refreshLayout.autoRefresh()

        view!!.notView.buttonReloadData.setOnClickListener{
            view!!.refreshLayout.autoRefresh()
        }
        // notView watches recyclerView together with presenter.mList, and its retry action, like
        // buttonReloadData, just re-runs autoRefresh.
        view!!.notView.bindingParentViewAndDate(view!!.recyclerView, presenter.mList, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View) {
                this@FansFragment.view!!.refreshLayout.autoRefresh()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the presenter's page and requests again through getSpendRecord, on
        // top of the initial autoRefresh.
        presenter.setResetCurrPage()
        presenter.getSpendRecord()
    }

    override fun refreshList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        view!!.refreshLayout.finishRefresh()
        // The header shows presenter.count, not the count argument.
        view!!.fansnum.setText("粉丝"+presenter.count)

        mAdapter.notifyDataSetChanged()
        view!!.notView.notifyDataSetChanged()

    }

    override fun loadMoreList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        view!!.refreshLayout.finishLoadMore()
        view!!.fansnum.setText("粉丝"+presenter.count)

        mAdapter.notifyDataSetChanged()
        view!!.notView.notifyDataSetChanged()

    }

    /**
     * Both finish calls run because a failure can end either a refresh or a load-more.
     */
    override fun onFailure(code: Int, errorMsg: String) {
        view!!.refreshLayout.finishRefresh()
        view!!.refreshLayout.finishLoadMore()
        view!!.notView.notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)
    }

    override fun refreshSubscribe() {
        presenter.refreshList()
    }

    /**
     * setNoMoreData(true) marks the list as exhausted, so the layout stops offering load-more.
     */
    override fun closeLoadMore() {
        view!!.refreshLayout.finishLoadMore()
        view!!.refreshLayout.setNoMoreData(true)
        view!!.notView.notifyDataSetChanged()

    }


    override fun backPosition(position: Int?) {
        // position!! throws on null, and the index must be valid in presenter.mList.
        PersonCenterActivity.startToPersonCenterActivity(requireContext(),presenter.mList[position!!].user_id)

    }

    override fun cancelPosition(position: Int?) {
        // Passes the fan's user_id, follow type "1" and is_follow==1 as the boolean flag.
        // refreshSubscribe below reloads the list once the view is told of success.
        presenter.cancel(presenter.mList[position!!].user_id,"1",presenter.mList[position].is_follow==1)
    }



    companion object {
        fun newInstance() : FansFragment{
            return FansFragment()
        }

    }
}
