/*
 * Calls FootBallRuleTools and FootballToAttention directly, without Robolectric, on rows built in
 * memory. toAddStart and toAddFinsh take a row, a window's two ends in milliseconds and a list of
 * ids. The tests set the window to the last hour and vary the kick-off time, el and the list. The
 * delayed case also shows that toAddStart writes back into the row it is given.
 */
package com.garlarel.lib.db.game.ex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.bean.game.football_1.FootballToAttention;
import com.garlarel.lib.db.game.FootballDb;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The live list's rules: which day-file matches count as live, and when a live match is taken as delayed. */
public class FootBallRuleToolsTest {

    private static final List<Integer> LEAGUES = Arrays.asList(7);

    /**
     * Builds a visible row from the given st, kick-off in seconds and el; every row gets 7 in
     * mcid.
     */
    private static FootballDb match(int st, long startSec, int events) {
        FootballDb db = new FootballDb();
        db.mcid = 7;
        db.st = st;
        db.stm = startSec;
        db.el = events;
        db.is_visible = 1;
        return db;
    }

    @Test
    public void aMatchUnderWayInAFollowedLeagueIsLive() {
        long now = System.currentTimeMillis();
        FootballDb db = match(1, now / 1000 - 5 * 60, 1);
        // The window is the last hour in ms while stm is in seconds; a kick-off 300 s before now
        // falls inside it, and the same row fails with a list holding only 8.
        assertTrue(FootBallRuleTools.toAddStart(db, now - 3_600_000, now, LEAGUES));
        assertFalse(FootBallRuleTools.toAddStart(db, now - 3_600_000, now, Arrays.asList(8)));
    }

    @Test
    public void aMatchWithNoEventsTwentyMinutesAfterKickOffIsDelayedNotLive() {
        long now = System.currentTimeMillis();
        // Kick-off 21 minutes ago with zero in el.
        FootballDb db = match(1, now / 1000 - 21 * 60, 0);
        assertFalse(FootBallRuleTools.toAddStart(db, now - 3_600_000, now, LEAGUES));
        // toAddStart changes the row itself: st becomes 2 and stid 17, and toAddFinsh then accepts
        // the row.
        assertEquals(2, db.st);
        assertEquals(17, db.stid);
        assertTrue(FootBallRuleTools.toAddFinsh(db, now - 3_600_000, now, LEAGUES));
    }

    @Test
    public void listMatchesTurnIntoDayFileRowsCarryingTheirValues() {
        FootballBean bean = new FootballBean();
        bean.mcid = 7;
        bean.sc = "2-1";
        List<FootballDb> rows = new ArrayList<>();
        // The rows list is filled in place; the bean's own value is checked afterwards to show it
        // is unchanged.
        FootballToAttention.Companion.beanToChandb(rows, new ArrayList<>(Arrays.asList(bean)));
        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).mcid);
        assertEquals("2-1", rows.get(0).sc);
        assertEquals("2-1", bean.sc);
    }
}
