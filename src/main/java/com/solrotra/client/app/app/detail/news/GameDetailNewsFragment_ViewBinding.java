/*
 * Connects the fragment's six view fields to views in an inflated layout and clears them again.
 * The constructor looks each one up by ID, and unbind nulls them all and drops the target, so the
 * fragment must not touch these fields after unbinding.
 */
package com.solrotra.client.app.app.detail.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class GameDetailNewsFragment_ViewBinding<T extends GameDetailNewsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailNewsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the layout or the view has a different
        // type, so the layout must contain all six views.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rvNewsCategory = Utils.findRequiredViewAsType(source, R.id.rv_news_category, "field 'rvNewsCategory'", EasyRecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", EasyRecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null. Subclasses that
        // override unbind must call this version.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlRoot = null;
        target.rvNewsCategory = null;
        target.rvNews = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;

        this.target = null;
    }
}
