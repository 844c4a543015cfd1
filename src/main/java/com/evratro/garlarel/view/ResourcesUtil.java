package com.evratro.garlarel.view;

import android.content.Context;

import skin.support.content.res.SkinCompatResources;

/**
 * ResourcesUtil -> 换肤资源
 * Gives the id of a resource as the active skin has it (X_night for the night skin), or the id
 * itself when the skin has no counterpart.
 */
public class ResourcesUtil {

    public static int getResource(Context context, int resId) {
        int target = SkinCompatResources.getInstance().getTargetResId(context, resId);
        return target == 0 ? resId : target;
    }
}
