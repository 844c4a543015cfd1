package com.evratro.garlarel.ui.personal.write;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J145 my posts, opened by the server page name "PostManagement". */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PostTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void myPostsAreListedWithTheirCounts() throws Exception {
        signIn();
        backend.give("v1.4/content/post_list", "{\"list\":[{\"id\":9,\"post_type\":0,\"title\":\"My derby post\","
                + "\"post_status\":1,\"add_time\":1700000000,\"view_num\":12,\"comment_num\":3,\"like_num\":4}]}");
        PostActivity posts = open(() -> IntentTools.Companion.startForServerIntent("PostManagement"), PostActivity.class);
        RecyclerView rows = posts.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.post_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("My derby post", ((TextView) rows.getChildAt(0).findViewById(R.id.centen_tv)).getText().toString());
        assertEquals("12", ((TextView) rows.getChildAt(0).findViewById(R.id.read_tv)).getText().toString());
    }
}
