/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/** An image span showing a bitmap in place of its text, aligned to the baseline. */
public class SelfImageSpan extends ImageSpan {

    public SelfImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }
}
