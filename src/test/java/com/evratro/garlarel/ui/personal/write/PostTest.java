package com.evratro.garlarel.ui.personal.write;

import static com.evratro.garlarel.ui.personal.wallet.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldebex.R;
import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.IntentTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** My posts, opened by the server page name "PostManagement", and works, drafts and the writer (the works opener). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PostTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Test
    public void myPostsAreListedWithTheirCounts() throws Exception {
        signIn();
        // One post with view_num 12. The row is expected to show its title and that view count in
        // read_tv.
        backend.give("v1.4/content/post_list", "{\"list\":[{\"id\":9,\"post_type\":0,\"title\":\"My derby post\","
                + "\"post_status\":1,\"add_time\":1700000000,\"view_num\":12,\"comment_num\":3,\"like_num\":4}]}");
        RecyclerView rows = myPosts();
        assertEquals("My derby post", ((TextView) rows.getChildAt(0).findViewById(R.id.centen_tv)).getText().toString());
        assertEquals("12", ((TextView) rows.getChildAt(0).findViewById(R.id.read_tv)).getText().toString());
    }

    @Test
    public void aPostIsPinnedAndDeletedFromItsMenu() throws Exception {
        signIn();
        // With is_top 0 the menu's top item pins the post. The pin request must name the post id
        // as relation_id with status 1.
        backend.give("v1.4/content/post_list", "{\"list\":[{\"id\":9,\"post_type\":0,\"title\":\"My derby post\",\"is_top\":0}]}");
        backend.give("v1.4/content/content-top", "null");
        backend.give("v1.4/content/content-del", "null");
        RecyclerView rows = myPosts();
        menuItem(rows, R.id.top_tv).performClick();
        waitFor(() -> !backend.requests("v1.4/content/content-top").isEmpty());
        String pin = backend.requests("v1.4/content/content-top").get(0).getBody().readUtf8();
        assertTrue(pin, pin.contains("\"relation_id\":9") && pin.contains("\"status\":1"));

        layout(rows);
        String del = deleteFromMenu(rows, "v1.4/content/content-del");
        // The delete body only has to contain the post id 9 somewhere.
        assertTrue(del, del.contains("9"));
    }

    @Test
    public void worksAndWritingDraftsAreListedADraftDeletedAndAnArticlePublished() throws Exception {
        signIn();
        backend.give("v1.4/content/article_list", "{\"list\":[{\"id\":3,\"title\":\"My column\",\"layout_type\":0,\"article_status\":1}]}");
        // The drafts row is expected to show relation_name directly followed by the title, hence
        // "FootballHalf-written" below.
        backend.give("v1.4/content/drafts-list", "{\"list\":[{\"drafts_id\":7,\"relation_name\":\"Football\",\"title\":\"Half-written\"}]}");
        backend.give("v1.4/content/drafts-del", "null");
        backend.give("v1.4/content/channel_list", "{\"history\":[],\"list\":[{\"id\":4,\"channel_name\":\"Football\"}]}");
        backend.give("v1.4/content/published", "null");
        PostActivity works = open(() -> GarlaRelManager.getCircleManager().openPostActivityProfit(), PostActivity.class);
        // Tab 0 of the view pager holds the articles and tab 1 the drafts. Each list is read
        // through requireView on the fragment the adapter returns.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) works.findViewById(R.id.tiezi_viewpager)).getAdapter();
        RecyclerView articles = tabs.getItem(0).requireView().findViewById(R.id.works_recyclerview);
        waitFor(() -> articles.getAdapter().getItemCount() > 0);
        layout(articles);
        assertEquals("My column", ((TextView) articles.findViewById(R.id.home_title_tv)).getText().toString());

        RecyclerView drafts = tabs.getItem(1).requireView().findViewById(R.id.post_recyclerview);
        waitFor(() -> drafts.getAdapter().getItemCount() > 0);
        layout(drafts);
        assertEquals("FootballHalf-written", ((TextView) drafts.findViewById(R.id.centen_tv)).getText().toString());
        assertTrue(deleteFromMenu(drafts, "v1.4/content/drafts-del").contains("7"));

        // The edit button starts WriteActivity, which asks for the channel list on start. Waiting
        // for that request ensures the channel popup has data to show.
        works.findViewById(R.id.edit_img).performClick();
        WriteActivity write = next(WriteActivity.class);
        waitFor(() -> !backend.requests("v1.4/content/channel_list").isEmpty());
        ((TextView) write.findViewById(R.id.titleEt)).setText("Derby notes");
        ((TextView) write.findViewById(R.id.contentEt)).setText("A close match.");
        // Tapping the title row opens the channel popup. Picking its first channel must put
        // "Football" into the title row.
        write.findViewById(R.id.titleTv).performClick();
        RecyclerView channels = ((XRecycleView) latestPopup().getContentView().findViewById(R.id.allChanelsXR)).getRecyclerView();
        waitFor(() -> channels.getAdapter().getItemCount() > 0);
        layout(channels);
        channels.findViewById(R.id.channelTv).performClick();
        assertEquals("Football", ((TextView) write.findViewById(R.id.titleTv)).getText().toString());
        // Counting before the publish tap picks out the request this tap made, even if earlier
        // ones exist.
        int published = backend.requests("v1.4/content/published").size();
        ((TitleBar) write.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> backend.requests("v1.4/content/published").size() > published);
        String sent = backend.requests("v1.4/content/published").get(published).getBody().readUtf8();
        assertTrue(sent, sent.contains("Derby notes") && sent.contains("A close match.") && sent.contains("\"relation_id\":4"));
    }

    @Test
    public void myPostsAskForTheNextPageAfterAFullOne() throws Exception {
        signIn();
        // Twenty posts make a full first page, after which a load-more is expected to ask for page
        // 2.
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            posts.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"post_type\":0,\"title\":\"Post ").append(i).append("\"}");
        }
        backend.give("v1.4/content/post_list", "{\"list\":[" + posts + "]}");
        View refresh = myPosts();
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        // Bodies are read from clones because this check runs on every poll, and readUtf8 would
        // otherwise drain the recorded buffer.
        BooleanSupplier askedPageTwo = () -> backend.requests("v1.4/content/post_list").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("\"page\":2"));
        waitFor(((SmartRefreshLayout) refresh)::autoLoadMore);
        waitFor(askedPageTwo);
        assertTrue(askedPageTwo.getAsBoolean());
    }

    @Test
    public void anArticleIsPublishedAfterAnUntitledDraftWasRefused() throws Exception {
        signIn();
        backend.give("v1.4/content/channel_list", "{\"history\":[],\"list\":[{\"id\":4,\"channel_name\":\"Football\"}]}");
        backend.give("v1.4/content/published", "null");
        backend.give("v1.4/content/drafts-add", "null");
        // The writer is built without an Intent. With content but no title, the back tap opens the
        // save dialog, and its save button must not add a draft. After a title and a channel are
        // set, publish must be asked exactly once and drafts-add never.
        WriteActivity write = Robolectric.buildActivity(WriteActivity.class).setup().get();
        waitFor(() -> !backend.requests("v1.4/content/channel_list").isEmpty());
        ((TextView) write.findViewById(R.id.contentEt)).setText("A close match.");
        TitleBar bar = write.findViewById(R.id.titleBar);
        bar.getLeftView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTv).performClick();
        ((TextView) write.findViewById(R.id.titleEt)).setText("Derby notes");
        write.findViewById(R.id.titleTv).performClick();
        RecyclerView channels = ((XRecycleView) latestPopup().getContentView().findViewById(R.id.allChanelsXR)).getRecyclerView();
        waitFor(() -> channels.getAdapter().getItemCount() > 0);
        layout(channels);
        channels.findViewById(R.id.channelTv).performClick();
        bar.getRightView().performClick();
        waitFor(() -> !backend.requests("v1.4/content/published").isEmpty());
        assertEquals(1, backend.requests("v1.4/content/published").size());
        assertTrue(backend.requests("v1.4/content/drafts-add").isEmpty());
    }

    /** My posts, opened by its server page name, with their rows laid out. */
    private static RecyclerView myPosts() throws Exception {
        // The post list lives in the activity's first fragment. The wait ensures rows exist before
        // layout gives them children.
        PostActivity posts = open(() -> IntentTools.Companion.startForServerIntent("PostManagement"), PostActivity.class);
        RecyclerView rows = posts.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.post_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        return rows;
    }

    /** Deletes the first row through its menu and the confirm dialog; returns the body sent to the path. */
    private String deleteFromMenu(RecyclerView rows, String path) throws Exception {
        menuItem(rows, R.id.delete_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> !backend.requests(path).isEmpty());
        // Reads the first recorded body directly, with no clone, since each test reads it only
        // once.
        return backend.requests(path).get(0).getBody().readUtf8();
    }

    /** Opens the first row's menu (its more button) and returns the menu's item. */
    private static View menuItem(RecyclerView rows, int item) {
        // findViewById on the list returns the first more button in the view tree, which is the
        // first row's. Idling lets the popup show before it is read.
        rows.findViewById(R.id.more_tv).performClick();
        idle();
        return latestPopup().getContentView().findViewById(item);
    }

    private static PopupWindow latestPopup() {
        // Takes the newest popup the application shadow recorded, so the wanted menu must be the
        // one shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
