/*
 * A text view that reports itself focused at all times, whatever its real focus state.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @Description 始终视为已获取焦点的TextView
 **/
public class FocusedTextView extends AppCompatTextView {
    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 获取焦点直接返回 true
    @Override
    public boolean isFocused() {
        // Any code asking this view for focus gets true, even while another view holds it.
        return true;
    }
}
