/*
 * Exercises the plan pay dialog as hosted by the plan detail screen, and the coupon picker it
 * opens. payDialog loads the detail screen from a canned plan answer, then builds the dialog from
 * the same JSON parsed into ExpertDetailBean, makes the screen its result receiver and shows it on
 * the screen's fragment manager. Tests then drive the dialog's views: the agreement gate, the
 * balance check against the 18 diamond price, the wallet link, and the coupon row, whose choice
 * comes back into the dialog. A last test rebuilds the coupon picker to check that it reloads and
 * still reports a choice.
 */
package com.evratro.garlarel.ui.expert;

import static com.evratro.garlarel.ui.expert.ExpertsTest.findText;
import static com.evratro.garlarel.ui.expert.ExpertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.dialog.ExpertPayDialogNewFm;
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean;
import com.evratro.garlarel.ui.expert.coupon.ExpertCouponActivity;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.garlarel.ui.personal.wallet.WalletActivity;
import com.garlarel.lib.db.SPfUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The pay dialog, inside the plan detail screen that takes its result. Nothing in the app
 * creates it, and nothing pays: no order leaves the app and the plan stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PlanPayTest {
    /**
     * The backend the running app talks to; answers given here reach the screens and their
     * requests are recorded here.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Before
    public void setUp() throws Exception {
        ExpertsTest.prepare(SPfUtil.getInstance());
        ExpertsTest.storeTeams();
    }

    /** The plan detail screen on a plan of 18 diamonds for a user with {@code gold} diamonds, and its pay dialog. */
    private View payDialog(PlanDetailActivity[] host, double gold) throws Exception {
        // gold is spliced in as a double, so 50 prints as 50.0, which is still a valid JSON
        // number.
        String plan = "{\"expert_info\":{\"user_id\":9,\"nickname\":\"Ace\"},\"user_assets\":{\"gold\":" + gold + ",\"usable_num\":0},"
                + "\"plan\":{\"plan_id\":77,\"gold_price\":18,\"is_payed\":0,\"event\":{\"event_id\":300,\"team_main_id\":\"501\",\"team_cust_id\":\"502\"},"
                + "\"plan_list\":[{\"title\":\"1X2\",\"items\":[{\"title\":\"Home\",\"init_data\":\"1.9\"},{\"title\":\"Away\",\"init_data\":\"2.1\"}]}]}}";
        backend.give("v1.4/expert/plan-detail", plan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("plan_id", 77);
        PlanDetailActivity screen = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        waitFor(() -> "Reds".equals(((TextView) screen.findViewById(R.id.team_main_nameTv)).getText().toString()));
        host[0] = screen;

        // The dialog is built straight from the plan answer, so its price and balance come from
        // this same string.
        ExpertPayDialogNewFm dialog = new ExpertPayDialogNewFm(new Gson().fromJson(plan, ExpertDetailBean.class));
        dialog.setPayResultImp(screen);
        dialog.show(screen.getSupportFragmentManager(), "pay");
        // Runs the show transaction and the dialog's first layout before its window is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return dialog.getDialog().getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        ExpertsTest.signOut(SPfUtil.getInstance());
    }

    @Test
    public void payingSendsNoOrderAndThePlanStaysUnpaid() throws Exception {
        PlanDetailActivity[] host = new PlanDetailActivity[1];
        View dialog = payDialog(host, 50);
        // 50 diamonds cover the 18 price, so the button starts enabled and the amount label names
        // the price.
        assertTrue(((TextView) dialog.findViewById(R.id.payment)).getText().toString().contains("18"));
        assertTrue(dialog.findViewById(R.id.payBt).isEnabled());
        int asked = backend.requests("v1.4/expert/plan-detail").size();

        dialog.findViewById(R.id.payBt).performClick();
        // Before the agreement row is ticked, a click only shows this toast.
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.agreepaylay).performClick();
        dialog.findViewById(R.id.payBt).performClick();
        // Gives any result callback 500 ms of main-looper time to reach the screen before the
        // request count is compared.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // No payment completes, so the screen never reloads the plan as bought.
        assertEquals(asked, backend.requests("v1.4/expert/plan-detail").size());

        // The coupon row opens the coupon choice for this plan; declining a coupon pays the full price.
        backend.give("v1.4/coupon/coupon_selection", "{\"usable_num\":2,\"un_usable_num\":1}");
        dialog.findViewById(R.id.item).performClick();
        // The coupon screen is started from the host activity, so the intent is read from the
        // host's shadow.
        Intent coupons = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(ExpertCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(77, coupons.getIntExtra("plan_id", 0));
        // Built from the captured intent, so it gets plan_id 77 exactly as the dialog passed it.
        ExpertCouponActivity couponScreen = Robolectric.buildActivity(ExpertCouponActivity.class, coupons).setup().get();
        // The tab title counts usable coupons from the coupon_selection answer, so usable_num 2
        // gives this label.
        waitFor(() -> findText(couponScreen.getWindow().getDecorView(), "可用(2)") != null);
        couponScreen.findViewById(R.id.not_used).performClick();
        // The declined choice reaches the open dialog, which shows it in its coupon row.
        assertEquals("不使用优惠券", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aLowBalanceBlocksPayingAndOffersTheWallet() throws Exception {
        PlanDetailActivity[] host = new PlanDetailActivity[1];
        // 5 diamonds are below the 18 price, so paying is blocked and the recharge link appears.
        View dialog = payDialog(host, 5);
        assertFalse(dialog.findViewById(R.id.payBt).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.recharge).getVisibility());
        dialog.findViewById(R.id.recharge).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(host[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCouponChoiceSurvivesARotation() throws Exception {
        backend.give("v1.4/coupon/coupon_selection", "{\"usable_num\":2,\"un_usable_num\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertCouponActivity.class)
                .putExtra("plan_id", 77).putExtra("price", "18");
        // Counted before the screen exists so the wait can require two new list requests from this
        // creation.
        int before = backend.requests("v1.4/coupon/list").size();
        ActivityController<ExpertCouponActivity> coupons = Robolectric.buildActivity(ExpertCouponActivity.class, intent).setup();
        waitFor(() -> backend.requests("v1.4/coupon/list").size() >= before + 2);
        int asked = backend.requests("v1.4/coupon/list").size();

        // Rebuilds the activity and its pages as a screen rotation does.
        coupons.recreate();
        waitFor(() -> findText(coupons.get().getWindow().getDecorView(), "可用(2)") != null);
        // Both restored pages ask again for this plan's coupons.
        waitFor(() -> backend.requests("v1.4/coupon/list").size() >= asked + 2);
        // clone() reads a copy of the okio buffer, because readUtf8 consumes what it reads and
        // would leave the recorded body empty.
        assertTrue(backend.requests("v1.4/coupon/list").subList(asked, asked + 2).stream()
                .allMatch(r -> r.getBody().clone().readUtf8().contains("\"plan_id\":77")));
        // Declining a coupon still answers the screen, which closes.
        ExpertsTest.<View>find(coupons.get().getWindow().getDecorView(), R.id.not_used).get(0).performClick();
        // isFinishing shows the screen called finish after passing on the choice.
        assertTrue(coupons.get().isFinishing());
    }
}
