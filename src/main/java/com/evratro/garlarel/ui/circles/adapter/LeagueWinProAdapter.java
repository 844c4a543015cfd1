/*
 * Fills one table row per league with its name, win, loss and draw counts (getHe feeds the draw
 * column) and its win rate. Rows alternate between two background colors.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

/**
 * 联赛胜率表格
 */
public class LeagueWinProAdapter extends BaseRecyclerAdapter<GetExpertRecordResp.LeagueRateBean> {

    private static final String TAG = LeagueWinProAdapter.class.getSimpleName();
    private Context context;

    public LeagueWinProAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GetExpertRecordResp.LeagueRateBean bean = getData().get(position);
        View tableHeadLL = holder.getView(R.id.tableHeadLL);
        TextView leaNameTv = holder.getView(R.id.leaNameTv);
        TextView winTv = holder.getView(com.eldebex.R.id.winTv);
        TextView lostTv = holder.getView(R.id.lostTv);
        TextView drawTv = holder.getView(R.id.drawTv);
        TextView provalueTv = holder.getView(com.eldebex.R.id.provalueTv);
        leaNameTv.setText(bean.getName());
        winTv.setText(String.valueOf(bean.getWin()));
        lostTv.setText(String.valueOf(bean.getLose()));
        drawTv.setText(String.valueOf(bean.getHe()));
        provalueTv.setText(String.valueOf(bean.getWin_rate()));
        // Even positions use item_content_bg and odd ones use bg_pcenter_tableheader, so row 0 and
        // row 2 match.
        if (position % 2 == 0) {
            tableHeadLL.setBackgroundColor(item_content_bg);
        } else {
            tableHeadLL.setBackgroundColor(bg_pcenter_tableheader);
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_pcenter_leawinpro;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Both colors are resolved once, when the adapter instance is created, through the skin
     * resources and BaseManager's context. Field initializers run before the constructor body, so
     * the colors are set before any bind even though they are declared last.
     */
    private int bg_pcenter_tableheader = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_pcenter_tableheader);
    private int item_content_bg = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg);

}
