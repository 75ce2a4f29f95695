// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view holder of a RecyclerArrayAdapter: it inflates its layout, looks views up with $(id)
 * and receives its item through setData(M).
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** The adapter that created this holder; set by RecyclerArrayAdapter. */
    RecyclerView.Adapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Called by the adapter when this holder is bound to an item. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    protected <T extends RecyclerView.Adapter> T getOwnerAdapter() {
        return (T) ownerAdapter;
    }
}
