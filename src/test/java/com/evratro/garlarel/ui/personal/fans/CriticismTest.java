/*
 * Opens the user's own comments with the page name "MyComment" against one queued comment. It
 * checks the first row: the reply text is shown after the fixed prefix, and the title view holds
 * the nickname Ann.
 */
package com.evratro.garlarel.ui.personal.fans;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.activity.CriticismActivity;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My comments, opened by the server page name "MyComment". */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CriticismTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void myCommentsAreListedWithMyReply() throws Exception {
        signIn();
        // One comment by Ann, with the text "Great game", under the post "Derby report".
        backend.give("v1.4/user/my-comments", "{\"list\":[{\"user_id\":2,\"nickname\":\"Ann\",\"title\":\"Derby report\","
                + "\"comment_num\":\"2\",\"comment_text\":\"Great game\",\"add_time\":1700000000,\"img\":[],"
                + "\"type_comments\":\"1\",\"post_id\":\"5\",\"post_type\":\"0\"}]}");
        CriticismActivity mine = open(() -> IntentTools.Companion.startForServerIntent("MyComment"), CriticismActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Rows only exist as child views once the list is laid out, so this comes before
        // getChildAt(0).
        layout(rows);
        assertEquals("我的回复：Great game", ((TextView) rows.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
        assertEquals("Ann", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
