package com.evratro.garlarel.ui.dialog;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.tap;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.LauncherActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.ui.msg.chat.ChatActivity;
import com.evratro.garlarel.ui.msg.chat.ChatTest;
import com.evratro.garlarel.ui.personal.wallet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The report dialog opened from a chat message's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ChatReportDialogTest {
    /**
     * One backend instance is shared through StandInApp, so canned answers and recorded requests
     * are not scoped to a single test.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void aChatMessageIsReportedWithAReasonAndTheDialogOffersNoBlock() throws Exception {
        NewsTest.startState();
        // Two content reasons: id 1 "Spam" and id 2 "拉黑". Only id 1 must appear in the dialog,
        // which the assertNull below checks. The expert list is answered with an empty array.
        backend.give("v1.4/content/violates", "[{\"id\":1,\"violate_name\":\"Spam\"},{\"id\":2,\"violate_name\":\"拉黑\"}]");
        backend.give("v1.4/expert/violates", "[]");
        backend.give("v1.4/content/tip-off-all", "{}");
        // The start-up caches the report reasons.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The wait ends as soon as the reasons request is recorded.
        waitFor(() -> !backend.requests("v1.4/content/violates").isEmpty());

        // The chat's message list holds one message, id 77, from user 2, with is_self false.
        ChatActivity chat = ChatTest.openChat("{\"count\":1,\"list\":[{\"id\":77,\"user_id\":2,\"nickname\":\"Ann\","
                + "\"comment_text\":\"Buy cheap tickets\",\"like_num\":0,\"create_time\":1700000000,\"is_self\":false}]}");
        tap(findText(chat.findViewById(R.id.message_recycler), "Buy cheap tickets"));
        // The tap opens a PopupWindow. Robolectric tracks it on the application shadow, not in the
        // activity's view tree, so it is fetched from there.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(findText(menu.getContentView(), "举报"));

        // The dialog is shown asynchronously, so the test polls for its tag. Its views live in the
        // dialog's own window, which is why the lookups go through
        // getDialog().getWindow().getDecorView().
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("ReportDialogFm") != null);
        View dialog = ((ReportDialogFm) chat.getSupportFragmentManager().findFragmentByTag("ReportDialogFm"))
                .getDialog().getWindow().getDecorView();
        // The reason rows fill in after the dialog is already showing, so they are awaited as
        // well.
        waitFor(() -> findText(dialog, "Spam") != null);
        assertNull(findText(dialog, "拉黑"));
        tap(findText(dialog, "Spam"));
        // The body must carry relation_id 77 (the message), tipoff_id 1 (the "Spam" reason) and
        // relation_type 2. The wait covers the request's arrival, so the checks that follow can
        // assert directly.
        waitFor(() -> sent(backend, "v1.4/content/tip-off-all", "\"relation_id\":77"));
        assertTrue(sent(backend, "v1.4/content/tip-off-all", "\"tipoff_id\":1"));
        assertTrue(sent(backend, "v1.4/content/tip-off-all", "\"relation_type\":2"));
        // Success is expected to show the "举报成功" toast and then remove the fragment.
        waitFor(() -> ShadowToast.showedToast("举报成功"));
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("ReportDialogFm") == null);
    }

    @Test
    public void theReportDialogReportsTheSameMessageAfterTheChatIsRecreated() throws Exception {
        NewsTest.startState();
        backend.give("v1.4/content/violates", "[{\"id\":1,\"violate_name\":\"Spam\"}]");
        backend.give("v1.4/expert/violates", "[]");
        backend.give("v1.4/content/tip-off-all", "{}");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> !backend.requests("v1.4/content/violates").isEmpty());
        ChatActivity opened = ChatTest.openChat("{\"count\":1,\"list\":[{\"id\":78,\"user_id\":2,\"nickname\":\"Ann\","
                + "\"comment_text\":\"Cheap shirts\",\"like_num\":0,\"create_time\":1700000000,\"is_self\":false}]}");
        // A second ChatActivity is built from the first one's intent so a controller is available
        // for recreate. Before its message is tapped, it is given window focus, its message is
        // awaited and its list is laid out with Screens.layout.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, opened.getIntent()).setup();
        chat.get().onWindowFocusChanged(true);
        waitFor(() -> findText(chat.get().findViewById(R.id.message_recycler), "Cheap shirts") != null);
        Screens.layout(chat.get().findViewById(R.id.message_recycler));
        tap(findText(chat.get().findViewById(R.id.message_recycler), "Cheap shirts"));
        tap(findText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报"));
        waitFor(() -> chat.get().getSupportFragmentManager().findFragmentByTag("ReportDialogFm") != null);

        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the dialog. The restored dialog must still know message 78, which the relation_id check
        // proves.
        chat.recreate();
        // chat.get() now returns the new activity, so every lookup after recreate goes through the
        // controller rather than an old reference.
        waitFor(() -> chat.get().getSupportFragmentManager().findFragmentByTag("ReportDialogFm") != null);
        View dialog = ((ReportDialogFm) chat.get().getSupportFragmentManager().findFragmentByTag("ReportDialogFm"))
                .getDialog().getWindow().getDecorView();
        waitFor(() -> findText(dialog, "Spam") != null);
        tap(findText(dialog, "Spam"));
        waitFor(() -> sent(backend, "v1.4/content/tip-off-all", "\"relation_id\":78"));
        assertTrue(sent(backend, "v1.4/content/tip-off-all", "\"relation_type\":2"));
    }
}
