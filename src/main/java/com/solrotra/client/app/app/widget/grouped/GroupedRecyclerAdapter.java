/*
 * Flattens a list of groups into RecyclerView rows, where each group row is followed by its
 * children only while the group is in expandedGroups. getItemCount, getItemViewType and
 * onBindViewHolder all map a flat position back to a group and child index through locate, which
 * walks the groups in order. Clicks on a group row go to toggle. It flips the group's membership
 * in the set and reports the inserted or removed child range, so the rows below shift without a
 * full refresh.
 */
package com.solrotra.client.app.app.widget.grouped;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A list of groups, each followed by its children while it is expanded. Groups start collapsed; tapping a
 * group that has children expands or collapses it and tells its holder through
 * {@link BaseGroupViewHolder#onExpandStateChanged}.
 *
 * @param <G>   the group, which knows its children
 * @param <GVH> the group row's holder
 * @param <CVH> the child row's holder
 * @param <C>   the child, as returned by {@link ExpandableGroup#getChild(int)}
 */
public abstract class GroupedRecyclerAdapter<G extends GroupedRecyclerAdapter.ExpandableGroup, GVH extends GroupedRecyclerAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder, C>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are handed to the create methods as viewType: 1 for group rows, 2 for child rows.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Holds the expanded groups, matched by their equals and hashCode. A group not in the set
     * shows no child rows, which is why every group starts collapsed.
     */
    private final Set<G> expandedGroups = new HashSet<>();

    public interface ExpandableGroup {
        int getChildCount();

        Object getChild(int childIndex);

        boolean hasChildren();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected void onExpandStateChanged(RecyclerView.Adapter adapter, boolean isExpand) {
        }
    }

    public abstract int getGroupCount();

    public abstract G getItem(int groupIndex);

    public abstract GVH createGroupViewHolder(ViewGroup parent, int viewType);

    public abstract void bindGroupViewHolder(GVH holder, G group, boolean isExpanded);

    public abstract CVH createChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindChildViewHolder(CVH holder, G group, C child);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + visibleChildCount(getItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createGroupViewHolder(parent, viewType) : createChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        G group = getItem(location[0]);
        if (location[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            // The listener is set on every bind and reads the holder's adapter position only at
            // click time, so a recycled or shifted row toggles the group it shows now.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(groupHolder);
                }
            });
            bindGroupViewHolder(groupHolder, group, expandedGroups.contains(group));
        } else {
            bindChildViewHolder((CVH) holder, group, (C) group.getChild(location[1]));
        }
    }

    private void toggle(GVH holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        G group = getItem(locate(position)[0]);
        if (!group.hasChildren()) {
            return;
        }
        // add returns false when the group was already expanded, so one call decides the direction
        // and records an expansion; a collapse removes the group afterwards.
        boolean expand = expandedGroups.add(group);
        if (expand) {
            // The children sit directly after the group row, from position + 1 on. The set is
            // updated before notifying, so counts taken from it match the new rows.
            notifyItemRangeInserted(position + 1, group.getChildCount());
        } else {
            expandedGroups.remove(group);
            notifyItemRangeRemoved(position + 1, group.getChildCount());
        }
        holder.onExpandStateChanged(this, expand);
    }

    private int visibleChildCount(G group) {
        return expandedGroups.contains(group) ? group.getChildCount() : 0;
    }

    /** {group index, child index or -1 for the group row} of an adapter position. */
    private int[] locate(int position) {
        // Example: group 0 is expanded with two children and group 1 is collapsed. locate(3)
        // passes group 0 because 3 is past its two children, reduces 3 by 1 + 2 to 0 and returns
        // {1, -1}, the row of group 1; position 2 gives {0, 1}.
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            int children = visibleChildCount(getItem(i));
            if (position <= children) {
                return new int[]{i, position - 1};
            }
            position -= 1 + children;
        }
        // This is reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
