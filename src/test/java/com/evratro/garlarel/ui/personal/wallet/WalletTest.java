package com.evratro.garlarel.ui.personal.wallet;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.mvpbase.IntentTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Recharge and transactions, opened by the server page names "Recharge" and "TransactionDetails". */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WalletTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void rechargePicksAPackageAndThePaymentModeButNoPaymentGoesThrough() throws Exception {
        signIn();
        // The balance arrives as the string "1200" and is expected to show grouped as "1,200". Two
        // packages give the list exactly two rows.
        backend.give("v1.4/user/recharge-type", "{\"gold\":\"1200\",\"recharge_package\":["
                + "{\"id\":7,\"money\":6.0,\"gold\":60.0,\"apple_product_id\":\"\",\"isSelect\":false},"
                + "{\"id\":8,\"money\":30.0,\"gold\":300.0,\"apple_product_id\":\"\",\"isSelect\":false}]}");
        // Two payment methods; the dialog's alipay choice is the one the test checks before
        // paying.
        backend.give("v1.4/buy/payment-method", "[{\"id\":3,\"code\":\"weixinpay\",\"name\":\"WeChat\"},"
                + "{\"id\":4,\"code\":\"alipay\",\"name\":\"Alipay\"}]");
        WalletActivity wallet = open(() -> IntentTools.Companion.startForServerIntent("Recharge"), WalletActivity.class);
        TextView gold = wallet.findViewById(R.id.gold_tv);
        waitFor(() -> gold.getText().length() > 0);
        assertEquals("1,200", gold.getText().toString());

        RecyclerView packages = wallet.findViewById(R.id.recycler);
        layout(packages);
        assertEquals(2, packages.getChildCount());
        // Clicking the second row selects it, so the pay button is expected to show that package's
        // money of 30.0 in its text.
        packages.getChildAt(1).performClick();
        TextView pay = wallet.findViewById(R.id.button_payment);
        assertEquals("立即支付30.0元", pay.getText().toString());

        pay.performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The alipay radio button is polled until VISIBLE (value 0), which it only becomes once
        // the method list has reached the dialog.
        waitFor(() -> dialog.findViewById(R.id.zfb_pay_cb).getVisibility() == 0);
        ((android.widget.RadioButton) dialog.findViewById(R.id.zfb_pay_cb)).setChecked(true);
        dialog.findViewById(R.id.pay_bt).performClick();
        idle();
        // Pressing pay leaves no order number on the screen, so no payment starts. The first
        // payment-method request must have carried payment_type 1 in its body.
        assertNull(wallet.getOrder_no());
        assertTrue(backend.requests("v1.4/buy/payment-method").get(0).getBody().readUtf8().contains("\"payment_type\":1"));
    }

    @Test
    public void transactionsListTheMonthAndARechargeRowOpensItsDetail() throws Exception {
        signIn();
        // One transaction with amount_type 3 and id 55. The list is expected to label it as a
        // recharge, and tapping it must ask recharge-details with that id.
        backend.give("v1.4/user/transaction-details", "[{\"id\":55,\"add_time\":1700000000,\"amount_type\":3,"
                + "\"gold\":\"60\",\"amount_str\":\"+60\",\"balance\":\"1260\"}]");
        // Status 1 is expected to show as pending payment on the detail page, and order_no after
        // the order-number prefix.
        backend.give("v1.4/user/recharge-details", "{\"seller_amount\":\"60\",\"add_time\":1700000000,"
                + "\"order_no\":\"NO-55\",\"pay_amount\":\"6.00\",\"status\":1,\"pay_method_name\":\"Alipay\"}");
        PurchaseDetailsActivity details = open(
                () -> IntentTools.Companion.startForServerIntent("TransactionDetails"), PurchaseDetailsActivity.class);
        // The list lives in the activity's first fragment, so its views are found through that
        // fragment's root view.
        android.view.View page = details.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("充值", ((TextView) rows.getChildAt(0).findViewById(R.id.NameTv)).getText().toString());

        rows.getChildAt(0).performClick();
        DetailsActivity detail = next(DetailsActivity.class);
        TextView order = detail.findViewById(R.id.order_number);
        waitFor(() -> order.getText().length() > 0);
        assertEquals("订单编号：NO-55", order.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.recharge_status)).getText().toString().endsWith("待支付"));
        assertTrue(backend.requests("v1.4/user/recharge-details").get(0).getBody().readUtf8().contains("\"id\":55"));
    }

    @Test
    public void consumptionsPageOnAfterALoadMoreFailed() throws Exception {
        PurchaseDetailsActivity details = openTwentyConsumptions();
        android.view.View page = details.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);

        // Makes the page-2 load fail with a 500. The count taken first lets the wait see a new
        // page-2 request, and the refresh state back at None, which shows the failed load ended.
        // Three rows are then served, and a second load-more must append them: 20 + 3 = 23.
        backend.giveError(DETAILS, 500, "busy");
        long failed = pageTwoAsked();
        // autoLoadMore returns false when it does not start a load, so waitFor keeps calling it
        // until one begins.
        waitFor(refresh::autoLoadMore);
        waitFor(() -> pageTwoAsked() > failed && refresh.getState() == RefreshState.None);
        backend.give(DETAILS, rows(3));
        waitFor(refresh::autoLoadMore);
        waitFor(() -> rows.getAdapter().getItemCount() == 23);
        assertEquals(23, rows.getAdapter().getItemCount());
    }

    @Test
    public void aMonthPickedAfterTheLastPageListsAndPagesThatMonth() throws Exception {
        PurchaseDetailsActivity details = openTwentyConsumptions();
        android.view.View page = details.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Three rows, fewer than a full page of 20, make the last page. A month is then picked
        // from the date dialog with a full 20-row answer, so the list must reset to 20. A
        // load-more must then ask page 2 exactly once more, which shows that picking a month
        // restarts paging.
        backend.give(DETAILS, rows(3));
        waitFor(refresh::autoLoadMore);
        waitFor(() -> rows.getAdapter().getItemCount() == 23 && refresh.getState() == RefreshState.None);

        backend.give(DETAILS, rows(20));
        details.findViewById(R.id.layoutDate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        long asked = pageTwoAsked();
        waitFor(refresh::autoLoadMore);
        waitFor(() -> pageTwoAsked() > asked);
        assertEquals(asked + 1, pageTwoAsked());
    }

    private static final String DETAILS = "v1.4/user/transaction-details";

    /** The transactions screen with a full first page of consumptions listed and its refresh done. */
    private PurchaseDetailsActivity openTwentyConsumptions() throws InterruptedException {
        signIn();
        backend.give(DETAILS, rows(20));
        PurchaseDetailsActivity details = open(
                () -> IntentTools.Companion.startForServerIntent("TransactionDetails"), PurchaseDetailsActivity.class);
        android.view.View page = details.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Waiting for the None state as well as 20 rows ensures the first refresh has finished
        // before the tests start any load-more.
        waitFor(() -> rows.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        return details;
    }

    /**
     * Builds a JSON array of n rows with ids 1 to n. For example, rows(2) gives two objects joined
     * by one comma, and n of 0 gives "[]".
     */
    private static String rows(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"add_time\":1700000000,\"amount_type\":3,\"amount_str\":\"+60\"}");
        }
        return "[" + rows + "]";
    }

    /** Consumption-list (type 1) requests for page 2. */
    private long pageTwoAsked() {
        // Each body is read from a clone because readUtf8 drains an Okio buffer, and this count
        // runs again on every poll. Only bodies naming both page 2 and type 1 are counted.
        return backend.requests(DETAILS).stream().map(r -> r.getBody().clone().readUtf8())
                .filter(b -> b.contains("\"page\":2") && b.contains("\"type\":1")).count();
    }
}
