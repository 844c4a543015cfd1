/*
 * Binds each LineUpAlternateTableBean_bk row as a pair of players, main on the left (playerA) and
 * cust on the right (playerB). Each side shows an avatar loaded through Glide with a default head
 * image, the name, and the shirt number plus position. A missing side becomes invisible, and the
 * middle line shows only when both sides exist. Tapping an avatar opens BallPlayerActivity for the
 * player stored in its tag, through one listener shared by every row.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter.AlternateListAdapter2;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.PlayerBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpAlternateTableBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.PlayerBean_bk;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class AlternateListAdapter_bk extends BaseRecyclerAdapter<LineUpAlternateTableBean_bk> {
    private static final String TAG = AlternateListAdapter2.class.getSimpleName();

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_alternate_or_injury_bk;
    }

    private Context context;

    public AlternateListAdapter_bk(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Static, so the localized template is read once when the class loads; "[n]" is replaced by
     * the shirt number.
     */
    private static String Player_Number2 =
            LgTools.getString("Player_Number2", "[n]号");//号 x号

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        LineUpAlternateTableBean_bk data = getData().get(position);

        View  midLine = holder.getView(R.id.midLine);
        View  playerA = holder.getView(R.id.playerA);
        View playerB = holder.getView(R.id.playerB);


        RoundedImageView playerAAvatar =playerA.findViewById(R.id.playerAvatarIv);
        RoundedImageView playerBAvatar =playerB.findViewById(R.id.playerAvatarIv);


        TextView playerAName =playerA.findViewById(com.eldebex.R.id.playerNameTv);
        TextView playerBName = playerB.findViewById(com.eldebex.R.id.playerNameTv);

        TextView playerAInfo =playerA.findViewById(com.eldebex.R.id.playerInfoTv);
        TextView playerBInfo = playerB.findViewById(com.eldebex.R.id.playerInfoTv);

        TextView playerAClothes = playerA.findViewById(R.id.clothes_num_tv);
        TextView playerBClothes = playerB.findViewById(R.id.clothes_num_tv);

        // The separate number views stay hidden here because the number is shown inside the info
        // text.
        playerAClothes.setVisibility(View.GONE);
        playerBClothes.setVisibility(View.GONE);

        PlayerBean_bk main = data.getMain();
        if(main!=null){

            /**
             * 显示图片
             */
            ImageLoaderHelper.loadImageByGlide(playerAAvatar,
                    data.getMain().getImage(),
                    R.mipmap.teamer_head_default,
                    null);

            playerA.setVisibility(View.VISIBLE);

            playerAName.setText(data.getMain().getPerson_name());
            // With the default template, shirt number 23 and position "G" produce "23号 G".
            playerAInfo.setText(Player_Number2.replace("[n]",
                            String.valueOf(data.getMain().getClothes_num()))
                            + (" " + data.getMain().getPosition())
            );
        }else{
            // INVISIBLE keeps the view's layout space, unlike GONE.
            playerA.setVisibility(View.INVISIBLE);
        }

        if(data.getCust()!=null){

            /**
             * 显示图片
             */
            ImageLoaderHelper.loadImageByGlide(playerBAvatar,
                    data.getCust().getImage(),
                    R.mipmap.teamer_head_default,
                    null);

            playerB.setVisibility(View.VISIBLE);

            playerBName.setText(data.getCust().getPerson_name());
            playerBInfo.setText(Player_Number2.replace("[n]",
                    String.valueOf(data.getCust().getClothes_num()))
                    + (" " + data.getCust().getPosition())
            );
        }else{
            playerB.setVisibility(View.INVISIBLE);
        }

        // The divider only makes sense between two players, so one missing side hides it.
        midLine.setVisibility(((data.getMain()!=null && data.getCust()!=null)?View.VISIBLE:View.INVISIBLE));
        // Tags are set on every bind, null included, so a recycled avatar never keeps a previous
        // row's player; the listener ignores null tags.
        playerAAvatar.setTag(data.getMain());
        playerBAvatar.setTag(data.getCust());
        playerAAvatar.setOnClickListener(listener);
        playerBAvatar.setOnClickListener(listener);
    }

    /**
     * Reads the player from the tapped view's tag, so one instance serves every avatar and row.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlayerBean_bk tag = (PlayerBean_bk)v.getTag();
            if(tag!=null){
                BallPlayerActivity.startBallPlayerActivity(v.getContext(),
                        tag.getPerson_id());
            }
        }
    };
}
