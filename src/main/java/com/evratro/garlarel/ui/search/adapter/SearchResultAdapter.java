/*
 * Renders search results as news rows with a topic-tagged title, a short time string, three
 * counters and an author avatar. Tapping a row opens NewsDetailActivity for that result's id.
 * Views are looked up once per holder, and every row is filled from scratch on each bind.
 */
package com.evratro.garlarel.ui.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlarel.lib.utils.TimeUtils;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.search.bean.SearchResultBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    private List<SearchResultBean> searchResultBeans;
    private Context context;

    public SearchResultAdapter(List<SearchResultBean> searchResultBeans, Context context) {
        this.searchResultBeans = searchResultBeans;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchResultBean searchResultBean = searchResultBeans.get(position);
        // The relation name is wrapped in # signs inside a coloured font tag and put before the
        // title, so relation "Tech" and title "New phone" display as "#Tech#New phone" with only
        // the tag coloured.
        String main_title = "<font color='#2877FF'>#" + searchResultBean.getRelation_name() + "#</font>" + searchResultBean.getTitle();
        holder.centen_tv.setText(Html.fromHtml(main_title));
        // The raw add time is turned into display text by TimeUtils.getShortTime.
        holder.time_tv.setText(TimeUtils.getShortTime(searchResultBean.getAdd_time()));
        // Appending an empty string makes the argument a String, so the CharSequence overload of
        // setText is used for these counters.
        holder.read_tv.setText(searchResultBean.getView_num() + "");
        holder.pinglun_tv.setText(searchResultBean.getComment_num() + "");
        holder.dianzan_tv.setText(searchResultBean.getLike_num() + "");
        // The avatar is loaded only when the value starts with "http"; otherwise the row's image
        // is cleared, so a recycled row does not keep the previous author's avatar.
        if (searchResultBean.getUser_avatar() != null && searchResultBean.getUser_avatar().startsWith("http")) {
            Glide.with(context).load(searchResultBean.getUser_avatar()).into(holder.img);
        } else {
            Glide.with(context).clear(holder.img);
        }
        // The listener captures this row's bean, so a tap opens the item bound here rather than
        // looking up a position later.
        holder.item_search_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsDetailActivity.startNewsDetailActivity(context, searchResultBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per result with no header or footer, and the list is read by reference.
        return searchResultBeans.size();
    }

    /**
     * Extends QMUISwipeViewHolder rather than the plain RecyclerView.ViewHolder.
     */
    class MyViewHolder extends QMUISwipeViewHolder {

        TextView centen_tv, time_tv, read_tv, pinglun_tv, dianzan_tv;
        ImageView img;
        LinearLayout item_search_lay;

        public MyViewHolder(View itemView) {
            super(itemView);
            // All seven views are resolved once here, so onBindViewHolder only sets their content.
            centen_tv = (TextView) itemView.findViewById(R.id.centen_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            img = (ImageView) itemView.findViewById(R.id.img);
            read_tv = (TextView) itemView.findViewById(R.id.read_tv);
            pinglun_tv = (TextView) itemView.findViewById(R.id.pinglun_tv);
            dianzan_tv = (TextView) itemView.findViewById(R.id.dianzan_tv);
            item_search_lay = (LinearLayout) itemView.findViewById(R.id.item_search_lay);


        }
    }

}
