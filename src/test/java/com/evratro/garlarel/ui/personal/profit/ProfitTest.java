/*
 * Checks that the earnings screen loads user/gains and renders both the header totals and the
 * per-plan rows. The activity is built directly, and the test waits for the adapter to fill. It
 * then lays out the list so its rows exist as children, and compares row fields and the request
 * body.
 */
package com.evratro.garlarel.ui.personal.profit;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Earnings (user/gains). Nothing in the code starts ProfitActivity, so the test builds it itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ProfitTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void earningsShowTheTotalsAndThePlansOfTheMonth() throws Exception {
        signIn();
        // The reply holds totals and one row. Count 3 must appear as the text 3, and the row shows
        // income 30 and share_rate 60% exactly as given.
        backend.give("v1.4/user/gains", "{\"sum_income\":1234.0,\"month_income\":100.0,\"week_income\":20.0,\"count\":3,"
                + "\"list\":[{\"id\":1,\"share_rate\":\"60%\",\"plan_total\":50.0,\"add_time\":1700000000,\"income\":\"30\"}]}");
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        RecyclerView rows = profit.findViewById(R.id.profitRecyclerView);
        // The adapter fills asynchronously after the gains reply, so rows are asserted only once
        // it has items.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("3", ((TextView) profit.findViewById(R.id.countTv)).getText().toString());
        // Only the unit character at the end of the sum is checked, which leaves the number
        // formatting of 1234.0 unchecked.
        assertTrue(((TextView) profit.findViewById(R.id.sum_incomeTv)).getText().toString().endsWith("元"));
        // Without a layout pass, getChildAt(0) would have no row to return.
        layout(rows);
        assertEquals("30", ((TextView) rows.getChildAt(0).findViewById(R.id.incomeTv)).getText().toString());
        assertEquals("60%", ((TextView) rows.getChildAt(0).findViewById(R.id.share_rateTv)).getText().toString());
        // The first load must request page 1.
        assertTrue(backend.requests("v1.4/user/gains").get(0).getBody().readUtf8().contains("\"page\":1"));
    }
}
