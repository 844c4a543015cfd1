/*
 * Connects ImageViewPagerActivity's three view fields to views in its layout and routes taps on
 * the save view to onViewClicked. The one-argument constructor binds against the activity's window
 * decor view. unbind may run once: it nulls the fields and removes the click listener, and a
 * second call throws IllegalStateException.
 */
package com.evratro.garlarel.ui.home.common;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evratro.garlarel.R;

public class ImageViewPagerActivity_ViewBinding implements Unbinder {
    private ImageViewPagerActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View viewTvSave;

    public ImageViewPagerActivity_ViewBinding(ImageViewPagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewPagerActivity_ViewBinding(final ImageViewPagerActivity target, View source) {
        this.target = target;

        // These lookups throw if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.mVpPics = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_pics, "field 'mVpPics'", ViewPager.class);
        target.mTvIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
        viewTvSave = butterknife.internal.Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = butterknife.internal.Utils.castView(viewTvSave, R.id.tv_save, "field 'mTvSave'", TextView.class);
        // The debouncing listener filters closely repeated clicks before calling onViewClicked.
        viewTvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewPagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVpPics = null;
        target.mTvIndicator = null;
        target.mTvSave = null;

        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
