/*
 * Drives the expert plan detail screen and the expert page it opens, under Robolectric, with
 * canned answers on the app's BackendStandIn. setUp primes preferences and stored teams, and
 * tearDown signs the user out so no session carries into the next test. Each test registers an
 * answer for an endpoint before building the activity from an intent, then polls with waitFor
 * until a loaded view shows. The checks cover the request bodies the screens send, the text they
 * show, the follow rows written through DBExpertTools, and the intents that clicks start.
 */
package com.evratro.garlarel.ui.expert;

import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.expert.ExpertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballgame.experts.detail.GameExpertDetailActivity;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.collection.tools.DBExpertTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Plan detail and the expert page it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PlanDetailTest {
    /**
     * The backend the running app talks to: answers given here reach the screens, and the requests
     * they make are recorded here for the checks.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Before
    public void setUp() throws Exception {
        ExpertsTest.prepare(SPfUtil.getInstance());
        ExpertsTest.storeTeams();
    }

    /** The plan detail screen as an expert list row opens it, on a plan by expert {@code expertId}. */
    private PlanDetailActivity openPlan(int expertId) throws Exception {
        // The answer carries only team ids 501 and 502, not names, so the names the screen shows
        // must come from the teams stored in setUp.
        backend.give("v1.4/expert/plan-detail", "{\"expert_info\":{\"user_id\":" + expertId + ",\"nickname\":\"Ace\",\"fans_num\":10},"
                + "\"plan\":{\"plan_id\":77,\"event\":{\"event_id\":300,\"team_main_id\":\"501\",\"team_cust_id\":\"502\",\"event_status_result\":2},"
                + "\"plan_list\":[{\"title\":\"1X2\",\"items\":[{\"title\":\"Home\",\"init_data\":\"1.9\",\"is_recommend\":1},{\"title\":\"Away\",\"init_data\":\"2.1\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("plan_id", 77);
        // The answer is registered before setup() runs create through resume, so it is ready
        // whenever the screen asks for the plan.
        PlanDetailActivity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        // "Reds" for team 501 means the answer was parsed and the local team lookup done, so later
        // checks read a loaded screen.
        waitFor(() -> "Reds".equals(((TextView) plan.findViewById(R.id.team_main_nameTv)).getText().toString()));
        return plan;
    }

    @After
    public void tearDown() {
        ExpertsTest.signOut(SPfUtil.getInstance());
    }

    @Test
    public void planDetailShowsThePlanFollowsItsExpertAndOpensTheMatchAndTheExpert() throws Exception {
        // The count is taken before opening and handed to sent, so the check is tied to the
        // request this test causes rather than earlier ones.
        int asked = backend.requests("v1.4/expert/plan-detail").size();
        PlanDetailActivity plan = openPlan(9);
        assertTrue(sent(backend, "v1.4/expert/plan-detail", "\"plan_id\":77", asked));
        assertEquals("Ace", ((TextView) plan.findViewById(R.id.nicknameTv)).getText().toString());
        assertEquals("Blues", ((TextView) plan.findViewById(R.id.team_cust_nameTv)).getText().toString());

        // The follow is stored locally under the expert's user_id from the plan answer, 9 here,
        // which is the key read back.
        plan.findViewById(R.id.is_subscribeTv).performClick();
        assertEquals(1, DBExpertTools.getFollowBeanOne(9).is_follow);

        // Tapping the result area starts the match detail; only the class name's ending is
        // matched.
        plan.findViewById(R.id.event_status_resultTv).performClick();
        Intent match = shadowOf(plan).getNextStartedActivity();
        assertTrue(match.getComponent().getClassName().endsWith("BallGameDetailsActivity"));

        plan.findViewById(R.id.headIv).performClick();
        Intent expert = shadowOf(plan).getNextStartedActivity();
        assertEquals(GameExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
        // The expert page is keyed by the plan answer's user_id, carried under
        // GameExpertDetailActivity.UID.
        assertEquals(9, expert.getIntExtra(GameExpertDetailActivity.UID, 0));
    }

    @Test
    public void expertPageShowsTheExpertAndFollowsHim() throws Exception {
        PlanDetailActivity plan = openPlan(12);
        plan.findViewById(R.id.headIv).performClick();
        Intent intent = shadowOf(plan).getNextStartedActivity();
        // Registered after the intent is captured but before the page is built, so the page's
        // homepage request finds it.
        backend.give("v1.4/user/personal_homepage", "{\"user_id\":12,\"nickname\":\"Bea\",\"user_type\":0,\"fans_num\":4,\"plan_type\":[1]}");

        // Only create() runs here, so the layout guard below is in place before the layout passes
        // of start and resume.
        ActivityController<GameExpertDetailActivity> shown = Robolectric.buildActivity(GameExpertDetailActivity.class, intent).create();
        // Fails, rather than hangs, if the shown page never stops laying itself out.
        int[] layouts = {0};
        shown.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (++layouts[0] > 100) throw new AssertionError("the expert page's layout never settles");
        });
        GameExpertDetailActivity page = shown.start().postCreate(null).resume().visible().get();
        waitFor(() -> "Bea".equals(((TextView) page.findViewById(R.id.titleTv)).getText().toString()));
        // The homepage request must name the expert from the intent, 12.
        assertTrue(sent(backend, "v1.4/user/personal_homepage", "\"expert_id\":12"));

        TextView follow = page.findViewById(R.id.notExpertActionTv);
        // The click changes the button's own label, and the follow row keeps both the state and
        // the nickname from the homepage answer.
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, DBExpertTools.getFollowBeanOne(12).is_follow);
        assertEquals("Bea", DBExpertTools.getFollowBeanOne(12).username);
    }

    @Test
    public void aPlanWithoutOptionsShowsItsPlayType() throws Exception {
        // An empty plan_list with play_type 1 leaves no option rows, so the state label shows the
        // play type's name instead.
        backend.give("v1.4/expert/plan-detail", "{\"expert_info\":{\"user_id\":9,\"nickname\":\"Ace\"},"
                + "\"plan\":{\"plan_id\":78,\"play_type\":1,\"event\":{\"event_id\":300,\"team_main_id\":\"501\",\"team_cust_id\":\"502\"},"
                + "\"plan_list\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("plan_id", 78);
        PlanDetailActivity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        // Looked up at test time, so the expectation follows whatever language is active.
        String playType = com.garlarel.modulelanguage.impl.LgTools.getString("DataBank_SPF", "胜平负");
        waitFor(() -> playType.equals(((TextView) plan.findViewById(R.id.stateTv)).getText().toString()));
    }

    @Test
    public void theExpertPagesFootballTabAsksForFootballAgainWhenTheScreenTurns() throws Exception {
        backend.give("v1.4/user/personal_homepage", "{\"user_id\":12,\"nickname\":\"Bea\",\"user_type\":0,\"fans_num\":4,\"plan_type\":[1]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameExpertDetailActivity.class)
                .putExtra(GameExpertDetailActivity.UID, 12).putExtra(GameExpertDetailActivity.DEFAULTTAB, 1);
        ActivityController<GameExpertDetailActivity> page = Robolectric.buildActivity(GameExpertDetailActivity.class, intent).setup();
        // DEFAULTTAB 1 opens the football tab, whose record request carries sport_type 1.
        waitFor(() -> sent(backend, "v1.4/expert/personal_record", "\"sport_type\":1"));
        int asked = backend.requests("v1.4/expert/personal_record").size();

        // recreate() destroys and rebuilds the activity as a rotation would; the rebuilt tab must
        // send a new request, counted from asked.
        page.recreate();
        waitFor(() -> sent(backend, "v1.4/expert/personal_record", "\"sport_type\":1", asked));
    }
}
