/*
 * ExpandableListView that pins a caller-supplied group header over its top edge while scrolling.
 * On each scroll it maps the first visible row to a group and child and asks an IDockingController
 * adapter for the header state. It then lets the IDockingHeaderUpdateListener rebind the header
 * and lays it out at the top or pushed up by the row beneath. dispatchDraw paints the header over
 * the rows, and a tap on the docked header collapses or expands that group. setDockingHeader must
 * be called before the adapter can return a docking or docked state.
 */
package com.evratro.libbaseview.xexpandablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.garlarel.lib.utils.LogUtil;

public class DockingExpandableListView extends ExpandableListView implements
        AbsListView.OnScrollListener {

    /**
     * 停靠的组View
     */
    private View mDockingHeader;

    /**
     * 组View的宽
     */
    private int mDockingHeaderWidth;

    /**
     * 组View的高
     */
    private int mDockingHeaderHeight;

    /**
     * 停靠的组View的显示状态/HIDDEN:为隐藏
     */
    private int mDockingHeaderState = IDockingController.DOCKING_HEADER_HIDDEN;

    /**
     * Y of the ACTION_DOWN that landed on the header, used by ACTION_MOVE to detect a downward
     * drag.
     */
    private int y = 0;


    /**
     * True from a press on the header until a downward drag of more than 20 px; ACTION_UP toggles
     * the group only while it is still true.
     */
    private boolean flag = false;

    /**
     * 停靠的组View是否要显示出来
     */
    private boolean mDockingHeaderVisible;

    private IDockingHeaderUpdateListener mListener;


    /**
     * When false, ACTION_DOWN on the header is still consumed, but ACTION_UP no longer toggles the
     * group.
     */
    private boolean isClick = true;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list listens to its own scrolling, so outside code must use setScrollCallBack;
        // another setOnScrollListener call would replace this listener.
        setOnScrollListener(this);
    }

    /**
     * 设置停靠的组View
     */
    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
    }

    private OnScrollListenrCallBack scrollCallBack;

    public void setScrollCallBack(OnScrollListenrCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    public interface OnScrollListenrCallBack {
        void onScroll(AbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDockingHeader != null) {
            // The header is measured with the list's own specs so its size is known before any
            // scroll positions it.
            measureChild(mDockingHeader, widthMeasureSpec, heightMeasureSpec);
            mDockingHeaderWidth = mDockingHeader.getMeasuredWidth();
            mDockingHeaderHeight = mDockingHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDockingHeader != null) {
            mDockingHeader.layout(0, 0, mDockingHeaderWidth,
                    mDockingHeaderHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible) {
            // Drawn after the rows so the header covers the row beneath it.
            drawChild(canvas, mDockingHeader, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Converts the flat first visible position to a packed group/child position; childPos is
        // -1 when that row is a group row.
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPos = getPackedPositionGroup(pos);
        int childPos = getPackedPositionChild(pos);

        updateDockingHeader(groupPos, childPos);
        if (scrollCallBack != null) {
            scrollCallBack.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollCallBack != null) {
            scrollCallBack.onScrollStateChanged(view, scrollState);
        }
    }

    public void updateDockingHeader(int firstVisibleGroup,
                                    int firstVisibleGroupChild) {
        if (getExpandableListAdapter() == null) {
            return;
        }

        // An adapter that does not implement IDockingController leaves the state and visibility
        // unchanged.
        if (getExpandableListAdapter() instanceof IDockingController) {
            mDockingHeaderState = ((IDockingController) getExpandableListAdapter()).getDockingState(
                    firstVisibleGroup, firstVisibleGroupChild);
            switch (mDockingHeaderState) {
                case IDockingController.DOCKING_HEADER_HIDDEN:
                    mDockingHeaderVisible = false;
                    break;
                case IDockingController.DOCKING_HEADER_DOCKING:
                    if (mListener != null) {
                        mListener.onUpdate(mDockingHeader, firstVisibleGroup, firstVisibleGroupChild,
                                isGroupExpanded(firstVisibleGroup));
                    }
                    // Pushes the header up as the first row scrolls away. Example: with a header
                    // 80 px tall and the first row's bottom at 50, offset is -30, so the header
                    // spans -30 to 50 and its bottom tracks that row.
                    int offset = 0;
                    View view = getChildAt(0);
                    if (view.getBottom() < mDockingHeaderHeight) {
                        offset = view.getBottom() - mDockingHeaderHeight;
                    }
                    // Re-measured after onUpdate so the newly bound content is sized within the
                    // bounds found in onMeasure.
                    mDockingHeader.measure(
                            MeasureSpec.makeMeasureSpec(mDockingHeaderWidth,
                                    MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(mDockingHeaderHeight,
                                    MeasureSpec.AT_MOST));
                    mDockingHeader.layout(0, offset, mDockingHeaderWidth,
                            mDockingHeaderHeight + offset);
                    mDockingHeaderVisible = true;
                    break;
                case IDockingController.DOCKING_HEADER_DOCKED:
                    if (mListener != null) {
                        mListener.onUpdate(mDockingHeader, firstVisibleGroup, firstVisibleGroupChild,
                                isGroupExpanded(firstVisibleGroup));
                    }
                    mDockingHeader.measure(
                            MeasureSpec.makeMeasureSpec(mDockingHeaderWidth,
                                    MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(mDockingHeaderHeight,
                                    MeasureSpec.AT_MOST));
                    // Docked means fully pinned, so the header is laid out at the top with no
                    // offset.
                    mDockingHeader.layout(0, 0, mDockingHeaderWidth,
                            mDockingHeaderHeight);
                    mDockingHeaderVisible = true;
                    break;
            }
        }

    }

    private int offset = 60;


    /**
     * Rebuilds the child's flat position. Each earlier group adds one row, plus its child count if
     * expanded; then one more for the target group row, plus childPosition. Example: group 0
     * expanded with 3 children, group 1 collapsed, target group 2 child 1 gives 1+3+1+1+1 = 7.
     * setSelectionFromTop then places that row the header's height below the top, so the docked
     * header does not cover it.
     */
    public void smoothScrollToChild(int groupPosition, int childPosition, int position) {
        try {
            int index = 0;
            for (int i = 0; i < groupPosition; i++) {
                index++;
                if (isGroupExpanded(i)) {
                    for (int j = 0; j < getExpandableListAdapter().getChildrenCount(i); j++) {
                        index++;
                    }
                }
            }
            index++;
            index = index + childPosition;
            LogUtil.d("TAG", "smoothScrollToChild:ssssss " + index);
            offset = mDockingHeader.getHeight();
            setSelectionFromTop(index, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims a press that starts on the docked header so the rows under it never see the
        // gesture and onTouchEvent handles it instead.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mDockingHeaderVisible) {
            Rect rect = new Rect();
            // getDrawingRect gives the header's own bounds from 0,0, which match list coordinates
            // because the docked layout puts the header at the top-left.
            mDockingHeader.getDrawingRect(rect);
            if (rect.contains((int) ev.getX(), (int) ev.getY()) && mDockingHeaderState == IDockingController.DOCKING_HEADER_DOCKED) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDockingHeaderVisible) {
            Rect rect = new Rect();
            mDockingHeader.getDrawingRect(rect);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Consuming the press keeps the rest of the gesture coming here, and y and
                    // flag mark it as a possible tap.
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        y = (int) event.getY();
                        flag = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a downward move of more than 20 px inside the header cancels the tap;
                    // upward or sideways moves keep flag set.
                    if (rect.contains((int) event.getX(), (int) event.getY()) && event.getY() - y > 20) {
                        flag = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    try {
                        // Toggles the group of the first visible row, which is the group the
                        // header was last bound to.
                        int groupPos = ExpandableListView.getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
                        if (rect.contains((int) event.getX(), (int) event.getY()) && mDockingHeaderState == IDockingController.DOCKING_HEADER_DOCKED && flag&&isClick) {
                            if (isGroupExpanded(groupPos)) {
                                collapseGroup(groupPos);
                            } else {
                                expandGroup(groupPos);
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
        return super.onTouchEvent(event);
    }


    /**
     * 隐藏悬停的view
     */
    public void hideDockHeader() {
        // Only clears the flag without invalidating; the next scroll into a docking or docked
        // state shows the header again.
        this.mDockingHeaderVisible = false;
    }
}
