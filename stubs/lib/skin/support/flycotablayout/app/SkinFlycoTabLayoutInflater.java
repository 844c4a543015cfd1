/* Stand-in for Android-skin-support's FlycoTabLayout module (skin.support.flycotablayout), not served by any registry here: only the members this app calls. */
package skin.support.flycotablayout.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

/** Inflates SlidingTabLayout tags as SkinSlidingTabLayout, whose colors follow the skin. */
public class SkinFlycoTabLayoutInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("com.flyco.tablayout.SlidingTabLayout".equals(name)
                || SkinSlidingTabLayout.class.getName().equals(name)) {
            return new SkinSlidingTabLayout(context, attrs);
        }
        return null;
    }
}
