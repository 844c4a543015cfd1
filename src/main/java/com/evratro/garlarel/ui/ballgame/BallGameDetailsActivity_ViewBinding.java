/*
 * Binds the ball game detail screen's views to the activity's fields and releases them again. The
 * constructor looks up each view by id under a root view and assigns it, checking its type where a
 * class is given, and unbind nulls every field it set. A binder works once: after unbind its
 * target is cleared, and a second unbind throws. Field names, ids and types here must stay in step
 * with the activity and its layout.
 */
package com.evratro.garlarel.ui.ballgame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;
import com.garlarel.ad.view.AdGameDetailView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evratro.libbaseview.widget.TimeSecView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.view.GameCountdownView;
import com.evratro.garlarel.ui.ballgame.view.MyGSYBaseVideoPlayer;
import com.evratro.garlarel.ui.ballgame.view.RYFStatisticsBar;
import com.evratro.garlarel.view.BallGameTimeTextView;
import com.evratro.garlarel.view.VerticalCommonView;

public class BallGameDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which treats
     * null as a sign of a repeated call.
     */
    private BallGameDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs or the lookups will not find their ids.
     */
    public BallGameDetailsActivity_ViewBinding(BallGameDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all the ids below works as source, such as the decor view passed
     * in by the other constructor.
     */
    public BallGameDetailsActivity_ViewBinding(BallGameDetailsActivity target, View source) {
        // Stored first so that unbind can later reach the same activity.
        this.target = target;

        // Every lookup is required and fails at once if the id is missing from the layout or the
        // view has a different type. Some ids come from com.eldebex.R rather than this module's
        // R, so layout changes in either module can break binding.
        target.topBgIv = Utils.findRequiredViewAsType(source, R.id.topBgIv, "field 'topBgIv'", ImageView.class);
        target.teamA = Utils.findRequiredViewAsType(source, com.eldebex.R.id.teamA, "field 'teamA'", VerticalCommonView.class);
        target.gameTitleTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.gameTitleTv, "field 'gameTitleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        // The view with id VS must be a GameCountdownView and gameStatuTv a BallGameTimeTextView;
        // a layout using a plain TextView in either place fails the type check.
        target.VS = Utils.findRequiredViewAsType(source, R.id.VS, "field 'VS'", GameCountdownView.class);
        target.gameStatuTv = Utils.findRequiredViewAsType(source, R.id.gameStatuTv, "field 'gameStatuTv'", BallGameTimeTextView.class);
        target.teamB = Utils.findRequiredViewAsType(source, com.eldebex.R.id.teamB, "field 'teamB'", VerticalCommonView.class);
        target.liveVideoTv = Utils.findRequiredViewAsType(source, R.id.liveVideoTv, "field 'liveVideoTv'", TextView.class);
        target.threeDTv = Utils.findRequiredViewAsType(source, R.id.threeDTv, "field 'threeDTv'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, com.eldebex.R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
        target.game_detail_vp = Utils.findRequiredViewAsType(source, R.id.game_detail_vp, "field 'game_detail_vp'", ViewPager.class);
        target.ballGameTop = Utils.findRequiredViewAsType(source, R.id.ballGameTop, "field 'ballGameTop'", CoordinatorLayout.class);
        target.ballgameTopTabs = Utils.findRequiredViewAsType(source, com.eldebex.R.id.ballgame_top_tabs, "field 'ballgameTopTabs'", SkinSlidingTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", QMUIAppBarLayout.class);
        target.scoreATv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreATv, "field 'scoreATv'", TextView.class);
        target.scoreBTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreBTv, "field 'scoreBTv'", TextView.class);
        target.score1Tv = Utils.findRequiredViewAsType(source, R.id.score1Tv, "field 'score1Tv'", TextView.class);
        target.score2Tv = Utils.findRequiredViewAsType(source, R.id.score2Tv, "field 'score2Tv'", TextView.class);
        target.scoreRL1 = Utils.findRequiredViewAsType(source, R.id.scoreRL1, "field 'scoreRL1'", RelativeLayout.class);
        target.score3Tv = Utils.findRequiredViewAsType(source, R.id.score3Tv, "field 'score3Tv'", TextView.class);
        target.timeSecV = Utils.findRequiredViewAsType(source, R.id.timeSecV, "field 'timeSecV'", TimeSecView.class);
        target.gameStatuLL = Utils.findRequiredViewAsType(source, R.id.gameStatuLL, "field 'gameStatuLL'", LinearLayout.class);
        target.teamAscoreTv = Utils.findRequiredViewAsType(source, R.id.teamAscoreTv, "field 'teamAscoreTv'", TextView.class);
        target.teamBscoreTv = Utils.findRequiredViewAsType(source, R.id.teamBscoreTv, "field 'teamBscoreTv'", TextView.class);
        // VS_Rl and VS_Ll are typed only as ViewGroup, so the layout may use any container there
        // without changing this binding.
        target.VSRl = Utils.findRequiredViewAsType(source, R.id.VS_Rl, "field 'VSRl'", ViewGroup.class);
        target.VSLl = Utils.findRequiredViewAsType(source, R.id.VS_Ll, "field 'VSLl'", ViewGroup.class);
        target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
        target.ryfBar = Utils.findRequiredViewAsType(source, R.id.ryfBar, "field 'ryfBar'", RYFStatisticsBar.class);
        target.show_Live = Utils.findRequiredViewAsType(source, com.eldebex.R.id.show_Live, "field 'show_Live'", ImageView.class);
        // findRequiredView checks only that the id exists, so live3DLL, midV, line2 and line3 may
        // be any view type.
        target.live3DLL = Utils.findRequiredView(source, R.id.live3DLL, "field 'live3DLL'");
        target.midV = Utils.findRequiredView(source, R.id.midV, "field 'midV'");
        target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdGameDetailView.class);
        target.score4Tv = Utils.findRequiredViewAsType(source, R.id.score4Tv, "field 'score4Tv'", TextView.class);
        target.scoreRL2 = Utils.findRequiredViewAsType(source, R.id.scoreRL2, "field 'scoreRL2'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        // The field is videoPlayer while the id is detail_player; the quoted description names the
        // field, and that is what a binding error message reports.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", MyGSYBaseVideoPlayer.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        BallGameDetailsActivity target = this.target;
        // A second call finds the target already null and throws, so each binder must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field in the same order as binding, so the activity holds no views
        // after unbinding; a field added to the constructor needs a matching line here.
        target.topBgIv = null;
        target.teamA = null;
        target.gameTitleTv = null;
        target.timeTv = null;
        target.VS = null;
        target.gameStatuTv = null;
        target.teamB = null;
        target.liveVideoTv = null;
        target.threeDTv = null;
        target.topbar = null;
        target.collapsingTopbarLayout = null;
        target.game_detail_vp = null;
        target.ballGameTop = null;
        target.ballgameTopTabs = null;
        target.appBarLayout = null;
        target.scoreATv = null;
        target.scoreBTv = null;
        target.score1Tv = null;
        target.score2Tv = null;
        target.scoreRL1 = null;
        target.score3Tv = null;
        target.timeSecV = null;
        target.gameStatuLL = null;
        target.teamAscoreTv = null;
        target.teamBscoreTv = null;
        target.VSRl = null;
        target.VSLl = null;
        target.video_rl = null;
        target.ryfBar = null;
        target.show_Live = null;
        target.live3DLL = null;
        target.midV = null;
        target.ad2 = null;
        target.score4Tv = null;
        target.scoreRL2 = null;
        target.line2 = null;
        target.line3 = null;
        target.videoPlayer = null;
    }
}
