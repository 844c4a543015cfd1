/*
 * Renders one card per team for the recent games section. Each card holds a summary line and a
 * table of past games that can be folded and unfolded. For each bean, bindView counts
 * win-plus-loss games, spread results and over results, and builds a multi-coloured summary line
 * from those counts. It then feeds at most five games, or all of them when the bean is unfolded,
 * into a nested GameHistoryListAdapter_bk. The fold state lives on the bean itself, and the toggle
 * rebinds the whole list.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataHistoryBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRecentBean_bk;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.TeamAchView;
import com.evratro.mvpbase.mvputils.MathUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameDataRecentListAdapter_bk extends BaseRecyclerAdapter<GameDataRecentBean_bk> {
    private static final String TAG = GameDataRecentListAdapter_bk.class.getSimpleName();

    /**
     * The mode value is passed to each nested history adapter when that adapter is created, so
     * setModel must be called before rows are first bound to take effect.
     */
    private int model = 1;
    private int  colorWhite = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.colorWhite);
    private int  dp20 = Utils.dipToPx(BaseManager.getInstance().getContext(), 20);

    public void setModel(int model) {
        this.model = model;
    }

    private Context context;



    final String MT_NoData = LgTools.getString("MT_NoData", "暂无数据");

    /**
     * The [n] placeholder in this template is replaced with the game count when the summary line
     * is built.
     */
    final String EventDetail_BaseData_Filter_JNC = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场");
    final String MT_JC_Sheng_Addr = LgTools.getString("MT_JC_Sheng_Addr", "胜");
    final String MT_JC_Fu_Addr = LgTools.getString("MT_JC_Fu_Addr", "负");

    final String EventDetail_Data_WinPanRate = LgTools.getString("EventDetail_Data_WinPanRate", "赢盘率");
    final String EventDetail_Data_BigballRate = LgTools.getString("EventDetail_Data_BigballRate", "大球率");

    final String EventDetail_Data_ShowMore = LgTools.getString("EventDetail_Data_ShowMore", "显示更多场次");
    final String EventDetail_Data_Fold = LgTools.getString("EventDetail_Data_Fold", "收起");


    final String TABLE_ITEM_HISTORY_1 = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事");
    final String TABLE_ITEM_HISTORY_2 = LgTools.getString("EventDetail_BaseData_Header_ZD", "主队");
    final String TABLE_ITEM_HISTORY_3 = LgTools.getString("EventDetail_BaseData_Header_BF", "比分");
    final String TABLE_ITEM_HISTORY_4 = LgTools.getString("EventDetail_BaseData_Header_KD", "客队");

    final String EventDetail_Data_Header_RF = LgTools.getString("EventDetail_Data_Header_RF", "让分");
    final String EventDetail_Data_Header_ZF = LgTools.getString("EventDetail_Data_Header_ZF", "总分");


    public GameDataRecentListAdapter_bk(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_gamedata_recent_child_bk;
    }

    @Override
    public void bindView(final RecyclerViewHolder viewHolder, int position) {
        // Declared final because the show-more click listener below captures it to flip its open
        // flag.
        final GameDataRecentBean_bk gameDataHistoryBean = getData().get(position);

        StateView stateView = (StateView) viewHolder.getView(com.garlarel.h5.R.id.stateView);
        View line_bottom = viewHolder.getView(R.id.line_bottom);
        stateView.setBackgroundColor(colorWhite);

        // When there are no games, the no-data state is shown, the bottom divider is hidden, and
        // the method returns early, so no summary or nested list is bound for this row.
        if (gameDataHistoryBean == null || gameDataHistoryBean.getList() == null || gameDataHistoryBean.getList().size() == 0){
            stateView.showErrorText(MT_NoData);
            stateView.setErrorDrawable(0);
            stateView.setErrorTvMarginBottom(0);
            stateView.setErrorTvTextSize(12);
            stateView.setErrorTvDrawablePadding(8);
            // Only top padding (10dp) is added here, unlike the future card, which also pads the
            // bottom.
            stateView.setPadding(0, dp20 / 2, 0, 0);

            line_bottom.setVisibility(View.GONE);
            return;
        }else{
            line_bottom.setVisibility(View.VISIBLE);
            stateView.showContentNoAnim();
        }


        RoundedImageView teamLogoIv  = (RoundedImageView) viewHolder.getView(com.eldebex.R.id.teamLogoIv);        // 球队logo
        TextView filterTv = (TextView) viewHolder.getView(com.eldebex.R.id.filterTv);   // 近场比赛
        TextView courtTv = (TextView) viewHolder.getView(R.id.courtTv);   // 篮球队名
        TextView recentResultTv = (TextView) viewHolder.getView(R.id.recentResultTv);   // 近场结果
        TextView showMoreTv = (TextView) viewHolder.getView(com.eldebex.R.id.showMoreTv);   // 是否展开


        View recentTableHeader = viewHolder.getView(R.id.recentTableHeader);

        // These header views are looked up inside recentTableHeader rather than the whole row, so
        // the ids only need to be unique within that header.
        TextView dateAndGameNameTv = (TextView) recentTableHeader.findViewById(com.eldebex.R.id.dateAndGameNameTv);   // 表头     日期/赛事  EventDetail_BaseData_Filter_SS
        TextView mainTv = (TextView) recentTableHeader.findViewById(com.eldebex.R.id.mainTv);         // 主队/客队
        TextView spreadTv = (TextView) recentTableHeader.findViewById(com.eldebex.R.id.spreadTv);       // 让分 EventDetail_Data_Header_RF
        TextView countTv = (TextView) recentTableHeader.findViewById(com.eldebex.R.id.countTv);       // 总分   EventDetail_Data_Header_ZF

        dateAndGameNameTv.setText(TABLE_ITEM_HISTORY_1);
        mainTv.setText(TABLE_ITEM_HISTORY_2+"/"+TABLE_ITEM_HISTORY_4);
        spreadTv.setText(EventDetail_Data_Header_RF);
        countTv.setText(EventDetail_Data_Header_ZF);

        ImageLoaderHelper.loadImageByGlide(teamLogoIv, gameDataHistoryBean.getTeam_image(),  R.mipmap.icon_defual_news, null);


        courtTv.setText(gameDataHistoryBean.getTeam_name());

        // 盘路
        int sum = 0;

        // 大小球
        int bigSum = 0;

        // The list is non-empty at this point. sum counts games whose point spread type is 1, and
        // bigSum counts games whose total score type is 1.
        for (GameDataHistoryBean_bk history: gameDataHistoryBean.getList()) {
            if (history.getPoint_spread_type()==1){
                sum++;
            }
            if (history.getTotal_score_type() == 1) {
                bigSum++;
            }
        }

        // The game count in the summary comes from win plus lose, not from the list size; for
        // example, win 6 and lose 4 make the header read with n = 10.
        int intWin = gameDataHistoryBean.getWin() + gameDataHistoryBean.getLose();


        // 近场胜负 win=球队实际主客场或总共胜的场次  lose=球队实际主客场或总共负的场次
        recentResultTv.setText(EventDetail_BaseData_Filter_JNC.replace("[n]", String.valueOf(intWin))+" ");

        // The order of appends builds the line: win count in COLOR_S, the win word, loss count in
        // COLOR_F, the loss word, then the two rates.
        ViewUtil.Companion.appendSpan(
                recentResultTv,
                new TextSpanCreater.Builder(String.valueOf(gameDataHistoryBean.getWin())).setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S()).build().create());
        ViewUtil.Companion.appendText(recentResultTv, MT_JC_Sheng_Addr);
        ViewUtil.Companion.appendSpan(
                recentResultTv,
                new TextSpanCreater.Builder(String.valueOf(gameDataHistoryBean.getLose())).setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_F()).build().create());

        ViewUtil.Companion.appendText(recentResultTv, MT_JC_Fu_Addr + "  ");


        // Both rates divide by the list size, which the early return guarantees is not zero; for
        // example, 6 spread hits out of 10 games gives the ratio 6/10, formatted by MathUtil.
        String proportionExact_2_Str = MathUtil.getProportionExact_2_Str(sum, gameDataHistoryBean.getList().size());

        String proportionExact_2_Str2 = MathUtil.getProportionExact_2_Str(bigSum, gameDataHistoryBean.getList().size());

        ViewUtil.Companion.appendText(recentResultTv, EventDetail_Data_WinPanRate+" ");

        ViewUtil.Companion.appendSpan(
                recentResultTv,
                new TextSpanCreater.Builder(proportionExact_2_Str).setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S()).build().create());

        // The big-ball label is padded with two spaces before it and one after, to separate it
        // from the preceding rate.
        ViewUtil.Companion.appendText(recentResultTv, String.format("  %s ", EventDetail_Data_BigballRate));

        ViewUtil.Companion.appendSpan(
                recentResultTv,
                new TextSpanCreater.Builder(proportionExact_2_Str2).setColor(TeamAchView.BAR_COLOR.INSTANCE.getCOLOR_S()).build().create());


        recentTableHeader.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), R.drawable.bg_gamedata_tableheader));

        RecyclerView recentRv = (RecyclerView) viewHolder.getView(R.id.recentRv);
        RecyclerView.Adapter adapter = recentRv.getAdapter();
        // The layout manager and adapter are created only the first time this row view is bound;
        // the team id, model and isMain value given to the nested adapter are fixed at that
        // moment, and later binds only change its data.
        if (adapter == null){
            //设置布局管理器
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(recentRv.getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            recentRv.setLayoutManager(manager);
            adapter = new GameHistoryListAdapter_bk(recentRv.getContext(), gameDataHistoryBean.getTeam_id());

            ((GameHistoryListAdapter_bk)adapter).setModel(model);
            ((GameHistoryListAdapter_bk) adapter).setMain(gameDataHistoryBean.isMain());

            recentRv.setAdapter(adapter);
        }

        // The toggle appears only when there are more than five games; for example, 5 games hide
        // it and 6 show it.
        showMoreTv.setVisibility(gameDataHistoryBean.getList().size() <= 5 ? View.GONE : View.VISIBLE);

        List<GameDataHistoryBean_bk> list = new ArrayList<>();

        // With eight games, a folded card shows the first five and an unfolded card shows all
        // eight; copying into a new ArrayList hands the adapter its own list rather than a subList
        // view.
        if (gameDataHistoryBean.getList().size() <= 5 || gameDataHistoryBean.isOpen()) {
            list.addAll(gameDataHistoryBean.getList());
        } else {
            list.addAll(gameDataHistoryBean.getList().subList(0, 5));
        }

        // The label and the right-hand icon both follow the bean's open flag, so a folded card
        // offers Show More with the open icon.
        showMoreTv.setText(gameDataHistoryBean.isOpen() ? EventDetail_Data_Fold : EventDetail_Data_ShowMore);
        showMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, gameDataHistoryBean.isOpen() ? R.mipmap.icon_close : R.mipmap.icon_open, 0);


        ((GameHistoryListAdapter_bk)adapter).setData(list);

        // The listener is set again on every bind so that it captures the current row's bean;
        // toggling the flag and calling notifyDataSetChanged rebinds every row, and the fold state
        // survives recycling because it is stored on the bean.
        showMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameDataHistoryBean.setOpen(!gameDataHistoryBean.isOpen());

                notifyDataSetChanged();
            }
        });
    }
}
