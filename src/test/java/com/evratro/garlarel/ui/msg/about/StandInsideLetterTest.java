/*
 * Tests the site-letter screen reached by routing a push of type 10 through PushDao. It signs in,
 * queues one letter on website-info and a null red-dot reply, then opens the screen. It checks the
 * first row's texts and that a red-dot request, the read marker, was sent. Finally it checks that
 * tapping the appeal link starts an activity named RepresentationsActivity.
 */
package com.evratro.garlarel.ui.msg.about;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.garlarel.PushBean;
import com.garlarel.PushDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Site letters, opened by a push of type 10: the letters, their read marker and the appeal link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StandInsideLetterTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void lettersAreListedMarkedReadAndLeadToTheAppeal() throws Exception {
        signIn();
        backend.give("v1.4/content/website-info", "[{\"add_time\":1700000000,\"prompt_info\":\"Your post was hidden\","
                + "\"relation_id\":8,\"relation_type\":1,\"reason\":\"spam\"}]");
        backend.give("v1.4/dialogue/red-dot", "null");
        // Counting red-dot requests before the screen opens lets the later check attribute a new
        // request to this screen, whatever earlier tests sent.
        int marked = backend.requests("v1.4/dialogue/red-dot").size();
        PushBean push = new PushBean();
        push.setType(10);
        StandInsideLetterActivity letters = open(() -> new PushDao().distribution(push), StandInsideLetterActivity.class);
        RecyclerView rows = letters.findViewById(R.id.stand_inside_letter_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("Your post was hidden", ((TextView) rows.getChildAt(0).findViewById(R.id.prompt_infoTv)).getText().toString());
        // The reason is shown after a fixed label, so "spam" reads 处理原因:spam.
        assertEquals("处理原因:spam", ((TextView) rows.getChildAt(0).findViewById(R.id.reasonTv)).getText().toString());
        assertTrue(backend.requests("v1.4/dialogue/red-dot").size() > marked);

        rows.getChildAt(0).findViewById(R.id.representationTv).performClick();
        Intent appeal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the simple class name is compared: the regex strips everything up to the last dot
        // of the short class name.
        assertEquals("RepresentationsActivity", appeal.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
