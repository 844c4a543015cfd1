package com.evratro.garlarel.ui.circles;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.NewsTest;
import com.garlarel.lib.db.SPfUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J133 circles home as tab 7 of the server menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CirclesTest {
    private final BackendStandIn backend = StandInApp.backend();

    @Before
    public void setUp() throws Exception {
        NewsTest.startState();
    }

    @After
    public void tearDown() {
        NewsTest.resetMenu(backend);
    }

    /** Opens the main screen with the server's menu holding the circles tab (id 7). */
    private MainActivity openCirclesTab() throws Exception {
        backend.give("v1.4/menu/bottom_list", "[{\"tabbar_id\":7,\"menu_name\":\"Circles\"},{\"tabbar_id\":5,\"menu_name\":\"Me\"}]");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPfUtil.getInstance().getString("ROUTING").contains("Circles"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void circlesTabShowsHotPostsThatOpenThePostAndItsCircle() throws Exception {
        backend.give("v1.4/content/invitation/hot-list", "{\"count\":1,\"list\":[{\"id\":51,\"post_type\":0,\"user_id\":8,"
                + "\"nickname\":\"Poster Bob\",\"content\":\"What a derby\",\"relation_id\":61,\"relation_name\":\"Derby Circle\","
                + "\"comment_num\":3}]}");
        backend.give("v1.4/banners", "[]");

        MainActivity main = openCirclesTab();
        View page = main.getWindow().getDecorView();
        waitFor(() -> findText(page, "Poster Bob") != null);
        assertTrue(sent(backend, "v1.4/content/invitation/hot-list", "\"page\":1"));

        shadowOf(main).clearNextStartedActivities();
        View row = NewsTest.rowOf(findText(page, "Poster Bob"));
        row.findViewById(R.id.commentTv).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(CirPostDetailActivity2.class.getName(), post.getComponent().getClassName());

        row.findViewById(R.id.communityRl).performClick();
        Intent circle = shadowOf(main).getNextStartedActivity();
        assertEquals(CirNewsActivity.class.getName(), circle.getComponent().getClassName());
    }

    @Test
    public void postDetailShowsThePostAndItsCommentsAndTakesANewComment() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/content/detail", "{\"id\":51,\"post_type\":0,\"user_id\":8,\"nickname\":\"Poster Bob\","
                + "\"content\":\"What a derby\",\"relation_id\":61,\"relation_name\":\"Derby Circle\",\"comment_num\":1}");
        backend.give("v1.4/comments/list", "{\"count\":1,\"list\":[{\"id\":90,\"user_id\":9,\"nickname\":\"Carl\",\"comment_text\":\"Agreed\"}]}");
        backend.give("v1.4/comments/hot_list", "[]");
        backend.give("v1.4/channel/post/recommend", "[]");
        backend.give("v1.4/comments/published", "{\"id\":92,\"user_id\":5,\"nickname\":\"Me\",\"comment_text\":\"Nice\"}");

        // The intent a hot list row builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CirPostDetailActivity2.class)
                .putExtra(CirPostDetailActivity2.KEY_NEWS_ID, 51).putExtra(CirPostDetailActivity2.KEY_MODEL, 0)
                .putExtra(CirPostDetailActivity2.KEY_TO_COMMENT, 0);
        CirPostDetailActivity2 post = Robolectric.buildActivity(CirPostDetailActivity2.class, intent).setup().get();
        View page = post.getWindow().getDecorView();
        waitFor(() -> findText(page, "Carl") != null);
        assertTrue(sent(backend, "v1.4/content/detail", "51"));
        assertTrue(findText(page, "Poster Bob") != null);

        post.findViewById(R.id.inputbar_edit).performClick();
        ((android.widget.TextView) post.findViewById(R.id.input_edit)).setText("Nice");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_tv).performClick();
        waitFor(() -> sent(backend, "v1.4/comments/published", "Nice"));
        waitFor(() -> findText(page, "Me") != null);
    }

    @Test
    public void circlePageShowsItsProfileAndPostsAndANewPostIsPublished() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/content/profile", "{\"type\":\"circle\",\"name\":\"Derby Circle\",\"brief\":\"Local rivals\",\"post_num\":1,\"follower_num\":9}");
        backend.give("v1.4/content/posts", "{\"count\":1,\"list\":[{\"id\":51,\"user_id\":8,\"nickname\":\"Poster Bob\",\"content\":\"What a derby\"}]}");
        backend.give("v1.4/content/published", "\"ok\"");

        // The intent the hot list's circle name builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CirNewsActivity.class)
                .putExtra("model", 0).putExtra("circle_id", 61).putExtra("chName", "Derby Circle");
        CirNewsActivity circle = Robolectric.buildActivity(CirNewsActivity.class, intent).setup().get();
        View page = circle.getWindow().getDecorView();
        waitFor(() -> "Local rivals".equals(((android.widget.TextView) circle.findViewById(R.id.littitleTv)).getText().toString()));
        assertTrue(sent(backend, "v1.4/content/profile", "61"));
        waitFor(() -> findText(page, "Poster Bob") != null);

        circle.findViewById(R.id.sendFl).performClick();
        Intent editIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), editIntent.getComponent().getClassName());
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class, editIntent).setup().get();
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Match day");
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("Who is going to the derby on Sunday?");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((com.evratro.garlarel.view.titleBar.TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/content/published", "Match day"));
        assertTrue(sent(backend, "v1.4/content/published", "\"relation_id\":61"));
    }

    @Test
    public void userHomepageShowsTheUserAndTheirArticles() throws Exception {
        backend.give("v1.4/user/personal_homepage", "{\"user_id\":8,\"nickname\":\"Poster Bob\",\"user_type\":2,\"post_num\":1}");
        backend.give("v1.4/content/article_list", "{\"count\":1,\"list\":[{\"id\":42,\"title\":\"Bob on the derby\"}]}");

        // The intent a feed row's avatar builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonCenterActivity.class)
                .putExtra(PersonCenterActivity.UID, 8);
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class, intent).setup().get();
        waitFor(() -> "Poster Bob".equals(((android.widget.TextView) person.findViewById(R.id.titleTv)).getText().toString()));
        assertTrue(sent(backend, "v1.4/user/personal_homepage", "8"));
        waitFor(() -> findText(person.getWindow().getDecorView(), "Bob on the derby") != null);
        assertTrue(sent(backend, "v1.4/content/article_list", "\"uid\":8"));
    }
}
