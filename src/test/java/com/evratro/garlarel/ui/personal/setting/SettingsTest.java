package com.evratro.garlarel.ui.personal.setting;

import static com.evratro.garlarel.ui.personal.MeTabTest.openTab;
import static com.evratro.garlarel.ui.personal.MeTabTest.right;
import static com.evratro.garlarel.ui.personal.MeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.personal.setting.activity.AboutGarlaRelActivity;
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Settings, logout, developer unlock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SettingsTest {

    @org.junit.Before
    public void clicks() throws Exception {
    }

    static SettingActivity openSettings() {
        return settingsScreen().get();
    }

    /**
     * Returns the controller rather than the activity so a test can recreate the screen.
     * getNextStartedActivity pops the Intent the settings click started, so the build must follow
     * that click before anything else starts an activity.
     */
    static ActivityController<SettingActivity> settingsScreen() {
        MainActivity main = openTab(3);
        main.findViewById(R.id.tvSetting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void themeCacheAboutUpdateAndPushEntries() throws Exception {
        // Starts from false so the theme row reads the day-mode label. The test then switches to
        // night and back, expecting each pick in the theme dialog both to store the flag and to
        // relabel the row.
        SPfUtil.getInstance().setBoolean("WhiteAndheaven", false);
        SettingActivity s = openSettings();
        assertEquals("日间模式", right(s, R.id.tvZhuti));
        s.findViewById(R.id.tvZhuti).performClick();
        // The theme dialog shows from posted work, so the looper is idled before getLatestDialog
        // can find it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.yejian).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPfUtil.getInstance().getBoolean("WhiteAndheaven"));
        assertEquals("夜间模式", right(s, R.id.tvZhuti));
        s.findViewById(R.id.tvZhuti).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.rijian).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SPfUtil.getInstance().getBoolean("WhiteAndheaven"));

        // A file placed in the cache directory is the marker. The cleanup is confirmed with btnOk,
        // and until polls for the file to go rather than checking at once.
        File cached = new File(s.getCacheDir(), "img.cache");
        assertTrue(cached.createNewFile());
        s.findViewById(R.id.clean).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        until(() -> !cached.exists());
        assertFalse(cached.exists());

        // Counts the version requests made so far, since the screen may already have asked one, so
        // the click is shown to add exactly one.
        int checks = StandInApp.backend().requests("v1.4/version").size();
        s.findViewById(R.id.updata_settings).performClick();
        until(() -> StandInApp.backend().requests("v1.4/version").size() > checks);
        assertEquals(checks + 1, StandInApp.backend().requests("v1.4/version").size());

        s.findViewById(R.id.pushSetting).performClick();
        assertEquals(PushSettingsActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // Serves two agreement rows. The first row's index of 2 is what the opened page's url must
        // carry, which ties the tapped row to its index field.
        StandInApp.backend().give("v1.4/agreement-table", "{\"list\":[{\"index\":2,\"name\":\"Terms\"},{\"index\":4,\"name\":\"Privacy\"}]}");
        s.findViewById(R.id.on_text).performClick();
        AboutGarlaRelActivity about = Robolectric.buildActivity(AboutGarlaRelActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = about.findViewById(R.id.recycler);
        until(() -> rows.getAdapter() != null);
        // Rows have no children until measured and laid out, so getChildAt(0) would be null
        // without this.
        com.evratro.garlarel.ui.personal.MeTabTest.layout(rows);
        rows.getChildAt(0).findViewById(R.id.abouttv).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").contains("agreement/#/2/"));
    }

    @Test
    public void rowsShowTheirLayoutWordsWithoutALanguagePack() {
        // The sign-in flag is set so the logout row is shown. Each row only has to have a
        // non-empty caption, which shows the text comes from the layout when no language pack has
        // loaded.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        MainActivity main = openTab(3);
        assertEquals("设置", ((HorizontalCommonMenu) main.findViewById(R.id.tvSetting)).getMenuTv().getText().toString());
        main.findViewById(R.id.tvSetting).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // These rows are HorizontalCommonMenu views whose caption comes from getMenuTv. The next
        // three are plain groups whose first child is the caption TextView.
        for (int id : new int[]{R.id.clean, R.id.tvZhuti, R.id.tvYuyan, R.id.information, R.id.hc_accountsecurity,
                R.id.pushSetting, R.id.on_text}) {
            assertFalse(((HorizontalCommonMenu) s.findViewById(id)).getMenuTv().getText().toString().isEmpty());
        }
        for (int id : new int[]{R.id.updata_settings, R.id.updata_settings_lite, R.id.button_logout}) {
            assertFalse(((TextView) ((ViewGroup) s.findViewById(id)).getChildAt(0)).getText().toString().isEmpty());
        }
    }

    @Test
    public void logoutAfterConfirmClearsTheSession() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        // Logout is answered with an empty object. After the yes button confirms, the screen is
        // expected to finish and the stored sign-in flag to be cleared.
        StandInApp.backend().give("v1.4/logout", "{}");
        SettingActivity s = openSettings();
        assertEquals(View.VISIBLE, s.findViewById(R.id.button_logout).getVisibility());
        s.findViewById(R.id.button_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        until(s::isFinishing);
        assertFalse(SPfUtil.getInstance().getBoolean("ISSINGIN"));
    }

    @Test
    public void fifteenTitleTapsAndTheDevPasswordShowTheEnvironmentRow() {
        // The unlock needs both the fifteen taps and the right password. A wrong guess leaves the
        // flag false, while the password padded with spaces must set it. A freshly opened personal
        // tab then shows the environment row.
        SPfUtil.getInstance().setBoolean("fabulous", false);
        SettingActivity s = openSettings();
        enterPassword(s, "guess");
        assertFalse(SPfUtil.getInstance().getBoolean("fabulous"));
        enterPassword(s, " Dev_Mode_Password ");
        assertTrue(SPfUtil.getInstance().getBoolean("fabulous"));
        assertEquals(View.VISIBLE, openTab(3).findViewById(R.id.hc_setting_env).getVisibility());
    }

    static void enterPassword(SettingActivity s, String password) {
        openPasswordDialog(s);
        typePassword(password);
    }

    static void openPasswordDialog(SettingActivity s) {
        // Fifteen title clicks open the password dialog. The looper is idled so the dialog is
        // showing before getLatestDialog reads it.
        for (int i = 0; i < 15; i++) s.findViewById(R.id.textTitle).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the open password dialog and taps OK. */
    static void typePassword(String password) {
        // Uses whatever dialog was shown last, so the password dialog must be the newest one when
        // this runs.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.passwordEditText)).setText(password);
        d.findViewById(R.id.ok_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDevPasswordDialogStillWorksAfterTheScreenTurns() {
        // Opens the dialog, then recreates the activity as a screen turn would. The test expects
        // that typing the password in lower case into the latest dialog afterwards still sets the
        // flag.
        SPfUtil.getInstance().setBoolean("fabulous", false);
        ActivityController<SettingActivity> c = settingsScreen();
        openPasswordDialog(c.get());

        c.recreate();
        ShadowLooper.idleMainLooper();
        typePassword("dev_mode_password");
        assertTrue(SPfUtil.getInstance().getBoolean("fabulous"));
    }
}
