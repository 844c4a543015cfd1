package com.evratro.garlarel.ui.msg.about;

import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.msg.MessageNoticeActivity;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Message centre ("MessageCenter"), comment assistant and its search, and notices: both tabs and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class RemindMsgTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void noticesAndSystemNoticesAreListedAndANoticeOpensItsDetail() throws Exception {
        signIn();
        backend.give("v1.4/dialogue/red-dot", "null");
        backend.give("v1.4/tidings/notice-list", "{\"list\":[{\"id\":4,\"title\":\"Cup final tonight\",\"add_time\":1700000000}]}");
        backend.give("v1.4/tidings/system-notice-list", "{\"list\":[{\"content\":\"Server upkeep at 3\",\"add_time\":1700000000}]}");
        backend.give("v1.4/tidings/notice-details", "{\"title\":\"Cup final tonight\",\"add_time\":1700000000,\"content\":\"<p>Kick-off 20:00</p>\"}");
        RemindMsgActivity centre = open(() -> IntentTools.Companion.startForServerIntent("MessageCenter"), RemindMsgActivity.class);
        // Fragment 0 of the centre is the notice tab.
        RecyclerView notices = list(centre.getSupportFragmentManager().getFragments().get(0));
        waitFor(() -> notices.getAdapter().getItemCount() > 0);
        // Laying the list out at a fixed size creates its row views, so getChildAt(0) is the first
        // notice row.
        layout(notices);
        assertEquals("Cup final tonight", ((TextView) notices.getChildAt(0).findViewById(R.id.notice_title_tv)).getText().toString());

        // Switching to the system-notice tab adds the second fragment; idling runs that work so
        // index 1 exists before it is read.
        centre.findViewById(R.id.remind_system_notice_tab).performClick();
        idle();
        RecyclerView system = list(centre.getSupportFragmentManager().getFragments().get(1));
        waitFor(() -> system.getAdapter().getItemCount() > 0);
        layout(system);
        assertEquals("Server upkeep at 3", ((TextView) system.getChildAt(0).findViewById(R.id.notice_content_tv)).getText().toString());

        // The detail screen fills its title only after the notice-details reply arrives, which is
        // why the title is polled for.
        notices.getChildAt(0).performClick();
        MessageNoticeActivity detail = next(MessageNoticeActivity.class);
        TextView title = detail.findViewById(R.id.title_tv);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Cup final tonight", title.getText().toString());
    }

    @Test
    public void theCommentAssistantListsTheThreadsWithUnreadReplies() throws Exception {
        signIn();
        backend.give("v1.4/dialogue/red-dot", "null");
        // An empty notice list lets the centre open with no rows in its default tab.
        backend.give("v1.4/tidings/notice-list", "{\"list\":[]}");
        backend.give("v1.4/dialogue/helper", "{\"state\":1,\"list\":[{\"id\":1,\"object_id\":3,\"type\":1,"
                + "\"level_title\":\"Derby post\",\"level_content\":\"Ann: nice goal\",\"last_time\":1700000000,\"red_dot\":2}]}");
        RemindMsgActivity centre = open(() -> IntentTools.Companion.startForServerIntent("MessageCenter"), RemindMsgActivity.class);
        centre.findViewById(R.id.remind_comment_assistant_lay).performClick();
        CommentAssistantActivity assistant = next(CommentAssistantActivity.class);
        RecyclerView threads = assistant.findViewById(R.id.comment_recyclerview);
        waitFor(() -> threads.getAdapter().getItemCount() > 0);
        layout(threads);
        assertEquals("Derby post", ((TextView) threads.getChildAt(0).findViewById(R.id.assistant_title_tv)).getText().toString());
        // The reply's red_dot count of 2 is shown as the row's badge text.
        assertEquals("2", ((TextView) threads.getChildAt(0).findViewById(R.id.assistant_red_dot_tv)).getText().toString());

        // The assistant's search field acts as a tap target that opens a separate search screen,
        // not as an input.
        assistant.findViewById(R.id.search_edit).performClick();
        CommentSearchActivity search = next(CommentSearchActivity.class);
        ((TextView) search.findViewById(R.id.search_edit)).setText("Derby");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView found = search.findViewById(R.id.comment_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        // sent looks for the typed word in the recorded helper requests, showing the search goes
        // to the same endpoint as the full list.
        assertTrue(sent(backend, "v1.4/dialogue/helper", "Derby"));
    }

    @Test
    public void aRecreatedCentreShowsOneNoticeList() throws Exception {
        signIn();
        backend.give("v1.4/dialogue/red-dot", "null");
        backend.give("v1.4/tidings/notice-list", "{\"list\":[{\"id\":4,\"title\":\"Cup final tonight\",\"add_time\":1700000000}]}");
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        IntentTools.Companion.startForServerIntent("MessageCenter");
        // The centre is started through the application, so its intent is read from the
        // application's shadow and handed to buildActivity.
        ActivityController<RemindMsgActivity> centre = Robolectric.buildActivity(RemindMsgActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        // recreate destroys and rebuilds the activity; counting visible NoticeFragment instances
        // afterwards would give 2 if a restored tab and a newly added one were both shown.
        centre.recreate();
        idle();
        int shown = 0;
        for (Fragment tab : centre.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.evratro.garlarel.ui.msg.about.fragment.NoticeFragment && !tab.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /**
     * Both tabs use the notice_recyclerview id, so the list is looked up inside the given
     * fragment's view rather than through the activity.
     */
    private static RecyclerView list(Fragment tab) {
        return tab.requireView().findViewById(R.id.notice_recyclerview);
    }
}
