/*
 * Shows a pull-to-refresh list of type 1 coupons that UsedPresenter fetches and CouponAdapter
 * draws from a list this fragment owns. A refresh, a load-more or a sort tap asks the presenter
 * for coupons with the current myType and sort. The answer arrives in getPostsSucces or onFailt,
 * which fill the list, set the refresh layout's load-more state and update the empty-data view. A
 * coupon picked in the adapter comes back through backPosition and goes on to mBack. initView
 * builds the adapter and wires the list before it starts the first refresh.
 */
package com.evratro.garlarel.ui.personal.coupon.fragment

import android.content.Context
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
 * Coupon list for type 1 whose adapter reports a picked coupon, which is forwarded to the host
 * through the NotUsedBack passed in, or the host activity for a page the system recreates.
 */
class NotUsedFragment(back: NotUsedBack? = null) : BaseFragmentKt<UsedPresenter>(),CouponContract.View,CouponAdapter.ListenerBack {
    /**
     * Implemented by a host that wants the coupon picked in this list.
     */
    interface NotUsedBack {
        fun backPosition(bean:CouponData)
    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_not_used
    }
    /**
     * Handed to the adapter and to notView, so it is cleared and refilled in place rather than
     * replaced; both read it again after the notify calls.
     */
    private val listBeans: MutableList<CouponData> = ArrayList()
    /**
     * Left empty: this page takes its rows only from getPostsSucces.
     */
    override fun getPostsAvailableSucces(data: CouponBeanData?) {
    }
    override fun getPostsSucces(result: MutableList<CouponData>) {
        try {
            page ++
            if(isRefresh){
                listBeans.clear()
            }
            listBeans.addAll(result)
            // Exactly 20 rows counts as a full page and keeps load-more on; a batch of 13, for
            // example, marks no more data so the footer stops offering to load.
            if (result.size == 20) {
                refreshLayout?.setEnableLoadMore(true)
            }else {
                refreshLayout?.setNoMoreData(true)
            }
            // Both finish calls run because the request may have come from either a refresh or a
            // load-more.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            adapter?.notifyDataSetChanged()
            // Lets notView recheck listBeans and show or hide its empty view.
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
     * Type 1 is sent with every request and given to the adapter; sort is 1 after the expire
     * button and 2 after newest.
     */
    var myType:Int = 1
    var sort:Int = 1
    /**
     * Set from the constructor argument; onAttach only replaces it while it is null, so a listener
     * passed in wins over the host.
     */
    var mBack:NotUsedBack? = back
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A page the system recreates has no listener; its host activity is the one.
        if (mBack == null) mBack = context as? NotUsedBack
    }
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // The presenter gets the activity before any request is made.
        presenter?.setContext(activity)
        // Passing this as the ListenerBack routes a picked coupon to backPosition.
        adapter = CouponAdapter(context, listBeans,myType,this)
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
                presenter
                    ?.getCouponList(myType,sort,0)
            }
        })
        // Starts the first load: the refresh layout calls onRefresh, which calls getData.
        refreshLayout?.autoRefresh()
        adapter?.notifyDataSetChanged()
        // Binds the empty-data view to the recycler and listBeans; its retry tap starts another
        // refresh.
        notView?.bindingParentViewAndDate(post_recyclerview, listBeans,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    refreshLayout?.autoRefresh() ?: throw KotlinNullPointerException()
                }
            })
        setOnclick()
        return contentView
    }

    /**
     * 设置排序按钮点击事件
     */
    fun setOnclick(){
        // Each button stores its sort value, highlights itself, greys the other and requests the
        // list again with the new order.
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
        // Resets the page counter and sets isRefresh so the next result replaces the rows.
        page = 1
        isRefresh = true
        presenter?.getCouponList(myType,sort,0)
    }

    override fun onFailt(code: Int, message: String) {
        // A failure is treated as an empty batch, so load-more is marked finished and both
        // spinners stop.
        toRefreshLayout(0)
    }

    fun toRefreshLayout(dataSize: Int) {
        try {
            // Fewer than 20 rows means the last page; onFailt passes 0, giving
            // setNoMoreData(true), while 20 gives false.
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
        // The flag is ignored; every call reruns the full refresh.
        refreshLayout?.autoRefresh()
    }

    override fun backPosition(bean: CouponData) {
        // Does nothing when mBack is still null.
        mBack?.backPosition(bean)
    }
}
