/*
 * Process-wide singleton that keeps the Application given to init and hands out its context. The
 * first getInstance call also installs a global RxJava error handler. init registers a network
 * broadcast receiver at most once and initialises LanguageManager; getContext and getApplication
 * return usable values only after init.
 */
package com.garlarel.lib;

import android.app.Application;
import android.content.Context;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.NetworkBroadcast;
import com.garlarel.modulelanguage.LanguageManager;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

public class BaseManager {
    private Application application;
    private static BaseManager baseManager;
    private boolean isResome = true;

    public static BaseManager getInstance() {
        // The RxJava handler is installed only on the call that creates the instance.
        if (baseManager == null) {
            baseManager = new BaseManager();
            //注册Rxjava异常处理
            baseManager.setRxJavaErrorHandler();
        }
        return baseManager;
    }

    public void init(Application application) {
        this.application = application;
        // Must follow the assignment above: registering reads the context through getInstance,
        // which needs application to be set.
        registerNetworkBroadcast();
        LanguageManager.Companion.init();
    }

    public Context getContext() {
        // Throws NullPointerException before init, because application is still null.
        return application.getApplicationContext();
    }

    public Application getApplication() {
        return application;
    }

    public boolean isIsResome() {
        return isResome;
    }

    public void setIsResome(boolean isResome) {
        this.isResome = isResome;
    }

    public Boolean isSingIN() {
        return SPfUtil.getInstance().getBoolean("ISSINGIN");
    }


    /**
     * Static, so one receiver is shared process-wide and a second init does not register it again.
     */
    private static NetworkBroadcast mNetworkBroadcast;

    private static void registerNetworkBroadcast() {
        try {
            if (null != mNetworkBroadcast)
                return;
            if (null == mNetworkBroadcast) {
                mNetworkBroadcast = new NetworkBroadcast(BaseManager.getInstance().getContext());
            }
            mNetworkBroadcast.registerNetWorkBroadCast();
        } catch (Exception e) {
            // Failures while building or registering the receiver are only printed, so init still
            // goes on to LanguageManager.
            e.printStackTrace();
        }
    }

    /**
     * RXJAVA全局异常处理
     */
    private void setRxJavaErrorHandler() {
        // Replaces any earlier global handler. UndeliverableException, IOException and
        // InterruptedException are ignored; NullPointerException, IllegalArgumentException and
        // IllegalStateException go to the current thread's uncaught-exception handler; any other
        // type falls through and is dropped.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Anything thrown while routing an error is swallowed, so the handler itself never
                // throws.
                try {
                    if (e instanceof UndeliverableException) {
                        e = e.getCause();
                        return;
                    }
                    if ((e instanceof IOException)) {
                        // fine, irrelevant network problem or API that throws on cancellation
                        return;
                    }
                    if (e instanceof InterruptedException) {
                        // fine, some blocking code was interrupted by a dispose call
                        return;
                    }
                    if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                        // that's likely a bug in the application
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    if (e instanceof IllegalStateException) {
                        // that's a bug in RxJava or in a custom operator
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                } catch (Exception e1) {
                }

            }
        });
    }
}
