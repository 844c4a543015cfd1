/*
 * Wraps a single GifImageView inflated from layout_gifview_del and lets callers load a GIF from
 * the app assets by path.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseLayout;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifImageViewDel extends BaseLayout {


    private GifImageView mGifImageView;


    public GifImageViewDel(Context context) {
        super(context);
    }

    public GifImageViewDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageViewDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        // The flag is cleared after the base setup step; this class has no bound fields, and its
        // one view is found by id in initData.
        useButterKnife = false;
    }

    public GifImageView getGifImageView() {
        return mGifImageView;
    }

    @Override
    public void initData(View view) {
        mGifImageView = findViewById(R.id.face_gifview);
    }

    /**
     * Opening the asset can fail, and the IOException goes to the caller rather than being caught;
     * mGifImageView must already have been set by initData.
     */
    public void setImageDrawable(String assetPath) throws IOException {
        mGifImageView.setImageDrawable(new GifDrawable(getContext().getAssets(), assetPath));
    }

    @Override
    public int getResViewId() {
        return R.layout.layout_gifview_del;
    }
}
