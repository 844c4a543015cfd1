/*
 * Exercises the search screen opened from the news tab, with backend bodies set per endpoint. The
 * first test signs a user in through shared preferences and waits for the hot list and the
 * history. It then deletes the history, types a prefix to get a suggestion, and taps the
 * suggestion to search. Finally it walks the result tabs, checking that each one sends the keyword
 * to its own path. The second test checks that recreating the screen repeats the user search with
 * the same keyword. The third checks that the search bar's delete button empties the field.
 */
package com.evratro.garlarel.ui.search;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.tap;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.garlarel.lib.db.SPfUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Search from the news tab: hot list, suggestions, the five result tabs, history delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SearchTest {
    /**
     * The same backend the app's requests reach; request counts read from it are compared before
     * and after actions.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @org.junit.Before
    public void setUp() throws Exception {
        NewsTest.startState();
    }

    @After
    public void tearDown() {
        // Resets the menu state through NewsTest after every test, including tests that never open
        // the news tab.
        NewsTest.resetMenu(backend);
    }

    @Test
    public void searchShowsHotWordsSuggestsAndFindsInEachResultTab() throws Exception {
        // These two preference entries mark the user as signed in for the screen: ISSINGIN set to
        // true and a LoginBean with a token.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // Empties any locally stored keywords before the screen opens.
        SPfUtil.getInstance().setString("LocalKeyword", "");
        backend.give("v1.4/channel/list", "{\"first\":[]}");
        backend.give("v1.4/search-hot-list", "[{\"name\":\"Derby\"}]");
        backend.give("v1.4/user-search-log", "[{\"name\":\"Cup final\"}]");
        backend.give("v1.4/user-search-log-del", "{}");
        backend.give("v1.4/search-keyword-auto", "[\"Derby day\"]");
        backend.give("v1.4/database/search/article", "[{\"id\":41,\"title\":\"Derby day recap\",\"author\":\"Ann\",\"author_id\":7}]");
        backend.give("v1.4/database/search/post", "[{\"id\":51,\"user_id\":8,\"nickname\":\"Poster Bob\",\"content\":\"derby\"}]");
        backend.give("v1.4/database/search/user", "[{\"user_id\":9,\"nickname\":\"Derby Fan\"}]");
        backend.give("v1.4/database/search/circle", "[{\"id\":61,\"circle_name\":\"Derby Circle\",\"is_follow\":false}]");
        backend.give("v1.4/database/search/team", "[{\"id\":71,\"team_name\":\"Derby County\"}]");

        MainActivity main = NewsTest.openNewsTab(backend);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.home_search_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View page = search.getWindow().getDecorView();
        // The single hot word is shown with its rank in front, so it appears as 1.Derby. Both the
        // hot list and the history must be present before the delete.
        waitFor(() -> findText(page, "1.Derby") != null && findText(page, "Cup final") != null);

        // The signed-in history is deleted on the server too.
        search.findViewById(R.id.search_fragment_lay).findViewById(R.id.delete_img).performClick();
        // The delete answer comes back off the main thread. Idling the main looper lets the
        // cleared list reach the view before the absence check.
        waitFor(() -> !backend.requests("v1.4/user-search-log-del").isEmpty());
        ShadowLooperIdle();
        assertTrue(findText(page, "Cup final") == null);

        ((EditText) search.findViewById(R.id.search_edit)).setText("Der");
        // Setting the text alone triggers the suggestion request with the typed prefix; no button
        // is pressed.
        waitFor(() -> findText(page, "Derby day") != null);
        assertTrue(sent(backend, "v1.4/search-keyword-auto", "Der"));
        // Tapping the suggestion searches articles with the suggestion's full text, not the typed
        // prefix.
        tap(findText(page, "Derby day"));
        waitFor(() -> findText(page, "Derby day recap") != null);
        assertTrue(sent(backend, "v1.4/database/search/article", "Derby day"));

        // The three arrays are parallel: tapping titles[i] must show shown[i] and send a request
        // to search/paths[i]. Articles are left out because they were checked above.
        String[] titles = {"帖子", "用户", "圈子", "球队"};
        String[] paths = {"post", "user", "circle", "team"};
        String[] shown = {"Poster Bob", "Derby Fan", "Derby Circle", "Derby County"};
        for (int i = 0; i < paths.length; i++) {
            tap(findText(search.findViewById(com.eldebex.R.id.tablayout), titles[i]));
            // Copied into a local so the lambda captures an effectively final value.
            String text = shown[i];
            waitFor(() -> findText(page, text) != null);
            // Each tab repeats the search with the same keyword.
            assertTrue(sent(backend, "v1.4/database/search/" + paths[i], "Derby day"));
        }
    }

    @Test
    public void resultsComeBackWithTheKeywordWhenTheScreenIsRecreated() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/search-hot-list", "[]");
        backend.give("v1.4/user-search-log", "[]");
        backend.give("v1.4/database/search/user", "[{\"user_id\":9,\"nickname\":\"Derby Fan\"}]");
        // Kept as a controller so the same screen can be recreated later.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("Derby");
        search.findViewById(R.id.search_tv).performClick();
        // The tab layout is looked up on each poll because it exists only once a search has run.
        waitFor(() -> search.findViewById(com.eldebex.R.id.tablayout) != null);
        tap(findText(search.findViewById(com.eldebex.R.id.tablayout), "用户"));
        waitFor(() -> findText(search.getWindow().getDecorView(), "Derby Fan") != null);
        // Number of user searches before recreation; the first request made afterwards is found at
        // this index.
        int asked = backend.requests("v1.4/database/search/user").size();

        screen.recreate();
        View page = screen.get().getWindow().getDecorView();
        // Idles the main looper one second ahead so deferred restore work runs before the wait on
        // the backend.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> backend.requests("v1.4/database/search/user").size() > asked && findText(page, "Derby Fan") != null);
        // The first user search after recreation must still carry the keyword typed before it.
        assertTrue(backend.requests("v1.4/database/search/user").get(asked).getBody().readUtf8().contains("Derby"));
    }

    @Test
    public void theSearchBarsDeleteButtonClearsTheTypedText() throws Exception {
        backend.give("v1.4/search-hot-list", "[]");
        backend.give("v1.4/search-keyword-auto", "[]");
        // No sign-in here; only the hot list and suggestion bodies are given.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("Derby");
        // This delete_img is found from the whole activity and is the search bar's button, unlike
        // the history delete found inside search_fragment_lay.
        search.findViewById(R.id.delete_img).performClick();
        assertEquals("", edit.getText().toString());
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private static void ShadowLooperIdle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
