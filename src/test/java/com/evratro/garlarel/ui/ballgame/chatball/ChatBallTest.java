/*
 * Exercises the chat room tab of the football match detail. openRoom scripts the room info, one
 * message and the language list, opens the tab through the detail helpers, and waits until the
 * message shows and the room data has arrived. The tests then post a message, send a guest to
 * sign-in, use the message menu to report, mute and withdraw, and pick a chat language. Others
 * check frames from the socket and from EventBus, guess notices and history paging. room finds the
 * chat fragment, menu drives the long-press menu, and history builds a page of message history.
 */
package com.evratro.garlarel.ui.ballgame.chatball;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.open;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.page;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.shows;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar;
import com.evratro.modulesocket.im.SocketFeedTest;
import com.eldebex.protos.Cmd2000Chat;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.modulelanguage.impl.LgTools;

import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.shadows.ShadowLooper;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chat room tab of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class ChatBallTest {

    /**
     * Opens the chat tab itself; the socket test opens the overview tab instead.
     */
    private BallGameDetailsActivity openRoom(boolean signedIn) throws Exception {
        return openRoom(signedIn, "chat_ball");
    }

    private BallGameDetailsActivity openRoom(boolean signedIn, String tab) throws Exception {
        BackendStandIn b = StandInApp.backend();
        // Resets the stored chat language so every room starts with no translation chosen.
        SPfUtil.getInstance().setString("key_lan_code", "no_interpret");
        // is_login controls whether sending posts or leads to sign-in. is_homeowner is true, which
        // the menu tests rely on for their mute and withdraw entries.
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":" + signedIn
                + ",\"is_homeowner\":true}");
        b.give("v1.4/event/comments/chat_list", "{\"count\":1,\"list\":[{\"id\":5,\"room_id\":31,\"nickname\":\"Fan\","
                + "\"user_id\":77,\"original_text\":\"Hello room\",\"add_time\":1700000100,\"comment_status\":1}]}");
        b.give("v1.4/event/comments/publish-ball", "{}");
        b.give("v1.4/event/comments/language_list", "[{\"code\":\"en-US\",\"id\":2,\"is_enable\":1,"
                + "\"language_ch\":\"E\",\"language_en\":\"English\",\"language_name\":\"English\"}]");
        BallGameDetailsActivity a = open(tab);
        // The room info and the messages are asked for together; the menu needs both.
        waitFor(() -> shows(page(a, ChatBallFragment.class).findViewById(R.id.chatMagListV), "Hello room")
                && room(a).getRoomData() != null);
        return a;
    }

    @Test
    public void roomShowsTheMessagesAndPostsWhatTheUserTypes() throws Exception {
        BallGameDetailsActivity a = openRoom(true);
        View room = page(a, ChatBallFragment.class);
        assertTrue(shows(room.findViewById(R.id.chatMagListV), "Hello room"));

        BallChatBar bar = room.findViewById(R.id.inputBar);
        // The three spaces are sent as one, "Go Lions", so runs of spaces are collapsed before
        // posting.
        bar.setText("Go   Lions");
        bar.findViewById(R.id.sendTv).performClick();
        BackendStandIn b = StandInApp.backend();
        waitFor(() -> !b.requests("v1.4/event/comments/publish-ball").isEmpty());
        String sent = b.requests("v1.4/event/comments/publish-ball").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"comment_text\":\"Go Lions\"") && sent.contains("\"room_id\":31"));
        // The input is cleared once the post is done.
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

        shadowOf(a).clearNextStartedActivities();
        BallChatBar bar = room.findViewById(R.id.inputBar);
        bar.setText("hi");
        // a tap before the room's answer has come does nothing; the room says the user is a guest
        Intent[] started = new Intent[1];
        // The tap is repeated inside the wait until an activity is started, and that intent is
        // kept.
        waitFor(() -> {
            bar.findViewById(R.id.sendTv).performClick();
            return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        Intent login = started[0];
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
        // A guest's tap sends no post.
        assertEquals(posts, b.requests("v1.4/event/comments/publish-ball").size());
    }

    private static ChatBallFragment room(BallGameDetailsActivity a) {
        return room(a.getSupportFragmentManager());
    }

    /**
     * The same depth-first search as page in the detail test, but it returns the fragment itself.
     */
    private static ChatBallFragment room(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            ChatBallFragment r = f instanceof ChatBallFragment ? (ChatBallFragment) f : f.isAdded() ? room(f.getChildFragmentManager()) : null;
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Long-presses the first message and taps {@code label} in the menu that opens over it. */
    private static void menu(ChatBallFragment f, String label) throws Exception {
        RecyclerView list = f.requireView().findViewById(R.id.chatMagListV);
        // Long-pressing the first message's text opens its menu.
        list.getChildAt(0).findViewById(R.id.msgContentTv).performLongClick();
        waitFor(() -> f.getPopupList() != null && f.getPopupList().isShowing());
        // The menu's views are reached through the PopupList's private mPopupWindow field.
        View menu = ((PopupWindow) ReflectionHelpers.getField(f.getPopupList(), "mPopupWindow")).getContentView();
        assertTrue(shows(menu, label));
        // Clicks each touchable TextView whose text equals the label exactly.
        for (View v : menu.getTouchables()) {
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHomeownerReportsMutesAndWithdrawsFromTheMessageMenu() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/ball_comments/report", "{}");
        b.give("v1.4/event/comments/forbidden_words", "{}");
        // The withdraw answer carries comment_status 3 for message 5.
        b.give("v1.4/event/comments/withdraw", "{\"id\":5,\"room_id\":31,\"comment_status\":3}");
        ChatBallFragment f = room(openRoom(true));

        menu(f, LgTools.getString("MT_Tipoff", "举报"));
        waitFor(() -> !b.requests("v1.4/ball_comments/report").isEmpty());
        // The report names the message through relation_id 5.
        assertTrue(b.requests("v1.4/ball_comments/report").get(0).getBody().readUtf8().contains("\"relation_id\":5"));

        menu(f, LgTools.getString("MT_ProhibitSpeak", "禁言"));
        // The mute box is a view inside the room, not a separate window, and it names the author
        // "Fan".
        View forbid = f.requireView().findViewById(R.id.forecast_dialog_id);
        assertTrue(shows(forbid, "Fan"));
        forbid.findViewById(R.id.determine).performClick();
        waitFor(() -> !b.requests("v1.4/event/comments/forbidden_words").isEmpty());
        String muted = b.requests("v1.4/event/comments/forbidden_words").get(0).getBody().readUtf8();
        // Muting sends the room id and the author's user id 77.
        assertTrue(muted, muted.contains("\"room_id\":31") && muted.contains("\"user_id\":77"));

        menu(f, LgTools.getString("EventDetail_Forecast_SPFGuess_33", "撤回"));
        View list = f.requireView().findViewById(R.id.chatMagListV);
        // A withdrawn message leaves the list, and the request names it by comments_id 5.
        waitFor(() -> !shows(list, "Hello room"));
        assertTrue(b.requests("v1.4/event/comments/withdraw").get(0).getBody().readUtf8().contains("\"comments_id\":5"));
        assertFalse(shows(list, "Hello room"));
    }

    @Test
    public void theMuteBoxStandsInTheMiddleOfTheRoom() throws Exception {
        ChatBallFragment f = room(openRoom(true));
        menu(f, LgTools.getString("MT_ProhibitSpeak", "禁言"));
        android.view.ViewGroup forbid = f.requireView().findViewById(R.id.forecast_dialog_id);
        View box = forbid.getChildAt(0);
        assertTrue(box.getHeight() > 0 && box.getHeight() < forbid.getHeight());
        // The box's vertical centre must lie within 1 px of the half height of its container.
        assertEquals(forbid.getHeight() / 2f, (box.getTop() + box.getBottom()) / 2f, 1f);
    }

    @Test
    public void theChosenChatLanguageIsSentAndShownOnTheBar() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/comments/update_language", "{}");
        ChatBallFragment f = room(openRoom(true));
        // Two entries: the backend's single English entry plus one more, since the test with no
        // language data still has one.
        waitFor(() -> f.getLanList().size() == 2);
        TextView lan = f.requireView().findViewById(R.id.lanChangeTv);
        lan.performClick();
        RecyclerView choices = f.getLanPopuW().getContentView().findViewById(R.id.languageListRv);
        waitFor(() -> choices.getChildCount() == 2);
        assertTrue(shows(choices, "English"));
        // Index 1 is English; the bar then shows its short form "EN".
        choices.getChildAt(1).performClick();
        waitFor(() -> !b.requests("v1.4/event/comments/update_language").isEmpty());
        assertTrue(b.requests("v1.4/event/comments/update_language").get(0).getBody().readUtf8().contains("en-US"));
        assertEquals("EN", lan.getText().toString());
        // Restores the stored chat language for later tests.
        SPfUtil.getInstance().setString("key_lan_code", "no_interpret");
    }

    @Test
    public void aLanguageListWithoutDataStillOffersNoTranslation() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":true}");
        b.give("v1.4/event/comments/chat_list", "{\"count\":0,\"list\":[]}");
        // The language list answers null.
        b.give("v1.4/event/comments/language_list", "null");
        int asked = b.requests("v1.4/event/comments/language_list").size();
        BallGameDetailsActivity a = open("chat_ball");
        waitFor(() -> b.requests("v1.4/event/comments/language_list").size() > asked);
        ChatBallFragment f = room(a);
        // With no data, exactly one entry, no translation, remains.
        waitFor(() -> f.getLanList().size() == 1);
        assertEquals(1, f.getLanList().size());
    }

    @Test
    public void aChatFrameFromTheSocketReachesTheRoomAndTheUnreadBadge() throws Exception {
        // Needs the main screen connected to the socket, so the frame below reaches this screen.
        SocketFeedTest.startMainWithSocket("guest-token-chat");
        // The room is opened on the overview tab, so the message arrives while the chat tab is not
        // shown.
        BallGameDetailsActivity a = openRoom(true, "overview");
        StandInApp.backend().sendFrame(SocketFeedTest.frame(2000, Cmd2000Chat.newBuilder().setId(6).setRoomId(31)
                .setEventId(9001).setSportType(1).setCommentStatus(1).setUserId(78).setNickname("Fan2")
                .setOriginalText("Goal!").setAddTime(1700000200).build()));
        // The badge of tab 0, which counts unread chat messages, should read "1".
        TextView badge = ((SlidingTabLayout) a.findViewById(R.id.ballgame_top_tabs)).getMsgView(0);
        View list = room(a).requireView().findViewById(R.id.chatMagListV);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && shows(list, "Goal!"));
        assertEquals("1", badge.getText().toString());
        assertTrue(shows(list, "Goal!"));
    }

    @Test
    public void aMessageThatComesWhileTheMenuIsOpenLeavesThatMenuOpen() throws Exception {
        ChatBallFragment f = room(openRoom(true));
        RecyclerView list = f.requireView().findViewById(R.id.chatMagListV);
        list.getChildAt(0).findViewById(R.id.msgContentTv).performLongClick();
        waitFor(() -> f.getPopupList() != null && f.getPopupList().isShowing());
        // The current menu is kept, to check later that the same instance is still showing.
        com.evratro.garlarel.ui.home.common.PopupList menu = f.getPopupList();

        com.garlarel.lib.bean.socket.push.Push2000 push = new com.garlarel.lib.bean.socket.push.Push2000();
        push.setId(6);
        push.setRoom_id(31);
        push.setUser_id(78);
        push.setComment_status(1);
        push.setOriginal_text("Goal!");
        // The message is posted straight to EventBus rather than sent over the socket.
        org.greenrobot.eventbus.EventBus.getDefault().post(push);
        waitFor(() -> shows(list, "Goal!"));
        assertTrue(menu.isShowing());
        // The menu is neither replaced nor closed by the list update.
        assertTrue(menu == f.getPopupList());
    }

    @Test
    public void twoGuessResultsOfOneRuleShowTwoNoticesEachWithItsOwnText() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // One notice rule, id 7, whose template has an [a] placeholder filled in by each push.
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":true,\"broadcast_list\":[],"
                + "\"question_template\":[{\"content\":\"\",\"is_link\":0,\"link_url\":\"\",\"notice_id\":7,\"notice_type\":0,"
                + "\"content_template\":\"Corners: [a]\"}]}");
        b.give("v1.4/event/comments/chat_list", "{\"count\":0,\"list\":[]}");
        BallGameDetailsActivity a = open("chat_ball");
        waitFor(() -> room(a) != null && room(a).getRoomData() != null);
        // Two pushes for rule 7 fill [a] with 3 and then 4, which should give two separate
        // notices.
        for (String corners : new String[]{"3", "4"}) {
            com.garlarel.lib.bean.socket.push.Push1009 push = new com.garlarel.lib.bean.socket.push.Push1009();
            push.rule_id = 7;
            push.match_id = 9001;
            // Placeholders is an inner class, so each instance is created through its push.
            com.garlarel.lib.bean.socket.push.Push1009.Placeholders value = push.new Placeholders();
            value.setName("[a]");
            value.setValue(corners);
            push.getPlaceholders().add(value);
            org.greenrobot.eventbus.EventBus.getDefault().post(push);
        }
        View notices = room(a).requireView().findViewById(R.id.noticeV);
        waitFor(() -> shows(notices, "Corners: 4"));
        assertTrue(shows(notices, "Corners: 4"));
        // The later push does not overwrite the earlier notice text.
        assertTrue(shows(notices, "Corners: 3"));
    }

    /** {@code n} messages with ids from {@code first}, as a history page (the basketball chat reads it too). */
    public static String history(int first, int n) {
        // Ids run from first to first + n - 1, texts are "m" plus the id, and add_time is
        // 1700000000 plus the id. history(21, 20) gives ids 21 to 40 and count 20.
        StringBuilder l = new StringBuilder();
        for (int id = first; id < first + n; id++) {
            l.append(l.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"room_id\":31,\"user_id\":77,")
                    .append("\"original_text\":\"m").append(id).append("\",\"add_time\":").append(1700000000 + id)
                    .append(",\"comment_status\":1}");
        }
        return "{\"count\":" + n + ",\"list\":[" + l + "]}";
    }

    @Test
    public void aFullHistoryPageThatRepeatsAMessageStillAdvancesThePaging() throws Exception {
        BackendStandIn b = StandInApp.backend();
        b.give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":9001,\"is_login\":true}");
        // A full first page, ids 21 to 40, so "m40" is on screen when loading is done.
        b.give("v1.4/event/comments/chat_list", history(21, 20));
        BallGameDetailsActivity a = open("chat_ball");
        View room = page(a, ChatBallFragment.class);
        waitFor(() -> shows(room.findViewById(R.id.chatMagListV), "m40"));
        // the next page overlaps the first by one message, as when new messages came in between
        b.give("v1.4/event/comments/chat_list", history(2, 20));
        SmartRefreshLayout pull = room.findViewById(R.id.refreshLayout);
        // Indexes 1 and 2 hold the bodies of the first and second pulls; index 0 is unused.
        String[] asked = new String[3];
        for (int i = 1; i <= 2; i++) {
            int sent = b.requests("v1.4/event/comments/chat_list").size();
            // Each pull starts only once the refresh layout has settled.
            waitFor(() -> pull.getState() == RefreshState.None);
            pull.autoRefresh();
            waitFor(() -> b.requests("v1.4/event/comments/chat_list").size() > sent);
            asked[i] = b.requests("v1.4/event/comments/chat_list").get(sent).getBody().readUtf8();
        }
        // history(2, 20) gives ids 2 to 21, one id overlapping the first page, yet each full page
        // still moves paging on, to page 2 and then page 3.
        assertTrue(asked[1], asked[1].contains("\"page\":2"));
        assertTrue(asked[2], asked[2].contains("\"page\":3"));
    }
}
