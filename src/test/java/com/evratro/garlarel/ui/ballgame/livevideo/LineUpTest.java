/*
 * Checks the lineup tab of a match detail, filled from the other-data answer. It covers injured
 * players and their link to the player page, the record filter dialog and its count text, and
 * substitutions listed for only one side. The find helper walks a view tree to locate the TextView
 * holding a given name, so a test can reach the avatar beside it.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.LIMITED;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.TEAMS;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.open;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.page;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.shows;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.texts;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.LineUpFragment;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;

import androidx.fragment.app.DialogFragment;

import com.garlarel.modulelanguage.impl.LgTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lineup tab of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class LineUpTest {

    /**
     * Searches depth first, the root before its children and the children in index order, for a
     * TextView whose text equals the given text exactly. It returns the first match, or null when
     * none is found. A view that is not a ViewGroup skips the loop, so a non-matching leaf yields
     * null.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void lineupShowsTheTeamsAndAnInjuredPlayerOpensHisPage() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // The Lions line up one player and list Injured Ian, pid 701, among their injured. The
        // Tigers have empty lists.
        b.give("v1.4/team/contest/other-data/timely", "{\"stm\":{\"tid\":11,\"team_name\":\"Lions\",\"f\":\"4-4-2\","
                + "\"l\":[{\"pid\":601,\"team_id\":11,\"cn\":9,\"x\":50,\"y\":80,\"pn\":\"Striker Sam\"}]},"
                + "\"stc\":{\"tid\":12,\"team_name\":\"Tigers\",\"f\":\"4-3-3\",\"l\":[]},"
                + "\"itm\":{\"tid\":11,\"team_name\":\"Lions\",\"l\":[{\"pid\":701,\"pn\":\"Injured Ian\",\"cn\":4,\"p\":\"DF\",\"rn\":\"Knee\"}]},"
                + "\"itc\":{\"tid\":12,\"team_name\":\"Tigers\",\"l\":[]}}");
        BallGameDetailsActivity a = open("line_up");
        waitFor(() -> page(a, LineUpFragment.class) != null && shows(page(a, LineUpFragment.class), "Injured Ian"));
        View lineup = page(a, LineUpFragment.class);
        assertTrue(texts(lineup), shows(lineup, "Injured Ian"));

        shadowOf(a).clearNextStartedActivities();
        ((View) find(lineup, "Injured Ian").getParent()).findViewById(R.id.playerAvatarIv).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(BallPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player page must receive 701, Ian's pid, as its player id.
        assertEquals(701, player.getIntExtra(BallPlayerActivity.KEY_PLAYER_ID, 0));
    }

    @Test
    public void theRecordFilterKeepsTheHomeSidesRecords() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // Two records in sf, one with istm true and one with istc true. Before filtering, the
        // count text should show 2.
        b.give("v1.4/team/contest/other-data/timely", "{\"stm\":{\"tid\":11,\"team_name\":\"Lions\",\"f\":\"4-4-2\",\"l\":[{\"pid\":601,\"cn\":9,\"pn\":\"Sam\"}]},"
                + "\"stc\":{\"tid\":12,\"team_name\":\"Tigers\",\"f\":\"4-3-3\",\"l\":[{\"pid\":602,\"cn\":7,\"pn\":\"Tom\"}]},"
                + "\"sl\":[],\"sf\":[{\"istm\":true,\"istc\":false},{\"istm\":false,\"istc\":true}]}");
        // TEAMS has its event_status_result changed from 3 to 2 for this test. With LIMITED, open
        // returns a controller, and its activity is taken.
        BallGameDetailsActivity a = open("line_up", LIMITED, TEAMS.replace("\"event_status_result\":3", "\"event_status_result\":2")).get();
        // The count text is the language string for this key, or the given fallback when it has
        // none, with [n] set to the number of records shown.
        String last = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场");
        waitFor(() -> page(a, LineUpFragment.class) != null && texts(page(a, LineUpFragment.class)).contains(last.replace("[n]", "2")));
        View lineup = page(a, LineUpFragment.class);
        assertTrue(texts(lineup), texts(lineup).contains(last.replace("[n]", "2")));

        lineup.findViewById(R.id.filterIv).performClick();
        ShadowLooper.idleMainLooper();
        // Idling the looper after the click lets the dialog's show transaction run, so it can be
        // found by its tag.
        DialogFragment filter = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RecordFilterDialogFm");
        // Choosing same_zhu_rb and confirming must leave one record, so the count text changes
        // from 2 to 1.
        filter.requireView().findViewById(R.id.same_zhu_rb).performClick();
        filter.requireView().findViewById(R.id.confirmTv).performClick();
        waitFor(() -> texts(page(a, LineUpFragment.class)).contains(last.replace("[n]", "1")));
        assertTrue(texts(lineup), texts(page(a, LineUpFragment.class)).contains(last.replace("[n]", "1")));
    }

    @Test
    public void substitutesOfOneSideShowWhenTheOtherSideHasNone() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // Only the home side, tid 11, has a substitution entry, with it 60, Sub Sid as upn and
        // Tired Tim as lpn. No rtc entry is given.
        b.give("v1.4/team/contest/other-data/timely", "{\"stm\":{\"tid\":11,\"l\":[{\"pid\":601,\"cn\":9,\"pn\":\"Sam\"}]},"
                + "\"stc\":{\"tid\":12,\"l\":[]},"
                + "\"rtm\":{\"tid\":11,\"l\":[{\"it\":60,\"upn\":\"Sub Sid\",\"lpn\":\"Tired Tim\"}]}}");
        BallGameDetailsActivity a = open("line_up");
        waitFor(() -> page(a, LineUpFragment.class) != null && shows(page(a, LineUpFragment.class), "Sub Sid"));
        View lineup = page(a, LineUpFragment.class);
        // Both names from the home substitution must show even though the away side has none.
        assertTrue(texts(lineup), shows(lineup, "Sub Sid") && shows(lineup, "Tired Tim"));
    }
}
