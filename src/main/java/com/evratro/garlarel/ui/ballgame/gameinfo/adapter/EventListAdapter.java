/*
 * Shows one event per row: the text is the person's name, and the icon comes from
 * BallActionsUtil.getDrawableByType for the event's record. The type decides which side of the
 * text the icon sits on and which side the row aligns to.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.bean.socket.push.push1011.EventContentBean;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class EventListAdapter extends BaseRecyclerAdapter<EventContentBean> {
    private static final String TAG = EventListAdapter.class.getSimpleName();
    private int type; // 2 主 3 客
    private Context context;

    public EventListAdapter(Context context, int type) {
        super(context);
        this.context = context;
        setType(type);
    }

    /**
     * Only rows bound after this call use the new value, because nothing here asks the list to
     * redraw rows already on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        EventContentBean eventContentBean = getData().get(position);
        TextView eventNameTv = holder.getView(R.id.eventNameTv);
        eventNameTv.setText(eventContentBean.getPerson_name());
        // The cast only holds while the item layout puts this text inside a LinearLayout. The
        // params object is changed in place and then set back below so the new gravity takes
        // effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) eventNameTv.getLayoutParams();
        // Type 2 puts the icon at the start and aligns left; any other value, such as 3, puts it
        // at the end and aligns right.
        if (type == 2) {
            eventNameTv.setCompoundDrawablesWithIntrinsicBounds(
                    BallActionsUtil.getDrawableByType(eventContentBean.getRecord()), 0, 0, 0
            );
            layoutParams.gravity = Gravity.LEFT;
        } else {
            eventNameTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, BallActionsUtil.getDrawableByType(eventContentBean.getRecord()), 0
            );
            layoutParams.gravity = Gravity.RIGHT;
        }
        eventNameTv.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gameevent;
    }

}
