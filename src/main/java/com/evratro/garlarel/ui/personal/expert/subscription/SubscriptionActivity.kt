/*
 * Lists the experts the user subscribes to. The presenter's mList is the one list that the adapter
 * shows and that notView watches for its empty state. Pull-down refresh and load-more call the
 * presenter, which answers through refreshList, loadMoreList, closeLoadMore, onFailure or
 * refreshSubscribe. Each of these changes mList in place and then notifies both the adapter and
 * notView. The header icon opens SubscriptionSearchActivity, a tapped row opens that expert's
 * person page, and the status button confirms before it cancels the subscription.
 */
package com.evratro.garlarel.ui.personal.expert.subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.utils.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.personal.expert.subscription.adapter.SubscriptionAdapter
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.garlarel.ui.personal.expert.subscription.presenter.SubscriptionContract
import com.evratro.garlarel.ui.personal.expert.subscription.presenter.SubscriptionPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_subscription.*

import skin.support.content.res.SkinCompatResources

class SubscriptionActivity : BaseActivity<SubscriptionPresenter>(), SubscriptionAdapter.Listener,
    SubscriptionContract.View {

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).text = "作者订阅"

        findViewById<ImageView>(R.id.right_img).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.right_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { //搜索
                var intent = Intent(this@SubscriptionActivity, SubscriptionSearchActivity::class.java)
                // Starts the search screen with request code 1002.
                startActivityForResult(intent, 1002)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds presenter.mList itself, so the callbacks below must change that list's
        // contents and then notify, rather than assign a new list.
        mAdapter = SubscriptionAdapter(presenter.mList, this, this)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(getContext(),
            R.color.border), 25f, 1f))

        // Refresh and load-more gestures only hand off to the presenter; the list is updated
        // later, when the presenter's callback arrives.
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                when (oldState) {
                    RefreshState.LoadFinish -> {
                    }
                    else -> {}
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refreshList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.loadMore()
            }
        })
        // autoRefresh fires onRefresh above, so presenter.refreshList runs as the screen opens.
        refreshLayout.autoRefresh()
        // notView watches the same list to decide when to show its placeholder, and its retry
        // action starts another autoRefresh.
        notView.bindingParentViewAndDate(recyclerView, presenter.mList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    refreshLayout.autoRefresh()
                }
            })

        // Asks the presenter for the subscription list as well as the refresh that autoRefresh
        // started.
        presenter.getExpertSubscribeList()
    }

    override fun OnClickItem(bean: ExpertBean?) {
        // A null bean or a null user_id opens the person page with id 0.
        PersonCenterActivity.startToPersonCenterActivity(getContext(), bean?.user_id ?: 0)
    }

    override fun statusClickItem(bean: ExpertBean?) {
        ConfirmDialog(this, 1)
            .setmTitle("是否取消订阅")
            .setConfirmListener(object : ConfirmDialog.IActionListener {
                override fun onAction(dialog: ConfirmDialog?, type: String) {
                    // The cancel request is sent only when both bean and its user_id are non-null,
                    // but the dialog is dismissed in every case. The third argument is true only
                    // when is_subscribe is 0, so is_subscribe 1 passes false.
                    if (bean != null) {
                        bean.user_id?.let { presenter.cancel(it, "4", bean.is_subscribe == 0) }
                    }
                    dialog?.dismiss()
                }
            })
            .show()
    }

    private lateinit var mAdapter: SubscriptionAdapter

    /**
     * Replaces the whole list, clearing first so refreshed rows are not added twice, and ends the
     * header's refresh animation.
     */
    override fun refreshList(count: Int, result: ArrayList<ExpertBean>) {
        refreshLayout.finishRefresh()
        presenter.mList.clear()
        presenter.mList.addAll(result)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
    }

    /**
     * Adds the new page after the rows already shown.
     */
    override fun loadMoreList(count: Int, result: ArrayList<ExpertBean>) {
        refreshLayout.finishLoadMore()
        presenter.mList.addAll(result)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
    }

    /**
     * Ends both refresh and load-more, since the failed request may have come from either gesture.
     */
    override fun onFailure(code: Int, errorMsg: String?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        notView.notifyDataSetChanged()
        ToastUtil.show(getContext(),errorMsg)
    }

    override fun refreshSubscribe() {
        // Reloads through the same presenter call as a pull-down refresh.
        presenter.refreshList()
    }

    override fun closeLoadMore() {
        refreshLayout.finishLoadMore()
        // setNoMoreData(true) stops the footer from offering further loads.
        refreshLayout.setNoMoreData(true)
        notView.notifyDataSetChanged()
    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_subscription
}
