/*
 * Builds a knockout bracket into a given vertical LinearLayout from one
 * PointsKnockoutBean.KnockoutBean. initHeadView stores the bean and clears the container. It then
 * adds a title row and eight rows in a mirrored order: eighth-finals, quarterfinals and semifinal
 * from top_rows, then the final, then semifinal, quarterfinals and eighth-finals from bottom_rows.
 * Each match cell is inflated from a layout and filled with team icons (setingImageView), a score
 * (setScore) and winner styling (setPromotion, then setPromotionView). Each cell also gets a click
 * listener that reads the stored bean again at click time and passes that match's legs to
 * showKnockoutDialog.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.KnockoutDialog;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * Holds only the bean of the last initHeadView call; the row builders read it through the field
 * rather than through a parameter.
 */
public class CoursePointsLeagueHeadTools {
    private CoursePointsLeagueHeadTools coursePointsLeagueHeadTools;
    /**
     * Set by initHeadView before any row is built; every row method and every click lambda
     * dereferences it, so it must not be null when they run.
     */
    private PointsKnockoutBean.KnockoutBean knockout;



    /**
     * Entry point. The row methods index fixed positions, so eighth_finals needs at least 4
     * top_rows and 4 bottom_rows, quarterfinal needs 2 of each, half_final needs 1 of each, and
     * finals must be set. A shorter list makes get(i) throw, and a missing team object throws a
     * NullPointerException. The context must be an AppCompatActivity, because the click path casts
     * it to show the dialog.
     */
    public void initHeadView(LinearLayout ll_layout, Context context , PointsKnockoutBean.KnockoutBean knockout){
        this.knockout=knockout;
        // Clearing first lets the same container be rebuilt with a new bean without stacking a
        // second bracket under the first.
        ll_layout.removeAllViews();
        // The empty listener makes the container clickable, so taps on gaps between cells stop
        // here.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes the click so it does not reach the views below
            }
        });
        // The calls below add children in this order, and that order is the vertical order of the
        // bracket: top half going toward the centre, the final, then the bottom half going
        // outward. Swapping two calls swaps their rows on screen.
        addGroup(ll_layout,context);
        oneRows(ll_layout,context);
        twoRows(ll_layout,context);
        threeRows(ll_layout,context);
        centerRows(ll_layout,context);
        threeRowsX(ll_layout,context);
        twoRowsX(ll_layout,context);
        oneRowsX(ll_layout,context);
    }

    /**
     * 添加分组
     * @param ll_layout
     * @param context
     */
    private void addGroup(LinearLayout ll_layout,Context context){
        // The inflated layout's root must be a RelativeLayout, or this cast fails. Inflating with
        // a null parent drops the root's layout params, so explicit params are supplied when it is
        // added.
        RelativeLayout item_knockout_group =(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_knockout_group, null);
        TextView group_name =(TextView) item_knockout_group.findViewById(R.id.group_name);
        group_name.setText(LgTools.getString("MT_KnockoutStage","淘汰赛"));
        // The title row fills the width at a fixed 36dp height, converted to pixels by
        // Utils.dipToPx for the device density.
        ll_layout.addView(item_knockout_group,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dipToPx(context,36)));
    }
    /**
     * Opens the match detail dialog for one tie. isTwoRounds selects which leg is checked before
     * showing: the second leg for two-leg ties, otherwise the first.
     */
    private void showKnockoutDialog(Context context,
                                    boolean isFinal,boolean isTwoRounds,int promotion_team_id,int first_event_id,
                                    int two_event_id,PointsKnockoutBean.KnockoutBean.Rounds first_rounds,
                                    PointsKnockoutBean.KnockoutBean.Rounds two_rounds,String radioIds) {

        // The check compares team names with the localized text LgTools returns for
        // MT_Undetermined. When the chosen leg's main or cust team carries that text, the method
        // returns and no dialog opens.
        if(isTwoRounds){
            if(two_rounds!=null
                    &&LgTools.getString("MT_Undetermined","待定").equals(two_rounds.main_team.getTeam_name())
            ||LgTools.getString("MT_Undetermined","待定").equals(two_rounds.cust_team.getTeam_name())){
                return;
            }
        }else{
            if(first_rounds!=null
                    &&LgTools.getString("MT_Undetermined","待定").equals(first_rounds.main_team.getTeam_name())
                    ||LgTools.getString("MT_Undetermined","待定").equals(first_rounds.cust_team.getTeam_name())){
                return;
            }
        }

        // The dialog gets both legs, the promotion id and the radioIds string as given; for a
        // one-leg tie two_rounds is passed along as the bean holds it.
        KnockoutDialog mDialog = new KnockoutDialog(isFinal,isTwoRounds,promotion_team_id,first_rounds,two_rounds,radioIds);
        // Event ids are set after construction and before show, so they are in place before the
        // dialog is displayed.
        mDialog.setPlayId(first_event_id,two_event_id);
        // The cast needs the context to be an AppCompatActivity; any other Context type throws
        // ClassCastException here.
        mDialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "knockoutDialog");

    }

    /**
     * 1/8每行四个
     * @param ll_layout
     * @param context
     */
    private void oneRows(LinearLayout ll_layout,Context context){
        // One horizontal row holds the four top eighth-final cells, each taking an equal share of
        // the width.
        LinearLayout linearLayout = getLinearLayout(context);
        // This params object is the row's own, set in getLinearLayout. Setting its weight also
        // gives the row weight 1, and the same instance is then passed for all four children.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.weight=1.0f;
        // The bound of 4 is fixed, so top_rows must hold at least four entries or get(i) throws.
        for(int i=0;i<4;i++){

            // Icons use the first leg's teams even for two-leg ties; the left icon is always
            // first_rounds.main_team.
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.eighth_finals.top_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.eighth_finals.top_rows.get(i).first_rounds.cust_team;
            View item_one_layout = LayoutInflater.from(context).inflate(R.layout.item_one_layout, null);
            // The loop variable is copied into a final local so the lambda can capture the index.
            // The lambda looks up the row again at click time through the field.
            final int IFIN=i;
            // isFinal is false for every non-final cell; only centerRows passes true.
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.eighth_finals.top_rows.get(IFIN).is_two_rounds,knockout.eighth_finals.top_rows.get(IFIN).promotion_team_id,
                    knockout.eighth_finals.top_rows.get(IFIN).first_event_id,knockout.eighth_finals.top_rows.get(IFIN).two_event_id,knockout.eighth_finals.top_rows.get(IFIN).first_rounds,
                    knockout.eighth_finals.top_rows.get(IFIN).two_rounds,knockout.eighth_finals.top_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,20,20,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.eighth_finals.top_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.eighth_finals.top_rows.get(i),context);

            linearLayout.addView(item_one_layout,layoutParams);
        }
        ll_layout.addView(linearLayout);
    }

    /**
     * 1/4每行2个
     * @param ll_layout
     * @param context
     */
    private void twoRows(LinearLayout ll_layout,Context context){
        // One params instance is shared by both quarterfinal cells: width 0 with weight 2, so
        // width is divided by weight alone.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=2.0f;
        LinearLayout linearLayout = getLinearLayout(context);
        // Weights across the row are 0.2 + 2 + 0.4 + 2 + 0.2 = 4.8, so each cell gets 2/4.8, about
        // 42% of the width. The outer spacers of 0.2 and the middle spacer of 0.4 centre the pair
        // under the four eighth-final cells.
        linearLayout.addView(getZhanWeiLayout(context,0.2f));
        for(int i=0;i<2;i++){

            LinearLayout item_one_layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.item_one_layout_1, null);
            // Params are set on the cell before it is added, because addView at the bottom of the
            // loop is called without params.
            item_one_layout.setLayoutParams(layoutParams);
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.quarterfinal.top_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.quarterfinal.top_rows.get(i).first_rounds.cust_team;
            final int IFIN=i;
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.quarterfinal.top_rows.get(IFIN).is_two_rounds,knockout.quarterfinal.top_rows.get(IFIN).promotion_team_id,
                    knockout.quarterfinal.top_rows.get(IFIN).first_event_id,knockout.quarterfinal.top_rows.get(IFIN).two_event_id,knockout.quarterfinal.top_rows.get(IFIN).first_rounds,
                    knockout.quarterfinal.top_rows.get(IFIN).two_rounds,knockout.quarterfinal.top_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,22, 22,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.quarterfinal.top_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.quarterfinal.top_rows.get(i),context);

            linearLayout.addView(item_one_layout);
            // The wider spacer goes only after the first cell, so it separates the two cells and
            // is never added after the last one.
            if(i==0){

                linearLayout.addView(getZhanWeiLayout(context,0.4f));
            }
        }
        // The closing spacer matches the opening one, so the pair stays centred.
        linearLayout.addView(getZhanWeiLayout(context,0.2f));
        ll_layout.addView(linearLayout);
    }

    /**
     * 半每行一个
     * @param ll_layout
     * @param context
     */
    private void threeRows(LinearLayout ll_layout,Context context){
        // Semifinal row: spacer 0.32, cell 1.25, spacer 0.32, a total of 1.89, so the single cell
        // gets about 66% of the width.
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context,0.32f));
        // The loop runs once, for index 0 only; top_rows of half_final needs at least one entry.
        for(int i=0;i<1;i++){

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom semifinal uses weight 1.35 instead of 1.25, so its cell is slightly
            // wider: 1.35/1.99 is about 68%.
            layoutParams.weight=1.25f;
            View item_one_layout = LayoutInflater.from(context).inflate(R.layout.item_one_layout_1, null);
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.half_final.top_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.half_final.top_rows.get(i).first_rounds.cust_team;
            final int IFIN=i;
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.half_final.top_rows.get(IFIN).is_two_rounds,knockout.half_final.top_rows.get(IFIN).promotion_team_id,
                    knockout.half_final.top_rows.get(IFIN).first_event_id,knockout.half_final.top_rows.get(IFIN).two_event_id,knockout.half_final.top_rows.get(IFIN).first_rounds,
                    knockout.half_final.top_rows.get(IFIN).two_rounds,knockout.half_final.top_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,24, 24,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.half_final.top_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.half_final.top_rows.get(i),context);
            linearLayout.addView(item_one_layout,layoutParams);
        }

        linearLayout.addView(getZhanWeiLayout(context,0.32f));
        ll_layout.addView(linearLayout);
    }

    /**
     * 决赛1个
     * @param ll_layout
     * @param context
     */
    private void centerRows(LinearLayout ll_layout,Context context){
        // The final is a single Rounds object rather than a list, so it has no index and no
        // spacers and is added as a full row.
        PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.finals.first_rounds.main_team;
        PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.finals.first_rounds.cust_team;
        // This layout positions its icons inside a FrameLayout, which is why
        // setingContentImageView casts to FrameLayout params instead of LinearLayout params.
        View item_one_layout = LayoutInflater.from(context).inflate(R.layout.item_points_head_shang_img, null);
        String main_url=main_team.getTeam_image();
        String cust_url=cust_team.getTeam_image();
        // isFinal is passed as true here; this is the only call site that does so.
        item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,true, knockout.finals.is_two_rounds,knockout.finals.promotion_team_id,
                knockout.finals.first_event_id,knockout.finals.two_event_id,knockout.finals.first_rounds,
                knockout.finals.two_rounds,knockout.finals.radio_broadcast));
        //设置图片
        setingContentImageView(context,item_one_layout,42, 42, main_url,cust_url);
        // The final fills names and winner styling inline rather than through setPromotion,
        // because its bean type and layout ids differ from the other cells.
        TextView item_one_layout_main_team = item_one_layout.findViewById(R.id.tvMainTeam);
        TextView item_one_layout_cust_team = item_one_layout.findViewById(R.id.tvCustTeam);
        TextView item_one_layout_tvScore = item_one_layout.findViewById(R.id.tvScore);
        item_one_layout_main_team.setText(main_team.getTeam_name());
        item_one_layout_cust_team.setText(cust_team.getTeam_name());
        // The final has two win markers per side; both are toggled together in each branch below.
        ImageView main_img_win= item_one_layout.findViewById(R.id.main_img_win);
        ImageView main_img_win_gj= item_one_layout.findViewById(R.id.main_img_win_gj);
        ImageView cust_img_win= item_one_layout.findViewById(R.id.cust_img_win);
        ImageView cust_img_win_gj= item_one_layout.findViewById(R.id.cust_img_win_gj);
        // Winner styling for the final follows the second leg when is_two_rounds is set, otherwise
        // the first leg, and only at status 3. Any promotion_team_id other than the left team's id
        // (the first leg's main_team, which is the second leg's cust_team) makes the cust side the
        // winner. Below status 3 the win icons and colors keep their inflated state.
        if(knockout.finals.is_two_rounds){
            // For a two-leg final, only status 3 of the second leg triggers styling; the first
            // leg's status is not checked here.
            if(knockout.finals.two_rounds.event_status_result==3) {
                // Example: if promotion_team_id equals two_rounds.cust_team.team_id, the left
                // (main) label gets the win color and its markers, and the right icon fades to
                // alpha 0.2. Any other id, including one matching neither team, styles the right
                // side as the winner.
                if (knockout.finals.promotion_team_id == knockout.finals.two_rounds.cust_team.team_id) {
                    item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
                    item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
                    main_img_win.setVisibility(View.VISIBLE);
                    main_img_win_gj.setVisibility(View.VISIBLE);
                    cust_img_win.setVisibility(View.GONE);
                    cust_img_win_gj.setVisibility(View.GONE);
                    // The loser's icon is faded, not hidden, so both teams stay visible.
                    ImageView inflate = item_one_layout.findViewById(R.id.cust_img);
                    inflate.setAlpha(0.2f);
                } else {
                    item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
                    item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
                    main_img_win.setVisibility(View.GONE);
                    main_img_win_gj.setVisibility(View.GONE);
                    cust_img_win.setVisibility(View.VISIBLE);
                    cust_img_win_gj.setVisibility(View.VISIBLE);
                    ImageView inflate = item_one_layout.findViewById(R.id.main_img);
                    inflate.setAlpha(0.2f);
                }
            }

        }else{
            // A one-leg final compares the promotion id against first_rounds.main_team, so here
            // the id matches the left team directly.
            if(knockout.finals.first_rounds.event_status_result==3){
                // Any id other than the main team's, including one matching neither team, falls to
                // the else branch and styles the cust side.
                if (knockout.finals.promotion_team_id == knockout.finals.first_rounds.main_team.team_id) {
                    item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
                    item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
                    main_img_win.setVisibility(View.VISIBLE);
                    main_img_win_gj.setVisibility(View.VISIBLE);
                    cust_img_win.setVisibility(View.GONE);
                    cust_img_win_gj.setVisibility(View.GONE);
                    ImageView inflate = item_one_layout.findViewById(R.id.cust_img);
                    inflate.setAlpha(0.2f);
                } else {
                    item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
                    item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
                    main_img_win.setVisibility(View.GONE);
                    main_img_win_gj.setVisibility(View.GONE);
                    cust_img_win.setVisibility(View.VISIBLE);
                    cust_img_win_gj.setVisibility(View.VISIBLE);
                    ImageView inflate = item_one_layout.findViewById(R.id.main_img);
                    inflate.setAlpha(0.2f);
                }

            }

        }

        // Status 2 of the first leg shows "VS" in place of a score, even for a two-leg final.
        if(knockout.finals.first_rounds.event_status_result==2){
            item_one_layout_tvScore.setText("VS");
        }else{
            // The second-leg line prints main then cust here. Example: first leg 2:1 and second
            // leg main 0, cust 3 gives "2:1\n0:3".
            String s=knockout.finals.first_rounds.main_team.score+":"+knockout.finals.first_rounds.cust_team.score;
            // When the second leg has status 2, the second line shows LgTools' short not-started
            // text instead of a score.
            if(knockout.finals.is_two_rounds){
                if(knockout.finals.two_rounds.event_status_result==2){
                    s = s+"\n"+LgTools.getString("Bifen_FB_Status_Unstart_Abbr","未");
                }else{
                    s = s+"\n"+knockout.finals.two_rounds.main_team.score+":"+knockout.finals.two_rounds.cust_team.score;
                }
            }
            item_one_layout_tvScore.setText(s);
        }

        ll_layout.addView(item_one_layout);
    }

    /**
     * 半每行一个
     * @param ll_layout
     * @param context
     */
    private void threeRowsX(LinearLayout ll_layout,Context context){
        // Mirrors threeRows for bottom_rows of half_final, with the bottom cell layout and the
        // 1.35 weight.
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context,0.32f));
        for(int i=0;i<1;i++){

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight=1.35f;
            // The bottom half inflates item_two_layout variants, while the top half uses
            // item_one_layout variants; the ids looked up below must exist in both.
            View item_one_layout = LayoutInflater.from(context).inflate(R.layout.item_two_layout_1, null);
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.half_final.bottom_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.half_final.bottom_rows.get(i).first_rounds.cust_team;
            final int IFIN=i;
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.half_final.bottom_rows.get(IFIN).is_two_rounds,knockout.half_final.bottom_rows.get(IFIN).promotion_team_id,
                    knockout.half_final.bottom_rows.get(IFIN).first_event_id,knockout.half_final.bottom_rows.get(IFIN).two_event_id,knockout.half_final.bottom_rows.get(IFIN).first_rounds,
                    knockout.half_final.bottom_rows.get(IFIN).two_rounds,knockout.half_final.bottom_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,24,24,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.half_final.bottom_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.half_final.bottom_rows.get(i),context);

            linearLayout.addView(item_one_layout,layoutParams);
        }
        linearLayout.addView(getZhanWeiLayout(context,0.32f));
        ll_layout.addView(linearLayout);
    }


    /**
     * 1/4每行2个
     * @param ll_layout
     * @param context
     */
    private void twoRowsX(LinearLayout ll_layout,Context context){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=2.0f;
        LinearLayout linearLayout = getLinearLayout(context);
        linearLayout.addView(getZhanWeiLayout(context,0.2f));
        for(int i=0;i<2;i++){

            // Same weighting as twoRows: 0.2 + 2 + 0.4 + 2 + 0.2, for bottom_rows of quarterfinal,
            // which needs at least two entries.
            LinearLayout item_one_layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.item_two_layout_1, null);
            item_one_layout.setLayoutParams(layoutParams);
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.quarterfinal.bottom_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.quarterfinal.bottom_rows.get(i).first_rounds.cust_team;
            final int IFIN = i;
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.quarterfinal.bottom_rows.get(IFIN).is_two_rounds,knockout.quarterfinal.bottom_rows.get(IFIN).promotion_team_id,
                    knockout.quarterfinal.bottom_rows.get(IFIN).first_event_id,knockout.quarterfinal.bottom_rows.get(IFIN).two_event_id,knockout.quarterfinal.bottom_rows.get(IFIN).first_rounds,
                    knockout.quarterfinal.bottom_rows.get(IFIN).two_rounds,knockout.quarterfinal.bottom_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,22, 22,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.quarterfinal.bottom_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.quarterfinal.bottom_rows.get(i),context);
            linearLayout.addView(item_one_layout);
            if(i==0){

                linearLayout.addView(getZhanWeiLayout(context,0.4f));
            }
        }
        linearLayout.addView(getZhanWeiLayout(context,0.2f));
        ll_layout.addView(linearLayout);
    }


    /**
     * 1/8每行四个
     * @param ll_layout
     * @param context
     */
    private void oneRowsX(LinearLayout ll_layout,Context context){
        LinearLayout linearLayout = getLinearLayout(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams.weight=1.0f;
        for(int i=0;i<4;i++){

            // Bottom eighth-final cells, four per row like oneRows; bottom_rows needs at least
            // four entries.
            View item_one_layout = LayoutInflater.from(context).inflate(R.layout.item_two_layout, null);
            PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = knockout.eighth_finals.bottom_rows.get(i).first_rounds.main_team;
            PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = knockout.eighth_finals.bottom_rows.get(i).first_rounds.cust_team;
            final int IFIN=i;
            item_one_layout.setOnClickListener(view -> showKnockoutDialog(context,false, knockout.eighth_finals.bottom_rows.get(IFIN).is_two_rounds,knockout.eighth_finals.bottom_rows.get(IFIN).promotion_team_id,
                    knockout.eighth_finals.bottom_rows.get(IFIN).first_event_id,knockout.eighth_finals.bottom_rows.get(IFIN).two_event_id,knockout.eighth_finals.bottom_rows.get(IFIN).first_rounds,
                    knockout.eighth_finals.bottom_rows.get(IFIN).two_rounds,knockout.eighth_finals.bottom_rows.get(IFIN).radio_broadcast));
            //设置图片
            setingImageView(context,item_one_layout,20, 20,
                    main_team.getTeam_image(),cust_team.getTeam_image());
            //设置比分
            setScore(item_one_layout,knockout.eighth_finals.bottom_rows.get(i));
            //设置级晋
            setPromotion(item_one_layout,knockout.eighth_finals.bottom_rows.get(i),context);
            linearLayout.addView(item_one_layout,layoutParams);
        }
        ll_layout.addView(linearLayout);
    }


    /**
     * Writes the score text of one non-final cell into tvScore.
     */
    private void setScore(View item_one_layout, PointsKnockoutBean.KnockoutBean.OtherFinals.Rows rows){

        TextView textView = item_one_layout.findViewById(R.id.tvScore);
        // Status 2 of the first leg shows "VS"; any other status prints the first leg as
        // main:cust.
        if(rows.first_rounds.event_status_result==2){
            textView.setText("VS");
        }else{
            String s=rows.first_rounds.main_team.score+":"+rows.first_rounds.cust_team.score;
            // A two-leg tie adds a second line, either the not-started abbreviation or the
            // second-leg score.
            if(rows.is_two_rounds){
                if(rows.two_rounds.event_status_result==2){
                    s = s+"\n"+LgTools.getString("Bifen_FB_Status_Unstart_Abbr","未");
                }else{
                    // The second leg prints cust before main, the reverse of the first leg.
                    // Example: second leg with main 3 and cust 0 shows "0:3". This matches
                    // setPromotion, which treats the second leg's cust team as the left side.
                    s = s+"\n"+rows.two_rounds.cust_team.score+":"+rows.two_rounds.main_team.score;
                }
            }
            textView.setText(s);
        }


    }

    /**
     *
     * 设置级晋
     * @param item_one_layout
     * @param rows
     * @param context
     */
    private void setPromotion(View item_one_layout, PointsKnockoutBean.KnockoutBean.OtherFinals.Rows rows,Context context){
        // Sets the labels from the first leg's teams, then styles a winner only when a finished
        // leg names one.
        TextView item_one_layout_main_team = item_one_layout.findViewById(R.id.tvMainTeam);
        TextView item_one_layout_cust_team = item_one_layout.findViewById(R.id.tvCustTeam);
        PointsKnockoutBean.KnockoutBean.Rounds.Teams main_team = rows.first_rounds.main_team;
        PointsKnockoutBean.KnockoutBean.Rounds.Teams cust_team = rows.first_rounds.cust_team;
        // Names are always set, so cells without a decided winner still show both teams in their
        // inflated colors.
        item_one_layout_main_team.setText(main_team.getTeam_name());
        item_one_layout_cust_team.setText(cust_team.getTeam_name());

        // For two-leg ties only the second leg's status is used; status 3 there decides styling.
        if(rows.is_two_rounds){
            if(rows.two_rounds.event_status_result==3
            &&rows.two_rounds.event_status_result==3){

                // In the second leg the sides are swapped: matching two_rounds.main_team
                // highlights the right side (isLift false), and matching its cust team highlights
                // the left (isLift true).
                if(rows.promotion_team_id==rows.two_rounds.main_team.team_id){
                    setPromotionView(item_one_layout,false,rows,context);
                }else if(rows.promotion_team_id==rows.two_rounds.cust_team.team_id){
                    setPromotionView(item_one_layout,true,rows,context);
                }
            }

        }else{
            // For a one-leg tie the first leg's status decides.
            if(rows.first_rounds.event_status_result==3){

                // Example: promotion_team_id equal to first_rounds.main_team.team_id calls
                // setPromotionView with true, styling the left side. An id matching neither team
                // leaves the cell unstyled.
                if(rows.promotion_team_id==rows.first_rounds.main_team.team_id){
                    setPromotionView(item_one_layout,true,rows,context);
                }else if(rows.promotion_team_id==rows.first_rounds.cust_team.team_id){
                    setPromotionView(item_one_layout,false,rows,context);
                }
            }

        }
    }

    /**
     * Colors the bracket lines and labels of one cell for the side that advances; isLift true
     * means the left (main) side. The rows argument is not read.
     */
    private void setPromotionView(View item_one_layout,boolean isLift,PointsKnockoutBean.KnockoutBean.OtherFinals.Rows rows,Context context){
        View leftLine = item_one_layout.findViewById(R.id.leftLine);
        View leftLine_1 = item_one_layout.findViewById(R.id.leftLine_1);
        View rightLine = item_one_layout.findViewById(R.id.rightLine);
        View rightLine_1 = item_one_layout.findViewById(R.id.rightLine_1);
        View topLine = item_one_layout.findViewById(R.id.topLine);
        TextView item_one_layout_main_team = item_one_layout.findViewById(R.id.tvMainTeam);
        TextView item_one_layout_cust_team = item_one_layout.findViewById(R.id.tvCustTeam);
        // The winning side's two lines get the chosen color and the other side's lines get the
        // not-chosen color, so a cell never shows both sides highlighted.
        if(isLift){
            leftLine.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_chose));
            leftLine_1.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_chose));
            rightLine.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_notchose));
            rightLine_1.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_notchose));
            item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
            item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
            // The loser's icon is faded to 20% opacity, as in the final.
            ImageView inflate = item_one_layout.findViewById(R.id.cust_img);
            inflate.setAlpha(0.2f);
        }else{
            rightLine.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_chose));
            rightLine_1.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_chose));
            leftLine.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_notchose));
            leftLine_1.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_notchose));
            item_one_layout_main_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_nojinji_color));
            item_one_layout_cust_team.setTextColor(SkinCompatResources.getColor(context,R.color.team_jinji_color));
            ImageView inflate = item_one_layout.findViewById(R.id.main_img);
            inflate.setAlpha(0.2f);
        }
        // The top connector takes the chosen color whichever side wins, since some team advances
        // in either case.
        topLine.setBackgroundColor(SkinCompatResources.getColor(context,R.color.bg_knockout_line_chose));
    }
    /**
     * Sizes both team icons to the same dp box and loads them as circles, with a per-side default
     * image. The icons' parent must be a LinearLayout, or the params cast throws.
     */
    private void setingImageView(Context context,View item_one_layout,int mainwidth_Dp,int mainheight_Dp,
                                 String main_url,String cust_url){

        ImageView main_img = item_one_layout.findViewById(R.id.main_img);
        // Params are changed and then set back with setLayoutParams so the new size takes effect.
        LinearLayout.LayoutParams mainlayoutParams = (LinearLayout.LayoutParams)main_img.getLayoutParams();
        mainlayoutParams.height= Utils.dipToPx(context,mainheight_Dp);
        mainlayoutParams.width=Utils.dipToPx(context,mainwidth_Dp);
        main_img.setLayoutParams(mainlayoutParams);

        // The default resource differs for the main and cust sides, so an empty team image still
        // shows which side it is.
        PictureUtils.loadCircleImg(main_img, main_url, R.mipmap.bs_icon_taotai_main, null);
        ImageView cust_img = item_one_layout.findViewById(R.id.cust_img);
        LinearLayout.LayoutParams custlayoutParams = (LinearLayout.LayoutParams)cust_img.getLayoutParams();
        custlayoutParams.height=Utils.dipToPx(context,mainheight_Dp);
        custlayoutParams.width=Utils.dipToPx(context,mainwidth_Dp);
        cust_img.setLayoutParams(custlayoutParams);
        PictureUtils.loadCircleImg(cust_img, cust_url, R.mipmap.bs_icon_taotai_cust, null);
    }

    /**
     * Same as setingImageView, except the cast is to FrameLayout params, so it fits only the
     * final's layout.
     */
    private void setingContentImageView(Context context,View item_one_layout,int mainwidth_Dp,int mainheight_Dp,
                                 String main_url,String cust_url){

        ImageView main_img = item_one_layout.findViewById(R.id.main_img);
        // Example: 42dp at a density of 2 gives 84px for both width and height of each icon.
        FrameLayout.LayoutParams mainlayoutParams = (FrameLayout.LayoutParams)main_img.getLayoutParams();
        mainlayoutParams.height= Utils.dipToPx(context,mainheight_Dp);
        mainlayoutParams.width=Utils.dipToPx(context,mainwidth_Dp);
        main_img.setLayoutParams(mainlayoutParams);

        PictureUtils.loadCircleImg(main_img, main_url, R.mipmap.bs_icon_taotai_main, null);
        ImageView cust_img = item_one_layout.findViewById(R.id.cust_img);
        FrameLayout.LayoutParams custlayoutParams = (FrameLayout.LayoutParams)cust_img.getLayoutParams();
        custlayoutParams.height=Utils.dipToPx(context,mainheight_Dp);
        custlayoutParams.width=Utils.dipToPx(context,mainwidth_Dp);
        cust_img.setLayoutParams(custlayoutParams);
        PictureUtils.loadCircleImg(cust_img, cust_url, R.mipmap.bs_icon_taotai_cust, null);
    }

    /**
     * Returns a new horizontal row that fills the width and wraps its height. Callers add cells
     * and then add the row to the container.
     */
    private LinearLayout getLinearLayout(Context context){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // oneRows and oneRowsX read this params object back and change its weight, so it must be
        // set on the row before they call getLayoutParams.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Builds a blank spacer whose width comes only from its weight share, since the params width
     * is 0.
     */
    private TextView getZhanWeiLayout(Context context,float weight){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight=weight;
        TextView textView = new TextView(context);
        // One line of single-space 9sp text gives the spacer a wrap_content height without showing
        // anything.
        textView.setText(" ");
        textView.setTextSize(9);
        textView.setLines(1);
        textView.setEms(4);
        // setWidth runs after setEms, so the later call sets the width limits the text view uses.
        textView.setWidth(0);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);

        return textView;
    }
}
