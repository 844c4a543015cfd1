/* Stand-in for Android-skin-support's FlycoTabLayout module (skin.support.flycotablayout), not served by any registry here: only the members this app calls. */
package skin.support.flycotablayout;

import android.app.Application;

import skin.support.SkinCompatManager;

/** Binds the skin manager to the application for the skinned tab layouts. */
public class SkinFlycoTabLayoutManager {
    public static void init(Application application) {
        SkinCompatManager.withoutActivity(application);
    }
}
