/*
 * Shows a list of tournaments, grouped by bean, that the user can select, and saves the chosen
 * tournament ids back to the game cache. initView restores both types from arguments and loads the
 * earlier selection for list_type. It then wires the list and refresh layout and calls
 * autoRefresh, which leads through onRefresh to getData and the presenter. The presenter answers
 * through refishData or onFailt. filterAllBeans is one list shared with the adapter and
 * NetDataView, so every change to it is followed by a notify call. Saving writes the selection to
 * the cache, posts the cached result bean on EventBus and finishes the activity.
 */
package com.evratro.garlarel.ui.game.filter.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.filter.adapter.GameFilterAllAdapter
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean
import com.evratro.garlarel.ui.game.filter.contract.FilterContract
import com.evratro.garlarel.ui.game.filter.imp.FilterImpl
import com.evratro.garlarel.ui.game.filter.presenter.FilterPresenter
import com.evratro.mvpbase.view.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import skin.support.content.res.SkinCompatResources
import java.util.ArrayList
import java.util.HashMap

class FilterAllFragment() : BaseFragment<FilterPresenter>() , FilterContract.View, FilterImpl {

    /**
     * list_type is the key into the cache's tournamentStage and isAll maps, and filter_type goes
     * into the request and is stored on save.
     */
    private  var list_type = 0
    private  var filter_type = 0
    /**
     * The adapter and NetDataView hold this same instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private var filterAllBeans : MutableList<GameFilterAllBean> = ArrayList()
    private var gameFilterAllAdapter: GameFilterAllAdapter? = null
    private var allCount = 0
    /**
     * Assigned in initView before the first refresh starts, so refishData can always read it.
     */
    private lateinit var tournamentStageList: MutableList<Int>

    /**
     * The no-argument constructor is what the framework uses when it recreates the fragment; both
     * types are kept in arguments and read back in initView.
     */
    constructor(list_type: Int, filter_type: Int) : this(){
        this.list_type = list_type
        this.filter_type = filter_type
        arguments = Bundle().apply { putInt("list_type", list_type); putInt("filter_type", filter_type) }

    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        arguments?.let { list_type = it.getInt("list_type"); filter_type = it.getInt("filter_type") }

        // This is the earlier selection for this list_type, or an empty list when there is none,
        // and an empty list makes refishData keep the isChose flags as received.
        tournamentStageList = GarlaRelCacheManager.getGameCacheManager().footCacheDao.gameFilterResultBean.tournamentStage.get(list_type) ?: mutableListOf<Int>()

        // Passes this fragment, which implements FilterImpl, as the adapter's last argument.
        gameFilterAllAdapter = GameFilterAllAdapter(activity, filterAllBeans, false,this)
        requireView().findViewById<RecyclerView>(R.id.listview_filter).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.listview_filter).adapter = gameFilterAllAdapter
        requireView().findViewById<RecyclerView>(R.id.listview_filter).setBackgroundColor(SkinCompatResources.getColor(context, R.color.white))
        // onRefresh is the only path to getData, and both autoRefresh calls reach the request
        // through it.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }


            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })
        // Load-more is off because each response replaces the whole list.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // refreshView turns refresh off after every load, so this retry turns it back on before
        // calling autoRefresh again.
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(requireView().findViewById<RecyclerView>(R.id.listview_filter) , filterAllBeans , object : NetDataView.NotNetOnClickListener{
            override fun operation(it: View?) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

        })
        // Must run after the adapter is created, because onViewClicked dereferences it with !!.
        onViewClicked();
     return contentView
    }

    private fun getData() {
        // sport_type is always 1, and the other two keys come from the fragment's types.
        val map = HashMap<Any, Any>()
        map.put("list_type", list_type);
        map.put("filter_type", filter_type);
        map.put("sport_type", 1);
        presenter.getEventScreening(map, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_filter_all
    }

    /**
     * Restores the saved selection onto fresh data. For example, with a saved list [7] and
     * children with ids 7 and 9, only 7 ends up chosen, and counts of 3 and 5 give allCount 8.
     */
    override fun refishData(gameFilterAllBeans: List<GameFilterAllBean>, tag: String) {
        filterAllBeans.clear()
        allCount = 0
        if(gameFilterAllBeans.size>0){
            filterAllBeans.addAll(gameFilterAllBeans)
        }

        filterAllBeans.forEachIndexed { index, gameFilterAllBean ->

            gameFilterAllBean.list.forEachIndexed { index, childrenBean ->
                allCount+=childrenBean.count
                if(tournamentStageList.size>0){
                    childrenBean.isChose = false
                    if(tournamentStageList.contains(childrenBean.tournament_id)){
                        childrenBean.isChose = true
                    }
                }
            }
        }

        // The list is redrawn first, and then the selected-count label is recomputed from the new
        // flags.
        refreshView()
        refreshChose()

    }

    /**
     * On failure the list keeps its previous contents, and refreshView still stops the spinner and
     * updates NetDataView.
     */
    override fun onFailt(code: Int, message: String) {
        refreshView()
    }

    override fun showSuccess(code: Int, message: String) {
    }

    override fun refishDataIndex(gameIndexFilterAllBeans: List<GameFilterIndexAllBean>, tag: String) {
    }

    private fun refreshView() {

        // requireView throws IllegalStateException if a response arrives after the view is gone,
        // and this catch absorbs that.
        try {
            // After any load, refresh stays off until the NetDataView retry turns it back on.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
            gameFilterAllAdapter!!.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            if(requireView().findViewById<NetDataView>(R.id.notView) !=null){
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sums the match counts of the chosen children, not the number of chosen rows. For example,
     * chosen counts of 4 and 6 replace [n] with 10.
     */
    override fun refreshChose() {
        var count = 0
        filterAllBeans.forEach {
            bean->
            bean.list.forEach {
                childrenBean ->
                if(childrenBean.isChose){
                    count += childrenBean.count
                }
            }
        }
        val str = LgTools.getString("Bifen_EventFilter_EventCountStr" , "[n]场比赛").replace("[n]" , count.toString())
        // The safe call leaves the label alone when no view exists.
        view?.findViewById<TextView>(R.id.choseShowTv)?.text = str
    }

    /**
     * Only changes the flags and redraws the rows, so callers must call refreshChose to update the
     * count label.
     */
    private fun choseALLorNo(allAndNo: Boolean) {
        filterAllBeans.forEach {
            bean->
            bean.list.forEach {
                    childrenBean ->
                childrenBean.isChose = allAndNo
            }
        }
        gameFilterAllAdapter?.notifyDataSetChanged()

    }


    /**
     * 将选中的赛事保存到缓存并通过EventBus发送
     */
    private fun sendResult() {
        // count tracks chosen tournaments and countCount tracks all of them, and the two are
        // compared below for isAll.
        var count  = 0
        var countCount = 0
        val chouseList = ArrayList<Int>()
        filterAllBeans.forEach {
            bean ->
            bean.list.forEach {
                    childrenBean ->
                if(childrenBean.isChose){
                    count += 1
                    chouseList.add(childrenBean.tournament_id)

                }
                countCount+=1

            }

        }
        // With nothing selected, the screen shows a toast and stays open without touching the
        // cache.
        if(count==0){
            Toast.makeText(getBaseActivity() , LgTools.getString("Alert_LeastOneEvent" , "至少要选择一个赛事"), Toast.LENGTH_LONG).show()

        }else{
            GarlaRelCacheManager.getGameCacheManager().footCacheDao.filter_type = filter_type
            GarlaRelCacheManager.getGameCacheManager().footCacheDao.isRequsetType = 0
            // The posted object is this same cached bean, so the cache is written before the post.
            GarlaRelCacheManager.getGameCacheManager().footCacheDao.gameFilterResultBean.tournamentStage.put(list_type , chouseList)
            // For example, 5 of 5 chosen with filter_type 0 stores true, while 5 of 5 with
            // filter_type 1, or 4 of 5, stores false.
            GarlaRelCacheManager.getGameCacheManager().footCacheDao.isAll.put(list_type , (count==countCount) && (filter_type == 0))
            EventBus.getDefault().post(GarlaRelCacheManager.getGameCacheManager().footCacheDao.gameFilterResultBean)
            getBaseActivity().finish()
        }
    }

    fun onViewClicked() {
        requireView().findViewById<ImageView>(R.id.allChoseTv).setOnClickListener {
            choseALLorNo(true)
            refreshChose()
        }

        // Both bulk buttons set the flags and then refresh the count label.
        requireView().findViewById<ImageView>(R.id.allNoChoseTv).setOnClickListener {
            choseALLorNo(false)
            refreshChose()
        }

        requireView().findViewById<TextView>(R.id.ok_tv).setOnClickListener{
            FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnSave")
            sendResult()
        }
        // Redraws the rows once after the listeners are attached.
        gameFilterAllAdapter!!.notifyDataSetChanged()
    }



}
