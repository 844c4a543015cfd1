/*
 * Detects the soft keyboard opening and closing by watching the decor view's visible display
 * height on each global layout pass. The first pass only records a baseline. After that, a drop or
 * rise of more than 200 px is reported to the listener with the size of the change and becomes the
 * new baseline. The constructor registers the layout listener at once, so destroy must be called
 * when the page goes away.
 */
package com.evratro.mvpbase.mvputils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * describe：软键盘弹起/收起监听，通过页面可见区域高度的变化判断
 */
public class SoftKeyBoardListener {

    private View rootView;
    // 记录根视图的可见高度
    private int rootViewVisibleHeight;
    /**
     * This may be set after construction; changes seen before then still move the baseline but are
     * not reported.
     */
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means no baseline yet, so the first layout pass only records the height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变小超过 200px，视为软键盘弹起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // e.g. baseline 2000 and new height 1200 report keyBoardShow(800) and make
                    // 1200 the baseline, so a later return to 2000 reports keyBoardHide(800).
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // 可见高度变大超过 200px，视为软键盘收起
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // Changes of 200 px or less leave the baseline alone, so several small shifts
                    // can add up to one reported change.
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /**
     * 页面销毁时移除监听
     */
    public void destroy() {
        if (rootView != null && globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        onSoftKeyBoardChangeListener = null;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
