/*
 * A four-column grid of cells, each inflated from one layout and tied to a DragItem stored as the
 * tag of its name text view. mDragItems mirrors the child order: the add, remove and reset methods
 * change both together, and a drag reorders the views live and then the list once the drag ends.
 * showEdite decides per cell whether a long press starts a drag and whether the delete mark shows.
 * Drags are handled only after setAllowDrag(true) installs the drag listener, and taps go to the
 * OnDragItemClickListener with the cell and its name view.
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

public class DragGridlayout extends GridLayout {
    /**
     * Stays 0 until setShowEdite is called; with 0 no mode matches in initItemView, so draggable
     * items get no listeners.
     */
    private int showEdite;//显示编辑方式
    public static final int EDIT_SHOW_DEL = 1;//显示编辑，并显示删除按钮
    public static final int EDIT_NO_DEL = 2;//显示编辑，不显示删除按钮
    public static final int EDIT_DEL = 3;//不可拖动，不显示删除按钮
    private List<DragItem> mDragItems = new LinkedList<>();
    private static final int columnCount = 4;

    /**
     * prosition is the index in mDragItems of the long-pressed item, and lastProsition is the last
     * cell the dragged view was moved into; both are read when the drag ends.
     */
    private int prosition;//点击的起点位置
    private int lastProsition;//手指触点位置
    /**
     * Child bounds are captured when a drag starts and are not refreshed as views move, so hit
     * testing uses the cell positions from drag start.
     */
    private Rect[] mRects;
    private boolean isAllowDrag;//是否允许拖动
    private View dragedView;
    private OnDragItemClickListener onDragItemClickListener;

    public List<DragItem> getmDragItems() {
        // Returns the backing list itself, so a caller's changes to it bypass the views.
        return mDragItems == null ? new ArrayList<>() : mDragItems;
    }

    public interface OnDragItemClickListener {
        void onDragItemClick(View view, TextView textView);
    }

    public DragGridlayout(Context context) {
        this(context,null);
    }

    public DragGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragGridlayout(Context context, AttributeSet attrs,int de) {
        super(context, attrs, de);
        init();
    }

    private void init() {
        setColumnCount(columnCount);
        setLayoutTransition(new LayoutTransition());
    }

    /**
     * The loop inflates a view for every list entry, earlier ones included. Call this on an empty
     * grid, as after resetView, to keep views and entries one to one.
     */
    public void setItems(List<DragItem> dragItems) {
        mDragItems.addAll(dragItems);
        for (DragItem item : mDragItems) {
            View itemView=inflateView();
            addView(initItemView(item, itemView));
        }
    }

    /**
     * 设置编辑方式并刷新所有item
     */
    public void setShowEdite(int i) {
        this.showEdite = i;
        updateGridLayout();
    }

    /**
     * 增加新的DragItem到指定位置
     */

    public void addItem(DragItem dragItem, int i) {
        // Using the same index for list and views keeps them aligned; an index beyond the size
        // throws from the list before any view is added.
        mDragItems.add(i, dragItem);
        View itemView=inflateView();
        addView(initItemView(dragItem, itemView), i);
    }


    /**
     * 增加新的DragItem
     *
     */

    public void addItem(DragItem dragItem) {
        mDragItems.add(dragItem);
        View itemView=inflateView();
        addView(initItemView(dragItem, itemView));
    }

    public void removeItem(View view, DragItem dragItem) {
        removeView(view);
        // DragItem does not override equals, so the exact instance must be passed.
        mDragItems.remove(dragItem);
    }

    public void resetView() {
        try{
            removeAllViews();
            mDragItems.clear();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private View.OnLongClickListener mLongClickListener=new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            dragedView=v;
            // The index is found by matching the name text: with duplicate names the first match
            // wins, and an unmatched name gives 0.
            prosition=getLongClickIndex(v);
            lastProsition=prosition;
            v.startDrag(null, new DragShadowBuilder(v), null, 0);
            // The view stays disabled until DRAG_ENDED enables it again.
            v.setEnabled(false);
            return true;
        }
    };

    private OnClickListener onClickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onDragItemClickListener!=null){
                TextView textView=v.findViewById(R.id.channel_name_tv);
                onDragItemClickListener.onDragItemClick(v,textView);
            }
        }
    };

    private OnDragListener mDragListener=new OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch(event.getAction()){
                case DragEvent.ACTION_DRAG_STARTED:
                    initRects();
                    break;

                case DragEvent.ACTION_DRAG_LOCATION:
                try{
                    // Coordinates are in this grid's space, the same space as the stored child
                    // rectangles.
                    int target=getTouchIndex(event);
                    if(target>-1){
                        if(dragedView!=null){
                            if(dragedView!=getChildAt(target)){
                                boolean isDrag = true;
                                try{
                                    View view=getChildAt(target);
                                    TextView textView=view.findViewById(R.id.channel_name_tv);
                                    DragItem dragItem= (DragItem) textView.getTag();
                                    // If the target cell's tag cannot be read, isDrag stays true
                                    // and the move proceeds.
                                    isDrag = dragItem.isDrag;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                if(!isDrag){
                                    return true;
                                }
                                // Removing the view and re-adding it at the target shifts the
                                // cells in between, animated by the LayoutTransition set in init.
                                removeView(dragedView);
                                addView(dragedView, target);
                                // Only a cell the dragged view moves into is recorded, never -1
                                // or a fixed item's cell, so the list follows the views.
                                lastProsition=target;

                            }
                        }
                    }
                }catch (Exception e){
                }
                break;

                case DragEvent.ACTION_DRAG_ENDED:
                try{
                    if(dragedView!=null){
                        dragedView.setEnabled(true);
                    }
                    // Moves the item in the list from its start index to the last cell reached.
                    // For example, with A B C D, pressing B (index 1) and dropping it on cell 3
                    // gives views A C D B. Removing B from the list gives A C D, and adding it at
                    // 3 gives A C D B.
                    DragItem dragItem=mDragItems.get(prosition);
                    mDragItems.remove(dragItem);
                    mDragItems.add(lastProsition,dragItem);
                }catch (Exception e){
                }

                break;

            }
            return true;


        }
    };

    private View initItemView(DragItem dragItem, View view) {
        TextView textView = view.findViewById(R.id.channel_name_tv);
        TextView deleTextView=view.findViewById(R.id.delete_item_tv);
        textView.setText(dragItem.content);
        textView.setTag(dragItem);
        // Non-draggable items get no long press and no delete mark, and their name is disabled
        // whatever the mode, but they still report taps.
        if(dragItem.isDrag){
            if(showEdite==EDIT_SHOW_DEL||showEdite==EDIT_NO_DEL){
                view.setOnLongClickListener(mLongClickListener);
                view.setOnClickListener(onClickListener);
                textView.setEnabled(true);
                if(showEdite==EDIT_SHOW_DEL){
                    deleTextView.setVisibility(View.VISIBLE);
                }else{
                    deleTextView.setVisibility(View.GONE);
                }
            }else if(showEdite==EDIT_DEL){
                view.setOnLongClickListener(null);
                view.setOnClickListener(onClickListener);
                textView.setEnabled(true);
                deleTextView.setVisibility(View.GONE);
            }
        }else{

            deleTextView.setVisibility(View.GONE);
            view.setOnLongClickListener(null);
            view.setOnClickListener(onClickListener);
            textView.setEnabled(false);
        }
        return view;
    }
    private View inflateView(){

        // With a null root, the item layout's own layout_ attributes are not applied, and addView
        // gives the cell default grid params.
        return LayoutInflater.from(getContext()).inflate(R.layout.drag_item,null);
    }
    private void updateGridLayout() {
        try{
            // Reapplies the current mode to every child through the DragItem in its tag. Any
            // failure stops the loop silently and leaves later cells as they were.
            for (int i = 0;i<getChildCount();i++) {
                View view= getChildAt(i);
                TextView textView=view.findViewById(R.id.channel_name_tv);
                DragItem item=(DragItem) textView.getTag();
                initItemView(item,view);
            }
        }catch (Exception e){

        }

    }

    private int getLongClickIndex(View view) {
        TextView textView=view.findViewById(R.id.channel_name_tv);
        for(int i=0;i<mDragItems.size();i++){
            if(mDragItems.get(i).getContent().equals(textView.getText())){
                return i;
            }
        }
        return 0;
    }

    /**
     * 设置是否允许拖动
     */
    public void setAllowDrag(boolean b) {
        this.isAllowDrag = b;
        if(b){
            setOnDragListener(mDragListener);
        }else{
            setOnDragListener(null);
        }
    }

    /**
     * 获取拖动过程中触点所在item的位置，没有则返回-1
     */
    private int getTouchIndex(DragEvent event) {
        // Returns the first rectangle that contains the point; mRects must already have been
        // filled at DRAG_STARTED.
        for(int i=0;i<mRects.length;i++){
            Rect rect=mRects[i];
            if(rect.contains((int)event.getX(),(int)event.getY())){
                return i;
            }
        }
        return -1;
    }
    /**
     *记录每个item的初始位置
     */
    private void initRects() {
        try{
            mRects=new Rect[getChildCount()];
            for(int i=0;i<getChildCount();i++){
                View view=getChildAt(i);
                Rect rect=new Rect(view.getLeft(),view.getTop(),view.getRight(),view.getBottom());
                mRects[i]=rect;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setOnDragItemClickListener(OnDragItemClickListener itemClickListener){
        this.onDragItemClickListener=itemClickListener;
    }
    /**
     * One grid entry: the shown name, the isDrag flag that controls both moving and the delete
     * mark, and two ids.
     */
    public static class DragItem {

        public boolean isDrag(){
            return isDrag;
        }
        public int getCom_id() {
            return com_id;
        }

        private int com_id;
        String content;
        private int id;
        boolean isDrag;//是否允许拖动
        public DragItem(String content, boolean isDrag,int com_id,int id) {
            this.content = content;
            this.isDrag = isDrag;
            this.com_id=com_id;
            this.id=id;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


    }

}
