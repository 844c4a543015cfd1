/*
 * Frame layout that switches between its content children and an inflated state layer holding a
 * loading image and an error or no-data message with an icon. The addView override records every
 * child except the state layer, which is tagged TAG_PROGRESS, in mContentViews. switchState sets
 * mState, toggles the image, the message and the layer for the chosen State, and shows or hides
 * the recorded children together, skipping ids the caller lists. Setters restyle the message's
 * margin, size, color and icon padding, and setOnRetryClickListener attaches the retry action to
 * it.
 */
package com.evratro.garlarel.view;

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

import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 数据状态显示页面
 */
public class StateView3 extends FrameLayout {
    private TextView mErrorTextView;
    private View.OnClickListener mOnClickListener;
    private List<View> mContentViews = new ArrayList<>();

    private View mProgressView;
    /**
     * Target passed to switchState; CONTENTANIM shows content without the fade, and ALL shows the
     * state layer and the content together.
     */
    public enum State {
        CONTENT,//数据获取成功,显示主页面
        PROGRESS,//正在请求数据,显示loading界面
        ERROR,//数据请求失败,数据为空,显示错误界面
        NODATE,//没有数据界面
        ALL,//数据的所有界面

        CONTENTANIM,//数据获取成功,显示主页面,没有loading 和Error的动画
        ;
    }
    /**
     * Looked up once per instance through LgTools with key MT_NoData and a fallback; used by
     * showNoData and as the default NODATE text.
     */
    private final String _STR_NODATA= LgTools.getString("MT_NoData","暂无数据!");

    /**
     * The one- and two-argument constructors chain here with null attributes and style 0, so init
     * runs exactly once per instance.
     */
    public StateView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StateView3(Context context) {
        this(context, null);
    }

    public StateView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        changleBackgroundColor();
        // Inflated with a null root; the MATCH_PARENT params come from the addView call below.
        mStateViewGroup = inflate(getContext(), R.layout.layout_state, null);
        mProgressView = mStateViewGroup.findViewById(R.id.flProgress);
        mErrorTextView = mStateViewGroup.findViewById(R.id.tvError);
        // The GIF is loaded only when the layout makes flProgress an ImageView.
        if(mProgressView instanceof ImageView ){
            ImageLoaderHelper.loadGifFromSrc((ImageView) mProgressView,R.mipmap.loading_default,-1);
        }
        // The tag must be set before addView so the override leaves this layer out of
        // mContentViews; otherwise it would be hidden with the content in PROGRESS and ERROR.
        mStateViewGroup.setTag(TAG_PROGRESS);
        addView(mStateViewGroup, new LayoutParams(-1, -1));
    }

    public void changleBackgroundColor(){
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white));
    }

    private State mState = State.CONTENT;
    private View mStateViewGroup;
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";
    private static final String TAG_PROGRESS_CONTENT = "ProgressContent";


    /**
     * All ViewGroup addView overloads, XML inflation of children included, end in this form, so
     * each child except the tagged state layer is recorded as content.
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
     * The state becomes ERROR, not NODATE. The no-data icon is set after showErrorText because the
     * ERROR branch first sets the network icon.
     */
    public void showNoData(){
        showErrorText(_STR_NODATA);
        setErrorDrawable(R.mipmap.search_img_queshengye);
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
        // CONTENTANIM hides the state layer at once; isContent still returns false afterwards.
        switchState(State.CONTENTANIM, null, Collections.<Integer>emptyList());
    }
    /**
     * 展示所有界面
     */
    public void showAll() {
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
        // An empty errorText falls back to _STR_NODATA in the NODATE branch.
        switchState(State.NODATE, errorText, Collections.<Integer>emptyList());
    }


    /**
     * 设置展示指定状态页
     *
     * @param state     指定状态
     * @param errorText 如果指定ERROR状态时，此参数标识错误文本内容。为空时，默认展示"获取数据失败，点击重试"
     * @param ignoreIds 当前布局中，需要忽略是否隐藏的view的id
     */
    public void switchState(State state, String errorText, List<Integer> ignoreIds) {
        // Set before any visibility work so the fade listener below can tell whether a newer state
        // replaced CONTENT.
        mState = state;

        switch (state) {
            case CONTENT: {
                //fade out the progress, then hide the state views
                if (mProgressView.getVisibility() != VISIBLE) {
                    // Nothing needs fading here, so any leftover animation is cleared and the
                    // state layer is hidden at once. In the fade path, startAnimation replaces a
                    // running animation.
                    mProgressView.clearAnimation();
                    mStateViewGroup.setVisibility(GONE);
                    mErrorTextView.setVisibility(GONE);
                    setContentVisibility(true, ignoreIds);
                    break;
                }
                AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.0f);
                // Example: PROGRESS then CONTENT fades the loading view from opaque to transparent
                // over 300 ms; the state layer is hidden when the fade ends.
                alphaAni.setDuration(300);
                alphaAni.setInterpolator(new LinearInterpolator());
                mProgressView.startAnimation(alphaAni);
                alphaAni.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A later switchState during the fade changes mState, and this check keeps
                        // the old fade from hiding the progress or error screen shown since then.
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


                // Content is shown at once, underneath the fading progress view.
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
                // Reset on every ERROR switch, so a custom icon must be set after calling
                // showErrorText.
                setErrorDrawable(R.mipmap.search_img_wwl);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false, ignoreIds);
            }
            break;
            case NODATE: {
                //display the error
                if (TextUtils.isEmpty(errorText)) {
                    mErrorTextView.setText(_STR_NODATA);
                } else {
                    mErrorTextView.setText(errorText);
                }
                setErrorDrawable(R.mipmap.search_img_queshengye);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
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
        // True only for CONTENT; CONTENTANIM and ALL also show content but return false here.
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
     * The cast requires tvError's parent in layout_state to be a FrameLayout. The argument goes
     * through Utils.dipToPx before it becomes the bottom margin, and the existing params object is
     * changed in place.
     */
    public void setErrorTvMarginBottom(int pixel){
        if (mErrorTextView != null) {
            FrameLayout.LayoutParams layoutParams = ((LayoutParams) this.mErrorTextView.getLayoutParams());
            layoutParams.bottomMargin = Utils.dipToPx(getContext(), pixel);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value in sp.
     */
    public void setErrorTvTextSize(float size){
        if (mErrorTextView != null) {
            this.mErrorTextView.setTextSize(size);
        }
    }

    /**
     * Expects a resolved color value, not a color resource id.
     */
    public void setErrorTvTextColor(int textColor){
        if (mErrorTextView != null) {
            this.mErrorTextView.setTextColor(textColor);
        }
    }

    /**
     * Sets the gap between the icon and the text, with the argument passed through Utils.dipToPx
     * first.
     */
    public void setErrorTvDrawablePadding(int pixel){
        if (mErrorTextView != null) {
            this.mErrorTextView.setCompoundDrawablePadding(Utils.dipToPx(getContext(), pixel));
        }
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
            // text is hidden.
            mErrorTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Example: content views with ids 5 and 7, ids [7], visible true: view 5 becomes VISIBLE and
     * view 7 is left unchanged; a child with View.NO_ID is skipped only if that value is listed.
     */
    private void setContentVisibility(boolean visible, List<Integer> ids) {
        for (View view : mContentViews) {
            if (ids.contains(view.getId())) {
                continue;
            }
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

}
