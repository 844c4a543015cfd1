package com.eldebex.run;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.eldebex.backend.BackendStandIn;
import com.evratro.garlarel.MApp;
import com.evratro.garlarel.MainActivity;
import com.garlarel.lib.net.RetrofitUtil;

import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * The app as tests and the start command run it: before MApp starts, its server settings
 * (SPfUtil "http_url" and "ws_url", as the developer environment screen writes them) point at the
 * backend stand-in on 127.0.0.1, so no run reaches the addresses written in the code.
 * After each test it closes every screen the test left open, so that none lays itself out again
 * in the next test's start.
 */
public class StandInApp extends MApp implements TestLifecycleApplication {
    private static BackendStandIn backend;

    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            try {
                backend = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        getSharedPreferences("garlarel_spf", Context.MODE_PRIVATE).edit()
                .putString("http_url", backend().baseUrl())
                .putString("ws_url", backend().wsUrl())
                .commit();
        resetEventBusPoster();
        enableButterKnifeClicks();
        super.onCreate();
    }

    /**
     * ButterKnife blocks repeat clicks with a static flag that a main-thread post sets back; a post
     * that the previous test's looper dropped would leave every later click ignored.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * EventBus outlives a test in this JVM; its main-thread poster may still count a message that the
     * previous test's looper dropped, and would then never hand on events from other threads.
     */
    public static void resetEventBusPoster() {
        try {
            java.lang.reflect.Field posterField = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.set(poster, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Pauses and stops every screen still running and destroys all but MainActivity (whose onDestroy
     * exits the process), then removes every window still open: activities, dialogs and pop-ups.
     */
    @Override
    public void afterTest(Method method) {
        awaitQuietNetwork();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : inStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Activity activity : inStage(Stage.STARTED, Stage.PAUSED, Stage.RESTARTED)) {
            instrumentation.callActivityOnStop(activity);
        }
        for (Activity activity : inStage(Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STOPPED)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                instrumentation.callActivityOnDestroy(activity);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
    }

    /**
     * Waits (2 s at most) until the app's HTTP clients have had no call running for 60 ms. A call
     * that ends later would post its error toast into the next test's start, before its app exists.
     */
    private static void awaitQuietNetwork() {
        okhttp3.Dispatcher[] dispatchers = {
                ((okhttp3.OkHttpClient) RetrofitUtil.getGsonRetrofit().callFactory()).dispatcher(),
                ((okhttp3.OkHttpClient) RetrofitUtil.getGsonRetrofitNoCache().callFactory()).dispatcher()};
        try {
            for (int quiet = 0, i = 0; quiet < 3 && i < 100; i++) {
                Thread.sleep(20);
                boolean busy = false;
                for (okhttp3.Dispatcher dispatcher : dispatchers) {
                    busy |= dispatcher.runningCallsCount() > 0;
                }
                quiet = busy ? 0 : quiet + 1;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static java.util.List<Activity> inStage(Stage... stages) {
        java.util.List<Activity> activities = new java.util.ArrayList<>();
        for (Stage stage : stages) {
            activities.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        return activities;
    }
}
