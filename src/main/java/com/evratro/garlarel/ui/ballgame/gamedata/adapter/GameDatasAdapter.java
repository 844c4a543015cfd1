/*
 * Binds a list of match-data sections: rank, head-to-head history, recent form, future schedule,
 * strength analysis and same-opponent records, each with the layout registered for its item type
 * in the constructor. convert casts the entity by its type and skips it when the needed sub-beans
 * are null. It then fills nested RecyclerViews, a tabbed ViewPager or custom chart views from the
 * bean, applying the filter and fold settings stored on that bean. Filter labels carry their item
 * as a view tag, and clickListener opens a reused HistoryFightDialog for it. filterCheckListener
 * writes the chosen filters back into the item and calls notifyDataSetChanged, so convert runs
 * again and reapplies them. setFragmentManager must be called before the recent section can bind.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.ballgame.Config;
import com.evratro.garlarel.ui.ballgame.gamedata.RecentAchFragment;
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.history.GameHistoryListAdapter;
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.recent.GameDataRecentListAdapter;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.BaseDataStatisticsBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.ChartBarBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataOpponentItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentItem;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.RadarMapData;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.ProportionBar;
import com.evratro.garlarel.view.RadarMapView;
import com.evratro.garlarel.view.ScoreCompareView;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.TeamAchView;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.MathUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * The adapter keeps no per-position state of its own: filter choices and the fold state live on
 * the item beans. That is why every redraw here goes through notifyDataSetChanged and a fresh
 * convert rather than through fields on this class.
 */
public class GameDatasAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each value must be registered with addItemType in the constructor and handled by a case in
     * convert. A registered type with no case would be inflated but left unfilled.
     */
    public final static int ITEM_RANK = 1;
    public final static int ITEM_HISTORY = 2;
    public final static int ITEM_RECENT = 3;
    public final static int ITEM_GAME_FUTURE = 4;
    public final static int ITEM_STRENGTH_ANALYSIS = 5;
    public final static int ITEM_SAME_OPPONENT = 6;

    /**
     * Used only by the recent section to host its tab fragments. While it is null, that section's
     * convert returns before touching any view.
     */
    FragmentManager fragmentManager;

    /**
     * Pixel size for 12sp text, computed once from the context held by BaseManager and passed as
     * the last argument to RadarMapData.
     */
    private final float textSize12 = DisplayUtil.sptopx(BaseManager.getInstance().getContext(),12);
    /**
     * One dp in pixels. The empty-history StateView uses 10*dp1 as its top and bottom padding.
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(),1);
    /**
     * Shown by the history StateView when no match survives the filters.
     */
    private final String NO_DATA = LgTools.getString("MT_NoData","暂无数据~");
    /**
     * Six radar axis labels taken from Config.TEAM_LEVEL. RadarMapData gets titles.length as its
     * axis count together with these labels, so their order has to line up with the six values
     * built into doubleA and doubleB in the strength case.
     */
    private String[] titles= new String[]{
            Config.TEAM_LEVEL.INSTANCE.getFS(), Config.TEAM_LEVEL.INSTANCE.getZS(), Config.TEAM_LEVEL.INSTANCE.getZT(), Config.TEAM_LEVEL.INSTANCE.getSSBX(), Config.TEAM_LEVEL.INSTANCE.getJF(),Config.TEAM_LEVEL.INSTANCE.getJG(),};

    /**
     * Three-colour palette shared by the history summary, the six-game and battle texts, the
     * same-opponent bars and the same-opponent counts, so these sections colour their three counts
     * the same way.
     */
    private final int COLOR_S = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S();
    private final int COLOR_P = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_P();
    private final int COLOR_F = TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_F();
    /**
     * Colours for the two teams in the strength section: the radar lines, the score text and the
     * proportion bar all use team A for main and team B for cust.
     */
    private final int COLOR_TEAM_A = Color.parseColor("#159F48");
    private final int COLOR_TEAM_B = Color.parseColor("#F84444");

    private String scoreLabel = LgTools.getString("EventDetail_BaseData_Radar_PF", "评分");

    private String recentSixLabel = LgTools.getString("EventDetail_BaseData_Radar_J6C", "近六场");
    private String battleLabel = LgTools.getString("EventDetail_BaseData_Radar_DZ", "对  战");
    /**
     * These templates contain an [n] placeholder, which convert replaces with the formatted
     * per-game value in the attack and defense rows.
     */
    private String goalsScoredTemplate = LgTools.getString("EventDetail_BaseData_Radar_JJQS", "均进[n]球");
    private String goalsLostTemplate = LgTools.getString("EventDetail_BaseData_Radar_JSQS", "均失[n]球");
    private String winRateLabel = LgTools.getString("EventDetail_BaseData_Radar_SL", "胜  率");
    private String eventLabel = LgTools.getString("EventDetail_BaseData_Radar_SS", "赛  事");
    private String valueLabel = LgTools.getString("EventDetail_BaseData_Radar_SJ", "身  价");

    private String main = LgTools.getString("MT_Team_Main", "主队");
    private String homeVenueLabel = LgTools.getString("EventDetail_BaseData_History_ZDZC", "主队主场");

    private String recordLabel = LgTools.getString("EventDetail_BaseData_Standings_ZJ", "战绩");
    private String trendLabel = LgTools.getString("EventDetail_BaseData_Standings_ZS", "走势");
    private String totalGoalsLabel = LgTools.getString("EventDetail_BaseData_Standings_ZJQ", "总进球");

    private String goalsScoredLabel = LgTools.getString("EventDetail_BaseData_Opponent_JNQ", "进[n]球");//进[n]球
    private String goalsLostLabel = LgTools.getString("EventDetail_BaseData_Opponent_SNQ", "失[n]球");
    /**
     * Holds both [n] and [m]. The same-opponent case replaces [n] with a bar bean's goal count and
     * [m] with its lost points.
     */
    private String goal_lose = LgTools.getString("EventDetail_BaseData_Opponent_JSQ", "进[n]球 失[m]球");

    //EventDetail_BaseData_Filter_SS = 日期/赛事
    private final String TABLE_ITEM_HISTORY_1 = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事");
    //EventDetail_BaseData_Header_ZD = 主队
    private final String TABLE_ITEM_HISTORY_2 = LgTools.getString("EventDetail_BaseData_Header_ZD", "主队");
    //EventDetail_BaseData_Header_BF = 比分
    private final String TABLE_ITEM_HISTORY_3 = LgTools.getString("EventDetail_BaseData_Header_BF", "比分");
    //EventDetail_BaseData_Header_KD = 客队
    private final String TABLE_ITEM_HISTORY_4 = LgTools.getString("EventDetail_BaseData_Header_KD", "客队");
    //EventDetail_BaseData_Header_ZS = 走势
    private final String TABLE_ITEM_HISTORY_5 = LgTools.getString("EventDetail_BaseData_Header_ZS", "走势");
    //EventDetail_BaseData_Header_JQ = 进球
    private final String TABLE_ITEM_HISTORY_6 = LgTools.getString("EventDetail_BaseData_Header_JQ", "进球");
    //EventDetail_BaseData_Header_JiaoQ
    private final String TABLE_ITEM_HISTORY_7 = LgTools.getString("EventDetail_BaseData_Header_JiaoQ", "角球");
    //EventDetail_BaseData_Header_ZD = 主队
    private final String EventDetail_BaseData_Header_ZD = LgTools.getString("EventDetail_BaseData_Header_ZD", "主队");
    //EventDetail_BaseData_Header_KD = 客队
    private final String EventDetail_BaseData_Header_KD = LgTools.getString("EventDetail_BaseData_Header_KD", "客队");


    private final String TABLE_ITEM_RECENT = LgTools.getString("EventDetail_BaseData_Standings", "近期战绩");
    private final String TABLE_ITEM_RANK = LgTools.getString("EventDetail_BaseData_IntegralRank", "积分排名");
    private final String TABLE_ITEM_HISTORY = LgTools.getString("EventDetail_BaseData_History", "历史交锋");//EventDetail_BaseData_History = 历史交锋
    private final String TABLE_ITEM_OPPONENT = LgTools.getString("EventDetail_BaseData_Opponent", "相同对手");
    private final String TABLE_ITEM_FUTURESCHEDULE = LgTools.getString("EventDetail_BaseData_FutureSchedule", "未来赛程");
    //EventDetail_BaseData_Opponent_ZHZJ = 组合战绩
    private final String EventDetail_BaseData_Opponent_ZHZJ = LgTools.getString("EventDetail_BaseData_Opponent_ZHZJ", "组合战绩");
    /**
     * Text of the history expand label, chosen by hisItem.isOpen() on each bind.
     */
    private final String EventDetail_Data_ShowMore = LgTools.getString("EventDetail_Data_ShowMore", "显示更多场次");
    private final String EventDetail_Data_Fold = LgTools.getString("EventDetail_Data_Fold", "收起");

    /**
     * Registers one layout per item type and builds the item decoration. The data list itself is
     * handed to the base adapter.
     */
    public GameDatasAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_RANK, com.evratro.garlarel.R.layout.item_gamedata_rank);
        addItemType(ITEM_HISTORY, com.evratro.garlarel.R.layout.item_gamedata_historyfight);
        addItemType(ITEM_RECENT, com.evratro.garlarel.R.layout.item_gamedata_recent);
        addItemType(ITEM_SAME_OPPONENT, com.evratro.garlarel.R.layout.item_gamedata_same_opponent);
        addItemType(ITEM_GAME_FUTURE, com.evratro.garlarel.R.layout.item_gamedata_future);
        addItemType(ITEM_STRENGTH_ANALYSIS, com.evratro.garlarel.R.layout.item_gamedata_strength_analysis);

        // Gives each item a 15dp gap below it and no other offset. The dp value is converted to
        // pixels on every call to getItemOffsets.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0,Utils.dipToPx(BaseManager.getInstance().getContext(),15));
            }
        };
    }

    /**
     * Must be called before the recent section is bound. RecentPagerAdapter is built with this
     * manager the first time that section's ViewPager gets an adapter.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity entity) {

        if (entity == null) return;
        switch (entity.getItemType()) {
            case ITEM_RANK:
                // The cast relies on entities of ITEM_RANK type being GameDataRankItem. The same
                // holds for each case below and its bean class.
                GameDataRankItem rankItem = ((GameDataRankItem) entity);
                if (rankItem.getTm() == null || rankItem.getTc() == null) return;
                RecyclerView rankRv = helper.findView(R.id.rankRv);
                helper.<TextView>findView(R.id.rank_tv).setText(TABLE_ITEM_RANK);
                // A recycled holder keeps its nested adapter, so the layout manager and adapter
                // are set up only on the first bind of that view.
                RecyclerView.Adapter rankAdapter = rankRv.getAdapter();
                if (rankAdapter == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(rankRv.getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rankRv.setLayoutManager(layoutManager);
                    rankAdapter = new GameDataRankListAdapter(rankRv.getContext());
                    rankRv.setAdapter(rankAdapter);
                }
                // setIsMain returns a GameDataRankBean that is added directly. The list therefore
                // holds the getTm() bean flagged true followed by the getTc() bean flagged false,
                // always in that order.
                List<GameDataRankBean> rankList = new ArrayList<>();
                rankList.add(rankItem.getTm().setIsMain(true));
                rankList.add(rankItem.getTc().setIsMain(false));
                ((GameDataRankListAdapter) rankAdapter).setData(rankList);
                break;

            case ITEM_HISTORY:
                GameDataHistoryItem hisItem = ((GameDataHistoryItem) entity);
                // Without the match list there is nothing to count or show, and the holder keeps
                // its previous content.
                if(hisItem.getL() == null)return;
                TextView historyTv = helper.findView(R.id.history_tv);
                RecyclerView historyFightRv = helper.findView(R.id.historyFightRv);
                View historyTableHeader = helper.findView(R.id.historyTableHeader);

                TextView hisFilterTv = helper.findView(R.id.hisFilterTv);
                TextView  teamMainTv = helper.findView(R.id.teamMainTv);
                TextView  teamCustTv = helper.findView(R.id.teamCustTv);
                CheckBox  zk_same_cb = helper.findView(com.evratro.garlarel.R.id.zk_same_cb);

                TextView  showMoreTv = helper.findView(R.id.showMoreTv);
                StateView stateView = helper.findView(com.garlarel.h5.R.id.stateView);
                TextView dateAndGameNameTv = helper.findView(R.id.dateAndGameNameTv);
                TextView main_custTv = helper.findView(R.id.main_custTv);
                TextView scoreTv = helper.findView(R.id.scoreTv);
                TextView custTv = helper.findView(R.id.custTv);
                TextView trendTv = helper.findView(R.id.trendTv);
                TextView goalTv = helper.findView(R.id.goalTv);
                TextView cornerTv = helper.findView(R.id.cornerKickTv);

                // Header and column labels are rewritten on every bind from the localized strings
                // loaded at construction.
                historyTv.setText(TABLE_ITEM_HISTORY);
                dateAndGameNameTv.setText(TABLE_ITEM_HISTORY_1);
                main_custTv.setText(TABLE_ITEM_HISTORY_2+"/"+TABLE_ITEM_HISTORY_4);
                scoreTv.setText(TABLE_ITEM_HISTORY_3);
                custTv.setText(TABLE_ITEM_HISTORY_4);
                trendTv.setText(TABLE_ITEM_HISTORY_5);
                goalTv.setText(TABLE_ITEM_HISTORY_6);
                cornerTv.setText(TABLE_ITEM_HISTORY_7);
                // Counts over the full, unfiltered list. A getMt() of 1 adds to win_number, 2 adds
                // to flat_number, and any other value adds to minus_number. Each also bumps its
                // _home counter when isIs_main_team() is true. For example, beans (1, main), (1,
                // not main), (2, not main) and (3, main) give 2/1/1 overall and 1/0/1 for the home
                // line.
                int win_number=0,flat_number=0,minus_number=0;
                int win_home_number=0,flat_home_number=0,minus_home_number=0;
                for(GameDataHistoryBean bean:hisItem.getL()){
                    if(bean.getMt()==1) {
                        win_number++;
                        if(bean.isIs_main_team()){
                            win_home_number++;
                        }
                    } else if(bean.getMt()==2) {
                        flat_number++;
                        if(bean.isIs_main_team()){
                            flat_home_number++;
                        }
                    } else {
                        minus_number++;
                        if(bean.isIs_main_team()){
                            minus_home_number++;
                        }
                    }
                }
                //MT_Team_Main = 主队

                teamMainTv.setText("");
                // The text was just reset because the append helpers add onto what the view
                // already shows, and a recycled view still holds the pieces from its last bind.
                // The line is the label followed by three coloured counts, each suffixed with the
                // matching Config.SPF text.
                ViewUtil.Companion.appendText(teamMainTv,main+": ");
                ViewUtil.Companion.appendSpan(teamMainTv,ViewUtil.Companion.createSpan(win_number + Config.SPF.INSTANCE.getSPF_S(), COLOR_S,
                        -1, -1, false, null));
                ViewUtil.Companion.appendSpan(teamMainTv,ViewUtil.Companion.createSpan(flat_number + Config.SPF.INSTANCE.getSPF_P(), COLOR_P,
                        -1, -1, false, null));
                ViewUtil.Companion.appendSpan(teamMainTv,ViewUtil.Companion.createSpan(minus_number + Config.SPF.INSTANCE.getSPF_F(), COLOR_F,
                        -1, -1, false, null));


                // Same layout as the line above, but the counts only include beans flagged
                // isIs_main_team().
                teamCustTv.setText("");
                ViewUtil.Companion.appendText(teamCustTv,homeVenueLabel+": ");
                ViewUtil.Companion.appendSpan(teamCustTv,ViewUtil.Companion.createSpan(win_home_number + Config.SPF.INSTANCE.getSPF_S(), COLOR_S,
                        -1, -1, false, null));
                ViewUtil.Companion.appendSpan(teamCustTv,ViewUtil.Companion.createSpan(flat_home_number + Config.SPF.INSTANCE.getSPF_P(), COLOR_P,
                        -1, -1, false, null));
                ViewUtil.Companion.appendSpan(teamCustTv,ViewUtil.Companion.createSpan(minus_home_number + Config.SPF.INSTANCE.getSPF_F(), COLOR_F,
                        -1, -1, false, null));

                // The item travels as the view tag so clickListener can hand it to the filter
                // dialog. The shared listener is attached again on each bind.
                hisFilterTv.setTag(hisItem);
                hisFilterTv.setText(hisItem.getFilterText());
                hisFilterTv.setOnClickListener(clickListener);

                // The table header background is set in code on every bind.
                historyTableHeader.setBackgroundResource(com.evratro.garlarel.R.drawable.bg_gamedata_tableheader);
                // Reuses the holder's GameHistoryListAdapter when it already has one, as in the
                // rank case.
                RecyclerView.Adapter historyFightAdapter = historyFightRv.getAdapter();
                if (historyFightAdapter == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(historyFightRv.getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    historyFightRv.setLayoutManager(layoutManager);
                    historyFightAdapter = new GameHistoryListAdapter(historyFightRv.getContext());
                    historyFightRv.setAdapter(historyFightAdapter);
                }
                List<GameDataHistoryBean> historyItems = new ArrayList<>();

                // Filter step one: a nonzero getCheckNearNum() keeps only that many leading
                // matches. Zero, or a count at least the list size, keeps them all. With 12
                // matches and 10 chosen, the first 10 remain. The result is copied into
                // historyItems, so the item's own list is never shortened.
                if(hisItem.getCheckNearNum() != 0 && hisItem.getL().size() > hisItem.getCheckNearNum()) {
                    historyItems.addAll(hisItem.getL().subList(0,hisItem.getCheckNearNum()));
                } else {
                    historyItems.addAll(hisItem.getL());
                }

                List<GameDataHistoryBean> his = new ArrayList<>();

                // Filter step two: unless every game type is allowed, only matches whose isSe() is
                // true pass.
                if(!hisItem.isCheckGameAll()) {
                    for(GameDataHistoryBean item:historyItems){
                        if(item.isSe()){
                            his.add(item);
                        }
                    }
                }else{
                    his.addAll(historyItems);
                }

                // Filter step three: unless every venue is allowed, matches whose isShc() is false
                // are dropped. Removal goes through a separate list so the loop never modifies his
                // while iterating over it.
                if(!hisItem.isCheckPlaceAll()){
                    List<GameDataHistoryBean> deleteItems = new ArrayList<>();
                    for(GameDataHistoryBean item:his){
                        if(!item.isShc()){
                            deleteItems.add(item);
                        }
                    }
                    his.removeAll(deleteItems);
                }

                // Recounts over the full getL() list, this time adding to minus_number only for a
                // getMt() of 3. The totals and the full list size are stored on the item, so the
                // filters applied to his do not change them.
                win_number=0;
                flat_number=0;
                minus_number=0;
                for(GameDataHistoryBean bean:hisItem.getL()) {
                    if(bean.getMt()==1) {
                        win_number++;
                    } else if(bean.getMt()==2) {
                        flat_number++;
                    } else if(bean.getMt()==3) {
                        minus_number++;
                    }
                }

                hisItem.setWin_number(win_number);//赢
                hisItem.setFlat_number(flat_number);//平
                hisItem.setMinus_number(minus_number);//输
                hisItem.setCount(hisItem.getL().size());

                // Folded, the table shows the first five matches; the label under it, shown only
                // when there are more, opens or folds the rest.
                showMoreTv.setVisibility(his.size() <= 5 ? View.GONE : View.VISIBLE);
                // When open, all of his goes to the adapter. When folded and longer than five, a
                // subList view of the first five goes instead. With 8 filtered matches folded, 5
                // rows show and the label reads EventDetail_Data_ShowMore.
                showMoreTv.setText(hisItem.isOpen() ? EventDetail_Data_Fold : EventDetail_Data_ShowMore);
                ((GameHistoryListAdapter) historyFightAdapter).setData(his.size() <= 5 || hisItem.isOpen() ? his : his.subList(0, 5));
                // A new listener is attached on each bind, capturing this hisItem. The open flag
                // lives on the bean, so notifyDataSetChanged rebinds every item and this table
                // redraws at its other length.
                showMoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hisItem.setOpen(!hisItem.isOpen());
                        notifyDataSetChanged();
                    }
                });
                // An empty filtered list replaces the table with the NO_DATA text, no drawable,
                // 12sp text, 8 drawable padding and 10dp vertical padding. A non-empty list shows
                // the content without animation.
                if(his.size() > 0){
                    stateView.showContentNoAnim();
                }else {
                    stateView.showErrorText(NO_DATA);
                    stateView.setErrorDrawable(0);
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);
                    stateView.setPadding(0,10*dp1,0,10*dp1);
                }
                break;

            case ITEM_RECENT:
                // The tabbed pager needs a FragmentManager. Without one, the recent section stays
                // unbound for this pass.
                if(fragmentManager == null) return;
                // Both team beans are required, because each is copied and filtered below.
                GameDataRecentItem recentItem = ((GameDataRecentItem) entity);
                if (recentItem.getTm() == null || recentItem.getTc() == null) return;
                TextView recentTv = helper.findView(R.id.recent_tv);
                TextView recentMainTv = helper.findView(com.evratro.garlarel.R.id.main_tv);
                TextView recentCustTv = helper.findView(com.evratro.garlarel.R.id.cust_tv);
                TextView filterTv = helper.findView(R.id.filterTv);
                SlidingTabLayout recent_tabs = helper.findView(com.evratro.garlarel.R.id.recent_tabs);
                ViewPager recent_vp = helper.getView(com.evratro.garlarel.R.id.recent_vp);

                // As in the history case, the item is stored as the tag so the shared
                // clickListener can open the recent filter dialog for it.
                filterTv.setText(recentItem.getFilterText());
                filterTv.setTag(recentItem);
                filterTv.setOnClickListener(clickListener);

                //TABLE_ITEM_RECENT = 近期战绩
                recentTv.setText(TABLE_ITEM_RECENT);
                //EventDetail_BaseData_Header_ZD = 主队
                recentMainTv.setText(EventDetail_BaseData_Header_ZD);
                //EventDetail_BaseData_Header_KD = 客队
                recentCustTv.setText(EventDetail_BaseData_Header_KD);

                // Three new RecentAchFragment instances, with arguments 1, 2 and 3, are created on
                // every bind to match the three tab titles in strings. They are only used when the
                // pager has no adapter yet.
                List<Fragment> fragments = new ArrayList<>();
                String[] strings = {recordLabel,trendLabel,totalGoalsLabel};
                //EventDetail_BaseData_Standings_ZJ = 战绩
                //EventDetail_BaseData_Standings_ZS = 走势
                //EventDetail_BaseData_Standings_ZJQ = 总进球

                Fragment[] frags = {RecentAchFragment.Companion.newInstance(1),RecentAchFragment.Companion.newInstance(2),
                        RecentAchFragment.Companion.newInstance(3)};
                for (int i=0;i < 3;i++){
                    fragments.add(frags[i]);
                }
                // On the first bind this attaches the pager adapter, ties the tab strip to the
                // pager and styles the strip from skin resources, starting on page 0. Later binds
                // only notify the existing adapter, which keeps the fragments it was built with.
                if (recent_vp.getAdapter() == null){
                    recent_vp.setAdapter(new RecentPagerAdapter(fragmentManager,fragments,strings));
                    recent_tabs.setViewPager(recent_vp);
                    recent_tabs.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.drawable.bg_gamedata_tab));
                    recent_tabs.setTextUnselectColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),com.evratro.garlarel.R.color.forecast_tab_un_tc));
                    recent_tabs.setTextSelectColor(Color.parseColor("#ffffff"));
                    recent_tabs.setIndicatorColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),com.evratro.garlarel.R.color.forecast_tab_indicator));
                    recent_tabs.setIndicatorCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(),1));
                    recent_vp.setCurrentItem(0);
                    // With three pages, a limit of 2 keeps every page's fragment alive while the
                    // user swipes between tabs.
                    recent_vp.setOffscreenPageLimit(2);
                }else {
                    recent_vp.getAdapter().notifyDataSetChanged();
                }

                RecyclerView recentListRv = helper.findView(R.id.recentListRv);
                RecyclerView.Adapter recentAdapter = recentListRv.getAdapter();
                if (recentAdapter == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(recentListRv.getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recentListRv.setLayoutManager(layoutManager);
                    // Model 1 is set once on creation. The same list adapter class is used by the
                    // same-opponent section with model 2.
                    recentAdapter = new GameDataRecentListAdapter(recentListRv.getContext());
                    ((GameDataRecentListAdapter) recentAdapter).setModel(1);
                    recentListRv.setAdapter(recentAdapter);
                }

                // Serialising the two beans and parsing them back yields independent copies. The
                // setL calls below therefore shorten only the copies' lists, while getTm() and
                // getTc() keep their full lists. Without this copy, each rebind would filter an
                // already filtered list, and matches removed by a narrower filter could never
                // return.
                Gson gson = new Gson();
                List<GameDataRecentBean> recentList = new ArrayList<>();
                recentList.add(recentItem.getTm());
                recentList.add(recentItem.getTc());
                String recentJson = gson.toJson(recentList);
                recentList = gson.fromJson(recentJson, new TypeToken<List<GameDataRecentBean>>() {
                }.getType());

                // Both team copies are filtered with the one set of choices stored on recentItem,
                // in the same three steps as the history section: leading count, then isSe(), then
                // isShc().
                for(GameDataRecentBean bean:recentList){
                    List<GameDataHistoryBean> recentItems = new ArrayList<>();
                    if(recentItem.getCheckNearNum() != 0 && bean.getL().size() > recentItem.getCheckNearNum()) {
                        recentItems.addAll(bean.getL().subList(0,recentItem.getCheckNearNum()));
                    } else {
                        recentItems.addAll(bean.getL());
                    }

                    List<GameDataHistoryBean> l = new ArrayList<>();
                    if(!recentItem.isCheckGameAll()) {
                        for(GameDataHistoryBean item:recentItems){
                            if(item.isSe()){
                                l.add(item);
                            }
                        }
                    } else {
                        l.addAll(recentItems);
                    }

                    if(!recentItem.isCheckPlaceAll()){
                        List<GameDataHistoryBean> deleteItems = new ArrayList<>();
                        for(GameDataHistoryBean item:l){
                            if(!item.isShc()){
                                deleteItems.add(item);
                            }
                        }
                        l.removeAll(deleteItems);
                    }
                    bean.setL(l);
                }

                ((GameDataRecentListAdapter) recentAdapter).setData(recentList);
                break;

            case ITEM_GAME_FUTURE:
                GameDataFutureItem futureItem = ((GameDataFutureItem) entity);
                // Both beans are needed, because the list is always built from exactly these two.
                if (futureItem.getTm() == null || futureItem.getTc() == null) return;
                RecyclerView futureListRv = helper.findView(R.id.futureListRv);
                helper.<TextView>findView(R.id.future_tv).setText(TABLE_ITEM_FUTURESCHEDULE);
                RecyclerView.Adapter futureAdapter = futureListRv.getAdapter();
                if (futureAdapter == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(futureListRv.getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    futureListRv.setLayoutManager(layoutManager);
                    futureAdapter = new GameDataFutureListAdapter(futureListRv.getContext());
                    futureListRv.setAdapter(futureAdapter);
                }
                // Fixed order: the getTm() bean first, then the getTc() bean.
                List<GameDataFutureBean> futureList = new ArrayList<>();
                futureList.add(futureItem.getTm());
                futureList.add(futureItem.getTc());
                ((GameDataFutureListAdapter) futureAdapter).setData(futureList);
                break;

            case ITEM_STRENGTH_ANALYSIS:
                BaseDataStatisticsBean bean = (BaseDataStatisticsBean) entity;
                // This case also reads getStatistics(), getSix_games(), getBattle(), getGoal(),
                // getLose_points(), getWin_number() and getRecord() from both beans. Those values
                // must therefore be present whenever main and cust are.
                if(bean.getMain() == null || bean.getCust() == null)return;
                RadarMapView radarMapView = helper.findView(R.id.analysisMapV);
                TextView strengthMainTv = helper.findView(R.id.teamATv);
                TextView strengthCustTv = helper.findView(R.id.teamBTv);
                ProportionBar proportionBar = helper.findView(R.id.proportionBar);
                TextView scoreTvA = helper.findView(R.id.scoreTvA);
                TextView scoreTvB = helper.findView(R.id.scoreTvB);

                //EventDetail_BaseData_Radar_PF = 评分
                strengthMainTv.setText(bean.getMain().getTeam_name());
                strengthCustTv.setText(bean.getCust().getTeam_name());

                // Reset before appending, for the same reason as the history summary. Team A reads
                // label then score, while team B reads score then label, so the two sides mirror
                // each other around the centre.
                scoreTvA.setText("");
                ViewUtil.Companion.appendText(scoreTvA,scoreLabel+"　");
                ViewUtil.Companion.appendSpan(scoreTvA,ViewUtil.Companion.createSpan(MathUtil.subZeroAndDot(bean.getMain().getScore()), COLOR_TEAM_A,
                        16, 1, false, null));

                scoreTvB.setText("");
                ViewUtil.Companion.appendSpan(scoreTvB,ViewUtil.Companion.createSpan(MathUtil.subZeroAndDot(bean.getCust().getScore()), COLOR_TEAM_B,
                        16, 1, false, null));
                ViewUtil.Companion.appendText(scoreTvB,"　"+scoreLabel);


                // Six values per team in a fixed order: defense, tactics, status, expression,
                // confrontation, attack. titles supplies the labels for the same six positions,
                // and both arrays go into one list, main first.
                Double[] doubleA = {(double) bean.getMain().getStatistics().getDefense(), (double) bean.getMain().getStatistics().getTactics(),
                        (double) bean.getMain().getStatistics().getStatus(), (double) bean.getMain().getStatistics().getExpression(),
                        (double) bean.getMain().getStatistics().getConfrontation(), (double) bean.getMain().getStatistics().getAttack()};
                Double[] doubleB = {(double) bean.getCust().getStatistics().getDefense(), (double) bean.getCust().getStatistics().getTactics(),
                        (double) bean.getCust().getStatistics().getStatus(), (double) bean.getCust().getStatistics().getExpression(),
                        (double) bean.getCust().getStatistics().getConfrontation(), (double) bean.getCust().getStatistics().getAttack()};
                List<Double[]> datas = new ArrayList<>();
                datas.add(doubleA);
                datas.add(doubleB);
                radarMapView.setData(new RadarMapData(titles.length, titles, datas, 10f,
                        SkinCompatResources.getColor(BaseManager.getInstance().getContext(),com.evratro.garlarel.R.color.color_item_text),
                        SkinCompatResources.getColor(BaseManager.getInstance().getContext(),com.evratro.garlarel.R.color.tc_table_header),
                        new Integer[]{COLOR_TEAM_A, COLOR_TEAM_B}, textSize12));

                int[] colors = {COLOR_TEAM_A, COLOR_TEAM_B};
                // Each team's share of the summed scores. Scores of 7.5 and 2.5 give a sum of 10
                // and proportions of 0.75 and 0.25, so the bar splits three to one in the two team
                // colours.
                float sum = bean.getMain().getScore() + bean.getCust().getScore();
                proportionBar.setProportionsAndColors(new float[]{bean.getMain().getScore() / sum, bean.getCust().getScore() / sum}, colors);

                ScoreCompareView statusScv = helper.findView(com.evratro.garlarel.R.id.statusScv);
                ScoreCompareView fightScv = helper.findView(com.evratro.garlarel.R.id.fightScv);
                ScoreCompareView attackScv = helper.findView(com.evratro.garlarel.R.id.attackScv);
                ScoreCompareView defenseScv = helper.findView(com.evratro.garlarel.R.id.defenseScv);
                ScoreCompareView tacticsScv = helper.findView(com.evratro.garlarel.R.id.tacticsScv);
                ScoreCompareView performanceScv = helper.findView(com.evratro.garlarel.R.id.performanceScv);

                // Row names come from the same Config.TEAM_LEVEL getters that feed the radar
                // titles, so the rows and the radar axes share their labels.
                statusScv.setName(Config.TEAM_LEVEL.INSTANCE.getZT());
                fightScv.setName(Config.TEAM_LEVEL.INSTANCE.getJF());
                attackScv.setName(Config.TEAM_LEVEL.INSTANCE.getJG());
                defenseScv.setName(Config.TEAM_LEVEL.INSTANCE.getFS());
                tacticsScv.setName(Config.TEAM_LEVEL.INSTANCE.getZS());
                performanceScv.setName(Config.TEAM_LEVEL.INSTANCE.getSSBX());

                //colors
                int color_text_title = SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.text_title_color);
                int text_item_color = SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.color_border_text);

                // getSix_games() is split on a literal '|', which is escaped because split takes a
                // regex. With "3|2|1", the three parts are appended in COLOR_S, COLOR_P and
                // COLOR_F, each followed by its Config.SPF address text. Fewer than three parts
                // leaves only the heading line.
                String[] six_games = bean.getMain().getSix_games().split("\\|");
                // The text is reset before appending, and the base colour and 10sp size are set
                // for text outside the spans.
                statusScv.getTeamATv().setText("");

                statusScv.getTeamATv().setTextColor(text_item_color);
                statusScv.getTeamATv().setTextSize(10);
                ViewUtil.Companion.appendSpan(statusScv.getTeamATv(),new TextSpanCreater.Builder(recentSixLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                if(six_games.length >= 3){
                    ViewUtil.Companion.appendSpan(statusScv.getTeamATv(),new TextSpanCreater.Builder(six_games[0]).setColor(COLOR_S).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_S_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(statusScv.getTeamATv(),new TextSpanCreater.Builder(six_games[1]).setColor(COLOR_P).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_P_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(statusScv.getTeamATv(),new TextSpanCreater.Builder(six_games[2]).setColor(COLOR_F).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_F_ADDR());
                }

                // Same rendering for the cust team's string, reusing the six_games variable.
                six_games = bean.getCust().getSix_games().split("\\|");
                statusScv.getTeamBTv().setText("");

                statusScv.getTeamBTv().setTextColor(text_item_color);
                statusScv.getTeamBTv().setTextSize(10);
                ViewUtil.Companion.appendSpan(statusScv.getTeamBTv(),new TextSpanCreater.Builder(recentSixLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                if(six_games.length >= 3){
                    ViewUtil.Companion.appendSpan(statusScv.getTeamBTv(),new TextSpanCreater.Builder(six_games[0]).setColor(COLOR_S).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_S_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(statusScv.getTeamBTv(),new TextSpanCreater.Builder(six_games[1]).setColor(COLOR_P).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_P_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(statusScv.getTeamBTv(),new TextSpanCreater.Builder(six_games[2]).setColor(COLOR_F).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(statusScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_F_ADDR());
                }

                // The battle strings use the same three-part '|' format and rendering as the
                // six-game strings, under battleLabel.
                String[] battles = bean.getMain().getBattle().split("\\|");
                fightScv.getTeamATv().setText("");
                fightScv.getTeamATv().setTextColor(text_item_color);
                fightScv.getTeamATv().setTextSize(10);
                ViewUtil.Companion.appendSpan(fightScv.getTeamATv(),new TextSpanCreater.Builder(battleLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                if(battles.length >= 3) {
                    ViewUtil.Companion.appendSpan(fightScv.getTeamATv(),new TextSpanCreater.Builder(battles[0]).setColor(COLOR_S).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_S_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(fightScv.getTeamATv(),new TextSpanCreater.Builder(battles[1]).setColor(COLOR_P).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_P_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(fightScv.getTeamATv(),new TextSpanCreater.Builder(battles[2]).setColor(COLOR_F).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamATv(),Config.SPF.INSTANCE.getSPF_F_ADDR());
                }

                battles = bean.getCust().getBattle().split("\\|");
                fightScv.getTeamBTv().setText("");
                fightScv.getTeamBTv().setTextColor(text_item_color);
                fightScv.getTeamBTv().setTextSize(10);
                ViewUtil.Companion.appendSpan(fightScv.getTeamBTv(),new TextSpanCreater.Builder(battleLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                if(battles.length >= 3){
                    ViewUtil.Companion.appendSpan(fightScv.getTeamBTv(),new TextSpanCreater.Builder(battles[0]).setColor(COLOR_S).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_S_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(fightScv.getTeamBTv(),new TextSpanCreater.Builder(battles[1]).setColor(COLOR_P).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_P_ADDR()+"　");

                    ViewUtil.Companion.appendSpan(fightScv.getTeamBTv(),new TextSpanCreater.Builder(battles[2]).setColor(COLOR_F).setTextSize(13)
                            .setStyle(1).build().create());
                    ViewUtil.Companion.appendText(fightScv.getTeamBTv(),Config.SPF.INSTANCE.getSPF_F_ADDR());
                }

                // setText writes the whole plain string first, so no reset is needed.
                // MutiSpanStyleHelper then receives the heading and the value as the pieces to
                // style, with colours jj, styles 0 and 1 and sizes 12 and 13 applied by index.
                attackScv.getTeamATv().setTextColor(text_item_color);
                attackScv.getTeamATv().setTextSize(10);
                int[] jj = {color_text_title,COLOR_S};
                String jinqiu = MathUtil.subZeroAndDot(bean.getMain().getGoal());
                // For example, with a goal value formatted by MathUtil.subZeroAndDot, the text is
                // recentSixLabel, a line break, then goalsScoredTemplate with [n] replaced by that
                // string.
                String jinballstr = recentSixLabel+"\n"+goalsScoredTemplate.replace("[n]", jinqiu);
                attackScv.getTeamATv().setText(jinballstr);
                String[] jinball = {recentSixLabel, jinqiu};
                int[] stylelist = {0, 1};
                int[]  sizes = {12, 13};
                new MutiSpanStyleHelper.Builder(attackScv.getTeamATv(), jinball)
                        .setmColors(jj).setmStyles(stylelist).setmTextSizes(sizes).build().create();

                attackScv.getTeamBTv().setTextColor(text_item_color);
                attackScv.getTeamBTv().setTextSize(10);
                jinqiu = MathUtil.subZeroAndDot(bean.getCust().getGoal());
                jinballstr = recentSixLabel+"\n"+goalsScoredTemplate.replace("[n]", jinqiu);
                attackScv.getTeamBTv().setText(jinballstr);
                String[] jinball2 = {recentSixLabel, jinqiu};
                new MutiSpanStyleHelper.Builder(attackScv.getTeamBTv(), jinball2)
                        .setmColors(jj).setmStyles(stylelist).setmTextSizes(sizes).build().create();


                defenseScv.getTeamATv().setTextColor(text_item_color);
                defenseScv.getTeamATv().setTextSize(10);
                // The goals-against row pairs goalsLostTemplate with COLOR_F for the value, and is
                // otherwise built the same way as the attack row.
                int[] jiao = {color_text_title,COLOR_F};
                jinqiu = MathUtil.subZeroAndDot(bean.getMain().getLose_points());
                jinballstr = recentSixLabel+"\n"+goalsLostTemplate.replace("[n]", jinqiu);
                defenseScv.getTeamATv().setText(jinballstr);
                String[] jiaoball = {recentSixLabel, jinqiu};
                new MutiSpanStyleHelper.Builder(defenseScv.getTeamATv(), jiaoball)
                        .setmColors(jiao).setmStyles(stylelist).setmTextSizes(sizes).build().create();

                defenseScv.getTeamBTv().setTextColor(text_item_color);
                defenseScv.getTeamBTv().setTextSize(10);
                jinqiu = MathUtil.subZeroAndDot(bean.getCust().getLose_points());
                jinballstr = recentSixLabel+"\n"+goalsLostTemplate.replace("[n]", jinqiu);
                defenseScv.getTeamBTv().setText(jinballstr);
                String[] jiaoball2 = {recentSixLabel, jinqiu};
                new MutiSpanStyleHelper.Builder(defenseScv.getTeamBTv(), jiaoball2)
                        .setmColors(jiao).setmStyles(stylelist).setmTextSizes(sizes).build().create();

                tacticsScv.getTeamATv().setTextColor(text_item_color);
                tacticsScv.getTeamATv().setTextSize(10);
                // getWin_number() is formatted and shown with a percent sign. The '%' is part of
                // the second piece handed to the helper, so it is styled together with the number.
                String mainCSL = MathUtil.subZeroAndDot(bean.getMain().getWin_number());
                tacticsScv.getTeamATv().setText(winRateLabel+"\n"+mainCSL+"%");
                String[] mainCSLBall = {winRateLabel, mainCSL+"%"};
                new MutiSpanStyleHelper.Builder(tacticsScv.getTeamATv(), mainCSLBall)
                        .setmColors(jj).setmStyles(stylelist).setmTextSizes(sizes).build().create();

                tacticsScv.getTeamBTv().setTextColor(text_item_color);
                tacticsScv.getTeamBTv().setTextSize(10);
                String custCSL = MathUtil.subZeroAndDot(bean.getCust().getWin_number());
                tacticsScv.getTeamBTv().setText(winRateLabel+"\n"+custCSL+"%");
                String[] custCSLBall = {winRateLabel, custCSL+"%"};
                new MutiSpanStyleHelper.Builder(tacticsScv.getTeamBTv(), custCSLBall)
                        .setmColors(jj).setmStyles(stylelist).setmTextSizes(sizes).build().create();

                // The performance row shows the valueLabel heading and the bean's getRecord()
                // text, with COLOR_S for both teams.
                performanceScv.getTeamATv().setText("");
                performanceScv.getTeamATv().setTextColor(text_item_color);
                performanceScv.getTeamATv().setTextSize(10);
                ViewUtil.Companion.appendSpan(performanceScv.getTeamATv(),new TextSpanCreater.Builder(valueLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                ViewUtil.Companion.appendSpan(performanceScv.getTeamATv(),new TextSpanCreater.Builder(bean.getMain().getRecord()).setColor(COLOR_S).setTextSize(13)
                        .setStyle(1).build().create());


                performanceScv.getTeamBTv().setText("");
                performanceScv.getTeamBTv().setTextColor(text_item_color);
                performanceScv.getTeamBTv().setTextSize(10);
                ViewUtil.Companion.appendSpan(performanceScv.getTeamBTv(),new TextSpanCreater.Builder(valueLabel+"\n").setTextSize(12)
                        .setColor(color_text_title).build().create());
                ViewUtil.Companion.appendSpan(performanceScv.getTeamBTv(),new TextSpanCreater.Builder(bean.getCust().getRecord()).setColor(COLOR_S).setTextSize(13)
                        .setStyle(1).build().create());

                break;

            case ITEM_SAME_OPPONENT:
                GameDataOpponentItem sameOpponentItem = ((GameDataOpponentItem) entity);
                // Both sides are needed before any view is touched. Otherwise the holder keeps its
                // previous content.
                if(sameOpponentItem.getMain() == null || sameOpponentItem.getCust() == null){
                    return;
                }
                TextView oppofilterTv = helper.findView(com.evratro.garlarel.R.id.oppofilterTv);
                TextView opponent_tv = helper.findView(com.evratro.garlarel.R.id.opponent_tv);
                TextView vsTv = helper.findView(com.evratro.garlarel.R.id.vsTv);
                TeamAchView teamAch1 = helper.findView(com.evratro.garlarel.R.id.teamAch1);
                TeamAchView teamAch2 = helper.findView(com.evratro.garlarel.R.id.teamAch2);
                TextView goalAndLostTv1 = helper.findView(com.evratro.garlarel.R.id.goalAndLostTv1);
                TextView goalAndLostTv2 = helper.findView(com.evratro.garlarel.R.id.goalAndLostTv2);

                // The shared clickListener opens the same-opponent dialog for the item stored as
                // the tag.
                oppofilterTv.setText(sameOpponentItem.getFiltText());
                oppofilterTv.setTag(sameOpponentItem);
                oppofilterTv.setOnClickListener(clickListener);

                opponent_tv.setText(TABLE_ITEM_OPPONENT);

                // Colours for the goal and lost values: index 0 is COLOR_S and index 1 is COLOR_F.
                int[] temps = {COLOR_S,COLOR_F};

                // Only the first bar bean in each list is shown. An empty list leaves that side's
                // TeamAchView and text as they were.
                if (sameOpponentItem.getBar_chart_main().size() > 0) {
                    ChartBarBean chartBarBean = sameOpponentItem.getBar_chart_main().get(0);
                    showBarData(teamAch1, chartBarBean);
                    //EventDetail_BaseData_Opponent_JSQ = 进[n]球 失[m]球
                    goalAndLostTv1.setText(goal_lose.replace("[n]",String.valueOf(chartBarBean.getGoal())).replace("[m]",String.valueOf(chartBarBean.getLose_points())));
                    // The goal and lost numbers, as strings, are the pieces to colour. With 5
                    // goals and 3 lost, goal_lose is filled with 5 and 3, and the helper gets "5"
                    // and "3" with COLOR_S and COLOR_F.
                    String[] tms = {String.valueOf(chartBarBean.getGoal()), String.valueOf(chartBarBean.getLose_points())};
                    new MutiSpanStyleHelper.Builder(goalAndLostTv1, tms).setmColors(temps).build().create();
                }
                if (sameOpponentItem.getBar_chart_cust().size() > 0) {
                    ChartBarBean chartBarBean = sameOpponentItem.getBar_chart_cust().get(0);
                    showBarData(teamAch2, chartBarBean);
                    goalAndLostTv2.setText(goal_lose.replace("[n]",String.valueOf(chartBarBean.getGoal())).replace("[m]",String.valueOf(chartBarBean.getLose_points())));
                    String[] tms2 = {String.valueOf(chartBarBean.getGoal()), String.valueOf(chartBarBean.getLose_points())};
                    new MutiSpanStyleHelper.Builder(goalAndLostTv2, tms2).setmColors(temps).build().create();
                }

                RecyclerView opponentListRv = helper.findView(com.evratro.garlarel.R.id.opponentListRv);
                RecyclerView.Adapter opponentAdapter = opponentListRv.getAdapter();
                if (opponentAdapter == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(opponentListRv.getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    opponentListRv.setLayoutManager(layoutManager);
                    opponentAdapter = new GameDataRecentListAdapter(opponentListRv.getContext());
                    ((GameDataRecentListAdapter) opponentAdapter).setModel(2);
                    opponentListRv.setAdapter(opponentAdapter);
                }

                Gson gson2 = new Gson();
                List<GameDataRecentBean> opponentList = new ArrayList<>();
                // The main flags are set on the originals before the Gson copy so the copies carry
                // them. The copies are then filtered, which leaves the item's own lists whole, as
                // in the recent case.
                sameOpponentItem.getMain().setMain(true);
                sameOpponentItem.getCust().setMain(false);
                opponentList.add(sameOpponentItem.getMain());
                opponentList.add(sameOpponentItem.getCust());
                String opponentJson = gson2.toJson(opponentList);
                opponentList = gson2.fromJson(opponentJson, new TypeToken<List<GameDataRecentBean>>() {
                }.getType());

                for(GameDataRecentBean bean2:opponentList)
                {
                    List<GameDataHistoryBean> sameOccy_list = new ArrayList<>();
                    // This section takes its leading count from getCheckNearNum2(). Zero keeps
                    // every match.
                    if(sameOpponentItem.getCheckNearNum2() != 0 && bean2.getL().size() > sameOpponentItem.getCheckNearNum2()) {
                        sameOccy_list.addAll(bean2.getL().subList(0,sameOpponentItem.getCheckNearNum2()));
                    } else {
                        sameOccy_list.addAll(bean2.getL());
                    }

                    List<GameDataHistoryBean> l = new ArrayList<>();
                    // isCheckGameAll() here is a nullable Boolean, and null is treated like true,
                    // which keeps all games. This section applies no venue filter.
                    if(sameOpponentItem.isCheckGameAll() != null && !sameOpponentItem.isCheckGameAll()) {
                        for(GameDataHistoryBean item:sameOccy_list){
                            if(item.isSe()){
                                l.add(item);
                            }
                        }
                    } else {
                        l.addAll(sameOccy_list);
                    }
                    bean2.setL(l);
                }

                ((GameDataRecentListAdapter) opponentAdapter).setData(opponentList);
                break;
        }
    }

    /**
     * Fills a TeamAchView from one bar bean. Each of the three bars is split into its count's
     * share of the total and the remainder, with the remainder painted in a skin background
     * colour. For example, counts of 3, 1 and 2 give a sum of 6, and each share comes from
     * MathUtil.getProportionFloat with its count and 6.
     */
    private void showBarData(TeamAchView teamAchView, ChartBarBean chartBarBean) {
        int color_s_bg = SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.zs_arc);
        int color_p_bg = SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.p_arc);
        int color_ks_bg = SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.ks_arc);

        int sum = chartBarBean.getWin_number() + chartBarBean.getFlat_number() + chartBarBean.getMinus_number();
        float winProportion = MathUtil.getProportionFloat(chartBarBean.getWin_number(), sum);
        float flatProportion = MathUtil.getProportionFloat(chartBarBean.getFlat_number(), sum);
        float minusProportion = MathUtil.getProportionFloat(chartBarBean.getMinus_number(), sum);

        // 1 minus the share fills the rest of each bar, so the two parts of a bar always sum to
        // one.
        teamAchView.setWinProportionsAndColors(new float[]{winProportion, 1 - winProportion}, new int[]{COLOR_S, color_s_bg});
        teamAchView.setPingProportionsAndColors(new float[]{flatProportion, 1 - flatProportion}, new int[]{COLOR_P, color_p_bg});
        teamAchView.setLostProportionsAndColors(new float[]{minusProportion, 1 - minusProportion}, new int[]{COLOR_F, color_ks_bg});

        // The raw counts are shown next to the bars in the same palette, and getRecord()'s integer
        // list goes to the achievement text.
        teamAchView.setWinText(chartBarBean.getWin_number(), COLOR_S);
        teamAchView.setFlatText(chartBarBean.getFlat_number(), COLOR_P);
        teamAchView.setMinusText(chartBarBean.getMinus_number(), COLOR_F);
        List<Integer> record = chartBarBean.getRecord();
        teamAchView.setAchievementText(record);
    }

    /**
     * Shared by the three filter labels. It picks the dialog by view id and reads the item back
     * from the tag set in convert. Before showing, each dialog receives the result listener, the
     * near-count options 6, 10 and 20, the item, and the item's last filter text and count, so it
     * opens in the current state.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.hisFilterTv) {
                GameDataHistoryItem historyItem = (GameDataHistoryItem) v.getTag();
                // The dialog is created on the first click and reused afterwards, so later clicks
                // reconfigure the same instance.
                if (this_fragment == null){
                    this_fragment = new HistoryFightDialog(HistoryFightDialog.TYPE_DIALOG.TYPE_HISTORY);
                }
                this_fragment.setFilterCheckListener(filterCheckListener);
                this_fragment.setNearNum(6,10,20);
                this_fragment.setData(v.getTag());
                this_fragment.setLastStatu(historyItem.getFilterText(),historyItem.getCheckNearNum());
                // The view's context is cast to FragmentActivity, so the list must sit directly in
                // one for show() to get a fragment manager.
                this_fragment.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(),"HistoryFight");
            } else if (id == R.id.filterTv) {
                GameDataRecentItem recentItem = (GameDataRecentItem) v.getTag();
                if (this_fragment2 == null){
                    this_fragment2 = new HistoryFightDialog(HistoryFightDialog.TYPE_DIALOG.TYPE_RECENT);
                }
                this_fragment2.setFilterCheckListener(filterCheckListener);
                this_fragment2.setNearNum(6,10,20);
                this_fragment2.setData(v.getTag());
                this_fragment2.setLastStatu(recentItem.getFilterText(),recentItem.getCheckNearNum());
                this_fragment2.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(),"RecentScore");
            } else if (id == com.evratro.garlarel.R.id.oppofilterTv) {
                GameDataOpponentItem opponentItem = (GameDataOpponentItem)v.getTag();
                if (this_fragment3 == null){
                    this_fragment3 = new HistoryFightDialog(HistoryFightDialog.TYPE_DIALOG.TYPE_SAME_OPPONENT);
                }
                this_fragment3.setFilterCheckListener(filterCheckListener);
                this_fragment3.setNearNum(6,10,20);
                this_fragment3.setData(v.getTag());
                // This section passes getCheckNearNum2(), the count that convert uses to filter
                // it.
                this_fragment3.setLastStatu(opponentItem.getFilterText(),opponentItem.getCheckNearNum2());
                this_fragment3.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(),"SameOppo");
            }
        }
    };

    /**
     * Receives the dialog's choices and stores them on the item the dialog was given through
     * setData. notifyDataSetChanged then rebinds every item, and convert reapplies the filters
     * from the stored values.
     */
    HistoryFightDialog.FilterCheckListener filterCheckListener = new HistoryFightDialog.FilterCheckListener() {
        @Override
        public void onChecked(BaseDialogFragment dialogFragment, HistoryFightDialog.TYPE_DIALOG type) {
            HistoryFightDialog fightDialog = (HistoryFightDialog) dialogFragment;
            switch (type){
                case TYPE_HISTORY:
                    GameDataHistoryItem hisItem = (GameDataHistoryItem) dialogFragment.getData();
                    hisItem.setCheckGameAll(fightDialog.isCheckGameAll());
                    hisItem.setCheckPlaceAll(fightDialog.isCheckPlaceAll());
                    hisItem.setCheckNearNum(fightDialog.getNearCheckNum());
                    hisItem.setFilterText(fightDialog.getFilterText());
                    notifyDataSetChanged();
                    break;
                case TYPE_RECENT:
                    GameDataRecentItem recentItem = (GameDataRecentItem) dialogFragment.getData();
                    recentItem.setCheckGameAll(fightDialog.isCheckGameAll());
                    recentItem.setCheckPlaceAll(fightDialog.isCheckPlaceAll());
                    recentItem.setCheckNearNum(fightDialog.getNearCheckNum());
                    recentItem.setFilterText(fightDialog.getFilterText());
                    notifyDataSetChanged();
                    break;
                // This type copies no venue choice, which matches convert: this section is
                // filtered only by count and game type.
                case TYPE_SAME_OPPONENT:
                    GameDataOpponentItem opponentItem = (GameDataOpponentItem) dialogFragment.getData();
                    opponentItem.setCheckGameAll(fightDialog.isCheckGameAll());
                    opponentItem.setCheckNearNum(fightDialog.getNearCheckNum());
                    opponentItem.setFilterText(fightDialog.getFilterText());
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * One dialog per filter type, each created on its first click and kept for reuse while the
     * adapter lives.
     */
    private HistoryFightDialog this_fragment;
    private HistoryFightDialog this_fragment2;
    private HistoryFightDialog this_fragment3;
    /**
     * Set in the constructor to the decoration that adds a 15dp bottom gap.
     */
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Pager adapter for the recent tabs over a fixed fragment list. Titles are indexed by the same
     * position, so mTitles needs at least as many entries as tabFrags.
     */
    private static class RecentPagerAdapter extends FragmentPagerAdapter{
        String[] mTitles;
        List<Fragment> tabFrags ;
        public RecentPagerAdapter(FragmentManager fm,List<Fragment> tabFrags,String[] mTitles) {
            // FragmentPagerAdapter first looks for a fragment already in fm for a page position
            // and calls getItem only when none is found. This is why fragments from later binds
            // are never shown.
            super(fm);
            this.tabFrags = tabFrags;
            this.mTitles = mTitles;
        }

        @Override
        public int getCount() {
            return tabFrags.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }
    }
}
