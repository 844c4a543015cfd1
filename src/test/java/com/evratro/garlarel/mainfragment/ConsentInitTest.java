/*
 * Checks that the setup waiting behind the user's agreement runs only after consent. The test
 * counts offline-list requests and notes the stored push token before consent is given. It then
 * confirms the dialog, and expects a new offline-list request, the consent flag saved and the
 * token emptied.
 */
package com.evratro.garlarel.mainfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The SDK setup (push, H5 offline packages, H5 bridge, crash reports) waits for consent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ConsentInitTest {

    @Test
    public void setupRunsOnceTheUserConsents() throws Exception {
        BackendStandIn backend = StandInApp.backend();
        backend.give("h5/offline/list", "[]");
        // Starting with consent off and a known token lets the test tell setup that ran before
        // consent from setup that ran after it.
        SPfUtil.getInstance().setBoolean("USER_ALLOW", false);
        SPfUtil.getInstance().setString("HW_TOKEN", "old-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Requests from opening the main screen are counted first, so only requests made after the
        // tap count as setup.
        int before = backend.requests("h5/offline/list").size();
        assertEquals("old-token", SPfUtil.getInstance().getString("HW_TOKEN"));

        GarlaRelManager.getAgreementManager().showAgreeDialog();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Polls up to 100 rounds of 50 ms, about five seconds, for a new offline-list request.
        for (int i = 0; i < 100 && backend.requests("h5/offline/list").size() == before; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(SPfUtil.getInstance().getBoolean("USER_ALLOW"));
        assertTrue(backend.requests("h5/offline/list").size() > before);
        // the push service starts over: the stored token is cleared until Firebase answers
        assertEquals("", SPfUtil.getInstance().getString("HW_TOKEN"));
    }
}
