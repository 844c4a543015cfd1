/* Stand-in for Android-skin-support (skin.support), not served by any registry here: only the members this app calls. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Creates the framework views that AppCompat does not build itself (LinearLayout, FrameLayout,
 * View...), so their background and colors are tracked and follow the skin like AppCompat's
 * widgets do.
 */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Dotted names are custom views; "fragment" is left to the FragmentActivity.
        if (name.indexOf('.') != -1 || "fragment".equals(name)) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : PREFIXES) {
            try {
                return inflater.createView(context, name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // Try the next package.
            }
        }
        return null;
    }
}
