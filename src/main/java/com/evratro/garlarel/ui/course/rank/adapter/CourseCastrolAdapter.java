/*
 * Binds a ranked list of players to rows of item_course_castrol. Each row shows a 1-based rank, a
 * name, a score text, a round avatar and a round team logo. When the adapter was built with isBk
 * false, tapping a row opens the player page through GarlaRelManager's game-detail manager with
 * the item's id; with isBk true, taps do nothing. The list is kept by reference and read on every
 * bind and count.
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
import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.bean.CourseCastrolBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class CourseCastrolAdapter extends RecyclerView.Adapter<CourseCastrolAdapter.MyViewHolder> {
    /**
     * The caller's list is stored by reference; its size is the row count, and each bind reads the
     * item at its position.
     */
    private List<CourseCastrolBean.CourseCastrol> courseBeanList;
    private Context context;
    /**
     * When true, row taps are ignored. The flag is fixed at construction and never changes
     * afterwards.
     */
    private boolean isBk;


    public CourseCastrolAdapter(List<CourseCastrolBean.CourseCastrol> courseBeanList, Context context, boolean isBk) {
        this.courseBeanList = courseBeanList;
        this.context = context;
        this.isBk = isBk;
    }

    @Override
    public CourseCastrolAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_castrol, parent, false);
        // viewType is always 0 here because getItemViewType is not overridden, so every row uses
        // the same layout.
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(CourseCastrolAdapter.MyViewHolder holder, final int position) {
        // The rank is the position plus one, so position 0 shows "1.". It does not come from the
        // item, so the numbering follows the list order as given.
        holder.id_tv.setText(position + 1 + ".");
        holder.name_tv.setText(courseBeanList.get(position).getName());
        holder.score_tv.setText(courseBeanList.get(position).getScores());

        // The avatar passes wode_img_touxiang_weidenglu and the team logo passes icon_mtty. Every
        // listener returns false, so Glide handles success and failure in its usual way.
        PictureUtils.loadCircleImg(holder.image_img, courseBeanList.get(position).getImage(), R.mipmap.wode_img_touxiang_weidenglu, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        PictureUtils.loadCircleImg(holder.team_image_leyu_tv, courseBeanList.get(position).getTeam_image_leyu(), R.mipmap.icon_mtty, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

        // The listener is set on every row even when isBk is true; the flag is checked only at tap
        // time. position is the value captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isBk) {
                    GarlaRelManager.getGameDetailManager().openBallPlayerActivity(courseBeanList.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    /**
     * Holds the five child views of one row, found once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView id_tv;
        TextView name_tv;
        TextView score_tv;
        ImageView image_img;
        ImageView team_image_leyu_tv;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            id_tv = (TextView) itemView.findViewById(R.id.id_tv);
            // This id resolves through com.eldebex.R rather than this module's R. findViewById
            // returns null if item_course_castrol has no view with that id.
            name_tv = (TextView) itemView.findViewById(com.eldebex.R.id.name_tv);
            score_tv = (TextView) itemView.findViewById(R.id.score_tv);
            image_img = (ImageView) itemView.findViewById(R.id.image_img);
            team_image_leyu_tv = (ImageView) itemView.findViewById(R.id.team_image_leyu_tv);
        }
    }
}
