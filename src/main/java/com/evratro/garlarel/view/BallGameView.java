/*
 * Lays out a team lineup over a court background. Each addTeamTitle call adds a header view at
 * once and, after layout, one horizontal row per formation line, filled with player views from
 * addTeamMember. Teams with model 1 are anchored to the bottom edge and all others to the top, so
 * two calls fill both halves. Members are ordered by their P value and split into rows by running
 * totals of the formation counts, with a leading row of one. Tapping a header or a player opens
 * the team or player screen, using the bean stored as that view's tag.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.utils.BitmapUtil;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.BallGameMemberBean;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.BallTeamBean;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.mvpbase.mvputils.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BallGameView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();

    /**
     * Pixel sizes are computed once per instance from the application context.
     */
    private int dp5 = Utils.dipToPx(BaseManager.getInstance().getContext(),5);
    private int dp35 = Utils.dipToPx(BaseManager.getInstance().getContext(),35);
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(),1);

    /**
     * Orders members by ascending P. Collections.sort is stable, so members with equal P keep
     * their list order.
     */
    private static Comparator<BallGameMemberBean> positionComparator = new Comparator<BallGameMemberBean>() {
        @Override
        public int compare(BallGameMemberBean o1, BallGameMemberBean o2) {
            long o1P = o1.getP();
            long o2P = o2.getP();

            if(o1P > o2P){
                return 1;
            }
            else if(o1P < o2P){
                return -1;
            }

            return 0;
        }
    };

    /**
     * Height of one member view, measured on first use inside the posted runnable and then reused
     * for later teams.
     */
    private int memberV_H = 0;





    public BallGameView(@NonNull Context context) {
        super(context);
        init();
    }

    public BallGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public BallGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BallGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setBackgroundResource(R.mipmap.bg_court);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are overridden below; the size depends only on the window and the
        // court image.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] sizes = BitmapUtil.readBitMapWH(getContext(),R.mipmap.bg_court);
        int windowWidth = Utils.getWindowWidth(BaseManager.getInstance().getContext());
        int width = windowWidth-dp1*30;
        // Keeps the image's aspect ratio. For example, a 1000x1500 image on a 1080 px window at 3x
        // density gives width 1080 - 90 = 990 and height 1500 * 990 / 1000 = 1485.
        int height = sizes[1]*width/sizes[0];
        setMeasuredDimension(width,height);
    }

    public void addTeamTitle(BallTeamBean team){

        if(team == null)
            return;

        // Once more than eight children exist, further calls add nothing.
        if(getChildCount()>8){
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View titleView = null;
        if(team.getModel() == 1){
            titleView = inflater.inflate(R.layout.ball_game_titleview_b,null);
        }
        else{
            titleView = inflater.inflate(R.layout.ball_game_titleview_a,null);
        }
        ImageView iv_team_logo = (ImageView) titleView.findViewById(com.eldebex.R.id.teamLogoIv);
        TextView tv_team_court = (TextView) titleView.findViewById(R.id.courtTv);
        TextView tv_team_formation = (TextView) titleView.findViewById(R.id.teamLineUpTv);
        TextView tv_team_score = (TextView) titleView.findViewById(com.eldebex.R.id.scoreTv);

        tv_team_court.setText(team.getTeam_name());
        tv_team_formation.setText(team.getF());

        // Final so the posted runnable can read it after this method returns.
        final List<Integer> positions = new ArrayList<>();

        // "4-3-3" yields [1, 4, 3, 3]. An empty formation leaves the list empty, so the runnable
        // adds no rows. A non-numeric part throws NumberFormatException.
        if(!StringUtils.isEmpty(team.getF())){
            String [] fs = team.getF().split("-");
            positions.clear();
            positions.add(1);
            for(int i=0;i<fs.length;i++){
                positions.add(Integer.parseInt(fs[i]));
            }
        }

        ImageLoaderHelper.loadImageByGlide(iv_team_logo,team.getTeam_images(), R.mipmap.icon_defual_ballteam,null);

        FrameLayout.LayoutParams titleLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

        if(team.getModel() == 1){
            titleLP.gravity = Gravity.BOTTOM;
            titleLP.rightMargin = dp5;
            titleLP.bottomMargin= dp5/2;
        }
        else{
            titleLP.leftMargin = dp5;
            titleLP.topMargin = dp5/2;
        }
        titleView.setOnClickListener(teamOnClickListener);
        // The click listener reads the team back from this tag.
        titleView.setTag(team);

        addView(titleView,titleLP);

        // Row spacing depends on getHeight(), which is known only after layout, so the rows are
        // built in a posted runnable.
        post(new Runnable() {
            @Override
            public void run() {
                if(team.getL() == null || positions == null || positions.size()<=0)
                    return;

                for(BallGameMemberBean player:team.getL()){
                    // A member with P 0 gets its 1-based list index, so unnumbered members sort in
                    // list order.
                    if(player.getP() == 0){
                        player.setP(team.getL().indexOf(player)+1);
                    }
                }

                Collections.sort(team.getL(), positionComparator);/*进行排序*/

                List<LinearLayout> layouts = new ArrayList<>();

                // Measured once per view instance and shared by every later team.
                if(BallGameView.this.memberV_H == 0){/*未测量*/
                    View memberView = LayoutInflater.from(getContext()).inflate(R.layout.ball_team_member,null);
                    BallGameView.this.memberV_H = ViewUtil.Companion.getViewHeight(memberView);/*获取高度*/
                    LogUtil.i(TAG,"memberV_H = "+ memberV_H);
                }

                /*计算间隔*/
                int divider = (getHeight()/2 - (dp35+ memberV_H*positions.size()))/(positions.size()-1) - dp1;/*减一(调整一下)*/

                // divider spreads half the height, minus the dp35 edge and all rows, over the gaps
                // between rows. With half height 900, dp35 105, memberV_H 150 and four rows, (900
                // - 705) / 3 - dp1 (3) gives 62. positions always has at least two entries here,
                // so the divisor can't be zero.
                for(int i=0;i<positions.size();i++){
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    FrameLayout.LayoutParams llLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);

                    // Row i is placed dp35 + i * (memberV_H + divider) from the team's edge: the
                    // bottom for model 1, the top otherwise, so each team's rows grow toward the
                    // middle.
                    if(team.getModel() == 1){
                        llLP.gravity = Gravity.BOTTOM;
                        if(i==0){
                            llLP.setMargins(17*dp1,0,17*dp1,dp35);
                        }
                        else{
                            llLP.setMargins(17*dp1,0,17*dp1,dp35+(memberV_H+divider)*i);
                        }
                    }
                    else{
                        llLP.gravity = Gravity.TOP;
                        if(i==0){
                            llLP.setMargins(17*dp1,dp35,17*dp1,0);
                        }
                        else{
                            llLP.setMargins(17*dp1,dp35+(memberV_H+divider)*i,17*dp1,0);
                        }
                    }
                    linearLayout.setLayoutParams(llLP);
                    layouts.add(linearLayout);
                }

                List<BallGameMemberBean> removes = new ArrayList<>();

                // position is an exclusive upper bound on P. For [1, 4, 3, 3] the bounds are 2, 6,
                // 9 and 12, so the rows take P 1, then 2 to 5, then 6 to 8, then 9 to 11.
                int position = 0;
                for(int i=0;i<positions.size();i++){
                    if(position == 0){
                        position = positions.get(i)+1;
                    }
                    else{
                        position += positions.get(i);
                    }

                    for(BallGameMemberBean member:team.getL()){
                        // removes ensures each member lands in only one row. A member whose P
                        // reaches the last bound is never placed.
                        if(member.getP() < position && !removes.contains(member)){
                            member.setTeam_id(team.getTid());
                            View memberView = addTeamMember(member,team.getModel());
                            LinearLayout.LayoutParams memberLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            memberLP.weight=1;
                            // For model 1, members are inserted at index 0, so the row reads in
                            // reverse order and mirrors the top team.
                            if(team.getModel() == 1)
                                layouts.get(i).addView(memberView,0,memberLP);
                            else
                                layouts.get(i).addView(memberView,memberLP);
                            removes.add(member);
                        }
                    }
                }
                // Rows are attached only after they are filled, and they are added after the
                // header.
                for(LinearLayout layout:layouts){
                    addView(layout);
                }
            }
        });
    }


    public View addTeamMember(BallGameMemberBean member,int model){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.ball_team_member,null);
        RoundedImageView iv_head = (RoundedImageView) view.findViewById(com.eldebex.R.id.LogoIv);
        TextView tv_name = (TextView) view.findViewById(R.id.textTv);
        TextView tv_NO = (TextView) view.findViewById(R.id.playerNoTv);
        TextView tv_rate = (TextView) view.findViewById(com.eldebex.R.id.rateTv);

        ImageLoaderHelper.loadImageByGlide(iv_head,DBImageTools.getPlayerImage(member.getPid()), R.mipmap.teamer_head_default,null);

        // Elevate types 1 to 3 pick a badge color. Any other type leaves rateColor at 0, which
        // hides the badge below.
        int rateColor = 0;
        if(model == 0){
            switch (member.getElevate_type()) {
                case 1:
                    rateColor = Color.parseColor("#EAFC6C");
                    break;
                case 2:
                    rateColor = Color.parseColor("#F6C02F");
                    break;
                case 3:
                    rateColor = Color.parseColor("#1EDA38");
                    break;
            }
        }
        else{
            switch (member.getElevate_type()) {
                case 1:
                    rateColor = Color.parseColor("#EAFC6C");
                    break;
                case 2:
                    rateColor = Color.parseColor("#F6C02F");
                    break;
                case 3:
                    rateColor = Color.parseColor("#1EDA38");
                    break;
            }
        }

        // The text is set even when the badge ends up hidden.
        tv_rate.setText(member.getElevate_rate()+"%");
        if(rateColor == 0){
            tv_rate.setVisibility(View.GONE);
        }
        else{
            tv_rate.setVisibility(View.VISIBLE);
            tv_rate.setTextColor(rateColor);
        }

        tv_NO.setText(String.valueOf(member.getCn()));
        tv_name.setText(member.getPn());
        tv_name.setTextColor(getResources().getColor(R.color.white));
        // memberOnClickListener reads the member back from the tag set next.
        view.setOnClickListener(memberOnClickListener);
        view.setTag(member);
        return view;
    }



    /**
     * Relies on addTeamTitle having tagged the header with its BallTeamBean.
     */
    OnClickListener teamOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            BallTeamBean team = (BallTeamBean) v.getTag();
            TeamDetailActivity.startTeamDetailActivity(getContext(),team.getTid());
        }
    };


    OnClickListener memberOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            BallGameMemberBean player = (BallGameMemberBean) v.getTag();
            BallPlayerActivity.startBallPlayerActivity(getContext(),player.getPid());
        }
    };

}
