/* Stand-in for Android-skin-support (skin.support, androidx.appcompat.app.SkinAppCompatDelegateImpl), not served by any registry here: only the members this app calls. */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/**
 * AppCompat's delegate (one per activity) whose view factory also asks the skin inflaters for the
 * views AppCompat leaves alone and has SkinCompatManager track every view it creates, so inflated
 * layouts follow the skin.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private final Activity activity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        this.activity = activity;
    }

    /** The activity's delegate, created on the first call. */
    public static AppCompatDelegate get(AppCompatActivity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (view == null) {
            for (SkinLayoutInflater inflater : manager.getInflaters()) {
                view = inflater.createView(context, name, attrs);
                if (view != null) {
                    break;
                }
            }
        }
        if (view != null) {
            manager.track(view, attrs);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate holds the activity, so the entry must go for the activity to be collected.
        synchronized (DELEGATES) {
            DELEGATES.remove(activity);
        }
    }
}
