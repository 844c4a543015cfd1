/*
 * Builds a basketball playoff bracket inside a caller-supplied LinearLayout from one
 * BasketballRuleBean. initHeadView stores the bean in the knockout field, which every row builder
 * reads, so it has to run first. It then stacks the rows from top to bottom: a title header, then
 * the upper half (eighth-finals, quarter-finals, semi-final), then the final, then the lower half
 * in mirrored order (semi-final, quarter-finals, eighth-finals). Each match card gets circular
 * team logos sized per round, truncated team names, the score and winner-side colouring through
 * setPromotion and setPromotionView. Horizontal rows use weighted blank spacer views so that
 * later-round cards sit between the pairs they follow.
 */
package com.evratro.garlarel.ui.coursebk.basketball.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.KnockoutDialog;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.BasketballRuleBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.FrontTeamBean;
import com.evratro.garlarel.ui.coursebk.basketball.bean.TeamBean;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.TextUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * Holds the bean from the latest initHeadView call, so each new call rebuilds the bracket from
 * that call's data.
 */
public class CoursePointsLeagueHeadToolsBk {
    private CoursePointsLeagueHeadToolsBk coursePointsLeagueHeadTools;
    /**
     * Set only in initHeadView and read by every row builder; calling a builder before
     * initHeadView would dereference null.
     */
    private BasketballRuleBean knockout;

    public CoursePointsLeagueHeadToolsBk() {
        super();
    }

    public void initHeadView(LinearLayout lLayout, Context context,
                             BasketballRuleBean knockout) {
        this.knockout = knockout;
        // Clearing first means a second call replaces the old bracket rather than appending a
        // second one below it.
        lLayout.removeAllViews();
        // Even an empty listener makes the layout clickable, so taps on the bracket background are
        // consumed here rather than reaching a parent's click handling.
        lLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The call order is the on-screen vertical order; swapping two calls swaps those rows in
        // the bracket.
        addGroup(lLayout, context);
        oneRows(lLayout, context);
        twoRows(lLayout, context);
        threeRows(lLayout, context);
        centerRows(lLayout, context);
        threeRowsX(lLayout, context);
        twoRowsX(lLayout, context);
        oneRowsX(lLayout, context);
    }


    /**
     * 显示小组名称
     * @param lLayout
     * @param context
     */
    private void addGroup(LinearLayout lLayout, Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflating with a null root drops the layout's own root parameters, which is why explicit
        // MATCH_PARENT by 36dp parameters are passed when it is added below.
        RelativeLayout view1 = (RelativeLayout) mLayoutInflater.
                inflate(R.layout.item_knockout_group, null);
        TextView textView = view1.findViewById(R.id.group_name);
        textView.setText(LgTools.getString("DataBank_SeasonClashMap",
                "季后赛对阵图"));
        lLayout.addView(view1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dipToPx(context, 36)));
    }

    private void showKnockoutDialog(Context context, boolean isChange,
                                          boolean isScore, int pos, int play_id,
                                          int sub_id, PointsKnockoutBean.KnockoutBean.Rounds rounds,
                                    PointsKnockoutBean.KnockoutBean.Rounds rounds1, String stage_type) {
        if (isScore) {
            if( rounds1 != null && ("待定".equals(rounds1.main_team.getTeam_name()) || "待定".equals(rounds1.cust_team.getTeam_name()))) {
                return;
            }
        } else {
            if( rounds != null && ("待定".equals(rounds.main_team.getTeam_name()) || "待定".equals(rounds.cust_team.getTeam_name()))) {
                return;
            }
        }

        KnockoutDialog knockoutDialog = new KnockoutDialog(isChange,
                isScore, pos, rounds, rounds1, stage_type);
        knockoutDialog.setPlayId(play_id, sub_id);
        knockoutDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "knockoutDialog");
    }

    /**
     * 第一行
     *
     * @param lLayout
     * @param context
     */
    private void oneRows(LinearLayout lLayout, Context context) {
        // This params object is the row's own (MATCH_PARENT by WRAP_CONTENT), and giving it weight
        // 1 and passing it to each addView makes the row and all four cards share one instance.
        // Any later change to it affects all five.
        LinearLayout linearLayout = getLinearLayout(context);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        p.weight = 1;
        for (int i = 0; i < 4; i++) {
            // Index 0 to 3 is read, so the upper eighth-final list must hold at least four
            // matches.
            TeamBean front_team = knockout.getEighth_finals().getTop_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getEighth_finals().getTop_rows().get(i).getLate_team();
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View layoutInflaterView = mLayoutInflater.
                    inflate(R.layout.item_one_layout_bk, null);
            setingImageView(context, layoutInflaterView, 20, 20,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            TextView textView = layoutInflaterView.findViewById(R.id.text_laft);
            TextView textView1 = layoutInflaterView.findViewById(R.id.text_right);
            // Appending an empty string turns the rank into a String, so setText shows the value
            // itself; for an int, setText(int) would instead look up a string resource with that
            // id.
            textView.setText(front_team.getRegular_season_rank() + "");
            textView1.setText(later_team.getRegular_season_rank() + "");
            // The 8 is passed to TextUtil.subTextString as the name length for this narrow round;
            // later rounds pass larger values.
            setPromotion(layoutInflaterView, knockout.getEighth_finals().getTop_rows().get(i), context, 8);
            // Byes are hidden with INVISIBLE rather than GONE, so the slot keeps its width and the
            // four columns stay in line with the quarter-final row below.
            if (knockout.getEighth_finals().getTop_rows().get(i).is_bye()) {
                layoutInflaterView.setVisibility(View.INVISIBLE);
            } else {
                layoutInflaterView.setVisibility(View.VISIBLE);
            }
            linearLayout.addView(layoutInflaterView, p);
        }
        lLayout.addView(linearLayout);
    }

    /**
     * 第二行
     *
     * @param lLayout
     * @param context
     */
    private void twoRows(LinearLayout lLayout, Context context) {
        // Width 0 plus a weight lets the cards share the free width. Spacers 0.2 + 0.4 + 0.2 and
        // two cards at 2 total 4.8, so each card gets 2/4.8, about 42% of the row.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 2;
        LinearLayout linearLayout = getLinearLayout(context);
        // The outer 0.2 spacers and the middle 0.4 spacer push each quarter-final card toward the
        // middle of the two eighth-final cards it follows.
        linearLayout.addView(getZhanWeiLayout(context, 0.2f));
        for (int i = 0; i < 2; i++) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            LinearLayout layoutInflaterView = (LinearLayout) mLayoutInflater.
                    inflate(R.layout.item_one_layout_1, null);
            // Params are set on the view itself because the addView below passes none; the same p
            // instance is shared by both cards and is not changed afterwards.
            layoutInflaterView.setLayoutParams(p);
            TeamBean front_team = knockout.getQuarter_final().getTop_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getQuarter_final().getTop_rows().get(i).getLate_team();
            setingImageView(context, layoutInflaterView, 22, 22,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            setPromotion(layoutInflaterView, knockout.getQuarter_final().getTop_rows().get(i), context, 10);
            linearLayout.addView(layoutInflaterView);
            // The middle spacer goes in only after the first card, so it separates the two cards
            // and never trails the second.
            if (i == 0) {
                linearLayout.addView(getZhanWeiLayout(context, 0.4f));
            }
        }
        linearLayout.addView(getZhanWeiLayout(context, 0.2f));
        lLayout.addView(linearLayout);
    }

    /**
     * 第三行
     *
     * @param lLayout
     * @param context
     */
    private void threeRows(LinearLayout lLayout, Context context) {
        // Spacers of 0.32 on each side and a card of 1.25 total 1.89, so the single semi-final
        // card takes about 66% of the width, centred.
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context, 0.32f));
        // The loop runs once, reading index 0, so the upper semi-final list needs at least one
        // entry.
        for (int i = 0; i < 1; i++) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.weight = 1.25f;
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View layoutInflaterView = mLayoutInflater.
                    inflate(R.layout.item_one_layout_1, null);
            TeamBean front_team = knockout.getHalf_final().getTop_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getHalf_final().getTop_rows().get(i).getLate_team();
            setingImageView(context, layoutInflaterView, 24, 24,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            // Semi-final names get 12 as their length, the largest of the row cards, because this
            // card is the widest.
            setPromotion(layoutInflaterView, knockout.getHalf_final().getTop_rows().get(i), context, 12);
            linearLayout.addView(layoutInflaterView, p);
        }
        linearLayout.addView(getZhanWeiLayout(context, 0.32f));
        lLayout.addView(linearLayout);
    }

    /**
     * Each bracket row is a full-width horizontal strip, and its height follows its tallest card.
     */
    private LinearLayout getLinearLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * 中间
     *
     * @param lLayout
     * @param context
     */
    private void centerRows(LinearLayout lLayout, Context context) {
        // The final uses its own layout with FrameLayout-parented logos (42dp, via
        // setingContentImageView) and full names without truncation, unlike the row cards.
        TeamBean top_final_team = knockout.getFinals().getTop_final_team();
        TeamBean bottom_final_team = knockout.getFinals().getBottom_final_team();
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View layoutInflaterView = mLayoutInflater.
                inflate(R.layout.item_points_head_shang_img_bk, null);
        setingContentImageView(context, layoutInflaterView, 42, 42,
                DBImageTools.getTeamImage(top_final_team.getTeam_id()),
                DBImageTools.getTeamImage(bottom_final_team.getTeam_id()));
        TextView mView = layoutInflaterView.findViewById(R.id.tvMainTeam);
        TextView mCustTeam = layoutInflaterView.findViewById(R.id.tvCustTeam);
        mView.setText(DBTeamTools.getTeam(top_final_team.getTeam_id()).team_names);
        mCustTeam.setText(DBTeamTools.getTeam(bottom_final_team.getTeam_id()).team_names);
        TextView mTextScore = layoutInflaterView.findViewById(R.id.tvScore);
        // The ASCII colon is swapped for a full-width one, for example "4:2" becomes "4：2".
        mTextScore.setText(knockout.getFinals().getScore().replace(":", "："));
        ImageView ivLaft = layoutInflaterView.findViewById(R.id.main_img_win);
        ImageView ivLaftJ = layoutInflaterView.findViewById(R.id.main_img_win_gj);
        ImageView ivRight = layoutInflaterView.findViewById(R.id.cust_img_win);
        ImageView ivRightJ = layoutInflaterView.findViewById(R.id.cust_img_win_gj);
        // Only an exact match with the top team's id highlights the left side. Any other promotion
        // id, including one that matches neither finalist, highlights the bottom team and shows
        // its badges.
        if (knockout.getFinals().getPromotion_team_id() == top_final_team.getTeam_id()) {
            mView.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_jinji_color));
            mCustTeam.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_nojinji_color));
            ivLaft.setVisibility(View.VISIBLE);
            ivLaftJ.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            ivRightJ.setVisibility(View.INVISIBLE);
        } else {
            mView.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_nojinji_color));
            mCustTeam.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_jinji_color));
            ivLaft.setVisibility(View.INVISIBLE);
            ivLaftJ.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRightJ.setVisibility(View.VISIBLE);
        }
        lLayout.addView(layoutInflaterView);
    }

    /**
     * 第一行
     *
     * @param lLayout
     * @param context
     */
    private void threeRowsX(LinearLayout lLayout, Context context) {
        // Mirror of threeRows for the lower semi-final, with spacers of 0.32 and a card of 1.35.
        // That totals 1.99, giving the card about 68% of the width, and it uses the lower-half
        // item layout.
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context, 0.32f));
        for (int i = 0; i < 1; i++) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.weight = 1.35f;
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            LinearLayout layoutInflaterView = (LinearLayout) mLayoutInflater.
                    inflate(R.layout.item_two_layout_1, null);
            TeamBean front_team = knockout.getHalf_final().getBottom_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getHalf_final().getBottom_rows().get(i).getLate_team();
            setingImageView(context, layoutInflaterView, 24, 24,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            // The lower semi-final passes 10 as its name length where the upper one passes 12.
            setPromotion(layoutInflaterView, knockout.getHalf_final().getBottom_rows().get(i), context, 10);
            linearLayout.addView(layoutInflaterView, p);
        }
        linearLayout.addView(getZhanWeiLayout(context, 0.32f));
        lLayout.addView(linearLayout);
    }

    /**
     * 第二行
     *
     * @param lLayout
     * @param context
     */
    private void twoRowsX(LinearLayout lLayout, Context context) {
        // Mirror of twoRows for the lower quarter-finals, with the same 0.2 / 2 / 0.4 / 2 / 0.2
        // weights. It reads bottom rows 0 and 1 and passes 8 as the name length instead of 10.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 2;
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context, 0.2f));
        for (int i = 0; i < 2; i++) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            LinearLayout layoutInflaterView = (LinearLayout) mLayoutInflater.
                    inflate(R.layout.item_two_layout_1, null);
            layoutInflaterView.setLayoutParams(p);
            TeamBean front_team = knockout.getQuarter_final().getBottom_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getQuarter_final().getBottom_rows().get(i).getLate_team();
            setingImageView(context, layoutInflaterView, 22, 22,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            setPromotion(layoutInflaterView, knockout.getQuarter_final().getBottom_rows().get(i), context, 8);
            linearLayout.addView(layoutInflaterView);
            if (i == 0) {
                linearLayout.addView(getZhanWeiLayout(context, 0.4f));
            }
        }
        linearLayout.addView(getZhanWeiLayout(context, 0.2f));
        lLayout.addView(linearLayout);
    }

    /**
     * 第三行
     *
     * @param lLayout
     * @param context
     */
    private void oneRowsX(LinearLayout lLayout, Context context) {
        // Mirror of oneRows for the lower eighth-finals. The same params-sharing applies, and the
        // ranks go into the bottom_laft and bottom_right views of the lower layout.
        LinearLayout linearLayout = getLinearLayout(context);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        p.weight = 1;
        for (int i = 0; i < 4; i++) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View layoutInflaterView = mLayoutInflater.
                    inflate(R.layout.item_two_layout_bk, null);
            TeamBean front_team = knockout.getEighth_finals().getBottom_rows().get(i).getFront_team();
            TeamBean later_team = knockout.getEighth_finals().getBottom_rows().get(i).getLate_team();
            setingImageView(context, layoutInflaterView, 20, 20,
                    DBImageTools.getTeamImage(front_team.getTeam_id()),
                    DBImageTools.getTeamImage(later_team.getTeam_id()));
            setPromotion(layoutInflaterView, knockout.getEighth_finals().getBottom_rows().get(i), context, 8);
            ((TextView) layoutInflaterView.findViewById(R.id.bottom_right))
                    .setText(later_team.getRegular_season_rank() + "");
            ((TextView) layoutInflaterView.findViewById(R.id.bottom_laft))
                    .setText(front_team.getRegular_season_rank() + "");
            // Same rule as the upper row: bye matches stay INVISIBLE so they keep their column
            // slot.
            if (knockout.getEighth_finals().getBottom_rows().get(i).is_bye()) {
                layoutInflaterView.setVisibility(View.INVISIBLE);
            } else {
                layoutInflaterView.setVisibility(View.VISIBLE);
            }
            linearLayout.addView(layoutInflaterView, p);
        }

        lLayout.addView(linearLayout);
    }


    /**
     * 占位view
     *
     * @param context
     * @param weight
     * @return
     */
    private TextView getZhanWeiLayout(Context context, float weight) {
        // Width 0 with a weight makes the spacer take exactly its share of the row's free width,
        // so the weight values passed in set the card positions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = weight;
        TextView v = new TextView(context);
        // A single blank line at 9sp gives the spacer a small, stable height so it does not
        // stretch the row.
        v.setText(" ");
        v.setTextSize(9f);
        v.setLines(1);
        v.setEms(4);
        // setWidth sets both minimum and maximum width, so it replaces the ems width set just
        // before, and the spacer's width comes only from its weight.
        v.setWidth(0);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(layoutParams);
        return v;
    }

    private void setScore(View layoutInflaterView, PointsKnockoutBean.KnockoutBean.OtherFinals.Rows rows) {
        // 赛制比分
        TextView mTextScore = layoutInflaterView.findViewById(R.id.tvScore);
        if (rows.first_rounds.event_status_result == 2 ||
                rows.first_rounds.event_status_result == 0) {
            mTextScore.setText("VS");
        } else {
            String s = rows.first_rounds.main_team.score + ":" +
                    rows.first_rounds.cust_team.score;
            //以下是显示第二场是否有数据
            if (rows.is_two_rounds) {
                if (rows.two_rounds.event_status_result == 2) {
                    s = s + "\n" + "未";
                } else {
                    s = s + "\n" + rows.two_rounds.cust_team.score + ":" + rows.two_rounds.main_team.score;
                }
            }
            mTextScore.setText(s);
        }
    }

    /**
     * Fills one match card. The score text is shown as received, names are resolved and truncated,
     * and then the winner side is coloured.
     */
    private void setPromotion(View layoutInflaterView, FrontTeamBean matchBean, Context context, int length) {
        TextView mView = layoutInflaterView.findViewById(R.id.tvMainTeam);
        TextView mCustTeam = layoutInflaterView.findViewById(R.id.tvCustTeam);
        TeamBean mainTeamBean = matchBean.getFront_team();
        TeamBean custTeamBean = matchBean.getLate_team();
        TextView mTextScore = layoutInflaterView.findViewById(R.id.tvScore);
        mTextScore.setText(matchBean.getScore());
        // The bean's team name is used only as a null check. The displayed text comes from
        // DBTeamTools looked up by team id, and a null name shows the "待定" placeholder instead.
        if (mainTeamBean.getTeam_name() != null) {
            mView.setText(TextUtil.subTextString(
                    DBTeamTools.getTeam(mainTeamBean.getTeam_id()).team_names, length));
        } else {
            mView.setText("待定");
        }

        if (custTeamBean.getTeam_name() != null) {
            mCustTeam.setText(TextUtil.subTextString(
                    DBTeamTools.getTeam(custTeamBean.getTeam_id()).team_names, length));
        } else {
            mCustTeam.setText("待定");
        }

        // Only a promotion id equal to the front team's id colours the left side. Every other
        // value, including an undecided match, colours the right side.
        if (matchBean.getPromotion_team_id() == matchBean.getFront_team().getTeam_id()) {
            setPromotionView(layoutInflaterView, true, context);
        } else {
            setPromotionView(layoutInflaterView, false, context);
        }
    }

    /**
     * Winner side: its two connector lines get the chosen colour and its name the promoted colour,
     * while the other side gets the not-chosen colours.
     */
    private void setPromotionView(View layoutInflaterView, boolean isLaft, Context context) {
        View leftLine = layoutInflaterView.findViewById(R.id.leftLine);
        View leftLine_1 = layoutInflaterView.findViewById(R.id.leftLine_1);
        View rightLine = layoutInflaterView.findViewById(R.id.rightLine);
        View rightLine_1 = layoutInflaterView.findViewById(R.id.rightLine_1);
        View topLine = layoutInflaterView.findViewById(R.id.topLine);
        TextView mView = layoutInflaterView.findViewById(R.id.tvMainTeam);
        TextView mCustTeam = layoutInflaterView.findViewById(R.id.tvCustTeam);
        if (isLaft) {
            leftLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_chose));
            leftLine_1.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_chose));
            rightLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_notchose));
            rightLine_1.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_notchose));
            mView.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_jinji_color));
            mCustTeam.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_nojinji_color));
        } else {
            rightLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_chose));
            rightLine_1.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_chose));

            leftLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_notchose));
            leftLine_1.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_notchose));
            mView.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_nojinji_color));
            mCustTeam.setTextColor(SkinCompatResources.getColor(context,
                    R.color.team_jinji_color));
        }
        // The top connector is given the chosen colour whatever the result, so the link to the
        // next round is always drawn highlighted.
        topLine.setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_knockout_line_chose));

    }

    /**
     * 主客队头像
     *
     * @param context
     * @param layout
     */
    private void setingImageView(Context context, View layout, int width, int height, String url1, String url2) {
        // The cast requires main_img and cust_img to sit directly in a LinearLayout in every row
        // item layout; another parent type would throw ClassCastException.
        ImageView iv = layout.findViewById(R.id.main_img);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Sizes are given in dp and converted to pixels, for example 20dp becomes 40px at a
        // density of 2.
        p.height = Utils.dipToPx(context, height);
        p.width = Utils.dipToPx(context, width);
        iv.setLayoutParams(p);
        // Each side has its own placeholder mipmap, used by PictureUtils.loadCircleImg for that
        // logo.
        PictureUtils.loadCircleImg(iv, url1, R.mipmap.bs_icon_taotai_main, null);
        iv = layout.findViewById(R.id.cust_img);
        p = (LinearLayout.LayoutParams) iv.getLayoutParams();
        p.height = Utils.dipToPx(context, height);
        p.width = Utils.dipToPx(context, width);
        iv.setLayoutParams(p);
        PictureUtils.loadCircleImg(iv, url2, R.mipmap.bs_icon_taotai_cust, null);
    }

    /**
     * 主客队头像
     *
     * @param context
     * @param layout
     */
    private void setingContentImageView(Context context, View layout, int width, int height, String url1, String url2) {
        ImageView iv = layout.findViewById(R.id.main_img);
        // This variant exists for the final's layout, where the logos are FrameLayout children, so
        // the params must be cast to FrameLayout.LayoutParams.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) iv.getLayoutParams();
        p.height = Utils.dipToPx(context, height);
        p.width = Utils.dipToPx(context, width);
        iv.setLayoutParams(p);
        PictureUtils.loadCircleImg(iv, url1, R.mipmap.bs_icon_taotai_main, null);
        iv = layout.findViewById(R.id.cust_img);
        p = (FrameLayout.LayoutParams) iv.getLayoutParams();
        p.height = Utils.dipToPx(context, height);
        p.width = Utils.dipToPx(context, width);
        iv.setLayoutParams(p);
        PictureUtils.loadCircleImg(iv, url2, R.mipmap.bs_icon_taotai_cust, null);
    }
}
