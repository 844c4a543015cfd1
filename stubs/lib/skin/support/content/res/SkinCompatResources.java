/* Stand-in for Android-skin-support (skin.support), not served by any registry here: only the members this app calls. */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Resolves resources for the active skin. A skin named e.g. "night" maps a resource named X to the
 * app's own resource X_night of the same type when it exists; otherwise X itself is used.
 */
public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private volatile String skinName = "";
    /** resId -> skinned resId (0 when the skin has no counterpart); cleared when the skin changes. */
    private final SparseIntArray targets = new SparseIntArray();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** The active skin's name, or "" for the default skin. */
    public String getSkinPkgName() {
        return skinName;
    }

    /** Set by SkinCompatManager when a skin is loaded or the default is restored. */
    public void setSkinName(String name) {
        synchronized (targets) {
            skinName = name == null ? "" : name;
            targets.clear();
        }
    }

    /** The id of resId's counterpart in the active skin, or 0 when there is none (or no skin). */
    public int getTargetResId(Context context, int resId) {
        String skin = skinName;
        if (skin.isEmpty() || resId == 0) {
            return 0;
        }
        synchronized (targets) {
            int cached = targets.get(resId, -1);
            if (cached != -1) {
                return cached;
            }
        }
        int target;
        try {
            Resources res = context.getResources();
            target = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                    res.getResourceTypeName(resId), context.getPackageName());
        } catch (Resources.NotFoundException e) {
            target = 0;
        }
        synchronized (targets) {
            if (skin.equals(skinName)) {
                targets.put(resId, target);
            }
        }
        return target;
    }

    private static int resolve(Context context, int resId) {
        int target = INSTANCE.getTargetResId(context, resId);
        return target == 0 ? resId : target;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resolve(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resolve(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resolve(context, resId));
    }
}
