/*
 * Binds each ExpertListBean to a row of item_personal_recommend, looking up its four TextViews by
 * id on every bind.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.expert.bean.ExpertListBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * The plans of the user homepage's recommendation tab (expert/plan-list): title, the two teams,
 * the match time and the price. Clicks go to the listener set with setOnItemClickListener.
 */
public class PersonalRecommendAdapter extends BaseRecyclerAdapter<ExpertListBean> {

    public PersonalRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_personal_recommend;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        // position indexes getData() directly, so it has to match the adapter's current data list.
        ExpertListBean bean = getData().get(position);
        TextView titleTv = holder.getView(R.id.titleTv);
        TextView teamsTv = holder.getView(R.id.teamsTv);
        TextView timeTv = holder.getView(R.id.timeTv);
        TextView priceTv = holder.getView(R.id.priceTv);
        titleTv.setText(bean.getPlan_title());
        // Shows the main team first, then the other team, joined by " VS ".
        teamsTv.setText(bean.getTeam_main_name() + " VS " + bean.getTeam_cust_name());
        timeTv.setText(TimeUtils.getShortTime(bean.getEvent_time()));
        // Only is_free equal to 1 shows the free label. Any other value, 0 included, shows
        // plan_price as text, so a price of 18 shows as 18.
        priceTv.setText(bean.is_free() == 1 ? "免费" : String.valueOf(bean.getPlan_price()));
    }
}
