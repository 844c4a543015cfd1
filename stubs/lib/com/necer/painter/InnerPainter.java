/* Stand-in for NCalendar (com.necer.ncalendar:ncalendar), not served by any registry here: only the members this app calls. */
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.ICalendar;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default painter: a day number per cell, a filled circle behind selected days, a dot under days
 * in the point list and the replacement lunar text under the number. Days of other months are
 * drawn faded.
 */
public class InnerPainter implements CalendarPainter {

    private final ICalendar calendar;
    private final Attrs attrs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LocalDate> pointList = new ArrayList<>();
    private final Map<LocalDate, String> lunarStrMap = new HashMap<>();
    private final Map<LocalDate, Integer> lunarColorMap = new HashMap<>();
    private final Map<LocalDate, String> stretchStrMap = new HashMap<>();

    public InnerPainter(Context context, ICalendar calendar) {
        this.calendar = calendar;
        this.attrs = calendar.getAttrs();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDates) {
        boolean checked = selectedDates.contains(localDate);
        paintDay(canvas, rectF, localDate, checked,
                checked ? attrs.todayCheckedSolarTextColor : attrs.todayUnCheckedSolarTextColor,
                checked ? attrs.todayCheckedLunarTextColor : attrs.todayUnCheckedLunarTextColor, 255);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDates) {
        boolean checked = selectedDates.contains(localDate);
        paintDay(canvas, rectF, localDate, checked,
                checked ? attrs.defaultCheckedSolarTextColor : attrs.defaultUnCheckedSolarTextColor,
                checked ? attrs.defaultCheckedLunarTextColor : attrs.defaultUnCheckedLunarTextColor, 255);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDates) {
        paintDay(canvas, rectF, localDate, false, attrs.defaultUnCheckedSolarTextColor,
                attrs.defaultUnCheckedLunarTextColor, 90);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        paintDay(canvas, rectF, localDate, false, attrs.defaultUnCheckedSolarTextColor,
                attrs.defaultUnCheckedLunarTextColor, 60);
    }

    private void paintDay(Canvas canvas, RectF rect, LocalDate date, boolean checked, int solarColor,
                          int lunarColor, int alpha) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (checked) {
            paint.setColor(0xFFE03636);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.4f, paint);
        }
        paint.setColor(solarColor);
        paint.setAlpha(alpha);
        paint.setTextSize(attrs.solarTextSize);
        paint.setFakeBoldText(attrs.solarTextBold);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float solarBaseline = attrs.showLunar ? cy : cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, solarBaseline, paint);
        if (attrs.showLunar) {
            // Only replacement strings are drawn, so a day without one gets no lower text, whereas
            // NCalendar's InnerPainter falls back to the lunar date.
            String lunar = lunarStrMap.get(date);
            if (lunar != null) {
                Integer color = lunarColorMap.get(date);
                paint.setColor(color != null && !checked ? color : lunarColor);
                paint.setAlpha(alpha);
                paint.setTextSize(attrs.lunarTextSize);
                paint.setFakeBoldText(attrs.lunarTextBold);
                canvas.drawText(lunar, cx, cy + attrs.lunarDistance, paint);
            }
        }
        if (pointList.contains(date)) {
            float py = attrs.pointLocation == 201 ? cy + attrs.pointDistance : cy - attrs.pointDistance;
            paint.setColor(checked ? 0xFFFFFFFF : 0xFFE03636);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx, py, Math.max(2f, attrs.solarTextSize / 8), paint);
        }
        String stretch = stretchStrMap.get(date);
        if (stretch != null && cy + attrs.stretchTextDistance <= rect.bottom) {
            paint.setColor(attrs.stretchTextColor);
            paint.setAlpha(alpha);
            paint.setTextSize(attrs.stretchTextSize);
            paint.setFakeBoldText(attrs.stretchTextBold);
            canvas.drawText(stretch, cx, cy + attrs.stretchTextDistance, paint);
        }
    }

    /** Days (yyyy-MM-dd) that get a dot; replaces the earlier list. */
    public void setPointList(List<String> list) {
        pointList.clear();
        addPointList(list);
    }

    public void addPointList(List<String> list) {
        for (String day : list) {
            LocalDate date = new LocalDate(day);
            if (!pointList.contains(date)) {
                pointList.add(date);
            }
        }
        calendar.notifyCalendar();
    }

    /** Text drawn under the day number, keyed by yyyy-MM-dd. */
    public void setReplaceLunarStrMap(Map<String, String> map) {
        lunarStrMap.clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            lunarStrMap.put(new LocalDate(entry.getKey()), entry.getValue());
        }
        calendar.notifyCalendar();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        lunarColorMap.clear();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            lunarColorMap.put(new LocalDate(entry.getKey()), entry.getValue());
        }
        calendar.notifyCalendar();
    }

    /** Legal holidays and make-up workdays; this painter does not mark them. */
    public void setLegalHolidayList(List<String> holidayList, List<String> workdayList) {
        // Both lists are dropped and only a redraw is asked for, whereas NCalendar's InnerPainter
        // draws a holiday or workday mark on those days.
        calendar.notifyCalendar();
    }

    /** Text drawn low in a cell when the row is tall enough, keyed by yyyy-MM-dd. */
    public void setStretchStrMap(Map<String, String> map) {
        stretchStrMap.clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stretchStrMap.put(new LocalDate(entry.getKey()), entry.getValue());
        }
        calendar.notifyCalendar();
    }
}
