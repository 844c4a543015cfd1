/*
 * Tests the settings screens reached from SettingActivity: push switches with the football
 * sub-screen, and account security with password change, account cancel and the two-step email
 * rebind. Each hop clicks a row with click, which returns the Intent the screen started. The next
 * activity is built from that Intent, because Robolectric only records starts. Requests are
 * counted with sent before an action and read with lastBody after waiting with until, so each
 * check sees the request that action caused.
 */
package com.evratro.garlarel.ui.personal.setting;

import static com.evratro.garlarel.ui.personal.MeTabTest.lastBody;
import static com.evratro.garlarel.ui.personal.MeTabTest.right;
import static com.evratro.garlarel.ui.personal.MeTabTest.type;
import static com.evratro.garlarel.ui.personal.MeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.bindemail.BindEmailActivity;
import com.evratro.garlarel.ui.personal.setting.activity.AccountSecurityActivity;
import com.evratro.garlarel.ui.personal.setting.activity.CancelAccountActivity;
import com.evratro.garlarel.ui.personal.setting.activity.FootballMatchActivity;
import com.evratro.garlarel.ui.personal.setting.activity.ModifyPasswordActivity;
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Push settings, account security: email rebind, password change, account cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AccountTest {

    @Before
    public void signedIn() throws Exception {
        // Stores the signed-in flag in SPfUtil and gives an empty reply for the ad_list path
        // before each test.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        StandInApp.backend().give("v1.4/ad_list", "[]");
    }

    /**
     * Counts the requests recorded for a path; tests compare the count before and after an action.
     */
    static int sent(String path) {
        return StandInApp.backend().requests(path).size();
    }

    static Intent click(android.app.Activity a, int id) {
        // Pending main-looper work runs first so loaded data and listeners are in place before the
        // click. The result is the next started Intent, or null when the click started nothing.
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pushSettingsLoadAndEachSwitchIsSent() throws Exception {
        // push_comments starts false and open_number is 3, so the football row reads 3/7. The
        // settings id 5 travels with each switch edit.
        StandInApp.backend().give("v1.4/push-settings", "{\"id\":\"5\",\"push_all\":true,\"push_news\":true,"
                + "\"push_comments\":false,\"open_number\":3,\"push_plan\":false}");
        StandInApp.backend().give("v1.4/football-push", "{\"id\":4,\"game_push\":true,\"goal\":true}");
        StandInApp.backend().give("v1.4/football-push-edit", "{}");
        SettingActivity settings = SettingsTest.openSettings();
        PushSettingsActivity push = Robolectric.buildActivity(PushSettingsActivity.class,
                click(settings, R.id.pushSetting)).setup().get();
        // The football row's right-hand text fills only after the settings reply, so the test
        // waits on it.
        until(() -> right(push, R.id.football).equals("3/7"));
        assertTrue(((CheckBox) push.findViewById(R.id.breaking_news)).isChecked());

        int edits = sent("v1.4/football-push-edit");
        // The assistant switch maps to push_comments: toggling it from false sends value 1
        // together with id 5.
        push.findViewById(R.id.assistant).performClick();
        until(() -> sent("v1.4/football-push-edit") > edits);
        String body = lastBody("v1.4/football-push-edit");
        assertTrue(body, body.contains("push_comments") && body.contains("\"value\":1") && body.contains("\"id\":5"));

        ShadowLooper.idleMainLooper();
        // The football screen is started for a result, so its Intent comes from
        // getNextStartedActivityForResult.
        push.findViewById(R.id.football).performClick();
        FootballMatchActivity football = Robolectric.buildActivity(FootballMatchActivity.class,
                shadowOf(push).getNextStartedActivityForResult().intent).setup().get();
        CheckBox goal = football.findViewById(R.id.goal);
        // The goal box starts checked from the football-push reply. Clicking it sends an edit
        // naming goal and stores false under the goal key in SPfUtil.
        until(goal::isChecked);
        int footballEdits = sent("v1.4/football-push-edit");
        goal.performClick();
        until(() -> sent("v1.4/football-push-edit") > footballEdits);
        assertTrue(lastBody("v1.4/football-push-edit").contains("goal"));
        assertEquals(false, SPfUtil.getInstance().getBoolean("goal"));
    }

    @Test
    public void accountSecurityShowsTheBoundEmailAndRebindsIt() throws Exception {
        StandInApp.backend().give("v1.4/safety-setting-index", "{\"phone\":\"\",\"build_google\":false,"
                + "\"logout_status\":false,\"Google_nickname\":\"\",\"exist_password\":true,\"is_real_name\":\"\","
                + "\"email\":\"ada@example.com\"}");
        StandInApp.backend().give("v1.4/safety/account_build", "{}");
        SettingActivity settings = SettingsTest.openSettings();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                click(settings, R.id.hc_accountsecurity)).setup().get();
        HorizontalCommonMenu email = security.findViewById(R.id.hc_email);
        until(() -> email.getMenuTv2().getText().length() > 0);
        // The masked email keeps the first two letters of the three-letter local part, adds four
        // asterisks and wraps the whole in parentheses.
        assertEquals("(ad****@example.com)", email.getMenuTv2().getText().toString());
        // With exist_password true, the password row's right-hand text is this label.
        assertEquals("修改", right(security, R.id.hc_updatepassword));
        StandInApp.backend().give("v1.4/safety/password", "[]");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class,
                click(security, R.id.hc_updatepassword)).setup().get();
        type(modify, R.id.primaryPassword, "old12345");
        type(modify, R.id.newPassword, "new12345");
        modify.findViewById(R.id.updata_button).performClick();
        until(modify::isFinishing);
        // The password body wraps its fields as Base64 in content, and the decoded JSON must carry
        // operation_type 2.
        String content = new org.json.JSONObject(lastBody("v1.4/safety/password")).getString("content");
        assertTrue(new String(java.util.Base64.getDecoder().decode(content)).contains("\"operation_type\":2"));

        StandInApp.backend().give("v1.4/safety/user-delete", "{}");
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                click(security, R.id.cancel_account)).setup().get();
        int deletes = sent("v1.4/safety/user-delete");
        // This first click, with the box unchecked, sends nothing: after both clicks the count is
        // only one higher.
        cancel.findViewById(R.id.delete_user).performClick();
        ((CheckBox) cancel.findViewById(R.id.checkbox)).setChecked(true);
        cancel.findViewById(R.id.delete_user).performClick();
        until(cancel::isFinishing);
        assertEquals(deletes + 1, sent("v1.4/safety/user-delete"));

        // The first email screen takes the current address, and its confirm starts a second screen
        // for the new one.
        BindEmailActivity oldEmail = Robolectric.buildActivity(BindEmailActivity.class,
                click(security, R.id.hc_email)).setup().get();
        type(oldEmail, R.id.email_cet, "ada@example.com");
        BindEmailActivity newEmail = Robolectric.buildActivity(BindEmailActivity.class,
                click(oldEmail, R.id.confirmTv)).setup().get();
        type(newEmail, R.id.email_cet, "lovelace@example.com");
        type(newEmail, R.id.codeEt, "112233");
        // The security index count is taken now so the refetch after the rebind can be detected.
        int refreshes = sent("v1.4/safety-setting-index");
        newEmail.findViewById(R.id.confirmTv).performClick();
        until(newEmail::isFinishing);
        String body = lastBody("v1.4/safety/account_build");
        // Both the new and the current address reach account_build, so the second screen carries
        // the address typed on the first.
        assertTrue(body, body.contains("lovelace@example.com") && body.contains("ada@example.com"));
        until(() -> sent("v1.4/safety-setting-index") > refreshes);
    }
}
