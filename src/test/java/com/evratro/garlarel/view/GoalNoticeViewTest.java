package com.evratro.garlarel.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.protos.Cmd1003TeamIncident;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.modulesocket.im.SocketFeedTest;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.modulelanguage.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** A goal frame from the live feed pops the notice on the football scores pager, with its sound and vibration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class GoalNoticeViewTest {

    /**
     * On the app's first start in a process, MainActivity unpacks the bundled database over the
     * current one (ExDBMaster), dropping rows written before: the teams go in once that is done.
     */
    private static void insertTeamsOnceTheDatabaseIsReady(TeamDb... teams) throws InterruptedException {
        // The polled flag is the one ExDBMaster exposes for its initial unpack, so the inserts
        // below run only after it reports done.
        SocketFeedTest.waitFor(() -> ExDBMaster.getExDBMaster().getDbInit());
        DBTeamTools.insetTeams(Arrays.asList(teams));
    }

    @Test
    public void goalFrameShowsTheNoticeAndVibratesWhenSwitchedOn() throws Exception {
        // Pop, voice and vibration are all switched on for goals, so both the view and the
        // vibrator can be checked below.
        SPfUtil.getInstance().setBoolean("GoalPop", true);
        SPfUtil.getInstance().setBoolean("GoalVoice", true);
        SPfUtil.getInstance().setBoolean("GoalShock", true);
        SPfUtil.getInstance().setBoolean("MatchRemind", false);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0); // the ringer is on, so the sound goes through SoundPool
        MainActivity main = SocketFeedTest.startMainWithSocket("guest-token-goal");
        // The team rows are written with the language code the app currently reports.
        String lang = LanguageManager.Companion.getLgCode();
        insertTeamsOnceTheDatabaseIsReady(new TeamDb(null, 11, lang, "Home FC", "Home FC"),
                new TeamDb(null, 12, lang, "Away FC", "Away FC"));
        GoalNoticeView notices = main.findViewById(R.id.goalNoticeV);

        // Team ids 11 and 12 match the rows just inserted, so the notice can show "Home FC" and
        // "Away FC"; main scale "1" and guest scale "0" give the score, and the current time is
        // sent in seconds.
        StandInApp.backend().sendFrame(SocketFeedTest.frame(1003, Cmd1003TeamIncident.newBuilder().setId(5).setMatchId(77)
                .setType(GoalNoticeView.GAME_NOTICE.GOAL.getType()).setTime("23'").setTeamMainId(11).setTeamCustId(12)
                .setMainScale("1").setGuestScale("0").setCurrentTime(System.currentTimeMillis() / 1000).build()));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Both conditions are polled together so that neither assertion below runs before its
        // effect has happened.
        SocketFeedTest.waitFor(() -> notices.getChildCount() > 0 && shadowOf(vibrator).getMilliseconds() > 0);

        assertEquals(1, notices.getChildCount());
        NoticeView notice = (NoticeView) notices.getChildAt(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // its slide-in
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Home FC", ((TextView) notice.findViewById(R.id.teamAnameTv)).getText().toString());
        assertEquals("Away FC", ((TextView) notice.findViewById(R.id.teamBnameTv)).getText().toString());
        assertEquals("1", ((TextView) notice.findViewById(R.id.scoreATv)).getText().toString());
        // The shadow reports the total vibration length; 300 ms is also expected for the red card
        // below.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void redCardWithItsPopSwitchedOffOnlyVibrates() throws Exception {
        SPfUtil.getInstance().setBoolean("RedYellowVoice", false);
        SPfUtil.getInstance().setBoolean("RedYellowPop", false);
        SPfUtil.getInstance().setBoolean("RedYellowShock", true);
        SPfUtil.getInstance().setBoolean("MatchRemind", false);
        MainActivity main = SocketFeedTest.startMainWithSocket("guest-token-red");
        String lang = LanguageManager.Companion.getLgCode();
        insertTeamsOnceTheDatabaseIsReady(new TeamDb(null, 21, lang, "Red FC", "Red FC"),
                new TeamDb(null, 22, lang, "Blue FC", "Blue FC"));
        GoalNoticeView notices = main.findViewById(R.id.goalNoticeV);

        // Ids 21 and 22 match the rows inserted above; this frame carries no time or scores.
        StandInApp.backend().sendFrame(SocketFeedTest.frame(1003, Cmd1003TeamIncident.newBuilder().setId(6).setMatchId(78)
                .setType(GoalNoticeView.GAME_NOTICE.RED.getType()).setTeamMainId(21).setTeamCustId(22)
                .setCurrentTime(System.currentTimeMillis() / 1000).build()));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Only vibration is awaited, since with RedYellowPop off no view should appear.
        SocketFeedTest.waitFor(() -> shadowOf(vibrator).getMilliseconds() > 0);
        // Runs the pending main-looper tasks, so a notice posted behind the vibration would
        // already be in the container when the zero check runs.
        ShadowLooper.idleMainLooper();

        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        // No child means the red card's pop switch kept the notice from being added, even though
        // vibration still went through.
        assertEquals(0, notices.getChildCount());
    }
}
