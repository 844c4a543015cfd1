package com.evratro.garlarel.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.course.database.details.BaseketballActivity;
import com.evratro.garlarel.ui.course.database.details.FootballActivity;
import com.evratro.garlarel.ui.course.rank.CastrolFragment;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.collection.FilteringBeanDb;
import com.garlarel.lib.db.greendao.FilteringBeanDbDao;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Database tab, football league, basketball league. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DatabaseTabTest {

    /**
     * Polls the condition up to 100 times, sleeping 50 ms between checks, so it waits about 5
     * seconds at most. Each pass runs the tasks queued on the main looper. It never throws on
     * timeout; the assertion that follows fails instead.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle after the condition holds runs the tasks that were posted by the work
        // which made it true, such as the layout of freshly bound rows.
        ShadowLooper.idleMainLooper();
    }

    /** The latest request the app sent to a path (the stand-in keeps every test's requests). */
    public static okhttp3.mockwebserver.RecordedRequest last(String path) {
        // The backend keeps the requests of every test, so the newest one for this path sits at
        // the end of the list. If this path was never requested, the list is empty and get(-1)
        // throws.
        java.util.List<okhttp3.mockwebserver.RecordedRequest> all = StandInApp.backend().requests(path);
        return all.get(all.size() - 1);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null. The match is exact, so "108" does not match "108-100", and "3:1" is distinct from
     * the dialog's "3 - 1".
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (the child of the RecyclerView) holding a view. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // v is now the direct child of the RecyclerView, the item view the adapter bound, so
        // performClick reaches the row's listener rather than an inner label. A view outside any
        // RecyclerView climbs to a parent that is not a View, and the cast throws.
        return v;
    }

    @Test
    public void databaseTabListsAreasAndATapOpensTheFootballLeague() throws Exception {
        // IS_GUIDE is written before buildActivity so the value is already stored when
        // MainActivity's setup runs.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        // One tab, Europe, holding the area England with a single event, Premier League, whose
        // tournament_stage_id 82 must come back as the TOURNAMENT_ID extra.
        StandInApp.backend().give("v1.4/my-event-area-list", "[{\"id\":1,\"tab_name\":\"Europe\",\"area_list\":"
                + "[{\"id\":7,\"area_name\":\"England\",\"event_list\":[{\"com_name\":\"Premier League\",\"tournament_stage_id\":82}]}]}]");
        // setup() runs create, start and resume. The idle that follows runs what was posted during
        // them, before the bottom bar switches to item 1, the database page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(1);
        View root = main.getWindow().getDecorView();
        // England appears only after the tab list has been fetched from the backend and bound.
        await(() -> findText(root, "England") != null);

        // Tapping the area row reveals its events. The idle lets the Premier League row be bound
        // before findText looks for it.
        rowOf(findText(root, "England")).performClick();
        ShadowLooper.idleMainLooper();
        TextView league = findText(root, "Premier League");
        rowOf(league).performClick();

        // Returns the intent recorded for the next activity started from this activity, without
        // launching it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(82, next.getIntExtra("TOURNAMENT_ID", 0));
        // getBody() is an okio Buffer; readUtf8 drains it, so the same recorded body could not be
        // read again.
        assertTrue(last("v1.4/my-event-area-list").getBody().readUtf8().contains("sport_type"));
        // This screen can't be destroyed here (that ends the process), so its database page stays
        // subscribed and writes the cached tabs back on the language event of each later start in
        // this class, and each start fetches the tabs again while none are cached. With an empty
        // answer and an empty cache, these tabs can't come back over a later test's.
        StandInApp.backend().give("v1.4/my-event-area-list", "[]");
        com.garlarel.lib.manager.GarlaRelCacheManager.getDatabaseCacheManager().setFootballTabList(new java.util.ArrayList<>());
    }

    @Test
    public void databaseTabShowsAnAreaWithoutEventsAndATabWithoutAreas() throws Exception {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        // Wales has no event_list key and Asia has no area_list key. Both must still be listed
        // rather than dropped or crashing the page.
        StandInApp.backend().give("v1.4/my-event-area-list", "[{\"id\":1,\"tab_name\":\"Europe\",\"area_list\":"
                + "[{\"id\":7,\"area_name\":\"England\",\"event_list\":[{\"com_name\":\"Premier League\",\"tournament_stage_id\":82}]},"
                + "{\"id\":8,\"area_name\":\"Wales\"}]},{\"id\":2,\"tab_name\":\"Asia\"}]");
        // The tabs an earlier start kept would be shown without asking the backend.
        com.garlarel.lib.manager.GarlaRelCacheManager.getDatabaseCacheManager().setFootballTabList(new java.util.ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(1);
        View root = main.getWindow().getDecorView();
        // Wales is the area without events; waiting on it confirms that the whole tab list was
        // bound.
        await(() -> findText(root, "Wales") != null);

        assertTrue(findText(root, "Wales") != null);
        assertTrue(findText(root, "Asia") != null);
    }

    /**
     * One season, 2024-2025, with rounds "1" and "2", current round "1" and supp_id 55. Later
     * asserts trace these values: 55 returns as supp_id or season_id, "1" as cpt_turns=1, and the
     * next-round button yields "2".
     */
    static final String SEASONS = "[{\"year\":\"2024-2025\",\"num\":[\"1\",\"2\"],\"current\":\"1\",\"match_count\":3,\"supp_id\":55}]";

    /**
     * Reads the FilteringBeanDb rows stored for one tournament id and returns the last one the
     * query lists. If the star click wrote no row, the list is empty and get(-1) throws.
     */
    static FilteringBeanDb followRow(int tid) {
        java.util.List<FilteringBeanDb> rows = DBMaster.getDaoSession().getFilteringBeanDbDao().queryBuilder()
                .where(FilteringBeanDbDao.Properties.Tournament_stage_id.eq(tid)).list();
        return rows.get(rows.size() - 1);
    }

    @Test
    public void footballLeagueShowsSeasonAndPointsAndTheStarFollowsIt() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // league_type 0 with sort_group naming group_competition, one group A holding Arsenal
        // (team id 11, 27 points); qualification and qualifying are empty.
        StandInApp.backend().give("v1.4/match-scoreboard-list/timely", "{\"league_type\":0,\"sort_group\":[\"group_competition\"],"
                + "\"group_competition\":[{\"round_name\":\"A\",\"list\":[{\"id\":11,\"team_name\":\"Arsenal\",\"index\":\"1\",\"win\":9,\"points\":27}]}],"
                + "\"qualification\":[],\"qualifying\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        View root = league.getWindow().getDecorView();
        await(() -> findText(root, "Arsenal") != null);

        // The season label shows the year of the season list's first entry.
        assertEquals("2024-2025", ((TextView) league.findViewById(R.id.cousre_time_tv)).getText().toString());
        // The football scoreboard sends supp_id in the query string, checked on getPath(), while
        // the basketball ranking sends it in the JSON body.
        assertTrue(last("v1.4/match-scoreboard-list/timely").getPath().contains("supp_id=55"));
        ((View) findText(root, "Arsenal").getParent()).performClick();
        // Arsenal's row must open the team page with team id 11 taken from the standings entry.
        Intent team = shadowOf(league).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(11, team.getIntExtra(TeamDetailActivity.KEY_TEAM_ID, 0));

        // Tapping the star writes a follow row; type 1 marks a football league, where the
        // basketball test expects 2.
        league.findViewById(R.id.collect).performClick();
        assertTrue(followRow(82).getChecke());
        assertEquals(1, followRow(82).getType());
    }

    @Test
    public void footballLeagueWhoseSeasonHasNoRoundsStillShowsThePoints() throws Exception {
        // num is null and current is empty, so there is no round to pick. The points request must
        // still go out with the season's supp_id 55.
        StandInApp.backend().give("v1.4/match-screening-show", "[{\"year\":\"2024-2025\",\"num\":null,\"current\":\"\",\"supp_id\":55}]");
        StandInApp.backend().give("v1.4/match-scoreboard-list/timely", "{\"league_type\":0,\"sort_group\":[\"group_competition\"],"
                + "\"group_competition\":[{\"round_name\":\"A\",\"list\":[{\"id\":11,\"team_name\":\"Arsenal\",\"index\":\"1\",\"points\":27}]}],"
                + "\"qualification\":[],\"qualifying\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        View root = league.getWindow().getDecorView();
        await(() -> findText(root, "Arsenal") != null);

        assertTrue(findText(root, "Arsenal") != null);
        assertTrue(last("v1.4/match-scoreboard-list/timely").getPath().contains("supp_id=55"));
    }

    @Test
    public void basketballLeagueShowsTheRankingAndTheStarFollowsIt() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // One West zone with Lakers (team id 21) and a rule text, which must appear as "Top 8
        // qualify".
        StandInApp.backend().give("v1.4/basketball/database/ranking", "{\"basketball_rule\":\"Top 8 qualify\",\"team_ranking_list\":"
                + "[{\"zone_name\":\"West\",\"team_info\":[{\"regular_season_rank\":1,\"team_id\":21,\"team_name\":\"Lakers\",\"win\":50,\"losses\":10,\"win_rate\":0.83,\"recently_data\":\"\"}]}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseketballActivity.class).putExtra("TOURNAMENT_ID", 93);
        BaseketballActivity league = Robolectric.buildActivity(BaseketballActivity.class, open).setup().get();
        View root = league.getWindow().getDecorView();
        await(() -> findText(root, "Lakers") != null);

        assertEquals("2024-2025", ((TextView) league.findViewById(R.id.cousre_time_tv)).getText().toString());
        assertTrue(findText(root, "Top 8 qualify") != null);
        // The basketball ranking posts JSON, so supp_id is checked as "\"supp_id\":55" in the body
        // rather than in the path.
        assertTrue(last("v1.4/basketball/database/ranking").getBody().readUtf8().contains("\"supp_id\":55"));
        league.findViewById(R.id.collect).performClick();
        assertTrue(followRow(93).getChecke());
        assertEquals(2, followRow(93).getType());
    }

    @Test
    public void footballScheduleListsTheRoundAndARowOpensTheMatch() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // The match id arrives as the string "555" and must be passed on as the int extra 555.
        StandInApp.backend().give("v1.4/match-screening-list/timely", "{\"list\":[{\"id\":\"555\",\"main_team_name\":\"Arsenal\","
                + "\"cust_team_name\":\"Chelsea\",\"main_team_id\":11,\"cust_team_id\":12}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        // The pager's adapter is set only after the season answer is handled, so switching pages
        // before then would have no page 1 to show.
        await(() -> ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).setCurrentItem(1);
        RecyclerView schedule = league.findViewById(R.id.listview_course);
        // Exactly one row is expected, the single Arsenal v Chelsea match.
        await(() -> schedule.getChildCount() == 1);

        // current "1" from SEASONS becomes cpt_turns=1 in the schedule query.
        assertTrue(last("v1.4/match-screening-list/timely").getPath().contains("cpt_turns=1"));
        schedule.getChildAt(0).performClick();
        Intent match = shadowOf(league).getNextStartedActivity();
        assertEquals(com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(555, match.getIntExtra("KEY_GAME_ID", 0));
    }

    @Test
    public void basketballScheduleListsTheRoundAndARowOpensTheMatch() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // One date holding one game, id "888", which must open game 888; its main score 108 is the
        // text used to find the row.
        StandInApp.backend().give("v1.4/basketball/database/schedule_list", "[{\"date_time\":\"2024-10-01\",\"list\":[{\"id\":\"888\","
                + "\"main_team_name\":\"Lakers\",\"cust_team_name\":\"Celtics\",\"team_main_score\":108,\"team_cust_score\":100,\"score\":\"108-100\"}]}]");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseketballActivity.class).putExtra("TOURNAMENT_ID", 93);
        BaseketballActivity league = Robolectric.buildActivity(BaseketballActivity.class, open).setup().get();
        await(() -> ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).setCurrentItem(1);
        View root = league.getWindow().getDecorView();
        // Waits for the main score shown on its own, "108", not the combined "108-100".
        await(() -> findText(root, "108") != null);

        // The basketball schedule posts JSON, so the round is the string "1" inside the body.
        assertTrue(last("v1.4/basketball/database/schedule_list").getBody().readUtf8().contains("\"cpt_turns\":\"1\""));
        // This list is an AbsListView rather than a RecyclerView, so the climb stops below that
        // kind of parent instead of using rowOf.
        View row = findText(root, "108");
        while (!(row.getParent() instanceof android.widget.AbsListView)) row = (View) row.getParent();
        row.performClick();
        // The started intent is read from the application's shadow rather than the activity's.
        Intent match = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk.class.getName(), match.getComponent().getClassName());
        assertEquals(888, match.getIntExtra("KEY_GAME_ID", 0));

        // Requests pile up across calls, so the count before the tap tells the wait below when a
        // fresh request has arrived.
        int asked = StandInApp.backend().requests("v1.4/basketball/database/schedule_list").size();
        league.findViewById(R.id.nextPoint).performClick();
        await(() -> StandInApp.backend().requests("v1.4/basketball/database/schedule_list").size() > asked);
        // The next-round button moves from round 1 to round 2, shown in the label and sent as
        // cpt_turns "2".
        assertEquals("2", ((TextView) league.findViewById(R.id.chosePoint)).getText().toString());
        assertTrue(last("v1.4/basketball/database/schedule_list").getBody().readUtf8().contains("\"cpt_turns\":\"2\""));
    }

    @Test
    public void basketballPlayerAndTeamRankingsListTheFirstLabelOfTheirSidebar() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // The one sidebar answer serves both ranking pages; its first label, mark "pts", must be
        // the one the player list asks for.
        StandInApp.backend().give("v1.4/basketball/database/sidebar_label", "{\"list\":[{\"title\":\"Points\",\"mark\":\"pts\"}]}");
        StandInApp.backend().give("v1.4/match-player-list", "{\"count\":1,\"list\":[{\"id\":7,\"name\":\"LeBron\",\"scores\":\"27\",\"team_id\":21}]}");
        StandInApp.backend().give("v1.4/match-team-list", "{\"count\":1,\"list\":[{\"id\":21,\"team_name\":\"Lakers\",\"totals\":\"118\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BaseketballActivity.class).putExtra("TOURNAMENT_ID", 93);
        BaseketballActivity league = Robolectric.buildActivity(BaseketballActivity.class, open).setup().get();
        androidx.viewpager.widget.ViewPager tabs = league.findViewById(R.id.content_vp);
        await(() -> tabs.getAdapter() != null);
        View root = league.getWindow().getDecorView();
        tabs.setCurrentItem(2);
        await(() -> findText(root, "LeBron") != null);
        String players = last("v1.4/match-player-list").getBody().readUtf8();
        // The body is passed as the failure message so a failed check shows what was sent.
        assertTrue(players, players.contains("\"mark\":\"pts\"") && players.contains("\"sport_type\":2"));

        tabs.setCurrentItem(3);
        // "118" is the Lakers' totals value, so finding it shows the team list was bound.
        await(() -> findText(root, "118") != null);
        assertTrue(findText(root, "118") != null);
        // The team list sends the season's supp_id 55 under the key season_id.
        assertTrue(last("v1.4/match-team-list").getBody().readUtf8().contains("\"season_id\":55"));
        // clone() copies the Buffer before reading, so scanning a request does not drain the body
        // the backend recorded.
        assertTrue(StandInApp.backend().requests("v1.4/basketball/database/sidebar_label").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("\"mark\":\"team\"")));
    }

    /**
     * Builds one single-leg knockout tie: is_two_rounds false, result status 3, the main team
     * recorded as promoted. For example, tie(4242, 31, 32, 3, 1) gives a final that shows "3:1",
     * whose dialog shows "3 - 1" and whose match button opens game 4242.
     */
    static String tie(int event, int main, int cust, int mainScore, int custScore) {
        return "{\"first_event_id\":" + event + ",\"is_two_rounds\":false,\"promotion_team_id\":" + main + ",\"first_rounds\":"
                + "{\"event_status_result\":3,\"main_team\":{\"team_id\":" + main + ",\"score\":" + mainScore + "},"
                + "\"cust_team\":{\"team_id\":" + cust + ",\"score\":" + custScore + "}}}";
    }

    /**
     * Joins n scoreless ties with event 0; tie i pairs teams 100+i and 200+i. For example, ties(2)
     * yields "[tie(0,100,200,0,0),tie(0,101,201,0,0)]", with a comma only before the second entry.
     */
    static String ties(int n) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < n; i++) b.append(i > 0 ? "," : "").append(tie(0, 100 + i, 200 + i, 0, 0));
        return b.append("]").toString();
    }

    @Test
    public void footballKnockoutStageShowsTheBracketAndATieOpensItsMatch() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // Each stage lists top and bottom halves: eighth-finals 4+4, quarter-finals 2+2,
        // semi-finals 1+1, then one final. Every tie except the final is 0-0.
        String stage = "{\"top_rows\":%s,\"bottom_rows\":%s}";
        // league_type 1 together with a knockout object is the case that brings in the bracket
        // alongside the group table.
        StandInApp.backend().give("v1.4/match-scoreboard-list/timely", "{\"league_type\":1,\"sort_group\":[\"group_competition\"],"
                + "\"group_competition\":[{\"round_name\":\"A\",\"list\":[{\"id\":11,\"team_name\":\"Arsenal\",\"index\":\"1\",\"points\":9}]}],"
                + "\"qualification\":[],\"qualifying\":[],\"rule\":{\"data\":\"Top 2 advance\",\"list\":[]},\"knockout\":{\"eighth_finals\":" + String.format(stage, ties(4), ties(4))
                + ",\"quarterfinal\":" + String.format(stage, ties(2), ties(2)) + ",\"half_final\":" + String.format(stage, ties(1), ties(1))
                + ",\"finals\":" + tie(4242, 31, 32, 3, 1) + "}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        View root = league.getWindow().getDecorView();
        // Only the final has the scores 3 and 1, so "3:1" identifies its cell.
        await(() -> findText(root, "3:1") != null);

        View theFinal = findText(root, "3:1");
        while (!theFinal.hasOnClickListeners()) theFinal = (View) theFinal.getParent();
        // The score label may have no click listener of its own; the climb above stops at the
        // first ancestor that has one.
        theFinal.performClick();
        // Idling lets the dialog fragment's commit run, so findFragmentByTag can see it.
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment tieDialog =
                (androidx.fragment.app.DialogFragment) league.getSupportFragmentManager().findFragmentByTag("knockoutDialog");
        // The dialog writes the same 3 and 1 as "3 - 1".
        assertEquals("3 - 1", ((TextView) tieDialog.getView().findViewById(R.id.total_score_detail_tv)).getText().toString());
        // has_one_play opens the tie's single match, whose id 4242 comes from first_event_id.
        tieDialog.getView().findViewById(R.id.has_one_play).performClick();
        Intent match = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(4242, match.getIntExtra("KEY_GAME_ID", 0));
    }

    /** League 82 on its player ranking tab, which lists Saka under its first category, Goals. */
    private static FootballActivity playerRankingListingSaka() throws Exception {
        // The football screen takes its categories from ball-tag-list/old; the first, mark
        // "goals", is the one the player list must request.
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        StandInApp.backend().give("v1.4/ball-tag-list/old", "{\"list\":[{\"title\":\"Goals\",\"mark\":\"goals\"}]}");
        StandInApp.backend().give("v1.4/match-player-list", "{\"count\":1,\"list\":[{\"id\":7,\"name\":\"Saka\",\"scores\":\"12\",\"team_id\":11}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        await(() -> ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).setCurrentItem(2);
        await(() -> findText(league.getWindow().getDecorView(), "Saka") != null);
        // The activity is returned already on page 2 with Saka bound, so callers can tap or reload
        // at once.
        return league;
    }

    @Test
    public void footballPlayerRankingListsTheFirstCategoryAndAPlayerOpensThePlayerPage() throws Exception {
        FootballActivity league = playerRankingListingSaka();
        View root = league.getWindow().getDecorView();

        // The request for the first category carries mark "goals".
        assertTrue(last("v1.4/match-player-list").getBody().readUtf8().contains("\"mark\":\"goals\""));
        rowOf(findText(root, "Saka")).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.evratro.garlarel.ui.ballplayer.BallPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Saka's row opens the player page with id 7 from the list entry.
        assertEquals(7, player.getIntExtra("KEY_PLAYER_ID", 0));
    }

    @Test
    public void footballPlayerRankingHiddenWhileItsListReloadsShowsTheNewListWhenShownAgain() throws Exception {
        FootballActivity league = playerRankingListingSaka();
        View root = league.getWindow().getDecorView();

        // Keeps the last CastrolFragment in the manager's list. If none is found, page stays null
        // and the next line throws.
        CastrolFragment page = null;
        for (androidx.fragment.app.Fragment f : league.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastrolFragment) page = (CastrolFragment) f;
        }
        RecyclerView players = page.requireView().findViewById(R.id.course_castrol_recyclerview);
        // commitNow hides the page at once, so the reload below runs while it is hidden.
        league.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        // The new answer puts Kane first, making two rows where there was one.
        StandInApp.backend().give("v1.4/match-player-list", "{\"count\":2,\"list\":[{\"id\":8,\"name\":\"Kane\",\"scores\":\"20\",\"team_id\":12},"
                + "{\"id\":7,\"name\":\"Saka\",\"scores\":\"12\",\"team_id\":11}]}");
        // getData is called directly to reload the list while the page is hidden.
        page.getData();
        // The adapter reaches two items before the page is shown again; the show must then display
        // them.
        await(() -> players.getAdapter().getItemCount() == 2);
        league.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        // After the show, Kane must appear in the view tree, not only in the adapter.
        await(() -> findText(root, "Kane") != null);

        assertEquals(2, players.getAdapter().getItemCount());
        assertTrue(findText(root, "Kane") != null);
    }

    @Test
    public void footballTeamRankingListsTeamsAndATeamOpensTheTeamPage() throws Exception {
        StandInApp.backend().give("v1.4/match-screening-show", SEASONS);
        // Football team ranking categories come from the same ball-tag-list/old path, here with
        // the first mark "points".
        StandInApp.backend().give("v1.4/ball-tag-list/old", "{\"list\":[{\"title\":\"Points\",\"mark\":\"points\"}]}");
        StandInApp.backend().give("v1.4/match-team-list", "{\"count\":1,\"list\":[{\"id\":11,\"team_name\":\"Arsenal\",\"totals\":\"30\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FootballActivity.class).putExtra("TOURNAMENT_ID", 82);
        FootballActivity league = Robolectric.buildActivity(FootballActivity.class, open).setup().get();
        await(() -> ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) league.findViewById(R.id.content_vp)).setCurrentItem(3);
        View root = league.getWindow().getDecorView();
        // "30" is Arsenal's totals value and the only text used to find its row.
        await(() -> findText(root, "30") != null);

        rowOf(findText(root, "30")).performClick();
        Intent team = shadowOf(league).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(11, team.getIntExtra(TeamDetailActivity.KEY_TEAM_ID, 0));
        // Besides the team id, the team page gets the league's tournament id 82 under KEY_CMD_ID.
        assertEquals(82, team.getIntExtra(TeamDetailActivity.KEY_CMD_ID, 0));
    }
}
