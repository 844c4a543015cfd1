/*
 * Opens the basketball match screen with a canned details answer and taps share until the share
 * manager holds a dialog. It then checks that the dialog is showing. It also checks that the last
 * ShareBean's title joins the league name and round, and its content joins both team names. League
 * and team rows are seeded in the local tables first, because the shown names are read from the
 * team table and not from the details answer.
 */
package com.evratro.moduleshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The share button of a basketball match shows the share dialog with the ShareBean built from the match. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ShareDialogTest {

    @Test
    public void matchShareShowsTheMatchInTheShareDialog() throws Exception {
        // Stores a guest TOKEN before the screen starts.
        SPfUtil.getInstance().setString("TOKEN", "guest");
        ScoresTabTest.seedLeagueAndTeams(601, "Hoop League", 801, "Hoop Home", 802, "Hoop Away");   // names come from the team table
        StandInApp.backend().give("v1.4/basketball/details", "{\"id\":7001,\"match_name\":\"Hoop League\",\"round\":\"R1\","
                + "\"main_team_name\":\"Hoop Home\",\"cust_team_name\":\"Hoop Away\",\"main_team_id\":801,\"cust_team_id\":802}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallGameDetailsActivity_bk.class)
                .putExtra(BallGameDetailsActivity_bk.KEY_GAME_ID, 7001).putExtra(BallGameDetailsActivity_bk.KEY_TABPOSITION, "live");
        BallGameDetailsActivity_bk detail = Robolectric.buildActivity(BallGameDetailsActivity_bk.class, intent).setup().get();
        // Waits until the details request has reached the backend.
        ScoresTabTest.waitFor(() -> !StandInApp.backend().requests("v1.4/basketball/details").isEmpty());
        // Taps share again on every poll round until getShareDialog is no longer null, so a tap
        // made before the match is shown does not end the test.
        ScoresTabTest.waitFor(() -> { detail.findViewById(R.id.share).performClick(); return ((ShareManager) GarlaRelManager.getShareManager()).getShareDialog() != null; });
        ShareManager share = (ShareManager) GarlaRelManager.getShareManager();
        assertNotNull(share.getShareDialog());
        assertTrue(share.getShareDialog().isShowing());
        // The title is the league name and the round joined by one space.
        assertEquals("Hoop League R1", share.getLastShareBean().getTitle());
        // The content is the home and away names around "  VS  ", with two spaces on each side.
        assertEquals("Hoop Home  VS  Hoop Away", share.getLastShareBean().getContent());
    }
}
