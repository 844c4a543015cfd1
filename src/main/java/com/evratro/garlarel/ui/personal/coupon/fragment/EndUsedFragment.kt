/*
 * Shows a scrollable list of coupons of type 3 and fills it from the presenter's getCouponList
 * results. A pull-to-refresh starts on its own once the view is built, and again from the
 * empty-state retry or refreshPosts. It goes through getData, which sets isRefresh before
 * requesting. Results come back through getPostsSucces, which clears listBeans while isRefresh is
 * set, appends the new items and settles the refresh layout. Any change to listBeans must be
 * followed by notifyDataSetChanged on both the adapter and the empty-state view. Failures end in
 * toRefreshLayout(0).
 */
package com.evratro.garlarel.ui.personal.coupon.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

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
import kotlinx.android.synthetic.main.fragment_not_used.*

import skin.support.content.res.SkinCompatResources

class EndUsedFragment : BaseFragmentKt<UsedPresenter>(), CouponContract.View {

    var adapter: CouponAdapter? = null
    /**
     * Set by getData; while it is true, getPostsSucces clears listBeans before adding new results.
     */
    private var isRefresh = false
    /**
     * Sort mode sent with each request: 0 by default, 1 after tapping expire, 2 after tapping
     * newest.
     */
    var sort = 0
    private val listBeans  = mutableListOf<CouponData>()

    /**
     * Reset to 1 by getData and incremented on each successful result.
     */
    private var page = 1

    /**
     * Coupon type sent with every getCouponList call and given to the adapter; 3 for this
     * fragment.
     */
    var myType = 3
    /**
     * A failure is handled as an empty result, so the spinners stop and the list is marked as
     * having no more data.
     */
    override fun onFailt(code: Int, message: String) {
        toRefreshLayout(0)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        presenter?.setContext(activity)
        adapter = CouponAdapter(context, listBeans, myType, null)
        post_recyclerview?.addItemDecoration(
            MyItemDecoration(SkinCompatResources.getColor(context, R.color.border_news), 25.0f, 15.0f))
        post_recyclerview?.layoutManager = LinearLayoutManager(activity)
        post_recyclerview?.adapter = adapter
       refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

                // Sends the same request as a refresh but leaves isRefresh unchanged, so its
                // results are added to the current list.
                presenter?.getCouponList(myType, sort, 0)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })

        // Starting a refresh fires onRefresh, which makes the first data request.
        refreshLayout?.autoRefresh()
        adapter?.notifyDataSetChanged()
        notView?.bindingParentViewAndDate(post_recyclerview, listBeans, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout!!.autoRefresh()
            }
        })
        setOnclick()

        return contentView
    }

    fun setOnclick() {
        // Both sort buttons are hidden, but their click handlers are still set below.
        expire.visibility = View.GONE
        newest.visibility = View.GONE
        expire.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sort = 1
                newest.setTextColor(SkinCompatResources.getColor(context, R.color.color_border_text))
                expire.setTextColor(SkinCompatResources.getColor(context, R.color.nv_text_chose))
                presenter?.getCouponList(myType, sort, 0)
            }
        })
        newest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sort = 2
                expire.setTextColor(SkinCompatResources.getColor(context, R.color.color_border_text))
                newest.setTextColor(SkinCompatResources.getColor(context, R.color.nv_text_chose))
                presenter?.getCouponList(myType, sort, 0)
            }

        })
    }


    fun getData() {
        page = 1
        isRefresh = true
        presenter?.getCouponList(myType, sort, 0)
    }

    override fun getContentViewResId(): Int {
       return R.layout.fragment_not_used
    }



    /**
     * Any flag value restarts a full refresh.
     */
    override fun refreshPosts(flag: Int) {
        refreshLayout?.autoRefresh()
    }

    override fun showSuccess(code: Int, message: CouponNum) {

    }

    /**
     * 优惠券列表展示
     */
    override fun getPostsSucces(result: MutableList<CouponData>) {
        try {
            page++
            if (isRefresh) {
                listBeans.clear()
            }
            listBeans.addAll(result)
            // A full page is 20 items. Exactly 20 keeps load-more enabled, while fewer, for
            // example 7, marks the end of the data.
            if (result.size == 20) {
                refreshLayout?.setEnableLoadMore(true)
            } else {
                refreshLayout?.setNoMoreData(true)
            }
            // Both finish calls are needed because this callback serves refresh and load-more
            // alike.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            adapter?.notifyDataSetChanged()
            notView?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fewer than 20 items counts as the last page. onFailt passes 0, so a failure always ends
     * load-more.
     */
    fun toRefreshLayout(dataSize: Int) {
        try {
            if (dataSize < 20) {
                refreshLayout?.setNoMoreData(true)
            } else {
                refreshLayout?.setNoMoreData(false)
            }
            refreshLayout?.setEnableLoadMore(true)
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            notView?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPostsAvailableSucces(data: CouponBeanData?) {

    }
}
