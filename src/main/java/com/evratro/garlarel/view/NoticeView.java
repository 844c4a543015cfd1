/*
 * Shows one match-event banner for a red card, yellow card or goal, which slides in, waits, then
 * slides out and removes itself from its parent. A caller builds it with the GAME_NOTICE
 * constructor, fills it with setData2View, then calls InAnim. When the entry ends, timeRefreshImpl
 * is registered with Timer1003Tools; its fifth refresh posts message 100 to MyHandler, which
 * starts OutAnim, whose end posts 101 to take the view out of its parent. TransferAnim shifts the
 * banner up by its own height plus dp7, and goalAnim spins a given view without end. The three
 * slide animations share startY and height, and each re-reads them from the view's current place
 * when it starts.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.socket.push.Push1003;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.timer.TimeRefreshImpl;
import com.garlarel.timer.Timer1003Tools;
import com.evratro.libbaseview.glide.sunfusheng.util.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionType;
import com.evratro.garlarel.view.nineoldandroids.animation.Animator;
import com.evratro.garlarel.view.nineoldandroids.animation.FloatEvaluator;
import com.evratro.garlarel.view.nineoldandroids.animation.ValueAnimator;
import com.evratro.garlarel.view.nineoldandroids.view.ViewHelper;

public class NoticeView extends LinearLayout {
    private final String TAG = NoticeView.class.getSimpleName();
    @BindView(R.id.logoIv)
    ImageView logoIv;
    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.teamAnameTv)
    FocusedTextView teamAnameTv;
    @BindView(R.id.teamBnameTv)
    FocusedTextView teamBnameTv;
    @BindView(R.id.msgParentRl)
    RelativeLayout msgParentRl;
    @BindView(com.eldebex.R.id.scoreATv)
    TextView scoreATv;
    @BindView(com.eldebex.R.id.scoreBTv)
    TextView scoreBTv;
    @BindView(R.id.personNameTv)
    TextView personNameTv;
    @BindView(com.eldebex.R.id.typeTv)
    TextView typeTv;
    private Context context;
    private float startY;
    private int height;
    /**
     * The number of refresh calls to wait after the entry animation before the exit starts;
     * secondsElapsed counts those calls and goes back to 0 on reaching it.
     */
    private int MISS_TIME = 5;
    private int secondsElapsed;

    private MyHandler handler;
    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that runs
     * initView. Messages 100, 101 and 102 mark the end of the wait, of the exit and of the
     * transfer. An exception in any step is printed and swallowed.
     */
    private class MyHandler extends Handler {

        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {

                    case 100:
                        //撤离当前动画
                        valueAnimatorIn.removeAllListeners();
                        valueAnimatorIn.removeAllUpdateListeners();
                        OutAnim();
                        break;
                    case 101:
                        //移除自己
                        valueAnimatorOut.removeAllListeners();
                        valueAnimatorOut.removeAllUpdateListeners();
                        // Taking the view out of an attached parent detaches it, which runs
                        // onDetachedFromWindow and so stops the timer and drops queued messages.
                        ViewGroup viewGroup = (ViewGroup) getParent();
                        if(viewGroup != null){
                            viewGroup.removeView(NoticeView.this);
                        }
                        break;
                    case 102:
                        //撤离当前动画
                        valueAnimatorTransfer.removeAllListeners();
                        valueAnimatorTransfer.removeAllUpdateListeners();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used as plain linear interpolation, start + fraction * (end - start), on the 0 to 1 fraction
     * that each update listener derives.
     */
    private FloatEvaluator fEvaluator = new FloatEvaluator();
    /**
     * Read through BaseManager's context when the field is initialized, before any constructor
     * body runs; TransferAnim adds it to the height as an extra gap.
     */
    private int dp7 = Utils.dp2px(BaseManager.getInstance().getContext(),7);

    /**
     * Each animator runs an int from 0 to 1000, and update listeners divide by 1000f to get a 0 to
     * 1 fraction. Field initializers create them before initView sets durations and interpolators,
     * and each animator is reused, so listeners added by repeated calls pile up until MyHandler
     * clears them.
     */
    ValueAnimator valueAnimatorIn = ValueAnimator.ofInt(0, 1000);
    ValueAnimator valueAnimatorTransfer = ValueAnimator.ofInt(0, 1000);
    ValueAnimator valueAnimatorOut = ValueAnimator.ofInt(0, 1000);
    ValueAnimator valueAnimatorGoal = ValueAnimator.ofInt(0, 1000);
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }
    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr);
    }

    /**
     * The only constructor that sets type; views inflated from XML keep type null, and the switch
     * in setData2View throws NullPointerException on a null enum, so banners must be built through
     * this one.
     */
    public NoticeView(Context context, GoalNoticeView.GAME_NOTICE type) {
        super(context);
        this.type = type;
        initView(context,null,0);
    }

    private GoalNoticeView.GAME_NOTICE type;
    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        handler = new MyHandler();
        // With this view as root, inflate attaches the layout's children to it and returns it, so
        // ButterKnife.bind fills the fields through NoticeView_ViewBinding using the view itself
        // as source.
        View rootView = inflate(this.context = context, R.layout.lay_gamenotice_goal,this);
        this.unbinder = ButterKnife.bind(rootView);

        valueAnimatorIn.setDuration(500);
        valueAnimatorIn.setRepeatCount(0);
        valueAnimatorIn.setInterpolator(new AccelerateInterpolator());
        valueAnimatorTransfer.setDuration(500);
        valueAnimatorTransfer.setRepeatCount(0);
        valueAnimatorTransfer.setInterpolator(new AccelerateInterpolator());
        valueAnimatorOut.setDuration(500);
        valueAnimatorOut.setRepeatCount(0);
        valueAnimatorOut.setInterpolator(new DecelerateInterpolator());


        // One full turn every 360 ms, repeated until onDetachedFromWindow cancels it.
        valueAnimatorGoal.setDuration(360);
        valueAnimatorGoal.setRepeatCount(Animation.INFINITE);
        // 1: restart from the beginning on each repeat
        valueAnimatorGoal.setRepeatMode(1);
        valueAnimatorGoal.setInterpolator(new LinearInterpolator());
    }

    /**
     * team_event picks the highlighted side: 0 makes team A bold at full alpha with B at 0.5, and
     * 1 makes B bold at full alpha with A at 0.5. Any other value, say 2, leaves both at 0.5 with
     * B bold. Names and scores use sizes 15 and 18 only when it is 0, else 13 and 15, always the
     * same on both sides.
     */
    public void setData2View(Push1003 push1003){
        //这里做改变样式
        teamAnameTv.setText(push1003.getTeam_main());
        teamBnameTv.setText(push1003.getTeam_cust());
        teamAnameTv.setTextSize(push1003.getTeam_event() == 0 ? 15 : 13);
        teamBnameTv.setTextSize(push1003.getTeam_event() == 0 ? 15 : 13);
        teamAnameTv.setAlpha(push1003.getTeam_event() == 0 ? 1 : 0.5f);
        teamBnameTv.setAlpha(push1003.getTeam_event() == 1 ? 1 : 0.5f);
        teamAnameTv.setTypeface(null,push1003.getTeam_event() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        teamBnameTv.setTypeface(null,push1003.getTeam_event() == 0 ? Typeface.NORMAL : Typeface.BOLD);
        scoreATv.setText(String.valueOf(push1003.getMain_scale()));
        scoreBTv.setText(String.valueOf(push1003.getGuest_scale()));
        scoreATv.setTextSize(push1003.getTeam_event() == 0 ? 18 : 15);
        scoreBTv.setTextSize(push1003.getTeam_event() == 0 ? 18 : 15);
        scoreATv.setAlpha(push1003.getTeam_event() == 0 ? 1 : 0.5f);
        scoreBTv.setAlpha(push1003.getTeam_event() == 1 ? 1 : 0.5f);
        personNameTv.setText(String.valueOf(push1003.getUser_event()));
        timeTv.setText(push1003.getTime());
        //颜色
        switch(type){
            case RED:
                msgParentRl.setBackgroundResource(R.drawable.bg_gamenotice_red);
                logoIv.setImageResource(R.mipmap.bs_icon_hongpai);
                logoIv.setVisibility(View.GONE);
                typeTv.setVisibility(View.VISIBLE);
                // Spaces become line breaks, so a multi-word action name stacks on separate lines
                // in typeTv.
                typeTv.setText(BallActionType.T_CARD_RED.getActionName().replace(" ", "\n"));
                typeIv.setImageResource(R.mipmap.bs_icon_hongp);
                timeTv.setBackgroundResource(R.drawable.bg_gamenotice_time_red);
                personNameTv.setVisibility(View.VISIBLE);
                scoreATv.setVisibility(View.INVISIBLE);
                scoreBTv.setVisibility(View.INVISIBLE);
                typeIv.setVisibility(View.VISIBLE);
                personNameTv.setVisibility(View.VISIBLE);
                break;
            case YELLOW:
                msgParentRl.setBackgroundResource(R.drawable.bg_gamenotice_yellow);
                logoIv.setImageResource(R.mipmap.bs_icon_huangpai);
                logoIv.setVisibility(View.GONE);
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText(BallActionType.T_CARD_YELLOW.getActionName().replace(" ", "\n"));
                typeIv.setImageResource(R.mipmap.bs_icon_huangp);
                timeTv.setBackgroundResource(R.drawable.bg_gamenotice_time_yellow);
                personNameTv.setVisibility(View.VISIBLE);
                scoreATv.setVisibility(View.INVISIBLE);
                scoreBTv.setVisibility(View.INVISIBLE);
                typeIv.setVisibility(View.VISIBLE);
                personNameTv.setVisibility(View.VISIBLE);
                break;
            case GOAL:
                msgParentRl.setBackgroundResource(R.drawable.bg_gamenotice_goal);
                logoIv.setVisibility(View.VISIBLE);
                typeTv.setVisibility(View.GONE);
                logoIv.setImageResource(R.mipmap.bs_icon_jqtb);
                typeIv.setImageResource(R.mipmap.bs_icon_jq);
                timeTv.setBackgroundResource(R.drawable.bg_gamenotice_time_goal);
                personNameTv.setVisibility(View.INVISIBLE);
                scoreATv.setVisibility(View.VISIBLE);
                scoreBTv.setVisibility(View.VISIBLE);
                typeIv.setVisibility(View.INVISIBLE);
                personNameTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private Unbinder unbinder;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping queued 100 to 102 messages keeps any of them from running after unbind has set
        // the bound fields to null.
        handler.removeCallbacksAndMessages(null);
        if(unbinder != null)  unbinder.unbind();
        // This is where the countdown stops, whether the detach comes from message 101 or from the
        // parent leaving the window.
        Timer1003Tools.getInstance().unRegister(timeRefreshImpl);
        valueAnimatorGoal.cancel();
    }

    /**
     * Counts calls from Timer1003Tools; with MISS_TIME at 5, the fifth call resets the count to 0
     * and posts message 100 to start the exit.
     */
    TimeRefreshImpl timeRefreshImpl = new TimeRefreshImpl() {
        @Override
        public void refresh() {
            secondsElapsed ++;
            if(secondsElapsed >= MISS_TIME){
                secondsElapsed = 0;
                try {
                    if (handler != null)
                        handler.sendEmptyMessage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Posting defers the body to a later turn of the main queue; read before the view is laid out,
     * getHeight returns 0 and the slide would cover no distance.
     */
    public void InAnim(){
        post(new Runnable() {
            @Override
            public void run() {
                startY = getY();
                height = getHeight();
                LogUtil.i(TAG,"Y = " + startY + " H = " + height);
                valueAnimatorIn.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        LogUtil.i(TAG,"开始定时");
                        // Registering only while attached keeps the timer from holding a view
                        // whose onDetachedFromWindow has already run and will not unregister it.
                        if (getWindowToken() != null) {
                            Timer1003Tools.getInstance().register(timeRefreshImpl);
                        }
                    }
                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                valueAnimatorIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // With startY 200 and height 80: a=0 puts the view at 280 and fully
                        // transparent, a=0.5 at 240 with alpha 0.5, and a=1 back at 200 and
                        // opaque.
                        float a = (int) animator.getAnimatedValue() / 1000f;
                        NoticeView.this.setY(fEvaluator.evaluate(a, startY + height, startY));
                        NoticeView.this.setAlpha(fEvaluator.evaluate(a, 0f, 1f));
                    }
                });
                valueAnimatorIn.start();
            }
        });
    }

    public void TransferAnim(){
        post(new Runnable() {
            @Override
            public void run() {
                startY = getY();
                height = getHeight();
                LogUtil.i(TAG,"Y = " + startY + " H = " + height);
                valueAnimatorTransfer.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Message message = handler.obtainMessage(102);
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                valueAnimatorTransfer.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float a = (int) animator.getAnimatedValue() / 1000f;
                        // Rises by its own height plus dp7; with startY 200, height 80 and dp7 14
                        // it ends at 106.
                        NoticeView.this.setY(fEvaluator.evaluate(a, startY, startY - height - dp7));
                    }
                });
                valueAnimatorTransfer.start();
            }
        });
    }

    public void OutAnim(){
        post(new Runnable() {
            @Override
            public void run() {
                // Starts from wherever the entry or a transfer left the view, because startY is
                // re-read here.
                startY = getY();
                height = getHeight();
                valueAnimatorOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }
                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Sending a message, rather than removing the view inside this callback,
                        // makes the removal run after the animator has finished dispatching its
                        // end callbacks.
                        Message message = handler.obtainMessage(101);
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }
                });
                valueAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float a = (int) animator.getAnimatedValue() / 1000f;
                        // Rises by one height while fading out: with startY 200 and height 80 it
                        // goes from 200 at alpha 1 to 120 at alpha 0.
                        NoticeView.this.setY(fEvaluator.evaluate(a, startY, startY - height));
                        NoticeView.this.setAlpha(fEvaluator.evaluate(a, 1f, 0f));
                    }
                });
                valueAnimatorOut.start();
            }
        });
    }

    /**
     * Turns v a full circle every 360 ms at a steady speed until the banner detaches. Evaluating
     * from 0 to 1 gives back the fraction itself, so an animated value of 500 gives 180 degrees. A
     * second call with another view adds a second update listener, so both views then turn
     * together.
     */
    public void goalAnim(View v){

        valueAnimatorGoal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimatorGoal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (int) animation.getAnimatedValue() / 1000f;
                ViewHelper.setRotation(v,360 * fEvaluator.evaluate(f,0f,1f));
            }
        });
        valueAnimatorGoal.start();
    }

}
