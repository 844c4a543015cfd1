/*
 * Checks the data tab of a match detail. It covers the head-to-head rows from the ranking-merge
 * answer, their click-through to another match, the same-league box, and the enhanced-data sub-tab
 * on an error answer. Three further tests drive HistoryFightDialog, the activity-scoped
 * GameBaseDataViewModel and RecentAchFragment in a bare FragmentActivity, including what each does
 * when the host is recreated as on a turned screen. The shared headToHeads helper waits for the
 * base data list and scrolls it, so the head-to-head rows are laid out before a test reads them.
 */
package com.evratro.garlarel.ui.ballgame.gamedata;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.open;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.page;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.shows;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.texts;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GetGameBaseDataResp;
import com.evratro.garlarel.ui.ballgame.gamedata.viewmodel.GameBaseDataViewModel;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The data tab (base data with head-to-head rows, enhanced data) of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class GameDataTest {

    /** The base data page, scrolled to its head-to-head rows. */
    private static View headToHeads(BallGameDetailsActivity a) throws Exception {
        waitFor(() -> page(a, GameBaseDataFragment.class) != null);
        View data = page(a, GameBaseDataFragment.class);
        RecyclerView list = data.findViewById(R.id.ballGameDataXR);
        // The list must hold more than two items before position 2 exists to scroll to. Scrolling
        // brings the head-to-head rows on screen so the RecyclerView binds them.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(2);
        return data;
    }

    @Test
    public void headToHeadRowsShowAndOpenTheirMatch() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // One head-to-head row, match 8001, with tms 3 and tcs 0, which the rows are expected to
        // show as "3-0".
        b.give("v1.4/team/contest/ranking-merge/timely", "{\"o\":{\"c\":\"Bet365\",\"l\":[]},\"h\":{\"tmid\":11,\"tcid\":12,"
                + "\"l\":[{\"eid\":8001,\"tid\":77,\"tmid\":11,\"tcid\":12,\"td\":1690000000,\"match_name\":\"Cup\","
                + "\"main_team_name\":\"Lions\",\"cust_team_name\":\"Tigers\",\"tms\":3,\"tcs\":0,\"tid\":77}]}}");
        BallGameDetailsActivity a = open("data");
        View data = headToHeads(a);
        waitFor(() -> shows(data, "3-0"));
        ViewGroup rows = data.findViewById(R.id.historyFightRv);
        assertTrue(texts(data), shows(rows, "3-0"));

        shadowOf(a).clearNextStartedActivities();
        // Clicking the last row must start another BallGameDetailsActivity carrying 8001, the
        // row's eid, as its game id. The main looper is idled first so that a start posted to the
        // main thread is recorded.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8001, next.getIntExtra(BallGameDetailsActivity.KEY_GAME_ID, 0));
    }

    @Test
    public void enhancedTabLoadsOnSwitchAndStaysEmptyOnAnErrorEnvelope() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // An empty base data answer, and a 500 error with message "no data" for the enhanced data
        // path.
        b.give("v1.4/team/contest/ranking-merge/timely", "{}");
        b.giveError("v1.4/team/contest/enhanced_data/timely", 500, "no data");
        // Enhanced requests recorded before this match opens are counted, so get(before) below is
        // the first one this test caused.
        int before = b.requests("v1.4/team/contest/enhanced_data/timely").size();
        BallGameDetailsActivity a = open("data");
        waitFor(() -> page(a, GameEnhancedDataFragment.class) != null);
        SlidingTabLayout tabs = page(a, GameDataFragment.class).findViewById(R.id.gamedata_top_tabs);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        waitFor(() -> b.requests("v1.4/team/contest/enhanced_data/timely").size() > before);
        // The enhanced request sends the match as an event_id query parameter on its path.
        assertTrue(b.requests("v1.4/team/contest/enhanced_data/timely").get(before).getPath().contains("event_id=9001"));
        RecyclerView list = page(a, GameEnhancedDataFragment.class).findViewById(R.id.ballGameDataXR);
        // After the error answer the enhanced list holds no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theSameLeagueBoxKeepsOnlyThisLeaguesHeadToHeads() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // Two head-to-head rows. Match 8001 has se and shc true and a 3-0 score; match 8002 has
        // both false and a 1-1 score.
        b.give("v1.4/team/contest/ranking-merge/timely", "{\"o\":{\"c\":\"Bet365\",\"l\":[]},\"h\":{\"tmid\":11,\"tcid\":12,\"l\":["
                + "{\"eid\":8001,\"tid\":77,\"tmid\":11,\"tcid\":12,\"td\":1690000000,\"match_name\":\"Liga\",\"se\":true,\"shc\":true,"
                + "\"main_team_name\":\"Lions\",\"cust_team_name\":\"Tigers\",\"tms\":3,\"tcs\":0},"
                + "{\"eid\":8002,\"tid\":78,\"tmid\":12,\"tcid\":11,\"td\":1680000000,\"match_name\":\"Cup\",\"se\":false,\"shc\":false,"
                + "\"main_team_name\":\"Tigers\",\"cust_team_name\":\"Lions\",\"tms\":1,\"tcs\":1}]}}");
        BallGameDetailsActivity a = open("data");
        View data = headToHeads(a);
        waitFor(() -> shows(data, "1-1"));
        assertTrue(shows(data, "3-0"));

        // Ticking the same-league box must hide the 1-1 row whose flags are false, while the 3-0
        // row stays.
        data.findViewById(R.id.sameGameCb).performClick();
        waitFor(() -> !shows(data, "1-1"));
        assertFalse(shows(data, "1-1"));
        assertTrue(shows(data, "3-0"));
    }

    @Test
    public void theFilterDialogReportsThisLeagueOnly() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HistoryFightDialog dialog = new HistoryFightDialog(HistoryFightDialog.TYPE_DIALOG.TYPE_HISTORY);
        // A one-element array lets the listener lambda set the flag, since a lambda can only
        // capture effectively final locals.
        boolean[] told = {false};
        dialog.setFilterCheckListener((d, type) -> told[0] = true);
        dialog.show(host.get().getSupportFragmentManager(), "HistoryFight");
        // Idling the main looper lets the show transaction run, so requireDialog can find the
        // dialog's views.
        ShadowLooper.idleMainLooper();

        dialog.requireDialog().findViewById(R.id.thisGameTv).performClick();
        dialog.requireDialog().findViewById(R.id.confirmTv).performClick();
        assertTrue(told[0] && dialog.isCheckThisGame());
        // After choosing this league and confirming, the listener has been called and the filter
        // text includes FILTER_TAG with its [n] placeholder set to 10.
        assertTrue(dialog.getFilterText(), dialog.getFilterText().contains(HistoryFightDialog.getFILTER_TAG().replace("[n]", "10")));
    }

    @Test
    public void aTurnedScreenClosesTheFilterDialogItCannotRestore() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HistoryFightDialog dialog = new HistoryFightDialog(HistoryFightDialog.TYPE_DIALOG.TYPE_RECENT);
        dialog.setFilterCheckListener((d, type) -> { });
        dialog.show(host.get().getSupportFragmentManager(), "RecentScore");
        ShadowLooper.idleMainLooper();

        // recreate destroys and rebuilds the host as on a configuration change. The dialog under
        // tag RecentScore must not come back afterwards.
        host.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("RecentScore"));
    }

    @Test
    public void theRecentFormChartKeepsItsKindWhenTheScreenTurns() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The chart data, with win_number 3, flat_number 1 and minus_number 2, is set on the view
        // model scoped to the host activity before the fragment is added.
        new ViewModelProvider(host.get()).get(GameBaseDataViewModel.class).setInfo(new Gson().fromJson("{\"r\":{\"bar_chart_main\":"
                + "[{\"win_number\":3,\"flat_number\":1,\"minus_number\":2,\"record\":[1,0,2]}]}}", GetGameBaseDataResp.class));
        // commitNow adds the fragment synchronously, so it exists under tag "recent" before the
        // host is recreated.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, RecentAchFragment.Companion.newInstance(1), "recent").commitNow();

        host.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, the rebuilt fragment is found again by its tag. Its win text must still
        // contain "(3", the win_number from the view model data.
        View chart = host.get().getSupportFragmentManager().findFragmentByTag("recent").requireView().findViewById(R.id.mainTAV);
        String win = ((TextView) chart.findViewById(R.id.winPropTv)).getText().toString();
        assertTrue(win, win.contains("(3"));
    }
}
