/*
 * Binds a list of team rows into a RecyclerView, one item_course_team view per row, showing a
 * 1-based rank number, the team name, its totals text and a circular team image.
 * onCreateViewHolder inflates the row, and MyViewHolder looks up its four views once.
 * onBindViewHolder then fills them from the list entry at that position and attaches a click
 * handler. A tap opens the team detail screen with the row's id and the stored
 * tournament_stage_id, unless the adapter was built with isBk true.
 */
package com.evratro.garlarel.ui.course.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.bean.CourseTeamBean;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class CourseTeamAdapter extends RecyclerView.Adapter<CourseTeamAdapter.MyViewHolder> {

    /**
     * Holds the caller's list reference, not a copy, so later changes to that list appear after a
     * notify call. It must be non-null, since getItemCount reads its size.
     */
    private List<CourseTeamBean.CourseTeam> courseBeanList;
    private Context context;
    private boolean isBk;
    /**
     * Stays 0 until setTournament_stage_id is called. The click handler reads this field when a
     * row is tapped, so it must be set before then to take effect.
     */
    private int tournament_stage_id;

    public CourseTeamAdapter(List<CourseTeamBean.CourseTeam> courseBeanList, Context context, boolean isBk) {
        this.courseBeanList = courseBeanList;
        this.context = context;
        this.isBk = isBk;
    }

    public void setTournament_stage_id(int tournament_stage_id) {
        this.tournament_stage_id = tournament_stage_id;
    }

    @Override
    public CourseTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_team, parent, false);
        return new CourseTeamAdapter.MyViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CourseTeamAdapter.MyViewHolder holder, final int position) {

        // The int addition runs before the string concatenation, so position 0 shows "1." and
        // position 4 shows "5.".
        holder.id_tv.setText(position + 1 + ".");
        holder.team_name_tv.setText(courseBeanList.get(position).getTeam_name());
        // totals is a String, so TextView.setText treats it as text rather than as a resource id.
        holder.total_tv.setText(courseBeanList.get(position).getTotals());
        // Under Glide's RequestListener contract, returning false from both callbacks leaves
        // updating the image view to Glide's normal handling.
        PictureUtils.loadCircleImg(holder.team_image_leyu_img, courseBeanList.get(position).getTeam_image_leyu(), R.mipmap.icon_mtty, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isBk is true the row still receives taps, but nothing happens.
                if (!isBk)
                    TeamDetailActivity.startTeamDetailActivity(context, courseBeanList.get(position).getId(), tournament_stage_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView id_tv, team_name_tv, total_tv;
        ImageView team_image_leyu_img;

        public MyViewHolder(View view, int viewType) {
            super(view);
            id_tv = (TextView) view.findViewById(R.id.id_tv);
            team_name_tv = (TextView) view.findViewById(R.id.team_name_tv);
            total_tv = (TextView) view.findViewById(R.id.total_tv);
            team_image_leyu_img = (ImageView) view.findViewById(R.id.team_image_leyu_img);
        }

    }
}
