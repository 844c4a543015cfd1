/*
 * Shows each GameFilterAllBean group as one RecyclerView row, with its titles above a vertical
 * list of child views that are inflated on every bind. Each child shows a tournament name, its
 * count and an icon that reflects its isChose flag. Tapping a child flips that flag on the shared
 * bean, swaps the icon in place without rebinding, and then calls filter.refreshChose() so the
 * owner can react to the new selection. The adapter keeps the caller's list and changes its
 * GameFilterAll objects directly, so the caller sees every toggle.
 */
package com.evratro.garlarel.ui.game.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.filter.imp.FilterImpl;

import java.util.List;

public class GameFilterAllAdapter extends RecyclerView.Adapter<GameFilterAllAdapter.MyViewHolder> {
    private List<GameFilterAllBean> filterAllBeans;
    private Context context;
    private FilterImpl filter;
    /**
     * When true, a row shows both the title and the little title; when false, only the title is
     * shown, in title_tv.
     */
    private boolean isTwoTitle;

    public GameFilterAllAdapter(Context context, List<GameFilterAllBean> filterAllBeans, boolean isTwoTitle, FilterImpl filter) {
        this.context = context;
        this.filterAllBeans = filterAllBeans;
        this.filter = filter;
        this.isTwoTitle = isTwoTitle;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_child_parent, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        GameFilterAllBean gameFilterAllBean = filterAllBeans.get(i);
        // Only an exactly empty string hides a title; a null title is not equal to "" and leaves
        // its view visible.
        if (isTwoTitle) {
            myViewHolder.bigTitle.setText(gameFilterAllBean.getTitle());
            myViewHolder.title_tv.setText(gameFilterAllBean.getLittletitle());
            if ("".equals(gameFilterAllBean.getTitle())) {
                myViewHolder.bigTitle.setVisibility(View.GONE);
            } else {
                myViewHolder.bigTitle.setVisibility(View.VISIBLE);
            }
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
        for (int j = 0; j < gameFilterAllBean.getList().size(); j++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_child, null);
            LinearLayout layout_bg = view.findViewById(R.id.layout_bg);
            TextView game_name_tv = view.findViewById(R.id.game_name_tv);
            TextView game_count = view.findViewById(R.id.game_count);
            ImageView changGuiLayImg = view.findViewById(R.id.changGuiLayImg);
            View item_border = view.findViewById(R.id.item_border);
            // Only the last child hides its divider; for 3 children, indices 0 and 1 keep it and
            // index 2 hides it.
            if (j == gameFilterAllBean.getList().size() - 1) {
                item_border.setVisibility(View.GONE);
            } else {
                item_border.setVisibility(View.VISIBLE);
            }
            GameFilterAllBean.GameFilterAll gameFilterAll = gameFilterAllBean.getList().get(j);
            game_name_tv.setText(gameFilterAll.getTournament_name());
            // The count is turned into a String because setText with an int would look it up as a
            // resource id.
            game_count.setText(gameFilterAll.getCount() + "");
            setBg(gameFilterAll, changGuiLayImg, game_name_tv, game_count);

            // The loop variable changes, so the lambda captures this effectively final copy of the
            // child index.
            int finalJ = j;
            view.setOnClickListener(v -> {
                // Finds the child again through the row position from bind time and updates the
                // views captured for that child.
                refreshBg(filterAllBeans.get(i).getList().get(finalJ), changGuiLayImg, game_name_tv, game_count);
                filter.refreshChose();
            });
            myViewHolder.gridlayout_filter.addView(view);
        }
    }

    /**
     * 图标切换
     *
     * @param allBean
     * @param changGuiLayImg
     * @param game_name_tv
     * @param game_count
     */
    private void refreshBg(GameFilterAllBean.GameFilterAll allBean, ImageView changGuiLayImg, TextView game_name_tv, TextView game_count) {
        // Chooses the icon from the state before the flip, so an unchosen item gets the open icon
        // and then becomes chosen, which matches what setBg shows for a chosen item.
        if (!allBean.isChose) {
            changGuiLayImg.setImageResource(R.mipmap.tssz_icon_open);
        } else {
            changGuiLayImg.setImageResource(R.mipmap.tssz_icon_off);
        }
        allBean.isChose = !allBean.isChose;
    }

    /**
     * 设置图标
     */
    private void setBg(GameFilterAllBean.GameFilterAll gameFilterAll, ImageView changGuiLayImg, TextView game_name_tv, TextView game_count) {
        // Shows the open icon when the item is chosen and the off icon otherwise; this is the same
        // mapping that refreshBg leaves after a tap.
        if (gameFilterAll.isChose) {
            changGuiLayImg.setImageResource(R.mipmap.tssz_icon_open);
        } else {
            changGuiLayImg.setImageResource(R.mipmap.tssz_icon_off);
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bigTitle, title_tv;
        LinearLayout gridlayout_filter;

        public MyViewHolder(View itemView) {
            super(itemView);
            bigTitle = itemView.findViewById(R.id.bigTitle_tv);
            title_tv = itemView.findViewById(R.id.title_tv);
            gridlayout_filter = itemView.findViewById(R.id.gridlayout_filter);
        }
    }
}
