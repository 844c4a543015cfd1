/*
 * Binds a list of LineUpExChangeBean entries, one per item_exchange row. Each row shows the
 * getIt() value followed by an apostrophe, an upper player in playerA (getUpn, getUcn, getUp,
 * getUpper_image) and a lower player in playerB (getLpn, getLcn, getLp, getLower_image). The lower
 * name gets a leading icon that BallActionsUtil picks from getLt(). Both avatars carry the same
 * bean as their tag. Which of the two listeners is attached decides whether getUid() or getLid()
 * is opened.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class ExChangeListAdapter extends BaseRecyclerAdapter<LineUpExChangeBean> {


    private static final String TAG = ExChangeListAdapter.class.getSimpleName();

    private Context context;

    private int team_id;


    public ExChangeListAdapter(Context context, int team_id) {
        super(context);
        this.context = context;
        this.team_id = team_id;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        LineUpExChangeBean bean = getData().get(position);

        View lineA = holder.getView(R.id.lineA);
        View lineB = holder.getView(R.id.lineB);

        View playerA = holder.getView(R.id.playerA);
        View playerB = holder.getView(R.id.playerB);

        RoundedImageView playerAAvatar = (RoundedImageView) playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView playerBAvatar = (RoundedImageView) playerB.findViewById(R.id.playerAvatarIv);

        TextView playerAName = (TextView) playerA.findViewById(com.eldebex.R.id.playerNameTv);
        TextView playerBName = (TextView) playerB.findViewById(com.eldebex.R.id.playerNameTv);

        TextView playerAInfo = (TextView) playerA.findViewById(com.eldebex.R.id.playerInfoTv);
        TextView playerBInfo = (TextView) playerB.findViewById(com.eldebex.R.id.playerInfoTv);

        TextView timeTv = (TextView) holder.getView(R.id.timeTv);

        // Example: getIt() 67 is shown as "67'".
        timeTv.setText(bean.getIt() + "'");

        ImageLoaderHelper.loadImageByGlide(playerAAvatar, bean.getUpper_image(), R.mipmap.icon_defual_ballteam, null);
        ImageLoaderHelper.loadImageByGlide(playerBAvatar, bean.getLower_image(), R.mipmap.icon_defual_ballteam, null);
        playerAName.setText(bean.getUpn());
        playerBName.setText(bean.getLpn());
        // Only the left compound drawable is set. The zeros leave top, right and bottom without a
        // drawable.
        playerBName.setCompoundDrawablesWithIntrinsicBounds(BallActionsUtil.getDrawableByType(bean.getLt()), 0, 0, 0);
        // Example: getUcn() 9 and getUp() "X" give "9  X", two spaces apart.
        playerAInfo.setText(bean.getUcn() + "  " + bean.getUp());
        playerBInfo.setText(bean.getLcn() + "  " + bean.getLp());

        // lineA and lineB are hidden on every bind, whatever the bean holds.
        lineA.setVisibility(View.GONE);
        lineB.setVisibility(View.GONE);


        playerAAvatar.setOnClickListener(playerAclickListener);
        playerBAvatar.setOnClickListener(playerBclickListener);

        // Both avatars share one tag. Because the tag is reset on every bind, a recycled holder
        // always opens the player of its current row.
        playerAAvatar.setTag(bean);
        playerBAvatar.setTag(bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange;
    }


    View.OnClickListener playerAclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LineUpExChangeBean bean = (LineUpExChangeBean) v.getTag();
            // Starts the activity with the adapter's stored context, not the tapped view's, and
            // opens the upper player's getUid().
            BallPlayerActivity.startBallPlayerActivity(context, bean.getUid());
        }
    };

    View.OnClickListener playerBclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LineUpExChangeBean bean = (LineUpExChangeBean) v.getTag();
            // Reads getLid() from the same bean, so the lower avatar opens the other player of the
            // pair.
            BallPlayerActivity.startBallPlayerActivity(context, bean.getLid());
        }
    };


}
