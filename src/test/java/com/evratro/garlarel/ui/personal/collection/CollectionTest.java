/*
 * Covers the saved-items screen reached through IntentTools with the page name "Collect". The
 * first test checks that the article tab lists an article and opens NewsDetailActivity. The second
 * checks that the post tab renders posts carrying four images each. Both then check that the
 * search screen sends the keyword, and that the post search keeps it when asking for page 2. The
 * pattern is: sign in, queue the list answer, open the screen, wait for rows, lay out the list and
 * read its first row. Before each search the existing requests are counted, so the index of the
 * search's own request is known.
 */
package com.evratro.garlarel.ui.personal.collection;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.mvpbase.IntentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saved items, opened by the server page name "Collect": saved articles lead to the article and are searched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CollectionTest {
    /**
     * Answers are queued on this backend and its recorded requests are read back.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void savedArticlesAreListedAndOpenTheArticle() throws Exception {
        signIn();
        // One article, id 31, with no images; its title and author are what the first row must
        // show.
        backend.give("v1.4/user/my-collect-article", "{\"list\":[{\"id\":\"31\",\"title\":\"Late winner\",\"author\":\"Ann\","
                + "\"like_num\":\"4\",\"comment_num\":\"2\",\"layout_type\":0,\"add_time\":1700000000,\"article_images\":[]}]}");
        // open starts the intent built for the page name and returns the activity of the given
        // class.
        CollectionKActivity saved = open(() -> IntentTools.Companion.startForServerIntent("Collect"), CollectionKActivity.class);
        // The article list is reached through the first fragment the activity holds.
        RecyclerView rows = saved.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        assertEquals("Late winner", ((TextView) rows.getChildAt(0).findViewById(R.id.home_title_tv)).getText().toString());
        assertEquals("Ann", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // A tap on the row's item view must start NewsDetailActivity.
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(NewsDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        saved.findViewById(R.id.right_img).performClick();
        CollectionKSearchActivity search = next(CollectionKSearchActivity.class);
        // Window focus is given by hand and pending work is run, so whatever the screen does on
        // gaining focus is done before the keyword is typed.
        search.onWindowFocusChanged(true);
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("winner");
        // The number of article requests so far is the index the search's own request will get.
        int asked = backend.requests("v1.4/user/my-collect-article").size();
        search.findViewById(R.id.search_tv).performClick();
        // Article results show in the fragment tagged "0"; the request at index asked must carry
        // keyword winner.
        RecyclerView found = search.getSupportFragmentManager().findFragmentByTag("0").requireView().findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertTrue(backend.requests("v1.4/user/my-collect-article").get(asked).getBody().readUtf8().contains("\"keyword\":\"winner\""));
    }

    @Test
    public void savedPostsWithFourImagesAreListedAndTheirSearchPagesOn() throws Exception {
        signIn();
        // Twenty posts with ids 1 to 20 and titles "Derby 0" to "Derby 19", each holding four
        // image urls. For example, i = 0 appends {"id":1,"title":"Derby 0",...} with no comma, and
        // every later entry starts with one.
        StringBuilder page = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"Derby ").append(i)
                    .append("\",\"imgs\":[{\"url\":\"a\"},{\"url\":\"b\"},{\"url\":\"c\"},{\"url\":\"d\"}]}");
        }
        backend.give("v1.4/user/my-collect-post", page.append("]}").toString());
        CollectionKActivity saved = open(() -> IntentTools.Companion.startForServerIntent("Collect"), CollectionKActivity.class);
        androidx.viewpager.widget.ViewPager tabs = saved.findViewById(R.id.footer_vp);
        // Posts are the pager's second tab; the adapter's getItem(1) is used to reach that tab's
        // view.
        tabs.setCurrentItem(1);
        RecyclerView rows = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(1).requireView()
                .findViewById(R.id.post_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        // The title only has to end with "Derby 0", so any text shown before the post's title is
        // allowed.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.home_title_tv)).getText().toString().endsWith("Derby 0"));

        saved.findViewById(R.id.right_img).performClick();
        CollectionKSearchActivity search = next(CollectionKSearchActivity.class);
        search.onWindowFocusChanged(true);
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("Derby");
        int asked = backend.requests("v1.4/user/my-collect-post").size();
        search.findViewById(R.id.search_tv).performClick();
        // Post results show in the fragment tagged "1".
        androidx.fragment.app.Fragment posts = search.getSupportFragmentManager().findFragmentByTag("1");
        RecyclerView found = posts.requireView().findViewById(R.id.post_recyclerview);
        // All twenty posts arrive in the first page of results.
        waitFor(() -> found.getAdapter().getItemCount() == 20);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = posts.requireView().findViewById(R.id.refreshLayout);
        // waitFor keeps calling autoLoadMore until it returns true, meaning the refresh layout
        // accepted the load-more.
        waitFor(more::autoLoadMore);
        // Going past asked + 1 means both the first search, at index asked, and the next-page
        // request, at index asked + 1, have been sent.
        waitFor(() -> backend.requests("v1.4/user/my-collect-post").size() > asked + 1);
        String next = backend.requests("v1.4/user/my-collect-post").get(asked + 1).getBody().readUtf8();
        // The second request must repeat the keyword Derby and ask for page 2.
        assertTrue(next, next.contains("\"keyword\":\"Derby\"") && next.contains("\"page\":2"));
    }
}
