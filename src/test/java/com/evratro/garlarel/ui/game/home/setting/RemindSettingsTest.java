/*
 * Opens the reminder settings screen from the Scores tab's bell and checks where its switches are
 * read from and written to. Signed out, the switches live in local preferences and the server is
 * never asked. Signed in, they are loaded from v1.4/message-tips, and a change is expected at
 * v1.4/message-tips-edit after the screen pauses and stops, unless the load failed. Every test
 * enters through openFromBell, and the signed-in tests reset ISSINGIN at their end because
 * preferences outlive a test.
 */
package com.evratro.garlarel.ui.game.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Reminder settings, opened from the bell of the Scores tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class RemindSettingsTest {

    /**
     * Before each test, the current version code under IS_GUIDE and a guest TOKEN give the main
     * screen the same starting settings.
     */
    @Before
    public void guest() {
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        SPfUtil.getInstance().setString("TOKEN", "guest");
    }

    /** Taps the bell of the Scores tab and starts the settings screen with the Intent it sent. */
    private static ActivityController<RemindSettingsActivity> openFromBell() {
        MainActivity main = ScoresTabTest.startMain();
        // The fragment tagged "2" is the one whose view holds the bell.
        main.getSupportFragmentManager().findFragmentByTag("2").requireView().findViewById(R.id.msg_setting_img).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RemindSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the 0 the bell is expected to send.
        assertEquals(0, intent.getIntExtra("title", -1));
        return Robolectric.buildActivity(RemindSettingsActivity.class, intent).setup();
    }

    @Test
    public void signedOutSwitchesAreKeptInPreferences() {
        // ISSINGIN false keeps the screen on the local path. isSetting false is the stored state
        // against which the defaults below are checked: voice off, popup on.
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
        SPfUtil.getInstance().setBoolean("isSetting", false);
        RemindSettingsActivity settings = openFromBell().get();
        CheckBox voice = settings.findViewById(R.id.goal_voice);
        assertFalse(voice.isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.goal_pop)).isChecked());

        voice.performClick();
        assertTrue(SPfUtil.getInstance().getBoolean("GoalVoice"));
        // The click ends up only in GoalVoice, and the empty request list shows that no
        // message-tips request was made.
        assertTrue(StandInApp.backend().requests("v1.4/message-tips").isEmpty());
    }

    @Test
    public void signedInSwitchesComeFromTheServerAndAreSentBack() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        // The server's answer: match reminders and goal voice on, goal popup off. The assertions
        // below check that these were copied into GoalVoice and GoalPop.
        StandInApp.backend().give("v1.4/message-tips", "{\"focus_on_events\":true,\"goal_voice\":true,\"goal_pop\":false,"
                + "\"corner_kick_display\":true,\"bookings_display\":false}");
        StandInApp.backend().give("v1.4/message-tips-edit", "{}");
        ActivityController<RemindSettingsActivity> controller = openFromBell();
        CheckBox remind = controller.get().findViewById(R.id.match_remind);
        // Polled because the switches arrive from the backend after setup has returned.
        ScoresTabTest.waitFor(remind::isChecked);
        assertTrue(remind.isChecked());
        assertTrue(SPfUtil.getInstance().getBoolean("GoalVoice"));
        assertFalse(SPfUtil.getInstance().getBoolean("GoalPop"));

        ((CheckBox) controller.get().findViewById(R.id.corners)).performClick();
        // The edit request is waited for only after pausing and stopping, the point at which the
        // screen is expected to send its switches.
        controller.pause().stop();
        ScoresTabTest.waitFor(() -> !StandInApp.backend().requests("v1.4/message-tips-edit").isEmpty());
        // the football page sends its switches (the basketball page sends its own, with sport_type 2)
        assertTrue(StandInApp.backend().requests("v1.4/message-tips-edit").stream().map(r -> r.getBody().clone().readUtf8())
                .anyMatch(sent -> sent.contains("\"focus_on_events\":1") && sent.contains("\"corner_kick_display\":2")
                        && sent.contains("\"goal_voice\":true")));
        // Reset so that the next test in this JVM does not start signed in.
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
    }

    @Test
    public void signedInSwitchesThatFailedToLoadStayOnTheServer() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        StandInApp.backend().giveError("v1.4/message-tips", 500, "server busy");
        // Both counts are taken before the screen opens, so only this test's requests are
        // compared.
        int asked = StandInApp.backend().requests("v1.4/message-tips").size();
        int sent = StandInApp.backend().requests("v1.4/message-tips-edit").size();
        ActivityController<RemindSettingsActivity> controller = openFromBell();
        // both pages ask for their switches and are refused
        ScoresTabTest.waitFor(() -> StandInApp.backend().requests("v1.4/message-tips").size() >= asked + 2);
        // Gives the refused answers time to be handled on the main looper before the screen stops.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        controller.pause().stop();
        // About one second of sleeping and idling, so a late send would be recorded before the
        // count is compared.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the switches the user keeps on the server are not overwritten with the unloaded defaults
        assertEquals(sent, StandInApp.backend().requests("v1.4/message-tips-edit").size());
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
    }
}
