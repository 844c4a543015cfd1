/*
 * Push manager for Firebase Cloud Messaging. It fetches the device token, saves it under the
 * "HW_TOKEN" preference and posts it as a sticky HwPushBean on EventBus. init clears the stored
 * token first and then calls registerPushTag, which ignores its tag and context and only starts
 * the token fetch. unRegisterPushTag clears the token on a new thread, and distribution does
 * nothing.
 */
package com.garlarel.gmspush;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garlarel.hwpush.HwPushBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.push.PushManagerImp;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 谷歌(Firebase)推送
 */
public class GmsPushManager implements PushManagerImp {
    private final String TAG = "hwPush";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GmsPushManager gmsPushManager;
    public static GmsPushManager getInstance() {
        if (gmsPushManager == null) {
            gmsPushManager = new GmsPushManager();
        }
        return gmsPushManager;
    }



    public void getGmsToken() {
        //获取推送token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure nothing is stored, so after init the saved token stays empty.
                        if (!task.isSuccessful()) {
                            Log.d("TAG", "谷歌id获取失败");
                            return;
                        } else {
                            String id = task.getResult();
                            Log.d("TAG", "谷歌id");
                            SPfUtil.getInstance().setString("HW_TOKEN", id);
                            // The event is sticky, so subscribers that register later still
                            // receive the latest token.
                            EventBus.getDefault().postSticky(new HwPushBean(id));
                        }
                    }
                });
    }


    /**
     * 启动谷歌推送
     */
    @Override
    public void init(final Context context) {

        // Cleared before the fetch, so a failed fetch leaves an empty token instead of an old one.
        SPfUtil.getInstance().setString("HW_TOKEN", "");
        String tag = "";
        registerPushTag(tag, context);
    }

    @Override
    public void registerPushTag(final String tag, final Context context) {
        getGmsToken();
    }

    @Override
    public void unRegisterPushTag(final Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    SPfUtil.getInstance().setString("HW_TOKEN", "");
                } catch (Exception e) {

                }
            }
        }.start();

    }

    @Override
    public void distribution(String pushData) {
    }


}
