/*
 * A SmartRefreshLayout header that inflates a GIF view with a localized label, loading a day or
 * night GIF from assets according to a stored boolean preference. The GIF starts when the user
 * pulls down or up, stops when the state returns to None or when onFinish runs, and keeps its
 * current state otherwise. Each state change also resets the label so it follows the current
 * language.
 */
package com.evratro.libbaseview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.evratro.libbaseview.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * <pre>
 *     @description 自定义刷新头部
 * </pre>
 */
public class BallJumpHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Only stored; setNoMoreData returns true whatever the value.
     */
    protected boolean mNoMoreData = false;


    private GifImageView mGifImageView;
    private GifDrawable mGifDrawable;
    private TextView tvFresh;

    public BallJumpHeader(Context context) {
        this(context, null);
    }

    public BallJumpHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    /**
     * 初始化 View
     */
    private void initView() {
        // Must run before the findViewById calls, which look up views from this layout.
        View.inflate(getContext(), R.layout.layout_ball_jump_header, this);
        mGifImageView = (GifImageView) findViewById(R.id.ball_gifview);
        tvFresh = (TextView) findViewById(R.id.tvFresh);
        tvFresh.setText(LgTools.getString("MT_Refresh_Refreshing", "正在刷新"));


        // Load failures are swallowed and mGifDrawable stays null; later start and stop calls then
        // throw inside try blocks and are caught there.
        try {
            if(SPfUtil.getInstance().getBoolean("WhiteAndheaven")){
                mGifDrawable = new GifDrawable(getContext().getAssets(), fileName_night);
                mGifImageView.setImageDrawable(mGifDrawable);
            }else{
                mGifDrawable = new GifDrawable(getContext().getAssets(), fileName);
                mGifImageView.setImageDrawable(mGifDrawable);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Field initializers run right after super() returns, so these names are set before initView
     * reads them.
     */
    private final String fileName = "xin2.gif";
    private final String fileName_night = "xin2_night.gif";

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
        }
        return true;
    }
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        try {
            mGifDrawable.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        try {
            tvFresh.setText(LgTools.getString("MT_Refresh_Refreshing", "正在刷新"));
            // Refreshing and other states fall through to default, so a GIF started while pulling
            // keeps playing through the refresh.
            switch (newState) {
                case None:
                    mGifDrawable.stop();
                    break;
                case PullDownToRefresh:
                case PullUpToLoad:
                    mGifDrawable.start();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
