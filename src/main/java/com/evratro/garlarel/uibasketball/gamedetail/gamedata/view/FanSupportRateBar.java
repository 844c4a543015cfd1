/*
 * Draws a horizontal two-colour bar that splits its width between a left and a right share and
 * prints each share as a percentage label inside its half. setProportions turns two counts into a
 * fraction and two label strings, then schedules a redraw. onMeasure stores the width and height
 * the parent offers. onDraw reads those fields to paint the background, both halves, the labels
 * and a slanted divider at the split, moving the split so that neither label is covered by the
 * other half.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.MathUtil;

import skin.support.content.res.SkinCompatResources;

public class FanSupportRateBar extends View {
    private int defaultColor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bar_gamepro_not);
    private int lcolor = Color.parseColor("#159F48");
    private int rcolor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.spf_f);
    private int ncolor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.tc_goal_lose);

    /**
     * Horizontal inset of each label from its own outer edge of the bar.
     */
    private float margin = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 5);
    /**
     * Extra gap kept between a label and the split point when onDraw clamps the split.
     */
    private float dp10 = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 10);

    private Paint paint;
    private int roundColor;
    private int roundHeight;
    private int roundWidth;
    private String lStr, rStr;
    /**
     * Fraction of the width given to the left half, set by setProportions; 0.5 when both inputs
     * are zero.
     */
    private float section;

    private final float lineWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 4);//分割线宽度
    private final float pix1 = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 0.5f);
    private int proTextColor = Color.parseColor("#ffffff");
    private final int lineWidthColor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.title_bar_bg);

    private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getContext(), 10);

    private static final String TAG = FanSupportRateBar.class.getSimpleName();

    public FanSupportRateBar(Context context) {
        this(context, null);
    }

    public FanSupportRateBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FanSupportRateBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs before paint exists; it only sets the fraction and labels and schedules a redraw,
        // so nothing is drawn here.
        setProportions(56,91);
        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
        this.roundColor = mTypedArray.getColor(2, this.defaultColor);

        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on each draw so the text size, alignment, typeface and style left from the
        // previous frame do not carry over to the background fill.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(this.defaultColor);
        try {
            float f = (float) roundHeight;
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) roundWidth, f), 0f, 0f, paint);
            if (!StringUtils.isEmpty(lStr) || !StringUtils.isEmpty(rStr)) {
                paint.setTextSize(textSize);
                // Example: width 300 and section 0.05 give 15; if the left label needs 5 + 20 + 10
                // = 35 px, the clamp below moves the split to 35 so the label stays on the left
                // colour.
                float widthcomp = (float) roundWidth * this.section;
                float widthleftmin = margin + paint.measureText(lStr) + dp10;
                float widthrightmin = (float) roundWidth - margin - paint.measureText(rStr) - dp10;
                // The left minimum is checked first, so when the view is too narrow for both
                // labels the left label keeps its room.
                if (widthcomp < widthleftmin) {
                    widthcomp = widthleftmin;
                } else if (widthcomp > widthrightmin) {
                    widthcomp = widthrightmin;
                }
                // Both labels read "0%" only after the zero branch of setProportions, and then
                // both halves get the neutral colour instead of the two side colours.
                this.paint.setColor("0%".equals(lStr) && "0%".equals(rStr) ? this.ncolor : this.lcolor);
                canvas.drawRoundRect(new RectF(0.0f, 0.0f, widthcomp, f), 0f, 0f, paint);

                this.paint.setColor("0%".equals(lStr) && "0%".equals(rStr) ? this.ncolor : this.rcolor);
                canvas.drawRoundRect(new RectF(widthcomp, 0.0f, (float) roundWidth, f), 0f, 0f, paint);

                //文本
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(proTextColor);
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centres the text box vertically: top is negative, so subtracting it moves the
                // baseline down. With height 40, top -20 and bottom 5 the baseline is (40 - 25) /
                // 2 + 20 = 27.5.
                float textY = (f - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.top;
                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                canvas.drawText(lStr, margin, textY, paint);
                //右
                canvas.drawText(rStr, widthrightmin + dp10, textY, paint);

                //分割线
                paint.setColor(lineWidthColor);
                paint.setStyle(Paint.Style.FILL);
                final float offset = lineWidth / 2;
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                // Each edge of this shape is half of lineWidth wide, the top one right of the
                // split and the bottom one left of it, so the divider slants across the bar.
                path.moveTo(widthcomp + offset, 0);
                path.lineTo(widthcomp, f);
                path.lineTo(widthcomp - offset, f);
                path.lineTo(widthcomp, 0);
                path.close();
                canvas.drawPath(path, paint);
                //底部
                canvas.drawRoundRect(new RectF(0.0f, f, (float) roundWidth, (float) roundHeight), 0f, 0f, paint);
            }
        } catch (Exception e) {
            // Any drawing error is printed and the rest of the frame is skipped; whatever was
            // painted before it stays on screen.
            e.printStackTrace();
        }
    }

    private int dipToPx(int i) {
        return (int) ((getContext().getResources().getDisplayMetrics().density * ((float) i)) + (i >= 0 ? 0.5f : -0.5f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST; both
        // take the full offered size, while UNSPECIFIED sets the dimension to 0.
        if (widthMode == 1073741824 || widthMode == Integer.MIN_VALUE) {
            this.roundWidth = widthSize;
        } else {
            this.roundWidth = 0;
        }
        if (heightMode == 1073741824 || heightMode == Integer.MIN_VALUE) {
            this.roundHeight = heightSize;
        } else {
            this.roundHeight = 0;
        }
        setMeasuredDimension(this.roundWidth, this.roundHeight);
    }

    /**
     * 设置比例值
     *
     * @param proportionLeft
     * @param proportionRight
     */
    public synchronized void setProportions(final int proportionLeft, final int proportionRight) {
        if (proportionLeft == 0 && proportionRight == 0) {
            this.section = 0.5f;
            this.lStr = "0%";
            this.rStr = "0%";
        } else {
            // Example: if MathUtil returns 0.25, Math.round of 25 and 75 gives the labels "25%"
            // and "75%".
            this.section = MathUtil.getProportionFloat(proportionLeft, proportionRight + proportionLeft);
            this.lStr = Math.round(this.section * 100) + "%";
            this.rStr = Math.round((1.0f - this.section) * 100) + "%";
        }
        // postInvalidate queues a redraw on the UI thread, so this setter can also be called from
        // other threads.
        postInvalidate();
    }
}
