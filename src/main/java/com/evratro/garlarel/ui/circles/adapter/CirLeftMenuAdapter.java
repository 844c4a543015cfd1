/*
 * Shows a vertical menu of communities with one row selected. A tap stores that row's position and
 * bean, rebinds every row, then passes the click to the listener given through setListener. Each
 * row's background depends on how far it is from chosePosition, so the rows right above and below
 * the selected one get their own shapes.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class CirLeftMenuAdapter extends BaseRecyclerAdapter<CommunityBean> {
    private static final String TAG = CirLeftMenuAdapter.class.getSimpleName();
    private Context context;

    public CirLeftMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Starts at 0, so the first row is shown as selected until another is chosen. setChosePosition
     * rebinds but leaves lastBean unchanged.
     */
    private int chosePosition;
    private CommunityBean lastBean;

    public CommunityBean getLastBean() {
        return lastBean;
    }

    public int getChosePosition() {
        return chosePosition;
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }

    public void setLastBean(CommunityBean lastBean) {
        this.lastBean = lastBean;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, final int position) {
        final CommunityBean communityBean = getData().get(position);
        TextView titleTv = holder.getView(R.id.title_tv);

        titleTv.setTag(communityBean);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound; the full rebind that follows
                // refreshes all the captured positions.
                chosePosition = position;
                setLastBean(communityBean);
                notifyDataSetChanged();
                if (listener != null)
                    listener.onClick(view);
            }
        });
        titleTv.setText(communityBean.getCommunity_name());

        // For example, with chosePosition 3, row 3 is the chosen shape, row 2 the upper shape, row
        // 4 the lower shape and every other row the plain one. With chosePosition 0 there is no
        // upper row.
        if (position == chosePosition) {
            titleTv.setBackgroundResource(R.drawable.shape_single_chose);
        } else if (position == chosePosition - 1) {
            titleTv.setBackgroundResource(R.drawable.shape_single_up);
        } else if (position == chosePosition + 1) {
            titleTv.setBackgroundResource(R.drawable.shape_single_bottom);
        } else {
            titleTv.setBackgroundResource(R.drawable.shape_single_not);
        }
    }

    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int itemType) {

        return R.layout.item_cirleftmenu;
    }
}
