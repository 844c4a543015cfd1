/*
 * Covers Firebase Cloud Messaging pushes. tapPush feeds a notification message to the messaging
 * service, checks the newest posted notification, and replays its content intent into
 * PushActivity. It then returns the screen that was started. The type in extra_data picks the
 * screen: 0 opens news, 9 a match and 11 a plan. A new token must be stored under HW_TOKEN and
 * uploaded to device-token. The launcher must route extra_data the same way when no main screen
 * runs.
 */
package com.garlarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.eldebex.run.StandInApp;
import com.evratro.garlarel.LauncherActivity;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.garlarel.gmspush.MyFirebaseMessagingService;
import com.garlarel.lib.db.SPfUtil;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** An FCM message shows a notification whose tap opens the screen of the push type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PushTest {

    /** Receives a push while the app runs, taps its notification and returns the screen opened. */
    private Intent tapPush(MyFirebaseMessagingService service, String extraData) {
        Bundle message = new Bundle();
        // gcm.n.e set to 1 marks a notification message, so the title and body below reach
        // RemoteMessage.getNotification.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Goal");
        message.putString("gcm.n.body", "1:0");
        message.putString("extra_data", extraData);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Takes the newest notification, because earlier taps in the same test leave theirs
        // posted.
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("Goal", notification.extras.getString(Notification.EXTRA_TITLE));
        // Starts PushActivity with the intent saved in the notification's PendingIntent, as a tap
        // would.
        Robolectric.buildActivity(PushActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        ShadowLooper.idleMainLooper();
        // Read from the application's shadow, which records starts from any context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean tokenSent(int after) {
        List<RecordedRequest> sent = StandInApp.backend().requests("v1.4/device-token");
        // Only requests after the given index count, so a token upload made before the check began
        // is ignored. Each body is cloned so it can be read again on the next poll.
        for (RecordedRequest request : sent.subList(after, sent.size())) {
            if (request.getBody().clone().readUtf8().contains("fcm-token-1")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pushTapOpensNewsMatchOrPlanAndNewTokenReachesTheBackend() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clears starts from the main screen's setup, so each tapPush reads its own screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Intent news = tapPush(service, "{\"type\":0,\"id\":5}");
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(5, news.getIntExtra(NewsDetailActivity.KEY_NEWS_ID, 0));
        // Type 9 with sport_type 1 and id 123 must open the football match screen.
        Intent match = tapPush(service, "{\"type\":9,\"sport_type\":1,\"id\":123,\"gameLineup\":\"2021-06-01\"}");
        assertEquals(BallGameDetailsActivity.class.getName(), match.getComponent().getClassName());
        Intent plan = tapPush(service, "{\"type\":11,\"id\":77}");
        assertEquals(PlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(77, plan.getIntExtra("plan_id", 0));

        // The token upload is answered with a JSON null.
        StandInApp.backend().give("v1.4/device-token", "null");
        // Records the request count so tokenSent sees only the upload that follows.
        int sent = StandInApp.backend().requests("v1.4/device-token").size();
        service.onNewToken("fcm-token-1");
        // The token is stored at once, while the upload arrives later; the loop below polls for it
        // for about 5 s.
        assertEquals("fcm-token-1", SPfUtil.getInstance().getString("HW_TOKEN"));
        for (int i = 0; i < 100 && !tokenSent(sent); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(tokenSent(sent));
    }

    @Test
    public void launcherHandsExtraDataToThePushManager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("extra_data", "{\"type\":11,\"id\":78}");
        // No main screen is built here, so the plan start with id 78 must come from the launcher
        // itself.
        Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        Intent plan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(78, plan.getIntExtra("plan_id", 0));
    }
}
