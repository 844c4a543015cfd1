package com.evratro.garlarel.ui.find;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.rowOf;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Fan circle: the list, a like, a delete and a new fan post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class FindTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void fanCircleListsPostsTakesALikeAndADeleteAndPublishesANewPost() throws Exception {
        NewsTest.startState();
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/fan-circle-list", "{\"count\":1,\"list\":[{\"id\":81,\"user_id\":5,\"nickname\":\"Fan Ann\","
                + "\"content\":\"Scarves ready\",\"is_like\":false}]}");
        backend.give("v1.4/like-or-collection", "{}");
        backend.give("v1.4/fan-circle-del", "{}");
        backend.give("v1.4/fan-circle-add", "{}");

        // The intent the Me page's fan circle entry builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanCirActivity.class);
        FanCirActivity fans = Robolectric.buildActivity(FanCirActivity.class, intent).setup().get();
        View page = fans.getWindow().getDecorView();
        waitFor(() -> findText(page, "Fan Ann") != null);

        View row = rowOf(findText(page, "Fan Ann"));
        row.findViewById(R.id.zanTv).performClick();
        waitFor(() -> sent(backend, "v1.4/like-or-collection", "\"relation_id\":81"));

        row.findViewById(R.id.deleteTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> sent(backend, "v1.4/fan-circle-del", "81"));
        waitFor(() -> findText(page, "Fan Ann") == null);

        ((TitleBar) fans.findViewById(R.id.titleBar)).getRightView().performClick();
        Intent editIntent = shadowOf(fans).getNextStartedActivity();
        assertEquals(FanNewsEditActivity.class.getName(), editIntent.getComponent().getClassName());
        FanNewsEditActivity edit = Robolectric.buildActivity(FanNewsEditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.contentEt)).setText("See you at the ground");
        ((TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/fan-circle-add", "See you at the ground"));
        waitFor(edit::isFinishing);
    }
}
