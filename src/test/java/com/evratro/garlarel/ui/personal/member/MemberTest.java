/*
 * Drives the membership screen under Robolectric, with the backend replies registered before the
 * screen opens. One test walks through plan selection. It then follows the redeem-code path, which
 * detours through phone binding before the success fragment appears. The other test checks that a
 * payment dialog open at recreation is not restored. Dialogs are reached through their fragment
 * tags with the dialog helper, and requests are checked afterwards through the bodies the backend
 * recorded.
 */
package com.evratro.garlarel.ui.personal.member;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Membership: plans from membership/center, a redeem code that asks for a phone first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MemberTest {
    /**
     * The screen's network calls receive the replies registered on this object, as the later
     * checks on its recorded requests show.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void plansShowTheirPriceAndARedeemCodeNeedingAPhoneIsRedeemedAfterBinding() throws Exception {
        signIn();
        // Two plans: Month at 30 with is_payed 0, and Year at 198 with is_payed 1. The pay button
        // starts on the Month label and changes once the second row is tapped.
        backend.give("v1.4/membership/center", "{\"account\":{\"user_id\":9,\"nickname\":\"Ann\",\"user_avatar\":\"\","
                + "\"set_meal_list\":[]},\"content\":["
                + "{\"set_meal_id\":1,\"set_meal_name\":\"Month\",\"price\":\"30\",\"is_payed\":0,\"explain\":\"one month\",\"list\":[]},"
                + "{\"set_meal_id\":2,\"set_meal_name\":\"Year\",\"price\":\"198\",\"is_payed\":1,\"explain\":\"one year\",\"list\":[]}]}");
        // The exchange reply is error code 20024, and the test then expects the giftDialog
        // phone-binding fragment rather than an immediate success.
        backend.giveError("v1.4/gift/exchange-gift", 20024, "bind a phone first");
        backend.give("v1.4/user/build-phone", "{}");
        MemberActivity member = open(() -> GarlaRelManager.getMemberManager().openMemberActivity(), MemberActivity.class);
        TextView pay = member.findViewById(R.id.pay_button);
        // The label fills only after the center reply is handled, so any assertion made earlier
        // would race the load.
        waitFor(() -> pay.getText().length() > 0);
        assertEquals("Ann", ((TextView) member.findViewById(R.id.nickname)).getText().toString());
        assertEquals("30元立即开通", pay.getText().toString());
        RecyclerView plans = member.findViewById(R.id.recyclerview);
        // Rows exist as children only after a layout pass; getChildAt(1) is then the second plan,
        // Year.
        layout(plans);
        plans.getChildAt(1).findViewById(R.id.relatve).performClick();
        // The two plans differ in is_payed and their labels differ in suffix after the price. The
        // content view switches to the tapped plan's explain text.
        assertEquals("198元立即续费", pay.getText().toString());
        assertEquals("one year", ((TextView) member.findViewById(R.id.content)).getText().toString());

        member.findViewById(R.id.layoutRecord).performClick();
        idle();
        // Fragment transactions commit on the main looper, so idle runs before the exchangeCode
        // fragment is looked up.
        Dialog code = dialog(member, "exchangeCode");
        ((EditText) code.findViewById(R.id.edTv)).setText("GIFT42");
        code.findViewById(R.id.btChange).performClick();
        // The phone dialog follows the failed exchange reply, which arrives asynchronously.
        waitFor(() -> member.getSupportFragmentManager().findFragmentByTag("giftDialog") != null);
        Dialog phone = dialog(member, "giftDialog");
        ((EditText) phone.findViewById(R.id.edPhoneTv)).setText("13800138000");
        ((EditText) phone.findViewById(R.id.verificationEdt)).setText("1234");
        phone.findViewById(R.id.btBind).performClick();
        waitFor(() -> member.getSupportFragmentManager().findFragmentByTag("exchangeCodeSuccess") != null);
        assertNotNull(member.getSupportFragmentManager().findFragmentByTag("exchangeCodeSuccess"));
        // Only the first exchange request is inspected, and its body must carry the typed code.
        assertTrue(backend.requests("v1.4/gift/exchange-gift").get(0).getBody().readUtf8().contains("GIFT42"));
        assertEquals(1, backend.requests("v1.4/user/build-phone").size());
    }

    /**
     * Looks a dialog fragment up by tag and returns its Dialog. A missing tag yields null and so a
     * NullPointerException, and requireDialog throws if the fragment has no dialog.
     */
    static Dialog dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    }

    @Test
    public void thePaymentDialogClosesWhenTheScreenTurns() throws Exception {
        signIn();
        backend.give("v1.4/membership/center", "{\"account\":{\"user_id\":9,\"nickname\":\"Ann\",\"user_avatar\":\"\","
                + "\"set_meal_list\":[]},\"content\":[{\"set_meal_id\":1,\"set_meal_name\":\"Month\",\"price\":\"30\","
                + "\"is_payed\":0,\"explain\":\"one month\",\"list\":[]}]}");
        // A single payment method is offered so the payment dialog has one entry to list.
        backend.give("v1.4/buy/payment-method", "[{\"id\":1,\"code\":\"weixinpay\",\"name\":\"WeChat\"}]");
        // The controller is kept so the test can recreate the activity later. After recreate,
        // member.get() returns the new instance, so views must be fetched from it again.
        ActivityController<MemberActivity> member = openScreen(() -> GarlaRelManager.getMemberManager().openMemberActivity(), MemberActivity.class);
        TextView pay = member.get().findViewById(R.id.pay_button);
        waitFor(() -> pay.getText().length() > 0);
        ((CheckBox) member.get().findViewById(R.id.huiyuan_box)).setChecked(true);
        pay.performClick();
        idle();
        assertNotNull(member.get().getSupportFragmentManager().findFragmentByTag("PaymentMemberDialog"));

        // Recreate acts like a configuration change such as rotation. The new instance's fragment
        // manager must no longer hold the dialog.
        member.recreate();
        idle();
        assertNull(member.get().getSupportFragmentManager().findFragmentByTag("PaymentMemberDialog"));
    }
}
