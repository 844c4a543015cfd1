package com.evratro.garlarel.ui.personal.fans;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.activity.MyFollowActivity;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J147 follows, opened by the server page name "Focus": the followed users and unfollowing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MyFollowTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void followedUsersAreListedAndOneIsUnfollowedAfterConfirming() throws Exception {
        signIn();
        backend.give("v1.4/user/my-subscriptions", "{\"count\":1,\"list\":[{\"user_id\":5,\"nickname\":\"Bob\","
                + "\"user_avatar\":\"\",\"brief_introduction\":\"Derby fan\",\"is_follow\":1,\"is_subscribe\":1}]}");
        backend.give("v1.4/follow-on-off", "null");
        MyFollowActivity follows = open(() -> IntentTools.Companion.startForServerIntent("Focus"), MyFollowActivity.class);
        RecyclerView rows = follows.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("共关注1人", ((TextView) follows.findViewById(R.id.fansnum)).getText().toString());
        layout(rows);
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.status).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        waitFor(() -> !backend.requests("v1.4/follow-on-off").isEmpty());
        String sent = backend.requests("v1.4/follow-on-off").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("5"));
    }
}
