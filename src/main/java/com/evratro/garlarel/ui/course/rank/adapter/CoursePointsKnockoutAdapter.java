/*
 * Feeds an Android ExpandableListView with a competition's points tables and knockout ties, all
 * taken from one PointsKnockoutBean. Group headers are empty placeholder rows, so every visible
 * row is produced as a child, section titles included. refreshView picks each child's layout from
 * league_type, the group's sort_group key and the child's isGoup flag, then fills a fresh holder.
 * Table rows are tinted by position using the four public count fields, which callers set before
 * the list draws. Tie rows show one or two legs and promotion markers, and open match or team
 * detail screens on tap.
 */
package com.evratro.garlarel.ui.course.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.mvpbase.mvputils.PictureUtils;

import skin.support.content.res.SkinCompatResources;

public class CoursePointsKnockoutAdapter extends BaseExpandableListAdapter {
    int count = 0;
    /**
     * Size of the top band of table rows tinted red; read only by MyFenzusaiViewHolder.setData,
     * and only when league_type is 0, together with the three counts below.
     */
    public int fristCount;
    /**
     * Number of rows after the red band that are tinted yellow.
     */
    public int secondCount;
    /**
     * Number of rows at the bottom of the table that are tinted grey.
     */
    public int thirdCount;
    /**
     * Number of rows directly above the grey band that are tinted blue.
     */
    public int fourthCount;
    /**
     * Sole data source: group count, child count, child items and the league settings are read
     * from it on every call, and nothing is cached here.
     */
    private PointsKnockoutBean coursePoints;
    private Context context;


    public CoursePointsKnockoutAdapter(PointsKnockoutBean coursePoints, Context context) {
        this.context = context;
        this.coursePoints = coursePoints;
    }

    @Override
    public int getGroupCount() {
        // Group count comes straight from the bean's groupList, while each group's children come
        // from the bean's own getChildrenCount.
        return coursePoints.groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return coursePoints.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return coursePoints.groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return coursePoints.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position inside the group, so ids repeat across groups; hasStableIds
        // returning false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group headers are an empty layout; visible section titles are children whose isGoup flag
        // is set and are built in refreshView.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_null, parent, false);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // An empty group yields no child view at all instead of reaching refreshView.
        if (getChildrenCount(groupPosition) == 0) {
            return null;
        } else {
            return refreshView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; taps are handled by click listeners set on views
        // inside the row holders.
        return false;
    }

    /**
     * Holds the title row of a knockout section, which shows the round name of a Playoffs entry
     * flagged isGoup.
     */
    class MyGroupViewHolder {
        TextView group_name;
        RelativeLayout group_lay;

        public void setData(String text) {
            group_name.setText(text);
        }

        public MyGroupViewHolder(View view) {
            group_name = (TextView) view.findViewById(R.id.group_name);
            group_lay = (RelativeLayout) view.findViewById(R.id.group_lay);
        }
    }


    /**
     * Holds the header row of a points table; refreshView fills the section title and the five
     * column captions after construction.
     */
    class MyFenzusaiGroupViewHolder {
        TextView fenzusai_group_name_tv;

        TextView DataBank_TeamTv;
        TextView DataBank_SaiTv;
        TextView DataBank_SPFTv;
        TextView DataBank_JSTv;
        TextView DataBank_JFTv;

        public void setData(String text) {
            fenzusai_group_name_tv.setText(text);
        }

        public MyFenzusaiGroupViewHolder(View view) {
            fenzusai_group_name_tv = (TextView) view.findViewById(R.id.fenzusai_group_name_tv);

            DataBank_TeamTv = (TextView) view.findViewById(R.id.DataBank_TeamTv);
            DataBank_SaiTv = (TextView) view.findViewById(R.id.DataBank_SaiTv);
            DataBank_SPFTv = (TextView) view.findViewById(R.id.DataBank_SPFTv);
            DataBank_JSTv = (TextView) view.findViewById(R.id.DataBank_JSTv);
            DataBank_JFTv = (TextView) view.findViewById(R.id.DataBank_JFTv);
        }
    }

    /**
     * Holds one team's line in a points table: rank text, crest, played count, win/draw/loss,
     * goals for/against and points.
     */
    class MyFenzusaiViewHolder {
        TextView id_tv;
        ImageView team_img;
        TextView team_name_tv;
        TextView count_paly_tv;
        TextView reslute_tv;
        TextView gain_and_loss_tv;
        TextView fraction_tv;
        LinearLayout root_lay;

        /**
         * index is the row's child position within its group and drives the colour band; the
         * detail's own index field is only shown as text.
         */
        public void setData(PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail groupCompetitionDetail, int index) {
            id_tv.setText(groupCompetitionDetail.index);
            team_name_tv.setText(groupCompetitionDetail.team_name);
            count_paly_tv.setText("" + groupCompetitionDetail.gamesplayed);
            reslute_tv.setText(groupCompetitionDetail.win + "/" + groupCompetitionDetail.draws + "/" + groupCompetitionDetail.losses);
            gain_and_loss_tv.setText(groupCompetitionDetail.goalsfor + "/" + groupCompetitionDetail.goalsagainst);
            fraction_tv.setText(groupCompetitionDetail.points + "");
            setImageView(team_img, groupCompetitionDetail.team_image);

            // Bands are tested top first, so if the ranges overlap the red or yellow band wins.
            // Example with fristCount 4, secondCount 2, thirdCount 3, fourthCount 1 and 20
            // entries: positions up to 4 are red, 5 and 6 yellow, above 16 (17 to 19) grey, 16
            // blue, the rest default. Leagues whose league_type is not 0 always get the default
            // colours.
            if (coursePoints.league_type == 0) {
                if (index <= fristCount) {
                    id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_red_color));
                    root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_red_bg_color));
                } else if (index <= fristCount + secondCount) {
                    id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_yellow_color));
                    root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_yellow_bg_color));
                } else if (index > coursePoints.getGroupCompetitionDetail().size() - 1 - thirdCount) {
                    id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_grey_color));
                    root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_grey_bg_color));
                } else if (index > coursePoints.getGroupCompetitionDetail().size() - 1 - thirdCount - fourthCount) {
                    id_tv.setTextColor(context.getResources().getColor(R.color.course_point_num_blue_color));
                    root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.course_point_num_blue_bg_color));
                } else {
                    id_tv.setTextColor(context.getResources().getColor(R.color.course_num_color));
                    root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white));
                }
            } else {
                id_tv.setTextColor(context.getResources().getColor(R.color.course_num_color));
                root_lay.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white));
            }
            // Tapping the row opens the team detail screen for this row's team id within the
            // bean's cmp_id competition.
            root_lay.setOnClickListener(v -> TeamDetailActivity.startTeamDetailActivity(context, groupCompetitionDetail.id, coursePoints.cmp_id));
        }


        public MyFenzusaiViewHolder(View view) {
            id_tv = (TextView) view.findViewById(R.id.id_tv);
            team_img = (ImageView) view.findViewById(R.id.team_img);
            team_name_tv = (TextView) view.findViewById(R.id.team_name_tv);
            count_paly_tv = (TextView) view.findViewById(R.id.count_paly_tv);
            reslute_tv = (TextView) view.findViewById(R.id.reslute_tv);
            gain_and_loss_tv = (TextView) view.findViewById(R.id.gain_and_loss_tv);
            fraction_tv = (TextView) view.findViewById(R.id.fraction_tv);
            root_lay = (LinearLayout) view.findViewById(R.id.root_lay);
        }
    }

    /**
     * Holds one knockout tie, with a single-leg area always present and a second block for
     * two-legged ties that is shown or hidden per tie.
     */
    class MyFujaisaiViewHolder {
        TextView total_score_tv;
        //单轮赛
        TextView fujiasi_time_tv;
        ImageView main_team_img;
        TextView main_name_tv;
        TextView total_score_detail_tv;
        ImageView cust_team_img;
        TextView cust_team_name_tv;
        ImageView jinji_main_tv;
        ImageView jinji_cust_tv;
        TextView tvRadio_broadcast;
        //双轮赛
        View has_two_round_border;
        LinearLayout has_two_round_lay;
        TextView one_fujiasi_time_tv;
        ImageView one_main_team_img;
        TextView one_score_detail_tv;
        ImageView one_cust_team_img;
        TextView two_fujiasi_time_tv;
        ImageView two_main_team_img;
        TextView two_score_detail_tv;
        ImageView two_cust_team_img;
        TextView kick_tv;
        View has_one_play;
        View has_two_play_main;
        View has_two_play_cust;
        //赛程数据
        PointsKnockoutBean.Qualification.Playoffs playoffs;

        public void setData(PointsKnockoutBean.Qualification.Playoffs playoffs_) {
            // Kept in a field so the click listeners read the tie's event ids and round mode when
            // tapped, not when bound.
            playoffs = playoffs_;
            // Two-legged ties show the extra block and fill both legs plus an aggregate; otherwise
            // the block is hidden and only the single leg is filled.
            if (playoffs_.is_two_rounds) {
                showTwoRoundsView();
                setTwoRoundsData();
            } else {
                hideTwoRoundsView();
                setOnlyOneRoundsData();
            }
            // The broadcast line appears only for a non-null, non-empty string and is removed from
            // layout otherwise.
            if (playoffs_.radio_broadcast != null && playoffs_.radio_broadcast.length() > 0) {
                tvRadio_broadcast.setText(playoffs_.radio_broadcast);
                tvRadio_broadcast.setVisibility(View.VISIBLE);
            } else {
                tvRadio_broadcast.setVisibility(View.GONE);
            }

            try {
                has_one_play.setOnClickListener(view -> {
                    // The single-leg area opens the match only for one-leg ties with a positive
                    // first_event_id; in two-legged ties the two leg areas below do this instead.
                    if (playoffs.first_event_id > 0 && !playoffs.is_two_rounds) {
                        BallGameDetailsActivity.startBallGameDetailsActivity(context, playoffs.first_event_id, "");
                    }
                });
                // Opens the first leg's match when its event id is positive.
                has_two_play_main.setOnClickListener(view -> {
                    if (playoffs.first_event_id > 0) {
                        BallGameDetailsActivity.startBallGameDetailsActivity(context, playoffs.first_event_id, "");
                    }
                });
                // Opens the second leg's match using two_event_id, again only when positive.
                has_two_play_cust.setOnClickListener(view -> {
                    if (playoffs.two_event_id > 0) {
                        BallGameDetailsActivity.startBallGameDetailsActivity(context, playoffs.two_event_id, "");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public MyFujaisaiViewHolder(View view) {
            jinji_main_tv = (ImageView) view.findViewById(R.id.jinji_main_tv);
            jinji_cust_tv = (ImageView) view.findViewById(R.id.jinji_cust_tv);
            main_name_tv = (TextView) view.findViewById(R.id.main_name_tv);
            cust_team_name_tv = (TextView) view.findViewById(R.id.cust_team_name_tv);
            fujiasi_time_tv = (TextView) view.findViewById(R.id.fujiasi_time_tv);
            kick_tv = (TextView) view.findViewById(R.id.kick_tv);
            main_team_img = (ImageView) view.findViewById(R.id.main_team_img);
            cust_team_img = (ImageView) view.findViewById(R.id.cust_team_img);
            total_score_detail_tv = (TextView) view.findViewById(R.id.total_score_detail_tv);
            //双轮赛
            has_two_round_border = view.findViewById(R.id.has_two_round_border);
            has_two_round_lay = (LinearLayout) view.findViewById(R.id.has_two_round_lay);
            total_score_tv = (TextView) view.findViewById(R.id.total_score_tv);
            one_fujiasi_time_tv = (TextView) view.findViewById(R.id.one_fujiasi_time_tv);
            two_fujiasi_time_tv = (TextView) view.findViewById(R.id.two_fujiasi_time_tv);
            one_score_detail_tv = (TextView) view.findViewById(R.id.one_score_detail_tv);
            two_score_detail_tv = (TextView) view.findViewById(R.id.two_score_detail_tv);
            one_main_team_img = (ImageView) view.findViewById(R.id.one_main_team_img);
            one_cust_team_img = (ImageView) view.findViewById(R.id.one_cust_team_img);
            two_main_team_img = (ImageView) view.findViewById(R.id.two_main_team_img);
            two_cust_team_img = (ImageView) view.findViewById(R.id.two_cust_team_img);
            tvRadio_broadcast = (TextView) view.findViewById(R.id.tvRadio_broadcast);
            has_one_play = view.findViewById(R.id.has_one_play);
            has_two_play_main = view.findViewById(R.id.has_two_play_main);
            has_two_play_cust = view.findViewById(R.id.has_two_play_cust);
        }

        /**
         * GONE removes the two-leg border and block from layout, so a single-leg row takes no
         * space for them.
         */
        private void hideTwoRoundsView() {
            has_two_round_border.setVisibility(View.GONE);
            has_two_round_lay.setVisibility(View.GONE);
        }

        private void showTwoRoundsView() {
            has_two_round_border.setVisibility(View.VISIBLE);
            has_two_round_lay.setVisibility(View.VISIBLE);
        }

        /**
         * Fills the single-leg view from first_rounds: crests, names, kick-off time, the score as
         * "main - cust", and the promotion markers.
         */
        private void setOnlyOneRoundsData() {
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail main_team = playoffs.first_rounds.main_team;
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail cust_team = playoffs.first_rounds.cust_team;

            setImageView(main_team_img, main_team.team_image);
            setImageView(cust_team_img, cust_team.team_image);
            main_name_tv.setText(main_team.team_name);
            cust_team_name_tv.setText(cust_team.team_name);
            // The L suffix makes the multiplication run in long arithmetic, so a large start_time
            // does not overflow int when scaled by 1000.
            fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(main_team.start_time * 1000L));
            total_score_detail_tv.setText(main_team.score + " - " + cust_team.score);
            // Markers appear only when event_status_result equals 3. The side is chosen by
            // comparing promotion_team_id with the first-leg main team id; any other id, including
            // one matching neither team, marks the cust side as promoted.
            if (playoffs.event_status_result == 3) {
                if (playoffs.promotion_team_id == playoffs.first_rounds.main_team.team_id) {
                    jinji_main_tv.setVisibility(View.VISIBLE);
                    jinji_cust_tv.setVisibility(View.INVISIBLE);
                    // The losing side's crest is faded to 20% opacity, and its name takes the
                    // slogan colour while the winner's takes the title colour.
                    cust_team_img.setAlpha(0.2f);
                    main_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                    cust_team_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
                } else {
                    jinji_main_tv.setVisibility(View.INVISIBLE);
                    jinji_cust_tv.setVisibility(View.VISIBLE);
                    main_team_img.setAlpha(0.2f);
                    main_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
                    cust_team_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                }
            } else {
                // With no result, both markers are removed from layout and both crests are
                // restored to full opacity.
                jinji_main_tv.setVisibility(View.GONE);
                jinji_cust_tv.setVisibility(View.GONE);
                cust_team_img.setAlpha(1.0f);
                main_team_img.setAlpha(1.0f);
            }
            int main_team_score = main_team.score;
            int cust_team_score = cust_team.score;
        }

        /**
         * Fills a two-legged tie: the top line shows the aggregate under a total-score label, and
         * the extra block shows each leg's time, crests and score.
         */
        private void setTwoRoundsData() {
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail main_team = playoffs.first_rounds.main_team;
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail cust_team = playoffs.first_rounds.cust_team;
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail two_main_team = playoffs.two_rounds.main_team;
            PointsKnockoutBean.Qualification.Playoffs.Round.RoundDetail two_cust_team = playoffs.two_rounds.cust_team;
            // Promotion markers follow the same rule as the single-leg case, comparing
            // promotion_team_id with the first-leg main team id.
            if (playoffs.event_status_result == 3) {
                if (playoffs.promotion_team_id == playoffs.first_rounds.main_team.team_id) {
                    jinji_main_tv.setVisibility(View.VISIBLE);
                    jinji_cust_tv.setVisibility(View.INVISIBLE);
                    cust_team_img.setAlpha(0.2f);
                    main_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                    cust_team_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
                } else {
                    jinji_main_tv.setVisibility(View.INVISIBLE);
                    jinji_cust_tv.setVisibility(View.VISIBLE);
                    main_team_img.setAlpha(0.2f);
                    main_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
                    cust_team_name_tv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
                }
            } else {
                jinji_main_tv.setVisibility(View.GONE);
                jinji_cust_tv.setVisibility(View.GONE);
            }
            int main_team_score = main_team.score;
            int two_cust_team_score = two_cust_team.score;
            int cust_team_score = cust_team.score;
            int two_main_team_score = two_main_team.score;

            setImageView(main_team_img, main_team.team_image);
            setImageView(cust_team_img, cust_team.team_image);
            main_name_tv.setText(main_team.team_name);
            cust_team_name_tv.setText(cust_team.team_name);
            // The time slot is reused for the localized "total score" label, looked up by key with
            // a Chinese string passed alongside.
            fujiasi_time_tv.setText(LgTools.getString("MT_TotalScore", "总比分"));
            // Java evaluates left to right, so the two ints are summed before the string is
            // joined. The first-leg main score is added to the second-leg cust score, and the
            // first-leg cust score to the second-leg main score. Example: first leg 2-1, second
            // leg 0-3 gives 2+3 and 1+0, shown as "5 - 1".
            total_score_detail_tv.setText(main_team.score + two_cust_team.score + " - " + (cust_team.score + two_main_team.score));

            // The first leg's time and crests come from first_rounds, and its score is shown in
            // the same home-away order as the leg itself.
            one_fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(main_team.start_time * 1000L));
            setImageView(one_main_team_img, main_team.team_image);
            setImageView(one_cust_team_img, cust_team.team_image);
            one_score_detail_tv.setText(main_team.score + " - " + cust_team.score);

            // The second leg uses two_rounds as given, so its main and cust crests appear in that
            // leg's own order.
            two_fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(two_main_team.start_time * 1000L));
            setImageView(two_main_team_img, two_main_team.team_image);
            setImageView(two_cust_team_img, two_cust_team.team_image);
            two_score_detail_tv.setText(two_main_team.score + " - " + two_cust_team.score);
        }
    }

    /**
     * Builds every child row. No convertView from the list is reused: each call inflates a fresh
     * layout, fills a new holder and stores it as the view tag.
     */
    private View refreshView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyGroupViewHolder myGroupViewHolder;
        MyFenzusaiViewHolder myFenzusaiViewHolder;
        MyFenzusaiGroupViewHolder myFenzusaiGroupViewHolder;
        // When league_type is 0, every group is treated as a points table whatever its sort_group
        // key says; otherwise the key at groupPosition selects the section kind.
        if(coursePoints.league_type==0||(coursePoints.getSort_group().get(groupPosition).equals("group_competition"))){
            // In a points-table group each child is cast to GroupCompetitionDetail; a child of
            // another type would fail this cast.
            PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail groupCompetitionDetail=(PointsKnockoutBean.GroupCompetition.GroupCompetitionDetail)getChild(groupPosition,childPosition);
            //组内
            if(groupCompetitionDetail.isGoup){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fenzusai_group_layout,parent,false);
                myFenzusaiGroupViewHolder=new MyFenzusaiGroupViewHolder(convertView);
                // Leagues with league_type 0 title the header with the localized "rank" text,
                // while other leagues use the team_name carried by the header entry as the group's
                // name.
                if(coursePoints.league_type==0){
                    myFenzusaiGroupViewHolder.setData(LgTools.getString("DataBank_Rank", "排名"));
                }else
                myFenzusaiGroupViewHolder.setData(groupCompetitionDetail.team_name);
                myFenzusaiGroupViewHolder.DataBank_TeamTv.setText(LgTools.getString("DataBank_Team", "球队"));
                myFenzusaiGroupViewHolder.DataBank_SaiTv.setText(LgTools.getString("DataBank_Sai","赛"));
                myFenzusaiGroupViewHolder.DataBank_SPFTv.setText(LgTools.getString("DataBank_SPF","胜/平/负"));
                myFenzusaiGroupViewHolder.DataBank_JSTv.setText(LgTools.getString("DataBank_JS","进/失"));
                myFenzusaiGroupViewHolder.DataBank_JFTv.setText(LgTools.getString("DataBank_JF","积分"));
                convertView.setTag(myFenzusaiGroupViewHolder);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_course_points,parent,false);
                myFenzusaiViewHolder=new MyFenzusaiViewHolder(convertView);
                // The child position, not the entry's index field, is passed on, so the header row
                // at the start of a group shifts the positions used for colour bands.
                myFenzusaiViewHolder.setData(groupCompetitionDetail, childPosition);
                convertView.setTag(myFenzusaiViewHolder);
            }
        }else if(coursePoints.getSort_group().get(groupPosition).equals("qualification")){
            // 资格赛
            PointsKnockoutBean.Qualification.Playoffs playoffs = (PointsKnockoutBean.Qualification.Playoffs)getChild(groupPosition, childPosition);
            // In a qualification section, entries flagged isGoup become round-title rows and the
            // rest become tie rows.
            if(playoffs.isGoup){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_knockout_group,parent,false);
                myGroupViewHolder=new MyGroupViewHolder(convertView);
                myGroupViewHolder.setData(playoffs.round_name);
                convertView.setTag(myGroupViewHolder);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fujiasai_layout,parent,false);
                MyFujaisaiViewHolder myFujaisaiViewHolder=new MyFujaisaiViewHolder(convertView);
                myFujaisaiViewHolder.setData(playoffs);
                convertView.setTag(myFujaisaiViewHolder);
            }
        }else if(coursePoints.getSort_group().get(groupPosition).equals("qualifying")){
            // 附加赛
            PointsKnockoutBean.Qualification.Playoffs playoffs = (PointsKnockoutBean.Qualification.Playoffs)getChild(groupPosition, childPosition);
            // The qualifying section uses the same two layouts and holders as the qualification
            // section.
            if(playoffs.isGoup){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_knockout_group,parent,false);
                myGroupViewHolder=new MyGroupViewHolder(convertView);
                myGroupViewHolder.setData(playoffs.round_name);
                convertView.setTag(myGroupViewHolder);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fujiasai_layout,parent,false);
                MyFujaisaiViewHolder myFujaisaiViewHolder=new MyFujaisaiViewHolder(convertView);
                myFujaisaiViewHolder.setData(playoffs);
                convertView.setTag(myFujaisaiViewHolder);
            }
        }
        // If the key matches none of the three sections, the convertView passed in is returned
        // unchanged, which may be null.
        return convertView;
    }

    /**
     * Loads url as a circular image into the given view, with icon_mtty as the placeholder.
     */
    private void setImageView(ImageView img_path, String url) {
        PictureUtils.loadCircleImg(img_path, url, R.mipmap.icon_mtty, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false from both callbacks leaves Glide to do its normal work: show the
                // loaded image on success, or its error handling on failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }

}
