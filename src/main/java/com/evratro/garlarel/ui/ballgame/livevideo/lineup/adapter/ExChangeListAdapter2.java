/*
 * Binds rows of LineUpExChangeTableBean in the item_exchange2 layout. Each row pairs two
 * LineUpExChangeBean entries: getMain() fills the teamA block and getCust() fills teamB. Each
 * block holds a time label and an upper and a lower player, with avatars loaded from DBImageTools
 * by getUid() and getLid(). A block whose bean is null is made INVISIBLE so the other keeps its
 * position, and midLine shows only when both blocks are present. Tapping an upper avatar opens
 * BallPlayerActivity for that block's getUid(), and a lower one for its getLid().
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeTableBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class ExChangeListAdapter2 extends BaseRecyclerAdapter<LineUpExChangeTableBean> {


    private static final String TAG = ExChangeListAdapter2.class.getSimpleName();

    private Context context;


    public ExChangeListAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        LineUpExChangeTableBean bean = getData().get(position);

        View midLine = holder.getView(R.id.midLine);
        View teamA = holder.getView(com.eldebex.R.id.teamA);
        View teamB = holder.getView(com.eldebex.R.id.teamB);

        // Both team blocks repeat the same child ids, and so do the player views inside them.
        // Every lookup is therefore done inside a specific container, which yields four separate
        // players, two per block.
        View teamA_playerA = teamA.findViewById(R.id.playerA);
        View teamA_playerB = teamA.findViewById(R.id.playerB);

        View teamB_playerA = teamB.findViewById(R.id.playerA);
        View teamB_playerB = teamB.findViewById(R.id.playerB);

        // Each block has its own time label, so the two entries in one row can show different
        // values.
        TextView teamATimeTv = (TextView) teamA.findViewById(R.id.timeTv);
        TextView teamBTimeTv = (TextView) teamB.findViewById(R.id.timeTv);

        RoundedImageView teamA_playerAAvatar = (RoundedImageView) teamA_playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView teamA_playerBAvatar = (RoundedImageView) teamA_playerB.findViewById(R.id.playerAvatarIv);

        RoundedImageView teamB_playerAAvatar = (RoundedImageView) teamB_playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView teamB_playerBAvatar = (RoundedImageView) teamB_playerB.findViewById(R.id.playerAvatarIv);

        TextView teamA_playerAName = (TextView) teamA_playerA.findViewById(com.eldebex.R.id.playerNameTv);
        TextView teamA_playerBName = (TextView) teamA_playerB.findViewById(com.eldebex.R.id.playerNameTv);

        TextView teamB_playerAName = (TextView) teamB_playerA.findViewById(com.eldebex.R.id.playerNameTv);
        TextView teamB_playerBName = (TextView) teamB_playerB.findViewById(com.eldebex.R.id.playerNameTv);

        TextView teamA_playerAInfo = (TextView) teamA_playerA.findViewById(com.eldebex.R.id.playerInfoTv);
        TextView teamA_playerBInfo = (TextView) teamA_playerB.findViewById(com.eldebex.R.id.playerInfoTv);

        TextView teamB_playerAInfo = (TextView) teamB_playerA.findViewById(com.eldebex.R.id.playerInfoTv);
        TextView teamB_playerBInfo = (TextView) teamB_playerB.findViewById(com.eldebex.R.id.playerInfoTv);


        TextView teamA_playerAClothes = (TextView) teamA_playerA.findViewById(R.id.clothes_num_tv);
        TextView teamA_playerBClothes = (TextView) teamA_playerB.findViewById(R.id.clothes_num_tv);

        TextView teamB_playerAClothes = (TextView) teamB_playerA.findViewById(R.id.clothes_num_tv);
        TextView teamB_playerBClothes = (TextView) teamB_playerB.findViewById(R.id.clothes_num_tv);


        // When main is present, every field of teamA is written again, so a recycled holder never
        // shows an earlier row's text in a visible block.
        if (bean.getMain() != null) {
            // Upper and lower avatars are both fetched by player id through DBImageTools, with the
            // default head image as placeholder.
            ImageLoaderHelper.loadImageByGlide(teamA_playerAAvatar, DBImageTools.getPlayerImage(bean.getMain().getUid()), R.mipmap.teamer_head_default, null);
            ImageLoaderHelper.loadImageByGlide(teamA_playerBAvatar, DBImageTools.getPlayerImage(bean.getMain().getLid()), R.mipmap.teamer_head_default, null);
            teamA.setVisibility(View.VISIBLE);
            // Example: getIt() 80 on main shows "80'" in teamA's time label.
            teamATimeTv.setText(bean.getMain().getIt() + "'");
            teamA_playerAName.setText(bean.getMain().getUpn());
            teamA_playerBName.setText(bean.getMain().getLpn());
            teamA_playerAInfo.setText(bean.getMain().getUp());
            teamA_playerBInfo.setText(bean.getMain().getLp());
            teamA_playerAClothes.setText(bean.getMain().getUcn());
            teamA_playerBClothes.setText(bean.getMain().getLcn());
        } else {
            // Only visibility changes here. The hidden block keeps whatever a recycled holder last
            // showed, and INVISIBLE keeps teamB from moving into its space.
            teamA.setVisibility(View.INVISIBLE);
        }

        if (bean.getCust() != null) {
            ImageLoaderHelper.loadImageByGlide(teamB_playerAAvatar, DBImageTools.getPlayerImage(bean.getCust().getUid()), R.mipmap.teamer_head_default, null);
            ImageLoaderHelper.loadImageByGlide(teamB_playerBAvatar, DBImageTools.getPlayerImage(bean.getCust().getLid()), R.mipmap.teamer_head_default, null);
            teamB.setVisibility(View.VISIBLE);
            teamBTimeTv.setText(bean.getCust().getIt() + "'");
            teamB_playerAName.setText(bean.getCust().getUpn());
            teamB_playerBName.setText(bean.getCust().getLpn());
            teamB_playerAInfo.setText(bean.getCust().getUp());
            teamB_playerBInfo.setText(bean.getCust().getLp());
            teamB_playerAClothes.setText(bean.getCust().getUcn());
            teamB_playerBClothes.setText(bean.getCust().getLcn());
        } else {
            // Same rule for teamB: a null cust hides the block but keeps its space.
            teamB.setVisibility(View.INVISIBLE);
        }


        // Example: main null and cust set hides teamA and the divider and shows only teamB. Both
        // set shows everything.
        if (bean.getMain() != null && bean.getCust() != null) {
            midLine.setVisibility(View.VISIBLE);
        } else {
            midLine.setVisibility(View.INVISIBLE);
        }

        // Listeners are chosen by position within a block, not by team. Both upper avatars share
        // one listener and both lower avatars share the other, and the tag supplies which team's
        // bean is used.
        teamA_playerAAvatar.setOnClickListener(playerUpperclickListener);
        teamA_playerBAvatar.setOnClickListener(playerLowerclickListener);
        teamB_playerAAvatar.setOnClickListener(playerUpperclickListener);
        teamB_playerBAvatar.setOnClickListener(playerLowerclickListener);

        // Each block's two avatars share that block's bean. A null tag goes only to avatars whose
        // block was just made INVISIBLE, and invisible views receive no clicks. The listeners
        // therefore cast and read the tag directly.
        teamA_playerAAvatar.setTag(bean.getMain());
        teamA_playerBAvatar.setTag(bean.getMain());
        teamB_playerAAvatar.setTag(bean.getCust());
        teamB_playerBAvatar.setTag(bean.getCust());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange2;
    }


    View.OnClickListener playerUpperclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LineUpExChangeBean bean = (LineUpExChangeBean) v.getTag();
            // Uses the adapter's stored context. getUid() selects the upper player of whichever
            // block was tapped.
            BallPlayerActivity.startBallPlayerActivity(context, bean.getUid());
        }
    };

    View.OnClickListener playerLowerclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LineUpExChangeBean bean = (LineUpExChangeBean) v.getTag();
            // Receives the same bean as the upper avatar in that block. Only the id that is read
            // differs.
            BallPlayerActivity.startBallPlayerActivity(context, bean.getLid());
        }
    };


}
