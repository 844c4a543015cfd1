/*
 * Shows past matches as table rows and narrows them with three switches. historyItem() or
 * updateData() stores the source data and the row holder, and each setter re-runs rData(). rData()
 * takes the first 5 or 10 matches, drops those that fail the active filters, rebinds the list and
 * passes the same filtered list to GameHistoryHolder.refreshHistory. bindView draws each row:
 * date, league, both teams, a full score with the lower side coloured, a half-time score and three
 * value/icon pairs. Tapping a row posts its bean on the default EventBus.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils2
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem
import com.evratro.garlarel.view.TeamAchView
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import org.greenrobot.eventbus.EventBus
import skin.support.content.res.SkinCompatResources

class GameHistoryListAdapter(context: Context) : BaseRecyclerAdapter<GameDataHistoryBean>(context) {
    /**
     * Source of every row; while it or its list l is null, rData() produces an empty list.
     */
    private var historyItem: GameDataHistoryItem? = null
    /**
     * Only set by updateData() or historyItem(); while null, rData() rebinds rows but skips
     * refreshHistory.
     */
    private var holder: BaseViewHolder? = null

    /**
     * True limits rData() to the first 10 matches, false to the first 5.
     */
    private var nearCbType = false

    /**
     * When true, rData() keeps only matches whose isSe is true.
     */
    private var sameGameCbType = false

    /**
     * When true, rData() keeps only matches whose isShc is true.
     */
    private var sameMainCustTvType = false

    private val table_item_bg1 = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.bg_table_header
    )

    /**
     * Resolved once when the adapter is built and used as the background of every row.
     */
    private val table_item_bg2 = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.table_bg
    )
    private val COLOR_S = TeamAchView.BAR_COLOR.COLOR_S
    private val COLOR_P = TeamAchView.BAR_COLOR.COLOR_P
    private val COLOR_F = TeamAchView.BAR_COLOR.COLOR_F
    private val COLOR_NOR: Int = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.text_title_color
    )
    /**
     * Applied only to the lower of the two full-time scores.
     */
    private val COLOR_SCORE: Int = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.chatball_review
    )
    /**
     * Applied to the home header, the score and the flagTv count; the away header keeps its own
     * colour.
     */
    private val COLOR_TEAM_NAME: Int = SkinCompatResources.getColor(
        BaseManager.getInstance().context,
        R.color.input_edit
    )

    init {
        // Subscribers receive the clicked GameDataHistoryBean itself.
        setOnItemClickListener { _, _, item ->
            EventBus.getDefault().post(item)
        }
    }

    var isMain = false
    var model = 0

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses the same row layout.
        return R.layout.item_gamedata_historyfight_tableheader
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        val historyListBean: GameDataHistoryBean = getData()[position]

        val dateTv : TextView = holder.getView(R.id.dateTv)
        val gameNameTv: TextView = holder.getView(R.id.gameNameTv)
        val teamATHV : TeamHeadView = holder.getView(com.eldebex.R.id.teamATHV)
        val scoreTv : TextView = holder.getView(com.eldebex.R.id.scoreTv)
        val lscoreTv : TextView = holder.getView(R.id.lscoreTv)
        val teamBTHV : TeamHeadView = holder.getView(com.eldebex.R.id.teamBTHV)
        val rqTv : TextView = holder.getView(com.eldebex.R.id.rqTv)
        val rqIv : ImageView = holder.getView(R.id.rqIv)
        val dxTv : TextView = holder.getView(com.eldebex.R.id.dxTv)
        val dxIv : ImageView = holder.getView(R.id.dxIv)
        val flagTv : TextView = holder.getView(R.id.flagTv)
        val flagIv : ImageView = holder.getView(com.eldebex.R.id.flagIv)

        teamATHV.setTextColor(COLOR_TEAM_NAME)
        scoreTv.setTextColor(COLOR_TEAM_NAME)
        flagTv.setTextColor(COLOR_TEAM_NAME)

        dateTv.text = TimeUtils2.getYYYY_MM_DD(historyListBean.td)
        gameNameTv.text = historyListBean.match_name
        teamATHV.setMaxLines(1)
        teamATHV.setName(historyListBean.main_team_name)
        teamATHV.setLogo(historyListBean.main_team_image)
        // Cleared first because the append calls below add to existing text, and recycled rows
        // still hold the previous score.
        scoreTv.text = ""
        // Example: tms 3, tcs 1 gives "3-1" with "1" coloured; 0 and 2 gives "0-2" with "0"
        // coloured; 1 and 1 gives plain "1-1".
        if (historyListBean.tms > historyListBean.tcs) {
            ViewUtil.appendText(scoreTv, historyListBean.tms.toString())
            ViewUtil.appendText(scoreTv, "-")
            ViewUtil.appendSpan(scoreTv, TextSpanCreater.Builder(historyListBean.tcs.toString()).setColor(COLOR_SCORE).build().create())
        } else if (historyListBean.tms < historyListBean.tcs) {
            ViewUtil.appendSpan(scoreTv, TextSpanCreater.Builder(historyListBean.tms.toString()).setColor(COLOR_SCORE).build().create())
            ViewUtil.appendText(scoreTv, "-")
            ViewUtil.appendText(scoreTv, historyListBean.tcs.toString())
        } else {
            scoreTv.text = historyListBean.tms.toString() + "-" + historyListBean.tcs
        }

        // Half-time score such as "(1-0)"; %d needs tmhs and tchs to be integers.
        lscoreTv.text = String.format("(%1\$d-%2\$d)", historyListBean.tmhs, historyListBean.tchs)
        teamBTHV.setMaxLines(1)
        // A null away name becomes an empty string.
        teamBTHV.setName(historyListBean.cust_team_name ?: "")
        teamBTHV.setLogo(historyListBean.cust_team_image)

        rqTv.text = historyListBean.lbs
        dxTv.text = historyListBean.szs
        flagTv.text = historyListBean.cks.toString()

        // Reset to visible first because a recycled row may have been left GONE.
        rqIv.visibility = View.VISIBLE
        // Only lb values 1, 2 and 3 pick an icon; any other value hides it.
        if (historyListBean.lb == 1) {
            rqIv.setImageResource(R.mipmap.icon_dq1)
        } else if (historyListBean.lb == 2) {
            rqIv.setImageResource(R.mipmap.icon_dq4)
        } else if (historyListBean.lb == 3) {
            rqIv.setImageResource(R.mipmap.icon_dq3)
        } else {
            rqIv.visibility = View.GONE
        }

        dxIv.visibility = View.VISIBLE
        // Same scheme as above for sz, with its own icon set.
        if (historyListBean.sz == 1) {
            dxIv.setImageResource(R.mipmap.icon_dq2)
        } else if (historyListBean.sz == 2) {
            dxIv.setImageResource(R.mipmap.icon_dq4)
        } else if (historyListBean.sz == 3) {
            dxIv.setImageResource(R.mipmap.icon_dq5)
        } else {
            dxIv.visibility = View.GONE
        }

        flagIv.visibility = View.VISIBLE
        // ck uses the same three icons as sz.
        if (historyListBean.ck == 1) {
            flagIv.setImageResource(R.mipmap.icon_dq2)
        } else if (historyListBean.ck == 2) {
            flagIv.setImageResource(R.mipmap.icon_dq4)
        } else if (historyListBean.ck == 3) {
            flagIv.setImageResource(R.mipmap.icon_dq5)
        } else {
            flagIv.visibility = View.GONE
        }
        holder.itemView.setBackgroundColor(table_item_bg2)
    }

    /**
     * Each of these three setters changes one filter and immediately re-runs rData().
     */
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

    /**
     * Reads the three switches of the row (same home/away, same league, last 10) and refreshes.
     */
    fun updateData(holder: BaseViewHolder) {
        // Kept so later filter changes can also refresh this holder through rData().
        this.holder = holder
        // The three CheckBox ids must exist in the holder's layout, otherwise findViewById returns
        // null and isChecked throws.
        sameMainCustTvType = holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).isChecked
        sameGameCbType = holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).isChecked
        nearCbType = holder.itemView.findViewById<CheckBox>(R.id.near10Cb).isChecked
        rData()
    }

    /**
     * Working list that rData() clears and refills on every call.
     */
    private val near: MutableList<GameDataHistoryBean> = ArrayList()

    /**
     * Replaces the source and the holder together, then rebuilds the list.
     */
    fun historyItem(historyItem: GameDataHistoryItem?, holder: BaseViewHolder) {
        this.historyItem = historyItem
        this.holder = holder
        rData()
    }

    private var gameHistoryHolder : GameHistoryHolder = GameHistoryHolder()

    fun rData() {
        val size = if (nearCbType) 10 else 5
        this.near.clear()

        LogUtil.d("更新了")
        // Example: 12 matches with nearCbType false keeps the first 5; 3 matches keeps all 3.
        if (historyItem?.l?.size?:0 > size) {
            historyItem?.l?.subList(0, size)?.let { near.addAll(it) }
        } else {
            historyItem?.l?.let { near.addAll(it) }
        }
        // Filters run after the limit, so fewer rows can remain: of 5 taken, 2 with isShc false
        // leave 3.
        if (sameMainCustTvType) {  //主客相同
            val iterator = near.iterator()
            while (iterator.hasNext()){
                if (!iterator.next().isShc)
                iterator.remove()
            }
        }
        // When both switches are on, a match must pass both filters.
        if (sameGameCbType) {  //同联赛
            val iterator = near.iterator()
            while (iterator.hasNext()){
                if (!iterator.next().isSe)
                iterator.remove()
            }
        }
        setData(near as List<GameDataHistoryBean>)
        notifyDataSetChanged()
        // Receives the same filtered list and the 10/5 flag so it matches the rows shown.
        holder?.let { gameHistoryHolder.refreshHistory(curTeamId, near, nearCbType, it) }
    }

    companion object {
        private val TAG: String = GameHistoryListAdapter::class.java.simpleName
    }

    /**
     * Passed to refreshHistory on every rData() call, so it should be set before data arrives.
     */
    var curTeamId: Int? = 0
}
