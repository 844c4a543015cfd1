/*
 * Video player built on the GSYVideoPlayer library's StandardGSYVideoPlayer that adds a live mode
 * hiding progress and total time, and replaces the error-state layout; its constructors pass
 * straight to the library's.
 */
package com.evratro.garlarel.ui.ballgame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evratro.garlarel.R;

public class MyGSYBaseVideoPlayer extends StandardGSYVideoPlayer {
    public MyGSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 直播模式
     */
    public void setLiveModel() {
        // Views are hidden, not removed, so their layout space stays; a full-window player, when
        // present, is handled the same way by view ID and has its full-screen touch handling
        // switched off.
        mProgressBar.setVisibility(View.INVISIBLE);
        mTotalTimeTextView.setVisibility(View.INVISIBLE);
        if (getFullWindowPlayer() != null) {
            GSYVideoPlayer myGSYVideoPlayer = getFullWindowPlayer();
            myGSYVideoPlayer.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
            myGSYVideoPlayer.findViewById(R.id.total).setVisibility(View.INVISIBLE);
            myGSYVideoPlayer.setIsTouchWigetFull(false);
        }
    }

    @Override
    protected void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        // Error state keeps both control bars and the loading spinner visible, hides the start
        // button, thumbnail and bottom progress, and shows the lock button only in fullscreen when
        // locking is needed, else removes it from layout.
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, View.VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
    }
}
