/*
 * Subclasses the calendar library's WeekBar, keeping its constructor's behavior and adding
 * nothing.
 */
package com.evratro.garlarel.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.view.WeekBar;

public class MyWeekBar extends WeekBar{

    public MyWeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
