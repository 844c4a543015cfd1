package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * The recent-status cells of the achievements page, two to a row: each shows one LaterStatusBean
 * as its value above its title.
 */
public class WinProNearStatusAdapter extends BaseRecyclerAdapter<GetExpertRecordResp.LaterStatusBean> {

    public WinProNearStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pcenter_nearstatus;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GetExpertRecordResp.LaterStatusBean bean = getData().get(position);
        TextView valueTv = holder.getView(R.id.valueTv);
        TextView titleTv = holder.getView(R.id.titleTv);
        valueTv.setText(bean.getValue());
        titleTv.setText(bean.getTitle());
    }
}
