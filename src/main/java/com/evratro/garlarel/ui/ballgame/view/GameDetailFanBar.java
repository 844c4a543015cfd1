/*
 * Draws a horizontal bar split into coloured sections sized by shares of a total, each labelled
 * with its percentage, with slanted dividers and a downward triangle pointer beneath.
 * setProportions turns raw counts into fractions and percent strings summing to 1 and 100, stores
 * colours and the pointer x, and posts a redraw. onMeasure stores the offered size in roundWidth
 * and roundHeight, which onDraw splits into the bar on top and a pointer strip triangleH tall
 * below. Section widths from the fractions are widened to fit labels and narrowed to leave room
 * for the others.
 */
package com.evratro.garlarel.ui.ballgame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.lib.BaseManager;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.MathUtil;

import skin.support.content.res.SkinCompatResources;

public class GameDetailFanBar extends View {
    private static final String TAG = GameDetailFanBar.class.getSimpleName();

    /**
     * Skin-aware colour read once per instance; it fills the whole bar before sections are painted
     * and is the fallback for roundColor.
     */
    private int defaultColor = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.bar_gamepro_not);

    private int[] nums;
    private int[] colors;

    private float[] sections;
    private String[] strs;

    /**
     * Inset of the first and last labels from the bar ends; it also counts toward those items'
     * minimum and maximum widths.
     */
    private float margin = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 15);

    private int roundWidth;
    private int roundHeight;
    /**
     * Set to 4dp; pads each side of a label and spaces labels when widths are clamped.
     */
    private float dp2 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 4);

    /**
     * Pointer x in pixels, from setProportions; compared with running section edges to pick the
     * pointer colour.
     */
    private float triangleX;
    private float triangleW = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 9);
    private float triangleH = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 6);

    private final float lineWidth = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 4);
    private final float pix1 = DisplayUtil.diptopx(BaseManager.getInstance().getApplication(), 0.5f);
    private final int bottomBgColor = SkinCompatResources.getColor(BaseManager.getInstance().getApplication(), R.color.title_bar_bg);
    private final int lineWidthColor = Color.parseColor("#ffffff");

    private final float textSize = DisplayUtil.sptopx(BaseManager.getInstance().getApplication(), 10);
    private int proTextColor = Color.parseColor("#ffffff");

    private int roundColor;
    private Paint paint = new Paint();

    public GameDetailFanBar(Context context) {
        this(context, null);
    }

    public GameDetailFanBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailFanBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProportionBar);
        // Reads the attribute at index 2 of the ProportionBar styleable, else defaultColor; the
        // TypedArray is recycled right after, as the framework requires.
        roundColor = mTypedArray.getColor(2, defaultColor);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until setProportions has stored data and the view is tall enough for the
        // pointer strip; UNSPECIFIED measuring gives height 0, which also returns here.
        if (roundHeight < triangleH || nums == null) return;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(defaultColor);
        try {
            float drawViewH = roundHeight - triangleH;

            RectF defaultRect = new RectF(0, 0, roundWidth, drawViewH);
            canvas.drawRoundRect(defaultRect, 0, 0, paint);

            paint.setTextSize(textSize);
            float[] widths = new float[sections.length];
            float[] sumWidths = new float[sections.length];
            float[] compileWidths = new float[sections.length];
            float txtW = 0f;
            float defInterval = 0;
            for (int i = 0; i < sections.length; i++) {
                widths[i] = roundWidth * sections[i];
                sumWidths[i] = paint.measureText(strs[i]);
                txtW += sumWidths[i];

                // Minimum width to fit a label: end items add margin outside, every item adds dp2
                // inside. Example: a 30px label with margin 15 and dp2 4 needs 49 as the first
                // item and 38 in the middle.
                defInterval = (i == 0 || i == sections.length - 1) ? margin : dp2; //第一项和最后一项有边距
                compileWidths[i] = defInterval + sumWidths[i] + dp2;
            }


            float totalW = 0f;
            for (int i = 0; i < sections.length; i++) {
                // 每项的最大宽度：减去边距、其余项文字宽度及间隔
                float outerMargin;
                int gaps;
                // With three sections, an end item subtracts one margin and 3 gaps of dp2, a
                // middle item subtracts both margins and 2 gaps, each also minus the other labels'
                // text widths.
                if (i == 0 || i == sections.length - 1) {
                    outerMargin = margin;
                    gaps = 2 * (sections.length - 2) + 1;
                } else {
                    outerMargin = margin * 2;
                    gaps = 2 * (sections.length - 3) + 2;
                }

                float maxW1;
                maxW1 = roundWidth - outerMargin - (txtW - sumWidths[i]) - dp2 * gaps;

                // Width is raised to fit the label first, otherwise cut to the max; e.g.
                // roundWidth 300 and share 0.02 give 6px, raised to a 40px minimum.
                if (widths[i] < compileWidths[i]) {
                    widths[i] = compileWidths[i];
                } else if (widths[i] > maxW1) {
                    widths[i] = maxW1;
                }

                // If the second-to-last section plus the last one's minimum would pass the bar
                // end, its width drops by that minimum: totalW 100, width 180, next minimum 40
                // gives 320 > 300, so width becomes 140.
                if (i == sections.length - 2 && (totalW + widths[i] + compileWidths[i + 1]) > roundWidth) {
                    widths[i] -= compileWidths[i + 1]; //剩余的一项要加上两边的间隔
                }

                paint.setColor(colors[i]);
                RectF rect2 = new RectF(totalW, 0, totalW + widths[i], drawViewH);
                canvas.drawRoundRect(rect2, 0, 0, paint);

                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(proTextColor);
                Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
                float tfH = fmi.bottom - fmi.top;
                // Baseline that centres the text box vertically; top is negative, so with bar 40,
                // top -12 and bottom 4 the box is 16 tall and the baseline is 12 + 12 = 24.
                float pianyi = (drawViewH - tfH) / 2 - fmi.top;

                //多个项时，把0项和最后一项优先居于容器两头
                if (i == 0) {//0项居于最左端
                    // End labels are pinned by margin to the bar ends whatever their section
                    // width; middle labels are centred within their own section.
                    canvas.drawText(strs[i], margin, pianyi, paint);
                } else if (i == sections.length - 1) {//最后一项居于最右端
                    canvas.drawText(strs[i], roundWidth - margin - sumWidths[i], pianyi, paint);
                } else {
                    canvas.drawText(strs[i], totalW + (widths[i] - sumWidths[i]) / 2, pianyi, paint);
                }

                totalW += widths[i];
            }

            //画分界线
            paint.setColor(lineWidthColor);
            paint.setStyle(Paint.Style.FILL);
            float sectionsW = 0;
            // One divider per inner boundary, so n sections get n - 1 dividers, each at the
            // running sum of widths.
            for (int i = 0; i < sections.length - 1; i++) {
                sectionsW += widths[i];

                float dp2 = lineWidth / 2f;
                //起始坐标
                float fanA = sectionsW + dp2;
                float fanB = sectionsW;
                float fanC = sectionsW - dp2;
                float fanD = sectionsW;

                Path fanPath = new Path();
                fanPath.setFillType(Path.FillType.EVEN_ODD);
                fanPath.moveTo(fanA, 0);
                fanPath.lineTo(fanB, drawViewH);
                fanPath.lineTo(fanC, drawViewH);
                fanPath.lineTo(fanD, 0);
                fanPath.close();
                canvas.drawPath(fanPath, paint);
            }

            //画进度条下方bar
            paint.setColor(bottomBgColor);
            RectF defaultRect2 = new RectF(0, drawViewH, roundWidth, roundHeight);
            canvas.drawRoundRect(defaultRect2, 0, 0, paint);

            //画三角形
            int w = 0;
            // w is an int, so each += of a float width truncates the running edge, and lineWidth
            // is added after each section before testing the next. The pointer takes the colour of
            // the first section whose edge passes triangleX, or the divider colour just past an
            // edge; if none matches, paint keeps bottomBgColor.
            for (int i = 0; i < sections.length; i++) {
                w += widths[i];
                if (triangleX < w) {//在某一项区间使用颜色填充
                    paint.setColor(colors[i]);
                    break;
                }
                if (triangleX < (w + lineWidth / 2)) {//在分界线区间使用分界线颜色
                    paint.setColor(lineWidthColor);
                    break;
                }
                w += lineWidth;//累加分界线宽度
            }
            float tw = triangleW / 2f;
            // The top edge sits half of pix1 above the bar's bottom so it overlaps the bar, and
            // the tip points down into the strip, ending pix1 short of triangleH below.
            float tH = drawViewH - pix1 * 0.5f;
            //起始坐标
            float tA = triangleX - tw;
            float tB = triangleX + tw;
            float tC = triangleX;

            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            // *.moveTO：确定三角形三个顶点的坐标值 最后别忘了返回一个起始点。
            path.moveTo(tA, tH);
            path.lineTo(tB, tH);
            path.lineTo(tC, tH + triangleH - pix1);
            path.lineTo(tA, tH);
            path.close();
            canvas.drawPath(path, paint);
        } catch (Exception e) {
            // Any exception, such as colors shorter than the section count, stops drawing at that
            // point and is only printed; what was drawn so far stays.
            e.printStackTrace();
        }
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: density 1.5 and dip 3 give 4.5 + 0.5 = 5, and dip -3 gives
        // -5.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the offered size, so wrap_content fills the available
        // space; UNSPECIFIED yields 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            roundWidth = widthSize;
        } else {
            roundWidth = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            roundHeight = heightSize;
        } else {
            roundHeight = 0;
        }
        setMeasuredDimension(roundWidth, roundHeight);
    }

    /**
     * colors must be at least as long as props, since onDraw indexes it per section. Null or empty
     * props keeps the previous data and skips the redraw.
     */
    public synchronized void setProportions(int[] props, int[] colors, float trianglePotint) {
        if (props == null || props.length == 0) return;
        this.nums = props;
        this.colors = colors;

        strs = new String[props.length];
        sections = new float[props.length];
        int[] percents = new int[props.length];

        int totalNum = 0;
        float totalPro = 0;
        int pro = 0;
        for (int i = 0; i < props.length; i++) {
            totalNum += props[i];
        }

        // All-zero counts give equal sections, e.g. three items each 1/3 wide and labelled 0%.
        if (totalNum == 0) {
            for (int i = 0; i < props.length; i++) {
                sections[i] = ((float) (1)) / props.length;
                strs[i] = "0%";
            }
        } else {
            for (int i = 0; i < props.length; i++) {
                sections[i] = MathUtil.getProportionFloat(props[i], totalNum);
                percents[i] = Math.round(sections[i] * 100);

                // 值为浮点形,存在阶数差,不够100%
                if (i == props.length - 1) {
                    // The last item takes what the others leave, so fractions sum to 1 and
                    // percents to 100: if the first two round to 33, the last gets 34.
                    sections[i] = 1 - totalPro;//最后一个占比不够100%，则用1减去除最后一项外的占比
                    percents[i] = 100 - pro;
                } else {
                    totalPro += sections[i];
                    pro += percents[i];
                }
                strs[i] = percents[i] + "%";
            }
        }
        this.triangleX = trianglePotint;
        // postInvalidate works from any thread; the arrays set above are read by the next onDraw.
        postInvalidate();
    }
}
