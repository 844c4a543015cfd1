/*
 * Binds a list of PlayerBean items to one-player rows. Each row shows an avatar from getImage(),
 * with a default team icon as placeholder, the getPn() text, and getCn() joined to getP() as the
 * info line. Tapping the avatar opens BallPlayerActivity for that bean's getPid(). The type field
 * picks one of two row layouts.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.PlayerBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * 描述：备选和伤停的Adapter
 */
public class AlternateListAdapter extends BaseRecyclerAdapter<PlayerBean> {
    private static final String TAG = AlternateListAdapter.class.getSimpleName();

    private Context context;
    /**
     * A type of 1 selects item_player_b. Any other value, including 0, selects item_player_a.
     */
    private int type;
    private int teamId;


    public void setType(int type) {
        this.type = type;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public AlternateListAdapter(Context context, int type, int teamId) {
        super(context);
        this.context = context;
        setType(type);
        setTeamId(teamId);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        PlayerBean bean = getData().get(position);
        RoundedImageView avatar = (RoundedImageView) holder.getView(R.id.playerAvatarIv);
        TextView name = (TextView) holder.getView(com.eldebex.R.id.playerNameTv);
        TextView info = (TextView) holder.getView(com.eldebex.R.id.playerInfoTv);

        ImageLoaderHelper.loadImageByGlide(avatar, bean.getImage(), R.mipmap.icon_defual_ballteam, null);
        name.setText(bean.getPn());
        // Example: with getCn() 10 and getP() "X", the info line reads "10号  X".
        info.setText(bean.getCn() + "号  " + bean.getP());

        // The bean is stored in the avatar's tag so that one shared listener can recover which row
        // was tapped. The tag is rewritten on each bind, so a recycled holder points at its
        // current item.
        avatar.setTag(bean);
        avatar.setOnClickListener(listener);
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlayerBean bean = (PlayerBean) v.getTag();
            // Starts the activity with the tapped view's own context.
            BallPlayerActivity.startBallPlayerActivity(v.getContext(), bean.getPid());
        }
    };

    @Override
    public int getLayoutId(int viewType) {
        if (type == 1) {
            return R.layout.item_player_b;
        } else {
            return R.layout.item_player_a;
        }
    }
}
