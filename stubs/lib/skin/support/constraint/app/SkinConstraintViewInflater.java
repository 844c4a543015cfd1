/* Stand-in for Android-skin-support (skin.support), not served by any registry here: only the members this app calls. */
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/** Creates ConstraintLayouts during inflation so their skin attributes are tracked. */
public class SkinConstraintViewInflater implements SkinLayoutInflater {
    private static final String CONSTRAINT_LAYOUT = "androidx.constraintlayout.widget.ConstraintLayout";

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if (!CONSTRAINT_LAYOUT.equals(name)) {
            return null;
        }
        try {
            return LayoutInflater.from(context).createView(context, name, null, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
