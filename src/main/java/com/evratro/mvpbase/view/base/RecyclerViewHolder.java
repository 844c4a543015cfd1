/*
 * ViewHolder that remembers each child looked up by id, so repeated binds skip findViewById.
 */
package com.evratro.mvpbase.view.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * describe：通用 ViewHolder，按 id 缓存子 View
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, so it is searched again next time; a wrong T fails with
            // ClassCastException at the caller.
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
