/*
 * Drives the settings screen's update check twice against scripted version answers. First comes an
 * optional update, which the user declines. Then comes a forced one, which the user accepts. The
 * helper taps the check row and polls until the update dialog fragment is attached. The test then
 * follows the forced path until an install intent is started, and confirms that the package file
 * was requested from the backend.
 */
package com.evratro.garlarel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.setting.SettingActivity;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The update check from Settings, an optional update ignored, a forced one downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AppUpdateTest {

    /**
     * Taps the check row and polls up to 200 rounds of 50 ms, about ten seconds, for the fragment
     * tagged "updataDialog". Sleeping gives background work real time, and idling runs what that
     * work posted to the main thread.
     */
    private DialogFragment check(SettingActivity screen) throws Exception {
        screen.findViewById(R.id.updata_settings).performClick();
        for (int i = 0; i < 200 && screen.getSupportFragmentManager().findFragmentByTag("updataDialog") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("updataDialog");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void optionalUpdateCanBeIgnoredAndAForcedOneIsDownloadedAndInstalled() throws Exception {
        BackendStandIn backend = StandInApp.backend();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        backend.give("v1.4/version", "{\"client_version\":\"9.1.0\",\"download_url\":\"apk/eldebex.apk\","
                + "\"size\":\"1MB\",\"update_log\":\"Fixes\",\"update_install\":false}");
        DialogFragment optional = check(screen);
        optional.getDialog().findViewById(R.id.no_button).performClick();
        // Declining stores the version under a key equal to the version string itself, so key
        // "9.1.0" reads back as "9.1.0".
        assertEquals("9.1.0", SPfUtil.getInstance().getString("9.1.0"));
        ShadowLooper.idleMainLooper();

        backend.give("v1.4/version", "{\"client_version\":\"9.2.0\",\"download_url\":\"apk/eldebex.apk\","
                + "\"size\":\"1MB\",\"update_log\":\"Fixes\",\"update_install\":true}");
        backend.giveFile("apk/eldebex.apk", new byte[20000]);
        DialogFragment forced = check(screen);
        // A forced update gives no way to decline, so its no button is hidden.
        assertEquals(View.GONE, forced.getDialog().findViewById(R.id.no_button).getVisibility());
        forced.getDialog().findViewById(R.id.updata_button).performClick();

        Intent install = null;
        // Polls the same way until the download ends and something is started; the first started
        // activity is taken as the install request.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(install);
        // The standard Android package-archive MIME type marks the intent as an APK install.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(!backend.requests("apk/eldebex.apk").isEmpty());
    }
}
