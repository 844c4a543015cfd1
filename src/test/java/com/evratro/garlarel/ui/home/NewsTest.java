/*
 * Covers the news tab of the main screen: the channel feed and its paging, the channel editor
 * reordered by taps and by drag, the article page with likes and comments, and the image pager.
 * Each test answers requests through the BackendStandIn with give and inspects what the app posted
 * with sent. The UI is driven through the view tree with findText, tap and rowOf, so rows are
 * found by the text they show. waitFor polls while pumping the main looper, because answers arrive
 * asynchronously. startState runs before each test and resetMenu after it, since settings and
 * backend answers persist between tests in one JVM.
 */
package com.evratro.garlarel.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.common.ImageViewPagerActivity;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.home.tabedit.MyChannelActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** News feed as tab 1 of the server menu, news article and its image pager, report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class NewsTest {
    private final BackendStandIn backend = StandInApp.backend();
    private final SPfUtil sp = SPfUtil.getInstance();

    @Before
    public void setUp() throws Exception {
        startState();
    }

    /** The settings of a user past the guide, and EventBus's main-thread poster reset (see ShellServerTest). */
    public static void startState() throws Exception {
        // Stores the flags and guest token the main screen starts from, then resets the EventBus
        // poster as the doc comment describes.
        SPfUtil sp = SPfUtil.getInstance();
        sp.setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        sp.setBoolean("SHOW_AGREEMENT", true);
        sp.setBoolean("USER_ALLOW", true);
        sp.setBoolean("FRIST_SHOW_MATCH", true);
        sp.setString("TOKEN", "guest-token");
        // Signed out by default. Tests that need a user set ISSINGIN and a LoginBean themselves.
        sp.setBoolean("ISSINGIN", false);
        StandInApp.resetEventBusPoster();
    }

    @After
    public void tearDown() {
        resetMenu(backend);
    }

    /** Backend data and settings outlive a test in this JVM: the next start gets the default tabs. */
    public static void resetMenu(BackendStandIn backend) {
        // An empty menu list and an empty ROUTING make the next main screen start on the default
        // tabs instead of this test's news menu.
        backend.give("v1.4/menu/bottom_list", "[]");
        SPfUtil.getInstance().setString("ROUTING", "");
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls done up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each
        // round so that posted callbacks and answers run. The final assertTrue fails the test if
        // done never became true.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    /**
     * The same as the four-argument form with from 0, so requests recorded by earlier tests count
     * too.
     */
    public static boolean sent(BackendStandIn backend, String path, String text) {
        return sent(backend, path, text, 0);
    }

    /** Whether a request to {@code path} after the first {@code from} (those of earlier tests) carries {@code text}. */
    public static boolean sent(BackendStandIn backend, String path, String text, int from) {
        // from must not exceed the number of requests. For example, from 3 with 5 recorded
        // requests checks only the last 2.
        java.util.List<okhttp3.mockwebserver.RecordedRequest> requests = backend.requests(path);
        for (okhttp3.mockwebserver.RecordedRequest request : requests.subList(from, requests.size())) {
            // The body is cloned before reading because reading an okio buffer drains it. Without
            // the clone, a second check of the same request would see an empty body.
            if (request.getBody().clone().readUtf8().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first shown view under {@code root} showing {@code text}, after laying out the lists. */
    public static View findText(View root, String text) {
        // A hidden view cuts off its whole subtree, so text on a hidden page is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            // A RecyclerView binds rows only once it is laid out. Measuring it at 1080 by 4000
            // pixels and laying it out makes its rows exist as child views before they are
            // searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        // The match is whole-text equality, so "Soccer" does not match "+ Soccer". The face view's
        // text goes through String.valueOf so it compares as a String.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                || root instanceof QMUIQQFaceView && text.equals(String.valueOf(((QMUIQQFaceView) root).getText()))) {
            return root;
        }
        // Depth-first in child order, so the first match in that order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's direct child) holding {@code view}. */
    public static View rowOf(View view) {
        // Precondition: view must sit inside a RecyclerView. Otherwise the climb passes the root,
        // whose parent is not a View, and the cast throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps {@code view}: the click goes to the nearest view (itself or a parent) that takes clicks. */
    public static void tap(View view) {
        // Text views inside a row often have no listener. The climb stops at the row or button
        // that has one, and like rowOf it needs such an ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * An article with id 41 titled "Derby day". twentyArticleRows rewrites this title and id to
     * make distinct rows.
     */
    static final String ARTICLE_ROW = "{\"type\":0,\"article\":{\"id\":41,\"title\":\"Derby day\",\"author\":\"Ann\","
            + "\"author_id\":5,\"layout_type\":0}}";

    /** Opens the main screen with the server's menu holding the news tab (id 1). */
    public static MainActivity openNewsTab(BackendStandIn backend) throws Exception {
        SPfUtil sp = SPfUtil.getInstance();
        // A menu of tab 1 (the news tab) and tab 5.
        backend.give("v1.4/menu/bottom_list", "[{\"tabbar_id\":1,\"menu_name\":\"News\"},{\"tabbar_id\":5,\"menu_name\":\"Me\"}]");
        // The first main screen is built only to fetch the menu. Once it has stored a ROUTING
        // holding "News", a second main screen is built and returned.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> sp.getString("ROUTING").contains("News"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newsTabShowsTheChannelFeedAndARowOpensTheArticle() throws Exception {
        // Two channels are given. The content_list check below expects the feed of the first one,
        // id 3, to be loaded.
        backend.give("v1.4/channel/list", "{\"first\":[{\"id\":3,\"channel_name\":\"Soccer\"},{\"id\":4,\"channel_name\":\"Tennis\"}]}");
        backend.give("v1.4/channel/content_list", "{\"count\":1,\"list\":[" + ARTICLE_ROW + "]}");
        backend.give("v1.4/banners", "[]");

        MainActivity main = openNewsTab(backend);
        waitFor(() -> findText(main.getWindow().getDecorView(), "Derby day") != null);
        assertTrue(sent(backend, "v1.4/channel/content_list", "\"channel_id\":3"));
        assertNotNull(findText(main.findViewById(R.id.home_tablayout), "Tennis"));

        // Clearing the started activities makes the next read return the Intent of the article
        // tap, not one left over from startup.
        shadowOf(main).clearNextStartedActivities();
        tap(findText(main.getWindow().getDecorView(), "Derby day"));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The row's article id, 41, must travel in KEY_NEWS_ID.
        assertEquals(41, article.getIntExtra(NewsDetailActivity.KEY_NEWS_ID, 0));
    }

    @Test
    public void plusOpensTheChannelEditorWhoseNewOrderIsSavedAndTheChannelsReload() throws Exception {
        // Both channels have is_edit set, so the editor may move them.
        backend.give("v1.4/channel/list", "{\"first\":[{\"id\":3,\"channel_name\":\"Soccer\",\"is_edit\":true},"
                + "{\"id\":4,\"channel_name\":\"Tennis\",\"is_edit\":true}]}");
        backend.give("v1.4/channel/content_list", "{\"count\":0,\"list\":[]}");
        backend.give("v1.4/banners", "[]");
        backend.give("v1.4/channel/custom-sort", "{}");
        // Signed in with a LoginBean, so the editor's new order is expected to reach custom-sort.
        sp.setBoolean("ISSINGIN", true);
        sp.setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        MainActivity main = openNewsTab(backend);
        main.findViewById(R.id.home_add_channel_iv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyChannelActivity editor = Robolectric.buildActivity(MyChannelActivity.class, intent).setup().get();
        View page = editor.getWindow().getDecorView();
        waitFor(() -> findText(page, "Tennis") != null);

        // Edit, Soccer down to the other channels and back up after Tennis, done.
        editor.findViewById(R.id.channel_edit_tv).performClick();
        tap(findText(page, "Soccer"));
        tap(findText(page, "+ Soccer"));
        // Idles so the taps' moves finish before Done is pressed.
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.channel_edit_tv).performClick();
        assertTrue(editor.isFinishing());
        // Counted before the result is delivered, so the last wait sees a channel list request
        // made after it.
        int listCalls = backend.requests("v1.4/channel/list").size();
        // The editor's result code and Intent are handed to the main screen by hand. The main
        // screen is then expected to post the new order and reload the channels.
        shadowOf(main).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Tennis (4) now comes before Soccer (3).
        waitFor(() -> sent(backend, "v1.4/channel/custom-sort", "[4,3]"));
        waitFor(() -> backend.requests("v1.4/channel/list").size() > listCalls);
    }

    @Test
    public void aChannelDraggedOverAnotherAndReleasedBesideTheCellsIsSavedWhereItShows() throws Exception {
        backend.give("v1.4/channel/list", "{\"first\":[{\"id\":3,\"channel_name\":\"Soccer\",\"is_edit\":true},"
                + "{\"id\":4,\"channel_name\":\"Tennis\",\"is_edit\":true}]}");
        sp.setBoolean("ISSINGIN", true);
        sp.setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // The editor is started directly with the request type it reads, without going through the
        // main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChannelActivity.class)
                .putExtra("REQUEST_TYPE", "HOME_CHANNEL_REQUEST");
        MyChannelActivity editor = Robolectric.buildActivity(MyChannelActivity.class, intent).setup().get();
        waitFor(() -> findText(editor.getWindow().getDecorView(), "Tennis") != null);
        editor.findViewById(R.id.channel_edit_tv).performClick();
        ViewGroup grid = editor.findViewById(R.id.selectedChannel);
        // The width is exact and the height unspecified, so the grid takes the height its cells
        // need and getLeft and getTop give real positions.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        View soccer = grid.getChildAt(0);

        // Tennis is held, drawn over Soccer's cell, then let go beside both cells
        grid.getChildAt(1).performLongClick();
        drag(grid, DragEvent.ACTION_DRAG_STARTED, 0, 0);
        // One pixel in from the corner puts the pointer inside Soccer's cell. In the next step, x
        // 1079 is the last pixel column of the 1080-wide grid, beside both cells.
        drag(grid, DragEvent.ACTION_DRAG_LOCATION, soccer.getLeft() + 1, soccer.getTop() + 1);
        drag(grid, DragEvent.ACTION_DRAG_LOCATION, 1079, soccer.getTop() + 1);
        drag(grid, DragEvent.ACTION_DRAG_ENDED, 0, 0);
        editor.findViewById(R.id.channel_edit_tv).performClick();
        assertTrue(editor.isFinishing());
        // The finished editor must have left [4,3] in its Intent's data extra. The extra doubles
        // as the failure message.
        assertTrue(editor.getIntent().getStringExtra("data"), editor.getIntent().getStringExtra("data").contains("[4,3]"));
    }

    static void drag(View view, int action, float x, float y) {
        // Idling after each event lets whatever the grid posted run before the next event arrives.
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).build());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newsTabShowsItsRetryViewWhenTheChannelsFail() throws Exception {
        backend.giveError("v1.4/channel/list", 500, "server busy");
        MainActivity main = openNewsTab(backend);
        // The channel list answered 500, so the empty-state text view, which serves as the retry
        // view, is expected to become visible.
        waitFor(() -> main.findViewById(R.id.home_empty_tv).getVisibility() == View.VISIBLE);
    }

    /** Opens the article of the feed row ({@link #ARTICLE_ROW}) signed in, with a comment of Bob's and one of the user's, and one recommendation. */
    public static NewsDetailActivity openArticle(BackendStandIn backend) throws Exception {
        // User 5 is signed in, so the comment from user 5 ("Myself", id 89) is the user's own, and
        // Bob's (user 8) belongs to someone else.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/content/detail", "{\"id\":41,\"title\":\"Derby day\",\"nickname\":\"Ann\",\"user_id\":7,"
                + "\"content\":\"<p>Kick-off</p>\",\"like_num\":2,\"comment_num\":2}");
        backend.give("v1.4/channel/article/recommend", "[{\"id\":42,\"title\":\"Next match\"}]");
        backend.give("v1.4/comments/list", "{\"count\":2,\"list\":[{\"id\":90,\"user_id\":8,\"nickname\":\"Bob\",\"comment_text\":\"Great\"},"
                + "{\"id\":89,\"user_id\":5,\"nickname\":\"Myself\",\"comment_text\":\"Old words\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.KEY_NEWS_ID, 41);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Window focus is reported by hand before the page is polled.
        article.onWindowFocusChanged(true);
        // Bob's name showing means the comment list has loaded and its rows are bound.
        waitFor(() -> findText(article.getWindow().getDecorView(), "Bob") != null);
        return article;
    }

    @Test
    public void articleShowsDetailCommentsAndRecommendationsTakesALikeAndANewComment() throws Exception {
        backend.give("v1.4/like-or-collection", "{}");
        backend.give("v1.4/comments/published", "{\"id\":91,\"user_id\":5,\"nickname\":\"Me\",\"comment_text\":\"Nice\"}");
        NewsDetailActivity article = openArticle(backend);
        View page = article.getWindow().getDecorView();
        assertNotNull(findText(page, "Derby day"));
        assertNotNull(findText(page, "Next match"));

        article.findViewById(R.id.prarse_iv).performClick();
        // The like request is expected to carry operate_type 1 and the article's id, 41, as
        // relation_id.
        waitFor(() -> sent(backend, "v1.4/like-or-collection", "\"operate_type\":1"));
        assertTrue(sent(backend, "v1.4/like-or-collection", "\"relation_id\":41"));

        article.findViewById(R.id.inputbar_edit).performClick();
        ((TextView) article.findViewById(R.id.input_edit)).setText("Nice");
        // Idles so the entered text is handled before Send is pressed.
        ShadowLooper.idleMainLooper();
        article.findViewById(R.id.send_tv).performClick();
        waitFor(() -> sent(backend, "v1.4/comments/published", "Nice"));
        // "Me" is the nickname in the published answer, so its appearance shows the new comment
        // joined the list.
        waitFor(() -> findText(page, "Me") != null);

        // A comment row opens its replies.
        shadowOf(article).clearNextStartedActivities();
        tap(findText(page, "Bob"));
        assertEquals(com.evratro.garlarel.ui.home.replylist.CommentReplyActivity.class.getName(),
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() throws Exception {
        backend.give("v1.4/comments/delete", "{}");
        NewsDetailActivity article = openArticle(backend);
        View page = article.getWindow().getDecorView();
        // Only the delete button in the row of the user's own comment is pressed.
        rowOf(findText(page, "Myself")).findViewById(R.id.del_tv).performClick();
        // The delete request is sent only after the confirm dialog's yes button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> sent(backend, "v1.4/comments/delete", "\"comment_id\":89"));
        // The deleted comment leaves the page while Bob's row stays.
        waitFor(() -> findText(page, "Myself") == null);
        assertNotNull(findText(page, "Bob"));
    }

    @Test
    public void imagePagerShowsTheTappedPictureTurnsPagesAndSavesThePicture() throws Exception {
        // Bytes served as the two pictures.
        backend.giveFile("img/a.jpg", new byte[]{1, 2, 3});
        backend.giveFile("img/c.jpg", new byte[]{4, 5, 6});
        // The intent the article page's picture tap builds (see NewsWebViewTest).
        java.util.ArrayList<String> urls = new java.util.ArrayList<>(java.util.Arrays.asList(
                backend.baseUrl() + "img/a.jpg", backend.baseUrl() + "img/c.jpg"));
        // POSITION 1 opens the second of the two URLs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putExtra(ImageViewPagerActivity.POSITION, 1).putStringArrayListExtra(ImageViewPagerActivity.IMG_URLS, urls);
        ImageViewPagerActivity pager = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        TextView indicator = pager.findViewById(R.id.tv_indicator);
        // The indicator counts from 1: position 1 of 2 shows "2/2", and page 0 shows "1/2".
        assertEquals("2/2", indicator.getText().toString());
        ((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.vp_pics)).setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());

        pager.findViewById(R.id.tv_save).performClick();
        // String.valueOf turns a missing toast into "null", so polling before the toast appears
        // does not throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
    }

    @Test
    public void followFeedLoadsItsNextPage() throws Exception {
        sp.setBoolean("ISSINGIN", true);
        sp.setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // A single channel, id 9998, named Following.
        backend.give("v1.4/channel/list", "{\"first\":[{\"id\":9998,\"channel_name\":\"Following\"}]}");
        // A count of 45 with 20 rows given is the first of three pages.
        backend.give("v1.4/channel/content_list", "{\"count\":45,\"list\":[" + twentyArticleRows() + "]}");
        backend.give("v1.4/banners", "[]");
        MainActivity main = openNewsTab(backend);
        waitFor(() -> findText(main.getWindow().getDecorView(), "Derby day 0") != null);

        // Pulling up at the end of the first 20 of 45 asks for page 2.
        refreshLayoutAround(findText(main.getWindow().getDecorView(), "Derby day 0")).autoLoadMore();
        waitFor(() -> sent(backend, "v1.4/channel/content_list", "\"page\":2"));
        // Reset so later tests start signed out.
        sp.setBoolean("ISSINGIN", false);
    }

    @Test
    public void channelFeedStopsAskingForPagesPastItsLast() throws Exception {
        backend.give("v1.4/channel/list", "{\"first\":[{\"id\":3,\"channel_name\":\"Soccer\"}]}");
        backend.give("v1.4/channel/content_list", "{\"count\":25,\"list\":[" + twentyArticleRows() + "]}");
        backend.give("v1.4/banners", "[]");
        // Requests made before this test. Passing this number to sent skips them.
        int pages = backend.requests("v1.4/channel/content_list").size();
        MainActivity main = openNewsTab(backend);
        waitFor(() -> findText(main.getWindow().getDecorView(), "Derby day 0") != null);
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = refreshLayoutAround(findText(main.getWindow().getDecorView(), "Derby day 0"));

        // 25 articles are two pages of 20: after page 2, pulling up asks for no page 3.
        layout.autoLoadMore();
        waitFor(() -> sent(backend, "v1.4/channel/content_list", "\"page\":2", pages));
        // Waits until the layout is idle again (RefreshState.None) after page 2, so the next
        // autoLoadMore starts from rest.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return layout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None;
        });
        layout.autoLoadMore();
        // About one second of sleeping, with 100 ms of looper time per round, for any page 3
        // request to show up.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse(sent(backend, "v1.4/channel/content_list", "\"page\":3", pages));
    }

    /** Twenty article rows, "Derby day 0" to "Derby day 19", a full first page of a channel feed. */
    static String twentyArticleRows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // For example, i = 3 gives "Derby day 3" with id 103. A comma goes before every row
            // except the first.
            rows.append(i == 0 ? "" : ",").append(ARTICLE_ROW.replace("Derby day", "Derby day " + i).replace("\"id\":41", "\"id\":" + (100 + i)));
        }
        return rows.toString();
    }

    /** The feed's pull-to-refresh layout around a shown view. */
    static com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayoutAround(View view) {
        // Like rowOf, this needs such an ancestor, or the climb passes the root.
        while (!(view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    }
}
