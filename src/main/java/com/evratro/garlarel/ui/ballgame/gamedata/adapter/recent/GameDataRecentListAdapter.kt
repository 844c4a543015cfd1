/*
 * Shows two rows of recent match history, one built from the item's tm list and one from its tc
 * list, each hosting a nested GameHistoryListAdapter. A GameDataRecentItem arrives through
 * historyItem, and each switch setter or updateData changes a filter flag. Every one of these
 * paths ends in rData, which rebuilds the two trimmed and filtered match lists and resets this
 * adapter's rows. bindView then gives nearRecentTm to position 0 and nearRecentTc to every other
 * position, and asks GameRecentHolder to refresh that row. setModel has to be called before the
 * first bind, because the model only reaches a nested adapter when that adapter is created.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter.recent

import android.content.Context
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.history.GameHistoryListAdapter
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentItem
import com.evratro.garlarel.view.FullyLinearLayoutManager
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder

class GameDataRecentListAdapter(context: Context) :
    BaseRecyclerAdapter<GameDataRecentBean>(context) {

    private var holder: BaseViewHolder? = null
    /**
     * Passed to each nested GameHistoryListAdapter only at the moment that adapter is created.
     */
    private var model = 1
    private var nearCbType = false //近期
    private var sameMainCustTvType = false //仅主客队
    private var sameGameCbType = false //仅同赛事
    private var recentItem: GameDataRecentItem? = null
    private val NO_DATA = LgTools.getString("MT_NoData", "暂无数据~")
    private val dp1 = Utils.dipToPx(BaseManager.getInstance().context, 1f)
    private val gameDataRecentBean: MutableList<GameDataRecentBean> = mutableListOf()
    /**
     * Matches for the tm row and the tc row, cleared and refilled on every rData call.
     */
    private val nearRecentTm: MutableList<GameDataHistoryBean> = mutableListOf()
    private val nearRecentTc: MutableList<GameDataHistoryBean> = mutableListOf()
    private var gameRecentHolder: GameRecentHolder = GameRecentHolder()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gamedata_recent_child
    }

    fun setModel(model: Int) {
        this.model = model
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val data = getData()[position]
        if (null != data){
            val mainRv = holder.getView<RecyclerView>(R.id.recentRv)
            // The nested adapter is created and given model, isMain and the team id only the first
            // time this row view is bound; later binds reuse it and only swap its list.
            var mAdapter = mainRv.adapter
            if (mAdapter == null) {
                mainRv.layoutManager = FullyLinearLayoutManager(mainRv.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                mAdapter = GameHistoryListAdapter(mainRv.context).apply {
                    setModel(model)
                    isMain = data.isMain
                    curTeamId = data.tid
                }
                mainRv.adapter = mAdapter
            }
            // Position 0 always shows the tm matches and any other position shows the tc matches.
            if (position == 0) {
                (mAdapter as GameHistoryListAdapter).setData(nearRecentTm)
                gameRecentHolder.refreshHistory(nearRecentTm, data, nearCbType, data.tid, holder)
            } else {
                (mAdapter as GameHistoryListAdapter).setData(nearRecentTc)
                gameRecentHolder.refreshHistory(nearRecentTc, data, nearCbType, data.tid, holder)
            }
            // Needed because the nested list was just replaced and must redraw with the new
            // matches.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps the current switch flags and rebuilds both lists for the new item; a null item leaves
     * this adapter with no rows.
     */
    fun historyItem(historyItem: GameDataRecentItem?, holder: BaseViewHolder) {
        this.recentItem = historyItem
        this.holder = holder
        rData()
    }

    /**
     * Reads the three switches of the row (same home/away, same league, last 20) and refreshes.
     */
    fun updateData(holder: BaseViewHolder) {
        // The row must contain all three CheckBox ids; if one is missing, findViewById returns
        // null and reading isChecked fails.
        this.holder = holder
        sameMainCustTvType = holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).isChecked
        sameGameCbType = holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).isChecked
        nearCbType = holder.itemView.findViewById<CheckBox>(R.id.near20Cb).isChecked
        rData()
    }

    fun setNearCbType(type: Boolean) {
        nearCbType = type
        rData()
    }

    fun setSameMainCustTvType(type: Boolean) {
        sameMainCustTvType = type
        rData()
    }

    fun setSameGameCbType(type: Boolean) {
        sameGameCbType = type
        rData()
    }

    fun rData() {
        // The last-20 switch chooses how many of the newest entries are kept; otherwise 5 are
        // kept.
        val nearType = if (nearCbType) 20 else 5
        nearRecentTm.clear()
        nearRecentTc.clear()
        gameDataRecentBean.clear()
        // Example: with 30 tm entries and the switch off, only the first 5 are copied; with 3
        // entries, all 3 are copied.
        if ((recentItem?.tm?.l?.size ?: 0) > nearType) {
            recentItem?.tm?.l?.subList(0, nearType)?.let { nearRecentTm.addAll(it) }
        } else {
            recentItem?.tm?.l?.let { nearRecentTm.addAll(it) }
        }
        if ((recentItem?.tc?.l?.size ?: 0) > nearType) {
            recentItem?.tc?.l?.subList(0, nearType)?.let { nearRecentTc.addAll(it) }
        } else {
            recentItem?.tc?.l?.let { nearRecentTc.addAll(it) }
        }

        // Filters run after trimming, so they can leave fewer than the limit. For example, if 2 of
        // the 5 kept entries have isShc set, the tm row shows 2 matches.
        if (sameMainCustTvType){
            val it = nearRecentTm.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (!next.isShc) {
                    it.remove()
                }
            }
        }

        if (sameGameCbType){
            val it = nearRecentTm.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (!next.isSe) {
                    it.remove()
                }
            }
        }
        // The same two filters are applied to the tc matches.
        if (sameMainCustTvType){
            val it = nearRecentTc.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (!next.isShc) {
                    it.remove()
                }
            }
        }

        if (sameGameCbType){
            val it = nearRecentTc.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (!next.isSe) {
                    it.remove()
                }
            }
        }
        // Rows are added in the order tm then tc, and a null side adds no row.
        recentItem?.tm?.let { gameDataRecentBean.add(it) }
        recentItem?.tc?.let { gameDataRecentBean.add(it) }
        data = gameDataRecentBean
        notifyDataSetChanged()
    }

    companion object {
        private val TAG = GameDataRecentListAdapter::class.java.simpleName
    }

}
