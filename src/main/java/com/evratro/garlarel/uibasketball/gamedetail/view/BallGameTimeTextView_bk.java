/*
 * A centered text view whose text is replaced each time setGameProgress supplies a game type,
 * match status, period and current time; the text comes from GameBkState.getState, which is always
 * called with its last argument set to true.
 */
package com.evratro.garlarel.uibasketball.gamedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.bean.game.basketball.GameBkState;

public class BallGameTimeTextView_bk extends AppCompatTextView {
    public final int BK_TIME_COUNT_CODE = 101;

    private long current_time;

    private int match_status_id;

    private Context context;
    private long start_time;

    public BallGameTimeTextView_bk(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BallGameTimeTextView_bk(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BallGameTimeTextView_bk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors call this, so every way of creating the view gets the same setup;
     * setTextSize(float) treats 12 as scaled pixels.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setTextSize(12);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Synchronized on the view, so two callers cannot interleave the field writes. setText changes
     * the view, which Android requires to happen on the main thread.
     */
    public synchronized void setGameProgress(int gameType, int match_status_id, int period, long current_time) {
        this.match_status_id = match_status_id;
        this.current_time = current_time;

        this.setText(GameBkState.getState(gameType, match_status_id, period, true));
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
