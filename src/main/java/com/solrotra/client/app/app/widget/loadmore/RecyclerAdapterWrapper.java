package com.solrotra.client.app.app.widget.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a footer and load-more row after the rows of an adapter:
 * {@code RecyclerAdapterWrapper.with(adapter).setFooterView(v).setListener(l).into(recyclerView)}.
 * {@link #getAdapter()} is the adapter the RecyclerView shows (a {@link LoadMoreAdapter}).
 */
public class RecyclerAdapterWrapper {

    private final LoadMoreAdapter loadMoreAdapter;

    private RecyclerAdapterWrapper(RecyclerView.Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(adapter);
    }

    public static RecyclerAdapterWrapper with(RecyclerView.Adapter adapter) {
        return new RecyclerAdapterWrapper(adapter);
    }

    /**
     * There is no header view to set, so no header row is ever added; the one caller turns it off.
     */
    public RecyclerAdapterWrapper setHeaderEnabled(boolean enabled) {
        return this;
    }

    /** Shows the footer view after the rows whenever no loading row is shown. */
    public RecyclerAdapterWrapper setFooterEnabled(boolean enabled) {
        loadMoreAdapter.setFooterEnabled(enabled);
        return this;
    }

    public RecyclerAdapterWrapper setFooterView(View footerView) {
        loadMoreAdapter.setFooterView(footerView);
        return this;
    }

    /** With a listener set, a loading row ends the list while load-more is enabled (the default). */
    public RecyclerAdapterWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        loadMoreAdapter.setListener(listener);
        return this;
    }

    /** Callers notify {@link #getAdapter()} after switching. */
    public RecyclerAdapterWrapper setLoadMoreEnabled(boolean enabled) {
        loadMoreAdapter.setLoadMoreEnabled(enabled);
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return loadMoreAdapter;
    }

    public void into(RecyclerView recyclerView) {
        recyclerView.setAdapter(loadMoreAdapter);
    }
}
