/*
 * Draws a small trend chart with one label per row on the left and a dashed horizontal gridline
 * for each row. It adds one dashed vertical line per point, a polyline through the points with a
 * faded gradient fill beneath it, and a ring marker on each point. setParams stores the colors,
 * row labels and points and posts a redraw, and onMeasure records the available size in roundWidth
 * and roundHeight. onDraw derives the column step uintX and the row step uintY from that size. A
 * point's x is a column index and its y a row index counted from the top row.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import skin.support.content.res.SkinCompatResources;

public class TrendChartBar extends View {
    private static final String TAG = TrendChartBar.class.getSimpleName();// Log tag
    /**
     * This and the other size fields are pixel values computed at construction from the context
     * that BaseManager returns.
     */
    private float mRingWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 2);             // 空心的宽度

    private int roundColor;               // 背景颜色

    private int roundHeight;              // view的宽高
    private int roundWidth;

    private Paint paint;

    private int[] colors;                   //竖条颜色数组
    private String[] proportionNames;      //各竖条分别所占比例名称数组
    private float mRadius = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 4);   //圆点半径

    /**
     * Stroke width of the polyline; gridlines use half of it, and their dash pattern uses it for
     * both dash and gap.
     */
    private final float lineWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 2);  //空心圆横线相关

    /**
     * Left margin reserved for the row labels; column 0 of the grid starts here.
     */
    private final float LEFT = DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 37);

    private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getContext(), 12);

    private float uintY;                    //y轴单位长度
    private float uintX;              //x轴单位长度

    private int color_logout = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_logout);


    private ChartPoint[] points;

    public TrendChartBar(final Context context) {
        this(context, null);
    }

    public TrendChartBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendChartBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        // Only the attribute at index 2 of the ProportionBar styleable is read, as the background
        // color, with the skin's item_content_bg as the default.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
        roundColor = mTypedArray.getColor(2, SkinCompatResources.getColor(context, R.color.item_content_bg));

        setBackgroundColor(roundColor);
        mTypedArray.recycle();
    }

    /**
     * 恢复paint属性
     */
    private void reset() {
        // paint.reset clears color, stroke, style, path effect, shader and xfermode, so each
        // drawing phase that calls it starts from defaults; anti-aliasing is then turned back on.
        if (paint != null) {
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setParams has supplied all three arrays. Colors must pair one to
        // one with names because row i is painted with colors[i].
        if (colors == null || proportionNames == null || points == null || colors.length != proportionNames.length || points == null) {
            return;
        }

        final int pointNum = points.length;

        reset();

        paint.setColor(roundColor); // 设置空格颜色

        try {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);


            if (pointNum > 1) {
                // The last column sits mRadius from the right edge so its marker fits. Example at
                // density 1: width 341, LEFT 37, mRadius 4 and four points give (341 - 37 - 4) / 3
                // = 100, so the columns fall at x 37, 137, 237 and 337.
                uintX = (roundWidth - LEFT - mRadius) / (pointNum - 1);
            } else {
                uintX = 0;
            }
            // This is int division, for example 300 / (4 - 1) = 100. A single name gets step 0
            // and its row sits at the top.
            if (proportionNames.length > 1) {
                uintY = roundHeight / (proportionNames.length - 1);
            } else {
                uintY = 0;
            }

            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // height is the text line height; baseLine = -top puts the top of the first label at y
            // 0, and rows are spaced uintY - height / 2 apart, using integer half.
            int height = fontMetrics.bottom - fontMetrics.top;
            int baseLine = 0 - fontMetrics.top;
            for (int i = 0; i < proportionNames.length; i++) {
                paint.setColor(colors[i]);
                paint.setPathEffect(null);
                canvas.drawText(proportionNames[i], 0, baseLine + i * (uintY - height / 2), paint);



                // The color, width and dash set here stay on the paint after the loop and are
                // reused for the vertical lines.
                paint.setColor(SkinCompatResources.getColor(getContext(), R.color.border));
                paint.setStrokeWidth(lineWidth / 2);
                paint.setPathEffect(new DashPathEffect(new float[]{lineWidth, lineWidth}, 0));
                // Row i's gridline is height / 2 below the top of its label. Example: roundHeight
                // 240, four names and height 20 give uintY 80 and a row step of 70, so gridlines
                // at y 10, 80, 150 and 220.
                canvas.drawLine(LEFT, i * (uintY - height / 2) + height / 2, roundWidth - mRadius, i * (uintY - height / 2) + height / 2, paint);

            }

            float baseTopY = height / 2;
            float baseBottomY = baseTopY + (proportionNames.length - 1) * (uintY - height / 2);
            for (int i = 0; i < pointNum; i++) {

                canvas.drawLine(LEFT + i * uintX, baseTopY, LEFT + i * uintX, baseBottomY, paint);
            }

            {
                final int CENTER_Y = (int) baseTopY;


                if (this.points.length > 1) {
                    // drawLines takes four floats per segment, so n points need (n - 1) * 4
                    // entries, and each inner point is written twice. allPoints keeps one x, y
                    // pair per point for the fill. Trace for three points: point 0 fills slots
                    // 0-1, and point 1 fills 2-3 and is copied to 4-5. Point 2 fills 6-7 and the
                    // loop breaks, giving the segments p0-p1 and p1-p2.
                    float[] tempPoints = new float[(this.points.length - 1) * 4];
                    float[] allPoints = new float[this.points.length * 2];
                    for (int tmpPos = 0, tmpIndex = 0; tmpIndex < this.points.length; tmpIndex++) {
                        if (tmpIndex == 0) {//图带入池第一个点
                            tempPoints[tmpPos] = allPoints[tmpIndex] = LEFT + this.points[tmpIndex].x * uintX;
                            tempPoints[tmpPos + 1] = allPoints[tmpIndex + 1] = CENTER_Y + this.points[tmpIndex].y * (uintY - height / 2);
                            tmpPos += 2;
                        } else {//图带陆续进池其余点
                            tempPoints[tmpPos] = allPoints[tmpIndex * 2] = LEFT + this.points[tmpIndex].x * uintX;
                            tempPoints[tmpPos + 1] = allPoints[tmpIndex * 2 + 1] = CENTER_Y + this.points[tmpIndex].y * (uintY - height / 2);

                            if ((tmpPos + 2) >= tempPoints.length) break;
                            tempPoints[tmpPos + 2] = tempPoints[tmpPos];
                            tempPoints[tmpPos + 3] = tempPoints[tmpPos + 1];
                            tmpPos += 4;
                            if (tmpPos >= tempPoints.length) break;
                        }
                    }

                    reset();

                    paint.setStrokeWidth(lineWidth);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color_logout);
                    canvas.drawLines(tempPoints, paint);


                    reset();

                    // The gradient runs from color_logout at row 0 to white at the last row;
                    // setAlpha applies 255 * 0.3, truncated to 76, to the whole fill.
                    LinearGradient mLinearGradient = new LinearGradient(LEFT, CENTER_Y, LEFT, baseBottomY, color_logout, Color.parseColor("#ffffff"), Shader.TileMode.MIRROR);
                    paint.setAlpha((int) (255 * 0.3));
                    paint.setShader(mLinearGradient);
                    paint.setStyle(Paint.Style.FILL);

                    // Each segment gets its own quadrilateral down to baseBottomY, so the fill
                    // follows the polyline as it rises and falls.
                    for (int tmpIndex = 0; tmpIndex < this.points.length - 1; tmpIndex++) {
                        Path path = new Path();
                        path.setFillType(Path.FillType.EVEN_ODD);
                        path.moveTo(allPoints[tmpIndex * 2], allPoints[tmpIndex * 2 + 1]);
                        path.lineTo(allPoints[tmpIndex * 2 + 2], allPoints[tmpIndex * 2 + 3]);
                        path.lineTo(allPoints[tmpIndex * 2 + 2], baseBottomY);
                        path.lineTo(allPoints[tmpIndex * 2], baseBottomY);
                        path.lineTo(allPoints[tmpIndex * 2], allPoints[tmpIndex * 2 + 1]);
                        canvas.drawPath(path, paint);
                    }
                }

                reset();

                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.FILL);
                // Markers come after the lines and fill so they sit on top. Each is a disc in the
                // point's color with a white disc of radius mRadius - mRingWidth inside it (4 dp -
                // 2 dp = 2 dp), leaving a ring.
                for (int tmpIndex = 0; tmpIndex < this.points.length; tmpIndex++) {

                    float currX = LEFT + this.points[tmpIndex].x * uintX;
                    float currY = CENTER_Y + this.points[tmpIndex].y * (uintY - height / 2);

                    paint.setColor(this.points[tmpIndex].color);
                    // 外圆
                    canvas.drawCircle(currX, currY, mRadius, paint);

                    // This xfermode stays on the paint for the rest of the loop, later outer discs
                    // included, until the next reset.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    paint.setColor(Color.parseColor("#FFFFFF"));
                    // 小圆
                    canvas.drawCircle(currX, currY, mRadius - mRingWidth, paint);
                }
            }
        } catch (Exception e) {
            // An exception during drawing is only printed; whatever was drawn before it stays, and
            // the rest of the frame is skipped.
            e.printStackTrace();
        }
    }

    private int dipToPx(final int dip) {
        // Rounds half away from zero by adding ±0.5 before the int cast. Example: 3 dip at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any size the parent allows is taken in full. UNSPECIFIED, such as the height inside a
        // vertical ScrollView, gives 0, leaving the chart no room.
        if (widthModel == MeasureSpec.EXACTLY || widthModel == MeasureSpec.AT_MOST) {
            roundWidth = widthSize;
        } else {
            roundWidth = 0;
        }

        if (heightModel == MeasureSpec.EXACTLY || heightModel == MeasureSpec.AT_MOST) {
            roundHeight = heightSize;
        } else {
            roundHeight = 0;
        }

        setMeasuredDimension(roundWidth, roundHeight);
    }

    /**
     * 设置各行颜色、名称及折线点，颜色与名称数组长度必须一致
     */
    public synchronized void setParams(final int[] colors, final String[] percentValues, final ChartPoint[] points) {
        // points may differ in length from the other two arrays, and if it is empty no vertical
        // lines, polyline or markers are drawn.
        if (colors == null || percentValues == null || points == null) {
            throw new IllegalArgumentException("value can not be null");
        }

        if (percentValues.length != colors.length) {
            throw new IllegalArgumentException("两个数组长度要一致!");
        }

        // The caller's arrays are kept, not copied, so later changes to them show on the next
        // redraw.
        this.colors = colors;
        this.proportionNames = percentValues;
        this.points = points;

        // postInvalidate lets this be called off the UI thread; the redraw itself runs on the UI
        // thread.
        postInvalidate();
    }

    /**
     * x is scaled by uintX and y by the row step, both from the top-left of the grid; color is the
     * marker ring's color.
     */
    public static final class ChartPoint {
        public int x;
        public int y;
        public int color;


        public ChartPoint() {
        }

        public ChartPoint(final int x, final int y, final int color) {
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }

}
