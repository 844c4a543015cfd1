package com.evratro.garlarel.ui.game.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.ui.game.filter.fragment.FilterAllFragment;
import com.evratro.garlarel.ui.game.filter.fragment.FilterAllFragmentBk;
import com.evratro.garlarel.ui.game.home.bk.basketball.viewpager.BasketFragmentBk;
import com.evratro.garlarel.ui.game.home.viewpager.ViewpagerFootFragment;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.Arrays;
import java.util.List;

/** The league filters opened from the filter icons of the Scores tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class GameFilterTest {

    /**
     * One country holding tournaments 511 and 512, with counts 3 and 2, both already chosen. The
     * tests wait for 5, the sum of those counts, in the chosen-count text, and expect [511, 512]
     * to be stored after OK.
     */
    private static final String LEAGUES = "[{\"country_id\":1,\"title\":\"Land\",\"list\":["
            + "{\"tournament_id\":511,\"tournament_name\":\"Cup A\",\"count\":3,\"isChose\":true},"
            + "{\"tournament_id\":512,\"tournament_name\":\"Cup B\",\"count\":2,\"isChose\":true}]}]";

    /**
     * Runs before each test, so every main screen starts from the current version code under
     * IS_GUIDE and a guest TOKEN.
     */
    @Before
    public void signedOutGuest() {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setString("TOKEN", "guest");
    }

    /** Clicks the filter icon of the page and starts the filter screen with the Intent it sent. */
    private static <A extends FragmentActivity> A openFilter(androidx.fragment.app.Fragment page, Class<A> type) {
        // Only the activity is needed here. Tests that recreate the screen call filterController
        // instead to keep its controller.
        return filterController(page, type).get();
    }

    /**
     * The assertion fails at once if the icon opened a different screen than type. setup() takes
     * the new activity through create, start and resume before the controller is returned.
     */
    private static <A extends FragmentActivity> ActivityController<A> filterController(androidx.fragment.app.Fragment page, Class<A> type) {
        page.requireView().findViewById(R.id.game_filter_img).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void leagueFilterShowsTheLeaguesAndStoresTheChoice() throws Exception {
        StandInApp.backend().give("v1.4/event-screening", LEAGUES);
        MainActivity main = ScoresTabTest.startMain();
        GameFilterActivity filter = openFilter(ScoresTabTest.find(main.getSupportFragmentManager(), ViewpagerFootFragment.class),
                GameFilterActivity.class);
        FilterAllFragment all = ScoresTabTest.find(filter.getSupportFragmentManager(), FilterAllFragment.class);
        TextView chosen = all.requireView().findViewById(R.id.choseShowTv);
        // The leagues load after setup returns, so the text is polled until it shows 3 + 2 = 5.
        ScoresTabTest.waitFor(() -> chosen.getText().toString().contains("5"));
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("5"));

        // None drops the count to 0. All then picks both tournaments again, so OK stores the whole
        // list.
        all.requireView().findViewById(R.id.allNoChoseTv).performClick();
        assertTrue(chosen.getText().toString().contains("0"));
        all.requireView().findViewById(R.id.allChoseTv).performClick();
        all.requireView().findViewById(R.id.ok_tv).performClick();

        // Football choices are expected under key 1 of tournamentStage, and OK also finishes the
        // screen.
        assertEquals(Arrays.asList(511, 512),
                GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.get(1));
        assertTrue(filter.isFinishing());
    }

    @Test
    public void leagueFilterWhenTheScreenTurnsStoresTheChoiceUnderItsOwnList() throws Exception {
        StandInApp.backend().give("v1.4/event-screening", LEAGUES);
        MainActivity main = ScoresTabTest.startMain();
        ActivityController<GameFilterActivity> controller = filterController(
                ScoresTabTest.find(main.getSupportFragmentManager(), ViewpagerFootFragment.class), GameFilterActivity.class);
        // Removing key 1 first means the assertion below can only pass through a write made by the
        // recreated screen, not through a list left by an earlier test.
        GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.remove(1);
        // recreate() tears down and rebuilds the activity as a configuration change would, so the
        // fragment is looked up again in the new activity.
        controller.recreate();
        FilterAllFragment all = ScoresTabTest.find(controller.get().getSupportFragmentManager(), FilterAllFragment.class);
        TextView chosen = all.requireView().findViewById(R.id.choseShowTv);
        ScoresTabTest.waitFor(() -> chosen.getText().toString().contains("5"));
        all.requireView().findViewById(R.id.ok_tv).performClick();

        assertEquals(Arrays.asList(511, 512),
                GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.get(1));
    }

    @Test
    public void basketballFilterStoresTheChosenLeagues() throws Exception {
        StandInApp.backend().give("v1.4/event-screening", LEAGUES);
        MainActivity main = ScoresTabTest.startMain();
        GameFilterActivityBk filter = openFilter(ScoresTabTest.find(main.getSupportFragmentManager(), BasketFragmentBk.class),
                GameFilterActivityBk.class);
        FilterAllFragmentBk all = ScoresTabTest.find(filter.getSupportFragmentManager(), FilterAllFragmentBk.class);
        TextView chosen = all.requireView().findViewById(R.id.choseShowTv);
        ScoresTabTest.waitFor(() -> chosen.getText().toString().contains("5"));
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("5"));
        // The last screening request must carry sport_type 2, which tells the basketball screen's
        // request apart from the football one.
        List<RecordedRequest> asked = StandInApp.backend().requests("v1.4/event-screening");
        assertTrue(asked.get(asked.size() - 1).getBody().readUtf8().contains("\"sport_type\":2"));

        all.requireView().findViewById(R.id.ok_tv).performClick();
        // The basketball list is read under the fragment's own list key rather than a fixed
        // number.
        assertEquals(Arrays.asList(511, 512), GarlaRelCacheManager.getGameCacheManager().getBasketCacheDao()
                .gameFilterResultBean.tournamentStage.get(all.getList_type_key()));
        assertTrue(filter.isFinishing());
    }

    @Test
    public void basketballFilterWhenTheScreenTurnsStoresTheChoiceUnderItsOwnList() throws Exception {
        StandInApp.backend().give("v1.4/event-screening", LEAGUES);
        MainActivity main = ScoresTabTest.startMain();
        ActivityController<GameFilterActivityBk> controller = filterController(
                ScoresTabTest.find(main.getSupportFragmentManager(), BasketFragmentBk.class), GameFilterActivityBk.class);
        // Key 2 plays the part that key 1 plays in the football test: with it removed, only the
        // recreated screen's write can satisfy the assertion below.
        GarlaRelCacheManager.getGameCacheManager().getBasketCacheDao().gameFilterResultBean.tournamentStage.remove(2);
        controller.recreate();
        FilterAllFragmentBk all = ScoresTabTest.find(controller.get().getSupportFragmentManager(), FilterAllFragmentBk.class);
        TextView chosen = all.requireView().findViewById(R.id.choseShowTv);
        ScoresTabTest.waitFor(() -> chosen.getText().toString().contains("5"));
        all.requireView().findViewById(R.id.ok_tv).performClick();

        assertEquals(Arrays.asList(511, 512),
                GarlaRelCacheManager.getGameCacheManager().getBasketCacheDao().gameFilterResultBean.tournamentStage.get(2));
    }
}
