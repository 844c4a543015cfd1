/*
 * Shows a pull-to-refresh list of coupons for one plan, loaded through UsedPresenter with type 5
 * and the plan id. initView connects a CouponAdapter over listBeans to the RecyclerView and binds
 * a NetDataView to the same list, then starts an automatic refresh whose listener calls getData.
 * The presenter answers through getPostsSucces, which replaces or extends the list and sets the
 * load-more state, or through onFailt, which stops the spinners. The plan id is kept across
 * recreation through the saved instance state.
 */
package com.evratro.garlarel.ui.expert.coupon.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.expert.bean.CouponNum
import com.evratro.garlarel.ui.personal.coupon.CouponContract
import com.evratro.garlarel.ui.personal.coupon.UsedPresenter
import com.evratro.garlarel.ui.personal.coupon.adapter.CouponAdapter
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.mvpbase.view.base.BaseFragmentKt

import skin.support.content.res.SkinCompatResources

class ExpertNotUsedFragment(plan:String = "",planId:Int = 0) : BaseFragmentKt<UsedPresenter>(), CouponContract.View {

    /**
     * Shared with the adapter and the NetDataView, so it is changed in place and both are then
     * notified rather than replaced.
     */
    private val listBeans: MutableList<CouponData> = mutableListOf()
    var adapter: CouponAdapter? = null
    var keywords = ""
    /**
     * Once set by getData, it makes getPostsSucces clear the list before adding the new result.
     */
    private var isRefresh: Boolean = false
    private var page = 1
    var mType = 5//没用的
    var mPlanId = 0//方案id


    /**
     * Values given only here are lost when the system recreates the fragment through its
     * no-argument constructor, so mPlanId is also saved in onSaveInstanceState.
     */
    init {
        mPlanId = planId
        mType = 5
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_used
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("planId", mPlanId)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Reads the saved id back, falling back to the current value when no state is present.
        savedInstanceState?.let { mPlanId = it.getInt("planId", mPlanId) }
        getPresenter()?.setContext(activity)

        adapter = CouponAdapter(context, listBeans, 1, null)
        view?.findViewById<RecyclerView>(R.id.post_recyclerview)?.addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border_news),
                25f, 15f
            )
        )
        view?.findViewById<RecyclerView>(R.id.post_recyclerview)?.layoutManager =
            LinearLayoutManager(activity)
        view?.findViewById<RecyclerView>(R.id.post_recyclerview)?.adapter = adapter

        // The listener is set before autoRefresh below, so the first load runs through onRefresh
        // and getData.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

                override fun onRefresh(refreshlayout: RefreshLayout) {
                    getData()
                }

                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // Sends the same type, 0 and plan id as getData.
                    getPresenter()?.getCouponList(mType, 0,mPlanId)
                }

                override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

                }
            })
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        adapter?.notifyDataSetChanged()
        // Binds the recycler view and list to the NetDataView; tapping it starts a new refresh.
        view?.findViewById<NetDataView>(R.id.notView)?.bindingParentViewAndDate(
            view?.findViewById(R.id.post_recyclerview), listBeans, object :
                NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    this@ExpertNotUsedFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
                        .autoRefresh()
                }
            })
        val v: TextView = view!!.findViewById(R.id.not_used)
        v.visibility=View.GONE
        return contentView
    }


    /**
     * 获取数据刷新
     */
    fun getData() {
        page = 1
        isRefresh = true
        getPresenter()?.getCouponList(mType,0,mPlanId)
    }

    override fun onFailt(code: Int, message: String) {
        toRefreshLayout(0)
    }

    /**
     * Treats fewer than 20 items as the last page: with 0, as passed by onFailt, no more data is
     * set, load-more stays enabled and both spinners are stopped.
     */
    fun toRefreshLayout(dataSize: Int) {
        try {
            if (dataSize < 20) {
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
            }
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            view?.findViewById<NetDataView>(R.id.notView)?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPostsAvailableSucces(data: CouponBeanData?) {

    }

    override fun getPostsSucces(result: MutableList<CouponData>) {
        try {
            page++
            if (isRefresh) {
                listBeans.clear()
            }
            listBeans.addAll(result)
            // Exactly 20 items counts as a full page, so more may follow; 13 items, for example,
            // marks the list as complete.
            if (result.size == 20) {
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
            }
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            // The adapter is notified before the NetDataView, so both see the updated list.
            adapter?.notifyDataSetChanged()
            view?.findViewById<NetDataView>(R.id.notView)?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * autoRefresh fires onRefresh, which reloads through getData.
     */
    override fun refreshPosts(flag: Int) {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
    }

    override fun showSuccess(code: Int, message: CouponNum) {

    }

}
