package com.evratro.garlarel.ui.expert;

import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.garlarel.ui.famous.FamousListActivity;
import com.evratro.garlarel.ui.expert.all.ExpertAllActivity;
import com.evratro.garlarel.ui.personal.expert.subscription.SubscriptionActivity;
import com.evratro.garlarel.ui.personal.purchasedproject.PurProjectActivity;
import com.evratro.garlarel.ui.personal.recommendation.ChoseGameActivity;
import com.evratro.garlarel.ui.personal.recommendation.MyRecommendActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Experts tab and its shortcuts, from the server menu's tab id 3. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ExpertsTest {
    private final BackendStandIn backend = StandInApp.backend();
    /**
     * The same singletons back every test, which is why setUp and tearDown rewrite the sign-in
     * keys.
     */
    private final SPfUtil sp = SPfUtil.getInstance();

    @Before
    public void setUp() throws Exception {
        prepare(sp);
        sp.setString("ROUTING", "[{\"tabbar_id\":3,\"menu_name\":\"Experts\"}]");
    }

    @After
    public void tearDown() {
        signOut(sp);
    }

    /** Settings and data outlive a test in this JVM: the next test starts signed out with the default tabs. */
    public static void signOut(SPfUtil sp) {
        sp.setString("ROUTING", "");
        sp.setBoolean("ISSINGIN", false);
        sp.setString("TOKEN", "");
        sp.setString("LoginBean", "");
    }

    /** The settings a signed-in user's start depends on, and EventBus's main poster reset (see ShellServerTest). */
    public static void prepare(SPfUtil sp) throws Exception {
        // IS_GUIDE is set to the installed version code, and the user is stored as signed in with
        // token "user-token" and a LoginBean for user 5, "Me".
        sp.setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        sp.setBoolean("SHOW_AGREEMENT", true);
        sp.setBoolean("USER_ALLOW", true);
        sp.setBoolean("FRIST_SHOW_MATCH", true);
        sp.setBoolean("ISSINGIN", true);
        sp.setString("TOKEN", "user-token");
        sp.setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5,\"nickname\":\"Me\",\"user_avatar\":\"\"}");
        StandInApp.resetEventBusPoster();
    }

    /** The local team table the plan screens take team names from: 501 Reds, 502 Blues. */
    public static void storeTeams() {
        // The current language code is read once and used for both team rows.
        String lg = com.garlarel.modulelanguage.LanguageManager.Companion.getLgCode();
        com.garlarel.lib.db.game.ex.DBTeamTools.insetTeam(new com.garlarel.lib.db.game.TeamDb(null, 501, lg, "Reds", "Reds"));
        com.garlarel.lib.db.game.ex.DBTeamTools.insetTeam(new com.garlarel.lib.db.game.TeamDb(null, 502, lg, "Blues", "Blues"));
    }

    /**
     * Polls up to 400 times. Each pass sleeps 50 ms of real time and then idles the main looper
     * over 100 ms of its clock, so the wait is capped at about 20 s of sleep. If the condition is
     * already true the loop never runs. The final assertTrue calls the condition once more and
     * fails the test if it is still false.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /** The shown views under {@code root} with id {@code id}. */
    public static <T extends View> List<T> find(View root, int id) {
        List<T> found = new ArrayList<>();
        // Only shown views count, so hidden or gone views are skipped. The root and its
        // descendants are checked depth first. The cast is unchecked, so a wrong T only fails
        // where the caller uses the result.
        if (root.getId() == id && root.isShown()) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Clicks the shown text {@code text} under {@code root}, or its nearest clickable parent. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        // Walks up the parents from the matched text until it reaches a view that has a click
        // listener, then clicks that view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling 100 ms of looper time lets the work the click posted run before the caller
        // continues.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static View findText(View root, String text) {
        // Requires an exact, whole-text match on a shown TextView. The search is depth first, the
        // first match wins, and null means nothing matched.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shortcut(String name, int type) {
        // Both sort and type take the type value, and icon and outer_chain stay empty; for example
        // shortcut("All", 3) gives {"icon":"","name":"All","sort":3,"type":3,"outer_chain":""}.
        return "{\"icon\":\"\",\"name\":\"" + name + "\",\"sort\":" + type + ",\"type\":" + type + ",\"outer_chain\":\"\"}";
    }

    /** The shortcut {@code name} of the Experts tab, tapped; the screen it opens. */
    private static String tap(MainActivity main, String name) {
        View root = main.getWindow().getDecorView();
        // Clicks the parent of every shown expertNameTv whose text equals name. Then it returns
        // the class of the next started activity, consuming that intent so the next tap reads only
        // its own.
        for (TextView shown : ExpertsTest.<TextView>find(root, R.id.expertNameTv)) {
            if (name.equals(shown.getText().toString())) {
                ((View) shown.getParent()).performClick();
            }
        }
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private MainActivity openExpertsTab() {
        // Six shortcuts with types 1, 3, 6, 7, 8 and 10. The shortcut test maps each name to the
        // screen it must open.
        backend.give("v1.4/expert/manage", "[" + shortcut("Ranking", 1) + "," + shortcut("All", 3) + "," + shortcut("Bought", 6) + ","
                + shortcut("Write", 7) + "," + shortcut("Mine", 8) + "," + shortcut("Subs", 10) + "]");
        backend.give("v1.4/banners", "[]");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void expertsTabListsPlansAndARowOpensThePlan() throws Exception {
        backend.give("v1.4/expert/new_plan_list", "{\"list\":[{\"user_id\":9,\"nickname\":\"Ace\","
                + "\"plan_list\":[{\"plan_id\":77,\"cmp\":\"1X2\",\"cmp_bgc\":\"#3366FF\",\"team_main_name\":\"Reds\",\"team_cust_name\":\"Blues\"}]}]}");
        // Counted before the tab opens, so the filter check only has to match requests made from
        // here on.
        int asked = backend.requests("v1.4/expert/new_plan_list").size();
        MainActivity main = openExpertsTab();
        View root = main.getWindow().getDecorView();
        // Waits until the list exists, its adapter holds exactly the one canned expert and a
        // nickname view has been bound.
        waitFor(() -> {
            List<RecyclerView> lists = find(root, R.id.expertListview);
            return !lists.isEmpty() && lists.get(0).getAdapter().getItemCount() == 1
                    && !find(lists.get(0), R.id.nicknameTv).isEmpty();
        });
        RecyclerView list = ExpertsTest.<RecyclerView>find(root, R.id.expertListview).get(0);
        assertEquals("Ace", ExpertsTest.<TextView>find(list, R.id.nicknameTv).get(0).getText().toString());
        // The tab's first request must carry filter 5.
        assertTrue(sent(backend, "v1.4/expert/new_plan_list", "\"filter\":5", asked));

        // Clicking the first row must start PlanDetailActivity with plan_id 77, taken from the
        // canned plan.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(77, opened.getIntExtra("plan_id", 0));

        // The filter dialog narrows the lists: each list asks again with the chosen filter.
        root.findViewById(R.id.filterTv).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The filter dialog is a plain Dialog, so it is found through ShadowDialog's latest dialog
        // rather than the fragment manager.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, "免费");
        dialog.findViewById(R.id.okTv).performClick();
        waitFor(() -> sent(backend, "v1.4/expert/new_plan_list", "\"pay_filter\":1"));
        // pay_filter is held on the fragment's companion object, which is static state, so it is
        // set back to 0 to keep later tests on the default.
        com.evratro.garlarel.ui.expert.experthome.ExpertFragment.Companion.setPay_filter(0);
    }

    @Test
    public void shortcutsOpenTheirScreensForAnExpertAndAnEmptyListSaysSo() throws Exception {
        // An expert (apply status 3) gets the plan-writing shortcuts instead of the application.
        backend.give("v1.4/user/get-apply-status", "{\"deal_time\":0,\"reason\":\"\",\"review_time\":0,\"status\":3,\"submit_time\":0}");
        backend.give("v1.4/expert/new_plan_list", "{\"list\":[]}");
        // Counted before opening. The wait below expects at least two more manage requests, and
        // all six shortcut labels shown.
        int asked = backend.requests("v1.4/expert/manage").size();
        MainActivity main = openExpertsTab();
        View root = main.getWindow().getDecorView();
        waitFor(() -> backend.requests("v1.4/expert/manage").size() >= asked + 2 && find(root, R.id.expertNameTv).size() == 6);
        // An empty plan list shows the empty page in the list.
        waitFor(() -> findText(root, RuntimeEnvironment.getApplication().getString(R.string.expert_no_data)) != null);

        // Each tap consumes exactly one started intent, so each assert sees only the screen that
        // its own tap opened.
        assertEquals(ExpertAllActivity.class.getName(), tap(main, "All"));
        assertEquals(PurProjectActivity.class.getName(), tap(main, "Bought"));
        assertEquals(ChoseGameActivity.class.getName(), tap(main, "Write"));
        assertEquals(MyRecommendActivity.class.getName(), tap(main, "Mine"));
        assertEquals(SubscriptionActivity.class.getName(), tap(main, "Subs"));
        assertEquals(FamousListActivity.class.getName(), tap(main, "Ranking"));

        backend.give("v1.4/expert/ranking-list", "{\"user_id\":0,\"nickname\":\"\",\"pin_yin\":\"\",\"ranking\":0,\"total\":1,"
                + "\"user_avatar\":\"\",\"value\":0,\"list\":[{\"nickname\":\"Top\",\"ranking\":1,\"total\":9,\"value\":57.8,\"user_id\":9}]}");
        // The ranking's tabs are built once its window has focus.
        FamousListActivity famous = Robolectric.buildActivity(FamousListActivity.class,
                new Intent(main, FamousListActivity.class)).setup().windowFocusChanged(true).get();
        waitFor(() -> findText(famous.getWindow().getDecorView(), "Top") != null);
    }

    @Test
    public void aRankingAnsweredWithAnEmptyBodyShowsTheEmptyState() throws Exception {
        // A zero-length body, not JSON, must still end in the empty state rather than in a list.
        backend.giveFile("v1.4/expert/ranking-list", new byte[0]);
        FamousListActivity famous = Robolectric.buildActivity(FamousListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamousListActivity.class)).setup().windowFocusChanged(true).get();
        // The empty text comes from LgTools with key "MT_NoData" and the fallback "暂无数据!".
        waitFor(() -> findText(famous.getWindow().getDecorView(),
                com.garlarel.modulelanguage.impl.LgTools.getString("MT_NoData", "暂无数据!")) != null);
    }

    @Test
    public void aRecreatedRankingAsksForEachTabsOwnList() throws Exception {
        backend.give("v1.4/expert/ranking-list", "{\"user_id\":0,\"nickname\":\"\",\"pin_yin\":\"\",\"ranking\":0,\"total\":1,"
                + "\"user_avatar\":\"\",\"value\":0,\"list\":[{\"nickname\":\"Top\",\"ranking\":1,\"total\":9,\"value\":57.8,\"user_id\":9}]}");
        ActivityController<FamousListActivity> famous = Robolectric.buildActivity(FamousListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamousListActivity.class)).setup().windowFocusChanged(true);
        waitFor(() -> findText(famous.get().getWindow().getDecorView(), "Top") != null);
        // Counted after the first load, so the checks below only see requests made by the
        // recreated screen.
        int asked = backend.requests("v1.4/expert/ranking-list").size();

        // recreate returns the controller, so the new activity is given window focus again, which
        // the ranking's tabs need before they are built.
        famous.recreate().windowFocusChanged(true);
        // Expects at least five more requests, at least one of them with mark_type 5 and none with
        // mark_type 0.
        waitFor(() -> backend.requests("v1.4/expert/ranking-list").size() >= asked + 5);
        assertTrue(sent(backend, "v1.4/expert/ranking-list", "\"mark_type\":5", asked));
        assertFalse(sent(backend, "v1.4/expert/ranking-list", "\"mark_type\":0", asked));
    }
}
