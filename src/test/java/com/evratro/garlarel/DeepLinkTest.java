/*
 * Checks that links handled by LauncherOfH5OpenActivity, and the server's page keys, open the
 * screens they name. A link carries JSON naming an activity class and its params. On a cold start
 * it travels through MainActivity as the "data" extra, while with FLAG_ACTIVITY_BROUGHT_TO_FRONT
 * it opens the named screen straight from the link activity. Started intents are read from the
 * application's shadow, whose queue collects the starts made from any of the app's contexts.
 */
package com.evratro.garlarel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.personal.activity.IntegralActivity;
import com.evratro.moduleagreement.activity.ExhibitionTextActivity;
import com.evratro.mvpbase.IntentTools;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Deep links and server-driven navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DeepLinkTest {
    /**
     * Names ExhibitionTextActivity with type 4; the tests expect that 4 back as the "type" int
     * extra.
     */
    private static final String DATA =
            "{\"className\":\"com.evratro.moduleagreement.activity.ExhibitionTextActivity\",\"params\":{\"type\":4}}";

    private Intent link() {
        // Uri.encode escapes the JSON's braces and quotes so that it survives as one query value;
        // setClass sends the view intent to the link activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("eldebex://open?data=" + Uri.encode(DATA)))
                .setClass(RuntimeEnvironment.getApplication(), LauncherOfH5OpenActivity.class);
    }

    /** The first started activity of the given class, skipping others the screen opened on its way. */
    private static Intent started(Class<?> screen) {
        // Intents that don't match are popped and dropped, so a later call can no longer find a
        // screen that an earlier call passed over.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached once the queue is empty, so a screen that was never started fails the test here
        // instead of yielding null.
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    @Test
    public void deepLinkOnAColdStartGoesThroughMainActivityToItsScreen() {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(LauncherOfH5OpenActivity.class, link()).setup();
        // Five seconds of looper time let the launcher's delay pass before MainActivity is looked
        // for.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent main = started(MainActivity.class);
        // The JSON must reach MainActivity unchanged, character for character.
        assertEquals(DATA, main.getStringExtra("data"));

        Robolectric.buildActivity(MainActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        // The default of 0 makes a missing extra fail the check for 4.
        assertEquals(4, started(ExhibitionTextActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void deepLinkIntoTheRunningAppOpensItsScreenAtOnce() {
        // The brought-to-front flag marks the app as already running; the screen is started during
        // setup itself, so no looper idling is needed.
        Intent intent = link().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Robolectric.buildActivity(LauncherOfH5OpenActivity.class, intent).setup();
        assertEquals(4, started(ExhibitionTextActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void serverPageKeysOpenTheirScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The key starts MainActivity; its intent is handed to the already built screen through
        // newIntent rather than building a second main screen.
        IntentTools.Companion.startForServerIntent("NavMe");
        main.newIntent(started(MainActivity.class));
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = main.get().findViewById(R.id.nav_view);
        assertEquals("我的", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());
        IntentTools.Companion.startForServerIntent("IntegralTask");
        started(IntegralActivity.class);
        // The number after the slash becomes the int "circle_id" extra, 42 here.
        IntentTools.Companion.startForServerIntent("CircleDetails/42");
        assertEquals(42, started(CirNewsActivity.class).getIntExtra("circle_id", 0));
    }
}
