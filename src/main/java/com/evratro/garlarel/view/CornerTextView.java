/*
 * A centered text view that paints its own rounded, optionally bordered rectangle background from
 * XML attributes. The constructor reads fill color, border color, corner radius and border width
 * into fields and creates one GradientDrawable. onDraw copies those fields onto the drawable at
 * every draw and installs it as the background, so values from the setters are fully applied on
 * the next draw.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.BaseManager;
import com.evratro.libbaseview.glide.sunfusheng.util.Utils;
import com.evratro.garlarel.R;

import skin.support.content.res.SkinCompatResources;

public class CornerTextView extends AppCompatTextView {
    private static final String TAG = CornerTextView.class.getSimpleName();

    private final int dp3 = Utils.dp2px(BaseManager.getInstance().getContext(), 3);
    /**
     * Converted from 0 dp; this is the border width used when the layout gives no strokeSize.
     */
    private final int dp1 = Utils.dp2px(BaseManager.getInstance().getContext(), 0);

    private GradientDrawable drawable;

    private int colorBg;

    //默认圆角为3dp
    private float cornerSize;
    //边框宽度
    private int strokeSize;
    //边框颜色，默认与背景色相同
    private int strokeColor;

    private Paint paint;

    private int width;
    private int height;

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //文字居中
        setGravity(Gravity.CENTER);

        paint = new Paint();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerTextView);
        colorBg = ta.getColor(R.styleable.CornerTextView_cornerColorBg, SkinCompatResources.getColor(getContext(), R.color.white));
        // The border color falls back to the fill color, so a view without strokeColorBg shows no
        // visible border even when it has a stroke width.
        strokeColor = ta.getColor(R.styleable.CornerTextView_strokeColorBg, colorBg);
        // getDimensionPixelSize gives whole pixels, so the float radius holds an integral value
        // unless setCornerRadius sets another.
        cornerSize = ta.getDimensionPixelSize(R.styleable.CornerTextView_cornerSize, dp3);
        strokeSize = ta.getDimensionPixelSize(R.styleable.CornerTextView_strokeSize, dp1);

        ta.recycle();

        drawable = new GradientDrawable();
        //设置形状为矩形
        drawable.setShape(GradientDrawable.RECTANGLE);
        //设置渐变类型为线性渐变
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;

        if (drawable != null) {
            drawable.setColor(colorBg);
        }
    }

    public void setCornerRadius(float cornerSize) {
        this.cornerSize = cornerSize;

        if (drawable != null) {
            drawable.setCornerRadius(cornerSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawable.setColor(colorBg);
        drawable.setCornerRadius(cornerSize);
        //设置边框宽度颜色
        drawable.setStroke(strokeSize, strokeColor);
        // The drawable size follows the view's current size at each draw.
        drawable.setSize(getWidth(), getHeight());

        setBackground(drawable);
    }
}
