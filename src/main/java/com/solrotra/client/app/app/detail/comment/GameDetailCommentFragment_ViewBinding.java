/*
 * Connects the five @BindView fields of GameDetailCommentFragment to views in the inflated layout
 * and clears them again. The constructor looks up each view by id, and findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls every field and then the stored
 * target.
 */
package com.solrotra.client.app.app.detail.comment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;

public class GameDetailCommentFragment_ViewBinding<T extends GameDetailCommentFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailCommentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", EasyRecyclerView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, fragment code has to null-check these fields, as the delayed scroll
        // runnables do.
        target.rvComment = null;
        target.llRoot = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;

        this.target = null;
    }
}
