package com.eldebex.run;

import android.content.Context;

import com.eldebex.backend.BackendStandIn;
import com.evratro.garlarel.MApp;

import java.io.IOException;

/**
 * The app as tests and the start command run it: before MApp starts, its server settings
 * (SPfUtil "http_url" and "ws_url", as the developer environment screen writes them) point at the
 * backend stand-in on 127.0.0.1, so no run reaches the addresses written in the code.
 */
public class StandInApp extends MApp {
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
    private static void resetEventBusPoster() {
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
}
