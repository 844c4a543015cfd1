/*
 * Paints a light grey bar over the whole view. It then paints each positive share, left to right,
 * as a segment in its colour, labelled with its name and rounded percentage when the label fits
 * inside. setProportions checks and stores the arrays and invalidates; onDraw reads them. Padding
 * is ignored: segments span the full view width from x = 0.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.utils.Utils;

/**
 * WinningProportionBar -> 胜平负比例条
 * Segments for win, draw and loss: each takes its share of the width in its colour, with its name
 * and percentage written inside. All shares 0 draws an empty grey bar.
 */
public class WinningProportionBar extends View {

    private float[] proportions;
    private int[] colors;
    /**
     * May be null, shorter than proportions or hold nulls; in each of those cases the label is
     * only the percentage.
     */
    private String[] names;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WinningProportionBar(Context context) {
        this(context, null);
    }

    public WinningProportionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinningProportionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Utils.dipToPx(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProportions(float[] proportions, int[] colors, String[] names) {
        if (proportions == null || colors == null) {
            throw new IllegalArgumentException("value can not be null");
        }
        if (proportions.length != colors.length) {
            throw new IllegalArgumentException("两个数组长度要一致!");
        }
        this.proportions = proportions;
        this.colors = colors;
        this.names = names;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, width, height, paint);
        if (proportions == null) {
            return;
        }
        float left = 0;
        // Centres text vertically: ascent is negative, so with height 40, ascent −10 and descent
        // 3, the baseline is 20 − (−7)/2 = 23.5.
        float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < proportions.length; i++) {
            float p = proportions[i];
            // Skipped shares do not advance left, so the next segment starts where the last drawn
            // one ended.
            if (Float.isNaN(p) || p <= 0) {
                continue;
            }
            // Capped at the view's right edge, so shares summing above 1 stop at the edge.
            float right = Math.min(left + width * p, width);
            paint.setColor(colors[i]);
            rect.set(left, 0, right, height);
            canvas.drawRect(rect, paint);
            String name = names != null && i < names.length && names[i] != null ? names[i] : "";
            // The percentage is the share times 100, rounded: name "W" with share 0.456 gives
            // "W46%".
            String label = name + Math.round(p * 100) + "%";
            // The label is drawn only when it is narrower than its segment, so a narrow segment
            // stays unlabelled.
            if (textPaint.measureText(label) < right - left) {
                canvas.drawText(label, (left + right) / 2, baseline, textPaint);
            }
            left = right;
        }
    }
}
