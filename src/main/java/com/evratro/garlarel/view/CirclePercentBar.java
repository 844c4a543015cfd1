/*
 * Draws a ring progress indicator. A full track circle comes first, then an arc for the current
 * value, clamped to 0 to 100, starting at the top and running clockwise. The value, rounded and
 * followed by its unit, is drawn centred. setPercentData runs a 600 ms animator from 0 to the new
 * value, writing each step into mCurData and redrawing. Setters that change the size request a
 * layout; the others only redraw.
 */
package com.evratro.garlarel.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * CirclePercentBar -> 圆形百分比进度条
 * A ring: the grey track in the arc colour, the share drawn from the top clockwise with a gradient
 * from the start to the end colour, and the value with its unit in the centre. setPercentData
 * animates from 0 to the value (a percentage, 0 to 100).
 */
public class CirclePercentBar extends View {

    /**
     * Sizes are in pixels, with no conversion from dp.
     */
    private int mArcColor = 0xFFEEEEEE;
    private int mArcWidth = 20;
    private int mCenterTextColor = 0xFF222222;
    private int mCenterTextSize = 40;
    private int mCircleRadius = 100;
    private int arcStartColor = 0xFFF84444;
    private int arcEndColor = 0xFFF84444;

    private float mCurData = 0;
    private String mUnit = "";
    private ValueAnimator mAnimator;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the diameter plus one stroke width, 2*100+20 = 220 by default.
        // resolveSize lets an exact or smaller parent limit win.
        int size = mCircleRadius * 2 + mArcWidth;
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps the stroke inside the view. With a 220-pixel view and the defaults, the radius is
        // min(100, 110-10) = 100. A smaller view shrinks the ring.
        float radius = Math.min(mCircleRadius, Math.min(cx, cy) - mArcWidth / 2f);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(mArcWidth);
        arcPaint.setShader(null);
        arcPaint.setColor(mArcColor);
        // The shader is cleared first because the same paint carries the gradient from the
        // previous arc.
        canvas.drawArc(arcRect, 0, 360, false, arcPaint);
        // The value is clamped to 0 to 100 before it becomes degrees: 46 gives 165.6 degrees, and
        // 150 draws a full ring.
        float sweep = 360f * Math.max(0, Math.min(mCurData, 100)) / 100f;
        if (sweep > 0) {
            canvas.save();
            // Rotating the canvas moves angle 0 from the right side to the top, and turns the
            // sweep gradient with it so the start colour begins at the top.
            canvas.rotate(-90, cx, cy);
            arcPaint.setShader(new SweepGradient(cx, cy, new int[]{arcStartColor, arcEndColor}, null));
            canvas.drawArc(arcRect, 0, sweep, false, arcPaint);
            canvas.restore();
        }
        textPaint.setColor(mCenterTextColor);
        textPaint.setTextSize(mCenterTextSize);
        // The baseline is moved by half of ascent plus descent, which centres the text vertically
        // on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getCenterText(), cx, baseline, textPaint);
    }

    /** The text shown in the centre, e.g. "46%". */
    public String getCenterText() {
        // Uses the value mid-animation, so during setPercentData it counts up, e.g. to "46%".
        return Math.round(mCurData) + (mUnit == null ? "" : mUnit);
    }

    public float getCurData() {
        return mCurData;
    }

    public void setPercentData(int data, String unit, TimeInterpolator interpolator) {
        setPercentData((float) data, unit, interpolator);
    }

    public void setPercentData(float data, String unit, TimeInterpolator interpolator) {
        mUnit = unit;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Overwritten with 0 by the first animation frame, so the value jumps to data only until
        // the animator starts updating.
        mCurData = data;
        // Negative values animate below 0, but onDraw clamps them to an empty arc.
        mAnimator = ValueAnimator.ofFloat(0, data);
        mAnimator.setDuration(600);
        if (interpolator != null) {
            mAnimator.setInterpolator(interpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurData = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void setmArcColor(int mArcColor) {
        this.mArcColor = mArcColor;
        invalidate();
    }

    /**
     * The width changes the measured size, so a layout pass is requested rather than just a
     * redraw.
     */
    public void setmArcWidth(int mArcWidth) {
        this.mArcWidth = mArcWidth;
        requestLayout();
    }

    public void setmCenterTextColor(int mCenterTextColor) {
        this.mCenterTextColor = mCenterTextColor;
        invalidate();
    }

    public void setmCenterTextSize(int mCenterTextSize) {
        this.mCenterTextSize = mCenterTextSize;
        invalidate();
    }

    public void setmCircleRadius(int mCircleRadius) {
        this.mCircleRadius = mCircleRadius;
        requestLayout();
    }

    public void setArcStartColor(int arcStartColor) {
        this.arcStartColor = arcStartColor;
        invalidate();
    }

    public void setArcEndColor(int arcEndColor) {
        this.arcEndColor = arcEndColor;
        invalidate();
    }
}
