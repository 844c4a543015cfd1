/*
 * Shows the coupons available for a plan and the coupons that can be bought with integral, and
 * reports the user's choice to a ListenerBack. Every load goes through
 * presenter.getCouponList(mType, 0, mPlanId), and the reply lands in getPostsAvailableSucces,
 * which fills both lists and the integral text. Picking a coupon calls back(bean) right away.
 * Exchanging one first needs a confirm dialog and a successful getShopExchange request. The plan
 * and plan id are saved with the instance state, so a recreated page still loads the same plan.
 */
package com.evratro.garlarel.ui.expert.coupon.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.expert.bean.CouponExchangeBean
import com.evratro.garlarel.ui.expert.bean.CouponNum
import com.evratro.garlarel.ui.personal.coupon.CouponContract
import com.evratro.garlarel.ui.personal.coupon.UsedPresenter
import com.evratro.garlarel.ui.personal.coupon.adapter.CouponAdapter
import com.evratro.garlarel.ui.personal.coupon.adapter.CouponintegralAdapter
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.fragment_expert_used.*

import skin.support.content.res.SkinCompatResources

/**
 * The defaults let the system recreate the page with no arguments; onSaveInstanceState and
 * initView then restore mPlan and mPlanId.
 */
class ExpertUseUsedFragment(plan: String = "", plan_id: Int = 0, listener: ListenerBack? = null): BaseFragmentKt<UsedPresenter>(), CouponContract.View, CouponAdapter.ListenerBack, CouponintegralAdapter.ListenerBack {
    private val listBeans: ArrayList<CouponData> = arrayListOf()
    private val duihuanlistBeans: ArrayList<CouponData> = arrayListOf()
    private var page = 1
    var adapter: CouponAdapter?=null
    var mDuiHuanadapter: CouponintegralAdapter?=null
    /**
     * While true, the next list reply clears listBeans before adding, so it replaces the list
     * rather than appending.
     */
    private var isRefresh = false
    var mPlanId = plan_id
    var mPlan = plan
    /**
     * Passed unchanged as the first argument of every getCouponList request.
     */
    var mType = 4
    var mListener: ListenerBack? = listener
    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_used
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A page the system recreates has no listener; its host activity is the one.
        if (mListener == null) mListener = context as? ListenerBack
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("planId", mPlanId)
        outState.putString("plan", mPlan)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // The current fields are the fallbacks, so a missing key keeps the value given to the
        // constructor.
        savedInstanceState?.let { mPlanId = it.getInt("planId", mPlanId); mPlan = it.getString("plan", mPlan) }
        presenter?.setContext(getActivity())
        adapter = CouponAdapter(context, listBeans,1,this)
        post_recyclerview?.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, R.color.border_news), 25f, 15f))
        post_recyclerview?.layoutManager = LinearLayoutManager(getActivity())
        post_recyclerview?.adapter = adapter
        mDuiHuanadapter = CouponintegralAdapter(mPlan, context, duihuanlistBeans,1,this)
        duihuan_recyclerview?.addItemDecoration(MyItemDecoration(SkinCompatResources.getColor(context, R.color.border_news), 25f, 15f))
        duihuan_recyclerview?.layoutManager = LinearLayoutManager(getActivity())
        duihuan_recyclerview?.adapter = mDuiHuanadapter
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            // Sends the same request as a refresh; whether the reply replaces or extends listBeans
            // depends only on isRefresh.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter?.getCouponList(mType,0,mPlanId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }
        })
        // Starting a refresh fires onRefresh, and so getData, so the first load starts here.
        refreshLayout?.autoRefresh()
        adapter?.notifyDataSetChanged()
        // notView watches listBeans for its empty state; its retry click starts the same refresh
        // as a pull.
        notView?.bindingParentViewAndDate(post_recyclerview, listBeans,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(v: View?) {
                    refreshLayout!!.autoRefresh()
                }
            })
        not_used.visibility = View.VISIBLE
        not_used.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mListener!=null){
                    // Passing null tells the host that no coupon is chosen.
                    mListener!!.back(null)
                }
            }
        })
        return contentView
    }

    fun getData(){
        page = 1
        isRefresh = true
        presenter?.getCouponList(mType,0,mPlanId)
    }

    override fun onFailt(code: Int, message: String) {
        toRefreshLayout(0)
    }

    /**
     * Any size under 20 shuts off further loading; onFailt passes 0, so a failed load ends both
     * spinners with no more data.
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

    /**
     * The flag is ignored; any request reloads from the start.
     */
    override fun refreshPosts(flag: Int) {
        refreshLayout?.autoRefresh()
    }

    override fun getPostsSucces(list: MutableList<CouponData>?) {

    }

    /**
     * Fills both lists and the integral line from one reply. A null coupon_list leaves the old
     * rows in listBeans but hides them.
     */
    override fun getPostsAvailableSucces(result: CouponBeanData) {
        try {
            if (result.coupon_list!=null){
                page ++
                if (isRefresh){
                    listBeans.clear()
                }
                listBeans.addAll(result.coupon_list!!)
                // Exactly 20 rows counts as a full page: 20 keeps load-more on, while 19 marks the
                // end.
                if (result.coupon_list!!.size == 20) {
                    refreshLayout?.setEnableLoadMore(true)
                } else {
                    refreshLayout?.setNoMoreData(true)
                }

                post_recyclerview.visibility = View.VISIBLE
                notView.visibility = View.VISIBLE
            }else{
                post_recyclerview.visibility = View.GONE
                notView.visibility = View.GONE
            }
            // Cleared first so that repeated replies don't stack; the integral value inside the
            // label is coloured with color_edit_border.
            jifen_tv.text = ""
            var spannableString1 = SpannableString("积分可用：${result.integral}")
            var span = SpannableString("${result.integral}")
            jifen_tv.append(TextUtil.getSpannable(context,spannableString1,span,R.color.color_edit_border))
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            adapter?.notifyDataSetChanged()
            notView?.notifyDataSetChanged()

            // The exchange list is replaced wholesale on each reply, and hidden along with the
            // integral line when it is null or empty.
            if (result.coupon_exchange!=null&&result.coupon_exchange!!.size!=0){
                duihuanlistBeans.clear()
                duihuanlistBeans.addAll(result.coupon_exchange!!)
                duihuan_recyclerview.visibility = View.VISIBLE
                jifen_tv.visibility = View.VISIBLE
            }else{
                duihuan_recyclerview.visibility = View.GONE
                jifen_tv.visibility = View.GONE
            }
            mDuiHuanadapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSuccess(code: Int, message: CouponNum) {

    }

    /**
     * Called by CouponAdapter when a coupon is picked; with no listener the choice is dropped.
     */
    override fun backPosition(bean: CouponData) {
        if (mListener!=null){
            mListener!!.back(bean)
        }
    }

    override fun backJifenPosition(bean: CouponData?) {
        // The dialog warns that an exchange cannot be undone. The button set through setCancelText
        // carries the confirm wording, and its listener is the one that runs the exchange.
        ConfirmDialog(context as Activity, 1)
            .setmTitle("积分兑换优惠券一旦成功兑换不可取消").setCancelText("确认").setConfirmText("取消").setBigTitle("确认兑换").setContentGravity(Gravity.CENTER)
            .setCancellistener { dialog, action ->
                shop_exchange(bean!!)
                dialog.dismiss() }.show()
    }

    /**
     * Requests the exchange for the item's goods_id and goods_type. On success, the returned
     * coupon_id is written onto the same CouponData held in duihuanlistBeans, then handed to the
     * listener. On failure only a toast shows.
     */
    fun shop_exchange(bean:CouponData){
        PersonalKRetrofit.getShopExchange(bean.goods_id,bean.goods_type,"",object : DefaultObserver<CouponExchangeBean>(){
            override fun onSuccess(result: ResponseResult<CouponExchangeBean>) {
                // With no listener the exchange still goes through on the server, but the coupon
                // is not passed on.
                if (mListener!=null){
                    bean.coupon_id = result.data.coupon_id
                    mListener!!.back(bean)
                }
            }
            override fun onException(code: Int, eMsg: String?) {
                showToast("兑换失败")
            }
        })
    }

    /**
     * Implemented by the host activity or passed in; null means the user chose no coupon.
     */
    interface ListenerBack {
        fun back(bean: CouponData?)
    }
}
