/* Stand-in for Android-skin-support (skin.support), not served by any registry here: only the members this app calls. */
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

/**
 * Holds the active skin. The chosen skin name is kept in SharedPreferences, so loadSkin() restores
 * it on the next start. Views inflated through SkinAppCompatDelegateImpl are tracked (weakly), and
 * their android:background, textColor, textColorHint and src are re-resolved through
 * SkinCompatResources whenever the skin changes.
 */
public class SkinCompatManager {
    private static final String PREFS = "skin_support";
    private static final String KEY_NAME = "skin_name";
    private static final String KEY_STRATEGY = "skin_strategy";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private static SkinCompatManager instance;

    private Context appContext;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    /** view -> {background, textColor, textColorHint, src} resource ids as written in the layout. */
    private final Map<View, int[]> views = new WeakHashMap<>();

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager();
        }
        return instance;
    }

    /** Binds the manager to the application, whose SharedPreferences keep the chosen skin. */
    public static SkinCompatManager withoutActivity(Application application) {
        SkinCompatManager manager = getInstance();
        Context context = application.getApplicationContext();
        manager.appContext = context != null ? context : application;
        return manager;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        if (!inflaters.contains(inflater)) {
            inflaters.add(inflater);
        }
        return this;
    }

    /** The inflaters added so far, in order; used by SkinAppCompatDelegateImpl. */
    public List<SkinLayoutInflater> getInflaters() {
        return inflaters;
    }

    /** Applies the skin saved by the last loadSkin/restoreDefaultTheme, or the default skin. */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        apply(prefs == null ? "" : prefs.getString(KEY_NAME, ""));
    }

    /**
     * Applies the skin named skinName and saves it. Only skins built into the app's own resources
     * (resource X_skinName next to X) exist here, so the strategy is only saved with the name.
     */
    public void loadSkin(String skinName, int strategy) {
        save(skinName, strategy);
        apply(skinName);
    }

    /** Goes back to the default resources and saves that choice. */
    public void restoreDefaultTheme() {
        save("", -1);
        apply("");
    }

    /**
     * Remembers the view's skin attributes and, when a skin is active, applies it right away (the
     * layout has just resolved the default resources).
     */
    public void track(View view, AttributeSet attrs) {
        int[] ids = new int[4];
        if (attrs != null) {
            ids[0] = attrs.getAttributeResourceValue(ANDROID_NS, "background", 0);
            ids[1] = attrs.getAttributeResourceValue(ANDROID_NS, "textColor", 0);
            ids[2] = attrs.getAttributeResourceValue(ANDROID_NS, "textColorHint", 0);
            ids[3] = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (ids[3] == 0) {
                ids[3] = attrs.getAttributeResourceValue(APP_NS, "srcCompat", 0);
            }
        }
        if (ids[0] == 0 && ids[1] == 0 && ids[2] == 0 && ids[3] == 0
                && !(view instanceof SkinSlidingTabLayout)) {
            return;
        }
        views.put(view, ids);
        String skin = SkinCompatResources.getInstance().getSkinPkgName();
        if (skin != null && !skin.isEmpty()) {
            applySkin(view, ids);
        }
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(String skinName, int strategy) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_NAME, skinName == null ? "" : skinName)
                    .putInt(KEY_STRATEGY, strategy).apply();
        }
    }

    private void apply(String skinName) {
        SkinCompatResources.getInstance().setSkinName(skinName);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyAll();
        } else {
            new Handler(Looper.getMainLooper()).post(this::applyAll);
        }
    }

    private void applyAll() {
        for (Map.Entry<View, int[]> entry : new ArrayList<>(views.entrySet())) {
            applySkin(entry.getKey(), entry.getValue());
        }
    }

    private static void applySkin(View view, int[] ids) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        try {
            if (ids[0] != 0) {
                // A new background may carry its own padding; the view keeps the one it has.
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                int right = view.getPaddingRight();
                int bottom = view.getPaddingBottom();
                view.setBackground(SkinCompatResources.getDrawable(context, ids[0]));
                view.setPadding(left, top, right, bottom);
            }
            if (view instanceof TextView) {
                if (ids[1] != 0) {
                    ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(context, ids[1]));
                }
                if (ids[2] != 0) {
                    ((TextView) view).setHintTextColor(SkinCompatResources.getColorStateList(context, ids[2]));
                }
            }
            if (view instanceof ImageView && ids[3] != 0) {
                ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, ids[3]));
            }
            if (view instanceof SkinSlidingTabLayout) {
                ((SkinSlidingTabLayout) view).applySkin();
            }
        } catch (Resources.NotFoundException e) {
            // A layout attribute that does not resolve keeps what the view already shows.
        }
    }
}
