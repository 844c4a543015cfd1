/*
 * Sets up the app-wide activity tracking and a system timer, and holds a few app-level actions.
 * init stores the Application, registers lifecycle callbacks on the Application that BaseManager
 * holds, and starts SystemTimerTask. BaseManager must therefore already have its Application
 * before init runs. The callbacks keep ActivityManager's stack in step with created and destroyed
 * activities. They also count started activities to report foreground or background through
 * BaseManager.setIsResome. unregisterActivityLifecycle and exitApp both finish every tracked
 * activity first.
 */
package com.evratro.mvpbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.base.ROMTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.AppSiteInfoUtils;
import com.garlarel.lib.utils.MemoryTools;
import com.garlarel.timer.SystemTimerTask;
import com.evratro.mvpbase.mvputils.LogoUtil;

/***
 *   mvp 基础框架  (初始化操作)
 *
 */

public class BaseMvpManager {
    private static final String TAG = "MvpBaseManager";
    private static BaseMvpManager baseMvpManager;
    private Application application;
    private int activityStartCount = 0; //记录已启动的Activity数量，0后台，大于0前台
    /**
     * 回调函数
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallback;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static BaseMvpManager getInstance() {
        if (baseMvpManager == null) {
            baseMvpManager = new BaseMvpManager();
        }
        return baseMvpManager;
    }

    public Application getApplication() {
        // Reads from BaseManager, not from the application field that init stores.
        return BaseManager.getInstance().getApplication();
    }

    public Context getContext() {
        return BaseManager.getInstance().getApplication().getApplicationContext();
    }

    /***
     * 初始化操作
     */
    public void init(Application application) {
        // This stored reference is used only by changeLogo, for the memory check.
        this.application = application;
        //注册监听
        registerActivityLifecycle();
        //系统定时器
        SystemTimerTask.getSystemTimerTask().init();
    }


    /**
     * 注册activity生命周期监听
     */
    private void registerActivityLifecycle() {
        activityLifecycleCallback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pushing on create and popping on destroy makes the stack hold exactly the
                // activities that are alive.
                ActivityManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the 0 to 1 step marks foreground, and only the 1 to 0 step in
                // onActivityStopped marks background. Starting A gives 1, starting B gives 2, and
                // stopping A leaves 1, so the app stays in the foreground.
                activityStartCount++;
                if (activityStartCount == 1) {
                    BaseManager.getInstance().setIsResome(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(TAG, "活动onActivityResumed: " + activity.getLocalClassName());

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // When Google's sign-in activity pauses, the Google login flow is continued
                // through the login manager.
                if (activity instanceof SignInHubActivity) {
                    GarlaRelManager.getLoginManager().loginGoogle();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
                if (activityStartCount == 0) {
                    BaseManager.getInstance().setIsResome(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.getInstance().popActivity(activity);
            }
        };
        BaseManager.getInstance().getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallback);
    }


    /**
     * 取消监听
     */
    public void unregisterActivityLifecycle() {
        // Finishes everything before removing the callbacks, and finishAllActivity empties the
        // stack itself. The stack is therefore not left with entries whose destroy callbacks will
        // no longer arrive.
        ActivityManager.getInstance().finishAllActivity();
        if(activityLifecycleCallback!=null){
            BaseManager.getInstance().getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallback);
        }
    }


    /**
     * 切换应用图标
     */
    public void changeLogo() {
        String iconName = AppSiteInfoUtils.getSiteInfoBean().getIcon_name();
        // vivo机型或低配机不换logo，使用默认入口
        if (ROMTools.isVivo() || MemoryTools.isLowLevelMachine(application)) {
            // Falls back to the default launcher entry instead of the site-configured icon name.
            iconName = "LauncherActivity";
        }
        LogoUtil.enableComponent(iconName);
    }


    /***
     *  退出程序
     */
    public void exitApp() {
        ActivityManager.getInstance().finishAllActivity();
        // Finishes the activities first and then kills the process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
