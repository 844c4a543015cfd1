/*
 * Shows a paged list of experts for one filter category, loading pages through ExpertListPresenter
 * and reporting each load to a RefreshListener. The constructor fixes the filter and listener,
 * initView builds the adapter over expertData and asks for the first page, and getExpertList sends
 * the current page and filters to the presenter. The presenter answers with refreshExpertListNew
 * on success or onFailt on failure. refreshExpertList and the two event-bus handlers restart from
 * page 1, and the old rows are replaced only when the new first page arrives.
 */
package com.evratro.garlarel.ui.expert.experthome

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.expert.adapter.ExpertListAdapter
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.expert.bean.ExpertListNewBean
import com.evratro.garlarel.ui.expert.bean.ExpertRefreshEvent
import com.evratro.garlarel.ui.expert.contract.ExpertListContract
import com.evratro.garlarel.ui.expert.presenter.ExpertListPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.fragment_expert_list.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  功能描述 :ExpertListFragment 新专家列表页面
 */
class ExpertListFragment(type: Int,refreshListener: RefreshListener?) : BaseFragmentKt<ExpertListPresenter>() , ExpertListContract.View {

    /**
     * Created in initView; before that it is null, so the safe calls in refreshExpertListNew skip
     * the redraw.
     */
    private var expertListAdapter: ExpertListAdapter? = null
    /**
     * Holds every page loaded so far; it is cleared only when a result arrives after a refresh.
     */
    private val expertData: ArrayList<ExpertListNewBean> = ArrayList()
    private var refreshListener:RefreshListener? = null
    private var filter:Int = 0
    /**
     * Next page to request. It advances only on a non-empty result, so an empty page is asked for
     * again on the next load.
     */
    private var page:Int = 1
    /**
     * Set by refreshExpertList so that the next successful result clears expertData before
     * appending, then reset once used.
     */
    private var isRefresh:Boolean? = false
    init {
        this.filter = type
        this.refreshListener = refreshListener

    }
    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_list
    }

    override fun initView(
        contentView: View,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is true only for the PROFIT_RATE filter.
        expertListAdapter = ExpertListAdapter(context, expertData,filter == ExpertListType.PROFIT_RATE)
        view!!.expertListview.layoutManager = LinearLayoutManager(context)
        view!!.expertListview.adapter = expertListAdapter

        if (filter == ExpertListType.FOLLOW) {//关注列表 未登录时隐藏关注按钮
            expertListAdapter?.isFollow = !isSingIN()
        }

        getExpertList()

        return contentView
    }

    fun refreshExpertList() {
        isRefresh = true
        page = 1
        getExpertList()
    }

    /**
     * Sends page, a fixed pageSize of 20, type_id 2 and the filter code.
     */
    fun getExpertList() {
        val map = HashMap<String, Any>()
        map.put("page", page)
        map.put("pageSize", 20)
        map.put("type_id", 2)
        map.put("filter", filter)
        // No request is made here, so page and isRefresh keep their values and the listener is
        // told 0 items.
        if (filter == ExpertListType.FOLLOW && !isSingIN()) {//关注列表，未登录
            refreshListener?.finishRefresh(0)
            return
        }


            // These three values are read from ExpertFragment at each call, so a change there
            // applies from the next load on.
            map.put("event_filter", ExpertFragment.event_filter)
            map.put("pay_filter", ExpertFragment.pay_filter)
            map.put("plan_filter", ExpertFragment.plan_filter)

        presenter?.getExpertList(map)
    }

    override fun showSuccess(
        code: Int,
        message: String?
    ) {
    }

    override fun onFailt(
        code: Int,
        eMsg: String?
    ) {
        try {
            refreshListener?.finishRefresh(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun refreshExpertList(list: java.util.ArrayList<ExpertListBean>) {
    }

    override fun refreshExpertListNew(list: java.util.ArrayList<ExpertListNewBean>) {

        try {

            // Example: with three pages loaded, page is 4; a refresh sets page to 1, this result
            // clears the old rows and appends the new ones, and page becomes 2.
            if (isRefresh == true) {
                isRefresh = false
                expertData.clear()
            }

            // A page of 20 items moves page from 2 to 3; an empty page leaves it at 2.
            if (list.size > 0){
                page += 1
            }

            expertData.addAll(list)
            expertListAdapter?.notifyDataSetChanged()
            // Reports the size of this page only, not the total; 0 means nothing new was added.
            refreshListener?.finishRefresh(list.size)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread; only the FOLLOW list reloads on this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event: UserInfo2) {//关注其他人
        if (filter == ExpertListType.FOLLOW) {
            refreshExpertList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(ev: ExpertRefreshEvent) {
        refreshExpertList()
    }

    /**
     * Codes sent as "filter"; the fragment itself branches only on FOLLOW and PROFIT_RATE.
     */
    interface ExpertListType {
        companion object {
            /*    0   最新
    1   免费
    2   退款
    3   精选
    4   我关注的
    5   准确率
    6   收益率
    7   分钟引爆*/

            val NEWEST = 0
            val FREE = 1
            val CASH_RETURN = 2
            val SELECTED = 3
            val FOLLOW = 4
            val ACCURACY = 5
            val PROFIT_RATE = 6
            val BEGIN_A_MINUTE = 7
        }
    }


}
