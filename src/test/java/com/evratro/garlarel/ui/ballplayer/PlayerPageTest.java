/*
 * Checks the player page against canned backend answers. The test primes the player data and
 * career paths, opens BallPlayerActivity with player id 7, and waits until the career row appears.
 * It then checks the header, the country and the career goals. Finally it taps the team name and
 * checks that the started intent carries the player's team id.
 */
package com.evratro.garlarel.ui.ballplayer;

import static com.evratro.garlarel.ui.course.DatabaseTabTest.await;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.findText;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Player page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PlayerPageTest {

    @Test
    public void playerPageShowsInfoAndCareerAndOpensTheTeam() throws Exception {
        // The data answer gives team_id 11 and country England. The name label and the team tap
        // below read from this answer.
        StandInApp.backend().give("v1.4/team/player/data/old", "{\"person_id\":7,\"person_name\":\"Saka\",\"team_id\":11,\"team_name\":\"Arsenal\","
                + "\"clothes_num\":7,\"age\":23,\"position\":\"FW\",\"contry\":\"England\",\"height\":\"178\",\"weight\":\"70\",\"honor\":\"\"}");
        // One career row with all_count 200 and get_score 50. The test finds this row by the text
        // 200.
        StandInApp.backend().give("v1.4/team/player/career/old", "{\"records\":[],\"career\":[{\"team_id\":11,\"team_name\":\"Arsenal FC\",\"all_count\":200,\"get_score\":50,\"help_score\":40}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BallPlayerActivity.class).putExtra(BallPlayerActivity.KEY_PLAYER_ID, 7);
        // setup() runs the activity through its create, start and resume steps. The answers are
        // given first so they are in place before the activity requests them.
        BallPlayerActivity player = Robolectric.buildActivity(BallPlayerActivity.class, open).setup().get();
        View root = player.getWindow().getDecorView();
        // The responses arrive asynchronously, so the test polls until the career count 200 is on
        // screen. Looking up the views earlier would find them empty.
        await(() -> findText(root, "200") != null);

        // The name label joins the name and 7 with a full-width space, not an ASCII one.
        assertEquals("Saka　7", ((TextView) player.findViewById(R.id.playerNameEnTv)).getText().toString());
        assertEquals("England", ((TextView) player.findViewById(R.id.countryTv)).getText().toString());
        // rowOf climbs from the 200 text to its list row. That row's goal cell must show
        // get_score, which is 50.
        assertEquals("50", ((TextView) rowOf(findText(root, "200")).findViewById(R.id.goalTv)).getText().toString());
        player.findViewById(R.id.teamTv).performClick();
        Intent team = shadowOf(player).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team id must be 11, the team_id from the data answer. The default 0 is what the
        // assertion would see if the extra were missing.
        assertEquals(11, team.getIntExtra(TeamDetailActivity.KEY_TEAM_ID, 0));
    }
}
