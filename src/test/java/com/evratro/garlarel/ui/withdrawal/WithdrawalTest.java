/*
 * Tests the withdrawal screen and the record, detail and dividend screens reached from it. The
 * Screens helpers sign in, open activities, and idle the main looper. SPLIT_INFO is the shared
 * info body with a bound bank account. openWithdrawal gives that body and a way list, opens the
 * screen through a server page name, and waits until the way list has been asked for and applied.
 * The tests check the pay-password dialog and the tax request, the record list and detail, an
 * unbound account, the dividend list, dialogs across recreation, and choosing a card from the
 * account list.
 */
package com.evratro.garlarel.ui.withdrawal;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.IntentTools;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Withdrawal, opened by the server page name "ShareWithdrawal". */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WithdrawalTest {
    /**
     * card_info and info hold the card and the amounts and limits; receipt_method is the bound
     * account shown as the current payout method. The unbound test cuts this string at
     * receipt_method and closes the object, so that key must stay last.
     */
    static final String SPLIT_INFO = "{\"card_info\":{\"bank\":\"ABC\",\"card_id\":4,\"card_number\":\"6222\"},"
            + "\"info\":{\"id\":0,\"divided_count\":500.0,\"limit_less\":10.0,\"withdraw_amount\":100.0,\"bank_num\":0,"
            + "\"total_withdrawal\":100,\"withdrawal_times\":1,\"withdrawal_max\":5000,\"bank_max\":3},"
            + "\"receipt_method\":{\"binding_name\":\"ABC\",\"binding_id\":4,\"is_binding\":1,\"withdrawal_code\":\"bank\","
            + "\"binding_number\":\"1234\",\"img_url\":\"\",\"is_choose\":1}}";
    private final BackendStandIn backend = StandInApp.backend();

    /**
     * wayList is spliced raw into the list array, so an empty string gives an empty list. The
     * way-list count is taken before opening, so the wait ends only on this screen's request. The
     * sleep and idle then let that reply reach the views.
     */
    public static WithdrawalActivity openWithdrawal(BackendStandIn backend, String wayList) throws Exception {
        signIn();
        backend.give("v1.4/user/split-info", SPLIT_INFO);
        backend.give("v1.4/withdrawal/way_ist", "{\"user_id\":9,\"list\":[" + wayList + "]}");
        int asked = backend.requests("v1.4/withdrawal/way_ist").size();
        // Opened by the server page name ShareWithdrawal; open returns the WithdrawalActivity this
        // launch starts.
        WithdrawalActivity page = open(() -> IntentTools.Companion.startForServerIntent("ShareWithdrawal"), WithdrawalActivity.class);
        waitFor(() -> backend.requests("v1.4/withdrawal/way_ist").size() > asked);
        Thread.sleep(300);
        idle();
        return page;
    }

    @Test
    public void withdrawingAsksForThePayPasswordWithTheTaxAndRecordsListThePayouts() throws Exception {
        // Marks the signed-in user as having a pay password, the case in which the password dialog
        // is expected.
        GarlaRelManager.getLoginManager().getLoginBean().setPay_password(true);
        // The tax reply for 200 with no tax, so 200.0 is transferred.
        backend.give("v1.4/income_tax", "{\"money\":200,\"tax_amount\":0.0,\"transfer_amount\":200.0}");
        backend.give("v1.4/user/withdraw-list", "{\"count\":1,\"total_withdrawal\":100.0,\"list\":[{\"id\":3,"
                + "\"bank\":\"ABC\",\"add_time\":1700000000,\"balance\":100.0,\"status\":1,\"card_number\":\"6222\"}]}");
        WithdrawalActivity page = openWithdrawal(backend, "");
        assertEquals("¥ 400.00", ((TextView) page.findViewById(R.id.leftMoneyTv)).getText().toString());
        // The account shows binding_name followed by the tail binding_number 1234 from
        // receipt_method, not the card_number 6222.
        assertEquals("ABC(尾号1234)", ((TextView) page.findViewById(R.id.bankCodeTv)).getText().toString());

        ((EditText) page.findViewById(R.id.withdrawalNumEt)).setText("200");
        page.findViewById(R.id.confirmTv).performClick();
        // The password dialog is a DialogFragment tagged with the activity's simple name. It
        // appears asynchronously, so it is waited for.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("WithdrawalActivity") != null);
        Dialog pwd = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WithdrawalActivity")).requireDialog();
        assertEquals("￥200", ((TextView) pwd.findViewById(R.id.moneyNumTv)).getText().toString());
        // The amount typed into the field is sent as money in the tax request.
        assertTrue(backend.requests("v1.4/income_tax").get(0).getBody().readUtf8().contains("\"money\":200"));

        ((TitleBar) page.findViewById(R.id.titleBar)).getRightView().performClick();
        // The title bar's right view opens the records; next returns the started activity of that
        // class.
        WithdrawalRecordActivity records = next(WithdrawalRecordActivity.class);
        TextView num = records.findViewById(R.id.numTv);
        waitFor(() -> num.getText().length() > 0);
        // The count from the list reply follows the label.
        assertEquals("提款记录: 1", num.getText().toString());

        // Given only now, just before a row is tapped. status 1 is expected to show the result
        // text checked below.
        backend.give("v1.4/user/withdraw-detail", "{\"add_time\":1700000000,\"bank\":\"ABC\",\"card_number\":\"6222\","
                + "\"order_no\":\"W-3\",\"remarks\":\"\",\"status\":1,\"third_order_no\":\"T-3\",\"withdraw_money\":100.0,"
                + "\"withdraw_code\":\"bank\"}");
        RecyclerView rows = ((XRecycleView) records.findViewById(R.id.recordErv)).getRecyclerView();
        layout(rows);
        // Layout is forced so the recycler has children. The single record sits at child 1, since
        // in these lists the adapter holds one more item than there are records.
        rows.getChildAt(1).performClick();
        WithDrawalDetailActivity detail = next(WithDrawalDetailActivity.class);
        TextView state = detail.findViewById(R.id.resultTv);
        waitFor(() -> state.getText().length() > 0);
        assertEquals("提现成功", state.getText().toString());
        // The tapped record's id 3 appears in the detail request body.
        assertTrue(backend.requests("v1.4/user/withdraw-detail").get(0).getBody().readUtf8().contains("3"));
    }

    @Test
    public void withNoPayoutMethodYetThePageSaysUnbound() throws Exception {
        signIn();
        // Cutting at receipt_method and adding a closing brace leaves only card_info and info, so
        // no payout method is chosen.
        backend.give("v1.4/user/split-info", SPLIT_INFO.substring(0, SPLIT_INFO.indexOf(",\"receipt_method\"")) + "}");
        // The one listed way has is_binding 0.
        backend.give("v1.4/withdrawal/way_ist", "{\"user_id\":9,\"list\":[{\"binding_name\":\"Alipay\",\"withdrawal_code\":\"alipay\",\"is_binding\":0,\"is_choose\":0}]}");
        int asked = backend.requests("v1.4/withdrawal/way_ist").size();
        WithdrawalActivity page = open(() -> IntentTools.Companion.startForServerIntent("ShareWithdrawal"), WithdrawalActivity.class);
        waitFor(() -> backend.requests("v1.4/withdrawal/way_ist").size() > asked);
        Thread.sleep(300);
        idle();
        assertEquals("未绑定", ((TextView) page.findViewById(R.id.bankCodeTv)).getText().toString());
    }

    @Test
    public void theBalanceLeadsToTheDividendsOfThePlans() throws Exception {
        // One split record whose balance 530.0 is shown with two decimals after the balance label.
        backend.give("v1.4/user/split-list", "{\"count\":1,\"list\":[{\"plan_id\":2,\"add_time\":1700000000,"
                + "\"price_str\":\"+30\",\"balance\":530.0,\"title\":\"Derby plan\",\"type\":1}]}");
        WithdrawalActivity page = openWithdrawal(backend, "");
        page.findViewById(R.id.moneyTagTv).performClick();
        DividendListActivity dividends = next(DividendListActivity.class);
        RecyclerView rows = ((XRecycleView) dividends.findViewById(R.id.recordErv)).getRecyclerView();
        // More than one item is needed because the record is the second adapter item.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        layout(rows);
        assertEquals("Derby plan", ((TextView) rows.getChildAt(1).findViewById(R.id.dividendNameTv)).getText().toString());
        assertEquals("余额530.00", ((TextView) rows.getChildAt(1).findViewById(R.id.balanceTv)).getText().toString());
    }

    /**
     * Built directly as a controller, instead of through the page name, so it can be recreated.
     */
    @Test
    public void theAccountListClosesWhenTheScreenTurnsAndOpensAgainWithItsAccounts() throws Exception {
        signIn();
        backend.give("v1.4/user/split-info", SPLIT_INFO);
        backend.give("v1.4/withdrawal/way_ist", "{\"user_id\":9,\"list\":[{\"binding_name\":\"Alipay\",\"binding_id\":2,"
                + "\"withdrawal_code\":\"alipay\",\"is_binding\":1,\"binding_number\":\"ada\",\"is_choose\":0}]}");
        int asked = backend.requests("v1.4/withdrawal/way_ist").size();
        ActivityController<WithdrawalActivity> page = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        waitFor(() -> backend.requests("v1.4/withdrawal/way_ist").size() > asked);
        Thread.sleep(300);
        idle();
        // Opens the account list dialog before the turn.
        page.get().findViewById(R.id.bankBgRl).performClick();
        idle();

        page.recreate();
        // Recreation asks for the way list again, so the wait is for a second request past the
        // count.
        waitFor(() -> backend.requests("v1.4/withdrawal/way_ist").size() > asked + 1);
        Thread.sleep(300);
        idle();
        // The account list dialog is not restored by recreation; tapping again reopens it.
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("AccountArrivalDialogFm"));
        page.get().findViewById(R.id.bankBgRl).performClick();
        idle();
        Dialog accounts = ((DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("AccountArrivalDialogFm")).requireDialog();
        // One row for the single account in the way list.
        assertEquals(1, ((ViewGroup) accounts.findViewById(R.id.containerLL)).getChildCount());
    }

    @Test
    public void theTaxRulesStayOpenWhenTheScreenTurns() throws Exception {
        signIn();
        backend.give("v1.4/user/split-info", SPLIT_INFO);
        ActivityController<WithdrawalActivity> page = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        idle();
        page.get().findViewById(R.id.tipsIv).performClick();
        idle();

        // Unlike the account list, the tax rules dialog is kept through recreation and is still
        // showing.
        page.recreate();
        idle();
        DialogFragment rules = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("TaxRulesDialogFm");
        assertTrue(rules.requireDialog().isShowing());
        // Its dismiss button removes the fragment, not just the window.
        rules.requireDialog().findViewById(R.id.iknowTv).performClick();
        idle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("TaxRulesDialogFm"));
    }

    @Test
    public void tappingTheFirstOfTwoBankCardsChoosesThatCard() throws Exception {
        // Two bound bank cards, neither chosen; the first has binding number 4321.
        WithdrawalActivity page = openWithdrawal(backend, "{\"binding_name\":\"CCB\",\"binding_id\":6,\"withdrawal_code\":\"bank\","
                + "\"is_binding\":1,\"binding_number\":\"4321\",\"is_choose\":0},{\"binding_name\":\"BOC\",\"binding_id\":5,"
                + "\"withdrawal_code\":\"bank\",\"is_binding\":1,\"binding_number\":\"5678\",\"is_choose\":0}");
        page.findViewById(R.id.bankBgRl).performClick();
        idle();
        ViewGroup rows = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("AccountArrivalDialogFm")).requireDialog()
                .findViewById(R.id.containerLL);
        // Choosing the first row updates the shown account at once, without any network wait.
        rows.getChildAt(0).performClick();
        assertEquals("CCB(尾号4321)", ((TextView) page.findViewById(R.id.bankCodeTv)).getText().toString());
        // After the first row is chosen, the second row's jtIv view is GONE.
        assertEquals(android.view.View.GONE, rows.getChildAt(1).findViewById(R.id.jtIv).getVisibility());
    }
}
