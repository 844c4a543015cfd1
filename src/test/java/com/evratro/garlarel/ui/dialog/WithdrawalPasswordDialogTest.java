/*
 * Opens the withdrawal screen as a signed-in user whose LoginBean has pay_password true, with
 * canned split info and a canned tax answer. It checks the proportion bar's split, then types 50,
 * confirms, and checks the amount shown in the pay-password dialog. The expected split of 0.75 and
 * 0.25 matches withdraw_amount 25 out of divided_count 100 in the canned info. The expected "￥48"
 * is the canned transfer_amount, not the typed 50.
 */
package com.evratro.garlarel.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.ui.withdrawal.WithdrawalActivity;
import com.evratro.garlarel.view.ProportionBar;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay-password dialog and the proportion bar, as the withdrawal screen places them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WithdrawalPasswordDialogTest {

    @Test
    public void confirmingAWithdrawalAsksForThePayPasswordWithTheTax() throws Exception {
        // Gson fills only pay_password, and every other field keeps its default.
        LoginBean login = new com.google.gson.Gson().fromJson("{\"pay_password\":true}", LoginBean.class);
        GarlaRelManager.getLoginManager().setLoginBean(login);
        StandInApp.backend().give("v1.4/user/split-info", "{\"card_info\":{\"card_id\":1},"
                + "\"info\":{\"id\":0,\"divided_count\":100,\"limit_less\":10,\"withdraw_amount\":25,\"total_withdrawal\":0,"
                + "\"withdrawal_max\":500,\"bank_num\":0,\"bank_max\":3,\"withdrawal_times\":0},"
                + "\"receipt_method\":{\"binding_id\":5,\"is_binding\":1,\"withdrawal_code\":\"bank\",\"binding_name\":\"Bank\",\"binding_number\":\"1234\"}}");
        // Tax answer: money 50 minus tax_amount 2 gives transfer_amount 48.
        StandInApp.backend().give("v1.4/income_tax", "{\"money\":50,\"tax_amount\":2,\"transfer_amount\":48}");
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class)).setup().get();
        ProportionBar bar = activity.findViewById(R.id.proportionBar);
        // The proportions stay null until the split info has loaded, so the test polls for them.
        ScoresTabTest.waitFor(() -> bar.getProportions() != null);
        assertArrayEquals(new float[]{0.75f, 0.25f}, bar.getProportions(), 0.001f);

        ((EditText) activity.findViewById(R.id.withdrawalNumEt)).setText("50");
        activity.findViewById(R.id.confirmTv).performClick();
        // A one-element array lets the lambda store the fragment it finds, because locals captured
        // by a lambda must be effectively final.
        InputPayPwdDialogFm[] dialog = new InputPayPwdDialogFm[1];
        // The dialog is tagged "WithdrawalActivity". The wait also requires its view, so
        // requireView below cannot throw.
        ScoresTabTest.waitFor(() -> (dialog[0] = (InputPayPwdDialogFm) activity.getSupportFragmentManager()
                .findFragmentByTag("WithdrawalActivity")) != null && dialog[0].getView() != null);
        assertNotNull(dialog[0]);
        assertEquals("￥48", ((TextView) dialog[0].requireView().findViewById(R.id.moneyNumTv)).getText().toString());
    }
}
