// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list of items, laid out as: headers, then the items, then one footer that
 * shows the "more" view (load-more) or the "no more" view once setMore/setNoMore was called.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header row: onCreateView gives its view, onBindView is called each time it is bound. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnMoreListener {
        /** The "more" footer came into view: load the next page, then addAll it. */
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    // View types: items are 0, header i is -1 - i, the footer is one of these three (its state).
    private static final int FOOTER_HIDE = Integer.MIN_VALUE;
    private static final int FOOTER_MORE = Integer.MIN_VALUE + 1;
    private static final int FOOTER_NO_MORE = Integer.MIN_VALUE + 2;

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();

    private boolean hasFooter;
    private int footerState = FOOTER_HIDE;
    private boolean loadingMore;

    private boolean hasMore;
    private int moreLayout;
    private OnMoreListener onMoreListener;

    private boolean hasNoMore;
    private int noMoreLayout;
    private View noMoreView;
    private OnNoMoreListener onNoMoreListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    /** Creates the holder of an item row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /** Shows the inflated layout as footer while more items can come; its showing calls onMoreShow(). */
    public void setMore(int res, OnMoreListener listener) {
        moreLayout = res;
        onMoreListener = listener;
        hasMore = true;
        addFooter();
        if (getCount() > 0) {
            itemsAdded(getCount());
        }
    }

    public void setNoMore(int res, OnNoMoreListener listener) {
        noMoreLayout = res;
        noMoreView = null;
        onNoMoreListener = listener;
        hasNoMore = true;
        addFooter();
    }

    public void setNoMore(View view, OnNoMoreListener listener) {
        noMoreView = view;
        noMoreLayout = 0;
        onNoMoreListener = listener;
        hasNoMore = true;
        addFooter();
    }

    /** Sets the "no more" footer view; null shows an empty footer. */
    public void setNoMore(View view) {
        setNoMore(view, null);
    }

    /** Shows the "more" footer again and asks for more. */
    public void resumeMore() {
        loadingMore = false;
        setFooterState(FOOTER_MORE);
        showMore();
    }

    /** Appends the items; adding none while load-more is on shows the "no more" footer. */
    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        itemsAdded(count);
        if (count > 0) {
            objects.addAll(collection);
        }
        notifyItemRangeInserted(headers.size() + objects.size() - count, count);
    }

    public void clear() {
        objects.clear();
        footerState = FOOTER_HIDE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** A copy of the items. */
    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    /** The number of items, headers and footer not counted. */
    public int getCount() {
        return objects.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return -1 - position;
        }
        if (position >= headers.size() + objects.size()) {
            return footerState;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_HIDE || viewType == FOOTER_MORE || viewType == FOOTER_NO_MORE) {
            return new BaseViewHolder(createFooterView(parent, viewType));
        }
        if (viewType < 0) {
            return new BaseViewHolder(headers.get(-1 - viewType).onCreateView(parent));
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (position < headers.size() + objects.size()) {
            holder.setData(objects.get(position - headers.size()));
        } else {
            final int state = holder.getItemViewType();
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (state == FOOTER_MORE) {
                        showMore();
                    } else if (state == FOOTER_NO_MORE && onNoMoreListener != null) {
                        onNoMoreListener.onNoMoreShow();
                    }
                }
            });
        }
    }

    private View createFooterView(ViewGroup parent, int state) {
        View view = null;
        if (state == FOOTER_MORE && moreLayout != 0) {
            view = LayoutInflater.from(context).inflate(moreLayout, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreListener != null) {
                        onMoreListener.onMoreClick();
                    }
                }
            });
        } else if (state == FOOTER_NO_MORE && (noMoreView != null || noMoreLayout != 0)) {
            view = noMoreView != null ? noMoreView : LayoutInflater.from(context).inflate(noMoreLayout, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNoMoreListener != null) {
                        onNoMoreListener.onNoMoreClick();
                    }
                }
            });
        }
        return view != null ? view : new FrameLayout(parent.getContext());
    }

    private void addFooter() {
        if (!hasFooter) {
            hasFooter = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /** Sets the footer's state and rebinds it, so a "more" footer still in view asks for more again. */
    private void setFooterState(int state) {
        footerState = state;
        if (hasFooter) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private void itemsAdded(int count) {
        if (hasMore) {
            setFooterState(count == 0 ? FOOTER_NO_MORE : FOOTER_MORE);
        } else if (hasNoMore) {
            setFooterState(FOOTER_NO_MORE);
        }
        loadingMore = false;
    }

    private void showMore() {
        if (!loadingMore && onMoreListener != null) {
            loadingMore = true;
            onMoreListener.onMoreShow();
        }
    }
}
