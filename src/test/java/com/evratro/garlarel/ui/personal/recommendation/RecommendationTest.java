/*
 * Exercises the expert's plan screens: choosing a match, then writing, pricing, previewing and
 * publishing a plan. It also covers the expert's own plan list with its detail and off-shelf
 * dialog, the purchased-plans screen after recreation, and how the preview colours an option.
 * Screens are chained as the app chains them: a click records an Intent, and the next activity is
 * built from it, since Robolectric records started activities instead of launching them.
 * Preferences are prepared before each test and cleared after it through SPfUtil. Most clicks are
 * aimed by finding a view by its text.
 */
package com.evratro.garlarel.ui.personal.recommendation;

import static com.evratro.garlarel.ui.expert.ExpertsTest.clickText;
import static com.evratro.garlarel.ui.expert.ExpertsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.expert.ExpertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.expert.ExpertsTest;
import com.evratro.garlarel.ui.expert.bean.ExpertReviewBean;
import com.evratro.garlarel.ui.expert.detail.ExpertReviewActivity;
import com.evratro.garlarel.ui.personal.purchasedproject.PurProjectActivity;
import com.garlarel.lib.db.SPfUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Write a plan and my plans, opened as the routers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w360dp-h2000dp")
public class RecommendationTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Before
    public void setUp() throws Exception {
        // Sets up the stored preferences the expert screens read, before each test.
        ExpertsTest.prepare(SPfUtil.getInstance());
    }

    @After
    public void tearDown() {
        // Clears that state so one test's sign-in does not carry into the next.
        ExpertsTest.signOut(SPfUtil.getInstance());
    }

    /** The write screen's Intent, as the match list starts it when the expert picks the match "Reds". */
    private Intent pickReds() throws Exception {
        // One match, id 300, Reds against Blues; that id is what the write screen later sends as
        // event_id.
        backend.give("v1.4/expert/myplan-matchs-list", "{\"count\":1,\"list\":[{\"id\":300,\"team_main_name\":\"Reds\","
                + "\"team_cust_name\":\"Blues\",\"tournament_name\":\"League\",\"round\":\"R1\",\"start_time\":1800000000,\"plan_status\":0}]}");
        ChoseGameActivity chose = Robolectric.buildActivity(ChoseGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoseGameActivity.class)).setup().get();
        ExpandableListView games = chose.findViewById(R.id.choseGameRecyclerView);
        // The day's group opens on a tap and shows its match.
        waitFor(() -> games.getCount() == 1 && games.getChildCount() > 0);
        // Clicking the day's group at flat position 0 expands it, which adds its child row for the
        // Reds match.
        games.performItemClick(games.getChildAt(0), 0, games.getItemIdAtPosition(0));
        waitFor(() -> findText(games, "Reds") != null);
        View row = findText(games, "Reds");
        // The text lookup returns the TextView, not the list row. Climbing until the parent is the
        // list gives the row view that performItemClick and getPositionForView need.
        while (row.getParent() != games) {
            row = (View) row.getParent();
        }
        // The position is taken from the row itself. With group 0 expanded, its only child sits at
        // flat position 1.
        games.performItemClick(row, games.getPositionForView(row), 0);
        // The recorded Intent is checked for its target and returned with its extras, so the
        // caller can build the write screen.
        Intent write = shadowOf(chose).getNextStartedActivity();
        assertEquals(WriteRecommendActivity.class.getName(), write.getComponent().getClassName());
        return write;
    }

    /** A rule list with one 1X2 market and the prices 0 and 18. */
    private void givePlanRules() {
        // Options Home id 1 and Away id 3 sit under the 1X2 header id 0, with odds_id 55. The
        // prices are id 1 at 0 and id 2 at 18, both available.
        backend.give("v1.4/expert/plan-rule-list", "{\"remain_num\":3,\"minimum\":5,\"content_explain\":\"Why\","
                + "\"recommend\":[{\"type_id\":1,\"odds_id\":55,\"score\":\"0\",\"rule\":[\"1\",\"2\",\"3\"],\"option\":["
                + "{\"id\":0,\"name\":\"1X2\",\"rate\":\"\"},{\"id\":1,\"name\":\"Home\",\"rate\":\"1.90\"},{\"id\":3,\"name\":\"Away\",\"rate\":\"4.00\"}]}],"
                + "\"price_list\":[{\"id\":1,\"price\":0,\"is_available\":1},{\"id\":2,\"price\":18,\"is_available\":1}]}");
    }

    @Test
    public void expertPicksAMatchWritesAPlanPreviewsAndPublishesIt() throws Exception {
        Intent write = pickReds();
        givePlanRules();
        // The rule reply must be registered before building, because the screen requests the rule
        // list while it starts.
        WriteRecommendActivity screen = Robolectric.buildActivity(WriteRecommendActivity.class, write).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Home") != null);
        // The rule request carries the picked match id 300 as event_id.
        assertTrue(sent(backend, "v1.4/expert/plan-rule-list", "\"event_id\":300"));
        assertEquals("Reds", ((TextView) screen.findViewById(R.id.team_main_nameTv)).getText().toString());

        // Tapping Home selects option id 1, which the publish request later sends as recom 1.
        clickText(root, "Home");
        screen.findViewById(R.id.layPrice).performClick();
        // The price list is a dialog fragment tagged recommendation, and it is added
        // asynchronously.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("recommendation") != null);
        View price = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("recommendation")).getDialog().getWindow().getDecorView();
        RecyclerView prices = price.findViewById(R.id.recommendationPriceRecyclerView);
        waitFor(() -> prices.getChildCount() == 2);
        // The second row is price 18 with id 2. After OK the screen shows 18, while publishing
        // sends plan_price 2, the row's id, not its price.
        prices.getChildAt(1).findViewById(R.id.relatve).performClick();
        price.findViewById(R.id.tvOk).performClick();
        assertEquals("18", ((TextView) screen.findViewById(R.id.priceTv)).getText().toString());
        ((EditText) screen.findViewById(R.id.plan_titleET)).setText("Reds at home");
        ((EditText) screen.findViewById(R.id.plan_detailET)).setText("Reds win at home.");

        screen.findViewById(R.id.btReView).performClick();
        // The preview is built from the Intent the button started, which shows the typed title
        // travels with it.
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpertReviewActivity.class.getName(), review.getComponent().getClassName());
        ExpertReviewActivity preview = Robolectric.buildActivity(ExpertReviewActivity.class, review).setup().get();
        assertTrue(findText(preview.getWindow().getDecorView(), "Reds at home") != null);

        screen.findViewById(R.id.btPay).performClick();
        // Publishing before ticking the agreement only shows this toast; agreeBt then ticks the
        // agreement.
        assertEquals("请阅读并同意规范和服务协议", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.agreeBt).performClick();
        // A refusal from the server is shown and the plan can be sent again.
        backend.giveError("v1.4/expert/write-plan", 1, "Daily limit reached");
        screen.findViewById(R.id.btPay).performClick();
        waitFor(() -> ShadowToast.showedToast("Daily limit reached"));
        assertFalse(screen.isFinishing());
        // A null reply replaces the error, so the second attempt goes through and its body can be
        // checked.
        backend.give("v1.4/expert/write-plan", "null");
        screen.findViewById(R.id.btPay).performClick();
        // The body must hold the typed title, recom 1 from Home, plan_price 2 from the row id and
        // odds_id 55 from the rule list.
        waitFor(() -> sent(backend, "v1.4/expert/write-plan", "\"plan_title\":\"Reds at home\""));
        assertTrue(sent(backend, "v1.4/expert/write-plan", "\"recom\":1"));
        assertTrue(sent(backend, "v1.4/expert/write-plan", "\"plan_price\":2"));
        assertTrue(sent(backend, "v1.4/expert/write-plan", "\"odds_id\":55"));
    }

    @Test
    public void thePriceListOpenWhenTheScreenTurnsClosesAndThePlanCanStillBePriced() throws Exception {
        Intent write = pickReds();
        givePlanRules();
        // The controller is kept so recreate can replace the activity; screen.get() afterwards
        // returns the new instance.
        ActivityController<WriteRecommendActivity> screen = Robolectric.buildActivity(WriteRecommendActivity.class, write).setup();
        waitFor(() -> findText(screen.get().getWindow().getDecorView(), "Home") != null);
        screen.get().findViewById(R.id.layPrice).performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("recommendation") != null);

        // The price dialog is not restored after recreation. The test waits for the rules to show
        // again, then reopens the list and still prices the plan at 18.
        screen.recreate();
        waitFor(() -> findText(screen.get().getWindow().getDecorView(), "Home") != null);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("recommendation") == null);
        screen.get().findViewById(R.id.layPrice).performClick();
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("recommendation") != null);
        View price = ((androidx.fragment.app.DialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("recommendation")).getDialog().getWindow().getDecorView();
        RecyclerView prices = price.findViewById(R.id.recommendationPriceRecyclerView);
        waitFor(() -> prices.getChildCount() == 2);
        prices.getChildAt(1).findViewById(R.id.relatve).performClick();
        price.findViewById(R.id.tvOk).performClick();
        assertEquals("18", ((TextView) screen.get().findViewById(R.id.priceTv)).getText().toString());
    }

    /** The list row that shows {@code text}. */
    static View row(View root, String text) {
        // Climbing from the matched text view to the RecyclerView's direct child gives the whole
        // row, inside which ids such as teamInfoLay are searched. Callers wait for the text to
        // appear before calling.
        View row = findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void myPlansListOpensAPlansDetailAndAnOffShelfPlanTellsWhy() throws Exception {
        // Reds has sale_status 1 and Greens has sale_status 4. Tapping Greens opens the off-shelf
        // dialog, while tapping Reds opens its detail screen.
        backend.give("v1.4/expert/myplans-list", "{\"total_price\":18,\"count\":2,\"list\":["
                + "{\"plan_id\":81,\"team_main_name\":\"Reds\",\"team_cust_name\":\"Blues\",\"status\":1,\"sale_status\":1,\"cmp\":\"1X2\",\"cmp_bgc\":\"#3366FF\"},"
                + "{\"plan_id\":82,\"team_main_name\":\"Greens\",\"team_cust_name\":\"Whites\",\"status\":1,\"sale_status\":4,\"cmp\":\"1X2\",\"cmp_bgc\":\"#3366FF\"}]}");
        MyRecommendActivity mine = Robolectric.buildActivity(MyRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecommendActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        // find collects views with this id under root, and the first is the plan list.
        RecyclerView plans = ExpertsTest.<RecyclerView>find(root, R.id.recommendationRecyclerView).get(0);
        waitFor(() -> plans.getAdapter().getItemCount() == 2);
        // Scrolling brings the second row into the laid-out children so the text lookup can reach
        // it.
        plans.scrollToPosition(1);
        waitFor(() -> findText(root, "Greens") != null);

        // For the row with sale_status 4, a tap on teamInfoLay shows the offTheShel dialog instead
        // of starting a detail screen.
        row(root, "Greens").findViewById(R.id.teamInfoLay).performClick();
        waitFor(() -> mine.getSupportFragmentManager().findFragmentByTag("offTheShel") != null);

        plans.scrollToPosition(0);
        waitFor(() -> findText(root, "Reds") != null);
        // For the on-sale plan the click target is recomendInfoLay, and it starts
        // RecommendDetailActivity.
        View reds = row(root, "Reds").findViewById(R.id.recomendInfoLay);
        reds.performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(RecommendDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail reply is registered only now, because the detail screen requests it when
        // built. Its request must mention plan id 81 from the tapped row.
        backend.give("v1.4/expert/myplan-detail", "{\"plan_info\":{\"plan_id\":81,\"team_main_name\":\"Reds\",\"team_cust_name\":\"Blues\","
                + "\"cmp\":\"1X2\",\"cmp_bgc\":\"#3366FF\",\"gold_price\":18},\"buy_num\":1,\"buy_list\":[{\"nickname\":\"Buyer\",\"price\":18}]}");
        RecommendDetailActivity screen = Robolectric.buildActivity(RecommendDetailActivity.class, detail).setup().get();
        waitFor(() -> "Blues".equals(((TextView) screen.findViewById(R.id.team_cust_nameTv)).getText().toString()));
        assertTrue(sent(backend, "v1.4/expert/myplan-detail", "81"));
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Buyer") != null);
    }

    @Test
    public void purchasedPlansKeepOnePurchaseListAfterTheScreenIsRecreated() throws Exception {
        // An empty list is enough, since only the fragments are inspected.
        backend.give("v1.4/expert/myplans-list", "{\"total_price\":0,\"count\":0,\"list\":[]}");
        ActivityController<PurProjectActivity> screen = Robolectric.buildActivity(PurProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurProjectActivity.class)).setup();
        // Recreating restores fragments from saved state. The checks require one
        // RecommendFragment, not a restored one alongside a new one.
        screen.recreate();
        List<Fragment> lists = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).collect(Collectors.toList());
        // Each list found must show its choseLay. With no fragments the loop does nothing, and the
        // size check fails instead.
        for (Fragment list : lists) {
            assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.choseLay).getVisibility());
        }
        assertEquals(1, lists.size());
    }

    @Test
    public void thePlanPreviewShowsAnOptionsFallInGreen() throws Exception {
        // The plan is built by hand and passed under the expert_review extra, so the preview
        // renders without any backend reply.
        ExpertReviewBean.Project play = new ExpertReviewBean.Project();
        play.setTitle("1X2");
        // The rate carries a suffix after a bar. The preview must show only 4.00 and colour it
        // #5ADA7B.
        play.getItems().add(new ExpertReviewBean.ProjectDetail("Away", "4.00|d", "", 0));
        ExpertReviewBean plan = new ExpertReviewBean();
        plan.setPlan_list(java.util.Collections.singletonList(play));
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ExpertReviewActivity.class).putExtra("expert_review", plan);
        ExpertReviewActivity preview = Robolectric.buildActivity(ExpertReviewActivity.class, review).setup().get();
        TextView rate = (TextView) findText(preview.getWindow().getDecorView(), "4.00");
        assertEquals(android.graphics.Color.parseColor("#5ADA7B"), rate.getCurrentTextColor());
    }
}
