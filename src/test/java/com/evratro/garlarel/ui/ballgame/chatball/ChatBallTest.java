package com.evratro.garlarel.ui.ballgame.chatball;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.open;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.page;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.shows;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J45: the chat room tab of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class ChatBallTest {

    private BallGameDetailsActivity openRoom(boolean signedIn) throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":" + signedIn + "}");
        b.give("v1.4/event/comments/chat_list", "{\"count\":1,\"list\":[{\"id\":5,\"room_id\":31,\"nickname\":\"Fan\","
                + "\"original_text\":\"Hello room\",\"add_time\":1700000100,\"comment_status\":1}]}");
        b.give("v1.4/event/comments/publish-ball", "{}");
        BallGameDetailsActivity a = open("chat_ball");
        waitFor(() -> shows(page(a, ChatBallFragment.class).findViewById(R.id.chatMagListV), "Hello room"));
        return a;
    }

    @Test
    public void roomShowsTheMessagesAndPostsWhatTheUserTypes() throws Exception {
        BallGameDetailsActivity a = openRoom(true);
        View room = page(a, ChatBallFragment.class);
        assertTrue(shows(room.findViewById(R.id.chatMagListV), "Hello room"));

        BallChatBar bar = room.findViewById(R.id.inputBar);
        bar.setText("Go   Lions");
        bar.findViewById(R.id.sendTv).performClick();
        BackendStandIn b = StandInApp.backend();
        waitFor(() -> !b.requests("v1.4/event/comments/publish-ball").isEmpty());
        String sent = b.requests("v1.4/event/comments/publish-ball").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"comment_text\":\"Go Lions\"") && sent.contains("\"room_id\":31"));
        waitFor(() -> bar.getText().isEmpty());
        assertEquals("", bar.getText());
    }

    @Test
    public void aGuestIsSentToSignInAndAnEmptyRoomShowsTheTip() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":false}");
        b.give("v1.4/event/comments/chat_list", "{\"count\":0,\"list\":[]}");
        int posts = b.requests("v1.4/event/comments/publish-ball").size();
        BallGameDetailsActivity a = open("chat_ball");
        View room = page(a, ChatBallFragment.class);
        waitFor(() -> shows(room, "赶紧活跃一下气氛吧~"));
        assertTrue(shows(room, "赶紧活跃一下气氛吧~"));

        while (shadowOf(a).getNextStartedActivity() != null) { }
        BallChatBar bar = room.findViewById(R.id.inputBar);
        bar.setText("hi");
        // a tap before the room's answer has come does nothing; the room says the user is a guest
        Intent[] started = new Intent[1];
        waitFor(() -> {
            bar.findViewById(R.id.sendTv).performClick();
            return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        Intent login = started[0];
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
        assertEquals(posts, b.requests("v1.4/event/comments/publish-ball").size());
    }
}
