/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A player with its controls built in code. It decodes nothing: startPlayLogic with an address
 * goes to preparing and then playing, reporting onPrepared; without one it goes to the error UI.
 * Pause, resume and release move between the states.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPAREING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;

    protected FrameLayout mThumbImageViewLayout;
    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected ImageView mLockScreen;
    protected SeekBar mProgressBar;
    protected TextView mTotalTimeTextView;
    protected ImageView mFullscreenButton;
    protected ProgressBar mBottomProgressBar;

    public GSYVideoPlayer(Context context) {
        super(context);
        buildViews(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        buildViews(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Gives a view the app's id of that name, when the app defines one, so findViewById finds it. */
    private void useIdNamed(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    /**
     * Controls are built in code and no video surface is added, whereas the library inflates its
     * control layout from a layout resource and adds a render view for the decoded frames.
     */
    private void buildViews(Context context) {
        setBackgroundColor(Color.BLACK);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(match, match));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                }
            }
        });
        mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, wrap, 1));
        addView(mTopContainer, new LayoutParams(match, wrap, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(View.INVISIBLE);
        addView(mLoadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(View.GONE);
        addView(mLockScreen, new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.START));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mProgressBar = new SeekBar(context);
        useIdNamed(mProgressBar, "progress");
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, wrap, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText("00:00");
        useIdNamed(mTotalTimeTextView, "total");
        mBottomContainer.addView(mTotalTimeTextView, new LinearLayout.LayoutParams(wrap, wrap));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomContainer, new LayoutParams(match, wrap, Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setVisibility(View.GONE);
        addView(mBottomProgressBar, new LayoutParams(match, dp(2), Gravity.BOTTOM));

        updateFullscreenImage();
    }

    @Override
    protected void updateFullscreenImage() {
        if (mFullscreenButton == null) {
            return;
        }
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        } else {
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The fullscreen player while window fullscreen shows, otherwise null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) mFullPlayer;
    }

    /** The player that is showing: the fullscreen one if open, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    /** Starts playing the address given in setUp. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            mCurrentState = CURRENT_STATE_ERROR;
            changeUiToError();
            return;
        }
        // No stream is opened and nothing is decoded, so any non-empty address reaches playing.
        // The library prepares the media through its player and can end in the error state.
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        // Preparing finishes on the next main-loop turn, as a real stream's would, not inside
        // this call.
        post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState != CURRENT_STATE_PREPAREING) {
                    return;
                }
                mCurrentState = CURRENT_STATE_PLAYING;
                changeUiToPlayingShow();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, GSYVideoPlayer.this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored in this stub; in the library, true seeks back to the position saved when the
     * video was paused.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** Stops playback and returns to the initial state. */
    public void release() {
        // Only the state and the controls are reset here, whereas the library's release also frees
        // the underlying media player.
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    @Override
    protected void onEnterWindowFullscreen(GSYBaseVideoPlayer full) {
        GSYVideoPlayer player = (GSYVideoPlayer) full;
        player.mTitleTextView.setText(mTitleTextView.getText());
        player.moveToState(mCurrentState);
    }

    @Override
    protected void onQuitWindowFullscreen(GSYBaseVideoPlayer full) {
        moveToState(((GSYVideoPlayer) full).mCurrentState);
        updateFullscreenImage();
    }

    private void moveToState(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                changeUiToNormal();
                break;
        }
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToError() {
    }
}
