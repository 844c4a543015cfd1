/*
 * Drives the article report flow under Robolectric, with backend bodies given per path before the
 * screens that call them are built. The first test runs the launcher so the report reasons are
 * fetched, opens an article, and picks a plain reason from the popup. It then picks the reason
 * that has children, which starts the infringement screen, and follows that to the personal-rights
 * form and submits it. The second test starts the infringement screen straight from an intent and
 * submits the copy form and the company form. Loading happens off the test thread, so each step
 * waits on requests seen by the backend or on views appearing.
 */
package com.evratro.garlarel.ui.report;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.tap;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.LauncherActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Report an article from its menu, with the reasons the start-up cached; infringement report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ReportTest {
    /**
     * The same backend the app's requests reach. Counts of its recorded requests are taken before
     * an action so that later checks look only at what the action sent.
     */
    private final BackendStandIn backend = StandInApp.backend();

    /**
     * Clicks the article's report view and returns the content of the latest popup the application
     * shadow recorded. The assertion fails early if that popup is not showing, rather than letting
     * the test search an old view.
     */
    private View openReportMenu(NewsDetailActivity article) {
        article.findViewById(R.id.comment_report_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void articleMenuReportsWithACachedReasonAndOpensTheInfringementReport() throws Exception {
        NewsTest.startState();
        // Reason 1 has no children, and tapping it reports at once. Reason 3 has a child list, and
        // tapping it starts the infringement screen instead of sending a report.
        backend.give("v1.4/content/violates", "[{\"id\":1,\"violate_name\":\"Spam\"},"
                + "{\"id\":3,\"violate_name\":\"侵权举报\",\"child\":[{\"id\":31,\"violate_name\":\"Copy\"}]}]");
        backend.give("v1.4/expert/violates", "[]");
        backend.give("v1.4/content/tip-off-all", "{}");
        // Tort type 16 has one child, 161. That child becomes the radio option on the personal
        // form and is the type sent with the report.
        backend.give("v1.4/tort/type", "[{\"id\":16,\"violate_name\":\"Personal rights\",\"icon\":\"\","
                + "\"child\":[{\"id\":161,\"violate_name\":\"Portrait\"}]}]");
        // A null body is the report endpoint's answer here; the later finishing and toast checks
        // show it still counts as success.
        backend.give("v1.4/tort/report", "null");

        // The start-up caches the report reasons.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Waits until the launcher has asked for the reasons, so the menu opened next can list
        // them.
        waitFor(() -> !backend.requests("v1.4/content/violates").isEmpty());
        NewsDetailActivity article = NewsTest.openArticle(backend);

        tap(findText(openReportMenu(article), "Spam"));
        // Tapping the plain reason posts a tip-off with tipoff_id 1, and the article id 41 travels
        // as relation_id.
        waitFor(() -> sent(backend, "v1.4/content/tip-off-all", "\"tipoff_id\":1"));
        assertTrue(sent(backend, "v1.4/content/tip-off-all", "\"relation_id\":41"));

        // Cleared so the next started activity read below is the one this tap starts, not one
        // queued while the article opened.
        shadowOf(article).clearNextStartedActivities();
        tap(findText(openReportMenu(article), "侵权举报"));
        Intent tortIntent = shadowOf(article).getNextStartedActivity();
        // The article id 41 must arrive as the reprodId extra.
        assertEquals(41, tortIntent.getIntExtra("reprodId", 0));

        ReportMainActivity tort = Robolectric.buildActivity(ReportMainActivity.class, tortIntent).setup().get();
        // The tort types load asynchronously, so the row text is awaited before it is tapped.
        waitFor(() -> findText(tort.getWindow().getDecorView(), "Personal rights") != null);
        tap(findText(tort.getWindow().getDecorView(), "Personal rights"));
        Intent personalIntent = shadowOf(tort).getNextStartedActivity();
        // Tapping type 16 must start the personal-rights form.
        assertEquals(PersonalReportActivity.class.getName(), personalIntent.getComponent().getClassName());

        PersonalReportActivity personal = Robolectric.buildActivity(PersonalReportActivity.class, personalIntent).setup().get();
        ((RadioButton) findText(personal.getWindow().getDecorView(), "Portrait")).setChecked(true);
        ((EditText) personal.findViewById(R.id.nameEt)).setText("Ann Lee");
        ((EditText) personal.findViewById(R.id.contentEt)).setText("my photo");
        ((EditText) personal.findViewById(R.id.descEt)).setText("used without consent");
        ((EditText) personal.findViewById(R.id.phoneEt)).setText("5550100");
        // Report requests made so far; this count is passed to the later sent checks along with
        // each body fragment.
        int reports = backend.requests("v1.4/tort/report").size();
        personal.findViewById(R.id.btRepro).performClick();
        waitFor(() -> sent(backend, "v1.4/tort/report", "Ann Lee"));
        // The chosen child 161 is sent as type, and the article id is sent as relation_id.
        assertTrue(sent(backend, "v1.4/tort/report", "\"type\":161", reports));
        assertTrue(sent(backend, "v1.4/tort/report", "\"relation_id\":41", reports));
        // The answer is typed ResponseResult<java.util.Objects>: its success closes the screen.
        waitFor(personal::isFinishing);
        assertTrue(ShadowToast.showedToast("举报成功"));
    }

    @Test
    public void unauthorisedCopyAndCompanyReportsAreSentAndClose() throws Exception {
        NewsTest.startState();
        // Type 15 has no children and opens the copy form. Type 17 has child 171, which is the
        // radio option on the company form.
        backend.give("v1.4/tort/type", "[{\"id\":15,\"violate_name\":\"Unauthorised copy\",\"icon\":\"\"},"
                + "{\"id\":17,\"violate_name\":\"Company rights\",\"icon\":\"\","
                + "\"child\":[{\"id\":171,\"violate_name\":\"Trademark\"}]}]");
        backend.give("v1.4/tort/report", "null");
        // Built by hand instead of through an article, with reprodId 41 and reprotType 1 as the
        // extras.
        Intent tortIntent = new Intent(RuntimeEnvironment.getApplication(), ReportMainActivity.class)
                .putExtra("reprodId", 41).putExtra("reprotType", 1);
        ReportMainActivity tort = Robolectric.buildActivity(ReportMainActivity.class, tortIntent).setup().get();
        // Waiting for the last listed type means both rows are already on screen.
        waitFor(() -> findText(tort.getWindow().getDecorView(), "Company rights") != null);

        tap(findText(tort.getWindow().getDecorView(), "Unauthorised copy"));
        NotReproducedActivity copy = Robolectric.buildActivity(NotReproducedActivity.class,
                shadowOf(tort).getNextStartedActivity()).setup().get();
        ((EditText) copy.findViewById(R.id.notReproEdit)).setText("copied my article");
        copy.findViewById(R.id.btRepro).performClick();
        waitFor(copy::isFinishing);
        // This form has no child to pick, so the parent type 15 goes out as p_type together with
        // the typed text.
        assertTrue(sent(backend, "v1.4/tort/report", "\"p_type\":15"));
        assertTrue(sent(backend, "v1.4/tort/report", "copied my article"));

        // The same tort screen is reused, and its next started activity is the company form.
        tap(findText(tort.getWindow().getDecorView(), "Company rights"));
        EnterpriseReportActivity company = Robolectric.buildActivity(EnterpriseReportActivity.class,
                shadowOf(tort).getNextStartedActivity()).setup().get();
        ((RadioButton) findText(company.getWindow().getDecorView(), "Trademark")).setChecked(true);
        ((EditText) company.findViewById(R.id.nameEt)).setText("Acme Ltd");
        ((EditText) company.findViewById(R.id.codeEt)).setText("91-0042");
        ((EditText) company.findViewById(R.id.contentEt)).setText("logo");
        ((EditText) company.findViewById(R.id.descEt)).setText("our mark");
        ((EditText) company.findViewById(R.id.phoneEt)).setText("5550101");
        company.findViewById(R.id.btRepro).performClick();
        waitFor(company::isFinishing);
        // The code typed into codeEt is sent as a string, and the chosen child 171 is sent as
        // type.
        assertTrue(sent(backend, "v1.4/tort/report", "\"code\":\"91-0042\""));
        assertTrue(sent(backend, "v1.4/tort/report", "\"type\":171"));
    }
}
