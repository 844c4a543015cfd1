/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.listener;

/** Player state callbacks with empty bodies; override the ones of interest. */
public class GSYSampleCallBack {

    /** The video at url is ready and playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left window fullscreen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
