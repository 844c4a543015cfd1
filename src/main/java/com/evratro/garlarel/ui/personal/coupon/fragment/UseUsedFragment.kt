/*
 * Shows a pull-to-refresh list of type 2 coupons through UsedPresenter and CouponAdapter, with the
 * same request and result flow as NotUsedFragment. A refresh or load-more asks for coupons with
 * myType and sort, and getPostsSucces or onFailt update the shared list, the load-more state and
 * the empty-data view. Its sort buttons are hidden, so requests carry sort 0, and no listener is
 * given to the adapter. initView wires the list and adapter before starting the first refresh.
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

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_not_used.*

import skin.support.content.res.SkinCompatResources

/**
 * Unlike NotUsedFragment it does not implement CouponAdapter.ListenerBack and takes no constructor
 * callback.
 */
class UseUsedFragment : BaseFragmentKt<UsedPresenter>(), CouponContract.View {
    override fun getContentViewResId(): Int {
        // Shares the fragment_not_used layout, which supplies refreshLayout, post_recyclerview,
        // notView and the expire and newest buttons.
        return R.layout.fragment_not_used
    }
    /**
     * Owned here and read in place by the adapter and notView, so it is only ever cleared and
     * refilled.
     */
    private val listBeans: MutableList<CouponData> = ArrayList()
    override fun getPostsAvailableSucces(data: CouponBeanData?) {
    }
    override fun getPostsSucces(result: MutableList<CouponData>) {
        try {
            page ++
            if(isRefresh){
                listBeans.clear()
            }
            listBeans.addAll(result)
            // A batch of exactly 20 keeps load-more enabled; any other size, say 7, sets no more
            // data.
            if (result.size == 20) {
                refreshLayout?.setEnableLoadMore(true)
            }else {
                refreshLayout?.setNoMoreData(true)
            }
            // Called together because either a refresh or a load-more may be waiting on this
            // result.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            adapter?.notifyDataSetChanged()
            notView?.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun showSuccess(code: Int, message: CouponNum) {
    }
    private var isRefresh = false
    var adapter: CouponAdapter? = null
    private var page: Int = 1
    /**
     * Type 2 goes to the presenter and adapter; sort stays 0 because the buttons that change it
     * are hidden.
     */
    var myType:Int = 2
    var sort:Int = 0
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        presenter?.setContext(activity)
        // Null listener: this page forwards no coupon picks.
        adapter = CouponAdapter(context, listBeans,myType,null)
        post_recyclerview?.addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(
                    context,
                    R.color.border_news
                ), 25F, 15F
            )
        )
        post_recyclerview?.layoutManager = LinearLayoutManager(activity)
        post_recyclerview?.adapter = adapter
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }
            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {

            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more sends the same type and sort as a refresh.
                presenter
                    ?.getCouponList(myType,sort,0)
            }
        })
        // Triggers onRefresh, which calls getData, for the first load.
        refreshLayout?.autoRefresh()
        adapter?.notifyDataSetChanged()
        notView?.bindingParentViewAndDate(post_recyclerview, listBeans,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    // Retry from the empty-data view starts a new refresh; if refreshLayout is
                    // null the elvis throws.
                    refreshLayout?.autoRefresh() ?: throw KotlinNullPointerException()
                }
            })
        setOnclick()
        return contentView
    }

    /**
     * 隐藏排序按钮并设置其点击事件
     */
    fun setOnclick(){
        // GONE removes both buttons from the layout; the listeners below stay attached but cannot
        // be tapped while hidden.
        expire.visibility = View.GONE
        newest.visibility = View.GONE
        expire.setOnClickListener {
            sort = 1
            newest.setTextColor(SkinCompatResources.getColor(context, R.color.color_border_text))
            expire.setTextColor(SkinCompatResources.getColor(context, R.color.nv_text_chose))
            getPresenter()?.getCouponList(myType,sort,0)
        }
        newest.setOnClickListener {
            sort = 2
            expire.setTextColor(SkinCompatResources.getColor(context, R.color.color_border_text))
            newest.setTextColor(SkinCompatResources.getColor(context, R.color.nv_text_chose))
            getPresenter()?.getCouponList(myType,sort,0)
        }
    }
    fun  getData() {
        // Sets page back to 1 and isRefresh so the coming result replaces the rows.
        page = 1
        isRefresh = true
        presenter?.getCouponList(myType,sort,0)
    }
    override fun onFailt(code: Int, message: String) {
        // Handled like an empty batch: no more data, spinners stopped.
        toRefreshLayout(0)
    }
    fun toRefreshLayout(dataSize: Int) {
        try {
            // Under 20 counts as the last page; 0 from onFailt sets no more data, while 25 clears
            // it.
            if(dataSize < 20){
                refreshLayout?.setNoMoreData(true)
            }else {
                refreshLayout?.setNoMoreData(false)
            }
            refreshLayout?.setEnableLoadMore(true)
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            notView?.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun refreshPosts(flag: Int) {
        // Any flag just reruns the refresh.
        refreshLayout?.autoRefresh()
    }
}
