/*
 * Shows DragItem entries as child views of a one-column GridLayout, alongside the mDragItems list,
 * and lets the user reorder draggable items with a long press. setShowEdite picks one of the three
 * EDIT_ modes and reapplies it to every child through initItemView. setAllowDrag must be called
 * with true before drags reorder anything. During a drag, child bounds are captured once at the
 * start, each location event moves the dragged view over a draggable neighbour, and mDragItems is
 * brought into line when the drag ends. Taps on any item go to OnDragItemClickListener.
 */
package com.evratro.garlarel.ui.course.filtering.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DataDragGridlayout extends GridLayout {

    /**
     * Modes for setShowEdite. EDIT_SHOW_DEL enables long-press drag and shows the delete label,
     * EDIT_NO_DEL enables drag with the label hidden, and EDIT_DEL turns drag off. All three keep
     * taps. Any other value, including the default 0, leaves a draggable item's listeners and
     * label as they already were.
     */
    public static final int EDIT_SHOW_DEL = 1;
    public static final int EDIT_NO_DEL = 2;
    public static final int EDIT_DEL = 3;
    private static final int columnCount = 1;
    /**
     * Cap used by removeItem(), which drops every entry after the first five.
     */
    public static final int MaxiNumber = 5;//允许最大添加的个数
    /**
     * Model list in display order. Drag events reorder it, and getLongClickIndex searches it by
     * name.
     */
    private List<DragItem> mDragItems = new LinkedList<>();
    /**
     * Set on long press and still pointing to the last dragged view after the drag ends.
     */
    private View dragedView;
    /**
     * Bounds are taken at drag start and indexed like the children. They are not refreshed as
     * views move, so hit tests use the starting layout.
     */
    private Rect[] mRects;
    /**
     * prosition is the dragged item's index in mDragItems at long press, and lastProsition is the
     * child slot it ends in. Both are read when the drag ends.
     */
    private int prosition;
    private int lastProsition;
    private int showEdite;
    private boolean isAllowDrag;
    private OnDragItemClickListener onDragItemClickListener;

    public DataDragGridlayout(Context context) {
        this(context, null);
    }

    public DataDragGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataDragGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * mDragItems is set at declaration, so this returns the live list, and changes made through it
     * do not touch the child views.
     */
    public List<DragItem> getmDragItems() {
        return mDragItems == null ? new ArrayList<DragItem>() : mDragItems;
    }

    private void init() {
        this.setColumnCount(columnCount);
    }

    /**
     * Appends to the existing list, then adds a view for every entry in it, including entries
     * present before the call.
     */
    public void setItems(List<DragItem> list) {
        mDragItems.addAll(list);
        for (DragItem item : mDragItems) {
            addView(initItemView(item, inflateView()));
        }
    }

    /**
     * Existing children are rebuilt in place with the new mode, and later additions use it too.
     */
    public void setShowEdite(int type) {
        this.showEdite = type;
        updateGridLayout();
    }

    /**
     * index must lie between 0 and the list size. The list and the view are inserted at the same
     * index, so positions stay paired.
     */
    public void addItem(DragItem dragItem, int index) {
        mDragItems.add(index, dragItem);
        addView(initItemView(dragItem, inflateView()), index);
    }

    public void addItem(DragItem dragItem) {
        mDragItems.add(dragItem);
        addView(initItemView(dragItem, inflateView()));
    }

    /**
     * Removes by equality from the list and by reference from the views, so the caller must pass
     * the matching pair.
     */
    public void removeItem(View view, DragItem dragItem) {
        mDragItems.remove(dragItem);
        removeView(view);
    }

    //移除最后一５个以后的
    // 比如删除后的剩余５个,按钮又出现了
    public void removeItem() {
        // Walks down from the size, and each i above MaxiNumber removes the entry and the child at
        // i - 1. Example: with 7 items, i = 7 removes index 6, i = 6 removes index 5, and 5
        // remain. The child count must equal the list size.
        for (int i = mDragItems.size(); i >= 0; i--) {
            if (i > MaxiNumber) {
                mDragItems.remove(i - 1);
                removeViewAt(i - 1);
            }
        }
    }

    //清空view数据
    public void resetView() {
        // Views are cleared before the list, and any exception is printed and not rethrown.
        try {
            removeAllViews();
            mDragItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnDragItemClickListener {
        /**
         * Receives the tapped item view and its name TextView, whose tag holds the DragItem.
         */
        void onDragItemClick(View view, TextView tv);
    }

    /**
     * 初始化item通用部分
     */
    private View initItemView(DragItem dragItem, View itemView) {
        // Used for new views and again by updateGridLayout for existing ones, so each listed mode
        // resets the listeners and label visibility rather than adding to them.
        final TextView tv = (TextView) itemView.findViewById(R.id.channel_name_tv);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        TextView del = (TextView) itemView.findViewById(R.id.delete_item_tv);
        ImageLoaderHelper.loadImageByGlide(image,dragItem.getImgPath(), R.mipmap.icon_mtty,null );

        tv.setText(dragItem.name);
        // The tag is how updateGridLayout and the drag listener find the DragItem behind a child
        // view.
        tv.setTag(dragItem);
        // Fixed items get no long-press listener and a disabled name, so they cannot start a drag,
        // though taps still reach the click listener.
        if (dragItem.isDrag()) {
            switch (showEdite) {
                case EDIT_SHOW_DEL:
                case EDIT_NO_DEL:
                    itemView.setOnLongClickListener(mLongClickListener);
                    itemView.setOnClickListener(onClickListener);
                    tv.setEnabled(true);
                    if (showEdite == EDIT_SHOW_DEL) {
                        del.setVisibility(VISIBLE);
                    } else {
                        del.setVisibility(INVISIBLE);
                    }
                    break;
                case EDIT_DEL:
                    itemView.setOnLongClickListener(null);
                    itemView.setOnClickListener(onClickListener);
                    tv.setEnabled(true);
                    del.setVisibility(INVISIBLE);
                    break;
            }
        } else {
            del.setVisibility(INVISIBLE);
            itemView.setOnLongClickListener(null);
            itemView.setOnClickListener(onClickListener);
            tv.setEnabled(false);
        }
        return itemView;
    }

    private View inflateView() {
        // Inflated with no parent, so GridLayout gives the view default layout params when it is
        // added.
        return LayoutInflater.from(getContext()).inflate(R.layout.drag_top_item, null);
    }

    private OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Records the view and its list index, starts the system drag with a shadow of the
            // view, and disables the view until ACTION_DRAG_ENDED enables it again. Returning true
            // consumes the long press, so no click follows it.
            dragedView = v;
            prosition = getLongClickIndex(v);
            lastProsition = prosition;
            v.startDrag(null, new View.DragShadowBuilder(v), null, 0);
            v.setEnabled(false);
            return true;
        }
    };

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Exceptions thrown by the callback are caught and dropped here.
            TextView textView = v.findViewById(R.id.channel_name_tv);
            if (onDragItemClickListener != null) {
                try {
                    onDragItemClickListener.onDragItemClick(v, textView);
                } catch (Exception e) {

                }
            }
        }
    };

    private void updateGridLayout() {
        try {
            // A child whose name tag is missing makes initItemView throw, and the caught exception
            // stops the loop, so later children keep their old mode.
            for (int i = 0, len = getChildCount(); i < len; i++) {
                View childAt = getChildAt(i);
                initItemView((DragItem) ((TextView) childAt.findViewById(R.id.channel_name_tv)).getTag(), childAt);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据点击的itemView获取点击的view得到tv的文字与数据源的content相匹配
     * 返回点击的view在mDragItems中的索引
     */
    private int getLongClickIndex(View v) {
        // Matching is by text, so when two items share a name the first index wins, and when
        // nothing matches the result is 0.
        TextView tv = (TextView) v.findViewById(R.id.channel_name_tv);
        for (int i = 0; i < mDragItems.size(); i++) {
            if (mDragItems.get(i).getContent().equals(tv.getText())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Without this listener, long presses still start a drag, but the layout never receives the
     * drag events that reorder it.
     */
    public void setAllowDrag(boolean allowDrag) {
        isAllowDrag = allowDrag;
        if (allowDrag) {
            setOnDragListener(mDragListener);
        } else {
            setOnDragListener(null);
        }
    }

    /**
     * 根据拖动的坐标判断是否相交，相交的话就返回相交view在数组中的位置
     */
    private int getTouchIndex(DragEvent event) {
        // Example: a point inside the third child's starting bounds returns 2, and a point in a
        // gap or outside every child returns -1. initRects must have run first, which
        // ACTION_DRAG_STARTED does.
        for (int i = 0; i < mRects.length; i++) {
            if (mRects[i].contains((int) event.getX(), (int) event.getY())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 初始化所有GridLayout的矩形的坐标
     */
    private void initRects() {
        try {
            mRects = new Rect[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                // Child edges are relative to this layout, the same frame as the coordinates
                // DragEvent reports to its listener.
                Rect rect = new Rect(childAt.getLeft(), childAt.getTop(), childAt.getRight(), childAt.getBottom());
                mRects[i] = rect;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View.OnDragListener mDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED://触发拖动事件，获取所有子Item的矩形位置
                    initRects();
                    break;
                case DragEvent.ACTION_DRAG_LOCATION://进入子Item区域
                    try {
                        int touchIndex = getTouchIndex(event);
                        // Updated only to a slot the dragged view actually occupies, so it is
                        // never -1 and never a fixed item's slot.
                        if (touchIndex > -1 && dragedView != null && dragedView == getChildAt(touchIndex)) {
                            lastProsition = touchIndex;
                        }
                        // When the pointer is over a different child, the dragged view moves into
                        // that slot only if the item there is draggable. If the tag cannot be
                        // read, isDrag stays true and the move goes ahead.
                        if (touchIndex > -1 && dragedView != null && dragedView != getChildAt(touchIndex)) {//相交。
                            boolean isDrag = true;
                            try {
                                DragItem dragItem = (DragItem) getChildAt(touchIndex).findViewById(R.id.channel_name_tv).getTag();
                                isDrag = dragItem.isDrag();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isDrag) {
                                // Removing and then adding shifts the children between the two
                                // slots by one. Example: dragging slot 1 over slot 3 gives the
                                // order 0, 2, 3, 1, and lastProsition becomes 3.
                                removeView(dragedView);
                                addView(dragedView, touchIndex);
                                lastProsition = touchIndex;
                            }
                        }
                    } catch (Exception e) {
                    }

                    break;
                case DragEvent.ACTION_DROP://子Item区域内 放开事件
                    break;
                case DragEvent.ACTION_DRAG_ENDED://结束拖动事件，返回者ture
                    try {
                        if (dragedView != null) {
                            dragedView.setEnabled(true);//放开拖动使能
                        }
                        // The list is reordered once, here. Remove at prosition, insert at
                        // lastProsition, the dragged view's last slot, so the list follows the
                        // view order.
                        DragItem dragItem = mDragItems.get(prosition);

                        // Example: with prosition 1 and lastProsition 3 on A, B, C, D, removing B
                        // leaves A, C, D, and inserting at 3 gives A, C, D, B, matching the views.
                        // remove(Object) takes out the first equal entry.
                        mDragItems.remove(dragItem);
                        mDragItems.add(lastProsition, dragItem);//调整位置
                        break;
                    } catch (Exception e) {
                    }


            }
            // Returning true for ACTION_DRAG_STARTED is what makes the system keep sending
            // location and end events to this layout.
            return true;
        }
    };

    /**
     * Holds one entry. name is also the content that getLongClickIndex matches, and isDrag decides
     * whether the item can be moved or displaced.
     */
    public static class DragItem {
        String name;
        boolean isDrag;
        private int tournament_stage_id;
        private int id;
        private String ImgPath;
        private int area_id;
        private int area_pid;
        private int is_special;


        public DragItem(String name, boolean isDrag, int tournament_stage_id, int id, String imgUpLoadPath, int area_id, int area_pid, int is_special) {
            this.name = name;
            this.isDrag = isDrag;
            this.tournament_stage_id = tournament_stage_id;
            this.id = id;
            this.ImgPath = imgUpLoadPath;
            this.area_id = area_id;
            this.area_pid = area_pid;
            this.is_special = is_special;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isDrag() {
            return isDrag;
        }

        public void setDrag(boolean drag) {
            isDrag = drag;
        }

        public int getTournament_stage_id() {
            return tournament_stage_id;
        }

        public void setTournament_stage_id(int tournament_stage_id) {
            this.tournament_stage_id = tournament_stage_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setArea_pid(int area_pid) {
            this.area_pid = area_pid;
        }

        public int getIs_special() {
            return is_special;
        }

        public void setIs_special(int is_special) {
            this.is_special = is_special;
        }

        /**
         * Returns tournament_stage_id, since no separate field stands behind this getter.
         */
        public int getCom_id() {
            return tournament_stage_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public int getArea_pid() {
            return area_pid;
        }

        /**
         * Reads the same name field as getName, and setContent below writes it.
         */
        public String getContent() {
            return name;
        }

        public void setContent(String name) {
            this.name = name;
        }
    }

    /**
     * Null is accepted, because the click handler checks for it before calling.
     */
    public void setOnDragItemClickListener(OnDragItemClickListener onDragItemClickListener) {
        this.onDragItemClickListener = onDragItemClickListener;
    }

}
