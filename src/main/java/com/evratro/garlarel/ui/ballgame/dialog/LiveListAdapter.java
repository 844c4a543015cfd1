/*
 * Shows each live stream source as one item_live_url row holding its title. ListenerBack is the
 * callback interface that LiveUrlDialogFm implements to receive a chosen position.
 */
package com.evratro.garlarel.ui.ballgame.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class LiveListAdapter extends BaseRecyclerAdapter<GameTeamsInfoResp.LiveBean> {

    private Context context;
    private ListenerBack listenerBack;
    private int chosePosition;


    public LiveListAdapter(Context context, ListenerBack listenerBack) {
        super(context);
        this.context = context;
        this.listenerBack = listenerBack;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_url;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(getData().get(position).getTitle());

    }

    public interface ListenerBack {
        void backPosition(int position);
    }


}
