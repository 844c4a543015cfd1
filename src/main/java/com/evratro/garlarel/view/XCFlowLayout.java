/*
 * Flows child views in rows. Each child goes to the right of the previous one until it would pass
 * the content width; then a new row starts below the tallest child of the row before. onMeasure
 * and onLayout walk the children with the same wrapping test and the same maxLines limit.
 * setFlowList replaces all children with items inflated from a layout, and a click on an item
 * reports its list index to the listener.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * XCFlowLayout -> 流式布局
 * Lays its children out left to right, wrapping onto the next row when one does not fit, up to
 * maxLines rows (children beyond them are not shown). setFlowList fills it with one item per
 * string, inflated from the given layout (a TextView, or a layout holding one).
 */
public class XCFlowLayout extends ViewGroup {

    /**
     * Row limit used by both measure and layout; Integer.MAX_VALUE means no limit.
     */
    private int maxLines = Integer.MAX_VALUE;
    private FlowOnClickListener flowOnClickListener;

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlowList(List<String> list, int maxLines, int layoutRes) {
        removeAllViews();
        // Zero or negative means no limit, so maxLines 0 shows every row.
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Inflating with this view as parent but not attaching gives the item
            // MarginLayoutParams through generateLayoutParams(AttributeSet), so margins in the
            // item layout are kept.
            View item = inflater.inflate(layoutRes, this, false);
            // findText returns the item itself if it is a TextView, otherwise the first TextView
            // found depth first. An item with none keeps the text its layout gives it.
            TextView tv = findText(item);
            if (tv != null) {
                tv.setText(list.get(i));
            }
            final int pos = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after setFlowList still
                    // receives clicks.
                    if (flowOnClickListener != null) {
                        flowOnClickListener.onItemClick(v, pos);
                    }
                }
            });
            addView(item);
        }
    }

    private TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findText(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    public void setFlowOnClickListener(FlowOnClickListener listener) {
        this.flowOnClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever overflows, so all children go on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured against the full width with no space counted as used, so one
            // child can be as wide as the whole content area.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // An overflowing child starts a new row only if the current row already holds
            // something, so a child wider than the available width sits alone on its own row.
            // Example: available 300 and widths 120, 120, 100 give 120 + 120 = 240, then 340 > 300
            // sends the third child to row 2.
            if (lineWidth + cw > available && lineWidth > 0) {
                // At the row limit the loop stops. The height then covers only maxLines rows, and
                // the remaining children are not measured in this pass.
                if (lines >= maxLines) {
                    break;
                }
                lines++;
                maxWidth = Math.max(maxWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        maxWidth = Math.max(maxWidth, lineWidth);
        height += lineHeight;
        // Unless the width spec is EXACTLY, the view is as wide as its widest row plus horizontal
        // padding.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(w, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hide = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping test as onMeasure, with left counted from the content edge. Once the
            // row limit is hit, hide stays true for every later child.
            if (!hide && left - getPaddingLeft() + cw > available && left > getPaddingLeft()) {
                if (lines >= maxLines) {
                    hide = true;
                } else {
                    lines++;
                    left = getPaddingLeft();
                    top += lineHeight;
                    lineHeight = 0;
                }
            }
            if (hide) {
                // Children past the row limit get a zero-size frame, so they take no space and are
                // not seen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Each margin lies inside its child's slot. cw and ch include the margins, so the next
            // child starts after this one's right margin.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This and the overrides below give every child MarginLayoutParams, which onMeasure and
        // onLayout cast to. checkLayoutParams rejects any other kind, so such params are converted
        // through generateLayoutParams(LayoutParams).
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface FlowOnClickListener {
        /**
         * pos is the item's index in the list last passed to setFlowList.
         */
        void onItemClick(View v, int pos);
    }
}
