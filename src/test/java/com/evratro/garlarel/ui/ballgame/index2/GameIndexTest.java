/*
 * Checks the odds tab of a match detail and the bookmaker odds history it opens. The odds tab is
 * filled from the timely exponential answer, and a row click starts GameIndexDetailActivity.
 * Robolectric only records that start, so each test builds the detail activity itself from the
 * recorded intent. Further tests check that a match refresh posted on the event bus does not
 * duplicate the history's market tabs. They also check that both screens show their data again
 * after being recreated as on a turned screen.
 */
package com.evratro.garlarel.ui.ballgame.index2;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.LIMITED;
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

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.flyco.tablayout.SlidingTabLayout;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.GameStatusRefreshEvent;
import com.evratro.garlarel.ui.ballgame.index.GameIndexDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The odds tab and the per-bookmaker odds history it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class GameIndexTest {

    /** One handicap market with one bookmaker, Bet365, as the odds tab's answer. */
    static final String HANDICAP = "[{\"id\":1,\"tn\":\"Handicap\",\"tlt\":[\"Company\",\"Initial\",\"Live\"],"
            + "\"l\":[{\"cn\":\"Bet365\",\"id\":501,\"od\":[\"0.91\",\"0.5\",\"0.93\"],\"nd\":[\"0.85\",\"0.5\",\"1.01\"]}]}]";

    /** One row of a bookmaker's odds history. */
    static final String HISTORY = "{\"chu_id\":1,\"gun_id\":2,\"list\":[{\"id\":1,\"column1\":\"0.77\","
            + "\"column2\":\"0.25\",\"column3\":\"1.13\",\"update_time\":1700000000}]}";

    @Test
    public void oddsRowsShowAndOpenTheBookmakerHistory() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // The same market as HANDICAP, plus ae, mt, np and op fields set to 0. The row should show
        // the first od value 0.91 and the last nd value 1.01.
        b.give("v1.4/event/exponential/timely", "[{\"id\":1,\"tn\":\"Handicap\",\"tlt\":[\"Company\",\"Initial\",\"Live\"],"
                + "\"l\":[{\"ae\":0,\"cn\":\"Bet365\",\"id\":501,\"mt\":0,\"od\":[\"0.91\",\"0.5\",\"0.93\"],"
                + "\"nd\":[\"0.85\",\"0.5\",\"1.01\"],\"np\":0,\"op\":0}]}]");
        // One history row with the same columns as HISTORY; the detail page should show 0.77 and
        // 1.13.
        b.give("v1.4/event/exponential/detail-list", "{\"chu_id\":1,\"gun_id\":2,\"list\":[{\"id\":1,\"column1\":\"0.77\","
                + "\"column2\":\"0.25\",\"column3\":\"1.13\",\"update_time\":1700000000}]}");
        BallGameDetailsActivity a = open("exponent");
        waitFor(() -> page(a, PanFragment2.class) != null && shows(page(a, PanFragment2.class), "Bet365"));
        ViewGroup rows = page(a, PanFragment2.class).findViewById(R.id.indexRecyclerView);
        assertTrue(texts(rows), shows(rows, "0.91") && shows(rows, "1.01"));

        shadowOf(a).clearNextStartedActivities();
        // History requests are counted before the click, so get(asked) below is the one made by
        // the detail page.
        int asked = b.requests("v1.4/event/exponential/detail-list").size();
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GameIndexDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started activity is not launched by Robolectric, so it is built and set up here from
        // the recorded intent.
        GameIndexDetailActivity d = Robolectric.buildActivity(GameIndexDetailActivity.class, detail).setup().get();
        View history = d.findViewById(R.id.indexXrv);
        waitFor(() -> shows(history, "0.77"));
        assertTrue(texts(d.getWindow().getDecorView()), shows(history, "1.13"));
        String sent = b.requests("v1.4/event/exponential/detail-list").get(asked).getBody().readUtf8();
        // The history request body must carry both the match id 9001 and the clicked row's
        // bookmaker id 501.
        assertTrue(sent, sent.contains("9001") && sent.contains("501"));
    }

    @Test
    public void aMatchUpdateKeepsOneHistoryTabPerMarket() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/exponential/timely", HANDICAP);
        BallGameDetailsActivity a = open("exponent");
        waitFor(() -> page(a, PanFragment2.class) != null && shows(page(a, PanFragment2.class), "Bet365"));
        shadowOf(a).clearNextStartedActivities();
        ((ViewGroup) page(a, PanFragment2.class).findViewById(R.id.indexRecyclerView)).getChildAt(0).performClick();
        GameIndexDetailActivity d = Robolectric.buildActivity(GameIndexDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        SlidingTabLayout tabs = d.findViewById(R.id.index_top_tabs);
        // With one market in HANDICAP, the history page should hold exactly one tab.
        waitFor(() -> tabs.getTabCount() == 1);

        int loads = b.requests("v1.4/team/contest").size();
        // Posting a GameStatusRefreshEvent on the default bus must cause a new request under the
        // team contest path.
        EventBus.getDefault().post(new GameStatusRefreshEvent());
        waitFor(() -> b.requests("v1.4/team/contest").size() > loads);
        // The looper is idled so the work triggered by that reload finishes before the tab count
        // is read again.
        ShadowLooper.idleMainLooper();
        // The refresh must leave the single market tab as it was, not add a second one.
        assertEquals(1, tabs.getTabCount());
    }

    @Test
    public void theOddsTabKeepsItsBookmakersWhenTheScreenTurns() throws Exception {
        StandInApp.backend().give("v1.4/event/exponential/timely", HANDICAP);
        // With LIMITED, open returns the controller instead of the activity, which recreate needs.
        ActivityController<BallGameDetailsActivity> c = open("exponent", LIMITED);
        waitFor(() -> page(c.get(), PanFragment2.class) != null && shows(page(c.get(), PanFragment2.class), "Bet365"));

        // After recreate, c.get() returns the new activity, so the lambdas look it up each time
        // rather than holding the old instance.
        c.recreate();
        waitFor(() -> page(c.get(), PanFragment2.class) != null && shows(page(c.get(), PanFragment2.class), "Bet365"));
        assertTrue(texts(c.get().getWindow().getDecorView()), shows(page(c.get(), PanFragment2.class), "1.01"));
    }

    @Test
    public void theBookmakerHistoryKeepsItsMarketWhenTheScreenTurns() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/exponential/timely", HANDICAP);
        b.give("v1.4/event/exponential/detail-list", HISTORY);
        BallGameDetailsActivity a = open("exponent");
        waitFor(() -> page(a, PanFragment2.class) != null && shows(page(a, PanFragment2.class), "Bet365"));
        shadowOf(a).clearNextStartedActivities();
        ((ViewGroup) page(a, PanFragment2.class).findViewById(R.id.indexRecyclerView)).getChildAt(0).performClick();
        ActivityController<GameIndexDetailActivity> d = Robolectric.buildActivity(GameIndexDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        waitFor(() -> shows(d.get().findViewById(R.id.indexXrv), "0.77"));

        // The history activity is recreated from the same controller, as on a turned screen.
        d.recreate();
        // The rebuilt activity's list may not exist yet, so the wait checks for null before
        // reading it.
        waitFor(() -> d.get().findViewById(R.id.indexXrv) != null && shows(d.get().findViewById(R.id.indexXrv), "0.77"));
        assertTrue(texts(d.get().getWindow().getDecorView()), shows(d.get().findViewById(R.id.indexXrv), "1.13"));
    }
}
