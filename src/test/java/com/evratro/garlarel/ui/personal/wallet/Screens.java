package com.evratro.garlarel.ui.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garlarel.lib.db.SPfUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper for the wallet-area screens: sign in, open a screen through a router, wait. */
public final class Screens {
    private Screens() {
    }

    public static void signIn() {
        SPfUtil.getInstance().setBoolean("ISSINGIN", true);
        SPfUtil.getInstance().setString("TOKEN", "token-1");
    }

    /** Runs the router from a foreground activity and builds the screen from the Intent it started. */
    public static <T extends Activity> T open(Runnable router, Class<T> screen) {
        return openScreen(router, screen).get();
    }

    /** As open, keeping the screen's controller, so a test can turn the screen. */
    public static <T extends Activity> ActivityController<T> openScreen(Runnable router, Class<T> screen) {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        router.run();
        return nextScreen(screen);
    }

    /** Builds the activity the app started last, checking it is the expected screen. */
    public static <T extends Activity> T next(Class<T> screen) {
        return nextScreen(screen).get();
    }

    /** As next, keeping the screen's controller. */
    public static <T extends Activity> ActivityController<T> nextScreen(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Polls until the answer of the stand-in has reached the screen (RxJava on io threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
        idle();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
