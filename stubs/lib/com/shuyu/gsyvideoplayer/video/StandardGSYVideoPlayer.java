/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The standard control UI: which controls show in each state, a start button that pauses and
 * resumes, and in fullscreen (when lock is wanted) a lock button that hides the controls and
 * reports to the LockClickListener.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private boolean mLockCurScreen;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        wireControls();
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        wireControls();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        wireControls();
    }

    private void wireControls() {
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock);
                int controls = mLockCurScreen ? View.INVISIBLE : View.VISIBLE;
                setViewShowState(mTopContainer, controls);
                setViewShowState(mBottomContainer, controls);
                setViewShowState(mStartButton, controls);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
    }

    private int lockVisibility() {
        return (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE;
    }

    /** Shows or hides each control for a state; the lock shows only in a lockable fullscreen. */
    private void showControls(boolean bottom, boolean start, boolean loading, boolean thumb, int startIcon) {
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, bottom ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mStartButton, start ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, loading ? View.GONE : lockVisibility());
        if (startIcon != 0) {
            mStartButton.setImageResource(startIcon);
        }
    }

    @Override
    protected void changeUiToNormal() {
        showControls(false, true, false, true, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(true, false, true, false, 0);
    }

    @Override
    protected void changeUiToPlayingShow() {
        // Controls stay visible for as long as playback lasts in this stub, whereas the library
        // hides them after a few seconds of play and shows the thin bottom progress bar instead.
        showControls(true, true, false, false, android.R.drawable.ic_media_pause);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(true, true, false, false, android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToError() {
        showControls(false, true, false, false, android.R.drawable.ic_dialog_alert);
    }
}
