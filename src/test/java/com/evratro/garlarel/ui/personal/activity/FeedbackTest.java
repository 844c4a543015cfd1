/*
 * Walks from the Me page into the feedback form, submits a bug report, then opens the feedback
 * records. It checks both the sent body and how the records answer is drawn. The records answer is
 * set before the Me tab opens, so it is ready when the records screen asks for it.
 */
package com.evratro.garlarel.ui.personal.activity;

import static com.evratro.garlarel.ui.personal.MeTabTest.lastBody;
import static com.evratro.garlarel.ui.personal.MeTabTest.openTab;
import static com.evratro.garlarel.ui.personal.MeTabTest.type;
import static com.evratro.garlarel.ui.personal.MeTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Feedback from the Me page, and its records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class FeedbackTest {

    @org.junit.Before
    public void clicks() throws Exception {
    }

    @Test
    public void feedbackIsSentAndItsRecordsAreListed() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        StandInApp.backend().give("v1.4/ad_list", "[]");
        StandInApp.backend().give("v1.4/site-info", "{}");
        StandInApp.backend().give("v1.4/user/feedback", "{}");
        // total_count 2 and deal_count 1 become the two tab titles checked below, 反馈 2 and 回复 1;
        // the first entry has type "3" and a reply, the second has type "1" and none.
        StandInApp.backend().give("v1.4/user/feedback-record", "{\"total_count\":2,\"deal_count\":1,\"list\":["
                + "{\"type\":\"3\",\"question_des\":\"Scores freeze\",\"reply\":\"Fixed\",\"add_time\":1700000000},"
                + "{\"type\":\"1\",\"question_des\":\"Dark mode\",\"reply\":\"\",\"add_time\":1700000100}]}");
        MainActivity main = openTab(3);
        main.findViewById(R.id.tvFankui).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Choosing bug sets the report type, which the body must carry as the number 3.
        feedback.findViewById(R.id.bug).performClick();
        type(feedback, R.id.content, "Scores freeze");
        type(feedback, R.id.phone, "ada@example.com");
        ShadowLooper.idleMainLooper();
        feedback.findViewById(R.id.submit).performClick();
        // A successful submit finishes the form, so the test waits on that before reading the
        // body.
        until(feedback::isFinishing);
        String body = lastBody("v1.4/user/feedback");
        assertTrue(body, body.contains("Scores freeze") && body.contains("\"type\":3"));

        // right_text on the form starts the records screen, which is built from the intent the
        // form recorded.
        feedback.findViewById(R.id.right_text).performClick();
        RecordingActivity records = Robolectric.buildActivity(RecordingActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        SlidingTabLayout tabs = records.findViewById(R.id.tablayout);
        until(() -> tabs.getTabCount() == 2);
        assertEquals("反馈 2", tabs.getTitleView(0).getText().toString());
        assertEquals("回复 1", tabs.getTitleView(1).getText().toString());
        RecyclerView rows = records.findViewById(R.id.home_recyclerview);
        // The adapter is set once the records answer is bound, so the wait checks for null before
        // it counts the two rows.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        com.evratro.garlarel.ui.personal.MeTabTest.layout(rows);
        // Rows of type "3" get the 【BUG】 prefix before the question text.
        assertEquals("【BUG】Scores freeze", ((TextView) rows.getChildAt(0).findViewById(R.id.question)).getText().toString());
        // Tapping a row's item view must start SeeFeedbackActivity.
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(SeeFeedbackActivity.class.getName(),
                shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
