package com.evratro.garlarel.ui.msg.chat;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import org.robolectric.annotation.Config;

/** J140 chat, opened by a push of type 6: the group's messages (dialogue/group-chat-list) and sending one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ChatTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void aChatPushOpensTheGroupWithItsMessages() throws Exception {
        signIn();
        // The face grid's GIFs need the native gif library, which this JVM lacks: no faces stored.
        SPfUtil.getInstance().setString("keys_emojj", "");
        backend.give("v1.4/dialogue/group-chat-list", "{\"count\":1,\"list\":[{\"id\":1,\"user_id\":2,\"nickname\":\"Ann\","
                + "\"comment_text\":\"Come on Reds\",\"like_num\":0,\"create_time\":1700000000,\"is_self\":false}]}");
        PushBean push = new PushBean();
        push.setType(6);
        push.setId(12);
        push.setTitle("Reds fans");
        ChatActivity chat = open(() -> new PushDao().distribution(push), ChatActivity.class);
        chat.onWindowFocusChanged(true);
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);
        layout(messages);
        boolean shown = false;
        for (int i = 0; i < messages.getChildCount(); i++) {
            View text = messages.getChildAt(i).findViewById(R.id.content_tv);
            shown |= text != null && "Come on Reds".equals(((TextView) text).getText().toString());
        }
        assertTrue(shown);
        assertTrue(backend.requests("v1.4/dialogue/group-chat-list").get(0).getBody().readUtf8().contains("12"));

        backend.give("v1.4/comments/published", "{\"id\":2,\"user_id\":9,\"nickname\":\"Me\",\"comment_text\":\"We win\","
                + "\"create_time\":1700000100,\"is_self\":true}");
        InputPanelLayout input = chat.findViewById(R.id.input_panel_layout);
        input.getInputBarLayout().getInputEdit().setText("We win");
        chat.findViewById(R.id.send_tv).performClick();
        int before = messages.getAdapter().getItemCount();
        waitFor(() -> messages.getAdapter().getItemCount() > before);
        assertTrue(messages.getAdapter().getItemCount() > before);
        assertTrue(backend.requests("v1.4/comments/published").get(0).getBody().readUtf8().contains("We win"));
    }
}
