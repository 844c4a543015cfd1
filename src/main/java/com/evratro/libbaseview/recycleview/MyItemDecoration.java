/*
 * Draws a horizontal divider above every RecyclerView item except the one at adapter position 0.
 * getItemOffsets reserves the gap above each such item and onDraw paints a rectangle into exactly
 * that gap, inset by the parent's padding plus the left and right margins. The setters return this
 * for chaining and take effect on the next layout and draw.
 */
package com.evratro.libbaseview.recycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     @description  自定义分割线
 * </pre>
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * 分隔线高度  px
     */
    private float mDividerHeight = 1;
    /**
     * 分隔线画笔
     */
    private Paint mPaint;
    /**
     * 左 右侧边距距离
     */
    private float left = 0f;
    //默认分割线：高度为1px，颜色为灰色
    public MyItemDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
    }
    //分割线自定义
    public MyItemDecoration(int color, float left, float decoration){
        // this() creates the paint first, which setColor needs.
        this();
        setColor(color);
        setDividerHeight(decoration);
        this.left = left;
        // The single margin argument is used for both sides.
        this.right = left;
    }
    private float right = 0f;
    public MyItemDecoration setMarginL_R(float left, float right){
        this.left = left;
        this.right = right;
        return this;
    }

    public MyItemDecoration setColor(int color){
        mPaint.setColor(color);
        return this;
    }
    public MyItemDecoration setDividerHeight(float height){
        mDividerHeight = height;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0){
            // The height is truncated to int here while onDraw uses the float, so 1.5 reserves 1px
            // but paints 1.5px.
            outRect.top = (int)mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        // 第一个 item 上方不画分割线
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(childView) != 0){
                // The rectangle fills the reserved gap: a child at top 100 with height 2 gives top
                // 98 and bottom 100.
                float top = childView.getTop() - mDividerHeight;
                float bottom = childView.getTop();
                c.drawRect(
                        parent.getPaddingLeft() + left, top,
                        parent.getWidth() - parent.getPaddingRight() - right, bottom,
                        mPaint);
            }
        }

    }
}
