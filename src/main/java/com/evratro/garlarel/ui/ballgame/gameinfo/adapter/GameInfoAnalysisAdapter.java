/*
 * Draws a two-team comparison list: a title row with both team names, then statistic rows. Each
 * statistic row splits one fixed total width between two bars in proportion to the home and away
 * values. It labels both sides as raw values or as percentages, and picks bar backgrounds by which
 * side leads. The total width is worked out once in the constructor and reused on every bind.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.gameinfo.bean.AnalysisBean;

import java.util.List;

public class GameInfoAnalysisAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Pixel width shared by the two bars of a row; in a row with a non-zero value the two bar
     * widths always add up to exactly this.
     */
    private int MAX;
    public GameInfoAnalysisAdapter(List<MultiItemEntity> datas) {
        super(datas);
        addItemType(1, R.layout.item_analysis_title);
        addItemType(2, R.layout.item_gameinfo_analysis);
        int WindowWidth = Utils.getWindowWidth(BaseManager.getInstance().getContext());
        // The width is the window width minus 31 dp, read once at construction, so rows keep it
        // even if the window later changes size.
        MAX = WindowWidth - Utils.dipToPx(BaseManager.getInstance().getContext(), 31);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Type 1 is the title row and type 2 a statistic row, matching the layouts registered in
        // the constructor; both kinds must be AnalysisBean objects or the casts fail.
        switch (item.getItemType()) {
            case 1:
                TextView teamATv = holder.findView(com.eldebex.R.id.teamATv);
                TextView teamBTv = holder.findView(com.eldebex.R.id.teamBTv);
                AnalysisBean analysisBean = (AnalysisBean) item;
                teamATv.setText(analysisBean.getMain_team_name());
                teamBTv.setText(analysisBean.getCust_team_name());
                break;
            case 2:
                AnalysisBean analysisItemBean = (AnalysisBean) item;
                View proportionA = holder.findView(R.id.proportionA);
                View proportionB = holder.findView(R.id.proportionB);
                TextView analysisNameTv = holder.findView(R.id.analysisNameTv);
                TextView scoreATv = holder.findView(com.eldebex.R.id.scoreATv);
                TextView scoreBTv = holder.findView(com.eldebex.R.id.scoreBTv);

                RelativeLayout.LayoutParams proportionAParams = (RelativeLayout.LayoutParams) proportionA.getLayoutParams();
                RelativeLayout.LayoutParams proportionBParams = (RelativeLayout.LayoutParams) proportionB.getLayoutParams();

                // Both values zero is handled apart, so the division below never runs on a zero
                // sum; both bars take the full width with the zero background, and both sides read
                // 0 or 0%.
                if (analysisItemBean.getCust_proportion() == 0
                        && analysisItemBean.getMain_proportion() == 0) {
                    if (analysisItemBean.isIs_percentage()) {
                        scoreATv.setText(String.format("%d", 0)+"%");
                        scoreBTv.setText(String.format("%d", 0)+"%");
                    } else {
                        scoreATv.setText("0");
                        scoreBTv.setText("0");
                    }
                    proportionAParams.width = proportionBParams.width = MAX;
                    proportionA.setBackgroundResource(R.drawable.bg_game_analysis_zero);
                    proportionB.setBackgroundResource(R.drawable.bg_game_analysis_zero);
                } else {
                    // This is the away share of the total: home 3 and away 1 give 1 / 4 = 0.25.
                    // With a total width of 1000 px, bar B gets 250 px and bar A the remaining 750
                    // px.
                    float proportionFloatB = (float)analysisItemBean.getCust_proportion()/(analysisItemBean.getMain_proportion()+analysisItemBean.getCust_proportion());
                    proportionBParams.width = (int)(MAX * proportionFloatB);
                    proportionAParams.width = MAX - proportionBParams.width;
                    proportionA.setLayoutParams(proportionAParams);
                    proportionB.setLayoutParams(proportionBParams);
                    // Home percentage, cut down to a whole number: an away share of 0.25 gives 75,
                    // and the away side shows 100 - 75 = 25, so the two labels always sum to 100.
                    int secondScore = (int)((1 - proportionFloatB) * 100);
                    if (analysisItemBean.isIs_percentage()) {
                        scoreATv.setText(String.format("%d", secondScore)+"%");
                        scoreBTv.setText(String.format("%d", 100 - secondScore)+"%");
                    } else {
                        scoreATv.setText(String.valueOf(analysisItemBean.getMain_proportion()));
                        scoreBTv.setText(String.valueOf(analysisItemBean.getCust_proportion()));
                    }
                    // A zero on one side gives the other bar the full width, so both get the long
                    // background. Otherwise the larger side gets a long piece and the smaller a
                    // short one, and a tie uses short pieces on both.
                    if (analysisItemBean.getMain_proportion() == 0 || analysisItemBean.getCust_proportion() == 0) {
                        proportionA.setBackgroundResource(R.drawable.bg_game_analysis_long);
                        proportionB.setBackgroundResource(R.drawable.bg_game_analysis_long);
                    } else if (analysisItemBean.getMain_proportion() == analysisItemBean.getCust_proportion()) {
                        proportionA.setBackgroundResource(R.drawable.bg_game_analysis_short_l);
                        proportionB.setBackgroundResource(R.drawable.bg_game_analysis_short_r);
                    } else if (analysisItemBean.getMain_proportion() > analysisItemBean.getCust_proportion()) {
                        proportionA.setBackgroundResource(R.drawable.bg_game_analysis_long_l);
                        proportionB.setBackgroundResource(R.drawable.bg_game_analysis_short_r);
                    } else {
                        proportionA.setBackgroundResource(R.drawable.bg_game_analysis_short_l);
                        proportionB.setBackgroundResource(R.drawable.bg_game_analysis_long_r);
                    }
                }
                analysisNameTv.setText(analysisItemBean.getTechnical_name());
                break;
        }
    }
}
