/*
 * Binds rows that each pair two PlayerBean entries in the item_alternate_or_injury layout:
 * getMain() goes into the playerA block and getCust() into playerB. A side is filled only when its
 * bean is non-null. Otherwise it is hidden with INVISIBLE, so it keeps its space in the row. The
 * midLine divider shows only when both sides are present. Avatars come from DBImageTools by
 * getPid(), not from a bean image, and tapping one opens BallPlayerActivity.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpAlternateTableBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.PlayerBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * 描述：备选和伤停的Adapter
 */
public class AlternateListAdapter2 extends BaseRecyclerAdapter<LineUpAlternateTableBean> {
    private static final String TAG = AlternateListAdapter2.class.getSimpleName();

    private Context context;


    public AlternateListAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        LineUpAlternateTableBean bean = getData().get(position);

        View midLine = holder.getView(R.id.midLine);

        View playerA = holder.getView(R.id.playerA);
        View playerB = holder.getView(R.id.playerB);

        // Both halves use the same child ids, so each view is looked up inside its own playerA or
        // playerB container to keep the two sides apart.
        RoundedImageView playerAAvatar = (RoundedImageView) playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView playerBAvatar = (RoundedImageView) playerB.findViewById(R.id.playerAvatarIv);

        TextView playerAName = (TextView) playerA.findViewById(com.eldebex.R.id.playerNameTv);
        TextView playerBName = (TextView) playerB.findViewById(com.eldebex.R.id.playerNameTv);

        TextView playerAInfo = (TextView) playerA.findViewById(com.eldebex.R.id.playerInfoTv);
        TextView playerBInfo = (TextView) playerB.findViewById(com.eldebex.R.id.playerInfoTv);

        TextView playerAClothes = (TextView) playerA.findViewById(R.id.clothes_num_tv);
        TextView playerBClothes = (TextView) playerB.findViewById(R.id.clothes_num_tv);

        // A null main leaves playerA INVISIBLE rather than GONE, so the cust side stays in its
        // place instead of shifting over.
        if (bean.getMain() != null) {
            ImageLoaderHelper.loadImageByGlide(playerAAvatar, DBImageTools.getPlayerImage(bean.getMain().getPid()), R.mipmap.teamer_head_default, null);
            playerA.setVisibility(View.VISIBLE);
            playerAName.setText(bean.getMain().getPn());
            playerAInfo.setText(bean.getMain().getP());
            // String.valueOf turns the getCn() value into text before it is handed to setText.
            playerAClothes.setText(String.valueOf(bean.getMain().getCn()));
        } else {
            // Only visibility changes here. Any text or image from an earlier binding of this
            // recycled holder stays in the hidden block.
            playerA.setVisibility(View.INVISIBLE);
        }

        if (bean.getCust() != null) {
            ImageLoaderHelper.loadImageByGlide(playerBAvatar, DBImageTools.getPlayerImage(bean.getCust().getPid()), R.mipmap.teamer_head_default, null);
            playerB.setVisibility(View.VISIBLE);
            playerBName.setText(bean.getCust().getPn());
            playerBInfo.setText(bean.getCust().getP());
            playerBClothes.setText(String.valueOf(bean.getCust().getCn()));
        } else {
            playerB.setVisibility(View.INVISIBLE);
        }


        // Example: main set and cust null shows playerA, hides playerB and hides the divider. Both
        // set shows all three.
        if (bean.getMain() != null && bean.getCust() != null) {
            midLine.setVisibility(View.VISIBLE);
        } else {
            midLine.setVisibility(View.INVISIBLE);
        }

        // The tag is set even when the bean is null. This overwrites any bean left from a previous
        // binding of the recycled holder, so a stale player is never opened.
        playerAAvatar.setTag(bean.getMain());
        playerAAvatar.setOnClickListener(listener);

        playerBAvatar.setTag(bean.getCust());
        playerBAvatar.setOnClickListener(listener);

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlayerBean bean = (PlayerBean) v.getTag();
            // A null tag means that side had no bean, so the tap does nothing.
            if (bean != null) {
                BallPlayerActivity.startBallPlayerActivity(v.getContext(), bean.getPid());
            }
        }
    };


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_alternate_or_injury;
    }
}
