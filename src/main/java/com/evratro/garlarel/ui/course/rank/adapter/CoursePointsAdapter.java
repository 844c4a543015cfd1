/*
 * Shows a group standings table followed by one footer row. The first coursePointsList.size() rows
 * are team lines from item_course_points, and the last row, from item_course_points_foot, holds a
 * legend and the rule text. setRule reads the rule's entries into four band sizes, builds one
 * legend label per entry, then redraws all rows. Binding uses the band sizes to tint two bands
 * counted from the top of the table and two counted from the bottom. Until setRule is called,
 * every band size is zero and the footer hides both its legend and its rule box.
 */
package com.evratro.garlarel.ui.course.rank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.bean.CoursePointsBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class CoursePointsAdapter extends RecyclerView.Adapter<CoursePointsAdapter.MyViewHolder> {
    private List<GroupCompetitionDetail> coursePointsList = new ArrayList<>();
    /**
     * Set by setRule. When it is null, the footer binding hides ruleBorder.
     */
    private CoursePointsBean.Rule rule;
    /**
     * Legend views built by setRule and added into the footer's course_type_lay on each footer
     * bind. There is one TextView per rule entry, with a weighted spacer before every entry after
     * the first.
     */
    private List<View> courseTypeView = new ArrayList<>();
    private Context context;
    /**
     * View type for team rows; getItemViewType returns it for every position except the last.
     */
    private static final int NORMAL_VIEW = 0;
    // 底部View Type
    private static final int FOOT_VIEW = 1;


    //position 为 1 的区间名额
    private int fristCount = 0;

    //position 为 2 的区间名额
    private int secondCount = 0;

    //position 为 3 的区间名额
    private int thirdCount= 0;

    //position 为 4 的区间名额
    private int fourthCount = 0;



    /**
     * Stores the caller's list by reference. The footer is counted on top of it, so an empty list
     * still yields one row.
     */
    public CoursePointsAdapter(List<GroupCompetitionDetail> coursePointsList, Context context) {
        this.context = context;
        this.coursePointsList = coursePointsList;
    }
    @Override
    public CoursePointsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NORMAL_VIEW gets the footer layout, which carries only
        // course_type_lay, rule_tv and ruleBorder.
        if(viewType == NORMAL_VIEW) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_points, parent, false);
            return new MyViewHolder(itemView, viewType);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_points_foot, parent, false);
            return new MyViewHolder(itemView, viewType);
        }
    }


    @Override
    public void onBindViewHolder(CoursePointsAdapter.MyViewHolder holder, final int position) {



        // Dispatches on the type from getItemViewType, so the position equal to
        // coursePointsList.size() never reaches coursePointsList.get.
        if (getItemViewType(position) == NORMAL_VIEW) {
            GroupCompetitionDetail bean = coursePointsList.get(position);

            // The rank is the position plus one, so the table order is the list order. reslute_tv
            // shows wins/draws/losses, e.g. "5/2/1", and gain_and_loss_tv shows goals for/against.
            holder.id_tv.setText((position+1) + ".");
            holder.team_name_tv.setText(bean.team_name);
            holder.count_paly_tv.setText(bean.gamesplayed + "");
            holder.reslute_tv.setText(bean.win + "/" + bean.draws + "/" + bean.losses);
            holder.gain_and_loss_tv.setText(bean.goalsfor + "/" + bean.goalsagainst);
            holder.fraction_tv.setText(bean.points + "");
            PictureUtils.loadCircleImg(holder.team_img, bean.team_image, R.mipmap.icon_mtty, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });


            // Example with 10 teams and band sizes 2, 2, 3, 1: positions 0–1 are red, 2–3 yellow,
            // 7–9 grey, 6 blue, and 4–5 plain. The checks run top bands first, so when bands
            // overlap on a short table, the top bands win.
            if (position < fristCount) {
                holder.id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_red_color));
                holder.root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_red_bg_color));
            } else if (position < fristCount + secondCount) {
                holder.id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_yellow_color));
                holder.root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_yellow_bg_color));
            } else if (position > coursePointsList.size() - 1 - thirdCount) {
                holder.id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_grey_color));
                holder.root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_grey_bg_color));
            } else if (position > coursePointsList.size() - 1 - thirdCount - fourthCount) {
                holder.id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_blue_color));
                holder.root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_blue_bg_color));
            } else {
                holder.id_tv.setTextColor(context.getResources().getColor(R.color.course_num_color));
                holder.root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white));
            }
        } else {
            // Detach the shared legend views from this layout first, so adding them again on a
            // rebind of the same holder does not add a view that already has this parent.
            holder.course_type_lay.removeAllViews();
            for (int i = 0; i < courseTypeView.size(); i++) {
                holder.course_type_lay.addView(courseTypeView.get(i));
            }
            holder.course_type_lay.invalidate();
            // The footer hides the legend row when setRule has not produced any views.
            if (courseTypeView.size()>0){
                holder.course_type_lay.setVisibility(View.VISIBLE);
            }else {
                holder.course_type_lay.setVisibility(View.GONE);
            }

            // The rule text is shown only after setRule has supplied a rule; otherwise the whole
            // bordered box is gone.
            if (rule!=null){
                holder.rule_tv.setText(rule.getData());
                holder.ruleBorder.setVisibility(View.VISIBLE);
            }else {
                holder.ruleBorder.setVisibility(View.GONE);
            }

        }

    }

    /**
     * The last position, which equals coursePointsList.size(), is the footer. An empty list makes
     * position 0 the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //如果position 为最后一个item，则返回底部类型
        if (position == getItemCount() - 1){
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    /**
     * rule and rule.getList() are dereferenced without a check, so both must be non-null. Band
     * sizes are set only for entries whose position is 1 to 4; a band not named in this rule keeps
     * whatever value it held before.
     */
    public void setRule(CoursePointsBean.Rule rule) {
        this.rule = rule;

        // Rebuilds the legend from scratch, so repeated calls do not stack labels.
        courseTypeView.clear();
        for (int i = 0; i < rule.getList().size(); i++) {
            CoursePointsBean.Rule.CourseType courseType = rule.getList().get(i);

            // Each entry gets a 20 by 20 pixel oval dot, drawn left of its label. An entry with a
            // position outside 1–4 still gets a label, but its dot gets no color set here and no
            // band size changes.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            drawable.setSize(20, 20);

            if (courseType.getPosition() == 1) {
                fristCount = courseType.getNum();
                drawable.setColor(Color.parseColor("#F84444"));
            } else if (courseType.getPosition() == 2) {
                secondCount = courseType.getNum();
                drawable.setColor(Color.parseColor("#FFAD20"));
            } else if (courseType.getPosition() == 3) {
                thirdCount = courseType.getNum();
                drawable.setColor(Color.parseColor("#CCCCCC"));
            } else if (courseType.getPosition() == 4) {
                fourthCount = courseType.getNum();
                drawable.setColor(Color.parseColor("#32BB0A"));
            }

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // From the second entry on, a zero-width spacer with weight 1 and a 25-pixel left
            // margin on the label spread the items evenly. For example, three entries give five
            // views: label, spacer, label, spacer, label.
            if(i != 0) {
                params.leftMargin = 25;
                View view = new View(context);
                LinearLayout.LayoutParams viewParms = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                viewParms.weight = 1;
                view.setLayoutParams(viewParms);
                courseTypeView.add(view);
            }
            textView.setLayoutParams(params);

            // Text size 10 is in sp, while the drawable padding of 10 is in raw pixels.
            textView.setTextColor(SkinCompatResources.getColor(context,R.color.course_point_rult_color));
            textView.setTextSize(10);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(10);
            textView.setText(courseType.getName());
            courseTypeView.add(textView);
        }

        // Rebinds every row, so both the band tints and the footer pick up the new counts and
        // legend.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer.
        return coursePointsList.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView id_tv;
        ImageView team_img;
        TextView team_name_tv;
        TextView count_paly_tv;
        TextView reslute_tv;
        TextView gain_and_loss_tv;
        TextView fraction_tv;
        LinearLayout root_lay;

        /**
         * Footer-only fields; they stay null in team-row holders.
         */
        LinearLayout course_type_lay;

        TextView rule_tv;
        View ruleBorder;

        /**
         * Only the views of the matching layout are looked up, and the other type's fields stay
         * null. Bind code must therefore check the view type before it touches any of them.
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == NORMAL_VIEW) {
                id_tv = (TextView) itemView.findViewById(R.id.id_tv);
                team_img = (ImageView) itemView.findViewById(R.id.team_img);
                team_name_tv = (TextView) itemView.findViewById(R.id.team_name_tv);
                count_paly_tv = (TextView) itemView.findViewById(R.id.count_paly_tv);
                reslute_tv = (TextView) itemView.findViewById(R.id.reslute_tv);
                gain_and_loss_tv = (TextView) itemView.findViewById(R.id.gain_and_loss_tv);
                fraction_tv = (TextView) itemView.findViewById(R.id.fraction_tv);
                root_lay = (LinearLayout) itemView.findViewById(R.id.root_lay);
            } else {
                course_type_lay = (LinearLayout) itemView.findViewById(R.id.course_type_lay);
                rule_tv = (TextView) itemView.findViewById(R.id.rule_tv);
                ruleBorder =  itemView.findViewById(R.id.ruleBorder);
            }
        }
    }
}
