/*
 * Covers the ball-chat history and the message centre: opening both from the Me tab, the
 * expandable month list and its row taps, fragment state across recreation, and the refresh ending
 * after an answer with no list. The last test steps the main looper to catch the first page load
 * while it is pending, picks a month meanwhile, and checks that the month reaches a second
 * request. Answers are set per path before the screen that reads them is built.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.ui.msg.about.RemindMsgActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import pokercc.android.expandablerecyclerview.XExpandableRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Ball-chat history and message centre, both opened from the Me page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class BallChatRecordTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void theMePageOpensTheBallChatHistoryAndTheMessageCentre() throws Exception {
        signIn();
        // Stores the app's version code under IS_GUIDE before MainActivity starts.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        // One month group holding one entry: the expandable list draws the group header at
        // position 0 and the entry at position 1, which is why the checks read child 1 and wait
        // for more than one item.
        backend.give("v1.4/user/ball_chat/list", "{\"count\":1,\"list\":[{\"start_date\":\"2026-12\",\"list\":[{\"event_id\":77,"
                + "\"main_team_name\":\"Reds\",\"cust_team_name\":\"Blues\",\"title_msg\":\"What a match\","
                + "\"tournament_name\":\"Cup\",\"start_time\":1700000000,\"speak_num\":3,\"sport_type\":1}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers window focus directly and then idles, so any work the main screen does on focus
        // runs before the tab switch.
        main.onWindowFocusChanged(true);
        idle();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Selects menu item 3, the Me tab that holds imgMsg and tvLiaoqiu.
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        idle();

        main.findViewById(R.id.imgMsg).performClick();
        // The message-centre start is read from the application shadow's record of started
        // activities.
        assertEquals(RemindMsgActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tvLiaoqiu).performClick();
        BallChatRecordActivity record = next(BallChatRecordActivity.class);
        RecyclerView rows = ((XExpandableRecyclerView) record.findViewById(R.id.ballChatRecordXR)).getRecyclerView();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        layout(rows);
        assertEquals("What a match", ((TextView) rows.getChildAt(1).findViewById(R.id.contentTv)).getText().toString());
        assertEquals("Reds", ((TextView) rows.getChildAt(1).findViewById(R.id.teamATv)).getText().toString());
        // Tapping the entry row must start BallGameDetailsActivity, matched by the end of its
        // class name.
        rows.getChildAt(1).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName()
                .endsWith("BallGameDetailsActivity"));
    }

    @Test
    public void aRecreatedHistoryKeepsOneListPerSport() throws Exception {
        signIn();
        backend.give("v1.4/user/ball_chat/list", "{\"count\":0,\"list\":[]}");
        org.robolectric.android.controller.ActivityController<BallChatRecordActivity> record =
                Robolectric.buildActivity(BallChatRecordActivity.class).setup();
        // Switching to the basketball tab before recreate brings in a second fragment; afterwards
        // there must be exactly 2 BallChatRecordFragment instances, not restored ones plus fresh
        // copies, and the one tagged ballchat_1 must keep type 2.
        record.get().findViewById(R.id.ballchat_basketball_tab).performClick();
        idle();
        record.recreate();
        idle();
        androidx.fragment.app.FragmentManager fragments = record.get().getSupportFragmentManager();
        assertEquals(2, fragments.getFragments().stream().filter(f -> f instanceof BallChatRecordFragment).count());
        assertEquals(2, ((BallChatRecordFragment) fragments.findFragmentByTag("ballchat_1")).getType());
    }

    @Test
    public void anAnswerWithoutAListStillEndsTheRefresh() throws Exception {
        signIn();
        String path = "v1.4/user/ball_chat/list";
        int from = backend.requests(path).size();
        // The answer has a count but no list, and the refresh layout must still return to None
        // rather than stay refreshing.
        backend.give(path, "{\"count\":0}");
        BallChatRecordActivity record = Robolectric.buildActivity(BallChatRecordActivity.class).setup().get();
        SmartRefreshLayout refresh = record.findViewById(R.id.refreshLayout);
        waitFor(() -> backend.requests(path).size() > from);
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aMonthChosenWhileAPageLoadsIsLoaded() throws Exception {
        signIn();
        String path = "v1.4/user/ball_chat/list";
        int from = backend.requests(path).size();
        backend.give(path, "{\"count\":0,\"list\":[]}");
        BallChatRecordActivity record = Robolectric.buildActivity(BallChatRecordActivity.class).setup().get();
        SmartRefreshLayout refresh = record.findViewById(R.id.refreshLayout);
        // Step the screen until its first page is asked for, and keep that answer waiting.
        for (int i = 0; i < 1000 && refresh.getState() != RefreshState.Refreshing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Waits up to 100 rounds of 30 ms for the first request to be recorded, plus 100 ms more,
        // so the November answer is set only after that request is on record.
        for (int i = 0; i < 100 && backend.requests(path).size() == from; i++) {
            Thread.sleep(30);
        }
        Thread.sleep(100);
        backend.give(path, "{\"count\":1,\"list\":[{\"start_date\":\"2026-11\",\"list\":[{\"event_id\":78,"
                + "\"main_team_name\":\"Reds\",\"cust_team_name\":\"Blues\",\"title_msg\":\"November talk\","
                + "\"tournament_name\":\"Cup\",\"start_time\":1700000000,\"speak_num\":1,\"sport_type\":1}]}]}");

        record.findViewById(R.id.ballchat_date_tv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so index 10 is the eleventh month and the request
        // must carry month 11.
        picker.updateDate(2026, 10, 1);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // More than from + 1 requests means the month choice caused a second one, and the check
        // reads the request at index from + 1.
        waitFor(() -> backend.requests(path).size() > from + 1);
        assertTrue(NewsTest.sent(backend, path, "\"month\":11", from + 1));
        RecyclerView rows = ((XExpandableRecyclerView) record.findViewById(R.id.ballChatRecordXR)).getRecyclerView();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        layout(rows);
        // The November entry lands at child 1, below its month header.
        assertEquals("November talk", ((TextView) rows.getChildAt(1).findViewById(R.id.contentTv)).getText().toString());
    }
}
