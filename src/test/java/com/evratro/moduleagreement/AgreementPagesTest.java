/*
 * Checks that the agreement manager opens the right page. A page number starts
 * ExhibitionTextActivity, whose WebView loads HttpURL.getHtmlUrl() with the number appended. An
 * address starts AboutWebActivity, which loads the address unchanged. Each check takes the intent
 * MainActivity started, confirms its target class, and rebuilds that activity from the intent so
 * the WebView shadow can report the URL it loaded.
 */
package com.evratro.moduleagreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eldebex.R;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.moduleagreement.activity.AboutWebActivity;
import com.evratro.moduleagreement.activity.ExhibitionTextActivity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.HttpURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Agreement pages by number (ExhibitionTextActivity) and by address (AboutWebActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AgreementPagesTest {

    /**
     * Consumes one recorded start per call. If the manager opened the wrong page, the class
     * assertion fails before any WebView is built.
     */
    private static <T extends Activity> WebView open(MainActivity main, Class<T> page) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void agreementPagesLoadTheirAddresses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards starts made while the main screen set itself up, so open reads the agreement
        // page's intent.
        shadowOf(main).clearNextStartedActivities();

        GarlaRelManager.getAgreementManager().openAgreePage(4);
        // For page 4 the expected URL is the HTML base followed by the text "4".
        assertEquals(HttpURL.getHtmlUrl() + "4", shadowOf(open(main, ExhibitionTextActivity.class)).getLastLoadedUrl());

        String about = StandInApp.backend().baseUrl() + "about.html";
        GarlaRelManager.getAgreementManager().openAgreePage(about);
        assertEquals(about, shadowOf(open(main, AboutWebActivity.class)).getLastLoadedUrl());
    }
}
