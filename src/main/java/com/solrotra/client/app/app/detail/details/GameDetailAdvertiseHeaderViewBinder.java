/*
 * Binds advertise header items in a MultiType list. The untyped ItemViewBinder callbacks cast
 * their arguments and forward them to typed hooks, createViewHolder and bindAdvertiseHeader, which
 * subclasses can override. The created holder keeps only the inflated root view.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrotra.client.app.R;

public class GameDetailAdvertiseHeaderViewBinder extends me.drakeet.multitype.ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require that only GameDetailAdvertiseHeaderBean items are registered to this
        // binder; any other item type throws ClassCastException here.
        bindAdvertiseHeader((GameDetailAdvertiseHeaderViewHolder) holder, (GameDetailAdvertiseHeaderBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected GameDetailAdvertiseHeaderViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself;
        // attaching here would add the view twice.
        View root = inflater.inflate(R.layout.item_game_detail_advertise_header, parent, false);
        return new GameDetailAdvertiseHeaderViewHolder(root);
    }

    protected void bindAdvertiseHeader(@NonNull GameDetailAdvertiseHeaderViewHolder holder, @NonNull GameDetailAdvertiseHeaderBean item) {

    }

    static class GameDetailAdvertiseHeaderViewHolder extends RecyclerView.ViewHolder {

        GameDetailAdvertiseHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
