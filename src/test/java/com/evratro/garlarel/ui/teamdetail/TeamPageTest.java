/*
 * Drives the team detail screen with backend bodies for the team info, schedule, lineup and
 * transfer endpoints. Each test opens the screen by intent with a team id and then tells it by
 * hand that it has window focus before waiting. Helpers from DatabaseTabTest wait for text, find
 * the row that holds a view, and read the last request to a path. The tests cover the header
 * numbers, the schedule and lineup rows that open other screens, and following the team into the
 * local follow table. They also cover a lineup without a coach, a refused team info call, and the
 * year arrows on the transfer tab.
 */
package com.evratro.garlarel.ui.teamdetail;

import static com.evratro.garlarel.ui.course.DatabaseTabTest.await;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.findText;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.last;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.garlarel.lib.db.game.collection.tools.DBFollowTeamTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Team page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class TeamPageTest {

    @Test
    public void teamPageShowsInfoAndScheduleAndFollowsTheTeam() throws Exception {
        // order_id 3 is expected as the rank and win_count 9 at the start of the record text.
        // is_follow 0 and match_count 12 are what the follow tap later stores.
        StandInApp.backend().give("v1.4/team/information", "{\"team_id\":11,\"order_id\":3,\"win_count\":9,\"bal_count\":2,\"lose_count\":1,\"is_follow\":0,\"match_count\":12}");
        // One year group holding one finished match, id 501. The away team name in this match is
        // the text the test waits for and taps.
        StandInApp.backend().give("v1.4/team/competition/record/old", "[{\"year\":\"2024\",\"list\":[{\"id\":501,\"year_time\":\"2024-08\",\"ch_name\":\"EPL\","
                + "\"round\":\"1\",\"team_main_name\":\"Arsenal\",\"team_cust_name\":\"Chelsea\",\"team_main_id\":11,\"team_cust_id\":12,\"is_start\":1,"
                + "\"team_main_score\":2,\"team_cust_score\":1,\"start_time\":1700000000}]}]");
        // A coach and one forward whose person_id is 9, the id the avatar tap must pass on.
        StandInApp.backend().give("v1.4/team/tactical/old", "{\"coach\":{\"person_id\":1,\"person_name\":\"Arteta\"},\"vanguard\":[{\"person_id\":9,\"person_name\":\"Saka\",\"clothes_num\":7,\"country\":\"England\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra(TeamDetailActivity.KEY_TEAM_ID, 11).putExtra(TeamDetailActivity.KEY_CMD_ID, 82);
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, open).setup().get();
        // Focus is given by hand after setup; every test here does this before waiting on
        // anything.
        team.onWindowFocusChanged(true);
        View root = team.getWindow().getDecorView();
        await(() -> findText(root, "Chelsea") != null);

        assertEquals("3", ((TextView) team.findViewById(R.id.sortTv)).getText().toString());
        // Only the start of the record text is pinned: the win count followed by W.
        assertTrue(((TextView) team.findViewById(R.id.scoreTv)).getText().toString().startsWith("9 W"));
        assertTrue(last("v1.4/team/information").getBody().readUtf8().contains("\"team_id\":11"));
        // Clicks the row holding the away team's name.
        rowOf(findText(root, "Chelsea")).performClick();
        Intent match = shadowOf(team).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity.class.getName(), match.getComponent().getClassName());
        // The game id passed on is the schedule entry id 501, not either team id.
        assertEquals(501, match.getIntExtra(BallGameDetailsActivity.KEY_GAME_ID, 0));

        await(() -> findText(root, "Saka") != null);
        // The click goes to the avatar inside the player's row.
        rowOf(findText(root, "Saka")).findViewById(R.id.avatarIv).performClick();
        Intent player = shadowOf(team).getNextStartedActivity();
        assertEquals(BallPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(9, player.getIntExtra(BallPlayerActivity.KEY_PLAYER_ID, 0));

        team.findViewById(R.id.actionTv).performClick();
        // Following writes the team into the local follow table. is_follow becomes 1, and
        // match_count 12 is copied from the info body.
        assertEquals(1, DBFollowTeamTools.getFollowBeanOne(11).is_follow);
        assertEquals(12, DBFollowTeamTools.getFollowBeanOne(11).getMatch_count());
    }

    @Test
    public void lineupWithoutACoachListsThePlayersAndShowsNoCoach() throws Exception {
        StandInApp.backend().give("v1.4/team/information", "{\"team_id\":11,\"order_id\":3,\"is_follow\":0,\"match_count\":12}");
        // The lineup body has no coach key at all.
        StandInApp.backend().give("v1.4/team/tactical/old", "{\"vanguard\":[{\"person_id\":9,\"person_name\":\"Saka\",\"clothes_num\":7,\"country\":\"England\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra(TeamDetailActivity.KEY_TEAM_ID, 11);
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, open).setup().get();
        team.onWindowFocusChanged(true);
        View root = team.getWindow().getDecorView();
        await(() -> findText(root, "Saka") != null);

        assertTrue(findText(root, "Saka") != null);
        // The coach row shows the no-data text instead of a name.
        assertTrue(findText(rowOf(findText(root, "主教练")), "暂无数据") != null);
    }

    @Test
    public void refusedTeamInfoLeavesFollowHiddenAndAsksNoSchedule() throws Exception {
        // Counted before the error is set up, so the checks compare only requests made by this
        // screen.
        int schedules = StandInApp.backend().requests("v1.4/team/competition/record/old").size();
        int infos = StandInApp.backend().requests("v1.4/team/information").size();
        // The info endpoint answers with error code 10001 and a message instead of a body.
        StandInApp.backend().giveError("v1.4/team/information", 10001, "no such team");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra(TeamDetailActivity.KEY_TEAM_ID, 13);
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, open).setup().get();
        team.onWindowFocusChanged(true);
        await(() -> StandInApp.backend().requests("v1.4/team/information").size() > infos);
        // The wait only proves the info request was sent. The sleep and the idle give the error
        // reply time to reach the main thread before anything is asserted.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertTrue(team.findViewById(R.id.actionTv).getVisibility() != View.VISIBLE);
        // A failed info call must not be followed by any schedule request.
        assertEquals(schedules, StandInApp.backend().requests("v1.4/team/competition/record/old").size());
    }

    @Test
    public void transferTabListsTheLatestYearAndTheArrowTurnsToTheYearBefore() throws Exception {
        StandInApp.backend().give("v1.4/team/information", "{\"team_id\":11,\"order_id\":3,\"is_follow\":0,\"match_count\":12}");
        // The years are listed newest first.
        StandInApp.backend().give("v1.4/team/get-year/old", "[2024,2023]");
        StandInApp.backend().give("v1.4/team/transfer/old", "[{\"title\":\"Arrivals\",\"list\":[{\"person_id\":41,\"person_name\":\"Rice\","
                + "\"age\":25,\"position\":\"M\",\"country\":\"England\",\"tran_time\":1700000000}]}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra(TeamDetailActivity.KEY_TEAM_ID, 11);
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, open).setup().get();
        team.onWindowFocusChanged(true);
        androidx.viewpager.widget.ViewPager tabs = team.findViewById(R.id.content_vp);
        // The transfer page is at index 2, so the adapter must hold more than two pages before
        // that page is selected.
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 2);
        tabs.setCurrentItem(2);
        View root = team.getWindow().getDecorView();
        await(() -> findText(root, "Rice") != null);

        assertEquals("2024", ((TextView) team.findViewById(R.id.yearTv)).getText().toString());
        // The first year in the list is both shown and sent as year= in the request path.
        assertTrue(last("v1.4/team/transfer/old").getPath().contains("year=2024"));
        int asked = StandInApp.backend().requests("v1.4/team/transfer/old").size();
        // lastTv moves to the year before, 2023, and asks for transfers again with that year.
        team.findViewById(R.id.lastTv).performClick();
        await(() -> StandInApp.backend().requests("v1.4/team/transfer/old").size() > asked);
        assertEquals("2023", ((TextView) team.findViewById(R.id.yearTv)).getText().toString());
        assertTrue(last("v1.4/team/transfer/old").getPath().contains("year=2023"));
    }
}
