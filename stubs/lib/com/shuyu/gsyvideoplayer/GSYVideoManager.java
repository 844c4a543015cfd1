/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Player-wide helpers. */
public class GSYVideoManager {

    private GSYVideoManager() {
    }

    /**
     * Leaves window fullscreen if a fullscreen player is showing in the context's activity.
     * Returns true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return false;
        }
        View content = ((Activity) c).findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) content;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
