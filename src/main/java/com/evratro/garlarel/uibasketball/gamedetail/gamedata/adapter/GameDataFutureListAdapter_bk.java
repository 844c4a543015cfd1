/*
 * Renders one card per team for the upcoming games section. Each card shows a state view, the team
 * logo and name, and a table header with fixed localized column titles. Below the header sits a
 * nested vertical list driven by GameDataFutureChildListAdapter_bk. When a bean has no games, the
 * state view shows a no-data message. The nested adapter is created once per row view and then
 * only receives new data on each bind.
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
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureBean_bk;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class GameDataFutureListAdapter_bk extends BaseRecyclerAdapter<GameDataFutureBean_bk> {
    private static final String TAG = GameDataFutureListAdapter_bk.class.getSimpleName();

    // 没有数据
    static final String MT_NoData = LgTools.getString("MT_NoData", "暂无数据");
    // 日期/赛事
    static final String DATE = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事");
    // 主队/客队  EventDetail_BaseData_Header_ZD  主队   EventDetail_BaseData_Header_KD  客队
    static final String TEAM_MAIN = LgTools.getString("EventDetail_BaseData_Header_ZD", "主队");
    static final String TEAM_CUST = LgTools.getString("EventDetail_BaseData_Header_KD", "客队");


    private int  colorWhite = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.colorWhite);
    /**
     * 20dp converted to pixels once; its half, 10dp, is used as the vertical padding of the empty
     * state.
     */
    private int  dp20 = Utils.dipToPx(BaseManager.getInstance().getContext(), 20);

    // 间隔
    static final String EventDetail_Data_Header_JG = LgTools.getString("EventDetail_Data_Header_JG", "间隔");

    private Context context;

    public GameDataFutureListAdapter_bk(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_gamedata_future_child_bk;
    }

    @Override
    public void bindView(final RecyclerViewHolder viewHolder, int position) {
        GameDataFutureBean_bk gameDataHistoryBean = getData().get(position);

        StateView stateView = (StateView) viewHolder.getView(com.garlarel.h5.R.id.stateView);
        stateView.setBackgroundColor(colorWhite);

        // The empty case covers a null bean, a null list, or an empty list; binding carries on
        // afterwards, so the header and the nested list are still set up.
        if (gameDataHistoryBean == null || gameDataHistoryBean.getList() == null || gameDataHistoryBean.getList().size() == 0){
            stateView.showErrorText(MT_NoData);
            // Passing 0 as the drawable leaves the empty state as text only, with its spacing and
            // text size shrunk to fit inside a card.
            stateView.setErrorDrawable(0);
            stateView.setErrorTvMarginBottom(0);
            stateView.setErrorTvTextSize(12);
            stateView.setErrorTvDrawablePadding(8);
            stateView.setPadding(0, dp20 / 2, 0, dp20 / 2);
        }else{
            // When there are games, the state view switches to content without an animation, so
            // the nested list appears at once on rebind.
            stateView.showContentNoAnim();
        }


        RoundedImageView teamLogoIv  = (RoundedImageView) viewHolder.getView(com.eldebex.R.id.teamLogoIv);        // 球队logo
        ImageLoaderHelper.loadImageByGlide(teamLogoIv, gameDataHistoryBean.getTeam_image(),  R.mipmap.icon_defual_news, null);

        TextView filterTv = (TextView) viewHolder.getView(com.eldebex.R.id.filterTv);   // 近场比赛
        TextView courtTv = (TextView) viewHolder.getView(R.id.courtTv);   // 篮球队名
        TextView showMoreTv = (TextView) viewHolder.getView(com.eldebex.R.id.showMoreTv);   // 是否展开

        View rankTableHeader = viewHolder.getView(R.id.rankTableHeader);

        TextView dateAndGameNameTv = (TextView) viewHolder.getView(com.eldebex.R.id.dateAndGameNameTv);   // 表头     日期/赛事  EventDetail_BaseData_Filter_SS
        TextView vsTv = (TextView) viewHolder.getView(R.id.vsTv);         // 主队/客队
        TextView delayDateTv = (TextView) viewHolder.getView(R.id.delayDateTv);       // 间隔


        dateAndGameNameTv.setText(DATE);
        // Positional format arguments join the two labels with a slash, giving main team/guest
        // team.
        vsTv.setText(String.format("%1$s/%2$s", TEAM_MAIN, TEAM_CUST));
        delayDateTv.setText(EventDetail_Data_Header_JG);

        // The expand toggle in this shared row layout is always hidden here, because upcoming
        // games are never folded.
        showMoreTv.setVisibility(View.GONE);
        courtTv.setText(gameDataHistoryBean.getTeam_name());
        rankTableHeader.setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), R.drawable.bg_gamedata_tableheader));

        RecyclerView futureChildListRv = (RecyclerView) viewHolder.getView(R.id.futureChildListRv);
        RecyclerView.Adapter adapter = futureChildListRv.getAdapter();
        // A recycled row view keeps its nested adapter, so the layout manager and adapter are
        // built only the first time a row view is bound.
        if (adapter == null){
            //设置布局管理器
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(futureChildListRv.getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            futureChildListRv.setLayoutManager(manager);
            // The nested adapter is built from the RecyclerView's own context, and that context is
            // what it later uses to start the detail screen.
            adapter = new GameDataFutureChildListAdapter_bk(futureChildListRv.getContext());
            futureChildListRv.setAdapter(adapter);
        }

        ((GameDataFutureChildListAdapter_bk)adapter).setData(gameDataHistoryBean.getList());
    }
}
