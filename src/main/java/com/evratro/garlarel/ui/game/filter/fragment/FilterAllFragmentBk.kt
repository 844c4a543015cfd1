/*
 * Shows a sectioned list of tournaments for one list type. The user picks tournaments, and the
 * chosen ids are saved to a shared cache and announced on EventBus. initView works out the cache
 * key, loads any saved selection, wires the adapter and the refresh layout, then starts an
 * automatic refresh. The refresh calls getData, and the presenter answers through refishData or
 * onFailt; both end in refreshView. Selection lives in the isChose flags of the item beans inside
 * filterAllBeans, a list shared with the adapter and the empty-state view. Tapping ok then turns
 * those flags into saved ids.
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

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

/**
 * The secondary constructor also writes list_type into arguments, so a copy rebuilt through the
 * no-arg constructor still knows its type.
 */
class FilterAllFragmentBk() : BaseFragment<FilterPresenter>(), FilterContract.View, FilterImpl {

    /**
     * The adapter and NetDataView hold this same instance, so it is only ever changed in place
     * (clear and addAll) and never reassigned.
     */
    private val filterAllBeans: MutableList<GameFilterAllBean> = ArrayList()
    /**
     * Sum of every item's count, rebuilt on each refishData call.
     */
    private var allCount = 0
    private var gameFilterAllAdapter: GameFilterAllAdapter? = null
    /**
     * Tournament ids saved earlier for this key. When it is empty, refishData leaves each item's
     * isChose as received.
     */
    private var tournamentStageList: List<Int>? = null

    /**
     * Key into the cache maps; initView maps list_type 0 to 3 and any other value to 2.
     */
    private var list_type_key = 2

    fun getList_type_key():Int{
        return list_type_key;
    }

    fun setList_type_key(list_type_key: Int) {
        this.list_type_key = list_type_key
    }

    private var list_type = 0
     constructor(list_type:Int):this(){
         this.list_type = list_type
         arguments = Bundle().apply { putInt("list_type", list_type) }
     }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Reading from arguments matters after recreation, because the no-arg constructor leaves
        // the field at 0.
        arguments?.let { list_type = it.getInt("list_type") }

        if (list_type == 0) {
            list_type_key = 3
        } else {
            list_type_key = 2
        }

        // Previously selected tournament ids for this list type
        tournamentStageList = GarlaRelCacheManager.getGameCacheManager()
                                               .basketCacheDao
                                               .gameFilterResultBean
                                               .tournamentStage
                                               .get(list_type_key)
        // Replacing null with an empty list keeps the later !! reads in refishData from throwing.
        if (tournamentStageList == null) {
            tournamentStageList = ArrayList()
        }

        // The adapter receives this fragment along with the shared list, so its changes to isChose
        // are the same objects counted here.
        gameFilterAllAdapter = GameFilterAllAdapter(activity, filterAllBeans, false, this)
        (requireView().findViewById(R.id.listview_filter) as RecyclerView).setLayoutManager(LinearLayoutManager(context))
        (requireView().findViewById(R.id.listview_filter) as RecyclerView).setAdapter(gameFilterAllAdapter)
        (requireView().findViewById(R.id.listview_filter) as RecyclerView).setBackgroundColor(SkinCompatResources.getColor(context, R.color.white))

        (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

            public override fun onRefresh(refreshLayout: RefreshLayout) {
                // Every pull, and the autoRefresh below, goes through this single request path.
                getData()
            }

            public override fun onLoadMore(refreshLayout: RefreshLayout) {}

            public override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
        })

        (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()

        (requireView().findViewById(R.id.notView) as NetDataView).bindingParentViewAndDate(requireView().findViewById(R.id.listview_filter), filterAllBeans, object : NetDataView.NotNetOnClickListener {
            // refreshView turns refresh off after each result, so the retry handler must turn it
            // back on before autoRefresh can fire.
            override fun operation(view: View) {
                (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(true)
                (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()
            }
        })
        // This must run after the adapter is created, since onViewClicked dereferences it with !!.
        onViewClicked()
        return contentView
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_filter_all
    }

    private fun getData() {
        // sport_type is fixed at 2; only list_type varies between instances.
        var params: MutableMap<Any, Any> = HashMap();
        params.put("list_type", list_type)
        params.put("sport_type", 2)
        presenter.getEventScreening(params, "");

    }


    /**
     * A failure still stops the spinner and updates the empty-state view, leaving the old list in
     * place.
     */
    override fun onFailt(code: Int, message: String) {
        refreshView()
    }

    override fun refishData(gameFilterAllBeans: List<GameFilterAllBean>, tag: String) {
        filterAllBeans.clear()
        allCount = 0
        if (gameFilterAllBeans.size > 0) {
            filterAllBeans.addAll(gameFilterAllBeans)
        }

        val size = filterAllBeans.size
        for (j in 0 until size) {
            val filterAllBean = filterAllBeans[j]
            // allCount adds up match counts, not items; for example, items with counts 5 and 3
            // give 8.
            for (filterAll in filterAllBean.list) {
                allCount += filterAll.count
                // Restore the cached selection when one exists
                if (tournamentStageList!!.size > 0) {
                    // The flag is cleared first so that items absent from the cached ids end up
                    // unselected rather than keeping a server value.
                    filterAll.isChose = false
                    if (tournamentStageList!!.contains(filterAll.tournament_id)) {
                        filterAll.isChose = true
                    }
                }

            }
        }

        // The list is redrawn before the chosen-match total is recomputed from the restored flags.
        refreshView()
        refreshChose()
    }

    private fun refreshView() {
        // requireView throws if the response arrives after the view is gone; the catch only logs
        // that case.
        try {
            (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(false)
            gameFilterAllAdapter!!.notifyDataSetChanged()
            (requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
            if (requireView().findViewById<View>(R.id.notView) != null) {
                (requireView().findViewById(R.id.notView) as NetDataView).notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Counts matches in the selected items, not the number of items; two selected items with
     * counts 4 and 6 show 10 in place of [n].
     */
    override fun refreshChose() {
        var choseCount = 0
        for (bean in filterAllBeans) {
            for (all in bean.list) {
                if (all.isChose) {
                    choseCount += all.count
                }
            }
        }
        var strN = LgTools.getString("Bifen_EventFilter_EventCountStr","[n]场比赛")
        strN=strN.replace("[n]","" + choseCount.toString())
        view?.findViewById<TextView>(R.id.choseShowTv)?.setText(strN)
    }

    /**
     * Only the flags and the list are updated here; the callers run refreshChose afterwards to
     * refresh the total text.
     */
    private fun choseALLorNo(isAll: Boolean) {
        for (bean in filterAllBeans) {
            for (all in bean.list) {
                all.isChose = isAll
            }
        }

        if (gameFilterAllAdapter != null) {
            gameFilterAllAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Unlike refreshChose, this counts items, one per tournament. The local allCount shadows the
     * field, so "all selected" means every item is chosen; for example, 3 of 3 saves true.
     */
    private fun sendResult() {
        var choseCount = 0
        var allCount = 0
        val ids = ArrayList<Int>()
        for (bean in filterAllBeans) {
            for (all in bean.list) {
                if (all.isChose) {
                    choseCount++
                    ids.add(all.tournament_id)

                }
                allCount++
            }
        }
        // With nothing selected, the user only sees a toast: nothing is cached and the screen
        // stays open.
        if (choseCount == 0) {
            Toast.makeText(baseActivity, LgTools.getString("Alert_LeastOneEvent","至少要选择一个赛事"), Toast.LENGTH_LONG).show()
        } else {
            // Only the entry for this key is replaced, so selections saved under the other list
            // type remain.
            GarlaRelCacheManager.getGameCacheManager().basketCacheDao.gameFilterResultBean.tournamentStage.put(list_type_key, ids);
            // Remember whether every tournament was selected
            GarlaRelCacheManager.getGameCacheManager().basketCacheDao.isAll.put(list_type_key, choseCount == allCount)
            // The whole cached result bean is posted, so listeners see every key's selection, and
            // then the hosting activity closes.
            EventBus.getDefault().post(GarlaRelCacheManager.getGameCacheManager().basketCacheDao.gameFilterResultBean)
            baseActivity.finish()
        }
    }

    fun onViewClicked() {
        ((requireView().findViewById(R.id.allChoseTv) as ImageView)).setOnClickListener(View.OnClickListener {
            choseALLorNo(true)
            refreshChose()
        })
        (requireView().findViewById(R.id.allNoChoseTv) as ImageView).setOnClickListener(View.OnClickListener {
            choseALLorNo(false)
            refreshChose()
        })

        (requireView().findViewById(R.id.ok_tv) as TextView).setOnClickListener(View.OnClickListener {
            // The analytics event is reported even when sendResult then rejects an empty
            // selection.
            FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnSave");
            sendResult()
        })

        gameFilterAllAdapter!!.notifyDataSetChanged()
    }

    /**
     * The index-list callback from the contract is not used by this fragment.
     */
    override fun refishDataIndex(gameIndexFilterAllBeans: List<GameFilterIndexAllBean>, tag: String) {}

    override fun showSuccess(code: Int, message: String) {}
}
