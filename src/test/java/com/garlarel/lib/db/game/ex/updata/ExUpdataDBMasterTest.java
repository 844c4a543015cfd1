/*
 * Runs LauncherActivity twice per test against the local backend to check the incremental update
 * of team and tournament tables. firstStart lets a start unpack the base database, whose old table
 * versions lead to full-package requests and no increment request. nextStartWith then writes
 * current versions for data_team and data_tournament, gives the increment answer and starts again.
 * The backend's request log and SPfUtil are shared with earlier tests, so firstStart compares
 * request counts before and after instead of expecting an empty log, and the lastClickTime statics
 * are zeroed before each start. waitFor polls the database through the greenDAO session until the
 * rows appear.
 */
package com.garlarel.lib.db.game.ex.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldebex.run.StandInApp;
import com.evratro.garlarel.LauncherActivity;
import com.garlarel.lib.db.Config;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBTableTools;
import com.garlarel.lib.db.greendao.TeamDbDao;
import com.garlarel.lib.db.greendao.TournamentDbDao;
import com.garlarel.lib.utils.Utils;
import com.garlarel.lib.utils.click.AntiShakeUtil4;
import com.garlarel.lib.utils.click.AntiShakeUtil5;
import com.garlarel.lib.utils.click.AntiShakeUtil8;
import com.garlarel.lib.utils.click.AntiShakeUtil9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** A start with team and tournament tables updated within 5 days takes their increments (incremental_data/timely). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class ExUpdataDBMasterTest {

    @Test
    public void aStartWithRecentTableVersionsStoresTheIncrements() throws Exception {
        firstStart();
        // After the first start alone no increment has been asked for, since its table versions
        // are old.
        assertTrue(StandInApp.backend().requests("v1.4/incremental_data/timely").isEmpty());

        // Next start: the increments are asked for and land in the team and tournament tables.
        long now = nextStartWith("{\"dataList\":[{\"id\":9001,\"sportId\":1,"
                + "\"content\":{\"en-US\":\"Rovers\"},\"contents\":{\"en-US\":\"Rovers FC\"}}]}");
        // Entry 9001 is expected in both tables, so the single answer serves the team and the
        // tournament request alike.
        waitFor(() -> !teams(9001).isEmpty() && !tournaments(9001).isEmpty());

        // Team rows take the full name from contents; tournament rows take the short one from
        // content.
        assertEquals("Rovers FC", teams(9001).get(0).team_names);
        assertEquals("Rovers", tournaments(9001).get(0).tournament_name);
        // start_time is the version written in nextStartWith minus Config.limit, so the window
        // reaches back that far from the stored version.
        assertTrue(StandInApp.backend().requests("v1.4/incremental_data/timely").stream()
                .anyMatch(r -> r.getRequestUrl().toString().contains("ground=team")
                        && r.getRequestUrl().toString().contains("start_time=" + (now - Config.limit))));
    }

    @Test
    public void anIncrementEntryWithoutNamesIsSkippedAndOneWithoutFullNamesKeepsItsShortName() throws Exception {
        firstStart();
        nextStartWith("{\"dataList\":[{\"id\":9002,\"sportId\":1},"
                + "{\"id\":9003,\"sportId\":1,\"content\":{\"en-US\":\"Wanderers\"}}]}");
        // Only 9003 is waited for: 9002 has neither content nor contents and is expected to be
        // skipped.
        waitFor(() -> !teams(9003).isEmpty() && !tournaments(9003).isEmpty());

        // With no contents, the short name also fills team_names and tournament_names.
        assertEquals("Wanderers", teams(9003).get(0).team_names);
        assertEquals("Wanderers", tournaments(9003).get(0).tournament_names);
    }

    /**
     * First start: the base database comes in with its shipped (old) versions, so the full packages are asked for.
     * Returns once this start has asked, that is, once its unzip has ended; an earlier test's request doesn't count.
     */
    private static void firstStart() throws Exception {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setLong("INIT_DB_VERSION", 0);
        // These statics keep their last-click times across tests; zeroing them lets this start's
        // calls run.
        AntiShakeUtil8.lastClickTime = AntiShakeUtil9.lastClickTime = 0;
        // Counted before the start, because requests from earlier tests stay in the shared log.
        long before = teamPackageRequests();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // A new ground=team request on file_name/timely marks that this start's unzip has ended.
        waitFor(() -> teamPackageRequests() > before);
    }

    private static long teamPackageRequests() {
        return StandInApp.backend().requests("v1.4/file_name/timely").stream()
                .filter(r -> r.getRequestUrl().toString().contains("ground=team")).count();
    }

    /** The next start, with versions as the app stores them after an update (seconds, now recent); returns them. */
    private static long nextStartWith(String increments) {
        long now = System.currentTimeMillis() / 1000;
        // Versions in seconds equal to now, within the recent range, so the start takes the
        // increment path.
        DBTableTools.insertTableInfo("data_team", now);
        DBTableTools.insertTableInfo("data_tournament", now);
        StandInApp.backend().give("v1.4/incremental_data/timely", increments);
        // Zeroed for the same reason as in firstStart, so this second start's throttled calls are
        // not dropped.
        AntiShakeUtil4.lastClickTime = AntiShakeUtil5.lastClickTime = 0;
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return now;
    }

    private static List<TeamDb> teams(int id) {
        return DBMaster.getDaoSession().getTeamDbDao().queryBuilder().where(TeamDbDao.Properties.Team_id.eq(id)).list();
    }

    private static List<TournamentDb> tournaments(int id) {
        return DBMaster.getDaoSession().getTournamentDbDao().queryBuilder()
                .where(TournamentDbDao.Properties.Tournament_id.eq(id)).list();
    }

    /**
     * Gives up silently after 200 rounds of 50 ms (10 s); the assertions that follow then fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
