/*
 * Shows a paged list of experts in a RecyclerView whose adapter, the empty-state view `notView`
 * and the load logic all share the single in-place list `expertList`. Refresh and load-more both
 * call the presenter's `getExpertAllList` with the current `page`; `refreshData` clears the list
 * on page 1, appends the results and advances the page, and `refreshView` ends the refresh
 * animations. A follow or subscribe tap from the adapter goes through `operation`, which stores
 * `uid` before calling the presenter. `onFollowOnOffSuccess` then finds the rows with that `uid`
 * and updates their flags and counts. A `UserInfo2` EventBus event sets `uid` and reuses the same
 * update path.
 */
package com.evratro.garlarel.ui.expert.all

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.expert.all.adapter.AllExpertAdapter
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.garlarel.ui.expert.all.contract.ExpertAllContract
import com.evratro.garlarel.ui.expert.all.contract.ExpertAllPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_expert_all.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpertAllActivity:BaseActivity<ExpertAllPresenter>(),ExpertAllContract.View,
    AllExpertAdapter.SubAndFollowImp{
    var expertAdapter: AllExpertAdapter?=null
    /**
     * Id of the user whose follow or subscribe state was last changed; onFollowOnOffSuccess
     * matches rows against it, so it must be set before that method runs.
     */
    var uid=0
    /**
     * The adapter and notView are given this same list object, so it is only cleared and refilled,
     * never reassigned.
     */
    val expertList: MutableList<AllExpertBean> = ArrayList()
    /**
     * The next page to request; it is reset to 1 on refresh and only grows when a non-empty page
     * arrives.
     */
    var page=1
    override fun initData(savedInstanceState: Bundle?) {
        // The adapter must exist before addRefreshLayout calls autoRefresh, because that first
        // load writes into expertList and notifies the adapter.
        initListView()
        addRefreshLayout()
    }

    fun initListView() {
        expertAdapter= AllExpertAdapter(context,expertList,this)
        expertAllRecyclerView.layoutManager= LinearLayoutManager(context)
        expertAllRecyclerView.adapter=expertAdapter
        expertAllRecyclerView.addItemDecoration(MyItemDecoration(skin.support.content.res.SkinCompatResources.getColor(context,R.color.border_news), 0f,20f))

    }

    fun addRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(object :SimpleMultiPurposeListener(){
            override fun onLoadMore(refreshLayout: RefreshLayout){
                // Requests the page already advanced by refreshData, so it fetches the following
                // page and does not repeat the last one.
                presenter?.getExpertAllList("",page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout){
                page=1
                presenter?.getExpertAllList("",page)


            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }

        })
        // Starts the first load by triggering onRefresh, which requests page 1.
        refreshLayout.autoRefresh()
        // The empty or no-network view watches expertList; tapping it retries through a full
        // refresh.
        notView.bindingParentViewAndDate(notView,expertList, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View) {
                refreshLayout.autoRefresh()
            }
        })
        refreshLayout.setBackgroundColor(skin.support.content.res.SkinCompatResources.getColor(context,R.color.white2))
        expert_secarch_img.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(context,ExpertSearchActivity::class.java)
                context?.startActivity(intent)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_expert_all
    }

    override fun onReqFaile(code: Int, message: String?) {

    }

    override fun showSuccess(code: Int, message: String?) {

    }

    /**
     * Passing 0 still finishes both animations and, since 0 is under 20, turns off further
     * load-more.
     */
    override fun onFailt(code: Int, message: String?) {
        refreshView(0)
    }

    /**
     * Example: page 1 returns 20 items, so the list is cleared, filled to 20, page becomes 2 and
     * load-more stays on; then 5 more arrive, so the list has 25, page becomes 3 and load-more
     * stops. An empty page leaves page unchanged.
     */
    override fun refreshData(list: ArrayList<AllExpertBean>) {
        if(page==1){
            expertList.clear()
        }
        if(list.size>0){
            expertList.addAll(list)
            page++
        }
        refreshView(list.size)
        expertAdapter?.notifyDataSetChanged()
    }

    fun refreshView(dataSize: Int) {
        try {
            // 20 is treated as a full page: any shorter result marks the list as having no more
            // data.
            if(dataSize<20){
                refreshLayout.setNoMoreData(true)
            }else{
                refreshLayout.setNoMoreData(false)
            }
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            notView.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Type 1 updates is_follow and fans_num, and type 4 updates is_subscribe and sub_num; e.g.
     * fans_num 10 with is_open 0 becomes 9. Any other type only clamps the counts.
     */
    override fun onFollowOnOffSuccess(follow_type: Int, is_open: Int) {
        for(item in expertList){
            if(item.user_id==uid){
                if(follow_type==1){
                    item?.is_follow = is_open
                    item?.fans_num= item?.fans_num?.plus(if (item?.is_follow==1)1 else -1)?:0
                    showToast(if (item?.is_follow==1)"已关注!" else "已取消关注!")
                }else if(follow_type==4){
                    item?.is_subscribe = is_open
                    item?.sub_num= item?.sub_num?.plus(if (item?.is_subscribe==1)1 else -1)?:0
                    showToast(if (item?.is_subscribe==1)"已订阅!" else "已取消订阅!")
                }
                // Keeps both counts at 0 or above when a decrement would go below zero.
                if (item.fans_num<0){
                    item?.fans_num=0
                }
                if (item.sub_num<0){
                    item?.sub_num=0
                }


            }
        }
        expertAdapter?.notifyDataSetChanged()

    }

    /**
     * Called back by the adapter; uid is saved so the success callback can find the affected rows.
     */
    override fun operation(uid: Int, follow_type: Int,is_open: Int) {
        this.uid=uid
        var map=HashMap<String,Any>()
        map["subject_id"]=uid
        map["follow_type"]=follow_type
        map["is_open"]=is_open
        presenter?.toFollowOnOff(follow_type,is_open,map)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEventBusCom(mMessageEvent: UserInfo2) {
        uid=mMessageEvent.user_id
        onFollowOnOffSuccess(mMessageEvent.type,mMessageEvent.is_open)
    }
}
