/*
 * Covers the two dialog fragments that the profile editor MyInformationActivity opens, gender
 * choice and avatar source picker, and what happens to each when the activity is recreated.
 * openProfile gives canned answers for the settings and update endpoints, then builds the screen.
 * After each click the main looper is idled so the fragment transaction commits before
 * ScoresTabTest.find looks the fragment up by class. The gender sheet is expected to come back
 * showing after recreation, while the picker is expected to be gone.
 */
package com.evratro.garlarel.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.ui.personal.setting.activity.MyInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Dialogs opened from the profile editor: gender choice and the avatar source picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ProfileDialogsTest {

    /**
     * Canned settings give nickname "Kim" and sex "1". The update endpoint answers an empty
     * object.
     */
    private static MyInformationActivity openProfile() {
        StandInApp.backend().give("v1.4/user/user-setting-index", "{\"nickname\":\"Kim\",\"sex\":\"1\"}");
        StandInApp.backend().give("v1.4/user/my-information", "{}");
        return Robolectric.buildActivity(MyInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInformationActivity.class)).setup().get();
    }

    @Test
    public void genderDialogSendsTheChosenGender() throws Exception {
        MyInformationActivity profile = openProfile();
        profile.findViewById(R.id.gender).performClick();
        ShadowLooper.idleMainLooper();
        GenderDialogFm dialog = ScoresTabTest.find(profile.getSupportFragmentManager(), GenderDialogFm.class);
        assertNotNull(dialog);

        // Choosing R.id.nv must send type "sex" with value "2". The request arrives
        // asynchronously, so the test waits until the backend records it.
        dialog.requireView().findViewById(R.id.nv).performClick();
        ScoresTabTest.waitFor(() -> !StandInApp.backend().requests("v1.4/user/my-information").isEmpty());
        // readUtf8 consumes the Okio buffer of the recorded body, so the body is read once and
        // kept in a local.
        String sent = StandInApp.backend().requests("v1.4/user/my-information").get(0).getBody().readUtf8();
        // The body is passed as the failure message so a mismatch shows what was actually sent.
        assertTrue(sent, sent.contains("\"type\":\"sex\"") && sent.contains("\"value\":\"2\""));
    }

    @Test
    public void theGenderSheetSurvivesARecreationOfTheProfile() {
        // Built directly instead of through openProfile, because this test only checks that the
        // sheet survives.
        org.robolectric.android.controller.ActivityController<MyInformationActivity> profile =
                Robolectric.buildActivity(MyInformationActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), MyInformationActivity.class)).setup();
        profile.get().findViewById(R.id.gender).performClick();
        ShadowLooper.idleMainLooper();

        // After recreate the fragment must be found in the new activity's manager, with its dialog
        // still showing.
        profile.recreate();
        ShadowLooper.idleMainLooper();
        GenderDialogFm dialog = ScoresTabTest.find(profile.get().getSupportFragmentManager(), GenderDialogFm.class);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void avatarPickerHandsTheAlbumChoiceBack() {
        // Camera and storage permissions are granted on the application shadow before the picker
        // is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyInformationActivity profile = openProfile();
        profile.findViewById(R.id.headimg).performClick();
        ShadowLooper.idleMainLooper();
        SelectImgDialogFm dialog = ScoresTabTest.find(profile.getSupportFragmentManager(), SelectImgDialogFm.class);
        assertNotNull(dialog);

        dialog.requireView().findViewById(R.id.photo_album_tv).performClick();
        // Choosing the album must start the image picker's grid screen. The absence of the "TAKE"
        // extra is what separates it from the camera path.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", picker.getComponent().getClassName());
        assertTrue(!picker.hasExtra("TAKE"));   // the album, not the camera
    }

    @Test
    public void theAvatarPickerClosesWhenTheProfileIsRecreated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.android.controller.ActivityController<MyInformationActivity> profile =
                Robolectric.buildActivity(MyInformationActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), MyInformationActivity.class)).setup();
        profile.get().findViewById(R.id.headimg).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ScoresTabTest.find(profile.get().getSupportFragmentManager(), SelectImgDialogFm.class));

        // Unlike the gender sheet, the picker is expected not to be restored when the activity is
        // rebuilt.
        profile.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(ScoresTabTest.find(profile.get().getSupportFragmentManager(), SelectImgDialogFm.class));
    }
}
