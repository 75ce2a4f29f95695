/*
 * Connects GameDetailForumFragment's three view fields to views found by id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.solrotra.client.app.app.detail.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class GameDetailForumFragment_ViewBinding<T extends GameDetailForumFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailForumFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
        target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web , "field 'wvWeb'", RSCWebView.class);
        target.nsvGameDetailForum = Utils.findRequiredViewAsType(source, R.id.nsv_game_detail_forum, "field 'nsvGameDetailForum'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding is unbound once;
        // because of @CallSuper, subclasses that override this must call it.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.pbLoadingProgress = null;
        target.wvWeb = null;
        target.nsvGameDetailForum = null;
        this.target = null;
    }
}
