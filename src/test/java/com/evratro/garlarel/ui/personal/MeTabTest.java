package com.evratro.garlarel.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.personal.activity.ForgetPasswordActivity;
import com.evratro.garlarel.ui.personal.activity.LoginActivity;
import com.evratro.garlarel.ui.personal.activity.RegisterActivity;
import com.evratro.garlarel.ui.personal.setting.activity.ChangePasswordActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The Me tab of the main screen, email login, the Google sign-in stand-in, register, forgot password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MeTabTest {

    /**
     * Profile reply for user/userInfo; the first test polls until the shown name starts with its
     * first word, Ada.
     */
    static final String PROFILE = "{\"nickname\":\"Ada Lovelace\",\"user_avatar\":\"\",\"freezing_days\":0,"
            + "\"freezing_time\":0,\"is_apply_for\":0,\"is_new_user\":false,\"is_frozen\":0}";

    /** Lays out a list at a fixed size so its rows exist. */
    public static void layout(android.view.View list) {
        // EXACTLY specs force a 1000 by 2000 size whatever the list's layout params say. Measuring
        // before layout gives the list its size before it places rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Before
    public void signedOut() throws Exception {
        // Clears the stored sign-in flag, the saved bean and the token, and the in-memory login
        // bean, so preferences and manager agree. The empty ad list keeps the banner off unless a
        // test queues ads.
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
        SPfUtil.getInstance().setString("LoginBean", "");
        SPfUtil.getInstance().setString("TOKEN", "guest");
        GarlaRelManager.getLoginManager().setLoginBean(null);
        StandInApp.backend().give("v1.4/ad_list", "[]");
    }

    /**
     * Idles once, then runs up to 100 rounds of a 50 ms sleep plus 50 ms of looper time, about 5 s
     * in all. It returns without failing if the condition never holds, leaving the following
     * assertions to report it.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Opens MainActivity and taps the bottom tab at index (default tabs: 2 favourites, 3 Me). */
    public static MainActivity openTab(int index) {
        return openTabController(index).get();
    }

    /**
     * Returns the controller so callers can drive the lifecycle further; idling before and after
     * the tap lets the main screen's pending work run.
     */
    public static org.robolectric.android.controller.ActivityController<MainActivity> openTabController(int index) {
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The index is used as a view id inside the navigation view, so it must equal the tab
        // item's id.
        nav.findViewById(index).performClick();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** The right-hand text of a HorizontalCommonMenu row. */
    public static String right(Activity a, int id) {
        // Child 3 of the row's ViewGroup is read as the right-hand text, so the helper depends on
        // the row's child order.
        return ((TextView) ((android.view.ViewGroup) a.findViewById(id)).getChildAt(3)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShowsLoginButtonSignedOutAndTheProfileNameSignedIn() throws Exception {
        MainActivity main = openTab(3);
        // 未登录 is the name shown while signed out.
        assertEquals("未登录", text(main, R.id.tvName));
        main.findViewById(R.id.login_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Only the sign-in flag is set; the profile and ad reach the freshly opened main screen
        // through the replies queued next.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        StandInApp.backend().give("v1.4/user/userInfo", PROFILE);
        StandInApp.backend().give("v1.4/ad_list", "[{\"id\":1,\"image\":\"http://127.0.0.1/ad.png\",\"object_type\":0}]");
        MainActivity signedIn = openTab(3);
        // Waits on both the name and the banner, since the profile and the ad list arrive as
        // separate replies.
        until(() -> text(signedIn, R.id.tvName).startsWith("Ada")
                && signedIn.findViewById(R.id.mz_banner).getVisibility() == View.VISIBLE);
        assertEquals("Ada Lovelace", text(signedIn, R.id.tvName));
        assertEquals(View.GONE, signedIn.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.mz_banner).getVisibility());
        signedIn.findViewById(R.id.tvEvaluation).performClick();
        assertEquals("market://details?id=com.eldebex", shadowOf(signedIn).getNextStartedActivity().getDataString());
    }

    @Test
    public void emailLoginStoresTheSession() throws Exception {
        StandInApp.backend().give("v1.4/user/login-all",
                "{\"token\":\"user-token-7\",\"user_id\":7,\"user_type\":1,\"is_new_user\":false}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("ada@example.com");
        ((EditText) login.findViewById(R.id.editPassword)).setText("secret");
        // agreeBt ticks the terms agreement, without which the next test shows no login request is
        // sent.
        login.findViewById(R.id.agreeBt).performClick();
        login.findViewById(R.id.loginTv).performClick();
        until(() -> SPfUtil.getInstance().getBoolean("ISSINGIN"));

        assertEquals("user-token-7", SPfUtil.getInstance().getString("TOKEN"));
        assertEquals(7, SPfUtil.getInstance().getInt("user_id"));
        assertTrue(SPfUtil.getInstance().getString("LoginBean").contains("user-token-7"));
        // A successful login stores the token, the user id and the serialized bean, and closes the
        // login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusedWithoutTheAgreementAndOnAnErrorEnvelope() throws Exception {
        // The login endpoint answers with an error envelope, code 1001, instead of a token.
        StandInApp.backend().giveError("v1.4/user/login-all", 1001, "wrong password");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("ada@example.com");
        // Counting earlier login requests lets the test tell whether this screen sent one; the tap
        // without agreement must leave the count unchanged.
        int sent = logins();
        login.findViewById(R.id.loginTv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(sent, logins());

        login.findViewById(R.id.agreeBt).performClick();
        login.findViewById(R.id.loginTv).performClick();
        until(() -> logins() > sent);
        // Once the request lands, a further pause and idle let the error reply reach the screen
        // before checking that nothing was stored and the screen stays open.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(SPfUtil.getInstance().getBoolean("ISSINGIN"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void googleSignInStandInNeverSignsIn() {
        int sent = logins();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.googleTv).performClick();
        // Without the agreement the Google button starts nothing for a result.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        login.findViewById(R.id.agreeBt).performClick();
        login.findViewById(R.id.googleTv).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // A cancelled sign-in result must leave the user signed out and send no login-all request.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertFalse(SPfUtil.getInstance().getBoolean("ISSINGIN"));
        assertEquals(sent, logins());
    }

    static int logins() {
        return StandInApp.backend().requests("v1.4/user/login-all").size();
    }

    public static String lastBody(String path) {
        java.util.List<okhttp3.mockwebserver.RecordedRequest> r = StandInApp.backend().requests(path);
        // Reads the latest request's body from a clone of its buffer, so the recorded body can be
        // read again later.
        return r.get(r.size() - 1).getBody().clone().readUtf8();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerSendsTheEmailCodeThenSignsIn() throws Exception {
        StandInApp.backend().give("v1.4/send_sms", "{}");
        StandInApp.backend().give("v1.4/user/login-all",
                "{\"token\":\"new-user-token\",\"user_id\":8,\"user_type\":1,\"is_new_user\":true}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.notRegisterTv).performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(reg, R.id.et_account, "new@example.com");
        int sms = StandInApp.backend().requests("v1.4/send_sms").size();
        reg.findViewById(R.id.getCodeTv).performClick();
        until(() -> StandInApp.backend().requests("v1.4/send_sms").size() > sms);
        // The registration code request must carry 40001; the forgotten-password request below
        // carries 40002.
        assertTrue(lastBody("v1.4/send_sms").contains("40001"));

        type(reg, R.id.codeEt, "123456");
        type(reg, R.id.editPassword, "abc12345");
        reg.findViewById(R.id.registerTv).performClick();
        until(() -> SPfUtil.getInstance().getBoolean("ISSINGIN"));
        assertEquals("new-user-token", SPfUtil.getInstance().getString("TOKEN"));
    }

    @Test
    public void forgotPasswordChecksTheEmailCodeThenSetsTheNewPassword() throws Exception {
        StandInApp.backend().give("v1.4/send_sms", "{}");
        StandInApp.backend().give("v1.4/safety/account_detection", "{}");
        StandInApp.backend().give("v1.4/safety/password", "[]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPwdTv).performClick();
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forgot, R.id.et_phone, "ada@example.com");
        int sms = StandInApp.backend().requests("v1.4/send_sms").size();
        forgot.findViewById(R.id.tv_verification).performClick();
        until(() -> StandInApp.backend().requests("v1.4/send_sms").size() > sms);
        assertTrue(lastBody("v1.4/send_sms").contains("40002"));

        type(forgot, R.id.verification_code, "654321");
        int checks = StandInApp.backend().requests("v1.4/safety/account_detection").size();
        forgot.findViewById(R.id.button_next).performClick();
        until(() -> StandInApp.backend().requests("v1.4/safety/account_detection").size() > checks);
        // A further pause and idle let the detection reply reach the screen, which then starts the
        // next activity for a result.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertTrue(lastBody("v1.4/safety/account_detection").contains("654321"));
        Intent next = shadowOf(forgot).getNextStartedActivityForResult().intent;
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        type(change, R.id.password, "abc12345");
        type(change, R.id.towPassword, "abc12345");
        change.findViewById(R.id.button_save).performClick();
        until(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The password request's content field is Base64; once decoded it must hold the email
        // typed on the first screen, so the account reaches the last step.
        String content = new org.json.JSONObject(lastBody("v1.4/safety/password")).getString("content");
        assertTrue(new String(java.util.Base64.getDecoder().decode(content)).contains("ada@example.com"));
    }
}
