/*
 * Fills the ActivityFragment's progress bar and web view fields from a given root view, and clears
 * them again on unbind. The constructor looks up each view by id and fails if it is missing or of
 * another type. unbind nulls both fields and the stored target.
 */
package com.solrotra.client.app.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ActivityFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
        target.wvActivity = Utils.findRequiredViewAsType(source, R.id.wv_activity, "field 'wvActivity'", RSCWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pbLoadingProgress = null;
        target.wvActivity = null;

        this.target = null;
    }
}
