/*
 * Draws one standings row per GameDataRankChildBean: a rank, a label, a count, and several numeric
 * or slash-joined fields, in eight text views. Each bind first resets the background and all eight
 * text colors to the defaults. Only then does it restyle rows where isIc is true, choosing one of
 * two fixed text colors and alpha backgrounds by isMain. Because the reset always runs first, a
 * recycled view never keeps a highlight from an earlier row.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankChildBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class GameDataRankChildListAdapter extends BaseRecyclerAdapter<GameDataRankChildBean> {
    private static final String TAG = GameDataRankChildListAdapter.class.getSimpleName();

    private Context context;

    private int table_item_bg1;
    private int table_item_bg2;

    /**
     * Fixed highlight text colors: A is for rows where isMain is true, and B is for the other
     * rows.
     */
    private final int COLOR_TEAM_A = Color.parseColor("#159F48");
    private final int COLOR_TEAM_B = Color.parseColor("#F84444");

    /**
     * These three skin colors are read once, when the adapter is created.
     */
    private final int BG_ALPHA_ITEM = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_alpha_item);
    private final int BG_ALPHA_ITEM2 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_realtime_item2);
    private final int TC_NOR = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.input_edit);

    {
        table_item_bg1 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_table_header);
        table_item_bg2 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.table_bg);
    }

    public GameDataRankChildListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gamedata_rank_tableheader;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameDataRankChildBean gameDataRankChildBean = getData().get(position);

        TextView sessionTv = holder.getView(R.id.sessionTv);
        TextView gameNoTv = holder.getView(R.id.gameNoTv);
        TextView gameResultTv = holder.getView(R.id.gameResultTv);
        TextView winAndLossTv = holder.getView(R.id.winAndLossTv);
        TextView winTv = holder.getView(com.eldebex.R.id.winTv);
        TextView scoreTv = holder.getView(com.eldebex.R.id.scoreTv);
        TextView rankTv = holder.getView(R.id.rankTv);
        TextView propTv = holder.getView(R.id.propTv);

        // rk and mc go through String.valueOf, so numeric values print as plain digits. st and wr
        // are passed straight to setText.
        rankTv.setText(String.valueOf(gameDataRankChildBean.getRk()));
        sessionTv.setText(gameDataRankChildBean.getSt());
        gameNoTv.setText(String.valueOf(gameDataRankChildBean.getMc()));
        // Three fields are joined with slashes. For example, values 5, 2 and 1 show as "5/2/1".
        gameResultTv.setText(gameDataRankChildBean.getWn()+"/"+gameDataRankChildBean.getDw()+"/"+gameDataRankChildBean.getLe());
        winAndLossTv.setText(gameDataRankChildBean.getGl()+"/"+gameDataRankChildBean.getCd());
        winTv.setText(String.valueOf(gameDataRankChildBean.getGf()));
        scoreTv.setText(String.valueOf(gameDataRankChildBean.getIl()));
        propTv.setText(gameDataRankChildBean.getWr());

        // The defaults are applied to every row before the highlight check, so a recycled view
        // that was highlighted earlier goes back to normal colors.
        holder.itemView.setBackgroundColor(table_item_bg2);
        sessionTv.setTextColor(TC_NOR);
        gameNoTv.setTextColor(TC_NOR);
        gameResultTv.setTextColor(TC_NOR);
        winAndLossTv.setTextColor(TC_NOR);
        winTv.setTextColor(TC_NOR);
        scoreTv.setTextColor(TC_NOR);
        rankTv.setTextColor(TC_NOR);
        propTv.setTextColor(TC_NOR);
        // There are four cases. isMain with isIc gives color A on BG_ALPHA_ITEM. Not isMain with
        // isIc gives color B on BG_ALPHA_ITEM2. Without isIc the defaults stay, whatever isMain
        // is.
        if (gameDataRankChildBean.isMain()) {
            if (gameDataRankChildBean.isIc()) {
                holder.itemView.setBackgroundColor(BG_ALPHA_ITEM);
                sessionTv.setTextColor(COLOR_TEAM_A);
                gameNoTv.setTextColor(COLOR_TEAM_A);
                gameResultTv.setTextColor(COLOR_TEAM_A);
                winAndLossTv.setTextColor(COLOR_TEAM_A);
                winTv.setTextColor(COLOR_TEAM_A);
                scoreTv.setTextColor(COLOR_TEAM_A);
                rankTv.setTextColor(COLOR_TEAM_A);
                propTv.setTextColor(COLOR_TEAM_A);
            }
        } else {
            if (gameDataRankChildBean.isIc()) {
                holder.itemView.setBackgroundColor(BG_ALPHA_ITEM2);
                sessionTv.setTextColor(COLOR_TEAM_B);
                gameNoTv.setTextColor(COLOR_TEAM_B);
                gameResultTv.setTextColor(COLOR_TEAM_B);
                winAndLossTv.setTextColor(COLOR_TEAM_B);
                winTv.setTextColor(COLOR_TEAM_B);
                scoreTv.setTextColor(COLOR_TEAM_B);
                rankTv.setTextColor(COLOR_TEAM_B);
                propTv.setTextColor(COLOR_TEAM_B);
            }
        }
    }
}
