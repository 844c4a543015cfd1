/*
 * A text view the user drags within bounds that are fixed after its first layout; a touch sequence
 * without movement counts as a click. init posts a task that computes the bounds once the view has
 * a size. onTouchEvent consumes every event, stops the container set through setParsview from
 * intercepting during the gesture, and moves the view by rewriting its margins. On release it
 * calls the listener stored by setOnClickListener if no move happened.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.utils.Utils;
import com.evratro.mvpbase.mvputils.SmartBarUtils;

public class DTextView extends AppCompatTextView {


    private final static String TAG = "DTextView";
    private int MIN_X, MAX_X;
    private int MIN_Y, MAX_Y;
    private View.OnClickListener mOnClickListener;
    private ViewGroup parsview;
    private int mPreviousx = 0;
    private int mPreviousy = 0;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int[] mCurrentLayout = new int[4];
    private int MAX_D;
    private boolean ismove = false;
    private Context ctx;

    public void setParsview(ViewGroup parsview){
        this.parsview = parsview;
    }

    /**
     * Returns the live array of left, top, right and bottom from the last move; it is updated in
     * place, not copied.
     */
    public int[] getCurrentLayout(){
        return mCurrentLayout;
    }
    public DTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
    }

    public DTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor runs init, so bounds are computed only for views built with two
        // arguments.
        init(context);
    }

    private void init(final Context ctx) {
        final int dp1 = Utils.dipToPx(ctx,1);
        final int windowHeight = Utils.getWindowHeigh(ctx);
        // The context is cast to Activity here, so the view must be created with an Activity
        // context.
        Utils.getStatusBarHeight((Activity) ctx);
        Utils.getNavigationBarHeight((Activity) ctx);
        this.ctx = ctx;
        MAX_D = dp1 * 10;
        post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when widths are known; until then all four bounds stay 0.
                // Left is clamped to at least parent width minus view width and right to at most
                // parent width, which pins the view to the right edge: a parent of 1080 and a view
                // of 200 give left 880 and right 1080.
                MIN_X = ((View) getParent()).getWidth() - getWidth();
                MAX_X = ((View) getParent()).getWidth();
                MIN_Y = dp1 * 178;
                // The 96 subtracted when SmartBarUtils reports a bar is in raw pixels, unlike the
                // dp-scaled terms.
                MAX_Y = windowHeight - dp1 * 66 - (SmartBarUtils.hasSmartBar() ? 96 : 0) - getHeight();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拖动时禁止父布局拦截触摸事件
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(parsview != null){
                parsview.requestDisallowInterceptTouchEvent(false);
            }
        }else{
            if(parsview != null){
                parsview.requestDisallowInterceptTouchEvent(true);

            }
        }
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        ViewGroup.MarginLayoutParams params1;
        int dx, dy;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPreviousx = x;
                mPreviousy = y;
                ismove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - mPreviousx;
                dy = y - mPreviousy;
                left = getLeft() + dx;
                top = getTop() + dy;
                right = left + getWidth();
                bottom = top + getHeight();

                // A move with no shift keeps what earlier moves found, so a drag that pauses
                // before the finger lifts is still no click.
                if(dx != 0 || dy != 0){
                    ismove = true;
                    if (left <= MIN_X) {
                        left = MIN_X;
                        right = left + getWidth();
                    }

                    if (right >= MAX_X) {
                        right = MAX_X;
                        left = right - getWidth();
                    }

                    if (top <= MIN_Y) {
                        top = MIN_Y;
                        bottom = top + getHeight();
                    }

                    if (bottom >= MAX_Y) {
                        bottom = MAX_Y;
                        top = bottom - getHeight();
                    }
                    params1 = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    params1.leftMargin = left;
                    params1.topMargin = top;
                    // Right and bottom margins are derived from the parent size, so all four
                    // margins describe the clamped rectangle. The cast above requires the parent
                    // to use MarginLayoutParams.
                    params1.rightMargin = ((View) getParent()).getWidth() - right;
                    params1.bottomMargin =  ((View) getParent()).getHeight()  - bottom;
                    setLayoutParams(params1);
                }
                mCurrentLayout[0] = left;
                mCurrentLayout[1] = top;
                mCurrentLayout[2] = right;
                mCurrentLayout[3] = bottom;
                // x - dx equals the old anchor, so the anchor stays at the down point. Event
                // coordinates are relative to this view, which moves under the finger, so each dx
                // is the finger's drift from that grip.
                mPreviousx = x - dx;
                mPreviousy = y - dy;

                if( Math.abs(dx) > MAX_D ||  Math.abs(dy) > MAX_D){
                    ismove = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                //未拖动时视为点击
                if(!ismove){
                    if(mOnClickListener!=null){
                        mOnClickListener.onClick(this);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;

    }
}
