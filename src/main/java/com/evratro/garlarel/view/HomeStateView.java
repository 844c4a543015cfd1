/*
 * A frame layout that lays a state panel (progress, error or no-data message, guess-you-like list)
 * over its other children and switches between them. The panel is inflated once in init and tagged
 * so the addView override keeps it out of mContentViews; every other child added, including ones
 * from XML, counts as content. The show methods all lead into switchState(State, String, List),
 * which records mState and sets the visibility of the panel parts and, through
 * setContentVisibility, of each content view not listed in ids. The CONTENT fade reads mState when
 * it ends, so a later switch wins over it.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lamfire.utils.StringUtils;
import com.garlarel.h5.R;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * describe: 状态切换自定义View, 包含 正在加载, 显示内容, 显示错误文字 等状态切换
 */
public class HomeStateView extends FrameLayout {
    private View mStateViewGroup;
    private View mProgressView;
    private TextView mErrorTextView;
    private View.OnClickListener mOnClickListener;

    /**
     * Every child except the overlay, in the order added; switchState shows or hides these
     * together.
     */
    private List<View> mContentViews = new ArrayList<>();
    /**
     * Marks the overlay panel; the addView override skips any child carrying this tag.
     */
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";
    private static final String TAG_PROGRESS_CONTENT = "ProgressContent";

    /**
     * Last state passed to switchState, read by the is* getters and by the fade listener in the
     * CONTENT branch.
     */
    private State mState = State.CONTENT;
    private GuessYourLikesView guessView;
    private View ErrorLL;
    private TextView moreTv;
    private ImageView backIv;

    /**
     * Each constant picks one branch in switchState; NODATE and NODATE_GUESS are two different
     * no-data layouts, and CONTENTANIM shows content without the fade.
     */
    public enum State {
        CONTENT, PROGRESS, ERROR, NODATE,NODATE_GUESS,ALL,CONTENTANIM
    }

    public HomeStateView(Context context) {
        super(context);
        this.setId(R.id.stateView);
        init();
    }

    public HomeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setId(R.id.stateView);
        init();
    }

    public HomeStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setId(R.id.stateView);init();
    }

    public GuessYourLikesView getGuessView(){
        return guessView;
    }

    /**
     * The overlay is inflated with a null parent, so its root layout params are dropped and
     * replaced by the MATCH_PARENT params given to addView below.
     */
    private void init() {
        changleBackgroundColor();
        mStateViewGroup = inflate(getContext(), com.evratro.garlarel.R.layout.layout_home_state, null);
        mProgressView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.flProgress);
        mErrorTextView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.tvError);
        ErrorLL = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.ErrorLL);
        guessView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.guessView);
        moreTv = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.moreTv);
        backIv = mStateViewGroup.findViewById(com.eldebex.R.id.backIv);
        // The back button casts the context to Activity, so this view must be created with an
        // Activity context or the click throws ClassCastException.
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
        // The tag must be set before addView, because the override checks it at that moment;
        // otherwise the overlay would join mContentViews and be hidden along with the content.
        mStateViewGroup.setTag(TAG_PROGRESS);
        addView(mStateViewGroup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Goes through the ERROR branch, then swaps its network icon for the no-data icon; the order
     * matters because switchState resets the drawable.
     */
    public void showNoData(){
        showErrorText(LgTools.getString("MT_NoData","暂无数据!"));
        setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
        moreTv.setVisibility(GONE);
    }
    /**
     * Also an ERROR state: showMore shows the login button text and hides the back arrow, and the
     * icon is replaced after switchState for the same reason as in showNoData.
     */
    public void showLoginUI(){
        showErrorText("您还没有登录~");
        showMore("立即登录",false);
        setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
    }

    /**
     * Fills and shows the guess list and gives the error text a 10dp top margin. Of the nested
     * login checks, only a user who is not signed in, together with a not_login_bar found under
     * this view, leads to an action: the bar is shown and raised above its siblings, while a
     * signed-in user leaves it untouched.
     */
    public void setOtherData(RecyclerView.Adapter adapter, List data){
        guessView.setVisibility(VISIBLE);
        guessView.setData(adapter,data,true);
        ((ViewGroup.MarginLayoutParams)mErrorTextView.getLayoutParams()).topMargin = Utils.dipToPx(getContext(),10);
        boolean isSingIn = SPfUtil.getInstance().getBoolean("ISSINGIN");
        View not_login_bar = findViewById(com.evratro.garlarel.R.id.not_login_bar);
        if (!isSingIn || not_login_bar != null) {
            if (isSingIn) {
            } else {
                if (not_login_bar != null) {
                    not_login_bar.setVisibility(VISIBLE);
                    not_login_bar.bringToFront();
                }
            }

        }
    }
    /**
     * An empty s keeps whatever text moreTv had before; isBack decides whether the back arrow
     * shows as well.
     */
    public void showMore(String s,boolean isBack){
        moreTv.setVisibility(VISIBLE);
            if(!StringUtils.isEmpty(s)){
                moreTv.setText(s);
        }
        backIv.setVisibility(isBack?View.VISIBLE : View.GONE);
    }
    public void setMoreClickListener( View.OnClickListener onClickListener){
        moreTv.setOnClickListener(onClickListener);
    }
    public void setErrorClickListener( View.OnClickListener onClickListener){
        mErrorTextView.setOnClickListener(onClickListener);
    }

    public void changleBackgroundColor() {
        // Reads the white colour through the skin library, so the background follows the skin
        // active at the time of the call.
        setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
    }

    public void setErrorLLBackgroundColor(int color) {
        ErrorLL.setBackgroundColor(color);
    }

    /**
     * Adds a child view with the specified layout parameters.
     *
     * @param child  the child view to add
     * @param index  the position at which to add the child or -1 to add last
     * @param params the layout parameters to set on the child
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads end in this one, so every child, including those
        // inflated from XML, is sorted by its tag here.
        super.addView(child, index, params);
        if (child.getTag() == null || !child.getTag().equals(TAG_PROGRESS)) {
            mContentViews.add(child);
        }
    }

    /**
     * progress: visibility = VISIBLE
     * contentView: visibility = GONE
     * error text: visibility = GONE
     */
    public void showProgress() {
        switchState(State.PROGRESS, null, Collections.<Integer>emptyList());
    }

    /**
     * progress: visibility = VISIBLE
     * contentView: visibility = GONE
     * error text: visibility = GONE
     *
     * @param ids 忽略的View, 不被隐藏
     */
    public void showProgress(List<Integer> ids) {
        switchState(State.PROGRESS, null, ids);
    }

    public void showErrorText() {
        switchState(State.ERROR, null, Collections.<Integer>emptyList());
    }

    public void showErrorText(List<Integer> ids) {
        switchState(State.ERROR, null, ids);
    }

    public void showErrorText(String content) {
        switchState(State.ERROR, content, Collections.<Integer>emptyList());
    }

    public void showErrorText(String content, List<Integer> ids) {
        switchState(State.ERROR, content, ids);
    }

    public void showContent() {
        switchState(State.CONTENT, null, Collections.<Integer>emptyList());
    }
    public void showContentNoAnim() {
        switchState(State.CONTENTANIM, null, Collections.<Integer>emptyList());
    }
    public void showAll() {
        switchState(State.ALL, null,Collections.<Integer>emptyList());
    }
    public void showContent(List<Integer> ids) {
        switchState(State.CONTENT, null, ids);
    }

    public void switchState(State state) {
        switchState(state, null, Collections.<Integer>emptyList());
    }

    public void switchState(State state, String msg) {
        switchState(state, msg, Collections.<Integer>emptyList());
    }

    public void switchState(State state, List<Integer> ids) {
        switchState(state, null, ids);
    }

    public void showNoDataText() {
        showNoDataText("");
    }

    public void showNoDataText(String content) {
        switchState(State.NODATE, content,Collections.<Integer>emptyList());
    }

    public void showNoDataGuess() {
        switchState(State.NODATE_GUESS, "",Collections.<Integer>emptyList());
    }


    /**
     * mState is set before any view changes so that the CONTENT fade listener sees the newest
     * state. ids holds view ids that setContentVisibility leaves untouched; for example, a list
     * holding a header's id keeps that header as it is while the rest of the content is hidden for
     * PROGRESS.
     */
    public void switchState(final State state, String msg, List<Integer> ids) {


        mState = state;
        LogUtil.i("switchState",mState+"");
        switch (state) {
            case PROGRESS:
                // ErrorLL and guessView are not touched here, so they keep whatever the previous
                // state left.
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(false, ids);
                break;
            case ERROR:
                // TextUtils.isEmpty treats null and the empty string alike, so both get the
                // default retry text.
                if (TextUtils.isEmpty(msg)) {
                    mErrorTextView.setText("获取数据失败，点击重试");
                } else {
                    mErrorTextView.setText(msg);
                }
                // Each ERROR switch resets the icon to search_img_wwl, overwriting any earlier
                // setErrorDrawable call.
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_wwl);
                ErrorLL.setVisibility(VISIBLE);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ids);
                break;
            case NODATE_GUESS:
                // This branch hides ErrorLL; ERROR and NODATE show it again.
                ErrorLL.setVisibility(GONE);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ids);
                // 显示猜你喜欢
                guessView.setVisibility(VISIBLE);
                break;
            case NODATE:
                // Same layout as ERROR, with the no-data text from LgTools and the no-data icon;
                // guessView is not hidden here, so one shown by NODATE_GUESS or setOtherData stays
                // visible.
                if (TextUtils.isEmpty(msg)) {
                    mErrorTextView.setText(LgTools.getString("MT_NoData","暂无数据!"));
                } else {
                    mErrorTextView.setText(msg);
                }
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
                ErrorLL.setVisibility(VISIBLE);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ids);
                break;
            case CONTENT:
                // Content is shown at once while the progress view fades over 300 ms. The overlay
                // is hidden when the fade ends, or at once if the progress view is not visible.
                if (mProgressView.getVisibility() != VISIBLE) {
                    mStateViewGroup.setVisibility(GONE);
                    mErrorTextView.setVisibility(GONE);
                    setContentVisibility(true, ids);
                    break;
                }
                Animation animation = new AlphaAnimation(1f, 0f);//淡出动画
                animation.setDuration(300);//设置动画时间
                animation.setInterpolator(new LinearInterpolator());//设置插入器
                mProgressView.startAnimation(animation);//给进度View添加动画效果
                //animation动画的监听
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If another state was set during the 300 ms fade, for example
                        // showProgress after 100 ms, the overlay must stay, so the end handler
                        // does nothing.
                        if (mState != State.CONTENT) {
                            return;
                        }
                        mProgressView.setVisibility(GONE);
                        mStateViewGroup.setVisibility(GONE);
                        mErrorTextView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Content becomes visible right away, while the fade is still running.
                setContentVisibility(true, ids);
                break;
            case CONTENTANIM:
                // Hides the overlay at once with no fade; showContentNoAnim uses this branch.
                // isContent returns false in this state because it only checks CONTENT.
                mProgressView.setVisibility(GONE);
                mStateViewGroup.setVisibility(GONE);
                mErrorTextView.setVisibility(GONE);
                setContentVisibility(true, ids);
                break;
            case ALL:
                // Shows the progress view together with the content; the error text and ErrorLL
                // keep their previous visibility. The branch runs on into default, which only
                // breaks.
                mStateViewGroup.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(true, ids);
            default:
                break;
        }
    }

    public State getState() {
        return mState;
    }

    /**
     * Each of these tests compares against one constant only, so CONTENTANIM, NODATE, NODATE_GUESS
     * and ALL make all three return false.
     */
    public boolean isProgress() {
        return mState == State.PROGRESS;
    }

    public boolean isContent() {
        return mState == State.CONTENT;
    }

    public boolean isError() {
        return mState == State.ERROR;
    }

    /**
     * 更改错误提示图标
     *
     * @param errorDrawable drawable resource id
     */
    public void setErrorDrawable(int errorDrawable) {
        if (null != mErrorTextView) {
            // The icon goes above the text; 0 for the other three sides means no drawable there.
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0, errorDrawable, 0, 0);
        }
    }

    /**
     * Set a listener on the error text view.
     *
     * @param onClickListener listener
     */
    public void setOnRetryClickListener(View.OnClickListener onClickListener) {
        // Has the same effect on the error text as setErrorClickListener and also keeps the
        // listener in mOnClickListener.
        this.mOnClickListener = onClickListener;
        if (null != mErrorTextView) {
            mErrorTextView.setOnClickListener(onClickListener);
        }
    }

    private void setContentVisibility(boolean visible, List<Integer> ids) {
        for (View view : mContentViews) {
            // Views whose id is in ids keep their current visibility; hidden views use GONE so
            // they take no space.
            if (!ids.contains(view.getId())) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
