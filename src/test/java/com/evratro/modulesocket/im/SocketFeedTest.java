/*
 * Follows the live socket path. The main screen starts as on a first launch, with empty CID and
 * TOKEN, fetches a token from user_login and opens the socket on the conn path with that token and
 * a lang parameter. The test then advances the clock so the heartbeat alarm sends a beat, opens a
 * match screen, and pushes a protobuf score frame through StandInApp.backend(); the header score
 * must follow the frame. startMainWithSocket, frame and waitFor are public so other tests can
 * reuse them.
 */
package com.evratro.modulesocket.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.eldebex.R;
import com.eldebex.protos.Cmd1007InstantScore;
import com.eldebex.protos.MsgCode;
import com.eldebex.protos.MsgData;
import com.eldebex.protos.PushToClient;
import com.eldebex.run.StandInApp;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.Utils;
import com.google.protobuf.MessageLite;

import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The guest token opens the live socket, which beats its heart and turns frames into screen updates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SocketFeedTest {

    /**
     * Starts the main screen as the launcher does; the guest token it fetches (a new one each call)
     * opens the socket to the stand-in.
     */
    public static MainActivity startMainWithSocket(String token) throws Exception {
        // Stores IS_GUIDE equal to the installed version code before the screen starts.
        SPfUtil.getInstance().setInt("IS_GUIDE", Utils.getAppVersionCodeInt(RuntimeEnvironment.getApplication()));
        // Empty CID and TOKEN make the start fetch a login answer, which carries the given token.
        SPfUtil.getInstance().setString("CID", "");
        SPfUtil.getInstance().setString("TOKEN", "");
        StandInApp.backend().give("v1.4/user_login", "{\"token\":\"" + token + "\",\"cid\":\"cid-1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ends once a conn request with this token and a lang parameter is recorded and the socket
        // manager reports open.
        waitFor(() -> socketOpenedWith(token) && GarlaRelManager.getSocketManager().isOpen());
        return main;
    }

    private static boolean socketOpenedWith(String token) {
        // Looks only at the first conn request carrying this token; that request counts only if it
        // also has a lang query parameter.
        for (RecordedRequest request : StandInApp.backend().requests("conn")) {
            if (token.equals(request.getRequestUrl().queryParameter("token"))) {
                return request.getRequestUrl().queryParameter("lang") != null;
            }
        }
        return false;
    }

    /** A frame as the feed sends it: PushToClient -> MsgData -> MsgCode(cmd) -> the command's message. */
    public static byte[] frame(int cmd, MessageLite content) {
        // Nests three layers, each carried as the serialized bytes of the next: the command
        // message in MsgCode with its cmd number, MsgCode in MsgData with ret 0, and MsgData in
        // PushToClient.
        MsgCode code = MsgCode.newBuilder().setCmd(cmd).setMessageContent(content.toByteString()).build();
        MsgData data = MsgData.newBuilder().setRet(0).setData(code.toByteString()).build();
        return PushToClient.newBuilder().setMsg(data.toByteString()).build().toByteArray();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 rounds of 50 ms, about 5 s, running main-thread work each round. It
        // returns silently on timeout, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void guestTokenOpensTheSocketWhoseScoreFrameUpdatesTheMatchHeader() throws Exception {
        // Lets alarms the app sets fire as the looper clock advances, which the heartbeat needs.
        ShadowAlarmManager.setAutoSchedule(true);
        MainActivity main = startMainWithSocket("guest-token-socket");
        assertTrue(socketOpenedWith("guest-token-socket"));
        assertTrue(GarlaRelManager.getSocketManager().isOpen());

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the heartbeat alarm fires every 30 s, a beat goes every second one
        // A beat is this JSON text frame with sid 0 and msg_type 0.
        ByteString heartbeat = ByteString.encodeUtf8("{\"sid\":0,\"msg_type\":0}");
        waitFor(() -> StandInApp.backend().framesFromApp().contains(heartbeat));
        assertTrue(StandInApp.backend().framesFromApp().contains(heartbeat));

        StandInApp.backend().give("v1.4/team/contest", "{\"id\":77,\"team_main_score\":0,\"team_cust_score\":0,"
                + "\"current_time\":100,\"main_statistics\":{},\"cust_statistics\":{}}");
        Intent intent = new Intent(main, BallGameDetailsActivity.class)
                .putExtra(BallGameDetailsActivity.KEY_GAME_ID, 77).putExtra(BallGameDetailsActivity.KEY_TABPOSITION, "0");
        BallGameDetailsActivity detail = Robolectric.buildActivity(BallGameDetailsActivity.class, intent).setup().get();
        TextView mainScore = detail.findViewById(R.id.teamAscoreTv);
        // Waits until the contest answer shows score 0, so a later 2 can only come from the frame.
        waitFor(() -> StandInApp.backend().requests("v1.4/team/contest").size() > 0 && "0".equals(mainScore.getText().toString()));

        // Command 1007 for match 77 sets the scores to 2 and 1. teamAscoreTv shows the main team's
        // score and teamBscoreTv the other.
        StandInApp.backend().sendFrame(frame(1007, Cmd1007InstantScore.newBuilder().setSportId(1).setId(77)
                .setTeamMainScore(2).setTeamCustScore(1).setCurrentTime(200).build()));
        waitFor(() -> "2".equals(mainScore.getText().toString()));

        assertEquals("2", mainScore.getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.teamBscoreTv)).getText().toString());
    }
}
