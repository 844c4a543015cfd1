/*
 * Checks the experts tab of a match detail from end to end. The backend is given one expert plan,
 * the tab is opened, and the test waits until the list shows the expert's name and weekly win
 * rate. It then checks that the list request named the match. Last, it checks that tapping a row
 * starts the plan page and tapping the row's avatar starts the expert page, in that order.
 */
package com.evratro.garlarel.ui.ballgame.experts;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.open;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.page;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.shows;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.texts;
import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.experts.detail.GameExpertDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The experts tab of the football match detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w400dp-h2000dp")
public class ExpertListTest {

    @Test
    public void expertPlansShowAndOpenThePlanAndTheExpert() throws Exception {
        BackendStandIn b = StandInApp.backend();
        // One plan from expert Sage with event_id 9001 and week_win_rate 65, which the list is
        // expected to show as "65%".
        b.give("v1.4/match/scheme/list", "[{\"event_id\":9001,\"gold_price\":30,\"nickname\":\"Sage\",\"plan_id\":4401,"
                + "\"play_type\":1,\"recent\":[1,0,1],\"user_avatar\":\"\",\"user_id\":3301,\"view_num\":12,\"week_win_rate\":65}]");
        BallGameDetailsActivity a = open("expert");
        waitFor(() -> page(a, BallGameExpertListFragmentNew.class) != null && shows(page(a, BallGameExpertListFragmentNew.class), "Sage"));
        View experts = page(a, BallGameExpertListFragmentNew.class);
        assertTrue(texts(experts), shows(experts, "Sage") && shows(experts, "65%"));
        // The first recorded list request must carry 9001 in its body, the same id as the plan's
        // event_id.
        assertTrue(b.requests("v1.4/match/scheme/list").get(0).getBody().readUtf8().contains("9001"));

        ViewGroup rows = experts.findViewById(R.id.expertListXR);
        // With only one plan given, the last child of the list is taken as Sage's row.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        // Clearing earlier starts makes the next two reads return exactly the starts caused by the
        // two clicks below: first the plan page, then the expert page.
        shadowOf(a).clearNextStartedActivities();
        row.performClick();
        Intent plan = shadowOf(a).getNextStartedActivity();
        assertTrue(plan.getComponent().getClassName().endsWith("PlanDetailActivity"));
        row.findViewById(R.id.avatarV).performClick();
        Intent expert = shadowOf(a).getNextStartedActivity();
        assertEquals(GameExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
    }
}
