/*
 * Drives the Favourites tab of the main screen against canned answers from StandInApp.backend()
 * for the collection list and the operate-collection upload. Helpers openTab, openTabController,
 * until, lastBody and layout come from MeTabTest. find walks child fragments depth first to reach
 * each pager page, and favourites fetches the tab host by its fragment tag. The tests cover the
 * followed-matches list and its clearing, the four other lists, reloads, a failed refresh, opening
 * on a tab from intent extras, re-following during a pending unfollow, and timer ticks after
 * recreation.
 */
package com.evratro.modulecollection;

import static com.evratro.garlarel.ui.personal.MeTabTest.lastBody;
import static com.evratro.garlarel.ui.personal.MeTabTest.layout;
import static com.evratro.garlarel.ui.personal.MeTabTest.openTab;
import static com.evratro.garlarel.ui.personal.MeTabTest.openTabController;
import static com.evratro.garlarel.ui.personal.MeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.modulecollection.expertfragment.CExpertItemFragment;
import com.evratro.modulecollection.itemfragment.CGameFragment;
import com.evratro.modulecollection.matchfragment.CMatchItemFragment;
import com.evratro.modulecollection.planfragment.CPlantemFragment;
import com.evratro.modulecollection.teamfragment.CTeamItemFragment;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The Favourites tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class FavouritesTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts with the same stored CID, whatever earlier tests left in preferences.
        SPfUtil.getInstance().setString("CID", "cid-1");
    }

    /** The first fragment of the type under host (depth first): the football page where there are two. */
    static <T extends Fragment> T find(Fragment host, Class<T> type) {
        // Descends into each child before trying the next sibling, so the first match in
        // depth-first order wins. Returns null when no fragment of the type is attached, and the
        // callers dereference the result directly.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    static CollectionFragment favourites(MainActivity main) {
        // Returns null if no fragment has been added under tag "8" yet.
        return (CollectionFragment) main.getSupportFragmentManager().findFragmentByTag("8");
    }

    @Test
    public void followedMatchesShowAndClearingFinishedOnesUploadsTheUnfollow() throws Exception {
        // One followed football match with mcid 101; stm is the current epoch second.
        StandInApp.backend().give("v1.4/user/collection/list", "{\"fb_match\":[{\"mcid\":101,\"mid\":1,\"cid\":2,"
                + "\"sc\":\"2-1\",\"st\":3,\"stm\":" + System.currentTimeMillis() / 1000 + ",\"tid\":5}]}");
        StandInApp.backend().give("v1.4/user/operate-collection", "{}");
        MainActivity main = openTab(2);
        CollectionFragment host = favourites(main);
        // The Favourites pager is expected to hold four pages.
        assertEquals(4, ((ViewPager) host.requireView().findViewById(R.id.cviewpager_game)).getAdapter().getCount());
        CGameFragment games = find(host, CGameFragment.class);
        ExpandableListView list = games.requireView().findViewById(R.id.listview_attention);
        // The list loads asynchronously, so the test polls until the single group appears before
        // reading rows.
        until(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        assertEquals(1, rows.getChildrenCount(0));
        // The row is built straight from the adapter, so it can be clicked without a layout pass.
        View row = rows.getChildView(0, 0, true, null, list);
        row.findViewById(R.id.itemLay).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity() != null);

        // Records the upload count before clearing, so the wait below can tell a new upload from
        // earlier ones.
        int uploads = StandInApp.backend().requests("v1.4/user/operate-collection").size();
        host.requireView().findViewById(R.id.cgame_clecar_lay).performClick();
        // the unfollow waits in the outbox table until the server has taken it (a 2 s poll)
        until(() -> list.getExpandableListAdapter().getGroupCount() == 0
                && StandInApp.backend().requests("v1.4/user/operate-collection").size() > uploads
                && DBCollectionTools.getCollectionDb().isEmpty());
        // The wait returns silently on timeout, so the table state is asserted again here.
        assertTrue(DBCollectionTools.getCollectionDb().isEmpty());
        String body = lastBody("v1.4/user/operate-collection");
        // The unfollow is sent as the negated mcid, so match 101 appears as -101.
        assertTrue(body, body.contains("-101"));

        // Runs pending main-thread work before tapping doneTv, which must start MainActivity with
        // the int extra data set to 2.
        ShadowLooper.idleMainLooper();
        games.requireView().findViewById(R.id.doneTv).performClick();
        Intent scores = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), scores.getComponent().getClassName());
        assertEquals(2, scores.getIntExtra("data", 0));
    }

    @Test
    public void followedLeaguesTeamsPlansAndExpertsAreListed() throws Exception {
        StandInApp.backend().give("v1.4/user/collection/list", "{"
                + "\"fb_tournament\":[{\"tournament_stage_id\":7,\"type\":1,\"com_name\":\"Premier\",\"match_count\":3}],"
                + "\"fb_team\":[{\"id\":31,\"team_name\":\"Reds\",\"sport_id\":1,\"match_count\":2}],"
                + "\"plans\":[{\"user_id\":4,\"username\":\"Tipster\",\"plan_id\":88,\"event_id\":101}],"
                + "\"expert\":[{\"user_id\":4,\"username\":\"Tipster\",\"fans\":10,\"is_follow\":1}]}");
        MainActivity main = openTab(2);
        CollectionFragment host = favourites(main);
        // All four list pages use the same recycler id, so each is found inside its own fragment
        // and not through the activity.
        RecyclerView leagues = find(host, CMatchItemFragment.class).requireView().findViewById(R.id.mactch_recyclerview);
        RecyclerView teams = find(host, CTeamItemFragment.class).requireView().findViewById(R.id.mactch_recyclerview);
        RecyclerView plans = find(host, CPlantemFragment.class).requireView().findViewById(R.id.mactch_recyclerview);
        RecyclerView experts = find(host, CExpertItemFragment.class).requireView().findViewById(R.id.mactch_recyclerview);
        until(() -> leagues.getAdapter().getItemCount() == 1 && teams.getAdapter().getItemCount() == 1
                && plans.getAdapter().getItemCount() == 1 && experts.getAdapter().getItemCount() == 1);
        assertEquals(1, leagues.getAdapter().getItemCount());
        assertEquals(1, teams.getAdapter().getItemCount());
        assertEquals(1, plans.getAdapter().getItemCount());
        assertEquals(1, experts.getAdapter().getItemCount());

        // Lays out the recycler so that getChildAt(0) is a real row to click.
        layout(teams);
        teams.getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void reloadingTheLeaguesKeepsTheShownRowsUntilTheNewListIsHandedOver() throws Exception {
        StandInApp.backend().give("v1.4/user/collection/list",
                "{\"fb_tournament\":[{\"tournament_stage_id\":7,\"type\":1,\"com_name\":\"Premier\",\"match_count\":3}]}");
        MainActivity main = openTab(2);
        CMatchItemFragment page = find(favourites(main), CMatchItemFragment.class);
        RecyclerView leagues = page.requireView().findViewById(R.id.mactch_recyclerview);
        until(() -> leagues.getAdapter().getItemCount() == 1);

        // Two reloads in a row. The shown league must still be listed right after the calls, and
        // again after a 300 ms sleep and a main-looper idle, when the reload results have had time
        // to arrive.
        page.reDb();
        page.reDb();
        assertEquals(1, leagues.getAdapter().getItemCount());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, leagues.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPlansRefreshEndsTheSpinnerAndKeepsThePlans() throws Exception {
        StandInApp.backend().give("v1.4/user/collection/list",
                "{\"plans\":[{\"user_id\":4,\"username\":\"Tipster\",\"plan_id\":88,\"event_id\":101}]}");
        MainActivity main = openTab(2);
        View page = find(favourites(main), CPlantemFragment.class).requireView();
        RecyclerView plans = page.findViewById(R.id.mactch_recyclerview);
        SmartRefreshLayout pull = page.findViewById(R.id.refreshLayout);
        // Waits for the first load and for the spinner to settle, so the None state seen later
        // comes from the failing refresh.
        until(() -> plans.getAdapter().getItemCount() == 1 && pull.getState() == RefreshState.None);

        // From here on, the list call answers HTTP 500 with the body "busy".
        StandInApp.backend().giveError("v1.4/user/collection/list", 500, "busy");
        long asked = plansAsked();
        pull.autoRefresh();
        // Needs both a new plans request and a settled spinner, so an error must still end the
        // refresh.
        until(() -> plansAsked() > asked && pull.getState() == RefreshState.None);
        assertTrue(plansAsked() > asked);
        assertEquals(RefreshState.None, pull.getState());
        // The failed refresh must not empty the plan already shown.
        assertEquals(1, plans.getAdapter().getItemCount());
    }

    private static long plansAsked() {
        // The body is cloned because reading an okio buffer consumes it, and each poll reads every
        // body again.
        return StandInApp.backend().requests("v1.4/user/collection/list").stream()
                .filter(r -> r.getBody().clone().readUtf8().contains("plans")).count();
    }

    @Test
    public void mainScreenExtrasOpenTheFavouritesOnTheAskedTab() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first start finish before the new intent arrives.
        ShadowLooper.idleMainLooper();
        // the tip's start reaches this running main screen (onNewIntent) only when it is single in its task
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, c.get().getPackageManager()
                .getActivityInfo(c.get().getComponentName(), 0).launchMode);
        // The extras ask for the favourites on main tab 2 and inner tab 0. After a 400 ms idle,
        // the Favourites pager is expected to show item 2.
        Intent intent = new Intent(c.get(), MainActivity.class);
        intent.putExtra("isCollection", true);
        intent.putExtra("tab", 2);
        intent.putExtra("twoTab", 0);
        // Delivers the intent to the running activity through onNewIntent instead of creating a
        // new one.
        c.newIntent(intent);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        CollectionFragment host = favourites(c.get());
        assertEquals(2, ((ViewPager) host.requireView().findViewById(R.id.cviewpager_game)).getCurrentItem());
    }

    @Test
    public void followingAMatchAgainWhileItsUnfollowIsBeingSentSendsTheFollowToo() throws Exception {
        StandInApp.backend().give("v1.4/user/collection/list", "{\"fb_match\":[{\"mcid\":102,\"mid\":1,\"cid\":2,"
                + "\"sc\":\"0-0\",\"st\":1,\"stm\":" + System.currentTimeMillis() / 1000 + ",\"tid\":5}]}");
        StandInApp.backend().give("v1.4/user/operate-collection", "{}");
        MainActivity main = openTab(2);
        ExpandableListView list = find(favourites(main), CGameFragment.class).requireView().findViewById(R.id.listview_attention);
        until(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // imgSelect is the row's follow star; the first tap unfollows match 102.
        View star = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.imgSelect);
        int uploads = StandInApp.backend().requests("v1.4/user/operate-collection").size();
        star.performClick();
        // the 2 s poll sends the unfollow; its answer waits for the main thread, which this loop leaves idle
        for (int i = 0; i < 100 && StandInApp.backend().requests("v1.4/user/operate-collection").size() == uploads; i++) {
            Thread.sleep(50);
        }
        // The unfollow body lists the match as [-102].
        assertTrue(lastBody("v1.4/user/operate-collection").contains("[-102]"));
        // The second tap follows again while the unfollow's answer still waits on the idle main
        // thread. A further upload carrying [102] must follow.
        star.performClick();
        until(() -> StandInApp.backend().requests("v1.4/user/operate-collection").size() > uploads + 1);
        String body = lastBody("v1.4/user/operate-collection");
        assertTrue(body, body.contains("[102]"));
    }

    @Test
    public void theMatchesPageTakesNoTimerTicksOnceTheMainScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> c = openTabController(2);
        // Keeps the fragment from before recreate. Its getS30 value must stay the same over the
        // 1.5 s sleep after recreation.
        CGameFragment games = find(favourites(c.get()), CGameFragment.class);
        c.recreate();
        ShadowLooper.idleMainLooper();
        int ticks = games.getS30();
        Thread.sleep(1500);
        assertEquals(ticks, games.getS30());
    }
}
