/*
 * Wraps one platform android.animation.ValueAnimator, made only through ofInt or ofFloat, and
 * forwards configuration, start, cancel and end straight to it. The constructor registers one
 * update listener and one lifecycle listener on the platform animator. Each relays its event to
 * this wrapper's own listeners and passes this wrapper rather than the platform object. Listeners
 * are looped over copies, so a callback may add or remove listeners.
 */
package com.evratro.garlarel.view.nineoldandroids.animation;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

/**
 * Animates between values over time. The timing runs on the platform's
 * android.animation.ValueAnimator; this class passes its progress on to its own listeners.
 */
public class ValueAnimator extends Animator {

    /** setRepeatMode: start again from the beginning. */
    public static final int RESTART = 1;
    /** setRepeatMode: run backwards and forwards. */
    public static final int REVERSE = 2;
    /**
     * Passed unchanged to the platform setRepeatCount, so it must equal the platform's INFINITE,
     * which is -1; RESTART and REVERSE likewise match the platform repeat modes.
     */
    public static final int INFINITE = -1;

    private final android.animation.ValueAnimator mAnimator;
    /**
     * Created on the first addUpdateListener; removeAllUpdateListeners sets it back to null, while
     * removeUpdateListener leaves an empty list in place.
     */
    private ArrayList<AnimatorUpdateListener> mUpdateListeners = null;

    private ValueAnimator(android.animation.ValueAnimator animator) {
        mAnimator = animator;
        mAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                // No update listener was added, or all were dropped with removeAllUpdateListeners.
                if (mUpdateListeners == null) {
                    return;
                }
                // Looping over a copy avoids a ConcurrentModificationException when a listener
                // removes itself.
                for (AnimatorUpdateListener l : new ArrayList<>(mUpdateListeners)) {
                    l.onAnimationUpdate(ValueAnimator.this);
                }
            }
        });
        mAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                for (AnimatorListener l : copyListeners()) {
                    l.onAnimationStart(ValueAnimator.this);
                }
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                for (AnimatorListener l : copyListeners()) {
                    l.onAnimationEnd(ValueAnimator.this);
                }
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                for (AnimatorListener l : copyListeners()) {
                    l.onAnimationCancel(ValueAnimator.this);
                }
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                for (AnimatorListener l : copyListeners()) {
                    l.onAnimationRepeat(ValueAnimator.this);
                }
            }
        });
    }

    /**
     * Snapshot of the base class's list, or an empty list when it is null, so the four relays need
     * no null check and tolerate changes made during callbacks.
     */
    private ArrayList<AnimatorListener> copyListeners() {
        return mListeners == null ? new ArrayList<AnimatorListener>() : new ArrayList<>(mListeners);
    }

    /**
     * Each factory passes the values to the platform factory of the same type and wraps the
     * result; getAnimatedValue then returns an Integer or a Float respectively.
     */
    public static ValueAnimator ofInt(int... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofInt(values));
    }

    public static ValueAnimator ofFloat(float... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofFloat(values));
    }

    @Override
    public ValueAnimator setDuration(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    public long getDuration() {
        return mAnimator.getDuration();
    }

    public void setRepeatCount(int value) {
        mAnimator.setRepeatCount(value);
    }

    public void setRepeatMode(int value) {
        mAnimator.setRepeatMode(value);
    }

    public void setInterpolator(TimeInterpolator value) {
        mAnimator.setInterpolator(value);
    }

    public Object getAnimatedValue() {
        return mAnimator.getAnimatedValue();
    }

    public float getAnimatedFraction() {
        return mAnimator.getAnimatedFraction();
    }

    @Override
    public void start() {
        mAnimator.start();
    }

    @Override
    public void cancel() {
        mAnimator.cancel();
    }

    /**
     * Unlike cancel, which stops at the current value, the platform end sets the final value; both
     * reach onAnimationEnd through the relay.
     */
    public void end() {
        mAnimator.end();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        if (mUpdateListeners == null) {
            mUpdateListeners = new ArrayList<AnimatorUpdateListener>();
        }
        mUpdateListeners.add(listener);
    }

    public void removeUpdateListener(AnimatorUpdateListener listener) {
        if (mUpdateListeners != null) {
            mUpdateListeners.remove(listener);
        }
    }

    public void removeAllUpdateListeners() {
        if (mUpdateListeners != null) {
            mUpdateListeners.clear();
            mUpdateListeners = null;
        }
    }

    public interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimator animation);
    }
}
