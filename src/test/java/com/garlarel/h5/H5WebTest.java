/*
 * Drives the H5 web screens under Robolectric against the local backend from StandInApp. Each test
 * builds MainActivity or H5WebActivity, runs the main looper, then reads what the shadowed WebView
 * last loaded or which JS objects it holds. The sign-in flag and token go into SPfUtil before an
 * activity starts, because the URL the WebView loads depends on them. The bridge test calls
 * H5JavascriptInterface.login directly, as a page would, and checks either the javascript:
 * callback or the login screen that opens. The offline test serves a zip and its list, then polls
 * the file system until H5Manager has unpacked it.
 */
package com.garlarel.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.h5ict.H5ICTController;
import com.evratro.garlarel.ui.personal.activity.LoginCodeActivity;
import com.garlarel.h5.script.H5JavascriptInterface;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** In-app browser, the H5 tab and its JS bridge to H5ICTController, offline packages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class H5WebTest {

    @Test
    public void inAppBrowserShowsTitleAndLoadsThePageWithItsJsObjects() {
        // Signed out, so no session value should alter the URL; the assertion below expects the
        // URL exactly as passed.
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String url = StandInApp.backend().baseUrl() + "rules.html";
        // startActivity only records an Intent on main's shadow; Robolectric launches nothing
        // itself, so the next line takes that Intent and builds the web activity from it.
        H5WebActivity.Companion.startActivity(main, url, "Rules");
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the main-thread work posted during setup, such as the page load, before the WebView
        // is read.
        ShadowLooper.idleMainLooper();

        WebView webView = web.findViewById(R.id.h5webView);
        assertEquals("Rules", ((TextView) web.findViewById(R.id.h5TitleTv)).getText().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // All three names must be registered; the name is passed as the failure message so it
        // shows which one is missing.
        for (String name : new String[]{"H5JavascriptInterface", "Android", "injectedObject"}) {
            assertNotNull(name, shadowOf(webView).getJavascriptInterface(name));
        }
    }

    @Test
    public void aPageOnAnotherHostGetsNoSessionToken() {
        // Signed in with a token, yet the loaded URL must come back with no ?token= query, because
        // its host is not the backend's.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("TOKEN", "user-token-2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        H5WebActivity.Companion.startActivity(main, "http://other.example/page.html", "Other");
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("http://other.example/page.html", shadowOf((WebView) web.findViewById(R.id.h5webView)).getLastLoadedUrl());
    }

    @Test
    public void h5TabPageLogsInThroughTheBridge() {
        String url = StandInApp.backend().baseUrl() + "tab.html";
        // One tab entry whose link is on the backend's host; MainActivity builds its H5 tab from
        // this routing JSON.
        SPfUtil.getInstance().setString("ROUTING", "[{\"tabbar_id\":9,\"menu_name\":\"Web\",\"link_url\":\"" + url + "\"}]");
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("TOKEN", "user-token-1");
        H5ICTController.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Cleared right after the start, because stored settings outlive this test in the JVM and
        // later starts would otherwise get this tab.
        SPfUtil.getInstance().setString("ROUTING", "");
        WebView webView = main.findViewById(R.id.h5webView);
        // Same host as the backend, so the stored token is appended: tab.html becomes
        // tab.html?token=user-token-1.
        assertEquals(url + "?token=user-token-1", shadowOf(webView).getLastLoadedUrl());

        H5JavascriptInterface bridge = (H5JavascriptInterface) shadowOf(webView).getJavascriptInterface("H5JavascriptInterface");
        // Signed in, so the bridge answers by loading a javascript: URL that calls the named
        // callBackMethod with the token as a quoted string.
        bridge.login("{\"callBackMethod\":\"onLogin\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onLogin(\"user-token-1\")", shadowOf(webView).getLastLoadedUrl());

        // signed out: H5ICTController's LoginDao tries the one-key login, which never grants, so the code login opens
        SPfUtil.getInstance().setBoolean("ISSINGIN", false);
        // Drops activities started earlier, so the next one read is the one this login call opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bridge.login("{\"callBackMethod\":\"onLogin\",\"reload\":true}");
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void offlinePackagesAreDownloadedAndUnpacked() throws Exception {
        BackendStandIn backend = StandInApp.backend();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>offline</html>".getBytes("UTF-8"));
            out.closeEntry();
        }
        backend.giveFile("h5/app1.zip", zip.toByteArray());
        backend.give("h5/offline/list", "[{\"id\":1,\"name\":\"app1\",\"prod_url\":\"http://cdn.example/app1/\","
                + "\"package_name\":\"app1\",\"version\":\"1\",\"download_url\":\"" + backend.baseUrl() + "h5/app1.zip\"}]");

        H5Manager.Companion.init();
        // The work runs off the test thread; the loop waits up to 100 rounds of 50 ms, running the
        // main looper each round, until the unpacked page exists.
        H5Manager.Companion.get().getH5Offline();
        // The package unpacks under H5_SRC_PATH into a folder named after its package_name, app1.
        File page = new File(com.garlarel.h5.Config.H5_SRC_PATH + "app1/index.html");
        for (int i = 0; i < 100 && !page.exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.exists());
        // Exactly one download of the zip is expected for this list.
        assertEquals(1, backend.requests("h5/app1.zip").size());
    }
}
