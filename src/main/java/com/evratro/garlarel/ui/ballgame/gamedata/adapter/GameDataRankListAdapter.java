/*
 * Binds one ranking card per GameDataRankBean. Each card shows the team logo and name, a fixed
 * table header, and a nested vertical list of GameDataRankChildBean rows. The isThisSj flag,
 * changed through setThisSj, decides whether every card reads its rows from getCl or from getPl.
 * bindView sets up the nested adapter the first time a holder is bound and afterwards only swaps
 * its data. refreshView then shows that list, or a styled no-data message when the chosen list is
 * null or empty.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankBean;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameDataRankListAdapter extends BaseRecyclerAdapter<GameDataRankBean> {

    private static final String TAG = GameDataRankListAdapter.class.getSimpleName();

    private Context context;

    /**
     * The header labels are fetched once, when the adapter is constructed, by calling
     * LgTools.getString with a key and a second string argument; every bound row reuses them.
     */
    private final String TABLE_ITEM_RANK_2 = LgTools.getString("EventDetail_BaseData_IntegralRank_S","赛");
    private final String TABLE_ITEM_RANK_3 = LgTools.getString("EventDetail_BaseData_IntegralRank_SPF","胜/平/负");
    private final String TABLE_ITEM_RANK_4 = LgTools.getString("EventDetail_BaseData_IntegralRank_JS","进/失");
    private final String TABLE_ITEM_RANK_5 = LgTools.getString("EventDetail_BaseData_IntegralRank_J","净");
    private final String TABLE_ITEM_RANK_6 = LgTools.getString("EventDetail_BaseData_IntegralRank_JF","积分");
    private final String TABLE_ITEM_RANK_7 = LgTools.getString("EventDetail_BaseData_IntegralRank_PM","排名");
    private final String TABLE_ITEM_RANK_8 = LgTools.getString("EventDetail_BaseData_IntegralRank_SL","胜率");
    private final String EventDetail_BaseData_IntegralRank_QC = LgTools.getString("EventDetail_BaseData_IntegralRank_QC","全场");

    /**
     * The value Utils.dipToPx returns for 1 on the application context; refreshView multiplies it
     * by 10 for the empty state's top and bottom padding.
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);
    private final String NO_DATA = LgTools.getString("MT_NoData","暂无数据~");

    /**
     * Chooses which of a card bean's two child lists is shown: true reads getCl, false reads
     * getPl. It starts as true.
     */
    private boolean isThisSj = true;

    public GameDataRankListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The flag affects every card, so the whole data set is invalidated rather than a single
     * position.
     */
    public void setThisSj(boolean isThisSj){
        this.isThisSj = isThisSj;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameDataRankBean bean = getData().get(position);
        // A null entry returns early, so the recycled holder keeps whatever it last displayed.
        if(bean == null){
            return;
        }

        RoundedImageView teamLogoIv = holder.getView(R.id.teamLogoIv);
        // Loads the logo URL through ImageLoaderHelper, passing the icon_defual_ballteam mipmap
        // alongside it.
        ImageLoaderHelper.loadImageByGlide(teamLogoIv,bean.getTeam_images(),
                com.evratro.garlarel.R.mipmap.icon_defual_ballteam,null);

        TextView filterTv = holder.getView(R.id.filterTv);

        TextView courtTv = holder.getView(com.evratro.garlarel.R.id.courtTv);
        View rankTableHeader = holder.getView(com.evratro.garlarel.R.id.rankTableHeader);
        StateView stateView = holder.getView(com.garlarel.h5.R.id.stateView);

        TextView gameNoTv = holder.getView(com.evratro.garlarel.R.id.gameNoTv);
        TextView gameResultTv = holder.getView(com.evratro.garlarel.R.id.gameResultTv);
        TextView winAndLossTv = holder.getView(com.evratro.garlarel.R.id.winAndLossTv);
        TextView winTv = holder.getView(R.id.winTv);
        TextView scoreTv = holder.getView(R.id.scoreTv);
        // The rank label is looked up inside rankTableHeader rather than through the holder, so it
        // has to be a descendant of that header view.
        TextView rankTv = rankTableHeader.findViewById(com.evratro.garlarel.R.id.rankTv);
        TextView propTv = holder.getView(com.evratro.garlarel.R.id.propTv);
        View fgxView = holder.getView(com.evratro.garlarel.R.id.fgxView);

        // Both branches are needed because holders are recycled: a holder that last showed
        // position 0 would otherwise keep its divider hidden at later positions.
        if(position == 0){
            fgxView.setVisibility(View.GONE);
        }else{
            fgxView.setVisibility(View.VISIBLE);
        }

        TextView sessionTv = holder.getView(com.evratro.garlarel.R.id.sessionTv);

        // The labels are set again on every bind, so each holder shows them whichever item it was
        // first created for.
        sessionTv.setText(EventDetail_BaseData_IntegralRank_QC);
        gameNoTv.setText(TABLE_ITEM_RANK_2);
        gameResultTv.setText(TABLE_ITEM_RANK_3);
        winAndLossTv.setText(TABLE_ITEM_RANK_4);
        winTv.setText(TABLE_ITEM_RANK_5);
        scoreTv.setText(TABLE_ITEM_RANK_6);
        rankTv.setText(TABLE_ITEM_RANK_7);
        propTv.setText(TABLE_ITEM_RANK_8);

        courtTv.setText(bean.getTeam_name());
        // The header background is fetched through SkinCompatResources on every bind, so a rebound
        // holder picks up the drawable for the current skin.
        Drawable tableHeaderDrawable = SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),com.evratro.garlarel.R.drawable.bg_gamedata_tableheader);
        rankTableHeader.setBackground(tableHeaderDrawable);

        RecyclerView futureChildListRv = holder.getView(com.evratro.garlarel.R.id.futureChildListRv);

        // The nested RecyclerView keeps its adapter across binds. The layout manager and
        // GameDataRankChildListAdapter are created only on a holder's first bind, and later binds
        // reuse them through the cast below.
        RecyclerView.Adapter adapter = futureChildListRv.getAdapter();
        if(adapter == null){
            FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(futureChildListRv.getContext());
            fullyGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            futureChildListRv.setLayoutManager(fullyGridLayoutManager);
            adapter = new GameDataRankChildListAdapter(futureChildListRv.getContext());
            futureChildListRv.setAdapter(adapter);
        }

        List<GameDataRankChildBean> childBeanList;
        //设置本。。切换显示
        if(isThisSj){//本赛季
            // The copy holds the same child objects as the bean's list, so the setMain loop
            // changes the very objects handed to the nested adapter. The copy only saves the loop
            // a null check.
            childBeanList = new ArrayList<>();

            if(bean.getCl() != null && bean.getCl().size() > 0) {
                childBeanList.addAll(bean.getCl());
            }

            for(GameDataRankChildBean childBean:childBeanList){
                childBean.setMain(bean.isMain());
            }

            ((GameDataRankChildListAdapter)adapter).setData(bean.getCl());
            // For example, if getCl returns an empty list, refreshView(false) runs and the no-data
            // text replaces the table rows.
            if(bean.getCl() != null && bean.getCl().size() >0){
                refreshView(true,stateView);
            }else{
                refreshView(false,stateView);
            }
        }else{//上赛季
            // The same steps as the other branch, applied to getPl.
            childBeanList = new ArrayList<>();

            if(bean.getPl() != null && bean.getPl().size() > 0) {
                childBeanList.addAll(bean.getPl());
            }

            for(GameDataRankChildBean childBean:childBeanList){
                childBean.setMain(bean.isMain());
            }

            ((GameDataRankChildListAdapter)adapter).setData(bean.getPl());
            if(bean.getPl() != null && bean.getPl().size() >0){
                refreshView(true,stateView);
            }else{
                refreshView(false,stateView);
            }
        }
    }

    /**
     * When isShow is true, the content appears without animation. When it is false, NO_DATA is
     * shown as error text with no drawable, zero bottom margin, text size 12f, drawable padding 8
     * and vertical padding 10*dp1; if dp1 is 3, that padding is 30.
     */
    private void refreshView(boolean isShow, StateView stateView){
        if(isShow){
            stateView.showContentNoAnim();
        }else{
            stateView.showErrorText(NO_DATA);
            stateView.setErrorDrawable(0);
            stateView.setErrorTvMarginBottom(0);
            stateView.setErrorTvTextSize(12f);
            stateView.setErrorTvDrawablePadding(8);
            stateView.setPadding(0,10*dp1,0,10*dp1);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout whatever the viewType.
        return com.evratro.garlarel.R.layout.item_gamedata_rank_child;
    }
}
