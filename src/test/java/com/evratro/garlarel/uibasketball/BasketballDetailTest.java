/*
 * Exercises the basketball match detail screen, which builds its pages from the tab list the
 * server returns for match 901. start gives the match body and the tab list and sets the screen up
 * through a controller. openTabs also waits for some text to appear, and open does the same for a
 * single tab named by its system key. Each test then gives the bodies its page asks for and checks
 * what the page shows, what it sends, and which screen a tap starts. Several tests recreate the
 * controller to check what a page or dialog keeps across a turn. Waits use DatabaseTabTest.await,
 * and many of them idle the main looper so posted work runs.
 */
package com.evratro.garlarel.uibasketball;

import static com.evratro.garlarel.ui.ballgame.BallGameDetailTest.playsTheSecondSource;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.await;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.findText;
import static com.evratro.garlarel.ui.course.DatabaseTabTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eldebex.R;
import com.evratro.garlarel.ui.ballgame.chatball.ChatBallTest;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.ui.course.database.details.BaseketballActivity;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.garlarel.uibasketball.gamedetail.chatball.ChatBallFragment_bk;
import com.evratro.garlarel.uibasketball.gamedetail.chatball.LanBean;
import com.evratro.garlarel.uibasketball.gamedetail.index.GameIndexDetailActivity_bk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Basketball match detail: header and tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w360dp-h2400dp")
public class BasketballDetailTest {

    /** Opens match 901 the way GameDetailManager.openBallGameDetailsActivityBk does, with one server tab. */
    static BallGameDetailsActivity_bk open(String tabKey, String textShown) throws Exception {
        // A one-entry tab list marked is_default with sort 1 and empty names; only the system key
        // varies.
        return openTabs("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"" + tabKey + "\",\"system_name\":\"\",\"language_name\":\"\"}]", textShown);
    }

    /**
     * Waits until textShown is on screen, so callers get a screen whose awaited page has loaded.
     */
    static BallGameDetailsActivity_bk openTabs(String tabsJson, String textShown) throws Exception {
        BallGameDetailsActivity_bk detail = start(tabsJson).get();
        View root = detail.getWindow().getDecorView();
        await(() -> findText(root, textShown) != null);
        return detail;
    }

    /**
     * The bodies are given before setup so the screen's first requests find them. The controller
     * is returned so tests can recreate, pause and resume the screen.
     */
    static ActivityController<BallGameDetailsActivity_bk> start(String tabsJson) {
        // The home team is 21 with score 101, and the away team is 22. tournament_id 93 is what
        // the title tap must pass on. Many tests wait for 101 as a sign that the header has
        // loaded.
        StandInApp.backend().give("v1.4/basketball/details", "{\"id\":901,\"tournament_id\":93,\"league_name\":\"NBA\",\"main_team_id\":21,"
                + "\"cust_team_id\":22,\"main_team_name\":\"Lakers\",\"cust_team_name\":\"Celtics\",\"team_main_score\":101,\"team_cust_score\":99,"
                + "\"match_status_result\":3,\"match_status_id\":5,\"start_time\":1700000000}");
        StandInApp.backend().give("v1.4/event/tab-list", tabsJson);
        // KEY_TABPOSITION is passed empty, so the page shown first follows the tab list, as the
        // default-tab test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallGameDetailsActivity_bk.class)
                .putExtra(BallGameDetailsActivity_bk.KEY_GAME_ID, 901).putExtra(BallGameDetailsActivity_bk.KEY_TABPOSITION, "");
        return Robolectric.buildActivity(BallGameDetailsActivity_bk.class, intent).setup();
    }

    @Test
    public void headerShowsTheMatchAndTheTitleOpensTheBasketballLeague() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        // Tab-list requests counted before opening and waited past, so the last request read below
        // is this screen's.
        int tabLists = StandInApp.backend().requests("v1.4/event/tab-list").size();
        BallGameDetailsActivity_bk detail = open("live", "101");
        await(() -> StandInApp.backend().requests("v1.4/event/tab-list").size() > tabLists);

        assertEquals("101", ((TextView) detail.findViewById(R.id.teamAscoreTv)).getText().toString());

        assertTrue(last("v1.4/event/tab-list").getBody().readUtf8().contains("901"));
        detail.findViewById(R.id.gameTitleTv).performClick();
        // The intent comes from the application's record of started activities.
        Intent league = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseketballActivity.class.getName(), league.getComponent().getClassName());
        // tournament_id 93 travels as the TOURNAMENT_ID extra.
        assertEquals(93, league.getIntExtra("TOURNAMENT_ID", 0));
    }

    @Test
    public void liveTabShowsTheCommentaryOfTheStage() throws Exception {
        // One stage, marked current, with match_status_id 2. Its commentary is what the live tab
        // lists.
        StandInApp.backend().give("v1.4/basketball/status_tab", "[{\"is_current_stage\":1,\"match_status_id\":2,\"match_status\":\"Q1\"}]");
        StandInApp.backend().give("v1.4/basketball/broadcast_list", "[{\"comment_id\":1,\"comment\":\"Jump ball\",\"comment_time\":\"12:00\",\"score\":\"0-0\"}]");
        open("live", "Jump ball");

        assertTrue(last("v1.4/basketball/broadcast_list").getBody().readUtf8().contains("901"));
    }

    @Test
    public void matchSituationTabShowsTheScoreByQuarter() throws Exception {
        // Parallel arrays, one entry per quarter; the difference is home minus away, 30-20=10 and
        // 25-22=3.
        StandInApp.backend().give("v1.4/basketball/match_result", "{\"score_statistics\":{\"tag\":[\"1st\",\"2nd\"],\"main_score\":[30,25],"
                + "\"away_score\":[20,22],\"difference\":[10,3]}}");
        BallGameDetailsActivity_bk detail = open("event_situation", "2nd");

        assertNotNull(findText(detail.getWindow().getDecorView(), "2nd"));
    }

    @Test
    public void lineupTabListsTheInjuredAndAPlayerOpensThePlayerPage() throws Exception {
        // An empty member list reused for every group except the home injury list, so the only
        // player row is the injured one.
        String none = "{\"team_id\":22,\"team_name\":\"Celtics\",\"member\":[]}";
        StandInApp.backend().give("v1.4/basketball/line_up", "{\"starting_main\":" + none + ",\"starting_cust\":" + none
                + ",\"reserve_lineup_main\":" + none + ",\"reserve_lineup_cust\":" + none + ",\"injury_arrest_cust\":" + none
                + ",\"injury_arrest_main\":{\"team_id\":21,\"member\":[{\"person_id\":66,\"person_name\":\"LeBron\",\"clothes_num\":23,"
                + "\"position\":\"F\",\"reason\":\"Ankle\"}]}}");
        BallGameDetailsActivity_bk detail = open("line_up", "LeBron");

        // The row is found through its injury reason, and the click goes to the avatar inside it.
        com.evratro.garlarel.ui.course.DatabaseTabTest.rowOf(findText(detail.getWindow().getDecorView(), "Ankle"))
                .findViewById(R.id.playerAvatarIv).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BallPlayerActivity.class.getName(), player.getComponent().getClassName());
        // person_id 66 is passed as the player id.
        assertEquals(66, player.getIntExtra(BallPlayerActivity.KEY_PLAYER_ID, 0));
    }

    @Test
    public void aTabTheScreenHasNoPageForDoesNotMoveTheDefaultTab() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        String empty = "{\"main\":{\"list\":[]},\"cust\":{\"list\":[]}}";
        // Empty recent and upcoming lists for both teams and no past meetings, enough for the data
        // page to build.
        StandInApp.backend().give("v1.4/basketball/data", "{\"lately\":" + empty + ",\"future\":" + empty + ",\"historical\":{\"list\":[]}}");
        // the server also lists a report tab, which the basketball screen has no page for
        BallGameDetailsActivity_bk detail = openTabs("[{\"id\":9,\"is_default\":0,\"sort\":3,\"system_key\":\"report\",\"system_name\":\"\",\"language_name\":\"\"},"
                + "{\"id\":1,\"is_default\":0,\"sort\":2,\"system_key\":\"live\",\"system_name\":\"\",\"language_name\":\"\"},"
                + "{\"id\":5,\"is_default\":1,\"sort\":1,\"system_key\":\"data\",\"system_name\":\"\",\"language_name\":\"\"}]", "101");
        androidx.viewpager.widget.ViewPager tabs = detail.findViewById(R.id.game_detail_vp);
        // The report entry has no page, so only the live and data pages are built. The data page
        // carries is_default and must be current at index 1; dropping the entry must not shift
        // that index.
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void dataTabListsPastMeetingsAndARowOpensThatGame() throws Exception {
        String empty = "{\"main\":{\"list\":[]},\"cust\":{\"list\":[]}}";
        // One past meeting, event 777; clicking its row must open another basketball detail screen
        // for that event.
        StandInApp.backend().give("v1.4/basketball/data", "{\"lately\":" + empty + ",\"future\":" + empty + ",\"historical\":{\"list\":"
                + "[{\"event_id\":777,\"match_name\":\"NBA Cup\",\"main_team_id\":21,\"cust_team_id\":22,\"result_score\":\"100-90\",\"historical_date\":1690000000}]}}");
        BallGameDetailsActivity_bk detail = open("data", "101");
        // historyRv is looked up on each poll because the data page is built only after the tabs
        // arrive. One child means one meeting row.
        await(() -> detail.findViewById(R.id.historyRv) != null && ((ViewGroup) detail.findViewById(R.id.historyRv)).getChildCount() == 1);

        ((ViewGroup) detail.findViewById(R.id.historyRv)).getChildAt(0).performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BallGameDetailsActivity_bk.class.getName(), game.getComponent().getClassName());
        assertEquals(777, game.getIntExtra(BallGameDetailsActivity_bk.KEY_GAME_ID, 0));
    }

    @Test
    public void dataWithoutRecentGamesStillListsPastMeetings() throws Exception {
        String empty = "{\"main\":{\"list\":[]},\"cust\":{\"list\":[]}}";
        // The lately key is left out entirely, and the past meetings must still be listed.
        StandInApp.backend().give("v1.4/basketball/data", "{\"future\":" + empty + ",\"historical\":{\"list\":"
                + "[{\"event_id\":777,\"match_name\":\"NBA Cup\",\"main_team_id\":21,\"cust_team_id\":22,\"result_score\":\"100-90\",\"historical_date\":1690000000}]}}");
        BallGameDetailsActivity_bk detail = open("data", "101");
        await(() -> detail.findViewById(R.id.historyRv) != null && ((ViewGroup) detail.findViewById(R.id.historyRv)).getChildCount() == 1);

        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.historyRv)).getChildCount());
    }

    @Test
    public void oddsTabListsCompaniesAndARowOpensTheOddsDetail() throws Exception {
        // One market with id 3, holding one company with id 5; the row click passes both ids as
        // extras.
        StandInApp.backend().give("v1.4/event/exponential", "[{\"id\":3,\"name\":\"Handicap\",\"titles\":[\"H\",\"L\",\"A\"],\"list\":"
                + "[{\"id\":5,\"name\":\"Bet365\",\"now_data\":[\"1.9\",\"-3.5\",\"1.9\"],\"init_data\":[\"1.8\",\"-3\",\"2.0\"]}]}]");
        BallGameDetailsActivity_bk detail = open("exponent", "Bet365");

        com.evratro.garlarel.ui.course.DatabaseTabTest.rowOf(findText(detail.getWindow().getDecorView(), "Bet365")).performClick();
        Intent odds = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameIndexDetailActivity_bk.class.getName(), odds.getComponent().getClassName());
        assertEquals(3, odds.getIntExtra("pan_id", 0));
        assertEquals(5, odds.getIntExtra("company_id", 0));

        // Given after the click and before the history screen is built, so its setup request finds
        // this body.
        StandInApp.backend().give("v1.4/event/exponential/detail-list", "{\"chu_id\":41,\"gun_id\":0,\"list\":"
                + "[{\"id\":41,\"column1\":\"1.85\",\"column2\":\"-3.5\",\"column3\":\"1.95\",\"update_time\":1700000000}]}");
        GameIndexDetailActivity_bk history = Robolectric.buildActivity(GameIndexDetailActivity_bk.class, odds).setup().get();
        await(() -> findText(history.getWindow().getDecorView(), "1.85") != null);
        String asked = last("v1.4/event/exponential/detail-list").getBody().readUtf8();
        // The history request names the company, the match and the market; the body doubles as the
        // failure message.
        assertTrue(asked, asked.contains("\"company_id\":5") && asked.contains("\"event_id\":901") && asked.contains("\"pan_id\":3"));
    }

    @Test
    public void pullingTheOddsAgainShowsAMarketThatWasAdded() throws Exception {
        String handicap = "{\"id\":3,\"name\":\"Handicap\",\"titles\":[\"H\",\"L\",\"A\"],\"list\":"
                + "[{\"id\":5,\"name\":\"Bet365\",\"now_data\":[\"1.9\",\"-3.5\",\"1.9\"],\"init_data\":[\"1.8\",\"-3\",\"2.0\"]}]}";
        StandInApp.backend().give("v1.4/event/exponential", "[" + handicap + "]");
        BallGameDetailsActivity_bk detail = open("exponent", "Bet365");
        // The new body adds market 4 for the same company; the refresh must bring that market into
        // the list.
        StandInApp.backend().give("v1.4/event/exponential", "[" + handicap + ",{\"id\":4,\"name\":\"Totals\",\"titles\":[\"O\",\"L\",\"U\"],\"list\":"
                + "[{\"id\":5,\"name\":\"Bet365\",\"now_data\":[\"1.9\",\"210.5\",\"1.9\"],\"init_data\":[\"1.8\",\"209\",\"2.0\"]}]}]");

        ((com.evratro.garlarel.view.XRecycleView) detail.findViewById(R.id.datasXR)).doRefresh();
        View root = detail.getWindow().getDecorView();
        await(() -> {
            // Each poll moves the main looper 100 ms forward so the refresh's delayed work can
            // run.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return findText(root, "Totals") != null;
        });

        assertNotNull(findText(root, "Totals"));
    }

    @Test
    public void liveVideoPicksASourceForThePlayer() throws Exception {
        // SITE_INFO points live_url at the backend's own stream path, so the source list is
        // fetched from there.
        SPfUtil.getInstance().setString("SITE_INFO", "{\"live_url\":\"" + StandInApp.backend().baseUrl() + "v1.4/live_stream\"}");
        StandInApp.backend().give("v1.4/live_stream", "[{\"title\":\"HD\",\"url\":\"http://127.0.0.1/hd.m3u8\"},"
                + "{\"title\":\"SD\",\"url\":\"http://127.0.0.1/sd.m3u8\"}]");
        StandInApp.backend().give("v1.4/get_country_limit", "{\"is_limit\":false,\"match_limit\":[1],\"tournament_limit\":[2]}");
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        BallGameDetailsActivity_bk detail = open("live", "101");
        await(() -> detail.findViewById(R.id.liveVideoTv).getVisibility() == View.VISIBLE);
        // The stream request names the match in its query string.
        assertTrue(last("v1.4/live_stream").getPath().contains("event_id=901"));

        // Reuses the check from BallGameDetailTest that the second of the two sources is played.
        playsTheSecondSource(detail);
    }

    @Test
    public void chatTabLoadsTheRoomWhenTheUserTurnsToItAndARefusedPostAsksForAPhone() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        StandInApp.backend().give("v1.4/event/comments/chat_list", "{\"list\":[]}");
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        // Publishing answers with error code 20024 and a message.
        StandInApp.backend().giveError("v1.4/event/comments/publish-ball", 20024, "bind a phone first");
        BallGameDetailsActivity_bk detail = openTabs("[{\"id\":1,\"is_default\":1,\"sort\":2,\"system_key\":\"live\",\"system_name\":\"\",\"language_name\":\"\"},"
                + "{\"id\":2,\"is_default\":0,\"sort\":1,\"system_key\":\"chat_ball\",\"system_name\":\"\",\"language_name\":\"\"}]", "101");
        androidx.viewpager.widget.ViewPager tabs = detail.findViewById(R.id.game_detail_vp);
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        // The chat page is index 1 here. Idling after the turn runs the work that loads the room.
        tabs.setCurrentItem(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = detail.getWindow().getDecorView();
        // The empty-room tip is read through LgTools with its built-in default, so the check
        // matches whichever text is in use.
        String noChatYet = com.garlarel.modulelanguage.impl.LgTools.getString("EventDetail_ChatBall_NoDataTip", "赶紧活跃一下气氛吧~");
        await(() -> findText(root, noChatYet) != null);

        assertNotNull(findText(root, noChatYet));
        assertTrue(last("v1.4/event/comments/chat_list").getBody().readUtf8().contains("901"));

        // a signed-in user without a phone is asked to bind one when a message is refused with 20024
        int posts = StandInApp.backend().requests("v1.4/event/comments/publish-ball").size();
        com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar bar = detail.findViewById(R.id.inputBar);
        bar.setText("Go Lakers");
        // The send click is repeated on each poll until a publish request has gone out.
        await(() -> {
            bar.findViewById(R.id.sendTv).performClick();
            return StandInApp.backend().requests("v1.4/event/comments/publish-ball").size() > posts;
        });
        // The refusal shows a SingleNoticeDialogFm, and its action button starts the bind-phone
        // screen.
        await(() -> notice(detail) != null);
        notice(detail).getView().findViewById(R.id.actionTv).performClick();
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.evratro.garlarel.ui.personal.activity.BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
    }

    @Test
    public void aPlainChatMessageIsNoReplyAndALongPressedMessageIsRepliedTo() throws Exception {
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        StandInApp.backend().give("v1.4/event/comments/chat_list", "{\"list\":[{\"id\":5,\"room_id\":31,\"nickname\":\"Fan\","
                + "\"user_id\":77,\"original_text\":\"Hello room\",\"comment_status\":1}]}");
        StandInApp.backend().give("v1.4/event/comments/publish-ball", "{}");
        BallGameDetailsActivity_bk detail = open("chat_ball", "Hello room");
        com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar bar = detail.findViewById(R.id.inputBar);
        int posts = StandInApp.backend().requests("v1.4/event/comments/publish-ball").size();
        bar.setText("Go Lakers");
        bar.findViewById(R.id.sendTv).performClick();
        await(() -> StandInApp.backend().requests("v1.4/event/comments/publish-ball").size() > posts);
        String plain = last("v1.4/event/comments/publish-ball").getBody().readUtf8();
        // A message sent without a reply target has parent_id 0 and an empty reply_name.
        assertTrue(plain, plain.contains("\"parent_id\":0") && plain.contains("\"reply_name\":\"\""));

        // Long-pressing the only message opens its popup menu; choosing reply there makes the next
        // send a reply to that message.
        detail.findViewById(R.id.msgContentTv).performLongClick();
        ShadowLooper.idleMainLooper();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, com.garlarel.modulelanguage.impl.LgTools.getString("MT_Reply", "回复")).performClick();
        bar.setText("Agreed");
        bar.findViewById(R.id.sendTv).performClick();
        await(() -> StandInApp.backend().requests("v1.4/event/comments/publish-ball").size() > posts + 1);
        String reply = last("v1.4/event/comments/publish-ball").getBody().readUtf8();
        // The reply carries message id 5 as parent_id and the sender's nickname as reply_name.
        assertTrue(reply, reply.contains("\"parent_id\":5") && reply.contains("\"reply_name\":\"Fan\""));
    }

    @Test
    public void aFullChatHistoryPageThatRepeatsAMessageStillAdvancesThePaging() throws Exception {
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        StandInApp.backend().give("v1.4/event/comments/chat_list", ChatBallTest.history(21, 20));
        BallGameDetailsActivity_bk detail = open("chat_ball", "m21");
        com.evratro.garlarel.view.XRecycleView room = detail.findViewById(R.id.chatMagListV);
        // The first page fills the adapter with 20 items.
        await(() -> room.getRecyclerView().getAdapter().getItemCount() == 20);
        // the next page overlaps the first by one message, as when a message came in between
        StandInApp.backend().give("v1.4/event/comments/chat_list", ChatBallTest.history(2, 20));
        // Indexed from 1, with one slot per refresh; slot 0 stays unused.
        String[] asked = new String[3];
        for (int i = 1; i <= 2; i++) {
            int sent = StandInApp.backend().requests("v1.4/event/comments/chat_list").size();
            room.doRefresh();
            await(() -> {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                return StandInApp.backend().requests("v1.4/event/comments/chat_list").size() > sent;
            });
            // Reads the body of the first request this refresh made.
            asked[i] = StandInApp.backend().requests("v1.4/event/comments/chat_list").get(sent).getBody().readUtf8();
            // 39 items means the 20 from the first page plus 19 new ones; the overlapping message
            // is not added twice. The second refresh gets the same body again, so the count stays
            // at 39.
            await(() -> room.getRecyclerView().getAdapter().getItemCount() == 39);
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The page number still moves on after a page that repeated a message: 2 on the first
        // refresh and 3 on the second.
        assertTrue(asked[1], asked[1].contains("\"page\":2"));
        assertTrue(asked[2], asked[2].contains("\"page\":3"));
    }

    @Test
    public void theScreenTurnsWhileTheDataFilterIsOpen() throws Exception {
        String empty = "{\"main\":{\"list\":[]},\"cust\":{\"list\":[]}}";
        StandInApp.backend().give("v1.4/basketball/data", "{\"lately\":" + empty + ",\"future\":" + empty + ",\"historical\":{\"list\":"
                + "[{\"event_id\":777,\"match_name\":\"NBA Cup\",\"main_team_id\":21,\"cust_team_id\":22,\"result_score\":\"100-90\",\"historical_date\":1690000000}]}}");
        ActivityController<BallGameDetailsActivity_bk> c = start("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"data\",\"system_name\":\"\",\"language_name\":\"\"}]");
        await(() -> c.get().findViewById(R.id.historyFilterTv) != null);
        // Opens the past-meeting filter as the HistoryFight fragment.
        c.get().findViewById(R.id.historyFilterTv).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("HistoryFight"));

        c.recreate();
        await(() -> c.get().findViewById(R.id.historyFilterTv) != null);
        assertNotNull(c.get().findViewById(R.id.historyFilterTv));
        // After recreation the page is back, but the filter dialog is not.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("HistoryFight"));
    }

    @Test
    public void aFilterReopenedAfterARefreshConfirmsWhatItsBoxesShow() throws Exception {
        String empty = "{\"main\":{\"list\":[]},\"cust\":{\"list\":[]}}";
        // Two meetings: one in the same event and one not.
        StandInApp.backend().give("v1.4/basketball/data", "{\"lately\":" + empty + ",\"future\":" + empty + ",\"historical\":{\"list\":["
                + "{\"event_id\":777,\"main_team_id\":21,\"cust_team_id\":22,\"result_score\":\"100-90\",\"same_event\":true},"
                + "{\"event_id\":778,\"main_team_id\":21,\"cust_team_id\":22,\"result_score\":\"80-95\",\"same_event\":false}]}}");
        BallGameDetailsActivity_bk detail = start("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"data\",\"system_name\":\"\",\"language_name\":\"\"}]").get();
        await(() -> detail.findViewById(R.id.historyFilterTv) != null);
        String thisGame = com.garlarel.modulelanguage.impl.LgTools.getString("EventDetail_BaseData_Filter_BSS", "本赛事");
        // this league only, confirmed; then a refresh brings the list back with its default filter
        detail.findViewById(R.id.historyFilterTv).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("HistoryFight")).getDialog();
        // Choosing thisGameTv and confirming puts the same-league label on the filter text.
        dialog.findViewById(R.id.thisGameTv).performClick();
        dialog.findViewById(R.id.confirmTv).performClick();
        ShadowLooper.idleMainLooper();
        TextView label = detail.findViewById(R.id.historyFilterTv);
        assertTrue(label.getText().toString(), label.getText().toString().contains(thisGame));
        ((com.evratro.garlarel.view.XRecycleView) detail.findViewById(R.id.ballGameDataXR)).doRefresh();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The refresh rebuilds the list with its default filter, so the label loses the
        // same-league text.
        await(() -> !((TextView) detail.findViewById(R.id.historyFilterTv)).getText().toString().contains(thisGame));

        // reopened: the boxes show every league, and confirm keeps every league
        detail.findViewById(R.id.historyFilterTv).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("HistoryFight")).getDialog();
        // Reopened after the refresh, the dialog has the all-leagues box checked. Confirming that
        // keeps the label free of the same-league text.
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.gameAllTv)).isChecked());
        dialog.findViewById(R.id.confirmTv).performClick();
        ShadowLooper.idleMainLooper();
        String shown = ((TextView) detail.findViewById(R.id.historyFilterTv)).getText().toString();
        assertTrue(shown, !shown.contains(thisGame));
    }

    @Test
    public void theLiveCommentaryKeepsItsStageWhenTheScreenTurns() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[{\"is_current_stage\":1,\"match_status_id\":2,\"match_status\":\"Q1\"}]");
        StandInApp.backend().give("v1.4/basketball/broadcast_list", "[{\"comment_id\":1,\"comment\":\"Jump ball\",\"comment_time\":\"12:00\",\"score\":\"0-0\"}]");
        ActivityController<BallGameDetailsActivity_bk> c = start("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"live\",\"system_name\":\"\",\"language_name\":\"\"}]");
        await(() -> findText(c.get().getWindow().getDecorView(), "Jump ball") != null);
        // Broadcast requests made before the turn.
        int asked = StandInApp.backend().requests("v1.4/basketball/broadcast_list").size();

        c.recreate();
        // The restored page loads on a resume once the match info and the tabs (which name the current page) have
        // come, as after leaving and coming back.
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return findText(c.get().getWindow().getDecorView(), "101") != null
                    && c.get().getCurrFrag() instanceof com.evratro.garlarel.uibasketball.gamedetail.livevideo.LiveMainFragment_bk;
        });
        // Pauses and resumes the recreated screen, as when the user leaves and comes back.
        c.pause().resume();
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return StandInApp.backend().requests("v1.4/basketball/broadcast_list").size() > asked
                    && findText(c.get().getWindow().getDecorView(), "Jump ball") != null;
        });
        assertTrue(StandInApp.backend().requests("v1.4/basketball/broadcast_list").size() > asked);
        String body = last("v1.4/basketball/broadcast_list").getBody().readUtf8();
        // period 2 is the match_status_id of the current stage in the status tab body.
        assertTrue(body, body.contains("\"period\":2"));
    }

    @Test
    public void theOddsTabKeepsItsMarketWhenTheScreenTurns() throws Exception {
        StandInApp.backend().give("v1.4/event/exponential", "[{\"id\":3,\"name\":\"Handicap\",\"titles\":[\"H\",\"L\",\"A\"],\"list\":"
                + "[{\"id\":5,\"name\":\"Bet365\",\"now_data\":[\"1.9\",\"-3.5\",\"1.9\"],\"init_data\":[\"1.8\",\"-3\",\"2.0\"]}]}]");
        ActivityController<BallGameDetailsActivity_bk> c = start("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"exponent\",\"system_name\":\"\",\"language_name\":\"\"}]");
        await(() -> findText(c.get().getWindow().getDecorView(), "Bet365") != null);

        // The odds page must show the same company again after recreation.
        c.recreate();
        await(() -> findText(c.get().getWindow().getDecorView(), "Bet365") != null);
        assertNotNull(findText(c.get().getWindow().getDecorView(), "Bet365"));
    }

    @Test
    public void theOddsHistoryKeepsItsMarketWhenTheScreenTurns() throws Exception {
        StandInApp.backend().give("v1.4/event/exponential", "[{\"id\":3,\"name\":\"Handicap\",\"titles\":[\"H\",\"L\",\"A\"],\"list\":"
                + "[{\"id\":5,\"name\":\"Bet365\",\"now_data\":[\"1.9\",\"-3.5\",\"1.9\"],\"init_data\":[\"1.8\",\"-3\",\"2.0\"]}]}]");
        StandInApp.backend().give("v1.4/event/exponential/detail-list", "{\"chu_id\":41,\"gun_id\":0,\"list\":"
                + "[{\"id\":41,\"column1\":\"1.85\",\"column2\":\"-3.5\",\"column3\":\"1.95\",\"update_time\":1700000000}]}");
        BallGameDetailsActivity_bk detail = open("exponent", "Bet365");
        com.evratro.garlarel.ui.course.DatabaseTabTest.rowOf(findText(detail.getWindow().getDecorView(), "Bet365")).performClick();
        Intent odds = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Counted before the history screen is built, so the wait ends on its own first request.
        int before = StandInApp.backend().requests("v1.4/event/exponential/detail-list").size();
        ActivityController<GameIndexDetailActivity_bk> h = Robolectric.buildActivity(GameIndexDetailActivity_bk.class, odds).setup();
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return StandInApp.backend().requests("v1.4/event/exponential/detail-list").size() > before;
        });
        int asked = StandInApp.backend().requests("v1.4/event/exponential/detail-list").size();

        // Recreating the history screen must ask for the history again.
        h.recreate();
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return StandInApp.backend().requests("v1.4/event/exponential/detail-list").size() > asked;
        });
        assertTrue(StandInApp.backend().requests("v1.4/event/exponential/detail-list").size() > asked);
        String body = last("v1.4/event/exponential/detail-list").getBody().readUtf8();
        // The repeated request still names market 3 and company 5.
        assertTrue(body, body.contains("\"pan_id\":3") && body.contains("\"company_id\":5"));
    }

    @Test
    public void theScreenTurnsWhileTheForecastResultShows() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        ActivityController<BallGameDetailsActivity_bk> c = start("[{\"id\":1,\"is_default\":1,\"sort\":1,\"system_key\":\"live\",\"system_name\":\"\",\"language_name\":\"\"}]");
        await(() -> findText(c.get().getWindow().getDecorView(), "101") != null);
        // The forecast result dialog is built and shown straight on the activity, under the tag
        // ForecastBackDialog_bk.
        new com.evratro.garlarel.uibasketball.gamedetail.forecast.ForecastBackDialog_bk.Builder(c.get()).setType(1).setMyForecast(1).build().show(c.get());
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("ForecastBackDialog_bk"));

        c.recreate();
        // The dialog is not brought back by recreation.
        await(() -> c.get().getSupportFragmentManager().findFragmentByTag("ForecastBackDialog_bk") == null);
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("ForecastBackDialog_bk"));
    }

    @Test
    public void aMessageThatComesWhileTheMenuIsOpenLeavesThatMenuOpen() throws Exception {
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        StandInApp.backend().give("v1.4/event/comments/chat_list", "{\"list\":[{\"id\":5,\"room_id\":31,\"nickname\":\"Fan\","
                + "\"user_id\":77,\"original_text\":\"Hello room\",\"comment_status\":1}]}");
        BallGameDetailsActivity_bk detail = open("chat_ball", "Hello room");
        detail.findViewById(R.id.msgContentTv).performLongClick();
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The message menu must be showing before the push arrives.
        assertTrue(menu.isShowing());

        // A Push2000 for room 31 from a different user, posted on the default EventBus.
        com.garlarel.lib.bean.socket.push.Push2000 push = new com.garlarel.lib.bean.socket.push.Push2000();
        push.setId(6);
        push.setRoom_id(31);
        push.setUser_id(78);
        push.setNickname("Kobe");
        push.setComment_status(1);
        push.setOriginal_text("Dunk!");
        org.greenrobot.eventbus.EventBus.getDefault().post(push);
        await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The pushed message shows as the nickname, a colon and two spaces, then the text.
            return findText(detail.getWindow().getDecorView(), "Kobe:  Dunk!") != null;
        });
        assertNotNull(findText(detail.getWindow().getDecorView(), "Kobe:  Dunk!"));
        assertTrue(menu.isShowing());
        // The same popup is still showing and is still the latest one, so the new message did not
        // replace or close the menu.
        assertTrue(menu == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void thePhonePromptClosesWhenTheScreenTurns() throws Exception {
        StandInApp.backend().give("v1.4/basketball/status_tab", "[]");
        StandInApp.backend().give("v1.4/event/comments/chat_list", "{\"list\":[]}");
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        StandInApp.backend().giveError("v1.4/event/comments/publish-ball", 20024, "bind a phone first");
        ActivityController<BallGameDetailsActivity_bk> c = start("[{\"id\":2,\"is_default\":1,\"sort\":1,\"system_key\":\"chat_ball\",\"system_name\":\"\",\"language_name\":\"\"}]");
        await(() -> c.get().findViewById(R.id.inputBar) != null);
        com.evratro.garlarel.ui.ballgame.view.faceview.BallChatBar bar = c.get().findViewById(R.id.inputBar);
        bar.setText("Go Lakers");
        // The send is clicked on each poll until the notice dialog appears.
        await(() -> {
            bar.findViewById(R.id.sendTv).performClick();
            return notice(c.get()) != null;
        });
        assertNotNull(notice(c.get()));

        c.recreate();
        ShadowLooper.idleMainLooper();
        // The phone notice is not restored after recreation.
        assertNull(notice(c.get()));
    }

    @Test
    public void aLanguageListWithoutDataStillOffersNoTranslation() throws Exception {
        StandInApp.backend().give("v1.4/event/comments/ball-chat", "{\"room_id\":31,\"event_id\":901,\"is_login\":true}");
        StandInApp.backend().give("v1.4/event/comments/chat_list", "{\"list\":[{\"id\":5,\"room_id\":31,\"nickname\":\"Fan\","
                + "\"user_id\":77,\"original_text\":\"Hello room\",\"comment_status\":1}]}");
        // The language list endpoint answers with a null body.
        StandInApp.backend().give("v1.4/event/comments/language_list", "null");
        int asked = StandInApp.backend().requests("v1.4/event/comments/language_list").size();
        BallGameDetailsActivity_bk detail = open("chat_ball", "Hello room");
        await(() -> StandInApp.backend().requests("v1.4/event/comments/language_list").size() > asked);
        // Set from the activity's fragments; it stays null if no chat fragment is attached.
        ChatBallFragment_bk room = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatBallFragment_bk) room = (ChatBallFragment_bk) f;
        }
        java.util.List<LanBean> lanList = room.getLanList();
        // Even without data the list holds one entry, the no-translation option the test name
        // refers to.
        await(() -> lanList.size() == 1);
        assertEquals(1, lanList.size());
    }

    /**
     * Returns the first SingleNoticeDialogFm among the activity's fragments, or null when none is
     * attached. Tests poll it until it appears or check that it is gone.
     */
    static DialogFragment notice(BallGameDetailsActivity_bk detail) {
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evratro.garlarel.ui.dialog.SingleNoticeDialogFm) return (DialogFragment) f;
        }
        return null;
    }
}
