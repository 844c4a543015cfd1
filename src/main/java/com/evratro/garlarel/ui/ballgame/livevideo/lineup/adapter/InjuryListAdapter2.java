/*
 * Shows injured players as pairs, one LineUpInjuryTableBean per row holding an optional main-team
 * InjuryBean for the playerA half and an optional cust-team one for the playerB half. bindView
 * fills each half from its bean or hides it, shows the middle line only for complete pairs, and
 * tags each avatar with its bean. A single shared listener reads that tag and opens
 * BallPlayerActivity for the player's getPid().
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpInjuryTableBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * @description：球队成员适配器
 */
public class InjuryListAdapter2 extends BaseRecyclerAdapter<LineUpInjuryTableBean> {
    private static final String TAG = InjuryListAdapter2.class.getSimpleName();
    private Context context;


    public InjuryListAdapter2(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_alternate_or_injury;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        LineUpInjuryTableBean itemData = getData().get(position);
        View midLine=holder.getView(R.id.midLine);
        View playerA = holder.getView(R.id.playerA);
        View playerB = holder.getView(R.id.playerB);

        // Both halves contain the same view ids, so each sub-view is looked up inside playerA or
        // playerB rather than on the holder.
        RoundedImageView playerAAvatarIv = (RoundedImageView) playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView playerBAvatarIv = (RoundedImageView) playerB.findViewById(R.id.playerAvatarIv);

        TextView playerANameTv = (TextView) playerA.findViewById(R.id.playerNameTv);
        TextView playerBNameTv = (TextView) playerB.findViewById(R.id.playerNameTv);

        TextView playerAInfoTv = (TextView) playerA.findViewById(R.id.playerInfoTv);
        TextView playerBInfoTv = (TextView) playerB.findViewById(R.id.playerInfoTv);

        TextView playerAClothesNumTv=(TextView) playerA.findViewById(R.id.clothes_num_tv);
        TextView playerBClothesNumTv=(TextView) playerB.findViewById(R.id.clothes_num_tv);

        //设置内容
        playerAAvatarIv.setImageResource(R.mipmap.team_a_jersey);
        // Avatars always show a fixed jersey drawable per side; no image is loaded from the bean.
        playerBAvatarIv.setImageResource(R.mipmap.team_b_jersey);

        // A null side is made INVISIBLE rather than GONE, so it keeps its space and the other half
        // stays in place; its text views are left as they were.
        if (itemData.getMain() != null) {
            playerA.setVisibility(View.VISIBLE);
            playerANameTv.setText(itemData.getMain().getPn());
            // The info line is getP() and getRn() joined by a full-width space, and getCn() is
            // passed through String.valueOf before being shown.
            playerAInfoTv.setText(itemData.getMain().getP()+"　"+itemData.getMain().getRn());
            playerAClothesNumTv.setText(String.valueOf(itemData.getMain().getCn()));
        } else {
            playerA.setVisibility(View.INVISIBLE);
        }
        if (itemData.getCust() != null) {
            playerB.setVisibility(View.VISIBLE);
            playerBNameTv.setText(itemData.getCust().getPn());
            playerBInfoTv.setText(itemData.getCust().getP()+"　"+itemData.getCust().getRn());
            playerBClothesNumTv.setText(String.valueOf(itemData.getCust().getCn()));
        } else {
            playerB.setVisibility(View.INVISIBLE);
        }
        //中间线
        midLine.setVisibility(itemData.getMain()==null||itemData.getCust()==null?View.INVISIBLE:View.VISIBLE);
        // Tags are reset on every bind so reused rows point at the current beans; a missing side
        // gets a null tag, but its half is INVISIBLE and so receives no touches.
        playerAAvatarIv.setTag(itemData.getMain());
        playerAAvatarIv.setOnClickListener(listener);
        playerBAvatarIv.setTag(itemData.getCust());
        playerBAvatarIv.setOnClickListener(listener);
    }


    /**
     * Shared by both avatars of every row; casts the tag to InjuryBean and opens the player page
     * for its getPid().
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            InjuryBean bean= (InjuryBean) view.getTag();
            BallPlayerActivity.startBallPlayerActivity(view.getContext(), bean.getPid());
        }
    };

}
