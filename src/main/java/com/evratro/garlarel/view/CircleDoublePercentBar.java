/*
 * Draws a ring split into two coloured arcs around the TextView's own text, with an optional
 * vertical line through the middle. The constructor reads styled attributes by index, and
 * initPaint builds the paints and the rectangles reused on every draw. onMeasure sizes the view to
 * the circle's diameter unless the size is exact. onDraw rotates the canvas so angles start at the
 * top, draws the percentage arc and then the remainder arc, rotates back, draws the line and
 * finally lets TextView draw the text. setPercentData and setnoData change mCurData, noData and
 * the text, then invalidate; how they draw depends on model from XML.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;

import skin.support.content.res.SkinCompatResources;

/**
 * 圆环双色百分比控件
 */
public class CircleDoublePercentBar extends AppCompatTextView {
    private final String TAG = CircleDoublePercentBar.class.getSimpleName();

    /**
     * 单组数据模式
     */
    public static final int MODEL_SINGLE = 1;
    /**
     * 双组数据模式
     */
    public static final int MODEL_DOUBLE = 2;

    /**
     * 3个重要的参数
     */
    private int model = 1;
    private String centerText = "";
    /**
     * Percentage from 0 to 100; onDraw turns it into degrees with *360/100.
     */
    private float mCurData = 0;

    /**
     * 属性
     */
    private boolean DividingLine;//分割线绘制开关
    private int mArc1Color, mArc2Color, mCenterTextColor, DividingLineColor;
    private float mArcWidth, mCenterTextSize, mCircleRadius;
    private Paint arcPaint1, arcPaint2, linePaint;
    private Context mContext;
    /**
     * 圆弧所在的矩形
     */
    private RectF arcRectF;
    /**
     * 中央百分比字符串
     */
    private Rect textBoundRect;
    /**
     * 1dp对应的像素及分割线宽度
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);
    /**
     * The line drawn in onDraw spans plus and minus this value around the centre, so it is twice
     * this wide.
     */
    private int DividingLineWidth = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);

    /**
     * TextView's setTextColor redraws by itself, so no invalidate is needed here.
     */
    public void setmCenterTextColor(int mCenterTextColor) {
        this.mCenterTextColor = mCenterTextColor;
        setTextColor(mCenterTextColor);
    }

    public void setDividingLineColor(int DividingLineColor) {
        this.DividingLineColor = DividingLineColor;
        invalidate();
    }

    /**
     * onDraw reapplies this colour to arcPaint1 on every draw, unless noData greys it, so
     * invalidate is enough.
     */
    public void setmArc1Color(int mArc1Color) {
        this.mArc1Color = mArc1Color;
        invalidate();
    }

    /**
     * Used for arcPaint2 in onDraw, the arc that covers the percentage itself.
     */
    public void setmArc2Color(int mArc2Color) {
        this.mArc2Color = mArc2Color;
        invalidate();
    }

    /**
     * 圆弧所占角度
     */
    private float sweepAngle = 0;
    /**
     * 两组圆弧之间的间距（角度）
     */
    private float betW = 4;
    /**
     * 无数据
     */
    private boolean noData = false;

    public CircleDoublePercentBar(Context context) {
        this(context, null);
    }

    public CircleDoublePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDoublePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //参数初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleDoublePercentBar, defStyleAttr, 0);

        // Attributes are read by position in R.styleable.CircleDoublePercentBar, so these indexes
        // must follow the order of that styleable's declared attributes.
        mArc1Color = typedArray.getColor(2, 0xFF0000);
        mArc2Color = typedArray.getColor(3, 0xff0000);
        // Widths and sizes come in as plain ints in dp or sp and are converted to pixels.
        mArcWidth = DisplayUtil.diptopx(context, typedArray.getInt(4, 10));
        mCenterTextColor = typedArray.getColor(7, 0x000000ff);
        mCenterTextSize = DisplayUtil.sptopx(context, typedArray.getInt(8, 10));
        // With the default of 100dp, onMeasure wants a 200dp square when it is not given an exact
        // size.
        mCircleRadius = DisplayUtil.diptopx(context, typedArray.getInt(6, 100));

        DividingLine = typedArray.getBoolean(0, true);//默认开启分割线

        // This overwrites the text colour read two steps above, so the centre text takes the
        // dividing-line colour or the skin's white.
        mCenterTextColor = DividingLineColor = typedArray.getColor(1,
                SkinCompatResources.getColor(getContext(), R.color.white));
        model = typedArray.getInt(5, 1);

        // The TypedArray has to be recycled only after every value has been read from it.
        typedArray.recycle();
        //画笔初始化
        initPaint();
    }

    private void initPaint() {
        LogUtil.i(TAG, "initPaint");
        setTextColor(mCenterTextColor);
        //画笔2 画背景对比色
        arcPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint2.setStyle(Paint.Style.STROKE);
        arcPaint2.setStrokeWidth(mArcWidth);
        // Placeholder only; onDraw sets this paint's colour again before every arc it draws.
        arcPaint2.setColor(Color.parseColor("#100000ff"));//统一背景
        //画笔1 画百分比数据
        arcPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint1.setStyle(Paint.Style.STROKE);
        arcPaint1.setStrokeWidth(mArcWidth);
        arcPaint1.setColor(mArc1Color);
        //画笔 画线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //矩形
        arcRectF = new RectF();

        textBoundRect = new Rect();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first for TextView's own measuring, and then its result is replaced
        // with the circle-based size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量XML布局里ProgressBar设置的宽度或高度
     *
     * @param measureSpec 参数
     * @return 宽度或高度
     */
    private int measureDimension(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);//模式
        int size = MeasureSpec.getSize(measureSpec);//尺寸
        // For AT_MOST 150px with a radius of 100px, the result is min(200, 150) = 150; for
        // UNSPECIFIED it is 200.
        if (mode != MeasureSpec.EXACTLY) {//如果不是确定值
            int wrap = (int) (mCircleRadius * 2);
            if (mode == MeasureSpec.AT_MOST) {//比如wrap_content
                size = Math.min(wrap, size);
            } else {
                size = wrap;
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画圆环
        //【矩形】参数二是扫描的起始角度，三是扫描的角度 画布旋转角度，即圆弧的起始位置 初始值-90 正上方
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);//这句把画布旋转了这个角度，必须在画圆弧之前。
        // Inset by half the stroke so the stroke stays inside the radius: centre 100, radius 100,
        // width 10 gives 5 to 195.
        arcRectF.set(getWidth() / 2 - mCircleRadius + mArcWidth / 2,
                getHeight() / 2 - mCircleRadius + mArcWidth / 2,
                getWidth() / 2 + mCircleRadius - mArcWidth / 2,
                getHeight() / 2 + mCircleRadius - mArcWidth / 2);
        // 饼状条形比
        if (model == MODEL_SINGLE) {
            betW = 0;
        }

        //画背景圆环
        if (model == MODEL_SINGLE) {
            arcPaint2.setColor(mCurData == 0 ?
                    SkinCompatResources.getColor(getContext(), R.color.table_line)
                    : mArc2Color);
        } else {
            if (noData) {
                arcPaint2.setColor(SkinCompatResources.getColor(getContext(), R.color.table_line));
            } else {
                arcPaint2.setColor(mArc2Color);
            }
        }
        // For example, 25 gives 90 degrees.
        sweepAngle = mCurData * 360 / 100;
        // At 100 the first arc is a full 360 degrees with no gap.
        if (mCurData == 100) {
            canvas.drawArc(arcRectF, 0, mCurData == 0 ? 360 : sweepAngle, false, arcPaint2);
        } else {
            // Otherwise it starts after the gap: at 25 with betW 4 it runs from 4 to 90 degrees (a
            // sweep of 86); at 0 it draws 360 - betW.
            canvas.drawArc(arcRectF, betW, mCurData == 0 ? 360 - betW : sweepAngle - betW, false, arcPaint2);
        }

        //画圆环上的百分比
        if (mCurData > 0 || model == MODEL_DOUBLE) {
            if (noData) {
                arcPaint1.setColor(SkinCompatResources.getColor(getContext(), R.color.table_line));
            } else {
                arcPaint1.setColor(mArc1Color);
            }
            if (mCurData == 0 || mCurData == 100) {
                // At 100 this sweep is 0; at 0 it covers the whole ring from angle 0.
                canvas.drawArc(arcRectF, sweepAngle, 360 - sweepAngle, false, arcPaint1);
            } else {
                // At 25 with betW 4 it starts at 94 and sweeps 266, ending at 360 where the first
                // arc's gap begins.
                canvas.drawArc(arcRectF, sweepAngle + betW, 360 - sweepAngle - betW, false, arcPaint1);
            }
        }
        // Rotates back so that the dividing line and the text are drawn upright.
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);

        if (DividingLine) {
            linePaint.setColor(DividingLineColor);
            // Runs the full height, centred horizontally.
            canvas.drawRoundRect(new RectF(getWidth() / 2 - DividingLineWidth, 0, getWidth() / 2 + DividingLineWidth, getHeight()), 0, 0, linePaint);
        }
        //绘制中间文字
        super.onDraw(canvas);

    }

    /**
     * Clears the no-data state; curData is read as a percentage from 0 to 100.
     */
    public void setPercentData(float curData, String text) {
        noData = false;
        setText(text);
        mCurData = curData;
        invalidate();
    }

    /**
     * mCurData keeps its last value, so the split between the arcs stays the same and only the
     * colours that onDraw ties to noData turn grey.
     */
    public void setnoData(String text) {
        setText(text);
        noData = true;
        invalidate();
    }

}
