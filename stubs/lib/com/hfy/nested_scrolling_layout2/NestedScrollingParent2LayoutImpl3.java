/* Stand-in for NestedScrollingParent2LayoutImpl3 (nested_scrolling_layout2, hfy), not served by any registry here: only the members this app calls. */
package com.hfy.nested_scrolling_layout2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app uses this only as a type: a plain vertical-or-horizontal LinearLayout. */
public class NestedScrollingParent2LayoutImpl3 extends LinearLayout {

    public NestedScrollingParent2LayoutImpl3(Context context) {
        super(context);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
