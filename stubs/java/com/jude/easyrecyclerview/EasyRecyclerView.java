// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

/**
 * A RecyclerView inside a pull-to-refresh layout, with an empty view (shown while the adapter
 * has no items) and a progress view (shown by showProgress() until the adapter's data changes).
 * Pull-to-refresh is off until setRefreshListener is called.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout ptrLayout;
    private final RecyclerView recycler;
    private final FrameLayout emptyView;
    private final FrameLayout progressView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ptrLayout = new SwipeRefreshLayout(context);
        ptrLayout.setEnabled(false);
        recycler = new RecyclerView(context);
        ptrLayout.addView(recycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(ptrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new FrameLayout(context);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new FrameLayout(context);
        progressView.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return ptrLayout;
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    /** Inflates the layout shown instead of the list while the adapter has no items. */
    public void setEmptyView(@LayoutRes int emptyLayout) {
        emptyView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyLayout, emptyView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /** Sets the adapter and watches its data to switch between the list and the empty view. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                update();
            }
        });
        showRecycler();
    }

    /** Shows a progress indicator instead of the list until the adapter's data changes. */
    public void showProgress() {
        emptyView.setVisibility(GONE);
        recycler.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    /** Turns pull-to-refresh on; the listener is called when the user pulls. */
    public void setRefreshListener(android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener listener) {
        ptrLayout.setEnabled(true);
        ptrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        ptrLayout.setRefreshing(isRefreshing);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recycler.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recycler.removeItemDecoration(itemDecoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.removeOnScrollListener(listener);
    }

    private void update() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        int count = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (count == 0 && emptyView.getChildCount() > 0) {
            progressView.setVisibility(GONE);
            recycler.setVisibility(INVISIBLE);
            emptyView.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    private void showRecycler() {
        emptyView.setVisibility(GONE);
        progressView.setVisibility(GONE);
        recycler.setVisibility(VISIBLE);
    }
}
