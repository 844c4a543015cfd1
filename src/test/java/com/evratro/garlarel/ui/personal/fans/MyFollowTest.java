/*
 * Checks the follow and subscription lists. The "Focus" list is tested with an unfollow after the
 * confirm dialog. Subscribed authors from expert-list are tested with an unsubscribe and a keyword
 * search. The two-tab FansAndSubscribeActivity gets both of its lists from my-subscriptions, told
 * apart by mark_type 1 and 2. A fan search must keep its keyword when loading the next page.
 * Requests are counted before an action, and last reads the newest body after that count; search
 * and subscriptionsAsked wrap steps the tests repeat.
 */
package com.evratro.garlarel.ui.personal.fans;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.activity.MyFollowActivity;
import com.evratro.garlarel.ui.personal.expert.subscription.SubscriptionActivity;
import com.evratro.garlarel.ui.personal.expert.subscription.SubscriptionSearchActivity;
import com.evratro.mvpbase.IntentTools;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.manager.GarlaRelManager;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Follows ("Focus"), subscribed authors ("ExpertSubscription") with their search, and fans and subscriptions with their searches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MyFollowTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void followedUsersAreListedAndOneIsUnfollowedAfterConfirming() throws Exception {
        signIn();
        // One followed user, Bob, with id 5.
        backend.give("v1.4/user/my-subscriptions", "{\"count\":1,\"list\":[{\"user_id\":5,\"nickname\":\"Bob\","
                + "\"user_avatar\":\"\",\"brief_introduction\":\"Derby fan\",\"is_follow\":1,\"is_subscribe\":1}]}");
        backend.give("v1.4/follow-on-off", "null");
        MyFollowActivity follows = open(() -> IntentTools.Companion.startForServerIntent("Focus"), MyFollowActivity.class);
        RecyclerView rows = follows.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The header shows the answer's count of 1 inside its fixed text.
        assertEquals("共关注1人", ((TextView) follows.findViewById(R.id.fansnum)).getText().toString());
        layout(rows);
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        // The status button asks for confirmation in a dialog, and only its yes button sends
        // follow-on-off.
        rows.getChildAt(0).findViewById(R.id.status).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        waitFor(() -> !backend.requests("v1.4/follow-on-off").isEmpty());
        String sent = backend.requests("v1.4/follow-on-off").get(0).getBody().readUtf8();
        // Only checks that the id 5 appears somewhere in the body.
        assertTrue(sent, sent.contains("5"));
    }

    @Test
    public void subscribedAuthorsAreListedOneIsUnsubscribedAndTheSearchFindsThem() throws Exception {
        signIn();
        backend.give("v1.4/user/expert-list", "{\"count\":1,\"list\":[{\"user_id\":8,\"nickname\":\"Ann\",\"is_subscribe\":1}]}");
        backend.give("v1.4/follow-on-off", "null");
        SubscriptionActivity subs = open(() -> IntentTools.Companion.startForServerIntent("ExpertSubscription"), SubscriptionActivity.class);
        RecyclerView rows = subs.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        // rows.findViewById returns the first matching view, which belongs to the single row.
        assertEquals("Ann", ((TextView) rows.findViewById(R.id.txtName)).getText().toString());
        int unsubscribes = backend.requests("v1.4/follow-on-off").size();
        rows.findViewById(R.id.status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> backend.requests("v1.4/follow-on-off").size() > unsubscribes);
        String sent = last("v1.4/follow-on-off", unsubscribes);
        // Unsubscribing author 8 must send subject_id 8, follow_type 4 and is_open 0.
        assertTrue(sent, sent.contains("\"subject_id\":8") && sent.contains("\"follow_type\":4") && sent.contains("\"is_open\":0"));

        subs.findViewById(R.id.right_img).performClick();
        SubscriptionSearchActivity search = next(SubscriptionSearchActivity.class);
        // Counted before searching, so last returns the search's own request.
        int before = backend.requests("v1.4/user/expert-list").size();
        ((TextView) search.findViewById(R.id.search_edit)).setText("An");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertTrue(last("v1.4/user/expert-list", before).contains("\"keyword\":\"An\""));
    }

    /** Nothing in the code starts FansAndSubscribeActivity; the test builds it with its own starter's Intent. */
    @Test
    public void fansAndSubscriptionsAreListedInTheirTabsAndFansAreSearched() throws Exception {
        signIn();
        GarlaRelManager.getLoginManager().setLoginBean(new LoginBean());
        backend.give("v1.4/user/my-subscriptions", "{\"count\":1,\"list\":[{\"user_id\":6,\"nickname\":\"Cara\",\"is_follow\":0}]}");
        int asked = backend.requests("v1.4/user/my-subscriptions").size();
        // Passes the extra value "fans" the way its starter does; the screen must still build two
        // tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansAndSubscribeActivity.class).putExtra("Fans_or_Subscribe", "fans");
        FansAndSubscribeActivity screen = Robolectric.buildActivity(FansAndSubscribeActivity.class, intent).setup().get();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.footer_vp)).getAdapter();
        assertEquals(2, tabs.getCount());
        RecyclerView fans = tabs.getItem(0).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> fans.getAdapter().getItemCount() > 0);
        layout(fans);
        // The fans header shows the answer's count of 1 after its fixed text.
        assertEquals("粉丝1", ((TextView) tabs.getItem(0).requireView().findViewById(R.id.fansnum)).getText().toString());
        assertEquals("Cara", ((TextView) fans.findViewById(R.id.txtName)).getText().toString());
        // The Subscribe tab's mark_type 2 request can arrive after the fans rows, hence the wait.
        waitFor(() -> subscriptionsAsked(asked));
        assertTrue(subscriptionsAsked(asked));

        // Each tab's search field leads to its own search screen; both screens send keyword Ca,
        // with mark_type 1 for fans and 2 for subscriptions.
        String fansSent = search(tabs.getItem(0).requireView().findViewById(R.id.search_edit), SearchFansActivity.class);
        assertTrue(fansSent, fansSent.contains("\"keyword\":\"Ca\"") && fansSent.contains("\"mark_type\":1"));
        String subscriptions = search(tabs.getItem(1).requireView().findViewById(R.id.search_edit), SearchSubscribeActivity.class);
        assertTrue(subscriptions, subscriptions.contains("\"keyword\":\"Ca\"") && subscriptions.contains("\"mark_type\":2"));
    }

    @Test
    public void aFanSearchLoadsItsNextPageWithTheSameKeyword() throws Exception {
        signIn();
        // Twenty rows with count 45; the test expects a second page to be requested.
        StringBuilder page = new StringBuilder("{\"count\":45,\"list\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"user_id\":").append(i + 1).append(",\"nickname\":\"Cara\"}");
        }
        backend.give("v1.4/user/my-subscriptions", page.append("]}").toString());
        // Built directly without a starter intent.
        SearchFansActivity search = Robolectric.buildActivity(SearchFansActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.search_edit)).setText("Ca");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 20);
        int before = backend.requests("v1.4/user/my-subscriptions").size();
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = search.findViewById(R.id.refreshLayout);
        // waitFor keeps calling autoLoadMore until the refresh layout accepts the load-more.
        waitFor(more::autoLoadMore);
        waitFor(() -> backend.requests("v1.4/user/my-subscriptions").size() > before);
        String next = last("v1.4/user/my-subscriptions", before);
        // The next-page request must repeat keyword Ca and ask for page 2.
        assertTrue(next, next.contains("\"keyword\":\"Ca\"") && next.contains("\"page\":2"));
    }

    /** Opens a search page from its field, searches "Ca" until rows show, and returns the body sent. */
    private String search(View field, Class<? extends Activity> page) throws Exception {
        field.performClick();
        Activity search = next(page);
        // Counted before typing, so the body returned is from this search and not an earlier list
        // load.
        int before = backend.requests("v1.4/user/my-subscriptions").size();
        ((TextView) search.findViewById(R.id.search_edit)).setText("Ca");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        return last("v1.4/user/my-subscriptions", before);
    }

    /** Whether the Subscribe tab asked for its list (mark_type 2) after the first {@code before} requests. */
    private boolean subscriptionsAsked(int before) {
        List<RecordedRequest> sent = backend.requests("v1.4/user/my-subscriptions");
        // Only requests after the first before are scanned. clone reads a copy of the body, so
        // reading it does not consume the recorded body for later readers.
        return sent.subList(before, sent.size()).stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("\"mark_type\":2"));
    }

    /** The body of the newest request to path, which must be one sent after the first {@code before}. */
    private String last(String path, int before) {
        List<RecordedRequest> sent = backend.requests(path);
        // Fails at once if nothing was sent after the count.
        assertTrue(sent.size() > before);
        // Takes the newest request, not the first one after before, and reads a cloned body so the
        // recorded one stays readable.
        return sent.get(sent.size() - 1).getBody().clone().readUtf8();
    }
}
