/*
 * Holds and fills the views of one match row: date and time, team names and logos, and the two
 * scores, with the higher score colored. MatchAdapter calls setHeadData on each bind and then
 * calls initClick, which replaces the row's click listener so that it opens the match detail
 * screen for the current position. The root view is kept so that listener can be attached to it.
 */
package com.evratro.garlarel.ui.coursebk.basketball.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SubclassHolder {
    TextView cpt_date_tv; //时间
    TextView cpt_date2_tv;
    TextView main_team_name_tv; //主队名字
    TextView cust_team_name_tv; //客队名字
    TextView team_main_score; //比分
    TextView team_cust_score; //比分
    Context context;

    ImageView main_image_img; //主队图标
    ImageView cust_image_img; //客队图标

    View itemView;

    public SubclassHolder(View itemView) {
        this.context = itemView.getContext();
        cpt_date_tv = itemView.findViewById(R.id.cpt_date_tv);
        cpt_date2_tv = itemView.findViewById(R.id.cpt_date2_tv);
        main_team_name_tv = itemView.findViewById(R.id.main_team_name_tv);
        cust_team_name_tv = itemView.findViewById(R.id.cust_team_name_tv);
        main_image_img = itemView.findViewById(R.id.main_image_img);
        cust_image_img = itemView.findViewById(R.id.cust_image_img);
        team_main_score = itemView.findViewById(R.id.team_main_score);
        team_cust_score = itemView.findViewById(R.id.team_cust_score);
        this.itemView = itemView;
    }


    public void setHeadData(CourseBean.Course cl) {
        try {
            // Date and time both come from game_time through TimeUtils2. Any exception in this
            // method is caught and printed, so on a recycled row the fields after the failing step
            // keep their previous values.
            cpt_date_tv.setText(TimeUtils2.INSTANCE.getMMDD(cl.getGame_time()));
            cpt_date2_tv.setText(TimeUtils2.INSTANCE.getHHmm(cl.getGame_time()));
            main_team_name_tv.setText(cl.getMain_team_name());
            cust_team_name_tv.setText(cl.getCust_team_name());
            team_main_score.setText(cl.getTeam_main_score() + "");
            team_cust_score.setText(cl.getTeam_cust_score() + "");

            //比分颜色处理
            if (cl.getScore().equals("VS")) {
                team_main_score.setText("-");
                team_cust_score.setText("-");
            }
            // Equal scores use text_title_color for both. Otherwise the higher score gets pan_down
            // and the lower gets text_title_color; for example, 102 to 98 colors the main score
            // pan_down.
            if (cl.getTeam_main_score() == cl.getTeam_cust_score()) {
                team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            } else {
                if (cl.getTeam_main_score() > cl.getTeam_cust_score()) {
                    team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
                    team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                }
                if (cl.getTeam_main_score() < cl.getTeam_cust_score()) {
                    team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                    team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
                }
            }

            // Both logos load as circles with icon_mtty as the placeholder; listeners that return
            // false leave Glide's default handling in place.
            PictureUtils.loadCircleImg(main_image_img, cl.getMain_image(), R.mipmap.icon_mtty, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            PictureUtils.loadCircleImg(cust_image_img, cl.getCust_image(), R.mipmap.icon_mtty, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener is set on every bind, replacing the one from the row's previous use. On click,
     * the match id at position is parsed as an int and passed, with an empty string, to the game
     * detail manager.
     */
    public void initClick(final BaseExpandableListAdapter yaSuAdapter, final List<CourseBean.Course> list, final int position, final boolean isRemove) {

        itemView.setOnClickListener(view -> {
            // The size check runs at click time, so a list that has shrunk since binding opens
            // nothing.
            if (list != null && list.size() > position) {
                GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(Integer.parseInt(list.get(position).getId()), "");
            }
        });
    }

    public void showViewDividerView(boolean isChild) {
    }
}
