/*
 * Drives the circles screens under Robolectric against StandInApp's backend: hot list, circle
 * page, post detail, post and news editors, replies and user homepages. Each test gives canned
 * answers per API path, or errors with giveError. It then opens an activity with the intent its
 * caller would build, and polls with waitFor until text appears or a request is recorded. It
 * asserts on views, started intents, dialogs, toasts and request bodies checked by sent. Sign-in,
 * drafts and menu routing live in SPfUtil preferences, which all the tests share. Several tests
 * record a request count before acting and hand it to sent, tying the check to requests made after
 * that point.
 */
package com.evratro.garlarel.ui.circles;

import static com.evratro.garlarel.ui.home.NewsTest.findText;
import static com.evratro.garlarel.ui.home.NewsTest.sent;
import static com.evratro.garlarel.ui.home.NewsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldebex.backend.BackendStandIn;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.dialog.SelectCirDialogFm;
import com.evratro.garlarel.ui.find.adapter.EditSelectImgAdapter;
import com.evratro.garlarel.ui.home.NewsTest;
import com.evratro.garlarel.view.CirPostDetailHeaderView;
import com.evratro.garlarel.view.NImagesRecycleView;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.NetWorkStatu;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Post detail, circle page and new post, user homepage, circles home as tab 7. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CirclesTest {
    /**
     * Shared by all tests through StandInApp. A later give for the same path replaces an earlier
     * answer, which refusedNewsPost and the comment-paging test depend on after a giveError.
     */
    private final BackendStandIn backend = StandInApp.backend();

    @Before
    public void setUp() throws Exception {
        // Each test starts from NewsTest's common start state. This matters because the tests
        // write to the same SPfUtil preferences and backend.
        NewsTest.startState();
    }

    @After
    public void tearDown() {
        // Undoes the bottom-menu answer that openCirclesTab gives, so later tests see the menu
        // NewsTest expects.
        NewsTest.resetMenu(backend);
    }

    private static void signIn() {
        // Both preference entries are written: the signed-in flag and a LoginBean with token and
        // user_id 5. ownPostIsDeletedAfterConfirming uses user 5 as the viewer, so its post by
        // user 5 is the viewer's own.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
    }

    /** Opens the post (id 51) the way a hot list row does, with one comment and one recommendation. */
    private static CirPostDetailActivity2 openPost(BackendStandIn backend, String detailJson) throws Exception {
        signIn();
        // SITE_INFO is stored with post_recommend 1 before the page opens. The recommendation test
        // expects the recommend request and its Derby aftermath row after this.
        SPfUtil.getInstance().setString("SITE_INFO", "{\"post_recommend\":1}");
        // The caller's detail JSON decides whose post it is and what the header shows. Both
        // callers name the author Poster Bob, which headerOf searches for.
        backend.give("v1.4/content/detail", detailJson);
        // Comment 90 by Carl has reply_num 1, giving it a reply count to tap. The othersPost test
        // taps it to open the replies of comment 90.
        backend.give("v1.4/comments/list", "{\"count\":1,\"list\":[{\"id\":90,\"user_id\":9,\"nickname\":\"Carl\",\"comment_text\":\"Agreed\",\"reply_num\":1}]}");
        backend.give("v1.4/comments/hot_list", "[]");
        backend.give("v1.4/channel/post/recommend", "[{\"id\":52,\"title\":\"Derby aftermath\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirPostDetailActivity2.class)
                .putExtra(CirPostDetailActivity2.KEY_NEWS_ID, 51).putExtra(CirPostDetailActivity2.KEY_MODEL, 0)
                .putExtra(CirPostDetailActivity2.KEY_TO_COMMENT, 0);
        CirPostDetailActivity2 post = Robolectric.buildActivity(CirPostDetailActivity2.class, intent).setup().get();
        // Comments load asynchronously. Returning only after Carl appears means callers can search
        // the page without their own wait for the comment list.
        waitFor(() -> findText(post.getWindow().getDecorView(), "Carl") != null);
        return post;
    }

    /** The post's header (author, follow box, delete, like, recommendations). */
    private static CirPostDetailHeaderView headerOf(CirPostDetailActivity2 post) {
        // The author name sits inside the header view, so the search starts from its text.
        View view = findText(post.getWindow().getDecorView(), "Poster Bob");
        // Walks up parents until the first CirPostDetailHeaderView. The detail JSON must show
        // Poster Bob inside the header, or the walk never meets one.
        while (!(view instanceof CirPostDetailHeaderView)) {
            view = (View) view.getParent();
        }
        return (CirPostDetailHeaderView) view;
    }

    /** Opens the main screen with the server's menu holding the circles tab (id 7). */
    private MainActivity openCirclesTab() throws Exception {
        // A menu of two entries: tabbar_id 7 named Circles and tabbar_id 5 named Me.
        backend.give("v1.4/menu/bottom_list", "[{\"tabbar_id\":7,\"menu_name\":\"Circles\"},{\"tabbar_id\":5,\"menu_name\":\"Me\"}]");
        // The first MainActivity fetches the bottom menu. The wait below confirms it has been
        // written into the ROUTING preference.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPfUtil.getInstance().getString("ROUTING").contains("Circles"));
        // A second MainActivity is built after ROUTING holds the Circles entry, and this second
        // instance is the one returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void circlesTabShowsHotPostsThatOpenThePostAndItsCircle() throws Exception {
        // Post 51 in circle 61 (Derby Circle). The row must offer both a comment entry and a
        // circle entry.
        backend.give("v1.4/content/invitation/hot-list", "{\"count\":1,\"list\":[{\"id\":51,\"post_type\":0,\"user_id\":8,"
                + "\"nickname\":\"Poster Bob\",\"content\":\"What a derby\",\"relation_id\":61,\"relation_name\":\"Derby Circle\","
                + "\"comment_num\":3}]}");
        backend.give("v1.4/banners", "[]");

        MainActivity main = openCirclesTab();
        View page = main.getWindow().getDecorView();
        waitFor(() -> findText(page, "Poster Bob") != null);
        // The hot list's first request asks for page 1.
        assertTrue(sent(backend, "v1.4/content/invitation/hot-list", "\"page\":1"));

        // Clears intents started while the tab loaded, so the next call returns the intent from
        // the tap.
        shadowOf(main).clearNextStartedActivities();
        View row = NewsTest.rowOf(findText(page, "Poster Bob"));
        // The comment count opens post detail, and the circle area on the same row opens the
        // circle page.
        row.findViewById(R.id.commentTv).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(CirPostDetailActivity2.class.getName(), post.getComponent().getClassName());

        row.findViewById(R.id.communityRl).performClick();
        Intent circle = shadowOf(main).getNextStartedActivity();
        assertEquals(CirNewsActivity.class.getName(), circle.getComponent().getClassName());
    }

    @Test
    public void theCirclesPageLeftForTheHotPageAsksNoCirclesWhenTheNetworkReturns() throws Exception {
        // Both topic and circle lists answer empty, so the circles tab shows its empty notice,
        // which the wait looks for.
        backend.give("v1.4/content/invitation/hot-list", "{\"count\":1,\"list\":[{\"id\":54,\"user_id\":8,\"nickname\":\"Poster Dan\",\"content\":\"Derby day\"}]}");
        backend.give("v1.4/content/topic/list", "[]");
        backend.give("v1.4/content/circle/list", "[]");
        MainActivity main = openCirclesTab();
        View page = main.getWindow().getDecorView();
        waitFor(() -> findText(page, "Poster Dan") != null);
        ((View) findText(page, "圈子").getParent()).performClick();
        waitFor(() -> findText(page, "你还没有关注的圈子!") != null);
        ((View) findText(page, "热门").getParent()).performClick();
        // Lets the switch back to the hot page settle before the counts are taken, so requests it
        // causes are not counted as reactions to the network event.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Request counts before the network event. Neither may grow afterwards, because the
        // circles page is no longer showing.
        int asked = backend.requests("v1.4/content/circle/list").size();
        int topics = backend.requests("v1.4/content/topic/list").size();

        // What the connectivity receiver posts when the network comes back
        EventBus.getDefault().post(new NetWorkStatu(0));
        // The sleep gives work off the main thread time to run. Idling the main looper then runs
        // whatever it posted back.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(asked, backend.requests("v1.4/content/circle/list").size());
        assertEquals(topics, backend.requests("v1.4/content/topic/list").size());
    }

    @Test
    public void postDetailShowsThePostAndItsCommentsAndTakesANewComment() throws Exception {
        // Signed in as user 5, whose name Me is what the published-comment answer returns.
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        backend.give("v1.4/content/detail", "{\"id\":51,\"post_type\":0,\"user_id\":8,\"nickname\":\"Poster Bob\","
                + "\"content\":\"What a derby\",\"relation_id\":61,\"relation_name\":\"Derby Circle\",\"comment_num\":1}");
        backend.give("v1.4/comments/list", "{\"count\":1,\"list\":[{\"id\":90,\"user_id\":9,\"nickname\":\"Carl\",\"comment_text\":\"Agreed\"}]}");
        backend.give("v1.4/comments/hot_list", "[]");
        backend.give("v1.4/channel/post/recommend", "[]");
        // The published answer is the new comment by Me with text Nice. Its appearance on the page
        // is the last wait.
        backend.give("v1.4/comments/published", "{\"id\":92,\"user_id\":5,\"nickname\":\"Me\",\"comment_text\":\"Nice\"}");

        // The intent a hot list row builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CirPostDetailActivity2.class)
                .putExtra(CirPostDetailActivity2.KEY_NEWS_ID, 51).putExtra(CirPostDetailActivity2.KEY_MODEL, 0)
                .putExtra(CirPostDetailActivity2.KEY_TO_COMMENT, 0);
        // Count before opening, so the sent check below is tied to this activity's detail request
        // for post 51.
        int details = backend.requests("v1.4/content/detail").size();
        CirPostDetailActivity2 post = Robolectric.buildActivity(CirPostDetailActivity2.class, intent).setup().get();
        View page = post.getWindow().getDecorView();
        waitFor(() -> findText(page, "Carl") != null);
        assertTrue(sent(backend, "v1.4/content/detail", "51", details));
        // The author from the detail answer is on screen once the comments are.
        assertTrue(findText(page, "Poster Bob") != null);

        // Tapping the input bar opens the comment editor. The text goes into input_edit, not the
        // bar itself.
        post.findViewById(R.id.inputbar_edit).performClick();
        ((android.widget.TextView) post.findViewById(R.id.input_edit)).setText("Nice");
        // Runs main-thread work queued by the text change before send is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        post.findViewById(R.id.send_tv).performClick();
        waitFor(() -> sent(backend, "v1.4/comments/published", "Nice"));
        // The comment returned by the server shows on the page under nickname Me.
        waitFor(() -> findText(page, "Me") != null);
    }

    /** The page of circle {@code id}, started with the intent that the hot list's circle name builds. */
    private static ActivityController<CirNewsActivity> openCircle(int id) {
        // The extras use literal keys model, circle_id and chName, matching what the hot list's
        // circle entry builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirNewsActivity.class)
                .putExtra("model", 0).putExtra("circle_id", id).putExtra("chName", "Derby Circle");
        // Returns the controller rather than the activity, so tests can recreate or destroy it.
        return Robolectric.buildActivity(CirNewsActivity.class, intent).setup();
    }

    @Test
    public void circlePageShowsItsProfileAndPostsAndANewPostIsPublished() throws Exception {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("LoginBean", "{\"token\":\"user-token\",\"user_id\":5}");
        // Profile of circle type with brief Local rivals, which lands in littitleTv. post_num 1
        // and follower_num 9 come along with it.
        backend.give("v1.4/content/profile", "{\"type\":\"circle\",\"name\":\"Derby Circle\",\"brief\":\"Local rivals\",\"post_num\":1,\"follower_num\":9}");
        backend.give("v1.4/content/posts", "{\"count\":1,\"list\":[{\"id\":51,\"user_id\":8,\"nickname\":\"Poster Bob\",\"content\":\"What a derby\"}]}");
        // The answer to publishing is just the JSON string ok.
        backend.give("v1.4/content/published", "\"ok\"");

        int profiles = backend.requests("v1.4/content/profile").size();
        CirNewsActivity circle = openCircle(61).get();
        View page = circle.getWindow().getDecorView();
        // Waits until the brief shows, which means the profile answer has been applied.
        waitFor(() -> "Local rivals".equals(((android.widget.TextView) circle.findViewById(R.id.littitleTv)).getText().toString()));
        // The profile request carries circle id 61 from the intent.
        assertTrue(sent(backend, "v1.4/content/profile", "61", profiles));
        waitFor(() -> findText(page, "Poster Bob") != null);

        // The send button starts the post editor. Its intent is then turned into a real activity,
        // so the circle id travels on from the circle page.
        circle.findViewById(R.id.sendFl).performClick();
        Intent editIntent = shadowOf(circle).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), editIntent.getComponent().getClassName());
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class, editIntent).setup().get();
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Match day");
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("Who is going to the derby on Sunday?");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((com.evratro.garlarel.view.titleBar.TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/content/published", "Match day"));
        // The published body carries relation_id 61, the circle the page was opened with.
        assertTrue(sent(backend, "v1.4/content/published", "\"relation_id\":61"));
    }

    @Test
    public void circlePageKeepsItsPostTabsWhenRecreated() throws Exception {
        signIn();
        backend.give("v1.4/content/profile", "{\"type\":\"circle\",\"name\":\"Derby Circle\",\"brief\":\"Local rivals\"}");
        // One post by Poster Eve. Seeing it again after recreate shows that the post tabs were
        // rebuilt.
        backend.give("v1.4/content/posts", "{\"count\":1,\"list\":[{\"id\":53,\"user_id\":12,\"nickname\":\"Poster Eve\",\"content\":\"Rivals again\"}]}");
        ActivityController<CirNewsActivity> circle = openCircle(61);
        waitFor(() -> findText(circle.get().getWindow().getDecorView(), "Poster Eve") != null);

        // recreate replaces the activity, so each wait calls circle.get() to search the new
        // instance's window.
        circle.recreate();
        waitFor(() -> findText(circle.get().getWindow().getDecorView(), "Poster Eve") != null);
    }

    @Test
    public void aCirclePageLeftBehindAsksNoPostsWhenTheNetworkReturns() throws Exception {
        signIn();
        backend.give("v1.4/content/profile", "{\"type\":\"circle\",\"name\":\"Derby Circle\",\"brief\":\"Local rivals\"}");
        backend.give("v1.4/content/posts", "{\"count\":1,\"list\":[{\"id\":53,\"user_id\":12,\"nickname\":\"Poster Eve\",\"content\":\"Rivals again\"}]}");
        // Circle 77 is used only here, so relation_id 77 in a posts request can only come from
        // this page.
        ActivityController<CirNewsActivity> circle = openCircle(77);
        waitFor(() -> findText(circle.get().getWindow().getDecorView(), "Poster Eve") != null);
        // The page is taken through pause, stop and destroy before the network event.
        circle.pause().stop().destroy();
        // Posts requests so far. A later one for relation_id 77 would mean the destroyed page
        // still reacted to the event.
        int asked = backend.requests("v1.4/content/posts").size();

        // What the connectivity receiver posts when the network comes back
        EventBus.getDefault().post(new NetWorkStatu(0));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(sent(backend, "v1.4/content/posts", "\"relation_id\":77", asked));
    }

    @Test
    public void aFollowedCircleAsksBeforeItIsUnfollowed() throws Exception {
        signIn();
        // The circle is followed (is_follow 1) and has 9 followers, the number the follower label
        // is checked against.
        backend.give("v1.4/content/profile", "{\"type\":\"circle\",\"name\":\"Derby Circle\",\"brief\":\"Local rivals\",\"is_follow\":1,\"follower_num\":9}");
        backend.give("v1.4/content/posts", "{\"count\":0,\"list\":[]}");
        CirNewsActivity circle = openCircle(61).get();
        TextView follow = circle.findViewById(R.id.actionTv);
        // The action button must show the followed label before it is tapped.
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        follow.performClick();
        ShadowLooper.idleMainLooper();
        // The tap only opens a confirm dialog, so the label stays unchanged until the dialog is
        // answered.
        assertEquals("已关注", follow.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Checked right after confirming, with no wait, so the label changes on confirmation.
        assertEquals("关注", follow.getText().toString());
        // The follower count drops from 9 to 8 on unfollowing.
        assertEquals("粉丝 8", ((TextView) circle.findViewById(R.id.fensiOrguanzhuTv)).getText().toString());
    }

    @Test
    public void sendPublishesAPostWhoseDraftCouldNotBeSaved() throws Exception {
        signIn();
        // Saving the draft fails with a 500 error, while publishing is answered normally.
        backend.giveError("v1.4/content/drafts-add", 500, "server busy");
        backend.give("v1.4/content/published", "\"ok\"");
        // Empties the stored drafts so earlier tests' drafts don't take part.
        SPfUtil.getInstance().setString("post_drafit", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPostActivity.class)
                .putExtra("model", 0).putExtra("chId", 61).putExtra("chName", "Derby Circle");
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class, intent).setup().get();
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Cup run");
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("Who is going to the cup game?");
        com.evratro.garlarel.view.titleBar.TitleBar bar = edit.findViewById(R.id.titleBar);
        // The back button asks whether to keep a draft, and saveTv in that dialog saves it.
        bar.getLeftView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTv).performClick();
        waitFor(() -> sent(backend, "v1.4/content/drafts-add", "Cup run"));
        // Idles for a second so the refused draft answer is handled before publishing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // The draft was refused; the send button publishes the post.
        bar.getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/content/published", "Cup run"));
    }

    /** The news editor of the Derby Circle, opened as the circle page opens it. */
    private static EditNewsActivity newsEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNewsActivity.class)
                .putExtra("model", 0).putExtra("chId", 61).putExtra("chName", "Derby Circle");
        // setup() returns a resumed editor for circle 61.
        return Robolectric.buildActivity(EditNewsActivity.class, intent).setup().get();
    }

    /** Types a post with no title and saves it as a draft, which the page refuses for the missing title. */
    private static com.evratro.garlarel.view.titleBar.TitleBar saveAnUntitledDraft(EditNewsActivity edit) {
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("Who is going to the derby?");
        com.evratro.garlarel.view.titleBar.TitleBar bar = edit.findViewById(R.id.titleBar);
        bar.getLeftView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTv).performClick();
        // The bar is returned so the caller can tap publish or back again on the same editor.
        return bar;
    }

    @Test
    public void aNewsPostIsPublishedAfterItsDraftWasRefusedForAMissingTitle() throws Exception {
        signIn();
        // Only publishing is answered. No draft answer is given because the untitled draft is
        // expected to be refused.
        backend.give("v1.4/content/published", "\"ok\"");
        // Drafts are emptied so the test starts with none stored.
        SPfUtil.getInstance().setString("post_drafit", "");
        EditNewsActivity edit = newsEditor();
        com.evratro.garlarel.view.titleBar.TitleBar bar = saveAnUntitledDraft(edit);

        // The draft needs a title; with one added, the send button publishes the post.
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Derby day");
        // After the refused draft the editor stays open, and publishing with a title goes through.
        bar.getRightView().performClick();
        waitFor(() -> sent(backend, "v1.4/content/published", "Derby day"));
    }

    @Test
    public void aNewsDraftSavedTwiceKeepsEachStoredDraftOnce() throws Exception {
        signIn();
        // A draft save answers with id 78.
        backend.give("v1.4/content/drafts-add", "{\"id\":78}");
        // One draft, id 5, is already stored before the editor opens.
        SPfUtil.getInstance().setString("post_drafit", "[{\"id\":5,\"title\":\"Old draft\"}]");
        EditNewsActivity edit = newsEditor();
        com.evratro.garlarel.view.titleBar.TitleBar bar = saveAnUntitledDraft(edit);
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Derby day");
        // Second save, now with a title, which the dialog's saveTv confirms.
        bar.getLeftView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTv).performClick();
        // The editor closes after the accepted save.
        waitFor(edit::isFinishing);
        // Old draft 5 plus the new draft gives 2. The refused first save must add nothing, and the
        // accepted one only a single entry.
        assertEquals(2, new org.json.JSONArray(SPfUtil.getInstance().getString("post_drafit")).length());
    }

    @Test
    public void aNewsPostWhosePhotoFailsToUploadSaysSo() throws Exception {
        signIn();
        // The storage credentials point at storage that can't be reached, so any photo upload
        // fails.
        backend.give("v1.4/common/getsts", com.evratro.garlarel.ui.find.FindTest.UNREACHABLE_STORAGE);
        EditNewsActivity edit = newsEditor();
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Derby day");
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("The away end");
        // What the picker hands back for one photo.
        com.lzy.imagepicker.bean.ImageItem photo = new com.lzy.imagepicker.bean.ImageItem();
        // A real temporary file path, so the photo points at an existing file.
        photo.path = java.io.File.createTempFile("derby", ".png").getPath();
        ArrayList<com.lzy.imagepicker.bean.ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        // Calls onActivityResult directly with the select request code, the picker's result code
        // and its extra_result_items list, as the picker would.
        edit.onActivityResult(com.evratro.mvpbase.mvputils.PictureUtils.REQUEST_CODE_SELECT, 1004,
                new Intent().putExtra("extra_result_items", picked));
        publishButton(edit).performClick();
        // The failure shows as a toast, polled until its text matches.
        waitFor(() -> "图片上传失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A news editor, with a title, a text and {@code photos} photos, whose first publish the server refused; it takes
     * the next one. A storage host must be running.
     */
    private EditNewsActivity refusedNewsPost(int photos) throws Exception {
        signIn();
        // The first publish is refused with a 500 error.
        backend.giveError("v1.4/content/published", 500, "server busy");
        // Count taken before this editor's attempt.
        int before = backend.requests("v1.4/content/published").size();
        EditNewsActivity edit = newsEditor();
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Derby day");
        ((android.widget.EditText) edit.findViewById(R.id.contentEt)).setText("The away end");
        pickPhotos(edit, photos);
        publishButton(edit).performClick();
        // Waits for exactly one new publish request: the refused attempt.
        waitFor(() -> backend.requests("v1.4/content/published").size() == before + 1);
        // Swapped to an accepting answer after the refusal, so the caller's next publish succeeds.
        backend.give("v1.4/content/published", "\"ok\"");
        return edit;
    }

    private static View publishButton(EditNewsActivity edit) {
        // The publish action is the title bar's right view.
        return ((com.evratro.garlarel.view.titleBar.TitleBar) edit.findViewById(R.id.titleBar)).getRightView();
    }

    @Test
    public void aNewsPostPublishedAgainAfterTheServerRefusedItIsPostedOnce() throws Exception {
        // Taken before refusedNewsPost, so it counts both this test's attempts.
        int before = backend.requests("v1.4/content/published").size();
        // Starts a local storage host on the backend, since the photos must upload. It is stopped
        // in finally.
        okhttp3.mockwebserver.MockWebServer storage = com.evratro.garlarel.ui.find.FindTest.storage(backend, 0);
        try {
            EditNewsActivity edit = refusedNewsPost(2);
            // Five seconds of main-looper time, so the refused publish and the photo upload
            // callbacks finish.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            publishButton(edit).performClick();
            waitFor(edit::isFinishing);
            // Leaves a second for any duplicate publish request to arrive before counting.
            Thread.sleep(1000);
            // One refused plus one accepted is before + 2. A third request would mean the post
            // went out twice.
            assertEquals(before + 2, backend.requests("v1.4/content/published").size());
        } finally {
            // Stops the storage host even when an assertion fails, so it does not outlive the
            // test.
            com.evratro.garlarel.ui.find.FindTest.stop(storage);
        }
    }

    @Test
    public void aNewsPostWrittenAgainAfterTheServerRefusedItIsPublished() throws Exception {
        okhttp3.mockwebserver.MockWebServer storage = com.evratro.garlarel.ui.find.FindTest.storage(backend, 0);
        try {
            EditNewsActivity edit = refusedNewsPost(1);
            // The writer empties the editor and starts over with another photo.
            android.widget.EditText content = edit.findViewById(R.id.contentEt);
            // The content is cleared and then retyped, and a second pick adds a new photo, before
            // publishing again.
            content.setText("");
            content.setText("The home end");
            pickPhotos(edit, 1);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            publishButton(edit).performClick();
            waitFor(edit::isFinishing);
            // The published body must carry the new text, not the text from the refused attempt.
            assertTrue(sent(backend, "v1.4/content/published", "The home end"));
        } finally {
            com.evratro.garlarel.ui.find.FindTest.stop(storage);
        }
    }

    /** Hands the editor what the picker hands back for {@code count} photos. */
    private static void pickPhotos(EditNewsActivity edit, int count) throws Exception {
        ArrayList<com.lzy.imagepicker.bean.ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            com.lzy.imagepicker.bean.ImageItem photo = new com.lzy.imagepicker.bean.ImageItem();
            // Each photo gets its own temporary file.
            photo.path = java.io.File.createTempFile("derby", ".png").getPath();
            // Writes three bytes so the file isn't empty when it is uploaded.
            java.nio.file.Files.write(new java.io.File(photo.path).toPath(), new byte[]{1, 2, 3});
            picked.add(photo);
        }
        // Same picker result as the upload-failure test, with count items in the list.
        edit.onActivityResult(com.evratro.mvpbase.mvputils.PictureUtils.REQUEST_CODE_SELECT, 1004,
                new Intent().putExtra("extra_result_items", picked));
    }

    @Test
    public void userHomepageShowsTheUserAndTheirArticles() throws Exception {
        // user_type 2 with one post. The page shows the nickname and requests the article list.
        backend.give("v1.4/user/personal_homepage", "{\"user_id\":8,\"nickname\":\"Poster Bob\",\"user_type\":2,\"post_num\":1}");
        backend.give("v1.4/content/article_list", "{\"count\":1,\"list\":[{\"id\":42,\"title\":\"Bob on the derby\"}]}");

        // The intent a feed row's avatar builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonCenterActivity.class)
                .putExtra(PersonCenterActivity.UID, 8);
        // Counts taken before opening, so the sent checks below are tied to this page's requests.
        int homepages = backend.requests("v1.4/user/personal_homepage").size();
        int articles = backend.requests("v1.4/content/article_list").size();
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class, intent).setup().get();
        // The nickname lands in the title once the homepage answer is applied.
        waitFor(() -> "Poster Bob".equals(((android.widget.TextView) person.findViewById(R.id.titleTv)).getText().toString()));
        assertTrue(sent(backend, "v1.4/user/personal_homepage", "8", homepages));
        waitFor(() -> findText(person.getWindow().getDecorView(), "Bob on the derby") != null);
        // The article request carries uid 8 from the intent.
        assertTrue(sent(backend, "v1.4/content/article_list", "\"uid\":8", articles));
    }

    @Test
    public void othersPostShowsRecommendationsTakesLikeCollectAndFollowAndOpensReplies() throws Exception {
        // Like, collect and follow are answered with empty objects.
        backend.give("v1.4/like-or-collection", "{}");
        backend.give("v1.4/follow-on-off", "{}");
        backend.give("v1.4/comments/reply_list", "{\"count\":1,\"list\":[{\"id\":95,\"user_id\":10,\"nickname\":\"Dan\",\"comment_text\":\"Me too\"}]}");
        CirPostDetailActivity2 post = openPost(backend, "{\"id\":51,\"post_type\":0,\"user_id\":8,\"nickname\":\"Poster Bob\","
                + "\"content\":\"What a derby\",\"relation_id\":61,\"relation_name\":\"Derby Circle\",\"comment_num\":1}");
        View page = post.getWindow().getDecorView();
        waitFor(() -> findText(page, "Derby aftermath") != null);
        // The recommend request carries author_id 8, the post's user_id.
        assertTrue(sent(backend, "v1.4/channel/post/recommend", "\"author_id\":8"));

        CirPostDetailHeaderView header = headerOf(post);
        // The header's like maps to relation_type 5, and the collect icon in the comment bar to
        // relation_type 6. Both carry relation_id 51.
        header.findViewById(R.id.zanTv).performClick();
        waitFor(() -> sent(backend, "v1.4/like-or-collection", "\"relation_type\":5"));
        post.findViewById(R.id.comment_collect_iv).performClick();
        waitFor(() -> sent(backend, "v1.4/like-or-collection", "\"relation_type\":6"));
        assertTrue(sent(backend, "v1.4/like-or-collection", "\"relation_id\":51"));

        // Count before following, so the follow check is tied to requests made after this tap.
        int follows = backend.requests("v1.4/follow-on-off").size();
        header.getFollowCbx().performClick();
        waitFor(() -> sent(backend, "v1.4/follow-on-off", "\"subject_id\":8", follows));
        // The follow box label changes after the follow request.
        assertEquals("已关注", header.getFollowCbx().getText().toString());

        // The comment's reply count opens its replies.
        shadowOf(post).clearNextStartedActivities();
        NewsTest.rowOf(findText(page, "Carl")).findViewById(R.id.comment_reply_count).performClick();
        Intent replies = shadowOf(post).getNextStartedActivity();
        assertEquals(PostCommentReplyActivity.class.getName(), replies.getComponent().getClassName());
        // The started intent becomes a real reply page, which must request the replies of comment
        // 90.
        PostCommentReplyActivity reply = Robolectric.buildActivity(PostCommentReplyActivity.class, replies).setup().get();
        waitFor(() -> findText(reply.getWindow().getDecorView(), "Dan") != null);
        assertTrue(sent(backend, "v1.4/comments/reply_list", "\"comment_id\":90"));
    }

    @Test
    public void commentsLoadOnPullUpAfterAFailedPageAndCollectCanBeTappedAgain() throws Exception {
        signIn();
        // This post has no relation_name, and one comment is announced.
        backend.give("v1.4/content/detail", "{\"id\":51,\"post_type\":0,\"user_id\":8,\"nickname\":\"Poster Bob\","
                + "\"content\":\"What a derby\",\"relation_id\":61,\"comment_num\":1}");
        // The first comments page fails with a 500 error.
        backend.giveError("v1.4/comments/list", 500, "server busy");
        backend.give("v1.4/comments/hot_list", "[]");
        // The collect request is answered with a JSON null body, and the box must still become
        // usable again.
        backend.give("v1.4/like-or-collection", "null");
        // Count before opening. The wait below needs one more request, the failed page.
        int pages = backend.requests("v1.4/comments/list").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirPostDetailActivity2.class)
                .putExtra(CirPostDetailActivity2.KEY_NEWS_ID, 51).putExtra(CirPostDetailActivity2.KEY_MODEL, 0)
                .putExtra(CirPostDetailActivity2.KEY_TO_COMMENT, 0);
        CirPostDetailActivity2 post = Robolectric.buildActivity(CirPostDetailActivity2.class, intent).setup().get();
        View page = post.getWindow().getDecorView();
        waitFor(() -> backend.requests("v1.4/comments/list").size() > pages);

        // The collect box is disabled while its request runs and usable again once answered.
        View collect = post.findViewById(R.id.comment_collect_iv);
        // Request count before the tap, so the wait can tell when the collect request has been
        // sent.
        int asked = backend.requests("v1.4/like-or-collection").size();
        collect.performClick();
        waitFor(() -> backend.requests("v1.4/like-or-collection").size() > asked);
        // Polls until the collect box is enabled again after its answer.
        waitFor(collect::isEnabled);

        // The first comment page failed; pulling up asks for comments again.
        backend.give("v1.4/comments/list", "{\"count\":1,\"list\":[{\"id\":91,\"user_id\":11,\"nickname\":\"Ed\",\"comment_text\":\"Late goal\"}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) post.findViewById(com.eldebex.R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> findText(page, "Ed") != null);
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        backend.give("v1.4/content/content-del", "{}");
        // The post is by user 5, the signed-in user, and is marked is_self, so the header shows a
        // delete icon.
        CirPostDetailActivity2 post = openPost(backend, "{\"id\":51,\"post_type\":0,\"user_id\":5,\"nickname\":\"Poster Bob\","
                + "\"content\":\"My derby\",\"relation_id\":61,\"is_self\":true,\"comment_num\":1}");
        headerOf(post).findViewById(com.eldebex.R.id.deleteIv).performClick();
        // The delete icon opens a confirm dialog, and its yes button sends the delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> sent(backend, "v1.4/content/content-del", "\"relation_id\":51"));
        // The page closes after the post is deleted.
        waitFor(post::isFinishing);
    }

    @Test
    public void newPostTakesACircleFromThePickerAndIsKeptAsADraftOnLeaving() throws Exception {
        signIn();
        // One community holding one child circle, id 61 named Derby Circle. The picker lists the
        // child, and its row's action picks it.
        backend.give("v1.4/content/circle/list", "[{\"id\":\"1\",\"community_name\":\"Soccer\","
                + "\"child\":[{\"id\":61,\"type\":\"circle\",\"circle_name\":\"Derby Circle\"}]}]");
        // Saving a draft answers with id 77, which the stored draft must carry afterwards.
        backend.give("v1.4/content/drafts-add", "{\"id\":77}");
        SPfUtil.getInstance().setString("post_drafit", "");

        // The intent the Me page's post entry builds.
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPostActivity.class)).setup().get();
        // The select label opens the circle picker dialog fragment.
        edit.findViewById(R.id.seclectTv).performClick();
        // Idles so the fragment transaction is committed before the fragment is looked up by its
        // tag.
        ShadowLooper.idleMainLooper();
        SelectCirDialogFm picker = (SelectCirDialogFm) edit.getSupportFragmentManager().findFragmentByTag("SelectCirDialogFm");
        waitFor(() -> findText(picker.getView(), "Derby Circle") != null);
        NewsTest.rowOf(findText(picker.getView(), "Derby Circle")).findViewById(R.id.actionTv).performClick();
        ShadowLooper.idleMainLooper();
        // After a pick the select label shows the chosen circle's name.
        assertEquals("Derby Circle", ((TextView) edit.findViewById(R.id.seclectTv)).getText().toString());

        // Leaving with a title asks whether to keep a draft; "save" sends it and keeps it with the server's id.
        ((android.widget.EditText) edit.findViewById(R.id.titleEt)).setText("Match day");
        // Count before leaving, so the relation_id check is tied to this save.
        int drafts = backend.requests("v1.4/content/drafts-add").size();
        ((com.evratro.garlarel.view.titleBar.TitleBar) edit.findViewById(R.id.titleBar)).getLeftView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveTv).performClick();
        waitFor(() -> sent(backend, "v1.4/content/drafts-add", "Match day"));
        // The draft request carries relation_id 61 from the picked circle.
        assertTrue(sent(backend, "v1.4/content/drafts-add", "\"relation_id\":61", drafts));
        waitFor(edit::isFinishing);
        // The locally stored drafts include the id the server returned.
        assertTrue(SPfUtil.getInstance().getString("post_drafit").contains("\"id\":77"));
    }

    @Test
    public void aPostWhosePhotoFailsToUploadSaysSo() throws Exception {
        signIn();
        // Storage unreachable, so the draft's image can't be uploaded when publishing.
        backend.give("v1.4/common/getsts", com.evratro.garlarel.ui.find.FindTest.UNREACHABLE_STORAGE);
        PostDrafitBean draft = new PostDrafitBean();
        draft.setTitle("Match day");
        draft.setContent("Photos from the derby");
        ImgModel img = new ImgModel();
        // The image path names a real temporary file.
        img.setPath(java.io.File.createTempFile("derby", ".png").getPath());
        List<ImgModel> imgs = new ArrayList<>();
        imgs.add(img);
        draft.setImgs(imgs);
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPostActivity.class).putExtra("post_drafit", draft)).setup().get();
        ((com.evratro.garlarel.view.titleBar.TitleBar) edit.findViewById(R.id.titleBar)).getRightView().performClick();
        waitFor(() -> "图片上传失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPostDraftWithNineImagesOpensWithAllNine() throws Exception {
        signIn();
        PostDrafitBean draft = new PostDrafitBean();
        draft.setTitle("Match day");
        draft.setContent("Photos from the derby");
        List<ImgModel> imgs = new ArrayList<>();
        // Nine images with paths derby1 to derby9, so each tile can be told apart by its path.
        for (int i = 1; i <= 9; i++) {
            ImgModel img = new ImgModel();
            img.setPath("/sdcard/derby" + i + ".jpg");
            imgs.add(img);
        }
        draft.setImgs(imgs);

        // The intent the draft box builds.
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPostActivity.class).putExtra("post_drafit", draft)).setup().get();
        NImagesRecycleView grid = edit.findViewById(R.id.imgsRv);
        // Reads the grid's adapter data, not the on-screen children, so the count doesn't depend
        // on layout.
        List<ImgModel> tiles = ((EditSelectImgAdapter) grid.getAdapter()).getData();
        assertEquals(9, tiles.size());
        // The ninth path sits at index 8, showing the tiles keep the draft's order with none
        // dropped.
        assertEquals("/sdcard/derby9.jpg", tiles.get(8).getPath());
    }

    @Test
    public void repliesOpenedByTheCommentIdAloneLoad() throws Exception {
        signIn();
        backend.give("v1.4/comments/reply_list", "{\"count\":1,\"list\":[{\"id\":96,\"user_id\":10,\"nickname\":\"Fay\",\"comment_text\":\"Same here\"}]}");
        int lists = backend.requests("v1.4/comments/reply_list").size();
        // A plain activity hosts the static starter, so its started intent can be read back.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The starter is given 51, 90 and 0. The reply page must request the replies of comment
        // 90.
        PostCommentReplyActivity.startCommentReplyActivity(host, 51, 90, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PostCommentReplyActivity reply = Robolectric.buildActivity(PostCommentReplyActivity.class, intent).setup().get();
        waitFor(() -> findText(reply.getWindow().getDecorView(), "Fay") != null);
        // The reply list request carries comment_id 90 from the intent alone.
        assertTrue(sent(backend, "v1.4/comments/reply_list", "\"comment_id\":90", lists));
    }

    @Test
    public void expertHomepageShowsPostsFanCirclePlansAndRecordAndTakesAFollow() throws Exception {
        signIn();
        // user_type 4 with 3 fans. The page shows posts, the fan circle, plans and the record, and
        // requests each with the user id.
        backend.give("v1.4/user/personal_homepage", "{\"user_id\":8,\"nickname\":\"Poster Bob\",\"user_type\":4,\"fans_num\":3}");
        backend.give("v1.4/content/article_list", "{\"count\":0,\"list\":[]}");
        backend.give("v1.4/content/post_list", "{\"count\":1,\"list\":[{\"id\":51,\"user_id\":8,\"nickname\":\"Poster Bob\","
                + "\"content\":\"What a derby\",\"relation_name\":\"Derby Circle\"}]}");
        backend.give("v1.4/my-hom-fan-circle", "{\"count\":1,\"list\":[{\"id\":81,\"user_id\":8,\"nickname\":\"Poster Bob\",\"content\":\"Scarves ready\"}]}");
        backend.give("v1.4/expert/plan-list", "{\"list\":[{\"plan_id\":3,\"plan_title\":\"Sunday tip\",\"is_free\":1}]}");
        // The record answer supplies the text the page shows as [5] and as the recent-run summary
        // checked below.
        backend.give("v1.4/expert/record", "{\"total\":\"10\",\"percent_tu\":[{\"total\":\"5\",\"win\":3,\"draw\":1,\"lose\":1}],\"graphs\":[{\"type\":1,\"value\":[0,0,2]}],"
                + "\"type_rate\":[],\"league_rate\":[],\"later_status\":[]}");
        backend.give("v1.4/follow-on-off", "{}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonCenterActivity.class)
                .putExtra(PersonCenterActivity.UID, 8);
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class, intent).setup().get();
        View page = person.getWindow().getDecorView();
        waitFor(() -> findText(page, "Derby Circle") != null);
        waitFor(() -> findText(page, "Scarves ready") != null);
        waitFor(() -> findText(page, "Sunday tip") != null);
        // Waits for the record to be drawn, its last section to arrive.
        waitFor(() -> findText(page, "[5]") != null);
        assertNotNull(findText(page, "[近3场 2胜 0走 1负]"));
        assertTrue(sent(backend, "v1.4/content/post_list", "8"));
        assertTrue(sent(backend, "v1.4/my-hom-fan-circle", "8"));
        assertTrue(sent(backend, "v1.4/expert/plan-list", "\"expert_id\":8"));
        assertTrue(sent(backend, "v1.4/expert/record", "\"expert_id\":8"));

        // The action menu's follow entry.
        person.findViewById(R.id.actionTv).performClick();
        // The menu opens as a popup window, read back from the application shadow. Its
        // focusWritingTv entry follows the user.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.focusWritingTv).performClick();
        // The follow request carries follow_type 1 and subject_id 8.
        waitFor(() -> sent(backend, "v1.4/follow-on-off", "\"follow_type\":1"));
        assertTrue(sent(backend, "v1.4/follow-on-off", "\"subject_id\":8"));
        // The fan count goes from fans_num 3 to 4 after following.
        waitFor(() -> ((TextView) person.findViewById(R.id.fansAndSubscribeTv)).getText().toString().contains("4"));
    }
}
