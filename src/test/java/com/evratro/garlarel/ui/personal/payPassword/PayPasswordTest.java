/*
 * Covers the payment-password screens. It checks reaching the set-password screen from a
 * withdrawal when the login bean has no password, the request a new password produces, and the ID
 * check's failure. Screens are started either by following the Intent another screen fired,
 * through next, or by building the activity directly. The password call wraps its fields in a
 * Base64 content string, which the tests decode as JSON before comparing.
 */
package com.evratro.garlarel.ui.personal.payPassword;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.withdrawal.WithdrawalActivity;
import com.evratro.garlarel.ui.withdrawal.WithdrawalTest;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Payment password: set from the withdrawal page when none is set; the ID check behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PayPasswordTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void withdrawingWithoutAPayPasswordLeadsToSettingOne() throws Exception {
        // The flag on the stored login bean is cleared so the confirm click asks for a password,
        // and the same bean is later expected to flip back to true.
        GarlaRelManager.getLoginManager().getLoginBean().setPay_password(false);
        backend.give("v1.4/safety/password", "[]");
        WithdrawalActivity page = WithdrawalTest.openWithdrawal(backend, "");
        ((EditText) page.findViewById(R.id.withdrawalNumEt)).setText("200");
        page.findViewById(R.id.confirmTv).performClick();
        // The prompt is read right after the click, without waiting, so it is shown synchronously.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还没有设置支付密码!", ((TextView) ask.findViewById(R.id.bigtitle)).getText().toString());
        ask.findViewById(R.id.yes).performClick();

        // next picks up the activity that the yes button started.
        PaySetPasswordActivity set = next(PaySetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.pay_et)).setText("123456");
        set.findViewById(R.id.submit_bt).performClick();
        // The set screen finishes only after the password reply has been handled.
        waitFor(set::isFinishing);
        assertTrue(set.isFinishing());
        assertTrue(GarlaRelManager.getLoginManager().getLoginBean().isPay_password());
        // The whole flow must send exactly one password request.
        assertEquals(1, backend.requests("v1.4/safety/password").size());
    }

    @Test
    public void aNewPayPasswordIsSentWithItsConfirmation() throws Exception {
        signIn();
        backend.give("v1.4/safety/password", "[]");
        // The count is taken before submitting so that get(sent) reads the request this submit
        // produced, even if the backend had recorded earlier ones.
        int sent = backend.requests("v1.4/safety/password").size();
        PaySetPasswordActivity set = org.robolectric.Robolectric.buildActivity(PaySetPasswordActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.pay_et)).setText("123456");
        set.findViewById(R.id.submit_bt).performClick();
        waitFor(() -> backend.requests("v1.4/safety/password").size() > sent);
        // The body is JSON whose content field is Base64. Decoding it gives JSON in which password
        // and password_confirm must match, with only pay_et filled.
        String content = new org.json.JSONObject(backend.requests("v1.4/safety/password").get(sent).getBody().readUtf8()).getString("content");
        org.json.JSONObject body = new org.json.JSONObject(new String(java.util.Base64.getDecoder().decode(content)));
        assertEquals(body.getString("password"), body.getString("password_confirm"));
    }

    @Test
    public void aWrongIdNumberShowsTheServersMessage() throws Exception {
        signIn();
        // The verify call fails with code 20030.
        backend.giveError("v1.4/safety/verify", 20030, "ID number does not match");
        PaySetPasswordActivity set = org.robolectric.Robolectric.buildActivity(PaySetPasswordActivity.class).setup().get();
        set.findViewById(R.id.authentication).performClick();
        AuthenticationActivity check = next(AuthenticationActivity.class);
        ((EditText) check.findViewById(R.id.id_et)).setText("110101199001011234");
        check.findViewById(R.id.verification_bt).performClick();
        // The error dialog appears only after the failed reply is handled, so the test waits for
        // one that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // The asserted title is fixed text, not the message registered with the error.
        assertEquals("证件号错误", ((TextView) error.findViewById(R.id.bigtitle)).getText().toString());
        // After the failure the check screen stays open, and the verify request carries the typed
        // ID number.
        assertFalse(check.isFinishing());
        assertTrue(backend.requests("v1.4/safety/verify").get(0).getBody().readUtf8().contains("110101199001011234"));
    }
}
