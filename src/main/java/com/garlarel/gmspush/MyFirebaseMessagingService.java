/*
 * Firebase messaging service that turns incoming notification messages into system notifications
 * and records refreshed tokens. A message with a notification payload passes its body, title and
 * the "extra_data" data field to push. push builds a notification that opens PushActivity with
 * extra_data as the PUSH_CONTENT extra. New tokens go to the same "HW_TOKEN" preference and sticky
 * HwPushBean event that GmsPushManager uses.
 */
package com.garlarel.gmspush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garlarel.PushActivity;
import com.garlarel.hwpush.HwPushBean;
import com.garlarel.jpushlib.R;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.base.ROMTools;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.mvpbase.ActivityManager;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Looked up on the first push and reused for later ones.
     */
    private NotificationManager manager = null;
    /**
     * Replaced on every push; only the latest intent is kept.
     */
    private Intent mAlarmIntent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The body becomes the notification text and extra_data becomes the intent extra; the
            // context comes from BaseManager, not from the service.
            push(BaseManager.getInstance().getContext(), remoteMessage.getNotification().getBody(),
            remoteMessage.getNotification().getTitle(),remoteMessage.getData().get("extra_data"));
        }
    }
    

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }
    private void sendRegistrationToServer(String token) {
        Log.d(TAG, "Short lived task is done1.");
        SPfUtil.getInstance().setString("HW_TOKEN", token);

        EventBus.getDefault().postSticky(new HwPushBean(token));
    }


    public void push(Context dialogFragment,String pushData, String title,String content) {
        try {
            Log.d(TAG,"收到推送");
            String notificationTitle = title;
            // The current time in milliseconds, cast to int, serves as both the notification id
            // and the channel id, so notifications posted in different milliseconds do not replace
            // each other.
            int notificationId = (int) System.currentTimeMillis();
            //点击消息需要打开的页面
            mAlarmIntent = new Intent(ActivityManager.getInstance().currentActivity(), PushActivity.class);
            mAlarmIntent.putExtra("PUSH_CONTENT", content);
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP brings
            // an existing PushActivity to the front instead of stacking a new one.
            mAlarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, so the newest push's PUSH_CONTENT replaces the extras that older
            // notifications would open with.
            PendingIntent pendingIntent = PendingIntent.getActivity(dialogFragment, 0, mAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (manager == null) {
                manager = (NotificationManager) dialogFragment.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // Channels exist only from API 26; each push creates its own channel, for example id
            // "123456789" named "123456789channel".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(notificationId + "", notificationId + "channel", importance);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                manager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(dialogFragment, notificationId + "");


            builder.setLargeIcon(BitmapFactory.decodeResource(dialogFragment.getResources(), R.mipmap.ic_launcher))
                    .setTicker("NN Scores").setContentTitle(notificationTitle)
                    .setContentText(pushData)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis());//设置通知时间

            // MIUI gets a separate small icon; all other ROMs use the launcher icon.
            if (ROMTools.isMiui()) {
                builder.setSmallIcon(R.drawable.icon_msg_small);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
            // The notification is removed when tapped.
            builder.setAutoCancel(true);
            manager.notify(notificationId, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,"push: 推送崩溃");

        }
    }



}
