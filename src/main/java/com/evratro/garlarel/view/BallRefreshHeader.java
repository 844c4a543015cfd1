/*
 * A SmartRefreshLayout header that inflates a GIF view and a localized "refreshing" label, then
 * plays the bundled ball GIF while loading. It also implements the QMUI pull-watcher and
 * skin-attribute interfaces, whose callbacks are empty or return null. Only onStateChanged and
 * onFinish start or stop the animation.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.garlarel.modulelanguage.impl.LgTools;
import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.evratro.garlarel.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BallRefreshHeader extends InternalAbstract implements RefreshHeader, QMUIPullLayout.ActionPullWatcherView, IQMUISkinDefaultAttrProvider {
    private GifDrawable mGifDrawable;
    private GifImageView mGifImageView;
    private TextView tvFresh;
    /**
     * Looked up through LgTools under this key, with a Chinese fallback string.
     */
    private final String _STR_REFRESH = LgTools.getString("MT_Refresh_Refreshing", "正在刷新");

    public BallRefreshHeader(Context context) {
        this(context,null);
    }

    public BallRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);

        initView();
    }

    private void initView(){
        View.inflate(getContext(), R.layout.layout_ball_jump_header,this);
        mGifImageView = findViewById(R.id.ball_gifview);
        tvFresh = findViewById(R.id.tvFresh);
        tvFresh.setText(_STR_REFRESH);
        // If the asset fails to load, the exception is swallowed and the image view shows no
        // animation.
        try {
            mGifDrawable = new GifDrawable(getContext().getAssets(),"ball_jump.gif");
            mGifImageView.setImageDrawable(mGifDrawable);
        }catch (Exception e){}
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only records the flag and always returns true, reporting the call as handled.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the animation whether or not the refresh succeeded.
        mGifDrawable.stop();
        return 0;
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Playback starts only on PullUpToLoad and stops only on None; every other state leaves it
        // as it is.
        switch (newState) {
            case PullUpToLoad:
                mGifDrawable.start();
                break;
            case None:
                mGifDrawable.stop();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public SimpleArrayMap<String, Integer> getDefaultSkinAttrs() {
        return null;
    }


    @Override
    public void onPull(QMUIPullLayout.PullAction pullAction, int percent) {

    }

    @Override
    public void onActionTriggered() {

    }

    @Override
    public void onActionFinished() {

    }

    /**
     * Written only by setNoMoreData.
     */
    protected boolean mNoMoreData = false;

}
