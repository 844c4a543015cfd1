/*
 * RecyclerView adapter for the list of past matches, where each row shows the date and match name,
 * both teams, the score, and the spread and total results. bindView splits result_score on "-" to
 * get the two scores, then colours team names and scores according to isIs_main_team. The spread
 * and total cells choose their text and colour from a type code, where 1 means success, 3 means
 * failure and anything else is neutral. Clicking a row opens the match detail activity for that
 * row's event_id.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils2
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataHistoryBean_bk
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import com.evratro.mvpbase.view.base.RecyclerViewHolder
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import skin.support.content.res.SkinCompatResources

/**
 * 描　　述：对战历史适配器
 */
class GameHistoryListAdapter_bk(
    context: Context,
    val statisticsTeamId: Int,
) : BaseRecyclerAdapter<GameDataHistoryBean_bk>(context) {

    /**
     * Localized labels, with built-in fallbacks, appended under the spread value for type 1 and
     * type 3.
     */
    val MT_JC_Ying_Addr = LgTools.getString("MT_JC_Ying_Addr", "赢")
    val MT_JC_Shu_Addr = LgTools.getString("MT_JC_Shu_Addr", "输")

    /**
     * Localized labels appended under the total value for type 1 and type 3.
     */
    val MT_JC_Da_Addr = LgTools.getString("MT_JC_Da_Addr", "大")
    val MT_JC_Xiao_Addr = LgTools.getString("MT_JC_Xiao_Addr", "小")

    private val table_item_bg1 =
        SkinCompatResources.getColor(BaseManager.getInstance().context,
            R.color.white)
    /**
     * Background set on every row at the end of bindView; the colour is read from the skin
     * resources once, when the adapter is built.
     */
    private val table_item_bg2 =
        SkinCompatResources.getColor(BaseManager.getInstance().context,
            R.color.table_bg)

    private var isMain: Boolean = false

    private var model = 0

    /**
     * COLOR_S marks a type-1 result or a team that scored more, COLOR_F marks a type-3 result or
     * any other outcome, and COLOR_NOR is the neutral colour.
     */
    private val COLOR_S = Color.parseColor("#25B16B")
    private val COLOR_F =
        SkinCompatResources.getColor(BaseManager.getInstance().context,
            R.color.color_logout)
    private val COLOR_NOR =
        SkinCompatResources.getColor(BaseManager.getInstance().context,
            R.color.input_edit)
    /**
     * Colour for the score of the side opposite the one the isIs_main_team flag points to.
     */
    private val COLOR_SCORE =
        SkinCompatResources.getColor(context, R.color.prop_tag)

    /**
     * The click data is cast straight to the history bean, so each item's data must be that type;
     * "data" is passed through as the third argument to the detail activity.
     */
    init {
        // 点击条目打开比赛详情
        setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(item: View, position: Int, data: Any?) {
                val bean = data as GameDataHistoryBean_bk
                BallGameDetailsActivity_bk.startBallGameDetailsActivity(context,
                    bean.event_id,
                    "data")
            }
        })
    }

    fun setMain(main: Boolean) {
        isMain = main
    }

    fun setModel(model: Int) {
        this.model = model
    }

    override fun bindView(holder: RecyclerViewHolder, position: Int) {
        // The !! means every entry in the list must be non-null.
        val bean = getData()[position]!!
        val itemView = holder.itemView

        val dateAndGameNameTv = itemView.findViewById<TextView>(R.id.dateAndGameNameTv)
        // Date formatted by TimeUtils2, then a newline, then the match name.
        dateAndGameNameTv.text = TimeUtils2.getYYYY_MM_DD(bean.historical_date) +
                "\n" + bean.match_name
        dateAndGameNameTv.setTextColor(SkinCompatResources.getColor(context,
            R.color.chatball_review))

        // 主队
        val teamA = itemView.findViewById<TeamHeadView>(R.id.teamATHV)
        teamA.setName(bean.main_team_name ?: "")
        teamA.setLogo(bean.main_team_images)
        // 客队
        val teamB = itemView.findViewById<TeamHeadView>(R.id.teamBTHV)
        teamB.setName(bean.cust_team_name ?: "")
        teamB.setLogo(bean.cust_team_images)

        // 主队比分
        val scoreA = itemView.findViewById<TextView>(R.id.scoreATv)
        // Cleared first so a recycled view starts empty before the score spans are added; rows
        // without two score parts stay blank.
        scoreA.text = ""
        // 客队比分
        val scoreB = itemView.findViewById<TextView>(R.id.scoreBTv)
        scoreB.text = ""

        val result_score = bean.result_score
        // For example, "98-85" gives ["98", "85"], while a string with no dash gives one element,
        // which skips the score block below; each part must be an integer string because toInt is
        // called on it.
        val list = result_score.split("-")

        // 让分
        val spreadTv = itemView.findViewById<TextView>(R.id.spreadTv)
        // For example, a spread of -5.5 with type 1 shows "-5.5", a newline and the win label in
        // COLOR_S, while type 3 uses the lose label in COLOR_F; a spread of exactly 0 shows "-".
        if (bean.point_spread == 0f) {
            spreadTv.text = "-"
            spreadTv.setTextColor(COLOR_NOR)
        } else if (bean.point_spread_type == 1) {
            spreadTv.text = bean.point_spread.toString() + "\n$MT_JC_Ying_Addr"
            spreadTv.setTextColor(COLOR_S)
        } else if (bean.point_spread_type == 3) {
            spreadTv.text = bean.point_spread.toString() + "\n$MT_JC_Shu_Addr"
            spreadTv.setTextColor(COLOR_F)
        } else {
            spreadTv.text = bean.point_spread.toString()
            spreadTv.setTextColor(COLOR_NOR)
        }

        // 大小
        val countTv = itemView.findViewById<TextView>(R.id.countTv)
        // Same scheme for the total: 0 shows "-", type 1 adds the MT_JC_Da_Addr label in COLOR_S
        // and type 3 adds the MT_JC_Xiao_Addr label in COLOR_F.
        if (bean.total_score == 0f) {
            countTv.text = "-"
            countTv.setTextColor(COLOR_NOR)
        } else if (bean.total_score_type == 1) {
            countTv.text = bean.total_score.toString() + "\n$MT_JC_Da_Addr"
            countTv.setTextColor(COLOR_S)
        } else if (bean.total_score_type == 3) {
            countTv.text = bean.total_score.toString() + "\n$MT_JC_Xiao_Addr"
            countTv.setTextColor(COLOR_F)
        } else {
            countTv.text = bean.total_score.toString()
            countTv.setTextColor(COLOR_NOR)
        }

        // Resets both team colours so a recycled row does not keep the previous row's result.
        teamA.setTextColor(COLOR_NOR)
        teamB.setTextColor(COLOR_NOR)

        if (list.size > 1) {
            // With "98-85", teamA turns COLOR_S; a tie such as "90-90" falls to COLOR_F.
            if (bean.isIs_main_team) {
                if (list[0].toInt() > list[1].toInt()) {
                    teamA.setTextColor(COLOR_S)
                } else {
                    teamA.setTextColor(COLOR_F)
                }
                ViewUtil.appendSpan(scoreA,
                    TextSpanCreater.Builder(list[0])
                        .setColor(COLOR_NOR)
                        .setStyle(Typeface.BOLD)
                        .build().create())
                ViewUtil.appendSpan(scoreB,
                    TextSpanCreater.Builder(list[1])
                        .setColor(COLOR_SCORE)
                        .setStyle(Typeface.BOLD)
                        .build().create())
            } else {
                // Here teamB wins when the second score is higher; its name view is looked up
                // inside teamB by R.id.teamNameATv, and a tie again gives COLOR_F.
                if (list[0].toInt() < list[1].toInt()) {
                    teamB.findViewById<TextView>(R.id.teamNameATv).setTextColor(COLOR_S)
                } else {
                    teamB.findViewById<TextView>(R.id.teamNameATv).setTextColor(COLOR_F)
                }

                ViewUtil.appendSpan(scoreA,
                    TextSpanCreater.Builder(list[0])
                        .setColor(COLOR_SCORE)
                        .setStyle(Typeface.BOLD)
                        .build().create())
                ViewUtil.appendSpan(scoreB,
                    TextSpanCreater.Builder(list[1])
                        .setColor(COLOR_NOR)
                        .setStyle(Typeface.BOLD)
                        .build().create())
            }
        } else {
            teamA.setTextColor(COLOR_NOR)
            teamB.setTextColor(COLOR_NOR)
        }
        itemView.setBackgroundColor(table_item_bg2)
    }

    /**
     * Every view type uses this same row layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gamedata_historyfight_tableheader_bk
    }

    companion object {
        private val TAG: String = GameHistoryListAdapter_bk::class.java.simpleName
    }
}
