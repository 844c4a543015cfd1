/*
 * Generic RecyclerView adapter over a list of T: subclasses supply a layout per view type and fill
 * rows in bindView through RecyclerViewHolder. setData keeps the list object it is given and
 * getData returns that same object, so changes made through it show only after a notify call.
 */
package com.evratro.mvpbase.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：通用 RecyclerView 适配器。子类给出布局 (getLayoutId) 和绑定 (bindView)；
 * 整行的点击和长按回调在绑定时接到 itemView 上；子类可在 bindView 里另设（getmOnItemClickListener）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindView(RecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false while the parent is still given, so the row gets layout params
        // from the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // A row bound while no listener is set gets no click handler, so listeners should be set
        // before data is shown or followed by a refresh.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Position is read at click time, so it stays correct after inserts or removals
                // that did not rebind this row; NO_POSITION, e.g. during a pending removal, is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos, mData.get(pos));
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemLongClickListener.onItemLongClick(v, pos, mData.get(pos));
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            });
        }
        // Runs after the default listeners so bindView can replace them on itemView.
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Keeps the given list (an empty one for null) and redraws.
     */
    public void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, Object data);
    }
}
