/*
 * Draws one horizontal proportion bar: a label and a percentage text in the top half and, in the
 * bottom half, a rounded track with a filled segment in the caller's colour that ends in a slanted
 * edge. setProportions stores the fraction, colour and label and posts an invalidate, and
 * onMeasure stores the width and height that onDraw uses for every coordinate. Nothing is drawn
 * until a label has been set.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.evratro.libbaseview.glide.sunfusheng.util.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.MathUtil;

import skin.support.content.res.SkinCompatResources;

public class HorizontalSingleProportionBar extends View {

    private static final String TAG = HorizontalSingleProportionBar.class.getSimpleName();

    private Paint paint;
    private int roundColor;
    /**
     * Colours and dp sizes are resolved once per instance from the BaseManager context and held as
     * plain ints and floats.
     */
    private int defaultColor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bar_gamepro_not);
    private int roundWidth, roundHeight;
    private float section;
    private String proportionName;
    private final int dp2 = Utils.dp2px(BaseManager.getInstance().getContext(),2);
    private final int dp3 = Utils.dp2px(BaseManager.getInstance().getContext(),3);
    private final float lineWidth = DisplayUtil.diptopx(BaseManager.getInstance().getContext(),1);
    private final int dp5 = Utils.dp2px(BaseManager.getInstance().getContext(),5);
    private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getContext(),12);
    private int proType;
    private int color;
    public static final int TYPE_INT = 0;
    public static final int TYPE_FLOAT = 1;
    private int proTextColor = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.color_conversation_text);


    public HorizontalSingleProportionBar(Context context) {
        this(context, null);
    }

    public HorizontalSingleProportionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSingleProportionBar(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // Reads indexes 2 and 4 of the ProportionBar styleable; proType defaults to TYPE_FLOAT
        // when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ProportionBar);
        roundColor = a.getColor(2, defaultColor);
        proType = a.getInt(4, TYPE_FLOAT);
        a.recycle();

    }

    private int item_content_bg = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.item_content_bg);
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (proportionName == null){
            return;
        }
        //重置画笔
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(defaultColor);
        try {
            // The track spans the lower half, y from roundHeight/2 to roundHeight, with corner
            // radius roundHeight/4 in integer division: a height of 40 gives a 20 px tall track
            // with radius 10.
            int round = roundHeight/4;

            RectF rectF0 = new RectF(0, roundHeight/2,
                    roundWidth, roundHeight);
            canvas.drawRoundRect(rectF0, round, round, paint);

            //绘制第一部分圆角矩形，第一段比重
            paint.setColor(color);
            // section is used as a fraction of the width, so 0.5 on a 300 px bar fills 150 px.
            RectF rectF1 = new RectF(0, roundHeight/2,
                    roundWidth * section, roundHeight);
            canvas.drawRoundRect(rectF1, round, round, paint);


            String proportion1;
            proportion1 = MathUtil.getProportion(section, 1);
            // TYPE_INT replaces the text with MathUtil.getProportionInt; otherwise the
            // getProportion result is kept.
            if (proType == TYPE_INT){
                proportion1 = MathUtil.getProportionInt(section, 1);
            }
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(proTextColor);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int bottom = fontMetricsInt.bottom;
            int top = fontMetricsInt.top;

            // A baseline of -top puts the top of the text at y 0, and subtracting 3dp lifts it a
            // little further.
            int baseLine = 0 - fontMetricsInt.top;
            canvas.drawText(proportionName, 0, baseLine- dp3,paint);
            float textWidth1 = paint.measureText(proportionName);
            float textWidth2 = paint.measureText(proportion1);
            // The percentage ends 5dp before the end of the fill, but if it would start at or
            // before the label's right edge it moves to 5dp after the label. At 1 px per dp, with
            // width 300, section 0.5, a 120 px label and a 30 px percentage: v = 150 - 30 - 5 =
            // 115, which is at most 120, so v becomes 125.
            float v = roundWidth * section - textWidth2 - dp5;
            if (v <= (0 + textWidth1)){
                v = 0 + textWidth1 + dp5;
            }
            canvas.drawText(proportion1, v, baseLine -dp3,paint);

            // The slanted join is only drawn when the fill ends strictly inside the track; at 0 or
            // 1 the plain rounded rects are all that is drawn.
            if (section > 0 && section<1){
                float width = roundWidth*section;
                paint.setStrokeWidth(lineWidth);
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                // Half the slant width: the edge runs from width + offsetLeft at the track's top
                // to width - offsetLeft at its bottom.
                float offsetLeft = round/2+dp2;
                //绘制实体填充三角形
                Path path2 = new Path();
                path2.setFillType(Path.FillType.EVEN_ODD);
                path2.moveTo(width + offsetLeft, roundHeight / 2);
                path2.lineTo(width - offsetLeft, roundHeight);
                path2.lineTo(width - offsetLeft, roundHeight/2 );
                path2.lineTo(width + offsetLeft, roundHeight/2 );
                path2.close();
                canvas.drawPath(path2,paint);

                paint.setColor(defaultColor);
                // A triangle in the default colour covers the fill just left of width along the
                // bottom, so the boundary follows the diagonal.
                Path path3 = new Path();
                path3.setFillType(Path.FillType.EVEN_ODD);
                path3.moveTo(lineWidth + width + offsetLeft, roundHeight / 2);
                path3.lineTo(lineWidth + width - offsetLeft, roundHeight);
                path3.lineTo(width, roundHeight);
                path3.lineTo(lineWidth + width + offsetLeft, roundHeight/2 );
                path3.close();
                canvas.drawPath(path3,paint);

                // A line in the item_content_bg colour along the diagonal, offset by half the line
                // width, draws a thin gap between the fill and the track.
                paint.setColor(item_content_bg);
                canvas.drawLine(width + offsetLeft +lineWidth/2, roundHeight/2, width - offsetLeft + lineWidth/2,
                        roundHeight, paint);

            }

        }catch (Exception e){
            // Any drawing exception is printed; whatever was drawn before it stays on the canvas.
            e.printStackTrace();
        }
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 3 dip at density 1.5 gives (int)(4.5 + 0.5) = 5, and -3
        // gives -5.
        return (int)(dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the full offered size, so wrap_content fills the available
        // space; UNSPECIFIED gives 0.
        if(widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST ){
            roundWidth = widthSize;
        }else{
            roundWidth = 0;
        }
        if(heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST ){
            roundHeight = heightSize;
        }else{
            roundHeight = 0;
        }
        setMeasuredDimension(roundWidth, roundHeight);
    }

    /**
     * 设置比重
     */
    public synchronized void setProportions(float section1, int color, String proportionName){
        // A null label is rejected here because onDraw treats a null label as nothing to draw.
        if(proportionName == null){
            throw new IllegalArgumentException("value can not be null");
        }
        this.section = section1;
        this.color = color;
        this.proportionName = proportionName;

        // postInvalidate lets this be called from a non-UI thread; the redraw then happens on the
        // UI thread.
        postInvalidate();
    }


}
