/*
 * Binds the sections of a basketball game's data page (support rate with a forecast button,
 * head-to-head history, recent results and future fixtures), choosing the layout and bind method
 * by itemType. History and recent items carry their own filter state: all competitions or not, all
 * venues or not, the last N games, and a label. Tapping a filter label opens a reused
 * HistoryFightDialog_bk. Its listener writes the choices back into that item and rebinds, so the
 * next convert applies them. Each inner list is a full-height RecyclerView built once per holder
 * and refilled on every bind. setParentRl and setBottomH supply the layout and margin for the
 * forecast dialog.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.modulelanguage.impl.LgTools
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.evratro.garlarel.R
import com.evratro.garlarel.uibasketball.gamedetail.forecast.ForecastDialogView_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.HistoryFightDialog_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureItem_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataHistoryBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataHistoryItem_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRateSupportItem
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRecentBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRecentItem_bk
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.view.FanSupportRateBar
import com.evratro.garlarel.view.FullyLinearLayoutManager
import com.evratro.garlarel.view.StateView
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.mvpbase.dialog.ConfirmDialog
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * 篮球 数据 列表：支持率(1)、历史交锋(2)、近期战绩(3)、未来赛程(4)，按 itemType 取布局。
 */
class GameDataAdapter_bk(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Item types, each registered to a layout in init. The when in convert has no else branch, so
     * an entity returning any other itemType is not bound.
     */
    companion object {
        const val ITEM_SUPPORT_RATE = 1
        const val ITEM_HISTORY = 2
        const val ITEM_RECENT = 3
        const val ITEM_FUTURE = 4
    }

    /**
     * Labels, each looked up once, when the adapter is created, by its key together with the
     * Chinese text passed with it.
     */
    val EventDetail_Data_SupportRate = LgTools.getString("EventDetail_Data_SupportRate", "支持率")
    val EventDetail_Forecast_SPFGuess = LgTools.getString("EventDetail_Forecast_SPFGuess", "胜负竞猜")
    val EventDetail_Forecast_Done = LgTools.getString("EventDetail_Forecast_Done", "已预测")
    val EventDetail_Forecast_NoTimes = LgTools.getString("EventDetail_Forecast_NoTimes", "今日预测次数已用完")
    val MT_WXTips = LgTools.getString("MT_WXTips", "温馨提示")
    val EventDetail_BaseData_History = LgTools.getString("EventDetail_BaseData_History", "历史交锋")
    val EventDetail_BaseData_Standings = LgTools.getString("EventDetail_BaseData_Standings", "近期战绩")
    val EventDetail_BaseData_Future = LgTools.getString("EventDetail_BaseData_Future", "未来赛程")
    val EventDetail_BaseData_Filter = LgTools.getString("EventDetail_BaseData_Filter", "筛选")
    /**
     * convertHistory replaces [n] with the games shown, [w] with wins and [l] with losses. With
     * the text above, 5 games with 3 wins and 2 losses gives "5场 3胜 2负".
     */
    val EventDetail_BaseData_HistoryResult = LgTools.getString("EventDetail_BaseData_HistoryResult", "[n]场 [w]胜 [l]负")

    /**
     * Bottom margin the forecast dialog is shown with, kept in step with the fragment's scroll.
     */
    private var bottomH = 0

    /**
     * The fragment's root; the forecast dialog is added into it.
     */
    private var parentRl: RelativeLayout? = null

    /**
     * Created on the first tap of a filter label and reused afterwards. The listener, item and
     * last state are set again on every open.
     */
    private var historyDialog: HistoryFightDialog_bk? = null
    private var recentDialog: HistoryFightDialog_bk? = null

    /**
     * convert casts each entity to a class chosen by itemType, so an entity reporting one of these
     * types must be the matching item class.
     */
    init {
        addItemType(ITEM_SUPPORT_RATE, R.layout.item_gamedata_support_bk)
        addItemType(ITEM_HISTORY, R.layout.item_gamedata_history_bk)
        addItemType(ITEM_RECENT, R.layout.item_gamedata_recent_bk)
        addItemType(ITEM_FUTURE, R.layout.item_gamedata_future_bk)
    }

    /**
     * Read only when a forecast dialog is opened, so a dialog already on screen keeps the margin
     * it opened with.
     */
    fun setBottomH(bottomH: Int) {
        this.bottomH = bottomH
    }

    fun setParentRl(parentRl: RelativeLayout?) {
        this.parentRl = parentRl
    }

    /**
     * A mismatch between itemType and the entity's class throws ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            ITEM_SUPPORT_RATE -> convertSupport(helper, item as GameDataRateSupportItem)
            ITEM_HISTORY -> convertHistory(helper, item as GameDataHistoryItem_bk)
            ITEM_RECENT -> convertRecent(helper, item as GameDataRecentItem_bk)
            ITEM_FUTURE -> convertFuture(helper, item as GameDataFutureItem_bk)
        }
    }

    /**
     * The percentages come from the ratios and the bar from the raw counts. Null values count as
     * 0, so the text and the bar are worked out separately.
     */
    private fun convertSupport(helper: BaseViewHolder, data: GameDataRateSupportItem) {
        helper.getView<TextView>(R.id.supportTitleTv).text = EventDetail_Data_SupportRate
        ImageLoaderHelper.loadImageByGlide(helper.getView<RoundedImageView>(R.id.mainLogoIv),
            data.main_team_images, R.mipmap.icon_defual_ballteam, null)
        ImageLoaderHelper.loadImageByGlide(helper.getView<RoundedImageView>(R.id.custLogoIv),
            data.cust_team_images, R.mipmap.icon_defual_ballteam, null)
        val mainNum = data.main_num ?: 0
        val custNum = data.away_num ?: 0
        // Truncated, not rounded: a ratio of 0.467 gives 46.7, shown as "46%".
        helper.getView<TextView>(R.id.mainRateTv).text = "${((data.main_ratio ?: 0f) * 100).toInt()}%"
        helper.getView<TextView>(R.id.custRateTv).text = "${((data.cust_ratio ?: 0f) * 100).toInt()}%"
        helper.getView<FanSupportRateBar>(R.id.supportBar).setProportions(mainNum, custNum)

        // The forecast button shows only when the game can still be forecast.
        val forecast = data.forecast
        val forecastTv = helper.getView<TextView>(R.id.forecastTv)
        // Returning here leaves the button hidden. Any listener left from an earlier bind of this
        // holder then sits on a view that can't be tapped.
        if (forecast == null || !forecast.can_forecast) {
            forecastTv.visibility = View.GONE
            return
        }
        forecastTv.visibility = View.VISIBLE
        forecastTv.text = if (forecast.is_forecast) EventDetail_Forecast_Done else EventDetail_Forecast_SPFGuess
        // The lambda captures this bind's forecast object, so a tap acts on the state the row was
        // last bound with until the list is rebound.
        forecastTv.setOnClickListener {
            // The cast assumes the row is inflated with a FragmentActivity context.
            val activity = it.context as FragmentActivity
            if (forecast.is_forecast) {
                return@setOnClickListener
            }
            // Any count of 0 or less, including a negative one, takes this branch.
            if (forecast.forecast_num_surplus <= 0) {
                // No forecasts left today: a notice that only closes.
                ConfirmDialog(activity, 1).setBigTitle(MT_WXTips).setmTitle(EventDetail_Forecast_NoTimes)
                    .setConfirmListener(ConfirmDismissListener).setCancelButtonHide().show()
                return@setOnClickListener
            }
            // Null team ids become 0. The dialog is shown inside parentRl with the current
            // bottomH.
            ForecastDialogView_bk.Builder(activity).setTag(1)
                .setEvent_id(forecast.event_id)
                .setTotal_2(forecast.forecast_num)
                .setFrequency_2(forecast.forecast_num_surplus)
                .mainTeamId(forecast.main_team_id ?: 0)
                .custTeamId(forecast.cust_team_id ?: 0)
                .mainTeamImages(forecast.main_team_images)
                .custTeamImages(forecast.cust_team_images)
                .setListener(ForecastRefreshListener())
                .build()
                .show(activity, parentRl, bottomH)
        }
    }

    /**
     * Filters the item's full list by the two flags, keeps at most the last-N count, totals wins
     * and losses, and fills the inner list.
     */
    private fun convertHistory(helper: BaseViewHolder, data: GameDataHistoryItem_bk) {
        helper.getView<TextView>(R.id.historyTitleTv).text = EventDetail_BaseData_History
        val filterTv = helper.getView<TextView>(R.id.historyFilterTv)
        filterTv.text = data.filterText ?: EventDetail_BaseData_Filter
        filterTv.tag = data
        filterTv.setOnClickListener(clickListener)

        // Filters the full list on every bind, so a changed filter always starts from all games.
        val list = ArrayList<GameDataHistoryBean_bk>()
        for (bean in data.list ?: emptyList<GameDataHistoryBean_bk>()) {
            // A true flag keeps every game; false keeps only games with the matching flag. With
            // both flags false, a game must pass both tests.
            if (!data.isCheckGameAll && !bean.isSame_event) continue
            if (!data.isCheckPlaceAll && !bean.isSame_home_court) continue
            list.add(bean)
        }
        // For 10 games, a count of 5 keeps the first 5, while 0 or 12 keeps all 10. subList is a
        // view of list, which is why a copy is made before setData.
        val shown = if (data.checkNearNum in 1 until list.size) list.subList(0, data.checkNearNum) else list

        var win = 0
        var lose = 0
        for (bean in shown) {
            // Scores are read as "main-cust". A game with a missing or unparsable score still
            // counts in [n] but in neither [w] nor [l], so [n] can be larger than [w]+[l].
            val scores = bean.result_score?.split("-")
            if (scores == null || scores.size != 2) continue
            val main = scores[0].trim().toIntOrNull() ?: continue
            val cust = scores[1].trim().toIntOrNull() ?: continue
            // Counted from the side of the team the list is about.
            val teamWon = if (bean.main_team_id == data.team_id) main > cust else cust > main
            if (teamWon) win++ else lose++
        }
        helper.getView<TextView>(R.id.historyResultTv).text = EventDetail_BaseData_HistoryResult
            .replace("[n]", shown.size.toString()).replace("[w]", win.toString()).replace("[l]", lose.toString())

        val stateView = helper.getView<StateView>(R.id.stateView)
        // An empty result after filtering shows the no-data state instead of the list.
        if (shown.isEmpty()) {
            stateView.showNoData()
        } else {
            stateView.showContentNoAnim()
        }
        val rv = helper.getView<RecyclerView>(R.id.historyRv)
        // The inner adapter is made on the first bind of this holder, so the team_id it receives
        // is the one from that bind.
        if (rv.adapter == null) {
            val manager = FullyLinearLayoutManager(rv.context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = manager
            rv.adapter = GameHistoryListAdapter_bk(rv.context, data.team_id)
        }
        (rv.adapter as GameHistoryListAdapter_bk).setData(ArrayList(shown))
    }

    /**
     * Binds both teams' recent results. Each list is filtered the way convertHistory does it,
     * without the win and loss totals.
     */
    private fun convertRecent(helper: BaseViewHolder, data: GameDataRecentItem_bk) {
        helper.getView<TextView>(R.id.recentTitleTv).text = EventDetail_BaseData_Standings
        val filterTv = helper.getView<TextView>(R.id.recentFilterTv)
        filterTv.text = data.filterText ?: EventDetail_BaseData_Filter
        filterTv.tag = data
        filterTv.setOnClickListener(clickListener)

        val rv = helper.getView<RecyclerView>(R.id.recentListRv)
        if (rv.adapter == null) {
            val manager = FullyLinearLayoutManager(rv.context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = manager
            val adapter = GameDataRecentListAdapter_bk(rv.context)
            adapter.setModel(1)
            rv.adapter = adapter
        }
        // If either team is missing, the inner list is emptied and nothing is filtered.
        if (data.main == null || data.cust == null) {
            (rv.adapter as GameDataRecentListAdapter_bk).setData(ArrayList<GameDataRecentBean_bk>())
            return
        }
        // The Gson round trip gives copies of both team beans, so filtering the copies' lists
        // leaves the item's full lists for the next filter change.
        val gson = Gson()
        val recentList: List<GameDataRecentBean_bk> = gson.fromJson(
            gson.toJson(listOf(data.main, data.cust)), RecentBeanListType().type)
        // Each copied team bean gets its own filtered list, and the last-N cut applies per team.
        // For example, teams with 10 and 8 games and a count of 9 keep 9 and 8.
        for (bean in recentList) {
            val l = ArrayList<GameDataHistoryBean_bk>()
            for (history in bean.list ?: emptyList<GameDataHistoryBean_bk>()) {
                if (!data.isCheckGameAll && !history.isSame_event) continue
                if (!data.isCheckPlaceAll && !history.isSame_home_court) continue
                l.add(history)
            }
            // subList is copied because bean.list keeps the result after this bind.
            bean.list = if (data.checkNearNum in 1 until l.size) ArrayList(l.subList(0, data.checkNearNum)) else l
        }
        (rv.adapter as GameDataRecentListAdapter_bk).setData(recentList)
    }

    /**
     * Shows both teams' upcoming games. Unlike recent results, the beans are passed as they are,
     * with no copy and no filter.
     */
    private fun convertFuture(helper: BaseViewHolder, data: GameDataFutureItem_bk) {
        helper.getView<TextView>(R.id.futureTitleTv).text = EventDetail_BaseData_Future
        val rv = helper.getView<RecyclerView>(R.id.futureListRv)
        if (rv.adapter == null) {
            val manager = FullyLinearLayoutManager(rv.context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = manager
            rv.adapter = GameDataFutureListAdapter_bk(rv.context)
        }
        val futureList = ArrayList<GameDataFutureBean_bk>()
        // The list is filled only when both teams are present; otherwise the inner list is
        // emptied.
        if (data.main != null && data.cust != null) {
            futureList.add(data.main)
            futureList.add(data.cust)
        }
        (rv.adapter as GameDataFutureListAdapter_bk).setData(futureList)
    }

    /**
     * Opens the filter dialog for the history or recent section whose filter text was tapped. The
     * item comes from the view's tag; the context must be a FragmentActivity.
     */
    private val clickListener = View.OnClickListener { v ->
        val activity = v.context as FragmentActivity
        // One listener serves both filter labels. The view id picks the dialog, and the tag holds
        // the item this label was last bound with.
        if (v.id == R.id.historyFilterTv) {
            val historyItem = v.tag as GameDataHistoryItem_bk
            if (historyDialog == null) {
                historyDialog = HistoryFightDialog_bk(HistoryFightDialog_bk.TYPE_DIALOG.TYPE_HISTORY)
            }
            historyDialog?.setFilterCheckListener(filterCheckListener)
            historyDialog?.setData(historyItem)
            // Restores the dialog's label and last-N choice from the item, so it opens showing the
            // filter currently applied.
            historyDialog?.setLastStatu(historyItem.filterText, historyItem.checkNearNum)
            // Each dialog is shown under its own fragment tag in the activity's fragment manager.
            historyDialog?.show(activity.supportFragmentManager, "HistoryFight")
        } else if (v.id == R.id.recentFilterTv) {
            val recentItem = v.tag as GameDataRecentItem_bk
            if (recentDialog == null) {
                recentDialog = HistoryFightDialog_bk(HistoryFightDialog_bk.TYPE_DIALOG.TYPE_RECENT)
            }
            recentDialog?.setFilterCheckListener(filterCheckListener)
            recentDialog?.setData(recentItem)
            recentDialog?.setLastStatu(recentItem.filterText, recentItem.checkNearNum)
            recentDialog?.show(activity.supportFragmentManager, "RecentScore")
        }
    }

    /**
     * Writes the dialog's choices back into the item it was opened for and rebinds the list, so
     * convert applies the new filter.
     */
    private val filterCheckListener = HistoryFightDialog_bk.FilterCheckListener { dialogFragment: BaseDialogFragment, type: HistoryFightDialog_bk.TYPE_DIALOG ->
        val fightDialog = dialogFragment as HistoryFightDialog_bk
        // dialogFragment.data is the item handed over by setData when the dialog opened, so the
        // changes go to the item whose label was tapped.
        when (type) {
            HistoryFightDialog_bk.TYPE_DIALOG.TYPE_HISTORY -> {
                val hisItem = dialogFragment.data as GameDataHistoryItem_bk
                hisItem.isCheckGameAll = fightDialog.isCheckGameAll
                hisItem.isCheckPlaceAll = fightDialog.isCheckPlaceAll
                hisItem.checkNearNum = fightDialog.nearCheckNum
                hisItem.filterText = fightDialog.filterText
            }
            HistoryFightDialog_bk.TYPE_DIALOG.TYPE_RECENT -> {
                val recentItem = dialogFragment.data as GameDataRecentItem_bk
                recentItem.isCheckGameAll = fightDialog.isCheckGameAll
                recentItem.isCheckPlaceAll = fightDialog.isCheckPlaceAll
                recentItem.checkNearNum = fightDialog.nearCheckNum
                recentItem.filterText = fightDialog.filterText
            }
        }
        // Rebinds every row, the support row included, so convertHistory or convertRecent filters
        // again from the item's full data.
        notifyDataSetChanged()
    }
}
