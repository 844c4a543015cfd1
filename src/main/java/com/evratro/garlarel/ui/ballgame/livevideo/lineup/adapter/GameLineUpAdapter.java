/*
 * Binds the four sections of a live-game lineup screen from one list of MultiItemEntity objects:
 * the starting lineup drawn on a BallGameView, then the exchange, alternate and injury rows. The
 * constructor ties each type constant to a layout, and convert switches on the item type, casts
 * the item to its bean class and fills the row. The exchange, alternate and injury rows each hold
 * two nested RecyclerViews, one for the main team and one for the cust team. Their adapters are
 * created on the first bind of a holder and afterwards only receive new data. Every row also has a
 * StateView that switches between its content and an empty-state message depending on whether the
 * row's data is empty.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpStartItem;
import com.evratro.garlarel.view.BallGameView;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Multi-type adapter: getItemType() of each entity must return one of the four ITEM_ constants,
 * which the constructor ties to a layout and convert uses to pick the bean class to cast to.
 */
public class GameLineUpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int ITEM_LINEUP_STARTS = 1;
    public final static int ITEM_EXCHANGE = 2;
    public final static int ITEM_ALTERNATE = 3;
    public final static int ITEM_INJURY = 4;

    /**
     * Result of Utils.dipToPx for 20, computed once per adapter instance; used only as the top and
     * bottom padding of the injury row while it shows its empty message.
     */
    private int dp20= Utils.dipToPx(BaseManager.getInstance().getContext(),20);
    /**
     * Row background colour, read from the skin resources once at construction and applied to the
     * alternate and injury StateViews on every bind.
     */
    private final int bgColor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg);

    /**
     * 自定义item列表的分隔线
     */
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Each type that convert handles is registered here with its layout, so the base adapter can
     * inflate the right row for each entity.
     */
    public GameLineUpAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(ITEM_LINEUP_STARTS, R.layout.item_lineup_starts);
        addItemType(ITEM_EXCHANGE, R.layout.item_lineup_exchange);
        addItemType(ITEM_ALTERNATE, R.layout.item_lineup_alternate);
        addItemType(ITEM_INJURY, R.layout.item_lineup_injury);

        // Gives each item a bottom offset of Utils.dipToPx(context, 15) and zero on the other
        // three sides; the pixel value is recomputed on every call.
        itemDecoration= new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置item的bottom分隔线距15dp
                outRect.set(0, 0, 0, Utils.dipToPx(BaseManager.getInstance().getContext(), 15));
            }
        };
    }

    /**
     * Each case casts item to the bean class for its type, so an entity whose getItemType() does
     * not match its actual class throws ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case ITEM_LINEUP_STARTS:
                StateView stateView = holder.findView(R.id.stateView);
                LineUpStartItem lineUpStartItem = (LineUpStartItem) item;
                // getUpper() may be null and is checked before each use, while getBelow() is used
                // unchecked and must be non-null; setModel gets 0 for the upper half and 1 for the
                // lower half before both are handed to the BallGameView.
                if (lineUpStartItem.getUpper() != null) {
                    lineUpStartItem.getUpper().setModel(0);
                }
                lineUpStartItem.getBelow().setModel(1);

                BallGameView ballGameView = holder.findView(R.id.ballGameV);
                //上半俩列表
                if (lineUpStartItem.getUpper() != null) {
                    ballGameView.addTeamTitle(lineUpStartItem.getUpper());
                }
                //下半列表
                ballGameView.addTeamTitle(lineUpStartItem.getBelow());
                //首发阵容没有数据时
                if (lineUpStartItem.getUpper()==null||lineUpStartItem.getUpper().getL()==null||lineUpStartItem.getUpper().getL().size()==0) {
                    // Reached when getUpper() is null, its getL() is null, or getL() has size 0;
                    // getBelow() is not consulted, so a filled lower half alone still gives the
                    // empty message. The style calls repeat on every bind because the holder may
                    // be reused.
                    stateView.showErrorText("暂无首发阵容数据");
                    stateView.setErrorDrawable(R.mipmap.icon_sf_wsj);
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12f);
                    stateView.setErrorTvDrawablePadding(8);
                }else {
                    // Needed in the non-empty branch so a reused holder that last showed the empty
                    // message switches back to its content.
                    stateView.showContent();
                }
                break;
            case ITEM_EXCHANGE:
                LineUpExChangeItem exChangeItem = (LineUpExChangeItem) item;
                StateView stateView1 = holder.findView(R.id.stateView);
                RecyclerView exchangeAListRv = holder.findView(R.id.exchangeAListRv);
                RecyclerView exchangeBListRv = holder.findView(R.id.exchangeBListRv);
                TextView teamATv = holder.findView(R.id.teamATv);
                TextView teamBTv = holder.findView(R.id.teamBTv);

                // The empty message shows only when both teams' getL() has size 0; with one side
                // empty the content still shows and that side's nested list just gets its empty
                // data. getMain_team(), getCust_team() and their getL() must be non-null.
                if (exChangeItem.getMain_team().getL().size()==0
                        &&exChangeItem.getCust_team().getL().size()==0) {
                    stateView1.showErrorText("暂无本场换人数据");
                    stateView1.setErrorDrawable(R.mipmap.icon_zr_wsj);
                    stateView1.setErrorTvMarginBottom(0);
                    stateView1.setErrorTvTextSize(12f);
                    stateView1.setErrorTvDrawablePadding(8);
                } else {
                    stateView1.showContent();
                    teamATv.setText(exChangeItem.getMain_team().getTeam_name());
                    teamBTv.setText(exChangeItem.getCust_team().getTeam_name());

                    //主动
                    RecyclerView.Adapter exchangeAAdapter = exchangeAListRv.getAdapter();
                    // A null adapter means this nested list is bound for the first time: the
                    // layout manager and an ExChangeListAdapter carrying the main team's getTid()
                    // are created once, and every later bind of the same holder reuses them and
                    // only calls setData.
                    if (exchangeAAdapter == null) {
                        FullyLinearLayoutManager exchangeALayoutManager = new FullyLinearLayoutManager(exchangeAListRv.getContext());
                        exchangeALayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        exchangeAListRv.setLayoutManager(exchangeALayoutManager);
                        exchangeAAdapter = new ExChangeListAdapter(exchangeAListRv.getContext(),exChangeItem.getMain_team().getTid());
                        exchangeAListRv.setAdapter(exchangeAAdapter);
                    }
                    ((ExChangeListAdapter) exchangeAAdapter).setData(exChangeItem.getMain_team().getL());

                    //被动
                    RecyclerView.Adapter exchangeBAdapter = exchangeBListRv.getAdapter();
                    // Same one-time setup for the cust team's list; the adapter keeps the cust
                    // team's getTid() from the first bind of this holder.
                    if (exchangeBAdapter == null) {
                        FullyLinearLayoutManager exchangeBLayoutManager = new FullyLinearLayoutManager(exchangeBListRv.getContext());
                        exchangeBLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        exchangeBListRv.setLayoutManager(exchangeBLayoutManager);
                        exchangeBAdapter = new ExChangeListAdapter(exchangeBListRv.getContext(),exChangeItem.getCust_team().getTid());
                        exchangeBListRv.setAdapter(exchangeBAdapter);
                    }
                    ((ExChangeListAdapter) exchangeBAdapter).setData(exChangeItem.getCust_team().getL());
                }
                break;
            case ITEM_ALTERNATE:
                AlternateItem alternateItem = (AlternateItem) item;
                StateView stateView2 = holder.findView(R.id.stateView);
                RecyclerView teamAListRv1 = holder.findView(R.id.teamAListRv);
                RecyclerView teamBListRv1 = holder.findView(R.id.teamBListRv);
                TextView teamATv2 = holder.findView(R.id.teamATv);
                TextView teamBTv2 = holder.findView(R.id.teamBTv);

                // Unlike the exchange row, team names and both nested lists are filled before the
                // empty check, so the lists receive their data even when the StateView then shows
                // the empty message.
                stateView2.setBackgroundColor(bgColor);
                teamATv2.setText(alternateItem.getMain_team().getTeam_name());
                teamBTv2.setText(alternateItem.getCust_team().getTeam_name());
                //主动队
                RecyclerView.Adapter teamAA = teamAListRv1.getAdapter();
                if (teamAA == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(teamAListRv1.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    teamAListRv1.setLayoutManager(layoutManager);
                    // The second constructor argument is 0 for the main team's list and 1 for the
                    // cust team's list below; the team id is fixed at the holder's first bind.
                    teamAA = new AlternateListAdapter(teamAListRv1.getContext(), 0,alternateItem.getMain_team().getTid());
                    teamAListRv1.setAdapter(teamAA);
                }
                ((AlternateListAdapter) teamAA).setData(alternateItem.getMain_team().getL());

                //被动队
                RecyclerView.Adapter teamBA = teamBListRv1.getAdapter();
                if (teamBA == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(teamBListRv1.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    teamBListRv1.setLayoutManager(layoutManager);
                    teamBA = new AlternateListAdapter(teamBListRv1.getContext(), 1,alternateItem.getCust_team().getTid());
                    teamBListRv1.setAdapter(teamBA);
                }
                ((AlternateListAdapter) teamBA).setData(alternateItem.getCust_team().getL());

                // Same rule as the exchange row: the empty message appears only when both teams'
                // getL() has size 0.
                if (alternateItem.getMain_team().getL().size() == 0 && alternateItem.getCust_team().getL().size() == 0) {
                    //没有数据
                    stateView2.showErrorText("暂无替补阵容数据");
                    stateView2.setErrorDrawable(R.mipmap.icon_zr_wsj);
                    stateView2.setErrorTvMarginBottom(0);
                    stateView2.setErrorTvTextSize(12f);
                    stateView2.setErrorTvDrawablePadding(8);
                } else {
                    stateView2.showContent();
                }
                break;
            case ITEM_INJURY:
                InjuryItem injuryItem = (InjuryItem) item;

                StateView stateView3 = holder.findView(R.id.stateView);
                RecyclerView teamAListRv2 = holder.findView(R.id.teamAListRv);
                RecyclerView teamBListRv2 = holder.findView(R.id.teamBListRv);
                TextView teamATv3 = holder.findView(R.id.teamATv);
                TextView teamBTv3 = holder.findView(R.id.teamBTv);
                View teamAheader = holder.findView(R.id.teamAheader);
                View teamBheader = holder.findView(R.id.teamBheader);

                // Table header backgrounds and the StateView colour are reapplied on every bind,
                // whatever the data.
                teamAheader.setBackgroundResource(R.drawable.bg_gamedata_tableheader);
                teamBheader.setBackgroundResource(R.drawable.bg_gamedata_tableheader);
                stateView3.setBackgroundColor(bgColor);




                // Padding is switched along with the state: dp20 above and below the empty
                // message, back to zero with content, so a reused holder does not keep the
                // empty-state spacing. Example: a holder bound with two empty teams gets (0, dp20,
                // 0, dp20); rebound with data it gets (0, 0, 0, 0).
                if (injuryItem.getCust_team().getL().size() == 0 && injuryItem.getMain_team().getL().size() == 0) {
                    stateView3.showErrorText("暂无伤停情况数据");
                    stateView3.setErrorDrawable(R.mipmap.icon_zr_wsj);
                    stateView3.setErrorTvMarginBottom(0);
                    stateView3.setErrorTvTextSize(12f);
                    stateView3.setErrorTvDrawablePadding(8);
                    stateView3.setPadding(0, dp20, 0, dp20);
                } else {
                    stateView3.showContent();
                    stateView3.setPadding(0, 0, 0, 0);
                }

                //主动队
                RecyclerView.Adapter teamA = teamAListRv2.getAdapter();
                // Injury lists take only a team id, here the main team's getTid(), and are created
                // once per holder like the other nested lists; later binds only call setData.
                if (teamA == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(teamAListRv2.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    teamAListRv2.setLayoutManager(layoutManager);
                    teamA = new InjuryListAdapter(teamAListRv2.getContext(), injuryItem.getMain_team().getTid());
                    teamAListRv2.setAdapter(teamA);
                }
                ((InjuryListAdapter) teamA).setData(injuryItem.getMain_team().getL());

                //被动队
                RecyclerView.Adapter teamB = teamBListRv2.getAdapter();
                if (teamB == null) {
                    FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(teamBListRv2.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    teamBListRv2.setLayoutManager(layoutManager);
                    teamB = new InjuryListAdapter(teamBListRv2.getContext(), injuryItem.getCust_team().getTid());
                    teamBListRv2.setAdapter(teamB);
                }
                ((InjuryListAdapter) teamB).setData(injuryItem.getCust_team().getL());
                break;
        }
    }

    /**
     * Team ids stored through these setters for outside callers; convert does not read them and
     * takes each team's id from the bound item instead.
     */
    public int getCust_team_id() {
        return cust_team_id;
    }

    public void setCust_team_id(int cust_team_id) {
        this.cust_team_id = cust_team_id;
    }

    private int cust_team_id;

    public int getMain_team_id() {
        return main_team_id;
    }

    public void setMain_team_id(int main_team_id) {
        this.main_team_id = main_team_id;
    }

    private int main_team_id;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };

}
