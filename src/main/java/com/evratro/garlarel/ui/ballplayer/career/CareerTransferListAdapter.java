/*
 * Binds TransferRecordBean rows in a single-type list. Each row shows the formatted transfer time,
 * the contract cost, and the original and new teams with their logos. The binding matches the
 * transfer-record case in PlayerCareerListAdapter, and both use the same row layout.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.content.Context;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.eldebex.R;
import com.evratro.garlarel.view.TeamHeadView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 *<pre>
 * <p>类说明：转会信息列表Adapter</p>
 *</pre>
 * @类名： CareerTransferListAdapter
 */
public class CareerTransferListAdapter extends BaseRecyclerAdapter<TransferRecordBean> {

    private static final String TAG = CareerTransferListAdapter.class.getSimpleName();

    private Context context;

    public CareerTransferListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        // Position comes from the base adapter and must be within the range of getData().
        TransferRecordBean bean = getData().get(position);

        TextView dateAndGameNameTv = (TextView) holder.getView(R.id.dateAndGameNameTv);
        TextView infoTv = (TextView) holder.getView(com.evratro.garlarel.R.id.infoTv);
        TeamHeadView teamATv = (TeamHeadView) holder.getView(R.id.teamATv);
        TeamHeadView teamBTv = (TeamHeadView) holder.getView(R.id.teamBTv);


        // add_time is formatted by TimeUtils.getYM2, the same formatter the career rows use for
        // their dates.
        dateAndGameNameTv.setText(TimeUtils.getYM2(bean.getAdd_time()));
        infoTv.setText(bean.getContract_cost());
        teamATv.setName(bean.getOriginal_team());
        teamATv.setLogo(bean.getOriginal_images());
        teamBTv.setName(bean.getNew_team());
        teamBTv.setLogo(bean.getNew_images());
    }


    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for transfer rows in PlayerCareerListAdapter, so it must contain
        // every view id looked up above.
        return com.evratro.garlarel.R.layout.item_player_transfer_record;
    }
}
