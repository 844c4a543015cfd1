/*
 * Renders a basketball game's detail page as a multi-type list with four kinds of rows: score
 * statistics, best players, team statistics and player statistics. Each row entity reports an
 * itemType, the init block maps that type to a layout, and convert casts the entity to its
 * matching bean class and fills the inflated views. Every row first switches a StateView between a
 * localized no-data message and its content, then fills nested RecyclerViews or table views. Those
 * inner adapters are built on the first bind of a holder and reused on later binds. Localized
 * strings and skin colors are read once, when the adapter is constructed.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoPlayerStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoScoreStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoTeamStatisticsItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.bean.GameInfoTheBestItem
import com.evratro.garlarel.uibasketball.gamedetail.competition.view.tableview.MTableView
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter.ScoreTableAdapter
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter.TeamStatisticsAdapter
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter.TheBestAdapter
import com.evratro.garlarel.view.FullyLinearLayoutManager
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.StateView4NoId
import com.evratro.garlarel.view.TeamHeadView
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import skin.support.content.res.SkinCompatResources

/**
 * The list may only hold entities whose itemType is one of the companion constants and whose class
 * is the bean that convert casts that type to; a mismatch fails with a ClassCastException at bind
 * time.
 */
class GameInfoAdapter_bk(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    val arcColorMain = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_logout)
    val arcColorCust = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.nv_text_chose)
    var itemColor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.cir_line)
    /**
     * Used as the color of the bold home and away numbers in the fouls and remaining-pause lines
     * of the score row.
     */
    var color_nor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
    var tc_goal_lose = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.tc_goal_lose)
    /**
     * Converted once from 20 dp. Half of it is the top padding of every no-data message, and the
     * full value is the bottom padding of the player-section messages.
     */
    private val dp20 = Utils.dipToPx(BaseManager.getInstance().context, 20f)
    //暂无比分统计数据
    val EventDetail_LineUp_ScoreStat_NoDataTip: String? = LgTools.getString("EventDetail_LineUp_ScoreStat_NoDataTip", "暂无比分统计数据")
    //本节犯规
    val EventDetail_Situation_SectionFouls: String? = LgTools.getString("EventDetail_Situation_SectionFouls", "本节犯规")
    //剩余暂停
    val EventDetail_Situation_RemainingPause: String? = LgTools.getString("EventDetail_Situation_RemainingPause", "剩余暂停")
    //暂无本场最佳数据
    val EventDetail_LineUp_CurrentBest_NoDataTip: String? = LgTools.getString("EventDetail_LineUp_CurrentBest_NoDataTip", "暂无本场最佳数据")
    //暂无球队统计数据
    val EventDetail_LineUp_TeamStat_NoDataTip: String? = LgTools.getString("EventDetail_LineUp_TeamStat_NoDataTip", "暂无球队统计数据")
    //暂无球员统计数据
    val EventDetail_LineUp_PlayerStat_NoDataTip: String? = LgTools.getString("EventDetail_LineUp_PlayerStat_NoDataTip", "暂无球员统计数据")
    //比分统计
    val EventDetail_Situation_ScoreStat: String? = LgTools.getString("EventDetail_Situation_ScoreStat", "比分统计")
    //本场最佳
    val EventDetail_Situation_CurrentBest: String? = LgTools.getString("EventDetail_Situation_CurrentBest", "本场最佳")
    //球队统计
    val EventDetail_Situation_TeamStat: String? = LgTools.getString("EventDetail_Situation_TeamStat", "球队统计")
    //球员统计
    val EventDetail_Situation_PlayerStat: String? = LgTools.getString("EventDetail_Situation_PlayerStat", "球员统计")
    //球队
    val Favorites_Team: String? = LgTools.getString("Favorites_Team", "球队")
    //分差
    val Bifen_ScoreGap: String? = LgTools.getString("Bifen_ScoreGap", "分差")
    //往右有更多数据统计
    val EventDetail_Situation_ScrollRightMore: String? = LgTools.getString("EventDetail_Situation_ScrollRightMore", "往右有更多数据统计")

    /**
     * Each call ties one type constant to the layout inflated for rows of that type. convert's
     * when branches must use the same constants, or a row's views would not carry the ids it looks
     * up.
     */
    init {

        addItemType(ITEM_SCORE_STATISTICS, R.layout.item_score_statistics_bk)
        addItemType(ITEM_THE_BEST, R.layout.item_the_best_bk)
        addItemType(ITEM_TEAM_STATISTICS, R.layout.item_team_statistics_bk)
        addItemType(ITEM_PLAYER_STATISTICS, R.layout.item_player_statistics_bk)
    }

    /**
     * Called by the base adapter whenever a row is bound. Holders are recycled between rows of the
     * same type, so each branch explicitly sets its StateView to either the error text or the
     * content state rather than relying on the holder's previous state.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            ITEM_SCORE_STATISTICS -> {
                // Holds only while entities of type ITEM_SCORE_STATISTICS are created as
                // GameInfoScoreStatisticsItem.
                val data = item as GameInfoScoreStatisticsItem
                helper.itemView.findViewById<TextView>(R.id.scoreStatisticsTv).text = EventDetail_Situation_ScoreStat
                helper.itemView.findViewById<TextView>(R.id.teamTv).text = Favorites_Team
                helper.itemView.findViewById<TextView>(R.id.scoreDiffTv).text = Bifen_ScoreGap
                // Flattens the three series into one cell list: all home scores first, then all
                // away scores, then all differences. Laid out in a grid whose column count equals
                // the tag count, each series fills one row. For example, five tags and five values
                // per series give 15 cells in three rows of five.
                val scoreList = arrayListOf<String>()
                data.main_score?.forEach {
                    scoreList.add("$it")
                }
                data.away_score?.forEach {
                    scoreList.add("$it")
                }
                data.difference?.forEach {
                    scoreList.add("$it")
                }
                // The row counts as empty only when all three series are null or empty. A row that
                // has tags but no values still shows the no-data message.
                if(scoreList.isEmpty()){
                    //暂无比分统计数据
                    helper.itemView.findViewById<StateView>(R.id.stateView).showErrorText(EventDetail_LineUp_ScoreStat_NoDataTip)
                    helper.itemView.findViewById<StateView>(R.id.stateView).setErrorDrawable(0)
                    helper.itemView.findViewById<StateView>(R.id.stateView).setErrorTvMarginBottom(0)
                    helper.itemView.findViewById<StateView>(R.id.stateView).setErrorTvTextSize(12f)
                    helper.itemView.findViewById<StateView>(R.id.stateView).setErrorTvDrawablePadding(8)
                    // Padding is applied on every bind, so a recycled holder gets the same
                    // spacing. The top edge gets dp20 / 2; the bottom edge is 0 here, unlike in
                    // the player section.
                    helper.itemView.findViewById<StateView>(R.id.stateView).setPadding(0, dp20 / 2, 0, 0)
                }else{
                    helper.itemView.findViewById<StateView>(R.id.stateView).showContentNoAnim()
                    val logoA = helper.getView<RoundedImageView>(R.id.team_logo_A_riv)
                    val logoB = helper.getView<RoundedImageView>(R.id.team_logo_B_riv)
                    val secTv = helper.getView<TextView>(R.id.sectionFoulTv)
                    val pauTv = helper.getView<TextView>(R.id.RemainingPauseTv)
                    // column count: number of tags, or 5 when there are none
                    var scoreStandardTag = 5
                    // Both grids below use the same column count, so header cells and value cells
                    // line up column by column.
                    data.tag?.let {
                        if(it.isNotEmpty()){
                            scoreStandardTag = it.size
                        }
                    }
                    // Builds the grid and its adapter only on the first bind of this holder. A
                    // reused holder keeps its adapter, but the span count is reset because another
                    // game may have a different number of tags. The two ScoreTableAdapter
                    // instances differ only in their last constructor argument, 1 here and 2 for
                    // the value grid.
                    if(helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_t).adapter == null){
                        val manager_t = GridLayoutManager(context, scoreStandardTag)
                        val adapter_t = ScoreTableAdapter(context, scoreStandardTag, 1)
                        helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_t).layoutManager = manager_t
                        helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_t).adapter = adapter_t
                    }else{
                        (helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_t).layoutManager as GridLayoutManager).spanCount = scoreStandardTag
                    }
                    (helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_t).adapter as ScoreTableAdapter).setData(data.tag)
                    // Same lazy setup for the value grid. Its data is the flattened scoreList
                    // rather than the tags.
                    if(helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_r).adapter == null){
                        val manager_r = GridLayoutManager(context, scoreStandardTag)
                        val adapter_r = ScoreTableAdapter(context, scoreStandardTag, 2)
                        helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_r).layoutManager = manager_r
                        helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_r).adapter = adapter_r
                    }else{
                        (helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_r).layoutManager as GridLayoutManager).spanCount = scoreStandardTag
                    }
                    (helper.itemView.findViewById<RecyclerView>(R.id.scoreStatisticsRv_r).adapter as ScoreTableAdapter).setData(scoreList)

                    // Both logo pairs get the same team images: team_logo_A/team_logo_B and
                    // team_logo_A_riv/team_logo_B_riv, each with the same default mipmap resource.
                    ImageLoaderHelper.loadImageByGlide(helper.itemView.findViewById<RoundedImageView>(R.id.team_logo_A),
                            data.main_team_images, R.mipmap.icon_defual_news, null)
                    ImageLoaderHelper.loadImageByGlide(helper.itemView.findViewById<RoundedImageView>(R.id.team_logo_B),
                            data.cust_team_images, R.mipmap.icon_defual_news, null)
                    ImageLoaderHelper.loadImageByGlide(logoA, data.main_team_images,
                            R.mipmap.icon_defual_news, null)
                    ImageLoaderHelper.loadImageByGlide(logoB, data.cust_team_images, R.mipmap.icon_defual_news, null)
                    // The text is cleared first because the following calls append to it. Without
                    // this, a rebind would add onto the previous game's line.
                    secTv.text = ""
                    ViewUtil.appendSpan(secTv, TextSpanCreater.Builder(data.main_foul.toString()).setTextSize(14).setStyle(Typeface.BOLD).setColor(color_nor).build().create())
                    ViewUtil.appendText(secTv, String.format("　%s　", EventDetail_Situation_SectionFouls))
                    ViewUtil.appendSpan(secTv, TextSpanCreater.Builder(data.away_foul.toString()).setTextSize(14).setStyle(Typeface.BOLD).setColor(color_nor).build().create())
                    pauTv.text = ""
                    // Same three-part layout for the remaining-pause counts, taken from main_stop
                    // and away_stop.
                    ViewUtil.appendSpan(pauTv, TextSpanCreater.Builder(data.main_stop.toString()).setTextSize(14).setStyle(Typeface.BOLD).setColor(color_nor).build().create())
                    ViewUtil.appendText(pauTv, String.format("　%s　", EventDetail_Situation_RemainingPause))
                    ViewUtil.appendSpan(pauTv, TextSpanCreater.Builder(data.away_stop.toString()).setTextSize(14).setStyle(Typeface.BOLD).setColor(color_nor).build().create())
                }
            }
            ITEM_THE_BEST -> {
                val data = item as GameInfoTheBestItem
                helper.itemView.findViewById<TextView>(R.id.theBestTv).text = EventDetail_Situation_CurrentBest
                // A null list and an empty list are treated alike and show the current-best
                // no-data text.
                if(data.list.isNullOrEmpty()){
                    //暂无本场最佳数据
                    helper.getView<StateView>(R.id.stateView).showErrorText(EventDetail_LineUp_CurrentBest_NoDataTip)
                    helper.getView<StateView>(R.id.stateView).setErrorDrawable(0)
                    helper.getView<StateView>(R.id.stateView).setErrorTvMarginBottom(0)
                    helper.getView<StateView>(R.id.stateView).setErrorTvTextSize(12f)
                    helper.getView<StateView>(R.id.stateView).setErrorTvDrawablePadding(8)
                    helper.getView<StateView>(R.id.stateView).setPadding(0, dp20 / 2, 0, 0)
                }else{
                    helper.getView<StateView>(R.id.stateView).showContentNoAnim()
                    val atThv = helper.getView<TeamHeadView>(R.id.teamATHV)
                    val btThv = helper.getView<TeamHeadView>(R.id.teamBTHV)
                    // Only this section limits the team names to one line. The other sections
                    // leave the TeamHeadView's own line setting untouched.
                    atThv.setMaxLines(1)
                    btThv.setMaxLines(1)
                    // Names and logos are set only when non-null. A null value therefore leaves
                    // whatever a recycled holder showed for an earlier game.
                    data.main_team_name?.let {
                        atThv.setName(it)
                    }
                    data.main_team_images?.let{
                        atThv.setLogo(it)
                    }
                    data.cust_team_name?.let {
                        btThv.setName(it)
                    }
                    data.cust_team_images?.let{
                        btThv.setLogo(it)
                    }
                    // The inner list and its TheBestAdapter are created once per holder, with a
                    // vertical FullyLinearLayoutManager. Later binds only replace the data on the
                    // next line.
                    if(helper.itemView.findViewById<RecyclerView>(R.id.bestRv).adapter==null){
                        val manager = FullyLinearLayoutManager(helper.itemView.findViewById<RecyclerView>(R.id.bestRv).context)
                        manager.orientation = LinearLayoutManager.VERTICAL
                        helper.itemView.findViewById<RecyclerView>(R.id.bestRv).layoutManager = manager
                        val adapter = TheBestAdapter(helper.itemView.findViewById<RecyclerView>(R.id.bestRv).context)
                        helper.itemView.findViewById<RecyclerView>(R.id.bestRv).adapter = adapter
                    }
                    (helper.itemView.findViewById<RecyclerView>(R.id.bestRv).adapter as TheBestAdapter).setData(data.list)
                }
            }
            ITEM_TEAM_STATISTICS -> {
                val data = item as GameInfoTeamStatisticsItem
                helper.itemView.findViewById<TextView>(R.id.teamStatisticsTv).text = EventDetail_Situation_TeamStat
                // Mirrors the best-players row: same no-data handling, same null-skipping team
                // headers and the same lazily built vertical list. The differences are
                // TeamStatisticsAdapter and no one-line limit on names.
                if(data.list.isNullOrEmpty()){
                    //暂无球队统计数据
                    helper.getView<StateView>(R.id.stateView).showErrorText(EventDetail_LineUp_TeamStat_NoDataTip)
                    helper.getView<StateView>(R.id.stateView).setErrorDrawable(0)
                    helper.getView<StateView>(R.id.stateView).setErrorTvMarginBottom(0)
                    helper.getView<StateView>(R.id.stateView).setErrorTvTextSize(12f)
                    helper.getView<StateView>(R.id.stateView).setErrorTvDrawablePadding(8)
                    helper.getView<StateView>(R.id.stateView).setPadding(0, dp20 / 2, 0, 0)
                }else{
                    helper.getView<StateView>(R.id.stateView).showContentNoAnim()
                    val atThv = helper.getView<TeamHeadView>(R.id.teamATHV)
                    val btThv = helper.getView<TeamHeadView>(R.id.teamBTHV)
                    data.main_team_name?.let {
                        atThv.setName(it)
                    }
                    data.main_team_images?.let{
                        atThv.setLogo(it)
                    }
                    data.cust_team_name?.let {
                        btThv.setName(it)
                    }
                    data.cust_team_images?.let{
                        btThv.setLogo(it)
                    }
                    // Created only on this holder's first bind. Every bind, including the first,
                    // then pushes the current list through setData.
                    if(helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).adapter==null){
                        val manager = FullyLinearLayoutManager(helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).context)
                        manager.orientation = LinearLayoutManager.VERTICAL
                        helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).layoutManager = manager
                        val adapter = TeamStatisticsAdapter(helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).context)
                        helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).adapter = adapter
                    }
                    (helper.itemView.findViewById<RecyclerView>(R.id.teamStatisticsRv).adapter as TeamStatisticsAdapter).setData(data.list)
                }
            }
            ITEM_PLAYER_STATISTICS -> {
                val data = item as GameInfoPlayerStatisticsItem
                val errTip = helper.getView<StateView>(R.id.stateView)
                helper.itemView.findViewById<TextView>(R.id.playerStatisticsTv).text = EventDetail_Situation_PlayerStat
                helper.itemView.findViewById<TextView>(R.id.noticeTv).text = EventDetail_Situation_ScrollRightMore
                // The section-wide message appears only when both teams' lists are empty. If
                // either team has players, each side gets its own StateView4NoId, so one team's
                // table can show while the other shows the no-data text.
                if(data.main_list.isNullOrEmpty()&&data.away_list.isNullOrEmpty()){
                    //暂无球员统计数据
                    errTip.showErrorText(EventDetail_LineUp_PlayerStat_NoDataTip)
                    errTip.setErrorDrawable(0)
                    errTip.setErrorTvMarginBottom(0)
                    errTip.setErrorTvTextSize(12f)
                    errTip.setErrorTvDrawablePadding(8)
                    // Unlike the other sections, the player messages also get the full dp20 as
                    // bottom padding.
                    errTip.setPadding(0, dp20 / 2, 0, dp20)
                }else{
                    errTip.showContentNoAnim()
                    val stateViewA = helper.getView<StateView4NoId>(R.id.stateViewA)
                    val stateViewB = helper.getView<StateView4NoId>(R.id.stateViewB)
                    // If the home list is empty, the home header and table are not touched and
                    // keep whatever a recycled holder last showed behind the message.
                    if(data.main_list.isNullOrEmpty()){
                        stateViewA.showErrorText(EventDetail_LineUp_PlayerStat_NoDataTip)
                        stateViewA.setErrorDrawable(0)
                        stateViewA.setErrorTvMarginBottom(0)
                        stateViewA.setErrorTvTextSize(12f)
                        stateViewA.setErrorTvDrawablePadding(8)
                        stateViewA.setPadding(0, dp20 / 2, 0, dp20)
                    }else {
                        stateViewA.showContentNoAnim()
                        data.main_team_name?.let {
                            helper.getView<TeamHeadView>(R.id.teamATHV).setName(it)
                        }
                        data.main_team_images?.let {
                            helper.getView<TeamHeadView>(R.id.teamATHV).setLogo(it)
                        }
                        // The non-null assertion relies on the isNullOrEmpty check above having
                        // ruled out null for main_list.
                        helper.itemView.findViewById<MTableView>(R.id.teamAtable).setData(data.main_list!!)
                    }
                    if(data.away_list.isNullOrEmpty()){
                        stateViewB.showErrorText(EventDetail_LineUp_PlayerStat_NoDataTip)
                        stateViewB.setErrorDrawable(0)
                        stateViewB.setErrorTvMarginBottom(0)
                        stateViewB.setErrorTvTextSize(12f)
                        stateViewB.setErrorTvDrawablePadding(8)
                        stateViewB.setPadding(0, dp20 / 2, 0, dp20)
                    }else{
                        stateViewB.showContentNoAnim()
                        data.cust_team_name?.let {
                            helper.getView<TeamHeadView>(R.id.teamBTHV).setName(it)
                        }
                        data.cust_team_images?.let {
                            helper.getView<TeamHeadView>(R.id.teamBTHV).setLogo(it)
                        }
                        // The away side reaches the same result through let instead of an
                        // assertion; the enclosing check already ensures away_list is non-empty
                        // here.
                        data.away_list?.let {
                            helper.itemView.findViewById<MTableView>(R.id.teamBtable).setData(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Item type keys returned by the row entities. They must stay distinct and match both the
     * addItemType registrations and the branches of convert.
     */
    companion object {
        const val ITEM_SCORE_STATISTICS = 1// 比分统计
        const val ITEM_THE_BEST = 2// 本场最佳
        const val ITEM_TEAM_STATISTICS = 3// 球队统计
        const val ITEM_PLAYER_STATISTICS = 4// 球员统计
    }

}
