/*
 * Plain View with code and XML-inflation constructors and no behaviour of its own.
 */
package com.evratro.mvpbase.mvputils.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
