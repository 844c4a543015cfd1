/*
 * Lists one team's injured players, one InjuryBean per row, showing avatar, getPn(), getP() and
 * getRn(). Tapping the avatar opens BallPlayerActivity for that bean's getPid().
 * GameLineUpAdapter's injury row fills it through setData.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * @description：球队成员适配器
 */
public class InjuryListAdapter extends BaseRecyclerAdapter<InjuryBean> {
    private static final String TAG = InjuryListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Kept from the constructor; bindView does not read it.
     */
    private int team_id;


    public InjuryListAdapter(Context context, int team_id) {
        super(context);
        this.context = context;
        this.team_id = team_id;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_injury_tableheader;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        InjuryBean itemData = getData().get(position);
        ImageView playerAvatarIv = (ImageView) holder.getView(R.id.playerAvatarIv);
        TextView playerNameTv = (TextView) holder.getView(R.id.playerTv);
        TextView playerPositionTv = (TextView) holder.getView(R.id.playerPositionTv);
        TextView reasonTv = (TextView) holder.getView(R.id.reasonTv);
        //设置内容

        playerAvatarIv.setVisibility(View.VISIBLE);

        // The row's bean is stored as the avatar's tag on every bind, so the single shared
        // listener knows which player was tapped even after the view is reused for another row.
        playerAvatarIv.setOnClickListener(listener);
        playerAvatarIv.setTag(itemData);

        ImageLoaderHelper.loadImageByGlide(playerAvatarIv, itemData.getImage(), R.mipmap.icon_defual_ballteam, null);
        playerNameTv.setText(itemData.getPn());
        playerPositionTv.setText(itemData.getP());

        reasonTv.setText(itemData.getRn());

    }


    /**
     * One listener instance for all rows; it relies on bindView having set each avatar's tag to an
     * InjuryBean before any click.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            InjuryBean bean = (InjuryBean) view.getTag();
            BallPlayerActivity.startBallPlayerActivity(view.getContext(), bean.getPid());
        }
    };

}
