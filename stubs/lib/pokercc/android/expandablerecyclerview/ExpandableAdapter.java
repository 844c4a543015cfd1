/* Stand-in for pokercc ExpandableRecyclerView (pokercc.android:expandable-recyclerview), not served by any registry here: only the members this app calls. */
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Flattens groups and their children into adapter positions. A group's children are shown only
 * while the group is expanded; a click on a group row toggles it.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int DEFAULT_GROUP_TYPE = -1;
    private static final int DEFAULT_CHILD_TYPE = 1;
    private static final long EXPAND_ANIM_DURATION = 300L;

    private final Set<Integer> expandedGroups = new HashSet<>();
    private boolean notCollapseNever;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    protected abstract VH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean isExpand, List<? extends Object> payloads);

    protected abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<? extends Object> payloads);

    protected abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    public int getGroupItemViewType(int groupPosition) {
        return DEFAULT_GROUP_TYPE;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return DEFAULT_CHILD_TYPE;
    }

    /** Tells whether a view type belongs to group rows. */
    public boolean isGroup(int viewType) {
        return viewType == DEFAULT_GROUP_TYPE;
    }

    /** Expands every group and redraws the list. */
    public void expandAllGroup() {
        expandedGroups.clear();
        int count = getGroupCount();
        for (int i = 0; i < count; i++) {
            expandedGroups.add(i);
        }
        notifyDataSetChanged();
    }

    public boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    private int visibleChildCount(int groupPosition) {
        return isExpand(groupPosition) ? getChildCount(groupPosition) : 0;
    }

    /** Returns {groupPosition, childPosition}; childPosition is -1 for a group row. */
    private int[] locate(int position) {
        int groupCount = getGroupCount();
        int start = 0;
        for (int g = 0; g < groupCount; g++) {
            if (position == start) {
                return new int[]{g, -1};
            }
            int children = visibleChildCount(g);
            if (position <= start + children) {
                return new int[]{g, position - start - 1};
            }
            start += 1 + children;
        }
        throw new IndexOutOfBoundsException("position " + position + " out of " + start);
    }

    private int groupAdapterPosition(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += 1 + visibleChildCount(g);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int groupCount = getGroupCount();
        int count = 0;
        for (int g = 0; g < groupCount; g++) {
            count += 1 + visibleChildCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] pos = locate(position);
        return pos[1] < 0 ? getGroupItemViewType(pos[0]) : getChildItemViewType(pos[0], pos[1]);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!isGroup(viewType)) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final VH holder = onCreateGroupViewHolder(parent, viewType);
        // Set at creation, so a listener the app sets while binding takes precedence.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(holder, locate(position)[0]);
                }
            }
        });
        return holder;
    }

    /** When set, a click on an expanded group leaves it open. */
    public void setNotCollapseNever(boolean notCollapseNever) {
        this.notCollapseNever = notCollapseNever;
    }

    public boolean getNotCollapseNever() {
        return notCollapseNever;
    }

    private void toggleGroup(VH holder, int groupPosition) {
        int groupPos = groupAdapterPosition(groupPosition);
        int children = getChildCount(groupPosition);
        boolean expand = !isExpand(groupPosition);
        if (!expand && notCollapseNever) {
            return;
        }
        if (expand) {
            expandedGroups.add(groupPosition);
            if (children > 0) {
                notifyItemRangeInserted(groupPos + 1, children);
            }
        } else {
            expandedGroups.remove(groupPosition);
            if (children > 0) {
                notifyItemRangeRemoved(groupPos + 1, children);
            }
        }
        onGroupViewHolderExpandChange(holder, groupPosition, EXPAND_ANIM_DURATION, expand);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] pos = locate(position);
        if (pos[1] < 0) {
            onBindGroupViewHolder(holder, pos[0], isExpand(pos[0]), payloads);
        } else {
            onBindChildViewHolder(holder, pos[0], pos[1], payloads);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
