/*
 * Shows each GameFilterIndexAllBean group as one RecyclerView row, with its titles, a divider, and
 * a GridLayout of selectable chips that are inflated on every bind. Each chip shows a tournament
 * name and a count in parentheses, and setBg gives it a background and text colours that depend on
 * its isChose flag. Tapping a chip reports an event through FireBaseTools, flips the flag on the
 * shared bean and rebinds the whole list, so every chip is repainted from the data. It then calls
 * filter.refreshChose() so the owner can react. The caller's list is kept, and its items are
 * changed directly.
 */
package com.evratro.garlarel.ui.game.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.FireBaseTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean;
import com.evratro.garlarel.ui.game.filter.imp.FilterImpl;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameFilterIndexAllAdapter extends RecyclerView.Adapter<GameFilterIndexAllAdapter.MyViewHolder> {
    private List<GameFilterIndexAllBean> filterAllBeans;
    private Context context;
    private FilterImpl filter;
    /**
     * When true, a row shows the title in bigTitle and, if one is set, the little title below it;
     * when false, only the title is shown, in title_tv.
     */
    private boolean isTwoTitle;

    public GameFilterIndexAllAdapter(Context context, List<GameFilterIndexAllBean> filterAllBeans, boolean isTwoTitle, FilterImpl filter) {
        this.context = context;
        this.filterAllBeans = filterAllBeans;
        this.filter = filter;
        this.isTwoTitle = isTwoTitle;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_child_parent2, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        GameFilterIndexAllBean gameFilterAllBean = filterAllBeans.get(i);
        if (isTwoTitle) {
            myViewHolder.bigTitle.setText(gameFilterAllBean.getTitle());
            myViewHolder.title_tv.setText(gameFilterAllBean.getLittletitle());
            // In two-title mode the big title is always shown, and only an exactly empty little
            // title is hidden.
            myViewHolder.bigTitle.setVisibility(View.VISIBLE);
            if ("".equals(gameFilterAllBean.getLittletitle())) {
                myViewHolder.title_tv.setVisibility(View.GONE);
            } else {
                myViewHolder.title_tv.setVisibility(View.VISIBLE);
            }

        } else {
            myViewHolder.title_tv.setText(gameFilterAllBean.getTitle());
            myViewHolder.title_tv.setVisibility(View.VISIBLE);
        }

        //子布局
        myViewHolder.gridlayout_filter.removeAllViews();
        // The divider is hidden on the last group only; with 4 groups, rows 0 to 2 show it and row
        // 3 hides it.
        if (i == filterAllBeans.size() - 1) {
            myViewHolder.myborder.setVisibility(View.GONE);
        } else {
            myViewHolder.myborder.setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < gameFilterAllBean.getList().size(); j++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_child_abord, null);
            LinearLayout layout_bg = view.findViewById(R.id.layout_bg);
            TextView game_name_tv = view.findViewById(R.id.game_name_tv);
            TextView game_count = view.findViewById(R.id.game_count);

            GameFilterIndexAllBean.GameFilterAll gameFilterAll = gameFilterAllBean.getList().get(j);
            game_name_tv.setText(gameFilterAll.getTournament_name());
            // Puts the count in parentheses, so a count of 12 is shown as "(12)"; string
            // concatenation also prevents setText from treating the int as a resource id.
            game_count.setText("(" + gameFilterAll.getCount() + ")");

            setBg(gameFilterAll, layout_bg, game_name_tv, game_count);

            // The loop variable changes, so the lambda captures this effectively final copy of the
            // chip index.
            int finalJ = j;
            view.setOnClickListener(v -> {

                //赛事筛选-选择赛事
                FireBaseTools.getInstance().report("MatchList_FilterMatch_BtnChoiceMatch");

                // Finds the chip's data again through the row position from bind time and its
                // index within the group.
                refreshBg(filterAllBeans.get(i).getList().get(finalJ), layout_bg, game_name_tv, game_count);
                filter.refreshChose();
            });
            myViewHolder.gridlayout_filter.addView(view);
        }
    }

    /**
     * UI切换
     *
     * @param allBean
     * @param changGuiLayImg
     * @param game_name_tv
     * @param game_count
     */
    @SuppressLint("ResourceAsColor")
    private void refreshBg(GameFilterIndexAllBean.GameFilterAll allBean, LinearLayout changGuiLayImg, TextView game_name_tv, TextView game_count) {
        // Flips the flag and then rebinds every row instead of changing the passed views, so setBg
        // repaints the chip from its new state. The rebind happens before the owner's refreshChose
        // call.
        allBean.isChose = !allBean.isChose;
        notifyDataSetChanged();
    }

    /**
     * 设置颜色
     */
    @SuppressLint("ResourceAsColor")
    private void setBg(GameFilterIndexAllBean.GameFilterAll gameFilterAll, LinearLayout changGuiLayImg, TextView game_name_tv, TextView game_count) {
        // A chosen chip gets the abroad_button_bg3 background and the highlight text colours; an
        // unchosen chip gets abroad_button_bg4 and the same muted colour for both texts. The
        // drawables come from SkinCompatResources so they follow the active skin.
        if (gameFilterAll.isChose) {
            changGuiLayImg.setBackground(SkinCompatResources.getDrawable(context, R.drawable.abroad_button_bg3));
            game_count.setTextColor(Color.parseColor("#5ACE85"));
            game_name_tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            changGuiLayImg.setBackground(SkinCompatResources.getDrawable(context, R.drawable.abroad_button_bg4));
            game_count.setTextColor(Color.parseColor("#999999"));
            game_name_tv.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 返回大小
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filterAllBeans == null ? 0 : filterAllBeans.size();
    }

    /**
     * Keeps the row's title views, the chip grid and the divider, so each bind does not have to
     * look them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bigTitle, title_tv;
        GridLayout gridlayout_filter;
        View myborder;

        public MyViewHolder(View itemView) {
            super(itemView);
            bigTitle = itemView.findViewById(R.id.bigTitle_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            gridlayout_filter = itemView.findViewById(R.id.gridlayout_filter);
            myborder = itemView.findViewById(R.id.myborder);
        }
    }
}
