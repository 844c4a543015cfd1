package com.evratro.garlarel.ui.msg.chat;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.garlarel.PushBean;
import com.garlarel.PushDao;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.ui.home.inputbar.InputPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chat, opened by a push of type 6: the group's messages (dialogue/group-chat-list), sending one, liking and reporting one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ChatTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void aChatPushOpensTheGroupWithItsMessages() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        assertTrue("Come on Reds".equals(((TextView) messages.findViewById(R.id.content_tv)).getText().toString()));
        // The push's id 12 is carried into the group-chat-list request body, tying the opened
        // group to the push.
        assertTrue(backend.requests("v1.4/dialogue/group-chat-list").get(0).getBody().readUtf8().contains("12"));

        backend.give("v1.4/comments/published", "{\"id\":2,\"user_id\":9,\"nickname\":\"Me\",\"comment_text\":\"We win\","
                + "\"create_time\":1700000100,\"is_self\":true}");
        InputPanelLayout input = chat.findViewById(R.id.input_panel_layout);
        input.getInputBarLayout().getInputEdit().setText("We win");
        chat.findViewById(R.id.send_tv).performClick();
        // The count is read after the tap, and the wait polls until it grows, so the message from
        // the published reply must be added to the list.
        int before = messages.getAdapter().getItemCount();
        waitFor(() -> messages.getAdapter().getItemCount() > before);
        assertTrue(messages.getAdapter().getItemCount() > before);
        assertTrue(backend.requests("v1.4/comments/published").get(0).getBody().readUtf8().contains("We win"));
    }

    @Test
    public void aMessageOfAPostGroupIsLikedAndReportedFromItsMenu() throws Exception {
        backend.give("v1.4/like-or-collection", "null");
        ChatActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        messages.findViewById(R.id.praise_iv).performClick();
        waitFor(() -> !backend.requests("v1.4/like-or-collection").isEmpty());
        String like = backend.requests("v1.4/like-or-collection").get(0).getBody().readUtf8();
        // The like body must carry the message id 1 as relation_id, with relation_type 7 and
        // operate_type 1; the body is the assertion message, so a failure prints it.
        assertTrue(like, like.contains("\"relation_id\":1") && like.contains("\"relation_type\":7") && like.contains("\"operate_type\":1"));

        messages.findViewById(R.id.content_layout).performClick();
        // Tapping the message body opens a popup window; the first child of its content view holds
        // the menu items.
        ViewGroup items = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        View report = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // The report item is matched by the report string's text rather than by position, so
            // the menu's item order does not matter.
            if (item instanceof TextView && chat.getString(R.string.report).equals(((TextView) item).getText().toString())) {
                report = item;
            }
        }
        report.performClick();
        idle();
        // Idling runs the pending fragment work so the dialog can be found under the tag
        // ReportDialogFm.
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("ReportDialogFm"));
    }

    /** Opens the group chat of a type-6 push, with one message of another user in a post's group. */
    private ChatActivity openChat() throws Exception {
        return openChat("{\"count\":1,\"relation_type\":\"post\",\"relation_id\":30,\"list\":[{\"id\":1,"
                + "\"user_id\":2,\"nickname\":\"Ann\",\"comment_text\":\"Come on Reds\",\"like_num\":0,\"create_time\":1700000000,\"is_self\":false}]}");
    }

    /** Signed in, opens the group chat of a type-6 push whose message list is {@code messagesJson}. */
    public static ChatActivity openChat(String messagesJson) throws Exception {
        signIn();
        // The face grid's GIFs need the native gif library, which this JVM lacks: no faces stored.
        SPfUtil.getInstance().setString("keys_emojj", "");
        StandInApp.backend().give("v1.4/dialogue/group-chat-list", messagesJson);
        PushBean push = new PushBean();
        push.setType(6);
        push.setId(12);
        push.setTitle("Reds fans");
        ChatActivity chat = open(() -> new PushDao().distribution(push), ChatActivity.class);
        chat.onWindowFocusChanged(true);
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        // The adapter can still be null just after opening, so it is checked before its count is
        // read.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);
        layout(messages);
        return chat;
    }
}
