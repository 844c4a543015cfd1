package com.garlarel.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eldebex.run.StandInApp;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBTableTools;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The timer the process starts (BaseMvpManager) ticks on a real 1 s thread; its 5 s tick asks for
 * today's match increment and stores it in FootballDb, where the lists read it; its 30 s tick re-fetches today's file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SystemTimerTaskTest {

    @Test
    public void theFiveSecondTickStoresTodaysMatchIncrementAndThe30SecondTickAsksForTodaysFile() throws Exception {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        ExDBMaster.getExDBMaster().init();
        for (int i = 0; i < 200 && !ExDBMaster.getExDBMaster().getDbInit(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        long now = System.currentTimeMillis() / 1000;
        StandInApp.backend().give("v1.4/match_increment.json/timely", "{\"c\":1,\"curt\":" + now + ",\"list\":[{\"mcid\":5150,"
                + "\"sc\":\"3-0\",\"st\":1,\"stm\":" + (now - 600) + ",\"tid\":7,\"mid\":7,\"cid\":7,\"el\":1,\"is_show\":1,\"is_visible\":1}]}");

        // at most two 5 s ticks of real time
        for (int i = 0; i < 240 && (DBFootBallGameTools.getFootBallOne(5150) == null
                || DBTableTools.getTableInfo(TimeUtils.getyyyy_MM_dds(now) + "matchFoot") == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(DBFootBallGameTools.getFootBallOne(5150));
        assertEquals("3-0", DBFootBallGameTools.getFootBallOne(5150).sc);
        assertEquals(now, DBTableTools.getTableInfo(TimeUtils.getyyyy_MM_dds(now) + "matchFoot").version);

        // The 30 s tick: with today's table present it asks for today's full match file again.
        // Driven by 30 one-second ticks of the timer's own listener rather than 30 s of real time.
        long before = todaysFileRequests();
        for (int i = 0; i < 30; i++) {
            SystemTimerTask.getSystemTimerTask().timeRefreshImpl.refresh();
        }
        for (int i = 0; i < 100 && todaysFileRequests() == before; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(todaysFileRequests() > before);
    }

    private static long todaysFileRequests() {
        return StandInApp.backend().requests("v1.4/file_name/timely").stream()
                .filter(r -> r.getRequestUrl().toString().contains("ground=match")).count();
    }
}
