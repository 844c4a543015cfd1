/* Stand-in for Android-skin-support (skin.support), not served by any registry here: only the members this app calls. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates views during layout inflation for tags AppCompat leaves alone, so that SkinCompatManager
 * can track their skin attributes. Returns null for tags it does not handle.
 */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
