/*
 * Passes each finger move's offset to a listener before deciding whether to intercept. Down never
 * intercepts. On a move, the listener is told dx and dy, and if needScroll is false the child
 * keeps the gesture; otherwise NestedScrollView decides. Listeners can flip needScroll from inside
 * onMove, and it takes effect on that same event.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * JudgeNestedScrollView -> 可判断是否拦截滑动的NestedScrollView
 * Reports each finger move (dx, dy from the last point; dy &lt; 0 means the finger moves up) to its
 * listener, which decides through setNeedScroll whether this view takes the move or leaves it to
 * the children.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean needScroll = true;
    private float mLastX;
    private float mLastY;
    private MoveOnInterceptTouchListener mMoveListener;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                // super still sees the down event so its own tracking starts, but false leaves the
                // touch with the child.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are offsets from the previous event, not from the down point.
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (mMoveListener != null) {
                    mMoveListener.onMove(dx, dy);
                }
                // Checked after onMove, so a change the listener makes during this move already
                // applies to it.
                if (!needScroll) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Other actions and allowed moves fall through to NestedScrollView's own intercept logic.
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public void setMoveOnInterceptTouchListener(MoveOnInterceptTouchListener listener) {
        this.mMoveListener = listener;
    }

    public interface MoveOnInterceptTouchListener {
        void onMove(float dx, float dy);
    }
}
