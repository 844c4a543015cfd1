/*
 * Builds a PopupWindow menu on demand. showOffset lays out a vertical root that holds a horizontal
 * row of text items, with dividers between them and an optional indicator image below. It then
 * measures the root and shows it above the anchor. The colors, indicator and dismiss listener are
 * read only while the menu is built, so they must be set before showOffset. Each show creates a
 * new PopupWindow in mPopupWindow, which isShowing and dismiss consult.
 */
package com.evratro.garlarel.ui.home.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Long-press menu shown above a view: the items in one row, separated by dividers, with an
 * indicator pointing at the view. A tap on an item closes the menu and reports its position.
 */
public class PopupList {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private int mDividerColor = Color.WHITE;
    /**
     * ARGB color: semi-transparent black behind the item row.
     */
    private int mNormalBackgroundColor = 0xCC000000;
    private Drawable mIndicatorViewDrawable;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public PopupList(Context context) {
        mContext = context;
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
    }

    public void setNormalBackgroundColor(int normalBackgroundColor) {
        mNormalBackgroundColor = normalBackgroundColor;
    }

    public void setmIndicatorViewDrawable(Drawable indicatorViewDrawable) {
        mIndicatorViewDrawable = indicatorViewDrawable;
    }

    public void setmOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show(View anchorView, List<String> itemList, PopupListListener listener) {
        showOffset(anchorView, 0, 0, itemList, listener);
    }

    /**
     * Shows the menu above anchorView, moved by xOff and yOff. Nothing is shown when the list is
     * empty or the listener's showPopupList returns false.
     */
    public void showOffset(View anchorView, int xOff, int yOff, List<String> itemList, PopupListListener listener) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        // The listener can veto the menu. It receives the anchor as both views and 0 as the
        // context position, and onPopupListClick also reports 0 as the context position.
        if (listener != null && !listener.showPopupList(anchorView, anchorView, 0)) {
            return;
        }
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(mNormalBackgroundColor);
        int padding = dp(10);
        for (int i = 0; i < itemList.size(); i++) {
            // A divider precedes every item except the first, so n items get n-1 dividers: 3 items
            // give item, divider, item, divider, item.
            if (i > 0) {
                View divider = new View(mContext);
                divider.setBackgroundColor(mDividerColor);
                row.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView item = new TextView(mContext);
            item.setText(itemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            final int position = i;
            item.setOnClickListener(v -> {
                // The menu closes before the listener runs, so it is gone even if the listener
                // opens another one.
                dismiss();
                if (listener != null) {
                    listener.onPopupListClick(anchorView, 0, position);
                }
            });
            row.addView(item);
        }
        root.addView(row);
        if (mIndicatorViewDrawable != null) {
            ImageView indicator = new ImageView(mContext);
            indicator.setImageDrawable(mIndicatorViewDrawable);
            root.addView(indicator);
        }
        // Focusable, together with a non-null background and outside touch, lets a touch outside
        // the menu close it.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }
        // The root is not laid out yet, so it must be measured here or the measured sizes used
        // below would be 0.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers the menu on the anchor. With an anchor 200 wide and a menu 120 wide, x = 40.
        // showAsDropDown places the menu's top at the anchor's bottom, so subtracting both heights
        // (anchor 50, menu 80 gives y = -130) puts the menu's bottom at the anchor's top.
        int x = (anchorView.getWidth() - root.getMeasuredWidth()) / 2 + xOff;
        int y = -anchorView.getHeight() - root.getMeasuredHeight() + yOff;
        mPopupWindow.showAsDropDown(anchorView, x, y);
    }

    public void hidePopupListWindow() {
        dismiss();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. At density 2.75, dp(10) = 28 (27.5 + 0.5) and dp(1) = 3.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
