/*
 * Shows a text commentary feed for one match in an expandable list. The list is filled by
 * pull-to-refresh and extended by socket pushes. The match comes from the activity-scoped
 * BallGameViewModel. A refresh asks the presenter for data using the match id and the first item's
 * comment_id, and onGetLiveDatas or onFaile then ends the refresh. Socket code 1006 is registered
 * in onResume and unregistered in onPause, and pushes for other matches are dropped. The isFirstIn
 * flag and hasData() decide when becoming visible or resuming starts an automatic refresh.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.wordchat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garlarel.lib.BaseManager
import com.garlarel.lib.bean.socket.SocketRegister
import com.garlarel.lib.bean.socket.push.Push1006
import com.garlarel.lib.utils.LogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveAdapter
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean
import com.evratro.garlarel.ui.ballgame.livevideo.LiveCallBack
import com.evratro.garlarel.ui.ballgame.livevideo.LivePresenter
import com.evratro.mvpbase.view.base.BaseFragment
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pokercc.android.expandablerecyclerview.XExpandableRecyclerView

/**
 * 文字直播
 */
class ChatLiveFragment : BaseFragment<LivePresenter>(),LiveCallBack.View {
    var adapter: BallGameLiveAdapter? = null
    var gresp : GameTeamsInfoResp? =null
    var liveList : MutableList<BallGameLiveBean>? = ArrayList()
    /**
     * Computed in init from BaseManager's context rather than the fragment's, because init runs
     * before the fragment is attached.
     */
    var dp200: Int
    /**
     * Stays true until the first automatic refresh, and is set back to true whenever the view
     * model delivers match info.
     */
    private var isFirstIn: Boolean

    init {
        dp200 = Utils.dp2px(BaseManager.getInstance().getContext(),200F)
        isFirstIn = true
    }

    /**
     * 当前页是否可见
     * @param isVisibleToUser
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Refreshes only the first time the tab is shown or while the list is empty; the next line
        // skips this if the view is not yet created.
        if(isVisibleToUser &&(isFirstIn || !hasData())){
            if(view?.findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR)==null)return
            isFirstIn  = false
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .autoRefresh()
        }
    }

    /**
     * 注册socket，
     * 当前页是直播页时刷新数据
     */
    override fun onResume() {
        super.onResume()
        SocketRegister.getInstance().register(1006)

        // Refreshes on resume only when the activity's current fragment is this one, so a hidden
        // tab does not fetch.
        if(requireActivity() is BallGameDetailsActivity){
            val aftra= (requireActivity()) as BallGameDetailsActivity
            val currFrag= aftra.getCurrFrag()
            if(currFrag ==null)return
            if(!(currFrag is ChatLiveFragment))return

            if(isFirstIn || !hasData()){
                isFirstIn  = false
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .autoRefresh()
            }
        }
    }

    /**
     * 注销socket
     */
    override fun onPause() {
        super.onPause()
        try{
            SocketRegister.getInstance().unRegister(1006)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 适配器是否有数据
     * @return
     */
    private fun hasData(): Boolean {
        // False for a null adapter, null data or an empty list; getLiveData and pushMessage both
        // rely on this.
        if(adapter ==null)return false
        if (adapter!!.data == null) return false
        if (adapter!!.data.size == 0) return false
        return true
    }

    /**
     * Takes no arguments; the match is read later from the shared view model.
     */
    companion object {
        @JvmStatic
        fun getInstance(): ChatLiveFragment {
            return ChatLiveFragment()
        }
    }
    override fun getContentViewResId(): Int {
        return  R.layout.fragment_ballgame_livevideo
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so match info set there reaches this fragment; resetting
        // isFirstIn makes the next visibility or resume refresh.
        val  viewModel: BallGameViewModel = ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java)
        viewModel.getInfo().observe(viewLifecycleOwner,{
            gresp = it
            isFirstIn  = true
        })
        adapter =  BallGameLiveAdapter(requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR).context)
        adapter!!.setData(liveList)
        initRefreshLayout() // 刷新、加载更多监听
        requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR).setAdapter(adapter)

        return contentView
    }

    /**
     * 刷新、加载更多监听
     */
    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getLiveData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {}
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })
        // Only refresh is used; onLoadMore does nothing.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        // 网络加载失败点击重试
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(
            null, liveList
        ) { requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }
    }

    /**
     * 拉取直播数据数据
     */
    private   fun  getLiveData(){
        try{
            // Without match info there is nothing to request, so the spinner is stopped at once
            // instead of waiting for a callback.
            if(gresp==null){
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                return
            }
            val id=(gresp!!.id).toInt()
            // Zero when the list is empty; otherwise the comment_id of item 0, e.g. 57 gives
            // getLiveDatas(id, 57, 1).
            var lastId=0
            if(adapter!=null && adapter!!.data!=null && adapter!!.data.size>0){
                lastId=adapter!!.data.get(0).comment_id
            }
            this.getPresenter()!!.getLiveDatas(id,lastId,1)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun showLiveData(list: List<BallGameLiveBean>?) {
        // A null or empty response leaves the shown list untouched.
        if(list==null ||list .size==0) return
        // Reverses the response in place, e.g. [3,2,1] becomes [1,2,3], before it replaces
        // liveList entirely.
        Collections.reverse(list)
        liveList?.clear()

        // Checked before the new items are added, so the list jumps to the bottom only when the
        // adapter held no data beforehand.
        val bottom: Boolean = (adapter!!.data==null || adapter!!.data.size<=0)
        liveList?.addAll(list)
        adapter!!.setData(liveList)
        adapter!!.notifyDataSetChanged() //通知adapter刷新
        //第一次进来需要定位到最后
        if(bottom){
            scroll2Bottom()
        }
    }

    /**
     * recyclerView滑动到底部，
     * post一下，等列表渲染完再scrollToPosition
     */
    private fun scroll2Bottom(){
        // Posting defers the scroll until the list has been laid out after notifyDataSetChanged.
        requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR).post(Runnable {
            try{
                // Re-checked inside the runnable, because it runs after the post and the adapter
                // may have changed by then.
                if(adapter!=null && adapter!!.itemCount>0 && requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR)!=null){
                    requireView().findViewById<XExpandableRecyclerView>(R.id.ballGameLiveXR).recyclerView.scrollToPosition(adapter!!.itemCount-1)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        })
    }


    override fun onGetLiveDatas(data: List<BallGameLiveBean>, tag: Int) {
        showLiveData(data)
        refreshView(data.size)
    }

    /**
     * 刷新列表
     * @param dataSize
     */
    private fun refreshView(dataSize: Int) {
        try {
            // An empty result marks no more data before the refresh and load-more states are
            // closed.
            if (dataSize <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (view?.findViewById<NetDataView>(R.id.notView) != null) requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFaile(code: Int, message: String, type: Int) {

        // A failure is handled like an empty result: it sets no more data and ends the spinner.
        refreshView(0)
    }

    /**
     * 接收推送直播消息
     * @param push1006
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessage(push1006: Push1006){
        //只处理当前比赛的推送
        if(gresp==null || push1006.match_id!=gresp!!.id) return

        //没有数据时刷新一下
        if(!hasData()) {
            // The push is still appended below, but when the refresh result arrives showLiveData
            // clears liveList and refills it from the response.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        pasrpushMessage(push1006)
    }

    /**
     * 解析推送直播数据
     * @param bean
     */
    @Synchronized
    private fun pasrpushMessage(bean: Push1006){
        // The @Synchronized lock is this fragment instance; pushes arrive on the main thread
        // because of ThreadMode.MAIN.
        LogUtil.i(TAG, "收到消息")
        if(adapter!=null) {
            var obj= BallGameLiveBean()
            obj.comment=bean.comment
            obj.image=bean.image
            // The push's comment fills both comment and incident_text.
            obj.incident_text=bean.comment
            obj.type_id=bean.type_id
            // Minute marker, e.g. comment_time 35 becomes "35'".
            obj.elapsed=bean.comment_time.toString()+"'"

            // New items go at the end, which is why scroll2Bottom follows; with a null adapter
            // nothing is added, and scroll2Bottom checks the adapter itself.
            liveList?.add(obj)
            adapter!!.notifyDataSetChanged()
        }
        scroll2Bottom()
    }

}
