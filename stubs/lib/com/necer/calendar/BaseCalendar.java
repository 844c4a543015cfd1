/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Month grid of six Sunday-first weeks, each cell drawn by the CalendarPainter. A tap selects the
 * day (jumping to its month if it lies outside the shown one); a horizontal fling pages to the
 * next or previous month. Each change is reported to the listener; the first report, with no day,
 * comes once the view is attached.
 */
public class BaseCalendar extends View implements ICalendar {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final Attrs attrs;
    private CalendarPainter calendarPainter;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_UNCHECKED;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate pageMonth = new LocalDate().withDayOfMonth(1);
    private final List<LocalDate> selectedDates = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final RectF cellRect = new RectF();
    private final float defaultRowHeight;

    /**
     * The AttributeSet goes only to View, so no calendar attributes are read from XML. Every Attrs
     * value keeps its default, scaled here to pixels, whereas NCalendar reads them from the
     * layout.
     */
    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.attrs = new Attrs();
        this.attrs.solarTextSize = sp(dm, this.attrs.solarTextSize);
        this.attrs.lunarTextSize = sp(dm, this.attrs.lunarTextSize);
        this.attrs.stretchTextSize = sp(dm, this.attrs.stretchTextSize);
        this.attrs.lunarDistance = dp(dm, this.attrs.lunarDistance);
        this.attrs.pointDistance = dp(dm, this.attrs.pointDistance);
        this.attrs.holidayWorkdayDistance = dp(dm, this.attrs.holidayWorkdayDistance);
        this.attrs.stretchTextDistance = dp(dm, this.attrs.stretchTextDistance);
        defaultRowHeight = dp(dm, 50);
        calendarPainter = new InnerPainter(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) {
                    onDayClicked(date);
                }
                return true;
            }

            // A horizontal fling swaps the month and redraws at once, whereas NCalendar's
            // BaseCalendar is a ViewPager that pages months with a swipe animation.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showMonth(pageMonth.plusMonths(velocityX < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
    }

    private static float sp(DisplayMetrics dm, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, dm);
    }

    private static float dp(DisplayMetrics dm, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
    }

    @Override
    public Attrs getAttrs() {
        return attrs;
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        selectedDates.clear();
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        // Runs once the view is attached, like a first page being shown.
        post(new Runnable() {
            @Override
            public void run() {
                report(null, DateChangeBehavior.INITIALIZE);
            }
        });
    }

    private void report(LocalDate date, DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, pageMonth.getYear(),
                    pageMonth.getMonthOfYear(), date, behavior);
        }
    }

    private void showMonth(LocalDate month) {
        pageMonth = month.withDayOfMonth(1);
        invalidate();
        report(null, DateChangeBehavior.PAGE);
    }

    private void onDayClicked(LocalDate date) {
        if (date.getYear() != pageMonth.getYear() || date.getMonthOfYear() != pageMonth.getMonthOfYear()) {
            pageMonth = date.withDayOfMonth(1);
        }
        // SINGLE_DEFAULT_UNCHECKED: exactly the tapped day is selected.
        selectedDates.clear();
        selectedDates.add(date);
        invalidate();
        report(date, DateChangeBehavior.CLICK);
    }

    private LocalDate firstCellDate() {
        // Joda: Monday = 1 ... Sunday = 7, so Sunday starts the week at offset 0.
        return pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
    }

    private LocalDate dateAt(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0 || x < 0 || y < 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int row = (int) (y / (getHeight() / (float) ROWS));
        if (column >= COLUMNS || row >= ROWS) {
            return null;
        }
        return firstCellDate().plusDays(row * COLUMNS + column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (defaultRowHeight * ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        LocalDate today = new LocalDate();
        LocalDate date = firstCellDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                cellRect.set(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
                if (date.getMonthOfYear() != pageMonth.getMonthOfYear()) {
                    calendarPainter.onDrawLastOrNextMonth(canvas, cellRect, date, selectedDates);
                } else if (date.equals(today)) {
                    calendarPainter.onDrawToday(canvas, cellRect, date, selectedDates);
                } else {
                    calendarPainter.onDrawCurrentMonthOrWeek(canvas, cellRect, date, selectedDates);
                }
                date = date.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
