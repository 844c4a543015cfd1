/*
 * Binds a list of matches to rows of item_course. Each row shows the match time split into two
 * texts, the two team names, two round logos and the two scores. Scores are hidden for matches
 * whose time is still ahead, and the higher score is colored. Tapping a row opens
 * BallGameDetailsActivity with the match id parsed as an int. The adapter reads the list it was
 * given on every bind and count, so later changes to that list show only after the caller notifies
 * the adapter.
 */
package com.evratro.garlarel.ui.course.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and its size fixes the row count.
     */
    private List<CourseBean.Course> courseBeanList;
    private Context context;


    public CourseAdapter(List<CourseBean.Course> courseBeanList, Context context) {
        this.courseBeanList = courseBeanList;
        this.context = context;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the layout params still
     * come from parent.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An exception thrown while binding is only printed. A row that fails midway keeps the
        // views it had already set, which may include values left from an earlier item this holder
        // showed.
        try {
            CourseBean.Course mCourse = courseBeanList.get(position);

            holder.cpt_date_tv.setText(com.garlarel.lib.utils.TimeUtils2.INSTANCE.getMMDD(mCourse.getDate_time()));
            holder.cpt_date2_tv.setText(com.garlarel.lib.utils.TimeUtils2.INSTANCE.getHHmm(mCourse.getDate_time()));

            holder.main_team_name_tv.setText(mCourse.getMain_team_name());
            holder.cust_team_name_tv.setText(mCourse.getCust_team_name());
            // date_time is compared with the current time in seconds, so it is an epoch-seconds
            // value. A match one hour ahead (now + 3600) shows "-" for both scores.
            if (mCourse.getDate_time()>(System.currentTimeMillis()/1000)){
                holder.team_main_score.setText("-");
                holder.team_cust_score.setText("-");
            }else {
                holder.team_main_score.setText(mCourse.getTeam_main_score()+"");
                holder.team_cust_score.setText(mCourse.getTeam_cust_score()+"");
            }

            // Colors come from the raw scores even when "-" is shown. For 2:1 only the main score
            // gets pan_down; for 1:1 or 0:0 both get text_title_color. The three branches cover
            // every pair, so a recycled row always has both colors reset.
            if (mCourse.getTeam_main_score()==mCourse.getTeam_cust_score()){
                holder.team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                holder.team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            }else if (mCourse.getTeam_main_score()>mCourse.getTeam_cust_score()){
                holder.team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
                holder.team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            }else  if (mCourse.getTeam_main_score()<mCourse.getTeam_cust_score()){
                holder.team_main_score.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                holder.team_cust_score.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
            }

            // Both listeners return false, which under Glide's RequestListener contract leaves the
            // request to finish normally; both logos pass icon_mtty.
            PictureUtils.loadCircleImg(holder.main_image_img,mCourse.getMain_image(), R.mipmap.icon_mtty, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            PictureUtils.loadCircleImg(holder.cust_image_img,mCourse.getCust_image(), R.mipmap.icon_mtty, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });

            // position is captured at bind time, and the size check keeps a stale position from
            // indexing past a list that has since shrunk. The lambda runs on tap, so the try block
            // above does not cover its Integer.parseInt of the id.
            holder.itemView.setOnClickListener(v -> {
                if (CourseAdapter.this.courseBeanList != null && CourseAdapter.this.courseBeanList.size() > position) {
                    BallGameDetailsActivity.startBallGameDetailsActivity(context, Integer.parseInt(courseBeanList.get(position).getId()), "");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView cpt_date_tv;//月日
        TextView cpt_date2_tv;//时间

        TextView main_team_name_tv;//主队
        TextView cust_team_name_tv;//客队
        ImageView main_image_img;//主队图片
        ImageView cust_image_img;//客队图片

        TextView team_main_score;
        TextView team_cust_score;

        /**
         * Looks up each child view once, so every later bind reuses these references instead of
         * searching the tree.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            cpt_date_tv = (TextView) itemView.findViewById(R.id.cpt_date_tv);
            cpt_date2_tv = (TextView) itemView.findViewById(R.id.cpt_date2_tv);

            main_team_name_tv = (TextView) itemView.findViewById(R.id.main_team_name_tv);
            cust_team_name_tv = (TextView) itemView.findViewById(R.id.cust_team_name_tv);
            main_image_img = (ImageView) itemView.findViewById(R.id.main_image_img);
            cust_image_img = (ImageView) itemView.findViewById(R.id.cust_image_img);

            team_main_score = (TextView) itemView.findViewById(R.id.team_main_score);
            team_cust_score = (TextView) itemView.findViewById(R.id.team_cust_score);

        }
    }

}
