/*
 * Lists search-history entries followed by one footer row that holds a two-column grid of hot
 * entries. The grid is driven by a nested HotAdapter, built once in the constructor over the same
 * hotBeanList reference, so a caller changes that list and then calls notifHotAdapter. Tapping a
 * history row or a hot entry passes its name to the shared KeyWordImpl.
 */
package com.evratro.garlarel.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.search.bean.SearchBean;
import com.evratro.garlarel.ui.search.imp.KeyWordImpl;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    /**
     * View type for history rows; every position except the last uses it.
     */
    private static final int NORMAL_VIEW = 0;
    /**
     * View type for the single trailing row that holds the hot grid.
     */
    private static final int FOOT_VIEW = 1;
    private List<SearchBean> lists;
    private List<SearchBean> hotBeanList;
    private Context context;
    private HotAdapter hotAdapter;
    private KeyWordImpl keyWordImpl;
    /**
     * Assigned only when the footer row is inflated, so it stays null until then; getItemCount
     * shows it when there is history and hides it when there is none.
     */
    private View fengexian_view;
    private GridLayoutManager gridLayoutManager;

    public HistoryAdapter(List<SearchBean> lists, List<SearchBean> hotBeanList, Context context, KeyWordImpl keyWordImpl) {
        this.lists = lists;
        this.hotBeanList = hotBeanList;
        this.context = context;
        this.keyWordImpl = keyWordImpl;
        // One HotAdapter instance is reused by every footer that gets inflated, and it holds
        // hotBeanList by reference rather than by copy.
        hotAdapter = new HotAdapter(hotBeanList, context, keyWordImpl);
    }

    /**
     * Redraws the hot grid without rebinding the history rows.
     */
    public void notifHotAdapter() {
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the last position reports FOOT_VIEW, so at most one footer holder is normally bound
        // at a time.
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            return new MyViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_foot, parent, false);
            RecyclerView hotRecyclerView = view.findViewById(R.id.hot_recyclerview);
            // Hot entries are laid out two per row.
            hotRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            hotRecyclerView.setAdapter(hotAdapter);
            // Keeps a handle on the footer's divider so getItemCount can change its visibility
            // later.
            fengexian_view = view.findViewById(R.id.fengexian_view);
            return new MyViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (getItemViewType(position) == NORMAL_VIEW) {
            holder.content_tv.setText(lists.get(position).getName());
            // The listener reads the name from lists at tap time, using the position from this
            // bind.
            holder.search_item_lay.setOnClickListener(view -> keyWordImpl.keyWord(lists.get(position).getName()));
        } else {
            // Rebinding the footer also refreshes the nested grid, so hot-list changes show
            // whenever the footer is rebound.
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 history entries the count is 4: positions 0 to 2 are history rows and position 3
        // is the footer; with no history, position 0 is the footer.
        if (position == (getItemCount() - 1)) {
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        // Until the footer is inflated, fengexian_view is null, and the catch keeps that case from
        // interrupting the count.
        try {
            if (lists.size() == 0) {
                fengexian_view.setVisibility(View.GONE);
            } else {
                fengexian_view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One extra slot for the footer, so the hot grid still shows when the history list is
        // empty.
        return lists.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        LinearLayout search_item_lay;

        public MyViewHolder(@NonNull View view, int viewType) {
            super(view);
            // Footer holders leave both fields null; onBindViewHolder reads them only for
            // NORMAL_VIEW.
            if (viewType == NORMAL_VIEW) {
                content_tv = view.findViewById(R.id.content_tv);
                search_item_lay = (LinearLayout) view.findViewById(R.id.search_item_lay);
            }


        }
    }
}
