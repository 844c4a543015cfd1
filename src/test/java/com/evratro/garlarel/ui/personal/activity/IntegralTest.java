/*
 * Tests the points screens reached from a type 12 push and from the member manager. It covers
 * daily sign-in and the refresh after it, the points log, bonus points for reading to the end, the
 * phone-binding task, and the not-logged-in prompt across recreation. Screens supplies signIn,
 * open, next, waitFor, layout and idle; open takes an action and the screen class it should start
 * and returns that screen. Bodies are read at a request index taken before the test acts, so only
 * requests this test caused are read.
 */
package com.evratro.garlarel.ui.personal.activity;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.garlarel.PushBean;
import com.garlarel.PushDao;
import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.ui.dialog.IntegralDialogFm;
import com.evratro.garlarel.ui.dialog.IntegralNotLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Points: the points page from a push (type 12), daily sign-in, the points log, the phone task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class IntegralTest {
    /**
     * The backend the app's calls are answered from: give sets the answer for a path, and requests
     * returns what was sent to it.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void signingInTodayRefreshesThePointsAndTheLogListsThem() throws Exception {
        signIn();
        // Numbers as decimal strings, in the form of the app's own sample (IntegralActivity.testData).
        backend.give("v1.4/integral/index", "{\"integral\":\"120\",\"count\":2,\"today_is_signin\":false,"
                + "\"signin_integral\":\"10.00\",\"signin_set\":[{\"id\":1,\"integral\":\"10.00\",\"count\":1}],"
                + "\"daily_integral\":[{\"daily_id\":2,\"type\":2,\"total_count\":10,\"count_integral\":\"2.00\"}]}");
        backend.give("v1.4/integral/signin", "{}");
        backend.give("v1.4/integral/log", "{\"list\":[{\"add_time\":1700000000,\"account_type\":1,"
                + "\"explain\":\"Daily sign-in\",\"account_amount\":10,\"account_yue\":\"130\"}]}");
        // A push of type 12 with sport type 1 is routed by PushDao.distribution to the points
        // page.
        PushBean push = new PushBean();
        push.setSport_type(1);
        push.setType(12);
        IntegralActivity points = open(() -> new PushDao().distribution(push), IntegralActivity.class);
        TextView total = points.findViewById(R.id.integral_tv);
        waitFor(() -> total.getText().toString().equals("120"));
        assertEquals("120", total.getText().toString());
        // The count 2 from the index answer is shown in daka_tv.
        assertEquals("2", ((TextView) points.findViewById(R.id.daka_tv)).getText().toString());

        // The answer is replaced before the tap, so the refresh after sign-in reads integral 130
        // and today_is_signin true.
        backend.give("v1.4/integral/index", "{\"integral\":\"130\",\"count\":3,\"today_is_signin\":true,"
                + "\"signin_set\":[],\"daily_integral\":[]}");
        TextView signIn = points.findViewById(R.id.daka_button);
        signIn.performClick();
        waitFor(() -> total.getText().toString().equals("130"));
        // With today_is_signin true the button must show its signed-in text and be disabled, and
        // exactly one signin request may go out.
        assertEquals("今日已签到", signIn.getText().toString());
        assertFalse(signIn.isEnabled());
        assertEquals(1, backend.requests("v1.4/integral/signin").size());

        points.findViewById(R.id.right_text).performClick();
        IntegralDetailsActivity log = next(IntegralDetailsActivity.class);
        RecyclerView rows = log.findViewById(R.id.integral_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("Daily sign-in", ((TextView) rows.getChildAt(0).findViewById(R.id.explain_tv)).getText().toString());
        // The log answer holds one entry, so the list must have exactly one row.
        assertTrue(rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void readingAnArticleToTheEndGrantsTheDailyReadPoints() throws Exception {
        signIn();
        backend.give("v1.4/integral/index", "{\"integral\":\"120\",\"count\":2,\"signin_set\":[],\"daily_integral\":[]}");
        backend.give("v1.4/integral/daily-give", "{\"status\":1,\"integral\":5}");
        // Index of this test's first daily-give request, used below to read its body.
        int before = backend.requests("v1.4/integral/daily-give").size();
        IntegralActivity page = open(() -> GarlaRelManager.getMemberManager().openIntegralActivity(), IntegralActivity.class);
        // What news detail does once its article has been scrolled to the end (BaseActivity.BonusPoints).
        page.BonusPoints("article", 77, page);
        // The bonus dialog is added under its class's simple name; finding that tag shows the
        // daily-give answer with status 1 was handled.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(IntegralDialogFm.class.getSimpleName()) != null);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(IntegralDialogFm.class.getSimpleName()));
        String sent = backend.requests("v1.4/integral/daily-give").get(before).getBody().readUtf8();
        // The body must carry the term and tag passed to BonusPoints, plus source 2.
        assertTrue(sent, sent.contains("\"term\":77") && sent.contains("\"tag\":\"article\"") && sent.contains("\"source\":2"));
    }
    @Test
    public void thePhoneTaskBindsThePhoneAndClosesOnceTheDailyPointsAnswer() throws Exception {
        signIn();
        // One daily task of type 1, which the test expects to open BindPhoneActivity when tapped.
        backend.give("v1.4/integral/index", "{\"integral\":\"120\",\"count\":2,\"signin_set\":[],"
                + "\"daily_integral\":[{\"daily_id\":1,\"type\":1,\"total_count\":1,\"count_integral\":\"5.00\"}]}");
        backend.give("v1.4/user/build-phone", "{}");
        backend.give("v1.4/integral/daily-give", "{\"status\":1,\"integral\":5}");
        int before = backend.requests("v1.4/integral/daily-give").size();
        IntegralActivity page = open(() -> GarlaRelManager.getMemberManager().openIntegralActivity(), IntegralActivity.class);
        RecyclerView tasks = page.findViewById(R.id.integral_recyclerview);
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        layout(tasks);
        tasks.getChildAt(0).performClick();
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13800138000");
        ((TextView) bind.findViewById(R.id.verification_code)).setText("123456");
        bind.findViewById(R.id.button_logint).performClick();
        // The bind screen is expected to finish once the reward answer comes back, so the test
        // waits on isFinishing.
        waitFor(bind::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals(1, backend.requests("v1.4/user/build-phone").size());
        // The reward request this test caused must be tagged phone.
        assertTrue(backend.requests("v1.4/integral/daily-give").get(before).getBody().readUtf8().contains("\"tag\":\"phone\""));
    }

    @Test
    public void aTurnedScreenClosesTheSignInForPointsPrompt() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Shows the prompt for term 77; after recreate nothing may remain under the
        // IntegralNotLoginDialog tag.
        new IntegralNotLoginDialog(host.get(), 77, "5", "article").show(host.get(), 60000);
        idle();

        host.recreate();
        idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("IntegralNotLoginDialog"));
    }
}
