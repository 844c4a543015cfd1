/*
 * Lays out two teams' starting players as a vertical court in code. setMembers clears the view and
 * adds, for the upper team, its name and then a row of players, and for the lower team a row and
 * then its name, so both names sit at the outer edges. Each player cell is inflated from
 * ball_team_member and filled with a head image, shirt number and name, with its rate view hidden.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.BallGameMemberBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.BallTeamBean_bk;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * BallGameView_bk -> 篮球首发阵容
 * The basketball starting line-ups on the court: the upper team's name and players in the top
 * half, the lower team's players and name in the bottom half (head, shirt number and name from
 * ball_team_member).
 */
public class BallGameView_bk extends LinearLayout {

    public BallGameView_bk(Context context) {
        this(context, null);
    }

    public BallGameView_bk(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallGameView_bk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Either team may be null, and its name and row are then left out. Calling again replaces all
     * views, because removeAllViews runs first.
     */
    public void setMembers(BallTeamBean_bk upper, BallTeamBean_bk below) {
        removeAllViews();
        if (upper != null) {
            addView(teamName(upper));
            addView(memberRow(upper.getMember()));
        }
        if (below != null) {
            addView(memberRow(below.getMember()));
            addView(teamName(below));
        }
    }

    private View teamName(BallTeamBean_bk team) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(team.getTeam_name());
        tv.setTextColor(getResources().getColor(R.color.white));
        return tv;
    }

    /**
     * A null member list still returns an empty centred row, so the team name keeps its place.
     */
    private View memberRow(List<BallGameMemberBean_bk> members) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        if (members == null) {
            return row;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BallGameMemberBean_bk member : members) {
            // Inflated against row without attaching, so the XML root's attributes are read; its
            // layout params are replaced when it is added.
            View view = inflater.inflate(R.layout.ball_team_member, row, false);
            RoundedImageView head = view.findViewById(com.eldebex.R.id.LogoIv);
            TextView name = view.findViewById(R.id.textTv);
            TextView no = view.findViewById(R.id.playerNoTv);
            View rate = view.findViewById(com.eldebex.R.id.rateTv);
            ImageLoaderHelper.loadImageByGlide(head, member.getImage(), R.mipmap.teamer_head_default, null);
            name.setText(member.getPerson_name());
            name.setTextColor(getResources().getColor(R.color.white));
            no.setText(String.valueOf(member.getClothes_num()));
            rate.setVisibility(View.GONE);
            // Each cell carries its member bean as its tag.
            view.setTag(member);
            // Width 0 with weight 1 splits the row equally: five players get a fifth of the width
            // each.
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
