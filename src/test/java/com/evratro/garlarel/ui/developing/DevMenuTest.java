package com.evratro.garlarel.ui.developing;

import static com.evratro.garlarel.ui.personal.MeTabTest.openTab;
import static com.evratro.garlarel.ui.personal.MeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.garlarel.h5.H5WebActivity;
import com.garlarel.lib.db.SPfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The developer menu from the Me page's environment row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DevMenuTest {

    @org.junit.Before
    public void clicks() throws Exception {
    }

    /**
     * Idles the main looper first so pending layout and posted work finish before the click.
     * getNextStartedActivity hands back the intent and consumes it, so the next call sees only
     * later starts; it gives null when the click started nothing.
     */
    static Intent click(android.app.Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void devMenuOpensDebugEnvironmentUserLinkAndH5Screens() throws Exception {
        // Set before openTab builds MainActivity, so the Me tab is created with "fabulous" already
        // on; the test then expects the environment row to start DevelopingActivity.
        SPfUtil.getInstance().setBoolean("fabulous", true);
        MainActivity main = openTab(3);
        DevelopingActivity dev = Robolectric.buildActivity(DevelopingActivity.class,
                click(main, R.id.hc_setting_env)).setup().get();

        DevelopDebugActivity debug = Robolectric.buildActivity(DevelopDebugActivity.class,
                click(dev, R.id.user_development)).setup().get();
        assertEquals(StandInApp.backend().baseUrl(), text(debug, R.id.serverTv));
        StandInApp.backend().give("wrap-apk", "\"http://127.0.0.1/link.png\"");
        SPfUtil.getInstance().setString("TOKEN", "user-token-7");
        SPfUtil.getInstance().setString("user_link_url", StandInApp.backend().baseUrl());
        Robolectric.buildActivity(UserLinkActivity.class, click(dev, R.id.user_link)).setup();
        // The request completes off the main thread, so the test polls until the backend has
        // recorded it. Its path must end in the token stored above.
        com.evratro.garlarel.ui.personal.MeTabTest.until(() -> !StandInApp.backend().requests("wrap-apk").isEmpty());
        assertTrue(StandInApp.backend().requests("wrap-apk").get(0).getPath().endsWith("token=user-token-7"));

        H5TestActivity h5 = Robolectric.buildActivity(H5TestActivity.class, click(dev, R.id.h5Test)).setup().get();
        ((EditText) h5.findViewById(R.id.edTv)).setText("http://127.0.0.1/page.html");
        // The typed address must reach H5WebActivity unchanged as its "url" extra.
        Intent page = click(h5, R.id.btStart);
        assertEquals(H5WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page.html", page.getStringExtra("url"));

        EnvironmentSettingActivity env = Robolectric.buildActivity(EnvironmentSettingActivity.class,
                click(dev, R.id.hc_setting_env)).setup().get();
        // Both URLs are captured before editing so the finally block can restore them. Otherwise
        // later tests in this JVM would read the port-1 addresses.
        String http = SPfUtil.getInstance().getString("http_url");
        String ws = SPfUtil.getInstance().getString("ws_url");
        assertEquals(http, text(env, R.id.http_edit));
        try {
            ((EditText) env.findViewById(R.id.http_edit)).setText("http://127.0.0.1:1/");
            ((EditText) env.findViewById(R.id.ws_edit)).setText("ws://127.0.0.1:1/conn");
            // The asserts follow without idling, so the save click must write both preferences
            // during the click itself.
            env.findViewById(R.id.bt_save).performClick();
            assertEquals("http://127.0.0.1:1/", SPfUtil.getInstance().getString("http_url"));
            assertEquals("ws://127.0.0.1:1/conn", SPfUtil.getInstance().getString("ws_url"));
        } finally {
            SPfUtil.getInstance().setString("http_url", http);
            SPfUtil.getInstance().setString("ws_url", ws);
        }
    }
}
