/*
 * Opens the wallet with one recharge package and two payment methods scripted on the backend. The
 * shared helper selects the package and taps recharge, which shows the payment-mode dialog. One
 * test reads the dialog's visible methods, the amount and the request body. The other recreates
 * the activity and expects the dialog to be gone.
 */
package com.evratro.garlarel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.game.ScoresTabTest;
import com.evratro.garlarel.ui.personal.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The wallet's recharge opens the payment-mode dialog with the methods the backend offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PaymentModeDialogTest {

    /** The wallet, once its first package is picked and the recharge button tapped. */
    private static ActivityController<WalletActivity> rechargeFirstPackage() throws Exception {
        // One package priced 6.0 for 60 gold, plus two payment methods, so both method rows should
        // become visible.
        StandInApp.backend().give("v1.4/user/recharge-type", "{\"gold\":\"12\",\"recharge_package\":"
                + "[{\"id\":3,\"money\":6.0,\"gold\":60.0,\"apple_product_id\":\"\",\"isSelect\":false}]}");
        StandInApp.backend().give("v1.4/buy/payment-method", "[{\"id\":1,\"code\":\"weixinpay\",\"name\":\"WeChat\"},"
                + "{\"id\":2,\"code\":\"alipay\",\"name\":\"Alipay\"}]");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup();
        RecyclerView packages = wallet.get().findViewById(R.id.recycler);
        // The list gets no child rows until it is measured and laid out. Each round sizes it to
        // exactly 1080 px wide and at most 1800 px tall, then checks for a first row.
        ScoresTabTest.waitFor(() -> {
            packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
            packages.layout(0, 0, 1080, 1800);
            return packages.getChildCount() > 0;
        });
        // Selecting a package first gives the recharge button an amount to pay.
        packages.getChildAt(0).findViewById(R.id.relatve).performClick();
        wallet.get().findViewById(R.id.button_payment).performClick();
        ShadowLooper.idleMainLooper();
        return wallet;
    }

    @Test
    public void rechargeShowsTheOfferedPaymentMethods() throws Exception {
        WalletActivity wallet = rechargeFirstPackage().get();

        PaymentModeDialog dialog = (PaymentModeDialog) wallet.getSupportFragmentManager().findFragmentByTag("PaymentModeDialog");
        assertNotNull(dialog);
        View wx = dialog.requireView().findViewById(R.id.wx_pay_cb);
        ScoresTabTest.waitFor(() -> wx.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wx.getVisibility());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.zfb_pay_cb).getVisibility());
        // The amount comes from the chosen package's money field, 6.0.
        assertEquals("6.0", ((TextView) dialog.requireView().findViewById(R.id.money_tv)).getText().toString());
        // The payment-method request carries payment_type 1 in its body.
        assertTrue(StandInApp.backend().requests("v1.4/buy/payment-method").get(0).getBody().readUtf8().contains("\"payment_type\":1"));
    }

    @Test
    public void thePaymentDialogClosesWhenTheScreenTurns() throws Exception {
        ActivityController<WalletActivity> wallet = rechargeFirstPackage();
        assertNotNull(wallet.get().getSupportFragmentManager().findFragmentByTag("PaymentModeDialog"));

        // Recreating the activity, as on rotation, must not bring the dialog back.
        wallet.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(wallet.get().getSupportFragmentManager().findFragmentByTag("PaymentModeDialog"));
    }
}
