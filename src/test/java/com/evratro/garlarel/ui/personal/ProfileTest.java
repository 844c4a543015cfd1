/*
 * Drives the profile screens under Robolectric against the app's test backend. Each test sets JSON
 * answers per API path with give, then acts on views and checks both the shown text and the bodies
 * the app sent. Helpers from MeTabTest open the main screen on a tab, type into fields, read row
 * values and wait with until, which is how the tests get past network work that does not finish
 * inside one looper idle. Request counts are taken before an action, so a later wait only matches
 * requests that action caused.
 */
package com.evratro.garlarel.ui.personal;

import static com.evratro.garlarel.ui.personal.MeTabTest.lastBody;
import static com.evratro.garlarel.ui.personal.MeTabTest.openTab;
import static com.evratro.garlarel.ui.personal.MeTabTest.openTabController;
import static com.evratro.garlarel.ui.personal.MeTabTest.right;
import static com.evratro.garlarel.ui.personal.MeTabTest.type;
import static com.evratro.garlarel.ui.personal.MeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.personal.activity.LoginActivity;
import com.evratro.garlarel.ui.personal.dialog.RegisterSuccessDialog;
import com.evratro.garlarel.ui.personal.setting.activity.MyInformationActivity;
import com.evratro.garlarel.ui.personal.setting.activity.SettingNicknameActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** New-user avatar dialog, profile: settings, gender, nickname, avatar from the server set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ProfileTest {

    @org.junit.Before
    public void clicks() throws Exception {
    }

    /**
     * Counts every request recorded for the path, so callers compare it with an earlier snapshot
     * rather than with zero.
     */
    static int sent(String path) {
        return StandInApp.backend().requests(path).size();
    }

    @Test
    public void newUserGetsTheAvatarDialogAndSavingUploadsTheAvatar() throws Exception {
        // Clears the sign-in flag and the login bean so the login below runs as a first login
        // instead of finding an existing session.
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
        GarlaRelManager.getLoginManager().setLoginBean(null);
        StandInApp.backend().give("v1.4/ad_list", "[]");
        // is_new_user true in the login answer is what this test expects to bring up the new-user
        // dialog, and the userInfo answer supplies the nickname that dialog must show.
        StandInApp.backend().give("v1.4/user/login-all",
                "{\"token\":\"t-new\",\"user_id\":9,\"user_type\":1,\"is_new_user\":true}");
        StandInApp.backend().give("v1.4/user/userInfo", "{\"nickname\":\"Lucky Fox\",\"user_avatar\":\"\","
                + "\"freezing_days\":0,\"freezing_time\":0,\"is_apply_for\":0,\"is_new_user\":false,\"is_frozen\":0}");
        // The list holds exactly one avatar, so its URL is the one the save request must carry.
        StandInApp.backend().give("v1.4/setup/select-avatar",
                "{\"shake\":{\"url\":\"\"},\"list\":[{\"url\":\"http://127.0.0.1/avatar1.png\"}]}");
        StandInApp.backend().give("v1.4/user/my-information", "{}");
        // Opens the main screen on tab index 3 and keeps its controller, so its lifecycle can be
        // driven after the login.
        ActivityController<MainActivity> main = openTabController(3);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "fox@example.com");
        login.findViewById(R.id.agreeBt).performClick();
        login.findViewById(R.id.loginTv).performClick();
        // Login sets ISSINGIN only after its answer arrives, so the test blocks on that flag
        // before going on.
        until(() -> SPfUtil.getInstance().getBoolean("ISSINGIN"));
        // Pausing and resuming the main screen runs its resume path now that the user is signed
        // in.
        main.pause().resume();
        Dialog dialog = null;
        // Polls for up to 60 rounds of a 50 ms sleep plus 100 ms of looper time, because the
        // dialog is only built after further answers arrive; it stops once the latest dialog holds
        // updata_button.
        for (int i = 0; i < 60 && (dialog == null || dialog.findViewById(R.id.updata_button) == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog.findViewById(R.id.updata_button));
        assertEquals("Lucky Fox", ((TextView) dialog.findViewById(R.id.nicknameTv)).getText().toString());
        // The sleep and idle after the avatar request let its answer reach the dialog; tapping
        // save earlier could send a body without the avatar URL.
        until(() -> sent("v1.4/setup/select-avatar") > 0);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        // Snapshot so that the wait below matches only the update sent by this tap.
        int updates = sent("v1.4/user/my-information");
        dialog.findViewById(R.id.updata_button).performClick();
        until(() -> sent("v1.4/user/my-information") > updates);
        assertTrue(lastBody("v1.4/user/my-information").contains("http://127.0.0.1/avatar1.png"));
    }

    @Test
    public void theNewUserDialogComesBackAfterRecreationAndStillCloses() throws Exception {
        // Shows the dialog under the tag HideImagRegister on a bare FragmentActivity; after
        // recreate the fragment manager must restore it under that same tag, and its updata_button
        // must still remove it, leaving the tag lookup null.
        ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        new RegisterSuccessDialog(host.get(), "Lucky Fox", new RegisterSuccessDialog.RegisterSuccessListener() {
            public void cancel(String imagPath) { }
            public void continuenformationI(String imagPath) { }
        }).show(host.get().getSupportFragmentManager(), "HideImagRegister");
        ShadowLooper.idleMainLooper();
        host.recreate();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment restored = (androidx.fragment.app.DialogFragment)
                host.get().getSupportFragmentManager().findFragmentByTag("HideImagRegister");
        restored.getDialog().findViewById(R.id.updata_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("HideImagRegister"));
    }

    @Test
    public void profileShowsTheSettingsAndTheGenderDialogSavesTheChoice() throws Exception {
        // ISSINGIN true lets the Me tab treat the user as signed in, and user-setting-index feeds
        // the rows read below.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        StandInApp.backend().give("v1.4/ad_list", "[]");
        StandInApp.backend().give("v1.4/user/user-setting-index",
                "{\"nickname\":\"Ada\",\"sex\":\"2\",\"brief_introduction\":\"Hello\",\"user_avatar\":\"\"}");
        StandInApp.backend().give("v1.4/user/my-information", "{}");
        MainActivity main = openTab(3);
        main.findViewById(R.id.layUser).performClick();
        // Builds the info screen from the intent the main screen recorded, so it gets whatever
        // extras the layUser tap put in.
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // sex "2" is expected to show as 女 in the gender row; waiting on that label means the
        // setting answer has been bound before the other rows are read.
        until(() -> right(info, R.id.gender).equals("女"));
        assertEquals("Ada", right(info, R.id.nickname));
        assertEquals("Hello", right(info, R.id.introduction));

        int updates = sent("v1.4/user/my-information");
        info.findViewById(R.id.gender).performClick();
        ShadowLooper.idleMainLooper();
        // Picking the nan option in the gender dialog must send an update whose body has a sex
        // field.
        ShadowDialog.getLatestDialog().findViewById(R.id.nan).performClick();
        until(() -> sent("v1.4/user/my-information") > updates);
        assertTrue(lastBody("v1.4/user/my-information").contains("\"sex\""));

        // Idling lets the gender dialog close and the update settle before the nickname row is
        // tapped.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.nickname).performClick();
        // The nickname screen is started for a result, so its intent comes from the for-result
        // record and is reused to build it.
        android.content.Intent rename = shadowOf(info).getNextStartedActivityForResult().intent;
        SettingNicknameActivity nickname = Robolectric.buildActivity(SettingNicknameActivity.class, rename).setup().get();
        type(nickname, R.id.nickname, "AdaL2");
        nickname.findViewById(R.id.submit).performClick();
        until(nickname::isFinishing);
        assertTrue(lastBody("v1.4/user/my-information").contains("AdaL2"));
        // The nickname screen must finish with MyinformationCode as its result code.
        assertEquals(MyInformationActivity.MyinformationCode, shadowOf(nickname).getResultCode());
    }

    @Test
    public void pickingAnAvatarFromTheServersSetSavesIt() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        // The old avatar in this answer must reach the picker as its img extra.
        StandInApp.backend().give("v1.4/user/user-setting-index",
                "{\"nickname\":\"Ada\",\"sex\":\"2\",\"brief_introduction\":\"\",\"user_avatar\":\"http://127.0.0.1/old.png\"}");
        StandInApp.backend().give("v1.4/setup/select-avatar", "{\"shake\":{\"url\":\"\"},\"list\":["
                + "{\"url\":\"http://127.0.0.1/a1.png\"},{\"url\":\"http://127.0.0.1/a2.png\"}]}");
        StandInApp.backend().give("v1.4/user/my-information", "{}");
        // Grants camera and storage permissions up front so the avatar sheet's permission checks
        // succeed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        until(() -> right(info, R.id.gender).equals("女"));
        info.findViewById(R.id.headimg).performClick();
        ShadowLooper.idleMainLooper();
        // maotiku_tv is the sheet option that starts the server's avatar set for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.maotiku_tv).performClick();
        android.content.Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("http://127.0.0.1/old.png", pick.getStringExtra("img"));

        com.evratro.garlarel.ui.personal.head.HeadImageActivity head =
                Robolectric.buildActivity(com.evratro.garlarel.ui.personal.head.HeadImageActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = head.findViewById(R.id.image_gl);
        // The select-avatar answer lists two URLs, so the grid is ready at two items; layout then
        // creates the child views the clicks need.
        until(() -> grid.getAdapter().getItemCount() == 2);
        MeTabTest.layout(grid);
        // Child 1 is the second URL, a2.png, which must end up in the saved body.
        grid.getChildAt(1).findViewById(R.id.headimgIv).performClick();
        head.findViewById(R.id.right_text).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(head).getResultCode());

        int updates = sent("v1.4/user/my-information");
        // Hands the picker's result code and intent back to the info screen as its activity
        // result, which is what leads to the update request.
        shadowOf(info).receiveResult(pick, shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());
        until(() -> sent("v1.4/user/my-information") > updates);
        assertTrue(lastBody("v1.4/user/my-information").contains("http://127.0.0.1/a2.png"));
    }
}
