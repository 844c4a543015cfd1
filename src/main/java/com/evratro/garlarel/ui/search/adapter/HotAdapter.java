/*
 * Shows hot search entries as a numbered list, each row prefixed with its one-based rank, and
 * tapping a row sends that entry's name to KeyWordImpl. The list is held by reference, so new data
 * shows only after the owner calls a notify method.
 */
package com.evratro.garlarel.ui.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.search.bean.SearchBean;
import com.evratro.garlarel.ui.search.imp.KeyWordImpl;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.MyViewHolder> {

    private List<SearchBean> lists;
    private Context context;
    private KeyWordImpl keyWordImpl;

    public HotAdapter(List<SearchBean> lists, Context context, KeyWordImpl keyWordImpl) {
        this.lists = lists;
        this.context = context;
        this.keyWordImpl = keyWordImpl;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        String name = lists.get(position).getName();
        // The first three ranks get a coloured number: position 0 shows a coloured "1." before the
        // name, while position 3 shows plain "4.name".
        if (position < 3) {
            // The colour depends on whether the skin library reports a non-null, non-empty skin
            // package name: one hex value when a skin is set, the other otherwise.
            String content = "<font color='" + (SkinCompatResources.getInstance().getSkinPkgName() != null && SkinCompatResources.getInstance().getSkinPkgName().length() > 0 ? "#DC463C" : "#F84444") + "'>" + (position + 1) + ".</font>" + name;
            holder.content_tv.setText(Html.fromHtml(content));
        } else {
            String content = (position + 1) + "." + name;
            holder.content_tv.setText(content);
        }
        // The click reads the list again at tap time, using the position captured at bind.
        holder.search_item_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWordImpl.keyWord(lists.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No header or footer, so the count equals the list size.
        return lists.size();
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        LinearLayout search_item_lay;

        /**
         * Every row uses the same layout, so viewType is ignored and both fields are always looked
         * up.
         */
        public MyViewHolder(@NonNull View view, int viewType) {
            super(view);
            {
                content_tv = view.findViewById(R.id.content_tv);
                search_item_lay = (LinearLayout) view.findViewById(R.id.search_item_lay);
            }


        }
    }
}
