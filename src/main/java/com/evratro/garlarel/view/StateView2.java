/*
 * Frame layout that swaps between its content children and an inflated state layer. The layer
 * holds a loading image, an error or no-data message with an icon, a more button, a back button
 * and a guess-your-likes list. The addView override records every child except the state layer,
 * which is tagged TAG_PROGRESS, in mContentViews. switchState sets mState, toggles the parts of
 * the layer for the chosen State, and shows or hides those recorded children together. Helpers
 * such as showNoData, showLoginUI and showNetError call switchState for ERROR first and then
 * adjust the icon or buttons, so their order matters.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 数据状态显示页面
 */
public class StateView2 extends FrameLayout {
    /**
     * Container around the error message; NODATE_GUESS hides it, ERROR and NODATE show it again,
     * and setOtherData repaints its background.
     */
    private View ErrorLL;
    private TextView mErrorTextView;
    /**
     * Holds the listener given to setOnRetryClickListener; the click itself is attached directly
     * to mErrorTextView.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Every child passed through the addView override without the TAG_PROGRESS tag, in insertion
     * order; setContentVisibility walks this list.
     */
    private List<View> mContentViews = new ArrayList<>();
    private GuessYourLikesView guessView;

    private TextView moreTv;
    private ImageView backIv;

    private View mProgressView;
    /**
     * Target passed to switchState; CONTENTANIM shows content like CONTENT but without the fade,
     * and ALL shows the state layer and the content together.
     */
    public enum State {
        CONTENT,//数据获取成功,显示主页面
        PROGRESS,//正在请求数据,显示loading界面
        ERROR,//数据请求失败,数据为空,显示错误界面
        NODATE,//没有数据界面
        NODATE_GUESS,//没有数据界面,且带有猜你喜欢界面

        ALL,//数据的所有界面

        CONTENTANIM//数据获取成功,显示主页面,没有loading 和Error的动画
    }
    /**
     * Looked up once per instance during field initialisation through LgTools with key MT_NoData
     * and a fallback text; used by showNoData and as the default NODATE text.
     */
    private final String NO_DATA= LgTools.getString("MT_NoData","暂无数据!");

    /**
     * Each constructor gives the view the fixed id R.id.stateView before init, so every instance
     * carries that same id.
     */
    public StateView2(Context context) {
        super(context);
        setId(R.id.stateView);
        init();
    }

    public StateView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.stateView);
        init();
    }

    public StateView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.stateView);
        init();
    }

    private void init() {
        changleBackgroundColor();
        // Inflated with a null root, so the XML root gets no layout params here; MATCH_PARENT
        // params are supplied when it is added below.
        mStateViewGroup = inflate(getContext(), com.evratro.garlarel.R.layout.layout_state2, null);
        mProgressView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.flProgress);
        mErrorTextView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.tvError);
        ErrorLL = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.ErrorLL);
        guessView = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.guessView);

        moreTv = mStateViewGroup.findViewById(com.evratro.garlarel.R.id.moreTv);
        // This lookup must find backIv in layout_state2, otherwise setting the listener below
        // fails with a NullPointerException.
        backIv = mStateViewGroup.findViewById(com.eldebex.R.id.backIv);

        // The GIF is loaded only when the layout makes flProgress an ImageView; otherwise the view
        // is just shown and hidden as it is.
        if(mProgressView instanceof ImageView ){
            ImageLoaderHelper.loadGifFromSrc((ImageView) mProgressView,com.evratro.garlarel.R.mipmap.loading_default,-1);
        }

        // The cast requires the view's context to be an Activity itself; any other context makes a
        // tap on the back button throw ClassCastException.
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });

        // The tag must be set before addView, because the override checks it; without it the state
        // layer would join mContentViews and be hidden with the content in PROGRESS and ERROR.
        mStateViewGroup.setTag(TAG_PROGRESS);
        // -1 is MATCH_PARENT for both width and height, so the state layer covers the whole frame.
        addView(mStateViewGroup, new LayoutParams(-1, -1));
    }

    public GuessYourLikesView getGuessView() {
        return guessView;
    }

    /**
     * Goes through showErrorText, so mState becomes ERROR, not NODATE. The no-data icon is applied
     * afterwards because the ERROR branch first sets the network icon, and the more button is
     * hidden.
     */
    public void showNoData(){
        showErrorText(NO_DATA);
        setErrorDrawable(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.mipmap.search_img_queshengye));
        moreTv.setVisibility(GONE);
    }
    /**
     * Also leaves the view in ERROR. The more button shows the login prompt with no back arrow,
     * and its action comes from setMoreClickListener.
     */
    public void showLoginUI(){
        showErrorText("您还没有登录~");
        showMore("立即登录",false);
        setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
    }

    /**
     * Fills and shows the guess list, moves the error text 10 dp down and repaints ErrorLL with
     * the skin color white2. It changes neither mState nor the content views, then adds, shows or
     * removes the not-logged-in bar.
     */
    public void setOtherData(RecyclerView.Adapter adapter, List list){
        guessView.setData(adapter,list, true);
        guessView.setVisibility(VISIBLE);
        ((ViewGroup.MarginLayoutParams)mErrorTextView.getLayoutParams()).topMargin = Utils.dipToPx(getContext(), 10);
        ErrorLL.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.white2));


        // The sign-in flag is read again on every call from SPfUtil under key ISSINGIN.
        boolean isLogin = SPfUtil.getInstance().getBoolean("ISSINGIN");
        // Searches this view's whole subtree, so a bar added by an earlier call is found and
        // reused rather than added a second time.
        View not_login_bar = findViewById(com.evratro.garlarel.R.id.not_login_bar);

        // Four cases: signed out with no bar adds one at the bottom; signed in with a bar hides
        // and removes it; signed out with a bar makes it visible; signed in with no bar does
        // nothing.
        if (!isLogin && not_login_bar == null) {
            NotLoginTipBar notLoginTipBar = new NotLoginTipBar(getContext());
            notLoginTipBar.setId(com.evratro.garlarel.R.id.not_login_bar);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            // The bar has no tag, so the addView override records it in mContentViews and later
            // switchState calls show or hide it with the content.
            addView(notLoginTipBar, layoutParams);
        } else {
            if (isLogin && not_login_bar != null) {
                not_login_bar.setVisibility(View.GONE);
                removeView(not_login_bar);
            } else if (!isLogin && not_login_bar != null) {
                not_login_bar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Text comes from the network_error string resource. The icon stays the ERROR default, and the
     * more button offers a reload with the back arrow hidden.
     */
    public void showNetError() {
        showErrorText(getResources().getString(com.evratro.garlarel.R.string.network_error));
        showMore("重新加载",false);
    }

    /**
     * An empty moreText keeps the previous label but still shows the button; isBack separately
     * shows or removes the back arrow.
     */
    public void showMore(String moreText,boolean isBack) {
        moreTv.setVisibility(VISIBLE);
        if(!StringUtils.isEmpty(moreText)){
            moreTv.setText(moreText);
        }
        backIv.setVisibility(isBack ? VISIBLE : GONE);
    }

    public void hideMore(boolean isShowBack) {
        moreTv.setVisibility(GONE);
        backIv.setVisibility(isShowBack?VISIBLE:GONE);
    }

    /**
     * The only click handler on the more button; showLoginUI and showNetError change its label but
     * not its action.
     */
    public void setMoreClickListener(OnClickListener onClickListener) {
        moreTv.setOnClickListener(onClickListener);
    }

    /**
     * Called from init before the state layer is inflated, and callable again to reapply the
     * skin's white background.
     */
    public void changleBackgroundColor(){
        setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
    }

    /**
     * Changes only in switchState, where it is set before any visibility work so the fade listener
     * can see whether a newer state replaced CONTENT.
     */
    private State mState = State.CONTENT;
    private View mStateViewGroup;
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";
    private static final String TAG_PROGRESS_CONTENT = "ProgressContent";


    /**
     * All ViewGroup addView overloads end in this three-argument form, including children inflated
     * from XML inside this view. Each child except the tagged state layer is therefore recorded as
     * content; for example, a RecyclerView declared inside it is hidden in PROGRESS.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child.getTag() == null || !child.getTag().equals(TAG_PROGRESS)) {
            mContentViews.add(child);
        }
    }

    /**
     * 展示进度
     */
    public void showProgress() {
        switchState(State.PROGRESS, null, Collections.<Integer>emptyList());
    }

    /**
     * 展示进度
     *
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void showProgress(List<Integer> ignoreIds) {
        switchState(State.PROGRESS, null, ignoreIds);
    }

    /**
     * 展示错误文本
     */
    public void showErrorText() {
        switchState(State.ERROR, null, Collections.<Integer>emptyList());
    }

    /**
     * 展示错误文本
     *
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void showErrorText(List<Integer> ignoreIds) {
        switchState(State.ERROR, null, ignoreIds);
    }

    /**
     * 展示错误文本
     *
     * @param errorText 需要展示的错误文本
     */
    public void showErrorText(String errorText) {
        switchState(State.ERROR, errorText, Collections.<Integer>emptyList());
    }
    /**
     * 展示错误文本
     *
     * @param errorText 需要展示的错误文本
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void showErrorText(String errorText, List<Integer> ignoreIds) {
        switchState(State.ERROR, errorText, ignoreIds);
    }
    /**
     * 展示当前内容
     */
    public void showContent() {
        switchState(State.CONTENT, null, Collections.<Integer>emptyList());
    }
    /**
     * 展示当前内容
     */
    public void showContentNoAnim() {
        // CONTENTANIM hides the state layer at once instead of fading the progress view; isContent
        // still returns false afterwards.
        switchState(State.CONTENTANIM, null, Collections.<Integer>emptyList());
    }
    /**
     * 展示所有界面
     */
    public void showAll() {
        // ALL shows the loading image over visible content without touching the error text.
        switchState(State.ALL, null, Collections.<Integer>emptyList());
    }    /**
     * 展示当前内容
     *
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void showContent(List<Integer> ignoreIds) {
        switchState(State.CONTENT, null, ignoreIds);
    }

    /**
     * 设置展示指定状态页
     *
     * @param state 指定状态
     */
    public void switchState(State state) {
        switchState(state, null, Collections.<Integer>emptyList());
    }

    /**
     * 设置展示指定状态页
     *
     * @param state     指定状态
     * @param errorText 如果指定ERROR状态时，此参数标识错误文本内容。为空时，默认展示"获取数据失败，点击重试"
     */
    public void switchState(State state, String errorText) {
        switchState(state, errorText, Collections.<Integer>emptyList());
    }

    /**
     * 设置展示指定状态页
     *
     * @param state     指定状态
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void switchState(State state, List<Integer> ignoreIds) {
        switchState(state, null, ignoreIds);
    }


    public void showNoDataText() {
        showNoDataText("");
    }
    public void showNoDataText(String errorText) {
        // An empty errorText falls back to NO_DATA in the NODATE branch.
        switchState(State.NODATE, errorText, Collections.<Integer>emptyList());
    }

    public void showNoDataGuess() {
        // The empty text is ignored by the NODATE_GUESS branch; the guess list itself is filled
        // and shown by setOtherData.
        switchState(State.NODATE_GUESS, "", Collections.<Integer>emptyList());
    }

    /**
     * 设置展示指定状态页
     *
     * @param state     指定状态
     * @param errorText 如果指定ERROR状态时，此参数标识错误文本内容。为空时，默认展示"获取数据失败，点击重试"
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void switchState(State state, String errorText, List<Integer> ignoreIds) {
        // Stops any running fade first, so a fade started by an earlier CONTENT switch stops
        // dimming the progress view once it is shown again.
        mProgressView.clearAnimation();
        mState = state;

        switch (state) {
            case CONTENT: {
                // With the progress view not visible there is nothing to fade, so the state layer
                // is hidden at once.
                if (mProgressView.getVisibility() != VISIBLE) {
                    mStateViewGroup.setVisibility(GONE);
                    mErrorTextView.setVisibility(GONE);
                    setContentVisibility(true, ignoreIds);
                    break;
                }
                //fade out the progress, then hide the state views
                AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.0f);
                // Example: PROGRESS then CONTENT fades the loading view from opaque to transparent
                // over 300 ms at constant speed; the state layer is hidden only when the fade
                // ends.
                alphaAni.setDuration(300);
                alphaAni.setInterpolator(new LinearInterpolator());
                mProgressView.startAnimation(alphaAni);
                alphaAni.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A switchState call during those 300 ms changes mState, and this check
                        // stops the old fade from hiding a progress or error screen shown since
                        // then.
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


                // Content is shown at once, underneath the fading progress view, rather than after
                // the fade.
                setContentVisibility(true, ignoreIds);
            }
            break;
            case CONTENTANIM: {
                //hide the state views without animation
                mProgressView.setVisibility(GONE);
                mStateViewGroup.setVisibility(GONE);
                mErrorTextView.setVisibility(GONE);
                setContentVisibility(true, ignoreIds);
            }
            break;
            case PROGRESS: {
                //display the progress
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(false, ignoreIds);
            }
            break;
            case ALL: {
                //display the progress
                mStateViewGroup.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(true, ignoreIds);
            }
                break;
            case ERROR: {
                //display the error
                if (TextUtils.isEmpty(errorText)) {
                    mErrorTextView.setText("获取数据失败，点击重试");
                } else {
                    mErrorTextView.setText(errorText);
                }
                // The network icon is reset on every ERROR switch, which is why showNoData and
                // showLoginUI set their icon after calling showErrorText.
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_wwl);
                // ErrorLL has to be shown again here because NODATE_GUESS hides it.
                ErrorLL.setVisibility(VISIBLE);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ignoreIds);
            }
            break;
            case NODATE: {
                //display the error
                if (TextUtils.isEmpty(errorText)) {
                    mErrorTextView.setText(NO_DATA);
                } else {
                    mErrorTextView.setText(errorText);
                }
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
                ErrorLL.setVisibility(VISIBLE);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ignoreIds);
            }
            break;
            case NODATE_GUESS: {
                //keep the state view, hide the error area
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                ErrorLL.setVisibility(GONE);
                setContentVisibility(false, ignoreIds);
            }
            break;

            default:
                break;

        }
    }

    /**
     * 获取当前视图状态
     *
     * @return 返回当前显示视图状态
     */
    public State getState() {
        return mState;
    }

    /**
     * @return 当前是否为进度状态
     */
    public boolean isProgress() {
        return mState == State.PROGRESS;
    }

    /**
     * @return 当前是否是显示内容状态
     */
    public boolean isContent() {
        // True only for CONTENT; CONTENTANIM and ALL also show the content but return false here.
        return mState == State.CONTENT;
    }

    /**
     * @return 当前是否是显示错误状态
     */
    public boolean isError() {
        return mState == State.ERROR;
    }

    /**
     * 设置错误状态对应图标资源
     *
     * @param resId 错误图标资源
     */
    public void setErrorDrawable(int resId) {
        // Draws the icon above the error text; a resId of 0 removes it.
        if (mErrorTextView != null)
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /**
     * 设置错误状态对应图标资源
     *
     * @param drawable 错误图标资源
     */
    public void setErrorDrawable(Drawable drawable) {
        if (mErrorTextView != null)
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }


    /**
     * 设置重试操作
     *
     * @param onClickListener 点击监听事件
     */
    public void setOnRetryClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        if (mErrorTextView != null) {
            // Taps on the error or no-data message fire the listener; in CONTENT and PROGRESS the
            // text is hidden and cannot be tapped.
            mErrorTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Example: content views with ids 5 and 7, ids [7], visible false: view 5 becomes GONE and
     * view 7 keeps its current visibility.
     */
    private void setContentVisibility(boolean visible, List<Integer> ids) {
        for (View view : mContentViews) {
            // A child without an id has View.NO_ID and is skipped only when that value is in the
            // list.
            if (ids.contains(view.getId())) {
                continue;
            }
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

}
