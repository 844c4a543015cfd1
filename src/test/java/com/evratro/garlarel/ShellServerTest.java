package com.evratro.garlarel;

import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.widget.ImageView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.setting.SettingActivity;
import com.garlarel.h5.H5WebActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.collection.tools.DBFilteringTools;
import com.garlarel.lib.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The shell's server jobs, from the screens that start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ShellServerTest {
    private final BackendStandIn backend = StandInApp.backend();
    private final SPfUtil sp = SPfUtil.getInstance();

    @Before
    public void setUp() {
        sp.setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        sp.setBoolean("SHOW_AGREEMENT", true);
        sp.setBoolean("USER_ALLOW", true);
        // True keeps the league picker from opening on start; only the test that sets it to false
        // expects the picker.
        sp.setBoolean("FRIST_SHOW_MATCH", true);
        sp.setString("TOKEN", "guest-token");
        // A blank ROUTING means no server menu is stored, so the main screen starts with its
        // default tabs.
        sp.setString("ROUTING", "");
    }

    /** Backend data and settings outlive a test in this JVM: the next start gets the default tabs. */
    @After
    public void tearDown() {
        backend.give("v1.4/menu/bottom_list", "[]");
        sp.setString("ROUTING", "");
    }

    /**
     * Polls up to 200 rounds of 50 ms, about 10 s, idling the main looper each round, then asks
     * once more and asserts, so a condition that never holds fails the test instead of returning
     * quietly.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    @Test
    public void splashShowsTheStartupAdATapOpensItAndTheAppGoesOnToTheMainScreen() throws Exception {
        // Blank, so the first start finds no kept ad and has to fetch one.
        sp.setString("startupImgPath", "");
        backend.giveFile("img/startup.png", android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        backend.give("v1.4/ad_list", "[{\"id\":4,\"image\":\"" + backend.baseUrl() + "img/startup.png\","
                + "\"object_type\":3,\"url\":\"https://ad.example/page\"}]");

        // The first start fetches the ad and keeps it; the next start shows the kept ad, and a tap opens it.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The first launcher is only left behind; the wait ends once the kept value names the
        // served image.
        waitFor(() -> sp.getString("startupImgPath").contains("img/startup.png"));
        assertTrue(sent(backend, "v1.4/ad_list", "\"position\":\"startup\""));

        // A second launcher stands for the next start; it must show the kept ad rather than fetch
        // one.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        ImageView ad = launcher.findViewById(R.id.adtImg);
        // The image loads asynchronously, so both the drawable and the click listener are waited
        // for before tapping.
        waitFor(() -> ad.getDrawable() != null && ad.hasOnClickListeners());

        ad.performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), opened.getComponent().getClassName());
        // Pausing and resuming stands for the user coming back from the ad page; the launcher must
        // then go on to the main screen.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenBackgroundWorkStoresSiteInfoAndReportsToTheServer() throws Exception {
        sp.setString("SITE_INFO", "");
        sp.setString("GIFT_KEY", "");
        sp.setBoolean("ISSINGIN", false);
        String speedUrl = backend.baseUrl() + "speed/probe.bin";
        // The app matches a speed result by host and path; the fragment carries them without the
        // stand-in's port, as a real speed-test address has none.
        String downUrl = speedUrl + "#" + okhttp3.HttpUrl.get(speedUrl).host() + "/speed/probe.bin";
        backend.give("v1.4/site-info", "{\"speed_measurement\":[{\"downUrl\":\"" + downUrl + "\",\"speed_id\":31}]}");
        backend.giveFile("speed/probe.bin", new byte[4096]);
        backend.give("v1.4/speed_log", "{}");
        // The second group has no list; the check below still finds the first group's name and
        // item in what is stored.
        backend.give("v1.4/center-list", "[{\"title\":\"Tools\",\"list\":[{\"id\":1,\"title\":\"Wallet\",\"url\":\"wallet\"}]},{\"title\":\"Empty\"}]");
        backend.give("v1.4/record/tatistics", "\"ok\"");
        backend.give("v1.4/download", "{}");
        // Counts taken before the start, since earlier tests may already have sent these requests.
        int reports = backend.requests("v1.4/record/tatistics").size();
        int downloads = backend.requests("v1.4/download").size();
        backend.give("v1.4/gift/activities-list", "[{\"id\":1,\"name\":\"Welcome\",\"code\":\"GIFT-1\",\"activity_receive_status\":0}]");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);

        // Checked without waiting, so these keys must be stored during setup or focus.
        assertEquals("cry,laugh,smile", sp.getString("keys_emojj"));
        waitFor(() -> sp.getString("user_core_item").contains("Wallet"));
        waitFor(() -> sent(backend, "v1.4/speed_log", "\"speed_id\":31"));
        assertTrue(sp.getString("user_core_item").contains("\"groupName\":\"Tools\""));
        assertTrue(sp.getString("SITE_INFO").contains("\"speed_id\":31"));
        assertTrue(backend.requests("v1.4/record/tatistics").size() > reports);
        waitFor(() -> sent(backend, "v1.4/download", "channel_name", downloads));
        // Waited for, as the gift dialog only opens after the gift list reply has come back.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("giftDialog") != null);
        assertTrue(sp.getString("GIFT_KEY").contains("GIFT-1"));
    }

    @Test
    public void aGiftListThatComesBackWhileTheAppIsAwayShowsItsDialogOnReturn() throws Exception {
        sp.setString("GIFT_KEY", "");
        sp.setBoolean("ISSINGIN", false);
        backend.give("v1.4/gift/activities-list", "[{\"id\":2,\"name\":\"Back\",\"code\":\"GIFT-2\",\"activity_receive_status\":0}]");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        // The user leaves the app before the gift list comes back, and returns after it has.
        controller.pause().stop();
        waitFor(() -> sp.getString("GIFT_KEY").contains("GIFT-2"));
        // The dialog is only expected after the screen has been started and resumed again.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("giftDialog"));
    }

    @Test
    public void serverMenuIsStoredAndTheNextStartShowsItsTabs() throws Exception {
        // Three server tabs; their order in the reply is checked as the tab order on the next
        // start.
        backend.give("v1.4/menu/bottom_list", "[{\"tabbar_id\":2,\"menu_name\":\"Scores\"},"
                + "{\"tabbar_id\":6,\"menu_name\":\"Data\"},{\"tabbar_id\":5,\"menu_name\":\"Me\"}]");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> sp.getString("ROUTING").contains("Data"));

        // A second main screen stands for the next start, which builds its tabs from the stored
        // ROUTING.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Data", menu.getItem(1).getTitle().toString());
        assertEquals("Me", menu.getItem(2).getTitle().toString());
    }

    @Test
    public void newSignedOutUserPicksTheListedLeaguesIntoLocalFollows() throws Exception {
        // False lets the start open the league picker; the assert below expects the start to set
        // it back to true.
        sp.setBoolean("FRIST_SHOW_MATCH", false);
        sp.setBoolean("ISSINGIN", false);
        backend.give("v1.4/match/select_event/timely", "[{\"tournament_stage_id\":701,\"com_name\":\"League A\",\"type\":1},"
                + "{\"tournament_stage_id\":702,\"com_name\":\"League B\",\"type\":1}]");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        // 300 ms of looper time let the picker's delayed opening happen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(sp.getBoolean("FRIST_SHOW_MATCH"));
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("MatchDialog");
        assertNotNull(dialog);
        androidx.recyclerview.widget.RecyclerView list = dialog.getDialog().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        dialog.getDialog().findViewById(R.id.determine).performClick();
        // Confirming stores both leagues as local follows under type 1, the type each listed
        // league carries.
        assertEquals(2, DBFilteringTools.getFilteringMatch(1).size());
    }

    /**
     * The connectivity receiver the app registers once per process at its start (BaseManager); the
     * system hands it each network change.
     */
    private static android.content.BroadcastReceiver networkReceiver() throws Exception {
        // Reads the receiver from BaseManager's static field by reflection; get(null) works only
        // because the field is static.
        java.lang.reflect.Field field = com.garlarel.lib.BaseManager.class.getDeclaredField("mNetworkBroadcast");
        field.setAccessible(true);
        return (android.content.BroadcastReceiver) field.get(null);
    }

    @Test
    public void networkChangesReachTheOpenScreen() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // No active network, so the receiver must record the app as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        networkReceiver().onReceive(screen, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(com.garlarel.lib.net.NetworkBroadcast.isNetConnected());

        // Request count taken before reconnecting, so only a request made after it counts.
        int asked = backend.requests("v1.4/language_list").size();
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        networkReceiver().onReceive(screen, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(com.garlarel.lib.net.NetworkBroadcast.isNetConnected());
        // Coming back online must make the app ask for the language list again.
        waitFor(() -> backend.requests("v1.4/language_list").size() > asked);
    }

    @Test
    public void logoutResetsTheSignedInState() throws Exception {
        sp.setBoolean("ISSINGIN", true);
        sp.setString("TOKEN", "user-token");
        sp.setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // MatchRemind true and GoalPop false are the opposite of what logout must leave, so each
        // reset shows.
        sp.setBoolean("MatchRemind", true);
        sp.setBoolean("GoalPop", false);
        backend.give("v1.4/logout", "{}");

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.button_logout).performClick();
        // Logout asks for confirmation first; the yes button sends the logout request.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(screen::isFinishing);

        assertEquals("", sp.getString("TOKEN"));
        assertEquals("", sp.getString("LoginBean"));
        assertFalse(sp.getBoolean("MatchRemind"));
        assertTrue(sp.getBoolean("GoalPop"));
        assertFalse(sp.getBoolean("ISSINGIN"));
    }

    @Test
    public void requestsCarryTheHourOfTheStoredTimeZone() throws Exception {
        backend.give("v1.4/site-info", "{}");
        // A client holding only the header interceptor tests the header apart from the app's own
        // clients.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new com.garlarel.lib.net.interceptor.HttpHeaderInterceptor()).build();
        // Zone and expected header in pairs: GMT+05:30 must give 5, so the minutes are dropped,
        // and GMT-12:00 gives -12.
        String[][] zones = {{"GMT+10:00", "10"}, {"GMT+12:00", "12"}, {"GMT+05:30", "5"}, {"GMT-12:00", "-12"}, {"GMT+08:00", "8"}};
        for (String[] zone : zones) {
            sp.setString("time_zone", zone[0]);
            client.newCall(new okhttp3.Request.Builder().url(backend.baseUrl() + "v1.4/site-info").build()).execute().close();
            java.util.List<okhttp3.mockwebserver.RecordedRequest> sent = backend.requests("v1.4/site-info");
            // The zone is the failure message; the newest recorded request is read, since earlier
            // ones stay recorded.
            assertEquals(zone[0], zone[1], sent.get(sent.size() - 1).getHeader("Time-Zone"));
        }
        // Cleared so the stored zone does not carry over into later tests.
        sp.setString("time_zone", "");
    }

    @Test
    public void anErrorEnvelopeReachesTheScreensErrorPath() throws Exception {
        sp.setBoolean("ISSINGIN", true);
        backend.giveError("v1.4/logout", 118, "Signed in elsewhere");

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.button_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The server's message must reach the user as a toast.
        waitFor(() -> ShadowToast.showedToast("Signed in elsewhere"));
        // On this error the screen stays open, yet the signed-in flag is still cleared.
        assertFalse(screen.isFinishing());
        assertFalse(sp.getBoolean("ISSINGIN"));
    }
}
