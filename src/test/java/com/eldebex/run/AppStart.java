package com.eldebex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eldebex.R;
import com.evratro.garlarel.LauncherActivity;
import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.nn.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): launches the app from LauncherActivity on the backend stand-in,
 * advances the clock, follows each activity the app opens (on a first run it agrees in the guide's
 * consent dialog and leaves the guide, as a user does), and saves a screenshot of each screen
 * under target/screens/. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            if (activity.hasWindowFocus() || !activity.isFinishing()) {
                activity.onWindowFocusChanged(true);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            save(activity.getWindow().getDecorView(), new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof GuideActivity) {
                next = leaveGuide(activity, new File(dir, screen + "-GuideActivity-consent.png"));
            }
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** What a user does on a first run: agrees in the consent dialog, then taps the guide's button. */
    private static Intent leaveGuide(Activity guide, File consentScreen) throws Exception {
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            save(consent.getWindow().getDecorView(), consentScreen);
            consent.findViewById(R.id.ok_button).performClick();
        }
        for (int i = 0; i < 100 && !ExDBMaster.getExDBMaster().getDbInit(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        guide.findViewById(R.id.btn_back).performClick();
        return shadowOf(guide).getNextStartedActivity();
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
