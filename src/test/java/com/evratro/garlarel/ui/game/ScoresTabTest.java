/*
 * Tests the main screen's Scores tab under Robolectric: its football and basketball pages, the
 * all-matches date picker, the basketball list, the score list ad, guide question pushes and
 * following a match. Data reaches the screens two ways: rows written straight into the local
 * tables by the seed helpers, and canned answers on the app's backend. Before each test,
 * signedOutGuest stores a guest token and waits for the base match database, so seeds land in a
 * ready database. The helpers are static so other tests can reuse them: waitFor polls while
 * advancing the main looper, find searches nested fragment managers, tapDay turns a date into a
 * touch on the month calendar, and firstRow lays out a list until a named row appears.
 */
package com.evratro.garlarel.ui.game;

import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.MotionEvent;
import com.necer.calendar.MonthCalendar;
import org.joda.time.LocalDate;
import com.evratro.garlarel.ui.game.home.pro.ProAllFragment;
import com.evratro.garlarel.ui.game.home.bk.basketball.calendar.SelectDateDialog;
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.BasketItemFragmentBk;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.garlarel.lib.bean.socket.push.Push1013;
import com.evratro.garlarel.ui.home.v2.dialog.PushProblemDialog;
import com.garlarel.ad.view.AdScoreListView;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.game.home.GameFragment;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBTableTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.LanguageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The Scores tab, the default first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ScoresTabTest {

    @Before
    public void signedOutGuest() throws Exception {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setString("TOKEN", "guest");
        // the base database is in place before rows are added, as the launcher leaves it on a first start
        ExDBMaster.getExDBMaster().init();
        waitFor(() -> ExDBMaster.getExDBMaster().getDbInit());
    }

    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, such as fragment transactions, before tests look up
        // fragments.
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep for background threads, then 100 ms of main-looper
        // time for what they post, about 5 s real and 10 s looper time in all. It returns quietly
        // when the condition never holds, so callers assert after it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A live match of today in the local match database, with its league and teams. */
    static void seedLiveMatch(int mcid, int tid, String league, int home, String homeName, int away, String awayName) {
        // Started 600 s before now, so within today, and seeded with the 1 as st.
        seedMatch(mcid, tid, league, home, homeName, away, awayName, 1, System.currentTimeMillis() / 1000 - 600);
    }

    public static void seedLeagueAndTeams(int tid, String league, int home, String homeName, int away, String awayName) {
        // Rows are stored under the current language code, so lookups in that language find them.
        String lg = LanguageManager.Companion.getLgCode();
        TournamentDb t = new TournamentDb();
        // Both name fields get the league name.
        t.tournament_id = tid; t.language = lg; t.tournament_name = league; t.tournament_names = league;
        DBMaster.getDaoSession().getTournamentDbDao().insertOrReplace(t);
        // insertOrReplace lets tests reuse an id without a duplicate key failure.
        DBMaster.getDaoSession().getTeamDbDao().insertOrReplace(new TeamDb(null, home, lg, homeName, homeName));
        DBMaster.getDaoSession().getTeamDbDao().insertOrReplace(new TeamDb(null, away, lg, awayName, awayName));
    }

    static void seedMatch(int mcid, int tid, String league, int home, String homeName, int away, String awayName, int st, long stm) {
        seedLeagueAndTeams(tid, league, home, homeName, away, awayName);
        FootballDb m = new FootballDb();
        m.mcid = mcid; m.tid = tid; m.mid = home; m.cid = away; m.st = st; m.el = 1; m.is_show = 1; m.is_visible = 1;
        // atm and curt copy the start time, and the score string is "1,0".
        m.stm = stm; m.atm = m.stm; m.curt = m.stm; m.sc = "1,0";
        DBMaster.getDaoSessionGame().getFootballDbDao().insertOrReplace(m);
        // Records today's match table as fetched now, so the list reads these local rows.
        DBTableTools.insertTableInfo(TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000) + "matchFoot",
                System.currentTimeMillis() / 1000);
    }

    @Test
    public void scoresTabHostsFootballAndBasketballPages() {
        MainActivity main = startMain();
        // "2" is the tag under which the main screen holds the Scores tab's GameFragment.
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(game instanceof GameFragment);
        ViewPager pager = game.requireView().findViewById(R.id.footer_vp);
        // Two pages: football at index 0 and basketball at index 1.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** A tap on the day's cell of the month calendar, as a finger would. */
    static void tapDay(MonthCalendar calendar, LocalDate day) {
        // A calendar not yet laid out is measured at an exact 1050 px width and unbounded height
        // so cell positions can be computed.
        if (calendar.getWidth() == 0) {
            calendar.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        }
        LocalDate month = day.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 makes Sunday 0 and steps back to the Sunday
        // that starts the first grid row; index counts cells from there. A month starting on a
        // Wednesday (3) starts its grid 3 days earlier, so the 10th has index 12.
        int index = org.joda.time.Days.daysBetween(month.minusDays(month.getDayOfWeek() % 7), day).getDays();
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        // The cell centre, assuming seven columns and six rows: index 12 is column 5, row 1, so x
        // = 5.5 × 1050 / 7 = 825 and y is 1.5 sixths of the height.
        float y = (index / 7 + 0.5f) * calendar.getHeight() / 6f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form the tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling the touch posts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void allMatchesDatePickerOpensTheChosenDayWithItsMatches() throws Exception {
        LocalDate tomorrow = new LocalDate().plusDays(1);
        // Seeded with the 2 as st and a start at noon tomorrow.
        seedMatch(9003, 503, "Day League", 705, "Tomorrow Home", 706, "Tomorrow Away", 2,
                tomorrow.toDateTimeAtStartOfDay().plusHours(12).getMillis() / 1000);
        // the day file was fetched before: its table is recorded, so the page reads the local rows first
        DBTableTools.insertTableInfo(tomorrow.toString("yyyy-MM-dd") + "matchFoot", System.currentTimeMillis() / 1000);
        MainActivity main = startMain();
        ProAllFragment all = find(main.getSupportFragmentManager(), ProAllFragment.class);
        all.requireView().findViewById(R.id.tvTime).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is a child of ProAllFragment, so it is searched in that fragment's manager.
        SelectDateDialog dialog = find(all.getChildFragmentManager(), SelectDateDialog.class);
        assertNotNull(dialog);

        tapDay(dialog.requireView().findViewById(R.id.monthCalendar), tomorrow);
        ViewPager days = all.requireView().findViewById(R.id.pro_all_viewpager);
        // Tomorrow's page sits at index 3 of the day pager, and the same index picks its fragment
        // from getFragmentList.
        assertEquals(3, days.getCurrentItem());
        Fragment day = all.getFragmentList().get(3);
        // The day's view may not exist yet, so the supplier returns null until it does and
        // firstRow keeps polling.
        assertNotNull(firstRow(() -> day.getView() == null ? null : day.requireView().findViewById(R.id.listview_attention),
                R.id.teamMainNameTv, "Tomorrow Home"));
    }

    @Test
    public void basketballPageListsTheBackendsMatchesAndARowOpensTheDetail() throws Exception {
        seedLeagueAndTeams(601, "Hoop League", 801, "Hoop Home", 802, "Hoop Away");
        // The match uses league 601 and teams 801 and 802 seeded above, started 600 s ago, with a
        // score of 50 to 48.
        StandInApp.backend().give("v1.4/basketball/immediate_list", "{\"count\":1,\"list\":[{\"id\":7001,\"com_id\":601,"
                + "\"team_main_id\":801,\"team_cust_id\":802,\"team_main\":{\"team_id\":801},\"team_cust\":{\"team_id\":802},"
                + "\"event_status_result\":3,\"team_main_score\":50,\"team_cust_score\":48,"
                + "\"start_time\":" + (System.currentTimeMillis() / 1000 - 600) + "}]}");
        // Counted first so get(asked) reads the list request this test causes.
        int asked = StandInApp.backend().requests("v1.4/basketball/immediate_list").size();
        MainActivity main = startMain();
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        ((ViewPager) game.requireView().findViewById(R.id.footer_vp)).setCurrentItem(1);
        BasketItemFragmentBk hot = find(game.getChildFragmentManager(), BasketItemFragmentBk.class);

        View row = firstRow(() -> hot.getView() == null ? null : hot.requireView().findViewById(R.id.baseketListview),
                R.id.tvTeamMainName, "Hoop Home");
        assertEquals("50", ((TextView) row.findViewById(R.id.TvTeam_main_score)).getText().toString());
        // sport_type 2 marks the list request as the basketball one.
        assertTrue(StandInApp.backend().requests("v1.4/basketball/immediate_list").get(asked).getBody().readUtf8().contains("\"sport_type\":2"));

        row.findViewById(R.id.item_lay).performClick();
        // The detail is started through the application context, so the intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity_bk.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void secondLiveRowCarriesTheScoreListAdAndItsClickIsReported() throws Exception {
        seedLiveMatch(9004, 504, "Ad League", 707, "Ad Home", 708, "Ad Away");
        seedLiveMatch(9005, 504, "Ad League", 709, "Ad Home 2", 710, "Ad Away 2");
        // A 4 × 4 RGB PNG drawn with ImageIO and served as the ad image, so the image load
        // succeeds.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        StandInApp.backend().giveFile("img/ad.png", png.toByteArray());
        // The image URL is built on the backend's base URL, so the app fetches the file given
        // above.
        StandInApp.backend().give("v1.4/ad_list", "[{\"id\":31,\"image\":\"" + StandInApp.backend().baseUrl()
                + "img/ad.png\",\"images\":[],\"show_type\":1}]");
        StandInApp.backend().give("v1.4/event/advertising_choose", "{}");
        int asked = StandInApp.backend().requests("v1.4/ad_list").size();
        MainActivity main = startMain();
        liveRow(main, "Ad Home");
        AdScoreListView[] ad = new AdScoreListView[1];
        waitFor(() -> {
            ExpandableListView list = main.findViewById(R.id.listview_attention);
            // A 20000 px tall layout makes the list create rows well past a phone-sized screen as
            // children.
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(R.id.ad_list);
                // Only a visible AdScoreListView counts, since rows without an ad can still hold
                // the view hidden.
                if (v instanceof AdScoreListView && v.getVisibility() == View.VISIBLE) ad[0] = (AdScoreListView) v;
            }
            return ad[0] != null;
        });
        assertNotNull(ad[0]);
        // The ad request must carry type 5.
        assertTrue(sent(StandInApp.backend(), "v1.4/ad_list", "\"type\":5", asked));

        ad[0].findViewById(R.id.adBgIv).performClick();
        waitFor(() -> !StandInApp.backend().requests("v1.4/event/advertising_choose").isEmpty());
        // Only the first recorded choose request is read; it must name ad 31 with choose_type 1.
        String sent = StandInApp.backend().requests("v1.4/event/advertising_choose").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"ad_id\":31") && sent.contains("\"choose_type\":1"));
    }

    @Test
    public void basketballAdRowFollowsTheDaysInDateOrderWhenTodayIsEmpty() throws Exception {
        // today has no match; a pull then loads the day before, with two finished matches
        StandInApp.backend().give("v1.4/basketball/immediate_list", "{\"count\":0,\"list\":[]}");
        MainActivity main = startMain();
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        ((ViewPager) game.requireView().findViewById(R.id.footer_vp)).setCurrentItem(1);
        BasketItemFragmentBk hot = find(game.getChildFragmentManager(), BasketItemFragmentBk.class);
        // One loaded day in getTimes means today's empty load has finished.
        waitFor(() -> hot.getTimes().size() == 1);
        // Minimal rows with an id, empty team objects and the 3 status; String.format fills in the
        // id.
        String row = "{\"id\":%d,\"team_main\":{},\"team_cust\":{},\"event_status_result\":3}";
        StandInApp.backend().give("v1.4/basketball/immediate_list",
                "{\"count\":2,\"list\":[" + String.format(row, 7101) + "," + String.format(row, 7102) + "]}");
        SmartRefreshLayout pull = hot.requireView().findViewById(R.id.refreshLayout);
        // autoRefresh is called only once the layout reports the None state.
        waitFor(() -> pull.getState() == RefreshState.None);
        pull.autoRefresh();
        waitFor(() -> !hot.getNowBeanBkMap().isEmpty());

        // with no live match the ad goes on the last match listed, the second of the day before
        List<NowBeanBk> dayBefore = hot.getNowBeanBkMap().get(hot.getTimes().get(0));
        assertEquals(0, dayBefore.get(0).adTag);
        // adTag 1 marks the row that carries the ad: the last listed match, 7102, not 7101.
        assertEquals(1, dayBefore.get(1).adTag);
    }

    public static class Posted {
        final List<AttentionRefreshBean> beans = new ArrayList<>();
        @Subscribe public void on(AttentionRefreshBean b) { beans.add(b); }
    }

    /** The first match row the live list shows, once the list is laid out. */
    static View liveRow(MainActivity main, String home) throws InterruptedException {
        return firstRow(() -> main.findViewById(R.id.listview_attention), R.id.teamMainNameTv, home);
    }

    /** The first row holding rowId in the list, once the list is laid out. */
    static View firstRow(java.util.function.Supplier<ExpandableListView> lists, int nameId, String name) throws InterruptedException {
        // A one-element array, since the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitFor(() -> {
            ExpandableListView list = lists.get();
            if (list == null) return false;
            // Exact 1080 × 20000 px measure and layout, so the list creates rows for many items at
            // once.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(nameId);
                if (tv != null && name.equals(tv.getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // Fails here when waitFor gave up without finding the row.
        assertNotNull(row[0]);
        return row[0];
    }

    @Test
    public void guidePushOpensTheQuestionAndAnAnswerOpensThePrediction() throws Exception {
        seedLiveMatch(9006, 506, "Guide League", 711, "Guide Home", 712, "Guide Away");
        // The template has a [b] placeholder and two answers, Yes and Talk.
        StandInApp.backend().give("v1.4/chat/guide_template", "{\"guide_template\":\"Will [b] win?\","
                + "\"ResultList\":[{\"id\":1,\"value\":\"Yes\"},{\"id\":2,\"value\":\"Talk\"}]}");
        StandInApp.backend().give("v1.4/room/match_guide", "{}");
        MainActivity main = startMain();
        Push1013 push = new Push1013();
        // The push names match 9006 and the teams seeded above.
        push.guide_id = 41; push.match_id = 9006; push.home_id = 711; push.away_id = 712;
        Push1013.Placeholder team = new Push1013.Placeholder();
        // The [b] placeholder takes the value 711, the home team id, which the dialog shows as
        // that team's stored name, "Guide Home".
        team.name = "[b]"; team.value = "711";
        push.placeholders.add(team);
        EventBus.getDefault().post(push);   // what the live socket posts for a 1013 frame

        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        // The dialog is shown on the GameFragment's child manager under this tag.
        waitFor(() -> game.getChildFragmentManager().findFragmentByTag("pushProblemDialog") != null);
        PushProblemDialog dialog = (PushProblemDialog) game.getChildFragmentManager().findFragmentByTag("pushProblemDialog");
        // Lets the dialog's view bind before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Will Guide Home win?", ((TextView) dialog.requireView().findViewById(R.id.foreNumTv)).getText().toString());

        dialog.requireView().findViewById(R.id.countdownTv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> !StandInApp.backend().requests("v1.4/room/match_guide").isEmpty());
        // Exactly one match_guide request follows the tap.
        assertEquals(1, StandInApp.backend().requests("v1.4/room/match_guide").size());
    }

    @Test
    public void guidePushWhoseTemplateHasNoAnswersClosesItsQuestionAtOnce() throws Exception {
        seedLiveMatch(9007, 507, "Quiet League", 713, "Quiet Home", 714, "Quiet Away");
        // An empty ResultList gives the question no answers.
        StandInApp.backend().give("v1.4/chat/guide_template", "{\"guide_template\":\"Who scores next?\",\"ResultList\":[]}");
        MainActivity main = startMain();
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        boolean[] closed = new boolean[1];
        // false limits the callbacks to this manager's own fragments, not nested ones.
        game.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) { closed[0] |= f instanceof PushProblemDialog; }
        }, false);
        Push1013 push = new Push1013();
        push.guide_id = 42; push.match_id = 9007; push.home_id = 713; push.away_id = 714;
        EventBus.getDefault().post(push);

        // with nothing to answer the question cannot be closed, so it closes itself
        waitFor(() -> closed[0]);
        assertTrue(closed[0]);
        // The dialog is also gone from the manager under its tag.
        assertNull(game.getChildFragmentManager().findFragmentByTag("pushProblemDialog"));
    }

    @Test
    public void liveListShowsTodaysMatchAndARowOpensTheDetail() throws Exception {
        seedLiveMatch(9001, 501, "Test League", 701, "Home FC", 702, "Away FC");
        MainActivity main = startMain();
        View row = liveRow(main, "Home FC");
        assertEquals("Away FC", ((TextView) row.findViewById(R.id.teamCustNameTv)).getText().toString());

        row.findViewById(R.id.itemView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail is keyed by the match's mcid, 9001, under KEY_GAME_ID.
        assertEquals(9001, next.getIntExtra(BallGameDetailsActivity.KEY_GAME_ID, 0));
    }

    @Test
    public void starFollowsTheMatchAndPostsTheChange() throws Exception {
        seedLiveMatch(9002, 502, "Star League", 703, "Star Home", 704, "Star Away");
        Posted listener = new Posted();
        List<AttentionRefreshBean> posted = listener.beans;
        // Registered before the screen starts and unregistered right after the click, so only
        // events in that window are collected.
        EventBus.getDefault().register(listener);
        MainActivity main = startMain();
        liveRow(main, "Star Home").findViewById(R.id.shouchang_img_lay).performClick();
        EventBus.getDefault().unregister(listener);

        // The star writes is_collect on local row 9002 and posts exactly one AttentionRefreshBean
        // for that match.
        assertTrue(DBNowBeanTools.getNowBeanDbOne(9002).is_collect);
        assertEquals(1, posted.size());
        assertEquals(9002, posted.get(0).id);
        assertTrue(posted.get(0).is_collect);
    }
}
