/*
 * Draws a divider for each RecyclerView item, using the theme's listDivider drawable and a fill in
 * the skin's color_line. getItemOffsets reserves the drawable's intrinsic height (vertical) or
 * width (horizontal) after each item, and onDraw paints into that space. In vertical mode the line
 * is inset 45 pixels at each end, drawn by the drawable and then filled over with mPaint in the
 * same rectangle; horizontal mode draws only the drawable. With no drawable, no space is reserved
 * and nothing is drawn.
 */
package com.evratro.garlarel.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;

import skin.support.content.res.SkinCompatResources;

public class HomeItemLine extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Reused for every child on every draw, so no Rect is allocated per item.
     */
    private final Rect mBounds = new Rect();
    private Drawable mDivider;
    /**
     * Its color is read from the skin once, in the constructor; a later skin change does not reach
     * this instance.
     */
    Paint mPaint;
    private int mOrientation;

    public HomeItemLine(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // Only a warning: a missing drawable leaves the decoration inert until setDrawable
        // supplies one.
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        setOrientation(orientation);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(SkinCompatResources.getColor(context, R.color.color_line));
        mPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Any value other than the two LinearLayout constants throws, so mOrientation always holds one
     * of them.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    /**
     * Replaces the theme drawable; its intrinsic size then sets the space reserved in
     * getItemOffsets.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the canvas is clipped to the padded area, so lines of items scrolling
        // under the padding are not drawn there.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY keeps the line with its item while it animates. Example: bounds
            // bottom 300 and translation 12.4 round to 312, and top is 312 minus the drawable's
            // height.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            // Example: a 1080-pixel-wide parent without padding gets a line from 45 to 1035.
            mDivider.setBounds(left+45, top, right-45, bottom);
            mDivider.draw(canvas);
            if (mPaint != null) {
                canvas.drawRect( left + 45,top,right - 45, bottom, mPaint);
            }
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Asks the layout manager for bounds here, while drawVertical asks parent; both give
            // the decorated bounds including margins.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Only the bottom edge gets an offset, so each item, the last one included, is
            // followed by its line.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
