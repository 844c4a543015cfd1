/*
 * Shows a player statistics table as a header row, a column of player names and a grid of stat
 * cells. Construction inflates the layout, sets the label texts and ties the name and stat lists
 * together, so a scroll in either one moves the other by the same amount. setData builds eleven
 * column titles and turns each PlayerStatisticsBean into one name and eleven stat strings in title
 * order. It hands these to adapters that are created on the first call and reused after that.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.view.tableview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.BaseManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.PlayerStatisticsBean

import kotlinx.android.synthetic.main.v_tableview_bk.view.*

import skin.support.content.res.SkinCompatResources

class MTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.v_tableview_bk, this)
        orientation = HORIZONTAL

        playerTv.text = LgTools.getString("EventDetail_Situation_Player",  "球员")

        playStartTv.text = LgTools.getString("EventDetail_Situation_First",  "代表首发")

        recyclerView_t.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.cir_line))

        // Keep the name column and the stats columns scrolling together
        recyclerView_l.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the list the user is dragging or flinging drives the other one. scrollBy on
                // the partner leaves it idle, so the partner's own listener skips the echo and the
                // two lists don't bounce scrolls back and forth.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView_r.scrollBy(dx, dy)
                }
            }
        })

        // Mirror of the listener above, so a scroll that starts on the stats list moves the name
        // list by the same dx and dy.
        recyclerView_r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView_l.scrollBy(dx, dy)
                }
            }
        })
    }

    /**
     * Can be called again with new data. The adapters keep the column count they were built with,
     * so the title list must stay at eleven entries. An empty list still shows the header and
     * leaves both body lists empty.
     */
    fun setData(datas: List<PlayerStatisticsBean>) {
        val titleList = ArrayList<String>()
        // The order here fixes the column order. The loop below must add the stat values in
        // exactly the same order, or cells land under the wrong title.
        titleList.add(LgTools.getString("EventDetail_Situation_Time", "时间") + "′")
        titleList.add(LgTools.getString("EventDetail_Situation_Score", "得分"))
        titleList.add(LgTools.getString("EventDetail_Situation_Rebound", "篮板"))
        titleList.add(LgTools.getString("EventDetail_Situation_Attack", "助攻"))
        titleList.add(LgTools.getString("EventDetail_Situation_Shoot", "投篮"))
        titleList.add(LgTools.getString("EventDetail_Situation_ThreePoint", "三分"))
        titleList.add(LgTools.getString("EventDetail_Situation_PenaltyKick", "罚球"))
        titleList.add(LgTools.getString("EventDetail_Situation_Steal", "抢断"))
        titleList.add(LgTools.getString("EventDetail_Situation_BlockShot", "盖帽"))
        titleList.add(LgTools.getString("EventDetail_Situation_Miss", "失误"))
        titleList.add(LgTools.getString("EventDetail_Situation_Fouls", "犯规"))

        var adapter = recyclerView_t.adapter
        if (adapter == null) {
            adapter = TableAdapter_bk(context,titleList.size,1)
            recyclerView_t.adapter = adapter
        }
        (adapter as TableAdapter_bk).setData(titleList)


        val data_Name = ArrayList<String>()
        val data_Content = ArrayList<String>()
        for (bean in datas) {
            // "#F" marks a starting player
            data_Name.add(bean.players_name + if (bean.starter == "是") "#F" else "")
            // Each player adds eleven values, so with 3 players data_Content holds 33 cells and
            // cell 13 belongs to the second player.
            data_Content.add(bean.play_time)
            data_Content.add(bean.score.toString())
            data_Content.add(bean.rebound.toString())
            data_Content.add(bean.assists.toString())
            data_Content.add(bean.goal)
            data_Content.add(bean.three_point)
            data_Content.add(bean.free_throws)
            data_Content.add(bean.steals.toString())
            data_Content.add(bean.blocks.toString())
            data_Content.add(bean.turnovers.toString())
            data_Content.add(bean.fouls.toString())
        }

        adapter = recyclerView_l.adapter
        if (adapter == null) {
            adapter = TableLeftAdapter_bk(context)
            recyclerView_l.adapter = adapter
        }
        (adapter as TableLeftAdapter_bk).setData(data_Name)


        adapter = recyclerView_r.adapter
        if (adapter == null) {
            // Model 2 with the same column count lets the adapter find each cell's player row as
            // position divided by the column count. This matches the row striping of the name
            // list.
            adapter = TableAdapter_bk(context, titleList.size, 2)
            recyclerView_r.adapter = adapter
        }
        (adapter as TableAdapter_bk).setData(data_Content)
    }
}
