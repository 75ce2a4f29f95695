/*
 * Fills the InformationFragment's progress bar and web view fields from a given root view, and
 * clears them on unbind. The constructor fails if either id is missing or has an unexpected type.
 * unbind nulls both fields and then its own target.
 */
package com.solrotra.client.app.app.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InformationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pbLoadingProgress'", RSCProgressBar.class);
        target.wvInformation = Utils.findRequiredViewAsType(source, R.id.wv_information, "field 'wvInformation'", RSCWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end of unbind, a repeated unbind is caught here
        // with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pbLoadingProgress = null;
        target.wvInformation = null;

        this.target = null;
    }
}
