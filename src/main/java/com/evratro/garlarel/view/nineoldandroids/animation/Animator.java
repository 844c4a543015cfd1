/*
 * Keeps a lazily created list of lifecycle listeners that subclasses read, while subclasses supply
 * start, cancel, duration and running state. The list is null whenever no listener is held, so any
 * code reading it must test for null.
 */
package com.evratro.garlarel.view.nineoldandroids.animation;

import java.util.ArrayList;

/**
 * Base of the animators: holds the listeners told when an animation starts, ends, is cancelled or
 * repeats.
 */
public abstract class Animator {

    /**
     * Package-visible so subclasses can iterate it; created on the first addListener and reset to
     * null once emptied.
     */
    ArrayList<AnimatorListener> mListeners = null;

    public abstract void start();

    public abstract void cancel();

    public abstract Animator setDuration(long duration);

    public abstract boolean isRunning();

    public void addListener(AnimatorListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<AnimatorListener>();
        }
        mListeners.add(listener);
    }

    public void removeListener(AnimatorListener listener) {
        if (mListeners == null) {
            return;
        }
        mListeners.remove(listener);
        if (mListeners.size() == 0) {
            mListeners = null;
        }
    }

    /**
     * Returns the live list rather than a copy, or null when none is registered.
     */
    public ArrayList<AnimatorListener> getListeners() {
        return mListeners;
    }

    public void removeAllListeners() {
        if (mListeners != null) {
            mListeners.clear();
            mListeners = null;
        }
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }
}
