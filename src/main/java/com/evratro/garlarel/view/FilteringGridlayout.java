/*
 * A four-column grid of inflated item views whose order the user can change by long-press drag,
 * backed by a list of DragItem records kept in the same order as the child views. Each child's
 * name label carries its DragItem as a tag, which is how updateGridLayout and the drag handler map
 * views back to data. A long press records the view and its data index. The drag listener,
 * attached only by setAllowDrag(true), snapshots slot bounds on start, moves the view into
 * whichever slot the finger crosses, and on drag end moves the matching DragItem to the view's
 * final slot. The edit mode decides per item which listeners and delete label are active.
 */
package com.evratro.garlarel.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 可编辑的网格布局
 */
public class FilteringGridlayout extends GridLayout {
    /**
     * Must stay in the same order as the child views; the add, remove and drag-end paths keep both
     * in step.
     */
    private List<DragItem> mDragItems = new LinkedList<>();
    private OnDragItemClickListener onDragItemClickListener;
    /**
     * Modes for setShowEdite: EDIT_SHOW_DEL allows dragging and shows the delete label,
     * EDIT_NO_DEL allows dragging without it, and EDIT_DEL allows only clicks. Modes only affect
     * items whose isDrag is true.
     */
    public static final int EDIT_SHOW_DEL = 1;
    public static final int EDIT_NO_DEL = 2;
    public static final int EDIT_DEL = 3;

    /**
     * Starts at 0, which matches none of the mode constants.
     */
    private int showEdite;
    /**
     * Slot the dragged view currently occupies; updated on each accepted move and read at drag
     * end.
     */
    private int lastProsition;

    /**
     * Child bounds captured at drag start; index i is the slot of child i at that moment.
     */
    private Rect[] mRects;
    private boolean isAllowDrag;
    private static final int columnCount = 4;
    /**
     * Data index of the dragged item, found by name at long press.
     */
    private int prosition;
    private View dragedView;

    private OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // startDrag is given no clip data or local state, so the dragged view is remembered
            // here for the drag listener.
            dragedView = v;
            prosition = getLongClickIndex(v);
            lastProsition = prosition;
            v.startDrag(null, new DragShadowBuilder(v), null, 0);
            // The view stays disabled while dragging; the drag-end handler enables it again.
            v.setEnabled(false);
            return true;
        }
    };

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onDragItemClickListener != null) {
                // The listener receives the whole item view plus its name label, from which the
                // DragItem tag can be read.
                TextView textView = (TextView) v.findViewById(R.id.channel_name_tv);
                onDragItemClickListener.onDragItemClick(v, textView);
            }
        }
    };


    private OnDragListener mDragListener = new OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Bounds are taken once per drag, so hit tests use the slot layout as it was
                    // when the drag began.
                    initRects();
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    try {
                        int index = getTouchIndex(event);
                        // -1 means the finger is over no slot; lastProsition keeps the dragged
                        // view's slot.
                        if (index > -1) {
                            // Moves onto the dragged view's own slot are skipped. The target's
                            // isDrag flag decides whether it may be displaced; if its tag cannot
                            // be read, isDrag stays true and the move is allowed.
                            if (dragedView != getChildAt(index) && dragedView != null) {
                                boolean isDrag = true;
                                try {
                                    TextView textView = (TextView) getChildAt(index).findViewById(R.id.channel_name_tv);
                                    DragItem dragItem = (DragItem) textView.getTag();
                                    isDrag = dragItem.isDrag;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (isDrag) {
                                    // Removing then re-adding at the target index shifts the views
                                    // in between by one slot, animated by the LayoutTransition set
                                    // in init. Example: dragging A over C in [A,B,C] gives
                                    // [B,C,A].
                                    removeView(dragedView);
                                    addView(dragedView, index);
                                    lastProsition = index;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }


                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    try {
                        if (dragedView != null) {
                            dragedView.setEnabled(true);
                        }
                        // Moves the item from its long-press index to its view's last slot.
                        // Example: prosition 0 and lastProsition 2 turn [A,B,C] into [B,C,A].
                        DragItem dragItem = mDragItems.get(prosition);
                        mDragItems.remove(dragItem);
                        mDragItems.add(lastProsition, dragItem);
                    } catch (Exception e) {

                    }
                    break;
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this listener
            // receiving the rest of the drag.
            return true;
        }
    };

    public FilteringGridlayout(Context context) {
        this(context, null);
    }

    public FilteringGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilteringGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取当前选择的数据
     *
     * @return
     */
    public List<DragItem> getmDragItems() {
        // Returns the live list, not a copy, so callers see later reorders and additions.
        return mDragItems == null ? new ArrayList<DragItem>() : mDragItems;
    }

    private void init() {
        // Four columns place item i in row i / 4 and column i % 4; index 5, for example, is row 1,
        // column 1.
        setColumnCount(columnCount);
        LayoutTransition mTransitioner = new LayoutTransition();
        setLayoutTransition(mTransitioner);
    }

    /**
     * 设置网格布局的名称
     *
     * @param dialogContentList
     */
    public void setItems(List<DragItem> dialogContentList) {
        // The loop adds a view for every entry after the append, not only the new ones, so this
        // expects an empty grid, such as after resetView.
        mDragItems.addAll(dialogContentList);
        for (DragItem dragItem : mDragItems) {
            addView(initItemView(dragItem, inflateView()));
        }
    }

    /**
     * 设置编辑方式
     * 是否允许点击删除
     *
     * @param showEdite
     */
    public void setShowEdite(int showEdite) {
        this.showEdite = showEdite;
        // Existing children are reconfigured in place; items added later pick up the mode in
        // initItemView.
        updateGridLayout();
    }

    /**
     * 在某处添加一条数据
     *
     * @param dragItem
     */
    public void addItem(DragItem dragItem, int index) {
        // The same index is used for data and view, so it must lie between 0 and the current item
        // count.
        mDragItems.add(index, dragItem);
        addView(initItemView(dragItem, inflateView()), index);
    }

    /**
     * 添加一条数据
     *
     * @param dragItem
     */
    public void addItem(DragItem dragItem) {
        mDragItems.add(dragItem);
        addView(initItemView(dragItem, inflateView()));
    }

    public void removeItem(View childView, DragItem dragItem) {
        removeView(childView);
        // DragItem does not override equals, so this removes that exact instance.
        mDragItems.remove(dragItem);

    }

    public void resetView() {
        try {
            removeAllViews();
            mDragItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View initItemView(DragItem dragItem, View convertView) {
        TextView nTextView = (TextView) convertView.findViewById(R.id.channel_name_tv);
        TextView deleteTv = (TextView) convertView.findViewById(R.id.delete_item_tv);
        nTextView.setText(dragItem.content);
        nTextView.setTag(dragItem);
        // Items with isDrag false are click-only in every mode: no long press, a hidden delete
        // label and a disabled name label.
        if (dragItem.isDrag) {
            // Any mode other than the three constants leaves a draggable item's listeners and
            // delete label as they already were.
            switch (showEdite) {
                case EDIT_SHOW_DEL:
                case EDIT_NO_DEL:
                    convertView.setOnLongClickListener(mLongClickListener);
                    convertView.setOnClickListener(onClickListener);
                    nTextView.setEnabled(true);
                    if (showEdite == EDIT_SHOW_DEL) {
                        deleteTv.setVisibility(VISIBLE);
                    } else {
                        deleteTv.setVisibility(GONE);
                    }
                    break;
                case EDIT_DEL:
                    convertView.setOnLongClickListener(null);
                    convertView.setOnClickListener(onClickListener);
                    nTextView.setEnabled(true);
                    deleteTv.setVisibility(GONE);
                    break;
            }
        } else {
            deleteTv.setVisibility(GONE);
            convertView.setOnLongClickListener(null);
            convertView.setOnClickListener(onClickListener);
            nTextView.setEnabled(false);
        }
        return convertView;
    }

    private View inflateView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflating with no parent ignores the root's layout attributes, so GridLayout supplies
        // default layout params when the view is added.
        return mInflater.inflate(R.layout.drag_item, null);
    }

    /**
     * 更新视图
     */
    private void updateGridLayout() {
        try {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                TextView textView = (TextView) childAt.findViewById(R.id.channel_name_tv);
                DragItem dragItem = (DragItem) textView.getTag();
                // The existing view is reconfigured instead of inflating a new one.
                initItemView(dragItem, childAt);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取到当前拖动选择项中位置
     *
     * @param dragedView
     * @return
     */
    private int getLongClickIndex(View dragedView) {
        TextView textView = (TextView) dragedView.findViewById(R.id.channel_name_tv);
        for (int i = 0; i < mDragItems.size(); i++) {
            // Matches on the displayed name, so duplicate names resolve to the first matching
            // item, and no match falls back to index 0.
            if (mDragItems.get(i).getContent().equals(textView.getText())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 是否允许拖动
     *
     * @param isAllowDrag
     */
    public void setAllowDrag(boolean isAllowDrag) {
        this.isAllowDrag = isAllowDrag;
        if (isAllowDrag) {
            // Without this listener the grid ignores drag events, so views never move and the data
            // list is never reordered.
            setOnDragListener(mDragListener);
        } else {
            setOnDragListener(null);
        }
    }

    /**
     * 获取拖动通过项的位置
     *
     * @param event
     * @return
     */
    private int getTouchIndex(DragEvent event) {
        for (int i = 0; i < mRects.length; i++) {
            // Drag coordinates are relative to this grid, the same frame as the child bounds; a
            // point in a gap between cells gives -1.
            if (mRects[i].contains((int) event.getX(), (int) event.getY())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * gridlayout中合所有的item位置大小
     */
    private void initRects() {
        try {
            mRects = new Rect[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                Rect rect = new Rect(childAt.getLeft(), childAt.getTop(),
                        childAt.getRight(), childAt.getBottom());
                mRects[i] = rect;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拖动布局的数据结构，可以根据自己的需求设置扩展字段
     */
    public static class DragItem {
        /**
         * content and isDrag are read directly by the enclosing grid.
         */
        String content;
        boolean isDrag;
        private int com_id;
        private int id;

        public int getCom_id() {
            return com_id;
        }

        public DragItem(String content, boolean isDrag, int com_id, int id) {
            this.content = content;
            this.isDrag = isDrag;
            this.com_id = com_id;
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * 设置单项条目点击接口
     *
     * @param onDragItemClickListener
     */
    public void setOnDragItemClickListener(OnDragItemClickListener onDragItemClickListener) {
        this.onDragItemClickListener = onDragItemClickListener;
    }

    public interface OnDragItemClickListener {
        public void onDragItemClick(View view, TextView textView);
    }

}
