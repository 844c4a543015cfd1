/*
 * Draws labelled rows with a polyline over them: each row has an image label on the left and a
 * dashed guide line, and each point sits at a column index along x and a row index along y.
 * setParams stores the data and schedules a redraw. onMeasure saves the size that onDraw divides
 * into column and row steps. onDraw draws the labels and guide lines, then the joining segments,
 * then the dots, resetting the shared Paint between stages.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 比例条+折线组合
 */
@SuppressWarnings("unused")
public class TrendChartBar2 extends View {
    private final static String TAG = TrendChartBar2.class.getSimpleName();
    /**
     * Dot radius, converted with the BaseManager context's density; it is also kept clear of the
     * right edge in uintX and in the guide lines.
     */
    private float mRadius = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 4f);

    private float mRingWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1f);

    private int roundColor; // 背景色
    private final float lineWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 2f); // 线粗
    private float LEFT = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 37f);
    private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getContext(), 12f);
    private final float dp1 = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1f);
    private int color_segment = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.prop_tag);

    private int[] colors; // bar 块颜色 实心
    private Drawable[] proportionNames; // bar 前面的名字
    private List<int[]> proportionXYs; // bar 前面的名字的 w、h
    private ChartPoint[] points; // 折线数据

    private Paint paint = new Paint();
    /**
     * Set in onMeasure and read by onDraw, so nothing lines up before the first measure pass; 0
     * when the spec is UNSPECIFIED.
     */
    private int roundWidth;
    private int roundHeight;

    private float uintX; // x轴均分单位值

    private float uintY; // y轴均分单位值

    public TrendChartBar2(Context context) {
        this(context, null);
    }

    public TrendChartBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendChartBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
        roundColor = a.getColor(R.styleable.ProportionBar_backgroundColor, SkinCompatResources.getColor(context, R.color.item_content_bg));
        setBackgroundColor(roundColor);
        a.recycle();
    }

    private void reset() {
        if (paint != null) {
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setParams has supplied matching arrays. proportionXYs is not
        // checked here, so a null or short list throws inside the try below, where the exception
        // is only printed.
        if (colors == null || proportionNames == null || colors.length != proportionNames.length || points == null)
            return;
        int pointSize = points.length;

        reset();
        paint.setColor(roundColor);

        try {
            paint.setTextSize(textSize);
            paint.setTextAlign(Align.LEFT);
            // Example: paddingLeft 0, first label 60px wide and density 1 give LEFT = 0 + 60 + 10
            // = 70.
            LEFT = getPaddingLeft() + proportionXYs.get(0)[0] + 10 * dp1;
            // Float division, since LEFT is a float. With width 400, LEFT 70, paddingRight 0 and
            // mRadius 4, five points give (400 - 70 - 0 - 4) / 4 = 81.5 per column. A single point
            // gets step 0 and sits at LEFT.
            if (pointSize > 1)
                uintX = (roundWidth - LEFT - getPaddingRight() - mRadius) / (pointSize - 1);
            else
                uintX = 0;
            // This is integer division, so 200 / 3 gives 66. A single name gets step 0 and its
            // row sits at the top.
            if (proportionNames.length > 1)
                uintY = (roundHeight - getPaddingTop() - getPaddingBottom()) / (proportionNames.length - 1);
            else
                uintY = 0;

            FontMetricsInt fm = paint.getFontMetricsInt();
            int bottom_top_height = fm.bottom - fm.top;
            int top = fm.top;

            for (int i = 0; i < proportionNames.length; i++) {
                paint.setColor(colors[i]);
                // 画项目名称
                proportionNames[i].setBounds(getPaddingLeft(),
                        (int) uintY * i + getPaddingTop() - proportionXYs.get(i)[1] / 2 * i,
                        getPaddingLeft() + proportionXYs.get(i)[0], proportionXYs.get(i)[1] + (int) uintY * i
                                + getPaddingTop() - proportionXYs.get(i)[1] / 2 * i);
                proportionNames[i].draw(canvas);

                // 虚线
                paint.setColor(SkinCompatResources.getColor(getContext(), R.color.border));
                paint.setStrokeWidth(lineWidth / 2);
                PathEffect effect = new DashPathEffect(new float[]{lineWidth, lineWidth}, 0);
                paint.setPathEffect(effect);

                // The row guide y is paddingTop + bth/2 + i * (uintY - bth/2). With bth 16 and
                // uintY 66, row 2 sits 8 + 2 * 58 = 124 below the padding, and points reuse this
                // formula with their y as the row.
                float top_bottom_center_y = getPaddingTop() + bottom_top_height / 2 + i * (uintY - bottom_top_height / 2);
                canvas.drawLine(LEFT, top_bottom_center_y, roundWidth - mRadius - getPaddingRight(),
                        top_bottom_center_y, paint);
            }

            float Y = getPaddingTop() + bottom_top_height / 2;

            if (points.length > 1) {
                // drawLines reads four floats per segment, so n points need (n - 1) * 4 values and
                // each inner point is written twice. Example with three points (8 floats): point 0
                // fills 0-1, point 1 fills 2-3 and is copied to 4-5, and point 2 fills 6-7, where
                // the length check stops the loop.
                float[] lines = new float[(points.length - 1) * 4];
                float[] pointsDto = new float[points.length * 2];
                int j = 0;
                for (int i = 0; i < points.length; i++) {
                    if (i == 0) {
                        lines[j] = pointsDto[i] = LEFT + points[i].x * uintX;
                        pointsDto[i + 1] = points[i].y * (uintY - bottom_top_height / 2) + Y;
                        lines[j + 1] = points[i].y * (uintY - bottom_top_height / 2) + Y;
                        j += 2;
                    } else {
                        lines[j] = pointsDto[i * 2] = LEFT + points[i].x * uintX;
                        lines[j + 1] = pointsDto[i * 2 + 1] = points[i].y * (uintY - bottom_top_height / 2) + Y;
                        if (j + 2 >= lines.length)
                            break;
                        lines[j + 2] = lines[j];
                        lines[j + 3] = lines[j + 1];
                        j += 4;
                        if (j >= lines.length)
                            break;
                    }
                }

                // Drops the dash effect left over from the guide lines; without this the polyline
                // would also be dashed.
                reset();
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Style.FILL);
                paint.setColor(color_segment);
                canvas.drawLines(lines, paint);

            }
            reset();
            paint.setStrokeWidth(lineWidth);
            paint.setStyle(Style.FILL);
            for (int i = 0; i < points.length; i++) {
                float x_y[] = new float[]{LEFT + points[i].x * uintX, points[i].y * (uintY - bottom_top_height / 2) + Y};

                paint.setColor(points[i].stroke_color);
                // The outer circle in stroke_color is followed by an inner circle of radius
                // mRadius - mRingWidth (4dp - 1dp = 3dp) in solid_color, drawn with SRC_IN.
                canvas.drawCircle(x_y[0], x_y[1], mRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                paint.setColor(points[i].solid_color);
                // 填充
                canvas.drawCircle(x_y[0], x_y[1], mRadius - mRingWidth, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rounds half away from zero: 3dp at density 2.625 is 7.875 + 0.5, truncated to 8, and -3dp
     * becomes -8.
     */
    @SuppressWarnings("unused")
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density
                + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)
            roundWidth = width;
        else
            roundWidth = 0;
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST)
            roundHeight = height;
        else
            roundHeight = 0;

        setMeasuredDimension(roundWidth, roundHeight);
    }

    /**
     * 数组长度要是一致
     *
     * @param colors
     * @param proportionNames
     * @param proportionXYs
     * @param points
     */
    public synchronized void setParams(int[] colors, Drawable[] proportionNames, List<int[]> proportionXYs,
                                       ChartPoint[] points) {

        // Only colors, proportionNames and points are checked. proportionXYs must still hold one
        // {width, height} entry per name, because onDraw reads entry 0 for LEFT and entry i for
        // each label.
        if (colors == null || proportionNames == null || points == null)
            throw new IllegalArgumentException("value can not be null");
        if (proportionNames.length != colors.length)
            throw new IllegalArgumentException("两个数组长度要一致!");

        this.colors = colors;
        this.proportionNames = proportionNames;
        this.proportionXYs = proportionXYs;
        this.points = points;

        // postInvalidate lets this be called off the UI thread. The arrays are kept by reference,
        // so later changes to them appear on the next draw.
        postInvalidate();
    }

    /**
     * One chart point: x is a column index scaled by uintX, y is a row index scaled by the row
     * step, and the two colours fill the dot's ring and centre.
     */
    public static final class ChartPoint {
        public int x;
        public int y;
        public int stroke_color; // 空心颜色
        public int solid_color; // 实心颜色

        public ChartPoint() {
        }

        public ChartPoint(int x, int y, int stroke_color, int solid_color) {
            this.x = x;
            this.y = y;
            this.stroke_color = stroke_color;
            this.solid_color = solid_color;
        }

    }

}
