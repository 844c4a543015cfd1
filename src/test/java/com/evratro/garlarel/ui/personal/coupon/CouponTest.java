/*
 * Checks the coupon screen opened with the page name "Coupon". Its pager holds three tabs, and
 * each tab requests coupon/list with its own mark_type of 1, 2 or 3. An empty answer must show the
 * empty view. Picking a coupon after the activity is recreated must finish it with result code 1.
 * One queued coupon/list answer serves every tab, so the first row of each tab shows the same
 * coupon.
 */
package com.evratro.garlarel.ui.personal.coupon;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.stream.Collectors;

/** Coupons: the three tabs of coupon/list (not used, used, expired). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CouponTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void eachTabListsItsCouponsFromCouponList() throws Exception {
        signIn();
        // One coupon, "Ten off", with id 5 and status 1; every tab receives it.
        backend.give("v1.4/coupon/list", "{\"integral\":0,\"coupon_exchange\":[],\"coupon_list\":[{\"coupon_id\":5,"
                + "\"coupon_type\":1,\"coupon_name\":\"Ten off\",\"threshold\":0,\"apply_mode\":1,\"face_value\":10,"
                + "\"coupon_form\":1,\"start_time\":1700000000,\"end_time\":1800000000,\"status\":1}]}");
        CouponActivity coupons = open(() -> IntentTools.Companion.startForServerIntent("Coupon"), CouponActivity.class);
        // Three requests means each of the three tabs has asked once.
        waitFor(() -> backend.requests("v1.4/coupon/list").size() >= 3);

        ((ViewPager) coupons.findViewById(R.id.footer_vp)).setCurrentItem(2);
        idle();
        for (Fragment tab : coupons.getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.requireView().findViewById(R.id.post_recyclerview);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            layout(list);
            assertEquals("Ten off", ((TextView) list.getChildAt(0).findViewById(R.id.titeltv)).getText().toString());
        }
        // All bodies are joined into one string, so the three mark_type values are found whatever
        // order the tabs asked in.
        String sent = backend.requests("v1.4/coupon/list").stream().map(r -> r.getBody().readUtf8()).collect(Collectors.joining());
        assertTrue(sent, sent.contains("\"mark_type\":1") && sent.contains("\"mark_type\":2") && sent.contains("\"mark_type\":3"));
    }

    @Test
    public void anEmptyCouponListShowsTheEmptyView() throws Exception {
        signIn();
        backend.give("v1.4/coupon/list", "{\"integral\":0,\"coupon_exchange\":[],\"coupon_list\":[]}");
        // Counting first keeps the wait below tied to the requests this screen makes, not to any
        // already recorded.
        int asked = backend.requests("v1.4/coupon/list").size();
        CouponActivity coupons = open(() -> IntentTools.Companion.startForServerIntent("Coupon"), CouponActivity.class);
        waitFor(() -> backend.requests("v1.4/coupon/list").size() >= asked + 3);
        // The short sleep and idle give the empty answers time to reach the lists before they are
        // read.
        Thread.sleep(200);
        idle();
        android.view.View notUsed = coupons.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals(0, ((RecyclerView) notUsed.findViewById(R.id.post_recyclerview)).getAdapter().getItemCount());
        // The empty state is the layoutEmpty view inside notView of the first tab.
        assertEquals(android.view.View.VISIBLE, notUsed.findViewById(R.id.notView).findViewById(R.id.layoutEmpty).getVisibility());
    }

    @Test
    public void aCouponPickedAfterTheScreenTurnsGoesBackToTheCaller() throws Exception {
        signIn();
        backend.give("v1.4/coupon/list", "{\"integral\":0,\"coupon_exchange\":[],\"coupon_list\":[{\"coupon_id\":6,"
                + "\"coupon_type\":1,\"coupon_name\":\"Five off\",\"threshold\":0,\"apply_mode\":1,\"face_value\":5,"
                + "\"coupon_form\":1,\"start_time\":1700000000,\"end_time\":1800000000,\"status\":1}]}");
        // openScreen returns the controller rather than the activity, so the screen can be
        // recreated as on a rotation.
        ActivityController<CouponActivity> coupons = openScreen(() -> IntentTools.Companion.startForServerIntent("Coupon"), CouponActivity.class);

        // After recreate, get() returns the new activity; the list is read from its first
        // fragment.
        coupons.recreate();
        RecyclerView list = coupons.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.post_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        // Tapping the coupon view must finish the screen and set result code 1 for whoever started
        // it.
        list.getChildAt(0).findViewById(R.id.coupon).performClick();
        assertTrue(coupons.get().isFinishing());
        assertEquals(1, shadowOf(coupons.get()).getResultCode());
    }
}
