/*
 * Walks the expert application path from the main screen's Experts tab. The tab's shortcut opens
 * either the ad screen or the audit state, depending on the queued apply status. The ad screen
 * requires its checkbox to be ticked. The form shows only the sections applay-for-config enables,
 * posts to apply-for/role and then starts AuditStateActivity. GoodatMatchActivity reads its areas
 * from ExpertApplyActivity.Companion's goodatBean, static state that the form fills and the picker
 * tests set directly. The later tests check that a pick and a clear still work across recreate.
 */
package com.evratro.garlarel.ui.personal.expert;

import static com.evratro.garlarel.ui.expert.ExpertsTest.find;
import static com.evratro.garlarel.ui.expert.ExpertsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.expert.ExpertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertApplyBean;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.expert.ExpertsTest;
import com.evratro.garlarel.ui.personal.expert.application.ExpertAdActivity;
import com.evratro.garlarel.ui.personal.expert.application.ExpertApplyActivity;
import com.evratro.garlarel.ui.personal.expert.application.good.GoodatMatchActivity;
import com.evratro.garlarel.ui.personal.expert.audit.AuditStateActivity;
import com.garlarel.lib.db.SPfUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Become an expert, from the Experts tab's application shortcut. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ExpertApplyTest {
    private final BackendStandIn backend = StandInApp.backend();
    /**
     * prepare and signOut are given this same instance, and ROUTING is written into it before
     * MainActivity is built.
     */
    private final SPfUtil sp = SPfUtil.getInstance();

    @Before
    public void setUp() throws Exception {
        ExpertsTest.prepare(sp);
        // The routing lists a single tab, Experts, with tabbar_id 3.
        sp.setString("ROUTING", "[{\"tabbar_id\":3,\"menu_name\":\"Experts\"}]");
        // One shortcut, "Apply" of type 4; its name view is the one tapApply clicks.
        backend.give("v1.4/expert/manage", "[{\"icon\":\"\",\"name\":\"Apply\",\"sort\":1,\"type\":4,\"outer_chain\":\"\"}]");
        backend.give("v1.4/banners", "[]");
        backend.give("v1.4/expert/new_plan_list", "{\"list\":[]}");
    }

    @After
    public void tearDown() {
        // The sign-in done by prepare is undone on the same preferences instance.
        ExpertsTest.signOut(sp);
    }

    /** The Experts tab's application shortcut, once the apply status has come, and the screen it opens. */
    private Intent tapApply(String status) throws Exception {
        // The queued status decides where the shortcut leads: status 0 goes to ExpertAdActivity,
        // and status 4 with a reason goes to AuditStateActivity.
        backend.give("v1.4/user/get-apply-status", status);
        // Counted before MainActivity is built, so the wait below counts only this screen's
        // shortcut requests.
        int asked = backend.requests("v1.4/expert/manage").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The shortcuts are asked for again once the apply status has come.
        waitFor(() -> backend.requests("v1.4/expert/manage").size() >= asked + 2 && !find(root, R.id.expertNameTv).isEmpty());
        ((View) ExpertsTest.<TextView>find(root, R.id.expertNameTv).get(0).getParent()).performClick();
        // Returns the started intent unbuilt, so each test decides which activity to build from
        // it.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void userAppliesWithTheFormTheServerConfiguresAndSeesTheSubmittedState() throws Exception {
        Intent ad = tapApply("{\"deal_time\":0,\"reason\":\"\",\"review_time\":0,\"status\":0,\"submit_time\":0}");
        assertEquals(ExpertAdActivity.class.getName(), ad.getComponent().getClassName());
        // Built from the returned intent, so the ad screen gets whatever extras the shortcut put
        // there.
        ExpertAdActivity adScreen = Robolectric.buildActivity(ExpertAdActivity.class, ad).setup().get();
        // With the checkbox unticked, next shows a toast containing the agreement text instead of
        // moving on.
        adScreen.findViewById(R.id.button_next).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("付费推荐协议"));
        ((CheckBox) adScreen.findViewById(R.id.checkbox)).setChecked(true);
        adScreen.findViewById(R.id.button_next).performClick();
        Intent form = shadowOf(adScreen).getNextStartedActivity();
        assertEquals(ExpertApplyActivity.class.getName(), form.getComponent().getClassName());

        // Every section but self_introduction and good_at_events has status 0. Only
        // self_introduction has is_fill 1, and the form later refuses to submit without it.
        String off = "{\"is_fill\":0,\"status\":0}";
        backend.give("v1.4/expert/applay-for-config", "{\"card_info\":" + off + ",\"hold_card\":" + off + ",\"record_video\":" + off
                + ",\"record_picture\":" + off + ",\"self_introduction\":{\"is_fill\":1,\"status\":1},\"good_at_events\":{\"is_fill\":0,\"status\":1}}");
        backend.give("v1.4/apply-for/role", "{}");
        // One tab, Football, with one area, Europe, and no leagues; the form stores this in
        // goodatBean, whose data size is awaited below.
        backend.give("v1.4/my-event-area-list", "[{\"id\":1,\"tab_name\":\"Football\",\"area_list\":[{\"id\":3,\"area_name\":\"Europe\","
                + "\"area_image\":\"\",\"event_list\":[]}]}]");
        ExpertApplyActivity apply = Robolectric.buildActivity(ExpertApplyActivity.class, form).setup().get();
        // The form shows the parts the config turns on: no ID card, an introduction and leagues.
        waitFor(() -> apply.findViewById(R.id.card_info).getVisibility() == View.GONE);
        // The config request must carry type 1.
        assertTrue(sent(backend, "v1.4/expert/applay-for-config", "\"type\":1"));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.introduction).getVisibility());
        assertEquals(View.VISIBLE, apply.findViewById(R.id.reLayout).getVisibility());

        // The picker reads its areas from that static bean, so the bean must be filled before the
        // picker is opened.
        waitFor(() -> ExpertApplyActivity.Companion.getGoodatBean().getData().size() == 1);
        apply.findViewById(R.id.reLayout).performClick();
        Intent leagues = shadowOf(apply).getNextStartedActivity();
        assertEquals(GoodatMatchActivity.class.getName(), leagues.getComponent().getClassName());
        // The picker shows the areas the form fetched.
        GoodatMatchActivity picker = Robolectric.buildActivity(GoodatMatchActivity.class, leagues).setup().get();
        waitFor(() -> findText(picker.getWindow().getDecorView(), "Europe") != null);

        ((EditText) apply.findViewById(R.id.nickname)).setText("Ann Lee");
        ((EditText) apply.findViewById(R.id.idcard)).setText("X1234567");
        apply.findViewById(R.id.submit).performClick();
        // A nickname and ID number alone are not enough; the empty introduction is reported in a
        // toast.
        assertEquals("请填写介绍自己内容", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.content)).setText("Ten years of league tips.");
        apply.findViewById(R.id.submit).performClick();
        // A started activity is the sign that the submit went through; the sent body is checked
        // only after it.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertTrue(sent(backend, "v1.4/apply-for/role", "\"nickname\":\"Ann Lee\""));
        assertTrue(sent(backend, "v1.4/apply-for/role", "Ten years of league tips."));
        Intent state = shadowOf(apply).getNextStartedActivity();
        assertEquals(AuditStateActivity.class.getName(), state.getComponent().getClassName());
        AuditStateActivity audit = Robolectric.buildActivity(AuditStateActivity.class, state).setup().get();
        // Only checks that the audit screen's layout holds a submitTv view.
        waitFor(() -> audit.findViewById(R.id.submitTv) != null);
    }

    @Test
    public void aRefusedApplicationShowsTheReason() throws Exception {
        // Status 4 with a reason; the audit screen must show the reason's text.
        Intent state = tapApply("{\"deal_time\":1800000000,\"reason\":\"Blurry photo\",\"review_time\":0,\"status\":4,\"submit_time\":1790000000}");
        assertEquals(AuditStateActivity.class.getName(), state.getComponent().getClassName());
        AuditStateActivity audit = Robolectric.buildActivity(AuditStateActivity.class, state).setup().get();
        waitFor(() -> findText(audit.getWindow().getDecorView(), "Blurry photo") != null);
    }

    /** The league picker on one tab, whose one area holds the league Cup, once it shows the area. */
    private static ActivityController<GoodatMatchActivity> leaguePicker() throws Exception {
        // The bean is set directly rather than through the form. It holds one tab whose area,
        // Europe, contains the league Cup (stage id 7), and an empty mList.
        ExpertApplyActivity.Companion.setGoodatBean(new com.google.gson.Gson().fromJson("{\"data\":[{\"id\":1,\"tab_name\":\"Football\","
                + "\"area_list\":[{\"id\":3,\"area_name\":\"Europe\",\"area_image\":\"\",\"event_list\":[{\"com_name\":\"Cup\","
                + "\"tournament_stage_id\":7,\"tournament_icon\":\"\"}]}]}],\"mList\":[]}", ExpertApplyBean.class));
        ActivityController<GoodatMatchActivity> picker = Robolectric.buildActivity(GoodatMatchActivity.class).setup();
        // Returns only once Europe is on screen, so callers can tap straight away.
        waitFor(() -> findText(picker.get().getWindow().getDecorView(), "Europe") != null);
        return picker;
    }

    /** Taps the league Cup's cell. */
    private static void pickCup(ActivityController<GoodatMatchActivity> picker) {
        ((View) findText(picker.get().getWindow().getDecorView(), "Cup").getParent()).findViewById(R.id.linearlayout).performClick();
    }

    @Test
    public void theLeaguePickerListsItsLeaguesAndTakesAPick() throws Exception {
        ActivityController<GoodatMatchActivity> picker = leaguePicker();
        pickCup(picker);
        // botton_rv holds the chosen leagues, so one pick gives one item.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) picker.get().findViewById(R.id.botton_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theLeaguePickerKeepsItsLeaguesAndTakesAPickWhenTheScreenTurns() throws Exception {
        ActivityController<GoodatMatchActivity> picker = leaguePicker();

        // recreate runs the activity through a configuration change; the leagues must show again
        // and still take a pick.
        picker.recreate();
        waitFor(() -> findText(picker.get().getWindow().getDecorView(), "Cup") != null);
        pickCup(picker);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) picker.get().findViewById(R.id.botton_rv)).getAdapter().getItemCount());
    }

    @Test
    public void clearingAPickAfterTheScreenTurnsLeavesNoLeagueChosen() throws Exception {
        ActivityController<GoodatMatchActivity> picker = leaguePicker();
        // The pick is made before recreate, and after it eliminate must bring the chosen list down
        // to zero on the new instance.
        pickCup(picker);

        picker.recreate();
        waitFor(() -> findText(picker.get().getWindow().getDecorView(), "Cup") != null);
        picker.get().findViewById(R.id.eliminate).performClick();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) picker.get().findViewById(R.id.botton_rv)).getAdapter().getItemCount());
    }
}
