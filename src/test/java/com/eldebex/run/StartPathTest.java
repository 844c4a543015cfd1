package com.eldebex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.eldebex.R;
import com.evratro.garlarel.LauncherActivity;
import com.evratro.garlarel.MainActivity;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.lib.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nn.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app's own start, from the launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StartPathTest {

    @Test
    public void processInitSetsUpTheManagers() {
        // Holds only if the process start, StandInApp.onCreate and then MApp, handed BaseManager
        // the very application object that Robolectric created.
        assertEquals(RuntimeEnvironment.getApplication(), BaseManager.getInstance().getContext());
    }

    @Test
    public void launcherCountsDownToTheMainScreenWithTheDefaultTabs() {
        // Storing the current version code marks the guide as seen for this version, so the
        // launcher goes on to MainActivity; the first-run test below stores 0 and gets
        // GuideActivity instead.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Five seconds of looper time let the launcher's countdown run out; with less, no intent
        // would have been started and next would be null.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // This only takes the recorded intent off the shadow's queue; nothing runs until the
        // activity is built from it on the following line.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Focus is handed in by the test itself, so that any work the screen starts on gaining
        // focus has run before the menu is read.
        main.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();

        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Four tabs is the default menu, the one shown while no server menu is stored;
        // ShellServerTest's tearDown clears the stored menu so this still holds after it.
        assertEquals(4, menu.size());
        assertEquals("比分", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(3).getTitle().toString());
    }

    /**
     * Recreating runs the main screen through destroy and a rebuild from its saved state; the
     * rebuilt navigation must still switch tabs.
     */
    @Test
    public void mainScreenIsRebuiltWhenItIsRecreated() {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // The controller swaps in a new activity instance, so the view is looked up again through
        // main.get() afterwards rather than kept from before.
        main.recreate();
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = main.get().findViewById(R.id.nav_view);
        // Item view id 3 is expected to stand for the tab whose title the previous test finds at
        // menu index 3.
        nav.findViewById(3).performClick();
        ShadowLooper.idleMainLooper();
        // The selected id is mapped back through the menu, so the check compares the title and not
        // the raw id.
        assertEquals("我的", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());
    }

    @Test
    public void mainScreenStartFetchesTheGuestTokenFromTheBackend() throws Exception {
        SPfUtil.getInstance().setString("CID", "");
        SPfUtil.getInstance().setString("TOKEN", "");
        StandInApp.backend().give("v1.4/user_login", "{\"token\":\"guest-token-1\",\"cid\":\"cid-1\"}");

        Robolectric.buildActivity(MainActivity.class).setup();
        // The login reply arrives on a network thread; this gives it up to 100 rounds of 50 ms,
        // about 5 s, idling the main looper each round, and stops as soon as TOKEN is no longer
        // empty.
        for (int i = 0; i < 100 && SPfUtil.getInstance().getString("TOKEN").isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("guest-token-1", SPfUtil.getInstance().getString("TOKEN"));
        assertEquals("cid-1", SPfUtil.getInstance().getString("CID"));
        // Only the first recorded login request is read, and its body must name a "gid" field.
        assertTrue(StandInApp.backend().requests("v1.4/user_login").get(0).getBody().readUtf8().contains("gid"));
    }

    @Test
    public void firstRunShowsTheGuideAndAgreeingThenLeavingItOpensTheMainScreen() throws Exception {
        // A guide version of 0, an unprepared match database and an agreement not yet shown
        // together send the launcher to the guide with its consent dialog.
        SPfUtil.getInstance().setInt("IS_GUIDE", 0);
        ExDBMaster.getExDBMaster().setDbInit(false);
        SPfUtil.getInstance().setBoolean("SHOW_AGREEMENT", false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent guide = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Agreeing in the dialog must store USER_ALLOW as true straight away, with no looper
        // idling in between.
        dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(SPfUtil.getInstance().getBoolean("USER_ALLOW"));

        // Leaving waits for the local match database that the launcher started preparing.
        for (int i = 0; i < 100 && !ExDBMaster.getExDBMaster().getDbInit(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Leaving the guide must start MainActivity and finish the guide itself.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
