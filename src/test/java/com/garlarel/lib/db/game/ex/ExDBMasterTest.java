/*
 * Runs LauncherActivity's start against the local backend and checks the match database it leaves
 * behind. The start unpacks the shipped base database, asks v1.4/file_name/timely for today's
 * match file, downloads the zip that dayFile builds and merges its row into FootballDb. SPfUtil is
 * preset so the base database counts as never unpacked, then the test polls until match 4711
 * appears. Assertions read the stored base version, the copied score, today's table version, the
 * request's ground parameter and the live-list query.
 */
package com.garlarel.lib.db.game.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.eldebex.run.StandInApp;
import com.evratro.garlarel.LauncherActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.greendao.DaoMaster;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.garlarel.lib.utils.click.AntiShakeUtil6;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The start unzips the base match database, then takes today's match file from the backend into FootballDb, where the live list finds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ExDBMasterTest {

    @Test
    public void theStartUnzipsTheBaseDatabaseAndStoresTodaysMatchFile() throws Exception {
        // Stores the current version code under IS_GUIDE, and a zero INIT_DB_VERSION so the base
        // database is taken as not yet unpacked.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setLong("INIT_DB_VERSION", 0);
        // A static that keeps its value across tests in this JVM; zero lets this start's throttled
        // call through.
        AntiShakeUtil6.lastClickTime = 0;
        long now = System.currentTimeMillis() / 1000;
        StandInApp.backend().giveFile("files/today.zip", dayFile(4711, "2-1"));
        // fileTime is now in seconds; it becomes the version recorded for today's matchFoot table,
        // asserted below.
        StandInApp.backend().give("v1.4/file_name/timely", "{\"filePath\":\"" + StandInApp.backend().baseUrl()
                + "files/today.zip\",\"fileTime\":" + now + "}");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Polls up to 200 rounds of 50 ms (10 s), running the main looper each round, until the
        // match row exists.
        for (int i = 0; i < 200 && DBFootBallGameTools.getFootBallOne(4711) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(ExDBMaster.getExDBMaster().getDbInit());
        // The base database's shipped version replaces the zero set above.
        assertEquals(1767225600L, SPfUtil.getInstance().getLong("INIT_DB_VERSION"));
        assertEquals("2-1", DBFootBallGameTools.getFootBallOne(4711).sc);
        assertEquals(now, DBTableTools.getTableInfo(TimeUtils.getyyyy_MM_dds(now) + "matchFoot").version);
        assertTrue(StandInApp.backend().requests("v1.4/file_name/timely").stream()
                .anyMatch(r -> r.getRequestUrl().toString().contains("ground=match")));

        // The live list's query (ProNowPresenter, range 1) finds it.
        assertEquals(4711, DBFootBallGameTools.getFootBall(1).get(0).mcid);
    }

    /** A day file as the server zips it: a database of the app's schema holding one football match. */
    private static byte[] dayFile(int mcid, String score) throws Exception {
        File file = File.createTempFile("day", ".db");
        // createTempFile leaves an empty file behind; deleting it lets SQLite create a fresh
        // database at that path.
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Tables of the app's own schema, so the app reads the row exactly as it reads its own.
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        FootballDb match = new FootballDb();
        match.mcid = mcid;
        match.sc = score;
        // stm is five minutes before now, in seconds; with st and el at 1 this is the shape
        // FootBallRuleToolsTest treats as live.
        match.stm = System.currentTimeMillis() / 1000 - 5 * 60;
        match.st = 1;
        match.el = 1;
        match.tid = match.cid = match.mid = 7;
        match.is_show = match.is_visible = 1;
        new DaoMaster(db).newSession().getFootballDbDao().insert(match);
        db.close();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // A single entry holding the database file's bytes.
            zip.putNextEntry(new ZipEntry("day.db"));
            zip.write(Files.readAllBytes(file.toPath()));
        }
        return bytes.toByteArray();
    }
}
