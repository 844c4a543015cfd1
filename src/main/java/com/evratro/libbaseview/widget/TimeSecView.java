/*
 * TextView that blinks by flipping between VISIBLE and INVISIBLE on each tick of the shared
 * TimeSecTools second timer. start() registers the tick listener, and its refresh posts message
 * 100 to a Handler that toggles visibility on the view's creating thread, holding the view only
 * weakly. close() hides the view, unregisters the listener and drops pending messages; it also
 * runs when the view detaches from its window. On low-level machines start() only shows the view
 * and no blinking happens.
 */
package com.evratro.libbaseview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.utils.MemoryTools;
import com.garlarel.timer.TimeSecRefreshImpl;
import com.garlarel.timer.TimeSecTools;

import java.lang.ref.WeakReference;

/**
 * TextView 每秒闪一次
 */
public class TimeSecView extends AppCompatTextView {


    private boolean secTag = false;
    private long Millis = 1000L;
    private long lastTime = 0;

    private MyHandler handler;

    public TimeSecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TimeSecView(Context context) {
        this(context, null);
    }

    public TimeSecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // A Handler built with no Looper argument binds to the creating thread's Looper, so ticks
        // from any thread change visibility on that thread.
        handler = new MyHandler(this);
        lastTime = System.currentTimeMillis();
    }


    public void start() {
        if (MemoryTools.isLowLevelMachine(getContext())) {
            setVisibility(View.VISIBLE);
        } else {
            TimeSecTools.getInstance().register(timeSecRefresh);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    public void close() {
        setVisibility(View.INVISIBLE);
        TimeSecTools.getInstance().unRegister(timeSecRefresh);
        handler.removeCallbacksAndMessages(null);
    }

    //秒刷新
    TimeSecRefreshImpl timeSecRefresh = new TimeSecRefreshImpl() {
        @Override
        public void refresh(long timeMillis) {
            try {
                // Only the message is sent here; the visibility flip itself happens in MyHandler.
                handler.sendEmptyMessage(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks on detach so the timer no longer posts to this view.
        close();
    }

    static class MyHandler extends Handler {
        /**
         * The weak reference stops a queued message from keeping a detached view alive; messages
         * that arrive after the view is collected are ignored.
         */
        private WeakReference<View> mWeakReference;

        public MyHandler(View activity) {mWeakReference = new WeakReference<>(activity);}

        @Override
        public void handleMessage(Message msg) {
            final View activity = mWeakReference.get();
            if (activity != null) {
                if (msg.what == 100) {
                    if (activity.getVisibility() == View.VISIBLE) {
                        activity.setVisibility(View.INVISIBLE);
                    } else {
                        activity.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
