/*
 * Wraps any child views in a frame that can swap them for a loading indicator, an error message or
 * an empty-data message, all held in one inflated state layout. The constructor inflates that
 * layout and adds it with a tag, and the addView override records every other child as content.
 * Each show* and switchState overload ends in switchState(State, String, List). That method sets
 * mState, toggles the parts of the state layout, and shows or hides the content views, leaving
 * alone any whose id is in the exclude list. getState and the is* queries report mState, the last
 * requested state, not what is on screen.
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
 * Children declared in XML are added after the constructor has added the state layout, so they are
 * drawn above it; that is why content must be hidden for the state layout to be seen.
 */
public class StateView4NoId extends FrameLayout {
    public enum State{
        CONTENT,//显示内容
        PROGRESS,//显示进度
        ERROR,  //显示错误
        NODATE,  //显示空数据
        ALL,
        CONTENTANIM,//显示内容，无动画
    }

    /**
     * Looked up once per instance through LgTools with a key and a fallback; it is the default
     * text for NODATE and the text used by showNoData.
     */
    private final String _STR_NODATA = LgTools.getString("MT_NoData", "暂无数据!");

    /**
     * Marks the state layout so the addView override can tell it apart; the test uses equals, so
     * any child tagged with this same string is also kept out of mContentViews.
     */
    private static final String TAG_PROGRESS = "ProgressLayout.TAG_PROGRESS";
    private static final String TAG_ERROR = "ProgressLayout.TAG_ERROR";
    private static final String TAG_PROGRESS_CONTENT = "ProgressContent";


    /**
     * Every child passed to addView except the tagged state layout, in insertion order;
     * setContentVisibility walks this list.
     */
    private List<View> mContentViews;

    /**
     * 进度
     */
    private View mProgressView;
    /**
     * 包含进度和错误信息的布局
     */
    private View mStateViewGroup;
    /**
     * 错误信息
     */
    private TextView mErrorTextView;
    /**
     * 重试单击监听
     */
    private View.OnClickListener mOnClickListener;
    /**
     * 当前状态
     */
    private State mState = State.CONTENT;


    public StateView4NoId(Context context) {
        this(context, null);
    }

    public StateView4NoId(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The list is created before init because init's own addView call already passes through the
     * override below.
     */
    public StateView4NoId(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContentViews = new ArrayList<>();
        init();
    }

    private void init() {
        changleBackgroundColor();
        // Inflated with a null root, so the layout's root parameters are dropped; the explicit
        // MATCH_PARENT params below make it fill this frame.
        mStateViewGroup = inflate(getContext(),R.layout.layout_state, null);
        mProgressView = mStateViewGroup.findViewById(R.id.flProgress);
        mErrorTextView = (TextView) mStateViewGroup.findViewById(R.id.tvError);
        if (mProgressView instanceof ImageView) {
            ImageLoaderHelper.loadGifFromSrc((ImageView) mProgressView, R.mipmap.loading_default, -1);
        }
        // The tag must be set before addView, or the override would count the state layout as
        // content and switchState would hide it together with the real content.
        mStateViewGroup.setTag(TAG_PROGRESS);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mStateViewGroup, params);
    }

    public void changleBackgroundColor(){
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white));
    }

    /**
     * The other ViewGroup addView overloads and XML child inflation end in this three-argument
     * form, so every child passes the tag test here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child.getTag() == null || !child.getTag().equals(TAG_PROGRESS)) {
            mContentViews.add(child);
        }
    }

    /**
     * 显示进度view
     */
    public void showProgress(){
        switchState(State.PROGRESS,null,Collections.<Integer>emptyList());
    }

    public void showProgress(List<Integer> excludeViewIds){
        switchState(State.PROGRESS,null,excludeViewIds);
    }

    /**
     * 显示错误view
     */
    public void showErrorText(){
        switchState(State.ERROR,null,Collections.<Integer>emptyList());
    }

    /**
     * 显示空文本
     */
    public void showNoData(){
        //设置 空 数据
        showErrorText(_STR_NODATA);
        // Runs after showErrorText because the ERROR branch sets its own drawable, which would
        // replace this image if the order were reversed. mState ends as ERROR, not NODATE.
        setErrorDrawable(R.mipmap.search_img_queshengye);
    }

    public void showErrorText(List<Integer> excludeViewIds){
        switchState(State.ERROR,null,excludeViewIds);
    }

    public void showErrorText(String errorText){
        switchState(State.ERROR,errorText,Collections.<Integer>emptyList());
    }

    /**
     * The value goes through Utils.dipToPx before use. The cast needs the error text's params to
     * be FrameLayout.LayoutParams, or it throws ClassCastException. The margin is written into the
     * existing params object.
     */
    public void setErrorTvMarginBottom(int dimensionPixelSize){
        if(mErrorTextView!=null){
            FrameLayout.LayoutParams layoutParams = (LayoutParams) mErrorTextView.getLayoutParams();
            int dimenDp = Utils.dipToPx(getContext(),dimensionPixelSize);
            layoutParams.bottomMargin = dimenDp;
        }
    }
    public void setErrorTvTextSize(float textSize){
        if(mErrorTextView!=null){
            mErrorTextView.setTextSize(textSize);
        }
    }
    public void setErrorTvTextColor(int textColor){
        if(mErrorTextView!=null){
            mErrorTextView.setTextColor(textColor);
        }
    }
    public void setErrorTvDrawablePadding(int padding){
        if(mErrorTextView!=null){
            mErrorTextView.setCompoundDrawablePadding(Utils.dipToPx(getContext(),padding));
        }
    }

    public void showErrorText(String errorText, List<Integer> excludeViewIds){
        switchState(State.ERROR,errorText,excludeViewIds);
    }

    /**
     * 显示内容
     */
    public void showContent(){
        switchState(State.CONTENT,null,Collections.<Integer>emptyList());
    }
    public void showContentNoAnim(){
        switchState(State.CONTENTANIM,null,Collections.<Integer>emptyList());
    }
    public void showAll(){
        switchState(State.ALL,null,Collections.<Integer>emptyList());
    }

    public void showContent(List<Integer> excludeViewIds){
        switchState(State.CONTENT,null,excludeViewIds);
    }

    public void switchState(State state){
        switchState(state,null,Collections.<Integer>emptyList());
    }

    public void switchState(State state,String msg){
        switchState(state,msg,Collections.<Integer>emptyList());
    }

    public void switchState(State state,List<Integer> excludeViewIds){
        switchState(state,null,excludeViewIds);
    }

    /**
     * An empty string is treated like null by the NODATE branch and replaced with _STR_NODATA.
     */
    public void showNoDataText(){
        showNoDataText("");
    }


    public void showNoDataText(String msg) {
        switchState(State.NODATE, msg, Collections.<Integer>emptyList());
    }

    /**
     * 切换状态
     *
     * @param state 状态
     * @param msg 错误文字
     */
    public void switchState(State state,String msg,List<Integer> excludeViewIds) {
        // mState is set before any view changes so that the delayed fade callback in CONTENT sees
        // the latest request.
        mState = state;
        switch (state){
            case CONTENT:
                // When progress is already hidden, for example after ERROR or NODATE, there is
                // nothing to fade, so everything is hidden at once.
                if (mProgressView.getVisibility() != VISIBLE) {
                    mStateViewGroup.setVisibility(GONE);
                    mErrorTextView.setVisibility(GONE);
                    setContentVisibility(true,excludeViewIds);
                    break;
                }
                // Fades the progress view linearly from full to zero opacity over 300 ms. Content
                // is made visible straight away below, so the two overlap during the fade.
                Animation mAnimation = new AlphaAnimation(1.0f, 0.0f);
                mAnimation.setDuration(300);
                mAnimation.setInterpolator(new LinearInterpolator());
                mProgressView.startAnimation(mAnimation);
                mAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If another switchState ran during the 300 ms, such as showProgress,
                        // hiding now would wipe out that newer state, so the callback does
                        // nothing.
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
                setContentVisibility(true,excludeViewIds);
                break;
            case PROGRESS:
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(false,excludeViewIds);
                break;
            case ERROR:
                // TextUtils.isEmpty treats null and an empty string alike, so both get the
                // built-in message.
                if (TextUtils.isEmpty(msg)) {
                    mErrorTextView.setText("获取数据失败，点击重试");
                } else {
                    mErrorTextView.setText(msg);
                }
                setErrorDrawable(R.mipmap.search_img_wwl);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false,excludeViewIds);
                break;
            case NODATE:
                //暂无数据
                if (TextUtils.isEmpty(msg)) {
                    mErrorTextView.setText(_STR_NODATA);
                } else {
                    mErrorTextView.setText(msg);
                }
                setErrorDrawable(R.mipmap.search_img_queshengye);
                mStateViewGroup.setVisibility(VISIBLE);
                mErrorTextView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                setContentVisibility(false,excludeViewIds);
                break;
            // Gives the same end result as CONTENT, with no fade, whether or not progress was
            // showing.
            case CONTENTANIM:
                mProgressView.setVisibility(GONE);
                mStateViewGroup.setVisibility(GONE);
                mErrorTextView.setVisibility(GONE);
                setContentVisibility(true,excludeViewIds);
                break;
            // Error text visibility is not touched, so an error shown earlier stays visible
            // together with the progress view and the content.
            case ALL:
                mStateViewGroup.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
                setContentVisibility(true,excludeViewIds);
                break;
        }
    }

    public State getState(){
        return mState;
    }

    /**
     * Reflects only the last request; in CONTENT the progress view may still be fading out.
     */
    public boolean isProgress(){
        return mState==State.PROGRESS;
    }
    public boolean isContent(){
        return mState==State.CONTENT;
    }
    public boolean isError(){
        return mState==State.ERROR;
    }

    public void setErrorDrawable(int error) {
        if(mErrorTextView!=null){
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(0,error,0,0);
        }
    }

    /**
     * The listener is set on the error text itself, so it fires in both ERROR and NODATE whenever
     * that text is visible.
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
        if (mErrorTextView != null) {
            mErrorTextView.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * excludeViewIds must not be null; pass an empty list to affect all content. Each id is boxed
     * to Integer for contains, so a view without an id (View.NO_ID, -1) is skipped only if -1 is
     * in the list.
     */
    private void setContentVisibility(boolean visible,List<Integer> excludeViewIds){
        for (View contentView : mContentViews) {
            if(!excludeViewIds.contains(contentView.getId())){
                contentView.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

}
