/*
 * Lists filter groups, each with a title and a grid of options in rows of three, followed by one
 * footer row showing a description text. Every position but the last is a group. The footer text
 * comes from tvDescribStr, set by the host or by tapping an option in a plan_filter group. Options
 * in a group are single choice: tapping an unchosen option marks it, clears the rest of its group
 * in the shared beans and rebinds all rows, so the choice stays in the list the caller passed in.
 */
package com.evratro.garlarel.ui.expert.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.expert.all.bean.ExpertFilterBean;
import com.evratro.garlarel.view.ResourcesUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class ExpertFilterAllAdapter extends RecyclerView.Adapter<ExpertFilterAllAdapter.MyViewHolder> {
    private Context context;
    private List<ExpertFilterBean> filterAllBeans;

    /**
     * Footer text view from the most recently created footer holder, so an option tap can update
     * the footer text at once.
     */
    private TextView describTv;

    /**
     * Footer text; starts empty and is replaced by setTvDescribStr or by a plan_filter option's
     * description.
     */
    private String tvDescribStr = "";

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    public ExpertFilterAllAdapter(Context context, List<ExpertFilterBean> filterAllBeans) {
        this.context = context;
        this.filterAllBeans = filterAllBeans;
    }

    /**
     * Only stores the text; it appears on the footer's next bind, so the caller has to notify the
     * adapter.
     */
    public void setTvDescribStr(String tvDescribStr) {
        this.tvDescribStr = tvDescribStr;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = null;
        if (viewType == TYPE_ITEM) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_expert_filter_child_parent, parent, false);
        }else {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_filter_textview, parent, false);
            describTv = inflate.findViewById(R.id.tvDescribe);
        }
        return new MyViewHolder(inflate,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 4 groups the count is 5 and position 4 is
        // the footer. An empty list still has one footer row, a null list none.
        if ((position+1)==getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (getItemViewType(position)==TYPE_ITEM) {
            ExpertFilterBean filterBean = filterAllBeans.get(position);
            holder.title_tv.setText(filterBean.getGroupName());

            // A recycled holder still holds the rows of the group it showed before, so they are
            // cleared first.
            holder.contentLay.removeAllViews();

            LinearLayout mGridLayout = null;
            for (int j = 0; j < filterBean.getExpertFilterItemList().size(); j++) {

                // A new row is inflated at every index divisible by 3, so 7 options make rows of
                // 3, 3 and 1.
                int i = j % 3;
                if (i == 0) {
                    View contentLayout = LayoutInflater.from(context).inflate(R.layout.item_expert_filter_content_lay, null);
                    mGridLayout = contentLayout.findViewById(R.id.contentLayItemLay);
                }
                ExpertFilterBean.ExpertFilterItem item = filterBean.getExpertFilterItemList().get(j);
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_expert_filter_gridla, null);
                TextView titleTv = inflate.findViewById(com.eldebex.R.id.titleTv);
                if (item.isChose()) {
                    titleTv.setTextColor(SkinCompatResources.getColor(context, R.color.nv_text_chose));
                    titleTv.setBackgroundResource(ResourcesUtil.getResource(context, R.drawable.bg_expert_filter_chose));
                } else {
                    titleTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                    titleTv.setBackgroundResource(ResourcesUtil.getResource(context, R.drawable.bg_expert_filter_not_chose));
                }

                titleTv.setText(item.getTitle());
                // The lambda needs an effectively final copy of j to skip the tapped option when
                // clearing the others.
                int index = j;
                inflate.setOnClickListener(v -> {
                    // Tapping the option that is already chosen does not unselect it.
                    if (!item.isChose()) {
                        item.setChose(!item.isChose());
                        for (int k = 0; k < filterBean.getExpertFilterItemList().size(); k++) {
                            if (k != index) {
                                filterBean.getExpertFilterItemList().get(k).setChose(false);
                            }
                        }

                        // Only options in a group typed plan_filter that have a non-null
                        // description change the footer text.
                        if (item.getDiscribe()!=null&&"plan_filter".equals(filterBean.getGroupType())){
                            tvDescribStr = item.getDiscribe();
                            if (describTv!=null){
                                describTv.setText(tvDescribStr);
                            }
                        }
                        notifyDataSetChanged();
                    }

                });

                mGridLayout.addView(inflate);
                // A row is attached when its first cell goes in; later cells join the row already
                // attached.
                if (i == 0) {
                    holder.contentLay.addView(mGridLayout);
                }
            }
            // Only the last group hides its bottom border. Setting both states resets recycled
            // holders.
            if (position == filterAllBeans.size() - 1) {
                holder.borderView.setVisibility(View.GONE);
            } else {
                holder.borderView.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tvDescribe.setText(tvDescribStr);
        }
    }

    @Override
    public int getItemCount() {
        return filterAllBeans == null ? 0 : filterAllBeans.size()+1;
    }

    /**
     * Views are looked up by view type, so group fields are null in a footer holder and tvDescribe
     * is null in a group holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv,tvDescribe;
        View borderView;
        LinearLayout contentLay;

        public MyViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            if (viewType==TYPE_ITEM) {
                title_tv = itemView.findViewById(R.id.title_tv);
                borderView = itemView.findViewById(R.id.borderView);
                contentLay = itemView.findViewById(R.id.contentLay);
            }else {
                tvDescribe = itemView.findViewById(R.id.tvDescribe);
            }
        }
    }

}
