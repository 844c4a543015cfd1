package com.evratro.garlarel.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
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

/** J20-J23: the Scores tab, the default first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ScoresTabTest {

    @Before
    public void signedOutGuest() {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setString("TOKEN", "guest");
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A live match of today in the local match database, with its league and teams. */
    static void seedLiveMatch(int mcid, int tid, String league, int home, String homeName, int away, String awayName) {
        String lg = LanguageManager.Companion.getLgCode();
        TournamentDb t = new TournamentDb();
        t.tournament_id = tid; t.language = lg; t.tournament_name = league; t.tournament_names = league;
        DBMaster.getDaoSession().getTournamentDbDao().insertOrReplace(t);
        DBMaster.getDaoSession().getTeamDbDao().insertOrReplace(new TeamDb(null, home, lg, homeName, homeName));
        DBMaster.getDaoSession().getTeamDbDao().insertOrReplace(new TeamDb(null, away, lg, awayName, awayName));
        FootballDb m = new FootballDb();
        m.mcid = mcid; m.tid = tid; m.mid = home; m.cid = away; m.st = 1; m.el = 1; m.is_show = 1; m.is_visible = 1;
        m.stm = System.currentTimeMillis() / 1000 - 600; m.atm = m.stm; m.curt = m.stm; m.sc = "1,0";
        DBMaster.getDaoSessionGame().getFootballDbDao().insertOrReplace(m);
        DBTableTools.insertTableInfo(TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000) + "matchFoot",
                System.currentTimeMillis() / 1000);
    }

    @Test
    public void scoresTabHostsFootballAndBasketballPages() {
        MainActivity main = startMain();
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(game instanceof GameFragment);
        ViewPager pager = game.requireView().findViewById(R.id.footer_vp);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }

    public static class Posted {
        final List<AttentionRefreshBean> beans = new ArrayList<>();
        @Subscribe public void on(AttentionRefreshBean b) { beans.add(b); }
    }

    /** The first match row the live list shows, once the list is laid out. */
    static View firstLiveRow(MainActivity main) throws InterruptedException {
        View[] row = new View[1];
        waitFor(() -> {
            ExpandableListView list = main.findViewById(R.id.listview_attention);
            if (list == null) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1800);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.itemView) != null) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        assertNotNull(row[0]);
        return row[0];
    }

    @Test
    public void liveListShowsTodaysMatchAndARowOpensTheDetail() throws Exception {
        seedLiveMatch(9001, 501, "Test League", 701, "Home FC", 702, "Away FC");
        MainActivity main = startMain();
        View row = firstLiveRow(main);
        assertEquals("Home FC", ((TextView) row.findViewById(R.id.teamMainNameTv)).getText().toString());
        assertEquals("Away FC", ((TextView) row.findViewById(R.id.teamCustNameTv)).getText().toString());

        row.findViewById(R.id.itemView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9001, next.getIntExtra(BallGameDetailsActivity.KEY_GAME_ID, 0));
    }

    @Test
    public void starFollowsTheMatchAndPostsTheChange() throws Exception {
        seedLiveMatch(9002, 502, "Star League", 703, "Star Home", 704, "Star Away");
        Posted listener = new Posted();
        List<AttentionRefreshBean> posted = listener.beans;
        EventBus.getDefault().register(listener);
        MainActivity main = startMain();
        firstLiveRow(main).findViewById(R.id.shouchang_img_lay).performClick();
        EventBus.getDefault().unregister(listener);

        assertTrue(DBNowBeanTools.getNowBeanDbOne(9002).is_collect);
        assertEquals(1, posted.size());
        assertEquals(9002, posted.get(0).id);
        assertTrue(posted.get(0).is_collect);
    }
}
