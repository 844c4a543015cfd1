/*
 * Runs LgSettingActivity against the local backend and follows a pick from its list through to the
 * stored choice and the loaded texts. SPfUtil is preset with the current choice and a one-language
 * list, and the backend gets the same list plus an empty sync answer. The backend also serves a
 * zip whose languages/de-DE.txt holds a version and one key. Clicking the first row starts the
 * download, then a loop polls LgTools and the sync request log. tearDown undoes the settings and
 * texts after each test.
 */
package com.garlarel.modulelanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.personal.setting.LgSettingActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.modulelanguage.impl.LgTools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The language picker downloads and unpacks the chosen pack, and its texts take effect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class LanguagePackTest {

    /** Backend data and settings outlive a test in this JVM: later starts keep the default texts. */
    @After
    public void tearDown() {
        // An empty list, an empty choice and resetLg with an empty code, so later activities
        // neither download a pack nor show German texts.
        StandInApp.backend().give("v1.4/language_list", "[]");
        SPfUtil.getInstance().setString("LANGUAGE_CHOSE", "");
        SPfUtil.getInstance().setString("LANGUAGE_LIST", "");
        LgTools.resetLg("");
    }

    @Test
    public void pickingALanguageDownloadsItsPackAndSyncsTheChoice() throws Exception {
        BackendStandIn backend = StandInApp.backend();
        String list = "[{\"language_code\":\"de-DE\",\"language_display_name\":\"Deutsch\",\"version\":3,"
                + "\"common_url\":\"" + backend.baseUrl() + "lang/de-DE.zip\"}]";
        // English is current, so picking de-DE is a real change.
        SPfUtil.getInstance().setString("LANGUAGE_CHOSE", "en-US");
        SPfUtil.getInstance().setString("LANGUAGE_LIST", list);
        backend.give("v1.4/language_list", list);
        backend.give("v1.4/sync_lan", "{}");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("languages/de-DE.txt"));
            // The pack's version 3 matches the list's version, and ME_Language_Title is the key
            // read back below.
            out.write("{\"garlarel_language_version\":\"3\",\"ME_Language_Title\":\"Sprache\"}".getBytes("UTF-8"));
            out.closeEntry();
        }
        backend.giveFile("lang/de-DE.zip", zip.toByteArray());

        LgSettingActivity screen = Robolectric.buildActivity(LgSettingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.lgRecyclerView);
        // A RecyclerView has no children until it is measured and laid out; without these two
        // calls getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();

        // Waits up to 10 s for both the new text and the sync request, since the two finish
        // separately.
        for (int i = 0; i < 200 && (!"Sprache".equals(LgTools.getString("ME_Language_Title", ""))
                || backend.requests("v1.4/sync_lan").isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Sprache", LgTools.getString("ME_Language_Title", ""));
        assertEquals("de-DE", SPfUtil.getInstance().getString("LANGUAGE_CHOSE"));
        assertTrue(!backend.requests("v1.4/sync_lan").isEmpty());
    }
}
