package com.evratro.garlarel.ui.home.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture view of BigImageFragment, into which Glide loads the full image.
 */
public class ImageLoadPhotoView extends AppCompatImageView {

    public ImageLoadPhotoView(Context context) {
        super(context);
    }

    public ImageLoadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLoadPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
