/*
 * Exercises the football match detail screen: the header, the overview tab, following, share,
 * navigation to league and team pages, and choosing a live-video source. The static helpers are
 * shared with other tests. The open overloads store the teams and tournament, script the backend
 * answers, start the activity and wait for its current tab page to have a view. waitFor polls a
 * condition while running the main looper, page finds a tab page's view by fragment class, and
 * texts flattens a view tree into its text lines so that shows can search it.
 */
package com.evratro.garlarel.ui.ballgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.protos.Cmd1007InstantScore;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.ballgame.summary.SummaryFragment;
import com.evratro.garlarel.ui.course.database.details.FootballActivity;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.garlarel.view.JumpToFavView;
import com.evratro.modulesocket.im.SocketFeedTest;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.modulelanguage.LanguageManager;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Header and overview of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class BallGameDetailTest {
    /**
     * The match id, matched by the id in TEAMS and by the socket push in the extra-time test.
     */
    static final int ID = 9001;
    /**
     * A finished match, Lions (id 11, rank 5) against Tigers (id 12, rank 8), 2:1 in tournament
     * 77, round R3. Tests derive other states from it with String.replace on the status fields.
     */
    public static final String TEAMS = "{\"id\":9001,\"ch_name\":\"Liga\",\"round\":\"R3\",\"tournament_id\":77,"
            + "\"main_team_id\":11,\"main_team_name\":\"Lions\",\"main_team_rank\":5,\"cust_team_id\":12,"
            + "\"cust_team_name\":\"Tigers\",\"cust_team_rank\":8,\"team_main_score\":2,\"team_cust_score\":1,"
            + "\"event_status_result\":3,\"event_status_id\":8,\"start_time\":1700000000,\"current_time\":1700009000,"
            + "\"main_statistics\":{\"yellow_card\":1,\"red_card\":0,\"corner_kick\":4},"
            + "\"cust_statistics\":{\"yellow_card\":2,\"red_card\":1,\"corner_kick\":3},\"red_dot\":0}";

    /**
     * A country-limit answer with is_limit true, under which the live-video button stays hidden.
     */
    public static final String LIMITED = "{\"is_limit\":true,\"match_limit\":[],\"tournament_limit\":[]}";

    public static BallGameDetailsActivity open(String tab) throws Exception {
        return open(tab, LIMITED).get();
    }

    /** Opens the match the way a list row does, with the match data given to the stand-in. */
    public static ActivityController<BallGameDetailsActivity> open(String tab, String countryLimit) throws Exception {
        return open(tab, countryLimit, TEAMS);
    }

    /** Opens the match with {@code teams} as the match data. */
    public static ActivityController<BallGameDetailsActivity> open(String tab, String countryLimit, String teams) throws Exception {
        // A token is stored so that calls needing a signed-in user are made.
        BackendStandIn b = StandInApp.backend();
        SPfUtil.getInstance().setString("TOKEN", "tk");
        String lg = LanguageManager.Companion.getLgCode();
        // Team and tournament rows are stored under the current language code, so names resolve
        // from the local database.
        DBTeamTools.insetTeam(new TeamDb(null, 11, lg, "Lions", "Lions FC"));
        DBTeamTools.insetTeam(new TeamDb(null, 12, lg, "Tigers", "Tigers FC"));
        TournamentDb t = new TournamentDb();
        t.tournament_id = 77;
        t.language = lg;
        t.tournament_name = "Liga";
        DBTournamentTools.insetTournament(t);
        b.give("v1.4/team/contest", teams);
        b.give("v1.4/event/match_token", "{}");
        b.give("v1.4/event/tab-list", "[]");
        b.give("v1.4/get_country_limit", countryLimit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallGameDetailsActivity.class);
        intent.putExtra(BallGameDetailsActivity.KEY_GAME_ID, ID);
        intent.putExtra(BallGameDetailsActivity.KEY_TABPOSITION, tab);
        // Counts earlier tab-list requests, so the wait below only passes on the request this open
        // makes.
        int tabLists = b.requests("v1.4/event/tab-list").size();
        ActivityController<BallGameDetailsActivity> c = Robolectric.buildActivity(BallGameDetailsActivity.class, intent).setup();
        waitFor(() -> b.requests("v1.4/event/tab-list").size() > tabLists);
        // The activity's current tab fragment must also have a view before helpers such as page
        // can read it.
        waitFor(() -> c.get().getCurrFrag() != null && c.get().getCurrFrag().getView() != null);
        return c;
    }

    /**
     * The condition polled by waitFor.
     */
    public interface Cond { boolean ok(); }

    /**
     * Runs at most 200 rounds: each sleeps 50 ms of real time, then advances the main looper's
     * clock by 20 ms and runs what is due, about ten seconds in all. It returns without failing
     * when the condition never holds, so callers assert afterwards.
     */
    public static void waitFor(Cond cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.ok(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // One more idle runs whatever the satisfying change posted.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The view of the tab page of class {@code cls}. */
    public static View page(BallGameDetailsActivity a, Class<?> cls) {
        return page(a.getSupportFragmentManager(), cls);
    }

    /**
     * Depth-first search over attached fragments, descending into child fragment managers only of
     * added fragments. A match whose view is still null does not end the search; it goes on to the
     * next fragment, and the result is null when none is found.
     */
    static View page(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            View v = cls.isInstance(f) ? f.getView() : f.isAdded() ? page(f.getChildFragmentManager(), cls) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** True when a TextView under {@code root} shows {@code text}. */
    public static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /** The texts of the TextViews under {@code root}, one a line. */
    public static String texts(View root) {
        // A TextView contributes its text plus a newline, then each child of a ViewGroup is
        // appended in order. Two TextViews "Lions" and "Tigers" in one layout give
        // "Lions\nTigers\n". Because shows uses contains, a partial text such as "Lions" also
        // matches "Lions FC".
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void overviewTabShowsStatisticsAndLiveText() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/team/overview_finish/timely", "{\"technical_statistics\":{\"home\":{\"team_id\":11,\"attacks\":60},"
                + "\"away\":{\"team_id\":12,\"attacks\":40}},\"odds_list\":{\"c\":\"Odds 1X2\"}}");
        b.give("v1.4/team/broadcast/timely", "[{\"comment_id\":1,\"comment\":\"Kick-off\"}]");
        b.give("v1.4/team/contest_event", "{\"is_end\":true,\"result\":\"2-1\",\"incident\":[]}");
        BallGameDetailsActivity a = open("overview");
        View overview = page(a, SummaryFragment.class);
        // Waits for both the live text and the title line, which puts two spaces on each side of
        // VS.
        waitFor(() -> shows(overview, "Kick-off") && shows(overview, "Lions  VS  Tigers"));
        String shown = texts(overview);
        assertTrue(shown, shown.contains("Lions  VS  Tigers") && shown.contains("Odds 1X2") && shown.contains("Kick-off"));
    }

    @Test
    public void headerShowsTheMatchAndSendsTheMatchToken() throws Exception {
        BackendStandIn b = StandInApp.backend();
        int before = b.requests("v1.4/event/match_token").size();
        ActivityController<BallGameDetailsActivity> c = open("overview", LIMITED);
        BallGameDetailsActivity a = c.get();
        // The title joins ch_name and round with a space: "Liga" and "R3" give "Liga R3".
        assertEquals("Liga R3", ((TextView) a.findViewById(R.id.gameTitleTv)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.teamAscoreTv)).getText().toString());
        assertTrue(shows(a.findViewById(R.id.teamA), "Lions"));
        assertTrue(shows(a.findViewById(R.id.teamB), "Tigers"));
        // Under LIMITED the live-video button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.liveVideoTv).getVisibility());
        assertEquals("1", ((TextView) a.findViewById(R.id.teamBscoreTv)).getText().toString());
        // Opening sends a match-token request with status 1; index before picks the first request
        // from this open.
        assertTrue(b.requests("v1.4/event/match_token").get(before).getBody().readUtf8().contains("\"status\":1"));

        // Destroying the screen sends a second token request, this time with status 0.
        c.pause().stop().destroy();
        waitFor(() -> b.requests("v1.4/event/match_token").size() > before + 1);
        assertTrue(b.requests("v1.4/event/match_token").get(before + 1).getBody().readUtf8().contains("\"status\":0"));
    }

    @Test
    public void aScorePushInExtraTimeShowsTheFinalScoreOnce() throws Exception {
        SocketFeedTest.startMainWithSocket("guest-token-extra-time");
        // The match is switched to in-play status values, so the socket score push is applied to
        // it.
        BallGameDetailsActivity a = open("overview", LIMITED, TEAMS.replace("\"event_status_result\":3,\"event_status_id\":8",
                "\"event_status_result\":1,\"event_status_id\":3")).get();
        // Frame 1007 carries a new 3:2 score with status id 6 for match 9001.
        StandInApp.backend().sendFrame(SocketFeedTest.frame(1007, Cmd1007InstantScore.newBuilder().setSportId(1).setId(ID)
                .setTeamMainScore(3).setTeamCustScore(2).setEventStatusResult(1).setEventStatusId(6).setCurrentTime(1700009100).build()));
        TextView finalScore = a.findViewById(R.id.score4Tv);
        waitFor(() -> finalScore.getVisibility() == View.VISIBLE);
        // The extra score line shows the activity's label followed by " 3:2".
        assertEquals(a.APP_Overview_AGG + " 3:2", finalScore.getText().toString());
    }

    @Test
    public void aMatchWithoutTheCardBarHasTheShorterHeader() throws Exception {
        // With event_status_result 2 instead of 3, the card bar is hidden and the app bar takes
        // the no-bar height.
        BallGameDetailsActivity a = open("overview", LIMITED, TEAMS.replace("\"event_status_result\":3", "\"event_status_result\":2")).get();
        assertEquals(View.GONE, a.findViewById(R.id.ryfBar).getVisibility());
        assertEquals(BallGameDetailsActivity.TOP_HEIGHT_NOR_PX_NOBAR, a.findViewById(R.id.appBarLayout).getLayoutParams().height);
    }

    /** Collects the events that following a match posts. */
    public static class Events {
        /**
         * Events in posting order, so the test can check both their kind and their sequence.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(AttentionRefreshBean e) {
            got.add(e);
        }

        @Subscribe
        public void on(JumpToFavView.Jump2FavEvent e) {
            got.add(e);
        }
    }

    @Test
    public void followPostsTheRefreshEventsWithoutHttpAndItsTipOpensFavourites() throws Exception {
        BallGameDetailsActivity a = open("overview");
        // Clearing the stored show count lets the follow tip appear in this test.
        SPUtils.getInstance().remove("follow_tip_bar_show_count");
        int requests = StandInApp.backend().requests("v1.4/user/collection/add").size();
        Events events = new Events();
        // Registration is undone in finally, so the subscriber does not receive events from later
        // tests.
        EventBus.getDefault().register(events);
        try {
            a.findViewById(R.id.collect).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The refresh event comes first and carries the match id and is_collect true; the
        // jump-to-favourites event follows it.
        AttentionRefreshBean follow = (AttentionRefreshBean) events.got.get(0);
        assertEquals(ID, follow.id);
        assertTrue(follow.is_collect);
        assertTrue(events.got.get(1) instanceof JumpToFavView.Jump2FavEvent);
        // Following sends no collection request, so the request count stays unchanged.
        assertEquals(requests, StandInApp.backend().requests("v1.4/user/collection/add").size());

        View tip = a.findViewById(R.id.jumpToFav);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(texts(tip), shows(tip, "去看看"));
        // Older started intents are cleared, so getNextStartedActivity returns the one this tap
        // starts.
        shadowOf(a).clearNextStartedActivities();
        tip.performClick();
        Intent favourites = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), favourites.getComponent().getClassName());
        assertTrue(favourites.getBooleanExtra("isCollection", false));
    }

    @Test
    public void shareIsANoOp() throws Exception {
        BallGameDetailsActivity a = open("overview");
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.share).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void titleOpensTheLeagueAndTeamsOpenTheirPages() throws Exception {
        BallGameDetailsActivity a = open("overview");
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.gameTitleTv).performClick();
        Intent league = shadowOf(a).getNextStartedActivity();
        assertEquals(FootballActivity.class.getName(), league.getComponent().getClassName());
        // The league page gets tournament id 77 from the match data.
        assertEquals(77, league.getIntExtra("TOURNAMENT_ID", 0));
        a.findViewById(R.id.teamA).performClick();
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(11, team.getIntExtra(TeamDetailActivity.KEY_TEAM_ID, 0));
        a.findViewById(R.id.teamB).performClick();
        assertEquals(12, shadowOf(a).getNextStartedActivity().getIntExtra(TeamDetailActivity.KEY_TEAM_ID, 0));
    }

    @Test
    public void liveVideoPicksASourceForThePlayer() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // The site info points the live-stream address at the backend itself.
        SPfUtil.getInstance().setString("SITE_INFO", "{\"live_url\":\"" + b.baseUrl() + "v1.4/live_stream\"}");
        b.give("v1.4/live_stream", "[{\"title\":\"HD\",\"url\":\"http://127.0.0.1/hd.m3u8\"},"
                + "{\"title\":\"SD\",\"url\":\"http://127.0.0.1/sd.m3u8\"}]");
        // A country limit with is_limit false allows live video, so the live button becomes
        // visible.
        BallGameDetailsActivity a = open("overview", "{\"is_limit\":false,\"match_limit\":[1],\"tournament_limit\":[2]}").get();
        waitFor(() -> a.findViewById(R.id.liveVideoTv).getVisibility() == View.VISIBLE);
        // The most recent live-stream request names this match as event_id=9001.
        assertTrue(b.requests("v1.4/live_stream").get(b.requests("v1.4/live_stream").size() - 1).getPath().contains("event_id=9001"));

        playsTheSecondSource(a);
    }

    @Test
    public void theScreenTurnsWhileTheLiveSourcePickerIsOpen() throws Exception {
        BackendStandIn b = StandInApp.backend();
        SPfUtil.getInstance().setString("SITE_INFO", "{\"live_url\":\"" + b.baseUrl() + "v1.4/live_stream\"}");
        b.give("v1.4/live_stream", "[{\"title\":\"HD\",\"url\":\"http://127.0.0.1/hd.m3u8\"},"
                + "{\"title\":\"SD\",\"url\":\"http://127.0.0.1/sd.m3u8\"}]");
        ActivityController<BallGameDetailsActivity> c = open("overview", "{\"is_limit\":false,\"match_limit\":[1],\"tournament_limit\":[2]}");
        waitFor(() -> c.get().findViewById(R.id.liveVideoTv).getVisibility() == View.VISIBLE);
        c.get().findViewById(R.id.liveVideoTv).performClick();
        ShadowLooper.idleMainLooper();

        // The activity is recreated while the source picker is open; afterwards the button must be
        // back and the picker gone, and choosing a source must still work.
        c.recreate();
        waitFor(() -> c.get().findViewById(R.id.liveVideoTv).getVisibility() == View.VISIBLE
                && c.get().getSupportFragmentManager().findFragmentByTag("DallGameDetails") == null);
        playsTheSecondSource(c.get());
    }

    /** Taps a match page's live button and picks the second ("SD") source; the player then plays it. */
    public static void playsTheSecondSource(FragmentActivity detail) {
        detail.findViewById(R.id.liveVideoTv).performClick();
        ShadowLooper.idleMainLooper();
        // The source picker is the dialog fragment tagged "DallGameDetails".
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DallGameDetails");
        RecyclerView sources = picker.getView().findViewById(R.id.recycler_view);
        assertTrue(shows(sources, "SD"));
        // Child index 1 is the second row, the "SD" entry.
        sources.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_rl).getVisibility());
        // The player's private mUrl field is read by reflection to confirm which source is loaded.
        assertEquals("http://127.0.0.1/sd.m3u8", ReflectionHelpers.getField(detail.findViewById(R.id.detail_player), "mUrl"));
    }
}
