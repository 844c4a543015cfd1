/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Told when the fullscreen lock button is tapped, with the new lock state. */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
