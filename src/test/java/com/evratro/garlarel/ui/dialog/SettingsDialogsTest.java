/*
 * Tests the theme and clear-cache dialogs that SettingActivity opens. The theme lives in the
 * boolean preference "WhiteAndheaven". The test sets it false and expects R.id.rijian checked,
 * clicks R.id.yejian and expects true and a dismissed dialog, then reopens the dialog and clicks
 * rijian to bring the value back to false. Recreating the settings screen is expected to drop the
 * theme dialog. Confirming the clean dialog is expected to delete a file placed in the cache
 * directory.
 */
package com.evratro.garlarel.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.ui.personal.setting.SettingActivity;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Dialogs opened from the settings screen: theme and clear cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SettingsDialogsTest {

    private static SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void themeDialogSwitchesToNightAndBack() {
        // Set false first so the dialog opens in a known state, whatever earlier tests left in the
        // shared preferences.
        SPfUtil.getInstance().setBoolean("WhiteAndheaven", false);
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.tvZhuti).performClick();
        ShadowLooper.idleMainLooper();
        SkinSettingDialogFm dialog = ScoresTabTest.find(settings.getSupportFragmentManager(), SkinSettingDialogFm.class);
        assertNotNull(dialog);
        assertTrue(((android.widget.RadioButton) dialog.requireView().findViewById(R.id.rijian)).isChecked());

        dialog.requireView().findViewById(R.id.yejian).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPfUtil.getInstance().getBoolean("WhiteAndheaven"));
        // Either state passes, because after the click the dismissal may still be in progress or
        // already finished.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());

        settings.findViewById(R.id.tvZhuti).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up again, since the first instance was dismissed. Clicking rijian
        // also leaves the preference false for later tests.
        ScoresTabTest.find(settings.getSupportFragmentManager(), SkinSettingDialogFm.class)
                .requireView().findViewById(R.id.rijian).performClick();
        // Checked without idling, so the choice must be stored during the click itself.
        assertFalse(SPfUtil.getInstance().getBoolean("WhiteAndheaven"));
    }

    @Test
    public void theThemeDialogClosesWhenTheSettingsAreRecreated() {
        org.robolectric.android.controller.ActivityController<SettingActivity> settings = Robolectric.buildActivity(
                SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        settings.get().findViewById(R.id.tvZhuti).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ScoresTabTest.find(settings.get().getSupportFragmentManager(), SkinSettingDialogFm.class));

        // Unlike the chat's report dialog, this dialog is expected to be gone after the activity
        // is rebuilt.
        settings.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(ScoresTabTest.find(settings.get().getSupportFragmentManager(), SkinSettingDialogFm.class));
    }

    @Test
    public void cleanDialogEmptiesTheCache() throws Exception {
        // An empty file in the app's cache directory. createNewFile returns false when the file
        // already exists, so a leftover from an earlier run fails the test here.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old-image.bin");
        assertTrue(cached.createNewFile());
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.clean).performClick();
        ShadowLooper.idleMainLooper();
        CleanManagerDialog dialog = ScoresTabTest.find(settings.getSupportFragmentManager(), CleanManagerDialog.class);
        assertNotNull(dialog);

        dialog.requireView().findViewById(R.id.btnOk).performClick();
        // The deletion may complete off the main thread, so the test polls before the final check.
        ScoresTabTest.waitFor(() -> !cached.exists());
        assertFalse(cached.exists());
    }
}
