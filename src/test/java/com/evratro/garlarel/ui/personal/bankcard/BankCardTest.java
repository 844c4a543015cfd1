/*
 * Drives the payout-account screens under Robolectric against BackendStandIn. Each test queues
 * JSON answers with give, opens a screen, taps through it and reads back the request bodies the
 * backend recorded. The first test goes from the withdrawal page's account dialog to
 * AddBankActivity. It then picks a bank in ChoseBankActivity and feeds the picker's result back
 * into AddBankActivity by hand. The second test starts AddBankActivity directly on a card that is
 * already bound. The idle, next, waitFor and layout steps come from the static import of the
 * wallet Screens class.
 */
package com.evratro.garlarel.ui.personal.bankcard;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.withdrawal.WithdrawalActivity;
import com.evratro.garlarel.ui.withdrawal.WithdrawalTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Payout accounts: an unbound bank card in the withdrawal's account list leads to adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class BankCardTest {
    /**
     * The answers are queued on this backend before a screen asks, and the requests it recorded
     * are read back afterwards.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void anUnboundBankCardIsAddedWithTheChosenBank() throws Exception {
        // Every answer is queued before any screen opens: no saved cards, one bank (id 12, ICBC)
        // to choose from, and an empty answer to the card save.
        backend.give("v1.4/user/bank/mycards", "[]");
        backend.give("v1.4/user/bank/list", "{\"count\":1,\"list\":[{\"id\":12,\"bank\":\"ICBC\",\"bank_img\":\"\"}]}");
        backend.give("v1.4/user/bank/card-edit", "null");
        // The withdrawal page gets one payout option; is_binding 0 and binding_id 0 mark it as a
        // bank card not yet bound.
        WithdrawalActivity page = WithdrawalTest.openWithdrawal(backend, "{\"binding_name\":\"Bank card\",\"binding_id\":0,"
                + "\"is_binding\":0,\"withdrawal_code\":\"bank\",\"binding_number\":\"\",\"img_url\":\"\",\"is_choose\":0}");
        page.findViewById(R.id.bankBgRl).performClick();
        idle();
        // The account list is the DialogFragment tagged AccountArrivalDialogFm; requireDialog
        // throws if that fragment has no dialog, so the test fails there rather than later.
        Dialog accounts = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("AccountArrivalDialogFm")).requireDialog();
        ViewGroup rows = accounts.findViewById(R.id.containerLL);
        // One row per payout option given to openWithdrawal, so the single option gives a single
        // row.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        AddBankActivity add = next(AddBankActivity.class);
        // Waiting for the card-list request lets the screen's start-up load go out before the bank
        // row is tapped.
        waitFor(() -> backend.requests("v1.4/user/bank/mycards").size() > 0);
        add.findViewById(R.id.choseBankLay).performClick();
        // The started-for-result intent is kept because receiveResult needs it to route the
        // picker's answer back to AddBankActivity.
        Intent choose = shadowOf(add).peekNextStartedActivityForResult().intent;
        ChoseBankActivity banks = next(ChoseBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.choseBankRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Rows only exist as child views once the list has been laid out; before that
        // getChildAt(0) has nothing to return.
        layout(list);
        list.getChildAt(0).performClick();
        assertTrue(banks.isFinishing());
        // Robolectric does not pass the result back on its own. The picker's result code and
        // intent are therefore handed to AddBankActivity, which must then show the chosen bank's
        // name.
        shadowOf(add).receiveResult(choose, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("ICBC", ((TextView) add.findViewById(R.id.bankTv)).getText().toString());

        ((EditText) add.findViewById(R.id.card_numberEt)).setText("6222020200001234");
        ((EditText) add.findViewById(R.id.branchEdt)).setText("Main St");
        add.findViewById(R.id.button_logint).performClick();
        // What was sent; the page after an answer is checked in aBoundCardIsEditedAndShownReadOnlyAgain.
        waitFor(() -> !backend.requests("v1.4/user/bank/card-edit").isEmpty());
        // The body must carry bank_id 12, taken from the bank/list answer, along with the typed
        // card number and branch.
        String sent = backend.requests("v1.4/user/bank/card-edit").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"bank_id\":12") && sent.contains("6222020200001234") && sent.contains("Main St"));
    }

    @Test
    public void aBoundCardIsEditedAndShownReadOnlyAgain() throws Exception {
        // One saved card, id 5, and a card-edit answer naming that same card_id.
        backend.give("v1.4/user/bank/mycards", "[{\"id\":5,\"bank\":\"ICBC\",\"card_number\":\"6222020200001234\",\"account\":\"Ada\",\"branch\":\"Main St\"}]");
        backend.give("v1.4/user/bank/card-edit", "{\"card_id\":5}");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        // The bank name appearing in bankTv shows that the saved card has been loaded into the
        // form.
        waitFor(() -> "ICBC".equals(((TextView) add.findViewById(R.id.bankTv)).getText().toString()));
        // Per the test's name, a bound card is shown read-only; right_text is tapped before the
        // branch is changed and saved.
        add.findViewById(R.id.right_text).performClick();
        ((EditText) add.findViewById(R.id.branchEdt)).setText("Side St");
        add.findViewById(R.id.button_logint).performClick();
        // The submit button going to GONE once the save is answered is how the test sees the page
        // back in its read-only state.
        waitFor(() -> add.findViewById(R.id.button_logint).getVisibility() == View.GONE);
        assertEquals(View.GONE, add.findViewById(R.id.button_logint).getVisibility());
    }
}
