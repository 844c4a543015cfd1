/*
 * Lets the user drag an activity's content away to close the activity. The constructor moves the
 * window's android.R.id.content view out of its parent into this layout, then puts this layout in
 * its place. onInterceptTouchEvent claims a drag past the touch slop, rightward by default or
 * downward in vertical mode. onTouchEvent then moves the content with the finger. On release it
 * either animates the content back, or slides it off while fading the decor view and finishes the
 * activity.
 */
package com.evratro.garlarel.ui.home.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.garlarel.lib.utils.LogUtil;

public class ISwipeView extends FrameLayout {

    /**
     * Finger position at ACTION_DOWN, recorded by the interceptor. onTouchEvent measures
     * translation from these same values, so the content follows the finger from the down point,
     * not from where interception began.
     */
    private float mInterceptX, mInterceptY = 0;

    private ViewGroup mDecorView;
    private View mContentView;

    /**
     * Set in the constructor from the system's scaled touch slop, in pixels.
     */
    private int mTouchSlop = 0;
    /**
     * Horizontal by default. setSwipeViewVertical switches to downward swipes, and this class has
     * no way to switch back.
     */
    private int mSwipeModel = MODEL_HORIZONTAL;
    public static final int MODEL_HORIZONTAL = 1;
    public static final int MODEL_VERTICAL = 2;

    //初始化  -- 打开 --  关闭
    private int SwipeViewState = STATE_INIT;

    /**
     * The constructor sets the state to STATE_OPEN before it returns, so getSwipeViewState reports
     * STATE_OPEN, or STATE_CLOSE once the close animation has ended.
     */
    public static final int STATE_INIT = 3;
    public static final int STATE_OPEN = 4;
    public static final int STATE_CLOSE = 5;

    // 判断当前view是否需要滑动的开关的变量
    private boolean mTouchEnabled;
    private Activity mActivity;

    /**
     * Created on the first touch that onTouchEvent handles, and reused after that.
     */
    private VelocityTracker mVelocityTracker;


    public ISwipeView(Activity activity) {
        this(activity, null);
    }

    public ISwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, since it is cast below and its window is reparented.
     */
    public ISwipeView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        mVelocityTracker = null;
        mTouchEnabled = true;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mActivity = (Activity) context;

        // Must follow the assignment of mActivity, which initCoverView reads.
        initCoverView();
    }

    public void setSwipeViewVertical(){
        mSwipeModel = MODEL_VERTICAL;
    }

    private void initCoverView() {

        mDecorView = (ViewGroup)mActivity.getWindow().getDecorView();
        mContentView = mDecorView.findViewById(android.R.id.content);

        ViewGroup parent = (ViewGroup)mContentView.getParent();

        // The content view has to leave its old parent before addView, because Android refuses to
        // add a view that still has a parent.
        parent.removeView(mContentView);

        addView(mContentView);

        // Gives the moving content an opaque background, so what lies beneath shows only where the
        // content has slid away.
        mContentView.setBackgroundColor(Color.WHITE);

        // This layout, now holding the content, takes the place of the content in the old parent.
        parent.addView(this);

        SwipeViewState = STATE_OPEN;

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isTouchEnabled()) {
            return shouldInterceptEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    private boolean shouldInterceptEvent(MotionEvent ev) {
        boolean shouldInterceptEvent = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mInterceptX = ev.getX();
                mInterceptY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:

                float deltaY = Math.abs(ev.getY() - mInterceptY);
                float deltaX = Math.abs(ev.getX() - mInterceptX);

                // Intercept only when vertical movement is under three slops, is not larger than
                // horizontal movement, and the signed rightward move is at least one slop. With a
                // slop of 8 and a down at (100,200), a move to (112,205) gives 5<24, 5≤12 and
                // 12≥8, so it intercepts. A move to (88,205) fails the rightward test.
                if (mSwipeModel == MODEL_HORIZONTAL) {
                    if ((deltaY < mTouchSlop * 3)
                            && (!(deltaY > deltaX))
                            && (ev.getX() - mInterceptX >= mTouchSlop)) {
                        shouldInterceptEvent = true;
                    }else {
                        shouldInterceptEvent = false;
                    }
                }else if (mSwipeModel == MODEL_VERTICAL){
                    // Vertical mode checks only the downward distance, with no limit on sideways
                    // movement.
                    if (ev.getY() - mInterceptY >= mTouchSlop){
                        shouldInterceptEvent = true;
                    }
                }
                break;

            default:
                break;
        }
        return shouldInterceptEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if(!isTouchEnabled()){
            return super.onTouchEvent(ev);
        }

        if(mVelocityTracker == null){
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.computeCurrentVelocity(1000);

                if (mSwipeModel == MODEL_HORIZONTAL) {
                    // Only positive offsets are applied. Dragging back past the start leaves the
                    // content at its last positive offset rather than at 0.
                    float xTranslation = ev.getX() - mInterceptX;
                    if(xTranslation>0){
                        mContentView.setTranslationX(xTranslation);
                    }
                }else if (mSwipeModel == MODEL_VERTICAL){
                    float yTranslation = ev.getY() - mInterceptY;
                    if(yTranslation>0){
                        mContentView.setTranslationY(yTranslation);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                //计算速度,后续通过速度判断是否要关闭该界面
                mVelocityTracker.computeCurrentVelocity(1000);

                if (mSwipeModel == MODEL_HORIZONTAL) {
                    float xVelocity = mVelocityTracker.getXVelocity();
                    LogUtil.i(mActivity,"xVelocity:" + xVelocity);

                     // Close when the content is dragged at least a third of its width or flung
                     // rightward faster than 3000 px/s. For a width of 1080 the limit is 360. So
                     // 300 px at 3500 px/s closes, while 300 px at 1200 px/s springs back.
                     if (mContentView.getTranslationX()>=mContentView.getMeasuredWidth()/3 || xVelocity>3000){
                        closeActivityAnim();
                    }else{
                        openActivityAnim();
                    }
                }else if (mSwipeModel == MODEL_VERTICAL){
                    float yVelocity = mVelocityTracker.getYVelocity();
                    LogUtil.i(mActivity,"yVelocity:" + yVelocity);

                    // Same rule on the vertical axis, using a third of the height and the downward
                    // velocity.
                    if (mContentView.getTranslationY()>=mContentView.getMeasuredHeight()/3 || yVelocity>3000){
                        closeActivityAnim();
                    }else{
                        openActivityAnim();
                    }
                }
                break;
        }

        // Returning true, even for ACTION_DOWN, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 界面滑回原位
     */
    private void openActivityAnim(){
        mContentView.clearAnimation();

        ObjectAnimator animator;

        if (mSwipeModel == MODEL_HORIZONTAL) {
            // Animates the offset back to 0 with the animator's default duration.
            animator = ObjectAnimator.ofFloat(mContentView, View.TRANSLATION_X, 0);
        }else {
            animator = ObjectAnimator.ofFloat(mContentView, View.TRANSLATION_Y, 0);
        }

        animator.start();
    }

    /**
     * 结束界面
     */
    private void closeActivityAnim() {

        mContentView.clearAnimation();

        // Fades the whole decor view while the content slides one full width or height. Both
        // animations run together for 300 ms at a linear rate.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mDecorView, View.ALPHA, 1f, 0);
        ObjectAnimator translationX;

        if (mSwipeModel == MODEL_HORIZONTAL) {
            translationX = ObjectAnimator.ofFloat(mContentView, View.TRANSLATION_X, mContentView.getMeasuredWidth());
        }else {
            translationX = ObjectAnimator.ofFloat(mContentView, View.TRANSLATION_Y, mContentView.getMeasuredHeight());
        }

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);

        set.playTogether(translationX,alpha);
        set.setInterpolator(new LinearInterpolator());

        // The activity finishes only when the animation ends, after the state has been set to
        // STATE_CLOSE.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SwipeViewState = STATE_CLOSE;
                mActivity.finish();
            }
        });
        set.start();
    }

    /**
     * 判断是否滑动
     */
    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    /**
     * When false, both touch hooks fall back to the FrameLayout defaults, so no swipe can start.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public int getSwipeViewState() {
        return SwipeViewState;
    }
}
