/*
 * Wraps another adapter and adds at most one row after its rows, so the wrapped rows keep their
 * positions and their change notifications pass through unchanged. Which extra row exists is
 * decided at each call by showsLoadingRow and hasExtraRow, so the setters change the count without
 * notifying. A scroll listener calls the load-more listener when the last row is laid out during a
 * downward scroll. The loading flag then blocks more calls until wrapped rows are inserted,
 * removed or reset, or load-more is switched.
 */
package com.solrotra.client.app.app.widget.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.solrotra.client.framework.utils.DensityUtils;

import java.util.List;

/**
 * Shows the rows of the wrapped adapter and, after them, one more row: a loading row while more can be
 * loaded (load-more enabled and a listener set), otherwise the footer view when the footer is enabled.
 * Scrolling down onto the loading row asks the listener for more, once, until the wrapped adapter's data
 * changes or load-more is switched again. Built by {@link RecyclerAdapterWrapper}.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both must differ from every view type the wrapped adapter returns, since onCreateViewHolder
     * tests these two before delegating.
     */
    private static final int TYPE_LOADING = -0x10AD;
    private static final int TYPE_FOOTER = -0xF007;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * One instance is handed to every onLoadMore call; canLoadMore reads loadMoreEnabled at the
     * moment it is asked.
     */
    private final LoadMoreState state = new LoadMoreState();
    private View footerView;
    private boolean footerEnabled;
    private boolean loadMoreEnabled = true;
    /**
     * True from the moment onLoadMore is called until a data change or setLoadMoreEnabled clears
     * it.
     */
    private boolean loading;
    private OnLoadMoreListener listener;

    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreState state);
    }

    public class LoadMoreState {
        public boolean canLoadMore() {
            return loadMoreEnabled;
        }
    }

    @SuppressWarnings("unchecked")
    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A data change ends the pending load, so the next scroll onto the loading row may
                // ask for more again.
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Range changes leave loading as it is, so refreshing rows in place does not
                // re-arm load-more.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        // Cleared so that turning load-more back on can trigger a new request straight away.
        loading = false;
    }

    private boolean showsLoadingRow() {
        return loadMoreEnabled && listener != null;
    }

    private boolean hasExtraRow() {
        return showsLoadingRow() || (footerEnabled && footerView != null);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < adapter.getItemCount()) {
            return adapter.getItemViewType(position);
        }
        // Past the wrapped rows only the one extra row exists, and the loading row wins over the
        // footer when both are possible.
        return showsLoadingRow() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F)));
            int size = DensityUtils.dp2px(24.0F);
            row.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            return new RowHolder(row);
        }
        if (viewType == TYPE_FOOTER) {
            // The same footer view serves every footer holder, and an Android view can have only
            // one parent, so it is detached from its last parent first.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            return new RowHolder(footerView);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Extra rows are built complete in onCreateViewHolder and need no binding, while wrapped
        // rows are bound at their own positions.
        if (!(holder instanceof RowHolder)) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!(holder instanceof RowHolder)) {
            adapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: 20 wrapped rows put the loading row at position 20. Once a holder is
                // found there during a downward scroll and no load is pending, onLoadMore runs
                // once. findViewHolderForAdapterPosition gives null for rows that are not laid
                // out.
                if (dy > 0 && !loading && showsLoadingRow()
                        && recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1) instanceof RowHolder) {
                    loading = true;
                    listener.onLoadMore(state);
                }
            }
        });
    }

    /**
     * Marks the extra rows so that bind and the scroll check can tell them from wrapped holders.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
