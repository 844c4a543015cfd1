/*
 * Holds and fills the views of one team row in the standings: rank, logo, name, win/loss, win
 * rate, win difference and recent form. setHeadData writes every field on each bind, which matters
 * because RankingAdapter reuses the same holder for recycled rows. The row's background and rank
 * color depend on whether the team has a color string and on a saved preference flag.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.coursebk.basketball.bean.RankingListBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.text.DecimalFormat;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class RankingSonHolder {

    ImageView team_img; //球队logo
    TextView id_tv;
    TextView team_name_tv;    //球队名字
    TextView count_paly_tv;   //胜负
    TextView reslute_tv;      //胜率
    TextView gain_and_loss_tv;    //胜差
    TextView fraction_tv; //近况
    LinearLayout root_lay;

    RelativeLayout childGroupLay;
    TextView name;
    Context context;

    public RankingSonHolder(View itemView) {
        this.context = itemView.getContext();
        id_tv = itemView.findViewById(R.id.id_tv);
        team_img = itemView.findViewById(R.id.team_img);
        team_name_tv = itemView.findViewById(R.id.team_name_tv);
        count_paly_tv = itemView.findViewById(R.id.count_paly_tv);
        reslute_tv = itemView.findViewById(R.id.reslute_tv);
        gain_and_loss_tv = itemView.findViewById(R.id.gain_and_loss_tv);
        fraction_tv = itemView.findViewById(R.id.fraction_tv);
        root_lay = itemView.findViewById(R.id.root_lay);
    }


    public void setHeadData(RankingListBean.TeamInfo teamInfo, int position) {

        // position is 0-based, so child 0 shows "1." and child 9 shows "10.".
        id_tv.setText((position + 1) + ".");

        team_name_tv.setText(teamInfo.getTeam_name());
        count_paly_tv.setText(teamInfo.getWin() + "/" + teamInfo.getLosses());
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
        // "0.50" and 0.6667 becomes "0.67".
        DecimalFormat df = new DecimalFormat("######0.00");
        reslute_tv.setText(df.format(teamInfo.getWin_rate()));
        gain_and_loss_tv.setText("" + teamInfo.getWin_difference());
        fraction_tv.setText("" + teamInfo.getRecently_data());
        setImageView(team_img, teamInfo.getTeam_image());

        // A non-empty color string marks a highlighted team, whose rank number uses text_ranking;
        // other teams use text_ranking_9.
        if (teamInfo.getColor().length() > 0) {
            id_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_ranking));
        } else {
            id_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_ranking_9));
        }

        if (teamInfo.getColor().length() > 0) {
            // When the saved boolean WhiteAndheaven is true, the dark color string is used
            // instead. Color.parseColor throws on a string it cannot parse, and
            // RankingAdapter.getChildView catches and prints that exception.
            if (SPfUtil.getInstance().getBoolean("WhiteAndheaven")) {
                root_lay.setBackgroundColor(Color.parseColor(teamInfo.getDark_color()));
            } else {
                root_lay.setBackgroundColor(Color.parseColor(teamInfo.getColor()));
            }
        } else {
            // Teams without a color get the skin's white, which also clears any highlight left on
            // a recycled row.
            root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white));
        }
    }

    public void initClick(final BaseExpandableListAdapter yaSuAdapter, final List<RankingListBean.TeamInfo> list, final int position, final boolean isRemove) {

        root_lay.setOnClickListener(view -> {

        });
    }


    private void setImageView(ImageView iv, final String scenarioUrl) {
        // Loads the logo as a circle with icon_mtty as the placeholder; both listener methods
        // return false, which lets Glide go on to put the result or the error drawable on the view
        // as usual.
        PictureUtils.loadCircleImg(iv, scenarioUrl, R.mipmap.icon_mtty, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

    }
}
