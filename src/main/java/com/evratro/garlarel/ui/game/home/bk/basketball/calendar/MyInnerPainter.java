/*
 * Draws each day cell of the basketball schedule calendar. The calendar calls onDrawToday or
 * onDrawCurrentMonthOrWeek for each cell. These methods pick the checked or unchecked drawables
 * and colors, then call drawCheckedBackground, drawSolar, drawLunar, drawPoint and drawStretchText
 * in that order, so the text lands on top of any background. All text helpers share one Paint, and
 * each helper resets color, size, alpha and bold before it draws. Per-date data arrives through
 * the setters as yyyy-MM-dd strings, is parsed into LocalDate keys, and the calendar is notified
 * afterwards; choseTimes marks one extra highlighted day by its millisecond value.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.LanguageManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.necer.calendar.ICalendar;
import com.necer.entity.CalendarDate;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;
import com.necer.utils.CalendarUtil;
import com.necer.utils.DrawableUtil;
import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import skin.support.content.res.SkinCompatResources;

public class MyInnerPainter extends InnerPainter {


    private List<LocalDate> mPointList;//日期下面的小圆点
    private List<LocalDate> mHolidayList;
    private List<LocalDate> mWorkdayList;
    /**
     * Text drawn in the lunar slot under the day number, keyed by date. A date missing from the
     * map gets an empty string, not a lunar date.
     */
    private Map<LocalDate, String> mReplaceLunarStrMap;
    private Map<LocalDate, Integer> mReplaceLunarColorMap;
    /**
     * Text drawn lower in the cell, shown only when the cell is tall enough for it; see
     * drawStretchText.
     */
    private Map<LocalDate, String> mStretchStrMap;

    /**
     * Shared by every text helper. Each helper overwrites color, size, alpha and bold, so a new
     * helper must set all four too, or it inherits the previous call's style.
     */
    private Paint mTextPaint;
    private Context mContext;
    private Attrs mAttrs;
    private ICalendar mCalendar;


    //选中日期背景
    private Drawable mDefaultCheckedBackground;//默认选中背景
    private Drawable mTodayCheckedBackground;//今天选中背景

    //选中日期底部小点
    private Drawable mDefaultCheckedPoint;//默认选中下面的小点
    private Drawable mDefaultUnCheckedPoint;//默认未选中下面的小点
    private Drawable mTodayCheckedPoint; //今天选中下面的小点
    private Drawable mTodayUnCheckedPoint;//今天未选中下面的小点

    //alpha
    private int noAlphaColor = 255;

    /**
     * Epoch milliseconds of the day to highlight. drawSolar and drawLunar compare it by exact
     * equality with LocalDate.toDate().getTime(), which is midnight in the default time zone, so
     * any other millisecond value matches no cell.
     */
    private long choseTimes = 0L;


    public long getChoseTimes() {
        return choseTimes;
    }

    public void setChoseTimes(long timeLong) {
        choseTimes = timeLong;
    }

    /**
     * Loads drawables from the resource ids held in the calendar's Attrs, so those ids must be
     * valid. The holiday and workday strings from CalendarUtil are parsed into LocalDate lists,
     * which setLegalHolidayList can later empty.
     */
    public MyInnerPainter(Context context, ICalendar calendar) {
        super(context, calendar);

        mAttrs = calendar.getAttrs();
        mContext = context;
        mCalendar = calendar;

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPointList = new ArrayList<>();
        mHolidayList = new ArrayList<>();
        mWorkdayList = new ArrayList<>();
        mReplaceLunarStrMap = new HashMap<>();
        mReplaceLunarColorMap = new HashMap<>();
        mStretchStrMap = new HashMap<>();

        //选中日期背景
        mDefaultCheckedBackground = ContextCompat.getDrawable(mContext, mAttrs.defaultCheckedBackground);


        mTodayCheckedBackground = ContextCompat.getDrawable(mContext, mAttrs.todayCheckedBackground);
        mDefaultCheckedPoint = ContextCompat.getDrawable(mContext, mAttrs.defaultCheckedPoint);
        mDefaultUnCheckedPoint = ContextCompat.getDrawable(mContext, mAttrs.defaultUnCheckedPoint);
        mTodayCheckedPoint = ContextCompat.getDrawable(mContext, mAttrs.todayCheckedPoint);
        mTodayUnCheckedPoint = ContextCompat.getDrawable(mContext, mAttrs.todayUnCheckedPoint);

        List<String> mHolidays = CalendarUtil.getHolidayList();
        for (int i = 0; i < mHolidays.size(); i++) {
            mHolidayList.add(new LocalDate(mHolidays.get(i)));
        }
        List<String> mWorkdays = CalendarUtil.getWorkdayList();
        for (int i = 0; i < mWorkdays.size(); i++) {
            mWorkdayList.add(new LocalDate(mWorkdays.get(i)));
        }
    }

    /**
     * 绘制今天
     *
     * @param canvas
     * @param rect
     * @param date
     * @param list 选中的日期
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> list) {
        // list holds the calendar's selected dates. A match draws the today-checked background and
        // colors; otherwise the today-unchecked set is used and no background is drawn.
        if (list.contains(date)) {
            //今天选中
            drawCheckedBackground(canvas, mTodayCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.todayCheckedSolarTextColor, noAlphaColor);
            drawLunar(canvas, rect, date, mAttrs.todayCheckedLunarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayCheckedPoint, noAlphaColor);
            drawHolidayWorkday(canvas, rect, date, mAttrs.todayCheckedHoliday, mAttrs.todayCheckedWorkday,
                    mAttrs.todayCheckedHolidayTextColor, mAttrs.todayCheckedWorkdayTextColor, noAlphaColor);
        } else {
            //今天未选中
            drawSolar(canvas, rect, date, mAttrs.todayUnCheckedSolarTextColor, noAlphaColor);

            drawLunar(canvas, rect, date, mAttrs.todayUnCheckedLunarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayUnCheckedPoint, noAlphaColor);
            drawHolidayWorkday(canvas, rect, date, mAttrs.todayUnCheckedHoliday, mAttrs.todayUnCheckedWorkday,
                    mAttrs.todayUnCheckedHolidayTextColor, mAttrs.todayUnCheckedWorkdayTextColor, noAlphaColor);
        }

        // Called after the branch so the stretch text appears in both the checked and unchecked
        // states, on top of any background.
        drawStretchText(canvas, rect, noAlphaColor, date);
    }

    /**
     * 绘制当前月或周的日期
     *
     * @param canvas
     * @param rect
     * @param date
     * @param list 选中的日期
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> list) {

        // Same structure as onDrawToday, but with the default drawables and colors, for every
        // non-today day of the shown month or week.
        if (list.contains(date)) {
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.defaultCheckedSolarTextColor, noAlphaColor);
            drawLunar(canvas, rect, date, mAttrs.defaultCheckedLunarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultCheckedPoint, noAlphaColor);
            drawHolidayWorkday(canvas, rect, date, mAttrs.defaultCheckedHoliday, mAttrs.defaultCheckedWorkday,
                    mAttrs.defaultCheckedHolidayTextColor, mAttrs.defaultCheckedWorkdayTextColor, noAlphaColor);

        } else {
            drawSolar(canvas, rect, date, mAttrs.defaultUnCheckedSolarTextColor, noAlphaColor);
            drawLunar(canvas, rect, date, mAttrs.defaultUnCheckedLunarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultUnCheckedPoint, noAlphaColor);
            drawHolidayWorkday(canvas, rect, date, mAttrs.defaultUnCheckedHoliday, mAttrs.defaultUnCheckedWorkday,
                    mAttrs.defaultUnCheckedHolidayTextColor, mAttrs.defaultUnCheckedWorkdayTextColor, noAlphaColor);
        }
        drawStretchText(canvas, rect, noAlphaColor, date);

    }

    /**
     * 上月或下月的日期，不绘制
     *
     * @param canvas
     * @param rect
     * @param date
     * @param list
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> list) {

    }

    /**
     * 不可用日期，不绘制
     *
     * @param canvas
     * @param rect
     * @param date
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {

    }

    /**
     * 绘制选中背景
     *
     * @param canvas
     * @param checkedBackground
     * @param rect
     * @param alpha
     */
    private void drawCheckedBackground(Canvas canvas, Drawable checkedBackground, RectF rect, int alpha) {
        // DrawableUtil computes the bounds from the cell center and the drawable. Alpha is set on
        // every call because the same drawable instance is reused across cells.
        checkedBackground.setBounds(DrawableUtil.getDrawableBounds((int) rect.centerX(), (int) rect.centerY(), checkedBackground));
        checkedBackground.setAlpha(alpha);
        checkedBackground.draw(canvas);
    }

    private GradientDrawable getDrawable(String color) {
        int selectedColor = Color.parseColor("#F84444");
        try {
            if (color.startsWith("#")) {
                selectedColor = Color.parseColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(selectedColor);
        drawable.setCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 2));
        return drawable;
    }

    /**
     * 绘制选中背景
     *
     * @param canvas
     * @param checkedBackground
     * @param rect
     * @param alpha
     */
    private void drawCheckedBackground2(Canvas canvas, Drawable checkedBackground, RectF rect, int alpha) {
        checkedBackground.setBounds(DrawableUtil.getDrawableBounds((int) rect.centerX(), (int) rect.centerY(), checkedBackground));
        checkedBackground.setAlpha(alpha);
        checkedBackground.draw(canvas);
    }

    private void drawSolar(Canvas canvas, RectF rect, LocalDate date, int solarTextColor, int alpha) {

        // A day whose midnight millis equals choseTimes gets white text over bg_item_calendar.
        // That drawable is loaded fresh for each such draw and drawn before the text, so the
        // number stays visible on top of it.
        if (date.toDate().getTime() == choseTimes) {
            mTextPaint.setColor(Color.parseColor("#ffffff"));
            Drawable mTodayCheckedBackground2 = mContext.getDrawable(R.drawable.bg_item_calendar);
            mTodayCheckedBackground2.setBounds(DrawableUtil.getDrawableBounds((int) rect.centerX(), (int) rect.centerY(), mTodayCheckedBackground2));
            mTodayCheckedBackground2.setAlpha(alpha);
            mTodayCheckedBackground2.draw(canvas);
        } else {
            // Other days use the skin's title color from SkinCompatResources, so the number
            // follows the current skin.
            mTextPaint.setColor(SkinCompatResources.getColor(mContext, R.color.text_title_color));

        }

        // Alpha is applied after the color because Paint.setColor also replaces the paint's alpha.
        mTextPaint.setAlpha(alpha);
        mTextPaint.setTextSize(mAttrs.solarTextSize);
        mTextPaint.setFakeBoldText(mAttrs.solarTextBold);


        // Today is found by comparing the cell's midnight millis with a stamp that TimeUtils
        // builds from the current time. That cell shows the localized MT_Date_Today label instead
        // of its day number, and outside Chinese the label uses lunarTextSize.
        if (date.toDate().getTime() == TimeUtils.dateToStampLong2(TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis()))) {
            if (!LanguageManager.Companion.isChinese()) {
                mTextPaint.setTextSize(mAttrs.lunarTextSize);
            }

            canvas.drawText(LgTools.getString("MT_Date_Today", "今天"),
                    rect.centerX(), mAttrs.showLunar ? rect.centerY() : getTextBaseLineY(rect.centerY()), mTextPaint);
        } else {
            // With the lunar line shown, the baseline sits at the cell center so the lunar text
            // fits below it; without it, getTextBaseLineY centers the glyphs vertically.
            canvas.drawText(date.getDayOfMonth() + "",
                    rect.centerX(), mAttrs.showLunar ? rect.centerY() : getTextBaseLineY(rect.centerY()), mTextPaint);
        }
    }

    private void drawLunar(Canvas canvas, RectF rect, LocalDate date, int lunarTextColor, int alpha) {
        if (mAttrs.showLunar) {
            CalendarDate calendarDate = CalendarUtil.getCalendarDate(date);
            // Looked up by the LocalDate that CalendarUtil returns for this date. A missing or
            // empty entry becomes an empty string, so unlisted days show nothing in this slot.
            String lunarStr = mReplaceLunarStrMap.get(calendarDate.localDate);

            if (TextUtils.isEmpty(lunarStr)) {
                lunarStr = "";
            }
            mTextPaint.setColor(SkinCompatResources.getColor(mContext, R.color.text_slogan_color));

            mTextPaint.setTextSize(mAttrs.lunarTextSize);
            mTextPaint.setAlpha(alpha);
            mTextPaint.setFakeBoldText(mAttrs.lunarTextBold);

            // The chosen day's text turns green; this is set after the base style, so it overrides
            // the skin color.
            if (date.toDate().getTime() == choseTimes) {
                mTextPaint.setColor(Color.parseColor("#5ACE85"));
            }

            // Drawn lunarDistance below the center, which pairs with the day number's baseline
            // sitting at the center when showLunar is on.
            canvas.drawText(lunarStr,
                    rect.centerX(), rect.centerY() + mAttrs.lunarDistance, mTextPaint);
        }
    }

    private void drawHolidayWorkday(Canvas canvas, RectF rect, LocalDate localDate, Drawable holiday, Drawable workday, int holidayTextColor, int workdayTextColor, int alpha) {

    }

    private void drawChoseDay(Canvas canvas, RectF rect, LocalDate localDate, Drawable holiday, Drawable workday, int holidayTextColor, int workdayTextColor, int alpha) {

    }

    private void drawPoint(Canvas canvas, RectF rect, LocalDate date, Drawable pointDrawable, int alpha) {
        // Only dates given to setPointList or addPointList get a point.
        if (mPointList.contains(date)) {
            // When pointLocation is 201, the point's center goes pointDistance below the cell
            // center; for any other value it goes the same distance above. For example, centerY 50
            // and distance 20 give 70 or 30.
            float centerY = mAttrs.pointLocation == 201 ? rect.centerY() + mAttrs.pointDistance :
                    rect.centerY() - mAttrs.pointDistance;
            pointDrawable.setBounds(DrawableUtil.getDrawableBounds((int) rect.centerX(), (int) centerY, pointDrawable));
            pointDrawable.setAlpha(alpha);
            pointDrawable.draw(canvas);
        }
    }

    private void drawStretchText(Canvas canvas, RectF rect, int alpha, LocalDate calendarDate) {
        // Drawn only if its baseline, stretchTextDistance below the center, stays inside the cell.
        // For example, centerY 100, distance 40 and bottom 120 give 140, so nothing is drawn until
        // the cell grows to a bottom of at least 140.
        if (rect.centerY() + mAttrs.stretchTextDistance <= rect.bottom) {
            String text = mStretchStrMap.get(calendarDate);
            if (!TextUtils.isEmpty(text)) {
                mTextPaint.setTextSize(mAttrs.stretchTextSize);
                mTextPaint.setColor(mAttrs.stretchTextColor);
                mTextPaint.setAlpha(alpha);
                mTextPaint.setFakeBoldText(mAttrs.stretchTextBold);
                canvas.drawText(text, rect.centerX(), rect.centerY() + mAttrs.stretchTextDistance, mTextPaint);
            }
        }
    }

    private float getTextBaseLineY(float rectY) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Returns the baseline that centers the font's top-to-bottom box on rectY. With top -30
        // and bottom 8 the box is 38 high, giving rectY - 19 + 30 = rectY + 11.
        return rectY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
    }

    private int[] getHolidayWorkdayLocation(float centerX, float centerY) {
        int[] point = new int[2];
        switch (mAttrs.holidayWorkdayLocation) {
            case 401: //401：左上
                point[0] = (int) (centerX - mAttrs.holidayWorkdayDistance);
                point[1] = (int) (centerY - mAttrs.holidayWorkdayDistance / 2f);
                break;
            case 402: //402：右下
                point[0] = (int) (centerX + mAttrs.holidayWorkdayDistance);
                point[1] = (int) (centerY + mAttrs.holidayWorkdayDistance / 2f);
                break;
            case 403: //403:左下
                point[0] = (int) (centerX - mAttrs.holidayWorkdayDistance);
                point[1] = (int) (centerY + mAttrs.holidayWorkdayDistance / 2f);
                break;
            default: //右上
                point[0] = (int) (centerX + mAttrs.holidayWorkdayDistance);
                point[1] = (int) (centerY - mAttrs.holidayWorkdayDistance / 2f);
                break;
        }
        return point;
    }


    /**
     * 自定义日历日期下面的小圆点的list
     *
     * @param list
     */
    @Override
    public void setPointList(List<String> list) {
        // The old points are cleared first, so if a later string fails to parse, the
        // RuntimeException leaves only the entries that came before it.
        mPointList.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalDate date;
            try {
                date = new LocalDate(list.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }

            // Duplicates are kept here, unlike in addPointList; the contains check in drawPoint
            // still draws them as one point.
            mPointList.add(date);
        }
        mCalendar.notifyCalendar();
    }

    /**
     * 增加日历日期下面的小圆点的list
     *
     * @param list
     */
    @Override
    public void addPointList(List<String> list) {
        for (int i = 0; i < list.size(); i++) {

            LocalDate date;
            try {
                date = new LocalDate(list.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }

            // Appends without clearing and skips dates already present, so repeated calls with
            // overlapping lists add each date once.
            if (!mPointList.contains(date)) {
                mPointList.add(date);
            }
        }
        // Called once after the whole list, so the calendar is notified once per call, not once
        // per date.
        mCalendar.notifyCalendar();
    }

    /**
     * 自定义日历日期农历文本
     *
     * @param map
     */
    @Override
    public void setReplaceLunarStrMap(Map<String, String> map) {
        // Replaces the whole map. If two key strings parse to the same day, the entry whose key
        // comes last in keySet order wins.
        mReplaceLunarStrMap.clear();
        for (String strDate : map.keySet()) {
            LocalDate date;
            try {
                date = new LocalDate(strDate);
            } catch (Exception e) {
                throw new RuntimeException("setReplaceLunarStrMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            // Values are stored unchanged, including null or empty ones, which drawLunar shows as
            // empty.
            mReplaceLunarStrMap.put(date, map.get(strDate));
        }
        mCalendar.notifyCalendar();
    }

    /**
     * 自定义日历日期农历文本颜色
     *
     * @param map
     */
    @Override
    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        // Parsed and stored the same way as in setReplaceLunarStrMap; a bad key throws after the
        // earlier entries are already in place.
        mReplaceLunarColorMap.clear();
        for (String strDate : map.keySet()) {
            LocalDate date;
            try {
                date = new LocalDate(strDate);
            } catch (Exception e) {
                throw new RuntimeException("setReplaceLunarColorMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            mReplaceLunarColorMap.put(date, map.get(strDate));
        }
        mCalendar.notifyCalendar();
    }

    /**
     * 清空法定节假日和调休日，传入的列表不使用
     *
     * @param holidayList
     * @param workdayList
     */
    @Override
    public void setLegalHolidayList(List<String> holidayList, List<String> workdayList) {
        mHolidayList.clear();
        mWorkdayList.clear();
        mCalendar.notifyCalendar();
    }

    /**
     * 自定义拉伸区域日期显示文本
     *
     * @param map
     */
    @Override
    public void setStretchStrMap(Map<String, String> map) {
        // Cleared first, like the other setters; values appear only in cells tall enough for
        // drawStretchText.
        mStretchStrMap.clear();
        for (String strDate : map.keySet()) {
            LocalDate date;
            try {
                date = new LocalDate(strDate);
            } catch (Exception e) {
                throw new RuntimeException("setStretchStrMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            mStretchStrMap.put(date, map.get(strDate));
        }
        mCalendar.notifyCalendar();
    }
}
