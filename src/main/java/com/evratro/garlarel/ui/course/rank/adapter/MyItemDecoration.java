/*
 * Draws a solid horizontal divider above each RecyclerView item except the one at adapter position
 * 0. getItemOffsets opens a gap of mDividerHeight pixels at the top of each such item. onDraw
 * fills that gap with a rectangle in the paint colour, inset inside the list's padding by the left
 * and right margins. The setters change colour, height and margins, and each returns the same
 * instance so calls can be chained.
 */
package com.evratro.garlarel.ui.course.rank.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    //Item之间的分割线画笔
    private Paint mPaint;

    /**
     * Divider thickness in pixels, used both for the gap and for the drawn rectangle; 1 by
     * default.
     */
    private float mDividerHeight = 1;

    /**
     * Extra inset added inside the RecyclerView's left padding; 0 means the divider starts at the
     * padding edge.
     */
    private float left = 0;

    private float right = 0;

    public MyItemDecoration() {
        mPaint = new Paint();
        //使用抗锯齿功能
        mPaint.setAntiAlias(true);
        //设置分割线的颜色，颜色在这选择好直接传进来
        mPaint.setColor(Color.GRAY);
    }

    /**
     * Runs the no-arg constructor first, so the paint exists and is antialiased before its colour
     * is replaced. The single left_right value sets both side margins.
     */
    public MyItemDecoration(int color, float left_right, float dividerHeight) {
        this();
        setColor(color);
        setDividerHeight(dividerHeight);
        this.left = left_right;
        this.right = left_right;
    }

    public MyItemDecoration setMarginL_R(float left, float right) {
        this.left = left;
        this.right = right;
        return this;
    }

    public MyItemDecoration setColor(int color) {
        //设置分割线的颜色，颜色在这选择好直接传进来
        mPaint.setColor(color);
        return this;
    }

    public MyItemDecoration setDividerHeight(float dividerHeight) {
        //设置分割线的宽度，宽度在这选择好直接传进来
        mDividerHeight = dividerHeight;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断如果不是第一个Item就设置偏移
        if (parent.getChildAdapterPosition(view) != 0) {
            // The float is truncated to an int, so a height of 1.5 gives a 1-pixel gap while
            // onDraw still draws a rectangle 1.5 pixels tall.
            outRect.top = (int) mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the children are drawn, so the divider sits under the
        // item views and shows only in the gap opened by getItemOffsets.
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Example: with a list 1080 pixels wide, no padding and a margin of 30 on each side, each
        // divider spans x from 30 to 1050, and y from the child's top minus the height up to the
        // child's top.
        for (int i = 0; i < childCount; i++) {
            //得到每一个Item的View
            View child = parent.getChildAt(i);
            //不画第一个Item之前的线，所以这里需要判断
            if (parent.getChildAdapterPosition(child) != 0) {
                //分割线的顶部
                float dividerLeft = child.getTop() - mDividerHeight;
                //分割线的右边界
                float dividerRight = parent.getWidth() - parent.getPaddingRight();
                //分割线的底部
                float dividerBottom = child.getTop();
                //这里就是实际的画线的过程
                //RecyclerView的padding属性（getPaddingLeft（）、Right）决定了线的左右边界
                c.drawRect(parent.getPaddingLeft() + left, dividerLeft, dividerRight - right, dividerBottom, mPaint);
            }
        }
    }

}
