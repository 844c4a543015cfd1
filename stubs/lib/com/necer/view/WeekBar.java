/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/** Row of the seven short weekday names, Sunday first, lined up with the calendar columns. */
public class WeekBar extends TextView {

    private final String[] weekNames = new String[7];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        // Index 1 is Sunday through 7 Saturday.
        for (int i = 0; i < 7; i++) {
            weekNames[i] = shortWeekdays[i + 1];
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        int left = getPaddingLeft();
        float cellWidth = (getWidth() - left - getPaddingRight()) / 7f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekNames[i], left + cellWidth * (i + 0.5f), baseline, paint);
        }
    }
}
