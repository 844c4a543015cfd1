/*
 * Routes game-detail navigation to the matching screen, passing the activity ActivityManager
 * reports as current plus the caller's ids. Each detail screen has two overloads, with or without
 * a trailing type argument. The Bk methods send the same arguments to BallGameDetailsActivity_bk
 * instead of BallGameDetailsActivity. The private constructor stops other classes from creating
 * instances with new.
 */
package com.evratro.garlarel.unassigned;

import com.garlarel.lib.manager.gamedetail.GameDetailManagerImp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.experts.detail.GameExpertDetailActivity;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.mvpbase.ActivityManager;

public class GameDetailManager implements GameDetailManagerImp {

    private GameDetailManager() {
    }

    @Override
    public void openBallGameDetailsActivity(int event_id, String team_id) {
        // The team id arrives here as a String, while openTeamDetailActivity takes an int team_id.
        BallGameDetailsActivity.startBallGameDetailsActivity(ActivityManager.getInstance().currentActivity(), event_id, team_id);
    }

    @Override
    public void openBallGameDetailsActivity(int event_id, String team_id, int type) {
        BallGameDetailsActivity.startBallGameDetailsActivity(ActivityManager.getInstance().currentActivity(), event_id, team_id, type);
    }

    /**
     * 进入球星界面
     *
     * @param event_id
     */
    @Override
    public void openBallPlayerActivity(int event_id) {
        // event_id is the only value BallPlayerActivity receives, and it is passed on unchanged.
        BallPlayerActivity.startBallPlayerActivity(ActivityManager.getInstance().currentActivity(), event_id);
    }

    @Override
    public void openTeamDetailActivity(int team_id){
        TeamDetailActivity.startTeamDetailActivity(ActivityManager.getInstance().currentActivity(),team_id);
    }

    @Override
    public void openBallGameDetailsActivityBk(int event_id, String team_id) {
        BallGameDetailsActivity_bk.startBallGameDetailsActivity(ActivityManager.getInstance().currentActivity(), event_id, team_id);
    }

    @Override
    public void openBallGameDetailsActivityBk(int event_id, String team_id, int type) {
        BallGameDetailsActivity_bk.startBallGameDetailsActivity(ActivityManager.getInstance().currentActivity(), event_id, team_id, type);
    }

    @Override
    public void openGameExpertDetailActivity(int event_id, int expert_id) {
        // Both the event id and the expert id are required and are forwarded unchanged.
        GameExpertDetailActivity.startToGameExpertDetailActivity(ActivityManager.getInstance().currentActivity(), event_id, expert_id);
    }
}
