package com.garlarel.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends message {@code what} (with {@code obj}) to the handler on a timer: once after the delay,
 * or repeatedly. Nothing is sent until startTimer; stopTimer cancels what is pending.
 */
public class Timer_Task {
    /**
     * Mode of the five-argument form with a single time: send once after it.
     */
    public static final int TYPE_ONCE = 1;
    /**
     * Mode of the five-argument form with a single time: send every time it passes.
     */
    public static final int TYPE_REPEAT = 2;

    private Handler mHandler;
    private int mWhat;
    private long mDelay;
    private long mPeriod;
    private Object mObj;
    private Timer mTimer;

    /**
     * @param time once (TYPE_ONCE) after this many ms, or every this many ms (TYPE_REPEAT)
     */
    public Timer_Task(Handler handler, int what, long time, Object obj, int type) {
        this.mHandler = handler;
        this.mWhat = what;
        this.mDelay = time;
        this.mPeriod = type == TYPE_REPEAT ? time : 0;
        this.mObj = obj;
    }

    /**
     * Repeats every {@code period} ms, the first time after {@code delay} ms.
     */
    public Timer_Task(Handler handler, int what, long delay, long period, Object obj) {
        this.mHandler = handler;
        this.mWhat = what;
        this.mDelay = delay;
        this.mPeriod = period;
        this.mObj = obj;
    }

    /**
     * Starts (or restarts) the timer.
     */
    public synchronized void startTimer() {
        stopTimer();
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage(mWhat, mObj);
                    mHandler.sendMessage(message);
                }
            }
        };
        if (mPeriod > 0) {
            mTimer.schedule(task, Math.max(mDelay, 0), mPeriod);
        } else {
            mTimer.schedule(task, Math.max(mDelay, 0));
        }
    }

    public synchronized void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
