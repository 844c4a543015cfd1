/*
 * Shows a match's running minute, or its state text, and redraws it once a minute. setGameProgress
 * stores the latest snapshot (reference time, elapsed minutes, status result and id) and derives
 * the minute to show. It can start Timer_Task, whose message 4 reaches MyHandler. The handler
 * replays setGameProgress with the stored snapshot and startTime false, so a tick never restarts
 * the timer. stop() halts the timer and drops queued messages; it runs on detach and when the
 * status result is 3.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.timer.Timer_Task;

public class BallGameTimeTextView extends AppCompatTextView {

    private Timer_Task ttTask;

    private Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so ticks
     * run on that thread.
     */
    private MyHandler handler = new MyHandler();
    private long current_time;
    private int elapsed;
    private int event_status_result=0;
    private int event_status_id;
    private long upper_time;
    private long start_time;
    private long lower_time;

    public BallGameTimeTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BallGameTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }


    public BallGameTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context,AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // 每分钟刷新一次
        ttTask = new Timer_Task(handler,4, 60 * 1000L, 60 * 1000L, null);

        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#EEEEEE"));
        setTextSize(11);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void stop() {
        if (ttTask != null && handler != null) {
            ttTask.stopTimer();
            // Clears ticks already queued, so no late redraw runs after stopping.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置赛事状态
     * @param current_time
     * @param elapsed
     * @param event_status_result
     * @param event_status_id
     * @param startTime
     */
    public synchronized void setGameProgress(long current_time,int elapsed,int event_status_result,int event_status_id,boolean startTime)  {
        // Stored so each tick can rebuild the text from the same snapshot; the minute is
        // recomputed from the clock each time, not accumulated.
        this.event_status_id = event_status_id;
        this.elapsed = elapsed;
        this.current_time = current_time;
        this.event_status_result = event_status_result;

        // Default text, kept for any status id other than 2, 3, 6 or 7.
        String sText = GameBkState.getState(event_status_result,event_status_id,0,false);


        // Adds the minutes passed since current_time to elapsed. For example, elapsed 30 with
        // current_time 600 s in the past gives 30 + 10 = 40.
        long time = elapsed + (long)Math.ceil((TimeUtils.getCurrentSec() - current_time)/60);

        Log.d("TAG", "setGameProgress: 1007神奇"+"getCurrentSec()"+TimeUtils.getCurrentSec()+"  current_time"+current_time+"  elapsed" +elapsed +"  time"+ time);

        // Ids 2 and 3 cap the display at "45+" and "90+" (time 47 under id 2 shows "45+"); ids 6
        // and 7 show the raw minute.
        switch (event_status_id) {
            case 2:
                sText = time>=45 ? "45+":(time+"");
                break;
            case 3:
                sText = time>=90 ? "90+":(time+"");
                break;
            case 6:
            case 7:
                sText = time+"";
                break;
        }

        setText(sText);

        // The timer starts only when asked to and the result isn't 3. A result of 3 stops it.
        // Otherwise a timer that is already running keeps going.
        if(startTime && event_status_result != 3)
            ttTask.startTimer();
        else if(event_status_result == 3)
            stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only code 4, the one handed to Timer_Task, triggers a redraw.
            if (msg.what == 4) {
                Log.d("TAG", "handleMessage: ballGameTimeTextViewCode");
                setGameProgress(current_time,elapsed,event_status_result,event_status_id,false);
            }
        }
    }
}
