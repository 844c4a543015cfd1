/*
 * Searches experts by keyword, reusing the subscription presenter, adapter and view contract.
 * search() resets the presenter's page and requests results, and a progress dialog covers the
 * wait. Results come back through the same callbacks as in SubscriptionActivity, and each of them
 * also hides that dialog. Clearing the text box empties the shared list and tells the presenter to
 * close loading. Taps on the search button are filtered through AntiShakeUtil.
 */
package com.evratro.garlarel.ui.personal.expert.subscription

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.expert.subscription.adapter.SubscriptionAdapter
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.garlarel.ui.personal.expert.subscription.presenter.SubscriptionContract
import com.evratro.garlarel.ui.personal.expert.subscription.presenter.SubscriptionPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_subscription_search.*

import skin.support.content.res.SkinCompatResources

class SubscriptionSearchActivity : BaseActivity<SubscriptionPresenter>(), SubscriptionAdapter.Listener,
    SubscriptionContract.View {
    override fun initData(savedInstanceState: Bundle?) {

        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = SubscriptionAdapter(presenter.mList, this, this)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(getContext(),
            R.color.border), 25f, 1f))

        // The retry action calls refreshLayout.autoRefresh, the same as on the subscription list
        // screen.
        notView.bindingParentViewAndDate(recyclerView, presenter.mList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View) {
                    refreshLayout.autoRefresh()
                }
            })

        // The colour is read from skin resources so the text follows the active skin.
        search_edit.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_normal_text))
        search_edit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only an emptied box changes anything here; typed text starts a search only when
                // search_tv is tapped.
                if (s.isEmpty()) {
                    presenter.mList.clear()
                    mAdapter.notifyDataSetChanged()
                    presenter.closeLoad()
                }
            }

        })
        search_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // util is a property, so it is already built before initData runs. When check
                // reports a repeated tap on this view, the click is dropped.
                if (util.check(v.id)){
                    return
                }
                search()
            }
        })
    }

    /**
     * Any non-empty text is searched, even only spaces ("  " has length 2). The page is reset
     * before the request, so the results arrive through refreshList rather than being added to old
     * rows.
     */
    fun search(){
        var key : String = search_edit.text.toString()
        if (key.isNotEmpty()){
            showProgress("正在搜索中", 15)
            presenter.setResetCurrPage()
            presenter.getExpertDataList(key)
        } else {
            showToast("请输入搜索内容")
        }
    }

    override fun OnClickItem(bean: ExpertBean?) {
        // A null bean or a null user_id opens the person page with id 0.
        PersonCenterActivity.startToPersonCenterActivity(getContext(), bean?.user_id ?: 0)
    }

    /**
     * Kept for the whole activity so that check can compare each tap with the one before.
     */
    var util = AntiShakeUtil()

    override fun statusClickItem(bean: ExpertBean?) {
        if (bean != null) {
            // Unlike SubscriptionActivity, this cancels at once, with no confirm dialog; the third
            // argument is true only when is_subscribe is 0.
            bean.user_id?.let { presenter.cancel(it, "4", bean.is_subscribe == 0) }
        }
    }


    private lateinit var mAdapter: SubscriptionAdapter


    override fun refreshList(count: Int, result: ArrayList<ExpertBean>) {
        refreshLayout.finishRefresh()
        presenter.mList.clear()
        presenter.mList.addAll(result)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
        // Closes the progress dialog that search() opened.
        hideProgress()
    }

    override fun loadMoreList(count: Int, result: ArrayList<ExpertBean>) {
        refreshLayout.finishLoadMore()
        presenter.mList.addAll(result)
        mAdapter.notifyDataSetChanged()
        notView.notifyDataSetChanged()
        hideProgress()
    }

    /**
     * Ends only the refresh animation, then refreshes the empty view, shows the error and closes
     * the progress dialog.
     */
    override fun onFailure(code: Int, errorMsg: String?) {
        refreshLayout.finishRefresh()
        notView.notifyDataSetChanged()
        ToastUtil.show(getContext(),errorMsg)
        hideProgress()
    }

    override fun refreshSubscribe() {
        presenter.refreshList()
    }

    override fun closeLoadMore() {
        refreshLayout.finishLoadMore()
        // setNoMoreData(true) stops the footer from offering more pages; the progress dialog is
        // closed here too.
        refreshLayout.setNoMoreData(true)
        notView.notifyDataSetChanged()
        hideProgress()
    }


    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_subscription_search
}
