/*
 * A frame layout that switches between its own content children and an overlay inflated from
 * layout_state, which holds a progress view and an error text. Every child added besides the
 * overlay is recorded as content; the overlay is kept out by its tag. All show methods route to
 * the four-argument switchState, which sets every visibility. It records the state first, so the
 * CONTENT fade-out can tell whether a later call changed the state before the fade ended. An
 * ignore list lets callers keep chosen content views at their current visibility.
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

import com.garlarel.h5.R;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class StateView extends FrameLayout {

    /**
     * Resolved once per instance when the view is built; used as the no-data text when no message
     * is given.
     */
    private final String _STR_NODATA = LgTools.getString("MT_NoData", "暂无数据!");

    /**
     * addView fills this with every non-overlay child, including children inflated from XML, which
     * are added after the constructor returns.
     */
    private List<View> mContentViews = new ArrayList<>();

    private View mProgressView;
    private View mStateViewGroup;
    private TextView mErrorTextView;

    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_PROGRESS_CONTENT = "ProgressContent";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";

    /**
     * Starts as CONTENT before any switchState call, whatever the overlay's initial visibility in
     * layout_state.
     */
    private State mState = State.CONTENT;


    private OnClickListener mOnClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every instance gets the same fixed id from the h5 R class.
        setId(R.id.stateView);
        changleBackgroundColor();
        // Inflated without a parent; its root is the whole overlay held in mStateViewGroup.
        View progressRoot = inflate(getContext(), com.evratro.garlarel.R.layout.layout_state, null);
        mStateViewGroup = progressRoot;
        mProgressView = progressRoot.findViewById(com.evratro.garlarel.R.id.flProgress);
        mErrorTextView = (TextView) progressRoot.findViewById(com.evratro.garlarel.R.id.tvError);
        // Only an ImageView progress view gets the loading GIF; any other view type is left as
        // laid out.
        if (mProgressView instanceof ImageView) {
            ImageLoaderHelper.loadGifFromSrc((ImageView) mProgressView,com.evratro.garlarel.R.mipmap.loading_default,-1);
        }
        // The tag must be set before addView, since the addView override uses it to keep the
        // overlay out of mContentViews.
        progressRoot.setTag(TAG_PROGRESS);
        addView(progressRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void changleBackgroundColor() {
        // Reads the white color through SkinCompatResources on each call, so calling it again
        // applies the current skin's value.
        setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other public addView overloads end in this one, so every child, from XML or from
        // code, passes the tag check.
        super.addView(child, index, params);
        if (child.getTag() == null || !child.getTag().equals(TAG_PROGRESS)) {
            mContentViews.add(child);
        }
    }

    public void showProgress() {
        switchState(State.PROGRESS, null, Collections.<Integer>emptyList());
    }

    public void showProgress(List<Integer> ignoreIds) {
        switchState(State.PROGRESS, null, ignoreIds);
    }

    public void showErrorText() {
        switchState(State.ERROR, null, Collections.<Integer>emptyList());
    }

    public void showNoData() {
        // showErrorText sets the error icon inside switchState, so the no-data icon must be set
        // afterwards to replace it. The state stays ERROR, so isError() is true, unlike
        // showNoDataText, which uses NODATE.
        showErrorText(_STR_NODATA);
        setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
    }

    public void showErrorText(List<Integer> ignoreIds) {
        switchState(State.ERROR, null, ignoreIds);
    }

    public void showErrorText(String errorText) {
        switchState(State.ERROR, errorText, Collections.<Integer>emptyList());
    }

    public void setErrorTvMarginBottom(int dp){
        if (mErrorTextView!=null){
            // The cast needs tvError's parent to supply FrameLayout.LayoutParams, or it throws
            // ClassCastException; dp is converted by Utils.dipToPx.
            LayoutParams layoutParams = (LayoutParams) mErrorTextView.getLayoutParams();
            layoutParams.bottomMargin = Utils.dipToPx(getContext(),dp);
        }
    }
    public void setErrorTvTextSize(float size) {
        if (mErrorTextView!=null){
            mErrorTextView.setTextSize(size);
        }
    }

    public void setErrorTvTextColor(int color) {
        if (mErrorTextView!=null){
            mErrorTextView.setTextColor(color);
        }
    }

    public void setErrorTvDrawablePadding(int padding) {
        if (mErrorTextView!=null) {
            mErrorTextView.setCompoundDrawablePadding(Utils.dipToPx(getContext(), padding));
        }
    }

    public void showErrorText(String errorText, List<Integer> ignoreIds) {
        switchState(State.ERROR, errorText, ignoreIds);
    }

    public void showContent() {
        switchState(State.CONTENT, null, Collections.<Integer>emptyList());
    }
    public void showContentNoAnim() {
        // Uses CONTENTANIM, which hides the overlay at once, without the fade that CONTENT may
        // run.
        switchState(State.CONTENTANIM, null, Collections.<Integer>emptyList());
    }

    public void showAll() {
        switchState(State.ALL, null, Collections.<Integer>emptyList());
    }

    public void showContent(List<Integer> ignoreIds) {
        switchState(State.CONTENT, null, ignoreIds);
    }

    public void switchState(State state) {
        switchState(state, null, Collections.<Integer>emptyList());
    }

    public void switchState(State state, String errorText) {
        switchState(state, errorText, Collections.<Integer>emptyList());
    }

    public void switchState(State state, List<Integer> ignoreIds) {
        switchState(state, null, ignoreIds);
    }

    public void showNoDataText() {
        // The empty string makes the NODATE branch fall back to _STR_NODATA.
        showNoDataText("");
    }

    public void showNoDataText(String errorText) {
        switchState(State.NODATE, errorText, Collections.<Integer>emptyList());
    }



    public void switchState(State state, String errorText, List<Integer> ignoreIds) {
        // Set before the switch so the CONTENT fade callback, which checks mState when the fade
        // ends, sees any later switch.
        mState = state;
        switch (state) {
            case CONTENT:
                // With the progress view already hidden there is nothing to fade, so the overlay
                // is hidden at once.
                if (mProgressView.getVisibility() != View.VISIBLE) {
                    mProgressView.setVisibility(View.GONE);
                    mStateViewGroup.setVisibility(View.GONE);
                    mErrorTextView.setVisibility(View.GONE);
                    setContentVisibility(true, ignoreIds);
                    break;
                }
                // Fades the progress view from opaque to transparent over 300 ms at a constant
                // rate, while content is shown right away.
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(300);
                animation.setInterpolator(new LinearInterpolator());
                mProgressView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If another state, e.g. PROGRESS, was set during the 300 ms fade, the
                        // overlay that state showed is left alone.
                        if (mState != State.CONTENT) {
                            return;
                        }
                        mProgressView.setVisibility(View.GONE);
                        mStateViewGroup.setVisibility(View.GONE);
                        mErrorTextView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                setContentVisibility(true, ignoreIds);
                break;
            case CONTENTANIM:
                mProgressView.setVisibility(View.GONE);
                mStateViewGroup.setVisibility(View.GONE);
                mErrorTextView.setVisibility(View.GONE);
                setContentVisibility(true, ignoreIds);
                break;
            case PROGRESS:
                mStateViewGroup.setVisibility(View.VISIBLE);
                mErrorTextView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                setContentVisibility(false, ignoreIds);
                break;
            case ERROR:
                // Null or empty text selects the fixed retry message.
                if (TextUtils.isEmpty(errorText)) {
                    mErrorTextView.setText("获取数据失败，点击重试");
                } else {
                    mErrorTextView.setText(errorText);
                }
                // Each error switch resets the icon, overriding any earlier setErrorDrawable call.
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_wwl);
                mStateViewGroup.setVisibility(View.VISIBLE);
                mErrorTextView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
                setContentVisibility(false, ignoreIds);
                break;
            case NODATE:
                if (TextUtils.isEmpty(errorText)) {
                    mErrorTextView.setText(_STR_NODATA);
                } else {
                    mErrorTextView.setText(errorText);
                }
                setErrorDrawable(com.evratro.garlarel.R.mipmap.search_img_queshengye);
                mStateViewGroup.setVisibility(View.VISIBLE);
                mErrorTextView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
                setContentVisibility(false, ignoreIds);
                break;
            case ALL:
                // Overlay and content are both shown; the error text keeps whatever visibility it
                // had.
                mStateViewGroup.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.VISIBLE);
                setContentVisibility(true, ignoreIds);
                break;
        }
    }

    public State getState() {
        return mState;
    }

    public boolean isProgress() {
        // Each of these checks compares against one state, so isContent is false in CONTENTANIM
        // and ALL.
        return mState == State.PROGRESS;
    }

    public boolean isContent() {
        return mState == State.CONTENT;
    }

    public boolean isError() {
        return mState == State.ERROR;
    }

    public void setErrorDrawable(int icon) {
        if (mErrorTextView!=null){
            // Places the drawable above the text at its intrinsic size; 0 in a slot clears that
            // slot.
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public void setOnRetryClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        if (mErrorTextView!=null){
            // The listener sits on the error text, so taps fire in both ERROR and NODATE, since
            // both show this view.
            mErrorTextView.setOnClickListener(onClickListener);
        }
    }

    private void setContentVisibility(boolean show, List<Integer> ignoreIds) {
        for (View view : mContentViews) {
            // view.getId() is boxed for the lookup; a view whose id is listed keeps its current
            // visibility, e.g. passing a toolbar's id to showProgress leaves the toolbar as it was
            // while other content hides.
            if (!ignoreIds.contains(view.getId())) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }


    public enum State {
        /**
         * CONTENT may fade the progress view and CONTENTANIM hides it at once. ERROR and NODATE
         * both show the error text, with different default text and icon. ALL shows the overlay
         * and the content together.
         */
        CONTENT, PROGRESS, ERROR,NODATE,ALL,CONTENTANIM
    }

}
