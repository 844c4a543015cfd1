/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Player options and window fullscreen. Fullscreen puts a second player of the same class, built
 * with (Context, Boolean), over the activity's content; leaving it removes that player again.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mCacheWithPlay;
    protected String mUrl;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected int mShrinkImageRes;
    protected int mEnlargeImageRes;

    /** On the inline player: the fullscreen player while it shows. */
    protected GSYBaseVideoPlayer mFullPlayer;
    /** On a fullscreen player: the inline player it was opened from. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** Sets the address to play; playback starts with startPlayLogic. */
    public void setUp(String url, boolean cacheWithPlay) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        updateFullscreenImage();
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        updateFullscreenImage();
    }

    /** Shows the shrink or enlarge image on the fullscreen button for the current mode. */
    protected void updateFullscreenImage() {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("window fullscreen needs an Activity context");
        }
        return (Activity) c;
    }

    /**
     * Opens window fullscreen over the activity's content, hiding the action bar and the status
     * bar when asked. Returns the fullscreen player; a second call returns the same one.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        Activity activity = findActivity(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.mSmallPlayer = this;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mIsTouchWigetFull = mIsTouchWigetFull;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mLockLand = mLockLand;
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mNeedLockFull = mNeedLockFull;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mShrinkImageRes = mShrinkImageRes;
        full.mEnlargeImageRes = mEnlargeImageRes;
        full.setUp(mUrl, mCacheWithPlay);
        full.updateFullscreenImage();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        mHidActionBar = actionBar;
        mHidStatusBar = statusBar;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onEnterWindowFullscreen(full);
        return full;
    }

    /** Hands playback over to the fullscreen player. */
    protected void onEnterWindowFullscreen(GSYBaseVideoPlayer full) {
    }

    /** Takes playback back from the fullscreen player. */
    protected void onQuitWindowFullscreen(GSYBaseVideoPlayer full) {
    }

    /**
     * Leaves window fullscreen: removes the fullscreen player, restores the bars and reports
     * onQuitFullscreen. Works on either the inline or the fullscreen player.
     */
    public void clearFullscreenLayout() {
        if (mSmallPlayer != null) {
            mSmallPlayer.clearFullscreenLayout();
            return;
        }
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) {
            return;
        }
        mFullPlayer = null;
        full.mSmallPlayer = null;
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        Activity activity = findActivity(full.getContext());
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onQuitWindowFullscreen(full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, this);
        }
    }

    /**
     * Follows a rotation of the activity: landscape opens window fullscreen, portrait leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mFullPlayer != null || mSmallPlayer != null) {
                clearFullscreenLayout();
            }
        }
    }

    /** Sets a view's visibility; null views are skipped. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
