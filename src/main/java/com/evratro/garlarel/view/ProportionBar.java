/*
 * Draws a horizontal bar inside the padding. The whole content width is first filled with the
 * default fill colour. Each positive proportion is then painted over it, left to right, in its
 * matching colour, so whatever the proportions leave over shows the default fill. The setters
 * store their values and call invalidate, and onDraw reads them on the next pass. onMeasure gives
 * a wrap_content bar a fixed height.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evratro.garlarel.R;

/**
 * ProportionBar -> 比例条
 * A horizontal bar split into segments: segment i takes proportions[i] of the width and is painted
 * with colors[i]; the width the proportions leave over keeps the default fill colour.
 */
public class ProportionBar extends View {

    /**
     * Fractions of the content width, paired by index with colors. Null until
     * setProportionsAndColors is called; while null, onDraw paints only the default fill.
     */
    private float[] proportions;
    private int[] colors;
    private int defaultFillColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ProportionBar(Context context) {
        this(context, null);
    }

    public ProportionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
        // The fill colour comes from the backgroundColor styleable attribute, or a light grey when
        // the layout does not set it.
        defaultFillColor = a.getColor(R.styleable.ProportionBar_backgroundColor, 0xFFEEEEEE);
        a.recycle();
    }

    /**
     * @param proportions 比例
     * @param colors      颜色, one for each proportion
     */
    public synchronized void setProportionsAndColors(float[] proportions, int[] colors) {
        if (proportions == null || colors == null) {
            throw new IllegalArgumentException("value can not be null");
        }
        // Equal lengths let onDraw read colors[i] for every proportion i without going out of
        // range.
        if (proportions.length != colors.length) {
            throw new IllegalArgumentException("两个数组长度要一致!");
        }
        this.proportions = proportions;
        this.colors = colors;
        invalidate();
    }

    public void setDefaultFillColor(int color) {
        this.defaultFillColor = color;
        invalidate();
    }

    public float[] getProportions() {
        return proportions;
    }

    public int[] getColors() {
        return colors;
    }

    public int getDefaultFillColor() {
        return defaultFillColor;
    }

    /** A wrap_content bar is 8dp tall (View's default would take all the height it is offered). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp at density 2 gives 16px, plus the vertical padding. resolveSize keeps that height
        // when the spec is UNSPECIFIED, caps it at the offered size under AT_MOST, and uses the
        // offered size under EXACTLY.
        int height = Math.round(8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(defaultFillColor);
        rect.set(getPaddingLeft(), top, getPaddingLeft() + width, bottom);
        canvas.drawRect(rect, paint);
        if (proportions == null) {
            return;
        }
        float left = getPaddingLeft();
        for (int i = 0; i < proportions.length; i++) {
            float p = proportions[i];
            // NaN, zero and negative shares are skipped and do not move left, so the next segment
            // starts where the last drawn one ended.
            if (Float.isNaN(p) || p <= 0) {
                continue;
            }
            // The right end is clamped to the content edge so shares summing over 1 stay out of
            // the padding. With width 200 and {0.7, 0.6}, segment 0 spans 0–140 and segment 1
            // spans 140–200, cut down from 120px to 60px.
            float right = Math.min(left + width * p, getPaddingLeft() + width);
            paint.setColor(colors[i]);
            rect.set(left, top, right, bottom);
            canvas.drawRect(rect, paint);
            left = right;
        }
    }
}
